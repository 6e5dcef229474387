/*
 * Lets a vertical drag take the gesture from child views: the touch-down position is recorded, and
 * once a move strays vertically beyond the system touch slop, the layout intercepts the rest of
 * the gesture.
 */
package com.ixreza.treeow_home.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 纵向滑动距离超过系统阈值时拦截触摸事件的LinearLayout
 */
public class SwipeInterceptLinearLayout extends LinearLayout {

    private float startY;
    private final int touchSlop; // 使用标准的触摸滑动阈值

    public SwipeInterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop(); // 获取系统预设的最小滑动距离
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录触摸起始点
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 计算滑动距离，如果大于预设的阈值，则拦截事件
                if (Math.abs(ev.getY() - startY) > touchSlop) {
                    return true; // 拦截事件
                }
                break;
        }
        return super.onInterceptTouchEvent(ev); // 如果没有达到拦截条件，则交给父类处理
    }
}

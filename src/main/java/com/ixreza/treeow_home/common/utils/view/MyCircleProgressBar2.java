package com.ixreza.treeow_home.common.utils.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆环进度条 (filter life): MyCircleProgressBar that also draws the progress text, e.g. "55%".
 */
public class MyCircleProgressBar2 extends MyCircleProgressBar {

    public MyCircleProgressBar2(Context context) {
        this(context, null);
    }

    public MyCircleProgressBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCircleProgressBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isShowTextDefault() {
        return true;
    }
}

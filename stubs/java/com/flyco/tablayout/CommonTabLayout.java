/*
 * Stand-in for FlycoTabLayout's com.flyco.tablayout.CommonTabLayout: the served build lacks
 * setIndicatorColors(int[]), which the app calls. Written from the app's callers:
 * a FrameLayout holding one row of equal-width tabs built by setTabData (title, and the
 * selected/unselected icon above it when not 0). A click on another tab selects it and calls
 * onTabSelect, a click on the selected tab calls onTabReselect; setCurrentTab selects without
 * calling the listener. An indicator in the given colours (a gradient when several) is drawn
 * under the selected tab's title, and showDot shows a red dot beside a tab's title.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends FrameLayout {

    /**
     * These two text colours are fixed here, whereas the library's CommonTabLayout takes its
     * selected and unselected text colours from XML attributes, which this stub's constructor
     * never reads.
     */
    private static final int TEXT_SELECTED_COLOR = Color.parseColor("#333333");
    private static final int TEXT_UNSELECTED_COLOR = Color.parseColor("#999999");

    private final LinearLayout tabsContainer;
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final ArrayList<TextView> titles = new ArrayList<>();
    private final ArrayList<View> dots = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] indicatorColors = {TEXT_SELECTED_COLOR};
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // A null list fails at addAll and an empty one simply leaves no tabs here, whereas the
        // library's setTabData throws IllegalStateException for a null or empty list.
        this.tabEntities.clear();
        this.tabEntities.addAll(tabEntities);
        tabsContainer.removeAllViews();
        titles.clear();
        dots.clear();
        for (int i = 0; i < this.tabEntities.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.HORIZONTAL);
            tab.setGravity(Gravity.CENTER);
            TextView title = new TextView(getContext());
            title.setText(this.tabEntities.get(i).getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            View dot = new View(getContext());
            GradientDrawable dotShape = new GradientDrawable();
            dotShape.setShape(GradientDrawable.OVAL);
            dotShape.setColor(Color.parseColor("#F95B5B"));
            dot.setBackground(dotShape);
            dot.setVisibility(View.GONE);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
            dotParams.gravity = Gravity.TOP;
            dotParams.leftMargin = dp(2);
            tab.addView(dot, dotParams);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            titles.add(title);
            dots.add(dot);
        }
        if (currentTab >= this.tabEntities.size()) {
            currentTab = 0;
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < titles.size(); i++) {
            boolean selected = i == currentTab;
            TextView title = titles.get(i);
            title.setTextColor(selected ? TEXT_SELECTED_COLOR : TEXT_UNSELECTED_COLOR);
            CustomTabEntity entity = tabEntities.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            title.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
        invalidate();
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setIndicatorColors(int[] indicatorColors) {
        if (indicatorColors != null && indicatorColors.length > 0) {
            this.indicatorColors = indicatorColors.clone();
        }
        invalidate();
    }

    public void showDot(int position) {
        if (position >= 0 && position < dots.size()) {
            dots.get(position).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The indicator jumps straight to the selected tab on each redraw, with no slide animation of
     * the kind the library can play when the current tab changes.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentTab < 0 || currentTab >= titles.size()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentTab);
        TextView title = titles.get(currentTab);
        float width = Math.max(dp(12), title.getPaint().measureText(String.valueOf(title.getText())));
        float centerX = tab.getLeft() + tab.getWidth() / 2f;
        float height = dp(3);
        RectF rect = new RectF(centerX - width / 2, getHeight() - height, centerX + width / 2, getHeight());
        if (indicatorColors.length > 1) {
            indicatorPaint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, indicatorColors, null, Shader.TileMode.CLAMP));
        } else {
            indicatorPaint.setShader(null);
            indicatorPaint.setColor(indicatorColors[0]);
        }
        canvas.drawRoundRect(rect, height / 2, height / 2, indicatorPaint);
    }
}

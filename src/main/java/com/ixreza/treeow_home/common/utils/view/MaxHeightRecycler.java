/*
 * Limits the height passed down in onMeasure to the value set with setHeightMax.
 */
package com.ixreza.treeow_home.common.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose height never exceeds the value given to setHeightMax (px); 0 means no limit.
 */
public class MaxHeightRecycler extends RecyclerView {

    private int mMaxHeight = 0;

    public MaxHeightRecycler(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecycler(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecycler(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置最大高度 (px)
     */
    public void setHeightMax(int maxHeight) {
        // Negative values become 0, which turns the limit off. requestLayout makes the new limit
        // apply on the next measure pass.
        mMaxHeight = Math.max(maxHeight, 0);
        requestLayout();
    }

    public int getHeightMax() {
        return mMaxHeight;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mMaxHeight > 0) {
            int mode = MeasureSpec.getMode(heightSpec);
            int size = MeasureSpec.getSize(heightSpec);
            // The spec is rewritten only when it would allow more than the limit. UNSPECIFIED and
            // an over-limit AT_MOST become AT_MOST at the limit, and an over-limit EXACTLY becomes
            // EXACTLY at the limit. For example, a limit of 400 turns AT_MOST 1000 into AT_MOST
            // 400, while AT_MOST 300 is left alone.
            if (mode == MeasureSpec.UNSPECIFIED || size > mMaxHeight) {
                heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight,
                        mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}

package com.ixreza.treeow_home.common.utils.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 横向圆角进度条 (same drawing and attributes as MyHorizontalRoundProgressBar)
 */
public class MyHorizontalRoundProgressBar3 extends MyHorizontalRoundProgressBar {

    public MyHorizontalRoundProgressBar3(Context context) {
        this(context, null);
    }

    public MyHorizontalRoundProgressBar3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHorizontalRoundProgressBar3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

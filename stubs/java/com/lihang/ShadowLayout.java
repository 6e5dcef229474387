/*
 * Stand-in for ShadowLayout (com.lihang.ShadowLayout), which no registry serves. Written from the
 * app's callers: a plain FrameLayout (no shadow is drawn); the app only
 * inflates it and changes its visibility.
 */
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

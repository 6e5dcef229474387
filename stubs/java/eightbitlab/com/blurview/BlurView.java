/*
 * Stand-in for BlurView 2.x (eightbitlab.com.blurview.BlurView), which no registry serves. Written
 * from the app's callers: a plain FrameLayout that does not blur. setupWith
 * keeps the root view and returns the facade; setFrameClearDrawable sets this view's background
 * and setBlurRadius keeps the radius.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    private ViewGroup rootView;
    private float blurRadius;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        this.rootView = rootView;
        return new BlurViewFacade() {
            @Override
            public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
                setBackground(frameClearDrawable);
                return this;
            }

            @Override
            public BlurViewFacade setBlurRadius(float radius) {
                blurRadius = radius;
                return this;
            }
        };
    }
}

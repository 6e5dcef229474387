/*
 * Stand-in for BlurView 2.x (eightbitlab.com.blurview.BlurViewFacade), which no registry serves.
 * Written from the app's callers: the chained setup calls.
 */
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

public interface BlurViewFacade {

    BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable);

    BlurViewFacade setBlurRadius(float radius);
}

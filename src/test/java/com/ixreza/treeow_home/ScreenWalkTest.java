package com.ixreza.treeow_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixreza.treeow_home.ui.SplashActivity;
import com.ixreza.treeow_home.ui.login.newui.LoginNewActivity;
import com.ixreza.treeow_home.ui.main.MainNewActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The way in from the start on a phone of 360 by 740 dp, drawn natively and followed by touch: the consent,
 * the login, the main screen's tabs, the home tab's popup and a device. On each screen every control that
 * the code uses (a click listener or a field) must have a size, lie on the screen (or in a scroller) and
 * take a touch at its centre itself.
 */
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends AppTest {

    @Test
    public void controlsOnTheWayInAreOnScreenAndTakeTouches() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(SplashActivity.class, launcher);
        advance(Duration.ofSeconds(1));
        View consent = shadowOf(app).getLatestPopupWindow().getContentView();
        checkControls(consent);
        touch(consent.findViewById(R.id.tvAgree));

        LoginNewActivity login = follow(LoginNewActivity.class);
        checkControls(login.getWindow().getDecorView());
        type(login.findViewById(R.id.loginPhoneEdit), ACCOUNT);
        type(login.findViewById(R.id.loginPasEdit), "demo1234");
        touch(login.findViewById(R.id.otherAgreementCb));
        touch(login.findViewById(R.id.loginLoginTv));

        MainNewActivity main = follow(MainNewActivity.class);
        RecyclerView devices = main.findViewById(R.id.mainHomeRecycler);
        assertTrue(waitUntil(() -> devices.getChildCount() > 1));
        checkControls(main.getWindow().getDecorView());
        touch(main.findViewById(R.id.mainMineLayout));
        checkControls(main.getWindow().getDecorView());
        touch(main.findViewById(R.id.mainHomeLayout));
        touch(main.findViewById(R.id.mainHomeMoreAddIv));
        checkControls(shadowOf(app).getLatestPopupWindow().getContentView());
        shadowOf(app).getLatestPopupWindow().dismiss();
        idle();

        touch(devices.getChildAt(0));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue("a device row opens its control screen", next != null);
        @SuppressWarnings("unchecked")
        Class<Activity> screen = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        Activity control = open(screen, next);
        checkControls(control.getWindow().getDecorView());
    }

    /** Every shown control in the window of the view: a size, on the screen or in a scroller, on top at its centre. */
    private void checkControls(View view) {
        idle();
        View root = view.getRootView();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        check(root, root, width, height);
    }

    private void check(View root, View v, int width, int height) {
        if (!v.isShown()) return;
        if (v.hasOnClickListeners() || v instanceof EditText) {
            String name = name(v);
            assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            assertTrue(name + " is off the screen's sides", at[0] >= 0 && at[0] + v.getWidth() <= width);
            boolean scrolls = inScroller(v);
            assertTrue(name + " is off the screen", scrolls || at[1] >= 0 && at[1] + v.getHeight() <= height);
            Rect seen = new Rect();
            boolean shown = v.getGlobalVisibleRect(seen);
            assertTrue(name + " is hidden by the view it lies in", scrolls || shown);
            if (shown && seen.width() == v.getWidth() && seen.height() == v.getHeight()) assertTouched(root, v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) check(root, ((ViewGroup) v).getChildAt(i), width, height);
        }
    }

    /** Scrolls the view into sight, checks that it is on top at its centre and taps it there through its window. */
    private void touch(View v) throws InterruptedException {
        assertTrue(name(v) + " is not shown", v.isShown());
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        idle();
        View root = v.getRootView();
        assertTouched(root, v);
        // the app drops a tap that comes within 500 ms of the last one (PCClicking)
        Thread.sleep(510);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle();
    }

    /** The view (or a view inside it, or the one it lies in) is the topmost that takes a touch at its centre. */
    private static void assertTouched(View root, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View top = topmost(root, at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
        assertTrue(name(v) + " is not reached by a touch: " + (top == null ? "nothing" : name(top)) + " is on top",
                top == v || contains(v, top) || contains(top, v));
    }

    private static View topmost(View v, int x, int y) {
        if (!v.isShown()) return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View hit = topmost(((ViewGroup) v).getChildAt(i), x, y);
                if (hit != null) return hit;
            }
        }
        return v.isClickable() || v.hasOnClickListeners() || v instanceof EditText ? v : null;
    }

    private static boolean contains(View outer, View inner) {
        if (inner == null) return false;
        for (Object p = inner.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == outer) return true;
        }
        return false;
    }

    private static boolean inScroller(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof RecyclerView) return true;
        }
        return false;
    }

    private static String name(View v) {
        return v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
    }
}

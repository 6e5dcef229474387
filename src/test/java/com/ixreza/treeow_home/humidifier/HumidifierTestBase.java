package com.ixreza.treeow_home.humidifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixreza.treeow_home.AppTest;
import com.ixreza.treeow_home.common.utils.view.WheelView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The steps the humidifier tests share: open a model's control screen as its row on the home tab
 * does, go on to the screen a tap opens, answer a popup, and the finger gestures of the app's own
 * wheel, slider and slide-to-confirm views.
 */
abstract class HumidifierTestBase extends AppTest {
    static final String F4 = "C91C918D:F4A001", G1 = "CF2BC761:G1A001", G2 = "CB6A681A:G2A001", G2_PRO = "CAA9814A:G2PA001";

    /** Signs in and opens the control screen with the extras MainHomeNewFragment gives it, then lets the first poll and the firmware hint land. */
    <T extends Activity> T openControl(Class<T> cls, String serial) {
        signIn(ACCOUNT);
        JsonObject device = server.device(serial);
        Intent intent = new Intent(app, cls);
        intent.putExtra("deviceSerial", serial);
        intent.putExtra("deviceName", device.get("deviceName").getAsString());
        intent.putExtra("selectHomeId", device.get("homeId").getAsString());
        intent.putExtra("selectGroupId", device.get("groupId").getAsString());
        intent.putExtra("selectHomeName", "My Home");
        intent.putExtra("selectGroupName", "Living room");
        T screen = open(cls, intent);
        // The first poll that finds the device online asks for firmware; the stand-in offers 1.0.1.
        assertTrue(waitUntil(() -> server.requests().contains("GET /api/route/ota/package/checkUpgrade")));
        assertTrue(waitUntil(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing()));
        return screen;
    }

    /** Waits until the device holds the value, then lets the app take the server's answer. */
    void awaitProp(String serial, String prop, String value) {
        assertTrue(prop + " is " + server.prop(serial, prop) + ", not " + value, waitUntil(() -> value.equals(server.prop(serial, prop))));
        settle();
    }

    /** Waits until the screen shows the text in the view (the poll that brings it may still be in flight). */
    void awaitText(Activity screen, int viewId, String value) {
        waitUntil(() -> value.equals(text(screen, viewId)));
        assertEquals(value, text(screen, viewId));
    }

    /** Lets the app's clock run half a second at a time until the screen shows the text (a poll or a delayed refresh brings it). */
    void advanceUntilText(Activity screen, int viewId, String value) {
        advanceUntil(() -> value.equals(text(screen, viewId)));
        assertEquals(value, text(screen, viewId));
    }

    void advanceUntil(BooleanSupplier condition) {
        assertTrue(waitUntil(() -> {
            advance(Duration.ofMillis(500));
            return condition.getAsBoolean();
        }));
    }

    /** Taps a view of the screen and opens the screen the app starts. */
    <T extends Activity> T go(Activity from, int viewId, Class<T> next) {
        click(from.findViewById(viewId));
        return follow(next);
    }

    /** The content of the popup shown last (it must be showing). */
    View popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        assertTrue("popup not showing", popup.isShowing());
        return popup.getContentView();
    }

    /** Taps a view of the popup shown last. */
    void clickInPopup(int viewId) {
        click(popup().findViewById(viewId));
    }

    String text(Activity screen, int viewId) {
        return ((TextView) screen.findViewById(viewId)).getText().toString();
    }

    /** The drawable resource an image view shows. */
    int image(Activity screen, int viewId) {
        return shadowOf(((ImageView) screen.findViewById(viewId)).getDrawable()).getCreatedFromResId();
    }

    /** Drags the wheel until the item is in its middle row, as a finger does. */
    void wheel(WheelView wheel, String item) {
        int index = wheel.getItems().indexOf(item);
        assertTrue(item + " not on the wheel", index >= 0);
        float dy = (index - wheel.getSeletedIndex()) * wheel.getHeight() / 5f;
        float slop = ViewConfiguration.get(wheel.getContext()).getScaledTouchSlop() + 1;
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y - Math.signum(dy) * slop, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, x, y - dy, 0));
        idle();
    }

    /** Taps a gear slider at the given fraction of its width. */
    void tapAt(View slider, float fraction) {
        float x = slider.getWidth() * fraction, y = slider.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Slides the block of a slide-to-confirm bar to its end. */
    void slideToEnd(View bar) {
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getPaddingLeft() + 2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, bar.getWidth(), y, 0));
        idle();
    }
}

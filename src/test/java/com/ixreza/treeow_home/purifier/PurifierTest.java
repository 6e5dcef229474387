package com.ixreza.treeow_home.purifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixreza.treeow_home.AppTest;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.WheelView;
import com.ixreza.treeow_home.ui.main.MainNewActivity;

import org.junit.Before;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Supplier;

/**
 * Steps shared by the purifier tests: the signed-in owner, a control screen opened from its row on
 * the home tab, the popups, wheels and sliders a user drags, and the device's props on the
 * stand-in.
 */
abstract class PurifierTest extends AppTest {
    static final String K2 = "C5BB98F7:K2A001", K3 = "CB9DABF5:K3A001", T2 = "CC1296BC:T2A001",
            T3 = "CBE165CF:T3A001", T3_PRO = "C978C8E6:T3PA001";

    @Before
    public void signInOwner() {
        signIn(ACCOUNT);
    }

    /** Taps the device's row on the home tab (its name is the model) and opens the control screen it starts. */
    <T extends Activity> T fromHome(Class<T> control, String model) {
        MainNewActivity main = open(MainNewActivity.class);
        RecyclerView list = main.findViewById(R.id.mainHomeRecycler);
        View[] row = new View[1];
        assertTrue("row of " + model, waitUntil(() -> (row[0] = row(list, model)) != null));
        click(row[0].findViewById(R.id.layout));
        if (shadowOf(app).peekNextStartedActivity() == null) {
            // the row ignores a tap within 500 ms of the last one (the clock restarts with each test)
            advance(Duration.ofMillis(600));
            click(row[0].findViewById(R.id.layout));
        }
        T screen = follow(control);
        settle();
        return screen;
    }

    /** The control screen's "more" icon opens the details screen (once the device's data has come). */
    <T extends Activity> T details(Activity control, Class<T> details) {
        waitUntil(() -> {
            click(control.findViewById(R.id.baseRightMoreNewIv));
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        T screen = follow(details);
        settle();
        return screen;
    }

    /** Lets the paused poll resume (3 s after a write) and the next device/info answer arrive. */
    void nextPoll() {
        advance(Duration.ofMillis(3500));
        settle();
    }

    String prop(String serial, String name) {
        return server.prop(serial, name);
    }

    /** Waits for the app's write to reach the device, then checks the prop it holds. */
    void assertWritten(String serial, String name, String value) {
        waitUntil(() -> value.equals(prop(serial, name)));
        assertEquals(name, value, prop(serial, name));
    }

    /** Lets the app's clock run on a second at a time (its polls go out and are answered) until the screen shows the value. */
    void assertShown(Object expected, Supplier<Object> shown) {
        for (int i = 0; i < 8 && !expected.equals(shown.get()); i++) {
            advance(Duration.ofSeconds(1));
            settle();
        }
        assertEquals(expected, shown.get());
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int icon(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The content of the popup the app shows (waiting for the answer that opens it). */
    View popup() {
        assertTrue("a popup is showing", waitUntil(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing()));
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** Drags the wheel until the item is in the middle row, holds, and lets go. */
    void pick(WheelView wheel, String item) throws ReflectiveOperationException {
        layOut(wheel, 400, 500);
        Field rows = WheelView.class.getDeclaredField("displayItemCount");
        rows.setAccessible(true);
        int inner = wheel.getHeight() - wheel.getPaddingTop() - wheel.getPaddingBottom();
        float rowHeight = inner / (float) rows.getInt(wheel);
        int target = wheel.getItems().indexOf(item);
        assertTrue(item + " in " + wheel.getItems(), target >= 0);
        float y = wheel.getPaddingTop() + inner / 2f, to = y - (target - wheel.getSeletedIndex()) * rowHeight;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // the first move passes the touch slop, so the drag counts from where the finger went down
        float slop = ViewConfiguration.get(wheel.getContext()).getScaledTouchSlop() + 1;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, y + Math.signum(to - y) * slop, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 10, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, to, 0));
        idle();
    }

    /** Drags the block of the filter popup's slider to the end. */
    void slideToEnd(View popup) {
        View block = popup.findViewById(R.id.popFilterResetSlidingBlock);
        layOut(block, 600, 100);
        long t = SystemClock.uptimeMillis();
        block.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 50, 0));
        block.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 50, 0));
        block.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 700, 50, 0));
        block.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 700, 50, 0));
        idle();
    }

    /** Taps the fan-speed slider at a fraction of its track. */
    void tapSlider(View slider, float fraction) {
        layOut(slider, 700, 48);
        tap(slider, slider.getPaddingLeft() + fraction * (slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight()), 24);
        settle();
    }

    private void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void layOut(View view, int width, int height) {
        if (view.getWidth() > 0 && view.getHeight() > 0) return;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Lays a list out and returns the row whose text view shows the text. */
    static View row(RecyclerView list, int textId, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            TextView t = v.findViewById(textId);
            if (t != null && text.equals(t.getText().toString())) return v;
        }
        return null;
    }

    private static View row(RecyclerView list, String model) {
        return row(list, R.id.homeDeviceNewItemNameTv, model);
    }

    int puts() {
        return (int) server.requests().stream().filter(r -> r.equals("PUT /api/resource/v3/device/otap/prop")).count();
    }
}

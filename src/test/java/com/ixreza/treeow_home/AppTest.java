package com.ixreza.treeow_home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ixreza.treeow_home.common.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Shared harness of the job tests: the server stand-in on a loopback port (app.server points the app
 * at it), a signed-in user where a job starts past the login, and a user's steps: open a screen,
 * type, click, let the main looper run while the stand-in answers, follow the screen the app opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String ACCOUNT = "demo@example.com";
    protected StubServer server;
    protected Application app;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        System.setProperty("app.server", server.start(0));
        app = RuntimeEnvironment.getApplication();
        // statics outlive a test: the double-click guard's last click, a permission queue a test left waiting
        org.robolectric.util.ReflectionHelpers.setStaticField(com.ixreza.treeow_home.common.utils.PCClicking.class, "lastClickTime", 0L);
        com.ixreza.treeow_home.common.utils.permission.queue.MyExecutor.getInstance().resume();
    }

    @After
    public void stopServer() {
        // Screens left open would stay subscribed to the app-wide EventBus and answer the next test's events.
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed
            }
        }
        server.stop();
        System.clearProperty("app.server");
    }

    /** Saves the tokens the stand-in issues for the account, as a login does. */
    protected void signIn(String account) {
        Map<String, String> tokens = server.signIn(account);
        SpUtil.getInstance().putBoolean("is_popup_show", true);
        SpUtil.getInstance().putString("account", account);
        SpUtil.getInstance().putString("token", tokens.get("accessToken"));
        SpUtil.getInstance().putString("openAccessToken", tokens.get("openAccessToken"));
        SpUtil.getInstance().putString("refreshToken", tokens.get("refreshToken"));
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(app, cls));
    }

    /** Finishes a screen and takes it to its end, as the system does: its answers still in flight show nothing. */
    protected void close(Activity screen) {
        screen.finish();
        for (ActivityController<?> controller : opened) if (controller.get() == screen) controller.pause().stop().destroy();
        idle();
    }

    /** Opens the screen the app started last, as the system would; fails if none was started. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Class<T> expected) {
        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) {
            idle();
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) pause();
        }
        assertNotNull("no screen was opened, expected " + expected.getSimpleName(), next);
        org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(expected, next);
    }

    /** Runs the main looper (and what the app posts from its network threads) until the condition holds. */
    protected boolean waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            idle();
            if (condition.getAsBoolean()) return true;
            pause();
        }
        return false;
    }

    /** Lets the stand-in answer the requests in flight and the main looper take their results. */
    protected void settle() {
        for (int i = 0; i < 8; i++) {
            pause();
            idle();
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the app's clock on (delayed posts and pollers run). */
    protected void advance(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected void type(EditText edit, String text) {
        edit.setText(text);
        idle();
    }

    /** The text of the last toast, also when the app shows it in a view of its own (ToastUtil). */
    protected String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        StringBuilder sb = new StringBuilder();
        StartApp.texts(toast.getView(), sb, "");
        return sb.toString().trim();
    }

    private static void pause() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

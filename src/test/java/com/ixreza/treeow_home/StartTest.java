/*
 * Drives the start of the app under Robolectric against a StubServer that each test starts on a
 * free port and hands to the app through the app.server system property. setUp starts the server
 * and sets the property before any activity is built, so the app talks to the stub; tearDown stops
 * it and clears the property so the next test begins clean. Each test builds SplashActivity from
 * the manifest's launcher intent, then calls nextScreen to pump the main looper until the app
 * starts another activity. The test then checks that screen's class against what SpUtil stored or
 * what the server recorded.
 */
package com.ixreza.treeow_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import stubs.server.StubServer;

/** The start: the consent dialog on the first run, then login or, with saved tokens, a refresh and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String ACCOUNT = "demo@example.com";
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        // Port 0 lets start pick a free port, and the string it returns is the address the app
        // will use.
        System.setProperty("app.server", server.start(0));
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("app.server");
    }

    @Test
    public void firstRunShowsConsentAndAgreeingOpensLogin() throws Exception {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // Advancing the main looper's clock by one simulated second lets work the splash posts
        // with a delay run before the popup is fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        PopupWindow consent = shadowOf(app).getLatestPopupWindow();
        assertNotNull("consent dialog", consent);
        assertTrue(consent.isShowing());
        consent.getContentView().findViewById(R.id.tvAgree).performClick();

        assertEquals("com.ixreza.treeow_home.ui.login.newui.LoginNewActivity", nextScreen());
        assertTrue(SpUtil.getInstance().getBoolean("is_popup_show"));
    }

    @Test
    public void savedTokenIsRefreshedAndOpensMain() throws Exception {
        // The server signs the account in up front. Its access and refresh tokens are stored as if
        // left by an earlier run, and is_popup_show=true skips the consent step.
        Map<String, String> saved = server.signIn(ACCOUNT);
        SpUtil.getInstance().putBoolean("is_popup_show", true);
        SpUtil.getInstance().putString("token", saved.get("accessToken"));
        SpUtil.getInstance().putString("refreshToken", saved.get("refreshToken"));

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();

        assertEquals("com.ixreza.treeow_home.ui.main.MainNewActivity", nextScreen());
        assertTrue(server.requests().contains("POST /api/user/account/refresh/token"));
        // The stored token must differ from the one saved before launch and equal the server's
        // newest one, which shows the refresh reply replaced it.
        assertNotEquals(saved.get("accessToken"), SpUtil.getInstance().getString("token"));
        assertEquals(server.lastAccessToken(ACCOUNT), SpUtil.getInstance().getString("token"));
    }

    /** Runs the main looper while the stand-in answers, until the app opens its next screen. */
    private String nextScreen() throws InterruptedException {
        // There are up to 200 rounds of idle plus a 25 ms sleep, about five seconds, for replies
        // arriving off the main thread to post back. If no screen starts in that time, the method
        // returns null.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next.getComponent().getClassName();
            Thread.sleep(25);
        }
        return null;
    }
}

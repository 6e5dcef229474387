package com.ixreza.treeow_home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import stubs.server.StubServer;

/**
 * The program's start under Robolectric (README: {@code mvn -q test -Dtest=StartApp}). It starts the
 * server stand-in on a free loopback port, points the app at it with app.server, launches the
 * launcher activity the manifest declares, and follows the screens the app itself opens, printing
 * each screen's class and the texts it shows (its own window, then any popup or dialog).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        System.setProperty("app.server", server.start(0));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            ActivityController<? extends Activity> screen = launch(launcher);
            Set<View> screens = new HashSet<>();
            screens.add(screen.get().getWindow().getDecorView());
            String shown = "";
            for (int step = 0; step < 60; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    screen.pause().stop();
                    if (screen.get().isFinishing()) screen.destroy();
                    screen = launch(next);
                    screens.add(screen.get().getWindow().getDecorView());
                }
                String now = describe(screen.get(), screens);
                if (!now.equals(shown)) System.out.print(now);
                shown = now;
                // the first run waits for the user's consent: agree, as the user does, to go on
                for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
                    View agree = root.findViewById(R.id.tvAgree);
                    if (agree != null && agree.isShown()) {
                        System.out.println("   (the user agrees)");
                        agree.performClick();
                    }
                }
            }
        } finally {
            server.stop();
            System.clearProperty("app.server");
        }
    }

    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The screen's class and the texts of its window, then those of every other window shown (popups, dialogs) and the last toast. */
    static String describe(Activity activity, Set<View> screens) {
        StringBuilder sb = new StringBuilder("== " + activity.getClass().getName() + "\n");
        texts(activity.getWindow().getDecorView(), sb, "   ");
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (screens.contains(root) || !root.isShown()) continue;
            sb.append("   -- window ").append(root.getClass().getSimpleName()).append('\n');
            texts(root, sb, "      ");
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            sb.append("   -- toast\n");
            if (toast.getView() != null) texts(toast.getView(), sb, "      ");
            else sb.append("      ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return sb.toString();
    }

    static void texts(View v, StringBuilder sb, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            CharSequence t = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (t != null && t.length() > 0) sb.append(indent).append(t.toString().replace("\n", " / ")).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb, indent);
        }
    }
}

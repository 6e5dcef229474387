package com.ixreza.treeow_home.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixreza.treeow_home.AppTest;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.ui.main.MainNewActivity;


import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Steps shared by the home, sharing and message tests: the Mine tab's entries, list rows, popups, and setting the stand-in up as another user would. */
abstract class HomeTest extends AppTest {
    protected static final String FRIEND = "13800138000";

    /** Opens a screen from the Mine tab of the main screen, as the user does. */
    protected <T extends Activity> T fromMine(int entry, Class<T> screen) {
        MainNewActivity main = open(MainNewActivity.class);
        click(main.findViewById(R.id.mainMineLayout));
        click(main.findViewById(entry));
        return follow(screen);
    }

    /** The row of a list that shows the text, once the list shows it, scrolling the list through its rows as a user does. */
    protected View row(RecyclerView list, String text) {
        View[] found = new View[1];
        int[] next = {0};
        assertTrue("no row shows " + text, waitUntil(() -> {
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                if (shows(list.getChildAt(i), text)) found[0] = list.getChildAt(i);
            }
            int rows = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            if (found[0] == null && rows > 0) list.scrollToPosition(next[0]++ % rows);
            return found[0] != null;
        }));
        return found[0];
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The content of the popup the app showed last. */
    protected View popup() {
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    protected String text(View v) {
        return ((TextView) v).getText().toString();
    }

    protected JsonObject home(String account, int index) {
        return server.homes(account).get(index).getAsJsonObject();
    }

    protected JsonArray rooms(String account, int index) {
        return home(account, index).getAsJsonArray("homeGroups");
    }

    protected JsonArray members(String account, int index) {
        return home(account, index).getAsJsonArray("members");
    }

    protected int id(JsonElement e) {
        return e.getAsJsonObject().get("id").getAsInt();
    }

    /** A call to the stand-in as the account, for what another user (or an earlier job) has done. */
    protected JsonObject call(String account, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/resource/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Authorization", "Bearer " + server.signIn(account).get("accessToken"));
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
            JsonObject answer = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
            return answer;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The owner invites the friend to its first home; the friend accepts when asked to. */
    protected void invite(String owner, String devices, boolean accept) {
        call(owner, "home/member/invite", "{\"homeId\":" + id(home(owner, 0)) + ",\"memberAccount\":\"" + FRIEND + "\"" + devices + "}");
        if (accept) accept();
    }

    /** The friend accepts the latest invitation. */
    protected void accept() {
        int inviteId = server.messages(FRIEND).get(0).getAsJsonObject().get("inviteId").getAsInt();
        call(FRIEND, "home/member/accept", "{\"inviteId\":" + inviteId + "}");
    }

    /** The serials of the devices the account sees in the owner's first home. */
    protected String seenDevices(String account, String owner) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement d : call(account, "home/device/list", "{\"homeId\":" + id(home(owner, 0)) + "}").getAsJsonArray("data")) {
            sb.append(d.getAsJsonObject().get("deviceSerial").getAsString()).append(' ');
        }
        return sb.toString().trim();
    }
}

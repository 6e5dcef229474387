/*
 * Runs the details screen of one device model per test under Robolectric and checks the screen and
 * the server's recorded state after each job: renaming, moving to a room, network information,
 * firmware upgrade, unbinding, help and shop pages, and the rows hidden from a shared member.
 * details() reaches the screen the way a user does, through the home-tab row and then the control
 * screen's "more" button, and stores the home controller and control screen in fields. backHome(),
 * list() and any check on control therefore work only after details() has run in the same test.
 * call() posts straight to the server as some account, to set up what another user or phone does
 * meanwhile.
 */
package com.ixreza.treeow_home.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixreza.treeow_home.AppTest;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.ui.AgreementNewActivity;
import com.ixreza.treeow_home.ui.GoodsWebNewActivity;
import com.ixreza.treeow_home.ui.TextHintNewActivity;
import com.ixreza.treeow_home.ui.main.MainNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.ChangeGroupNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.DeviceEditNameNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.DeviceFirmwareUpgradeNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.DeviceFirmwareUpgradeProgressNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.DeviceInformationNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.f4.F4ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.f4.F4DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g1.G1ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g1.G1DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2.G2ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2.G2DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2pro.G2ProControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2pro.G2ProDeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.k2.K2ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.k2.K2DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.k3.K3ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.k3.K3DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t2.T2ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t2.T2DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t2.T2FilterNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3.T3ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3.T3DeviceDetailsNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Supplier;

/** The jobs every device's details screen offers, each on one model, and the owner-only rows. */
public class DeviceDetailsJobsTest extends AppTest {
    /**
     * Device serials used as keys for server.device, setProp and setOnline, and sent in request
     * bodies; F4 and G2 Pro have no constant here and are reached by their row names only.
     */
    private static final String G1 = "CF2BC761:G1A001", G2 = "CB6A681A:G2A001", K2 = "C5BB98F7:K2A001",
            K3 = "CB9DABF5:K3A001", T2 = "CC1296BC:T2A001", T3 = "CBE165CF:T3A001";
    /**
     * Second account, signed in as a user and sent as memberAccount when the owner invites it into
     * a home.
     */
    private static final String FRIEND = "13800138000";
    /**
     * Built anew by every details() call; kept so backHome() can restart it and the sharing test
     * can destroy it before switching accounts.
     */
    private ActivityController<MainNewActivity> home;
    /**
     * The control screen opened by details(); the rename and unbind tests check it after acting on
     * the details screen above it.
     */
    private Activity control;

    @Test
    public void renameShowsOnControlScreenAndHomeList() {
        signIn(ACCOUNT);
        G2DeviceDetailsNewActivity details = details("G2", G2ControlNewActivity.class, G2DeviceDetailsNewActivity.class);
        click(details.findViewById(R.id.g2NewDetailsEditIv));
        DeviceEditNameNewActivity edit = follow(DeviceEditNameNewActivity.class);
        type(edit.findViewById(R.id.deviceEditNameNewEdit), "Bedroom G2");
        click(edit.findViewById(R.id.deviceEditNameNewSaveTv));

        // The asserts below read the server and the open screens, so they wait first for the edit
        // screen to close after saving.
        assertTrue(waitUntil(edit::isFinishing));
        assertEquals("Bedroom G2", server.device(G2).get("deviceName").getAsString());
        assertEquals("Bedroom G2", text(details, R.id.g2NewDetailsNameTv));
        // The control screen under the details screen shows the new name too, so the rename
        // reaches screens that are already open.
        assertEquals("Bedroom G2", text(control, R.id.baseTitleNewTv));
        // Restarting the stopped home activity is what lets its list show the new name.
        backHome();
        assertNotNull(waitRow("Bedroom G2"));
    }

    @Test
    public void emptyNameGivesItsMessage() {
        signIn(ACCOUNT);
        K2DeviceDetailsNewActivity details = details("K2", K2ControlNewActivity.class, K2DeviceDetailsNewActivity.class);
        click(details.findViewById(R.id.k2NewDetailsEditIv));
        DeviceEditNameNewActivity edit = follow(DeviceEditNameNewActivity.class);
        // Two spaces rather than an empty string, so the refusal shows the name is trimmed before
        // it is checked.
        type(edit.findViewById(R.id.deviceEditNameNewEdit), "  ");
        click(edit.findViewById(R.id.deviceEditNameNewSaveTv));
        // Lets queued work run, so a rename request, had one been sent, would already be in
        // server.requests().
        settle();

        assertEquals(app.getString(R.string.text_deviceTab20), lastToast());
        assertFalse(edit.isFinishing());
        assertFalse(server.requests().contains("POST /api/resource/device/modify/name"));
        assertEquals("K2", server.device(K2).get("deviceName").getAsString());
    }

    @Test
    public void moveToANewRoom() {
        signIn(ACCOUNT);
        K3DeviceDetailsNewActivity details = details("K3", K3ControlNewActivity.class, K3DeviceDetailsNewActivity.class);
        click(details.findViewById(R.id.k3NewDetailsChangeGroupLayout));
        ChangeGroupNewActivity change = follow(ChangeGroupNewActivity.class);
        RecyclerView rooms = change.findViewById(R.id.changeGroupNewRecycler);
        // Room names are shortened with "..." in this list; waiting for the existing room makes
        // sure the list has loaded before one is added.
        assertNotNull(waitRow(rooms, "Living roo..."));

        click(change.findViewById(R.id.changeGroupNewAddGroupTv));
        // The add-room prompt is a popup window, reached through the shadow of the application.
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        type(pop.findViewById(R.id.popEditHintEdit), "Bedroom");
        click(pop.findViewById(R.id.popEditHintYesTv));
        click(waitRow(rooms, "Bedroom"));
        click(change.findViewById(R.id.changeGroupNewSaveTv));

        assertTrue(waitUntil(change::isFinishing));
        // The new room is the account's first home's second group, at index 1 after the existing
        // room at 0.
        JsonObject bedroom = server.homes(ACCOUNT).get(0).getAsJsonObject().getAsJsonArray("homeGroups").get(1).getAsJsonObject();
        assertEquals("Bedroom", bedroom.get("name").getAsString());
        assertEquals(bedroom.get("id").getAsInt(), server.device(K3).get("groupId").getAsInt());
        // The label joins the home and room names, each shortened: "My Home" becomes "My ..." and
        // "Bedroom" becomes "Bed...", giving "My ...-Bed...".
        assertEquals("My ...-Bed...", text(details, R.id.k3NewDetailsGroupTv));
    }

    @Test
    public void networkInformationFromWifiInfo() {
        // Set before signing in, so the device data the app loads already carries it; the
        // "|"-separated fields come out below as signal (with " dBm" added), IP, MAC and time
        // zone.
        server.setProp(T2, "wifi_info", "-61|192.168.3.27|A4:C1:38:00:00:07|UTC+09:00");
        signIn(ACCOUNT);
        T2DeviceDetailsNewActivity details = details("T2", T2ControlNewActivity.class, T2DeviceDetailsNewActivity.class);
        click(details.findViewById(R.id.t2NewDetailsNetworkInfoLayout));
        DeviceInformationNewActivity info = follow(DeviceInformationNewActivity.class);

        assertEquals(T2, text(info, R.id.deviceInformationNewIDTv));
        assertEquals("-61 dBm", text(info, R.id.deviceInformationNewSignalTv));
        assertEquals("192.168.3.27", text(info, R.id.deviceInformationIpTv));
        assertEquals("A4:C1:38:00:00:07", text(info, R.id.deviceInformationNewMacTv));
        assertEquals("UTC+09:00", text(info, R.id.deviceInformationNewTimeZoneTv));
    }

    @Test
    public void firmwareUpgradeRunsToDone() {
        signIn(ACCOUNT);
        T3DeviceDetailsNewActivity details = details("T3", T3ControlNewActivity.class, T3DeviceDetailsNewActivity.class);
        click(details.findViewById(R.id.t3NewDetailsFirmwareLayout));
        DeviceFirmwareUpgradeNewActivity upgrade = follow(DeviceFirmwareUpgradeNewActivity.class);
        // Reading the row only after the top label has turned to text_deviceTab23 keeps the check
        // from racing the screen's loading.
        assertTrue(waitUntil(() -> text(upgrade, R.id.firmwareUpgradeNewTopTv).equals(app.getString(R.string.text_deviceTab23))));
        // the row reads the device's current version, then the package's
        RecyclerView rows = upgrade.findViewById(R.id.firmwareUpgradeNewValueRecycler);
        assertEquals(app.getString(R.string.text_deviceTab32) + "1.0.0 - 1.0.1",
                ((TextView) rows.getChildAt(0).findViewById(R.id.firmwareUpgradableDataNewItemTv)).getText().toString());

        // Yes, then the confirmation popup, then the progress screen that the confirmation starts.
        click(upgrade.findViewById(R.id.firmwareUpgradeNewYesTv));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popHintYesTv));
        DeviceFirmwareUpgradeProgressNewActivity progress = follow(DeviceFirmwareUpgradeProgressNewActivity.class);
        String done = app.getString(R.string.text_firmwareHintText7);
        // Advances the clock one second at a time, at most 40 times, and stops as soon as the
        // progress screen closes; the assert after the loop fails if 40 seconds were not enough.
        for (int i = 0; i < 40 && !progress.isFinishing(); i++) {
            advance(Duration.ofSeconds(1));
            settle();
        }
        assertTrue(progress.isFinishing());
        assertEquals(done, text(progress, R.id.firmwareNewProgressValueTv));
        // On completion the percentage reads 100 followed by the text_scale suffix.
        assertEquals("100" + app.getString(R.string.text_scale), text(progress, R.id.firmwareNewProgressTv));
        // The server now reports the target version, so the next check finds nothing newer.
        assertEquals("1.0.1", server.device(T3).get("firmwareVersion").getAsString());

        // Once the progress screen closes, the upgrade screen is opened again, this time with the
        // latest-version label.
        DeviceFirmwareUpgradeNewActivity again = follow(DeviceFirmwareUpgradeNewActivity.class);
        assertTrue(waitUntil(() -> text(again, R.id.firmwareUpgradeNewTopTv).equals(app.getString(R.string.text_latestVersion))));
        // nothing left to install: upgrading again is refused without asking the cloud
        click(again.findViewById(R.id.firmwareUpgradeNewYesTv));
        settle();
        // Exactly one trigger over the whole test: the one from the first upgrade, none from the
        // second tap.
        assertEquals(1, server.requests().stream().filter("POST /api/route/ota/triggers"::equals).count());
    }

    @Test
    public void upgradeAlreadyRunningOpensItsProgress() {
        signIn(ACCOUNT);
        G2DeviceDetailsNewActivity details = details("G2", G2ControlNewActivity.class, G2DeviceDetailsNewActivity.class);
        // an upgrade started elsewhere (another phone of the account)
        call(ACCOUNT, "/api/route/ota/triggers", "{\"deviceSerial\":\"" + G2 + "\",\"modules\":[]}");
        click(details.findViewById(R.id.g2NewDetailsFirmwareLayout));

        // With an upgrade already running, the firmware row opens the progress screen directly
        // instead of the upgrade screen.
        DeviceFirmwareUpgradeProgressNewActivity progress = follow(DeviceFirmwareUpgradeProgressNewActivity.class);
        assertTrue(waitUntil(() -> text(progress, R.id.firmwareNewProgressValueTv).equals(app.getString(R.string.text_firmwareHintText2))));
    }

    @Test
    public void deviceGoneOfflineRefusesFirmwareAndShowsNoNetworkInfo() {
        signIn(ACCOUNT);
        G2DeviceDetailsNewActivity details = details("G2", G2ControlNewActivity.class, G2DeviceDetailsNewActivity.class);
        // Taken offline on the server only after the details screen has opened with the device
        // online.
        server.setOnline(G2, false);
        View filter = details.findViewById(R.id.g2NewDetailsFilterLayout);
        // At most ten one-second steps until the filter row is disabled, which the test takes as
        // the sign that the screen has seen the device go offline.
        for (int i = 0; i < 10 && filter.isEnabled(); i++) {
            advance(Duration.ofSeconds(1));
            settle();
        }
        assertFalse(filter.isEnabled());

        click(details.findViewById(R.id.g2NewDetailsFirmwareLayout));
        assertEquals(app.getString(R.string.text_firmwareHintText10), lastToast());
        // The offline refusal happens before any upgrade-progress query reaches the server.
        assertFalse(server.requests().contains("GET /api/route/ota/process"));
        click(details.findViewById(R.id.g2NewDetailsNetworkInfoLayout));
        DeviceInformationNewActivity info = follow(DeviceInformationNewActivity.class);
        assertEquals(G2, text(info, R.id.deviceInformationNewIDTv));
        // IP and MAC fall back to "--", while the ID is still shown because it comes from the
        // serial.
        assertEquals("--", text(info, R.id.deviceInformationIpTv));
        assertEquals("--", text(info, R.id.deviceInformationNewMacTv));
    }

    @Test
    public void unbindLeavesTheListAndDeletesHistory() {
        signIn(ACCOUNT);
        G1DeviceDetailsNewActivity details = details("G1", G1ControlNewActivity.class, G1DeviceDetailsNewActivity.class);
        click(details.findViewById(R.id.g1NewDetailsUnbindLayout));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popHintYesTv));

        assertTrue(waitUntil(details::isFinishing));
        // Unbinding closes the control screen as well as the details screen, so neither one shows
        // a device that is gone.
        assertTrue(control.isFinishing());
        JsonObject g1 = server.device(G1);
        assertFalse(g1.get("bound").getAsBoolean());
        assertTrue(g1.get("historyDeleted").getAsBoolean());
        backHome();
        // Asking for G2 to be present as well keeps an empty, not yet reloaded list from passing
        // the check.
        assertTrue(waitUntil(() -> row(list(), "G1") == null && row(list(), "G2") != null));
    }

    @Test
    public void instructionAndHelpPages() {
        signIn(ACCOUNT);
        F4DeviceDetailsNewActivity details = details("F4", F4ControlNewActivity.class, F4DeviceDetailsNewActivity.class);
        click(details.findViewById(R.id.f4NewDetailsInstructionLayout));
        AgreementNewActivity manual = follow(AgreementNewActivity.class);
        assertEquals(app.getString(R.string.text_deviceTab9), text(manual, R.id.baseTitleNewTv));
        // getLastLoadedUrl on the WebView's shadow returns the last URL passed to it, here the
        // model's manual page.
        assertEquals("http://platform.vendor.example:/external/preview/1988191027981352962", loaded(manual.findViewById(R.id.webContent)));

        // The details screen is still the one tapped: the manual screen was started on top of it,
        // not in its place.
        click(details.findViewById(R.id.f4NewDetailsSmartHintIv));
        TextHintNewActivity help = follow(TextHintNewActivity.class);
        assertEquals(app.getString(R.string.text_controlTab3), text(help, R.id.baseTitleNewTv));
        assertEquals("http://docs.vendor.example:/external/preview/1948257720418418689", loaded(help.findViewById(R.id.textHintWebView)));
    }

    @Test
    public void buyPageOfTheModelsFilter() {
        signIn(ACCOUNT);
        T2DeviceDetailsNewActivity details = details("T2", T2ControlNewActivity.class, T2DeviceDetailsNewActivity.class);
        click(details.findViewById(R.id.t2NewDetailsFilterLayout));
        T2FilterNewActivity filter = follow(T2FilterNewActivity.class);
        click(filter.findViewById(R.id.t2FilterNewBuyTv));
        GoodsWebNewActivity shop = follow(GoodsWebNewActivity.class);

        assertEquals(app.getString(R.string.text_newTv80), text(shop, R.id.baseTitleNewTv));
        // The filter's buy link is loaded into the shop screen's WebView.
        assertEquals("https://item.jd.com/10090419182686.html", loaded(shop.findViewById(R.id.webView)));
    }

    @Test
    public void ownerOnlyRowsHiddenFromAMemberTheDeviceIsSharedWith() {
        signIn(ACCOUNT);
        G2ProDeviceDetailsNewActivity mine = details("G2 Pro", G2ProControlNewActivity.class, G2ProDeviceDetailsNewActivity.class);
        // Rename, change room, share and unbind; these four views must be visible to the owner and
        // gone for the member.
        int[] ownerOnly = {R.id.g2ProNewDetailsEditIv, R.id.g2ProNewDetailsChangeGroupLayout, R.id.g2ProNewDetailsShareLayout, R.id.g2ProNewDetailsUnbindLayout};
        for (int id : ownerOnly) assertEquals(View.VISIBLE, mine.findViewById(id).getVisibility());
        // the owner shares the G2 Pro with the friend, who joins the home and has it selected on the home tab
        JsonObject ownersHome = server.homes(ACCOUNT).get(0).getAsJsonObject();
        String homeId = ownersHome.get("id").getAsString();
        // Stays -1 if no device in the list is named "G2 Pro".
        int deviceId = -1;
        // home/device/list is expanded to /api/resource/home/device/list; its data array holds the
        // home's devices, and dvcGroupId is the id the invite's dvcShare list expects.
        for (JsonElement d : call(ACCOUNT, "home/device/list", "{\"homeId\":" + homeId + "}").getAsJsonArray("data")) {
            if (d.getAsJsonObject().get("deviceName").getAsString().equals("G2 Pro")) deviceId = d.getAsJsonObject().get("dvcGroupId").getAsInt();
        }
        call(ACCOUNT, "home/member/invite", "{\"homeId\":" + homeId + ",\"memberAccount\":\"" + FRIEND + "\",\"dvcShare\":[{\"dvcGroupId\":" + deviceId + "}]}");
        // The friend accepts using the inviteId from the first message the server holds for that
        // account.
        call(FRIEND, "home/member/accept", "{\"inviteId\":" + server.messages(FRIEND).get(0).getAsJsonObject().get("inviteId").getAsInt() + "}");
        // The owner's home activity is destroyed so the next details() builds a fresh one under
        // the friend's sign-in.
        home.pause().stop().destroy();
        signIn(FRIEND);
        // Selecting the owner's home and its first room in preferences puts the shared device on
        // the friend's home tab.
        SpUtil.getInstance().putString("select_home_id", homeId);
        SpUtil.getInstance().putString("select_home_group_id", ownersHome.getAsJsonArray("homeGroups").get(0).getAsJsonObject().get("id").getAsString());

        G2ProDeviceDetailsNewActivity theirs = details("G2 Pro", G2ProControlNewActivity.class, G2ProDeviceDetailsNewActivity.class);
        assertEquals("G2 Pro", text(theirs, R.id.g2ProNewDetailsNameTv));
        // The same screen, reached by a member, hides every owner-only view (GONE, not just
        // invisible).
        for (int id : ownerOnly) assertEquals(View.GONE, theirs.findViewById(id).getVisibility());
    }

    // ------------------------------------------------------------------ steps

    /** Opens a device's details screen as the user does: its row on the home tab, then "more" on its control screen. */
    private <D extends Activity> D details(String name, Class<? extends Activity> controlClass, Class<D> detailsClass) {
        // Replaces the home field on every call, so a test that calls details() twice gets a new
        // home activity each time.
        home = Robolectric.buildActivity(MainNewActivity.class).setup();
        // the row ignores a tap within 500 ms of the last one (PCClicking), so tap until it answers;
        // it is looked up before each tap, as a layout pass in between may give its view to another row
        tapUntilOpened(() -> waitRow(name).findViewById(R.id.layout));
        // The home activity is paused and stopped as it would be when covered by the control
        // screen; backHome() undoes this.
        home.pause().stop();
        control = follow(controlClass);
        // "more" answers once the control screen has the device's data
        tapUntilOpened(() -> control.findViewById(R.id.baseRightMoreNewIv));
        // follow is handed the details class, so the caller gets the activity already typed as D.
        return follow(detailsClass);
    }

    /**
     * The supplier is called again on every attempt so a recycled view is never tapped;
     * peekNextStartedActivity does not remove the started intent, leaving it queued for the
     * follow() that comes next.
     */
    private void tapUntilOpened(Supplier<View> view) {
        assertTrue(waitUntil(() -> {
            view.get().performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        }));
    }

    /** Back on the home tab (the screens above it closed or left). */
    private void backHome() {
        // Restart and resume bring the stopped home activity back to the front; idle runs the work
        // this queues, such as reloading the list.
        home.restart().resume();
        idle();
    }

    private RecyclerView list() {
        return home.get().findViewById(R.id.mainHomeRecycler);
    }

    private View waitRow(String name) {
        return waitRow(list(), name);
    }

    private View waitRow(RecyclerView list, String name) {
        // A one-element array lets the lambda hand the found view back, since a lambda cannot
        // assign a local variable.
        View[] found = new View[1];
        // The failure message names the missing row text.
        assertTrue("no row shows " + name, waitUntil(() -> (found[0] = row(list, name)) != null));
        return found[0];
    }

    private static View row(RecyclerView list, String name) {
        // Measures and lays out the list at a fixed 1080 px width and up to 5000 px height, so
        // rows get views without a real window; rows beyond 5000 px are never matched. Returns
        // null when no laid-out row shows the text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), name)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly, so a shortened
     * name such as "Living roo..." must be passed as displayed.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String loaded(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    /** A call to the stand-in as the account, for what another user (or another phone) does meanwhile. */
    private JsonObject call(String account, String path, String json) {
        try {
            // Paths starting with "/" are used as given; others are prefixed, so "home/add"
            // becomes the base URL plus "/api/resource/home/add".
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + (path.startsWith("/") ? path : "/api/resource/" + path)).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // Signs the account in on the server for every call, then sends accessToken as the
            // bearer token and openAccessToken in the accessToken header.
            java.util.Map<String, String> tokens = server.signIn(account);
            c.setRequestProperty("Authorization", "Bearer " + tokens.get("accessToken"));
            c.setRequestProperty("accessToken", tokens.get("openAccessToken"));
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
            JsonObject answer = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Fails with the whole response body as the message unless meta.code is 200.
            assertEquals(answer.toString(), 200, answer.getAsJsonObject("meta").get("code").getAsInt());
            return answer;
        } catch (java.io.IOException e) {
            // Wraps I/O failures, including the IOException HttpURLConnection throws when reading
            // the body of an error status, so tests need not declare it.
            throw new AssertionError(e);
        }
    }

    @Test
    public void roomOfAnotherHomeChosenBeforeLookingBackAtTheFirst() {
        signIn(ACCOUNT);
        // A second home, "Office", with one room "Desk", which appears as tab 1 of the change-room
        // screen.
        call(ACCOUNT, "home/add", "{\"name\":\"Office\",\"groupNames\":[\"Desk\"]}");
        K3DeviceDetailsNewActivity details = details("K3", K3ControlNewActivity.class, K3DeviceDetailsNewActivity.class);
        click(details.findViewById(R.id.k3NewDetailsChangeGroupLayout));
        ChangeGroupNewActivity change = follow(ChangeGroupNewActivity.class);
        RecyclerView rooms = change.findViewById(R.id.changeGroupNewRecycler);
        TabLayout homes = change.findViewById(R.id.changeGroupNewTabLayout);
        assertNotNull(waitRow(rooms, "Living roo..."));
        // Desk is picked in tab 1 and the screen is then switched back to tab 0 before saving, so
        // the test shows the choice survives leaving its tab.
        click(homes.getTabAt(1).view);
        click(waitRow(rooms, "Desk"));
        click(homes.getTabAt(0).view);
        click(change.findViewById(R.id.changeGroupNewSaveTv));
        assertTrue(waitUntil(change::isFinishing));

        // the details screen now starts the next move from the Office, where the K3 is
        click(details.findViewById(R.id.k3NewDetailsChangeGroupLayout));
        ChangeGroupNewActivity again = follow(ChangeGroupNewActivity.class);
        assertNotNull(waitRow(again.findViewById(R.id.changeGroupNewRecycler), "Desk"));
        // Reopening starts on the home that holds the device, tab 1, not on the first tab.
        assertEquals(1, ((TabLayout) again.findViewById(R.id.changeGroupNewTabLayout)).getSelectedTabPosition());
        // On the server the K3 is now in the Office's first room, Desk.
        assertEquals(server.homes(ACCOUNT).get(1).getAsJsonObject().getAsJsonArray("homeGroups").get(0).getAsJsonObject().get("id").getAsInt(),
                server.device(K3).get("groupId").getAsInt());
    }
}

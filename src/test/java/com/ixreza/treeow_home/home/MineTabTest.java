/*
 * Drives the main screen's mine tab, and the screens it opens, against the stub server under
 * Robolectric, checking what each screen shows, stores in SpUtil or sends out. Homes, rooms,
 * invitations and device placements are arranged first with direct HTTP calls through
 * HomeTabTest's api helper, so the app loads that data as if another client had made it. mineTab
 * is the shared entry point: it signs in when no token is stored, opens MainNewActivity and
 * selects the mine tab. deviceManager and customerService build on it, and list rows are read
 * through deviceRow.
 */
package com.ixreza.treeow_home.home;

import static com.ixreza.treeow_home.home.HomeTabTest.api;
import static com.ixreza.treeow_home.home.HomeTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;
import com.ixreza.treeow_home.AppTest;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.ui.GoodsWebNewActivity;
import com.ixreza.treeow_home.ui.main.CompanyCustomerServiceActivity;
import com.ixreza.treeow_home.ui.main.MainNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.f4.F4DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g1.G1DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2.G2DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2pro.G2ProDeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.k2.K2DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.k3.K3DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t2.T2DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3.T3DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3pro.T3ProDeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.device.DeviceManagerActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/** The mine tab: header, device management, customer service, product manual. */
public class MineTabTest extends AppTest {

    /** The header shows the account's avatar and name, and both tabs show the unread message count. */
    @Test
    public void mineHeaderShowsTheAccountAndUnreadCount() throws Exception {
        // Signing in first stores the token that uploadAvatar reads, and it lets mineTab skip its
        // own sign-in.
        signIn(ACCOUNT);
        String friend = "13800138000";
        String friendHome = server.homes(friend).get(0).getAsJsonObject().get("id").getAsString();
        // The friend's token comes from signing in on the server directly; api asserts a 200 code,
        // so a refused invitation fails here rather than at the unread-count check.
        api(server, server.signIn(friend).get("accessToken"), "/api/resource/home/member/invite",
                "{\"homeId\":" + friendHome + ",\"memberAccount\":\"" + ACCOUNT + "\"}");
        // Upload and profile update happen before the tab opens, so the header's first load
        // already sees the new headerImage.
        String avatar = uploadAvatar();
        MainNewActivity main = mineTab();

        // Name and count are polled in one condition because both fill in asynchronously after the
        // tab opens.
        assertTrue(waitUntil(() -> "Demo".equals(text(main, R.id.mineUserNameTv)) && "1".equals(text(main, R.id.messageTitleNumberCount))));
        assertEquals("1", text(main, R.id.topTitleNumberCount));
        assertEquals(ACCOUNT, SpUtil.getInstance().getString("account"));
        // The stored iconUrl must equal the address the upload returned, not a copy of it.
        assertEquals(avatar, SpUtil.getInstance().getString("iconUrl"));
        // The avatar drawable is non-null only once the image at the uploaded address has been
        // loaded.
        assertTrue(waitUntil(() -> ((ImageView) main.findViewById(R.id.mineUserIv)).getDrawable() != null));
    }

    /** The main screen opens on the home tab; the bottom bar shows the mine tab and the home tab again (hide/show). */
    @Test
    public void bottomBarSwitchesBetweenHomeAndMineTabs() {
        signIn(ACCOUNT);
        // Opened directly rather than through mineTab, so the mine tab has not been selected yet.
        MainNewActivity main = open(MainNewActivity.class);
        androidx.fragment.app.FragmentManager fragments = main.getSupportFragmentManager();
        assertFalse(fragments.findFragmentByTag("mainHome").isHidden());
        // The mine fragment does not exist until its tab is first chosen; findFragmentByTag
        // returns null before then.
        assertEquals(null, fragments.findFragmentByTag("mainMine"));

        click(main.findViewById(R.id.mainMineLayout));
        // The home fragment is hidden, not removed, so it is still found by its tag.
        assertTrue(fragments.findFragmentByTag("mainHome").isHidden());
        assertTrue(fragments.findFragmentByTag("mainMine").isVisible());

        click(main.findViewById(R.id.mainHomeLayout));
        assertTrue(fragments.findFragmentByTag("mainMine").isHidden());
        assertTrue(fragments.findFragmentByTag("mainHome").isVisible());
    }

    /** Homes and rooms as tabs over the room's devices; each device opens its model's details screen. */
    @Test
    public void deviceManagerShowsHomesAndRoomsAndOpensEachModelsDetails() throws Exception {
        signIn(ACCOUNT);
        HomeTabTest.addBedroomAndOffice(server);
        DeviceManagerActivity manager = deviceManager();
        // Tab labels are cut to three characters plus "...": "My Home" becomes "My ..." and
        // "Office" becomes "Off...".
        assertEquals(Arrays.asList("My ...", "Off..."), tabs(manager, R.id.tabLayout));
        assertEquals(Arrays.asList("Liv...", "Bed..."), tabs(manager, R.id.tabChildLayout));

        // There are eight screens and no K2, because addBedroomAndOffice moved the K2 out of the
        // living room; the order must match the living room's row order.
        List<Class<? extends Activity>> details = Arrays.asList(F4DeviceDetailsNewActivity.class, G1DeviceDetailsNewActivity.class,
                G2DeviceDetailsNewActivity.class, G2ProDeviceDetailsNewActivity.class, K3DeviceDetailsNewActivity.class,
                T2DeviceDetailsNewActivity.class, T3DeviceDetailsNewActivity.class, T3ProDeviceDetailsNewActivity.class);
        // Waiting for the full count first keeps the loop from reading a list that is still
        // loading.
        assertTrue(waitUntil(() -> devices(manager).size() == details.size()));
        for (int i = 0; i < details.size(); i++) {
            // The serial is read again on each pass, since returning from a details screen can
            // rebuild the rows.
            String serial = devices(manager).get(i);
            click(deviceRow(manager, i));
            Activity screen = follow(details.get(i));
            assertEquals(serial, screen.getIntent().getStringExtra("deviceSerial"));
            close(screen);
        }

        // The second room tab is Bedroom, which holds only the K2.
        click(((TabLayout) manager.findViewById(R.id.tabChildLayout)).getTabAt(1).view);
        assertTrue(waitUntil(() -> devices(manager).equals(Arrays.asList(HomeTabTest.K2))));
        click(deviceRow(manager, 0));
        follow(K2DeviceDetailsNewActivity.class);
        // The second home tab is Office; its only room, Desk, replaces the room tabs and has no
        // devices.
        click(((TabLayout) manager.findViewById(R.id.tabLayout)).getTabAt(1).view);
        assertTrue(waitUntil(() -> tabs(manager, R.id.tabChildLayout).equals(Arrays.asList("Des...")) && devices(manager).isEmpty()));
    }

    /** Two QR tabs, saving the shown picture (after the storage permission) and dialling the service number. */
    @Test
    public void customerServiceSwitchesTabsSavesThePictureAndDials() {
        // The permission is granted before the screen opens so that the save path can write the
        // file.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CompanyCustomerServiceActivity service = customerService();
        ImageView qr = service.findViewById(R.id.customerQrcodeIv);
        // The drawable is identified by the resource id its shadow records, not by comparing
        // pixels.
        assertEquals(R.drawable.ic_qr_jinghua, shadowOf(qr.getDrawable()).getCreatedFromResId());
        // The tab is located by its label text, and the label's parent view is the one clicked.
        click((View) find(service.findViewById(R.id.customerServiceTabLayout), service.getString(R.string.text_companyCustomerServiceTab9)).getParent());
        assertEquals(R.drawable.ic_qr_jiashi, shadowOf(qr.getDrawable()).getCreatedFromResId());

        click(service.findViewById(R.id.saveQrCodeTv));
        // Saving first asks in a popup; its yes button confirms.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popHintYesTv));
        assertTrue(waitUntil(() -> service.getString(R.string.text_companyCustomerServiceTab7).equals(lastToast())));
        // The public pictures directory must hold exactly this one saved file.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("sampleHome_") && saved[0].length() > 0);
        // A media-scanner broadcast must name the same file, compared as a file Uri.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && Uri.fromFile(saved[0]).equals(i.getData())));

        click(service.findViewById(R.id.companyCSPhoneTv));
        Intent dial = shadowOf(app).getNextStartedActivity();
        // ACTION_DIAL only fills in the dialer, so no call permission is involved.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    /** The product manual opens the manual's web page. */
    @Test
    public void productManualOpensTheManualPage() {
        MainNewActivity main = mineTab();

        click(main.findViewById(R.id.mineProductManualLayout));
        GoodsWebNewActivity page = follow(GoodsWebNewActivity.class);
        assertEquals(page.getString(R.string.text_newTv11), text(page, R.id.baseTitleNewTv));
        // Only the address prefix is compared; the query after "?" is not checked.
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://mp.weixin.qq.com/mp/homepage?"));
    }

    /** Saving the picture without the storage permission says the permission is missing and saves nothing. */
    @Test
    public void savingWithoutStoragePermissionIsTold() {
        // No storage permission is granted here, so the save must be refused.
        CompanyCustomerServiceActivity service = customerService();

        click(service.findViewById(R.id.saveQrCodeTv));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popHintYesTv));
        String expected = service.getString(R.string.text_permission, service.getString(R.string.text_storage_permission));
        assertTrue(waitUntil(() -> expected.equals(lastToast())));
        // Zero files proves the refused save wrote nothing.
        assertEquals(0, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles().length);
    }

    /** A device removed after the list was loaded: its tap says so and closes device management. */
    @Test
    public void removedDeviceClosesDeviceManagement() throws Exception {
        signIn(ACCOUNT);
        DeviceManagerActivity manager = deviceManager();
        // The list must have loaded before the removal, so its first row still shows the F4.
        assertTrue(waitUntil(() -> !devices(manager).isEmpty()));
        api(server, SpUtil.getInstance().getString("token"), "/api/resource/device/remove", "{\"deviceSerial\":\"" + HomeTabTest.F4 + "\"}");

        // The first row is the F4 that the server no longer has.
        click(deviceRow(manager, 0));
        assertTrue(waitUntil(() -> "该设备不存在或已被删除".equals(lastToast())));
        assertTrue(manager.isFinishing());
        // The server's record shows the device unbound after the removal.
        assertFalse(server.device(HomeTabTest.F4).get("bound").getAsBoolean());
    }

    // ------------------------------------------------------------------ helpers

    private MainNewActivity mineTab() {
        // The token check avoids a second sign-in when the test has already signed in.
        if (SpUtil.getInstance().getString("token").isEmpty()) signIn(ACCOUNT);
        MainNewActivity main = open(MainNewActivity.class);
        click(main.findViewById(R.id.mainMineLayout));
        // settle lets the mine tab's startup requests finish before the caller inspects it.
        settle();
        return main;
    }

    private DeviceManagerActivity deviceManager() {
        click(mineTab().findViewById(R.id.mineDeviceManagerLayout));
        return follow(DeviceManagerActivity.class);
    }

    private CompanyCustomerServiceActivity customerService() {
        click(mineTab().findViewById(R.id.mineCustomerServiceLayout));
        CompanyCustomerServiceActivity service = follow(CompanyCustomerServiceActivity.class);
        // idle runs the main looper's pending work, so startup posts have run before the caller
        // reads the screen.
        idle();
        return service;
    }

    /**
     * Each tab's text is read from its custom view's tabText label, not from the tab's own text.
     */
    private static List<String> tabs(Activity screen, int id) {
        TabLayout tabs = screen.findViewById(id);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(text(tabs.getTabAt(i).getCustomView(), R.id.tabText));
        return out;
    }

    /** The serials the device list shows (each row shows its serial through text_shareTab7; the empty view has none). */
    private List<String> devices(DeviceManagerActivity manager) {
        RecyclerView list = manager.findViewById(R.id.deviceManagerRecycler);
        List<String> out = new ArrayList<>();
        // Rows without a deviceItemContentTv, such as the empty view, are skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView serial = deviceRow(manager, i).findViewById(R.id.deviceItemContentTv);
            // Formatting text_shareTab7 with an empty argument gives its fixed part, and removing
            // that leaves only the serial.
            if (serial != null) out.add(serial.getText().toString().replace(manager.getString(R.string.text_shareTab7, ""), ""));
        }
        return out;
    }

    private View deviceRow(DeviceManagerActivity manager, int position) {
        RecyclerView list = manager.findViewById(R.id.deviceManagerRecycler);
        list.scrollToPosition(position);
        // laid out at once, without running the looper (an answer arriving meanwhile would change the list)
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, so the
        // layout above must come first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search over the view tree; returns the first TextView whose text matches
     * exactly, or null if none does.
     */
    private static TextView find(View root, String text) {
        // contentEquals compares against any CharSequence, including styled text, by its
        // characters.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Uploads a 1x1 PNG as the account's avatar (as the profile screen does) and returns its address. */
    private String uploadAvatar() throws Exception {
        String token = SpUtil.getInstance().getString("token");
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/user/account/image/upload").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The boundary b0 declared here must match the delimiters written into the body below.
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b0");
        c.setRequestProperty("Authorization", "Bearer " + token);
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");
        try (OutputStream out = c.getOutputStream()) {
            // The part headers end with an empty line before the image bytes; the headers are
            // written as ISO-8859-1 bytes.
            out.write("--b0\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.png\"\r\nContent-Type: image/png\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.write(png);
            // The closing delimiter carries a trailing "--", which ends the multipart body.
            out.write("\r\n--b0--\r\n".getBytes(StandardCharsets.ISO_8859_1));
        }
        // The upload answer's data field holds the stored image's address.
        String url = com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("data").getAsString();
        // The upload alone does not change the profile; the update call sets the address as
        // headerImage.
        api(server, token, "/api/user/account/update", "{\"headerImage\":\"" + url + "\"}");
        // The server must hold an upload under the returned address.
        assertNotNull(server.upload(url));
        return url;
    }

    /** The first room picked again is reloaded after a device moved out of it, and a home without rooms lists no devices. */
    @Test
    public void deviceManagerReloadsTheFirstRoomAndEmptiesForAHomeWithoutRooms() throws Exception {
        signIn(ACCOUNT);
        String token = SpUtil.getInstance().getString("token");
        String bedroom = HomeTabTest.addBedroomAndOffice(server);
        // A home added without groupNames has no rooms, which the last step relies on.
        api(server, token, "/api/resource/home/add", "{\"name\":\"Attic\"}");
        DeviceManagerActivity manager = deviceManager();
        TabLayout rooms = manager.findViewById(R.id.tabChildLayout);
        // Eight devices are in the living room, once the K2 has moved to the bedroom.
        assertTrue(waitUntil(() -> devices(manager).size() == 8));
        // Going to the bedroom and back makes the living room a re-picked first room.
        click(rooms.getTabAt(1).view);
        assertTrue(waitUntil(() -> devices(manager).equals(Arrays.asList(HomeTabTest.K2))));
        click(rooms.getTabAt(0).view);
        assertTrue(waitUntil(() -> devices(manager).size() == 8));

        // the F4 is moved to the bedroom on its details screen, which says so; back here the living room is reloaded
        api(server, token, "/api/resource/device/move", "{\"groupId\":" + bedroom + ",\"devices\":[{\"deviceSerial\":\"" + HomeTabTest.F4 + "\",\"channelNo\":1}]}");
        RxBusBean moved = new RxBusBean();
        moved.setType("ChangeGroupNewActivity");
        moved.setChildType("isChangeGroup");
        // Posting the event the change-group screen sends marks the room as changed.
        EventBus.getDefault().post(moved);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(manager);
        // The pause and resume cycle is what brings the changed room back on screen; the F4
        // already sits in the bedroom on the server.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(manager);
        // The reloaded living room drops from eight to seven devices and no longer lists the F4.
        assertTrue(waitUntil(() -> devices(manager).size() == 7 && !devices(manager).contains(HomeTabTest.F4)));

        // The third home tab is Attic, the home without rooms.
        click(((TabLayout) manager.findViewById(R.id.tabLayout)).getTabAt(2).view);
        assertTrue(waitUntil(() -> tabs(manager, R.id.tabChildLayout).isEmpty() && devices(manager).isEmpty()));
    }
}

/*
 * Exercises sharing as the owner ACCOUNT and checks the results on the test server. The flow runs
 * from a type screen to a home or device picker, then to a user screen where the friend's account
 * is typed and confirmed in a popup. Choices reach the user screen as intent extras. After the
 * friend accepts through accept, seenDevices lists what the friend sees in the owner's first home.
 * Some tests first call invite with a dvcShare fragment, using dvcGroupId looked up from the
 * owner's device list, so the friend starts as a member with a device already shared.
 */
package com.ixreza.treeow_home.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.ui.main.control.newui.DeviceShareNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.k2.K2DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.device.DeviceManagerActivity;
import com.ixreza.treeow_home.ui.main.share.ShareSelectDeviceActivity;
import com.ixreza.treeow_home.ui.main.share.ShareSelectHomeActivity;
import com.ixreza.treeow_home.ui.main.share.ShareSelectTypeActivity;
import com.ixreza.treeow_home.ui.main.share.ShareSelectUserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Sharing a home or devices against the stand-in. */
public class ShareTest extends HomeTest {
    /**
     * Serials of three devices in the owner's first home; seenDevices returns them joined by
     * spaces in the server's order, so F4 then G1 then K2.
     */
    private static final String F4 = "C91C918D:F4A001", G1 = "CF2BC761:G1A001", K2 = "C5BB98F7:K2A001";

    @Test
    public void choosesAHomeOrDevicesToShare() {
        // Home route: the user screen must receive type "1" and the owner's first home id as
        // strings.
        ShareSelectTypeActivity type = shareType();
        click(type.findViewById(R.id.shareSelectTypeHomeLayout));
        ShareSelectHomeActivity homes = follow(ShareSelectHomeActivity.class);
        row(homes.findViewById(R.id.shareSelectHomeRecycler), "My Home");
        click(homes.findViewById(R.id.shareSelectHomeNextTv));
        Intent user = follow(ShareSelectUserActivity.class).getIntent();
        assertEquals("1", user.getStringExtra("type"));
        assertEquals(String.valueOf(id(home(ACCOUNT, 0))), user.getStringExtra("homeId"));

        // The type screen stays open behind the flow, so the device route starts from it again;
        // choosing only G1 gives deviceIds as a one-element JSON array of serials.
        click(type.findViewById(R.id.shareSelectTypeDeviceLayout));
        ShareSelectDeviceActivity devices = follow(ShareSelectDeviceActivity.class);
        click(row(devices.findViewById(R.id.shareSelectDeviceRecycler), "G1").findViewById(R.id.layout));
        click(devices.findViewById(R.id.shareSelectDeviceConfirmTv));
        user = follow(ShareSelectUserActivity.class).getIntent();
        assertEquals("2", user.getStringExtra("type"));
        assertEquals("[{\"deviceSerial\":\"" + G1 + "\"}]", user.getStringExtra("deviceIds"));
    }

    @Test
    public void sharesDevicesWithAnAccount() {
        ShareSelectTypeActivity type = shareType();
        click(type.findViewById(R.id.shareSelectTypeDeviceLayout));
        ShareSelectDeviceActivity devices = follow(ShareSelectDeviceActivity.class);
        RecyclerView list = devices.findViewById(R.id.shareSelectDeviceRecycler);
        click(row(list, "F4").findViewById(R.id.layout));
        click(row(list, "G1").findViewById(R.id.layout));
        click(devices.findViewById(R.id.shareSelectDeviceConfirmTv));
        ShareSelectUserActivity user = follow(ShareSelectUserActivity.class);
        share(user, R.id.shareSelectUserAccountEdit, R.id.shareSelectUserShareTopTv);
        // Success finishes all three screens and shows the text_familyTab33 toast; the devices
        // become visible only once the friend accepts.
        assertTrue(waitUntil(() -> user.isFinishing() && devices.isFinishing() && type.isFinishing()));
        assertEquals(app.getString(R.string.text_familyTab33), lastToast());
        accept();
        assertEquals(F4 + " " + G1, seenDevices(FRIEND, ACCOUNT));
    }

    @Test
    public void sharesADeviceFromItsDetails() {
        // The friend already shares F4; sharing K2 from its details must be sent as a
        // home/member/modify request, leaving the friend with F4 and K2.
        invite(ACCOUNT, ",\"dvcShare\":[{\"dvcGroupId\":" + dvcGroupId(F4) + "}]", true);
        DeviceShareNewActivity share = shareFromDetails();
        share(share, R.id.deviceShareNewAccountEdit, R.id.deviceShareNewShareTopTv);
        assertTrue(waitUntil(share::isFinishing));
        assertEquals(F4 + " " + K2, seenDevices(FRIEND, ACCOUNT));
        assertTrue(server.requests().contains("POST /api/resource/home/member/modify"));
    }

    @Test
    public void badAccountsAreRefusedThenAWholeHomeIsShared() {
        ShareSelectTypeActivity type = shareType();
        click(type.findViewById(R.id.shareSelectTypeHomeLayout));
        ShareSelectHomeActivity homes = follow(ShareSelectHomeActivity.class);
        row(homes.findViewById(R.id.shareSelectHomeRecycler), "My Home");
        click(homes.findViewById(R.id.shareSelectHomeNextTv));
        ShareSelectUserActivity user = follow(ShareSelectUserActivity.class);
        // Each pair holds the typed text and the name of the string resource expected as the
        // toast: empty input, a malformed address, a ten-digit number, and the owner's own
        // account.
        String[][] mistakes = {{"", "text_familyTab30"}, {"friend@example", "text_emailPhoneHint"},
                {"1380013800", "text_emailPhoneHint"}, {ACCOUNT, "text_hintText4"}};
        for (String[] m : mistakes) {
            type(user.findViewById(R.id.shareSelectUserAccountEdit), m[0]);
            // Clearing toasts first makes lastToast report only this click.
            ShadowToast.reset();
            click(user.findViewById(R.id.shareSelectUserShareTopTv));
            assertEquals(m[0], app.getString(app.getResources().getIdentifier(m[1], "string", app.getPackageName())), lastToast());
        }
        // An account the server does not know passes the screen's checks and reaches the popup;
        // the server refuses it, so the owner's home still has one member.
        type(user.findViewById(R.id.shareSelectUserAccountEdit), "13900000000");
        click(user.findViewById(R.id.shareSelectUserShareTopTv));
        click(popup().findViewById(R.id.popHintYesTv));
        assertTrue(waitUntil(() -> "该账号未注册".equals(lastToast())));
        assertEquals(1, members(ACCOUNT, 0).size());

        // The same screen then shares the whole home with the friend, who sees all nine devices of
        // the owner's first home after accepting.
        share(user, R.id.shareSelectUserAccountEdit, R.id.shareSelectUserShareTopTv);
        assertTrue(waitUntil(() -> user.isFinishing() && homes.isFinishing() && type.isFinishing()));
        accept();
        assertEquals(9, seenDevices(FRIEND, ACCOUNT).split(" ").length);
    }

    @Test
    public void aDeviceAlreadySharedIsNotSharedAgain() {
        // G1 is already shared, so selecting F4 and G1 is refused with text_shareTab9: the screen
        // stays open, no modify request is sent, and the friend still sees only G1.
        invite(ACCOUNT, ",\"dvcShare\":[{\"dvcGroupId\":" + dvcGroupId(G1) + "}]", true);
        ShareSelectTypeActivity type = shareType();
        click(type.findViewById(R.id.shareSelectTypeDeviceLayout));
        ShareSelectDeviceActivity devices = follow(ShareSelectDeviceActivity.class);
        RecyclerView list = devices.findViewById(R.id.shareSelectDeviceRecycler);
        click(row(list, "F4").findViewById(R.id.layout));
        click(row(list, "G1").findViewById(R.id.layout));
        click(devices.findViewById(R.id.shareSelectDeviceConfirmTv));
        ShareSelectUserActivity user = follow(ShareSelectUserActivity.class);
        share(user, R.id.shareSelectUserAccountEdit, R.id.shareSelectUserShareTopTv);
        assertTrue(waitUntil(() -> app.getString(R.string.text_shareTab9).equals(lastToast())));
        assertFalse(user.isFinishing());
        assertFalse(server.requests().contains("POST /api/resource/home/member/modify"));
        assertEquals(G1, seenDevices(FRIEND, ACCOUNT));
    }

    /**
     * Opens the type screen directly after signing in, without passing through the Mine tab.
     */
    private ShareSelectTypeActivity shareType() {
        signIn(ACCOUNT);
        return open(ShareSelectTypeActivity.class);
    }

    /**
     * Reaches sharing through the device manager and the K2 details screen, whose share entry must
     * be visible before it is tapped.
     */
    private DeviceShareNewActivity shareFromDetails() {
        signIn(ACCOUNT);
        DeviceManagerActivity manager = fromMine(R.id.mineDeviceManagerLayout, DeviceManagerActivity.class);
        click(row(manager.findViewById(R.id.deviceManagerRecycler), "K2"));
        K2DeviceDetailsNewActivity details = follow(K2DeviceDetailsNewActivity.class);
        View entry = details.findViewById(R.id.k2NewDetailsShareLayout);
        assertEquals(View.VISIBLE, entry.getVisibility());
        click(entry);
        return follow(DeviceShareNewActivity.class);
    }

    /** Types the friend's account, asks to share and confirms. */
    private void share(Activity screen, int edit, int button) {
        // Confirming the popup is required; without it no share request is made.
        type(screen.findViewById(edit), FRIEND);
        click(screen.findViewById(button));
        click(popup().findViewById(R.id.popHintYesTv));
    }

    private int dvcGroupId(String serial) {
        // Reads the owner's first-home device list and returns the group id of the device with the
        // serial, failing the test with that serial when none matches.
        for (JsonElement d : call(ACCOUNT, "home/device/list", "{\"homeId\":" + id(home(ACCOUNT, 0)) + "}").getAsJsonArray("data")) {
            if (d.getAsJsonObject().get("deviceSerial").getAsString().equals(serial)) return d.getAsJsonObject().get("dvcGroupId").getAsInt();
        }
        throw new AssertionError(serial);
    }
}

/*
 * Drives the add-device screens end to end under Robolectric and keeps its own stack of
 * ActivityControllers in the system's place. first() builds the bottom screen. next() reads the
 * Intent the app started and puts that screen on top. back() pops finished screens and hands their
 * result down. away() models a trip to a system page. Tests chain these with the inherited helpers
 * to walk the QR, access-point and Bluetooth paths, then check what the server and
 * SimulatedDevices recorded. The screen stack and the single service controller are shared state
 * that closeScreens tears down after each test.
 */
package com.ixreza.treeow_home.add;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.SimulatedDevices;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixreza.treeow_home.AppTest;
import com.ixreza.treeow_home.MyApp;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.service.ConnectDeviceService;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.ui.CustomCaptureActivity;
import com.ixreza.treeow_home.ui.main.MainNewActivity;
import com.ixreza.treeow_home.ui.main.add.AddDeviceActivity;
import com.ixreza.treeow_home.ui.main.add.AddDeviceConnectActivity;
import com.ixreza.treeow_home.ui.main.add.AddDeviceListActivity;
import com.ixreza.treeow_home.ui.main.add.AddDeviceSingleActivity;
import com.ixreza.treeow_home.ui.main.add.AddDeviceSingleCompleteActivity;
import com.ixreza.treeow_home.ui.main.add.AddDeviceWifiActivity;
import com.ixreza.treeow_home.ui.main.device.DeviceEditNameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Adding a device, from the home screen through the add screens, against the
 * server stand-in (cloud and the device's access point) and the Bluetooth stand-in (the devices of stubs/devices.json).
 * The screens are kept as a stack, as the system keeps them: the one below pauses while another is on top.
 */
@Config(shadows = AddDeviceTest.PickedImage.class)
public class AddDeviceTest extends AppTest {
    /**
     * PASSWORD has nine characters, so it clears the length check that the 5 GHz test probes:
     * "abc1234" (7) is refused and "abcd1234" (8) is accepted.
     */
    private static final String HOME_WIFI = "HomeWiFi", PASSWORD = "secret123";
    /**
     * These addresses are the keys SimulatedDevices.wifiOf and tokenOf are read with, to see what
     * each Bluetooth device was handed.
     */
    private static final String G2_MAC = "A4:C1:38:00:02:01", T2_MAC = "A4:C1:38:00:02:02";
    /**
     * Bottom screen at index 0, top screen last. next pushes, back pops the finishing ones, and
     * closeScreens walks it from the top down.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * Null until runService first runs. It holds at most one connect service, because runService
     * destroys the old one before building the next.
     */
    private ServiceController<ConnectDeviceService> service;

    /**
     * Robolectric's ShadowMediaStore answers getBitmap with a blank bitmap whatever the URI; this gives back the
     * framework's own getBitmap (open the picked image's stream and decode it), so the album path reads the picture.
     */
    @Implements(MediaStore.Images.Media.class)
    public static class PickedImage {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri url) {
            // Shadow.directlyOn calls the real framework method and skips this shadow, so the
            // stream that pickPicture registered for the URI is opened and decoded. The two
            // ClassParameters select the (ContentResolver, Uri) overload.
            return Shadow.directlyOn(MediaStore.Images.Media.class, "getBitmap",
                    ClassParameter.from(ContentResolver.class, cr), ClassParameter.from(Uri.class, url));
        }
    }

    /** A signed-in user who allows what the add screens ask for, Bluetooth on, the phone on the home Wi-Fi (2.4 GHz). */
    @Before
    public void user() {
        // Signing in as ACCOUNT matters later, because the tests compare what the devices received
        // against server.deviceToken(ACCOUNT).
        signIn(ACCOUNT);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Only withBluetoothOffTheAddScreenAsksToTurnItOn turns it off again, before its home
        // screen is built.
        BluetoothAdapter.getDefaultAdapter().enable();
        // Two networks share the base name: 2437 MHz lies in the 2.4 GHz band and 5180 MHz in the
        // 5 GHz band. The phone sits on the 2.4 GHz one, so the Wi-Fi step shows no band warning
        // unless a test calls onWifi again.
        onWifi(HOME_WIFI, network(HOME_WIFI, 2437), network(HOME_WIFI + "-5G", 5180));
    }

    @After
    public void closeScreens() {
        // Top screen first, each one paused, stopped and destroyed. Screens already destroyed by
        // next or back were removed from the list, so none is destroyed twice.
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).pause().stop().destroy();
        // runService sets this to null after destroying it, so only a live service reaches this
        // line.
        if (service != null) service.destroy();
    }

    @Test
    public void scanningTheT3CodeFromAPictureOpensTheT3AddScreen() throws Exception {
        MainNewActivity main = first(MainNewActivity.class);
        // popupOf taps the add icon and returns the pop-up that opened. Its scan row then starts
        // the capture screen.
        click(popupOf(main.findViewById(R.id.mainHomeMoreAddIv)).findViewById(R.id.addPopScanLayout));
        CustomCaptureActivity capture = next(CustomCaptureActivity.class);
        // The URL is encoded into a QR picture and delivered to the capture screen as if the
        // gallery had returned it.
        pickPicture(capture, "https://qr01.cn/DVTBt2");
        assertTrue(waitUntil(capture::isFinishing));
        // back pops the finished capture screen and resumes the home. next then reads the Intent
        // for the single-add screen that had already been started.
        back();
        AddDeviceSingleActivity single = next(AddDeviceSingleActivity.class);
        // The T3-specific hint shows that the decoded code picked the T3 variant of the single-add
        // screen.
        assertEquals(app.getString(R.string.text_addDeviceSingleT3Hint1), text(single, R.id.addDeviceSingleContent1Tv));
    }

    @Test
    public void addsTheT3ThroughItsAccessPoint() {
        MainNewActivity main = first(MainNewActivity.class);
        connectT3ThroughItsAccessPoint(main);
        // Ten seconds on the app's clock pass before the completion screen is expected.
        advance(Duration.ofSeconds(10));
        AddDeviceSingleCompleteActivity done = next(AddDeviceSingleCompleteActivity.class);
        assertEquals(app.getString(R.string.text_connectionSuccessful), text(done, R.id.addDeviceAddListItemContentTv));
        assertEquals(app.getString(R.string.text_t3DeviceName), text(done, R.id.addDeviceAddListItemTitleTv));
        JsonObject device = server.device("CBE165CF:T3AP01");
        assertTrue(device.get("bound").getAsBoolean());
        JsonObject given = device.getAsJsonObject("wifiConfig").getAsJsonObject("wifi_info");
        assertEquals(HOME_WIFI, given.get("ssid").getAsString());
        assertEquals(PASSWORD, given.get("password").getAsString());
        JsonObject config = device.getAsJsonObject("wifiConfig");
        // deviceToken returns a two-element array, token first and lbs domain second, so the
        // device's stored pair is packed in that order to compare.
        assertArrayEquals(server.deviceToken(ACCOUNT), new String[]{config.get("token").getAsString(), config.get("lbs_domain").getAsString()});
        // Complete finishes the screen, and back pops every finishing screen down to the home. The
        // home list then holds 11 rows: ten devices plus the add row, where it held 10 before.
        click(done.findViewById(R.id.deviceItemCompleteTv));
        back();
        assertHomeListsTenDevices(main);
    }

    /** Without the device token the cloud never sees the device: after the 3-minute countdown the connect screen gives up. */
    @Test
    public void withoutTheDeviceTokenTheT3StaysUnbound() {
        MainNewActivity main = first(MainNewActivity.class);
        // This must run after the home is built, because it waits for the home to store the token
        // before deleting it.
        withoutTheDeviceToken();
        AddDeviceConnectActivity connect = connectT3ThroughItsAccessPoint(main);
        // Each poll moves the clock 5 s, so the 3-minute countdown takes 180 / 5 = 36 polls to run
        // out.
        assertTrue(waitUntil(() -> {
            advance(Duration.ofSeconds(5));
            return connect.isFinishing();
        }));
        assertEquals(app.getString(R.string.text_connectionFailed), lastToast());
        // The add request still reaches the server, but the device's stored token is empty and it
        // stays unbound.
        assertTrue(server.requests().contains("POST /api/resource/v3/device/add"));
        JsonObject device = server.device("CBE165CF:T3AP01");
        assertEquals("", device.getAsJsonObject("wifiConfig").get("token").getAsString());
        assertFalse(device.get("bound").getAsBoolean());
    }

    @Test
    public void addsTheG2OverBluetooth() {
        MainNewActivity main = first(MainNewActivity.class);
        AddDeviceSingleCompleteActivity done = addG2OverBluetooth(main);
        assertEquals(app.getString(R.string.text_g2DeviceName), text(done, R.id.addDeviceAddListItemTitleTv));
        // wifiOf returns the pair the device was given over Bluetooth, SSID then password.
        assertArrayEquals(new String[]{HOME_WIFI, PASSWORD}, SimulatedDevices.wifiOf(G2_MAC));
        assertArrayEquals(server.deviceToken(ACCOUNT), SimulatedDevices.tokenOf(G2_MAC));
        assertTrue(server.device("CB6A681A:G2BLE01").get("bound").getAsBoolean());
        click(done.findViewById(R.id.deviceItemCompleteTv));
        back();
        assertHomeListsTenDevices(main);
    }

    @Test
    public void addsBothBluetoothDevicesOneAfterTheOther() {
        AddDeviceListActivity list = startBothOverBluetooth(first(MainNewActivity.class));
        RecyclerView rows = list.findViewById(R.id.addDeviceListRecycler);
        String adding = app.getString(R.string.text_addDeviceTab4), waiting = app.getString(R.string.text_addDeviceTab4_2),
                added = app.getString(R.string.text_addDeviceTab19);
        // Before any service runs, the first row is adding and the second waiting. Each runService
        // then runs the service started for the next device, so the rows step from [adding,
        // waiting] to [added, adding] to [added, added].
        assertEquals(Arrays.asList(adding, waiting), states(rows));
        runService();
        assertTrue(waitUntil(() -> {
            advance(Duration.ofMillis(500));
            return states(rows).equals(Arrays.asList(added, adding));
        }));
        runService();
        assertTrue(waitUntil(() -> {
            advance(Duration.ofMillis(500));
            return states(rows).equals(Arrays.asList(added, added));
        }));
        // The header is formatted with the count of added devices, here "2".
        assertEquals(app.getString(R.string.text_addDeviceTab2, "2"), text(list, R.id.addDeviceListTopTv));
        assertArrayEquals(new String[]{HOME_WIFI, PASSWORD}, SimulatedDevices.wifiOf(G2_MAC));
        assertArrayEquals(new String[]{HOME_WIFI, PASSWORD}, SimulatedDevices.wifiOf(T2_MAC));
        assertArrayEquals(server.deviceToken(ACCOUNT), SimulatedDevices.tokenOf(G2_MAC));
        assertArrayEquals(server.deviceToken(ACCOUNT), SimulatedDevices.tokenOf(T2_MAC));
        assertTrue(server.device("CB6A681A:G2BLE01").get("bound").getAsBoolean());
        assertTrue(server.device("CC1296BC:T2BLE01").get("bound").getAsBoolean());
    }

    @Test
    public void renamesTheJustAddedG2() {
        AddDeviceSingleCompleteActivity done = addG2OverBluetooth(first(MainNewActivity.class));
        click(done.findViewById(R.id.addDeviceAddListItemEditIv));
        DeviceEditNameActivity edit = next(DeviceEditNameActivity.class);
        // The rename screen opens prefilled with the default G2 name.
        assertEquals(app.getString(R.string.text_g2DeviceName), text(edit, R.id.deviceEditNameEdit));
        type(edit.findViewById(R.id.deviceEditNameEdit), "Bedroom");
        click(edit.findViewById(R.id.deviceEditNameSaveTv));
        // Saving finishes the edit screen after the server has the new name.
        assertTrue(waitUntil(edit::isFinishing));
        assertEquals("Bedroom", server.device("CB6A681A:G2BLE01").get("deviceName").getAsString());
        // back hands the edit screen's result, if it set one, to the completion screen before
        // resuming it, so its title shows the new name.
        back();
        assertEquals("Bedroom", text(done, R.id.addDeviceAddListItemTitleTv));
    }

    @Test
    public void aPictureOfAnotherCodeIsRefused() throws Exception {
        MainNewActivity main = first(MainNewActivity.class);
        click(popupOf(main.findViewById(R.id.mainHomeMoreAddIv)).findViewById(R.id.addPopScanLayout));
        CustomCaptureActivity capture = next(CustomCaptureActivity.class);
        // A code the app does not know gives the scan-error toast and leaves the capture screen
        // open for another try.
        pickPicture(capture, "https://qr01.cn/unknown");
        assertTrue(waitUntil(() -> app.getString(R.string.text_scanError2).equals(lastToast())));
        assertFalse(capture.isFinishing());
    }

    /** Harmless mistakes on the way to the Wi-Fi step: the hint not ticked, a 5 GHz network, a password of 1-7 characters. */
    @Test
    public void wifiStepRefusesAnUntickedHintA5GHzNetworkAndAShortPassword() {
        // The phone now sits on the 5180 MHz network, while the 2.4 GHz one stays in the scan
        // results.
        onWifi(HOME_WIFI + "-5G", network(HOME_WIFI, 2437), network(HOME_WIFI + "-5G", 5180));
        AddDeviceActivity add = openAddDevice(first(MainNewActivity.class));
        click(row(add.findViewById(R.id.addDeviceAddContentRecycler), "T3"));
        AddDeviceSingleActivity single = next(AddDeviceSingleActivity.class);
        // Next with the hint unticked gives only the Tab10 toast and opens no screen.
        click(single.findViewById(R.id.addDeviceSingleNextTv));
        assertEquals(app.getString(R.string.text_addDeviceTab10), lastToast());
        click(single.findViewById(R.id.addDeviceSingleCbLayout));
        click(single.findViewById(R.id.addDeviceSingleNextTv));
        // Once the hint is ticked the Wi-Fi screen opens and immediately toasts the 5 GHz warning.
        AddDeviceWifiActivity wifi = next(AddDeviceWifiActivity.class);
        String fiveGHz = app.getString(R.string.text_addDeviceTab36);
        assertEquals(fiveGHz, lastToast());
        type(wifi.findViewById(R.id.addDeviceWifiPasEdit), PASSWORD);
        // The latest pop-up is remembered here so assertSame can later prove that the short
        // password opened no confirm pop-up.
        PopupWindow before = shadowOf(app).getLatestPopupWindow();
        // Clearing the toasts means the wait below is met only by a fresh 5 GHz toast from this
        // click, not by the one shown when the screen opened.
        ShadowToast.reset();
        click(wifi.findViewById(R.id.addDeviceWifiNextTv));
        assertTrue(waitUntil(() -> fiveGHz.equals(lastToast())));
        click(wifi.findViewById(R.id.addDeviceWifiAccountIv));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, started().getAction());
        // While the screen is stopped the phone joins the 2.4 GHz network. On resume the screen
        // rereads the SSID into its field.
        away(() -> onWifi(HOME_WIFI, network(HOME_WIFI, 2437), network(HOME_WIFI + "-5G", 5180)));
        assertTrue(waitUntil(() -> HOME_WIFI.equals(text(wifi, R.id.addDeviceWifiAccountEdit))));
        // Seven characters, one short of the eight accepted below.
        type(wifi.findViewById(R.id.addDeviceWifiPasEdit), "abc1234");
        click(wifi.findViewById(R.id.addDeviceWifiNextTv));
        assertTrue(waitUntil(() -> app.getString(R.string.text_addDeviceTab37).equals(lastToast())));
        assertSame(before, shadowOf(app).getLatestPopupWindow());
        type(wifi.findViewById(R.id.addDeviceWifiPasEdit), "abcd1234");
        // At eight characters, next opens the confirm pop-up with its Yes button.
        assertNotNull(popupOf(wifi.findViewById(R.id.addDeviceWifiNextTv)).findViewById(R.id.popHintYesTv));
    }

    @Test
    public void withBluetoothOffTheAddScreenAsksToTurnItOn() {
        BluetoothAdapter.getDefaultAdapter().disable();
        AddDeviceActivity add = openAddDevice(first(MainNewActivity.class));
        // With Bluetooth off, both the bottom hint and the top error banner are shown.
        assertTrue(waitUntil(() -> add.findViewById(R.id.addDeviceBottomHintLayout).isShown()));
        assertTrue(add.findViewById(R.id.addDeviceTopErrorLayout).isShown());
        click(add.findViewById(R.id.addDeviceBottomHintYesTv));
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, started().getAction());
        // Bluetooth comes on while the user is in the system page. Retest then finds the two
        // devices.
        away(() -> BluetoothAdapter.getDefaultAdapter().enable());
        click(add.findViewById(R.id.addDeviceTopRetestTv));
        waitForDevicesFound(add);
    }

    // ------------------------------------------------------------------ steps

    /** From the home's "add device" row, the G2 found over Bluetooth, the Wi-Fi password, to the success state. */
    private AddDeviceSingleCompleteActivity addG2OverBluetooth(MainNewActivity main) {
        AddDeviceSingleCompleteActivity done = startG2OverBluetooth(main);
        String success = app.getString(R.string.text_connectionSuccessful);
        // Polls in 500 ms steps of app time until the row reads success.
        assertTrue(waitUntil(() -> {
            advance(Duration.ofMillis(500));
            return success.equals(text(done, R.id.addDeviceAddListItemContentTv));
        }));
        return done;
    }

    private AddDeviceSingleCompleteActivity startG2OverBluetooth(MainNewActivity main) {
        AddDeviceActivity add = openAddDevice(main);
        // Picking the single found G2 row opens the Wi-Fi screen, which starts the connect service
        // that runService then runs.
        click(row(add.findViewById(R.id.addDeviceTopRecycler), "G2"));
        AddDeviceWifiActivity wifi = next(AddDeviceWifiActivity.class);
        runService();
        advance(Duration.ofSeconds(1));
        type(wifi.findViewById(R.id.addDeviceWifiPasEdit), PASSWORD);
        click(wifi.findViewById(R.id.addDeviceWifiNextTv));
        return next(AddDeviceSingleCompleteActivity.class);
    }

    private AddDeviceListActivity startBothOverBluetooth(MainNewActivity main) {
        AddDeviceActivity add = openAddDevice(main);
        waitForDevicesFound(add);
        // Top add takes every found device into the list flow.
        click(add.findViewById(R.id.addDeviceTopAddTv));
        AddDeviceWifiActivity wifi = next(AddDeviceWifiActivity.class);
        type(wifi.findViewById(R.id.addDeviceWifiPasEdit), PASSWORD);
        click(wifi.findViewById(R.id.addDeviceWifiNextTv));
        return next(AddDeviceListActivity.class);
    }

    /** The app's token for the devices is gone once the home has fetched it, so the devices are handed none. */
    private void withoutTheDeviceToken() {
        // The wait ends once the home has stored the token under this key. Deleting it afterwards
        // means later adds find it empty.
        assertTrue(waitUntil(() -> !SpUtil.getInstance().getString("httpIpAccessToken").isEmpty()));
        SpUtil.getInstance().deleteData("httpIpAccessToken");
    }

    /** From the home's "add device" row, the T3, the Wi-Fi password and the phone on the T3's access point, until the Wi-Fi is handed over. */
    private AddDeviceConnectActivity connectT3ThroughItsAccessPoint(MainNewActivity main) {
        AddDeviceActivity add = openAddDevice(main);
        click(row(add.findViewById(R.id.addDeviceAddContentRecycler), "T3"));
        AddDeviceSingleActivity single = next(AddDeviceSingleActivity.class);
        click(single.findViewById(R.id.addDeviceSingleCbLayout));
        click(single.findViewById(R.id.addDeviceSingleNextTv));
        AddDeviceWifiActivity wifi = next(AddDeviceWifiActivity.class);
        // The SSID field is prefilled with the network the phone is on.
        assertEquals(HOME_WIFI, text(wifi, R.id.addDeviceWifiAccountEdit));
        type(wifi.findViewById(R.id.addDeviceWifiPasEdit), PASSWORD);
        // Confirming the pop-up sends the user to the system Wi-Fi settings.
        click(popupOf(wifi.findViewById(R.id.addDeviceWifiNextTv)).findViewById(R.id.popHintYesTv));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, started().getAction());
        // The phone joins the device's own network at 2412 MHz while the Wi-Fi screen is stopped.
        // On resume the app starts the connect screen.
        away(() -> onWifi("Treeow-T3AP01", network("Treeow-T3AP01", 2412)));
        AddDeviceConnectActivity connect = next(AddDeviceConnectActivity.class);
        // Returns only once the Wi-Fi configuration PUT has reached the device's endpoint on the
        // server.
        assertTrue(waitUntil(() -> server.requests().contains("PUT /PreNetwork/WifiConfig")));
        return connect;
    }

    private AddDeviceActivity openAddDevice(MainNewActivity main) {
        RecyclerView list = main.findViewById(R.id.mainHomeRecycler);
        // Ten rows are nine devices plus the add row, which is last at index 9.
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 10));
        // Position 9 is scrolled into view and the layout is run idle, because
        // findViewHolderForAdapterPosition returns null for positions with no bound holder.
        list.scrollToPosition(9);
        idle();
        click(list.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.layout));
        AddDeviceActivity add = next(AddDeviceActivity.class);
        // One second on the clock lets the add screen start its search before the caller reads it.
        advance(Duration.ofSeconds(1));
        return add;
    }

    private void waitForDevicesFound(AddDeviceActivity add) {
        RecyclerView found = add.findViewById(R.id.addDeviceTopRecycler);
        assertTrue(waitUntil(() -> {
            advance(Duration.ofMillis(300));
            // Two rows means both devices known to SimulatedDevices were found, the G2 and the T2.
            return found.getAdapter().getItemCount() == 2;
        }));
    }

    /** Back on the home screen: the list holds ten devices and the "add" row. */
    private void assertHomeListsTenDevices(MainNewActivity main) {
        RecyclerView list = main.findViewById(R.id.mainHomeRecycler);
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == 11));
    }

    /** The phone's Wi-Fi: the network it is on and the networks it sees. */
    private void onWifi(String ssid, ScanResult... nearby) {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Builds a WifiInfo carrying the SSID and sets it with the scan list, which is what the
        // app reads back from WifiManager.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(wifi).setScanResults(Arrays.asList(nearby));
    }

    private static ScanResult network(String ssid, int mhz) {
        // Fixed BSSID, WPA2 capabilities and a -50 dBm level. Only the name and the frequency in
        // MHz vary between networks.
        return ShadowScanResult.newInstance(ssid, "02:00:00:00:00:01", "[WPA2-PSK-CCMP]", -50, mhz);
    }

    /** Taps the album button and picks a picture of a QR code holding text, as the gallery hands it back. */
    private void pickPicture(CustomCaptureActivity capture, String text) throws Exception {
        click(capture.findViewById(R.id.captureMyAlbum));
        Intent pick = started();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 300 by 300 matrix, one entry per pixel.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            // Set modules become black (0) and unset ones white (0xFFFFFF), so the PNG decodes
            // back to the same text.
            for (int y = 0; y < 300; y++) image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Uri picked = Uri.parse("content://media/external/images/media/1");
        // Each open of the URI gets a fresh stream over the same PNG bytes, which PickedImage's
        // getBitmap then decodes.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));
        // The picked URI reaches the capture screen as the ACTION_PICK result, with RESULT_OK.
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** The contents of the pop-up that clicking view opens. */
    private View popupOf(View view) {
        PopupWindow before = shadowOf(app).getLatestPopupWindow();
        click(view);
        // Identity comparison with the pop-up from before the click. The wait fails if the click
        // opened no new pop-up.
        assertTrue(waitUntil(() -> shadowOf(app).getLatestPopupWindow() != before));
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** The clickable part of the list row showing text. */
    private View row(RecyclerView list, String text) {
        // The list can fill after the screen opens, so the row is looked up only after its text
        // appears.
        assertTrue(waitUntil(() -> find(list, text) != null));
        View row = find(list, text);
        while (row.getId() != R.id.layout) row = (View) row.getParent();
        return row;
    }

    /**
     * Depth-first in child order, returning the first TextView whose text equals the argument
     * exactly, or null if none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> states(RecyclerView rows) {
        List<String> states = new ArrayList<>();
        // Reads only the attached children, meaning rows laid out on screen, in child order rather
        // than adapter order.
        for (int i = 0; i < rows.getChildCount(); i++) states.add(text(rows.getChildAt(i), R.id.addDeviceAddListItemContentTv));
        return states;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    // ------------------------------------------------------------------ the system's part

    private <T extends Activity> T first(Class<T> cls) {
        // setup runs create, start and resume. The result becomes the bottom of the stack.
        ActivityController<T> controller = Robolectric.buildActivity(cls, new Intent(app, cls)).setup();
        screens.add(controller);
        idle();
        return controller.get();
    }

    /** The next screen or system page the app started (its pollers and background threads run meanwhile). */
    private Intent started() {
        // The one-element array carries the Intent out of the lambda, because a captured local
        // must be effectively final.
        Intent[] intent = new Intent[1];
        waitUntil(() -> {
            advance(Duration.ofMillis(50));
            // getNextStartedActivity removes the Intent it returns, so each started screen is
            // handed out once. Each poll first moves the clock 50 ms.
            return (intent[0] = shadowOf(app).getNextStartedActivity()) != null;
        });
        // waitUntil's result is not checked. This assertion gives the failure message instead.
        assertNotNull("nothing was started", intent[0]);
        return intent[0];
    }

    /** Opens the screen the app started on top; the one below pauses (and goes if it finished). */
    private <T extends Activity> T next(Class<T> cls) {
        Intent intent = started();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<? extends Activity> below = screens.get(screens.size() - 1);
        // The screen below pauses and stops as it would under a new one. If it finished itself
        // when starting the next screen, it is destroyed and dropped so back never resumes it.
        below.pause().stop();
        if (below.get().isFinishing()) {
            screens.remove(below);
            below.destroy();
        }
        // Built from the started Intent itself, so its extras reach the new screen and back can
        // later match its result to the request.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        idle();
        return controller.get();
    }

    /** The screens that finished go; the one below comes back, given the result of one it started for a result. */
    private void back() {
        Activity done = null;
        // Pops every finishing screen from the top. done ends as the lowest one popped, the screen
        // whose result goes to the one below.
        while (screens.get(screens.size() - 1).get().isFinishing()) {
            done = screens.remove(screens.size() - 1).pause().stop().destroy().get();
        }
        ActivityController<? extends Activity> below = screens.get(screens.size() - 1);
        // restart, then the result, then resume, which keeps the system's order of delivering
        // onActivityResult before onResume.
        below.restart();
        if (done != null && shadowOf(done).getResultIntent() != null) {
            // done was built from the very Intent the screen below started, so receiveResult can
            // look up the request code it was started with.
            shadowOf(below.get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
        below.resume();
        idle();
    }

    /** The user leaves the top screen for a system page, does something there and comes back. */
    private void away(Runnable there) {
        ActivityController<? extends Activity> top = screens.get(screens.size() - 1);
        // The top screen is stopped while the system page changes something, then restarted and
        // resumed so it reads the new state on return.
        top.pause().stop();
        there.run();
        top.restart().resume();
        idle();
    }

    /** Runs the connect service the app started (ending the one it stopped), as the system would. */
    private void runService() {
        // getNextStoppedService consumes its entry. If the app stopped a service, the running one
        // is destroyed first, so at most one runs.
        if (shadowOf(app).getNextStoppedService() != null && service != null) {
            service.destroy();
            service = null;
        }
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull("no connect service was started", intent);
        // Created, then given one start command with flags 0 and start id 1.
        service = Robolectric.buildService(ConnectDeviceService.class, intent).create().startCommand(0, 1);
        idle();
    }

    /** The connect to a device gone out of reach is still pending when the G2 is picked: it ends there and cannot fail the G2's add later. */
    @Test
    public void anEndedConnectToADeviceOutOfReachDoesNotFailTheNextAdd() {
        MainNewActivity main = first(MainNewActivity.class);
        // A connect is started for an address that is not among the G2 and T2 keys, and runService
        // runs it. The G2's own add then runs a second service, which ends the first.
        MyApp.startService(app, "A4:C1:38:00:09:99");
        runService();
        AddDeviceSingleCompleteActivity done = addG2OverBluetooth(main);
        // Sixty more seconds give the pending connect time to report, and the row must still read
        // success.
        advance(Duration.ofSeconds(60));
        assertEquals(app.getString(R.string.text_connectionSuccessful), text(done, R.id.addDeviceAddListItemContentTv));
    }

    /** The network name typed over the one read from the phone is the one handed to the devices of the list. */
    @Test
    public void theEditedNetworkNameIsHandedToTheListedDevices() {
        AddDeviceActivity add = openAddDevice(first(MainNewActivity.class));
        waitForDevicesFound(add);
        click(add.findViewById(R.id.addDeviceTopAddTv));
        AddDeviceWifiActivity wifi = next(AddDeviceWifiActivity.class);
        // The prefilled SSID is overwritten with "Guest".
        type(wifi.findViewById(R.id.addDeviceWifiAccountEdit), "Guest");
        type(wifi.findViewById(R.id.addDeviceWifiPasEdit), PASSWORD);
        click(wifi.findViewById(R.id.addDeviceWifiNextTv));
        next(AddDeviceListActivity.class);
        runService();
        assertTrue(waitUntil(() -> {
            advance(Duration.ofMillis(500));
            // Waits until the G2 has received anything, then checks that it is the edited pair.
            return SimulatedDevices.wifiOf(G2_MAC) != null;
        }));
        assertArrayEquals(new String[]{"Guest", PASSWORD}, SimulatedDevices.wifiOf(G2_MAC));
    }

    /** The same for a single device over Bluetooth. */
    @Test
    public void theEditedNetworkNameIsHandedToASingleDevice() {
        AddDeviceActivity add = openAddDevice(first(MainNewActivity.class));
        click(row(add.findViewById(R.id.addDeviceTopRecycler), "G2"));
        AddDeviceWifiActivity wifi = next(AddDeviceWifiActivity.class);
        runService();
        advance(Duration.ofSeconds(1));
        type(wifi.findViewById(R.id.addDeviceWifiAccountEdit), "Guest");
        type(wifi.findViewById(R.id.addDeviceWifiPasEdit), PASSWORD);
        click(wifi.findViewById(R.id.addDeviceWifiNextTv));
        next(AddDeviceSingleCompleteActivity.class);
        assertTrue(waitUntil(() -> {
            advance(Duration.ofMillis(500));
            return SimulatedDevices.wifiOf(G2_MAC) != null;
        }));
        assertArrayEquals(new String[]{"Guest", PASSWORD}, SimulatedDevices.wifiOf(G2_MAC));
    }

    /** The same for a device added through its access point. */
    @Test
    public void theEditedNetworkNameIsHandedToADeviceThroughItsAccessPoint() {
        AddDeviceActivity add = openAddDevice(first(MainNewActivity.class));
        click(row(add.findViewById(R.id.addDeviceAddContentRecycler), "T3"));
        AddDeviceSingleActivity single = next(AddDeviceSingleActivity.class);
        click(single.findViewById(R.id.addDeviceSingleCbLayout));
        click(single.findViewById(R.id.addDeviceSingleNextTv));
        AddDeviceWifiActivity wifi = next(AddDeviceWifiActivity.class);
        type(wifi.findViewById(R.id.addDeviceWifiAccountEdit), "Guest");
        type(wifi.findViewById(R.id.addDeviceWifiPasEdit), PASSWORD);
        click(popupOf(wifi.findViewById(R.id.addDeviceWifiNextTv)).findViewById(R.id.popHintYesTv));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, started().getAction());
        away(() -> onWifi("Treeow-T3AP01", network("Treeow-T3AP01", 2412)));
        next(AddDeviceConnectActivity.class);
        assertTrue(waitUntil(() -> server.requests().contains("PUT /PreNetwork/WifiConfig")));
        // By the time the configuration PUT reached the server, it carries the edited SSID.
        assertEquals("Guest", server.device("CBE165CF:T3AP01").getAsJsonObject("wifiConfig").getAsJsonObject("wifi_info").get("ssid").getAsString());
    }

    /** Without the device token the G2 is never bound; after the countdown ran out the user retries, then leaves while that add is on its way: it is not sent again. */
    @Test
    public void aRetriedBluetoothAddEndsWithItsScreen() throws Exception {
        MainNewActivity main = first(MainNewActivity.class);
        withoutTheDeviceToken();
        AddDeviceSingleCompleteActivity done = startG2OverBluetooth(main);
        // Tab20 is the failed state shown once the countdown runs out without a bound device.
        String failed = app.getString(R.string.text_addDeviceTab20);
        assertTrue(waitUntil(() -> {
            advance(Duration.ofSeconds(5));
            return failed.equals(text(done, R.id.addDeviceAddListItemContentTv));
        }));
        // Retry starts a new add. The pop-up behind complete is opened now, but No is tapped only
        // after that add's request is on its way.
        click(done.findViewById(R.id.addDeviceAddListItemAddTv));
        View no = popupOf(done.findViewById(R.id.deviceItemCompleteTv)).findViewById(R.id.popHintNoTv);
        int sent = untilAnAddIsOnItsWay();
        no.performClick();
        back();
        // Six more seconds and settle let any leftover work run. The add count must stay where it
        // was when the screen closed.
        advance(Duration.ofSeconds(6));
        settle();
        assertEquals(sent, adds());
    }

    /** The same in the list: once the G2's countdown ran out, the add on its way for the T2 ends with the screen. */
    @Test
    public void anAddOnItsWayEndsWithTheListScreen() throws Exception {
        MainNewActivity main = first(MainNewActivity.class);
        withoutTheDeviceToken();
        AddDeviceListActivity list = startBothOverBluetooth(main);
        RecyclerView rows = list.findViewById(R.id.addDeviceListRecycler);
        String adding = app.getString(R.string.text_addDeviceTab4);
        runService();
        assertTrue(waitUntil(() -> {
            advance(Duration.ofSeconds(5));
            // The second row turning to adding means the G2's countdown ran out and the list moved
            // on to the T2.
            return states(rows).get(1).equals(adding);
        }));
        runService();
        int sent = untilAnAddIsOnItsWay();
        // The screen's top-left back icon is tapped while the T2's add request is on its way.
        list.findViewById(R.id.baseLeftNewIv).performClick();
        back();
        advance(Duration.ofSeconds(6));
        settle();
        assertEquals(sent, adds());
    }

    /** Runs the app's clock a second at a time until an add request reached the server, its answer not yet taken by the app. */
    private int untilAnAddIsOnItsWay() throws InterruptedException {
        // At most 400 polls. Each moves the app clock 1 s and sleeps 100 ms of real time so
        // requests on other threads can reach the server. If the count was 1 before and is 2
        // after, it returns 2.
        for (int i = 0; i < 400; i++) {
            int sent = adds();
            advance(Duration.ofSeconds(1));
            Thread.sleep(100);
            if (adds() > sent) return adds();
        }
        fail("no add request was sent");
        // fail throws, so this return only satisfies the compiler.
        return 0;
    }

    private int adds() {
        // Counts exact matches of the add request line in the server's request log.
        return Collections.frequency(server.requests(), "POST /api/resource/v3/device/add");
    }
}

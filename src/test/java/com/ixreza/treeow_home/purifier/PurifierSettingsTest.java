/*
 * Walks the settings reachable from a purifier's details screen for four models, with the server's
 * stored props standing for the device. Each test opens the control screen with fromHome and goes
 * to details with details. It then either toggles switches there or follows into a sub-screen,
 * checking writes with assertWritten and shown values with assertShown. Two tests stop the server
 * partway and keep its port so it can start again at the same base URL; they check what a failed
 * write leaves on screen. The rules the screens keep are covered too: some switches do nothing
 * while the device is off, the PM2.5 switch-on level must sit above the switch-off level, and
 * above 15 % a filter reset asks first.
 */
package com.ixreza.treeow_home.purifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.WheelView;
import com.ixreza.treeow_home.ui.main.control.newui.k2.K2ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.k2.K2DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.k2.K2ScreenDisplayNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t2.T2ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t2.T2DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t2.T2FilterNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t2.T2SmartPm25OnOffActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t2.T2SmartSettingNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3.T3ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3.T3DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3.T3ScreenBacklightNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3pro.T3ProControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3pro.T3ProDeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3pro.T3ProFilterANewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3pro.T3ProFilterBNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3pro.T3ProFilterNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3pro.T3ProSmartHchoOnOffActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3pro.T3ProSmartNightSpeedNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3pro.T3ProSmartPm25OnOffActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3pro.T3ProSmartSettingNewActivity;

import org.junit.Test;

/**
 * The screens a purifier's details screen opens: its switches, the filter screens,
 * the smart settings with their sub-screens, screen display (K models) and screen backlight
 * (T models). Each writes its prop and shows what the device then holds.
 */
public class PurifierSettingsTest extends PurifierTest {
    /**
     * Switch images for on and off in the details and smart setting screens, compared with the
     * drawable resource an icon shows.
     */
    private static final int ON = R.mipmap.ic_new_switch_lv_2_se, OFF = R.mipmap.ic_new_switch_2_un;

    @Test
    public void detailsSwitchesWriteUvLockLightVoiceAndSmartMode() {
        T3ProControlNewActivity c = fromHome(T3ProControlNewActivity.class, "T3 Pro");
        T3ProDeviceDetailsNewActivity d = details(c, T3ProDeviceDetailsNewActivity.class);
        // UV, child lock, light, voice prompt and smart mode, in that order; the shown array below
        // is parallel to this one.
        int[] switches = {R.id.t3ProNewDetailsPlasmaclusterSwitchIv, R.id.t3ProNewDetailsLockSwitchIv,
                R.id.t3ProNewDetailsLightSwitchIv, R.id.t3ProNewDetailsPromptSwitchIv, R.id.t3ProNewDetailsSmartSwitchIv};
        for (int id : switches) click(d.findViewById(id));
        // Each write is the opposite of the T3 Pro's starting value: uv, lock and smart mode start
        // off, and light and prompt start on.
        assertWritten(T3_PRO, "uv", "true");
        assertWritten(T3_PRO, "child_lock", "true");
        assertWritten(T3_PRO, "light", "false");
        assertWritten(T3_PRO, "speaker_onoff", "false");
        assertWritten(T3_PRO, "smart_mode_switch", "true");
        nextPoll();
        int[] shown = {ON, ON, OFF, OFF, ON};
        for (int i = 0; i < switches.length; i++) {
            // Copied into an effectively final local so the lambda can capture it; the loop index
            // itself cannot be captured.
            int id = switches[i];
            assertShown(shown[i], () -> icon(d, id));
        }
    }

    @Test
    public void uvAndChildLockWaitForTheDeviceToBeOn() {
        // With the device off, the UV and lock switches must send nothing, while the prompt switch
        // still writes.
        server.setProp(K2, "switch", false);
        K2DeviceDetailsNewActivity d = details(fromHome(K2ControlNewActivity.class, "K2"), K2DeviceDetailsNewActivity.class);
        int writes = puts();
        click(d.findViewById(R.id.k2NewDetailsPlasmaclusterSwitchIv));
        click(d.findViewById(R.id.k2NewDetailsLockSwitchIv));
        // settle lets any request the two taps started finish before the write count is compared.
        settle();
        assertEquals(writes, puts());
        click(d.findViewById(R.id.k2NewDetailsPromptSwitchIv));
        assertWritten(K2, "speaker_onoff", "false");
    }

    @Test
    public void filterRefusesWhileOffThenShowsLifeResetsAndCleans() throws Exception {
        // With 10 % life and the device off, the details screen shows the filter alarm text, and
        // the filter screen shows 10 followed by the scale string.
        server.setProp(T2, "filter_life", 10);
        server.setProp(T2, "switch", false);
        T2ControlNewActivity c = fromHome(T2ControlNewActivity.class, "T2");
        T2DeviceDetailsNewActivity d = details(c, T2DeviceDetailsNewActivity.class);
        assertEquals(d.getString(R.string.text_deviceFilter25), text(d, R.id.t2NewDetailsFilterAlarmTv));
        click(d.findViewById(R.id.t2NewDetailsFilterLayout));
        T2FilterNewActivity f = follow(T2FilterNewActivity.class);
        assertEquals("10" + f.getString(R.string.text_scale), text(f, R.id.t2FilterNewValueTv));
        // While the device is off, confirm does not reset; it shows a hint toast built from two
        // strings.
        click(f.findViewById(R.id.t2FilterNewConfirmTv));
        assertEquals(f.getString(R.string.text_deviceFilterHint3, f.getString(R.string.text_deviceFilterHint2)), lastToast());

        // switched on at the device: the next poll reaches the control screen and the filter screen
        server.setProp(T2, "switch", true);
        // PM2.5 12 on the control screen shows the next poll has landed, bringing the on state the
        // filter screen needs.
        assertShown("12", () -> text(c, R.id.t2ControlNewPm25Tv));
        // at 15 % or less the reset slider opens at once
        click(f.findViewById(R.id.t2FilterNewConfirmTv));
        slideToEnd(popup());
        // Sliding to the end writes filter_reset, and after the poll the filter screen shows 100.
        assertWritten(T2, "filter_reset", "true");
        nextPoll();
        assertShown("100" + f.getString(R.string.text_scale), () -> text(f, R.id.t2FilterNewValueTv));

        // Clearing filter_warn changes the confirm button's text. Sliding then writes both
        // filter_warn_reset and filter_warn as 1.
        server.setProp(T2, "filter_warn", 0);
        assertShown(f.getString(R.string.text_newTv76), () -> text(f, R.id.t2FilterNewConfirmTv));
        click(f.findViewById(R.id.t2FilterNewConfirmTv));
        slideToEnd(popup());
        assertWritten(T2, "filter_warn_reset", "1");
        assertWritten(T2, "filter_warn", "1");
    }

    @Test
    public void t3ProResetsFilterAAndTheNo2FilterB() {
        // A life of 50 keeps filter A's warning hidden, while the NO2 filter B at 10 shows its
        // own.
        server.setProp(T3_PRO, "filter_life", 50);
        server.setProp(T3_PRO, "filter_no2_life", 10);
        T3ProDeviceDetailsNewActivity d = details(fromHome(T3ProControlNewActivity.class, "T3 Pro"), T3ProDeviceDetailsNewActivity.class);
        click(d.findViewById(R.id.t3ProNewDetailsFilterLayout));
        T3ProFilterNewActivity list = follow(T3ProFilterNewActivity.class);
        assertEquals(View.GONE, list.findViewById(R.id.t3ProFilterANewWarningLayout).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.t3ProFilterBNewWarningLayout).getVisibility());

        // B's warning text opens the reset slider straight away. The reset writes filter_no2_reset
        // and sets filter_no2_life to 100, which hides the warning.
        click(list.findViewById(R.id.t3ProFilterBNewWarningTv));
        slideToEnd(popup());
        assertWritten(T3_PRO, "filter_no2_reset", "true");
        assertWritten(T3_PRO, "filter_no2_life", "100");
        assertTrue(waitUntil(() -> list.findViewById(R.id.t3ProFilterBNewWarningLayout).getVisibility() == View.GONE));

        click(list.findViewById(R.id.t3ProFilterANewTypeLayout));
        T3ProFilterANewActivity a = follow(T3ProFilterANewActivity.class);
        assertEquals("50" + a.getString(R.string.text_scale), text(a, R.id.t3ProFilterNewValueTv));
        // above 15 % a confirmation comes before the reset slider
        click(a.findViewById(R.id.t3ProFilterNewConfirmTv));
        click(popup().findViewById(R.id.popHintYesTv));
        slideToEnd(popup());
        assertWritten(T3_PRO, "filter_reset", "true");
        assertWritten(T3_PRO, "filter_life", "100");

        click(list.findViewById(R.id.t3ProFilterBNewTypeLayout));
        T3ProFilterBNewActivity b = follow(T3ProFilterBNewActivity.class);
        // B's screen, opened after its reset, shows 100.
        assertShown("100" + b.getString(R.string.text_scale), () -> text(b, R.id.t3ProFilterNewValueTv));
    }

    @Test
    public void smartSettingsWriteThresholdsNightSpeedAndNightSwitch() throws Exception {
        T3ProDeviceDetailsNewActivity d = details(fromHome(T3ProControlNewActivity.class, "T3 Pro"), T3ProDeviceDetailsNewActivity.class);
        click(d.findViewById(R.id.t3ProNewDetailsSmartSettingIv));
        T3ProSmartSettingNewActivity s = follow(T3ProSmartSettingNewActivity.class);
        // PM2.5 levels carry the microgram unit, and HCHO levels three decimals and the milligram
        // unit. The device starts at 75 and 0.100.
        String ug = s.getString(R.string.text_microgramCubic), mg = s.getString(R.string.text_milligram);
        assertEquals("75" + ug, text(s, R.id.t3ProSmartSettingPm25OnValueTv));
        assertEquals("0.100" + mg, text(s, R.id.t3ProSmartSettingHchoOnValueTv));

        click(s.findViewById(R.id.t3ProSmartSettingPm25OnLayout));
        T3ProSmartPm25OnOffActivity pm25 = follow(T3ProSmartPm25OnOffActivity.class);
        pick(pm25.findViewById(R.id.t3ProSmartPm25Wheel), "80");
        // Each sub-screen writes on confirm and then finishes, back to the smart setting screen.
        click(pm25.findViewById(R.id.t3ProSmartPm25ConfirmTv));
        assertWritten(T3_PRO, "smart_pm25", "80");
        assertTrue(waitUntil(pm25::isFinishing));

        click(s.findViewById(R.id.t3ProSmartSettingPm25OffLayout));
        pm25 = follow(T3ProSmartPm25OnOffActivity.class);
        pick(pm25.findViewById(R.id.t3ProSmartPm25Wheel), "20");
        click(pm25.findViewById(R.id.t3ProSmartPm25ConfirmTv));
        assertWritten(T3_PRO, "smart_pm25_off", "20");
        assertTrue(waitUntil(pm25::isFinishing));

        click(s.findViewById(R.id.t3ProSmartSettingHchoOffLayout));
        T3ProSmartHchoOnOffActivity hcho = follow(T3ProSmartHchoOnOffActivity.class);
        pick(hcho.findViewById(R.id.t3ProSmartHchoWheel), "0.050");
        click(hcho.findViewById(R.id.t3ProSmartHchoConfirmTv));
        // HCHO is written in thousandths: the wheel item 0.050 becomes 50.
        assertWritten(T3_PRO, "smart_hcho_off", "50");
        assertTrue(waitUntil(hcho::isFinishing));

        click(s.findViewById(R.id.t3ProSmartSettingNightLayout));
        T3ProSmartNightSpeedNewActivity night = follow(T3ProSmartNightSpeedNewActivity.class);
        // The night speed screen opens with gear 1 checked; choosing gear 4 writes smart_fan_speed
        // 4.
        assertTrue(((CheckBox) night.findViewById(R.id.smartNightGearG1Cb)).isChecked());
        click(night.findViewById(R.id.smartNightGearG4Layout));
        click(night.findViewById(R.id.smartNightSpeedConfirm));
        assertWritten(T3_PRO, "smart_fan_speed", "4");
        assertTrue(waitUntil(night::isFinishing));

        click(s.findViewById(R.id.t3ProSmartSettingNightSwitchIv));
        // The night switch icon writes smart_night_switch 1, and after the poll the icon is
        // expected to show the OFF image.
        assertWritten(T3_PRO, "smart_night_switch", "1");

        // One poll brings back every value written above, and the smart setting screen must show
        // them all, including the mode type text.
        nextPoll();
        assertShown("80" + ug, () -> text(s, R.id.t3ProSmartSettingPm25OnValueTv));
        assertShown("20" + ug, () -> text(s, R.id.t3ProSmartSettingPm25OffValueTv));
        assertShown("0.050" + mg, () -> text(s, R.id.t3ProSmartSettingHchoOffValueTv));
        assertShown(s.getString(R.string.text_smart5), () -> text(s, R.id.t3ProSmartSettingModeTypeTv));
        assertShown(OFF, () -> icon(s, R.id.t3ProSmartSettingNightSwitchIv));
    }

    /** The harmless mistake: a PM2.5 switch-on level not above the switch-off level. */
    @Test
    public void pm25OnLevelNotAboveOffLevelGivesItsHint() throws Exception {
        // The T2 switches off at 35. Picking 30 for the switch-on level raises a popup naming 35
        // with its unit and moves the wheel to 36, the lowest level above it.
        T2DeviceDetailsNewActivity d = details(fromHome(T2ControlNewActivity.class, "T2"), T2DeviceDetailsNewActivity.class);
        click(d.findViewById(R.id.t2NewDetailsSmartSettingIv));
        T2SmartSettingNewActivity s = follow(T2SmartSettingNewActivity.class);
        click(s.findViewById(R.id.t2SmartSettingPm25OnLayout));
        T2SmartPm25OnOffActivity on = follow(T2SmartPm25OnOffActivity.class);
        WheelView wheel = on.findViewById(R.id.t2SmartPm25Wheel);
        pick(wheel, "30");
        String unit = on.getString(R.string.text_microgramCubic);
        assertEquals(on.getString(R.string.text_controlTab36) + "\n" + on.getString(R.string.text_controlTab38) + " 35 " + unit,
                text(popup(), R.id.popHintContentTv));
        assertEquals("36", wheel.getSelectedItem());
        click(popup().findViewById(R.id.popHintYesTv));
        // After the popup is dismissed, confirm writes the corrected 36, and the smart setting
        // screen shows it.
        click(on.findViewById(R.id.t2SmartPm25ConfirmTv));
        assertWritten(T2, "smart_pm25", "36");
        assertShown("36" + unit, () -> text(s, R.id.t2SmartSettingPm25OnValueTv));
    }

    @Test
    public void k2ScreenDisplayWritesItemsTimeAndBrightness() throws Exception {
        K2DeviceDetailsNewActivity d = details(fromHome(K2ControlNewActivity.class, "K2"), K2DeviceDetailsNewActivity.class);
        click(d.findViewById(R.id.k2NewDetailsScreenBacklightLayout));
        K2ScreenDisplayNewActivity s = follow(K2ScreenDisplayNewActivity.class);
        // The K2 starts with the PM2.5 item checked and a 30-second display time.
        assertTrue(((CheckBox) s.findViewById(R.id.screenDisplaySwitchPm25Cb)).isChecked());
        assertEquals("30" + s.getString(R.string.text_seconds), text(s, R.id.screenDisplayLayout1HintTv));

        // The setting icon makes the items editable. Turning on the speed item and saving writes
        // display_toggle 0 and leaves the speed box checked.
        click(s.findViewById(R.id.screenDisplaySettingIv));
        click(s.findViewById(R.id.screenDisplaySwitchSpeedLayout));
        click(s.findViewById(R.id.screenDisplaySaveTv));
        assertWritten(K2, "display_toggle", "0");
        assertTrue(((CheckBox) s.findViewById(R.id.screenDisplaySwitchSpeedCb)).isChecked());

        // The display time popup writes display_time from its wheel and moves the hint to 10
        // seconds.
        click(s.findViewById(R.id.screenDisplayLayout1));
        pick(popup().findViewById(R.id.popScreenDisplayLayout1Wheel), "10");
        click(popup().findViewById(R.id.popScreenDisplayLayout1SaveTv));
        assertWritten(K2, "display_time", "10");
        assertEquals("10" + s.getString(R.string.text_seconds), text(s, R.id.screenDisplayLayout1HintTv));

        click(s.findViewById(R.id.screenDisplayLayout2));
        // The brightness wheel is picked by label; the label text_controlTab32 writes screen_set 2
        // and becomes the hint.
        pick(popup().findViewById(R.id.popScreenDisplayLayout2Wheel), s.getString(R.string.text_controlTab32));
        click(popup().findViewById(R.id.popScreenDisplayLayout2SaveTv));
        assertWritten(K2, "screen_set", "2");
        assertEquals(s.getString(R.string.text_controlTab32), text(s, R.id.screenDisplayLayout2HintTv));
    }

    @Test
    public void t3ScreenBacklightWritesTheChosenSetting() throws Exception {
        T3DeviceDetailsNewActivity d = details(fromHome(T3ControlNewActivity.class, "T3"), T3DeviceDetailsNewActivity.class);
        click(d.findViewById(R.id.t3NewDetailsScreenBacklightLayout));
        T3ScreenBacklightNewActivity s = follow(T3ScreenBacklightNewActivity.class);
        WheelView wheel = s.findViewById(R.id.screenBacklightNewWheel);
        // The wheel starts on the setting the device holds. Choosing another writes screen_set 4
        // and closes the screen.
        assertEquals(s.getString(R.string.text_controlTab28), wheel.getSelectedItem());
        pick(wheel, s.getString(R.string.text_controlTab34));
        click(s.findViewById(R.id.screenBacklightNewConfirmTv));
        assertWritten(T3, "screen_set", "4");
        assertTrue(waitUntil(s::isFinishing));

        // Reopened from the details screen, the wheel must start on the saved choice.
        click(d.findViewById(R.id.t3NewDetailsScreenBacklightLayout));
        s = follow(T3ScreenBacklightNewActivity.class);
        assertEquals(s.getString(R.string.text_controlTab34), ((WheelView) s.findViewById(R.id.screenBacklightNewWheel)).getSelectedItem());
    }

    @Test
    public void aResetLostOnTheNetworkLeavesTheFilterScreenFollowingTheDevice() throws Exception {
        server.setProp(T2, "filter_life", 10);
        T2DeviceDetailsNewActivity d = details(fromHome(T2ControlNewActivity.class, "T2"), T2DeviceDetailsNewActivity.class);
        click(d.findViewById(R.id.t2NewDetailsFilterLayout));
        T2FilterNewActivity f = follow(T2FilterNewActivity.class);
        click(f.findViewById(R.id.t2FilterNewConfirmTv));
        // The port is kept so the server can start again at the same base URL the app uses.
        int port = java.net.URI.create(server.baseUrl()).getPort();
        server.stop();
        slideToEnd(popup());
        // The reset request fails while the server is down, and the screen shows the error toast.
        assertTrue(waitUntil(() -> f.getString(R.string.text_error).equals(lastToast())));
        server.start(port);
        // The filter is replaced at the device: the control screen's poll brings it here.
        server.setProp(T2, "filter_life", 60);
        assertShown("60" + f.getString(R.string.text_scale), () -> text(f, R.id.t2FilterNewValueTv));
    }

    @Test
    public void k2ScreenDisplayShowsTheDeviceValuesAgainAfterAFailedSave() throws Exception {
        K2DeviceDetailsNewActivity d = details(fromHome(K2ControlNewActivity.class, "K2"), K2DeviceDetailsNewActivity.class);
        click(d.findViewById(R.id.k2NewDetailsScreenBacklightLayout));
        K2ScreenDisplayNewActivity s = follow(K2ScreenDisplayNewActivity.class);
        // The network is down while the items and the time are saved.
        int port = java.net.URI.create(server.baseUrl()).getPort();
        server.stop();
        click(s.findViewById(R.id.screenDisplaySettingIv));
        click(s.findViewById(R.id.screenDisplaySwitchSpeedLayout));
        click(s.findViewById(R.id.screenDisplaySaveTv));
        // The failed save puts the check boxes back to what the device holds: speed unchecked
        // again, PM2.5 still checked.
        assertTrue(waitUntil(() -> !((CheckBox) s.findViewById(R.id.screenDisplaySwitchSpeedCb)).isChecked()));
        assertTrue(((CheckBox) s.findViewById(R.id.screenDisplaySwitchPm25Cb)).isChecked());

        click(s.findViewById(R.id.screenDisplayLayout1));
        pick(popup().findViewById(R.id.popScreenDisplayLayout1Wheel), "10");
        click(popup().findViewById(R.id.popScreenDisplayLayout1SaveTv));
        String held = "30" + s.getString(R.string.text_seconds);
        // The failed time save leaves the hint at 30 seconds.
        assertTrue(waitUntil(() -> held.equals(text(s, R.id.screenDisplayLayout1HintTv))));
        server.start(port);
        // Once the server is back, its props are unchanged, the toggle still 1 and the time still
        // 30, so neither save reached it.
        assertEquals("1", prop(K2, "display_toggle"));
        assertEquals("30", prop(K2, "display_time"));
    }

    @Test
    public void aRefusedPm25OnLevelLeftUnconfirmedKeepsTheOffLevelFree() throws Exception {
        T3ProDeviceDetailsNewActivity d = details(fromHome(T3ProControlNewActivity.class, "T3 Pro"), T3ProDeviceDetailsNewActivity.class);
        click(d.findViewById(R.id.t3ProNewDetailsSmartSettingIv));
        T3ProSmartSettingNewActivity s = follow(T3ProSmartSettingNewActivity.class);
        click(s.findViewById(R.id.t3ProSmartSettingPm25OnLayout));
        T3ProSmartPm25OnOffActivity on = follow(T3ProSmartPm25OnOffActivity.class);
        // 30 to switch on is refused (the device switches off at 35), and the user leaves without confirming.
        pick(on.findViewById(R.id.t3ProSmartPm25Wheel), "30");
        // Yes dismisses the refusal popup, and the back icon then leaves the screen without
        // confirming.
        click(popup().findViewById(R.id.popHintYesTv));
        click(on.findViewById(R.id.baseLeftNewIv));
        // The device still switches on at 75, so 50 to switch off is taken.
        click(s.findViewById(R.id.t3ProSmartSettingPm25OffLayout));
        T3ProSmartPm25OnOffActivity off = follow(T3ProSmartPm25OnOffActivity.class);
        // Had the unconfirmed pick been held as the switch-on level, 50 would not be below it; the
        // write shows the off level is checked only against the device's 75.
        pick(off.findViewById(R.id.t3ProSmartPm25Wheel), "50");
        click(off.findViewById(R.id.t3ProSmartPm25ConfirmTv));
        assertWritten(T3_PRO, "smart_pm25_off", "50");
    }
}

/*
 * Covers the settings that open from each humidifier's details screen. Each test opens a control
 * screen, taps the more icon to reach details and goes on to a setting page. Values are picked
 * with click, tapAt or wheel, a confirm writes the prop, and awaitProp checks it on the server.
 * awaitText and advanceUntilText then check that the page that opened the setting shows the new
 * value. Three tests cover limits and failures: a start humidity that must stay below the stop, a
 * refused start left unconfirmed, and a write made while the server is stopped.
 */
package com.ixreza.treeow_home.humidifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.WheelView;
import com.ixreza.treeow_home.ui.main.control.newui.f4.F4ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.f4.F4DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.f4.F4SmartHumidityOnOffActivity;
import com.ixreza.treeow_home.ui.main.control.newui.f4.F4SmartSettingNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g1.G1ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g1.G1DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g1.G1TargetHumidityNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2.G2ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2.G2DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2.G2ScreenBacklightNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2.G2SmartHumidityOnOffActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2.G2SmartNightSpeedNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2.G2SmartSettingNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2pro.G2ProControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2pro.G2ProDeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2pro.G2ProScreenBacklightNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2pro.G2ProSmartPm25OnOffActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2pro.G2ProSmartSettingNewActivity;

import org.junit.Test;


/** The details screen's switches and the settings behind it: smart settings, target humidity, screen backlight. */
public class HumidifierSettingsTest extends HumidifierTestBase {

    @Test
    public void detailsSwitchesWriteTheirPropsAndShowThePolledState() {
        F4DeviceDetailsNewActivity details = go(openControl(F4ControlNewActivity.class, F4), R.id.baseRightMoreNewIv, F4DeviceDetailsNewActivity.class);
        // Each of the four switches is tapped once: smart, drying and lock turn their props true,
        // and the prompt switch turns speaker_onoff to false.
        int[] switches = {R.id.f4NewDetailsSmartSwitchIv, R.id.f4NewDetailsDryingSwitchIv, R.id.f4NewDetailsLockSwitchIv, R.id.f4NewDetailsPromptSwitchIv};
        for (int id : switches) click(details.findViewById(id));
        awaitProp(F4, "smart_mode_switch", "true");
        awaitProp(F4, "air_drying_mode", "true");
        awaitProp(F4, "child_lock", "true");
        awaitProp(F4, "speaker_onoff", "false");

        // The device drops the lock again: the next poll shows what it holds.
        server.setProp(F4, "child_lock", false);
        // The lock icon returns to unselected only after a poll, while the other three icons keep
        // the states written above.
        advanceUntil(() -> image(details, R.id.f4NewDetailsLockSwitchIv) == R.mipmap.ic_new_switch_2_un);
        assertEquals(R.mipmap.ic_new_switch_2_se, image(details, R.id.f4NewDetailsSmartSwitchIv));
        assertEquals(R.mipmap.ic_new_switch_2_se, image(details, R.id.f4NewDetailsDryingSwitchIv));
        assertEquals(R.mipmap.ic_new_switch_2_un, image(details, R.id.f4NewDetailsPromptSwitchIv));
    }

    @Test
    public void targetHumidityIsWrittenAndShownOnTheDetails() {
        G1DeviceDetailsNewActivity details = go(openControl(G1ControlNewActivity.class, G1), R.id.baseRightMoreNewIv, G1DeviceDetailsNewActivity.class);
        String percent = app.getString(R.string.text_scale);
        // Target humidity is shown with the percent string, 55 at the start.
        assertEquals("55" + percent, text(details, R.id.g1NewDetailsHumidityTv));
        G1TargetHumidityNewActivity target = go(details, R.id.g1NewDetailsHumidityLayout, G1TargetHumidityNewActivity.class);
        // Picking 62 and confirming writes target_humidity 62 and closes the target page, and the
        // details text then follows.
        wheel(target.findViewById(R.id.g1TargetHumidityNewWheel), "62");
        click(target.findViewById(R.id.g1TargetHumidityNewConfirmTv));
        awaitProp(G1, "target_humidity", "62");
        assertTrue(target.isFinishing());
        advanceUntilText(details, R.id.g1NewDetailsHumidityTv, "62" + percent);
    }

    @Test
    public void screenBacklightIsPickedOnTheWheel() {
        G2ProDeviceDetailsNewActivity details = go(openControl(G2ProControlNewActivity.class, G2_PRO), R.id.baseRightMoreNewIv, G2ProDeviceDetailsNewActivity.class);
        G2ProScreenBacklightNewActivity backlight = go(details, R.id.g2ProNewDetailsScreenBacklightLayout, G2ProScreenBacklightNewActivity.class);
        WheelView wheel = backlight.findViewById(R.id.screenBacklightNewWheel);
        // screen_set 1 is the day-light row.
        assertEquals(app.getString(R.string.text_controlTab35_2), wheel.getSelectedItem());
        // Picking the text_controlTab34 row writes screen_set 4 and closes the page.
        wheel(wheel, app.getString(R.string.text_controlTab34));
        click(backlight.findViewById(R.id.screenBacklightNewConfirmTv));
        awaitProp(G2_PRO, "screen_set", "4");
        assertTrue(backlight.isFinishing());
    }

    @Test
    public void g2ScreenBacklightSwitchesAndCustomTime() {
        G2DeviceDetailsNewActivity details = go(openControl(G2ControlNewActivity.class, G2), R.id.baseRightMoreNewIv, G2DeviceDetailsNewActivity.class);
        G2ScreenBacklightNewActivity backlight = go(details, R.id.g2NewDetailsScreenBacklightLayout, G2ScreenBacklightNewActivity.class);
        // The light switch starts selected.
        assertEquals(R.mipmap.ic_new_switch_2_se, image(backlight, R.id.screenBackLightSwitchLightIv));
        // The custom switch alone writes screen_set 2.
        click(backlight.findViewById(R.id.screenBackLightSwitchCustomIv));
        awaitProp(G2, "screen_set", "2");

        click(backlight.findViewById(R.id.screenBacklightCustomLayout));
        // In the time popup, the third choice plus OK writes screen_set 4 and shows
        // text_controlTab34; the custom switch stays selected and the light switch turns off.
        clickInPopup(R.id.popTimeSelect3CbLayout);
        clickInPopup(R.id.popTimeSelectOkTv);
        awaitProp(G2, "screen_set", "4");
        assertEquals(app.getString(R.string.text_controlTab34), text(backlight, R.id.screenBacklightTimeTv));
        assertEquals(R.mipmap.ic_new_switch_2_se, image(backlight, R.id.screenBackLightSwitchCustomIv));
        assertEquals(R.mipmap.ic_new_switch_2_un, image(backlight, R.id.screenBackLightSwitchLightIv));
    }

    @Test
    public void smartSettingsTakeTheNightSwitchTheSpeedAndTheHumidityToStart() {
        // Smart mode is seeded on before the smart settings page is opened.
        server.setProp(F4, "smart_mode_switch", true);
        F4DeviceDetailsNewActivity details = go(openControl(F4ControlNewActivity.class, F4), R.id.baseRightMoreNewIv, F4DeviceDetailsNewActivity.class);
        F4SmartSettingNewActivity smart = go(details, R.id.f4NewDetailsSmartSettingIv, F4SmartSettingNewActivity.class);
        click(smart.findViewById(R.id.smartSettingNightSwitchIv));
        // The night switch is written as 1, not as true.
        awaitProp(F4, "smart_night_switch", "1");

        // The last of the six speeds.
        click(smart.findViewById(R.id.smartSettingSliderShowLayout));
        tapAt(smart.findViewById(R.id.smartSettingSliderView), 0.99f);
        awaitProp(F4, "smart_fan_speed", "5");
        assertEquals(app.getString(R.string.text_controlTab54), text(smart, R.id.smartSettingModeTypeTv));

        F4SmartHumidityOnOffActivity start = go(smart, R.id.smartSettingOnLayout, F4SmartHumidityOnOffActivity.class);
        wheel(start.findViewById(R.id.f4SmartHumWheel), "35");
        click(start.findViewById(R.id.f4SmartHumConfirmTv));
        // After the write, the start humidity of 35 shows on the smart page with the percent
        // string.
        awaitProp(F4, "smart_humidity", "35");
        awaitText(smart, R.id.smartSettingOnTv, "35" + app.getString(R.string.text_scale));
    }

    @Test
    public void g2SmartSettingsLeadToTheNightSpeedAndTheHumidityToStop() {
        G2DeviceDetailsNewActivity details = go(openControl(G2ControlNewActivity.class, G2), R.id.baseRightMoreNewIv, G2DeviceDetailsNewActivity.class);
        G2SmartSettingNewActivity smart = go(details, R.id.g2NewDetailsSmartSettingIv, G2SmartSettingNewActivity.class);
        G2SmartNightSpeedNewActivity night = go(smart, R.id.g2SmartSettingNightLayout, G2SmartNightSpeedNewActivity.class);
        // Once confirmed, the G4 night gear writes smart_fan_speed 3, and the smart page shows the
        // text_controlParameterTab27_g_4 label.
        click(night.findViewById(R.id.smartNightGearG4Layout));
        click(night.findViewById(R.id.smartNightSpeedConfirm));
        awaitProp(G2, "smart_fan_speed", "3");
        awaitText(smart, R.id.g2SmartSettingModeTypeTv, app.getString(R.string.text_controlParameterTab27_g_4));

        G2SmartHumidityOnOffActivity stop = go(smart, R.id.g2SmartSettingHumOffLayout, G2SmartHumidityOnOffActivity.class);
        wheel(stop.findViewById(R.id.g2SmartHumWheel), "70");
        click(stop.findViewById(R.id.g2SmartHumConfirmTv));
        // The stop humidity of 70 is written and shown on the smart page.
        awaitProp(G2, "smart_humidity_off", "70");
        awaitText(smart, R.id.g2SmartSettingHunOffValueTv, "70" + app.getString(R.string.text_scale));
    }

    @Test
    public void g2ProSmartSettingsTakeThePm25ToStartAndStop() {
        G2ProDeviceDetailsNewActivity details = go(openControl(G2ProControlNewActivity.class, G2_PRO), R.id.baseRightMoreNewIv, G2ProDeviceDetailsNewActivity.class);
        G2ProSmartSettingNewActivity smart = go(details, R.id.g2ProNewDetailsSmartSettingIv, G2ProSmartSettingNewActivity.class);
        G2ProSmartPm25OnOffActivity start = go(smart, R.id.g2ProSmartSettingPm25OnLayout, G2ProSmartPm25OnOffActivity.class);
        // The start and stop pages are the same activity class opened from two layouts, and each
        // writes its own prop.
        wheel(start.findViewById(R.id.g2ProSmartPm25Wheel), "80");
        click(start.findViewById(R.id.g2ProSmartPm25ConfirmTv));
        awaitProp(G2_PRO, "smart_pm25", "80");
        G2ProSmartPm25OnOffActivity stop = go(smart, R.id.g2ProSmartSettingPm25OffLayout, G2ProSmartPm25OnOffActivity.class);
        wheel(stop.findViewById(R.id.g2ProSmartPm25Wheel), "30");
        click(stop.findViewById(R.id.g2ProSmartPm25ConfirmTv));
        awaitProp(G2_PRO, "smart_pm25_off", "30");
        String unit = app.getString(R.string.text_microgramCubic);
        awaitText(smart, R.id.g2ProSmartSettingPm25OffValueTv, "30" + unit);
        // Writing the stop value leaves the start value shown as 80.
        assertEquals("80" + unit, text(smart, R.id.g2ProSmartSettingPm25OnValueTv));
    }

    @Test
    public void humidityToStartMustStayBelowTheHumidityToStop() {
        G2DeviceDetailsNewActivity details = go(openControl(G2ControlNewActivity.class, G2), R.id.baseRightMoreNewIv, G2DeviceDetailsNewActivity.class);
        G2SmartSettingNewActivity smart = go(details, R.id.g2NewDetailsSmartSettingIv, G2SmartSettingNewActivity.class);
        G2SmartHumidityOnOffActivity start = go(smart, R.id.g2SmartSettingHumOnLayout, G2SmartHumidityOnOffActivity.class);
        WheelView wheel = start.findViewById(R.id.g2SmartHumWheel);
        // The device stops at 60 %: 65 to start is refused and the wheel goes back to 59.
        wheel(wheel, "65");
        // The refusal popup names the stop humidity, 60.
        assertTrue(((TextView) popup().findViewById(R.id.popHintContentTv)).getText().toString().contains("60"));
        assertEquals("59", wheel.getSelectedItem());
        // Confirming after the refusal writes the wheel's 59, one below the stop.
        click(start.findViewById(R.id.g2SmartHumConfirmTv));
        awaitProp(G2, "smart_humidity", "59");
    }

    @Test
    public void smartSettingsFollowTheDeviceAgainAfterAFailedWrite() throws Exception {
        server.setProp(F4, "smart_mode_switch", true);
        F4DeviceDetailsNewActivity details = go(openControl(F4ControlNewActivity.class, F4), R.id.baseRightMoreNewIv, F4DeviceDetailsNewActivity.class);
        F4SmartSettingNewActivity smart = go(details, R.id.f4NewDetailsSmartSettingIv, F4SmartSettingNewActivity.class);
        // The network is down while the night switch is tapped: the switch goes back.
        int port = java.net.URI.create(server.baseUrl()).getPort();
        server.stop();
        click(smart.findViewById(R.id.smartSettingNightSwitchIv));
        // While the server is stopped, the icon returns to ic_new_switch_2_se, and the test waits
        // for that.
        assertTrue(waitUntil(() -> image(smart, R.id.smartSettingNightSwitchIv) == R.mipmap.ic_new_switch_2_se));
        server.start(port);
        // After the restart smart_night_switch still reads 0, so the failed tap changed nothing on
        // the server.
        assertEquals("0", server.prop(F4, "smart_night_switch"));
        // The screen follows the device again.
        server.setProp(F4, "smart_humidity", 45);
        // A seeded start humidity of 45 reaching the page shows it follows the device again.
        advanceUntilText(smart, R.id.smartSettingOnTv, "45" + app.getString(R.string.text_scale));
    }

    @Test
    public void aRefusedHumidityToStartLeftUnconfirmedKeepsTheStopFree() {
        G2DeviceDetailsNewActivity details = go(openControl(G2ControlNewActivity.class, G2), R.id.baseRightMoreNewIv, G2DeviceDetailsNewActivity.class);
        G2SmartSettingNewActivity smart = go(details, R.id.g2NewDetailsSmartSettingIv, G2SmartSettingNewActivity.class);
        G2SmartHumidityOnOffActivity start = go(smart, R.id.g2SmartSettingHumOnLayout, G2SmartHumidityOnOffActivity.class);
        // 65 to start is refused (the device stops at 60), and the user leaves without confirming.
        wheel(start.findViewById(R.id.g2SmartHumWheel), "65");
        // Dismissing the refusal and leaving by the back icon sends no write.
        clickInPopup(R.id.popHintYesTv);
        click(start.findViewById(R.id.baseLeftNewIv));
        // The device still starts at 40, so 50 to stop is taken.
        G2SmartHumidityOnOffActivity stop = go(smart, R.id.g2SmartSettingHumOffLayout, G2SmartHumidityOnOffActivity.class);
        wheel(stop.findViewById(R.id.g2SmartHumWheel), "50");
        click(stop.findViewById(R.id.g2SmartHumConfirmTv));
        // A stop of 50 is accepted, so the refused 65 was not kept as the start value.
        awaitProp(G2, "smart_humidity_off", "50");
    }
}

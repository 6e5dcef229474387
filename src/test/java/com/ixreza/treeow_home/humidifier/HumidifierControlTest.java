/*
 * Drives each humidifier's control activity against the fake server from the base class. Props are
 * seeded with server.setProp before a screen opens, taps go through click or tapAt, and awaitProp
 * checks what reached the server. The screen learns the device state only from its polls, so each
 * test moves the clock or waits with advanceUntilText before reading a view. The humidityHistory
 * helper reads the chart that the screen builds inside its chart layout, and returns null until
 * one is there.
 */
package com.ixreza.treeow_home.humidifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.ui.main.control.newui.DeviceFirmwareUpgradeNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.f4.F4ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g1.G1ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2.G2ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2pro.G2ProControlNewActivity;

import org.junit.Test;

import java.time.Duration;

/** Each humidifier's control screen: its state, a control written and shown after the next poll, the history chart and the firmware popup. */
public class HumidifierControlTest extends HumidifierTestBase {

    @Test
    public void f4ShowsItsReadingsHistoryAndFirmwareHintAndSwitchesOff() {
        // Readings are seeded in tenths: 523 is shown as 52.3 and 215 as 21.5, as the next
        // assertions check.
        server.setProp(F4, "humidity", 523);
        server.setProp(F4, "temp_indoor", 215);
        F4ControlNewActivity screen = openControl(F4ControlNewActivity.class, F4);
        assertEquals("52.3", text(screen, R.id.f4ControlNewHumidityTv));
        assertEquals("21.5", text(screen, R.id.f4ControlNewTemperatureTv));
        // The chart is filled after the screen opens, so the test waits for it before reading the
        // day set.
        assertTrue(waitUntil(() -> humidityHistory(screen) != null));
        ILineDataSet day = humidityHistory(screen);
        // The day view holds 24 points, and the newest, at index 23, carries the seeded 52.3.
        assertEquals(24, day.getEntryCount());
        assertEquals(52.3f, day.getEntryForIndex(23).getY(), 0.01f);
        // The firmware hint popup is already up from the first poll, and its title is the
        // text_firmwareHintText9 string.
        assertEquals(app.getString(R.string.text_firmwareHintText9), ((TextView) popup().findViewById(R.id.popHintTitleTv)).getText().toString());

        // Switching off is checked twice: the server prop must turn false, and the readings must
        // turn to -- once a later poll brings the off state back.
        click(screen.findViewById(R.id.f4ControlNewSwitchLayout));
        awaitProp(F4, "switch", "false");
        advanceUntilText(screen, R.id.f4ControlNewHumidityTv, "--");
        assertEquals(app.getString(R.string.text_controlParameterTab13_2), text(screen, R.id.f4ControlNewSwitchTv));
    }

    @Test
    public void g1GoesToSleepModeAndShowsThirtyDays() {
        G1ControlNewActivity screen = openControl(G1ControlNewActivity.class, G1);
        click(screen.findViewById(R.id.g1ControlNewModeSleepLayout));
        // The clock is moved on 300 ms before the mode prop is checked, so a delayed write has
        // time to go out.
        advance(Duration.ofMillis(300));
        awaitProp(G1, "mode", "2");
        // auto_fan_speed 2 is the third sleep step.
        advanceUntilText(screen, R.id.g1ControlNewModeSleepTv, app.getString(R.string.text_newTv26));
        // In sleep mode the slider's end label reads 3.
        assertEquals("3", text(screen, R.id.g1ControlNewSliderEndTv));

        click(screen.findViewById(R.id.chartGNew30DayTv));
        // The 30-day tab loads a new set, so the wait is on its count reaching 30, not only on the
        // chart existing.
        assertTrue(waitUntil(() -> humidityHistory(screen) != null && humidityHistory(screen).getEntryCount() == 30));
    }

    @Test
    public void g2ShowsAFaultSwitchesToPurificationAndOffersTheFirmware() {
        // Fault 4 puts the fault layout on screen with the text_deviceFailure6 string.
        server.setProp(G2, "fault", 4);
        G2ControlNewActivity screen = openControl(G2ControlNewActivity.class, G2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.g2ControlNewFaultLayout).getVisibility());
        assertEquals(app.getString(R.string.text_deviceFailure6), text(screen, R.id.g2ControlNewFaultTv));
        // The water reading shows 60 while humidifying and turns to -- once a poll reports
        // mode_switch 1 after the switch to purification.
        assertEquals("60", text(screen, R.id.g2ControlNewWaterTv));

        click(screen.findViewById(R.id.g2ControlNewHumidifierLayout));
        awaitProp(G2, "mode_switch", "1");
        advanceUntilText(screen, R.id.g2ControlNewWaterTv, "--");
        assertEquals(app.getString(R.string.text_controlG2New23), text(screen, R.id.g2ControlNewHumidifierTv));

        // The firmware hint of the first poll is still up: it leads to the upgrade of 1.0.1.
        clickInPopup(R.id.popHintYesTv);
        DeviceFirmwareUpgradeNewActivity upgrade = follow(DeviceFirmwareUpgradeNewActivity.class);
        // The upgrade screen fills its list only after a request, so the item view may not exist
        // yet.
        assertTrue(waitUntil(() -> upgrade.findViewById(R.id.firmwareUpgradableDataNewItemTv) != null));
        assertTrue(text(upgrade, R.id.firmwareUpgradableDataNewItemTv).contains("1.0.1"));
    }

    @Test
    public void g2ProTakesAManualGearFromTheSlider() {
        server.setProp(G2_PRO, "mode", 1);
        server.setProp(G2_PRO, "pm25", 33);
        G2ProControlNewActivity screen = openControl(G2ProControlNewActivity.class, G2_PRO);
        assertEquals("33", text(screen, R.id.g2ProControlNewJingHuaModePm25Tv));

        // A tap at 70 % of the track picks fan_speed 3, which the gear text shows as gear 4 of the
        // 5 on the slider's end label; picking a gear also sets mode from 1 to 0.
        tapAt(screen.findViewById(R.id.g2ProControlNewSliderSeekBarView), 0.7f);
        // The gear goes out 200 ms after the tap.
        advance(Duration.ofMillis(300));
        awaitProp(G2_PRO, "fan_speed", "3");
        assertEquals("0", server.prop(G2_PRO, "mode"));
        advanceUntilText(screen, R.id.g2ProControlNewGearsTv, String.format(app.getString(R.string.text_controlG2Tab3_3), "4"));
        assertEquals("5", text(screen, R.id.g2ProControlNewSliderEndTv));
    }

    @Test
    public void aDeviceGoingOfflineIsShownAndItsPopupClosesTheScreen() {
        G2ControlNewActivity screen = openControl(G2ControlNewActivity.class, G2);
        // The screen sees the device go offline on the server only at its next poll, hence the
        // wait on the device type text.
        server.setOnline(G2, false);
        advanceUntilText(screen, R.id.g2ControlNewDeviceTypeTv, app.getString(R.string.text_controlG2New14));
        assertEquals(app.getString(R.string.text_offline), text(screen, R.id.g2ControlNewSwitchTv));
        assertEquals("--", text(screen, R.id.g2ControlNewHumidityTv));
        // A tap on a control does nothing while the device is offline.
        click(screen.findViewById(R.id.g2ControlNewLightLayout));
        // After settle, the light prop still reads true, which shows the tap wrote nothing.
        settle();
        assertEquals("true", server.prop(G2, "light"));

        // The offline popup follows 200 ms after the poll that found the device offline.
        advance(Duration.ofMillis(300));
        clickInPopup(R.id.popHintYesTv);
        // Confirming the offline popup finishes the control screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void f4KeepsPollingAfterATapOnTheGearItHolds() {
        F4ControlNewActivity screen = openControl(F4ControlNewActivity.class, F4);
        // The first step is gear 0, the gear the screen holds, so nothing is written.
        tapAt(screen.findViewById(R.id.f4ControlNewSliderSeekBarView), 0.02f);
        // The new reading appearing shows that polling still runs after the tap.
        server.setProp(F4, "humidity", 611);
        advanceUntilText(screen, R.id.f4ControlNewHumidityTv, "61.1");
    }

    @Test
    public void g2StepsTheManualGearOnFromTheGearTheDeviceRuns() {
        G2ControlNewActivity screen = openControl(G2ControlNewActivity.class, G2);
        // A tap on the gears layout writes fan_speed 3 after the 300 ms advance; only the written
        // value is checked.
        click(screen.findViewById(R.id.g2ControlNewGearsLayout));
        advance(Duration.ofMillis(300));
        awaitProp(G2, "fan_speed", "3");
    }

    /**
     * Returns null while the chart layout has no child, which the tests use as a not-loaded-yet
     * signal; otherwise it casts the first child to a LineChart and takes its first data set.
     */
    private static ILineDataSet humidityHistory(Activity screen) {
        ViewGroup chart = screen.findViewById(R.id.chartHumLayout);
        return chart.getChildCount() == 0 ? null : ((LineChart) chart.getChildAt(0)).getLineData().getDataSetByIndex(0);
    }
}

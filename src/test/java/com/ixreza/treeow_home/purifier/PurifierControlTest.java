/*
 * Checks the control screens of five purifier models, each opened through fromHome with the
 * model's display name. Each control test follows the same round: seed props on the server, act on
 * a view, check the prop written with assertWritten, run nextPoll, then check the screen with
 * assertShown. Controls that the screen sends after a short delay go through press, which runs the
 * app's clock past that delay; the others use click. Slider taps hit a fraction of the width, so
 * the gear picked depends on how many positions that model's slider has.
 */
package com.ixreza.treeow_home.purifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.view.MyHorizontalSliderSeekBar2;
import com.ixreza.treeow_home.ui.main.control.newui.DeviceFirmwareUpgradeNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.k2.K2ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.k3.K3ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t2.T2ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3.T3ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3pro.T3ProControlNewActivity;

import org.junit.Test;

import java.time.Duration;

/**
 * The control screen of each purifier model, opened from its row on the home tab:
 * it shows the device's readings, each control writes its prop through PUT otap/prop and the
 * screen shows the device's new state after the next poll; the history chart, the firmware popup
 * and the offline state.
 */
public class PurifierControlTest extends PurifierTest {

    @Test
    public void k2ShowsReadingsAndWritesLightFanSpeedAndSleep() {
        // Only pm25 and pm10 are seeded. The AAL value 35 and the status text come from what the
        // server holds for a K2 without seeding.
        server.setProp(K2, "pm25", 80);
        server.setProp(K2, "pm10", 30);
        K2ControlNewActivity c = fromHome(K2ControlNewActivity.class, "K2");
        assertShown("80", () -> text(c, R.id.k2ControlNewPm25Tv));
        assertEquals("30", text(c, R.id.k2ControlNewPm10Tv));
        assertEquals("35", text(c, R.id.k2ControlNewAalTv));
        assertEquals(c.getString(R.string.text_newTv74), text(c, R.id.k2ControlNewStatusTv));

        // The light starts on, so one tap writes false, and after the next poll the light icon
        // shows its off image.
        click(c.findViewById(R.id.k2ControlNewLightLayout));
        assertWritten(K2, "light", "false");
        nextPoll();
        assertShown(R.mipmap.ic_new_t_5_un, () -> icon(c, R.id.k2ControlNewLightIv));

        // six slider positions: sleep and gears 1..5; the last one is gear 5
        MyHorizontalSliderSeekBar2 slider = c.findViewById(R.id.k2ControlNewSliderSeekBarView);
        // 0.99 of the width lands in the last of six positions. getCurrentGear counts positions
        // from 1 with sleep first, so gear 5 reads as 6.
        tapSlider(slider, 0.99f);
        assertWritten(K2, "fan_speed_enum", "5");
        nextPoll();
        assertShown(gearLabel(c, 5), () -> text(c, R.id.k2ControlNewGearsTv));
        assertEquals(6, slider.getCurrentGear());

        // On the K2 the sleep button writes mode 2. On the T2 and T3 Pro below, mode 2 is max, and
        // on the T2 sleep is mode 3.
        press(c.findViewById(R.id.k2ControlNewSleepLayout));
        assertWritten(K2, "mode", "2");
        nextPoll();
        assertShown(c.getString(R.string.text_controlParameterTab27_t_1), () -> text(c, R.id.k2ControlNewSleepTv));
    }

    @Test
    public void k3ShowsReadingsAndWritesAutoAndFanSpeed() {
        // ch2o_value is stored as an integer and shown divided by 1000 with three decimals: 80
        // shows as 0.080. The other readings are the server's unseeded values.
        server.setProp(K3, "ch2o_value", 80);
        server.setProp(K3, "humidity", 52);
        K3ControlNewActivity c = fromHome(K3ControlNewActivity.class, "K3");
        assertShown("12", () -> text(c, R.id.k3ControlNewPm25Tv));
        assertEquals("20", text(c, R.id.k3ControlNewPm10Tv));
        assertEquals("0.080", text(c, R.id.k3ControlNewHchoTv));
        assertEquals("52", text(c, R.id.k3ControlNewHumidityTv));
        assertEquals("24", text(c, R.id.k3ControlNewTemperatureTv));

        // Auto writes mode 1, and after the poll the auto icon shows its selected image.
        press(c.findViewById(R.id.k3ControlNewModeAutoLayout));
        assertWritten(K3, "mode", "1");
        nextPoll();
        assertShown(R.mipmap.ic_new_t_1_se, () -> icon(c, R.id.k3ControlNewModeAutoIv));

        // from auto, a gear on the slider (position 5 of 6 = gear 4) runs the fan by hand
        tapSlider(c.findViewById(R.id.k3ControlNewSliderSeekBarView), 0.75f);
        // 0.75 of the width falls between 4/6 and 5/6 of it, the fifth position, which is gear 4.
        // Choosing a gear writes fan_speed_enum, and the auto icon goes back to its unselected
        // image.
        assertWritten(K3, "fan_speed_enum", "4");
        nextPoll();
        assertShown(gearLabel(c, 4), () -> text(c, R.id.k3ControlNewGearsTv));
        assertEquals(R.mipmap.ic_new_t_1_un, icon(c, R.id.k3ControlNewModeAutoIv));
    }

    @Test
    public void t2WritesMaxAndSleepFromTheSlider() {
        T2ControlNewActivity c = fromHome(T2ControlNewActivity.class, "T2");
        assertShown("12", () -> text(c, R.id.t2ControlNewPm25Tv));
        assertEquals("0.020", text(c, R.id.t2ControlNewHchoTv));

        // Max is its own button on the T2 as well as the last slider position; it writes mode 2.
        press(c.findViewById(R.id.t2ControlNewModeGearMaxLayout));
        assertWritten(T2, "mode", "2");
        nextPoll();
        assertShown(c.getString(R.string.text_controlParameterTab27_t_7), () -> text(c, R.id.t2ControlNewModeGearMaxTv));

        // seven slider positions: sleep, gears 1..5 and max; the first one is sleep (mode 3)
        tapSlider(c.findViewById(R.id.t2ControlNewSliderSeekBarView), 0.01f);
        // 0.01 of the width is inside the first of seven positions, sleep.
        assertWritten(T2, "mode", "3");
        nextPoll();
        assertShown(c.getString(R.string.text_controlParameterTab27_t_1), () -> text(c, R.id.t2ControlNewSleepTv));
    }

    @Test
    public void t3SwitchesOffAndOn() {
        T3ControlNewActivity c = fromHome(T3ControlNewActivity.class, "T3");
        assertShown("45", () -> text(c, R.id.t3ControlNewHumidityTv));

        // Switching off writes false and blanks the readings to "--". Switching on again brings
        // back PM2.5 12 and the green switch icon.
        click(c.findViewById(R.id.t3ControlNewSwitchLayout));
        assertWritten(T3, "switch", "false");
        nextPoll();
        assertShown("--", () -> text(c, R.id.t3ControlNewPm25Tv));
        assertEquals(R.mipmap.ic_new_switch_un2, icon(c, R.id.t3ControlNewSwitchIv));

        click(c.findViewById(R.id.t3ControlNewSwitchLayout));
        assertWritten(T3, "switch", "true");
        nextPoll();
        assertShown("12", () -> text(c, R.id.t3ControlNewPm25Tv));
        assertEquals(R.mipmap.ic_new_switch_lv_se2, icon(c, R.id.t3ControlNewSwitchIv));
    }

    @Test
    public void t3ProStepsTheGearAndReachesMaxOnTheSlider() {
        T3ProControlNewActivity c = fromHome(T3ProControlNewActivity.class, "T3 Pro");
        assertShown("24", () -> text(c, R.id.t3ProControlNewTemperatureTv));

        // From the T3 Pro's starting state, one press of the gear button writes fan_speed_enum 3.
        press(c.findViewById(R.id.t3ProControlNewGearsLayout));
        assertWritten(T3_PRO, "fan_speed_enum", "3");
        nextPoll();
        assertShown(gearLabel(c, 3), () -> text(c, R.id.t3ProControlNewGearsTv));

        // seven slider positions: the last one is max (mode 2)
        MyHorizontalSliderSeekBar2 slider = c.findViewById(R.id.t3ProControlNewSliderSeekBarView);
        // The last of seven positions is max. getCurrentGear reports it as 7, and it writes mode
        // rather than a fan speed.
        tapSlider(slider, 0.99f);
        assertEquals(7, slider.getCurrentGear());
        assertWritten(T3_PRO, "mode", "2");
        nextPoll();
        assertShown(c.getString(R.string.text_controlParameterTab27_t_7), () -> text(c, R.id.t3ProControlNewModeGearMaxTv));
    }

    @Test
    public void historyChartShows24HoursThen30Days() {
        T3ControlNewActivity c = fromHome(T3ControlNewActivity.class, "T3");
        // The 24-hour view is the default and holds 24 points. The 30-day tab swaps in 30 points
        // and the 24-hour tab swaps them back.
        assertShown(24, () -> chartPoints(c));
        click(c.findViewById(R.id.chartTNew30DayTv));
        assertShown(30, () -> chartPoints(c));
        click(c.findViewById(R.id.chartTNew24HTv));
        assertShown(24, () -> chartPoints(c));
    }

    @Test
    public void firmwarePopupOffersTheNewPackageAndOpensTheUpgrade() {
        K3ControlNewActivity c = fromHome(K3ControlNewActivity.class, "K3");
        // The firmware hint shows on opening, and its text is compared with the package
        // description.
        View popup = popup();
        assertEquals("优化设备联网稳定性", text(popup, R.id.popHintContentTv));
        click(popup.findViewById(R.id.popHintYesTv));
        // A one-slot array carries the intent out of the lambda. Robolectric's
        // getNextStartedActivity removes the intent from its queue, so the intent must be kept
        // from the call that finds it.
        Intent[] next = new Intent[1];
        assertTrue(waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(DeviceFirmwareUpgradeNewActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(K3, next[0].getStringExtra("deviceSerial"));
    }

    @Test
    public void offlineDeviceBlanksReadingsAndIgnoresControls() {
        K2ControlNewActivity c = fromHome(K2ControlNewActivity.class, "K2");
        // The device goes offline after the screen opened. The next poll turns the switch label to
        // the offline text and the readings to "--".
        server.setOnline(K2, false);
        assertShown(c.getString(R.string.text_offline), () -> text(c, R.id.k2ControlNewSwitchTv));
        assertEquals("--", text(c, R.id.k2ControlNewPm25Tv));
        // After 300 ms the offline popup is up with its yes button.
        advance(Duration.ofMillis(300));
        assertNotNull(popup().findViewById(R.id.popHintYesTv));

        // The write count is taken before the taps. An equal count after them means neither the
        // switch nor the sleep button sent a request, and the device's switch prop is still true.
        int writes = puts();
        click(c.findViewById(R.id.k2ControlNewSwitchLayout));
        press(c.findViewById(R.id.k2ControlNewSleepLayout));
        assertEquals(writes, puts());
        assertEquals("true", prop(K2, "switch"));
    }

    /** A click whose write the screen sends 200 ms later. */
    private void press(View view) {
        // Advancing 300 ms passes the 200 ms delay with room to spare, and settle lets the request
        // it starts finish.
        click(view);
        advance(Duration.ofMillis(300));
        settle();
    }

    /**
     * Gear labels are the shared format string filled with the gear number, such as "5" for gear
     * 5.
     */
    private static String gearLabel(Activity c, int gear) {
        return String.format(c.getString(R.string.text_controlG2Tab3_3), String.valueOf(gear));
    }

    /**
     * Looks through the chart layout's children for the first LineChart that has data and counts
     * the entries of its first data set. -1 means no chart has data yet, and it never equals an
     * expected count.
     */
    private static int chartPoints(Activity c) {
        ViewGroup layout = c.findViewById(R.id.chartPm25Layout);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof LineChart && ((LineChart) layout.getChildAt(i)).getData() != null) {
                return ((LineChart) layout.getChildAt(i)).getData().getDataSetByIndex(0).getEntryCount();
            }
        }
        return -1;
    }
}

/*
 * Drives the timed-task screens of three humidifier models the way a user does: control screen,
 * the more icon to the details screen, the timed task row to the list, then the add/edit screen.
 * Each test seeds time_plan on the server before opening anything, so the list's first fetch sees
 * it. Each expected write is the whole plan as a JSON array of strings, with existing tasks kept
 * in order and a new task appended. Tasks are split by time over a morning, an afternoon and a
 * night list. The helpers at the end read those lists by child position, so they see only the rows
 * the RecyclerView has laid out.
 */
package com.ixreza.treeow_home.humidifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.ui.main.control.newui.f4.F4ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.f4.F4DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.f4.F4TimedTaskAddEditNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.f4.F4TimedTaskNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g1.G1ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g1.G1DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g1.G1TimedTaskAddEditNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g1.G1TimedTaskNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2pro.G2ProControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2pro.G2ProDeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2pro.G2ProTimedTaskNewActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Timed tasks: the list of what the device holds, add, edit, switch on/off and delete, each writing the whole time_plan. */
public class HumidifierTimedTaskTest extends HumidifierTestBase {

    @Test
    public void tasksAreListedAddedAndEdited() {
        // The G1 starts with one task at 09:30 whose seven day flags are all set, the form the
        // everyday choice below also produces; it must land in the morning list.
        server.setProp(G1, "time_plan", Arrays.asList("1111111|1|switch|1|09:30"));
        G1DeviceDetailsNewActivity details = go(openControl(G1ControlNewActivity.class, G1), R.id.baseRightMoreNewIv, G1DeviceDetailsNewActivity.class);
        G1TimedTaskNewActivity list = go(details, R.id.g1NewDetailsTimeTaskLayout, G1TimedTaskNewActivity.class);
        assertEquals(Arrays.asList("09:30"), times(list, R.id.timedTaskNewMorningRecycler));

        G1TimedTaskAddEditNewActivity add = go(list, R.id.timedTaskNewAddTv, G1TimedTaskAddEditNewActivity.class);
        // Hour and minute are turned on separate wheels. With the everyday and sleep choices
        // below, the saved task is expected as 1111111|1|mode|2|21:15, appended after the 09:30
        // one.
        wheel(add.findViewById(R.id.timedTaskAddEditNewTime1Wv), "21");
        wheel(add.findViewById(R.id.timedTaskAddEditNewTime2Wv), "15");
        click(add.findViewById(R.id.timedTaskAddEditNewTimeEverydayLayout));
        click(add.findViewById(R.id.timedTaskEditNewControlsSleepLayout));
        save(add);
        awaitProp(G1, "time_plan", "[\"1111111|1|switch|1|09:30\",\"1111111|1|mode|2|21:15\"]");
        // A save the server accepts closes the add screen, and the list still open underneath
        // picks the new task up into its night list.
        assertTrue(add.isFinishing());
        assertTrue(waitUntil(() -> times(list, R.id.timedTaskNewNightRecycler).equals(Arrays.asList("21:15"))));

        // Tapping a row opens the same add/edit screen for that task. Choosing manual level 3
        // turns the 09:30 task into a fan_speed task with value 2, keeping its days, its on flag,
        // its time and its place first in the plan.
        click(item(list, R.id.timedTaskNewMorningRecycler, 0));
        G1TimedTaskAddEditNewActivity edit = follow(G1TimedTaskAddEditNewActivity.class);
        click(edit.findViewById(R.id.timedTaskEditNewControlsManual3Layout));
        save(edit);
        awaitProp(G1, "time_plan", "[\"1111111|1|fan_speed|2|09:30\",\"1111111|1|mode|2|21:15\"]");
        // The row's mode label is the gear format string filled with "3", the level the user
        // picked, not the stored value 2.
        String manual3 = String.format(app.getString(R.string.text_controlG2Tab3_3), "3");
        assertTrue(waitUntil(() -> manual3.equals(((TextView) item(list, R.id.timedTaskNewMorningRecycler, 0).findViewById(R.id.timedTaskNewItemModeTv)).getText().toString())));
    }

    @Test
    public void aTaskIsSwitchedOffAndAnotherDeleted() {
        // A switch task with value 0 at 13:00, all seven day flags clear, lands in the afternoon
        // list; a mode 1 task at 23:00 lands in the night list.
        server.setProp(G2_PRO, "time_plan", Arrays.asList("0000000|1|switch|0|13:00", "1111111|1|mode|1|23:00"));
        G2ProDeviceDetailsNewActivity details = go(openControl(G2ProControlNewActivity.class, G2_PRO), R.id.baseRightMoreNewIv, G2ProDeviceDetailsNewActivity.class);
        G2ProTimedTaskNewActivity list = go(details, R.id.g2ProNewDetailsTimeTaskLayout, G2ProTimedTaskNewActivity.class);

        // Tapping the row's switch icon flips only the second field of that task from 1 to 0. The
        // whole plan is still written back, so the 23:00 task must come through unchanged.
        click(item(list, R.id.timedTaskNewAfternoonRecycler, 0).findViewById(R.id.timedTaskNewItemSwitchIv));
        awaitProp(G2_PRO, "time_plan", "[\"0000000|0|switch|0|13:00\",\"1111111|1|mode|1|23:00\"]");

        // A long press asks to delete; the yes in that popup writes the plan without the 23:00
        // task.
        item(list, R.id.timedTaskNewNightRecycler, 0).performLongClick();
        clickInPopup(R.id.popHintYesTv);
        awaitProp(G2_PRO, "time_plan", "[\"0000000|0|switch|0|13:00\"]");
        // The list asks the device again 3 s after the delete.
        advanceUntil(() -> times(list, R.id.timedTaskNewNightRecycler).isEmpty());
        // The task switched off earlier keeps its row, now showing the off switch image.
        assertEquals(Arrays.asList("13:00"), times(list, R.id.timedTaskNewAfternoonRecycler));
        ImageView switchIv = item(list, R.id.timedTaskNewAfternoonRecycler, 0).findViewById(R.id.timedTaskNewItemSwitchIv);
        assertEquals(R.mipmap.ic_new_switch_2_un, shadowOf(switchIv.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aTaskAtATimeAlreadyTakenGivesItsMessage() {
        // A new task at 22:00 over an existing 22:00 task must be stopped on the phone: a toast,
        // the add screen stays open, and the server's plan is untouched, so nothing was written.
        server.setProp(F4, "time_plan", Arrays.asList("1111111|1|switch|1|22:00"));
        F4TimedTaskNewActivity list = openList();
        F4TimedTaskAddEditNewActivity add = go(list, R.id.timedTaskNewAddTv, F4TimedTaskAddEditNewActivity.class);
        wheel(add.findViewById(R.id.timedTaskAddEditNewTime1Wv), "22");
        wheel(add.findViewById(R.id.timedTaskAddEditNewTime2Wv), "00");
        save(add);
        assertEquals("A timed task already exists at this time", lastToast());
        assertFalse(add.isFinishing());
        assertEquals("[\"1111111|1|switch|1|22:00\"]", server.prop(F4, "time_plan"));
    }

    @Test
    public void tenTasksAreTheMostAnF4Holds() {
        List<String> plan = new ArrayList<>();
        // Hours 10 to 19 give ten tasks, each at its own time.
        for (int h = 10; h < 20; h++) plan.add("1111111|1|switch|1|" + h + ":00");
        server.setProp(F4, "time_plan", plan);
        F4TimedTaskNewActivity list = openList();
        // With ten tasks held, the add button shows the limit toast and starts no screen. A null
        // from getNextStartedActivity shows no intent was queued.
        click(list.findViewById(R.id.timedTaskNewAddTv));
        assertEquals(app.getString(R.string.text_controlTab40_3), lastToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theTaskHeldForDeletingIsTheOneDeletedWhenTheListMovesUnderThePopup() {
        // Two night tasks, 22:00 and 23:00; the long press below holds the second, 23:00.
        server.setProp(G2_PRO, "time_plan", Arrays.asList("1111111|1|switch|0|22:00", "1111111|1|switch|0|23:00"));
        G2ProDeviceDetailsNewActivity details = go(openControl(G2ProControlNewActivity.class, G2_PRO), R.id.baseRightMoreNewIv, G2ProDeviceDetailsNewActivity.class);
        G2ProTimedTaskNewActivity list = go(details, R.id.g2ProNewDetailsTimeTaskLayout, G2ProTimedTaskNewActivity.class);

        item(list, R.id.timedTaskNewNightRecycler, 1).performLongClick();
        // Meanwhile another member adds a task at 21:00, and the device's next reports bring it.
        server.setProp(G2_PRO, "time_plan", Arrays.asList("1111111|1|switch|0|21:00", "1111111|1|switch|0|22:00", "1111111|1|switch|0|23:00"));
        // Three seconds and a settle let the newer plan reach the list while the delete popup
        // still shows, so row 1 is now 22:00. The confirmed delete must still remove 23:00, the
        // task held at the long press, and keep 22:00.
        advance(Duration.ofSeconds(3));
        settle();
        clickInPopup(R.id.popHintYesTv);
        assertTrue(waitUntil(() -> !server.prop(G2_PRO, "time_plan").contains("23:00")));
        assertTrue(server.prop(G2_PRO, "time_plan").contains("22:00"));
    }

    @Test
    public void aDeleteConfirmedAfterTheListShrankErasesNoTask() {
        server.setProp(G2_PRO, "time_plan", Arrays.asList("0000000|1|switch|0|13:00", "1111111|1|switch|0|22:00", "1111111|1|switch|0|23:00"));
        G2ProDeviceDetailsNewActivity details = go(openControl(G2ProControlNewActivity.class, G2_PRO), R.id.baseRightMoreNewIv, G2ProDeviceDetailsNewActivity.class);
        G2ProTimedTaskNewActivity list = go(details, R.id.g2ProNewDetailsTimeTaskLayout, G2ProTimedTaskNewActivity.class);
        click(item(list, R.id.timedTaskNewAfternoonRecycler, 0).findViewById(R.id.timedTaskNewItemSwitchIv));
        // The plan with 13:00 off and both night tasks is the state phone and server share before
        // the long press.
        awaitProp(G2_PRO, "time_plan", "[\"0000000|0|switch|0|13:00\",\"1111111|1|switch|0|22:00\",\"1111111|1|switch|0|23:00\"]");

        // The long press holds row 1 of two night rows, 23:00.
        item(list, R.id.timedTaskNewNightRecycler, 1).performLongClick();
        // Meanwhile another member deletes 22:00; the list asks the device again after the switch.
        server.setProp(G2_PRO, "time_plan", Arrays.asList("0000000|0|switch|0|13:00", "1111111|1|switch|0|23:00"));
        advance(Duration.ofSeconds(3));
        settle();
        // Confirming after the night list shrank to one row must leave the plan exactly as the
        // other member left it.
        clickInPopup(R.id.popHintYesTv);
        settle();
        assertEquals("[\"0000000|0|switch|0|13:00\",\"1111111|1|switch|0|23:00\"]", server.prop(G2_PRO, "time_plan"));
    }

    @Test
    public void anF4TaskAtManualLevelFiveReopensAtLevelFive() {
        // An F4 task with fan_speed 4 must reopen with manual level 5 checked, one above the
        // stored value, like the G1 test where level 3 was stored as 2.
        server.setProp(F4, "time_plan", Arrays.asList("1111111|1|fan_speed|4|09:00"));
        F4TimedTaskNewActivity list = openList();
        // The wait lets the list's fetch land before the first row is tapped; without it there may
        // be no child to tap.
        assertTrue(waitUntil(() -> times(list, R.id.timedTaskNewMorningRecycler).equals(Arrays.asList("09:00"))));
        click(item(list, R.id.timedTaskNewMorningRecycler, 0));
        F4TimedTaskAddEditNewActivity edit = follow(F4TimedTaskAddEditNewActivity.class);
        assertTrue(((CheckBox) edit.findViewById(R.id.timedTaskEditNewControlsManual5Cb)).isChecked());
    }

    private F4TimedTaskNewActivity openList() {
        F4DeviceDetailsNewActivity details = go(openControl(F4ControlNewActivity.class, F4), R.id.baseRightMoreNewIv, F4DeviceDetailsNewActivity.class);
        return go(details, R.id.f4NewDetailsTimeTaskLayout, F4TimedTaskNewActivity.class);
    }

    /** Confirms the task and says yes to "save?". */
    private void save(Activity addEdit) {
        // Confirm alone only raises the save question. The yes in that popup sends the plan, and
        // settle lets the request and its answer finish before the test reads the server.
        click(addEdit.findViewById(R.id.timedTaskAddEditNewConfirmTv));
        clickInPopup(R.id.popHintYesTv);
        settle();
    }

    /**
     * Position is a child index of the RecyclerView, so it counts only laid-out rows in screen
     * order. The view returned is the row's inner layout view, which takes the clicks and long
     * presses.
     */
    private static View item(Activity list, int recyclerId, int position) {
        return ((RecyclerView) list.findViewById(recyclerId)).getChildAt(position).findViewById(R.id.layout);
    }

    /** The times a list of the screen shows. */
    private static List<String> times(Activity list, int recyclerId) {
        // Reads the time label of each laid-out row in child order. An empty result means the
        // recycler has no rows, which the delete test waits for.
        RecyclerView recycler = list.findViewById(recyclerId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            out.add(((TextView) recycler.getChildAt(i).findViewById(R.id.timedTaskNewItemTimeTv)).getText().toString());
        }
        return out;
    }

    @Test
    public void aNoonTaskIsListedAfterAMorningOne() {
        // Seeded out of order, 12:00 before 09:00; both land in the morning list, which must order
        // them by time.
        server.setProp(F4, "time_plan", Arrays.asList("1111111|1|switch|1|12:00", "1111111|1|switch|1|09:00"));
        assertEquals(Arrays.asList("09:00", "12:00"), times(openList(), R.id.timedTaskNewMorningRecycler));
    }
}

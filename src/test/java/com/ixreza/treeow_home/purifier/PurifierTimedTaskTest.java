package com.ixreza.treeow_home.purifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.ui.main.control.newui.k3.K3ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.k3.K3DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.k3.K3TimedTaskAddEditNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.k3.K3TimedTaskNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t2.T2ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t2.T2DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t2.T2TimedTaskNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3.T3ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3.T3DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3.T3TimedTaskAddEditNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3.T3TimedTaskNewActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Timed tasks of a purifier: the list shows the device's time_plan split into
 * morning, afternoon and night; adding, editing, switching and deleting each write the whole
 * time_plan array, and the list then shows what the device holds.
 */
public class PurifierTimedTaskTest extends PurifierTest {

    @Test
    public void addedTaskIsWrittenWithTheOthersAndListed() throws Exception {
        server.setProp(K3, "time_plan", List.of("1111111|1|mode|1|09:00"));
        K3DeviceDetailsNewActivity d = details(fromHome(K3ControlNewActivity.class, "K3"), K3DeviceDetailsNewActivity.class);
        click(d.findViewById(R.id.k3NewDetailsTimeTaskLayout));
        K3TimedTaskNewActivity list = follow(K3TimedTaskNewActivity.class);
        View morning = row(list.findViewById(R.id.timedTaskNewMorningRecycler), R.id.timedTaskNewItemTimeTv, "09:00");
        assertEquals(list.getString(R.string.text_controlParameterTab14), text(morning, R.id.timedTaskNewItemModeTv));

        click(list.findViewById(R.id.timedTaskNewAddTv));
        K3TimedTaskAddEditNewActivity add = follow(K3TimedTaskAddEditNewActivity.class);
        click(add.findViewById(R.id.timedTaskAddEditNewTimeEverydayLayout));
        click(add.findViewById(R.id.timedTaskEditNewControlsSleepLayout));
        pick(add.findViewById(R.id.timedTaskAddEditNewTime1Wv), "21");
        pick(add.findViewById(R.id.timedTaskAddEditNewTime2Wv), "30");
        click(add.findViewById(R.id.timedTaskAddEditNewConfirmTv));
        click(popup().findViewById(R.id.popHintYesTv));
        assertWritten(K3, "time_plan", "[\"1111111|1|mode|1|09:00\",\"1111111|1|mode|2|21:30\"]");
        assertTrue(waitUntil(add::isFinishing));

        RecyclerView nights = list.findViewById(R.id.timedTaskNewNightRecycler);
        assertTrue(waitUntil(() -> row(nights, R.id.timedTaskNewItemTimeTv, "21:30") != null));
        View night = row(nights, R.id.timedTaskNewItemTimeTv, "21:30");
        assertEquals(list.getString(R.string.text_controlParameterTab16), text(night, R.id.timedTaskNewItemModeTv));
        assertEquals(list.getString(R.string.text_messageDisturbTab8), text(night, R.id.timedTaskNewItemTypeTv));
    }

    @Test
    public void taskIsEditedSwitchedOffAndDeleted() {
        server.setProp(T3, "time_plan", List.of("0000000|1|switch|1|07:00", "1111111|1|mode|1|13:00"));
        T3DeviceDetailsNewActivity d = details(fromHome(T3ControlNewActivity.class, "T3"), T3DeviceDetailsNewActivity.class);
        click(d.findViewById(R.id.t3NewDetailsTimeTaskLayout));
        T3TimedTaskNewActivity list = follow(T3TimedTaskNewActivity.class);
        RecyclerView afternoon = list.findViewById(R.id.timedTaskNewAfternoonRecycler), night = list.findViewById(R.id.timedTaskNewNightRecycler);

        click(row(afternoon, R.id.timedTaskNewItemTimeTv, "13:00").findViewById(R.id.layout));
        T3TimedTaskAddEditNewActivity edit = follow(T3TimedTaskAddEditNewActivity.class);
        click(edit.findViewById(R.id.timedTaskEditNewControlsMaxLayout));
        click(edit.findViewById(R.id.timedTaskAddEditNewConfirmTv));
        click(popup().findViewById(R.id.popHintYesTv));
        assertWritten(T3, "time_plan", "[\"0000000|1|switch|1|07:00\",\"1111111|1|mode|2|13:00\"]");
        assertShown(list.getString(R.string.text_controlParameterTab15),
                () -> text(row(afternoon, R.id.timedTaskNewItemTimeTv, "13:00"), R.id.timedTaskNewItemModeTv));

        click(row(night, R.id.timedTaskNewItemTimeTv, "07:00").findViewById(R.id.timedTaskNewItemSwitchIv));
        assertWritten(T3, "time_plan", "[\"0000000|0|switch|1|07:00\",\"1111111|1|mode|2|13:00\"]");
        advance(Duration.ofSeconds(3));
        assertShown(R.mipmap.ic_new_switch_2_un, () -> switchIcon(row(night, R.id.timedTaskNewItemTimeTv, "07:00")));

        row(afternoon, R.id.timedTaskNewItemTimeTv, "13:00").findViewById(R.id.layout).performLongClick();
        idle();
        click(popup().findViewById(R.id.popHintYesTv));
        assertWritten(T3, "time_plan", "[\"0000000|0|switch|1|07:00\"]");
        advance(Duration.ofSeconds(3));
        assertShown(true, () -> row(afternoon, R.id.timedTaskNewItemTimeTv, "13:00") == null);
        assertNotNull(row(night, R.id.timedTaskNewItemTimeTv, "07:00"));
    }

    @Test
    public void fifteenTasksAreTheLimit() {
        List<String> plan = new ArrayList<>();
        for (int h = 0; h < 15; h++) plan.add(String.format("1111111|1|switch|1|%02d:00", h));
        server.setProp(T2, "time_plan", plan);
        T2DeviceDetailsNewActivity d = details(fromHome(T2ControlNewActivity.class, "T2"), T2DeviceDetailsNewActivity.class);
        click(d.findViewById(R.id.t2NewDetailsTimeTaskLayout));
        T2TimedTaskNewActivity list = follow(T2TimedTaskNewActivity.class);
        click(list.findViewById(R.id.timedTaskNewAddTv));
        assertEquals(list.getString(R.string.text_controlTab40_2), lastToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static int switchIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.timedTaskNewItemSwitchIv)).getDrawable()).getCreatedFromResId();
    }
}

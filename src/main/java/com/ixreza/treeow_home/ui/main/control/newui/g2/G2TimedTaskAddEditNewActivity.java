/*
 * Lets the user add a timed plan to a device's plan list, or edit one entry of it, and writes the
 * whole list back to the server. The two enterThis helpers start the screen with a type flag, the
 * device identifiers and the current list. initData reads these, fills the hour and minute wheels
 * and, in edit mode, restores the chosen entry's repeat days, time and control into the views. The
 * week-day checkboxes keep the once and everyday boxes in step through onCheckedChanged, and the
 * ten control boxes act as one single choice. On confirm, getCommandValue encodes the views into
 * one pipe-separated string, and setDeviceCommandWrite merges it into the list, sends it as a JSON
 * array, posts a refresh event and closes the screen.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.bean.TimePlanBean;
import com.ixreza.treeow_home.common.bean.TimedTaskBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityTimedTaskAddEditG2NewBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * G2定时任务添加编辑界面的新UI
 *
 */
public class G2TimedTaskAddEditNewActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private ActivityTimedTaskAddEditG2NewBinding binding;

    private String type;//1：添加  2：编辑
    private String deviceType;
    private String deviceSerial;
    private String deviceResourceCategory;
    private ArrayList<TimedTaskBean> timePlanBeans;//定时任务数据列表
    /**
     * Index of the entry being edited in timePlanBeans; it is -1 when the intent carries no
     * "position" extra, as happens with the add variant of enterThis.
     */
    private int editPosition;

    /**
     * Holds the seven week-day boxes in the order Weeks1 to Weeks7; the encoded week string uses a
     * different order (see getCommandValue).
     */
    private ArrayList<CheckBox> timeWeekCheckBoxes;
    /**
     * Holds the ten control boxes; setModeChecked keeps at most one of them checked.
     */
    private ArrayList<CheckBox> modeCheckBoxes;

    /**
     * 添加定时任务
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory, ArrayList<TimedTaskBean> timePlanBeans) {
        // Add mode sends type "1" and no position, so the edit-only lookup in setEditViewData is
        // skipped.
        Intent intent = new Intent(context, G2TimedTaskAddEditNewActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("timePlanBeans", timePlanBeans);
        context.startActivity(intent);
    }

    /**
     * 编辑定时任务
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory, ArrayList<TimedTaskBean> timePlanBeans, int position) {
        // Edit mode sends type "2" and the index of the entry to replace; the same full list is
        // passed so the other entries can be sent back unchanged.
        Intent intent = new Intent(context, G2TimedTaskAddEditNewActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("timePlanBeans", timePlanBeans);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityTimedTaskAddEditG2NewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlTab7);
        setBackViewOnClick();

        // Only the seven week-day boxes get the checked-change listener; the once and everyday
        // boxes do not, so onCheckedChanged can set them without calling itself again.
        initWeekView();
        initClick();
    }

    private void initClick() {
        binding.timedTaskAddEditNewTimeOneLayout.setOnClickListener(this);
        binding.timedTaskAddEditNewTimeEverydayLayout.setOnClickListener(this);

        binding.timedTaskEditNewControlsPowerOnLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsShutdownLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsDryingLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsAutoLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsSleepLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsManual1Layout.setOnClickListener(this);
        binding.timedTaskEditNewControlsManual2Layout.setOnClickListener(this);
        binding.timedTaskEditNewControlsManual3Layout.setOnClickListener(this);
        binding.timedTaskEditNewControlsManual4Layout.setOnClickListener(this);
        binding.timedTaskEditNewControlsManual5Layout.setOnClickListener(this);

        binding.timedTaskAddEditNewConfirmTv.setOnClickListener(this);
    }

    private void initWeekView() {
        binding.timedTaskAddEditNewWeeks1Cb.setOnCheckedChangeListener(this);
        binding.timedTaskAddEditNewWeeks2Cb.setOnCheckedChangeListener(this);
        binding.timedTaskAddEditNewWeeks3Cb.setOnCheckedChangeListener(this);
        binding.timedTaskAddEditNewWeeks4Cb.setOnCheckedChangeListener(this);
        binding.timedTaskAddEditNewWeeks5Cb.setOnCheckedChangeListener(this);
        binding.timedTaskAddEditNewWeeks6Cb.setOnCheckedChangeListener(this);
        binding.timedTaskAddEditNewWeeks7Cb.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        final Intent intent = getIntent();
        type = intent.getStringExtra("type");
        deviceType = intent.getStringExtra("deviceType");
        deviceSerial = intent.getStringExtra("deviceSerial");
        deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
        timePlanBeans = intent.getParcelableArrayListExtra("timePlanBeans");//定时任务数据列表
        // The list comes back as a parcelable ArrayList, so the add and edit senders must put it
        // the same way.
        editPosition = intent.getIntExtra("position", -1);

        // Both box lists must be filled before setEditViewData runs, because the helpers it calls
        // (setWeekTimeChecked, setModeChecked) loop over them.
        timeWeekCheckBoxes = new ArrayList<>();
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks1Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks2Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks3Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks4Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks5Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks6Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks7Cb);

        modeCheckBoxes = new ArrayList<>();
        modeCheckBoxes.add(binding.timedTaskEditNewControlsPowerOnCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsShutdownCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsDryingCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsAutoCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsSleepCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsManual1Cb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsManual2Cb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsManual3Cb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsManual4Cb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsManual5Cb);

        // The wheels get their items before any selection is set, since setSeletion picks an index
        // into these items.
        setTimeView();

        // The wheels start at the current hour and minute; in edit mode setEditViewData then moves
        // them to the saved time.
        final Calendar calendar = Calendar.getInstance();
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        binding.timedTaskAddEditNewTime1Wv.setSeletion(hour);
        final int minute = calendar.get(Calendar.MINUTE);
        binding.timedTaskAddEditNewTime2Wv.setSeletion(minute);

        setEditViewData();
    }

    //设置编辑界面数据显示
    private void setEditViewData() {
        // Runs only in edit mode; the saved plan string of the chosen entry is parsed into a
        // TimePlanBean, and nothing is restored when parsing gives null.
        if (TextUtils.equals(type, "2")) {
            //这里取值只用到传递过来的选择任务列表中的对应item
            final TimedTaskBean taskBean = timePlanBeans.get(editPosition);
            final TimePlanBean timePlanBean = SundryTool.getTimePlanBean(taskBean.getTimePlan());
            if (timePlanBean != null) {
                //是否重复
                final String weekTime = timePlanBean.getWeekTime();
                // All zeros selects the once box and clears every day box; all ones selects
                // everyday and checks every day box.
                if (TextUtils.equals(weekTime, "0000000")) {
                    binding.timedTaskAddEditNewTimeOneCb.setChecked(true);
                    binding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
                    setWeekTimeChecked(false);
                } else if (TextUtils.equals(weekTime, "1111111")) {
                    binding.timedTaskAddEditNewTimeOneCb.setChecked(false);
                    binding.timedTaskAddEditNewTimeEverydayCb.setChecked(true);
                    setWeekTimeChecked(true);
                } else {
                    // A mixed pattern checks only the matching day boxes; each one fires
                    // onCheckedChanged, and isOpen then clears both the once and everyday boxes
                    // after the per-day checks.
                    boolean isOpen = false;
                    // The first character maps to the Weeks7 box and characters two to seven map
                    // to Weeks1 to Weeks6, the same order getCommandValue writes.
                    if (TextUtils.equals(weekTime.substring(0, 1), "1")) {
                        binding.timedTaskAddEditNewWeeks7Cb.setChecked(true);
                        isOpen = true;
                    }

                    if (TextUtils.equals(weekTime.substring(1, 2), "1")) {
                        binding.timedTaskAddEditNewWeeks1Cb.setChecked(true);
                        isOpen = true;
                    }

                    if (TextUtils.equals(weekTime.substring(2, 3), "1")) {
                        binding.timedTaskAddEditNewWeeks2Cb.setChecked(true);
                        isOpen = true;
                    }

                    if (TextUtils.equals(weekTime.substring(3, 4), "1")) {
                        binding.timedTaskAddEditNewWeeks3Cb.setChecked(true);
                        isOpen = true;
                    }

                    if (TextUtils.equals(weekTime.substring(4, 5), "1")) {
                        binding.timedTaskAddEditNewWeeks4Cb.setChecked(true);
                        isOpen = true;
                    }

                    if (TextUtils.equals(weekTime.substring(5, 6), "1")) {
                        binding.timedTaskAddEditNewWeeks5Cb.setChecked(true);
                        isOpen = true;
                    }

                    if (TextUtils.equals(weekTime.substring(6, 7), "1")) {
                        binding.timedTaskAddEditNewWeeks6Cb.setChecked(true);
                        isOpen = true;
                    }

                    if (isOpen) {
                        binding.timedTaskAddEditNewTimeOneCb.setChecked(false);
                        binding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
                    }
                }

                //设置执行时间
                final String[] planTimes = timePlanBean.getTimeValue().split(":");
                // The hour and minute are parsed from "HH:MM" and used straight as wheel indexes,
                // which works because hour item i is i and minute item i is i with zero padding;
                // for example "07:05" selects index 7 and index 5.
                int time1 = Integer.parseInt(planTimes[0]);
                binding.timedTaskAddEditNewTime1Wv.setSeletion(time1);
                int time2 = Integer.parseInt(planTimes[1]);
                binding.timedTaskAddEditNewTime2Wv.setSeletion(time2);

                //设置选择控制状态
                final String modeSwitch = timePlanBean.getModeSwitch();
                final String modeValue = timePlanBean.getModeValue();
                // A "switch" value of "0" restores the Shutdown box, and any other value restores
                // PowerOn.
                if (TextUtils.equals(modeSwitch, "switch")) {
                    if (TextUtils.equals(modeValue, "0")) {
                        setModeChecked(binding.timedTaskEditNewControlsShutdownCb);
                    } else {
                        setModeChecked(binding.timedTaskEditNewControlsPowerOnCb);
                    }
                } else if (TextUtils.equals(modeSwitch, "air_drying_mode")) {
                    setModeChecked(binding.timedTaskEditNewControlsDryingCb);
                } else if (TextUtils.equals(modeSwitch, "fan_speed")) {
                    // The "fan_speed" values "0" to "4" map to the Manual1 to Manual5 boxes; other
                    // values leave no control box checked.
                    if (TextUtils.equals(modeValue, "0")) {
                        setModeChecked(binding.timedTaskEditNewControlsManual1Cb);
                    } else if (TextUtils.equals(modeValue, "1")) {
                        setModeChecked(binding.timedTaskEditNewControlsManual2Cb);
                    } else if (TextUtils.equals(modeValue, "2")) {
                        setModeChecked(binding.timedTaskEditNewControlsManual3Cb);
                    } else if (TextUtils.equals(modeValue, "3")) {
                        setModeChecked(binding.timedTaskEditNewControlsManual4Cb);
                    } else if (TextUtils.equals(modeValue, "4")) {
                        setModeChecked(binding.timedTaskEditNewControlsManual5Cb);
                    }
                } else {
                    // Every other modeSwitch, including "mode", restores Auto for "1" and Sleep
                    // for "2"; any other value checks nothing.
                    if (TextUtils.equals(modeValue, "1")) {
                        setModeChecked(binding.timedTaskEditNewControlsAutoCb);
                    } else if (TextUtils.equals(modeValue, "2")) {
                        setModeChecked(binding.timedTaskEditNewControlsSleepCb);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Choosing once sets the once box, then clears all day boxes; each box that changes fires
        // onCheckedChanged, which ends with once checked and everyday cleared.
        if (id == R.id.timedTaskAddEditNewTimeOneLayout) {
            binding.timedTaskAddEditNewTimeOneCb.setChecked(true);
            binding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);

            setWeekTimeChecked(false);

        } else if (id == R.id.timedTaskAddEditNewTimeEverydayLayout) {
            // Choosing everyday checks every day box, and the listener leaves everyday checked
            // after the last one.
            binding.timedTaskAddEditNewTimeOneCb.setChecked(false);
            binding.timedTaskAddEditNewTimeEverydayCb.setChecked(true);

            setWeekTimeChecked(true);

        } else if (id == R.id.timedTaskEditNewControlsPowerOnLayout) {
            // Each control row click hands its checkbox to setModeChecked, which makes it the only
            // checked control.
            setModeChecked(binding.timedTaskEditNewControlsPowerOnCb);

        } else if (id == R.id.timedTaskEditNewControlsShutdownLayout) {
            setModeChecked(binding.timedTaskEditNewControlsShutdownCb);

        } else if (id == R.id.timedTaskEditNewControlsDryingLayout) {
            setModeChecked(binding.timedTaskEditNewControlsDryingCb);

        } else if (id == R.id.timedTaskEditNewControlsAutoLayout) {
            setModeChecked(binding.timedTaskEditNewControlsAutoCb);

        } else if (id == R.id.timedTaskEditNewControlsSleepLayout) {
            setModeChecked(binding.timedTaskEditNewControlsSleepCb);

        } else if (id == R.id.timedTaskEditNewControlsManual1Layout) {
            setModeChecked(binding.timedTaskEditNewControlsManual1Cb);

        } else if (id == R.id.timedTaskEditNewControlsManual2Layout) {
            setModeChecked(binding.timedTaskEditNewControlsManual2Cb);

        } else if (id == R.id.timedTaskEditNewControlsManual3Layout) {
            setModeChecked(binding.timedTaskEditNewControlsManual3Cb);

        } else if (id == R.id.timedTaskEditNewControlsManual4Layout) {
            setModeChecked(binding.timedTaskEditNewControlsManual4Cb);

        } else if (id == R.id.timedTaskEditNewControlsManual5Layout) {
            setModeChecked(binding.timedTaskEditNewControlsManual5Cb);

        } else if (id == R.id.timedTaskAddEditNewConfirmTv) {
            //确认保存
            final View pop_hint_1_layout = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
            // The confirmation popup fills the screen; only the yes button saves, and the close
            // icon and the no button just dismiss it.
            final PopUtils popUtils = new PopUtils(pop_hint_1_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popUtils.showPop(binding.layout_2);
            popUtils.setClick(false);
            final TextView popHintYesTv = pop_hint_1_layout.findViewById(R.id.popHintYesTv);
            final TextView popHintNoTv = pop_hint_1_layout.findViewById(R.id.popHintNoTv);
            final TextView popHintTitleTv = pop_hint_1_layout.findViewById(R.id.popHintTitleTv);
            final TextView popHintContentTv = pop_hint_1_layout.findViewById(R.id.popHintContentTv);
            final ImageView popHintCloseIv = pop_hint_1_layout.findViewById(R.id.popHintCloseIv);

            popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));

            popHintContentTv.setText(R.string.text_saveOrNot);

            popHintCloseIv.setOnClickListener(v1 -> {
                popUtils.dismissPopupWindow();
            });

            popHintNoTv.setOnClickListener(v1 -> {
                popUtils.dismissPopupWindow();
            });

            popHintYesTv.setOnClickListener(v1 -> {
                // The command is built from the views at the moment of the click, and the popup is
                // dismissed right after the request is started, not when it completes.
                final String commandValue = getCommandValue();
                // Passes the fixed localIndex, domain and property identifiers that
                // setDeviceCommandWrite puts into the query parameters.
                setDeviceCommandWrite(commandValue, deviceSerial, "0", deviceResourceCategory, "Humidifier", "time_plan");
                popUtils.dismissPopupWindow();
            });
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Mirrors the checked state into the selected state of the box that changed.
        buttonView.setSelected(isChecked);
        // Everyday follows whether all seven day boxes are checked, and once follows whether none
        // are; with some days checked both are cleared.
        boolean isAll = isWeekTimeOpenAllChecked();
        binding.timedTaskAddEditNewTimeEverydayCb.setChecked(isAll);

        isAll = isWeekTimeCloseAllChecked();
        binding.timedTaskAddEditNewTimeOneCb.setChecked(isAll);
    }

    private void setTimeView() {
        final ArrayList<String> hours = new ArrayList();
        // Hour items are "0" to "23" without padding.
        for (int i = 0; i < 24; i++) {
            hours.add(i + "");
        }

        final ArrayList<String> minutes = new ArrayList();
        for (int i = 0; i < 60; i++) {
            String i1 = i + "";
            // Minute items are padded to two digits, so 5 becomes "05".
            if (i1.length() == 1) {
                i1 = 0 + i1;
            }
            minutes.add(i1);
        }

        binding.timedTaskAddEditNewTime1Wv.setItems(hours);
        binding.timedTaskAddEditNewTime2Wv.setItems(minutes);
    }

    private void setModeChecked(CheckBox checkBox) {
        for (CheckBox box : modeCheckBoxes) {
            // Matches by view id, so the given box ends up checked and every other control box
            // unchecked.
            box.setChecked(checkBox.getId() == box.getId());
        }
    }

    private void setWeekTimeChecked(boolean isChecked) {
        // Each box whose state changes fires onCheckedChanged, so the once and everyday boxes are
        // recomputed after every step of this loop.
        for (CheckBox box : timeWeekCheckBoxes) {
            box.setChecked(isChecked);
        }
    }

    /**
     * True only when all seven day boxes are checked.
     */
    private boolean isWeekTimeOpenAllChecked() {
        for (CheckBox box : timeWeekCheckBoxes) {
            if (!box.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when no day box is checked.
     */
    private boolean isWeekTimeCloseAllChecked() {
        for (CheckBox box : timeWeekCheckBoxes) {
            if (box.isChecked()) {
                return false;
            }
        }
        return true;
    }

    //周期|1|模式|模式命令|时间
    //获取命令值
    private String getCommandValue() {
        // Built as seven characters of "0" or "1"; the once box wins over everyday, and everyday
        // wins over the single-day boxes.
        String weekTime = "";

        if (binding.timedTaskAddEditNewTimeOneCb.isChecked()) {
            weekTime = "0000000";
        } else {
            if (binding.timedTaskAddEditNewTimeEverydayCb.isChecked()) {
                weekTime = "1111111";
            } else {
                String weeks1, weeks2, weeks3, weeks4, weeks5, weeks6, weeks7;
                weeks1 = binding.timedTaskAddEditNewWeeks1Cb.isChecked() ? "1" : "0";
                weeks2 = binding.timedTaskAddEditNewWeeks2Cb.isChecked() ? "1" : "0";
                weeks3 = binding.timedTaskAddEditNewWeeks3Cb.isChecked() ? "1" : "0";
                weeks4 = binding.timedTaskAddEditNewWeeks4Cb.isChecked() ? "1" : "0";
                weeks5 = binding.timedTaskAddEditNewWeeks5Cb.isChecked() ? "1" : "0";
                weeks6 = binding.timedTaskAddEditNewWeeks6Cb.isChecked() ? "1" : "0";
                weeks7 = binding.timedTaskAddEditNewWeeks7Cb.isChecked() ? "1" : "0";
                // The Weeks7 box leads, followed by Weeks1 to Weeks6; for example only Weeks1 and
                // Weeks7 checked gives "1100000".
                weekTime = weeks7 + weeks1 + weeks2 + weeks3 + weeks4 + weeks5 + weeks6;
            }
        }

        String modeSwitch = "";
        String modeValue = "";
        // The first checked box in this chain decides the control; since setModeChecked keeps a
        // single one checked, the order only matters if none or several are set.
        if (binding.timedTaskEditNewControlsPowerOnCb.isChecked()) {
            modeSwitch = "switch";
            modeValue = "1";

        } else if (binding.timedTaskEditNewControlsShutdownCb.isChecked()) {
            modeSwitch = "switch";
            modeValue = "0";

        } else if (binding.timedTaskEditNewControlsDryingCb.isChecked()) {
            modeSwitch = "air_drying_mode";
            modeValue = "1";

        } else if (binding.timedTaskEditNewControlsAutoCb.isChecked()) {
            modeSwitch = "mode";
            modeValue = "1";

        } else if (binding.timedTaskEditNewControlsSleepCb.isChecked()) {
            modeSwitch = "mode";
            modeValue = "2";

        } else if (binding.timedTaskEditNewControlsManual1Cb.isChecked()) {
            modeSwitch = "fan_speed";
            modeValue = "0";

        } else if (binding.timedTaskEditNewControlsManual2Cb.isChecked()) {
            modeSwitch = "fan_speed";
            modeValue = "1";

        } else if (binding.timedTaskEditNewControlsManual3Cb.isChecked()) {
            modeSwitch = "fan_speed";
            modeValue = "2";

        } else if (binding.timedTaskEditNewControlsManual4Cb.isChecked()) {
            modeSwitch = "fan_speed";
            modeValue = "3";

        } else if (binding.timedTaskEditNewControlsManual5Cb.isChecked()) {
            modeSwitch = "fan_speed";
            modeValue = "4";

        } else {
            //未选择控制状态时按关机处理
            modeSwitch = "switch";
            modeValue = "0";
        }

        // The selected wheel indexes equal the hour and minute values because of how setTimeView
        // fills the wheels.
        final int time1 = binding.timedTaskAddEditNewTime1Wv.getSeletedIndex();
        final int time2 = binding.timedTaskAddEditNewTime2Wv.getSeletedIndex();
        final String time1Str = String.valueOf(time1);
        final String time2Str = String.valueOf(time2);
        // Both parts are padded to two digits; for example hour 7 and minute 5 give "07:05".
        final String time = (time1 < 10 ? "0" + time1Str : time1Str) + ":" + (time2 < 10 ? "0" + time2Str : time2Str);

        // Produces week, a fixed "1", the control name, its value and the time; for example
        // everyday with Manual3 at 07:05 gives "1111111|1|fan_speed|2|07:05".
        return weekTime + "|1|" + modeSwitch + "|" + modeValue + "|" + time;
    }

    private void setDeviceCommandWrite(String vale, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        // Collects the full list of plan strings, because the whole list is written back in one
        // request.
        final JSONArray jsonArray = new JSONArray();
        try {
            //若存在相同时间定时任务，则提示并返回，不做保存
            if (SundryTool.isPlanTimeExists(vale, timePlanBeans, editPosition, 1)) {
                // Ends the save with no request when SundryTool reports a matching existing plan;
                // editPosition is passed along with the new string.
                return;
            }

            //if is true, type is add
            if (TextUtils.equals(type, "1")) {
                // Add mode copies every existing plan string in order and appends the new one at
                // the end.
                for (int i = 0; i < timePlanBeans.size(); i++) {
                    final TimedTaskBean bean = timePlanBeans.get(i);
                    jsonArray.put(bean.getTimePlan());
                }
                jsonArray.put(vale);
            } else {
                // Edit mode keeps the list length and order, putting the new string at
                // editPosition in place of the old one.
                for (int i = 0; i < timePlanBeans.size(); i++) {
                    if (i == editPosition) {
                        jsonArray.put(vale);
                    } else {
                        final TimedTaskBean bean = timePlanBeans.get(i);
                        jsonArray.put(bean.getTimePlan());
                    }
                }
            }

        } catch (Exception e) {
            // Any exception while building the array ends the save without sending a request.
            return;
        }

        final MediaType JSON = MediaType.parse("application/json");
        // The JSON array of plan strings is the PUT body.
        RequestBody body = RequestBody.create(JSON, jsonArray.toString());

        // The device and property identifiers go in the query parameters, separate from the body.
        final HashMap<String, String> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        params.put("localIndex", localIndex);
        params.put("resourceCategory", resourceCategory);
        params.put("domainIdentifier", domainIdentifier);
        params.put("propIdentifier", propIdentifier);
        final String url = "https://iot-api.example/api/resource/v3/device/otap/prop";
        RetrofitUtil.put(mContext, params, url, body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onSuccess(String t) {
                try {
                    // On success a bean with type "G2TimedTaskNewActivity" and child type
                    // "isRefresh" is posted on the default EventBus, so a subscriber listening for
                    // that pair can reload its list.
                    final RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("G2TimedTaskNewActivity");
                    rxBusBean.setChildType("isRefresh");
                    EventBus.getDefault().post(rxBusBean);
                    // The screen closes only after the request succeeds; on failure it stays open
                    // with the user's choices.
                    finish();

                } catch (Exception e) {
                    // If posting the event or finishing throws, a generic error toast is shown
                    // instead.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""), 1);
                }
            }

            @Override
            public void onServerErrorMsg(int errorCode, String msg) {
                super.onServerErrorMsg(errorCode, msg);
                // Server errors are shown to the user here, after the base class handling, so
                // onError adds nothing.
                ToastUtil.getInstance().toastContent(msg, 1);
            }

            @Override
            public void onHideLoading(String str) {
                // Hides the loading view when the request layer asks for it.
                hideLoading();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                //通过onServerErrorMsg回调方法错误提示
            }

            @Override
            public void onStart() {
            }
        });
    }
}

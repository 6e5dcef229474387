/*
 * Lets the user add one timed plan to a device's plan list, or edit one plan in it, and then
 * writes the whole list back to the server. The enterThis launchers put the mode ("1" add, "2"
 * edit), device identifiers, the current plan list and, for edit, a position into the Intent.
 * initData reads them, fills the hour and minute wheels, presets the current time and, in edit
 * mode, decodes the stored plan into the checkboxes. On confirm, getCommandValue encodes the
 * controls into one pipe-separated string. setDeviceCommandWrite then appends it or puts it in
 * place, sends the list as a JSON array, and on success posts a refresh event and closes.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g1;

import android.annotation.SuppressLint;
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
import android.widget.Toast;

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
import com.ixreza.treeow_home.databinding.ActivityTimedTaskAddEditG1NewBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 定时任务-新增、编辑
 */
public class G1TimedTaskAddEditNewActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * View binding inflated in initView; every view reference and listener below goes through it.
     */
    private ActivityTimedTaskAddEditG1NewBinding binding;

    /**
     * "1" means add and "2" means edit; setEditViewData and setDeviceCommandWrite compare against
     * these exact strings.
     */
    private String type;//1新增   2编辑
    private String deviceSerial;
    private String deviceResourceCategory;
    /**
     * Index of the plan being edited in timePlanBeans; it stays -1 when launched through the add
     * overload, which sends no "position" extra.
     */
    private int editPosition;
    /**
     * The device's complete current plan list, because the server write replaces the whole list
     * rather than a single entry.
     */
    private ArrayList<TimedTaskBean> timePlanBeans;
    /**
     * Day checkboxes in the order Weeks1..Weeks7; onCheckedChanged and the all/none checks iterate
     * this list.
     */
    private ArrayList<CheckBox> timeWeekCheckBoxes;
    /**
     * Action checkboxes kept mutually exclusive by setModeChecked, which compares each box's id
     * with the chosen one.
     */
    private ArrayList<CheckBox> modeCheckBoxes;

    /**
     * 新增
     */
    public static void enterThis(Context context, String deviceSerial,
                                 String deviceResourceCategory,
                                 ArrayList<TimedTaskBean> timePlanBeans) {
        // Add mode sends no position, so editPosition falls back to -1 and the new plan is
        // appended.
        Intent intent = new Intent(context, G1TimedTaskAddEditNewActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("timePlanBeans", timePlanBeans);
        context.startActivity(intent);
    }

    /**
     * 编辑
     */
    public static void enterThis(Context context, String deviceSerial,
                                 String deviceResourceCategory,
                                 ArrayList<TimedTaskBean> timePlanBeans,
                                 int position) {
        // Edit mode: position must be a valid index into timePlanBeans, because setEditViewData
        // calls get(editPosition) with it.
        Intent intent = new Intent(context, G1TimedTaskAddEditNewActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("timePlanBeans", timePlanBeans);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Builds the layout and registers listeners; the checkbox lists are filled later in initData.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityTimedTaskAddEditG1NewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlTab7);
        setBackViewOnClick();

        // Only the seven day boxes get the checked-change listener; the "one time" and "every day"
        // boxes are set from code in onCheckedChanged.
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

    /**
     * Reads the launch extras, builds the checkbox lists and wheels, then applies edit data; later
     * steps depend on this order.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        deviceSerial = intent.getStringExtra("deviceSerial");
        deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
        timePlanBeans = intent.getParcelableArrayListExtra("timePlanBeans");
        // The default -1 applies when no position was supplied, which is the add case.
        editPosition = intent.getIntExtra("position", -1);

        timeWeekCheckBoxes = new ArrayList<>();
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks1Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks2Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks3Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks4Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks5Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks6Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks7Cb);

        // These lists must exist before setEditViewData runs, because setModeChecked and the day
        // listener iterate them.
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

        // Wheel items are filled first, so setSeletion can use the hour or minute value as its
        // index: item i is the number i.
        setTimeView();
        // In add mode the wheels start at the current hour and minute; edit mode overwrites them
        // in setEditViewData.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        binding.timedTaskAddEditNewTime1Wv.setSeletion(hour);
        int minute = calendar.get(Calendar.MINUTE);
        binding.timedTaskAddEditNewTime2Wv.setSeletion(minute);

        setEditViewData();
    }

    /**
     * In edit mode, decodes the stored plan string at editPosition through SundryTool and mirrors
     * its days, time and action onto the controls; a null decode leaves the defaults in place.
     */
    private void setEditViewData() {
        if (TextUtils.equals(type, "2")) {
            TimedTaskBean timedTaskBean = timePlanBeans.get(editPosition);
            TimePlanBean timePlanBean = SundryTool.getTimePlanBean(timedTaskBean.getTimePlan());
            if (timePlanBean != null) {
                String weekTime = timePlanBean.getWeekTime();
                // All zeros is the one-time plan and all ones is every day; any other pattern is
                // treated as custom days.
                if (TextUtils.equals(weekTime, "0000000")) {
                    binding.timedTaskAddEditNewTimeOneCb.setChecked(true);
                    binding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
                    setWeekTimeChecked(false);
                } else if (TextUtils.equals(weekTime, "1111111")) {
                    binding.timedTaskAddEditNewTimeOneCb.setChecked(false);
                    binding.timedTaskAddEditNewTimeEverydayCb.setChecked(true);
                    setWeekTimeChecked(true);
                } else {
                    // Character 0 of weekTime is shown on Weeks7Cb and characters 1..6 on
                    // Weeks1..Weeks6; getCommandValue writes them in the same order. Example:
                    // "1100000" checks Weeks7 and Weeks1.
                    boolean flag = false;
                    if (TextUtils.equals(weekTime.substring(0, 1), "1")) {
                        binding.timedTaskAddEditNewWeeks7Cb.setChecked(true);
                        flag = true;
                    }
                    if (TextUtils.equals(weekTime.substring(1, 2), "1")) {
                        binding.timedTaskAddEditNewWeeks1Cb.setChecked(true);
                        flag = true;
                    }
                    if (TextUtils.equals(weekTime.substring(2, 3), "1")) {
                        binding.timedTaskAddEditNewWeeks2Cb.setChecked(true);
                        flag = true;
                    }
                    if (TextUtils.equals(weekTime.substring(3, 4), "1")) {
                        binding.timedTaskAddEditNewWeeks3Cb.setChecked(true);
                        flag = true;
                    }
                    if (TextUtils.equals(weekTime.substring(4, 5), "1")) {
                        binding.timedTaskAddEditNewWeeks4Cb.setChecked(true);
                        flag = true;
                    }
                    if (TextUtils.equals(weekTime.substring(5, 6), "1")) {
                        binding.timedTaskAddEditNewWeeks5Cb.setChecked(true);
                        flag = true;
                    }
                    if (TextUtils.equals(weekTime.substring(6, 7), "1")) {
                        binding.timedTaskAddEditNewWeeks6Cb.setChecked(true);
                        flag = true;
                    }
                    // Each setChecked above fires onCheckedChanged, which already syncs the
                    // one-time and every-day boxes; this block clears both again once at least one
                    // custom day was set.
                    if (flag) {
                        binding.timedTaskAddEditNewTimeOneCb.setChecked(false);
                        binding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
                    }
                }

                // timeValue is expected as "HH:mm"; leading zeros are dropped by parseInt, so
                // "07:05" selects hour index 7 and minute index 5.
                String[] times = timePlanBean.getTimeValue().split(":");
                int hour = Integer.parseInt(times[0]);
                binding.timedTaskAddEditNewTime1Wv.setSeletion(hour);
                int minute = Integer.parseInt(times[1]);
                binding.timedTaskAddEditNewTime2Wv.setSeletion(minute);

                String modeSwitch = timePlanBean.getModeSwitch();
                String modeValue = timePlanBean.getModeValue();
                // A switch plan with any value other than "0" is shown as power on.
                if (TextUtils.equals(modeSwitch, "switch")) {
                    if (TextUtils.equals(modeValue, "0")) {
                        setModeChecked(binding.timedTaskEditNewControlsShutdownCb);
                    } else {
                        setModeChecked(binding.timedTaskEditNewControlsPowerOnCb);
                    }
                } else if (TextUtils.equals(modeSwitch, "air_drying_mode")) {
                    setModeChecked(binding.timedTaskEditNewControlsDryingCb);
                } else if (TextUtils.equals(modeSwitch, "fan_speed")) {
                    // Fan speeds "0".."4" map to Manual1..Manual5; any other value leaves no
                    // action box checked.
                    if (TextUtils.equals(modeValue, "0")) {
                        //手动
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
                    //mode
                    if (TextUtils.equals(modeValue, "1")) {
                        //自动
                        setModeChecked(binding.timedTaskEditNewControlsAutoCb);
                    } else if (TextUtils.equals(modeValue, "2")) {
                        //睡眠
                        setModeChecked(binding.timedTaskEditNewControlsSleepCb);
                    }
                }
            }
        }
    }

    /**
     * Row layouts act as the click targets for their checkboxes; action rows select exactly one
     * action through setModeChecked.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Choosing one-time clears every day box, and choosing every day checks them all; each
        // change fires onCheckedChanged, so the two summary boxes end in the same state as the
        // lines above set.
        if (id == R.id.timedTaskAddEditNewTimeOneLayout) {
            binding.timedTaskAddEditNewTimeOneCb.setChecked(true);
            binding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
            setWeekTimeChecked(false);
        } else if (id == R.id.timedTaskAddEditNewTimeEverydayLayout) {
            binding.timedTaskAddEditNewTimeOneCb.setChecked(false);
            binding.timedTaskAddEditNewTimeEverydayCb.setChecked(true);
            setWeekTimeChecked(true);
        } else if (id == R.id.timedTaskEditNewControlsPowerOnLayout) {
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
            LayoutInflater inflater = LayoutInflater.from(mContext);
            @SuppressLint("InflateParams")
            View layout = inflater.inflate(R.layout.pop_hint_new_layout3, null);
            PopUtils popUtils = new PopUtils(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popUtils.showPop(binding.layout_2);
            popUtils.setClick(false);
            TextView popHintYesTv = layout.findViewById(R.id.popHintYesTv);
            TextView popHintNoTv = layout.findViewById(R.id.popHintNoTv);
            TextView popHintTitleTv = layout.findViewById(R.id.popHintTitleTv);
            TextView popHintContentTv = layout.findViewById(R.id.popHintContentTv);
            ImageView popHintCloseIv = layout.findViewById(R.id.popHintCloseIv);
            popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
            popHintContentTv.setText(R.string.text_saveOrNot);
            popHintCloseIv.setOnClickListener(v1 -> popUtils.dismissPopupWindow());
            popHintNoTv.setOnClickListener(v1 -> popUtils.dismissPopupWindow());
            // Saving reads all controls at this moment, so it reflects the current wheel positions
            // and checkboxes.
            popHintYesTv.setOnClickListener(v1 -> {
                String commandValue = getCommandValue();
                setDeviceCommandWrite(commandValue, deviceSerial, "0",
                        deviceResourceCategory, "Humidifier", "time_plan");
                popUtils.dismissPopupWindow();
            });
        }
    }

    /**
     * Runs for each day box change, including changes made from code. It keeps "every day" checked
     * only while all seven days are on, and "one time" checked only while none are on.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The selected state follows the checked state, presumably for drawable state styling.
        buttonView.setSelected(isChecked);
        boolean weekTimeOpenAllChecked = isWeekTimeOpenAllChecked();
        binding.timedTaskAddEditNewTimeEverydayCb.setChecked(weekTimeOpenAllChecked);
        boolean weekTimeCloseAllChecked = isWeekTimeCloseAllChecked();
        binding.timedTaskAddEditNewTimeOneCb.setChecked(weekTimeCloseAllChecked);
    }

    /**
     * Hours are plain "0".."23" and minutes are padded "00".."59"; in both wheels the index equals
     * the numeric value, which getCommandValue relies on.
     */
    private void setTimeView() {
        ArrayList<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            String hour = i + "";
            hours.add(hour);
        }

        ArrayList<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            String minute = i + "";
            if (minute.length() == 1) {
                minute = "0" + minute;
            }
            minutes.add(minute);
        }

        binding.timedTaskAddEditNewTime1Wv.setItems(hours);
        binding.timedTaskAddEditNewTime2Wv.setItems(minutes);
    }

    /**
     * Checks only the box whose id matches checkedCb and unchecks all others, like a radio group
     * across the ten action boxes.
     */
    private void setModeChecked(CheckBox checkedCb) {
        for (CheckBox cb : modeCheckBoxes) {
            cb.setChecked(checkedCb.getId() == cb.getId());
        }
    }

    /**
     * Sets every day box to the same state; each box that actually changes fires onCheckedChanged.
     */
    private void setWeekTimeChecked(boolean isChecked) {
        for (CheckBox cb : timeWeekCheckBoxes) {
            cb.setChecked(isChecked);
        }
    }

    /**
     * True only when all seven day boxes are checked; the loop returns false at the first
     * unchecked box.
     */
    private boolean isWeekTimeOpenAllChecked() {
        for (CheckBox cb : timeWeekCheckBoxes) {
            boolean checked = cb.isChecked();
            if (!checked) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when no day box is checked; an empty selection means a one-time plan.
     */
    private boolean isWeekTimeCloseAllChecked() {
        for (CheckBox cb : timeWeekCheckBoxes) {
            boolean checked = cb.isChecked();
            if (checked) {
                return false;
            }
        }
        return true;
    }

    /**
     * Encodes the controls as "days|1|action|value|HH:mm". Example: every day, sleep, wheels at 22
     * and 30 gives "1111111|1|mode|2|22:30".
     */
    private String getCommandValue() {
        String weekValue;
        // The one-time box is tested before every day, so it wins if both were somehow checked.
        if (binding.timedTaskAddEditNewTimeOneCb.isChecked()) {
            //单次
            weekValue = "0000000";
        } else if (binding.timedTaskAddEditNewTimeEverydayCb.isChecked()) {
            //每天
            weekValue = "1111111";
        } else {
            //自定义，需要获取到选中的周属性
            String weekCustomValue;
            String value1 = binding.timedTaskAddEditNewWeeks1Cb.isChecked() ? "1" : "0";
            String value2 = binding.timedTaskAddEditNewWeeks2Cb.isChecked() ? "1" : "0";
            String value3 = binding.timedTaskAddEditNewWeeks3Cb.isChecked() ? "1" : "0";
            String value4 = binding.timedTaskAddEditNewWeeks4Cb.isChecked() ? "1" : "0";
            String value5 = binding.timedTaskAddEditNewWeeks5Cb.isChecked() ? "1" : "0";
            String value6 = binding.timedTaskAddEditNewWeeks6Cb.isChecked() ? "1" : "0";
            String value7 = binding.timedTaskAddEditNewWeeks7Cb.isChecked() ? "1" : "0";
            // The Weeks7 bit comes first, followed by Weeks1..Weeks6, matching how setEditViewData
            // decodes it. Example: Weeks7 and Weeks3 checked gives "1001000".
            weekCustomValue = value7;
            weekCustomValue += value1;
            weekCustomValue += value2;
            weekCustomValue += value3;
            weekCustomValue += value4;
            weekCustomValue += value5;
            weekCustomValue += value6;
            weekValue = weekCustomValue;
        }

        String modeSwitch;
        String modeValue;
        // The first checked action box in this order decides; setModeChecked normally leaves only
        // one checked.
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
            //预设值
            modeSwitch = "switch";
            modeValue = "0";
        }

        // The selected index is the value itself, because the wheels list 0..23 and 0..59 in
        // order.
        int selectHourTime = binding.timedTaskAddEditNewTime1Wv.getSeletedIndex();
        int selectMinuteTime = binding.timedTaskAddEditNewTime2Wv.getSeletedIndex();
        String hourTime = String.valueOf(selectHourTime);
        String minuteTime = String.valueOf(selectMinuteTime);
        //小于10补0
        String timeValue;
        // Pads single digits so the time is always "HH:mm". Example: index 7 and index 5 become
        // "07:05".
        if (selectHourTime < 10) {
            hourTime = "0" + hourTime;
        }
        if (selectMinuteTime < 10) {
            minuteTime = "0" + minuteTime;
        }
        timeValue = hourTime + ":" + minuteTime;
        return weekValue + "|1|" + modeSwitch + "|" + modeValue + "|" + timeValue;
    }

    /**
     * Builds the full replacement plan list around commandValue and writes it to the device
     * property named by the query parameters.
     */
    private void setDeviceCommandWrite(String commandValue, String deviceSerial, String localIndex,
                                       String deviceResourceCategory, String domainId, String propId) {
        JSONArray jsonArray = new JSONArray();
        try {
            // If SundryTool.isPlanTimeExists reports true for this command against the list and
            // editPosition, the method returns without sending anything.
            if (SundryTool.isPlanTimeExists(commandValue, timePlanBeans, editPosition, 1)) {
                return;
            }

            // Add mode keeps every existing plan in order and appends the new one. Example: two
            // stored plans give a three-element array.
            if (TextUtils.equals(type, "1")) {
                for (int i = 0; i < timePlanBeans.size(); i++) {
                    jsonArray.put(timePlanBeans.get(i).getTimePlan());
                }
                jsonArray.put(commandValue);
            } else {
                // Edit mode keeps the list length and order, swapping only the entry at
                // editPosition for the new command.
                for (int i = 0; i < timePlanBeans.size(); i++) {
                    if (i == editPosition) {
                        jsonArray.put(commandValue);
                    } else {
                        jsonArray.put(timePlanBeans.get(i).getTimePlan());
                    }
                }
            }
        } catch (Exception e) {
            return;
        }

        // The body is the JSON array of plan strings, not a single plan.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonArray.toString());
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("deviceSerial",deviceSerial);
        queryMap.put("localIndex", localIndex);
        queryMap.put("resourceCategory",deviceResourceCategory);
        queryMap.put("domainIdentifier",domainId);
        queryMap.put("propIdentifier",propId);
        // The callbacks run through RetrofitUtil with mCompositeDisposable, which BaseActivity
        // provides.
        RetrofitUtil.put(mContext,queryMap, "https://iot.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    RxBusBean bean = new RxBusBean();
                    bean.setType("G1TimedTaskNewActivity");
                    bean.setChildType("isRefresh");
                    EventBus.getDefault().post(bean);
                    finish();
                } catch (Exception e) {
                    // Shows a formatted error toast if posting the event or finishing throws.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value),""), Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String id) {
                // Clears the loading indicator; this is the only callback here that touches it.
                hideLoading();
            }

            @Override
            public void onError(Throwable e, String code, String message) {

            }

            @Override
            public void onServerErrorMsg(int state, String errorMsg) {
                super.onServerErrorMsg(state, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg, Toast.LENGTH_LONG);
            }
        });
    }


}

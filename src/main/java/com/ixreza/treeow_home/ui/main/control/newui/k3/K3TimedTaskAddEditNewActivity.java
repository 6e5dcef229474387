/*
 * Lets the user add a new timed task or edit an existing one for a device, then writes the
 * device's whole task list back to the server. enterThis starts the screen in add mode ("1") or in
 * edit mode ("2", with a list position). initData reads the extras, fills the hour and minute
 * wheels, preselects the current time and, in edit mode, loads the chosen task's schedule, time
 * and mode into the controls. Check-box listeners keep the one-time, every-day and seven weekday
 * boxes consistent, and the click handler keeps one of four mode boxes checked. On confirm,
 * getCommandValue encodes the controls into a pipe-separated string, and setDeviceCommandWrite
 * merges it into the list and sends it with a PUT; on success a refresh event is posted and the
 * screen closes.
 */
package com.ixreza.treeow_home.ui.main.control.newui.k3;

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
import com.ixreza.treeow_home.databinding.ActivityTimedTaskAddEditK3NewBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Implements both listener interfaces itself, so one onClick handles every row tap and one
 * onCheckedChanged handles all seven weekday boxes.
 */
public class K3TimedTaskAddEditNewActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Mode flag from the intent: "1" appends a new task and "2" replaces the task at editPosition;
     * setEditViewData and setDeviceCommandWrite both branch on it.
     */
    private String type;
    private String deviceSerial, deviceResourceCategory;
    private ActivityTimedTaskAddEditK3NewBinding binding;
    /**
     * Weekday boxes in weeks1 to weeks7 order, filled in initData before setEditViewData calls the
     * helpers that loop over it.
     */
    private ArrayList<CheckBox> timeWeekCheckBoxes;
    /**
     * The four mode boxes (power on, shutdown, auto, sleep), which setModeChecked treats as one
     * exclusive group.
     */
    private ArrayList<CheckBox> modeCheckBoxes;
    /**
     * Every existing task of the device, as passed by the caller; the request body is rebuilt from
     * this list in full, not just from the changed entry.
     */
    private ArrayList<TimedTaskBean> timePlanBeans;
    /**
     * List index of the task being edited; it is -1 when the intent carries no position, as in add
     * mode.
     */
    private int editPosition;

    /**
     * Opens the screen in add mode ("1"); the current task list is passed along so the new plan
     * can be appended to it and checked against it.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory, ArrayList<TimedTaskBean> timePlanBeans) {
        Intent intent = new Intent(context, K3TimedTaskAddEditNewActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("timePlanBeans", timePlanBeans);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in edit mode ("2") for the task at position in timePlanBeans; that entry is
     * read to prefill the controls and is replaced on save.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory, ArrayList<TimedTaskBean> timePlanBeans, int position) {
        Intent intent = new Intent(context, K3TimedTaskAddEditNewActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("timePlanBeans", timePlanBeans);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Inflates the view binding, attaches it to the base layout, sets the title and back action,
     * and registers listeners; the check-box lists those listeners use are built later, in
     * initData.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityTimedTaskAddEditK3NewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_controlTab7);
        setBackViewOnClick();

        initWeekView();
        initClick();
    }

    /**
     * The row layouts, not the boxes themselves, receive taps for the schedule and mode choices;
     * onClick then sets the matching boxes.
     */
    private void initClick() {
        binding.timedTaskAddEditNewTimeOneLayout.setOnClickListener(this);
        binding.timedTaskAddEditNewTimeEverydayLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsPowerOnLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsShutdownLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsAutoLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsSleepLayout.setOnClickListener(this);
        binding.timedTaskAddEditNewConfirmTv.setOnClickListener(this);
    }

    /**
     * Only the seven weekday boxes get the checked-change listener, so changing them re-derives
     * the one-time and every-day boxes, while those two boxes never trigger it.
     */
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
     * Reads the extras, builds the box lists, fills the wheels and preselects the current time,
     * then lets setEditViewData overwrite the controls in edit mode. For example, at 14:07 the
     * wheels start at indices 14 and 7, which hold the items "14" and "07".
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        deviceSerial = intent.getStringExtra("deviceSerial");
        deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
        timePlanBeans = intent.getParcelableArrayListExtra("timePlanBeans");
        editPosition = intent.getIntExtra("position", -1);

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
        modeCheckBoxes.add(binding.timedTaskEditNewControlsAutoCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsSleepCb);

        // The wheels are filled before any index is selected on them. Selection is by index, and
        // because both lists start at 0, each index equals the hour or minute value.
        setTimeView();

        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        binding.timedTaskAddEditNewTime1Wv.setSeletion(hour);
        int minute = c.get(Calendar.MINUTE);
        binding.timedTaskAddEditNewTime2Wv.setSeletion(minute);

        // Runs last so that a stored task's values replace the current-time defaults.
        setEditViewData();
    }

    /**
     * Decodes the edited task's plan string through SundryTool.getTimePlanBean and mirrors it into
     * the controls; it does nothing in add mode or when the bean comes back null.
     */
    private void setEditViewData() {
        if (TextUtils.equals(type, "2")) {
            TimedTaskBean timedTaskBean = timePlanBeans.get(editPosition);
            String timePlan = timedTaskBean.getTimePlan();
            TimePlanBean timePlanBean = SundryTool.getTimePlanBean(timePlan);
            if (timePlanBean != null) {
                String weekTime = timePlanBean.getWeekTime();
                boolean isChecked = false;
                // The all-zero pattern means a one-time task and the all-one pattern means every
                // day; any other pattern is applied digit by digit.
                if (TextUtils.equals(weekTime, "0000000")) {
                    binding.timedTaskAddEditNewTimeOneCb.setChecked(true);
                    binding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
                    setWeekTimeChecked(false);
                } else if (TextUtils.equals(weekTime, "1111111")) {
                    binding.timedTaskAddEditNewTimeOneCb.setChecked(false);
                    binding.timedTaskAddEditNewTimeEverydayCb.setChecked(true);
                    setWeekTimeChecked(true);
                } else {
                    // Character 0 maps to the weeks7 box and characters 1 to 6 map to weeks1 to
                    // weeks6, the same order getCommandValue writes. For example, "1000001" checks
                    // weeks7 and weeks6. Each setChecked fires onCheckedChanged, which recomputes
                    // the summary boxes as it goes.
                    String substring1 = weekTime.substring(0, 1);
                    if (TextUtils.equals(substring1, "1")) {
                        isChecked = true;
                        binding.timedTaskAddEditNewWeeks7Cb.setChecked(true);
                    }
                    String substring2 = weekTime.substring(1, 2);
                    if (TextUtils.equals(substring2, "1")) {
                        isChecked = true;
                        binding.timedTaskAddEditNewWeeks1Cb.setChecked(true);
                    }
                    String substring3 = weekTime.substring(2, 3);
                    if (TextUtils.equals(substring3, "1")) {
                        isChecked = true;
                        binding.timedTaskAddEditNewWeeks2Cb.setChecked(true);
                    }
                    String substring4 = weekTime.substring(3, 4);
                    if (TextUtils.equals(substring4, "1")) {
                        isChecked = true;
                        binding.timedTaskAddEditNewWeeks3Cb.setChecked(true);
                    }
                    String substring5 = weekTime.substring(4, 5);
                    if (TextUtils.equals(substring5, "1")) {
                        isChecked = true;
                        binding.timedTaskAddEditNewWeeks4Cb.setChecked(true);
                    }
                    String substring6 = weekTime.substring(5, 6);
                    if (TextUtils.equals(substring6, "1")) {
                        isChecked = true;
                        binding.timedTaskAddEditNewWeeks5Cb.setChecked(true);
                    }
                    String substring7 = weekTime.substring(6, 7);
                    if (TextUtils.equals(substring7, "1")) {
                        isChecked = true;
                        binding.timedTaskAddEditNewWeeks6Cb.setChecked(true);
                    }

                    // Once at least one weekday was set from the pattern, both summary boxes are
                    // cleared, leaving the weekday boxes as the only schedule.
                    if (isChecked) {
                        binding.timedTaskAddEditNewTimeOneCb.setChecked(false);
                        binding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
                    }
                }

                // timeValue is split on ':'; "07:30" gives hour 7 and minute 30, and these are
                // also the wheel indices.
                String timeValue = timePlanBean.getTimeValue();
                String[] split = timeValue.split(":");
                int hour = Integer.parseInt(split[0]);
                binding.timedTaskAddEditNewTime1Wv.setSeletion(hour);
                int minute = Integer.parseInt(split[1]);
                binding.timedTaskAddEditNewTime2Wv.setSeletion(minute);

                // A "switch" plan with value "0" selects shutdown, and any other value selects
                // power on. For other kinds, "1" selects auto and "2" selects sleep; any other
                // value leaves the mode boxes as they were.
                String modeSwitch = timePlanBean.getModeSwitch();
                String modeValue = timePlanBean.getModeValue();
                if (TextUtils.equals(modeSwitch, "switch")) {
                    if (TextUtils.equals(modeValue, "0")) {
                        setModeChecked(binding.timedTaskEditNewControlsShutdownCb);
                    } else {
                        setModeChecked(binding.timedTaskEditNewControlsPowerOnCb);
                    }
                } else {
                    if (TextUtils.equals(modeValue, "1")) {
                        setModeChecked(binding.timedTaskEditNewControlsAutoCb);
                    } else if (TextUtils.equals(modeValue, "2")) {
                        setModeChecked(binding.timedTaskEditNewControlsSleepCb);
                    }
                }
            }
        }
    }

    /**
     * The one-time row clears every weekday and the every-day row checks them all. Each mode row
     * checks its own mode box, and the confirm button asks for confirmation before saving.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.timedTaskAddEditNewTimeOneLayout) {
            // The summary box is set first. setWeekTimeChecked then fires onCheckedChanged for
            // each box that changes, and the change to the last box leaves the summary boxes
            // matching the final weekday state.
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
        } else if (id == R.id.timedTaskEditNewControlsAutoLayout) {
            setModeChecked(binding.timedTaskEditNewControlsAutoCb);
        } else if (id == R.id.timedTaskEditNewControlsSleepLayout) {
            setModeChecked(binding.timedTaskEditNewControlsSleepCb);
        } else if (id == R.id.timedTaskAddEditNewConfirmTv) {
            // Builds a full-screen confirmation popup anchored on binding.layout_2; the close and
            // no buttons only dismiss it.
            View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
            PopUtils popUtils = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popUtils.showPop(binding.layout_2);
            popUtils.setClick(false);
            TextView popHintYesTv = popView.findViewById(R.id.popHintYesTv);
            TextView popHintNoTv = popView.findViewById(R.id.popHintNoTv);
            TextView popHintTitleTv = popView.findViewById(R.id.popHintTitleTv);
            TextView popHintContentTv = popView.findViewById(R.id.popHintContentTv);
            ImageView popHintCloseIv = popView.findViewById(R.id.popHintCloseIv);
            popHintContentTv.setText(R.string.text_saveOrNot);
            popHintCloseIv.setOnClickListener(view1 -> popUtils.dismissPopupWindow());
            popHintNoTv.setOnClickListener(view12 -> popUtils.dismissPopupWindow());
            // Yes encodes the current controls, starts the write and dismisses the popup at once,
            // without waiting for the server reply. The fixed arguments select local index "0",
            // domain Air_Purifier and property time_plan.
            popHintYesTv.setOnClickListener(view13 -> {
                String commandValue = getCommandValue();
                setDeviceCommandWrite(commandValue, deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "time_plan");
                popUtils.dismissPopupWindow();
            });
        }
    }

    /**
     * Mirrors the checked state into the selected state, then re-derives the summary boxes.
     * Every-day is checked only when all seven weekdays are, and one-time only when none are; with
     * a partial set, both end up unchecked, as when weeks1 alone is checked.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        compoundButton.setSelected(b);
        boolean weekTimeOpenAllChecked = isWeekTimeOpenAllChecked();
        binding.timedTaskAddEditNewTimeEverydayCb.setChecked(weekTimeOpenAllChecked);
        boolean weekTimeCloseAllChecked = isWeekTimeCloseAllChecked();
        binding.timedTaskAddEditNewTimeOneCb.setChecked(weekTimeCloseAllChecked);
    }

    /**
     * Hour items run from "0" to "23" without padding, and minute items from "00" to "59" padded
     * to two digits. getCommandValue reads indices rather than these labels, so the padding only
     * affects what is shown.
     */
    private void setTimeView() {
        ArrayList<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hours.add(i + "");
        }
        ArrayList<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            String str = i + "";
            if (str.length() == 1) {
                str = "0" + str;
            }
            minutes.add(str);
        }
        binding.timedTaskAddEditNewTime1Wv.setItems(hours);
        binding.timedTaskAddEditNewTime2Wv.setItems(minutes);
    }

    /**
     * Compares view ids, so the box whose id matches the argument is checked and every other box
     * in modeCheckBoxes is unchecked.
     */
    private void setModeChecked(CheckBox checkBox) {
        for (CheckBox modeCheckBox : modeCheckBoxes) {
            modeCheckBox.setChecked(checkBox.getId() == modeCheckBox.getId());
        }
    }

    /**
     * Sets all seven weekday boxes to the same state; each box whose state actually changes fires
     * onCheckedChanged.
     */
    private void setWeekTimeChecked(boolean isChecked) {
        for (CheckBox timeWeekCheckBox : timeWeekCheckBoxes) {
            timeWeekCheckBox.setChecked(isChecked);
        }
    }

    /**
     * True only when every weekday box is checked; it returns false at the first unchecked box.
     */
    private boolean isWeekTimeOpenAllChecked() {
        for (CheckBox timeWeekCheckBox : timeWeekCheckBoxes) {
            boolean checked = timeWeekCheckBox.isChecked();
            if (!checked) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when no weekday box is checked; it returns false at the first checked box.
     */
    private boolean isWeekTimeCloseAllChecked() {
        for (CheckBox timeWeekCheckBox : timeWeekCheckBoxes) {
            boolean checked = timeWeekCheckBox.isChecked();
            if (checked) {
                return false;
            }
        }
        return true;
    }

    /**
     * Encodes the controls into the plan string. The summary boxes take priority: one-time gives
     * "0000000" and every-day gives "1111111"; otherwise each weekday box contributes one digit.
     */
    private String getCommandValue() {
        String weekTime = "";
        if (binding.timedTaskAddEditNewTimeOneCb.isChecked()) {
            weekTime = "0000000";
        } else if (binding.timedTaskAddEditNewTimeEverydayCb.isChecked()) {
            weekTime = "1111111";
        } else {
            String weeksTime1 = binding.timedTaskAddEditNewWeeks1Cb.isChecked() ? "1" : "0";
            String weeksTime2 = binding.timedTaskAddEditNewWeeks2Cb.isChecked() ? "1" : "0";
            String weeksTime3 = binding.timedTaskAddEditNewWeeks3Cb.isChecked() ? "1" : "0";
            String weeksTime4 = binding.timedTaskAddEditNewWeeks4Cb.isChecked() ? "1" : "0";
            String weeksTime5 = binding.timedTaskAddEditNewWeeks5Cb.isChecked() ? "1" : "0";
            String weeksTime6 = binding.timedTaskAddEditNewWeeks6Cb.isChecked() ? "1" : "0";

            // The weeks7 digit comes first, followed by weeks1 to weeks6, matching how
            // setEditViewData reads the pattern back. For example, weeks1 and weeks3 checked give
            // "0101000".
            weekTime = (binding.timedTaskAddEditNewWeeks7Cb.isChecked() ? "1" : "0")
                    + weeksTime1
                    + weeksTime2
                    + weeksTime3
                    + weeksTime4
                    + weeksTime5
                    + weeksTime6;
        }

        // With no mode box checked the command falls back to "switch" / "0"
        String modeSwitch = "switch";
        String modeValue = "0";
        // The boxes are tested in this order and the first checked one wins.
        if (binding.timedTaskEditNewControlsPowerOnCb.isChecked()) {//开机
            modeSwitch = "switch";
            modeValue = "1";
        } else if (binding.timedTaskEditNewControlsShutdownCb.isChecked()) {//关机
            modeSwitch = "switch";
            modeValue = "0";
        } else if (binding.timedTaskEditNewControlsAutoCb.isChecked()) {//自动
            modeSwitch = "mode";
            modeValue = "1";
        } else if (binding.timedTaskEditNewControlsSleepCb.isChecked()) {//睡觉
            modeSwitch = "mode";
            modeValue = "2";
        }

        // The wheel indices are used directly as hour and minute, and each is zero-padded to two
        // digits, so indices 9 and 5 give "09:05".
        int time1 = binding.timedTaskAddEditNewTime1Wv.getSeletedIndex();
        int time2 = binding.timedTaskAddEditNewTime2Wv.getSeletedIndex();
        String allTime = (time1 < 10 ? "0" + time1 : time1 + "") + ":" + (time2 < 10 ? "0" + time2 : time2 + "");
        // Format: weekTime|1|modeSwitch|modeValue|HH:mm, weekTime starts with the weeks7 box
        int mode = 1;

        // For example, weeks1 and weeks3 checked, auto mode and 09:05 give
        // "0101000|1|mode|1|09:05".
        String timePlan = weekTime + "|" + mode + "|" + modeSwitch + "|" + modeValue + "|" + allTime;
        return timePlan;
    }

    /**
     * @param newValues           time plan to add or to put at editPosition
     * @param deviceSerial
     * @param localIndex 类型 0
     * @param domainIdentifier    Air_Purifier
     * @param propIdentifier      time_plan
     */
    private void setDeviceCommandWrite(String newValues, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        // Builds the full task list as a JSON array of plan strings and PUTs it as the device
        // property. If SundryTool.isPlanTimeExists reports true, or if building the array throws,
        // the method returns without sending anything.
        JSONArray timePlanBeanJsonArray = new JSONArray();
        try {
            boolean planTimeExists = SundryTool.isPlanTimeExists(newValues, timePlanBeans, editPosition, 0);
            if (planTimeExists) {
                return;
            }
            // Add mode appends the new plan after every existing one. Edit mode rebuilds the list
            // in order and swaps in the new plan at editPosition, keeping the same length, so [A,
            // B, C] with editPosition 1 becomes [A, new, C].
            if (TextUtils.equals(type, "1")) {
                for (int i = 0; i < timePlanBeans.size(); i++) {
                    TimedTaskBean timedTaskBean = timePlanBeans.get(i);
                    timePlanBeanJsonArray.put(timedTaskBean.getTimePlan());
                }
                timePlanBeanJsonArray.put(newValues);
            } else {
                for (int i = 0; i < timePlanBeans.size(); i++) {
                    if (i == editPosition) {
                        timePlanBeanJsonArray.put(newValues);
                    } else {
                        TimedTaskBean timedTaskBean = timePlanBeans.get(i);
                        timePlanBeanJsonArray.put(timedTaskBean.getTimePlan());
                    }
                }
            }
        } catch (Exception ex) {
            return;
        }
        // The array is sent as the JSON body, and the device and property identifiers travel
        // separately in paramMap.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), timePlanBeanJsonArray.toString());
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("deviceSerial", deviceSerial);
        paramMap.put("localIndex", localIndex);
        paramMap.put("resourceCategory", resourceCategory);
        paramMap.put("domainIdentifier", domainIdentifier);
        paramMap.put("propIdentifier", propIdentifier);

        RetrofitUtil.put(mContext, paramMap, "https://iot.example/api/resource/v3/device/otap/prop", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String id) {
                // Hides the loading indicator when the network layer reports that loading is over.
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                // Keeps the base handling and also shows the server's message as a toast.
                super.onServerErrorMsg(errorCode, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onSuccess(String data) {
                // Posts an RxBusBean through EventBus with type K3TimedTaskNewActivity and child
                // type isRefresh, then closes this screen; if that throws, a generic error toast
                // is shown instead.
                try {
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("K3TimedTaskNewActivity");
                    rxBusBean.setChildType("isRefresh");
                    EventBus.getDefault().post(rxBusBean);
                    finish();
                } catch (Exception ex) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable, String code, String msg) {
            }
        });
    }
}

/*
 * Adds or edits one timed task in a device's list of time plans and writes the whole list back to
 * the server. A caller opens it through one of the two enterThis overloads, which put the mode
 * ("1" add, "2" edit), the device identifiers, the current plan list and, for edits, the list
 * index into the intent. initData reads those extras, fills the hour and minute wheels and, when
 * editing, decodes the chosen plan into the week, time and mode check boxes. On confirmation
 * getCommandValue encodes the boxes and wheels back into a plan string, and setDeviceCommandWrite
 * merges it into the list, sends it, posts a refresh event and closes the screen.
 */
package com.ixreza.treeow_home.ui.main.control.newui.f4;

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
import com.ixreza.treeow_home.databinding.ActivityTimedTaskAddEditF4NewBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Acts as its own listener: onClick handles the row layouts and the confirm button, and
 * onCheckedChanged keeps the one-time and every-day boxes in step with the seven week boxes.
 */
public class F4TimedTaskAddEditNewActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener,
        View.OnClickListener {
    private ActivityTimedTaskAddEditF4NewBinding binding;
    /**
     * type is "1" for adding a plan and "2" for editing the one at editPosition; any other value
     * is treated as neither by setEditViewData but as an edit by setDeviceCommandWrite.
     */
    private String type, deviceSerial, deviceResourceCategory;
    /**
     * Index of the plan being edited in timePlanBeans; -1 when the add overload started the
     * screen, because that overload puts no position extra.
     */
    private int editPosition;
    /**
     * The device's full plan list as passed in; every write sends all of it, with the new or
     * edited plan merged in, rather than the single plan alone.
     */
    private ArrayList<TimedTaskBean> timePlanBeans;
    /**
     * timeWeekCheckBoxes holds Weeks1Cb to Weeks7Cb in that order and modeCheckBoxes the ten mode
     * boxes; both are built in initData, so the helpers that loop over them must not run before
     * it.
     */
    private ArrayList<CheckBox> timeWeekCheckBoxes, modeCheckBoxes;

    /**
     * Starts the screen in add mode; with no position extra, editPosition falls back to -1.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory,
                                 ArrayList<TimedTaskBean> timePlanBeans) {
        Intent intent = new Intent(context, F4TimedTaskAddEditNewActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("timePlanBeans", timePlanBeans);
        context.startActivity(intent);
    }

    /**
     * Starts the screen in edit mode; position must be a valid index of timePlanBeans, because
     * setEditViewData and setDeviceCommandWrite look it up directly.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory,
                                 ArrayList<TimedTaskBean> timePlanBeans, int position) {
        Intent intent = new Intent(context, F4TimedTaskAddEditNewActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("timePlanBeans", timePlanBeans);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityTimedTaskAddEditF4NewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlTab7);
        setBackViewOnClick();
        initWeekView();
        initClick();
    }

    /**
     * Each whole row layout, not only its check box, is routed to onClick; the confirm text opens
     * the save prompt.
     */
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

    /**
     * Registers this activity on each week box, so any change of checked state, whether from a tap
     * or from setChecked in code, runs onCheckedChanged.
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
        modeCheckBoxes.add(binding.timedTaskEditNewControlsDryingCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsAutoCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsSleepCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsManual1Cb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsManual2Cb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsManual3Cb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsManual4Cb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsManual5Cb);

        // The wheels must be filled before setSeletion is called on them; the current hour and
        // minute then act as the default, which setEditViewData overwrites in edit mode.
        setTimeView();
        Calendar nowCalendar = Calendar.getInstance();
        int hourOfDay = nowCalendar.get(Calendar.HOUR_OF_DAY);
        binding.timedTaskAddEditNewTime1Wv.setSeletion(hourOfDay);
        int minute = nowCalendar.get(Calendar.MINUTE);
        binding.timedTaskAddEditNewTime2Wv.setSeletion(minute);

        setEditViewData();
    }

    /**
     * In edit mode, decodes the stored plan at editPosition back into the controls; nothing is
     * changed when SundryTool.getTimePlanBean yields null.
     */
    private void setEditViewData() {
        if (TextUtils.equals(type, "2")) {
            TimedTaskBean bean = timePlanBeans.get(editPosition);
            TimePlanBean timePlanBean = SundryTool.getTimePlanBean(bean.getTimePlan());
            if (timePlanBean != null) {
                String weekTime = timePlanBean.getWeekTime();
                // "0000000" marks a one-time plan and "1111111" an every-day plan, the same
                // strings getCommandValue writes for those two boxes.
                if (TextUtils.equals(weekTime, "0000000"))
                {
                    binding.timedTaskAddEditNewTimeOneCb.setChecked(true);
                    binding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
                    setWeekTimeChecked(false);
                } else if (TextUtils.equals(weekTime, "1111111"))
                {
                    binding.timedTaskAddEditNewTimeOneCb.setChecked(false);
                    binding.timedTaskAddEditNewTimeEverydayCb.setChecked(true);
                    setWeekTimeChecked(true);
                } else
                {
                    // Otherwise the seven characters are read as days, the first mapped to
                    // Weeks7Cb and characters two to seven to Weeks1Cb to Weeks6Cb, the same order
                    // getCommandValue builds; "0101000" checks Weeks1Cb and Weeks3Cb.
                    String substring = weekTime.substring(0, 1);
                    boolean timeFlag = false;
                    if (TextUtils.equals(substring, "1")) {
                        binding.timedTaskAddEditNewWeeks7Cb.setChecked(true);
                        timeFlag = true;
                    }
                    substring = weekTime.substring(1, 2);
                    if (TextUtils.equals(substring, "1")) {
                        binding.timedTaskAddEditNewWeeks1Cb.setChecked(true);
                        timeFlag = true;
                    }
                    substring = weekTime.substring(2, 3);
                    if (TextUtils.equals(substring, "1")) {
                        binding.timedTaskAddEditNewWeeks2Cb.setChecked(true);
                        timeFlag = true;
                    }
                    substring = weekTime.substring(3, 4);
                    if (TextUtils.equals(substring, "1")) {
                        binding.timedTaskAddEditNewWeeks3Cb.setChecked(true);
                        timeFlag = true;
                    }
                    substring = weekTime.substring(4, 5);
                    if (TextUtils.equals(substring, "1")) {
                        binding.timedTaskAddEditNewWeeks4Cb.setChecked(true);
                        timeFlag = true;
                    }
                    substring = weekTime.substring(5, 6);
                    if (TextUtils.equals(substring, "1")) {
                        binding.timedTaskAddEditNewWeeks5Cb.setChecked(true);
                        timeFlag = true;
                    }
                    substring = weekTime.substring(6, 7);
                    if (TextUtils.equals(substring, "1")) {
                        binding.timedTaskAddEditNewWeeks6Cb.setChecked(true);
                        timeFlag = true;
                    }
                    // The one-time and every-day boxes are cleared only when at least one day was
                    // set; if no character was "1" they keep their earlier state.
                    if (timeFlag) {
                        binding.timedTaskAddEditNewTimeOneCb.setChecked(false);
                        binding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
                    }
                }

                // The time is hour and minute separated by a colon, and the parsed numbers double
                // as wheel indexes because the wheels list 0 to 23 and 00 to 59 in order; "07:05"
                // selects index 7 and index 5.
                String[] split = timePlanBean.getTimeValue().split(":");
                int hourOfDay = Integer.parseInt(split[0]);
                binding.timedTaskAddEditNewTime1Wv.setSeletion(hourOfDay);
                int minute = Integer.parseInt(split[1]);
                binding.timedTaskAddEditNewTime2Wv.setSeletion(minute);

                String modeSwitch = timePlanBean.getModeSwitch();
                String modeValue = timePlanBean.getModeValue();
                // "switch" with "0" means shutdown and any other value power on; a mode switch
                // that is none of switch, air_drying_mode or fan_speed falls to the last branch,
                // where "1" selects auto and "2" sleep.
                if (TextUtils.equals(modeSwitch, "switch")) {
                    if (TextUtils.equals(modeValue, "0")) {
                        setModeChecked(binding.timedTaskEditNewControlsShutdownCb);
                    } else {
                        setModeChecked(binding.timedTaskEditNewControlsPowerOnCb);
                    }
                } else if (TextUtils.equals(modeSwitch, "air_drying_mode")) {
                    setModeChecked(binding.timedTaskEditNewControlsDryingCb);
                } else if (TextUtils.equals(modeSwitch, "fan_speed")) {
                    // A numeric value above 4 is clamped to "4". A non-numeric value is kept as it
                    // is, matches none of the boxes below, and leaves no mode checked.
                    try {
                        int anInt = Integer.parseInt(modeValue);
                        if (anInt > 4) {
                            modeValue = "4";
                        }
                    } catch (Exception e) {
                    }
                    // Fan speeds "0" to "4" select the five manual boxes in order, the inverse of
                    // the mapping in getCommandValue.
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
        int i = v.getId();
        // Choosing one-time or every-day sets all seven week boxes to match, and each box that
        // changes runs onCheckedChanged, which re-derives these two boxes from the same state.
        if (i == R.id.timedTaskAddEditNewTimeOneLayout) {
            binding.timedTaskAddEditNewTimeOneCb.setChecked(true);
            binding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
            setWeekTimeChecked(false);
        } else if (i == R.id.timedTaskAddEditNewTimeEverydayLayout) {
            binding.timedTaskAddEditNewTimeOneCb.setChecked(false);
            binding.timedTaskAddEditNewTimeEverydayCb.setChecked(true);
            setWeekTimeChecked(true);
        } else if (i == R.id.timedTaskEditNewControlsPowerOnLayout) {
            setModeChecked(binding.timedTaskEditNewControlsPowerOnCb);
        } else if (i == R.id.timedTaskEditNewControlsShutdownLayout) {
            setModeChecked(binding.timedTaskEditNewControlsShutdownCb);
        } else if (i == R.id.timedTaskEditNewControlsDryingLayout) {
            setModeChecked(binding.timedTaskEditNewControlsDryingCb);
        } else if (i == R.id.timedTaskEditNewControlsAutoLayout) {
            setModeChecked(binding.timedTaskEditNewControlsAutoCb);
        } else if (i == R.id.timedTaskEditNewControlsSleepLayout) {
            setModeChecked(binding.timedTaskEditNewControlsSleepCb);
        } else if (i == R.id.timedTaskEditNewControlsManual1Layout) {
            setModeChecked(binding.timedTaskEditNewControlsManual1Cb);
        } else if (i == R.id.timedTaskEditNewControlsManual2Layout) {
            setModeChecked(binding.timedTaskEditNewControlsManual2Cb);
        } else if (i == R.id.timedTaskEditNewControlsManual3Layout) {
            setModeChecked(binding.timedTaskEditNewControlsManual3Cb);
        } else if (i == R.id.timedTaskEditNewControlsManual4Layout) {
            setModeChecked(binding.timedTaskEditNewControlsManual4Cb);
        } else if (i == R.id.timedTaskEditNewControlsManual5Layout) {
            setModeChecked(binding.timedTaskEditNewControlsManual5Cb);
        } else if (i == R.id.timedTaskAddEditNewConfirmTv) {
            // Saving asks for confirmation in a full-screen popup first; only the yes button
            // builds and writes the plan, while the close and no buttons just dismiss it.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
            PopUtils popUtils = new PopUtils(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popUtils.showPop(binding.layout_2);
            popUtils.setClick(false);
            TextView popHintYesTv = inflate.findViewById(R.id.popHintYesTv);
            TextView popHintNoTv = inflate.findViewById(R.id.popHintNoTv);
            TextView popHintTitleTv = inflate.findViewById(R.id.popHintTitleTv);
            TextView popHintContentTv = inflate.findViewById(R.id.popHintContentTv);
            ImageView popHintCloseIv = inflate.findViewById(R.id.popHintCloseIv);
            popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
            popHintContentTv.setText(R.string.text_saveOrNot);
            popHintCloseIv.setOnClickListener(v1 -> popUtils.dismissPopupWindow());
            popHintNoTv.setOnClickListener(v12 -> popUtils.dismissPopupWindow());
            popHintYesTv.setOnClickListener(v13 -> {
                String commandValue = getCommandValue();
                // Written with local index "0", domain Humidifier and property time_plan; the
                // popup is dismissed once setDeviceCommandWrite returns, including when it
                // returned early without sending.
                setDeviceCommandWrite(commandValue, deviceSerial, "0", deviceResourceCategory, "Humidifier", "time_plan");
                popUtils.dismissPopupWindow();
            });
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // After the checked state is copied into the selected state, the every-day box is checked
        // exactly when all seven days are and the one-time box exactly when none are, so a partial
        // selection clears both.
        buttonView.setSelected(isChecked);
        boolean openAllChecked = isWeekTimeOpenAllChecked();
        binding.timedTaskAddEditNewTimeEverydayCb.setChecked(openAllChecked);
        boolean closeAllChecked = isWeekTimeCloseAllChecked();
        binding.timedTaskAddEditNewTimeOneCb.setChecked(closeAllChecked);
    }

    /**
     * Fills the hour and minute wheels.
     */
    private void setTimeView() {
        // Hours are listed unpadded and minutes padded to two digits, so in both wheels an item's
        // index equals its numeric value, which getCommandValue and setEditViewData rely on.
        ArrayList<String> list1 = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            String hour = "" + i;
            list1.add(hour);
        }
        ArrayList<String> list2 = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            String minute = "" + i;
            if (minute.length() == 1) {
                minute = "0" + minute;
            }
            list2.add(minute);
        }
        binding.timedTaskAddEditNewTime1Wv.setItems(list1);
        binding.timedTaskAddEditNewTime2Wv.setItems(list2);
    }

    /**
     * Checks only the box whose id matches the given one and unchecks the other nine, so at most
     * one mode is active; a box with an id outside modeCheckBoxes would leave all of them
     * unchecked.
     */
    private void setModeChecked(CheckBox checkBox) {
        for (CheckBox modeCheckBox : modeCheckBoxes) {
            boolean isChecked = checkBox.getId() == modeCheckBox.getId();
            modeCheckBox.setChecked(isChecked);
        }
    }

    private void setWeekTimeChecked(boolean isChecked) {
        for (CheckBox timeWeekCheckBox : timeWeekCheckBoxes) {
            timeWeekCheckBox.setChecked(isChecked);
        }
    }

    /**
     * Returns false at the first unchecked day, true when all seven are checked.
     */
    private boolean isWeekTimeOpenAllChecked() {
        for (CheckBox timeWeekCheckBox : timeWeekCheckBoxes) {
            if (!timeWeekCheckBox.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false at the first checked day, true when no day is chosen.
     */
    private boolean isWeekTimeCloseAllChecked() {
        for (CheckBox timeWeekCheckBox : timeWeekCheckBoxes) {
            if (timeWeekCheckBox.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Encodes the controls as weekTime|1|modeSwitch|modeValue|HH:MM; the one-time box wins over
     * every-day, which wins over the individual days.
     */
    private String getCommandValue() {
        String weekTime;
        if (binding.timedTaskAddEditNewTimeOneCb.isChecked()) {
            weekTime = "0000000";
        } else if (binding.timedTaskAddEditNewTimeEverydayCb.isChecked()) {
            weekTime = "1111111";
        } else {
            String s1 = binding.timedTaskAddEditNewWeeks1Cb.isChecked() ? "1" : "0";
            String s2 = binding.timedTaskAddEditNewWeeks2Cb.isChecked() ? "1" : "0";
            String s3 = binding.timedTaskAddEditNewWeeks3Cb.isChecked() ? "1" : "0";
            String s4 = binding.timedTaskAddEditNewWeeks4Cb.isChecked() ? "1" : "0";
            String s5 = binding.timedTaskAddEditNewWeeks5Cb.isChecked() ? "1" : "0";
            String s6 = binding.timedTaskAddEditNewWeeks6Cb.isChecked() ? "1" : "0";
            String s7 = binding.timedTaskAddEditNewWeeks7Cb.isChecked() ? "1" : "0";
            // Day order puts Weeks7Cb first, then Weeks1Cb to Weeks6Cb; with only Weeks1Cb and
            // Weeks3Cb checked this gives "0101000".
            weekTime = s7 + s1 + s2 + s3 + s4 + s5 + s6;
        }

        String modeSwitch;
        // modeValue stays "1" unless a branch overrides it, so power on, drying, auto and the
        // second manual box all send "1"; with no mode box checked the plan falls back to switch
        // with "0", the same as shutdown.
        String modeValue = "1";
        if (binding.timedTaskEditNewControlsPowerOnCb.isChecked()) {
            modeSwitch = "switch";
        } else if (binding.timedTaskEditNewControlsShutdownCb.isChecked()) {
            modeSwitch = "switch";
            modeValue = "0";
        } else if (binding.timedTaskEditNewControlsDryingCb.isChecked()) {
            modeSwitch = "air_drying_mode";
        } else if (binding.timedTaskEditNewControlsAutoCb.isChecked()) {
            modeSwitch = "mode";
        } else if (binding.timedTaskEditNewControlsSleepCb.isChecked()) {
            modeSwitch = "mode";
            modeValue = "2";
        } else if (binding.timedTaskEditNewControlsManual1Cb.isChecked()) {
            modeSwitch = "fan_speed";
            modeValue = "0";
        } else if (binding.timedTaskEditNewControlsManual2Cb.isChecked()) {
            modeSwitch = "fan_speed";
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
            modeSwitch = "switch";
            modeValue = "0";
        }

        // The wheel indexes are the hour and minute themselves; each is padded to two digits, so
        // hour 7 and minute 5 give "07:05" and a full result such as "0101000|1|switch|1|07:05".
        int seletedIndex = binding.timedTaskAddEditNewTime1Wv.getSeletedIndex();
        int seletedIndex1 = binding.timedTaskAddEditNewTime2Wv.getSeletedIndex();
        String mm1 = String.valueOf(seletedIndex);
        if (seletedIndex < 10) {
            mm1 = "0" + seletedIndex;
        }
        String mm2 = String.valueOf(seletedIndex1);
        if (seletedIndex1 < 10) {
            mm2 = "0" + seletedIndex1;
        }
        return weekTime + "|1|" + modeSwitch + "|" + modeValue + "|" + mm1 + ":" + mm2;
    }

    /**
     * Merges value into the plan list and writes the list as a JSON array body; nothing is sent
     * when SundryTool.isPlanTimeExists reports true for the new plan against the list and
     * editPosition, or when building the array throws.
     */
    private void setDeviceCommandWrite(String value, String deviceSerial, String localIndex,
                                       String resourceCategory, String domainIdentifier, String propIdentifier) {
        JSONArray jsonArray = new JSONArray();
        try {
            if (SundryTool.isPlanTimeExists(value, timePlanBeans, editPosition, 1)) {
                return;
            }
            // Add mode appends after all existing plans; edit mode keeps the list length and puts
            // value in place of the plan at editPosition, so with three plans and editPosition 1
            // the body is [plan0, value, plan2].
            if (TextUtils.equals(type, "1")) {
                for (int i = 0; i < timePlanBeans.size(); i++) {
                    TimedTaskBean bean = timePlanBeans.get(i);
                    jsonArray.put(bean.getTimePlan());
                }
                jsonArray.put(value);
            } else {
                for (int i = 0; i < timePlanBeans.size(); i++) {
                    if (i == editPosition) {
                        jsonArray.put(value);
                    } else {
                        TimedTaskBean bean = timePlanBeans.get(i);
                        jsonArray.put(bean.getTimePlan());
                    }
                }
            }
        } catch (Exception e) {
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonArray.toString());

        // The five device identifiers travel as a string map alongside the array body.
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        map.put("localIndex", localIndex);
        map.put("resourceCategory", resourceCategory);
        map.put("domainIdentifier", domainIdentifier);
        map.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, map, "https://iot.example/api/resource/v3/device/otap/prop", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // On success an RxBusBean with type F4TimedTaskNewActivity and child type
                    // isRefresh is posted on the default EventBus, so a subscriber for that type
                    // can reload its list, and then this screen finishes; an exception there shows
                    // an error toast instead.
                    RxBusBean bean = new RxBusBean();
                    bean.setType("F4TimedTaskNewActivity");
                    bean.setChildType("isRefresh");
                    EventBus.getDefault().post(bean);
                    F4TimedTaskAddEditNewActivity.this.finish();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(F4TimedTaskAddEditNewActivity.this.getString(R.string.text_error2Value), ""), 1);
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {
            }

            @Override
            public void onHideLoading(String msg) {
                // Hides the loading indicator when the request layer signals it.
                F4TimedTaskAddEditNewActivity.this.hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                // Server errors run the default handling first, then show the server's message as
                // a toast; finish is not called, so the screen stays open.
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg, 1);
            }
        });
    }
}

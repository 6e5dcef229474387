/*
 * Lets the user create or edit one timed task in a device's schedule list. One of the two
 * enterThis overloads opens it and passes the whole existing plan list and, for an edit, the index
 * being changed. initData reads those extras and fills the hour and minute wheels with the current
 * time. In edit mode it then decodes the chosen plan back into the week, time and mode controls.
 * After a confirmation dialog, getCommandValue encodes the controls into one pipe-separated plan
 * string, and setDeviceCommandWrite rebuilds the full plan list with it and PUTs the list as a
 * JSON array; on success an event asks the list to refresh and the screen closes.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t3pro;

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
import com.ixreza.treeow_home.databinding.ActivityTimedTaskAddEditT3ProNewBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Serves as the click listener for the option rows and the confirm button, and as the
 * checked-change listener for the seven day checkboxes only. The mode checkboxes change only
 * through their row clicks and setModeChecked.
 */
public class T3ProTimedTaskAddEditNewActivity extends BaseActivity implements
        CompoundButton.OnCheckedChangeListener,
        View.OnClickListener {

    /**
     * Created in initView, and every other method reaches the views through it, so initData can
     * only work after initView has run.
     */
    private ActivityTimedTaskAddEditT3ProNewBinding binding;

    /**
     * type is "1" for adding and "2" for editing, as set by the enterThis overloads. The serial
     * and category are forwarded unchanged as request headers when saving.
     */
    private String type, deviceSerial, deviceResourceCategory;

    /**
     * Existing plans of the device. Saving rebuilds and sends this whole list with the new or
     * changed entry in it, not the entry alone.
     */
    private ArrayList<TimedTaskBean> timePlanBeans;
    /**
     * timeWeekCheckBoxes holds the day boxes Weeks1 to Weeks7. modeCheckBoxes holds the ten action
     * boxes, which setModeChecked treats as one single-choice group.
     */
    private ArrayList<CheckBox> timeWeekCheckBoxes, modeCheckBoxes;
    /**
     * Index of the plan being edited. It is -1 when no position extra exists, as in add mode, so
     * the edit loop in setDeviceCommandWrite never matches it.
     */
    private int editPosition;

    /**
     * Opens the screen in add mode. No position extra is put, so editPosition falls back to -1.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory, ArrayList<TimedTaskBean> timePlanBeans) {
        Intent intent = new Intent(context, T3ProTimedTaskAddEditNewActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("timePlanBeans", timePlanBeans);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in edit mode. position must be a valid index into timePlanBeans, because
     * setEditViewData reads that entry without a bounds check.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory, ArrayList<TimedTaskBean> timePlanBeans, int position) {
        Intent intent = new Intent(context, T3ProTimedTaskAddEditNewActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("timePlanBeans", timePlanBeans);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityTimedTaskAddEditT3ProNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_controlTab7);
        setBackViewOnClick();

        // Day listeners are attached before initData runs, since initData needs binding from this
        // method. So the days ticked while loading an edited plan also update the once and
        // everyday boxes through onCheckedChanged.
        initWeekView();
        initClick();
    }

    private void initClick() {
        binding.timedTaskAddEditNewTimeOneLayout.setOnClickListener(this);
        binding.timedTaskAddEditNewTimeEverydayLayout.setOnClickListener(this);

        binding.timedTaskEditNewControlsPowerOnLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsShutdownLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsAutoLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsMaxLayout.setOnClickListener(this);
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
        Intent intent = getIntent();
        // A missing type leaves it null, which behaves as add mode in setDeviceCommandWrite and
        // loads no plan in setEditViewData.
        type = intent.getStringExtra("type");
        deviceSerial = intent.getStringExtra("deviceSerial");
        deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
        timePlanBeans = intent.getParcelableArrayListExtra("timePlanBeans");
        editPosition = intent.getIntExtra("position", -1);

        // The day boxes are kept in Weeks1 to Weeks7 order. setWeekTimeChecked and the all-or-none
        // tests only need the whole set.
        timeWeekCheckBoxes = new ArrayList<>();
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks1Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks2Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks3Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks4Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks5Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks6Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks7Cb);

        // Same order as the rows in initClick; the order has no effect on setModeChecked, which
        // matches by id.
        modeCheckBoxes = new ArrayList<>();
        modeCheckBoxes.add(binding.timedTaskEditNewControlsPowerOnCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsShutdownCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsAutoCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsMaxCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsSleepCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsManual1Cb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsManual2Cb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsManual3Cb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsManual4Cb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsManual5Cb);

        // The wheels get their items first so that the setSeletion calls below point into filled
        // lists.
        setTimeView();

        // New tasks default to the current time. The selection index equals the hour or minute
        // because the items start at 0 and step by one; in edit mode setEditViewData then
        // overwrites these selections.
        Calendar c = Calendar.getInstance();
        int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        binding.timedTaskAddEditNewTime1Wv.setSeletion(hourOfDay);
        int minute = c.get(Calendar.MINUTE);
        binding.timedTaskAddEditNewTime2Wv.setSeletion(minute);

        setEditViewData();
    }

    /**
     * Acts only in edit mode. It turns a stored plan back into control states and mirrors the
     * encoding in getCommandValue, so the two must change together.
     */
    private void setEditViewData() {
        if (TextUtils.equals(type, "2")) {
            // When the parse returns null, every control keeps its default, including the current
            // time already set on the wheels.
            TimePlanBean bean = SundryTool.getTimePlanBean(timePlanBeans.get(editPosition).getTimePlan());
            if (bean != null) {
                String weekTime = bean.getWeekTime();
                // The day field is seven characters of 0 or 1. All zeros means once, all ones
                // means every day, and any other pattern ticks single days.
                if (TextUtils.equals(weekTime, "0000000")) {
                    binding.timedTaskAddEditNewTimeOneCb.setChecked(true);
                    binding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
                    setWeekTimeChecked(false);
                } else if (TextUtils.equals(weekTime, "1111111")) {
                    binding.timedTaskAddEditNewTimeOneCb.setChecked(false);
                    binding.timedTaskAddEditNewTimeEverydayCb.setChecked(true);
                    setWeekTimeChecked(true);
                } else {
                    boolean isTimeSelect = false;
                    // Character 0 sets Weeks7 and characters 1 to 6 set Weeks1 to Weeks6, the
                    // order getCommandValue writes; for example "0101000" ticks Weeks1 and Weeks3.
                    // The substring calls need at least seven characters.
                    if (TextUtils.equals(weekTime.substring(0, 1), "1")) {
                        binding.timedTaskAddEditNewWeeks7Cb.setChecked(true);
                        isTimeSelect = true;
                    }
                    if (TextUtils.equals(weekTime.substring(1, 2), "1")) {
                        binding.timedTaskAddEditNewWeeks1Cb.setChecked(true);
                        isTimeSelect = true;
                    }
                    if (TextUtils.equals(weekTime.substring(2, 3), "1")) {
                        binding.timedTaskAddEditNewWeeks2Cb.setChecked(true);
                        isTimeSelect = true;
                    }
                    if (TextUtils.equals(weekTime.substring(3, 4), "1")) {
                        binding.timedTaskAddEditNewWeeks3Cb.setChecked(true);
                        isTimeSelect = true;
                    }
                    if (TextUtils.equals(weekTime.substring(4, 5), "1")) {
                        binding.timedTaskAddEditNewWeeks4Cb.setChecked(true);
                        isTimeSelect = true;
                    }
                    if (TextUtils.equals(weekTime.substring(5, 6), "1")) {
                        binding.timedTaskAddEditNewWeeks5Cb.setChecked(true);
                        isTimeSelect = true;
                    }
                    if (TextUtils.equals(weekTime.substring(6, 7), "1")) {
                        binding.timedTaskAddEditNewWeeks6Cb.setChecked(true);
                        isTimeSelect = true;
                    }

                    // Clears both summary boxes once any single day is ticked. Each tick above has
                    // already run onCheckedChanged, which set them from the day states.
                    if (isTimeSelect) {
                        binding.timedTaskAddEditNewTimeOneCb.setChecked(false);
                        binding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
                    }
                }

                // The stored time is "HH:MM". parseInt drops the leading zero, so "07:05" selects
                // hour index 7 and minute index 5.
                String timeValue = bean.getTimeValue();
                String[] timeArray = timeValue.split(":");
                int hour = Integer.parseInt(timeArray[0]);
                binding.timedTaskAddEditNewTime1Wv.setSeletion(hour);
                int minute = Integer.parseInt(timeArray[1]);
                binding.timedTaskAddEditNewTime2Wv.setSeletion(minute);

                String modeType = bean.getModeSwitch();
                String modeValue = bean.getModeValue();
                // A switch plan with value 0 is shutdown and any other value is power on, matching
                // the 0 and 1 written by getCommandValue.
                if (TextUtils.equals(modeType, "switch")) {
                    if (TextUtils.equals(modeValue, "0")) {
                        setModeChecked(binding.timedTaskEditNewControlsShutdownCb);
                    } else {
                        setModeChecked(binding.timedTaskEditNewControlsPowerOnCb);
                    }
                } else if (TextUtils.equals(modeType, "fan_speed_enum")) {
                    if (TextUtils.equals(modeValue, "1")) {
                        setModeChecked(binding.timedTaskEditNewControlsManual1Cb);
                    } else if (TextUtils.equals(modeValue, "2")) {
                        setModeChecked(binding.timedTaskEditNewControlsManual2Cb);
                    } else if (TextUtils.equals(modeValue, "3")) {
                        setModeChecked(binding.timedTaskEditNewControlsManual3Cb);
                    } else if (TextUtils.equals(modeValue, "4")) {
                        setModeChecked(binding.timedTaskEditNewControlsManual4Cb);
                    } else if (TextUtils.equals(modeValue, "5")) {
                        setModeChecked(binding.timedTaskEditNewControlsManual5Cb);
                    }
                } else {
                    if (TextUtils.equals(modeValue, "1")) {
                        setModeChecked(binding.timedTaskEditNewControlsAutoCb);
                    } else if (TextUtils.equals(modeValue, "2")) {
                        setModeChecked(binding.timedTaskEditNewControlsMaxCb);
                    } else if (TextUtils.equals(modeValue, "3")) {
                        setModeChecked(binding.timedTaskEditNewControlsSleepCb);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Choosing once ticks its box, clears everyday and unticks all days. Each day that
        // actually changes fires onCheckedChanged, and its last call, with no day ticked, leaves
        // once ticked and everyday cleared.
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
        } else if (id == R.id.timedTaskEditNewControlsMaxLayout) {
            setModeChecked(binding.timedTaskEditNewControlsMaxCb);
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
            // Saving goes through a full-screen confirmation popup. Only the yes button sends the
            // command; close and no just dismiss it.
            View view1 = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
            PopUtils popUtils = new PopUtils(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popUtils.showPop(binding.layout_2);
            popUtils.setClick(false);

            TextView yesTv = view1.findViewById(R.id.popHintYesTv);
            TextView noTv = view1.findViewById(R.id.popHintNoTv);
            TextView popHintTitleTv = view1.findViewById(R.id.popHintTitleTv);
            TextView popHintContentTv = view1.findViewById(R.id.popHintContentTv);
            ImageView popHintCloseIv = view1.findViewById(R.id.popHintCloseIv);

            popHintContentTv.setText(R.string.text_saveOrNot);

            popHintCloseIv.setOnClickListener(v -> popUtils.dismissPopupWindow());
            noTv.setOnClickListener(v -> popUtils.dismissPopupWindow());
            yesTv.setOnClickListener(v -> {
                // localIndex is fixed to "0" and the domain and property identifiers are fixed
                // strings. The popup closes right after the request is started, without waiting
                // for its result.
                setDeviceCommandWrite(getCommandValue(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "time_plan");
                popUtils.dismissPopupWindow();
            });
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Mirrors the checked state into the view's selected state.
        compoundButton.setSelected(isChecked);

        // Recomputes the summary boxes after any day change: everyday is ticked only when all
        // seven days are, and once only when none are, so with some days ticked both are cleared.
        // Setting them does not call back here, because they have no listener of this kind.
        boolean isCheck1 = isWeekTimeOpenAllChecked();
        binding.timedTaskAddEditNewTimeEverydayCb.setChecked(isCheck1);

        boolean isCheck2 = isWeekTimeCloseAllChecked();
        binding.timedTaskAddEditNewTimeOneCb.setChecked(isCheck2);
    }

    /**
     * Hours are listed as "0" to "23" and minutes as "00" to "59". In both wheels the item index
     * equals the numeric value, which getCommandValue relies on when it reads getSeletedIndex.
     */
    private void setTimeView() {
        ArrayList<String> arraylist = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            arraylist.add(i + "");
        }

        ArrayList<String> arraylist1 = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            String str = i + "";
            if (str.length() == 1) {
                str = "0" + str;
            }
            arraylist1.add(str);
        }

        binding.timedTaskAddEditNewTime1Wv.setItems(arraylist);
        binding.timedTaskAddEditNewTime2Wv.setItems(arraylist1);
    }

    /**
     * Compares view ids, not references. It ticks the box whose id matches the argument and
     * unticks every other box in the group.
     */
    private void setModeChecked(CheckBox timedTaskEditControlsCb) {
        for (CheckBox cb : modeCheckBoxes) {
            cb.setChecked(timedTaskEditControlsCb.getId() == cb.getId());
        }
    }

    /**
     * Sets every day box to the same state. Each box that actually changes fires onCheckedChanged.
     */
    private void setWeekTimeChecked(boolean isChecked) {
        for (CheckBox cb : timeWeekCheckBoxes) {
            cb.setChecked(isChecked);
        }
    }

    /**
     * True only when every day box is ticked; it returns false at the first unticked one.
     */
    private boolean isWeekTimeOpenAllChecked() {
        for (CheckBox cb : timeWeekCheckBoxes) {
            if (!cb.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when no day box is ticked; it returns false at the first ticked one.
     */
    private boolean isWeekTimeCloseAllChecked() {
        for (CheckBox cb : timeWeekCheckBoxes) {
            if (cb.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 命令
     */
    private String getCommandValue() {
        // Builds one plan as week|1|type|value|HH:MM, for example
        // "1111111|1|fan_speed_enum|3|07:05". The second field is always the constant 1.
        StringBuilder builder = new StringBuilder();

        String weekTime;
        // Once takes priority over everyday, and everyday over the single days. If none applies
        // and no day is ticked, the single-day branch still yields "0000000", the same as once.
        if (binding.timedTaskAddEditNewTimeOneCb.isChecked()) {
            weekTime = "0000000";
        } else if (binding.timedTaskAddEditNewTimeEverydayCb.isChecked()) {
            weekTime = "1111111";
        } else {
            String week1 = binding.timedTaskAddEditNewWeeks1Cb.isChecked() ? "1" : "0";
            String week2 = binding.timedTaskAddEditNewWeeks2Cb.isChecked() ? "1" : "0";
            String week3 = binding.timedTaskAddEditNewWeeks3Cb.isChecked() ? "1" : "0";
            String week4 = binding.timedTaskAddEditNewWeeks4Cb.isChecked() ? "1" : "0";
            String week5 = binding.timedTaskAddEditNewWeeks5Cb.isChecked() ? "1" : "0";
            String week6 = binding.timedTaskAddEditNewWeeks6Cb.isChecked() ? "1" : "0";
            String week7 = binding.timedTaskAddEditNewWeeks7Cb.isChecked() ? "1" : "0";
            // Weeks7 comes first so the order matches what setEditViewData reads back; Weeks1 and
            // Weeks3 ticked give "0101000".
            weekTime = week7 + week1 + week2 + week3 + week4 + week5 + week6;
        }

        String modeType;
        String modeValue;
        // The first ticked box in this order decides the action. With none ticked, the plan falls
        // back to switch 0, the same as shutdown.
        if (binding.timedTaskEditNewControlsPowerOnCb.isChecked()) {
            modeType = "switch";
            modeValue = "1";
        } else if (binding.timedTaskEditNewControlsShutdownCb.isChecked()) {
            modeType = "switch";
            modeValue = "0";
        } else if (binding.timedTaskEditNewControlsAutoCb.isChecked()) {
            modeType = "mode";
            modeValue = "1";
        } else if (binding.timedTaskEditNewControlsMaxCb.isChecked()) {
            modeType = "mode";
            modeValue = "2";
        } else if (binding.timedTaskEditNewControlsSleepCb.isChecked()) {
            modeType = "mode";
            modeValue = "3";
        } else if (binding.timedTaskEditNewControlsManual1Cb.isChecked()) {
            modeType = "fan_speed_enum";
            modeValue = "1";
        } else if (binding.timedTaskEditNewControlsManual2Cb.isChecked()) {
            modeType = "fan_speed_enum";
            modeValue = "2";
        } else if (binding.timedTaskEditNewControlsManual3Cb.isChecked()) {
            modeType = "fan_speed_enum";
            modeValue = "3";
        } else if (binding.timedTaskEditNewControlsManual4Cb.isChecked()) {
            modeType = "fan_speed_enum";
            modeValue = "4";
        } else if (binding.timedTaskEditNewControlsManual5Cb.isChecked()) {
            modeType = "fan_speed_enum";
            modeValue = "5";
        } else {
            modeType = "switch";
            modeValue = "0";
        }

        // The indices equal the values because of how setTimeView builds the items. Values below
        // 10 are zero-padded, so hour 7 and minute 5 give "07:05".
        int hour = binding.timedTaskAddEditNewTime1Wv.getSeletedIndex();
        int minute = binding.timedTaskAddEditNewTime2Wv.getSeletedIndex();
        String hourValue = String.valueOf(hour);
        String minuteValue = String.valueOf(minute);
        if (hour < 10) {
            hourValue = "0" + hour;
        }
        if (minute < 10) {
            minuteValue = "0" + minute;
        }
        String timeValue = hourValue + ":" + minuteValue;

        builder.append(weekTime)
                .append("|1|")
                .append(modeType)
                .append("|")
                .append(modeValue)
                .append("|")
                .append(timeValue);

        return builder.toString();
    }

    /**
     * The request body is the complete plan list, not the single plan. Add mode and edit mode
     * differ only in how the new command is placed in that list.
     */
    private void setDeviceCommandWrite(String command, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        JSONArray jsonArray = new JSONArray();
        try {
            // Nothing is sent when SundryTool, given the command, the list and editPosition,
            // reports the plan as already present. This method shows no message in that case.
            if (SundryTool.isPlanTimeExists(command, timePlanBeans, editPosition, 0)) {
                return;
            }

            // Add mode copies every existing plan and appends the new one, so three plans become
            // four. Edit mode copies them in order but puts the command at editPosition, so the
            // count stays the same.
            if (TextUtils.equals(type, "1")) {
                // 添加
                for (int i = 0; i < timePlanBeans.size(); i++) {
                    String plan = timePlanBeans.get(i).getTimePlan();
                    jsonArray.put(plan);
                }
                jsonArray.put(command);
            } else {
                // 编辑
                for (int i = 0; i < timePlanBeans.size(); i++) {
                    if (i == editPosition) {
                        jsonArray.put(command);
                    } else {
                        String plan = timePlanBeans.get(i).getTimePlan();
                        jsonArray.put(plan);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while building the list shows a generic error toast and stops before
            // any request is made.
            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
            return;
        }

        // The body is a JSON array of plan strings. The device and property are identified only
        // through the request headers.
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, jsonArray.toString());
        HashMap<String, String> headers = new HashMap<>();
        headers.put("deviceSerial", deviceSerial);
        headers.put("localIndex", localIndex);
        headers.put("resourceCategory", resourceCategory);
        headers.put("domainIdentifier", domainIdentifier);
        headers.put("propIdentifier", propIdentifier);

        RetrofitUtil.put(mContext, headers, "https://api.example/api/resource/v3/device/otap/prop", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) {
                try {
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("T3ProTimedTaskNewActivity");
                    rxBusBean.setChildType("isRefresh");
                    EventBus.getDefault().post(rxBusBean);

                    finish();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMessage) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String tag) {
                // Hides the base activity's loading indicator.
                T3ProTimedTaskAddEditNewActivity.this.hideLoading();
            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMessage) {
                // Keeps the base handling and also shows the server's message as a toast. The
                // screen stays open, so the user can change the task and confirm again.
                super.onServerErrorMsg(errorCode, errorMessage);
                ToastUtil.getInstance().toastContent(errorMessage);
            }
        });
    }

}

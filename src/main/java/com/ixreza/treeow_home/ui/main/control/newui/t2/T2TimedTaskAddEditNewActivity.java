/*
 * Screen for adding or editing one timed plan of a device, where a plan is a day pattern, a time
 * and a control mode. The two enterThis overloads start it in add mode (type "1") or edit mode
 * (type "2" plus a list position), passing the device identifiers and the device's full plan list.
 * initData reads those extras, fills the hour and minute wheels, presets the current time and, in
 * edit mode, loads the chosen plan into the controls. Confirming in a popup makes getCommandValue
 * encode the controls as one plan string. setDeviceCommandWrite then sends the whole plan list,
 * with that string added or swapped in, as a JSON body, posts a refresh event on success and
 * closes the screen.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.ixreza.treeow_home.databinding.ActivityTimedTaskAddEditT2NewBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Acts as its own click listener for the row layouts and its own checked-change listener for the
 * seven day boxes.
 */
public class T2TimedTaskAddEditNewActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * "1" means add and "2" means edit; setEditViewData and setDeviceCommandWrite branch on this
     * value.
     */
    private String type;
    private String deviceSerial;
    private String deviceResourceCategory;
    /**
     * Every existing plan of the device; each save resends the whole list, so untouched entries
     * are copied back through getTimePlan.
     */
    private ArrayList<TimedTaskBean> timePlanBeans;
    /**
     * Index into timePlanBeans of the entry being edited; -1 in add mode because that launcher
     * puts no position extra.
     */
    private int editPosition;
    /**
     * The seven day boxes in weeks1..weeks7 order, walked by setWeekTimeChecked and the two
     * all-checked tests.
     */
    private ArrayList<CheckBox> timeWeekCheckBoxes;
    /**
     * The five mode boxes; setModeChecked keeps exactly one of them checked when it is given one
     * of these boxes.
     */
    private ArrayList<CheckBox> modeCheckBoxes;
    private ActivityTimedTaskAddEditT2NewBinding binding;

    /**
     * Add-mode launcher: no "position" extra, so editPosition falls back to -1.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory, ArrayList<TimedTaskBean> timePlanBeans) {
        Intent gIntent = new Intent(context, T2TimedTaskAddEditNewActivity.class);
        gIntent.putExtra("type", "1");
        gIntent.putExtra("deviceSerial", deviceSerial);
        gIntent.putExtra("deviceResourceCategory", deviceResourceCategory);
        gIntent.putExtra("timePlanBeans", timePlanBeans);
        context.startActivity(gIntent);
    }

    /**
     * Edit-mode launcher; position must be a valid index into timePlanBeans, since setEditViewData
     * reads that entry directly.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory, ArrayList<TimedTaskBean> timePlanBeans, int position) {
        Intent gIntent = new Intent(context, T2TimedTaskAddEditNewActivity.class);
        gIntent.putExtra("type", "2");
        gIntent.putExtra("deviceSerial", deviceSerial);
        gIntent.putExtra("deviceResourceCategory", deviceResourceCategory);
        gIntent.putExtra("timePlanBeans", timePlanBeans);
        gIntent.putExtra("position", position);
        context.startActivity(gIntent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // binding is set here, and initData reads every view through it, so it must already be
        // inflated when initData runs.
        binding = ActivityTimedTaskAddEditT2NewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_controlTab7);
        setBackViewOnClick();
        initWeekView();
        initClick();
    }

    private void initClick() {
        // The tap targets are the whole row layouts rather than the boxes; onClick sets the boxes
        // for each row.
        binding.timedTaskAddEditNewTimeOneLayout.setOnClickListener(this);
        binding.timedTaskAddEditNewTimeEverydayLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsPowerOnLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsShutdownLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsAutoLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsMaxLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsSleepLayout.setOnClickListener(this);
        binding.timedTaskAddEditNewConfirmTv.setOnClickListener(this);
    }

    private void initWeekView() {
        // Every day-box change goes to onCheckedChanged, which re-derives the one-off and everyday
        // boxes.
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
        Intent gIntent = getIntent();
        type = gIntent.getStringExtra("type");
        deviceSerial = gIntent.getStringExtra("deviceSerial");
        deviceResourceCategory = gIntent.getStringExtra("deviceResourceCategory");
        timePlanBeans = gIntent.getParcelableArrayListExtra("timePlanBeans");
        // The -1 default marks add mode, where no existing entry is replaced.
        editPosition = gIntent.getIntExtra("position", -1);

        // 周几
        timeWeekCheckBoxes = new ArrayList<>();
        // This order (weeks1..weeks7) is only the list order; the position of each day in the plan
        // string is set separately in setEditViewData and getCommandValue.
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks1Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks2Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks3Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks4Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks5Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks6Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks7Cb);

        // 控制模式
        modeCheckBoxes = new ArrayList<>();
        modeCheckBoxes.add(binding.timedTaskEditNewControlsPowerOnCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsShutdownCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsAutoCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsMaxCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsSleepCb);

        // 设置时间
        setTimeView();

        // 获取当前时间
        Calendar calendar = Calendar.getInstance();
        // Item i of each wheel holds the number i, so the index is the value: at 14:07 the hour
        // wheel goes to index 14 and the minute wheel to index 7, shown as "07".
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        binding.timedTaskAddEditNewTime1Wv.setSeletion(hour);

        int minute = calendar.get(Calendar.MINUTE);
        binding.timedTaskAddEditNewTime2Wv.setSeletion(minute);

        // 编辑时输入值
        setEditViewData();
    }

    /**
     * Only acts in edit mode; the entry's plan string is decoded by SundryTool.getTimePlanBean,
     * and a null result leaves the current-time defaults and no mode chosen.
     */
    private void setEditViewData() {
        if (TextUtils.equals(type, "2")) {
            TimePlanBean timePlanBean = SundryTool.getTimePlanBean(timePlanBeans.get(editPosition).getTimePlan());
            if (timePlanBean != null) {
                String weekTime = timePlanBean.getWeekTime();
                // "0000000" is the one-off pattern; clearing every day box also fires
                // onCheckedChanged, which reaches the same one-off checked, everyday unchecked
                // state.
                if (TextUtils.equals(weekTime, "0000000")) {
                    binding.timedTaskAddEditNewTimeOneCb.setChecked(true);
                    binding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
                    setWeekTimeChecked(false);
                } else if (TextUtils.equals(weekTime, "1111111")) {
                    binding.timedTaskAddEditNewTimeOneCb.setChecked(false);
                    binding.timedTaskAddEditNewTimeEverydayCb.setChecked(true);
                    setWeekTimeChecked(true);
                } else {
                    // Mixed pattern: character 0 maps to weeks7Cb and characters 1 to 6 map to
                    // weeks1Cb..weeks6Cb, the same order getCommandValue writes; "0100010" checks
                    // weeks1Cb and weeks5Cb. At least seven characters are needed, since each
                    // substring call reads one position.
                    boolean isCommon = false;
                    if (TextUtils.equals(weekTime.substring(0, 1), "1")) {
                        binding.timedTaskAddEditNewWeeks7Cb.setChecked(true);
                        isCommon = true;
                    }
                    if (TextUtils.equals(weekTime.substring(1, 2), "1")) {
                        binding.timedTaskAddEditNewWeeks1Cb.setChecked(true);
                        isCommon = true;
                    }
                    if (TextUtils.equals(weekTime.substring(2, 3), "1")) {
                        binding.timedTaskAddEditNewWeeks2Cb.setChecked(true);
                        isCommon = true;
                    }
                    if (TextUtils.equals(weekTime.substring(3, 4), "1")) {
                        binding.timedTaskAddEditNewWeeks3Cb.setChecked(true);
                        isCommon = true;
                    }
                    if (TextUtils.equals(weekTime.substring(4, 5), "1")) {
                        binding.timedTaskAddEditNewWeeks4Cb.setChecked(true);
                        isCommon = true;
                    }
                    if (TextUtils.equals(weekTime.substring(5, 6), "1")) {
                        binding.timedTaskAddEditNewWeeks5Cb.setChecked(true);
                        isCommon = true;
                    }
                    if (TextUtils.equals(weekTime.substring(6, 7), "1")) {
                        binding.timedTaskAddEditNewWeeks6Cb.setChecked(true);
                        isCommon = true;
                    }

                    // With at least one day but not all seven set, both summary boxes are cleared;
                    // onCheckedChanged has already done this as each day box changed.
                    if (isCommon) {
                        binding.timedTaskAddEditNewTimeOneCb.setChecked(false);
                        binding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
                    }
                }

                // 设置时间
                String[] times = timePlanBean.getTimeValue().split(":");
                int hour = Integer.parseInt(times[0]);
                binding.timedTaskAddEditNewTime1Wv.setSeletion(hour);
                int minute = Integer.parseInt(times[1]);
                binding.timedTaskAddEditNewTime2Wv.setSeletion(minute);

                // Inverse of the mapping in getCommandValue: switch "0" is shutdown and any other
                // switch value is power on; for any other modeSwitch, values "1", "2" and "3" pick
                // auto, max and sleep, and other values leave every mode box unchecked.
                String modeSwitch = timePlanBean.getModeSwitch();
                String modeValue = timePlanBean.getModeValue();
                if (TextUtils.equals(modeSwitch, "switch")) {
                    if (TextUtils.equals(modeValue, "0")) setModeChecked(binding.timedTaskEditNewControlsShutdownCb);
                    else setModeChecked(binding.timedTaskEditNewControlsPowerOnCb);
                } else {
                    if (TextUtils.equals(modeValue, "1")) setModeChecked(binding.timedTaskEditNewControlsAutoCb);
                    else if (TextUtils.equals(modeValue, "2")) setModeChecked(binding.timedTaskEditNewControlsMaxCb);
                    else if (TextUtils.equals(modeValue, "3")) setModeChecked(binding.timedTaskEditNewControlsSleepCb);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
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
        } else if (id == R.id.timedTaskAddEditNewConfirmTv) {
            // Saving happens only through the popup's yes button; close and no just dismiss it.
            View hintPop = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
            PopUtils popUtils = new PopUtils(hintPop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            popUtils.showPop(binding.layout_2);
            // 消除点击事件
            popUtils.setClick(false);
            TextView popHintYesTv = hintPop.findViewById(R.id.popHintYesTv);
            TextView popHintNoTv = hintPop.findViewById(R.id.popHintNoTv);
            TextView popHintTitleTv = hintPop.findViewById(R.id.popHintTitleTv);
            TextView popHintContentTv = hintPop.findViewById(R.id.popHintContentTv);
            ImageView popHintCloseIv = hintPop.findViewById(R.id.popHintCloseIv);
            popHintContentTv.setText(R.string.text_saveOrNot);
            popHintCloseIv.setOnClickListener(v1 -> popUtils.dismissPopupWindow());
            popHintNoTv.setOnClickListener(v12 -> popUtils.dismissPopupWindow());
            popHintYesTv.setOnClickListener(v13 -> {
                // Sends the encoded plan for property "time_plan" with local index "0"; the popup
                // is dismissed as soon as the request is started, not when it returns.
                setDeviceCommandWrite(getCommandValue(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "time_plan");
                popUtils.dismissPopupWindow();
            });
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        buttonView.setSelected(isChecked);
        boolean openChecked = isWeekTimeOpenAllChecked();
        binding.timedTaskAddEditNewTimeEverydayCb.setChecked(openChecked);
        boolean closeChecked = isWeekTimeCloseAllChecked();
        binding.timedTaskAddEditNewTimeOneCb.setChecked(closeChecked);
    }

    /**
     * Hours are "0".."23" without padding and minutes are "00".."59"; getCommandValue reads
     * indices, not item text, so the padding only affects display.
     */
    private void setTimeView() {
        ArrayList<String> hourList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hourList.add(i + "");
        }

        ArrayList<String> minuteList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            String minute = i + "";
            if (minute.length() == 1) {
                minute = "0" + minute;
            }
            minuteList.add(minute);
        }
        binding.timedTaskAddEditNewTime1Wv.setItems(hourList);
        binding.timedTaskAddEditNewTime2Wv.setItems(minuteList);
    }

    /**
     * Matches by view id, checking the given box and unchecking the other four.
     */
    private void setModeChecked(CheckBox checkBox) {
        for (CheckBox cb : modeCheckBoxes) {
            if (checkBox.getId() == cb.getId()) cb.setChecked(true);
            else cb.setChecked(false);
        }
    }

    /**
     * Each setChecked call fires onCheckedChanged, so the summary boxes are recomputed seven
     * times.
     */
    private void setWeekTimeChecked(boolean isChecked) {
        for (CheckBox cb : timeWeekCheckBoxes) {
            cb.setChecked(isChecked);
        }
    }

    /**
     * True when no box is unchecked; the list always holds seven boxes once initData has run.
     */
    private boolean isWeekTimeOpenAllChecked() {
        boolean isOpenChecked = true;
        for (CheckBox cb : timeWeekCheckBoxes) {
            if (!cb.isChecked()) {
                isOpenChecked = false;
                break;
            }
        }
        return isOpenChecked;
    }

    /**
     * True when no box is checked, which onCheckedChanged uses as the one-off state.
     */
    private boolean isWeekTimeCloseAllChecked() {
        boolean isCloseChecked = true;
        for (CheckBox cb : timeWeekCheckBoxes) {
            if (cb.isChecked()) {
                isCloseChecked = false;
                break;
            }
        }
        return isCloseChecked;
    }

    /**
     * Builds "days|1|modeType|modeValue|HH:mm". The one-off box wins over everyday. Example:
     * weeks1 and weeks5 checked, max mode, 8:05 gives "0100010|1|mode|2|08:05".
     */
    private String getCommandValue() {
        String weekTimeStr = "";
        if (binding.timedTaskAddEditNewTimeOneCb.isChecked()) {
            weekTimeStr = "0000000";
        } else if (binding.timedTaskAddEditNewTimeEverydayCb.isChecked()) {
            weekTimeStr = "1111111";
        } else {
            String week7Str = binding.timedTaskAddEditNewWeeks7Cb.isChecked() ? "1" : "0";
            String week1Str = binding.timedTaskAddEditNewWeeks1Cb.isChecked() ? "1" : "0";
            String week2Str = binding.timedTaskAddEditNewWeeks2Cb.isChecked() ? "1" : "0";
            String week3Str = binding.timedTaskAddEditNewWeeks3Cb.isChecked() ? "1" : "0";
            String week4Str = binding.timedTaskAddEditNewWeeks4Cb.isChecked() ? "1" : "0";
            String week5Str = binding.timedTaskAddEditNewWeeks5Cb.isChecked() ? "1" : "0";
            String week6Str = binding.timedTaskAddEditNewWeeks6Cb.isChecked() ? "1" : "0";
            // weeks7Cb supplies the first character, then weeks1Cb..weeks6Cb, matching the order
            // setEditViewData reads.
            weekTimeStr = week7Str + week1Str + week2Str + week3Str + week4Str + week5Str + week6Str;
        }

        // no mode selected falls back to "switch" with value "0"
        String modeType = "switch";
        String modeValue = "0";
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
        }

        // Wheel indices equal the hour and minute values, because both lists start at 0.
        int hour = binding.timedTaskAddEditNewTime1Wv.getSeletedIndex();
        int minute = binding.timedTaskAddEditNewTime2Wv.getSeletedIndex();

        String hour1Str = String.valueOf(hour);
        // Pads to two digits, so hour 8 becomes "08" while 14 stays "14".
        if (hour < 10) {
            hour1Str = "0" + hour;
        }
        String minute1Str = String.valueOf(minute);
        if (minute < 10) {
            minute1Str = "0" + minute;
        }
        // The second field is always the literal "1".
        return weekTimeStr + "|1|" + modeType + "|" + modeValue + "|" + hour1Str + ":" + minute1Str;
    }

    /**
     * Rebuilds the device's whole plan array. Add mode appends value after every existing plan;
     * edit mode replaces only the entry at editPosition, so with three plans and position 1 the
     * body is [plan0, value, plan2].
     */
    private void setDeviceCommandWrite(String value, String deviceSerial, String localIndex, String
            resourceCategory, String domainIdentifier, String propIdentifier) {
        JSONArray array = new JSONArray();
        try {
            // When SundryTool.isPlanTimeExists returns true for the new value, the method returns
            // before any request is made.
            if (SundryTool.isPlanTimeExists(value, timePlanBeans, editPosition, 0)) return;
            if (TextUtils.equals(type, "1")) {
                for (int j = 0; j < timePlanBeans.size(); j++) {
                    array.put(timePlanBeans.get(j).getTimePlan());
                }
                array.put(value);
            } else {
                for (int j = 0; j < timePlanBeans.size(); j++) {
                    if (j == editPosition) {
                        array.put(value);
                    } else {
                        array.put(timePlanBeans.get(j).getTimePlan());
                    }
                }
            }
        } catch (Exception e) {
            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
            return;
        }
        // The body is the JSON array of plan strings; the device identifiers travel separately as
        // parameters.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), array.toString());
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        params.put("localIndex", localIndex);
        params.put("resourceCategory", resourceCategory);
        params.put("domainIdentifier", domainIdentifier);
        params.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, params, "https://iot.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable, new RetrofitCallback() {

            @Override
            public void onSuccess(String body) {
                try {
                    RxBusBean bean = new RxBusBean();
                    bean.setType("T2TimedTaskNewActivity");
                    bean.setChildType("isRefresh");
                    EventBus.getDefault().post(bean);
                    T2TimedTaskAddEditNewActivity.this.finish();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(T2TimedTaskAddEditNewActivity.this.getString(R.string.text_error2Value), ""));
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onServerErrorMsg(int code, String serverMsg) {
                super.onServerErrorMsg(code, serverMsg);
                ToastUtil.getInstance().toastContent(serverMsg);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
            }

            @Override
            public void onHideLoading(String id) {
                T2TimedTaskAddEditNewActivity.this.hideLoading();
            }
        });
    }
}

/*
 * Adds a new timed plan for a device, or edits the plan at one index, starting from the full list
 * of the device's existing plans that arrives in the launching intent. initData reads the intent,
 * groups the seven weekday boxes and the five control boxes, fills the hour and minute wheels,
 * preselects the current time and, in edit mode, restores the chosen plan's fields.
 * onCheckedChanged keeps the weekday boxes, the one-time box and the everyday box in step, and
 * setModeChecked makes the control boxes a single choice. On confirmation getCommandValue packs
 * the selections into one pipe-separated string, and setDeviceCommandWrite sends the whole merged
 * plan list to the cloud, posts a refresh event and closes the screen.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t3;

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
import com.ixreza.treeow_home.databinding.ActivityTimedTaskAddEditT3NewBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * T3添加编辑定时任务界面-新版UI
 */
public class T3TimedTaskAddEditNewActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Created in initView; initData and every handler read views through it, so initView must have
     * run before any of them.
     */
    private ActivityTimedTaskAddEditT3NewBinding binding;
    /**
     * Compared with TextUtils.equals, so a missing extra (null) is treated as neither add nor edit
     * when restoring and as edit when building the list to send.
     */
    private String type; //1添加，2编辑
    private String deviceSerial;
    private String deviceResourceCategory;
    /**
     * Weekday boxes in Weeks1 to Weeks7 order; this is not the order of the seven-character week
     * string, which starts with the Weeks7 box.
     */
    private ArrayList<CheckBox> timeWeekCheckBoxes;//每周复选框
    /**
     * Control boxes that setModeChecked treats as one group, so exactly the tapped box ends up
     * checked.
     */
    private ArrayList<CheckBox> modeCheckBoxes; //模式复选框
    /**
     * Index into timePlanBeans of the plan being edited; it stays at -1 in add mode because that
     * launcher never puts the extra.
     */
    private int editPosition;
    /**
     * Every existing plan for the device; the server request always carries this whole list, with
     * the new or edited command merged in.
     */
    private ArrayList<TimedTaskBean> timePlanBeans;

    /**
     * Launches in add mode ("1") without a position extra, so editPosition falls back to -1.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory, ArrayList<TimedTaskBean> timePlanBeans) {
        Intent intent = new Intent(context, T3TimedTaskAddEditNewActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("timePlanBeans", timePlanBeans);
        context.startActivity(intent);
    }

    /**
     * Launches in edit mode ("2"); editPosition must be a valid index into timePlanBeans, because
     * setEditViewData calls get(editPosition) on it without a check.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory, ArrayList<TimedTaskBean> timePlanBeans, int editPosition) {
        Intent intent = new Intent(context, T3TimedTaskAddEditNewActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("timePlanBeans", timePlanBeans);
        intent.putExtra("position", editPosition);
        context.startActivity(intent);
    }

    /**
     * Inflates the binding and attaches it first, because the listener setup that follows and
     * everything in initData go through binding.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityTimedTaskAddEditT3NewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_controlTab7);
        setBackViewOnClick();
        initWeekView();
        initClick();
    }

    /**
     * Every row layout, and the confirm text, sends its click to onClick, which tells them apart
     * by view id.
     */
    private void initClick() {
        binding.timedTaskAddEditNewTimeOneLayout.setOnClickListener(this);
        binding.timedTaskAddEditNewTimeEverydayLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsPowerOnLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsShutdownLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsAutoLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsMaxLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsSleepLayout.setOnClickListener(this);
        binding.timedTaskAddEditNewConfirmTv.setOnClickListener(this);
    }

    /**
     * Only the weekday boxes get the checked-change listener; the one-time and everyday boxes are
     * set from code and from the row clicks.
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
        //intent获取的数据
        Intent intent = getIntent();
        // Reads back the extras written by one of the two enterThis overloads; position defaults
        // to -1 when it is absent.
        type = intent.getStringExtra("type");
        deviceSerial = intent.getStringExtra("deviceSerial");
        deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
        timePlanBeans = intent.getParcelableArrayListExtra("timePlanBeans");
        editPosition = intent.getIntExtra("position", -1);

        //周
        timeWeekCheckBoxes = new ArrayList<>();
        // Sunday is the Weeks7 box; getCommandValue and setEditViewData put it first in the week
        // string.
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks1Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks2Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks3Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks4Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks5Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks6Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks7Cb);

        //模式
        modeCheckBoxes = new ArrayList<>();
        // The index order here plays no part in the logic; setModeChecked matches boxes by view
        // id.
        modeCheckBoxes.add(binding.timedTaskEditNewControlsPowerOnCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsShutdownCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsAutoCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsMaxCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsSleepCb);

        //时间
        setTimeView();

        //默认选中当前时间
        Calendar calendar = Calendar.getInstance();
        // Fills the wheels first and then selects the current hour and minute as defaults, which
        // edit mode overrides further down. Wheel index equals the value shown, so hour 14 selects
        // index 14.
        int time1 = calendar.get(Calendar.HOUR_OF_DAY);
        binding.timedTaskAddEditNewTime1Wv.setSeletion(time1);
        int time2 = calendar.get(Calendar.MINUTE);
        binding.timedTaskAddEditNewTime2Wv.setSeletion(time2);

        //编辑界面，设置数据
        setEditViewData();
    }

    /**
     * 编辑界面，设置数据
     */
    private void setEditViewData() {
        // Edit mode only: parses the stored plan string and copies its week, time and control
        // values into the views. The stored string must decode to a non-null TimePlanBean,
        // otherwise the views keep their defaults.
        if (TextUtils.equals(type, "2")) {
            //编辑情况，设置开关和模式数据
            String timePlan = timePlanBeans.get(editPosition).getTimePlan();
            TimePlanBean timePlanBean = SundryTool.getTimePlanBean(timePlan);
            if (timePlanBean != null) {
                String weekTime = timePlanBean.getWeekTime();
                // The week string has seven 0/1 characters; all zeros means run once and all ones
                // means every day.
                if (TextUtils.equals(weekTime, "0000000")) {
                    //只操作一次
                    binding.timedTaskAddEditNewTimeOneCb.setChecked(true);
                    binding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
                    //设置每周
                    setWeekTimeChecked(false);
                } else if (TextUtils.equals(weekTime, "1111111")) {
                    //每天
                    binding.timedTaskAddEditNewTimeOneCb.setChecked(false);
                    binding.timedTaskAddEditNewTimeEverydayCb.setChecked(true);
                    //设置每周
                    setWeekTimeChecked(true);
                } else {
                    //具体星期
                    boolean isChecked = false;
                    // Character 0 is Sunday (the Weeks7 box) and characters 1 to 6 map to Weeks1
                    // to Weeks6. For example, "0101000" checks Weeks1 and Weeks3. Each setChecked
                    // also runs onCheckedChanged.
                    if (TextUtils.equals(weekTime.substring(0, 1), "1")) {
                        binding.timedTaskAddEditNewWeeks7Cb.setChecked(true);
                        isChecked = true;
                    }
                    if (TextUtils.equals(weekTime.substring(1, 2), "1")) {
                        binding.timedTaskAddEditNewWeeks1Cb.setChecked(true);
                        isChecked = true;
                    }
                    if (TextUtils.equals(weekTime.substring(2, 3), "1")) {
                        binding.timedTaskAddEditNewWeeks2Cb.setChecked(true);
                        isChecked = true;
                    }
                    if (TextUtils.equals(weekTime.substring(3, 4), "1")) {
                        binding.timedTaskAddEditNewWeeks3Cb.setChecked(true);
                        isChecked = true;
                    }
                    if (TextUtils.equals(weekTime.substring(4, 5), "1")) {
                        binding.timedTaskAddEditNewWeeks4Cb.setChecked(true);
                        isChecked = true;
                    }
                    if (TextUtils.equals(weekTime.substring(5, 6), "1")) {
                        binding.timedTaskAddEditNewWeeks5Cb.setChecked(true);
                        isChecked = true;
                    }
                    if (TextUtils.equals(weekTime.substring(6, 7), "1")) {
                        binding.timedTaskAddEditNewWeeks6Cb.setChecked(true);
                        isChecked = true;
                    }
                    // A mixed pattern is neither once nor every day, so both summary boxes are
                    // cleared once any single day has been set.
                    if (isChecked) {
                        binding.timedTaskAddEditNewTimeOneCb.setChecked(false);
                        binding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
                    }
                }

                //时间
                String timeValue = timePlanBean.getTimeValue();
                // timeValue is "HH:mm" as getCommandValue writes it. "07:05" parses to 7 and 5,
                // which are also the wheel indexes because both wheel lists start at 0.
                String[] split = timeValue.split(":");
                int time1 = Integer.parseInt(split[0]);
                binding.timedTaskAddEditNewTime1Wv.setSeletion(time1);
                int time2 = Integer.parseInt(split[1]);
                binding.timedTaskAddEditNewTime2Wv.setSeletion(time2);

                //控制模式：switch 开关(0关机，1开机)；mode 模式(1自动，2爆炸，3静音)
                String modeSwitch = timePlanBean.getModeSwitch();
                String modeValue = timePlanBean.getModeValue();
                // A "switch" plan with value "0" restores shutdown, and any other switch value
                // restores power on. A "mode" plan restores auto, max or sleep for "1", "2" or
                // "3", and any other value leaves the default control box.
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
                        setModeChecked(binding.timedTaskEditNewControlsMaxCb);
                    } else if (TextUtils.equals(modeValue, "3")) {
                        setModeChecked(binding.timedTaskEditNewControlsSleepCb);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The one-time and everyday rows set their own box and then push the same choice to all
        // seven weekday boxes. The weekday callbacks then leave the summary boxes matching the
        // final week state.
        if (v.getId() == R.id.timedTaskAddEditNewTimeOneLayout) {
            binding.timedTaskAddEditNewTimeOneCb.setChecked(true);
            binding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
            //设置每周
            setWeekTimeChecked(false);
        } else if (v.getId() == R.id.timedTaskAddEditNewTimeEverydayLayout) {
            binding.timedTaskAddEditNewTimeOneCb.setChecked(false);
            binding.timedTaskAddEditNewTimeEverydayCb.setChecked(true);
            //设置每周
            setWeekTimeChecked(true);
        }
        //模式选择
        else if (v.getId() == R.id.timedTaskEditNewControlsPowerOnLayout) {
            // Each control row selects only its own box and clears the other four.
            setModeChecked(binding.timedTaskEditNewControlsPowerOnCb);
        } else if (v.getId() == R.id.timedTaskEditNewControlsShutdownLayout) {
            setModeChecked(binding.timedTaskEditNewControlsShutdownCb);
        } else if (v.getId() == R.id.timedTaskEditNewControlsMaxLayout) {
            setModeChecked(binding.timedTaskEditNewControlsMaxCb);
        } else if (v.getId() == R.id.timedTaskEditNewControlsAutoLayout) {
            setModeChecked(binding.timedTaskEditNewControlsAutoCb);
        } else if (v.getId() == R.id.timedTaskEditNewControlsSleepLayout) {
            setModeChecked(binding.timedTaskEditNewControlsSleepCb);
        }
        //确定
        else if (v.getId() == R.id.timedTaskAddEditNewConfirmTv) {
            //弹出对话框询问是否保存
            View popView2 = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
            PopUtils popUtils = new PopUtils(popView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popUtils.showPop(binding.layout_2);
            popUtils.setClick(false);
            TextView mDialogYesTv = popView2.findViewById(R.id.popHintYesTv);
            TextView mDialogNoTv = popView2.findViewById(R.id.popHintNoTv);
            TextView mDialogTitleTv = popView2.findViewById(R.id.popHintTitleTv);
            TextView mDialogContentTv = popView2.findViewById(R.id.popHintContentTv);
            ImageView mDialogCloseIv = popView2.findViewById(R.id.popHintCloseIv);
            mDialogContentTv.setText(R.string.text_saveOrNot);
            mDialogCloseIv.setOnClickListener(v1 -> popUtils.dismissPopupWindow());
            mDialogNoTv.setOnClickListener(v12 -> popUtils.dismissPopupWindow());
            mDialogYesTv.setOnClickListener(v13 -> {
                //命令
                String commandVal = getCommandValue();
                //发送命令接口(添加并合并之前的命令)
                setDeviceCommandWrite(commandVal, deviceSerial, "0",
                        deviceResourceCategory, "Air_Purifier", "time_plan");
                popUtils.dismissPopupWindow();
            });
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs for every weekday change, including ones made from code. Checking all seven sets
        // the everyday box, and clearing all seven sets the one-time box. For example, after
        // checking boxes 1 to 6 the everyday box stays unchecked, and checking box 7 turns it on.
        buttonView.setSelected(isChecked);
        boolean b = isWeekTimeOpenAllChecked();
        binding.timedTaskAddEditNewTimeEverydayCb.setChecked(b);
        boolean b1 = isWeekTimeCloseAllChecked();
        binding.timedTaskAddEditNewTimeOneCb.setChecked(b1);
    }

    /**
     * Hours are plain "0" to "23" and minutes are zero-padded "00" to "59", so in both wheels the
     * selected index equals the numeric value.
     */
    private void setTimeView() {
        ArrayList<String> list1 = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            list1.add(i + "");
        }
        ArrayList<String> list2 = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            String str = i + "";
            if (str.length() == 1) {
                str = "0" + str;
            }
            list2.add(str);
        }
        binding.timedTaskAddEditNewTime1Wv.setItems(list1);
        binding.timedTaskAddEditNewTime2Wv.setItems(list2);
    }

    /**
     * 设置模式选中
     */
    private void setModeChecked(CheckBox checkBox) {
        // Matches by view id, so the argument must be one of the five boxes in modeCheckBoxes, or
        // every box ends up cleared.
        for (CheckBox cb : modeCheckBoxes) {
            cb.setChecked(checkBox.getId() == cb.getId());
        }
    }

    /**
     * 每周设置选择
     */
    private void setWeekTimeChecked(boolean isChecked) {
        for (CheckBox cb : timeWeekCheckBoxes) {
            cb.setChecked(isChecked);
        }
    }

    /**
     * 每周是否全部选中
     */
    private boolean isWeekTimeOpenAllChecked() {
        // Returns true only when all seven weekday boxes are checked; it drives the everyday box.
        for (CheckBox cb : timeWeekCheckBoxes) {
            if (!cb.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 每周是否全部未选中
     */
    private boolean isWeekTimeCloseAllChecked() {
        // Returns true only when none of the seven weekday boxes is checked; it drives the
        // one-time box.
        for (CheckBox cb : timeWeekCheckBoxes) {
            if (cb.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取命令值
     */
    private String getCommandValue() {
        // Builds "week|1|kind|value|HH:mm". For example, Monday and Wednesday with auto at 7:05
        // gives "0101000|1|mode|1|07:05", and a one-time power-on at 22:30 gives
        // "0000000|1|switch|1|22:30".
        String week1 = "";
        String week2 = "";
        String week3 = "";
        String week4 = "";
        String week5 = "";
        String week6 = "";
        String week7 = "";
        //星期几：7位数字(1或者0)，依次对应日、一至六
        String timeOperateCount = "1";
        // The one-time box wins over the everyday box, and both win over the individual weekday
        // boxes. Only the last branch reads the seven boxes, Sunday first.
        if (binding.timedTaskAddEditNewTimeOneCb.isChecked()) {
            //只操作1次
            timeOperateCount = "0000000";
        } else if (binding.timedTaskAddEditNewTimeEverydayCb.isChecked()) {
            //每天
            timeOperateCount = "1111111";
        } else {
            //具体星期几
            week7 = binding.timedTaskAddEditNewWeeks7Cb.isChecked() ? "1" : "0"; //星期日
            week1 = binding.timedTaskAddEditNewWeeks1Cb.isChecked() ? "1" : "0"; //星期一
            week2 = binding.timedTaskAddEditNewWeeks2Cb.isChecked() ? "1" : "0"; //星期二
            week3 = binding.timedTaskAddEditNewWeeks3Cb.isChecked() ? "1" : "0"; //星期三
            week4 = binding.timedTaskAddEditNewWeeks4Cb.isChecked() ? "1" : "0"; //星期四
            week5 = binding.timedTaskAddEditNewWeeks5Cb.isChecked() ? "1" : "0"; //星期五
            week6 = binding.timedTaskAddEditNewWeeks6Cb.isChecked() ? "1" : "0"; //星期六
            timeOperateCount = week7 + "" + week1 + "" + week2 + "" + week3 + "" + week4 + "" + week5 + "" + week6;
        }
        //控制模式：switch 开关(0关机，1开机)；mode 模式(1自动，2爆炸，3静音)
        int modeValue = 0;
        // The first checked control box in the order power on, shutdown, auto, max, sleep decides
        // the kind and value. If none is checked, the defaults "switch" and 0 are used.
        String modeSub = "switch";
        if (binding.timedTaskEditNewControlsPowerOnCb.isChecked()) {
            //开机
            modeValue = 1;
            modeSub = "switch";
        } else if (binding.timedTaskEditNewControlsShutdownCb.isChecked()) {
            //关机
            modeValue = 0;
            modeSub = "switch";
        } else if (binding.timedTaskEditNewControlsAutoCb.isChecked()) {
            //自动
            modeValue = 1;
            modeSub = "mode";
        } else if (binding.timedTaskEditNewControlsMaxCb.isChecked()) {
            //爆炸
            modeValue = 2;
            modeSub = "mode";
        } else if (binding.timedTaskEditNewControlsSleepCb.isChecked()) {
            //静音
            modeValue = 3;
            modeSub = "mode";
        }
        //时间开关(1=开启)
        String timeSwitch = "1";
        // The indexes are the hour and minute themselves; values below 10 get a leading zero so
        // the time is always two digits, colon, two digits.
        int seletedIndex1 = binding.timedTaskAddEditNewTime1Wv.getSeletedIndex();
        int seletedIndex2 = binding.timedTaskAddEditNewTime2Wv.getSeletedIndex();
        String time1 = seletedIndex1 + "";
        String time2 = seletedIndex2 + "";
        if (seletedIndex1 < 10) {
            time1 = 0 + "" + time1;
        }
        if (seletedIndex2 < 10) {
            time2 = 0 + "" + time2;
        }
        String timeValue = time1 + ":" + time2;
        return timeOperateCount + "|" + timeSwitch + "|" + modeSub + "|" + modeValue + "|" + timeValue;
    }

    /**
     * 网络请求-告知云端:设置设备命令
     */
    private void setDeviceCommandWrite(String command, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String prop) {
        //计划命令
        JSONArray jsonArray = new JSONArray();
        // Collects the plans to send as JSON strings. Add mode sends all existing plans plus the
        // command at the end. Edit mode replaces the plan at editPosition in place, so with three
        // plans and position 1 it sends [plan0, command, plan2].
        try {
            //是否存在相同的
            boolean b = SundryTool.isPlanTimeExists(command, timePlanBeans, editPosition, 0);
            if (b) {
                return;
            }
            if (TextUtils.equals(type, "1")) {
                for (int i = 0; i < timePlanBeans.size(); i++) {
                    String plan = timePlanBeans.get(i).getTimePlan();
                    jsonArray.put(plan);
                }
                jsonArray.put(command);
            } else {
                //编辑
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
            // Any exception while building the list shows the generic error toast and stops before
            // the request.
            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
            return;
        }
        //body体
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonArray.toString());
        //参数
        HashMap<String, String> parameter = new HashMap<>();
        // These identify the device and the property to overwrite. The body carries the complete
        // plan list, so the server gets the full set rather than a single change.
        parameter.put("deviceSerial", deviceSerial);//设备sn码
        parameter.put("localIndex", localIndex);//localIndex(0)
        parameter.put("resourceCategory", resourceCategory);//resourceCategory(智能设备类别)
        parameter.put("domainIdentifier", domainIdentifier);//智能设备类别
        parameter.put("propIdentifier", prop);//time_plan
        //提交调用
        String url = "https://api.device-cloud.example/api/resource/v3/device/otap/prop";
        // PUT request through RetrofitUtil, tied to mCompositeDisposable.
        RetrofitUtil.put(mContext, parameter, url, body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    // The event's type and child type name the list screen and the refresh action
                    // for whoever subscribes to it. The screen closes only after the server
                    // accepts the list.
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("T3TimedTaskNewActivity");
                    rxBusBean.setChildType("isRefresh");
                    EventBus.getDefault().post(rxBusBean);
                    finish();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }

            @Override
            public void onServerErrorMsg(int status, String responseMsg) {
                super.onServerErrorMsg(status, responseMsg);
                // Shows the server's message as a toast, after the base handling, and keeps the
                // screen open so the user can retry.
                ToastUtil.getInstance().toastContent(responseMsg);
            }

            @Override
            public void onError(Throwable throwable, String message, String code) {
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onHideLoading(String message) {
                // Hides the loading indicator whenever RetrofitUtil reports that loading has
                // ended.
                hideLoading();
            }
        });
    }
}

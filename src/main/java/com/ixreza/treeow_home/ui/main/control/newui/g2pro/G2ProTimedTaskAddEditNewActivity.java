/*
 * Lets the user create one timed schedule entry for a device, or edit an existing one, and then
 * writes the device's whole schedule list back to the server. The two launchers pass the mode,
 * device identifiers, current schedule list and, when editing, a position through the Intent.
 * initData reads these extras, groups the checkboxes, sets the time wheels to the current time
 * and, in edit mode, fills the form from the stored entry. onClick and onCheckedChanged keep the
 * weekday, once and everyday boxes consistent and make the mode boxes single-choice. On
 * confirmation, getCommandValue builds a pipe-separated command and setDeviceCommandWrite merges
 * it into the list, sends a JSON array, posts a refresh event on success and closes the screen.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2pro;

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
import com.ixreza.treeow_home.databinding.ActivityTimedTaskAddEditG2ProNewBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Implements both listener interfaces itself, so one onClick handles every row and button and one
 * onCheckedChanged handles every weekday box.
 */
public class G2ProTimedTaskAddEditNewActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private ActivityTimedTaskAddEditG2ProNewBinding mBinding;

    private String type;//1新增，2编辑
    private String deviceSerial;
    private String deviceResourceCategory;
    /**
     * The device's full schedule list as received from the launcher; saving sends every entry in
     * it, with the new or edited command merged in.
     */
    private ArrayList<TimedTaskBean> timePlanBeans;
    /**
     * Index into timePlanBeans of the entry being edited; it is -1 when the Intent carries no
     * position, which is the add path.
     */
    private int editPosition;

    /**
     * The seven weekday boxes in Weeks1 to Weeks7 order; used for bulk setting and all/none
     * checks, not for building the week string.
     */
    private ArrayList<CheckBox> timeWeekCheckBoxes;
    /**
     * The ten behaviour boxes; setModeChecked leaves only the box whose id matches checked, so
     * they behave like one radio group.
     */
    private ArrayList<CheckBox> modeCheckBoxes;

    /**
     * Starts the screen in add mode ("1"); no position extra is put, so editPosition falls back to
     * -1.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory,
                                 ArrayList<TimedTaskBean> timePlanBeans) {
        Intent intent = new Intent(context, G2ProTimedTaskAddEditNewActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        // The list travels as a Parcelable list and is read back with getParcelableArrayListExtra.
        intent.putExtra("timePlanBeans", timePlanBeans);
        context.startActivity(intent);
    }


    /**
     * Starts edit mode ("2"); position must be a valid index into timePlanBeans, because
     * setEditViewData and setDeviceCommandWrite both index the list with it.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory,
                                 ArrayList<TimedTaskBean> timePlanBeans, int position) {
        Intent intent = new Intent(context, G2ProTimedTaskAddEditNewActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("timePlanBeans", timePlanBeans);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding = ActivityTimedTaskAddEditG2ProNewBinding.inflate(getLayoutInflater());
        addLayoutView(mBinding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlTab7);
        setBackViewOnClick();
        initWeekView();
        initClick();
    }

    private void initClick() {
        mBinding.timedTaskAddEditNewTimeOneLayout.setOnClickListener(this);
        mBinding.timedTaskAddEditNewTimeEverydayLayout.setOnClickListener(this);

        mBinding.timedTaskEditNewControlsPowerOnLayout.setOnClickListener(this);
        mBinding.timedTaskEditNewControlsShutdownLayout.setOnClickListener(this);
        mBinding.timedTaskEditNewControlsDryingLayout.setOnClickListener(this);
        mBinding.timedTaskEditNewControlsAutoLayout.setOnClickListener(this);
        mBinding.timedTaskEditNewControlsSleepLayout.setOnClickListener(this);
        mBinding.timedTaskEditNewControlsManual1Layout.setOnClickListener(this);
        mBinding.timedTaskEditNewControlsManual2Layout.setOnClickListener(this);
        mBinding.timedTaskEditNewControlsManual3Layout.setOnClickListener(this);
        mBinding.timedTaskEditNewControlsManual4Layout.setOnClickListener(this);
        mBinding.timedTaskEditNewControlsManual5Layout.setOnClickListener(this);


        mBinding.timedTaskAddEditNewConfirmTv.setOnClickListener(this);
    }

    private void initWeekView() {
        mBinding.timedTaskAddEditNewWeeks1Cb.setOnCheckedChangeListener(this);
        mBinding.timedTaskAddEditNewWeeks2Cb.setOnCheckedChangeListener(this);
        mBinding.timedTaskAddEditNewWeeks3Cb.setOnCheckedChangeListener(this);
        mBinding.timedTaskAddEditNewWeeks4Cb.setOnCheckedChangeListener(this);
        mBinding.timedTaskAddEditNewWeeks5Cb.setOnCheckedChangeListener(this);
        mBinding.timedTaskAddEditNewWeeks6Cb.setOnCheckedChangeListener(this);
        mBinding.timedTaskAddEditNewWeeks7Cb.setOnCheckedChangeListener(this);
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
        timeWeekCheckBoxes.add(mBinding.timedTaskAddEditNewWeeks1Cb);
        timeWeekCheckBoxes.add(mBinding.timedTaskAddEditNewWeeks2Cb);
        timeWeekCheckBoxes.add(mBinding.timedTaskAddEditNewWeeks3Cb);
        timeWeekCheckBoxes.add(mBinding.timedTaskAddEditNewWeeks4Cb);
        timeWeekCheckBoxes.add(mBinding.timedTaskAddEditNewWeeks5Cb);
        timeWeekCheckBoxes.add(mBinding.timedTaskAddEditNewWeeks6Cb);
        timeWeekCheckBoxes.add(mBinding.timedTaskAddEditNewWeeks7Cb);

        modeCheckBoxes = new ArrayList<>();
        modeCheckBoxes.add(mBinding.timedTaskEditNewControlsPowerOnCb);
        modeCheckBoxes.add(mBinding.timedTaskEditNewControlsShutdownCb);
        modeCheckBoxes.add(mBinding.timedTaskEditNewControlsDryingCb);
        modeCheckBoxes.add(mBinding.timedTaskEditNewControlsAutoCb);
        modeCheckBoxes.add(mBinding.timedTaskEditNewControlsSleepCb);
        modeCheckBoxes.add(mBinding.timedTaskEditNewControlsManual1Cb);
        modeCheckBoxes.add(mBinding.timedTaskEditNewControlsManual2Cb);
        modeCheckBoxes.add(mBinding.timedTaskEditNewControlsManual3Cb);
        modeCheckBoxes.add(mBinding.timedTaskEditNewControlsManual4Cb);
        modeCheckBoxes.add(mBinding.timedTaskEditNewControlsManual5Cb);

        // The wheel items start at 0 and rise in steps of one, so the selection index equals the
        // hour or minute value.
        setTimeView();
        //获取当前时间
        Calendar instance = Calendar.getInstance();
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        // Defaults the wheels to the current time; in edit mode setEditViewData runs afterwards
        // and overwrites them.
        mBinding.timedTaskAddEditNewTime1Wv.setSeletion(hour);
        int minute = instance.get(Calendar.MINUTE);
        mBinding.timedTaskAddEditNewTime2Wv.setSeletion(minute);

        setEditViewData();
    }

    private void setEditViewData() {
        // Only edit mode loads stored values; add mode keeps the current time with no weekday or
        // mode box checked.
        if (!TextUtils.equals(type, "2")) return;

        // SundryTool parses the stored plan string; when it yields null, the form keeps its
        // defaults.
        TimePlanBean timePlan = SundryTool.getTimePlanBean(timePlanBeans.get(editPosition).getTimePlan());
        if (timePlan == null) return;

        String weekTime = timePlan.getWeekTime();
        if (TextUtils.equals(weekTime, "0000000")) {//仅开启一次
            mBinding.timedTaskAddEditNewTimeOneCb.setChecked(true);
            mBinding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
            setWeekTimeChecked(false);
        } else if (TextUtils.equals(weekTime, "1111111")) {//周日到周六
            mBinding.timedTaskAddEditNewTimeOneCb.setChecked(false);
            mBinding.timedTaskAddEditNewTimeEverydayCb.setChecked(true);
            setWeekTimeChecked(true);
        } else {//是否有周日到周六开启其中的几天
            // Characters are read Sunday first: index 0 maps to Weeks7Cb and indices 1 to 6 map to
            // Weeks1Cb through Weeks6Cb. For example, "0100010" checks Monday and Friday.
            boolean isOpenWeekTime = false;//是否开启周日到周六中的几天
            String s1 = weekTime.substring(0, 1);
            if (TextUtils.equals(s1, "1")) {//周日
                mBinding.timedTaskAddEditNewWeeks7Cb.setChecked(true);
                isOpenWeekTime = true;
            }
            String s2 = weekTime.substring(1, 2);
            if (TextUtils.equals(s2, "1")) {//周一
                mBinding.timedTaskAddEditNewWeeks1Cb.setChecked(true);
                isOpenWeekTime = true;
            }
            String s3 = weekTime.substring(2, 3);
            if (TextUtils.equals(s3, "1")) {//周二
                mBinding.timedTaskAddEditNewWeeks2Cb.setChecked(true);
                isOpenWeekTime = true;
            }
            String s4 = weekTime.substring(3, 4);
            if (TextUtils.equals(s4, "1")) {//周三
                mBinding.timedTaskAddEditNewWeeks3Cb.setChecked(true);
                isOpenWeekTime = true;
            }
            String s5 = weekTime.substring(4, 5);
            if (TextUtils.equals(s5, "1")) {//周四
                mBinding.timedTaskAddEditNewWeeks4Cb.setChecked(true);
                isOpenWeekTime = true;
            }
            String s6 = weekTime.substring(5, 6);
            if (TextUtils.equals(s6, "1")) {//周五
                mBinding.timedTaskAddEditNewWeeks5Cb.setChecked(true);
                isOpenWeekTime = true;
            }
            String s7 = weekTime.substring(6, 7);
            if (TextUtils.equals(s7, "1")) {//周六
                mBinding.timedTaskAddEditNewWeeks6Cb.setChecked(true);
                isOpenWeekTime = true;
            }
            // Each setChecked above also fires onCheckedChanged, which recomputes the two shortcut
            // boxes; these explicit clears make sure both end unchecked.
            if (isOpenWeekTime) {//仅开启一次、每天 改为不选状态
                mBinding.timedTaskAddEditNewTimeOneCb.setChecked(false);
                mBinding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
            }
        }

        String time = timePlan.getTimeValue();
        //时间
        String[] split = time.split(":");
        int hour = Integer.parseInt(split[0]);
        mBinding.timedTaskAddEditNewTime1Wv.setSeletion(hour);
        int minute = Integer.parseInt(split[1]);
        mBinding.timedTaskAddEditNewTime2Wv.setSeletion(minute);

        //开关、模式切换
        String modeSwitch = timePlan.getModeSwitch();
        String modeValue = timePlan.getModeValue();
        // This reverses the mapping in getCommandValue. Under "switch", any value other than "0"
        // shows power on, and an unrecognized value under fan_speed or mode leaves every mode box
        // unchecked.
        if (TextUtils.equals(modeSwitch, "switch")) {//开关
            if (TextUtils.equals(modeValue, "0")) {//关机
                setModeChecked(mBinding.timedTaskEditNewControlsShutdownCb);
            } else {//开机
                setModeChecked(mBinding.timedTaskEditNewControlsPowerOnCb);
            }
        } else if (TextUtils.equals(modeSwitch, "air_drying_mode")) {//干燥
            setModeChecked(mBinding.timedTaskEditNewControlsDryingCb);
        } else if (TextUtils.equals(modeSwitch, "fan_speed")) {//手动
            if (TextUtils.equals(modeValue, "0")) {//手动1
                setModeChecked(mBinding.timedTaskEditNewControlsManual1Cb);
            } else if (TextUtils.equals(modeValue, "1")) {//手动2
                setModeChecked(mBinding.timedTaskEditNewControlsManual2Cb);
            } else if (TextUtils.equals(modeValue, "2")) {//手动3
                setModeChecked(mBinding.timedTaskEditNewControlsManual3Cb);
            } else if (TextUtils.equals(modeValue, "3")) {//手动4
                setModeChecked(mBinding.timedTaskEditNewControlsManual4Cb);
            } else if (TextUtils.equals(modeValue, "4")) {//手动5
                setModeChecked(mBinding.timedTaskEditNewControlsManual5Cb);
            }
        } else {//模式
            if (TextUtils.equals(modeValue, "1")) {//自动
                setModeChecked(mBinding.timedTaskEditNewControlsAutoCb);
            } else if (TextUtils.equals(modeValue, "2")) {//睡眠
                setModeChecked(mBinding.timedTaskEditNewControlsSleepCb);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Choosing once clears all seven weekdays. Each cleared box fires onCheckedChanged, so the
        // shortcut boxes are recomputed and end with once checked because no day is left.
        if (id == R.id.timedTaskAddEditNewTimeOneLayout) {
            mBinding.timedTaskAddEditNewTimeOneCb.setChecked(true);
            mBinding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
            setWeekTimeChecked(false);//周日到周六全部不选
        } else if (id == R.id.timedTaskAddEditNewTimeEverydayLayout) {
            mBinding.timedTaskAddEditNewTimeOneCb.setChecked(false);
            mBinding.timedTaskAddEditNewTimeEverydayCb.setChecked(true);
            setWeekTimeChecked(true);//周日到周六全部选中
        } else if (id == R.id.timedTaskEditNewControlsPowerOnLayout) {
            setModeChecked(mBinding.timedTaskEditNewControlsPowerOnCb);
        } else if (id == R.id.timedTaskEditNewControlsShutdownLayout) {
            setModeChecked(mBinding.timedTaskEditNewControlsShutdownCb);
        } else if (id == R.id.timedTaskEditNewControlsDryingLayout) {
            setModeChecked(mBinding.timedTaskEditNewControlsDryingCb);
        } else if (id == R.id.timedTaskEditNewControlsAutoLayout) {
            setModeChecked(mBinding.timedTaskEditNewControlsAutoCb);
        } else if (id == R.id.timedTaskEditNewControlsSleepLayout) {
            setModeChecked(mBinding.timedTaskEditNewControlsSleepCb);
        } else if (id == R.id.timedTaskEditNewControlsManual1Layout) {
            setModeChecked(mBinding.timedTaskEditNewControlsManual1Cb);
        } else if (id == R.id.timedTaskEditNewControlsManual2Layout) {
            setModeChecked(mBinding.timedTaskEditNewControlsManual2Cb);
        } else if (id == R.id.timedTaskEditNewControlsManual3Layout) {
            setModeChecked(mBinding.timedTaskEditNewControlsManual3Cb);
        } else if (id == R.id.timedTaskEditNewControlsManual4Layout) {
            setModeChecked(mBinding.timedTaskEditNewControlsManual4Cb);
        } else if (id == R.id.timedTaskEditNewControlsManual5Layout) {
            setModeChecked(mBinding.timedTaskEditNewControlsManual5Cb);
        } else if (id == R.id.timedTaskAddEditNewConfirmTv) {//保存

            // Saving first asks for confirmation in a full-screen popup anchored to layout_2;
            // close and no only dismiss it, and nothing is sent.
            View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
            PopUtils utils = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            utils.showPop(mBinding.layout_2);
            utils.setClick(false);

            TextView yesTv = popView.findViewById(R.id.popHintYesTv);
            TextView noTv = popView.findViewById(R.id.popHintNoTv);
            TextView titleTv = popView.findViewById(R.id.popHintTitleTv);
            TextView contentTv = popView.findViewById(R.id.popHintContentTv);
            ImageView closeIv = popView.findViewById(R.id.popHintCloseIv);

            yesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
            contentTv.setText(R.string.text_saveOrNot);

            closeIv.setOnClickListener(view -> utils.dismissPopupWindow());
            noTv.setOnClickListener(view -> utils.dismissPopupWindow());
            // Yes builds the command and sends it with a fixed local index "0", domain
            // "Humidifier" and property "time_plan". The popup closes as soon as the request
            // starts, not when the response arrives.
            yesTv.setOnClickListener(view -> {
                String commandValue = getCommandValue();

                String localIndex = "0";
                String resourceCategory = deviceResourceCategory;
                String domainIdentifier = "Humidifier";
                String propIdentifier = "time_plan";

                setDeviceCommandWrite(commandValue, deviceSerial, localIndex,
                        resourceCategory, domainIdentifier, propIdentifier);//发送设备指令

                utils.dismissPopupWindow();
            });
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Mirrors the checked state into the selected state, so selected-state styling follows the
        // check.
        buttonView.setSelected(isChecked);
        // Any weekday change re-derives the shortcuts: everyday is checked only when all seven
        // days are checked, and once only when none are. For example, unchecking Friday from a
        // full week clears everyday and leaves once unchecked.
        boolean weekTimeOpenAllChecked = isWeekTimeOpenAllChecked();
        mBinding.timedTaskAddEditNewTimeEverydayCb.setChecked(weekTimeOpenAllChecked);
        boolean weekTimeCloseAllChecked = isWeekTimeCloseAllChecked();
        mBinding.timedTaskAddEditNewTimeOneCb.setChecked(weekTimeCloseAllChecked);
    }

    /**
     * 时间
     */
    private void setTimeView() {
        // Hours are "0" to "23" unpadded and minutes "00" to "59"; getCommandValue reads the
        // selected index, not the text, so padding here only affects display.
        ArrayList<String> hour = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hour.add(i + "");
        }
        ArrayList<String> minute = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            String value = i + "";
            if (value.length() == 1) {//不足两位的前面加0
                value = "0" + i;
            }
            minute.add(value);
        }
        mBinding.timedTaskAddEditNewTime1Wv.setItems(hour);
        mBinding.timedTaskAddEditNewTime2Wv.setItems(minute);
    }

    /**
     * 模式选中与不选中
     */
    private void setModeChecked(CheckBox checkBox) {
        // Boxes are matched by view id, so a box passed in that is not among the ten would leave
        // all of them unchecked.
        for (CheckBox cb : modeCheckBoxes) {
            cb.setChecked((checkBox.getId() == cb.getId()));
        }
    }

    /**
     * 周设置日期全部选中或全部不选
     */
    private void setWeekTimeChecked(boolean isSelected) {
        for (CheckBox cb : timeWeekCheckBoxes) {
            cb.setChecked(isSelected);
        }
    }

    /**
     * 周设置日期是否全部开启
     */
    private boolean isWeekTimeOpenAllChecked() {
        // Returns on the first unchecked box; true only when all seven are checked.
        for (CheckBox cb : timeWeekCheckBoxes) {
            if (!cb.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 周设置日期是否全部关闭
     */
    private boolean isWeekTimeCloseAllChecked() {
        // Returns on the first checked box; true only when all seven are clear.
        for (CheckBox cb : timeWeekCheckBoxes) {
            if (cb.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取发送定时指令
     */
    private String getCommandValue() {
        // Produces "weekTime|1|modeSwitch|modeValue|HH:mm". For example, Monday and Wednesday with
        // sleep at 7:05 gives "0101000|1|mode|2|07:05".
        String weekTime;
        // Once takes precedence over everyday, and both take precedence over the individual day
        // boxes.
        if (mBinding.timedTaskAddEditNewTimeOneCb.isChecked()) {//仅一次
            weekTime = "0000000";
        } else {
            if (mBinding.timedTaskAddEditNewTimeEverydayCb.isChecked()) {//每天
                weekTime = "1111111";
            } else {//判断每天周日到周六的开启状态
                String isOpenMON = mBinding.timedTaskAddEditNewWeeks1Cb.isChecked() ? "1" : "0";
                String isOpenTUE = mBinding.timedTaskAddEditNewWeeks2Cb.isChecked() ? "1" : "0";
                String isOpenWED = mBinding.timedTaskAddEditNewWeeks3Cb.isChecked() ? "1" : "0";
                String isOpenTHUR = mBinding.timedTaskAddEditNewWeeks4Cb.isChecked() ? "1" : "0";
                String isOpenFRI = mBinding.timedTaskAddEditNewWeeks5Cb.isChecked() ? "1" : "0";
                String isOpenSAT = mBinding.timedTaskAddEditNewWeeks6Cb.isChecked() ? "1" : "0";
                // Sunday comes first, then Monday to Saturday, matching the order setEditViewData
                // reads.
                weekTime = (mBinding.timedTaskAddEditNewWeeks7Cb.isChecked() ? "1" : "0") + isOpenMON + isOpenTUE + isOpenWED + isOpenTHUR + isOpenFRI
                        + isOpenSAT;
            }
        }

        // Starts from the power-on values; drying changes only the switch name, so it is sent with
        // modeValue "1".
        String modeSwitch = "switch";
        String modeValue = "1";
        if (mBinding.timedTaskEditNewControlsPowerOnCb.isChecked()) {//开机
            modeValue = "1";//1：开机，0：关机
        } else if (mBinding.timedTaskEditNewControlsShutdownCb.isChecked()) {//关机
            modeValue = "0";//1：开机，0：关机
        } else if (mBinding.timedTaskEditNewControlsDryingCb.isChecked()) {//干燥
            modeSwitch = "air_drying_mode";
        } else if (mBinding.timedTaskEditNewControlsAutoCb.isChecked()) {//自动
            modeSwitch = "mode";
            modeValue = "1";
        } else if (mBinding.timedTaskEditNewControlsSleepCb.isChecked()) {//睡眠
            modeSwitch = "mode";
            modeValue = "2";
        } else if (mBinding.timedTaskEditNewControlsManual1Cb.isChecked()) {//手动1
            modeSwitch = "fan_speed";
            modeValue = "0";
        } else if (mBinding.timedTaskEditNewControlsManual2Cb.isChecked()) {//手动2
            modeSwitch = "fan_speed";
            modeValue = "1";
        } else if (mBinding.timedTaskEditNewControlsManual3Cb.isChecked()) {//手动3
            modeSwitch = "fan_speed";
            modeValue = "2";
        } else if (mBinding.timedTaskEditNewControlsManual4Cb.isChecked()) {//手动4
            modeSwitch = "fan_speed";
            modeValue = "3";
        } else if (mBinding.timedTaskEditNewControlsManual5Cb.isChecked()) {//手动5
            modeSwitch = "fan_speed";
            modeValue = "4";
        } else {//未选择时按关机处理
            modeValue = "0";
        }

        // The wheel index is the value, padded to two digits; index 7 gives "07" and index 23
        // gives "23".
        int hour = mBinding.timedTaskAddEditNewTime1Wv.getSeletedIndex();
        String hourStr = String.valueOf(hour);
        if (hour < 10) hourStr = "0" + hour;
        int minute = mBinding.timedTaskAddEditNewTime2Wv.getSeletedIndex();
        String minuteStr = String.valueOf(minute);
        if (minute < 10) minuteStr = "0" + minute;

        return weekTime + "|1|" + modeSwitch
                + "|" + modeValue + "|" + hourStr + ":" + minuteStr;
    }

    /**
     * 发送设备指令
     */
    private void setDeviceCommandWrite(String command, String deviceSerial, String localIndex, String resourceCategory,
                                       String domainIdentifier, String propIdentifier) {

        JSONArray jsonArray = new JSONArray();
        try {
            //判断是否存在
            boolean isFlag = SundryTool.isPlanTimeExists(command, timePlanBeans, editPosition, 1);
            if (isFlag) {
                return;
            }

            // Add appends the new command after all existing plans. Edit replaces only the entry
            // at editPosition and keeps the order; for a list of three with editPosition 1, the
            // array is [old0, command, old2].
            if (TextUtils.equals(type, "1")) {//新增
                for (int i = 0; i < timePlanBeans.size(); i++) {
                    TimedTaskBean bean = timePlanBeans.get(i);
                    jsonArray.put(bean.getTimePlan());
                }
                jsonArray.put(command);
            } else {//编辑
                for (int i = 0; i < timePlanBeans.size(); i++) {
                    if (i == editPosition) {//本次编辑的数据
                        jsonArray.put(command);
                    } else {//其他数据
                        TimedTaskBean bean = timePlanBeans.get(i);
                        jsonArray.put(bean.getTimePlan());
                    }
                }
            }
        } catch (Exception e) {
            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""), 1);
            return;
        }
        // The body is the JSON array of plan strings; the device and property identifiers travel
        // separately in the params map.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonArray.toString());

        HashMap<String, String> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        params.put("localIndex", localIndex);
        params.put("resourceCategory", resourceCategory);
        params.put("domainIdentifier", domainIdentifier);
        params.put("propIdentifier", propIdentifier);
        String url = "https://api.vendor.example/api/resource/v3/device/otap/prop";
        RetrofitUtil.put(mContext, params, url, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String string) {
                try {
                    RxBusBean rxBusBean = new RxBusBean();
                    // Posts an event tagged with this type and child type so the screen that
                    // listens for these strings can reload the list, then closes this screen.
                    rxBusBean.setType("G2ProTimedTaskNewActivity");
                    rxBusBean.setChildType("isRefresh");
                    EventBus.getDefault().post(rxBusBean);

                    finish();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""), 1);
                }

            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e, String errorCode, String desc) {
            }

            @Override
            public void onHideLoading(String string) {
                // Removes the loading indicator when the request ends.
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                // Runs the base handling first, then shows the server's message in a toast.
                ToastUtil.getInstance().toastContent(msg, 1);
            }
        });
    }
}

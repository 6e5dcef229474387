/*
 * Lets the user create or change one timed task for a device: a day-of-week pattern, a time of day
 * and one action, saved by rewriting the device's whole time_plan list on the server. Callers open
 * it through one of the two enterThis overloads, which pass the existing task strings and, for
 * editing, the index to replace. initData fills the wheels and check box lists and, in edit mode,
 * parses the chosen task back into the views, while onCheckedChanged keeps the "once" and "every
 * day" boxes in step with the week boxes. On confirm, getCommandValue turns the views into a
 * pipe-separated string and setDeviceCommandWrite sends the full list, posts a refresh event and
 * closes the screen on success.
 */
package com.ixreza.treeow_home.ui.main.control.newui.k2;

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
import com.ixreza.treeow_home.databinding.ActivityTimedTaskAddEditK2NewBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class K2TimedTaskAddEditNewActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * "1" when opened to add a task, "2" when opened to edit one; setEditViewData and
     * setDeviceCommandWrite branch on this value.
     */
    private String type;
    private String deviceResourceCategory;
    private String deviceSerial;

    /**
     * Seven week boxes in the order Weeks1Cb..Weeks7Cb; the helpers that check or test all days at
     * once loop over this list.
     */
    private ArrayList<CheckBox> timeWeekCheckBoxes;
    /**
     * Every action box, used by setModeChecked so that exactly the chosen box ends up checked and
     * the others cleared.
     */
    private ArrayList<CheckBox> modeCheckBoxes;
    /**
     * Task list passed in by the caller; its items' time plan strings are resent in full on save,
     * because the write replaces the device's whole list.
     */
    private ArrayList<TimedTaskBean> timePlanBeans;
    /**
     * Index of the task being edited, or -1 when no "position" extra was given, as in add mode.
     */
    private int editPosition;

    private ActivityTimedTaskAddEditK2NewBinding binding;

    /**
     * Opens the screen in add mode ("1"); the new task is appended after the existing ones on
     * save.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory, ArrayList<TimedTaskBean> timePlanBeans) {
        Intent intent = new Intent(context, K2TimedTaskAddEditNewActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("timePlanBeans", timePlanBeans);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in edit mode ("2"); position must be a valid index into timePlanBeans,
     * since setEditViewData reads that element directly.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory, ArrayList<TimedTaskBean> timePlanBeans, int position) {
        Intent intent = new Intent(context, K2TimedTaskAddEditNewActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("timePlanBeans", timePlanBeans);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view binding is created here, and initData reads its views, so it has to exist
        // before initData runs.
        binding = ActivityTimedTaskAddEditK2NewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_controlTab7);
        setBackViewOnClick();

        // Only the week boxes and the clickable rows get listeners; the action boxes themselves
        // have none and change only through setModeChecked.
        initWeekView();
        initClick();

        // The five fan speed rows start hidden, but their boxes stay in modeCheckBoxes, so
        // setEditViewData can still check one when an edited task holds a fan_speed_enum action.
        binding.timedTaskEditNewControlsManual1Layout.setVisibility(View.GONE);
        binding.timedTaskEditNewControlsManual2Layout.setVisibility(View.GONE);
        binding.timedTaskEditNewControlsManual3Layout.setVisibility(View.GONE);
        binding.timedTaskEditNewControlsManual4Layout.setVisibility(View.GONE);
        binding.timedTaskEditNewControlsManual5Layout.setVisibility(View.GONE);
    }

    /**
     * Rows rather than the boxes inside them receive clicks, and onClick maps each row id to its
     * box.
     */
    private void initClick() {
        binding.timedTaskAddEditNewTimeOneLayout.setOnClickListener(this);
        binding.timedTaskAddEditNewTimeEverydayLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsPowerOnLayout.setOnClickListener(this);
        binding.timedTaskEditNewControlsShutdownLayout.setOnClickListener(this);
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
     * Each week box reports to onCheckedChanged, which recomputes the "once" and "every day" boxes
     * after every change.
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
        // All extras are read here; "position" is only present for edit mode, so the -1 default
        // applies when adding.
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        deviceSerial = intent.getStringExtra("deviceSerial");
        deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
        //原有定时列表
        timePlanBeans = intent.getParcelableArrayListExtra("timePlanBeans");
        //编辑定时列表下标
        editPosition = intent.getIntExtra("position", -1);

        // The order of this list matches the order used by setWeekTimeChecked and the all-checked
        // tests; day mapping to the plan string is done separately in setEditViewData and
        // getCommandValue.
        timeWeekCheckBoxes = new ArrayList<>();
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks1Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks2Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks3Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks4Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks5Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks6Cb);
        timeWeekCheckBoxes.add(binding.timedTaskAddEditNewWeeks7Cb);

        // The first four boxes are power on, shutdown, auto and sleep, followed by the five fan
        // speeds.
        modeCheckBoxes = new ArrayList<>();
        modeCheckBoxes.add(binding.timedTaskEditNewControlsPowerOnCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsShutdownCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsAutoCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsSleepCb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsManual1Cb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsManual2Cb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsManual3Cb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsManual4Cb);
        modeCheckBoxes.add(binding.timedTaskEditNewControlsManual5Cb);

        // The wheel items must be set before setSeletion, because the selected index is also the
        // hour or minute value.
        setTimeView();
        // The current time is the default selection; in edit mode setEditViewData overrides it
        // with the stored time.
        Calendar rightNow = Calendar.getInstance();
        int hour = rightNow.get(Calendar.HOUR_OF_DAY);
        binding.timedTaskAddEditNewTime1Wv.setSeletion(hour);
        int min = rightNow.get(Calendar.MINUTE);
        binding.timedTaskAddEditNewTime2Wv.setSeletion(min);

        // Runs last so that the stored task overwrites the defaults chosen above.
        setEditViewData();
    }

    /**
     * Only acts in edit mode: it parses the chosen task's time plan string through
     * SundryTool.getTimePlanBean and sets the week, time and action views from it, leaving the
     * defaults when that helper returns null.
     */
    private void setEditViewData() {
        if (TextUtils.equals(type, "2")) {
            TimedTaskBean timedTaskBean = timePlanBeans.get(editPosition);
            TimePlanBean timePlanBean = SundryTool.getTimePlanBean(timedTaskBean.getTimePlan());
            if (timePlanBean != null) {
                String weekTime = timePlanBean.getWeekTime();
                // "0000000" and "1111111" map straight to the two shortcut boxes;
                // setWeekTimeChecked then fires onCheckedChanged only for boxes whose state really
                // changes.
                if (TextUtils.equals(weekTime, "0000000")) {
                    //取消
                    binding.timedTaskAddEditNewTimeOneCb.setChecked(true);
                    binding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
                    setWeekTimeChecked(false);
                } else if (TextUtils.equals(weekTime, "1111111")) {
                    //每天
                    binding.timedTaskAddEditNewTimeOneCb.setChecked(false);
                    binding.timedTaskAddEditNewTimeEverydayCb.setChecked(true);
                    setWeekTimeChecked(true);
                } else {
                    // The first character is Sunday and goes to Weeks7Cb, while characters 2 to 7
                    // go to Weeks1Cb..Weeks6Cb; for example "0100010" checks Weeks1Cb and
                    // Weeks5Cb.
                    boolean flag = false;
                    if (TextUtils.equals(weekTime.substring(0, 1), "1")) {
                        flag = true;
                        binding.timedTaskAddEditNewWeeks7Cb.setChecked(true);
                    }
                    if (TextUtils.equals(weekTime.substring(1, 2), "1")) {
                        flag = true;
                        binding.timedTaskAddEditNewWeeks1Cb.setChecked(true);
                    }
                    if (TextUtils.equals(weekTime.substring(2, 3), "1")) {
                        flag = true;
                        binding.timedTaskAddEditNewWeeks2Cb.setChecked(true);
                    }
                    if (TextUtils.equals(weekTime.substring(3, 4), "1")) {
                        flag = true;
                        binding.timedTaskAddEditNewWeeks3Cb.setChecked(true);
                    }
                    if (TextUtils.equals(weekTime.substring(4, 5), "1")) {
                        flag = true;
                        binding.timedTaskAddEditNewWeeks4Cb.setChecked(true);
                    }
                    if (TextUtils.equals(weekTime.substring(5, 6), "1")) {
                        flag = true;
                        binding.timedTaskAddEditNewWeeks5Cb.setChecked(true);
                    }
                    if (TextUtils.equals(weekTime.substring(6, 7), "1")) {
                        flag = true;
                        binding.timedTaskAddEditNewWeeks6Cb.setChecked(true);
                    }
                    // Each setChecked above has already run onCheckedChanged, so this only clears
                    // both shortcut boxes once at least one day is set.
                    if (flag) {
                        binding.timedTaskAddEditNewTimeOneCb.setChecked(false);
                        binding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
                    }
                }
                // The time part is "HH:mm"; for "07:05" the wheels select index 7 and index 5,
                // which hold "7" and "05".
                String[] split = timePlanBean.getTimeValue().split(":");
                binding.timedTaskAddEditNewTime1Wv.setSeletion(Integer.parseInt(split[0]));
                binding.timedTaskAddEditNewTime2Wv.setSeletion(Integer.parseInt(split[1]));
                String modeSwitch = timePlanBean.getModeSwitch();
                String modeValue = timePlanBean.getModeValue();
                // For "switch", "0" selects shutdown and any other value selects power on.
                if (TextUtils.equals(modeSwitch, "switch")) {
                    if (TextUtils.equals(modeValue, "0")) {
                        setModeChecked(binding.timedTaskEditNewControlsShutdownCb);
                    } else {
                        setModeChecked(binding.timedTaskEditNewControlsPowerOnCb);
                    }
                } else if (TextUtils.equals(modeSwitch, "fan_speed_enum")) {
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
                        setModeChecked(binding.timedTaskEditNewControlsSleepCb);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Row clicks set their box directly instead of toggling it, so clicking an already chosen
        // row keeps it chosen.
        int id = v.getId();
        if (id == R.id.timedTaskAddEditNewTimeOneLayout) {
            //取消
            binding.timedTaskAddEditNewTimeOneCb.setChecked(true);
            binding.timedTaskAddEditNewTimeEverydayCb.setChecked(false);
            // Clearing all week boxes also makes onCheckedChanged recompute both shortcuts, which
            // gives the same result: "once" checked, "every day" not.
            setWeekTimeChecked(false);
        } else if (id == R.id.timedTaskAddEditNewTimeEverydayLayout) {
            //每天
            binding.timedTaskAddEditNewTimeOneCb.setChecked(false);
            binding.timedTaskAddEditNewTimeEverydayCb.setChecked(true);
            setWeekTimeChecked(true);
        } else if (id == R.id.timedTaskEditNewControlsPowerOnLayout) {
            //开机
            setModeChecked(binding.timedTaskEditNewControlsPowerOnCb);
        } else if (id == R.id.timedTaskEditNewControlsShutdownLayout) {
            //关机
            setModeChecked(binding.timedTaskEditNewControlsShutdownCb);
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
            // The confirm button only opens a yes/no popup; nothing is sent until the yes text is
            // clicked.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
            PopUtils popUtils = new PopUtils(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popUtils.showPop(binding.layout_2);
            popUtils.setClick(false);
            TextView popHintYesTv = inflate.findViewById(R.id.popHintYesTv);
            TextView popHintNoTv = inflate.findViewById(R.id.popHintNoTv);
            TextView popHintTitleTv = inflate.findViewById(R.id.popHintTitleTv);
            TextView popHintContentTv = inflate.findViewById(R.id.popHintContentTv);
            ImageView popHintCloseIv = inflate.findViewById(R.id.popHintCloseIv);

            popHintContentTv.setText(R.string.text_saveOrNot);

            popHintCloseIv.setOnClickListener(v1 -> {
                popUtils.dismissPopupWindow();
            });

            popHintNoTv.setOnClickListener(v1 -> {
                popUtils.dismissPopupWindow();
            });

            // The command is built from the views at the time of the click, and the popup is
            // dismissed right after the request starts, not when it finishes.
            popHintYesTv.setOnClickListener(v1 -> {
                String commandValue = getCommandValue();
                // localIndex "0", domain "Air_Purifier" and property "time_plan" become query
                // parameters of the write request.
                setDeviceCommandWrite(commandValue, deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "time_plan");
                popUtils.dismissPopupWindow();
            });
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Mirrors the checked state into the selected state for each week box.
        buttonView.setSelected(isChecked);

        // Runs on every week box change: "every day" is checked only when all seven boxes are, and
        // "once" only when none is, so a partial pattern clears both.
        boolean weekTimeOpenAllChecked = isWeekTimeOpenAllChecked();
        binding.timedTaskAddEditNewTimeEverydayCb.setChecked(weekTimeOpenAllChecked);

        boolean weekTimeCloseAllChecked = isWeekTimeCloseAllChecked();
        binding.timedTaskAddEditNewTimeOneCb.setChecked(weekTimeCloseAllChecked);
    }

    /**
     * Hours are plain "0".."23", while minutes are zero-padded "00".."59"; in both wheels the item
     * index equals the numeric value.
     */
    private void setTimeView() {
        ArrayList<String> weekTimes1 = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            weekTimes1.add(i + "");
        }
        ArrayList<String> weekTimes2 = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            String min = i + "";
            // Pads one-digit minutes so that 5 shows as "05".
            if (min.length() == 1) {
                min = "0" + min;
            }
            weekTimes2.add(min);
        }
        binding.timedTaskAddEditNewTime1Wv.setItems(weekTimes1);
        binding.timedTaskAddEditNewTime2Wv.setItems(weekTimes2);
    }

    /**
     * 设置模式Cb选中状态
     */
    private void setModeChecked(CheckBox checkBox) {
        // Boxes are compared by view id, so passing any box from the list leaves exactly that one
        // checked.
        for (CheckBox modeCheckBox : modeCheckBoxes) {
            modeCheckBox.setChecked(checkBox.getId() == modeCheckBox.getId());
        }
    }

    /**
     * 设置星期Cb选中状态
     */
    private void setWeekTimeChecked(boolean checked) {
        // Each setChecked call that changes a box triggers onCheckedChanged, so the shortcut boxes
        // are recomputed many times during this loop.
        for (CheckBox timeWeekCheckBox : timeWeekCheckBoxes) {
            timeWeekCheckBox.setChecked(checked);
        }
    }

    /**
     * 判断星期全部选中
     */
    private boolean isWeekTimeOpenAllChecked() {
        // Stops at the first unchecked box; with the list holding seven boxes this returns true
        // only when all seven are checked.
        boolean flag = true;
        for (CheckBox timeWeekCheckBox : timeWeekCheckBoxes) {
            if (!timeWeekCheckBox.isChecked()) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * 判断星期全部未选中
     */
    private boolean isWeekTimeCloseAllChecked() {
        // Stops at the first checked box and returns true only when no week box is checked.
        boolean flag = true;
        for (CheckBox timeWeekCheckBox : timeWeekCheckBoxes) {
            if (timeWeekCheckBox.isChecked()) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    /**
     * 获取写入数据value值
     */
    private String getCommandValue() {
        String weeks = "";

        // The shortcut boxes take precedence over the individual days: "once" gives "0000000" and
        // "every day" gives "1111111".
        if (binding.timedTaskAddEditNewTimeOneCb.isChecked()) {
            weeks = "0000000";
        } else if (binding.timedTaskAddEditNewTimeEverydayCb.isChecked()) {
            weeks = "1111111";
        } else {
            //首位为星期日，其后为星期1-6
            String week1 = binding.timedTaskAddEditNewWeeks1Cb.isChecked() ? "1" : "0";
            String week2 = binding.timedTaskAddEditNewWeeks2Cb.isChecked() ? "1" : "0";
            String week3 = binding.timedTaskAddEditNewWeeks3Cb.isChecked() ? "1" : "0";
            String week4 = binding.timedTaskAddEditNewWeeks4Cb.isChecked() ? "1" : "0";
            String week5 = binding.timedTaskAddEditNewWeeks5Cb.isChecked() ? "1" : "0";
            String week6 = binding.timedTaskAddEditNewWeeks6Cb.isChecked() ? "1" : "0";
            String week7 = binding.timedTaskAddEditNewWeeks7Cb.isChecked() ? "1" : "0";
            // Sunday (Weeks7Cb) goes first, then Weeks1Cb..Weeks6Cb, the same order
            // setEditViewData reads; Weeks1Cb and Weeks5Cb alone give "0100010".
            weeks = week7 + week1 + week2 + week3 + week4 + week5 + week6;
        }

        //未选中任何模式时按关机写入
        String mode = "1";
        String modeSwitch = "switch";
        String modeValue = "0";
        if (binding.timedTaskEditNewControlsPowerOnCb.isChecked()) {
            mode = "1";
            modeSwitch = "switch";
            modeValue = "1";
        } else if (binding.timedTaskEditNewControlsShutdownCb.isChecked()) {
            mode = "1";
            modeSwitch = "switch";
            modeValue = "0";
        } else if (binding.timedTaskEditNewControlsAutoCb.isChecked()) {
            mode = "1";
            modeSwitch = "mode";
            modeValue = "1";
        } else if (binding.timedTaskEditNewControlsSleepCb.isChecked()) {
            mode = "1";
            modeSwitch = "mode";
            modeValue = "2";
        } else if (binding.timedTaskEditNewControlsManual1Cb.isChecked()) {
            mode = "1";
            modeSwitch = "fan_speed_enum";
            modeValue = "1";
        } else if (binding.timedTaskEditNewControlsManual2Cb.isChecked()) {
            mode = "1";
            modeSwitch = "fan_speed_enum";
            modeValue = "2";
        } else if (binding.timedTaskEditNewControlsManual3Cb.isChecked()) {
            mode = "1";
            modeSwitch = "fan_speed_enum";
            modeValue = "3";
        } else if (binding.timedTaskEditNewControlsManual4Cb.isChecked()) {
            mode = "1";
            modeSwitch = "fan_speed_enum";
            modeValue = "4";
        } else if (binding.timedTaskEditNewControlsManual5Cb.isChecked()) {
            mode = "1";
            modeSwitch = "fan_speed_enum";
            modeValue = "5";
        }
        // The selected index is the value itself, because the wheel items run from 0 upward.
        int seletedIndex1 = binding.timedTaskAddEditNewTime1Wv.getSeletedIndex();
        int seletedIndex2 = binding.timedTaskAddEditNewTime2Wv.getSeletedIndex();
        String hour = String.valueOf(seletedIndex1);
        String min = String.valueOf(seletedIndex2);

        // Pads hour and minute to two digits; index 7 and index 5 give "07:05".
        int min1 = 10;
        if (seletedIndex1 < min1) {
            hour = "0" + hour;
        }
        if (seletedIndex2 < min1) {
            min = "0" + min;
        }
        String hourMin = hour + ":" + min;

        // The result has five fields, for example "0111110|1|switch|1|07:05" for power on at 07:05
        // on weekdays.
        return weeks + "|" + mode + "|" + modeSwitch + "|" + modeValue + "|" + hourMin;
    }

    /**
     * 向设备写入数据
     * value = 星期|模式|模式类型|模式值|时间
     * weeks = 0000000 (首位表示星期日 其后1-6位表示星期1-6)
     * mode = 1
     * modeSwitch = switch, mode, fan_speed_enum
     * hourMin = 23:05 (时：分)
     */
    private void setDeviceCommandWrite(String commandValue, String deviceSerial, String localIndex, String deviceResourceCategory, String domainIdentifier, String propIdentifier) {
        // Collects every time plan string of the new list, since the request body replaces the
        // whole list.
        JSONArray jsonArray = new JSONArray();
        try {
            //判断定时列表是否已有重复时间点
            if (SundryTool.isPlanTimeExists(commandValue, timePlanBeans, editPosition, 0)) {
                return;
            }

            // Add mode copies each existing plan in order and appends the new command at the end.
            if (TextUtils.equals(type, "1")) {
                for (int i = 0; i < timePlanBeans.size(); i++) {
                    TimedTaskBean timedTaskBean = timePlanBeans.get(i);
                    jsonArray.put(timedTaskBean.getTimePlan());
                }
                jsonArray.put(commandValue);
            } else {
                // Edit mode keeps the list length and order and swaps in the new command only at
                // editPosition.
                for (int i = 0; i < timePlanBeans.size(); i++) {
                    TimedTaskBean timedTaskBean = timePlanBeans.get(i);
                    if (i == editPosition) {
                        jsonArray.put(commandValue);
                    } else {
                        jsonArray.put(timedTaskBean.getTimePlan());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while building the array shows a formatted error toast with an empty
            // argument and sends nothing.
            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
            return;
        }

        // The body is the JSON array as text, for example
        // ["0000000|1|switch|0|08:00","0111110|1|switch|1|07:05"].
        MediaType json = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(json, jsonArray.toString());

        String otapDeviceTsl = "/resource/v3/device/otap/prop";
        // The device and property to update are given as query parameters, while the body carries
        // only the list.
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("deviceSerial", deviceSerial);
        queryMap.put("localIndex", localIndex);
        queryMap.put("resourceCategory", deviceResourceCategory);
        queryMap.put("domainIdentifier", domainIdentifier);
        queryMap.put("propIdentifier", propIdentifier);
        String url = "https://iot-cloud.example/api" + otapDeviceTsl;
        // Sends a PUT request tied to mCompositeDisposable; the callbacks below handle loading,
        // server errors and success.
        RetrofitUtil.put(mContext, queryMap, url, body, mCompositeDisposable,
                new RetrofitCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onHideLoading(String msg) {
                        // Hides the loading indicator when the request utility asks for it.
                        hideLoading();
                    }

                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        // Shows the server's message after the base class handling has run.
                        ToastUtil.getInstance().toastContent(msg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            // Posts an event with type "K2TimedTaskNewActivity" and childType
                            // "isRefresh" on EventBus, so a subscriber can reload its task list.
                            RxBusBean rxBusBean = new RxBusBean();
                            rxBusBean.setType("K2TimedTaskNewActivity");
                            rxBusBean.setChildType("isRefresh");
                            EventBus.getDefault().post(rxBusBean);
                            // Closes this screen only after a successful write; on errors the user
                            // stays here with the edited values.
                            finish();
                        } catch (Exception e) {
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, String errorCode, String errorMsg) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

}

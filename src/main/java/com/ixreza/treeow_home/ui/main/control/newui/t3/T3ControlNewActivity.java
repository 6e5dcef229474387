/*
 * Shows live readings, power and fan-mode controls, and 24-hour or 30-day history charts for the
 * device whose serial arrives through enterThis. initView starts timeHandler, a one-second loop
 * that re-fetches details while isDeviceDetails is true, writes online_state every five ticks
 * while online, and toggles the offline popup every 60 ticks. Each user command clears
 * isDeviceDetails, writes one property through setDeviceCommandWrite, and on success schedules
 * timeDeviceDetailsHandler to resume polling three seconds later, so a fetch cannot overwrite the
 * pending change. History is fetched per range into historicalDataBean, which setChartViewData,
 * initLineChartLayout and setLineChartData turn into one line chart.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t3;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.bean.DeviceDetailsBean;
import com.ixreza.treeow_home.common.bean.HistoricalDataBean;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.bean.firmware.FirmwareUpgradePackBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.ActivityCollector;
import com.ixreza.treeow_home.common.utils.DateUtils;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.common.utils.view.MyHorizontalSliderSeekBar2;
import com.ixreza.treeow_home.common.utils.view.chart.HourAxisValueFormatter;
import com.ixreza.treeow_home.common.utils.view.chart.XYMarkerView;
import com.ixreza.treeow_home.common.utils.view.chart.YAxisValueFormatter;
import com.ixreza.treeow_home.databinding.ActivityT3ControlNewBinding;
import com.ixreza.treeow_home.ui.TextHintNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.DeviceFirmwareUpgradeNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.DeviceFirmwareUpgradeProgressNewActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every control and chart tab, and onClick dispatches by view id.
 * Mode buttons do their work in a runnable posted 200 ms later on mainHandler, while slider and
 * timer paths act at once. The class keeps the device state in fields shared by the click
 * handlers, the network callbacks and the two handlers, all of which run on the main thread.
 */
public class T3ControlNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * View binding for the screen's own layout, created in initView and used by every method after
     * it; the base class keeps its own baseBinding for the title bar.
     */
    private ActivityT3ControlNewBinding binding;
    /**
     * Home and group ids and names come from the launching intent; the ids are replaced when a
     * group-change event arrives, and the names are only shortened into a label for the details
     * screen.
     */
    public String selectHomeId, selectHomeName, selectGroupId, selectGroupName;
    private String deviceSerial, deviceName;
    /**
     * Latest parsed device details, null until the first details response parses, so the more
     * button does nothing before then.
     */
    private DeviceDetailsBean.DataChild t3DataChild;
    /**
     * History for the current range. Switching the metric tab redraws from this cached copy, and
     * only a change between 24 hours and 30 days issues a new request.
     */
    private HistoricalDataBean historicalDataBean;
    /**
     * The three popups are kept so later code can check isShowing and dismiss them; each is set to
     * null after some dismissals, and every use is null-checked except inside the popups' own
     * click listeners.
     */
    private PopUtils firmwareUpdatePop, offlinePopUtils, longClickPopUtils;
    /**
     * isFirmwareUpgradePop makes the upgrade check run once per online stretch;
     * isShowLongHintDialog links a long press to its release; deviceASwitch is the power state
     * from the server or from a confirmed switch write; isOfflineStatusShowDialog arms the 60-tick
     * offline popup cycle.
     */
    private boolean isFirmwareUpgradePop = false, isOnlineState = false, isShowLongHintDialog = false,
            deviceASwitch, deviceSmartModeSwitch, isOfflineStatusShowDialog;
    /**
     * deviceCurrentMode follows the values the buttons send: 0 manual gears, 1 auto, 2 max, 3
     * sleep. clickMode holds the mode being written and is read back in the write's success
     * callback. deviceWindSpeedCurrentGear runs 0 to 6, with 0 for sleep and 6 for max, and the
     * slider shows it as gear plus one.
     */
    private int deviceCurrentMode, currentSecondsOnlineStateTime = 0, currentSeconds60 = 0, clickMode, deviceWindSpeedCurrentGear;
    /**
     * Tick counter for detail polling; timeDeviceDetailsHandler resets it to 0 when polling
     * resumes.
     */
    private int currentSecondsSyncDetailsTime = 0;
    private String deviceResourceCategory;
    /**
     * Gate for detail polling and for the power and mode part of setDeviceInfo. Commands clear it
     * so a fetch in flight cannot redraw stale power or mode; write failures and
     * timeDeviceDetailsHandler set it again, as can a broadcast event.
     */
    private boolean isDeviceDetails = true;
    /**
     * Empty when smart mode is off, "1" for smart mode by day and "2" for smart mode at night;
     * UpdateModeGearUI sets it and setModeViewShow greys all mode buttons while it is not blank.
     */
    private String isDayOrNightTime = "";

    /**
     * Starts the screen with the values initData reads back under the same extra keys; the name is
     * the title shown until details load, and SN is the serial for every request.
     */
    public static void enterThis(Context mContext, String name, String SN, String homeId, String groupId, String homeName, String groupName) {
        Intent intent = new Intent(mContext, T3ControlNewActivity.class);
        intent.putExtra("deviceSerial", SN);
        intent.putExtra("selectHomeId", homeId);
        intent.putExtra("selectHomeName", homeName);
        intent.putExtra("selectGroupId", groupId);
        intent.putExtra("selectGroupName", groupName);
        intent.putExtra("deviceName", name);
        mContext.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout is inflated here and then passed to the base class, which places it in its
        // own container under the shared title bar.
        binding = ActivityT3ControlNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F5F5, R.mipmap.ic_new_details_lv_2);
        baseBinding.baseRightMoreNewIv.setVisibility(View.VISIBLE);
        setBackViewOnClick();
        initEventBus();
        // The blur setup waits for a posted runnable so the view is attached and the decor view
        // and its content root exist; the content root is the source that is blurred and the
        // window background clears each frame.
        binding.t3ControlNewBlurView.post(new Runnable() {
            @Override
            public void run() {
                    final View decorView = ((Activity) mContext).getWindow().getDecorView();
                    final ViewGroup rootView = decorView.findViewById(android.R.id.content);
                    final Drawable windowBackground = decorView.getBackground();
                    binding.t3ControlNewBlurView.setupWith(rootView)
                            .setFrameClearDrawable(windowBackground)
                            .setBlurRadius(SundryTool.dp2px(2));
                    binding.t3ControlNewBlurView.invalidate();
            }
        });

        // Listeners go on after the layout is inflated, because initClick and setLongClick read
        // views from binding.
        initClick();

        // Message 0 starts the one-second loop at once; handleMessage re-posts it each tick until
        // the activity is finishing.
        timeHandler.sendEmptyMessage(0);

        // Sizes are measured after layout, so this must run after the views are in place.
        initBottomLayout();
    }

    private void initBottomLayout() {
        // Heights are read inside post because they are still 0 before the first layout pass.
        binding.t3ControlNewBottomLayout.post(new Runnable() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void run() {
                int height1 = binding.layout_2.getHeight();//整个布局高
                int bottomHeight = binding.t3ControlNewBottomLayout.getHeight();//底部layout高
                int topHeight = binding.topLayout.getHeight();

                int topHeight2 = binding.t3ControlNewChartLayout.chartTNewTopLayout.getHeight();

                ViewGroup.LayoutParams params = binding.t3ControlNewChartLayout.chartTNewChartLayout.getLayoutParams();
                // The chart takes whatever is left once the bottom panel, the top block, the chart
                // header and a 10 dp gap are removed. At 3x density, a 1000 px layout with a 200
                // px bottom, a 300 px top and a 100 px header gives 1000 - 200 - 300 - 100 - 30 =
                // 370 px.
                params.height = height1 - bottomHeight - topHeight - topHeight2 - SundryTool.dp2px(10);
                binding.t3ControlNewChartLayout.chartTNewChartLayout.setLayoutParams(params);

                ViewGroup.LayoutParams params2 = binding.bottomEmptyView.getLayoutParams();
                // The empty view is given the bottom panel's height, so content above is not
                // hidden behind the panel.
                params2.height = bottomHeight;
                binding.bottomEmptyView.setLayoutParams(params2);

                // A vertical drag on the bottom panel opens or closes the expandable bottomLayout,
                // using the same open and close methods as the toggle button.
                binding.t3ControlNewBottomLayout.setOnTouchListener(new View.OnTouchListener() {
                    private float startY = 0;
                    private boolean isTriggered;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                startY = event.getY();
                                isTriggered = false;
                                // ACTION_DOWN must be consumed, or Android sends no MOVE events
                                // for the rest of the gesture.
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                // After one drag has fired, later moves in the same gesture are
                                // consumed without another open or close.
                                if (isTriggered) {
                                    return true;
                                }
                                float deltaY = event.getY() - startY;

                                // 检查滑动距离
                                if (Math.abs(deltaY) > 150) { // 使用绝对值避免负数问题
                                    // A drag must pass 150 px in either direction. A 160 px drag
                                    // down closes the panel, 160 px up opens it, and 100 px does
                                    // nothing.
                                    isTriggered = true;

                                    // 下滑
                                    if (deltaY > 0) {
                                        int height = binding.bottomLayout.getHeight();
                                        // Height 0 means the panel is already collapsed, so close
                                        // is sent only when there is something to close, and open
                                        // only when the height is exactly 0.
                                        if (height != 0) {
                                            closeView(true, deviceCurrentMode);
                                        }

                                    } else {//向上
                                        int height = binding.bottomLayout.getHeight();
                                        if (height == 0) {
                                            openView(true, deviceCurrentMode);
                                        }
                                    }
                                }
                                return true;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                // Clearing the flag on release or cancel lets the next gesture
                                // trigger again.
                                isTriggered = false;
                                return true;
                        }
                        return false;
                    }
                });

            }
        });
    }

    /**
     * EventBus subscriber run on the main thread; each event is matched on type first and then on
     * child type, and any other pair is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        //T型-重命名
        if (TextUtils.equals(rxBusBean.getType(), "DeviceEditNameNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "isChangeDeviceName")) {
                // The renamed title is shortened by the same 13-character limit used in initData
                // and setDeviceInfo.
                setTitleNew(SundryTool.getTextLimitLength(rxBusBean.getContent(), 13));
            }
        }
        //变更分组
        else if (TextUtils.equals(rxBusBean.getType(), "ChangeGroupNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "isChangeGroup")) {
                // Later navigation to the details screen uses the new ids, while the home and
                // group names stay as first passed in.
                selectGroupId = rxBusBean.getGroupId();
                selectHomeId = rxBusBean.getHomeId();
            }
        }
        //t型详情刷新
        else if (TextUtils.equals(rxBusBean.getType(), "T3DeviceDetailsNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "isInfoLoop")) {
                // The details screen can switch polling here on or off directly by sending the
                // flag in the event.
                isDeviceDetails = rxBusBean.isBoolean();
            }
        }
        //固件确认
        else if (TextUtils.equals(rxBusBean.getType(), "DeviceFirmwareUpgradeNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "UpgradeHintSwitchOff")) {
                // When upgrade reminders are switched off elsewhere, an open reminder is closed
                // and dropped. isFirmwareUpgradePop stays true, so no new check runs while online.
                if (firmwareUpdatePop != null && firmwareUpdatePop.isShowing()) {
                    firmwareUpdatePop.dismissPopupWindow();
                    firmwareUpdatePop = null;
                }
            }
        }
    }

    private void initClick() {
        // One listener serves the title-bar more icon, the control buttons and the chart tabs;
        // onClick tells them apart by view id.
        baseBinding.baseRightMoreNewIv.setOnClickListener(this);
        binding.t3ControlNewNumberHintLayout.setOnClickListener(this);
        binding.t3ControlNewOpenCloseLayout.setOnClickListener(this);
        binding.t3ControlNewSwitchLayout.setOnClickListener(this);
        binding.t3ControlNewModeAutoLayout.setOnClickListener(this);
        binding.t3ControlNewGearsLayout.setOnClickListener(this);
        binding.t3ControlNewModeGearMaxLayout.setOnClickListener(this);
        binding.t3ControlNewSleepLayout.setOnClickListener(this);

        binding.t3ControlNewChartLayout.chartTNewPm25Tv.setOnClickListener(this);
        binding.t3ControlNewChartLayout.chartTNewHchoTv.setOnClickListener(this);
        binding.t3ControlNewChartLayout.chartTNewAalTv.setOnClickListener(this);
        binding.t3ControlNewChartLayout.chartTNewTempTv.setOnClickListener(this);
        binding.t3ControlNewChartLayout.chartTNewHumTv.setOnClickListener(this);
        binding.t3ControlNewChartLayout.chartTNew24HTv.setOnClickListener(this);
        binding.t3ControlNewChartLayout.chartTNew30DayTv.setOnClickListener(this);

        // Long-press hints are added to five of the buttons registered above, on top of their
        // normal click handling.
        setLongClick();
    }

    /**
     * Each of the five control buttons shows a hint popup while long-pressed and hides it on
     * release.
     */
    private void setLongClick() {
        ArrayList<LinearLayout> arrayList = new ArrayList<>();
        arrayList.add(binding.t3ControlNewModeAutoLayout);
        arrayList.add(binding.t3ControlNewModeGearMaxLayout);
        arrayList.add(binding.t3ControlNewSleepLayout);
        arrayList.add(binding.t3ControlNewGearsLayout);
        arrayList.add(binding.t3ControlNewSwitchLayout);
        for (LinearLayout linearLayout : arrayList) {
            linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The flag records that a hint is open, so the touch listener closes it on
                    // release and does nothing on ordinary taps.
                    isShowLongHintDialog = true;
                    performLongPressAction(v);
                    // Consuming the long click stops Android from also performing a click when the
                    // finger lifts, so a long press never sends a command.
                    return true; // 消耗事件，防止后面的处理
                }
            });

            // The touch listener always returns false, so the view's own press, click and
            // long-click handling still run; it only watches for the finger lifting.
            linearLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            if (isShowLongHintDialog) {
                                // The popup is closed and the flag cleared together, so one
                                // release closes exactly one hint.
                                performReleaseAction(v);
                                isShowLongHintDialog = false;
                            }
                            return false;
                    }
                    return false;
                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    private void performLongPressAction(View v) {
        LogUtils.log(LogUtils.Type.D, "Test->", "长按触发");
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_function_long_hint_layout, null);
        TextView popFunctionLongHintTv = inflate.findViewById(R.id.popFunctionLongHintTv);

        // Hints are 150 dp wide, except the switch hint, which wraps its text.
        int width = SundryTool.dp2px(150);
        String str = "";
        if (v.getId() == R.id.t3ControlNewSwitchLayout) {
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (!isOnlineState) {
                str = getString(R.string.text_controlNewHintT3SwitchOffline);
            } else if (deviceASwitch) {
                str = getString(R.string.text_controlNewHintT3SwitchRunning);
            } else {
                str = getString(R.string.text_controlNewHintT3SwitchStandby);
            }
        } else if (v.getId() == R.id.t3ControlNewModeAutoLayout) {
            str = getString(R.string.text_controlNewHintT3Auto);
        } else if (v.getId() == R.id.t3ControlNewModeGearMaxLayout) {
            str = getString(R.string.text_controlNewHintT3Max);
        } else if (v.getId() == R.id.t3ControlNewSleepLayout) {
            str = getString(R.string.text_controlNewHintT3Sleep);
        } else if (v.getId() == R.id.t3ControlNewGearsLayout) {
            str = getString(R.string.text_controlNewHintT3Gears);
        }
        popFunctionLongHintTv.setText(str);

        longClickPopUtils = new PopUtils(inflate, width, ViewGroup.LayoutParams.WRAP_CONTENT);

        longClickPopUtils.setAnimationStyle(R.style.PopupWindow_anim2);
        longClickPopUtils.setGravity(Gravity.START);
        //10代表阴影
        int x = -Math.abs((SundryTool.dp2px(150) - v.getWidth()) / 2);
        // Moves the popup up by its measured height, the button height and a 10 dp gap, so it sits
        // above the button.
        int y = -(longClickPopUtils.getContentView().getMeasuredHeight() + v.getHeight() + SundryTool.dp2px(10));
        longClickPopUtils.setYX(x, y);
        longClickPopUtils.showBottomPop(v);
    }

    /**
     * Called only from the touch listener when a hint is open; the popup object is kept after
     * dismissal and replaced by the next long press.
     */
    private void performReleaseAction(View v) {
        LogUtils.log(LogUtils.Type.D, "Test->", "松开触发");
        //关闭弹窗
        if (longClickPopUtils != null) {
            longClickPopUtils.dismissPopupWindow();
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            selectHomeId = intent.getStringExtra("selectHomeId");
            selectHomeName = intent.getStringExtra("selectHomeName");
            selectGroupId = intent.getStringExtra("selectGroupId");
            selectGroupName = intent.getStringExtra("selectGroupName");
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceName = intent.getStringExtra("deviceName");

            String string = SundryTool.getTextLimitLength(deviceName, 13);
            setTitleNew(string);
            // The title size is fixed at 17 sp, so it does not change with the user's font scale.
            baseBinding.baseTitleNewTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            // true lets server errors toast on this first load; the polling calls pass false.
            getDeviceDetails(true);
        }

        // HistoricalTimeType starts as "2", so the first request is for the 24-hour view.
        getHistoricalData(HistoricalTimeType);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.baseRightMoreNewIv) {
            if (t3DataChild != null) {
                // Builds a short "home-group" label, each part cut by
                // SundryTool.getTextLimitLength with a limit of 3, for the details screen.
                String groupName = SundryTool.getTextLimitLength(selectHomeName, 3) + "-" + SundryTool.getTextLimitLength(selectGroupName, 3);
                T3DeviceDetailsNewActivity.enterThis(mContext, selectHomeId, selectGroupId, deviceSerial, groupName, t3DataChild);
            }
        } else if (v.getId() == R.id.t3ControlNewOpenCloseLayout) {
            // Toggles the bottom panel based on the flag that the open and close animations set
            // when they finish.
            if (!isBottomViewLayoutOpen) {
                openView(true, deviceCurrentMode);
            } else {
                closeView(true, deviceCurrentMode);
            }
        } else if (v.getId() == R.id.t3ControlNewSwitchLayout) {
            // The switch does nothing while offline. It sends the inverse of the current state and
            // changes only the icon here; deviceASwitch takes the sent value in the write's success callback.
            if (!isOnlineState) {
                return;
            }
            // Polling pauses before the write, so a fetch in flight cannot redraw the old switch
            // state.
            isDeviceDetails = false;
            JSONObject object = new JSONObject();
            try {
                object.put("value", !deviceASwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            setViewResource(binding.t3ControlNewSwitchIv, null, R.mipmap.ic_new_switch_lv_se2, R.mipmap.ic_new_switch_un2, !deviceASwitch);
            binding.t3ControlNewSwitchTv.setText(R.string.text_onOff);

            setDeviceCommandWrite(true, object.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "switch");
        } else if (v.getId() == R.id.t3ControlNewModeAutoLayout) {


            // The four mode buttons do nothing while the device is off or offline.
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            // Polling stops now, not when the delayed runnable runs, so no fetch lands during the
            // 200 ms wait.
            isDeviceDetails = false;

            // The work runs 200 ms later, and the runnable returns early if the activity is
            // finishing by then.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFinishing()) {
                            return;
                        }
                        // Any manual mode choice clears the local smart-mode flag, so
                        // UpdateModeGearUI shows normal labels until a details fetch sets it
                        // again.
                        deviceSmartModeSwitch = false;
                        boolean isClick = true;
                        // From auto (mode 1), this button writes mode 0. If the panel is closed,
                        // openView updates the UI when its animation ends. If the panel is already
                        // open, the UI waits for the write's success. From any other mode, it
                        // writes mode 1 and also waits for success.
                        if (deviceCurrentMode == 1) {
                            clickMode = 0;
                            //未打开已显示
                            if (!isBottomViewLayoutOpen) {
                                clickMode = 0;
                                openView(true, clickMode);
                            } else {
                                isClick = false;
                            }
                        } else {
                            clickMode = 1;
                            isClick = false;
                        }
                        JSONObject object = new JSONObject();
                        try {
                            object.put("value", clickMode);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        // A mode switch resets the gear to 1, so manual mode starts at the lowest
                        // gear.
                        deviceWindSpeedCurrentGear = 1;//切换时默认一档
                        if (isClick) {
                            UpdateModeGearUI(clickMode);
                        }

                        setDeviceCommandWrite(true, object.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "mode");
                    } catch (Exception e) {
                    }
                }
            }, 200);
        } else if (v.getId() == R.id.t3ControlNewGearsLayout) {

            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            isDeviceDetails = false;

            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFinishing()) {
                            return;
                        }
                        deviceSmartModeSwitch = false;
                        // In manual mode the button steps the gear and wraps past 5: gear 2
                        // becomes 3, and gear 5 becomes 6, then is reset to 1. The write is
                        // fan_speed_enum, not mode.
                        if (deviceCurrentMode == 0) {
                            deviceWindSpeedCurrentGear++;
                            if (deviceWindSpeedCurrentGear < 1) {
                                deviceWindSpeedCurrentGear = 1;
                            } else if (deviceWindSpeedCurrentGear > 5) {
                                deviceWindSpeedCurrentGear = 1;
                            }

                            JSONObject object = new JSONObject();
                            try {
                                object.put("value", deviceWindSpeedCurrentGear);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }

                            setDeviceCommandWrite(true, object.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "fan_speed_enum");
                        } else {
                            // From any other mode, the button switches to manual mode 0 at gear 1.
                            // If the panel is closed, openView refreshes the UI at the end of its
                            // animation; if it is already open, UpdateModeGearUI runs here.
                            deviceWindSpeedCurrentGear = 1;
                            boolean isClick = false;
                            clickMode = 0;
                            //未打开已显示
                            if (!isBottomViewLayoutOpen) {
                                clickMode = 0;
                                openView(true, clickMode);
                            } else {
                                isClick = true;
                            }
                            JSONObject object = new JSONObject();
                            try {
                                object.put("value", clickMode);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            if (isClick) {
                                UpdateModeGearUI(clickMode);
                            }
                            setDeviceCommandWrite(true, object.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "mode");
                        }
                    } catch (Exception e) {
                    }
                }
            }, 200);
        } else if (v.getId() == R.id.t3ControlNewModeGearMaxLayout) {

            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            isDeviceDetails = false;

            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFinishing()) {
                            return;
                        }
                        deviceSmartModeSwitch = false;
                        // Max is a toggle: from mode 2 it goes back to manual at gear 1; from
                        // anything else it writes mode 2 and sets gear 6, which the slider shows
                        // at position 7.
                        if (deviceCurrentMode == 2) {
                            clickMode = 0;
                            deviceWindSpeedCurrentGear = 1;
                        } else {
                            clickMode = 2;  //最大模式
                            deviceWindSpeedCurrentGear = 6;
                        }

                        JSONObject object = new JSONObject();
                        try {
                            object.put("value", clickMode);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                        // The UI shows the new mode at once and is drawn again when the write
                        // succeeds.
                        UpdateModeGearUI(clickMode);
                        setDeviceCommandWrite(true, object.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "mode");
                    } catch (Exception e) {
                    }
                }
            }, 200);
        } else if (v.getId() == R.id.t3ControlNewSleepLayout) {

            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            isDeviceDetails = false;

            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFinishing()) {
                            return;
                        }
                        deviceSmartModeSwitch = false;
                        // Sleep toggles the same way: from mode 3 back to manual at gear 1,
                        // otherwise mode 3 with gear 0, shown at slider position 1.
                        if (deviceCurrentMode == 3) {
                            clickMode = 0;
                            deviceWindSpeedCurrentGear = 1;
                        } else {
                            clickMode = 3;
                            deviceWindSpeedCurrentGear = 0;
                        }

                        JSONObject object = new JSONObject();
                        try {
                            object.put("value", clickMode);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        UpdateModeGearUI(clickMode);
                        setDeviceCommandWrite(true, object.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "mode");
                    } catch (Exception e) {
                    }
                }
            }, 200);
        } else if (v.getId() == R.id.chartTNew24HTv) {
            // Ranges reload only on a real change; "3" is the 30-day view and "2" the 24-hour
            // view, so tapping the active tab does nothing.
            if (TextUtils.equals(HistoricalTimeType, "3")) {
                getHistoricalData("2");
            }
        } else if (v.getId() == R.id.chartTNew30DayTv) {
            if (TextUtils.equals(HistoricalTimeType, "2")) {
                getHistoricalData("3");
            }
        } else if (v.getId() == R.id.chartTNewPm25Tv) {
            // Tapping the metric already shown returns early. Other metric tabs redraw from cached
            // history without a request.
            if (TextUtils.equals(HistoricalDataType, pm25Type)) {
                return;
            }
            setChartLayout(pm25Type);
        } else if (v.getId() == R.id.chartTNewHchoTv) {
            if (TextUtils.equals(HistoricalDataType, hchoType)) {
                return;
            }
            setChartLayout(hchoType);
        } else if (v.getId() == R.id.chartTNewAalTv) {
            if (TextUtils.equals(HistoricalDataType, aalType)) {
                return;
            }
            setChartLayout(aalType);
        } else if (v.getId() == R.id.chartTNewHumTv) {
            if (TextUtils.equals(HistoricalDataType, humType)) {
                return;
            }
            setChartLayout(humType);
        } else if (v.getId() == R.id.chartTNewTempTv) {
            if (TextUtils.equals(HistoricalDataType, tempType)) {
                return;
            }
            setChartLayout(tempType);
        } else if (v.getId() == R.id.t3ControlNewNumberHintLayout) {
            // Opens the hint text screen for this device, with "18" as the second argument.
            TextHintNewActivity.enterThis(mContext, deviceSerial, "18");
        }
    }

    /**
     * 获取设备详情
     */
    private void getDeviceDetails(boolean isShow) {
        JSONObject object = new JSONObject();
        try {
            object.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitUtil.post(mContext, "https://iot.vendor.example/api/resource/device/info", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                boolean boo = false;
                // Either error code 60026 or 60031, or a message containing one of two fixed
                // server texts, closes this screen after a toast and removes the other non-main
                // activities through ActivityCollector.
                if (code == 60026 || code == 60031) {
                    boo = true;
                } else if (!StringUtil.isBlank(msg) && (msg.contains("该设备不存在或已被删除") || msg.contains("无权限操作该设备"))) {
                    boo = true;
                }

                if (boo) {
                    ToastUtil.getInstance().toastContent(msg);
                    ActivityCollector.removeNoMainActivity("T3ControlNewActivity");
                    finish();
                }
                // isShow adds a toast for any server error, so polling calls stay silent unless
                // the screen closes.
                if (isShow) {
                    ToastUtil.getInstance().toastContent(msg);
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    //通知实时参数更新
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("T3ControlNewActivity");
                    rxBusBean.setChildType("T3ControlDataBean");
                    rxBusBean.setContent(result);
                    EventBus.getDefault().post(rxBusBean);

                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(result, DeviceDetailsBean.class);
                    // The parsed data replaces the cached details that the more button passes to
                    // the details screen.
                    t3DataChild = deviceDetailsBean.getData();
                    setDeviceInfo();
                } catch (Exception e) {
                    // Any failure while parsing or drawing shows a generic error toast, and the
                    // previous t3DataChild may stay in place.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg, String type) {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String tvLoad) {
            }
        });
    }

    /**
     * 设置空气参数，按键状态
     */
    @SuppressLint("SetTextI18n")
    private void setDeviceInfo() {
        int status = t3DataChild.getStatus();
        // The offline handling runs before any parsing, so an offline device is greyed even when
        // its props are missing.
        setOnlineState(status);

        // The serial and name are taken from the server, so later requests use the server's copy.
        deviceSerial = t3DataChild.getDeviceSerial();
        List<DeviceDetailsBean.DataChild.PropsChild> propsList = t3DataChild.getProps();

        deviceName = t3DataChild.getDeviceName();
        String text = SundryTool.getTextLimitLength(deviceName, 13);
        setTitleNew(text);

        // The pid is the part of the serial before the first colon; for "AB12:9F" it is "AB12".
        // With no colon, the whole serial is used.
        String pid = deviceSerial.split(":")[0];
        JSONObject json = null;
        try {
            if (propsList != null) {
                // Only the first prop with local index "0" is used. Its resource category goes
                // into every later write header, and its value must be a JSON object.
                for (DeviceDetailsBean.DataChild.PropsChild props : propsList) {
                    String localIndex = props.getLocalIndex();
                    if (TextUtils.equals(localIndex, "0")) {
                        deviceResourceCategory = props.getResourceCategory();
                        String value = props.getValue();
                        json = new JSONObject(value);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }

        // With no usable prop value, nothing below runs, and the screen keeps the values it showed
        // before.
        if (json == null) {
            return;
        }

        if (!ParameterConst.isT3Pid(pid)) {
            return;
        }

        JSONObject object;
        try {
            // Without an Air_Purifier object the method stops after the online-state update.
            object = json.getJSONObject("Air_Purifier");
        } catch (JSONException e) {
            return;
        }
        if (status == 1) {
            // The upgrade check runs once per online stretch. The offline runnable clears the flag
            // only if the reminder was showing at that moment.
            if (!isFirmwareUpgradePop) {
                isFirmwareUpgradePop = true;
                getUpgradePack();
            }
            // Going online disarms the 60-tick offline popup cycle in timeHandler and closes an
            // open offline popup.
            isOfflineStatusShowDialog = false;//在线停止 离线弹窗
            if (offlinePopUtils != null && offlinePopUtils.isShowing()) {
                if (offlinePopUtils != null) {
                    offlinePopUtils.dismissPopupWindow();
                    offlinePopUtils = null;
                }
            }

            int tempIndoor = object.optInt("temp_indoor");
            // Temperature is shown only in the range -20 to 49; other values show "--". optInt
            // gives 0 when the key is missing, so a missing reading shows 0.
            if (tempIndoor >= -20 && tempIndoor < 50) {
                binding.t3ControlNewTemperatureTv.setText(String.valueOf(tempIndoor));
            } else {
                binding.t3ControlNewTemperatureTv.setText("--");
            }
            int humidity = object.optInt("humidity");
            // Humidity is shown only from 0 to 99; 100 and above show "--".
            if (humidity >= 0 && humidity < 100) {
                binding.t3ControlNewHumidityTv.setText(String.valueOf(humidity));
            } else {
                binding.t3ControlNewHumidityTv.setText("--");
            }

            String deviceStatus = "1";
            /**PM2.5*/
            try {
                String pm = object.optString("pm25");
                if (!StringUtil.isBlank(pm)) {
                    int val = Integer.parseInt(pm);
                    // PM2.5 of 1000 or more counts as no reading and leaves its level at "1". 0 to
                    // 75 is level 1 in black, 76 to 150 is level 2 in orange, and anything else,
                    // negatives included, is level 3 in red.
                    if (val >= 1000) {
                        binding.t3ControlNewPm25Tv.setText("--");
                        binding.t3ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                    } else {
                        //优良
                        if (val >= 0 && val <= 75) {
                            binding.t3ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                            deviceStatus = "1";
                        }
                        //轻度污染
                        else if (val >= 76 && val <= 150) {
                            binding.t3ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFE9822));
                            deviceStatus = "2";
                        }
                        //重度污染
                        else {
                            binding.t3ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3A3A));
                            deviceStatus = "3";
                        }
                        binding.t3ControlNewPm25Tv.setText(pm);
                    }
                } else {
                    binding.t3ControlNewPm25Tv.setText("--");
                    binding.t3ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                }
            } catch (Exception e) {
                binding.t3ControlNewPm25Tv.setText("--");
                binding.t3ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }

            String deviceStatus2 = "1";
            /**HCHO*/
            try {
                String hcho = object.optString("ch2o_value");
                if (!StringUtil.isBlank(hcho)) {
                    int val = Integer.parseInt(hcho);
                    // The formaldehyde value is in thousandths, and 0 means no reading. 85 shows
                    // as "0.085" in orange at level 2, 79 or less is level 1, and above 100 is
                    // level 3.
                    if (val == 0) {
                        binding.t3ControlNewHchoTv.setText("--");
                        binding.t3ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                        deviceStatus2 = "1";
                    } else {
                        if (val <= 79) { //优良
                            binding.t3ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                            deviceStatus2 = "1";
                        } else if (val <= 100) { //轻度污染
                            binding.t3ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFE9822));
                            deviceStatus2 = "2";
                        } else {//重度污染
                            binding.t3ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3A3A));
                            deviceStatus2 = "3";
                        }
                        String str = new DecimalFormat("0.000").format(val * 1.f / 1000);
                        binding.t3ControlNewHchoTv.setText(str);
                    }
                } else {
                    binding.t3ControlNewHchoTv.setText("--");
                    binding.t3ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                    deviceStatus2 = "1";
                }
            } catch (Exception e) {
                deviceStatus2 = "1";
                binding.t3ControlNewHchoTv.setText("--");
                binding.t3ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }

            /**AAL*/
            String deviceStatus3 = "1";
            try {
                String aal = object.optString("aal");
                // Noise of "0" or blank means no reading. The screen shows a level word instead of
                // the number: 30 or less is level 1, 31 to 50 is level 2, and above 50 is level 3.
                if (!StringUtil.isBlank(aal) && !TextUtils.equals(aal, "0")) {
                    int val = Integer.parseInt(aal);
                    String levelStr;
                    if (val > 50) {//≤30安静，30-50正常，＞50吵闹
                        deviceStatus3 = "3";
                        levelStr = getString(R.string.text_levelPoor);
                        binding.t3ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3A3A));
                    } else if (val <= 30) {
                        deviceStatus3 = "1";
                        levelStr = getString(R.string.text_levelExcellent);
                        binding.t3ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                    } else {
                        deviceStatus3 = "2";
                        levelStr = getString(R.string.text_levelAverage);
                        binding.t3ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFE9822));
                    }
                    binding.t3ControlNewAalTv.setText(levelStr);

                } else {
                    binding.t3ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                    binding.t3ControlNewAalTv.setText("--");
                }
            } catch (Exception e) {
                binding.t3ControlNewAalTv.setText("--");
                binding.t3ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }


            // The overall status takes the worst of the three levels. PM2.5 at 1, formaldehyde at
            // 2 and noise at 1 give "2". Each level starts at "1", so one branch always matches.
            String status4 = "";
            if (TextUtils.equals(deviceStatus, "3") || TextUtils.equals(deviceStatus2, "3") || TextUtils.equals(deviceStatus3, "3")) {
                status4 = "3";
            } else if (TextUtils.equals(deviceStatus, "2") || TextUtils.equals(deviceStatus2, "2") || TextUtils.equals(deviceStatus3, "2")) {
                status4 = "2";
            } else if (TextUtils.equals(deviceStatus, "1") || TextUtils.equals(deviceStatus2, "1") || TextUtils.equals(deviceStatus3, "1")) {
                status4 = "1";
            }

            if (TextUtils.equals(status4, "1")) {
                binding.t3ControlNewStatusTv.setText(R.string.text_newTv73);
                binding.t3ControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            } else if (TextUtils.equals(status4, "2")) {
                binding.t3ControlNewStatusTv.setText(R.string.text_newTv74);
                binding.t3ControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            } else if (TextUtils.equals(status4, "3")) {
                binding.t3ControlNewStatusTv.setText(R.string.text_newTv75);
                binding.t3ControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            }

            //不处于详情刷新倒计时
            if (!isDeviceDetails) {
                return;
            }
            deviceSmartModeSwitch = object.optBoolean("smart_mode_switch");
            deviceASwitch = object.optBoolean("switch");
            RxBusBean rxBusBean = new RxBusBean();
            // Other screens are told the power state from each details response that reaches this
            // point.
            rxBusBean.setBoolean(deviceASwitch);
            rxBusBean.setType("T3ControlNewActivity");
            rxBusBean.setChildType("isSwitch");
            EventBus.getDefault().post(rxBusBean);

            // The icon, label and greyed controls follow the server power state. isMainSwitch
            // blanks the readings only when smart mode is also off.
            setViewResource(binding.t3ControlNewSwitchIv, null, R.mipmap.ic_new_switch_lv_se2, R.mipmap.ic_new_switch_un2, deviceASwitch);
            binding.t3ControlNewSwitchTv.setText(R.string.text_onOff);

            isMainSwitch();

            if (!deviceASwitch) {
                // 智能模式且处于夜间时：按设备模式更新UI
                if (deviceSmartModeSwitch && !DateUtils.isDayTime()) {
                        deviceCurrentMode = object.optInt("mode");
                        UpdateModeGearUI(deviceCurrentMode);
                } else {
                    //如果关闭，就要改变UI，和底部文字
                    binding.t3ControlNewSliderSleepTv.setText(getString(R.string.text_controlParameterTab16_2));
                    binding.t3ControlNewSliderMaxTv.setText(getString(R.string.text_controlParameterTab15_2));
                    binding.bottomSliderTextLayout1.setVisibility(View.VISIBLE);
                    binding.bottomSliderTextLayout2.setVisibility(View.GONE);
                }
            }

            if (deviceASwitch) {
                    if (isDeviceDetails) {
                        // The mode must be set before setFanSpeed, because setFanSpeed redraws the
                        // buttons with deviceCurrentMode.
                        deviceCurrentMode = object.optInt("mode");
                        String value = object.optString("fan_speed_enum");
                        setFanSpeed(value);
                    }
            }
        }
    }

    /**
     * 设置风速
     *
     * @param value
     */
    private void setFanSpeed(String value) {
        // The value "255" leaves the gear, UI and listeners exactly as they were.
        if (TextUtils.equals(value, "255")) {
            return;
        }
        int deviceCurrentGear = 0;
        try {
            deviceCurrentGear = Integer.parseInt(value);
        } catch (Exception e) {
        }

        // A value that does not parse counts as 0, and anything above 6 becomes 0, so the gear
        // stays between 0 and 6 for non-negative input.
        deviceWindSpeedCurrentGear = deviceCurrentGear <= 6 ? deviceCurrentGear : 0;
        // 更新 风机档位UI 显示速度
        UpdateModeGearUI(deviceCurrentMode);
        binding.t3ControlNewSliderSeekBarView.setOnProgressChangeListener((seekBar, progress, gearProgress) -> {
            // Slider positions count from 1, so position 1 is gear 0 (sleep) and position 7 is
            // gear 6 (max).
            int mGear = (int) gearProgress;
            int gear = mGear - 1;
            // Only a real change of gear writes to the device, so repeat callbacks at the same
            // position send nothing.
            if (deviceWindSpeedCurrentGear != gear) {
                isDeviceDetails = false;
                deviceWindSpeedCurrentGear = gear;
                // The gear picks the mode: 0 becomes sleep (3), 6 becomes max (2), and 1 to 5
                // become manual (0). Dragging to position 4 gives gear 3 and mode 0.
                if (deviceWindSpeedCurrentGear == 0) {
                    deviceCurrentMode = 3;
                }
                //大檔
                else if (deviceWindSpeedCurrentGear == 6) {
                    deviceCurrentMode = 2;
                } else {
                    deviceCurrentMode = 0;
                }

                deviceSmartModeSwitch = false;
                clickMode = deviceCurrentMode;
                UpdateModeGearUI(clickMode);

                // The ends of the slider write the mode property (3 or 2); the middle gears write
                // fan_speed_enum. The success callback works the mode out again from the gear.
                if (deviceWindSpeedCurrentGear == 0) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("value", 3);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                    setDeviceCommandWrite(true, object.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "mode");
                } else if (deviceWindSpeedCurrentGear == 6) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("value", 2);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                    setDeviceCommandWrite(true, object.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "mode");
                } else {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("value", deviceWindSpeedCurrentGear);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                    setDeviceCommandWrite(true, object.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "fan_speed_enum");
                }
            }
        });

        binding.t3ControlNewSliderSeekBarView.setMoveEventListener(new MyHorizontalSliderSeekBar2.OnMoveEventListener() {
            @Override
            public void onMoveEvent(boolean isMove) {
            }

            @Override
            public void onDownUp(String str) {
                // Any press or release on the slider pauses polling; only the "2" event schedules
                // the resume three seconds later.
                isDeviceDetails = false;
                if (TextUtils.equals(str, "2")) {
                    sendTimeDeviceDetailsHandler(3000);
                }
            }
        });
    }


    /**
     * 风机模式-高亮显示
     */
    private void setModeViewShow(int mode) {
        if (StringUtil.isBlank(isDayOrNightTime)) {
            if (mode == 0) {
                setViewResource(binding.t3ControlNewModeAutoIv, binding.t3ControlNewModeAutoTv, 0, R.mipmap.ic_new_t_1_un, false);
                setViewResource(binding.t3ControlNewModeGearMaxIv, binding.t3ControlNewModeGearMaxTv, 0, R.mipmap.ic_new_t_2_un, false);
                setViewResource(binding.t3ControlNewSleepIv, binding.t3ControlNewSleepTv, 0, R.mipmap.ic_new_t_3_un, false);
                setViewResource(binding.t3ControlNewGearsIv, binding.t3ControlNewGearsTv, R.mipmap.ic_new_t_4_se, 0, true);
            } else if (mode == 1) {
                setViewResource(binding.t3ControlNewModeAutoIv, binding.t3ControlNewModeAutoTv, R.mipmap.ic_new_t_1_se, 0, true);
                setViewResource(binding.t3ControlNewModeGearMaxIv, binding.t3ControlNewModeGearMaxTv, 0, R.mipmap.ic_new_t_2_un, false);
                setViewResource(binding.t3ControlNewSleepIv, binding.t3ControlNewSleepTv, 0, R.mipmap.ic_new_t_3_un, false);
                setViewResource(binding.t3ControlNewGearsIv, binding.t3ControlNewGearsTv, 0, R.mipmap.ic_new_t_4_un, false);
            } else if (mode == 3) {
                setViewResource(binding.t3ControlNewModeAutoIv, binding.t3ControlNewModeAutoTv, 0, R.mipmap.ic_new_t_1_un, false);
                setViewResource(binding.t3ControlNewModeGearMaxIv, binding.t3ControlNewModeGearMaxTv, 0, R.mipmap.ic_new_t_2_un, false);
                setViewResource(binding.t3ControlNewSleepIv, binding.t3ControlNewSleepTv, R.mipmap.ic_new_t_3_se, 0, true);
                setViewResource(binding.t3ControlNewGearsIv, binding.t3ControlNewGearsTv, 0, R.mipmap.ic_new_t_4_un, false);
            } else if (mode == 2) {
                setViewResource(binding.t3ControlNewModeAutoIv, binding.t3ControlNewModeAutoTv, 0, R.mipmap.ic_new_t_1_un, false);
                setViewResource(binding.t3ControlNewModeGearMaxIv, binding.t3ControlNewModeGearMaxTv, R.mipmap.ic_new_t_2_se, 0, true);
                setViewResource(binding.t3ControlNewSleepIv, binding.t3ControlNewSleepTv, 0, R.mipmap.ic_new_t_3_un, false);
                setViewResource(binding.t3ControlNewGearsIv, binding.t3ControlNewGearsTv, 0, R.mipmap.ic_new_t_4_un, false);
            }
        } else {
            setViewResource(binding.t3ControlNewModeAutoIv, binding.t3ControlNewModeAutoTv, 0, R.mipmap.ic_new_t_1_un, false);
            setViewResource(binding.t3ControlNewModeGearMaxIv, binding.t3ControlNewModeGearMaxTv, 0, R.mipmap.ic_new_t_2_un, false);
            setViewResource(binding.t3ControlNewSleepIv, binding.t3ControlNewSleepTv, 0, R.mipmap.ic_new_t_3_un, false);
            setViewResource(binding.t3ControlNewGearsIv, binding.t3ControlNewGearsTv, 0, R.mipmap.ic_new_t_4_un, false);
        }
    }

    /**
     * Sets the online flag that gates every command. Offline blanks readings, greys buttons and
     * disables the slider; the offline popup is then scheduled at most once per offline stretch.
     */
    public void setOnlineState(int status) {
        isOnlineState = status == 1;
        if (status == 1) {
            binding.bottomTextLayout.setVisibility(View.VISIBLE);
        } else {
            // Restarting the online_state counter means the first write after coming back online
            // waits five more ticks.
            currentSecondsOnlineStateTime = 0;
            binding.t3ControlNewStatusTv.setText("--");
            binding.t3ControlNewTemperatureTv.setText("--");
            binding.t3ControlNewHumidityTv.setText("--");
            binding.t3ControlNewAalTv.setText("--");
            binding.t3ControlNewPm25Tv.setText("--");
            binding.t3ControlNewHchoTv.setText("--");
            binding.t3ControlNewSwitchTv.setText(R.string.text_offline);

            binding.t3ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.t3ControlNewModeGearMaxTv.setText(R.string.text_controlParameterTab15_2);
            binding.t3ControlNewSleepTv.setText(R.string.text_controlParameterTab16_2);
            binding.t3ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);

            binding.t3ControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));

            setViewResource(binding.t3ControlNewSwitchIv, null, 0, R.mipmap.ic_new_switch_un2, false);
            //控制模式-无光
            setViewResource(binding.t3ControlNewModeAutoIv, binding.t3ControlNewModeAutoTv, 0, R.mipmap.ic_new_t_1_un, false);
            setViewResource(binding.t3ControlNewModeGearMaxIv, binding.t3ControlNewModeGearMaxTv, 0, R.mipmap.ic_new_t_2_un, false);
            setViewResource(binding.t3ControlNewSleepIv, binding.t3ControlNewSleepTv, 0, R.mipmap.ic_new_t_3_un, false);
            setViewResource(binding.t3ControlNewGearsIv, binding.t3ControlNewGearsTv, 0, R.mipmap.ic_new_t_4_un, false);
            //风速滑块-无光初始化
            binding.t3ControlNewSliderSeekBarView.setViewEnabled(false);
            binding.t3ControlNewSliderSeekBarView.setCurrentGear(0);
            binding.t3ControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_hui_1));

            if (!isOfflineStatusShowDialog) {
                isOfflineStatusShowDialog = true;
                // The runnable is posted to timeHandler but bypasses its handleMessage. After 200
                // ms it closes an open upgrade reminder, clears the one-shot flag so the check can
                // run again when back online, and shows the offline popup.
                timeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (firmwareUpdatePop != null && firmwareUpdatePop.isShowing()) {
                            isFirmwareUpgradePop = false;
                            firmwareUpdatePop.dismissPopupWindow();
                            firmwareUpdatePop = null;
                        }
                        showOfflinePop();
                    }
                }, 200);
            }
        }
    }

    /**
     * Applies the power state to the controls. When off, all mode buttons are greyed, their labels
     * reset and the slider disabled at position 0. Readings are blanked only when smart mode is
     * also off. When on, only the slider is enabled again.
     */
    private void isMainSwitch() {
        if (!deviceASwitch) {
            if (!deviceSmartModeSwitch) {
                binding.t3ControlNewStatusTv.setText("--");
                binding.t3ControlNewTemperatureTv.setText("--");
                binding.t3ControlNewHumidityTv.setText("--");
                binding.t3ControlNewAalTv.setText("--");
                binding.t3ControlNewPm25Tv.setText("--");
                binding.t3ControlNewHchoTv.setText("--");
            }

            binding.t3ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.t3ControlNewModeGearMaxTv.setText(R.string.text_controlParameterTab15_2);
            binding.t3ControlNewSleepTv.setText(R.string.text_controlParameterTab16_2);
            binding.t3ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);

            binding.t3ControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));

            setViewResource(binding.t3ControlNewModeAutoIv, binding.t3ControlNewModeAutoTv, 0, R.mipmap.ic_new_t_1_un, false);
            setViewResource(binding.t3ControlNewModeGearMaxIv, binding.t3ControlNewModeGearMaxTv, 0, R.mipmap.ic_new_t_2_un, false);
            setViewResource(binding.t3ControlNewSleepIv, binding.t3ControlNewSleepTv, 0, R.mipmap.ic_new_t_3_un, false);
            setViewResource(binding.t3ControlNewGearsIv, binding.t3ControlNewGearsTv, 0, R.mipmap.ic_new_t_4_un, false);

            binding.t3ControlNewSliderSeekBarView.setViewEnabled(false);
            binding.t3ControlNewSliderSeekBarView.setCurrentGear(0);
            binding.t3ControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_hui_1));
        } else {
            binding.t3ControlNewSliderSeekBarView.setViewEnabled(true);
            binding.t3ControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_lv_1));
        }
    }

    private void showOfflinePop() {
        // A popup that is already showing is kept, so repeated offline responses do not stack
        // popups.
        if (offlinePopUtils != null && offlinePopUtils.isShowing()) {
            return;
        }
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_device_offline_new_layout, null);
        RelativeLayout popLayout = inflate.findViewById(R.id.popLayout);
        popLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color000000_50));

        offlinePopUtils = new PopUtils(inflate, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // setBackgroundAlpha(false) and setClick(false) are set on the full-screen popup, whose
        // own layout already has a half-transparent background.
        offlinePopUtils.setBackgroundAlpha(false);
        offlinePopUtils.setClick(false);
        ImageView popHintContentIv = inflate.findViewById(R.id.popHintContentIv);
        TextView popHintYesTv = inflate.findViewById(R.id.popHintYesTv);
        ImageView popHintCloseIv = inflate.findViewById(R.id.popHintCloseIv);

        popHintContentIv.setImageResource(R.drawable.ic_new_t3);
        //返回首页
        popHintYesTv.setOnClickListener(v -> {
            // The confirm button leaves this screen before closing the popup.
            finish();
            offlinePopUtils.dismissPopupWindow();
            offlinePopUtils = null;
        });
        //关闭
        popHintCloseIv.setOnClickListener(v -> {
            // Closing keeps the cycle armed and restarts its count, so the popup comes back after
            // another 60 ticks while the device stays offline.
            currentSeconds60 = 0;
            isOfflineStatusShowDialog = true;
            offlinePopUtils.dismissPopupWindow();
            offlinePopUtils = null;
        });

        offlinePopUtils.showPop(binding.layout_2, this);
    }

    /**
     * 控制设备参数
     */
    private void setDeviceCommandWrite(boolean isShow, String jsonStr, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        // The headers name the serial, the local index, the resource category from the details
        // props, the domain and the property.
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("deviceSerial", deviceSerial);
        headerMap.put("localIndex", localIndex);
        headerMap.put("resourceCategory", resourceCategory);
        headerMap.put("domainIdentifier", domainIdentifier);
        headerMap.put("propIdentifier", propIdentifier);

        RetrofitUtil.put(mContext, headerMap, "https://iot.vendor.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                if (isShow) {
                    ToastUtil.getInstance().toastContent(msg);
                }
                // After a rejected write, polling starts again, so the following ticks redraw the
                // screen from the server state and undo any optimistic icon.
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    if (isShow) {
                        if (TextUtils.equals("switch", propIdentifier)) {
                            // The switch flag takes the sent value only after the server accepts the
                            // command. The click handler changed only the icon beforehand.
                            deviceASwitch = new JSONObject(jsonStr).optBoolean("value");
                            isMainSwitch();
                            setViewResource(binding.t3ControlNewSwitchIv, null, R.mipmap.ic_new_switch_lv_se2, R.mipmap.ic_new_switch_un2, deviceASwitch);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("mode", propIdentifier)) {
                            // clickMode holds the mode the click or slider wrote; it becomes the
                            // current mode only now. A newer click before this arrives changes
                            // which mode is stored.
                            deviceCurrentMode = clickMode;
                            //左侧按钮 更新UI
                            UpdateModeGearUI(deviceCurrentMode);
                            // Each successful write schedules the resume for three seconds later;
                            // sendTimeDeviceDetailsHandler cancels any earlier schedule first.
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("fan_speed_enum", propIdentifier)) {
                            // The mode is worked out from the gear here as in the slider: gear 0
                            // is sleep, gear 6 is max, and any other gear is manual.
                            if (deviceWindSpeedCurrentGear == 0) {
                                deviceCurrentMode = 3;
                            }
                            //大檔
                            else if (deviceWindSpeedCurrentGear == 6) {
                                deviceCurrentMode = 2;
                            } else {
                                deviceCurrentMode = 0;
                            }
                            //左侧按钮 更新UI
                            UpdateModeGearUI(deviceCurrentMode);
                            sendTimeDeviceDetailsHandler(3000);
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg, String type) {
                // Transport errors also resume polling; no toast is shown here.
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String tvLoad) {
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private final Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }

            if (msg.what == 0) {

                //在线时定时上报在线状态
                if (isOnlineState) {
                    // Starting from 0, the counter reaches 5 on the sixth tick, writes
                    // online_state with value 0, and then goes back to 1. After that it writes
                    // every five ticks. Nothing is written until a resource category is known.
                    if (currentSecondsOnlineStateTime == 5) {
                        currentSecondsOnlineStateTime = 0;
                        if (!StringUtil.isBlank(deviceResourceCategory)) {
                            JSONObject object = new JSONObject();
                            try {
                                object.put("value", 0);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            setDeviceCommandWrite(false, object.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "online_state");
                        }
                    }
                    currentSecondsOnlineStateTime++;
                }

                //定时刷新设备详情
                if (isDeviceDetails) {
                    // The counter goes back to 1 after each fetch, so once it first reaches 1,
                    // every tick with polling on fetches details again, about once a second.
                    if (currentSecondsSyncDetailsTime == 1) {
                        currentSecondsSyncDetailsTime = 0;
                        getDeviceDetails(false);
                    }
                    currentSecondsSyncDetailsTime++;
                }

                //离线弹窗 60秒后自动弹窗
                if (isOfflineStatusShowDialog) {
                    // The first toggle comes on the 61st tick, which shows the popup, or closes it
                    // if it is already open. After that it toggles every 60 ticks.
                    if (currentSeconds60 == 60) {
                        currentSeconds60 = 0;
                        if (offlinePopUtils != null && offlinePopUtils.isShowing()) {
                            offlinePopUtils.dismissPopupWindow();
                        } else {
                            showOfflinePop();
                        }
                    }
                    currentSeconds60++;
                }

                // The next tick is queued only from message 0, so there is one loop even though
                // runnables are also posted on this handler.
                timeHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * Polling is resumed after a command by resetting the tick counter, setting the gate and
     * fetching at once.
     */
    private Handler timeDeviceDetailsHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                currentSecondsSyncDetailsTime = 0;
                isDeviceDetails = true;
                getDeviceDetails(false);
            }
        }
    };

    private void sendTimeDeviceDetailsHandler(int sec) {
        // Cancelling first keeps only the latest schedule. A write succeeding at 0 s and another
        // at 2 s resume polling at 5 s, not 3 s.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, sec);
    }

    /**
     * 按键点击处理
     */
    private void UpdateModeGearUI(int mode) {
        binding.t3ControlNewSliderSleepTv.setText(getString(R.string.text_controlParameterTab16_2));
        binding.t3ControlNewSliderMaxTv.setText(getString(R.string.text_controlParameterTab15_2));

        // Blank means smart mode is off; "1" and "2" are smart mode by day and by night.
        // setModeViewShow reads the value set here.
        isDayOrNightTime = "";
        if (deviceSmartModeSwitch) {
            //白天为1，夜晚为2
            if (DateUtils.isDayTime()) {
                isDayOrNightTime = "1";
                binding.bottomSliderTextLayout1.setVisibility(View.VISIBLE);
                binding.bottomSliderTextLayout2.setVisibility(View.GONE);
            } else {
                // At night in smart mode, the slider's end labels change to the smart texts and
                // the second label row replaces the first.
                isDayOrNightTime = "2";
                binding.t3ControlNewSliderSleepTv.setText(getString(R.string.text_smart1));
                binding.t3ControlNewSliderMaxTv.setText(getString(R.string.text_smart7));

                binding.bottomSliderTextLayout1.setVisibility(View.GONE);
                binding.bottomSliderTextLayout2.setVisibility(View.VISIBLE);
            }
        } else {
            binding.bottomSliderTextLayout1.setVisibility(View.VISIBLE);
            binding.bottomSliderTextLayout2.setVisibility(View.GONE);
        }

        // 不为空则处于 智能模式时间段，智能模式时 有特定的下方滑块text显示
        if (StringUtil.isBlank(isDayOrNightTime)) {
            if (mode == 0) {
                // Manual gears are 1 to 5, so gear 0 from sleep or gear 6 from max becomes 1 when
                // entering manual mode.
                if (deviceWindSpeedCurrentGear < 1) {
                    deviceWindSpeedCurrentGear = 1;
                } else if (deviceWindSpeedCurrentGear > 5) {
                    deviceWindSpeedCurrentGear = 1;
                }

                // With the panel open, the gear button shows a plain label; with it closed, it
                // shows the gear number in the formatted text.
                if (isBottomViewLayoutOpen) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "更新1");
                    binding.t3ControlNewGearsTv.setText(R.string.text_controlParameterTab14_5);
                } else {
                    LogUtils.log(LogUtils.Type.D, "Test->", "更新2");
                    String text = String.format(getString(R.string.text_controlG2Tab3_3), String.valueOf(deviceWindSpeedCurrentGear));
                    binding.t3ControlNewGearsTv.setText(text);
                }

                binding.t3ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
                binding.t3ControlNewModeGearMaxTv.setText(getString(R.string.text_controlParameterTab15_2));
                binding.t3ControlNewSleepTv.setText(getString(R.string.text_controlParameterTab16_2));
            } else if (mode == 1) {
                // 档位超出 1-5 范围时重置为一档
                if (deviceWindSpeedCurrentGear < 1) {
                    deviceWindSpeedCurrentGear = 1;
                } else if (deviceWindSpeedCurrentGear > 5) {
                    deviceWindSpeedCurrentGear = 1;
                }

                if (isBottomViewLayoutOpen) {
                    binding.t3ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_4);
                } else {
                    String text = String.format(getString(R.string.text_controlG2Tab3_4), String.valueOf(deviceWindSpeedCurrentGear));
                    binding.t3ControlNewModeAutoTv.setText(text);
                }

                binding.t3ControlNewModeGearMaxTv.setText(R.string.text_controlParameterTab15_2);
                binding.t3ControlNewSleepTv.setText(R.string.text_controlParameterTab16_2);
                binding.t3ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            } else if (mode == 3) {
                binding.t3ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
                binding.t3ControlNewModeGearMaxTv.setText(R.string.text_controlParameterTab15_2);
                binding.t3ControlNewSleepTv.setText(R.string.text_controlParameterTab27_t_1);
                binding.t3ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            } else if (mode == 2) {
                binding.t3ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
                binding.t3ControlNewModeGearMaxTv.setText(R.string.text_controlParameterTab27_t_7);
                binding.t3ControlNewSleepTv.setText(R.string.text_controlParameterTab16_2);
                binding.t3ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            }
        } else {
            binding.t3ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.t3ControlNewModeGearMaxTv.setText(R.string.text_controlParameterTab15_2);
            binding.t3ControlNewSleepTv.setText(R.string.text_controlParameterTab16_2);
            binding.t3ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
        }

        // The slider shows gear plus one, so gear 0 is at position 1 and gear 6 at position 7;
        // when power is off it stays where isMainSwitch put it.
        if (deviceASwitch) {
            binding.t3ControlNewSliderSeekBarView.setCurrentGear(deviceWindSpeedCurrentGear + 1);
        }

        // Highlighting comes last, after isDayOrNightTime is set for this call.
        setModeViewShow(mode);
    }

    /**
     * Asks the upgrade service whether packages exist for the device. It shows a reminder only
     * when at least one entry has a package and the device's reminder switch is on.
     */
    private void getUpgradePack() {
        HashMap<String, String> headerMap = new HashMap<>();
        // The access token and language are read from shared preferences; a stored language of
        // "zh" sends zh_CN, and any other value sends en_US.
        headerMap.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        if (TextUtils.equals(SpUtil.getInstance().getString("Language_value"), "zh")) {
            headerMap.put("language", "zh_CN");
        } else {
            headerMap.put("language", "en_US");
        }

        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("deviceSerial", deviceSerial);

        RetrofitUtil.get(mContext, headerMap, "https://open.vendor.example", "https://open.vendor.example/api/route/ota/package/checkUpgrade", bodyMap, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject objectMeta = object.optJSONObject("meta");
                    if (objectMeta != null) {
                        int code = objectMeta.optInt("code");
                        // Meta code 0 is success; any other code toasts the meta message, and a
                        // response with no meta object is ignored.
                        if (code == 0) {
                            FirmwareUpgradePackBean bean = JSONUtils.toObjectClass(result, FirmwareUpgradePackBean.class);
                            FirmwareUpgradePackBean.DataChild data = bean.getData();
                            if (data != null) {
                                boolean showPop = false;

                                List<FirmwareUpgradePackBean.DataChild.ListChild> list = data.getList();
                                StringBuffer descStr = new StringBuffer();
                                // Descriptions of entries that have a package are joined with line
                                // breaks, and blank ones add nothing. Two entries with "Fix A" and
                                // no description give "Fix A\n".
                                for (FirmwareUpgradePackBean.DataChild.ListChild listChild : list) {
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgChild pkg = listChild.getPkg();
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgDescChild pkgDesc = listChild.getPkgDesc();
                                    if (pkg != null) {
                                        showPop = true;
                                        if (descStr.length() > 0) {
                                            descStr.append("\n");
                                        }
                                        String packageDesc = pkgDesc != null ? pkgDesc.getPackageDesc() : null;
                                        if (StringUtil.isBlank(packageDesc)) {
                                            packageDesc = "";
                                        }
                                        descStr.append(packageDesc);
                                    }
                                }

                                // Both conditions must hold; ParameterConst.getDeviceUpgradeSwitch
                                // is looked up by serial.
                                boolean deviceUpgradeSwitch = ParameterConst.getDeviceUpgradeSwitch(deviceSerial);

                                if (showPop && deviceUpgradeSwitch) {
                                    //去升级提醒
                                    showFirmwareUpdatePop(descStr.toString());
                                }
                            }
                        } else {
                            String msg = objectMeta.optString("message");
                            ToastUtil.getInstance().toastContent(msg);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg, String type) {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String tvLoad) {
            }
        });
    }

    /**
     * 显示固件更新
     */
    private void showFirmwareUpdatePop(String str) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        RelativeLayout popLayout = inflate.findViewById(R.id.popLayout);
        popLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color000000_50));

        TextView popHintTitleTv = inflate.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = inflate.findViewById(R.id.popHintContentTv);
        ImageView popHintCloseIv = inflate.findViewById(R.id.popHintCloseIv);
        TextView popHintYesTv = inflate.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = inflate.findViewById(R.id.popHintNoTv);
        popHintNoTv.setText(R.string.text_cancel);
        popHintYesTv.setText(R.string.text_toUpdate);

        popHintTitleTv.setText(R.string.text_firmwareHintText9);
        popHintContentTv.setText(str);

        // The reminder is as wide as the screen and wraps its height; setClick(false) is set on
        // it. Its background layer is later stretched to the content height.
        firmwareUpdatePop = new PopUtils(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        firmwareUpdatePop.setClick(false);
        // The background layer gets the content height after layout, so it covers the page below
        // the title bar.
        binding.layout_2.post(() -> {
            try {
                int layoutHeight = binding.layout_2.getHeight();
                ViewGroup.LayoutParams params = popLayout.getLayoutParams();
                params.height = layoutHeight;
                popLayout.setLayoutParams(params);
            } catch (Exception e) {
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }
        });
        // The popup is anchored below the title bar.
        if (firmwareUpdatePop != null && !firmwareUpdatePop.isShowing()) {
            firmwareUpdatePop.showBottomPop(baseBinding.baseTitleNewLayout);
        }
        //稍后
        popHintNoTv.setOnClickListener(v -> firmwareUpdatePop.dismissPopupWindow());
        //关闭
        popHintCloseIv.setOnClickListener(v -> firmwareUpdatePop.dismissPopupWindow());
        //现在升级
        popHintYesTv.setOnClickListener(v -> {
            // The status request starts before the popup closes; its result picks which screen
            // opens.
            getUpdateStatusQuery();
            firmwareUpdatePop.dismissPopupWindow();
        });
    }

    /**
     * Reads the device's upgrade process and opens either the upgrade screen or the progress
     * screen, with a loading indicator while the request runs.
     */
    private void getUpdateStatusQuery() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));

        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("deviceSerial", deviceSerial);

        RetrofitUtil.get(mContext, headerMap, "https://open.vendor.example", "https://open.vendor.example/api/route/ota/process", bodyMap, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String tvLoad) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject objectMeta = object.optJSONObject("meta");
                    if (objectMeta != null) {
                        int code = objectMeta.optInt("code");
                        if (code == 0) {
                            JSONObject objectData = object.optJSONObject("data");
                            String status = objectData.optString("status");
                            // Status "0" or "7" opens the upgrade start screen; any other status,
                            // including an empty one, opens the progress screen.
                            if (TextUtils.equals(status, "0") || TextUtils.equals(status, "7")) {
                                DeviceFirmwareUpgradeNewActivity.enterThis(mContext, deviceSerial);
                            } else {
                                //进入升级进度
                                DeviceFirmwareUpgradeProgressNewActivity.enterThis(mContext, deviceSerial);
                            }
                        } else {
                            String msg = objectMeta.optString("message");
                            ToastUtil.getInstance().toastContent(msg);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg, String type) {
            }

            @Override
            public void onCompleted() {
            }
        });
    }


    /**
     * 解决字体跟随系统变大问题
     */
    @Override
    public Resources getResources() {
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } catch (Exception e) {
        }//解决跟随系统的问题
        return super.getResources();
    }

    /**
     * 设置图标资源
     */
    private void setViewResource(ImageView iconIv, TextView textTv, int selectedImg, int unselectedImg, boolean isSelected) {
        int imgRes = isSelected ? selectedImg : unselectedImg;
        iconIv.setImageResource(imgRes);

        if (textTv != null) {
            textTv.setTextColor(ContextCompat.getColor(mContext, isSelected ? R.color.color19D686 : R.color.color555555));
        }
    }

    /**
     * Set only when an open or close animation finishes, so it stays at the old value for the 150
     * ms the animation runs.
     */
    private boolean isBottomViewLayoutOpen = false;

    /**
     * Shrinks the bottom panel from its current height to 0 over 150 ms. The clickMode parameter
     * hides the field of the same name.
     */
    private void closeView(boolean isShow, int clickMode) {
        LogUtils.log(LogUtils.Type.D, "Test->", "closeView");
        // The start height is read once, so closing a half-open panel shrinks from where it is.
        int startHeight = binding.bottomLayout.getHeight();

        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.bottomLayout.getLayoutParams();
                // Height is start times the animated value: a 240 px panel is 120 px halfway
                // through and 0 at the end.
                layoutParams.height = (int) (startHeight * fraction);
                binding.bottomLayout.setLayoutParams(layoutParams);
                // 如果动画结束，可以隐藏底部视图
                if (fraction == 0) {
                    isBottomViewLayoutOpen = false;
                    binding.t3ControlNewOpenCloseIv.setImageResource(R.mipmap.ic_new_3);
                    // Labels depend on the open state, so they are redrawn after the flag changes,
                    // but only when power is on and the device online.
                    if (isShow) {
                        if (deviceASwitch) {
                            if (isOnlineState) {
                                UpdateModeGearUI(clickMode);
                            }
                        }
                    }
                }
            }
        });
        animator.setDuration(150);
        animator.start();
    }

    /**
     * Grows the bottom panel from 0 to a fixed 80 dp over 150 ms, whatever its height was, and
     * redraws labels at the end under the same conditions as closeView.
     */
    private void openView(boolean isShow, int clickMode) {
        int toHeight = SundryTool.dp2px(80);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.bottomLayout.getLayoutParams();
                layoutParams.height = (int) (toHeight * fraction);
                binding.bottomLayout.setLayoutParams(layoutParams);
                if (fraction == 1) {
                    isBottomViewLayoutOpen = true;
                    binding.t3ControlNewOpenCloseIv.setImageResource(R.mipmap.ic_new_3_2);
                    if (isShow) {
                        if (deviceASwitch) {
                            if (isOnlineState) {
                                UpdateModeGearUI(clickMode);
                            }
                        }
                    }
                }
            }
        });
        animator.setDuration(150);
        animator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissPop();
        timeHandler.removeCallbacksAndMessages(null);
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);

        // 释放所有图表
        releaseCharts();

        // 取消回调避免内存泄漏
        if (binding.t3ControlNewSliderSeekBarView != null) {
            binding.t3ControlNewSliderSeekBarView.setOnProgressChangeListener(null);
            binding.t3ControlNewSliderSeekBarView.setMoveEventListener(null);
        }

        // 释放模糊视图
        if (binding.t3ControlNewBlurView != null) {
            binding.t3ControlNewBlurView.removeAllViews();
        }
    }

    /**
     * Closes whichever of the offline and upgrade popups are showing; the long-press hint is not
     * included.
     */
    private void dismissPop() {
        if (offlinePopUtils != null && offlinePopUtils.isShowing()) {
            offlinePopUtils.dismissPopupWindow();
        }

        if (firmwareUpdatePop != null && firmwareUpdatePop.isShowing()) {
            firmwareUpdatePop.dismissPopupWindow();
        }
    }

    /**
     * Each of the five chart containers is cleared, whether or not it currently holds a chart.
     */
    private void releaseCharts() {
        releaseChart(binding.t3ControlNewChartLayout.chartPm25Layout);
        releaseChart(binding.t3ControlNewChartLayout.chartHchoLayout);
        releaseChart(binding.t3ControlNewChartLayout.chartAalLayout);
        releaseChart(binding.t3ControlNewChartLayout.chartTempLayout);
        releaseChart(binding.t3ControlNewChartLayout.chartHumLayout);
    }

    /**
     * Clears the data and listeners of each line chart in the container, then removes all its
     * children.
     */
    private void releaseChart(ViewGroup chartLayout) {
        if (chartLayout != null) {
            for (int i = 0; i < chartLayout.getChildCount(); i++) {
                View view = chartLayout.getChildAt(i);
                if (view instanceof LineChart) {
                    LineChart chart = (LineChart) view;
                    chart.clear();
                    chart.setData(null);
                    chart.setOnChartValueSelectedListener(null);
                    // 释放资源
                    chart.setHighlightPerDragEnabled(false);
                    chart.setHighlightPerTapEnabled(false);
                }
            }
            // Children are removed after the loop, because removing them inside it would shift the
            // indexes being read.
            chartLayout.removeAllViews();
        }
    }

    /**
     * HistoricalDataType is the metric shown; the other five are the keys that setChartLayout,
     * setChartViewData and initLineChartLayout compare it with.
     */
    private String HistoricalDataType = "pm25", pm25Type = "pm25", hchoType = "hcho", aalType = "aal",
            tempType = "temp", humType = "hum";
    /**
     * The history range sent to the server, and also the number of latest points kept: 24 for "2"
     * and 30 for "3".
     */
    private String HistoricalTimeType = "2";//2：24小时(默认);3：30天

    /**
     * 设置图表
     */
    private void setChartLayout(String type) {
        HistoricalDataType = type;
        if (TextUtils.equals(pm25Type, type)) {
            binding.t3ControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.t3ControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));

            binding.t3ControlNewChartLayout.chartTNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNewHchoTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ControlNewChartLayout.chartTNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ControlNewChartLayout.chartTNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ControlNewChartLayout.chartPm25Layout.setVisibility(View.VISIBLE);
            binding.t3ControlNewChartLayout.chartHchoLayout.setVisibility(View.GONE);
            binding.t3ControlNewChartLayout.chartAalLayout.setVisibility(View.GONE);
            binding.t3ControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            binding.t3ControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            // Exactly one flag is true, so only the visible chart is rebuilt.
            setChartViewData(true, false, false,
                    false, false);
        } else if (TextUtils.equals(hchoType, type)) {
            binding.t3ControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ControlNewChartLayout.chartTNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.t3ControlNewChartLayout.chartTNewHchoTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));

            binding.t3ControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ControlNewChartLayout.chartTNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ControlNewChartLayout.chartTNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
            binding.t3ControlNewChartLayout.chartHchoLayout.setVisibility(View.VISIBLE);
            binding.t3ControlNewChartLayout.chartAalLayout.setVisibility(View.GONE);
            binding.t3ControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            binding.t3ControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            setChartViewData(false, true, false,
                    false, false);
        } else if (TextUtils.equals(aalType, type)) {
            binding.t3ControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ControlNewChartLayout.chartTNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNewHchoTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.t3ControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));

            binding.t3ControlNewChartLayout.chartTNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ControlNewChartLayout.chartTNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
            binding.t3ControlNewChartLayout.chartHchoLayout.setVisibility(View.GONE);
            binding.t3ControlNewChartLayout.chartAalLayout.setVisibility(View.VISIBLE);
            binding.t3ControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            binding.t3ControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            setChartViewData(false, false, true,
                    false, false);
        } else if (TextUtils.equals(tempType, type)) {
            binding.t3ControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ControlNewChartLayout.chartTNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNewHchoTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ControlNewChartLayout.chartTNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.t3ControlNewChartLayout.chartTNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));

            binding.t3ControlNewChartLayout.chartTNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
            binding.t3ControlNewChartLayout.chartHchoLayout.setVisibility(View.GONE);
            binding.t3ControlNewChartLayout.chartAalLayout.setVisibility(View.GONE);
            binding.t3ControlNewChartLayout.chartTempLayout.setVisibility(View.VISIBLE);
            binding.t3ControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            setChartViewData(false, false, false,
                    true, false);
        } else if (TextUtils.equals(humType, type)) {
            binding.t3ControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ControlNewChartLayout.chartTNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNewHchoTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ControlNewChartLayout.chartTNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ControlNewChartLayout.chartTNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.t3ControlNewChartLayout.chartTNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));

            binding.t3ControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
            binding.t3ControlNewChartLayout.chartHchoLayout.setVisibility(View.GONE);
            binding.t3ControlNewChartLayout.chartAalLayout.setVisibility(View.GONE);
            binding.t3ControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            binding.t3ControlNewChartLayout.chartHumLayout.setVisibility(View.VISIBLE);
            setChartViewData(false, false, false,
                    false, true);
        }
    }

    /**
     * Stores the range, switches the range tab icons and colours, and requests history for this
     * serial. The result redraws the chart of the current metric.
     */
    public void getHistoricalData(String timeStr) {
        HistoricalTimeType = timeStr;
        if (TextUtils.equals(timeStr, "2")) {
            binding.t3ControlNewChartLayout.chartTNew24HTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.t3ControlNewChartLayout.chartTNew30DayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNewType1Iv.setImageResource(R.mipmap.ic_new_4_un);
            binding.t3ControlNewChartLayout.chartTNewType2Iv.setImageResource(R.mipmap.ic_new_5_lv_se);
        } else {
            binding.t3ControlNewChartLayout.chartTNew24HTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ControlNewChartLayout.chartTNew30DayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.t3ControlNewChartLayout.chartTNewType1Iv.setImageResource(R.mipmap.ic_new_4_lv_se);
            binding.t3ControlNewChartLayout.chartTNewType2Iv.setImageResource(R.mipmap.ic_new_5_un);
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("type", HistoricalTimeType);
        map.put("device_serial", deviceSerial);
        RetrofitUtil.get(mContext, false, "https://app.vendor.example/api/busDeviceLicense/bdl/history/lists", map,
                mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        ToastUtil.getInstance().toastContent(msg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        // A reply for a range that is no longer selected is dropped. Tapping 30
                        // days and then 24 hours quickly draws only the 24-hour data.
                        if (!TextUtils.equals(timeStr, HistoricalTimeType)) return;
                        try {
                            historicalDataBean = JSONUtils.toObjectClass(result, HistoricalDataBean.class);
                        } catch (Exception e) {
                            // A parse failure leaves an empty list. setChartViewData then returns
                            // early, so the chart on screen stays as it was.
                            historicalDataBean = new HistoricalDataBean();
                            historicalDataBean.setData(new ArrayList<>());
                            ToastUtil.getInstance().toastContent(R.string.text_error);
                        }

                        // Only the visible metric is drawn; the others are built from the same
                        // cache when their tab is chosen.
                        if (TextUtils.equals(HistoricalDataType, pm25Type)) {
                            setChartViewData(true, false, false,
                                    false, false);
                        } else if (TextUtils.equals(HistoricalDataType, hchoType)) {
                            setChartViewData(false, true, false,
                                    false, false);
                        } else if (TextUtils.equals(HistoricalDataType, aalType)) {
                            setChartViewData(false, false, true,
                                    false, false);
                        } else if (TextUtils.equals(HistoricalDataType, tempType)) {
                            setChartViewData(false, false, false,
                                    true, false);
                        } else if (TextUtils.equals(HistoricalDataType, humType)) {
                            setChartViewData(false, false, false,
                                    false, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg, String type) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onHideLoading(String tvLoad) {

                    }
                });
    }

    /**
     * Turns cached history into parallel lists of labels and value strings for the latest 24 or 30
     * records. Missing readings get sentinel values, and only the flagged chart is drawn. Any
     * exception, such as a value that is not an integer, ends the method and leaves the charts as
     * they were.
     */
    private void setChartViewData(boolean isPM25, boolean isHCHO, boolean isAAL,
                                  boolean isTemp, boolean isHum) {
        try {
            // With no history, or an empty list, nothing is drawn and the old charts stay.
            if (historicalDataBean == null) {
                return;
            }
            List<HistoricalDataBean.DataChild> dataChildList = historicalDataBean.getData();
            if (dataChildList == null || dataChildList.isEmpty()) {
                return;
            }

            ArrayList<String> deviceDataPM25ChartArrayList = new ArrayList<>();
            ArrayList<String> deviceHoursTitleChartArrayList = new ArrayList<>();

            ArrayList<String> deviceDataHCHOChartArrayList = new ArrayList<>();
            ArrayList<String> deviceHoursHCHOTitleChartArrayList = new ArrayList<>();

            ArrayList<String> deviceDataAALChartArrayList = new ArrayList<>();
            ArrayList<String> deviceHoursAALTitleChartArrayList = new ArrayList<>();

            ArrayList<String> deviceDataTempChartArrayList = new ArrayList<>();
            ArrayList<String> deviceHoursTempTitleChartArrayList = new ArrayList<>();

            ArrayList<String> deviceDataHumChartArrayList = new ArrayList<>();
            ArrayList<String> deviceHoursHumTitleChartArrayList = new ArrayList<>();

            int dateSize = dataChildList.size();
            int mDateSize = 0;

            boolean isHour24 = TextUtils.equals(HistoricalTimeType, "2");
            if (isHour24) {
                // 显示最新的 24 条数据
                mDateSize = dateSize - 24;
                if (mDateSize <= 0) {
                    mDateSize = 0;
                }
            } else if (TextUtils.equals(HistoricalTimeType, "3")) {
                // 30天
                mDateSize = dateSize - 30;
                if (mDateSize <= 0) {
                    mDateSize = 0;
                }
            }

            for (int i = mDateSize; i < dateSize; i++) {
                HistoricalDataBean.DataChild item = dataChildList.get(i);
                // A record with a blank time gets the label "0".
                String times = "0";
                boolean is24Hours = TextUtils.equals(HistoricalTimeType, "2");
                if (is24Hours) {
                    // 最终格式：yyyyMMddHH → HH:mm
                    String inputTime = item.getTimeHour();
                    if (!StringUtil.isBlank(inputTime)) {
                        // Hours come as yyyyMMddHH and become HH:mm, and any minute part is forced
                        // to "00": "2023010514" becomes "14:00".
                        times = DateUtils.getFormatDateStringToDateString(inputTime, "yyyyMMddHH", "HH:mm");

                        try {
                            String[] aa = times.split(":");
                            String minute = aa[1];
                            if (!TextUtils.equals(minute, "00")) {
                                minute = "00";
                                times = aa[0] + ":" + minute;
                            }
                        } catch (Exception e) {
                        }
                    }
                } else if (TextUtils.equals(HistoricalTimeType, "3")) {
                    // 最终格式：yyyyMMdd → MM-dd
                    String inputTime = item.getTimeDay();
                    if (!StringUtil.isBlank(inputTime)) {
                        // Days come as yyyyMMdd and become MM-dd.
                        times = DateUtils.getFormatDateStringToDateString(inputTime, "yyyyMMdd", "MM-dd");
                    }
                }

                // All five label lists get the same text, so each chart's labels match its values
                // index for index.
                deviceHoursTitleChartArrayList.add(times);
                deviceHoursHCHOTitleChartArrayList.add(times);
                deviceHoursAALTitleChartArrayList.add(times);
                deviceHoursTempTitleChartArrayList.add(times);
                deviceHoursHumTitleChartArrayList.add(times);

                // A blank value becomes "0"; PM2.5 of 1000 or more becomes -1, which
                // initLineChartLayout draws as no data.
                String pm25 = StringUtil.isBlank(item.getPm25()) ? "0" : item.getPm25();
                try {
                    // 限制：<1000,否则按无数据处理
                    if (!StringUtil.isBlank(pm25) && Integer.parseInt(pm25) >= 1000) {
                        pm25 = "-1";
                    }
                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }

                String hcho = StringUtil.isBlank(item.getCh2oValue()) ? "0" : item.getCh2oValue();

                String aal = StringUtil.isBlank(item.getAal()) ? "0" : item.getAal();
                String temp = StringUtil.isBlank(item.getTempIndoor()) ? "0" : item.getTempIndoor();
                String hum = StringUtil.isBlank(item.getHumidity()) ? "0" : item.getHumidity();

                deviceDataPM25ChartArrayList.add(pm25);
                deviceDataHCHOChartArrayList.add(hcho);

                // The no-data sentinels are noise 0 or below as -1, temperature outside -20 to 49
                // as -99, and humidity outside 0 to 99 as -1. Temperature uses -99 because -1 is a
                // valid reading.
                int aalInt = Integer.parseInt(aal);
                if (aalInt <= 0) {
                    aal = "-1";
                }
                deviceDataAALChartArrayList.add(aal);

                int tempInt = Integer.parseInt(temp);
                if (tempInt < -20 || tempInt >= 50) {
                    temp = "-99";
                }
                deviceDataTempChartArrayList.add(temp);

                int humInt = Integer.parseInt(hum);
                if (humInt < 0 || humInt >= 100) {
                    hum = "-1";
                }
                deviceDataHumChartArrayList.add(hum);
            }

            // Only the chart the caller flagged is rebuilt; the other lists are built but not
            // used.
            if (isPM25) {
                setPM25_ChartView(deviceDataPM25ChartArrayList, deviceHoursTitleChartArrayList);
            }
            if (isHCHO) {
                setHCHO_ChartView(deviceDataHCHOChartArrayList, deviceHoursHCHOTitleChartArrayList);
            }
            if (isAAL) {
                setAAL_ChartView(deviceDataAALChartArrayList, deviceHoursAALTitleChartArrayList);
            }
            if (isTemp) {
                setTEMP_ChartView(deviceDataTempChartArrayList, deviceHoursTempTitleChartArrayList);
            }
            if (isHum) {
                setHUM_ChartView(deviceDataHumChartArrayList, deviceHoursHumTitleChartArrayList);
            }
        } catch (Exception e) {
        }
    }

    // PM2.5
    private void setPM25_ChartView(ArrayList<String> deviceDataPM25ChartArrayList, ArrayList<String> deviceHoursTitleChartArrayList) {
        // A new chart replaces whatever the container held, so each redraw starts with no data and
        // no zoom.
        LineChart lineChart = new LineChart(mContext);
        binding.t3ControlNewChartLayout.chartPm25Layout.removeAllViews();
        binding.t3ControlNewChartLayout.chartPm25Layout.addView(lineChart);
        initLineChartLayout(pm25Type, HistoricalTimeType, lineChart, deviceDataPM25ChartArrayList, deviceHoursTitleChartArrayList);
    }

    // 甲醛
    private void setHCHO_ChartView(ArrayList<String> deviceDataHCHOChartArrayList, ArrayList<String> deviceHoursHCHOTitleChartArrayList) {
        LineChart dataChartLineChart = new LineChart(mContext);
        binding.t3ControlNewChartLayout.chartHchoLayout.removeAllViews();
        binding.t3ControlNewChartLayout.chartHchoLayout.addView(dataChartLineChart);
        initLineChartLayout(hchoType, HistoricalTimeType, dataChartLineChart, deviceDataHCHOChartArrayList, deviceHoursHCHOTitleChartArrayList);
    }

    // 噪音
    private void setAAL_ChartView(ArrayList<String> deviceDataAALChartArrayList, ArrayList<String> deviceHoursAALTitleChartArrayList) {
        LineChart dataChartLineChart = new LineChart(mContext);
        binding.t3ControlNewChartLayout.chartAalLayout.removeAllViews();
        binding.t3ControlNewChartLayout.chartAalLayout.addView(dataChartLineChart);
        initLineChartLayout(aalType, HistoricalTimeType, dataChartLineChart, deviceDataAALChartArrayList, deviceHoursAALTitleChartArrayList);
    }

    // 温度
    private void setTEMP_ChartView(ArrayList<String> deviceDataTempChartArrayList, ArrayList<String> deviceHoursTempTitleChartArrayList) {
        LineChart dataChartLineChart = new LineChart(mContext);
        binding.t3ControlNewChartLayout.chartTempLayout.removeAllViews();
        binding.t3ControlNewChartLayout.chartTempLayout.addView(dataChartLineChart);
        initLineChartLayout(tempType, HistoricalTimeType, dataChartLineChart, deviceDataTempChartArrayList, deviceHoursTempTitleChartArrayList);
    }

    // 湿度
    private void setHUM_ChartView(ArrayList<String> deviceDataHumChartArrayList, ArrayList<String> deviceHoursHumTitleChartArrayList) {
        LineChart dataChartLineChart = new LineChart(mContext);
        binding.t3ControlNewChartLayout.chartHumLayout.removeAllViews();
        binding.t3ControlNewChartLayout.chartHumLayout.addView(dataChartLineChart);
        initLineChartLayout(humType, HistoricalTimeType, dataChartLineChart, deviceDataHumChartArrayList, deviceHoursHumTitleChartArrayList);
    }

    /**
     * Sets up the axes and marker, then changes the value strings in place for the metric:
     * sentinels become tiny placeholders and zeros are lifted just above the axis. It builds a
     * matching list of display texts and passes both to setLineChartData.
     */
    private void initLineChartLayout(String showType, String timeType, LineChart dataChartLineChart, ArrayList<String> arrayList, ArrayList<String> arrayListTitle) {
        // Dragging is on and axis scaling is off, so the user can pan a zoomed chart but not
        // change the zoom.
        dataChartLineChart.setDragEnabled(true);
        dataChartLineChart.setScaleEnabled(false);
        dataChartLineChart.setScaleXEnabled(false);
        dataChartLineChart.setTouchEnabled(true);
        dataChartLineChart.setDrawGridBackground(false);
        dataChartLineChart.getDescription().setEnabled(false);
        dataChartLineChart.setAutoScaleMinMaxEnabled(false);
        dataChartLineChart.setDoubleTapToZoomEnabled(false);
        dataChartLineChart.setPinchZoom(true);
        dataChartLineChart.setExtraLeftOffset(10);

        dataChartLineChart.setMinOffset(0);
        dataChartLineChart.setExtraOffsets(0, 15, 0, 15);

        // The marker uses the same label list as the x axis, so a selected point shows the label
        // of its own index.
        HourAxisValueFormatter formatter1 = new HourAxisValueFormatter(dataChartLineChart, arrayListTitle);
        // 创建自定义 MarkerView，并将其设置到图表上
        XYMarkerView markerView = new XYMarkerView(this, formatter1, showType);
        markerView.startColor = Color.parseColor("#FFE4F8F0");
        markerView.endColor = Color.parseColor("#FFE4F8F0");
        markerView.strokeColor = Color.parseColor("#19D686");
        markerView.triangleColor = Color.parseColor("#19D686");
        markerView.textColor = Color.parseColor("#19D686");

        markerView.setChartView(dataChartLineChart);

        // 设置 MarkerView 到图表
        dataChartLineChart.setMarker(markerView);

        dataChartLineChart.getAxisRight().setEnabled(false);
        dataChartLineChart.getLegend().setEnabled(false);

        XAxis xAxis = dataChartLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        xAxis.setTextSize(10f);
        xAxis.setDrawGridLines(false);

        float i = 0;
        if (TextUtils.equals(timeType, "2")) {
            i = 24;
        } else if (TextUtils.equals(timeType, "3")) {
            i = 30;
        }

        // The zoom factor is the share of a full range that the data fills: 12 hourly points give
        // 12 / 24 = 0.5, and 48 points would give 2.
        float xZoom = arrayListTitle.size() / i;
        dataChartLineChart.zoom(0f, 1f, 0, 0);
        dataChartLineChart.zoom(xZoom, 1, 0, 0);

        xAxis.setAvoidFirstLastClipping(true);
        // With force set to true, the x axis shows exactly four labels, spread evenly rather than
        // at round values.
        xAxis.setLabelCount(4, true); // 设置X轴显示的标签个数
        xAxis.setValueFormatter(new HourAxisValueFormatter(dataChartLineChart, arrayListTitle));
        xAxis.setDrawAxisLine(true);

        YAxis leftYAxis = dataChartLineChart.getAxisLeft();
        leftYAxis.setSpaceTop(2f);
        leftYAxis.setLabelXOffset(-10);
        // The left axis also shows exactly three labels; the right axis and the legend are turned
        // off.
        leftYAxis.setLabelCount(3, true);
        leftYAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setDrawGridLines(false);

        // 去除网格线
        leftYAxis.setDrawAxisLine(false);

        // Display texts, one per value, built below and attached to each entry as its data.
        ArrayList<String> strings = new ArrayList<>();

        //温湿度
        if (TextUtils.equals(showType, tempType) || TextUtils.equals(showType, humType)) {
            // For temperature and humidity, both bounds start from the first value. The minimum
            // skips the sentinel (-99 for temperature, -1 for humidity), and is replaced when it
            // still holds one.
            int maxTemp = 0;
            int minTemp = 0;
            for (int j = 0; j < arrayList.size(); j++) {
                int temp = Integer.parseInt(arrayList.get(j));
                if (j == 0) {
                    maxTemp = temp;
                    minTemp = maxTemp;
                }

                maxTemp = Math.max(maxTemp, temp);
                if (TextUtils.equals(showType, tempType)) {
                    if (temp != -99) {
                        if (minTemp != -99) {
                            minTemp = Math.min(minTemp, temp);
                        } else {
                            minTemp = temp;
                        }
                    }
                } else if (TextUtils.equals(showType, humType)) {
                    if (temp != -1) {
                        if (minTemp != -1) {
                            minTemp = Math.min(minTemp, temp);
                        } else {
                            minTemp = temp;
                        }
                    }
                }
            }

            if (TextUtils.equals(showType, tempType)) {
                // If every point is missing, temperature falls back to a maximum of 30 and a
                // minimum of 0.
                if (maxTemp == -99) {
                    maxTemp = 30;
                }
                if (minTemp == -99) {
                    minTemp = 0;
                }

                // The axis top is the maximum plus 3, except when the maximum is exactly 30:
                // temperatures of 22, 25 and -99 give a top of 28.
                BigDecimal bdMax = BigDecimal.valueOf(Math.ceil(maxTemp));
                if (bdMax.floatValue() == 30) {
                    leftYAxis.setAxisMaximum(bdMax.floatValue());
                } else {
                    leftYAxis.setAxisMaximum(bdMax.floatValue() + 3);
                }
            } else if (TextUtils.equals(showType, humType)) {
                // Humidity falls back the same way to 100 and 0, and its top is the maximum plus 3
                // unless the maximum is exactly 100.
                if (maxTemp == -1) {
                    maxTemp = 100;
                }
                if (minTemp == -1) {
                    minTemp = 0;
                }

                BigDecimal bdMax = BigDecimal.valueOf(Math.ceil(maxTemp));
                if (bdMax.floatValue() == 100) {
                    leftYAxis.setAxisMaximum(bdMax.floatValue());
                } else {
                    leftYAxis.setAxisMaximum(bdMax.floatValue() + 3);
                }
            }

            DecimalFormat df = new DecimalFormat("0.###");
            // minZero is the value that a real bottom reading is moved to, so it shows just above
            // the axis instead of on it.
            String minZero = "";
            // 将无数据值替换为占位值，并固定 Y 轴最小值，以避免 Y 轴自动调整
            if (TextUtils.equals(showType, tempType)) {

                //如果不小于0
                if (minTemp >= 0) {
                    // With no negative readings, missing points become 0.000999 on an axis
                    // starting at 0. A real 0 moves to one hundredth of the top: with a top of 28,
                    // it becomes "0.28".
                    for (int j = 0; j < arrayList.size(); j++) {
                        int value = Integer.parseInt(arrayList.get(j));
                        if (value == -99) {
                            // 将无数据的值设为占位值
                            arrayList.set(j, "0.000999");
                        }
                    }
                    // 设置 Y 轴的最小值，固定显示范围，避免自动调整
                    leftYAxis.setAxisMinimum(0f);
                    minZero = String.valueOf(leftYAxis.getAxisMaximum() / 100);
                    for (int j = 0; j < arrayList.size(); j++) {
                        String value = arrayList.get(j);
                        if (TextUtils.equals(value, "0")) {
                            arrayList.set(j, minZero);
                        }
                    }
                } else {
                    // With negative readings, the axis starts at -20 and missing points sit at
                    // -19.999999. A real -20 moves to one hundredth of the span above -20: a top
                    // of 28 gives 48 / 100 - 20 = -19.52.
                    for (int j = 0; j < arrayList.size(); j++) {
                        int value = Integer.parseInt(arrayList.get(j));
                        if (value == -99) {
                            // 将无数据的值设为占位值
                            arrayList.set(j, "-19.999999");
                        }
                    }

                    // 设置 Y 轴的最小值，固定显示范围，避免自动调整
                    leftYAxis.setAxisMinimum(-20f);
                    minZero = String.valueOf(((leftYAxis.getAxisMaximum() - leftYAxis.getAxisMinimum()) / 100) + -20);
                    for (int j = 0; j < arrayList.size(); j++) {
                        String value = arrayList.get(j);
                        if (TextUtils.equals(value, "-20")) {
                            arrayList.set(j, minZero);
                        }
                    }
                }
            } else if (TextUtils.equals(showType, humType)) {
                // Humidity always uses an axis starting at 0, with 0.000999 for missing points and
                // one hundredth of the top for real zeros.
                for (int j = 0; j < arrayList.size(); j++) {
                    int value = Integer.parseInt(arrayList.get(j));
                    if (value == -1) {
                        // 将无数据的值设为占位值
                        arrayList.set(j, "0.000999");
                    }
                }

                // 设置 Y 轴的最小值，固定显示范围，避免自动调整
                leftYAxis.setAxisMinimum(0f);
                minZero = String.valueOf(leftYAxis.getAxisMaximum() / 100);
                for (int j = 0; j < arrayList.size(); j++) {
                    String value = arrayList.get(j);
                    if (TextUtils.equals(value, "0")) {
                        arrayList.set(j, minZero);
                    }
                }
            }

            // Display texts are built here: placeholders show "--", moved bottom values show "0"
            // or "-20", and everything else is formatted with up to three decimals.
            for (int j = 0; j < arrayList.size(); j++) {
                String value = arrayList.get(j);
                if (TextUtils.equals(value, "0.000999") ||
                        TextUtils.equals(value, "-19.999999")) {
                    strings.add("--");
                } else if (TextUtils.equals(value, minZero)) {
                    if (leftYAxis.getAxisMinimum() <= -20f) {
                        strings.add("-20");
                    } else {
                        strings.add("0");
                    }
                } else {
                    arrayList.set(j, value);
                    strings.add(df.format(Double.parseDouble(value)));
                }
            }
        } else {
            if (TextUtils.equals(showType, pm25Type) || TextUtils.equals(showType, hchoType) || TextUtils.equals(showType, aalType)) {
                // Both bounds start at 0, so the maximum is at least 0 and the minimum changes
                // only for negatives other than the -1 sentinel.
                int maxTemp = 0;
                int minTemp = 0;
                for (int j = 0; j < arrayList.size(); j++) {
                    int temp = Integer.parseInt(arrayList.get(j));
                    maxTemp = Math.max(maxTemp, temp);
                    if (temp != -1) {
                        minTemp = Math.min(minTemp, temp);
                    }
                }
                if (TextUtils.equals(showType, pm25Type)) {
                    // PM2.5 uses the maximum plus 3 with integer labels: a maximum of 40 gives a
                    // top of 43.
                    leftYAxis.setAxisMaximum(maxTemp + 3);
                    leftYAxis.setValueFormatter(new YAxisValueFormatter(0));
                } else if (TextUtils.equals(showType, hchoType) || TextUtils.equals(showType, aalType)) {
                    // HCHO 保留 3 位小数，噪音取整
                    if (TextUtils.equals(showType, hchoType)) {
                        // Formaldehyde is stored in thousandths but plotted in units. A spread of
                        // 1 or less uses a fixed top of 0.05; otherwise a maximum of 85 gives (85
                        // + 3) / 1000 = 0.088. Labels use three decimals.
                        int diff = Math.abs(maxTemp - minTemp);
                        float max;
                        if (diff <= 1) {
                            max = 0.05f;
                        } else {
                            max = (maxTemp + 3) / 1000f;
                        }
                        leftYAxis.setAxisMaximum(max);
                        int digits = 3;
                        leftYAxis.setValueFormatter(new YAxisValueFormatter(digits));
                    } else if (TextUtils.equals(showType, aalType)) {
                        // Noise with a spread of 1 or less uses a top of 2; otherwise the top is
                        // the maximum plus 3, with integer labels.
                        int diff = Math.abs(maxTemp - minTemp);
                        float max;
                        if (diff <= 1) {
                            max = 2f;
                        } else {
                            max = (maxTemp + 3);
                        }
                        leftYAxis.setAxisMaximum(max);
                        leftYAxis.setValueFormatter(new YAxisValueFormatter(0));
                    }
                }

                // The -1 sentinel becomes the 0.000999 placeholder before the axis minimum is
                // fixed at 0.
                for (int j = 0; j < arrayList.size(); j++) {
                    int value = Integer.parseInt(arrayList.get(j));
                    if (value == -1) {
                        // 将无数据的值设为占位值
                        arrayList.set(j, "0.000999");
                    }
                }

                // 设置 Y 轴的最小值，固定显示范围，避免自动调整
                leftYAxis.setAxisMinimum(0f);

                // 将 0 值替换为略高于最小值的数，便于显示
                String minZero = String.valueOf(leftYAxis.getAxisMaximum() / 100);
                // A real zero moves to one hundredth of the top. For PM2.5 with a top of 43 it
                // becomes "0.43"; its display text is set back to "0" below.
                for (int j = 0; j < arrayList.size(); j++) {
                    String value = arrayList.get(j);
                    if (TextUtils.equals(value, "0")) {
                        arrayList.set(j, minZero);
                    }
                }

                DecimalFormat df = new DecimalFormat("0.###");
                // PM2.5 texts are "--" for placeholders and "0" for moved zeros; other values show
                // without trailing decimals.
                if (TextUtils.equals(showType, pm25Type)) {
                    for (int j = 0; j < arrayList.size(); j++) {
                        String value = arrayList.get(j);
                        if (TextUtils.equals(value, "0.000999")) {
                            strings.add("--");
                        } else if (TextUtils.equals(value, minZero)) {
                            strings.add("0");
                        } else {
                            arrayList.set(j, value);
                            strings.add(df.format(Double.parseDouble(value)));
                        }
                    }
                } else if (TextUtils.equals(showType, hchoType)) {
                    df = new DecimalFormat("0.000");

                    // Formaldehyde values are divided by 1000 to match the axis: "85" plots as
                    // 0.085 and reads "0.085". Placeholders are divided too. A moved zero is
                    // already in axis units and stays as it is.
                    for (int j = 0; j < arrayList.size(); j++) {
                        String value = arrayList.get(j);
                        double parseDouble = Double.parseDouble(value);
                        String str = String.valueOf((parseDouble / 1000));
                        if (TextUtils.equals(value, "0.000999")) { // 优先处理无效值
                            strings.add("--");
                            arrayList.set(j, str);
                        } else if (TextUtils.equals(value, minZero)) {
                            arrayList.set(j, value);
                            strings.add("0");
                        } else {
                            strings.add(df.format(Float.valueOf(str)));
                            arrayList.set(j, str);
                        }
                    }
                } else if (TextUtils.equals(showType, aalType)) {
                    // Noise texts follow the same rules as PM2.5.
                    df = new DecimalFormat("0.###");

                    for (int j = 0; j < arrayList.size(); j++) {
                        String value = arrayList.get(j);
                        if (TextUtils.equals(value, "0.000999")) {
                            strings.add("--");
                        } else if (TextUtils.equals(value, minZero)) {
                            strings.add("0");
                        } else {
                            arrayList.set(j, value);
                            strings.add(df.format(Double.parseDouble(value)));
                        }
                    }
                }
            }
        }

        // The value list and the text list have the same length, so each entry can take the text
        // at its own index.
        setLineChartData(showType, dataChartLineChart, arrayList, strings);
    }

    /**
     * Builds one entry per value at x positions 0, 1, 2 and so on, with the display text as each
     * entry's data. A chart with an existing data set only gets new values; otherwise a new
     * styled, filled data set is created.
     */
    private void setLineChartData(String showType, LineChart deviceDataChartLineChart, ArrayList<String> arrayList, ArrayList<String> strings) {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            float val = Float.parseFloat(arrayList.get(i));
            values.add(new Entry(i, val, strings.get(i)));
        }

        // The set*_ChartView methods always pass a newly created chart, so for them the branch
        // that creates a new data set is the one that runs.
        if (deviceDataChartLineChart.getData() != null &&
                deviceDataChartLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) deviceDataChartLineChart.getData().getDataSetByIndex(0);
            set1.clear();
            set1.setValues(values);
            deviceDataChartLineChart.getData().notifyDataChanged();
            deviceDataChartLineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");
            // This mode is replaced by the later setMode call, so the chart is drawn as a
            // horizontal Bezier line.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);// 插补，此处为0.2坐标点减0.2与0.8处的点平均值。
            set1.setDrawCircles(false);  // 数据节点无圆心标记点
            set1.setLineWidth(2f);       // 线路宽度
            float maxValue = 0;
            for (int i = 0; i < arrayList.size(); i++) {
                float val = Float.parseFloat(arrayList.get(i));
                maxValue = Math.max(maxValue, val);
            }
            int maxEntry = (int) Math.ceil(maxValue);

            set1.setHighlightLineWidth(0);
            // 设置数据点标记
            set1.setCircleRadius(4f);
            set1.setCircleColor(Color.WHITE);

            // The highlight line is transparent with zero width, so only the marker shows which
            // point is selected.
            set1.setHighLightColor(Color.TRANSPARENT);
            set1.setColor(Color.parseColor("#19D686"));
            // The fill is a top-to-bottom gradient that fades to transparent under the line.
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor("#3309DE84"), Color.TRANSPARENT}
            );
            set1.setFillDrawable(gradientDrawable);
            set1.setFillAlpha(100);
            set1.setDrawFilled(true);

            // 禁用横向高亮标记线
            set1.setDrawHorizontalHighlightIndicator(false);

            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            // 设置自定义填充位置
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // The fill goes down to the axis minimum, which is 0 or -20 as
                    // initLineChartLayout set it, instead of the library's default fill line.
                    return deviceDataChartLineChart.getAxisLeft().getAxisMinimum();
                }
            });

            // create a data object with the data sets
            LineData data = new LineData(set1);
            data.setValueTextSize(10f);
            // Value labels on points are turned off; readings show only through the marker.
            data.setDrawValues(false);
            deviceDataChartLineChart.setData(data);

            data.setValueTextColor(R.color.color888888);
            // Scrolls the zoomed view to the newest point, so the latest hour or day is visible
            // first.
            deviceDataChartLineChart.moveViewToX(values.size() - 1);
        }
    }
}

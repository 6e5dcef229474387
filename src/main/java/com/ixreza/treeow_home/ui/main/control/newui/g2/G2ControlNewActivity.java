/*
 * Runs the control screen for one humidifier device, identified by the serial passed in the launch
 * intent: it fetches the device's details, mirrors the "Humidifier" properties into fields and
 * views, sends property writes, and draws a temperature or humidity history chart. A one-second
 * loop in timeHandler re-fetches details, pings online_state and re-shows the offline pop, while
 * setDeviceInfo turns each response into UI state. Every user action first sets isDeviceDetails to
 * false so polling cannot overwrite the instant UI change, sends a write through
 * setDeviceCommandWrite, and on success schedules timeDeviceDetailsHandler to resume polling after
 * 3000 ms. The mode_switch value (1 per the field comment) picks green "lv" assets over cyan ones
 * everywhere. While a mode_switch write is pending, modeSwitchPurificationTemporary holds the
 * requested value and the styling helpers prefer it.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2;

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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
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
import com.ixreza.treeow_home.databinding.ActivityG2ControlNewBinding;
import com.ixreza.treeow_home.ui.TextHintNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.DeviceFirmwareUpgradeNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.DeviceFirmwareUpgradeProgressNewActivity;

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
 * G2控制页新版
 */
public class G2ControlNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding created in initView; every view access goes through it, so code touching the UI
     * can only run after initView has inflated it.
     */
    private ActivityG2ControlNewBinding binding;

    /**
     * Built lazily by showRunAirDryingPop and reused while non-null; both the poll and the pop's
     * own button null it after dismissing, so the next drying run builds a fresh pop.
     */
    private PopUtils runAirDryingPopUtils;//自动烘干Pop
    private PopUtils offlinePopUtils;//离线Pop
    /**
     * Holds the pop from the latest showFirmwareUpdatePop call; the upgrade-page event and the
     * offline path dismiss it and set it to null.
     */
    private PopUtils firmwareUpdatePop;//固件升级提示
    /**
     * Set true right before the first upgrade check while online, so getUpgradePack runs once per
     * screen; the offline path resets it only when it had to close an open upgrade pop, which
     * allows one more check after the device is back online.
     */
    private boolean isFirmwareUpgradePop = false;//判断是否提示过固件升级
    private PopUtils longClickPopUtils;//长按提示Pop
    /**
     * Public and read from the intent; the group-change event updates only the IDs, while the
     * names keep their intent values and feed the label passed to the details page.
     */
    public String selectHomeId, selectHomeName;
    public String selectGroupId, selectGroupName;
    private String deviceSerial;//设备唯一序列号
    private String deviceName;//设备名称
    /**
     * Last parsed details payload; it stays null until the first successful fetch, and the more
     * button ignores taps until then.
     */
    private DeviceDetailsBean.DataChild g2DataChild;
    /**
     * The "Humidifier" object taken from the local index "0" property of the latest details
     * response.
     */
    private JSONObject childJo;
    private boolean isOnlineState = false;//判断是否在线
    private boolean isManualGear = false;//判断是否是手动档位切换
    /**
     * Refreshed from the poll only while polling is enabled and the switch is on; the slider
     * listeners and the "mode" and "fan_speed" write successes also set it locally.
     */
    private int deviceCurrentMode;//0:手动 1:自动 2:睡眠模式
    private boolean deviceSmartModeSwitch;//智能模式开关
    /**
     * Mode chosen by the last smart or sleep tap; it becomes deviceCurrentMode only when the
     * "mode" write succeeds.
     */
    private int clickMode;//模式
    private boolean deviceASwitch;//开关
    /**
     * Stored zero-based and shown as gear + 1, so 0..4 appear as 1..5; the slider move listener
     * sets it to -1 so the next gear the slider reports always counts as a change.
     */
    private int deviceWindSpeedCurrentGear;//手动档位 0-4
    private boolean deviceALight;//灯控
    private boolean deviceAirDryingSwitch;//自动烘干开关
    private boolean deviceUvSwitch;//uv杀菌开关
    private boolean deviceChildLockSwitch;//童锁
    private int waterTable;//水位值
    /**
     * Only value 9 makes the fault text open the hint page; non-zero values show the fault row as
     * decided in setDeviceInfo.
     */
    private int deviceFault;//故障码 0:无故障

    /**
     * Taken from the local index "0" property; it is sent as a header on every write, and the
     * online_state ping waits until it is non-blank.
     */
    private String deviceResourceCategory;
    private boolean isRunAirDrying;//自动烘干
    /**
     * Chart kind currently shown, compared by value with tempType and humType; it starts as "hum"
     * to match the tab highlighted in initView.
     */
    private String HistoricalDataType = "hum";//显示历史数据图表的类型*
    private HistoricalDataBean historicalDataBean;//历史数据
    private String tempType = "temp", humType = "hum";//显示历史数据图表的类型*
    /**
     * "1" for 24 hours or "3" for 30 days; getHistoricalData sets it before sending, and a
     * response for a type that no longer matches is dropped.
     */
    private String HistoricalTimeType = "1";//历史数据的时间类型
    /**
     * Counters 119 to 122 are advanced once per tick by timeHandler and reset there or by the
     * online and offline handlers.
     */
    private int currentSecondsOnlineStateTime = 0;//在线状态计时秒数
    private int currentSecondsSyncDetailsTime = 0;//设备详情计时秒数
    private boolean isOfflineStatusShowDialog = false;//判断 离线弹窗 是否一直在显示
    private int currentSeconds60 = 0;//离线弹窗计时秒数
    /**
     * Gates both the one-second details fetch and whether setDeviceInfo overwrites the control
     * fields; actions clear it, and a 3 s delayed resume, any write failure or the details-page
     * event set it again.
     */
    private boolean isDeviceDetails = true;//是否轮询同步设备详情（操作期间暂停）
    /**
     * Set by a long press so only the following up or cancel event dismisses the hint; ordinary
     * taps leave it false.
     */
    private boolean isShowLongHintDialog = false;//判断是否显示长按弹窗
    private int modeSwitchPurification;//模式切换 1:净化模式
    /**
     * -1 means no mode_switch write is pending; otherwise it holds the requested value, which
     * every styling helper uses in place of modeSwitchPurification until the write answers.
     */
    private int modeSwitchPurificationTemporary = -1;//临时变量
    /**
     * Last mode value styled by setChangerModePurification; setting it to -1 forces a full restyle
     * on the next setJingHuaJiaShiModeView call.
     */
    private int oldModeSwitchPurification = -1;//上次显示的模式，用于判断是否需要切换样式
    /**
     * One-shot flag: set just before setChangerModePurification is called, which clears it and
     * restyles only when it was set.
     */
    private boolean isChangePurificationUi = false;//判断是否切换净化模式样式

    /**
     * Packs the launch extras under the same keys that initData reads back.
     */
    public static void enterThis(Context mContext, String deviceName, String deviceSerial, String selectHomeId, String selectGroupId, String selectHomeName, String selectGroupName) {
        Intent intent = new Intent(mContext, G2ControlNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("selectHomeId", selectHomeId);
        intent.putExtra("selectHomeName", selectHomeName);
        intent.putExtra("selectGroupId", selectGroupId);
        intent.putExtra("selectGroupName", selectGroupName);
        intent.putExtra("deviceName", deviceName);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The inflated root is handed to the base class's addLayoutView.
        binding = ActivityG2ControlNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        // Default page background and header image; setChangerModePurification uses the same
        // arguments when it returns to the non-purification look.
        showNewUi(R.color.colorF5F5F5, R.mipmap.ic_new_2);
        baseBinding.baseRightMoreNewIv.setVisibility(View.VISIBLE);
        setBackViewOnClick();
        initEventBus();
        // Posting defers the blur setup until the view is attached, when the window's decor view
        // and content root exist; the blur samples the content root, clears frames with the window
        // background and uses a 2 dp radius.
        binding.g2ControlNewBlurView.post(new Runnable() {
            @Override
            public void run() {
                View decorView = ((Activity) mContext).getWindow().getDecorView();
                ViewGroup rootView = decorView.findViewById(android.R.id.content);
                Drawable windowBackground = decorView.getBackground();
                binding.g2ControlNewBlurView
                        .setupWith(rootView)
                        .setFrameClearDrawable(windowBackground)
                        .setBlurRadius(SundryTool.dp2px(2));
                binding.g2ControlNewBlurView.invalidate();
            }
        });
        initClick();
        // Starts the once-per-second loop in timeHandler, which re-posts itself until the activity
        // is finishing; onDestroy clears it.
        timeHandler.sendEmptyMessage(0);

        // Sizes the chart and bottom spacer and wires the swipe gesture for the bottom panel.
        initBottomLayout();
        // Only highlights the humidity tab; history data first loads when
        // setChangerModePurification runs, which happens on the first online details response
        // because oldModeSwitchPurification starts at -1.
        setShowChartView(humType);
    }

    /**
     * Posting to the bottom layout waits for a measured layout, because every height read here is
     * 0 before layout. The chart gets what is left of layout_2 after the bottom panel, top area,
     * chart tab row and 10 dp; for example 1600 − 400 − 300 − 100 − 30 gives 770 px when 10 dp is
     * 30 px. bottomEmptyView gets the bottom panel's height as a spacer.
     */
    private void initBottomLayout() {
        binding.g2ControlNewBottomLayout.post(new Runnable() {
            @Override
            public void run() {
                int hHeight = binding.layout_2.getHeight();
                int hHeight2 = binding.g2ControlNewBottomLayout.getHeight();
                int topH1 = binding.topLayout.getHeight();
                int topH3 = binding.g2ControlNewChartLayout.chartGNewTopLayout.getHeight();
                ViewGroup.LayoutParams layoutParams2 = binding.g2ControlNewChartLayout.chartGNewChartLayout.getLayoutParams();
                layoutParams2.height = hHeight - hHeight2 - topH1 - topH3 - SundryTool.dp2px(10);
                binding.g2ControlNewChartLayout.chartGNewChartLayout.setLayoutParams(layoutParams2);

                ViewGroup.LayoutParams layoutParams = binding.bottomEmptyView.getLayoutParams();
                layoutParams.height = hHeight2;
                binding.bottomEmptyView.setLayoutParams(layoutParams);
                binding.g2ControlNewBottomLayout.setOnTouchListener(new View.OnTouchListener() {
                    // Per-gesture state: startY is the touch-down position, and isTriggered stops
                    // one long drag from toggling the panel more than once.
                    private float startY = 0;
                    private boolean isTriggered;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                startY = event.getY();
                                isTriggered = false;
                                // Returning true on down makes the following move and up events
                                // come to this listener.
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                if (isTriggered) return true;
                                float dy = event.getY() - startY;
                                // The 150 threshold is in raw pixels from the event, not dp; for
                                // example a drag from y 500 to y 680 gives dy 180 and closes an
                                // open panel, and a drag to y 330 gives −170 and opens a closed
                                // one.
                                if (Math.abs(dy) > 150) {
                                    isTriggered = true;
                                    if (dy > 0) { // 向下滑
                                        if (binding.bottomLayout.getHeight() != 0) {
                                            closeView();
                                        }
                                    } else { // 向上滑
                                        if (binding.bottomLayout.getHeight() == 0) {
                                            openView();
                                        }
                                    }
                                }
                                return true;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                // Clearing the flag on up and cancel lets the next gesture toggle
                                // again.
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
     * Runs on the main thread for EventBus posts and branches on the sender type. A rename updates
     * only the title, cut to 13 characters, because the local deviceName shadows the field; the
     * next poll sets the title from the server name anyway. A group change replaces the home and
     * group IDs, the details page can switch polling on or off, and the upgrade page can close an
     * open upgrade pop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        //判断广播
        if (TextUtils.equals(rxBusBean.getType(), "DeviceEditNameNewActivity")) {
            String childType = rxBusBean.getChildType();
            if (TextUtils.equals(childType, "isChangeDeviceName")) {
                String deviceName = rxBusBean.getContent();
                setTitleNew(SundryTool.getTextLimitLength(deviceName, 13));
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "ChangeGroupNewActivity")) {//判断广播
            String childType = rxBusBean.getChildType();
            if (TextUtils.equals(childType, "isChangeGroup")) {
                selectGroupId = rxBusBean.getGroupId();
                selectHomeId = rxBusBean.getHomeId();
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "G2DeviceDetailsNewActivity")) {
            String childType = rxBusBean.getChildType();
            if (TextUtils.equals(childType, "isInfoLoop")) {
                boolean isBoolean = rxBusBean.isBoolean();
                isDeviceDetails = isBoolean;
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "DeviceFirmwareUpgradeNewActivity")) {
            String childType = rxBusBean.getChildType();
            if (TextUtils.equals(childType, "UpgradeHintSwitchOff")) {
                if (firmwareUpdatePop != null && firmwareUpdatePop.isShowing()) {
                    //关闭提示
                    firmwareUpdatePop.dismissPopupWindow();
                    firmwareUpdatePop = null;
                }
            }
        }
    }

    /**
     * All taps go to onClick, which dispatches on the view ID; setLongClick adds the
     * press-and-hold hints to the control tiles.
     */
    private void initClick() {
        baseBinding.baseRightMoreNewIv.setOnClickListener(G2ControlNewActivity.this);
        binding.g2ControlNewOpenCloseLayout.setOnClickListener(G2ControlNewActivity.this);//点击打开底部选项
        binding.g2ControlNewSwitchLayout.setOnClickListener(G2ControlNewActivity.this);//点击开关
        binding.g2ControlNewModeAutoLayout.setOnClickListener(G2ControlNewActivity.this);//点击智能模式
        binding.g2ControlNewGearsLayout.setOnClickListener(G2ControlNewActivity.this);//点击手动档位
        binding.g2ControlNewModeSleepLayout.setOnClickListener(G2ControlNewActivity.this);//点击睡眠模式
        binding.g2ControlNewLightLayout.setOnClickListener(G2ControlNewActivity.this);//灯控
        binding.g2ControlNewHumidifierLayout.setOnClickListener(G2ControlNewActivity.this);//加湿模式开关
        binding.g2ControlNewDryingLayout.setOnClickListener(G2ControlNewActivity.this);//自动烘干开关
        binding.g2ControlNewUvLayout.setOnClickListener(G2ControlNewActivity.this);//UV杀菌
        binding.g2ControlNewLockLayout.setOnClickListener(G2ControlNewActivity.this);//童锁
        binding.g2ControlNewFaultTv.setOnClickListener(G2ControlNewActivity.this);//故障点击查询
        binding.g2ControlNewChartLayout.chartGNew24HTv.setOnClickListener(G2ControlNewActivity.this);//24H
        binding.g2ControlNewChartLayout.chartGNew30DayTv.setOnClickListener(G2ControlNewActivity.this);//30D
        binding.g2ControlNewChartLayout.chartGNewPm25Tv.setOnClickListener(G2ControlNewActivity.this);//pm2.5类型
        binding.g2ControlNewChartLayout.chartGNewHumTv.setOnClickListener(G2ControlNewActivity.this);//湿度类型
        binding.g2ControlNewChartLayout.chartGNewTempTv.setOnClickListener(G2ControlNewActivity.this);//温度类型
        setLongClick();//长按
    }

    /**
     * Reads the launch extras and makes the first details request with isLoadingShow true, so
     * server errors on this first load are toasted while later polls stay silent.
     */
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
            setTitleNew(SundryTool.getTextLimitLength(deviceName, 13));
            // The title size is set here after setTitleNew, which the rename event and each poll
            // call again.
            baseBinding.baseTitleNewTv.setTextSize(17f);
            getDeviceDetails(true);
        }
    }

    /**
     * Dispatches every click by view ID. Device writes are ignored while offline, and all but the
     * main switch also need the switch on. Each write path pauses polling, updates the views at
     * once and leaves the state field to be flipped in the write's success callback.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.baseRightMoreNewIv) {
            // The details page opens only after a successful fetch; its label joins the home and
            // group names, each cut to 3 characters, with "-".
            if (g2DataChild != null) {
                G2DeviceDetailsNewActivity.enterThis(mContext, selectHomeId, selectGroupId, deviceSerial,
                        SundryTool.getTextLimitLength(selectHomeName, 3) + "-" + SundryTool.getTextLimitLength(selectGroupName, 3), g2DataChild);
            }
        } else if (id == R.id.g2ControlNewOpenCloseLayout) {
            // Height 0 means the panel is collapsed, so the same tile toggles between openView and
            // closeView.
            if (binding.bottomLayout.getHeight() == 0) {
                openView();
            } else {
                closeView();
            }
        } else if (id == R.id.g2ControlNewSwitchLayout) {//开关
            if (!isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            JSONObject jsonObject = new JSONObject();
            try {
                // The requested value is the inverse of the current switch state; deviceASwitch
                // itself flips only in the write's success callback.
                jsonObject.put("value", !deviceASwitch ? true : false);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // The icon and text show the requested state at once; if the write fails, polling
            // resumes and the next response repaints the real state.
            int resourceIv = modeSwitchPurification == 1 ? R.mipmap.ic_new_switch_lv_se : R.mipmap.ic_new_switch_se;
            setViewResource(binding.g2ControlNewSwitchIv, null, resourceIv, R.mipmap.ic_new_switch_un, !deviceASwitch);
            binding.g2ControlNewSwitchTv.setText(!deviceASwitch ? R.string.text_controlG1New8 : R.string.text_controlParameterTab13_2);
            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory,
                    "Humidifier", "switch");
        } else if (id == R.id.g2ControlNewModeAutoLayout) {//模式：智能
            // Smart mode cannot be chosen in purification mode, and like the other modes it needs
            // the switch on and the device online.
            if (modeSwitchPurification == 1) {
                return;
            }
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            // The 200 ms delay runs on the base class's mainHandler; isFinishing guards against
            // touching views after finish, and any exception in the body is swallowed. Tapping
            // smart while already in mode 1 sends 0 (manual) and expands the panel; from mode 0 or
            // 2 it sends 1.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFinishing()) {
                            return;
                        }
                        if (deviceCurrentMode == 1) {
                            clickMode = 0;
                            if (binding.bottomLayout.getHeight() == 0) {
                                openView();
                            }
                        } else {
                            clickMode = 1;
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("value", clickMode);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        // Shows the target mode before the server answers; the "mode" write
                        // success then copies clickMode into deviceCurrentMode.
                        setModeViewShow(clickMode);
                        setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory,
                                "Humidifier", "mode");
                    } catch (Exception e) {
                    }
                }
            }, 200);
        } else if (id == R.id.g2ControlNewGearsLayout) {//模式：手动
            // From mode 1 or 2 the tap selects manual gear 0 (shown as 1) and expands the panel;
            // in manual mode each tap steps the gear up and wraps, so 3 becomes 4 and 4 becomes 0.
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
                        if (deviceCurrentMode != 0) {
                            deviceWindSpeedCurrentGear = 0;
                            if (binding.bottomLayout.getHeight() == 0) {
                                openView();
                            }
                        } else {
                            deviceWindSpeedCurrentGear += 1;
                            if (deviceWindSpeedCurrentGear < 0) {
                                deviceWindSpeedCurrentGear = 0;
                            } else if (deviceWindSpeedCurrentGear > 4) {
                                deviceWindSpeedCurrentGear = 0;
                            }
                        }
                        // The gear is zeroed while setModeViewShow redraws the slider at its first
                        // position, so if the slider's progress listener reports that redraw it
                        // matches the field and starts no write; the chosen gear is then restored
                        // and written.
                        int targetGear = deviceWindSpeedCurrentGear;
                        deviceWindSpeedCurrentGear = 0;
                        clickMode = 0;
                        setModeViewShow(clickMode);
                        deviceWindSpeedCurrentGear = targetGear;
                        // Sends fan_speed with the zero-based gear; the success callback marks the
                        // device as manual.
                        setManualGearValue();
                    } catch (Exception e) {
                    }
                }
            }, 200);
        } else if (id == R.id.g2ControlNewModeSleepLayout) {//模式：睡眠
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
                        // Sleep toggles between mode 2 and manual mode 0.
                        if (deviceCurrentMode == 2) {
                            clickMode = 0;
                        } else {
                            clickMode = 2;
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("value", clickMode);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        setModeViewShow(clickMode);
                        setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory,
                                "Humidifier", "mode");
                    } catch (Exception e) {
                    }
                }
            }, 200);
        } else if (id == R.id.g2ControlNewHumidifierLayout) {//加湿开关
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            JSONObject jsonObject = new JSONObject();
            try {
                // Requests the opposite purification state and stores it as pending, so every
                // styling helper uses it until the write answers.
                modeSwitchPurificationTemporary = modeSwitchPurification == 1 ? 0 : 1;
                jsonObject.put("value", modeSwitchPurificationTemporary);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // Forcing old to -1 makes the next call restyle the whole screen for the pending
            // value. If the write fails the pending value is cleared, and the next poll sees the
            // style differs from the real value and restyles back.
            oldModeSwitchPurification = -1;
            setJingHuaJiaShiModeView();
            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory,
                    "Humidifier", "mode_switch");
        } else if (id == R.id.g2ControlNewDryingLayout) {//自动烘干开关
            // Auto drying cannot be toggled in purification mode.
            if (modeSwitchPurification == 1) {
                return;
            }
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value", !deviceAirDryingSwitch ? true : false);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            int resourceIv = modeSwitchPurification == 1 ? R.mipmap.ic_new_13_lv_se : R.mipmap.ic_new_13_se;
            setViewResource(binding.g2ControlNewDryingIv, binding.g2ControlNewDryingTv, resourceIv,
                    R.mipmap.ic_new_13_un, !deviceAirDryingSwitch);
            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory,
                    "Humidifier", "air_drying_mode");
        } else if (id == R.id.g2ControlNewLightLayout) {//灯控开关
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value", !deviceALight ? true : false);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            int resourceIv = modeSwitchPurification == 1 ? R.mipmap.ic_new_10_lv_se : R.mipmap.ic_new_10_se;
            setViewResource(binding.g2ControlNewLightIv, binding.g2ControlNewLightTv, resourceIv,
                    R.mipmap.ic_new_10_un, !deviceALight);
            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory,
                    "Humidifier", "light");
        } else if (id == R.id.g2ControlNewUvLayout) {//UV杀菌
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value", !deviceUvSwitch ? true : false);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            int resourceIv = modeSwitchPurification == 1 ? R.mipmap.ic_new_14_lv_se : R.mipmap.ic_new_14_se;
            setViewResource(binding.g2ControlNewUvIv, binding.g2ControlNewUvTv, resourceIv,
                    R.mipmap.ic_new_14_un, !deviceUvSwitch);
            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory,
                    "Humidifier", "uv");
        } else if (id == R.id.g2ControlNewLockLayout) {//童锁
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value", !deviceChildLockSwitch ? true : false);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            int resourceIv = modeSwitchPurification == 1 ? R.mipmap.ic_new_11_lv_se : R.mipmap.ic_new_11_se;
            setViewResource(binding.g2ControlNewLockIv, binding.g2ControlNewLockTv, resourceIv,
                    R.mipmap.ic_new_11_un, !deviceChildLockSwitch);
            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory,
                    "Humidifier", "child_lock");
        } else if (id == R.id.chartGNew24HTv) {//24H
            // 24H requests data only when the 30-day view is active, so tapping the active tab
            // does nothing; 30D below works the same way.
            if (TextUtils.equals(HistoricalTimeType, "3")) {
                getHistoricalData("1");
            }
        } else if (id == R.id.chartGNew30DayTv) {//30D
            if (TextUtils.equals(HistoricalTimeType, "1")) {
                getHistoricalData("3");
            }
        } else if (id == R.id.chartGNewHumTv) {//湿度
            // Changing the chart kind redraws from the cached history without a new request.
            if (!TextUtils.equals(HistoricalDataType, humType)) {
                setChartLayout(humType);
            }
        } else if (id == R.id.chartGNewTempTv) {//温度
            if (!TextUtils.equals(HistoricalDataType, tempType)) {
                setChartLayout(tempType);
            }
        } else if (id == R.id.g2ControlNewFaultTv) {//故障
            // Only fault 9 opens the hint page, passing the fixed code "30".
            if (deviceFault == 9) {
                TextHintNewActivity.enterThis(mContext, deviceSerial, "30");
            }
        }
    }

    /**
     * 长按
     */
    private void setLongClick() {
        // Nine tiles get a long-press hint. onLongClick returns true, which consumes the press so
        // the release does not also fire onClick; the touch listener returns false, so normal
        // click and long-press detection keep working while it watches for the release.
        ArrayList<LinearLayout> layouts = new ArrayList<>();
        layouts.add(binding.g2ControlNewModeAutoLayout);
        layouts.add(binding.g2ControlNewModeSleepLayout);
        layouts.add(binding.g2ControlNewLightLayout);
        layouts.add(binding.g2ControlNewGearsLayout);
        layouts.add(binding.g2ControlNewHumidifierLayout);
        layouts.add(binding.g2ControlNewDryingLayout);
        layouts.add(binding.g2ControlNewUvLayout);
        layouts.add(binding.g2ControlNewLockLayout);
        layouts.add(binding.g2ControlNewSwitchLayout);
        for (LinearLayout ll : layouts) {
            ll.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    isShowLongHintDialog = true;
                    performLongPressAction(v);
                    return true;
                }
            });

            ll.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Only a release that ends a long press dismisses the hint; the flag
                            // is then cleared so later taps are ignored here.
                            if (isShowLongHintDialog) {
                                performReleaseAction(v);
                                isShowLongHintDialog = false;
                            }
                            break;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * 长按触发操作
     *
     * @param v
     */
    private void performLongPressAction(View v) {
        // Builds a new hint pop for each long press and keeps only the latest in
        // longClickPopUtils. The main switch's text depends on online and on state and its width
        // wraps the text, while the other tiles use a fixed 150 dp width. The offsets centre a 150
        // dp pop over the tile and lift it above: with 150 dp at 450 px and a 300 px tile, xoff is
        // −75; yoff goes up by the tile height, the pop's measured height and 10 dp.
        LogUtils.log(LogUtils.Type.D, "Test->", "长按触发");
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View popLongHint = layoutInflater.inflate(R.layout.pop_function_long_hint_layout, null);
        TextView popFunctionLongHintTv = popLongHint.findViewById(R.id.popFunctionLongHintTv);
        String hintText = "";
        int w = SundryTool.dp2px(150);
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        int id = v.getId();
        if (id == R.id.g2ControlNewSwitchLayout) {//开关
            if (!isOnlineState) {
                hintText = getString(R.string.text_controlNewHintG2SwitchOffline);
            } else if (!deviceASwitch) {
                hintText = getString(R.string.text_controlNewHintG2SwitchStandby);
            } else {
                hintText = getString(R.string.text_controlNewHintG2SwitchRunning);
            }
            w = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (id == R.id.g2ControlNewModeAutoLayout) {//模式：智能
            hintText = getString(R.string.text_controlNewHintG2Auto);
        } else if (id == R.id.g2ControlNewModeSleepLayout) {//模式：睡眠
            hintText = getString(R.string.text_controlNewHintG2Sleep);
        } else if (id == R.id.g2ControlNewLightLayout) {//灯控开关
            hintText = getString(R.string.text_controlNewHintG2Light);
        } else if (id == R.id.g2ControlNewGearsLayout) {//模式：手动
            hintText = getString(R.string.text_controlNewHintG2Gears);
        } else if (id == R.id.g2ControlNewHumidifierLayout) {//加湿开关
            hintText = getString(R.string.text_controlNewHintG2Humidifier);
        } else if (id == R.id.g2ControlNewDryingLayout) {//自动烘干开关
            hintText = getString(R.string.text_controlNewHintG2Drying);
        } else if (id == R.id.g2ControlNewUvLayout) {//UV杀菌
            hintText = getString(R.string.text_controlNewHintG2Uv);
        } else if (id == R.id.g2ControlNewLockLayout) {//童锁
            hintText = getString(R.string.text_controlNewHintG2Lock);
        }
        popFunctionLongHintTv.setText(hintText);
        longClickPopUtils = new PopUtils(popLongHint, w, h);
        longClickPopUtils.setAnimationStyle(R.style.PopupWindow_anim2);
        longClickPopUtils.setGravity(Gravity.START);
        int xoff = -(Math.abs(SundryTool.dp2px(150) - v.getWidth()) / 2);
        int yoff = -(v.getHeight() + longClickPopUtils.getContentView().getMeasuredHeight() + SundryTool.dp2px(10));
        longClickPopUtils.setYX(xoff, yoff);
        longClickPopUtils.showBottomPop(v);
    }

    /**
     * 松开触发操作
     *
     * @param v
     */
    private void performReleaseAction(View v) {
        // Dismisses the latest hint pop but keeps the reference; the next long press replaces it.
        LogUtils.log(LogUtils.Type.D, "Test->", "松开触发");
        if (longClickPopUtils != null) {
            longClickPopUtils.dismissPopupWindow();
        }
    }

    /**
     * After the base teardown this closes open pops and clears both handlers so no delayed message
     * touches destroyed views. It then empties the chart containers, detaches the slider listeners
     * that capture this activity and clears the blur view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissPop();
        timeHandler.removeCallbacksAndMessages(null);
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        releaseCharts();
        if (binding.g2ControlNewSliderSeekBarView != null) {
            binding.g2ControlNewSliderSeekBarView.setOnProgressChangeListener(null);
            binding.g2ControlNewSliderSeekBarView.setMoveEventListener(null);
        }
        if (binding.g2ControlNewBlurView != null) {
            binding.g2ControlNewBlurView.removeAllViews();
        }
    }

    /**
     * Closes the drying, offline and upgrade pops if they are showing; the references are left as
     * they are.
     */
    private void dismissPop() {
        if (runAirDryingPopUtils != null && runAirDryingPopUtils.isShowing()) {
            runAirDryingPopUtils.dismissPopupWindow();
        }
        if (offlinePopUtils != null && offlinePopUtils.isShowing()) {
            offlinePopUtils.dismissPopupWindow();
        }
        if (firmwareUpdatePop != null && firmwareUpdatePop.isShowing()) {
            firmwareUpdatePop.dismissPopupWindow();
        }
    }

    private void releaseCharts() {
        releaseChart(binding.g2ControlNewChartLayout.chartPm25Layout);
        releaseChart(binding.g2ControlNewChartLayout.chartTempLayout);
        releaseChart(binding.g2ControlNewChartLayout.chartHumLayout);
    }

    /**
     * Clears each LineChart's data, selection listener and highlighting, then removes every child,
     * so the charts drop their data and listeners before the activity goes away.
     */
    private void releaseChart(ViewGroup container) {
        if (container != null) {
            // 遍历并清理所有 LineChart
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child instanceof LineChart) {
                    LineChart chart = (LineChart) child;
                    chart.clear();
                    chart.setData(null);
                    chart.setOnChartValueSelectedListener(null);

                    chart.setHighlightPerDragEnabled(false);
                    chart.setHighlightPerTapEnabled(false);
                }
            }
            // 清空布局的所有子View
            container.removeAllViews();
        }
    }

    /**
     * 计时器
     */
    private final Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) return;
            if (msg.what == 0) {
                if (isOnlineState) {
                    if (currentSecondsOnlineStateTime == 5) {//每5s发送一次获取在线状态
                        currentSecondsOnlineStateTime = 0;
                        // The ping waits until the first details response has supplied the
                        // resource category. It is sent with isLoadingShow false, so a success
                        // changes nothing, but a failure still sets isDeviceDetails back to true.
                        if (!StringUtil.isBlank(deviceResourceCategory)) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("value", 0);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            setDeviceCommandWrite(false, jsonObject.toString(), deviceSerial, "0",
                                    deviceResourceCategory, "Humidifier", "online_state");
                        }
                    }
                    currentSecondsOnlineStateTime++;
                }

                if (isDeviceDetails) {
                    if (currentSecondsSyncDetailsTime == 1) {//每1s发送一次设备详情
                        currentSecondsSyncDetailsTime = 0;
                        getDeviceDetails(false);
                    }
                    currentSecondsSyncDetailsTime++;
                }
                if (isOfflineStatusShowDialog) {
                    // The first offline pop comes from setOnlineState; after that, every 60 ticks
                    // a showing pop is dismissed or a hidden one is shown again.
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
                // Re-posting at the end makes the interval about one second plus the handler's own
                // work; returning early while finishing stops the loop.
                timeHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * 延迟后恢复同步并请求设备详情
     */
    private Handler timeDeviceDetailsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                currentSecondsSyncDetailsTime = 0;
                isDeviceDetails = true;
                getDeviceDetails(false);
            }
        }
    };

    /**
     * 获取设备详情
     *
     * @param isLoadingShow 是否提示错误信息
     */
    private void getDeviceDetails(boolean isLoadingShow) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, "https://device-api.example/api/resource/device/info",
                requestBody, mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error, String errorCode, String errorMsg) {

                    }

                    @Override
                    public void onSuccess(String val) {
                        try {
                            RxBusBean rxBusBean = new RxBusBean();
                            rxBusBean.setType("G2ControlNewActivity");
                            rxBusBean.setChildType("G2ControlDataBean");
                            rxBusBean.setContent(val);
                            // The raw JSON is posted under type "G2ControlNewActivity" and child
                            // type "G2ControlDataBean" before parsing, so subscribers receive it
                            // even if parsing here fails.
                            EventBus.getDefault().post(rxBusBean);
                            DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(val, DeviceDetailsBean.class);
                            g2DataChild = deviceDetailsBean.getData();
                            setDeviceInfo();
                        } catch (Exception e) {
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDetailsError"), 1);
                        }
                    }

                    @Override
                    public void onServerErrorMsg(int code, String errorMsg) {
                        super.onServerErrorMsg(code, errorMsg);
                        boolean isFinish = false;
                        // Server codes 60026 and 60031, or a message containing either of the two
                        // listed texts, close the screen after a toast; on the first load with
                        // isLoadingShow true the same message is toasted a second time.
                        if (code == 60026 || code == 60031) {
                            isFinish = true;
                        } else {
                            if (!StringUtil.isBlank(errorMsg)) {
                                if (errorMsg.contains("该设备不存在或已被删除") || errorMsg.contains("无权限操作该设备")) {
                                    isFinish = true;
                                }
                            }
                        }
                        if (isFinish) {
                            ToastUtil.getInstance().toastContent(errorMsg, 1);
                            // Removes the activity by name from the collector before finish.
                            ActivityCollector.removeNoMainActivity("G2ControlNewActivity");
                            finish();
                        }
                        if (isLoadingShow) {
                            ToastUtil.getInstance().toastContent(errorMsg, 1);
                        }
                    }

                    @Override
                    public void onHideLoading(String msg) {

                    }
                });
    }

    /**
     * Applies one details response. Online state is set first, then the serial, name and title are
     * taken from the server. Only the first property with local index "0" is used: its category is
     * stored and its value is parsed as JSON. If the value is missing or cannot be parsed, nothing
     * else is updated, and nothing at all is parsed unless ParameterConst.isG2Pid accepts the part
     * of the serial before the first ':'.
     */
    private void setDeviceInfo() {
        int status = g2DataChild.getStatus();
        setOnlineState(status);
        deviceSerial = g2DataChild.getDeviceSerial();
        List<DeviceDetailsBean.DataChild.PropsChild> props = g2DataChild.getProps();
        deviceName = g2DataChild.getDeviceName();
        setTitleNew(SundryTool.getTextLimitLength(deviceName, 13));
        // The pid is the text before the first ':' of the serial; a serial without ':' yields the
        // whole serial.
        String pid = deviceSerial.split(":")[0];
        JSONObject getJSONValue = null;
        try {
            if (props != null) {
                for (DeviceDetailsBean.DataChild.PropsChild propsChild : props) {
                    if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                        deviceResourceCategory = propsChild.getResourceCategory();
                        String value = propsChild.getValue();
                        getJSONValue = new JSONObject(value);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
        if (getJSONValue != null) {
            if (ParameterConst.isG2Pid(pid)) {
                try {
                    // A missing "Humidifier" object throws JSONException, which is caught at the
                    // end and skips the rest of the update.
                    childJo = getJSONValue.getJSONObject("Humidifier");
                    try {
                        // The mode value is always refreshed from the poll, but the restyle runs
                        // only while polling is enabled and the device is online; optInt yields 0
                        // when the key is missing.
                        modeSwitchPurification = childJo.optInt("mode_switch");//1:净化模式
                        if (isDeviceDetails) {
                            if (status == 1) {
                                setJingHuaJiaShiModeView();
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                    }

                    // Readings, faults and control states are updated only for status 1; offline
                    // views were already blanked by setOnlineState.
                    if (status == 1) {//在线
                        waterTable = childJo.optInt("water_table");
                        if (modeSwitchPurification == 1) {
                            binding.g2ControlNewWaterTv.setText("--");
                        } else {
                            binding.g2ControlNewWaterTv.setText(String.valueOf(waterTable));
                        }
                        deviceFault = childJo.optInt("fault");
                        if (deviceFault != 0) {//有故障
                            // In purification mode every fault except 6 is hidden. The other
                            // listed codes pick an icon and text; a non-zero code outside the list
                            // shows the row with the icon and text it already had.
                            if (modeSwitchPurification == 1 && deviceFault != 6) {//净化模式下仅显示故障6
                                binding.g2ControlNewFaultLayout.setVisibility(View.GONE);
                            } else {
                                if (deviceFault == 1) {
                                    binding.g2ControlNewFaultIv.setImageResource(R.drawable.ic_g2_pro_fault_shui_beng);
                                    binding.g2ControlNewFaultTv.setText(R.string.text_newTv46);
                                } else if (deviceFault == 2) {
                                    binding.g2ControlNewFaultIv.setImageResource(R.drawable.ic_g2_pro_fault_shui_beng);
                                    binding.g2ControlNewFaultTv.setText(R.string.text_newTv47);
                                } else if (deviceFault == 3) {
                                    binding.g2ControlNewFaultIv.setImageResource(R.drawable.ic_g2_pro_fault_shui_beng);
                                    binding.g2ControlNewFaultTv.setText(R.string.text_newTv44);
                                } else if (deviceFault == 4) {
                                    binding.g2ControlNewFaultIv.setImageResource(R.drawable.ic_g2_pro_fault_fu_zi);
                                    binding.g2ControlNewFaultTv.setText(R.string.text_deviceFailure6);
                                } else if (deviceFault == 5) {
                                    binding.g2ControlNewFaultIv.setImageResource(R.drawable.ic_g2_pro_fault_shui_xiang_copy);
                                    binding.g2ControlNewFaultTv.setText(R.string.text_deviceFailure7);
                                } else if (deviceFault == 9) {
                                    binding.g2ControlNewFaultIv.setImageResource(0);
                                    binding.g2ControlNewFaultTv.setText(R.string.text_newTv51_2);
                                } else if (deviceFault == 6) {
                                    binding.g2ControlNewFaultIv.setImageResource(R.drawable.ic_new_g2_control_1_copy);
                                    binding.g2ControlNewFaultTv.setText(R.string.text_newTv51);
                                }
                                binding.g2ControlNewFaultLayout.setVisibility(View.VISIBLE);
                            }
                        } else {//无故障
                            binding.g2ControlNewFaultLayout.setVisibility(View.GONE);
                        }
                        // An online response stops the offline timer and closes the offline pop.
                        isOfflineStatusShowDialog = false;
                        if (offlinePopUtils != null && offlinePopUtils.isShowing()) {
                            if (offlinePopUtils != null) {
                                offlinePopUtils.dismissPopupWindow();
                                offlinePopUtils = null;
                            }
                        }

                        if (isDeviceDetails) {
                            // Each control field below is read only while polling is enabled;
                            // during an action the fields keep the optimistic values that the
                            // write callbacks flip.
                            deviceAirDryingSwitch = childJo.optBoolean("air_drying_mode");
                            int resourceIv = modeSwitchPurification == 1 ? R.mipmap.ic_new_13_lv_se : R.mipmap.ic_new_13_se;
                            setViewResource(binding.g2ControlNewDryingIv, binding.g2ControlNewDryingTv, resourceIv,
                                    R.mipmap.ic_new_13_un, deviceAirDryingSwitch);
                        }
                        if (isDeviceDetails) {
                            // While air_drying_run is true, each poll calls showRunAirDryingPop,
                            // which only re-shows an existing hidden pop; once it is false the pop
                            // is dismissed and dropped.
                            isRunAirDrying = childJo.optBoolean("air_drying_run");//自动烘干状态
                            if (isRunAirDrying) {
                                showRunAirDryingPop();
                            } else {
                                if (runAirDryingPopUtils != null) {
                                    runAirDryingPopUtils.dismissPopupWindow();
                                    runAirDryingPopUtils = null;
                                }
                            }
                        }
                        // The upgrade check runs once, on the first online response.
                        if (!isFirmwareUpgradePop) {
                            isFirmwareUpgradePop = true;
                            getUpgradePack();
                        }
                        DecimalFormat decimalFormat = new DecimalFormat("0.0");
                        // The raw value is in tenths, for example 253 becomes 25.3; values outside
                        // −20 to under 60 show "--". A missing key gives 0 and shows "0.0".
                        float getTemperature = childJo.optInt("temp_indoor") / 10f;//温度
                        if (getTemperature < -20.0f || getTemperature >= 60.0f) {//超出范围不显示
                            binding.g2ControlNewTemperatureTv.setText("--");
                        } else {
                            binding.g2ControlNewTemperatureTv.setText(decimalFormat.format(getTemperature));
                        }
                        float getHumidity = childJo.optInt("humidity") / 10f;//湿度
                        // Humidity also comes in tenths, for example 455 becomes 45.5, and is
                        // shown only from 0 up to under 100. The status text then picks one of
                        // three strings: above 60, from 40 to 60, or below 40.
                        if (getHumidity < 0f || getHumidity >= 100.0f) {//超出范围不显示
                            binding.g2ControlNewHumidityTv.setText("--");
                        } else {
                            binding.g2ControlNewHumidityTv.setText(decimalFormat.format(getHumidity));
                        }
                        if (getHumidity > 60.0f) {
                            binding.g2ControlNewStatusTv.setText(R.string.text_controlG2New18);
                        } else if (getHumidity >= 40.0f) {
                            binding.g2ControlNewStatusTv.setText(R.string.text_controlG2New17);
                        } else {
                            binding.g2ControlNewStatusTv.setText(R.string.text_controlG2New16);
                        }
                        if (isDeviceDetails) {
                            deviceSmartModeSwitch = childJo.optBoolean("smart_mode_switch");
                        }
                        if (isDeviceDetails) {
                            // The switch state is posted through EventBus as "isSwitch". The
                            // switch icon and text show "on" while either the switch is on or auto
                            // drying is running, and isMainSwitch then enables or greys the
                            // controls.
                            deviceASwitch = childJo.optBoolean("switch");
                            RxBusBean rxBusBean = new RxBusBean();
                            rxBusBean.setBoolean(deviceASwitch);
                            rxBusBean.setType("G2ControlNewActivity");
                            rxBusBean.setChildType("isSwitch");
                            EventBus.getDefault().post(rxBusBean);
                            int resourceIv = modeSwitchPurification == 1 ? R.mipmap.ic_new_switch_lv_se : R.mipmap.ic_new_switch_se;
                            setViewResource(binding.g2ControlNewSwitchIv, null, resourceIv,
                                    R.mipmap.ic_new_switch_un, isRunAirDrying || deviceASwitch);
                            binding.g2ControlNewSwitchTv.setText(isRunAirDrying || deviceASwitch ?
                                    R.string.text_controlG1New8 : R.string.text_controlParameterTab13_2);
                            isMainSwitch();
                        }
                        if (deviceASwitch) {
                            // The progress listener is removed before the slider is redrawn so the
                            // redraw cannot trigger a fan_speed write, and it is attached again
                            // below.
                            binding.g2ControlNewSliderSeekBarView.setOnProgressChangeListener(null);
                            if (isDeviceDetails) {
                                deviceALight = childJo.optBoolean("light");//灯控开关
                                int resourceIv = modeSwitchPurification == 1 ? R.mipmap.ic_new_10_lv_se : R.mipmap.ic_new_10_se;
                                setViewResource(binding.g2ControlNewLightIv, binding.g2ControlNewLightTv, resourceIv,
                                        R.mipmap.ic_new_10_un, deviceALight);
                            }
                            if (isDeviceDetails) {
                                deviceCurrentMode = childJo.optInt("mode");
                                // setModeViewShow draws the slider at a default gear; the branch
                                // below redraws it with the device's actual gear.
                                setModeViewShow(deviceCurrentMode);
                            }
                            if (isDeviceDetails) {
                                deviceUvSwitch = childJo.optBoolean("uv");
                                int resourceIv = modeSwitchPurification == 1 ? R.mipmap.ic_new_14_lv_se : R.mipmap.ic_new_14_se;
                                setViewResource(binding.g2ControlNewUvIv, binding.g2ControlNewUvTv, resourceIv,
                                        R.mipmap.ic_new_14_un, deviceUvSwitch);
                            }
                            if (isDeviceDetails) {
                                deviceChildLockSwitch = childJo.optBoolean("child_lock");
                                int resourceIv = modeSwitchPurification == 1 ? R.mipmap.ic_new_11_lv_se : R.mipmap.ic_new_11_se;
                                setViewResource(binding.g2ControlNewLockIv, binding.g2ControlNewLockTv, resourceIv,
                                        R.mipmap.ic_new_11_un, deviceChildLockSwitch);
                            }

                            // In manual mode fan_speed is stored clamped to 0..4 but drawn from
                            // the raw value, which setSliderSeekBarTitle clamps the same way.
                            // Modes 1 and 2, or smart mode being on, draw auto_fan_speed instead.
                            if (deviceCurrentMode == 0) {//手动
                                int getFan_speed = childJo.optInt("fan_speed");
                                deviceWindSpeedCurrentGear = Math.max(0, Math.min(4, getFan_speed));
                                setSliderSeekBarTitle(deviceCurrentMode, "1", getFan_speed);
                            } else if (deviceCurrentMode == 1 || deviceCurrentMode == 2 || deviceSmartModeSwitch) {
                                int getAuto_fan_speed = childJo.optInt("auto_fan_speed");
                                setSliderSeekBarTitle(deviceCurrentMode, "2", getAuto_fan_speed);
                            }
                            // currentGear is one-based, so s is the zero-based gear: position 3
                            // gives s = 2. A report equal to the stored gear comes from a redraw
                            // and is ignored. A real change pauses polling, switches to manual
                            // mode, schedules the resume in 3 s and writes fan_speed.
                            binding.g2ControlNewSliderSeekBarView.setOnProgressChangeListener((seekBar, progress, currentGear) -> {
                                int s = (int) currentGear - 1;
                                if (deviceWindSpeedCurrentGear != s) {//判断是否是拖动的档位触发的回调
                                    isDeviceDetails = false;
                                    deviceWindSpeedCurrentGear = s;
                                    deviceCurrentMode = 0;
                                    sendTimeDeviceDetailsHandler(3000);
                                    setModeViewShow(deviceCurrentMode);
                                    setManualGearValue();
                                }
                            });
                            // Every move event pauses polling and cancels a pending resume. The
                            // first move from a non-manual mode switches the view to the five-step
                            // manual layout and sets the gear to -1, so whatever gear the slider
                            // reports next counts as a change. When onDownUp reports "2", the 3 s
                            // resume is scheduled.
                            binding.g2ControlNewSliderSeekBarView.setMoveEventListener(new MyHorizontalSliderSeekBar2.OnMoveEventListener() {
                                @Override
                                public void onMoveEvent(boolean isMove) {
                                    isDeviceDetails = false;
                                    timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
                                    if (isMove) {//手指滑动到 此控件
                                        if (deviceCurrentMode != 0) {
                                            deviceCurrentMode = 0;
                                            deviceWindSpeedCurrentGear = -1;
                                            binding.g2ControlNewSliderSeekBarView.setChangeGear(5);
                                            binding.g2ControlNewGearsTv.setText(R.string.text_controlG2Tab3_2);
                                            binding.g2ControlNewSliderStartTv.setText("1");
                                            binding.g2ControlNewSliderEndTv.setText("5");
                                            setModeViewShow(deviceCurrentMode);
                                        }
                                    }
                                }

                                @Override
                                public void onDownUp(String isDownUp) {
                                    if (TextUtils.equals(isDownUp, "2")) {
                                        sendTimeDeviceDetailsHandler(3000);
                                    }
                                }
                            });
                        } else {
                            // With the switch off but auto drying running, the slider is drawn as
                            // manual position 5 (index 4).
                            if (isRunAirDrying) {
                                setSliderSeekBarTitle(deviceCurrentMode, "1", 4);
                            }
                        }
                    }
                } catch (JSONException e) {
                }
            }
        }
    }

    /**
     * Styles the screen for the effective mode, meaning the pending value if set and otherwise the
     * device value. A change from the last styled value triggers the full restyle in
     * setChangerModePurification; the control icons below are always re-tinted, keeping their on
     * or off states from the fields. The mode buttons and slider are repainted last, because the
     * gears icon is set to "on" here and setModeViewShow corrects it for modes 1 and 2.
     */
    private void setJingHuaJiaShiModeView() {
        int modeSwitchPurificationX = modeSwitchPurificationTemporary == -1 ? modeSwitchPurification : modeSwitchPurificationTemporary;
        if (modeSwitchPurificationX == 1) {
            binding.g2ControlNewWaterTv.setText("--");
        } else {
            binding.g2ControlNewWaterTv.setText(String.valueOf(waterTable));
        }
        if (oldModeSwitchPurification != modeSwitchPurificationX) {
            isChangePurificationUi = true;
            oldModeSwitchPurification = modeSwitchPurificationX;
            setChangerModePurification();
        }
        if (modeSwitchPurificationX == 1) {
            binding.g2ControlNewHumidifierTv.setText(R.string.text_controlG2New23);
            binding.g2ControlNewHumidifierTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
        } else {
            binding.g2ControlNewHumidifierTv.setText(R.string.text_controlG2New1);
            binding.g2ControlNewHumidifierTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
        }
        // The humidifier icon is not an on/off toggle: it shows the "lv" asset for purification
        // and the other asset otherwise.
        setViewResource(binding.g2ControlNewHumidifierIv, null, R.mipmap.ic_new_15_lv_se, R.mipmap.ic_new_15_se, modeSwitchPurificationX == 1);

        setViewResource(binding.g2ControlNewDryingIv, binding.g2ControlNewDryingTv,
                modeSwitchPurificationX == 1 ? R.mipmap.ic_new_13_lv_se : R.mipmap.ic_new_13_se,
                R.mipmap.ic_new_13_un, deviceAirDryingSwitch);
        setViewResource(binding.g2ControlNewSwitchIv, null,
                modeSwitchPurificationX == 1 ? R.mipmap.ic_new_switch_lv_se : R.mipmap.ic_new_switch_se,
                R.mipmap.ic_new_switch_un, isRunAirDrying || deviceASwitch);
        setViewResource(binding.g2ControlNewLightIv, binding.g2ControlNewLightTv,
                modeSwitchPurificationX == 1 ? R.mipmap.ic_new_10_lv_se : R.mipmap.ic_new_10_se,
                R.mipmap.ic_new_10_un, deviceALight);
        setViewResource(binding.g2ControlNewUvIv, binding.g2ControlNewUvTv,
                modeSwitchPurificationX == 1 ? R.mipmap.ic_new_14_lv_se : R.mipmap.ic_new_14_se,
                R.mipmap.ic_new_14_un, deviceUvSwitch);
        setViewResource(binding.g2ControlNewLockIv, binding.g2ControlNewLockTv,
                modeSwitchPurificationX == 1 ? R.mipmap.ic_new_11_lv_se : R.mipmap.ic_new_11_se,
                R.mipmap.ic_new_11_un, deviceChildLockSwitch);
        setViewResource(binding.g2ControlNewGearsIv, binding.g2ControlNewGearsTv,
                modeSwitchPurificationX == 1 ? R.mipmap.ic_new_9_lv_se : R.mipmap.ic_new_9_se, 0, true);
        setModeViewShow(deviceCurrentMode);
    }

    /**
     * Runs only when isChangePurificationUi was set, and clears it. It swaps the page header,
     * slider colours and icon, and the top decoration images between the two modes. It then
     * re-highlights the chart tab and reloads the 24-hour history so the chart is redrawn in the
     * new colours, which also switches a 30-day view back to 24 hours.
     */
    @SuppressLint("SetTextI18n")
    private void setChangerModePurification() {
        if (isChangePurificationUi) {
            isChangePurificationUi = false;
            int modeSwitchPurificationX = modeSwitchPurificationTemporary == -1 ? modeSwitchPurification : modeSwitchPurificationTemporary;
            if (modeSwitchPurificationX == 1) {
                showNewUi(R.color.colorF5F5F5, R.mipmap.ic_new_details_lv_1);
                binding.g2ControlNewSliderSeekBarView.setProgressBarGradientStartColor(ContextCompat.getColor(mContext, R.color.color19D686));
                binding.g2ControlNewSliderSeekBarView.setProgressBarGradientEndColor(ContextCompat.getColor(mContext, R.color.color19D686));
                binding.g2ControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_lv_1));
                binding.g2ControlNewSliderSeekBarView.invalidate();
                binding.g2ControlTopShuYe1Iv.setVisibility(View.VISIBLE);
                binding.g2ControlTopShuYe2Iv.setVisibility(View.VISIBLE);
                binding.g2ControlTopShuiIv.setVisibility(View.GONE);
            } else {
                showNewUi(R.color.colorF5F5F5, R.mipmap.ic_new_2);
                binding.g2ControlNewSliderSeekBarView.setProgressBarGradientStartColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
                binding.g2ControlNewSliderSeekBarView.setProgressBarGradientEndColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
                // Setting the normal slider icon also replaces the grey icon set by isMainSwitch,
                // which is why isMainSwitch forces this restyle when it re-enables the slider.
                binding.g2ControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_1));
                binding.g2ControlNewSliderSeekBarView.invalidate();
                binding.g2ControlTopShuYe1Iv.setVisibility(View.GONE);
                binding.g2ControlTopShuYe2Iv.setVisibility(View.GONE);
                binding.g2ControlTopShuiIv.setVisibility(View.VISIBLE);
            }
            setShowChartView(HistoricalDataType);
            getHistoricalData("1");
        }
    }

    /**
     * 设置滑轨样式
     *
     * @param getCurrentMode
     * @param type           1:手动    其他:自动/睡眠
     */
    private void setSliderSeekBarTitle(int getCurrentMode, String type, int gear) {
        int modeSwitchPurificationX = modeSwitchPurificationTemporary == -1 ? modeSwitchPurification : modeSwitchPurificationTemporary;
        if (TextUtils.equals(type, "1")) {//手动
            if (gear < 0) {//判断最小值
                gear = 0;
            } else if (gear > 4) {//判断最大值
                gear = 4;
            }
            binding.g2ControlNewSliderSeekBarView.setProgress(100, 1, 5);
            binding.g2ControlNewSliderStartTv.setText("1");
            binding.g2ControlNewSliderEndTv.setText("5");
            int id = modeSwitchPurificationX == 1 ? R.mipmap.ic_new_9_lv_se : R.mipmap.ic_new_9_se;
            setViewResource(binding.g2ControlNewGearsIv, binding.g2ControlNewGearsTv, id, 0, true);
            binding.g2ControlNewGearsTv.setText(String.format(getString(R.string.text_controlG2Tab3_3), String.valueOf(gear + 1)));
            binding.g2ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);//智能模式
            binding.g2ControlNewModeSleepTv.setText(R.string.text_controlParameterTab16_2);//睡眠模式
        } else {
            // The mode argument matters only when type is not "1"; setModeViewShow passes "0" for
            // sleep and "2" for auto, which both land here.
            if (getCurrentMode == 2) {
                if (gear < 0) {//判断最小值
                    gear = 0;
                } else if (gear > 2) {//判断最大值
                    gear = 2;
                }
                String getMode2Value;
                if (gear == 0) {
                    getMode2Value = getString(R.string.text_newTv24);
                } else if (gear == 1) {
                    getMode2Value = getString(R.string.text_newTv25);
                } else if (gear == 2) {
                    getMode2Value = getString(R.string.text_newTv26);
                } else {
                    getMode2Value = getString(R.string.text_newTv26);
                }
                binding.g2ControlNewSliderSeekBarView.setProgress(100, 1, 3);
                binding.g2ControlNewSliderStartTv.setText("1");
                binding.g2ControlNewSliderEndTv.setText("3");
                setViewResource(binding.g2ControlNewGearsIv, binding.g2ControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
                binding.g2ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);//手动模式
                binding.g2ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);//智能模式
                binding.g2ControlNewModeSleepTv.setText(getMode2Value);
            } else {//自动模式
                if (gear < 0) {//判断最小值
                    gear = 0;
                } else if (gear > 13) {//判断最大值
                    gear = 13;
                }
                binding.g2ControlNewSliderSeekBarView.setProgress(100, 1, 14);
                binding.g2ControlNewSliderStartTv.setText("1");
                binding.g2ControlNewSliderEndTv.setText("14");
                setViewResource(binding.g2ControlNewGearsIv, binding.g2ControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
                binding.g2ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);//手动模式
                binding.g2ControlNewModeAutoTv.setText(String.format(getString(R.string.text_controlG2Tab3_4),
                        String.valueOf(gear + 1)));//智能模式
                binding.g2ControlNewModeSleepTv.setText(R.string.text_controlParameterTab16_2);
            }
        }
        binding.g2ControlNewSliderSeekBarView.setCurrentGear(gear + 1);
    }

    //手动档位
    private void setManualGearValue() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("value", deviceWindSpeedCurrentGear);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        LogUtils.log(LogUtils.Type.D, "Test->", "设置手动挡位为：" + deviceWindSpeedCurrentGear);
        setSliderSeekBarTitle(deviceCurrentMode, "1", deviceWindSpeedCurrentGear);
        setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory,
                "Humidifier", "fan_speed");
    }

    /**
     * Highlights one of the three mode buttons for mode 0, 1 or 2 and resets the slider to a
     * default gear: manual index 0, auto index 0 and sleep index 2. Callers that know the real
     * gear redraw the slider afterwards. Any other mode value changes nothing.
     */
    private void setModeViewShow(int modeValue) {
        int modeSwitchPurificationX = modeSwitchPurificationTemporary == -1 ? modeSwitchPurification : modeSwitchPurificationTemporary;
        if (modeValue == 0) {
            setViewResource(binding.g2ControlNewModeAutoIv, binding.g2ControlNewModeAutoTv, 0, R.mipmap.ic_new_8_un, false);
            setViewResource(binding.g2ControlNewModeSleepIv, binding.g2ControlNewModeSleepTv, 0, R.mipmap.ic_new_7_un, false);
            int resourceIv = modeSwitchPurificationX == 1 ? R.mipmap.ic_new_9_lv_se : R.mipmap.ic_new_9_se;
            setViewResource(binding.g2ControlNewGearsIv, binding.g2ControlNewGearsTv, resourceIv, 0, true);
            setSliderSeekBarTitle(modeValue, "1", 0);
        } else if (modeValue == 1) {
            int resourceIv = modeSwitchPurificationX == 1 ? R.mipmap.ic_new_8_lv_se : R.mipmap.ic_new_8_se;
            setViewResource(binding.g2ControlNewModeAutoIv, binding.g2ControlNewModeAutoTv, resourceIv, 0, true);
            setViewResource(binding.g2ControlNewModeSleepIv, binding.g2ControlNewModeSleepTv, 0, R.mipmap.ic_new_7_un, false);
            setViewResource(binding.g2ControlNewGearsIv, binding.g2ControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
            setSliderSeekBarTitle(modeValue, "2", 0);
        } else if (modeValue == 2) {
            setViewResource(binding.g2ControlNewModeAutoIv, binding.g2ControlNewModeAutoTv, 0, R.mipmap.ic_new_8_un, false);
            int resourceIv = modeSwitchPurificationX == 1 ? R.mipmap.ic_new_7_lv_se : R.mipmap.ic_new_7_se;
            setViewResource(binding.g2ControlNewModeSleepIv, binding.g2ControlNewModeSleepTv, resourceIv, 0, true);
            setViewResource(binding.g2ControlNewGearsIv, binding.g2ControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
            setSliderSeekBarTitle(modeValue, "0", 2);
        }
    }

    /**
     * 设置在线还是离线
     *
     * @param status 1:在线 其他:离线
     */
    @SuppressLint("SetTextI18n")
    public void setOnlineState(int status) {
        isOnlineState = status == 1;
        if (status == 1) {//在线
            binding.g2ControlNewDeviceTypeTv.setText(R.string.text_controlG2New13);
        } else {//离线
            binding.g2ControlNewDeviceTypeTv.setText(R.string.text_controlG2New14);
            currentSecondsOnlineStateTime = 0;
            binding.g2ControlNewFaultLayout.setVisibility(View.GONE);
            binding.g2ControlNewStatusTv.setText("--");
            binding.g2ControlNewTemperatureTv.setText("--");
            binding.g2ControlNewWaterTv.setText("--");
            binding.g2ControlNewHumidityTv.setText("--");
            binding.g2ControlNewSwitchTv.setText(R.string.text_offline);
            binding.g2ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            binding.g2ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.g2ControlNewModeSleepTv.setText(R.string.text_controlParameterTab16_2);

            setViewResource(binding.g2ControlNewSwitchIv, null, 0, R.mipmap.ic_new_switch_un, false);
            setViewResource(binding.g2ControlNewModeAutoIv, binding.g2ControlNewModeAutoTv, 0, R.mipmap.ic_new_8_un, false);
            setViewResource(binding.g2ControlNewModeSleepIv, binding.g2ControlNewModeSleepTv, 0, R.mipmap.ic_new_7_un, false);
            setViewResource(binding.g2ControlNewLightIv, binding.g2ControlNewLightTv, 0, R.mipmap.ic_new_10_un, false);
            setViewResource(binding.g2ControlNewGearsIv, binding.g2ControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
            binding.g2ControlNewHumidifierTv.setTextColor(ContextCompat.getColor(mContext, R.color.color555555));
            setViewResource(binding.g2ControlNewHumidifierIv, null, 0, R.mipmap.ic_new_15_un, false);
            setViewResource(binding.g2ControlNewDryingIv, binding.g2ControlNewDryingTv, 0, R.mipmap.ic_new_13_un, false);
            setViewResource(binding.g2ControlNewUvIv, binding.g2ControlNewUvTv, 0, R.mipmap.ic_new_14_un, false);
            setViewResource(binding.g2ControlNewLockIv, binding.g2ControlNewLockTv, 0, R.mipmap.ic_new_11_un, false);
            binding.g2ControlNewSliderSeekBarView.setViewEnabled(false);
            binding.g2ControlNewSliderSeekBarView.setChangeGear(5);
            binding.g2ControlNewSliderSeekBarView.setCurrentGear(0);

            // The flag stays true until an online response clears it, so this 200 ms delayed pop
            // appears once per offline spell and the 60-tick timer in timeHandler takes over after
            // that. An open upgrade pop is closed first, and the upgrade check is allowed to run
            // again.
            if (!isOfflineStatusShowDialog) {
                isOfflineStatusShowDialog = true;
                timeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (firmwareUpdatePop != null && firmwareUpdatePop.isShowing()) {
                            isFirmwareUpgradePop = false;
                            //关闭提示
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
     * 判断主开关是否打开
     */
    private void isMainSwitch() {
        if (!deviceASwitch) {//关闭所有模块 (主开关)
            if (!deviceSmartModeSwitch) {
                binding.g2ControlNewStatusTv.setText("--");
                binding.g2ControlNewTemperatureTv.setText("--");
                binding.g2ControlNewWaterTv.setText("--");
                binding.g2ControlNewHumidityTv.setText("--");
                binding.g2ControlNewDeviceTypeTv.setText(R.string.text_controlG2New22);
            } else {
                binding.g2ControlNewDeviceTypeTv.setText(R.string.text_controlG2New22_2);
            }
            binding.g2ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            binding.g2ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.g2ControlNewModeSleepTv.setText(R.string.text_controlParameterTab16_2);

            setViewResource(binding.g2ControlNewModeAutoIv, binding.g2ControlNewModeAutoTv, 0, R.mipmap.ic_new_8_un, false);
            setViewResource(binding.g2ControlNewModeSleepIv, binding.g2ControlNewModeSleepTv, 0, R.mipmap.ic_new_7_un, false);
            setViewResource(binding.g2ControlNewLightIv, binding.g2ControlNewLightTv, 0, R.mipmap.ic_new_10_un, false);
            setViewResource(binding.g2ControlNewGearsIv, binding.g2ControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
            setViewResource(binding.g2ControlNewUvIv, binding.g2ControlNewUvTv, 0, R.mipmap.ic_new_14_un, false);
            setViewResource(binding.g2ControlNewLockIv, binding.g2ControlNewLockTv, 0, R.mipmap.ic_new_11_un, false);
            binding.g2ControlNewSliderSeekBarView.setViewEnabled(false);
            binding.g2ControlNewSliderSeekBarView.setCurrentGear(0);
            binding.g2ControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_hui_1));
        } else {//开启所有模块 (主开关)
            binding.g2ControlNewDeviceTypeTv.setText(R.string.text_controlG2New13);
            // If the slider was disabled, forcing old to -1 makes the next
            // setJingHuaJiaShiModeView call restyle the screen, which restores the slider's
            // coloured icon.
            if (!binding.g2ControlNewSliderSeekBarView.isClickEnabled()) {
                oldModeSwitchPurification = -1;
            }
            binding.g2ControlNewSliderSeekBarView.setViewEnabled(true);
        }
    }

    /**
     * 显示 自动烘干
     */
    @SuppressLint("SetTextI18n")
    private void showRunAirDryingPop() {
        if (runAirDryingPopUtils == null) {
            LayoutInflater inflater2 = LayoutInflater.from(mContext);
            View popView2 = inflater2.inflate(R.layout.pop_hint_new_layout2, null);
            RelativeLayout popLayout = popView2.findViewById(R.id.popLayout);
            popLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color000000_50));
            TextView popHintContentTv = popView2.findViewById(R.id.popHintContentTv);
            popHintContentTv.setText(R.string.text_controlG2Tab37);
            TextView popHintNoTv = popView2.findViewById(R.id.popHintNoTv);
            popHintNoTv.setVisibility(View.GONE);
            TextView popHintYesTv = popView2.findViewById(R.id.popHintYesTv);
            if (modeSwitchPurification == 1) {
                popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));
            } else {
                popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
            }
            popHintYesTv.setText(R.string.text_controlG2Tab38);
            popHintYesTv.setOnClickListener(v -> {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("value", false);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                isDeviceDetails = false;
                setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory,
                        "Humidifier", "air_drying_run");
                runAirDryingPopUtils.dismissPopupWindow();
                runAirDryingPopUtils = null;
            });

            runAirDryingPopUtils = new PopUtils(popView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            runAirDryingPopUtils.setClick(false);
            binding.layout_2.post(() -> {
                try {
                    int height = binding.layout_2.getHeight();
                    ViewGroup.LayoutParams layoutParams = popLayout.getLayoutParams();
                    layoutParams.height = height;
                    popLayout.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }
            });
        }
        if (runAirDryingPopUtils != null && !runAirDryingPopUtils.isShowing()) {
            runAirDryingPopUtils.showBottomPop(baseBinding.baseTitleNewLayout);
        }
    }

    /**
     * 显示离线提示
     */
    @SuppressLint("SetTextI18n")
    private void showOfflinePop() {
        if (offlinePopUtils != null && offlinePopUtils.isShowing()) {
            return;
        }
        LayoutInflater inflater2 = LayoutInflater.from(mContext);
        View popView3 = inflater2.inflate(R.layout.pop_device_offline_new_layout, null);
        RelativeLayout popLayout = popView3.findViewById(R.id.popLayout);
        popLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color000000_50));
        offlinePopUtils = new PopUtils(popView3, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        offlinePopUtils.setBackgroundAlpha(false);
        offlinePopUtils.setClick(false);
        ImageView popHintContentIv = popView3.findViewById(R.id.popHintContentIv);
        TextView popHintYesTv = popView3.findViewById(R.id.popHintYesTv);
        ImageView popHintCloseIv = popView3.findViewById(R.id.popHintCloseIv);
        popHintContentIv.setImageResource(R.drawable.ic_new_g2);
        if (modeSwitchPurification == 1) {
            popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));
        } else {
            popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
        }
        popHintYesTv.setOnClickListener(v -> {
            finish();
            offlinePopUtils.dismissPopupWindow();
            offlinePopUtils = null;
        });
        popHintCloseIv.setOnClickListener(v -> {
            //重置离线开关数值
            currentSeconds60 = 0;
            offlinePopUtils.dismissPopupWindow();
            offlinePopUtils = null;
        });
        offlinePopUtils.showPop(binding.layout_2, G2ControlNewActivity.this);
    }

    /**
     * 手机端向服务器发送写命令
     *
     * @param isLoadingShow      是否处理写入结果并提示错误
     * @param parameter          参数集
     * @param deviceSerial       设备唯一序列号
     * @param localIndex         本地索引
     * @param resourceCategory   产品分类类型
     * @param domainIdentifier   功能域标识
     * @param propertyIdentifier 指令
     */
    private void setDeviceCommandWrite(boolean isLoadingShow, String parameter, String deviceSerial,
                                       String localIndex, String resourceCategory,
                                       String domainIdentifier, String propertyIdentifier) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), parameter);
        HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("deviceSerial", deviceSerial);
        headersMap.put("localIndex", localIndex);
        headersMap.put("resourceCategory", resourceCategory);
        headersMap.put("domainIdentifier", domainIdentifier);
        headersMap.put("propIdentifier", propertyIdentifier);
        RetrofitUtil.put(mContext, headersMap, "https://device-api.example/api/resource/v3/device/otap/prop",
                requestBody, mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        if (isLoadingShow) {
                            ToastUtil.getInstance().toastContent(msg, 1);
                        }
                        if (TextUtils.equals("mode_switch", propertyIdentifier)) {
                            modeSwitchPurificationTemporary = -1;
                        }
                        if (!isDeviceDetails) {
                            isDeviceDetails = true;
                        }
                    }

                    @Override
                    public void onHideLoading(String msg) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(String val) {
                        try {
                            if (isLoadingShow) {
                                if (TextUtils.equals("mode_switch", propertyIdentifier)) {//净化模式有关子控件切换
                                    // Commits the pending purification value and clears it. The
                                    // restyle only re-tints icons here, because the click already
                                    // set oldModeSwitchPurification to this value.
                                    modeSwitchPurification = modeSwitchPurificationTemporary;
                                    modeSwitchPurificationTemporary = -1;
                                    setJingHuaJiaShiModeView();
                                    sendTimeDeviceDetailsHandler(3000);
                                } else if (TextUtils.equals("air_drying_run", propertyIdentifier)) {
                                    // After drying is stopped, the switch icon follows
                                    // deviceASwitch alone instead of "drying or switch", and
                                    // isMainSwitch reapplies the control gating.
                                    sendTimeDeviceDetailsHandler(3000);
                                    isMainSwitch();
                                    int resourceIv = modeSwitchPurification == 1 ? R.mipmap.ic_new_switch_lv_se : R.mipmap.ic_new_switch_se;
                                    setViewResource(binding.g2ControlNewSwitchIv, null, resourceIv,
                                            R.mipmap.ic_new_switch_un, deviceASwitch);
                                } else if (TextUtils.equals("switch", propertyIdentifier)) {
                                    // The toggle branches flip the field instead of reading it
                                    // back from the server. This relies on polling having been
                                    // paused since the tap, so the field still holds the value
                                    // from before the tap; for example switch false with a
                                    // successful write becomes true.
                                    deviceASwitch = !deviceASwitch ? true : false;
                                    isMainSwitch();
                                    int resourceIv = modeSwitchPurification == 1 ? R.mipmap.ic_new_switch_lv_se : R.mipmap.ic_new_switch_se;
                                    setViewResource(binding.g2ControlNewSwitchIv, null, resourceIv,
                                            R.mipmap.ic_new_switch_un, deviceASwitch);
                                    sendTimeDeviceDetailsHandler(3000);
                                } else if (TextUtils.equals("light", propertyIdentifier)) {
                                    deviceALight = !deviceALight ? true : false;
                                    int resourceIv = modeSwitchPurification == 1 ? R.mipmap.ic_new_10_lv_se : R.mipmap.ic_new_10_se;
                                    setViewResource(binding.g2ControlNewLightIv, binding.g2ControlNewLightTv, resourceIv,
                                            R.mipmap.ic_new_10_un, deviceALight);
                                    sendTimeDeviceDetailsHandler(3000);
                                } else if (TextUtils.equals("mode", propertyIdentifier)) {
                                    // Commits the mode chosen by the last smart or sleep tap; in
                                    // the else path the buttons and slider are redrawn for it.
                                    deviceCurrentMode = clickMode;
                                    if (isManualGear) {//已经切换成手动模式，设置为非手动模式
                                        deviceSmartModeSwitch = false;
                                        isManualGear = false;
                                        setManualGearValue();
                                    } else {
                                        setModeViewShow(deviceCurrentMode);
                                        sendTimeDeviceDetailsHandler(3000);
                                    }
                                } else if (TextUtils.equals("fan_speed", propertyIdentifier)) {
                                    // A successful gear write also means the device is now in
                                    // manual mode.
                                    deviceCurrentMode = 0;
                                    sendTimeDeviceDetailsHandler(3000);
                                } else if (TextUtils.equals("air_drying_mode", propertyIdentifier)) {
                                    deviceAirDryingSwitch = !deviceAirDryingSwitch ? true : false;
                                    int resourceIv = modeSwitchPurification == 1 ? R.mipmap.ic_new_13_lv_se : R.mipmap.ic_new_13_se;
                                    setViewResource(binding.g2ControlNewDryingIv, binding.g2ControlNewDryingTv, resourceIv,
                                            R.mipmap.ic_new_13_un, deviceAirDryingSwitch);
                                    sendTimeDeviceDetailsHandler(3000);
                                } else if (TextUtils.equals("uv", propertyIdentifier)) {
                                    deviceUvSwitch = !deviceUvSwitch ? true : false;
                                    int resourceIv = modeSwitchPurification == 1 ? R.mipmap.ic_new_14_lv_se : R.mipmap.ic_new_14_se;
                                    setViewResource(binding.g2ControlNewUvIv, binding.g2ControlNewUvTv, resourceIv,
                                            R.mipmap.ic_new_14_un, deviceUvSwitch);
                                    sendTimeDeviceDetailsHandler(3000);
                                } else if (TextUtils.equals("child_lock", propertyIdentifier)) {
                                    deviceChildLockSwitch = !deviceChildLockSwitch ? true : false;
                                    if (modeSwitchPurification == 1) {
                                        setViewResource(binding.g2ControlNewLockIv, binding.g2ControlNewLockTv, R.mipmap.ic_new_11_lv_se,
                                                R.mipmap.ic_new_11_un, deviceChildLockSwitch);
                                    } else {
                                        setViewResource(binding.g2ControlNewLockIv, binding.g2ControlNewLockTv, R.mipmap.ic_new_11_se,
                                                R.mipmap.ic_new_11_un, deviceChildLockSwitch);
                                    }
                                    sendTimeDeviceDetailsHandler(3000);
                                }
                            }
                        } catch (Exception e) {
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"), 1);
                        }
                    }

                    @Override
                    public void onError(Throwable error, String errorCode, String errorMsg) {
                        if (TextUtils.equals("mode_switch", propertyIdentifier)) {
                            modeSwitchPurificationTemporary = -1;
                        }
                        if (!isDeviceDetails) {
                            isDeviceDetails = true;
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 延迟执行设备详情
     *
     * @param timeDelay 结束延迟时间（毫秒）
     */
    private void sendTimeDeviceDetailsHandler(int timeDelay) {
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, timeDelay);
    }

    /**
     * 获取升级包
     */
    private void getUpgradePack() {
        String getAuthorization = SpUtil.getInstance().getString("openAccessToken");
        HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("accessToken", getAuthorization);
        String getValue = SpUtil.getInstance().getString("Language_value");
        if (TextUtils.equals(getValue, "zh")) {
            headersMap.put("language", "zh_CN");
        } else {
            headersMap.put("language", "en_US");
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceSerial", deviceSerial);
        RetrofitUtil.get(mContext, headersMap, "https://open-api.example",
                "https://open-api.example/api/route/ota/package/checkUpgrade", paramsMap, mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        ToastUtil.getInstance().toastContent(msg, 1);
                    }

                    @Override
                    public void onHideLoading(String msg) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(String val) {
                        try {
                            JSONObject jsonObject = new JSONObject(val);
                            JSONObject metaObject = jsonObject.optJSONObject("meta");
                            if (metaObject != null) {
                                int code = metaObject.optInt("code");
                                if (code == 0) {
                                    FirmwareUpgradePackBean firmwareUpgradePackBean = JSONUtils.toObjectClass(val, FirmwareUpgradePackBean.class);
                                    FirmwareUpgradePackBean.DataChild firmwareUpgradePackDataChild = firmwareUpgradePackBean.getData();
                                    if (firmwareUpgradePackDataChild != null) {
                                        List<FirmwareUpgradePackBean.DataChild.ListChild> listChildList = firmwareUpgradePackDataChild.getList();
                                        StringBuffer stringBuffer = new StringBuffer();
                                        boolean isUpgradePkg = false;
                                        for (FirmwareUpgradePackBean.DataChild.ListChild listChild : listChildList) {
                                            FirmwareUpgradePackBean.DataChild.ListChild.PkgChild pkgChild = listChild.getPkg();
                                            FirmwareUpgradePackBean.DataChild.ListChild.PkgDescChild pkgDescChild = listChild.getPkgDesc();
                                            if (pkgChild != null) {
                                                if (stringBuffer.length() > 0) {//判断当前lenth有数据才加入换行符
                                                    stringBuffer.append("\n");
                                                }
                                                String getPackageDesc = null;
                                                if (pkgDescChild != null) {
                                                    getPackageDesc = pkgDescChild.getPackageDesc();
                                                }
                                                if (StringUtil.isBlank(getPackageDesc)) {
                                                    getPackageDesc = "";
                                                }
                                                stringBuffer.append(getPackageDesc);
                                                isUpgradePkg = true;
                                            }
                                        }
                                        if (isUpgradePkg) {//有升级包
                                            //判断升级开关是否打开
                                            if (ParameterConst.getDeviceUpgradeSwitch(deviceSerial)) {
                                                showFirmwareUpdatePop(stringBuffer.toString());
                                            }
                                        }
                                    }
                                } else {
                                    String message = metaObject.optString("message");
                                    ToastUtil.getInstance().toastContent(message, 1);
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable error, String errorCode, String errorMsg) {
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 显示固件升级
     */
    private void showFirmwareUpdatePop(String content) {
        LayoutInflater inflater2 = LayoutInflater.from(mContext);
        View popView2 = inflater2.inflate(R.layout.pop_hint_new_layout, null);
        RelativeLayout popLayout = popView2.findViewById(R.id.popLayout);
        popLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color000000_50));
        TextView popHintTitleTv = popView2.findViewById(R.id.popHintTitleTv);
        popHintTitleTv.setText(R.string.text_firmwareHintText9);
        TextView popHintContentTv = popView2.findViewById(R.id.popHintContentTv);
        popHintContentTv.setText(content);
        ImageView popHintCloseIv = popView2.findViewById(R.id.popHintCloseIv);
        TextView popHintYesTv = popView2.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = popView2.findViewById(R.id.popHintNoTv);
        popHintNoTv.setText(R.string.text_cancel);
        popHintYesTv.setText(R.string.text_toUpdate);
        if (modeSwitchPurification == 1) {
            popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));
        } else {
            popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
        }
        firmwareUpdatePop = new PopUtils(popView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        firmwareUpdatePop.setClick(false);
        binding.layout_2.post(() -> {
            try {
                int height = binding.layout_2.getHeight();
                ViewGroup.LayoutParams layoutParams = popLayout.getLayoutParams();
                layoutParams.height = height;
                popLayout.setLayoutParams(layoutParams);
            } catch (Exception e) {
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }
        });
        if (firmwareUpdatePop != null && !firmwareUpdatePop.isShowing()) {
            firmwareUpdatePop.showBottomPop(baseBinding.baseTitleNewLayout);
        }
        popHintNoTv.setOnClickListener(v -> firmwareUpdatePop.dismissPopupWindow());
        popHintCloseIv.setOnClickListener(v -> firmwareUpdatePop.dismissPopupWindow());
        popHintYesTv.setOnClickListener(v -> {
            getUpdateStatusQuery();
            firmwareUpdatePop.dismissPopupWindow();
        });
    }

    /**
     * 查询固件升级进度
     */
    private void getUpdateStatusQuery() {
        String getAuthorization = SpUtil.getInstance().getString("openAccessToken");
        HashMap<String, String> headersMap = new HashMap<>();
        headersMap.put("accessToken", getAuthorization);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("deviceSerial", deviceSerial);
        RetrofitUtil.get(mContext, headersMap, "https://open-api.example",
                "https://open-api.example/api/route/ota/process", paramsMap, mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onHideLoading(String msg) {
                        hideLoading();
                    }

                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        ToastUtil.getInstance().toastContent(msg, 1);
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(String val) {
                        try {
                            JSONObject jsonObject = new JSONObject(val);
                            JSONObject metaObject = jsonObject.optJSONObject("meta");
                            if (metaObject != null) {
                                int code = metaObject.optInt("code");
                                if (code == 0) {
                                    JSONObject dataObject = jsonObject.optJSONObject("data");
                                    String status = dataObject.optString("status");
                                    //状态为0或7时进入升级页，否则进入升级进度页
                                    if (TextUtils.equals(status, "0") || TextUtils.equals(status, "7")) {
                                        DeviceFirmwareUpgradeNewActivity.enterThis(mContext, deviceSerial);
                                    } else {
                                        DeviceFirmwareUpgradeProgressNewActivity.enterThis(mContext, deviceSerial);
                                    }
                                } else {
                                    String message = metaObject.optString("message");
                                    ToastUtil.getInstance().toastContent(message, 1);
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error, String errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * Every resource lookup first applies AutoSize's density conversion to the base resources;
     * failures are ignored and the unmodified base resources are returned.
     */
    @Override
    public Resources getResources() {
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } catch (Exception e) {
        }
        return super.getResources();
    }

    /**
     * Sets the on or off image (0 clears it) and, when a text view is given, colours it green or
     * cyan when on and grey when off, based on the effective purification mode.
     */
    private void setViewResource(ImageView imageView, TextView textView, int resourceIvId,
                                 int resourceSeId, boolean isOpen) {
        imageView.setImageResource(isOpen ? resourceIvId : resourceSeId);
        if (textView != null) {
            int modeSwitchPurificationX = modeSwitchPurificationTemporary == -1 ? modeSwitchPurification : modeSwitchPurificationTemporary;
            if (modeSwitchPurificationX == 1) {
                textView.setTextColor(ContextCompat.getColor(mContext, isOpen ? R.color.color19D686 : R.color.color555555));
            } else {
                textView.setTextColor(ContextCompat.getColor(mContext, isOpen ? R.color.color00DDE6 : R.color.color555555));
            }
        }
    }

    /**
     * Animates the bottom panel's height from its current value to 0 over 150 ms. The icon swap
     * runs when the animated value equals 1, which for this 1 → 0 animation is its starting value.
     */
    private void closeView() {
        LogUtils.log(LogUtils.Type.D, "Test->", "closeView");
        final int height = binding.bottomLayout.getHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f); // 100% → 0%
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = binding.bottomLayout.getLayoutParams();
                params.height = (int) (height * scale);
                binding.bottomLayout.setLayoutParams(params);
                if (scale == 1) {
                    binding.g2ControlNewOpenCloseIv.setImageResource(R.mipmap.ic_new_3);
                }
            }
        });

        animator.setDuration(150);
        animator.start();
    }

    /**
     * Animates the panel to a fixed 152 dp whatever its content; the icon changes when the value
     * reaches 1 at the end.
     */
    private void openView() {
        final int height = SundryTool.dp2px(152);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f); // 0% → 100%
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = binding.bottomLayout.getLayoutParams();
                params.height = (int) (height * scale);
                binding.bottomLayout.setLayoutParams(params);
                if (scale == 1) {
                    binding.g2ControlNewOpenCloseIv.setImageResource(R.mipmap.ic_new_3_2);
                }
            }
        });
        animator.setDuration(150); // 动画持续时间
        animator.start();
    }

    /**
     * 切换图表数据类型
     */
    private void setChartLayout(String dataType) {
        HistoricalDataType = dataType;
        setShowChartView(dataType);
        if (TextUtils.equals(humType, dataType)) {
            setChartViewData(false, true);
        } else if (TextUtils.equals(tempType, dataType)) {
            setChartViewData(true, false);
        }
    }

    /**
     * TAB切换
     *
     * @param type
     */
    private void setShowChartView(String type) {
        int modeSwitchPurificationX = modeSwitchPurificationTemporary == -1 ? modeSwitchPurification : modeSwitchPurificationTemporary;
        if (TextUtils.equals(humType, type)) {//湿度
            if (modeSwitchPurificationX == 1) {
                binding.g2ControlNewChartLayout.chartGNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
                binding.g2ControlNewChartLayout.chartGNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));
            } else {
                binding.g2ControlNewChartLayout.chartGNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
                binding.g2ControlNewChartLayout.chartGNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_14));
            }
            binding.g2ControlNewChartLayout.chartGNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.g2ControlNewChartLayout.chartGNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.g2ControlNewChartLayout.chartGNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.g2ControlNewChartLayout.chartGNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.g2ControlNewChartLayout.chartHumLayout.setVisibility(View.VISIBLE);
            binding.g2ControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            binding.g2ControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
        } else if (TextUtils.equals(tempType, type)) {//温度
            binding.g2ControlNewChartLayout.chartGNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.g2ControlNewChartLayout.chartGNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            if (modeSwitchPurificationX == 1) {
                binding.g2ControlNewChartLayout.chartGNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
                binding.g2ControlNewChartLayout.chartGNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));
            } else {
                binding.g2ControlNewChartLayout.chartGNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
                binding.g2ControlNewChartLayout.chartGNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_14));
            }
            binding.g2ControlNewChartLayout.chartGNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.g2ControlNewChartLayout.chartGNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.g2ControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            binding.g2ControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
            binding.g2ControlNewChartLayout.chartTempLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取 历史数据
     *
     * @param type 1:24小时 3:30天
     */
    public void getHistoricalData(String type) {
        HistoricalTimeType = type;
        int modeSwitchPurificationX = modeSwitchPurificationTemporary == -1 ? modeSwitchPurification : modeSwitchPurificationTemporary;
        if (TextUtils.equals(type, "1")) {
            if (modeSwitchPurificationX == 1) {
                binding.g2ControlNewChartLayout.chartGNew24HTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
                binding.g2ControlNewChartLayout.chartGNewType2Iv.setImageResource(R.mipmap.ic_new_5_lv_se);
            } else {
                binding.g2ControlNewChartLayout.chartGNew24HTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
                binding.g2ControlNewChartLayout.chartGNewType2Iv.setImageResource(R.mipmap.ic_new_5_se);
            }
            binding.g2ControlNewChartLayout.chartGNew30DayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.g2ControlNewChartLayout.chartGNewType1Iv.setImageResource(R.mipmap.ic_new_4_un);
        } else {
            binding.g2ControlNewChartLayout.chartGNew24HTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.g2ControlNewChartLayout.chartGNewType2Iv.setImageResource(R.mipmap.ic_new_5_un);
            if (modeSwitchPurificationX == 1) {
                binding.g2ControlNewChartLayout.chartGNew30DayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
                binding.g2ControlNewChartLayout.chartGNewType1Iv.setImageResource(R.mipmap.ic_new_4_lv_se);
            } else {
                binding.g2ControlNewChartLayout.chartGNew30DayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
                binding.g2ControlNewChartLayout.chartGNewType1Iv.setImageResource(R.mipmap.ic_new_4_se);
            }
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", HistoricalTimeType);
        hashMap.put("device_serial", deviceSerial);
        RetrofitUtil.get(mContext, false, "https://app-api.example/api/busDeviceLicense/bdl/history/lists", hashMap, mCompositeDisposable,
                new RetrofitCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String errorMsg) {

                    }

                    @Override
                    public void onSuccess(String val) {
                        // type is the value captured for this request, compared with the field
                        // that later taps may have changed.
                        if (!TextUtils.equals(type, HistoricalTimeType)) return;
                        try {
                            historicalDataBean = JSONUtils.toObjectClass(val, HistoricalDataBean.class);
                        } catch (Exception e) {
                            historicalDataBean = new HistoricalDataBean();
                            ArrayList<HistoricalDataBean.DataChild> dataChildArrayList = new ArrayList<>();
                            historicalDataBean.setData(dataChildArrayList);
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_errorValue), "parseHistoricalError"), 1);
                        }
                        if (TextUtils.equals(HistoricalDataType, tempType)) {//温度
                            setChartViewData(true, false);
                        } else if (TextUtils.equals(HistoricalDataType, humType)) {//湿度
                            setChartViewData(false, true);
                        }
                    }

                    @Override
                    public void onHideLoading(String msg) {

                    }

                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        ToastUtil.getInstance().toastContent(msg, 1);
                    }
                });
    }

    /**
     * 获取响应的历史数据
     */
    private void setChartViewData(boolean isTempChart, boolean isHumChart) {
        try {
            if (historicalDataBean != null) {
                List<HistoricalDataBean.DataChild> dataChildList = historicalDataBean.getData();
                if (dataChildList != null && !dataChildList.isEmpty()) {
                    ArrayList<String> temperatureArrayList = new ArrayList<>();
                    ArrayList<String> temperatureTimeArrayList = new ArrayList<>();
                    ArrayList<String> humidityArrayList = new ArrayList<>();
                    ArrayList<String> humidityTimeArrayList = new ArrayList<>();
                    int ts = 0, listSize;
                    listSize = dataChildList.size();
                    if (!TextUtils.equals(HistoricalTimeType, "1")) {
                        if (TextUtils.equals(HistoricalTimeType, "3")) {//type的类型为3时，选取最后30组数据
                            int mt = listSize - 30;
                            if (mt > 0) {
                                ts = listSize - 30;
                            }
                        }
                    }
                    for (int t = ts; t < listSize; t++) {
                        HistoricalDataBean.DataChild dataChild = dataChildList.get(t);
                        String timeString = "0";
                        if (TextUtils.equals(HistoricalTimeType, "1")) {//“1”代表24小时内，得到创建时间，并展示为时分“00:00”
                            String creTime = dataChild.getCreateTime();
                            if (!StringUtil.isBlank(creTime)) {
                                timeString = DateUtils.getFormatDateStringToDateString(creTime, "yyyy-MM-dd HH:mm:ss", "HH:mm");
                                try {
                                    String[] timeSs = timeString.split(":");
                                    int minString = Integer.parseInt(timeSs[1]);
                                    // The time is floored to a quarter hour, so 14:37 becomes
                                    // 14:30; if the formatted time has no minute part, the
                                    // unrounded string is kept.
                                    if (minString < 15) {
                                        timeSs[1] = "00";
                                    } else if (minString < 30) {
                                        timeSs[1] = "15";
                                    } else if (minString < 45) {
                                        timeSs[1] = "30";
                                    } else {
                                        timeSs[1] = "45";
                                    }
                                    timeString = new StringBuilder().append(timeSs[0]).append(":").append(timeSs[1]).toString();
                                } catch (Exception e) {
                                }
                            }
                        } else if (TextUtils.equals(HistoricalTimeType, "3")) {//“3”代表30天，得到创建时间，并展示为日期“00-00”
                            String dayTime = dataChild.getTimeDay();
                            timeString = DateUtils.getFormatDateStringToDateString(dayTime, "yyyyMMdd", "MM-dd");
                        }
                        temperatureTimeArrayList.add(timeString);
                        humidityTimeArrayList.add(timeString);

                        double getTempIndoor;
                        int intValue;
                        // A blank value counts as "0"; raw temperatures outside −200 to under 600
                        // become the sentinel −99, and the cast truncates, so 253.7 becomes 253.
                        getTempIndoor = Double.parseDouble(StringUtil.isBlank(dataChild.getTempIndoor()) ? "0" : dataChild.getTempIndoor());
                        if (getTempIndoor < -200 || getTempIndoor >= 600) {//显示异常数据为-99
                            getTempIndoor = -99;//超出范围视为无效
                        }
                        intValue = (int) getTempIndoor;
                        temperatureArrayList.add(String.valueOf(intValue));

                        // Humidity outside 0 to under 1000 becomes the sentinel −1, which the
                        // chart setup turns into a gap label.
                        double getHumidity = Double.parseDouble(StringUtil.isBlank(dataChild.getHumidity()) ? "0" : dataChild.getHumidity());
                        if (getHumidity < 0 || getHumidity >= 1000) {//显示异常数据为-1
                            getHumidity = -1;//数据在0~1000之外无效
                        }
                        intValue = (int) getHumidity;
                        humidityArrayList.add(String.valueOf(intValue));
                    }
                    if (isTempChart) {
                        setTEMP_ChartView(temperatureArrayList, temperatureTimeArrayList);
                    }
                    if (isHumChart) {
                        setHUM_ChartView(humidityArrayList, humidityTimeArrayList);
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * A new LineChart replaces the container's children on every draw, so setLineChartData always
     * starts from a chart without data; humidity below works the same way.
     */
    private void setTEMP_ChartView(ArrayList<String> arrayList, ArrayList<String> timesArrayList) {
        LineChart lineChart = new LineChart(mContext);
        binding.g2ControlNewChartLayout.chartTempLayout.removeAllViews();
        binding.g2ControlNewChartLayout.chartTempLayout.addView(lineChart);
        initLineChartLayout(tempType, HistoricalTimeType, lineChart, arrayList, timesArrayList);
    }


    private void setHUM_ChartView(ArrayList<String> arrayList, ArrayList<String> timesArrayList) {
        LineChart lineChart = new LineChart(mContext);
        binding.g2ControlNewChartLayout.chartHumLayout.removeAllViews();
        binding.g2ControlNewChartLayout.chartHumLayout.addView(lineChart);
        initLineChartLayout(humType, HistoricalTimeType, lineChart, arrayList, timesArrayList);
    }

    /**
     * 图表的属性设置
     */
    private void initLineChartLayout(String type, String getTimeType, LineChart lineChart, ArrayList<String> arrayList, ArrayList<String> timesArrayList) {
        lineChart.setDragEnabled(true); // 允许拖动
        lineChart.setScaleEnabled(false); // 禁用缩放
        lineChart.setTouchEnabled(true); // 允许触摸操作，默认为true
        lineChart.setDrawGridBackground(false);//设置是否显示表格颜色
        lineChart.getDescription().setEnabled(false); // 禁用默认描述
        lineChart.setAutoScaleMinMaxEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);//是否双击屏幕放大
        lineChart.setPinchZoom(true);
        // 设置偏移量
        lineChart.setExtraLeftOffset(10);
        lineChart.setMinOffset(0);
        lineChart.setExtraOffsets(0, 15, 0, 15);//设置额外偏移量

        //设置自定义标记视图
        HourAxisValueFormatter hourFormatter = new HourAxisValueFormatter(lineChart, timesArrayList);
        // The marker gets an X formatter over the same labels and the chart type, coloured green
        // or cyan by the effective mode.
        XYMarkerView markerView = new XYMarkerView(this, hourFormatter, type);
        int modeSwitchPurificationX = modeSwitchPurificationTemporary == -1 ? modeSwitchPurification : modeSwitchPurificationTemporary;
        if (modeSwitchPurificationX == 1) {
            markerView.startColor = Color.parseColor("#FFE4F8F0");
            markerView.endColor = Color.parseColor("#FFE4F8F0");
            markerView.strokeColor = Color.parseColor("#19D686");
            markerView.triangleColor = Color.parseColor("#19D686");
            markerView.textColor = Color.parseColor("#19D686");
        } else {
            markerView.startColor = Color.parseColor("#FFEDF7F8");
            markerView.endColor = Color.parseColor("#FFEDF7F8");
            markerView.strokeColor = Color.parseColor("#00DDE6");
            markerView.triangleColor = Color.parseColor("#00DDE6");
            markerView.textColor = Color.parseColor("#00DDE6");
        }
        markerView.setChartView(lineChart); // 绑定图表
        lineChart.setMarker(markerView);

        // 设置 Y 轴
        lineChart.getAxisRight().setEnabled(false);//隐藏右边 Y 轴
        Legend l = lineChart.getLegend();
        l.setEnabled(false);//折线点 对应文字不显示
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴的位置,默认在上面,可以设置在下面
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));//设置刻度颜色
        xAxis.setTextSize(10f);//设置刻度字体大小
        xAxis.setDrawGridLines(false);//是否绘制X轴上的网格线(背景里面的竖线) 默认true

        float lineDataScale = 0;
        if (TextUtils.equals(getTimeType, "1")) {//24小时
            lineDataScale = 24.1f;//一屏显示的点数
        } else if (TextUtils.equals(getTimeType, "3")) {//30天
            lineDataScale = 30;//一屏显示的点数
        }
        // The zoom factor shows about one window of points per screen: 96 points over 24.1 gives
        // about 3.98, so roughly 24 points fit the screen; 30 days over 30 gives 1.
        float perScale = timesArrayList.size() / lineDataScale;
        lineChart.fitScreen();
        lineChart.zoom(0, 1, 0, 0);
        lineChart.zoom(perScale, 1, 0, 0);

        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelCount(4, true);//设置X轴刻度个数 (不宜过多)
        xAxis.setValueFormatter(new HourAxisValueFormatter(lineChart, timesArrayList));// 设置X轴显示当前X对应为
        xAxis.setDrawAxisLine(true);//绘制轴

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setSpaceTop(2f);//跨度(自适应细节)
        leftAxis.setLabelXOffset(-10f);
        leftAxis.setLabelCount(3, true);//设置Y轴刻度个数 (不宜过多)
        leftAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));//字体颜色
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//文字的位置

        leftAxis.setDrawGridLines(false);//是否绘制Y轴上的网格线(背景里面的横线 表格线)
        leftAxis.setDrawAxisLine(false);//是否绘制左边Y轴
        ArrayList<String> nArrayList = new ArrayList<>();

        if (TextUtils.equals(type, tempType) || TextUtils.equals(type, humType)) {
            // Finds the raw maximum and minimum. The first entry seeds both, and sentinels never
            // lower the minimum, while a sentinel seed is replaced by the first valid value. The
            // maximum stays a sentinel only when every entry is invalid.
            int i = 0, maxValueY = 0, minValueY = 0;
            while (i < arrayList.size()) {
                String mValue = arrayList.get(i);
                int getIValue = Integer.parseInt(mValue);//取的最小值为 -99
                if (i == 0) {
                    maxValueY = getIValue;
                    minValueY = maxValueY;
                }
                maxValueY = Math.max(maxValueY, getIValue);//取源数据最大值
                if (TextUtils.equals(type, tempType)) {//温度
                    if (getIValue != -99) {//取的最小值为 -99
                        if (minValueY != -99) {
                            minValueY = Math.min(minValueY, getIValue);//取源数据最小值
                        } else {
                            minValueY = getIValue;
                        }
                    }
                } else if (TextUtils.equals(type, humType)) {//湿度
                    if (getIValue != -1) {//取的最小值为 -1
                        if (minValueY != -1) {
                            minValueY = Math.min(minValueY, getIValue);//取源数据最小值
                        } else {
                            minValueY = getIValue;
                        }
                    }
                }
                i++;
            }
            String getMinimum2 = "";
            if (TextUtils.equals(type, tempType)) {//温度
                // When every temperature is invalid the maximum becomes 300, which maps to an axis
                // top of exactly 30.
                if (maxValueY == -99) {//取的最小值为 -99
                    maxValueY = 300;
                }
                if (minValueY == -99) {//取的最小值为 -99
                    minValueY = 0;
                }
                // The axis top is ceil(max / 10) + 3, except that exactly 30 is kept: a raw
                // maximum of 253 gives 26 + 3 = 29.
                float maxValue = (float) Math.ceil(maxValueY / 10f);
                if (maxValue == 30) {
                    leftAxis.setAxisMaximum(maxValue);//相对于点线的最大值
                } else {
                    leftAxis.setAxisMaximum(maxValue + 3);//相对于点线的最大值
                }

                // With no negative raw value the axis starts at 0. Invalid entries become
                // "0.000999", drawn just above zero and labelled "--", and exact "0" entries are
                // lifted to 1% of the axis top, for example 0.29 when the top is 29, and labelled
                // "0" so they stay visible.
                if (minValueY >= 0) {
                    int i1 = 0;
                    while (i1 < arrayList.size()) {
                        String mValue = arrayList.get(i1);
                        int getIValue = Integer.parseInt(mValue);//取的最小值为 -99
                        if (getIValue == -99) {
                            arrayList.set(i1, "0.000999");
                        }
                        i1++;
                    }
                    leftAxis.setAxisMinimum(0);//相对于点线的最小值
                    float getR = leftAxis.getAxisMaximum();
                    float getMaxima = getR / 100;
                    getMinimum2 = String.valueOf(getMaxima);
                    int i2 = 0;
                    while (i2 < arrayList.size()) {
                        String getString2 = arrayList.get(i2);
                        if (TextUtils.equals(getString2, "0")) {
                            arrayList.set(i2, getMinimum2);
                        }
                        i2++;
                    }
                } else {
                    // With negative values the floor is fixed at −20. The marker is 1% of the span
                    // above it, e.g. top 27 → 47 / 100 − 20 = −19.53. Raw entries whose text is
                    // exactly "-200" are moved to it and later labelled "-20".
                    int i1 = 0;
                    // Invalid entries sit just above the −20 floor as "-19.999999" and are
                    // labelled "--".
                    while (i1 < arrayList.size()) {
                        if (TextUtils.equals(arrayList.get(i1), "-99")) {
                            arrayList.set(i1, "-19.999999");
                        }
                        i1++;
                    }
                    leftAxis.setAxisMinimum(-20f);//相对于点线的最小值
                    float getMinimum = leftAxis.getAxisMinimum();
                    float getR = leftAxis.getAxisMaximum();
                    float getMaxima = (getR - getMinimum) / 100 + getMinimum;
                    getMinimum2 = String.valueOf(getMaxima);
                    int i2 = 0;
                    while (i2 < arrayList.size()) {
                        String getString2 = arrayList.get(i2);
                        if (TextUtils.equals(getString2, "-200")) {
                            arrayList.set(i2, getMinimum2);
                        }
                        i2++;
                    }
                }
            } else if (TextUtils.equals(type, humType)) {//湿度
                // When every humidity value is invalid the maximum becomes 1000, which maps to an
                // axis top of exactly 100.
                if (maxValueY == -1) {//取的最小值为 -1
                    maxValueY = 1000;
                }
                if (minValueY == -1) {//取的最小值为 -1
                    minValueY = 0;
                }
                // The axis top is ceil(max / 10) + 3 unless it is exactly 100: a raw maximum of
                // 455 gives 46 + 3 = 49.
                float maxValue = (float) Math.ceil(maxValueY / 10f);
                if (maxValue == 100) {
                    leftAxis.setAxisMaximum(maxValue);//相对于点线的最大值
                } else {
                    leftAxis.setAxisMaximum(maxValue + 3);//相对于点线的最大值
                }
                int i1 = 0;
                while (i1 < arrayList.size()) {
                    String mValue = arrayList.get(i1);
                    int getIValue = Integer.parseInt(mValue);//取的最小值为 -1
                    // Invalid humidity becomes the "0.000999" gap placeholder, and exact zeros are
                    // lifted to 1% of the axis top and labelled "0", as for non-negative
                    // temperatures.
                    if (getIValue == -1) {
                        arrayList.set(i1, "0.000999");
                    }
                    i1++;
                }
                leftAxis.setAxisMinimum(0);//相对于点线的最小值
                float getR = leftAxis.getAxisMaximum();
                float getMaxima = getR / 100;
                getMinimum2 = String.valueOf(getMaxima);
                int i2 = 0;
                while (i2 < arrayList.size()) {
                    String getString2 = arrayList.get(i2);
                    if (TextUtils.equals(getString2, "0")) {
                        arrayList.set(i2, getMinimum2);
                    }
                    i2++;
                }
            }
            nArrayList = new ArrayList<>();
            DecimalFormat decimalFormat = new DecimalFormat("0.###");
            // Builds the labels: gap placeholders get "--", lifted zeros get "-20" or "0"
            // depending on the axis floor, and every other value is divided by 10 in the data list
            // and labelled with up to three decimals, so 253 becomes 25.3. The lifted and gap
            // values are not divided, because they are already in axis units.
            for (int j = 0; j < arrayList.size(); j++) {
                String mString = arrayList.get(j);
                float getMValue = Float.parseFloat(mString);
                if (TextUtils.equals(mString, "0.000999") || TextUtils.equals(mString, "-19.999999")) {
                    nArrayList.add("--");
                } else {
                    if (TextUtils.equals(mString, getMinimum2)) {
                        if (leftAxis.getAxisMinimum() <= -20) {
                            nArrayList.add("-20");
                        } else {
                            nArrayList.add("0");
                        }
                    } else {
                        getMValue = getMValue / 10;
                        mString = String.valueOf(getMValue);
                        arrayList.set(j, mString);
                        String getT = decimalFormat.format(getMValue);
                        nArrayList.add(getT);
                    }
                }
            }
        }
        setLineChartData(type, lineChart, arrayList, nArrayList);
    }

    /**
     * //给线设置数据 ： 点与点线的交界
     */
    private void setLineChartData(String type, LineChart lineChart, ArrayList<String> arrayList,
                                  ArrayList<String> nArrayList) {
        // Each entry uses the index as X, the value as Y and the label as its attached data.
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            values.add(new Entry(i, Float.parseFloat(arrayList.get(i)), nArrayList.get(i)));
        }
        // Callers always pass a freshly created chart, so the new-dataset branch below is the one
        // that runs; this branch applies only to a chart that already holds data.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);//获取折线
            set1.clear();
            set1.setValues(values);//刷新折线数据
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();//刷新折线数据
        } else {
            // 创建 LineDataSet
            LineDataSet lineDataSet = new LineDataSet(values, "DataSet 1");
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);//立体曲线？
            lineDataSet.setCubicIntensity(0.2f);
            lineDataSet.setDrawCircles(false); // 不显示数据点
            lineDataSet.setLineWidth(2f); // 折线宽度
            float maxNum = 0;
            for (int j = 0; j < arrayList.size(); j++) {
                float getMValue = Float.parseFloat(arrayList.get(j));
                maxNum = Math.max(maxNum, getMValue);//取源数据最大值
            }
            Math.ceil(maxNum);
            // A zero highlight width and a transparent highlight colour keep a tap from drawing
            // highlight lines.
            lineDataSet.setHighlightLineWidth(0);//点击点触碰屏幕出现的线的宽度


            lineDataSet.setCircleRadius(4f);
            lineDataSet.setCircleColor(Color.WHITE);
            lineDataSet.setHighLightColor(0);
            GradientDrawable gradientDrawable = null;
            int modeSwitchPurificationX = modeSwitchPurificationTemporary == -1 ? modeSwitchPurification : modeSwitchPurificationTemporary;
            if (modeSwitchPurificationX == 1) {
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{Color.parseColor("#3309DE84"), 0x00000000});
                lineDataSet.setColor(Color.parseColor("#19D686"));
            } else {
                lineDataSet.setColor(Color.parseColor("#00DDE6"));
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{Color.parseColor("#331CBFC6"), 0x00000000});
            }
            lineDataSet.setFillDrawable(gradientDrawable);//设置渐变填充 drawable
            lineDataSet.setFillAlpha(100);//透明度
            lineDataSet.setDrawFilled(true);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);//点击折线出现选择线的布尔值 (默认是true)
            // This later call overrides the cubic mode set above, so the line is drawn as a
            // horizontal Bezier.
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//水平双向动曲线？
            // The fill runs down to the left axis floor, 0 or −20, so the gradient always reaches
            // the bottom of the plotted range.
            lineDataSet.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return lineChart.getAxisLeft().getAxisMinimum();//填充背景线条最小值
                }
            });

            // 将 LineDataSet 添加到 LineData 中
            LineData lineData = new LineData(lineDataSet);
            lineData.setValueTextSize(10f);//数据大小
            lineData.setDrawValues(false);//是否显示折点数值(默认true)
            lineData.setValueTextColor(R.color.color888888);

            // 将数据设置给 LineChart 并刷新图表
            lineChart.setData(lineData);

            // Scrolls the zoomed chart so the newest point is in view.
            lineChart.moveViewToX(values.size() - 1);
        }

    }
}

/*
 * Drives the control screen for one air purifier: it loads device details, shows the sensor
 * readings and control states, and writes property changes back with PUT requests. A one-second
 * timeHandler loop polls details, sends a periodic online_state write and re-shows an offline
 * popup. isDeviceDetails pauses the applying of polled control state between a tap and the
 * server's reply. Taps change icons first and commit deviceASwitch, deviceALight,
 * deviceCurrentMode or the gear only in the write's success callback, which then schedules a
 * details refresh three seconds later. A second part fetches 24-hour or 30-day history and
 * rebuilds one line chart for the selected metric, and EventBus messages tie the screen to the
 * rename, group, details and firmware screens.
 */
package com.ixreza.treeow_home.ui.main.control.newui.k3;

import android.animation.ValueAnimator;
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
import com.ixreza.treeow_home.common.utils.view.chart.YAxisValueFormatter;
import com.ixreza.treeow_home.databinding.ActivityK3ControlNewBinding;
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

//K3空气净化器控制页面
public class K3ControlNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityK3ControlNewBinding binding;
    /**
     * The home and group ids and names arrive as intent extras. The ids are replaced by a
     * group-change event, and the names, each cut to 3 characters, label the details screen.
     */
    public String selectHomeId, selectGroupId, selectHomeName, selectGroupName;
    /**
     * Both are replaced by the values in each details response. The text before the first ':' of
     * deviceSerial is the pid that setDeviceInfo checks.
     */
    private String deviceSerial, deviceName;//deviceSerial为设备唯一标识
    /**
     * offlinePopUtils and firmwareUpdatePop are set to null in several dismiss paths, so most uses
     * test for null and isShowing first; longClickPopUtils is replaced on every long press.
     */
    private PopUtils offlinePopUtils, firmwareUpdatePop, longClickPopUtils;
    /**
     * Latch so the upgrade check runs once while the device stays online. It goes back to false
     * only when the offline path closes a firmware popup that is showing.
     */
    private boolean isFirmwareUpgradePop = false;//是否已检查固件升级
    /**
     * The last parsed details payload. It is null until the first successful response, and the
     * more button does nothing until then.
     */
    private DeviceDetailsBean.DataChild k3DataChild;
    /**
     * deviceASwitch and deviceALight mirror the device's switch and light values. They change only
     * from polled details while isDeviceDetails is true, or from a successful user write, never on
     * the tap itself.
     */
    private boolean isOnlineState = false, deviceASwitch, deviceALight = false;// 设备在线状态，设备A开关，设备A的灯
    /**
     * True from a long press until the next ACTION_UP or ACTION_CANCEL, so only a release that
     * ends a long press dismisses the hint popup.
     */
    private boolean isShowLongHintDialog = false;
    /**
     * Resource category of the prop at localIndex "0". It is sent with every write, and the
     * periodic online_state write is skipped while it is blank.
     */
    private String deviceResourceCategory;//设备资源类别
    /**
     * Tick counters for timeHandler, one tick a second: the first paces the online_state write and
     * the second paces the details polling.
     */
    private int currentSecondsOnlineStateTime = 0, currentSecondsSyncDetailsTime = 0;
    /**
     * Mode chosen by the last mode tap or slider move. The mode write's success callback copies it
     * into deviceCurrentMode.
     */
    private int clickMode;
    /**
     * Set once the offline popup has been scheduled, so setOnlineState does not schedule it again
     * on every offline poll. While it is true, timeHandler toggles the popup every 60 ticks. An
     * online details response clears it.
     */
    private boolean isOfflineStatusShowDialog = false;
    /**
     * Counts only while isOfflineStatusShowDialog is true. The popup's close icon resets it to 0.
     */
    private int currentSeconds60 = 0;//每60秒弹出离线弹框提示
    /**
     * Gate shared by the poll loop and setDeviceInfo. While false, the per-second details fetch
     * stops, and a response still arriving refreshes the readings but not the switch, mode, gear
     * and light. Taps set it false; write errors, the delayed timeDeviceDetailsHandler and a
     * details-screen event set it true.
     */
    private boolean isDeviceDetails = true;//是否轮询设备详情

    /**
     * Starts the screen with six extras that initData reads back under the same keys, so a key
     * renamed here must be renamed there too.
     */
    public static void enterThis(Context mContext, String deviceName, String deviceSerial, String selectHomeId, String selectGroupId, String selectHomeName, String selectGroupName) {
        Intent intent = new Intent(mContext, K3ControlNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("selectHomeId", selectHomeId);
        intent.putExtra("selectHomeName", selectHomeName);
        intent.putExtra("selectGroupId", selectGroupId);
        intent.putExtra("selectGroupName", selectGroupName);
        intent.putExtra("deviceName", deviceName);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle bundle) {
        binding = ActivityK3ControlNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F5F5, R.mipmap.ic_new_details_lv_2);
        baseBinding.baseRightMoreNewIv.setVisibility(View.VISIBLE);
        setBackViewOnClick();
        initEventBus();
        //模糊
        binding.k3ControlNewBlurView.post(new Runnable() {
            @Override
            public void run() {
                // Runs in a posted Runnable, after the blur view is attached, so the window's
                // decor view and its content root can be looked up for the blur source.
                View decorView = ((Activity) mContext).getWindow().getDecorView();
                ViewGroup rootView = decorView.findViewById(android.R.id.content);
                //绘图空间
                Drawable windowBackground = decorView.getBackground();
                binding.k3ControlNewBlurView.setupWith(rootView) //顶级控件
                        .setFrameClearDrawable(windowBackground) //该框架绘制的背景
                        .setBlurRadius(SundryTool.dp2px(2f)); //模糊的半径
                binding.k3ControlNewBlurView.invalidate();
            }
        });
        initClick();
        binding.k3ControlNewChartLayout.chartTNewPm10Tv.setVisibility(View.VISIBLE);
        // Starts the one-second loop in timeHandler. The loop keeps rescheduling itself until the
        // activity is finishing or onDestroy clears its messages.
        timeHandler.sendEmptyMessage(0);
        initBottomLayout();
    }

    /**
     * Runs after layout so that real heights can be read. It sizes the chart area to the space
     * left in layout_2 and adds a vertical swipe handler to the bottom panel.
     */
    private void initBottomLayout() {
        binding.k3ControlNewBottomLayout.post(new Runnable() {
            @Override
            public void run() {
                int layout2Height = binding.layout_2.getHeight();
                int bottomLayoutHeight = binding.k3ControlNewBottomLayout.getHeight();
                int topLayout = binding.topLayout.getHeight();
                int chartTopLayoutHeight = binding.k3ControlNewChartLayout.chartTNewTopLayout.getHeight();
                //图表布局高度
                ViewGroup.LayoutParams layoutParams = binding.k3ControlNewChartLayout.chartTNewChartLayout.getLayoutParams();
                // Example: with layout_2 at 1800 px, bottom 400, top 300, chart header 100 and
                // 10dp at 30 px, the chart layout gets 1800 - 400 - 300 - 100 - 30 = 970 px.
                layoutParams.height = layout2Height - bottomLayoutHeight - topLayout - chartTopLayoutHeight - SundryTool.dp2px(10);
                binding.k3ControlNewChartLayout.chartTNewChartLayout.setLayoutParams(layoutParams);
                //底部空布局高度
                ViewGroup.LayoutParams layoutParams2 = binding.bottomEmptyView.getLayoutParams();
                // The empty view takes the bottom panel's measured height, matching the room the
                // panel takes up.
                layoutParams2.height = binding.k3ControlNewBottomLayout.getHeight();
                binding.bottomEmptyView.setLayoutParams(layoutParams2);
                //底部布局监听手势
                binding.k3ControlNewBottomLayout.setOnTouchListener(new View.OnTouchListener() {
                    private float startY = 0; // 触摸开始时的 Y 坐标
                    private boolean isTriggered = false; // 标记是否已经触发事件

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                startY = event.getY();
                                isTriggered = false; // 重置状态
                                // Consuming the down event is needed to receive the move and up
                                // events of the same gesture.
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                if (isTriggered) {
                                    return true; // 如果已经触发事件，直接返回
                                }
                                float currentY = event.getY();
                                float deltaY = currentY - startY;
                                // One trigger per gesture: after more than 150 px of vertical
                                // movement from the down point, isTriggered blocks further moves
                                // until the finger lifts. A downward swipe closes the panel only
                                // if it has height, and an upward swipe opens it only if its
                                // height is 0.
                                if (Math.abs(deltaY) > 150) { // 设置阈值
                                    isTriggered = true; // 标记为已触发
                                    if (deltaY > 0) {
                                        //向下划
                                        if (binding.bottomLayout.getHeight() != 0) {
                                            closeView(true, deviceCurrentMode);
                                        }
                                    } else {
                                        //向上划
                                        if (binding.bottomLayout.getHeight() == 0) {
                                            openView(true, deviceCurrentMode);
                                        }
                                    }
                                }
                                return true;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                // 重置触发状态
                                isTriggered = false;
                                return true;
                            default:
                                return false;
                        }
                    }
                });
            }
        });
    }

    /**
     * Handles events from other screens on the main thread, matched by type and then child type: a
     * new device name (title cut to 13 characters), new group and home ids, a flag from the
     * details screen that pauses or resumes the details polling, and an upgrade-hint switch-off
     * that closes the firmware popup. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        if (TextUtils.equals(rxBusBean.getType(), "DeviceEditNameNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "isChangeDeviceName")) {
                setTitleNew(SundryTool.getTextLimitLength(rxBusBean.getContent(), 13));
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "ChangeGroupNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "isChangeGroup")) {
                selectGroupId = rxBusBean.getGroupId();
                selectHomeId = rxBusBean.getHomeId();
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "K3DeviceDetailsNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "isInfoLoop")) {
                isDeviceDetails = rxBusBean.isBoolean();//true等待请求数据，flase不请求数据
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "DeviceFirmwareUpgradeNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "UpgradeHintSwitchOff")) {
                if (firmwareUpdatePop != null && firmwareUpdatePop.isShowing()) {
                    firmwareUpdatePop.dismissPopupWindow();
                    firmwareUpdatePop = null;
                }
            }
        }
    }

    /**
     * Every control and chart tab goes through onClick, and setLongClick adds hint popups to the
     * five control layouts.
     */
    private void initClick() {
        baseBinding.baseRightMoreNewIv.setOnClickListener(this);
        binding.k3ControlNewNumberHintLayout.setOnClickListener(this);
        binding.k3ControlNewOpenCloseLayout.setOnClickListener(this);
        binding.k3ControlNewSwitchLayout.setOnClickListener(this);
        binding.k3ControlNewModeAutoLayout.setOnClickListener(this);
        binding.k3ControlNewLightLayout.setOnClickListener(this);
        binding.k3ControlNewGearsLayout.setOnClickListener(this);
        binding.k3ControlNewLightLayout.setOnClickListener(this);
        binding.k3ControlNewSleepLayout.setOnClickListener(this);
        binding.k3ControlNewChartLayout.chartTNewPm25Tv.setOnClickListener(this);
        binding.k3ControlNewChartLayout.chartTNewPm10Tv.setOnClickListener(this);
        binding.k3ControlNewChartLayout.chartTNewHchoTv.setOnClickListener(this);
        binding.k3ControlNewChartLayout.chartTNewAalTv.setOnClickListener(this);
        binding.k3ControlNewChartLayout.chartTNewTempTv.setOnClickListener(this);
        binding.k3ControlNewChartLayout.chartTNewHumTv.setOnClickListener(this);
        binding.k3ControlNewChartLayout.chartTNew24HTv.setOnClickListener(this);
        binding.k3ControlNewChartLayout.chartTNew30DayTv.setOnClickListener(this);
        //长按监听
        setLongClick();
    }


    /**
     * Each of the five layouts gets two listeners: the long-click listener shows a hint popup and
     * consumes the event, and the touch listener dismisses the popup on release. The touch
     * listener returns false, so normal click and long-click detection still receive every event.
     */
    private void setLongClick() {
        // 参数：自动模式，灯管开关，睡眠模式，风速，设备开关
        ArrayList<LinearLayout> arrayList = new ArrayList<>();
        arrayList.add(binding.k3ControlNewModeAutoLayout);
        arrayList.add(binding.k3ControlNewLightLayout);
        arrayList.add(binding.k3ControlNewSleepLayout);
        arrayList.add(binding.k3ControlNewGearsLayout);
        arrayList.add(binding.k3ControlNewSwitchLayout);
        for (LinearLayout longLayout : arrayList) {
            // 长按监听
            longLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Set before the popup is shown so that the touch listener knows the next
                    // release ends a long press.
                    isShowLongHintDialog = true;
                    performLongPressAction(v);
                    return true; // 返回 true 表示事件已被消耗
                }
            });
            // 触摸监听器，用于检测手指松开事件
            longLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            if (isShowLongHintDialog) {
                                // 手指松开或取消触摸
                                performReleaseAction(v);
                                isShowLongHintDialog = false;
                            }
                            break;
                    }
                    return false; // 返回 false 表示继续传递事件
                }
            });
        }
    }

    /**
     * The hint text depends on the pressed layout, and for the switch it also depends on the
     * online and switch state. The switch popup wraps its content, while the others are 150dp
     * wide.
     */
    private void performLongPressAction(View view) {
        LogUtils.log(LogUtils.Type.D, "Test->", "长按触发");
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_function_long_hint_layout, null);
        TextView popFunctionLongHintTv = inflate.findViewById(R.id.popFunctionLongHintTv);
        int id = view.getId();
        int popW = SundryTool.dp2px(150);
        String text = "";
        if (id == R.id.k3ControlNewSwitchLayout) {
            popW = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (!isOnlineState) {
                text = getString(R.string.text_controlNewHintK3SwitchOffline);
            } else {
                if (deviceASwitch) {
                    text = getString(R.string.text_controlNewHintK3SwitchRunning);
                } else {
                    text = getString(R.string.text_controlNewHintK3SwitchStandby);
                }
            }
        } else if (id == R.id.k3ControlNewModeAutoLayout) {
            text = getString(R.string.text_controlNewHintK3Auto);
        } else if (id == R.id.k3ControlNewLightLayout) {
            text = getString(R.string.text_controlNewHintK3Light);
        } else if (id == R.id.k3ControlNewSleepLayout) {
            text = getString(R.string.text_controlNewHintK3Sleep);
        } else if (id == R.id.k3ControlNewGearsLayout) {
            text = getString(R.string.text_controlNewHintK3Gears);
        }
        popFunctionLongHintTv.setText(text);
        longClickPopUtils = new PopUtils(inflate, popW, ViewGroup.LayoutParams.WRAP_CONTENT);
        longClickPopUtils.setAnimationStyle(R.style.PopupWindow_anim2);
        longClickPopUtils.setGravity(Gravity.START);
        // Centres a 150dp popup on the view. At density 3 the popup is 450 px, so a 300 px view
        // gives widthCha 150 and x -75. Because of the absolute value, a view wider than 150dp
        // also shifts the popup left.
        int widthCha = Math.abs(SundryTool.dp2px(150) - view.getWidth());
        int x = -(widthCha / 2);
        // A negative y lifts the popup above the view by the view's height, the popup content's
        // measured height and a 10dp gap.
        int y = -(view.getHeight() + longClickPopUtils.getContentView().getMeasuredHeight() + SundryTool.dp2px(10));
        longClickPopUtils.setYX(x, y);
        longClickPopUtils.showBottomPop(view);
    }

    /**
     * Called from the touch listener only after a long press. Before the first long press
     * longClickPopUtils is null, and nothing is dismissed.
     */
    private void performReleaseAction(View view) {
        LogUtils.log(LogUtils.Type.D, "Test->", "松开触发");
        if (longClickPopUtils != null)
            longClickPopUtils.dismissPopupWindow();
    }

    /**
     * Reads the launch extras, sets the title (cut to 13 characters) and fetches details with
     * error toasts. The 24-hour history load runs even when there is no intent.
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
            baseBinding.baseTitleNewTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            getDeviceDetails(true);
        }
        getHistoricalData("2");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.baseRightMoreNewIv) {
            // Opens the details screen with a label of the home and group names, each cut to 3
            // characters and joined by "-". Before the first details response nothing happens.
            if (k3DataChild != null) {
                K3DeviceDetailsNewActivity.enterThis(mContext, selectHomeId, selectGroupId, deviceSerial, SundryTool.getTextLimitLength(selectHomeName, 3) + "-" + SundryTool.getTextLimitLength(selectGroupName, 3), k3DataChild);
            }
        } else if (id == R.id.k3ControlNewOpenCloseLayout) {
            //更多
            if (!isBottomViewLayoutOpen) {
                openView(true, deviceCurrentMode);
            } else {
                closeView(true, deviceCurrentMode);
            }
        } else if (id == R.id.k3ControlNewSwitchLayout) {//开关
            // Offline taps are ignored. setViewResource gets no text view here, so only the icon
            // flips to the target state.
            if (!isOnlineState) {
                return;
            }
            // Pausing keeps a poll already in flight from redrawing the old switch state until the
            // write finishes.
            isDeviceDetails = false;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value", deviceASwitch ? false : true);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            setViewResource(binding.k3ControlNewSwitchIv, null, R.mipmap.ic_new_switch_lv_se2, R.mipmap.ic_new_switch_un2, !deviceASwitch);
            binding.k3ControlNewSwitchTv.setText(R.string.text_onOff);
            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "switch");
        } else if (id == R.id.k3ControlNewModeAutoLayout) {
            // Mode, gear and sleep taps are ignored while the device is off or offline. Their work
            // is posted 200 ms later and checks isFinishing, because the activity may close in
            // between; exceptions inside the Runnable are swallowed.
            if (!deviceASwitch) return;
            if (!isOnlineState) return;
            isDeviceDetails = false;
            // 自动
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFinishing()) return;
                        boolean openBottom = true;
                        // Auto toggles: from auto (1) the target is manual (0), and from any other
                        // mode it is auto. When the target is manual and the panel is closed,
                        // openView refreshes the labels at the end of its animation instead of
                        // UpdateModeGearUI running now.
                        if (deviceCurrentMode == 1) {
                            clickMode = 0;
                            if (!isBottomViewLayoutOpen) {
                                openBottom = false;
                                openView(true, clickMode);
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
                        // The gear is reset to 1 for either target, so the labels show gear 1
                        // until a poll reports otherwise.
                        deviceWindSpeedCurrentGear = 1;
                        if (openBottom) {
                            UpdateModeGearUI(clickMode);
                        }
                        setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "mode");
                    } catch (Exception e) {
                    }
                }
            }, 200);
        } else if (id == R.id.k3ControlNewGearsLayout) {
            if (!deviceASwitch) return;
            if (!isOnlineState) return;
            isDeviceDetails = false;
            // 风速
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFinishing()) return;
                        // In manual mode each tap steps the gear up with wraparound: 5 becomes 6
                        // and is reset to 1. The local gear changes before the write, and the
                        // fan_speed_enum success callback derives mode 0 from it.
                        if (deviceCurrentMode == 0) {
                            // 当前模式为手动模式，每次点击风速加一档
                            deviceWindSpeedCurrentGear++;
                            if (deviceWindSpeedCurrentGear < 1) {
                                deviceWindSpeedCurrentGear = 1;
                            } else if (deviceWindSpeedCurrentGear > 5) {
                                //最高五档逻辑
                                deviceWindSpeedCurrentGear = 1;
                            }
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("value", deviceWindSpeedCurrentGear);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "fan_speed_enum");
                        } else {
                            // From auto or sleep, a gear tap switches to manual at gear 1 instead
                            // of stepping.
                            deviceWindSpeedCurrentGear = 1;
                            boolean openBottom = true;
                            clickMode = 0;
                            if (!isBottomViewLayoutOpen) {
                                openBottom = false;
                                openView(true, clickMode);
                            }
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("value", clickMode);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            if (openBottom) {
                                UpdateModeGearUI(clickMode);
                            }
                            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "mode");
                        }
                    } catch (Exception e) {
                    }
                }
            }, 200);
        } else if (id == R.id.k3ControlNewSleepLayout) {
            if (!deviceASwitch) return;
            if (!isOnlineState) return;
            isDeviceDetails = false;
            // 睡眠
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFinishing()) return;
                        // Sleep toggles: from sleep (2) back to manual at gear 1, otherwise into
                        // sleep with gear 0, which UpdateModeGearUI puts at slider position 1.
                        if (deviceCurrentMode == 2) {
                            clickMode = 0;
                            deviceWindSpeedCurrentGear = 1;
                        } else {
                            clickMode = 2;
                            deviceWindSpeedCurrentGear = 0;
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("value", clickMode);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        UpdateModeGearUI(clickMode);
                        setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "mode");
                    } catch (Exception e) {
                    }
                }
            }, 200);
        } else if (id == R.id.k3ControlNewLightLayout) {
            // 显示灯
            if (!deviceASwitch) return;
            if (!isOnlineState) return;
            isDeviceDetails = false;
            boolean isLightOn = false;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value", deviceALight ? false : true);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // isLightOn holds the new light state for the icon and text colour. deviceALight flips only
            // after the write succeeds.
            binding.k3ControlNewLightIv.setImageResource((isLightOn = !deviceALight) ? R.mipmap.ic_new_t_5_se : R.mipmap.ic_new_t_5_un);
            binding.k3ControlNewLightTv.setTextColor(ContextCompat.getColor(mContext, isLightOn ? R.color.color19D686 : R.color.color555555));
            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "light");
        } else if (id == R.id.chartTNew24HTv) {
            // History is fetched again only when switching to the other range. "2" is the 24-hour
            // range and "3" the 30-day range, and the value is sent as type.
            if (TextUtils.equals(HistoricalTimeType, "3")) {
                getHistoricalData("2");
            }
        } else if (id == R.id.chartTNew30DayTv) {
            if (TextUtils.equals(HistoricalTimeType, "2")) {
                getHistoricalData("3");
            }
        } else if (id == R.id.chartTNewPm25Tv) {
            // Metric tabs redraw from the cached history without a new request, and tapping the
            // tab already selected does nothing.
            if (!TextUtils.equals(HistoricalDataType, pm25Type)) {
                setChartLayout(pm25Type);
            }
        } else if (id == R.id.chartTNewPm10Tv) {
            if (!TextUtils.equals(HistoricalDataType, pm10Type)) {
                setChartLayout(pm10Type);
            }
        } else if (id == R.id.chartTNewHchoTv) {
            if (!TextUtils.equals(HistoricalDataType, hchoType)) {
                setChartLayout(hchoType);
            }
        } else if (id == R.id.chartTNewAalTv) {
            if (!TextUtils.equals(HistoricalDataType, aalType)) {
                setChartLayout(aalType);
            }
        } else if (id == R.id.chartTNewHumTv) {
            if (!TextUtils.equals(HistoricalDataType, humType)) {
                setChartLayout(humType);
            }
        } else if (id == R.id.chartTNewTempTv) {
            if (!TextUtils.equals(HistoricalDataType, tempType)) {
                setChartLayout(tempType);
            }
        } else if (id == R.id.k3ControlNewNumberHintLayout) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "24");
        }
    }

    //设备详情
    private void getDeviceDetails(boolean isShowHint) {
        // Posts the serial as JSON to the device info endpoint. On success the raw response is
        // first broadcast over EventBus for other screens, then parsed into k3DataChild and drawn
        // by setDeviceInfo. isShowHint decides whether other server errors are toasted; the poll
        // calls pass false.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, "https://device-api.example/api/resource/device/info", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String id) {
            }

            @Override
            public void onServerErrorMsg(int codes, String msg) {
                super.onServerErrorMsg(codes, msg);
                boolean isDeviceNon = false;
                // Two error codes, or a message containing either listed text, mark the device as
                // gone: the message is toasted, ActivityCollector.removeNoMainActivity runs and
                // this screen finishes. With isShowHint true, the same message is toasted a second
                // time.
                if (codes == 60026 || codes == 60031) {
                    //设备不存在
                    isDeviceNon = true;
                } else if (!StringUtil.isBlank(msg)) {
                    if (msg.contains("该设备不存在或已被删除") || msg.contains("无权限操作该设备")) {
                        //设备不存在
                        isDeviceNon = true;
                    }
                }
                if (isDeviceNon) {
                    ToastUtil.getInstance().toastContent(msg);
                    ActivityCollector.removeNoMainActivity("K3ControlNewActivity");
                    finish();
                }
                if (isShowHint) {
                    ToastUtil.getInstance().toastContent(msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                try {
                    //将设备详情数据通知其他页面
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("K3ControlNewActivity");
                    rxBusBean.setChildType("K3ControlDataBean");
                    rxBusBean.setContent(data);
                    EventBus.getDefault().post(rxBusBean);
                    // Any exception from parsing or from setDeviceInfo lands in the catch below
                    // and shows the generic error toast.
                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(data, DeviceDetailsBean.class);
                    k3DataChild = deviceDetailsBean.getData();
                    setDeviceInfo();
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

    //设置设备数据
    private void setDeviceInfo() {
        // Applies one details payload in a fixed order: online state first, then the title, then
        // the JSON in the value of the prop at localIndex "0". Readings are shown only when status
        // is 1 and the pid passes ParameterConst.isK3Pid. The switch, mode, gear and light are
        // taken only while isDeviceDetails is true. A missing Air_Purifier object throws
        // JSONException, and everything after the lookup is skipped.
        int status = k3DataChild.getStatus();
        setOnlineState(status);
        String pid;
        deviceSerial = k3DataChild.getDeviceSerial();
        List<DeviceDetailsBean.DataChild.PropsChild> props = k3DataChild.getProps();
        deviceName = k3DataChild.getDeviceName();
        setTitleNew(SundryTool.getTextLimitLength(deviceName, 13));
        // split(":")[0] gives the whole serial when it has no colon.
        pid = deviceSerial.split(":")[0];
        JSONObject jsonObject = null;
        if (props != null) {
            try {
                for (DeviceDetailsBean.DataChild.PropsChild propsChild : props) {
                    // Only the first prop with localIndex "0" is used. Its value is a JSON string,
                    // and if parsing fails jsonObject stays null and the method returns.
                    if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                        deviceResourceCategory = propsChild.getResourceCategory();
                        String value = propsChild.getValue();
                        jsonObject = new JSONObject(value);
                        break;
                    }
                }
            } catch (Exception e) {
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }
        }
        if (jsonObject == null) return;
        if (!ParameterConst.isK3Pid(pid)) return;
        JSONObject airPurifier = null;
        try {
            airPurifier = jsonObject.getJSONObject("Air_Purifier");
            // Offline payloads stop here, since setOnlineState has already blanked the screen for
            // them.
            if (status != 1) return;
            // The upgrade check runs on the first online payload only.
            if (!isFirmwareUpgradePop) {
                isFirmwareUpgradePop = true;
                getUpgradePack();
            }
            // An online payload clears the offline latch and closes the offline popup, which also
            // stops the 60-tick re-show in timeHandler.
            isOfflineStatusShowDialog = false;
            if (offlinePopUtils != null && offlinePopUtils.isShowing()) {
                if (offlinePopUtils != null) {
                    offlinePopUtils.dismissPopupWindow();
                    offlinePopUtils = null;
                }
            }
            int tempIndoor = airPurifier.optInt("temp_indoor");
            // Readings outside the accepted ranges show "--": temperature must be -20 to 49 and
            // humidity 0 to 99.
            if (tempIndoor >= -20 && tempIndoor < 50) {
                binding.k3ControlNewTemperatureTv.setText(String.valueOf(tempIndoor));
            } else {
                binding.k3ControlNewTemperatureTv.setText("--");
            }
            int humidity = airPurifier.optInt("humidity");
            if (humidity >= 0 && humidity < 100) {
                binding.k3ControlNewHumidityTv.setText(String.valueOf(humidity));
            } else {
                binding.k3ControlNewHumidityTv.setText("--");
            }
            String pm25Status = "1";
            try {
                // PM2.5 level: 0 to 75 is level 1 (color000000), 76 to 150 is level 2
                // (colorFE9822), and any other value below 1000 is level 3 (colorFF3A3A). A value
                // of 1000 or more, a blank or an unparsable value shows "--" and keeps level 1.
                // For example, 80 gives level 2.
                String pm25 = airPurifier.optString("pm25");
                if (!StringUtil.isBlank(pm25)) {
                    int pm25Int = Integer.parseInt(pm25);
                    if (pm25Int < 1000) {
                        if (pm25Int >= 0 && pm25Int <= 75) {
                            pm25Status = "1";
                            binding.k3ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                        } else if (pm25Int >= 76 && pm25Int <= 150) {
                            pm25Status = "2";
                            binding.k3ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFE9822));
                        } else {
                            pm25Status = "3";
                            binding.k3ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3A3A));
                        }
                        binding.k3ControlNewPm25Tv.setText(pm25);
                    } else {
                        binding.k3ControlNewPm25Tv.setText("--");
                        binding.k3ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                    }
                } else {
                    binding.k3ControlNewPm25Tv.setText("--");
                    binding.k3ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                }
            } catch (Exception e) {
                binding.k3ControlNewPm25Tv.setText("--");
                binding.k3ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }
            String pm10Status = "1";
            try {
                // Same scheme for PM10, with bands 0 to 100 and 101 to 250 and level 3 above; 120
                // gives level 2.
                String pm10 = airPurifier.optString("pm10");
                if (!StringUtil.isBlank(pm10)) {
                    int pm10Int = Integer.parseInt(pm10);
                    if (pm10Int < 1000) {
                        if (pm10Int >= 0 && pm10Int <= 100) {
                            pm10Status = "1";
                            binding.k3ControlNewPm10Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                        } else if (pm10Int >= 101 && pm10Int <= 250) {
                            pm10Status = "2";
                            binding.k3ControlNewPm10Tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFE9822));
                        } else {
                            pm10Status = "3";
                            binding.k3ControlNewPm10Tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3A3A));
                        }
                        binding.k3ControlNewPm10Tv.setText(pm10);
                    } else {
                        binding.k3ControlNewPm10Tv.setText("--");
                        binding.k3ControlNewPm10Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                    }
                } else {
                    binding.k3ControlNewPm10Tv.setText("--");
                    binding.k3ControlNewPm10Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                }
            } catch (Exception e) {
                binding.k3ControlNewPm10Tv.setText("--");
                binding.k3ControlNewPm10Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }
            String hchoStatus = "1";
            try {
                String ch2oValue = airPurifier.optString("ch2o_value");
                if (!StringUtil.isBlank(ch2oValue)) {
                    // A formaldehyde reading of 0 counts as absent and shows "--" with level 1.
                    // Other values are graded at 79 and 100 and shown divided by 1000 to three
                    // places: 85 becomes "0.085" at level 2, and 120 becomes "0.120" at level 3.
                    int ch2oValueInt = Integer.parseInt(ch2oValue);
                    if (ch2oValueInt == 0) {
                        binding.k3ControlNewHchoTv.setText("--");
                        binding.k3ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                    } else {
                        if (ch2oValueInt <= 79) {
                            hchoStatus = "1";
                            binding.k3ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                        } else if (ch2oValueInt <= 100) {
                            hchoStatus = "2";
                            binding.k3ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFE9822));
                        } else {
                            hchoStatus = "3";
                            binding.k3ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3A3A));
                        }
                        binding.k3ControlNewHchoTv.setText(new DecimalFormat("0.000").format(ch2oValueInt * 1.0f / 1000.0f));
                    }
                } else {
                    binding.k3ControlNewHchoTv.setText("--");
                    binding.k3ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                }
            } catch (Exception e) {
                binding.k3ControlNewHchoTv.setText("--");
                binding.k3ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }
            try {
                String aalStr = "";
                String aal = airPurifier.optString("aal");// 不携带单位
                // An aal of "0" or blank shows "--". Above 50, above 30 and the rest map to three
                // text levels. aal does not count toward the overall status below.
                if (!StringUtil.isBlank(aal) && !TextUtils.equals(aal, "0")) {
                    int aalInt = Integer.parseInt(aal);
                    if (aalInt > 50) {
                        aalStr = getString(R.string.text_levelPoor);
                        binding.k3ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3A3A));
                    } else if (aalInt > 30) {
                        aalStr = getString(R.string.text_levelAverage);
                        binding.k3ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFE9822));
                    } else {
                        aalStr = getString(R.string.text_levelExcellent);
                        binding.k3ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                    }
                } else {
                    aalStr = "--";
                    binding.k3ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                }
                binding.k3ControlNewAalTv.setText(aalStr);
            } catch (Exception e) {
                binding.k3ControlNewAalTv.setText("--");
                binding.k3ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }
            // The overall status is the worst of the three levels: PM2.5 at 2, PM10 at 1 and
            // formaldehyde at 3 give 3. Each level starts at "1", so one branch always matches.
            String currentAirValue = "";
            if (TextUtils.equals(pm25Status, "3") || TextUtils.equals(pm10Status, "3") || TextUtils.equals(hchoStatus, "3")) {
                currentAirValue = "3";
            } else if (TextUtils.equals(pm25Status, "2") || TextUtils.equals(pm10Status, "2") || TextUtils.equals(hchoStatus, "2")) {
                currentAirValue = "2";
            } else if (TextUtils.equals(pm25Status, "1") || TextUtils.equals(pm10Status, "1") || TextUtils.equals(hchoStatus, "1")) {
                currentAirValue = "1";
            }
            if (TextUtils.equals(currentAirValue, "1")) {
                binding.k3ControlNewStatusTv.setText(R.string.text_newTv73);
                binding.k3ControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            } else if (TextUtils.equals(currentAirValue, "2")) {
                binding.k3ControlNewStatusTv.setText(R.string.text_newTv74);
                binding.k3ControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            } else if (TextUtils.equals(currentAirValue, "3")) {
                binding.k3ControlNewStatusTv.setText(R.string.text_newTv75);
                binding.k3ControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            }
            // While paused, the readings above still refresh, but the control state the user just
            // changed keeps what the tap put on screen.
            if (!isDeviceDetails) {
                return;
            }
            // The switch value is broadcast over EventBus as "isSwitch" so that other screens can
            // follow it.
            deviceASwitch = airPurifier.optBoolean("switch");
            //总开
            RxBusBean rxBusBean = new RxBusBean();
            rxBusBean.setBoolean(deviceASwitch);
            rxBusBean.setType("K3ControlNewActivity");
            rxBusBean.setChildType("isSwitch");
            EventBus.getDefault().post(rxBusBean);
            binding.k3ControlNewSwitchIv.setImageResource(deviceASwitch ? R.mipmap.ic_new_switch_lv_se2 : R.mipmap.ic_new_switch_un2);
            binding.k3ControlNewSwitchTv.setText(R.string.text_onOff);
            //判断是否开机 开机不开机都需要更新信息
            isMainSwitch();
            if (deviceASwitch) {
                //开机选项模式
                if (isDeviceDetails) {
                    // The mode must be read before setFanSpeed, because setFanSpeed calls
                    // UpdateModeGearUI with deviceCurrentMode.
                    deviceCurrentMode = airPurifier.optInt("mode");
                    //风速模式
                    setFanSpeed(airPurifier.optString("fan_speed_enum"));
                    deviceALight = airPurifier.optBoolean("light");
                    binding.k3ControlNewLightIv.setImageResource(deviceALight ? R.mipmap.ic_new_t_5_se : R.mipmap.ic_new_t_5_un);
                    binding.k3ControlNewLightTv.setTextColor(ContextCompat.getColor(mContext, deviceALight ? R.color.color19D686 : R.color.color555555));
                }
            }

        } catch (JSONException e) {
            //解析失败
        }
    }


    /**
     * deviceCurrentMode is 0 for manual, 1 for auto and 2 for sleep, as UpdateModeGearUI reads it.
     * The gear is normally 0 to 5, with 0 going with sleep, and the slider shows it one higher.
     */
    private int deviceCurrentMode, deviceWindSpeedCurrentGear;

    /**
     * Takes the polled fan_speed_enum: "255" is ignored outright, an unparsable value becomes 0
     * and values above 6 become 0. UpdateModeGearUI then clamps manual and auto to 1 to 5. The
     * slider listeners are replaced on every call, so only the newest pair is active.
     */
    private void setFanSpeed(String fanSpeed) {
        if (TextUtils.equals(fanSpeed, "255")) {
            return;
        }
        int fanInt = 0;
        try {
            fanInt = Integer.parseInt(fanSpeed);
        } catch (Exception e) {
        }
        fanInt = fanInt <= 6 ? fanInt : 0;
        deviceWindSpeedCurrentGear = fanInt;
        UpdateModeGearUI(deviceCurrentMode);
        binding.k3ControlNewSliderSeekBarView.setOnProgressChangeListener((bar, minValue, progress) -> {
            //当前档位
            int currentGear = (int) progress;
            // The slider reports positions one above the gear. Position 4 means gear 3, which sets
            // manual mode and writes fan_speed_enum 3. Position 1 means gear 0, which switches to
            // sleep by writing mode 2 instead of a fan speed. Reporting the current position does
            // nothing.
            if (deviceWindSpeedCurrentGear != currentGear - 1) {
                isDeviceDetails = false;
                //档位不同
                deviceWindSpeedCurrentGear = currentGear - 1;
                //模式
                if (deviceWindSpeedCurrentGear == 0) {
                    //风速为0，切到睡眠
                    deviceCurrentMode = 2;
                } else {
                    //非睡眠
                    deviceCurrentMode = 0;
                }
                clickMode = deviceCurrentMode;
                UpdateModeGearUI(clickMode);
                if (deviceWindSpeedCurrentGear == 0) {
                    JSONObject jsonObject2 = new JSONObject();
                    try {
                        jsonObject2.put("value", 2);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    setDeviceCommandWrite(true, jsonObject2.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "mode");
                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("value", deviceWindSpeedCurrentGear);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "fan_speed_enum");
                }
            }
        });
        binding.k3ControlNewSliderSeekBarView.setMoveEventListener(new MyHorizontalSliderSeekBar2.OnMoveEventListener() {
            @Override
            public void onMoveEvent(boolean isMove) {
            }

            @Override
            public void onDownUp(String type) {
                // Touching the slider pauses the details gate. On type "2" a refresh is scheduled
                // 3 seconds later, replacing any pending one, and that refresh turns the gate back
                // on.
                isDeviceDetails = false;
                if (TextUtils.equals(type, "2")) {
                    sendTimeDeviceDetailsHandler(3000);
                }
            }
        });
    }

    //设置模式按钮显示
    private void setModeViewShow(int deviceCurrentMode) {
        // Highlights one of the auto, sleep and gear buttons for modes 1, 2 and 0. Any other mode
        // leaves the icons as they were.
        if (deviceCurrentMode == 0) {
            setViewResource(binding.k3ControlNewModeAutoIv, binding.k3ControlNewModeAutoTv, 0, R.mipmap.ic_new_t_1_un, false);//自动模式
            setViewResource(binding.k3ControlNewSleepIv, binding.k3ControlNewSleepTv, 0, R.mipmap.ic_new_t_3_un, false);//睡眠
            setViewResource(binding.k3ControlNewGearsIv, binding.k3ControlNewGearsTv, R.mipmap.ic_new_t_4_se, 0, true);//风速
        } else if (deviceCurrentMode == 1) {
            setViewResource(binding.k3ControlNewModeAutoIv, binding.k3ControlNewModeAutoTv, R.mipmap.ic_new_t_1_se, 0, true);
            setViewResource(binding.k3ControlNewSleepIv, binding.k3ControlNewSleepTv, 0, R.mipmap.ic_new_t_3_un, false);
            setViewResource(binding.k3ControlNewGearsIv, binding.k3ControlNewGearsTv, 0, R.mipmap.ic_new_t_4_un, false);
        } else if (deviceCurrentMode == 2) {
            setViewResource(binding.k3ControlNewModeAutoIv, binding.k3ControlNewModeAutoTv, 0, R.mipmap.ic_new_t_1_un, false);
            setViewResource(binding.k3ControlNewSleepIv, binding.k3ControlNewSleepTv, R.mipmap.ic_new_t_3_se, 0, true);
            setViewResource(binding.k3ControlNewGearsIv, binding.k3ControlNewGearsTv, 0, R.mipmap.ic_new_t_4_un, false);
        }
    }

    /**
     * Status 1 counts as online. Any other status blanks every reading, greys each control,
     * disables the slider and resets the online_state tick counter. The first time, guarded by
     * isOfflineStatusShowDialog, it also posts the offline popup.
     */
    public void setOnlineState(int status) {
        isOnlineState = status == 1;
        if (status == 1) {
            //设备在线，底部字显示
            binding.bottomTextLayout.setVisibility(View.VISIBLE);
        } else {
            //灰色界面
            currentSecondsOnlineStateTime = 0;
            binding.k3ControlNewStatusTv.setText("--");
            binding.k3ControlNewTemperatureTv.setText("--");
            binding.k3ControlNewHumidityTv.setText("--");
            binding.k3ControlNewAalTv.setText("--");
            binding.k3ControlNewPm25Tv.setText("--");
            binding.k3ControlNewPm10Tv.setText("--");
            binding.k3ControlNewHchoTv.setText("--");
            binding.k3ControlNewSwitchTv.setText(R.string.text_offline);
            binding.k3ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.k3ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            binding.k3ControlNewSleepTv.setText(R.string.text_controlParameterTab16_2);
            binding.k3ControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewPm10Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            //switch
            binding.k3ControlNewSwitchIv.setImageResource(R.mipmap.ic_new_switch_un2);
            setViewResource(binding.k3ControlNewModeAutoIv, binding.k3ControlNewModeAutoTv, 0, R.mipmap.ic_new_t_1_un, false);
            setViewResource(binding.k3ControlNewLightIv, binding.k3ControlNewLightTv, 0, R.mipmap.ic_new_t_5_un, false);
            setViewResource(binding.k3ControlNewSleepIv, binding.k3ControlNewSleepTv, 0, R.mipmap.ic_new_t_3_un, false);
            setViewResource(binding.k3ControlNewGearsIv, binding.k3ControlNewGearsTv, 0, R.mipmap.ic_new_t_4_un, false);
            binding.k3ControlNewSliderSeekBarView.setViewEnabled(false);
            binding.k3ControlNewSliderSeekBarView.setCurrentGear(0);
            binding.k3ControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_hui_1));
            if (!isOfflineStatusShowDialog) {
                isOfflineStatusShowDialog = true;
                // Posted 200 ms later. A firmware prompt that is showing is closed before the
                // offline popup appears.
                timeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (firmwareUpdatePop != null && firmwareUpdatePop.isShowing()) {
                            isFirmwareUpgradePop = false;//可再次检查升级
                            firmwareUpdatePop.dismissPopupWindow();
                            firmwareUpdatePop = null;
                        }
                        showOfflinePop();
                    }
                }, 200);
            }
        }
    }

    //总开关是否打开
    private void isMainSwitch() {
        // When the switch is off, this shows the same blanked readings and grey controls as the
        // offline path but leaves the switch icon and text alone. When it is on, it only
        // re-enables the slider with its active icon and leaves the labels to UpdateModeGearUI.
        if (!deviceASwitch) {
            binding.k3ControlNewStatusTv.setText("--");
            binding.k3ControlNewTemperatureTv.setText("--");
            binding.k3ControlNewHumidityTv.setText("--");
            binding.k3ControlNewAalTv.setText("--");
            binding.k3ControlNewPm25Tv.setText("--");
            binding.k3ControlNewPm10Tv.setText("--");
            binding.k3ControlNewHchoTv.setText("--");
            binding.k3ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.k3ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            binding.k3ControlNewSleepTv.setText(R.string.text_controlParameterTab16_2);
            binding.k3ControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewPm10Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            setViewResource(binding.k3ControlNewModeAutoIv, binding.k3ControlNewModeAutoTv, 0, R.mipmap.ic_new_t_1_un, false);
            setViewResource(binding.k3ControlNewLightIv, binding.k3ControlNewLightTv, 0, R.mipmap.ic_new_t_5_un, false);
            setViewResource(binding.k3ControlNewSleepIv, binding.k3ControlNewSleepTv, 0, R.mipmap.ic_new_t_3_un, false);
            setViewResource(binding.k3ControlNewGearsIv, binding.k3ControlNewGearsTv, 0, R.mipmap.ic_new_t_4_un, false);
            binding.k3ControlNewSliderSeekBarView.setViewEnabled(false);
            binding.k3ControlNewSliderSeekBarView.setCurrentGear(0);
            binding.k3ControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_hui_1));
        } else {
            binding.k3ControlNewSliderSeekBarView.setViewEnabled(true);
            binding.k3ControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_lv_1));
        }
    }

    /**
     * Shows a full-screen offline notice unless one is already showing.
     */
    private void showOfflinePop() {
        if (offlinePopUtils != null && offlinePopUtils.isShowing()) return;
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_device_offline_new_layout, null);
        RelativeLayout popLayout = inflate.findViewById(R.id.popLayout);
        popLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color000000_50));
        offlinePopUtils = new PopUtils(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        offlinePopUtils.setBackgroundAlpha(false);
        offlinePopUtils.setClick(false);
        ImageView popHintContentIv = inflate.findViewById(R.id.popHintContentIv);
        TextView popHintYesTv = inflate.findViewById(R.id.popHintYesTv);
        ImageView closeIv = inflate.findViewById(R.id.popHintCloseIv);
        popHintContentIv.setImageResource(R.drawable.ic_new_k3);
        // Confirming finishes the screen rather than waiting for the device.
        popHintYesTv.setOnClickListener(v -> {
            finish();
            offlinePopUtils.dismissPopupWindow();
            offlinePopUtils = null;
        });
        // Closing hides the notice and restarts the 60-tick count. The latch stays set, so
        // timeHandler shows the notice again about 60 ticks later.
        closeIv.setOnClickListener(v -> {
            currentSeconds60 = 0;
            isOfflineStatusShowDialog = true;
            offlinePopUtils.dismissPopupWindow();
            offlinePopUtils = null;
        });
        offlinePopUtils.showPop(binding.layout_2, this);
    }

    //写入设备属性
    private void setDeviceCommandWrite(boolean isShowHint, String jsonString, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        // Sends one property value as the JSON body, with the five identifiers in the map given to
        // RetrofitUtil.put. isShowHint true marks a user action: errors are toasted, and success
        // commits the local field for propIdentifier and schedules a details refresh in 3 seconds.
        // With false, used by the online_state write, success changes nothing. Any server or
        // transport error sets isDeviceDetails back to true at once.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString);
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        map.put("localIndex", localIndex);
        map.put("resourceCategory", resourceCategory);
        map.put("domainIdentifier", domainIdentifier);
        map.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, map, "https://device-api.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String id) {
            }

            @Override
            public void onServerErrorMsg(int codes, String msg) {
                super.onServerErrorMsg(codes, msg);
                if (isShowHint) {
                    ToastUtil.getInstance().toastContent(msg);
                }
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onSuccess(String data) {
                try {
                    if (isShowHint) {
                        // The local state fields change only here, after the server accepted the
                        // write; the click handler changed the icons only. A second tap before
                        // this callback still reads the old value.
                        if (TextUtils.equals("switch", propIdentifier)) {
                            // The committed switch value is read back from the JSON that was sent,
                            // not from the response.
                            deviceASwitch = new JSONObject(jsonString).optBoolean("value");
                            isMainSwitch();
                            binding.k3ControlNewSwitchIv.setImageResource(deviceASwitch ? R.mipmap.ic_new_switch_lv_se2 : R.mipmap.ic_new_switch_un2);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("mode", propIdentifier)) {
                            // clickMode still holds the mode chosen by the tap or slider move that
                            // sent this write.
                            deviceCurrentMode = clickMode;
                            UpdateModeGearUI(deviceCurrentMode);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("fan_speed_enum", propIdentifier)) {
                            // The gear was stored before the write was sent, so the mode follows
                            // from it.
                            if (deviceWindSpeedCurrentGear == 0) {
                                //风速为0，切到睡眠
                                deviceCurrentMode = 2;
                            } else {
                                //非睡眠
                                deviceCurrentMode = 0;
                            }
                            UpdateModeGearUI(deviceCurrentMode);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("light", propIdentifier)) {
                            deviceALight = new JSONObject(jsonString).optBoolean("value");
                            binding.k3ControlNewLightIv.setImageResource(deviceALight ? R.mipmap.ic_new_t_5_se : R.mipmap.ic_new_t_5_un);
                            binding.k3ControlNewLightTv.setTextColor(ContextCompat.getColor(mContext, deviceALight ? R.color.color19D686 : R.color.color555555));
                            sendTimeDeviceDetailsHandler(3000);
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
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
     * One-shot resume: after its delay it turns the details gate back on, resets the sync counter
     * and fetches details without toasts.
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

    /**
     * Pending messages are cleared first, so a burst of taps leaves only the last 3-second delay,
     * counted from the final write.
     */
    private void sendTimeDeviceDetailsHandler(int time) {
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, time);
    }

    /**
     * Ticks once a second while the activity is not finishing and drives three periodic jobs: the
     * online_state write, the details polling and the offline popup toggle. Each job has its own
     * counter.
     */
    private final Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (isFinishing()) return;
            if (msg.what == 0) {
                // online_state write: the counter climbs 0 to 5 over five ticks, then the sixth
                // tick writes value 0 without hint and restarts the counter at 1, so later writes
                // come every 5 ticks. It is skipped while deviceResourceCategory is blank, and
                // going offline zeroes the counter.
                if (isOnlineState) {
                    // 设备在线轮询设备状态
                    if (currentSecondsOnlineStateTime == 5) {
                        currentSecondsOnlineStateTime = 0;
                        if (!StringUtil.isBlank(deviceResourceCategory)) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("value", 0);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            setDeviceCommandWrite(false, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "online_state");
                        }
                    }
                    currentSecondsOnlineStateTime++;
                }
                // The counter is reset to 0 and incremented in the same tick. Once it first
                // reaches 1, a fetch runs on every tick while isDeviceDetails stays true, about
                // once per second.
                if (isDeviceDetails) {
                    //定时同步设备详情
                    if (currentSecondsSyncDetailsTime == 1) {
                        currentSecondsSyncDetailsTime = 0;
                        getDeviceDetails(false);
                    }
                    currentSecondsSyncDetailsTime++;
                }
                //60秒显示一次
                if (isOfflineStatusShowDialog) {
                    // Also reset and incremented in the same tick. The first toggle comes on the
                    // 61st tick after the counter was zeroed and later ones every 60 ticks: a
                    // showing popup is hidden, otherwise it is shown.
                    if (currentSeconds60 == 60) {
                        currentSeconds60 = 0;
                        //关闭状态
                        if (offlinePopUtils != null && offlinePopUtils.isShowing()) {
                            offlinePopUtils.dismissPopupWindow();
                        } else {
                            showOfflinePop();
                        }
                    }
                    currentSeconds60++;
                }
                // Rescheduling at the end keeps the loop running. A tick that arrives while
                // finishing returns early and ends the loop.
                timeHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };


    //UI
    private void UpdateModeGearUI(int mode) {
        // Refreshes the mode and gear labels, the slider and the mode icons for the given mode.
        // Manual and auto clamp the gear to 1 to 5, so 0 or 6 become 1. With the bottom panel open
        // they show a fixed label, and with it closed a label that carries the gear number. Sleep
        // leaves the gear as it is, so gear 0 puts the slider at position 1.
        if (mode == 0) { // 手动模式
            if (deviceWindSpeedCurrentGear < 1) {
                deviceWindSpeedCurrentGear = 1;
            } else if (deviceWindSpeedCurrentGear > 5) {
                deviceWindSpeedCurrentGear = 1;
            }
            if (isBottomViewLayoutOpen) {
                LogUtils.log(LogUtils.Type.D, "Test->", "更新1");
                binding.k3ControlNewGearsTv.setText(R.string.text_controlParameterTab14_5);
            } else {
                LogUtils.log(LogUtils.Type.D, "Test->", "更新2");
                binding.k3ControlNewGearsTv.setText(String.format(getString(R.string.text_controlG2Tab3_3), String.valueOf(deviceWindSpeedCurrentGear)));
            }
            binding.k3ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.k3ControlNewSleepTv.setText(getString(R.string.text_controlParameterTab16_2));

        } else if (mode == 1) { //自动模式
            if (deviceWindSpeedCurrentGear < 1) {
                deviceWindSpeedCurrentGear = 1;
            } else if (deviceWindSpeedCurrentGear > 5) {
                deviceWindSpeedCurrentGear = 1;
            }
            if (isBottomViewLayoutOpen) {
                binding.k3ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_4);
            } else {
                binding.k3ControlNewModeAutoTv.setText(String.format(getString(R.string.text_controlG2Tab3_4), String.valueOf(deviceWindSpeedCurrentGear)));
            }
            binding.k3ControlNewSleepTv.setText(getString(R.string.text_controlParameterTab16_2));
            binding.k3ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);

        } else if (mode == 2) {
            // 睡眠模式
            binding.k3ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.k3ControlNewSleepTv.setText(getString(R.string.text_controlParameterTab27_t_1));
            binding.k3ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
        }
        binding.k3ControlNewSliderSeekBarView.setCurrentGear(deviceWindSpeedCurrentGear + 1);
        setModeViewShow(mode);
    }

    /**
     * Asks the upgrade check endpoint for packages, sending the stored access token and zh_CN or
     * en_US depending on the saved language. A meta code of 0 leads to the update popup, and any
     * other code toasts meta.message. A null list throws and is only logged.
     */
    private void getUpgradePack() {
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        if (TextUtils.equals(SpUtil.getInstance().getString("Language_value"), "zh")) {
            map.put("language", "zh_CN");
        } else {
            map.put("language", "en_US");
        }
        HashMap<String, Object> mapOnJson = new HashMap<>();
        mapOnJson.put("deviceSerial", deviceSerial);
        RetrofitUtil.get(mContext, map, "https://open-api.example", "https://open-api.example/api/route/ota/package/checkUpgrade", mapOnJson, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String id) {
            }

            @Override
            public void onServerErrorMsg(int codes, String msg) {
                super.onServerErrorMsg(codes, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // 使用 JSONObject 获取 meta 对象中的 code 字段
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject meta = jsonObject.optJSONObject("meta");
                    if (meta != null) {
                        int code = meta.optInt("code");
                        if (code == 0) {
                            FirmwareUpgradePackBean firmwareUpgradePackBean = JSONUtils.toObjectClass(data, FirmwareUpgradePackBean.class);
                            FirmwareUpgradePackBean.DataChild firmwareUpgradePackBeanData = firmwareUpgradePackBean.getData();
                            if (firmwareUpgradePackBeanData != null) {
                                List<FirmwareUpgradePackBean.DataChild.ListChild> list = firmwareUpgradePackBeanData.getList();
                                StringBuffer sb = new StringBuffer();
                                boolean isHasPackageDesc = false;
                                // Every list entry with a pkg adds a line holding its description,
                                // or an empty line when none is given. Entries without a pkg are
                                // skipped.
                                for (FirmwareUpgradePackBean.DataChild.ListChild listChild : list) {
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgChild pkgChild = listChild.getPkg();
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgDescChild pkgDescChild = listChild.getPkgDesc();
                                    if (pkgChild != null) {
                                        if (sb.length() > 0) {
                                            sb.append("\n");
                                        }
                                        String content = null;
                                        if (pkgDescChild != null) {
                                            content = pkgDescChild.getPackageDesc();
                                        }
                                        sb.append(StringUtil.isBlank(content) ? "" : content);
                                        isHasPackageDesc = true;
                                    }
                                }
                                if (isHasPackageDesc) {
                                    // The popup appears only when
                                    // ParameterConst.getDeviceUpgradeSwitch allows it for this
                                    // serial.
                                    if (ParameterConst.getDeviceUpgradeSwitch(deviceSerial)) {
                                        showFirmwareUpdatePop(sb.toString());
                                    }
                                }
                            }
                        } else {
                            String errorMessage = meta.optString("message");
                            ToastUtil.getInstance().toastContent(errorMessage);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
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

    /**
     * Builds the update prompt below the title bar. Cancel and the close icon only dismiss it,
     * while the update button first queries the upgrade status.
     */
    private void showFirmwareUpdatePop(String text) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        RelativeLayout popLayout = inflate.findViewById(R.id.popLayout);
        popLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color000000_50));
        TextView popHintTitleTv = inflate.findViewById(R.id.popHintTitleTv);
        popHintTitleTv.setText(R.string.text_firmwareHintText9);
        TextView popHintContentTv = inflate.findViewById(R.id.popHintContentTv);
        popHintContentTv.setText(text);
        ImageView iv = inflate.findViewById(R.id.popHintCloseIv);
        TextView yesTv = inflate.findViewById(R.id.popHintYesTv);
        TextView noTv = inflate.findViewById(R.id.popHintNoTv);
        noTv.setText(R.string.text_cancel);
        yesTv.setText(R.string.text_toUpdate);
        firmwareUpdatePop = new PopUtils(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        firmwareUpdatePop.setClick(false);
        // Posted so that layout_2 has been measured; the prompt's root is stretched to that
        // height.
        binding.layout_2.post(() -> {
            try {
                int mainH = binding.layout_2.getHeight();
                ViewGroup.LayoutParams layoutParams = popLayout.getLayoutParams();
                layoutParams.height = mainH;
                popLayout.setLayoutParams(layoutParams);
            } catch (Exception e) {
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }
        });
        if (firmwareUpdatePop != null && !firmwareUpdatePop.isShowing()) {
            firmwareUpdatePop.showBottomPop(baseBinding.baseTitleNewLayout);
        }
        noTv.setOnClickListener(view -> {
            //取消
            firmwareUpdatePop.dismissPopupWindow();
        });
        iv.setOnClickListener(view -> {
            //取消
            firmwareUpdatePop.dismissPopupWindow();
        });
        yesTv.setOnClickListener(view -> {
            // The status query starts before the prompt closes, and its reply decides which
            // upgrade screen opens.
            getUpdateStatusQuery();
            //去更新
            firmwareUpdatePop.dismissPopupWindow();
        });
    }

    /**
     * Reads the device's upgrade status with a loading indicator. Status "0" or "7" opens the
     * upgrade screen, and any other status opens the progress screen. A missing data object throws
     * and is only logged, and a non-zero meta code toasts its message.
     */
    private void getUpdateStatusQuery() {
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        HashMap<String, Object> mapOnJson = new HashMap<>();
        mapOnJson.put("deviceSerial", deviceSerial);
        RetrofitUtil.get(mContext, map, "https://open-api.example", "https://open-api.example/api/route/ota/process", mapOnJson, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int codes, String msg) {
                super.onServerErrorMsg(codes, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // 使用 JSONObject 获取 meta 对象中的 code 字段
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject meta = jsonObject.optJSONObject("meta");
                    if (meta != null) {
                        int code = meta.optInt("code");
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.optJSONObject("data");
                            //升级状态
                            String status = dataObject.optString("status");
                            if (TextUtils.equals(status, "0") || TextUtils.equals(status, "7")) {
                                //进入升级页
                                DeviceFirmwareUpgradeNewActivity.enterThis(mContext, deviceSerial);
                            } else {
                                //进入升级进度页
                                DeviceFirmwareUpgradeProgressNewActivity.enterThis(mContext, deviceSerial);
                            }
                        } else {
                            String errorMessage = meta.optString("message");
                            ToastUtil.getInstance().toastContent(errorMessage);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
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

    /**
     * AutoSizeCompat recomputes the global density on each resource lookup. Failures are ignored,
     * and the resources are returned either way.
     */
    @Override
    public Resources getResources() {
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        } catch (Exception e) {
        }
        return super.getResources();
    }

    /**
     * seResource is used when isSelected is true, unResource otherwise, and 0 is passed for the one
     * not used. A null textView changes only the icon.
     */
    private void setViewResource(ImageView iv, TextView textView, int seResource, int unResource, boolean isSelected) {
        iv.setImageResource(isSelected ? seResource : unResource);
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(mContext, isSelected ? R.color.color19D686 : R.color.color555555));
        }
    }

    // 是否打开了动画布局
    private boolean isBottomViewLayoutOpen = false;

    /**
     * Shrinks bottomLayout from its current height to 0 over 150 ms by rewriting its layout height
     * on every frame; 240 px at value 0.5 gives 120 px. isBottomViewLayoutOpen keeps its old value
     * until the last frame. At the end the panel is marked closed, the arrow icon swaps, and, if
     * requested while the device is on and online, the labels refresh with the mode passed in.
     */
    private void closeView(boolean isBottomSelectModel, int deviceCurrentMode) {
        LogUtils.log(LogUtils.Type.D, "Test->", "closeView");
        int currentHeight = binding.bottomLayout.getHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float animatedValue = (float) animator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.bottomLayout.getLayoutParams();
                layoutParams.height = (int) (currentHeight * animatedValue);
                binding.bottomLayout.setLayoutParams(layoutParams);
                if (animatedValue == 0) {
                    isBottomViewLayoutOpen = false;
                    binding.k3ControlNewOpenCloseIv.setImageResource(R.mipmap.ic_new_3);
                    if (isBottomSelectModel && deviceASwitch && isOnlineState) {
                        // 已选择模式，更新底栏状态显示
                        UpdateModeGearUI(deviceCurrentMode);
                    }
                }
            }
        });
        valueAnimator.setDuration(150);
        valueAnimator.start();
    }

    /**
     * Grows bottomLayout from 0 to a fixed 80dp in 150 ms. The panel is marked open before
     * UpdateModeGearUI runs, so the open-panel labels are chosen.
     */
    private void openView(boolean isBottomSelectModel, int deviceCurrentMode) {
        int currentHeight = SundryTool.dp2px(80);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float animatedValue = (float) animator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.bottomLayout.getLayoutParams();
                layoutParams.height = (int) (currentHeight * animatedValue);
                binding.bottomLayout.setLayoutParams(layoutParams);
                if (animatedValue == 1) {
                    isBottomViewLayoutOpen = true;
                    binding.k3ControlNewOpenCloseIv.setImageResource(R.mipmap.ic_new_3_2);
                    if (isBottomSelectModel && deviceASwitch && isOnlineState) {
                        // 已选择模式，更新底栏状态显示
                        UpdateModeGearUI(deviceCurrentMode);
                    }
                }
            }
        });
        valueAnimator.setDuration(150);
        valueAnimator.start();
    }

    /**
     * The selected chart metric, compared against the six type keys below, which are also passed
     * to XYMarkerView. It starts as pm25, equal to pm25Type.
     */
    private String HistoricalDataType = "pm25";
    private String pm25Type = "pm25";
    private String pm10Type = "pm10";
    private String hchoType = "hcho";
    private String aalType = "aal";
    private String tempType = "temp";
    private String humType = "hum";
    /**
     * The history range last requested, "2" or "3". It is empty until initData's first request.
     */
    private String HistoricalTimeType = "";
    /**
     * The last parsed history, kept so that metric tabs can redraw without a request.
     */
    private HistoricalDataBean historicalDataBean;

    /**
     * Clears both handlers so that no delayed fetch or write runs after destruction. It also
     * closes the popups, clears chart data and views, and detaches the slider listeners.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissPop();
        timeHandler.removeCallbacksAndMessages(null);
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        releaseCharts();
        if (binding.k3ControlNewSliderSeekBarView != null) {
            binding.k3ControlNewSliderSeekBarView.setOnProgressChangeListener(null);
            binding.k3ControlNewSliderSeekBarView.setMoveEventListener(null);
        }
        if (binding.k3ControlNewBlurView != null) {
            binding.k3ControlNewBlurView.removeAllViews();
        }
    }

    private void dismissPop() {
        if (offlinePopUtils != null && offlinePopUtils.isShowing()) {
            offlinePopUtils.dismissPopupWindow();
        }
        if (firmwareUpdatePop != null && firmwareUpdatePop.isShowing()) {
            firmwareUpdatePop.dismissPopupWindow();
        }
    }

    // 在Activity的onDestroy方法中调用此方法来释放图表统计数据图表资源
    private void releaseCharts() {
        releaseChart(binding.k3ControlNewChartLayout.chartPm25Layout);
        releaseChart(binding.k3ControlNewChartLayout.chartPm10Layout);
        releaseChart(binding.k3ControlNewChartLayout.chartHchoLayout);
        releaseChart(binding.k3ControlNewChartLayout.chartAalLayout);
        releaseChart(binding.k3ControlNewChartLayout.chartTempLayout);
        releaseChart(binding.k3ControlNewChartLayout.chartHumLayout);
    }

    /**
     * Clears the data and listeners of each LineChart child and then removes all children. The
     * set*_ChartView methods add a new chart on the next draw.
     */
    private void releaseChart(ViewGroup chartLayout) {
        if (chartLayout != null) {
            int count = chartLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = chartLayout.getChildAt(i);
                if (child instanceof LineChart) {
                    LineChart chart = (LineChart) child;
                    chart.clear(); // 清除图表的所有数据
                    chart.setData(null); // 释放图表的数据引用
                    chart.setOnChartValueSelectedListener(null); // 移除监听器
                    // 清除手势监听器
                    chart.setHighlightPerDragEnabled(false);
                    chart.setHighlightPerTapEnabled(false);
                }
            }
            chartLayout.removeAllViews(); // 从父视图中移除所有子视图
        }
    }


    //统计数据
    private void setChartLayout(String chartType) {
        // Colours the chosen metric tab, shows only its container and draws it from the cached
        // history. The pm25 test is a separate if, but the later tests use other keys, so one
        // block runs for a known key and none for an unknown one.
        this.HistoricalDataType = chartType;
        if (TextUtils.equals(pm25Type, chartType)) {
            binding.k3ControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.k3ControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));
            binding.k3ControlNewChartLayout.chartTNewPm10Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewPm10Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewHchoTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartPm25Layout.setVisibility(View.VISIBLE);
            binding.k3ControlNewChartLayout.chartPm10Layout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartHchoLayout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartAalLayout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            setChartViewData(true, false, false, false, false, false);
        }
        if (TextUtils.equals(pm10Type, chartType)) {
            binding.k3ControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewPm10Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.k3ControlNewChartLayout.chartTNewPm10Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));
            binding.k3ControlNewChartLayout.chartTNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewHchoTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartPm10Layout.setVisibility(View.VISIBLE);
            binding.k3ControlNewChartLayout.chartHchoLayout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartAalLayout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            setChartViewData(false, true, false, false, false, false);
        } else if (TextUtils.equals(hchoType, chartType)) {
            binding.k3ControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewPm10Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewPm10Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.k3ControlNewChartLayout.chartTNewHchoTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));
            binding.k3ControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartPm10Layout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartHchoLayout.setVisibility(View.VISIBLE);
            binding.k3ControlNewChartLayout.chartAalLayout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            setChartViewData(false, false, true, false, false, false);
        } else if (TextUtils.equals(aalType, chartType)) {
            binding.k3ControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewPm10Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewPm10Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewHchoTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.k3ControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));
            binding.k3ControlNewChartLayout.chartTNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartPm10Layout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartHchoLayout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartAalLayout.setVisibility(View.VISIBLE);
            binding.k3ControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            setChartViewData(false, false, false, true, false, false);
        } else if (TextUtils.equals(tempType, chartType)) {
            binding.k3ControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewPm10Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewPm10Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewHchoTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.k3ControlNewChartLayout.chartTNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));
            binding.k3ControlNewChartLayout.chartTNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartPm10Layout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartHchoLayout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartAalLayout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartTempLayout.setVisibility(View.VISIBLE);
            binding.k3ControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            setChartViewData(false, false, false, false, true, false);
        } else if (TextUtils.equals(humType, chartType)) {
            binding.k3ControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewPm10Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewPm10Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewHchoTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.k3ControlNewChartLayout.chartTNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.k3ControlNewChartLayout.chartTNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));
            binding.k3ControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartPm10Layout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartHchoLayout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartAalLayout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            binding.k3ControlNewChartLayout.chartHumLayout.setVisibility(View.VISIBLE);
            setChartViewData(false, false, false, false, false, true);
        }
    }

    //获取数据
    public void getHistoricalData(String typeTime) {
        // Colours the chosen range tab and requests the history list with type and device_serial.
        // A parse failure stores an empty list, which draws nothing and leaves the old chart in
        // place.
        this.HistoricalTimeType = typeTime;
        if (TextUtils.equals(typeTime, "2")) {
            binding.k3ControlNewChartLayout.chartTNew24HTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.k3ControlNewChartLayout.chartTNew30DayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNewType1Iv.setImageResource(R.mipmap.ic_new_4_un);
            binding.k3ControlNewChartLayout.chartTNewType2Iv.setImageResource(R.mipmap.ic_new_5_lv_se);
        } else {
            binding.k3ControlNewChartLayout.chartTNew24HTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.k3ControlNewChartLayout.chartTNew30DayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.k3ControlNewChartLayout.chartTNewType1Iv.setImageResource(R.mipmap.ic_new_4_lv_se);
            binding.k3ControlNewChartLayout.chartTNewType2Iv.setImageResource(R.mipmap.ic_new_5_un);
        }
        HashMap<String, Object> map = new HashMap<>();
        //2，24H，3，30D
        map.put("type", HistoricalTimeType);
        map.put("device_serial", deviceSerial);
        RetrofitUtil.get(mContext, false, "https://app-api.example/api/busDeviceLicense/bdl/history/lists", map, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String id) {
            }

            @Override
            public void onServerErrorMsg(int codes, String msg) {
                super.onServerErrorMsg(codes, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String data) {
                // HistoricalTimeType was set before the request, so a reply for a range the user
                // has since left is dropped.
                if (!TextUtils.equals(typeTime, HistoricalTimeType)) return;
                try {
                    historicalDataBean = JSONUtils.toObjectClass(data, HistoricalDataBean.class);
                } catch (Exception e) {
                    historicalDataBean = new HistoricalDataBean();
                    historicalDataBean.setData(new ArrayList<>());
                    ToastUtil.getInstance().toastContent(R.string.text_error);
                }
                if (TextUtils.equals(HistoricalDataType, pm25Type)) {
                    setChartViewData(true, false, false, false, false, false);
                } else if (TextUtils.equals(HistoricalDataType, pm10Type)) {
                    setChartViewData(false, true, false, false, false, false);
                } else if (TextUtils.equals(HistoricalDataType, hchoType)) {
                    setChartViewData(false, false, true, false, false, false);
                } else if (TextUtils.equals(HistoricalDataType, aalType)) {
                    setChartViewData(false, false, false, true, false, false);
                } else if (TextUtils.equals(HistoricalDataType, tempType)) {
                    setChartViewData(false, false, false, false, true, false);
                } else if (TextUtils.equals(HistoricalDataType, humType)) {
                    setChartViewData(false, false, false, false, false, true);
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

    /**
     * Turns the cached history into parallel value and label lists for all six metrics and draws
     * only the flagged one. A missing reading becomes "0", and out-of-range readings become marker
     * values that the chart code shows as "--". Any exception, such as a non-numeric aal,
     * temperature or humidity, silently stops the whole redraw.
     */
    private void setChartViewData(boolean isPm25, boolean isPm10, boolean isHcho, boolean isAal, boolean isTemp, boolean isHum) {
        try {
            if (historicalDataBean == null) return;
            List<HistoricalDataBean.DataChild> historicalDataList = historicalDataBean.getData();
            if (historicalDataList != null && !historicalDataList.isEmpty()) {
                // 数值
                ArrayList<String> pm25ValueArrayList = new ArrayList<>();
                ArrayList<String> pm25DateArrayList = new ArrayList<>();
                ArrayList<String> pm10ValueArrayList = new ArrayList<>();
                ArrayList<String> pm10DateArrayList = new ArrayList<>();
                ArrayList<String> hchoValueArrayList = new ArrayList<>();
                ArrayList<String> hchoDateArrayList = new ArrayList<>();
                ArrayList<String> aalValueArrayList = new ArrayList<>();
                ArrayList<String> aalDateArrayList = new ArrayList<>();
                ArrayList<String> tempValueArrayList = new ArrayList<>();
                ArrayList<String> tempDateArrayList = new ArrayList<>();
                ArrayList<String> humValueArrayList = new ArrayList<>();
                ArrayList<String> humDateArrayList = new ArrayList<>();
                int size = historicalDataList.size();
                int con = 0;
                // Only the newest 24 entries (range "2") or 30 (range "3") are kept. With 30
                // entries in the 24-hour range, con is 6 and the loop covers indexes 6 to 29.
                if (TextUtils.equals(HistoricalTimeType, "2")) {
                    //24小时
                    con = size > 24 ? (size - 24) : 0;
                } else if (TextUtils.equals(HistoricalTimeType, "3")) {
                    //30天
                    con = size > 30 ? (size - 30) : 0;
                    con = con > 0 ? con : 0;
                }
                for (int i = con; i < size; i++) {
                    HistoricalDataBean.DataChild dataChild = historicalDataList.get(i);
                    String time = "0";
                    if (TextUtils.equals(HistoricalTimeType, "2")) {
                        //24小时
                        String value = dataChild.getTimeHour();
                        if (!StringUtil.isBlank(value)) {
                            //0-24
                            time = DateUtils.getFormatDateStringToDateString(value, "yyyyMMddHH", "HH:mm");
                            try {
                                String[] split = time.split(":");
                                //同样时前面表示小时，后面表示分钟
                                if (!TextUtils.equals(split[1], "00")) {
                                    split[1] = "00";
                                    time = split[0] + ":" + split[1];
                                }
                            } catch (Exception e) {
                            }
                        }
                    } else if (TextUtils.equals(HistoricalTimeType, "3")) {
                        //30天
                        String value = dataChild.getTimeDay();
                        if (!StringUtil.isBlank(value)) {
                            // Day labels are converted from yyyyMMdd to MM-dd.
                            time = DateUtils.getFormatDateStringToDateString(value, "yyyyMMdd", "MM-dd");
                        }
                    }
                    pm25DateArrayList.add(time);
                    pm10DateArrayList.add(time);
                    hchoDateArrayList.add(time);
                    aalDateArrayList.add(time);
                    tempDateArrayList.add(time);
                    humDateArrayList.add(time);
                    //pm25
                    String pm25 = StringUtil.isBlank(dataChild.getPm25()) ? "0" : dataChild.getPm25();
                    try {
                        // PM values of 1000 or more become -1, the no-data marker. A non-numeric
                        // value is logged and kept as it is.
                        if (!StringUtil.isBlank(pm25) && Integer.parseInt(pm25) >= 1000) {
                            pm25 = "-1";
                        }
                    } catch (Exception e) {
                        LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                    }
                    //pm10
                    String pm10 = StringUtil.isBlank(dataChild.getPm10()) ? "0" : dataChild.getPm10();
                    try {
                        if (!StringUtil.isBlank(pm10) && Integer.parseInt(pm10) >= 1000) {
                            pm10 = "-1";
                        }
                    } catch (Exception e) {
                        LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                    }
                    //hcho
                    String hcho = StringUtil.isBlank(dataChild.getCh2oValue()) ? "0" : dataChild.getCh2oValue();
                    //aal
                    String aal = StringUtil.isBlank(dataChild.getAal()) ? "0" : dataChild.getAal();
                    //temp
                    String temp = StringUtil.isBlank(dataChild.getTempIndoor()) ? "0" : dataChild.getTempIndoor();
                    //hum
                    String hum = StringUtil.isBlank(dataChild.getHumidity()) ? "0" : dataChild.getHumidity();
                    pm25ValueArrayList.add(pm25);
                    pm10ValueArrayList.add(pm10);
                    hchoValueArrayList.add(hcho);
                    // Markers: aal at or below 0 becomes -1, temperature outside -20 to 49 becomes
                    // -99, and humidity outside 0 to 99 becomes -1. These are the same ranges the
                    // live readings use in setDeviceInfo.
                    aal = Integer.parseInt(aal) <= 0 ? "-1" : aal;//-1代表没有数据
                    aalValueArrayList.add(aal);
                    temp = (Integer.parseInt(temp) < -20 || Integer.parseInt(temp) >= 50) ? "-99" : temp;//-99代表默认值
                    tempValueArrayList.add(temp);
                    hum = (Integer.parseInt(hum) < 0 || Integer.parseInt(hum) >= 100) ? "-1" : hum;//-1代表没有数据
                    humValueArrayList.add(hum);
                }
                if (isPm25) {
                    //pm25
                    setPM25_ChartView(pm25ValueArrayList, pm25DateArrayList);
                }
                if (isPm10) {
                    //pm10
                    setPM10_ChartView(pm10ValueArrayList, pm10DateArrayList);
                }
                if (isHcho) {
                    //hcho
                    setHCHO_ChartView(hchoValueArrayList, hchoDateArrayList);
                }
                if (isAal) {
                    //aal
                    setAAL_ChartView(aalValueArrayList, aalDateArrayList);
                }
                if (isTemp) {
                    //temp
                    setTEMP_ChartView(tempValueArrayList, tempDateArrayList);
                }
                if (isHum) {
                    //hum
                    setHUM_ChartView(humValueArrayList, humDateArrayList);
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Each draw replaces the container's chart with a new LineChart, so no chart settings or data
     * carry over between draws.
     */
    private void setPM25_ChartView(ArrayList<String> pm25ValueArrayList, ArrayList<String> pm25DateArrayList) {
        LineChart mChart;
        mChart = new LineChart(mContext);
        binding.k3ControlNewChartLayout.chartPm25Layout.removeAllViews();
        binding.k3ControlNewChartLayout.chartPm25Layout.addView(mChart);
        initLineChartLayout(pm25Type, HistoricalTimeType, mChart, pm25ValueArrayList, pm25DateArrayList);
    }

    private void setPM10_ChartView(ArrayList<String> pm10ValueArrayList, ArrayList<String> pm10DateArrayList) {
        LineChart mChart;
        mChart = new LineChart(mContext);
        binding.k3ControlNewChartLayout.chartPm10Layout.removeAllViews();
        binding.k3ControlNewChartLayout.chartPm10Layout.addView(mChart);
        initLineChartLayout(pm10Type, HistoricalTimeType, mChart, pm10ValueArrayList, pm10DateArrayList);
    }

    private void setHCHO_ChartView(ArrayList<String> hchoValueArrayList, ArrayList<String> hchoDateArrayList) {
        LineChart mChart;
        mChart = new LineChart(mContext);
        binding.k3ControlNewChartLayout.chartHchoLayout.removeAllViews();
        binding.k3ControlNewChartLayout.chartHchoLayout.addView(mChart);
        initLineChartLayout(hchoType, HistoricalTimeType, mChart, hchoValueArrayList, hchoDateArrayList);
    }

    private void setAAL_ChartView(ArrayList<String> aalValueArrayList, ArrayList<String> aalDateArrayList) {
        LineChart mChart;
        mChart = new LineChart(mContext);
        binding.k3ControlNewChartLayout.chartAalLayout.removeAllViews();
        binding.k3ControlNewChartLayout.chartAalLayout.addView(mChart);
        initLineChartLayout(aalType, HistoricalTimeType, mChart, aalValueArrayList, aalDateArrayList);
    }

    private void setTEMP_ChartView(ArrayList<String> tempValueArrayList, ArrayList<String> tempDateArrayList) {
        LineChart mChart;
        mChart = new LineChart(mContext);
        binding.k3ControlNewChartLayout.chartTempLayout.removeAllViews();
        binding.k3ControlNewChartLayout.chartTempLayout.addView(mChart);
        initLineChartLayout(tempType, HistoricalTimeType, mChart, tempValueArrayList, tempDateArrayList);
    }

    private void setHUM_ChartView(ArrayList<String> humValueArrayList, ArrayList<String> humDateArrayList) {
        LineChart mChart;
        mChart = new LineChart(mContext);
        binding.k3ControlNewChartLayout.chartHumLayout.removeAllViews();
        binding.k3ControlNewChartLayout.chartHumLayout.addView(mChart);
        initLineChartLayout(humType, HistoricalTimeType, mChart, humValueArrayList, humDateArrayList);
    }

    /**
     * Sets up the axes, marker and zoom, then rewrites valueArrayList in place into numbers to
     * plot and builds a parallel list of display labels; both go to setLineChartData. Marker
     * values become small values near the axis floor labelled "--", and exact zeros are lifted by
     * one percent of the axis top and labelled "0".
     */
    private void initLineChartLayout(String type, String HistoricalTimeType, LineChart mDeviceDataChartLineChart, ArrayList<String> valueArrayList, ArrayList<String> dateArrayList) {
        mDeviceDataChartLineChart.setDragEnabled(true);//设置是否可以横向拖拽
        mDeviceDataChartLineChart.setScaleEnabled(false);//设置是否可以缩放-否
        mDeviceDataChartLineChart.setScaleXEnabled(false);//设置x轴是否可以缩放-否
        mDeviceDataChartLineChart.setTouchEnabled(true);//说明此图表支持触摸
        mDeviceDataChartLineChart.setDrawGridBackground(false);// 除了柱状图都设置false
        mDeviceDataChartLineChart.getDescription().setEnabled(false);
        mDeviceDataChartLineChart.setAutoScaleMinMaxEnabled(false);//不在x轴上缩放最大最小值
        mDeviceDataChartLineChart.setDoubleTapToZoomEnabled(false);//禁止双击放大
        mDeviceDataChartLineChart.setPinchZoom(true);//两指同时拉伸
        mDeviceDataChartLineChart.setExtraLeftOffset(10);//左侧额外偏移
        mDeviceDataChartLineChart.setMinOffset(0);//最小偏移
        mDeviceDataChartLineChart.setExtraOffsets(0, 15, 0, 15);
        HourAxisValueFormatter hourAxisValueFormatter = new HourAxisValueFormatter(mDeviceDataChartLineChart, dateArrayList);
        XYMarkerView mv = new XYMarkerView(this, hourAxisValueFormatter, type);
        mv.startColor = Color.parseColor("#FFE4F8F0");//渐变起始色
        mv.endColor = Color.parseColor("#FFE4F8F0");//渐变结束色
        mv.strokeColor = Color.parseColor("#19D686");//描边、文字、三角色
        mv.triangleColor = Color.parseColor("#19D686");
        mv.textColor = Color.parseColor("#19D686");
        mv.setChartView(mDeviceDataChartLineChart);// For bounds control
        mDeviceDataChartLineChart.setMarker(mv); // Set the marker to the chart
        YAxis rightYAxis = mDeviceDataChartLineChart.getAxisRight();
        rightYAxis.setEnabled(false); //右边y轴隐藏
        Legend l = mDeviceDataChartLineChart.getLegend();
        l.setEnabled(false);//不显示Label
        XAxis xAxis = mDeviceDataChartLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        xAxis.setTextSize(10);
        xAxis.setDrawGridLines(false);//设置X轴竖线
        float visibleCount = 0;
        if (TextUtils.equals(HistoricalTimeType, "2")) {
            //24小时
            visibleCount = 24;
        } else if (TextUtils.equals(HistoricalTimeType, "3")) {
            //30天
            visibleCount = 30;
        }
        // The horizontal zoom is the number of points over the window size: 24 points in the
        // 24-hour range give 1, and 12 points give 0.5. setChartViewData caps the count at the
        // window, so the factor is at most 1.
        float scaleX = dateArrayList.size() / visibleCount;
        mDeviceDataChartLineChart.zoom(0.0f, 1.0f, 0.0f, 0.0f);
        mDeviceDataChartLineChart.zoom(scaleX, 1, 0, 0);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelCount(4, true);
        xAxis.setValueFormatter(new HourAxisValueFormatter(mDeviceDataChartLineChart, dateArrayList));
        xAxis.setDrawAxisLine(true);
        // 左y轴
        YAxis leftYAxis = mDeviceDataChartLineChart.getAxisLeft();
        leftYAxis.setSpaceTop(2);//设置图表数据之上的空间百分比
        leftYAxis.setLabelXOffset(-10f);//y轴数值偏移
        leftYAxis.setLabelCount(3, true);
        leftYAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));//y轴颜色
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setDrawGridLines(false);//设置Y轴横线
        leftYAxis.setDrawAxisLine(false);//设置Y轴轴线
        ArrayList<String> xStringValues = new ArrayList<>();
        if (TextUtils.equals(type, tempType) || TextUtils.equals(type, humType)) {
            //1.温度，2.湿度
            int maxNum = 0;
            int minNum = 0;
            // For temperature and humidity the minimum skips the markers (-99 and -1), but the
            // maximum does not. A series of only markers keeps them and is given defaults below.
            for (int i = 0; i < valueArrayList.size(); i++) {
                String value = valueArrayList.get(i);
                int valueInt = Integer.parseInt(value);
                if (i == 0) {
                    maxNum = valueInt;
                    minNum = maxNum;
                }
                maxNum = Math.max(maxNum, valueInt);
                if (TextUtils.equals(type, tempType)) {
                    //温度
                    if (valueInt != -99) {
                        minNum = minNum != -99 ? Math.min(minNum, valueInt) : valueInt;
                    }
                } else if (TextUtils.equals(type, humType)) {
                    //湿度
                    if (valueInt != -1) {
                        minNum = minNum != -1 ? Math.min(minNum, valueInt) : valueInt;
                    }
                }
            }
            String zeroString = "";
            if (TextUtils.equals(type, tempType)) {
                //温度
                maxNum = maxNum == -99 ? 30 : maxNum;
                minNum = minNum == -99 ? 0 : minNum;
                // Temperature axis: an all-missing series uses 30 as its maximum, and the top is
                // the maximum plus 3 unless it is exactly 30. Without negative readings the axis
                // starts at 0. For [22, -99, 0, 25] the top is 28, -99 becomes 0.000999 shown as
                // "--", and 0 becomes 0.28 shown as "0".
                float f = (float) Math.ceil(maxNum);
                if (f == 30) {
                    leftYAxis.setAxisMaximum(f);
                } else {
                    leftYAxis.setAxisMaximum(f + 3);
                }
                if (minNum >= 0) {
                    for (int i = 0; i < valueArrayList.size(); i++) {
                        String value = valueArrayList.get(i);
                        if (Integer.parseInt(value) == -99) {
                            value = "0.000999";
                            valueArrayList.set(i, value);
                        }
                    }
                    leftYAxis.setAxisMinimum(0f);
                    zeroString = String.valueOf(leftYAxis.getAxisMaximum() / 100f);
                    for (int i = 0; i < valueArrayList.size(); i++) {
                        String value = valueArrayList.get(i);
                        if (TextUtils.equals(value, "0")) {
                            valueArrayList.set(i, zeroString);
                        }
                    }
                } else {
                    //有负数
                    for (int i = 0; i < valueArrayList.size(); i++) {
                        String value = valueArrayList.get(i);
                        if (Integer.parseInt(value) == -99) {
                            value = "-19.999999";//最小值-20
                            valueArrayList.set(i, value);
                        }
                    }
                    // With a negative reading the axis starts at -20 and markers sit at
                    // -19.999999. An exact -20 is lifted by one percent of the range: with top 28
                    // that is -20 + 0.48 = -19.52, labelled "-20".
                    leftYAxis.setAxisMinimum(-20f);
                    float zeroNumber = (leftYAxis.getAxisMaximum() - leftYAxis.getAxisMinimum()) / 100f;
                    zeroNumber = zeroNumber + leftYAxis.getAxisMinimum();
                    zeroString = String.valueOf(zeroNumber);
                    for (int i = 0; i < valueArrayList.size(); i++) {
                        String value = valueArrayList.get(i);
                        if (TextUtils.equals(value, "-20")) {
                            valueArrayList.set(i, zeroString);
                        }
                    }
                }
            } else if (TextUtils.equals(type, humType)) {
                //湿度
                maxNum = (maxNum == -1 ? 100 : maxNum);
                minNum = (minNum == -1 ? 0 : minNum);
                // Humidity: an all-missing series uses 100, the top is the maximum plus 3 unless
                // it is exactly 100, and the axis always starts at 0. For a maximum of 60 the top
                // is 63 and zeros become 0.63.
                float f = (float) Math.ceil(maxNum);
                if (f == 100) {
                    leftYAxis.setAxisMaximum(f);
                } else {
                    leftYAxis.setAxisMaximum(f + 3);
                }
                //没有负数
                for (int i = 0; i < valueArrayList.size(); i++) {
                    String value = valueArrayList.get(i);
                    if (Integer.parseInt(value) == -1) {
                        value = "0.000999";
                        valueArrayList.set(i, value);
                    }
                }
                leftYAxis.setAxisMinimum(0f);
                zeroString = String.valueOf(leftYAxis.getAxisMaximum() / 100f);
                for (int i = 0; i < valueArrayList.size(); i++) {
                    String value = valueArrayList.get(i);
                    if (TextUtils.equals(value, "0")) {
                        valueArrayList.set(i, zeroString);
                    }
                }
            }
            //温度和湿度
            DecimalFormat decimalFormat = new DecimalFormat("0.###");
            // Labels are matched on the exact marker and zero strings. Any other value is shown
            // with up to three decimals.
            for (int i = 0; i < valueArrayList.size(); i++) {
                String value = valueArrayList.get(i);
                if (TextUtils.equals(value, "0.000999")) {
                    //显示--
                    xStringValues.add("--");
                } else if (TextUtils.equals(value, "-19.999999")) {
                    //显示--
                    xStringValues.add("--");
                } else if (TextUtils.equals(value, zeroString)) {
                    if (leftYAxis.getAxisMinimum() <= -20) {
                        xStringValues.add("-20");
                    } else {
                        xStringValues.add("0");
                    }
                } else {
                    valueArrayList.set(i, value);
                    double valueOut = Double.parseDouble(value);
                    xStringValues.add(decimalFormat.format(valueOut));
                }
            }
        } else if (TextUtils.equals(type, pm25Type) || TextUtils.equals(type, pm10Type) || TextUtils.equals(type, hchoType) || TextUtils.equals(type, aalType)) {
            //pm25、pm10、甲醛、aal
            int maxNum = 0;
            // For PM, formaldehyde and aal the minimum starts at 0 and ignores -1, so it drops
            // below 0 only for other negative values.
            int minNum = 0;
            for (int i = 0; i < valueArrayList.size(); i++) {
                String value = valueArrayList.get(i);
                int valueInt = Integer.parseInt(value);
                maxNum = Math.max(maxNum, valueInt);
                minNum = valueInt != -1 ? Math.min(minNum, valueInt) : minNum;// 过滤掉-1的值
            }
            // Axis tops: PM uses the maximum plus 3 with whole-number labels (120 gives 123).
            // Formaldehyde, plotted in thousandths, uses 0.05 when the maximum and minimum are
            // within 1, otherwise (maximum + 3) / 1000, so 85 gives 0.088. aal uses 2 for a nearly
            // flat series, otherwise the maximum plus 3.
            if (TextUtils.equals(type, pm25Type) || TextUtils.equals(type, pm10Type)) {
                // pm25-temp,pm10-temp
                leftYAxis.setAxisMaximum(maxNum + 3);
                leftYAxis.setValueFormatter(new YAxisValueFormatter(0));//y轴按整数显示
            } else if (TextUtils.equals(type, hchoType)) {
                // ch2o-temp,保留3位小数
                if (Math.abs(maxNum - minNum) <= 1) {
                    leftYAxis.setAxisMaximum(0.05f);//最大值固定为0.05
                } else {
                    leftYAxis.setAxisMaximum((maxNum + 3) / 1000f);//最大值固定3个单位
                }
                leftYAxis.setValueFormatter(new YAxisValueFormatter(3));//y轴按3个小数显示
            } else if (TextUtils.equals(type, aalType)) {
                // aal-temp，保留0位小数
                if (Math.abs(maxNum - minNum) <= 1) {
                    leftYAxis.setAxisMaximum(2);//最大值固定2个单位
                } else {
                    leftYAxis.setAxisMaximum(maxNum + 3);//最大值固定3个单位
                }
                leftYAxis.setValueFormatter(new YAxisValueFormatter(0));
            }
            //不可能出现负数
            for (int i = 0; i < valueArrayList.size(); i++) {
                String value = valueArrayList.get(i);
                if (Integer.parseInt(value) == -1) {
                    value = "0.000999";
                    valueArrayList.set(i, value);
                }
            }
            // zeroString is one percent of the axis top, for example 1.23 for a top of 123, and
            // exact zeros are moved to it and labelled "0".
            String zeroString = String.valueOf(leftYAxis.getAxisMaximum() / 100f);
            for (int i = 0; i < valueArrayList.size(); i++) {
                String value = valueArrayList.get(i);
                if (TextUtils.equals(value, "0")) {
                    valueArrayList.set(i, zeroString);
                }
            }
            leftYAxis.setAxisMinimum(0f);
            DecimalFormat decimalFormat = new DecimalFormat("0.###");
            if (TextUtils.equals(type, pm25Type) || TextUtils.equals(type, pm10Type)) {
                // pm25-temp,pm10-temp
                for (int i = 0; i < valueArrayList.size(); i++) {
                    String value = valueArrayList.get(i);
                    if (TextUtils.equals(value, "0.000999")) {
                        //显示--
                        xStringValues.add("--");
                    } else if (TextUtils.equals(value, zeroString)) {
                        xStringValues.add("0");
                    } else {
                        valueArrayList.set(i, value);
                        double dd = Double.parseDouble(value);
                        xStringValues.add(decimalFormat.format(dd));
                    }
                }
            } else if (TextUtils.equals(type, hchoType)) {
                // ch2o-temp
                DecimalFormat decimalFormat2 = new DecimalFormat("0.000");
                // Formaldehyde values are divided by 1000 for plotting and labelled to three
                // decimals, so "85" plots at 0.085 as "0.085". The marker plots at 0.000999 /
                // 1000, and zeros keep zeroString without the division.
                for (int i = 0; i < valueArrayList.size(); i++) {
                    String value = valueArrayList.get(i);
                    String f2 = String.valueOf(Double.parseDouble(value) / 1000);
                    if (TextUtils.equals(value, "0.000999")) {
                        //显示--
                        xStringValues.add("--");
                        valueArrayList.set(i, f2);
                    } else if (TextUtils.equals(value, zeroString)) {
                        valueArrayList.set(i, value);
                        xStringValues.add("0");
                    } else {
                        xStringValues.add(decimalFormat2.format(Float.valueOf(f2)));
                        valueArrayList.set(i, f2);
                    }
                }
            } else if (TextUtils.equals(type, aalType)) {
                // aal-temp
                decimalFormat = new DecimalFormat("0.###");
                for (int i = 0; i < valueArrayList.size(); i++) {
                    String value = valueArrayList.get(i);
                    if (TextUtils.equals(value, "0.000999")) {
                        //显示--
                        xStringValues.add("--");
                    } else if (TextUtils.equals(value, zeroString)) {
                        xStringValues.add("0");
                    } else {
                        valueArrayList.set(i, value);
                        double aalDouble = Double.parseDouble(value);
                        xStringValues.add(decimalFormat.format(aalDouble));
                    }
                }
            }
        }
        setLineChartData(type, mDeviceDataChartLineChart, valueArrayList, xStringValues);
    }

    /**
     * Builds one Entry per index with the plotted number as y and its label as the entry's data.
     * It then either reuses the chart's first dataset or creates a filled curve whose fill runs
     * down to the left axis minimum.
     */
    private void setLineChartData(String type, LineChart mDeviceDataChartLineChart, ArrayList<String> xValues, ArrayList<String> xStringValues) {
        ArrayList<Entry> values1 = new ArrayList<>();
        for (int i = 0; i < xValues.size(); i++) {
            // xValues and xStringValues must be the same length; initLineChartLayout adds one
            // label for each value of a known type.
            values1.add(new Entry(i, Float.parseFloat(xValues.get(i)), xStringValues.get(i)));
        }
        // create a dataset and give it a type
        if (mDeviceDataChartLineChart.getData() != null && mDeviceDataChartLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mDeviceDataChartLineChart.getData().getDataSetByIndex(0);
            set1.clear();
            set1.setValues(values1);
            mDeviceDataChartLineChart.getData().notifyDataChanged();
            mDeviceDataChartLineChart.notifyDataSetChanged();
        } else {
            LineDataSet set1 = new LineDataSet(values1, "DataSet 1");
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);//设置线条的类型 立体效果
            set1.setCubicIntensity(0.2f);//立体效果的强度，越小越陡
            set1.setDrawCircles(false);
            set1.setLineWidth(2f);
            float maxFloat = 0;
            for (int i = 0; i < xValues.size(); i++) {
                String value = xValues.get(i);
                maxFloat = Math.max(maxFloat, Float.parseFloat(value));
            }
            float max2 = (float) Math.ceil(maxFloat);
            set1.setHighlightLineWidth(0f);//点击后高亮交叉显示的宽度
            set1.setCircleRadius(4f);//空心圆大小
            set1.setCircleColor(Color.WHITE);
            set1.setHighLightColor(Color.TRANSPARENT);
            set1.setColor(Color.parseColor("#19D686"));//线条颜色
            set1.setFillDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#3309DE84"), Color.TRANSPARENT}));
            set1.setFillAlpha(100);//阴影透明度 0-255
            set1.setDrawFilled(true);//是否填充颜色
            set1.setDrawHorizontalHighlightIndicator(false);
            // 圆滑曲线
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return mDeviceDataChartLineChart.getAxisLeft().getAxisMinimum();//这坐标变成填充物的填充原点
                }
            });
            // create a data object with the datasets
            LineData data = new LineData(set1);
            data.setValueTextSize(10f);
            data.setDrawValues(false);//数值显示
            data.setValueTextColor(R.color.color888888);
            mDeviceDataChartLineChart.setData(data);
            // Scrolls to the last index so that the newest point is in view after the zoom.
            mDeviceDataChartLineChart.moveViewToX(values1.size() - 1);
        }
    }

}

/*
 * Drives a control screen for one device: it loads the device's details, paints switch, light,
 * mode, fan gear, fault, water, temperature and humidity from the "Humidifier" object, and sends
 * user changes back as single-property PUT writes. A one-second handler tick polls details, sends
 * a periodic online_state write and cycles the offline dialog. The isDeviceDetails flag ties these
 * together: a tap clears it so polled replies cannot overwrite the just-changed controls, and a
 * failed write, or a timer 3 s after a successful one, sets it again. A separate history request
 * feeds 24-hour or 30-day line charts of temperature or humidity.
 */
package com.ixreza.treeow_home.ui.main.control.newui.f4;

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
import android.widget.Toast;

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
import com.ixreza.treeow_home.databinding.ActivityF4ControlNewBinding;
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
 * Screen for one device named by the serial extra; mContext, mainHandler, baseBinding and
 * mCompositeDisposable are not declared here and come from BaseActivity, and every request below
 * is tied to that disposable container.
 */
public class F4ControlNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityF4ControlNewBinding binding;

    private PopUtils firmwareUpdatePop;

    /**
     * Set once the firmware check has started while the device is online, so the check runs at
     * most once per online spell; the offline path in setOnlineState clears it so the check runs
     * again after reconnecting.
     */
    private boolean isFirmwareUpgradePop = false;

    private PopUtils offlinePopUtils;

    /**
     * Switch state last confirmed by a polled reply or by an accepted switch write; the mode, gear
     * and light taps ignore input while it is false.
     */
    private boolean deviceASwitch;//开关
    private boolean deviceALight;//灯光

    /**
     * True only when the last details reply reported status 1; it gates every control tap, the
     * periodic online_state write and the long-press switch hint text.
     */
    private boolean isOnlineState = false;
    private boolean isManualGear = false;
    private boolean deviceSmartModeSwitch;//智能模式开关
    /**
     * Compared with 0 to decide whether the smart night layout applies; local taps set it to 1 so
     * the normal mode layout returns at once.
     */
    private int deviceSmartNightSwitch;//智能夜间开关
    private int deviceSmartFanSpeed;//智能模式的风速
    /**
     * 0 is manual, 1 auto and 2 sleep, as the click handlers, UpdateModeGearUI and setModeViewShow
     * use them.
     */
    private int deviceCurrentMode;//当前什么模式
    /**
     * Zero-based fan gear; the slider always shows this value plus one.
     */
    private int deviceWindSpeedCurrentGear;//当前档位
    /**
     * Mode a tap is about to send; when the mode write succeeds it is copied into
     * deviceCurrentMode.
     */
    private int clickMode;//当前模式

    /**
     * Set by a long press so the next finger-up or cancel knows it must close the hint popup.
     */
    private boolean isShowLongHintDialog = false;
    private PopUtils longClickPopUtils;

    private MyHorizontalSliderSeekBar2.OnProgressChangeListener onProgressChangeListener;
    private MyHorizontalSliderSeekBar2.OnMoveEventListener onMoveEventListener;
    /**
     * Tick counters for the online_state write, the details poll and the offline dialog, all
     * advanced by timeHandler.
     */
    private int currentSecondsOnlineStateTime = 0;
    private int currentSecondsSyncDetailsTime = 0;
    private String deviceName;
    public String selectHomeId;
    public String selectGroupId;
    public String selectHomeName;
    public String selectGroupName;
    private String deviceSerial;
    private String deviceResourceCategory;
    private boolean isOfflineStatusShowDialog = false;
    private int currentSeconds60 = 0;
    /**
     * Last parsed details payload; it stays null until the first successful load, and until then
     * the settings button does nothing.
     */
    private DeviceDetailsBean.DataChild f4DataChild;
    private int deviceFault;//故障码

    /**
     * Starts this screen with extras that initData reads back by the same keys; the device name
     * comes first in the parameter list but is stored under "deviceName".
     */
    public static void enterThis(Context context, String deviceName, String devicesSerial, String homeId, String groupId, String homeName, String groupName) {
        Intent intent = new Intent(context, F4ControlNewActivity.class);
        intent.putExtra("deviceSerial", devicesSerial);
        intent.putExtra("selectHomeId", homeId);
        intent.putExtra("selectHomeName", homeName);
        intent.putExtra("selectGroupId", groupId);
        intent.putExtra("selectGroupName", groupName);
        intent.putExtra("deviceName", deviceName);
        context.startActivity(intent);
    }

    /**
     * Cleared by every user command and by the details screen's isInfoLoop event. While false the
     * tick stops polling and replies skip overwriting switch, light, mode, gear, smart and
     * air-drying fields; readings, faults and water level are still painted.
     */
    private boolean isDeviceDetails = true;
    private boolean isRunAirDrying;
    private PopUtils runAirDryingPopUtils;

    /**
     * One message with what 0 drives all three counters; each run re-posts itself after 1000 ms,
     * so the loop lasts until the activity finishes or onDestroy removes its messages.
     */
    private final Handler timeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Returning without re-posting ends the tick loop for good once the activity is
            // finishing.
            if (isFinishing()) {
                return;
            }

            switch (msg.what) {
                case 0:

                    // The counter climbs from 0 to 5 over five ticks; the sixth finds 5, sends
                    // online_state and leaves the counter at 1, so later writes come every fifth
                    // tick, about every 5 s while online. setOnlineState zeroes it when the device
                    // drops.
                    if (isOnlineState) {
                        //设置在线状态
                        if (currentSecondsOnlineStateTime == 5) {
                            currentSecondsOnlineStateTime = 0;
                            // No write is possible until a details reply has supplied the resource
                            // category from the index-0 property.
                            if (!StringUtil.isBlank(deviceResourceCategory)) {
                                JSONObject json = new JSONObject();
                                try {
                                    json.put("value", 0);
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                                // isLoadingShow false keeps server errors silent and skips the
                                // per-property success branches, but a failure still sets
                                // isDeviceDetails back to true.
                                setDeviceCommandWrite(false, json.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "online_state");
                            }
                        }
                        currentSecondsOnlineStateTime++;
                    }

                    if (isDeviceDetails) {
                        // The first tick moves 0 to 1 without a request; every later tick finds 1,
                        // fetches and leaves it at 1, so details are requested about once a second
                        // while polling runs.
                        if (currentSecondsSyncDetailsTime == 1) {
                            currentSecondsSyncDetailsTime = 0;
                            getDeviceDetails(false);
                        }
                        currentSecondsSyncDetailsTime++;
                    }

                    //离线时显示提示
                    if (isOfflineStatusShowDialog) {
                        // At tick 60 the offline dialog is closed if it is showing, or shown again
                        // if the user closed it; the count then restarts from 1, so the dialog
                        // alternates every 60 ticks while offline.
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
                    // Re-posting only at the end keeps exactly one tick message in flight.
                    timeHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
            }
        }
    };

    private String isDayOrNightTime = "";

    @Override
    protected void initView(Bundle savedInstanceState) {

        binding = ActivityF4ControlNewBinding.inflate(getLayoutInflater());
        addLayoutView((binding.getRoot()));
        //顶部返回
        showNewUi(R.color.colorF5F5F5, R.mipmap.ic_new_2);
        // Shows the top-right button that opens device settings through onClick.
        baseBinding.baseRightMoreNewIv.setVisibility(View.VISIBLE);
        setBackViewOnClick();

        initEventBus();

        //这里设置模糊背景
        binding.f4ControlNewBlurView.post(new Runnable() {
            @Override
            public void run() {

                // Runs after the blur view has been laid out, so the decor view, its content root
                // and its background are available.
                View decorView = ((Activity) mContext).getWindow().getDecorView();
                //ViewGroup you want to start blur from. Choose root as close to BlurView in hierarchy as possible.
                ViewGroup rootView = decorView.findViewById(android.R.id.content);
                //Set drawable to draw in the beginning of each blurred frame (Optional).
                //Can be used in case your layout has a lot of transparent space and your content
                //gets kinda lost after after blur is applied.
                Drawable windowBackground = decorView.getBackground();

                // Blurs the content root with a 2 dp radius, clearing each frame with the window
                // background; invalidate forces the first blurred frame.
                binding.f4ControlNewBlurView.setupWith(rootView)
                        .setFrameClearDrawable(windowBackground)
                        .setBlurRadius(SundryTool.dp2px(2));
                binding.f4ControlNewBlurView.invalidate();
            }
        });
        initClick();
        // The first tick runs at once but only arms the poll counter, so the first polled fetch
        // follows a second later; initData's own fetch covers the start.
        timeHandler.sendEmptyMessage(0);

        //初始化底部整体布局，以及滑动布局
        initBottomLayout();
    }

    /**
     * 初始化底部整体布局，以及滑动布局
     */
    private void initBottomLayout() {
        // Posted so the heights below are read after the first layout pass; before it they are all
        // 0.
        binding.f4ControlNewBottomLayout.post(new Runnable() {
            @Override
            public void run() {

                int layoutH = binding.layout_2.getHeight();
                int bH = binding.f4ControlNewBottomLayout.getHeight();
                int tH = binding.topLayout.getHeight();
                int bt = binding.f4ControlNewChartLayout.chartGNewTopLayout.getHeight();

                ViewGroup.LayoutParams params = binding.f4ControlNewChartLayout.chartGNewChartLayout.getLayoutParams();
                // The chart gets whatever height is left: a 2000 px container, a 400 px bottom
                // panel, a 300 px top area, a 100 px chart header and 30 px for 10 dp leave 1170
                // px.
                params.height = layoutH - bH - tH - bt - SundryTool.dp2px(10);
                binding.f4ControlNewChartLayout.chartGNewChartLayout.setLayoutParams(params);

                ViewGroup.LayoutParams params2 = binding.bottomEmptyView.getLayoutParams();
                params2.height = bH;
                binding.bottomEmptyView.setLayoutParams(params2);

                // One vertical move of more than 150 px per touch opens or closes the sliding
                // panel; returning true for down, move and up claims the whole gesture for this
                // panel.
                binding.f4ControlNewBottomLayout.setOnTouchListener(new View.OnTouchListener() {
                    private float startY = 0;
                    private boolean isTriggered = false;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                startY = event.getY();
                                isTriggered = false;
                                return true;

                            case MotionEvent.ACTION_MOVE:
                                // 如果已经触发过，就不再执行
                                if (isTriggered) {
                                    return true;
                                }

                                // Pressing at y=400 and moving to y=560 gives 160, past the
                                // threshold, a downward swipe that closes an open panel; moving to
                                // y=300 gives -100, which does nothing yet.
                                float distanceY = event.getY() - startY;
                                if (Math.abs(distanceY) > 150) {
                                    isTriggered = true; // 标记已触发

                                    // Panel height 0 means closed throughout this class, so a
                                    // downward swipe only closes an open panel and an upward swipe
                                    // only opens a closed one.
                                    if (distanceY > 0) {
                                        // 向下滑动
                                        if (binding.bottomLayout.getHeight() != 0) {
                                            closeView();
                                        }
                                    } else {
                                        // 向上滑动
                                        if (binding.bottomLayout.getHeight() == 0) {
                                            openView();
                                        }
                                    }
                                }

                                return true;

                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                isTriggered = false; // 重置状态
                                return true;
                        }
                        return false;
                    }
                });

            }
        });
    }

    /**
     * Routes bus events by type and child type; the MAIN thread mode lets each branch touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        if (TextUtils.equals(rxBusBean.getType(), "DeviceEditNameNewActivity")) {
            //名称更改
            if (TextUtils.equals(rxBusBean.getChildType(), "isChangeDeviceName")) {
                // The new name is limited by the same helper with 13, as in initData and
                // setDeviceInfo.
                setTitleNew(SundryTool.getTextLimitLength(rxBusBean.getContent(), 13));
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "ChangeGroupNewActivity")) {
            //修改组别
            if (TextUtils.equals(rxBusBean.getChildType(), "isChangeGroup")) {
                // These ids are what the settings button passes to the details screen on its next
                // tap.
                selectGroupId = rxBusBean.getGroupId();
                selectHomeId = rxBusBean.getHomeId();
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "F4TargetHumidityNewActivity")) {
            TextUtils.equals("target_humidity", rxBusBean.getChildType());
        } else if (TextUtils.equals(rxBusBean.getType(), "F4DeviceDetailsNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "isInfoLoop")) {
                // Lets the details screen pause or resume this screen's polling and state
                // overwrite.
                isDeviceDetails = rxBusBean.isBoolean();
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "DeviceFirmwareUpgradeNewActivity")) {
            //关闭固件升级提示弹框
            if (TextUtils.equals(rxBusBean.getChildType(), "UpgradeHintSwitchOff")) {
                // Nulled after dismissing so the next check builds a fresh popup.
                if (firmwareUpdatePop != null && firmwareUpdatePop.isShowing()) {
                    firmwareUpdatePop.dismissPopupWindow();
                    firmwareUpdatePop = null;
                }
            }
        }
    }

    /**
     * Every tap lands in onClick, which branches on the view id.
     */
    private void initClick() {
        baseBinding.baseRightMoreNewIv.setOnClickListener(this);//更多
        binding.f4ControlNewOpenCloseLayout.setOnClickListener(this);//打开关闭
        binding.f4ControlNewSwitchLayout.setOnClickListener(this);//开关
        binding.f4ControlNewModeAutoLayout.setOnClickListener(this);//自动
        binding.f4ControlNewGearsLayout.setOnClickListener(this);//手动
        binding.f4ControlNewModeSleepLayout.setOnClickListener(this);//睡眠
        binding.f4ControlNewLightLayout.setOnClickListener(this);//灯光
        binding.f4ControlNewFaultTv.setOnClickListener(this);//故障

        binding.f4ControlNewChartLayout.chartGNew24HTv.setOnClickListener(this);//24H
        binding.f4ControlNewChartLayout.chartGNew30DayTv.setOnClickListener(this);//30天
        binding.f4ControlNewChartLayout.chartGNewHumTv.setOnClickListener(this);//湿度
        binding.f4ControlNewChartLayout.chartGNewTempTv.setOnClickListener(this);//温度
        setLongClick();
    }

    /**
     * A long press on any of the five control tiles shows a hint popup that stays only while the
     * finger is down.
     */
    private void setLongClick() {

        ArrayList<LinearLayout> viewArrayList = new ArrayList<>();
        viewArrayList.add(binding.f4ControlNewModeAutoLayout);
        viewArrayList.add(binding.f4ControlNewModeSleepLayout);
        viewArrayList.add(binding.f4ControlNewLightLayout);
        viewArrayList.add(binding.f4ControlNewGearsLayout);
        viewArrayList.add(binding.f4ControlNewSwitchLayout);
        for (LinearLayout view : viewArrayList) {

            // Returning true from onLongClick stops Android from also performing the tap, so
            // showing a hint never sends a command.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    isShowLongHintDialog = true;
                    performLongPressAction(v);
                    // 返回 true 表示已处理
                    return true;
                }
            });

            // Returning false leaves press, click and long-press detection to the view; this
            // listener only watches for the release.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_UP ||
                            action == MotionEvent.ACTION_CANCEL) {
                        // 手指松开或事件被取消时触发
                        if (isShowLongHintDialog) {
                            // Only a release that follows a long press closes the popup; plain
                            // taps pass through untouched.
                            performReleaseAction(v);
                            isShowLongHintDialog = false;
                        }
                    }

                    return false;
                }
            });
        }
    }

    // 长按时的处理方法
    private void performLongPressAction(View view) {
        // 实现长按逻辑
        LogUtils.log(LogUtils.Type.D, "Test->", "长按触发");
        // The popup is rebuilt on each long press and replaces the previous reference.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_function_long_hint_layout, null);
        TextView popFunctionLongHintTv = popView.findViewById(R.id.popFunctionLongHintTv);

        int viewId = view.getId();

        // Default width is 150 dp; the switch tile uses wrap-content because its text changes with
        // state.
        int pxCurrentWidth = SundryTool.dp2px(150);
        String text = "";
        // The switch hint has three texts: offline when isOnlineState is false, running when the
        // switch is on, standby otherwise.
        if (viewId == R.id.f4ControlNewSwitchLayout) {
            pxCurrentWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (!isOnlineState) {
                text = getString(R.string.text_controlNewHintF4SwitchOffline);
            } else if (deviceASwitch) {
                text = getString(R.string.text_controlNewHintF4SwitchRunning);
            } else {
                text = getString(R.string.text_controlNewHintF4SwitchStandby);
            }
        } else if (viewId == R.id.f4ControlNewModeAutoLayout) {
            text = getString(R.string.text_controlNewHintF4Auto);
        } else if (viewId == R.id.f4ControlNewModeSleepLayout) {
            text = getString(R.string.text_controlNewHintF4Sleep);
        } else if (viewId == R.id.f4ControlNewLightLayout) {
            text = getString(R.string.text_controlNewHintF4Light);
        } else if (viewId == R.id.f4ControlNewGearsLayout) {
            text = getString(R.string.text_controlNewHintF4Gears);
        }
        popFunctionLongHintTv.setText(text);
        longClickPopUtils = new PopUtils(popView, pxCurrentWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        longClickPopUtils.setAnimationStyle(R.style.PopupWindow_anim2);
        longClickPopUtils.setGravity(Gravity.START);
        // 单位：px
        int xOffset = -(Math.abs(SundryTool.dp2px(150) - view.getWidth()) / 2);
        // The negative offset lifts the popup above the tile by the tile height, the popup
        // content's measured height and a 10 dp gap.
        int yOffset = -(view.getHeight() + longClickPopUtils.getContentView().getMeasuredHeight() + SundryTool.dp2px(10));
        longClickPopUtils.setYX(xOffset, yOffset);
        longClickPopUtils.showBottomPop(view);
    }

    // 松开时的处理方法
    private void performReleaseAction(View view) {
        // 实现松开逻辑
        LogUtils.log(LogUtils.Type.D, "Test->", "松开触发");
        // Null only when no long press has happened yet on this screen.
        if (longClickPopUtils != null) {
            longClickPopUtils.dismissPopupWindow();
        }
    }

    @Override
    protected void initData() {
        // Reads back the extras written by enterThis; the 24-hour history request runs even when
        // there is no intent.
        Intent intent = getIntent();
        if (intent != null) {
            selectHomeId = intent.getStringExtra("selectHomeId");
            selectHomeName = intent.getStringExtra("selectHomeName");
            selectGroupId = intent.getStringExtra("selectGroupId");
            selectGroupName = intent.getStringExtra("selectGroupName");

            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceName = intent.getStringExtra("deviceName");
            // The title shows the passed name until the first reply replaces it with the server's
            // name.
            setTitleNew(SundryTool.getTextLimitLength(deviceName, 13));
            baseBinding.baseTitleNewTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            //获取设备信息
            getDeviceDetails(true);
        }
        //获取图表数据HistoricalDataBean
        getHistoricalData("1");
    }

    /**
     * Each device control checks online and switch state, clears isDeviceDetails so polling stops
     * overwriting, updates the UI and sends one property write.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.baseRightMoreNewIv) {
            //进入设备设置
            if (f4DataChild != null) {
                // Settings open only after details have loaded; the subtitle joins the home and
                // group names, each limited by the helper with 3, with a '-'.
                F4DeviceDetailsNewActivity.enterThis(mContext, selectHomeId, selectGroupId, deviceSerial, SundryTool.getTextLimitLength(selectHomeName, 3) + "-" + SundryTool.getTextLimitLength(selectGroupName, 3), f4DataChild);
            }
        } else if (viewId == R.id.f4ControlNewOpenCloseLayout) {
            // The panel's current height decides the direction: 0 opens it, anything else closes
            // it.
            int height = binding.bottomLayout.getHeight();
            if (height == 0) {
                //打开
                openView();
            } else {
                //关闭
                closeView();
            }
        } else if (viewId == R.id.f4ControlNewSwitchLayout) {
            // Offline taps do nothing; unlike the other tiles, the switch still works while the
            // switch is off, which is how the device is turned on.
            if (!isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            JSONObject json = new JSONObject();
            try {
                // Sends the inverse of the stored switch; the field itself changes only when the
                // write succeeds, inside setDeviceCommandWrite.
                json.put("value", !deviceASwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            //更新开关按钮背景
            setViewResource(binding.f4ControlNewSwitchIv, null, R.mipmap.ic_new_switch_se, R.mipmap.ic_new_switch_un, !deviceASwitch);
            //更新开关按钮文字
            binding.f4ControlNewSwitchTv.setText(!deviceASwitch ? R.string.text_controlG1New8 : R.string.text_controlParameterTab13_2);
            // isLoadingShow true: server errors toast, and a success commits the value and resumes
            // polling after 3 s.
            setDeviceCommandWrite(true, json.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "switch");
        } else if (viewId == R.id.f4ControlNewModeAutoLayout) {
            //如果是开关开则执行，否则不执行
            if (!deviceASwitch) {
                return;
            }
            if (!isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            // The tile acts after a 200 ms delay, and the runnable rechecks isFinishing because
            // the screen may close in between; its exceptions are swallowed.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {

                        if (isFinishing()) {
                            return;
                        }

                        //解决智能模式开启但白天的情况
                        deviceSmartModeSwitch = false;
                        // Clearing the smart flags locally makes UpdateModeGearUI use its normal
                        // mode branch at once instead of the smart night layout.
                        deviceSmartNightSwitch = 1;
                        // Auto toggles: tapping while in auto (1) returns to manual (0) at gear 0
                        // and opens the slider panel; from manual or sleep it selects auto with
                        // gear 0.
                        if (deviceCurrentMode == 1) {
                            clickMode = 0;
                            deviceWindSpeedCurrentGear = 0;

                            int height = binding.bottomLayout.getHeight();
                            if (height == 0) {
                                //打开
                                openView();
                            }
                        } else {
                            clickMode = 1;
                            deviceWindSpeedCurrentGear = 0;
                        }
                        JSONObject json = new JSONObject();
                        try {
                            json.put("value", clickMode);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        // The UI repaints before the write; the stored mode follows only on
                        // success, copied from clickMode.
                        UpdateModeGearUI(clickMode, deviceWindSpeedCurrentGear);
                        setDeviceCommandWrite(true, json.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "mode");

                    } catch (Exception exception) {

                    }
                }
            }, 200);
        } else if (viewId == R.id.f4ControlNewGearsLayout) {
            //如果是开关开则执行，否则不执行
            if (!deviceASwitch) {
                return;
            }
            if (!isOnlineState) {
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

                        // Outside manual, the first tap only switches to manual gear 0 and opens
                        // the panel; in manual each tap steps through gears 0, 1, 2, 3 and wraps
                        // back to 0.
                        if (deviceCurrentMode != 0) {
                            deviceWindSpeedCurrentGear = 0;

                            int height = binding.bottomLayout.getHeight();
                            if (height == 0) {
                                //打开
                                openView();
                            }
                        } else {
                            deviceWindSpeedCurrentGear++;
                            // Gear 3 becomes 4, which is above 3, so it wraps to 0; a negative
                            // value also resets to 0.
                            if (deviceWindSpeedCurrentGear < 0) deviceWindSpeedCurrentGear = 0;
                            else if (deviceWindSpeedCurrentGear > 3) deviceWindSpeedCurrentGear = 0;

                        }

                        //解决智能模式开启但白天的情况
                        if (deviceSmartModeSwitch && deviceSmartNightSwitch == 0) {
                            // While the smart night layout is active the tap starts manual from
                            // gear 0 and leaves that layout.
                            deviceWindSpeedCurrentGear = 0;

                            deviceSmartModeSwitch = false;
                            deviceSmartNightSwitch = 1;
                        }

                        clickMode = 0;//切换到手动
                        // Sends fan_speed with the chosen gear; its success marks the stored mode
                        // as manual.
                        setManualGearValue();

                    } catch (Exception e) {

                    }

                }
            }, 200);

        } else if (viewId == R.id.f4ControlNewModeSleepLayout) {
            //如果是开关开则执行，否则不执行
            if (!deviceASwitch) {
                return;
            }
            if (!isOnlineState) {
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

                        //解决智能模式开启但白天的情况
                        deviceSmartModeSwitch = false;
                        deviceSmartNightSwitch = 1;

                        // Sleep toggles: in sleep (2) a tap returns to manual (0), otherwise it
                        // selects sleep; the stored gear is left as it was.
                        if (deviceCurrentMode == 2) {
                            clickMode = 0;
                        } else {
                            clickMode = 2;
                        }
                        JSONObject json = new JSONObject();
                        try {
                            json.put("value", clickMode);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        UpdateModeGearUI(clickMode, deviceWindSpeedCurrentGear);
                        setDeviceCommandWrite(true, json.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "mode");
                    } catch (Exception exception) {

                    }
                }
            }, 200);
        } else if (viewId == R.id.f4ControlNewLightLayout) {
            //如果是开关开则执行，否则不执行
            if (!deviceASwitch) {
                return;
            }
            if (!isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            JSONObject json = new JSONObject();
            try {
                json.put("value", !deviceALight);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // The light icon and text color flip now; deviceALight takes the sent value only when
            // the write succeeds.
            setViewResource(binding.f4ControlNewLightIv, binding.f4ControlNewLightTv, R.mipmap.ic_new_10_se, R.mipmap.ic_new_10_un, !deviceALight);
            setDeviceCommandWrite(true, json.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "light");
        } else if (viewId == R.id.chartGNew24HTv) {
            // Range tabs refetch only when switching away from the active one; HistoricalTimeType
            // changes at once, before the reply arrives.
            if (TextUtils.equals(HistoricalTimeType, "3")) {
                //获取图表数据
                getHistoricalData("1");
            }
        } else if (viewId == R.id.chartGNew30DayTv) {
            if (TextUtils.equals(HistoricalTimeType, "1")) {
                //获取图表数据
                getHistoricalData("3");
            }
        } else if (viewId == R.id.chartGNewHumTv) {
            // Data-type tabs redraw from the cached history without a new request.
            if (TextUtils.equals(HistoricalDataType, tempType)) {
                setChartLayout(humType);
            }
        } else if (viewId == R.id.chartGNewTempTv) {
            if (TextUtils.equals(HistoricalDataType, humType)) {
                setChartLayout(tempType);
            }
        } else if (viewId == R.id.f4ControlNewFaultTv) {
            // Only fault 9 makes the fault text open the hint page, passing the serial and the
            // fixed argument "30".
            if (deviceFault == 9) {
                //点击清洁去查看
                TextHintNewActivity.enterThis(mContext, deviceSerial, "30");
            }
        }
    }

    /**
     * Tears down popups, both handlers' pending messages, the charts, the slider listeners and the
     * blur view's children, so no tick or delayed resume touches views after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        //销毁dialog
        dismissPop();
        //清理消息
        timeHandler.removeCallbacksAndMessages(null);

        // Drops a pending 3 s resume that would otherwise fetch details after destruction.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);

        releaseCharts();

        //清除滑动监听
        if (binding.f4ControlNewSliderSeekBarView != null) {
            binding.f4ControlNewSliderSeekBarView.setOnProgressChangeListener(null);
            binding.f4ControlNewSliderSeekBarView.setMoveEventListener(null);
        }

        //清除模糊视图
        if (binding.f4ControlNewBlurView != null) {
            binding.f4ControlNewBlurView.removeAllViews();
        }
    }

    /**
     * Closes whichever of the air-drying, offline and firmware popups is still showing.
     */
    private void dismissPop() {
        //离开当前页面时，提示框消失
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

    /**
     * 释放图表
     */
    private void releaseCharts() {
        // Each container's LineChart is cleared and loses its listeners before the container is
        // emptied.
        releaseChart(binding.f4ControlNewChartLayout.chartPm25Layout);
        releaseChart(binding.f4ControlNewChartLayout.chartTempLayout);
        releaseChart(binding.f4ControlNewChartLayout.chartHumLayout);
    }

    /**
     * Only direct LineChart children get the clear and listener reset; every child is then removed
     * from the container.
     */
    private void releaseChart(ViewGroup chartLayout) {
        if (chartLayout != null) {
            int childCount = chartLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = chartLayout.getChildAt(i);
                if (child instanceof LineChart) {
                    LineChart lineChart = (LineChart) child;
                    lineChart.clear();
                    lineChart.setData(null);
                    lineChart.setOnChartValueSelectedListener(null);
                    lineChart.setHighlightPerDragEnabled(false);
                    lineChart.setHighlightPerTapEnabled(false);
                }
            }
            // 移除图表
            chartLayout.removeAllViews();
        }
    }

    /**
     * Posts the serial as a JSON body; isLoadingShow only decides whether server errors toast, and
     * polled and first loads share every other step.
     */
    private void getDeviceDetails(boolean isLoadingShow) {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitUtil.post(mContext, "https://iot.vendor.example/api/resource/device/info", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String msg) {
            }

            @Override
            public void onServerErrorMsg(int errCode, String errMsg) {
                super.onServerErrorMsg(errCode, errMsg);
                // Either of two fixed error codes, or a message containing either of two fixed
                // phrases, ends the screen: it toasts, closes other non-main activities through
                // ActivityCollector and finishes.
                boolean isHint = errCode == 60026 || errCode == 60031 || (!StringUtil.isBlank(errMsg) && (errMsg.contains("该设备不存在或已被删除") || errMsg.contains("无权限操作该设备")));
                if (isHint) {
                    ToastUtil.getInstance().toastContent(errMsg, Toast.LENGTH_LONG);
                    ActivityCollector.removeNoMainActivity("F4ControlNewActivity");
                    finish();
                }

                // Only the first load toasts other server errors; polled failures stay silent.
                if (isLoadingShow) {
                    ToastUtil.getInstance().toastContent(errMsg, Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onSuccess(String models) {
                try {
                    // The raw reply is broadcast before parsing, so subscribers receive it even
                    // when parsing below fails.
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("F4ControlNewActivity");
                    rxBusBean.setChildType("F4ControlDataBean");
                    rxBusBean.setContent(models);
                    EventBus.getDefault().post(rxBusBean);

                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(models, DeviceDetailsBean.class);
                    f4DataChild = deviceDetailsBean.getData();
                    // setDeviceInfo runs for every reply; it checks isDeviceDetails field by field
                    // inside.
                    setDeviceInfo();
                } catch (Exception e) {
                    // Any exception from parsing or from setDeviceInfo lands here and shows the
                    // generic error text with an empty argument.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""), Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Status 1 means online; any other status makes setOnlineState grey the screen, and only the
     * status-1 branch below paints readings and controls.
     */
    private void setDeviceInfo() {
        // 解析并显示数据
        int status = f4DataChild.getStatus();
        setOnlineState(status);

        // The serial from the reply replaces the one from the intent and is used by every later
        // request.
        deviceSerial = f4DataChild.getDeviceSerial();
        List<DeviceDetailsBean.DataChild.PropsChild> props = f4DataChild.getProps();

        deviceName = f4DataChild.getDeviceName();
        //设备名字
        setTitleNew(SundryTool.getTextLimitLength(deviceName, 13));

        //设备pid
        String[] deviceSerialArray = deviceSerial.split(":");
        // The product id is the part before the first ':', so "ab:123" gives "ab"; a serial
        // without ':' is used whole.
        String pid = deviceSerialArray[0];

        JSONObject childValue2 = null;
        try {
            if (props != null) {
                // Only the property at local index "0" is read; its resource category is kept for
                // every write, and its value string is parsed as JSON.
                for (DeviceDetailsBean.DataChild.PropsChild childChild : props) {
                    if (TextUtils.equals(childChild.getLocalIndex(), "0")) {
                        deviceResourceCategory = childChild.getResourceCategory();
                        String value2 = childChild.getValue();
                        childValue2 = new JSONObject(value2);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // A bad value string leaves childValue2 null, so nothing below is painted for this
            // reply.
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }

        // Painting needs both a parsed value and a product id that ParameterConst.isF4Pid accepts.
        if (childValue2 != null && ParameterConst.isF4Pid(pid)) {
            try {
                // All device fields sit under the "Humidifier" object; if it is missing,
                // JSONException is caught at the end and the rest is skipped.
                JSONObject childChild = childValue2.getJSONObject("Humidifier");
                if (status == 1) {
                    // Each listed fault code picks an icon and text; an unlisted nonzero code
                    // still shows the fault layout with whatever it held before.
                    deviceFault = childChild.optInt("fault");
                    //故障的显示
                    if (deviceFault != 0) {
                        if (deviceFault == 1) {
                            binding.f4ControlNewFaultIv.setImageResource(R.drawable.ic_f4_fault_shui_beng);
                            binding.f4ControlNewFaultTv.setText(R.string.text_newTv46);
                        } else if (deviceFault == 2) {
                            binding.f4ControlNewFaultIv.setImageResource(R.drawable.ic_f4_fault_shui_beng);
                            binding.f4ControlNewFaultTv.setText(R.string.text_newTv47);
                        } else if (deviceFault == 3) {
                            binding.f4ControlNewFaultIv.setImageResource(R.drawable.ic_f4_fault_shui_beng);
                            binding.f4ControlNewFaultTv.setText(R.string.text_newTv48);
                        } else if (deviceFault == 4) {
                            binding.f4ControlNewFaultIv.setImageResource(R.drawable.ic_f4_fault_fu_zi);
                            binding.f4ControlNewFaultTv.setText(R.string.text_deviceFailure6);
                        } else if (deviceFault == 5) {
                            binding.f4ControlNewFaultIv.setImageResource(R.drawable.ic_f4_fault_shui_xiang_copy);
                            binding.f4ControlNewFaultTv.setText(R.string.text_deviceFailure7);
                        } else if (deviceFault == 9) {
                            // Code 9 shows text with no icon; onClick makes this text tappable for
                            // code 9 only.
                            binding.f4ControlNewFaultIv.setImageResource(0);
                            binding.f4ControlNewFaultTv.setText(R.string.text_newTv51_2);
                        } else if (deviceFault == 6) {
                            binding.f4ControlNewFaultIv.setImageResource(R.drawable.ic_new_f4_control_1_copy);
                            binding.f4ControlNewFaultTv.setText(R.string.text_newTv51);

                            // Code 6 blanks the readings, and the temperature and humidity updates
                            // below are skipped while it stays 6.
                            binding.f4ControlNewStatusTv.setText("--");
                            binding.f4ControlNewTemperatureTv.setText("--");
                            binding.f4ControlNewHumidityTv.setText("--");
                        }
                        binding.f4ControlNewFaultLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.f4ControlNewFaultLayout.setVisibility(View.GONE);
                    }

                    //水箱状态
                    int waterTable = childChild.optInt("water_table");
                    if (waterTable == 0) {
                        binding.f4ControlNewWaterTv.setText("•" + getString(R.string.text_controlG1New9));
                    } else {
                        if (waterTable == 100) {
                            binding.f4ControlNewWaterTv.setText("•" + getString(R.string.text_controlG1New11));
                        } else if (waterTable == 50) {
                            binding.f4ControlNewWaterTv.setText("•" + getString(R.string.text_controlG1New10));
                        } else {
                            binding.f4ControlNewWaterTv.setText("•" + waterTable + getString(R.string.text_scale));
                        }
                    }

                    //离线时显示的提示隐藏
                    isOfflineStatusShowDialog = false;
                    // Back online: the 60-tick offline cycle stops, and the dialog closes if it is
                    // open.
                    if (offlinePopUtils != null && offlinePopUtils.isShowing()) {
                        if (offlinePopUtils != null) {
                            offlinePopUtils.dismissPopupWindow();
                            offlinePopUtils = null;
                        }
                    }
                    //风干运行时显示提示弹框
                    if (isDeviceDetails) {
                        // Air-drying state is read only while not paused; the popup is built on
                        // the first true reading and reused afterwards.
                        isRunAirDrying = childChild.optBoolean("air_drying_run");
                        if (isRunAirDrying) {
                            showRunAirDryingPop();
                        } else {
                            if (runAirDryingPopUtils != null) {
                                runAirDryingPopUtils.dismissPopupWindow();
                                runAirDryingPopUtils = null;
                            }
                        }
                    }

                    //固件升级
                    if (!isFirmwareUpgradePop) {
                        // The flag is set before the request, so a slow reply cannot start a
                        // second check on the next poll.
                        isFirmwareUpgradePop = true;
                        getUpgradePack();
                    }
                    DecimalFormat f = new DecimalFormat("0.0");
                    // Readings arrive in tenths: temp_indoor 235 becomes 23.5 and shows "23.5";
                    // anything below -20 or at 60 and above shows "--".
                    float tempIndoor = childChild.optInt("temp_indoor") / 10f;
                    if (deviceFault != 6) {
                        if (tempIndoor < -20 || tempIndoor >= 60) {
                            binding.f4ControlNewTemperatureTv.setText("--");
                        } else {
                            binding.f4ControlNewTemperatureTv.setText(f.format(tempIndoor));
                        }
                    }
                    // humidity 455 becomes 45.5; values below 0 or at 100 and above show "--".
                    float humidity = childChild.optInt("humidity") / 10f;
                    if (deviceFault != 6) {
                        if (humidity < 0 || humidity >= 100) {
                            binding.f4ControlNewHumidityTv.setText("--");
                        } else {
                            binding.f4ControlNewHumidityTv.setText(f.format(humidity));
                        }

                        // Status text and icon come from three bands, applied even when the number
                        // itself shows "--": above 70, 40 to 70, and below 40; 45.5 falls in the
                        // middle band.
                        if (humidity > 70) {
                            binding.f4ControlNewStatusTv.setText(R.string.text_controlG2New18);
                            binding.f4ControlNewIconTv.setImageResource(R.drawable.ic_new_f4_control_1_huang_copy);
                        } else if (humidity >= 40) {
                            binding.f4ControlNewStatusTv.setText(R.string.text_controlG2New17);
                            binding.f4ControlNewIconTv.setImageResource(R.drawable.ic_new_f4_control_1_bai_copy);
                        } else {
                            binding.f4ControlNewStatusTv.setText(R.string.text_controlG2New16);
                            binding.f4ControlNewIconTv.setImageResource(R.drawable.ic_new_f4_control_1_hong_copy);
                        }
                    }

                    if (isDeviceDetails) {
                        // Smart fields come from the device only while not paused, so a reply
                        // already in flight cannot undo flags a tap has just cleared.
                        deviceSmartModeSwitch = childChild.optBoolean("smart_mode_switch");
                        deviceSmartNightSwitch = childChild.optInt("smart_night_switch");
                        deviceSmartFanSpeed = childChild.optInt("smart_fan_speed");
                    }


                    //开关按钮背景
                    if (isDeviceDetails) {
                        // Each unpaused reply posts the switch state on the bus with type
                        // F4ControlNewActivity and child type isSwitch.
                        deviceASwitch = childChild.optBoolean("switch");

                        RxBusBean rxBusBean = new RxBusBean();
                        rxBusBean.setBoolean(deviceASwitch);
                        rxBusBean.setType("F4ControlNewActivity");
                        rxBusBean.setChildType("isSwitch");
                        EventBus.getDefault().post(rxBusBean);

                        // The switch tile shows on while air drying runs, even when the switch
                        // itself is off.
                        setViewResource(binding.f4ControlNewSwitchIv, null, R.mipmap.ic_new_switch_se, R.mipmap.ic_new_switch_un, (isRunAirDrying || deviceASwitch));
                        binding.f4ControlNewSwitchTv.setText((isRunAirDrying || deviceASwitch) ? R.string.text_controlG1New8 : R.string.text_controlParameterTab13_2);

                        //根据data的启动状态，设置设备启动
                        isMainSwitch();

                        // With the switch off, the slider still shows the range for the reported
                        // mode: 4 gears for manual, 3 for sleep and 10 for auto, or the smart
                        // layout when smart night is active and isDayTime is false.
                        if (!deviceASwitch) {

                            //智能模式夜间时按设备上报的模式显示
                            if (deviceSmartModeSwitch && deviceSmartNightSwitch == 0 && !DateUtils.isDayTime()) {
                                UpdateModeGearUI(childChild.optInt("mode"), childChild.optInt("auto_fan_speed"));
                            } else {
                                deviceCurrentMode = childChild.optInt("mode");
                                if (deviceCurrentMode == 0) {
                                    binding.f4ControlNewSliderSeekBarView.setProgress(100, 0, 4);
                                    binding.f4ControlNewSliderStartTv.setText("1");
                                    binding.f4ControlNewSliderEndTv.setText("4");
                                } else if (deviceCurrentMode == 2) {
                                    binding.f4ControlNewSliderSeekBarView.setProgress(100, 0, 3);
                                    binding.f4ControlNewSliderStartTv.setText("1");
                                    binding.f4ControlNewSliderEndTv.setText("3");
                                } else if (deviceCurrentMode == 1) {
                                    binding.f4ControlNewSliderSeekBarView.setProgress(100, 0, 10);
                                    binding.f4ControlNewSliderStartTv.setText("1");
                                    binding.f4ControlNewSliderEndTv.setText("10");
                                }
                                //隐藏滑动条文字
                                binding.bottomSliderTextLayout.setVisibility(View.GONE);

                            }

                        }
                    }

                    //开关开启才可以控制
                    if (deviceASwitch) {
                        // Only a switched-on device exposes light, mode and gear, and these update
                        // only while not paused.
                        if (isDeviceDetails) {
                            deviceALight = childChild.optBoolean("light");
                            setViewResource(binding.f4ControlNewLightIv, binding.f4ControlNewLightTv, R.mipmap.ic_new_10_se, R.mipmap.ic_new_10_un, deviceALight);
                        }

                        if (isDeviceDetails) {
                            deviceCurrentMode = childChild.optInt("mode");
                        }

                        int gears;
                        if (isDeviceDetails) {
                            // Manual reads fan_speed; auto, sleep or an active smart switch read
                            // auto_fan_speed. Any other mode with smart off leaves the gear
                            // display as it was.
                            if (deviceCurrentMode == 0) {
                                gears = childChild.optInt("fan_speed");
                                UpdateModeGearUI(deviceCurrentMode, gears);
                            } else if (deviceCurrentMode == 1 || deviceCurrentMode == 2 || deviceSmartModeSwitch) {
                                gears = childChild.optInt("auto_fan_speed");
                                UpdateModeGearUI(deviceCurrentMode, gears);
                            }
                        }

                        // Both slider listeners are created once, on the first switched-on reply,
                        // and then kept for the life of the screen.
                        if (onProgressChangeListener == null) {
                            onProgressChangeListener = new MyHorizontalSliderSeekBar2.OnProgressChangeListener() {
                                @Override
                                public void onProgressChange(MyHorizontalSliderSeekBar2 mySlideBar, float progress, float currentGear) {
                                    // Slider gears count from 1 and device gears from 0, so slider
                                    // gear 3 sends fan_speed 2.
                                    int gear = (int) currentGear - 1;//实际滑动档位
                                    // Only a change of gear sends anything, so repeated callbacks
                                    // at the same gear during one drag send nothing.
                                    if (deviceWindSpeedCurrentGear != gear) {
                                        isDeviceDetails = false;
                                        deviceWindSpeedCurrentGear = gear;
                                        //解决智能模式开启但白天的情况
                                        deviceSmartModeSwitch = false;
                                        deviceSmartNightSwitch = 1;
                                        clickMode = 0;//切换到手动

                                        // Each changed gear posts its own delayed write, which
                                        // rechecks isFinishing before sending.
                                        mainHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    if (isFinishing()) {
                                                        return;
                                                    }
                                                    setManualGearValue();
                                                } catch (Exception e) {

                                                }
                                            }
                                        }, 200);
                                    }
                                }
                            };
                            binding.f4ControlNewSliderSeekBarView.setOnProgressChangeListener(onProgressChangeListener);
                        }

                        if (onMoveEventListener == null) {
                            onMoveEventListener = new MyHorizontalSliderSeekBar2.OnMoveEventListener() {
                                @Override
                                public void onMoveEvent(boolean isMove) {
                                    // Touching the slider pauses the refresh and cancels any
                                    // pending one, so the device state cannot move the slider
                                    // during a drag. Releasing it resumes the refresh 3 s later.
                                    isDeviceDetails = false;
                                    timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
                                    LogUtils.log(LogUtils.Type.D, "Test->", "滑动档位：" + isMove);
                                    // As soon as a drag moves outside manual, the display switches
                                    // to manual gear 0, before any gear is sent.
                                    if (isMove) {
                                        if (deviceCurrentMode != 0) {
                                            deviceCurrentMode = 0;
                                            deviceWindSpeedCurrentGear = 0;
                                            UpdateModeGearUI(deviceCurrentMode, deviceWindSpeedCurrentGear);
                                        }
                                    }
                                }

                                @Override
                                public void onDownUp(String downUp) {
                                    if (TextUtils.equals(downUp, "2")) {
                                        sendTimeDeviceDetailsHandler(3000);
                                    }
                                }
                            };
                            binding.f4ControlNewSliderSeekBarView.setMoveEventListener(onMoveEventListener);
                        }


                    } else {
                        //风干运行时的特殊处理
                        if (isRunAirDrying) {
                            // Off but air drying: gear 4 is passed and UpdateModeGearUI clamps it
                            // per mode, so manual shows step 4, sleep step 3 and auto step 5.
                            UpdateModeGearUI(deviceCurrentMode, 4);
                        }
                    }
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Paints the slider range, labels and mode tiles for a mode and a zero-based gear; when the
     * smart night layout applies it replaces the mode branch entirely.
     */
    private void UpdateModeGearUI(int currentMode, int currentGear) {
        LogUtils.log(LogUtils.Type.D, "Test->", "UpdateModeGearUI:" + currentMode);
        // Reset on each call; "2" records that the smart night layout was drawn, and then both
        // this method and setModeViewShow skip normal mode painting.
        isDayOrNightTime = "";

        //智能模式获取
        if (deviceSmartModeSwitch && deviceSmartNightSwitch == 0) {
            // By day the smart text row is only hidden and normal mode painting still runs; at
            // night the smart layout takes over.
            if (DateUtils.isDayTime()) {
                binding.bottomSliderTextLayout.setVisibility(View.GONE);
            } else {
                //夜间启用智能档位
                isDayOrNightTime = "2";
                //智能-档位4（P1~P5）
                binding.f4ControlNewSliderStartTv.setText(getString(R.string.text_smart1));
                binding.f4ControlNewSliderEndTv.setText(getString(R.string.text_smart5));
                binding.bottomSliderTextLayout.setVisibility(View.VISIBLE);
                // Smart speed is clamped to 0 to 4 and shown on a 5-step slider as speed plus one,
                // so 2 shows step 3; the thumb moves only while the switch is on.
                if (deviceSmartFanSpeed < 0) {
                    deviceSmartFanSpeed = 0;
                } else if (deviceSmartFanSpeed > 4) {
                    deviceSmartFanSpeed = 4;
                }

                binding.f4ControlNewSliderSeekBarView.setProgress(100, 0, 5);
                int gear = deviceSmartFanSpeed + 1;
                if (deviceASwitch) {
                    binding.f4ControlNewSliderSeekBarView.setCurrentGear(gear);
                }

                binding.f4ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);//自动
                binding.f4ControlNewModeSleepTv.setText(R.string.text_controlParameterTab16_2);//睡眠
                binding.f4ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);//手动
            }
        } else {
            binding.bottomSliderTextLayout.setVisibility(View.GONE);
        }

        if (StringUtil.isBlank(isDayOrNightTime)) {
            //模式显示
            if (currentMode == 0) {
                // Manual: gear clamped to 0 to 3 on 4 slider steps; gear 2 shows step 3, and the
                // gear tile text is formatted with "3".
                if (currentGear < 0) {
                    currentGear = 0;
                } else if (currentGear > 3) {
                    currentGear = 3;
                }

                binding.f4ControlNewSliderSeekBarView.setProgress(100, 0, 4);
                int gear = currentGear + 1;
                binding.f4ControlNewSliderStartTv.setText("1");
                binding.f4ControlNewSliderEndTv.setText("4");

                setViewResource(binding.f4ControlNewGearsIv, binding.f4ControlNewGearsTv, R.mipmap.ic_new_9_se, 0, true);
                binding.f4ControlNewGearsTv.setText(String.format(getString(R.string.text_controlG2Tab3_3), String.valueOf(gear)));

                binding.f4ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);//自动
                binding.f4ControlNewModeSleepTv.setText(R.string.text_controlParameterTab16_2);//睡眠
            } else if (currentMode == 2) {
                // Sleep: gear clamped to 0 to 2 picks one of three sleep names for the sleep tile;
                // the final else repeats the last name.
                if (currentGear < 0) {
                    currentGear = 0;
                } else if (currentGear > 2) {
                    currentGear = 2;
                }

                binding.f4ControlNewSliderSeekBarView.setProgress(100, 0, 3);
                String modeName;
                if (currentGear == 0) {
                    modeName = getString(R.string.text_newTv24);
                } else if (currentGear == 1) {
                    modeName = getString(R.string.text_newTv25);
                } else if (currentGear == 2) {
                    modeName = getString(R.string.text_newTv26);
                } else {
                    modeName = getString(R.string.text_newTv26);
                }
                binding.f4ControlNewSliderStartTv.setText("1");
                binding.f4ControlNewSliderEndTv.setText("3");

                setViewResource(binding.f4ControlNewGearsIv, binding.f4ControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
                binding.f4ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);

                binding.f4ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);//自动
                binding.f4ControlNewModeSleepTv.setText(modeName);//睡眠
            } else if (currentMode == 1) {
                // Auto: gear clamped to 0 to 9 on 10 steps, with gear plus one in the auto tile
                // text; auto_fan_speed 12 clamps to 9 and shows 10.
                if (currentGear < 0) {
                    currentGear = 0;
                } else if (currentGear > 9) {
                    currentGear = 9;
                }

                binding.f4ControlNewSliderSeekBarView.setProgress(100, 0, 10);
                int gear = currentGear + 1;
                binding.f4ControlNewSliderStartTv.setText("1");
                binding.f4ControlNewSliderEndTv.setText("10");

                setViewResource(binding.f4ControlNewGearsIv, binding.f4ControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
                binding.f4ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);

                binding.f4ControlNewModeAutoTv.setText(String.format(getString(R.string.text_controlG2Tab3_4), String.valueOf(gear)));//自动
                binding.f4ControlNewModeSleepTv.setText(R.string.text_controlParameterTab16_2);//睡眠
            }
            // Uses the clamped gear; for a mode outside 0 to 2 the thumb takes the unclamped value
            // plus one.
            binding.f4ControlNewSliderSeekBarView.setCurrentGear(currentGear + 1);
        }
        //模式显示view效果
        setModeViewShow(currentMode);
    }

    /**
     * Highlights exactly one tile for modes 0 to 2, and none for any other mode or while the smart
     * night layout is drawn.
     */
    private void setModeViewShow(int currentMode) {
        if (StringUtil.isBlank(isDayOrNightTime)) {
            if (currentMode == 0) {
                //手动模式
                setViewResource(binding.f4ControlNewModeAutoIv, binding.f4ControlNewModeAutoTv, 0, R.mipmap.ic_new_8_un, false);
                setViewResource(binding.f4ControlNewModeSleepIv, binding.f4ControlNewModeSleepTv, 0, R.mipmap.ic_new_7_un, false);
                setViewResource(binding.f4ControlNewGearsIv, binding.f4ControlNewGearsTv, R.mipmap.ic_new_9_se, 0, true);
            } else if (currentMode == 1) {
                //自动模式
                setViewResource(binding.f4ControlNewModeAutoIv, binding.f4ControlNewModeAutoTv, R.mipmap.ic_new_8_se, 0, true);
                setViewResource(binding.f4ControlNewModeSleepIv, binding.f4ControlNewModeSleepTv, 0, R.mipmap.ic_new_7_un, false);
                setViewResource(binding.f4ControlNewGearsIv, binding.f4ControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
            } else if (currentMode == 2) {
                //睡眠模式
                setViewResource(binding.f4ControlNewModeAutoIv, binding.f4ControlNewModeAutoTv, 0, R.mipmap.ic_new_8_un, false);
                setViewResource(binding.f4ControlNewModeSleepIv, binding.f4ControlNewModeSleepTv, R.mipmap.ic_new_7_se, 0, true);
                setViewResource(binding.f4ControlNewGearsIv, binding.f4ControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
            } else {
                //未知模式
                setViewResource(binding.f4ControlNewModeAutoIv, binding.f4ControlNewModeAutoTv, 0, R.mipmap.ic_new_8_un, false);
                setViewResource(binding.f4ControlNewModeSleepIv, binding.f4ControlNewModeSleepTv, 0, R.mipmap.ic_new_7_un, false);
                setViewResource(binding.f4ControlNewGearsIv, binding.f4ControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
            }
        } else {
            //智能夜间模式
            setViewResource(binding.f4ControlNewModeAutoIv, binding.f4ControlNewModeAutoTv, 0, R.mipmap.ic_new_8_un, false);
            setViewResource(binding.f4ControlNewModeSleepIv, binding.f4ControlNewModeSleepTv, 0, R.mipmap.ic_new_7_un, false);
            setViewResource(binding.f4ControlNewGearsIv, binding.f4ControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
        }

    }

    /**
     * Called from the gear tile and the slider; it paints clickMode, which both callers set to 0
     * first, and sends fan_speed.
     */
    private void setManualGearValue() {
        JSONObject json = new JSONObject();
        try {
            json.put("value", deviceWindSpeedCurrentGear);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        LogUtils.log(LogUtils.Type.D, "Test->", "设置手动挡位为：" + deviceWindSpeedCurrentGear);
        UpdateModeGearUI(clickMode, deviceWindSpeedCurrentGear);
        setDeviceCommandWrite(true, json.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "fan_speed");
    }

    /**
     * Sets isOnlineState from status; for any status other than 1 it greys every reading and tile,
     * disables the slider and schedules the offline dialog once.
     */
    public void setOnlineState(int status) {
        isOnlineState = (status == 1);
        if (status != 1) {
            // 设备离线或状态未知
            currentSecondsOnlineStateTime = 0;
            // The fault layout hides while offline; the online branch shows it again if a fault is
            // reported.
            binding.f4ControlNewFaultLayout.setVisibility(View.GONE);
            binding.f4ControlNewStatusTv.setText("--");
            binding.f4ControlNewTemperatureTv.setText("--");
            binding.f4ControlNewWaterTv.setText("--");
            binding.f4ControlNewHumidityTv.setText("--");

            binding.f4ControlNewSwitchTv.setText(R.string.text_offline);
            binding.f4ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            binding.f4ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);//自动
            binding.f4ControlNewModeSleepTv.setText(R.string.text_controlParameterTab16_2);//睡眠

            binding.f4ControlNewIconTv.setImageResource(R.drawable.ic_new_f4_control_1_copy);
            setViewResource(binding.f4ControlNewSwitchIv, null, 0, R.mipmap.ic_new_switch_un, false);
            setViewResource(binding.f4ControlNewModeAutoIv, binding.f4ControlNewModeAutoTv, 0, R.mipmap.ic_new_8_un, false);
            setViewResource(binding.f4ControlNewModeSleepIv, binding.f4ControlNewModeSleepTv, 0, R.mipmap.ic_new_7_un, false);
            setViewResource(binding.f4ControlNewLightIv, binding.f4ControlNewLightTv, 0, R.mipmap.ic_new_10_un, false);
            setViewResource(binding.f4ControlNewGearsIv, binding.f4ControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);


            binding.f4ControlNewSliderSeekBarView.setViewEnabled(false);

            binding.f4ControlNewSliderSeekBarView.setChangeGear(5);
            binding.f4ControlNewSliderSeekBarView.setCurrentGear(0);
            binding.f4ControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_hui_1));

            // The flag limits this schedule to once per offline spell; after that the 60-tick
            // cycle in timeHandler reshows the dialog.
            if (!isOfflineStatusShowDialog) {
                isOfflineStatusShowDialog = true;
                timeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (firmwareUpdatePop != null && firmwareUpdatePop.isShowing()) {
                            // Clearing the flag lets the firmware check run again when the device
                            // next reports status 1.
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
     * Applies the confirmed switch state: off greys the tiles and disables the slider, keeping
     * readings only while the smart switch is on; on re-enables the slider and its active icon.
     */
    private void isMainSwitch() {
        if (!deviceASwitch) {
            //关闭时灰化，智能模式开启时保留数据显示
            if (!deviceSmartModeSwitch) {
                binding.f4ControlNewStatusTv.setText("--");
                binding.f4ControlNewTemperatureTv.setText("--");
                binding.f4ControlNewWaterTv.setText("--");
                binding.f4ControlNewHumidityTv.setText("--");
            }

            binding.f4ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            binding.f4ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);//自动
            binding.f4ControlNewModeSleepTv.setText(R.string.text_controlParameterTab16_2);//睡眠

            binding.f4ControlNewIconTv.setImageResource(R.drawable.ic_new_f4_control_1_copy);

            setViewResource(binding.f4ControlNewModeAutoIv, binding.f4ControlNewModeAutoTv, 0, R.mipmap.ic_new_8_un, false);
            setViewResource(binding.f4ControlNewModeSleepIv, binding.f4ControlNewModeSleepTv, 0, R.mipmap.ic_new_7_un, false);
            setViewResource(binding.f4ControlNewLightIv, binding.f4ControlNewLightTv, 0, R.mipmap.ic_new_10_un, false);
            setViewResource(binding.f4ControlNewGearsIv, binding.f4ControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);

            binding.f4ControlNewSliderSeekBarView.setViewEnabled(false);
            binding.f4ControlNewSliderSeekBarView.setCurrentGear(0);
            binding.f4ControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_hui_1));
        } else {
            binding.f4ControlNewSliderSeekBarView.setViewEnabled(true);
            binding.f4ControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_1));
        }
    }

    //风干运行时才会显示
    private void showRunAirDryingPop() {
        // Builds the popup once and reuses it; later calls only show it again if it is hidden.
        if (runAirDryingPopUtils == null) {
            View airPop = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout2, null);
            TextView popHintContentTv = airPop.findViewById(R.id.popHintContentTv);
            TextView popHintNoTv = airPop.findViewById(R.id.popHintNoTv);
            TextView popHintYesTv = airPop.findViewById(R.id.popHintYesTv);
            RelativeLayout popLayout = airPop.findViewById(R.id.popLayout);

            popLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color000000_50));

            popHintContentTv.setText(R.string.text_controlG2Tab37);
            // Only the confirm button is shown in this popup.
            popHintNoTv.setVisibility(View.GONE);

            popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
            popHintYesTv.setText(R.string.text_controlG2Tab38);

            popHintYesTv.setOnClickListener(v -> {
                //关闭风干

                JSONObject json = new JSONObject();
                try {
                    json.put("value", false);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                isDeviceDetails = false;
                // Sends air_drying_run false with polling paused; success resumes polling after 3
                // s and repaints the switch from deviceASwitch.
                setDeviceCommandWrite(true, json.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "air_drying_run");
                runAirDryingPopUtils.dismissPopupWindow();
                runAirDryingPopUtils = null;
            });
            runAirDryingPopUtils = new PopUtils(airPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            runAirDryingPopUtils.setClick(false);
            // After layout the dimmed backdrop is sized to the full height of layout_2.
            binding.layout_2.post(() -> {
                try {
                    int scaleHeight = binding.layout_2.getHeight();
                    ViewGroup.LayoutParams params = popLayout.getLayoutParams();
                    params.height = scaleHeight;
                    popLayout.setLayoutParams(params);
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
     * Returning early while the dialog is showing keeps the 60-tick cycle and setOnlineState from
     * stacking a second one.
     */
    private void showOfflinePop() {
        if (offlinePopUtils != null && offlinePopUtils.isShowing()) {
            return;
        }
        View layout = LayoutInflater.from(mContext).inflate(R.layout.pop_device_offline_new_layout, null);
        RelativeLayout popLayout = layout.findViewById(R.id.popLayout);
        popLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color000000_50));
        offlinePopUtils = new PopUtils(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        offlinePopUtils.setBackgroundAlpha(false);
        offlinePopUtils.setClick(false);
        ImageView popHintContentIv = layout.findViewById(R.id.popHintContentIv);
        TextView popHintYesTv = layout.findViewById(R.id.popHintYesTv);
        ImageView popHintCloseIv = layout.findViewById(R.id.popHintCloseIv);

        popHintContentIv.setImageResource(ParameterConst.F4IC);
        popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
        popHintYesTv.setOnClickListener(v -> {
            // Confirm leaves the screen.
            finish();
            offlinePopUtils.dismissPopupWindow();
            offlinePopUtils = null;
        });

        popHintCloseIv.setOnClickListener(v -> {
            // Close restarts the 60-tick count, so the dialog returns 60 ticks later while the
            // device stays offline.
            currentSeconds60 = 0;
            offlinePopUtils.dismissPopupWindow();
            offlinePopUtils = null;
        });
        offlinePopUtils.showPop(binding.layout_2, this);
    }

    /**
     * PUTs one property: the identifiers go in the map, and the body is the {"value": ...} JSON
     * the caller built.
     */
    private void setDeviceCommandWrite(boolean isLoadingShow, String jsonString, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("deviceSerial", deviceSerial);
        hashMap.put("localIndex", localIndex);
        hashMap.put("resourceCategory", resourceCategory);
        hashMap.put("domainIdentifier", domainIdentifier);
        hashMap.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, hashMap, "https://iot.vendor.example/api/resource/v3/device/otap/prop", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String msg) {
            }

            @Override
            public void onServerErrorMsg(int errCode, String errMsg) {
                super.onServerErrorMsg(errCode, errMsg);
                if (isLoadingShow) {
                    ToastUtil.getInstance().toastContent(errMsg, Toast.LENGTH_LONG);
                }
                // A server error ends the pause at once, so the next ticks poll and repaint the
                // controls from the device, replacing the optimistic change.
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onSuccess(String models) {
                try {
                    // Only user commands (isLoadingShow true) commit state here; the online_state
                    // write skips this block entirely.
                    if (isLoadingShow) {
                        if (TextUtils.equals("air_drying_run", propIdentifier)) {
                            sendTimeDeviceDetailsHandler(3000);

                            isMainSwitch();
                            setViewResource(binding.f4ControlNewSwitchIv, null, R.mipmap.ic_new_switch_se, R.mipmap.ic_new_switch_un, deviceASwitch);
                        } else if (TextUtils.equals("switch", propIdentifier)) {
                            // The switch UI was already flipped on tap. The stored value takes the
                            // sent value only once the server accepts the write, and then the controls are
                            // enabled or greyed to match.
                            deviceASwitch = new JSONObject(jsonString).optBoolean("value");

                            isMainSwitch();
                            setViewResource(binding.f4ControlNewSwitchIv, null, R.mipmap.ic_new_switch_se, R.mipmap.ic_new_switch_un, deviceASwitch);

                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("light", propIdentifier)) {
                            // The light value is read back from the sent JSON, so {"value":true}
                            // stores true.
                            deviceALight = new JSONObject(jsonString).optBoolean("value");
                            setViewResource(binding.f4ControlNewLightIv, binding.f4ControlNewLightTv, R.mipmap.ic_new_10_se, R.mipmap.ic_new_10_un, deviceALight);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("mode", propIdentifier)) {
                            // A mode success commits the tapped mode and repaints it with the
                            // current gear.
                            deviceCurrentMode = clickMode;

                            UpdateModeGearUI(deviceCurrentMode, deviceWindSpeedCurrentGear);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("fan_speed", propIdentifier)) {
                            // A gear write implies manual mode.
                            deviceCurrentMode = 0;
                            sendTimeDeviceDetailsHandler(3000);
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""), Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                // Transport errors resume polling the same way server errors do.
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
     * Ends a pause: it zeroes the poll counter, re-enables state overwrite and fetches at once;
     * the next polled fetch then comes two ticks later.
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
     * Cancels any pending resume first, so quick commands push it back: successes at t=0 and t=2 s
     * resume polling at t=5 s.
     */
    private void sendTimeDeviceDetailsHandler(int delayMillis) {
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, delayMillis);
    }

    /**
     * Queries the firmware service with the stored access token and a language of zh_CN when the
     * saved language is "zh", otherwise en_US.
     */
    private void getUpgradePack() {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        if (TextUtils.equals(SpUtil.getInstance().getString("Language_value"), "zh")) {
            hashMap.put("language", "zh_CN");
        } else {
            hashMap.put("language", "en_US");
        }
        HashMap<String, Object> fieldMap = new HashMap<>();
        fieldMap.put("deviceSerial", deviceSerial);
        RetrofitUtil.get(mContext, hashMap, "https://open.vendor.example", "https://open.vendor.example/api/route/ota/package/checkUpgrade", fieldMap, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String msg) {
            }

            @Override
            public void onServerErrorMsg(int errCode, String errMsg) {
                super.onServerErrorMsg(errCode, errMsg);
                // Server errors from this check always toast.
                ToastUtil.getInstance().toastContent(errMsg, Toast.LENGTH_LONG);
            }

            @Override
            public void onSuccess(String models) {
                try {
                    JSONObject jsonObject = new JSONObject(models);
                    JSONObject meta = jsonObject.optJSONObject("meta");
                    if (meta != null) {
                        int code = meta.optInt("code");
                        if (code == 0) {
                            FirmwareUpgradePackBean firmwareUpgradePackBean = JSONUtils.toObjectClass(models, FirmwareUpgradePackBean.class);
                            FirmwareUpgradePackBean.DataChild mData = firmwareUpgradePackBean.getData();
                            if (mData != null) {
                                List<FirmwareUpgradePackBean.DataChild.ListChild> list = mData.getList();
                                boolean hasUpgrade = false;
                                StringBuffer pkgDesc = new StringBuffer();
                                // Every entry with a package marks an upgrade, and their
                                // descriptions are joined with newlines, blanks as empty strings:
                                // "A", blank and "B" give "A\n\nB".
                                for (FirmwareUpgradePackBean.DataChild.ListChild child : list) {
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgChild pkg = child.getPkg();
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgDescChild pkgDesc2 = child.getPkgDesc();
                                    if (pkg != null) {
                                        hasUpgrade = true;
                                        if (pkgDesc.length() > 0) {
                                            pkgDesc.append("\n");
                                        }
                                        String packageDesc = pkgDesc2 != null ? pkgDesc2.getPackageDesc() : null;
                                        if (StringUtil.isBlank(packageDesc)) {
                                            packageDesc = "";
                                        }
                                        pkgDesc.append(packageDesc);
                                    }
                                }
                                if (hasUpgrade) {
                                    // The popup shows only when
                                    // ParameterConst.getDeviceUpgradeSwitch allows prompts for
                                    // this serial.
                                    if (ParameterConst.getDeviceUpgradeSwitch(deviceSerial)) {
                                        showFirmwareUpdatePop(pkgDesc.toString());
                                    }
                                }
                            }
                        } else {
                            String message = meta.optString("message");
                            ToastUtil.getInstance().toastContent(message, Toast.LENGTH_LONG);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Builds a new popup with the joined descriptions and stores it in firmwareUpdatePop; cancel
     * and close only dismiss it, and confirm checks upgrade status first.
     */
    private void showFirmwareUpdatePop(String pkgDesc) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        TextView popHintTitleTv = layout.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = layout.findViewById(R.id.popHintContentTv);
        ImageView popHintCloseIv = layout.findViewById(R.id.popHintCloseIv);
        TextView popHintYesTv = layout.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = layout.findViewById(R.id.popHintNoTv);
        RelativeLayout popLayout = layout.findViewById(R.id.popLayout);

        popLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color000000_50));
        popHintTitleTv.setText(R.string.text_firmwareHintText9);
        popHintContentTv.setText(pkgDesc);
        popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));

        popHintNoTv.setText(R.string.text_cancel);
        popHintYesTv.setText(R.string.text_toUpdate);
        firmwareUpdatePop = new PopUtils(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        firmwareUpdatePop.setClick(false);
        binding.layout_2.post(() -> {
            try {
                int scaleHeight = binding.layout_2.getHeight();
                ViewGroup.LayoutParams params = popLayout.getLayoutParams();
                params.height = scaleHeight;
                popLayout.setLayoutParams(params);
            } catch (Exception e) {
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }
        });
        if (firmwareUpdatePop != null && !firmwareUpdatePop.isShowing()) {
            firmwareUpdatePop.showBottomPop(baseBinding.baseTitleNewLayout);
        }
        popHintNoTv.setOnClickListener(v -> {
            firmwareUpdatePop.dismissPopupWindow();
        });
        popHintCloseIv.setOnClickListener(v -> {
            firmwareUpdatePop.dismissPopupWindow();
        });
        popHintYesTv.setOnClickListener(v -> {
            //进入升级
            getUpdateStatusQuery();
            firmwareUpdatePop.dismissPopupWindow();
        });
    }

    /**
     * Shows a loading view during the request; statuses "0" and "7" open the upgrade screen, and
     * any other status opens the progress screen.
     */
    private void getUpdateStatusQuery() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        HashMap<String, Object> fieldMap = new HashMap<>();
        fieldMap.put("deviceSerial", deviceSerial);
        RetrofitUtil.get(mContext, hashMap, "https://open.vendor.example", "https://open.vendor.example/api/route/ota/process", fieldMap, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String msg) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int errCode, String errMsg) {
                super.onServerErrorMsg(errCode, errMsg);
                ToastUtil.getInstance().toastContent(errMsg, Toast.LENGTH_LONG);
            }

            @Override
            public void onSuccess(String models) {
                try {
                    JSONObject jsonObject = new JSONObject(models);
                    JSONObject meta = jsonObject.optJSONObject("meta");
                    if (meta != null) {
                        int code = meta.optInt("code");
                        if (code == 0) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            String status = data.optString("status");
                            if (TextUtils.equals(status, "0") || TextUtils.equals(status, "7")) {
                                DeviceFirmwareUpgradeNewActivity.enterThis(mContext, deviceSerial);
                            } else {
                                DeviceFirmwareUpgradeProgressNewActivity.enterThis(mContext, deviceSerial);
                            }
                        } else {
                            String message = meta.optString("message");
                            ToastUtil.getInstance().toastContent(message, Toast.LENGTH_LONG);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Every resource lookup first reapplies AutoSize's global density conversion; failures are
     * ignored and the plain resources are returned.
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
     * isReplace picks the first or second image id, and an id of 0 leaves the view without an
     * image; when a text view is given its color is the highlight color for true and grey for
     * false.
     */
    private void setViewResource(ImageView iv, TextView tv, int currentResource, int otherResource, boolean isReplace) {
        if (isReplace) {
            iv.setImageResource(currentResource);
        } else {
            iv.setImageResource(otherResource);
        }
        if (tv != null) {
            tv.setTextColor(ContextCompat.getColor(mContext, isReplace ? R.color.color00DDE6 : R.color.color555555));
        }
    }

    /**
     * Animates the panel from its current height to 0 over 150 ms; the animated value runs from 1
     * to 0 and multiplies that starting height.
     */
    private void closeView() {
        LogUtils.log(LogUtils.Type.D, "Test->", "closeView");
        // 创建 ValueAnimator 来执行高度动画
        int height = binding.bottomLayout.getHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取动画的当前进度
                float animatedValue = (float) animation.getAnimatedValue();
                // 根据进度更新 View 的高度
                ViewGroup.LayoutParams layoutParams = binding.bottomLayout.getLayoutParams();
                // A 240 px panel at value 0.5 is set to 120 px.
                layoutParams.height = (int) (height * animatedValue);
                binding.bottomLayout.setLayoutParams(layoutParams);
                if (animatedValue == 1.0f) {
                    binding.f4ControlNewOpenCloseIv.setImageResource(R.mipmap.ic_new_3);
                }
            }
        });

        animator.setDuration(150); // 动画持续时间
        animator.start(); // 启动动画
    }

    /**
     * Animates the panel from 0 to a fixed 80 dp over 150 ms and swaps the arrow icon once the
     * value reaches 1.
     */
    private void openView() {
        int height = SundryTool.dp2px(80);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取动画的当前进度
                float animatedValue = (float) animation.getAnimatedValue();
                // 根据进度更新 View 的高度
                ViewGroup.LayoutParams layoutParams = binding.bottomLayout.getLayoutParams();
                layoutParams.height = (int) (height * animatedValue);
                binding.bottomLayout.setLayoutParams(layoutParams);
                if (animatedValue == 1.0f) {
                    binding.f4ControlNewOpenCloseIv.setImageResource(R.mipmap.ic_new_3_2);
                }
            }
        });

        animator.setDuration(150); // 动画持续时间
        animator.start(); // 启动动画
    }

    /**
     * Last history reply, kept so the humidity and temperature tabs can redraw without refetching.
     */
    private HistoricalDataBean historicalDataBean;
    /**
     * Starts on humidity, so the first history reply draws the humidity chart.
     */
    private String HistoricalDataType = "hum";

    private String tempType = "temp";
    private String humType = "hum";
    private String HistoricalTimeType = "1";//1 是24H  3是30天

    /**
     * Switches the highlighted tab and the visible container, then redraws only that chart from
     * the cached history.
     */
    private void setChartLayout(String type) {
        HistoricalDataType = type;
        if (TextUtils.equals(humType, type)) {
            binding.f4ControlNewChartLayout.chartGNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
            binding.f4ControlNewChartLayout.chartGNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_14));

            binding.f4ControlNewChartLayout.chartGNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.f4ControlNewChartLayout.chartGNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.f4ControlNewChartLayout.chartHumLayout.setVisibility(View.VISIBLE);
            binding.f4ControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            setChartViewData(false, true);
        } else if (TextUtils.equals(tempType, type)) {
            binding.f4ControlNewChartLayout.chartGNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.f4ControlNewChartLayout.chartGNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.f4ControlNewChartLayout.chartGNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
            binding.f4ControlNewChartLayout.chartGNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_14));

            binding.f4ControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            binding.f4ControlNewChartLayout.chartTempLayout.setVisibility(View.VISIBLE);
            setChartViewData(true, false);
        }
    }


    /**
     * Sets the active range and tab colors at once, then requests history for that range and the
     * current serial.
     */
    public void getHistoricalData(String dataType) {
        HistoricalTimeType = dataType;//1 是24H  3是30天
        if (TextUtils.equals(dataType, "1")) {
            binding.f4ControlNewChartLayout.chartGNew24HTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
            binding.f4ControlNewChartLayout.chartGNew30DayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.f4ControlNewChartLayout.chartGNewType1Iv.setImageResource(R.mipmap.ic_new_4_un);
            binding.f4ControlNewChartLayout.chartGNewType2Iv.setImageResource(R.mipmap.ic_new_5_se);
        } else {
            binding.f4ControlNewChartLayout.chartGNew24HTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.f4ControlNewChartLayout.chartGNew30DayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
            binding.f4ControlNewChartLayout.chartGNewType1Iv.setImageResource(R.mipmap.ic_new_4_se);
            binding.f4ControlNewChartLayout.chartGNewType2Iv.setImageResource(R.mipmap.ic_new_5_un);
        }

        HashMap<String, Object> fieldMap = new HashMap<>();
        fieldMap.put("type", HistoricalTimeType);
        fieldMap.put("device_serial", deviceSerial);
        RetrofitUtil.get(mContext, false, "https://app.vendor.example/api/busDeviceLicense/bdl/history/lists", fieldMap, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onHideLoading(String msg) {

            }

            @Override
            public void onServerErrorMsg(int errCode, String errMsg) {
                super.onServerErrorMsg(errCode, errMsg);
                ToastUtil.getInstance().toastContent(errMsg, Toast.LENGTH_LONG);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(String models) {
                // Drops a reply whose range is no longer selected, such as a 24-hour reply
                // arriving after the 30-day tab was tapped.
                if (!TextUtils.equals(dataType, HistoricalTimeType)) return;
                try {
                    historicalDataBean = JSONUtils.toObjectClass(models, HistoricalDataBean.class);
                } catch (Exception e) {
                    // A parse failure caches an empty list, which setChartViewData skips, so the
                    // previous chart stays on screen.
                    historicalDataBean = new HistoricalDataBean();
                    historicalDataBean.setData(new ArrayList<>());
                    ToastUtil.getInstance().toastContent(R.string.text_error, Toast.LENGTH_LONG);
                }

                if (TextUtils.equals(HistoricalDataType, tempType)) {
                    setChartViewData(true, false);
                } else if (TextUtils.equals(HistoricalDataType, humType)) {
                    setChartViewData(false, true);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    //设置ChartView数据
    private void setChartViewData(boolean isTemp, boolean isHum) {
        // Turns the cached history into parallel string lists of labels and values in tenths, with
        // sentinels for invalid readings, then builds the requested charts; any exception leaves
        // the charts as they were.
        try {
            if (historicalDataBean != null) {
                List<HistoricalDataBean.DataChild> data = historicalDataBean.getData();
                if (data != null && !data.isEmpty()) {
                    ArrayList<String> tempArrayList = new ArrayList<>();
                    ArrayList<String> tempHourArrayList = new ArrayList<>();
                    ArrayList<String> humArrayList = new ArrayList<>();
                    ArrayList<String> humHourArrayList = new ArrayList<>();

                    int startSize = 0;
                    int endSize = data.size();

                    //30天时只取最后30条
                    if (TextUtils.equals(HistoricalTimeType, "3")) {
                        // The 30-day range keeps only the last 30 records: 45 records start at
                        // index 15, and 20 records are all kept.
                        int sizeByLocation = endSize - 30;
                        if (sizeByLocation > 0) {
                            startSize = sizeByLocation;
                        }
                    }

                    for (int i = startSize; i < endSize; i++) {
                        HistoricalDataBean.DataChild child = data.get(i);
                        // The label stays "0" when the time field is blank.
                        String hour = "0";
                        if (TextUtils.equals(HistoricalTimeType, "1")) {
                            //HH:mm
                            String createTime = child.getCreateTime();
                            if (!StringUtil.isBlank(createTime)) {
                                hour = DateUtils.getFormatDateStringToDateString(createTime, "yyyy-MM-dd HH:mm:ss", "HH:mm");
                            }
                        } else if (TextUtils.equals(HistoricalTimeType, "3")) {
                            //MM-dd
                            String timeDay = child.getTimeDay();

                            if (!StringUtil.isBlank(timeDay)) {
                                hour = DateUtils.getFormatDateStringToDateString(timeDay, "yyyyMMdd", "MM-dd");
                            }
                        }
                        tempHourArrayList.add(hour);
                        humHourArrayList.add(hour);

                        // Blank readings count as 0, and values are truncated to whole tenths, so
                        // "235.7" becomes 235.
                        double tempIndoor = Double.parseDouble(StringUtil.isBlank(child.getTempIndoor()) ? "0" : child.getTempIndoor());

                        // Temperatures below -200 or at 600 tenths and above become the sentinel
                        // -99.
                        int tempTemp = (tempIndoor < -200 || tempIndoor >= 600) ? -99 : (int) tempIndoor;
                        tempArrayList.add(String.valueOf(tempTemp));

                        double hum = Double.parseDouble(StringUtil.isBlank(child.getHumidity()) ? "0" : child.getHumidity());
                        // Humidity below 0 or at 1000 tenths and above becomes the sentinel -1.
                        int tempHum = (hum < 0 || hum >= 1000) ? -1 : (int) hum;
                        humArrayList.add(String.valueOf(tempHum));
                    }

                    if (isTemp) {
                        setTEMP_ChartView(tempArrayList, tempHourArrayList);
                    }
                    if (isHum) {
                        setHUM_ChartView(humArrayList, humHourArrayList);
                    }

                }
            }
        } catch (Exception e) {

        }
    }

    //设置温度图表
    private void setTEMP_ChartView(ArrayList<String> arrayList, ArrayList<String> hourArrayList) {
        // Each call puts a new chart in place of the old one, so initLineChartLayout always
        // configures a fresh chart.
        LineChart deviceDataChartLineChart = new LineChart(mContext);
        binding.f4ControlNewChartLayout.chartTempLayout.removeAllViews();
        binding.f4ControlNewChartLayout.chartTempLayout.addView(deviceDataChartLineChart);
        initLineChartLayout(tempType, HistoricalTimeType, deviceDataChartLineChart, arrayList, hourArrayList);
    }

    private void setHUM_ChartView(ArrayList<String> arrayList, ArrayList<String> hourArrayList) {
        LineChart deviceDataChartLineChart = new LineChart(mContext);
        binding.f4ControlNewChartLayout.chartHumLayout.removeAllViews();
        binding.f4ControlNewChartLayout.chartHumLayout.addView(deviceDataChartLineChart);
        initLineChartLayout(humType, HistoricalTimeType, deviceDataChartLineChart, arrayList, hourArrayList);
    }

    /**
     * Configures axes, marker and zoom, then rewrites the tenths strings in place as plotted
     * values with a parallel list of display labels, and hands both to setLineChartData.
     */
    private void initLineChartLayout(String type, String chartType, LineChart deviceDataChartLineChart, ArrayList<String> arrayList, ArrayList<String> hourArrayList) {
        deviceDataChartLineChart.setDragEnabled(true);
        deviceDataChartLineChart.setScaleEnabled(false);
        deviceDataChartLineChart.setTouchEnabled(true);
        deviceDataChartLineChart.setDrawGridBackground(false);

        deviceDataChartLineChart.getDescription().setEnabled(false);
        deviceDataChartLineChart.setAutoScaleMinMaxEnabled(false);
        deviceDataChartLineChart.setDoubleTapToZoomEnabled(false);
        deviceDataChartLineChart.setPinchZoom(true);
        deviceDataChartLineChart.setExtraLeftOffset(10);
        deviceDataChartLineChart.setMinOffset(0f);
        deviceDataChartLineChart.setExtraOffsets(0f, 15f, 0f, 15f);
        // The marker gets its own formatter over the same labels as the x axis.
        HourAxisValueFormatter aFormatter = new HourAxisValueFormatter(deviceDataChartLineChart, hourArrayList);
        XYMarkerView mv = new XYMarkerView(this, aFormatter, type);
        mv.startColor = Color.parseColor("#FFEDF7F8");
        mv.endColor = Color.parseColor("#FFEDF7F8");
        mv.strokeColor = Color.parseColor("#00DDE6");
        mv.triangleColor = Color.parseColor("#00DDE6");
        mv.textColor = Color.parseColor("#00DDE6");
        mv.setChartView(deviceDataChartLineChart); // For bounds control
        deviceDataChartLineChart.setMarker(mv); // Set the marker to the chart
        deviceDataChartLineChart.getAxisRight().setEnabled(false);
        deviceDataChartLineChart.getLegend().setEnabled(false);
        XAxis xAxis = deviceDataChartLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        xAxis.setTextSize(10f);
        xAxis.setDrawGridLines(false);

        float mScaleX = 0;
        if (TextUtils.equals(chartType, "1")) {
            mScaleX = 24.1f;
        } else if (TextUtils.equals(chartType, "3")) {
            mScaleX = 30f;
        }

        // Horizontal zoom keeps about 24 points (24-hour) or 30 points (30-day) in view: 48 points
        // / 24.1 is about 1.99x, and 30 points / 30 is 1x.
        deviceDataChartLineChart.zoom((hourArrayList.size() / mScaleX), 1f, 0f, 0f);

        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelCount(4, true); // 强制显示4个标签
        // 创建自定义的 ValueFormatter
        HourAxisValueFormatter formatter = new HourAxisValueFormatter(deviceDataChartLineChart, hourArrayList);
        // 使用自定义的 ValueFormatter
        xAxis.setValueFormatter(formatter);

        xAxis.setDrawAxisLine(true);
        YAxis leftAxis = deviceDataChartLineChart.getAxisLeft();
        leftAxis.setSpaceTop(2f);
        leftAxis.setLabelXOffset(-10F);
        leftAxis.setLabelCount(3, true);

        leftAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);


        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);

        ArrayList<String> realEntryList = new ArrayList<>();

        if (TextUtils.equals(type, tempType) || TextUtils.equals(type, humType)) {
            // Max is taken over every value, sentinels included; min skips sentinels, and a
            // sentinel in the first slot is replaced by the first valid value.
            int max = 0;
            int min = 0;

            for (int i = 0; i < arrayList.size(); i++) {
                int currentInt = Integer.parseInt(arrayList.get(i));
                if (i == 0) {
                    max = currentInt;
                    min = currentInt;
                }
                max = Math.max(max, currentInt);
                if (TextUtils.equals(type, tempType)) {
                    if (currentInt != -99) {
                        if (min == -99) {
                            min = currentInt;
                        } else {
                            min = Math.min(min, currentInt);
                        }
                    }
                } else if (TextUtils.equals(type, humType)) {
                    if (currentInt != -1) {
                        if (min == -1) {
                            min = currentInt;
                        } else {
                            min = Math.min(min, currentInt);
                        }
                    }
                }
            }
            String zeroStr = "";
            if (TextUtils.equals(type, tempType)) {
                // All-invalid fallbacks: a temperature max of 300 and a humidity max of 1000
                // tenths, with min 0.
                if (max == -99) max = 300;
                if (min == -99) min = 0;

                // The axis top is the max in whole units rounded up, plus 3 unless it is exactly
                // 30: max 235 gives ceil(23.5) = 24 and a top of 27, while max 300 gives exactly
                // 30.
                float ceilValue = (float) Math.ceil(max / 10f);
                if (ceilValue == 30) {
                    leftAxis.setAxisMaximum(ceilValue);
                } else {
                    leftAxis.setAxisMaximum(ceilValue + 3);
                }

            } else if (TextUtils.equals(type, humType)) {
                if (max == -1) max = 1000;
                if (min == -1) min = 0;

                // Humidity works the same with 100 as the exact cap: max 655 gives 66 and a top of
                // 69.
                float ceilValue = (float) Math.ceil(max / 10f);
                if (ceilValue == 100) {
                    leftAxis.setAxisMaximum(ceilValue);
                } else {
                    leftAxis.setAxisMaximum(ceilValue + 3);
                }
            }

            //修改最小值，也要修改传递过来的数据
            if (TextUtils.equals(type, tempType)) {
                // With no negative valid temperature the axis starts at 0; sentinels become
                // "0.000999", and exact "0" readings move to 1 % of the axis top, so a top of 27
                // gives "0.27" and they plot just above the floor.
                if (min >= 0) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (Integer.parseInt(arrayList.get(i)) == -99) {
                            arrayList.set(i, "0.000999");
                        }
                    }
                    leftAxis.setAxisMinimum(0f);
                    zeroStr = String.valueOf(leftAxis.getAxisMaximum() / 100f);
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (TextUtils.equals(arrayList.get(i), "0")) {
                            arrayList.set(i, zeroStr);
                        }
                    }

                } else {
                    // With a negative temperature the axis starts at -20, and zeroStr sits 1 % of
                    // the axis span above it. Example: axis maximum 23 gives (23 + 20) / 100 - 20,
                    // about -19.57. Entries equal to the string "-200" (-20.0 in tenths) are moved
                    // there and labelled "-20" below. Invalid points are parked at -19.999999,
                    // which the label loop shows as "--".
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (Integer.parseInt(arrayList.get(i)) == -99) {
                            arrayList.set(i, "-19.999999");
                        }
                    }
                    leftAxis.setAxisMinimum(-20f);
                    zeroStr = String.valueOf((leftAxis.getAxisMaximum() - leftAxis.getAxisMinimum()) / 100f + -20f);
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (TextUtils.equals(arrayList.get(i), "-200")) {
                            arrayList.set(i, zeroStr);
                        }
                    }
                }

            } else if (TextUtils.equals(type, humType)) {
                // Humidity always starts at 0 and uses the same sentinel and zero handling as
                // non-negative temperatures.
                for (int i = 0; i < arrayList.size(); i++) {
                    if (Integer.parseInt(arrayList.get(i)) == -1) {
                        arrayList.set(i, "0.000999");
                    }
                }
                leftAxis.setAxisMinimum(0f);
                zeroStr = String.valueOf(leftAxis.getAxisMaximum() / 100f);
                for (int i = 0; i < arrayList.size(); i++) {
                    if (TextUtils.equals(arrayList.get(i), "0")) {
                        arrayList.set(i, zeroStr);
                    }
                }

            }
            realEntryList = new ArrayList<>();

            DecimalFormat format = new DecimalFormat("0.###");
            // Each value is classed by its exact string: sentinels get the "--" label; the moved
            // zero keeps its plotted position and reads "0" or "-20" from the axis minimum;
            // anything else is divided by 10 and labelled with up to three decimals, so "235"
            // plots 23.5 and reads "23.5".
            for (int i = 0; i < arrayList.size(); i++) {
                String currentStr = arrayList.get(i);
                float currentFloat = Float.parseFloat(currentStr);

                if (TextUtils.equals(currentStr, "0.000999") || TextUtils.equals(currentStr, "-19.999999")) {
                    realEntryList.add("--");
                } else if (TextUtils.equals(currentStr, zeroStr)) {
                    currentFloat = leftAxis.getAxisMinimum();
                    if (currentFloat <= -20) {
                        realEntryList.add("-20");
                    } else {
                        realEntryList.add("0");
                    }
                } else {
                    currentFloat = currentFloat / 10f;
                    arrayList.set(i, String.valueOf(currentFloat));
                    realEntryList.add(format.format(currentFloat));
                }
            }
        }

        setLineChartData(type, deviceDataChartLineChart, arrayList, realEntryList);
    }

    /**
     * Builds one entry per index with the plotted value and its label as the entry's data object;
     * because callers pass a fresh chart, the branch that creates a new styled data set is the one
     * taken.
     */
    private void setLineChartData(String type, LineChart deviceDataChartLineChart, ArrayList<String> arrayList, ArrayList<String> realEntryList) {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            values.add(new Entry(i, Float.parseFloat(arrayList.get(i)), realEntryList.get(i)));
        }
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

            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setDrawCircles(false);
            set1.setLineWidth(2f);

            float dataMax = 0;
            for (int i = 0; i < arrayList.size(); i++) {
                float currentValue = Float.parseFloat(arrayList.get(i));

                dataMax = Math.max(dataMax, currentValue);
            }
            dataMax = (float) Math.ceil(dataMax);

            set1.setHighlightLineWidth(0);
            set1.setCircleRadius(4f);
            set1.setCircleColor(Color.WHITE);
            set1.setHighLightColor(Color.TRANSPARENT);
            set1.setColor(Color.parseColor("#00DDE6"));
            int[] gradientColors = {Color.parseColor("#331CBFC6"), Color.TRANSPARENT};
            set1.setFillDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors));
            set1.setFillAlpha(100);
            set1.setDrawFilled(true);
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            // 填充区域以左轴最小值为底
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return deviceDataChartLineChart.getAxisLeft().getAxisMinimum();
                }
            });

            // create a data object with the data sets
            LineData data = new LineData(set1);
            data.setValueTextSize(10F);
            // Point values are not drawn on the line.
            data.setDrawValues(false);
            data.setValueTextColor(R.color.color888888);

            // set data

            deviceDataChartLineChart.setData(data);
            // Scrolls the zoomed view to the newest point.
            deviceDataChartLineChart.moveViewToX(values.size() - 1);
        }
    }
}

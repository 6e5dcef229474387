/*
 * Drives a control page for one networked device identified by a serial: it polls the device
 * details endpoint about once a second, renders readings, power, mode and fan gear from the
 * payload, and sends user commands as property writes. A one-second Handler loop runs the polling,
 * a five-tick online_state write while online, and a 60-tick offline popup cycle. A second Handler
 * resumes polling three seconds after a command succeeds. The shared flag isDeviceDetails gates
 * both the polling and the applying of polled switch, mode and gear, so the UI set by a fresh
 * command is not overwritten by older device state. A chart area fetches 24-hour or 30-day
 * history, caches it and redraws one of five series, with invalid points turned into gaps;
 * EventBus events from other screens can rename the device, move it to another group, pause sync
 * or close the upgrade prompt, and this screen posts each raw details payload and the polled
 * switch state.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t2;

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
import com.ixreza.treeow_home.databinding.ActivityT2ControlNewBinding;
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
 * Handles its own clicks through onClick. The fields below hold the last known device state, and
 * both the polling path (setDeviceInfo) and the click path (onClick, slider listener, write
 * callbacks) write to them, so any change to one path must keep the other's assumptions.
 */
public class T2ControlNewActivity extends BaseActivity implements View.OnClickListener {
    private ActivityT2ControlNewBinding binding;

    /**
     * Home and group ids come from the intent and are replaced by ChangeGroupNewActivity events;
     * the names are only read to build the short label passed to the details screen.
     */
    public String selectHomeId;
    public String selectHomeName;
    public String selectGroupId;
    public String selectGroupName;
    /**
     * Starts as the intent extra and is overwritten by each successful details fetch. The text
     * before the first ':' selects the model checks in setDeviceInfo, and every request on this
     * screen sends it.
     */
    private String deviceSerial;
    private String deviceName;
    /**
     * Taken from the prop whose localIndex is "0". The online probe is skipped while it is blank,
     * and every property write sends it as the resourceCategory query parameter.
     */
    private String deviceResourceCategory;
    /**
     * Cleared locally by any mode, gear or slider command; otherwise refreshed from
     * smart_mode_switch while sync is on. UpdateModeGearUI reads it to decide between smart
     * captions and normal mode labels.
     */
    private boolean deviceSmartModeSwitch;//设备是否开启智能模式[白天]
    /**
     * Power flag. The mode, gear, max and sleep buttons return early while it is false, and
     * isMainSwitch uses it to enable or disable the slider. It only changes on a polled value or a
     * successful switch write, never on the tap itself.
     */
    private boolean deviceASwitch;
    /**
     * Set from the polled mode, from clickMode after a mode write succeeds, or derived from the
     * gear after a slider move or a fan speed write.
     */
    private int deviceCurrentMode;//0：扇速 1：自动 2：最大 3：睡眠
    /**
     * Gear 0 is the sleep position, 1 to 5 are fan speeds and 6 is max; the slider position is
     * always gear + 1 when it is set from here.
     */
    private int deviceWindSpeedCurrentGear;
    /**
     * Popups are kept as fields so later code can test isShowing and dismiss them; the offline and
     * firmware popups are set back to null after dismissal in several paths, so every use checks
     * for null first.
     */
    private PopUtils offlinePopUtils;
    private PopUtils longClickPopUtils;
    private PopUtils firmwareUpdatePop;
    /**
     * Set once the upgrade check has been requested, so polling asks only once per online period.
     * It is cleared when going offline closes the upgrade prompt, which lets the check run again
     * after the device is back online.
     */
    private boolean isFirmwareUpgradePop = false;
    /**
     * True only when the last details status was 1. Power and mode taps return early while it is
     * false, and the five-tick online_state write only runs while it is true.
     */
    private boolean isOnlineState = false;
    /**
     * Marks that a long press showed a hint, so the next up or cancel on that view closes it; a
     * plain tap never sets it.
     */
    private boolean isShowLongHintDialog = false;

    /**
     * Tick counters for the one-second timeHandler loop; each counts ticks since its action last
     * fired and is only advanced while its own flag is on.
     */
    private int currentSecondsOnlineStateTime = 0;
    private int currentSecondsSyncDetailsTime = 0;
    private boolean isOfflineStatusShowDialog = false;
    /**
     * Counts ticks while the offline popup cycle runs; at 60 the popup is toggled and the count
     * restarts. The popup's close button also resets it.
     */
    private int currentSeconds60 = 0;
    /**
     * Sync gate. While false, polling stops and polled switch, mode and speed are not applied, so
     * a command's optimistic UI is not overwritten by older device state. Each command sets it
     * false; it returns to true on a failed write, three seconds after a successful one through
     * timeDeviceDetailsHandler, or through an isInfoLoop event.
     */
    private boolean isDeviceDetails = true;
    /**
     * Mode value most recently chosen for a mode write. The write's success callback copies it
     * into deviceCurrentMode, so it must be assigned before setDeviceCommandWrite is called.
     */
    private int clickMode;
    /**
     * Main-thread ticker created with the thread's looper. Each message re-posts itself one second
     * later, so the single sendEmptyMessage in initView keeps it running until the activity is
     * finishing or onDestroy removes its messages.
     */
    private final Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Returning here skips the re-post at the end, which ends the chain for good.
            if (isFinishing()) {
                return;
            }
            if (msg.what == 0) {
                if (isOnlineState) {
                    // Fires every fifth tick while online: after a reset the counter is bumped to
                    // 1 in the same tick, so it needs four more ticks to reach 5 again. The first
                    // probe comes six ticks after going online from a zero count.
                    if (currentSecondsOnlineStateTime == 5) {
                        currentSecondsOnlineStateTime = 0;
                        if (!StringUtil.isBlank(deviceResourceCategory)) {
                            // The online_state write sends value 0 with isLoadingShow false, so
                            // success changes nothing and errors are not toasted; a failed probe
                            // does, however, set isDeviceDetails back to true through the write
                            // callbacks.
                            JSONObject jsonObject1 = new JSONObject();
                            try {
                                jsonObject1.put("value", 0);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            //获取在线状态
                            setDeviceCommandWrite(false,
                                    jsonObject1.toString(),
                                    deviceSerial,
                                    "0",
                                    deviceResourceCategory,
                                    "Air_Purifier",
                                    "online_state");
                        }
                    }
                    currentSecondsOnlineStateTime++;
                }
                if (isDeviceDetails) {
                    // After the first tick the counter rests at 1, so from then on details are
                    // fetched on every tick, about once a second, for as long as sync stays on.
                    if (currentSecondsSyncDetailsTime == 1) {
                        currentSecondsSyncDetailsTime = 0;
                        //获取设备详情
                        getDeviceDetails(false);
                    }
                    currentSecondsSyncDetailsTime++;
                }
                if (isOfflineStatusShowDialog) {
                    // While the offline cycle runs, every 60 ticks the popup is closed if it is
                    // showing or shown if it is not, so a popup the user closed comes back a
                    // minute later while the device stays offline.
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
                // Only reached for message 0, so each tick schedules exactly one next tick and the
                // loop never doubles up.
                timeHandler.sendEmptyMessageDelayed(0, 1000);//每1秒走一次
            }
        }
    };

    /**
     * One-shot resume of sync. sendTimeDeviceDetailsHandler clears any pending message before
     * posting, so several commands in a row push the resume back instead of stacking. On delivery
     * it resets the tick counter, reopens the gate and fetches details at once rather than waiting
     * for the next tick.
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
     * Recomputed at the start of every UpdateModeGearUI call; when it is not blank,
     * setModeViewShow shows all four mode buttons as unselected and the mode labels stay at their
     * defaults.
     */
    private String isDayOrNightTime = "";//"1" 白天 "2" 晚上，空为未开启智能模式
    /**
     * Set only when an open or close animation reaches its end value, so during the 150 ms
     * animation it still holds the previous state.
     */
    private boolean isBottomViewLayoutOpen = false;//页面下方布局操作模式
    /**
     * Which chart is shown. It is compared with the five type strings below, which are also passed
     * to XYMarkerView and initLineChartLayout to choose how values are scaled and labelled.
     */
    private String HistoricalDataType = "pm25";
    private String pm25Type = "pm25";
    private String hchoType = "hcho";
    private String aalType = "aal";
    private String tempType = "temp";
    private String humType = "hum";
    /**
     * Last history response for the current time range; switching the chart tab redraws from it
     * without a new request.
     */
    private HistoricalDataBean historicalDataBean;
    /**
     * "2" is the 24-hour view and "3" the 30-day view. It is sent as the type query, decides how
     * many trailing records are charted and how their times are formatted, and lets late replies
     * for the other range be dropped.
     */
    private String HistoricalTimeType = "2";
    /**
     * Last parsed details payload; the more button does nothing until the first fetch succeeds and
     * fills it.
     */
    private DeviceDetailsBean.DataChild t2DataChild;

    /**
     * Created on the first setFanSpeed call and then kept, so the slider is not handed a new
     * listener on every poll; onDestroy detaches both.
     */
    private MyHorizontalSliderSeekBar2.OnProgressChangeListener onProgressChangeListener;
    private MyHorizontalSliderSeekBar2.OnMoveEventListener onMoveEventListener;

    /**
     * Starts this screen with the extras that initData reads back; the key strings here and there
     * must stay the same.
     */
    public static void enterThis(Context context, String deviceName, String deviceSerial,
                                 String selectHomeId, String selectGroupId,
                                 String selectHomeName, String selectGroupName) {
        Intent intent = new Intent(context, T2ControlNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("selectHomeId", selectHomeId);
        intent.putExtra("selectHomeName", selectHomeName);
        intent.putExtra("selectGroupId", selectGroupId);
        intent.putExtra("selectGroupName", selectGroupName);
        intent.putExtra("deviceName", deviceName);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityT2ControlNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F5F5, R.mipmap.ic_new_details_lv_2);
        baseBinding.baseRightMoreNewIv.setVisibility(View.VISIBLE);
        setBackViewOnClick();
        initEventBus();
        // Posted so the setup runs after the view is attached and the window's decor view and
        // content root can be read. The window background is used to clear each blurred frame,
        // with a 2 dp radius.
        binding.t2ControlNewBlurView.post(new Runnable() {
            @Override
            public void run() {
                View decorView = ((Activity) mContext).getWindow().getDecorView();
                ViewGroup rootView = decorView.findViewById(android.R.id.content);
                Drawable windowBackground = decorView.getBackground();
                binding.t2ControlNewBlurView.setupWith(rootView)
                        .setFrameClearDrawable(windowBackground)
                        .setBlurRadius(SundryTool.dp2px(2));
                binding.t2ControlNewBlurView.invalidate();
            }
        });
        initClick();
        // Starts the one-second loop; from here on it keeps re-posting itself.
        timeHandler.sendEmptyMessage(0);
        initBottomLayout();
    }

    /**
     * After the first layout pass, sizes the chart area to fill what is left of the page and
     * attaches a swipe handler to the bottom panel; posting is needed because measured heights are
     * 0 before layout.
     */
    private void initBottomLayout() {
        binding.t2ControlNewBottomLayout.post(new Runnable() {
            @Override
            public void run() {
                int screenHeight = binding.layout_2.getHeight();
                int bottomViewHeight = binding.t2ControlNewBottomLayout.getHeight();
                int topViewHeight = binding.topLayout.getHeight();
                int chartTopHeight = binding.t2ControlNewChartLayout.chartTNewTopLayout.getHeight();
                ViewGroup.LayoutParams layoutParams = binding.t2ControlNewChartLayout.chartTNewChartLayout.getLayoutParams();
                // The chart gets the container height minus the bottom panel, the top layout, the
                // chart header and a 10 dp margin. Example: 2000 px minus 600, 500 and 80 px
                // leaves 820 px before the margin.
                layoutParams.height = screenHeight - bottomViewHeight - topViewHeight - chartTopHeight - SundryTool.dp2px(10);
                binding.t2ControlNewChartLayout.chartTNewChartLayout.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams2 = binding.bottomEmptyView.getLayoutParams();
                // A spacer of the panel's measured height is reserved at the bottom of the
                // scrolling content.
                layoutParams2.height = bottomViewHeight;
                binding.bottomEmptyView.setLayoutParams(layoutParams2);

                // Swipe on the bottom panel: a long enough vertical drag opens or closes the panel
                // once per gesture.
                binding.t2ControlNewBottomLayout.setOnTouchListener(new View.OnTouchListener() {
                    // Per-gesture state: the start Y from the down event and whether this gesture
                    // has already toggled the panel.
                    private float startY = 0;
                    private boolean isTriggered = false;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                startY = event.getY();
                                isTriggered = false;
                                // Returning true on down is what makes the view receive the rest
                                // of the gesture's move and up events.
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                // Each gesture can toggle at most once, however far the finger
                                // keeps moving.
                                if (isTriggered) return true;
                                float currentY = event.getY();
                                float deltaY = currentY - startY;

                                // A drag of more than 150 px in either direction triggers.
                                // Downward closes, upward opens. Example: down at y=400 and move
                                // to y=600 gives +200, which closes an open panel.
                                if (Math.abs(deltaY) > 150) {
                                    isTriggered = true;
                                    if (deltaY > 0) {
                                        // The panel's current height, not isBottomViewLayoutOpen,
                                        // decides whether it counts as open here, so a panel still
                                        // animating can be treated differently from the flag.
                                        if (binding.bottomLayout.getHeight() != 0) {
                                            closeView(true, deviceCurrentMode);
                                        }
                                    } else {
                                        if (binding.bottomLayout.getHeight() == 0) {
                                            openView(true, deviceCurrentMode);
                                        }
                                    }
                                }
                                return true;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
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
     * Receives events on the main thread. Only the listed type and child-type pairs are acted on;
     * anything else, including this screen's own posts, falls through unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        if (TextUtils.equals(rxBusBean.getType(), "DeviceEditNameNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "isChangeDeviceName")) {
                // The new name is trimmed with the same limit of 13 used in initData and
                // setDeviceInfo.
                setTitleNew(SundryTool.getTextLimitLength(rxBusBean.getContent(), 13));
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "ChangeGroupNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "isChangeGroup")) {
                // Only the ids change; the home and group names keep their old values, so the
                // label built for the details screen may still show the earlier names.
                this.selectGroupId = rxBusBean.getGroupId();
                this.selectHomeId = rxBusBean.getHomeId();
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "T2DeviceDetailsNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "isInfoLoop")) {
                // Lets the details screen pause or resume sync here; a resume takes effect on the
                // next tick of timeHandler.
                isDeviceDetails = rxBusBean.isBoolean();
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "DeviceFirmwareUpgradeNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "UpgradeHintSwitchOff")) {
                // Closes the upgrade prompt when upgrade hints are switched off on the upgrade
                // screen. isFirmwareUpgradePop stays true, so the check is not repeated while the
                // device stays online.
                if (firmwareUpdatePop != null && firmwareUpdatePop.isShowing()) {
                    firmwareUpdatePop.dismissPopupWindow();
                    firmwareUpdatePop = null;
                }
            }
        }
    }

    /**
     * 初始化控件点击事件
     */
    private void initClick() {
        // Every control routes to onClick, which tells them apart by view id.
        baseBinding.baseRightMoreNewIv.setOnClickListener(this);
        binding.t2ControlNewNumberHintLayout.setOnClickListener(this);
        binding.t2ControlNewOpenCloseLayout.setOnClickListener(this);
        binding.t2ControlNewSwitchLayout.setOnClickListener(this);
        binding.t2ControlNewModeAutoLayout.setOnClickListener(this);
        binding.t2ControlNewGearsLayout.setOnClickListener(this);
        binding.t2ControlNewModeGearMaxLayout.setOnClickListener(this);
        binding.t2ControlNewSleepLayout.setOnClickListener(this);
        binding.t2ControlNewChartLayout.chartTNewPm25Tv.setOnClickListener(this);
        binding.t2ControlNewChartLayout.chartTNewHchoTv.setOnClickListener(this);
        binding.t2ControlNewChartLayout.chartTNewAalTv.setOnClickListener(this);
        binding.t2ControlNewChartLayout.chartTNewTempTv.setOnClickListener(this);
        binding.t2ControlNewChartLayout.chartTNewHumTv.setOnClickListener(this);
        binding.t2ControlNewChartLayout.chartTNew24HTv.setOnClickListener(this);
        binding.t2ControlNewChartLayout.chartTNew30DayTv.setOnClickListener(this);
        // Long-press handling is added after the click listeners, on a subset of the same views.
        setLongClick();
    }

    /**
     * 设置长按点击事件
     */
    private void setLongClick() {
        // These five buttons share one long-press hint behaviour; the chart tabs and panel toggle
        // have none.
        ArrayList<LinearLayout> longViewArrayList = new ArrayList<>();
        longViewArrayList.add(binding.t2ControlNewModeAutoLayout);
        longViewArrayList.add(binding.t2ControlNewModeGearMaxLayout);
        longViewArrayList.add(binding.t2ControlNewSleepLayout);
        longViewArrayList.add(binding.t2ControlNewGearsLayout);
        longViewArrayList.add(binding.t2ControlNewSwitchLayout);
        for (LinearLayout longView : longViewArrayList) {
            // Returning true consumes the long press, so lifting the finger afterwards does not
            // also fire the click and send a command.
            longView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    isShowLongHintDialog = true;
                    performLongPressAction(v);//长按触发的方法
                    return true;
                }
            });
            // Returns false so the view still runs its own press, click and long-press handling;
            // this listener only watches for the release.
            longView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // 松手触发的方法
                            if (isShowLongHintDialog) {
                                // Only a release that follows a long press closes the hint; plain
                                // taps pass straight through.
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
     * 长按显示提示弹窗
     */
    private void performLongPressAction(View v) {
        // Builds the hint popup for the pressed button and shows it above the button.
        LogUtils.log(LogUtils.Type.D, "Test->", "长按触发");
        View longHintPop = LayoutInflater.from(mContext).inflate(R.layout.pop_function_long_hint_layout, null);
        TextView popFunctionLongHintTv = longHintPop.findViewById(R.id.popFunctionLongHintTv);
        int VId = v.getId();
        String hintText = "";
        // Hints are 150 dp wide by default; the power button uses wrap content because its text
        // depends on state.
        int popWidth = SundryTool.dp2px(150);
        if (VId == R.id.t2ControlNewSwitchLayout) {
            popWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The power hint is picked from three states in order: offline first, then running or
            // standby by deviceASwitch.
            hintText = !isOnlineState ? getString(R.string.text_controlNewHintG2SwitchOffline) :
                    deviceASwitch ? getString(R.string.text_controlNewHintG2SwitchRunning) : getString(R.string.text_controlNewHintG2SwitchStandby);
        } else if (VId == R.id.t2ControlNewModeAutoLayout) {
            hintText = getString(R.string.text_controlNewHintT2Auto);
        } else if (VId == R.id.t2ControlNewModeGearMaxLayout) {
            hintText = getString(R.string.text_controlNewHintT2Max);
        } else if (VId == R.id.t2ControlNewSleepLayout) {
            hintText = getString(R.string.text_controlNewHintT2Sleep);
        } else if (VId == R.id.t2ControlNewGearsLayout) {
            hintText = getString(R.string.text_controlNewHintT2Gears);
        }
        popFunctionLongHintTv.setText(hintText);
        longClickPopUtils = new PopUtils(longHintPop, popWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        longClickPopUtils.setAnimationStyle(R.style.PopupWindow_anim2);
        longClickPopUtils.setGravity(Gravity.START);
        // Shifts the popup left by half the width difference to centre it over the button.
        // Example: a 100 dp wide button gives |150 - 100| / 2 = 25 dp to the left.
        int halfWidthDiff = Math.abs(SundryTool.dp2px(150) - v.getWidth()) / 2;
        int viewHeight = v.getHeight();
        int popHeight = longClickPopUtils.getContentView().getMeasuredHeight();
        int x = -halfWidthDiff;
        // Lifts the popup above the button by the button height, the popup's measured height and a
        // 10 dp gap.
        int y = -(viewHeight + popHeight + SundryTool.dp2px(10));
        longClickPopUtils.setYX(x, y);
        longClickPopUtils.showBottomPop(v);
    }

    /**
     * 长按松开后关闭弹窗
     */
    private void performReleaseAction(View v) {
        LogUtils.log(LogUtils.Type.D, "Test->", "松开触发");
        // Null until the first long press, so a release before any hint was shown does nothing.
        if (longClickPopUtils != null) {
            longClickPopUtils.dismissPopupWindow();
        }
    }

    @Override
    protected void initData() {
        // Reads the extras, sets the title, and fetches details with error toasts on; the 24-hour
        // history load below runs even when there is no intent.
        Intent intent = this.getIntent();
        if (intent != null) {
            selectHomeId = intent.getStringExtra("selectHomeId");
            selectHomeName = intent.getStringExtra("selectHomeName");
            selectGroupId = intent.getStringExtra("selectGroupId");
            selectGroupName = intent.getStringExtra("selectGroupName");
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceName = intent.getStringExtra("deviceName");
            // The title is capped at 13 via SundryTool until the fetch returns the stored name,
            // which is applied the same way.
            setTitleNew(SundryTool.getTextLimitLength(deviceName, 13));
            baseBinding.baseTitleNewTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            getDeviceDetails(true);
        }
        // Uses whatever deviceSerial holds at this point; the chart response is drawn for the
        // current HistoricalDataType, pm25 at start.
        getHistoricalData("2");
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Opens the details screen only after a details fetch has filled t2DataChild. The label
        // joins the home and group names, each cut to 3 by SundryTool, with a dash.
        if (vId == R.id.baseRightMoreNewIv) {
            if (t2DataChild != null) {
                String homeGroupName = SundryTool.getTextLimitLength(selectHomeName, 3) + "-"
                        + SundryTool.getTextLimitLength(selectGroupName, 3);
                T2DeviceDetailsNewActivity.enterThis(mContext, selectHomeId, selectGroupId,
                        deviceSerial, homeGroupName, t2DataChild);
            }
        } else if (vId == R.id.t2ControlNewOpenCloseLayout) {
            // Toggles the panel by the flag, which only flips when an animation finishes.
            if (!isBottomViewLayoutOpen) {
                openView(true, deviceCurrentMode);
            } else {
                closeView(true, deviceCurrentMode);
            }
        } else if (vId == R.id.t2ControlNewSwitchLayout) {
            // Ignored while offline. The icon flips at once to the requested state; deviceASwitch
            // itself only changes when the write succeeds, and the next polls are paused until
            // then.
            if (!isOnlineState) {
                return;
            }
            // Pauses sync so a poll arriving before the write finishes cannot put the old switch
            // state back on screen.
            isDeviceDetails = false;
            JSONObject jsonObject = new JSONObject();
            try {
                // Sends the opposite of the current flag, so two quick taps before the first
                // succeeds both request the same value.
                jsonObject.put("value", !deviceASwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            setViewResource(binding.t2ControlNewSwitchIv, null,
                    R.mipmap.ic_new_switch_lv_se2, R.mipmap.ic_new_switch_un2, !deviceASwitch);
            binding.t2ControlNewSwitchTv.setText(R.string.text_onOff);
            setDeviceCommandWrite(true,
                    jsonObject.toString(),
                    deviceSerial,
                    "0",
                    deviceResourceCategory,
                    "Air_Purifier",
                    "switch");
        } else if (vId == R.id.t2ControlNewModeAutoLayout) {
            // Mode buttons need both power on and the device online; either missing makes the tap
            // do nothing.
            if (!deviceASwitch) {
                return;
            }
            if (!isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            // The work runs 200 ms later on mainHandler, wrapped in a try that swallows any
            // exception. The isFinishing check covers the screen being closed during the delay.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFinishing()) {
                            return;
                        }
                        deviceSmartModeSwitch = false;
                        boolean isUpdate = true;
                        // Tapping auto while already in auto (1) sends mode 0; from any other mode
                        // it sends 1. When leaving auto with the panel closed, the panel is opened
                        // and its end-of-animation refresh replaces the direct UpdateModeGearUI
                        // call.
                        if (deviceCurrentMode == 1) {
                            clickMode = 0;
                            if (!isBottomViewLayoutOpen) {
                                isUpdate = false;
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

                        // The gear is reset to 1 for either choice before the UI refresh, so the
                        // label shows gear 1 until a poll says otherwise.
                        deviceWindSpeedCurrentGear = 1;
                        if (isUpdate) UpdateModeGearUI(clickMode);
                        setDeviceCommandWrite(true,
                                jsonObject.toString(),
                                deviceSerial,
                                "0",
                                deviceResourceCategory,
                                "Air_Purifier",
                                "mode");
                    } catch (Exception ignored) {
                    }
                }
            }, 200);
        } else if (vId == R.id.t2ControlNewGearsLayout) {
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
                        deviceSmartModeSwitch = false;
                        // In fan-speed mode (0) each tap steps the gear and wraps after 5; from
                        // any other mode the tap switches to mode 0 at gear 1 and opens the panel
                        // if it is closed.
                        if (deviceCurrentMode == 0) {
                            // Example: gear 3 goes to 4; gear 5 goes to 6, which wraps to 1. The
                            // lower bound catches a gear below 1 that somehow remained.
                            deviceWindSpeedCurrentGear++;
                            if (deviceWindSpeedCurrentGear < 1) {
                                deviceWindSpeedCurrentGear = 1;
                            } else {
                                if (deviceWindSpeedCurrentGear > 5) {
                                    deviceWindSpeedCurrentGear = 1;
                                }
                            }
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("value", deviceWindSpeedCurrentGear);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }

                            // Only fan_speed_enum is written in this branch; its success derives
                            // the mode from the gear, which gives 0 for gears 1 to 5.
                            setDeviceCommandWrite(true,
                                    jsonObject.toString(),
                                    deviceSerial,
                                    "0",
                                    deviceResourceCategory,
                                    "Air_Purifier",
                                    "fan_speed_enum");
                        } else {
                            // Switching into fan-speed mode writes the mode, not the gear;
                            // clickMode 0 is set first so the success callback keeps mode 0.
                            deviceWindSpeedCurrentGear = 1;
                            clickMode = 0;
                            boolean isUpdate = true;
                            if (!isBottomViewLayoutOpen) {
                                isUpdate = false;
                                openView(true, clickMode);
                            }
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("value", clickMode);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            if (isUpdate) UpdateModeGearUI(clickMode);
                            setDeviceCommandWrite(true,
                                    jsonObject.toString(),
                                    deviceSerial,
                                    "0",
                                    deviceResourceCategory,
                                    "Air_Purifier",
                                    "mode");
                        }
                    } catch (Exception ignored) {
                    }
                }
            }, 200);
        } else if (vId == R.id.t2ControlNewModeGearMaxLayout) {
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
                        deviceSmartModeSwitch = false;
                        // Toggle: tapping max while in mode 2 returns to mode 0 at gear 1;
                        // otherwise it selects mode 2 with gear 6, the top slider position.
                        if (deviceCurrentMode == 2) {
                            clickMode = 0;
                            deviceWindSpeedCurrentGear = 1;
                        } else {
                            clickMode = 2;
                            deviceWindSpeedCurrentGear = 6;
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("value", clickMode);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        // Unlike auto and gears, max and sleep refresh the UI at once and never
                        // open the panel.
                        UpdateModeGearUI(clickMode);
                        setDeviceCommandWrite(true,
                                jsonObject.toString(),
                                deviceSerial,
                                "0",
                                deviceResourceCategory,
                                "Air_Purifier",
                                "mode");
                    } catch (Exception ignored) {
                    }
                }
            }, 200);
        } else if (vId == R.id.t2ControlNewSleepLayout) {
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
                        deviceSmartModeSwitch = false;
                        // Toggle on mode 3: entering sleep sets gear 0, the lowest slider
                        // position; tapping again returns to mode 0 at gear 1.
                        if (deviceCurrentMode == 3) {
                            clickMode = 0;
                            deviceWindSpeedCurrentGear = 1;
                        } else {
                            clickMode = 3;
                            deviceWindSpeedCurrentGear = 0;
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("value", clickMode);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        UpdateModeGearUI(clickMode);
                        setDeviceCommandWrite(true,
                                jsonObject.toString(),
                                deviceSerial,
                                "0",
                                deviceResourceCategory,
                                "Air_Purifier",
                                "mode");
                    } catch (Exception ignored) {
                    }
                }
            }, 200);
        } else if (vId == R.id.chartTNew24HTv) {
            // The range buttons only send a request when switching to the other range; tapping the
            // active one does nothing.
            if (TextUtils.equals(HistoricalTimeType, "3")) {
                getHistoricalData("2");
            }
        } else if (vId == R.id.chartTNew30DayTv) {
            if (TextUtils.equals(HistoricalTimeType, "2")) {
                getHistoricalData("3");
            }
        } else if (vId == R.id.chartTNewPm25Tv) {
            // Chart tabs redraw from the cached history; tapping the tab already shown does
            // nothing.
            if (!TextUtils.equals(HistoricalDataType, pm25Type)) {
                setChartLayout(pm25Type);
            }
        } else if (vId == R.id.chartTNewHchoTv) {
            if (!TextUtils.equals(HistoricalDataType, hchoType)) {
                setChartLayout(hchoType);
            }
        } else if (vId == R.id.chartTNewAalTv) {
            if (!TextUtils.equals(HistoricalDataType, aalType)) {
                setChartLayout(aalType);
            }
        } else if (vId == R.id.chartTNewHumTv) {
            if (!TextUtils.equals(HistoricalDataType, humType)) {
                setChartLayout(humType);
            }
        } else if (vId == R.id.chartTNewTempTv) {
            if (!TextUtils.equals(HistoricalDataType, tempType)) {
                setChartLayout(tempType);
            }
        } else if (vId == R.id.t2ControlNewNumberHintLayout) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "18");
        }
    }

    /**
     * 获取设备详情
     */
    private void getDeviceDetails(boolean isLoadingShow) {
        // Posts the serial as a JSON body. With isLoadingShow false, as in polling, server errors
        // are only toasted when they also close the screen.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        //设备详情
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        String url = "https://iot.vendor.example/api/resource/device/info";
        // Runs under mCompositeDisposable from the base class, the same container every request on
        // this screen uses.
        RetrofitUtil.post(mContext, url, body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                // Codes 60026 and 60031, or a message containing either of two fixed server texts,
                // close this screen after a toast; any other error only toasts when isLoadingShow
                // is set.
                boolean isFinishActivity = code == 60026 || code == 60031;
                if (!StringUtil.isBlank(msg)) {
                    if (msg.contains("该设备不存在或已被删除") || msg.contains("无权限操作该设备")) {
                        isFinishActivity = true;
                    }
                }
                if (isFinishActivity) {
                    ToastUtil.getInstance().toastContent(msg);
                    // Passes this screen's name to ActivityCollector.removeNoMainActivity before
                    // finishing.
                    ActivityCollector.removeNoMainActivity("T2ControlNewActivity");
                    finish();
                }
                if (isLoadingShow) {
                    ToastUtil.getInstance().toastContent(msg);
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The raw result is posted for other screens before parsing, so listeners
                    // receive it even if parsing below then fails and shows the generic error
                    // toast.
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("T2ControlNewActivity");
                    rxBusBean.setChildType("T2ControlDataBean");
                    rxBusBean.setContent(result);
                    EventBus.getDefault().post(rxBusBean);

                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(result, DeviceDetailsBean.class);
                    // Replaces the cached payload on every success; setDeviceInfo reads only from
                    // this field.
                    t2DataChild = deviceDetailsBean.getData();
                    setDeviceInfo();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
            }

            @Override
            public void onHideLoading(String id) {
            }
        });
    }

    /**
     * 设备信息
     */
    private void setDeviceInfo() {
        // Applies one details payload to the screen. Online state comes first; for an offline
        // device setOnlineState blanks the readings and the status check further down returns
        // before any are set.
        int status = t2DataChild.getStatus();//0 设备离线，1 在线
        setOnlineState(status);
        deviceSerial = t2DataChild.getDeviceSerial();
        List<DeviceDetailsBean.DataChild.PropsChild> propsChildList = t2DataChild.getProps();
        deviceName = t2DataChild.getDeviceName();
        setTitleNew(SundryTool.getTextLimitLength(deviceName, 13));
        // The text before the first ':' picks the model checks below. Example: a serial of the
        // form "A1:B2" gives "A1"; a serial with no ':' is used whole.
        String deviceTypeId = deviceSerial.split(":")[0];
        JSONObject propJSONObject = null;
        if (propsChildList != null) {
            try {
                // Only the first prop with localIndex "0" is read, and its value must be a JSON
                // object holding an "Air_Purifier" section. A parse failure is logged and leaves
                // propJSONObject null, so nothing below updates.
                for (DeviceDetailsBean.DataChild.PropsChild propsChild : propsChildList) {
                    String localIndexStr = propsChild.getLocalIndex();
                    if (TextUtils.equals(localIndexStr, "0")) {
                        deviceResourceCategory = propsChild.getResourceCategory();
                        String value2 = propsChild.getValue();
                        propJSONObject = new JSONObject(value2);
                        break;
                    }
                }
            } catch (Exception e) {
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }
        }
        if (propJSONObject != null) {
            // Only the three model families accepted by ParameterConst are rendered; for any other
            // type id nothing below runs and the screen keeps its current values.
            if (ParameterConst.isT2Pid(deviceTypeId) ||
                    ParameterConst.isT2ProPid(deviceTypeId) || ParameterConst.isT2MaxPid(deviceTypeId)) {
                try {
                    // A missing Air_Purifier section throws JSONException, which is caught at the
                    // end of this block, so no reading, switch or mode is updated for that
                    // payload.
                    JSONObject jsonObject = propJSONObject.getJSONObject("Air_Purifier");
                    // Offline: stop here; setOnlineState has already reset the readings and
                    // controls.
                    if (status != 1) {
                        return;
                    }
                    // The upgrade check runs once per online period; going offline clears the flag
                    // again.
                    if (!isFirmwareUpgradePop) {
                        isFirmwareUpgradePop = true;
                        //获取设备固件更新包
                        getUpgradePack();
                    }
                    // Being online ends the 60-tick offline popup cycle and closes that popup if
                    // it is showing.
                    isOfflineStatusShowDialog = false;//设备为在线状态
                    if (offlinePopUtils != null && offlinePopUtils.isShowing()) {
                        if (offlinePopUtils != null) {
                            offlinePopUtils.dismissPopupWindow();
                            offlinePopUtils = null;
                        }
                    }
                    int temperatureValInt = jsonObject.optInt("temp_indoor");//温度
                    // Temperature is shown only in [-20, 50), otherwise "--". optInt returns 0 for
                    // a missing key, which shows as 0.
                    if (temperatureValInt >= -20 && temperatureValInt < 50) {
                        binding.t2ControlNewTemperatureTv.setText(String.valueOf(temperatureValInt));
                    } else {
                        binding.t2ControlNewTemperatureTv.setText("--");
                    }
                    int humidityValInt = jsonObject.optInt("humidity");//湿度
                    // Humidity is shown only in [0, 100), otherwise "--"; a missing key also shows
                    // as 0.
                    if (humidityValInt >= 0 && humidityValInt < 100) {
                        binding.t2ControlNewHumidityTv.setText(String.valueOf(humidityValInt));
                    } else {
                        binding.t2ControlNewHumidityTv.setText("--");
                    }
                    String pm25Level = "1";//等级 0-75 一般 76-150 轻度污染 大于150 重度污染
                    try {
                        String pm25ValStr = jsonObject.optString("pm25");//PM2.5：µg/m³
                        if (!StringUtil.isBlank(pm25ValStr)) {
                            // A non-numeric pm25 string throws here and lands in the catch, which
                            // shows "--" and leaves the level at "1".
                            int pm25ValInt = Integer.parseInt(pm25ValStr);
                            // Values of 1000 or more show "--" at level 1. Below that, 0 to 75 is
                            // level 1, 76 to 150 level 2 and anything else level 3, including
                            // negative values. Example: 120 shows "120" in the FE9822 colour at
                            // level 2.
                            if (pm25ValInt < 1000) {
                                if (pm25ValInt >= 0 && pm25ValInt <= 75) {
                                    pm25Level = "1";
                                    binding.t2ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                                } else if (pm25ValInt >= 76 && pm25ValInt <= 150) {
                                    pm25Level = "2";
                                    binding.t2ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFE9822));
                                } else {
                                    pm25Level = "3";
                                    binding.t2ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3A3A));
                                }
                                binding.t2ControlNewPm25Tv.setText(pm25ValStr);
                            } else {
                                pm25Level = "1";
                                binding.t2ControlNewPm25Tv.setText("--");
                                binding.t2ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                            }
                        } else {
                            pm25Level = "1";
                            binding.t2ControlNewPm25Tv.setText("--");
                            binding.t2ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                        }
                    } catch (Exception e) {
                        binding.t2ControlNewPm25Tv.setText("--");
                        binding.t2ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                        LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                    }

                    String hchoLevel = "1";
                    try {
                        String ch2oValueStr = jsonObject.optString("ch2o_value");//甲醛，显示值为原始值/1000
                        if (!StringUtil.isBlank(ch2oValueStr)) {
                            // The raw value is in thousandths. 0 shows "--"; up to 79 is level 1,
                            // up to 100 level 2, above that level 3, and the text is value / 1000
                            // with three decimals. Example: 85 shows "0.085" at level 2.
                            int ch2oValueInt = Integer.parseInt(ch2oValueStr);
                            if (ch2oValueInt == 0) {
                                hchoLevel = "1";
                                binding.t2ControlNewHchoTv.setText("--");
                                binding.t2ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                            } else {
                                if (ch2oValueInt <= 79) {
                                    hchoLevel = "1";
                                    binding.t2ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                                } else if (ch2oValueInt <= 100) {
                                    hchoLevel = "2";
                                    binding.t2ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFE9822));
                                } else {
                                    hchoLevel = "3";
                                    binding.t2ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3A3A));
                                }
                                binding.t2ControlNewHchoTv.setText(new DecimalFormat("0.000").format(ch2oValueInt * 1f / 1000));
                            }
                        } else {
                            hchoLevel = "1";
                            binding.t2ControlNewHchoTv.setText("--");
                            binding.t2ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                        }
                    } catch (Exception e) {
                        hchoLevel = "1";
                        binding.t2ControlNewHchoTv.setText("--");
                        binding.t2ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                        LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                    }

                    String aalLevel = "1";
                    try {
                        //0-30 优 31-50 良 >50 差
                        String aalStr = jsonObject.optString("aal");
                        // Blank or "0" shows "--". Any other number is shown as a rating word
                        // instead of digits: above 50 poor, 30 or below excellent, and 31 to 50
                        // average.
                        if (StringUtil.isBlank(aalStr) || TextUtils.equals(aalStr, "0")) {
                            aalLevel = "1";
                            binding.t2ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                            aalStr = "--";
                        } else {
                            int aalInt = Integer.parseInt(aalStr);
                            if (aalInt > 50) {
                                aalLevel = "3";
                                aalStr = getString(R.string.text_levelPoor);
                                binding.t2ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3A3A));
                            } else if (aalInt <= 30) {
                                aalLevel = "1";
                                aalStr = getString(R.string.text_levelExcellent);
                                binding.t2ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                            } else {
                                aalLevel = "2";
                                aalStr = getString(R.string.text_levelAverage);
                                binding.t2ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFE9822));
                            }
                        }
                        binding.t2ControlNewAalTv.setText(aalStr);
                    } catch (Exception e) {
                        aalLevel = "1";
                        binding.t2ControlNewAalTv.setText("--");
                        binding.t2ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                        LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                    }
                    //取三项中最差的等级
                    String levelPm = "";
                    // The overall status is the worst of the three levels. Example: pm25 level 1,
                    // hcho 2 and aal 1 give 2. Every level starts as "1" and is only ever set to
                    // "1", "2" or "3", so levelPm is always filled.
                    if (TextUtils.equals(pm25Level, "3") || TextUtils.equals(hchoLevel, "3") || TextUtils.equals(aalLevel, "3")) {
                        levelPm = "3";
                    } else if (TextUtils.equals(pm25Level, "2") || TextUtils.equals(hchoLevel, "2") || TextUtils.equals(aalLevel, "2")) {
                        levelPm = "2";
                    } else if (TextUtils.equals(pm25Level, "1") || TextUtils.equals(hchoLevel, "1") || TextUtils.equals(aalLevel, "1")) {
                        levelPm = "1";
                    }
                    // All three statuses use the same black text; only the string resource
                    // differs.
                    if (TextUtils.equals(levelPm, "1")) {
                        binding.t2ControlNewStatusTv.setText(R.string.text_newTv73);
                        binding.t2ControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                    } else if (TextUtils.equals(levelPm, "2")) {
                        binding.t2ControlNewStatusTv.setText(R.string.text_newTv74);
                        binding.t2ControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                    } else if (TextUtils.equals(levelPm, "3")) {
                        binding.t2ControlNewStatusTv.setText(R.string.text_newTv75);
                        binding.t2ControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                    }
                    // Switch, smart mode, mode and speed are applied only while sync is on, so the
                    // UI set by a pending command stays until the gate reopens.
                    if (isDeviceDetails) {
                        deviceSmartModeSwitch = jsonObject.optBoolean("smart_mode_switch");
                        deviceASwitch = jsonObject.optBoolean("switch");
                        // Posts the polled switch state for other screens on each applied poll.
                        RxBusBean rxBusBean = new RxBusBean();
                        rxBusBean.setBoolean(deviceASwitch);
                        rxBusBean.setType("T2ControlNewActivity");
                        rxBusBean.setChildType("isSwitch");
                        EventBus.getDefault().post(rxBusBean);
                        setViewResource(binding.t2ControlNewSwitchIv, null,
                                R.mipmap.ic_new_switch_lv_se2, R.mipmap.ic_new_switch_un2, deviceASwitch);
                        binding.t2ControlNewSwitchTv.setText(R.string.text_onOff);
                        //根据主开关状态更新界面
                        isMainSwitch();
                        // Power off with smart mode on at night still shows the mode the device
                        // reports; every other power-off case resets the slider captions to their
                        // defaults.
                        if (!deviceASwitch) {
                            if (deviceSmartModeSwitch) {//智能模式
                                if (!DateUtils.isDayTime()) {//未到白天时间
                                    deviceCurrentMode = jsonObject.optInt("mode");
                                    UpdateModeGearUI(deviceCurrentMode);
                                } else {
                                    binding.t2ControlNewSliderSleepTv.setText(getString(R.string.text_controlParameterTab16_2));
                                    binding.t2ControlNewSliderMaxTv.setText(getString(R.string.text_controlParameterTab15_2));
                                    binding.bottomSliderTextLayout1.setVisibility(View.VISIBLE);
                                    binding.bottomSliderTextLayout2.setVisibility(View.GONE);
                                }
                            } else {
                                binding.t2ControlNewSliderSleepTv.setText(getString(R.string.text_controlParameterTab16_2));
                                binding.t2ControlNewSliderMaxTv.setText(getString(R.string.text_controlParameterTab15_2));
                                binding.bottomSliderTextLayout1.setVisibility(View.VISIBLE);
                                binding.bottomSliderTextLayout2.setVisibility(View.GONE);
                            }
                        }
                        if (deviceASwitch) {
                            if (isDeviceDetails) {//刚操作控制完就忽略，等待3秒再同步
                                deviceCurrentMode = jsonObject.optInt("mode");
                                // setFanSpeed also refreshes the mode UI and attaches the slider
                                // listeners on its first call.
                                setFanSpeed(jsonObject.optString("fan_speed_enum"));
                            }
                        }
                    }
                } catch (JSONException ignore) {
                }
            }
        }
    }

    /**
     * Applies a polled fan speed. "255" is ignored and leaves the gear as it was; other
     * unparseable text becomes 0, and anything above 6 becomes 0, the sleep position. Example: "4"
     * gives gear 4, "9" gives 0.
     */
    private void setFanSpeed(String fanSpeedEnumStr) {
        if (TextUtils.equals(fanSpeedEnumStr, "255")) return;
        int fanSpeedEnumInt = 0;
        try {
            fanSpeedEnumInt = Integer.parseInt(fanSpeedEnumStr);
        } catch (Exception ignored) {

        }
        deviceWindSpeedCurrentGear = fanSpeedEnumInt > 6 ? 0 : fanSpeedEnumInt;
        UpdateModeGearUI(deviceCurrentMode);

        // The listener is built once and kept in the field; later calls skip this block.
        if (onProgressChangeListener == null) {
            onProgressChangeListener = new MyHorizontalSliderSeekBar2.OnProgressChangeListener() {
                @Override
                public void onProgressChange(MyHorizontalSliderSeekBar2 slider, float maxProgress, float progress) {
                    // maxProgress: 最大值, progress: 当前进度
                    int iProgress = (int) progress;//滑块拖动的进度 1开始
                    int sGear = iProgress - 1;//滑块的实际挡位 0开始
                    // Slider progress starts at 1 and gear at 0, so progress 7 is gear 6. Only a
                    // change from the stored gear sends anything.
                    if (deviceWindSpeedCurrentGear != sGear) {
                        isDeviceDetails = false;//暂停同步设备详情

                        deviceWindSpeedCurrentGear = sGear;
                        deviceSmartModeSwitch = false;//关闭智能模式
                        // Gear 0 is written as mode 3 and gear 6 as mode 2; gears 1 to 5 are
                        // written as fan_speed_enum values.
                        if (deviceWindSpeedCurrentGear == 0) {
                            deviceCurrentMode = 3;//睡眠模式
                        } else if (deviceWindSpeedCurrentGear == 6) {
                            deviceCurrentMode = 2;//最大模式
                        } else {
                            deviceCurrentMode = 0;//0：扇速 1：自动
                        }
                        // clickMode is set so that a mode write's success keeps the mode derived
                        // here.
                        clickMode = deviceCurrentMode;
                        UpdateModeGearUI(deviceCurrentMode);

                        if (deviceWindSpeedCurrentGear == 0) {
                            JSONObject jsonObject2 = new JSONObject();
                            try {
                                jsonObject2.put("value", 3);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            setDeviceCommandWrite(true,
                                    jsonObject2.toString(),
                                    deviceSerial,
                                    "0",
                                    deviceResourceCategory,
                                    "Air_Purifier",
                                    "mode");
                        } else if (deviceWindSpeedCurrentGear == 6) {
                            JSONObject jsonObject2 = new JSONObject();
                            try {
                                jsonObject2.put("value", 2);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            setDeviceCommandWrite(true,
                                    jsonObject2.toString(),
                                    deviceSerial,
                                    "0",
                                    deviceResourceCategory,
                                    "Air_Purifier",
                                    "mode");
                        } else {
                            JSONObject jsonObject2 = new JSONObject();
                            try {
                                jsonObject2.put("value", deviceWindSpeedCurrentGear);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }

                            setDeviceCommandWrite(true,
                                    jsonObject2.toString(),
                                    deviceSerial,
                                    "0",
                                    deviceResourceCategory,
                                    "Air_Purifier",
                                    "fan_speed_enum");
                        }
                    }
                }
            };
            binding.t2ControlNewSliderSeekBarView.setOnProgressChangeListener(onProgressChangeListener);
        }

        if (onMoveEventListener == null) {
            onMoveEventListener = new MyHorizontalSliderSeekBar2.OnMoveEventListener() {
                @Override
                public void onMoveEvent(boolean isMove) {
                }

                // Pressing the slider pauses sync; releasing it schedules the resume three seconds
                // later, whether or not a gear change was sent.
                @Override
                public void onDownUp(String type) {
                    //1：按下 2：松开
                    isDeviceDetails = false;//暂停同步设备详情
                    // Type "2" is the release; a press only pauses.
                    if (TextUtils.equals(type, "2")) {
                        sendTimeDeviceDetailsHandler(3000);
                    }
                }
            };
            binding.t2ControlNewSliderSeekBarView.setMoveEventListener(onMoveEventListener);
        }
    }

    /**
     * Highlights the one button matching the mode and greys the others. With smart mode active
     * (isDayOrNightTime not blank) all four are unselected; a mode outside 0 to 3 leaves the icons
     * as they were.
     */
    private void setModeViewShow(int mode) {
        if (StringUtil.isBlank(isDayOrNightTime)) {
            if (mode == 0) {//0：扇速 1：自动 2：最大 3：睡眠
                setViewResource(binding.t2ControlNewModeAutoIv, binding.t2ControlNewModeAutoTv,
                        0, R.mipmap.ic_new_t_1_un, false);
                setViewResource(binding.t2ControlNewModeGearMaxIv, binding.t2ControlNewModeGearMaxTv,
                        0, R.mipmap.ic_new_t_2_un, false);
                setViewResource(binding.t2ControlNewSleepIv, binding.t2ControlNewSleepTv,
                        0, R.mipmap.ic_new_t_3_un, false);
                setViewResource(binding.t2ControlNewGearsIv, binding.t2ControlNewGearsTv,
                        R.mipmap.ic_new_t_4_se, 0, true);
            } else if (mode == 1) {
                setViewResource(binding.t2ControlNewModeAutoIv, binding.t2ControlNewModeAutoTv,
                        R.mipmap.ic_new_t_1_se, 0, true);
                setViewResource(binding.t2ControlNewModeGearMaxIv, binding.t2ControlNewModeGearMaxTv,
                        0, R.mipmap.ic_new_t_2_un, false);
                setViewResource(binding.t2ControlNewSleepIv, binding.t2ControlNewSleepTv,
                        0, R.mipmap.ic_new_t_3_un, false);
                setViewResource(binding.t2ControlNewGearsIv, binding.t2ControlNewGearsTv,
                        0, R.mipmap.ic_new_t_4_un, false);
            } else if (mode == 2) {
                setViewResource(binding.t2ControlNewModeAutoIv, binding.t2ControlNewModeAutoTv,
                        0, R.mipmap.ic_new_t_1_un, false);
                setViewResource(binding.t2ControlNewModeGearMaxIv, binding.t2ControlNewModeGearMaxTv,
                        R.mipmap.ic_new_t_2_se, 0, true);
                setViewResource(binding.t2ControlNewSleepIv, binding.t2ControlNewSleepTv,
                        0, R.mipmap.ic_new_t_3_un, false);
                setViewResource(binding.t2ControlNewGearsIv, binding.t2ControlNewGearsTv,
                        0, R.mipmap.ic_new_t_4_un, false);
            } else if (mode == 3) {
                setViewResource(binding.t2ControlNewModeAutoIv, binding.t2ControlNewModeAutoTv,
                        0, R.mipmap.ic_new_t_1_un, false);
                setViewResource(binding.t2ControlNewModeGearMaxIv, binding.t2ControlNewModeGearMaxTv,
                        0, R.mipmap.ic_new_t_2_un, false);
                setViewResource(binding.t2ControlNewSleepIv, binding.t2ControlNewSleepTv,
                        R.mipmap.ic_new_t_3_se, 0, true);
                setViewResource(binding.t2ControlNewGearsIv, binding.t2ControlNewGearsTv,
                        0, R.mipmap.ic_new_t_4_un, false);
            }
        } else {
            setViewResource(binding.t2ControlNewModeAutoIv, binding.t2ControlNewModeAutoTv,
                    0, R.mipmap.ic_new_t_1_un, false);
            setViewResource(binding.t2ControlNewModeGearMaxIv, binding.t2ControlNewModeGearMaxTv,
                    0, R.mipmap.ic_new_t_2_un, false);
            setViewResource(binding.t2ControlNewSleepIv, binding.t2ControlNewSleepTv,
                    0, R.mipmap.ic_new_t_3_un, false);
            setViewResource(binding.t2ControlNewGearsIv, binding.t2ControlNewGearsTv,
                    0, R.mipmap.ic_new_t_4_un, false);
        }
    }

    /**
     * Replaces any pending resume with one after time ms; every caller passes 3000.
     */
    private void sendTimeDeviceDetailsHandler(int time) {
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, time);
    }

    /**
     * Public. Status 1 means online; every other value is treated as offline.
     */
    public void setOnlineState(int status) {
        isOnlineState = status == 1;
        if (status == 1) {
            // Online only reveals the bottom text; readings are filled later by setDeviceInfo.
            binding.bottomTextLayout.setVisibility(View.VISIBLE);
        } else {
            //status  0 设备离线 1 在线
            currentSecondsOnlineStateTime = 0;
            // Offline: readings become "--", labels return to defaults, icons are unselected and
            // the slider is disabled at position 0.
            binding.t2ControlNewStatusTv.setText("--");
            binding.t2ControlNewTemperatureTv.setText("--");
            binding.t2ControlNewHumidityTv.setText("--");
            binding.t2ControlNewAalTv.setText("--");
            binding.t2ControlNewPm25Tv.setText("--");
            binding.t2ControlNewHchoTv.setText("--");

            binding.t2ControlNewSwitchTv.setText(R.string.text_offline);
            binding.t2ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.t2ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            binding.t2ControlNewSleepTv.setText(R.string.text_controlParameterTab16_2);
            binding.t2ControlNewModeGearMaxTv.setText(R.string.text_controlParameterTab15_2);

            binding.t2ControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));

            setViewResource(binding.t2ControlNewSwitchIv, null, 0,
                    R.mipmap.ic_new_switch_un2, false);
            setViewResource(binding.t2ControlNewModeAutoIv, binding.t2ControlNewModeAutoTv,
                    0, R.mipmap.ic_new_t_1_un, false);
            setViewResource(binding.t2ControlNewModeGearMaxIv, binding.t2ControlNewModeGearMaxTv,
                    0, R.mipmap.ic_new_t_2_un, false);
            setViewResource(binding.t2ControlNewSleepIv, binding.t2ControlNewSleepTv,
                    0, R.mipmap.ic_new_t_3_un, false);
            setViewResource(binding.t2ControlNewGearsIv, binding.t2ControlNewGearsTv,
                    0, R.mipmap.ic_new_t_4_un, false);

            binding.t2ControlNewSliderSeekBarView.setViewEnabled(false);
            binding.t2ControlNewSliderSeekBarView.setCurrentGear(0);
            binding.t2ControlNewSliderSeekBarView.setProgressBarIconDrawable(
                    ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_hui_1));

            // Entering offline starts the 60-tick popup cycle once and shows the popup after 200
            // ms; any upgrade prompt is closed first and isFirmwareUpgradePop cleared so the check
            // runs again when the device returns.
            if (!isOfflineStatusShowDialog) {
                isOfflineStatusShowDialog = true;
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
     * 判断主开关状态
     */
    private void isMainSwitch() {
        // Power off: readings are blanked unless smart mode is on, mode labels and icons reset and
        // the slider is disabled at position 0. Power on only enables the slider with the active
        // icon; labels are left to UpdateModeGearUI.
        if (!deviceASwitch) {
            if (!deviceSmartModeSwitch) {
                binding.t2ControlNewStatusTv.setText("--");
                binding.t2ControlNewTemperatureTv.setText("--");
                binding.t2ControlNewHumidityTv.setText("--");
                binding.t2ControlNewAalTv.setText("--");
                binding.t2ControlNewPm25Tv.setText("--");
                binding.t2ControlNewHchoTv.setText("--");
            }

            binding.t2ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.t2ControlNewModeGearMaxTv.setText(R.string.text_controlParameterTab15_2);
            binding.t2ControlNewSleepTv.setText(R.string.text_controlParameterTab16_2);
            binding.t2ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);

            binding.t2ControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));

            setViewResource(binding.t2ControlNewModeAutoIv, binding.t2ControlNewModeAutoTv,
                    0, R.mipmap.ic_new_t_1_un, false);
            setViewResource(binding.t2ControlNewModeGearMaxIv, binding.t2ControlNewModeGearMaxTv,
                    0, R.mipmap.ic_new_t_2_un, false);
            setViewResource(binding.t2ControlNewSleepIv, binding.t2ControlNewSleepTv,
                    0, R.mipmap.ic_new_t_3_un, false);
            setViewResource(binding.t2ControlNewGearsIv, binding.t2ControlNewGearsTv,
                    0, R.mipmap.ic_new_t_4_un, false);

            binding.t2ControlNewSliderSeekBarView.setViewEnabled(false);
            binding.t2ControlNewSliderSeekBarView.setCurrentGear(0);
            binding.t2ControlNewSliderSeekBarView.setProgressBarIconDrawable(
                    ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_hui_1));
        } else {
            binding.t2ControlNewSliderSeekBarView.setViewEnabled(true);
            binding.t2ControlNewSliderSeekBarView.setProgressBarIconDrawable(
                    ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_lv_1));
        }
    }

    private void showOfflinePop() {
        // Only one offline popup is kept; a second call while it shows does nothing.
        if (offlinePopUtils != null && offlinePopUtils.isShowing()) {
            return;
        }
        View viewPop = LayoutInflater.from(mContext).inflate(R.layout.pop_device_offline_new_layout, null);
        RelativeLayout popLayout = viewPop.findViewById(R.id.popLayout);
        popLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color000000_50));
        offlinePopUtils = new PopUtils(viewPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        offlinePopUtils.setBackgroundAlpha(false);
        offlinePopUtils.setClick(false);

        ImageView popHintContentIv = viewPop.findViewById(R.id.popHintContentIv);
        TextView popHintYesTv = viewPop.findViewById(R.id.popHintYesTv);
        ImageView popHintCloseIv = viewPop.findViewById(R.id.popHintCloseIv);
        popHintContentIv.setImageResource(R.drawable.ic_new_t2);
        // Confirm leaves the screen.
        popHintYesTv.setOnClickListener(v -> {
            finish();
            offlinePopUtils.dismissPopupWindow();
            offlinePopUtils = null;
        });
        // Close keeps the cycle running and restarts its count, so the popup comes back after 60
        // ticks if the device is still offline.
        popHintCloseIv.setOnClickListener(v -> {
            currentSeconds60 = 0;
            isOfflineStatusShowDialog = true;
            offlinePopUtils.dismissPopupWindow();
            offlinePopUtils = null;
        });
        offlinePopUtils.showPop(binding.layout_2, this);
    }

    /**
     * Writes one property: value is the JSON body and the property is identified by query
     * parameters. isLoadingShow marks a user command; only then are errors toasted and local state
     * updated on success.
     */
    private void setDeviceCommandWrite(boolean isLoadingShow, String value,
                                       String deviceSerial, String localIndex,
                                       String resourceCategory, String domainIdentifier,
                                       String propIdentifier) {
        // value is already a JSON string such as {"value":3}, sent as the body unchanged.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), value);
        String url = "https://iot.vendor.example/api/resource/v3/device/otap/prop";
        HashMap<String, String> queries = new HashMap<>();
        queries.put("deviceSerial", deviceSerial);
        queries.put("localIndex", localIndex);
        queries.put("resourceCategory", resourceCategory);
        queries.put("domainIdentifier", domainIdentifier);
        queries.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, queries, url, body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                if (isLoadingShow) {
                    ToastUtil.getInstance().toastContent(msg);
                }
                // Any server error reopens the sync gate at once instead of after three seconds,
                // so the next poll puts back the device's real state.
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // Success of a write sent without isLoadingShow, such as the online probe,
                    // changes nothing here.
                    if (isLoadingShow) {
                        if (TextUtils.equals("switch", propIdentifier)) {
                            // The flag takes the sent value; sync stays paused from the tap until
                            // here.
                            deviceASwitch = new JSONObject(value).optBoolean("value");//开关
                            isMainSwitch();
                            setViewResource(binding.t2ControlNewSwitchIv, null,
                                    R.mipmap.ic_new_switch_lv_se2, R.mipmap.ic_new_switch_un2, deviceASwitch);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("mode", propIdentifier)) {
                            // Takes clickMode at the moment of success, not the value in the body,
                            // then schedules the resume.
                            deviceCurrentMode = clickMode;
                            UpdateModeGearUI(deviceCurrentMode);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("fan_speed_enum", propIdentifier)) {
                            // The mode is derived from the gear: 0 is sleep (3), 6 is max (2),
                            // anything else fan speed (0).
                            if (deviceWindSpeedCurrentGear == 0) {
                                deviceCurrentMode = 3;//睡眠模式
                            } else if (deviceWindSpeedCurrentGear == 6) {
                                deviceCurrentMode = 2;//最大模式
                            } else {
                                deviceCurrentMode = 0;//0：扇速 1：自动
                            }
                            UpdateModeGearUI(deviceCurrentMode);
                            sendTimeDeviceDetailsHandler(3000);
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                // A transport failure also reopens the sync gate at once.
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onHideLoading(String id) {

            }
        });
    }


    /**
     * 更新各挡位的UI
     */
    private void UpdateModeGearUI(int deviceCurrentMode) {
        // The parameter shadows the field; callers pass either the field or clickMode. Captions
        // are reset first, then smart state is decided: smart mode at night sets "2" with night
        // captions and default labels, daytime sets "1", and smart mode off leaves it blank.
        binding.t2ControlNewSliderSleepTv.setText(getString(R.string.text_controlParameterTab16_2));
        binding.t2ControlNewSliderMaxTv.setText(getString(R.string.text_controlParameterTab15_2));
        isDayOrNightTime = "";
        // DateUtils.isDayTime is read on every call, so the result can change between polls as the
        // day part changes.
        if (deviceSmartModeSwitch) {//智能模式
            boolean isDayTime = DateUtils.isDayTime();//true 白天 false 晚上
            if (!isDayTime) {//未到白天时间
                isDayOrNightTime = "2";
                binding.t2ControlNewSliderSleepTv.setText(getString(R.string.text_smart1));
                binding.t2ControlNewSliderMaxTv.setText(getString(R.string.text_smart7));
                binding.bottomSliderTextLayout1.setVisibility(View.GONE);
                binding.bottomSliderTextLayout2.setVisibility(View.VISIBLE);

                binding.t2ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
                binding.t2ControlNewModeGearMaxTv.setText(getString(R.string.text_controlParameterTab15_2));
                binding.t2ControlNewSleepTv.setText(getString(R.string.text_controlParameterTab16_2));
                binding.t2ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            } else {//到白天时间
                isDayOrNightTime = "1";
                binding.bottomSliderTextLayout1.setVisibility(View.VISIBLE);
                binding.bottomSliderTextLayout2.setVisibility(View.GONE);
            }
        } else {//未开启智能模式
            binding.bottomSliderTextLayout1.setVisibility(View.VISIBLE);
            binding.bottomSliderTextLayout2.setVisibility(View.GONE);
        }

        // Only a blank smart state shows a mode label. Modes 0 and 1 first clamp the stored gear
        // into 1 to 5, so 0 or 6 become 1.
        if (StringUtil.isBlank(isDayOrNightTime)) {
            if (deviceCurrentMode == 0) {
                if (deviceWindSpeedCurrentGear < 1) {
                    deviceWindSpeedCurrentGear = 1;
                } else if (deviceWindSpeedCurrentGear > 5) {
                    deviceWindSpeedCurrentGear = 1;
                }

                // An open panel shows a generic label; a closed one shows the gear inside it.
                // Example: mode 0, gear 3, panel closed fills text_controlG2Tab3_3 with "3".
                if (isBottomViewLayoutOpen) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "更新1");
                    binding.t2ControlNewGearsTv.setText(R.string.text_controlParameterTab14_5);
                } else {
                    String modeStr2 = String.format(getString(R.string.text_controlG2Tab3_3), String.valueOf(deviceWindSpeedCurrentGear));
                    LogUtils.log(LogUtils.Type.D, "Test->", "更新2");
                    binding.t2ControlNewGearsTv.setText(modeStr2);
                }

                binding.t2ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
                binding.t2ControlNewModeGearMaxTv.setText(getString(R.string.text_controlParameterTab15_2));
                binding.t2ControlNewSleepTv.setText(getString(R.string.text_controlParameterTab16_2));
            } else if (deviceCurrentMode == 1) {
                if (deviceWindSpeedCurrentGear < 1) {
                    deviceWindSpeedCurrentGear = 1;
                } else if (deviceWindSpeedCurrentGear > 5) {
                    deviceWindSpeedCurrentGear = 1;
                }
                if (isBottomViewLayoutOpen) {
                    binding.t2ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_4);
                } else {
                    String modeStr2 = String.format(getString(R.string.text_controlG2Tab3_4), String.valueOf(deviceWindSpeedCurrentGear));
                    binding.t2ControlNewModeAutoTv.setText(modeStr2);
                }
                binding.t2ControlNewModeGearMaxTv.setText(R.string.text_controlParameterTab15_2);
                binding.t2ControlNewSleepTv.setText(R.string.text_controlParameterTab16_2);
                binding.t2ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            } else if (deviceCurrentMode == 3) {
                binding.t2ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
                binding.t2ControlNewModeGearMaxTv.setText(R.string.text_controlParameterTab15_2);
                binding.t2ControlNewSleepTv.setText(R.string.text_controlParameterTab27_t_1);
                binding.t2ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            } else if (deviceCurrentMode == 2) {
                binding.t2ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
                binding.t2ControlNewModeGearMaxTv.setText(R.string.text_controlParameterTab27_t_7);
                binding.t2ControlNewSleepTv.setText(R.string.text_controlParameterTab16_2);
                binding.t2ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            }
        } else {
            binding.t2ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.t2ControlNewModeGearMaxTv.setText(R.string.text_controlParameterTab15_2);
            binding.t2ControlNewSleepTv.setText(R.string.text_controlParameterTab16_2);
            binding.t2ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
        }

        // The slider only moves while powered; it is 1-based, so gear 6 sets position 7 and gear 0
        // sets 1.
        if (deviceASwitch) {
            binding.t2ControlNewSliderSeekBarView.setCurrentGear(deviceWindSpeedCurrentGear + 1);
        }
        setModeViewShow(deviceCurrentMode);
    }

    /**
     * 获取设备固件更新包
     */
    private void getUpgradePack() {
        // Asks the upgrade endpoint for packages with the saved access token and zh_CN or en_US
        // from the saved language setting.
        HashMap<String, String> queries = new HashMap<>();
        queries.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        if (TextUtils.equals(SpUtil.getInstance().getString("Language_value"), "zh")) {
            queries.put("language", "zh_CN");
        } else {
            queries.put("language", "en_US");
        }
        HashMap<String, Object> queries2 = new HashMap<>();
        queries2.put("deviceSerial", deviceSerial);
        String urls = "https://open.vendor.example";
        String url = urls + "/api/route/ota/package/checkUpgrade";
        // Server errors toast; transport errors and parse errors are silent apart from the log.
        RetrofitUtil.get(mContext, queries, urls, url, queries2, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String id) {
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject meta = jsonObject.optJSONObject("meta");
                    if (meta != null) {
                        int code = meta.optInt("code");
                        // Only meta code 0 is treated as success; any other code toasts meta's
                        // message.
                        if (code == 0) {
                            FirmwareUpgradePackBean dataBeans = JSONUtils.toObjectClass(result, FirmwareUpgradePackBean.class);
                            FirmwareUpgradePackBean.DataChild dataChild = dataBeans.getData();
                            if (dataChild != null) {
                                List<FirmwareUpgradePackBean.DataChild.ListChild> listChildren = dataChild.getList();
                                StringBuffer updateContent = new StringBuffer();
                                boolean isShowDialog = false;
                                // Each entry that has a package counts; their descriptions are
                                // joined with newlines, blank ones as empty lines. A null list
                                // throws and is only logged.
                                for (FirmwareUpgradePackBean.DataChild.ListChild listChild : listChildren) {
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgChild pkgChild = listChild.getPkg();
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgDescChild pkgDescChild = listChild.getPkgDesc();
                                    if (pkgChild != null) {
                                        isShowDialog = true;
                                        if (updateContent.length() > 0) {
                                            updateContent.append("\n");
                                        }
                                        String updateContentStr = pkgDescChild != null ? pkgDescChild.getPackageDesc() : null;
                                        if (StringUtil.isBlank(updateContentStr)) {
                                            updateContentStr = "";
                                        }
                                        updateContent.append(updateContentStr);
                                    }
                                }
                                if (isShowDialog) {
                                    //获取推送开关
                                    boolean isPush = ParameterConst.getDeviceUpgradeSwitch(deviceSerial);
                                    if (isPush) {
                                        showFirmwareUpdatePop(updateContent.toString());
                                    }
                                }
                            }
                        } else {
                            String msg = meta.optString("message");
                            ToastUtil.getInstance().toastContent(msg);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 显示固件更新弹窗
     */
    private void showFirmwareUpdatePop(String content) {
        // Builds and shows the upgrade prompt anchored to the title bar. Cancel and close only
        // dismiss; the field is left set, so a later isShowing check sees a dismissed popup.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        RelativeLayout popLayout = view.findViewById(R.id.popLayout);
        popLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color000000_50));
        TextView popHintTitleTv = view.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = view.findViewById(R.id.popHintContentTv);
        ImageView popHintCloseIv = view.findViewById(R.id.popHintCloseIv);
        TextView popHintYesTv = view.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = view.findViewById(R.id.popHintNoTv);

        popHintNoTv.setText(R.string.text_cancel);
        popHintYesTv.setText(R.string.text_toUpdate);

        popHintTitleTv.setText(R.string.text_firmwareHintText9);
        popHintContentTv.setText(content);
        // Created fresh each time; isFirmwareUpgradePop keeps this to once per online period.
        firmwareUpdatePop = new PopUtils(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        firmwareUpdatePop.setClick(false);

        // Once laid out, the popup's root is stretched to the page height so its dimmed background
        // covers the page.
        binding.layout_2.post(() -> {
            try {
                int itemHeight = binding.layout_2.getHeight();
                ViewGroup.LayoutParams layoutParams2 = popLayout.getLayoutParams();
                layoutParams2.height = itemHeight;
                popLayout.setLayoutParams(layoutParams2);
            } catch (Exception e) {
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }
        });

        // The popup was just created, so it is not yet showing.
        if (firmwareUpdatePop != null && !firmwareUpdatePop.isShowing()) {
            firmwareUpdatePop.showBottomPop(baseBinding.baseTitleNewLayout);
        }

        //取消
        popHintNoTv.setOnClickListener(v -> {
            firmwareUpdatePop.dismissPopupWindow();
        });

        //关闭
        popHintCloseIv.setOnClickListener(v -> {
            firmwareUpdatePop.dismissPopupWindow();
        });

        //前往更新
        popHintYesTv.setOnClickListener(v -> {
            //查询设备升级状态
            getUpdateStatusQuery();
            // The status request starts before the popup closes; the next screen is opened from
            // the request's success callback.
            firmwareUpdatePop.dismissPopupWindow();
        });
    }

    /**
     * 查询设备升级状态
     */
    private void getUpdateStatusQuery() {
        // Shows loading while it queries the device's upgrade status, then opens either the
        // upgrade page or the progress page.
        HashMap<String, String> queries = new HashMap<>();
        queries.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));

        HashMap<String, Object> queries2 = new HashMap<>();
        queries2.put("deviceSerial", deviceSerial);
        String urls = "https://open.vendor.example";
        String url = urls + "/api/route/ota/process";
        RetrofitUtil.get(mContext, queries, urls, url, queries2, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String id) {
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
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject meta = jsonObject.optJSONObject("meta");
                    if (meta != null) {
                        int code = meta.optInt("code");
                        if (code == 0) {
                            //状态为0或7时进入固件升级页，否则进入升级进度页
                            String status = jsonObject.optJSONObject("data").optString("status");
                            // A missing data object throws on optString and is caught and logged,
                            // so no screen opens.
                            if (TextUtils.equals(status, "0") || TextUtils.equals(status, "7")) {
                                DeviceFirmwareUpgradeNewActivity.enterThis(mContext, deviceSerial);
                            } else {
                                DeviceFirmwareUpgradeProgressNewActivity.enterThis(mContext, deviceSerial);
                            }
                        } else {
                            String msg = meta.optString("message");
                            ToastUtil.getInstance().toastContent(msg);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 防止字体颗粒变大
     */
    @Override
    public Resources getResources() {
        // Reapplies AutoSize density on every resource lookup; failures are ignored and the
        // resources are returned either way.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } catch (Exception ignored) {

        }
        return super.getResources();
    }

    /**
     * 设置View图标
     */
    private void setViewResource(ImageView imageView, TextView textView,
                                 int id1, int id2, boolean isState) {
        // isState picks id1 with green text, otherwise id2 with grey text. A null textView changes
        // only the icon.
        int id = isState ? id1 : id2;//false 禁用状态
        imageView.setImageResource(id);
        if (textView != null) {
            //false 禁用状态
            int color = isState ? ContextCompat.getColor(mContext, R.color.color19D686) :
                    ContextCompat.getColor(mContext, R.color.color555555);
            textView.setTextColor(color);
        }
    }

    /**
     * 关闭View
     */
    private void closeView(boolean isClick, int deviceCurrentMode) {
        LogUtils.log(LogUtils.Type.D, "Test->", "closeView");
        // The parameter shadows the field. Animates the panel from its current height to 0 in 150
        // ms; at fraction 0.5 a 240 px panel is 120 px. The flag and arrow change only on the last
        // frame, which also refreshes labels when the call came from a tap, power is on and the
        // device is online.
        int targetHeight = binding.bottomLayout.getHeight(); // 起始高度
        // 使用 ValueAnimator 实现动画效果
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = binding.bottomLayout.getLayoutParams();
                params.height = (int) (targetHeight * fraction);
                binding.bottomLayout.setLayoutParams(params);
                // ofFloat(1, 0) finishes on exactly 0, so this block runs once per animation.
                if (fraction == 0) {
                    isBottomViewLayoutOpen = false;
                    binding.t2ControlNewOpenCloseIv.setImageResource(R.mipmap.ic_new_3);
                    if (isClick) {
                        if (deviceASwitch) {//开关开启状态
                            if (isOnlineState) {
                                UpdateModeGearUI(deviceCurrentMode);
                            }
                        }
                    }
                }
            }
        });
        animator.setDuration(150); // 动画持续时间
        animator.start();
    }

    /**
     * 打开View
     */
    private void openView(boolean isClick, int deviceCurrentMode) {
        // Opens to a fixed 80 dp regardless of the panel's content, with the same last-frame
        // handling as closeView.
        int targetHeight = SundryTool.dp2px(80); // 目标高度
        // 使用 ValueAnimator 实现动画效果
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = binding.bottomLayout.getLayoutParams();
                params.height = (int) (targetHeight * fraction);
                binding.bottomLayout.setLayoutParams(params);
                if (fraction == 1) {
                    isBottomViewLayoutOpen = true;
                    binding.t2ControlNewOpenCloseIv.setImageResource(R.mipmap.ic_new_3_2);
                    if (isClick) {
                        if (deviceASwitch) {
                            if (isOnlineState) {
                                UpdateModeGearUI(deviceCurrentMode);
                            }
                        }
                    }
                }
            }
        });
        animator.setDuration(150); // 动画持续时间
        animator.start();
    }


    @Override
    protected void onDestroy() {
        // Stops both handlers so no tick or delayed resume runs after destroy, then frees the
        // charts and detaches the slider listeners and blur children.
        super.onDestroy();
        dismissPop();
        // The delayed offline-popup runnable was also posted on timeHandler, so this removes it
        // too.
        timeHandler.removeCallbacksAndMessages(null);
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        releaseCharts();
        if (binding.t2ControlNewSliderSeekBarView != null) {
            binding.t2ControlNewSliderSeekBarView.setOnProgressChangeListener(null);
            binding.t2ControlNewSliderSeekBarView.setMoveEventListener(null);
        }
        if (binding.t2ControlNewBlurView != null) {
            binding.t2ControlNewBlurView.removeAllViews();
        }
    }

    private void dismissPop() {
        // Popups still showing are closed so they do not outlive the window.
        if (offlinePopUtils != null) {
            if (offlinePopUtils.isShowing()) {
                offlinePopUtils.dismissPopupWindow();
            }
        }
        if (firmwareUpdatePop != null) {
            if (firmwareUpdatePop.isShowing()) {
                firmwareUpdatePop.dismissPopupWindow();
            }
        }
    }

    private void releaseCharts() {
        // 释放每个图表并清空对应的父视图
        releaseChart(binding.t2ControlNewChartLayout.chartPm25Layout);
        releaseChart(binding.t2ControlNewChartLayout.chartHchoLayout);
        releaseChart(binding.t2ControlNewChartLayout.chartAalLayout);
        releaseChart(binding.t2ControlNewChartLayout.chartTempLayout);
        releaseChart(binding.t2ControlNewChartLayout.chartHumLayout);
    }

    // 通用的 LineChart 释放方法
    private void releaseChart(ViewGroup layout) {
        if (layout != null) {
            // count is read once before the loop; children are only read inside it and removed
            // after it.
            for (int i = 0, count = layout.getChildCount(); i < count; i++) {
                View child = layout.getChildAt(i);
                if (child instanceof LineChart) {
                    LineChart lineChart = (LineChart) child;
                    lineChart.clear(); // 清除图表中的所有内容
                    lineChart.setData(null); // 清除数据
                    lineChart.setOnChartValueSelectedListener(null); // 移除监听器
                    lineChart.setHighlightPerDragEnabled(false); // 禁用拖动高亮
                    lineChart.setHighlightPerTapEnabled(false); // 禁用点击高亮
                }
            }
            layout.removeAllViews(); // 移除布局中的所有子视图
        }
    }

    /**
     * Stores the type, styles the five tabs with the chosen one green, shows only its container
     * and redraws that chart from the cache. An unknown type only stores the value.
     */
    private void setChartLayout(String historicalDataType) {
        this.HistoricalDataType = historicalDataType;
        if (TextUtils.equals(pm25Type, historicalDataType)) {
            binding.t2ControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.t2ControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));
            binding.t2ControlNewChartLayout.chartTNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewChartLayout.chartTNewHchoTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t2ControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t2ControlNewChartLayout.chartTNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewChartLayout.chartTNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t2ControlNewChartLayout.chartTNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewChartLayout.chartTNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t2ControlNewChartLayout.chartPm25Layout.setVisibility(View.VISIBLE);
            binding.t2ControlNewChartLayout.chartHchoLayout.setVisibility(View.GONE);
            binding.t2ControlNewChartLayout.chartAalLayout.setVisibility(View.GONE);
            binding.t2ControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            binding.t2ControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            setChartViewData(true, false, false, false, false);
        } else if (TextUtils.equals(hchoType, historicalDataType)) {
            binding.t2ControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t2ControlNewChartLayout.chartTNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.t2ControlNewChartLayout.chartTNewHchoTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));
            binding.t2ControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t2ControlNewChartLayout.chartTNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewChartLayout.chartTNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t2ControlNewChartLayout.chartTNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewChartLayout.chartTNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t2ControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
            binding.t2ControlNewChartLayout.chartHchoLayout.setVisibility(View.VISIBLE);
            binding.t2ControlNewChartLayout.chartAalLayout.setVisibility(View.GONE);
            binding.t2ControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            binding.t2ControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            setChartViewData(false, true, false, false, false);
        } else if (TextUtils.equals(aalType, historicalDataType)) {
            binding.t2ControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t2ControlNewChartLayout.chartTNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewChartLayout.chartTNewHchoTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t2ControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.t2ControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));
            binding.t2ControlNewChartLayout.chartTNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewChartLayout.chartTNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t2ControlNewChartLayout.chartTNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewChartLayout.chartTNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t2ControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
            binding.t2ControlNewChartLayout.chartHchoLayout.setVisibility(View.GONE);
            binding.t2ControlNewChartLayout.chartAalLayout.setVisibility(View.VISIBLE);
            binding.t2ControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            binding.t2ControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            setChartViewData(false, false, true, false, false);
        } else if (TextUtils.equals(tempType, historicalDataType)) {
            binding.t2ControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t2ControlNewChartLayout.chartTNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewChartLayout.chartTNewHchoTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t2ControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t2ControlNewChartLayout.chartTNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.t2ControlNewChartLayout.chartTNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));
            binding.t2ControlNewChartLayout.chartTNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewChartLayout.chartTNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t2ControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
            binding.t2ControlNewChartLayout.chartHchoLayout.setVisibility(View.GONE);
            binding.t2ControlNewChartLayout.chartAalLayout.setVisibility(View.GONE);
            binding.t2ControlNewChartLayout.chartTempLayout.setVisibility(View.VISIBLE);
            binding.t2ControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            setChartViewData(false, false, false, true, false);
        } else if (TextUtils.equals(humType, historicalDataType)) {
            binding.t2ControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t2ControlNewChartLayout.chartTNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewChartLayout.chartTNewHchoTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t2ControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t2ControlNewChartLayout.chartTNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewChartLayout.chartTNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t2ControlNewChartLayout.chartTNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.t2ControlNewChartLayout.chartTNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));

            binding.t2ControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
            binding.t2ControlNewChartLayout.chartHchoLayout.setVisibility(View.GONE);
            binding.t2ControlNewChartLayout.chartAalLayout.setVisibility(View.GONE);
            binding.t2ControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            binding.t2ControlNewChartLayout.chartHumLayout.setVisibility(View.VISIBLE);
            setChartViewData(false, false, false, false, true);
        }
    }

    /**
     * 获取历史图表数据
     */
    public void getHistoricalData(String typeTime) {
        // Stored before the request so the reply check below can drop a reply for a range that has
        // since been switched away from.
        this.HistoricalTimeType = typeTime;
        if (TextUtils.equals(typeTime, "2")) {
            binding.t2ControlNewChartLayout.chartTNew24HTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.t2ControlNewChartLayout.chartTNew30DayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));

            binding.t2ControlNewChartLayout.chartTNewType1Iv.setImageResource(R.mipmap.ic_new_4_un);
            binding.t2ControlNewChartLayout.chartTNewType2Iv.setImageResource(R.mipmap.ic_new_5_lv_se);
        } else {
            binding.t2ControlNewChartLayout.chartTNew24HTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t2ControlNewChartLayout.chartTNew30DayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));

            binding.t2ControlNewChartLayout.chartTNewType1Iv.setImageResource(R.mipmap.ic_new_4_lv_se);
            binding.t2ControlNewChartLayout.chartTNewType2Iv.setImageResource(R.mipmap.ic_new_5_un);
        }
        HashMap<String, Object> queries = new HashMap<>();
        queries.put("type", HistoricalTimeType);
        queries.put("device_serial", deviceSerial);
        String url = "https://app.vendor.example/api/busDeviceLicense/bdl/history/lists";
        RetrofitUtil.get(mContext, false, url, queries, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onHideLoading(String id) {
            }

            @Override
            public void onSuccess(String result) {
                // A late reply for an older range is ignored. Example: tap 30 days then 24 hours
                // quickly; the 30-day reply arrives with HistoricalTimeType already "2".
                if (!TextUtils.equals(typeTime, HistoricalTimeType)) return;
                try {
                    historicalDataBean = JSONUtils.toObjectClass(result, HistoricalDataBean.class);
                } catch (Exception e) {
                    // A parse failure leaves an empty list, so setChartViewData draws nothing and
                    // the previous chart stays.
                    historicalDataBean = new HistoricalDataBean();
                    historicalDataBean.setData(new ArrayList<>());
                    ToastUtil.getInstance().toastContent(R.string.text_error);
                }
                if (TextUtils.equals(HistoricalDataType, pm25Type)) {
                    setChartViewData(true, false, false, false, false);
                } else if (TextUtils.equals(HistoricalDataType, hchoType)) {
                    setChartViewData(false, true, false, false, false);
                } else if (TextUtils.equals(HistoricalDataType, aalType)) {
                    setChartViewData(false, false, true, false, false);
                } else if (TextUtils.equals(HistoricalDataType, tempType)) {
                    setChartViewData(false, false, false, true, false);
                } else if (TextUtils.equals(HistoricalDataType, humType)) {
                    setChartViewData(false, false, false, false, true);
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Builds five parallel series from the cached history but draws only the flagged one. Nothing
     * is drawn when the cache is missing or empty, and any exception drops the whole redraw
     * silently.
     */
    private void setChartViewData(boolean isPm25, boolean isHcho, boolean isAal,
                                  boolean isTemp, boolean isHum) {
        try {
            if (historicalDataBean != null) {
                List<HistoricalDataBean.DataChild> historicalDataBeans = historicalDataBean.getData();
                if (historicalDataBeans != null && !historicalDataBeans.isEmpty()) {
                    ArrayList<String> yVals1 = new ArrayList<>();
                    ArrayList<String> vals1 = new ArrayList<>();
                    ArrayList<String> yVals2 = new ArrayList<>();
                    ArrayList<String> vals2 = new ArrayList<>();
                    ArrayList<String> yVals3 = new ArrayList<>();
                    ArrayList<String> vals3 = new ArrayList<>();
                    ArrayList<String> yVals4 = new ArrayList<>();
                    ArrayList<String> vals4 = new ArrayList<>();
                    ArrayList<String> yVals5 = new ArrayList<>();
                    ArrayList<String> vals5 = new ArrayList<>();
                    int listSize = historicalDataBeans.size();
                    int startI = 0;
                    // Only the last 24 hourly or 30 daily records are used. Example: 40 records on
                    // the 24-hour view start at index 16; 10 records start at 0.
                    if (TextUtils.equals(HistoricalTimeType, "2")) {
                        startI = listSize - 24;
                        if (startI <= 0) startI = 0;
                    } else if (TextUtils.equals(HistoricalTimeType, "3")) {
                        startI = listSize - 30;
                        if (startI <= 0) startI = 0;
                    }
                    for (int i = startI; i < listSize; i++) {
                        //获取JSON数据
                        HistoricalDataBean.DataChild dataChildren = historicalDataBeans.get(i);
                        //时间为空时使用 "0"
                        String time = "0";
                        if (TextUtils.equals(HistoricalTimeType, "2")) {
                            String timeHour = dataChildren.getTimeHour();
                            if (!StringUtil.isBlank(timeHour)) {
                                // Hour stamps are reformatted to HH:mm and the minutes are forced
                                // to 00.
                                time = DateUtils.getFormatDateStringToDateString(timeHour,
                                        "yyyyMMddHH", "HH:mm");
                                try {
                                    String[] formattedTime = time.split(":");
                                    String H = formattedTime[0];
                                    String m = formattedTime[1];
                                    if (!TextUtils.equals(m, "00")) {
                                        m = "00";
                                        time = H + ":" + m;
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        } else if (TextUtils.equals(HistoricalTimeType, "3")) {
                            String timeDay = dataChildren.getTimeDay();
                            if (!StringUtil.isBlank(timeDay)) {
                                // Day stamps become MM-dd. A blank stamp keeps the label "0".
                                time = DateUtils.getFormatDateStringToDateString(timeDay,
                                        "yyyyMMdd", "MM-dd");
                            }
                        }

                        // Add data to corresponding arrays
                        vals1.add(time);
                        vals2.add(time);
                        vals3.add(time);
                        vals4.add(time);
                        vals5.add(time);

                        // Blank values count as 0. pm25 of 1000 or more becomes -1, the gap
                        // marker; a non-numeric pm25 is logged and kept as is.
                        String pm25Str = StringUtil.isBlank(dataChildren.getPm25()) ? "0" : dataChildren.getPm25();
                        try {
                            if (!StringUtil.isBlank(pm25Str)) {
                                int pm25Int = Integer.parseInt(pm25Str);
                                if (pm25Int >= 1000) {
                                    pm25Str = "-1";
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                        }
                        String ch2oStr = StringUtil.isBlank(dataChildren.getCh2oValue()) ? "0" : dataChildren.getCh2oValue();
                        String aalStr = StringUtil.isBlank(dataChildren.getAal()) ? "0" : dataChildren.getAal();
                        String tempIndoorStr = StringUtil.isBlank(dataChildren.getTempIndoor()) ? "0" : dataChildren.getTempIndoor();
                        String humidityStr = StringUtil.isBlank(dataChildren.getHumidity()) ? "0" : dataChildren.getHumidity();

                        yVals1.add(pm25Str);
                        yVals2.add(ch2oStr);

                        // aal of 0 or below becomes -1. A non-numeric aal, temperature or humidity
                        // throws out of the loop and aborts the whole redraw.
                        int aalInt = Integer.parseInt(aalStr);
                        aalStr = aalInt <= 0 ? "-1" : aalStr;
                        yVals3.add(aalStr);

                        int tempIndoorInt = Integer.parseInt(tempIndoorStr);
                        // Temperature outside [-20, 50) becomes -99 and humidity outside [0, 100)
                        // becomes -1; initLineChartLayout turns these markers into gaps.
                        tempIndoorStr = tempIndoorInt < -20 || tempIndoorInt >= 50 ? "-99" : tempIndoorStr;
                        yVals4.add(tempIndoorStr);

                        int humidityInt = Integer.parseInt(humidityStr);
                        humidityStr = humidityInt < 0 || humidityInt >= 100 ? "-1" : humidityStr;
                        yVals5.add(humidityStr);
                    }
                    // All five lists are filled, but only the series for the current tab is drawn.
                    if (isPm25) {
                        setPM25_ChartView(yVals1, vals1);//PM2.5
                    }
                    if (isHcho) {
                        setHCHO_ChartView(yVals2, vals2);//甲醛
                    }
                    if (isAal) {
                        setAAL_ChartView(yVals3, vals3);//过敏源
                    }
                    if (isTemp) {
                        setTEMP_ChartView(yVals4, vals4);//温度
                    }
                    if (isHum) {
                        setHUM_ChartView(yVals5, vals5);//湿度
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * pm25
     */
    private void setPM25_ChartView(ArrayList<String> yVals1, ArrayList<String> vals1) {
        // A new chart replaces the old one in its container on every redraw, so setLineChartData
        // always sees a chart with no data yet.
        LineChart newPM25LineChart = new LineChart(mContext);// 创建 LineChart
        binding.t2ControlNewChartLayout.chartPm25Layout.removeAllViews();// 删除布局中的所有视图
        binding.t2ControlNewChartLayout.chartPm25Layout.addView(newPM25LineChart);
        initLineChartLayout(pm25Type, HistoricalTimeType, newPM25LineChart, yVals1, vals1);
    }

    /**
     * HCHO
     */
    private void setHCHO_ChartView(ArrayList<String> yVals1, ArrayList<String> vals1) {
        LineChart newHCHOLineChart = new LineChart(mContext);// 创建 LineChart
        binding.t2ControlNewChartLayout.chartHchoLayout.removeAllViews();// 删除布局中的所有视图
        binding.t2ControlNewChartLayout.chartHchoLayout.addView(newHCHOLineChart);
        initLineChartLayout(hchoType, HistoricalTimeType, newHCHOLineChart, yVals1, vals1);
    }

    /**
     * AAL
     */
    private void setAAL_ChartView(ArrayList<String> yVals1, ArrayList<String> vals1) {
        LineChart newAALLineChart = new LineChart(mContext);// 创建 LineChart
        binding.t2ControlNewChartLayout.chartAalLayout.removeAllViews();// 删除布局中的所有视图
        binding.t2ControlNewChartLayout.chartAalLayout.addView(newAALLineChart);
        initLineChartLayout(aalType, HistoricalTimeType, newAALLineChart, yVals1, vals1);
    }

    /**
     * TEMP
     */
    private void setTEMP_ChartView(ArrayList<String> yVals1, ArrayList<String> vals1) {
        LineChart newTEMPLineChart = new LineChart(mContext);// 创建 LineChart
        binding.t2ControlNewChartLayout.chartTempLayout.removeAllViews();// 删除布局中的所有视图
        binding.t2ControlNewChartLayout.chartTempLayout.addView(newTEMPLineChart);
        initLineChartLayout(tempType, HistoricalTimeType, newTEMPLineChart, yVals1, vals1);
    }

    /**
     * HUM
     */
    private void setHUM_ChartView(ArrayList<String> yVals1, ArrayList<String> vals1) {
        LineChart newHUMLineChart = new LineChart(mContext);// 创建 LineChart
        binding.t2ControlNewChartLayout.chartHumLayout.removeAllViews();// 删除布局中的所有视图
        binding.t2ControlNewChartLayout.chartHumLayout.addView(newHUMLineChart);
        initLineChartLayout(humType, HistoricalTimeType, newHUMLineChart, yVals1, vals1);
    }

    /**
     * Configures the chart, then turns the string values into plot values plus display labels. Gap
     * markers and zeros are replaced by tiny or 1% values so the line stays drawable, and the
     * label list, passed as each point's data, keeps the text to show for them.
     */
    private void initLineChartLayout(String type, String timeType, LineChart chart,
                                     ArrayList<String> yVals1, ArrayList<String> vals1) {
        // 绘制交互
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(false);
        //是否能拖拽
        chart.setTouchEnabled(true);
        chart.setDrawGridBackground(false);
        //隐藏描述
        chart.getDescription().setEnabled(false);
        chart.setAutoScaleMinMaxEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setPinchZoom(true);
        chart.setExtraLeftOffset(10);
        chart.setMinOffset(0);
        chart.setExtraOffsets(0, 15, 0, 15);

        // The marker and the x axis each get their own formatter over the same time labels.
        HourAxisValueFormatter xAxisFormatter = new HourAxisValueFormatter(chart, vals1);
        XYMarkerView markerView = new XYMarkerView(this, xAxisFormatter, type);// 点击数据点时显示的标记
        markerView.startColor = Color.parseColor("#FFE4F8F0");
        markerView.endColor = Color.parseColor("#FFE4F8F0");
        markerView.strokeColor = Color.parseColor("#19D686");
        markerView.triangleColor = Color.parseColor("#19D686");
        markerView.textColor = Color.parseColor("#19D686");
        markerView.setChartView(chart);
        chart.setMarker(markerView);

        // 右轴
        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);// 隐藏图例
        // x轴
        XAxis xAxis = chart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// 图表的显示位置
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));// 设置x轴的值的文字颜色
        xAxis.setTextSize(10f); // 设置x轴的值的文字大小
        xAxis.setDrawGridLines(false);
        //可见点个数
        float showPointNumber = 0;
        if (TextUtils.equals(timeType, "2")) {
            showPointNumber = 24;
        } else if (TextUtils.equals(timeType, "3")) {
            showPointNumber = 30;
        }
        //可见点长度
        float sclease = vals1.size() / showPointNumber;
        // sclease is the number of points divided by the points meant to fit: 24 or 30. Example:
        // 12 points on the 24-hour view gives 0.5.
        chart.zoom(0f, 1f, 0f, 0f);
        chart.zoom(sclease, 1f, 0f, 0f);

        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelCount(4, true);
        xAxis.setValueFormatter(new HourAxisValueFormatter(chart, vals1));//设置x轴的数值格式化器
        xAxis.setDrawAxisLine(true);
        // y轴
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setSpaceTop(2f);
        leftAxis.setLabelXOffset(-10);
        leftAxis.setLabelCount(3, true);
        leftAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));// 设置y轴的值的文字颜色
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        // 不绘制轴线
        leftAxis.setDrawAxisLine(false);
        ArrayList<String> yValues = new ArrayList<>();

        // Temperature and humidity need a signed or 0 to 100 axis, so they are scaled separately
        // from the three pollution series below.
        if (TextUtils.equals(type, tempType) || TextUtils.equals(type, humType)) {
            float axisMax = 0;
            int maxValue = 0;
            int minValue = 0;
            // Finds max and min. The min skips the gap marker (-99 for temperature, -1 for
            // humidity) and takes the first valid value when the series starts with a gap.
            for (int u = 0; u < yVals1.size(); u++) {
                int i1 = Integer.parseInt(yVals1.get(u));
                //第一个点
                if (u == 0) {
                    maxValue = i1;
                    minValue = maxValue;
                }
                if (TextUtils.equals(type, tempType)) {
                    maxValue = Math.max(maxValue, i1);
                    if (i1 != -99) {
                        if (minValue != -99) {
                            minValue = Math.min(minValue, i1);
                        } else {
                            minValue = i1;
                        }
                    }
                } else if (TextUtils.equals(type, humType)) {
                    maxValue = Math.max(maxValue, i1);
                    if (i1 != -1) {
                        if (minValue != -1) {
                            minValue = Math.min(minValue, i1);
                        } else {
                            minValue = i1;
                        }
                    }
                }
            }

            if (TextUtils.equals(type, tempType)) {
                // An all-gap series uses 30 as the temperature top and 100 as the humidity top.
                // Otherwise a max of exactly 30 or 100 is used as is, and any other max gets 3
                // added. Example: max 26 gives 29.
                if (maxValue == -99) maxValue = 30;
                if (minValue == -99) minValue = 0;
                axisMax = maxValue;
                //重新更新Y轴最大值
                axisMax = (float) Math.ceil(axisMax);
                if (axisMax == 30f) {
                    leftAxis.setAxisMaximum(axisMax);
                } else {
                    axisMax = axisMax + 3;
                    leftAxis.setAxisMaximum(axisMax);
                }
            } else if (TextUtils.equals(type, humType)) {
                if (minValue == -1) minValue = 0;
                if (maxValue == -1) maxValue = 100;
                axisMax = maxValue;
                //重新更新Y轴最大值
                axisMax = (float) Math.ceil(axisMax);
                if (axisMax == 100f) {
                    leftAxis.setAxisMaximum(axisMax);
                } else {
                    axisMax = axisMax + 3;
                    leftAxis.setAxisMaximum(axisMax);
                }
            }

            DecimalFormat decimalFormat1 = new DecimalFormat("0.###");
            String number = "";
            if (TextUtils.equals(type, tempType)) {
                // Non-negative minimum: the axis starts at 0, gaps become 0.000999 and zeros
                // become 1% of the axis top so both stay visible. Example: top 29 turns zeros into
                // 0.29.
                if (minValue >= 0) {
                    //无效值替换为一个大于0的最小值
                    for (int p = 0; p < yVals1.size(); p++) {
                        if (Integer.parseInt(yVals1.get(p)) == -99) {
                            yVals1.set(p, "0.000999");
                        }
                    }
                    leftAxis.setAxisMinimum(0);
                    number = String.valueOf(leftAxis.getAxisMaximum() / 100);
                    //YVAL内部等于0的值赋予一个特定比例的值
                    for (int p = 0; p < yVals1.size(); p++) {
                        if (TextUtils.equals(yVals1.get(p), "0")) {
                            yVals1.set(p, number);
                        }
                    }
                } else {
                    //无效值替换为略大于-20的值
                    for (int p = 0; p < yVals1.size(); p++) {
                        // Negative minimum: the axis starts at -20, gaps become -19.999999 and
                        // readings of exactly -20 become -20 plus 1% of the span.
                        if (Integer.parseInt(yVals1.get(p)) == -99) {
                            yVals1.set(p, "-19.999999");
                        }
                    }
                    leftAxis.setAxisMinimum(-20);
                    float number2 = (leftAxis.getAxisMaximum() - leftAxis.getAxisMinimum()) / 100;
                    number = String.valueOf(-20 + number2);
                    //YVAL内部等于-20的值赋予一个特定比例的值
                    for (int p = 0; p < yVals1.size(); p++) {
                        if (TextUtils.equals(yVals1.get(p), "-20")) {
                            yVals1.set(p, number);
                        }
                    }
                }
            } else if (TextUtils.equals(type, humType)) {
                //无效值替换为一个大于0的最小值
                for (int p = 0; p < yVals1.size(); p++) {
                    if (Integer.parseInt(yVals1.get(p)) == -1) {
                        yVals1.set(p, "0.000999");
                    }
                }
                leftAxis.setAxisMinimum(0);
                number = String.valueOf(leftAxis.getAxisMaximum() / 100);
                //YVAL内部等于0的值赋予一个特定比例的值
                for (int p = 0; p < yVals1.size(); p++) {
                    if (TextUtils.equals(yVals1.get(p), "0")) {
                        yVals1.set(p, number);
                    }
                }
            }
            // Labels: gap values show "--", lifted values show the reading they stand for, 0 or
            // -20, and all others print with up to three decimals.
            for (int p = 0; p < yVals1.size(); p++) {
                String yStr = yVals1.get(p);
                if (TextUtils.equals(yStr, "0.000999")) {
                    yValues.add("--");
                } else if (TextUtils.equals(yStr, "-19.999999")) {
                    yValues.add("--");
                } else if (TextUtils.equals(yStr, number)) {
                    if (leftAxis.getAxisMinimum() <= -20f) {
                        yValues.add("-20");
                    } else {
                        yValues.add("0");
                    }
                } else {
                    yVals1.set(p, yStr);
                    yValues.add(decimalFormat1.format(Double.parseDouble(yStr)));
                }
            }
        } else if (TextUtils.equals(type, pm25Type) ||
                TextUtils.equals(type, hchoType) || TextUtils.equals(type, aalType)) {
            // The max is taken over raw values; the min starts at 0 and skips -1, so it stays 0
            // unless another negative reading appears. The axis top is max + 3. Example: max 120
            // gives 123.
            int axisMax = 0;
            int maxValue = 0;
            int minValue = 0;//最小值不计入无效值 -1
            for (int i = 0; i < yVals1.size(); i++) {
                int i1 = Integer.parseInt(yVals1.get(i));// 取出最大值
                maxValue = Math.max(maxValue, i1);
                if (i1 != -1) {
                    minValue = Math.min(minValue, i1);
                }
                axisMax = maxValue;
            }
            //重新更新Y轴最大值
            axisMax = axisMax + 3;// 上方留出余量
            leftAxis.setAxisMaximum(axisMax);//设置y轴最大值
            if (TextUtils.equals(type, pm25Type)) {
                leftAxis.setValueFormatter(new YAxisValueFormatter(0));
            } else if (TextUtils.equals(type, hchoType)) {
                // hcho values are in thousandths, so the top becomes (max + 3) / 1000, or 0.05
                // when max and min differ by at most 1. Example: max 85 gives 0.088.
                float axisMax2 = 0;
                if (Math.abs(maxValue - minValue) <= 1) {
                    axisMax2 = 0.05f;
                } else {
                    axisMax2 = axisMax / 1000f;
                }
                leftAxis.setAxisMaximum(axisMax2);//设置y轴最大值
                leftAxis.setValueFormatter(new YAxisValueFormatter(3));
            } else if (TextUtils.equals(type, aalType)) {
                // A flat aal series, with a spread of at most 1, gets a top of 2.
                if (Math.abs(maxValue - minValue) <= 1) {
                    axisMax = 2;
                }
                leftAxis.setAxisMaximum(axisMax);//设置y轴最大值
                leftAxis.setValueFormatter(new YAxisValueFormatter(0));
            }
            //无效值替换为一个大于0的最小值
            for (int i = 0; i < yVals1.size(); i++) {
                // Gaps (-1) become 0.000999 and zeros become 1% of the axis top, so neither sits
                // on the baseline. For hcho the top is already scaled, so a lifted zero is 1% of
                // e.g. 0.088.
                if (Integer.parseInt(yVals1.get(i)) == -1) {
                    yVals1.set(i, "0.000999");
                }
            }
            float transition = leftAxis.getAxisMaximum() / 100f;//Y轴最大值的1%
            String number = String.valueOf(transition);
            //YVAL内部等于0的值赋予一个特定比例的值
            for (int i = 0; i < yVals1.size(); i++) {
                if (TextUtils.equals(yVals1.get(i), "0")) {
                    yVals1.set(i, number);
                }
            }
            // Every pollution series starts at 0; the fill formatter later draws down to this
            // value.
            leftAxis.setAxisMinimum(0);
            if (TextUtils.equals(type, pm25Type)) {
                DecimalFormat decimalFormat1 = new DecimalFormat("0.###");
                for (int i = 0; i < yVals1.size(); i++) {
                    String yStr = yVals1.get(i);
                    if (TextUtils.equals(yStr, "0.000999")) {
                        yValues.add("--");
                    } else if (TextUtils.equals(yStr, number)) {
                        yValues.add("0");
                    } else {
                        yVals1.set(i, yStr);
                        yValues.add(decimalFormat1.format(Double.parseDouble(yStr)));
                    }
                }
            } else if (TextUtils.equals(type, hchoType)) {
                DecimalFormat decimalFormat1 = new DecimalFormat("0.000");
                for (int i = 0; i < yVals1.size(); i++) {
                    String yStr = yVals1.get(i);
                    // hcho plot values are divided by 1000 to match the scaled axis, gaps
                    // included; lifted zeros are kept because they were computed on the scaled
                    // top.
                    String yStr2 = String.valueOf(Double.parseDouble(yStr) / 1000);
                    if (TextUtils.equals(yStr, "0.000999")) {
                        yValues.add("--");
                        yVals1.set(i, yStr2);
                    } else if (TextUtils.equals(yStr, number)) {
                        yVals1.set(i, yStr);
                        yValues.add("0");
                    } else {
                        yValues.add(decimalFormat1.format(Float.valueOf(yStr2)));
                        yVals1.set(i, yStr2);
                    }
                }
            } else if (TextUtils.equals(type, aalType)) {
                DecimalFormat decimalFormat2 = new DecimalFormat("0.###");
                for (int i = 0; i < yVals1.size(); i++) {
                    String yStr = yVals1.get(i);
                    if (TextUtils.equals(yStr, "0.000999")) {
                        yValues.add("--");
                    } else if (TextUtils.equals(yStr, number)) {
                        yValues.add("0");
                    } else {
                        yVals1.set(i, yStr);
                        yValues.add(decimalFormat2.format(Double.parseDouble(yStr)));
                    }
                }
            }
        }
        // yVals1 now holds plot numbers and yValues their display texts, index for index.
        setLineChartData(type, chart, yVals1, yValues);
    }

    private void setLineChartData(String type, LineChart chart,
                                  ArrayList<String> yVals1, ArrayList<String> vals1) {
        // Turns the plot numbers into entries; each point sits at its list index with its display
        // text attached as data.
        ArrayList<Entry> values1 = new ArrayList<Entry>();
        //最大数据
        float maxValue = 0;
        for (int i = 0; i < yVals1.size(); i++) {
            Entry entry = new Entry(i, Float.parseFloat(yVals1.get(i)), vals1.get(i));
            values1.add(entry);
            // 取出最大值
            maxValue = Math.max(maxValue, Float.parseFloat(yVals1.get(i)));
        }
        int heightL = (int) Math.ceil(maxValue);
        LineDataSet set1;
        // Reuses an existing data set when there is one; a freshly created chart has none, so the
        // styled data set below is built.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.clear();
            set1.setValues(values1);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(values1, "DataSet 1");
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f); // 平滑曲线
            set1.setDrawCircles(false);
            set1.setLineWidth(2f);// 设置线的宽度
            set1.setHighlightLineWidth(0f);
            // 圆点半径
            set1.setCircleRadius(4f);
            // 圆点颜色
            set1.setCircleColor(Color.WHITE);
            // 拐点选中线的颜色 highlightLineColor
            set1.setHighLightColor(Color.TRANSPARENT);
            // 线条的颜色
            set1.setColor(Color.parseColor("#19D686"));
            //线条下面颜色
            Drawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor("#3309DE84"), Color.TRANSPARENT});
            set1.setFillDrawable(drawable);
            set1.setFillAlpha(100);
            //设置是否进行颜色填充
            set1.setDrawFilled(true);

            set1.setDrawHorizontalHighlightIndicator(false);// 是否绘制横轴
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            // 填充到Y轴最小值
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // The fill runs down to the left axis minimum, 0 or -20, instead of a fixed
                    // baseline.
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });
            LineData data = new LineData(set1);
            data.setValueTextSize(10f);// 线条上面文字大小
            data.setDrawValues(false);
            data.setValueTextColor(R.color.color888888);// 线条上面文字颜色
            chart.setData(data);
            // Scrolls to the newest point after the data is set.
            chart.moveViewToX(values1.size() - 1);
        }
    }
}

/*
 * Runs a device control screen that shows live sensor readings, sends switch, mode and fan-speed
 * property writes, and plots historical readings. A one-second main-thread tick polls device info
 * while isDeviceDetails is true, writes an online_state value while the device is online, and
 * toggles an offline popup every 60 ticks once the device has been seen offline. Each user command
 * redraws the controls at once, pauses polling and sends one property write. A successful write
 * resumes polling 3 s later through timeDeviceDetailsHandler, and a failed one resumes it at once.
 * History is fetched per time range and cached, so switching the metric tab redraws from the cache
 * without a new request.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t3pro;

import android.animation.ValueAnimator;
import android.app.ActionBar;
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
import android.view.WindowManager;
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
import com.ixreza.treeow_home.databinding.ActivityT3ProControlNewBinding;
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
 * All state lives in fields shared by the Handler ticks, click handlers, EventBus events and
 * network callbacks, all of which run on the main thread. deviceASwitch, deviceCurrentMode and
 * deviceWindSpeedCurrentGear mirror the device as last read or confirmed, while clickMode holds
 * the mode that a pending write asked for.
 */
public class T3ProControlNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityT3ProControlNewBinding binding;

    /**
     * Home and group ids come from the launching Intent and are replaced when a group-change event
     * arrives. The names only build the short label passed to the details screen.
     */
    public String selectHomeId, selectHomeName, selectGroupId, selectGroupName;
    /**
     * deviceSerial starts as the Intent extra and is overwritten by every device info response.
     * deviceResourceCategory stays null until the first response supplies the prop whose
     * localIndex is "0", so until then the timer skips its online_state write.
     */
    private String deviceSerial, deviceName, deviceResourceCategory;
    /**
     * Null until the first successful info response. Until it is set, the "more" button in the
     * title bar does nothing.
     */
    private DeviceDetailsBean.DataChild t3ProDataChild;

    /**
     * Makes the firmware check run once after the device is first seen online. It is cleared only
     * on the offline path, and only when the upgrade popup is showing at that moment.
     */
    private boolean isFirmwareUpgradePop = false;
    /**
     * offlinePopUtils is nulled when the user closes it, so its null checks double as an "is up"
     * test. longClickPopUtils is replaced on each long press and dismissed on release.
     */
    private PopUtils offlinePopUtils, firmwareUpdatePop, longClickPopUtils;
    /**
     * True only when the last info status was 1. Switch and mode clicks are ignored while it is
     * false, and the timer's online_state write only counts down while it is true.
     */
    private boolean isOnlineState = false;
    /**
     * Set by a long press so that the following ACTION_UP or ACTION_CANCEL knows to dismiss the
     * hint. A plain tap leaves it false, so the touch listener does nothing for it.
     */
    private boolean isShowLongHintDialog = false;

    /**
     * Ranges over 0 to 6: 0 goes with mode 3, 6 with mode 2, and 1 to 5 with modes 0 and 1. The
     * slider shows it plus one, so gear 3 is slider position 4.
     */
    private int deviceWindSpeedCurrentGear;
    /**
     * deviceCurrentMode is the mode last read from the device or confirmed by a write. clickMode
     * is what the next "mode" write success will copy into it.
     */
    private int deviceCurrentMode, clickMode;
    private boolean deviceASwitch, deviceSmartModeSwitch;
    /**
     * Both counters are advanced by timeHandler. A reset to 0 delays the next action by one extra
     * tick, because the check runs before the increment.
     */
    private int currentSecondsOnlineStateTime = 0, currentSecondsSyncDetailsTime = 0;

    /**
     * Set the first time setOnlineState sees the device offline, and cleared when an online
     * response arrives. While it is true, the timer shows or hides the offline popup every 60
     * ticks.
     */
    private boolean isOfflineStatusShowDialog = false;
    private int currentSeconds60 = 0;
    /**
     * Polling gate. Click handlers, the slider and the EventBus "isInfoLoop" event set it to
     * false. timeDeviceDetailsHandler and every failed write set it back to true. While it is
     * false, setDeviceInfo still refreshes readings but leaves the switch and mode controls alone.
     */
    private boolean isDeviceDetails = true;

    /**
     * Handler() binds to the Looper of the creating thread, which is the main thread for an
     * Activity field. Each message 0 runs three independent counters and then reposts itself 1 s
     * later, so the single sendEmptyMessage in initView starts a loop that runs until onDestroy
     * removes its messages or isFinishing stops the repost.
     */
    private final Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Returning before the repost at the end ends the loop for good once the screen is
            // finishing.
            if (isFinishing()) return;
            if (msg.what == 0) {
                if (isOnlineState) {
                    // The counter goes 0, 1, 2, 3, 4, 5 on ticks 1 to 6, so the first write goes
                    // out on tick 6. After that the counter restarts at 1, giving a write every 5
                    // ticks for as long as the device stays online.
                    if (currentSecondsOnlineStateTime == 5) {
                        currentSecondsOnlineStateTime = 0;

                        if (!StringUtil.isBlank(deviceResourceCategory)) {
                            JSONObject jsonObj = new JSONObject();
                            try {
                                jsonObj.put("value", 0);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            // isShow is false, so a successful response changes no local
                            // state and server errors are not toasted.
                            setDeviceCommandWrite(false, jsonObj.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "online_state");
                        }

                    }
                    currentSecondsOnlineStateTime++;
                }

                if (isDeviceDetails) {
                    // The counter reaches 1 after the first tick, so every later tick fetches.
                    // That makes one request per second while polling is enabled.
                    if (currentSecondsSyncDetailsTime == 1) {
                        currentSecondsSyncDetailsTime = 0;
                        getDeviceDetails(false);
                    }
                    currentSecondsSyncDetailsTime++;
                }

                if (isOfflineStatusShowDialog) {
                    // Counting from 0, the 61st tick sees 60 and toggles the popup, then the count
                    // restarts at 1. The popup therefore appears or disappears about once a minute
                    // while the flag stays set.
                    if (currentSeconds60 == 60) {
                        currentSeconds60 = 0;
                        // The action alternates: a showing popup is dismissed and a hidden one is
                        // shown, so an ignored offline notice hides and reappears on each 60-tick
                        // turn.
                        if (offlinePopUtils != null && offlinePopUtils.isShowing()) {
                            offlinePopUtils.dismissPopupWindow();
                        } else {
                            showOfflinePop();
                        }
                    }

                    currentSeconds60++;
                }

                // Reposting last keeps a fixed one-second spacing, whatever the three blocks above
                // did on this tick.
                timeHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * Holds at most one delayed message, which sendTimeDeviceDetailsHandler reschedules. When the
     * message fires, polling resumes with an immediate fetch.
     */
    private Handler timeDeviceDetailsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Resetting to 0 makes the regular tick wait two ticks before its next fetch, so
                // the resume fetch here is not followed by another fetch one tick later.
                currentSecondsSyncDetailsTime = 0;
                isDeviceDetails = true;
                getDeviceDetails(false);
            }
        }
    };

    // 判断是不是白天 空字符串是正常值，1是白天 2是夜晚
    private String isDayOrNightTime = "";
    /**
     * Set only on the last frame of openView or closeView. UpdateModeGearUI reads it to choose
     * between the short label and the label with the gear number, and the open/close button reads
     * it to pick its direction.
     */
    private boolean isBottomViewLayoutOpen = false;


    /**
     * Replaced on each successful history response and on a parse failure. Tab switches in
     * setChartLayout redraw from it without a request.
     */
    private HistoricalDataBean historicalDataBean;
    /**
     * HistoricalDataType holds the selected metric and is compared with the five fixed strings.
     * The same strings select the y-axis rules in initLineChartLayout and are passed to
     * XYMarkerView.
     */
    private String HistoricalDataType = "pm25", pm25Type = "pm25", hchoType = "hcho", aalType = "aal", tempType = "temp", humType = "hum";
    /**
     * Also serves as the stale-response check in getHistoricalData: a reply whose requested range
     * no longer matches this field is dropped.
     */
    private String HistoricalTimeType = "2";// 历史时间类型 2:24小时 3:30天


    /**
     * The extra keys must match those read in initData. deviceResourceCategory is not passed and
     * only arrives with the first device info response.
     */
    public static void enterThis(Context context, String deviceName, String deviceSerial, String selectHomeId, String selectGroupId, String selectHomeName, String selectGroupName) {
        Intent intent = new Intent(context, T3ProControlNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("selectHomeId", selectHomeId);
        intent.putExtra("selectHomeName", selectHomeName);
        intent.putExtra("selectGroupId", selectGroupId);
        intent.putExtra("selectGroupName", selectGroupName);
        intent.putExtra("deviceName", deviceName);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle bundle) {
        // The binding root goes into the base activity's container, so baseBinding (title bar) and
        // binding (this screen) are separate view trees.
        binding = ActivityT3ProControlNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F5F5, R.mipmap.ic_new_details_lv_2);
        baseBinding.baseRightMoreNewIv.setVisibility(View.VISIBLE);
        setBackViewOnClick();

        initEventBus();

        // Posted so it runs after the view is attached and laid out. By then the decor view and
        // android.R.id.content exist for the blur to sample, with the window background used to
        // clear each frame.
        binding.t3ProControlNewBlurView.post(new Runnable() {
            @Override
            public void run() {
                final float radius = SundryTool.dp2px(2);

                final View decorView = ((Activity) mContext).getWindow().getDecorView();

                final ViewGroup rootView = decorView.findViewById(android.R.id.content);
                final Drawable windowBackground = decorView.getBackground();

                binding.t3ProControlNewBlurView.setupWith(rootView)
                        .setFrameClearDrawable(windowBackground)
                        .setBlurRadius(radius);
                binding.t3ProControlNewBlurView.invalidate();

            }
        });

        initClick();

        // Starts the one-second loop; the first tick runs as soon as the main thread is free.
        timeHandler.sendEmptyMessage(0);
        initBottomLayout();

    }

    /**
     * Sizes the chart after layout, so every height read here is real. Example: root 2000 px,
     * bottom 600, top 300, chart header 100, and 10 dp = 30 px gives a chart height of 970 px.
     */
    private void initBottomLayout() {
        binding.t3ProControlNewBottomLayout.post(new Runnable() {
            @Override
            public void run() {
                int rootViewHeight = binding.layout_2.getHeight();
                int bottomLayoutHeight = binding.t3ProControlNewBottomLayout.getHeight();
                int topLayoutHeight = binding.topLayout.getHeight();
                int t3ProControlNewChartLayoutHeight = binding.t3ProControlNewChartLayout.chartTNewTopLayout.getHeight();

                ViewGroup.LayoutParams layoutParams = binding.t3ProControlNewChartLayout.chartTNewChartLayout.getLayoutParams();
                layoutParams.height = rootViewHeight - bottomLayoutHeight - topLayoutHeight - t3ProControlNewChartLayoutHeight - SundryTool.dp2px(10);
                binding.t3ProControlNewChartLayout.chartTNewChartLayout.setLayoutParams(layoutParams);

                // The spacer takes the bottom panel's height, so the content above ends where the
                // panel begins.
                ViewGroup.LayoutParams layoutParams2 = binding.bottomEmptyView.getLayoutParams();
                layoutParams2.height = bottomLayoutHeight;
                binding.bottomEmptyView.setLayoutParams(layoutParams2);

                // Handles a vertical swipe on the bottom panel. Only the first crossing of the
                // threshold in a gesture acts, and DOWN re-arms it. Each case returns true, so the
                // layout keeps the whole gesture once DOWN is accepted.
                binding.t3ProControlNewBottomLayout.setOnTouchListener(new View.OnTouchListener() {
                    private float startY = 0;
                    private boolean isTriggered = false; // 标记是否已触发事件

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                startY = event.getY();
                                isTriggered = false;
                                return true;

                            case MotionEvent.ACTION_MOVE:
                                if (isTriggered) {
                                    return true;
                                }

                                float moveY = event.getY();
                                float deltaY = moveY - startY;

                                // A raw pixel threshold, not scaled by density: the finger must
                                // travel more than 150 px before the panel reacts.
                                float touchSlop = 150;

                                // Example: DOWN at y=400 and MOVE to y=560 gives deltaY 160. That
                                // is more than 150 and positive, so an open panel closes. Moving
                                // to y=240 gives -160, which opens a panel whose height is 0.
                                if (Math.abs(deltaY) > touchSlop) {
                                    isTriggered = true;
                                    if (deltaY > 0) {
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

                        }
                        return false;
                    }
                });
            }
        });
    }

    /**
     * 核心 通信监听
     *
     * @param bean 传递值
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean bean) {
        // Dispatches on type, then on child type, and ignores every other pair. It runs on the
        // main thread because of the subscription mode, so it can touch views and fields directly.
        if (TextUtils.equals(bean.getType(), "DeviceEditNameNewActivity")) {// 改设备名称
            if (TextUtils.equals(bean.getChildType(), "isChangeDeviceName")) {
                setTitleNew(SundryTool.getTextLimitLength(bean.getContent(), 13));
            }
        } else if (TextUtils.equals(bean.getType(), "ChangeGroupNewActivity")) {// 修改设备分组
            // Only the ids change; selectHomeName and selectGroupName keep their launch values.
            if (TextUtils.equals(bean.getChildType(), "isChangeGroup")) {
                selectGroupId = bean.getGroupId();
                selectHomeId = bean.getHomeId();
            }
        } else if (TextUtils.equals(bean.getType(), "T3ProDeviceDetailsNewActivity")) {// 刷新数据
            // Lets the details screen pause or resume this screen's polling. While the flag is
            // false, the tick does not fetch and setDeviceInfo leaves the controls alone.
            if (TextUtils.equals(bean.getChildType(), "isInfoLoop")) {
                isDeviceDetails = bean.isBoolean();
            }
        } else if (TextUtils.equals(bean.getType(), "DeviceFirmwareUpgradeNewActivity")) {// 设备升级
            // Dropping the reference means a later offline transition will not find this popup to
            // dismiss.
            if (TextUtils.equals(bean.getChildType(), "UpgradeHintSwitchOff")) {// 已关闭提示
                if (firmwareUpdatePop != null && firmwareUpdatePop.isShowing()) {
                    firmwareUpdatePop.dismissPopupWindow();
                    firmwareUpdatePop = null;
                }
            }
        }
    }

    // 点击事件
    private void initClick() {
        // Every listener is this Activity, and onClick dispatches by view id.
        baseBinding.baseRightMoreNewIv.setOnClickListener(this);
        binding.t3ProControlNewNumberHintLayout.setOnClickListener(this);
        binding.t3ProControlNewOpenCloseLayout.setOnClickListener(this);
        binding.t3ProControlNewSwitchLayout.setOnClickListener(this);
        binding.t3ProControlNewModeAutoLayout.setOnClickListener(this);
        binding.t3ProControlNewGearsLayout.setOnClickListener(this);
        binding.t3ProControlNewModeGearMaxLayout.setOnClickListener(this);
        binding.t3ProControlNewSleepLayout.setOnClickListener(this);

        binding.t3ProControlNewChartLayout.chartTNewPm25Tv.setOnClickListener(this);
        binding.t3ProControlNewChartLayout.chartTNewHchoTv.setOnClickListener(this);
        binding.t3ProControlNewChartLayout.chartTNewAalTv.setOnClickListener(this);
        binding.t3ProControlNewChartLayout.chartTNewTempTv.setOnClickListener(this);
        binding.t3ProControlNewChartLayout.chartTNewHumTv.setOnClickListener(this);
        binding.t3ProControlNewChartLayout.chartTNew24HTv.setOnClickListener(this);
        binding.t3ProControlNewChartLayout.chartTNew30DayTv.setOnClickListener(this);


        // Installed after the click listeners on the same five layouts, so a long press shows a
        // hint and a short tap still reaches onClick.
        setLongClick();
    }

    /**
     * Builds a press-and-hold hint. A long press shows a popup above the control, and releasing or
     * cancelling the touch hides it.
     */
    private void setLongClick() {

        ArrayList<LinearLayout> viewLayouts = new ArrayList<>();
        viewLayouts.add(binding.t3ProControlNewModeAutoLayout);
        viewLayouts.add(binding.t3ProControlNewModeGearMaxLayout);
        viewLayouts.add(binding.t3ProControlNewSleepLayout);
        viewLayouts.add(binding.t3ProControlNewGearsLayout);
        viewLayouts.add(binding.t3ProControlNewSwitchLayout);

        for (LinearLayout viewLayout : viewLayouts) {
            viewLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    isShowLongHintDialog = true;
                    performLongPressAction(v);
                    return true;
                }
            });
            viewLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        if (isShowLongHintDialog) {
                            performReleaseAction(v);
                            isShowLongHintDialog = false;
                        }
                    }

                    // Returning false lets the view go on with its own click and long-click
                    // detection; this listener only watches for the release.
                    return false;
                }
            });
        }
    }


    /**
     * 执行长按操作
     */
    private void performLongPressAction(View view) {
        LogUtils.log(LogUtils.Type.D, "Test->", "长按触发");
        // The popup is 150 dp wide except for the switch, whose text wraps to content. Its text
        // depends on which layout was pressed and, for the switch, on the online and on/off state.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_function_long_hint_layout, null);
        TextView popFunctionLongHintTv = popView.findViewById(R.id.popFunctionLongHintTv);
        String content = "";
        int maxWidth = SundryTool.dp2px(150);
        int maxHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        int viewId = view.getId();
        // For the switch: offline shows the offline text, otherwise the running or standby text
        // chosen by deviceASwitch. Any other id leaves the content empty.
        if (viewId == R.id.t3ProControlNewSwitchLayout) {
            maxWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (!isOnlineState) {
                content = getString(R.string.text_controlNewHintT3SwitchOffline);
            } else {
                String content2 = "";
                if (deviceASwitch) {// 开
                    content2 = getString(R.string.text_controlNewHintT3SwitchRunning);
                } else {// 待机
                    content2 = getString(R.string.text_controlNewHintT3SwitchStandby);
                }
                content = content2;
            }
        } else if (viewId == R.id.t3ProControlNewModeAutoLayout) {
            content = getString(R.string.text_controlNewHintT3ProAuto);
        } else if (viewId == R.id.t3ProControlNewModeGearMaxLayout) {
            content = getString(R.string.text_controlNewHintT3ProMax);
        } else if (viewId == R.id.t3ProControlNewSleepLayout) {
            content = getString(R.string.text_controlNewHintT3ProSleep);
        } else if (viewId == R.id.t3ProControlNewGearsLayout) {
            content = getString(R.string.text_controlNewHintT3ProGears);
        }

        popFunctionLongHintTv.setText(content);

        longClickPopUtils = new PopUtils(popView, maxWidth, maxHeight);

        longClickPopUtils.setAnimationStyle(R.style.PopupWindow_anim2);
        longClickPopUtils.setGravity(Gravity.START);
        // Centres a 150 dp popup over the view. Example: where 150 dp is 450 px and the view is
        // 150 px wide, |450 - 150| / 2 = 150, so the x offset is -150.
        int marginX = -(Math.abs(SundryTool.dp2px(150) - view.getWidth()) / 2);
        // The negative offset lifts the popup above the view: the view height plus the content's
        // measured height plus a 10 dp gap.
        int marginY = -(view.getHeight() + longClickPopUtils.getContentView().getMeasuredHeight() + SundryTool.dp2px(10));
        longClickPopUtils.setYX(marginX, marginY);
        longClickPopUtils.showBottomPop(view);
    }

    /**
     * 执行松开操作
     */
    private void performReleaseAction(View view) {
        LogUtils.log(LogUtils.Type.D, "Test->", "松开触发");

        // Null before the first long press; otherwise it dismisses the popup from the most recent
        // press.
        if (longClickPopUtils != null) {
            longClickPopUtils.dismissPopupWindow();
        }

    }

    @Override
    protected void initData() {

        // Reads the launch extras and makes the first info request with isShow true, so any server
        // error on that load is toasted.
        Intent intent = getIntent();
        if (intent != null) {
            selectHomeId = intent.getStringExtra("selectHomeId");
            selectHomeName = intent.getStringExtra("selectHomeName");
            selectGroupId = intent.getStringExtra("selectGroupId");
            selectGroupName = intent.getStringExtra("selectGroupName");
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceName = intent.getStringExtra("deviceName");
            // Titles are cut to 13 characters by getTextLimitLength here and whenever a rename
            // event or info response arrives.
            setTitleNew(SundryTool.getTextLimitLength(deviceName,13));
            baseBinding.baseTitleNewTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

            getDeviceDetails(true);
        }

        // The 24-hour history is requested even when there is no Intent, in which case
        // deviceSerial is still null.
        getHistoricalData("2");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.baseRightMoreNewIv) {
            // Needs a loaded info response. The label joins the first three characters of the home
            // name and of the group name with "-".
            if (t3ProDataChild != null) {
                T3ProDeviceDetailsNewActivity.enterThis(mContext, selectHomeId, selectGroupId, deviceSerial, SundryTool.getTextLimitLength(selectHomeName, 3) + "-" + SundryTool.getTextLimitLength(selectGroupName, 3), t3ProDataChild);
            }
        } else if (view.getId() == R.id.t3ProControlNewOpenCloseLayout) {

            // The button moves the panel toward the opposite of isBottomViewLayoutOpen. A second
            // tap during the 150 ms animation starts the same animation again, because the flag
            // only changes on the last frame.
            if (!isBottomViewLayoutOpen) {
                openView(true, deviceCurrentMode);
            } else {
                closeView(true, deviceCurrentMode);
            }
        } else if (view.getId() == R.id.t3ProControlNewSwitchLayout) {
            // Offline taps are ignored. Polling pauses so an in-flight info response cannot undo
            // the preview drawn below.
            if (!isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            JSONObject jsonObj = new JSONObject();
            try {
                // Sends the opposite of the current state. Example: deviceASwitch true sends false
                // and shows the off icon at once, and deviceASwitch itself only changes when the
                // write succeeds.
                jsonObj.put("value", deviceASwitch ? false : true);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            setViewResource(binding.t3ProControlNewSwitchIv, null, R.mipmap.ic_new_switch_lv_se2, R.mipmap.ic_new_switch_un2, deviceASwitch ? false : true);
            binding.t3ProControlNewSwitchTv.setText(R.string.text_onOff);
            setDeviceCommandWrite(true, jsonObj.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "switch");
        } else if (view.getId() == R.id.t3ProControlNewModeAutoLayout) {
            // Mode buttons need the device on and online. Each runs its change 200 ms later on
            // mainHandler, rechecks isFinishing, and swallows any exception so a late run cannot
            // crash the screen.
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFinishing()) return;
                        deviceSmartModeSwitch = false;
                        boolean isUpdateUI = false;
                        // Tapping the button while in mode 1 returns to mode 0, and tapping it
                        // from any other mode selects 1. When mode 0 is chosen and the panel is
                        // closed, it opens first and its last frame applies the UI. Otherwise the
                        // UI is applied here before the write.
                        if (deviceCurrentMode == 1) {
                            clickMode = 0;
                            if (!isBottomViewLayoutOpen) {
                                openView(true, clickMode);
                            } else {
                                isUpdateUI = true;
                            }
                        } else {
                            clickMode = 1;
                            isUpdateUI = true;
                        }
                        JSONObject jsonObj = new JSONObject();
                        try {
                            jsonObj.put("value", clickMode);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        // The gear is reset before the UI update so that labels for modes 0 and 1
                        // show gear 1.
                        deviceWindSpeedCurrentGear = 1;
                        if (isUpdateUI) {
                            UpdateModeGearUI(clickMode);
                        }
                        // clickMode must still hold this value when the response arrives, because
                        // the success handler copies the field rather than the sent value.
                        setDeviceCommandWrite(true, jsonObj.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "mode");
                    } catch (Exception e) {
                    }
                }
            }, 200);

        } else if (view.getId() == R.id.t3ProControlNewGearsLayout) {
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFinishing()) return;
                        deviceSmartModeSwitch = false;
                        // In mode 0 each tap steps the gear up: 3 becomes 4, and 5 becomes 6 and
                        // wraps to 1, so the taps cycle through 1 to 5. The new gear is sent as
                        // fan_speed_enum, and the mode follows on success from the gear.
                        if (deviceCurrentMode == 0) {
                            // 点击挡位
                            deviceWindSpeedCurrentGear++;
                            if (deviceWindSpeedCurrentGear < 1) {
                                deviceWindSpeedCurrentGear = 1;
                            } else if (deviceWindSpeedCurrentGear > 5) {
                                deviceWindSpeedCurrentGear = 1;
                            }

                            JSONObject jsonObj = new JSONObject();
                            try {
                                jsonObj.put("value", deviceWindSpeedCurrentGear);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            setDeviceCommandWrite(true, jsonObj.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "fan_speed_enum");

                        } else {
                            // Any other mode first drops to mode 0 at gear 1, with the same
                            // open-then-update handling as the Auto button.
                            deviceWindSpeedCurrentGear = 1;
                            clickMode = 0;
                            boolean isUpdateUI = false;
                            if (!isBottomViewLayoutOpen) {
                                openView(true, clickMode);
                            } else {
                                isUpdateUI = true;
                            }

                            JSONObject jsonObj = new JSONObject();
                            try {
                                jsonObj.put("value", clickMode);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            if (isUpdateUI) {
                                UpdateModeGearUI(clickMode);
                            }
                            setDeviceCommandWrite(true, jsonObj.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "mode");

                        }
                    } catch (Exception e) {
                    }
                }
            }, 200);
        } else if (view.getId() == R.id.t3ProControlNewModeGearMaxLayout) {
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFinishing()) return;
                        deviceSmartModeSwitch = false;

                        // Toggles between mode 2 with gear 6 and mode 0 with gear 1. The UI is
                        // always applied before the write, whatever the panel state.
                        if (deviceCurrentMode == 2) {
                            clickMode = 0;
                            deviceWindSpeedCurrentGear = 1;
                        } else {
                            clickMode = 2;
                            deviceWindSpeedCurrentGear = 6;
                        }

                        JSONObject jsonObj = new JSONObject();
                        try {
                            jsonObj.put("value", clickMode);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        UpdateModeGearUI(clickMode);
                        setDeviceCommandWrite(true, jsonObj.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "mode");

                    } catch (Exception e) {
                    }
                }
            }, 200);
        } else if (view.getId() == R.id.t3ProControlNewSleepLayout) {
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFinishing()) return;
                        deviceSmartModeSwitch = false;

                        // Toggles between mode 3 with gear 0 and mode 0 with gear 1, the same way
                        // as the Max button.
                        if (deviceCurrentMode == 3) {
                            clickMode = 0;
                            deviceWindSpeedCurrentGear = 1;
                        } else {
                            clickMode = 3;
                            deviceWindSpeedCurrentGear = 0;
                        }

                        JSONObject jsonObj = new JSONObject();
                        try {
                            jsonObj.put("value", clickMode);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        UpdateModeGearUI(clickMode);
                        setDeviceCommandWrite(true, jsonObj.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "mode");

                    } catch (Exception e) {
                    }
                }
            }, 200);
        } else if (view.getId() == R.id.chartTNew24HTv) {
            // Requests only when the range actually changes, so repeated taps on the selected
            // range send nothing.
            if (TextUtils.equals(HistoricalTimeType, "3")) {
                getHistoricalData("2");
            }
        } else if (view.getId() == R.id.chartTNew30DayTv) {
            if (TextUtils.equals(HistoricalTimeType, "2")) {
                getHistoricalData("3");
            }
        } else if (view.getId() == R.id.chartTNewPm25Tv) {
            // Metric tabs redraw from the cached history without a request; tapping the tab
            // already selected does nothing.
            if (!TextUtils.equals(HistoricalDataType, pm25Type)) {
                setChartLayout(pm25Type);
            }
        } else if (view.getId() == R.id.chartTNewHchoTv) {
            if (!TextUtils.equals(HistoricalDataType, hchoType)) {
                setChartLayout(hchoType);
            }
        } else if (view.getId() == R.id.chartTNewAalTv) {
            if (!TextUtils.equals(HistoricalDataType, aalType)) {
                setChartLayout(aalType);
            }
        } else if (view.getId() == R.id.chartTNewHumTv) {
            if (!TextUtils.equals(HistoricalDataType, humType)) {
                setChartLayout(humType);
            }
        } else if (view.getId() == R.id.chartTNewTempTv) {
            if (!TextUtils.equals(HistoricalDataType, tempType)) {
                setChartLayout(tempType);
            }
        } else if (view.getId() == R.id.t3ProControlNewNumberHintLayout) {
            // Opens the hint screen for this serial with the fixed argument "18".
            TextHintNewActivity.enterThis(mContext, deviceSerial, "18");
        }
    }

    /**
     * Fetches device info. isShow is true only for the first load and makes server errors
     * toast; polls pass false.
     */
    private void getDeviceDetails(boolean isShow) {
        // Posts the serial as JSON. onError is empty, so a dropped request is not retried here,
        // and the next tick issues a new one if polling is on.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObj.toString());

        RetrofitUtil.post(mContext, "https://iot.vendor.example/api/resource/device/info", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e, String errorMsg, String errorCode) {
            }

            @Override
            public void onSuccess(String res) {

                try {
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("T3ProControlNewActivity");
                    rxBusBean.setChildType("T3ProControlDataBean");
                    rxBusBean.setContent(res);
                    // The raw response is rebroadcast on EventBus before parsing, so subscribers
                    // get it even if parsing below fails.
                    EventBus.getDefault().post(rxBusBean);

                    DeviceDetailsBean dataBean = JSONUtils.toObjectClass(res, DeviceDetailsBean.class);
                    t3ProDataChild = dataBean.getData();
                    setDeviceInfo();
                } catch (Exception e) {
                    // A response that cannot be parsed or applied toasts a generic error and
                    // leaves the screen as it was.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                boolean isDismiss = false;
                // Either of the two codes, or a message containing either of the two texts checked
                // below, toasts the message and leaves the screen.
                // ActivityCollector.removeNoMainActivity is given this class's name before finish.
                if (errorCode == 60026 || errorCode == 60031) {
                    isDismiss = true;
                } else {
                    if (!StringUtil.isBlank(errorMsg) && (errorMsg.contains("该设备不存在或已被删除") || errorMsg.contains("无权限操作该设备"))) {
                        isDismiss = true;
                    }
                }
                if (isDismiss) {
                    ToastUtil.getInstance().toastContent(errorMsg);
                    ActivityCollector.removeNoMainActivity("T3ProControlNewActivity");
                    finish();
                }
                // On the first load every server error is toasted here, including one already
                // toasted above.
                if (isShow) {
                    ToastUtil.getInstance().toastContent(errorMsg);
                }
            }

            @Override
            public void onHideLoading(String content) {

            }
        });
    }


    private void setDeviceInfo() {
        // Status 1 means online, and setOnlineState runs first so the offline reset happens before
        // anything else is drawn.
        int status = t3ProDataChild.getStatus();
        setOnlineState(status);

        deviceSerial = t3ProDataChild.getDeviceSerial();
        List<DeviceDetailsBean.DataChild.PropsChild> props = t3ProDataChild.getProps();

        deviceName = t3ProDataChild.getDeviceName();
        setTitleNew(SundryTool.getTextLimitLength(deviceName,13));

        // The type id is the serial up to the first ':', or the whole serial when there is none.
        String deviceTypePid = deviceSerial.split(":")[0];


        JSONObject dataObjsJson = null;

        // Uses the first prop whose localIndex is "0". Its resource category is kept for writes,
        // and its value is a JSON string holding the "Air_Purifier" object. Other props are
        // ignored, and a parse error leaves dataObjsJson null so nothing below runs.
        if (props != null) {
            try {
                for (DeviceDetailsBean.DataChild.PropsChild prop : props) {
                    String localIndex = prop.getLocalIndex();
                    if (TextUtils.equals(localIndex, "0")) {
                        deviceResourceCategory = prop.getResourceCategory();
                        String value = prop.getValue();
                        dataObjsJson = new JSONObject(value);
                        break;
                    }
                }
            } catch (Exception e) {
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }
        }
        if (dataObjsJson != null) {
            // Only serials that ParameterConst.isT3ProPid accepts are applied. When the status is
            // not 1, readings stay as setOnlineState drew them.
            if (ParameterConst.isT3ProPid(deviceTypePid)) {// T3 PRO
                try {
                    JSONObject jsonObject = dataObjsJson.getJSONObject("Air_Purifier");
                    if (status == 1) {// 在线
                        // The firmware check runs on the first online response only.
                        if (!isFirmwareUpgradePop) {
                            isFirmwareUpgradePop = true;
                            getUpgradePack();// 检查更新包
                        }
                        // Being online clears the offline state, so the 60-tick toggle stops and
                        // any offline popup goes away.
                        isOfflineStatusShowDialog = false;
                        if (offlinePopUtils != null && offlinePopUtils.isShowing()) {
                            if (offlinePopUtils != null) {
                                offlinePopUtils.dismissPopupWindow();
                                offlinePopUtils = null;
                            }
                        }

                        // optInt gives 0 for a missing key, so a missing reading shows "0".
                        // Readings from -20 up to 49 are shown, and anything outside that shows
                        // "--".
                        int temperatureValue = jsonObject.optInt("temp_indoor");
                        if (temperatureValue < -20 || temperatureValue >= 50) {
                            binding.t3ProControlNewTemperatureTv.setText("--");
                        } else {
                            binding.t3ProControlNewTemperatureTv.setText(String.valueOf(temperatureValue));
                        }

                        // Humidity from 0 to 99 is shown; 100 or more, or a negative value, shows
                        // "--".
                        int humidityValue = jsonObject.optInt("humidity");
                        if (humidityValue < 0 || humidityValue >= 100) {
                            binding.t3ProControlNewHumidityTv.setText("--");
                        } else {
                            binding.t3ProControlNewHumidityTv.setText(String.valueOf(humidityValue));
                        }

                        // Levels by value: 0 to 75 is level 1 (color000000), 76 to 150 is level 2
                        // (colorFE9822), and anything else below 1000 is level 3 (colorFF3A3A).
                        // 1000 or more, blank, or unparseable shows "--" in level 1. Example: "80"
                        // shows 80 in colorFE9822 at level 2.
                        String pm25Level = "1";
                        try {
                            String value = jsonObject.optString("pm25");
                            if (!StringUtil.isBlank(value)) {
                                int i = Integer.parseInt(value);
                                if (!(i >= 1000)) {
                                    if (i >= 0 && i <= 75) {
                                        binding.t3ProControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                                        pm25Level = "1";
                                    } else if (i >= 76 && i <= 150) {
                                        binding.t3ProControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFE9822));
                                        pm25Level = "2";
                                    } else {
                                        binding.t3ProControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3A3A));
                                        pm25Level = "3";
                                    }
                                    binding.t3ProControlNewPm25Tv.setText(value);
                                } else {
                                    binding.t3ProControlNewPm25Tv.setText("--");
                                    binding.t3ProControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                                    pm25Level = "1";
                                }
                            } else {
                                binding.t3ProControlNewPm25Tv.setText("--");
                                binding.t3ProControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                                pm25Level = "1";
                            }
                        } catch (Exception e) {
                            binding.t3ProControlNewPm25Tv.setText("--");
                            binding.t3ProControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                        }

                        String hchoLevel = "1";
                        try {
                            String value = jsonObject.optString("ch2o_value");
                            if (!StringUtil.isBlank(value)) {
                                int i = Integer.parseInt(value);
                                // A value of 0 shows "--". Otherwise, up to 79 is level 1, 80 to
                                // 100 is level 2 and above 100 is level 3, and the value is
                                // divided by 1000. Example: 85 shows "0.085" at level 2.
                                if (!(i == 0)) {
                                    if (i <= 79) {
                                        binding.t3ProControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                                        hchoLevel = "1";
                                    } else if (i <= 100) {
                                        binding.t3ProControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFE9822));
                                        hchoLevel = "2";
                                    } else {
                                        binding.t3ProControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3A3A));
                                        hchoLevel = "3";
                                    }
                                    binding.t3ProControlNewHchoTv.setText(new DecimalFormat("0.000").format(i * 1f / 1000));
                                } else {
                                    binding.t3ProControlNewHchoTv.setText("--");
                                    binding.t3ProControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                                    hchoLevel = "1";
                                }

                            } else {
                                binding.t3ProControlNewHchoTv.setText("--");
                                binding.t3ProControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                                hchoLevel = "1";
                            }
                        } catch (Exception e) {
                            binding.t3ProControlNewHchoTv.setText("--");
                            binding.t3ProControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                        }


                        String aalLevel = "1";
                        try {
                            String value = jsonObject.optString("aal");
                            if (!StringUtil.isBlank(value)) {
                                // "0" shows "--". Above 50 is level 3 with text_levelPoor, 30 or
                                // less is level 1 with text_levelExcellent, and 31 to 50 is level
                                // 2 with text_levelAverage.
                                if (TextUtils.equals(value, "0")) {
                                    value = "--";
                                    binding.t3ProControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                                    aalLevel = "1";
                                } else {
                                    int i = Integer.parseInt(value);
                                    if (i > 50) {
                                        value = getString(R.string.text_levelPoor);
                                        binding.t3ProControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3A3A));
                                        aalLevel = "3";
                                    } else if (i <= 30) {
                                        value = getString(R.string.text_levelExcellent);
                                        binding.t3ProControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                                        aalLevel = "1";
                                    } else {
                                        value = getString(R.string.text_levelAverage);
                                        binding.t3ProControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFE9822));
                                        aalLevel = "2";
                                    }
                                }
                                binding.t3ProControlNewAalTv.setText(value);
                            } else {
                                binding.t3ProControlNewAalTv.setText("--");
                                binding.t3ProControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                                aalLevel = "1";
                            }
                        } catch (Exception e) {
                            binding.t3ProControlNewAalTv.setText("--");
                            binding.t3ProControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                        }
                        // The worst of the three levels wins. Example: pm25 80 (level 2), hcho 50
                        // (level 1) and aal 60 (level 3) give level 3. All three start at "1", so
                        // one branch always matches.
                        String mainLevel = "";
                        if (TextUtils.equals(pm25Level, "3") || TextUtils.equals(hchoLevel, "3") || TextUtils.equals(aalLevel, "3")) {
                            mainLevel = "3";
                        } else if (TextUtils.equals(pm25Level, "2") || TextUtils.equals(hchoLevel, "2") || TextUtils.equals(aalLevel, "2")) {
                            mainLevel = "2";
                        } else if (TextUtils.equals(pm25Level, "1") || TextUtils.equals(hchoLevel, "1") || TextUtils.equals(aalLevel, "1")) {
                            mainLevel = "1";
                        }

                        if (TextUtils.equals(mainLevel, "1")) {
                            binding.t3ProControlNewStatusTv.setText(R.string.text_newTv73);
                            binding.t3ProControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                        } else if (TextUtils.equals(mainLevel, "2")) {
                            binding.t3ProControlNewStatusTv.setText(R.string.text_newTv74);
                            binding.t3ProControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                        } else if (TextUtils.equals(mainLevel, "3")) {
                            binding.t3ProControlNewStatusTv.setText(R.string.text_newTv75);
                            binding.t3ProControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                        }

                        // While polling is paused, a response already in flight refreshes readings
                        // but stops here, so the optimistic switch and mode preview stays as
                        // drawn.
                        if (!isDeviceDetails) return;
                        deviceSmartModeSwitch = jsonObject.optBoolean("smart_mode_switch");
                        deviceASwitch = jsonObject.optBoolean("switch");

                        // Tells EventBus subscribers the device's switch state after each applied
                        // response.
                        RxBusBean rxBusBean = new RxBusBean();
                        rxBusBean.setBoolean(deviceASwitch);
                        rxBusBean.setType("T3ProControlNewActivity");
                        rxBusBean.setChildType("isSwitch");
                        EventBus.getDefault().post(rxBusBean);

                        setViewResource(binding.t3ProControlNewSwitchIv, null, R.mipmap.ic_new_switch_lv_se2, R.mipmap.ic_new_switch_un2, deviceASwitch);
                        binding.t3ProControlNewSwitchTv.setText(R.string.text_onOff);

                        // Redraws the off state, or re-enables the slider when the device is on,
                        // before the mode and gear are synced below.
                        isMainSwitch();

                        // When the device is off, the slider labels depend on smart mode. With
                        // smart mode off, or during the day, the plain labels show. At night the
                        // device's mode is applied through UpdateModeGearUI.
                        if (!deviceASwitch) {
                            if (!deviceSmartModeSwitch) {
                                binding.t3ProControlNewSliderSleepTv.setText(getString(R.string.text_controlParameterTab16_2));
                                binding.t3ProControlNewSliderMaxTv.setText(getString(R.string.text_controlParameterTab15_2));
                                binding.bottomSliderTextLayout1.setVisibility(View.VISIBLE);
                                binding.bottomSliderTextLayout2.setVisibility(View.GONE);
                            } else {// 是白天 夜晚模式
                                if (DateUtils.isDayTime()) {// 是白天
                                    binding.t3ProControlNewSliderSleepTv.setText(getString(R.string.text_controlParameterTab16_2));
                                    binding.t3ProControlNewSliderMaxTv.setText(getString(R.string.text_controlParameterTab15_2));
                                    binding.bottomSliderTextLayout1.setVisibility(View.VISIBLE);
                                    binding.bottomSliderTextLayout2.setVisibility(View.GONE);
                                } else {// 是夜晚
                                    int mode = jsonObject.optInt("mode");
                                    deviceCurrentMode = mode;
                                    UpdateModeGearUI(mode);
                                }
                            }
                        }
                        // Only a running device updates mode and gear, and setFanSpeed then
                        // redraws both.
                        if (deviceASwitch && isDeviceDetails) {// 开机时同步模式和风速
                            deviceCurrentMode = jsonObject.optInt("mode");
                            setFanSpeed(jsonObject.optString("fan_speed_enum"));
                        }

                    }
                } catch (JSONException e) {
                }
            }
        }

    }

    /**
     * "255" skips everything here, including the listener install. An unparseable value becomes 0
     * and anything above 6 becomes 0, then the UI is redrawn with that gear.
     */
    private void setFanSpeed(String value) {
        if (TextUtils.equals(value, "255")) return;

        int fanGear = 0;
        try {
            fanGear = Integer.parseInt(value);
        } catch (Exception e) {
        }
        if (fanGear > 6) {
            fanGear = 0;
        }
        deviceWindSpeedCurrentGear = fanGear;

        UpdateModeGearUI(deviceCurrentMode);

        // Reinstalled on every sync, replacing the previous listener. It acts only when the slider
        // position differs from the current gear, so a redraw that sets the same gear sends
        // nothing.
        binding.t3ProControlNewSliderSeekBarView.setOnProgressChangeListener((seekBar, progress, currentGear) -> {
            // Slider positions 1 to 7 map to gears 0 to 6. Example: position 7 gives gear 6, which
            // sets mode 2 and sends "mode" 2; position 3 gives gear 2, which sets mode 0 and sends
            // fan_speed_enum 2.
            int localGrade = (int) currentGear - 1;
            if (deviceWindSpeedCurrentGear != localGrade) {
                isDeviceDetails = false;
                deviceWindSpeedCurrentGear = (int) currentGear - 1;
                deviceSmartModeSwitch = false;

                if (localGrade == 0) {
                    deviceCurrentMode = 3;
                } else if (localGrade == 6) {
                    deviceCurrentMode = 2;
                } else {
                    deviceCurrentMode = 0;
                }
                clickMode = deviceCurrentMode;
                UpdateModeGearUI(clickMode);

                // Gear 0 and gear 6 are sent as mode writes with values 3 and 2, and gears 1 to 5
                // as fan speed writes. The mode writes succeed through clickMode, which was set
                // just above.
                if (deviceWindSpeedCurrentGear == 0) {
                    JSONObject jsonObj = new JSONObject();
                    try {
                        jsonObj.put("value", 3);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    setDeviceCommandWrite(true, jsonObj.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "mode");
                } else if (deviceWindSpeedCurrentGear == 6) {
                    JSONObject jsonObj = new JSONObject();
                    try {
                        jsonObj.put("value", 2);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    setDeviceCommandWrite(true, jsonObj.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "mode");
                } else {
                    JSONObject jsonObj = new JSONObject();
                    try {
                        jsonObj.put("value", deviceWindSpeedCurrentGear);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    setDeviceCommandWrite(true, jsonObj.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "fan_speed_enum");
                }
            }
        });

        binding.t3ProControlNewSliderSeekBarView.setMoveEventListener(new MyHorizontalSliderSeekBar2.OnMoveEventListener() {
            @Override
            public void onMoveEvent(boolean isMove) {

            }

            @Override
            public void onDownUp(String type) {
                // Any press or release pauses polling. Only type "2" schedules the resume 3 s
                // later, and a release that moves the gear also reschedules it through the write's
                // success.
                isDeviceDetails = false;
                if (TextUtils.equals(type, "2")) {
                    sendTimeDeviceDetailsHandler(3000);
                }
            }
        });
    }

    private void setModeViewShow(int deviceCurrentMode) {
        // With smart mode off, exactly one of the four buttons is highlighted for modes 0 to 3,
        // and any other value leaves the icons unchanged. Example: mode 2 highlights only the
        // ModeGearMax icon.
        if (StringUtil.isBlank(isDayOrNightTime)) {
            if (deviceCurrentMode == 0) {
                setViewResource(binding.t3ProControlNewModeAutoIv, binding.t3ProControlNewModeAutoTv, 0, R.mipmap.ic_new_t_1_un, false);
                setViewResource(binding.t3ProControlNewModeGearMaxIv, binding.t3ProControlNewModeGearMaxTv, 0, R.mipmap.ic_new_t_2_un, false);
                setViewResource(binding.t3ProControlNewSleepIv, binding.t3ProControlNewSleepTv, 0, R.mipmap.ic_new_t_3_un, false);
                setViewResource(binding.t3ProControlNewGearsIv, binding.t3ProControlNewGearsTv, R.mipmap.ic_new_t_4_se, 0, true);
            } else if (deviceCurrentMode == 1) {
                setViewResource(binding.t3ProControlNewModeAutoIv, binding.t3ProControlNewModeAutoTv, R.mipmap.ic_new_t_1_se, 0, true);
                setViewResource(binding.t3ProControlNewModeGearMaxIv, binding.t3ProControlNewModeGearMaxTv, 0, R.mipmap.ic_new_t_2_un, false);
                setViewResource(binding.t3ProControlNewSleepIv, binding.t3ProControlNewSleepTv, 0, R.mipmap.ic_new_t_3_un, false);
                setViewResource(binding.t3ProControlNewGearsIv, binding.t3ProControlNewGearsTv, 0, R.mipmap.ic_new_t_4_un, false);
            } else if (deviceCurrentMode == 2) {
                setViewResource(binding.t3ProControlNewModeAutoIv, binding.t3ProControlNewModeAutoTv, 0, R.mipmap.ic_new_t_1_un, false);
                setViewResource(binding.t3ProControlNewModeGearMaxIv, binding.t3ProControlNewModeGearMaxTv, R.mipmap.ic_new_t_2_se, 0, true);
                setViewResource(binding.t3ProControlNewSleepIv, binding.t3ProControlNewSleepTv, 0, R.mipmap.ic_new_t_3_un, false);
                setViewResource(binding.t3ProControlNewGearsIv, binding.t3ProControlNewGearsTv, 0, R.mipmap.ic_new_t_4_un, false);
            } else if (deviceCurrentMode == 3) {
                setViewResource(binding.t3ProControlNewModeAutoIv, binding.t3ProControlNewModeAutoTv, 0, R.mipmap.ic_new_t_1_un, false);
                setViewResource(binding.t3ProControlNewModeGearMaxIv, binding.t3ProControlNewModeGearMaxTv, 0, R.mipmap.ic_new_t_2_un, false);
                setViewResource(binding.t3ProControlNewSleepIv, binding.t3ProControlNewSleepTv, R.mipmap.ic_new_t_3_se, 0, true);
                setViewResource(binding.t3ProControlNewGearsIv, binding.t3ProControlNewGearsTv, 0, R.mipmap.ic_new_t_4_un, false);
            }
        } else {
            // UpdateModeGearUI sets isDayOrNightTime to "1" or "2" whenever smart mode is on, so
            // day or night, all four buttons are shown unselected.
            setViewResource(binding.t3ProControlNewModeAutoIv, binding.t3ProControlNewModeAutoTv, 0, R.mipmap.ic_new_t_1_un, false);
            setViewResource(binding.t3ProControlNewModeGearMaxIv, binding.t3ProControlNewModeGearMaxTv, 0, R.mipmap.ic_new_t_2_un, false);
            setViewResource(binding.t3ProControlNewSleepIv, binding.t3ProControlNewSleepTv, 0, R.mipmap.ic_new_t_3_un, false);
            setViewResource(binding.t3ProControlNewGearsIv, binding.t3ProControlNewGearsTv, 0, R.mipmap.ic_new_t_4_un, false);
        }
    }

    public void setOnlineState(int state) {
        // Any status other than 1 counts as offline.
        isOnlineState = state == 1;
        if (state == 1) {// 在线
            binding.bottomTextLayout.setVisibility(View.VISIBLE);
        } else {// 离线
            // The online_state countdown restarts from zero, so the first write after reconnecting
            // comes on the sixth tick.
            currentSecondsOnlineStateTime = 0;
            binding.t3ProControlNewStatusTv.setText("--");
            binding.t3ProControlNewTemperatureTv.setText("--");
            binding.t3ProControlNewHumidityTv.setText("--");
            binding.t3ProControlNewAalTv.setText("--");
            binding.t3ProControlNewPm25Tv.setText("--");
            binding.t3ProControlNewHchoTv.setText("--");

            binding.t3ProControlNewSwitchTv.setText(R.string.text_offline);
            binding.t3ProControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.t3ProControlNewModeGearMaxTv.setText(R.string.text_controlParameterTab15_2);
            binding.t3ProControlNewSleepTv.setText(R.string.text_controlParameterTab16_2);
            binding.t3ProControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);

            binding.t3ProControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));


            setViewResource(binding.t3ProControlNewSwitchIv, null, 0, R.mipmap.ic_new_switch_un2, false);

            setViewResource(binding.t3ProControlNewModeAutoIv, binding.t3ProControlNewModeAutoTv, 0, R.mipmap.ic_new_t_1_un, false);
            setViewResource(binding.t3ProControlNewModeGearMaxIv, binding.t3ProControlNewModeGearMaxTv, 0, R.mipmap.ic_new_t_2_un, false);
            setViewResource(binding.t3ProControlNewSleepIv, binding.t3ProControlNewSleepTv, 0, R.mipmap.ic_new_t_3_un, false);
            setViewResource(binding.t3ProControlNewGearsIv, binding.t3ProControlNewGearsTv, 0, R.mipmap.ic_new_t_4_un, false);

            // Unlike UpdateModeGearUI, this sets slider position 0 directly rather than gear plus
            // one.
            binding.t3ProControlNewSliderSeekBarView.setViewEnabled(false);
            binding.t3ProControlNewSliderSeekBarView.setCurrentGear(0);

            binding.t3ProControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_hui_1));

            // Only the first offline report schedules the popup and sets the flag. Later reports
            // leave the 60-tick toggle in charge.
            if (!isOfflineStatusShowDialog) {
                isOfflineStatusShowDialog = true;
                // Runs 200 ms later on timeHandler. An upgrade popup still showing is closed and
                // the check is re-armed, so the offline popup is the one left on screen.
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

    private void isMainSwitch() {
        if (!deviceASwitch) {// 关
            // With the device off, readings are cleared only when smart mode is also off. The
            // button labels, colours, icons and the disabled slider at position 0 are reset either
            // way.
            if (!deviceSmartModeSwitch) {// 智能模式也关闭时清空数值
                binding.t3ProControlNewStatusTv.setText("--");
                binding.t3ProControlNewTemperatureTv.setText("--");
                binding.t3ProControlNewHumidityTv.setText("--");
                binding.t3ProControlNewAalTv.setText("--");
                binding.t3ProControlNewPm25Tv.setText("--");
                binding.t3ProControlNewHchoTv.setText("--");
            }
            binding.t3ProControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.t3ProControlNewModeGearMaxTv.setText(R.string.text_controlParameterTab15_2);
            binding.t3ProControlNewSleepTv.setText(R.string.text_controlParameterTab16_2);
            binding.t3ProControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);

            binding.t3ProControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));

            setViewResource(binding.t3ProControlNewModeAutoIv, binding.t3ProControlNewModeAutoTv, 0, R.mipmap.ic_new_t_1_un, false);
            setViewResource(binding.t3ProControlNewModeGearMaxIv, binding.t3ProControlNewModeGearMaxTv, 0, R.mipmap.ic_new_t_2_un, false);
            setViewResource(binding.t3ProControlNewSleepIv, binding.t3ProControlNewSleepTv, 0, R.mipmap.ic_new_t_3_un, false);
            setViewResource(binding.t3ProControlNewGearsIv, binding.t3ProControlNewGearsTv, 0, R.mipmap.ic_new_t_4_un, false);

            binding.t3ProControlNewSliderSeekBarView.setViewEnabled(false);
            binding.t3ProControlNewSliderSeekBarView.setCurrentGear(0);
            binding.t3ProControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_hui_1));

        } else {// 开
            // Turning on only re-enables the slider and restores its icon. Mode and gear come from
            // the following UpdateModeGearUI or setFanSpeed.
            binding.t3ProControlNewSliderSeekBarView.setViewEnabled(true);
            binding.t3ProControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_lv_1));
        }
    }



    private void showOfflinePop() {
        // Refuses a second popup while one is up, so the 60-tick toggle cannot stack copies.
        if (offlinePopUtils != null && offlinePopUtils.isShowing()) return;
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_device_offline_new_layout, null);
        RelativeLayout popLayout = view.findViewById(R.id.popLayout);
        popLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color000000_50));
        offlinePopUtils = new PopUtils(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        offlinePopUtils.setBackgroundAlpha(false);
        offlinePopUtils.setClick(false);

        ImageView popHintContentIv = view.findViewById(R.id.popHintContentIv);
        TextView popHintYesTv = view.findViewById(R.id.popHintYesTv);
        ImageView popHintCloseIv = view.findViewById(R.id.popHintCloseIv);
        popHintContentIv.setImageResource(R.drawable.ic_new_t3pro);
        // Confirming leaves the screen.
        popHintYesTv.setOnClickListener(view1 -> {
            finish();
            offlinePopUtils.dismissPopupWindow();
            offlinePopUtils = null;
        });
        // Closing keeps the offline flag set and restarts the count, so the popup comes back about
        // 60 ticks later while the device stays offline.
        popHintCloseIv.setOnClickListener(view12 -> {
            currentSeconds60 = 0;
            isOfflineStatusShowDialog = true;
            offlinePopUtils.dismissPopupWindow();
            offlinePopUtils = null;
        });
        offlinePopUtils.showPop(binding.layout_2, this);
    }

    /**
     * Writes one device property. The target goes in the headers and the body is {"value": ...}.
     * Local state changes only when isShow is true, which every user command passes, while
     * the timer's online_state write passes false. Any failure re-enables polling, so the next
     * sync redraws from the device.
     */
    private void setDeviceCommandWrite(boolean isShow, String json, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        // The body carries only {"value": ...}. The target property is named by the five headers,
        // with localIndex always "0" and domain "Air_Purifier" from every caller here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        HashMap<String, String> headMap = new HashMap<>();
        headMap.put("deviceSerial", deviceSerial);
        headMap.put("localIndex", localIndex);
        headMap.put("resourceCategory", resourceCategory);
        headMap.put("domainIdentifier", domainIdentifier);
        headMap.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, headMap, "https://iot.vendor.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e, String errorMsg, String errorCode) {
                // A transport failure re-enables polling at once, so the next tick's fetch redraws
                // the real state over the optimistic preview.
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onSuccess(String res) {
                try {
                    if (isShow) {
                        if (TextUtils.equals("switch", propIdentifier)) {// 开关
                            // The new switch state is read back from the JSON that was sent, since
                            // the response body is not parsed.
                            deviceASwitch = new JSONObject(json).optBoolean("value");
                            isMainSwitch();
                            setViewResource(binding.t3ProControlNewSwitchIv, null, R.mipmap.ic_new_switch_lv_se2, R.mipmap.ic_new_switch_un2, deviceASwitch);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("mode", propIdentifier)) {// 模式
                            // The mode is copied from the clickMode field at response time. A
                            // second mode tap before this response changes what is recorded here.
                            deviceCurrentMode = clickMode;
                            UpdateModeGearUI(deviceCurrentMode);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("fan_speed_enum", propIdentifier)) {// 风档
                            // The mode follows the gear: 0 gives mode 3, 6 gives mode 2, and 1 to
                            // 5 give mode 0, matching the slider mapping.
                            if (deviceWindSpeedCurrentGear == 0) {
                                deviceCurrentMode = 3;
                            } else if (deviceWindSpeedCurrentGear == 6) {
                                deviceCurrentMode = 2;
                            } else {
                                deviceCurrentMode = 0;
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
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                // User commands toast server errors, while the timer's online_state writes fail
                // silently. Both paths resume polling.
                if (isShow) {
                    ToastUtil.getInstance().toastContent(errorMsg);
                }
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onHideLoading(String content) {

            }
        });

    }

    private void sendTimeDeviceDetailsHandler(int time) {
        // Cancels any pending resume before scheduling, so the last command wins. Example: writes
        // 1 s apart resume polling 3 s after the second, not the first.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, time);
    }

    private void UpdateModeGearUI(int clickMode) {
        // Labels and visibility are reset on every call, then changed only for smart mode at
        // night.
        binding.t3ProControlNewSliderSleepTv.setText(getString(R.string.text_controlParameterTab16_2));
        binding.t3ProControlNewSliderMaxTv.setText(getString(R.string.text_controlParameterTab15_2));
        // Recomputed on every call from smart mode and DateUtils.isDayTime. It stays empty only
        // when smart mode is off.
        isDayOrNightTime = "";
        if (deviceSmartModeSwitch) {
            if (DateUtils.isDayTime()) {// 是白天
                isDayOrNightTime = "1";
                binding.bottomSliderTextLayout1.setVisibility(View.VISIBLE);
                binding.bottomSliderTextLayout2.setVisibility(View.GONE);
            } else {// 是夜晚
                isDayOrNightTime = "2";
                binding.t3ProControlNewSliderSleepTv.setText(getString(R.string.text_smart1));
                binding.t3ProControlNewSliderMaxTv.setText(getString(R.string.text_smart7));
                binding.bottomSliderTextLayout1.setVisibility(View.GONE);
                binding.bottomSliderTextLayout2.setVisibility(View.VISIBLE);
            }
        } else {
            binding.bottomSliderTextLayout1.setVisibility(View.VISIBLE);
            binding.bottomSliderTextLayout2.setVisibility(View.GONE);
        }

        // Per-mode labels apply only when smart mode is off; otherwise all four buttons get their
        // plain labels.
        if (StringUtil.isBlank(isDayOrNightTime)) {
            // Modes 0 and 1 keep the gear in 1 to 5, and a 0 or 6 left from sleep or max becomes
            // 1. With the panel open a short label shows; closed, the label includes the gear.
            // Example: gear 3 fills "3" into text_controlG2Tab3_3.
            if (clickMode == 0) {
                if (deviceWindSpeedCurrentGear < 1) {
                    deviceWindSpeedCurrentGear = 1;
                } else if (deviceWindSpeedCurrentGear > 5) {
                    deviceWindSpeedCurrentGear = 1;
                }
                if (isBottomViewLayoutOpen) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "更新1");
                    binding.t3ProControlNewGearsTv.setText(R.string.text_controlParameterTab14_5);
                } else {
                    LogUtils.log(LogUtils.Type.D, "Test->", "更新2");
                    binding.t3ProControlNewGearsTv.setText(String.format(getString(R.string.text_controlG2Tab3_3), String.valueOf(deviceWindSpeedCurrentGear)));
                }
                binding.t3ProControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
                binding.t3ProControlNewModeGearMaxTv.setText(getString(R.string.text_controlParameterTab15_2));
                binding.t3ProControlNewSleepTv.setText(getString(R.string.text_controlParameterTab16_2));
            } else if (clickMode == 1) {
                if (deviceWindSpeedCurrentGear < 1) {
                    deviceWindSpeedCurrentGear = 1;
                } else if (deviceWindSpeedCurrentGear > 5) {
                    deviceWindSpeedCurrentGear = 1;
                }
                if (isBottomViewLayoutOpen) {
                    binding.t3ProControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_4);
                } else {
                    binding.t3ProControlNewModeAutoTv.setText(String.format(getString(R.string.text_controlG2Tab3_4), String.valueOf(deviceWindSpeedCurrentGear)));
                }
                binding.t3ProControlNewModeGearMaxTv.setText(R.string.text_controlParameterTab15_2);
                binding.t3ProControlNewSleepTv.setText(R.string.text_controlParameterTab16_2);
                binding.t3ProControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);

            } else if (clickMode == 3) {
                // Mode 3 changes only the Sleep label, and mode 2 below changes only the
                // ModeGearMax label.
                binding.t3ProControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
                binding.t3ProControlNewModeGearMaxTv.setText(R.string.text_controlParameterTab15_2);
                binding.t3ProControlNewSleepTv.setText(R.string.text_controlParameterTab27_t_1);
                binding.t3ProControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);

            } else if (clickMode == 2) {
                binding.t3ProControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
                binding.t3ProControlNewModeGearMaxTv.setText(R.string.text_controlParameterTab27_t_7);
                binding.t3ProControlNewSleepTv.setText(R.string.text_controlParameterTab16_2);
                binding.t3ProControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            }
        } else {
            binding.t3ProControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.t3ProControlNewModeGearMaxTv.setText(R.string.text_controlParameterTab15_2);
            binding.t3ProControlNewSleepTv.setText(R.string.text_controlParameterTab16_2);
            binding.t3ProControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
        }

        // Position is gear plus one: gear 0 shows position 1, gear 3 shows 4, and gear 6 shows 7.
        // An off device keeps the slider as isMainSwitch left it.
        if (deviceASwitch) {
            binding.t3ProControlNewSliderSeekBarView.setCurrentGear(deviceWindSpeedCurrentGear + 1);
        }
        // Runs last because it reads isDayOrNightTime, which was set at the top of this method.
        setModeViewShow(clickMode);
    }

    /**
     * 检查更新包
     */
    private void getUpgradePack() {
        // Sends the stored open access token and a language of zh_CN when the saved language is
        // "zh", otherwise en_US, with the serial as the only query parameter.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        if (TextUtils.equals(SpUtil.getInstance().getString("Language_value"), "zh")) {
            headers.put("language", "zh_CN");
        } else {
            headers.put("language", "en_US");
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);

        RetrofitUtil.get(mContext, headers, "https://open.vendor.example", "https://open.vendor.example/api/route/ota/package/checkUpgrade", params, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String content) {

            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onSuccess(String res) {
                try {
                    JSONObject object = new JSONObject(res);
                    JSONObject metaObj = object.optJSONObject("meta");
                    if (metaObj != null) {
                        int code = metaObj.optInt("code");
                        // Only meta code 0 is treated as success. Any other code toasts
                        // meta.message, and a missing meta does nothing.
                        if (code == 0) {
                            FirmwareUpgradePackBean bean = JSONUtils.toObjectClass(res, FirmwareUpgradePackBean.class);
                            FirmwareUpgradePackBean.DataChild data = bean.getData();
                            if (data != null) {

                                List<FirmwareUpgradePackBean.DataChild.ListChild> list = data.getList();

                                boolean isShowDialog = false;
                                StringBuffer contentTextSB = new StringBuffer();
                                // Each entry with a pkg adds its description, or an empty string,
                                // joined by newlines. Example: three packages with descriptions
                                // "a", blank and "c" give "a", "" and "c" on three lines.
                                for (int i = 0; i < list.size(); i++) {
                                    FirmwareUpgradePackBean.DataChild.ListChild c = list.get(i);
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgChild pkg = c.getPkg();
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgDescChild pkgDesc = c.getPkgDesc();
                                    if (pkg != null) {
                                        if (contentTextSB.length() > 0) {
                                            contentTextSB.append("\n");
                                        }
                                        String content = "";
                                        if (pkgDesc != null) {
                                            content = pkgDesc.getPackageDesc();
                                        }
                                        if (StringUtil.isBlank(content)) {
                                            content = "";
                                        }
                                        contentTextSB.append(content);
                                        isShowDialog = true;
                                    }
                                }
                                // The popup shows only when at least one package exists and
                                // ParameterConst.getDeviceUpgradeSwitch returns true for this
                                // serial.
                                if (isShowDialog) {
                                    if (ParameterConst.getDeviceUpgradeSwitch(deviceSerial)) {
                                        showFirmwareUpdatePop(contentTextSB.toString());
                                    }
                                }

                            }
                        } else {
                            String message = metaObj.optString("message");
                            ToastUtil.getInstance().toastContent(message);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg, String errorCode) {
            }

            @Override
            public void onCompleted() {
            }

        });
    }

    private void showFirmwareUpdatePop(String content) {
        // The popup's layout is filled with a title, message and three actions, then stretched to
        // the screen body's height once layout_2 has been laid out.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        RelativeLayout popLayout = view.findViewById(R.id.popLayout);
        popLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color000000_50));

        TextView titleTv = view.findViewById(R.id.popHintTitleTv);
        TextView msgTv = view.findViewById(R.id.popHintContentTv);

        ImageView closeIv = view.findViewById(R.id.popHintCloseIv);
        TextView yesTv = view.findViewById(R.id.popHintYesTv);
        TextView noTv = view.findViewById(R.id.popHintNoTv);

        titleTv.setText(R.string.text_firmwareHintText9);
        noTv.setText(R.string.text_cancel);
        yesTv.setText(R.string.text_toUpdate);
        msgTv.setText(content);


        firmwareUpdatePop = new PopUtils(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        firmwareUpdatePop.setClick(false);

        // Posted because layout_2 may not have its final height yet; any failure here only logs.
        binding.layout_2.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int height = binding.layout_2.getHeight();
                    ViewGroup.LayoutParams layoutParams = popLayout.getLayoutParams();
                    layoutParams.height = height;
                    popLayout.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }
            }
        });

        // Anchored under the title bar; a popup already showing is not shown again.
        if (firmwareUpdatePop != null && !firmwareUpdatePop.isShowing()) {
            firmwareUpdatePop.showBottomPop(baseBinding.baseTitleNewLayout);
        }

        noTv.setOnClickListener(view12 -> firmwareUpdatePop.dismissPopupWindow());

        closeIv.setOnClickListener(view1 -> firmwareUpdatePop.dismissPopupWindow());

        // Confirming queries the upgrade status first, and its response picks the next screen.
        yesTv.setOnClickListener(view13 -> {
            getUpdateStatusQuery();
            firmwareUpdatePop.dismissPopupWindow();
        });

    }


    /**
     * 查询升级状态
     */
    private void getUpdateStatusQuery() {
        // Shows a loading indicator for the duration of the request.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));

        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);

        RetrofitUtil.get(mContext, headers, "https://open.vendor.example", "https://open.vendor.example/api/route/ota/process", params, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String content) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject res = new JSONObject(json);
                    JSONObject metaObj = res.optJSONObject("meta");
                    if (metaObj != null) {
                        int code = metaObj.optInt("code");
                        if (code == 0) {
                            JSONObject dataObj = res.optJSONObject("data");
                            String status = dataObj.optString("status");
                            // Status "0" or "7" opens the upgrade screen, and any other status
                            // opens the progress screen. A missing data object throws and is only
                            // logged.
                            if (TextUtils.equals(status, "0") || TextUtils.equals(status, "7")) {
                                // 可升级
                                DeviceFirmwareUpgradeNewActivity.enterThis(mContext, deviceSerial);
                            } else {// 升级中
                                DeviceFirmwareUpgradeProgressNewActivity.enterThis(mContext, deviceSerial);
                            }
                        } else {
                            String message = metaObj.optString("message");
                            ToastUtil.getInstance().toastContent(message);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg, String errorCode) {
            }

            @Override
            public void onCompleted() {
            }

        });
    }

    @Override
    public Resources getResources() {
        // Runs AutoSizeCompat's global density conversion each time resources are requested, and
        // swallows any failure so resources are still returned.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        } catch (Exception e) {
        }
        return super.getResources();
    }

    private void setViewResource(ImageView imageView, TextView textView, int res0, int res1, boolean isSelect) {
        // res0 is used when selected and res1 otherwise, so callers pass 0 for the side they never
        // use.
        imageView.setImageResource(isSelect ? res0 : res1);
        // Passing null changes only the image; a text view gets color19D686 when selected and
        // color555555 otherwise.
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(mContext, isSelect ? R.color.color19D686 : R.color.color555555));
        }
    }

    private void closeView(boolean isModeSetting, int clickMode) {
        LogUtils.log(LogUtils.Type.D, "Test->", "closeView");
        // The start height is captured once, so the animation scales from that height down to 0
        // over 150 ms.
        int i = binding.bottomLayout.getHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = binding.bottomLayout.getLayoutParams();
                int height = (int) (i * value);
                layoutParams.height = height;
                binding.bottomLayout.setLayoutParams(layoutParams);

                // The flag and icon change only on the final frame, and UpdateModeGearUI runs
                // after them so it picks the closed-panel labels. The update is skipped when the
                // device is off or offline.
                if (value == 0) {
                    isBottomViewLayoutOpen = false;
                    binding.t3ProControlNewOpenCloseIv.setImageResource(R.mipmap.ic_new_3);

                    if (isModeSetting) {
                        if (deviceASwitch && isOnlineState) {
                            UpdateModeGearUI(clickMode);
                        }
                    }
                }

            }
        });
        animator.setDuration(150);
        animator.start();

    }

    private void openView(boolean isModeSetting, int clickMode) {
        // Opens to a fixed 80 dp whatever the content. The last frame sets the open flag before
        // updating the UI, mirroring closeView.
        int j = SundryTool.dp2px(80);

        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = binding.bottomLayout.getLayoutParams();
                int height = (int) (j * value);
                layoutParams.height = height;
                binding.bottomLayout.setLayoutParams(layoutParams);

                if (value == 1) {
                    isBottomViewLayoutOpen = true;
                    binding.t3ProControlNewOpenCloseIv.setImageResource(R.mipmap.ic_new_3_2);

                    if (isModeSetting) {
                        if (deviceASwitch && isOnlineState) {
                            UpdateModeGearUI(clickMode);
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

        // Stops both timer loops and any pending resume, so no tick or fetch reaches the destroyed
        // views.
        timeHandler.removeCallbacksAndMessages(null);
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);

        // Clears each chart and removes it from its container before the slider listeners and blur
        // view children are released.
        releaseCharts();

        if (binding.t3ProControlNewSliderSeekBarView != null) {
            binding.t3ProControlNewSliderSeekBarView.setOnProgressChangeListener(null);
            binding.t3ProControlNewSliderSeekBarView.setMoveEventListener(null);
        }

        if (binding.t3ProControlNewBlurView != null) {
            binding.t3ProControlNewBlurView.removeAllViews();
        }
    }

    private void dismissPop() {
        // Only popups still showing are dismissed; the long-press hint is not handled here.
        if (offlinePopUtils != null && offlinePopUtils.isShowing()) {
            offlinePopUtils.dismissPopupWindow();
        }
        if (firmwareUpdatePop != null && firmwareUpdatePop.isShowing()) {
            firmwareUpdatePop.dismissPopupWindow();
        }
    }

    private void releaseCharts() {
        releaseChart(binding.t3ProControlNewChartLayout.chartPm25Layout);
        releaseChart(binding.t3ProControlNewChartLayout.chartHchoLayout);
        releaseChart(binding.t3ProControlNewChartLayout.chartAalLayout);
        releaseChart(binding.t3ProControlNewChartLayout.chartTempLayout);
        releaseChart(binding.t3ProControlNewChartLayout.chartHumLayout);
    }

    private void releaseChart(ViewGroup chartLayout) {
        if (chartLayout != null) {
            // Clears data, the value listener and highlighting on each LineChart child before
            // removing all children, so a container holding other views is emptied too.
            int childCount = chartLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = chartLayout.getChildAt(i);
                if (childAt instanceof LineChart) {
                    ((LineChart) childAt).clear();
                    ((LineChart) childAt).setData(null);
                    ((LineChart) childAt).setOnChartValueSelectedListener(null);
                    ((LineChart) childAt).setHighlightPerDragEnabled(false);
                    ((LineChart) childAt).setHighlightPerTapEnabled(false);
                }
            }
            chartLayout.removeAllViews();
        }
    }

    private void setChartLayout(String type) {
        // The type is stored first, and getHistoricalData's success handler reads it to pick which
        // chart to redraw.
        this.HistoricalDataType = type;
        // Each branch highlights one tab with color19D686 and shape_button_16, resets the others,
        // shows only its container, and redraws from the cache. An unknown type only updates
        // HistoricalDataType.
        if (TextUtils.equals(pm25Type, type)) {
            binding.t3ProControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.t3ProControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));
            binding.t3ProControlNewChartLayout.chartTNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNewHchoTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t3ProControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t3ProControlNewChartLayout.chartTNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t3ProControlNewChartLayout.chartTNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ProControlNewChartLayout.chartPm25Layout.setVisibility(View.VISIBLE);
            binding.t3ProControlNewChartLayout.chartHchoLayout.setVisibility(View.GONE);
            binding.t3ProControlNewChartLayout.chartAalLayout.setVisibility(View.GONE);
            binding.t3ProControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            binding.t3ProControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            setChartViewData(true, false, false, false, false);

        } else if (TextUtils.equals(hchoType, type)) {

            binding.t3ProControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t3ProControlNewChartLayout.chartTNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.t3ProControlNewChartLayout.chartTNewHchoTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));
            binding.t3ProControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t3ProControlNewChartLayout.chartTNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t3ProControlNewChartLayout.chartTNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ProControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
            binding.t3ProControlNewChartLayout.chartHchoLayout.setVisibility(View.VISIBLE);
            binding.t3ProControlNewChartLayout.chartAalLayout.setVisibility(View.GONE);
            binding.t3ProControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            binding.t3ProControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            setChartViewData(false, true, false, false, false);

        } else if (TextUtils.equals(aalType, type)) {
            binding.t3ProControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t3ProControlNewChartLayout.chartTNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNewHchoTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t3ProControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.t3ProControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));
            binding.t3ProControlNewChartLayout.chartTNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t3ProControlNewChartLayout.chartTNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ProControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
            binding.t3ProControlNewChartLayout.chartHchoLayout.setVisibility(View.GONE);
            binding.t3ProControlNewChartLayout.chartAalLayout.setVisibility(View.VISIBLE);
            binding.t3ProControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            binding.t3ProControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            setChartViewData(false, false, true, false, false);

        } else if (TextUtils.equals(tempType, type)) {
            binding.t3ProControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t3ProControlNewChartLayout.chartTNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNewHchoTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t3ProControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t3ProControlNewChartLayout.chartTNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.t3ProControlNewChartLayout.chartTNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));
            binding.t3ProControlNewChartLayout.chartTNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            binding.t3ProControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
            binding.t3ProControlNewChartLayout.chartHchoLayout.setVisibility(View.GONE);
            binding.t3ProControlNewChartLayout.chartAalLayout.setVisibility(View.GONE);
            binding.t3ProControlNewChartLayout.chartTempLayout.setVisibility(View.VISIBLE);
            binding.t3ProControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            setChartViewData(false, false, false, true, false);

        } else if (TextUtils.equals(humType, type)) {
            binding.t3ProControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t3ProControlNewChartLayout.chartTNewHchoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNewHchoTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t3ProControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t3ProControlNewChartLayout.chartTNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.t3ProControlNewChartLayout.chartTNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.t3ProControlNewChartLayout.chartTNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));

            binding.t3ProControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
            binding.t3ProControlNewChartLayout.chartHchoLayout.setVisibility(View.GONE);
            binding.t3ProControlNewChartLayout.chartAalLayout.setVisibility(View.GONE);
            binding.t3ProControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            binding.t3ProControlNewChartLayout.chartHumLayout.setVisibility(View.VISIBLE);
            setChartViewData(false, false, false, false, true);

        }
    }

    /**
     * 获取图表
     *
     * @param historicalTimeType 历史数据类型 2:24小时 3:30天
     */
    public void getHistoricalData(String historicalTimeType) {
        // The field is updated before the request. Tab styling changes right away, even though the
        // data only changes on success.
        HistoricalTimeType = historicalTimeType;
        if (TextUtils.equals(historicalTimeType, "2")) {// 24小时
            binding.t3ProControlNewChartLayout.chartTNew24HTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.t3ProControlNewChartLayout.chartTNew30DayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNewType1Iv.setImageResource(R.mipmap.ic_new_4_un);
            binding.t3ProControlNewChartLayout.chartTNewType2Iv.setImageResource(R.mipmap.ic_new_5_lv_se);
        } else {// 30天
            binding.t3ProControlNewChartLayout.chartTNew24HTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.t3ProControlNewChartLayout.chartTNew30DayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.t3ProControlNewChartLayout.chartTNewType1Iv.setImageResource(R.mipmap.ic_new_4_lv_se);
            binding.t3ProControlNewChartLayout.chartTNewType2Iv.setImageResource(R.mipmap.ic_new_5_un);
        }


        HashMap<String, Object> params = new HashMap<>();
        params.put("type", HistoricalTimeType);
        params.put("device_serial", deviceSerial);
        // Sends the range as "type" ("2" for 24 hours, "3" for 30 days) along with the serial.
        // Server errors toast, and transport errors are silent.
        RetrofitUtil.get(mContext, false, "https://app.vendor.example/api/busDeviceLicense/bdl/history/lists", params, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String content) {

            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onSuccess(String res) {
                // A late reply for a range that is no longer selected is dropped. Example: tap 30
                // days then 24 hours quickly, and the "3" response arriving after the field became
                // "2" is ignored.
                if (!TextUtils.equals(historicalTimeType, HistoricalTimeType)) return;
                try {
                    historicalDataBean = JSONUtils.toObjectClass(res, HistoricalDataBean.class);
                } catch (Exception e) {
                    // An unparseable body becomes an empty list. setChartViewData draws nothing
                    // for an empty list, so the previous chart stays visible.
                    historicalDataBean = new HistoricalDataBean();
                    historicalDataBean.setData(new ArrayList<>());
                    ToastUtil.getInstance().toastContent(R.string.text_error);
                }

                // Only the selected metric's chart is rebuilt from the new data.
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
            public void onError(Throwable e, String errorMsg, String errorCode) {
            }

            @Override
            public void onCompleted() {
            }


        });
    }

    private void setChartViewData(boolean isPm25Type, boolean isHcho, boolean isAalValue, boolean isTempValue, boolean isHum) {
        // Any exception, such as a non-integer aal, temperature or humidity value hitting
        // Integer.parseInt, abandons the whole redraw silently.
        try {
            if (historicalDataBean != null) {
                List<HistoricalDataBean.DataChild> data = historicalDataBean.getData();
                if (data != null && !data.isEmpty()) {
                    ArrayList<String> pm25_tEntryList = new ArrayList<>();
                    ArrayList<String> pm25_TimeEntryList = new ArrayList<>();
                    ArrayList<String> hchoEntryList = new ArrayList<>();
                    ArrayList<String> hchoTimeEntryList = new ArrayList<>();
                    ArrayList<String> AAl_tEntryList = new ArrayList<>();
                    ArrayList<String> AAl_TimeEntryList = new ArrayList<>();

                    ArrayList<String> TempDataEntryList = new ArrayList<>();
                    ArrayList<String> TempTimeEntryList = new ArrayList<>();
                    ArrayList<String> HumDataEntryList = new ArrayList<>();
                    ArrayList<String> HumTimeEntryList = new ArrayList<>();

                    int listSize = data.size();
                    int startIndex = 0;

                    // Keeps only the newest 24 points for the 24-hour range and the newest 30 for
                    // the 30-day range. Example: 40 entries in the 24-hour range start at index
                    // 16, and 10 entries start at 0.
                    if (TextUtils.equals(HistoricalTimeType, "2")) {// 24小时
                        startIndex = listSize - 24;
                        if (startIndex <= 0) {
                            startIndex = 0;
                        }
                    } else if (TextUtils.equals(HistoricalTimeType, "3")) {// 30天
                        startIndex = listSize - 30;
                        if (startIndex <= 0) {
                            startIndex = 0;
                        }
                    }

                    for (int i = startIndex; i < listSize; i++) {
                        HistoricalDataBean.DataChild child = data.get(i);

                        // Labels default to "0" when the time field is blank or the range is
                        // neither "2" nor "3".
                        String HH = "0";
                        if (TextUtils.equals(HistoricalTimeType, "2")) {// 24小时
                            String timeHour = child.getTimeHour();
                            if (!StringUtil.isBlank(timeHour)) {
                                // Hour strings in yyyyMMddHH become HH:mm, and any minutes other
                                // than "00" are replaced with "00". A string with no ':' leaves HH
                                // as it was.
                                HH = DateUtils.getFormatDateStringToDateString(timeHour, "yyyyMMddHH", "HH:mm");
                                try {
                                    String[] splits = HH.split(":");
                                    if (!TextUtils.equals(splits[1], "00")) {
                                        splits[1] = "00";
                                        HH = splits[0] + ":" + splits[1];
                                    }
                                } catch (Exception e) {
                                }
                            }
                        } else if (TextUtils.equals(HistoricalTimeType, "3")) {
                            String timeDay = child.getTimeDay();
                            String format = "MM-dd";
                            if (!StringUtil.isBlank(timeDay)) {
                                HH = DateUtils.getFormatDateStringToDateString(timeDay, "yyyyMMdd", format);
                            }
                        }

                        // All five metrics share one label list per point, so their x positions
                        // line up.
                        pm25_TimeEntryList.add(HH);
                        hchoTimeEntryList.add(HH);
                        AAl_TimeEntryList.add(HH);
                        TempTimeEntryList.add(HH);
                        HumTimeEntryList.add(HH);

                        // Blank readings default to "0", which initLineChartLayout later raises
                        // slightly off the axis and labels "0".
                        String pm25_t = "0";
                        if (StringUtil.isBlank(child.getPm25())) {

                        } else {
                            pm25_t = child.getPm25();
                        }
                        // A pm25 value of 1000 or more becomes the -1 sentinel, which the chart
                        // code draws at the floor with a "--" label.
                        try {
                            if (!StringUtil.isBlank(pm25_t)) {
                                if (Integer.parseInt(pm25_t) >= 1000) pm25_t = "-1";
                            }
                        } catch (Exception e) {
                            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                        }

                        String hcho = "0";
                        if (StringUtil.isBlank(child.getCh2oValue())) {

                        } else {
                            hcho = child.getCh2oValue();
                        }

                        String aal = "0";
                        if (StringUtil.isBlank(child.getAal())) {

                        } else {
                            aal = child.getAal();
                        }

                        String tempV = "0";
                        if (StringUtil.isBlank(child.getTempIndoor())) {

                        } else {
                            tempV = child.getTempIndoor();
                        }

                        String humV = "0";
                        if (StringUtil.isBlank(child.getHumidity())) {

                        } else {
                            humV = child.getHumidity();
                        }


                        pm25_tEntryList.add(pm25_t);

                        hchoEntryList.add(hcho);
                        // aal values of 0 or less become -1, so a reading of 0 is charted as "--"
                        // rather than 0.
                        if (Integer.parseInt(aal) <= 0) {
                            aal = "-1";
                        }
                        AAl_tEntryList.add(aal);


                        // Temperatures outside -20 to 49 become -99, the temperature branch's "no
                        // reading" sentinel.
                        if ((Integer.parseInt(tempV) < -20) || (Integer.parseInt(tempV) >= 50)) {
                            tempV = "-99";
                        }
                        TempDataEntryList.add(tempV);


                        // Humidity outside 0 to 99 becomes -1, the humidity branch's sentinel.
                        if ((Integer.parseInt(humV) < 0) || (Integer.parseInt(humV) >= 100)) {
                            humV = "-1";
                        }
                        HumDataEntryList.add(humV);


                    }
                    // All five lists are built, but only charts whose flag is true are rebuilt, so
                    // each call rebuilds only the chart asked for.
                    if (isPm25Type) {
                        setPM25_ChartView(pm25_tEntryList, pm25_TimeEntryList);
                    }
                    if (isHcho) {
                        setHCHO_ChartView(hchoEntryList, hchoTimeEntryList);
                    }
                    if (isAalValue) {
                        setAAL_ChartView(AAl_tEntryList, AAl_TimeEntryList);
                    }
                    if (isTempValue) {
                        setTEMP_ChartView(TempDataEntryList, TempTimeEntryList);
                    }
                    if (isHum) {
                        setHUM_ChartView(HumDataEntryList, HumTimeEntryList);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private void setPM25_ChartView(ArrayList<String> pm25_tEntryList, ArrayList<String> pm25_TimeEntryList) {
        // Each redraw builds a new LineChart and replaces the container's previous child, so
        // setLineChartData always starts from a chart with no data.
        LineChart t6pro_1LineChart = new LineChart(mContext);
        binding.t3ProControlNewChartLayout.chartPm25Layout.removeAllViews();
        binding.t3ProControlNewChartLayout.chartPm25Layout.addView(t6pro_1LineChart);
        initLineChartLayout(pm25Type, HistoricalTimeType, t6pro_1LineChart, pm25_tEntryList, pm25_TimeEntryList);
    }

    private void setHCHO_ChartView(ArrayList<String> hchoEntryList, ArrayList<String> hchoTimeEntryList) {
        LineChart t6pro_1LineChart = new LineChart(mContext);
        binding.t3ProControlNewChartLayout.chartHchoLayout.removeAllViews();
        binding.t3ProControlNewChartLayout.chartHchoLayout.addView(t6pro_1LineChart);
        initLineChartLayout(hchoType, HistoricalTimeType, t6pro_1LineChart, hchoEntryList, hchoTimeEntryList);
    }

    private void setAAL_ChartView(ArrayList<String> aalEntryList, ArrayList<String> aalTimeEntryList) {
        LineChart t6pro_1LineChart = new LineChart(mContext);
        binding.t3ProControlNewChartLayout.chartAalLayout.removeAllViews();
        binding.t3ProControlNewChartLayout.chartAalLayout.addView(t6pro_1LineChart);
        initLineChartLayout(aalType, HistoricalTimeType, t6pro_1LineChart, aalEntryList, aalTimeEntryList);
    }

    private void setTEMP_ChartView(ArrayList<String> tempEntryList, ArrayList<String> tempTimeEntryList) {
        LineChart t6pro_1LineChart = new LineChart(mContext);
        binding.t3ProControlNewChartLayout.chartTempLayout.removeAllViews();
        binding.t3ProControlNewChartLayout.chartTempLayout.addView(t6pro_1LineChart);
        initLineChartLayout(tempType, HistoricalTimeType, t6pro_1LineChart, tempEntryList, tempTimeEntryList);
    }

    private void setHUM_ChartView(ArrayList<String> humEntryList, ArrayList<String> humTimeEntryList) {
        LineChart t6pro_1LineChart = new LineChart(mContext);
        binding.t3ProControlNewChartLayout.chartHumLayout.removeAllViews();
        binding.t3ProControlNewChartLayout.chartHumLayout.addView(t6pro_1LineChart);
        initLineChartLayout(humType, HistoricalTimeType, t6pro_1LineChart, humEntryList, humTimeEntryList);
    }

    private void initLineChartLayout(String historicalType, String historicalTimeType, LineChart deviceDataChartLineChart, ArrayList<String> entryList, ArrayList<String> timeList) {

        // Dragging is allowed but zooming is not: scaling, double-tap zoom and autoscaling are
        // off.
        deviceDataChartLineChart.setDragEnabled(true);
        deviceDataChartLineChart.setScaleEnabled(false);
        deviceDataChartLineChart.setScaleXEnabled(false);
        deviceDataChartLineChart.setTouchEnabled(true);
        deviceDataChartLineChart.setDrawGridBackground(false);
        deviceDataChartLineChart.getDescription().setEnabled(false);
        deviceDataChartLineChart.setAutoScaleMinMaxEnabled(false);
        deviceDataChartLineChart.setDoubleTapToZoomEnabled(false);

        deviceDataChartLineChart.setPinchZoom(true);
        deviceDataChartLineChart.setExtraLeftOffset(10);
        deviceDataChartLineChart.setMinOffset(0);
        deviceDataChartLineChart.setExtraOffsets(0, 15, 0, 15);


        // One formatter instance feeds the marker, and a second one built from the same labels
        // feeds the x axis below.
        HourAxisValueFormatter hourAxisValueFormatter = new HourAxisValueFormatter(deviceDataChartLineChart, timeList);
        XYMarkerView mvChart = new XYMarkerView(this, hourAxisValueFormatter, historicalType);

        mvChart.startColor = Color.parseColor("#FFE4F8F0");
        mvChart.endColor = Color.parseColor("#FFE4F8F0");
        mvChart.strokeColor = Color.parseColor("#19D686");
        mvChart.triangleColor = Color.parseColor("#19D686");


        mvChart.textColor = Color.parseColor("#19D686");

        // Gives the marker the chart to keep it within the chart's bounds.
        mvChart.setChartView(deviceDataChartLineChart); // For bounds control

        deviceDataChartLineChart.setMarker(mvChart);

        YAxis axisRight = deviceDataChartLineChart.getAxisRight();
        axisRight.setEnabled(false);

        deviceDataChartLineChart.getLegend().setEnabled(false);

        XAxis x = deviceDataChartLineChart.getXAxis();
        x.setPosition(XAxis.XAxisPosition.BOTTOM);


        x.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        x.setTextSize(10f);

        x.setDrawGridLines(false);


        // 24小时按24个点缩放，30天按30个点缩放
        float zoomBase = TextUtils.equals(historicalTimeType, "2") ? 24f : TextUtils.equals(historicalTimeType, "3") ? 30f : 0f;
        // The factor is points over the range size. Example: 12 points in the 24-hour range give
        // 0.5, and a full 30-day list gives 1. Lists are capped at 24 and 30 above, so the factor
        // never exceeds 1.
        float i = 1f * timeList.size() / zoomBase;
        // zoom multiplies the current scale, so a factor of 0 collapses it to the chart's minimum
        // scale before factor i is applied.
        deviceDataChartLineChart.zoom(0, 1, 0, 0);
        deviceDataChartLineChart.zoom(i, 1, 0, 0);

        x.setAvoidFirstLastClipping(true);

        // Four x labels, forced evenly spaced, drawn with the same time list.
        x.setLabelCount(4, true);
        x.setValueFormatter(new HourAxisValueFormatter(deviceDataChartLineChart, timeList));

        x.setDrawAxisLine(true);

        // The left axis shows three evenly spaced labels outside the chart, without grid or axis
        // line; each branch below sets its range.
        YAxis left = deviceDataChartLineChart.getAxisLeft();
        left.setSpaceTop(2f);
        left.setLabelXOffset(-10f);

        left.setLabelCount(3, true);
        left.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));

        left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        left.setDrawGridLines(false);
        left.setDrawAxisLine(false);

        // Holds one display label per point, parallel to entryList. Sentinels show "--" and raised
        // zeros show "0" while their plotted values differ.
        ArrayList<String> showEntryList = new ArrayList<>();
        if (TextUtils.equals(historicalType, tempType)) {// Temp

            // The maximum includes sentinels, and the minimum skips -99 unless every value is -99.
            // Example: [22, -99, 0, 25] gives max 25 and min 0.
            int zhiMax = 0;
            int zhiMin = 0;
            for (int k = 0; k < entryList.size(); k++) {
                int i1 = Integer.parseInt(entryList.get(k));
                if (k == 0) {
                    zhiMax = i1;
                    zhiMin = i1;
                }
                zhiMax = Math.max(zhiMax, i1);
                if (i1 != -99) {
                    if (zhiMin == -99) {
                        zhiMin = i1;
                    } else {
                        zhiMin = Math.min(zhiMin, i1);
                    }
                }
            }


            // Sentinels alone give the defaults of max 30 and min 0.
            if (zhiMax == -99) {
                zhiMax = 30;
            }

            if (zhiMin == -99) {
                zhiMin = 0;
            }

            // A maximum of exactly 30 is used as is, and any other maximum gets 3 of headroom.
            // Example: max 25 gives an axis maximum of 28.
            double ceil1 = Math.ceil(zhiMax);
            if (ceil1 == 30) {
                left.setAxisMaximum((float) ceil1);
            } else {
                left.setAxisMaximum((float) ceil1 + 3f);
            }

            String zhiZeroValue = "";
            // With no negative readings the axis starts at 0. Sentinels plot at 0.000999, and real
            // zeros are raised to 1% of the maximum. Example: axis max 28 turns "0" into 0.28,
            // labelled "0".
            if (zhiMin >= 0) {//默认显示0
                for (int k = 0; k < entryList.size(); k++) {
                    if (Integer.parseInt(entryList.get(k)) == -99) {
                        entryList.set(k, "0.000999");
                    }
                }
                left.setAxisMinimum(0f);
                zhiZeroValue = "" + left.getAxisMaximum() / 100f;
                for (int k = 0; k < entryList.size(); k++) {
                    if (TextUtils.equals(entryList.get(k), "0")) {
                        entryList.set(k, zhiZeroValue);
                    }
                }

            } else {
                // With a negative reading the axis starts at -20. Sentinels plot at -19.999999,
                // and exact "-20" values are raised by 1% of the span. Example: max 13 gives (13 +
                // 20) / 100 - 20, about -19.67, labelled "-20".
                for (int k = 0; k < entryList.size(); k++) {
                    if (Integer.parseInt(entryList.get(k)) == -99) {
                        entryList.set(k, "-19.999999");
                    }
                }
                left.setAxisMinimum(-20f);
                zhiZeroValue = "" + ((left.getAxisMaximum() - left.getAxisMinimum()) / 100f + (-20f));
                for (int k = 0; k < entryList.size(); k++) {
                    if (TextUtils.equals(entryList.get(k), "-20")) {
                        entryList.set(k, zhiZeroValue);
                    }
                }

            }

            // Sentinels show "--", raised values show "0" or "-20" by axis floor, and other values
            // show up to three decimals.
            DecimalFormat format1 = new DecimalFormat("0.###");
            for (int k = 0; k < entryList.size(); k++) {
                String s = entryList.get(k);
                if (TextUtils.equals(s, "0.000999") || TextUtils.equals(s, "-19.999999")) {
                    showEntryList.add("--");
                    continue;
                }
                if (TextUtils.equals(s, zhiZeroValue)) {
                    if (left.getAxisMinimum() <= -20f) {
                        showEntryList.add("-20");
                    } else {
                        showEntryList.add("0");
                    }
                } else {
                    entryList.set(k, s);
                    showEntryList.add(format1.format(Double.parseDouble(s)));
                }
            }
        } else if (TextUtils.equals(historicalType, humType)) {// Hum

            // Same scan as temperature with -1 as the sentinel: the maximum includes it, and the
            // minimum skips it unless every value is -1.
            int zhiMax = 0;
            int zhiMin = 0;
            for (int k = 0; k < entryList.size(); k++) {
                int i1 = Integer.parseInt(entryList.get(k));
                if (k == 0) {
                    zhiMax = i1;
                    zhiMin = i1;
                }
                zhiMax = Math.max(zhiMax, i1);
                if (i1 != -1) {
                    if (zhiMin == -1) {
                        zhiMin = i1;
                    } else {
                        zhiMin = Math.min(zhiMin, i1);
                    }
                }
            }


            if (zhiMin == -1) {
                zhiMin = 0;
            }
            if (zhiMax == -1) {
                zhiMax = 100;
            }
            // A maximum of exactly 100, or all sentinels (which default to 100), is used as is;
            // otherwise 3 is added. Example: max 60 gives 63.
            double ceil1 = Math.ceil(zhiMax);
            if (ceil1 == 100) {
                left.setAxisMaximum((float) ceil1);
            } else {
                left.setAxisMaximum((float) ceil1 + 3f);
            }

            String zhiZeroValue = "";
            // Sentinels plot at 0.000999 and real zeros at 1% of the maximum. Example: axis max 63
            // turns "0" into 0.63 with the label "0".
            for (int k = 0; k < entryList.size(); k++) {
                if (Integer.parseInt(entryList.get(k)) == -1) {
                    entryList.set(k, "0.000999");
                }
            }
            left.setAxisMinimum(0f);

            zhiZeroValue = "" + left.getAxisMaximum() / 100f;
            for (int k = 0; k < entryList.size(); k++) {
                if (TextUtils.equals(entryList.get(k), "0")) {
                    entryList.set(k, zhiZeroValue);
                }
            }


            for (int k = 0; k < entryList.size(); k++) {
                String s = entryList.get(k);
                if (TextUtils.equals(s, "0.000999") || TextUtils.equals(s, "-19.999999")) {
                    showEntryList.add("--");
                    continue;
                }
                if (TextUtils.equals(s, zhiZeroValue)) {
                    showEntryList.add("0");
                } else {
                    entryList.set(k, s);
                    showEntryList.add(new DecimalFormat("0.###").format(Double.parseDouble(s)));
                }
            }
        } else if (TextUtils.equals(historicalType, pm25Type) || TextUtils.equals(historicalType, hchoType) || TextUtils.equals(historicalType, aalType)) {// pm2.5 / hcho / aal
            // Both bounds start at 0, so the maximum is at least 0 and the minimum at most 0, with
            // -1 excluded from the minimum.
            int zhiMax = 0;
            int zhiMin = 0;
            for (int k = 0; k < entryList.size(); k++) {
                int i1 = Integer.parseInt(entryList.get(k));
                zhiMax = Math.max(zhiMax, i1);
                if (i1 != -1) {
                    zhiMin = Math.min(zhiMin, i1);
                }
            }
            // pm25 gets 3 of headroom and whole-number labels. Example: max 40 gives 43.
            if (TextUtils.equals(historicalType, pm25Type)) {
                left.setAxisMaximum(zhiMax + 3);

                left.setValueFormatter(new YAxisValueFormatter(0));


            } else if (TextUtils.equals(historicalType, hchoType)) {
                // hcho values are in thousandths. A span of 1 or less gives an axis maximum of
                // 0.05; otherwise max plus 3 is divided by 1000, so 85 gives 0.088.
                if (Math.abs(zhiMax - zhiMin) <= 1) {
                    left.setAxisMaximum(0.05f);
                } else {
                    left.setAxisMaximum((zhiMax + 3) / 1000f);
                }
                left.setValueFormatter(new YAxisValueFormatter(3));
            } else if (TextUtils.equals(historicalType, aalType)) {
                // A span of 1 or less, such as all sentinels, gives an axis maximum of 2;
                // otherwise max plus 3, so 40 gives 43.
                if (Math.abs(zhiMax - zhiMin) <= 1) {
                    left.setAxisMaximum(2f);
                } else {
                    left.setAxisMaximum(zhiMax + 3);
                }
                left.setValueFormatter(new YAxisValueFormatter(0));
            }

            // -1 sentinels plot at 0.000999, just above the 0 floor set below.
            for (int k = 0; k < entryList.size(); k++) {
                if (Integer.parseInt(entryList.get(k)) == -1) {
                    entryList.set(k, "0.000999");
                }
            }
            // Zeros are raised to 1% of the axis maximum so they show off the floor. Example: pm25
            // axis 43 turns "0" into 0.43.
            String zhiZeroValue = "" + left.getAxisMaximum() / 100f;
            for (int k = 0; k < entryList.size(); k++) {
                if (TextUtils.equals(entryList.get(k), "0")) {
                    entryList.set(k, zhiZeroValue);
                }
            }

            left.setAxisMinimum(0f);

            // Labels are "--" for sentinels, "0" for raised zeros, and the value with up to three
            // decimals otherwise.
            if (TextUtils.equals(historicalType, pm25Type)) {
                DecimalFormat format1 = new DecimalFormat("0.###");
                for (int k = 0; k < entryList.size(); k++) {
                    String s = entryList.get(k);
                    if (TextUtils.equals(s, "0.000999")) {
                        showEntryList.add("--");
                        continue;
                    }

                    if (TextUtils.equals(s, zhiZeroValue)) {
                        showEntryList.add("0");
                    } else {
                        entryList.set(k, s);
                        showEntryList.add(format1.format(Double.parseDouble(s)));
                    }

                }
            } else if (TextUtils.equals(historicalType, hchoType)) {
                // Plotted values are divided by 1000 to match the axis in thousandths, and
                // sentinels become that divided value too. Raised zeros keep the value from the
                // axis scale, and other labels use three decimals, so 85 shows "0.085".
                DecimalFormat format1 = new DecimalFormat("0.000");
                for (int k = 0; k < entryList.size(); k++) {
                    String s = entryList.get(k);
                    s = Double.parseDouble(s) / 1000f + "";
                    if (TextUtils.equals(entryList.get(k), "0.000999")) {
                        showEntryList.add("--");
                        entryList.set(k, s);
                        continue;
                    }

                    if (TextUtils.equals(entryList.get(k), zhiZeroValue)) {
                        entryList.set(k, entryList.get(k));
                        showEntryList.add("0");
                    } else {
                        showEntryList.add(format1.format(Float.valueOf(s)));
                        entryList.set(k, s);
                    }
                }
            } else if (TextUtils.equals(historicalType, aalType)) {
                // Labels follow the same rules as pm25: "--" for sentinels, "0" for raised zeros,
                // up to three decimals otherwise.
                DecimalFormat format1 = new DecimalFormat("0.###");
                for (int k = 0; k < entryList.size(); k++) {
                    String s = entryList.get(k);
                    if (TextUtils.equals(entryList.get(k), "0.000999")) {
                        showEntryList.add("--");
                        continue;
                    }
                    if (TextUtils.equals(entryList.get(k), zhiZeroValue)) {
                        showEntryList.add("0");
                    } else {
                        entryList.set(k, s);
                        showEntryList.add(format1.format(Double.parseDouble(s)));
                    }

                }
            }
        }
        // entryList now holds the plotted values, which may be shifted, and showEntryList holds
        // what the marker's data carries.
        setLineChartData(historicalType, deviceDataChartLineChart, entryList, showEntryList);
    }

    private void setLineChartData(String type, final LineChart deviceDataChartLineChart, ArrayList<String> values, ArrayList<String> labels) {

        // Each point's x is its index, and its display label rides along as the Entry's data
        // object.
        ArrayList<Entry> headEntries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            headEntries.add(new Entry(i, Float.parseFloat(values.get(i)), labels.get(i)));
        }

        //执行更新
        if (deviceDataChartLineChart.getData() != null && deviceDataChartLineChart.getData().getDataSetCount() > 0) {

            // A chart with data gets its first data set replaced in place and refreshed, keeping
            // its styling.
            LineDataSet headLineDataSet = (LineDataSet) deviceDataChartLineChart.getData().getDataSetByIndex(0);
            headLineDataSet.clear();
            //替换新的坐标集合数据
            headLineDataSet.setValues(headEntries);

            //让LineData重新刷新数据集
            deviceDataChartLineChart.getData().notifyDataChanged();
            //让图表重新刷新视图
            deviceDataChartLineChart.notifyDataSetChanged();

        } else {
            //首次绘制赋值

            LineDataSet headLineDataSet = new LineDataSet(headEntries, "DataSet 1");

            // Lines are drawn without point circles at width 2. The later setMode call to
            // HORIZONTAL_BEZIER is the mode in effect.
            headLineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            headLineDataSet.setCubicIntensity(0.2f);

            headLineDataSet.setDrawCircles(false);

            headLineDataSet.setLineWidth(2f);


            float yMax = 0f;
            for (int i = 0; i < values.size(); i++) {
                yMax = Math.max(yMax, Float.parseFloat(values.get(i)));
            }
            float axisMaximum = (float) Math.ceil(yMax);

            headLineDataSet.setHighlightLineWidth(0);
            headLineDataSet.setCircleRadius(4f);
            headLineDataSet.setCircleColor(Color.WHITE);
            headLineDataSet.setHighLightColor(Color.TRANSPARENT);


            int color = Color.parseColor("#19D686");
            headLineDataSet.setColor(color);

            // The area under the line is filled with a top-to-bottom gradient from the line
            // colour's tint to transparent.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#3309DE84"), Color.TRANSPARENT});

            headLineDataSet.setFillDrawable(gradientDrawable);
            headLineDataSet.setFillAlpha(100);
            headLineDataSet.setDrawFilled(true);

            headLineDataSet.setDrawHorizontalHighlightIndicator(false);

            headLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            // The fill runs down to the axis minimum, so on a temperature axis starting at -20 it
            // fills to -20 rather than 0.
            headLineDataSet.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // Fill the area towards the bottom of the chart
                    return deviceDataChartLineChart.getAxisLeft().getAxisMinimum();
                }
            });

            //创建数据集
            LineData data;
            data = new LineData(headLineDataSet);
            // 设置数据
            data.setValueTextSize(10f);

            // Point values are not drawn on the line.
            data.setDrawValues(false);
            data.setValueTextColor(R.color.color888888);
            // After setData the view moves to the last entry, so the newest point is visible.
            deviceDataChartLineChart.setData(data);

            //移动到最后
            deviceDataChartLineChart.moveViewToX(headEntries.size() - 1);
        }
    }
}

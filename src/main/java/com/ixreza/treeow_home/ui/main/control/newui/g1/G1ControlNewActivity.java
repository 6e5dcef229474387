/*
 * Shows and controls one humidifier-type device: it loads the device's property record from the
 * server and draws power, mode, gear, light, drying, UV, lock and prompt states plus temperature,
 * humidity and water level. Each tap on a control sends a single-property write. A one-second
 * handler loop polls device details and periodically sends an online-state write, and a second
 * handler schedules a refresh three seconds after a successful write. The shared flag
 * isDeviceDetails pauses polling and keeps refreshed data from overwriting the optimistic UI while
 * a command is pending; write errors and the delayed refresh turn it back on. A collapsible bottom
 * panel holds the controls, a line chart shows 24-hour or 30-day temperature or humidity history,
 * and pop-ups cover offline state, running drying and available firmware upgrades.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g1;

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
import android.widget.Toast;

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
import com.ixreza.treeow_home.databinding.ActivityG1ControlNewBinding;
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
 * mContext, mainHandler, baseBinding and mCompositeDisposable are inherited from BaseActivity,
 * which drives initView and initData; every network callback below is tied to that shared
 * disposable container.
 */
public class G1ControlNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Main power state, read from the "switch" field of the Humidifier object or confirmed by a
     * successful switch write; most control taps return early while it is false.
     */
    private boolean deviceASwitch;

    /**
     * Home and group ids arrive as intent extras and are replaced when a group-change event
     * arrives; the names are only used to build the short label passed to the settings screen.
     */
    public String selectHomeId, selectHomeName, selectGroupId, selectGroupName;
    /**
     * deviceResourceCategory comes from the property entry with local index "0" and is sent with
     * every write; until the first detail load fills it, the timer skips the online-state write.
     */
    private String deviceSerial, deviceResourceCategory, deviceName;
    /**
     * Last parsed detail record; the settings button does nothing while it is null, so that screen
     * can only open after the first successful detail load.
     */
    private DeviceDetailsBean.DataChild g1DataChild;
    private ActivityG1ControlNewBinding binding;
    /**
     * Pop-up holders: each is created on demand, and several are set back to null after dismissal
     * so the next show builds or reuses a window according to its own rules.
     */
    private PopUtils firmwareUpdatePop, longClickPopUtils, runAirDryingPopUtils, offlinePopUtils;
    /**
     * isDeviceDetails is true while polling may refresh the screen; a control tap clears it so the
     * timer stops loading details and setDeviceInfo leaves the optimistic UI alone, and write
     * failures or the delayed refresh set it again. isFirmwareUpgradePop makes the upgrade check
     * run once per online period. isShowLongHintDialog tells the touch listener that a long-press
     * hint is showing and must be dismissed on release.
     */
    private boolean isFirmwareUpgradePop = false, isOnlineState = false, isShowLongHintDialog = false, isDeviceDetails = true, deviceALight, isRunAirDrying, deviceSmartModeSwitch, deviceUvSwitch, deviceChildLockSwitch, deviceAirDryingSwitch, deviceSpeakerOnOffSwitch;
    /**
     * The two time counters are ticked by timeHandler; deviceFault, the smart values and
     * deviceCurrentMode mirror the last detail load, and clickMode is the mode the next
     * UpdateModeGearUI call and mode-write success will use.
     */
    private int currentSecondsOnlineStateTime = 0, currentSecondsSyncDetailsTime = 0, deviceFault, deviceSmartNightSwitch, deviceSmartFanSpeed, deviceCurrentMode, clickMode;
    /**
     * Both slider listeners are built once, on the first powered-on detail load, and kept in
     * fields so onDestroy can detach them and later loads do not install duplicates.
     */
    private MyHorizontalSliderSeekBar2.OnProgressChangeListener onProgressChangeListener; //进度条数值改变监听
    private MyHorizontalSliderSeekBar2.OnMoveEventListener onMoveEventListener;

    /**
     * Set when the device is first seen offline so the offline pop-up is queued only once per
     * offline period; a detail load reporting the device online clears it, and while it is true
     * the timer toggles the pop-up every 60 ticks.
     */
    private boolean isOfflineStatusShowDialog = false;

    /**
     * Ticks since the offline pop-up was last toggled or closed; compared against 60 in
     * timeHandler.
     */
    private int currentSeconds60 = 0;
    /**
     * Zero-based gear last chosen or shown: manual mode uses 0 to 4, so slider gear 3 is stored as
     * 2 and written as fan_speed 2.
     */
    private int deviceWindSpeedCurrentGear;


    /**
     * Starts this screen with six string extras that initData reads back under the same keys; a
     * missing extra arrives there as null.
     */
    public static void enterThis(Context context, String deviceName, String deviceSerial, String selectHomeId, String selectGroupId, String selectHomeName, String selectGroupName) {
        Intent intent = new Intent(context, G1ControlNewActivity.class);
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
        // The binding is inflated here and added into the base layout, so every binding field used
        // later assumes initView has run before initData.
        binding = ActivityG1ControlNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F5F5, R.mipmap.ic_new_2);
        baseBinding.baseRightMoreNewIv.setVisibility(View.VISIBLE);
        setBackViewOnClick();
        initEventBus();

        //处理毛玻璃
        binding.g1ControlNewBlurView.post(new Runnable() {
            @Override
            public void run() {
                final View decorView = ((Activity) mContext).getWindow().getDecorView();
                final ViewGroup rootView = decorView.findViewById(android.R.id.content);
                final Drawable background = decorView.getBackground();
                binding.g1ControlNewBlurView.setupWith(rootView) //设置要模糊的容器
                        .setFrameClearDrawable(background) //设置背景图
                        .setBlurRadius(SundryTool.dp2px(2));//模糊范围
                binding.g1ControlNewBlurView.invalidate();
            }
        });

        initClick();

        // Starts the one-second loop with message 0; the handler re-sends that message to itself
        // on each tick, so this single call drives polling until onDestroy removes its messages.
        timeHandler.sendEmptyMessage(0);

        initBottomLayout();
    }

    /**
     * Sizes the chart area and a spacer from measured heights, so the work is posted to run after
     * layout, when getHeight returns real values; the swipe listener is installed in the same
     * posted block.
     */
    private void initBottomLayout() {
        //根据空间动态设置底部高度
        binding.g1ControlNewBottomLayout.post(new Runnable() {
            @Override
            public void run() {
                int height = binding.layout_2.getHeight();
                int height2 = binding.g1ControlNewBottomLayout.getHeight();
                int height3 = binding.topLayout.getHeight();
                int height4 = binding.g1ControlNewChartLayout.chartGNewTopLayout.getHeight();
                ViewGroup.LayoutParams layoutParams = binding.g1ControlNewChartLayout.chartGNewChartLayout.getLayoutParams();
                // The chart takes what remains of layout_2 after the bottom panel, the top area,
                // the chart header and a 10 dp gap; for example 1800 − 500 − 300 − 100 − 30 px (10
                // dp at 3x density) leaves 870 px.
                layoutParams.height = (height - height2 - height3 - height4 - SundryTool.dp2px(10));
                binding.g1ControlNewChartLayout.chartGNewChartLayout.setLayoutParams(layoutParams);

                //设置底部空布局高度
                ViewGroup.LayoutParams layoutParams1 = binding.bottomEmptyView.getLayoutParams();
                layoutParams1.height = height2;
                binding.bottomEmptyView.setLayoutParams(layoutParams1);

                //拖动底部让它遮盖住页面
                binding.g1ControlNewBottomLayout.setOnTouchListener(new View.OnTouchListener() {
                    // Start position of the current gesture, in the panel's own coordinates,
                    // recorded on each ACTION_DOWN.
                    private float startY = 0;
                    // Makes one gesture produce at most one open or close: once a threshold
                    // crossing acts, further moves are ignored until the finger lifts or the
                    // gesture is cancelled.
                    private boolean isTriggered;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                startY = event.getY();
                                isTriggered = false;
                                // Returning true on ACTION_DOWN claims the gesture, which is what
                                // lets the panel receive the following move events.
                                return true;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                isTriggered = false;
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                if (isTriggered) return true;

                                float currentY = event.getY();
                                float deltaY = currentY - startY;
                                // The threshold is in raw pixels, not dp, so the finger distance
                                // it takes differs with screen density.
                                float threshold = 150f;

                                // A drag more than 150 px down closes an open panel, and one more
                                // than 150 px up opens a fully shut one; a drag from y 400 to y
                                // 220 gives delta −180 and opens a closed panel, while −120 does
                                // nothing.
                                if (Math.abs(deltaY) > threshold) {
                                    isTriggered = true;
                                    if (deltaY > 0) {
                                        if (binding.bottomLayout.getHeight() != 0)
                                            closeView();
                                    } else {
                                        if (binding.bottomLayout.getHeight() == 0)
                                            openView();
                                    }
                                }
                                return true;
                        }
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Receives cross-screen events on the main thread after initEventBus has registered this
     * activity. Each event is matched first on its type string and then on its child type; events
     * that match nothing are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean event) {
        if (TextUtils.equals(event.getType(), "DeviceEditNameNewActivity")) {
            //设置弹窗-改变设备名称
            if (TextUtils.equals(event.getChildType(), "isChangeDeviceName")) {
                // The new name is cut to 13 characters by the same helper initData and
                // setDeviceInfo use, so the title length stays consistent.
                setTitleNew(SundryTool.getTextLimitLength(event.getContent(), 13));
            }
        } else if (TextUtils.equals(event.getType(), "ChangeGroupNewActivity")) {
            //设置弹窗-改变设备分组
            if (TextUtils.equals(event.getChildType(), "isChangeGroup")) {
                // Only the ids are replaced here; selectHomeName and selectGroupName keep their
                // current values.
                selectGroupId = event.getGroupId();
                selectHomeId = event.getHomeId();
            }
        } else if (TextUtils.equals(event.getType(), "G1TargetHumidityNewActivity")) {
            //目标湿度
            if (TextUtils.equals("target_humidity", event.getChildType())) {

            }
        } else if (TextUtils.equals(event.getType(), "G1DeviceDetailsNewActivity")) {
            //刷新设备状态和历史数据
            if (TextUtils.equals(event.getChildType(), "isInfoLoop")) {
                // Another screen can pause or resume polling through this flag; false stops the
                // timer's detail loads and the refresh guards inside setDeviceInfo.
                isDeviceDetails = event.isBoolean();
            }
        } else if (TextUtils.equals(event.getType(), "DeviceFirmwareUpgradeNewActivity")) {
            if (TextUtils.equals(event.getChildType(), "UpgradeHintSwitchOff")) {
                //隐藏升级已弹窗
                if (firmwareUpdatePop != null && firmwareUpdatePop.isShowing()) {
                    firmwareUpdatePop.dismissPopupWindow();
                    firmwareUpdatePop = null;
                }
            }
        }

    }

    /**
     * All these views share one listener, this activity, and onClick dispatches on the view id;
     * the more button lives in the base binding.
     */
    private void initClick() {
        baseBinding.baseRightMoreNewIv.setOnClickListener(this);
        binding.g1ControlNewOpenCloseLayout.setOnClickListener(this);
        binding.g1ControlNewSwitchLayout.setOnClickListener(this);
        binding.g1ControlNewModeAutoLayout.setOnClickListener(this);
        binding.g1ControlNewGearsLayout.setOnClickListener(this);
        binding.g1ControlNewModeSleepLayout.setOnClickListener(this);
        binding.g1ControlNewLightLayout.setOnClickListener(this);
        binding.g1ControlNewDryingLayout.setOnClickListener(this);
        binding.g1ControlNewUvLayout.setOnClickListener(this);
        binding.g1ControlNewLockLayout.setOnClickListener(this);
        binding.g1ControlNewPromptLayout.setOnClickListener(this);
        binding.g1ControlNewFaultTv.setOnClickListener(this);
        binding.g1ControlNewChartLayout.chartGNew24HTv.setOnClickListener(this);
        binding.g1ControlNewChartLayout.chartGNew30DayTv.setOnClickListener(this);
        binding.g1ControlNewChartLayout.chartGNewHumTv.setOnClickListener(this);
        binding.g1ControlNewChartLayout.chartGNewTempTv.setOnClickListener(this);

        setLongClick(); //设置长安提示文字处理逻辑
    }

    /**
     * Nine control panels get the same long-press hint behaviour; the panel toggle and the chart
     * tabs are not among them.
     */
    private void setLongClick() {
        ArrayList<LinearLayout> views = new ArrayList<>();
        views.add(binding.g1ControlNewModeAutoLayout);
        views.add(binding.g1ControlNewModeSleepLayout);
        views.add(binding.g1ControlNewLightLayout);
        views.add(binding.g1ControlNewGearsLayout);
        views.add(binding.g1ControlNewDryingLayout);
        views.add(binding.g1ControlNewUvLayout);
        views.add(binding.g1ControlNewLockLayout);
        views.add(binding.g1ControlNewPromptLayout);
        views.add(binding.g1ControlNewSwitchLayout);
        for (LinearLayout v : views) {
            //-----------------这里是长按处理逻辑------------------
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Marks that a hint is up so the next ACTION_UP or ACTION_CANCEL dismisses it.
                    isShowLongHintDialog = true;

                    //长按触发-回调
                    performLongPressAction(view);

                    // Returning true consumes the long click, so the tap action in onClick does
                    // not also run when the finger lifts.
                    return true;
                }
            });

            //------------------这里是松开手指处理逻辑--------------------
            v.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    int action = event.getAction();
                    if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                        if (isShowLongHintDialog) {
                            //手指松开触发-回调
                            performReleaseAction(view);

                            isShowLongHintDialog = false;
                        }
                    }
                    // Returning false leaves the event to the view's own click and long-click
                    // detection, which these touch listeners must not block.
                    return false;
                }
            });
        }
    }

    /**
     * Builds a new hint pop-up for the pressed control on each long press and keeps it in
     * longClickPopUtils so the release handler can dismiss it. The text depends only on the view
     * id, except that the power control's text also depends on online and power state; that
     * control alone uses a content-sized width instead of 150 dp.
     */
    private void performLongPressAction(View view) {
        //长按触发-回调

        LogUtils.log(LogUtils.Type.D, "Test->", "长按触发");

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_function_long_hint_layout, null);
        TextView popFunctionLongHintTv = contentView.findViewById(R.id.popFunctionLongHintTv);
        int viewId = view.getId();
        String hint = "";
        int widthValue = SundryTool.dp2px(150);
        if (viewId == R.id.g1ControlNewSwitchLayout) {
            widthValue = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (!isOnlineState)
                hint = getString(R.string.text_controlNewHintG1SwitchOffline);
            else hint = deviceASwitch ? getString(R.string.text_controlNewHintG1SwitchRunning) : getString(R.string.text_controlNewHintG1SwitchStandby);
        } else if (viewId == R.id.g1ControlNewModeAutoLayout) {
            hint = getString(R.string.text_controlNewHintG1Auto);
        } else if (viewId == R.id.g1ControlNewModeSleepLayout) {
            hint = getString(R.string.text_controlNewHintG1Sleep);
        } else if (viewId == R.id.g1ControlNewLightLayout) {
            hint = getString(R.string.text_controlNewHintG1Light);
        } else if (viewId == R.id.g1ControlNewGearsLayout) {
            hint = getString(R.string.text_controlNewHintG1Gears);
        } else if (viewId == R.id.g1ControlNewDryingLayout) {
            hint = getString(R.string.text_controlNewHintG1Drying);
        } else if (viewId == R.id.g1ControlNewUvLayout) {
            hint = getString(R.string.text_controlNewHintG1Uv);
        } else if (viewId == R.id.g1ControlNewLockLayout) {
            hint = getString(R.string.text_controlNewHintG1Lock);
        } else if (viewId == R.id.g1ControlNewPromptLayout) {
            hint = getString(R.string.text_controlNewHintG1Prompt);
        }
        popFunctionLongHintTv.setText(hint);
        longClickPopUtils = new PopUtils(contentView, widthValue, ViewGroup.LayoutParams.WRAP_CONTENT);
        longClickPopUtils.setAnimationStyle(R.style.PopupWindow_anim2);
        longClickPopUtils.setGravity(Gravity.START);
        // The horizontal offset shifts the pop-up left by half the difference between 150 dp and
        // the control width: with 150 dp at 3x = 450 px and a 300 px control, x is −75. The
        // vertical offset lifts it above the anchor by the control height, the content's measured
        // height and a 10 dp gap.
        int x = -(Math.abs(SundryTool.dp2px(150) - view.getWidth()) / 2);
        int y = -(view.getHeight() + longClickPopUtils.getContentView().getMeasuredHeight() + SundryTool.dp2px(10));
        longClickPopUtils.setYX(x, y);
        longClickPopUtils.showBottomPop(view);
    }

    /**
     * Called only when a long press set the flag, so an ordinary tap never reaches this dismissal.
     */
    private void performReleaseAction(View view) {
        //手指松开触发-回调
        LogUtils.log(LogUtils.Type.D, "Test->", "松开触发");
        if (null != longClickPopUtils) longClickPopUtils.dismissPopupWindow();
    }

    @Override
    protected void initData() {
        // Reads the extras written by enterThis, shows the trimmed device name and starts the
        // first detail load with error toasts on; the 24-hour history request is sent after the
        // intent block either way.
        Intent intent = getIntent();
        if (intent != null) {
            selectHomeId = intent.getStringExtra("selectHomeId");
            selectHomeName = intent.getStringExtra("selectHomeName");
            selectGroupId = intent.getStringExtra("selectGroupId");
            selectGroupName = intent.getStringExtra("selectGroupName");
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceName = intent.getStringExtra("deviceName");
            setTitleNew(SundryTool.getTextLimitLength(deviceName, 13));

            // Title size is set in sp here, after setTitleNew has written the text.
            baseBinding.baseTitleNewTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

            // Passing true makes server errors from this first load show as toasts; the timer's
            // later loads pass false.
            getDeviceDetails(true);
        }

        getHistoricalData("1");
    }

    /**
     * Dispatches each registered tap by view id. Device controls share one pattern: return when
     * offline (and, for most, when powered off), pause polling, update the view optimistically,
     * then send one property write whose success handler stores the new value and schedules a
     * refresh.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.baseRightMoreNewIv) {
            //顶部-更多设置设备
            if (null != g1DataChild) {
                // The label handed to the settings screen is the home name and group name, each
                // passed through the length limit of 3, joined with a hyphen.
                G1DeviceDetailsNewActivity.enterThis(mContext, selectHomeId, selectGroupId, deviceSerial, SundryTool.getTextLimitLength(selectHomeName, 3) + "-" + SundryTool.getTextLimitLength(selectGroupName, 3), g1DataChild);
            }
        } else if (id == R.id.g1ControlNewOpenCloseLayout) {
            //显示和隐藏控制和曲线
            if (binding.bottomLayout.getHeight() == 0) {
                openView();
            } else {
                closeView();
            }
        } else if (id == R.id.g1ControlNewSwitchLayout) {
            //开关

            if (!isOnlineState) return;

            isDeviceDetails = false;

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value", !deviceASwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // Icon and label flip to the requested state before the write; deviceASwitch itself
            // changes only in the write's success handler, which reads the value back from the
            // request body.
            setViewResource(binding.g1ControlNewSwitchIv, null, R.mipmap.ic_new_switch_se, R.mipmap.ic_new_switch_un, !deviceASwitch);
            binding.g1ControlNewSwitchTv.setText(!deviceASwitch ? R.string.text_controlG1New8 : R.string.text_controlParameterTab13_2);
            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "switch");
        } else if (id == R.id.g1ControlNewModeAutoLayout) {
            //自动

            if (!deviceASwitch || !isOnlineState) return;

            isDeviceDetails = false;

            // The mode change runs 200 ms later on the main handler, and isFinishing stops it if
            // the screen is closing by then; any exception inside the delayed work is swallowed.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFinishing()) return;

                        //发送自动模式 ：value 1都代表自动  0代表手动
                        deviceSmartModeSwitch = false;
                        deviceSmartNightSwitch = 1;
                        // Tapping auto while mode 1 is active returns to mode 0 at gear 0 and
                        // opens the panel if it is shut; from any other mode it requests mode 1 at
                        // gear 0. Both paths clear the smart flags locally so UpdateModeGearUI
                        // draws the normal layout.
                        if (deviceCurrentMode == 1) {
                            clickMode = 0;
                            deviceWindSpeedCurrentGear = 0;
                            if (binding.bottomLayout.getHeight() == 0) {
                                openView();
                            }
                        } else {
                            clickMode = 1;
                            deviceWindSpeedCurrentGear = 0;
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("value", clickMode);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                        // The UI is drawn before the write; on success the write handler copies
                        // clickMode into deviceCurrentMode and redraws.
                        UpdateModeGearUI(clickMode, deviceWindSpeedCurrentGear);

                        setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "mode");
                    } catch (Exception e) {
                    }
                }
            }, 200);


        } else if (id == R.id.g1ControlNewGearsLayout) {
            //手动挡位

            if (!deviceASwitch || !isOnlineState) return;

            isDeviceDetails = false;

            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFinishing()) return;
                        // In mode 0 each tap advances the gear and wraps: 3 becomes 4, and 4
                        // becomes 5, which is reset to 0. From any other mode the first tap only
                        // switches to gear 0 and opens the panel if it is shut.
                        if (deviceCurrentMode != 0) {
                            //当前挡位是0-4 点击时必须未超过4，且当前处于手动模式，不然设置位0
                            deviceWindSpeedCurrentGear = 0;
                            if (binding.bottomLayout.getHeight() == 0) {
                                openView();
                            }
                        } else {
                            deviceWindSpeedCurrentGear++;
                            if (deviceWindSpeedCurrentGear < 0)
                                deviceWindSpeedCurrentGear = 0;
                            else if (deviceWindSpeedCurrentGear > 4)
                                deviceWindSpeedCurrentGear = 0;
                        }

                        // With smart mode on and night value 0, a manual tap drops smart mode
                        // locally and restarts from gear 0, whatever the step above chose.
                        if (deviceSmartModeSwitch && deviceSmartNightSwitch == 0) {
                            deviceWindSpeedCurrentGear = 0;
                            deviceSmartModeSwitch = false;
                            deviceSmartNightSwitch = 1;
                        }
                        // clickMode 0 makes setManualGearValue draw the manual layout for the new
                        // gear.
                        clickMode = 0;

                        // Only a fan_speed write is sent, with no mode write; its success handler
                        // sets deviceCurrentMode to 0.
                        setManualGearValue();
                    } catch (Exception e) {
                    }
                }
            }, 200);

        } else if (id == R.id.g1ControlNewModeSleepLayout) {
            //睡眠模式

            if (!deviceASwitch || !isOnlineState) return;

            isDeviceDetails = false;

            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFinishing()) return;

                        //发送睡眠模式
                        deviceSmartModeSwitch = false;
                        deviceSmartNightSwitch = 1;
                        // Tapping sleep while mode 2 is active returns to mode 0 at gear 0;
                        // otherwise mode 2 is requested at gear 2, which UpdateModeGearUI shows as
                        // the third of three sleep steps.
                        if (deviceCurrentMode == 2) {
                            clickMode = 0;
                            deviceWindSpeedCurrentGear = 0;
                        } else {
                            clickMode = 2;
                            deviceWindSpeedCurrentGear = 2;
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("value", clickMode);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                        UpdateModeGearUI(clickMode, deviceWindSpeedCurrentGear);

                        setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "mode");
                    } catch (Exception e) {
                    }
                }
            }, 200);

        } else if (id == R.id.g1ControlNewDryingLayout) {
            //烘干

            if (!deviceASwitch || !isOnlineState) return;

            isDeviceDetails = false;

            // Drying follows the optimistic pattern: the icon shows the inverted value now and
            // deviceAirDryingSwitch is only changed when the write succeeds.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value", !deviceAirDryingSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            setViewResource(binding.g1ControlNewDryingIv, binding.g1ControlNewDryingTv, R.mipmap.ic_new_13_se, R.mipmap.ic_new_13_un, !deviceAirDryingSwitch);
            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "air_drying_mode");
        } else if (id == R.id.g1ControlNewLightLayout) {
            //灯光

            if (!deviceASwitch || !isOnlineState) return;

            isDeviceDetails = false;

            // Light uses the same pattern; deviceALight is only updated from the request body once
            // the write succeeds.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value", !deviceALight);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            setViewResource(binding.g1ControlNewLightIv, binding.g1ControlNewLightTv, R.mipmap.ic_new_10_se, R.mipmap.ic_new_10_un, !deviceALight);
            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "light");
        } else if (id == R.id.g1ControlNewUvLayout) {
            //UV

            if (!deviceASwitch || !isOnlineState) return;

            isDeviceDetails = false;

            // UV uses the same pattern, so until success deviceUvSwitch still holds the old value
            // and a second quick tap sends the same request again.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value", !deviceUvSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            setViewResource(binding.g1ControlNewUvIv, binding.g1ControlNewUvTv, R.mipmap.ic_new_14_se, R.mipmap.ic_new_14_un, !deviceUvSwitch);
            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "uv");
        } else if (id == R.id.g1ControlNewLockLayout) {
            //童锁

            if (!deviceASwitch || !isOnlineState) return;

            isDeviceDetails = false;

            // Child lock follows the same pattern and, unlike prompt, needs the device powered on.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value", !deviceChildLockSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            setViewResource(binding.g1ControlNewLockIv, binding.g1ControlNewLockTv, R.mipmap.ic_new_11_se, R.mipmap.ic_new_11_un, !deviceChildLockSwitch);
            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "child_lock");
        } else if (id == R.id.g1ControlNewPromptLayout) {
            //提示

            if (!isOnlineState) return;

            isDeviceDetails = false;

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value", !deviceSpeakerOnOffSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            setViewResource(binding.g1ControlNewPromptIv, binding.g1ControlNewPromptTv, R.mipmap.ic_new_12_se, R.mipmap.ic_new_12_un, !deviceSpeakerOnOffSwitch);
            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "speaker_onoff");
        } else if (id == R.id.chartGNew24HTv) {
            // The range tabs only refetch when switching from the other range, so tapping the
            // active tab sends nothing; "1" is the 24-hour range and "3" the 30-day range.
            if (TextUtils.equals(HistoricalTimeType, "3"))
                getHistoricalData("1");
        } else if (id == R.id.chartGNew30DayTv) {
            if (TextUtils.equals(HistoricalTimeType, "1"))
                getHistoricalData("3");
        } else if (id == R.id.chartGNewHumTv) {
            // Switching between humidity and temperature redraws from the cached history without a
            // new request.
            if (TextUtils.equals(HistoricalDataType, tempType))
                setChartLayout(humType);
        } else if (id == R.id.chartGNewTempTv) {
            if (TextUtils.equals(HistoricalDataType, humType))
                setChartLayout(tempType);
        } else if (id == R.id.g1ControlNewFaultTv) {
            //故障
            if (deviceFault == 9) {
                TextHintNewActivity.enterThis(mContext, deviceSerial, "30");
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Removing all handler messages stops both loops, since timeHandler otherwise re-posts
        // itself every second. Charts are cleared and their containers emptied, and the slider
        // listeners, anonymous classes that hold this activity, are detached.
        super.onDestroy();
        dismissPop();
        timeHandler.removeCallbacksAndMessages(null);
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        releaseCharts();

        // 移除滑动控件的监听器
        if (binding.g1ControlNewSliderSeekBarView != null) {
            binding.g1ControlNewSliderSeekBarView.setOnProgressChangeListener(null);
            binding.g1ControlNewSliderSeekBarView.setMoveEventListener(null);
        }

        // 清理模糊视图
        if (binding.g1ControlNewBlurView != null) {
            binding.g1ControlNewBlurView.removeAllViews();
        }
    }

    /**
     * Dismisses the three longer-lived pop-ups if they are showing; the long-press hint is not
     * among them, and the fields keep their references.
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

    /**
     * Clears all three chart containers, including the PM2.5 one that this screen never fills.
     */
    private void releaseCharts() {
        releaseChart(binding.g1ControlNewChartLayout.chartPm25Layout);
        releaseChart(binding.g1ControlNewChartLayout.chartTempLayout);
        releaseChart(binding.g1ControlNewChartLayout.chartHumLayout);
    }

    /**
     * Clears every chart child of the container and then removes all children; a null container is
     * skipped.
     */
    private void releaseChart(ViewGroup chartContainer) {
        if (chartContainer != null) {
            // 清理所有图表引用
            for (int i = 0; i < chartContainer.getChildCount(); i++) {
                View child = chartContainer.getChildAt(i);
                if (child instanceof LineChart) {
                    LineChart chart = (LineChart) child;
                    chart.clear(); // 清理图表数据
                    chart.setData(null); // 清除数据集
                    chart.setOnChartValueSelectedListener(null); // 移除监听器
                    chart.setHighlightPerDragEnabled(false);
                    chart.setHighlightPerTapEnabled(false);
                }
            }
            chartContainer.removeAllViews();
        }
    }

    /**
     * Posts the serial as a JSON body to the device-info endpoint. On success the raw response is
     * first broadcast as a "G1ControlDataBean" event, then parsed into g1DataChild and drawn by
     * setDeviceInfo, and any exception on that path shows a generic error toast. isLoadingShow
     * only decides whether server errors are toasted.
     */
    private void getDeviceDetails(boolean isLoadingShow) {
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject1.toString());
        RetrofitUtil.post(mContext, "https://iot-api.example/api/resource/device/info", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onServerErrorMsg(int code, String message) {
                super.onServerErrorMsg(code, message);
                boolean isErrorFinish = false;

                // Two numeric codes, or a message containing either of two fixed texts, close the
                // screen after a toast; the activity is first removed from ActivityCollector by
                // name.
                if (code == 60026 || code == 60031) {
                    isErrorFinish = true;
                } else if (!StringUtil.isBlank(message) && (message.contains("该设备不存在或已被删除") || message.contains("无权限操作该设备"))) {
                    isErrorFinish = true;
                }

                if (isErrorFinish) {
                    ToastUtil.getInstance().toastContent(message, Toast.LENGTH_LONG);
                    //先移除然后再退出
                    ActivityCollector.removeNoMainActivity("G1ControlNewActivity");
                    finish();
                }
                if (isLoadingShow) {
                    ToastUtil.getInstance().toastContent(message, Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onHideLoading(String message) {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(String jsonResponse) {
                try {
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("G1ControlNewActivity");
                    rxBusBean.setChildType("G1ControlDataBean");
                    rxBusBean.setContent(jsonResponse);
                    // The broadcast happens before parsing, so listeners get the response even
                    // when the parse or drawing below throws.
                    EventBus.getDefault().post(rxBusBean);

                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(jsonResponse, DeviceDetailsBean.class);
                    g1DataChild = deviceDetailsBean.getData();
                    setDeviceInfo();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""), Toast.LENGTH_LONG);
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void setDeviceInfo() {
        /*-----可根据服务器返回的设备数据 动态更新视图-----*/
        int onlineStatus = g1DataChild.getStatus();
        //设置设备是否在线状态
        setOnlineState(onlineStatus);

        deviceSerial = g1DataChild.getDeviceSerial();
        List<DeviceDetailsBean.DataChild.PropsChild> propsList = g1DataChild.getProps();
        deviceName = g1DataChild.getDeviceName();
        setTitleNew(SundryTool.getTextLimitLength(deviceName, 13));

        // The prefix is everything before the first colon: "abc:123" gives "abc", and a serial
        // with no colon is used whole.
        String pid = deviceSerial.split(":")[0];

        //具体的Props
        JSONObject jsonObjectProps = null;
        try {
            if (null != propsList) {
                for (DeviceDetailsBean.DataChild.PropsChild propsChild : propsList) {
                    // Only the first entry with local index "0" is used; the loop breaks after it.
                    if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                        deviceResourceCategory = propsChild.getResourceCategory();

                        String jsonObjectString = propsChild.getValue();
                        jsonObjectProps = new JSONObject(jsonObjectString);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }

        if (null != jsonObjectProps && ParameterConst.isG1Pid(pid)) {
            try {
                //加湿器
                JSONObject humidifierObject = jsonObjectProps.getJSONObject("Humidifier");

                if (onlineStatus == 1) {
                    // Any non-zero fault shows the fault row, and each listed value picks its own
                    // icon and text. Value 6 also blanks the three readings, which the reading
                    // code below leaves alone while the fault is 6. A non-zero value not listed
                    // still shows the row with the icon and text left from before.
                    deviceFault = humidifierObject.optInt("fault");
                    if (deviceFault != 0) {
                        if (deviceFault == 1) {
                            binding.g1ControlNewFaultIv.setImageResource(R.drawable.ic_g1_fault_shui_beng_copy);
                            binding.g1ControlNewFaultTv.setText(R.string.text_newTv46);
                        } else if (deviceFault == 2) {
                            binding.g1ControlNewFaultIv.setImageResource(R.drawable.ic_g1_fault_shui_beng_copy);
                            binding.g1ControlNewFaultTv.setText(R.string.text_newTv47);
                        } else if (deviceFault == 3) {
                            binding.g1ControlNewFaultIv.setImageResource(R.drawable.ic_g1_fault_shui_beng_copy);
                            binding.g1ControlNewFaultTv.setText(R.string.text_newTv48);
                        } else if (deviceFault == 4) {
                            binding.g1ControlNewFaultIv.setImageResource(0);
                            binding.g1ControlNewFaultTv.setText(R.string.text_deviceFailure6);
                        } else if (deviceFault == 5) {
                            binding.g1ControlNewFaultIv.setImageResource(R.drawable.ic_g1_fault_shui_xiang_copy);
                            binding.g1ControlNewFaultTv.setText(R.string.text_deviceFailure7);
                        } else if (deviceFault == 9) {
                            binding.g1ControlNewFaultIv.setImageResource(0);
                            binding.g1ControlNewFaultTv.setText(R.string.text_newTv51_2);
                        } else if (deviceFault == 6) {
                            binding.g1ControlNewFaultIv.setImageResource(R.drawable.ic_new_g1_control_1);
                            binding.g1ControlNewFaultTv.setText(R.string.text_newTv51);
                            binding.g1ControlNewStatusTv.setText("--");
                            binding.g1ControlNewTemperatureTv.setText("--");
                            binding.g1ControlNewHumidityTv.setText("--");
                        }
                        binding.g1ControlNewFaultLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.g1ControlNewFaultLayout.setVisibility(View.GONE);
                    }

                    //水量
                    int water_table = humidifierObject.optInt("water_table");
                    if (water_table == 0) {
                        binding.g1ControlNewWaterTv.setText("•" + getString(R.string.text_controlG1New9));
                    } else if (water_table == 100) {
                        binding.g1ControlNewWaterTv.setText("•" + getString(R.string.text_controlG1New11));
                    } else if (water_table == 50) {
                        binding.g1ControlNewWaterTv.setText("•" + getString(R.string.text_controlG1New10));
                    } else {
                        binding.g1ControlNewWaterTv.setText("•" + water_table + getString(R.string.text_scale));
                    }

                    //不是离线状态就更状态
                    isOfflineStatusShowDialog = false;
                    if (offlinePopUtils != null && offlinePopUtils.isShowing()) {
                        if (offlinePopUtils != null) {
                            offlinePopUtils.dismissPopupWindow();
                            offlinePopUtils = null;
                        }
                    }

                    //烘干模式
                    if (isDeviceDetails) {
                        deviceAirDryingSwitch = humidifierObject.optBoolean("air_drying_mode");
                        setViewResource(binding.g1ControlNewDryingIv, binding.g1ControlNewDryingTv, R.mipmap.ic_new_13_se, R.mipmap.ic_new_13_un, deviceAirDryingSwitch);
                    }

                    //语音提示
                    if (isDeviceDetails) {
                        deviceSpeakerOnOffSwitch = humidifierObject.optBoolean("speaker_onoff");
                        setViewResource(binding.g1ControlNewPromptIv, binding.g1ControlNewPromptTv, R.mipmap.ic_new_12_se, R.mipmap.ic_new_12_un, deviceSpeakerOnOffSwitch);

                    }

                    //烘干运行中
                    if (isDeviceDetails) {
                        // While drying is running the drying pop-up is shown or kept; once it
                        // stops, the pop-up is closed and set to null so the next run builds a new
                        // one.
                        isRunAirDrying = humidifierObject.optBoolean("air_drying_run");
                        if (isRunAirDrying) {
                            showRunAirDryingPop();
                        } else {
                            if (runAirDryingPopUtils != null) {
                                runAirDryingPopUtils.dismissPopupWindow();
                                runAirDryingPopUtils = null;
                            }
                        }
                    }

                    // The upgrade check runs once per online period; setOnlineState clears the
                    // flag when the offline pop-up replaces a visible upgrade pop-up.
                    if (!isFirmwareUpgradePop) {
                        isFirmwareUpgradePop = true;
                        getUpgradePack();
                    }

                    //温度
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    float anInt = humidifierObject.optInt("temp_indoor");
                    float temp = anInt / 10;

                    if (deviceFault != 6) {
                        if (temp < -20 || temp >= 60) {
                            binding.g1ControlNewTemperatureTv.setText("--");
                        } else {
                            binding.g1ControlNewTemperatureTv.setText(decimalFormat.format(temp));
                        }
                    }

                    //湿度
                    float anInt2 = humidifierObject.optInt("humidity");
                    float humidity = anInt2 / 10;
                    if (deviceFault != 6) {
                        if (humidity < 0 || humidity >= 100) {
                            binding.g1ControlNewHumidityTv.setText("--");
                        } else {
                            binding.g1ControlNewHumidityTv.setText(decimalFormat.format(humidity));
                        }
                    }


                    // Bands use the converted value: 45.5 is in the 40–60 band and gets the middle
                    // text, 60.0 still counts as that band, 60.1 gets the upper text and 39.9 the
                    // lower.
                    if (deviceFault != 6) {
                        //触发条件：≥ 40%RH ，显示 适宜
                        //触发条件：< 40%RH ，显示 干燥
                        //触发条件：﹥ 60%RH ，显示 潮湿
                        if (humidity > 60) {
                            binding.g1ControlNewStatusTv.setText(R.string.text_controlG2New18);
                        } else if (humidity >= 40) {
                            binding.g1ControlNewStatusTv.setText(R.string.text_controlG2New17);
                        } else {
                            binding.g1ControlNewStatusTv.setText(R.string.text_controlG2New16);
                        }
                    }


                    //智能模式开关
                    if (isDeviceDetails) {
                        // The smart values are read before the power block because
                        // UpdateModeGearUI and isMainSwitch below depend on them.
                        deviceSmartModeSwitch = humidifierObject.optBoolean("smart_mode_switch");
                        deviceSmartNightSwitch = humidifierObject.optInt("smart_night_switch");
                        //当前智能模式档位: 0~5  0:1档,5:6档
                        deviceSmartFanSpeed = humidifierObject.optInt("smart_fan_speed");
                    }

                    //总开关
                    if (isDeviceDetails) {
                        // The power state is also broadcast as an "isSwitch" event so other
                        // screens can follow it.
                        deviceASwitch = humidifierObject.optBoolean("switch");

                        //通知控制页面
                        RxBusBean bean = new RxBusBean();
                        bean.setBoolean(deviceASwitch);
                        bean.setType("G1ControlNewActivity");
                        bean.setChildType("isSwitch");
                        EventBus.getDefault().post(bean);

                        // The power icon and label show on while drying is running, even when the
                        // power value is false.
                        setViewResource(binding.g1ControlNewSwitchIv, null, R.mipmap.ic_new_switch_se, R.mipmap.ic_new_switch_un, isRunAirDrying || deviceASwitch);
                        binding.g1ControlNewSwitchTv.setText(!(isRunAirDrying || deviceASwitch) ? R.string.text_controlParameterTab13_2 : R.string.text_controlG1New8);
                        // Dims or enables the controls for the new power state before the mode and
                        // gear values are drawn.
                        isMainSwitch();
                        if (!deviceASwitch) {
                            //未处于智能模式夜间时段的话，就读取设备返回的字段展示
                            if (!(deviceSmartModeSwitch && deviceSmartNightSwitch == 0 && !DateUtils.isDayTime())) {
                                deviceCurrentMode = humidifierObject.optInt("mode");
                                if (deviceCurrentMode == 0) {
                                    // The last argument matches the end label written next: 5
                                    // steps for mode 0, 3 for mode 2 and 14 for mode 1.
                                    binding.g1ControlNewSliderSeekBarView.setProgress(100, 0, 5);
                                    binding.g1ControlNewSliderStartTv.setText("1");
                                    binding.g1ControlNewSliderEndTv.setText("5");
                                } else if (deviceCurrentMode == 2) {
                                    binding.g1ControlNewSliderSeekBarView.setProgress(100, 0, 3);
                                    binding.g1ControlNewSliderStartTv.setText("1");
                                    binding.g1ControlNewSliderEndTv.setText("3");
                                } else if (deviceCurrentMode == 1) {
                                    binding.g1ControlNewSliderSeekBarView.setProgress(100, 0, 14);
                                    binding.g1ControlNewSliderStartTv.setText("1");
                                    binding.g1ControlNewSliderEndTv.setText("14");
                                }

                                //隐藏智能模式提示语
                                binding.bottomSliderTextLayout.setVisibility(View.GONE);
                            } else {
                                UpdateModeGearUI(humidifierObject.optInt("mode"), humidifierObject.optInt("auto_fan_speed"));
                            }
                        }
                    }

                    //其他模式
                    if (deviceASwitch) {
                        //灯光
                        if (isDeviceDetails) {
                            deviceALight = humidifierObject.optBoolean("light");
                            setViewResource(binding.g1ControlNewLightIv, binding.g1ControlNewLightTv, R.mipmap.ic_new_10_se, R.mipmap.ic_new_10_un, deviceALight);
                        }

                        //运行模式
                        if (isDeviceDetails) {
                            //模式工作 0：手动  1：智能自动  2：睡眠模式
                            deviceCurrentMode = humidifierObject.optInt("mode");
                        }

                        //UV
                        if (isDeviceDetails) {
                            deviceUvSwitch = humidifierObject.optBoolean("uv");
                            setViewResource(binding.g1ControlNewUvIv, binding.g1ControlNewUvTv, R.mipmap.ic_new_14_se, R.mipmap.ic_new_14_un, deviceUvSwitch);

                        }

                        //童锁
                        if (isDeviceDetails) {
                            deviceChildLockSwitch = humidifierObject.optBoolean("child_lock");
                            setViewResource(binding.g1ControlNewLockIv, binding.g1ControlNewLockTv, R.mipmap.ic_new_11_se, R.mipmap.ic_new_11_un, deviceChildLockSwitch);
                        }


                        //更新模式和挡位
                        if (isDeviceDetails) {
                            // Mode 0 uses fan_speed, while modes 1 and 2, or any mode with smart
                            // mode on, use auto_fan_speed; UpdateModeGearUI clamps the value to
                            // the mode's range.
                            if (deviceCurrentMode == 0) {
                                //手动
                                int manual_fan_speed = humidifierObject.optInt("fan_speed");
                                UpdateModeGearUI(deviceCurrentMode, manual_fan_speed);
                            } else if (deviceCurrentMode == 1 || deviceCurrentMode == 2 || deviceSmartModeSwitch) {
                                //睡眠和自动模式
                                int autoFanSpeed = humidifierObject.optInt("auto_fan_speed");
                                UpdateModeGearUI(deviceCurrentMode, autoFanSpeed);
                            }
                        }

                        // The slider listeners are created the first time a powered-on load
                        // arrives, and only once, because of the null checks.
                        if (onProgressChangeListener == null) {
                            onProgressChangeListener = new MyHorizontalSliderSeekBar2.OnProgressChangeListener() {
                                @Override
                                public void onProgressChange(MyHorizontalSliderSeekBar2 seekBar, float progress, float currentGear) {
                                    // currentGear is the 1-based slider gear and p the 0-based gear, so
                                    // currentGear 3 gives gear 2. Repeated callbacks for the same gear
                                    // send nothing.
                                    int p = (int) currentGear - 1;
                                    if (deviceWindSpeedCurrentGear != p) {
                                        isDeviceDetails = false;
                                        deviceWindSpeedCurrentGear = p;
                                        //1 点击手动挡后，把智能模式完全关闭
                                        deviceSmartModeSwitch = false;
                                        deviceSmartNightSwitch = 1;
                                        clickMode = 0;

                                        // Each new gear schedules its own write 200 ms later and
                                        // earlier ones are not cancelled, so sliding across three
                                        // gears sends three fan_speed writes in order.
                                        mainHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    if (isFinishing()) return;

                                                    setManualGearValue();
                                                } catch (Exception e) {
                                                }
                                            }
                                        }, 200);
                                    }
                                }
                            };
                            binding.g1ControlNewSliderSeekBarView.setOnProgressChangeListener(onProgressChangeListener);
                        }

                        if (onMoveEventListener == null) {
                            onMoveEventListener = new MyHorizontalSliderSeekBar2.OnMoveEventListener() {
                                @Override
                                public void onMoveEvent(boolean isMove) {
                                    // Any slider movement pauses polling and cancels a pending
                                    // delayed refresh, so data arriving during the drag cannot
                                    // move the thumb.
                                    isDeviceDetails = false;

                                    timeDeviceDetailsHandler.removeCallbacksAndMessages(null);

                                    LogUtils.log(LogUtils.Type.D, "Test->", "滑动档位：" + isMove);
                                    // Dragging from a non-manual mode redraws as mode 0 at gear 0
                                    // before any gear write goes out.
                                    if (isMove) {
                                        if (deviceCurrentMode != 0) {
                                            deviceCurrentMode = 0;
                                            deviceWindSpeedCurrentGear = 0;
                                            UpdateModeGearUI(deviceCurrentMode, deviceWindSpeedCurrentGear);
                                        }
                                    }
                                }

                                @Override
                                public void onDownUp(String type) {
                                    // When the slider reports type "2", a refresh is scheduled 3 s
                                    // later, which also turns polling back on.
                                    if (TextUtils.equals(type, "2")) {
                                        sendTimeDeviceDetailsHandler(3000);
                                    }
                                }
                            };
                            binding.g1ControlNewSliderSeekBarView.setMoveEventListener(onMoveEventListener);
                        }
                    } else {
                        // Powered off with drying running, the slider is drawn at gear 4 of the
                        // reported mode so the drying state stays visible.
                        if (isRunAirDrying) {
                            UpdateModeGearUI(deviceCurrentMode, 4);
                        }
                    }
                }
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Rewritten on every UpdateModeGearUI call: "2" when the smart night layout was drawn, empty
     * otherwise; setModeViewShow reads it to decide whether to dim all three mode buttons.
     */
    private String isDayOrNightTime = ""; //""是手动，2是智能

    @SuppressLint("SetTextI18n")
    private void UpdateModeGearUI(int mode, int gear) {
        LogUtils.log(LogUtils.Type.D, "Test->", "UpdateModeGearUI:" + mode);

        isDayOrNightTime = "";

        //处理智能模式
        if (deviceSmartModeSwitch && deviceSmartNightSwitch == 0) {
            //智能模式，当前时间是白天则隐藏提示语；否则按智能模式档位显示
            if (DateUtils.isDayTime()) {
                //隐藏智能模式提示语
                binding.bottomSliderTextLayout.setVisibility(View.GONE);
            } else {
                isDayOrNightTime = "2"; //智能
                binding.g1ControlNewSliderStartTv.setText(getString(R.string.text_smart1));
                binding.g1ControlNewSliderEndTv.setText(getString(R.string.text_smart7));

                binding.bottomSliderTextLayout.setVisibility(View.VISIBLE);
                binding.g1ControlNewSliderSeekBarView.setProgress(100, 0, 6);
                if (deviceASwitch) {
                    // Smart speed is 0-based like the other gears, so 0 shows as step 1; it is
                    // only placed while powered on.
                    binding.g1ControlNewSliderSeekBarView.setCurrentGear(deviceSmartFanSpeed + 1);
                }

                binding.g1ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
                binding.g1ControlNewModeSleepTv.setText(R.string.text_controlParameterTab16_2);
                binding.g1ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            }
        } else {
            //如果智能模式关闭了，就隐藏智能模式提示语
            binding.bottomSliderTextLayout.setVisibility(View.GONE);
        }

        if (StringUtil.isBlank(isDayOrNightTime)) {
            // A gear of 7 in mode 0 is clamped to 4 and labelled with 5; a gear of −1 becomes 0
            // and is labelled with 1.
            if (mode == 0) {
                //手动挡位 从0-4
                if (gear < 0)
                    gear = 0;
                else if (gear > 4)
                    gear = 4;

                //挡位进度条
                binding.g1ControlNewSliderSeekBarView.setProgress(100, 0, 5);

                binding.g1ControlNewSliderStartTv.setText("1");
                binding.g1ControlNewSliderEndTv.setText("5");

                //手动模式
                setViewResource(binding.g1ControlNewGearsIv, binding.g1ControlNewGearsTv, R.mipmap.ic_new_9_se, 0, true);
                binding.g1ControlNewGearsTv.setText(String.format(getString(R.string.text_controlG2Tab3_3), String.valueOf(gear + 1)));

                //自动模式
                binding.g1ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);

                //睡眠模式
                binding.g1ControlNewModeSleepTv.setText(R.string.text_controlParameterTab16_2);

            } else if (mode == 2) {
                //睡眠模式用0 1 2 来表示 小中大档
                if (gear < 0)
                    gear = 0;
                else if (gear > 2)
                    gear = 2;

                String title;
                if (gear == 0) {
                    title = getString(R.string.text_newTv24);
                } else if (gear == 1) {
                    title = getString(R.string.text_newTv25);
                } else if (gear == 2) {
                    title = getString(R.string.text_newTv26);
                } else {
                    title = getString(R.string.text_newTv26);
                }

                //挡位进度条
                binding.g1ControlNewSliderSeekBarView.setProgress(100, 0, 3);

                binding.g1ControlNewSliderStartTv.setText("1");
                binding.g1ControlNewSliderEndTv.setText("3");


                //手动模式
                setViewResource(binding.g1ControlNewGearsIv, binding.g1ControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
                binding.g1ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);

                //自动模式
                binding.g1ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);

                //睡眠模式
                binding.g1ControlNewModeSleepTv.setText(title);

            } else if (mode == 1) {
                //智能自动模式用0-13 来表示
                if (gear < 0)
                    gear = 0;
                else if (gear > 13)
                    gear = 13;

                //挡位进度条
                binding.g1ControlNewSliderSeekBarView.setProgress(100, 0, 14);

                binding.g1ControlNewSliderStartTv.setText("1");
                binding.g1ControlNewSliderEndTv.setText("14");

                //手动模式
                setViewResource(binding.g1ControlNewGearsIv, binding.g1ControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
                binding.g1ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);

                //自动模式
                binding.g1ControlNewModeAutoTv.setText(String.format(getString(R.string.text_controlG2Tab3_4), String.valueOf(gear + 1)));


                //睡眠模式
                binding.g1ControlNewModeSleepTv.setText(R.string.text_controlParameterTab16_2);
            }
            binding.g1ControlNewSliderSeekBarView.setCurrentGear(gear + 1);
        }

        // Icons are set last so they match whichever layout, normal or smart night, was drawn
        // above.
        setModeViewShow(mode);
    }

    /**
     * Highlights exactly one mode button for mode 0, 1 or 2 while the normal layout is showing,
     * and dims all three when the smart night layout set isDayOrNightTime; any other mode leaves
     * the icons unchanged.
     */
    private void setModeViewShow(int mode) {
        if (StringUtil.isBlank(isDayOrNightTime)) {
            if (mode == 0) {
                setViewResource(binding.g1ControlNewModeAutoIv, binding.g1ControlNewModeAutoTv, 0, R.mipmap.ic_new_8_un, false);
                setViewResource(binding.g1ControlNewModeSleepIv, binding.g1ControlNewModeSleepTv, 0, R.mipmap.ic_new_7_un, false);
                setViewResource(binding.g1ControlNewGearsIv, binding.g1ControlNewGearsTv, R.mipmap.ic_new_9_se, 0, true);
            } else if (mode == 1) {
                setViewResource(binding.g1ControlNewModeAutoIv, binding.g1ControlNewModeAutoTv, R.mipmap.ic_new_8_se, 0, true);
                setViewResource(binding.g1ControlNewModeSleepIv, binding.g1ControlNewModeSleepTv, 0, R.mipmap.ic_new_7_un, false);
                setViewResource(binding.g1ControlNewGearsIv, binding.g1ControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
            } else if (mode == 2) {
                setViewResource(binding.g1ControlNewModeAutoIv, binding.g1ControlNewModeAutoTv, 0, R.mipmap.ic_new_8_un, false);
                setViewResource(binding.g1ControlNewModeSleepIv, binding.g1ControlNewModeSleepTv, R.mipmap.ic_new_7_se, 0, true);
                setViewResource(binding.g1ControlNewGearsIv, binding.g1ControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
            }
        } else {
            setViewResource(binding.g1ControlNewModeAutoIv, binding.g1ControlNewModeAutoTv, 0, R.mipmap.ic_new_8_un, false);
            setViewResource(binding.g1ControlNewModeSleepIv, binding.g1ControlNewModeSleepTv, 0, R.mipmap.ic_new_7_un, false);
            setViewResource(binding.g1ControlNewGearsIv, binding.g1ControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
        }
    }

    /**
     * Draws the gear with clickMode and then writes it as fan_speed, so callers must set both
     * deviceWindSpeedCurrentGear and clickMode first; both callers here set clickMode to 0.
     */
    private void setManualGearValue() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("value", deviceWindSpeedCurrentGear);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        LogUtils.log(LogUtils.Type.D, "Test->", "设置手动挡位为：" + deviceWindSpeedCurrentGear);
        UpdateModeGearUI(clickMode, deviceWindSpeedCurrentGear);
        setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "fan_speed");
    }

    @SuppressLint("SetTextI18n")
    public void setOnlineState(int onlineStatus) {
        // 在线状态控制逻辑
        isOnlineState = onlineStatus == 1;

        if (onlineStatus == 1) {
            //在线
            binding.g1ControlNewSliderSeekBarView.setViewEnabled(true);
        } else {
            currentSecondsOnlineStateTime = 0;

            binding.g1ControlNewFaultLayout.setVisibility(View.GONE);
            binding.g1ControlNewStatusTv.setText("--");
            binding.g1ControlNewTemperatureTv.setText("--");
            binding.g1ControlNewWaterTv.setText("--");
            binding.g1ControlNewHumidityTv.setText("--");
            binding.g1ControlNewSwitchTv.setText(R.string.text_offline);
            binding.g1ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            binding.g1ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.g1ControlNewModeSleepTv.setText(R.string.text_controlParameterTab16_2);


            setViewResource(binding.g1ControlNewSwitchIv, null, 0, R.mipmap.ic_new_switch_un, false);

            setViewResource(binding.g1ControlNewModeAutoIv, binding.g1ControlNewModeAutoTv, 0, R.mipmap.ic_new_8_un, false);

            setViewResource(binding.g1ControlNewModeSleepIv, binding.g1ControlNewModeSleepTv, 0, R.mipmap.ic_new_7_un, false);

            setViewResource(binding.g1ControlNewLightIv, binding.g1ControlNewLightTv, 0, R.mipmap.ic_new_10_un, false);

            setViewResource(binding.g1ControlNewGearsIv, binding.g1ControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);

            setViewResource(binding.g1ControlNewDryingIv, binding.g1ControlNewDryingTv, 0, R.mipmap.ic_new_13_un, false);

            setViewResource(binding.g1ControlNewUvIv, binding.g1ControlNewUvTv, 0, R.mipmap.ic_new_14_un, false);

            setViewResource(binding.g1ControlNewLockIv, binding.g1ControlNewLockTv, 0, R.mipmap.ic_new_11_un, false);

            setViewResource(binding.g1ControlNewPromptIv, binding.g1ControlNewPromptTv, 0, R.mipmap.ic_new_12_un, false);

            //滑动条0档-离线
            binding.g1ControlNewSliderSeekBarView.setViewEnabled(false);
            binding.g1ControlNewSliderSeekBarView.setChangeGear(5);
            binding.g1ControlNewSliderSeekBarView.setCurrentGear(0);
            binding.g1ControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_hui_1));

            //显示离线弹窗
            if (!isOfflineStatusShowDialog) {
                isOfflineStatusShowDialog = true;

                // The offline pop-up is shown 200 ms later, after any visible upgrade pop-up is
                // closed and its one-shot flag cleared, so the upgrade check runs again on the
                // next online load.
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
     * When power is off, dims every control except prompt and the power icon, resets the mode
     * labels and disables the slider at position 0; readings are blanked only when smart mode is
     * also off. When power is on, it just re-enables the slider with the active thumb icon.
     */
    private void isMainSwitch() {
        if (!deviceASwitch) {
            if (!deviceSmartModeSwitch) {
                //只记录主开关
                binding.g1ControlNewStatusTv.setText("--");
                binding.g1ControlNewTemperatureTv.setText("--");
                binding.g1ControlNewWaterTv.setText("--");
                binding.g1ControlNewHumidityTv.setText("--");
            }
            binding.g1ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            binding.g1ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.g1ControlNewModeSleepTv.setText(R.string.text_controlParameterTab16_2);

            setViewResource(binding.g1ControlNewModeAutoIv, binding.g1ControlNewModeAutoTv, 0, R.mipmap.ic_new_8_un, false);

            setViewResource(binding.g1ControlNewModeSleepIv, binding.g1ControlNewModeSleepTv, 0, R.mipmap.ic_new_7_un, false);

            setViewResource(binding.g1ControlNewLightIv, binding.g1ControlNewLightTv, 0, R.mipmap.ic_new_10_un, false);

            setViewResource(binding.g1ControlNewGearsIv, binding.g1ControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);

            setViewResource(binding.g1ControlNewDryingIv, binding.g1ControlNewDryingTv, 0, R.mipmap.ic_new_13_un, false);

            setViewResource(binding.g1ControlNewUvIv, binding.g1ControlNewUvTv, 0, R.mipmap.ic_new_14_un, false);

            setViewResource(binding.g1ControlNewLockIv, binding.g1ControlNewLockTv, 0, R.mipmap.ic_new_11_un, false);

            //滑动条0档-关机
            binding.g1ControlNewSliderSeekBarView.setViewEnabled(false);
            binding.g1ControlNewSliderSeekBarView.setCurrentGear(0);
            binding.g1ControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_hui_1));
        } else {
            //滑动条可用-开机
            binding.g1ControlNewSliderSeekBarView.setViewEnabled(true);
            binding.g1ControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_1));
        }
    }

    /**
     * Builds the drying pop-up only once and reuses it until its confirm button or a load
     * reporting drying stopped clears the field; each call shows it again if it is hidden.
     */
    private void showRunAirDryingPop() {
        if (runAirDryingPopUtils == null) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout2, null);
            RelativeLayout popLayout = contentView.findViewById(R.id.popLayout);
            popLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color000000_50));

            TextView popHintContentTv = contentView.findViewById(R.id.popHintContentTv);
            popHintContentTv.setText(R.string.text_controlG2Tab37);
            TextView popHintYesTv = contentView.findViewById(R.id.popHintYesTv);
            contentView.findViewById(R.id.popHintNoTv).setVisibility(View.GONE);

            popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
            popHintYesTv.setText(R.string.text_controlG2Tab38);

            // Confirming writes air_drying_run false, pauses polling and drops the pop-up; the
            // write's success handler then schedules a refresh and re-applies the power state.
            popHintYesTv.setOnClickListener(v -> {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("value", false);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                isDeviceDetails = false;

                setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "air_drying_run");

                runAirDryingPopUtils.dismissPopupWindow();
                runAirDryingPopUtils = null;
            });

            runAirDryingPopUtils = new PopUtils(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            runAirDryingPopUtils.setClick(false);

            // The overlay height is copied from layout_2 after layout so the dimmed area covers
            // that region rather than wrapping its content.
            binding.layout_2.post(() -> {
                try {
                    //获取第二个布局的高度值
                    int height = binding.layout_2.getHeight();

                    // 修改 popLayout 的高度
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

    private void showOfflinePop() {
        // Returns early while one is already showing so repeated offline ticks do not stack
        // windows.
        if (offlinePopUtils != null && offlinePopUtils.isShowing()) return;

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_device_offline_new_layout, null);
        RelativeLayout popOfflineLayout = contentView.findViewById(R.id.popLayout);
        popOfflineLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color000000_50));

        offlinePopUtils = new PopUtils(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        offlinePopUtils.setBackgroundAlpha(false);
        offlinePopUtils.setClick(false);

        ImageView popHintContentIv = contentView.findViewById(R.id.popHintContentIv);
        TextView popHintOfflineYesTv = contentView.findViewById(R.id.popHintYesTv);
        ImageView popHintCloseIv = contentView.findViewById(R.id.popHintCloseIv);

        popHintContentIv.setImageResource(R.drawable.ic_new_g1);

        popHintOfflineYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
        // The main button closes the screen; the close icon only hides the pop-up and restarts the
        // count, so the timer shows it again 61 ticks later while the device stays offline.
        popHintOfflineYesTv.setOnClickListener(view4 -> {
            finish();

            offlinePopUtils.dismissPopupWindow();
            offlinePopUtils = null;
        });

        popHintCloseIv.setOnClickListener(view -> {
            currentSeconds60 = 0;

            offlinePopUtils.dismissPopupWindow();
            offlinePopUtils = null;
        });

        offlinePopUtils.showPop(binding.layout_2, this);
    }

    /**
     * Sends one property write as a PUT: the JSON body holds the value and the query map names the
     * serial, local index, resource category, domain and property. isLoadingShow decides whether
     * server errors are toasted and whether success changes any state, so the timer's online-state
     * write, sent with false, never alters the screen. Server and transport errors both turn
     * polling back on.
     */
    private void setDeviceCommandWrite(boolean isLoadingShow, String jsonBody, String serial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonBody);
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceSerial", serial);
        map.put("localIndex", localIndex);
        map.put("resourceCategory", resourceCategory);
        map.put("domainIdentifier", domainIdentifier);
        map.put("propIdentifier", propIdentifier);

        RetrofitUtil.put(mContext, map, "https://iot-api.example/api/resource/v3/device/otap/prop", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onServerErrorMsg(int code, String message) {
                super.onServerErrorMsg(code, message);
                if (isLoadingShow) {
                    ToastUtil.getInstance().toastContent(message, Toast.LENGTH_LONG);
                }
                //恢复定时刷新设备详情
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onHideLoading(String message) {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onSuccess(String jsonResponse) {
                try {
                    if (isLoadingShow) {
                        // Success sets the local field the click showed in advance, then
                        // schedules a refresh in 3 s.
                        if (TextUtils.equals("air_drying_run", propIdentifier)) {
                            //停止烘干
                            sendTimeDeviceDetailsHandler(3000);
                            isMainSwitch();
                            setViewResource(binding.g1ControlNewSwitchIv, null, R.mipmap.ic_new_switch_se, R.mipmap.ic_new_switch_un, deviceASwitch);
                        } else if (TextUtils.equals("switch", propIdentifier)) {
                            //开关
                            deviceASwitch = new JSONObject(jsonBody).optBoolean("value");
                            isMainSwitch();
                            setViewResource(binding.g1ControlNewSwitchIv, null, R.mipmap.ic_new_switch_se, R.mipmap.ic_new_switch_un, deviceASwitch);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("light", propIdentifier)) {
                            //灯光
                            deviceALight = new JSONObject(jsonBody).optBoolean("value");
                            setViewResource(binding.g1ControlNewLightIv, binding.g1ControlNewLightTv, R.mipmap.ic_new_10_se, R.mipmap.ic_new_10_un, deviceALight);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("mode", propIdentifier)) {
                            //模式
                            deviceCurrentMode = clickMode;
                            UpdateModeGearUI(deviceCurrentMode, deviceWindSpeedCurrentGear);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("fan_speed", propIdentifier)) {
                            //手动挡位
                            deviceCurrentMode = 0;
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("air_drying_mode", propIdentifier)) {
                            //烘干
                            deviceAirDryingSwitch = new JSONObject(jsonBody).optBoolean("value");
                            setViewResource(binding.g1ControlNewDryingIv, binding.g1ControlNewDryingTv, R.mipmap.ic_new_13_se, R.mipmap.ic_new_13_un, deviceAirDryingSwitch);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("uv", propIdentifier)) {
                            //UV
                            deviceUvSwitch = new JSONObject(jsonBody).optBoolean("value");
                            setViewResource(binding.g1ControlNewUvIv, binding.g1ControlNewUvTv, R.mipmap.ic_new_14_se, R.mipmap.ic_new_14_un, deviceUvSwitch);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("child_lock", propIdentifier)) {
                            //童锁
                            deviceChildLockSwitch = new JSONObject(jsonBody).optBoolean("value");
                            setViewResource(binding.g1ControlNewLockIv, binding.g1ControlNewLockTv, R.mipmap.ic_new_11_se, R.mipmap.ic_new_11_un, deviceChildLockSwitch);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("speaker_onoff", propIdentifier)) {
                            //语音提示
                            deviceSpeakerOnOffSwitch = new JSONObject(jsonBody).optBoolean("value");
                            setViewResource(binding.g1ControlNewPromptIv, binding.g1ControlNewPromptTv, R.mipmap.ic_new_12_se, R.mipmap.ic_new_12_un, deviceSpeakerOnOffSwitch);
                            sendTimeDeviceDetailsHandler(3000);
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""), Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Clears any pending refresh before scheduling a new one, so bursts restart the wait: writes
     * succeeding at 0 s and 2 s give a single refresh at 5 s.
     */
    private void sendTimeDeviceDetailsHandler(int delayMillis) {
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, delayMillis);
    }

    /**
     * Asks the upgrade service for packages for this serial, sending the stored access token and a
     * language of zh_CN when the saved language is "zh", otherwise en_US. A successful response
     * with meta code 0 may open the upgrade pop-up; other codes show the meta message.
     */
    private void getUpgradePack() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        if (TextUtils.equals(SpUtil.getInstance().getString("Language_value"), "zh")) {
            headerMap.put("language", "zh_CN");
        } else {
            headerMap.put("language", "en_US");
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);

        RetrofitUtil.get(mContext, headerMap, "https://open-api.example", "https://open-api.example/api/route/ota/package/checkUpgrade", map, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String message) {
            }

            @Override
            public void onServerErrorMsg(int code, String message) {
                super.onServerErrorMsg(code, message);
                ToastUtil.getInstance().toastContent(message, Toast.LENGTH_LONG);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(String jsonResponse) {
                try {
                    JSONObject metaObject = new JSONObject(jsonResponse).optJSONObject("meta");
                    if (metaObject != null) {
                        if (metaObject.optInt("code") == 0) {
                            FirmwareUpgradePackBean.DataChild data = JSONUtils.toObjectClass(jsonResponse, FirmwareUpgradePackBean.class).getData();
                            if (data != null) {
                                List<FirmwareUpgradePackBean.DataChild.ListChild> list = data.getList();
                                StringBuffer desc = new StringBuffer();
                                boolean hasUpgrade = false;
                                // Each package with a pkg part adds one line of description, blank
                                // texts becoming empty lines: packages described "A" and without a
                                // description give "A\n"; entries without pkg are skipped.
                                for (FirmwareUpgradePackBean.DataChild.ListChild child : list) {
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgChild pkg = child.getPkg();
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgDescChild pkgDesc = child.getPkgDesc();
                                    if (pkg != null) {
                                        if (desc.length() > 0) {
                                            desc.append("\n");
                                        }
                                        String packageDesc = pkgDesc != null ? pkgDesc.getPackageDesc() : null;
                                        if (StringUtil.isBlank(packageDesc)) {
                                            packageDesc = "";
                                        }
                                        desc.append(packageDesc);
                                        hasUpgrade = true;
                                    }
                                }
                                //有可升级的固件包且打开了升级提示
                                if (hasUpgrade && ParameterConst.getDeviceUpgradeSwitch(deviceSerial)) {
                                    showFirmwareUpdatePop(desc.toString());
                                }
                            }
                        } else {
                            String message = metaObject.optString("message");
                            ToastUtil.getInstance().toastContent(message, Toast.LENGTH_LONG);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Builds a new pop-up on each call and replaces firmwareUpdatePop; the click listeners are
     * attached after showing and read that field when clicked.
     */
    private void showFirmwareUpdatePop(String content) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        RelativeLayout popLayout = contentView.findViewById(R.id.popLayout);
        popLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color000000_50));

        TextView popHintTitleTv = contentView.findViewById(R.id.popHintTitleTv);
        popHintTitleTv.setText(R.string.text_firmwareHintText9);
        TextView popHintContentTv = contentView.findViewById(R.id.popHintContentTv);
        popHintContentTv.setText(content);
        ImageView popHintCloseIv = contentView.findViewById(R.id.popHintCloseIv);
        TextView popHintYesTv = contentView.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = contentView.findViewById(R.id.popHintNoTv);

        popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
        popHintNoTv.setText(R.string.text_cancel);
        popHintYesTv.setText(R.string.text_toUpdate);

        firmwareUpdatePop = new PopUtils(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        firmwareUpdatePop.setClick(false);

        binding.layout_2.post(() -> {
            try {
                //获取第二个布局的高度值
                int height = binding.layout_2.getHeight();

                // 修改 popLayout 的高度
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
        // Accept starts the status query, whose response chooses the next screen, and closes the
        // pop-up at once without waiting for it.
        popHintYesTv.setOnClickListener(v -> {
            getUpdateStatusQuery();
            firmwareUpdatePop.dismissPopupWindow();
        });
    }

    /**
     * Queries the current upgrade process with a loading indicator; only a response with meta code
     * 0 navigates, and other codes show the meta message.
     */
    private void getUpdateStatusQuery() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));

        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);

        RetrofitUtil.get(mContext, headerMap, "https://open-api.example", "https://open-api.example/api/route/ota/process", map, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String message) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String message) {
                super.onServerErrorMsg(code, message);
                ToastUtil.getInstance().toastContent(message, Toast.LENGTH_LONG);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(String jsonResponse) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    JSONObject metaObject = jsonObject.optJSONObject("meta");
                    if (metaObject != null) {
                        if (metaObject.optInt("code") == 0) {
                            // A response without a data object throws here and is only logged, so
                            // no screen opens.
                            String status = jsonObject.optJSONObject("data").optString("status");
                            //状态为0或7时进入升级页面，否则进入升级进度页面
                            if (!TextUtils.equals(status, "0") && !TextUtils.equals(status, "7")) {
                                DeviceFirmwareUpgradeProgressNewActivity.enterThis(mContext, deviceSerial);
                            } else {
                                DeviceFirmwareUpgradeNewActivity.enterThis(mContext, deviceSerial);
                            }
                        } else {
                            String message = metaObject.optString("message");
                            ToastUtil.getInstance().toastContent(message, Toast.LENGTH_LONG);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }
            }
        });
    }

    @Override
    public Resources getResources() {
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } catch (Exception e) {
        }
        return super.getResources();
    }

    /**
     * Picks the icon for the state and, when a label is given, its color: accent when selected,
     * grey otherwise. Callers pass 0 for the image of a state they do not use, which leaves the
     * ImageView without a drawable if that state is drawn.
     */
    private void setViewResource(ImageView imageView, TextView textView, int selectedRes, int unselectedRes, boolean isSelected) {
        imageView.setImageResource(isSelected ? selectedRes : unselectedRes);
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(mContext, isSelected ? R.color.color00DDE6 : R.color.color555555));
        }
    }

    /**
     * Animates the control panel from its current height to 0 over 150 ms by rewriting its layout
     * height on each frame; the start height is captured once, before the animation runs.
     */
    private void closeView() {
        LogUtils.log(LogUtils.Type.D, "Test->", "closeView");
        int height = binding.bottomLayout.getHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.bottomLayout.getLayoutParams();
                layoutParams.height = (int) (height * value);
                binding.bottomLayout.setLayoutParams(layoutParams);
                if (value == 1f) {
                    binding.g1ControlNewOpenCloseIv.setImageResource(R.mipmap.ic_new_3);
                }
            }
        });
        animator.setDuration(150);
        animator.start();
    }

    /**
     * Animates the panel from 0 to a fixed 152 dp over 150 ms, 456 px at 3x density, and switches
     * the toggle icon when the value reaches 1 on the last frame.
     */
    private void openView() {
        int height = SundryTool.dp2px(152);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.bottomLayout.getLayoutParams();
                layoutParams.height = (int) (height * value);
                binding.bottomLayout.setLayoutParams(layoutParams);
                if (value == 1f) {
                    binding.g1ControlNewOpenCloseIv.setImageResource(R.mipmap.ic_new_3_2);
                }
            }
        });
        animator.setDuration(150);
        animator.start();
    }

    /**
     * One-second tick that does three separate counts while the screen is not finishing: an
     * online-state write every fifth tick while online, a detail load while polling is on, and the
     * offline pop-up toggle every 60 ticks while the offline flag is set. It re-posts itself at
     * the end of each tick.
     */
    final private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) return;

            switch (msg.what) {
                case 0:

                    //发送-设备在线
                    if (isOnlineState) {
                        // Starting from 0 the counter reaches 5 on the sixth tick, which sends the
                        // write; it is reset and incremented to 1, so later writes come every
                        // fifth tick.
                        if (currentSecondsOnlineStateTime == 5) {
                            currentSecondsOnlineStateTime = 0;
                            //设备在线状态
                            if (!StringUtil.isBlank(deviceResourceCategory)) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("value", 0);
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                                setDeviceCommandWrite(false, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "online_state");
                            }
                        }
                        currentSecondsOnlineStateTime++;
                    }

                    //获取-设备详细信息
                    if (isDeviceDetails) {
                        // The counter goes 0 to 1 on the first tick; from then on each tick sees
                        // 1, loads details, resets to 0 and increments back to 1, so polling loads
                        // once per tick after the first.
                        if (currentSecondsSyncDetailsTime == 1) {
                            currentSecondsSyncDetailsTime = 0;
                            getDeviceDetails(false);
                        }
                        currentSecondsSyncDetailsTime++;
                    }

                    //显示离线弹窗
                    if (isOfflineStatusShowDialog) {
                        // Counting from 0 the toggle fires on the 61st tick and then every 60
                        // ticks, closing a visible pop-up or showing a hidden one.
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

                    timeHandler.sendEmptyMessageDelayed(0, 1 * 1000);
                    break;
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler timeDeviceDetailsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // With the counter at 0 the next timer tick only increments it, so the timer's
                    // own load resumes one tick after this refresh.
                    currentSecondsSyncDetailsTime = 0;
                    isDeviceDetails = true;
                    getDeviceDetails(false);
                    break;
            }
        }
    };

    /**
     * HistoricalDataType is the chart being shown, compared against the fixed values in tempType
     * and humType; HistoricalTimeType is the range last requested, "1" or "3".
     */
    private String HistoricalDataType = "hum", tempType = "temp", humType = "hum", HistoricalTimeType = "1";
    /**
     * Last history response, kept so switching chart type redraws without a new request.
     */
    private HistoricalDataBean historicalDataBean;

    @SuppressLint("SetTextI18n")
    private void setChartLayout(String chartType) {
        HistoricalDataType = chartType;
        if (TextUtils.equals(humType, chartType)) {
            binding.g1ControlNewChartLayout.chartGNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
            binding.g1ControlNewChartLayout.chartGNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_14));
            binding.g1ControlNewChartLayout.chartGNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.g1ControlNewChartLayout.chartGNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.g1ControlNewChartLayout.chartHumLayout.setVisibility(View.VISIBLE);
            binding.g1ControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            setChartViewData(false, true);
        } else if (TextUtils.equals(tempType, chartType)) {
            binding.g1ControlNewChartLayout.chartGNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.g1ControlNewChartLayout.chartGNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.g1ControlNewChartLayout.chartGNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
            binding.g1ControlNewChartLayout.chartGNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_14));
            binding.g1ControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            binding.g1ControlNewChartLayout.chartTempLayout.setVisibility(View.VISIBLE);
            setChartViewData(true, false);
        }
    }

    /**
     * Stores the range before requesting so the response handler can tell whether it is still
     * current, restyles the range tabs and requests history for this serial.
     */
    public void getHistoricalData(String HistoricalTimeType) {
        this.HistoricalTimeType = HistoricalTimeType;

        if (TextUtils.equals(HistoricalTimeType, "1")) {
            binding.g1ControlNewChartLayout.chartGNew24HTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
            binding.g1ControlNewChartLayout.chartGNew30DayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.g1ControlNewChartLayout.chartGNewType1Iv.setImageResource(R.mipmap.ic_new_4_un);
            binding.g1ControlNewChartLayout.chartGNewType2Iv.setImageResource(R.mipmap.ic_new_5_se);
        } else {
            binding.g1ControlNewChartLayout.chartGNew24HTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.g1ControlNewChartLayout.chartGNew30DayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
            binding.g1ControlNewChartLayout.chartGNewType1Iv.setImageResource(R.mipmap.ic_new_4_se);
            binding.g1ControlNewChartLayout.chartGNewType2Iv.setImageResource(R.mipmap.ic_new_5_un);
        }

        //Type=1 ：24小时 。 type=3 ：30天
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", HistoricalTimeType);
        map.put("device_serial", deviceSerial);

        RetrofitUtil.get(mContext, false, "https://app-api.example/api/busDeviceLicense/bdl/history/lists", map, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String message) {
            }

            @Override
            public void onServerErrorMsg(int code, String message) {
                super.onServerErrorMsg(code, message);
                ToastUtil.getInstance().toastContent(message, Toast.LENGTH_LONG);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(String jsonResponse) {
                // Drops a response whose range no longer matches the current one: after switching
                // from 24 hours to 30 days, a late 24-hour response is ignored.
                if (!TextUtils.equals(HistoricalTimeType, G1ControlNewActivity.this.HistoricalTimeType)) return;
                try {
                    historicalDataBean = JSONUtils.toObjectClass(jsonResponse, HistoricalDataBean.class);

                } catch (Exception e) {
                    // A parse failure caches an empty list, so setChartViewData draws nothing and
                    // the charts already shown stay as they were.
                    historicalDataBean = new HistoricalDataBean();
                    historicalDataBean.setData(new ArrayList<>());
                    ToastUtil.getInstance().toastContent(R.string.text_error, Toast.LENGTH_LONG);
                }

                if (TextUtils.equals(HistoricalDataType, tempType))
                    setChartViewData(true, false);
                else if (TextUtils.equals(HistoricalDataType, humType))
                    setChartViewData(false, true);
            }
        });
    }

    /**
     * Turns the cached history into parallel label and value lists as strings, values kept as
     * whole tenths, and hands them to the chart builders; missing or empty data draws nothing, and
     * any exception is swallowed.
     */
    private void setChartViewData(boolean setTemp, boolean setHum) {
        try {
            if (null != historicalDataBean) {
                List<HistoricalDataBean.DataChild> list = historicalDataBean.getData();
                if (null != list && !list.isEmpty()) {
                    int listSize = list.size();
                    ArrayList<String> HUM_LabelList = new ArrayList<>();
                    ArrayList<String> HUM_EntryList = new ArrayList<>();

                    ArrayList<String> TEMP_LabelList = new ArrayList<>();
                    ArrayList<String> TEMP_EntryList = new ArrayList<>();

                    int SUB_NUM = 0;
                    //以下时间只支持按照小时或天
                    if (TextUtils.equals(HistoricalTimeType, "1")) {
                        //24小时
                        SUB_NUM = 0;
                    } else if (TextUtils.equals(HistoricalTimeType, "3")) {
                        //最大数量 30个点
                        SUB_NUM = listSize - 30;
                        if (SUB_NUM <= 0) SUB_NUM = 0;
                    }
                    for (int i = SUB_NUM; i < listSize; i++) {
                        HistoricalDataBean.DataChild child = list.get(i);
                        String label = "0";

                        if (TextUtils.equals(HistoricalTimeType, "1")) {
                            //24小时
                            String createTime = child.getCreateTime();
                            if (!StringUtil.isBlank(createTime)) {
                                // Labels are "HH:mm" from the timestamp for 24 hours and "MM-dd"
                                // from the day field for 30 days; a blank time leaves the label
                                // "0".
                                label = DateUtils.getFormatDateStringToDateString(createTime, "yyyy-MM-dd HH:mm:ss", "HH:mm");
                            }
                        } else if (TextUtils.equals(HistoricalTimeType, "3")) {
                            //最大数量 30个点

                            String createTime = child.getTimeDay();
                            if (!StringUtil.isBlank(createTime)) {
                                label = DateUtils.getFormatDateStringToDateString(createTime, "yyyyMMdd", "MM-dd");
                            }
                        }
                        LogUtils.log(LogUtils.Type.D, "Test->", label);


                        TEMP_LabelList.add(label);
                        HUM_LabelList.add(label);

                        //温度
                        double temp = Double.parseDouble(StringUtil.isBlank(child.getTempIndoor()) ? "0" : child.getTempIndoor());
                        if (temp < -200 || temp >= 600)
                            temp = -99;
                        TEMP_EntryList.add(String.valueOf((int) temp));

                        //湿度
                        double humidity = Double.parseDouble(StringUtil.isBlank(child.getHumidity()) ? "0" : child.getHumidity());
                        if (humidity < 0 || humidity >= 1000)
                            humidity = -1;
                        HUM_EntryList.add(String.valueOf((int)humidity));
                    }

                    if (setTemp) setTEMP_ChartView(TEMP_EntryList, TEMP_LabelList);
                    if (setHum) setHUM_ChartView(HUM_EntryList, HUM_LabelList);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * A new chart replaces the old one on every draw, so the chart built in setLineChartData
     * always starts without data.
     */
    private void setTEMP_ChartView(ArrayList<String> EntryList, ArrayList<String> LabelList) {
        LineChart lineChart = new LineChart(mContext);
        binding.g1ControlNewChartLayout.chartTempLayout.removeAllViews();
        binding.g1ControlNewChartLayout.chartTempLayout.addView(lineChart);
        initLineChartLayout(tempType, HistoricalTimeType, lineChart, EntryList, LabelList);
    }

    private void setHUM_ChartView(ArrayList<String> EntryList, ArrayList<String> LabelList) {
        LineChart lineChart = new LineChart(mContext);
        binding.g1ControlNewChartLayout.chartHumLayout.removeAllViews();
        binding.g1ControlNewChartLayout.chartHumLayout.addView(lineChart);
        initLineChartLayout(humType, HistoricalTimeType, lineChart, EntryList, LabelList);
    }

    /**
     * Configures a freshly created chart, sets the left axis range from the data and rewrites the
     * value list in place: marker entries become tiny placeholders labelled "--", zero entries are
     * lifted just above the axis floor, and every other entry is divided by ten. The parallel
     * label list built here is attached to each point for the marker view.
     */
    private void initLineChartLayout(String chartType, String HistoricalTimeType, LineChart LineChart, ArrayList<String> EntryList, ArrayList<String> LabelList) {
        //启用拖动
        LineChart.setDragEnabled(true);
        //禁用缩放
        LineChart.setScaleEnabled(false);

        LineChart.setTouchEnabled(true);

        //启用或禁用绘制网格背景；网格背景必须有颜色设置。
        LineChart.setDrawGridBackground(false);
        //不显示图表描述标签
        LineChart.getDescription().setEnabled(false);
        //真或假，以启用包含在图表中的所有列的自动最小/最大调整；如果禁用，提高绩效
        LineChart.setAutoScaleMinMaxEnabled(false);
        //禁用双击缩放
        LineChart.setDoubleTapToZoomEnabled(false);
        LineChart.setPinchZoom(true);

        //x轴延伸
        LineChart.setExtraLeftOffset(10);
        LineChart.setMinOffset(0);
        LineChart.setExtraOffsets(0, 15, 0, 15);

        // This formatter feeds the marker view; the x axis gets its own instance over the same
        // labels below.
        HourAxisValueFormatter hourAxisValueFormatter = new HourAxisValueFormatter(LineChart, LabelList);

        XYMarkerView xyMarkerView = new XYMarkerView(this, hourAxisValueFormatter, chartType);
        xyMarkerView.startColor = Color.parseColor("#FFEDF7F8");
        xyMarkerView.endColor = Color.parseColor("#FFEDF7F8");
        xyMarkerView.strokeColor = Color.parseColor("#00DDE6");
        xyMarkerView.triangleColor = Color.parseColor("#00DDE6");
        xyMarkerView.textColor = Color.parseColor("#00DDE6");
        xyMarkerView.setChartView(LineChart);

        //标记查看内容
        LineChart.setMarker(xyMarkerView);

        //退出右侧滚轴
        YAxis rightAxis = LineChart.getAxisRight();
        rightAxis.setEnabled(false);

        //退出说明
        Legend legend = LineChart.getLegend();
        legend.setEnabled(false);

        XAxis xAxis = LineChart.getXAxis();
        //x轴文字位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //轴线标签颜色
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        xAxis.setTextSize(10);

        //不绘制网格线
        xAxis.setDrawGridLines(false);

        // Horizontal zoom is the point count over the visible span, 24.1 for 24 hours and 30 for
        // 30 days: 48 points give about 1.99x, so roughly 24 show at once, and 30 daily points fit
        // at 1x.
        float num = 0;
        if (TextUtils.equals(HistoricalTimeType, "1"))
            num = 24.1F;
        else if (TextUtils.equals(HistoricalTimeType, "3"))
            num = 30;
        LineChart.zoom(EntryList.size() / num, 1f, 0f, 0f);// scaleX, scaleY, xValue, yValue)

        xAxis.setAvoidFirstLastClipping(true);

        //X轴显示多少
        xAxis.setLabelCount(4, true);
        xAxis.setValueFormatter(new HourAxisValueFormatter(LineChart, LabelList));
        xAxis.setDrawAxisLine(true);

        YAxis leftAxis = LineChart.getAxisLeft();
        leftAxis.setSpaceTop(2);
        leftAxis.setLabelXOffset(-10);
        leftAxis.setLabelCount(3, true);
        leftAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        leftAxis.setDrawGridLines(false);//是否画点线，默认true
        leftAxis.setDrawAxisLine(false);//轴线，默认true

        //根据温湿度数据变化
        ArrayList<String> yLabelList = new ArrayList<>();

        if (TextUtils.equals(chartType, tempType) || TextUtils.equals(chartType, humType)) {

            // The maximum includes marker values, so it stays a marker only when every entry is
            // one. The minimum starts from the first entry, is replaced by the first real value if
            // that entry was a marker, and later markers are skipped.
            int max = 0, min = 0;
            for (int i = 0; i < EntryList.size(); i++) {
                int num_value = Integer.parseInt(EntryList.get(i));

                if (i == 0) {
                    max = num_value;
                    min = max;
                }

                max = Math.max(max, num_value);

                if (TextUtils.equals(chartType, tempType)) {
                    if (num_value == -99)
                        continue;
                    else {
                        if (min != -99)
                            min = Math.min(min, num_value);
                        else min = num_value;
                    }
                } else if (TextUtils.equals(chartType, humType)) {
                    if (num_value == -1)
                        continue;
                    else {
                        if (min != -1)
                            min = Math.min(min, num_value);
                        else min = num_value;
                    }
                }
            }

            // The axis top is the maximum in whole units plus 3: 287 tenths gives ceil(28.7) = 29
            // and a top of 32, while exactly 300 gives 30 with no headroom; all markers count as
            // 300, giving 30.
            if (TextUtils.equals(chartType, tempType)) {
                if (max == -99) max = 30 * 10;
                if (min == -99) min = 0;
                float maxAxis = (float) Math.ceil(max / 10.0f);
                if (maxAxis == 30f) {
                    leftAxis.setAxisMaximum(maxAxis);
                } else {
                    leftAxis.setAxisMaximum(maxAxis + 3f);
                }
            } else if (TextUtils.equals(chartType, humType)) {
                // Humidity uses the same rule: 655 tenths gives 66 and a top of 69, and all
                // markers count as 1000, giving 100.
                if (max == -1) max = 100 * 10;
                if (min == -1) min = 0;
                float maxAxis = (float) Math.ceil(max / 10.0f);

                if (maxAxis == 100F) {
                    leftAxis.setAxisMaximum(maxAxis);
                } else {
                    leftAxis.setAxisMaximum(maxAxis + 3f);
                }
            }

            String minValueStr = "";
            if (TextUtils.equals(chartType, tempType)) {
                // With a non-negative minimum the floor is 0; markers become "0.000999" and zero
                // entries become one hundredth of the axis top, so a top of 32 turns "0" into
                // "0.32", just visible above the floor.
                if (min >= 0) {
                    for (int i = 0; i < EntryList.size(); i++) {
                        int num_value = Integer.parseInt(EntryList.get(i));
                        if (num_value == -99)
                            EntryList.set(i, "0.000999");
                    }
                    leftAxis.setAxisMinimum(0f);
                    minValueStr = String.valueOf(leftAxis.getAxisMaximum() / 100);

                    for (int i = 0; i < EntryList.size(); i++)
                        if (TextUtils.equals(EntryList.get(i), "0"))
                            EntryList.set(i, minValueStr);
                } else {
                    // With a negative minimum the floor is fixed at -20. The lifted value sits one
                    // hundredth of the span above it: a maximum of 33 gives -20 + 53/100 = -19.47.
                    // Only entries whose text is exactly "-200" (-20.0 in tenths) are moved to it.
                    // Entries marked -99 become -19.999999 and are labelled "--".
                    for (int i = 0; i < EntryList.size(); i++) {
                        int num_value = Integer.parseInt(EntryList.get(i));
                        if (num_value == -99)
                            EntryList.set(i, "-19.999999");
                    }
                    leftAxis.setAxisMinimum(-20f);

                    float axisMinValue = leftAxis.getAxisMinimum();
                    float maxValue = leftAxis.getAxisMaximum();
                    float v = -20f + (maxValue - axisMinValue) / 100;
                    minValueStr = String.valueOf(v);

                    for (int i = 0; i < EntryList.size(); i++)
                        if (TextUtils.equals(EntryList.get(i), "-200"))
                            EntryList.set(i, minValueStr);
                }

            } else if (TextUtils.equals(chartType, humType)) {
                // Humidity always uses a floor of 0, with the same placeholder for markers and the
                // same lift for zero entries.
                for (int i = 0; i < EntryList.size(); i++) {
                    int num_value = Integer.parseInt(EntryList.get(i));
                    if (num_value == -1)
                        EntryList.set(i, "0.000999");
                }

                leftAxis.setAxisMinimum(0f);
                minValueStr = String.valueOf(leftAxis.getAxisMaximum() / 100);

                for (int i = 0; i < EntryList.size(); i++)
                    if (TextUtils.equals(EntryList.get(i), "0"))
                        EntryList.set(i, minValueStr);
            }

            yLabelList = new ArrayList<>();
            DecimalFormat decimalFormat = new DecimalFormat("0.###");
            for (int i = 0; i < EntryList.size(); i++) {
                String yLabel = EntryList.get(i);
                float tempVal = Float.parseFloat(yLabel);
                // Placeholders are labelled "--", lifted zero entries "0" or "-20" by the floor,
                // and every other entry is divided by ten: "235" is plotted at 23.5 and labelled
                // "23.5", while "300" is labelled "30".
                if (TextUtils.equals(yLabel, "0.000999") || TextUtils.equals(yLabel, "-19.999999")) {
                    yLabelList.add("--");
                } else if (TextUtils.equals(yLabel, minValueStr)) {
                    if (leftAxis.getAxisMinimum() <= -20) {
                        yLabelList.add("-20");
                    } else {
                        yLabelList.add("0");
                    }
                } else {
                    tempVal = tempVal / 10.0f;
                    EntryList.set(i, String.valueOf(tempVal));
                    yLabelList.add(decimalFormat.format(tempVal));
                }
            }
        }
        setLineChartData(chartType, LineChart, EntryList, yLabelList);
    }

    /**
     * Builds one entry per value with x set to its index and the label as the entry's data for the
     * marker. The callers here pass a newly created chart, so the else branch builds the data set.
     */
    private void setLineChartData(String chartType, LineChart LineChart, ArrayList<String> EntryList, ArrayList<String> yLabelList) {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < EntryList.size(); i++)
            values.add(new Entry(i, Float.parseFloat(EntryList.get(i)), yLabelList.get(i)));

        LineDataSet set1 = null;
        if (LineChart.getData() != null &&
                LineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) LineChart.getData().getDataSetByIndex(0);
            set1.clear();
            set1.setValues(values);
            LineChart.getData().notifyDataChanged();
            LineChart.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(values, "DataSet 1");

            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.2f);
            set1.setDrawCircles(false);
            set1.setLineWidth(2f);
            final float[] maxYvalue = {0};
            for (int i = 0; i < EntryList.size(); i++) {
                float myYvalue = Float.parseFloat(EntryList.get(i));
                maxYvalue[0] = Math.max(maxYvalue[0], myYvalue);
            }
            float ceil = (float) Math.ceil(maxYvalue[0]);

            set1.setHighlightLineWidth(0);
            set1.setCircleRadius(4f);
            set1.setCircleColor(Color.WHITE);
            set1.setHighLightColor(Color.TRANSPARENT);
            set1.setColor(Color.parseColor("#00DDE6"));

            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor("#331CBFC6"), Color.TRANSPARENT});

            set1.setFillDrawable(gradientDrawable);
            set1.setFillAlpha(100);
            set1.setDrawFilled(true);
            //horizontal-不显示横线
            set1.setDrawHorizontalHighlightIndicator(false);
            // This later mode setting replaces the cubic mode set above, so the line is drawn as a
            // horizontal Bézier.
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            // The fill runs down to the left axis floor, 0 or −20, so the shaded area meets the
            // bottom of the chart.
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return LineChart.getAxisLeft().getAxisMinimum();
                }
            });


            // create a data object with the data sets
            LineData data = new LineData(set1);
            data.setValueTextSize(10f);
            // Point values are not drawn on the line; the marker view shows the label of the
            // touched point.
            data.setDrawValues(false);
            data.setValueTextColor(R.color.color888888);

            // set data
            LineChart.setData(data);

            //移动到最后一个点
            LineChart.moveViewToX(values.size() - 1);
        }
    }
}

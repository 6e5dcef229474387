/*
 * Drives the control screen for one air-purifier device. It polls the device-info endpoint about
 * once a second, shows the PM2.5, PM10 and aal readings with colour bands, and turns taps on the
 * power, auto, gear, sleep and light controls into single property writes. Each write clears
 * isDeviceDetails so that polled state cannot overwrite the optimistic UI. A successful write
 * re-arms polling through timeDeviceDetailsHandler three seconds later, and a failed one re-arms
 * it at once. The same one-second timeHandler tick sends online-state queries and re-shows the
 * offline popup, while a separate history request feeds 24-hour or 30-day line charts.
 */
package com.ixreza.treeow_home.ui.main.control.newui.k2;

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
import com.ixreza.treeow_home.databinding.ActivityK2ControlNewBinding;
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

public class K2ControlNewActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Home and group selection that the More button passes on to the device-details page.
     * onMoonEvent replaces the two ids when the group is changed on another screen, but the two
     * names keep the values they had at launch.
     */
    public String selectHomeId;
    public String selectHomeName;
    public String selectGroupId;
    public String selectGroupName;
    /**
     * Last parsed history response. setChartViewData rebuilds the charts from it whenever the
     * metric tab changes, so switching metric needs no new request. A failed parse replaces it
     * with an empty list, which draws nothing.
     */
    private HistoricalDataBean historicalDataBean;
    /**
     * Stays null until the first successful details response, and the More button does nothing
     * before then. Every later poll replaces it with the newest data.
     */
    private DeviceDetailsBean.DataChild k2DataChild;
    /**
     * Starts as the launch extra and is overwritten by each details response. The same value is
     * sent with every write, history request and OTA query.
     */
    private String deviceSerial;
    private String deviceName;
    private PopUtils firmwareUpdatePop;
    /**
     * Set to true on the first online details response so the upgrade check runs once.
     * setOnlineState resets it when it closes a visible upgrade prompt for an offline device, so
     * the check runs again after the device reconnects.
     */
    private boolean isFirmwareUpgradePop=false;
    private PopUtils longClickPopUtils;
    private PopUtils offlinePopUtils;
    /**
     * True only while the last details response had status 1. Every control tap returns early when
     * it is false, and the timer sends online-state queries only while it is true.
     */
    private boolean isOnlineState=false;

    private boolean deviceASwitch;//机身开关
    private boolean deviceALight;//指示灯开关

    /**
     * Gear 0 means sleep and gears 1 to 5 are fan speeds. The slider shows the gear shifted up by
     * one, so gear 3 sits at progress 4.
     */
    private int deviceWindSpeedCurrentGear;//当前风档

    /**
     * Set by a long press so that the finger-up which follows knows a hint popup is open and must
     * be dismissed. Ordinary taps leave it false.
     */
    private boolean isShowLongHintDialog=false;
    /**
     * Tick counters for timeHandler. The first one paces the online-state query and the second one
     * paces the details fetch. setOnlineState and timeDeviceDetailsHandler reset them to restart
     * their cycles.
     */
    private int currentSecondsOnlineStateTime=0;
    private int currentSecondsSyncDetailsTime=0;

    /**
     * When true, timeHandler counts currentSeconds60 and flips the offline popup every 60 ticks.
     * It is set when the device is first seen offline and cleared by the next online response that
     * passes the isK2Pid check.
     */
    private boolean isOfflineStatusShowDialog=false;
    private int currentSeconds60=0;//60秒显示弹窗-在线状态

    /**
     * deviceCurrentMode holds the confirmed mode. clickMode holds the requested mode, and the mode
     * write's success callback copies clickMode into deviceCurrentMode only after the device
     * accepts it.
     */
    private int deviceCurrentMode;//当前模式
    private int clickMode;//点击的模式
    /**
     * Taken from the prop whose localIndex is "0". It is sent with every write, and the timer's
     * online-state query waits until it is known.
     */
    private String deviceResourceCategory;

    /**
     * Cleared by each user write, by the slider and by the details page. It is set again by
     * timeDeviceDetailsHandler, by any failed write, or by a later event. While it is false,
     * details responses that were already in flight still update the readings but skip the switch,
     * mode, gear and light fields.
     */
    private boolean isDeviceDetails=true;//为 false 时暂停设备详情轮询

    private ActivityK2ControlNewBinding binding;


    /**
     * Every value goes into the intent as an extra under its own name, and initData reads them
     * back. deviceName only seeds the title until the first details response replaces it.
     */
    public static void enterThis(Context mContext, String deviceName, String deviceSerial,String selectHomeId,String selectGroupId,String selectHomeName,String selectGroupName){
        Intent intent = new Intent(mContext, K2ControlNewActivity.class);
        intent.putExtra("deviceSerial",deviceSerial);
        intent.putExtra("selectHomeId",selectHomeId);
        intent.putExtra("selectHomeName",selectHomeName);
        intent.putExtra("selectGroupId",selectGroupId);
        intent.putExtra("selectGroupName",selectGroupName);
        intent.putExtra("deviceName",deviceName);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding= ActivityK2ControlNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F5F5,R.mipmap.ic_new_details_lv_2);
        //更多
        baseBinding.baseRightMoreNewIv.setVisibility(View.VISIBLE);
        setBackViewOnClick();
        initEventBus();
        // Posted so that it runs after the first layout pass, when the decor view and its content
        // root exist. The window background clears each blurred frame, and the blur radius is 2
        // dp.
        binding.k2ControlNewBlurView.post(new Runnable() {
            @Override
            public void run() {
                View decorView = ((Activity) mContext).getWindow().getDecorView();
                ViewGroup rootView = decorView.findViewById(android.R.id.content);
                Drawable windowBackground = decorView.getBackground();

                binding.k2ControlNewBlurView.setupWith(rootView)
                        .setFrameClearDrawable(windowBackground)
                        .setBlurRadius(SundryTool.dp2px(2));
                binding.k2ControlNewBlurView.invalidate();
            }
        });
        initClick();
        // Only the PM2.5, PM10 and aal tabs apply to this screen, so the HCHO, temperature and
        // humidity tabs of the shared chart layout are hidden. The HCHO tab still has a listener,
        // but onClick has no branch for it.
        binding.k2ControlNewChartLayout.chartTNewPm10Tv.setVisibility(View.VISIBLE);
        binding.k2ControlNewChartLayout.chartTNewHchoTv.setVisibility(View.GONE);
        binding.k2ControlNewChartLayout.chartTNewTempTv.setVisibility(View.GONE);
        binding.k2ControlNewChartLayout.chartTNewHumTv.setVisibility(View.GONE);
        //初始化
        timeHandler.sendEmptyMessage(0);

        initBottomLayout();

    }

    /**
     * Sizes the chart to fill the space left above the bottom control panel and adds a vertical
     * swipe on that panel to open or close its extra row. Both steps need measured heights, which
     * is why the work is posted until after layout.
     */
    private void initBottomLayout() {
        // 确保在布局完成后再获取尺寸
        binding.k2ControlNewBottomLayout.post(new Runnable() {
            @Override
            public void run() {
                int layout2Height = binding.layout_2.getHeight(); // 获取 layout_2 的高度
                int layoutHeight = binding.k2ControlNewBottomLayout.getHeight(); // 获取 k2ControlNewBottomLayout 的高度
                int topLayoutHeight = binding.topLayout.getHeight(); // 获取 topLayout 的高度
                int chartTopLayoutHeight = binding.k2ControlNewChartLayout.chartTNewTopLayout.getHeight(); // 获取图表顶部栏的高度

                // 获取图表区域的布局参数
                ViewGroup.LayoutParams layoutParams = binding.k2ControlNewChartLayout.chartTNewChartLayout.getLayoutParams();

                // 计算新的高度
                int newHeight = layout2Height - layoutHeight - topLayoutHeight - chartTopLayoutHeight-SundryTool.dp2px(10); // 减去顶部空余 10dp

                // 更新布局参数的高度
                layoutParams.height = newHeight;
                // Chart height is layout_2 minus the bottom panel, the top layout, the chart
                // header and 10 dp. For example, 2000 − 600 − 400 − 100 − 30 px (10 dp at density
                // 3) gives 870 px.
                binding.k2ControlNewChartLayout.chartTNewChartLayout.setLayoutParams(layoutParams);

                // The empty spacer takes the panel's measured height, so it reserves the same
                // vertical space the panel occupies.
                ViewGroup.LayoutParams layoutParams2 = binding.bottomEmptyView.getLayoutParams();
                layoutParams2.height=binding.k2ControlNewBottomLayout.getHeight();
                binding.bottomEmptyView.setLayoutParams(layoutParams2);

                // Consumes every event on the panel and treats a vertical travel of more than 150
                // px as one swipe. The first crossing fires, and isTriggered ignores the rest of
                // the gesture until the finger lifts. A downward swipe closes the row only if it
                // has height, and an upward swipe opens it only if it is collapsed, so repeated
                // swipes do not restart a finished animation.
                binding.k2ControlNewBottomLayout.setOnTouchListener(new View.OnTouchListener() {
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
                                if (isTriggered) {
                                    return true;
                                }
                                float deltaY = event.getY() - startY;
                                // For example, DOWN at y=500 then MOVE at y=320 gives deltaY −180.
                                // That is past the threshold and upward, so openView runs if the
                                // row's height is 0.
                                if (Math.abs(deltaY) > 150) { // 判断触摸滑动距离
                                    isTriggered = true;
                                    if (deltaY > 0) { // 向下滑动
                                        if (binding.bottomLayout.getHeight()!=0){
                                            closeView(true,deviceCurrentMode);
                                        }
                                    } else { // 向上滑动
                                        if (binding.bottomLayout.getHeight()==0){
                                            openView(true,deviceCurrentMode);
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
     * Receives cross-screen events on the main thread. Each branch matches both type and
     * childType, and unmatched events are ignored. Through these events the details page can pause
     * or resume polling, and the upgrade page can close the upgrade prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean){
        if (TextUtils.equals(rxBusBean.getType(),"DeviceEditNameNewActivity")){
            if (TextUtils.equals(rxBusBean.getChildType(),"isChangeDeviceName")){
                // Uses the same limit of 13 that initData and setDeviceInfo pass, so the title
                // keeps one length rule whichever path sets it.
                setTitleNew(SundryTool.getTextLimitLength(rxBusBean.getContent(),13));
            }
        }else if (TextUtils.equals(rxBusBean.getType(),"ChangeGroupNewActivity")){
            if (TextUtils.equals(rxBusBean.getChildType(),"isChangeGroup")){
                // Only the ids change. The home and group names keep their launch values, so the
                // label the More button builds from them is not refreshed here.
                selectGroupId=rxBusBean.getGroupId();
                selectHomeId=rxBusBean.getHomeId();
            }
        }else if (TextUtils.equals(rxBusBean.getType(),"K2DeviceDetailsNewActivity")){
            if (TextUtils.equals(rxBusBean.getChildType(),"isInfoLoop")){
                // A false value stays in place until a user write succeeds or fails, a slider
                // release schedules a resume, or a later event sets it back.
                isDeviceDetails=rxBusBean.isBoolean();
            }
        }else if (TextUtils.equals(rxBusBean.getType(),"DeviceFirmwareUpgradeNewActivity")){
            if (TextUtils.equals(rxBusBean.getChildType(),"UpgradeHintSwitchOff")){
                // The reference is dropped after dismissal, so the next showFirmwareUpdatePop
                // builds a fresh popup instead of reusing this one.
                if (firmwareUpdatePop!=null&&firmwareUpdatePop.isShowing()){
                    firmwareUpdatePop.dismissPopupWindow();
                    firmwareUpdatePop=null;
                }
            }
        }
    }

    /**
     * All taps route to onClick on this activity. setLongClick then adds hint popups to the five
     * control buttons on top of their click handlers.
     */
    private void initClick() {
        //更多
        baseBinding.baseRightMoreNewIv.setOnClickListener(this);
        binding.k2ControlNewNumberHintLayout.setOnClickListener(this);
        binding.k2ControlNewOpenCloseLayout.setOnClickListener(this);
        //开关
        binding.k2ControlNewSwitchLayout.setOnClickListener(this);
        //自动
        binding.k2ControlNewModeAutoLayout.setOnClickListener(this);
        //风档
        binding.k2ControlNewGearsLayout.setOnClickListener(this);
        //指示灯
        binding.k2ControlNewLightLayout.setOnClickListener(this);
        //休眠
        binding.k2ControlNewSleepLayout.setOnClickListener(this);
        //pm2.5
        binding.k2ControlNewChartLayout.chartTNewPm25Tv.setOnClickListener(this);
        binding.k2ControlNewChartLayout.chartTNewPm10Tv.setOnClickListener(this);
        binding.k2ControlNewChartLayout.chartTNewHchoTv.setOnClickListener(this);
        binding.k2ControlNewChartLayout.chartTNewAalTv.setOnClickListener(this);
        //24小时
        binding.k2ControlNewChartLayout.chartTNew24HTv.setOnClickListener(this);
        //三十天
        binding.k2ControlNewChartLayout.chartTNew30DayTv.setOnClickListener(this);
        setLongClick();
    }

    private void setLongClick() {
        //长按提示框
        ArrayList<LinearLayout> longClickList=new ArrayList<>();
        longClickList.add(binding.k2ControlNewModeAutoLayout);
        longClickList.add(binding.k2ControlNewLightLayout);
        longClickList.add(binding.k2ControlNewSleepLayout);
        longClickList.add(binding.k2ControlNewGearsLayout);
        longClickList.add(binding.k2ControlNewSwitchLayout);
        for (LinearLayout longLayout:longClickList){
            // Returning true consumes the long press, so the normal click does not also fire when
            // the finger lifts.
            longLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    isShowLongHintDialog=true;
                    performLongPressAction(view);
                    return true;
                }
            });

            // Returns false so the view's own press, click and long-click handling still sees
            // every event. This listener only watches for the up or cancel that ends a long press.
            longLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            if (isShowLongHintDialog){
                                performReleaseAction(view);
                                isShowLongHintDialog=false;
                            }
                            break;
                    }
                    return false;
                }
            });

        }
    }


    /**
     * Builds a hint popup for the pressed control and shows it above that control. A new PopUtils
     * is created on every long press and replaces longClickPopUtils.
     */
    private void performLongPressAction(View view) {
        LogUtils.log(LogUtils.Type.D,"Test->","长按触发");
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_function_long_hint_layout, null);
        TextView popHintTv = contentView.findViewById(R.id.popFunctionLongHintTv);
        String hintContent="";
        int width=SundryTool.dp2px(150);
        int id=view.getId();
        // The power hint has three texts: offline, running and standby. It picks one by checking
        // isOnlineState first and then deviceASwitch, and its width wraps the text. The other four
        // controls use a fixed 150 dp width.
        if (id==R.id.k2ControlNewSwitchLayout){
            //开关
            if (!isOnlineState){
                hintContent=getString(R.string.text_controlNewHintK2SwitchOffline);
            }else {
                if (deviceASwitch){
                    hintContent=getString(R.string.text_controlNewHintK2SwitchRunning);
                }else {
                    hintContent=getString(R.string.text_controlNewHintK2SwitchStandby);
                }
            }
            width=WindowManager.LayoutParams.WRAP_CONTENT;
        }else {
            if (id==R.id.k2ControlNewModeAutoLayout){
                hintContent=getString(R.string.text_controlNewHintK2Auto);
            }else if (id==R.id.k2ControlNewLightLayout){
                hintContent=getString(R.string.text_controlNewHintK2Light);
            }else if (id==R.id.k2ControlNewSleepLayout){
                hintContent=getString(R.string.text_controlNewHintK2Sleep);
            }else if (id==R.id.k2ControlNewGearsLayout){
                hintContent=getString(R.string.text_controlNewHintK2Gears);
            }
        }
        popHintTv.setText(hintContent);
        longClickPopUtils = new PopUtils(contentView, width, WindowManager.LayoutParams.WRAP_CONTENT);
        longClickPopUtils.setAnimationStyle(R.style.PopupWindow_anim2);
        longClickPopUtils.setGravity(Gravity.START);
        // Centres a 150 dp popup over the control. For example, with 150 dp = 450 px and a 300 px
        // wide view, offsetX is −75. Because the difference is made absolute, a view wider than
        // 150 dp also shifts the popup left.
        int offsetX = -(Math.abs(SundryTool.dp2px(150) - view.getWidth()) / 2);
        // Lifts the popup from below the view to above it, with a 10 dp gap, by subtracting the
        // view height plus the content's measured height.
        int offsetY = -(view.getHeight()+ longClickPopUtils.getContentView().getMeasuredHeight()+ SundryTool.dp2px(10));
        longClickPopUtils.setYX(offsetX, offsetY);
        longClickPopUtils.showBottomPop(view);
    }

    /**
     * Called from the touch listener's up or cancel after a long press. A null popup means no hint
     * was built, so there is nothing to dismiss.
     */
    private void performReleaseAction(View view) {
        LogUtils.log(LogUtils.Type.D,"Test->","松开触发");
        if (longClickPopUtils!=null){
            longClickPopUtils.dismissPopupWindow();
        }
    }

    /**
     * Reads the launch extras, sets the title at 17 sp, and starts the first details fetch with
     * error toasts enabled. The 24-hour history request runs even when there is no intent.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent!=null){
            selectHomeId=intent.getStringExtra("selectHomeId");
            selectHomeName=intent.getStringExtra("selectHomeName");
            selectGroupId=intent.getStringExtra("selectGroupId");
            selectGroupName=intent.getStringExtra("selectGroupName");
            deviceSerial=intent.getStringExtra("deviceSerial");
            deviceName=intent.getStringExtra("deviceName");
            setTitleNew(SundryTool.getTextLimitLength(deviceName,13));
            baseBinding.baseTitleNewTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
            getDeviceDetails(true);
        }
        getHistoricalData("2");//刚进来默认24小时
    }

    /**
     * Device commands share one shape. Each checks that the device is online, and every command
     * except power also needs the power on. It then sets isDeviceDetails to false to pause
     * polling, may update the UI at once, and writes one property. Mode and gear taps wait 200 ms
     * on mainHandler and re-check isFinishing before acting.
     */
    @Override
    public void onClick(View v) {
        //更多
        if (v.getId()==R.id.baseRightMoreNewIv){
            // Does nothing until details have loaded. The location label is the home name and the
            // group name, each shortened with a limit of 3, joined by "-".
            if (k2DataChild!=null){
                K2DeviceDetailsNewActivity.enterThis(mContext,selectHomeId,selectGroupId,deviceSerial,SundryTool.getTextLimitLength(selectHomeName,3)+"-"+SundryTool.getTextLimitLength(selectGroupName,3),k2DataChild);
            }
        }else if (v.getId()==R.id.k2ControlNewOpenCloseLayout){
            // isBottomViewLayoutOpen flips only when an animation ends, so a second tap during an
            // animation runs the same direction again.
            if (!isBottomViewLayoutOpen){
                openView(true,deviceCurrentMode);
            }else {
                closeView(true,deviceCurrentMode);
            }
        }else if (v.getId()==R.id.k2ControlNewSwitchLayout){
            // Power is the only command that works while the device is switched off, but it still
            // needs the device online.
            if (!isOnlineState){
                return;
            }
            isDeviceDetails=false;
            //k2开关
            JSONObject jsonObject=new JSONObject();
            try {
                // Sends the inverse of the stored state. The icon changes at once, while
                // deviceASwitch waits for the write to succeed.
                jsonObject.put("value",!deviceASwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            setViewResource(binding.k2ControlNewSwitchIv,null,R.mipmap.ic_new_switch_lv_se2,R.mipmap.ic_new_switch_un2,!deviceASwitch);
            binding.k2ControlNewSwitchTv.setText(R.string.text_onOff);
            setDeviceCommandWrite(true, jsonObject.toString(),deviceSerial, "0",deviceResourceCategory, "Air_Purifier", "switch");
        }else if (v.getId()==R.id.k2ControlNewModeAutoLayout){
            if (!deviceASwitch){
                return;
            }
            if (!isOnlineState){
                return;
            }
            isDeviceDetails=false;

            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFinishing()){
                            return;
                        }
                        boolean isOpen = false;
                        // Tapping auto while already in auto returns to custom mode at gear 1 and
                        // opens the extra row. Any other mode requests auto. For example, mode 1
                        // gives clickMode 0, and mode 0 or 2 gives clickMode 1.
                        if (deviceCurrentMode == 1) {
                            //自动模式-开启底部-自动风档
                            clickMode = 0;
                            if (!isBottomViewLayoutOpen) {
                                isOpen = true;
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
                        deviceWindSpeedCurrentGear = 1;//点击自动的时候是 1 档
                        // When openView was just started here, its end callback calls
                        // UpdateModeGearUI with clickMode after isBottomViewLayoutOpen has become
                        // true. Updating now would draw the labels for the closed row.
                        if (!isOpen) {
                            //未在此处展开底部时才直接更新
                            UpdateModeGearUI(clickMode);
                        }
                        // deviceCurrentMode takes clickMode only in the write's success callback,
                        // which reads the field when the response arrives, not when the request
                        // was sent.
                        setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "mode");
                    }catch (Exception e){}
                }
            },200);
        }else if (v.getId()==R.id.k2ControlNewGearsLayout){
            if (!deviceASwitch){
                return;
            }
            if (!isOnlineState){
                return;
            }
            isDeviceDetails=false;
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFinishing()){
                            return;
                        }
                        // In custom mode each tap steps the gear up and wraps after 5, so 2
                        // becomes 3 and 5 becomes 1. Labels and slider are not touched here; the
                        // fan_speed_enum success branch redraws them once the device accepts the
                        // value.
                        if (deviceCurrentMode == 0) {
                            //自定义模式下风档循环加一
                            deviceWindSpeedCurrentGear++;
                            if (deviceWindSpeedCurrentGear < 1) {
                                deviceWindSpeedCurrentGear = 1;
                            } else if (deviceWindSpeedCurrentGear > 5) {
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
                            // From auto or sleep, a gear tap switches to custom at gear 1 by
                            // writing mode 0. If the extra row is collapsed, it is opened the same
                            // way the auto button opens it.
                            deviceWindSpeedCurrentGear = 1;//切换到自定义模式，默认 1 档
                            clickMode = 0;
                            boolean isOpen = false;
                            if (!isBottomViewLayoutOpen) {
                                isOpen = true;
                                openView(true, clickMode);
                            }
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("value", clickMode);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            if (!isOpen) {
                                //未在此处展开底部时才直接更新
                                UpdateModeGearUI(clickMode);
                            }
                            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "mode");
                        }
                    }catch (Exception e){}
                }
            },200);


        }else if (v.getId()==R.id.k2ControlNewSleepLayout){
            if (!deviceASwitch){
                return;
            }
            if (!isOnlineState){
                return;
            }
            isDeviceDetails=false;
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFinishing()){
                            return;
                        }
                        // Sleep toggles. Leaving it goes to custom at gear 1, and entering it sets
                        // gear 0, which UpdateModeGearUI shows as slider progress 1. The labels
                        // update at once, unlike the auto and gear paths, because this branch
                        // never opens the extra row.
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
                    }catch (Exception e){}
                }
            },200);

        }else if (v.getId()==R.id.k2ControlNewLightLayout){
            if (!deviceASwitch){
                return;
            }
            if (!isOnlineState){
                return;
            }
            isDeviceDetails=false;
            // As with power, the icon flips before the request and deviceALight is stored only on
            // success. After a failure the stored value stays and the next poll redraws the icon
            // from the device.
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("value",!deviceALight);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            setViewResource(binding.k2ControlNewLightIv,binding.k2ControlNewLightTv,R.mipmap.ic_new_t_5_se,R.mipmap.ic_new_t_5_un,!deviceALight);
            setDeviceCommandWrite(true, jsonObject.toString(),deviceSerial, "0",deviceResourceCategory, "Air_Purifier", "light");
        }else if (v.getId()==R.id.chartTNew24HTv){//24小时
            //请求 2-24小时
            if (TextUtils.equals(HistoricalTimeType,"3")){
                // Each period button refetches only when the other period is active, so repeated
                // taps on the current period send nothing.
                getHistoricalData("2");
            }
        }else if (v.getId()==R.id.chartTNew30DayTv){
            //3-30天
            if (TextUtils.equals(HistoricalTimeType,"2")){
                getHistoricalData("3");
            }
        }else if (v.getId()==R.id.chartTNewPm25Tv){
            // Metric tabs redraw from the cached history without a new request. setChartLayout
            // also records the choice so that later history responses draw this metric.
            if (!TextUtils.equals(HistoricalDataType,pm25Type)){
                setChartLayout(pm25Type);
            }
        }else if (v.getId()==R.id.chartTNewPm10Tv){
            if (!TextUtils.equals(HistoricalDataType,pm10Type)){
                setChartLayout(pm10Type);
            }
        }else if (v.getId()==R.id.chartTNewAalTv){
            if (!TextUtils.equals(HistoricalDataType,aalType)){
                setChartLayout(aalType);
            }
        }else if (v.getId()==R.id.k2ControlNewNumberHintLayout){
            TextHintNewActivity.enterThis(mContext,deviceSerial,"25");
        }
    }


    //获取设备详情
    private void getDeviceDetails(boolean isShowLoading) {
        // Posts the serial as a JSON body. The timer calls this with isShowLoading false, so only
        // the first load toasts server errors and each poll does not.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("deviceSerial",deviceSerial);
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
            public void onServerErrorMsg(int code, String errorContent) {
                super.onServerErrorMsg(code, errorContent);
                boolean isExitPage=false;
                // Codes 60026 and 60031, or an error text containing either of the device-removed
                // or no-permission messages, mean the device can no longer be controlled. In that
                // case the screen toasts and finishes. When isShowLoading is true, the same text
                // is toasted a second time below.
                if (code==60026||code==60031){
                    isExitPage=true;
                }else if (!StringUtil.isBlank(errorContent)){
                    if (errorContent.contains("该设备不存在或已被删除")||errorContent.contains("无权限操作该设备")){
                        isExitPage=true;
                    }
                }
                if (isExitPage){
                    ToastUtil.getInstance().toastContent(errorContent);
                    ActivityCollector.removeNoMainActivity("K2ControlNewActivity");
                    finish();
                }

                if (isShowLoading) {
                    ToastUtil.getInstance().toastContent(errorContent);
                }
            }

            // Transport failures are ignored here. While polling is on, the next timer tick simply
            // sends another request.
            @Override
            public void onError(Throwable e, String errorType, String errorContent) {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The raw response is broadcast before parsing, so other screens listening for
                    // this type receive every poll, including one that later fails to parse.
                    RxBusBean rxBusBean =new RxBusBean();
                    rxBusBean.setType("K2ControlNewActivity");
                    rxBusBean.setChildType("K2ControlDataBean");
                    rxBusBean.setContent(response);
                    EventBus.getDefault().post(rxBusBean);

                    // A parse failure, or any exception in setDeviceInfo, lands in the catch and
                    // shows a generic error toast. Because polling runs every tick, the toast
                    // repeats for as long as responses keep failing.
                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(response, DeviceDetailsBean.class);
                    k2DataChild = deviceDetailsBean.getData();
                    setDeviceInfo();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value),""));
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    /**
     * Applies one details response to the screen. The online state is applied first, then the
     * title. The first prop with localIndex "0" then supplies resourceCategory and the state JSON,
     * and without that prop nothing else is drawn. Readings are applied before the isDeviceDetails
     * check, so they keep updating during a pending write while the controllable fields are
     * skipped.
     */
    private void setDeviceInfo(){
        //获取设备状态
        int status=k2DataChild.getStatus();//设备状态 1：在线
        //设置状态
        setOnlineState(status);
        // The serial is refreshed from the response. The text before its first colon, or the whole
        // serial if it has no colon, is the prefix passed to isK2Pid.
        deviceSerial=k2DataChild.getDeviceSerial();
        List<DeviceDetailsBean.DataChild.PropsChild> props = k2DataChild.getProps();
        deviceName=k2DataChild.getDeviceName();

        setTitleNew(SundryTool.getTextLimitLength(deviceName,13));

        //设备序列号前缀
        String deviceFrontSerial = deviceSerial.split(":")[0];
        JSONObject jsonObject=null;
        try {
            if (props!=null){
                for (DeviceDetailsBean.DataChild.PropsChild propsChild:props){
                    String localIntex = propsChild.getLocalIndex();
                    if (TextUtils.equals(localIntex,"0")){
                        deviceResourceCategory=propsChild.getResourceCategory();
                        String deviceDataJson = propsChild.getValue();
                        jsonObject=new JSONObject(deviceDataJson);
                        break;
                    }
                }
            }
        }catch (Exception e){
            LogUtils.log(LogUtils.Type.D,"Test->","Error-"+e.getLocalizedMessage());
        }

        // If no prop has localIndex "0", or its value does not parse as JSON, processing stops
        // here once the online state and title are set.
        if (jsonObject==null){
            return;
        }
        if (ParameterConst.isK2Pid(deviceFrontSerial)) {
            try {
                JSONObject air_purifier = jsonObject.getJSONObject("Air_Purifier");
                String keyValue = "";
                // Offline responses return here and keep the "--" placeholders set by
                // setOnlineState, so only online responses reach the readings.
                if (status==1){
                    //检查设备状态
                    if (!isFirmwareUpgradePop){
                        isFirmwareUpgradePop=true;
                        getUpgradePack();
                    }
                    isOfflineStatusShowDialog=false;
                    if (offlinePopUtils!=null&&offlinePopUtils.isShowing()){
                        if (offlinePopUtils!=null){
                            offlinePopUtils.dismissPopupWindow();
                            offlinePopUtils=null;
                        }
                    }
                }else {
                    return;
                }

                //pm2.5  0~75 优     76~150 良      >151  差
                int valuePm25Level = 1;//1 优 2良 3差
                keyValue = "pm25";
                // Bands are 0–75 for level 1, 76–150 for level 2, and anything else below 1000 for
                // level 3, including negative values. For example, "120" gives level 2 with the
                // shape_corners_102 bar, and "1000" shows "--" with the bar hidden and the level
                // left at 1. Text that is not a number throws into the catch, which also shows
                // "--".
                try {
                    String pm25Value= air_purifier.optString(keyValue);
                    if (!StringUtil.isBlank(pm25Value)){
                        int pm25=Integer.parseInt(pm25Value);

                        //数值达到1000时显示-- 并去掉颜色线
                        if (pm25<1000){
                            //pm2.5  0~75 优     76~150 良      >151  差
                            if (pm25>=0&&pm25<=75){
                                valuePm25Level=1;
                                binding.k2ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
                                binding.k2ControlNewPm25LineView.setVisibility(View.VISIBLE);
                                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_corners_103);
                                binding.k2ControlNewPm25LineView.setBackground(drawable);
                            }else if (pm25>=76&&pm25<=150){
                                valuePm25Level=2;
                                binding.k2ControlNewPm25LineView.setVisibility(View.VISIBLE);
                                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_corners_102);
                                binding.k2ControlNewPm25LineView.setBackground(drawable);
                            }
                            else {
                                valuePm25Level =3;
                                binding.k2ControlNewPm25LineView.setVisibility(View.VISIBLE);
                                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_corners_101);
                                binding.k2ControlNewPm25LineView.setBackground(drawable);
                            }
                            binding.k2ControlNewPm25Tv.setText(pm25Value);
                        }else {
                            binding.k2ControlNewPm25Tv.setText("--");
                            binding.k2ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
                            binding.k2ControlNewPm25LineView.setVisibility(View.GONE);
                        }
                    }else {
                        binding.k2ControlNewPm25Tv.setText("--");
                        binding.k2ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
                        binding.k2ControlNewPm25LineView.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    binding.k2ControlNewPm25Tv.setText("--");
                    binding.k2ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
                    binding.k2ControlNewPm25LineView.setVisibility(View.GONE);
                    LogUtils.log(LogUtils.Type.D,"Test->","Error-"+e.getLocalizedMessage());
                }

                //pm10
                //1优 0 - 100  2良  101 - 250  3 差  251 以上
                int valuePm10Level = 1;
                keyValue = "pm10";
                try {
                    // Same pattern as PM2.5, with bands 0–100, 101–250 and above. For example,
                    // "260" gives level 3 with the shape_corners_101 bar, and an unparsable value
                    // shows "--" while the level stays 1.
                    String pm10Value =  air_purifier.optString(keyValue);
                    if (!StringUtil.isBlank(pm10Value)){
                        int pm10=Integer.parseInt(pm10Value);
                        //数值达到1000时显示-- 并去掉颜色线
                        if (pm10<1000){
                            //  0-100 等级 1，101-250 2 ，251 + 3
                            if (pm10>=0&&pm10<=100){
                                valuePm10Level=1;
                                binding.k2ControlNewPm10LineView.setVisibility(View.VISIBLE);
                                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_corners_103);
                                binding.k2ControlNewPm10LineView.setBackground(drawable);
                            }else if (pm10>=101&&pm10<=250){
                                valuePm10Level=2;
                                binding.k2ControlNewPm10LineView.setVisibility(View.VISIBLE);
                                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_corners_102);
                                binding.k2ControlNewPm10LineView.setBackground(drawable);
                            }
                            else {
                                valuePm10Level =3;
                                binding.k2ControlNewPm10LineView.setVisibility(View.VISIBLE);
                                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_corners_101);
                                binding.k2ControlNewPm10LineView.setBackground(drawable);
                            }
                            binding.k2ControlNewPm10Tv.setText(pm10Value);
                        }else {
                            binding.k2ControlNewPm10Tv.setText("--");
                            binding.k2ControlNewPm10Tv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
                            binding.k2ControlNewPm10LineView.setVisibility(View.GONE);
                        }
                    }else {
                        binding.k2ControlNewPm10Tv.setText("--");
                        binding.k2ControlNewPm10Tv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
                        binding.k2ControlNewPm10LineView.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    binding.k2ControlNewPm10Tv.setText("--");
                    binding.k2ControlNewPm10Tv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
                    binding.k2ControlNewPm10LineView.setVisibility(View.GONE);
                    LogUtils.log(LogUtils.Type.D,"Test->","Error-"+e.getLocalizedMessage());
                }

                //aal
                keyValue = "aal";
                try {
                    // A value of "0" is shown as "--" with no bar. Other values are banded by >50,
                    // >30 and the rest, so 40 gets shape_corners_102. aal does not feed the
                    // overall status computed below.
                    String aalValue = air_purifier.optString(keyValue);
                    if (!StringUtil.isBlank(aalValue)){
                        if (TextUtils.equals(aalValue,"0")){
                            //值为0时显示--
                            binding.k2ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
                            binding.k2ControlNewAalLineView.setVisibility(View.GONE);

                            aalValue="--";
                        }else {
                            int aal=Integer.parseInt(aalValue);
                            // 0-30优  31-50 中  50+  差
                            if (aal>50){
                                binding.k2ControlNewAalLineView.setVisibility(View.VISIBLE);
                                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_corners_101);
                                binding.k2ControlNewAalLineView.setBackground(drawable);
                            }else if (aal>30){
                                binding.k2ControlNewAalLineView.setVisibility(View.VISIBLE);
                                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_corners_102);
                                binding.k2ControlNewAalLineView.setBackground(drawable);
                            }else {
                                binding.k2ControlNewAalLineView.setVisibility(View.VISIBLE);
                                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_corners_103);
                                binding.k2ControlNewAalLineView.setBackground(drawable);
                            }
                        }

                        binding.k2ControlNewAalTv.setText(aalValue);
                    }else {
                        binding.k2ControlNewAalTv.setText("--");
                        binding.k2ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
                        binding.k2ControlNewAalLineView.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    binding.k2ControlNewAalTv.setText("--");
                    binding.k2ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
                    binding.k2ControlNewAalLineView.setVisibility(View.GONE);
                    LogUtils.log(LogUtils.Type.D,"Test->","Error-"+e.getLocalizedMessage());
                }

                // Takes the worse of the two levels. For example, PM2.5 at level 2 with PM10 at
                // level 1 gives "2", and any level 3 gives "3". Both levels start at 1 and only
                // ever hold 1, 2 or 3, so one of the three branches always matches.
                String allLevelValue="";
                if (TextUtils.equals(valuePm25Level+"","3")||TextUtils.equals(valuePm10Level+"","3")){
                    allLevelValue="3";
                }else if (TextUtils.equals(valuePm25Level+"","2")||TextUtils.equals(valuePm10Level+"","2")){
                    allLevelValue="2";
                }else if (TextUtils.equals(valuePm25Level+"","1")||TextUtils.equals(valuePm10Level+"","1")){
                    allLevelValue="1";
                }

                //最终状态取 pm10 与 pm2.5 中较差的等级  1 优 2良 3差
                if (TextUtils.equals(allLevelValue,"1")){
                    binding.k2ControlNewStatusTv.setText(R.string.text_newTv73);
                    binding.k2ControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
                }else if (TextUtils.equals(allLevelValue,"2")){
                    binding.k2ControlNewStatusTv.setText(R.string.text_newTv74);
                    binding.k2ControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
                }else if (TextUtils.equals(allLevelValue,"3")){
                    binding.k2ControlNewStatusTv.setText(R.string.text_newTv75);
                    binding.k2ControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
                }
                //开关
                if (!isDeviceDetails){
                    return;
                }
                // The early return just above skips everything from here while a write is pending.
                // That way a response fetched before the write cannot undo the optimistic icons,
                // while the readings above are still applied.
                keyValue = "switch";
                deviceASwitch=air_purifier.optBoolean(keyValue);
                // Broadcasts the power state to other screens on every poll that gets this far.
                RxBusBean rxBusBean=new RxBusBean();
                rxBusBean.setBoolean(deviceASwitch);
                rxBusBean.setType("K2ControlNewActivity");
                rxBusBean.setChildType("isSwitch");
                EventBus.getDefault().post(rxBusBean);
                setViewResource(binding.k2ControlNewSwitchIv,null,R.mipmap.ic_new_switch_lv_se2,R.mipmap.ic_new_switch_un2,deviceASwitch);
                binding.k2ControlNewSwitchTv.setText(R.string.text_onOff);
                // isMainSwitch runs after the readings, so a switched-off device shows "--" even
                // though values were just drawn.
                isMainSwitch();
                // Mode, gear and light are read only while the device is on. When it is off, the
                // fields keep their last values, and the taps that use them return early anyway.
                if (deviceASwitch&&isDeviceDetails){
                    //模式 0 自定义 1 自动 2 休眠
                    keyValue = "mode";
                    deviceCurrentMode = air_purifier.optInt(keyValue);
                    //设置底部风档的数值
                    keyValue="fan_speed_enum";
                    String fan_speed_enum=air_purifier.optString(keyValue);
                    setFanSpeed(fan_speed_enum);
                    //指示灯
                    keyValue = "light";
                    deviceALight = air_purifier.optBoolean(keyValue);
                    setViewResource(binding.k2ControlNewLightIv, binding.k2ControlNewLightTv,R.mipmap.ic_new_t_5_se,R.mipmap.ic_new_t_5_un, deviceALight);
                }
            }catch (JSONException e){

            }
        }
    }

    /**
     * Stores the reported gear, redraws the mode labels and slider, then attaches the slider
     * listeners again. For "255" the method returns before any of this, so gear, UI and listeners
     * stay as they were. Unparsable input becomes 0, and anything above 6 also becomes 0: "7"
     * gives 0 and "3" gives 3.
     */
    private void setFanSpeed(String fan_speed_enum) {
        if (TextUtils.equals(fan_speed_enum,"255")){
            return;
        }
        int gears;
        try {
            gears=Integer.parseInt(fan_speed_enum);
        }catch (Exception e){
            gears = 0;
        }
        deviceWindSpeedCurrentGear = gears>6?0:gears;
        UpdateModeGearUI(deviceCurrentMode);

        // Progress 1 maps to gear 0 (sleep), and progress 2–6 map to gears 1–5. Dragging to 4, for
        // example, stores gear 3, switches to custom mode and writes fan_speed_enum 3. Only a
        // change from the stored gear sends anything, so a progress report equal to the current
        // gear is ignored.
        binding.k2ControlNewSliderSeekBarView.setOnProgressChangeListener((seekBar, noUse, progress) -> {
            //进度减一为风档，0 为休眠
            int gear = (int) progress - 1;
            if (deviceWindSpeedCurrentGear!=gear){
                //风档调节
                isDeviceDetails=false;
                deviceWindSpeedCurrentGear=gear;
                if (gear==0){
                    //休眠
                    deviceCurrentMode=2;
                }else {
                    //自定义
                    deviceCurrentMode=0;
                }
                clickMode=deviceCurrentMode;
                //更新
                UpdateModeGearUI(clickMode);
                //发送指令
                if (deviceWindSpeedCurrentGear==0){
                    // Gear 0 is never written as a fan speed. It goes out as a mode write with
                    // value 2, matching the sleep mode set just above.
                    JSONObject jsonObject=new JSONObject();
                    try {
                        jsonObject.put("value",2);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    setDeviceCommandWrite(true, jsonObject.toString(),deviceSerial, "0",deviceResourceCategory, "Air_Purifier", "mode");
                }else {
                    JSONObject jsonObject=new JSONObject();
                    try {
                        jsonObject.put("value",deviceWindSpeedCurrentGear);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    setDeviceCommandWrite(true, jsonObject.toString(),deviceSerial, "0",deviceResourceCategory, "Air_Purifier", "fan_speed_enum");
                }
            }
        });

        // Any press or release on the slider pauses polling. Type "2" also schedules the resume
        // three seconds later, replacing any resume already pending.
        binding.k2ControlNewSliderSeekBarView.setMoveEventListener(new MyHorizontalSliderSeekBar2.OnMoveEventListener() {
            @Override
            public void onMoveEvent(boolean isStart) {
            }
            @Override
            public void onDownUp(String type) {
                isDeviceDetails=false;
                if (TextUtils.equals(type,"2")){
                    sendTimeDeviceDetailsHandler(3000);
                }

            }
        });
    }

    //根据模式设置按钮选中状态
    private void setModeViewShow(int mode){
        // Highlights exactly one of the auto, sleep and custom-gear buttons; a mode outside 0–2
        // changes nothing. The 0 passed for the unused resource is never shown, because isOpen
        // selects the other one.
        if (mode==0){
            //自定义
            setViewResource(binding.k2ControlNewModeAutoIv,binding.k2ControlNewModeAutoTv,0,R.mipmap.ic_new_t_1_un,false);
            setViewResource(binding.k2ControlNewSleepIv,binding.k2ControlNewSleepTv,0,R.mipmap.ic_new_t_3_un,false);
            setViewResource(binding.k2ControlNewGearsIv,binding.k2ControlNewGearsTv,R.mipmap.ic_new_t_4_se,0,true);
        }else if (mode==1){
            //自动
            setViewResource(binding.k2ControlNewModeAutoIv,binding.k2ControlNewModeAutoTv,R.mipmap.ic_new_t_1_se,0,true);
            setViewResource(binding.k2ControlNewSleepIv,binding.k2ControlNewSleepTv,0,R.mipmap.ic_new_t_3_un,false);
            setViewResource(binding.k2ControlNewGearsIv,binding.k2ControlNewGearsTv,0,R.mipmap.ic_new_t_4_un,false);
        }else if (mode==2){
            //休眠
            setViewResource(binding.k2ControlNewModeAutoIv,binding.k2ControlNewModeAutoTv,0,R.mipmap.ic_new_t_1_un,false);
            setViewResource(binding.k2ControlNewSleepIv,binding.k2ControlNewSleepTv,R.mipmap.ic_new_t_3_se,0,true);
            setViewResource(binding.k2ControlNewGearsIv,binding.k2ControlNewGearsTv,0,R.mipmap.ic_new_t_4_un,false);
        }
    }

    /**
     * Status 1 only reveals the bottom text. Any other status resets readings, labels, icons and
     * the slider to their offline look. The offline popup is scheduled once per offline spell,
     * because isOfflineStatusShowDialog stays true until an online response clears it.
     */
    public void setOnlineState(int resourceStatus){
        isOnlineState=resourceStatus==1;
        if (resourceStatus==1){
            //在线
            binding.bottomTextLayout.setVisibility(View.VISIBLE);
        }else {

            currentSecondsOnlineStateTime=0;
            binding.k2ControlNewStatusTv.setText("--");
            binding.k2ControlNewAalTv.setText("--");
            binding.k2ControlNewPm25Tv.setText("--");
            binding.k2ControlNewPm10Tv.setText("--");

            binding.k2ControlNewPm25LineView.setVisibility(View.GONE);
            binding.k2ControlNewPm10LineView.setVisibility(View.GONE);
            binding.k2ControlNewAalLineView.setVisibility(View.GONE);

            //机身开关
            binding.k2ControlNewSwitchTv.setText(R.string.text_offline);
            binding.k2ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.k2ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            binding.k2ControlNewSleepTv.setText(R.string.text_controlParameterTab16_2);

            binding.k2ControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
            binding.k2ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
            binding.k2ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
            binding.k2ControlNewPm10Tv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));

            setViewResource(binding.k2ControlNewSwitchIv,null,0,R.mipmap.ic_new_switch_un2,false);
            setViewResource(binding.k2ControlNewModeAutoIv,binding.k2ControlNewModeAutoTv,0,R.mipmap.ic_new_t_1_un,false);
            setViewResource(binding.k2ControlNewLightIv,binding.k2ControlNewLightTv,0,R.mipmap.ic_new_t_5_un,false);
            setViewResource(binding.k2ControlNewSleepIv,binding.k2ControlNewSleepTv,0,R.mipmap.ic_new_t_3_un,false);
            setViewResource(binding.k2ControlNewGearsIv,binding.k2ControlNewGearsTv,0,R.mipmap.ic_new_t_4_un,false);

            binding.k2ControlNewSliderSeekBarView.setViewEnabled(false);
            binding.k2ControlNewSliderSeekBarView.setCurrentGear(0);
            Drawable iconDrawable2 = ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_hui_1);
            binding.k2ControlNewSliderSeekBarView.setProgressBarIconDrawable(iconDrawable2);
            if (!isOfflineStatusShowDialog){
                isOfflineStatusShowDialog=true;
                // If an upgrade prompt is showing, it is closed and isFirmwareUpgradePop is reset,
                // so the upgrade check runs again on the next online response. The offline popup
                // is shown 200 ms later.
                timeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (firmwareUpdatePop!=null&&firmwareUpdatePop.isShowing()){
                            isFirmwareUpgradePop=false;
                            firmwareUpdatePop.dismissPopupWindow();
                            firmwareUpdatePop=null;
                        }
                        showOfflinePop();
                    }
                },200);
            }
        }
    }


    /**
     * When the device is off, readings go to "--", the mode and light icons turn grey, and the
     * slider is disabled at position 0. When it is on, this only re-enables the slider and its
     * active icon; setDeviceInfo or the write callbacks redraw the mode and light icons.
     */
    private void isMainSwitch(){
        if (!deviceASwitch){

            binding.k2ControlNewStatusTv.setText("--");
            binding.k2ControlNewAalTv.setText("--");
            binding.k2ControlNewPm25Tv.setText("--");
            binding.k2ControlNewPm10Tv.setText("--");

            binding.k2ControlNewPm25LineView.setVisibility(View.GONE);
            binding.k2ControlNewPm10LineView.setVisibility(View.GONE);
            binding.k2ControlNewAalLineView.setVisibility(View.GONE);

            binding.k2ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.k2ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            binding.k2ControlNewSleepTv.setText(R.string.text_controlParameterTab16_2);

            binding.k2ControlNewStatusTv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
            binding.k2ControlNewAalTv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
            binding.k2ControlNewPm25Tv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
            binding.k2ControlNewPm10Tv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));

            setViewResource(binding.k2ControlNewModeAutoIv,binding.k2ControlNewModeAutoTv,0,R.mipmap.ic_new_t_1_un,false);
            setViewResource(binding.k2ControlNewLightIv,binding.k2ControlNewLightTv,0,R.mipmap.ic_new_t_5_un,false);
            setViewResource(binding.k2ControlNewSleepIv,binding.k2ControlNewSleepTv,0,R.mipmap.ic_new_t_3_un,false);
            setViewResource(binding.k2ControlNewGearsIv,binding.k2ControlNewGearsTv,0,R.mipmap.ic_new_t_4_un,false);

            binding.k2ControlNewSliderSeekBarView.setViewEnabled(false);
            binding.k2ControlNewSliderSeekBarView.setCurrentGear(0);
            Drawable iconDrawable2 = ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_hui_1);
            binding.k2ControlNewSliderSeekBarView.setProgressBarIconDrawable(iconDrawable2);

        }else {
            binding.k2ControlNewSliderSeekBarView.setViewEnabled(true);
            Drawable iconDrawable2 = ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_lv_1);
            binding.k2ControlNewSliderSeekBarView.setProgressBarIconDrawable(iconDrawable2);

        }
    }

    /**
     * Shows a full-screen dimmed popup over layout_2 unless one is already visible. The confirm
     * button leaves this screen. The close button only hides the popup and restarts the 60-tick
     * count, so timeHandler shows it again about a minute later while the device stays offline.
     */
    private void showOfflinePop() {
        if (offlinePopUtils!=null&&offlinePopUtils.isShowing()){
            return;
        }
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_device_offline_new_layout, null);
        RelativeLayout popLayout = contentView.findViewById(R.id.popLayout);
        Drawable popDrawable = ContextCompat.getDrawable(mContext, R.color.color000000_50);
        popLayout.setBackground(popDrawable);

        offlinePopUtils = new PopUtils(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        offlinePopUtils.setBackgroundAlpha(false);
        offlinePopUtils.setClick(false);
        ImageView popHintIconIv = contentView.findViewById(R.id.popHintContentIv);

        TextView popHintYesTv = contentView.findViewById(R.id.popHintYesTv);
        ImageView  closeIv = contentView.findViewById(R.id.popHintCloseIv);
        popHintIconIv.setImageResource(R.drawable.ic_new_k2);
        popHintYesTv.setOnClickListener((view) -> {
            finish();
            offlinePopUtils.dismissPopupWindow();
            offlinePopUtils = null;

        });
        closeIv.setOnClickListener((view) -> {
            currentSeconds60=0;
            isOfflineStatusShowDialog=true;
            offlinePopUtils.dismissPopupWindow();
            offlinePopUtils = null;
        });
        offlinePopUtils.showPop(binding.layout_2, this);
    }

    /**
     * 设备命令写入
     *
     * @param resourceCategory 设备资源类别
     * @param domainIdentifier 属性所属的功能域
     * @param propIdentifier 属性的标识符
     */
    private void setDeviceCommandWrite(boolean isShowLoading, String value,String deviceSerial,String localIndex,String resourceCategory,String domainIdentifier,String propIdentifier){

        // The JSON value goes in the body, and the addressing fields go in a string map passed
        // alongside the PUT. isShowLoading separates user commands, which toast errors and update
        // state on success, from the timer's online_state query, which does neither.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), value);
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("deviceSerial",deviceSerial);
        hashMap.put("localIndex",localIndex);
        hashMap.put("resourceCategory",resourceCategory);
        hashMap.put("domainIdentifier",domainIdentifier);
        hashMap.put("propIdentifier",propIdentifier);
        RetrofitUtil.put(mContext, hashMap,"https://device-api.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }
            @Override
            public void onHideLoading(String id) {

            }
            @Override
            public void onServerErrorMsg(int code, String errorContent) {
                super.onServerErrorMsg(code, errorContent);
                if (isShowLoading) {
                    ToastUtil.getInstance().toastContent(errorContent);
                }
                // Any failure, including one from the online_state query, sets isDeviceDetails
                // back to true. Polling then resumes on the next tick and redraws the icons from
                // the device's reported state.
                if (!isDeviceDetails){
                    isDeviceDetails=true;
                }
            }

            @Override
            public void onError(Throwable e, String errorType, String errorContent) {
                if (!isDeviceDetails){
                    isDeviceDetails=true;
                }
            }
            @Override
            public void onSuccess(String response) {
                try {
                    // Every successful user write schedules a details fetch three seconds later,
                    // and that fetch also turns polling back on.
                    if (isShowLoading){
                        if (TextUtils.equals("switch",propIdentifier)){
                            // The tap handler only swapped the icon and sent !deviceASwitch. The
                            // stored flag takes the sent value here, on success, so a failed write leaves it
                            // unchanged and the next poll restores the icon.
                            deviceASwitch=new JSONObject(value).optBoolean("value");
                            isMainSwitch();
                            setViewResource(binding.k2ControlNewSwitchIv,null,R.mipmap.ic_new_switch_lv_se2,R.mipmap.ic_new_switch_un2,deviceASwitch);
                            sendTimeDeviceDetailsHandler(3000);
                        }else if (TextUtils.equals("mode",propIdentifier)){
                            // clickMode is read when the response arrives, so if a later tap
                            // changed it in the meantime, the later value is the one stored.
                            deviceCurrentMode=clickMode;
                            sendTimeDeviceDetailsHandler(3000);
                        }else if (TextUtils.equals("fan_speed_enum",propIdentifier)){
                            //更新后底部UI显示
                            if (deviceWindSpeedCurrentGear==0){
                                // deviceWindSpeedCurrentGear was set before the request was sent.
                                // Here a gear of 0 maps to sleep and any other gear to custom, and
                                // then the labels and slider are redrawn.
                                deviceCurrentMode=2;
                            }else {
                                deviceCurrentMode=0;
                            }
                            UpdateModeGearUI(deviceCurrentMode);
                            sendTimeDeviceDetailsHandler(3000);
                        }else if (TextUtils.equals("light",propIdentifier)){
                            deviceALight=new JSONObject(value).optBoolean("value");
                            setViewResource(binding.k2ControlNewLightIv,binding.k2ControlNewLightTv,R.mipmap.ic_new_t_5_se,R.mipmap.ic_new_t_5_un,deviceALight);
                            sendTimeDeviceDetailsHandler(3000);
                        }
                    }
                }catch (Exception e){
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value),""));

                }

            }

            @Override
            public void onCompleted() {

            }
        });

    }

    /**
     * Keeps a single pending resume. Earlier ones are removed, so a burst of commands pushes the
     * resume back to three seconds after the last one.
     */
    private void sendTimeDeviceDetailsHandler(int time){
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        timeDeviceDetailsHandler.sendEmptyMessageDelayed(0,time);
    }

    /**
     * Redraws the mode labels, slider and highlights for the given mode from
     * deviceWindSpeedCurrentGear. In custom and auto it first clamps the gear to 1–5, so 0 becomes
     * 1 and 6 wraps to 1. With the extra row open the active button shows a descriptive label, and
     * with it closed it shows the gear number. For example, mode 0 at gear 3 with the row closed
     * shows 3 and slider progress 4, while mode 2 keeps gear 0 and shows progress 1.
     */
    private void UpdateModeGearUI(int deviceCurrentMode2) {
        //更新模式和风档的显示
        if (deviceCurrentMode2 ==0){
            //自定义
            if (deviceWindSpeedCurrentGear < 1) {
                //风档限制在 1~5
                deviceWindSpeedCurrentGear = 1;
            } else if (deviceWindSpeedCurrentGear > 5) {
                deviceWindSpeedCurrentGear = 1;
            }
            if (isBottomViewLayoutOpen){
                //描述
                binding.k2ControlNewGearsTv.setText(R.string.text_controlParameterTab14_5);
            }else {
                binding.k2ControlNewGearsTv.setText(String.format(getString(R.string.text_controlG2Tab3_3),String.valueOf(deviceWindSpeedCurrentGear)));
            }
            binding.k2ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.k2ControlNewSleepTv.setText(getString(R.string.text_controlParameterTab16_2));
        }else if (deviceCurrentMode2 ==1){
            //自动模式 默认给个1档
            if (deviceWindSpeedCurrentGear < 1) {
                //风档限制在 1~5
                deviceWindSpeedCurrentGear = 1;
            } else if (deviceWindSpeedCurrentGear > 5) {
                deviceWindSpeedCurrentGear = 1;
            }
            if (isBottomViewLayoutOpen){
                binding.k2ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_4);
            }else {
                binding.k2ControlNewModeAutoTv.setText(String.format(getString(R.string.text_controlG2Tab3_4),String.valueOf(deviceWindSpeedCurrentGear)));
            }
            binding.k2ControlNewSleepTv.setText(getString(R.string.text_controlParameterTab16_2));
            binding.k2ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
        }else if (deviceCurrentMode2 ==2){
            //睡眠模式
            binding.k2ControlNewSleepTv.setText(getString(R.string.text_controlParameterTab27_t_1));
            binding.k2ControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.k2ControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
        }
        binding.k2ControlNewSliderSeekBarView.setCurrentGear(deviceWindSpeedCurrentGear+1);
        setModeViewShow(deviceCurrentMode2);
    }

    //每秒执行一次：在线状态查询、设备详情同步、离线弹窗提示

    private final Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Nothing re-posts once the activity is finishing, so the chain ends here. onDestroy
            // also removes any tick still queued.
            if (isFinishing()) {
                return;
            }
            if (msg.what == 0) {

                // While the device is online, the counter rises each tick and the query fires when
                // it reads 5: first on the sixth tick, then every fifth tick after that. The query
                // also waits until resourceCategory has come from a details response.
                if (isOnlineState){
                    //在线状态
                    if (currentSecondsOnlineStateTime == 5) {
                        //每5秒发送一次在线状态查询
                        currentSecondsOnlineStateTime = 0;
                        if (!StringUtil.isBlank(deviceResourceCategory)){
                            JSONObject jsonObject=new JSONObject();
                            try {
                                jsonObject.put("value",0);
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                            setDeviceCommandWrite(false, jsonObject.toString(),deviceSerial, "0",deviceResourceCategory, "Air_Purifier", "online_state");
                        }
                    }
                    currentSecondsOnlineStateTime++;
                }

                // The counter reads 0 on the first tick, then 1 on every tick after, so a fetch
                // goes out each second from the second tick on. After timeDeviceDetailsHandler
                // resets the counter to 0, the timer skips one tick before its next fetch.
                if (isDeviceDetails){
                    //每秒同步一次设备详情
                    if (currentSecondsSyncDetailsTime==1){
                        currentSecondsSyncDetailsTime=0;
                        getDeviceDetails(false);
                    }
                    currentSecondsSyncDetailsTime++;
                }

                // While the offline flag is set, the popup flips every 60 ticks: a visible one is
                // dismissed and a hidden one is shown.
                if (isOfflineStatusShowDialog){
                    if (currentSeconds60==60){
                        currentSeconds60=0;
                        if (offlinePopUtils!=null&&offlinePopUtils.isShowing()){
                            offlinePopUtils.dismissPopupWindow();
                        }else {
                            //当前没有显示弹窗
                            showOfflinePop();
                        }
                    }
                    currentSeconds60++;
                }
                timeHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * The resume target for writes and slider releases. It resets the polling counter, turns
     * polling back on and fetches at once.
     */
    private Handler timeDeviceDetailsHandler =new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==0){
                currentSecondsSyncDetailsTime=0;
                isDeviceDetails=true;
                getDeviceDetails(false);
            }
        }
    };

    /**
     * Set only at the end of the open and close animations, never at their start. UpdateModeGearUI
     * reads it to choose between descriptive and numeric labels.
     */
    private boolean isBottomViewLayoutOpen=false;

    /**
     * Asks the OTA service whether packages exist for this serial. If any do and the per-device
     * upgrade switch in ParameterConst is on, it shows the prompt with every package description.
     * isFirmwareUpgradePop limits this to once per online spell.
     */
    private void getUpgradePack() {
        HashMap<String, String> hashMap=new HashMap<>();
        hashMap.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        // A stored language value of "zh" selects zh_CN, and any other value, including a missing
        // one, selects en_US.
        hashMap.put("language",TextUtils.equals(SpUtil.getInstance().getString("Language_value"),"zh")?"zh_CN":"en_US");

        HashMap<String, Object> hashMap2= new HashMap<>();
        hashMap2.put("deviceSerial",deviceSerial);

        RetrofitUtil.get(mContext,hashMap, "https://open-api.example","https://open-api.example/api/route/ota/package/checkUpgrade", hashMap2,mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }
            @Override
            public void onHideLoading(String id) {

            }
            @Override
            public void onServerErrorMsg(int code, String errorContent) {
                super.onServerErrorMsg(code, errorContent);
                ToastUtil.getInstance().toastContent(errorContent);
            }

            @Override
            public void onError(Throwable e, String errorType, String errorContent) {
            }
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONObject meta=jsonObject.optJSONObject("meta");
                    if (meta==null){
                        return;
                    }
                    int code=meta.optInt("code");
                    if (code==0){
                        FirmwareUpgradePackBean firmwareUpgradePackBean = JSONUtils.toObjectClass(response, FirmwareUpgradePackBean.class);
                        FirmwareUpgradePackBean.DataChild data = firmwareUpgradePackBean.getData();
                        if (data!=null){
                            List<FirmwareUpgradePackBean.DataChild.ListChild> listChildren = data.getList();
                            StringBuffer stringBuffer=new StringBuffer();
                            boolean isPackage=false;
                            // Only items that have a pkg count. Their descriptions are joined one
                            // per line, and a blank description becomes an empty line. A null list
                            // throws into the catch, which only logs, so no prompt appears.
                            for (FirmwareUpgradePackBean.DataChild.ListChild listChild:listChildren){
                                FirmwareUpgradePackBean.DataChild.ListChild.PkgChild pkg = listChild.getPkg();
                                FirmwareUpgradePackBean.DataChild.ListChild.PkgDescChild pkgDesc = listChild.getPkgDesc();
                                if (pkg!=null){
                                    if (stringBuffer.length()>0){
                                        stringBuffer.append("\n");
                                    }
                                    String packageDesc=pkgDesc!=null?pkgDesc.getPackageDesc():null;
                                    if (StringUtil.isBlank(packageDesc)){
                                        packageDesc="";
                                    }
                                    stringBuffer.append(packageDesc);
                                    isPackage=true;
                                }
                            }
                            if (isPackage){
                                if (ParameterConst.getDeviceUpgradeSwitch(deviceSerial)){
                                    //开启了升级
                                    showFirmwareUpdatePop(stringBuffer.toString());
                                }
                            }
                        }
                    }else {
                        String errorContent=meta.optString("message");
                        ToastUtil.getInstance().toastContent(errorContent);
                    }
                }catch (Exception e){
                    LogUtils.log(LogUtils.Type.D,"Test->","Error-"+e.getLocalizedMessage());
                }
            }
            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Builds the upgrade prompt below the title bar and, after layout, stretches its dimmed
     * background to the height of layout_2. The update button checks the device's OTA state before
     * choosing a page. Cancel and close only dismiss the popup and keep the reference, so
     * onMoonEvent and dismissPop can still reach it.
     */
    private void showFirmwareUpdatePop(String descString) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        RelativeLayout popLayout = contentView.findViewById(R.id.popLayout);
        Drawable popDrawable = ContextCompat.getDrawable(mContext, R.color.color000000_50);
        popLayout.setBackground(popDrawable);
        TextView titleTv = contentView.findViewById(R.id.popHintTitleTv);
        TextView contentTv = contentView.findViewById(R.id.popHintContentTv);
        titleTv.setText(R.string.text_firmwareHintText9);
        contentTv.setText(descString);

        ImageView  closeIv = contentView.findViewById(R.id.popHintCloseIv);
        TextView popHintYesTv = contentView.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = contentView.findViewById(R.id.popHintNoTv);
        popHintNoTv.setText(R.string.text_cancel);
        popHintYesTv.setText(R.string.text_toUpdate);

        firmwareUpdatePop = new PopUtils(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        firmwareUpdatePop.setClick(false);

        binding.layout_2.post(() -> {
            try {
                int height = binding.layout_2.getHeight();
                ViewGroup.LayoutParams layoutParams=popLayout.getLayoutParams();
                layoutParams.height=height;
                popLayout.setLayoutParams(layoutParams);
            }catch (Exception e){
                LogUtils.log(LogUtils.Type.D,"Test->","Error-"+e.getLocalizedMessage());
            }
        });
        if (firmwareUpdatePop != null&&!firmwareUpdatePop.isShowing()) {
            firmwareUpdatePop.showBottomPop(baseBinding.baseTitleNewLayout);
        }

        popHintNoTv.setOnClickListener((view) ->{
            firmwareUpdatePop.dismissPopupWindow();

        });
        closeIv.setOnClickListener((view) -> {
            firmwareUpdatePop.dismissPopupWindow();
        });

        popHintYesTv.setOnClickListener((view) -> {
            //判断设备状态 选择固件升级的页面
            getUpdateStatusQuery();
            firmwareUpdatePop.dismissPopupWindow();
        });

    }

    //查询设备升级状态-点击升级
    private void getUpdateStatusQuery() {

        // Shows the loading indicator while it queries the OTA process for this serial, and the
        // returned status chooses between the upgrade page and the progress page.
        HashMap<String, String> hashMap=new HashMap<>();
        hashMap.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));

        HashMap<String, Object> hashMap2= new HashMap<>();
        hashMap2.put("deviceSerial",deviceSerial);
        RetrofitUtil.get(mContext,hashMap, "https://open-api.example","https://open-api.example/api/route/ota/process", hashMap2,mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }
            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }
            @Override
            public void onServerErrorMsg(int code, String errorContent) {
                super.onServerErrorMsg(code, errorContent);
                ToastUtil.getInstance().toastContent(errorContent);
            }

            @Override
            public void onError(Throwable e, String errorType, String errorContent) {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    JSONObject meta=jsonObject.optJSONObject("meta");
                    if (meta==null){
                        return;
                    }
                    int code=meta.optInt("code");
                    if (code==0){
                        // The status is compared as text. Any value other than "0" or "7", such as
                        // "3", opens the progress page. A missing data object throws into the
                        // catch and is only logged.
                        String status=jsonObject.optJSONObject("data").optString("status");
                        if (TextUtils.equals(status,"0")||TextUtils.equals(status,"7")){
                            //状态为0或7时进入升级页
                            DeviceFirmwareUpgradeNewActivity.enterThis(mContext,deviceSerial);
                        }else {
                            //正在升级
                            DeviceFirmwareUpgradeProgressNewActivity.enterThis(mContext,deviceSerial);
                        }
                    }else {
                        String errorContent=meta.optString("message");
                        ToastUtil.getInstance().toastContent(errorContent);
                    }
                }catch (Exception e){
                    LogUtils.log(LogUtils.Type.D,"Test->","Error-"+e.getLocalizedMessage());
                }
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    /**
     * Applies AutoSize's global density conversion before every resource lookup. Any exception is
     * ignored, and the resources are returned as they are.
     */
    @Override
    public Resources getResources() {
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        }catch (Exception e){

        }
        return super.getResources();
    }

    /**
     * Shows open_iv or close_iv according to isOpen. When a label is given, it also colours the
     * label with the active green or the grey colour.
     */
    private void setViewResource(ImageView control_iv,TextView control_tv,int open_iv, int close_iv,boolean isOpen) {
        control_iv.setImageResource(isOpen?open_iv:close_iv);
        if (control_tv!=null){
            control_tv.setTextColor(ContextCompat.getColor(mContext,isOpen?R.color.color19D686:R.color.color555555));
        }
    }

    /**
     * Collapses bottomLayout from its current height to 0 over 150 ms. Only the final frame, where
     * the value is exactly 0, clears the open flag and swaps the arrow icon. If asked, and only
     * while the device is on and online, it then redraws the labels for currentMode, which is
     * captured when the animation starts.
     */
    private void closeView(boolean isSetMode,int currentMode) {
        LogUtils.log(LogUtils.Type.D,"Test->","closeView");
        int startHeight = binding.bottomLayout.getHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                int newHeight = (int) (startHeight * value);
                ViewGroup.LayoutParams params = binding.bottomLayout.getLayoutParams();
                params.height = newHeight;
                binding.bottomLayout.setLayoutParams(params);
                if (value == 0f) {
                    isBottomViewLayoutOpen=false;
                    LogUtils.log(LogUtils.Type.D,"Test->","closeView-end-"+newHeight+"-"+binding.bottomLayout.getHeight());
                    binding.k2ControlNewOpenCloseIv.setImageResource(R.mipmap.ic_new_3);
                    //关闭后替换TV
                    if (isSetMode){
                        if (deviceASwitch&&isOnlineState){
                            UpdateModeGearUI(currentMode);
                        }
                    }

                }
            }
        });
        animator.setDuration(150);
        animator.start();
    }

    /**
     * Expands bottomLayout from 0 to a fixed 80 dp whatever its content is, which is 240 px at
     * density 3. The final frame sets the open flag before redrawing the labels, which is why
     * callers that open the row skip their own UpdateModeGearUI call.
     */
    private void openView(boolean isSetMode, int currentMode) {
        int startHeight = SundryTool.dp2px(80);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = binding.bottomLayout.getLayoutParams();
                params.height = (int) (startHeight * value);
                binding.bottomLayout.setLayoutParams(params);
                if (value == 1f) {
                    //动画完成 true
                    isBottomViewLayoutOpen=true;
                    LogUtils.log(LogUtils.Type.D,"Test->","openView-end-"+binding.bottomLayout.getHeight());
                    binding.k2ControlNewOpenCloseIv.setImageResource(R.mipmap.ic_new_3_2);
                    //打开后 替换正在设定档位
                    if (isSetMode){
                        if (deviceASwitch&&isOnlineState){
                            UpdateModeGearUI(currentMode);
                        }
                    }
                }
            }
        });
        animator.setDuration(150);
        animator.start();
    }

    /**
     * Stops both handlers so no tick or delayed resume runs against a destroyed screen. It also
     * dismisses the popups, clears the charts, removes the slider listeners and empties the blur
     * view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissPop();
        timeHandler.removeCallbacksAndMessages(null);//关闭定时轮询
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);//关闭获取设备信息的轮询
        releaseCharts();
        if (binding.k2ControlNewSliderSeekBarView!=null){
            binding.k2ControlNewSliderSeekBarView.setOnProgressChangeListener(null);
            binding.k2ControlNewSliderSeekBarView.setMoveEventListener(null);
        }
        if (binding.k2ControlNewBlurView!=null){
            binding.k2ControlNewBlurView.removeAllViews();
        }

    }

    /**
     * Dismisses whichever of the offline and upgrade popups is visible, and leaves both references
     * in place.
     */
    private void dismissPop() {
        //离线弹窗的销毁
        if (offlinePopUtils!=null&&offlinePopUtils.isShowing()){
            offlinePopUtils.dismissPopupWindow();
        }
        //需要升级的弹窗消毁
        if (firmwareUpdatePop!=null&&firmwareUpdatePop.isShowing()){
            firmwareUpdatePop.dismissPopupWindow();
        }
    }

    //释放图表
    private void releaseCharts() {
        releaseChart(binding.k2ControlNewChartLayout.chartPm25Layout);
        releaseChart(binding.k2ControlNewChartLayout.chartPm10Layout);
        releaseChart(binding.k2ControlNewChartLayout.chartHchoLayout);
        releaseChart(binding.k2ControlNewChartLayout.chartAalLayout);
        releaseChart(binding.k2ControlNewChartLayout.chartTempLayout);
        releaseChart(binding.k2ControlNewChartLayout.chartHumLayout);
    }

    /**
     * Clears the data, the selection listener and the highlight settings on each LineChart child,
     * then removes all children. A null layout is skipped.
     */
    private void releaseChart(ViewGroup chartLayout){
        if (chartLayout!=null){
            int childCount = chartLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = chartLayout.getChildAt(i);
                if (childView instanceof LineChart){
                    LineChart lineChart= (LineChart) childView;
                    lineChart.clear();
                    lineChart.setData(null);
                    lineChart.setOnChartValueSelectedListener(null);
                    lineChart.setHighlightPerDragEnabled(false);
                    lineChart.setHighlightPerTapEnabled(false);
                }
            }
            chartLayout.removeAllViews();
        }
    }

    /**
     * The selected chart metric, compared by text with the three type strings below. History
     * responses redraw only this metric.
     */
    private String HistoricalDataType="pm25";

    private String pm25Type="pm25";
    private String pm10Type="pm10";
    private String aalType="aal";

    /**
     * Records the metric, styles its tab as selected and the other two as unselected, shows its
     * chart container and redraws from the cached history. An unknown type only updates
     * HistoricalDataType.
     */
    private void setChartLayout(String type){
        HistoricalDataType=type;
        if (TextUtils.equals(pm25Type,type)){

            binding.k2ControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext,R.color.color19D686));
            binding.k2ControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_16));

            binding.k2ControlNewChartLayout.chartTNewPm10Tv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
            binding.k2ControlNewChartLayout.chartTNewPm10Tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_15));

            binding.k2ControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
            binding.k2ControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_15));

            binding.k2ControlNewChartLayout.chartPm25Layout.setVisibility(View.VISIBLE);
            binding.k2ControlNewChartLayout.chartPm10Layout.setVisibility(View.GONE);
            binding.k2ControlNewChartLayout.chartAalLayout.setVisibility(View.GONE);

            setChartViewData(true,false,false);

        }
        if (TextUtils.equals(pm10Type,type)){
            binding.k2ControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
            binding.k2ControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_15));

            binding.k2ControlNewChartLayout.chartTNewPm10Tv.setTextColor(ContextCompat.getColor(mContext,R.color.color19D686));
            binding.k2ControlNewChartLayout.chartTNewPm10Tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_16));

            binding.k2ControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
            binding.k2ControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_15));

            binding.k2ControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
            binding.k2ControlNewChartLayout.chartPm10Layout.setVisibility(View.VISIBLE);
            binding.k2ControlNewChartLayout.chartAalLayout.setVisibility(View.GONE);

            setChartViewData(false,true,false);
        } else if (TextUtils.equals(aalType,type)){
            binding.k2ControlNewChartLayout.chartTNewPm25Tv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
            binding.k2ControlNewChartLayout.chartTNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_15));

            binding.k2ControlNewChartLayout.chartTNewPm10Tv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
            binding.k2ControlNewChartLayout.chartTNewPm10Tv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_15));

            binding.k2ControlNewChartLayout.chartTNewAalTv.setTextColor(ContextCompat.getColor(mContext,R.color.color19D686));
            binding.k2ControlNewChartLayout.chartTNewAalTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_16));

            binding.k2ControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
            binding.k2ControlNewChartLayout.chartPm10Layout.setVisibility(View.GONE);
            binding.k2ControlNewChartLayout.chartAalLayout.setVisibility(View.VISIBLE);

            setChartViewData(false,false,true);
        }


    }


    /**
     * Empty until initData requests "2". The period buttons and the stale-response check in
     * getHistoricalData compare against it.
     */
    private String HistoricalTimeType="";
    //2-以小时为单位  3-以天为单位  按小时取24条数据  按天取30条数据
    public void getHistoricalData(String time_unit){
        // The new period is stored before the request is sent, so a response for an older period
        // can be recognised and dropped. Any value other than "2" styles the 30-day tab.
        HistoricalTimeType=time_unit;
        if (TextUtils.equals(time_unit,"2")){
            binding.k2ControlNewChartLayout.chartTNew24HTv.setTextColor(ContextCompat.getColor(mContext,R.color.color19D686));
            binding.k2ControlNewChartLayout.chartTNew30DayTv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
            binding.k2ControlNewChartLayout.chartTNewType1Iv.setImageResource(R.mipmap.ic_new_4_un);
            binding.k2ControlNewChartLayout.chartTNewType2Iv.setImageResource(R.mipmap.ic_new_5_lv_se);
        }else {
            binding.k2ControlNewChartLayout.chartTNew24HTv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
            binding.k2ControlNewChartLayout.chartTNew30DayTv.setTextColor(ContextCompat.getColor(mContext,R.color.color19D686));
            binding.k2ControlNewChartLayout.chartTNewType1Iv.setImageResource(R.mipmap.ic_new_4_lv_se);
            binding.k2ControlNewChartLayout.chartTNewType2Iv.setImageResource(R.mipmap.ic_new_5_un);
        }

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type",HistoricalTimeType);
        hashMap.put("device_serial",deviceSerial);
        RetrofitUtil.get(mContext, false, "https://app-api.example/api/busDeviceLicense/bdl/history/lists", hashMap, mCompositeDisposable, new RetrofitCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String id) {

            }

            @Override
            public void onError(Throwable e, String errorType, String errorContent) {

            }

            @Override
            public void onServerErrorMsg(int code, String errorContent) {
                super.onServerErrorMsg(code, errorContent);
                ToastUtil.getInstance().toastContent(errorContent);
            }

            @Override
            public void onSuccess(String response) {
                // Drops stale responses. For example, if 30 days is tapped and then 24 hours
                // quickly, the 30-day reply arrives while HistoricalTimeType is "2" and is
                // discarded.
                if (!TextUtils.equals(time_unit, HistoricalTimeType)) return;
                try {
                    historicalDataBean = JSONUtils.toObjectClass(response, HistoricalDataBean.class);
                } catch (Exception e) {
                    // A parse failure leaves an empty list, which setChartViewData skips, so the
                    // previous chart stays on screen.
                    historicalDataBean=new HistoricalDataBean();
                    historicalDataBean.setData(new ArrayList<>());
                    ToastUtil.getInstance().toastContent(R.string.text_error);
                }
                //绘制图表
                if (TextUtils.equals(HistoricalDataType,pm25Type)){
                    setChartViewData(true,false,false);
                }else if (TextUtils.equals(HistoricalDataType,pm10Type)){
                    setChartViewData(false,true,false);
                } else if (TextUtils.equals(HistoricalDataType,aalType)){
                    setChartViewData(false,false,true);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Turns the cached history into value and label lists and rebuilds the requested charts. Any
     * exception, such as an aal value that is not a number, abandons the redraw without a message.
     */
    private void setChartViewData(boolean is25,boolean is10,boolean isAal){
        try {
            if (this.historicalDataBean!=null){
                List<HistoricalDataBean.DataChild> dataChildList = this.historicalDataBean.getData();
                if (dataChildList!=null&&!dataChildList.isEmpty()){
                    //pm2.5
                    ArrayList<String> pm25List=new ArrayList<>();
                    ArrayList<String> pm25TimeList=new ArrayList<>();
                    //pm10
                    ArrayList<String> pm10List=new ArrayList<>();
                    ArrayList<String> pm10TimeList=new ArrayList<>();
                    //AAL
                    ArrayList<String> aalList=new ArrayList<>();
                    ArrayList<String> aalTimeList=new ArrayList<>();

                    int size = dataChildList.size();
                    int startIndex=0;
                    // Only the newest rows are plotted. For example, 40 hourly rows give
                    // startIndex 16 and 24 points, and 20 daily rows give startIndex 0 and all 20.
                    if (TextUtils.equals(HistoricalTimeType,"2")){
                        startIndex=size-24;
                        startIndex=startIndex<=0?0:startIndex;
                    }else if (TextUtils.equals(HistoricalTimeType,"3")){
                        startIndex=size-30;
                        startIndex=startIndex<=0?0:startIndex;
                    }

                    for (int i=startIndex;i<size;i++){
                        HistoricalDataBean.DataChild dataChild = dataChildList.get(i);
                        //时间计算
                        String timeDay = "0";
                        if (TextUtils.equals(HistoricalTimeType,"2")){
                            timeDay = dataChild.getTimeHour();
                            if (!StringUtil.isBlank(timeDay)){
                                // Hour keys in yyyyMMddHH form become HH:mm with the minutes
                                // forced to 00, and a blank key becomes "0". If the formatted text
                                // has no second part, the exception is ignored and the text is
                                // kept.
                                timeDay=DateUtils.getFormatDateStringToDateString(timeDay,"yyyyMMddHH","HH:mm");
                                try {
                                    String[] split = timeDay.split(":");
                                    if (!TextUtils.equals(split[1],"00")){
                                        split[1]="00";
                                        timeDay = split[0]+":"+split[1];
                                    }
                                }catch (Exception e){

                                }
                            }else {
                                timeDay=("0");
                            }
                        }else if (TextUtils.equals(HistoricalTimeType,"3")){
                            timeDay = dataChild.getTimeDay();
                            if (!StringUtil.isBlank(timeDay)){
                                timeDay=DateUtils.getFormatDateStringToDateString(timeDay,"yyyyMMdd","MM-dd");
                            }else {
                                timeDay=("0");
                            }
                        }


                        // All three label lists get the same time, one per row, so labels and
                        // values stay index-aligned.
                        pm25TimeList.add(timeDay);
                        pm10TimeList.add(timeDay);
                        aalTimeList.add(timeDay);

                        //pm25
                        String pm25Value = "0";
                        if (!StringUtil.isBlank(dataChild.getPm25())){
                            pm25Value = dataChild.getPm25();
                        }
                        //去除1000的情况
                        try {
                            // Readings of 1000 or more become the "-1" marker, which
                            // initLineChartLayout draws near zero and labels "--". A non-integer
                            // reading keeps its text and is logged.
                            if (!StringUtil.isBlank(pm25Value)){
                                if (Integer.parseInt(pm25Value)>=1000){
                                    //无效数据
                                    pm25Value="-1";
                                }
                            }
                        }catch (Exception e){
                            LogUtils.log(LogUtils.Type.D,"Test->","Error-"+e.getLocalizedMessage());
                        }
                        //pm10
                        String pm10Value = "0";
                        if (!StringUtil.isBlank(dataChild.getPm10())){
                            pm10Value = dataChild.getPm10();
                        }
                        //去除1000的情况
                        try {
                            if (!StringUtil.isBlank(pm10Value)){
                                if (Integer.parseInt(pm10Value)>=1000){
                                    //无效数据
                                    pm10Value="-1";
                                }
                            }
                        }catch (Exception e){
                            LogUtils.log(LogUtils.Type.D,"Test->","Error-"+e.getLocalizedMessage());
                        }

                        //aal
                        String aalValue = "0";
                        if (!StringUtil.isBlank(dataChild.getAal())){
                            aalValue = dataChild.getAal();
                        }

                        pm25List.add(pm25Value);
                        pm10List.add(pm10Value);
                        // An aal value of 0 or below is also marked "-1". This parse has no local
                        // catch, so an aal value that is not an integer aborts the whole redraw.
                        if (Integer.parseInt(aalValue)<=0){
                            aalValue="-1";
                        }
                        aalList.add(aalValue);
                    }
                    // Lists are built for all three metrics, but only the flagged charts are
                    // rebuilt.
                    if (is25){
                        //更新PM25图表
                        setPM25_ChartView(pm25List,pm25TimeList);
                    }
                    if (is10){
                        //更新PM10图表
                        setPM10_ChartView(pm10List,pm10TimeList);
                    }
                    if (isAal){
                        //更新AAL图表
                        setAAL_ChartView(aalList,aalTimeList);
                    }
                }
            }
        }catch (Exception e){

        }
    }

    //更新PM25图表
    private void setPM25_ChartView(ArrayList<String> pm25List,ArrayList<String> pm25TimeList){
        // A new LineChart replaces the container's children on every redraw, so settings and data
        // start fresh each time.
        LineChart pm25LineChart = new LineChart(mContext);
        binding.k2ControlNewChartLayout.chartPm25Layout.removeAllViews();
        binding.k2ControlNewChartLayout.chartPm25Layout.addView(pm25LineChart);
        initLineChartLayout(pm25Type,HistoricalTimeType,pm25LineChart,pm25List,pm25TimeList);
    }

    //更新PM10图表
    private void setPM10_ChartView(ArrayList<String> pm10List,ArrayList<String> pm10TimeList){
        LineChart pm10LineChart = new LineChart(mContext);
        binding.k2ControlNewChartLayout.chartPm10Layout.removeAllViews();
        binding.k2ControlNewChartLayout.chartPm10Layout.addView(pm10LineChart);
        initLineChartLayout(pm10Type,HistoricalTimeType,pm10LineChart,pm10List,pm10TimeList);
    }

    //更新AAL图表
    private void setAAL_ChartView(ArrayList<String> aalList,ArrayList<String> aalTimeList){
        LineChart aalLineChart = new LineChart(mContext);
        binding.k2ControlNewChartLayout.chartAalLayout.removeAllViews();
        binding.k2ControlNewChartLayout.chartAalLayout.addView(aalLineChart);
        initLineChartLayout(aalType,HistoricalTimeType,aalLineChart,aalList,aalTimeList);
    }


    /**
     * 初始化图表布局
     * @param type
     * @param time_unit
     * @param mChart
     * @param valueList 坐标值
     * @param timeList  时间
     */
    private void initLineChartLayout(String type,String time_unit,LineChart mChart,ArrayList<String> valueList,ArrayList<String> timeList) {

        // 设置用户可以拖动图表
        mChart.setDragEnabled(true);
        // 禁止缩放
        mChart.setScaleEnabled(false);
        // Both scaling switches are off, so the chart only drags horizontally; the zoom calls
        // further down set the visible range in code.
        mChart.setScaleXEnabled(false);
        // 允许点击图表
        mChart.setTouchEnabled(true);
        // 禁止绘制背景
        mChart.setDrawGridBackground(false);
        // 禁止显示描述
        mChart.getDescription().setEnabled(false);
        //关闭Y轴自动缩放
        mChart.setAutoScaleMinMaxEnabled(false);
        //是否可以双击缩放
        mChart.setDoubleTapToZoomEnabled(false);

        //可以同时在x轴与y轴方向上进行缩放
        mChart.setPinchZoom(true);

        //左侧额外边距
        mChart.setExtraLeftOffset(10);
        //上下边距
        mChart.setExtraOffsets(0f,15f,0f,15f);

        // Maps x indices to the timeList labels and is passed to the marker. A second instance,
        // built from the same list, is set on the x axis below.
        HourAxisValueFormatter hourAxisValueFormatter = new HourAxisValueFormatter(mChart,timeList);

        //设置点击所指点后所指点的一些信息提示
        XYMarkerView mv = new XYMarkerView(this, hourAxisValueFormatter, type);
        mv.startColor= Color.parseColor("#FFE4F8F0");
        mv.endColor= Color.parseColor("#FFE4F8F0");
        mv.strokeColor= Color.parseColor("#19D686");
        mv.triangleColor= Color.parseColor("#19D686");
        mv.textColor= Color.parseColor("#19D686");

        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv);

        //禁用右侧的Y轴
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        mChart.getLegend().setEnabled(false);

        // 设置XAxis的位置
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        xAxis.setTextSize(10f);
        // 去掉竖直方向网格虚线
        xAxis.setDrawGridLines(false);

        //按时间单位计算X轴缩放比例
        float visibleCount=0.0f;
        // The period's expected point count. It sets how much of the data fits in one screen
        // width.
        if (TextUtils.equals(time_unit,"2")){
            visibleCount=24f;
        }else if (TextUtils.equals(time_unit,"3")){
            visibleCount=30f;
        }

        // The zoom factor is the number of points divided by the expected count. For example, 24
        // points over 24 gives 1, and 12 points gives 0.5.
        float scaleX=valueList.size()/visibleCount;
        mChart.zoom(0f,1f,0,0);  //先重置缩放

        mChart.zoom(scaleX,1f,0,0);  //设置X轴的放大倍数

        // 避免首尾标签被裁剪
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelCount(4, true);
        xAxis.setValueFormatter(new HourAxisValueFormatter(mChart,timeList));

        // 绘制X轴线
        xAxis.setDrawAxisLine(true);

        //设置YAxis
        YAxis yAxis = mChart.getAxisLeft();
        //Y轴顶部留白
        yAxis.setSpaceTop(2f);

        yAxis.setLabelXOffset(-10);
        yAxis.setLabelCount(3, true);
        yAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        // 标签显示在图表外
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // 禁用Y轴上的水平网格线
        yAxis.setDrawGridLines(false);
        // 不绘制Y轴线
        yAxis.setDrawAxisLine(false);

        ArrayList<String> strings=new ArrayList<>();
        //数据处理

        if (TextUtils.equals(type,pm25Type)||TextUtils.equals(type,pm10Type)||TextUtils.equals(type,aalType)){
            // Max and min are taken while every entry is still an integer string, because the
            // replacements below insert decimals that parseInt would reject. min starts at 0 and
            // skips the -1 marker, so it only drops below 0 for another negative reading.
            int maxValue=0;
            int minValue=0;
            for (int i=0;i<valueList.size();i++){
               int value=Integer.parseInt(valueList.get(i));
               maxValue= Math.max(value, maxValue);
               if (value!=-1){
                   minValue=Math.min(value,minValue);
               }
            }

            if (TextUtils.equals(type,pm25Type)||TextUtils.equals(type,pm10Type)) {
                // PM axes end 3 above the highest reading. For example, a maximum of 40 gives a
                // top of 43.
                yAxis.setAxisMaximum(maxValue + 3);
                yAxis.setValueFormatter(new YAxisValueFormatter(0));
            }else if (TextUtils.equals(type,aalType)){
                //数值差不超过1时最大值固定为2
                if (Math.abs(maxValue-minValue)<=1){
                    // For aal, a spread of at most 1 fixes the top at 2. For example, values [-1,
                    // 1] give max 1 and min 0, so the axis ends at 2; otherwise the top is max +
                    // 3.
                    yAxis.setAxisMaximum(2f);
                }else {
                    yAxis.setAxisMaximum(maxValue + 3);
                }
                yAxis.setValueFormatter(new YAxisValueFormatter(0));
            }


            //无效数据标记为0.000999
            for (int i=0;i<valueList.size();i++){
                // The -1 marker becomes 0.000999, a tiny positive value that keeps the curve on
                // the baseline. The label pass below matches that exact string and shows "--".
                int value=Integer.parseInt(valueList.get(i));
                if (value==-1){
                    valueList.set(i,"0.000999");
                }
            }

            // Zero readings are lifted to one hundredth of the axis top, so the curve stays just
            // above the baseline. For example, a top of 43 gives "0.43" via String.valueOf on a
            // float. The label pass matches that exact string and shows "0".
            String yAxisMaximumValueString = String.valueOf(yAxis.getAxisMaximum() / 100);
            //值为0的数据替换为最大值的 1/100
            for (int i=0;i<valueList.size();i++){
                if (TextUtils.equals(valueList.get(i),"0")){
                    valueList.set(i,yAxisMaximumValueString);
                }
            }
            // The axis starts at 0, and the fill formatter fills down to the axis minimum, so the
            // fill meets the baseline.
            yAxis.setAxisMinimum(0f);

            DecimalFormat df=null;

            // Labels are built in step with valueList. Real readings are formatted with up to
            // three decimals, so "43" stays "43". The PM branch and the aal branch apply the same
            // rules.
            if (TextUtils.equals(type,pm25Type)||TextUtils.equals(type,pm10Type)){
                df =new DecimalFormat("0.###");
                for (int i=0;i<valueList.size();i++){
                    String value=valueList.get(i);
                    if (TextUtils.equals(value,"0.000999")){
                        //无效数据显示--
                        strings.add("--");
                        continue;
                    }
                    if (TextUtils.equals(value,yAxisMaximumValueString)){
                        //值为0的数据显示0
                        value="0";
                        strings.add(value);
                        continue;
                    }
                    valueList.set(i,value);
                    strings.add(df.format(Double.parseDouble(value)));
                }
            }else if (TextUtils.equals(type,aalType)){
                df =new DecimalFormat("0.###");
                for (int i=0;i<valueList.size();i++){
                    String value=valueList.get(i);
                    if (TextUtils.equals(value,"0.000999")){
                        //无效数据显示--
                        strings.add("--");
                        continue;
                    }
                    if (TextUtils.equals(value,yAxisMaximumValueString)){
                        //值为0的数据显示0
                        value="0";
                        strings.add(value);
                        continue;
                    }
                    valueList.set(i,value);
                    strings.add(df.format(Double.parseDouble(value)));
                }
            }
        }

        setLineChartData(type,mChart,valueList,strings);
    }

    // 设置图表
    private void setLineChartData(String type,LineChart deviceDataChartLineChart,ArrayList<String> valueList,ArrayList<String> dfStringList) {
        //图表的数据集
        ArrayList<Entry> values = new ArrayList<>();

        //填充数据
        for (int i=0;i<valueList.size();i++) {
            // Each entry carries its display label as its data object, so the label list must be
            // exactly as long as valueList. x is the point index, not a time.
            values.add(new Entry(i, Float.parseFloat(valueList.get(i)), dfStringList.get(i)));
        }

        LineDataSet set1;
        //如果已经有一个图表数据集中存在，更新它的值重新绘制。
        if (deviceDataChartLineChart.getData() != null &&
                deviceDataChartLineChart.getData().getDataSetCount() > 0) {

            // Reached only for a chart that already holds data. The callers in this class always
            // pass a freshly created chart, so the creation branch below is the one that runs.
            set1 = (LineDataSet) deviceDataChartLineChart.getData().getDataSetByIndex(0);
            set1.clear();
            set1.setValues(values);
            deviceDataChartLineChart.getData().notifyDataChanged();
            deviceDataChartLineChart.notifyDataSetChanged();

        } else {
            //如果是第一次运行就创建新的数据集

            // 创建新数据集
            set1 = new LineDataSet(values, "DataSet 1");

            // setMode is called again further down with HORIZONTAL_BEZIER, and that later call is
            // the one that applies.
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            //曲线弯曲程度
            set1.setCubicIntensity(0.2f);
            //只绘制线条，不绘制圆圈
            set1.setDrawCircles(false);
            //线条宽度
            set1.setLineWidth(2f);

            float maxNo=0f;
            for (int i=0;i<valueList.size();i++) {
                maxNo=Math.max(maxNo,Float.parseFloat(valueList.get(i)));
            }
            maxNo= (float) Math.ceil(maxNo);


            //设置重点显示线的宽度
            set1.setHighlightLineWidth(0f);

            set1.setCircleRadius(4f);
            set1.setCircleColor(Color.WHITE);

            // A zero-width highlight line and a transparent highlight colour hide the tap
            // crosshair, so the marker is the only visible response to a tap.
            set1.setHighLightColor(Color.TRANSPARENT);

            //线条颜色
            set1.setColor(Color.parseColor("#19D686"));
            // Fills the area under the line with a top-to-bottom gradient that runs from
            // translucent green to transparent.
            Drawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#3309DE84"), Color.TRANSPARENT});
            set1.setFillDrawable(gradientDrawable);//设置线下渐变填充区域

            set1.setFillAlpha(100);
            set1.setDrawFilled(true);
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            //填充到Y轴最小值
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // Fills down to the left axis minimum, which initLineChartLayout sets to 0.
                    return deviceDataChartLineChart.getAxisLeft().getAxisMinimum();
                }
            });


            // 创建数据集的数据对象
            LineData data = new LineData(set1);
            data.setValueTextSize(10f);
            data.setDrawValues(false);
            //点上面的数字
            data.setValueTextColor(R.color.color888888);

            // 设置数据
            deviceDataChartLineChart.setData(data);

            //显示图表的最后一条数据
            deviceDataChartLineChart.moveViewToX(values.size() - 1);
        }

    }



}

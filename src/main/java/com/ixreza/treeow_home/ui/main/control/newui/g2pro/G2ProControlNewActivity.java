/*
 * Drives the control screen for one humidifier device. It loads the device's detail record, parses
 * the property JSON under its "Humidifier" object into fields, and mirrors those fields onto the
 * power switch, mode and gear tiles, a gear slider, sensor readouts and fault banners. A
 * one-second handler loop polls details, sends a periodic online-state write and toggles an
 * offline popup. User taps send property writes through setDeviceCommandWrite and pause polling
 * through isDeviceDetails; successful writes resume polling 3 s later. The effective mode (the
 * pending tap value when it is not -1, otherwise the confirmed one) picks the colour set of every
 * view, including three history line charts that are rebuilt from one cached response.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2pro;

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
import com.ixreza.treeow_home.databinding.ActivityG2ProControlNewBinding;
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
 * G2 Pro控制页面
 */
public class G2ProControlNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * View binding created in initView. Every UI method reaches its views through it, so initView
     * must run before anything else touches the layout or these calls will dereference null.
     */
    private ActivityG2ProControlNewBinding binding;
    /**
     * Home and group ids and names arrive with the launching intent and are passed on to the
     * details screen; onMoonEvent replaces the two ids when another screen reports a group change,
     * while the names keep their original values.
     */
    public String selectHomeId, selectHomeName, selectGroupId, selectGroupName;
    private String deviceSerial;
    private String deviceName;
    /**
     * Set once the firmware check has been sent, so setDeviceInfo asks only once while the device
     * stays online. The offline path clears it again when it closes an open firmware popup, so the
     * check runs once more after the device returns.
     */
    private boolean isFirmwareUpgradePop = false;

    /**
     * Starts this screen with extras under the same keys that initData reads back; deviceSerial is
     * the one every device request and write depends on.
     */
    public static void enterThis(Context context, String deviceName, String deviceSerial, String selectHomeId, String selectGroupId, String selectHomeName, String selectGroupName) {
        Intent intent = new Intent(context, G2ProControlNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("selectHomeId", selectHomeId);
        intent.putExtra("selectHomeName", selectHomeName);
        intent.putExtra("selectGroupId", selectGroupId);
        intent.putExtra("selectGroupName", selectGroupName);
        intent.putExtra("deviceName", deviceName);
        context.startActivity(intent);
    }

    /**
     * Latest detail record returned by getDeviceDetails. setDeviceInfo reads it on every poll, and
     * the more button hands it to the details screen, which is skipped while no record has arrived
     * yet.
     */
    private DeviceDetailsBean.DataChild g2ProDataChild;
    /**
     * True only when the last detail status was 1. Every control tap checks it before sending a
     * write, and the long-press hint on the power tile uses it to pick the offline text.
     */
    private boolean isOnlineState = false;
    // 设备当前模式;
    private int deviceCurrentMode;

    /**
     * Builds the layout and registers for events, then starts the one-second timeHandler loop with
     * message 0 and marks the humidity chart tab as selected, matching the initial value "hum" of
     * HistoricalDataType. Detail loading starts later, in initData.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityG2ProControlNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F5F5, R.mipmap.ic_new_2);
        baseBinding.baseRightMoreNewIv.setVisibility(View.VISIBLE);
        setBackViewOnClick();
        initEventBus();
        // Configured inside a post so the window decor view and its content root are attached and
        // measured; the blur reads from the content root, clears each frame with the window
        // background and uses a 2 dp radius.
        binding.g2ProControlNewBlurView.post(new Runnable() {
            @Override
            public void run() {
                View decorView = ((Activity) mContext).getWindow().getDecorView();
                ViewGroup rootView = decorView.findViewById(android.R.id.content);
                Drawable windowBackground = decorView.getBackground();
                binding.g2ProControlNewBlurView.setupWith(rootView)
                        .setFrameClearDrawable(windowBackground)
                        .setBlurRadius(SundryTool.dp2px(2));
                binding.g2ProControlNewBlurView.invalidate();
            }
        });
        initClick();
        // Message 0 starts the self-rescheduling one-second tick; onDestroy removes it together
        // with any other pending message on this handler.
        timeHandler.sendEmptyMessage(0);
        initBottomLayout();
        binding.g2ProControlNewChartLayout.chartGNewPm25Tv.setVisibility(View.VISIBLE);
        setShowChartView(humType);
    }

    private void initBottomLayout() {
        binding.g2ProControlNewBottomLayout.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, so the heights are real. Chart height is layout_2 minus the
                // bottom panel, the top layout, the chart header and 10 dp: for example 1600 - 500
                // - 300 - 120 - 30 (10 dp on a 3x screen) gives 650 px.
                int layout2Height = binding.layout_2.getHeight();
                int g2ProControlNewBottomLayoutHeight = binding.g2ProControlNewBottomLayout.getHeight();
                int topLayoutHeight = binding.topLayout.getHeight();
                int chartGNewTopLayoutHeight = binding.g2ProControlNewChartLayout.chartGNewTopLayout.getHeight();
                ViewGroup.LayoutParams layoutParams = binding.g2ProControlNewChartLayout.chartGNewChartLayout.getLayoutParams();
                layoutParams.height = layout2Height - g2ProControlNewBottomLayoutHeight - topLayoutHeight - chartGNewTopLayoutHeight - SundryTool.dp2px(10);
                binding.g2ProControlNewChartLayout.chartGNewChartLayout.setLayoutParams(layoutParams);
                // 设置空View的布局
                ViewGroup.LayoutParams bottomEmptyViewLayoutParams = binding.bottomEmptyView.getLayoutParams();
                // The spacer takes the bottom panel's measured height so the content above
                // reserves the same space the panel occupies.
                bottomEmptyViewLayoutParams.height = binding.g2ProControlNewBottomLayout.getHeight();
                binding.bottomEmptyView.setLayoutParams(bottomEmptyViewLayoutParams);
                // Returning true on ACTION_DOWN claims the whole gesture so MOVE events keep
                // arriving. isTriggered limits each gesture to a single open or close, even if the
                // finger keeps moving past the 150 px threshold.
                binding.g2ProControlNewBottomLayout.setOnTouchListener(new View.OnTouchListener() {
                    private float startY = 0;
                    private boolean isTriggered;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                startY = event.getY();
                                isTriggered = false;  // Reset the trigger condition flag.
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                if (isTriggered) {  // Skip processing if the trigger condition has been met.
                                    return true;
                                }
                                float moveY = event.getY();
                                float distanceY = moveY - startY;
                                // Check if the movement is greater than 150 pixels.
                                if (Math.abs(distanceY) > 150) {
                                    isTriggered = true;  // Set trigger condition to true to avoid further processing.
                                    // Positive distance means the finger moved down. A
                                    // bottomLayout height of 0 is the closed state, so a downward
                                    // swipe only closes an open row and an upward swipe only opens
                                    // a closed one; the opposite swipe does nothing.
                                    if (distanceY > 0) {
                                        // Downward movement.
                                        if (binding.bottomLayout.getHeight() != 0) {
                                            closeView();
                                        }
                                    } else {
                                        // Upward movement.
                                        if (binding.bottomLayout.getHeight() == 0) {
                                            openView();
                                        }
                                    }
                                }
                                return true;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                isTriggered = false;  // Reset the trigger condition flag.
                                return true;
                        }
                        // Any other action falls through unconsumed, so the panel lets it pass to
                        // other handlers.
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Teardown order matters: popups are closed first, then both handlers lose their pending
     * messages so no tick or delayed detail fetch touches the dead screen, then the charts are
     * emptied, the slider listeners detached and the blur view's children removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissPop();
        timeHandler.removeCallbacksAndMessages(null);
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        releaseCharts();
        if (binding.g2ProControlNewSliderSeekBarView != null) {
            binding.g2ProControlNewSliderSeekBarView.setOnProgressChangeListener(null);
            binding.g2ProControlNewSliderSeekBarView.setMoveEventListener(null);
        }
        if (binding.g2ProControlNewBlurView != null) {
            binding.g2ProControlNewBlurView.removeAllViews();
        }
    }

    // 释放弹出窗口
    private void dismissPop() {
        // Each popup is dismissed only when it exists and is currently showing; the fields
        // themselves keep their references.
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

    // 释放当前的图表视图
    private void releaseCharts() {
        // All three chart containers are released, whichever tab is visible, because each render
        // leaves a chart in its own container.
        releaseChart(binding.g2ProControlNewChartLayout.chartPm25Layout);
        releaseChart(binding.g2ProControlNewChartLayout.chartTempLayout);
        releaseChart(binding.g2ProControlNewChartLayout.chartHumLayout);
    }

    /**
     * Clears data, the value-selected listener and highlighting on every LineChart child, then
     * removes all children from the container. A null container is skipped and non-chart children
     * are removed without the clearing step.
     */
    private void releaseChart(ViewGroup viewGroup) {
        if (viewGroup != null) {
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof LineChart) {
                    LineChart lineChart = (LineChart) childAt;
                    lineChart.clear();
                    lineChart.setData(null);
                    lineChart.setOnChartValueSelectedListener(null);
                    lineChart.setHighlightPerDragEnabled(false);
                    lineChart.setHighlightPerTapEnabled(false);
                }
            }
            // 移除视图
            viewGroup.removeAllViews();
        }
    }

    /**
     * Cache of the last parsed history response. Switching chart tabs re-renders from it without a
     * new request; a parse failure replaces it with an empty list, which setChartViewData skips so
     * the old charts stay.
     */
    private HistoricalDataBean historicalDataBean;
    // 当前湿度；
    private float humidityF;

    /**
     * HistoricalDataType is set first because getHistoricalData's callback reads it to decide
     * which chart to rebuild when a later response arrives. The redraw here uses cached data only,
     * so no request is sent.
     */
    private void setChartLayout(String typeStr) {
        HistoricalDataType = typeStr;
        // 设置显示的View;
        setShowChartView(typeStr);

        if (TextUtils.equals(humType, typeStr)) {  // 湿度
            // 创建图表数据并展示
            setChartViewData(false, true, false);
        } else if (TextUtils.equals(tempType, typeStr)) {  // 温度
            // 创建图表数据并展示
            setChartViewData(true, false, false);
        } else if (TextUtils.equals(pm25Type, typeStr)) {
            // 创建图表数据并展示
            setChartViewData(false, false, true);
        }
    }

    // 设置图表显示的View (湿度 温度 pm2.5 )
    private void setShowChartView(String typeView) {
        // finalMode prefers the pending mode from a tap over the confirmed one. The selected tab
        // gets the accent text and background for mode 1 or for the other mode, the other two tabs
        // get the plain style, and only the matching chart container stays visible. An unknown
        // type changes nothing.
        int finalMode = modeSwitchPurificationTemporary == -1 ? modeSwitchPurification : modeSwitchPurificationTemporary;
        if (TextUtils.equals(humType, typeView)) {  //  湿度
            if (finalMode == 1) {
                binding.g2ProControlNewChartLayout.chartGNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
                binding.g2ProControlNewChartLayout.chartGNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));
            } else {
                binding.g2ProControlNewChartLayout.chartGNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
                binding.g2ProControlNewChartLayout.chartGNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_14));
            }
            binding.g2ProControlNewChartLayout.chartGNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.g2ProControlNewChartLayout.chartGNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.g2ProControlNewChartLayout.chartGNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.g2ProControlNewChartLayout.chartGNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.g2ProControlNewChartLayout.chartHumLayout.setVisibility(View.VISIBLE);
            binding.g2ProControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            binding.g2ProControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
        } else if (TextUtils.equals(tempType, typeView)) {  //  温度
            binding.g2ProControlNewChartLayout.chartGNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.g2ProControlNewChartLayout.chartGNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            if (finalMode == 1) {
                binding.g2ProControlNewChartLayout.chartGNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
                binding.g2ProControlNewChartLayout.chartGNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));
            } else {
                binding.g2ProControlNewChartLayout.chartGNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
                binding.g2ProControlNewChartLayout.chartGNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_14));
            }
            binding.g2ProControlNewChartLayout.chartGNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.g2ProControlNewChartLayout.chartGNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.g2ProControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            binding.g2ProControlNewChartLayout.chartPm25Layout.setVisibility(View.GONE);
            binding.g2ProControlNewChartLayout.chartTempLayout.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(pm25Type, typeView)) {  //  PM25
            binding.g2ProControlNewChartLayout.chartGNewHumTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.g2ProControlNewChartLayout.chartGNewHumTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.g2ProControlNewChartLayout.chartGNewTempTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.g2ProControlNewChartLayout.chartGNewTempTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            if (finalMode == 1) {
                binding.g2ProControlNewChartLayout.chartGNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
                binding.g2ProControlNewChartLayout.chartGNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));
            } else {
                binding.g2ProControlNewChartLayout.chartGNewPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
                binding.g2ProControlNewChartLayout.chartGNewPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_14));
            }
            binding.g2ProControlNewChartLayout.chartHumLayout.setVisibility(View.GONE);
            binding.g2ProControlNewChartLayout.chartTempLayout.setVisibility(View.GONE);
            binding.g2ProControlNewChartLayout.chartPm25Layout.setVisibility(View.VISIBLE);
        }
    }

    // 根据时间获取历史数据 type (1:当天 ; 3:近30天)
    public void getHistoricalData(String type) {
        // The range is recorded before the request so onSuccess can drop a response whose type no
        // longer matches. Range labels and icons are restyled immediately, before any data
        // arrives, using the same finalMode rule as the chart tabs.
        HistoricalTimeType = type;
        int finalMode = modeSwitchPurificationTemporary == -1 ? modeSwitchPurification : modeSwitchPurificationTemporary;
        if (TextUtils.equals(type, "1")) {  // 24H
            if (finalMode == 1) {
                binding.g2ProControlNewChartLayout.chartGNew24HTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
                binding.g2ProControlNewChartLayout.chartGNewType2Iv.setImageResource(R.mipmap.ic_new_5_lv_se);
            } else {
                binding.g2ProControlNewChartLayout.chartGNew24HTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
                binding.g2ProControlNewChartLayout.chartGNewType2Iv.setImageResource(R.mipmap.ic_new_5_se);
            }
            binding.g2ProControlNewChartLayout.chartGNew30DayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.g2ProControlNewChartLayout.chartGNewType1Iv.setImageResource(R.mipmap.ic_new_4_un);
        } else {    // 30天
            binding.g2ProControlNewChartLayout.chartGNew24HTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.g2ProControlNewChartLayout.chartGNewType2Iv.setImageResource(R.mipmap.ic_new_5_un);
            if (finalMode == 1) {
                binding.g2ProControlNewChartLayout.chartGNew30DayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
                binding.g2ProControlNewChartLayout.chartGNewType1Iv.setImageResource(R.mipmap.ic_new_4_lv_se);
            } else {
                binding.g2ProControlNewChartLayout.chartGNew30DayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
                binding.g2ProControlNewChartLayout.chartGNewType1Iv.setImageResource(R.mipmap.ic_new_4_se);
            }
        }
        // Assigning from the field leaves type unchanged; the map captures this value, and
        // onSuccess compares it with the current range to detect a stale reply.
        type = HistoricalTimeType;
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("device_serial", deviceSerial);
        // Fetches history rows for this device and range with the loading indicator turned off;
        // the result is cached and only the chart of the current tab is rebuilt.
        RetrofitUtil.get(mContext, false, "https://appapi.vendor.example/api/busDeviceLicense/bdl/history/lists", map, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg, 1);
            }

            @Override
            public void onSuccess(String t) {
                // Drops the response when the user switched range after the request, for example a
                // 24 h reply arriving after a tap on 30 days; without this the chart would show
                // the wrong range under the selected label.
                if (!HistoricalTimeType.equals(map.get("type"))) return;
                try {
                    historicalDataBean = JSONUtils.toObjectClass(t, HistoricalDataBean.class);
                } catch (Exception e) {
                    // On a parse failure the cache becomes an empty list, so setChartViewData
                    // finds nothing to draw and the previous chart remains, while a toast reports
                    // the error tag.
                    historicalDataBean = new HistoricalDataBean();
                    List<HistoricalDataBean.DataChild> list = new ArrayList<>();
                    historicalDataBean.setData(list);
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_errorValue), "parsehHstoricalDataError"), 1);
                }
                // 创建图表数据并展示
                if (TextUtils.equals(HistoricalDataType, tempType)) {
                    // 温度
                    setChartViewData(true, false, false);
                } else if (TextUtils.equals(HistoricalDataType, humType)) {
                    // 湿度
                    setChartViewData(false, true, false);
                } else if (TextUtils.equals(HistoricalDataType, pm25Type)) {
                    // pm2.5
                    setChartViewData(false, false, true);
                }
            }

            // Transport errors leave the cache and the charts as they were.
            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String id) {

            }
        });
    }

    // 设置显示历史数据
    private void setChartViewData(boolean isTemp, boolean isHum, boolean isPm25) {
        // Turns the cached history rows into parallel string lists of time labels and values for
        // each chart, then rebuilds only the chart selected by the flags. Any exception thrown
        // while building or drawing is swallowed, leaving the chart that was shown before.
        try {
            if (historicalDataBean != null) {
                List<HistoricalDataBean.DataChild> dataList = historicalDataBean.getData();
                if (dataList != null && !dataList.isEmpty()) {
                    ArrayList<String> tempList = new ArrayList<>();
                    ArrayList<String> timeList = new ArrayList<>();
                    ArrayList<String> humList = new ArrayList<>();
                    ArrayList<String> timeList2 = new ArrayList<>();
                    ArrayList<String> pm25List = new ArrayList<>();
                    ArrayList<String> timeList3 = new ArrayList<>();
                    int listSize = dataList.size();
                    // 30天时只取最新的30条数据
                    int startIndex = 0;
                    // For the 30-day range only the newest 30 rows are used: with 45 rows
                    // startIndex becomes 15, and with 20 rows the negative result is clamped to 0
                    // so every row is kept.
                    if (!TextUtils.equals(HistoricalTimeType, "1") && TextUtils.equals(HistoricalTimeType, "3")) {
                        startIndex = listSize - 30;
                        if (startIndex <= 0) {
                            startIndex = 0;
                        }
                    }
                    for (int i = startIndex; i < listSize; i++) {
                        HistoricalDataBean.DataChild mDataBean = dataList.get(i);
                        // The label stays "0" when the range is neither "1" nor "3".
                        String timeStr = "0";
                        if (TextUtils.equals(HistoricalTimeType, "1")) {
                            timeStr = mDataBean.getCreateTime();
                            if (!StringUtil.isBlank(timeStr)) {
                                // 精确到15分钟
                                timeStr = DateUtils.getFormatDateStringToDateString(timeStr, "yyyy-MM-dd HH:mm:ss", "HH:mm");
                                // Minutes are floored to a quarter hour: "14:37" becomes "14:30"
                                // and "09:05" becomes "09:00". If the formatted text has no colon
                                // or the minute part is not a number, the catch keeps the
                                // unrounded text.
                                try {
                                    String[] split1 = timeStr.split(":");
                                    String minuteStr = split1[1];
                                    int minuteInt = Integer.parseInt(minuteStr);
                                    if (minuteInt < 15) {
                                        split1[1] = "00";
                                    } else if (minuteInt < 30) {
                                        split1[1] = "15";
                                    } else if (minuteInt < 45) {
                                        split1[1] = "30";
                                    } else {
                                        split1[1] = "45";
                                    }
                                    timeStr = split1[0] + ":" + split1[1];
                                } catch (Exception e) {
                                }
                            } else {
                                // A blank creation time labels the point "0" instead of a clock
                                // time.
                                timeStr = "0";
                            }
                        } else if (TextUtils.equals(HistoricalTimeType, "3")) {
                            // Rows in the 30-day range are labelled by their day field,
                            // reformatted from yyyyMMdd to MM-dd.
                            timeStr = mDataBean.getTimeDay();
                            timeStr = DateUtils.getFormatDateStringToDateString(timeStr, "yyyyMMdd", "MM-dd");
                        }

                        // The same label goes into three separate lists, one for each chart, and
                        // each list is later handed to that chart's axis formatter.
                        timeList.add(timeStr);
                        timeList2.add(timeStr);
                        timeList3.add(timeStr);

                        // A blank PM2.5 becomes "0" and values of 1000 or more become "-1", the
                        // invalid marker used by the chart code. A non-integer string fails the
                        // parse, is logged and is kept unchanged.
                        String pm25Str = StringUtil.isBlank(mDataBean.getPm25()) ? "0" : mDataBean.getPm25();
                        try {
                            if (!StringUtil.isBlank(pm25Str) && Integer.parseInt(pm25Str) >= 1000) {
                                pm25Str = "-1";
                            }
                        } catch (Exception e) {
                            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                        }
                        pm25List.add(pm25Str);

                        // Temperature stays in the raw tenths of a degree, as the later division
                        // by 10 in initLineChartLayout shows. Raw values below -200 or from 600 up
                        // become -99, the invalid marker, and the int cast drops any fraction: raw
                        // 235 stays "235" (23.5 degrees) and raw 650 becomes "-99".
                        double temp = Double.parseDouble(StringUtil.isBlank(mDataBean.getTempIndoor()) ? "0" : mDataBean.getTempIndoor());
                        if (temp < -200 || temp >= 600) {
                            temp = -99;
                        }
                        tempList.add(String.valueOf((int) temp));

                        // Humidity likewise stays in raw tenths; values below 0 or from 1000 up
                        // become -1, the invalid marker. Raw 455 stays "455" and later plots as
                        // 45.5.
                        double humidity = Double.parseDouble(StringUtil.isBlank(mDataBean.getHumidity()) ? "0" : mDataBean.getHumidity());
                        if (humidity < 0 || humidity >= 1000) {
                            humidity = -1;
                        }
                        humList.add(String.valueOf((int) humidity));
                    }
                    // 更新图表视图数据
                    if (isPm25) {
                        // Only the charts whose flag is set are rebuilt; the others keep whatever
                        // they last showed.
                        setPM25_ChartView(pm25List, timeList3);
                    }
                    if (isTemp) {
                        setTEMP_ChartView(tempList, timeList);
                    }
                    if (isHum) {
                        setHUM_ChartView(humList, timeList2);
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    // 创建PM25的图表View
    private void setPM25_ChartView(ArrayList<String> pm25List, ArrayList<String> timeList) {
        // A new LineChart replaces whatever the container held, so every render starts with no
        // chart data and setLineChartData always takes its branch that creates and styles a fresh
        // data set.
        LineChart chart = new LineChart(mContext);
        binding.g2ProControlNewChartLayout.chartPm25Layout.removeAllViews();
        binding.g2ProControlNewChartLayout.chartPm25Layout.addView(chart);
        initLineChartLayout(pm25Type, HistoricalTimeType, chart, pm25List, timeList);
    }

    // 创建TEMP的图表View
    private void setTEMP_ChartView(ArrayList<String> tempList, ArrayList<String> timeList) {
        // Same replacement as the PM2.5 chart, for the temperature container.
        LineChart chart2 = new LineChart(mContext);
        binding.g2ProControlNewChartLayout.chartTempLayout.removeAllViews();
        binding.g2ProControlNewChartLayout.chartTempLayout.addView(chart2);
        initLineChartLayout(tempType, HistoricalTimeType, chart2, tempList, timeList);
    }

    // 创建HUM的图表View
    private void setHUM_ChartView(ArrayList<String> humList, ArrayList<String> timeList) {
        // Same replacement again, for the humidity container.
        LineChart chart3 = new LineChart(mContext);
        binding.g2ProControlNewChartLayout.chartHumLayout.removeAllViews();
        binding.g2ProControlNewChartLayout.chartHumLayout.addView(chart3);
        initLineChartLayout(humType, HistoricalTimeType, chart3, humList, timeList);
    }


    // chartName(温度 湿度 pm2.5)   timeStr(1:当天 ; 3:近30天)
    private void initLineChartLayout(String chartName, String timeStr, LineChart lineChart, ArrayList<String> dataList, ArrayList<String> timeList) {
        // Dragging stays on but scaling and double-tap zoom are off, so the user can scroll along
        // the X range fixed below but cannot change its scale by gestures.
        lineChart.setDragEnabled(true);//拖动
        lineChart.setScaleEnabled(false);//缩放
        lineChart.setScaleXEnabled(false);//x轴
        lineChart.setTouchEnabled(true);//触摸
        lineChart.setDrawGridBackground(false);
        // no description text
        lineChart.getDescription().setEnabled(false);
        lineChart.setAutoScaleMinMaxEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);//禁用双击缩放
        lineChart.setPinchZoom(true);
        lineChart.setExtraLeftOffset(10);
        lineChart.setMinOffset(0f);
        lineChart.setExtraOffsets(0, 15, 0, 15);
        // 点击后显示信息
        HourAxisValueFormatter xAxisFormatter = new HourAxisValueFormatter(lineChart, timeList);
        // The marker gets its own formatter over the same labels, so a touched point shows its
        // time together with the label text stored in its entry.
        XYMarkerView xyMarkerView = new XYMarkerView(G2ProControlNewActivity.this, xAxisFormatter, chartName);
        // Marker fill, stroke, pointer and text colours follow the effective mode, using the same
        // two colour sets as the chart tabs.
        int finalMode = modeSwitchPurificationTemporary == -1 ? modeSwitchPurification : modeSwitchPurificationTemporary;
        if (finalMode == 1) {
            xyMarkerView.startColor = Color.parseColor("#FFE4F8F0");
            xyMarkerView.endColor = Color.parseColor("#FFE4F8F0");
            xyMarkerView.strokeColor = Color.parseColor("#19D686");
            xyMarkerView.triangleColor = Color.parseColor("#19D686");
            xyMarkerView.textColor = Color.parseColor("#19D686");
        } else {
            xyMarkerView.startColor = Color.parseColor("#FFEDF7F8");
            xyMarkerView.endColor = Color.parseColor("#FFEDF7F8");
            xyMarkerView.strokeColor = Color.parseColor("#00DDE6");
            xyMarkerView.triangleColor = Color.parseColor("#00DDE6");
            xyMarkerView.textColor = Color.parseColor("#00DDE6");
        }
        xyMarkerView.setChartView(lineChart);
        lineChart.setMarker(xyMarkerView);
        YAxis rightAxis = lineChart.getAxisRight();//右侧Y轴
        rightAxis.setEnabled(false);
        //图例
        lineChart.getLegend().setEnabled(false);
        // 设置X轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        xAxis.setTextSize(10f);
        xAxis.setDrawGridLines(false);
        // 设置压缩显示；
        float showMaxSize = 0;
        if (TextUtils.equals(timeStr, "1")) {
            showMaxSize = 24.1f;
        } else if (TextUtils.equals(timeStr, "3")) {
            showMaxSize = 30;
        }
        float scaleX = timeList.size() / showMaxSize;
        // fitScreen clears any earlier zoom first, so the X scale applied after it is absolute and
        // does not compound with a previous render.
        lineChart.fitScreen();
        lineChart.zoom(0f, 1, 0f, 0f);
        lineChart.zoom(scaleX, 1, 0f, 0f);
        xAxis.setAvoidFirstLastClipping(true);// 防止首尾数组被裁剪
        xAxis.setLabelCount(4, true); // 强制显示4个标签
        HourAxisValueFormatter formatter = new HourAxisValueFormatter(lineChart, timeList);
        xAxis.setValueFormatter(formatter);
        xAxis.setDrawAxisLine(true);
        // 设置Y轴
        YAxis leftAxis = lineChart.getAxisLeft();
        // The left axis carries three evenly forced labels with no axis line or grid; the right
        // axis is disabled, so every bound set below applies to the left axis only.
        leftAxis.setSpaceTop(2);
        leftAxis.setLabelXOffset(-10);
        leftAxis.setLabelCount(3, true);
        leftAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);  // 去除Y轴网格线
        leftAxis.setDrawAxisLine(false);
        // 处理数据
        int maxInt = 0;
        int minInt = 0;
        // For temperature and humidity the loop finds the maximum and a minimum that ignores the
        // invalid marker (-99 or -1). The first value seeds both, and a minimum still equal to the
        // marker is replaced by the next valid value: temperature ["-99","210","180"] gives max
        // 210 and min 180.
        if (TextUtils.equals(chartName, tempType) || TextUtils.equals(chartName, humType)) {
            for (int i = 0; i < dataList.size(); i++) {
                int value = Integer.parseInt(dataList.get(i));
                if (i == 0) {
                    maxInt = value;
                    minInt = maxInt;
                }
                maxInt = Math.max(maxInt, value);
                if (TextUtils.equals(chartName, tempType)) {
                    if (value != -99) {
                        if (minInt != -99) {
                            minInt = Math.min(minInt, value);
                        } else {
                            minInt = value;
                        }
                    }
                } else if (TextUtils.equals(chartName, humType)) {
                    if (value != -1) {
                        if (minInt != -1) {
                            minInt = Math.min(minInt, value);
                        } else {
                            minInt = value;
                        }
                    }
                }
            }
        }
        String leastData = "";
        // The maximum in tenths becomes whole degrees rounded up, plus 3 of headroom: max 253
        // gives ceil(25.3) = 26 and an axis top of 29, while a result of exactly 30 is used as is.
        // When the maximum is the -99 marker, as when every point is invalid, it becomes 300 (axis
        // top 30) and the minimum becomes 0.
        if (TextUtils.equals(chartName, tempType)) {
            if (maxInt == -99) {
                maxInt = 300;
            }
            if (minInt == -99) {
                minInt = 0;
            }
            //向上取整
            int maxYValue = (int) Math.ceil(maxInt / 10f);
            if (maxYValue == 30) {
                leftAxis.setAxisMaximum(maxYValue);
            } else {
                leftAxis.setAxisMaximum(maxYValue + 3);
            }
        } else if (TextUtils.equals(chartName, humType)) {
            // Humidity follows the same rule: max 455 gives 46 and an axis top of 49, and a result
            // of exactly 100 (including the 1000 substituted when the maximum is the -1 marker) is
            // used without headroom.
            if (maxInt == -1) {
                maxInt = 1000;
            }
            if (minInt == -1) {
                minInt = 0;
            }
            //向上取整
            int maxYValue = (int) Math.ceil(maxInt / 10f);
            if (maxYValue == 100) {
                leftAxis.setAxisMaximum(maxYValue);
            } else {
                leftAxis.setAxisMaximum(maxYValue + 3);// 放大Y设置值
            }
        }
        // With no valid negative temperature the floor is 0. Invalid points become 0.000999 so
        // they sit on the floor yet stay distinguishable by their string, and exact "0" readings
        // are lifted to a hundredth of the axis top (29 gives "0.29") so they plot just above the
        // floor.
        if (TextUtils.equals(chartName, tempType)) {
            if (minInt >= 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    int value = Integer.parseInt(dataList.get(i));
                    if (value == -99) {
                        dataList.set(i, "0.000999");
                    }
                }
                leftAxis.setAxisMinimum(0);//设置最小值
                leastData = String.valueOf(leftAxis.getAxisMaximum() / 100);
                for (int i = 0; i < dataList.size(); i++) {
                    if (TextUtils.equals(dataList.get(i), "0")) {
                        dataList.set(i, leastData);
                    }
                }
            } else {
                // A valid negative minimum fixes the floor at -20. Raw "-200" entries (-20.0)
                // become -20 plus a hundredth of the axis span: with axis max 29, -20 + 49 / 100 =
                // -19.51. They are labelled "-20" below. Invalid -99 points are parked at
                // -19.999999 and shown as "--".
                leftAxis.setAxisMinimum(-20);//设置最小值
                leastData = String.valueOf(-20 + (leftAxis.getAxisMaximum() - leftAxis.getAxisMinimum()) / 100);
                for (int i = 0; i < dataList.size(); i++) {
                    if (TextUtils.equals(dataList.get(i), "-200")) {
                        dataList.set(i, leastData);
                    } else if (TextUtils.equals(dataList.get(i), "-99")) {
                        dataList.set(i, "-19.999999");
                    }
                }
            }
        } else if (TextUtils.equals(chartName, humType)) {
            // Humidity always uses a floor of 0: invalid -1 points become 0.000999 and exact zeros
            // become the axis top divided by 100, for example "0.49" for a top of 49.
            for (int i = 0; i < dataList.size(); i++) {
                int value = Integer.parseInt(dataList.get(i));
                if (value == -1) {
                    dataList.set(i, "0.000999");
                }
            }
            leftAxis.setAxisMinimum(0);//设置最小值
            leastData = String.valueOf(leftAxis.getAxisMaximum() / 100);
            for (int i = 0; i < dataList.size(); i++) {
                if (TextUtils.equals(dataList.get(i), "0")) {
                    dataList.set(i, leastData);
                }
            }
        } else if (TextUtils.equals(chartName, pm25Type)) {
            // PM2.5 takes its maximum over the whole list, and the axis top is that maximum plus
            // 3: max 42 gives 45. Labels use YAxisValueFormatter(0), invalid -1 points become
            // 0.000999 and zeros become the axis top / 100, "0.45" in that case.
            for (int i = 0; i < dataList.size(); i++) {
                int value = Integer.parseInt(dataList.get(i));
                maxInt = Math.max(maxInt, value);
                if (value != -1) {
                    minInt = Math.min(minInt, value);
                }
            }
            if (TextUtils.equals(chartName, pm25Type)) {
                leftAxis.setAxisMaximum((maxInt + 3));// 放大Y设置值
                leftAxis.setValueFormatter(new YAxisValueFormatter(0));
                for (int i = 0; i < dataList.size(); i++) {
                    int value = Integer.parseInt(dataList.get(i));
                    if (value == -1) {
                        dataList.set(i, "0.000999");
                    }
                }
                leftAxis.setAxisMinimum(0);//设置最小值
                leastData = String.valueOf(leftAxis.getAxisMaximum() / 100);
                for (int i = 0; i < dataList.size(); i++) {
                    if (TextUtils.equals(dataList.get(i), "0")) {
                        dataList.set(i, leastData);
                    }
                }
            }
        }

        // 处理数据List
        ArrayList<String> dataList2 = new ArrayList<>();
        // dataList2 holds the marker text for each point. The sentinel strings show "--", the
        // lifted zero shows "0" (or "-20" when the floor is -20), and every other temperature is
        // divided by 10 in both lists, so "235" plots at 23.5 and reads "23.5".
        if (TextUtils.equals(chartName, tempType)) {
            DecimalFormat df = new DecimalFormat("0.###");
            for (int i = 0; i < dataList.size(); i++) {
                String value = dataList.get(i);
                float value2 = Float.parseFloat(value);
                if (TextUtils.equals(value, "0.000999") || TextUtils.equals(value, "-19.999999")) {
                    dataList2.add("--");
                } else if (TextUtils.equals(value, leastData)) {
                    if (leftAxis.getAxisMinimum() <= -20) {
                        dataList2.add("-20");
                    } else {
                        dataList2.add("0");
                    }
                } else {
                    value2 = value2 / 10;
                    dataList.set(i, String.valueOf(value2));
                    String format2 = df.format(value2);
                    dataList2.add(format2);
                }
            }
        } else if (TextUtils.equals(chartName, humType)) {
            // Humidity is handled like temperature without the -20 case: "455" plots at 45.5 and
            // reads "45.5", the sentinel reads "--" and the lifted zero reads "0".
            DecimalFormat df = new DecimalFormat("0.###");
            for (int i = 0; i < dataList.size(); i++) {
                String value = dataList.get(i);
                float value2 = Float.parseFloat(value);
                if (TextUtils.equals(value, "0.000999")) {
                    dataList2.add("--");
                } else if (TextUtils.equals(value, leastData)) {
                    dataList2.add("0");
                } else {
                    value2 = value2 / 10;
                    dataList.set(i, String.valueOf(value2));
                    String format2 = df.format(value2);
                    dataList2.add(format2);
                }
            }
        } else if (TextUtils.equals(chartName, pm25Type)) {
            // PM2.5 is not scaled; the pattern "0.###" prints 42.0 as "42", so counts read as
            // whole numbers.
            DecimalFormat df = new DecimalFormat("0.###");
            for (int i = 0; i < dataList.size(); i++) {
                String value = dataList.get(i);
                float value2 = Float.parseFloat(value);
                if (TextUtils.equals(value, "0.000999")) {
                    dataList2.add("--");
                } else if (TextUtils.equals(value, leastData)) {
                    dataList2.add("0");
                } else {
                    String format2 = df.format(value2);
                    dataList2.add(format2);
                }
            }
        }

        setLineChartData(chartName, lineChart, dataList, dataList2);
    }

    // chartName(温度 湿度 pm2.5)
    private void setLineChartData(String chartName, LineChart deviceDataChartLineChart, ArrayList<String> dataList, ArrayList<String> dataList2) {
        // One Entry per point with x = list index, y = the parsed value and the display label as
        // entry data for the marker; dataList2 must be at least as long as dataList or the lookup
        // throws.
        ArrayList<Entry> values4 = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            values4.add(new Entry(i, Float.parseFloat(dataList.get(i)), dataList2.get(i)));
        }
        // Reuse path for a chart that already holds a data set: values are swapped in place and
        // both the data and the chart are told to recompute. A newly created chart never has data,
        // so it always takes the other branch.
        if (deviceDataChartLineChart.getData() != null &&
                deviceDataChartLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) deviceDataChartLineChart.getData().getDataSetByIndex(0);
            set1.clear();
            set1.setValues(values4);
            deviceDataChartLineChart.getData().notifyDataChanged();
            deviceDataChartLineChart.notifyDataSetChanged();
        } else {
            //设置数据
            LineDataSet set2 = new LineDataSet(values4, "DataSet 1");
            // 让线条样式为曲线
            set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            //曲线的平滑度，值越大越平滑。
            set2.setCubicIntensity(0.2f);
            //是否显示坐标点上的圆点
            set2.setDrawCircles(false);
            //线宽
            set2.setLineWidth(2f);
            float maxInt = 0;
            for (int i = 0; i < dataList.size(); i++) {
                float value = Float.parseFloat(dataList.get(i));
                maxInt = Math.max(maxInt, value);
            }
            maxInt = (float) Math.ceil(maxInt);
            set2.setHighlightLineWidth(0f);
            set2.setCircleRadius(4f);
            set2.setCircleColor(Color.WHITE);
            set2.setHighLightColor(Color.TRANSPARENT);
            Drawable fillDrawable;
            // The fill gradient fades from a translucent tint to fully transparent from top to
            // bottom, and the line colour matches the effective mode.
            int finalMode = modeSwitchPurificationTemporary == -1 ? modeSwitchPurification : modeSwitchPurificationTemporary;
            if (finalMode == 1) {
                fillDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x3309DE84, 0x0});
                set2.setColor(Color.parseColor("#FF19D686"));
            } else {
                fillDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x331CBFC6, 0x0});
                set2.setColor(Color.parseColor("#00DDE6"));
            }
            set2.setFillDrawable(fillDrawable);
            //设置线条的透明度
            set2.setFillAlpha(100);
            //绘制线条下填充的颜色
            set2.setDrawFilled(true);
            //设置平滑曲线
            set2.setDrawHorizontalHighlightIndicator(false);
            // This later call replaces the cubic mode set above, so the line is drawn as a
            // horizontal Bezier curve; the cubic intensity set earlier stays on the data set.
            set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            // 填充到Y轴最小值处
            set2.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // The axis minimum is read at draw time, so the fill reaches whichever floor
                    // initLineChartLayout chose, 0 or -20.
                    return deviceDataChartLineChart.getAxisLeft().getAxisMinimum();
                }
            });

            //用y轴的集合来设置参数
            LineData lineData = new LineData(set2);
            lineData.setValueTextSize(10f);
            //是否绘制线条上的文字
            lineData.setDrawValues(false);
            //线条上文字的颜色
            lineData.setValueTextColor(R.color.color888888);

            deviceDataChartLineChart.setData(lineData);
            // X轴滚动到数据的最后（最新）位置
            deviceDataChartLineChart.moveViewToX(values4.size() - 1);
        }
    }


    // 当前显示的图表类型
    private String HistoricalDataType = "hum";
    /**
     * Tab keys compared with TextUtils.equals; HistoricalDataType always holds one of these three
     * values.
     */
    private String tempType = "temp";  // 温度
    private String humType = "hum"; // 湿度
    private String pm25Type = "pm25";

    // 历史数据时间类型 1:当天 ;  3 30天
    private String HistoricalTimeType = "1";

    // 设置点击事件
    private void initClick() {
        // Sends every control tile and chart tab to onClick, then adds the long-press hints for
        // the control tiles.
        baseBinding.baseRightMoreNewIv.setOnClickListener(this);
        binding.g2ProControlNewOpenCloseLayout.setOnClickListener(this);
        binding.g2ProControlNewSwitchLayout.setOnClickListener(this);
        binding.g2ProControlNewModeAutoLayout.setOnClickListener(this);
        binding.g2ProControlNewGearsLayout.setOnClickListener(this);
        binding.g2ProControlNewModeSleepLayout.setOnClickListener(this);
        binding.g2ProControlNewLightLayout.setOnClickListener(this);
        binding.g2ProControlNewHumidifierLayout.setOnClickListener(this);
        binding.g2ProControlNewDryingLayout.setOnClickListener(this);
        binding.g2ProControlNewUvLayout.setOnClickListener(this);
        binding.g2ProControlNewLockLayout.setOnClickListener(this);
        binding.g2ProControlNewFaultLayout.setOnClickListener(this);

        binding.g2ProControlNewChartLayout.chartGNew24HTv.setOnClickListener(this);
        binding.g2ProControlNewChartLayout.chartGNew30DayTv.setOnClickListener(this);

        binding.g2ProControlNewChartLayout.chartGNewPm25Tv.setOnClickListener(this);
        binding.g2ProControlNewChartLayout.chartGNewHumTv.setOnClickListener(this);
        binding.g2ProControlNewChartLayout.chartGNewTempTv.setOnClickListener(this);
        setLongClick();
    }


    /**
     * Reads the extras written by enterThis, shows the name cut to 13 characters as the title, and
     * starts the first detail fetch with errors toasted; the timer then keeps details in sync.
     * Without an intent nothing is fetched.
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
            // The title is set now from the extra and set again from the detail record in
            // setDeviceInfo.
            setTitleNew(SundryTool.getTextLimitLength(deviceName, 13));
            baseBinding.baseTitleNewTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            // 获取设备的详细信息
            getDeviceDetails(true);
        }
    }

    /**
     * Device state cached from the last applied detail record or the last successful write;
     * onClick toggles from these values, so the value sent is always the opposite of what the
     * screen last confirmed.
     */
    private boolean deviceASwitch, deviceALight, deviceUvSwitch, deviceSmartModeSwitch;
    private boolean deviceChildLockSwitch;
    /**
     * Gears are zero-based: the UI shows gear + 1, so stored gear 2 reads as 3.
     */
    private int deviceWindSpeedCurrentGear, deviceSmartFanSpeed;
    /**
     * Confirmed mode from the device's mode_switch property; the pending copy below overrides it
     * for display while a mode write is in flight.
     */
    private int modeSwitchPurification;
    private int modeSwitchPurificationTemporary = -1; // 当前页面选择的模式 (1:精华模式; 0:加湿模式)
    /**
     * Last mode the theme was applied for. Setting it to -1 makes the next
     * setJingHuaJiaShiModeView call re-apply the theme even when the mode did not change.
     */
    private int oldModeSwitchPurification = -1;
    /**
     * Raised by setJingHuaJiaShiModeView and consumed by setChangerModePurification, which lowers
     * it before doing its work.
     */
    private boolean isChangePurificationUi = false; // 是否更新UI
    private boolean isShowLongHintDialog = false; // 是否显示长按提示框
    private String isDayOrNightTime = "";// 空:非夜间显示；2:晚上
    /**
     * Raw water_table value, shown with the scale unit only when the effective mode is not 1.
     */
    private int waterTable;
    /**
     * deviceFault holds the fault code of the last online record; smart night counts as active
     * only when deviceSmartNightSwitch is 0 and deviceSmartModeSwitch is true.
     */
    private int pm25, deviceFault, deviceSmartNightSwitch;
    private int currentSecondsOnlineStateTime = 0;  //当前时间（在线状态）
    private int currentSecondsSyncDetailsTime = 0;  //当前时间（同步设备详情）
    /**
     * Lets setOnlineState schedule the offline popup only once per offline period; setDeviceInfo
     * clears it as soon as an online record arrives.
     */
    private boolean isOfflineStatusShowDialog = false;

    // 展示(加湿模式；精华模式)
    private void setJingHuaJiaShiModeView() {
        // Applies the effective mode to the whole screen: which readout panel shows, the water
        // level, status text from PM2.5 in mode 1 or from humidity otherwise, a theme change when
        // the mode differs from the last one, and every tile icon. It runs from setDeviceInfo
        // while polling and from the mode tap before its write returns.
        int modeSwitchPurificationTemporary2 = modeSwitchPurificationTemporary == -1 ? modeSwitchPurification : modeSwitchPurificationTemporary;
        if (modeSwitchPurificationTemporary2 == 1) {
            binding.jingHuaModeLayout.setVisibility(View.VISIBLE);
            binding.jiaShiModeLayout.setVisibility(View.GONE);
        } else {
            binding.jingHuaModeLayout.setVisibility(View.GONE);
            binding.jiaShiModeLayout.setVisibility(View.VISIBLE);
        }

        if (modeSwitchPurificationTemporary2 == 1) {
            binding.g2ProControlNewWaterTv.setText("--");
        } else {
            binding.g2ProControlNewWaterTv.setText("•" + waterTable + getString(R.string.text_scale));
        }
        // 处理故障
        if (modeSwitchPurificationTemporary2 == 1) {
            // In mode 1 the fault banner is hidden unless the fault code is 6.
            if (modeSwitchPurificationTemporary2 == 1 && deviceFault != 6) {
                binding.g2ProControlNewFaultLayout.setVisibility(View.GONE);
            }
            // PM2.5 bands: 1000 or more shows "--" with the sensor banner, 76 to 150 one status,
            // 75 or less another, and above 150 the third. For example 120 falls in the middle
            // band.
            if (pm25 >= 1000) {
                binding.g2ProControlNewStatusTv.setText("--");
                binding.g2ProControlNewFaultLayout.setVisibility(View.VISIBLE);
                binding.g2ProControlNewFaultIv.setImageResource(R.drawable.ic_new_g2pro_control_1);
                binding.g2ProControlNewFaultTv.setText(R.string.text_newTv51);
                binding.g2ProControlNewFaultLayout.setVisibility(View.VISIBLE);
            } else if (pm25 >= 76 && pm25 <= 150) {
                binding.g2ProControlNewStatusTv.setText(R.string.text_controlG2New20);
            } else if (pm25 <= 75) {
                binding.g2ProControlNewStatusTv.setText(R.string.text_controlG2New19);
            } else {
                binding.g2ProControlNewStatusTv.setText(R.string.text_controlG2New21);
            }
        } else {
            // Humidity bands: below 0 or 100 and up shows "--" with the sensor banner; above 60,
            // from 40 to 60, and below 40 pick the three status strings, so 45.5 takes the middle
            // one.
            if (humidityF < 0 || humidityF >= 100) {
                binding.g2ProControlNewStatusTv.setText("--");
                binding.g2ProControlNewFaultIv.setImageResource(R.drawable.ic_new_g2pro_control_1);
                binding.g2ProControlNewFaultTv.setText(R.string.text_newTv51);
                binding.g2ProControlNewFaultLayout.setVisibility(View.VISIBLE);
            } else {
                if (humidityF > 60) {
                    binding.g2ProControlNewStatusTv.setText(R.string.text_controlG2New18);
                } else if (humidityF >= 40) {
                    binding.g2ProControlNewStatusTv.setText(R.string.text_controlG2New17);
                } else {
                    binding.g2ProControlNewStatusTv.setText(R.string.text_controlG2New16);
                }
            }
        }

        // The theme changes only when the effective mode differs from the last applied one, so
        // once-per-second polling does not reload the backgrounds; the switch also restyles the
        // chart tab and reloads 24 h history so chart colours follow the new mode.
        if (oldModeSwitchPurification != modeSwitchPurificationTemporary2) {
            isChangePurificationUi = true;
            oldModeSwitchPurification = modeSwitchPurificationTemporary2;
            setChangerModePurification();
        }


        if (modeSwitchPurificationTemporary2 == 1) {
            binding.g2ProControlNewHumidifierTv.setText(R.string.text_controlG2New23);
            binding.g2ProControlNewHumidifierTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
        } else {
            binding.g2ProControlNewHumidifierTv.setText(R.string.text_controlG2New1);
            binding.g2ProControlNewHumidifierTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
        }
        setViewResource(binding.g2ProControlNewHumidifierIv, null, R.mipmap.ic_new_15_lv_se, R.mipmap.ic_new_15_se, modeSwitchPurificationTemporary2 == 1);
        // Reads the drying flag straight from the last Humidifier object, so childJo must already
        // hold one from setDeviceInfo before this method runs.
        boolean airDryingSwitch = childJo.optBoolean("air_drying_mode");
        // Drying is always shown unselected in mode 1, whatever the device reports.
        if (modeSwitchPurificationTemporary2 == 1) {
            setViewResource(binding.g2ProControlNewDryingIv, binding.g2ProControlNewDryingTv, 0, R.mipmap.ic_new_13_un, false);
        } else {
            setViewResource(binding.g2ProControlNewDryingIv, binding.g2ProControlNewDryingTv, modeSwitchPurificationTemporary2 == 1 ? R.mipmap.ic_new_13_lv_se : R.mipmap.ic_new_13_se, R.mipmap.ic_new_13_un, airDryingSwitch);
        }
        // The power tile shows as on while drying is running, even with the main switch off.
        setViewResource(binding.g2ProControlNewSwitchIv, null, modeSwitchPurificationTemporary2 == 1 ? R.mipmap.ic_new_switch_lv_se : R.mipmap.ic_new_switch_se, R.mipmap.ic_new_switch_un, isRunAirDrying || deviceASwitch);
        setViewResource(binding.g2ProControlNewLightIv, binding.g2ProControlNewLightTv, modeSwitchPurificationTemporary2 == 1 ? R.mipmap.ic_new_10_lv_se : R.mipmap.ic_new_10_se, R.mipmap.ic_new_10_un, deviceALight);
        setViewResource(binding.g2ProControlNewUvIv, binding.g2ProControlNewUvTv, modeSwitchPurificationTemporary2 == 1 ? R.mipmap.ic_new_14_lv_se : R.mipmap.ic_new_14_se, R.mipmap.ic_new_14_un, deviceUvSwitch);
        setViewResource(binding.g2ProControlNewLockIv, binding.g2ProControlNewLockTv, modeSwitchPurificationTemporary2 == 1 ? R.mipmap.ic_new_11_lv_se : R.mipmap.ic_new_11_se, R.mipmap.ic_new_11_un, deviceChildLockSwitch);
        // The gears tile gets the selected icon here; UpdateModeGearUI below resets it to match
        // the current mode.
        setViewResource(binding.g2ProControlNewGearsIv, binding.g2ProControlNewGearsTv, modeSwitchPurificationTemporary2 == 1 ? R.mipmap.ic_new_9_lv_se : R.mipmap.ic_new_9_se, 0, true);

        UpdateModeGearUI(deviceCurrentMode, deviceWindSpeedCurrentGear);


    }

    // 改变设备的模式 ；切换UI；
    private void setChangerModePurification() {
        // Runs once per raised flag: swaps the page background, slider colours and slider icon,
        // and the top decoration images for the mode, then restyles the chart tab and reloads
        // history, which also switches the range back to 24 h.
        if (isChangePurificationUi) {
            isChangePurificationUi = false;
            int finalMode = modeSwitchPurificationTemporary == -1 ? modeSwitchPurification : modeSwitchPurificationTemporary;
            if (finalMode == 1) {
                showNewUi(R.color.colorF5F5F5, R.mipmap.ic_new_details_lv_1);
                binding.g2ProControlNewSliderSeekBarView.setProgressBarGradientStartColor(ContextCompat.getColor(mContext, R.color.color19D686));
                binding.g2ProControlNewSliderSeekBarView.setProgressBarGradientEndColor(ContextCompat.getColor(mContext, R.color.color19D686));
                binding.g2ProControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_lv_1));
                binding.g2ProControlNewSliderSeekBarView.invalidate();
                binding.g2ProControlTopShuYe1Iv.setVisibility(View.VISIBLE);
                binding.g2ProControlTopShuYe2Iv.setVisibility(View.VISIBLE);
                binding.g2ProControlTopShuiIv.setVisibility(View.GONE);
            } else {
                showNewUi(R.color.colorF5F5F5, R.mipmap.ic_new_2);
                binding.g2ProControlNewSliderSeekBarView.setProgressBarGradientStartColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
                binding.g2ProControlNewSliderSeekBarView.setProgressBarGradientEndColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
                binding.g2ProControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_1));
                binding.g2ProControlNewSliderSeekBarView.invalidate();
                binding.g2ProControlTopShuYe1Iv.setVisibility(View.GONE);
                binding.g2ProControlTopShuYe2Iv.setVisibility(View.GONE);
                binding.g2ProControlTopShuiIv.setVisibility(View.VISIBLE);

            }
            // 更新图表数据颜色
            setShowChartView(HistoricalDataType);
            getHistoricalData("1");
        }
    }


    // 更新模式与档位的显示
    private void UpdateModeGearUI(int deviceCurrentMode, int deviceWindSpeed) {
        // Shows mode and gear on the slider, its end labels and the tile texts. During smart night
        // at night time isDayOrNightTime becomes "2" and the slider shows a six-step scale with
        // smart fan speed + 1; otherwise the range follows the mode: manual 5 steps with the gear
        // clamped to 0..4, sleep 3 steps clamped to 0..2, auto 20 steps clamped to 0..19.
        LogUtils.log(LogUtils.Type.D, "Test->", "UpdateModeGearUI:" + deviceCurrentMode);
        // The field keeps the gear as received; the clamping below applies only to the local copy
        // used for display.
        deviceWindSpeedCurrentGear = deviceWindSpeed;
        isDayOrNightTime = "";
        if (deviceSmartModeSwitch && deviceSmartNightSwitch == 0) {
            if (DateUtils.isDayTime()) {
                binding.bottomSliderTextLayout.setVisibility(View.GONE);
            } else {
                isDayOrNightTime = "2";
                binding.g2ProControlNewSliderStartTv.setText(getString(R.string.text_smart1));
                binding.g2ProControlNewSliderEndTv.setText(getString(R.string.text_smart7));
                binding.bottomSliderTextLayout.setVisibility(View.VISIBLE);
                binding.g2ProControlNewSliderSeekBarView.setProgress(100, 0, 6);
                if (deviceASwitch) {
                    // The smart gear is placed on the slider only while the main switch is on.
                    binding.g2ProControlNewSliderSeekBarView.setCurrentGear(deviceSmartFanSpeed + 1);
                }
                binding.g2ProControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
                binding.g2ProControlNewModeSleepTv.setText(R.string.text_controlParameterTab16_2);
                binding.g2ProControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            }
        } else {
            binding.bottomSliderTextLayout.setVisibility(View.GONE);
        }
        if (StringUtil.isBlank(isDayOrNightTime)) {
            int finalMode = modeSwitchPurificationTemporary == -1 ? modeSwitchPurification : modeSwitchPurificationTemporary;
            if (deviceCurrentMode == 0) {// 手动模式
                if (deviceWindSpeed < 0) {
                    deviceWindSpeed = 0;
                } else if (deviceWindSpeed > 4) {
                    deviceWindSpeed = 4;
                }
                binding.g2ProControlNewSliderSeekBarView.setProgress(100, 0, 5);
                binding.g2ProControlNewSliderStartTv.setText("1");
                binding.g2ProControlNewSliderEndTv.setText("5");
                setViewResource(binding.g2ProControlNewGearsIv, binding.g2ProControlNewGearsTv, finalMode == 1 ? R.mipmap.ic_new_9_lv_se : R.mipmap.ic_new_9_se, 0, true);
                binding.g2ProControlNewGearsTv.setText(String.format(getString(R.string.text_controlG2Tab3_3), String.valueOf(deviceWindSpeed + 1)));
                binding.g2ProControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
                binding.g2ProControlNewModeSleepTv.setText(R.string.text_controlParameterTab16_2);
            } else if (deviceCurrentMode == 2) { // 睡眠模式
                if (deviceWindSpeed < 0) {
                    deviceWindSpeed = 0;
                } else if (deviceWindSpeed > 2) {
                    deviceWindSpeed = 2;
                }
                // Each sleep gear 0, 1 and 2 has its own label, which replaces the sleep tile's
                // text.
                String sleepSpeedShow;
                if (deviceWindSpeed == 0) {
                    sleepSpeedShow = getString(R.string.text_newTv24);
                } else if (deviceWindSpeed == 1) {
                    sleepSpeedShow = getString(R.string.text_newTv25);
                } else if (deviceWindSpeed == 2) {
                    sleepSpeedShow = getString(R.string.text_newTv26);
                } else {
                    sleepSpeedShow = getString(R.string.text_newTv26);
                }
                binding.g2ProControlNewSliderSeekBarView.setProgress(100, 0, 3);
                binding.g2ProControlNewSliderStartTv.setText("1");
                binding.g2ProControlNewSliderEndTv.setText("3");
                setViewResource(binding.g2ProControlNewGearsIv, binding.g2ProControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
                binding.g2ProControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
                binding.g2ProControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
                binding.g2ProControlNewModeSleepTv.setText(sleepSpeedShow);
            } else if (deviceCurrentMode == 1) { // 自动模式
                if (deviceWindSpeed < 0) {
                    deviceWindSpeed = 0;
                } else if (deviceWindSpeed > 19) {
                    deviceWindSpeed = 19;
                }
                binding.g2ProControlNewSliderSeekBarView.setProgress(100, 0, 20);
                binding.g2ProControlNewSliderStartTv.setText("1");
                binding.g2ProControlNewSliderEndTv.setText("20");
                setViewResource(binding.g2ProControlNewGearsIv, binding.g2ProControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
                binding.g2ProControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
                binding.g2ProControlNewModeAutoTv.setText(String.format(getString(R.string.text_controlG2Tab3_4), String.valueOf(deviceWindSpeed + 1)));
                binding.g2ProControlNewModeSleepTv.setText(R.string.text_controlParameterTab16_2);
            }
            // The slider gear is one-based, so manual gear 2 sets slider gear 3; this runs only
            // outside the night view.
            binding.g2ProControlNewSliderSeekBarView.setCurrentGear(deviceWindSpeed + 1);
        }
        // Tile highlighting is applied last, after the texts, so it uses the same mode and night
        // state.
        setModeViewShow(deviceCurrentMode);
    }

    /**
     * Highlights exactly one of the manual gear, auto and sleep tiles for modes 0, 1 and 2; in the
     * night view all three are shown unselected. Any other mode value leaves the tiles unchanged.
     */
    private void setModeViewShow(int deviceCurrentMode) {
        if (StringUtil.isBlank(isDayOrNightTime)) {
            int finalMode = modeSwitchPurificationTemporary == -1 ? modeSwitchPurification : modeSwitchPurificationTemporary;
            if (deviceCurrentMode == 0) {// 手动模式
                setViewResource(binding.g2ProControlNewModeAutoIv, binding.g2ProControlNewModeAutoTv, 0, R.mipmap.ic_new_8_un, false);
                setViewResource(binding.g2ProControlNewModeSleepIv, binding.g2ProControlNewModeSleepTv, 0, R.mipmap.ic_new_7_un, false);
                setViewResource(binding.g2ProControlNewGearsIv, binding.g2ProControlNewGearsTv, finalMode == 1 ? R.mipmap.ic_new_9_lv_se : R.mipmap.ic_new_9_se, 0, true);
            } else if (deviceCurrentMode == 2) { // 睡眠模式
                setViewResource(binding.g2ProControlNewModeAutoIv, binding.g2ProControlNewModeAutoTv, 0, R.mipmap.ic_new_8_un, false);
                setViewResource(binding.g2ProControlNewModeSleepIv, binding.g2ProControlNewModeSleepTv, finalMode == 1 ? R.mipmap.ic_new_7_lv_se : R.mipmap.ic_new_7_se, 0, true);
                setViewResource(binding.g2ProControlNewGearsIv, binding.g2ProControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
            } else if (deviceCurrentMode == 1) { // 自动模式
                setViewResource(binding.g2ProControlNewModeAutoIv, binding.g2ProControlNewModeAutoTv, finalMode == 1 ? R.mipmap.ic_new_8_lv_se : R.mipmap.ic_new_8_se, 0, true);
                setViewResource(binding.g2ProControlNewModeSleepIv, binding.g2ProControlNewModeSleepTv, 0, R.mipmap.ic_new_7_un, false);
                setViewResource(binding.g2ProControlNewGearsIv, binding.g2ProControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
            }
        } else {
            setViewResource(binding.g2ProControlNewModeAutoIv, binding.g2ProControlNewModeAutoTv, 0, R.mipmap.ic_new_8_un, false);
            setViewResource(binding.g2ProControlNewModeSleepIv, binding.g2ProControlNewModeSleepTv, 0, R.mipmap.ic_new_7_un, false);
            setViewResource(binding.g2ProControlNewGearsIv, binding.g2ProControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
        }
    }

    // 设置手动档位数值
    private void setManualGearValue() {
        // Cancels a pending detail refresh so it cannot overwrite the new gear, redraws with
        // clickMode, and writes fan_speed with the zero-based gear; the success handler marks the
        // device as manual and resumes polling 3 s later.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        JSONObject dataJo = new JSONObject();
        try {
            dataJo.put("value", deviceWindSpeedCurrentGear);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        LogUtils.log(LogUtils.Type.D, "Test->", "设置手动挡位为：" + deviceWindSpeedCurrentGear);
        UpdateModeGearUI(clickMode, deviceWindSpeedCurrentGear);
        setDeviceCommandWrite(true, dataJo.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "fan_speed");
    }

    /**
     * Holds the last "Humidifier" object parsed from the detail record; only setDeviceInfo assigns
     * it.
     */
    private JSONObject childJo; // 设备属性中的Humidifier对象
    /**
     * Every property write sends this value, and the periodic online-state write is skipped while
     * it is still blank.
     */
    private String deviceResourceCategory;// 从属性中获取
    /**
     * deviceAirDryingSwitch is the confirmed drying setting; the temporary copy holds the value
     * just sent and blocks the mode tap while it is true.
     */
    private boolean deviceAirDryingSwitch, deviceAirDryingSwitchTemporary; // 风干模式

    /**
     * Applies one detail record: the online status first, which greys the UI when offline, then
     * the first prop with local index "0" parsed as JSON, then, for a matching product id, the
     * "Humidifier" object field by field. Most control fields are read only while isDeviceDetails
     * is true, so a poll that races a user change cannot overwrite it; sensors, fault and water
     * level refresh on every online record.
     */
    private void setDeviceInfo() {
        // 在线为1
        int status = g2ProDataChild.getStatus();
        setOnlineState(status);
        deviceSerial = g2ProDataChild.getDeviceSerial();
        List<DeviceDetailsBean.DataChild.PropsChild> props = g2ProDataChild.getProps();
        deviceName = g2ProDataChild.getDeviceName();
        setTitleNew(SundryTool.getTextLimitLength(deviceName, 13));
        // The product id is the part of the serial before the first colon; a serial without a
        // colon yields the whole serial.
        String pid = deviceSerial.split(":")[0];
        JSONObject childJo2 = null;
        try {
            if (props != null) {
                DeviceDetailsBean.DataChild.PropsChild propsChild1 = null;
                // The first prop whose local index is "0" wins; any later one is ignored.
                for (DeviceDetailsBean.DataChild.PropsChild propsChild : props) {
                    if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                        propsChild1 = propsChild;
                        break;
                    }
                }
                if (propsChild1 != null) {
                    deviceResourceCategory = propsChild1.getResourceCategory();
                    childJo2 = new JSONObject(propsChild1.getValue());
                }
            }
        } catch (Exception e) {
            // Any parse error leaves childJo2 null, so nothing further from this record is
            // applied.
            childJo2 = null;
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
        if (childJo2 != null) {
            if (ParameterConst.isG2ProPid(pid)) {
                try {
                    childJo = childJo2.getJSONObject("Humidifier");

                    try {
                        modeSwitchPurification = childJo.optInt("mode_switch");
                        // The mode view is redrawn only from polled data while online; a user
                        // change in flight keeps its own rendering.
                        if (isDeviceDetails && status == 1) {
                            setJingHuaJiaShiModeView();
                        }
                    } catch (Exception em) {
                        LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + em.getLocalizedMessage());
                    }
                    if (status == 1) {
                        // 故障码
                        deviceFault = childJo.optInt("fault");
                        // A non-zero fault shows its banner, except in mode 1 where only fault 6
                        // is kept. Codes 1 and 2 share icon and text, 3 keeps that icon with
                        // another text, and 4, 5 and 9 each have their own; any other code shows
                        // the banner with whatever it held before.
                        if (deviceFault != 0) {
                            if (modeSwitchPurification == 1 && deviceFault != 6) {
                                binding.g2ProControlNewFaultLayout.setVisibility(View.GONE);
                            } else {
                                if (deviceFault == 1) {
                                    binding.g2ProControlNewFaultIv.setImageResource(R.drawable.ic_g2_pro_fault_shui_beng);
                                    binding.g2ProControlNewFaultTv.setText(R.string.text_newTv48);
                                } else if (deviceFault == 2) {
                                    binding.g2ProControlNewFaultIv.setImageResource(R.drawable.ic_g2_pro_fault_shui_beng);
                                    binding.g2ProControlNewFaultTv.setText(R.string.text_newTv48);
                                } else if (deviceFault == 3) {
                                    binding.g2ProControlNewFaultIv.setImageResource(R.drawable.ic_g2_pro_fault_shui_beng);
                                    binding.g2ProControlNewFaultTv.setText(R.string.text_newTv44);
                                } else if (deviceFault == 4) {
                                    binding.g2ProControlNewFaultIv.setImageResource(R.drawable.ic_g2_pro_fault_fu_zi);
                                    binding.g2ProControlNewFaultTv.setText(R.string.text_deviceFailure6);
                                } else if (deviceFault == 5) {
                                    binding.g2ProControlNewFaultIv.setImageResource(R.drawable.ic_g2_pro_fault_shui_xiang_copy);
                                    binding.g2ProControlNewFaultTv.setText(R.string.text_deviceFailure7);
                                } else if (deviceFault == 9) {
                                    binding.g2ProControlNewFaultIv.setImageResource(0);
                                    binding.g2ProControlNewFaultTv.setText(R.string.text_newTv51_2);
                                }
                                binding.g2ProControlNewFaultLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.g2ProControlNewFaultLayout.setVisibility(View.GONE);
                        }
                        // 水位
                        waterTable = childJo.optInt("water_table");
                        if (modeSwitchPurification == 1) {
                            binding.g2ProControlNewWaterTv.setText("--");
                        } else {
                            binding.g2ProControlNewWaterTv.setText("•" + waterTable + getString(R.string.text_scale));
                        }

                        // 设备在线，同时Dialog显示，需要隐藏Dialog;
                        isOfflineStatusShowDialog = false;
                        // Online data closes an offline popup still on screen and drops the
                        // reference, so the next offline period builds a fresh one.
                        if (offlinePopUtils != null && offlinePopUtils.isShowing()) {
                            if (offlinePopUtils != null) {
                                offlinePopUtils.dismissPopupWindow();
                                offlinePopUtils = null;
                            }
                        }
                        // pm2.5
                        try {
                            // PM2.5 of 1000 or more shows "--" in both panels; values 0 to 75
                            // reset the text colour, and larger values keep whatever colour they
                            // had.
                            pm25 = childJo.optInt("pm25");
                            try {
                                if (pm25 >= 1000) {
                                    binding.g2ProControlJiaShiModePm25Tv.setText("--");
                                    binding.g2ProControlNewJingHuaModePm25Tv.setText("--");
                                    binding.g2ProControlJiaShiModePm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                                    binding.g2ProControlNewJingHuaModePm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                                } else {
                                    if (pm25 >= 0 && pm25 <= 75) {
                                        binding.g2ProControlJiaShiModePm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                                        binding.g2ProControlNewJingHuaModePm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                                    }
                                    binding.g2ProControlJiaShiModePm25Tv.setText(String.valueOf(pm25));
                                    binding.g2ProControlNewJingHuaModePm25Tv.setText(String.valueOf(pm25));
                                }
                            } catch (Exception e) {
                                binding.g2ProControlJiaShiModePm25Tv.setText("--");
                                binding.g2ProControlNewJingHuaModePm25Tv.setText("--");
                                binding.g2ProControlJiaShiModePm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                                binding.g2ProControlNewJingHuaModePm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                            }
                        } catch (Exception e) {
                            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                        }
                        // 风干
                        if (isDeviceDetails) {
                            // The drying state is refreshed only during polling; mode 1 always
                            // shows it unselected and leaves the cached switch alone.
                            if (modeSwitchPurification == 1) {
                                setViewResource(binding.g2ProControlNewDryingIv, binding.g2ProControlNewDryingTv, 0, R.mipmap.ic_new_13_un, false);
                            } else {
                                deviceAirDryingSwitch = childJo.optBoolean("air_drying_mode");
                                deviceAirDryingSwitchTemporary = deviceAirDryingSwitch;
                                setViewResource(binding.g2ProControlNewDryingIv, binding.g2ProControlNewDryingTv, modeSwitchPurification == 1 ? R.mipmap.ic_new_13_lv_se : R.mipmap.ic_new_13_se, R.mipmap.ic_new_13_un, deviceAirDryingSwitch);
                            }
                        }
                        // 运行风干模式
                        if (isDeviceDetails) {
                            // air_drying_run opens the prompt whose single button writes
                            // air_drying_run false; when the flag clears, an open prompt is
                            // dismissed and dropped.
                            isRunAirDrying = childJo.optBoolean("air_drying_run");
                            if (isRunAirDrying) {
                                // 开启提示框
                                showRunAirDryingPop();
                            } else {
                                // 关闭提示框
                                if (runAirDryingPopUtils != null) {
                                    runAirDryingPopUtils.dismissPopupWindow();
                                    runAirDryingPopUtils = null;
                                }
                            }
                        }
                        // 获取固件升级包
                        if (!isFirmwareUpgradePop) {
                            // Set before the request so later polls skip it; it is cleared only
                            // when the offline path closes an open firmware popup.
                            isFirmwareUpgradePop = true;
                            getUpgradePack();
                        }
                        DecimalFormat df = new DecimalFormat("0.0");
                        // 温度;
                        double tempIndoor = childJo.optInt("temp_indoor") / 10f;
                        // temp_indoor is in tenths: 235 becomes 23.5 and shows "23.5". Outside -20
                        // up to but not including 60 the readout shows "--".
                        if (tempIndoor < -20 || tempIndoor >= 60) {
                            binding.g2ProControlNewTemperatureTv.setText("--");
                        } else {
                            binding.g2ProControlNewTemperatureTv.setText(df.format(tempIndoor));
                        }

                        // 湿度
                        humidityF = childJo.optInt("humidity") / 10f;
                        // humidity 455 becomes 45.5 and shows "45.5"; values outside 0 up to but
                        // not including 100 show "--" in both panels.
                        if (humidityF < 0 || humidityF >= 100) {
                            binding.g2ProControlJingHuaModeHumidityTv.setText("--");
                            binding.g2ProControlNewJiaShiModeHumidityTv.setText("--");
                        } else {
                            binding.g2ProControlJingHuaModeHumidityTv.setText(df.format(humidityF));
                            binding.g2ProControlNewJiaShiModeHumidityTv.setText(df.format(humidityF));
                        }
                        // 设置当前环境状态；
                        if (modeSwitchPurification == 1) {
                            // The status text uses the same PM2.5 and humidity bands as
                            // setJingHuaJiaShiModeView, but with a different string set for the
                            // PM2.5 bands.
                            if (pm25 >= 1000) {
                                binding.g2ProControlNewStatusTv.setText("--");
                            } else if (pm25 >= 76 && pm25 <= 150) {
                                binding.g2ProControlNewStatusTv.setText(R.string.text_newTv74);
                            } else if (pm25 <= 75) {
                                binding.g2ProControlNewStatusTv.setText(R.string.text_newTv73);
                            } else {
                                binding.g2ProControlNewStatusTv.setText(R.string.text_newTv75);
                            }
                        } else {
                            if (humidityF < 0 || humidityF >= 100) {
                                binding.g2ProControlNewStatusTv.setText("--");
                            } else {
                                if (humidityF > 60) {
                                    binding.g2ProControlNewStatusTv.setText(R.string.text_controlG2New18);
                                } else if (humidityF >= 40) {
                                    binding.g2ProControlNewStatusTv.setText(R.string.text_controlG2New17);
                                } else {
                                    binding.g2ProControlNewStatusTv.setText(R.string.text_controlG2New16);
                                }
                            }
                        }
                        // 传感器数据异常时显示故障
                        if (deviceFault == 6 || (tempIndoor < -20 || tempIndoor >= 60) || (humidityF < 0 || humidityF >= 100) || pm25 >= 1000) {
                            // Fault 6, any out-of-range temperature or humidity, or PM2.5 of 1000
                            // and up all show the same sensor banner, replacing the code-specific
                            // one set above. Otherwise the banner is hidden only when there is no
                            // fault code.
                            binding.g2ProControlNewFaultIv.setImageResource(R.drawable.ic_new_g2pro_control_1);
                            binding.g2ProControlNewFaultTv.setText(R.string.text_newTv51);
                            binding.g2ProControlNewFaultLayout.setVisibility(View.VISIBLE);
                        } else {
                            if (deviceFault == 0) {
                                binding.g2ProControlNewFaultLayout.setVisibility(View.GONE);
                            }
                        }

                        if (isDeviceDetails) {
                            // Smart mode, smart night and smart fan speed are read only while
                            // polling, and they decide the night view in UpdateModeGearUI.
                            deviceSmartModeSwitch = childJo.optBoolean("smart_mode_switch");
                            deviceSmartNightSwitch = childJo.optInt("smart_night_switch");
                            deviceSmartFanSpeed = childJo.optInt("smart_fan_speed");
                        }
                        if (isDeviceDetails) {
                            // The switch state is also posted on the event bus under this screen's
                            // type with child type "isSwitch", so other screens can follow it.
                            deviceASwitch = childJo.optBoolean("switch");
                            RxBusBean rxBusBean = new RxBusBean();
                            rxBusBean.setBoolean(deviceASwitch);
                            rxBusBean.setType("G2ProControlNewActivity");
                            rxBusBean.setChildType("isSwitch");
                            EventBus.getDefault().post(rxBusBean);
                            setViewResource(binding.g2ProControlNewSwitchIv, null, modeSwitchPurification == 1 ? R.mipmap.ic_new_switch_lv_se : R.mipmap.ic_new_switch_se, R.mipmap.ic_new_switch_un, isRunAirDrying || deviceASwitch);
                            binding.g2ProControlNewSwitchTv.setText(isRunAirDrying || deviceASwitch ? R.string.text_controlG1New8 : R.string.text_controlParameterTab13_2);
                            // 主电源
                            isMainSwitch();
                            // With power off the slider range still follows the reported mode so
                            // it is right when power returns; in night smart mode at night the
                            // full gear update runs instead.
                            if (!deviceASwitch) {
                                if (deviceSmartModeSwitch && deviceSmartNightSwitch == 0 && !DateUtils.isDayTime()) {
                                    UpdateModeGearUI(childJo.optInt("mode"), childJo.optInt("auto_fan_speed"));
                                } else {
                                    deviceCurrentMode = childJo.optInt("mode");
                                    if (deviceCurrentMode == 0) { // 手动
                                        binding.g2ProControlNewSliderSeekBarView.setProgress(100, 0, 5);
                                        binding.g2ProControlNewSliderStartTv.setText("1");
                                        binding.g2ProControlNewSliderEndTv.setText("5");
                                    } else if (deviceCurrentMode == 2) { // 睡眠
                                        binding.g2ProControlNewSliderSeekBarView.setProgress(100, 0, 3);
                                        binding.g2ProControlNewSliderStartTv.setText("1");
                                        binding.g2ProControlNewSliderEndTv.setText("3");
                                    } else if (deviceCurrentMode == 1) {// 自动
                                        binding.g2ProControlNewSliderSeekBarView.setProgress(100, 0, 20);
                                        binding.g2ProControlNewSliderStartTv.setText("1");
                                        binding.g2ProControlNewSliderEndTv.setText("20");
                                    }
                                    binding.bottomSliderTextLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                        // These fields refresh only while the device is on; with power off they
                        // keep their last values.
                        if (deviceASwitch) {
                            if (isDeviceDetails) {
                                deviceALight = childJo.optBoolean("light");
                                setViewResource(binding.g2ProControlNewLightIv, binding.g2ProControlNewLightTv, modeSwitchPurification == 1 ? R.mipmap.ic_new_10_lv_se : R.mipmap.ic_new_10_se, R.mipmap.ic_new_10_un, deviceALight);
                            }
                            if (isDeviceDetails) {
                                deviceCurrentMode = childJo.optInt("mode");
                            }
                            if (isDeviceDetails) {
                                deviceUvSwitch = childJo.optBoolean("uv");
                                setViewResource(binding.g2ProControlNewUvIv, binding.g2ProControlNewUvTv, modeSwitchPurification == 1 ? R.mipmap.ic_new_14_lv_se : R.mipmap.ic_new_14_se, R.mipmap.ic_new_14_un, deviceUvSwitch);
                            }
                            if (isDeviceDetails) {
                                deviceChildLockSwitch = childJo.optBoolean("child_lock");
                                setViewResource(binding.g2ProControlNewLockIv, binding.g2ProControlNewLockTv, modeSwitchPurification == 1 ? R.mipmap.ic_new_11_lv_se : R.mipmap.ic_new_11_se, R.mipmap.ic_new_11_un, deviceChildLockSwitch);
                            }
                            // Manual mode reads fan_speed; auto, sleep or smart mode read
                            // auto_fan_speed.
                            if (isDeviceDetails) {
                                if (deviceCurrentMode == 0) { // 手动
                                    int deviceWindSpeedData = childJo.optInt("fan_speed");
                                    UpdateModeGearUI(deviceCurrentMode, deviceWindSpeedData);
                                } else if (deviceCurrentMode == 1 || deviceCurrentMode == 2 || deviceSmartModeSwitch) {// 自动或睡眠
                                    int deviceWindSpeedData = childJo.optInt("auto_fan_speed");
                                    UpdateModeGearUI(deviceCurrentMode, deviceWindSpeedData);
                                }
                            }
                            // 设置滑动监听
                            if (onProgressChangeListener == null) {
                                // Listeners are created once and kept in fields so onDestroy can
                                // detach them; later polls find them set and skip this block.
                                onProgressChangeListener = new MyHorizontalSliderSeekBar2.OnProgressChangeListener() {
                                    @Override
                                    public void onProgressChange(MyHorizontalSliderSeekBar2 seekBar, float tmpCurrentPer, float tmpCurrentGear2) {
                                        // Slider gears are one-based, so slider gear 3 becomes
                                        // stored gear 2. Only a changed gear switches to manual,
                                        // ends smart night and sends the write after 200 ms; if
                                        // the screen is finishing by then, nothing is sent.
                                        int currentGear = (int) tmpCurrentGear2 - 1;
                                        if (deviceWindSpeedCurrentGear != currentGear) {
                                            isDeviceDetails = false;
                                            deviceWindSpeedCurrentGear = currentGear;
                                            deviceSmartModeSwitch = false;
                                            deviceSmartNightSwitch = 1;
                                            clickMode = 0;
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
                                binding.g2ProControlNewSliderSeekBarView.setOnProgressChangeListener(onProgressChangeListener);
                            }
                            if (onMoveEventListener == null) {
                                onMoveEventListener = new MyHorizontalSliderSeekBar2.OnMoveEventListener() {
                                    @Override
                                    public void onDownUp(String downUp) {
                                        // Event "2" schedules a detail refresh 3 s later so
                                        // polling picks up the device state again after the touch.
                                        if (TextUtils.equals(downUp, "2")) {
                                            sendTimeDeviceDetailsHandler(3000);
                                        }
                                    }

                                    @Override
                                    public void onMoveEvent(boolean isMove) {
                                        // Any slider touch pauses polling and cancels a pending
                                        // refresh. The first real move out of another mode shows
                                        // manual gear 1 at once, before any write is sent.
                                        isDeviceDetails = false;
                                        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
                                        if (isMove && deviceCurrentMode != 0) {
                                            deviceCurrentMode = 0;
                                            deviceWindSpeedCurrentGear = 0;
                                            UpdateModeGearUI(deviceCurrentMode, deviceWindSpeedCurrentGear);
                                        }
                                    }
                                };
                                binding.g2ProControlNewSliderSeekBarView.setMoveEventListener(onMoveEventListener);
                            }
                        } else if (isRunAirDrying) {
                            // Power off but drying running: the gear display uses gear 4 in the
                            // current mode.
                            UpdateModeGearUI(deviceCurrentMode, 4);
                        }
                    }
                } catch (JSONException e) {
                }
            }
        }
    }

    /**
     * 主电源；
     **/
    private void isMainSwitch() {
        // With power off it greys the tiles and disables the slider, resets the mode tile texts,
        // and blanks the readouts unless smart mode is on. With power on it re-enables the slider
        // and, if the slider was disabled, resets oldModeSwitchPurification so the next mode view
        // re-applies the theme and slider icon replaced by the grey one.
        if (!deviceASwitch) {
            if (!deviceSmartModeSwitch) {
                binding.g2ProControlNewStatusTv.setText("--");
                binding.g2ProControlNewTemperatureTv.setText("--");
                binding.g2ProControlNewWaterTv.setText("--");
                binding.g2ProControlJingHuaModeHumidityTv.setText("--");
                binding.g2ProControlNewJiaShiModeHumidityTv.setText("--");
                binding.g2ProControlJiaShiModePm25Tv.setText("--");
                binding.g2ProControlNewJingHuaModePm25Tv.setText("--");
            }

            binding.g2ProControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            binding.g2ProControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.g2ProControlNewModeSleepTv.setText(R.string.text_controlParameterTab16_2);
            setViewResource(binding.g2ProControlNewModeAutoIv, binding.g2ProControlNewModeAutoTv, 0, R.mipmap.ic_new_8_un, false);
            setViewResource(binding.g2ProControlNewModeSleepIv, binding.g2ProControlNewModeSleepTv, 0, R.mipmap.ic_new_7_un, false);
            setViewResource(binding.g2ProControlNewLightIv, binding.g2ProControlNewLightTv, 0, R.mipmap.ic_new_10_un, false);
            setViewResource(binding.g2ProControlNewGearsIv, binding.g2ProControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
            setViewResource(binding.g2ProControlNewDryingIv, binding.g2ProControlNewDryingTv, 0, R.mipmap.ic_new_13_un, false);
            setViewResource(binding.g2ProControlNewUvIv, binding.g2ProControlNewUvTv, 0, R.mipmap.ic_new_14_un, false);
            setViewResource(binding.g2ProControlNewLockIv, binding.g2ProControlNewLockTv, 0, R.mipmap.ic_new_11_un, false);
            binding.g2ProControlNewSliderSeekBarView.setViewEnabled(false);
            binding.g2ProControlNewSliderSeekBarView.setCurrentGear(0);
            binding.g2ProControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_hui_1));
        } else {
            if (!binding.g2ProControlNewSliderSeekBarView.isClickEnabled()) {
                oldModeSwitchPurification = -1;
            }
            binding.g2ProControlNewSliderSeekBarView.setViewEnabled(true);
        }
    }

    // 是否处于风干中
    private boolean isRunAirDrying;
    // 风干运行提示弹窗
    private PopUtils runAirDryingPopUtils;

    // 运行风干
    private void showRunAirDryingPop() {
        // The prompt is built once and kept in runAirDryingPopUtils; later calls only show it
        // again if hidden. Its button writes air_drying_run false, pauses polling until the write
        // callback resumes it, then dismisses and drops the prompt.
        if (runAirDryingPopUtils == null) {
            // 停止风干
            View view = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout2, null);
            RelativeLayout popLayout = view.findViewById(R.id.popLayout);
            popLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color000000_50));
            TextView popContentTv = view.findViewById(R.id.popHintContentTv);
            popContentTv.setText(R.string.text_controlG2Tab37);
            View popHintNoTv = view.findViewById(R.id.popHintNoTv);
            popHintNoTv.setVisibility(View.GONE);
            TextView popHintYesTv = view.findViewById(R.id.popHintYesTv);
            if (modeSwitchPurification == 1) {
                popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));
            } else {
                popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
            }
            popHintYesTv.setText(R.string.text_controlG2Tab38);
            popHintYesTv.setOnClickListener(v -> {
                JSONObject dataJo = new JSONObject();
                try {
                    dataJo.put("value", false);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                isDeviceDetails = false;
                setDeviceCommandWrite(true, dataJo.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "air_drying_run");
                runAirDryingPopUtils.dismissPopupWindow();
                runAirDryingPopUtils = null;
            });

            // 创建一个PopupWindow
            runAirDryingPopUtils = new PopUtils(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            runAirDryingPopUtils.setClick(false); // 设置为true，点击PopupWindow之外的区域，PopupWindow会消失

            // Height is set in a post so layout_2 has been measured; the prompt's backdrop then
            // covers that same area.
            binding.layout_2.post(() -> {
                try {
                    int layout2Height = binding.layout_2.getHeight();
                    ViewGroup.LayoutParams layoutParams = popLayout.getLayoutParams();
                    layoutParams.height = layout2Height;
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

    // 设备离线弹窗
    private PopUtils offlinePopUtils;

    // 展示离线提示框
    private void showOfflinePop() {
        // Does nothing while a popup is already showing; otherwise builds a new one. The confirm
        // button finishes the screen; the close button resets the 60-tick counter, so the timer
        // shows the popup again about a minute later while the device stays offline.
        if (offlinePopUtils != null && offlinePopUtils.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_device_offline_new_layout, null);
        RelativeLayout popLayout = view.findViewById(R.id.popLayout);
        popLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color000000_50));
        // 创建一个PopupWindow
        offlinePopUtils = new PopUtils(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        offlinePopUtils.setClick(false); // 设置为true，点击PopupWindow之外的区域，PopupWindow会消失
        offlinePopUtils.setBackgroundAlpha(false);
        ImageView popHintContentIv = view.findViewById(R.id.popHintContentIv);
        TextView popHintYesTv = view.findViewById(R.id.popHintYesTv);
        ImageView popClose = view.findViewById(R.id.popHintCloseIv);

        popHintContentIv.setImageResource(R.drawable.ic_new_g2pro);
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
        popClose.setOnClickListener(v -> {
            currentSeconds60 = 0;
            offlinePopUtils.dismissPopupWindow();
            offlinePopUtils = null;
        });
        offlinePopUtils.showPop(baseBinding.baseLayout, this);
    }


    // 点击事件
    @Override
    public void onClick(View view) {
        // Control taps require the device online and, except for power, the main switch on. Each
        // then sets isDeviceDetails to false to pause polling; the write callback turns it back
        // on. Toggles update their icon before the write, and the success handler confirms the
        // value.
        int id = view.getId();
        if (id == R.id.baseRightMoreNewIv) {
            if (g2ProDataChild != null) {
                // The details screen gets the home and group names, each cut to 3 characters and
                // joined by "-".
                G2ProDeviceDetailsNewActivity.enterThis(mContext, selectHomeId, selectGroupId,
                        deviceSerial, SundryTool.getTextLimitLength(selectHomeName, 3) + "-" + SundryTool.getTextLimitLength(selectGroupName, 3), g2ProDataChild);
            }
        } else if (id == R.id.g2ProControlNewOpenCloseLayout) {
            // The row's height decides the direction: 0 means closed, anything else means open.
            if (binding.bottomLayout.getHeight() == 0) {
                openView();
            } else {
                closeView();
            }
        } else if (id == R.id.g2ProControlNewSwitchLayout) {    // 主开关
            if (!isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            // Power sends the opposite of the confirmed switch state and shows it right away.
            boolean switchIvBoolean = !deviceASwitch;
            JSONObject dataJo = new JSONObject();
            try {
                dataJo.put("value", switchIvBoolean);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            int setRes = modeSwitchPurification == 1 ? R.mipmap.ic_new_switch_lv_se : R.mipmap.ic_new_switch_se;
            setViewResource(binding.g2ProControlNewSwitchIv, null, setRes, R.mipmap.ic_new_switch_un, switchIvBoolean);
            binding.g2ProControlNewSwitchTv.setText(switchIvBoolean ? R.string.text_controlG1New8 : R.string.text_controlParameterTab13_2);
            setDeviceCommandWrite(true, dataJo.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "switch");
        } else if (id == R.id.g2ProControlNewModeAutoLayout) {  // 自动
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            // Mode taps run after 200 ms and are dropped if the screen is finishing. Tapping auto
            // while already in auto sends manual (0) and opens the row so the slider is reachable;
            // otherwise it sends auto (1). Both start at gear 0 and turn off smart night.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isFinishing()) {
                            return;
                        }
                        // 自动模式
                        deviceSmartModeSwitch = false;
                        deviceSmartNightSwitch = 1;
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
                        JSONObject dataJo = new JSONObject();
                        try {
                            dataJo.put("value", clickMode);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        UpdateModeGearUI(clickMode, deviceWindSpeedCurrentGear);
                        setDeviceCommandWrite(true, dataJo.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "mode");
                    } catch (Exception e) {
                    }
                }
            }, 200);
        } else if (id == R.id.g2ProControlNewGearsLayout) {  // 档位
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
                        // Outside manual, the first tap switches to manual gear 0 (shown as 1). In
                        // manual each tap steps 0, 1, 2, 3, 4 and back to 0. Active smart night
                        // overrides this with gear 0 and is turned off.
                        if (deviceCurrentMode != 0) { //   不是手动模式，切换为手动模式
                            deviceWindSpeedCurrentGear = 0;
                            if (binding.bottomLayout.getHeight() == 0) {
                                openView();
                            }
                        } else {
                            deviceWindSpeedCurrentGear += 1; //  (0 ~ 4) 循环;
                            if (deviceWindSpeedCurrentGear < 0) {
                                deviceWindSpeedCurrentGear = 0;
                            } else if (deviceWindSpeedCurrentGear > 4) {
                                deviceWindSpeedCurrentGear = 0;
                            }
                        }
                        // 智能夜间模式开启时，关闭并从最低档开始
                        if (deviceSmartModeSwitch && deviceSmartNightSwitch == 0) {
                            deviceWindSpeedCurrentGear = 0;
                            deviceSmartModeSwitch = false;
                            deviceSmartNightSwitch = 1;
                        }
                        // 切换模式（手动模式）
                        clickMode = 0;
                        setManualGearValue();
                    } catch (Exception e) {
                    }
                }
            }, 200);
        } else if (id == R.id.g2ProControlNewModeSleepLayout) {    //  睡眠模式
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
                        deviceSmartNightSwitch = 1;
                        // Tapping sleep while in sleep returns to manual gear 0; otherwise it
                        // sends sleep with gear 2, the highest sleep gear.
                        if (deviceCurrentMode == 2) {
                            clickMode = 0;
                            deviceWindSpeedCurrentGear = 0;
                        } else {
                            clickMode = 2;
                            deviceWindSpeedCurrentGear = 2;
                        }
                        JSONObject dataJo = new JSONObject();
                        try {
                            dataJo.put("value", clickMode);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        UpdateModeGearUI(clickMode, deviceWindSpeedCurrentGear);
                        setDeviceCommandWrite(true, dataJo.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "mode");
                    } catch (Exception e) {
                    }
                }
            }, 200);
        } else if (id == R.id.g2ProControlNewHumidifierLayout) {    //  加湿模式
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            // Blocked while drying is on or has just been sent as on.
            if (deviceAirDryingSwitchTemporary) {
                return;
            }
            isDeviceDetails = false;
            // The target mode is the opposite of the confirmed one and is stored as pending, so
            // every view switches colours at once; setting oldModeSwitchPurification to -1 forces
            // the theme to re-apply. A successful write commits it, and a failed one sets the
            // pending value back to -1.
            int humidifierIntValue = modeSwitchPurification == 1 ? 0 : 1;
            modeSwitchPurificationTemporary = humidifierIntValue;
            JSONObject dataJo = new JSONObject();
            try {
                dataJo.put("value", humidifierIntValue); // 加湿 0 ； 精华模式1
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            oldModeSwitchPurification = -1;
            setJingHuaJiaShiModeView();
            setDeviceCommandWrite(true, dataJo.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "mode_switch");
        } else if (id == R.id.g2ProControlNewDryingLayout) {        // 风干模式
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            // Drying can only be toggled in mode 0.
            if (modeSwitchPurification == 1) {
                return;
            }
            isDeviceDetails = false;
            deviceAirDryingSwitchTemporary = !deviceAirDryingSwitch;
            JSONObject dataJo = new JSONObject();
            try {
                dataJo.put("value", deviceAirDryingSwitchTemporary);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            int setViewResourseId = modeSwitchPurification == 1 ? R.mipmap.ic_new_13_lv_se : R.mipmap.ic_new_13_se;
            setViewResource(binding.g2ProControlNewDryingIv, binding.g2ProControlNewDryingTv, setViewResourseId, R.mipmap.ic_new_13_un, deviceAirDryingSwitchTemporary);
            setDeviceCommandWrite(true, dataJo.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "air_drying_mode");
        } else if (id == R.id.g2ProControlNewLightLayout) {      // 灯光
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            boolean lightValue = !deviceALight;
            JSONObject dataJo = new JSONObject();
            try {
                dataJo.put("value", lightValue);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            int setViewResourseId = modeSwitchPurification == 1 ? R.mipmap.ic_new_10_lv_se : R.mipmap.ic_new_10_se;
            setViewResource(binding.g2ProControlNewLightIv, binding.g2ProControlNewLightTv, setViewResourseId, R.mipmap.ic_new_10_un, lightValue);
            setDeviceCommandWrite(true, dataJo.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "light");
        } else if (id == R.id.g2ProControlNewUvLayout) {        //  UV
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            boolean uvValue = !deviceUvSwitch;
            JSONObject dataJo = new JSONObject();
            try {
                dataJo.put("value", uvValue);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            int setViewResourseId = modeSwitchPurification == 1 ? R.mipmap.ic_new_14_lv_se : R.mipmap.ic_new_14_se;
            setViewResource(binding.g2ProControlNewUvIv, binding.g2ProControlNewUvTv, setViewResourseId, R.mipmap.ic_new_14_un, uvValue);
            setDeviceCommandWrite(true, dataJo.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "uv");
        } else if (id == R.id.g2ProControlNewLockLayout) {      //  童锁
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            boolean lockValue = !deviceChildLockSwitch;
            JSONObject dataJo = new JSONObject();
            try {
                dataJo.put("value", lockValue);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            int setViewResourseId = modeSwitchPurification == 1 ? R.mipmap.ic_new_11_lv_se : R.mipmap.ic_new_11_se;
            setViewResource(binding.g2ProControlNewLockIv, binding.g2ProControlNewLockTv, setViewResourseId, R.mipmap.ic_new_11_un, lockValue);
            setDeviceCommandWrite(true, dataJo.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "child_lock");
        } else if (id == R.id.chartGNew24HTv) {         //  24
            // Range labels act only when switching to the other range; tapping the current one
            // sends nothing.
            if (TextUtils.equals(HistoricalTimeType, "3")) {
                getHistoricalData("1");
            }
        } else if (id == R.id.chartGNew30DayTv) {    // 30天
            if (TextUtils.equals(HistoricalTimeType, "1")) {
                getHistoricalData("3");
            }
        } else if (id == R.id.chartGNewPm25Tv) {   // pm2.5
            // Chart tabs redraw only when the tab actually changes.
            if (!TextUtils.equals(HistoricalDataType, pm25Type)) {
                setChartLayout(pm25Type);
            }
        } else if (id == R.id.chartGNewHumTv) {     // 湿度
            if (!TextUtils.equals(HistoricalDataType, humType)) {
                setChartLayout(humType);
            }
        } else if (id == R.id.chartGNewTempTv) {    //   温度
            if (!TextUtils.equals(HistoricalDataType, tempType)) {
                setChartLayout(tempType);
            }
        } else if (id == R.id.g2ProControlNewFaultLayout) {    //   跳转到故障原因页面
            // The fault banner opens the help page only for fault code 9.
            if (deviceFault == 9) {
                TextHintNewActivity.enterThis(mContext, deviceSerial, "30");
            }
        }
    }

    /**
     * Each tile gets a long-press hint and a touch listener that closes the hint when the finger
     * lifts or the gesture is cancelled. The touch listener returns false so clicks and long
     * presses still reach the tile.
     */
    private void setLongClick() {
        List<LinearLayout> ll = new ArrayList<>();
        ll.add(binding.g2ProControlNewModeAutoLayout);
        ll.add(binding.g2ProControlNewModeSleepLayout);
        ll.add(binding.g2ProControlNewLightLayout);
        ll.add(binding.g2ProControlNewGearsLayout);
        ll.add(binding.g2ProControlNewHumidifierLayout);
        ll.add(binding.g2ProControlNewDryingLayout);
        ll.add(binding.g2ProControlNewUvLayout);
        ll.add(binding.g2ProControlNewLockLayout);
        ll.add(binding.g2ProControlNewSwitchLayout);
        for (LinearLayout layout : ll) {
            layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    isShowLongHintDialog = true;
                    performLongPressAction(v);
                    return true;
                }
            });
            layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // 手指按下
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // 手指在屏幕上滑动
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // 手指离开屏幕或者触摸事件被取消，关闭长按提示
                            if (isShowLongHintDialog) {
                                performReleaseAction(v);
                                isShowLongHintDialog = false;
                            }
                            break;
                    }
                    // 不消费事件，让事件继续传递
                    return false;
                }
            });
        }
    }

    private PopUtils longClickPopUtils;

    // 长按时显示功能提示
    private void performLongPressAction(View v) {
        LogUtils.log(LogUtils.Type.D, "Test->", "长按触发");
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_function_long_hint_layout, null);
        TextView textView = view.findViewById(R.id.popFunctionLongHintTv);
        int viewId = v.getId();
        String  hintStr = "";
        // The bubble is 150 dp wide, except for the power tile, whose text depends on offline,
        // running or standby and whose width wraps its content.
        int widthPx = SundryTool.dp2px(150);
        if (viewId == R.id.g2ProControlNewSwitchLayout) {    // 主开关
            if (!isOnlineState) {
                hintStr = getString(R.string.text_controlNewHintG2ProSwitchOffline);
            } else if (deviceASwitch) {
                hintStr = getString(R.string.text_controlNewHintG2ProSwitchRunning);
            } else {
                hintStr = getString(R.string.text_controlNewHintG2ProSwitchStandby);
            }
            widthPx = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (viewId == R.id.g2ProControlNewModeAutoLayout) {  // 自动
            hintStr = getString(R.string.text_controlNewHintG2ProAuto);
        } else if (viewId == R.id.g2ProControlNewModeSleepLayout) {    //  睡眠模式
            hintStr = getString(R.string.text_controlNewHintG2ProSleep);
        } else if (viewId == R.id.g2ProControlNewLightLayout) {      // 灯光
            hintStr = getString(R.string.text_controlNewHintG2ProLight);
        } else if (viewId == R.id.g2ProControlNewGearsLayout) {
            hintStr = getString(R.string.text_controlNewHintG2ProGears);
        } else if (viewId == R.id.g2ProControlNewHumidifierLayout) {    //  加湿模式
            hintStr = getString(R.string.text_controlNewHintG2ProHumidifier);
        } else if (viewId == R.id.g2ProControlNewDryingLayout) {        // 风干模式
            hintStr = getString(R.string.text_controlNewHintG2ProDrying);
        } else if (viewId == R.id.g2ProControlNewUvLayout) {        //  UV
            hintStr = getString(R.string.text_controlNewHintG2ProUv);
        } else if (viewId == R.id.g2ProControlNewLockLayout) {      //  童锁
            hintStr = getString(R.string.text_controlNewHintG2ProLock);
        }
        textView.setText(hintStr);
        // 创建一个PopupWindow
        longClickPopUtils = new PopUtils(view, widthPx, ViewGroup.LayoutParams.WRAP_CONTENT);
        longClickPopUtils.setAnimationStyle(R.style.PopupWindow_anim2);
        longClickPopUtils.setGravity(Gravity.START);
        // The bubble is shifted left by half the width difference: on a 3x screen 150 dp is 450
        // px, so a 300 px tile gives x = -75.
        int x = -(Math.abs((SundryTool.dp2px(150) - v.getWidth())) / 2);
        // y lifts the bubble above the tile by the tile height, the content's measured height and
        // 10 dp.
        int y = -(v.getHeight() + longClickPopUtils.getContentView().getMeasuredHeight() + SundryTool.dp2px(10));
        longClickPopUtils.setYX(x, y);
        longClickPopUtils.showBottomPop(v);
    }

    // 松开时关闭功能提示
    private void performReleaseAction(View v) {
        LogUtils.log(LogUtils.Type.D, "Test->", "松开触发");
        // Only the last bubble created is dismissed; the field keeps its reference afterwards.
        if (longClickPopUtils != null) {
            longClickPopUtils.dismissPopupWindow();
        }
    }

    /**
     * Stores whether status is 1. Any other status resets the online-write counter, hides the
     * fault banner, blanks all readouts, greys every tile and the slider, and, once per offline
     * period, closes the firmware popup and shows the offline popup after 200 ms.
     */
    public void setOnlineState(int status) {
        isOnlineState = status == 1;
        if (status != 1) {
            // 主开关
            currentSecondsOnlineStateTime = 0;
            binding.g2ProControlNewFaultLayout.setVisibility(View.GONE);
            binding.g2ProControlNewStatusTv.setText("--");
            binding.g2ProControlNewTemperatureTv.setText("--");
            binding.g2ProControlNewWaterTv.setText("--");
            binding.g2ProControlJingHuaModeHumidityTv.setText("--");
            binding.g2ProControlNewJiaShiModeHumidityTv.setText("--");
            binding.g2ProControlJiaShiModePm25Tv.setText("--");
            binding.g2ProControlNewJingHuaModePm25Tv.setText("--");
            binding.g2ProControlNewSwitchTv.setText(R.string.text_offline);
            binding.g2ProControlNewGearsTv.setText(R.string.text_controlParameterTab14_3);
            binding.g2ProControlNewModeAutoTv.setText(R.string.text_controlParameterTab14_2);
            binding.g2ProControlNewModeSleepTv.setText(R.string.text_controlParameterTab16_2);
            setViewResource(binding.g2ProControlNewSwitchIv, null, 0, R.mipmap.ic_new_switch_un, false);
            setViewResource(binding.g2ProControlNewModeAutoIv, binding.g2ProControlNewModeAutoTv, 0, R.mipmap.ic_new_8_un, false);
            setViewResource(binding.g2ProControlNewModeSleepIv, binding.g2ProControlNewModeSleepTv, 0, R.mipmap.ic_new_7_un, false);
            setViewResource(binding.g2ProControlNewLightIv, binding.g2ProControlNewLightTv, 0, R.mipmap.ic_new_10_un, false);
            setViewResource(binding.g2ProControlNewGearsIv, binding.g2ProControlNewGearsTv, 0, R.mipmap.ic_new_9_un, false);
            binding.g2ProControlNewHumidifierTv.setTextColor(ContextCompat.getColor(mContext, R.color.color555555));
            setViewResource(binding.g2ProControlNewHumidifierIv, null, 0, R.mipmap.ic_new_15_un, false);
            setViewResource(binding.g2ProControlNewDryingIv, binding.g2ProControlNewDryingTv, 0, R.mipmap.ic_new_13_un, false);
            setViewResource(binding.g2ProControlNewUvIv, binding.g2ProControlNewUvTv, 0, R.mipmap.ic_new_14_un, false);
            setViewResource(binding.g2ProControlNewLockIv, binding.g2ProControlNewLockTv, 0, R.mipmap.ic_new_11_un, false);
            binding.g2ProControlNewSliderSeekBarView.setViewEnabled(false);
            binding.g2ProControlNewSliderSeekBarView.setChangeGear(5);
            binding.g2ProControlNewSliderSeekBarView.setCurrentGear(0);
            binding.g2ProControlNewSliderSeekBarView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_hui_1));
            if (!isOfflineStatusShowDialog) {
                isOfflineStatusShowDialog = true;
                timeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 离线时关闭固件升级弹窗;
                        if (firmwareUpdatePop != null && firmwareUpdatePop.isShowing()) {
                            isFirmwareUpgradePop = false; // 恢复在线后重新弹出固件更新提示框;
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
     * 每秒执行的定时器：在线状态上报、设备详情同步、离线弹窗定时显示/隐藏
     */
    private final Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick does nothing once the activity is finishing; otherwise it re-posts itself
            // after 1000 ms at the end, so it acts as a one-second clock.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // 在线状态
                    if (isOnlineState) {
                        // The counter runs up to 5 and resets, so while online an online_state
                        // write of value 0 goes out on the sixth tick and every fifth tick after,
                        // without toasts; it waits until the resource category is known.
                        if (currentSecondsOnlineStateTime == 5) {
                            currentSecondsOnlineStateTime = 0;
                            if (!StringUtil.isBlank(deviceResourceCategory)) {
                                JSONObject onlineState = new JSONObject();
                                try {
                                    onlineState.put("value", 0);
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                                setDeviceCommandWrite(false, onlineState.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "online_state");
                            }
                        }
                        currentSecondsOnlineStateTime++;
                    }
                    // 查询详情
                    if (isDeviceDetails) {
                        // While polling is on, details are fetched on every tick after the first:
                        // the counter is 1 on each check, is reset to 0 for the fetch, then
                        // incremented back to 1.
                        if (currentSecondsSyncDetailsTime == 1) {
                            currentSecondsSyncDetailsTime = 0;
                            getDeviceDetails(false);
                        }
                        currentSecondsSyncDetailsTime++;
                    }
                    // 定时隐藏弹窗；
                    if (isOfflineStatusShowDialog) {
                        // While offline, about every 60 ticks the popup flips: a showing one is
                        // hidden and a hidden one is shown again.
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
                    timeHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
            }
        }
    };

    /**
     * Offline popup tick counter; the popup's close button resets it.
     */
    private int currentSeconds60 = 0;       //  60秒

    // 设备详情
    private void getDeviceDetails(boolean isShowLoading) {
        // Posts the serial as JSON. On success it broadcasts the raw response on the event bus for
        // other screens, parses it and applies it through setDeviceInfo; any parse or apply error
        // shows one toast with an error tag.
        JSONObject dataJo = new JSONObject();
        try {
            dataJo.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody eziotesDeviceDetails = RequestBody.create(MediaType.parse("application/json"), dataJo.toString());
        RetrofitUtil.post(mContext, "https://iot.vendor.example/api/resource/device/info", eziotesDeviceDetails, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                boolean isRemoveThis = false;
                if (code == 60026 || code == 60031) { // 该设备不存在或已被删除 ,无权限操作该设备
                    isRemoveThis = true;
                } else {
                    // Messages containing either of the two phrases close the screen just as the
                    // codes do, so the check works whether the server sends the code or only the
                    // text.
                    if (!StringUtil.isBlank(msg)) {
                        if (msg.contains("该设备不存在或已被删除") || msg.contains("无权限操作该设备")) {
                            isRemoveThis = true;
                        }
                    }
                }
                if (isRemoveThis) {
                    ToastUtil.getInstance().toastContent(msg, 1);
                    // ActivityCollector is asked to remove non-main activities using this screen's
                    // name, and then this screen finishes.
                    ActivityCollector.removeNoMainActivity("G2ProControlNewActivity");
                    G2ProControlNewActivity.this.finish();
                }
                if (isShowLoading) {
                    ToastUtil.getInstance().toastContent(msg, 1);
                }
            }

            @Override
            public void onHideLoading(String id) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String t) {
                try {
                    // 更新详情信息；
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("G2ProControlNewActivity");
                    rxBusBean.setChildType("G2ProControlDataBean");
                    rxBusBean.setContent(t);
                    EventBus.getDefault().post(rxBusBean);

                    DeviceDetailsBean mDeviceDetailsBean = JSONUtils.toObjectClass(t, DeviceDetailsBean.class);
                    g2ProDataChild = mDeviceDetailsBean.getData();
                    setDeviceInfo();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDetailsError"), 1);
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {

            }
        });
    }


    /**
     * Mode chosen by the last tap or slider move. UpdateModeGearUI shows it at once, and the mode
     * write's success copies it into deviceCurrentMode.
     */
    private int clickMode;          //  当前点击的模式

    /**
     * Kept in fields so each listener is attached once and onDestroy can set it back to null.
     */
    private MyHorizontalSliderSeekBar2.OnProgressChangeListener onProgressChangeListener;
    private MyHorizontalSliderSeekBar2.OnMoveEventListener onMoveEventListener;


    // 设置选中/未选中效果
    private void setViewResource(ImageView imageView, TextView textView, int selectedId, int unId, boolean isSelected) {
        // isSelected picks the selected image, otherwise the unselected one; an id of 0 clears the
        // image. The text colour follows the effective mode and turns grey when unselected.
        imageView.setImageResource(isSelected ? selectedId : unId);
        if (textView != null) {
            int modeSwitchPurification2 = modeSwitchPurificationTemporary == -1 ? modeSwitchPurification : modeSwitchPurificationTemporary;
            if (modeSwitchPurification2 == 1) {
                textView.setTextColor(ContextCompat.getColor(mContext, isSelected ? R.color.color19D686 : R.color.color555555));
            } else {
                textView.setTextColor(ContextCompat.getColor(mContext, isSelected ? R.color.color00DDE6 : R.color.color555555));
            }
        }
    }

    // 是否定时同步设备详情
    private boolean isDeviceDetails = true;
    // 延时查询设备数据
    private Handler timeDeviceDetailsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 restarts polling: it resets the sync counter, turns isDeviceDetails back
            // on and fetches details at once without toasts.
            switch (msg.what) {
                case 0:
                    currentSecondsSyncDetailsTime = 0;
                    isDeviceDetails = true;
                    getDeviceDetails(false);
                    break;
            }
        }
    };


    // 由点击、下拉，条件触发
    private void sendTimeDeviceDetailsHandler(int timeMs) {
        // Only the latest request counts: pending refreshes are removed before scheduling, so
        // rapid taps push the refresh back. Writes at 0 s and 2 s with 3000 ms lead to a single
        // refresh at 5 s.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, timeMs);
    }

    // 指令下发
    private void setDeviceCommandWrite(boolean isShowLoading, String dataStr, String deviceSerial2, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        // Sends one property write whose JSON body is the value object, such as {"value":true},
        // with query parameters naming the serial, local index, resource category, domain and
        // property. isShowLoading marks a user-initiated write; only those toast on server errors
        // and update local state on success. Either failure path turns polling back on and drops a
        // pending mode.
        RequestBody eziotesOpenDeviceCommandWrite = RequestBody.create(MediaType.parse("application/json"), dataStr);
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial2);
        params.put("localIndex", localIndex);
        params.put("resourceCategory", resourceCategory);
        params.put("domainIdentifier", domainIdentifier);
        params.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, params, "https://iot.vendor.example/api/resource/v3/device/otap/prop", eziotesOpenDeviceCommandWrite, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                if (isShowLoading) {
                    ToastUtil.getInstance().toastContent(msg, 1);
                }
                // A failed mode write drops the pending mode, so the next poll renders the
                // confirmed one.
                if (TextUtils.equals("mode_switch", propIdentifier)) {
                    modeSwitchPurificationTemporary = -1;
                }
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onHideLoading(String id) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String t) {
                try {
                    if (isShowLoading) {
                        // Each successful user write commits or sets the local value, and most of
                        // them resume polling 3 s later.
                        if (TextUtils.equals("mode_switch", propIdentifier)) {
                            // The pending mode becomes the confirmed one before the view redraws,
                            // so the redraw uses the new mode.
                            modeSwitchPurification = modeSwitchPurificationTemporary;
                            modeSwitchPurificationTemporary = -1;
                            setJingHuaJiaShiModeView();
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("air_drying_run", propIdentifier)) {
                            // Stopping drying resumes polling and redraws the power state, since
                            // the power tile showed on while drying ran.
                            sendTimeDeviceDetailsHandler(3000);
                            isMainSwitch();
                            int setResourseId = modeSwitchPurification == 1 ? R.mipmap.ic_new_switch_lv_se : R.mipmap.ic_new_switch_se;
                            setViewResource(binding.g2ProControlNewSwitchIv, null, setResourseId, R.mipmap.ic_new_switch_un, deviceASwitch);
                        } else {
                            if (TextUtils.equals("switch", propIdentifier)) {
                                // Toggles take the value that the request sent.
                                deviceASwitch = new JSONObject(dataStr).optBoolean("value");
                                isMainSwitch();
                                int setResourseId = modeSwitchPurification == 1 ? R.mipmap.ic_new_switch_lv_se : R.mipmap.ic_new_switch_se;
                                setViewResource(binding.g2ProControlNewSwitchIv, null, setResourseId, R.mipmap.ic_new_switch_un, deviceASwitch);
                                sendTimeDeviceDetailsHandler(3000);
                            } else if (TextUtils.equals("light", propIdentifier)) {
                                deviceALight = new JSONObject(dataStr).optBoolean("value");
                                int setResourseId = modeSwitchPurification == 1 ? R.mipmap.ic_new_10_lv_se : R.mipmap.ic_new_10_se;
                                setViewResource(binding.g2ProControlNewLightIv, binding.g2ProControlNewLightTv, setResourseId, R.mipmap.ic_new_10_un, deviceALight);
                                sendTimeDeviceDetailsHandler(3000);
                            } else if (TextUtils.equals("mode", propIdentifier)) {
                                // A successful mode write confirms the tapped mode and redraws
                                // with the gear chosen on the tap.
                                deviceCurrentMode = clickMode;
                                sendTimeDeviceDetailsHandler(3000);
                                UpdateModeGearUI(deviceCurrentMode, deviceWindSpeedCurrentGear);
                            } else if (TextUtils.equals("fan_speed", propIdentifier)) {
                                // A successful fan-speed write always means the device is in
                                // manual mode.
                                deviceCurrentMode = 0;
                                sendTimeDeviceDetailsHandler(3000);
                            } else if (TextUtils.equals("air_drying_mode", propIdentifier)) {
                                deviceAirDryingSwitch = deviceAirDryingSwitchTemporary;
                                int setViewResourseId = modeSwitchPurification == 1 ? R.mipmap.ic_new_13_lv_se : R.mipmap.ic_new_13_se;
                                setViewResource(binding.g2ProControlNewDryingIv, binding.g2ProControlNewDryingTv, setViewResourseId, R.mipmap.ic_new_13_un, deviceAirDryingSwitch);
                                sendTimeDeviceDetailsHandler(3000);
                            } else if (TextUtils.equals("uv", propIdentifier)) {
                                deviceUvSwitch = new JSONObject(dataStr).optBoolean("value");
                                int setViewResourseId = modeSwitchPurification == 1 ? R.mipmap.ic_new_14_lv_se : R.mipmap.ic_new_14_se;
                                setViewResource(binding.g2ProControlNewUvIv, binding.g2ProControlNewUvTv, setViewResourseId, R.mipmap.ic_new_14_un, deviceUvSwitch);
                                sendTimeDeviceDetailsHandler(3000);
                            } else if (TextUtils.equals("child_lock", propIdentifier)) {
                                deviceChildLockSwitch = new JSONObject(dataStr).optBoolean("value");
                                int setViewResourseId = modeSwitchPurification == 1 ? R.mipmap.ic_new_11_lv_se : R.mipmap.ic_new_11_se;
                                setViewResource(binding.g2ProControlNewLockIv, binding.g2ProControlNewLockTv, setViewResourseId, R.mipmap.ic_new_11_un, deviceChildLockSwitch);
                                sendTimeDeviceDetailsHandler(3000);
                            }
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"), 1);
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                if (TextUtils.equals("mode_switch", propIdentifier)) {
                    modeSwitchPurificationTemporary = -1;
                }
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }
        });
    }

    private PopUtils firmwareUpdatePop;

    /**
     * Sends the stored access token and a zh_CN or en_US language header. The popup opens only
     * when at least one entry has a package and the per-device upgrade switch is on; descriptions
     * are joined one per line, and blank ones add empty lines.
     */
    private void getUpgradePack() {
        HashMap<String, String> headParams = new HashMap<>();
        headParams.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        if (TextUtils.equals(SpUtil.getInstance().getString("Language_value"), "zh")) {
            headParams.put("language", "zh_CN");
        } else {
            headParams.put("language", "en_US");
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        RetrofitUtil.get(mContext, headParams, "https://open.vendor.example", "https://open.vendor.example/api/route/ota/package/checkUpgrade", params, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg, 1);
            }

            @Override
            public void onHideLoading(String id) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject metaJo = new JSONObject(t).optJSONObject("meta");
                    if (metaJo != null) {
                        int code = metaJo.optInt("code");
                        if (code == 0) {
                            FirmwareUpgradePackBean mFirmwareUpgradePackBean = JSONUtils.toObjectClass(t, FirmwareUpgradePackBean.class);
                            FirmwareUpgradePackBean.DataChild mFirmwareUpgradePackDataChildBean = mFirmwareUpgradePackBean.getData();
                            if (mFirmwareUpgradePackDataChildBean != null) {
                                List<FirmwareUpgradePackBean.DataChild.ListChild> list = mFirmwareUpgradePackDataChildBean.getList();
                                boolean isUpgradable = false;
                                StringBuffer sb = new StringBuffer();
                                for (FirmwareUpgradePackBean.DataChild.ListChild listChild : list) {
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgChild pkg = listChild.getPkg();
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgDescChild pkgDesc = listChild.getPkgDesc();
                                    if (pkg != null) {
                                        // 有升级包即可升级
                                        isUpgradable = true;
                                        if (sb.length() > 0) {
                                            sb.append("\n");
                                        }
                                        // 升级描述
                                        String packageDesc = "";
                                        if (pkgDesc != null) {
                                            packageDesc = pkgDesc.getPackageDesc();
                                        }
                                        if (StringUtil.isBlank(packageDesc)) {
                                            packageDesc = "";
                                        }
                                        sb.append(packageDesc);
                                    }
                                }
                                boolean isUpgrade = ParameterConst.getDeviceUpgradeSwitch(deviceSerial);
                                // Both conditions must hold; with upgrades available but the
                                // device switch off, nothing is shown.
                                if (isUpgradable && isUpgrade) {
                                    showFirmwareUpdatePop(sb.toString());
                                }
                            }
                        } else {
                            String message = metaJo.optString("message");
                            ToastUtil.getInstance().toastContent(message, 1);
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
     * Builds a new popup on each call and stores it in firmwareUpdatePop, which setOnlineState and
     * onMoonEvent use to close it. The upgrade button queries the device's upgrade state before
     * closing; cancel and close only dismiss.
     */
    private void showFirmwareUpdatePop(String contentMsg) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        RelativeLayout popLayout = view.findViewById(R.id.popLayout);
        popLayout.setBackground(ContextCompat.getDrawable(mContext, R.color.color000000_50));
        TextView tv = view.findViewById(R.id.popHintTitleTv);
        tv.setText(R.string.text_firmwareHintText9);
        TextView textView = view.findViewById(R.id.popHintContentTv);
        textView.setText(contentMsg);
        ImageView popHintCloseIv = view.findViewById(R.id.popHintCloseIv);
        TextView toUpdateTv = view.findViewById(R.id.popHintYesTv);
        if (modeSwitchPurification == 1) {
            toUpdateTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));
        } else {
            toUpdateTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
        }
        TextView cancelTv = view.findViewById(R.id.popHintNoTv);
        cancelTv.setText(R.string.text_cancel);
        toUpdateTv.setText(R.string.text_toUpdate);
        // 创建一个PopupWindow
        firmwareUpdatePop = new PopUtils(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        firmwareUpdatePop.setClick(false); // 设置为true，点击PopupWindow之外的区域，PopupWindow会消失

        binding.layout_2.post(() -> {
            try {
                int layout2Height = binding.layout_2.getHeight();
                ViewGroup.LayoutParams layoutParams = popLayout.getLayoutParams();
                layoutParams.height = layout2Height;
                popLayout.setLayoutParams(layoutParams);
            } catch (Exception e) {
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }
        });

        if (firmwareUpdatePop != null && !firmwareUpdatePop.isShowing()) {
            firmwareUpdatePop.showBottomPop(baseBinding.baseTitleNewLayout);
        }
        // 取消按钮
        cancelTv.setOnClickListener(v -> {
            firmwareUpdatePop.dismissPopupWindow();
        });
        // 消失
        popHintCloseIv.setOnClickListener(v -> {
            firmwareUpdatePop.dismissPopupWindow();
        });
        // 升级按钮
        toUpdateTv.setOnClickListener(v -> {
            // The query starts before the popup closes; its result opens one of the two upgrade
            // screens.
            getUpdateStatusQuery();
            firmwareUpdatePop.dismissPopupWindow();
        });
    }

    // 获取升级的信息
    private void getUpdateStatusQuery() {
        // Shows loading while it queries the device's upgrade state and hides it when the callback
        // reports done.
        HashMap<String, String> headParams = new HashMap<>();
        headParams.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        RetrofitUtil.get(mContext, headParams, "https://open.vendor.example", "https://open.vendor.example/api/route/ota/process", params, mCompositeDisposable, new RetrofitCallback() {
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
                ToastUtil.getInstance().toastContent(msg, 1);
            }

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject jo = new JSONObject(t);
                    JSONObject metaJo = jo.optJSONObject("meta");
                    if (metaJo != null) {
                        int code = metaJo.optInt("code");
                        if (code == 0) {
                            JSONObject dataJo = jo.optJSONObject("data");
                            String status = dataJo.optString("status");
                            // Status "0" or "7" opens the upgrade page; any other status opens the
                            // progress page.
                            if (TextUtils.equals(status, "0") || TextUtils.equals(status, "7")) { // 未在升级
                                DeviceFirmwareUpgradeNewActivity.enterThis(mContext, deviceSerial);
                            } else { // 其他状态：正在升级
                                DeviceFirmwareUpgradeProgressNewActivity.enterThis(mContext, deviceSerial);
                            }
                        } else {
                            String message = metaJo.optString("message");
                            ToastUtil.getInstance().toastContent(message, 1);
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


    @Override
    public Resources getResources() {
        // Every resource lookup first reapplies the AutoSize density to the global resources so
        // sizes keep the designed scale; a failure there is ignored and the plain resources are
        // returned.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } catch (Exception e) {
        }
        return super.getResources();
    }


    // 展开
    private void openView() {
        // Animates the row's height from 0 to 152 dp over 150 ms and switches the arrow icon on
        // the final frame.
        int openViewHeight = SundryTool.dp2px(152);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cvalue = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = binding.bottomLayout.getLayoutParams();
                params.height = (int) (openViewHeight * cvalue);
                binding.bottomLayout.setLayoutParams(params);

                if (cvalue == 1.0f) {
                    binding.g2ProControlNewOpenCloseIv.setImageResource(R.mipmap.ic_new_3_2);
                }
            }
        });
        animator.setDuration(150);
        animator.start();
    }

    // 关闭
    private void closeView() {
        LogUtils.log(LogUtils.Type.D, "Test->", "closeView");
        // The height captured before starting is the base: the row shrinks from it to 0 over 150
        // ms.
        int closeViewHeight = binding.bottomLayout.getHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float cvalue = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = binding.bottomLayout.getLayoutParams();
                params.height = (int) (closeViewHeight * cvalue);
                binding.bottomLayout.setLayoutParams(params);
                if (cvalue == 1.0f) {
                    binding.g2ProControlNewOpenCloseIv.setImageResource(R.mipmap.ic_new_3);
                }
            }
        });
        animator.setDuration(150);
        animator.start();
    }

    /**
     * Runs on the main thread for events from other screens: a rename updates the title, a group
     * change updates the ids, the details screen turns polling on or off with isInfoLoop, and
     * turning off upgrade hints closes the firmware popup.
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
        } else if (TextUtils.equals(rxBusBean.getType(), "G2ProDeviceDetailsNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "isInfoLoop")) {
                isDeviceDetails = rxBusBean.isBoolean();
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
}

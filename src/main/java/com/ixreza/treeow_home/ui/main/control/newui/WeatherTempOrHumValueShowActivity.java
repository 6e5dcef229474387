/*
 * Shows the current humidity or temperature from a cached weather payload and plots an hourly or
 * daily trend for the chosen value. initData parses the cached JSON for the big number and the
 * time label, then calls showValueContent to draw the humidity view. The toggle and tab clicks
 * change two mode strings and call showValueContent again. Each series type is fetched from a
 * remote weather endpoint only while its bean is still null, and is kept as parallel value and
 * label string lists. Each redraw builds a fresh LineChart in the matching container and sets up
 * its axes, marker and filled line from those lists.
 */
package com.ixreza.treeow_home.ui.main.control.newui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.ixreza.treeow_home.common.bean.WeatherDayDataBean;
import com.ixreza.treeow_home.common.bean.WeatherHourDataBean;
import com.ixreza.treeow_home.common.bean.WeatherNewDataBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.DateUtils;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.view.chart.HourAxisValueFormatter;
import com.ixreza.treeow_home.common.utils.view.chart.XYMarkerView;
import com.ixreza.treeow_home.databinding.ActivityWeatherTempOrHumValueShowBinding;
import com.ixreza.treeow_home.ui.TextHintNewActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The screen's state is the two mode strings plus the fetched beans and lists, and every redraw
 * path goes through showValueContent and then settingChartData.
 */
public class WeatherTempOrHumValueShowActivity extends BaseActivity implements View.OnClickListener {

    private ActivityWeatherTempOrHumValueShowBinding binding;


    /**
     * Selects which reading and chart are shown; only "hum" and "temp" are handled, and any other
     * value makes showValueContent and settingChartData draw nothing.
     */
    private String showValueType = "hum";//hum temp
    /**
     * Whole percent, made from the realtime fraction times 100; stays 0 if initData finds no
     * realtime block.
     */
    private int humidityValue;//湿度
    private int temperatureValue;//温度

    /**
     * Only "1" (hourly) and "2" (daily) are handled; the value picks both the request URL that is
     * built and the list pair that is charted.
     */
    private String weatherTimeType = "1";//1:小时  2:天
    /**
     * Non-null once an hourly response was parsed; showValueContent takes that as the sign that no
     * new hourly request is needed.
     */
    private WeatherHourDataBean weatherHourDataBean;
    private WeatherDayDataBean weatherDayDataBean;

    /**
     * Each value list is index-aligned with the time list after it: entry i of humHourList is
     * plotted at x = i and labelled with entry i of humTimeHourList. Values are whole numbers kept
     * as strings.
     */
    public ArrayList<String> humHourList = new ArrayList<>();
    public ArrayList<String> humTimeHourList = new ArrayList<>();

    public ArrayList<String> tempHourList = new ArrayList<>();
    public ArrayList<String> tempTimeHourList = new ArrayList<>();

    public ArrayList<String> humDayList = new ArrayList<>();
    public ArrayList<String> humTimeDayList = new ArrayList<>();

    public ArrayList<String> tempDayList = new ArrayList<>();
    public ArrayList<String> tempTimeDayList = new ArrayList<>();

    /**
     * Starts the screen with no extras, because all data comes from shared preferences and the
     * network.
     */
    public static void enterThis(Context context) {
        Intent intent = new Intent(context, WeatherTempOrHumValueShowActivity.class);
        context.startActivity(intent);
    }

    /**
     * Inflates the layout into the base container and hides the base title. It marks the hour tab
     * as selected, which matches the initial weatherTimeType of "1".
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityWeatherTempOrHumValueShowBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        baseBinding.baseTitleNewTv.setVisibility(View.GONE);
        setBackViewOnClick();

        initClick();

        binding.weatherValueChartLayout.weatherChartHourTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
        binding.weatherValueChartLayout.weatherChartType2Iv.setImageResource(R.mipmap.ic_new_5_se);
    }

    /**
     * All five views route to onClick, which tells them apart by view id.
     */
    private void initClick() {
        binding.weatherValueLeftShowTv.setOnClickListener(this);
        binding.weatherValueRightShowTv.setOnClickListener(this);
        binding.weatherValueShowHintIV.setOnClickListener(this);
        binding.weatherValueChartLayout.weatherChartHourTv.setOnClickListener(this);
        binding.weatherValueChartLayout.weatherChartDayTv.setOnClickListener(this);
    }

    /**
     * Each branch updates a mode string, and for hour/day also the tab colours and icons, before
     * it calls showValueContent, since that method reads the fields to decide what to draw or
     * fetch. The hint icon only opens another screen and changes no state.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.weatherValueLeftShowTv) {
            showValueType = "hum";

            showValueContent();
        } else if (id == R.id.weatherValueRightShowTv) {
            showValueType = "temp";
            showValueContent();
        } else if (id == R.id.weatherChartHourTv) {
            // Hour tab selected: its text and second icon get the highlight and the day tab gets
            // the plain look; the day branch below is the mirror image.
            binding.weatherValueChartLayout.weatherChartHourTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
            binding.weatherValueChartLayout.weatherChartDayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.weatherValueChartLayout.weatherChartType1Iv.setImageResource(R.mipmap.ic_new_4_un);
            binding.weatherValueChartLayout.weatherChartType2Iv.setImageResource(R.mipmap.ic_new_5_se);

            weatherTimeType = "1";
            showValueContent();

        } else if (id == R.id.weatherChartDayTv) {
            binding.weatherValueChartLayout.weatherChartHourTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.weatherValueChartLayout.weatherChartDayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
            binding.weatherValueChartLayout.weatherChartType1Iv.setImageResource(R.mipmap.ic_new_4_se);
            binding.weatherValueChartLayout.weatherChartType2Iv.setImageResource(R.mipmap.ic_new_5_un);

            weatherTimeType = "2";

            showValueContent();
        } else if (id == R.id.weatherValueShowHintIV) {
            TextHintNewActivity.enterThis(mContext, "", "19");
        }

    }

    /**
     * Fills the realtime part from the payload stored under "weatherNewData" instead of a request.
     * Any exception, such as a missing or malformed payload or no server_time, is caught and shown
     * as a toast. The district text is still set, because it comes after the try block.
     */
    @Override
    protected void initData() {
        String weatherDataStr = SpUtil.getInstance().getString("weatherNewData");
        try {
            WeatherNewDataBean weatherNewDataBean = JSONUtils.toObjectClass(weatherDataStr, WeatherNewDataBean.class);
            long serverTime = weatherNewDataBean.getServer_time().intValue();
            // A 10-digit value is shorter than the 13-digit current millisecond count, so it is
            // scaled by 1000; a 13-digit value passes through unchanged.
            String serverTimeText = String.valueOf(serverTime);
            // seconds are converted to milliseconds
            if (serverTimeText.length() < String.valueOf(System.currentTimeMillis()).length()) {
                serverTime *= 1000L;
            }
            String serverTimeStr = DateUtils.getTimeStringToDateString(String.valueOf(serverTime), "HH:mm");
            binding.weatherValueTimeTv.setText(String.format(getString(R.string.text_newTv35), serverTimeStr));

            WeatherNewDataBean.ResultDTO resultDTO = weatherNewDataBean.getResult();
            if (resultDTO != null) {
                WeatherNewDataBean.ResultDTO.RealtimeDTO realtimeDTO = resultDTO.getRealtime();
                if (realtimeDTO != null) {
                    temperatureValue = realtimeDTO.getTemperature().intValue();
                    // BigDecimal.valueOf works from the double's shortest decimal string, so 0.57
                    // becomes exactly 57, not the 56 that truncating 0.57 * 100 in double
                    // arithmetic gives; 0.655 becomes 65.5 and then truncates to 65.
                    humidityValue = BigDecimal.valueOf(realtimeDTO.getHumidity()).multiply(BigDecimal.valueOf(100)).intValue();
                    // Forces the humidity view once the values are loaded, so the first chart
                    // shown is humidity for the current time type.
                    showValueType = "hum";

                    showValueContent();
                }
            }
        } catch (Exception e) {
            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "weather-" + e.getMessage()));
        }

        String districtAddress = SpUtil.getInstance().getString("districtAddress");
        binding.weatherValueShowDistrictTv.setText(districtAddress);
    }

    /**
     * Updates the big number, unit, hint and toggle buttons for showValueType. It then fetches the
     * series for the current time type if that bean is still null, or else redraws from the lists
     * already held. The button for the mode already on screen is made INVISIBLE rather than GONE,
     * so it keeps its space in the layout.
     */
    private void showValueContent() {
        if (TextUtils.equals(showValueType, "hum")) {
            binding.weatherValueShowHintIV.setVisibility(View.VISIBLE);
            binding.weatherValueShowHintTv.setText(R.string.text_newTv33);
            binding.weatherValueTv.setText(String.valueOf(humidityValue));
            binding.weatherValueUnitTv.setText(R.string.text_scale);
            binding.weatherValueLeftShowTv.setVisibility(View.INVISIBLE);
            binding.weatherValueRightShowTv.setVisibility(View.VISIBLE);

            // Only the bean for the current time type is checked: after hourly data loads, a
            // switch to daily still sends one request, and a switch back to hourly reuses the
            // hourly lists.
            if (TextUtils.equals(weatherTimeType, "1")
                    && weatherHourDataBean == null
            ) {
                getWeatherDataHttp();
            } else if (TextUtils.equals(weatherTimeType, "2")
                    && weatherDayDataBean == null
            ) {
                getWeatherDataHttp();
            } else {
                settingChartData();
            }
        } else if (TextUtils.equals(showValueType, "temp")) {
            // Temperature mode hides the hint icon and swaps the hint text for the temperature
            // string.
            binding.weatherValueShowHintIV.setVisibility(View.INVISIBLE);
            binding.weatherValueShowHintTv.setText(R.string.text_newTv34);
            binding.weatherValueTv.setText(String.valueOf(temperatureValue));
            binding.weatherValueUnitTv.setText(R.string.text_celsius);
            binding.weatherValueLeftShowTv.setVisibility(View.VISIBLE);
            binding.weatherValueRightShowTv.setVisibility(View.INVISIBLE);

            if (TextUtils.equals(weatherTimeType, "1")
                    && weatherHourDataBean == null
            ) {
                getWeatherDataHttp();
            } else if (TextUtils.equals(weatherTimeType, "2")
                    && weatherDayDataBean == null
            ) {
                getWeatherDataHttp();
            } else {
                settingChartData();
            }
        }
    }

    /**
     * Builds the request from the stored "Location" coordinates and weatherTimeType, parses the
     * response into that type's lists and redraws. A blank location returns before any request and
     * leaves the chart as it was. Request errors are only logged, so the bean stays null and the
     * next showValueContent for that type tries again.
     */
    private void getWeatherDataHttp() {
        String locationStr = SpUtil.getInstance().getString("Location");
        if (StringUtil.isBlank(locationStr)) {
            return;
        }
        String[] sss;
        sss = locationStr.split(",");
        // A value kept in the "longitude-latitude" form has no comma; split never throws, so
        // the part count tells the two forms apart.
        if (sss.length < 2) {
            sss = locationStr.split("-");
        }
        // Writes the coordinates back in comma form, so a stored "a-b" becomes "a,b" and later
        // calls take the comma path.
        SpUtil.getInstance().putString("Location", sss[0] + "," + sss[1]);


        // Captured so that a response arriving after the user switched tabs is still parsed as the
        // type it was requested for; settingChartData afterwards draws whatever the current mode
        // is.
        final String requestTimeType = weatherTimeType;
        String url = "";
        if (TextUtils.equals(weatherTimeType, "1")) {
            // The hourly request asks for 24 steps, giving up to 24 points; the daily one below
            // asks for 16.
            url = String.format("https://api.caiyunapp.com/v2.6/%s/%s,%s/hourly?hourlysteps=24", ParameterConst.key2, sss[0], sss[1]);
        } else if (TextUtils.equals(weatherTimeType, "2")) {
            url = String.format("https://api.caiyunapp.com/v2.6/%s/%s,%s/daily?dailysteps=16", ParameterConst.key2, sss[0], sss[1]);
        }
        // The request is tied to mCompositeDisposable from the base class; the callback methods do
        // the parsing and the redraw.
        RetrofitUtil.get(mContext, false, url, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                LogUtils.log(LogUtils.Type.D, "Test->", "天气接口开始调用");
            }

            @Override
            public void onSuccess(String t) {
                LogUtils.printJson(LogUtils.Type.D, "Test->", t, "天气接口返回数据");
                try {
                    // The branch follows weatherTimeType as it was when the request was made, and
                    // the bean is assigned before its lists are filled.
                    if (TextUtils.equals(requestTimeType, "1")) {
                        weatherHourDataBean = JSONUtils.toObjectClass(t, WeatherHourDataBean.class);
                        WeatherHourDataBean.ResultDTO resultDTO = weatherHourDataBean.getResult();
                        if (resultDTO != null) {
                            WeatherHourDataBean.ResultDTO.HourlyDTO hourlyDTO = resultDTO.getHourly();
                            if (hourlyDTO != null) {
                                // The four hourly lists are cleared before refilling, so a
                                // repeated fetch replaces the data rather than appending to it.
                                // The hum and temp series come from separate arrays, so their
                                // lengths follow the response.
                                humHourList.clear();
                                humTimeHourList.clear();
                                tempHourList.clear();
                                tempTimeHourList.clear();
                                List<WeatherHourDataBean.ResultDTO.HourlyDTO.HumidityDTO> humidityDTOList = hourlyDTO.getHumidity();
                                for (WeatherHourDataBean.ResultDTO.HourlyDTO.HumidityDTO dto : humidityDTOList) {
                                    String humTime = dto.getDatetime();
                                    // The same exact fraction-to-percent step as the realtime
                                    // humidity: 0.8 gives 80.
                                    int value = BigDecimal.valueOf(dto.getValue()).multiply(BigDecimal.valueOf(100)).intValue();
                                    humHourList.add(String.valueOf(value));
                                    // Labels are reformatted from an ISO-style datetime with
                                    // offset to "MM-dd HH:mm"; the daily branch uses "MM-dd".
                                    humTimeHourList.add(DateUtils.getFormatDateStringToDateString(humTime, "yyyy-MM-dd'T'HH:mmXXX", "MM-dd HH:mm"));
                                }
                                List<WeatherHourDataBean.ResultDTO.HourlyDTO.TemperatureDTO> temperatureDTOList = hourlyDTO.getTemperature();
                                for (WeatherHourDataBean.ResultDTO.HourlyDTO.TemperatureDTO dto : temperatureDTOList) {
                                    String tempTime = dto.getDatetime();
                                    // intValue truncates toward zero, so 21.9 gives 21 and -3.7
                                    // gives -3.
                                    int value = dto.getValue().intValue();
                                    tempHourList.add(String.valueOf(value));
                                    tempTimeHourList.add(DateUtils.getFormatDateStringToDateString(tempTime, "yyyy-MM-dd'T'HH:mmXXX", "MM-dd HH:mm"));
                                }
                            }
                        }
                    } else if (TextUtils.equals(requestTimeType, "2")) {
                        // Mirrors the hourly branch but reads each day's average (getAvg) for both
                        // humidity and temperature.
                        weatherDayDataBean = JSONUtils.toObjectClass(t, WeatherDayDataBean.class);
                        WeatherDayDataBean.ResultDTO resultDTO = weatherDayDataBean.getResult();
                        if (resultDTO != null) {
                            WeatherDayDataBean.ResultDTO.DailyDTO dailyDTO = resultDTO.getDaily();
                            if (dailyDTO != null) {
                                humDayList.clear();
                                humTimeDayList.clear();
                                tempDayList.clear();
                                tempTimeDayList.clear();
                                List<WeatherDayDataBean.ResultDTO.DailyDTO.HumidityDTO> humidityDTOList = dailyDTO.getHumidity();
                                for (WeatherDayDataBean.ResultDTO.DailyDTO.HumidityDTO dto : humidityDTOList) {
                                    String humTime = dto.getDate();
                                    int value = BigDecimal.valueOf(dto.getAvg()).multiply(BigDecimal.valueOf(100)).intValue();
                                    humDayList.add(String.valueOf(value));
                                    humTimeDayList.add(DateUtils.getFormatDateStringToDateString(humTime, "yyyy-MM-dd'T'HH:mmXXX", "MM-dd"));
                                }
                                List<WeatherDayDataBean.ResultDTO.DailyDTO.TemperatureDTO> temperatureDTOList = dailyDTO.getTemperature();
                                for (WeatherDayDataBean.ResultDTO.DailyDTO.TemperatureDTO dto : temperatureDTOList) {
                                    String tempTime = dto.getDate();
                                    int value = dto.getAvg().intValue();
                                    tempDayList.add(String.valueOf(value));
                                    tempTimeDayList.add(DateUtils.getFormatDateStringToDateString(tempTime, "yyyy-MM-dd'T'HH:mmXXX", "MM-dd"));
                                }
                            }
                        }
                    }

                    // Redraws only after parsing succeeds; a parse exception skips the redraw and
                    // is only logged.
                    settingChartData();

                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.E, "Test->", "天气数据解析失败");
                }
            }

            @Override
            public void onHideLoading(String message) {

            }

            // Nothing is shown to the user on failure, and the bean for that type stays as it was.
            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                LogUtils.log(LogUtils.Type.D, "Test->", "天气接口调用失败:" + errorCode + "-" + errorMsg);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Picks the list pair from both mode strings: for example, weatherTimeType "2" with
     * showValueType "temp" charts tempDayList against tempTimeDayList.
     */
    private void settingChartData() {
        if (TextUtils.equals(weatherTimeType, "1")) {
            if (TextUtils.equals(showValueType, "hum")) {
                setHUM_ChartView(humHourList, humTimeHourList);
            } else if (TextUtils.equals(showValueType, "temp")) {
                setTEMP_ChartView(tempHourList, tempTimeHourList);
            }
        } else if (TextUtils.equals(weatherTimeType, "2")) {
            if (TextUtils.equals(showValueType, "hum")) {
                setHUM_ChartView(humDayList, humTimeDayList);
            } else if (TextUtils.equals(showValueType, "temp")) {
                setTEMP_ChartView(tempDayList, tempTimeDayList);
            }
        }

    }


    /**
     * 湿度 chart
     * 复用
     */
    private void setHUM_ChartView(ArrayList<String> valueList, ArrayList<String> timeList) {
        // Only one of the two containers is visible at a time. The chart view is rebuilt on each
        // call, so no data, zoom or marker carries over from a previous draw, and setLineChartData
        // takes its first-time branch.
        binding.weatherValueChartLayout.weatherChartHumLayout.setVisibility(View.VISIBLE);
        binding.weatherValueChartLayout.weatherChartTempLayout.setVisibility(View.GONE);
        LineChart humLineChart = new LineChart(mContext);
        binding.weatherValueChartLayout.weatherChartHumLayout.removeAllViews();
        binding.weatherValueChartLayout.weatherChartHumLayout.addView(humLineChart);
        initLineChartLayout(humLineChart, valueList, timeList);
    }

    /**
     * 温度 chart
     * 复用
     */
    private void setTEMP_ChartView(ArrayList<String> valueList, ArrayList<String> timeList) {
        // Mirror of the humidity method, for the temperature container.
        binding.weatherValueChartLayout.weatherChartHumLayout.setVisibility(View.GONE);
        binding.weatherValueChartLayout.weatherChartTempLayout.setVisibility(View.VISIBLE);
        LineChart tempLineChart = new LineChart(mContext);
        binding.weatherValueChartLayout.weatherChartTempLayout.removeAllViews();
        binding.weatherValueChartLayout.weatherChartTempLayout.addView(tempLineChart);
        initLineChartLayout(tempLineChart, valueList, timeList);
    }

    /**
     * 折线图
     * 复用
     */
    private void initLineChartLayout(LineChart deviceDataChartLineChart, ArrayList<String> valueList, ArrayList<String> timeList) {
        // Sets touch behaviour and axes for one chart and derives the Y range from showValueType.
        // It then hands the values, plus their "0.###" strings, to setLineChartData. Dragging is
        // on and scaling is off, so the user can pan along X but not zoom.
        deviceDataChartLineChart.setExtraLeftOffset(10);
        deviceDataChartLineChart.setDragEnabled(true);
        deviceDataChartLineChart.setScaleEnabled(false);
        deviceDataChartLineChart.setScaleXEnabled(false);
        deviceDataChartLineChart.setTouchEnabled(true);
        deviceDataChartLineChart.setDrawGridBackground(false);

        deviceDataChartLineChart.getDescription().setEnabled(false);
        deviceDataChartLineChart.setAutoScaleMinMaxEnabled(false);
        deviceDataChartLineChart.setDoubleTapToZoomEnabled(false);
        deviceDataChartLineChart.setPinchZoom(true);

        // The extra 15 at the bottom leaves room for the X labels.
        deviceDataChartLineChart.setExtraOffsets(0, 0, 0, 15);

        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        HourAxisValueFormatter hourAxisValueFormatterMarker = new HourAxisValueFormatter(deviceDataChartLineChart, timeList);
        // The marker gets its own formatter over timeList and the current showValueType, so the
        // popup for point i shows label i.
        XYMarkerView mv = new XYMarkerView(WeatherTempOrHumValueShowActivity.this, hourAxisValueFormatterMarker, showValueType);
        mv.startColor = Color.parseColor("#FFEDF7F8");
        mv.endColor = Color.parseColor("#FFEDF7F8");
        mv.strokeColor = Color.parseColor("#00DDE6");
        mv.triangleColor = Color.parseColor("#00DDE6");
        mv.textColor = Color.parseColor("#000000");
        // Lets the marker keep itself inside the chart bounds.
        mv.setChartView(deviceDataChartLineChart); // For bounds control
        deviceDataChartLineChart.setMarker(mv); // Set the marker to the chart

        //右侧
        deviceDataChartLineChart.getAxisRight().setEnabled(false);
        //底部文字的描述
        deviceDataChartLineChart.getLegend().setEnabled(false);

        // 设置X轴的一些属性，继承于ComponentBase，主要 是轴的显示和文字的显示
        XAxis xAxis = deviceDataChartLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        xAxis.setTextSize(10f);
        xAxis.setDrawGridLines(false);

        //需要的x轴数据
        float xValueCount = valueList.size();
        //实际数据所占的x轴的长度
        float xValueLength = timeList.size() / xValueCount;
        deviceDataChartLineChart.zoom(0, 1, 0, 0);
        // With aligned lists, such as 24 labels for 24 values, xValueLength is 24 / 24 = 1, so
        // this call scales X by a factor of 1.
        deviceDataChartLineChart.zoom(xValueLength, 1, 0, 0);

        //设置横坐标显示的类容
        xAxis.setAvoidFirstLastClipping(true);

        // A copy of the time labels drives the axis formatter, apart from the list given to the
        // marker formatter.
        ArrayList<String> xList = new ArrayList<>(timeList);
        // Passing true forces exactly three evenly spaced labels, at the two ends and the middle
        // of the X range, rather than one label per point.
        xAxis.setLabelCount(3, true);//显示的个数
        HourAxisValueFormatter hourAxisValueFormatter = new HourAxisValueFormatter(deviceDataChartLineChart, xList);
        xAxis.setValueFormatter(hourAxisValueFormatter);
        xAxis.setDrawAxisLine(false);

        YAxis leftAxis = deviceDataChartLineChart.getAxisLeft();
        leftAxis.setSpaceTop(2f);//上方留白
        leftAxis.setLabelXOffset(-10);
        leftAxis.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        //Y轴最大值
        if (TextUtils.equals(showValueType, "hum")) {
            // Humidity uses a fixed 0–100 scale with three forced labels, which gives 0, 50 and
            // 100.
            leftAxis.setLabelCount(3, true);

            leftAxis.setAxisMaximum(100f);
            //Y轴最小值
            leftAxis.setAxisMinimum(0);
        } else if (TextUtils.equals(showValueType, "temp")) {
            // For temperature the axis top is fixed at 50, and the bottom is 0 unless the data
            // dips below zero.
            double min = 0;
            double max = 0;
            for (int i = 0; i < valueList.size(); i++) {
                double temp = Double.parseDouble(valueList.get(i));
                if (i == 0) {
                    min = temp;
                    max = min;
                }
                max = Math.max(max, temp);
                min = Math.min(min, temp);
            }

            // Data below zero gets a 5-degree margin, rounded down: a minimum of -3 gives -8. With
            // six forced labels and a range of -8 to 50, the label step is 58 / 5 = 11.6.
            if (min < 0) {
                double minD = min - 5;
                double rounded = Math.floor(minD);
                leftAxis.setAxisMinimum((float) rounded);
            } else {
                leftAxis.setAxisMinimum(0);
            }

            leftAxis.setLabelCount(6, true);
            leftAxis.setAxisMaximum(50f);
        }


        // Each value is also formatted with "0.###", which allows at most three decimals and drops
        // trailing zeros, so "21" stays "21". That string is attached to its entry.
        ArrayList<String> deviceDataChartEntriesList = new ArrayList<>();
        DecimalFormat decimalFormat = new DecimalFormat("0.###");//格式化小数
        for (int i = 0; i < valueList.size(); i++) {
            float floatdeviceDataChartEntries = Float.parseFloat(valueList.get(i));
            String deviceDataChartEntry = decimalFormat.format(floatdeviceDataChartEntries);
            deviceDataChartEntriesList.add(deviceDataChartEntry);
        }
        setLineChartData(deviceDataChartLineChart, valueList, deviceDataChartEntriesList);

    }


    /**
     * 折线图 数据
     */
    private void setLineChartData(LineChart deviceDataChartLineChart, ArrayList<String> LineDataList,
                                  ArrayList<String> returnLineDataList) {
        // Builds one Entry per value, with x = index, y = the parsed value and the formatted
        // string as entry data. Both lists must be the same length, because index i is read from
        // each.
        ArrayList<Entry> LineEntries = new ArrayList<>();

        for (int i = 0; i < LineDataList.size(); i++) {
            LineEntries.add(new Entry(i, Float.parseFloat(LineDataList.get(i)), returnLineDataList.get(i)));
        }
        // Reuses the first data set when the chart already has data. The charts built in this file
        // arrive empty, so the else branch creates the set.
        if (deviceDataChartLineChart.getData() != null &&
                deviceDataChartLineChart.getData().getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) deviceDataChartLineChart.getData().getDataSetByIndex(0);
            set.clear();
            set.setValues(LineEntries);
            deviceDataChartLineChart.getData().notifyDataChanged();
            deviceDataChartLineChart.notifyDataSetChanged();
        } else {
            LineDataSet lineDataSet = new LineDataSet(LineEntries, "DataSet 1");

            // mode "cubic bezier" and the default intensity is 0.2
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setCubicIntensity(0.2f);

            // Circles are turned off, so the circle radius and colour set below take effect only
            // if circle drawing is turned back on.
            lineDataSet.setDrawCircles(false);

            lineDataSet.setLineWidth(2f);
            lineDataSet.setHighlightLineWidth(0.0f);
            lineDataSet.setCircleRadius(4f);
            lineDataSet.setCircleColor(Color.WHITE);
            // A transparent highlight of zero width keeps tap selection working for the marker
            // while drawing no highlight line.
            lineDataSet.setHighLightColor(Color.TRANSPARENT);


            //渐变填充
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor("#331CBFC6"),
                            Color.TRANSPARENT});
            // The line colour matches the marker stroke, and the fill fades from a translucent
            // tint at the top to transparent.
            lineDataSet.setColor(Color.parseColor("#00DDE6"));
            lineDataSet.setFillDrawable(gradientDrawable);
            lineDataSet.setFillAlpha(100);
            lineDataSet.setDrawFilled(true);

            //指示线
            lineDataSet.setDrawHorizontalHighlightIndicator(false);

            // This setMode replaces the cubic mode set above, so the line is drawn as a horizontal
            // bezier.
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            // The fill goes down to the left axis minimum rather than to zero, so on a temperature
            // axis that starts at -8 the area reaches the bottom of the chart.
            lineDataSet.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return deviceDataChartLineChart.getAxisLeft().getAxisMinimum();
                }
            });

            // create a data object with the datasets
            LineData data = new LineData(lineDataSet);

            data.setValueTextSize(10f);
            // Point values are not drawn on the line; they appear only in the marker.
            data.setDrawValues(false);
            data.setValueTextColor(R.color.color888888);
            // set data
            deviceDataChartLineChart.setData(data);
            // Scrolls the viewport so that the last entry, at index size - 1, is in view.
            deviceDataChartLineChart.moveViewToX(LineEntries.size() - 1);

        }
    }
}

/*
 * Shows the current air-quality readings and a line chart of AQI or PM2.5 for the coming hours or
 * days. initData fills the realtime numbers from a weather JSON cached in SpUtil, then selects AQI
 * and calls showValueContent. Two string selectors, showValueType and weatherTimeType, pick one of
 * four value/label list pairs. showValueContent requests forecast data only while the bean for the
 * selected time type is still null; otherwise, and after each successful reply, settingChartData
 * rebuilds a fresh MPAndroidChart LineChart from the matching lists.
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
import com.ixreza.treeow_home.databinding.ActivityWeatherAqiOrPm25ValueShowBinding;
import com.ixreza.treeow_home.ui.TextHintNewActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WeatherAqiOrPm25ValueShowActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Metric selector: "aqi" or "pm25". settingChartData and showValueContent draw nothing for any
     * other value.
     */
    private String showValueType = "aqi";
    /**
     * Time selector: "1" means hourly data, "2" means daily. It picks both the request URL and
     * which list pair gets drawn.
     */
    private String weatherTimeType = "1";
    /**
     * Each metric and time type has a value list and a label list. Both are filled in the same
     * loop of the reply parser, so index i of one belongs to index i of the other.
     */
    public ArrayList<String> pm25HourList = new ArrayList<>();
    public ArrayList<String> pm25TimeHourList = new ArrayList<>();
    public ArrayList<String> aqiHourList = new ArrayList<>();
    public ArrayList<String> aqiTimeHourList = new ArrayList<>();
    public ArrayList<String> pm25DayList = new ArrayList<>();
    public ArrayList<String> pm25TimeDayList = new ArrayList<>();
    public ArrayList<String> aqiDayList = new ArrayList<>();
    public ArrayList<String> aqiTimeDayList = new ArrayList<>();

    /**
     * A non-null bean marks that a reply for that time type has been parsed. From then on toggles
     * redraw from the lists instead of fetching again.
     */
    private WeatherHourDataBean weatherHourDataBean;
    private WeatherDayDataBean weatherDayDataBean;

    private ActivityWeatherAqiOrPm25ValueShowBinding binding;

    public static void enterThis(Context context) {
        context.startActivity(new Intent(context, WeatherAqiOrPm25ValueShowActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityWeatherAqiOrPm25ValueShowBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        baseBinding.baseTitleNewTv.setVisibility(View.GONE);
        setBackViewOnClick();

        initClick();

        // Both metric toggles are shown; their selected or unselected styling is applied later by
        // showValueContent.
        binding.weatherValueChartLayout.weatherChartPm25Tv.setVisibility(View.VISIBLE);
        binding.weatherValueChartLayout.weatherChartAqiTv.setVisibility(View.VISIBLE);
    }

    private void initClick() {
        binding.weatherValueShowHintIv.setOnClickListener(this);
        binding.weatherValueChartLayout.weatherChartPm25Tv.setOnClickListener(this);
        binding.weatherValueChartLayout.weatherChartAqiTv.setOnClickListener(this);
        binding.weatherValueChartLayout.weatherChartHourTv.setOnClickListener(this);
        binding.weatherValueChartLayout.weatherChartDayTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        // The metric buttons only change showValueType. The hour and day buttons also recolour the
        // tab texts and swap the two tab icons before changing weatherTimeType. Every branch
        // except the hint icon ends in showValueContent.
        if (id==R.id.weatherChartPm25Tv){
            showValueType = "pm25";
            showValueContent();

        }else if (id==R.id.weatherChartAqiTv){
            showValueType = "aqi";
            showValueContent();

        }else if (id==R.id.weatherChartHourTv){
            binding.weatherValueChartLayout.weatherChartHourTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.weatherValueChartLayout.weatherChartDayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));

            binding.weatherValueChartLayout.weatherChartType1Iv.setImageResource(R.mipmap.ic_new_4_un);
            binding.weatherValueChartLayout.weatherChartType2Iv.setImageResource(R.mipmap.ic_new_5_lv_se);

            weatherTimeType = "1";
            showValueContent();
        }else if (id==R.id.weatherChartDayTv){
            binding.weatherValueChartLayout.weatherChartHourTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.weatherValueChartLayout.weatherChartDayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));

            binding.weatherValueChartLayout.weatherChartType1Iv.setImageResource(R.mipmap.ic_new_4_lv_se);
            binding.weatherValueChartLayout.weatherChartType2Iv.setImageResource(R.mipmap.ic_new_5_un);

            weatherTimeType = "2";
            showValueContent();

        }else if (id==R.id.weatherValueShowHintIv){
            // Opens the hint screen with an empty first argument and "20" as the second, passed as
            // they stand.
            TextHintNewActivity.enterThis(mContext, "", "20");
        }
    }

    @Override
    protected void initData() {

        //空气质量
        String weatherDataString = SpUtil.getInstance().getString("weatherNewData");
        try {
            WeatherNewDataBean dataBean = JSONUtils.toObjectClass(weatherDataString, WeatherNewDataBean.class);
            // The cached server time may be in seconds or milliseconds. A value with fewer decimal
            // digits than the current millisecond clock is taken as seconds and multiplied by
            // 1000. For example, a 10-digit value becomes a 13-digit one before it is formatted as
            // HH:mm.
            long server_time = dataBean.getServer_time().intValue();
            String serverTimeText = String.valueOf(server_time);
            if (serverTimeText.length() < String.valueOf(System.currentTimeMillis()).length()){
                server_time=server_time*1000;
            }
            String updateTime = DateUtils.getTimeStringToDateString(String.valueOf(server_time),"HH:mm");//更新时间
            binding.weatherValueTimeTv.setText(String.format(getString(R.string.text_newTv35),updateTime));

            WeatherNewDataBean.ResultDTO result = dataBean.getResult();
            // Each level of the realtime tree is null-checked, and a missing level simply leaves
            // its views unchanged. The chart is only started when realtime is present.
            if (result!=null){
                WeatherNewDataBean.ResultDTO.RealtimeDTO realtime = result.getRealtime();
                if (realtime!=null){
                    WeatherNewDataBean.ResultDTO.RealtimeDTO.AirQualityDTO air_quality = realtime.getAir_quality();// 空气质量
                    if (air_quality!=null){

                        Integer pm25 = air_quality.getPm25();// pm2.5
                        // The Integer readings go through String.valueOf, so a null reading is
                        // shown as the text "null" rather than throwing. CO is a Double and keeps
                        // its decimal part.
                        binding.weatherValuePm25Tv.setText(String.valueOf(pm25));
                        Integer pm10 = air_quality.getPm10();// pm10
                        binding.weatherValuePm10Tv.setText(String.valueOf(pm10));
                        Integer o3 = air_quality.getO3();// o3
                        binding.weatherValueO3Tv.setText(String.valueOf(o3));
                        Integer no2 = air_quality.getNo2();// no2
                        binding.weatherValueNo2Tv.setText(String.valueOf(no2));
                        Integer so2 = air_quality.getSo2();// so2
                        binding.weatherValueSo2Tv.setText(String.valueOf(so2));
                        Double co = air_quality.getCo();// CO
                        binding.weatherValueCoTv.setText(String.valueOf(co));

                        WeatherNewDataBean.ResultDTO.RealtimeDTO.AirQualityDTO.AqiDTO aqi = air_quality.getAqi();//AQI
                        if (aqi!=null){
                            Integer chn = aqi.getChn();//AQI 中国
                            binding.weatherValueTv.setText(String.valueOf(chn));
                        }
                        WeatherNewDataBean.ResultDTO.RealtimeDTO.AirQualityDTO.DescriptionDTO description = air_quality.getDescription();
                        if (description!=null){
                            String chn = description.getChn();// 空气质量指数描述
                            binding.weatherValueStatusTv.setText(chn);
                        }
                    }

                    // Resets to AQI and starts the first chart, which fetches hourly data because
                    // weatherTimeType starts as "1".
                    showValueType="aqi";
                    showValueContent();
                }
            }

        }catch (Exception e){//抛出异常代表解析失败
            // Any parse or lookup failure is shown as a toast carrying the exception message,
            // prefixed with "weather-".
            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value),"weather-"+e.getMessage()));
        }
        // This sits outside the try, so the district is shown even when the cached weather JSON
        // fails to parse.
        String districtAddress = SpUtil.getInstance().getString("districtAddress");//行政区
        binding.weatherValueShowDistrictTv.setText(districtAddress);

    }

    private void showValueContent(){
        // Both branches differ only in which toggle gets the highlight colour and background. The
        // fetch-or-draw decision is the same in each: request when the bean for the current time
        // type is null, otherwise draw from the lists already held.
        if (TextUtils.equals(showValueType, "aqi")){

            binding.weatherValueChartLayout.weatherChartAqiTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.weatherValueChartLayout.weatherChartAqiTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));
            binding.weatherValueChartLayout.weatherChartPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.weatherValueChartLayout.weatherChartPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));

            if (TextUtils.equals(weatherTimeType, "1") && weatherHourDataBean==null){
                getWeatherDataHttp();
            }else if (TextUtils.equals(weatherTimeType, "2") && weatherDayDataBean==null){
                getWeatherDataHttp();
            }else {
                settingChartData();
            }

        }else if (TextUtils.equals(showValueType, "pm25")){

            binding.weatherValueChartLayout.weatherChartAqiTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
            binding.weatherValueChartLayout.weatherChartAqiTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_15));
            binding.weatherValueChartLayout.weatherChartPm25Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.weatherValueChartLayout.weatherChartPm25Tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));

            if (TextUtils.equals(weatherTimeType, "1") && weatherHourDataBean==null){
                getWeatherDataHttp();
            }else if (TextUtils.equals(weatherTimeType, "2") && weatherDayDataBean==null){
                getWeatherDataHttp();
            }else {
                settingChartData();
            }
        }
    }

    private void getWeatherDataHttp() {
        // Without a stored location no request is sent, and the chart stays empty.
        String locationStr = SpUtil.getInstance().getString("Location");
        if (StringUtil.isBlank(locationStr)){
            return;
        }
        String[] split2 = null;
        split2 = locationStr.split(",");
        // A value kept in the "longitude-latitude" form has no comma; split never throws, so
        // the part count tells the two forms apart.
        if (split2.length < 2) {
            split2 = locationStr.split("-");
        }

        // The coordinates are written back in comma form, so a value first stored with a hyphen is
        // read by the comma split next time.
        SpUtil.getInstance().putString("Location",split2[0]+","+split2[1]);

        String url="";
        if (TextUtils.equals(weatherTimeType,"1")){
            // Hourly requests ask for 24 steps and daily requests for 16, using the key from
            // ParameterConst.key2. For any other time type the URL stays empty.
            url = String.format("https://api.caiyunapp.com/v2.6/%s/%s,%s/hourly?hourlysteps=24",ParameterConst.key2,split2[0],split2[1]);
        }else if (TextUtils.equals(weatherTimeType,"2")){
            url = String.format("https://api.caiyunapp.com/v2.6/%s/%s,%s/daily?dailysteps=16",ParameterConst.key2,split2[0],split2[1]);
        }

        // The callback parses into the time type that was selected when the request was sent,
        // not the tab selected when the response arrives.
        final String requestTimeType = weatherTimeType;
        RetrofitUtil.get(mContext, false, url, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                LogUtils.log(LogUtils.Type.D, "Test->", "天气接口开始调用");
            }

            @Override
            public void onSuccess(String result) {
                LogUtils.printJson(LogUtils.Type.D, "Test->", result, "天气接口返回数据");
                // The parsed bean is stored before its lists are filled. Once it is non-null,
                // showValueContent stops fetching for that time type and draws from the lists. The
                // lists for that time type are cleared before they are refilled, so a repeated
                // reply replaces them.
                try{
                    if (TextUtils.equals(requestTimeType,"1")) {//小时
                        aqiHourList.clear(); aqiTimeHourList.clear(); pm25HourList.clear(); pm25TimeHourList.clear();
                        weatherHourDataBean = JSONUtils.toObjectClass(result, WeatherHourDataBean.class);
                        WeatherHourDataBean.ResultDTO result1 = weatherHourDataBean.getResult();
                        if (result1 != null) {
                            WeatherHourDataBean.ResultDTO.HourlyDTO hourly = result1.getHourly();
                            if (hourly != null) {
                                WeatherHourDataBean.ResultDTO.HourlyDTO.AirQualityDTO air_quality = hourly.getAir_quality();
                                if (air_quality != null) {
                                    List<WeatherHourDataBean.ResultDTO.HourlyDTO.AirQualityDTO.AqiDTO> aqiList = air_quality.getAqi();
                                    for (WeatherHourDataBean.ResultDTO.HourlyDTO.AirQualityDTO.AqiDTO aqiDTO : aqiList) {
                                        String datetime = aqiDTO.getDatetime();
                                        // Values go through intValue(), so the lists hold
                                        // whole-number strings. The chart and axis code parse
                                        // these strings back to numbers.
                                        String value = String.valueOf(aqiDTO.getValue().getChn().intValue());
                                        aqiHourList.add(value);
                                        // The labels are reformatted from an ISO time with an
                                        // offset to "MM-dd HH:mm"; the daily branch below keeps
                                        // only "MM-dd".
                                        aqiTimeHourList.add(DateUtils.getFormatDateStringToDateString(datetime, "yyyy-MM-dd'T'HH:mmXXX", "MM-dd HH:mm"));
                                    }
                                    List<WeatherHourDataBean.ResultDTO.HourlyDTO.AirQualityDTO.Pm25DTO> pm25List = air_quality.getPm25();
                                    for (WeatherHourDataBean.ResultDTO.HourlyDTO.AirQualityDTO.Pm25DTO pm25DTO : pm25List) {
                                        String datetime = pm25DTO.getDatetime();
                                        String value = String.valueOf(pm25DTO.getValue().intValue());
                                        pm25HourList.add(value);
                                        pm25TimeHourList.add(DateUtils.getFormatDateStringToDateString(datetime, "yyyy-MM-dd'T'HH:mmXXX", "MM-dd HH:mm"));
                                    }
                                }
                            }
                        }
                    }else if (TextUtils.equals(requestTimeType,"2")) {//天
                        aqiDayList.clear(); aqiTimeDayList.clear(); pm25DayList.clear(); pm25TimeDayList.clear();
                        weatherDayDataBean = JSONUtils.toObjectClass(result, WeatherDayDataBean.class);
                        WeatherDayDataBean.ResultDTO result1 = weatherDayDataBean.getResult();
                        if (result1 != null) {
                            WeatherDayDataBean.ResultDTO.DailyDTO daily = result1.getDaily();
                            if (daily != null) {
                                WeatherDayDataBean.ResultDTO.DailyDTO.AirQualityDTO air_quality = daily.getAir_quality();
                                if (air_quality != null) {
                                    List<WeatherDayDataBean.ResultDTO.DailyDTO.AirQualityDTO.AqiDTO> aqiList = air_quality.getAqi();
                                    for (WeatherDayDataBean.ResultDTO.DailyDTO.AirQualityDTO.AqiDTO aqiDTO : aqiList) {
                                        String datetime = aqiDTO.getDate();
                                        // Daily AQI uses the day's average value, read from
                                        // getAvg().
                                        String value = String.valueOf(aqiDTO.getAvg().getChn().intValue());
                                        aqiDayList.add(value);
                                        aqiTimeDayList.add(DateUtils.getFormatDateStringToDateString(datetime, "yyyy-MM-dd'T'HH:mmXXX", "MM-dd"));
                                    }
                                    List<WeatherDayDataBean.ResultDTO.DailyDTO.AirQualityDTO.Pm25DTO> pm25List = air_quality.getPm25();
                                    for (WeatherDayDataBean.ResultDTO.DailyDTO.AirQualityDTO.Pm25DTO pm25DTO : pm25List) {
                                        String datetime = pm25DTO.getDate();
                                        String value = String.valueOf(pm25DTO.getAvg().intValue());
                                        pm25DayList.add(value);
                                        pm25TimeDayList.add(DateUtils.getFormatDateStringToDateString(datetime, "yyyy-MM-dd'T'HH:mmXXX", "MM-dd"));
                                    }
                                }
                            }
                        }
                    }
                    // Drawing uses the current selectors, not requestTimeType. If the time tab
                    // changed while the request was in flight, the lists for the newly selected
                    // type are drawn.
                    settingChartData();

                }catch (Exception e){//抛出异常代表解析失败
                    // Parse failures are only logged. Any bean assigned before the exception stays
                    // set.
                    LogUtils.log(LogUtils.Type.E, "Test->", "天气数据解析失败");
                }
            }

            @Override
            public void onError(Throwable e, String code, String msg) {

                // Errors are only logged. The bean stays null, so the next toggle to this time
                // type sends the request again.
                LogUtils.log(LogUtils.Type.D, "Test->", "天气接口调用失败:"+code+"-"+msg);

            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onHideLoading(String result) {
            }
        });
    }

    private void settingChartData(){
        // Maps the two selectors to one of four list pairs, such as hourly plus "pm25" giving
        // pm25HourList and pm25TimeHourList.
        if (TextUtils.equals(weatherTimeType, "1")){

            if (TextUtils.equals(showValueType, "aqi")){
                setAQI_ChartView(aqiHourList,aqiTimeHourList);
            }else if (TextUtils.equals(showValueType, "pm25")){
                setPM25_ChartView(pm25HourList,pm25TimeHourList);
            }

        }else if (TextUtils.equals(weatherTimeType, "2")){

            if (TextUtils.equals(showValueType, "aqi")){
                setAQI_ChartView(aqiDayList,aqiTimeDayList);
            }else if (TextUtils.equals(showValueType, "pm25")){
                setPM25_ChartView(pm25DayList,pm25TimeDayList);
            }

        }
    }

    /**
     * AQI
     */
    private void setAQI_ChartView(ArrayList<String> mValueList,ArrayList<String> mTimeList) {
        // Only one chart container is visible at a time. A new LineChart replaces any previous
        // child, so each draw starts from a chart with no data.
        binding.weatherValueChartLayout.weatherChartAqiLayout.setVisibility(View.VISIBLE);
        binding.weatherValueChartLayout.weatherChartPm25Layout.setVisibility(View.GONE);

        // Because a new LineChart is created each time, no axis, marker or data settings carry
        // over from earlier draws.
        final LineChart mAQIChartView = new LineChart(mContext);
        binding.weatherValueChartLayout.weatherChartAqiLayout.removeAllViews();
        binding.weatherValueChartLayout.weatherChartAqiLayout.addView(mAQIChartView);
        initLineChartLayout(mAQIChartView,mValueList,mTimeList);
    }

    /**
     * pm2.5
     */
    private void setPM25_ChartView(ArrayList<String> mValueList,ArrayList<String> mTimeList) {
        binding.weatherValueChartLayout.weatherChartAqiLayout.setVisibility(View.GONE);
        binding.weatherValueChartLayout.weatherChartPm25Layout.setVisibility(View.VISIBLE);

        final LineChart mPM25ChartView = new LineChart(mContext);
        binding.weatherValueChartLayout.weatherChartPm25Layout.removeAllViews();
        binding.weatherValueChartLayout.weatherChartPm25Layout.addView(mPM25ChartView);
        initLineChartLayout(mPM25ChartView,mValueList,mTimeList);
    }

    private void initLineChartLayout(LineChart mLineChartView,ArrayList<String> mValueList,ArrayList<String> mTimeList) {
        // Drag and touch stay on so the marker can follow the finger. Scaling is turned off, so
        // the visible range is set only by the zoom calls in initAxisXBottomLayout.
        mLineChartView.setExtraLeftOffset(10);
        //是否可以拖动
        mLineChartView.setDragEnabled(true);
        //是否可以缩放 x和y轴, 默认是true
        mLineChartView.setScaleEnabled(false);
        //是否可以缩放 仅x轴
        mLineChartView.setScaleXEnabled(false);
        //触摸
        mLineChartView.setTouchEnabled(true);
        //设置背景
        mLineChartView.setDrawGridBackground(false);
        //设置描述
        mLineChartView.getDescription().setEnabled(false);

        mLineChartView.setAutoScaleMinMaxEnabled(false);
        mLineChartView.setDoubleTapToZoomEnabled(false);
        mLineChartView.setPinchZoom(true);
        mLineChartView.setExtraOffsets(0,0,0,15);

        // The marker reads labels through this formatter, which wraps the same time list passed
        // in. It also receives the current metric selector.
        HourAxisValueFormatter hourAxisValueFormatter = new HourAxisValueFormatter(mLineChartView, mTimeList);
        XYMarkerView lineShape_Marker_view = new XYMarkerView(this, hourAxisValueFormatter,showValueType);
        // The marker bubble uses a flat pale-green fill, since start and end colours match. Its
        // stroke and triangle use the same green as the line.
        lineShape_Marker_view.startColor = Color.parseColor("#FFE4F8F0");
        lineShape_Marker_view.endColor = Color.parseColor("#FFE4F8F0");
        lineShape_Marker_view.strokeColor = Color.parseColor("#19D686");
        lineShape_Marker_view.triangleColor = Color.parseColor("#19D686");
        lineShape_Marker_view.textColor = Color.parseColor("#000000");
        lineShape_Marker_view.setChartView(mLineChartView);
        mLineChartView.setMarker(lineShape_Marker_view);

        mLineChartView.getAxisRight().setEnabled(false);//右边不显示Y轴
        mLineChartView.getLegend().setEnabled(false);//不显示图例
        //底部坐标轴部分---X
        initAxisXBottomLayout(mLineChartView,mValueList,mTimeList);
        //初始化Y坐标轴-部分
        initAxisYleftLayout(mLineChartView,mValueList);
    }

    private void initAxisXBottomLayout(final LineChart mLineChartView,ArrayList<String> mValueList,ArrayList<String> mTimeList) {
        //底部坐标轴部分---X
        XAxis mAxis_X = mLineChartView.getXAxis();
        //坐标轴在这里
        mAxis_X.setPosition(XAxis.XAxisPosition.BOTTOM);
        //X轴文字颜色
        mAxis_X.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        //X轴文字大小
        mAxis_X.setTextSize(10f);
        mAxis_X.setDrawGridLines(false);  //竖向，表格线

        // The zoom factor is the label count divided by the value count. Both lists are filled
        // together, so the factor is normally 1.
        float mVisibleXRangeMinimum = mValueList.size();
        float mTimeSize = mTimeList.size();
        float value = mTimeSize/mVisibleXRangeMinimum;

        // The two zoom calls run in order: the first with an X factor of 0, then the label/value
        // factor. Y is left at 1 and the pivot point is 0,0.
        mLineChartView.zoom(0, 1, 0, 0);
        mLineChartView.zoom(value, 1, 0, 0);
        mAxis_X.setAvoidFirstLastClipping(true);

        // The axis formatter gets its own copy of the labels. Clearing and refilling the source
        // list in a later reply does not change what this axis shows.
        ArrayList<String> mTimeList2 = new ArrayList<>(mTimeList);
        // The flag set to true forces exactly three evenly spaced X labels, whatever the number of
        // points.
        mAxis_X.setLabelCount(3,true);
        mAxis_X.setValueFormatter(new HourAxisValueFormatter(mLineChartView, mTimeList2));//X轴文字内容格式化
        mAxis_X.setDrawAxisLine(false);
    }

    private void initAxisYleftLayout(final LineChart mLineChartView,ArrayList<String> mValueList) {
        YAxis mAxisLeft = mLineChartView.getAxisLeft();
        mAxisLeft.setSpaceTop(2);
        mAxisLeft.setLabelXOffset(-10f);
        // The flag set to true forces six evenly spaced Y labels from 0 up to the computed
        // maximum.
        mAxisLeft.setLabelCount(6, true);
        mAxisLeft.setTextColor(ContextCompat.getColor(mContext, R.color.color999999));
        //y轴
        mAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        mAxisLeft.setDrawGridLines(false);  //横向，表格线
        mAxisLeft.setDrawAxisLine(false);


        double maximum = 0.0;
        double mininum = 0.0;
        // The first value seeds the running maximum, so negative-free data need not start from 0.
        // An empty list leaves the maximum at 0.
        for (int i = 0; i < mValueList.size(); i++) {
            String value = mValueList.get(i);
            double valueDouble = Double.parseDouble(value);
            if (i==0){
                maximum=valueDouble;
                mininum=maximum;
            }
            maximum=Math.max(maximum,valueDouble);
            mininum=Math.min(mininum,valueDouble);
        }
        // The top of the axis is the largest value plus 5, rounded up, with the bottom fixed at 0.
        // For values 12, 48 and 30 this gives 53; for an empty list it gives 5.
        float maximumFloat = (float) Math.ceil(maximum+5);
        mAxisLeft.setAxisMaximum(maximumFloat);
        mAxisLeft.setAxisMinimum(0f);

        ArrayList<String> yListStrings = new ArrayList<>();
        // "0.###" drops trailing zeros and keeps at most three decimals, so "48" stays "48". These
        // strings become each entry's data object.
        DecimalFormat decimalFormat=new DecimalFormat("0.###");
        for (int i = 0; i < mValueList.size(); i++) {
            String yValue = mValueList.get(i);
            float yF = Float.parseFloat(yValue);
            yListStrings.add(decimalFormat.format(yF));
        }
        setLineChartData(mLineChartView,mValueList,yListStrings);
    }

    /**
     * 设置数据
     */
    private void setLineChartData(LineChart mLineChartView,ArrayList<String> mValueList,ArrayList<String> mEntryDataList) {
        ArrayList<Entry> values = new ArrayList<>();
        // Each point's X is its list index, so X position i matches label i in the time list used
        // by the formatters. The value list and entry-data list must have the same length, or
        // get(i) fails.
        for (int i = 0; i < mValueList.size(); i++) {
            String value = mValueList.get(i);
            String entryData = mEntryDataList.get(i);
            values.add(new Entry(i, Float.parseFloat(value),entryData));
        }
        LineDataSet set1;
        // Charts here are always newly created, so in this code the setData branch below runs. The
        // reuse branch only refreshes values on a chart that already holds a data set.
        if (mLineChartView.getData() != null &&
                mLineChartView.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mLineChartView.getData().getDataSetByIndex(0);
            set1.clear();
            set1.setValues(values);
            mLineChartView.getData().notifyDataChanged();
            mLineChartView.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(values, "DataSet 1");
            //曲线
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            // 三阶贝塞尔线条平滑系数，仅在模式设置为CUBIC_BEZIER时有用
            set1.setCubicIntensity(0.2f);
            //隐藏圆点
            set1.setDrawCircles(false);
            //设置宽度
            set1.setLineWidth(2f);
            // The highlight line width is 0 and its colour transparent, so touching shows only the
            // marker and no crosshair.
            set1.setHighlightLineWidth(0);
            //设置小圆点的大小
            set1.setCircleRadius(4f);
            set1.setCircleColor(Color.WHITE);
            set1.setHighLightColor(Color.TRANSPARENT);
            //设置填充渐变色
            GradientDrawable shadeFillDrawable = new GradientDrawable
                    (GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#3309DE84"), Color.TRANSPARENT});
            set1.setColor(Color.parseColor("#19D686"));
            set1.setFillDrawable(shadeFillDrawable);
            set1.setFillAlpha(100);
            set1.setDrawFilled(true);
            //不开启水平高亮线
            set1.setDrawHorizontalHighlightIndicator(false);
            //曲线
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            //设置数据填充的形式-即设置-默认为当前Chart底部
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // The fill area is closed at the left axis minimum, which initAxisYleftLayout
                    // fixes at 0, so the gradient reaches the bottom of the chart.
                    return mLineChartView.getAxisLeft().getAxisMinimum();
                }
            });

            LineData data = new LineData(set1);
            data.setValueTextSize(10f);
            // Point values are not drawn on the line; they are shown through the marker when
            // touched.
            data.setDrawValues(false);
            data.setValueTextColor(R.color.color888888);
            mLineChartView.setData(data);

            // Scrolls so the last point is at the left edge of the view. With the usual zoom
            // factor of 1 the whole series still fits.
            mLineChartView.moveViewToX(values.size()-1);//展示最后一个数据
        }
    }
}

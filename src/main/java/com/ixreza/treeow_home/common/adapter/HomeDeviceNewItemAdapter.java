/*
 * Binds one device card per list row for a RecyclerView through BaseQuickAdapter: a row flagged as
 * an add entry shows only the add layout, and any other row shows device content filled in by
 * setStatusValue. setStatusValue takes the first property whose local index is "0" and parses its
 * value as JSON. Depending on which ParameterConst predicate matches the device serial, it then
 * reads either the "Air_Purifier" or the "Humidifier" object. From that object it fills two
 * reading slots, a filter progress bar, the device picture and the switch icon. The status code is
 * applied last, so the offline and standby states can overwrite the readings parsed before them.
 */
package com.ixreza.treeow_home.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.bean.DeviceItemBean;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.view.MyHorizontalRoundProgressBar2;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONObject;

/**
 * 新首页设备item适配器
 */
public class HomeDeviceNewItemAdapter extends BaseQuickAdapter<DeviceItemBean.DataChild, BaseViewHolder> {
    /**
     * Every row inflates home_device_new_item_layout, and the given list becomes the adapter's
     * data, which convert receives one element at a time.
     */
    public HomeDeviceNewItemAdapter(List<DeviceItemBean.DataChild> data) {
        super(R.layout.home_device_new_item_layout, data);
    }

    /**
     * Called by BaseQuickAdapter for each position it binds; mContext is the adapter's context
     * from the library. Holders are reused between rows, so both branches set the visibility of
     * both layouts rather than relying on the layout defaults.
     */
    @Override
    protected void convert(BaseViewHolder helper, DeviceItemBean.DataChild item) {
        // In this library setGone(id, true) makes the view visible and false makes it GONE, so an
        // add entry shows only the add layout and hides the device content.
        if (item.isAdd()) {
            helper.setGone(R.id.homeDeviceNewItemAddLayout, true);
            helper.setGone(R.id.homeDeviceNewItemContentLayout, false);
            // Child clicks registered here reach the adapter's item-child click listener. The add
            // entry exposes only the whole layout, while device rows also expose the switch icon.
            helper.addOnClickListener(R.id.layout);
        } else {
            helper.setGone(R.id.homeDeviceNewItemAddLayout, false);
            helper.setGone(R.id.homeDeviceNewItemContentLayout, true);
            helper.addOnClickListener(R.id.layout);
            helper.addOnClickListener(R.id.homeDeviceNewItemSwitchIv);
            // Fills the content views only for real devices; add entries never reach the JSON
            // parsing.
            setStatusValue(mContext, helper, item);
        }
    }


    /**
     * Reads the item's props and status and writes the card's views in place, returning nothing.
     * The inner try covers only the parsing, so a malformed or missing JSON object still lets the
     * status block below set the online, standby or offline label. Any exception outside that
     * inner try ends the bind with whatever views were already written.
     */
    private void setStatusValue(Context context, BaseViewHolder helper, DeviceItemBean.DataChild item) {
        try {
            TextView homeDeviceNewItemStatusTv = helper.getView(R.id.homeDeviceNewItemStatusTv);
            ImageView homeDeviceNewItemSwitchIv = helper.getView(R.id.homeDeviceNewItemSwitchIv);
            TextView homeDeviceNewItemNameTv = helper.getView(R.id.homeDeviceNewItemNameTv);
            TextView homeDeviceNewItemUnit1TitleTv = helper.getView(R.id.homeDeviceNewItemUnit1TitleTv);
            TextView homeDeviceNewItemUnit1ValueTv = helper.getView(R.id.homeDeviceNewItemUnit1ValueTv);
            TextView homeDeviceNewItemUnit2TitleTv = helper.getView(R.id.homeDeviceNewItemUnit2TitleTv);
            TextView homeDeviceNewItemUnit2ValueTv = helper.getView(R.id.homeDeviceNewItemUnit2ValueTv);
            TextView homeDeviceNewItemFilterTitleTv = helper.getView(R.id.homeDeviceNewItemFilterTitleTv);
            TextView homeDeviceNewItemFilterValueTv = helper.getView(R.id.homeDeviceNewItemFilterValueTv);
            ImageView homeDeviceNewItemIconIv = helper.getView(R.id.homeDeviceNewItemIconIv);
            FrameLayout homeDeviceNewItemIconLayout = helper.getView(R.id.homeDeviceNewItemIconLayout);
            MyHorizontalRoundProgressBar2 homeDeviceNewItemFilterProgressView = helper.getView(R.id.homeDeviceNewItemFilterProgressView);
            TextView homeDeviceNewItemFilterValue2Tv = helper.getView(R.id.homeDeviceNewItemFilterValue2Tv);

            // Used only as the argument to the ParameterConst model predicates that choose which
            // JSON object and which fields are read.
            String deviceSerial = item.getDeviceSerial(); //设备pid

            // Passes the device name and a limit of 13 to SundryTool.getTextLimitLength before
            // showing it.
            homeDeviceNewItemNameTv.setText(SundryTool.getTextLimitLength(item.getDeviceName(), 13));

            // This icon is displayed only when the status is 1 and isSwitch is true. Later
            // branches may replace it for specific models, and the last assignment wins.
            int iconSwitch = R.mipmap.ic_new_switch_2_se;//开关打开时的图标
            boolean isSwitch = false;//设备主开关是否打开
            boolean isSmartMode = true;//是否是智能模式

            // A colour int of 0 is fully transparent in Android. The status label therefore
            // becomes invisible if the status code is neither 1 nor 2.
            int statusColor = 0;
            String statusValue = "";
            //单位
            String unitStr1 = "";
            // The unit strings are read only by the standby, non-smart-mode mask further down,
            // which appends them after "--". For the purifier models they stay empty, so that mask
            // shows a bare "--".
            String unitStr2 = "";

            // 解析失败时保留已解析出的状态，继续显示在线/离线状态
            try {
                // This stays null when no prop has local index "0". In that case no readings,
                // titles or filter values are set, and only the status block runs.
                JSONObject jsonObject = null;
                List<DeviceItemBean.DataChild.PropsChild> props = item.getProps();
                // A null props list throws here and lands in the inner catch. Only the first prop
                // with local index "0" is parsed, and any later matches are ignored.
                for (DeviceItemBean.DataChild.PropsChild item2 : props) {
                    String localIndex = item2.getLocalIndex();
                    if (TextUtils.equals(localIndex, "0")) {
                        String value = item2.getValue();
                        // A value that is not a JSON object makes the constructor throw
                        // JSONException, which skips all parsing but keeps the status display.
                        jsonObject = new JSONObject(value);
                        break;
                    }
                }

                if (jsonObject != null) {
                    int humidity = 0;//当前湿度（千分比）

                    // getJSONObject throws when "Air_Purifier" is absent. That jumps past every
                    // remaining reading and filter step for this row.
                    if (ParameterConst.isTPid(deviceSerial) || ParameterConst.isKPid(deviceSerial)) {
                        //空气净化器
                        JSONObject jsonObject2 = jsonObject.getJSONObject("Air_Purifier");

                        //获取主开关状态
                        if (jsonObject2.optBoolean("switch")) {
                            // optBoolean yields false when "switch" is absent, so a missing key
                            // reads as switched off.
                            isSwitch = true;
                        } else {
                            isSwitch = false;
                        }
                        //定制模式开关
                        if (ParameterConst.isKPid(deviceSerial)) {
                            // K models are always treated as not in smart mode. In standby their
                            // readings are therefore replaced with "--" by the mask further down.
                            isSmartMode = false;
                        } else {
                            if (jsonObject2.optBoolean("smart_mode_switch")) {
                                isSmartMode = true;
                            } else {
                                isSmartMode = false;
                            }
                        }

                        // This local try limits a bad pm25 value to unit slot 1: it shows "--" in
                        // color000000 and parsing continues with slot 2.
                        try {
                            String pm25Str = jsonObject2.optString("pm25");
                            if (!StringUtil.isBlank(pm25Str)) {
                                // Integer.parseInt throws NumberFormatException for a non-integer
                                // string such as "12.5", which the catch below turns into "--".
                                int pm25 = Integer.parseInt(pm25Str);
                                // Values of 1000 or more show "--". Otherwise the colour follows
                                // the range: "80" lands in 76..150, so it shows "80" in
                                // colorFE9822. A negative value matches no range, so the colour is
                                // left as it was and the raw number is shown.
                                if (pm25 >= 1000) {
                                    homeDeviceNewItemUnit1ValueTv.setText("--");
                                    homeDeviceNewItemUnit1ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                                } else {
                                    if (pm25 >= 0 && pm25 <= 75) {
                                        homeDeviceNewItemUnit1ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                                    } else if (pm25 >= 76 && pm25 <= 150) {
                                        homeDeviceNewItemUnit1ValueTv.setTextColor(ContextCompat.getColor(context, R.color.colorFE9822));
                                    } else if (pm25 > 150) {
                                        homeDeviceNewItemUnit1ValueTv.setTextColor(ContextCompat.getColor(context, R.color.colorFF3A3A));
                                    }
                                    homeDeviceNewItemUnit1ValueTv.setText(pm25Str);
                                }
                            }
                        } catch (Exception e) {
                            homeDeviceNewItemUnit1ValueTv.setText("--");
                            homeDeviceNewItemUnit1ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                        }

                        // K2 models show pm10 in unit slot 2. Every other purifier model shows
                        // ch2o_value there instead.
                        if (ParameterConst.isK2Pid(deviceSerial)) {
                            try {
                                String pm10Str = jsonObject2.optString("pm10");
                                if (!StringUtil.isBlank(pm10Str)) {
                                    // Uses the same thresholds as pm25. For example, "160" is
                                    // above 150, so it shows "160" in colorFF3A3A, while 1000 or
                                    // more shows "--".
                                    int pm10 = Integer.parseInt(pm10Str);
                                    if (pm10 >= 1000) {
                                        homeDeviceNewItemUnit2ValueTv.setText("--");
                                        homeDeviceNewItemUnit2ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                                    } else {
                                        if (pm10 >= 0 && pm10 <= 75) {
                                            homeDeviceNewItemUnit2ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                                        } else if (pm10 >= 76 && pm10 <= 150) {
                                            homeDeviceNewItemUnit2ValueTv.setTextColor(ContextCompat.getColor(context, R.color.colorFE9822));
                                        } else if (pm10 > 150) {
                                            homeDeviceNewItemUnit2ValueTv.setTextColor(ContextCompat.getColor(context, R.color.colorFF3A3A));
                                        }
                                        homeDeviceNewItemUnit2ValueTv.setText(pm10Str);
                                    }
                                }
                            } catch (Exception e) {
                                homeDeviceNewItemUnit2ValueTv.setText("--");
                                homeDeviceNewItemUnit2ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                            }
                        } else {
                            try {
                                String ch20Str = jsonObject2.optString("ch2o_value");
                                if (!StringUtil.isBlank(ch20Str)) {
                                    // Zero is shown as "--". Otherwise the colour is chosen by
                                    // range (up to 79 color000000, 80..100 colorFE9822, above 100
                                    // colorFF3A3A). The number is then divided by 1000 and printed
                                    // with three decimals, so 85 becomes "0.085" in colorFE9822.
                                    int ch20 = Integer.parseInt(ch20Str);
                                    if (ch20 == 0) {
                                        homeDeviceNewItemUnit2ValueTv.setText("--");
                                        homeDeviceNewItemUnit2ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                                    } else {
                                        if (ch20 <= 79) {
                                            homeDeviceNewItemUnit2ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                                        } else if (ch20 <= 100) {
                                            homeDeviceNewItemUnit2ValueTv.setTextColor(ContextCompat.getColor(context, R.color.colorFE9822));
                                        } else {
                                            homeDeviceNewItemUnit2ValueTv.setTextColor(ContextCompat.getColor(context, R.color.colorFF3A3A));
                                        }
                                        DecimalFormat decimalFormat = new DecimalFormat("0.000");
                                        homeDeviceNewItemUnit2ValueTv.setText(decimalFormat.format(ch20 * 1.0f / 1000));
                                    }
                                }
                            } catch (Exception e) {
                                homeDeviceNewItemUnit2ValueTv.setText("--");
                                homeDeviceNewItemUnit2ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                            }
                        }
                    } else if (ParameterConst.isGPid(deviceSerial) || ParameterConst.isFPid(deviceSerial)) {
                        //加湿器
                        JSONObject jsonObject2 = jsonObject.getJSONObject("Humidifier");
                        // Only G2 and G2 Pro choose the switch icon from mode_switch here. For
                        // those two models the filter block further down assigns iconSwitch again
                        // using the same mode rule, and that later value is the one shown.
                        if (ParameterConst.isG2Pid(deviceSerial) || ParameterConst.isG2ProPid(deviceSerial)) {
                            if (jsonObject2.optInt("mode_switch") == 1) {
                                iconSwitch = R.mipmap.ic_new_switch_lv_2_se;
                            } else {
                                iconSwitch = R.mipmap.ic_new_switch_2_se;
                            }
                        }
                        //获取主开关状态
                        isSwitch = jsonObject2.optBoolean("switch");
                        isSmartMode = jsonObject2.optBoolean("smart_mode_switch");

                        // Temperature and humidity arrive as integers in tenths. For example,
                        // temp_indoor 235 and humidity 456 become 23.5 and 45.6 through the "0.0"
                        // format. A missing key gives 0, which prints as "0.0".
                        int temp_indoor = jsonObject2.optInt("temp_indoor");
                        humidity = jsonObject2.optInt("humidity");
                        float current_humidity = humidity / 10.0f;
                        float current_temperature = temp_indoor / 10.0f;
                        DecimalFormat decimalFormat = new DecimalFormat("0.0");
                        int fault = jsonObject2.optInt("fault");
                        // G2 Pro shows PM2.5 and humidity, and mode_switch decides which slot gets
                        // which. Mode 1 puts PM2.5 in slot 1 and humidity in slot 2, and any other
                        // mode swaps them. The filter block further down swaps the slot titles in
                        // step with this choice.
                        if (ParameterConst.isG2ProPid(deviceSerial)) {
                            int mode = jsonObject2.optInt("mode_switch");

                            if (mode == 1) {
                                //PM2.5
                                String pm25Str = jsonObject2.optString("pm25");
                                if (!StringUtil.isBlank(pm25Str)) {
                                    // This parse has no local try. A non-integer pm25 jumps
                                    // straight to the inner catch, which skips the humidity slot
                                    // and the whole filter block for this row.
                                    int pm25 = Integer.parseInt(pm25Str);
                                    if (pm25 >= 1000) {
                                        homeDeviceNewItemUnit1ValueTv.setText("--");
                                        homeDeviceNewItemUnit1ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                                    } else {
                                        if (pm25 >= 0 && pm25 <= 75) {
                                            homeDeviceNewItemUnit1ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                                        } else if (pm25 >= 76 && pm25 <= 150) {
                                            homeDeviceNewItemUnit1ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                                        } else if (pm25 > 150) {
                                            homeDeviceNewItemUnit1ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                                        }
                                        homeDeviceNewItemUnit1ValueTv.setText(pm25Str);
                                    }
                                }

                                //Humidity
                                if (humidity >= 0 && humidity < 1000) {
                                    homeDeviceNewItemUnit2ValueTv.setText(decimalFormat.format(current_humidity) + context.getString(R.string.text_scale));
                                    unitStr2 = context.getString(R.string.text_scale);
                                } else {
                                    homeDeviceNewItemUnit2ValueTv.setText("--" + context.getString(R.string.text_scale));
                                    unitStr2 = context.getString(R.string.text_scale);
                                }
                            } else {
                                //Humidity
                                if (humidity >= 0 && humidity < 1000) {
                                    homeDeviceNewItemUnit1ValueTv.setText(decimalFormat.format(current_humidity) + context.getString(R.string.text_scale));
                                    unitStr1 = context.getString(R.string.text_scale);
                                } else {
                                    homeDeviceNewItemUnit1ValueTv.setText("--" + context.getString(R.string.text_scale));
                                    unitStr1 = context.getString(R.string.text_scale);
                                }

                                //PM2.5
                                String pm25Str = jsonObject2.optString("pm25");
                                if (!StringUtil.isBlank(pm25Str)) {
                                    int pm25 = Integer.parseInt(pm25Str);
                                    if (pm25 >= 1000) {
                                        homeDeviceNewItemUnit2ValueTv.setText("--");
                                        homeDeviceNewItemUnit2ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                                    } else {
                                        if (pm25 >= 0 && pm25 <= 75) {
                                            homeDeviceNewItemUnit2ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                                        } else if (pm25 >= 76 && pm25 <= 150) {
                                            homeDeviceNewItemUnit2ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                                        } else if (pm25 > 150) {
                                            homeDeviceNewItemUnit2ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                                        }
                                        homeDeviceNewItemUnit2ValueTv.setText(pm25Str);
                                    }
                                }
                            }
                        } else {
                            // A fault code of 6 replaces both readings with "--" plus their unit
                            // strings, without looking at the temperature or humidity fields.
                            if (fault == 6) {
                                homeDeviceNewItemUnit1ValueTv.setText("--" + context.getString(R.string.text_celsius));
                                homeDeviceNewItemUnit2ValueTv.setText("--" + context.getString(R.string.text_scale));
                                unitStr1 = context.getString(R.string.text_celsius);
                                unitStr2 = context.getString(R.string.text_scale);
                            } else {
                                //current_temperature
                                if (temp_indoor > -200 && temp_indoor < 600) {
                                    homeDeviceNewItemUnit1ValueTv.setText(decimalFormat.format(current_temperature) + context.getString(R.string.text_celsius));
                                    unitStr1 = context.getString(R.string.text_celsius);
                                } else {
                                    homeDeviceNewItemUnit1ValueTv.setText("--" + context.getString(R.string.text_celsius));
                                    unitStr1 = context.getString(R.string.text_celsius);
                                }

                                //Humidity
                                if (humidity >= 0 && humidity < 1000) {
                                    homeDeviceNewItemUnit2ValueTv.setText(decimalFormat.format(current_humidity) + context.getString(R.string.text_scale));
                                    unitStr2 = context.getString(R.string.text_scale);
                                } else {
                                    homeDeviceNewItemUnit2ValueTv.setText("--" + context.getString(R.string.text_scale));
                                    unitStr2 = context.getString(R.string.text_scale);
                                }
                            }
                        }
                        // These run after all humidifier readings have been written. When this
                        // branch completes, both slots end up in color000000 whatever colour was
                        // set above.
                        homeDeviceNewItemUnit1ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                        homeDeviceNewItemUnit2ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                    }

                    //主界面滤网
                    homeDeviceNewItemFilterTitleTv.setText(R.string.text_newTv32);
                    // The chain is checked in order and the first matching predicate wins; a model
                    // that matches none gets no titles, picture or filter values from this block.
                    // The five purifier groups share one rule: filter_life is used directly as the
                    // progress value and as the text before text_scale, shown in color19D686.
                    if (ParameterConst.isT2Pid(deviceSerial) || ParameterConst.isT2ProPid(deviceSerial) || ParameterConst.isT2MaxPid(deviceSerial)) {
                        homeDeviceNewItemUnit1TitleTv.setText(R.string.text_controlTab11);
                        homeDeviceNewItemUnit2TitleTv.setText(R.string.text_controlTab12);
                        homeDeviceNewItemIconIv.setImageResource(ParameterConst.T2IC_Long);

                        JSONObject jsonObject2 = jsonObject.getJSONObject("Air_Purifier");
                        int filter_life = jsonObject2.optInt("filter_life");
                        // optInt returns 0 when filter_life is absent, so the bar shows empty and
                        // the text shows 0.
                        homeDeviceNewItemFilterProgressView.setProgress(filter_life);
                        homeDeviceNewItemFilterValueTv.setText(filter_life + context.getString(R.string.text_scale));
                        homeDeviceNewItemFilterValueTv.setTextColor(ContextCompat.getColor(context, R.color.color19D686));
                        iconSwitch = R.mipmap.ic_new_switch_lv_2_se;
                    } else if (ParameterConst.isK3Pid(deviceSerial)) {
                        homeDeviceNewItemUnit1TitleTv.setText(R.string.text_controlTab11);
                        homeDeviceNewItemUnit2TitleTv.setText(R.string.text_controlTab12);
                        homeDeviceNewItemIconIv.setImageResource(ParameterConst.K3IC_Long);

                        JSONObject jsonObject2 = jsonObject.getJSONObject("Air_Purifier");
                        int filter_life = jsonObject2.optInt("filter_life");
                        homeDeviceNewItemFilterProgressView.setProgress(filter_life);
                        homeDeviceNewItemFilterValueTv.setText(filter_life + context.getString(R.string.text_scale));
                        homeDeviceNewItemFilterValueTv.setTextColor(ContextCompat.getColor(context, R.color.color19D686));
                        iconSwitch = R.mipmap.ic_new_switch_lv_2_se;
                    } else if (ParameterConst.isK2Pid(deviceSerial)) {
                        homeDeviceNewItemUnit1TitleTv.setText(R.string.text_controlTab11);
                        // K2 uses a different slot 2 title to match the pm10 reading placed in
                        // that slot above.
                        homeDeviceNewItemUnit2TitleTv.setText(R.string.text_controlTab12_pm10);
                        homeDeviceNewItemIconIv.setImageResource(ParameterConst.K2IC_Long);

                        JSONObject jsonObject2 = jsonObject.getJSONObject("Air_Purifier");
                        int filter_life = jsonObject2.optInt("filter_life");
                        homeDeviceNewItemFilterProgressView.setProgress(filter_life);
                        homeDeviceNewItemFilterValueTv.setText(filter_life + context.getString(R.string.text_scale));
                        homeDeviceNewItemFilterValueTv.setTextColor(ContextCompat.getColor(context, R.color.color19D686));
                        iconSwitch = R.mipmap.ic_new_switch_lv_2_se;
                    } else if (ParameterConst.isT3Pid(deviceSerial)) {
                        homeDeviceNewItemUnit1TitleTv.setText(R.string.text_controlTab11);
                        homeDeviceNewItemUnit2TitleTv.setText(R.string.text_controlTab12);
                        homeDeviceNewItemIconIv.setImageResource(ParameterConst.T3IC_Long);

                        JSONObject jsonObject2 = jsonObject.getJSONObject("Air_Purifier");
                        int filter_life = jsonObject2.optInt("filter_life");
                        homeDeviceNewItemFilterProgressView.setProgress(filter_life);
                        homeDeviceNewItemFilterValueTv.setText(filter_life + context.getString(R.string.text_scale));
                        homeDeviceNewItemFilterValueTv.setTextColor(ContextCompat.getColor(context, R.color.color19D686));
                        iconSwitch = R.mipmap.ic_new_switch_lv_2_se;
                    } else if (ParameterConst.isT3ProPid(deviceSerial)) {
                        homeDeviceNewItemUnit1TitleTv.setText(R.string.text_controlTab11);
                        homeDeviceNewItemUnit2TitleTv.setText(R.string.text_controlTab12);
                        homeDeviceNewItemIconIv.setImageResource(ParameterConst.T3ProIC_Long);

                        JSONObject jsonObject2 = jsonObject.getJSONObject("Air_Purifier");
                        int filter_life = jsonObject2.optInt("filter_life");
                        homeDeviceNewItemFilterProgressView.setProgress(filter_life);
                        homeDeviceNewItemFilterValueTv.setText(filter_life + context.getString(R.string.text_scale));
                        homeDeviceNewItemFilterValueTv.setTextColor(ContextCompat.getColor(context, R.color.color19D686));
                        iconSwitch = R.mipmap.ic_new_switch_lv_2_se;
                    } else if (ParameterConst.isG2Pid(deviceSerial)) {
                        homeDeviceNewItemUnit1TitleTv.setText(R.string.text_controlTab25);
                        homeDeviceNewItemUnit2TitleTv.setText(R.string.text_controlTab26);
                        homeDeviceNewItemIconIv.setImageResource(ParameterConst.G2IC_Long);

                        JSONObject jsonObject2 = jsonObject.getJSONObject("Humidifier");
                        // In mode 1, G2 shows filter_life_days on both the bar and the text in
                        // color19D686. In any other mode it shows filter_life under the
                        // text_newTv28_3 title in color00DDE6. Either way a missing key reads as
                        // 0.
                        int mode_switch = jsonObject2.optInt("mode_switch");
                        int filter_left = jsonObject2.optInt("filter_life_days");
                        int filter_life = jsonObject2.optInt("filter_life");
                        if (mode_switch == 1) {
                            iconSwitch = R.mipmap.ic_new_switch_lv_2_se;
                            homeDeviceNewItemFilterProgressView.setProgress(filter_left);
                            homeDeviceNewItemFilterValueTv.setText(filter_left + context.getString(R.string.text_scale));
                            homeDeviceNewItemFilterValueTv.setTextColor(ContextCompat.getColor(context, R.color.color19D686));
                        } else {
                            iconSwitch = R.mipmap.ic_new_switch_2_se;
                            homeDeviceNewItemFilterProgressView.setProgress(filter_life);
                            int hour = jsonObject2.optInt("filter_hours");
                            homeDeviceNewItemFilterTitleTv.setText(R.string.text_newTv28_3);
                            homeDeviceNewItemFilterValueTv.setTextColor(ContextCompat.getColor(context, R.color.color00DDE6));
                            homeDeviceNewItemFilterValueTv.setText(filter_life + context.getString(R.string.text_scale));
                        }
                    } else if (ParameterConst.isG2ProPid(deviceSerial)) {
                        // G2 Pro always shows filter_life_days. Only the titles, the icon and the
                        // text colour depend on the mode.
                        homeDeviceNewItemIconIv.setImageResource(ParameterConst.G2ProIC_Long);

                        JSONObject jsonObject2 = jsonObject.getJSONObject("Humidifier");
                        int mode_switch = jsonObject2.optInt("mode_switch");
                        int filter_life = jsonObject2.optInt("filter_life_days");
                        homeDeviceNewItemFilterProgressView.setProgress(filter_life);
                        homeDeviceNewItemFilterValueTv.setText(filter_life + context.getString(R.string.text_scale));

                        // These titles follow the slot order chosen in the humidifier branch: mode
                        // 1 puts text_controlTab11 over slot 1 and text_controlTab26 over slot 2,
                        // and other modes reverse them.
                        if (mode_switch == 1) {
                            homeDeviceNewItemUnit1TitleTv.setText(R.string.text_controlTab11);
                            homeDeviceNewItemUnit2TitleTv.setText(R.string.text_controlTab26);
                            iconSwitch = R.mipmap.ic_new_switch_lv_2_se;
                            homeDeviceNewItemFilterValueTv.setTextColor(ContextCompat.getColor(context, R.color.color19D686));
                        } else {
                            homeDeviceNewItemUnit1TitleTv.setText(R.string.text_controlTab26);
                            homeDeviceNewItemUnit2TitleTv.setText(R.string.text_controlTab11);
                            iconSwitch = R.mipmap.ic_new_switch_2_se;
                            homeDeviceNewItemFilterValueTv.setTextColor(ContextCompat.getColor(context, R.color.color00DDE6));
                        }
                    } else if (ParameterConst.isG1Pid(deviceSerial)) {
                        homeDeviceNewItemUnit1TitleTv.setText(R.string.text_controlTab25);
                        homeDeviceNewItemUnit2TitleTv.setText(R.string.text_controlTab26);
                        homeDeviceNewItemIconIv.setImageResource(ParameterConst.G1IC_Long);

                        JSONObject jsonObject2 = jsonObject.getJSONObject("Humidifier");
                        // G1 and F4 use the same filter rule: filter_life on the bar, its value
                        // before text_scale in color00DDE6, and the plain switch icon.
                        int filter_left = jsonObject2.optInt("filter_life");
                        homeDeviceNewItemFilterProgressView.setProgress(filter_left);
                        iconSwitch = R.mipmap.ic_new_switch_2_se;
                        int hour = jsonObject2.optInt("filter_hours");
                        homeDeviceNewItemFilterTitleTv.setText(R.string.text_newTv28_3);
                        homeDeviceNewItemFilterValueTv.setTextColor(ContextCompat.getColor(context, R.color.color00DDE6));
                        homeDeviceNewItemFilterValueTv.setText(filter_left + context.getString(R.string.text_scale));
                    } else if (ParameterConst.isF4Pid(deviceSerial)) {
                        homeDeviceNewItemUnit1TitleTv.setText(R.string.text_controlTab25);
                        homeDeviceNewItemUnit2TitleTv.setText(R.string.text_controlTab26);

                        // The offline picture is picked here from the status alone. The status
                        // block further down separately blanks the readings and filter for the
                        // same case.
                        if (item.getStatus() == 2) {//离线状态
                            homeDeviceNewItemIconIv.setImageResource(R.drawable.ic_new_f4_control_1_copy);
                        } else {
                            //判断主开关状态，按当前湿度显示图标
                            if (isSwitch) {
                                // humidity is only assigned in the humidifier branch above;
                                // otherwise it stays 0 and selects the last picture. The values
                                // are in tenths: 750 selects the first picture, 650 the second,
                                // and 300 the third.
                                if (humidity > 700) {
                                    homeDeviceNewItemIconIv.setImageResource(R.drawable.ic_new_f4_control_1_huang_copy);
                                } else if (humidity >= 400) {
                                    homeDeviceNewItemIconIv.setImageResource(R.drawable.ic_new_f4_control_1_bai_copy);
                                } else {
                                    homeDeviceNewItemIconIv.setImageResource(R.drawable.ic_new_f4_control_1_hong_copy);
                                }
                            } else {
                                homeDeviceNewItemIconIv.setImageResource(R.drawable.ic_new_f4_control_1_copy);
                            }
                        }

                        JSONObject jsonObject2 = jsonObject.getJSONObject("Humidifier");
                        int filter_left = jsonObject2.optInt("filter_life");
                        homeDeviceNewItemFilterProgressView.setProgress(filter_left);
                        iconSwitch = R.mipmap.ic_new_switch_2_se;
                        int hour = jsonObject2.optInt("filter_hours");
                        homeDeviceNewItemFilterTitleTv.setText(R.string.text_newTv28_3);
                        homeDeviceNewItemFilterValueTv.setTextColor(ContextCompat.getColor(context, R.color.color00DDE6));
                        homeDeviceNewItemFilterValueTv.setText(filter_left + context.getString(R.string.text_scale));
                    }
                }
            } catch (Exception e) {
            }

            //开关状态显示
            int status = item.getStatus();
            // The status is applied after parsing so its overrides win. Offline (2) replaces both
            // readings and the filter with "--" and sets the bar to 0, whatever values were parsed
            // above.
            if (status == 2) {//离线
                statusValue = context.getString(R.string.text_offline);
                statusColor = ContextCompat.getColor(context, R.color.colorA4A4A4);
                // The switch icon is hidden only while offline. The status 1 branch makes it
                // visible again, which matters because this holder may be reused by another row.
                homeDeviceNewItemSwitchIv.setVisibility(View.GONE);

                homeDeviceNewItemUnit1ValueTv.setText("--");
                homeDeviceNewItemUnit2ValueTv.setText("--");
                homeDeviceNewItemUnit1ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                homeDeviceNewItemUnit2ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));

                homeDeviceNewItemFilterProgressView.setProgress(0);
                homeDeviceNewItemFilterValueTv.setText("--");
                homeDeviceNewItemFilterValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
            } else if (status == 1) {
                homeDeviceNewItemSwitchIv.setVisibility(View.VISIBLE);
                // When the device is online and switched on, the row shows iconSwitch as last
                // chosen by the parsing. When it is online but switched off, it shows the standby
                // label and the fixed ic_new_switch_2_un icon instead.
                if (isSwitch) {
                    statusColor = ContextCompat.getColor(context, R.color.color19D686);
                    statusValue = context.getString(R.string.text_online);
                    homeDeviceNewItemSwitchIv.setImageResource(iconSwitch);
                } else {//待机
                    statusColor = ContextCompat.getColor(context, R.color.colorA4A4A4);
                    statusValue = context.getString(R.string.text_await);
                    homeDeviceNewItemSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);

                    // Standby outside smart mode masks both readings. For example, a humidifier in
                    // standby shows "--" plus text_celsius and "--" plus text_scale, while a K
                    // model shows a bare "--" because its unit strings stay empty.
                    if (!isSmartMode) {
                        homeDeviceNewItemUnit1ValueTv.setText("--" + unitStr1);
                        homeDeviceNewItemUnit2ValueTv.setText("--" + unitStr2);
                        homeDeviceNewItemUnit1ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                        homeDeviceNewItemUnit2ValueTv.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                    }
                }
            } else {
                // Any status other than 1 or 2 leaves the switch icon and readings as already set.
                // It clears only the label, which becomes empty and transparent.
                statusColor = 0;
                statusValue = "";
            }

            // Both the label and its colour are written at the end, after every branch has chosen
            // its values, so a reused holder never keeps the previous row's status.
            homeDeviceNewItemStatusTv.setText(statusValue);
            homeDeviceNewItemStatusTv.setTextColor(statusColor);


        } catch (Exception e) {
        }
    }


}

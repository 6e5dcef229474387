/*
 * Shows and links to a T2 device's smart-setting thresholds: PM2.5 and formaldehyde on/off levels,
 * plus the smart night fan-speed mode. The first values come from the device info passed in the
 * launching Intent. Later values arrive as event-bus messages, either as fresh device JSON or as
 * values posted back by the edit screens that onClick opens. After an edit-screen value is shown,
 * the handler field blocks device JSON refreshes for 2000 ms, so a slower device report does not
 * overwrite the value just shown.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.bean.DeviceDetailsBean;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.databinding.ActivityT2SmartSettingNewBinding;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/** @description 智能设置页面（T2，新版UI） */
public class T2SmartSettingNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated in initView; every label update in onMoonEvent and settingViewData goes through it,
     * so both depend on initView having run.
     */
    private ActivityT2SmartSettingNewBinding binding;
    private String deviceSerial;
    /**
     * Starts as the Intent extra, but initData replaces it with the resource category of the props
     * entry whose local index is "0". onClick passes it on to each edit screen.
     */
    private String deviceResourceCategory;

    /**
     * Parcelable device snapshot read once in initData; only its props list is used.
     */
    private DeviceDetailsBean.DataChild t2DataChild;

    //是否允许根据返回的设备信息刷新界面
    private boolean isDeviceDetails = true;
    //计算多久允许接收设备信息返回
    private final Handler timeDeviceDetailsHandler = new Handler() {
        // The handler is built with no Looper argument, so it posts to the looper of the thread
        // that creates the activity.
        @Override
        public void handleMessage(Message msg) {
            // Only message 0 is used; it re-opens device JSON refreshes once the delay ends.
            if (msg.what == 0) {
                isDeviceDetails = true;
            }
        }
    };

    /**
     * 进入当前页面
     *
     * @param context             Context
     * @param serial              设备SN
     * @param resourceCategory    当前调参类型
     * @param dataChild           设备信息
     */
    public static void enterThis(Context context, String serial, String resourceCategory, DeviceDetailsBean.DataChild dataChild) {
        // These extra keys must match the ones initData reads; dataChild travels as a Parcelable.
        Intent intent = new Intent(context, T2SmartSettingNewActivity.class);
        intent.putExtra("deviceSerial", serial);
        intent.putExtra("deviceResourceCategory", resourceCategory);
        intent.putExtra("dataChild", dataChild);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityT2SmartSettingNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_controlTab3);
        setBackViewOnClick();

        // Binds the five setting rows to this activity's onClick.
        initClick();
        initEventBus();
    }

    private void initClick() {
        binding.t2SmartSettingPm25OnLayout.setOnClickListener(this);
        binding.t2SmartSettingHchoOnLayout.setOnClickListener(this);
        binding.t2SmartSettingPm25OffLayout.setOnClickListener(this);
        binding.t2SmartSettingHchoOffLayout.setOnClickListener(this);
        binding.t2SmartSettingNightLayout.setOnClickListener(this);
    }

    //通用消息接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean){
        // Routes by sender type, then by child type; any other pair is ignored.
        if (TextUtils.equals(rxBusBean.getType(), "T2DeviceDetailsNewActivity")) {
            //T2 NEW 设备相关信息返回
            if (TextUtils.equals(rxBusBean.getChildType(), "DeviceJsonData")) {
                //根据设备信息更新界面参数
                if (isDeviceDetails) {
                    // Dropped while an edit-screen value is still inside its 2000 ms block window.
                    settingViewData(rxBusBean.getContent());
                }
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "T2SmartPm25OnOffActivity")) {
            //PM2.5 开关机、双开关机
            if (TextUtils.equals(rxBusBean.getChildType(), "OnOffPm25Value")) {
                // Content is "on|off", e.g. "35|15" shows 35 and 15, each followed by the
                // microgram-per-cubic-metre unit string.
                String[] onOffStr = rxBusBean.getContent().split("\\|");
                String onStr = onOffStr[0];
                String offStr = onOffStr[1];
                binding.t2SmartSettingPm25OnValueTv.setText(onStr + getString(R.string.text_microgramCubic));
                binding.t2SmartSettingPm25OffValueTv.setText(offStr + getString(R.string.text_microgramCubic));

                //2秒内不根据设备信息刷新界面
                isDeviceDetails = false;
                // Every event of this kind drops earlier queued messages before queuing one more,
                // so the block lifts 2000 ms after the latest event.
                timeDeviceDetailsHandler.removeMessages(0);
                timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, 2000);
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "T2SmartHchoOnOffActivity")) {
            //甲醛 开关机、双开关机
            if (TextUtils.equals(rxBusBean.getChildType(), "OnOffHchoValue")) {
                String[] onOffStr = rxBusBean.getContent().split("\\|");
                String onStr = onOffStr[0];
                String offStr = onOffStr[1];
                // The raw values are thousandths; "80" is divided by 1000 to 0.08f before
                // SundryTool.decimalFloat3 formats it and the milligram unit is appended.
                binding.t2SmartSettingHchoOnValueTv.setText(SundryTool.decimalFloat3((Float.parseFloat(onStr)) / 1000) + getString(R.string.text_milligram));
                binding.t2SmartSettingHchoOffValueTv.setText(SundryTool.decimalFloat3((Float.parseFloat(offStr)) / 1000) + getString(R.string.text_milligram));

                //2秒内不根据设备信息刷新界面
                isDeviceDetails = false;
                // Same 2000 ms block as the PM2.5 case; removing message 0 first restarts the
                // window on each new event.
                timeDeviceDetailsHandler.removeMessages(0);
                timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, 2000);
            }
        }else if (TextUtils.equals(rxBusBean.getType(), "T2SmartNightSpeedNewActivity")) {
            //当前风速模式
            if (TextUtils.equals(rxBusBean.getChildType(), "currentGear")) {
                String content= rxBusBean.getContent();
                // Content is the gear index as a decimal string, turned into a label by
                // getNightTStr.
                binding.t2SmartSettingModeTypeTv.setText(getNightTStr(Integer.parseInt(content)));

                //2秒内不根据设备信息刷新界面
                isDeviceDetails = false;
                timeDeviceDetailsHandler.removeMessages(0);
                timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, 2000);
            }
        }
    }

    /**
     * 获得智能夜间风速模式对应的显示文字
     * @param indexType 风速模式
     * @return 显示文字
     */
    private String getNightTStr(int indexType){
        String indexTypeStr;
        // Case 2 and default share a branch, so 2 and any value outside 0–6 (e.g. 7 or -1) show
        // text_smart3 followed by text_controlParameterTab22.
        switch (indexType) {
            case 0:
                indexTypeStr = getString(R.string.text_smart1);
                break;
            case 1:
                indexTypeStr = getString(R.string.text_smart2);
                break;
            case 2:
            default:
                indexTypeStr = getString(R.string.text_smart3) + getString(R.string.text_controlParameterTab22);
                break;
            case 3:
                indexTypeStr = getString(R.string.text_smart4);
                break;
            case 4:
                indexTypeStr = getString(R.string.text_smart5);
                break;
            case 5:
                indexTypeStr = getString(R.string.text_smart6);
                break;
            case 6:
                indexTypeStr = getString(R.string.text_smart7);
                break;
        }
        return indexTypeStr;
    }

    @Override
    protected void initData() {
        // Fills the serial, the category and the first display from the extras written by
        // enterThis.
        Intent intent = getIntent();
        if(intent !=null){
            //设备 SerialNo
            deviceSerial = intent.getStringExtra("deviceSerial");
            //当前调参类型
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            //设备信息
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
                t2DataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                t2DataChild = intent.getParcelableExtra("dataChild");
            }
            if (t2DataChild != null) {
                // With no props the labels keep their layout defaults until a device JSON event
                // arrives.
                List<DeviceDetailsBean.DataChild.PropsChild> propsList = t2DataChild.getProps();
                if (propsList != null) {
                    try {
                        for (DeviceDetailsBean.DataChild.PropsChild props : propsList) {
                            // Only the first entry with local index "0" is used; break skips any
                            // later matches.
                            if (TextUtils.equals(props.getLocalIndex(), "0")) {
                                deviceResourceCategory = props.getResourceCategory();

                                // The entry's value must be JSON holding an "Air_Purifier" object.
                                // If parsing fails, the catch logs the error and ends the search,
                                // leaving the labels unchanged.
                                JSONObject jsonObject = new JSONObject(props.getValue());
                                settingViewData(jsonObject.getJSONObject("Air_Purifier").toString());
                                break;
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                    }
                }
            }
        }
    }

    //设置页面数据显示
    private void settingViewData(String content) {
        // Shared by the initial load and by live device JSON events, so both produce the same
        // layout for the same data.
        JSONObject deviceInfo;
        try {
            // Malformed content throws here, before any view is touched, and the catch only logs
            // it, leaving the previous display unchanged.
            deviceInfo = new JSONObject(content);

            // optInt yields 0 for a missing or non-numeric key, so such a field shows as zero
            // rather than keeping its earlier text.
            int propertyHcho = deviceInfo.optInt("smart_hcho");
            int propertyPm25 = deviceInfo.optInt("smart_pm25");
            int propertyHchoOff = deviceInfo.optInt("smart_hcho_off");
            int propertyPm25Off = deviceInfo.optInt("smart_pm25_off");

            // Formaldehyde thresholds are stored in thousandths, as in the edit-screen path; 120
            // is shown as 120/1000 = 0.12f after formatting.
            binding.t2SmartSettingHchoOnValueTv.setText(SundryTool.decimalFloat3(((float) propertyHcho) / 1000) + getString(R.string.text_milligram));
            binding.t2SmartSettingHchoOffValueTv.setText(SundryTool.decimalFloat3(((float) propertyHchoOff) / 1000) + getString(R.string.text_milligram));
            // PM2.5 thresholds are shown as raw integers with no scaling.
            binding.t2SmartSettingPm25OnValueTv.setText(propertyPm25 + getString(R.string.text_microgramCubic));
            binding.t2SmartSettingPm25OffValueTv.setText(propertyPm25Off + getString(R.string.text_microgramCubic));

            // A missing smart_fan_speed reads as 0, which shows text_smart1.
            int natureSpeed = deviceInfo.optInt("smart_fan_speed");
            binding.t2SmartSettingModeTypeTv.setText(getNightTStr(natureSpeed));
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // The "on" rows open their edit screen with "1" and the "off" rows with "2". Each passes
        // the serial and the current resource category, and the edited values come back through
        // onMoonEvent.
        int viewId = view.getId();
        if (viewId == R.id.t2SmartSettingPm25OnLayout) {
            //PM2.5开关机
            T2SmartPm25OnOffActivity.enterThis(mContext,"1",deviceSerial,deviceResourceCategory);
        } else if (viewId == R.id.t2SmartSettingHchoOnLayout) {
            //甲醛开关机
            T2SmartHchoOnOffActivity.enterThis(mContext,"1",deviceSerial,deviceResourceCategory);
        } else if (viewId == R.id.t2SmartSettingPm25OffLayout) {
            //PM2.5 双开关机
            T2SmartPm25OnOffActivity.enterThis(mContext,"2",deviceSerial,deviceResourceCategory);
        } else if (viewId == R.id.t2SmartSettingHchoOffLayout) {
            //甲醛 双开关机
            T2SmartHchoOnOffActivity.enterThis(mContext,"2",deviceSerial,deviceResourceCategory);
        } else if (viewId == R.id.t2SmartSettingNightLayout) {
            //智能夜间风速
            T2SmartNightSpeedNewActivity.enterThis(mContext,deviceSerial,deviceResourceCategory);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending message 0 so the handler does not run after the activity is destroyed.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
    }
}

/*
 * Shows a G2 device's smart-adjustment settings: the humidity on and off thresholds and the night
 * fan-speed label. Initial values come from the parcelable dataChild in the launch intent, whose
 * prop with local index "0" holds a "Humidifier" JSON object that settingViewData renders. After
 * that, EventBus events keep the screen current. Device JSON pushes re-render it only while
 * isDeviceDetails is true. Results from the humidity and night-speed editors update single labels
 * and pause pushes for 2 seconds through timeDeviceDetailsHandler. Tapping a row opens the
 * matching editor with the serial and resource category.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2;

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
import com.ixreza.treeow_home.databinding.ActivityG2SmartSettingNewBinding;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * G2 智能调节
 */
public class G2SmartSettingNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityG2SmartSettingNewBinding binding;

    /**
     * The dataChild extra is read back in initData, and values only appear if its props include an
     * entry with local index "0".
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory, DeviceDetailsBean.DataChild dataChild){
        Intent intent = new Intent(context, G2SmartSettingNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("dataChild", dataChild);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // binding is assigned before initClick and initEventBus, because both the click listeners
        // and onMoonEvent dereference it.
        binding = ActivityG2SmartSettingNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);

        setTitleNew(R.string.text_controlTab3);
        setBackViewOnClick();

        initClick();
        initEventBus();
    }

    /**
     * All three rows share this activity as listener, and onClick tells them apart by view id.
     */
    private void initClick() {
        binding.g2SmartSettingHumOnLayout.setOnClickListener(this);
        binding.g2SmartSettingHumOffLayout.setOnClickListener(this);
        binding.g2SmartSettingNightLayout.setOnClickListener(this);
    }

    /**
     * Events are handled on the main thread and routed by type and child type; any other
     * combination is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean bean) {
        if (TextUtils.equals(bean.getType(), "G2DeviceDetailsNewActivity")) {
            if (TextUtils.equals(bean.getChildType(), "DeviceJsonData")) {
                // A push is dropped while the flag is false, which lasts until 2 seconds after the
                // latest local edit.
                if (isDeviceDetails) {
                    settingViewData(bean.getContent());
                }
            }
        }else if (TextUtils.equals(bean.getType(), "G2SmartHumidityOnOffActivity")){
            if (TextUtils.equals(bean.getChildType(),"OnOffValue")){
                String content = bean.getContent();
                // The content is expected as "on|off", so "45|65" shows 45 and 65, each followed
                // by the scale string; the pipe is escaped because split takes a regex.
                String [] array = content.split("\\|");
                String  humOn = array[0];
                String  humOff = array[1];
                binding.g2SmartSettingHunOnValueTv.setText(humOn + getString(R.string.text_scale));
                binding.g2SmartSettingHunOffValueTv.setText(humOff + getString(R.string.text_scale));
                // Ignore device detail pushes for a short while so the new values are not overwritten
                isDeviceDetails = false;
                // Each update replaces any pending what=0 message, so pushes are re-enabled 2000 ms
                // after the latest update.
                timeDeviceDetailsHandler.removeMessages(0);
                timeDeviceDetailsHandler.sendEmptyMessageDelayed(0,2 * 1000);
            }

        }else if (TextUtils.equals(bean.getType(), "G2SmartNightSpeedNewActivity")){
            if (TextUtils.equals(bean.getChildType(), "currentGear")) {
                String content = bean.getContent();
                // The content is the gear index as a decimal string, mapped to a label by
                // getSmartFanSpeedValue.
                binding.g2SmartSettingModeTypeTv.setText(getSmartFanSpeedValue(Integer
                        .parseInt(content)));
                isDeviceDetails = false;
                timeDeviceDetailsHandler.removeMessages(0);
                timeDeviceDetailsHandler.sendEmptyMessageDelayed(0,2 * 1000);
            }
        }
    }

    /**
     * Maps gears 0 to 5 onto six string resources, so 2 gives text_controlParameterTab27_g_3; any
     * other value, negative ones included, returns an empty string and blanks the label.
     */
    private String getSmartFanSpeedValue(int smart_fan_speed_value_int){

        String smart_fan_speed_value = "";
        if (smart_fan_speed_value_int == 0) {
            smart_fan_speed_value = getString(R.string.text_controlParameterTab27_g_1);
        } else if (smart_fan_speed_value_int == 1) {
            smart_fan_speed_value = getString(R.string.text_controlParameterTab27_g_2);
        } else if (smart_fan_speed_value_int == 2) {
            smart_fan_speed_value = getString(R.string.text_controlParameterTab27_g_3);
        } else if (smart_fan_speed_value_int == 3) {
            smart_fan_speed_value = getString(R.string.text_controlParameterTab27_g_4);
        } else if (smart_fan_speed_value_int == 4) {
            smart_fan_speed_value = getString(R.string.text_controlParameterTab27_g_5);
        } else if (smart_fan_speed_value_int == 5) {
            smart_fan_speed_value = getString(R.string.text_controlParameterTab27_g_6);
        }
        return smart_fan_speed_value;
    }

    /**
     * These fields are filled in initData and passed to the editor screens in onClick; the
     * category may be replaced by the one carried on the prop.
     */
    private String deviceSerial, deviceResourceCategory;
    private DeviceDetailsBean.DataChild g2DataChild;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            // Android 13 and later use the typed getParcelableExtra overload, and older versions
            // use the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                g2DataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                g2DataChild = intent.getParcelableExtra("dataChild");
            }
            if (g2DataChild != null) {
                List<DeviceDetailsBean.DataChild.PropsChild> propsChildList = g2DataChild.getProps();
                if (propsChildList != null) {
                    try {
                        for (DeviceDetailsBean.DataChild.PropsChild propsChild : propsChildList) {
                            // Only the first prop with local index "0" is used, and break stops
                            // the loop there; its resource category overrides the one from the
                            // intent.
                            if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                                deviceResourceCategory = propsChild.getResourceCategory();
                                // The prop value must be a JSON string holding a "Humidifier"
                                // object; if that object is missing, getJSONObject throws, the
                                // error is logged, and the labels keep their layout defaults.
                                JSONObject jsonObject = new JSONObject(propsChild.getValue());
                                JSONObject jsonObjectHumidifier = jsonObject.getJSONObject("Humidifier");
                                String dataString = jsonObjectHumidifier.toString();
                                settingViewData(dataString);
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

    /**
     * Starts true so that the first device push is rendered; local edits clear it and a what=0
     * message sets it again.
     */
    private boolean isDeviceDetails = true;
    /**
     * Only message what=0 is used, and its arrival re-enables device pushes.
     */
    private Handler timeDeviceDetailsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                isDeviceDetails = true;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending re-enable messages are removed so that none is handled after the activity is
        // destroyed.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 设置界面数据
     */
    private void settingViewData(String deviceDetailsValue) {
        try {
            // optInt yields 0 for missing or non-numeric keys, so {"smart_humidity":40} shows 40
            // and 0 as the thresholds and the first gear label.
            JSONObject jsonObjectValue = new JSONObject(deviceDetailsValue);
            int smart_humidity = jsonObjectValue.optInt("smart_humidity");
            int smart_humidity_off = jsonObjectValue.optInt("smart_humidity_off");
            String humOn = smart_humidity + getString(R.string.text_scale);
            String humOff = smart_humidity_off + getString(R.string.text_scale);
            binding.g2SmartSettingHunOnValueTv.setText(humOn);
            binding.g2SmartSettingHunOffValueTv.setText(humOff);
            int smart_fan_speed_value_int = jsonObjectValue.optInt("smart_fan_speed");
            binding.g2SmartSettingModeTypeTv.setText(getSmartFanSpeedValue(smart_fan_speed_value_int));
        }catch (Exception e){
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // "1" or "2" tells the humidity editor which threshold it edits, and the edited pair comes
        // back as an OnOffValue event.
        int vId = v.getId();
        if (vId == R.id.g2SmartSettingHumOnLayout){//加湿开启值
            G2SmartHumidityOnOffActivity.enterThis(mContext, "1", deviceSerial, deviceResourceCategory);
        } else if (vId == R.id.g2SmartSettingHumOffLayout) {//加湿关闭值
            G2SmartHumidityOnOffActivity.enterThis(mContext, "2", deviceSerial, deviceResourceCategory);
        } else if (vId == R.id.g2SmartSettingNightLayout) {//夜间模式
            G2SmartNightSpeedNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory);
        }
    }
}

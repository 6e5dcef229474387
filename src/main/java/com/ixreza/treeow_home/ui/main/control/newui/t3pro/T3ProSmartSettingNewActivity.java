/*
 * Shows and edits a purifier's smart settings: PM2.5 and formaldehyde thresholds for automatic
 * power on and off, the night fan speed, and the night switch. Values first come from the device
 * record passed in the launch intent. After that they come from pushed device JSON and from
 * event-bus messages tagged with the child setting screens' names. Only the night switch is
 * written here, by a network PUT; the other settings open their own screens. Any local change sets
 * isDeviceDetails false so pushed data cannot overwrite it, and a delayed handler message sets it
 * back to true two seconds later.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t3pro;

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
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.databinding.ActivityT3ProSmartSettingNewBinding;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class T3ProSmartSettingNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityT3ProSmartSettingNewBinding binding;

    /**
     * The serial and category are sent with every write and handed to the child screens; the
     * category is replaced by the one on the device's local-index-0 prop when that prop is found.
     */
    private String deviceSerial, deviceResourceCategory;
    private DeviceDetailsBean.DataChild t3ProDataChild;
    /**
     * Local copy of the night switch, 1 or 0; it is flipped before the write is sent and flipped
     * back if the write fails.
     */
    private int deviceSmartNightSwitchNew;

    /**
     * Gate for pushed device JSON: while false, pushes are ignored so a value just changed on this
     * screen stays visible until the device reports it.
     */
    private boolean isDeviceDetails = true;
    /**
     * Built with the no-argument constructor on the thread that creates the activity, so message 0
     * runs there and only reopens the gate; senders remove any pending 0 first so only the latest
     * two-second delay counts.
     */
    private Handler timeDeviceDetailsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                isDeviceDetails = true;
            }
        }
    };

    /**
     * The extra keys must match those read in initData; the data child travels as a Parcelable
     * extra.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory, DeviceDetailsBean.DataChild t3ProDataChild) {
        Intent intent = new Intent(context, T3ProSmartSettingNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("dataChild", t3ProDataChild);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding root is handed to addLayoutView, and then the title, back button, click
        // listeners and event setup follow.
        binding = ActivityT3ProSmartSettingNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_controlTab3);
        setBackViewOnClick();
        initClick();
        initEventBus();
    }

    private void initClick() {
        binding.t3ProSmartSettingPm25OnLayout.setOnClickListener(this);
        binding.t3ProSmartSettingHchoOnLayout.setOnClickListener(this);
        binding.t3ProSmartSettingPm25OffLayout.setOnClickListener(this);
        binding.t3ProSmartSettingHchoOffLayout.setOnClickListener(this);
        binding.t3ProSmartSettingHintIv.setOnClickListener(this);
        binding.t3ProSmartSettingNightSwitchIv.setOnClickListener(this);
        binding.t3ProSmartSettingNightLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int currentId = view.getId();
        // Mode "1" opens a threshold screen for smart power-on and "2" for smart power-off; each
        // gets the same serial and category.
        if (currentId == R.id.t3ProSmartSettingPm25OnLayout) {
            //  Pm25 智能开机设置
            T3ProSmartPm25OnOffActivity.enterThis(mContext, "1", deviceSerial, deviceResourceCategory);
        } else if (currentId == R.id.t3ProSmartSettingHchoOnLayout) {
            //  Hcho 智能开机设置
            T3ProSmartHchoOnOffActivity.enterThis(mContext, "1", deviceSerial, deviceResourceCategory);
        } else if (currentId == R.id.t3ProSmartSettingPm25OffLayout) {
            //  Pm25 智能关机设置
            T3ProSmartPm25OnOffActivity.enterThis(mContext, "2", deviceSerial, deviceResourceCategory);
        } else if (currentId == R.id.t3ProSmartSettingHchoOffLayout) {
            //  Hcho 智能关机设置
            T3ProSmartHchoOnOffActivity.enterThis(mContext, "2", deviceSerial, deviceResourceCategory);
        } else if (currentId == R.id.t3ProSmartSettingNightSwitchIv) {
            //  T3p夜间模式开关
            deviceSmartNightSwitchNew = deviceSmartNightSwitchNew == 1 ? 0 : 1;
            // Pauses pushed updates right away. They resume two seconds after the write succeeds,
            // or at once if it fails.
            isDeviceDetails = false;
            // The icon is swapped before the request so the switch responds at once: a value of 1
            // shows ic_new_switch_2_un, anything else ic_new_switch_lv_2_se.
            binding.t3ProSmartSettingNightSwitchIv.setImageResource(deviceSmartNightSwitchNew == 1 ? R.mipmap.ic_new_switch_2_un : R.mipmap.ic_new_switch_lv_2_se);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value", deviceSmartNightSwitchNew);
            } catch (JSONException e) {
                ToastUtil.getInstance().toastContent(R.string.text_error);
            }
            // The body is {"value":0} or {"value":1}; the local index is fixed at "0" and the
            // domain at Air_Purifier, matching the prop read in initData.
            setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "smart_night_switch");
        } else if (currentId == R.id.t3ProSmartSettingNightLayout) {
            //  T3p夜间模式设置
            T3ProSmartNightSpeedNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory);
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            // From API 33 the typed getParcelableExtra is used; older releases have only the
            // untyped form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                t3ProDataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                t3ProDataChild = intent.getParcelableExtra("dataChild");
            }
            if (t3ProDataChild != null) {
                List<DeviceDetailsBean.DataChild.PropsChild> propsChildList = t3ProDataChild.getProps();
                if (propsChildList != null) {
                    try {
                        for (DeviceDetailsBean.DataChild.PropsChild propsChild : propsChildList) {
                            // Only the first prop whose local index is "0" is applied; if none
                            // matches, the views keep their layout defaults and the switch state
                            // stays 0.
                            if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                                enterDeviceData(propsChild);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // A failure while reading props is only logged, so the screen may be left
                        // partly filled.
                        LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                    }
                }
            }
        }
    }

    private void enterDeviceData(DeviceDetailsBean.DataChild.PropsChild propsChild) {
        try {
            // The prop's category replaces the one from the intent, so later writes and child
            // screens use it.
            deviceResourceCategory = propsChild.getResourceCategory();
            // The prop value is itself a JSON string whose Air_Purifier object holds the smart
            // fields; a missing object throws and is only logged.
            JSONObject dataValueJsonObj = new JSONObject(propsChild.getValue());
            settingViewData(dataValueJsonObj.getJSONObject("Air_Purifier").toString());
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
    }

    private void settingViewData(String dataJsonStr) {
        try {
            JSONObject dataJsonObj = new JSONObject(dataJsonStr);
            // optInt gives 0 for an absent or non-numeric key, so a partial payload shows zeros
            // instead of failing.
            int smart_hcho = dataJsonObj.optInt("smart_hcho");
            int smart_pm25 = dataJsonObj.optInt("smart_pm25");
            int smart_hcho_off = dataJsonObj.optInt("smart_hcho_off");
            int smart_pm25_off = dataJsonObj.optInt("smart_pm25_off");
            // Formaldehyde arrives in thousandths: 80 divided by 1000 gives 0.08 before
            // formatting, while PM2.5 values are shown exactly as received.
            binding.t3ProSmartSettingHchoOnValueTv.setText(SundryTool.decimalFloat3((float) smart_hcho / 1000) + getString(R.string.text_milligram));
            binding.t3ProSmartSettingHchoOffValueTv.setText(SundryTool.decimalFloat3((float) smart_hcho_off / 1000) + getString(R.string.text_milligram));
            binding.t3ProSmartSettingPm25OnValueTv.setText(smart_pm25 + getString(R.string.text_microgramCubic));
            binding.t3ProSmartSettingPm25OffValueTv.setText(smart_pm25_off + getString(R.string.text_microgramCubic));
            // The night fan speed uses the same gear mapping as the night-speed screen's callback
            // below.
            int smart_fan_speed = dataJsonObj.optInt("smart_fan_speed");
            binding.t3ProSmartSettingModeTypeTv.setText(getNightTStr(smart_fan_speed));
            //  T3p夜间模式开关
            deviceSmartNightSwitchNew = dataJsonObj.optInt("smart_night_switch");
            binding.t3ProSmartSettingNightSwitchIv.setImageResource(deviceSmartNightSwitchNew == 1 ? R.mipmap.ic_new_switch_2_un : R.mipmap.ic_new_switch_lv_2_se);
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
    }

    /**
     * 推送消息
     *
     * @param msg 封装过的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean msg) {
        // Pushed device JSON is applied only while the gate is open; events from the child screens
        // set their labels directly and then close the gate for two seconds.
        if (TextUtils.equals(msg.getType(), "T3ProDeviceDetailsNewActivity")) {
            if (TextUtils.equals(msg.getChildType(), "DeviceJsonData")) {
                if (isDeviceDetails) {
                    settingViewData(msg.getContent());
                }
            }
        } else if (TextUtils.equals(msg.getType(), "T3ProSmartPm25OnOffActivity")) {
            if (TextUtils.equals(msg.getChildType(), "OnOffPm25Value")) {
                //  Pm25 智能开关机设置
                String[] contents = msg.getContent().split("\\|");
                // Content is "on|off", e.g. "35|15" gives 35 for power-on and 15 for power-off.
                String pm25OnValue = contents[0];
                String pm25OffValue = contents[1];
                binding.t3ProSmartSettingPm25OnValueTv.setText(pm25OnValue + getString(R.string.text_microgramCubic));
                binding.t3ProSmartSettingPm25OffValueTv.setText(pm25OffValue + getString(R.string.text_microgramCubic));
                isDeviceDetails = false;
                // Removing the pending message first restarts the two-second window from this
                // event.
                timeDeviceDetailsHandler.removeMessages(0);
                timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, 2000);
            }
        } else if (TextUtils.equals(msg.getType(), "T3ProSmartHchoOnOffActivity")) {
            if (TextUtils.equals(msg.getChildType(), "OnOffHchoValue")) {
                //  Hcho 智能开关机设置
                String[] contents = msg.getContent().split("\\|");
                String hchoOnValue = contents[0];
                String hchoOffValue = contents[1];
                // These values are in thousandths too, so "80|40" shows 0.08 and 0.04.
                binding.t3ProSmartSettingHchoOnValueTv.setText(SundryTool.decimalFloat3(Float.parseFloat(hchoOnValue) / 1000) + getString(R.string.text_milligram));
                binding.t3ProSmartSettingHchoOffValueTv.setText(SundryTool.decimalFloat3(Float.parseFloat(hchoOffValue) / 1000) + getString(R.string.text_milligram));
                isDeviceDetails = false;
                timeDeviceDetailsHandler.removeMessages(0);
                timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, 2000);
            }
        } else if (TextUtils.equals(msg.getType(), "T3ProSmartNightSpeedNewActivity")) {
            //  T3p夜间模式设置
            if (TextUtils.equals(msg.getChildType(), "currentGear")) {
                //  回调
                String currentGearStr = msg.getContent();
                // The content is a gear number parsed as an int and mapped through getNightTStr.
                binding.t3ProSmartSettingModeTypeTv.setText(getNightTStr(Integer.parseInt(currentGearStr)));
                isDeviceDetails = false;
                timeDeviceDetailsHandler.removeMessages(0);
                timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, 2000);
            }
        }
    }

    /**
     * T3p夜间模式设置
     */
    private String getNightTStr(int value) {
        String str;
        // Gears 0, 1, 3, 4, 5 and 6 map to text_smart1, 2, 4, 5, 6 and 7; gear 2 and any other
        // value fall to the default, which joins text_smart3 and text_controlParameterTab22.
        switch (value) {
            case 0:
                str = getString(R.string.text_smart1);
                break;
            case 1:
                str = getString(R.string.text_smart2);
                break;
            case 3:
                str = getString(R.string.text_smart4);
                break;
            case 4:
                str = getString(R.string.text_smart5);
                break;
            case 5:
                str = getString(R.string.text_smart6);
                break;
            case 6:
                str = getString(R.string.text_smart7);
                break;
            default:
                str = getString(R.string.text_smart3) + getString(R.string.text_controlParameterTab22);
                break;
        }
        return str;
    }

    /**
     * 发送控制命令
     *
     * @param data             具体的控制参数
     * @param mDeviceSerial    设备序列号
     * @param localIndex       固定传0
     * @param resourceCategory 产品品类
     * @param domainIdentifier 服务标识 此处固定为Air_Purifier
     * @param propIdentifier   数据点标识
     */
    private void setDeviceCommandWrite(String data, String mDeviceSerial,
                                       String localIndex, String resourceCategory,
                                       String domainIdentifier, String propIdentifier) {
        // The JSON string is the request body, and the five routing fields go in the params map
        // passed to RetrofitUtil.put with the base activity's composite disposable.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceSerial", mDeviceSerial);
        params.put("localIndex", localIndex);
        params.put("resourceCategory", resourceCategory);
        params.put("domainIdentifier", domainIdentifier);
        params.put("propIdentifier", propIdentifier);
        // The sent value is captured so a failure can tell whether the user has toggled again
        // before the reply arrives.
        final int sentNightSwitch = deviceSmartNightSwitchNew;
        RetrofitUtil.put(mContext, params, "https://iot-api.example/api/resource/v3/device/otap/prop",
                body, mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        // The loading indicator opens when the request starts and is closed
                        // through onHideLoading.
                        showLoading("");
                    }

                    @Override
                    public void onHideLoading(String s) {
                        hideLoading();
                    }

                    @Override
                    public void onServerErrorMsg(int code, String message) {
                        // After the base handling, the server's message is shown and the switch is
                        // rolled back.
                        super.onServerErrorMsg(code, message);
                        ToastUtil.getInstance().toastContent(message);
                        revertNightSwitch(sentNightSwitch);
                    }

                    @Override
                    public void onSuccess(String content) {
                        try {
                            // Success does not reopen the gate at once; waiting two seconds keeps
                            // a push that still carries the old value from flipping the icon back.
                            timeDeviceDetailsHandler.removeMessages(0);
                            timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, 2000);
                        } catch (Exception e) {
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                        }
                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String errorMsg) {
                        // Network or parsing failures show a generic error and roll back the same
                        // way as server errors.
                        ToastUtil.getInstance().toastContent(R.string.text_error);
                        revertNightSwitch(sentNightSwitch);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    private void revertNightSwitch(int sentValue) {
        // Rolls back only if the value is still the one sent: sent 1 and still 1 becomes 0 and
        // shows ic_new_switch_lv_2_se. If the user has toggled again meanwhile, that newer choice
        // is kept.
        if (deviceSmartNightSwitchNew == sentValue) {
            deviceSmartNightSwitchNew = sentValue == 1 ? 0 : 1;
            binding.t3ProSmartSettingNightSwitchIv.setImageResource(deviceSmartNightSwitchNew == 1 ? R.mipmap.ic_new_switch_2_un : R.mipmap.ic_new_switch_lv_2_se);
        }
        // The gate reopens whether or not a rollback happened.
        isDeviceDetails = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending gate message so the handler does not run after the activity is
        // destroyed.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
    }
}

/*
 * Screen for a humidifier's smart-mode settings. It shows the on and off humidity thresholds, a
 * fan-speed slider and a night switch, filled first from the device properties passed in the
 * launching intent and then from device data pushed over the event bus. Each user change is
 * written to the device as a PUT with a {"value": n} body, and the target property is named in the
 * query parameters. The isDeviceDetails flag is shared by the slider, the night switch, the event
 * handler and the request callbacks: it blocks pushed data while a change is pending, and the
 * handler's delayed message 0 re-opens it. The on and off thresholds are edited on a separate
 * screen, whose result comes back as an event.
 */
package com.ixreza.treeow_home.ui.main.control.newui.f4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.bean.DeviceDetailsBean;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.common.utils.view.MyHorizontalSliderSeekBar2;
import com.ixreza.treeow_home.databinding.ActivityF4SmartSettingNewBinding;
import com.ixreza.treeow_home.ui.TextHintNewActivity;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class F4SmartSettingNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityF4SmartSettingNewBinding binding;

    /**
     * Mirrors smart_mode_switch from the last device data; optBoolean gives false when the key is
     * absent. While it is false, tapping the night switch opens a hint popup instead of writing.
     */
    private boolean deviceSmartModeSwitch;
    /**
     * Night switch value as sent to the device: 1 shows ic_new_switch_2_un and 0 shows
     * ic_new_switch_2_se. Each tap flips it before the write, and a failed write flips it back.
     */
    private int deviceSmartNightSwitchNew = 1;
    /**
     * Both come from the intent, but initData may replace deviceResourceCategory with the category
     * of the local index 0 property.
     */
    private String deviceSerial, deviceResourceCategory;

    /**
     * dataChild travels as a Parcelable extra and is read back in initData with the
     * getParcelableExtra form that suits the running API level.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory,DeviceDetailsBean.DataChild dataChild) {
        Intent intent = new Intent(context, F4SmartSettingNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("dataChild", dataChild);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding must exist before initClick and initSliderView attach listeners to its
        // views.
        binding = ActivityF4SmartSettingNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA,R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlTab3);
        setBackViewOnClick();
        initClick();
        initEventBus();
        initSliderView();
    }

    private void initSliderView(){
        binding.smartSettingSliderView.setOnProgressChangeListener(new MyHorizontalSliderSeekBar2.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSliderSeekBar2 v, float progress, float newValue) {
                // Pushed device data is ignored from here on, so a stale push cannot move the
                // slider back. Delayed message 0, sent after a successful write, turns it back on;
                // a failed write turns it back on at once.
                isDeviceDetails = false;

                // Slider gears are one above the device's fan-speed index. For example, gear 3
                // becomes index 2, which is shown as text_controlTab51 and sent as value 2;
                // settingViewData adds the one back when it positions the slider.
                binding.smartSettingModeTypeTv.setText(getSmartFanSpeedValue(((int) newValue) - 1));
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("value", (int) newValue - 1);
                } catch (JSONException e) {
                    ToastUtil.getInstance().toastContent(R.string.text_error,1);
                }
                // Writes smart_fan_speed of the Humidifier domain at local index 0, and every
                // progress change sends its own request.
                setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "smart_fan_speed");
            }
        });
    }

    private void initClick() {
        binding.smartSettingOnLayout.setOnClickListener(this);
        binding.smartSettingOffLayout.setOnClickListener(this);
        binding.smartSettingNightSwitchIv.setOnClickListener(this);
        binding.smartSettingSliderShowLayout.setOnClickListener(this);
        binding.smartSettingNightHintIv.setOnClickListener(this);
    }

    /**
     * True while pushed device data may redraw the screen. Any local change sets it false; message
     * 0 or a failed request sets it true again.
     */
    private boolean isDeviceDetails = true;
    @SuppressLint("HandlerLeak")
    private Handler timeDeviceDetailsHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                isDeviceDetails = true;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        // Device data pushed from the details screen carries the Humidifier JSON object and is
        // applied only when no local change is pending.
        if (TextUtils.equals(rxBusBean.getType(), "F4DeviceDetailsNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "DeviceJsonData")) {
                if (isDeviceDetails) {
                    settingViewData(rxBusBean.getContent());
                }
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "F4SmartHumidityOnOffActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "OnOffValue")) {
                String content = rxBusBean.getContent();
                // The content is the on and off thresholds joined by a bar. For example, "60|40"
                // gives the texts 60 and 40, each followed by text_scale.
                String[] split = content.split("\\|");

                String on = split[0];
                String off = split[1];

                binding.smartSettingOnTv.setText(on + getString(R.string.text_scale));
                binding.smartSettingOffTv.setText(off + getString(R.string.text_scale));

                // The new thresholds are shown at once, so older pushed data is held back to keep
                // it from overwriting them.
                isDeviceDetails = false;
                //2秒后刷新
                timeDeviceDetailsHandler.removeMessages(0);
                // The removal just before this keeps a single pending message 0, so the two-second
                // window always counts from the latest event.
                timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, 2000);
            }
        }
    }

    /**
     * Fills the views from a Humidifier JSON object. Missing keys read as false or 0 through
     * optBoolean and optInt; malformed JSON is only logged and leaves the views as they were.
     */
    private void settingViewData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            deviceSmartModeSwitch = jsonObject.optBoolean("smart_mode_switch");
            int smartHumidity = jsonObject.optInt("smart_humidity");
            int smartHumidity_off = jsonObject.optInt("smart_humidity_off");

            binding.smartSettingOnTv.setText(smartHumidity + getString(R.string.text_scale));
            binding.smartSettingOffTv.setText(smartHumidity_off + getString(R.string.text_scale));

            int smartFanSpeed = jsonObject.optInt("smart_fan_speed");
            binding.smartSettingModeTypeTv.setText(getSmartFanSpeedValue(smartFanSpeed));
            // The slider counts gears from 1, so device speed 0 places it on gear 1.
            binding.smartSettingSliderView.setCurrentGear(smartFanSpeed + 1);

            deviceSmartNightSwitchNew = jsonObject.optInt("smart_night_switch");
            // deviceSmartNightSwitchNew is overwritten with the device value, so the next tap
            // toggles from the device's state rather than the local one.
            binding.smartSettingNightSwitchIv.setImageResource(deviceSmartNightSwitchNew == 1 ?
                    R.mipmap.ic_new_switch_2_un : R.mipmap.ic_new_switch_2_se);
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
    }

    /**
     * Maps device fan-speed indices 0 to 5 to their six labels; any other index gives an empty
     * string.
     */
    private String getSmartFanSpeedValue(int index) {
        if (index == 0) {
            return getString(R.string.text_controlTab49);
        } else if (index == 1) {
            return getString(R.string.text_controlTab50);
        } else if (index == 2) {
            return getString(R.string.text_controlTab51);
        } else if (index == 3) {
            return getString(R.string.text_controlTab52);
        } else if (index == 4) {
            return getString(R.string.text_controlTab53);
        } else if (index == 5) {
            return getString(R.string.text_controlTab54);
        } else {
            return "";
        }
    }

    /**
     * Device entry passed by enterThis; it stays null when the extra is absent.
     */
    private DeviceDetailsBean.DataChild f4DataChild;
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            // The typed getParcelableExtra overload exists only from API 33, so older versions use
            // the untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                f4DataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                f4DataChild = intent.getParcelableExtra("dataChild");
            }

            if(f4DataChild != null){
                List<DeviceDetailsBean.DataChild.PropsChild> props = f4DataChild.getProps();
                if (props != null) {
                    try {

                        // Only the first property with local index 0 is used, and its resource
                        // category replaces the one from the intent. Its value must be JSON that
                        // holds a Humidifier object; otherwise the exception is logged and the
                        // screen keeps its defaults.
                        for (DeviceDetailsBean.DataChild.PropsChild child : props) {
                            if(TextUtils.equals(child.getLocalIndex(), "0")){
                                deviceResourceCategory = child.getResourceCategory();
                                JSONObject jsonObject = new JSONObject(child.getValue());
                                String  humidifier = jsonObject.getJSONObject("Humidifier").toString();
                                settingViewData(humidifier);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending message 0 so that the handler does not run after the activity is
        // destroyed.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The slider panel starts hidden, and each tap on its header flips the panel's visibility and
     * the arrow icon.
     */
    private boolean isSliderShow = false;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.smartSettingOnLayout) {
            // Opens the threshold editor in mode 1 for the on value; mode 2 below is for the off
            // value. The chosen values come back through the OnOffValue event.
            F4SmartHumidityOnOffActivity.enterThis(mContext, "1", deviceSerial, deviceResourceCategory);
        } else if (id == R.id.smartSettingOffLayout) {
            F4SmartHumidityOnOffActivity.enterThis(mContext, "2", deviceSerial, deviceResourceCategory);
        } else if (id == R.id.smartSettingNightSwitchIv) {
            // The night switch can be changed only while smart mode is on. The icon is updated
            // before the request, and pushed data is blocked until the request settles.
            if (deviceSmartModeSwitch) {
                deviceSmartNightSwitchNew = deviceSmartNightSwitchNew == 1 ? 0 : 1;
                isDeviceDetails = false;
                binding.smartSettingNightSwitchIv.setImageResource(deviceSmartNightSwitchNew == 0 ?
                        R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("value", deviceSmartNightSwitchNew);
                } catch (JSONException e) {
                    ToastUtil.getInstance().toastContent(R.string.text_error,1);
                }
                setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "smart_night_switch");
            } else {
                showHintPop();
            }
        } else if (id == R.id.smartSettingSliderShowLayout) {
            isSliderShow = !isSliderShow;
            binding.smartSettingSliderShowIv.setImageResource(isSliderShow ? R.mipmap.ic_new_down : R.mipmap.ic_new_details_more);
            binding.smartSettingSliderLayout.setVisibility(isSliderShow ? View.VISIBLE : View.GONE);
        } else if (id == R.id.smartSettingNightHintIv) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "28");
        }
    }

    /**
     * Shows the smart-mode hint as a full-screen popup anchored on layout_2. The close, no and yes
     * buttons each only dismiss it.
     */
    private void showHintPop() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils popUtils = new PopUtils(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);
        ImageView popHintContentIv = view.findViewById(R.id.popHintContentIv);
        TextView popHintYesTv = view.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = view.findViewById(R.id.popHintNoTv);
        TextView popHintTitleTv = view.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = view.findViewById(R.id.popHintContentTv);
        ImageView popHintCloseIv = view.findViewById(R.id.popHintCloseIv);

        popHintContentTv.setText(R.string.text_controlTab59);
        popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
        popHintCloseIv.setOnClickListener(v1 -> {
            popUtils.dismissPopupWindow();
        });
        popHintNoTv.setOnClickListener(v1 -> {
            popUtils.dismissPopupWindow();
        });
        popHintYesTv.setOnClickListener(v1 -> {
            popUtils.dismissPopupWindow();
        });
    }

    private void setSliderView() {
        if (deviceSmartNightSwitchNew == 1) {
            binding.smartSettingSliderView.setProgressBarGradientStartColor(ContextCompat.getColor(mContext, R.color.color999999));
            binding.smartSettingSliderView.setProgressBarGradientEndColor(ContextCompat.getColor(mContext, R.color.color999999));
            binding.smartSettingSliderView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_hui_1));
            binding.smartSettingSliderView.setViewEnabled(false);
        } else {
            binding.smartSettingSliderView.setProgressBarGradientStartColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
            binding.smartSettingSliderView.setProgressBarGradientEndColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
            binding.smartSettingSliderView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_1));
            binding.smartSettingSliderView.setViewEnabled(true);
        }

        binding.smartSettingSliderView.invalidate();
    }

    /**
     * Sends content as a JSON PUT body, with the device serial, local index, resource category,
     * domain and property as parameters. The callbacks show and hide the loading view and decide
     * when pushed data is accepted again.
     */
    private void setDeviceCommandWrite(String content, String deviceSerial, String localIndex, String resourceCategory,
                                       String domainIdentifier, String propIdentifier) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), content);
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        params.put("localIndex", localIndex);
        params.put("resourceCategory", resourceCategory);
        params.put("domainIdentifier", domainIdentifier);
        params.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, params, "https://iot-api.example/api/resource/v3/device/otap/prop", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    // After a successful write, pushed data stays blocked for ten seconds;
                    // removing the message first restarts that window on each repeated write.
                    timeDeviceDetailsHandler.removeMessages(0);
                    timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, 10000);
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""), 1);
                }
            }

            @Override
            public void onError(Throwable e, String code, String message) {
                // On failure, pushed data is accepted again at once so the device's real state can
                // redraw the screen. For the night switch, the local toggle is also undone.
                isDeviceDetails = true;
                if (TextUtils.equals(propIdentifier, "smart_night_switch")) {
                    deviceSmartNightSwitchNew = deviceSmartNightSwitchNew == 1 ? 0 : 1;
                    binding.smartSettingNightSwitchIv.setImageResource(deviceSmartNightSwitchNew == 0 ?
                            R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);
                }
                ToastUtil.getInstance().toastContent(R.string.text_error, 1);
            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String errorStr) {
                super.onServerErrorMsg(code, errorStr);
                // Errors reported by the server also re-open pushed data and show the server's own
                // message.
                isDeviceDetails = true;
                ToastUtil.getInstance().toastContent(errorStr, 1);
            }
        });
    }
}

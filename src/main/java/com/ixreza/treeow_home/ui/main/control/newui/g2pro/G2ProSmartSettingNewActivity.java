/*
 * Shows and edits a G2 Pro humidifier's smart-mode settings: the humidity and PM2.5 on/off
 * thresholds, the smart fan speed and the smart night switch. initData fills the views once from
 * the device details passed in the intent. After that, onMoonEvent keeps them current from device
 * JSON pushed over EventBus and from threshold values sent back as "on|off" strings. Each user
 * change is written by setDeviceCommandWrite as a PUT to one device property. The isDeviceDetails
 * flag and timeDeviceDetailsHandler work together: a write or a threshold event clears the flag so
 * pushed data cannot overwrite the new value, and a delayed handler message sets it again.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2pro;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ixreza.treeow_home.databinding.ActivityG2ProSmartSettingNewBinding;
import com.ixreza.treeow_home.ui.TextHintNewActivity;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class G2ProSmartSettingNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityG2ProSmartSettingNewBinding binding;

    private String deviceSerial;
    private String deviceResourceCategory;

    /**
     * Starts this screen. The three extra keys must match the ones initData reads back, and the
     * DataChild travels as a Parcelable extra.
     */
    public static void enterThis(Context mContext, String deviceSerial, String deviceResourceCategory, DeviceDetailsBean.DataChild g2ProDataChild) {
        Intent intent = new Intent(mContext,G2ProSmartSettingNewActivity.class);
        intent.putExtra("deviceSerial",deviceSerial);
        intent.putExtra("deviceResourceCategory",deviceResourceCategory);
        intent.putExtra("dataChild",g2ProDataChild);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding must exist before addLayoutView and before any init* call, because each of
        // them reaches its views through it.
        binding = ActivityG2ProSmartSettingNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA,R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlTab3);
        setBackViewOnClick();

        initClick();
        initEventBus();
        initSliderView();
    }

    /**
     * Whether the fan-speed slider panel is expanded. It starts collapsed and is toggled by the
     * show row in onClick.
     */
    private boolean isSliderShow = false;

    private void initSliderView() {
        binding.g2ProSmartSettingSliderView.setOnProgressChangeListener(new MyHorizontalSliderSeekBar2.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSliderSeekBar2 seekBar, float progress, float currentGear) {
                // Pushed device data is muted as soon as the user moves the slider, so a stale
                // push cannot jump it back. The write's reply lifts the mute.
                isDeviceDetails = false;
                // Slider gears are 1-based and the device value is 0-based. Gear 3 becomes
                // smart_fan_speed 2, shown as text_controlTab51; settingViewData applies the
                // inverse +1.
                binding.g2ProSmartSettingModeTypeTv.setText(getSmartFanSpeedValue((int) currentGear - 1));
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("value",((int) currentGear - 1));
                } catch (JSONException e) {
                    ToastUtil.getInstance().toastContent(R.string.text_error,1);
                }
                // Sends a body such as {"value":2} to the smart_fan_speed property at local index
                // 0 in the Humidifier domain, once for each progress change the seek bar reports.
                setDeviceCommandWrite(jsonObject.toString(),deviceSerial,"0",deviceResourceCategory,"Humidifier","smart_fan_speed");
            }
        });
    }

    private void initClick() {
        binding.g2ProSmartSettingHumOnLayout.setOnClickListener(this);
        binding.g2ProSmartSettingPm25OnLayout.setOnClickListener(this);
        binding.g2ProSmartSettingHumOffLayout.setOnClickListener(this);
        binding.g2ProSmartSettingPm25OffLayout.setOnClickListener(this);
        binding.g2ProSmartSettingNightSwitchIv.setOnClickListener(this);
        binding.g2ProSmartSettingSliderShowLayout.setOnClickListener(this);
        binding.g2ProSmartSettingHintIv.setOnClickListener(this);
    }

    /**
     * Runs on the main thread, so it may touch views directly. Events are matched on type first
     * and child type second, and any other combination is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        // 必须要的type方法，用于区分同一个页面的不同位置发送的数据
        if (TextUtils.equals(rxBusBean.getType(), "G2ProDeviceDetailsNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(),"DeviceJsonData")){
                // While isDeviceDetails is false, pushed device JSON is dropped. It becomes true
                // again 2 s after a successful write or after an on/off threshold event, and at
                // once after a failed write.
                if (isDeviceDetails){
                    settingViewData(rxBusBean.getContent());
                }
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "G2ProSmartHumidityOnOffActivity")){
            if (TextUtils.equals(rxBusBean.getChildType(),"OnOffValue")){
                String content = rxBusBean.getContent();
                // The pipe is escaped because split takes a regex. Content is expected as on|off
                // with at least one '|', so "60|45" gives on 60 and off 45.
                String[] contents = content.split("\\|");
                String onValue = contents[0];
                String offValue = contents[1];
                binding.g2ProSmartSettingHunOnValueTv.setText(onValue + getString(R.string.text_scale));
                binding.g2ProSmartSettingHunOffValueTv.setText(offValue + getString(R.string.text_scale));

                // The new thresholds show at once, and pushes are muted for 2 s so the device's
                // older values cannot overwrite them. removeMessages restarts that window when
                // events come close together.
                isDeviceDetails = false;
                timeDeviceDetailsHandler.removeMessages(0);
                timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, 2000);
            }
        }  else if (TextUtils.equals(rxBusBean.getType(), "G2ProSmartPm25OnOffActivity")){
            if (TextUtils.equals(rxBusBean.getChildType(),"OnOffPm25Value")){
                String content = rxBusBean.getContent();
                String[] contents = content.split("\\|");
                String onValue = contents[0];
                String offValue = contents[1];
                binding.g2ProSmartSettingPm25OnValueTv.setText(onValue + getString(R.string.text_microgramCubic));
                binding.g2ProSmartSettingPm25OffValueTv.setText(offValue + getString(R.string.text_microgramCubic));

                // Same mute as in the humidity branch, applied to the PM2.5 thresholds.
                isDeviceDetails = false;
                timeDeviceDetailsHandler.removeMessages(0);
                timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, 2000);
            }
        }
    }
    /**
     * The no-arg Handler constructor binds to the looper of the thread that builds the activity,
     * which is the main thread, so handleMessage runs there.
     */
    private Handler timeDeviceDetailsHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // What 0 is the only message sent to this handler, and it ends the mute started by a
            // write or a threshold event.
            if (msg.what == 0){
                isDeviceDetails = true;
            }
        }
    };

    /**
     * Starts true so the first pushed device JSON is applied.
     */
    private boolean isDeviceDetails = true;
    private DeviceDetailsBean.DataChild g2ProDataChild;
    /**
     * 1 means night mode off, as the comment in settingViewData says. onClick flips it between 1
     * and 0 and sends the new value.
     */
    private int deviceSmartNightSwitchNew = 1;  // 默认
    private int modeSwitchPurification;  // 默认
    /**
     * Stays false until device data says otherwise. While it is false, tapping the night switch
     * only shows a hint.
     */
    private boolean deviceSmartModeSwitch;  // 默认

    /**
     * Takes the flat Humidifier state object, both from initData and from pushed events. optInt
     * and optBoolean give 0 and false for missing keys, so an absent threshold shows as 0 and a
     * missing smart_mode_switch blocks the night switch. If the JSON cannot be parsed, the catch
     * only logs and the views keep their earlier state.
     */
    private void settingViewData(String deviceJsonData){
        try {
            JSONObject smartDetailsMainJson = new JSONObject(deviceJsonData);
            deviceSmartModeSwitch = smartDetailsMainJson.optBoolean("smart_mode_switch");
            modeSwitchPurification = smartDetailsMainJson.optInt("mode_switch");
            // A mode_switch of 1 hides the humidity rows and both separator lines and uses the
            // first pair of hint strings. Any other value, including a missing key, shows all four
            // rows with the _1 hints.
            if (modeSwitchPurification == 1){
                binding.g2ProSmartSettingHumOnLayout.setVisibility(View.GONE);
                binding.g2ProSmartSettingPm25OnLayout.setVisibility(View.VISIBLE);
                binding.g2ProSmartSettingHumOffLayout.setVisibility(View.GONE);
                binding.g2ProSmartSettingPm25OffLayout.setVisibility(View.VISIBLE);

                binding.line1.setVisibility(View.GONE);
                binding.line2.setVisibility(View.GONE);

                binding.onHintTv.setVisibility(View.VISIBLE);
                binding.offHintTv.setVisibility(View.VISIBLE);

                binding.onHintTv.setText(R.string.text_controlTab43);
                binding.offHintTv.setText(R.string.text_controlTab44);
            } else {
                binding.onHintTv.setText(R.string.text_controlTab43_1);
                binding.offHintTv.setText(R.string.text_controlTab44_1);

                binding.g2ProSmartSettingHumOnLayout.setVisibility(View.VISIBLE);
                binding.g2ProSmartSettingPm25OnLayout.setVisibility(View.VISIBLE);
                binding.g2ProSmartSettingHumOffLayout.setVisibility(View.VISIBLE);
                binding.g2ProSmartSettingPm25OffLayout.setVisibility(View.VISIBLE);

                binding.line1.setVisibility(View.VISIBLE);
                binding.line2.setVisibility(View.VISIBLE);

                binding.onHintTv.setVisibility(View.VISIBLE);
                binding.offHintTv.setVisibility(View.VISIBLE);
            }
            // 湿度
            int smartHumidity = smartDetailsMainJson.optInt("smart_humidity");
            int smartHumidityOff = smartDetailsMainJson.optInt("smart_humidity_off");
            binding.g2ProSmartSettingHunOnValueTv.setText(smartHumidity + getString(R.string.text_scale));
            binding.g2ProSmartSettingHunOffValueTv.setText(smartHumidityOff + getString(R.string.text_scale));
            // PM2.5
            int smartPm25 = smartDetailsMainJson.optInt("smart_pm25");
            int smartPm25Off = smartDetailsMainJson.optInt("smart_pm25_off");
            binding.g2ProSmartSettingPm25OnValueTv.setText(smartPm25 + getString(R.string.text_microgramCubic));
            binding.g2ProSmartSettingPm25OffValueTv.setText(smartPm25Off + getString(R.string.text_microgramCubic));
            // 智能风速模式
            int smartFanSpeed = smartDetailsMainJson.optInt("smart_fan_speed");
            binding.g2ProSmartSettingModeTypeTv.setText(getSmartFanSpeedValue(smartFanSpeed));

            // Inverse of the slider listener: smart_fan_speed 0 puts the slider on gear 1.
            binding.g2ProSmartSettingSliderView.setCurrentGear(smartFanSpeed+1);
            // 智能夜间模式。1：关闭 0：打开
            deviceSmartNightSwitchNew = smartDetailsMainJson.optInt("smart_night_switch");
            binding.g2ProSmartSettingNightSwitchIv.setImageResource(deviceSmartNightSwitchNew == 1 ? R.mipmap.ic_new_switch_2_un : R.mipmap.ic_new_switch_2_se);
        }catch (Exception e){
            LogUtils.log(LogUtils.Type.D,"Test->", "Error-" + e.getLocalizedMessage());
        }
    }

    /**
     * Maps device fan speeds 0 to 5 onto six label strings. Any other value, for example 6 or -1,
     * gives an empty label.
     */
    private String getSmartFanSpeedValue(int smartFanSpeed) {
        if (smartFanSpeed == 0){
            return getString(R.string.text_controlTab49);
        } else if (smartFanSpeed == 1){
            return getString(R.string.text_controlTab50);
        } else if (smartFanSpeed == 2){
            return getString(R.string.text_controlTab51);
        } else if (smartFanSpeed == 3){
            return getString(R.string.text_controlTab52);
        } else if (smartFanSpeed == 4){
            return getString(R.string.text_controlTab53);
        } else if (smartFanSpeed == 5){
            return getString(R.string.text_controlTab54);
        } else {
            return "";
        }
    }

    @Override
    protected void initData() {
        // Does the one-time fill from the intent; later updates arrive through onMoonEvent.
        Intent mIntent = getIntent();
        if (mIntent != null) {
            deviceSerial = mIntent.getStringExtra("deviceSerial");
            deviceResourceCategory = mIntent.getStringExtra("deviceResourceCategory");
            // API 33 added the typed getParcelableExtra, and older versions use the untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                g2ProDataChild = mIntent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                g2ProDataChild = mIntent.getParcelableExtra("dataChild");
            }

            // Without a DataChild or props, the screen keeps its layout defaults until a push
            // arrives.
            if (g2ProDataChild == null){
                return;
            }
            List<DeviceDetailsBean.DataChild.PropsChild> props = g2ProDataChild.getProps();
            if (props==null){
                return;
            }
            try {
                for (DeviceDetailsBean.DataChild.PropsChild propsItem : props) {
                    // 可能是字符串或Int类型，也可能是JSONObject类型，所以进行先转JSONObject
                    if (TextUtils.equals(propsItem.getLocalIndex(),"0")){
                        // The first prop with local index 0 wins. Its resource category replaces
                        // the one from the extras, and its value must be a JSON object that holds
                        // a Humidifier object; otherwise getJSONObject throws and the catch only
                        // logs.
                        deviceResourceCategory = propsItem.getResourceCategory();
                        String propsItemValue = propsItem.getValue();

                        JSONObject mainJsonObject = new JSONObject(propsItemValue);
                        JSONObject stateDataJson = mainJsonObject.getJSONObject("Humidifier");

                        settingViewData(stateDataJson.toString());

                        break;
                    }
                }
            }catch (Exception e){
                LogUtils.log(LogUtils.Type.D,"Test->", "Error-" + e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each threshold row opens its editor with "1" for the on threshold and "2" for the off
        // threshold.
        if (v.getId() == R.id.g2ProSmartSettingHumOnLayout){
            G2ProSmartHumidityOnOffActivity.enterThis(mContext,"1",deviceSerial,deviceResourceCategory);

        } else if (v.getId() == R.id.g2ProSmartSettingPm25OnLayout){
            G2ProSmartPm25OnOffActivity.enterThis(mContext,"1",deviceSerial,deviceResourceCategory);
        } else if (v.getId() == R.id.g2ProSmartSettingHumOffLayout){
            G2ProSmartHumidityOnOffActivity.enterThis(mContext,"2",deviceSerial,deviceResourceCategory);
        } else if (v.getId() == R.id.g2ProSmartSettingPm25OffLayout){
            G2ProSmartPm25OnOffActivity.enterThis(mContext,"2",deviceSerial,deviceResourceCategory);
        } else if (v.getId() == R.id.g2ProSmartSettingNightSwitchIv){
            // Night mode can only be changed while smart mode is on.
            if (!deviceSmartModeSwitch){
                showHintPop();
                return;
            }
            // The flip and the icon update happen before the write, and pushes are muted, so the
            // screen shows the new state at once.
            deviceSmartNightSwitchNew = deviceSmartNightSwitchNew == 1 ? 0 : 1;
            isDeviceDetails = false;
            binding.g2ProSmartSettingNightSwitchIv.setImageResource(deviceSmartNightSwitchNew == 1 ? R.mipmap.ic_new_switch_2_un : R.mipmap.ic_new_switch_2_se);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value",deviceSmartNightSwitchNew);
            } catch (JSONException e) {
                ToastUtil.getInstance().toastContent(R.string.text_error,1);
            }

            // 设置给设备
            setDeviceCommandWrite(jsonObject.toString(),deviceSerial,"0",deviceResourceCategory,"Humidifier","smart_night_switch");
        } else if (v.getId() == R.id.g2ProSmartSettingSliderShowLayout){
            // Expands or collapses the slider panel and swaps the arrow icon to match.
            isSliderShow = !isSliderShow;
            binding.g2ProSmartSettingSliderShowIv.setImageResource(isSliderShow ? R.mipmap.ic_new_down : R.mipmap.ic_new_details_more);
            binding.g2ProSmartSettingSliderLayout.setVisibility(isSliderShow ? View.VISIBLE : View.GONE);

        } else if (v.getId() == R.id.g2ProSmartSettingHintIv){
            // Opens the text hint screen for this device with the fixed key "14".
            TextHintNewActivity.enterThis(mContext,deviceSerial,"14");
        }
    }

    private void showHintPop(){
        // Inflated with a null parent, then shown full screen over layout_2. All three buttons
        // only dismiss it, so it works as a notice rather than a choice.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils popUtils = new PopUtils(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);
        ImageView ivContent = popView.findViewById(R.id.popHintContentIv);
        TextView tvYes = popView.findViewById(R.id.popHintYesTv);
        TextView tvNo = popView.findViewById(R.id.popHintNoTv);
        TextView tvTitle = popView.findViewById(R.id.popHintTitleTv);
        TextView tvContent = popView.findViewById(R.id.popHintContentTv);
        ImageView ivClose = popView.findViewById(R.id.popHintCloseIv);

        tvContent.setText(R.string.text_controlTab59);
        tvYes.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_66));

        ivClose.setOnClickListener(view1 -> popUtils.dismissPopupWindow());
        tvNo.setOnClickListener(view1 -> popUtils.dismissPopupWindow());
        tvYes.setOnClickListener(view1 -> popUtils.dismissPopupWindow());
    }

    private void setSliderView(){
        if (deviceSmartNightSwitchNew == 1){
            binding.g2ProSmartSettingSliderView.setProgressBarGradientStartColor(ContextCompat.getColor(mContext,R.color.color999999));
            binding.g2ProSmartSettingSliderView.setProgressBarGradientEndColor(ContextCompat.getColor(mContext,R.color.color999999));

            binding.g2ProSmartSettingSliderView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_hui_1));
            binding.g2ProSmartSettingSliderView.setViewEnabled(false);

        } else {
            binding.g2ProSmartSettingSliderView.setProgressBarGradientStartColor(ContextCompat.getColor(mContext,R.color.color00DDE6));
            binding.g2ProSmartSettingSliderView.setProgressBarGradientEndColor(ContextCompat.getColor(mContext,R.color.color00DDE6));

            binding.g2ProSmartSettingSliderView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_control_1));
            binding.g2ProSmartSettingSliderView.setViewEnabled(true);
        }
    }

    /**
     * 属性设置
     */
    private void setDeviceCommandWrite(String value,String deviceSerial,String localIndex,String resourceCategory,String domainIdentifier,String propIdentifier){
        // 此处上传值传 JSONObject 格式
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), value);
        // The JSON text goes as an application/json body, and these five values name the target
        // property. The callers in this class pass "0", "Humidifier" and the property key.
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("deviceSerial", deviceSerial);
        map.put("localIndex", localIndex);
        map.put("resourceCategory",resourceCategory);
        map.put("domainIdentifier",domainIdentifier);
        map.put("propIdentifier",propIdentifier);

        // Sends a PUT through RetrofitUtil tied to the activity's composite disposable. onStart
        // shows the loading view and onHideLoading removes it.
        RetrofitUtil.put(mContext, map, "https://iot.example/api/resource/v3/device/otap/prop", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e, String errorTag, String errorMessage) {
                timeDeviceDetailsHandler.sendEmptyMessage(0);
                ToastUtil.getInstance().toastContent(R.string.text_error,Toast.LENGTH_LONG);
            }

            @Override
            public void onHideLoading(String msg) {
                hideLoading();
            }

            @Override
            public void onSuccess(String value) {
                try {
                    // Removing first means back-to-back writes leave only one pending re-enable,
                    // timed from the last success.
                    timeDeviceDetailsHandler.removeMessages(0);
                    timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, 2000);
                }catch (Exception e){
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value),""),Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                // A server-side rejection is handled like a transport error: pushes resume at once
                // and the server's message is shown.
                timeDeviceDetailsHandler.sendEmptyMessage(0);
                ToastUtil.getInstance().toastContent(errorMsg,Toast.LENGTH_LONG);
            }

            @Override
            public void onStart() {
                showLoading("");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending re-enable messages so none are delivered after the activity is gone.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
    }

}

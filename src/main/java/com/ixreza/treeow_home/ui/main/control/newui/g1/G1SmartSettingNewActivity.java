/*
 * Shows and edits a humidifier's smart-mode settings: the on and off humidity thresholds, the
 * smart fan speed and the night switch. Starting values come from the device props passed in the
 * launching Intent, and later values come from EventBus snapshots posted by the details screen;
 * both paths go through settingViewData. Each user change is sent at once as a PUT with a
 * {"value": n} body through setDeviceCommandWrite. The isDeviceDetails flag links these paths: a
 * local change clears it so incoming snapshots can't overwrite the new value, and either
 * timeDeviceDetailsHandler sets it back after a delay or an error resets it at once.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g1;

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
import android.widget.Toast;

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
import com.ixreza.treeow_home.databinding.ActivityG1SmartSettingNewBinding;
import com.ixreza.treeow_home.ui.TextHintNewActivity;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class G1SmartSettingNewActivity extends BaseActivity implements View.OnClickListener {
    private ActivityG1SmartSettingNewBinding binding;
    private String deviceSerial,deviceResourceCategory;
    private DeviceDetailsBean.DataChild g1DataChild;// 设备数据信息
    private boolean deviceSmartModeSwitch;
    /**
     * Night switch value as sent to the device; 1 shows the ic_new_switch_2_un image and any other
     * value shows the _se image.
     */
    private int deviceSmartNightSwitchNew=1;
    /**
     * When true, snapshots from the details screen are applied to the views; it is cleared while a
     * local change is pending so a stale snapshot can't undo it.
     */
    private boolean isDeviceDetails=true;
    /**
     * Message 0 re-enables snapshot updates; it is posted 10 s after a successful write or 2 s
     * after a threshold change, and any pending message is removed first so the latest change sets
     * the delay.
     */
    private Handler timeDeviceDetailsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==0){
                isDeviceDetails=true;
            }
        }
    };
    /**
     * Whether the fan-speed slider section is expanded; the show layout toggles it.
     */
    private boolean isSliderShow=false;
    /**
     * The DataChild goes in as a Parcelable extra and initData reads it back with the
     * version-matching getter.
     */
    public static void enterThis(Context mContext, String deviceSerial, String deviceResourceCategory,DeviceDetailsBean.DataChild g1DataChild) {
        Intent intent = new Intent(mContext, G1SmartSettingNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("dataChild",g1DataChild);
        mContext.startActivity(intent);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding must exist before the click, EventBus and slider setup below, since all of
        // them reach views through it.
        binding = ActivityG1SmartSettingNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlTab3);
        setBackViewOnClick();
        initClick();
        initEventBus();
        initSliderView();
    }

    private void initSliderView() {
        binding.smartSettingSliderView.setOnProgressChangeListener(new MyHorizontalSliderSeekBar2.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSliderSeekBar2 slider, float progress, float currentGear) {
                // Gears are 1-based and the device value is 0-based, so gear 3 sends value 2 and
                // shows text_controlTab51; snapshots are paused first so an older device state
                // can't move the slider back.
                isDeviceDetails=false;
                binding.smartSettingModeTypeTv.setText(getSmartFanSpeedValue((int)currentGear-1));
                JSONObject jsonObject=new JSONObject();
                try {
                    jsonObject.put("value",((int)currentGear)-1);
                }catch (JSONException e){
                    ToastUtil.getInstance().toastContent(R.string.text_error, Toast.LENGTH_LONG);
                }
                setDeviceCommandWrite(jsonObject.toString(),deviceSerial,"0",deviceResourceCategory,"Humidifier","smart_fan_speed");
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
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean data) {
        // Only DeviceJsonData snapshots from the details screen are applied, and only while no
        // local change is pending.
        if (TextUtils.equals(data.getType(), "G1DeviceDetailsNewActivity")) {
            if (TextUtils.equals(data.getChildType(), "DeviceJsonData")) {
                if (isDeviceDetails){
                    settingViewData(data.getContent());
                }
            }
        }else if (TextUtils.equals(data.getType(), "G1SmartHumidityOnOffActivity")){
            if (TextUtils.equals(data.getChildType(), "OnOffValue")){
                // Content is expected in the form on|off, so "45|60" puts 45 in the on label and
                // 60 in the off label; the bar is escaped because split takes a regex.
                String []onOffData=data.getContent().split("\\|");
                String onVlue=onOffData[0];
                String offVlue=onOffData[1];
                binding.smartSettingOnTv.setText(onVlue+""+getString(R.string.text_scale));
                binding.smartSettingOffTv.setText(offVlue+""+getString(R.string.text_scale));
                // Snapshots are held off for 2 s so the new thresholds aren't replaced by an older
                // device report.
                isDeviceDetails=false;
                timeDeviceDetailsHandler.removeMessages(0);
                timeDeviceDetailsHandler.sendEmptyMessageDelayed(0,2*1000);
            }
        }
    }
    private void settingViewData(String contentData) {
        try {
            // Missing keys fall back to the opt defaults (false or 0), so a partial snapshot
            // resets those views; a malformed string throws here, is only logged, and leaves the
            // views unchanged.
            JSONObject jsonObject=new JSONObject(contentData);
            deviceSmartModeSwitch=jsonObject.optBoolean("smart_mode_switch");
            int smartOnData=jsonObject.optInt("smart_humidity");
            int smartOffData=jsonObject.optInt("smart_humidity_off");
            binding.smartSettingOnTv.setText(""+smartOnData+""+getString(R.string.text_scale));
            binding.smartSettingOffTv.setText(""+smartOffData+""+getString(R.string.text_scale));
            int smartFanSpeed=jsonObject.optInt("smart_fan_speed");
            binding.smartSettingModeTypeTv.setText(getSmartFanSpeedValue(smartFanSpeed));
            // The device speed is 0-based and the slider gear is 1-based, so speed 2 sets gear 3.
            binding.smartSettingSliderView.setCurrentGear(smartFanSpeed+1);
            deviceSmartNightSwitchNew=jsonObject.optInt("smart_night_switch");
            binding.smartSettingNightSwitchIv.setImageResource(deviceSmartNightSwitchNew==1?R.mipmap.ic_new_switch_2_un:R.mipmap.ic_new_switch_2_se);
        }catch (Exception exception){
            LogUtils.log(LogUtils.Type.D,"Test->","Error-"+exception.getLocalizedMessage());
        }
    }
    /**
     * Maps device fan speeds 0 through 5 to their labels; any other value gives an empty label.
     */
    private String getSmartFanSpeedValue(int value){
        if (value == 0) {
            return getString(R.string.text_controlTab49);
        } else if (value == 1) {
            return getString(R.string.text_controlTab50);
        } else if (value == 2) {
            return getString(R.string.text_controlTab51);
        } else if (value == 3) {
            return getString(R.string.text_controlTab52);
        } else if (value == 4) {
            return getString(R.string.text_controlTab53);
        } else if (value == 5) {
            return getString(R.string.text_controlTab54);
        }
        return "";
    }
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            // Above API 32 the typed getParcelableExtra is used, and older releases use the
            // untyped one.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 ) {
                g1DataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            }else {
                g1DataChild = intent.getParcelableExtra("dataChild");
            }
            if (g1DataChild!=null){
                List<DeviceDetailsBean.DataChild.PropsChild> propsChildList = g1DataChild.getProps();
                if (propsChildList!=null){
                    try {
                        for (DeviceDetailsBean.DataChild.PropsChild propsChild:propsChildList){
                            // Only the first prop with localIndex "0" is used: its resource
                            // category replaces the one from the Intent, and its value JSON must
                            // hold a Humidifier object whose fields are then shown. A parse
                            // failure is logged and leaves the default views.
                            if (TextUtils.equals(propsChild.getLocalIndex(),"0")){
                                deviceResourceCategory=propsChild.getResourceCategory();
                                JSONObject jsonObject=new JSONObject(propsChild.getValue());
                                String humidifer=jsonObject.getJSONObject("Humidifier").toString();
                                settingViewData(humidifer);
                                return;
                            }
                        }
                    }catch (Exception e){
                        LogUtils.log(LogUtils.Type.D,"Test->","Error-"+e.getLocalizedMessage());
                    }
                }
            }
        }
    }
    @Override
    public void onClick(View v) {
        int viewId=v.getId();
        if (viewId==R.id.smartSettingOnLayout){
            G1SmartHumidityOnOffActivity.enterThis(mContext,"1",deviceSerial,deviceResourceCategory);
        }else if (viewId==R.id.smartSettingOffLayout){
            G1SmartHumidityOnOffActivity.enterThis(mContext,"2",deviceSerial,deviceResourceCategory);
        }else if (viewId==R.id.smartSettingNightSwitchIv){
            // The night switch may change only while smart mode is on; otherwise a hint popup is
            // shown and nothing is sent.
            if (!deviceSmartModeSwitch){
                showHintPop();
                return;
            }
            // Turns 1 into 0 and any other value into 1, updates the icon at once, and sends the
            // new value before the device confirms it.
            deviceSmartNightSwitchNew=deviceSmartNightSwitchNew==1?0:1;
            isDeviceDetails=false;
            binding.smartSettingNightSwitchIv.setImageResource(deviceSmartNightSwitchNew==1? R.mipmap.ic_new_switch_2_un:R.mipmap.ic_new_switch_2_se);
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("value",deviceSmartNightSwitchNew);
            }catch (JSONException e){
                ToastUtil.getInstance().toastContent(R.string.text_error, Toast.LENGTH_LONG);
            }
            setDeviceCommandWrite(jsonObject.toString(),deviceSerial,"0",deviceResourceCategory,"Humidifier","smart_night_switch");
        }else if (viewId==R.id.smartSettingSliderShowLayout){
            // When expanded, the down arrow and the slider layout are shown; when collapsed, the
            // layout is set to GONE so it takes no space.
            isSliderShow=!isSliderShow;
            binding.smartSettingSliderShowIv.setImageResource(isSliderShow?R.mipmap.ic_new_down: R.mipmap.ic_new_details_more);
            binding.smartSettingSliderLayout.setVisibility(!isSliderShow?View.GONE:View.VISIBLE);
        }else if (viewId==R.id.smartSettingNightHintIv){
            TextHintNewActivity.enterThis(mContext,deviceSerial,"2");
        }
    }
    private void showHintPop() {
        // The popup fills the screen and is anchored to layout_2; the close, no and yes controls
        // all just dismiss it.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils mPopUtilView = new PopUtils(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopUtilView.showPop(binding.layout_2);
        mPopUtilView.setClick(false);
        ImageView popHintContentIv = contentView.findViewById(R.id.popHintContentIv);
        TextView popHintYesTv = contentView.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = contentView.findViewById(R.id.popHintNoTv);
        TextView popHintTitleTv = contentView.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = contentView.findViewById(R.id.popHintContentTv);
        ImageView popHintCloseIv = contentView.findViewById(R.id.popHintCloseIv);
        popHintContentTv.setText(R.string.text_controlTab59);
        popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
        popHintCloseIv.setOnClickListener(v -> {
            mPopUtilView.dismissPopupWindow();
        });
        popHintNoTv.setOnClickListener(v -> {
            mPopUtilView.dismissPopupWindow();
        });
        popHintYesTv.setOnClickListener(v -> {
            mPopUtilView.dismissPopupWindow();
        });
    }
    private void setSliderView() {
        if (deviceSmartNightSwitchNew==1){
            binding.smartSettingSliderView.setProgressBarGradientStartColor(ContextCompat.getColor(mContext,R.color.color999999));
            binding.smartSettingSliderView.setProgressBarGradientEndColor(ContextCompat.getColor(mContext,R.color.color999999));
            binding.smartSettingSliderView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_new_control_hui_1));
            binding.smartSettingSliderView.setViewEnabled(false);
        }else {
            binding.smartSettingSliderView.setProgressBarGradientStartColor(ContextCompat.getColor(mContext,R.color.color00DDE6));
            binding.smartSettingSliderView.setProgressBarGradientEndColor(ContextCompat.getColor(mContext,R.color.color00DDE6));
            binding.smartSettingSliderView.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_new_control_1));
            binding.smartSettingSliderView.setViewEnabled(true);
        }
        binding.smartSettingSliderView.invalidate();
    }
    /**
     * 修改设备属性
     */
    private void setDeviceCommandWrite(String jsonObjectString,String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        // The body carries only the {"value": n} JSON; the device, index, category, domain and
        // property are sent as params.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),jsonObjectString);
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        params.put("localIndex", localIndex);
        params.put("resourceCategory", resourceCategory);
        params.put("domainIdentifier", domainIdentifier);
        params.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext,params, "https://iot-api.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable,new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }
            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }
            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                // After a server error, snapshot updates resume at once so the screen can show the
                // device's real state again.
                isDeviceDetails=true;
                ToastUtil.getInstance().toastContent(msg, Toast.LENGTH_LONG);
            }
            @Override
            public void onSuccess(String data) {
                try {
                    // After a success, snapshots stay paused for 10 s to give the device time to
                    // report the new value; any earlier pending resume is dropped.
                    timeDeviceDetailsHandler.removeMessages(0);
                    timeDeviceDetailsHandler.sendEmptyMessageDelayed(0,10*1000);
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""), Toast.LENGTH_LONG);
                }
            }
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                // A failed request also resumes snapshot updates at once.
                isDeviceDetails=true;
                ToastUtil.getInstance().toastContent(R.string.text_error, Toast.LENGTH_LONG);
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending resume messages so the handler does not touch the activity after it is
        // destroyed.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
    }
}

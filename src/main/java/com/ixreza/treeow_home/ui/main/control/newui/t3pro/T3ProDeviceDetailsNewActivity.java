/*
 * Displays and edits the settings of one purifier device whose serial and details arrive through
 * the launching Intent. setDeviceInfo parses the JSON value of the property at local index "0" and
 * reads its "Air_Purifier" object. From it, setDeviceInfo draws the toggles, the filter alarm, the
 * owner-only rows and the static smart values, then reposts the object on EventBus. Later data
 * comes in through onMoonEvent, and toggle taps write one property with an HTTP PUT. The
 * isDeviceDetails flag pauses redrawing of toggles from a tap until the write fails or a 3000 ms
 * handler message clears it. Other rows open sub-screens, query firmware state, or run the unbind
 * chain of device removal then history deletion before the screen finishes.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t3pro;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.bean.DeviceDetailsBean;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.bean.firmware.FirmwareUpgradePackBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.ActivityCollector;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.LogUtils.Type;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityT3ProDeviceDetailsNewBinding;
import com.ixreza.treeow_home.ui.AgreementNewActivity;
import com.ixreza.treeow_home.ui.TextHintNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.ChangeGroupNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.DeviceEditNameNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.DeviceFirmwareUpgradeNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.DeviceFirmwareUpgradeProgressNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.DeviceInformationNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.DeviceShareNewActivity;

import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for every switch and row in initClick, and onClick
 * dispatches them all by view id.
 */
public class T3ProDeviceDetailsNewActivity extends BaseActivity implements View.OnClickListener {
    private ActivityT3ProDeviceDetailsNewBinding binding;
    /**
     * deviceSerial starts from the Intent but setDeviceInfo overwrites it from the data child.
     * deviceResourceCategory comes from the local-index "0" property and stays null until that
     * property is found. wifiInfo is read from the "Air_Purifier" object and stays null until that
     * object is parsed.
     */
    private String deviceSerial, deviceName, wifiInfo, groupId, homeId, timePlan, deviceResourceCategory;
    /**
     * statusOnline holds the raw status from the data child, and every online test in this class
     * compares it with 1. modeSwitchPurification is read from "mode_switch" on each parse.
     */
    private int statusOnline,modeSwitchPurification;
    private DeviceDetailsBean.DataChild t3ProDataChild;
    /**
     * Cached device states. The toggle handlers send the negation of these, so they must hold the
     * last confirmed value. They are refreshed from device data only while isDeviceDetails is
     * true, and light, child lock and UV also need the main switch on. isOnlineState mirrors
     * statusOnline == 1.
     */
    private boolean deviceASwitch, deviceALight, deviceAChildLock, deviceUvSwitch, deviceSpeakerOnOffSwitch, isOnlineState = false;
    /**
     * Public static, so they are reachable without an instance and outlive it. setDeviceInfo
     * overwrites them whenever the device is online, and deviceSmartModeSwitch also changes after
     * a confirmed smart_mode_switch write.
     */
    public static boolean deviceSmartModeSwitch;
    public static int deviceScreenSet, deviceSmartPm25On, deviceSmartHchoOn, deviceSmartPm25Off, deviceSmartHchoOff, deviceSmartFanSpeed;
    /**
     * Created at most once per activity instance, in isFilterWarnAlarm, so the blink runs only the
     * first time an alarm state is seen. onDestroy cancels and clears it.
     */
    private AlphaAnimation alphaAnimation;
    /**
     * True means incoming device data may redraw the toggles. A toggle tap sets it false so a late
     * data event cannot undo the image just shown. It returns to true on a write error, on a
     * server error message, or 3000 ms after a successful write.
     */
    private boolean isDeviceDetails = true;
    /**
     * Only message 0 is handled, and it reopens redrawing after a write.
     * sendTimeDeviceDetailsHandler clears pending messages before posting, so repeated taps
     * restart the 3000 ms wait instead of stacking it.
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
     * Launches this screen with its extras. dataChild travels as a Parcelable extra and must be
     * non-null, because setDeviceInfo dereferences it without a check. selectHomeGroup is only
     * used as the group label.
     */
    public static void enterThis(Context context, String homeId, String groupId, String deviceSerial, String selectHomeGroup, DeviceDetailsBean.DataChild dataChild) {
        Intent intent = new Intent(context, T3ProDeviceDetailsNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("selectHomeGroup", selectHomeGroup);
        intent.putExtra("homeId", homeId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("dataChild", dataChild);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle bundle) {
        // binding must be assigned here, since every other method reaches its views through it.
        binding = ActivityT3ProDeviceDetailsNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_settingTitle);
        setBackViewOnClick();
        initEventBus();
        initClick();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With no Intent nothing is loaded and t3ProDataChild stays null.
        if (intent != null) {
            deviceSerial = intent.getStringExtra("deviceSerial");
            String selectHomeGroup = intent.getStringExtra("selectHomeGroup");
            homeId = intent.getStringExtra("homeId");
            groupId = intent.getStringExtra("groupId");
            // From API 33 (TIRAMISU) the typed getParcelableExtra overload is used; older releases
            // use the untyped one, which the newer API deprecates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                t3ProDataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                t3ProDataChild = intent.getParcelableExtra("dataChild");
            }
            // setDeviceInfo replaces deviceSerial with the serial from the data child, so the
            // extra read above only matters until this call.
            setDeviceInfo();
            binding.t3ProNewDetailsGroupTv.setText(selectHomeGroup);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the red dot on the firmware row is checked again after
        // returning from the upgrade screens.
        getUpgradePack();
    }

    /**
     * Delivered on the main thread, so views are touched directly. Events are routed by their type
     * and child type strings, and any other combination is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        if (TextUtils.equals(rxBusBean.getType(), "T3ProControlNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "T3ProControlDataBean")) {
                String result = rxBusBean.getContent();
                DeviceDetailsBean eziviewDeviceBean = JSONUtils.toObjectClass(result, DeviceDetailsBean.class);
                // The new data child is always stored, so later taps and sub-screens use it. The
                // views redraw only when no write is pending; otherwise the first event after the
                // flag resets redraws them.
                t3ProDataChild = eziviewDeviceBean.getData();
                if (isDeviceDetails) {
                    setDeviceInfo();
                }
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "DeviceEditNameNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "isChangeDeviceName")) {
                String name = rxBusBean.getContent();
                // Kept so the rename screen opens with the new name next time.
                deviceName = name;
                // Shows at most 13 characters.
                binding.t3ProNewDetailsNameTv.setText(SundryTool.getTextLimitLength(name, 13));
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "ChangeGroupNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "isChangeGroup")) {
                String selectGroup = rxBusBean.getContent();
                binding.t3ProNewDetailsGroupTv.setText(selectGroup);
                // The new ids are stored so a second change-group request starts from the group
                // just chosen, not the one from the Intent.
                groupId = rxBusBean.getGroupId();
                homeId = rxBusBean.getHomeId();
            }
        }
    }

    /**
     * 点击事件方法
     */
    private void initClick() {
        // The owner-only rows get listeners too; whether they can be tapped depends on
        // setDeviceInfo making them visible.
        binding.t3ProNewDetailsEditIv.setOnClickListener(this);
        binding.t3ProNewDetailsPlasmaclusterSwitchIv.setOnClickListener(this);
        binding.t3ProNewDetailsPromptSwitchIv.setOnClickListener(this);
        binding.t3ProNewDetailsSmartSettingIv.setOnClickListener(this);
        binding.t3ProNewDetailsSmartSwitchIv.setOnClickListener(this);
        binding.t3ProNewDetailsLightSwitchIv.setOnClickListener(this);
        binding.t3ProNewDetailsLockSwitchIv.setOnClickListener(this);
        binding.t3ProNewDetailsScreenBacklightLayout.setOnClickListener(this);
        binding.t3ProNewDetailsTimeTaskLayout.setOnClickListener(this);
        binding.t3ProNewDetailsFilterLayout.setOnClickListener(this);
        binding.t3ProNewDetailsNetworkInfoLayout.setOnClickListener(this);
        binding.t3ProNewDetailsChangeGroupLayout.setOnClickListener(this);
        binding.t3ProNewDetailsShareLayout.setOnClickListener(this);
        binding.t3ProNewDetailsInstructionLayout.setOnClickListener(this);
        binding.t3ProNewDetailsFirmwareLayout.setOnClickListener(this);
        binding.t3ProNewDetailsUnbindLayout.setOnClickListener(this);
        binding.t3ProNewDetailsPlasmaclusterHintIv.setOnClickListener(this);
        binding.t3ProNewDetailsPromptHintIv.setOnClickListener(this);
        binding.t3ProNewDetailsSmartHintIv.setOnClickListener(this);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Each branch matches one view id; clicks on any other view do nothing.
        int id = v.getId();
        if (id == R.id.t3ProNewDetailsEditIv) {
            DeviceEditNameNewActivity.enterThis(mContext, deviceName, deviceSerial);
        } else if (id == R.id.t3ProNewDetailsPlasmaclusterSwitchIv) {
            // UV, light and child lock react only while the main switch is on and the device is
            // online. isMainSwitch and setOnlineView disable the same switches otherwise.
            if (!deviceASwitch) {
                return;
            }
            if (!isOnlineState) {
                return;
            }
            // Blocks device data from redrawing the switch until the write settles. The image
            // shows the new state before the request, while the field flips only in onSuccess. For
            // example, with deviceUvSwitch false the body is {"value":true} and the switch shows
            // on at once.
            isDeviceDetails = false;
            JSONObject object = new JSONObject();
            try {
                object.put("value", !deviceUvSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.t3ProNewDetailsPlasmaclusterSwitchIv.setImageResource(!deviceUvSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            // Each toggle writes local index "0" in domain "Air_Purifier". The last argument names
            // the property and selects the matching branch in onSuccess.
            setDeviceCommandWrite(true, object.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "uv");
        } else if (id == R.id.t3ProNewDetailsLightSwitchIv) {
            if (!deviceASwitch) {
                return;
            }
            if (!isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            JSONObject object = new JSONObject();
            try {
                object.put("value", !deviceALight);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.t3ProNewDetailsLightSwitchIv.setImageResource(!deviceALight ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, object.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "light");
        } else if (id == R.id.t3ProNewDetailsLockSwitchIv) {
            if (!deviceASwitch) {
                return;
            }
            if (!isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            //儿童锁开关
            JSONObject object = new JSONObject();
            try {
                object.put("value", !deviceAChildLock);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.t3ProNewDetailsLockSwitchIv.setImageResource(!deviceAChildLock ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, object.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "child_lock");
        } else if (id == R.id.t3ProNewDetailsPromptSwitchIv) {
            // Unlike the three switches above, this toggle has no main-switch or online check.
            // setOnlineView disables its view while offline instead.
            isDeviceDetails = false;
            JSONObject object = new JSONObject();
            try {
                object.put("value", !deviceSpeakerOnOffSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.t3ProNewDetailsPromptSwitchIv.setImageResource(!deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, object.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "speaker_onoff");
        } else if (id == R.id.t3ProNewDetailsSmartSettingIv) {
            // Passes the data child as last stored by initData or onMoonEvent.
            T3ProSmartSettingNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, t3ProDataChild);
        } else if (id == R.id.t3ProNewDetailsSmartSwitchIv) {
            isDeviceDetails = false;
            JSONObject object = new JSONObject();
            try {
                object.put("value", !deviceSmartModeSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.t3ProNewDetailsSmartSwitchIv.setImageResource(!deviceSmartModeSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, object.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "smart_mode_switch");
        } else if (id == R.id.t3ProNewDetailsScreenBacklightLayout) {
            T3ProScreenBacklightNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, "Air_Purifier");
        } else if (id == R.id.t3ProNewDetailsTimeTaskLayout) {
            // timePlan is the raw "time_plan" string from the last online refresh, or null before
            // one.
            T3ProTimedTaskNewActivity.enterThis(mContext, timePlan, deviceSerial, deviceResourceCategory);
        } else if (id == R.id.t3ProNewDetailsFilterLayout) {
            T3ProFilterNewActivity.enterThis(mContext, t3ProDataChild);
        } else if (id == R.id.t3ProNewDetailsNetworkInfoLayout) {
            // When offline, the stored wifi info is cleared so the information screen gets an
            // empty string instead of an old value.
            if (statusOnline != 1) {
                wifiInfo = "";
            }
            DeviceInformationNewActivity.enterThis(mContext, deviceSerial, wifiInfo);
        } else if (id == R.id.t3ProNewDetailsChangeGroupLayout) {
            ChangeGroupNewActivity.enterThis(mContext, deviceSerial, homeId, groupId);
        } else if (id == R.id.t3ProNewDetailsShareLayout) {
            // Builds a one-element array such as [{"deviceSerial":"<serial>"}]. The serial inside
            // comes from the Intent extra, while the first argument below uses the field set by
            // setDeviceInfo.
            JSONArray deviceInfoList = new JSONArray();
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("deviceSerial", getIntent().getStringExtra("deviceSerial"));
                deviceInfoList.put(jsonObject);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            DeviceShareNewActivity.enterThis(mContext, deviceSerial, "4", String.valueOf(homeId), deviceInfoList.toString());
        } else if (id == R.id.t3ProNewDetailsInstructionLayout) {
            AgreementNewActivity.enterThis(mContext, "7");
        } else if (id == R.id.t3ProNewDetailsFirmwareLayout) {
            // Firmware checks need the device online; an offline tap only shows a toast.
            if (statusOnline!=1){
                ToastUtil.getInstance().toastContent(R.string.text_firmwareHintText10);
                return;
            }
            getUpdateStatusQuery();
        } else if (id == R.id.t3ProNewDetailsUnbindLayout) {
            // Unbinding always goes through the confirmation popup first.
            showDeletePop();
        } else if (id == R.id.t3ProNewDetailsPlasmaclusterHintIv) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "16");
        } else if (id == R.id.t3ProNewDetailsPromptHintIv) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "17");
        } else if (id == R.id.t3ProNewDetailsSmartHintIv) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "15");
        }
    }

    /**
     * 设备属性
     */
    private void setDeviceInfo() {
        statusOnline = t3ProDataChild.getStatus();
        // Online means status 1 only; 0 or any other code is treated as offline.
        isOnlineState = statusOnline == 1;
        // Views are enabled or disabled before any parsing, so an offline device is locked even
        // when its property JSON fails to parse.
        setOnlineView();
        deviceSerial = t3ProDataChild.getDeviceSerial();
        List<DeviceDetailsBean.DataChild.PropsChild> props = t3ProDataChild.getProps();
        // The pid is the text before the first colon, and a serial with no colon yields the whole
        // serial. A null serial from the data child throws here.
        String[] split = deviceSerial.split(":");
        String pid = split[0];
        JSONObject object = null;
        try {
            if (props != null) {
                // Only the first property at local index "0" is used. If its value is not a JSON
                // object, the exception is logged, object stays null and the views below keep
                // their old state.
                for (DeviceDetailsBean.DataChild.PropsChild propsChild : props) {
                    if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                        deviceResourceCategory = propsChild.getResourceCategory();
                        String value = propsChild.getValue();
                        object = new JSONObject(value);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.log(Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
        if (object != null) {
            // Nothing below runs unless ParameterConst.isT3ProPid accepts the pid.
            if (ParameterConst.isT3ProPid(pid)) {
                try {
                    deviceName = t3ProDataChild.getDeviceName();
                    String deviceModel = t3ProDataChild.getModel();
                    binding.t3ProNewDetailsNameTv.setText(SundryTool.getTextLimitLength(deviceName, 13));
                    binding.t3ProNewDetailsModelTv.setText(deviceModel);
                    // getJSONObject throws when "Air_Purifier" is missing. That JSONException is
                    // swallowed at the end, so none of the views below update. The opt reads fall
                    // back to 0, false or empty text instead.
                    JSONObject jsonObject = object.getJSONObject("Air_Purifier");
                    modeSwitchPurification = jsonObject.optInt("mode_switch");
                    wifiInfo = jsonObject.optString("wifi_info");
                    int saasUserId = t3ProDataChild.getSaasUserId();
                    // Owner check: the saved userId must equal saasUserId as text, for example
                    // "1024" against 1024. Only then are rename, change group, share and unbind
                    // shown.
                    if (TextUtils.equals(SpUtil.getInstance().getString("userId"), String.valueOf(saasUserId))) {
                        binding.t3ProNewDetailsEditIv.setVisibility(View.VISIBLE);
                        binding.t3ProNewDetailsChangeGroupLayout.setVisibility(View.VISIBLE);
                        binding.t3ProNewDetailsShareLayout.setVisibility(View.VISIBLE);
                        binding.t3ProNewDetailsUnbindLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.t3ProNewDetailsEditIv.setVisibility(View.GONE);
                        binding.t3ProNewDetailsChangeGroupLayout.setVisibility(View.GONE);
                        binding.t3ProNewDetailsShareLayout.setVisibility(View.GONE);
                        binding.t3ProNewDetailsUnbindLayout.setVisibility(View.GONE);
                    }
                    // The filter state is redrawn whether the device is online or not.
                    isFilterWarnAlarm(jsonObject.optInt("filter_warn"), jsonObject.optInt("filter_life"), jsonObject.optInt("filter_no2_life"));
                    if (statusOnline == 1) {
                        // The main switch is stored and applied first, so isMainSwitch draws
                        // light, UV and lock from their cached values. The blocks below then
                        // overwrite those values when allowed.
                        deviceASwitch = jsonObject.optBoolean("switch");
                        isMainSwitch();
                        // While a write is pending these states are left alone so the image from
                        // the tap stays. With the main switch off, the three dependent states are
                        // not read at all and keep their old values.
                        if (isDeviceDetails) {
                            deviceSpeakerOnOffSwitch = jsonObject.optBoolean("speaker_onoff");
                            binding.t3ProNewDetailsPromptSwitchIv.setImageResource(deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                        }
                        if (isDeviceDetails && deviceASwitch) {
                            deviceALight = jsonObject.optBoolean("light");
                            binding.t3ProNewDetailsLightSwitchIv.setImageResource(deviceALight ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                        }
                        if (isDeviceDetails && deviceASwitch) {
                            deviceAChildLock = jsonObject.optBoolean("child_lock");
                            binding.t3ProNewDetailsLockSwitchIv.setImageResource(deviceAChildLock ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                        }
                        if (isDeviceDetails && deviceASwitch) {
                            deviceUvSwitch = jsonObject.optBoolean("uv");
                            binding.t3ProNewDetailsPlasmaclusterSwitchIv.setImageResource(deviceUvSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                        }
                        if (isDeviceDetails) {
                            deviceSmartModeSwitch = jsonObject.optBoolean("smart_mode_switch");
                            binding.t3ProNewDetailsSmartSwitchIv.setImageResource(deviceSmartModeSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                        }
                        // These screen and smart values are written even while a write is pending.
                        deviceScreenSet = jsonObject.optInt("screen_set");
                        try {
                            // Forwards the raw time plan to the timed task screen on each online
                            // refresh; a failure while posting is only logged.
                            timePlan = jsonObject.optString("time_plan");
                            RxBusBean rxBusBean = new RxBusBean();
                            rxBusBean.setType("T3ProTimedTaskNewActivity");
                            rxBusBean.setChildType("refreshListData");
                            rxBusBean.setContent(timePlan);
                            EventBus.getDefault().post(rxBusBean);
                        } catch (Exception e) {
                            LogUtils.log(Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                        }
                        deviceSmartHchoOn = jsonObject.optInt("smart_hcho");
                        deviceSmartPm25On = jsonObject.optInt("smart_pm25");
                        deviceSmartHchoOff = jsonObject.optInt("smart_hcho_off");
                        deviceSmartPm25Off = jsonObject.optInt("smart_pm25_off");
                        deviceSmartFanSpeed = jsonObject.optInt("smart_fan_speed");
                        deviceSmartFanSpeed = jsonObject.optInt("smart_fan_speed");
                        // Posts the whole "Air_Purifier" object for subscribers of this type on
                        // each online refresh. Nothing is posted when offline or when parsing
                        // fails.
                        RxBusBean rxBusBean = new RxBusBean();
                        rxBusBean.setType("T3ProDeviceDetailsNewActivity");
                        rxBusBean.setChildType("DeviceJsonData");
                        rxBusBean.setContent(jsonObject.toString());
                        EventBus.getDefault().post(rxBusBean);

                    }
                } catch (JSONException ignored) {
                }
            }
        }
    }

    /**
     * is online view
     */
    private void setOnlineView() {
        // Offline, all five switches are drawn off and disabled along with the smart settings,
        // screen backlight, timed task and filter rows. Online, they are only re-enabled, and
        // setDeviceInfo draws the images.
        if (statusOnline != 1) {
            binding.t3ProNewDetailsSmartSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.t3ProNewDetailsLightSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.t3ProNewDetailsPlasmaclusterSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.t3ProNewDetailsLockSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.t3ProNewDetailsPromptSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.t3ProNewDetailsSmartSettingIv.setEnabled(false);
            binding.t3ProNewDetailsSmartSwitchIv.setEnabled(false);
            binding.t3ProNewDetailsLightSwitchIv.setEnabled(false);
            binding.t3ProNewDetailsPlasmaclusterSwitchIv.setEnabled(false);
            binding.t3ProNewDetailsLockSwitchIv.setEnabled(false);
            binding.t3ProNewDetailsPromptSwitchIv.setEnabled(false);
            binding.t3ProNewDetailsScreenBacklightLayout.setEnabled(false);
            binding.t3ProNewDetailsTimeTaskLayout.setEnabled(false);
            binding.t3ProNewDetailsFilterLayout.setEnabled(false);
        } else {
            binding.t3ProNewDetailsSmartSettingIv.setEnabled(true);
            binding.t3ProNewDetailsSmartSwitchIv.setEnabled(true);
            binding.t3ProNewDetailsLightSwitchIv.setEnabled(true);
            binding.t3ProNewDetailsPlasmaclusterSwitchIv.setEnabled(true);
            binding.t3ProNewDetailsLockSwitchIv.setEnabled(true);
            binding.t3ProNewDetailsPromptSwitchIv.setEnabled(true);
            binding.t3ProNewDetailsScreenBacklightLayout.setEnabled(true);
            binding.t3ProNewDetailsTimeTaskLayout.setEnabled(true);
            binding.t3ProNewDetailsFilterLayout.setEnabled(true);
        }
    }

    /**
     * 主开关状态判断
     */
    private void isMainSwitch() {
        // Switch off disables light, UV and lock and draws them off. Switch on re-enables them and
        // redraws them from the cached fields.
        if (!deviceASwitch) {
            binding.t3ProNewDetailsLightSwitchIv.setEnabled(false);
            binding.t3ProNewDetailsLightSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.t3ProNewDetailsPlasmaclusterSwitchIv.setEnabled(false);
            binding.t3ProNewDetailsPlasmaclusterSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.t3ProNewDetailsLockSwitchIv.setEnabled(false);
            binding.t3ProNewDetailsLockSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
        } else {
            binding.t3ProNewDetailsLightSwitchIv.setEnabled(true);
            binding.t3ProNewDetailsLightSwitchIv.setImageResource(deviceALight ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            binding.t3ProNewDetailsPlasmaclusterSwitchIv.setEnabled(true);
            binding.t3ProNewDetailsPlasmaclusterSwitchIv.setImageResource(deviceUvSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            binding.t3ProNewDetailsLockSwitchIv.setEnabled(true);
            binding.t3ProNewDetailsLockSwitchIv.setImageResource(deviceAChildLock ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
        }
    }

    /**
     * 写入设备属性
     */
    private void setDeviceCommandWrite(boolean isShow, String jsonStr, String deviceSerial, String localIndex, String resourceCategory
            , String domainIdentifier, String propIdentifier) {
        // The body is only the toggle JSON, such as {"value":false}. Device, index, category,
        // domain and property travel as headers.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("deviceSerial", deviceSerial);
        headers.put("localIndex", localIndex);
        headers.put("resourceCategory", resourceCategory);
        headers.put("domainIdentifier", domainIdentifier);
        headers.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, headers, "https://iot.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String id) {
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                // Every call in this class passes true for isShow, so server messages are always
                // toasted.
                if (isShow) {
                    ToastUtil.getInstance().toastContent(msg);
                }
                // Any failure reopens redrawing at once rather than after 3000 ms. The next device
                // data event then redraws the switch from the real state and replaces the image
                // set by the tap.
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                // Network errors show nothing but reset the flag for the same reason.
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onSuccess(String json) {
                try {
                    if (isShow) {
                        // The stored flag is set only here, after the server accepts the write. It
                        // is matched by propIdentifier, so a new property needs its own branch or
                        // its field never changes.
                        if (TextUtils.equals("smart_mode_switch", propIdentifier)) {
                            // The field is taken from the body that was sent, not from the
                            // response. If that body fails to parse, the catch below shows a
                            // generic error toast.
                            deviceSmartModeSwitch = new JSONObject(jsonStr).optBoolean("value");
                            binding.t3ProNewDetailsSmartSwitchIv.setImageResource(deviceSmartModeSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            // Redrawing resumes 3000 ms later, so device data arriving in that
                            // window cannot redraw the switch.
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("light", propIdentifier)) {
                            deviceALight = new JSONObject(jsonStr).optBoolean("value");
                            binding.t3ProNewDetailsLightSwitchIv.setImageResource(deviceALight ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("child_lock", propIdentifier)) {
                            deviceAChildLock = new JSONObject(jsonStr).optBoolean("value");
                            binding.t3ProNewDetailsLockSwitchIv.setImageResource(deviceAChildLock ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("speaker_onoff", propIdentifier)) {
                            deviceSpeakerOnOffSwitch = new JSONObject(jsonStr).optBoolean("value");
                            binding.t3ProNewDetailsPromptSwitchIv.setImageResource(deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("uv", propIdentifier)) {
                            deviceUvSwitch = new JSONObject(jsonStr).optBoolean("value");
                            binding.t3ProNewDetailsPlasmaclusterSwitchIv.setImageResource(deviceUvSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(3000);
                        }
                    }
                } catch (Exception ignored) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }

            private void sendTimeDeviceDetailsHandler(int timeMillis) {
                // Clearing first means only the latest successful write decides when redrawing
                // resumes.
                timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
                timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, timeMillis);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 设备过滤器状态
     */
    private void isFilterWarnAlarm(int filterWarn, int filterLife, int filterNo2Life) {
        // If both lives are above 15, a plain ic_alarm2 icon shows without text, and it counts as
        // an alarm only when filterWarn is 0; lives 40 and 60 with filterWarn 1 hide the icon.
        // Otherwise text shows and the alarm always counts. Either life under 5, such as 3 and 80,
        // gives text_deviceFilter26 with ic_alarm4, while 10 and 80 give text_deviceFilter25 with
        // ic_alarm2. A life of exactly 15 falls in the second group.
        boolean isAlarm = true;
        int size = 15;
        if (filterLife > size && filterNo2Life > size) {
            binding.t3ProNewDetailsFilterAlarmIv.setVisibility(View.VISIBLE);
            binding.t3ProNewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm2);
            binding.t3ProNewDetailsFilterAlarmTv.setVisibility(View.GONE);
            isAlarm = filterWarn == 0;
        } else {
            binding.t3ProNewDetailsFilterAlarmIv.setVisibility(View.VISIBLE);
            binding.t3ProNewDetailsFilterAlarmTv.setVisibility(View.VISIBLE);
            if (filterLife < 5 || filterNo2Life < 5) {
                binding.t3ProNewDetailsFilterAlarmTv.setText(R.string.text_deviceFilter26);
                binding.t3ProNewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm4);
            } else {
                binding.t3ProNewDetailsFilterAlarmTv.setText(R.string.text_deviceFilter25);
                binding.t3ProNewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm2);
            }
        }
        if (isAlarm) {
            // The blink fades alpha from 1 to 0 over 1000 ms, reverses and repeats 5 times, giving
            // six passes of about 6 seconds that end fully visible. Since it is only built when
            // null, later alarm states do not restart it.
            if (alphaAnimation == null) {
                alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setDuration(1000);
                alphaAnimation.setRepeatMode(Animation.REVERSE);
                alphaAnimation.setRepeatCount(5);
                binding.t3ProNewDetailsFilterAlarmIv.startAnimation(alphaAnimation);
            }
        } else {
            if (alphaAnimation != null) {
                // Cancelling keeps the field non-null, so no new blink is built later; the icon is
                // hidden either way.
                alphaAnimation.cancel();
            }
            binding.t3ProNewDetailsFilterAlarmIv.setVisibility(View.GONE);
        }
    }

    /**
     * 获取状态查询
     */
    private void getUpdateStatusQuery() {
        HashMap<String, String> heads = new HashMap<>();
        // Uses the open-platform token saved under "openAccessToken" and sends only the serial as
        // a parameter.
        heads.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        RetrofitUtil.get(mContext, heads, "https://open.example", "https://open.example/api/route/ota/process", params, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                // The loader covers the status query; onHideLoading removes it.
                showLoadingNew("");
            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject meta = jsonObject.optJSONObject("meta");
                    if (meta != null) {
                        int code = meta.optInt("code");
                        // Status "0" or "7" opens the upgrade screen, and any other status opens
                        // the progress screen. A missing data object throws and is swallowed, so
                        // nothing opens.
                        if (code == 0) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            String status = data.optString("status");
                            if (TextUtils.equals(status, "0") || TextUtils.equals(status, "7")) {
                                DeviceFirmwareUpgradeNewActivity.enterThis(mContext, deviceSerial);
                            } else {
                                DeviceFirmwareUpgradeProgressNewActivity.enterThis(mContext, deviceSerial);
                            }
                        } else {
                            // A non-zero code only toasts the server message.
                            String message = meta.optString("message");
                            ToastUtil.getInstance().toastContent(message);
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {

            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * 解绑弹出层
     */
    private void showDeletePop() {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        // A full-screen popup is shown over layout_2. Close and No only dismiss it. Yes starts the
        // removal and dismisses at once, without waiting for the result.
        PopUtils popUtils = new PopUtils(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);
        TextView yesDeleteTv = popupView.findViewById(R.id.popHintYesTv);
        TextView noDeleteTv = popupView.findViewById(R.id.popHintNoTv);
        TextView popTitleTv = popupView.findViewById(R.id.popHintTitleTv);
        ImageView iconIv = popupView.findViewById(R.id.popHintContentIv);
        iconIv.setImageResource(R.mipmap.ic_hint_2);
        TextView contentTv = popupView.findViewById(R.id.popHintContentTv);
        ImageView closeIv = popupView.findViewById(R.id.popHintCloseIv);
        contentTv.setText(R.string.text_deleteOrNot);
        closeIv.setOnClickListener(v -> popUtils.dismissPopupWindow());
        noDeleteTv.setOnClickListener(v -> popUtils.dismissPopupWindow());
        yesDeleteTv.setOnClickListener(v -> {
            getDeleteDevice();
            popUtils.dismissPopupWindow();
        });
    }

    /**
     * 删除设备
     */
    private void getDeleteDevice() {
        // Removal chain: this POST removes the device, and its onSuccess calls
        // deleteHistoricalData, which finishes the screen.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, "https://iot.example/api/resource/device/remove", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                // Posts isInfoLoop false before removing, and true on either failure path, so the
                // loop stays paused only while removal may still succeed.
                sendControlDeviceInfoLoopStatus(false);
                showLoadingNew(getString(R.string.text_delete_2));
            }

            @Override
            public void onHideLoading(String id) {
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
                hideLoading();
                sendControlDeviceInfoLoopStatus(true);
            }

            @Override
            public void onSuccess(String json) {
                try {
                    // History deletion starts only after the device is removed; an exception here
                    // shows a generic error toast.
                    deleteHistoricalData();
                } catch (Exception ignored) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                hideLoading();
                sendControlDeviceInfoLoopStatus(true);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * 控制设备信息刷新
     */
    private void sendControlDeviceInfoLoopStatus(boolean isInfoLoop) {
        // The event carries only the boolean. Its child type sets it apart from the DeviceJsonData
        // event that this class also posts under the same type.
        RxBusBean rxBusBean = new RxBusBean();
        rxBusBean.setType("T3ProDeviceDetailsNewActivity");
        rxBusBean.setChildType("isInfoLoop");
        rxBusBean.setBoolean(isInfoLoop);
        EventBus.getDefault().post(rxBusBean);
    }

    /**
     * 删除设备历史数据
     */
    private void deleteHistoricalData() {
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("device_serial", deviceSerial);
        // Sends device_serial in the map passed to RetrofitUtil.post along with false; the
        // response body is not read.
        RetrofitUtil.post(mContext, false, "https://app.example/api/busDeviceLicense/bdl/delHistoryByDevice", headers, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onHideLoading(String id) {
                // Finishing depends on onHideLoading rather than onSuccess. It hides the removal
                // loader and passes T3ProControlNewActivity and DeviceManagerActivity to
                // ActivityCollector.removeActivityName, then closes this screen.
                hideLoading();
                ActivityCollector.removeActivityName("T3ProControlNewActivity");
                ActivityCollector.removeActivityName("DeviceManagerActivity");
                finish();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                // Server errors here only show a toast.
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String json) {

            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {

            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * 获取设备升级包
     */
    private void getUpgradePack() {
        HashMap<String, String> heads = new HashMap<>();
        heads.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        // The language header is zh_CN when the saved Language_value is "zh", and en_US for
        // anything else, including an unset value.
        if (TextUtils.equals(SpUtil.getInstance().getString("Language_value"), "zh")) {
            heads.put("language", "zh_CN");
        } else {
            heads.put("language", "en_US");
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        RetrofitUtil.get(mContext, heads, "https://open.example", "https://open.example/api/route/ota/package/checkUpgrade", params, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String id) {
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject meta = jsonObject.optJSONObject("meta");
                    if (meta != null) {
                        int code = meta.optInt("code");
                        if (code == 0) {
                            // The red dot shows when at least one list entry has a pkg, and
                            // package descriptions are joined with newlines, blank ones as empty
                            // text. An empty list hides the dot. A null list throws and is only
                            // logged, so the dot keeps its last state.
                            FirmwareUpgradePackBean eziviewDeviceBean = JSONUtils.toObjectClass(json, FirmwareUpgradePackBean.class);
                            FirmwareUpgradePackBean.DataChild data = eziviewDeviceBean.getData();
                            if (data != null) {
                                List<FirmwareUpgradePackBean.DataChild.ListChild> list = data.getList();
                                StringBuffer stringBuffer = new StringBuffer();
                                boolean isUpgrade = false;
                                for (FirmwareUpgradePackBean.DataChild.ListChild listChild : list) {
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgChild pkg = listChild.getPkg();
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgDescChild pkgDesc = listChild.getPkgDesc();
                                    if (pkg != null) {
                                        if (stringBuffer.length() > 0) {
                                            stringBuffer.append("\n");
                                        }
                                        String packageDesc = null;
                                        if (pkgDesc != null) {
                                            packageDesc = pkgDesc.getPackageDesc();
                                        }
                                        if (StringUtil.isBlank(packageDesc)) {
                                            packageDesc = "";
                                        }
                                        stringBuffer.append(packageDesc);
                                        isUpgrade = true;
                                    }
                                }
                                if (isUpgrade) {
                                    binding.t3ProNewDetailsFirmwareRedView.setVisibility(View.VISIBLE);
                                } else {
                                    binding.t3ProNewDetailsFirmwareRedView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A non-zero meta code hides the dot and shows the server message.
                            binding.t3ProNewDetailsFirmwareRedView.setVisibility(View.GONE);
                            String message = meta.optString("message");
                            ToastUtil.getInstance().toastContent(message);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.log(Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * 屏幕适配
     */
    @Override
    public Resources getResources() {
        try {
            // AutoSize density conversion runs on every call; any exception is ignored and
            // super.getResources() is returned either way.
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } catch (Exception ignored) {
        }
        return super.getResources();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending refresh message so it cannot run after destruction, then cancels and
        // clears the blink.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        if (alphaAnimation != null) {
            alphaAnimation.cancel();
            alphaAnimation = null;
        }
    }
}

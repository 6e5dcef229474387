/*
 * Shows and changes the settings of one air-purifier device. The launcher passes the serial, the
 * group label, the home and group ids and a parcelable device snapshot, and initData parses that
 * snapshot through setDeviceInfo into fields and switch images. Later snapshots arrive on the
 * EventBus, and setDeviceInfo re-posts the parsed property object and timer plan to other
 * subscribers. Tapping a toggle sends one property write, flips the image at once and clears
 * isDeviceDetails, so pushed snapshots cannot redraw toggles until a delayed handler message sets
 * it back. Other rows open sub-screens or call web endpoints for firmware status, upgrade packages
 * and unbinding.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t2;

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
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityT2DeviceDetailsNewBinding;
import com.ixreza.treeow_home.ui.AgreementNewActivity;
import com.ixreza.treeow_home.ui.TextHintNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.ChangeGroupNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.DeviceEditNameNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.DeviceFirmwareUpgradeNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.DeviceFirmwareUpgradeProgressNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.DeviceInformationNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.DeviceShareNewActivity;

import java.util.HashMap;
import java.util.Iterator;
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
 * Acts as the single OnClickListener for every view wired in initClick, and onClick dispatches on
 * the view id.
 */
public class T2DeviceDetailsNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityT2DeviceDetailsNewBinding binding;
    boolean isAlert = false, isAlertType = false;
    /**
     * These are public and static, so any class can read them without a reference to this
     * activity. setDeviceInfo overwrites them only while the device is online, so they keep the
     * values of the last online snapshot, and they outlive the activity.
     */
    public static boolean deviceSmartModeSwitch;
    /**
     * Smart-mode thresholds and fan speed, read by optInt from smart_hcho, smart_pm25,
     * smart_hcho_off, smart_pm25_off and smart_fan_speed; optInt yields 0 for a missing key.
     */
    public static int deviceSmartHchoOn;
    public static int deviceSmartPm25On;
    public static int deviceSmartFanSpeed;
    public static int deviceSmartHchoOff;
    public static int deviceSmartPm25Off;
    /**
     * Read from screen_set; like the smart fields, it is updated only from online snapshots.
     */
    public static int deviceScreenSet;
    /**
     * deviceName follows edits pushed back from the rename screen. deviceResourceCategory comes
     * from the property entry with local index "0" and is sent as a header on every write.
     * deviceSerial is first taken from the intent and then replaced by the serial in each parsed
     * snapshot.
     */
    private String deviceName, deviceResourceCategory, deviceSerial;
    /**
     * Raw status from the snapshot; the value 1 counts as online throughout this class: for
     * isOnlineState, setOnlineView, the network-info row and the firmware row.
     */
    private int statusOnline;
    /**
     * timePlan is the time_plan string handed to the timed-task screen; wifiInfo is wifi_info,
     * blanked before the network-info screen opens while the device is not online.
     */
    private String timePlan, wifiInfo;
    /*家庭id */
    private String homeId;
    /*组id */
    private String groupId;
    private int modeSwitchPurification;
    /**
     * Latest device snapshot, taken from the intent at start and replaced by each
     * T2ControlDataBean event; setDeviceInfo needs it non-null, and it is passed on to the
     * smart-setting and filter screens.
     */
    private DeviceDetailsBean.DataChild t2DataChild;
    /**
     * isDeviceDetails decides whether snapshots may redraw the toggle images: onClick sets it
     * false before a write, and it turns true again when a write fails or when the delayed handler
     * message fires. The device* booleans hold the last known main-switch, light, child-lock, uv
     * and speaker states, and each toggle sends the inverse of its boolean.
     */
    private boolean isOnlineState = false, isDeviceDetails = true, deviceASwitch, deviceALight, deviceAChildLock, deviceUvSwitch, deviceSpeakerOnOffSwitch;

    /**
     * Blink animation for the filter alarm icon; it is created once and kept, so isFilterWarnAlarm
     * starts it only the first time an alarm is shown.
     */
    private AlphaAnimation alphaAnimation;

    /**
     * 界面跳转
     */
    public static void enterThis(Context context, String homeId, String groupId, String deviceSerial, String selectHomeGroup, DeviceDetailsBean.DataChild t2DataChild) {
        // The extra keys must match those read in initData; dataChild travels as a Parcelable and
        // is read back with getParcelableExtra.
        Intent intent = new Intent(context, T2DeviceDetailsNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("selectHomeGroup", selectHomeGroup);
        intent.putExtra("homeId", homeId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("dataChild", t2DataChild);
        context.startActivity(intent);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The binding is created before listeners are set or data is shown, because every other
        // method reaches the views through it.
        binding = ActivityT2DeviceDetailsNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_settingTitle);
        setBackViewOnClick();
        /*注册更新数据接收 */
        initEventBus();
        /*点击事件初始化 */
        initClick();
    }

    @Override
    protected void initData() {
        // Reads the launch extras; t2DataChild must be set before setDeviceInfo runs, and the
        // group label is shown after it.
        Intent intent = getIntent();
        if (intent != null) {
            deviceSerial = intent.getStringExtra("deviceSerial");
            String selectHomeGroup = intent.getStringExtra("selectHomeGroup");
            homeId = intent.getStringExtra("homeId");
            groupId = intent.getStringExtra("groupId");
            // On API 33 and later the typed getParcelableExtra overload is used; older platforms
            // use the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                t2DataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                t2DataChild = intent.getParcelableExtra("dataChild");
            }
            //设备数据更新
            setDeviceInfo();
            binding.t2NewDetailsGroupTv.setText(selectHomeGroup);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the firmware red dot is checked again after the
        // user comes back from the upgrade screens.
        getUpgradePack();
    }

    /*设备数据监听 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        // Events are routed by type, then by child type. A control-screen snapshot always replaces
        // t2DataChild but is drawn only while isDeviceDetails is true, so a snapshot that arrives
        // during a write hold-off is stored but not shown until the next event.
        if (TextUtils.equals(rxBusBean.getType(), "T2ControlNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "T2ControlDataBean")) {
                // The content is the JSON of a whole DeviceDetailsBean, and its data part becomes
                // the new snapshot.
                DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(rxBusBean.getContent(), DeviceDetailsBean.class);
                t2DataChild = deviceDetailsBean.getData();
                if (isDeviceDetails) {
                    //设备数据更新
                    setDeviceInfo();
                }
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "DeviceEditNameNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "isChangeDeviceName")) {
                String deviceNameValue = rxBusBean.getContent();
                deviceName = deviceNameValue;
                // The name is shown through getTextLimitLength with the same limit of 13 used in
                // setDeviceInfo, while the full value is kept in deviceName for the next rename.
                binding.t2NewDetailsNameTv.setText(SundryTool.getTextLimitLength(deviceNameValue, 13));
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "ChangeGroupNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "isChangeGroup")) {
                String groupName = rxBusBean.getContent();
                binding.t2NewDetailsGroupTv.setText(groupName);
                // Group and home ids are updated so that a later change-group or share action
                // starts from the new group.
                groupId = rxBusBean.getGroupId();
                homeId = rxBusBean.getHomeId();
            }
        }
    }

    /**
     * Only ids bound here can reach onClick; a view left out of this list never triggers it.
     */
    private void initClick() {
        binding.t2NewDetailsEditIv.setOnClickListener(this);
        binding.t2NewDetailsPlasmaclusterSwitchIv.setOnClickListener(this);
        binding.t2NewDetailsPromptSwitchIv.setOnClickListener(this);
        binding.t2NewDetailsSmartSettingIv.setOnClickListener(this);
        binding.t2NewDetailsSmartSwitchIv.setOnClickListener(this);
        binding.t2NewDetailsLightSwitchIv.setOnClickListener(this);
        binding.t2NewDetailsLockSwitchIv.setOnClickListener(this);
        binding.t2NewDetailsScreenBacklightLayout.setOnClickListener(this);
        binding.t2NewDetailsTimeTaskLayout.setOnClickListener(this);
        binding.t2NewDetailsFilterLayout.setOnClickListener(this);
        binding.t2NewDetailsNetworkInfoLayout.setOnClickListener(this);
        binding.t2NewDetailsChangeGroupLayout.setOnClickListener(this);
        binding.t2NewDetailsShareLayout.setOnClickListener(this);
        binding.t2NewDetailsInstructionLayout.setOnClickListener(this);
        binding.t2NewDetailsFirmwareLayout.setOnClickListener(this);
        binding.t2NewDetailsUnbindLayout.setOnClickListener(this);
        binding.t2NewDetailsPlasmaclusterHintIv.setOnClickListener(this);
        binding.t2NewDetailsPromptHintIv.setOnClickListener(this);
        binding.t2NewDetailsSmartHintIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Toggle branches follow one pattern: build {"value": inverse of the stored state}, show
        // the inverse image at once, and send a write for local index "0" in the Air_Purifier
        // domain. The stored boolean changes only in onSuccess.
        int id = v.getId();
        if (id == R.id.t2NewDetailsEditIv) {
            DeviceEditNameNewActivity.enterThis(mContext, deviceName, deviceSerial);
        } else if (id == R.id.t2NewDetailsPlasmaclusterSwitchIv) {
            // Uv, light and child-lock writes are skipped while the main switch is off or the
            // device is offline; the speaker and smart-mode branches have no such check.
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            // Stops pushed snapshots from redrawing toggles until the write fails or the hold-off
            // timer set in onSuccess runs out.
            isDeviceDetails = false;
            JSONObject uvSwitch = new JSONObject();
            try {
                // Example: with deviceUvSwitch false the body is {"value":true} and the icon shows
                // the on image before the server replies.
                uvSwitch.put("value", !deviceUvSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.t2NewDetailsPlasmaclusterSwitchIv.setImageResource(!deviceUvSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, uvSwitch.toString(), deviceSerial, "0",
                    deviceResourceCategory, "Air_Purifier", "uv");
        } else if (id == R.id.t2NewDetailsPromptSwitchIv) {
            // When the device is offline, setOnlineView disables this image, and a disabled view
            // does not deliver clicks from touch, so this branch is reached only while online.
            isDeviceDetails = false;
            JSONObject speaker_onoff = new JSONObject();
            try {
                speaker_onoff.put("value", !deviceSpeakerOnOffSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.t2NewDetailsPromptSwitchIv.setImageResource(!deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, speaker_onoff.toString(), deviceSerial, "0",
                    deviceResourceCategory, "Air_Purifier", "speaker_onoff");
        } else if (id == R.id.t2NewDetailsSmartSettingIv) {
            // Opens smart settings with the current snapshot; setOnlineView disables this image
            // while the device is offline.
            T2SmartSettingNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, t2DataChild);
        } else if (id == R.id.t2NewDetailsSmartSwitchIv) {
            isDeviceDetails = false;
            JSONObject smart_mode_switch = new JSONObject();
            try {
                smart_mode_switch.put("value", !deviceSmartModeSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.t2NewDetailsSmartSwitchIv.setImageResource(!deviceSmartModeSwitch
                    ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, smart_mode_switch.toString(),
                    deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "smart_mode_switch");
        } else if (id == R.id.t2NewDetailsLightSwitchIv) {
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            JSONObject lightSwitch = new JSONObject();
            try {
                lightSwitch.put("value", !deviceALight);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.t2NewDetailsLightSwitchIv.setImageResource(!deviceALight ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, lightSwitch.toString(),
                    deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "light");
        } else if (id == R.id.t2NewDetailsLockSwitchIv) {
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            JSONObject child_lock = new JSONObject();
            try {
                child_lock.put("value", !deviceAChildLock);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.t2NewDetailsLockSwitchIv.setImageResource(!deviceAChildLock ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, child_lock.toString(),
                    deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "child_lock");
        } else if (id == R.id.t2NewDetailsScreenBacklightLayout) {
            // Passes the same Air_Purifier domain identifier that the writes in this class use.
            T2ScreenBacklightNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, "Air_Purifier");
        } else if (id == R.id.t2NewDetailsTimeTaskLayout) {
            // timePlan holds the value from the last online snapshot and is null if none has been
            // parsed yet.
            T2TimedTaskNewActivity.enterThis(mContext, timePlan, deviceSerial, deviceResourceCategory);
        } else if (id == R.id.t2NewDetailsFilterLayout) {
            /*滤芯寿命 */
            T2FilterNewActivity.enterThis(mContext, t2DataChild);
        } else if (id == R.id.t2NewDetailsNetworkInfoLayout) {
            /* 网络信息 */
            if (statusOnline != 1) {
                // Blanks the stored value, so the info screen gets an empty string whenever the
                // device is not online; the field stays blank until the next online snapshot fills
                // it.
                wifiInfo = "";
            }
            DeviceInformationNewActivity.enterThis(mContext, deviceSerial, wifiInfo);
        } else if (id == R.id.t2NewDetailsChangeGroupLayout) {
            /*更换分组 */
            ChangeGroupNewActivity.enterThis(mContext, deviceSerial, homeId, groupId);
        } else if (id == R.id.t2NewDetailsShareLayout) {
            // Builds a one-element array such as [{"deviceSerial":"<serial>"}] from the launch
            // extra rather than from the deviceSerial field.
            JSONArray deviceSerialList = new JSONArray();
            try {
                JSONObject deviceSerialObj = new JSONObject();
                deviceSerialObj.put("deviceSerial", getIntent().getStringExtra("deviceSerial"));
                deviceSerialList.put(deviceSerialObj);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            /* 设备共享 */
            DeviceShareNewActivity.enterThis(mContext, deviceSerial, "4", String.valueOf(homeId), deviceSerialList.toString());
        } else if (id == R.id.t2NewDetailsInstructionLayout) {
            /*使用说明 */
            if (ParameterConst.isT2MaxPid(deviceSerial)) {
                // The document code depends only on whether isT2MaxPid accepts the serial: "12" if
                // it does, "8" otherwise.
                AgreementNewActivity.enterThis(mContext, "12");
            } else {
                AgreementNewActivity.enterThis(mContext, "8");
            }
        } else if (id == R.id.t2NewDetailsFirmwareLayout) {
            // Firmware status is queried only while online; a tap while offline shows a hint toast
            // instead.
            if (statusOnline != 1) {
                ToastUtil.getInstance().toastContent(R.string.text_firmwareHintText10);
                return;
            }
            //查询固件升级状态
            getUpdateStatusQuery();
        } else if (id == R.id.t2NewDetailsUnbindLayout) {
            /*解绑设备 */
            showDeletePop();
        } else if (id == R.id.t2NewDetailsPlasmaclusterHintIv) {
            // Each hint icon opens the same text screen, each with its own content code.
            TextHintNewActivity.enterThis(mContext, deviceSerial, "16");
        } else if (id == R.id.t2NewDetailsPromptHintIv) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "17");
        } else if (id == R.id.t2NewDetailsSmartHintIv) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "15");
        }
    }

    private void setDeviceInfo() {
        // Derives the online flag and applies it to the controls, then finds the property entry
        // whose local index is "0" and parses its value as JSON. Only T2, T2 Pro and Max product
        // ids go on to the detailed parsing. If the entry is missing or its JSON is bad, only the
        // online state is applied.
        statusOnline = t2DataChild.getStatus();
        isOnlineState = statusOnline == 1;
        // Runs before parsing, so the controls match the online state even when the property JSON
        // cannot be used.
        setOnlineView();
        /*设备信息 */
        deviceSerial = t2DataChild.getDeviceSerial();
        JSONObject deviceObject = null;
        List<DeviceDetailsBean.DataChild.PropsChild> props = t2DataChild.getProps();
        // The product id is the part before the first colon, e.g. "P1:XYZ" gives "P1"; a serial
        // without a colon yields the whole serial.
        String currentDevicePid = deviceSerial.split(":")[0];
        try {
            if (props != null) {
                for (DeviceDetailsBean.DataChild.PropsChild child : props) {
                    // Only the first entry with local index "0" is used; the break ignores any
                    // later ones.
                    if (TextUtils.equals(child.getLocalIndex(), "0")) {
                        deviceResourceCategory = child.getResourceCategory();
                        String value = child.getValue();
                        deviceObject = new JSONObject(value);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // A bad value string is only logged; deviceObject stays null and the rest of the
            // method is skipped.
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
        if (deviceObject != null) {
            if (ParameterConst.isT2Pid(currentDevicePid) || ParameterConst.isT2ProPid(currentDevicePid) || ParameterConst.isT2MaxPid(currentDevicePid)) {
                try {
                    deviceName = t2DataChild.getDeviceName();
                    String model = t2DataChild.getModel();
                    binding.t2NewDetailsNameTv.setText(SundryTool.getTextLimitLength(deviceName, 13));
                    binding.t2NewDetailsModelTv.setText(model);
                    // Every property sits under the Air_Purifier key. If that key is missing,
                    // getJSONObject throws and the empty catch below drops the rest of this
                    // update, including the filter alarm and the switch states.
                    JSONObject aObject = deviceObject.getJSONObject("Air_Purifier");
                    modeSwitchPurification = aObject.optInt("mode_switch");
                    wifiInfo = aObject.optString("wifi_info");
                    int userId = t2DataChild.getSaasUserId();
                    // The owner-only rows (rename, change group, share, unbind) show only when the
                    // stored user id equals the device's SaaS user id as text; a stored "42"
                    // matches the id 42.
                    if (TextUtils.equals(SpUtil.getInstance().getString("userId"), String.valueOf(userId))) {
                        binding.t2NewDetailsEditIv.setVisibility(View.VISIBLE);
                        binding.t2NewDetailsChangeGroupLayout.setVisibility(View.VISIBLE);
                        binding.t2NewDetailsShareLayout.setVisibility(View.VISIBLE);
                        binding.t2NewDetailsUnbindLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.t2NewDetailsEditIv.setVisibility(View.GONE);
                        binding.t2NewDetailsChangeGroupLayout.setVisibility(View.GONE);
                        binding.t2NewDetailsShareLayout.setVisibility(View.GONE);
                        binding.t2NewDetailsUnbindLayout.setVisibility(View.GONE);
                    }
                    // optInt returns 0 for a missing key, so a snapshot without filter_life counts
                    // as life 0, which is below 5 and picks the strongest alarm text.
                    int filterWarn = aObject.optInt("filter_warn"); //滤芯预警
                    int filterLifeValue = aObject.optInt("filter_life");
                    isFilterWarnAlarm(filterWarn, filterLifeValue);
                    // Switch states, the timer plan and the smart values are read only while
                    // online; offline snapshots leave the previous values in the fields.
                    if (statusOnline == 1) {
                        // The main switch is applied first, because isMainSwitch enables or greys
                        // out light, uv and child lock using the stored values, which the branches
                        // below may then replace.
                        deviceASwitch = aObject.optBoolean("switch");
                        isMainSwitch();
                        // Each toggle is redrawn from the snapshot only when no write hold-off is
                        // active. Light, child lock and uv also need the main switch on; otherwise
                        // isMainSwitch has already drawn their off image.
                        if (isDeviceDetails) {
                            deviceSpeakerOnOffSwitch = aObject.optBoolean("speaker_onoff");
                            binding.t2NewDetailsPromptSwitchIv.setImageResource(deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                        }
                        if (isDeviceDetails && deviceASwitch) {
                            deviceALight = aObject.optBoolean("light");
                            binding.t2NewDetailsLightSwitchIv.setImageResource(deviceALight ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                        }
                        if (isDeviceDetails && deviceASwitch) {
                            deviceAChildLock = aObject.optBoolean("child_lock");
                            binding.t2NewDetailsLockSwitchIv.setImageResource(deviceAChildLock ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                        }
                        if (isDeviceDetails && deviceASwitch) {
                            deviceUvSwitch = aObject.optBoolean("uv");
                            binding.t2NewDetailsPlasmaclusterSwitchIv.setImageResource(deviceUvSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                        }
                        if (isDeviceDetails) {
                            deviceSmartModeSwitch = aObject.optBoolean("smart_mode_switch");
                            binding.t2NewDetailsSmartSwitchIv.setImageResource(deviceSmartModeSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                        }
                        deviceScreenSet = aObject.optInt("screen_set");
                        try {
                            // The raw time_plan string is posted as a refreshListData event for
                            // the timed-task screen and reaches only subscribers registered at
                            // that moment.
                            timePlan = aObject.optString("time_plan");
                            RxBusBean timePlanBusBean = new RxBusBean();
                            timePlanBusBean.setType("T2TimedTaskNewActivity");
                            timePlanBusBean.setChildType("refreshListData");
                            timePlanBusBean.setContent(timePlan);
                            EventBus.getDefault().post(timePlanBusBean);
                        } catch (Exception e) {
                            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                        }
                        // The smart thresholds and fan speed go into the static fields read
                        // elsewhere; missing keys become 0.
                        deviceSmartHchoOn = aObject.optInt("smart_hcho");
                        deviceSmartPm25On = aObject.optInt("smart_pm25");
                        deviceSmartHchoOff = aObject.optInt("smart_hcho_off");
                        deviceSmartPm25Off = aObject.optInt("smart_pm25_off");
                        deviceSmartFanSpeed = aObject.optInt("smart_fan_speed");
                        deviceSmartFanSpeed = aObject.optInt("smart_fan_speed");
                        // The whole Air_Purifier object is posted as DeviceJsonData on every
                        // online snapshot, whether or not a hold-off is active.
                        RxBusBean rxBusBean = new RxBusBean();
                        rxBusBean.setType("T2DeviceDetailsNewActivity");
                        rxBusBean.setChildType("DeviceJsonData");
                        rxBusBean.setContent(aObject.toString());
                        EventBus.getDefault().post(rxBusBean);
                    }
                } catch (JSONException ignored) {
                }
            }
        }
    }

    /*设置在线状态 */
    private void setOnlineView() {
        // Offline turns every toggle image off and disables the toggles and the smart-setting,
        // backlight, timed-task and filter rows. Online only enables them and leaves the images
        // for setDeviceInfo to draw.
        if (statusOnline != 1) {
            binding.t2NewDetailsSmartSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.t2NewDetailsLightSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.t2NewDetailsPlasmaclusterSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.t2NewDetailsLockSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.t2NewDetailsPromptSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.t2NewDetailsSmartSettingIv.setEnabled(false);
            binding.t2NewDetailsSmartSwitchIv.setEnabled(false);
            binding.t2NewDetailsLightSwitchIv.setEnabled(false);
            binding.t2NewDetailsPlasmaclusterSwitchIv.setEnabled(false);
            binding.t2NewDetailsLockSwitchIv.setEnabled(false);
            binding.t2NewDetailsPromptSwitchIv.setEnabled(false);
            binding.t2NewDetailsScreenBacklightLayout.setEnabled(false);
            binding.t2NewDetailsTimeTaskLayout.setEnabled(false);
            binding.t2NewDetailsFilterLayout.setEnabled(false);
        } else {
            binding.t2NewDetailsSmartSettingIv.setEnabled(true);
            binding.t2NewDetailsSmartSwitchIv.setEnabled(true);
            binding.t2NewDetailsLightSwitchIv.setEnabled(true);
            binding.t2NewDetailsPlasmaclusterSwitchIv.setEnabled(true);
            binding.t2NewDetailsLockSwitchIv.setEnabled(true);
            binding.t2NewDetailsPromptSwitchIv.setEnabled(true);
            binding.t2NewDetailsScreenBacklightLayout.setEnabled(true);
            binding.t2NewDetailsTimeTaskLayout.setEnabled(true);
            binding.t2NewDetailsFilterLayout.setEnabled(true);
        }
    }

    /*判断设备总开关是否打开 */
    private void isMainSwitch() {
        // With the main switch off, light, uv and child lock are greyed out and shown as off
        // without their stored values changing; with it on they are redrawn from those stored
        // values.
        if (!deviceASwitch) {
            binding.t2NewDetailsLightSwitchIv.setEnabled(false);
            binding.t2NewDetailsLightSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.t2NewDetailsPlasmaclusterSwitchIv.setEnabled(false);
            binding.t2NewDetailsPlasmaclusterSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.t2NewDetailsLockSwitchIv.setEnabled(false);
            binding.t2NewDetailsLockSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
        } else {
            binding.t2NewDetailsLightSwitchIv.setEnabled(true);
            binding.t2NewDetailsLightSwitchIv.setImageResource(deviceALight ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            binding.t2NewDetailsPlasmaclusterSwitchIv.setEnabled(true);
            binding.t2NewDetailsPlasmaclusterSwitchIv.setImageResource(deviceUvSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            binding.t2NewDetailsLockSwitchIv.setEnabled(true);
            binding.t2NewDetailsLockSwitchIv.setImageResource(deviceAChildLock ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
        }
    }

    /*设备指令写入接口 */
    private void setDeviceCommandWrite(boolean isLoading, String jsonString, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        //MediaType请求体的类型，MediaType.parse() 表示数据是 json 格式
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString);
        // Sends one property write as an HTTP PUT. The body is the {"value": ...} JSON, and the
        // serial, local index, resource category, domain and property identifiers travel as
        // headers. isLoading decides whether server errors are toasted and whether onSuccess
        // stores the value.
        String url = "https://iot-api.example/api/resource/v3/device/otap/prop";
        HashMap<String, String> headers = new HashMap<>();
        headers.put("deviceSerial", deviceSerial);
        headers.put("localIndex", localIndex);
        headers.put("resourceCategory", resourceCategory);
        headers.put("domainIdentifier", domainIdentifier);
        headers.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, headers, url, requestBody, mCompositeDisposable, new RetrofitCallback() {

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                // On a server error the stored boolean is unchanged while the image still shows
                // the state drawn in onClick; the next snapshot after the hold-off ends draws the
                // device's actual state.
                if (isLoading) {
                    ToastUtil.getInstance().toastContent(msg);
                }
                // Ends the hold-off at once on failure, so the next pushed snapshot may redraw the
                // toggle.
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onSuccess(String s) {
                // Each successful toggle sets its field to the sent value and redraws its image. It then keeps
                // pushed data ignored for another DEVICE_DETAILS_TIME so a stale report from the
                // device cannot flip the switch back.
                try {
                    if (isLoading) {
                        if (TextUtils.equals("smart_mode_switch", propIdentifier)) {
                            // The value is read back from the sent body, e.g. {"value":false}
                            // stores false, and the hold-off timer starts only after this store.
                            deviceSmartModeSwitch = new JSONObject(jsonString).optBoolean("value");
                            binding.t2NewDetailsSmartSwitchIv.setImageResource(deviceSmartModeSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(DEVICE_DETAILS_TIME);
                        } else if (TextUtils.equals("light", propIdentifier)) {
                            deviceALight = new JSONObject(jsonString).optBoolean("value");
                            binding.t2NewDetailsLightSwitchIv.setImageResource(deviceALight ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(DEVICE_DETAILS_TIME);
                        } else if (TextUtils.equals("child_lock", propIdentifier)) {
                            deviceAChildLock = new JSONObject(jsonString).optBoolean("value");
                            binding.t2NewDetailsLockSwitchIv.setImageResource(deviceAChildLock ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(DEVICE_DETAILS_TIME);
                        } else if (TextUtils.equals("speaker_onoff", propIdentifier)) {
                            deviceSpeakerOnOffSwitch = new JSONObject(jsonString).optBoolean("value");
                            binding.t2NewDetailsPromptSwitchIv.setImageResource(deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(DEVICE_DETAILS_TIME);
                        } else if (TextUtils.equals("uv", propIdentifier)) {
                            deviceUvSwitch = new JSONObject(jsonString).optBoolean("value");
                            binding.t2NewDetailsPlasmaclusterSwitchIv.setImageResource(deviceUvSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(DEVICE_DETAILS_TIME);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while storing shows the generic error text formatted with an
                    // empty detail.
                    ToastUtil.getInstance().toastContent(String.format(T2DeviceDetailsNewActivity.this.getString(R.string.text_error2Value), ""));
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String code, String msg) {

                // Network failures end the hold-off just as server errors do, but show no toast.
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onHideLoading(String msg) {

            }
        });
    }

    /**
     * 滤芯状态提示
     */
    private void isFilterWarnAlarm(int filterWarn, int filterLifeValue) {
        // Life at or below 15 always shows the icon and the text and blinks; below 5 it uses the
        // stronger text and icon. Above 15 only the icon shows, and it blinks only when filterWarn
        // is 0; otherwise it is hidden. Examples: life 10 gives text_deviceFilter25 with
        // ic_alarm2, life 3 gives text_deviceFilter26 with ic_alarm4, and life 80 with warn 1
        // hides the icon.
        boolean isShowAlarm = true;
        if (filterLifeValue <= 15) {
            binding.t2NewDetailsFilterAlarmIv.setVisibility(View.VISIBLE);
            binding.t2NewDetailsFilterAlarmTv.setVisibility(View.VISIBLE);
            if (filterLifeValue < 5) {
                binding.t2NewDetailsFilterAlarmTv.setText(R.string.text_deviceFilter26);
                binding.t2NewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm4);
            } else {
                binding.t2NewDetailsFilterAlarmTv.setText(R.string.text_deviceFilter25);
                binding.t2NewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm2);
            }
        } else {
            binding.t2NewDetailsFilterAlarmIv.setVisibility(View.VISIBLE);
            binding.t2NewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm2);
            binding.t2NewDetailsFilterAlarmTv.setVisibility(View.GONE);
            isShowAlarm = (filterWarn == 0);
        }
        if (isShowAlarm) {
            // The field is cleared only in onDestroy, so the blink starts at most once per
            // activity. With a duration of 1000 ms, repeat count 5 and reverse mode it makes six
            // passes, fading out and back, about six seconds in all.
            if (alphaAnimation == null) {
                alphaAnimation = new AlphaAnimation(1f, 0f);
                alphaAnimation.setDuration(1000);
                alphaAnimation.setRepeatMode(Animation.REVERSE);
                alphaAnimation.setRepeatCount(5);
                binding.t2NewDetailsFilterAlarmIv.startAnimation(alphaAnimation);
            }
        } else {
            if (alphaAnimation != null) {
                alphaAnimation.cancel();
            }
            // The icon is hidden after cancel, so any running blink is stopped first.
            binding.t2NewDetailsFilterAlarmIv.setVisibility(View.GONE);
        }
    }

    /**
     * 接口
     * 查询固件升级状态
     */
    private void getUpdateStatusQuery() {
        // Asks the OTA process endpoint about this serial, using the token stored under
        // openAccessToken. On meta code 0, a status of "0" or "7" opens the upgrade screen and any
        // other status opens the progress screen. A nonzero code toasts meta.message; a missing
        // meta object or an unparsable body does nothing.
        String url = "https://open-api.example/api/route/ota/process";
        HashMap<String, String> headers = new HashMap<>();
        headers.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        RetrofitUtil.get(mContext, headers, "https://open-api.example", url, params,
                mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        ToastUtil.getInstance().toastContent(msg);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject obj = new JSONObject(s);
                            JSONObject meta = obj.optJSONObject("meta");
                            if (meta != null) {
                                int code = meta.optInt("code");
                                if (code == 0) {
                                    // If data is absent, the exception from this line is caught
                                    // below and no screen opens.
                                    String status = obj.optJSONObject("data").optString("status");
                                    if (TextUtils.equals(status, "0") || TextUtils.equals(status, "7")) {
                                        DeviceFirmwareUpgradeNewActivity.enterThis(mContext, deviceSerial);
                                    } else {
                                        DeviceFirmwareUpgradeProgressNewActivity.enterThis(mContext, deviceSerial);
                                    }
                                } else {
                                    String message = meta.optString("message");
                                    ToastUtil.getInstance().toastContent(message);
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e, String code, String msg) {

                    }

                    @Override
                    public void onStart() {
                        // The loading indicator shows when the request starts and is hidden in
                        // onHideLoading.
                        showLoadingNew("");
                    }

                    @Override
                    public void onHideLoading(String msg) {
                        hideLoading();
                    }
                });
    }

    /**
     * 解绑设备提示
     */
    private void showDeletePop() {
        // Full-screen confirmation popup shown on layout_2. Close and No only dismiss it; Yes
        // starts the unbind request and then dismisses.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils popUtils = new PopUtils(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);
        TextView yesTv = contentView.findViewById(R.id.popHintYesTv);
        TextView noTv = contentView.findViewById(R.id.popHintNoTv);
        TextView popHintTitleTv = contentView.findViewById(R.id.popHintTitleTv);
        ImageView popHintIv = contentView.findViewById(R.id.popHintContentIv);
        popHintIv.setImageResource(R.mipmap.ic_hint_2);
        TextView popHintTv = contentView.findViewById(R.id.popHintContentTv);
        ImageView popHintCloseIv = contentView.findViewById(R.id.popHintCloseIv);
        popHintTv.setText(R.string.text_deleteOrNot);
        popHintCloseIv.setOnClickListener(v -> popUtils.dismissPopupWindow());
        noTv.setOnClickListener(v -> popUtils.dismissPopupWindow());
        yesTv.setOnClickListener(v -> {
            getDeleteDevice();
            popUtils.dismissPopupWindow();
        });
    }

    /**
     * 接口
     * 解绑设备
     */
    private void getDeleteDevice() {
        //解绑设备接口
        // 创建请求体 JSON 对象
        JSONObject jsonBody = new JSONObject();
        try {
            // The request body is {"deviceSerial": serial} as JSON.
            jsonBody.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        //MediaType请求体的类型，MediaType.parse() 表示数据是 json 格式
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonBody.toString());
        // Unbinding takes two requests: this POST removes the device, and its onSuccess chains
        // deleteHistoricalData, which then closes the screens. onStart posts isInfoLoop false and
        // shows the deleting indicator; both failure callbacks hide the indicator and post
        // isInfoLoop true.
        RetrofitUtil.post(mContext, "https://iot-api.example/api/resource/device/remove", requestBody, mCompositeDisposable,
                new RetrofitCallback() {

                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        ToastUtil.getInstance().toastContent(msg);
                        hideLoading();
                        sendControlDeviceInfoLoopStatus(true);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The loading indicator stays on here, and deleteHistoricalData hides
                            // it when its own request reports onHideLoading.
                            deleteHistoricalData();
                        } catch (Exception e) {
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDeleteDeviceError"));
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e, String code, String msg) {
                        hideLoading();
                        sendControlDeviceInfoLoopStatus(true);
                    }

                    @Override
                    public void onStart() {
                        sendControlDeviceInfoLoopStatus(false);
                        showLoadingNew(getString(R.string.text_delete_2));
                    }

                    @Override
                    public void onHideLoading(String msg) {

                    }
                });
    }

    /**
     * Posts an isInfoLoop event with the given flag under this activity's type name; the unbind
     * flow sends false before its request and true after a failure.
     */
    private void sendControlDeviceInfoLoopStatus(boolean isLoop) {
        RxBusBean rxBusBean = new RxBusBean();
        rxBusBean.setType("T2DeviceDetailsNewActivity");
        rxBusBean.setChildType("isInfoLoop");
        rxBusBean.setBoolean(isLoop);
        EventBus.getDefault().post(rxBusBean);
    }

    /**
     * 接口
     * 删除设备历史数据
     */
    private void deleteHistoricalData() {
        // Deletes the stored history of this serial, sent under the key device_serial;
        // onHideLoading hides the indicator, passes the control and device-manager names to
        // ActivityCollector and finishes this screen.
        String deleteUrl = "https://app-api.example/api/busDeviceLicense/bdl/delHistoryByDevice";
        HashMap<String, Object> deleteUrlParams = new HashMap<>();
        deleteUrlParams.put("device_serial", deviceSerial);
        RetrofitUtil.post(mContext, false,
                deleteUrl, deleteUrlParams, mCompositeDisposable,
                new RetrofitCallback() {
                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        ToastUtil.getInstance().toastContent(msg);
                    }

                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e, String code, String msg) {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onHideLoading(String msg) {
                        hideLoading();
                        // The two names are handed to ActivityCollector before this screen
                        // finishes.
                        ActivityCollector.removeActivityName("T2ControlNewActivity");
                        ActivityCollector.removeActivityName("DeviceManagerActivity");
                        finish();
                    }
                });
    }

    /**
     * 接口
     * 查询是否有升级包
     */
    private void getUpgradePack() {
        // Asks whether an upgrade package exists for this serial, with a language header of zh_CN
        // when the stored language is "zh" and en_US otherwise. On meta code 0 the red dot shows
        // if any list entry has a pkg and is hidden if none does; on a nonzero code it is hidden
        // and the message is toasted.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        if (TextUtils.equals(SpUtil.getInstance().getString("Language_value"), "zh")) {
            headers.put("language", "zh_CN");
        } else {
            headers.put("language", "en_US");
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        RetrofitUtil.get(mContext, headers, "https://open-api.example",
                "https://open-api.example/api/route/ota/package/checkUpgrade", params,
                mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        ToastUtil.getInstance().toastContent(msg);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject obj = new JSONObject(s);
                            JSONObject meta = obj.optJSONObject("meta");
                            if (meta != null) {
                                int code = meta.optInt("code");
                                if (code == 0) {
                                    FirmwareUpgradePackBean packBean = JSONUtils.toObjectClass(s, FirmwareUpgradePackBean.class);
                                    FirmwareUpgradePackBean.DataChild data = packBean.getData();
                                    if (data != null) {
                                        List<FirmwareUpgradePackBean.DataChild.ListChild> upList = data.getList();
                                        // Joins the description of each entry that has a pkg, one
                                        // per line, with blank or missing descriptions added as
                                        // empty strings; two packages with descriptions "A" and
                                        // null give "A\n".
                                        StringBuffer sb = new StringBuffer();
                                        boolean isPackage = false;
                                        // A null list throws inside the try and is only logged,
                                        // which leaves the red dot as it was.
                                        for (FirmwareUpgradePackBean.DataChild.ListChild child : upList) {
                                            FirmwareUpgradePackBean.DataChild.ListChild.PkgChild pkg = child.getPkg();
                                            FirmwareUpgradePackBean.DataChild.ListChild.PkgDescChild pkgDesc = child.getPkgDesc();
                                            if (pkg != null) {
                                                if (sb.length() > 0) {
                                                    sb.append("\n");
                                                }
                                                String packageDesc = pkgDesc != null ? pkgDesc.getPackageDesc() : null;
                                                if (StringUtil.isBlank(packageDesc)) {
                                                    packageDesc = "";
                                                }
                                                sb.append(packageDesc);
                                                isPackage = true;
                                            }
                                        }
                                        if (isPackage) {
                                            binding.t2NewDetailsFirmwareRedView.setVisibility(View.VISIBLE);
                                        } else {
                                            binding.t2NewDetailsFirmwareRedView.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    binding.t2NewDetailsFirmwareRedView.setVisibility(View.GONE);
                                    String message = meta.optString("message");
                                    ToastUtil.getInstance().toastContent(message);
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e, String code, String msg) {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onHideLoading(String msg) {

                    }
                });
    }

    /**
     * 按全局屏幕密度适配资源
     *
     * @return super
     */
    @Override
    public Resources getResources() {
        // Applies the global AutoSize density to the resources before each return; any failure is
        // ignored and the plain resources are returned.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } catch (Exception ignored) {
        }
        return super.getResources();
    }

    /**
     * Message 0 ends the write hold-off by setting isDeviceDetails back to true. The no-argument
     * constructor binds the handler to the looper of the thread that creates the activity, the
     * main thread, so the flag is set on the main thread.
     */
    private Handler timeDeviceDetailsHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                isDeviceDetails = true;
            }
        }
    };

    /**
     * 指令写入成功后，在此时间内不用返回的设备数据刷新开关状态
     */
    private static final int DEVICE_DETAILS_TIME = 3000;

    /**
     * Restarts the hold-off timer: pending messages are dropped first, so for two writes made one
     * second apart the hold-off ends 3000 ms after the second success, not the first.
     */
    private void sendTimeDeviceDetailsHandler(int time) {
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, time);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 避免Handler内存泄漏
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        // The blink is cancelled and the field cleared, so the alarm icon stops running it once
        // the activity is destroyed.
        if (alphaAnimation != null) {
            alphaAnimation.cancel();
            alphaAnimation = null;
        }
    }
}

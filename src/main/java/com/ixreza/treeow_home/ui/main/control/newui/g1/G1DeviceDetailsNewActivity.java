/*
 * Shows the settings screen for one humidifier device, starting from the device snapshot passed in
 * the launching intent. The snapshot is refreshed by event-bus posts from the control screen.
 * setDeviceInfo takes the prop whose local index is "0", reads its "Humidifier" JSON block, and
 * fills the views. It also republishes that block and the timed plan to other listeners and copies
 * several values into static fields. Taps either open sub-screens or send writes, such as the
 * smart-mode toggle, the firmware status query and device removal. The isDeviceDetails flag is
 * shared by the click handler, the write callbacks and a delay handler, and it blocks incoming
 * refreshes from redrawing while a write settles.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g1;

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

import androidx.core.content.ContextCompat;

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
import com.ixreza.treeow_home.databinding.ActivityG1DeviceDetailsNewBinding;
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

//普通旧的设备 详情
public class G1DeviceDetailsNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated in initView and used by every method that touches a view, so nothing here may run
     * before initView.
     */
    private ActivityG1DeviceDetailsNewBinding binding;
    /**
     * deviceSerial comes from the intent but is overwritten by the snapshot in setDeviceInfo.
     * homeId and groupId change when a group-change event arrives and are passed on to the
     * change-group and share screens.
     */
    private String deviceSerial, homeId, groupId;
    /**
     * Latest device snapshot. Each refresh event replaces it even when redrawing is blocked, so
     * sub-screens opened afterwards always receive the newest data.
     */
    private DeviceDetailsBean.DataChild g1DataChild;
    /**
     * deviceResourceCategory comes from the prop with local index "0". wifiInfo and timePlan are
     * raw strings from the Humidifier block and are handed unchanged to the info and timed-task
     * screens.
     */
    private String deviceResourceCategory, wifiInfo, timePlan;
    /**
     * Set in setDeviceInfo to true only when the stored user id equals the device creator id as
     * text.
     */
    private boolean isMyDevice = true;//default
    /**
     * True only when the snapshot status is exactly 1. Read by the network-info and firmware taps
     * and by the online branch of setDeviceInfo.
     */
    private boolean isOnlineState = false;
    private String deviceName;//设备名称-返显
    private int deviceSmartNightSwitch;//夜间模式开关     0-关，1-开
    private boolean deviceSmartModeSwitch;//智能模式开关
    /**
     * These static fields are written only by the online branch of setDeviceInfo. Other classes
     * can read them without an instance, and they keep their last values after this screen closes.
     */
    public static int targetHumidity;//目标湿度
    public static int deviceScreenSet;//屏幕亮度
    public static int deviceSmartHumidityOn;//智能模式  湿度 到此处开启加湿器
    public static int deviceSmartHumidityOff;//智能模式  湿度 到此处关闭加湿器
    /**
     * True only when the reported filter life is exactly 0. It is passed to the filter screen.
     */
    boolean isAlert = false;//滤芯是否过期
    /**
     * Non-null while a blink has been started. It acts as the started flag that stops repeated
     * refreshes from restarting the animation.
     */
    private AlphaAnimation alphaAnimation;//透明度渐变动画
    /**
     * Cleared for 3000 ms after a filter reset. During that window a refresh that still carries
     * the old filter life cannot redraw the alarm.
     */
    private boolean isSyncFilterData = true;

    /**
     * Set to false when the smart switch is tapped. It returns to true when the write fails, or
     * 3000 ms after the write succeeds, through timeDeviceDetailsHandler.
     */
    private boolean isDeviceDetails = true;//避免数据发生改变，默认true为可更新属性数值

    /**
     * The extra keys must match those read in initData. The dataChild extra is read back with
     * getParcelableExtra, so the passed bean has to be Parcelable.
     */
    public static void enterThis(Context context, String homeId, String groupId, String deviceSerial, String selectHomeGroup, DeviceDetailsBean.DataChild dataChild) {
        Intent intent = new Intent(context, G1DeviceDetailsNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("selectHomeGroup", selectHomeGroup);
        intent.putExtra("homeId", homeId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("dataChild", dataChild);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding root is added into the base layout through addLayoutView rather than set
        // directly as the content view.
        binding = ActivityG1DeviceDetailsNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_settingTitle);
        setBackViewOnClick();
        initEventBus();
        // Every clickable view routes to the single onClick dispatcher below.
        initClick();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            deviceSerial = intent.getStringExtra("deviceSerial");
            String deviceHomeGroupName = intent.getStringExtra("selectHomeGroup");
            homeId = intent.getStringExtra("homeId");
            groupId = intent.getStringExtra("groupId");
            // From API 33 the typed getParcelableExtra overload is used; older releases fall back
            // to the untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                g1DataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                g1DataChild = intent.getParcelableExtra("dataChild");
            }
            // If the dataChild extra is missing, setDeviceInfo returns at once and the views keep
            // their layout defaults, while the group name is still shown.
            setDeviceInfo();//设置设备数据
            binding.g1NewDetailsGroupTv.setText(deviceHomeGroupName);//分组名称
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the firmware red dot is updated again after returning from the
        // upgrade screens.
        getUpgradePack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean bean) {
        String type = bean.getType();
        if (TextUtils.equals(type, "G1ControlNewActivity")) {//设备数据刷新
            if (TextUtils.equals(bean.getChildType(), "G1ControlDataBean")) {
                String observerContent = bean.getContent();
                // The snapshot is always replaced here, but redrawing waits until isDeviceDetails
                // is true again. This keeps a stale poll from flipping the switch image the user
                // has just tapped.
                DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(observerContent, DeviceDetailsBean.class);
                g1DataChild = deviceDetailsBean.getData();
                if (isDeviceDetails) {
                    setDeviceInfo();//设置设备数据
                }
            }
        } else if (TextUtils.equals(type, "DeviceEditNameNewActivity")) {//修改名字返显
            if (TextUtils.equals(bean.getChildType(), "isChangeDeviceName")) {
                String name = bean.getContent();
                deviceName = name;
                // Uses the same 13 limit as setDeviceInfo so both paths display the name the same
                // way.
                binding.g1NewDetailsNameTv.setText(SundryTool.getTextLimitLength(name, 13));
            }
        } else if (TextUtils.equals(type, "ChangeGroupNewActivity")) {//改变分组
            if (TextUtils.equals(bean.getChildType(), "isChangeGroup")) {
                String groupName = bean.getContent();
                binding.g1NewDetailsGroupTv.setText(groupName);//分组名称
                // Keeping these in step means the next change-group or share tap uses the new
                // group and home.
                groupId = bean.getGroupId();
                homeId = bean.getHomeId();
            }
        } else if (TextUtils.equals(type, "G1FilterNewType1Activity")) {//滤芯已经更换
            if (TextUtils.equals(bean.getChildType(), "filter_reset")) {
                // Example: a reset at 0 ms hides the alarm by passing 100. Refreshes arriving
                // before 3000 ms skip isFilterWarnAlarm, so an old filter_life of 0 cannot bring
                // the alarm back. After 3000 ms filter values are applied again.
                isSyncFilterData = false;
                isFilterWarnAlarm(100);//避免出现红点
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isSyncFilterData = true;
                    }
                }, 3000);
            }
        }
    }

    private void initClick() {
        binding.g1NewDetailsEditIv.setOnClickListener(this);
        binding.g1NewDetailsSmartSettingIv.setOnClickListener(this);
        binding.g1NewDetailsSmartSwitchIv.setOnClickListener(this);
        binding.g1NewDetailsHumidityLayout.setOnClickListener(this);
        binding.g1NewDetailsScreenBacklightLayout.setOnClickListener(this);
        binding.g1NewDetailsTimeTaskLayout.setOnClickListener(this);
        binding.g1NewDetailsFilterLayout.setOnClickListener(this);
        binding.g1NewDetailsNetworkInfoLayout.setOnClickListener(this);
        binding.g1NewDetailsChangeGroupLayout.setOnClickListener(this);
        binding.g1NewDetailsShareLayout.setOnClickListener(this);
        binding.g1NewDetailsInstructionLayout.setOnClickListener(this);
        binding.g1NewDetailsFirmwareLayout.setOnClickListener(this);

        binding.g1NewDetailsUnbindLayout.setOnClickListener(this);

        binding.g1NewDetailsSmartHintIv.setOnClickListener(this);
        binding.g1NewDetailsHumidityHintIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.g1NewDetailsEditIv) {
            DeviceEditNameNewActivity.enterThis(mContext, deviceName, deviceSerial);
        } else if (id == R.id.g1NewDetailsSmartSettingIv) {
            G1SmartSettingNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, g1DataChild);
        } else if (id == R.id.g1NewDetailsSmartSwitchIv) {//智能模式开关
            // Refreshes are blocked before the write is sent, so a poll arriving mid-request
            // cannot redraw the old state.
            isDeviceDetails = false;
            JSONObject jsonObject = new JSONObject();
            try {
                // Sends the inverse of the stored state; deviceSmartModeSwitch itself changes only
                // in onSuccess. Example: with the stored state false, the body is {"value":true}
                // and the "on" image is shown at once.
                jsonObject.put("value", !deviceSmartModeSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.g1NewDetailsSmartSwitchIv.setImageResource(!deviceSmartModeSwitch ? R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);
            // Local index "0" and domain "Humidifier" address the same prop block that
            // setDeviceInfo reads. Passing true enables the toast on error and the success
            // handling.
            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "smart_mode_switch");
        } else if (id == R.id.g1NewDetailsHumidityLayout) {
            G1TargetHumidityNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory);
        } else if (id == R.id.g1NewDetailsScreenBacklightLayout) {
            G1ScreenBacklightNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, "Humidifier");
        } else if (id == R.id.g1NewDetailsTimeTaskLayout) {
            G1TimedTaskNewActivity.enterThis(mContext, timePlan, deviceSerial, deviceResourceCategory);
        } else if (id == R.id.g1NewDetailsFilterLayout) {
            G1FilterNewActivity.enterThis(mContext, g1DataChild, isAlert);
        } else if (id == R.id.g1NewDetailsNetworkInfoLayout) {//设备信息
            // When offline, the cached Wi-Fi info is cleared so the info screen receives an empty
            // string. It stays empty until an online refresh assigns it again.
            if (!isOnlineState) {
                wifiInfo = "";
            }
            DeviceInformationNewActivity.enterThis(mContext, deviceSerial, wifiInfo);
        } else if (id == R.id.g1NewDetailsChangeGroupLayout) {//切换分组
            ChangeGroupNewActivity.enterThis(mContext, deviceSerial, homeId, groupId);
        } else if (id == R.id.g1NewDetailsShareLayout) {//设备分享
            // The share screen receives a JSON array holding one object with the serial read
            // straight from the launching intent, not from the field that setDeviceInfo may have
            // overwritten.
            JSONArray jsonArray = new JSONArray();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("deviceSerial", getIntent().getStringExtra("deviceSerial"));
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            DeviceShareNewActivity.enterThis(mContext, deviceSerial, "4", String.valueOf(homeId), jsonArray.toString());//产品型号 固定
        } else if (id == R.id.g1NewDetailsInstructionLayout) {//使用说明
            AgreementNewActivity.enterThis(mContext, "4");
        } else if (id == R.id.g1NewDetailsFirmwareLayout) {//固件更新
            // An offline device never reaches the status query; the user sees a toast instead.
            if (!isOnlineState) {
                ToastUtil.getInstance().toastContent(R.string.text_firmwareHintText10, 1);//设备离线，无法获取固件更新信息
                return;
            }
            getUpdateStatusQuery();
        } else if (id == R.id.g1NewDetailsUnbindLayout) {//删除
            showDeletePop();
        } else if (id == R.id.g1NewDetailsSmartHintIv) {//智能加湿提示
            TextHintNewActivity.enterThis(mContext, deviceSerial, "1");
        } else if (id == R.id.g1NewDetailsHumidityHintIv) {//目标湿度提示
            TextHintNewActivity.enterThis(mContext, deviceSerial, "3");
        }
    }

    /**
     * Fills the views from g1DataChild. It returns early if there is no snapshot, if no prop with
     * local index "0" parses as JSON, or if the serial prefix is not a G1 pid.
     */
    private void setDeviceInfo() {
        if (g1DataChild == null) {
            return;
        }
        // Runs first so that isOnlineState is current before the online branch below reads it.
        setOnlineView(g1DataChild.getStatus());//设置设备在线或离线
        deviceSerial = g1DataChild.getDeviceSerial();
        List<DeviceDetailsBean.DataChild.PropsChild> props = g1DataChild.getProps();
        // The pid is the text before the first colon. For example, "P1:ABC" gives "P1", and a
        // serial with no colon is used whole.
        String[] temp = deviceSerial.split(":");
        String deviceSerialPid = temp[0];
        JSONObject propsJson = null;
        if (props != null) {
            try {
                // Only the first prop with local index "0" is used. A parse error is logged and
                // leaves propsJson null, which ends the method at the next check.
                for (DeviceDetailsBean.DataChild.PropsChild pro : props) {
                    String localIndex = pro.getLocalIndex();
                    if (TextUtils.equals(localIndex, "0")) {
                        deviceResourceCategory = pro.getResourceCategory();
                        String valueAll = pro.getValue();
                        propsJson = new JSONObject(valueAll);
                        break;
                    }
                }
            } catch (Exception e) {//崩溃时
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }
        }
        if (propsJson == null || !ParameterConst.isG1Pid(deviceSerialPid)) {
            return;
        }
        try {
            deviceName = g1DataChild.getDeviceName();
            String deviceModel = g1DataChild.getModel();
            binding.g1NewDetailsNameTv.setText(SundryTool.getTextLimitLength(deviceName, 13));//设备名称
            binding.g1NewDetailsModelTv.setText(deviceModel);//设备型号
            // getJSONObject throws when the Humidifier key is missing. The outer catch then ends
            // the method silently, with the name and model already shown.
            JSONObject jsonObject = propsJson.getJSONObject("Humidifier");

            wifiInfo = jsonObject.optString("wifi_info");

            int userId = g1DataChild.getSaasUserId();//该设备创建者id
            String userIdSp = SpUtil.getInstance().getString("userId");//当前用户id
            // Compared as text, so a creator id of 42 matches a stored "42". Only the owner sees
            // the edit, change-group, share and delete entries.
            if (TextUtils.equals(userIdSp, String.valueOf(userId))) {//是我自己的设备
                isMyDevice = true;
                binding.g1NewDetailsEditIv.setVisibility(View.VISIBLE);
                binding.g1NewDetailsChangeGroupLayout.setVisibility(View.VISIBLE);
                binding.g1NewDetailsShareLayout.setVisibility(View.VISIBLE);
                binding.g1NewDetailsUnbindLayout.setVisibility(View.VISIBLE);
            } else {//其他用户的设备
                isMyDevice = false;
                binding.g1NewDetailsEditIv.setVisibility(View.GONE);
                binding.g1NewDetailsChangeGroupLayout.setVisibility(View.GONE);
                binding.g1NewDetailsShareLayout.setVisibility(View.GONE);
                binding.g1NewDetailsUnbindLayout.setVisibility(View.GONE);
            }

            int deviceFilterLife = jsonObject.optInt("filter_life");//滤芯
            // Skipped while the 3000 ms window after a filter reset is open.
            if (isSyncFilterData) {
                isFilterWarnAlarm(deviceFilterLife);
            }

            if (isOnlineState) {//设备在线
                // The smart-mode and night values are read only while refreshes are allowed. The
                // values below are applied on every online refresh.
                if (isDeviceDetails) {
                    deviceSmartModeSwitch = jsonObject.optBoolean("smart_mode_switch");//智能模式
                    deviceSmartNightSwitch = jsonObject.optInt("smart_night_switch");//夜间
                    binding.g1NewDetailsSmartSwitchIv.setImageResource(deviceSmartModeSwitch ? R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);//智能模式
                }
                try {
                    // Falls back to 55 when the key is absent.
                    targetHumidity = jsonObject.optInt("target_humidity", 55);//目标湿度
                    binding.g1NewDetailsHumidityTv.setText(targetHumidity + getString(R.string.text_scale));
                } catch (Exception e) {
                    //崩溃时
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }
                deviceScreenSet = jsonObject.optInt("screen_set");//屏幕亮度
                try {
                    timePlan = jsonObject.optString("time_plan");//定时任务
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("G1TimedTaskNewActivity");
                    rxBusBean.setChildType("refreshListData");
                    rxBusBean.setContent(timePlan);
                    // Sends the plan to the timed-task screen so an open list redraws with the
                    // device's current schedule.
                    EventBus.getDefault().post(rxBusBean);
                } catch (Exception e) {
                    //崩溃时
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }
                deviceSmartHumidityOn = jsonObject.optInt("smart_humidity");//到此处开启加湿器
                deviceSmartHumidityOff = jsonObject.optInt("smart_humidity_off");//到此处关闭加湿器

                RxBusBean mRxBusBean = new RxBusBean();
                mRxBusBean.setType("G1DeviceDetailsNewActivity");
                mRxBusBean.setChildType("DeviceJsonData");
                mRxBusBean.setContent(jsonObject.toString());
                // Publishes the whole Humidifier block so other screens listening for this type
                // can update their own values.
                EventBus.getDefault().post(mRxBusBean);
            }
        } catch (JSONException e) {

        }
    }

    private void setOnlineView(int isOnline) {
        // Any status other than 1 counts as offline.
        isOnlineState = isOnline == 1;
        if (!isOnlineState) {//设备不在线
            // Offline forces the switch image to "off" and disables the device-control entries.
            // The name, group, share, info, firmware and delete entries stay enabled.
            binding.g1NewDetailsSmartSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);//先关闭
            binding.g1NewDetailsSmartSettingIv.setEnabled(false);
            binding.g1NewDetailsSmartSwitchIv.setEnabled(false);
            binding.g1NewDetailsHumidityLayout.setEnabled(false);
            binding.g1NewDetailsScreenBacklightLayout.setEnabled(false);
            binding.g1NewDetailsTimeTaskLayout.setEnabled(false);
            binding.g1NewDetailsFilterLayout.setEnabled(false);
        } else {
            binding.g1NewDetailsSmartSettingIv.setEnabled(true);
            binding.g1NewDetailsSmartSwitchIv.setEnabled(true);
            binding.g1NewDetailsHumidityLayout.setEnabled(true);
            binding.g1NewDetailsScreenBacklightLayout.setEnabled(true);
            binding.g1NewDetailsTimeTaskLayout.setEnabled(true);
            binding.g1NewDetailsFilterLayout.setEnabled(true);
        }
    }

    /**
     * Sends one property write as a PUT with paramsData as the JSON body. The map names the target
     * by serial, local index, resource category, domain and property. Only the smart-mode and
     * night-mode identifiers get extra success handling.
     */
    private void setDeviceCommandWrite(boolean isLoadingShow, String paramsData, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), paramsData);
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        map.put("localIndex", localIndex);
        map.put("resourceCategory", resourceCategory);
        map.put("domainIdentifier", domainIdentifier);
        map.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, map, "https://iot-api.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onServerErrorMsg(int errorCode, String str) {
                super.onServerErrorMsg(errorCode, str);
                // Errors are toasted only for writes started with isLoadingShow true.
                if (isLoadingShow) {
                    ToastUtil.getInstance().toastContent(str, 1);
                }
                // Re-enables refreshes right away, so the next poll redraws the device's real
                // state over the image set optimistically.
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onSuccess(String data) {
                try {
                    if (isLoadingShow) {
                        if (TextUtils.equals("smart_mode_switch", propIdentifier)) {//智能模式开关
                            // The new state comes from the value that was sent, not from the
                            // response body.
                            deviceSmartModeSwitch = new JSONObject(paramsData).optBoolean("value");
                            binding.g1NewDetailsSmartSwitchIv.setImageResource(deviceSmartModeSwitch ? R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);//智能模式
                            // Keeps refreshes blocked for another 3000 ms so the device state
                            // reported by polling can catch up with the write.
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("smart_night_switch", propIdentifier)) {//夜间模式开关
                            sendTimeDeviceDetailsHandler(3000);
                        }
                    }
                } catch (Exception e) {//崩溃时
                    // Reached only if paramsData cannot be parsed back into JSON.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"), 1);
                }
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onHideLoading(String id) {

            }
        });
    }

    private void sendTimeDeviceDetailsHandler(int time) {
        // Clears any pending message first, so a second success restarts the 3000 ms window from
        // the latest write.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, time);//延迟时间到时，可修改
    }

    /**
     * Created during construction with the no-argument Handler constructor, so it runs on the
     * looper of the constructing thread. A message with what equal to 0 re-enables refreshes.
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
     * Only an exact 0 raises the alarm. For example, 1 hides it, and the 100 passed after a filter
     * reset hides it too.
     */
    private void isFilterWarnAlarm(int filterLife) {
        try {
            isAlert = false;
            if (filterLife == 0) {
                isAlert = true;
            }
            if (isAlert) {
                binding.g1NewDetailsFilterAlarmTv.setText(R.string.text_controlG2Tab8);
                binding.g1NewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm4);
                binding.g1NewDetailsFilterAlarmTv.setVisibility(View.VISIBLE);
                binding.g1NewDetailsFilterAlarmIv.setVisibility(View.VISIBLE);
                // The blink starts only the first time: 1000 ms from opaque to clear, reversing,
                // repeated 5 times, so 6 runs of about 6 s in total. A later refresh with the life
                // still at 0 does not restart it, because the field is already non-null.
                if (alphaAnimation == null) {
                    alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(1000); // 设置动画持续时间，单位毫秒
                    alphaAnimation.setRepeatMode(Animation.REVERSE); // 设置动画重复模式
                    alphaAnimation.setRepeatCount(5); // 设置动画重复次数
                    binding.g1NewDetailsFilterAlarmIv.startAnimation(alphaAnimation);
                }
            } else {
                // Cancelling and clearing the field lets the next expiry start a fresh blink.
                if (alphaAnimation != null) {
                    alphaAnimation.cancel();
                    alphaAnimation = null;
                }
                binding.g1NewDetailsFilterAlarmTv.setVisibility(View.GONE);
                binding.g1NewDetailsFilterAlarmIv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            //崩溃时
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
    }

    /**
     * Queries the firmware upgrade state with the stored access token, under a loading dialog.
     * Status "0" or "7" opens the upgrade screen; any other status opens the progress screen.
     */
    private void getUpdateStatusQuery() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        RetrofitUtil.get(mContext, headerMap, "https://open-api.example", "https://open-api.example/api/route/ota/process", map, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoadingNew("");
            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg, 1);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject meta = jsonObject.optJSONObject("meta");
                    // A response without meta does nothing. A non-zero code shows the server
                    // message, and parse failures are swallowed.
                    if (meta != null) {
                        int code = meta.optInt("code");
                        if (code == 0) {
                            JSONObject dataObj = jsonObject.optJSONObject("data");
                            String status = dataObj.optString("status");
                            if (TextUtils.equals(status, "0") || TextUtils.equals(status, "7")) {//0:未升级(默认)   7:升级失败
                                DeviceFirmwareUpgradeNewActivity.enterThis(mContext, deviceSerial);
                            } else {
                                DeviceFirmwareUpgradeProgressNewActivity.enterThis(mContext, deviceSerial);
                            }
                        } else {
                            String message = meta.optString("message");
                            ToastUtil.getInstance().toastContent(message, 1);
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

    //显示删除
    private void showDeletePop() {
        // A full-screen confirmation popup shown over layout_2. Close and No only dismiss it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils popUtils = new PopUtils(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);
        TextView popHintYesTv = view.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = view.findViewById(R.id.popHintNoTv);
        TextView popHintTitleTv = view.findViewById(R.id.popHintTitleTv);
        ImageView popHintContentIv = view.findViewById(R.id.popHintContentIv);
        TextView popHintContentTv = view.findViewById(R.id.popHintContentTv);
        ImageView popHintCloseIv = view.findViewById(R.id.popHintCloseIv);
        popHintContentIv.setImageResource(R.mipmap.ic_hint_2);
        popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
        popHintContentTv.setText(R.string.text_deleteOrNot);
        popHintCloseIv.setOnClickListener(view1 -> popUtils.dismissPopupWindow());
        popHintNoTv.setOnClickListener(view12 -> popUtils.dismissPopupWindow());
        popHintYesTv.setOnClickListener(view13 -> {
            // Deletion runs asynchronously, so the popup is dismissed while the request is still
            // in flight.
            getDeleteDevice();
            popUtils.dismissPopupWindow();
        });
    }

    /**
     * Deletion chain: stop polling, remove the device, then clear its history. The screen closes
     * only after the history request ends.
     */
    private void getDeleteDevice() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, "https://iot-api.example/api/resource/device/remove", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                // Polling is stopped before the removal request and restarted on any server or
                // network failure, so the control screen does not query a device mid-removal.
                sendControlDeviceInfoLoopStatus(false);//停止轮询
                showLoadingNew(getString(R.string.text_delete_2));
            }

            @Override
            public void onHideLoading(String id) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg, 1);
                hideLoading();
                sendControlDeviceInfoLoopStatus(true);//开启轮询
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                hideLoading();
                sendControlDeviceInfoLoopStatus(true);//开启轮询
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The loading dialog stays up here; the history request hides it when it ends.
                    deleteHistoricalData();
                } catch (Exception e) {//崩溃时
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDeleteDeviceError"), 1);
                }
            }
        });
    }

    //停止、开启轮询
    private void sendControlDeviceInfoLoopStatus(boolean isLoop) {
        // Listeners for this type and the "isInfoLoop" child type receive the flag carried in the
        // boolean field.
        RxBusBean rxBusBean = new RxBusBean();
        rxBusBean.setType("G1DeviceDetailsNewActivity");
        rxBusBean.setChildType("isInfoLoop");
        rxBusBean.setBoolean(isLoop);
        EventBus.getDefault().post(rxBusBean);
    }

    //删除历史数据
    private void deleteHistoricalData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("device_serial", deviceSerial);
        // Closing happens in onHideLoading rather than onSuccess, so it runs whenever RetrofitUtil
        // calls that hook for this request.
        RetrofitUtil.post(mContext, false, "https://app-api.example/api/busDeviceLicense/bdl/delHistoryByDevice", map, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onHideLoading(String id) {
                hideLoading();
                // Asks ActivityCollector to remove the two named screens before finishing, so that
                // back navigation does not return to the removed device.
                ActivityCollector.removeActivityName("G1ControlNewActivity");
                ActivityCollector.removeActivityName("DeviceManagerActivity");
                finish();
            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg, 1);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {

            }
        });
    }

    //查询是否有固件更新
    private void getUpgradePack() {
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        String lu = SpUtil.getInstance().getString("Language_value");
        // The "zh_CN" header is sent only when the stored language is exactly "zh"; any other
        // value, including none, sends "en_US".
        if (TextUtils.equals(lu, "zh")) {
            headerMap.put("language", "zh_CN");
        } else {
            headerMap.put("language", "en_US");
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        RetrofitUtil.get(mContext, headerMap, "https://open-api.example", "https://open-api.example/api/route/ota/package/checkUpgrade", map, mCompositeDisposable, new RetrofitCallback() {

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg, 1);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject meta = jsonObject.optJSONObject("meta");
                    if (meta != null) {
                        int code = meta.optInt("code");
                        if (code == 0) {
                            FirmwareUpgradePackBean firmwareUpgradePackBean = JSONUtils.toObjectClass(data, FirmwareUpgradePackBean.class);
                            FirmwareUpgradePackBean.DataChild info = firmwareUpgradePackBean.getData();
                            if (info != null) {

                                // Any list entry with a non-null package counts as a newer
                                // version. Descriptions are joined with newlines, with missing or
                                // blank ones treated as empty; for example, "A" then blank gives
                                // "A\n".
                                List<FirmwareUpgradePackBean.DataChild.ListChild> list = info.getList();
                                StringBuffer updateInfo = new StringBuffer();
                                boolean newVision = false;
                                // A null list throws inside the try, which is logged, and the red
                                // dot keeps its previous visibility.
                                for (FirmwareUpgradePackBean.DataChild.ListChild dataChild : list) {
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgChild pkg = dataChild.getPkg();
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgDescChild pkgDescBean = dataChild.getPkgDesc();
                                    if (pkg != null) {
                                        newVision = true;
                                        if (updateInfo.length() > 0) {
                                            updateInfo.append("\n");
                                        }
                                        String desc = pkgDescBean != null ? pkgDescBean.getPackageDesc() : "";
                                        if (StringUtil.isBlank(desc)) {
                                            desc = "";
                                        }
                                        updateInfo.append(desc);
                                    }
                                }

                                if (newVision) {
                                    binding.g1NewDetailsFirmwareRedView.setVisibility(View.VISIBLE);
                                } else {
                                    binding.g1NewDetailsFirmwareRedView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A non-zero code hides the red dot and shows the server message.
                            binding.g1NewDetailsFirmwareRedView.setVisibility(View.GONE);
                            String message = meta.optString("message");
                            ToastUtil.getInstance().toastContent(message, 1);
                        }
                    }
                } catch (Exception e) {
                    //崩溃时
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onHideLoading(String id) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public Resources getResources() {
        try {
            // AutoSize density is reapplied on every call. Its exceptions are ignored so that
            // resources are still returned.
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } catch (Exception e) {
        }
        return super.getResources();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending refresh messages are cleared so the handler does not fire after destroy, and any
        // running blink is cancelled.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        if (alphaAnimation != null) {
            alphaAnimation.cancel();
            alphaAnimation = null;
        }
    }
}

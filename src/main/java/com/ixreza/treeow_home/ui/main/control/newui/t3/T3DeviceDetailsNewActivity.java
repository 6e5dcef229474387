/*
 * Builds and runs the settings screen for one air purifier, starting from the device snapshot
 * passed in the intent and refreshed by EventBus events from the control screen. setDeviceInfo
 * reads the property JSON stored at local index "0" under "Air_Purifier" and uses it to set the
 * switch icons, enabled states and filter alarm, to fill public static smart-mode values, and to
 * post events to other screens. A toggle tap shows the new state at once, blocks incoming
 * refreshes through isDeviceDetails, and PUTs the property. On success the value is kept and
 * refreshes are allowed again after 3 s through a handler; on failure they are allowed again at
 * once. The screen also checks for a firmware package on each resume, queries upgrade status
 * before opening the upgrade screens, and runs an unbind chain that pauses the control loop,
 * removes the device, deletes its history and then closes the related screens.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t3;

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
import android.widget.ImageView;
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
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityT3DeviceDetailsNewBinding;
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
 * The activity is the single click listener for every row and switch, and is also the EventBus
 * subscriber through onMoonEvent, so all UI state changes run on the main thread.
 */
public class T3DeviceDetailsNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These public static smart-mode values are written by setDeviceInfo only while the device is
     * online, so after it goes offline they keep the last values it reported. Because they are
     * static, they are shared across instances and outlive this screen.
     */
    public static int deviceSmartFanSpeed;
    public static int deviceSmartHchoOn;
    public static int deviceSmartPm25On;
    public static int deviceSmartHchoOff;
    public static int deviceSmartPm25Off;
    public static int deviceScreenSet;
    /**
     * Static like the values above, but the smart switch click also reads it, and a successful
     * write of smart_mode_switch overwrites it.
     */
    public static boolean deviceSmartModeSwitch;
    /**
     * This comes from the first prop whose localIndex is "0". It is sent as resourceCategory with
     * every property write and is passed on to the sub-screens.
     */
    private String deviceResourceCategory;
    private String deviceSerial;
    private String deviceName;
    private String wifiInfo;
    private int modeSwitchPurification;
    /**
     * The raw status from the snapshot, where 1 means online. Besides the switches, it also gates
     * the network-info and firmware-upgrade rows.
     */
    private int statusOnline;
    /**
     * Mirrors statusOnline == 1. It guards the light, lock and plasmacluster taps together with
     * deviceASwitch.
     */
    private boolean isOnlineState = false;
    private String groupId;
    private String homeId;
    private ActivityT3DeviceDetailsNewBinding binding;
    /**
     * When true, setDeviceInfo may overwrite switch icons from incoming data. A toggle tap sets it
     * to false so that its optimistic icon is not reverted by a snapshot still holding the old
     * value. It goes back to true through handler message 0, or at once when the write fails.
     */
    private boolean isDeviceDetails = true;
    /**
     * These cached switch states are the source of each toggle. A tap sends the negation of the
     * cached value, and the field itself only changes in the write's onSuccess or on the next
     * refresh.
     */
    private boolean deviceSpeakerOnOffSwitch;
    private boolean deviceASwitch;
    private boolean deviceALight;
    private boolean deviceAChildLock;
    private boolean deviceUvSwitch;
    /**
     * The raw time_plan string, passed as-is to the timed-task screen and broadcast on every
     * online refresh.
     */
    private String timePlan;
    /**
     * The latest device snapshot. It is replaced on every control-screen event, even while
     * refreshes are blocked, so sub-screens opened afterwards get current data.
     */
    private DeviceDetailsBean.DataChild t3DataChild;
    /**
     * Created the first time a filter warning is shown. Staying null means the blink was never
     * started, and onDestroy cancels and clears it.
     */
    private AlphaAnimation alphaAnimation;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, here the
     * main thread, so handleMessage can safely touch UI state.
     */
    private Handler timeDeviceDetailsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 0 is used, posted by sendTimeDeviceDetailsHandler; any other message is
            // ignored.
            if (msg.what == 0) {
                isDeviceDetails = true;
            }
        }
    };

    /**
     * The extra keys set here are the ones initData reads back. dataChild must be non-null,
     * because setDeviceInfo dereferences it straight away. selectHomeGroup is only a display label
     * for the group row.
     */
    public static void enterThis(Context context, String homeId, String groupId, String deviceSerial, String selectHomeGroup, DeviceDetailsBean.DataChild t3DataChild) {
        Intent intent = new Intent(context, T3DeviceDetailsNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("selectHomeGroup", selectHomeGroup);
        intent.putExtra("homeId", homeId);
        intent.putExtra("groupId", groupId);
        //当前activity设备信息
        intent.putExtra("dataChild", t3DataChild);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initData, onMoonEvent and every callback dereference binding, so the binding has to be
        // created here, before any of them runs.
        binding = ActivityT3DeviceDetailsNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_settingTitle);
        setBackViewOnClick();
        // Registers this screen for EventBus so that onMoonEvent receives events from the control,
        // edit-name and change-group screens.
        initEventBus();
        initClick();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With no intent, nothing is read and deviceSerial stays null, so later requests would
        // carry a null serial.
        if (intent != null) {
            deviceSerial = intent.getStringExtra("deviceSerial");
            String selectHomeGroup = intent.getStringExtra("selectHomeGroup");
            homeId = intent.getStringExtra("homeId");
            groupId = intent.getStringExtra("groupId");
            // On API 33 and above the typed getParcelableExtra overload is used; older platforms
            // fall back to the untyped overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                t3DataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                t3DataChild = intent.getParcelableExtra("dataChild");
            }
            // This must run after t3DataChild is set. A missing dataChild extra would make
            // setDeviceInfo fail on its first line.
            setDeviceInfo();
            binding.t3NewDetailsGroupTv.setText(selectHomeGroup);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The firmware red dot is recomputed each time the screen returns to the foreground, for
        // example after the upgrade screen closes.
        getUpgradePack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean bean) {
        // Events are routed by the type and childType strings; combinations not listed here are
        // ignored.
        if (TextUtils.equals(bean.getType(), "T3ControlNewActivity")) {
            if (TextUtils.equals(bean.getChildType(), "T3ControlDataBean")) {
                //获取设备型号、设备名称、设备wifi信息
                String content = bean.getContent();
                // The snapshot is always replaced, but the UI is refreshed only when no toggle
                // write is pending. During the 3 s block, online state and filter alarm are
                // therefore not redrawn either.
                DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(content, DeviceDetailsBean.class);
                t3DataChild = deviceDetailsBean.getData();
                if (isDeviceDetails) {
                    setDeviceInfo();
                }
            }
        } else if (TextUtils.equals(bean.getType(), "DeviceEditNameNewActivity")) {
            if (TextUtils.equals(bean.getChildType(), "isChangeDeviceName")) {
                deviceName = bean.getContent();
                // The edited name is shown cut to 13 characters through SundryTool, the same limit
                // setDeviceInfo uses.
                binding.t3NewDetailsNameTv.setText(SundryTool.getTextLimitLength(deviceName, 13));
            }
        } else if (TextUtils.equals(bean.getType(), "ChangeGroupNewActivity")) {
            if (TextUtils.equals(bean.getChildType(), "isChangeGroup")) {
                //重新设置多组名称
                String name = bean.getContent();
                binding.t3NewDetailsGroupTv.setText(name);
                // Keeping the new ids means a later change-group or share action starts from the
                // group the device was just moved to.
                groupId = bean.getGroupId();
                homeId = bean.getHomeId();
            }
        }
    }

    /**
     * Each row routes to onClick. Whether a row actually reacts is controlled by setEnabled in
     * setOnlineView and isMainSwitch, because Android does not deliver clicks to disabled views.
     */
    private void initClick() {
        binding.t3NewDetailsEditIv.setOnClickListener(this);//名称编辑
        binding.t3NewDetailsPlasmaclusterSwitchIv.setOnClickListener(this);//等离子
        binding.t3NewDetailsPromptSwitchIv.setOnClickListener(this);//语音播报
        binding.t3NewDetailsSmartSettingIv.setOnClickListener(this);//智能设置
        binding.t3NewDetailsSmartSwitchIv.setOnClickListener(this);//智能
        binding.t3NewDetailsLightSwitchIv.setOnClickListener(this);//灯光
        binding.t3NewDetailsLockSwitchIv.setOnClickListener(this);//童锁
        binding.t3NewDetailsScreenBacklightLayout.setOnClickListener(this);//屏幕背光
        binding.t3NewDetailsTimeTaskLayout.setOnClickListener(this);//定时任务
        binding.t3NewDetailsFilterLayout.setOnClickListener(this);//滤网详情

        binding.t3NewDetailsNetworkInfoLayout.setOnClickListener(this);//网络信息
        binding.t3NewDetailsChangeGroupLayout.setOnClickListener(this);//更改分组
        binding.t3NewDetailsShareLayout.setOnClickListener(this);//设备分享
        binding.t3NewDetailsInstructionLayout.setOnClickListener(this);//使用说明
        binding.t3NewDetailsFirmwareLayout.setOnClickListener(this);//固件升级
        binding.t3NewDetailsUnbindLayout.setOnClickListener(this);//取消绑定

        binding.t3NewDetailsPlasmaclusterHintIv.setOnClickListener(this);//等离子描述
        binding.t3NewDetailsPromptHintIv.setOnClickListener(this);//语音播报描述
        binding.t3NewDetailsSmartHintIv.setOnClickListener(this);//智能描述
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Switch rows send a property write, while other rows open
        // screens or dialogs.
        int id = v.getId();
        if (id == R.id.t3NewDetailsEditIv) {
            //名称编辑
            DeviceEditNameNewActivity.enterThis(mContext, deviceName, deviceSerial);
        } else if (id == R.id.t3NewDetailsPlasmaclusterSwitchIv) {
            //等离子
            if (!deviceASwitch) {
                return;
            }
            if (!isOnlineState) {
                return;
            }
            // Reached only when the main switch is on and the device is online, which matches the
            // guards on light and child lock. Refreshes are blocked before the request goes out.
            isDeviceDetails = false;
            JSONObject uvJo = new JSONObject();
            try {
                uvJo.put("value", !deviceUvSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // Optimistic icon. With deviceUvSwitch false, the body is {"value":true} and the lit
            // icon shows at once, while deviceUvSwitch itself only becomes true in onSuccess.
            binding.t3NewDetailsPlasmaclusterSwitchIv.setImageResource(!deviceUvSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, uvJo.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "uv");
        } else if (id == R.id.t3NewDetailsPromptSwitchIv) {
            //语音播报
            isDeviceDetails = false;
            // Voice prompt has no main-switch or online guard in code; when offline, the view is
            // disabled by setOnlineView and cannot be clicked.
            JSONObject speakerJo = new JSONObject();
            try {
                speakerJo.put("value", !deviceSpeakerOnOffSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.t3NewDetailsPromptSwitchIv.setImageResource(!deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, speakerJo.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "speaker_onoff");
        } else if (id == R.id.t3NewDetailsSmartSettingIv) {
            //智能数值设置
            T3SmartSettingNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, t3DataChild);
        } else if (id == R.id.t3NewDetailsSmartSwitchIv) {
            //智能
            isDeviceDetails = false;
            // Smart mode is also unaffected by the main switch; like voice prompt, it relies only
            // on the offline disabling.
            JSONObject oJo = new JSONObject();
            try {
                oJo.put("value", !deviceSmartModeSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.t3NewDetailsSmartSwitchIv.setImageResource(!deviceSmartModeSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, oJo.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "smart_mode_switch");
        } else if (id == R.id.t3NewDetailsLightSwitchIv) {
            //灯光
            if (!deviceASwitch) {
                return;
            }
            if (!isOnlineState) {
                return;
            }
            // Same guarded flow as plasmacluster, writing the light property from the negated
            // cached value.
            isDeviceDetails = false;
            JSONObject lightJo = new JSONObject();
            try {
                lightJo.put("value", !deviceALight);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.t3NewDetailsLightSwitchIv.setImageResource(!deviceALight ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, lightJo.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "light");
        }//童锁
        else if (id == R.id.t3NewDetailsLockSwitchIv) {
            if (!deviceASwitch) {
                return;
            }
            if (!isOnlineState) {
                return;
            }
            // Same guarded flow, writing child_lock.
            isDeviceDetails = false;
            JSONObject paJo = new JSONObject();
            try {
                paJo.put("value", !deviceAChildLock);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.t3NewDetailsLockSwitchIv.setImageResource(!deviceAChildLock ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, paJo.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "child_lock");
        } else if (id == R.id.t3NewDetailsScreenBacklightLayout) {
            //屏幕背光
            T3ScreenBacklightNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, "Air_Purifier");
        } else if (id == R.id.t3NewDetailsTimeTaskLayout) {
            //定时任务
            T3TimedTaskNewActivity.enterThis(mContext, timePlan, deviceSerial, deviceResourceCategory);
        } else if (id == R.id.t3NewDetailsFilterLayout) {
            //滤网详情
            T3FilterNewActivity.enterThis(mContext, t3DataChild);
        } else if (id == R.id.t3NewDetailsNetworkInfoLayout) {
            //网络信息
            if (statusOnline != 1) {
                wifiInfo = "";
            }
            DeviceInformationNewActivity.enterThis(mContext, deviceSerial, wifiInfo);
        } else if (id == R.id.t3NewDetailsChangeGroupLayout) {
            //更改分组
            ChangeGroupNewActivity.enterThis(mContext, deviceSerial, homeId, groupId);
        } else if (id == R.id.t3NewDetailsShareLayout) {
            //设备分享
            JSONArray jsonArr = new JSONArray();
            try {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("deviceSerial", getIntent().getStringExtra("deviceSerial"));
                jsonArr.put(jsonObj);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // String.valueOf turns a null homeId into the text "null" rather than passing null.
            DeviceShareNewActivity.enterThis(mContext, deviceSerial, "4", String.valueOf(homeId), jsonArr.toString());
        } else if (id == R.id.t3NewDetailsInstructionLayout) {
            //使用说明
            AgreementNewActivity.enterThis(mContext, "7");
        } else if (id == R.id.t3NewDetailsFirmwareLayout) {
            //固件升级
            if (statusOnline != 1) {
                ToastUtil.getInstance().toastContent(R.string.text_firmwareHintText10);
                return;
            }
            getUpdateStatusQuery();
        } else if (id == R.id.t3NewDetailsUnbindLayout) {
            //取消绑定
            showDeletePop();
        } else if (id == R.id.t3NewDetailsPlasmaclusterHintIv) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "16");
        } else if (id == R.id.t3NewDetailsPromptHintIv) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "17");
        } else if (id == R.id.t3NewDetailsSmartHintIv) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "15");
        }
    }

    private void setDeviceInfo() {
        //设备在线状态
        statusOnline = t3DataChild.getStatus();
        isOnlineState = statusOnline == 1;
        setOnlineView();
        deviceSerial = t3DataChild.getDeviceSerial();
        List<DeviceDetailsBean.DataChild.PropsChild> props = t3DataChild.getProps();
        // The pid is the text before the first ':'. For example, "AB:12" gives "AB", and a serial
        // with no colon is used whole.
        String[] pidNameArr = deviceSerial.split(":");
        String pid = pidNameArr[0];
        JSONObject propJson = null;
        if (props != null) {
            try {
                // Only the first prop with localIndex "0" is used. resourceCategory is assigned
                // before parsing, so it is kept even when the value is not valid JSON.
                for (DeviceDetailsBean.DataChild.PropsChild propsChild : props) {
                    if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                        deviceResourceCategory = propsChild.getResourceCategory();
                        String information = propsChild.getValue();
                        propJson = new JSONObject(information);
                        break;
                    }
                }
            } catch (Exception e) {
                // A parse failure is only logged, and propJson stays null, so the rest of the
                // refresh is skipped.
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }
        }
        if (propJson != null) {
            // Devices whose pid is not recognised by ParameterConst.isT3Pid keep only the online
            // view update.
            if (ParameterConst.isT3Pid(pid)) {
                try {
                    deviceName = t3DataChild.getDeviceName();
                    String deviceModel = t3DataChild.getModel();
                    binding.t3NewDetailsNameTv.setText(SundryTool.getTextLimitLength(deviceName, 13));
                    binding.t3NewDetailsModelTv.setText(deviceModel);
                    // getJSONObject throws when "Air_Purifier" is missing. The exception falls to
                    // the empty catch at the end, after name and model are already shown.
                    JSONObject jsonSmartSetting = propJson.getJSONObject("Air_Purifier");
                    modeSwitchPurification = jsonSmartSetting.optInt("mode_switch");//净化机器模式
                    wifiInfo = jsonSmartSetting.optString("wifi_info");//设备WiFi信息
                    int Id = t3DataChild.getSaasUserId();
                    String userId = String.valueOf(Id);
                    // Ownership check against the stored userId. Only the owning account sees edit
                    // name, change group, share and unbind.
                    if (TextUtils.equals(SpUtil.getInstance().getString("userId"), userId)) {
                        binding.t3NewDetailsEditIv.setVisibility(View.VISIBLE);
                        binding.t3NewDetailsChangeGroupLayout.setVisibility(View.VISIBLE);
                        binding.t3NewDetailsShareLayout.setVisibility(View.VISIBLE);
                        binding.t3NewDetailsUnbindLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.t3NewDetailsEditIv.setVisibility(View.GONE);
                        binding.t3NewDetailsChangeGroupLayout.setVisibility(View.GONE);
                        binding.t3NewDetailsShareLayout.setVisibility(View.GONE);
                        binding.t3NewDetailsUnbindLayout.setVisibility(View.GONE);
                    }
                    // The filter alarm is evaluated whether or not the device is online; optInt
                    // gives 0 for missing keys.
                    int filterWarn = jsonSmartSetting.optInt("filter_warn");
                    int filterLife = jsonSmartSetting.optInt("filter_life");
                    isFilterWarnAlarm(filterWarn, filterLife);
                    // Everything below needs an online device, so offline snapshots leave the
                    // cached switch states and the static smart values untouched.
                    if (statusOnline == 1) {
                        deviceASwitch = jsonSmartSetting.optBoolean("switch");
                        //主开关
                        isMainSwitch();
                        if (isDeviceDetails) {
                            //语音播报开关
                            deviceSpeakerOnOffSwitch = jsonSmartSetting.optBoolean("speaker_onoff");
                            binding.t3NewDetailsPromptSwitchIv.setImageResource(deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                        }
                        // Light, lock and plasmacluster are re-read only while the main switch is
                        // on. When it is off they keep their last values, and isMainSwitch has
                        // greyed them.
                        if (isDeviceDetails) {
                            if (deviceASwitch) {
                                //灯光
                                deviceALight = jsonSmartSetting.optBoolean("light");
                                binding.t3NewDetailsLightSwitchIv.setImageResource(deviceALight ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            }
                        }
                        if (isDeviceDetails) {
                            if (deviceASwitch) {
                                //儿童锁锁
                                deviceAChildLock = jsonSmartSetting.optBoolean("child_lock");
                                binding.t3NewDetailsLockSwitchIv.setImageResource(deviceAChildLock ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            }
                        }
                        if (isDeviceDetails) {
                            if (deviceASwitch) {
                                //等离子开关
                                deviceUvSwitch = jsonSmartSetting.optBoolean("uv");
                                binding.t3NewDetailsPlasmaclusterSwitchIv.setImageResource(deviceUvSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            }
                        }
                        if (isDeviceDetails) {
                            //智能模式开关
                            deviceSmartModeSwitch = jsonSmartSetting.optBoolean("smart_mode_switch");
                            binding.t3NewDetailsSmartSwitchIv.setImageResource(deviceSmartModeSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                        }
                        //屏幕背光强度
                        deviceScreenSet = jsonSmartSetting.optInt("screen_set");
                        // The time plan is re-sent to the timed-task screen on every online
                        // refresh, so an open task list follows device changes.
                        try {
                            //定时任务数量
                            timePlan = jsonSmartSetting.optString("time_plan");
                            RxBusBean rxBusBean = new RxBusBean();
                            rxBusBean.setType("T3TimedTaskNewActivity");
                            rxBusBean.setChildType("refreshListData");
                            rxBusBean.setContent(timePlan);
                            EventBus.getDefault().post(rxBusBean);
                        } catch (Exception e) {
                            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                        }
                        //HCHO开启值
                        deviceSmartHchoOn = jsonSmartSetting.optInt("smart_hcho");
                        //PM2.5开启值
                        deviceSmartPm25On = jsonSmartSetting.optInt("smart_pm25");
                        //HCHO关闭值
                        deviceSmartHchoOff = jsonSmartSetting.optInt("smart_hcho_off");
                        //PM2.5关闭值
                        deviceSmartPm25Off = jsonSmartSetting.optInt("smart_pm25_off");
                        //风机转速
                        deviceSmartFanSpeed = jsonSmartSetting.optInt("smart_fan_speed");
                        // The whole Air_Purifier object is broadcast as a string under childType
                        // DeviceJsonData, after the static values above have been updated.
                        RxBusBean rxBusBean = new RxBusBean();
                        rxBusBean.setType("T3DeviceDetailsNewActivity");
                        rxBusBean.setChildType("DeviceJsonData");
                        rxBusBean.setContent(jsonSmartSetting.toString());
                        EventBus.getDefault().post(rxBusBean);
                    }
                } catch (JSONException e) {
                }
            }
        }
    }

    /**
     * Offline state turns off all five switch icons and disables nine controls. Going online only
     * re-enables them; the icons are then redrawn by the rest of setDeviceInfo.
     */
    private void setOnlineView() {
        if (statusOnline != 1) {
            binding.t3NewDetailsSmartSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.t3NewDetailsLightSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.t3NewDetailsPlasmaclusterSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.t3NewDetailsLockSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.t3NewDetailsPromptSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.t3NewDetailsSmartSettingIv.setEnabled(false);
            binding.t3NewDetailsSmartSwitchIv.setEnabled(false);
            binding.t3NewDetailsLightSwitchIv.setEnabled(false);
            binding.t3NewDetailsPlasmaclusterSwitchIv.setEnabled(false);
            binding.t3NewDetailsLockSwitchIv.setEnabled(false);
            binding.t3NewDetailsPromptSwitchIv.setEnabled(false);
            binding.t3NewDetailsScreenBacklightLayout.setEnabled(false);
            binding.t3NewDetailsTimeTaskLayout.setEnabled(false);
            binding.t3NewDetailsFilterLayout.setEnabled(false);
        } else {
            // No icons are set in this branch, so their images come from the following
            // setDeviceInfo steps or isMainSwitch.
            binding.t3NewDetailsSmartSettingIv.setEnabled(true);
            binding.t3NewDetailsSmartSwitchIv.setEnabled(true);
            binding.t3NewDetailsLightSwitchIv.setEnabled(true);
            binding.t3NewDetailsPlasmaclusterSwitchIv.setEnabled(true);
            binding.t3NewDetailsLockSwitchIv.setEnabled(true);
            binding.t3NewDetailsPromptSwitchIv.setEnabled(true);
            binding.t3NewDetailsScreenBacklightLayout.setEnabled(true);
            binding.t3NewDetailsTimeTaskLayout.setEnabled(true);
            binding.t3NewDetailsFilterLayout.setEnabled(true);
        }
    }

    /**
     * The main switch gates only light, plasmacluster and child lock. Smart mode and voice prompt
     * stay as setOnlineView left them.
     */
    private void isMainSwitch() {
        if (!deviceASwitch) {
            binding.t3NewDetailsLightSwitchIv.setEnabled(false);
            binding.t3NewDetailsLightSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.t3NewDetailsPlasmaclusterSwitchIv.setEnabled(false);
            binding.t3NewDetailsPlasmaclusterSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.t3NewDetailsLockSwitchIv.setEnabled(false);
            binding.t3NewDetailsLockSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
        } else {
            // Turning the main switch on restores the three icons from cached fields. Before any
            // refresh has read them, those fields are false and the icons show off.
            binding.t3NewDetailsLightSwitchIv.setEnabled(true);
            binding.t3NewDetailsLightSwitchIv.setImageResource(deviceALight ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            binding.t3NewDetailsPlasmaclusterSwitchIv.setEnabled(true);
            binding.t3NewDetailsPlasmaclusterSwitchIv.setImageResource(deviceUvSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            binding.t3NewDetailsLockSwitchIv.setEnabled(true);
            binding.t3NewDetailsLockSwitchIv.setImageResource(deviceAChildLock ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
        }
    }

    /**
     * Writes one device property through a PUT. isShow gates both the error toast and the state
     * update in onSuccess. Every call in this class passes true.
     */
    private void setDeviceCommandWrite(boolean isShow, String jsonString, String deviceSerialNo, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        // The body is the small JSON built by the click handler, for example {"value":false}. The
        // query map names the device, channel, resource category, service and property to write.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString);
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceSerial", deviceSerialNo);//设备SN码
        params.put("localIndex", localIndex);//通道号
        params.put("resourceCategory", resourceCategory);//产品ID6
        params.put("domainIdentifier", domainIdentifier);//服务
        params.put("propIdentifier", propIdentifier);//属性标识
        String path = "https://iot.example/api/resource/v3/device/otap/prop";
        // The request is added to mCompositeDisposable from BaseActivity along with the other
        // calls in this class.
        RetrofitUtil.put(mContext, params, path, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onHideLoading(String info) {

            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                // A failed write shows the server message but does not revert the optimistic icon.
                // Lifting the block lets the next control-screen event redraw the real state.
                if (isShow) {
                    ToastUtil.getInstance().toastContent(msg);
                }
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable errorThrowable, String errorCode, String errorMsg) {
                // Transport errors are silent but lift the refresh block just like server errors.
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onSuccess(String o) {
                try {
                    if (isShow) {
                        // Only the property just written is set, matched by its identifier. An
                        // identifier not listed here changes nothing.
                        if (TextUtils.equals("smart_mode_switch", propIdentifier)) {
                            // The written value is read back from the request body rather than
                            // from the response, so a success stores exactly what was sent.
                            deviceSmartModeSwitch = new JSONObject(jsonString).optBoolean("value");
                            binding.t3NewDetailsSmartSwitchIv.setImageResource(deviceSmartModeSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            // Refreshes stay blocked for 3000 ms after success, so snapshots that
                            // may still carry the old value cannot flip the icon back. For
                            // example, a success at 0.2 s allows refreshes again at 3.2 s.
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("light", propIdentifier)) {
                            deviceALight = new JSONObject(jsonString).optBoolean("value");
                            binding.t3NewDetailsLightSwitchIv.setImageResource(deviceALight ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("child_lock", propIdentifier)) {
                            deviceAChildLock = new JSONObject(jsonString).optBoolean("value");
                            binding.t3NewDetailsLockSwitchIv.setImageResource(deviceAChildLock ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("speaker_onoff", propIdentifier)) {
                            deviceSpeakerOnOffSwitch = new JSONObject(jsonString).optBoolean("value");
                            binding.t3NewDetailsPromptSwitchIv.setImageResource(deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("uv", propIdentifier)) {
                            deviceUvSwitch = new JSONObject(jsonString).optBoolean("value");
                            binding.t3NewDetailsPlasmaclusterSwitchIv.setImageResource(deviceUvSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(3000);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while applying the result shows a generic error text, with an
                    // empty string filled into its placeholder.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }

            private void sendTimeDeviceDetailsHandler(int delayMillis) {
                // Clearing earlier messages first means rapid successive toggles restart the 3 s
                // window instead of ending it at the first write's deadline.
                timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
                timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, delayMillis);
            }
        });
    }

    /**
     * Filter life ranges: below 5 shows text26 with ic_alarm4; 5 to 15 shows text25 with
     * ic_alarm2; above 15 shows the icon only. Above 15 with filterWarn 0, there is no warning at
     * all.
     */
    private void isFilterWarnAlarm(int filterWarn, int filterLife) {
        boolean isWarn = true;
        // For example, filterLife 10 takes this branch and the else below it, showing text25 and
        // starting the blink.
        if (filterLife <= 15) {
            binding.t3NewDetailsFilterAlarmIv.setVisibility(View.VISIBLE);
            binding.t3NewDetailsFilterAlarmTv.setVisibility(View.VISIBLE);
            if (filterLife < 5) {
                binding.t3NewDetailsFilterAlarmTv.setText(R.string.text_deviceFilter26);
                binding.t3NewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm4);
            } else {
                binding.t3NewDetailsFilterAlarmTv.setText(R.string.text_deviceFilter25);
                binding.t3NewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm2);
            }
        } else {
            // Above 15% the icon may still warn through filterWarn. For example, filterLife 40
            // with filterWarn 1 keeps the blinking icon but hides the text.
            binding.t3NewDetailsFilterAlarmIv.setVisibility(View.VISIBLE);
            binding.t3NewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm2);
            binding.t3NewDetailsFilterAlarmTv.setVisibility(View.GONE);
            if (filterWarn == 0) {
                //无滤网异常警告
                isWarn = false;
            }
        }
        if (isWarn) {
            // The blink fades alpha 1 to 0 over 1000 ms and reverses, with 5 repeats, giving six
            // passes of about 6 s in total. It starts only when the field is null, so later
            // warnings do not start it again.
            if (alphaAnimation == null) {
                alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setDuration(1000);
                alphaAnimation.setRepeatMode(AlphaAnimation.REVERSE);
                alphaAnimation.setRepeatCount(5);
                binding.t3NewDetailsFilterAlarmIv.startAnimation(alphaAnimation);
            }
        } else {
            // With no warning, any blink is cancelled and the icon hidden entirely.
            if (alphaAnimation != null) {
                alphaAnimation.cancel();
            }
            binding.t3NewDetailsFilterAlarmIv.setVisibility(View.GONE);
        }
    }

    private void getUpdateStatusQuery() {
        HashMap<String, String> params = new HashMap<>();
        // The access token travels as a query parameter, and the serial goes in the separate map,
        // which RetrofitUtil.get receives along with the base URL.
        params.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("deviceSerial", deviceSerial);
        String baseUrl = "https://open.example";
        String path = baseUrl + "/api/route/ota/process";
        RetrofitUtil.get(mContext, params, baseUrl, path, jsonMap, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                // This request shows a loading indicator, unlike the switch writes, and
                // onHideLoading clears it.
                showLoadingNew("");
            }

            @Override
            public void onHideLoading(String info) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable errorThrowable, String errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String o) {
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    JSONObject metaObject = jsonObject.optJSONObject("meta");
                    if (metaObject != null) {
                        // meta.code 0 means success; any other code shows meta.message. A response
                        // without meta does nothing.
                        int code = metaObject.optInt("code");
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.optJSONObject("data");
                            String status = dataObject.optString("status");
                            // Status "0" or "7" opens the upgrade screen, and every other status
                            // opens the progress screen. A missing data object throws here, the
                            // empty catch swallows it, and nothing opens.
                            if (TextUtils.equals(status, "0") || TextUtils.equals(status, "7")) {
                                DeviceFirmwareUpgradeNewActivity.enterThis(mContext, deviceSerial);
                            } else {
                                DeviceFirmwareUpgradeProgressNewActivity.enterThis(mContext, deviceSerial);
                            }
                        } else {
                            String msg = metaObject.optString("message");
                            ToastUtil.getInstance().toastContent(msg);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void showDeletePop() {
        // The confirmation popup covers the whole screen, anchored on layout_2. Only the yes
        // button triggers removal; close and no just dismiss.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils popUtils = new PopUtils(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);
        TextView yesTv = view.findViewById(R.id.popHintYesTv);
        TextView noTv = view.findViewById(R.id.popHintNoTv);
        TextView titleTv = view.findViewById(R.id.popHintTitleTv);
        ImageView iconIv = view.findViewById(R.id.popHintContentIv);
        iconIv.setImageResource(R.mipmap.ic_hint_2);
        TextView contentTv = view.findViewById(R.id.popHintContentTv);
        ImageView closeIv = view.findViewById(R.id.popHintCloseIv);
        contentTv.setText(R.string.text_deleteOrNot);
        closeIv.setOnClickListener(v -> popUtils.dismissPopupWindow());
        noTv.setOnClickListener(v -> popUtils.dismissPopupWindow());
        yesTv.setOnClickListener(v -> {
            // The request starts before the popup is dismissed, and the rest of the flow continues
            // in the callbacks.
            getDeleteDevice();
            popUtils.dismissPopupWindow();
        });
    }

    private void getDeleteDevice() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The device to remove is sent as a JSON body of the form {"deviceSerial":"X"}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        String path = "https://iot.example/api/resource/device/remove";
        RetrofitUtil.post(mContext, path, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                // The control screen's info loop is paused before removal starts. Both failure
                // paths resume it, while the success path never does.
                sendControlDeviceInfoLoopStatus(false);
                showLoadingNew(getString(R.string.text_delete_2));
            }

            // Loading is not hidden here, so the indicator stays up through the history deletion
            // until deleteHistoricalData hides it.
            @Override
            public void onHideLoading(String info) {

            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
                hideLoading();
                sendControlDeviceInfoLoopStatus(true);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable errorThrowable, String errorCode, String errorMsg) {
                hideLoading();
                sendControlDeviceInfoLoopStatus(true);
            }

            @Override
            public void onSuccess(String o) {
                try {
                    // Removal success chains straight into history deletion; only a synchronous
                    // exception from that call reaches the toast below.
                    deleteHistoricalData();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }
        });
    }

    /**
     * The flag is carried in the bean's boolean field under childType isInfoLoop, and what pausing
     * means is left to whoever subscribes.
     */
    private void sendControlDeviceInfoLoopStatus(boolean isLooping) {
        RxBusBean bean = new RxBusBean();
        bean.setType("T3DeviceDetailsNewActivity");
        bean.setChildType("isInfoLoop");
        bean.setBoolean(isLooping);
        EventBus.getDefault().post(bean);
    }

    private void deleteHistoricalData() {
        HashMap<String, Object> paramJson = new HashMap<>();
        // This request uses the snake_case key device_serial in a map body, unlike the JSON bodies
        // above.
        paramJson.put("device_serial", deviceSerial);
        String path = "https://manage.example/api/busDeviceLicense/bdl/delHistoryByDevice";
        RetrofitUtil.post(mContext, false, path, paramJson, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onHideLoading(String info) {
                // Hiding loading also ends the flow: the control and device-manager screens are
                // removed from ActivityCollector by name, and this screen finishes. Server errors
                // additionally show a toast.
                hideLoading();
                ActivityCollector.removeActivityName("T3ControlNewActivity");
                ActivityCollector.removeActivityName("DeviceManagerActivity");
                finish();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable errorThrowable, String errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String o) {

            }
        });
    }

    private void getUpgradePack() {
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        // Only a stored Language_value of exactly "zh" selects zh_CN; every other value, including
        // none, selects en_US.
        if (TextUtils.equals(SpUtil.getInstance().getString("Language_value"), "zh")) {
            params.put("language", "zh_CN");//语言:zh_CN/en_US
        } else {
            params.put("language", "en_US");//语言:zh_CN/en_US
        }
        HashMap<String, Object> jsonMap = new HashMap<>();
        // The serial here is the field value, which initData and setDeviceInfo set before onResume
        // triggers this call.
        jsonMap.put("deviceSerial", deviceSerial);
        String baseUrl = "https://open.example";
        String path = baseUrl + "/api/route/ota/package/checkUpgrade";
        RetrofitUtil.get(mContext, params, baseUrl, path, jsonMap, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String info) {
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable errorThrowable, String errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(String o) {
                try {
                    JSONObject jsonObject = new JSONObject(o);
                    JSONObject metaObject = jsonObject.optJSONObject("meta");
                    if (metaObject != null) {
                        int code = metaObject.optInt("code");
                        // On meta.code 0 the body is parsed again as FirmwareUpgradePackBean; on
                        // other codes the red dot is hidden and the message shown.
                        if (code == 0) {
                            FirmwareUpgradePackBean bean = JSONUtils.toObjectClass(o, FirmwareUpgradePackBean.class);
                            FirmwareUpgradePackBean.DataChild data = bean.getData();
                            if (data != null) {
                                List<FirmwareUpgradePackBean.DataChild.ListChild> list = data.getList();
                                StringBuffer buffer = new StringBuffer();
                                boolean isShow = false;
                                // A null list throws, which is caught and only logged, leaving the
                                // red dot unchanged.
                                for (FirmwareUpgradePackBean.DataChild.ListChild listChild : list) {
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgChild pkg = listChild.getPkg();
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgDescChild pkgDesc = listChild.getPkgDesc();
                                    // Any entry with a package turns the red dot on. For example,
                                    // with two entries where only the second has pkg, isShow ends
                                    // true.
                                    if (pkg != null) {
                                        if (buffer.length() > 0) {
                                            buffer.append("\n");
                                        }
                                        String pkgDescStr = (pkgDesc != null) ? pkgDesc.getPackageDesc() : null;
                                        buffer.append(StringUtil.isBlank(pkgDescStr) ? "" : pkgDescStr);
                                        isShow = true;
                                    }
                                }
                                if (isShow) {
                                    // 有升级包
                                    binding.t3NewDetailsFirmwareRedView.setVisibility(View.VISIBLE);
                                } else {
                                    binding.t3NewDetailsFirmwareRedView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            binding.t3NewDetailsFirmwareRedView.setVisibility(View.GONE);
                            String msg = metaObject.optString("message");
                            ToastUtil.getInstance().toastContent(msg);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }
            }
        });
    }

    @Override
    public Resources getResources() {
        try {
            // AutoSize density conversion is applied on every resource lookup, and any failure is
            // ignored so resources are still returned.
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } catch (Exception e) {
        }
        return super.getResources();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending message 0 is dropped so it cannot fire after destroy, and the filter blink is
        // cancelled and released.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        if (alphaAnimation != null) {
            alphaAnimation.cancel();
            alphaAnimation = null;
        }
    }
}

/*
 * Settings screen for one humidifier: it takes a device snapshot from the launching intent, finds
 * the property model whose local index is "0", and renders the JSON object under its "Humidifier"
 * key into switches, labels and owner-only rows. Live snapshots then arrive from the control
 * screen over EventBus. Toggling a switch sends a property write and sets isDeviceDetails to
 * false, so incoming snapshots cannot redraw the switches until the write fails or a delayed
 * handler message restores the flag. Parsed values are republished as public statics and EventBus
 * posts for the sub-screens. Unbinding runs a confirm popup, a device delete, a history delete,
 * then finish().
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2pro;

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
import com.ixreza.treeow_home.databinding.ActivityG2ProDeviceDetailsNewBinding;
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
 * <pre>
 *     desc    : G2Pro加湿器-设置页面
 * </pre>
 */
public class G2ProDeviceDetailsNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 设备序列号
     */
    private String deviceSerial;
    /**
     * Set by setDeviceInfo from comparing the device's SaaS user id with the stored "userId"; the
     * same test toggles the owner-only rows.
     */
    private boolean isMyDevice = true;
    /**
     * 设备是否在线
     */
    private boolean isOnlineState = false;
    /**
     * Created in initView; every view read or write in this class goes through it, setDeviceInfo
     * included.
     */
    private ActivityG2ProDeviceDetailsNewBinding binding;
    /**
     * 家庭Id
     */
    private String homeId;
    /**
     * 组别Id
     */
    private String groupId;
    /**
     * 设备名字
     */
    private String deviceName;
    /**
     * 设备定时创建
     */
    private String timePlan;
    /**
     * Created only the first time a filter alarm shows. Because the null check guards creation,
     * the blink plays once while this screen lives, even if the alarm clears and returns.
     * onDestroy cancels it and sets it back to null.
     */
    private AlphaAnimation alphaAnimation;
    /**
     * This class only reads these two flags; they are forwarded unchanged to
     * G2ProFilterNewActivity.enterThis together with the snapshot.
     */
    boolean isAlert = false;
    boolean isAlertType = false;
    /**
     * 设备Wifi信息
     */
    private String wifiInfo;
    /**
     * 设备主开关是否开启
     */
    private boolean deviceASwitch;
    /**
     * 设备负离子是否开启
     */
    private boolean deviceAnionSwitch;
    /**
     * 设备音效是否开启
     */
    private boolean deviceSpeakerOnOffSwitch;
    /**
     * 防净模式的开关返回参数
     */
    private int modeSwitchPurification;
    /**
     * 设备资源类型
     */
    private String deviceResourceCategory;
    /**
     * Current device snapshot. It is set from the intent in initData and replaced on every
     * control-screen data event. setDeviceInfo parses it, and the smart-setting and filter screens
     * receive it as is.
     */
    private DeviceDetailsBean.DataChild g2ProDataChild;
    /**
     * 是否是设备接口请求
     */
    private boolean isDeviceDetails = true;
    /**
     * 设备智能模式
     */
    private boolean deviceSmartModeSwitch;
    /**
     * 设备智能夜间节能设置状态
     */
    private int deviceSmartNightSwitch;
    /**
     * 目标湿度
     */
    public static int targetHumidity;
    /**
     * 屏幕设置
     */
    public static int deviceScreenSet;
    /**
     * 智能加湿湿度设置数值（大）
     */
    public static int deviceSmartHumidityOn;
    /**
     * 智能加湿湿度设置数值（小）
     */
    public static int deviceSmartHumidityOff;
    /**
     * 智能加湿PM2.5设置数值（大）
     */
    public static int deviceSmartPm25On;
    /**
     * 智能加湿PM2.5设置数值（小）
     */
    public static int deviceSmartPm25Off;
    /**
     * 启动页面
     *
     * @param context      上下文
     * @param homeId       家庭Id
     * @param groupId      组别Id
     * @param deviceSerial 设备序列号
     * @param centerGroup  当前组名
     * @param dataChild    设备数据
     */
    public static void enterThis(Context context, String homeId, String groupId, String deviceSerial, String centerGroup, DeviceDetailsBean.DataChild dataChild) {
        // The extra keys written here must match the ones initData reads back; the snapshot
        // travels as a Parcelable under "dataChild".
        Intent intent = new Intent(context, G2ProDeviceDetailsNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("selectHomeGroup", centerGroup);
        intent.putExtra("homeId", homeId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("dataChild", dataChild);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Inflates the generated binding and hands its root to the base layout; the binding field
        // must be set before any setDeviceInfo call touches views.
        binding = ActivityG2ProDeviceDetailsNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_settingTitle);
        setBackViewOnClick();
        // Subscription setup from the base class, followed by wiring every clickable row to
        // onClick.
        initEventBus();
        initClick();
    }

    @Override
    protected void initData() {
        // Reads the serial, group label, home and group ids and the snapshot, then renders the
        // snapshot once.
        Intent intent = getIntent();
        if (intent != null) {
            deviceSerial = intent.getStringExtra("deviceSerial");
            String centerGroup = intent.getStringExtra("selectHomeGroup");
            homeId = intent.getStringExtra("homeId");
            groupId = intent.getStringExtra("groupId");
            //获取传递动态参数
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                g2ProDataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                g2ProDataChild = intent.getParcelableExtra("dataChild");
            }
            setDeviceInfo();//设置设备信息
            // The group label comes only from the intent here; later changes arrive through the
            // ChangeGroupNewActivity event.
            binding.g2ProNewDetailsGroupTv.setText(centerGroup);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example after leaving the upgrade screens,
        // so the firmware red dot reflects the latest check.
        getUpgradePack();//请求更新包信息
    }

    /**
     * 获取EventBus传递过来的参数
     *
     * @param event EventBus内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean event) {
        // Runs on the main thread and dispatches first on the sender type, then on the child type;
        // unmatched events are ignored.
        if (TextUtils.equals(event.getType(), "G2ProControlNewActivity")) {
            //设备数据更新
            if (TextUtils.equals(event.getChildType(), "G2ProControlDataBean")) {
                // The content is a full DeviceDetailsBean JSON. The snapshot is always replaced,
                // but it is redrawn only while isDeviceDetails is true. This keeps a pending
                // optimistic switch image from being overwritten by stale device data.
                g2ProDataChild = JSONUtils.toObjectClass(event.getContent(), DeviceDetailsBean.class).getData();
                if (isDeviceDetails) {
                    setDeviceInfo();//设置设备信息
                }
            }
        } else if (TextUtils.equals(event.getType(), "DeviceEditNameNewActivity")) {
            if (TextUtils.equals(event.getChildType(), "isChangeDeviceName")) {
                String name = event.getContent();
                // deviceName keeps the full name for the edit screen, while the label shows at
                // most 13 characters through SundryTool.getTextLimitLength.
                deviceName = name;
                binding.g2ProNewDetailsNameTv.setText(SundryTool.getTextLimitLength(name, 13));
            }
        } else if (TextUtils.equals(event.getType(), "ChangeGroupNewActivity")) {
            if (TextUtils.equals(event.getChildType(), "isChangeGroup")) {
                String groupName = event.getContent();//组名
                binding.g2ProNewDetailsGroupTv.setText(groupName);

                // The ids are updated so that later change-group and share actions send the new
                // home and group, not the ones from the intent.
                groupId = event.getGroupId();//获取组ID
                homeId = event.getHomeId();//获取家庭ID
            }
        }
    }

    private void initClick() {
        // All of these views share the single onClick below, which tells them apart by view id.
        binding.g2ProNewDetailsEditIv.setOnClickListener(this);//编辑设备名字
        binding.g2ProNewDetailsPlasmaclusterSwitchIv.setOnClickListener(this);
        binding.g2ProNewDetailsPromptSwitchIv.setOnClickListener(this);

        binding.g2ProNewDetailsSmartSettingIv.setOnClickListener(this);//智能模式设置
        binding.g2ProNewDetailsSmartSwitchIv.setOnClickListener(this);//智能模式开关

        binding.g2ProNewDetailsHumidityLayout.setOnClickListener(this);//目标加湿阀值
        binding.g2ProNewDetailsScreenBacklightLayout.setOnClickListener(this);//屏幕·背光
        binding.g2ProNewDetailsTimeTaskLayout.setOnClickListener(this);//定时任务
        binding.g2ProNewDetailsFilterLayout.setOnClickListener(this);//滤网状态
        binding.g2ProNewDetailsNetworkInfoLayout.setOnClickListener(this);//网络配置
        binding.g2ProNewDetailsChangeGroupLayout.setOnClickListener(this);//切换组别
        binding.g2ProNewDetailsShareLayout.setOnClickListener(this);//分享设备
        binding.g2ProNewDetailsInstructionLayout.setOnClickListener(this);//说明书
        binding.g2ProNewDetailsFirmwareLayout.setOnClickListener(this);//固件升级
        binding.g2ProNewDetailsUnbindLayout.setOnClickListener(this);//解除绑定

        binding.g2ProNewDetailsPlasmaclusterHintIv.setOnClickListener(this);
        binding.g2ProNewDetailsPromptHintIv.setOnClickListener(this);
        binding.g2ProNewDetailsSmartHintIv.setOnClickListener(this);
        binding.g2ProNewDetailsHumidityHintTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch either opens another screen, sends a property write, or starts the firmware
        // or unbind flow.
        int id = v.getId();
        if (id == R.id.g2ProNewDetailsEditIv) {
            DeviceEditNameNewActivity.enterThis(mContext, deviceName, deviceSerial);
        } else if (id == R.id.g2ProNewDetailsPlasmaclusterSwitchIv) {
            // The negative-ion toggle does nothing while the main switch is off or the device is
            // offline; setOnlineView and isMainSwitch also disable the view in those states.
            if (!deviceASwitch || !isOnlineState) return;
            //物模型参数
            isDeviceDetails = false;//防止页面数据刷新
            JSONObject objDevice = new JSONObject();
            try {
                // The body asks for the opposite of the cached state, for example
                // deviceAnionSwitch false gives {"value":true}. The cached field itself changes
                // only in onSuccess.
                objDevice.put("value", !deviceAnionSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // Optimistic image showing the requested state: a currently-on switch is drawn off
            // right away, before the server answers.
            binding.g2ProNewDetailsPlasmaclusterSwitchIv.setImageResource(deviceAnionSwitch ? R.mipmap.ic_new_switch_2_un : R.mipmap.ic_new_switch_2_se);
            // Local index "0" and domain "Humidifier" match the property and JSON key that
            // setDeviceInfo reads, and "anion" matches the key parsed there.
            setDeviceCommandWrite(true, objDevice.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "anion");
        } else if (id == R.id.g2ProNewDetailsPromptSwitchIv) {
            //物模型参数
            isDeviceDetails = false;//防止页面数据刷新
            JSONObject objDevice = new JSONObject();
            try {
                objDevice.put("value", !deviceSpeakerOnOffSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.g2ProNewDetailsPromptSwitchIv.setImageResource(deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_2_un : R.mipmap.ic_new_switch_2_se);
            setDeviceCommandWrite(true, objDevice.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "speaker_onoff");
        } else if (id == R.id.g2ProNewDetailsSmartSettingIv) {
            // Opens smart settings with the current serial, resource category and snapshot.
            G2ProSmartSettingNewActivity.enterThis(mContext,deviceSerial,deviceResourceCategory,g2ProDataChild);
        } else if (id == R.id.g2ProNewDetailsSmartSwitchIv) {
            //物模型参数
            isDeviceDetails = false;//防止页面数据刷新
            JSONObject objDevice = new JSONObject();
            try {
                objDevice.put("value", !deviceSmartModeSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.g2ProNewDetailsSmartSwitchIv.setImageResource(deviceSmartModeSwitch ? R.mipmap.ic_new_switch_2_un : R.mipmap.ic_new_switch_2_se);
            setDeviceCommandWrite(true, objDevice.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "smart_mode_switch");
        } else if (id == R.id.g2ProNewDetailsHumidityLayout) {
            // When the device reports mode_switch as 1, the target-humidity screen is not opened.
            if (modeSwitchPurification == 1) return;
            G2ProTargetHumidityNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory);
        } else if (id == R.id.g2ProNewDetailsScreenBacklightLayout) {
            // Passes "Humidifier" as the domain, so the screen can address the same property
            // group.
            G2ProScreenBacklightNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, "Humidifier");
        } else if (id == R.id.g2ProNewDetailsTimeTaskLayout) {
            // Passes the last time_plan string; later plan updates reach that screen through the
            // refreshListData post in setDeviceInfo.
            G2ProTimedTaskNewActivity.enterThis(mContext, timePlan, deviceSerial, deviceResourceCategory);
        } else if (id == R.id.g2ProNewDetailsFilterLayout) {
            G2ProFilterNewActivity.enterThis(mContext, g2ProDataChild, isAlert, isAlertType);
        } else if (id == R.id.g2ProNewDetailsNetworkInfoLayout) {
            // Offline, the info screen gets an empty Wi-Fi string instead of the last value parsed
            // from the snapshot.
            if (!isOnlineState)
                wifiInfo = "";
            DeviceInformationNewActivity.enterThis(mContext, deviceSerial, wifiInfo);
        } else if (id == R.id.g2ProNewDetailsChangeGroupLayout) {
            ChangeGroupNewActivity.enterThis(mContext, deviceSerial, homeId, groupId);//切换组别
        } else if (id == R.id.g2ProNewDetailsShareLayout) {
            // Builds a one-element array such as [{"deviceSerial":"<serial>"}]. It uses the serial
            // from the launching intent, while the first argument uses the field that
            // setDeviceInfo overwrites from the snapshot.
            JSONArray allDeviceObjArray = new JSONArray();
            try {
                JSONObject objDevice = new JSONObject();
                objDevice.put("deviceSerial", getIntent().getStringExtra("deviceSerial"));
                allDeviceObjArray.put(objDevice);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            DeviceShareNewActivity.enterThis(mContext, deviceSerial, "4", homeId + "", allDeviceObjArray.toString());
        } else if (id == R.id.g2ProNewDetailsInstructionLayout) {
            // Opens the agreement screen with the instruction-manual code this row passes.
            AgreementNewActivity.enterThis(mContext, "6");
        } else if (id == R.id.g2ProNewDetailsFirmwareLayout) {
            // The offline check comes first, so the status request is made only for an online
            // device.
            if (!isOnlineState) {
                ToastUtil.getInstance().toastContent(R.string.text_firmwareHintText10, 1);
                return;
            }
            // The server-side upgrade status decides which of the two upgrade screens opens.
            getUpdateStatusQuery();//检测是否可以跳转
        } else if (id == R.id.g2ProNewDetailsUnbindLayout) {
            // Nothing is deleted until the popup's confirm button is pressed.
            showDeletePop();//解绑设备
        } else if (id == R.id.g2ProNewDetailsPlasmaclusterHintIv) {
            // Each hint icon opens the same hint screen, with its own code string.
            TextHintNewActivity.enterThis(mContext, deviceSerial, "10");
        } else if (id == R.id.g2ProNewDetailsPromptHintIv) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "11");
        } else if (id == R.id.g2ProNewDetailsSmartHintIv) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "12");
        } else if (id == R.id.g2ProNewDetailsHumidityHintTv) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "13");
        }
    }
    /**
     * 设置设备信息
     */
    private void setDeviceInfo() {
        // Status 1 means online. The method then finds the property model, shows name and model,
        // sets owner-only rows and the filter alarm, and for an online device only reads the
        // switch and setting values, republishing them to subscribers.
        int status = g2ProDataChild.getStatus();//1--在线
        // Must be assigned before setOnlineView, which reads this field and not its argument.
        isOnlineState = status == 1;
        setOnlineView(status); //设置主面板在线状态------------------------------------------在线/离线
        //------------------------------------------------------------------------------------物模型开始
        deviceSerial = g2ProDataChild.getDeviceSerial();//设备序列号
        List<DeviceDetailsBean.DataChild.PropsChild> propsList = g2ProDataChild.getProps();//物模型
        // The product id is the text before the first ':', for example "P1:abc" gives "P1"; a
        // serial without a colon yields the whole string.
        String devicePid = deviceSerial.split(":")[0];
        JSONObject jsonObject = null;
        try {
            if (propsList != null) {
                for (DeviceDetailsBean.DataChild.PropsChild propsChild : propsList) {
                    // The first property with local index "0" wins. Its value is a JSON string,
                    // and its resource category is kept for all property writes and sub-screens.
                    if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                        deviceResourceCategory = propsChild.getResourceCategory();//设备资源
                        String deviceData = propsChild.getValue();//设备数据
                        jsonObject = new JSONObject(deviceData);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // A parse failure is only logged; jsonObject stays null and the block below is
            // skipped, so the previous display stays.
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
        // Both a parsed model and a product id accepted by ParameterConst.isG2ProPid are needed
        // before anything is rendered.
        if (jsonObject != null && ParameterConst.isG2ProPid(devicePid)) {//物模型为空或解析失败时不展示
            try {
                deviceName = g2ProDataChild.getDeviceName();//设备名字
                String deviceModel = g2ProDataChild.getModel();//设备型号

                // Name and model are set before the "Humidifier" lookup, so they still show if
                // that key is missing and getJSONObject throws.
                binding.g2ProNewDetailsNameTv.setText(SundryTool.getTextLimitLength(deviceName, 13));//设备名字
                binding.g2ProNewDetailsModelTv.setText(deviceModel);//设备型号

                JSONObject humidifier = jsonObject.getJSONObject("Humidifier");
                // optInt gives 0 when the key is absent, which leaves the target-humidity row
                // clickable.
                modeSwitchPurification = humidifier.optInt("mode_switch");//防净模式的开关返回参数
                wifiInfo = humidifier.optString("wifi_info");//Wifi信息
                int userId = g2ProDataChild.getSaasUserId();
                String cloudUserId = String.valueOf(userId);
                String selfUserId = SpUtil.getInstance().getString("userId");
                // Ownership test on strings: a SaaS user id of 1024 matches a stored "1024". Only
                // the owner sees edit, change-group, share and unbind.
                if (TextUtils.equals(selfUserId, cloudUserId)) {
                    isMyDevice = true;
                    binding.g2ProNewDetailsEditIv.setVisibility(View.VISIBLE);
                    binding.g2ProNewDetailsChangeGroupLayout.setVisibility(View.VISIBLE);
                    binding.g2ProNewDetailsShareLayout.setVisibility(View.VISIBLE);
                    binding.g2ProNewDetailsUnbindLayout.setVisibility(View.VISIBLE);
                } else {
                    isMyDevice = false;
                    binding.g2ProNewDetailsEditIv.setVisibility(View.GONE);
                    binding.g2ProNewDetailsChangeGroupLayout.setVisibility(View.GONE);
                    binding.g2ProNewDetailsShareLayout.setVisibility(View.GONE);
                    binding.g2ProNewDetailsUnbindLayout.setVisibility(View.GONE);
                }
                // optInt defaults to 0, so a missing filter_life_days is treated as a filter
                // needing replacement.
                isFilterWarnAlarm(
                        humidifier.optInt("filter_life_days")/*滤芯剩余时间，0为需要更换*/,
                        humidifier.optInt("filter_warn")/*过滤网生命剩余不足，0为不足需更换*/
                );//滤网警报状态
                // Offline snapshots skip all values below; setOnlineView has already greyed out
                // and disabled the switches.
                if (isOnlineState) {//设备在线状态
                    //设备主开关----------------------------------------------------------------------------
                    deviceASwitch = humidifier.optBoolean("switch");
                    // Draws the negative-ion image from the previously cached anion value; the
                    // block below then redraws it with the fresh value when allowed.
                    isMainSwitch();
                    //设备音效是否开启----------------------------------------------------------------------------
                    if (isDeviceDetails) {
                        deviceSpeakerOnOffSwitch = humidifier.optBoolean("speaker_onoff");
                        binding.g2ProNewDetailsPromptSwitchIv.setImageResource(deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);
                    }
                    //设备负离子开关----------------------------------------------------------------------------
                    if (isDeviceDetails && deviceASwitch) {
                        deviceAnionSwitch = humidifier.optBoolean("anion");
                        binding.g2ProNewDetailsPlasmaclusterSwitchIv.setImageResource(deviceAnionSwitch ? R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);
                    }
                    //智能模式----------------------------------------------------------------------------
                    if (isDeviceDetails) {
                        deviceSmartModeSwitch = humidifier.optBoolean("smart_mode_switch");//智能模式开关
                        // Kept for later use; nothing on this screen draws it.
                        deviceSmartNightSwitch = humidifier.optInt("smart_night_switch");//智能夜间节能设置状态
                        //智能模式
                        binding.g2ProNewDetailsSmartSwitchIv.setImageResource(deviceSmartModeSwitch ? R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);
                    }
                    //----------------------------------------------------------------------------
                    try {
                        //目标湿度
                        targetHumidity = humidifier.optInt("target_humidity", 55/*默认*/);
                        binding.g2ProNewDetailsHumidityTv.setText(targetHumidity + getString(R.string.text_scale));//目标湿度
                    } catch (Exception e) {
                        LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                    }
                    // These values are refreshed on every online snapshot whatever isDeviceDetails
                    // is, and are exposed as public statics.
                    deviceScreenSet = humidifier.optInt("screen_set");
                    try {
                        //定时创建
                        timePlan = humidifier.optString("time_plan");

                        // Posted on every online snapshot, so an open timed-task screen can reload
                        // its list from the latest plan string.
                        RxBusBean rxBusBean = new RxBusBean();
                        rxBusBean.setType("G2ProTimedTaskNewActivity");
                        rxBusBean.setChildType("refreshListData");
                        rxBusBean.setContent(timePlan);
                        EventBus.getDefault().post(rxBusBean);
                    } catch (Exception e) {
                        LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                    }
                    deviceSmartHumidityOn = humidifier.optInt("smart_humidity");
                    deviceSmartHumidityOff = humidifier.optInt("smart_humidity_off");
                    deviceSmartPm25On = humidifier.optInt("smart_pm25");
                    deviceSmartPm25Off = humidifier.optInt("smart_pm25_off");
                    //------------------------------------------------------------------------------------
                    //发送物模型参数
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("G2ProDeviceDetailsNewActivity");
                    rxBusBean.setChildType("DeviceJsonData");
                    rxBusBean.setContent(humidifier.toString());
                    EventBus.getDefault().post(rxBusBean);
                    //------------------------------------------------------------------------------------
                }
                //------------------------------------------------------------------------------------物模型结束
            } catch (JSONException e) {
            }
        }
    }

    /**
     * 设置设备在线状态
     *
     * @param deviceState 设备在线状态
     */
    private void setOnlineView(int deviceState) {
        // Offline forces all three switch images off and disables every device-setting row. The
        // online branch only re-enables them and leaves the images to setDeviceInfo.
        if (!isOnlineState) {
            binding.g2ProNewDetailsSmartSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.g2ProNewDetailsPlasmaclusterSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.g2ProNewDetailsPromptSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);

            binding.g2ProNewDetailsSmartSettingIv.setEnabled(false);//智能模式设置
            binding.g2ProNewDetailsSmartSwitchIv.setEnabled(false);//智能模式开关
            binding.g2ProNewDetailsPlasmaclusterSwitchIv.setEnabled(false);//负离子开关
            binding.g2ProNewDetailsPromptSwitchIv.setEnabled(false);//音效开关

            binding.g2ProNewDetailsHumidityLayout.setEnabled(false);//目标加湿阀值
            binding.g2ProNewDetailsScreenBacklightLayout.setEnabled(false);//屏幕·背光
            binding.g2ProNewDetailsTimeTaskLayout.setEnabled(false);//定时任务
            binding.g2ProNewDetailsFilterLayout.setEnabled(false);//滤网状态
        } else {
            binding.g2ProNewDetailsSmartSettingIv.setEnabled(true);//智能模式设置
            binding.g2ProNewDetailsSmartSwitchIv.setEnabled(true);//智能模式开关
            binding.g2ProNewDetailsPlasmaclusterSwitchIv.setEnabled(true);//负离子开关
            binding.g2ProNewDetailsPromptSwitchIv.setEnabled(true);//音效开关

            binding.g2ProNewDetailsHumidityLayout.setEnabled(true);//目标加湿阀值
            binding.g2ProNewDetailsScreenBacklightLayout.setEnabled(true);//屏幕·背光
            binding.g2ProNewDetailsTimeTaskLayout.setEnabled(true);//定时任务
            binding.g2ProNewDetailsFilterLayout.setEnabled(true);//滤网状态
        }
    }

    /**
     * 设备主开关
     */
    private void isMainSwitch() {
        // The main switch gates the negative-ion control. Off means disabled and drawn off; on
        // means enabled and drawn from the cached anion value.
        if (!deviceASwitch) {//开关已关闭
            binding.g2ProNewDetailsPlasmaclusterSwitchIv.setEnabled(false);
            binding.g2ProNewDetailsPlasmaclusterSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
        } else {//开关已开启
            binding.g2ProNewDetailsPlasmaclusterSwitchIv.setEnabled(true);
            binding.g2ProNewDetailsPlasmaclusterSwitchIv.setImageResource(deviceAnionSwitch ? R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);
        }
    }

    /**
     * 设备-属性-接口-重写
     */
    private void setDeviceCommandWrite(boolean isLoadingShow, String stringValues, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        // Sends the JSON body with the five identifiers in the map as a PUT. The body is
        // {"value":<bool>} built in onClick, and the same string is read back on success.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), stringValues);
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        map.put("localIndex", localIndex);
        map.put("resourceCategory", resourceCategory);
        map.put("domainIdentifier", domainIdentifier);
        map.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, map, "https://iot.vendor.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onServerErrorMsg(int code, String errorMsg) {
                super.onServerErrorMsg(code, errorMsg);
                // Every caller here passes true, so errors are always toasted and onSuccess always
                // updates the cached state.
                if (isLoadingShow) {
                    ToastUtil.getInstance().toastContent(errorMsg, 1);
                }
                // On a server error, snapshot redraws resume at once, without the 3 s delay.
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onSuccess(String t) {
                try {
                    //请求成功
                    if (isLoadingShow) {
                        // The confirmed value is taken from the sent body, not the reply. The
                        // cached field and the image then agree with the request, and the delayed
                        // reset reopens redraws.
                        if (TextUtils.equals("smart_mode_switch", propIdentifier)) {
                            deviceSmartModeSwitch = new JSONObject(stringValues).optBoolean("value");
                            binding.g2ProNewDetailsSmartSwitchIv.setImageResource(deviceSmartModeSwitch ? R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);
                            //3秒之后恢复接收设备数据
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("smart_night_switch", propIdentifier)) {//设备智能夜间节能开关

                            //3秒之后恢复接收设备数据
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("speaker_onoff", propIdentifier)) {
                            deviceSpeakerOnOffSwitch = new JSONObject(stringValues).optBoolean("value");
                            binding.g2ProNewDetailsPromptSwitchIv.setImageResource(deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);

                            //3秒之后恢复接收设备数据
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("anion", propIdentifier)) {//负离子开关
                            deviceAnionSwitch = new JSONObject(stringValues).optBoolean("value");
                            binding.g2ProNewDetailsPlasmaclusterSwitchIv.setImageResource(deviceAnionSwitch ? R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);

                            //3秒之后恢复接收设备数据
                            sendTimeDeviceDetailsHandler(3000);
                        }
                    }
                } catch (Exception e) {
                    // Reached when the sent body cannot be parsed back; the message slot is filled
                    // with an empty string.
                    String errorHint = String.format(getString(R.string.text_error2Value), "");
                    ToastUtil.getInstance().toastContent(errorHint, 1);
                }
            }

            private void sendTimeDeviceDetailsHandler(int time) {
                // Removes any pending reset so only the latest 3 s timer counts. Two toggles
                // confirmed 1 s apart reopen redraws 3 s after the second.
                timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
                timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, time);
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                // A transport failure also restores redraws right away.
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onHideLoading(String tag) {

            }
        });
    }

    /**
     * 滤网警报状态
     *
     * @param filterLifeDays 滤芯剩余时间，0为需要更换
     * @param filterWarn     过滤网生命剩余不足，0为不足需更换
     */
    private void isFilterWarnAlarm(int filterLifeDays, int filterWarn) {
        // Checks in priority order: 0 days left, then 5 or fewer days, then filter_warn 0. For
        // example, 3 days with filter_warn 1 shows text_deviceFilter25 with ic_alarm2, and a
        // negative day count also falls into the 5-day case.
        try {
            boolean isAlarm = false;
            if (filterLifeDays == 0) {
                isAlarm = true;
                binding.g2ProNewDetailsFilterAlarmTv.setText(R.string.text_deviceFilter26);
                binding.g2ProNewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm4);
            } else if (filterLifeDays <= 5) {
                isAlarm = true;
                binding.g2ProNewDetailsFilterAlarmTv.setText(R.string.text_deviceFilter25);
                binding.g2ProNewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm2);
            } else if (filterWarn == 0) {
                isAlarm = true;
                binding.g2ProNewDetailsFilterAlarmTv.setText(R.string.text_deviceFilter27);
                binding.g2ProNewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm2);
            }
            if (isAlarm) {
                binding.g2ProNewDetailsFilterAlarmIv.setVisibility(View.VISIBLE);
                binding.g2ProNewDetailsFilterAlarmTv.setVisibility(View.VISIBLE);
                // Fades from opaque to transparent over 1 s, reversing; a repeat count of 5 gives
                // six one-second passes before it stops.
                if (alphaAnimation == null) {
                    alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
                    alphaAnimation.setDuration(1000L);
                    alphaAnimation.setRepeatMode(Animation.REVERSE);
                    alphaAnimation.setRepeatCount(5);
                    binding.g2ProNewDetailsFilterAlarmIv.startAnimation(alphaAnimation);
                }
            } else {
                if (alphaAnimation != null) {
                    // Cancelling stops the blink but keeps the instance, so the creation check
                    // above stays false afterwards.
                    alphaAnimation.cancel();
                }
                binding.g2ProNewDetailsFilterAlarmTv.setVisibility(View.GONE);
                binding.g2ProNewDetailsFilterAlarmIv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
    }

    /**
     * 查询设备升级进度
     */
    private void getUpdateStatusQuery() {
        // 1.构建网络请求
        HashMap<String, String> map = new HashMap<>();
        // The open-platform access token goes in the first map and the serial in the parameters;
        // the loading dialog spans the request.
        map.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        RetrofitUtil.get(mContext, map, "https://open.vendor.example",
                "https://open.vendor.example/api/route/ota/process",
                params, mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        // The loading dialog is shown here and hidden in onHideLoading.
                        showLoadingNew("");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onHideLoading(String tag) {
                        hideLoading();
                    }

                    @Override
                    public void onServerErrorMsg(int code, String errorMsg) {
                        super.onServerErrorMsg(code, errorMsg);
                        ToastUtil.getInstance().toastContent(errorMsg, 1);
                    }

                    @Override
                    public void onSuccess(String t) {
                        try {
                            JSONObject obj = new JSONObject(t);
                            JSONObject meta = obj.optJSONObject("meta");
                            if (meta != null) {
                                // A meta code of 0 means the query worked, and the data status
                                // string picks the screen. Any other code toasts the server's
                                // message; a reply without meta does nothing.
                                int code = meta.optInt("code");
                                if (code == 0) {
                                    JSONObject dataObj = obj.optJSONObject("data");
                                    String status = dataObj.optString("status");//升级状态
                                    // Status "0" or "7" opens the new-upgrade screen; every other
                                    // status opens the progress screen.
                                    if (TextUtils.equals(status, "0")||TextUtils.equals(status, "7")) {
                                        //新的升级界面
                                        DeviceFirmwareUpgradeNewActivity.enterThis(mContext, deviceSerial);
                                    } else {
                                        //进入升级进度界面
                                        DeviceFirmwareUpgradeProgressNewActivity.enterThis(mContext, deviceSerial);
                                    }
                                } else {
                                    String message = meta.optString("message");
                                    ToastUtil.getInstance().toastContent(message, 1);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Throwable e, String code, String msg) {

                    }
                }
        );
    }

    /**
     * 显示删除设备弹窗
     */
    private void showDeletePop() {
        // Full-screen popup anchored on layout_2, with mask taps turned off, so only close, cancel
        // or confirm dismiss it.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils popUtils = new PopUtils(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);//遮罩层点击事件
        TextView yesTextView = inflate.findViewById(R.id.popHintYesTv);//确认
        TextView noTextView = inflate.findViewById(R.id.popHintNoTv);//取消
        TextView titleTextView = inflate.findViewById(R.id.popHintTitleTv);//标题
        ImageView contentImageView = inflate.findViewById(R.id.popHintContentIv);//内容图标
        TextView contentTextView = inflate.findViewById(R.id.popHintContentTv);//内容
        ImageView closeImageView = inflate.findViewById(R.id.popHintCloseIv);
        // Restyles the confirm button and sets the delete icon and question on the shared hint
        // layout.
        yesTextView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
        contentImageView.setImageResource(R.mipmap.ic_hint_2);
        contentTextView.setText(R.string.text_deleteOrNot);
        closeImageView.setOnClickListener(v -> popUtils.dismissPopupWindow());
        noTextView.setOnClickListener(v -> popUtils.dismissPopupWindow());
        // Confirm starts the delete request first, then dismisses the popup.
        yesTextView.setOnClickListener(v -> {
            getDeleteDevice();//删除设备
            popUtils.dismissPopupWindow();
        });
    }

    /**
     * 删除设备
     */
    private void getDeleteDevice() {
        // First step of the unbind chain. On success deleteHistoricalData runs, and the loading
        // dialog shown in onStart stays up until that call hides it.
        JSONObject objDevice = new JSONObject();
        try {
            objDevice.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), objDevice.toString());
        RetrofitUtil.post(mContext, "https://iot.vendor.example/api/resource/device/remove", body,
                mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        // Stops the control screen's data loop before the request, so no refresh
                        // races the removal.
                        sendControlDeviceInfoLoopStatus(false);//停止设备数据刷新
                        showLoadingNew(getString(R.string.text_delete_2));
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onHideLoading(String tag) {

                    }

                    @Override
                    public void onServerErrorMsg(int code, String errorMsg) {
                        super.onServerErrorMsg(code, errorMsg);
                        ToastUtil.getInstance().toastContent(errorMsg, 1);
                        hideLoading();
                        // On a server error the dialog closes and the data loop is resumed,
                        // leaving the device usable.
                        sendControlDeviceInfoLoopStatus(true);//恢复设备数据刷新
                    }

                    @Override
                    public void onSuccess(String t) {
                        try {
                            //请求成功
                            deleteHistoricalData();//删除历史数据
                        } catch (Exception e) {
                            String errorHint = String.format(getString(R.string.text_error2Value), "parseDeleteDeviceError");
                            ToastUtil.getInstance().toastContent(errorHint, 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e, String code, String msg) {
                        hideLoading();
                        // A transport failure also closes the dialog and resumes the data loop.
                        sendControlDeviceInfoLoopStatus(true);//恢复设备数据刷新
                    }
                });
    }

    /**
     * 控制数据是否刷新
     *
     * @param isRefresh 是否更新
     */
    private void sendControlDeviceInfoLoopStatus(boolean isRefresh) {
        //发送刷新状态
        RxBusBean rxBusBean = new RxBusBean();
        // Sent under this class's type with child type "isInfoLoop"; the boolean carries whether
        // the loop should run.
        rxBusBean.setType("G2ProDeviceDetailsNewActivity");
        rxBusBean.setChildType("isInfoLoop");
        rxBusBean.setBoolean(isRefresh);
        EventBus.getDefault().post(rxBusBean);
    }

    /**
     * 删除历史数据接口
     */
    private void deleteHistoricalData() {
        // This endpoint takes the serial under the snake-case key device_serial.
        HashMap<String, Object> map = new HashMap<>();
        map.put("device_serial", deviceSerial);
        //请求数据
        RetrofitUtil.post(mContext, false, "https://app.vendor.example/api/busDeviceLicense/bdl/delHistoryByDevice",
                map, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String tag) {
                // Closing happens in onHideLoading, not onSuccess, so the screen leaves whenever
                // the request layer reports loading done. It also asks ActivityCollector to remove
                // the named control and device-manager screens.
                hideLoading();
                ActivityCollector.removeActivityName("G2ProControlNewActivity");
                ActivityCollector.removeActivityName("DeviceManagerActivity");
                finish();
            }

            @Override
            public void onServerErrorMsg(int code, String errorMsg) {
                super.onServerErrorMsg(code, errorMsg);
                // A server error is toasted; the screen still closes through onHideLoading.
                ToastUtil.getInstance().toastContent(errorMsg, 1);
            }

            @Override
            public void onSuccess(String t) {

            }

            @Override
            public void onError(Throwable e, String code, String msg) {

            }
        });
    }

    /**
     * 请求设备更新包信息
     */
    private void getUpgradePack() {
        // 1.构建网络请求
        HashMap<String, String> map = new HashMap<>();
        // Sends the stored access token plus a language tag: "zh" maps to zh_CN, and anything
        // else, including no stored value, maps to en_US.
        map.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        String languageSwitch =  SpUtil.getInstance().getString("Language_value");
        if (TextUtils.equals(languageSwitch, "zh")) {//中文
            map.put("language", "zh_CN");
        } else {//英文
            map.put("language", "en_US");
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        RetrofitUtil.get(mContext, map, "https://open.vendor.example",
                "https://open.vendor.example/api/route/ota/package/checkUpgrade",
                params, mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onHideLoading(String tag) {

                    }

                    @Override
                    public void onServerErrorMsg(int code, String errorMsg) {
                        super.onServerErrorMsg(code, errorMsg);
                        ToastUtil.getInstance().toastContent(errorMsg, 1);
                    }

                    @Override
                    public void onSuccess(String t) {
                        try {
                            JSONObject obj = new JSONObject(t);
                            JSONObject meta = obj.optJSONObject("meta");
                            if (meta != null) {
                                int code = meta.optInt("code");
                                // A meta code of 0 means the package list was returned; the reply
                                // is then mapped to FirmwareUpgradePackBean.
                                if (code == 0) {//【请求成功】【获取升级包成功】
                                    FirmwareUpgradePackBean deviceFirmwareUpgradePackItems =
                                            JSONUtils.toObjectClass(t, FirmwareUpgradePackBean.class);

                                    FirmwareUpgradePackBean.DataChild data = deviceFirmwareUpgradePackItems.getData();
                                    // With no data object the red dot keeps its current
                                    // visibility.
                                    if (data == null) return;
                                    List<FirmwareUpgradePackBean.DataChild.ListChild> firmwareList = data.getList();
                                    StringBuilder firmwareInformation = new StringBuilder();
                                    boolean isUpgrade = false;
                                    // Any entry with a package turns the dot on. Descriptions are
                                    // joined with newlines, blanks as empty text; for example "Fix
                                    // A" then a blank gives "Fix A\n".
                                    for (FirmwareUpgradePackBean.DataChild.ListChild upgradePackItems : firmwareList) {
                                        FirmwareUpgradePackBean.DataChild.ListChild.PkgChild pkg = upgradePackItems.getPkg();
                                        FirmwareUpgradePackBean.DataChild.ListChild.PkgDescChild pkgDesc = upgradePackItems.getPkgDesc();
                                        if (pkg != null) {
                                            if (firmwareInformation.length() > 0) {
                                                firmwareInformation.append("\n");
                                            }
                                            String packageDesc = pkgDesc != null ? pkgDesc.getPackageDesc() : null;
                                            firmwareInformation.append(StringUtil.isBlank(packageDesc) ? "" : packageDesc);
                                            isUpgrade = true;
                                        }
                                    }
                                    if (isUpgrade) {//显示升级标识
                                        binding.g2ProNewDetailsFirmwareRedView.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.g2ProNewDetailsFirmwareRedView.setVisibility(View.GONE);
                                    }
                                } else {//请求错误【无升级包】【未知异常】
                                    // Any non-zero code hides the dot and toasts the server's
                                    // message.
                                    binding.g2ProNewDetailsFirmwareRedView.setVisibility(View.GONE);
                                    String message = meta.optString("message");
                                    ToastUtil.getInstance().toastContent(message, 1);
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(Throwable e, String code, String msg) {

                    }
                }
        );
    }

    @Override
    public Resources getResources() {
        try {
            // Reapplies the AutoSize density to the global resources on every lookup; if that
            // throws, plain resources are returned without the conversion.
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } catch (Exception e) {
            return super.getResources();
        }
        return super.getResources();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending redraw-reset message so it cannot run after destruction, then stops the
        // filter blink.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);//用于将Handler中发送但尚未处理的消息清空
        if (alphaAnimation != null) {
            alphaAnimation.cancel();
            alphaAnimation = null;
        }
    }

    /**
     * 控制“设备数据”是否接收
     */
    private Handler timeDeviceDetailsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is the only one sent, by sendTimeDeviceDetailsHandler. It reopens snapshot
            // redraws, and the handler was created on the main thread, so this runs there.
            if (msg.what == 0) {
                isDeviceDetails = true;
            }
        }
    };
}

/*
 * Shows the settings screen for one humidifier device and sends property writes to it. The device
 * record first comes from an intent extra and later from RxBusBean events on the main thread.
 * setDeviceInfo reads the Humidifier JSON from the prop with local index 0 and redraws the online
 * state, the owner-only rows, the filter warning and the switches. A switch tap draws the new
 * state at once and clears isDeviceDetails so incoming data cannot redraw over it, then sends a
 * PUT. Success stores the value and ends that pause three seconds later through
 * timeDeviceDetailsHandler, while an error ends it at once.
 */
package com.ixreza.treeow_home.ui.main.control.newui.f4;

import android.annotation.SuppressLint;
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
import com.ixreza.treeow_home.databinding.ActivityF4DeviceDetailsNewBinding;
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
 * Implements OnClickListener itself, so a single onClick dispatches on the view id for the rows
 * and icons registered in initClick.
 */
public class F4DeviceDetailsNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityF4DeviceDetailsNewBinding binding;

    private boolean isMyDevice = true;//是否是我的设备
    /**
     * True only when the last status was 1. setOnlineView sets it, and setDeviceInfo and the click
     * branches read it before reading or writing switch values.
     */
    private boolean isOnlineState = false;//当前设备的在线状态
    /**
     * Set by isFilterWarnAlarm, true only when the filter life is 0, and handed to the filter
     * screen when its row is tapped.
     */
    boolean isAlert = false;//滤芯寿命警示
    /**
     * Resource category of the prop with local index 0. It is sent with every property write and
     * passed to the sub-screens that send their own writes.
     */
    private String deviceResourceCategory;//设置上传时ur内的resourceCategory
    private String deviceSerial;
    private String deviceName;
    /**
     * Raw time_plan string from the last online update, handed to the timed task screen.
     */
    private String timePlan;//定时任务
    /**
     * The boolean switch fields hold the last state the device or an accepted write confirmed. A
     * tap sends the opposite of the stored value, so these must not be changed before a write
     * succeeds.
     */
    private boolean deviceSmartModeSwitch;//智能模式开关
    private int deviceSmartNightSwitch;//智能模式-夜间模式
    private boolean deviceAirDryingSwitch;//风干模式开关
    private boolean deviceChildLockSwitch;//儿童锁开关
    private boolean deviceASwitch;//总开关
    private boolean deviceSpeakerOnOffSwitch;//提示音开关
    /**
     * Public static, so they can be read without an instance. Each online update in setDeviceInfo
     * overwrites them, whether or not a write is pending.
     */
    public static int targetHumidity;//目标湿度
    public static int deviceSmartHumidityOn;//智能加湿开
    public static int deviceSmartHumidityOff;//智能加湿关
    public static int deviceScreenSet;//屏幕背光
    private String homeId;//选择的家庭id
    private String groupId;//选择的设备组id
    /**
     * wifi_info string from the last parsed update. It is cleared before the network info screen
     * opens while offline.
     */
    private String wifiInfo;//网络信息

    /**
     * Non-null once a blink has been started and not yet cleared. isFilterWarnAlarm checks it so
     * that a blink starts only once per alert.
     */
    private AlphaAnimation alphaAnimation;//闪烁执行动画
    /**
     * Latest device record. It comes first from the intent, and each F4ControlDataBean event
     * replaces it, even while redraws are paused.
     */
    private DeviceDetailsBean.DataChild f4DataChild;//f4设备信息

    /**
     * Set to false for three seconds after a filter reset, so that updates still reporting zero
     * life do not bring the warning back during that time.
     */
    private boolean isSyncFilterData = true;//滤芯字段数据是否同步更新显示
    /**
     * False from a switch tap until the write fails, or until three seconds after it succeeds.
     * While it is false, setDeviceInfo leaves the switch fields and images untouched, and events
     * only store the record.
     */
    private boolean isDeviceDetails=true;//是否可以同步开关变化值

    /**
     * The extra keys written here are the ones initData reads back. selectHomeGroup is only shown
     * as text, and dataChild travels as a Parcelable.
     */
    public static void enterThis(Context context,String homeId,String groupId,String deviceSerial,String selectHomeGroup,DeviceDetailsBean.DataChild dataChild){
        Intent intent = new Intent(context,F4DeviceDetailsNewActivity.class);
        intent.putExtra("deviceSerial",deviceSerial);
        intent.putExtra("selectHomeGroup",selectHomeGroup);
        intent.putExtra("homeId",homeId);
        intent.putExtra("groupId",groupId);
        intent.putExtra("dataChild",dataChild);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding is inflated and attached before every other step, because setDeviceInfo,
        // isFilterWarnAlarm and all click paths write through it.
        binding = ActivityF4DeviceDetailsNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA,R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_settingTitle);
        setBackViewOnClick();
        initEventBus();
        initClick();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent!=null){
            deviceSerial = intent.getStringExtra("deviceSerial");
            final String selectHomeGroup = intent.getStringExtra("selectHomeGroup");
            homeId = intent.getStringExtra("homeId");
            groupId = intent.getStringExtra("groupId");
            // From API 33 the typed getParcelableExtra overload is used; older releases only offer
            // the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                f4DataChild = intent.getParcelableExtra("dataChild",DeviceDetailsBean.DataChild.class);
            }else {
                f4DataChild = intent.getParcelableExtra("dataChild");
            }
            // Drawing from the intent record fills the screen before any event arrives. A null
            // record returns early and leaves the views as inflated.
            setDeviceInfo();
            binding.f4NewDetailsGroupTv.setText(selectHomeGroup);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the firmware red dot is refreshed after returning from the
        // upgrade screens. The call reads deviceSerial, so initData must already have set it.
        getUpgradePack();
    }

    /**
     * Delivered on the main thread, so each branch may touch views directly. Events are matched
     * first on type, then on childType, and anything else is ignored. This screen's own posts, of
     * type F4DeviceDetailsNewActivity, therefore fall through and cannot loop back here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean bean) {
        final String type = bean.getType();
        if (TextUtils.equals(type,"F4ControlNewActivity")){
            String childType = bean.getChildType();
            if (TextUtils.equals(childType,"F4ControlDataBean")){
                final String content = bean.getContent();
                DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(content, DeviceDetailsBean.class);
                // The record is replaced even while a write is pending. It is only drawn once
                // isDeviceDetails is true again, which means at the first event after the pause
                // ends, because the handler that ends the pause does not redraw.
                f4DataChild = deviceDetailsBean.getData();
                if (isDeviceDetails){
                    setDeviceInfo();
                }
            }
        }else if (TextUtils.equals(type,"DeviceEditNameNewActivity")){
            String childType = bean.getChildType();
            if (TextUtils.equals(childType,"isChangeDeviceName")){
                final String content = bean.getContent();
                // Kept so that the edit screen reopens with the new name. The label uses the same
                // limit of 13 as setDeviceInfo.
                deviceName = content;
                binding.f4NewDetailsNameTv.setText(SundryTool.getTextLimitLength(content,13));
            }
        }else if (TextUtils.equals(type,"ChangeGroupNewActivity")){
            String childType = bean.getChildType();
            if (TextUtils.equals(childType,"isChangeGroup")){
                final String content = bean.getContent();
                binding.f4NewDetailsGroupTv.setText(content);
                // These ids feed the next change-group and share launches, so they must follow the
                // group the label now shows.
                groupId = bean.getGroupId();
                homeId = bean.getHomeId();
            }
        }else if (TextUtils.equals(type,"F4FilterNewType1Activity")){
            String childType = bean.getChildType();
            if (TextUtils.equals(childType,"filter_reset")){
                // Passing 100, or any non-zero life, hides the warning at once. The filter updates
                // from setDeviceInfo are then blocked for three seconds.
                isSyncFilterData = false;
                isFilterWarnAlarm(100);
                //3秒不允许刷新
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isSyncFilterData = true;
                    }
                }, 3000);
            }
        }
    }

    /**
     * Registers this activity as the listener, so that onClick can tell the views apart by their
     * id.
     */
    private void initClick(){
        binding.f4NewDetailsEditIv.setOnClickListener(this);
        binding.f4NewDetailsSmartSettingIv.setOnClickListener(this);
        binding.f4NewDetailsSmartSwitchIv.setOnClickListener(this);
        binding.f4NewDetailsDryingSwitchIv.setOnClickListener(this);
        binding.f4NewDetailsLockSwitchIv.setOnClickListener(this);
        binding.f4NewDetailsPromptSwitchIv.setOnClickListener(this);
        binding.f4NewDetailsSensorSwitchIv.setOnClickListener(this);
        binding.f4NewDetailsHumidityLayout.setOnClickListener(this);
        binding.f4NewDetailsScreenBacklightLayout.setOnClickListener(this);
        binding.f4NewDetailsTimeTaskLayout.setOnClickListener(this);
        binding.f4NewDetailsFilterLayout.setOnClickListener(this);
        binding.f4NewDetailsNetworkInfoLayout.setOnClickListener(this);
        binding.f4NewDetailsChangeGroupLayout.setOnClickListener(this);
        binding.f4NewDetailsShareLayout.setOnClickListener(this);
        binding.f4NewDetailsInstructionLayout.setOnClickListener(this);
        binding.f4NewDetailsFirmwareLayout.setOnClickListener(this);
        binding.f4NewDetailsUnbindLayout.setOnClickListener(this);
        binding.f4NewDetailsSmartHintIv.setOnClickListener(this);
        binding.f4NewDetailsDryingHintIv.setOnClickListener(this);
        binding.f4NewDetailsPromptHintIv.setOnClickListener(this);
        binding.f4NewDetailsSensorHintIv.setOnClickListener(this);
        binding.f4NewDetailsHumidityHintIv.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // While offline, setOnlineView disables the switches and several rows, and a disabled view
        // does not fire its click. Those branches therefore run only while the views are enabled.
        int id = view.getId();
        if (id== R.id.f4NewDetailsEditIv){
            DeviceEditNameNewActivity.enterThis(mContext,deviceName,deviceSerial);
        }else if(id == R.id.f4NewDetailsSmartSettingIv){//智能加湿设置
            F4SmartSettingNewActivity.enterThis(mContext,deviceSerial,deviceResourceCategory,f4DataChild);
        }else if(id == R.id.f4NewDetailsSmartSwitchIv){//智能模式
            // The pause starts before the write, so that a data event arriving meanwhile cannot
            // redraw the old state over the image set below.
            isDeviceDetails = false;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value",!deviceSmartModeSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.f4NewDetailsSmartSwitchIv.setImageResource(!deviceSmartModeSwitch ? R.mipmap.ic_new_switch_2_se:R.mipmap.ic_new_switch_2_un);
            // Example: with the stored value false, a tap sends {"value":true} and shows the on
            // image, and the field becomes true only in onSuccess.
            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "smart_mode_switch");
        }else if(id == R.id.f4NewDetailsDryingSwitchIv){//风干模式
            // Drying and child lock also need the main switch on. This matches isMainSwitch, which
            // disables both views while the main switch is off.
            if (!deviceASwitch||!isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value",!deviceAirDryingSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.f4NewDetailsDryingSwitchIv.setImageResource(!deviceAirDryingSwitch?R.mipmap.ic_new_switch_2_se:R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, jsonObject.toString(),deviceSerial ,"0",deviceResourceCategory,"Humidifier","air_drying_mode");
        }else if(id == R.id.f4NewDetailsLockSwitchIv){//儿童锁
            if (!deviceASwitch||!isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value",!deviceChildLockSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.f4NewDetailsLockSwitchIv.setImageResource(!deviceChildLockSwitch?R.mipmap.ic_new_switch_2_se:R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, jsonObject.toString(),deviceSerial ,"0",deviceResourceCategory,"Humidifier","child_lock");
        }else if(id == R.id.f4NewDetailsPromptSwitchIv){//提示音
            // The prompt tone needs only the device to be online, not the main switch.
            if (!isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value",!deviceSpeakerOnOffSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.f4NewDetailsPromptSwitchIv.setImageResource(!deviceSpeakerOnOffSwitch?R.mipmap.ic_new_switch_2_se:R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, jsonObject.toString(),deviceSerial ,"0",deviceResourceCategory,"Humidifier","speaker_onoff");
        }else if(id == R.id.f4NewDetailsHumidityLayout){//设置目标湿度
            F4TargetHumidityNewActivity.enterThis(mContext,deviceSerial,deviceResourceCategory);
        }else if(id == R.id.f4NewDetailsScreenBacklightLayout){//屏幕背光设置
            F4ScreenBacklightNewActivity.enterThis(mContext,deviceSerial,deviceResourceCategory,"Humidifier");
        }else if(id == R.id.f4NewDetailsTimeTaskLayout){//定时任务
            F4TimedTaskNewActivity.enterThis(mContext,timePlan,deviceSerial,deviceResourceCategory);
        }else if(id == R.id.f4NewDetailsFilterLayout){//滤芯更换
            F4FilterNewActivity.enterThis(mContext,f4DataChild,isAlert);
        }else if(id == R.id.f4NewDetailsNetworkInfoLayout){//网络信息
            if (!isOnlineState){
                // While offline, the last known wifi string is dropped, so the information screen
                // receives empty text.
                wifiInfo = "";
            }
            DeviceInformationNewActivity.enterThis(mContext,deviceSerial,wifiInfo);
        }else if(id == R.id.f4NewDetailsChangeGroupLayout){//切换设置组
            ChangeGroupNewActivity.enterThis(mContext,deviceSerial,homeId,groupId);
        }else if(id == R.id.f4NewDetailsShareLayout){//分享设备
            JSONArray jsonArray = new JSONArray();
            try {
                JSONObject object = new JSONObject();
                // The share list uses the serial from the intent, not the field that setDeviceInfo
                // may have replaced. It holds a single object, for example
                // [{"deviceSerial":"ab:12"}].
                object.put("deviceSerial",getIntent().getStringExtra("deviceSerial"));
                jsonArray.put(object);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            DeviceShareNewActivity.enterThis(mContext,deviceSerial,"4",String.valueOf(homeId),jsonArray.toString());
        }else if(id == R.id.f4NewDetailsInstructionLayout){//说明书
            AgreementNewActivity.enterThis(mContext,"11");
        }else if(id == R.id.f4NewDetailsFirmwareLayout){//固件更新
            // Firmware status is queried only while online; offline, a toast is shown instead and
            // nothing is requested.
            if (!isOnlineState){
                ToastUtil.getInstance().toastContent(R.string.text_firmwareHintText10,1);
                return;
            }
            getUpdateStatusQuery();
        }else if(id == R.id.f4NewDetailsUnbindLayout){//删除设备
            showDeletePop();
        }else if(id == R.id.f4NewDetailsSmartHintIv){
                // Each hint icon opens the same text screen with its own code string, passed as it
                // stands.
                TextHintNewActivity.enterThis(mContext,deviceSerial,"1");
        }else if(id == R.id.f4NewDetailsDryingHintIv){
            TextHintNewActivity.enterThis(mContext,deviceSerial,"26");
        }else if(id == R.id.f4NewDetailsPromptHintIv){
            TextHintNewActivity.enterThis(mContext,deviceSerial,"27");
        }else if(id == R.id.f4NewDetailsSensorHintIv){
            TextHintNewActivity.enterThis(mContext,deviceSerial,"29");
        }else if(id == R.id.f4NewDetailsHumidityHintIv){
            TextHintNewActivity.enterThis(mContext,deviceSerial,"3");
        }
    }

    /**
     * Rebuilds the screen from f4DataChild. It sets the online state and serial, then finds the
     * Humidifier JSON. The name, model, ownership rows and filter warning are drawn whenever that
     * JSON parses. Switches, humidity, backlight, timer and smart humidity are read only while
     * online, and the switch fields only while isDeviceDetails is true. The method is called from
     * initData and from the control data event.
     */
    private void setDeviceInfo(){
        if (this.f4DataChild==null){
            return;
        }
        // The online state is set first, because the switch section below checks isOnlineState,
        // and offline it leaves setOnlineView's images in place.
        setOnlineView(this.f4DataChild.getStatus());
        deviceSerial = f4DataChild.getDeviceSerial();
        JSONObject mDeviceJsonData = null;
        List<DeviceDetailsBean.DataChild.PropsChild> props = f4DataChild.getProps();//数据处理
        // The pid is the serial up to the first colon: "ab:12" gives "ab", and a serial with no
        // colon is used whole.
        final String pid = deviceSerial.split(":")[0];
        try {
            if (props!=null){
                // Only the first prop with local index 0 is read, and its value must be JSON text.
                // A parse failure is logged and leaves mDeviceJsonData null, so nothing below the
                // online state and serial is updated.
                for (DeviceDetailsBean.DataChild.PropsChild child:props){
                    final String localIndex = child.getLocalIndex();
                    if (TextUtils.equals(localIndex,"0")){
                        deviceResourceCategory =  child.getResourceCategory();
                        String value = child.getValue();
                        mDeviceJsonData = new JSONObject(value);
                        break;
                    }
                }
            }
        }catch (Exception e){
            LogUtils.log(LogUtils.Type.D,"Test->","Error-"+e.getLocalizedMessage());
        }
        if (mDeviceJsonData!=null&& ParameterConst.isF4Pid(pid)) {
            try {
                deviceName = f4DataChild.getDeviceName();
                final String model = f4DataChild.getModel();
                binding.f4NewDetailsNameTv.setText(SundryTool.getTextLimitLength(deviceName,13));
                binding.f4NewDetailsModelTv.setText(model);
                // getJSONObject throws if Humidifier is missing. The JSONException is swallowed at
                // the end, so the name and model are already set while everything after keeps its
                // last values.
                final JSONObject jsonObject = mDeviceJsonData.getJSONObject("Humidifier");
                wifiInfo = jsonObject.optString("wifi_info");//设备网络信息
                //非设备归属者隐藏-编辑、切换设置组、分享、删除
                int saasUserId = f4DataChild.getSaasUserId();//设备归属Id
                final String userId = SpUtil.getInstance().getString("userId");
                // The owner check compares the stored userId with saasUserId as text, for example
                // "42" against 42. On a mismatch, the edit, change group, share and delete entries
                // are hidden.
                if (TextUtils.equals(userId,String.valueOf(saasUserId))){
                    isMyDevice = true;
                    binding.f4NewDetailsEditIv.setVisibility(View.VISIBLE);
                    binding.f4NewDetailsChangeGroupLayout.setVisibility(View.VISIBLE);
                    binding.f4NewDetailsShareLayout.setVisibility(View.VISIBLE);
                    binding.f4NewDetailsUnbindLayout.setVisibility(View.VISIBLE);
                }else {//不是我的设备都隐藏
                    isMyDevice = false;
                    binding.f4NewDetailsEditIv.setVisibility(View.GONE);
                    binding.f4NewDetailsChangeGroupLayout.setVisibility(View.GONE);
                    binding.f4NewDetailsShareLayout.setVisibility(View.GONE);
                    binding.f4NewDetailsUnbindLayout.setVisibility(View.GONE);
                }
                final int filterLife = jsonObject.optInt("filter_life");//滤芯
                // The filter life is ignored during the three seconds after a reset, otherwise a
                // stale 0 would bring the blinking warning back.
                if (isSyncFilterData) {
                    isFilterWarnAlarm(filterLife);
                }
                // While offline, no switch, humidity, backlight or timer value is read, and
                // setOnlineView has already drawn all four toggle switches off.
                if (isOnlineState){
                    //总开关
                    deviceASwitch = jsonObject.optBoolean("switch");
                    // isMainSwitch runs before the drying and lock fields are read again. With the
                    // main switch on, it first draws their stored values, and the blocks below
                    // then replace them with fresh ones.
                    isMainSwitch();
                    if (isDeviceDetails) {
                        //智能模式开关
                        deviceSmartModeSwitch = jsonObject.optBoolean("smart_mode_switch");
                        //智能模式-夜间静音
                        deviceSmartNightSwitch = jsonObject.optInt("smart_night_switch");
                        binding.f4NewDetailsSmartSwitchIv.setImageResource(deviceSmartModeSwitch ? R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);
                    }
                    //风干模式
                    if (isDeviceDetails&&deviceASwitch){
                        deviceAirDryingSwitch = jsonObject.optBoolean("air_drying_mode");
                        binding.f4NewDetailsDryingSwitchIv.setImageResource(deviceAirDryingSwitch ? R.mipmap.ic_new_switch_2_se:R.mipmap.ic_new_switch_2_un);
                    }
                    //儿童锁开关
                    if (isDeviceDetails&&deviceASwitch){
                        deviceChildLockSwitch = jsonObject.optBoolean("child_lock");
                        binding.f4NewDetailsLockSwitchIv.setImageResource(deviceChildLockSwitch ? R.mipmap.ic_new_switch_2_se:R.mipmap.ic_new_switch_2_un);
                    }
                    //提示音开关
                    if (isDeviceDetails){
                        deviceSpeakerOnOffSwitch = jsonObject.optBoolean("speaker_onoff");
                        binding.f4NewDetailsPromptSwitchIv.setImageResource(deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_2_se:R.mipmap.ic_new_switch_2_un);
                    }
                    //目标湿度
                    try {
                        // A missing target_humidity is shown as 55 with the scale suffix.
                        targetHumidity = jsonObject.optInt("target_humidity", 55);
                        binding.f4NewDetailsHumidityTv.setText(targetHumidity+getString(R.string.text_scale));
                    }catch (Exception e){
                        LogUtils.log(LogUtils.Type.D,"Test->","Error-"+e.getLocalizedMessage());
                    }
                    //屏幕背光-亮度
                    deviceScreenSet = jsonObject.optInt("screen_set");
                    //定时任务
                    try {
                        // time_plan is posted as its raw string so the timed task screen can
                        // refresh its list. optString gives empty text when the key is missing.
                        timePlan = jsonObject.optString("time_plan");
                        //发布订阅拿到定时任务的json
                        RxBusBean rxBusBean = new RxBusBean();
                        rxBusBean.setType("F4TimedTaskNewActivity");
                        rxBusBean.setChildType("refreshListData");
                        rxBusBean.setContent(timePlan);
                        EventBus.getDefault().post(rxBusBean);
                    }catch (Exception e){
                        LogUtils.log(LogUtils.Type.D,"Test->","Error-"+e.getLocalizedMessage());
                    }
                    //智能加湿-自动开
                    deviceSmartHumidityOn = jsonObject.optInt("smart_humidity");
                    //智能加湿-自动关
                    deviceSmartHumidityOff = jsonObject.optInt("smart_humidity_off");
                    //发布订阅拿到设备数据
                    RxBusBean rxBusBean = new RxBusBean();
                    // The whole Humidifier object is posted for screens subscribed to this type.
                    // This screen's own subscriber ignores it.
                    rxBusBean.setType("F4DeviceDetailsNewActivity");
                    rxBusBean.setChildType("DeviceJsonData");
                    rxBusBean.setContent(jsonObject.toString());
                    EventBus.getDefault().post(rxBusBean);
                }
            }catch (JSONException ignored){
            }
        }
    }

    /**
     * With the main switch off, the drying and lock images are forced off and both views are
     * disabled. With it on, both are drawn from the stored fields and enabled again.
     */
    private void isMainSwitch(){
        if (!deviceASwitch){
            binding.f4NewDetailsLockSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.f4NewDetailsDryingSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.f4NewDetailsLockSwitchIv.setEnabled(false);
            binding.f4NewDetailsDryingSwitchIv.setEnabled(false);
        }else {
            binding.f4NewDetailsLockSwitchIv.setImageResource(deviceChildLockSwitch?R.mipmap.ic_new_switch_2_se:R.mipmap.ic_new_switch_2_un);
            binding.f4NewDetailsDryingSwitchIv.setImageResource(deviceAirDryingSwitch?R.mipmap.ic_new_switch_2_se:R.mipmap.ic_new_switch_2_un);
            binding.f4NewDetailsLockSwitchIv.setEnabled(true);
            binding.f4NewDetailsDryingSwitchIv.setEnabled(true);
        }
    }

    /**
     * Only status 1 counts as online. Any other value draws all four toggles off and disables them
     * together with the setting rows. Coming online only enables the views; their images are drawn
     * afterwards by setDeviceInfo.
     */
    private void setOnlineView(int state){
        isOnlineState = state==1;
        if (!isOnlineState){
            binding.f4NewDetailsSmartSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.f4NewDetailsDryingSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.f4NewDetailsLockSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.f4NewDetailsPromptSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.f4NewDetailsSmartSettingIv.setEnabled(false);
            binding.f4NewDetailsSmartSwitchIv.setEnabled(false);
            binding.f4NewDetailsDryingSwitchIv.setEnabled(false);
            binding.f4NewDetailsLockSwitchIv.setEnabled(false);
            binding.f4NewDetailsPromptSwitchIv.setEnabled(false);
            binding.f4NewDetailsHumidityLayout.setEnabled(false);
            binding.f4NewDetailsScreenBacklightLayout.setEnabled(false);
            binding.f4NewDetailsTimeTaskLayout.setEnabled(false);
            binding.f4NewDetailsFilterLayout.setEnabled(false);
        }else {
            binding.f4NewDetailsSmartSettingIv.setEnabled(true);
            binding.f4NewDetailsSmartSwitchIv.setEnabled(true);
            binding.f4NewDetailsDryingSwitchIv.setEnabled(true);
            binding.f4NewDetailsLockSwitchIv.setEnabled(true);
            binding.f4NewDetailsPromptSwitchIv.setEnabled(true);
            binding.f4NewDetailsHumidityLayout.setEnabled(true);
            binding.f4NewDetailsScreenBacklightLayout.setEnabled(true);
            binding.f4NewDetailsTimeTaskLayout.setEnabled(true);
            binding.f4NewDetailsFilterLayout.setEnabled(true);
        }
    }

    /**
     * Sends one property value as a JSON body by PUT, and the query names the target: serial,
     * local index, resource category, domain and property. Example: turning the child lock on
     * sends the body {"value":true} with propIdentifier child_lock, local index 0 and domain
     * Humidifier.
     */
    private void setDeviceCommandWrite(boolean isLoadingShow,String json, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        params.put("localIndex", localIndex);
        params.put("resourceCategory", resourceCategory);
        params.put("domainIdentifier", domainIdentifier);
        params.put("propIdentifier", propIdentifier);
        final String urlStr = "https://iot-api.example/api/resource/v3/device/otap/prop";
        RetrofitUtil.put(mContext, params, urlStr, body, mCompositeDisposable, new RetrofitCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String responseStr) {
                try {
                    // Every caller passes true, so the stored state takes the sent value after
                    // every accepted write.
                    if (isLoadingShow) {
                        // Setting it here rather than at click time keeps each field equal to the
                        // accepted device state. A second tap before the answer sends the same
                        // value again, because the field has not changed yet.
                        if (TextUtils.equals("smart_mode_switch",propIdentifier)){//智能模式
                            // The value is read back from the body that was sent, not from the
                            // response, which is not parsed at all.
                            deviceSmartModeSwitch = new JSONObject(json).optBoolean("value");
                            binding.f4NewDetailsSmartSwitchIv.setImageResource(deviceSmartModeSwitch ? R.mipmap.ic_new_switch_2_se:R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(3000);
                        }else if (TextUtils.equals("smart_night_switch",propIdentifier)){
                            // No field is stored for smart_night_switch; it only restarts the
                            // pause timer.
                            sendTimeDeviceDetailsHandler(3000);
                        }else {
                            if (TextUtils.equals("air_drying_mode",propIdentifier)){//干燥
                                deviceAirDryingSwitch = new JSONObject(json).optBoolean("value");
                                binding.f4NewDetailsDryingSwitchIv.setImageResource(deviceAirDryingSwitch ? R.mipmap.ic_new_switch_2_se:R.mipmap.ic_new_switch_2_un);
                                sendTimeDeviceDetailsHandler(3000);
                            }else if (TextUtils.equals("child_lock",propIdentifier)){//儿童锁
                                deviceChildLockSwitch = new JSONObject(json).optBoolean("value");
                                binding.f4NewDetailsLockSwitchIv.setImageResource(deviceChildLockSwitch ? R.mipmap.ic_new_switch_2_se:R.mipmap.ic_new_switch_2_un);
                                sendTimeDeviceDetailsHandler(3000);
                            }else if (TextUtils.equals("speaker_onoff",propIdentifier)){//提示音
                                deviceSpeakerOnOffSwitch = new JSONObject(json).optBoolean("value");
                                binding.f4NewDetailsPromptSwitchIv.setImageResource(deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_2_se:R.mipmap.ic_new_switch_2_un);
                                sendTimeDeviceDetailsHandler(3000);
                            }
                        }
                    }
                } catch (Exception e) {
                    String errorStr = String.format(getString(R.string.text_error2Value), "parseWriteError");
                    ToastUtil.getInstance().toastContent(errorStr, 1);
                }
            }

            //延时后恢复设备数据同步
            private void sendTimeDeviceDetailsHandler(int delay) {
                // Pending messages are removed first. With two taps one second apart, the pause
                // therefore ends three seconds after the last accepted write, not after the first.
                timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
                timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, delay);
            }

            @Override
            public void onStart() {
            }

            //当前网络错误怎么处理
            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                // A failed write ends the pause at once and leaves the stored field unchanged. The
                // image drawn at click time stays until the next data update redraws the switch
                // from the record.
                if (!isDeviceDetails){
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onServerErrorMsg(int code, String message) {
                super.onServerErrorMsg(code, message);
                // The server message is shown only for writes that ask for loading feedback, and
                // the pause then ends as on a network error.
                if (isLoadingShow) {
                    ToastUtil.getInstance().toastContent(message, 1);
                }
                if (!isDeviceDetails){
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onHideLoading(String hideStr) {
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    //恢复设备数据同步标志
    private Handler timeDeviceDetailsHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // The handler is built with the no-argument constructor while the activity is being
            // created, so it runs on that thread. Only message 0 is sent, by
            // sendTimeDeviceDetailsHandler, and it ends the pause so that setDeviceInfo may redraw
            // the switches again.
            if (msg.what == 0) {
                isDeviceDetails = true;
            }
        }
    };

    //根据滤芯寿命执行滤芯警示
    @SuppressLint("SetTextI18n")
    private void isFilterWarnAlarm(int filterLife) {
        try {
            // Life 0 is the only alert value. For example, 0 shows the text and icon and starts a
            // blink, while 100 or 1 hides both and cancels any blink.
            isAlert = false;
            //滤芯警示
            //滤芯寿命接收为0闪烁提醒,否则不提醒
            if (filterLife == 0) {
                isAlert = true;
            }
            if (isAlert) {
                //当前超过提醒时间,剩余时间替换展示效果
                binding.f4NewDetailsFilterAlarmTv.setText(R.string.text_controlG2Tab8);
                binding.f4NewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm4);
                binding.f4NewDetailsFilterAlarmTv.setVisibility(View.VISIBLE);
                binding.f4NewDetailsFilterAlarmIv.setVisibility(View.VISIBLE);
                // A blink starts only when none is held, so repeated zero updates do not restart
                // it. It fades for one second, reverses, and repeats five times: six passes, about
                // six seconds. The object is kept after it ends, so no new blink starts until a
                // non-zero life clears it.
                if (alphaAnimation == null) {
                    alphaAnimation = new AlphaAnimation(1.0f, 0.f);
                    alphaAnimation.setDuration(1000);
                    //[闪烁模式] 反向重复
                    alphaAnimation.setRepeatMode(Animation.REVERSE);
                    //[闪烁模式] 重复次数(5次)
                    alphaAnimation.setRepeatCount(5);
                    //开启动画
                    binding.f4NewDetailsFilterAlarmIv.startAnimation(alphaAnimation);
                }
            } else {
                if (alphaAnimation != null) {
                    //停止动画
                    alphaAnimation.cancel();
                    // Nulling the animation lets the next zero life start a fresh blink.
                    alphaAnimation = null;
                }
                binding.f4NewDetailsFilterAlarmTv.setVisibility(View.GONE);
                binding.f4NewDetailsFilterAlarmIv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
    }

    /*
     * 获取设备检测更新
     * */
    private void getUpdateStatusQuery() {
        // Asks the open API for this device's OTA process, using the stored open access token.
        // Loading is shown from onStart until onHideLoading.
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        HashMap<String, Object> paramsObj = new HashMap<>();
        paramsObj.put("deviceSerial", deviceSerial);
        final String url = "https://open-api.example/api/route/ota/process";
        RetrofitUtil.get(mContext, params, "https://open-api.example", url, paramsObj, mCompositeDisposable, new RetrofitCallback() {

            @Override
            public void onStart() {
                showLoadingNew("");
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(String responseStr) {
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    final JSONObject metaObject = jsonObject.optJSONObject("meta");
                    if (null != metaObject) {
                        final int code = metaObject.optInt("code");
                        if (code == 0) {
                            final JSONObject dataObject = jsonObject.optJSONObject("data");
                            final String status = dataObject.optString("status");
                            // Only a meta code of 0 is acted on. Status 0 or 7 leads to the
                            // upgrade screen, and any other status leads to the progress screen. A
                            // missing meta does nothing, and a non-zero code shows the server
                            // message.
                            if (TextUtils.equals(status, "0") || TextUtils.equals(status, "7")) {
                                DeviceFirmwareUpgradeNewActivity.enterThis(mContext,deviceSerial);
                            } else {
                                DeviceFirmwareUpgradeProgressNewActivity.enterThis(mContext,deviceSerial);
                            }
                        } else {
                            final String message = metaObject.optString("message");
                            ToastUtil.getInstance().toastContent(message, 1);
                        }
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onServerErrorMsg(int code, String message) {
                super.onServerErrorMsg(code, message);
                ToastUtil.getInstance().toastContent(message, 1);
            }

            @Override
            public void onHideLoading(String message) {
                hideLoading();
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /*
     * 删除设备
     * */
    private void showDeletePop() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        // The confirmation pop fills the screen and is anchored on layout_2. Yes deletes and
        // closes it, while the close icon and No only close it.
        PopUtils popUtils = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);
        TextView popHintYesTv = popView.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = popView.findViewById(R.id.popHintNoTv);
        TextView popHintTitleTv = popView.findViewById(R.id.popHintTitleTv);
        ImageView popHintContentIv = popView.findViewById(R.id.popHintContentIv);
        TextView popHintContentTv = popView.findViewById(R.id.popHintContentTv);
        ImageView popHintCloseIv = popView.findViewById(R.id.popHintCloseIv);

        popHintYesTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_66));
        popHintContentIv.setImageResource(R.mipmap.ic_hint_2);
        popHintContentTv.setText(R.string.text_deleteOrNot);
        popHintCloseIv.setOnClickListener(view -> popUtils.dismissPopupWindow());
        popHintNoTv.setOnClickListener(view -> popUtils.dismissPopupWindow());
        popHintYesTv.setOnClickListener(view -> {
            getDeleteDevice();
            popUtils.dismissPopupWindow();
        });
    }

    private void getDeleteDevice() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceSerial",deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext,"https://iot-api.example/api/resource/device/remove",body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                //禁止获取设备详情
                sendControlDeviceInfoLoopStatus(false);
                // isInfoLoop false is posted before the request, so subscribers can stop their
                // device-info loop. Both failure paths post true again, and success goes on to
                // finishing instead.
                showLoadingNew(getString(R.string.text_delete_2));
            }

            @Override
            public void onSuccess(String responseStr) {
                try {
                    // The device is removed first; only then is its history deleted, and that
                    // later call's onHideLoading closes this screen.
                    deleteHistoricalData();
                } catch (Exception e) {
                    String errorStr = String.format(getString(R.string.text_error2Value), "parseDeleteDeviceError");
                    ToastUtil.getInstance().toastContent(errorStr, 1);
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                hideLoading();
                sendControlDeviceInfoLoopStatus(true);
            }

            @Override
            public void onServerErrorMsg(int code, String message) {
                super.onServerErrorMsg(code, message);
                ToastUtil.getInstance().toastContent(message, 1);
                hideLoading();
                sendControlDeviceInfoLoopStatus(true);
            }

            @Override
            public void onHideLoading(String hideStr) {

            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * Posts isInfoLoop with a boolean for subscribers of this type to read as on or off.
     */
    private void sendControlDeviceInfoLoopStatus(boolean boolStatus){
        RxBusBean rxBusBean = new RxBusBean();
        rxBusBean.setType("F4DeviceDetailsNewActivity");
        rxBusBean.setChildType("isInfoLoop");
        rxBusBean.setBoolean(boolStatus);
        EventBus.getDefault().post(rxBusBean);
    }

    private void deleteHistoricalData(){
        HashMap<String, Object> params = new HashMap<>();
        // The history call sends device_serial in a map through the post overload with false. Its
        // success and error bodies are empty.
        params.put("device_serial",deviceSerial);
        final String url =  "https://app-api.example/api/busDeviceLicense/bdl/delHistoryByDevice";
        RetrofitUtil.post(mContext, false, url, params, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String responseStr) {

            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {

            }

            @Override
            public void onServerErrorMsg(int code, String message) {
                super.onServerErrorMsg(code, message);
                ToastUtil.getInstance().toastContent(message, 1);
            }

            @Override
            public void onHideLoading(String hideStr) {
                // Hiding the loading, removing the two named activities and finishing all happen
                // here. Leaving the screen after a deletion therefore depends on RetrofitUtil
                // calling onHideLoading.
                hideLoading();
                ActivityCollector.removeActivityName("F4ControlNewActivity");
                ActivityCollector.removeActivityName("DeviceManagerActivity");
                finish();
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /*
     * 检测云端升级包
     * */
    private void getUpgradePack(){
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        // A stored language of zh asks for zh_CN text; any other value, including none, asks for
        // en_US.
        if (TextUtils.equals(SpUtil.getInstance().getString("Language_value"),"zh")){
            params.put("language", "zh_CN");
        }else {
            params.put("language", "en_US");
        }
        HashMap<String, Object> paramsObj = new HashMap<>();
        paramsObj.put("deviceSerial", deviceSerial);
        final String url = "https://open-api.example/api/route/ota/package/checkUpgrade";
        RetrofitUtil.get(mContext, params, "https://open-api.example", url, paramsObj, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onServerErrorMsg(int code, String message) {
                super.onServerErrorMsg(code, message);
                ToastUtil.getInstance().toastContent(message,1);
            }

            @Override
            public void onSuccess(String responseStr) {
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    final JSONObject metaObject = jsonObject.optJSONObject("meta");
                    if (null!=metaObject){
                        final int code = metaObject.optInt("code");
                        if (code==0){
                            //data
                            FirmwareUpgradePackBean firmwareUpgradePackBean = JSONUtils.toObjectClass(responseStr, FirmwareUpgradePackBean.class);
                            FirmwareUpgradePackBean.DataChild dataChild = firmwareUpgradePackBean.getData();
                            if (dataChild!=null){
                                List<FirmwareUpgradePackBean.DataChild.ListChild> listChildren = dataChild.getList();
                                boolean isUpgrade = false;//是否需要升级
                                final StringBuffer descStr = new StringBuffer();//升级描述内容
                                // The red dot shows when any list entry has a pkg. For example,
                                // entries without, with and without a pkg still show it, while a
                                // list with none hides it.
                                for (FirmwareUpgradePackBean.DataChild.ListChild listChild:listChildren){
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgChild pkgChild = listChild.getPkg();
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgDescChild pkgDescChild = listChild.getPkgDesc();
                                    if (pkgChild!=null){
                                        isUpgrade = true;
                                        if (!(descStr.length()<=0)){
                                            descStr.append("\n");
                                        }
                                        String packageDesc = pkgDescChild!=null?pkgDescChild.getPackageDesc():null;
                                        if (StringUtil.isBlank(packageDesc)){
                                            packageDesc = "";
                                        }
                                        descStr.append(packageDesc);
                                    }
                                }
                                if (isUpgrade) {
                                    //需要升级
                                    binding.f4NewDetailsFirmwareRedView.setVisibility(View.VISIBLE);
                                } else {
                                    //无需升级
                                    binding.f4NewDetailsFirmwareRedView.setVisibility(View.GONE);
                                }
                            }
                        }else {
                            // A non-zero code hides the dot and shows the server's message.
                            binding.f4NewDetailsFirmwareRedView.setVisibility(View.GONE);
                            final String message = metaObject.optString("message");
                            ToastUtil.getInstance().toastContent(message,1);
                        }
                    }
                } catch (Exception e){
                    LogUtils.log(LogUtils.Type.D,"Test->","Error-"+e.getLocalizedMessage());
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {

            }

            @Override
            public void onHideLoading(String hideStr) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public Resources getResources() {
        try {
            // AutoSize adapts the density on every resource lookup. A failure is swallowed so that
            // the normal resources are still returned.
            AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        } catch (Exception e) {
        }
        return super.getResources();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending pause-ending messages are dropped so that none fires after destruction, and any
        // blink is cancelled and released.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        if (alphaAnimation != null) {
            //停止动画
            alphaAnimation.cancel();
            alphaAnimation = null;
        }
    }
}

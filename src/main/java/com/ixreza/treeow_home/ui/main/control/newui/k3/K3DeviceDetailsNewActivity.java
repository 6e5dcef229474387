/*
 * Settings screen for one air purifier: it reads a device record from the launching Intent and
 * parses the JSON value of the prop whose local index is "0". From that value's "Air_Purifier"
 * object it fills the name, the model, the owner-only rows, the filter alarm and three toggle
 * switches (UV, child lock, speaker). A tap on a toggle sends a property write over the network
 * and shows the new state at once. Until the write ends, the isDeviceDetails flag keeps incoming
 * device records from being drawn; after a successful write a 3 s handler message lifts the flag.
 * New records arrive as EventBus posts from the control screen, and this screen posts the parsed
 * state and timer plan in turn. onResume checks for firmware packages to show a red dot, and
 * unbinding removes the device, then its history, then finishes.
 */
package com.ixreza.treeow_home.ui.main.control.newui.k3;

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
import com.ixreza.treeow_home.databinding.ActivityK3DeviceDetailsNewBinding;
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
 * All click listeners point at this activity, so onClick picks the action by view id. State is
 * held in the fields below and redrawn by setDeviceInfo each time a new record is accepted.
 */
public class K3DeviceDetailsNewActivity extends BaseActivity implements View.OnClickListener {
    private ActivityK3DeviceDetailsNewBinding binding;
    /**
     * deviceSerial starts as the Intent extra but is replaced by the record's own serial in
     * setDeviceInfo. wifiInfo and timePlan come from the "Air_Purifier" JSON, and homeId and
     * groupId change when a group change is posted.
     */
    private String deviceSerial, homeId, groupId, deviceName, wifiInfo, timePlan;
    private DeviceDetailsBean.DataChild k3DataChild;
    boolean isAlert = false, isAlertType = false;
    /**
     * statusOnline holds the record's status; every check in this class treats 1 as online and any
     * other value as offline.
     */
    private int modeSwitchPurification, statusOnline;
    /**
     * Local copies of the device switches. deviceASwitch is the main power switch: while it is
     * false, UV and child lock are disabled and shown off, and their fields are not reloaded.
     */
    private boolean isOnlineState = false, deviceASwitch, deviceAChildLock, deviceALight, deviceUvSwitch, deviceSpeakerOnOffSwitch;
    /**
     * Filter alarm blink. It is created on the first warning, reused after that, and released in
     * onDestroy.
     */
    private AlphaAnimation alphaAnimation;
    /**
     * Static, so one set of values is shared by every instance and kept after this screen closes.
     * These values are only written when the device is online.
     */
    public static int deviceScreenSet, deviceDisplayToggle, deviceDisplayTime;
    /**
     * True lets a new record be drawn. A switch tap sets it false; a server error, a network
     * error, or 3 s after a successful write sets it true again.
     */
    private boolean isDeviceDetails = true;
    /**
     * Taken from the prop with local index "0", sent with every property write and passed to the
     * screen-display and timed-task screens.
     */
    private String deviceResourceCategory;

    /**
     * 进入当前页面
     *
     * @param mContext
     */
    public static void enterThis(Context mContext, String homeId, String groupId, String deviceSerial, String groupName, DeviceDetailsBean.DataChild dataChild) {
        // The extra keys here must match the ones initData reads. The group name is shown as text
        // only, and dataChild travels as a Parcelable.
        Intent intent = new Intent(mContext, K3DeviceDetailsNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("selectHomeGroup", groupName);
        intent.putExtra("homeId", homeId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("dataChild", dataChild);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding is created before addLayoutView and before any listener is set; every later
        // view access goes through it.
        binding=ActivityK3DeviceDetailsNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA,R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_settingTitle);
        setBackViewOnClick();
        // onMoonEvent only receives posts while this object is registered with EventBus, so
        // registration comes before any data event can matter.
        initEventBus();
        initClick();

    }

    @Override
    protected void initData() {
        // Reads the extras written by enterThis, then draws the first state from the parcelled
        // record.
        Intent intent = getIntent();
        if (intent != null) {
            deviceSerial = intent.getStringExtra("deviceSerial");
            String selectHomeGroup = intent.getStringExtra("selectHomeGroup");
            homeId = intent.getStringExtra("homeId");
            groupId = intent.getStringExtra("groupId");
            // On API 33 and above, the typed getParcelableExtra overload is used; older releases
            // only have the untyped form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                k3DataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                k3DataChild = intent.getParcelableExtra("dataChild");
            }

            // setDeviceInfo overwrites deviceSerial with the record's serial, so the serial check
            // below tests the record's value, not the extra.
            setDeviceInfo();
            binding.k3NewDetailsGroupTv.setText(selectHomeGroup);
        }

        // UV row visibility is chosen by substrings of the serial. A serial that matches neither
        // list keeps the layout's default visibility.
        if (deviceSerial.contains("CDEEED23") || deviceSerial.contains("C1FA1930")) {
            binding.uvLayout.setVisibility(View.GONE);
        } else if (deviceSerial.contains("CB9DABF5") || deviceSerial.contains("CC5C0FAF") || deviceSerial.contains("C6B78772")) {
            binding.uvLayout.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the firmware red dot is rechecked after returning from the
        // upgrade screens.
        getUpgradePack();
    }

    /**
     * EventBus delivers each RxBusBean post here on the main thread. Only three type/childType
     * pairs are acted on; any other post is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBus) {
        if (TextUtils.equals(rxBus.getType(), "K3ControlNewActivity")) {
            if (TextUtils.equals(rxBus.getChildType(), "K3ControlDataBean")) {
                // The stored record is always replaced, but it is only drawn when no switch write
                // is pending; otherwise it waits for the next post after the flag resets.
                k3DataChild = JSONUtils.toObjectClass(rxBus.getContent(), DeviceDetailsBean.class).getData();
                if (isDeviceDetails) {
                    setDeviceInfo();
                }
            }
        } else if (TextUtils.equals(rxBus.getType(), "DeviceEditNameNewActivity")) {
            if (TextUtils.equals(rxBus.getChildType(), "isChangeDeviceName")) {
                deviceName = rxBus.getContent();
                // Limited to 13 through the same helper setDeviceInfo uses, so both paths show the
                // same label.
                binding.k3NewDetailsNameTv.setText(SundryTool.getTextLimitLength(deviceName, 13));
            }
        } else if (TextUtils.equals(rxBus.getType(), "ChangeGroupNewActivity")) {
            if (TextUtils.equals(rxBus.getChildType(), "isChangeGroup")) {
                String selectHomeGroup = rxBus.getContent();
                binding.k3NewDetailsGroupTv.setText(selectHomeGroup);
                // Later change-group and share taps use these updated ids.
                groupId = rxBus.getGroupId();
                homeId = rxBus.getHomeId();
            }
        }
    }

    /**
     * The hint icons open text screens; the rest send writes or open sub-screens. Each is handled
     * in onClick.
     */
    private void initClick() {
        binding.k3NewDetailsEditIv.setOnClickListener(this);
        binding.k3NewDetailsPromptSwitchIv.setOnClickListener(this);
        binding.k3NewDetailsPlasmaclusterSwitchIv.setOnClickListener(this);
        binding.k3NewDetailsLockSwitchIv.setOnClickListener(this);
        binding.k3NewDetailsScreenBacklightLayout.setOnClickListener(this);
        binding.k3NewDetailsTimeTaskLayout.setOnClickListener(this);
        binding.k3NewDetailsFilterLayout.setOnClickListener(this);
        binding.k3NewDetailsNetworkInfoLayout.setOnClickListener(this);
        binding.k3NewDetailsChangeGroupLayout.setOnClickListener(this);
        binding.k3NewDetailsShareLayout.setOnClickListener(this);
        binding.k3NewDetailsInstructionLayout.setOnClickListener(this);
        binding.k3NewDetailsFirmwareLayout.setOnClickListener(this);
        binding.k3NewDetailsUnbindLayout.setOnClickListener(this);
        binding.k3NewDetailsPlasmaclusterHintIv.setOnClickListener(this);
        binding.k3NewDetailsPromptHintIv.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Compares against R.id values with if/else rather than a switch.
        int viewId = v.getId();
        if (viewId == R.id.k3NewDetailsEditIv) {
            DeviceEditNameNewActivity.enterThis(mContext, deviceName, deviceSerial);
        } else if (viewId == R.id.k3NewDetailsPlasmaclusterSwitchIv) {
            // A UV write is only sent when the main switch is on and the device is online;
            // otherwise the tap does nothing and the image is left as it was.
            if (!deviceASwitch) return;
            if (!isOnlineState) return;
            // Cleared before the request so a record arriving mid-write cannot redraw this switch
            // with its old value.
            isDeviceDetails = false;
            JSONObject jsonObject = new JSONObject();
            try {
                // Sends the opposite of the current field, e.g. {"value":true} when UV is off. The
                // field itself is set only in onSuccess, so until then it still holds the old
                // value.
                jsonObject.put("value", deviceUvSwitch ? false : true);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            // The image shows the new state before the request returns. If the request fails, the
            // flag returns to true, so the next accepted record redraws the switch from device
            // data.
            binding.k3NewDetailsPlasmaclusterSwitchIv.setImageResource(!deviceUvSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            // b=true means errors are toasted and onSuccess stores the sent value. The index is
            // "0", the domain is "Air_Purifier", and the property name "uv" must match a branch in
            // onSuccess.
            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "uv");
        } else if (viewId == R.id.k3NewDetailsLockSwitchIv) {
            if (!deviceASwitch)
                return;
            if (!isOnlineState) return;
            isDeviceDetails = false;
            JSONObject jsonObject = new JSONObject();
            try {
                // Same pattern as UV: the negated field is sent, and the field itself changes only
                // in onSuccess.
                jsonObject.put("value", deviceAChildLock ? false : true);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.k3NewDetailsLockSwitchIv.setImageResource(!deviceAChildLock ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "child_lock");
        } else if (viewId == R.id.k3NewDetailsPromptSwitchIv) {
            // Unlike UV and child lock, this switch does not check the main switch, so the speaker
            // can be toggled while power is off. When offline, setOnlineView disables the view, so
            // it gets no clicks.
            isDeviceDetails = false;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value", deviceSpeakerOnOffSwitch ? false : true);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.k3NewDetailsPromptSwitchIv.setImageResource(!deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "speaker_onoff");
        } else if (viewId == R.id.k3NewDetailsScreenBacklightLayout) {
            K3ScreenDisplayNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory);
        } else if (viewId == R.id.k3NewDetailsTimeTaskLayout) {
            K3TimedTaskNewActivity.enterThis(mContext, timePlan, deviceSerial, deviceResourceCategory);
        } else if (viewId == R.id.k3NewDetailsFilterLayout) {
            K3FilterNewActivity.enterThis(mContext, k3DataChild);
        } else if (viewId == R.id.k3NewDetailsNetworkInfoLayout) {
            // An offline device gets an empty Wi-Fi string. The field is refilled from JSON on the
            // next accepted record.
            if (statusOnline != 1) wifiInfo = "";
            DeviceInformationNewActivity.enterThis(mContext, deviceSerial, wifiInfo);
        } else if (viewId == R.id.k3NewDetailsChangeGroupLayout) {
            ChangeGroupNewActivity.enterThis(mContext, deviceSerial, homeId, groupId);
        } else if (viewId == R.id.k3NewDetailsShareLayout) {
            JSONArray jsonArray = new JSONArray();
            try {
                JSONObject jsonObject = new JSONObject();
                // Uses the serial from the launching Intent, not the field that setDeviceInfo may
                // have replaced.
                jsonObject.put("deviceSerial", this.getIntent().getStringExtra("deviceSerial"));
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            DeviceShareNewActivity.enterThis(mContext, deviceSerial, "4", String.valueOf(homeId), jsonArray.toString());
        } else if (viewId == R.id.k3NewDetailsInstructionLayout) {
            AgreementNewActivity.enterThis(mContext, "9");
        } else if (viewId == R.id.k3NewDetailsFirmwareLayout) {
            // The firmware status is only queried for an online device; offline, a toast is shown
            // instead.
            if (statusOnline != 1) {
                ToastUtil.getInstance().toastContent(R.string.text_firmwareHintText10);
            } else {
                getUpdateStatusQuery();
            }
        } else if (viewId == R.id.k3NewDetailsUnbindLayout) {
            showDeletePop();
        } else if (viewId == R.id.k3NewDetailsPromptHintIv) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "17");
        } else if (viewId == R.id.k3NewDetailsPlasmaclusterHintIv) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "23");
        }
    }

    private void setDeviceInfo() {
        // The online view is set first, so an offline device gets its controls disabled even if
        // the props below fail to parse.
        statusOnline = k3DataChild.getStatus();
        isOnlineState = statusOnline == 1;
        // Online only enables the switches here; their images are set further down from the JSON.
        setOnlineView();
        deviceSerial = k3DataChild.getDeviceSerial();
        List<DeviceDetailsBean.DataChild.PropsChild> propsData = k3DataChild.getProps();
        // The product ID is the text before the first ':', e.g. "AB12:0001" gives "AB12". A serial
        // with no ':' is used whole.
        String deviceProductID = deviceSerial.split(":")[0];
        JSONObject deviceJsonData = null;
        try {
            // Only the first prop with local index "0" is used. The resource category is stored
            // before its value is parsed, so the category is kept even if the JSON is invalid.
            if (propsData != null) {
                for (DeviceDetailsBean.DataChild.PropsChild propsChild : propsData) {
                    if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                        deviceResourceCategory = propsChild.getResourceCategory();
                        String jsonData = propsChild.getValue();
                        // A parse failure is caught and logged, deviceJsonData stays null, and
                        // nothing below is updated.
                        deviceJsonData = new JSONObject(jsonData);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }


        if (deviceJsonData != null) {
            // Nothing below runs for product IDs that ParameterConst.isK3Pid rejects.
            if (ParameterConst.isK3Pid(deviceProductID)) {
                try {
                    deviceName = k3DataChild.getDeviceName();
                    String modelName = k3DataChild.getModel();
                    binding.k3NewDetailsNameTv.setText(SundryTool.getTextLimitLength(deviceName, 13));
                    binding.k3NewDetailsModelTv.setText(modelName);
                    // getJSONObject throws if "Air_Purifier" is missing; the name and model are
                    // already set by then, and everything after this line is skipped.
                    JSONObject purificationDate = deviceJsonData.getJSONObject("Air_Purifier");
                    modeSwitchPurification = purificationDate.optInt("mode_switch");
                    wifiInfo = purificationDate.optString("wifi_info");
                    int saasUserId = k3DataChild.getSaasUserId();
                    String ownerUserId = SpUtil.getInstance().getString("userId");
                    // Owner check: the saved userId string is compared with the record's
                    // saasUserId as text, e.g. 42 becomes "42". Only the owner sees edit,
                    // change-group, share and unbind.
                    if (TextUtils.equals(ownerUserId, String.valueOf(saasUserId))) {
                        binding.k3NewDetailsEditIv.setVisibility(View.VISIBLE);
                        binding.k3NewDetailsChangeGroupLayout.setVisibility(View.VISIBLE);
                        binding.k3NewDetailsShareLayout.setVisibility(View.VISIBLE);
                        binding.k3NewDetailsUnbindLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.k3NewDetailsEditIv.setVisibility(View.GONE);
                        binding.k3NewDetailsChangeGroupLayout.setVisibility(View.GONE);
                        binding.k3NewDetailsShareLayout.setVisibility(View.GONE);
                        binding.k3NewDetailsUnbindLayout.setVisibility(View.GONE);
                    }
                    // The filter alarm is drawn for online and offline devices alike; missing keys
                    // become 0 through optInt.
                    isFilterWarnAlarm(purificationDate.optInt("filter_warn"), purificationDate.optInt("filter_life"));
                    // Switch states, screen settings and the timer plan are only refreshed while
                    // the device is online; offline, the last values are kept.
                    if (statusOnline == 1) {
                        // Read before isMainSwitch so the UV and lock enablement follows the
                        // current power state. isMainSwitch draws the old UV and lock fields, and
                        // the blocks below redraw them from JSON.
                        deviceASwitch = purificationDate.optBoolean("switch", false);
                        isMainSwitch();
                        // Skipped while a write is pending, so the value just sent is not
                        // overwritten by a record taken before the write.
                        if (isDeviceDetails) {
                            deviceSpeakerOnOffSwitch = purificationDate.optBoolean("speaker_onoff", false);
                            binding.k3NewDetailsPromptSwitchIv.setImageResource(deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                        }

                        if (isDeviceDetails) {
                            // With power off, the child lock and UV fields keep their earlier
                            // values while isMainSwitch shows them off.
                            if (deviceASwitch) {
                                deviceAChildLock = purificationDate.optBoolean("child_lock", false);
                                binding.k3NewDetailsLockSwitchIv.setImageResource(deviceAChildLock ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            }
                        }
                        if (isDeviceDetails) {
                            if (deviceASwitch) {
                                deviceUvSwitch = purificationDate.optBoolean("uv", false);
                                binding.k3NewDetailsPlasmaclusterSwitchIv.setImageResource(deviceUvSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            }
                        }
                        // Missing keys become 0 through optInt.
                        deviceScreenSet = purificationDate.optInt("screen_set");
                        deviceDisplayToggle = purificationDate.optInt("display_toggle");
                        deviceDisplayTime = purificationDate.optInt("display_time");
                        // Display time must lie in 3..60, otherwise it falls back to 5: 2 becomes
                        // 5, 61 becomes 5, 30 is kept.
                        if (deviceDisplayTime < 3 || deviceDisplayTime > 60) {
                            deviceDisplayTime = 5;
                        }
                        try {
                            // optString gives "" for a missing key. The plan is posted so a
                            // timed-task screen can refresh its list, and the field is also what
                            // the timed-task tap passes on.
                            timePlan = purificationDate.optString("time_plan");
                            RxBusBean rxBusBean = new RxBusBean();
                            rxBusBean.setType("K3TimedTaskNewActivity");
                            rxBusBean.setChildType("refreshListData");
                            rxBusBean.setContent(timePlan);
                            EventBus.getDefault().post(rxBusBean);
                        } catch (Exception e) {
                            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                        }
                        // The whole "Air_Purifier" object is posted under this screen's type for
                        // any subscriber listening for "DeviceJsonData".
                        RxBusBean rxBus = new RxBusBean();
                        rxBus.setType("K3DeviceDetailsNewActivity");
                        rxBus.setChildType("DeviceJsonData");
                        rxBus.setContent(purificationDate.toString());
                        EventBus.getDefault().post(rxBus);
                    }

                } catch (JSONException e) {

                }
            }

        }

    }

    /**
     * 设备在线状态赋值
     */
    private void setOnlineView() {
        // Offline: all three switches show off and are disabled, and so are the screen, timer and
        // filter rows. Network info, group, share, firmware and unbind stay usable.
        if (statusOnline != 1) {
            binding.k3NewDetailsPlasmaclusterSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.k3NewDetailsLockSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.k3NewDetailsPromptSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.k3NewDetailsPlasmaclusterSwitchIv.setEnabled(false);
            binding.k3NewDetailsLockSwitchIv.setEnabled(false);
            binding.k3NewDetailsPromptSwitchIv.setEnabled(false);

            binding.k3NewDetailsScreenBacklightLayout.setEnabled(false);
            binding.k3NewDetailsTimeTaskLayout.setEnabled(false);
            binding.k3NewDetailsFilterLayout.setEnabled(false);

        } else {
            // Enabling here can be undone right after by isMainSwitch when the main switch is off.
            binding.k3NewDetailsPlasmaclusterSwitchIv.setEnabled(true);
            binding.k3NewDetailsLockSwitchIv.setEnabled(true);
            binding.k3NewDetailsPromptSwitchIv.setEnabled(true);

            binding.k3NewDetailsScreenBacklightLayout.setEnabled(true);
            binding.k3NewDetailsTimeTaskLayout.setEnabled(true);
            binding.k3NewDetailsFilterLayout.setEnabled(true);
        }
    }

    /**
     * 空气净化器主开关状态
     */
    private void isMainSwitch() {
        // UV and child lock depend on main power; the speaker switch is not touched here.
        if (!deviceASwitch) {
            binding.k3NewDetailsPlasmaclusterSwitchIv.setEnabled(false);
            binding.k3NewDetailsPlasmaclusterSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.k3NewDetailsLockSwitchIv.setEnabled(false);
            binding.k3NewDetailsLockSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
        } else {
            binding.k3NewDetailsPlasmaclusterSwitchIv.setEnabled(true);
            binding.k3NewDetailsPlasmaclusterSwitchIv.setImageResource(deviceUvSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            binding.k3NewDetailsLockSwitchIv.setEnabled(true);
            binding.k3NewDetailsLockSwitchIv.setImageResource(deviceAChildLock ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
        }
    }

    /**
     * 发送设备控制指令
     *
     * @param b        是否提示异常
     * @param content  json数据
     * @param serial   设备序列号
     * @param index    设备资源检索
     * @param category 设备资源检索类别
     * @param domain   模块名称
     * @param name     属性名称
     */
    private void setDeviceCommandWrite(boolean b, String content, String serial, String index, String category, String domain, String name) {
        // The JSON content is the request body. The identifiers go to RetrofitUtil.put in a
        // separate map, together with the body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), content);
        HashMap<String, String> mapSplicing = new HashMap<>();
        mapSplicing.put("deviceSerial", serial);
        mapSplicing.put("localIndex", index);
        mapSplicing.put("resourceCategory", category);
        mapSplicing.put("domainIdentifier", domain);
        mapSplicing.put("propIdentifier", name);
        // The request runs asynchronously; only onSuccess, onServerErrorMsg and onError have
        // effects here.
        RetrofitUtil.put(mContext, mapSplicing, "https://iot-api.example/api/resource/v3/device/otap/prop", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onSuccess(String result) {
                // Only when b is set does a successful write set the local field to the sent value and redraw the
                // row. The row is matched by property name, so the names sent in onClick must
                // match these branches.
                try {
                    if (b) {
                        if (TextUtils.equals("child_lock", name)) {
                            // The stored value is read back from the sent content, not from the
                            // server result, e.g. content {"value":true} makes deviceAChildLock
                            // true.
                            deviceAChildLock = new JSONObject(content).optBoolean("value");
                            binding.k3NewDetailsLockSwitchIv.setImageResource(deviceAChildLock ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            // Records arriving within 3 s of a successful write are still not
                            // drawn; the flag returns to true when the delayed message runs.
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("speaker_onoff", name)) {
                            deviceSpeakerOnOffSwitch = new JSONObject(content).optBoolean("value");
                            binding.k3NewDetailsPromptSwitchIv.setImageResource(deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("uv", name)) {
                            deviceUvSwitch = new JSONObject(content).optBoolean("value");
                            binding.k3NewDetailsPlasmaclusterSwitchIv.setImageResource(deviceUvSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(3000);
                        }
                    }


                } catch (Exception e) {
                    // Any exception in the branch above gives a generic error toast with an empty
                    // detail.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                // Errors are only toasted when b is true.
                if (b) {
                    ToastUtil.getInstance().toastContent(errorMsg);
                }
                // On a server error the flag returns to true at once, so the next record redraws
                // the switch from device data.
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                // A network error gives no toast, but it still re-allows drawing records.
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onHideLoading(String id) {

            }
        });
    }

    /**
     * 发送延迟定时器
     *
     * @param deviceTime
     */
    private void sendTimeDeviceDetailsHandler(int deviceTime) {
        // Pending messages are removed first, so repeated writes restart the window: two successes
        // 1 s apart set the flag true 3 s after the second.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, deviceTime);
    }

    /**
     * Built without a Looper argument, so it binds to the thread that creates the activity, the
     * main thread, and handleMessage can touch the flag without locking.
     */
    private Handler timeDeviceDetailsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // 0 is the only message sent to this handler.
                isDeviceDetails = true;
            }
        }
    };

    /**
     * 滤芯报警提示
     *
     * @param filterWarn
     * @param filterLife
     */
    private void isFilterWarnAlarm(int filterWarn, int filterLife) {
        // Counts reasons to blink: a life of 5 or less, or a life above 5 with filterWarn 0.
        int isFilterWarn = 0;
        // Life 0 shows text26 with alarm4; lives 1 to 5 (and negatives) show text25 with alarm2.
        // Either way the icon and text are visible.
        if (filterLife <= 0x05) {
            binding.k3NewDetailsFilterAlarmIv.setVisibility(View.VISIBLE);
            binding.k3NewDetailsFilterAlarmTv.setVisibility(View.VISIBLE);
            isFilterWarn++;
            if (filterLife == 0x00) {
                binding.k3NewDetailsFilterAlarmTv.setText(R.string.text_deviceFilter26);
                binding.k3NewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm4);
            } else {
                binding.k3NewDetailsFilterAlarmTv.setText(R.string.text_deviceFilter25);
                binding.k3NewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm2);
            }
        } else {
            // Above 5, the icon stays visible without text. It blinks only when filterWarn is 0;
            // with any other warn value, the block below hides it.
            binding.k3NewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm2);
            binding.k3NewDetailsFilterAlarmIv.setVisibility(View.VISIBLE);
            binding.k3NewDetailsFilterAlarmTv.setVisibility(View.GONE);
            if (filterWarn == 0x00) isFilterWarn++;
        }

        // For example, life 3 gives a count of 1 and a blink; life 50 with warn 1 gives 0, so the
        // icon is hidden.
        if (isFilterWarn != 0) {
            // The animation is built and started only while the field is null; once it exists,
            // later warnings here do not start it again.
            if (alphaAnimation == null) {
                alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(1000);//闪烁时间间隔
                alphaAnimation.setRepeatMode(AlphaAnimation.REVERSE);
                // A 1 s fade with 5 repeats in REVERSE runs 6 times, out and in three times over
                // about 6 s, and ends fully visible.
                alphaAnimation.setRepeatCount(5);//闪烁5次
                binding.k3NewDetailsFilterAlarmIv.startAnimation(alphaAnimation);
            }
        } else {
            // Cancel stops the blink, but the field is kept, so the check above will not start a
            // new animation.
            if (alphaAnimation != null) {
                alphaAnimation.cancel();
            }
            binding.k3NewDetailsFilterAlarmIv.setVisibility(View.GONE);
        }

    }

    /**
     * 查询固件升级当前状态
     */
    private void getUpdateStatusQuery() {
        // The open-API access token goes in the map of spliced parameters, and the device serial
        // goes in the query map.
        HashMap<String, String> mapSplicing = new HashMap<>();
        mapSplicing.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));

        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        RetrofitUtil.get(mContext, mapSplicing, "https://open-api.example", "https://open-api.example/api/route/ota/process", map, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoadingNew("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject meta = jsonObject.optJSONObject("meta");
                    if (meta != null) {
                        // Only meta code 0 is read as success; any other code shows the server
                        // message, and a missing meta does nothing.
                        if (meta.optInt("code") == 0) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            String packStatus = data.optString("status");
                            // Status "0" or "7" opens the upgrade screen; any other status opens
                            // the progress screen.
                            if (TextUtils.equals(packStatus, "0") || TextUtils.equals(packStatus, "7")) {
                                DeviceFirmwareUpgradeNewActivity.enterThis(mContext, deviceSerial);
                            } else {
                                DeviceFirmwareUpgradeProgressNewActivity.enterThis(mContext, deviceSerial);
                            }
                        } else {//状态码

                            String statusMessage = meta.optString("message");
                            ToastUtil.getInstance().toastContent(statusMessage);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 弹出删除界面
     */
    private void showDeletePop() {
        // The popup fills the screen and is anchored on layout_2. Close and No only dismiss it.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils popWindow = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.showPop(binding.layout_2);
        popWindow.setClick(false);
        TextView popHintYesTv = popView.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = popView.findViewById(R.id.popHintNoTv);
        TextView popHintTitleTv = popView.findViewById(R.id.popHintTitleTv);

        ImageView popHintContentIv = popView.findViewById(R.id.popHintContentIv);
        popHintContentIv.setImageResource(R.mipmap.ic_hint_2);
        TextView popHintContentTv = popView.findViewById(R.id.popHintContentTv);
        ImageView popHintCloseIv = popView.findViewById(R.id.popHintCloseIv);

        //设置提示语句
        popHintContentTv.setText(R.string.text_deleteOrNot);

        popHintCloseIv.setOnClickListener(view -> {
            popWindow.dismissPopupWindow();
        });
        popHintNoTv.setOnClickListener(view -> {
            popWindow.dismissPopupWindow();
        });
        // Yes starts the delete request and dismisses at once; getDeleteDevice shows its own
        // loading dialog.
        popHintYesTv.setOnClickListener(view -> {
            getDeleteDevice();
            popWindow.dismissPopupWindow();
        });
    }

    /**
     * 删除设备
     */
    private void getDeleteDevice() {
        // The body carries only the serial, which is the record's value after setDeviceInfo has
        // run.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitUtil.post(mContext, "https://iot-api.example/api/resource/device/remove", requestBody, mCompositeDisposable, new RetrofitCallback() {

            @Override
            public void onStart() {
                // Posts isInfoLoop false before deleting. Either failure path posts true again,
                // but success leaves it false.
                sendControlDeviceInfoLoopStatus(false);
                showLoadingNew(getString(R.string.text_delete_2));
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String id) {

            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
                hideLoading();
                sendControlDeviceInfoLoopStatus(true);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                hideLoading();
                sendControlDeviceInfoLoopStatus(true);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // On success, deletion chains to the history request; the loading dialog stays
                    // up until that request's onHideLoading.
                    deleteHistoricalData();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDeleteDeviceError"));

                }
            }
        });
    }

    /**
     * 发送设备信息轮询状态
     *
     * @param isStatus
     */
    private void sendControlDeviceInfoLoopStatus(boolean isStatus) {
        // Every post uses this screen's type with childType "isInfoLoop", and the flag is carried
        // in the bean's boolean.
        RxBusBean rxBus = new RxBusBean();
        rxBus.setType("K3DeviceDetailsNewActivity");
        rxBus.setChildType("isInfoLoop");
        rxBus.setBoolean(isStatus);
        EventBus.getDefault().post(rxBus);
    }

    //删除设备历史
    private void deleteHistoricalData() {
        // This endpoint takes the snake_case key device_serial, unlike the camelCase keys used
        // elsewhere.
        HashMap<String, Object> map = new HashMap<>();
        map.put("device_serial", deviceSerial);
        RetrofitUtil.post(mContext, false, "https://app-api.example/api/busDeviceLicense/bdl/delHistoryByDevice", map, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String id) {
                // onSuccess is empty, so hiding the dialog and closing the screens depend on
                // RetrofitUtil calling onHideLoading.
                hideLoading();
                // ActivityCollector is asked to remove the control and device-manager screens,
                // then this screen finishes.
                ActivityCollector.removeActivityName("K3ControlNewActivity");
                ActivityCollector.removeActivityName("DeviceManagerActivity");
                finish();
            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String result) {
            }
        });
    }

    /**
     * 获取对应升级包
     */
    private void getUpgradePack() {
        // Runs from onResume with the current serial; the only visible result is the firmware red
        // dot, or a toast.
        HashMap<String, String> mapSplicing = new HashMap<>();
        mapSplicing.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        // A saved language of "zh" asks for zh_CN; any other value, including none, asks for
        // en_US.
        if (TextUtils.equals(SpUtil.getInstance().getString("Language_value"), "zh")) {
            mapSplicing.put("language", "zh_CN");
        } else {
            mapSplicing.put("language", "en_US");
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        RetrofitUtil.get(mContext, mapSplicing, "https://open-api.example", "https://open-api.example/api/route/ota/package/checkUpgrade", map, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String id) {

            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject meta = jsonObject.optJSONObject("meta");
                    if (meta != null) {
                        // A success code with null data leaves the red dot as it was.
                        if (meta.optInt("code") == 0) {
                            FirmwareUpgradePackBean firmwareUpgradeBean = JSONUtils.toObjectClass(result, FirmwareUpgradePackBean.class);
                            FirmwareUpgradePackBean.DataChild data = firmwareUpgradeBean.getData();
                            if (data != null) {
                                List<FirmwareUpgradePackBean.DataChild.ListChild> listChild = data.getList();
                                StringBuffer packageExp = new StringBuffer();
                                boolean isPackage = false;
                                // Any list entry with a non-null pkg marks a package as available,
                                // whether or not it has a description.
                                for (FirmwareUpgradePackBean.DataChild.ListChild child : listChild) {
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgChild pkgChild = child.getPkg();
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgDescChild pkgDescChild = child.getPkgDesc();
                                    if (pkgChild != null) {
                                        if (packageExp.length() > 0) {
                                            packageExp.append("\n");
                                        }
                                        String packageDesc = pkgDescChild != null ? pkgDescChild.getPackageDesc() : null;
                                        packageExp.append(StringUtil.isBlank(packageDesc) ? "" : packageDesc);
                                        isPackage = true;
                                    }
                                }
                                // The red dot shows when at least one package is found and hides
                                // when the list has none.
                                if (isPackage) {
                                    binding.k3NewDetailsFirmwareRedView.setVisibility(View.VISIBLE);
                                } else {
                                    binding.k3NewDetailsFirmwareRedView.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            // A non-zero code hides the dot and shows the server's message.
                            binding.k3NewDetailsFirmwareRedView.setVisibility(View.GONE);
                            String statusMessage = meta.optString("message");
                            ToastUtil.getInstance().toastContent(statusMessage);
                        }
                    }

                } catch (Exception e) {

                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * 屏幕适配
     */
    @Override
    public Resources getResources() {
        // The AutoSize density conversion is applied on every getResources call; any exception is
        // ignored, so resources are still returned.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } catch (Exception e) {
        }
        return super.getResources();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending flag messages are removed so none runs after destroy, and the blink is cancelled
        // and released.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        if (alphaAnimation != null) {
            alphaAnimation.cancel();
            alphaAnimation = null;
        }
    }
}

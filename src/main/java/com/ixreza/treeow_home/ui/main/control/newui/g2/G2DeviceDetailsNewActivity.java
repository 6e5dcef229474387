/*
 * Shows the settings screen for one device whose product id passes ParameterConst.isG2Pid. It
 * reads the device's props into switch icons, a target humidity, a filter alarm and owner-only
 * controls, and writes single props back to the server. Device snapshots arrive first as an intent
 * extra and later as EventBus events, and each one goes through setDeviceInfo. After a switch is
 * tapped, the isDeviceDetails flag and a delayed Handler message hold off pushed snapshots so the
 * new icon is not overwritten. The screen also checks for firmware updates on every resume, and it
 * runs the two-request delete flow that ends by finishing this and named control screens.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2;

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
import com.ixreza.treeow_home.databinding.ActivityG2DeviceDetailsNewBinding;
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
 * Every tappable view in initClick has this activity as its listener, so onClick tells taps apart
 * by view id.
 */
public class G2DeviceDetailsNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityG2DeviceDetailsNewBinding binding;

    private String deviceSerial;
    private String deviceName;
    private String deviceResourceCategory;
    private String wifiInfo;
    private String timePlan;
    private boolean deviceASwitch;
    private boolean deviceAnionSwitch;
    private boolean deviceSpeakerOnOffSwitch;
    /**
     * Static, so the values written by the latest online snapshot outlive this instance and are
     * shared by all instances; setDeviceInfo sets them only while the device is online.
     */
    public static int deviceSmartFanSpeed;
    public static int deviceSmartHumidityOn;
    public static int deviceSmartHumidityOff;
    private boolean deviceSmartModeSwitch;
    public static int targetHumidity;
    public static int deviceScreenSet;
    /**
     * Set in setDeviceInfo by comparing the snapshot's saasUserId with the stored userId; the same
     * test also shows or hides the edit, group, share and unbind controls.
     */
    private boolean isMyDevice = true;

    private String homeId, groupId;
    /**
     * Holds the Humidifier mode_switch value; 1 blocks the smart setting, smart switch and
     * humidity taps and picks the day-based filter alarm rules.
     */
    private int modeSwitchPurification;
    /**
     * True only when the snapshot status is exactly 1; setOnlineView writes it before
     * setDeviceInfo reads it.
     */
    private boolean isOnlineState = false;
    private AlphaAnimation alphaAnimation;
    /**
     * Filter alarm results from isFilterWarnAlarm(int, int), passed on to the filter screen when
     * it opens.
     */
    boolean isAlert = false;
    boolean isAlertType = false;
    /**
     * While false, setDeviceInfo does not refresh the three toggle icons, and pushed snapshots
     * only replace g2DataChild without a redraw. It is set false by a toggle tap, and set true
     * again by a write error or by the delayed handler message.
     */
    private boolean isDeviceDetails = true;

    /**
     * Latest device snapshot; it is replaced by the intent extra and by every G2ControlDataBean
     * event, and it is passed on to the smart setting and filter screens.
     */
    private DeviceDetailsBean.DataChild g2DataChild;

    /**
     * Packs the serial, ids, home name and snapshot into extras whose keys initData reads back;
     * dataChild must be non-null, because setDeviceInfo dereferences it straight away.
     */
    public static void enterThis(Context context, String homeId, String groupId, String deviceSerial, String homeName, DeviceDetailsBean.DataChild dataChild) {
        Intent intent = new Intent(context, G2DeviceDetailsNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("selectHomeGroup", homeName);
        intent.putExtra("homeId", homeId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("dataChild", dataChild);
        context.startActivity(intent);
    }

    /**
     * Inflates the binding before anything touches it, then sets up the shared title bar, the
     * EventBus subscription and the click listeners.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityG2DeviceDetailsNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_settingTitle);
        setBackViewOnClick();
        initEventBus();
        initClick();
    }

    /**
     * Reads the extras written by enterThis and draws the first snapshot. The home name fills the
     * group label until a ChangeGroupNewActivity event replaces it.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            deviceSerial = intent.getStringExtra("deviceSerial");
            String homeName = intent.getStringExtra("selectHomeGroup");
            homeId = intent.getStringExtra("homeId");
            groupId = intent.getStringExtra("groupId");
            // From Android 13 the typed getParcelableExtra overload is used; older versions fall
            // back to the untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                g2DataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else g2DataChild = intent.getParcelableExtra("dataChild");
            setDeviceInfo();
            binding.g2NewDetailsGroupTv.setText(homeName);
        }
    }

    /**
     * Runs on every return to this screen, so the firmware red dot is checked again after the user
     * leaves the upgrade screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUpgradePack();
    }

    /**
     * Handles events on the main thread, which lets it touch views directly. It matches on the
     * type first and then on the child type, and events that match neither pair are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        if (TextUtils.equals(rxBusBean.getType(), "G2ControlNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "G2ControlDataBean")) {
                DeviceDetailsBean dataBean = JSONUtils.toObjectClass(rxBusBean.getContent(), DeviceDetailsBean.class);
                g2DataChild = dataBean.getData();
                // The snapshot is stored even while a write is settling, so the next setDeviceInfo
                // call starts from the newest data.
                if (isDeviceDetails)  setDeviceInfo();
            }

        } else if (TextUtils.equals(rxBusBean.getType(), "DeviceEditNameNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "isChangeDeviceName")) {
                String content = rxBusBean.getContent();
                deviceName = content;
                // The stored deviceName keeps the full text, while the label shows a version cut
                // by getTextLimitLength to 13, the same limit setDeviceInfo uses.
                binding.g2NewDetailsNameTv.setText(SundryTool.getTextLimitLength(content, 13));
            }

        } else if (TextUtils.equals(rxBusBean.getType(), "ChangeGroupNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "isChangeGroup")) {
                String content = rxBusBean.getContent();
                binding.g2NewDetailsGroupTv.setText(content);
                // Updates the ids so that later taps on change group and share send the newly
                // chosen home and group.
                groupId = rxBusBean.getGroupId();
                homeId = rxBusBean.getHomeId();
            }
        }
    }

    /**
     * Each view set here must have a matching branch in onClick; a view without one does nothing
     * when tapped.
     */
    private void initClick() {
        binding.g2NewDetailsEditIv.setOnClickListener(this);
        binding.g2NewDetailsPlasmaclusterSwitchIv.setOnClickListener(this);
        binding.g2NewDetailsPromptSwitchIv.setOnClickListener(this);
        binding.g2NewDetailsSmartSettingIv.setOnClickListener(this);
        binding.g2NewDetailsSmartSwitchIv.setOnClickListener(this);
        binding.g2NewDetailsHumidityLayout.setOnClickListener(this);
        binding.g2NewDetailsScreenBacklightLayout.setOnClickListener(this);
        binding.g2NewDetailsTimeTaskLayout.setOnClickListener(this);
        binding.g2NewDetailsFilterLayout.setOnClickListener(this);
        binding.g2NewDetailsNetworkInfoLayout.setOnClickListener(this);
        binding.g2NewDetailsChangeGroupLayout.setOnClickListener(this);
        binding.g2NewDetailsShareLayout.setOnClickListener(this);
        binding.g2NewDetailsInstructionLayout.setOnClickListener(this);
        binding.g2NewDetailsFirmwareLayout.setOnClickListener(this);
        binding.g2NewDetailsUnbindLayout.setOnClickListener(this);
        binding.g2NewDetailsPlasmaclusterHintIv.setOnClickListener(this);
        binding.g2NewDetailsPromptHintIv.setOnClickListener(this);
        binding.g2NewDetailsSmartHintIv.setOnClickListener(this);
        binding.g2NewDetailsHumidityHintTv.setOnClickListener(this);
    }

    /**
     * Toggle branches send the negation of the stored state and set the icon at once. The stored
     * field changes only when the write succeeds.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.g2NewDetailsEditIv) {
            DeviceEditNameNewActivity.enterThis(mContext, deviceName, deviceSerial);

        } else if (id == R.id.g2NewDetailsPlasmaclusterSwitchIv) {
            // The anion toggle needs the main switch on and the device online; isMainSwitch also
            // disables this view when the main switch is off.
            if (!deviceASwitch || !isOnlineState) return;
            isDeviceDetails = false;
            JSONObject object = new JSONObject();
            try {
                // Example: with deviceAnionSwitch true the body is {"value":false} and the icon
                // turns to the off image before the request returns.
                object.put("value", deviceAnionSwitch ? false : true);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.g2NewDetailsPlasmaclusterSwitchIv.setImageResource(!deviceAnionSwitch ? R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, object.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "anion");

        } else if (id == R.id.g2NewDetailsPromptSwitchIv) {
            // No online check sits here, but setOnlineView disables this view while offline, and a
            // disabled view delivers no clicks.
            isDeviceDetails = false;
            JSONObject object = new JSONObject();
            try {
                object.put("value", deviceSpeakerOnOffSwitch ? false : true);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.g2NewDetailsPromptSwitchIv.setImageResource(!deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, object.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "speaker_onoff");

        } else if (id == R.id.g2NewDetailsSmartSettingIv) {
            // Mode 1 locks the smart settings; in any other mode the current snapshot opens the
            // settings screen.
            if (modeSwitchPurification == 1) return;
            G2SmartSettingNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, g2DataChild);

        } else if (id == R.id.g2NewDetailsSmartSwitchIv) {
            if (modeSwitchPurification == 1) return;
            isDeviceDetails = false;
            JSONObject object = new JSONObject();
            try {
                object.put("value", deviceSmartModeSwitch ? false : true);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.g2NewDetailsSmartSwitchIv.setImageResource(!deviceSmartModeSwitch ? R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, object.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "smart_mode_switch");

        } else if (id == R.id.g2NewDetailsHumidityLayout) {
            // Same mode 1 lock as the smart controls; the target humidity screen gets only the
            // serial and resource category.
            if (modeSwitchPurification == 1) return;
            G2TargetHumidityNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory);

        } else if (id == R.id.g2NewDetailsScreenBacklightLayout) {
            G2ScreenBacklightNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, "Humidifier");

        } else if (id == R.id.g2NewDetailsTimeTaskLayout) {
            G2TimedTaskNewActivity.enterThis(mContext, timePlan, deviceSerial, deviceResourceCategory);

        } else if (id == R.id.g2NewDetailsFilterLayout) {
            G2FilterNewActivity.enterThis(mContext, g2DataChild, isAlert, isAlertType);

        } else if (id == R.id.g2NewDetailsNetworkInfoLayout) {
            // Clears the wifi info while offline, so the information screen shows none rather than
            // data from an older snapshot.
            if (!isOnlineState) wifiInfo = "";
            DeviceInformationNewActivity.enterThis(mContext, deviceSerial, wifiInfo);

        } else if (id == R.id.g2NewDetailsChangeGroupLayout) {
            ChangeGroupNewActivity.enterThis(mContext, deviceSerial, homeId, groupId);

        } else if (id == R.id.g2NewDetailsShareLayout) {
            // Builds a one-element array, [{"deviceSerial": serial}], using the serial from the
            // launch intent rather than the field.
            JSONArray jsonArray = new JSONArray();
            try {
                JSONObject object = new JSONObject();
                object.put("deviceSerial", getIntent().getStringExtra("deviceSerial"));
                jsonArray.put(object);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // homeId is passed through String.valueOf, so a null id arrives as the text "null".
            DeviceShareNewActivity.enterThis(mContext, deviceSerial, "4", String.valueOf(homeId), jsonArray.toString());

        } else if (id == R.id.g2NewDetailsInstructionLayout) {
            AgreementNewActivity.enterThis(mContext, "5");

        } else if (id == R.id.g2NewDetailsFirmwareLayout) {
            // Firmware upgrades are only checked while online; offline taps show a toast and send
            // no request.
            if (!isOnlineState) {
                ToastUtil.getInstance().toastContent(R.string.text_firmwareHintText10, 1);
                return;
            }
            getUpdateStatusQuery();

        } else if (id == R.id.g2NewDetailsUnbindLayout) {
            showDeletePop();

        } else if (id == R.id.g2NewDetailsPlasmaclusterHintIv) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "4");

        } else if (id == R.id.g2NewDetailsPromptHintIv) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "5");

        } else if (id == R.id.g2NewDetailsSmartHintIv) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "6");

        } else if (id == R.id.g2NewDetailsHumidityHintTv) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "7");

        }
    }

    /**
     * Turns g2DataChild into view state. It takes the first prop whose localIndex is "0", parses
     * its value as JSON and reads the "Humidifier" object. Owner controls, the filter alarm and
     * the mode are set whatever the online state, and switch, humidity and plan values only when
     * online. A parse failure or an unknown product id leaves the views as they were.
     */
    private void setDeviceInfo() {
        // Must run first, because the online branch below reads the isOnlineState that this call
        // sets.
        setOnlineView(g2DataChild.getStatus());
        deviceSerial = g2DataChild.getDeviceSerial();
        JSONObject jsonObject = null;
        List<DeviceDetailsBean.DataChild.PropsChild> props = g2DataChild.getProps();
        // The product id is the part before the first colon: "A1:xyz" gives "A1", and a serial
        // with no colon is used whole.
        String productId = deviceSerial.split(":")[0];
        try {
            if (props != null) {
                for (DeviceDetailsBean.DataChild.PropsChild propsChild : props) {
                    // The loop stops at the first match, so later props with index "0" are
                    // ignored; if none matches, jsonObject stays null and the views are left
                    // alone.
                    if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                        deviceResourceCategory = propsChild.getResourceCategory();
                        jsonObject = new JSONObject(propsChild.getValue());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }

        // Both a parsed prop and a product id that isG2Pid accepts are needed before any view
        // changes.
        if (jsonObject != null && ParameterConst.isG2Pid(productId)) {
            try {
                deviceName = g2DataChild.getDeviceName();
                String model = g2DataChild.getModel();
                binding.g2NewDetailsNameTv.setText(SundryTool.getTextLimitLength(deviceName, 13));
                binding.g2NewDetailsModelTv.setText(model);

                JSONObject humidifier = jsonObject.getJSONObject("Humidifier");
                // optInt returns 0 when mode_switch is missing, which counts as not mode 1.
                modeSwitchPurification = humidifier.optInt("mode_switch");
                wifiInfo = humidifier.optString("wifi_info");

                int saasUserId = g2DataChild.getSaasUserId();
                String userId = SpUtil.getInstance().getString("userId");
                // The stored userId is a string, so the numeric saasUserId is turned into text
                // before the compare; a missing userId fails it and hides the owner controls.
                if (TextUtils.equals(userId, String.valueOf(saasUserId))) {
                    isMyDevice = true;
                    binding.g2NewDetailsEditIv.setVisibility(View.VISIBLE);
                    binding.g2NewDetailsChangeGroupLayout.setVisibility(View.VISIBLE);
                    binding.g2NewDetailsShareLayout.setVisibility(View.VISIBLE);
                    binding.g2NewDetailsUnbindLayout.setVisibility(View.VISIBLE);
                } else {
                    isMyDevice = false;
                    binding.g2NewDetailsEditIv.setVisibility(View.GONE);
                    binding.g2NewDetailsChangeGroupLayout.setVisibility(View.GONE);
                    binding.g2NewDetailsShareLayout.setVisibility(View.GONE);
                    binding.g2NewDetailsUnbindLayout.setVisibility(View.GONE);
                }

                // Runs before the online check, so the filter alarm updates even for an offline
                // snapshot.
                isFilterWarnAlarm(humidifier.optInt("filter_life_days"), humidifier.optInt("filter_life"));

                // Offline snapshots skip this whole block, so the switch fields and static values
                // keep what the last online snapshot set.
                if (isOnlineState) {
                    deviceASwitch = humidifier.optBoolean("switch");
                    isMainSwitch();

                    if (isDeviceDetails) {
                        deviceSpeakerOnOffSwitch = humidifier.optBoolean("speaker_onoff");
                        binding.g2NewDetailsPromptSwitchIv.setImageResource(deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);
                    }

                    // The anion state is read only while the main switch is on; otherwise
                    // isMainSwitch above has already shown it as off and disabled.
                    if (isDeviceDetails && deviceASwitch) {
                        deviceAnionSwitch = humidifier.optBoolean("anion");
                        binding.g2NewDetailsPlasmaclusterSwitchIv.setImageResource(deviceAnionSwitch ? R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);
                    }

                    if (isDeviceDetails) {
                        deviceSmartModeSwitch = humidifier.optBoolean("smart_mode_switch");
                        binding.g2NewDetailsSmartSwitchIv.setImageResource(deviceSmartModeSwitch ? R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);
                    }

                    try {
                        // A missing target_humidity shows 55 followed by the text_scale string.
                        targetHumidity = humidifier.optInt("target_humidity", 55);
                        binding.g2NewDetailsHumidityTv.setText(targetHumidity + getString(R.string.text_scale));
                    } catch (Exception e) {
                        LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                    }
                    deviceScreenSet = humidifier.optInt("screen_set");

                    // Posts the raw time_plan text as a refreshListData event aimed at the timed
                    // task screen; it is posted even when the text is empty.
                    try {
                        timePlan = humidifier.optString("time_plan");
                        RxBusBean rxBusBean = new RxBusBean();
                        rxBusBean.setType("G2TimedTaskNewActivity");
                        rxBusBean.setChildType("refreshListData");
                        rxBusBean.setContent(timePlan);
                        EventBus.getDefault().post(rxBusBean);
                    } catch (Exception e) {
                        LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                    }
                    // These static values are refreshed from each online snapshot, for readers
                    // outside this class.
                    deviceSmartHumidityOn = humidifier.optInt("smart_humidity");
                    deviceSmartHumidityOff = humidifier.optInt("smart_humidity_off");
                    deviceSmartFanSpeed = humidifier.optInt("smart_fan_speed");

                    // Posts the whole Humidifier object as DeviceJsonData, so subscribers get the
                    // same snapshot this screen drew.
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("G2DeviceDetailsNewActivity");
                    rxBusBean.setChildType("DeviceJsonData");
                    rxBusBean.setContent(humidifier.toString());
                    EventBus.getDefault().post(rxBusBean);
                }
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Status 1 means online. Otherwise the three toggles show the off image and eight controls are
     * disabled; coming back online only enables them again, and setDeviceInfo redraws the icons.
     */
    private void setOnlineView(int status) {
        isOnlineState = status == 1;
        if (!isOnlineState) {
            binding.g2NewDetailsSmartSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.g2NewDetailsPlasmaclusterSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.g2NewDetailsPromptSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);

            binding.g2NewDetailsSmartSettingIv.setEnabled(false);
            binding.g2NewDetailsSmartSwitchIv.setEnabled(false);
            binding.g2NewDetailsPlasmaclusterSwitchIv.setEnabled(false);
            binding.g2NewDetailsPromptSwitchIv.setEnabled(false);
            binding.g2NewDetailsHumidityLayout.setEnabled(false);
            binding.g2NewDetailsScreenBacklightLayout.setEnabled(false);
            binding.g2NewDetailsTimeTaskLayout.setEnabled(false);
            binding.g2NewDetailsFilterLayout.setEnabled(false);

        } else {
            binding.g2NewDetailsSmartSettingIv.setEnabled(true);
            binding.g2NewDetailsSmartSwitchIv.setEnabled(true);
            binding.g2NewDetailsPlasmaclusterSwitchIv.setEnabled(true);
            binding.g2NewDetailsPromptSwitchIv.setEnabled(true);
            binding.g2NewDetailsHumidityLayout.setEnabled(true);
            binding.g2NewDetailsScreenBacklightLayout.setEnabled(true);
            binding.g2NewDetailsTimeTaskLayout.setEnabled(true);
            binding.g2NewDetailsFilterLayout.setEnabled(true);
        }
    }

    /**
     * Ties the anion control to the main switch: off disables it and shows the off image; on
     * enables it and shows the stored anion state.
     */
    private void isMainSwitch() {
        if (!deviceASwitch) {
            binding.g2NewDetailsPlasmaclusterSwitchIv.setEnabled(false);
            binding.g2NewDetailsPlasmaclusterSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);

        } else {
            binding.g2NewDetailsPlasmaclusterSwitchIv.setEnabled(true);
            binding.g2NewDetailsPlasmaclusterSwitchIv.setImageResource(deviceAnionSwitch ? R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);
        }
    }

    /**
     * Writes one prop with a PUT. The identifying fields go in a params map and the JSON body
     * carries the value. isLoadingShow decides whether a server error is shown and whether a
     * success updates the stored state.
     */
    private void setDeviceCommandWrite(boolean isLoadingShow, String jsonStr, String deviceSerialNumber, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceSerial", deviceSerialNumber);
        params.put("localIndex", localIndex);
        params.put("resourceCategory", resourceCategory);
        params.put("domainIdentifier", domainIdentifier);
        params.put("propIdentifier", propIdentifier);

        // Passing mCompositeDisposable ties the request to this activity's disposable set.
        RetrofitUtil.put(mContext, params, "https://iot.example/api/resource/v3/device/otap/prop", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onServerErrorMsg(int errorCode, String msg) {
                super.onServerErrorMsg(errorCode, msg);
                if (isLoadingShow) ToastUtil.getInstance().toastContent(msg, 1);
                // A failed write re-enables pushed snapshots at once. The icon set in onClick
                // stays until the next snapshot redraws it.
                if (!isDeviceDetails) isDeviceDetails = true;
            }

            // On success the stored field takes the value that was written, read back from
            // jsonStr. The 3000 ms delay then keeps pushed snapshots off while the device settles.
            @Override
            public void onSuccess(String baseBean) {
                try {
                    if (isLoadingShow) {
                        // A body with no boolean "value" yields false here, so the stored field
                        // would become false.
                        boolean writtenValue = new JSONObject(jsonStr).optBoolean("value");
                        if (TextUtils.equals("smart_mode_switch", propIdentifier)) {
                            // The field is set only here, to the value written, after the server
                            // accepts the write, so it keeps matching the value last confirmed.
                            deviceSmartModeSwitch = writtenValue;
                            binding.g2NewDetailsSmartSwitchIv.setImageResource(deviceSmartModeSwitch ? R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("speaker_onoff", propIdentifier)) {
                            deviceSpeakerOnOffSwitch = writtenValue;
                            binding.g2NewDetailsPromptSwitchIv.setImageResource(deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(3000);

                        } else if (TextUtils.equals("anion", propIdentifier)) {
                            deviceAnionSwitch = writtenValue;
                            binding.g2NewDetailsPlasmaclusterSwitchIv.setImageResource(deviceAnionSwitch ? R.mipmap.ic_new_switch_2_se : R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(3000);
                        }
                    }
                } catch (Exception ignored) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"), 1);
                }
            }

            // Clears any pending message first, so each success restarts the wait. A success at
            // 0.5 s resumes snapshots at 3.5 s, and a second success at 2 s pushes that to 5 s.
            private void sendTimeDeviceDetailsHandler(int time) {
                timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
                timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, time);
            }

            // Same recovery as a server error, but without a toast.
            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                if (!isDeviceDetails) isDeviceDetails = true;
            }

            @Override
            public void onHideLoading(String msg) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    // Resumes applying pushed device state once a written value has had time to settle
    private Handler timeDeviceDetailsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 0 is acted on; it comes from sendTimeDeviceDetailsHandler.
            if (msg.what == 0) isDeviceDetails = true;
        }
    };

    private void isFilterWarnAlarm(int filterLife_days) {
        try {
            boolean isAlarm = false;
            if (filterLife_days == 0) {
                isAlarm = true;
                binding.g2NewDetailsFilterAlarmTv.setText(R.string.text_deviceFilter26);
                binding.g2NewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm4);
            } else if (filterLife_days <= 5) {
                isAlarm = true;
                binding.g2NewDetailsFilterAlarmTv.setText(R.string.text_deviceFilter25);
                binding.g2NewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm2);
            }
            if (isAlarm) {
                binding.g2NewDetailsFilterAlarmIv.setVisibility(View.VISIBLE);
                binding.g2NewDetailsFilterAlarmTv.setVisibility(View.VISIBLE);
                if (alphaAnimation == null) {
                    alphaAnimation = new AlphaAnimation(1, 0);
                    alphaAnimation.setDuration(1000);
                    alphaAnimation.setRepeatMode(Animation.REVERSE);
                    alphaAnimation.setRepeatCount(5);
                    binding.g2NewDetailsFilterAlarmIv.startAnimation(alphaAnimation);
                }
            } else {
                if (alphaAnimation != null) alphaAnimation.cancel();
                binding.g2NewDetailsFilterAlarmTv.setVisibility(View.GONE);
                binding.g2NewDetailsFilterAlarmIv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
    }

    /**
     * Resets both alert flags, then sets them by mode. In mode 1, 0 days gives the red type
     * (isAlertType), and 1 to 5 days, or any value up to 5, gives the plain alert. In any other
     * mode, only left == 0 alerts. For example, mode 1 with 3 days gives text_deviceFilter25 with
     * ic_alarm2.
     */
    private void isFilterWarnAlarm(int filterLife_days, int left) {
        try {
            isAlert = false;
            isAlertType = false;
            // Days are checked only in mode 1; other modes ignore filterLife_days and look at left
            // alone.
            if (modeSwitchPurification == 1) {
                if (filterLife_days == 0) {
                    isAlert = true;
                    isAlertType = true;
                } else if (filterLife_days <= 5) {
                    isAlert = true;
                }
            } else {
                if (left == 0) {
                    isAlert = true;
                }
            }
            if (isAlert) {
                if (modeSwitchPurification == 1) {
                    if (isAlertType) {
                        binding.g2NewDetailsFilterAlarmTv.setText(R.string.text_deviceFilter26);
                        binding.g2NewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm4);
                    } else {
                        binding.g2NewDetailsFilterAlarmTv.setText(R.string.text_deviceFilter25);
                        binding.g2NewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm2);
                    }
                } else {
                    binding.g2NewDetailsFilterAlarmTv.setText(R.string.text_controlG2Tab8);
                    binding.g2NewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm4);
                }
            }

            // When there is an alert the views are shown and the blink starts. With no alert the
            // views are hidden and any running blink is cancelled.
            if (isAlert) {
                binding.g2NewDetailsFilterAlarmTv.setVisibility(View.VISIBLE);
                binding.g2NewDetailsFilterAlarmIv.setVisibility(View.VISIBLE);
                // The blink is 1000 ms per pass, reversing, with 5 repeats, so 6 passes or about 6
                // s in all. It is built only once per instance, because cancel leaves the field
                // set, and only onDestroy clears it.
                if (alphaAnimation == null) {
                    alphaAnimation = new AlphaAnimation(1, 0);
                    alphaAnimation.setDuration(1000);
                    alphaAnimation.setRepeatMode(Animation.REVERSE);
                    alphaAnimation.setRepeatCount(5);
                    binding.g2NewDetailsFilterAlarmIv.startAnimation(alphaAnimation);
                }
            } else {
                if (alphaAnimation != null) alphaAnimation.cancel();
                binding.g2NewDetailsFilterAlarmTv.setVisibility(View.GONE);
                binding.g2NewDetailsFilterAlarmIv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
    }

    /**
     * Asks the OTA process endpoint for this serial's upgrade state, using the stored open access
     * token as a header. A loading view shows from onStart until onHideLoading.
     */
    private void getUpdateStatusQuery() {
        HashMap<String, String> headers = new HashMap<>();
        String accessToken = SpUtil.getInstance().getString("openAccessToken");
        headers.put("accessToken", accessToken);
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        RetrofitUtil.get(mContext, headers, "https://open.example", "https://open.example/api/route/ota/process", params, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoadingNew("");
            }

            @Override
            public void onServerErrorMsg(int errorCode, String msg) {
                super.onServerErrorMsg(errorCode, msg);
                ToastUtil.getInstance().toastContent(msg, 1);
            }

            @Override
            public void onSuccess(String baseBean) {
                try {
                    JSONObject rootJsonObject = new JSONObject(baseBean);
                    JSONObject metaJsonObject = rootJsonObject.optJSONObject("meta");
                    if (metaJsonObject != null) {
                        int code = metaJsonObject.optInt("code");
                        if (code == 0) {
                            JSONObject dataJsonObject = rootJsonObject.optJSONObject("data");
                            String dataValue = dataJsonObject.optString("status");
                            // Status "0" or "7" opens the upgrade screen; any other status opens
                            // the progress screen.
                            if (TextUtils.equals(dataValue, "0") || TextUtils.equals(dataValue, "7")) {
                                DeviceFirmwareUpgradeNewActivity.enterThis(mContext, deviceSerial);
                            } else {
                                DeviceFirmwareUpgradeProgressNewActivity.enterThis(mContext, deviceSerial);
                            }
                        } else {
                            String message = metaJsonObject.optString("message");
                            ToastUtil.getInstance().toastContent(message, 1);
                        }
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
            }

            @Override
            public void onHideLoading(String msg) {
                hideLoading();
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Shows a full-screen confirm popup anchored on layout_2. The close and no buttons only
     * dismiss it, while yes starts the delete and then dismisses.
     */
    private void showDeletePop() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils popUtils = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        // setClick(false) is passed to PopUtils before any button listeners are set.
        popUtils.setClick(false);

        TextView yesTv = popView.findViewById(R.id.popHintYesTv);
        TextView noTv = popView.findViewById(R.id.popHintNoTv);
        TextView titleTv = popView.findViewById(R.id.popHintTitleTv);
        ImageView contentIv = popView.findViewById(R.id.popHintContentIv);
        TextView contentTv = popView.findViewById(R.id.popHintContentTv);
        ImageView closeIv = popView.findViewById(R.id.popHintCloseIv);

        yesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
        contentIv.setImageResource(R.mipmap.ic_hint_2);

        contentTv.setText(R.string.text_deleteOrNot);

        closeIv.setOnClickListener(view -> popUtils.dismissPopupWindow());
        noTv.setOnClickListener(view -> popUtils.dismissPopupWindow());
        // The delete request starts before the popup closes; the popup does not wait for the
        // result.
        yesTv.setOnClickListener(view -> {
            getDeleteDevice();
            popUtils.dismissPopupWindow();
        });
    }

    /**
     * First of two delete requests: it posts the serial to the device remove endpoint. On success
     * it chains to deleteHistoricalData, and on failure it restores the loop state.
     */
    private void getDeleteDevice() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, "https://iot.example/api/resource/device/remove", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                // Posts isInfoLoop false before the request; both failure paths post true again,
                // so subscribers get a matching pair.
                sendControlDeviceInfoLoopStatus(false);
                showLoadingNew(getString(R.string.text_delete_2));
            }

            @Override
            public void onServerErrorMsg(int errorCode, String msg) {
                super.onServerErrorMsg(errorCode, msg);
                ToastUtil.getInstance().toastContent(msg, 1);
                hideLoading();
                sendControlDeviceInfoLoopStatus(true);
            }

            // Success only chains the second request; the loading view stays up until
            // deleteHistoricalData hides it.
            @Override
            public void onSuccess(String baseBean) {
                try {
                    deleteHistoricalData();
                } catch (Exception ignored) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDeleteDeviceError"), 1);
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                hideLoading();
                sendControlDeviceInfoLoopStatus(true);
            }

            @Override
            public void onHideLoading(String msg) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Sends the loop on or off flag as an isInfoLoop event under this activity's type name.
     */
    private void sendControlDeviceInfoLoopStatus(boolean isInfoLoop) {
        RxBusBean rxBusBean = new RxBusBean();
        rxBusBean.setType("G2DeviceDetailsNewActivity");
        rxBusBean.setChildType("isInfoLoop");
        rxBusBean.setBoolean(isInfoLoop);
        EventBus.getDefault().post(rxBusBean);
    }

    /**
     * Second delete step, which clears history for the serial. The screen closes from
     * onHideLoading, not from onSuccess, and a server error in this step only shows a toast.
     */
    private void deleteHistoricalData() {
        HashMap<String, Object> childrenParams = new HashMap<>();
        childrenParams.put("device_serial", deviceSerial);
        RetrofitUtil.post(mContext, false, "https://app.example/api/busDeviceLicense/bdl/delHistoryByDevice", childrenParams, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onServerErrorMsg(int errorCode, String msg) {
                super.onServerErrorMsg(errorCode, msg);
                ToastUtil.getInstance().toastContent(msg, 1);
            }

            @Override
            public void onSuccess(String baseBean) {

            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
            }

            @Override
            public void onHideLoading(String msg) {
                hideLoading();
                // Clears the control and device manager entries from ActivityCollector by name
                // before this screen finishes.
                ActivityCollector.removeActivityName("G2ControlNewActivity");
                ActivityCollector.removeActivityName("DeviceManagerActivity");
                finish();
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Checks for upgrade packages on each resume and shows the firmware red dot when any list
     * entry has a package. The language header is zh_CN when the stored language is "zh", and
     * en_US otherwise.
     */
    private void getUpgradePack() {
        HashMap<String, String> headers = new HashMap<>();
        String accessToken = SpUtil.getInstance().getString("openAccessToken");
        headers.put("accessToken", accessToken);

        if (TextUtils.equals(SpUtil.getInstance().getString("Language_value"), "zh")) {
            headers.put("language", "zh_CN");
        } else {
            headers.put("language", "en_US");
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);

        RetrofitUtil.get(mContext, headers, "https://open.example", "https://open.example/api/route/ota/package/checkUpgrade", params, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onServerErrorMsg(int errorCode, String msg) {
                super.onServerErrorMsg(errorCode, msg);
                ToastUtil.getInstance().toastContent(msg, 1);
            }

            @Override
            public void onSuccess(String baseBean) {
                try {
                    JSONObject jsonObject = new JSONObject(baseBean);
                    JSONObject meta = jsonObject.optJSONObject("meta");
                    if (meta != null) {
                        int code = meta.optInt("code");
                        if (code == 0) {
                            FirmwareUpgradePackBean firmwareUpgradePackBean = JSONUtils.toObjectClass(baseBean, FirmwareUpgradePackBean.class);
                            FirmwareUpgradePackBean.DataChild dataChild = firmwareUpgradePackBean.getData();
                            if (dataChild != null) {
                                List<FirmwareUpgradePackBean.DataChild.ListChild> list = dataChild.getList();
                                StringBuffer stringBuffer = new StringBuffer();

                                boolean isUpgrade = false;
                                // A null list throws here; the catch below logs it and the red dot
                                // keeps its old visibility.
                                for (FirmwareUpgradePackBean.DataChild.ListChild listChild : list) {
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgChild pkg = listChild.getPkg();
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgDescChild pkgDesc = listChild.getPkgDesc();
                                    // Any entry with a non-null pkg counts as an upgrade, even
                                    // when its description is missing or blank.
                                    if (pkg != null) {
                                        isUpgrade = true;
                                        if (stringBuffer.length() > 0) stringBuffer.append("\n");
                                        String packageDesc = pkgDesc != null ? pkgDesc.getPackageDesc() : null;
                                        if (StringUtil.isBlank(packageDesc)) packageDesc = "";
                                        stringBuffer.append(packageDesc);
                                    }
                                }
                                // The dot is shown or hidden only when data is present; a null
                                // data object leaves it as it was.
                                if (isUpgrade) {
                                    binding.g2NewDetailsFirmwareRedView.setVisibility(View.VISIBLE);
                                } else {
                                    binding.g2NewDetailsFirmwareRedView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            binding.g2NewDetailsFirmwareRedView.setVisibility(View.GONE);
                            String message = meta.optString("message");
                            ToastUtil.getInstance().toastContent(message, 1);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
            }

            @Override
            public void onHideLoading(String msg) {
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * Runs the library's global density conversion on every resources lookup before returning
     * them, and ignores any failure so resources are still returned.
     */
    @Override
    public Resources getResources() {
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } catch (Exception ignored) {
        }
        return super.getResources();
    }

    /**
     * Clears the flag handler and the blink so neither acts after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending message 0 so the handler does not run after destruction.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        if (alphaAnimation != null) {
            alphaAnimation.cancel();
            alphaAnimation = null;
        }
    }
}

/*
 * Shows and edits the settings of one air-purifier device: initData reads the device record from
 * the launching Intent, and setDeviceInfo parses the JSON property value of local index "0" to
 * fill the switches, the filter alarm and the owner-only rows. Tapping the uv, child-lock or
 * speaker switch flips its icon at once and sends a PUT command. The shared flag isDeviceDetails,
 * cleared on each tap and set again on failure or 3 s after success, stops incoming refresh events
 * from repainting those icons meanwhile. Device data keeps arriving as EventBus events, and
 * setDeviceInfo re-posts the time plan and the raw property JSON. onResume checks for firmware
 * packages; unbinding removes the device, then its history, then closes the screen.
 */
package com.ixreza.treeow_home.ui.main.control.newui.k2;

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
import com.ixreza.treeow_home.databinding.ActivityK2DeviceDetailsNewBinding;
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
 * Every tappable row uses this one listener, registered in initClick; onClick branches on the view
 * id.
 */
@SuppressLint("SetTextI18n")
public class K2DeviceDetailsNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated in initView; setDeviceInfo and every callback write to views through it, so it must
     * be set before any data is shown.
     */
    private ActivityK2DeviceDetailsNewBinding binding;

    /**
     * Latest device record: it comes from the Intent in initData and is replaced by each
     * K2ControlDataBean event; it is also handed whole to the filter screen.
     */
    private DeviceDetailsBean.DataChild k2DataChild;

    /**
     * Taken from the props entry whose local index is "0"; it stays null if no such entry exists.
     * It is sent as a header on each command and passed to the screen-display and timed-task
     * screens.
     */
    private String deviceResourceCategory;

    /**
     * Static, so they outlive this instance and are readable without it; setDeviceInfo writes them
     * only while the device is online, and display time is forced into 3..60.
     */
    public static int deviceDisplayToggle, deviceDisplayTime, deviceScreenSet;

    private int modeSwitchPurification;

    /**
     * Last known device states; deviceASwitch holds the main "switch" property and gates the uv
     * and child-lock taps.
     */
    private boolean deviceASwitch, deviceUvSwitch, deviceAChildLock, deviceALight, deviceSpeakerOnOffSwitch;

    /**
     * Raw "wifi_info" string, blanked before opening the information screen when the device is not
     * online.
     */
    private String wifiInfo;

    /**
     * 1 means online; setDeviceInfo, setOnlineView and onClick treat every other value as offline.
     */
    private int statusOnline;

    /**
     * Raw "time_plan" string, handed to the timed-task screen and posted as an event.
     */
    private String timePlan;

    /**
     * Blinks the filter alarm icon; null until the first alarm, and created at most once while the
     * activity lives.
     */
    private AlphaAnimation alphaAnimation;

    /**
     * From the Intent; setDeviceInfo replaces deviceSerial with the record's own serial, and
     * group-change events replace homeId and groupId.
     */
    private String deviceSerial, deviceName, homeId, groupId;

    boolean isAlert = false, isAlertType = false;

    /**
     * isOnlineState mirrors statusOnline == 1. isDeviceDetails true lets new data repaint the
     * three switch icons; it is false from a tap until a failure or the delayed message below.
     */
    private boolean isOnlineState = false, isDeviceDetails = true;

    /**
     * The no-argument Handler binds to the looper of the thread building the activity, the main
     * thread, so handleMessage may write the field without locking.
     */
    private Handler timeDeviceDetailsHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only what 0 is ever sent, by sendTimeDeviceDetailsHandler, and it ends the quiet
            // period after a successful command.
            if (msg.what == 0) {
                isDeviceDetails = true;
            }
        }
    };

    /**
     * Extra keys here must match those read in initData; dataChild travels as a Parcelable and is
     * required, since setDeviceInfo uses it at once.
     */
    public static void enterThis(Context mContext, String homeId, String groupId, String deviceSerial, String selectHomeGroup, DeviceDetailsBean.DataChild dataChild) {
        Intent intent = new Intent(mContext, K2DeviceDetailsNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("selectHomeGroup", selectHomeGroup);
        intent.putExtra("homeId", homeId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("dataChild", dataChild);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding root is added to the base layout, so everything shown lives under it.
        binding = ActivityK2DeviceDetailsNewBinding.inflate(getLayoutInflater());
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
        if (intent != null) {
            deviceSerial = intent.getStringExtra("deviceSerial");
            String localDeviceGroup = intent.getStringExtra("selectHomeGroup");
            homeId = intent.getStringExtra("homeId");
            groupId = intent.getStringExtra("groupId");

            // Android 13 (API 33) added the typed getParcelableExtra; older versions need the
            // untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                k2DataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                k2DataChild = intent.getParcelableExtra("dataChild");
            }
            // Without a dataChild extra k2DataChild is null and setDeviceInfo fails on its first
            // line.
            setDeviceInfo();
            // The group label comes only from this extra and from later group-change events, never
            // from the record.
            binding.k2NewDetailsGroupTv.setText(localDeviceGroup);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the front, for example back from the upgrade screen, so the
        // firmware red dot follows the current package list.
        getUpgradePack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean event) {
        // Events are told apart by type and childType strings; anything else is ignored.
        if (TextUtils.equals(event.getType(), "K2ControlNewActivity")) {
            if (TextUtils.equals(event.getChildType(), "K2ControlDataBean")) {
                // The content is a whole DeviceDetailsBean JSON and only its data part is kept.
                // The record is always replaced, but views are repainted only when no toggle is
                // pending, so a tap's icon is not reset by data sent before the command took
                // effect.
                k2DataChild = JSONUtils.toObjectClass(event.getContent(), DeviceDetailsBean.class).getData();
                if (isDeviceDetails) {
                    setDeviceInfo();
                }
            }
        } else if (TextUtils.equals(event.getType(), "DeviceEditNameNewActivity")) {
            if (TextUtils.equals(event.getChildType(), "isChangeDeviceName")) {
                String newDeviceName = event.getContent();
                deviceName = newDeviceName;
                // Same 13-character limit as setDeviceInfo uses for the name.
                binding.k2NewDetailsNameTv.setText(SundryTool.getTextLimitLength(newDeviceName, 13));
            }
        } else if (TextUtils.equals(event.getType(), "ChangeGroupNewActivity")) {
            if (TextUtils.equals(event.getChildType(), "isChangeGroup")) {
                String newGroupName = event.getContent();
                binding.k2NewDetailsGroupTv.setText(newGroupName);
                // Keeping the new ids means a later change-group or share request uses the group
                // just chosen.
                groupId = event.getGroupId();
                homeId = event.getHomeId();
            }
        }
    }

    private void initClick() {
        binding.k2NewDetailsEditIv.setOnClickListener(this);

        binding.k2NewDetailsPromptSwitchIv.setOnClickListener(this);
        binding.k2NewDetailsPlasmaclusterSwitchIv.setOnClickListener(this);
        binding.k2NewDetailsLockSwitchIv.setOnClickListener(this);

        binding.k2NewDetailsScreenBacklightLayout.setOnClickListener(this);
        binding.k2NewDetailsTimeTaskLayout.setOnClickListener(this);
        binding.k2NewDetailsFilterLayout.setOnClickListener(this);

        binding.k2NewDetailsNetworkInfoLayout.setOnClickListener(this);
        binding.k2NewDetailsChangeGroupLayout.setOnClickListener(this);
        binding.k2NewDetailsShareLayout.setOnClickListener(this);
        binding.k2NewDetailsInstructionLayout.setOnClickListener(this);
        binding.k2NewDetailsFirmwareLayout.setOnClickListener(this);

        binding.k2NewDetailsUnbindLayout.setOnClickListener(this);

        binding.k2NewDetailsPlasmaclusterHintIv.setOnClickListener(this);
        binding.k2NewDetailsPromptHintIv.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.k2NewDetailsEditIv) {
            DeviceEditNameNewActivity.enterThis(mContext, deviceName, deviceSerial);
        } else if (id == R.id.k2NewDetailsPlasmaclusterSwitchIv) {
            // uv and child-lock taps do nothing while the device is offline or its main switch is
            // off; the speaker tap below has no such check, but setOnlineView disables its view
            // when offline.
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            // Cleared before the request so refresh events arriving while it is in flight cannot
            // paint the old state back over the new icon.
            isDeviceDetails = false;
            JSONObject properties = new JSONObject();
            try {
                properties.put("value", !deviceUvSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // The icon shows the new state now, while deviceUvSwitch changes only on success.
            // Example: deviceUvSwitch false sends {"value":true} and shows the green icon at once.
            binding.k2NewDetailsPlasmaclusterSwitchIv.setImageResource(!deviceUvSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            // Local index "0" matches the props entry parsed in setDeviceInfo; true asks for error
            // toasts and for the field update on success.
            setDeviceCommandWrite(true, properties.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "uv");
        } else if (id == R.id.k2NewDetailsLockSwitchIv) {
            if (!deviceASwitch || !isOnlineState) {
                return;
            }
            isDeviceDetails = false;
            JSONObject properties = new JSONObject();
            try {
                properties.put("value", !deviceAChildLock);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.k2NewDetailsLockSwitchIv.setImageResource(!deviceAChildLock ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, properties.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "child_lock");
        } else if (id == R.id.k2NewDetailsPromptSwitchIv) {
            isDeviceDetails = false;
            JSONObject properties = new JSONObject();
            try {
                properties.put("value", !deviceSpeakerOnOffSwitch);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            binding.k2NewDetailsPromptSwitchIv.setImageResource(!deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            setDeviceCommandWrite(true, properties.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "speaker_onoff");
        } else if (id == R.id.k2NewDetailsScreenBacklightLayout) {
            K2ScreenDisplayNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory);
        } else if (id == R.id.k2NewDetailsTimeTaskLayout) {
            K2TimedTaskNewActivity.enterThis(mContext, timePlan, deviceSerial, deviceResourceCategory);
        } else if (id == R.id.k2NewDetailsFilterLayout) {
            K2FilterNewActivity.enterThis(mContext, k2DataChild);
        } else if (id == R.id.k2NewDetailsNetworkInfoLayout) {
            // When offline the information screen gets an empty string instead of stale network
            // data.
            if (statusOnline != 1) {
                wifiInfo = "";
            }
            DeviceInformationNewActivity.enterThis(mContext, deviceSerial, wifiInfo);
        } else if (id == R.id.k2NewDetailsChangeGroupLayout) {
            ChangeGroupNewActivity.enterThis(mContext, deviceSerial, homeId, groupId);
        } else if (id == R.id.k2NewDetailsShareLayout) {
            // Builds a one-element array like [{"deviceSerial":"..."}] from the Intent extra, not
            // from the field that setDeviceInfo may have replaced.
            JSONArray jsonArray = new JSONArray();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("deviceSerial", getIntent().getStringExtra("deviceSerial"));
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            DeviceShareNewActivity.enterThis(mContext, deviceSerial, "4", String.valueOf(homeId), jsonArray.toString());
        } else if (id == R.id.k2NewDetailsInstructionLayout) {
            AgreementNewActivity.enterThis(mContext, "10");
        } else if (id == R.id.k2NewDetailsFirmwareLayout) {
            // A firmware check needs the device online; otherwise only a toast appears and no
            // request is made.
            if (statusOnline != 1) {
                ToastUtil.getInstance().toastContent(R.string.text_firmwareHintText10);
                return;
            }
            getUpdateStatusQuery();
        } else if (id == R.id.k2NewDetailsUnbindLayout) {
            // Unbinding always goes through a confirmation popup first.
            showDeletePop();
        } else if (id == R.id.k2NewDetailsPlasmaclusterHintIv) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "23");
        } else if (id == R.id.k2NewDetailsPromptHintIv) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "17");
        }
    }

    private void setDeviceInfo() {
        // Online state and enabled views are set before any parsing, so they are updated even when
        // the code below returns early.
        statusOnline = k2DataChild.getStatus();
        isOnlineState = statusOnline == 1;
        setOnlineView();

        // From here on the record's serial is the one used for every request.
        deviceSerial = k2DataChild.getDeviceSerial();

        // The product id is the text before the first ':'; for example "ab:12" gives "ab", and a
        // serial without ':' is used whole.
        String prod = deviceSerial.split(":")[0];

        JSONObject jsonObject = null;
        List<DeviceDetailsBean.DataChild.PropsChild> propsChildList = k2DataChild.getProps();
        try {
            if (propsChildList != null) {
                // Only the first entry with local index "0" is used; its value is itself a JSON
                // string. A parse failure is logged and leaves jsonObject null.
                for (DeviceDetailsBean.DataChild.PropsChild propsChild : propsChildList) {
                    if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                        deviceResourceCategory = propsChild.getResourceCategory();
                        String propString = propsChild.getValue();
                        jsonObject = new JSONObject(propString);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
        // With no parsable properties, or a product id that isParamterConst.isK2Pid rejects,
        // nothing past the online state is shown.
        if (jsonObject == null || !ParameterConst.isK2Pid(prod)) {
            return;
        }
        try {
            deviceName = k2DataChild.getDeviceName();
            String deviceModel = k2DataChild.getModel();

            binding.k2NewDetailsNameTv.setText(SundryTool.getTextLimitLength(deviceName, 13));
            binding.k2NewDetailsModelTv.setText(deviceModel);

            // getJSONObject throws if "Air_Purifier" is missing; the catch at the end swallows it,
            // leaving the name and model set and everything below unchanged.
            JSONObject jsonObjectChild = jsonObject.getJSONObject("Air_Purifier");

            modeSwitchPurification = jsonObjectChild.optInt("mode_switch");

            wifiInfo = jsonObjectChild.optString("wifi_info");
            int propsUserId = k2DataChild.getSaasUserId();

            // The stored user id is compared with the record's saasUserId as text; only a match
            // shows edit name, change group, share and unbind.
            if (TextUtils.equals(SpUtil.getInstance().getString("userId"), String.valueOf(propsUserId))) {
                binding.k2NewDetailsEditIv.setVisibility(View.VISIBLE);
                binding.k2NewDetailsChangeGroupLayout.setVisibility(View.VISIBLE);
                binding.k2NewDetailsShareLayout.setVisibility(View.VISIBLE);
                binding.k2NewDetailsUnbindLayout.setVisibility(View.VISIBLE);
            } else {
                binding.k2NewDetailsEditIv.setVisibility(View.GONE);
                binding.k2NewDetailsChangeGroupLayout.setVisibility(View.GONE);
                binding.k2NewDetailsShareLayout.setVisibility(View.GONE);
                binding.k2NewDetailsUnbindLayout.setVisibility(View.GONE);
            }

            int filterWarn = jsonObjectChild.optInt("filter_warn");
            int filterLife = jsonObjectChild.optInt("filter_life");
            // The filter alarm is redrawn whether or not the device is online.
            isFilterWarnAlarm(filterWarn, filterLife);

            // Switch states are read only while online; when offline, setOnlineView has already
            // greyed and disabled them.
            if (statusOnline == 1) {
                deviceASwitch = jsonObjectChild.optBoolean("switch");
                // isMainSwitch paints the uv and child-lock icons from the previous field values;
                // the blocks below then repaint them from this data unless a toggle is pending.
                isMainSwitch();
                // The speaker switch does not depend on the main switch, only on no toggle being
                // pending.
                if (isDeviceDetails) {
                    deviceSpeakerOnOffSwitch = jsonObjectChild.optBoolean("speaker_onoff");
                    binding.k2NewDetailsPromptSwitchIv.setImageResource(deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                }
                if (isDeviceDetails) {
                    // With the main switch off, uv and child lock keep their old field values,
                    // while isMainSwitch already shows them off.
                    if (deviceASwitch) {
                        deviceAChildLock = jsonObjectChild.optBoolean("child_lock");
                        binding.k2NewDetailsLockSwitchIv.setImageResource(deviceAChildLock ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                    }
                }

                if (isDeviceDetails) {
                    if (deviceASwitch) {
                        deviceUvSwitch = jsonObjectChild.optBoolean("uv");
                        binding.k2NewDetailsPlasmaclusterSwitchIv.setImageResource(deviceUvSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                    }
                }

                deviceScreenSet = jsonObjectChild.optInt("screen_set");
                deviceDisplayToggle = jsonObjectChild.optInt("display_toggle");
                deviceDisplayTime = jsonObjectChild.optInt("display_time");
                // Out-of-range or missing values fall back to 5: 2 gives 5, 61 gives 5, a missing
                // key reads as 0 and gives 5, and 30 is kept.
                if (deviceDisplayTime < 3 || deviceDisplayTime > 60) {
                    deviceDisplayTime = 5;
                }

                try {
                    // The raw plan is posted under type K2TimedTaskNewActivity and child type
                    // refreshListData, so subscribers to that type get each new plan.
                    timePlan = jsonObjectChild.optString("time_plan");
                    RxBusBean refreshData = new RxBusBean();
                    refreshData.setType("K2TimedTaskNewActivity");
                    refreshData.setChildType("refreshListData");
                    refreshData.setContent(timePlan);
                    EventBus.getDefault().post(refreshData);
                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }

                // The whole Air_Purifier JSON is posted under this activity's type with child type
                // DeviceJsonData for any subscriber filtering on it.
                RxBusBean byFilter = new RxBusBean();
                byFilter.setType("K2DeviceDetailsNewActivity");
                byFilter.setChildType("DeviceJsonData");
                byFilter.setContent(jsonObjectChild.toString());
                EventBus.getDefault().post(byFilter);
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * Offline greys and disables the three switches and the three feature rows, and a disabled
     * view gets no click; online only enables them and leaves the icons to the code that follows.
     */
    private void setOnlineView() {
        if (statusOnline != 1) {
            binding.k2NewDetailsPlasmaclusterSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.k2NewDetailsLockSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.k2NewDetailsPromptSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);

            binding.k2NewDetailsPlasmaclusterSwitchIv.setEnabled(false);
            binding.k2NewDetailsLockSwitchIv.setEnabled(false);
            binding.k2NewDetailsPromptSwitchIv.setEnabled(false);
            binding.k2NewDetailsScreenBacklightLayout.setEnabled(false);
            binding.k2NewDetailsTimeTaskLayout.setEnabled(false);
            binding.k2NewDetailsFilterLayout.setEnabled(false);
        } else {
            binding.k2NewDetailsPlasmaclusterSwitchIv.setEnabled(true);
            binding.k2NewDetailsLockSwitchIv.setEnabled(true);
            binding.k2NewDetailsPromptSwitchIv.setEnabled(true);
            binding.k2NewDetailsScreenBacklightLayout.setEnabled(true);
            binding.k2NewDetailsTimeTaskLayout.setEnabled(true);
            binding.k2NewDetailsFilterLayout.setEnabled(true);
        }
    }

    /**
     * Off greys and disables uv and child lock; on enables them and shows the stored field values.
     */
    private void isMainSwitch() {
        if (!deviceASwitch) {
            binding.k2NewDetailsPlasmaclusterSwitchIv.setEnabled(false);
            binding.k2NewDetailsPlasmaclusterSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.k2NewDetailsLockSwitchIv.setEnabled(false);
            binding.k2NewDetailsLockSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
        } else {
            binding.k2NewDetailsPlasmaclusterSwitchIv.setEnabled(true);
            binding.k2NewDetailsPlasmaclusterSwitchIv.setImageResource(deviceUvSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
            binding.k2NewDetailsLockSwitchIv.setEnabled(true);
            binding.k2NewDetailsLockSwitchIv.setImageResource(deviceAChildLock ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
        }
    }

    /**
     * The body is the command JSON, such as {"value":false}, sent as a PUT; the headers say which
     * device, index, domain and property it targets. Every failure path sets isDeviceDetails back
     * to true so refreshes resume at once, while success keeps it false for 3 s.
     */
    private void setDeviceCommandWrite(boolean isLoadingShow, String command, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json"), command);
        HashMap<String, String> header = new HashMap<>();
        header.put("deviceSerial", deviceSerial);
        header.put("localIndex", localIndex);
        header.put("resourceCategory", resourceCategory);
        header.put("domainIdentifier", domainIdentifier);
        header.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, header, "https://iot.device-cloud.example/api/resource/v3/device/otap/prop", formBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onServerErrorMsg(int statusCode, String responseMsg) {
                super.onServerErrorMsg(statusCode, responseMsg);
                // isLoadingShow also decides whether the server's error message is toasted.
                if (isLoadingShow) {
                    ToastUtil.getInstance().toastContent(responseMsg);
                }
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                // Network errors are silent apart from ending the quiet period, so the icon keeps
                // its new look until the next refresh repaints it.
                if (!isDeviceDetails) {
                    isDeviceDetails = true;
                }
            }

            @Override
            public void onSuccess(String jsonData) {
                try {
                    if (isLoadingShow) {
                        // Success sets the matching field to agree with the icon set in onClick.
                        // It then restarts the 3 s quiet period.
                        if (TextUtils.equals("child_lock", propIdentifier)) {
                            // The new state is read back from the command just sent, not from the
                            // response.
                            deviceAChildLock = new JSONObject(command).optBoolean("value");
                            binding.k2NewDetailsLockSwitchIv.setImageResource(deviceAChildLock ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("speaker_onoff", propIdentifier)) {
                            deviceSpeakerOnOffSwitch = new JSONObject(command).optBoolean("value");
                            binding.k2NewDetailsPromptSwitchIv.setImageResource(deviceSpeakerOnOffSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(3000);
                        } else if (TextUtils.equals("uv", propIdentifier)) {
                            deviceUvSwitch = new JSONObject(command).optBoolean("value");
                            binding.k2NewDetailsPlasmaclusterSwitchIv.setImageResource(deviceUvSwitch ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
                            sendTimeDeviceDetailsHandler(3000);
                        }
                    }
                } catch (Exception e) {
                    // The format argument is empty, so the toast shows only the generic error
                    // text.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }

            // Pending messages are removed first so each success restarts the window: successes at
            // 0.5 s and 2 s let refreshes resume at 5 s, not 3.5 s.
            private void sendTimeDeviceDetailsHandler(int time) {
                timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
                timeDeviceDetailsHandler.sendEmptyMessageDelayed(0, time);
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
     * Life 0 shows icon alarm4 and text 26; life 1..5 shows alarm2 and text 25. Life above 5 hides
     * the text and hides the icon when filterWarn is non-zero; with filterWarn 0 the alarm2 icon
     * stays and blinks.
     */
    private void isFilterWarnAlarm(int filterWarn, int filterLife) {
        boolean showAlarm = true;
        if (filterLife <= 5) {
            binding.k2NewDetailsFilterAlarmIv.setVisibility(View.VISIBLE);
            binding.k2NewDetailsFilterAlarmTv.setVisibility(View.VISIBLE);
            if (filterLife == 0) {
                binding.k2NewDetailsFilterAlarmTv.setText(R.string.text_deviceFilter26);
                binding.k2NewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm4);
            } else {
                binding.k2NewDetailsFilterAlarmTv.setText(R.string.text_deviceFilter25);
                binding.k2NewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm2);
            }
        } else {
            binding.k2NewDetailsFilterAlarmIv.setVisibility(View.VISIBLE);
            binding.k2NewDetailsFilterAlarmIv.setImageResource(R.drawable.ic_alarm2);
            binding.k2NewDetailsFilterAlarmTv.setVisibility(View.GONE);
            if (filterWarn != 0) {
                showAlarm = false;
            }
        }

        if (showAlarm) {
            // Created and started only once: 1 s fades with REVERSE and 5 repeats give 6 plays,
            // about 6 s, ending opaque, and later calls never restart it.
            if (alphaAnimation == null) {
                alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(1000);
                alphaAnimation.setRepeatMode(Animation.REVERSE);
                alphaAnimation.setRepeatCount(5);
                binding.k2NewDetailsFilterAlarmIv.startAnimation(alphaAnimation);
            }
        } else {
            // Cancelling keeps the object non-null, so the blink is not started again for the rest
            // of this activity's life.
            if (alphaAnimation != null) {
                alphaAnimation.cancel();
            }
            binding.k2NewDetailsFilterAlarmIv.setVisibility(View.GONE);
        }
    }

    /**
     * A GET with the access token header and the serial in the parameter map. Meta code 0 with
     * status "0" or "7" opens the upgrade screen and any other status opens the progress screen. A
     * non-zero code toasts the server message; a missing meta does nothing.
     */
    private void getUpdateStatusQuery() {
        HashMap<String, String> header = new HashMap<>();
        header.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        HashMap<String, Object> body = new HashMap<>();
        body.put("deviceSerial", deviceSerial);
        RetrofitUtil.get(mContext, header, "https://open.device-cloud.example", "https://open.device-cloud.example/api/route/ota/process", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                // The loading dialog shown here is hidden in onHideLoading.
                showLoadingNew("");
            }

            @Override
            public void onServerErrorMsg(int statusCode, String responseMsg) {
                super.onServerErrorMsg(statusCode, responseMsg);
                ToastUtil.getInstance().toastContent(responseMsg);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(String jsonData) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);

                    JSONObject meta = jsonObject.optJSONObject("meta");
                    if (meta != null) {
                        int code = meta.optInt("code");
                        if (code == 0) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            // A missing data object throws here, and the catch below ignores it,
                            // so no screen opens.
                            String status = data.optString("status");
                            if (TextUtils.equals(status, "0") || TextUtils.equals(status, "7")) {
                                DeviceFirmwareUpgradeNewActivity.enterThis(mContext, deviceSerial);
                            } else {
                                DeviceFirmwareUpgradeProgressNewActivity.enterThis(mContext, deviceSerial);
                            }
                        } else {
                            String msg = meta.optString("message");
                            ToastUtil.getInstance().toastContent(msg);
                        }
                    }
                } catch (Exception ignored) {
                }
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

    private void showDeletePop() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils popUtils = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Full-screen popup anchored on layout_2; the confirm button sends the delete request,
        // which runs asynchronously, then dismisses at once.
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);

        TextView popYesTv = popView.findViewById(R.id.popHintYesTv);
        TextView popNoTv = popView.findViewById(R.id.popHintNoTv);
        TextView popTitleTv = popView.findViewById(R.id.popHintTitleTv);
        ImageView popContentIv = popView.findViewById(R.id.popHintContentIv);
        TextView popContentTv = popView.findViewById(R.id.popHintContentTv);
        ImageView popCloseIv = popView.findViewById(R.id.popHintCloseIv);

        popContentIv.setImageResource(R.mipmap.ic_hint_2);
        popContentTv.setText(R.string.text_deleteOrNot);

        popCloseIv.setOnClickListener(view -> popUtils.dismissPopupWindow());
        popNoTv.setOnClickListener(view -> popUtils.dismissPopupWindow());

        popYesTv.setOnClickListener(view -> {
            getDeleteDevice();
            popUtils.dismissPopupWindow();
        });
    }

    /**
     * Order: pause the info loop, show loading, remove the device; on success deleteHistoricalData
     * runs and closes the screen, and on failure loading is hidden and the loop resumes.
     */
    private void getDeleteDevice() {
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json"), parameters.toString());
        RetrofitUtil.post(mContext, "https://iot.device-cloud.example/api/resource/device/remove", formBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                // Posts isInfoLoop false before the request; both failure paths post true again.
                sendControlDeviceInfoLoopStatus(false);
                showLoadingNew(getString(R.string.text_delete_2));
            }

            @Override
            public void onServerErrorMsg(int statusCode, String responseMsg) {
                super.onServerErrorMsg(statusCode, responseMsg);
                ToastUtil.getInstance().toastContent(responseMsg);
                hideLoading();
                sendControlDeviceInfoLoopStatus(true);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                hideLoading();
                sendControlDeviceInfoLoopStatus(true);
            }

            @Override
            public void onSuccess(String jsonData) {
                try {
                    // Loading is not hidden here; it stays up until deleteHistoricalData's
                    // onHideLoading.
                    deleteHistoricalData();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDeleteDeviceError"));
                }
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
     * Posts an isInfoLoop event under this activity's type so subscribers can pause or resume with
     * the boolean flag.
     */
    private void sendControlDeviceInfoLoopStatus(boolean isInfoLoop) {
        RxBusBean refreshData = new RxBusBean();
        refreshData.setType("K2DeviceDetailsNewActivity");
        refreshData.setChildType("isInfoLoop");
        refreshData.setBoolean(isInfoLoop);
        EventBus.getDefault().post(refreshData);
    }

    /*
     * 物联网删除历史数据
     * */
    private void deleteHistoricalData() {
        HashMap<String, Object> body = new HashMap<>();
        // This endpoint takes the snake_case key device_serial, unlike the other requests here.
        body.put("device_serial", deviceSerial);
        RetrofitUtil.post(mContext, false, "https://app.device-cloud.example/api/busDeviceLicense/bdl/delHistoryByDevice", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onServerErrorMsg(int statusCode, String responseMsg) {
                super.onServerErrorMsg(statusCode, responseMsg);
                ToastUtil.getInstance().toastContent(responseMsg);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(String jsonData) {
            }

            @Override
            public void onHideLoading(String msg) {
                // The screen is closed here, in onHideLoading, not in onSuccess; the entries named
                // K2ControlNewActivity and DeviceManagerActivity are removed from
                // ActivityCollector first.
                hideLoading();
                ActivityCollector.removeActivityName("K2ControlNewActivity");
                ActivityCollector.removeActivityName("DeviceManagerActivity");
                finish();
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /*
     * 固件获取升级包当前列表
     * */
    private void getUpgradePack() {
        HashMap<String, String> header = new HashMap<>();
        header.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        // Stored language "zh" sends zh_CN; any other value, including none, sends en_US.
        if (TextUtils.equals(SpUtil.getInstance().getString("Language_value"), "zh")) {
            header.put("language", "zh_CN");
        } else {
            header.put("language", "en_US");
        }
        HashMap<String, Object> body = new HashMap<>();
        body.put("deviceSerial", deviceSerial);
        RetrofitUtil.get(mContext, header, "https://open.device-cloud.example", "https://open.device-cloud.example/api/route/ota/package/checkUpgrade", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onServerErrorMsg(int statusCode, String responseMsg) {
                super.onServerErrorMsg(statusCode, responseMsg);
                ToastUtil.getInstance().toastContent(responseMsg);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(String jsonData) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    JSONObject meta = jsonObject.optJSONObject("meta");
                    if (meta != null) {
                        int code = meta.optInt("code");
                        if (code == 0) {
                            // Only the data list matters here; a null list throws in the loop and
                            // is logged, leaving the red dot as it was.
                            FirmwareUpgradePackBean firmwareUpgradePackBean = JSONUtils.toObjectClass(jsonData, FirmwareUpgradePackBean.class);
                            FirmwareUpgradePackBean.DataChild dataChild = firmwareUpgradePackBean.getData();
                            if (dataChild != null) {
                                List<FirmwareUpgradePackBean.DataChild.ListChild> listChildList = dataChild.getList();
                                boolean isCanUpgrade = false;
                                StringBuffer upgradeInformation = new StringBuffer();

                                for (FirmwareUpgradePackBean.DataChild.ListChild listChild : listChildList) {
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgChild pkgChild = listChild.getPkg();
                                    FirmwareUpgradePackBean.DataChild.ListChild.PkgDescChild pkgDescChild = listChild.getPkgDesc();
                                    // Any entry with a non-null package marks an upgrade as
                                    // available, so one package is enough to show the red dot.
                                    if (pkgChild != null) {
                                        if (upgradeInformation.length() > 0) {
                                            upgradeInformation.append("\n");
                                        }
                                        String pkgDescStr = "";
                                        if (pkgDescChild != null) {
                                            pkgDescStr = pkgDescChild.getPackageDesc();
                                        }
                                        upgradeInformation.append(StringUtil.isBlank(pkgDescStr) ? "" : pkgDescStr);
                                        isCanUpgrade = true;
                                    }
                                }

                                if (isCanUpgrade) {
                                    binding.k2NewDetailsFirmwareRedView.setVisibility(View.VISIBLE);
                                } else {
                                    binding.k2NewDetailsFirmwareRedView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A non-zero meta code hides the red dot and toasts the server
                            // message.
                            binding.k2NewDetailsFirmwareRedView.setVisibility(View.GONE);
                            String msg = meta.optString("message");
                            ToastUtil.getInstance().toastContent(msg);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }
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
     * Each call adapts the global density through AutoSizeCompat before returning resources; any
     * failure there is ignored and plain resources are returned.
     */
    @Override
    public Resources getResources() {
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } catch (Exception ignored) {
        }
        return super.getResources();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending messages stops the delayed quiet-period message from arriving after the
        // activity is gone.
        timeDeviceDetailsHandler.removeCallbacksAndMessages(null);
        if (alphaAnimation != null) {
            alphaAnimation.cancel();
            alphaAnimation = null;
        }
    }
}

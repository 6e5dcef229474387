/*
 * Shows the last step of adding one device and tracks the result on a single list item. When it is
 * opened with a result from the access-point flow, it only shows success or failure. When it is
 * opened with Wi-Fi credentials, it builds a provisioning frame, sends it to the connected
 * Bluetooth device, and waits for a writeComplete event. The timeHandler drives two things: a
 * 180-second countdown (message 0) and repeated calls to the device-add endpoint (message 1).
 * setDeviceInfo redraws the item from the state string kept in deviceConnectType. A successful
 * add, a non-"0000" device status, or the countdown reaching zero each clear the handler's queued
 * messages.
 */
package com.ixreza.treeow_home.ui.main.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.clj.fastble.BleManager;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.CommandByteUtils;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.ActivityCollector;
import com.ixreza.treeow_home.common.utils.DataConvert;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityAddDeviceSingleCompleteBinding;
import com.ixreza.treeow_home.ui.main.device.DeviceEditNameActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AddDeviceSingleCompleteActivity extends BaseActivity {
    private String type;
    /**
     * Item state last passed to setDeviceInfo: "1" shows the success text and rename icon, "2"
     * shows the adding text with the progress ring, "3" shows the failure text with a retry
     * button. Any other value shows only the error title.
     */
    private String deviceConnectType = "";
    private String deviceSerial;
    private String deviceName;
    private String validateCode;
    private ActivityAddDeviceSingleCompleteBinding binding;
    /**
     * Countdown length in seconds; the progress ring and the "m:ss" label are both computed
     * against this value.
     */
    private int totalTime = 180;
    /**
     * Seconds left in the countdown, lowered by one for each message 0 and put back to totalTime
     * when the wait ends in failure.
     */
    private int currentTime = totalTime;

    /**
     * Entry for the access-point result: type "2" makes initData show success or failure at once,
     * with no timer and no server call.
     */
    public static void enterThis(Context context, String deviceSerial, String validateCode, boolean isSuccess) {
        Intent intent = new Intent(context, AddDeviceSingleCompleteActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("type", "2");
        intent.putExtra("isSuccess", isSuccess);
        intent.putExtra("validateCode", validateCode);
        context.startActivity(intent);
    }

    /**
     * Entry for the Bluetooth flow: type "1" makes initData start the countdown and send these
     * credentials to the device.
     */
    public static void enterThis(Context context, String connectedWifiName, String password) {
        Intent intent = new Intent(context, AddDeviceSingleCompleteActivity.class);
        intent.putExtra("connectedWifiName", connectedWifiName);
        intent.putExtra("password", password);
        intent.putExtra("type", "1");
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityAddDeviceSingleCompleteBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_addDeviceTab12);
        setBackViewOnClick();
        initEventBus();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // If there is no intent, type stays null and neither branch below runs, so only the
            // complete button gets a listener.
            type = intent.getStringExtra("type");
        }
        binding.deviceItemLayout.layout_2.setVisibility(View.VISIBLE);
        binding.deviceItemLayout.addDeviceAddListItemIv.setVisibility(View.VISIBLE);
        if (TextUtils.equals(type, "2")) {
            deviceSerial = intent.getStringExtra("deviceSerial");
            validateCode = intent.getStringExtra("validateCode");
            if (intent.getBooleanExtra("isSuccess", false)) {//AP配网成功
                ParameterConst.addLogMsg("addDevice", ParameterConst.currentSingApLogName, "AP配网成功_deviceSerial:" + deviceSerial + "<->validateCode:" + validateCode, true);
                setDeviceInfo(deviceSerial, "1");
            } else {
                ParameterConst.addLogMsg("addDevice", ParameterConst.currentSingApLogName, "AP配网失败_deviceSerial:" + deviceSerial + "<->validateCode:" + validateCode, true);
                setDeviceInfo(deviceSerial, "3");
            }
        } else if (TextUtils.equals(type, "1")) {
            // Loading stays visible until onMoonEvent receives the device's writeComplete reply.
            showLoading("");
            // 创建并执行定时任务
            binding.deviceItemLayout.addDeviceAddListItemCircleTimeTv.setText("3:00");

            // Starts the countdown; each message 0 reschedules the next one a second later until
            // currentTime reaches zero or the queue is cleared.
            timeHandler.sendEmptyMessageDelayed(0, 1000);


            // Builds the serial as "pid:name" from the values CommandByteUtils holds for the
            // connected device; setDeviceInfo later reads the part before the colon to choose the
            // name and icon.
            deviceSerial = DataConvert.hexToString(CommandByteUtils.getInstance().getPID()) + ":" + DataConvert.hexToString(CommandByteUtils.getInstance().getDeviceName());
            validateCode = DataConvert.hexToString(CommandByteUtils.getInstance().getDeviceLicense());
            setDeviceInfo(deviceSerial, "2");
            binding.deviceItemLayout.addDeviceAddListItemAddTv.setVisibility(View.GONE);
            String connectedWifiName = intent.getStringExtra("connectedWifiName");
            String password = intent.getStringExtra("password");
            if (ParameterConst.isSingBleLogMsg) {
                ParameterConst.addLogMsg("addDevice", ParameterConst.currentSingBleLogName, "WifiName：" + connectedWifiName + "<->password：***", false);
                ParameterConst.addLogMsg("addDevice", ParameterConst.currentSingBleLogName, "deviceSerial：" + deviceSerial + "<->validateCode：" + validateCode, false);
            }
            binding.deviceItemLayout.addDeviceAddListItemCircleProgressBar.setType("2");
            binding.deviceItemLayout.addDeviceAddListItemCircleProgressBar.setCurrentProgress(0);
            bluetoothDeviceNetwork(connectedWifiName, password);
        }
        binding.deviceItemCompleteTv.setOnClickListener(v -> {
            // While the Bluetooth flow is still adding or has failed, leaving asks for
            // confirmation first. Otherwise the add screen is dropped from ActivityCollector and
            // this screen closes.
            if (TextUtils.equals(type, "1") && (TextUtils.equals(deviceConnectType, "2") || TextUtils.equals(deviceConnectType, "3"))) {
                showPop();
                return;
            }
            ActivityCollector.removeActivityName("AddDeviceActivity");
            AddDeviceSingleCompleteActivity.this.finish();
        });
    }

    private void showPop() {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout2, null);
        final PopUtils popupWindow = new PopUtils(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showPop(binding.layout_2);
        TextView popHintYesTv = layout.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = layout.findViewById(R.id.popHintNoTv);
        TextView popHintContentTv = layout.findViewById(R.id.popHintContentTv);
        popHintContentTv.setText(R.string.text_addDeviceTab29);
        // Confirming the exit tears down the BleManager before finishing, so no Bluetooth session
        // outlives this screen; the other button only closes the popup.
        popHintNoTv.setOnClickListener(v -> {
            BleManager.getInstance().destroy();
            popupWindow.dismissPopupWindow();
            finish();
        });
        popHintYesTv.setOnClickListener(v -> popupWindow.dismissPopupWindow());
    }

    /**
     * Stores the state and redraws the item. All optional views are hidden first, and then only
     * the ones the state needs are shown again, so repeated calls never leave views from an
     * earlier state.
     */
    private void setDeviceInfo(String deviceSerial, String type) {
        deviceConnectType = type;
        String pid;
        try {
            // Takes the text before the first colon, or the whole serial if it has none; a null
            // serial throws here and falls back to an empty pid, which ends in the "-" name.
            pid = deviceSerial.split(":")[0];
        } catch (Exception e) {
            pid = "";
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
        // Three pids are matched as literal strings, and the other models are checked through
        // ParameterConst helpers in order; the first match sets both the default name and the
        // icon.
        if (TextUtils.equals(pid, "CC1296BC")) {
            deviceName = getString(R.string.text_controlTab1_t2_name);
            binding.deviceItemLayout.addDeviceAddListItemIv.setImageResource(ParameterConst.T2IC);
        } else if (TextUtils.equals(pid, "C37780B2")) {
            deviceName = getString(R.string.text_controlTab1_2_t2pro_name);
            binding.deviceItemLayout.addDeviceAddListItemIv.setImageResource(ParameterConst.T2IC);
        } else if (TextUtils.equals(pid, "CB5C9D2B")) {
            deviceName = getString(R.string.text_controlTab1_2_t2max_name);
            binding.deviceItemLayout.addDeviceAddListItemIv.setImageResource(ParameterConst.T2IC);
        } else if (ParameterConst.isK3Pid(pid)) {
            deviceName = getString(R.string.text_k3DeviceName);
            binding.deviceItemLayout.addDeviceAddListItemIv.setImageResource(ParameterConst.K3IC);
        } else if (ParameterConst.isK2Pid(pid)) {
            deviceName = getString(R.string.text_k2DeviceName);
            binding.deviceItemLayout.addDeviceAddListItemIv.setImageResource(ParameterConst.K2IC);
        } else if (ParameterConst.isT3Pid(pid)) {
            deviceName = getString(R.string.text_t3DeviceName);
            binding.deviceItemLayout.addDeviceAddListItemIv.setImageResource(ParameterConst.T3IC);
        } else if (ParameterConst.isT3ProPid(pid)) {
            deviceName = getString(R.string.text_t3ProDeviceName);
            binding.deviceItemLayout.addDeviceAddListItemIv.setImageResource(ParameterConst.T3ProIC);
        } else if (ParameterConst.isG2Pid(pid)) {
            deviceName = getString(R.string.text_g2DeviceName);
            binding.deviceItemLayout.addDeviceAddListItemIv.setImageResource(ParameterConst.G2IC);
        } else if (ParameterConst.isG2ProPid(pid)) {
            deviceName = getString(R.string.text_g2ProDeviceName);
            binding.deviceItemLayout.addDeviceAddListItemIv.setImageResource(ParameterConst.G2ProIC);
        } else if (ParameterConst.isG1Pid(pid)) {
            deviceName = getString(R.string.text_g1DeviceName);
            binding.deviceItemLayout.addDeviceAddListItemIv.setImageResource(ParameterConst.G1IC);
        } else if (ParameterConst.isF4Pid(pid)) {
            deviceName = getString(R.string.text_f4DeviceName);
            binding.deviceItemLayout.addDeviceAddListItemIv.setImageResource(ParameterConst.F4IC);
        } else {
            deviceName = "-";
        }
        // The shown title is cut by getTextLimitLength, but deviceName keeps the full text that
        // the rename screen receives.
        binding.deviceItemLayout.addDeviceAddListItemTitleTv.setText(SundryTool.getTextLimitLength(deviceName, 13));
        binding.deviceItemLayout.addDeviceAddListItemErrorIv.setVisibility(View.GONE);
        binding.deviceItemLayout.circleProgressLayout.setVisibility(View.GONE);
        binding.deviceItemLayout.addDeviceAddListItemEditIv.setVisibility(View.GONE);
        binding.deviceItemLayout.addDeviceAddListItemAddTv.setVisibility(View.GONE);
        // The rename icon is offered only after success, and the name it passes is whatever
        // deviceName holds when tapped.
        if (TextUtils.equals(deviceConnectType, "1")) {//单蓝牙配网成功
            if (ParameterConst.isSingBleLogMsg) {
                ParameterConst.addLogMsg("addDevice", ParameterConst.currentSingBleLogName, "单蓝牙配网成功_" + deviceSerial, true);
            }
            binding.deviceItemLayout.addDeviceAddListItemContentTv.setText(R.string.text_connectionSuccessful);
            binding.deviceItemLayout.addDeviceAddListItemContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.color888888));
            binding.deviceTopContentTv.setText(getString(R.string.text_addDeviceTab2, "1"));
            binding.deviceItemLayout.addDeviceAddListItemEditIv.setVisibility(View.VISIBLE);
            binding.deviceItemLayout.addDeviceAddListItemEditIv.setOnClickListener(v -> DeviceEditNameActivity.enterThis(mContext, deviceName, deviceSerial));
        } else if (TextUtils.equals(deviceConnectType, "2")) {
            if (ParameterConst.isSingBleLogMsg) {
                ParameterConst.addLogMsg("addDevice", ParameterConst.currentSingBleLogName, "添加中<->" + deviceSerial, false);
            }
            binding.deviceItemLayout.addDeviceAddListItemContentTv.setText(R.string.text_addDeviceTab4);
            binding.deviceItemLayout.addDeviceAddListItemContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.color888888));
            binding.deviceTopContentTv.setText(getString(R.string.text_addDeviceTab3_2, "1"));
            binding.deviceItemLayout.circleProgressLayout.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(deviceConnectType, "3")) {//单蓝牙配网失败
            if (ParameterConst.isSingBleLogMsg) {
                ParameterConst.addLogMsg("addDevice", ParameterConst.currentSingBleLogName, "单蓝牙配网失败_" + deviceSerial, true);
            }
            binding.deviceItemLayout.addDeviceAddListItemContentTv.setText(R.string.text_addDeviceTab20);
            binding.deviceItemLayout.addDeviceAddListItemContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3A3A));
            binding.deviceTopContentTv.setText(getString(R.string.text_addDeviceTab3, "1"));
            binding.deviceItemLayout.addDeviceAddListItemAddTv.setText(R.string.text_addDeviceTab16);
            binding.deviceItemLayout.addDeviceAddListItemAddTv.setVisibility(View.VISIBLE);
            binding.deviceItemLayout.addDeviceAddListItemCircleProgressBar.setCurrentProgress(0);
            binding.deviceItemLayout.addDeviceAddListItemCircleTimeTv.setText("3:00");
            binding.deviceItemLayout.addDeviceAddListItemErrorIv.setVisibility(View.VISIBLE);
            // Retry switches back to the adding state and queues both a countdown tick and an add
            // request one second later. It does not resend the Bluetooth frame.
            binding.deviceItemLayout.addDeviceAddListItemAddTv.setOnClickListener(v -> {
                setDeviceInfo(deviceSerial, "2");
                timeHandler.sendEmptyMessageDelayed(0, 1000);
                timeHandler.sendEmptyMessageDelayed(1, 1000);
            });
        } else {
            binding.deviceTopContentTv.setText(R.string.text_error);
        }
    }

    /**
     * Created as a field on the main thread, so both message types run there and may touch views
     * directly.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                addDevice();
            } else if (msg.what == 0) {
                // Example: at currentTime 125, minutes is 2 and seconds is 5, giving "2:05", and
                // progress is 100 - (int)(0.6944 * 100) = 100 - 69 = 31.
                currentTime--;
                if (currentTime == 0) {
                    totalTime = 180;
                    currentTime = totalTime;
                    // On timeout, clearing the disposables cancels any add request still in
                    // flight, and removing all messages stops pending retries before the failure
                    // state is drawn.
                    mCompositeDisposable.clear();
                    timeHandler.removeCallbacksAndMessages(null);
                    setDeviceInfo(deviceSerial, "3");
                } else {
                    int minutes = (int) TimeUnit.SECONDS.toMinutes(currentTime);
                    int seconds = (int) (currentTime - TimeUnit.MINUTES.toSeconds(minutes));
                    String currentTimeStr = String.format("%d:%02d", minutes, seconds);
                    int currentProgress = 100 - (int) (((float) currentTime / totalTime) * 100);
                    binding.deviceItemLayout.addDeviceAddListItemCircleProgressBar.setCurrentProgress(currentProgress);
                    binding.deviceItemLayout.addDeviceAddListItemCircleTimeTv.setText(currentTimeStr);
                    timeHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick or add retry so none of them touch the binding after
        // destruction.
        timeHandler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean bean) {
        // A rename from DeviceEditNameActivity only updates deviceName and the title, using the
        // same 13-length limit as setDeviceInfo.
        if (TextUtils.equals(bean.getType(), "DeviceEditNameActivity")) {
            if (TextUtils.equals(bean.getChildType(), "isChangeDeviceName")) {
                deviceName = bean.getContent();
                binding.deviceItemLayout.addDeviceAddListItemTitleTv.setText(SundryTool.getTextLimitLength(deviceName, 13));
            }
        } else if (TextUtils.equals(bean.getType(), "CommandByteUtils") && TextUtils.equals(bean.getChildType(), "writeComplete") && ParameterConst.isBluetoothSingle) {
            hideLoading();
            BleManager.getInstance().disconnect(CommandByteUtils.getInstance().getBleDevice());
            String typeStatus = bean.getContent();
            if (ParameterConst.isSingBleLogMsg) {
                ParameterConst.addLogMsg("addDevice", ParameterConst.currentSingBleLogName, "获取wifi配置返回状态<->" + typeStatus, false);
            }
            // Any status other than "0000" ends the wait at once, with the timer stopped and
            // reset. "0000" starts the first add request a second later.
            if (!TextUtils.equals(typeStatus, "0000")) {
                timeHandler.removeCallbacksAndMessages(null);
                currentTime = totalTime;
                setDeviceInfo(deviceSerial, "3");
            } else {
                timeHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

    /**
     * Each field is written as a tag, a length from hexStringToByteArrayLength, and the
     * hex-encoded text: tag 01 the SSID, 02 the password, 04 the area, 05 the stored register URL,
     * 06 the stored access token.
     */
    private void bluetoothDeviceNetwork(String connectedWifiName, String password) {
        // Double quotes are stripped so the SSID is sent without the quoting it may carry.
        String hexSsid = DataConvert.strTo16(connectedWifiName.replaceAll("\"", ""));//wifi名称，16进制
        String hexSsidLength = DataConvert.hexStringToByteArrayLength(hexSsid);//wifi长度，16进制
        String data = "01" + hexSsidLength + hexSsid;

        String hexPassword = DataConvert.strTo16(password);//wifi密码，16进制
        String hexPasswordLength = DataConvert.hexStringToByteArrayLength(hexPassword);//wifi密码长度，16进制
        data += "02" + hexPasswordLength + hexPassword;

        String hexArea = DataConvert.strTo16("CN");
        String hexAreaLength = DataConvert.hexStringToByteArrayLength(hexArea);
        String data5 = "04" + hexAreaLength + hexArea;

        String appRegisterUrl = SpUtil.getInstance().getString("httpIpRegisterUrl");
        String hexAppRegisterUrl = DataConvert.strTo16(appRegisterUrl);//app域名，16进制
        String hexAppRegisterUrlLength = DataConvert.hexStringToByteArrayLength(hexAppRegisterUrl);//app域名长度，16进制
        String data6 = "05" + hexAppRegisterUrlLength + hexAppRegisterUrl;

        String appIpAccessToken = SpUtil.getInstance().getString("httpIpAccessToken");//令牌
        String hexAccessToken = DataConvert.strTo16(appIpAccessToken);//令牌，16进制
        String hexAccessTokenLength = DataConvert.hexStringToByteArrayLength(hexAccessToken);//令牌长度，16进制
        String data7 = "06" + hexAccessTokenLength + hexAccessToken;

        // The three fixed tags before data5 are placed between the password field and the area
        // field, in this exact order.
        data += "0301" + "05" + data5 + data6 + data7;
        // the payload carries the wifi password and access token, so only its length is logged
        LogUtils.log(LogUtils.Type.D, "Test->", "数据命令Data->" + data.length());

        // The check value covers the header bytes "01 01 0003 02" and the payload, but not the
        // "AA55" start bytes or the length byte.
        String crc = DataConvert.toDataConvert("01" + "01" + "0003" + "02" + data);
        LogUtils.log(LogUtils.Type.D, "Test->", "数据命令crc8->" + crc);

        String length = ("01" + "01" + "0003" + "02" + data + crc);
        LogUtils.log(LogUtils.Type.D, "Test->", "数据命令commandLength->" + DataConvert.hexStringToByteArrayLength(length));

        // Final frame: "AA55", then the byte length of header plus payload plus check value, then
        // that same header, payload and check value.
        data = "AA" + "55" + DataConvert.hexStringToByteArrayLength(length) + "0101" + "0003" + "02" + data + crc;
        LogUtils.log(LogUtils.Type.D, "Test->", "数据命令总命令->" + data.length());
        // The frame is upper-cased before conversion, so every hex letter is sent as a capital.
        CommandByteUtils.getInstance().commandSync(mContext, DataConvert.toBytes(data.toUpperCase()));

        //1秒后模拟发送0000回复
        mainHandler.postDelayed(new Runnable() {
            // A second later this sets isBluetoothSingle and posts a writeComplete event with
            // status "0000", which onMoonEvent handles just like a reply from the device.
            @Override
            public void run() {
                if (ParameterConst.isMultiBleLogMsg) {
                    ParameterConst.addLogMsg("addDevice", ParameterConst.currentMultiBleLogName, "倒计时结束手动发送0000（单设备配网）", false);
                }
                LogUtils.log(LogUtils.Type.D, "Test->", "倒计时结束手动发送0000（单设备配网）");
                ParameterConst.isBluetoothSingle = true;
                RxBusBean rxBusBean = new RxBusBean();
                rxBusBean.setType("CommandByteUtils");
                rxBusBean.setChildType("writeComplete");
                rxBusBean.setContent("0000");
                EventBus.getDefault().post(rxBusBean);
            }
        }, 1000);
    }

    /**
     * Each call sends one add request. A failure schedules another message 1 five seconds later,
     * so requests repeat until success, timeout or destroy clears the queue.
     */
    private void addDevice() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceSerial", deviceSerial);
            jsonObject.put("validateCode", validateCode);
            // The group id comes from the home currently selected in SpUtil under
            // "select_home_group_id".
            jsonObject.put("groupId", SpUtil.getInstance().getString("select_home_group_id"));
            jsonObject.put("addType", "2");
        } catch (JSONException e) {
            // put only throws here for invalid values, and any such error is rethrown unchecked,
            // not retried.
            throw new RuntimeException(e);
        }
        final MediaType JSON = MediaType.parse("application/json");
        RequestBody stringBody = RequestBody.create(JSON, jsonObject.toString());
        // The request is added to mCompositeDisposable so that clearing it on timeout cancels this
        // call.
        RetrofitUtil.post(mContext, "https://api.example/api/resource/v3/device/add", stringBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String t) {
                try {
                    // Success draws the connected state and then removes all queued messages,
                    // which stops both the countdown and any retry.
                    setDeviceInfo(deviceSerial, "1");
                    timeHandler.removeCallbacksAndMessages(null);
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseAddDeviceError"));
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e, String errorType, String errorMsg) {
                // Network errors and server error replies both wait five seconds and try again, as
                // long as the countdown is still running.
                timeHandler.sendEmptyMessageDelayed(1, 5000);
            }

            @Override
            public void onServerErrorMsg(int code, String message) {
                super.onServerErrorMsg(code, message);
                timeHandler.sendEmptyMessageDelayed(1, 5000);
            }

            @Override
            public void onHideLoading(String id) {
            }
        });
    }

}

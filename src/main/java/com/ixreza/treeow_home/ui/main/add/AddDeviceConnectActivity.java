/*
 * Walks a device through Wi-Fi setup in three network steps chained on one Handler: read the
 * device's serial and license from a fixed local address, send it the Wi-Fi credentials plus
 * stored token and domain, then bind the device to the selected home group on a cloud endpoint.
 * Each step's callback posts the next step's message on success, or re-posts its own message after
 * a delay on failure, so a step repeats until it passes. A separate timer handler counts 180
 * seconds down on screen; reaching zero toasts a failure and closes the screen. A successful bind
 * stops the timer and opens the completion screen, and onDestroy clears both message queues.
 */
package com.ixreza.treeow_home.ui.main.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.ActivityCollector;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.databinding.ActivityAddDeviceConnectBinding;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加设备连接
 */
public class AddDeviceConnectActivity extends BaseActivity {
    private ActivityAddDeviceConnectBinding binding;
    /**
     * Wi-Fi credentials taken from the launch intent; a blank SSID is replaced by an empty string
     * in initData.
     */
    private String wifiPas, wifiSsid;
    /**
     * Countdown length in seconds (3 minutes); currentTime starts equal to it and is decremented
     * once per timer tick.
     */
    private int totalTime = 3 * 60;
    private int currentTime = totalTime;
    /**
     * Filled by getApDeviceInfoData from the device's reply, then sent in the bind request and
     * passed to the completion screen.
     */
    private String deviceSerial, validateCode;

    /**
     * The extra keys written here must match the ones read back in initData.
     */
    public static void enterThis(Context mContext, String wifiSsid, String wifiPas) {
        Intent intent = new Intent(mContext, AddDeviceConnectActivity.class);
        intent.putExtra("wifiPas", wifiPas);
        intent.putExtra("wifiSsid", wifiSsid);
        mContext.startActivity(intent);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityAddDeviceConnectBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_addDeviceTab12);
        setBackViewOnClick();
        binding.addDeviceAddListItemCircleProgressBar.setType("1");
        binding.addDeviceAddListItemCircleProgressBar.setCurrentProgress(0);
        // The starting text is set by hand with spaces around the colon; later ticks use the
        // "%02d:%02d" format without them.
        binding.addDeviceConnectTimeTv.setText("03 : 00");
        // First countdown tick fires after one second; each tick schedules the next.
        timeHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void initData() {
        ActivityCollector.removeActivityName("AddDeviceActivity");
        Intent intent = getIntent();
        if (intent != null) {
            wifiPas = intent.getStringExtra("wifiPas");
            wifiSsid = intent.getStringExtra("wifiSsid");
            // The password is never logged: the entry shows "***" when it is non-blank and an
            // empty string otherwise.
            ParameterConst.addLogMsg("addDevice", ParameterConst.currentSingApLogName, "wifiSsid:" + wifiSsid + "<->wifiPas:" + (StringUtil.isBlank(wifiPas) ? "" : "***"), false);
            // Keeps setApData's replaceAll on the SSID from running on a null string when the
            // extra is missing.
            if (StringUtil.isBlank(wifiSsid)) {
                wifiSsid = "";
            }
        }
        // Message 1 with no delay starts the step chain at reading device info.
        handler.sendEmptyMessageDelayed(1, 0);//获取设备信息
    }

    /**
     * On each tick the remaining seconds are split into minutes and seconds and turned into a
     * progress value; for example at 179 seconds the minutes are 2, the seconds 179 - 120 = 59,
     * the text "02:59", and the progress 100 - (int)(179 / 180 * 100) = 100 - 99 = 1. At zero
     * addFail runs and no further tick is scheduled, which ends the countdown.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                currentTime--;
                if (currentTime == 0) {
                    addFail(getString(R.string.text_connectionFailed));
                } else {
                    int timeMinute = (int) TimeUnit.SECONDS.toMinutes(currentTime);
                    int timeSeconds = (int) (currentTime - TimeUnit.MINUTES.toSeconds(timeMinute));
                    binding.addDeviceConnectTimeTv.setText(String.format("%02d:%02d", timeMinute, timeSeconds));
                    binding.addDeviceAddListItemCircleProgressBar.setCurrentProgress(100 - (int) ((float) currentTime / (float) totalTime * 100));
                    timeHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };


    /**
     * Messages 1 to 4 are the steps in order; each sets the four step icons so that finished steps
     * show ic_34 and the active step shows ic_28, then starts that step's work.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                binding.addDeviceConnectIv1.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_28));
                binding.addDeviceConnectIv2.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_30));
                binding.addDeviceConnectIv3.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_31));
                binding.addDeviceConnectIv4.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_32));
                getApDeviceInfoData();//获取设备信息
            } else if (msg.what == 2) {
                binding.addDeviceConnectIv1.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_34));
                binding.addDeviceConnectIv2.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_28));
                binding.addDeviceConnectIv3.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_31));
                binding.addDeviceConnectIv4.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_32));
                setApData();//配置网络
            } else if (msg.what == 3) {
                binding.addDeviceConnectIv1.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_34));
                binding.addDeviceConnectIv2.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_34));
                binding.addDeviceConnectIv3.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_28));
                binding.addDeviceConnectIv4.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_32));

                addDevice();
            } else if (msg.what == 4) {
                binding.addDeviceConnectIv1.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_34));
                binding.addDeviceConnectIv2.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_34));
                binding.addDeviceConnectIv3.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_34));
                binding.addDeviceConnectIv4.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_34));
                // Message 4 is the final state: all four icons show ic_34, and the serial and code
                // are handed to the completion screen before this one closes.
                AddDeviceSingleCompleteActivity.enterThis(mContext, deviceSerial, validateCode, true);
                finish();
            }
        }
    };

    /**
     * 绑定设备
     */
    private void addDevice() {
        // Request body for the bind call; a JSONException from put is rethrown as an unchecked
        // exception instead of sending a partial body.
        JSONObject data = new JSONObject();
        try {
            data.put("deviceSerial", deviceSerial);
            data.put("validateCode", validateCode);
            // Group id is read from shared preferences under select_home_group_id.
            data.put("groupId", SpUtil.getInstance().getString("select_home_group_id"));
            data.put("addType", "2");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBodyRegister = RequestBody.create(MediaType.parse("application/json"), data.toString());
        RetrofitUtil.post(mContext, "https://api.devices.example/api/resource/v3/device/add", requestBodyRegister, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    ToastUtil.getInstance().toastContent(R.string.text_addDeviceTab19);
                    // The countdown is cancelled before navigation so a tick still queued cannot
                    // call addFail after a successful bind.
                    timeHandler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(4, 0);//进入完成页
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseAddDeviceError"));
                }
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                // Server errors and transport errors both retry the bind after 5 seconds; the only
                // limit on retries is the countdown closing the screen.
                handler.sendEmptyMessageDelayed(3, 5000);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                handler.sendEmptyMessageDelayed(3, 5000);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String e) {

            }
        });
    }

    /**
     * Shows the message and finishes; onDestroy then drops any retry messages still queued.
     */
    private void addFail(String msg) {
        ToastUtil.getInstance().toastContent(msg);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops delayed retries and ticks from touching the binding
        // after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        timeHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 获取设备信息
     */
    private void getApDeviceInfoData() {
        HashMap<String, Object> params = new HashMap<>();
        // Plain GET with no query parameters to the device at a fixed local address.
        RetrofitUtil.get(mContext, "http://192.168.4.1:80", "/AccessDevInfo", params, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getString throws when a key is absent, so a reply without both fields lands
                    // in the catch and the request is retried after 5 seconds.
                    deviceSerial = jsonObject.getString("dev_subserial");
                    validateCode = jsonObject.getString("dev_license");
                    handler.sendEmptyMessageDelayed(2, 0);//配置网络
                } catch (Exception e) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                    handler.sendEmptyMessageDelayed(1, 5000);
                }
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                handler.sendEmptyMessageDelayed(1, 5000);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                handler.sendEmptyMessageDelayed(1, 5000);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String e) {

            }
        });
    }

    /**
     * Sends the device the stored access token, the registration domain, a fixed area code and the
     * Wi-Fi SSID and password as one JSON object.
     */
    private void setApData() {
        JSONObject data = new JSONObject();
        try {
            data.put("token", SpUtil.getInstance().getString("httpIpAccessToken"));
            data.put("lbs_domain", SpUtil.getInstance().getString("httpIpRegisterUrl"));
            data.put("areaCode", "CN");
            JSONObject wifiData = new JSONObject();
            // Double quotes are stripped from the SSID, so a value reported as "\"Home\"" is sent
            // as Home.
            wifiData.put("ssid", wifiSsid.replaceAll("\"", ""));
            wifiData.put("password", wifiPas);
            data.put("wifi_info", wifiData);
        } catch (Exception e) {

        }
        RequestBody requestBodyRegister = RequestBody.create(MediaType.parse("application/json"), data.toString());
        RetrofitUtil.put(mContext, "http://192.168.4.1:80", "/PreNetwork/WifiConfig", requestBodyRegister, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onSuccess(String data) {
                // Success, server error and transport error all schedule the bind step after 10
                // seconds, so this configuration request is sent once and never retried.
                handler.sendEmptyMessageDelayed(3, 10000);//绑定设备
                LogUtils.log(LogUtils.Type.D, "Test->", data);
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
                handler.sendEmptyMessageDelayed(3, 10000);
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                handler.sendEmptyMessageDelayed(3, 10000);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String e) {

            }
        });
    }

}

/*
 * Collects the Wi-Fi name and password that a new device should join, then hands them to the next
 * pairing screen chosen by the "type" extra. initData reads the launch extras. Each onResume
 * re-reads the phone's current SSID under location permission and writes it into the name field,
 * and the Next button validates the fields and branches on type. For type "3", a popup sends the
 * user to system Wi-Fi settings, and mHandler polls until the screen is visible again, then checks
 * whether the phone is on a network whose name contains "Treeow-". Progress of the SSID lookup is
 * written to a daily log file through ParameterConst.
 */
package com.ixreza.treeow_home.ui.main.add;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.utils.ActivityCollector;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.WifiManagerUtils;
import com.ixreza.treeow_home.common.utils.log.LogSaveUtils;
import com.ixreza.treeow_home.common.utils.permission.PermissionUtils;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityAddDeviceWifiBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 配网WiFi信息获取
 */
public class AddDeviceWifiActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in initView; every view access goes through it, so nothing touching views may run before
     * initView.
     */
    private ActivityAddDeviceWifiBinding binding;

    /**
     * onClickNext sends "1" to AddDeviceListActivity and "2" to AddDeviceSingleCompleteActivity,
     * and "3" shows the connect popup; any other value, or null, passes validation and then does
     * nothing.
     */
    private String type;// 1:多设备  2：单设备  3：单设备
    private String pid;
    /**
     * Only the third enterThis fills macValues and pidValues; they are passed on unchanged in the
     * type "1" branch.
     */
    private ArrayList<String> macValues;
    private ArrayList<String> pidValues;
    /**
     * Last SSID read or typed. settingWifiName overwrites it, and onClickNext fills it from the
     * field when blank (types "1" and "2") or always (type "3").
     */
    private String connectedWifiName;
    /**
     * Read only when pid is "CC1296BC", where "t2" selects ParameterConst.T2OrT2Pro instead of
     * ParameterConst.T2.
     */
    private String scanType;

    /**
     * Sets only type, so pid, scanType and both lists come back null in initData.
     */
    public static void enterThis(Context context, String type) {
        Intent intent = new Intent(context, AddDeviceWifiActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Carries the pid and scanType that the type "3" branch of onClickNext turns into the popup's
     * device label.
     */
    public static void enterThis(Context context, String type, String pid, String scanType) {
        Intent intent = new Intent(context, AddDeviceWifiActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pid", pid);
        intent.putExtra("scanType", scanType);
        context.startActivity(intent);
    }

    /**
     * pidValues goes in through the Serializable overload of putExtra, and initData reads it back
     * with getStringArrayListExtra.
     */
    public static void enterThis(Context context, String type, ArrayList<String> macValues, ArrayList<Object> pidValues) {
        Intent intent = new Intent(context, AddDeviceWifiActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("macValues", macValues);
        intent.putExtra("pidValues", pidValues);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityAddDeviceWifiBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);

        setTitleNew(R.string.text_addDeviceTab35);
        setBackViewOnClick();

        initClick();

        // Posting defers the work until layout_2 is attached. In test builds it prefills the
        // password that onClickNext last saved under "WifiPas".
        binding.layout_2.post(new Runnable() {
            @Override
            public void run() {
                if (ParameterConst.isTestApk){
                    String wifiPas = SpUtil.getInstance().getString("WifiPas");
                    binding.addDeviceWifiPasEdit.setText(wifiPas);
                }
            }
        });

        // Only shows a hint; the rest of the screen still works with location services off.
        if (!isLocationEnabled(mContext)){
            showHintLocationEnabled(binding.layout_2);
        }
    }

    private void initClick() {
        binding.addDeviceWifiPasEditCb.setOnClickListener(this);
        binding.addDeviceWifiNextTv.setOnClickListener(this);
        binding.addDeviceWifiAccountIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        ActivityCollector.removeActivityName("AddDeviceActivity");

        Intent intent = getIntent();
        // With no intent, every extra field stays null, and no type branch in onClickNext matches.
        if (intent != null) {
            type = intent.getStringExtra("type");
            pid = intent.getStringExtra("pid");
            scanType = intent.getStringExtra("scanType");
            macValues = intent.getStringArrayListExtra("macValues");
            pidValues = intent.getStringArrayListExtra("pidValues");
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.addDeviceWifiPasEditCb) {
            if (binding.addDeviceWifiPasEditCb.isChecked()) {
                binding.addDeviceWifiPasEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.addDeviceWifiPasEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            // Changing the transformation method moves the cursor, so it is put back at the end of
            // the text.
            binding.addDeviceWifiPasEdit.setSelection(binding.addDeviceWifiPasEdit.getText().toString().length());
        } else if (id == R.id.addDeviceWifiAccountIv) {
            toWifi();
        } else if (id == R.id.addDeviceWifiNextTv) {
            //动态权限申请处理
            ArrayList<String> permissions = new ArrayList<>(Arrays.asList());
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            PermissionUtils permissionUtils = new PermissionUtils(mContext);
            permissionUtils.setCallBack(new PermissionUtils.CallBack() {
                @Override
                public void onGrant() {
                    onClickNext();
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    ToastUtil.getInstance().toastContent(String.format(mContext.getString(R.string.text_permission),mContext.getString(R.string.text_location_permission)));
                }
            });
            permissionUtils.setPermission(permissions);
        }
    }


    private void onClickNext() {

        // The password is saved before validation, so a rejected one is stored too.
        if (ParameterConst.isTestApk){
            SpUtil.getInstance().putString("WifiPas",binding.addDeviceWifiPasEdit.getText().toString());
        }

        // Checks run in order: a blank name is rejected, then an is5GOr24G result of "2" (with the
        // same toast), then the password. A blank password passes, while 1 to 7 characters fail;
        // for example "abc123" (6 chars) shows text_addDeviceTab37.
        String text = binding.addDeviceWifiAccountEdit.getText().toString();
        if (StringUtil.isBlank(text)) {
            ToastUtil.getInstance().toastContent(R.string.text_addDeviceTab36);
            return;
        }

        String network = WifiManagerUtils.getInstance().is5GOr24G(mContext, text);
        LogUtils.log(LogUtils.Type.D, "Test->", "WIFI1：" + text + "-" + network);
        if (TextUtils.equals(network, "2")) {
            ToastUtil.getInstance().toastContent(R.string.text_addDeviceTab36);
            return;
        }

        String password = binding.addDeviceWifiPasEdit.getText().toString();
        if (!StringUtil.isBlank(password) && password.length()<8) {
            ToastUtil.getInstance().toastContent(R.string.text_addDeviceTab37);
            return;
        }

        if (TextUtils.equals(type, "1")) {
            if (StringUtil.isBlank(connectedWifiName)) {
                connectedWifiName = text;
            }
            // Clears the other log flags and opens a new multi-device log file with its start line
            // before handing off.
            ParameterConst.falseLogMsg();
            ParameterConst.isMultiBleLogMsg = true;
            ParameterConst.currentMultiBleLogName = LogSaveUtils.createDailyLogFileName("多设备蓝牙配网");
            ParameterConst.createLogFile("addDevice", ParameterConst.currentMultiBleLogName, true);
            ParameterConst.addLogMsg("addDevice", ParameterConst.currentMultiBleLogName, "多设备蓝牙配网开始", false);

            ParameterConst.isBluetoothSingle = false;
            // The name in the field is sent; the user may have edited it.
            AddDeviceListActivity.enterThis(mContext, macValues, pidValues, text, password);
            finish();
        } else if (TextUtils.equals(type, "3")) {
            // Maps pid to a label; the first matching test wins, and an unmatched pid leaves the
            // label empty in the popup text.
            String connectName = "";
            if (TextUtils.equals(pid, "CC1296BC")) {
                connectName = TextUtils.equals(scanType, "t2") ? ParameterConst.T2OrT2Pro : ParameterConst.T2;
            } else if (TextUtils.equals(pid, "CB5C9D2B")) {
                connectName = ParameterConst.T2Max;
            } else if (ParameterConst.isK3Pid(pid)) {
                connectName = ParameterConst.K3;
            } else if (ParameterConst.isK2Pid(pid)) {
                connectName = ParameterConst.K2;
            } else if (ParameterConst.isT3Pid(pid)) {
                connectName = ParameterConst.T3;
            } else if (ParameterConst.isT3ProPid(pid)) {
                connectName = ParameterConst.T3Pro;
            } else if (ParameterConst.isG2Pid(pid)) {
                connectName = ParameterConst.G2;
            } else if (ParameterConst.isG2ProPid(pid)) {
                connectName = ParameterConst.G2Pro;
            } else if (ParameterConst.isG1Pid(pid)) {
                connectName = ParameterConst.G1;
            } else if (ParameterConst.isF4Pid(pid)) {
                connectName = ParameterConst.F4;
            }
            // The name in the field is the one handed over once the device network is joined.
            connectedWifiName = text;
            showPop(connectName);
        } else if (TextUtils.equals(type, "2")) {
            // Marks the single-device flow before leaving; type "1" sets the same flag to false.
            ParameterConst.isBluetoothSingle = true;
            if (StringUtil.isBlank(connectedWifiName)) {
                connectedWifiName = text;
            }
            AddDeviceSingleCompleteActivity.enterThis(mContext, text, password);
            finish();
        }
    }

    /**
     * Run from handler message 1 once the user is back. If connectedWifiName already holds a
     * "Treeow-" name, isNameTreeow opens the connect screen and this one finishes. Otherwise the
     * SSID is re-read with argument "2", so settingWifiName repeats the check on the fresh name.
     */
    private void toApSingDeviceConnect() {
        if (isNameTreeow()) {
            finish();
        } else {
            getSSID("2");
        }
    }

    /**
     * A blank or null connectedWifiName returns false with no side effects. On a match, it hides
     * loading and clears all handler messages, stopping the poll and the pending message 2. It
     * then passes deviceConnectWifiName, not the Treeow name, with the current password field. The
     * substring is "Treeow-", while settingWifiName tests "Treeow", so "Treeow_1" passes the
     * latter but returns false here.
     */
    private boolean isNameTreeow() {
        if (StringUtil.isBlank(connectedWifiName)) {
            return false;
        }

        boolean contains = connectedWifiName.contains("Treeow-");
        LogUtils.log(LogUtils.Type.D, "Test->", "检查wifi信息-oldName:" + deviceConnectWifiName + "-newName:" + connectedWifiName);
        if (contains) {
            hideLoading();
            mHandler.removeCallbacksAndMessages(null);
            AddDeviceConnectActivity.enterThis(mContext, deviceConnectWifiName, binding.addDeviceWifiPasEdit.getText().toString());
        }

        return contains;
    }

    /**
     * True only between onResume and onPause; gates the field update in settingWifiName and the
     * poll step in mHandler.
     */
    private boolean isVisibleToUser = false;
    /**
     * Takes connectedWifiName's value just before it is replaced by a Treeow SSID, so it keeps the
     * network seen or typed before the switch; stays empty until then.
     */
    private String deviceConnectWifiName = "";

    /**
     * Inside the callbacks this parameter shadows the field, so settingWifiName's "2" test reads
     * the argument: "1" from onResume, "2" from toApSingDeviceConnect.
     */
    private void getSSID(String type) {
        if (isFinishing()) return;
        //动态权限申请处理
        addWifiInfoLog(false, false, "检查位置权限");
        ArrayList<String> permissions = new ArrayList<>(Arrays.asList());
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        PermissionUtils permissionUtils = new PermissionUtils(mContext);
        permissionUtils.setCallBack(new PermissionUtils.CallBack() {
            @Override
            public void onGrant() {
                try {
                    addWifiInfoLog(false, false, "位置权限检查通过");
                    addWifiInfoLog(false, false, "开始获取SSID");
                    WifiManagerUtils.getInstance().getWifiSSID(mContext, new WifiManagerUtils.OnNewWIFICallBack() {
                        @Override
                        public void onNewWifi(String name) {
                            addWifiInfoLog(false, false, "获取到SSID：" + name);
                            String network = WifiManagerUtils.getInstance().is5GOr24G(mContext, name);
                            addWifiInfoLog(false, false, "2.4G/5G=Type：" + network);
                            LogUtils.log(LogUtils.Type.D, "Test->", "WIFI1：" + name + "-" + network);
                            // Unlike onClickNext, a "2" result here only toasts; the name is still
                            // written into the field.
                            if (TextUtils.equals(network, "2")) {
                                ToastUtil.getInstance().toastContent(R.string.text_addDeviceTab36);
                            }

                            // A blank first result on API 29 or later triggers a second lookup
                            // through getNewSsidName, whose result is used as is, even if blank.
                            if (StringUtil.isBlank(name) && Build.VERSION.SDK_INT >= 29) {
                                WifiManagerUtils.getInstance().getNewSsidName(mContext, new WifiManagerUtils.OnNewWIFICallBack() {
                                    @Override
                                    public void onNewWifi(String name) {
                                        String network = WifiManagerUtils.getInstance().is5GOr24G(mContext, name);
                                        LogUtils.log(LogUtils.Type.D, "Test->", "WIFI1：" + name + "-" + network);
                                        if (TextUtils.equals(network, "2")) {
                                            ToastUtil.getInstance().toastContent(R.string.text_addDeviceTab36);
                                        }
                                        settingWifiName(name);
                                    }
                                });
                            } else {
                                settingWifiName(name);
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failing lookup is logged and the log closed; the field keeps its old text.
                    addWifiInfoLog(false, false, "开始获取SSID_Error:" + e.getLocalizedMessage());
                    addWifiInfoLog(false, true, "");
                    LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                }
            }

            private void settingWifiName(String ssidName) {
                // Checked again inside the Runnable because the activity can be destroyed between
                // posting and running.
                if (isDestroyed) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isDestroyed) {
                            return;
                        }

                        try {
                            if (isVisibleToUser) {
                                // Example: connectedWifiName "MyNet" and the phone now on
                                // "Treeow-AB" gives deviceConnectWifiName "MyNet" and
                                // connectedWifiName "Treeow-AB". If connectedWifiName already held
                                // a Treeow name, the field is left alone and isNameTreeow decides.
                                if (ssidName.contains("Treeow")) {
                                    LogUtils.log(LogUtils.Type.D, "Test->", "查询到设备AP已连接保存OldWifiName:" + connectedWifiName + "-newName:" + ssidName);
                                    if (connectedWifiName.contains("Treeow")) {
                                        if (isNameTreeow()) {
                                            finish();
                                        }
                                        return;
                                    } else {
                                        deviceConnectWifiName = connectedWifiName;
                                    }
                                }
                                connectedWifiName = ssidName;
                                // A blank SSID empties the field and shows text_addDeviceTab36 as
                                // the hint.
                                if (StringUtil.isBlank(connectedWifiName)) {
                                    binding.addDeviceWifiAccountEdit.setText(connectedWifiName);
                                    binding.addDeviceWifiAccountEdit.setHint(R.string.text_addDeviceTab36);
                                } else {
                                    addWifiInfoLog(false, false, "设置WIFI名称：" + connectedWifiName);
                                    addWifiInfoLog(false, true, "");
                                    if (TextUtils.equals(type, "2")) {
                                        if (isNameTreeow()) {
                                            finish();
                                        } else {
                                            // Strips the quotes that wrap SSIDs as Android reports
                                            // them, so "\"MyNet\"" shows as MyNet.
                                            binding.addDeviceWifiAccountEdit.setText(connectedWifiName.replaceAll("\"", ""));
                                        }
                                    } else {
                                        binding.addDeviceWifiAccountEdit.setText(connectedWifiName.replaceAll("\"", ""));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                        }
                    }
                });
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                addWifiInfoLog(false, false, "位置权限检查不通过");
                ToastUtil.getInstance().toastContent(String.format(mContext.getString(R.string.text_permission),mContext.getString(R.string.text_location_permission)));
            }
        });
        permissionUtils.setPermission(permissions);
    }

    private void toWifi() {
        // Opens the system Wi-Fi settings screen; the user comes back through onResume.
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Message 1 re-queues itself every 500 ms until toWifiSetting is set and the screen is
     * visible. Then it queues message 2 for 3000 ms later, calls toApSingDeviceConnect, and does
     * not re-send 1, so polling ends there. Trace: Connect tapped, message 1 at 1000 ms finds the
     * screen paused and repeats; the user returns, and the next message 1 runs the check. Message
     * 2 only hides loading.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    LogUtils.log(LogUtils.Type.D, "Test->", "定时查询SSID");
                    if (toWifiSetting && isVisibleToUser) {
                        sendEmptyMessageDelayed(2, 3000);
                        toApSingDeviceConnect();
                    } else {
                        sendEmptyMessageDelayed(1, 500);
                    }
                    break;
                case 2:
                    hideLoading();
                    break;
            }
        }
    };
    /**
     * volatile, so the write in onDestroy is seen by the check in settingWifiName on whatever
     * thread the SSID callback calls it.
     */
    private volatile boolean isDestroyed = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
        // Drops any queued poll so no message reaches a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisibleToUser = true;
        LogUtils.log(LogUtils.Type.D, "Test->", "onResume->");
        try {
            // Each resume starts a fresh Wi-Fi info log and re-reads the SSID, which refreshes the
            // field after a trip to settings; exceptions are dropped.
            addWifiInfoLog(true, false, "");
            getSSID("1");
        } catch (Exception e) {
        }
    }

    /**
     * Set only by the popup's Connect button; message 1 keeps waiting until it is true.
     */
    private boolean toWifiSetting = false;

    @Override
    protected void onPause() {
        super.onPause();
        isVisibleToUser = false;
    }

    private void showPop(String title) {
        @SuppressLint("InflateParams") View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);

        // With the close icon hidden, the popup offers only Cancel and Connect.
        popView.findViewById(R.id.popHintCloseIv).setVisibility(View.GONE);

        final PopUtils popupUtil = new PopUtils(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupUtil.showPop(binding.layout_2);
        TextView popHintYesTv = popView.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = popView.findViewById(R.id.popHintNoTv);
        TextView popHintContentTv = popView.findViewById(R.id.popHintContentTv);

        popHintNoTv.setText(R.string.text_cancel);
        popHintYesTv.setText(R.string.text_toConnect);
        popHintContentTv.setText(String.format(getString(R.string.text_apHttpHint), title));

        popHintNoTv.setOnClickListener(v -> {
            popupUtil.dismissPopupWindow();
        });
        popHintYesTv.setOnClickListener(v -> {
            // Clearing first means repeated taps leave a single polling chain.
            mHandler.removeCallbacksAndMessages(null);
            toWifiSetting = true;
            toWifi();
            mHandler.sendEmptyMessageDelayed(1, 1000);
            popupUtil.dismissPopupWindow();
        });
    }

    /**
     * isStart clears every log flag through falseLogMsg, enables this log, creates a daily file
     * and writes the start line. isStop writes the closing line with the last argument true;
     * otherwise msg is appended. Non-start writes are skipped while isAddWifiLogMsg is false, for
     * example after the type "1" branch calls falseLogMsg.
     */
    private void addWifiInfoLog(boolean isStart, boolean isStop, String msg) {
        if (isStart) {
            ParameterConst.falseLogMsg();
            ParameterConst.isAddWifiLogMsg = true;
            ParameterConst.currentAddWifiLogName = LogSaveUtils.createDailyLogFileName("配网WIFI信息获取");
            ParameterConst.createLogFile("addDeviceWifiInfo", ParameterConst.currentAddWifiLogName, false);
            if (ParameterConst.isAddWifiLogMsg) {
                ParameterConst.addLogMsg("addDeviceWifiInfo", ParameterConst.currentAddWifiLogName, "开始获取WIFI信息", false);
            }
        } else {
            if (isStop) {
                //结束
                if (ParameterConst.isAddWifiLogMsg) {
                    ParameterConst.addLogMsg("addDeviceWifiInfo", ParameterConst.currentAddWifiLogName, "本次获取WIFI信息动作结束", true);
                }
            } else {
                if (ParameterConst.isAddWifiLogMsg) {
                    ParameterConst.addLogMsg("addDeviceWifiInfo", ParameterConst.currentAddWifiLogName, msg, false);
                }
            }
        }
    }
}

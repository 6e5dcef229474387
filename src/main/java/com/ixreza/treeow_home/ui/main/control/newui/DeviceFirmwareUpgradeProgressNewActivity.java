/*
 * Shows the progress of a firmware upgrade for one device, chosen by the serial passed to
 * enterThis. initData styles the page from that serial, starts a 600-tick one-second countdown on
 * handlerM10 and calls getUpgradePack(""), which lists firmware versions, counts pending packages
 * into canUpgradedNumber and starts handler polling getUpdateStatusQuery every 2 seconds. When
 * polling sees status go back to "0" after a non-"0" status, getUpgradePack("2") counts the
 * packages still pending and compares that with canUpgradedNumber to show success or failure.
 * Status "8", countdown expiry, the final check and a parse error each send handler message 1,
 * which closes this page after 3 seconds.
 */
package com.ixreza.treeow_home.ui.main.control.newui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.bean.firmware.FirmwareUpgradePackBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.ActivityCollector;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.databinding.ActivityDeviceFirmwareUpgradeProgressNewBinding;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * @description 设备固件升级进度
 **/
public class DeviceFirmwareUpgradeProgressNewActivity extends BaseActivity {
    /**
     * Inflated in initView; initData and every callback write to views through it, so it must
     * exist before initData runs.
     */
    private ActivityDeviceFirmwareUpgradeProgressNewBinding binding;
    private String deviceSerial;//设备序列号

    /**
     * The serial travels as the "deviceSerial" extra, and initData reads it back under the same
     * key, so both strings must stay equal.
     */
    public static void enterThis(Context context,String deviceSerial){
        Intent intent = new Intent(context, DeviceFirmwareUpgradeProgressNewActivity.class);
        intent.putExtra("deviceSerial",deviceSerial);
        context.startActivity(intent);
    }

    //1-G、F系列设备
    private int greenOrBlueType = 0;
    /**
     * Inflates the layout, attaches it to the base activity's container, sets the title and wires
     * the back button; it does no data work.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityDeviceFirmwareUpgradeProgressNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        setTitleNew(R.string.text_deviceTab10);
        setBackViewOnClick();
    }

    @Override
    protected void initData() {
        // Every later branch and both request bodies use this value.
        deviceSerial = getIntent().getStringExtra("deviceSerial");

        // G and F series pages get greenOrBlueType 1, which is passed to every toast here, and a
        // different top image; all other devices get 0.
        if (ParameterConst.isGPid(deviceSerial) || ParameterConst.isFPid(deviceSerial)){
            greenOrBlueType = 1;
            showNewUi(R.color.colorF5F7FA,R.mipmap.ic_new_details_1);
        }else {
            greenOrBlueType = 0;
            showNewUi(R.color.colorF5F7FA,R.mipmap.ic_new_top_bg_1);
        }

        // These three serial substrings are tested before any product-id check, so they win over a
        // later match; if nothing matches, the image view keeps whatever the layout sets.
        if (deviceSerial.contains("CC1296BC") || deviceSerial.contains("C37780B2") || deviceSerial.contains("CB5C9D2B")){
            binding.firmwareNewDeviceIv.setImageResource(ParameterConst.T2IC);
        }else if (ParameterConst.isK3Pid(deviceSerial)){
            binding.firmwareNewDeviceIv.setImageResource(ParameterConst.K3IC);
        }else if (ParameterConst.isK2Pid(deviceSerial)){
            binding.firmwareNewDeviceIv.setImageResource(ParameterConst.K2IC);
        }else if (ParameterConst.isT3Pid(deviceSerial)){
            binding.firmwareNewDeviceIv.setImageResource(ParameterConst.T3IC);
        }else if (ParameterConst.isT3ProPid(deviceSerial)){
            binding.firmwareNewDeviceIv.setImageResource(ParameterConst.T3ProIC);
        }else if (ParameterConst.isG2Pid(deviceSerial)){
            binding.firmwareNewDeviceIv.setImageResource(ParameterConst.G2IC);
        }else if (ParameterConst.isG2ProPid(deviceSerial)){
            binding.firmwareNewDeviceIv.setImageResource(ParameterConst.G2ProIC);
        }else if (ParameterConst.isG1Pid(deviceSerial)){
            binding.firmwareNewDeviceIv.setImageResource(ParameterConst.G1IC);
        }else if (ParameterConst.isF4Pid(deviceSerial)){
            binding.firmwareNewDeviceIv.setImageResource(ParameterConst.F4IC);
        }

        // Footer text is three string resources joined by newlines.
        binding.firmwareNewBottomValueTv.setText(getString(R.string.text_copyrightHintText1) + "\n" + getString(R.string.text_copyrightHintText2) + "\n" + getString(R.string.text_icpValue));
        // First countdown tick after 1 second; each tick reschedules the next, so 600 ticks give
        // about ten minutes before the page gives up.
        handlerM10.sendEmptyMessageDelayed(0,1000);
        // An empty code selects the initial listing path of getUpgradePack rather than the final
        // check.
        getUpgradePack("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending polls, countdown ticks and delayed exits so none of them runs against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        handlerM10.removeCallbacksAndMessages(null);
    }

    /**
     * Last percentage from the status query; status "7" overrides it to 100.
     */
    private int process;//升级进度
    /**
     * Message 0 polls the status and reschedules itself; message 1 leaves the page, reopening the
     * upgrade page if it is open.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                getUpdateStatusQuery();
                // The next poll is queued whatever the request returns, so polling only stops when
                // removeCallbacksAndMessages clears this handler.
                handler.sendEmptyMessageDelayed(0,2000);
            }else if (msg.what == 1){
                //记录退出页面的固件升级日志
                if (ParameterConst.isFirmwareUpgrade) {
                    ParameterConst.addLogMsg("firmwareUpgrade", ParameterConst.currentFirmwareUpgradeLogName, "退出页面", true);
                }
                // Searches the open activities by simple class name for the upgrade page; only the
                // first match is finished.
                boolean b = false;
                for (Activity activity : ActivityCollector.activities) {
                    if (TextUtils.equals(activity.getClass().getSimpleName(),"DeviceFirmwareUpgradeNewActivity")){
                        activity.finish();
                        b = true;
                        break;
                    }
                }
                if (b){
                    // After a 1 second delay the upgrade page is started again for the same serial
                    // and this page finishes, so the user returns to a freshly loaded upgrade
                    // page; without a match this page just finishes.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DeviceFirmwareUpgradeNewActivity.enterThis(mContext,deviceSerial);
                            finish();
                        }
                    },1000);
                }else {
                    finish();
                }
            }
        }
    };

    /**
     * GET request sending the stored access token as a header and the serial as a parameter; only
     * onSuccess and onServerErrorMsg act.
     */
    private void getUpdateStatusQuery(){
        String url = "https://api.vendor.example/api/route/ota/process";
        HashMap<String,String> headerMap = new HashMap<>();
        headerMap.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        HashMap<String,Object> bodyMap = new HashMap<>();
        bodyMap.put("deviceSerial",deviceSerial);
        RetrofitUtil.get(mContext, headerMap, "https://api.vendor.example", url, bodyMap, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg,greenOrBlueType);
            }
            @Override
            public void onSuccess(String result) {
                try {
                    // The raw response is appended to the upgrade log only while the global
                    // upgrade flag is set.
                    if (ParameterConst.isFirmwareUpgrade){
                        ParameterConst.addLogMsg("firmwareUpgrade",ParameterConst.currentFirmwareUpgradeLogName,"升级状态:" + result,false);
                    }
                    JSONObject jo = new JSONObject(result);
                    JSONObject metaJo = jo.optJSONObject("meta");
                    if (metaJo != null){
                        int mateCode = metaJo.optInt("code");
                        // A meta code of 0 is treated as success; any other code shows the server
                        // message.
                        if (mateCode == 0) {
                            JSONObject jsonObject = jo.optJSONObject("data");
                            String status = jsonObject.optString("status");
                            LogUtils.log(LogUtils.Type.D,"Test->","升级状态回调:" + status + "-" + isStartProcess  + "-" + result);
                            // Progress is read before the status branch, so each displayed status
                            // shows the percentage from the same response.
                            process = jsonObject.optInt("process");
                            String value = "";
                            // Trace: first poll "0" shows hint 0 and sets isStartProcess; later
                            // "0" with oldStatus "0" returns with no UI change; after "3",
                            // oldStatus is "3", so the next "0" is taken as the end of the
                            // upgrade. The early return also leaves oldStatus unchanged.
                            if (TextUtils.equals(status,"0")){
                                if (isStartProcess){
                                    if (!TextUtils.equals(oldStatus,"0")){
                                        isStartProcess = false;
                                        //升级结束，重新检查固件包
                                        handler.removeCallbacksAndMessages(null);
                                        getUpgradePack("2");
                                    }
                                    return;
                                }else {
                                    value = getString(R.string.text_firmwareHintText0);
                                }
                            }else if (TextUtils.equals(status,"1")){
                                value = getString(R.string.text_firmwareHintText1);
                            }else if (TextUtils.equals(status,"2")){
                                value = getString(R.string.text_firmwareHintText2);
                            }else if (TextUtils.equals(status,"3")){
                                value = getString(R.string.text_firmwareHintText3);
                            }else if (TextUtils.equals(status,"4")){
                                value = getString(R.string.text_firmwareHintText4);
                            }else if (TextUtils.equals(status,"5")){
                                value = getString(R.string.text_firmwareHintText5);
                            }else if (TextUtils.equals(status,"6")){
                                value = getString(R.string.text_firmwareHintText6);
                            }else if (TextUtils.equals(status,"7")){
                                value = getString(R.string.text_firmwareHintText7);
                                // Status "7" forces the bar to show 100 whatever percentage the
                                // server sent.
                                process = 100;
                            }else if (TextUtils.equals(status,"8")){
                                value = getString(R.string.text_firmwareHintText8);
                                //延迟3秒退出界面
                                handler.sendEmptyMessageDelayed(1,3000);
                            }
                            // Remembered for the next poll's status "0" test; isStartProcess marks
                            // that at least one status has been shown.
                            oldStatus = status;
                            isStartProcess = true;
                            binding.firmwareNewProgressView.setProgress(process);
                            binding.firmwareNewProgressTv.setText(process + getString(R.string.text_scale));
                            // Only while more than 5 ticks remain; in the last seconds the
                            // countdown's failure text is not overwritten by a late status.
                            if (minutes10>5){
                                binding.firmwareNewProgressValueTv.setText(value);
                            }
                        }else {
                            String message = metaJo.optString("message");
                            ToastUtil.getInstance().toastContent(message,greenOrBlueType);
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            // Transport errors are ignored here; the next scheduled poll simply tries again.
            @Override
            public void onError(Throwable e, String codeStr, String message) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String message) {

            }
        });
    }

    /**
     * Remaining countdown ticks, one per second, starting at 600.
     */
    private int minutes10 = 600;
    private Handler handlerM10 = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                // Each tick is also written to the upgrade log while the global flag is set.
                minutes10 = minutes10 - 1;
                LogUtils.log(LogUtils.Type.D,"Test->",minutes10 + "");
                if (ParameterConst.isFirmwareUpgrade){
                    ParameterConst.addLogMsg("firmwareUpgrade",ParameterConst.currentFirmwareUpgradeLogName,"倒计时：" + minutes10,false);
                }
                // At zero, polling stops, the failure text is shown and the page exits after 3
                // seconds; the countdown does not reschedule itself after that.
                if (minutes10 <= 0){
                    handler.removeCallbacksAndMessages(null);
                    binding.firmwareNewProgressValueTv.setText(getString(R.string.text_firmwareHintText8));
                    handler.sendEmptyMessageDelayed(1,3000);
                }else {
                    handlerM10.sendEmptyMessageDelayed(0,1000);
                }
            }
        }
    };

    /**
     * isStartProcess and oldStatus are shared between polls; the two counters are shared between
     * the initial and the final package check.
     */
    private boolean isStartProcess = false;//是否已经开始升级
    private String oldStatus = "0";
    private int canUpgradedNumber = 0;//可以升级的固件包数量
    private int completeUpgradedNumber = 0;//已经完成升级的固件包数量
    /**
     * Code "2" runs the final check after an upgrade; any other code runs the initial listing that
     * starts polling.
     */
    private void getUpgradePack(String code){
        String url = "https://api.vendor.example/api/route/ota/package/checkUpgrade";
        HashMap<String,String> headerMap = new HashMap<>();
        headerMap.put("accessToken", SpUtil.getInstance().getString("openAccessToken"));
        // The language header follows the stored app language: "zh" sends zh_CN, any other value
        // sends en_US.
        if (TextUtils.equals(SpUtil.getInstance().getString("Language_value"),"zh")){
            headerMap.put("language", "zh_CN");
        }else{
            headerMap.put("language", "en_US");
        }
        HashMap<String,Object> bodyMap = new HashMap<>();
        bodyMap.put("deviceSerial",deviceSerial);
        RetrofitUtil.get(mContext, headerMap, "https://api.vendor.example", url, bodyMap, mCompositeDisposable, new RetrofitCallback() {
            // The loading indicator is shown only for this package check, not for the status
            // polls.
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String message) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg,greenOrBlueType);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jo = new JSONObject(result);
                    JSONObject metaJo = jo.optJSONObject("meta");
                    if (metaJo != null){
                        int mateCode = metaJo.optInt("code");
                        if (mateCode == 0) {
                            FirmwareUpgradePackBean firmwareUpgradePackBean = JSONUtils.toObjectClass(result,FirmwareUpgradePackBean.class);
                            FirmwareUpgradePackBean.DataChild dataChild = firmwareUpgradePackBean.getData();
                            if (dataChild != null){
                                List<FirmwareUpgradePackBean.DataChild.ListChild> list = dataChild.getList();
                                // The final check reuses the same endpoint and counts entries that
                                // still carry a package.
                                if (TextUtils.equals(code,"2")){
                                    //升级结束后统计仍可升级的固件包
                                    for (FirmwareUpgradePackBean.DataChild.ListChild listChild : list) {
                                        // An entry with a package object is still upgradable, so
                                        // each one here is a package the upgrade did not install.
                                        if (listChild.getPkg() != null){
                                            completeUpgradedNumber++;
                                            LogUtils.log(LogUtils.Type.D,"Test->","完成时的固件包数量:" + completeUpgradedNumber  + "-" + result);
                                            if (ParameterConst.isFirmwareUpgrade){
                                                ParameterConst.addLogMsg("firmwareUpgrade",ParameterConst.currentFirmwareUpgradeLogName,"完成时的固件包数量:" + completeUpgradedNumber  + "-" + result,false);
                                            }
                                        }
                                    }
                                    // Stops the countdown so its timeout cannot replace the result
                                    // shown below.
                                    handlerM10.removeCallbacksAndMessages(null);
                                    LogUtils.log(LogUtils.Type.D,"Test->","升级完成检测->" + completeUpgradedNumber + "-" + canUpgradedNumber + "-" + list.size());
                                    if (ParameterConst.isFirmwareUpgrade){
                                        ParameterConst.addLogMsg("firmwareUpgrade",ParameterConst.currentFirmwareUpgradeLogName,"升级完成检测->" + completeUpgradedNumber + "-" + canUpgradedNumber + "-" + list.size(),false);
                                    }
                                    // Example: 2 packages pending at first and 0 afterwards gives
                                    // 0 < 2, success; 2 still pending gives 2 >= 2, failure. With
                                    // 0 pending at first, 0 >= 0 also shows failure.
                                    if (completeUpgradedNumber >= canUpgradedNumber){
                                        binding.firmwareNewProgressValueTv.setText(getString(R.string.text_firmwareHintText8));
                                        LogUtils.log(LogUtils.Type.D,"Test->","升级失败1");
                                        if (ParameterConst.isFirmwareUpgrade){
                                            ParameterConst.addLogMsg("firmwareUpgrade",ParameterConst.currentFirmwareUpgradeLogName,"升级失败",false);
                                        }
                                    }else {
                                        LogUtils.log(LogUtils.Type.D,"Test->","升级成功");
                                        if (ParameterConst.isFirmwareUpgrade){
                                            ParameterConst.addLogMsg("firmwareUpgrade",ParameterConst.currentFirmwareUpgradeLogName,"升级成功",false);
                                        }
                                        binding.firmwareNewProgressValueTv.setText(getString(R.string.text_firmwareHintText7));
                                    }
                                    //延迟3秒退出界面
                                    handler.sendEmptyMessageDelayed(1,3000);
                                }else {
                                    // Builds one line per firmware entry for the version summary.
                                    StringBuffer stringBuffer = new StringBuffer();
                                    for (int i = 0; i < list.size(); i++) {
                                        FirmwareUpgradePackBean.DataChild.ListChild listChild = list.get(i);
                                        FirmwareUpgradePackBean.DataChild.ListChild.PkgChild pkgChild = listChild.getPkg();
                                        String deviceModel = listChild.getProductModel();
                                        String version;
                                        if (pkgChild != null){
                                            // Each entry with a package counts toward
                                            // canUpgradedNumber, the baseline for the final check.
                                            canUpgradedNumber++;
                                            // Only the first space-separated token is shown, e.g.
                                            // "1.2.3 build" becomes "1.2.3"; the new package
                                            // version is used when one exists, otherwise the
                                            // current version.
                                            version = pkgChild.getFirmwareVersion().split(" ")[0];
                                        }else {
                                            version = listChild.getVersion().split(" ")[0];
                                        }
                                        // "_MCU" entries are always listed, "_KEY" entries only
                                        // when a package is pending, and every other model under
                                        // the general label.
                                        if (deviceModel.contains("_MCU")){
                                            stringBuffer.append(getString(R.string.text_deviceTab33) + version).append("\n");
                                        }else if (deviceModel.contains("_KEY")){
                                            if (pkgChild != null){
                                                stringBuffer.append(getString(R.string.text_deviceTab34) + version).append("\n");
                                            }
                                        }else {
                                            stringBuffer.append(getString(R.string.text_deviceTab32) + version).append("\n");
                                        }
                                        // Set on each pass; after the loop the view holds the
                                        // whole summary.
                                        binding.firmwareNewValueTv.setText(stringBuffer);
                                    }
                                    LogUtils.log(LogUtils.Type.D,"Test->","检查时的固件包数量:" + canUpgradedNumber);
                                    if (ParameterConst.isFirmwareUpgrade){
                                        ParameterConst.addLogMsg("firmwareUpgrade",ParameterConst.currentFirmwareUpgradeLogName,"检查时的固件包数量:" + canUpgradedNumber,false);
                                    }
                                    //获取当前升级状态
                                    handler.sendEmptyMessageDelayed(0,0);
                                }
                            }
                        }else {
                            String message = metaJo.optString("message");
                            ToastUtil.getInstance().toastContent(message,greenOrBlueType);
                        }
                    }else {
                        // A response without meta gets an error toast and no polling.
                        ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_errorValue),"metaJo=null"),greenOrBlueType);
                    }
                } catch (Exception ignored) {
                    // Any parse failure, such as a missing field, shows the failure text and exits
                    // after 3 seconds.
                    binding.firmwareNewProgressValueTv.setText(getString(R.string.text_firmwareHintText8));
                    handler.sendEmptyMessageDelayed(1,3000);
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_errorValue),"parseUpgradePackError"),greenOrBlueType);
                }
            }

            // Transport errors are ignored here; on the initial check this leaves only the
            // countdown to close the page.
            @Override
            public void onError(Throwable e, String codeStr, String message) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }
}

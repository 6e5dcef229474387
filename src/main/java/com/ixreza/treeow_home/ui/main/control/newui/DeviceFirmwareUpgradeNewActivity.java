/*
 * Checks a device for firmware upgrade packages, lists them, and lets the user start an upgrade.
 * initData reads the serial, picks the theme, switch image and product picture, then calls
 * getUpgradePack. setData turns the response into beans, the adapter's rows, and modulesJa, the
 * package list sent to the trigger call. The Yes button asks for confirmation, then
 * getUpgradeTriggers posts the serial with modulesJa and opens the progress screen when meta.code
 * is 200. A "refreshState" EventBus event addressed to this class clears the list and queries
 * again. The log flag and log file name kept in ParameterConst are shared across these steps.
 */
package com.ixreza.treeow_home.ui.main.control.newui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.adapter.FirmwareUpgradableDataValueNewItemAdapter;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.bean.firmware.FirmwareUpgradePackBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.log.LogSaveUtils;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityDeviceFirmwareUpgradeNewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceFirmwareUpgradeNewActivity extends BaseActivity implements View.OnClickListener {
    private ActivityDeviceFirmwareUpgradeNewBinding binding;
    /**
     * Theme flag for toasts and buttons: 1 when the serial matches isGPid or isFPid, else 0.
     */
    private int greenOrBlueType=0;
    private String deviceSerial;
    private FirmwareUpgradableDataValueNewItemAdapter firmwareUpgradableDataValueNewItemAdapter;
    /**
     * The same list object handed to the adapter, so it is cleared and refilled in place and then
     * followed by notifyDataSetChanged.
     */
    private ArrayList<FirmwareUpgradePackBean.DataChild.ListChild> beans;
    /**
     * Null until a successful setData. Each entry holds packageId, productModel and
     * firmwareVersion, and Yes refuses to go on while it is null or empty.
     */
    private JSONArray modulesJa;

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityDeviceFirmwareUpgradeNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        setTitleNew(R.string.text_deviceTab10);
        setBackViewOnClick();
        initClick();
        initList();
    }

    /**
     * The adapter keeps a reference to beans, so replacing the field instead of mutating it would
     * detach the list shown on screen.
     */
    private void initList(){
        beans=new ArrayList<>();
        firmwareUpgradableDataValueNewItemAdapter=new FirmwareUpgradableDataValueNewItemAdapter(beans);
        binding.firmwareUpgradeNewValueRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.firmwareUpgradeNewValueRecycler.setAdapter(firmwareUpgradableDataValueNewItemAdapter);
    }

    /**
     * All three views route to this activity's onClick, which dispatches on the view id.
     */
    private void initClick(){
        binding.firmwareUpgradeNewYesTv.setOnClickListener(this);
        binding.firmwareUpgradeNewNoTv.setOnClickListener(this);
        binding.switchIv.setOnClickListener(this);
    }

    public static void enterThis(Context context,String deviceSerial){
        Intent intent=new Intent(context,DeviceFirmwareUpgradeNewActivity.class);

        intent.putExtra("deviceSerial",deviceSerial);

        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        deviceSerial=intent.getStringExtra("deviceSerial");
        // The adapter also needs the serial. This relies on initList having created the adapter
        // during initView.
        firmwareUpgradableDataValueNewItemAdapter.deviceSerial=deviceSerial;

        // The theme also selects the switch image from the stored per-device upgrade switch. The
        // "on" image differs by theme, while the "off" image is the same for both.
        if(ParameterConst.isGPid(deviceSerial)||ParameterConst.isFPid(deviceSerial)){
            greenOrBlueType=1;
            showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
            binding.firmwareUpgradeNewYesTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_13));
            if(ParameterConst.getDeviceUpgradeSwitch(deviceSerial)){
                binding.switchIv.setImageResource(R.mipmap.ic_new_switch_2_se);
            }else {
                binding.switchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            }
        }else {
            greenOrBlueType=0;
            showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
            binding.firmwareUpgradeNewYesTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_78));
            if(ParameterConst.getDeviceUpgradeSwitch(deviceSerial)){
                binding.switchIv.setImageResource(R.mipmap.ic_new_switch_lv_2_se);
            }else {
                binding.switchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            }
        }
        // These three substring checks run before the product-id checks, so they take precedence.
        // If nothing matches, the image is left as defined in the layout.
        if(deviceSerial.contains("CC1296BC")||deviceSerial.contains("C37780B2")||deviceSerial.contains("CB5C9D2B")){
            binding.firmwareUpgradeNewIv.setImageResource(ParameterConst.T2IC);
        }else if(ParameterConst.isK3Pid(deviceSerial)){
            binding.firmwareUpgradeNewIv.setImageResource(ParameterConst.K3IC);
        }else if(ParameterConst.isK2Pid(deviceSerial)){
            binding.firmwareUpgradeNewIv.setImageResource(ParameterConst.K2IC);
        }else if(ParameterConst.isT3Pid(deviceSerial)){
            binding.firmwareUpgradeNewIv.setImageResource(ParameterConst.T3IC);
        }else if(ParameterConst.isT3ProPid(deviceSerial)){
            binding.firmwareUpgradeNewIv.setImageResource(ParameterConst.T3ProIC);
        }else if(ParameterConst.isG2Pid(deviceSerial)){
            binding.firmwareUpgradeNewIv.setImageResource(ParameterConst.G2IC);
        }else if(ParameterConst.isG2ProPid(deviceSerial)){
            binding.firmwareUpgradeNewIv.setImageResource(ParameterConst.G2ProIC);
        }else if(ParameterConst.isG1Pid(deviceSerial)){
            binding.firmwareUpgradeNewIv.setImageResource(ParameterConst.G1IC);
        }else if(ParameterConst.isF4Pid(deviceSerial)){
            binding.firmwareUpgradeNewIv.setImageResource(ParameterConst.F4IC);
        }

        getUpgradePack();
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id==R.id.firmwareUpgradeNewYesTv){
            // Blocks the confirmation popup when no upgradable module was parsed, for example when
            // the last check returned only items without a pkg.
            if(modulesJa==null||modulesJa.length()<=0){
                ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_errorValue),"modulesJa=null"),greenOrBlueType);
                return;
            }
            // Full-screen confirmation popup anchored on the root view. Close and No only dismiss
            // it.
            View view = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
            PopUtils popUtils = new PopUtils(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popUtils.showPop(binding.main);
            popUtils.setClick(false);
            TextView yesTv=view.findViewById(R.id.popHintYesTv);
            TextView noTv=view.findViewById(R.id.popHintNoTv);
            TextView titleTv=view.findViewById(R.id.popHintTitleTv);
            ImageView contentIv=view.findViewById(R.id.popHintContentIv);
            TextView contentTv=view.findViewById(R.id.popHintContentTv);
            ImageView closeIv=view.findViewById(R.id.popHintCloseIv);


            // The confirm button shape follows the theme: corner shape 66 for flag 1, 78
            // otherwise.
            if(greenOrBlueType==1){
                yesTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_66));
            }else {
                yesTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_78));
            }
            contentIv.setImageResource(R.mipmap.ic_hint_2);
            contentTv.setText(R.string.text_upgradeOrNot);


            closeIv.setOnClickListener(v1 -> {
                popUtils.dismissPopupWindow();
            });

            noTv.setOnClickListener(v1 -> {
                popUtils.dismissPopupWindow();
            });

            yesTv.setOnClickListener(v1 -> {
                // Appends to the current firmware log only while isFirmwareUpgrade is set, which
                // setData sets after a successful check.
                if(ParameterConst.isFirmwareUpgrade){
                    ParameterConst.addLogMsg("firmwareUpgrade",ParameterConst.currentFirmwareUpgradeLogName,"去升级："+deviceSerial+"<->"+modulesJa,false);
                }

                popUtils.dismissPopupWindow();
                // Dismisses first, then sends the trigger request using the modulesJa from the
                // latest check.
                getUpgradeTriggers();
            });
        }else if(id==R.id.firmwareUpgradeNewNoTv){
            finish();
        }else if(id==R.id.switchIv){
            // Flips the persisted per-device switch. switchState is the value before flipping, so
            // true means the switch was just turned off.
            boolean switchState=ParameterConst.getDeviceUpgradeSwitch(deviceSerial);
            ParameterConst.setDeviceUpgradeSwitch(deviceSerial,!switchState);
            if(switchState){
                binding.switchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
                // Only turning the switch off posts an event, typed
                // "DeviceFirmwareUpgradeNewActivity" with child type "UpgradeHintSwitchOff".
                // Turning it on just changes the image.
                RxBusBean rxBusBean=new RxBusBean();
                rxBusBean.setType("DeviceFirmwareUpgradeNewActivity");
                rxBusBean.setChildType("UpgradeHintSwitchOff");
                EventBus.getDefault().post(rxBusBean);
            }else {
                // The "on" image is chosen here by the T and K product checks, whereas initData
                // chooses it by the G and F checks.
                if(ParameterConst.isTPid(deviceSerial)||ParameterConst.isKPid(deviceSerial)){
                    binding.switchIv.setImageResource(R.mipmap.ic_new_switch_lv_2_se);
                }else {
                    binding.switchIv.setImageResource(R.mipmap.ic_new_switch_2_se);
                }
            }
        }
    }

    //EventBus数据回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxbusBean) {
        // Because the type is compared with getClass().getSimpleName(), senders must use the
        // string "DeviceFirmwareUpgradeNewActivity". The list and content are hidden and the
        // switch hint is shown until the new response arrives.
        if(TextUtils.equals(rxbusBean.getType(),getClass().getSimpleName())&& TextUtils.equals(rxbusBean.getChildType(),"refreshState")){
            beans.clear();
            firmwareUpgradableDataValueNewItemAdapter.notifyDataSetChanged();
            binding.firmwareUpgradeNewTopTv.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.switchHintTv.setVisibility(View.VISIBLE);
            getUpgradePack();
        }
    }

    //升级包检测
    private void getUpgradePack(){
        // Header map: the access token comes from SpUtil. The language is zh_CN only when the
        // stored value is exactly "zh", and en_US for anything else, including unset.
        HashMap<String,String>map=new HashMap<>();
        map.put("accessToken",SpUtil.getInstance().getString("openAccessToken"));
        if(TextUtils.equals(SpUtil.getInstance().getString("Language_value"),"zh")){
            map.put("language","zh_CN");
        }else {
            map.put("language","en_US");
        }

        // Query parameters for the GET. Only the device serial is sent.
        HashMap<String, Object> map1=new HashMap<>();
        map1.put("deviceSerial",deviceSerial);
        String url="https://open-api.example/api/route/ota/package/checkUpgrade";
        RetrofitUtil.get(
                mContext, map,"https://open-api.example", url, map1, mCompositeDisposable,
                new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(String json) {
                        try {
                            // Parsing errors are also caught inside setData. This outer catch
                            // shows the same parse-error toast for anything thrown past it.
                            setData(json);
                        }catch (Exception e){
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value),"parseUpgradePackError"),greenOrBlueType);
                        }
                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String msg) {
                    }

                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        ToastUtil.getInstance().toastContent(msg,greenOrBlueType);
                    }

                    @Override
                    public void onHideLoading(String message) {
                        hideLoading();
                    }
                });
    }

    //升级包返回数据处理
    private void setData(String json){
        try{
            JSONObject jsonObject=new JSONObject(json);
            // Success is meta.code 0 here, while the trigger call expects 200. A response without
            // meta changes nothing and shows nothing.
            JSONObject jsonObject1=jsonObject.optJSONObject("meta");
            if(jsonObject1!=null){
                int code=jsonObject1.optInt("code");
                if(code==0){
                    FirmwareUpgradePackBean firmwareUpgradePackBean= JSONUtils.toObjectClass(json, FirmwareUpgradePackBean.class);
                    FirmwareUpgradePackBean.DataChild dataChild=firmwareUpgradePackBean.getData();
                    if(dataChild!=null){
                        List<FirmwareUpgradePackBean.DataChild.ListChild> list = dataChild.getList();
                        StringBuffer upgradePackDescSb=new StringBuffer();
                        // modulesJa and beans are rebuilt on every call, so a refresh replaces the
                        // previous results instead of adding to them.
                        modulesJa=new JSONArray();
                        beans.clear();
                        // A null list throws here, which lands in the catch below and shows the
                        // parse-error toast.
                        for(int i=0;i<list.size();i++){
                            FirmwareUpgradePackBean.DataChild.ListChild listChild=list.get(i);
                            beans.add(listChild);
                            String version=listChild.getVersion();
                            FirmwareUpgradePackBean.DataChild.ListChild.PkgChild pkgChild=listChild.getPkg();
                            FirmwareUpgradePackBean.DataChild.ListChild.PkgDescChild pkgDescChild=listChild.getPkgDesc();
                            String productModel=listChild.getProductModel();
                            // Items without a pkg still appear as rows but are left out of
                            // modulesJa. For example, with 3 items and one lacking a pkg, the list
                            // shows 3 rows and modulesJa holds 2 modules.
                            if(pkgChild!=null){
                                int packageId=pkgChild.getId();
                                String upgradePackDesc=null;
                                if(pkgDescChild!=null){
                                    upgradePackDesc=pkgDescChild.getPackageDesc();
                                }
                                // A blank description adds nothing. Each non-blank one adds a
                                // line, so two descriptions "A" and "B" give "A\nB\n".
                                if(StringUtil.isBlank(upgradePackDesc)){
                                    upgradePackDescSb.append("");
                                }else {
                                    upgradePackDescSb.append(upgradePackDesc+"\n");
                                }
                                JSONObject jsonObject2=new JSONObject();
                                jsonObject2.put("packageId",packageId);
                                jsonObject2.put("productModel",productModel);
                                jsonObject2.put("firmwareVersion",version);
                                modulesJa.put(jsonObject2);
                            }
                        }
                        firmwareUpgradableDataValueNewItemAdapter.notifyDataSetChanged();

                        String upgradePackDesc=upgradePackDescSb.toString();
                        // If every description was blank, the instructions text keeps whatever it
                        // showed before.
                        if(!StringUtil.isBlank(upgradePackDesc)){
                            binding.firmwareUpgradeNewInstructions1Tv.setText(upgradePackDesc);
                        }

                        binding.firmwareUpgradeNewTopTv.setVisibility(View.VISIBLE);
                        ParameterConst.falseLogMsg();
                        // Marks logging as active, which the Yes confirmation checks before
                        // writing its log line.
                        ParameterConst.isFirmwareUpgrade=true;
                        // With nothing to upgrade, a new daily log file is always created and two
                        // entries are written, the last one with the final flag true. The screen
                        // then shows the latest-version text and the switch hint.
                        if(modulesJa.length()==0){
                            ParameterConst.currentFirmwareUpgradeLogName=LogSaveUtils.createDailyLogFileName("设备固件");
                            ParameterConst.createLogFile("firmwareUpgrade",ParameterConst.currentFirmwareUpgradeLogName,false);
                            ParameterConst.addLogMsg("firmwareUpgrade",ParameterConst.currentFirmwareUpgradeLogName,"当前固件不需要升级："+deviceSerial,false);
                            ParameterConst.addLogMsg("firmwareUpgrade",ParameterConst.currentFirmwareUpgradeLogName,"结束"+deviceSerial,true);

                            binding.firmwareUpgradeNewTopTv.setText(R.string.text_latestVersion);
                            binding.contentLayout.setVisibility(View.GONE);
                            binding.switchHintTv.setVisibility(View.VISIBLE);
                        }else {
                            // An existing log name from an earlier check is reused. Only a blank
                            // name starts a new file with the "needs upgrade" entry.
                            if(StringUtil.isBlank(ParameterConst.currentFirmwareUpgradeLogName)){
                                ParameterConst.currentFirmwareUpgradeLogName=LogSaveUtils.createDailyLogFileName("设备固件");
                                ParameterConst.createLogFile("firmwareUpgrade",ParameterConst.currentFirmwareUpgradeLogName,false);
                                ParameterConst.addLogMsg("firmwareUpgrade",ParameterConst.currentFirmwareUpgradeLogName,"固件需要升级："+deviceSerial+"<->"+modulesJa,false);
                            }

                            // With modules present, the upgrade content is shown and the switch
                            // hint is hidden, which reverses the refresh state set in onMoonEvent.
                            binding.firmwareUpgradeNewTopTv.setText(R.string.text_deviceTab23);
                            binding.contentLayout.setVisibility(View.VISIBLE);
                            binding.switchHintTv.setVisibility(View.GONE);
                        }
                    }

                }else {
                    String msg=jsonObject1.optString("message");
                    ToastUtil.getInstance().toastContent(msg,greenOrBlueType);
                }
            }
        }catch (Exception e){
            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value),"parseUpgradePackError"),greenOrBlueType);
        }
    }

    //触发升级
    private void getUpgradeTriggers(){
        // Headers for the trigger call: a fixed type of 1, the stored access token and a JSON
        // content type.
        HashMap<String,String>map=new HashMap<>();
        map.put("type","1");
        map.put("accessToken",SpUtil.getInstance().getString("openAccessToken"));
        map.put("Content-Type","application/json");

        JSONObject jsonObject=new JSONObject();
        try {
            // The body pairs the serial with the modulesJa array built by the most recent setData.
            jsonObject.put("deviceSerial",deviceSerial);
            jsonObject.put("modules",modulesJa);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        String url="https://open-api.example/api/route/ota/triggers";
        RetrofitUtil.post(
                mContext, map,"https://open-api.example", url, requestBody, mCompositeDisposable,
                new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject jsonObject=new JSONObject(json);
                            JSONObject jsonObject1=jsonObject.optJSONObject("meta");
                            if(jsonObject1!=null){
                                int code=jsonObject1.optInt("code");
                                // Only meta.code 200 opens the progress screen, and this activity
                                // stays on the back stack. Other codes show the server message.
                                if(code==200){
                                    DeviceFirmwareUpgradeProgressNewActivity.enterThis(mContext,deviceSerial);
                                }else {
                                    String msg=jsonObject1.optString("message");
                                    ToastUtil.getInstance().toastContent(msg,greenOrBlueType);
                                }
                            }
                        }catch (Exception e){

                        }

                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String msg) {
                    }

                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        // Server-side errors show the server message using the current theme.
                        super.onServerErrorMsg(code, msg);
                        ToastUtil.getInstance().toastContent(msg,greenOrBlueType);
                    }

                    @Override
                    public void onHideLoading(String message) {
                        // Hides the loading indicator that onStart showed.
                        hideLoading();
                    }
                });
    }
}

/*
 * Lets the user pick one of seven smart-night fan speed gears for a device and writes the choice
 * to the cloud. enterThis passes the device serial and resource category through the Intent.
 * initData reads them and preselects the gear stored in
 * T3DeviceDetailsNewActivity.deviceSmartFanSpeed. Each row click calls setGearCbView, which stores
 * the index in currentGear and checks only the matching box. Confirm builds a JSON body from
 * currentGear and sends it as a PUT through setDeviceCommandWrite. On success the gear is posted
 * on EventBus and the screen closes; this class never updates the shared static itself.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.databinding.ActivityT3SmartNightSpeedNewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class T3SmartNightSpeedNewActivity extends BaseActivity implements View.OnClickListener {
    private ActivityT3SmartNightSpeedNewBinding binding;
    private String deviceSerial;
    private String deviceResourceCategory;
    /**
     * Gear index from 0 to 6, in the order Sleep, G1 to G5, Max. It is both the checked row and
     * the value sent on confirm, and stays 0 unless initData copies the stored speed.
     */
    private int currentGear = 0;
    /**
     * Both extras are read back in initData by these exact keys and go into the request parameters
     * unchanged, so callers must supply both.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory){
        Intent intent = new Intent(context, T3SmartNightSpeedNewActivity.class);
        intent.putExtra("deviceSerial",deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityT3SmartNightSpeedNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setBackViewOnClick();
        setTitleNew(R.string.text_controlParameterTab25);
        initClick();
    }

    private void initClick() {
        binding.smartNightGearSleepLayout.setOnClickListener(this);
        binding.smartNightGearG1Layout.setOnClickListener(this);
        binding.smartNightGearG2Layout.setOnClickListener(this);
        binding.smartNightGearG3Layout.setOnClickListener(this);
        binding.smartNightGearG4Layout.setOnClickListener(this);
        binding.smartNightGearG5Layout.setOnClickListener(this);
        binding.smartNightGearMaxLayout.setOnClickListener(this);
        binding.smartNightSpeedConfirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = this.getIntent();
        // Without an Intent, setDataView is skipped and currentGear stays 0.
        if (intent != null){
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            setDataView();
        }
    }

    private void setDataView(){
        setGearCbView(T3DeviceDetailsNewActivity.deviceSmartFanSpeed);
    }

    /**
     * The list is built in the same order as the index scheme, so list position i is gear i; for
     * example pos 3 checks only G3. A pos outside 0 to 6 is still stored in currentGear but leaves
     * every box unchecked.
     */
    private void setGearCbView(int pos){
        currentGear = pos;
        List<CheckBox> checkBoxes = new ArrayList<>();
        checkBoxes.add(binding.smartNightGearSleepCb);
        checkBoxes.add(binding.smartNightGearG1Cb);
        checkBoxes.add(binding.smartNightGearG2Cb);
        checkBoxes.add(binding.smartNightGearG3Cb);
        checkBoxes.add(binding.smartNightGearG4Cb);
        checkBoxes.add(binding.smartNightGearG5Cb);
        checkBoxes.add(binding.smartNightGearMaxCb);
        for (int i = 0; i < checkBoxes.size(); i++) {
            checkBoxes.get(i).setChecked(i == pos);
        }
    }

    @Override
    public void onClick(View v) {
        // Each row maps to a fixed gear index and only changes local state. Nothing is sent until
        // the confirm button is pressed.
        int id = v.getId();
        if (id == R.id.smartNightGearSleepLayout){
            setGearCbView(0);
        }else if (id == R.id.smartNightGearG1Layout){
            setGearCbView(1);
        }else if (id == R.id.smartNightGearG2Layout){
            setGearCbView(2);
        }else if (id == R.id.smartNightGearG3Layout){
            setGearCbView(3);
        }else if (id == R.id.smartNightGearG4Layout){
            setGearCbView(4);
        }else if (id == R.id.smartNightGearG5Layout){
            setGearCbView(5);
        }else if (id == R.id.smartNightGearMaxLayout){
            setGearCbView(6);
        }else if (id == R.id.smartNightSpeedConfirm){
            setDeviceSmartModeCommand();
        }
    }

    /**
     * T3智能模式命令设置
     */
    public void setDeviceSmartModeCommand() {
        // The body is {"value": currentGear}; for example Max gives {"value":6}. If put throws,
        // the toast is shown but the write still goes out with whatever the object holds.
        JSONObject jsonObjectSetIng = new JSONObject();
        try {
            jsonObjectSetIng.put("value", currentGear);
        } catch (JSONException e) {
            ToastUtil.getInstance().toastContent(R.string.text_error);
        }

        // Fixed addressing for the fan speed property: local index 0 in the Air_Purifier domain.
        String localIndex = "0";
        String domainIdentifier = "Air_Purifier";
        String propIdentifier = "smart_fan_speed";
        setDeviceCommandWrite(jsonObjectSetIng.toString(), deviceSerial, localIndex, deviceResourceCategory,
                domainIdentifier, propIdentifier);
    }
    /**
     * 配置命令写入
     * @param payload       写入命令
     * @param deviceSerial  设备序列号
     * @param localIndex    属性索引
     * @param domainIdentifier  领域标识符
     * @param propIdentifier    属性标识符
     * @param resourceCategory  产品标识符
     */
    private void setDeviceCommandWrite(String payload, String deviceSerial,
                                       String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        // The payload travels as the JSON body, while the five identifiers travel separately as
        // the parameter map given to RetrofitUtil.put.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), payload);
        HashMap<String, String> paramHashMaps = new HashMap<>();
        paramHashMaps.put("deviceSerial", deviceSerial);
        paramHashMaps.put("localIndex", localIndex);
        paramHashMaps.put("resourceCategory", resourceCategory);
        paramHashMaps.put("domainIdentifier", domainIdentifier);
        paramHashMaps.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, paramHashMaps, "https://cloud.example/api/resource/v3/device/otap/prop",
                requestBody, mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        // showLoading here and hideLoading in onHideLoading bracket the request.
                        showLoading("");
                    }

                    @Override
                    public void onSuccess(String jsonResultStr) {
                        try {
                            RxBusBean rxBusBean = new RxBusBean();
                            rxBusBean.setType("T3SmartNightSpeedNewActivity");
                            rxBusBean.setChildType("currentGear");
                            rxBusBean.setContent(String.valueOf(currentGear));
                            EventBus.getDefault().post(rxBusBean);
                            finish();
                        } catch (Exception e) {
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value),"parseWriteError"));
                        }
                    }

                    @Override
                    public void onServerErrorMsg(int errorNo, String message) {
                        super.onServerErrorMsg(errorNo, message);
                        ToastUtil.getInstance().toastContent(message);
                    }

                    @Override
                    public void onHideLoading(String action) {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e, String errorType, String errorCode) {
                        ToastUtil.getInstance().toastContent(R.string.text_error);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}

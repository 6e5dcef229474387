/*
 * Lets the user pick one of seven night fan-speed gears for a T3 Pro device and write it to the
 * device with a PUT request. The starting gear is read from the static deviceSmartFanSpeed field
 * of T3ProDeviceDetailsNewActivity when the screen loads. Each tap on a gear row updates
 * currentGear and the check boxes together. Confirming sends {"value": currentGear} for the
 * smart_fan_speed property, and on success an EventBus message carrying the gear is posted and the
 * screen closes. The serial and resource category must arrive in the launch intent, since both go
 * into the request.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t3pro;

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
import com.ixreza.treeow_home.databinding.ActivityT3ProSmartNightSpeedNewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class T3ProSmartNightSpeedNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityT3ProSmartNightSpeedNewBinding binding;
    private String deviceSerial, deviceResourceCategory;
    /**
     * Index of the selected gear, 0 for sleep through 6 for max, matching the order of the check
     * boxes in setGearCbView; it is the value sent on confirm.
     */
    private int currentGear = 0;

    /**
     * The two extras are read back under these same keys in initData, so the keys must stay in
     * step.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(context, T3ProSmartNightSpeedNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        context.startActivity(intent);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityT3ProSmartNightSpeedNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setBackViewOnClick();
        setTitleNew(R.string.text_controlParameterTab25);
        initClick();
    }

    /**
     * The seven gear rows and the confirm button share this activity as their listener, and
     * onClick tells them apart by view id.
     */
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
        Intent intent = getIntent();
        // Without an intent the fields stay null and no gear is preselected.
        if (intent != null) {
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            setDataView();
        }
    }


    private void setDataView() {
        // Reads shared static state held by T3ProDeviceDetailsNewActivity, so this screen opens on
        // whatever gear that class last stored.
        setGearCbView(T3ProDeviceDetailsNewActivity.deviceSmartFanSpeed);
    }

    /**
     * Keeps currentGear and the check boxes in step: list order is the gear index, so index 3
     * checks only G3 and clears the rest. An index outside 0 to 6 still sets currentGear but
     * leaves every box unchecked.
     */
    private void setGearCbView(int index) {
        currentGear = index;
        List<CheckBox> cbList = new ArrayList<>();
        cbList.add(binding.smartNightGearSleepCb);
        cbList.add(binding.smartNightGearG1Cb);
        cbList.add(binding.smartNightGearG2Cb);
        cbList.add(binding.smartNightGearG3Cb);
        cbList.add(binding.smartNightGearG4Cb);
        cbList.add(binding.smartNightGearG5Cb);
        cbList.add(binding.smartNightGearMaxCb);
        for (int i = 0; i < cbList.size(); i++) {
            cbList.get(i).setChecked(i == index);
        }
    }


    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Each row maps to its position in the check box list, and the confirm branch leaves the
        // gear unchanged.
        if (vId == R.id.smartNightGearSleepLayout) {

            setGearCbView(0);

        } else if (vId == R.id.smartNightGearG1Layout) {

            setGearCbView(1);

        } else if (vId == R.id.smartNightGearG2Layout) {

            setGearCbView(2);

        } else if (vId == R.id.smartNightGearG3Layout) {

            setGearCbView(3);

        } else if (vId == R.id.smartNightGearG4Layout) {

            setGearCbView(4);

        } else if (vId == R.id.smartNightGearG5Layout) {

            setGearCbView(5);

        } else if (vId == R.id.smartNightGearMaxLayout) {

            setGearCbView(6);

        } else if (vId == R.id.smartNightSpeedConfirm) {

            setDeviceSmartModeCommand();

        }
    }

    public void setDeviceSmartModeCommand() {
        JSONObject object = new JSONObject();
        try {
            object.put("value", currentGear);
        } catch (JSONException e) {
            //解析出错
            ToastUtil.getInstance().toastContent(R.string.text_error);
        }
        // Local index is always "0" and the domain is "Air_Purifier", and the property name
        // selects the fan-speed setting on the device.
        setDeviceCommandWrite(object.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "smart_fan_speed");
    }


    private void setDeviceCommandWrite(String command, String deviceSerial, String localIndex, String resourceCategory
            , String domainIdentifier, String propIdentifier) {
        // The JSON text goes in the request body, while the map below carries the device and
        // property identifiers.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), command);
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        map.put("localIndex", localIndex);
        map.put("resourceCategory", resourceCategory);
        map.put("domainIdentifier", domainIdentifier);
        map.put("propIdentifier", propIdentifier);
        // Loading is shown on start and hidden through onHideLoading. Server messages and other
        // errors are toasted and leave the screen open so the user can try again.
        RetrofitUtil.put(mContext, map, "https://device-api.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {
                ToastUtil.getInstance().toastContent(R.string.text_error);

            }

            @Override
            public void onSuccess(String response) {
                try {
                    RxBusBean rxBusBean = new RxBusBean();
                    // Listeners tell this event apart by type and child type, and the content is
                    // the gear as a decimal string, for example "6" for max.
                    rxBusBean.setType("T3ProSmartNightSpeedNewActivity");
                    rxBusBean.setChildType("currentGear");
                    rxBusBean.setContent(String.valueOf(currentGear));
                    EventBus.getDefault().post(rxBusBean);
                    // The screen closes only on success, so a failed write keeps the user here
                    // with the chosen gear still selected.
                    finish();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"));
                }
            }
        });
    }

}

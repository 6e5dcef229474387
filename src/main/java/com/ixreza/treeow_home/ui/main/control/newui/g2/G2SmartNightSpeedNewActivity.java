/*
 * Lets the user choose one of six night fan-speed gears (0–5) for a humidifier's smart mode and
 * writes the choice to the device. initData takes the device identifiers from the launching Intent
 * and checks the box that matches the shared G2DeviceDetailsNewActivity.deviceSmartFanSpeed. Each
 * gear row's click re-checks the boxes and records the gear in currentGear. Confirming sends
 * currentGear as a JSON PUT for the smart_fan_speed property. On success it posts an EventBus
 * event carrying the gear and closes the screen.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2;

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
import com.ixreza.treeow_home.databinding.ActivityG2SmartNightSpeedNewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des g2设置智能模式下的夜间风速
 */
public class G2SmartNightSpeedNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityG2SmartNightSpeedNewBinding binding;
    private String deviceSerial;
    private String deviceResourceCategory;
    /**
     * Index of the chosen gear, 0 for G1 through 5 for G6; this is the value the confirm button
     * sends.
     */
    private int currentGear = 0;

    public static void enterThis(Context mContext, String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(mContext, G2SmartNightSpeedNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityG2SmartNightSpeedNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setBackViewOnClick();
        setTitleNew(R.string.text_controlParameterTab25);
        initClick();
    }

    private void initClick() {
        binding.smartNightGearG1Layout.setOnClickListener(this);
        binding.smartNightGearG2Layout.setOnClickListener(this);
        binding.smartNightGearG3Layout.setOnClickListener(this);
        binding.smartNightGearG4Layout.setOnClickListener(this);
        binding.smartNightGearG5Layout.setOnClickListener(this);
        binding.smartNightGearG6Layout.setOnClickListener(this);
        binding.smartNightSpeedConfirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            // Runs only when an Intent is present. Without one, setGearCbView never runs and
            // currentGear stays 0.
            setDataView();
        }
    }

    private void setDataView() {
        setGearCbView(G2DeviceDetailsNewActivity.deviceSmartFanSpeed);
    }


    /**
     * 设置G1-G6的档位
     *
     * @param currentGear 风速
     */
    private void setGearCbView(int currentGear) {
        // Stores the gear before refreshing the boxes, so confirm sends the last tapped or loaded
        // gear. Only the box at that index is checked, e.g. gear 2 checks G3. A value outside 0–5
        // unchecks all six, yet it is still stored and sent.
        this.currentGear = currentGear;
        List<CheckBox> checkBoxList = new ArrayList<>();
        checkBoxList.add(binding.smartNightGearG1Cb);
        checkBoxList.add(binding.smartNightGearG2Cb);
        checkBoxList.add(binding.smartNightGearG3Cb);
        checkBoxList.add(binding.smartNightGearG4Cb);
        checkBoxList.add(binding.smartNightGearG5Cb);
        checkBoxList.add(binding.smartNightGearG6Cb);
        for (int i = 0; i < checkBoxList.size(); i++) {
            CheckBox checkBox = checkBoxList.get(i);
            checkBox.setChecked(currentGear == i);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Row clicks map G1–G6 to gears 0–5. Only the confirm button sends anything.
        if (id == R.id.smartNightGearG1Layout) {
            setGearCbView(0);
        } else if (id == R.id.smartNightGearG2Layout) {
            setGearCbView(1);
        } else if (id == R.id.smartNightGearG3Layout) {
            setGearCbView(2);
        } else if (id == R.id.smartNightGearG4Layout) {
            setGearCbView(3);
        } else if (id == R.id.smartNightGearG5Layout) {
            setGearCbView(4);
        } else if (id == R.id.smartNightGearG6Layout) {
            setGearCbView(5);
        } else if (id == R.id.smartNightSpeedConfirm) {
            setDeviceSmartModeCommand();
        }
    }


    /**
     * 设置需要的命令参数
     */
    public void setDeviceSmartModeCommand() {
        // The body is {"value":gear}, e.g. {"value":3} for G4. On a JSONException a toast is shown
        // and the write still goes out.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("value", currentGear);
        } catch (JSONException e) {
            ToastUtil.getInstance().toastContent(R.string.text_error, 1);
        }
        setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0",
                deviceResourceCategory, "Humidifier", "smart_fan_speed");
    }

    /**
     * @des G2发送指令
     */
    private void setDeviceCommandWrite(String value, String deviceSerial, String localIndex,
                                       String resourceCategory, String domainIdentifier, String propIdentifier) {
        // The JSON goes in the request body; the identifiers go in a separate parameter map, with
        // localIndex fixed at "0" and the Humidifier domain set by the caller.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), value);
        HashMap<String, String> paramsHashMap = new HashMap<>();
        paramsHashMap.put("deviceSerial", deviceSerial);
        paramsHashMap.put("localIndex", localIndex);
        paramsHashMap.put("resourceCategory", resourceCategory);
        paramsHashMap.put("domainIdentifier", domainIdentifier);
        paramsHashMap.put("propIdentifier", propIdentifier);

        RetrofitUtil.put(mContext, paramsHashMap, "https://iot.example/api/resource/v3/device/otap/prop", body,
                mCompositeDisposable, new RetrofitCallback() {

                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable, String errorCode, String errorMsg) {
                        // Errors only toast and keep the screen open for another attempt.
                        ToastUtil.getInstance().toastContent(R.string.text_error, 1);
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            // The shared deviceSmartFanSpeed is not written here; receivers get
                            // the gear as text under child type currentGear, and the screen closes
                            // only after the event is posted.
                            RxBusBean rxBusBean = new RxBusBean();
                            rxBusBean.setType("G2SmartNightSpeedNewActivity");
                            rxBusBean.setChildType("currentGear");
                            rxBusBean.setContent(String.valueOf(currentGear));
                            EventBus.getDefault().post(rxBusBean);
                            finish();
                        } catch (Exception e) {
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"), 1);
                        }
                    }

                    @Override
                    public void onServerErrorMsg(int code, String errorMsg) {
                        super.onServerErrorMsg(code, errorMsg);
                        // Runs the base handling first, then shows the server's message.
                        ToastUtil.getInstance().toastContent(errorMsg, 1);
                    }

                    @Override
                    public void onHideLoading(String id) {
                        // Pairs with showLoading in onStart.
                        hideLoading();
                    }

                });
    }
}

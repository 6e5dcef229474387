/*
 * Lets the user pick one of seven fan gears (sleep, G1 to G5, max) for smart night mode and write
 * the choice to the device. initData reads the serial and resource category from the launch intent
 * and preselects the gear held in the shared static deviceSmartFanSpeed of
 * T2DeviceDetailsNewActivity. Tapping a gear row moves the single checked box and updates
 * currentGear. Confirm sends {"value": currentGear} in a PUT for property smart_fan_speed. On
 * success it posts an RxBusBean on EventBus and closes, but it does not update deviceSmartFanSpeed
 * itself.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t2;

import static com.ixreza.treeow_home.ui.main.control.newui.t2.T2DeviceDetailsNewActivity.deviceSmartFanSpeed;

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
import com.ixreza.treeow_home.databinding.ActivityT2SmartNightSpeedNewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class T2SmartNightSpeedNewActivity extends BaseActivity implements View.OnClickListener {
    private ActivityT2SmartNightSpeedNewBinding binding;
    private String deviceSerial, deviceResourceCategory;
    /**
     * Index of the selected gear, from 0 (sleep) to 6 (max), set on every setGearCbView call;
     * confirm sends this raw index as the value.
     */
    private int currentGear = 0;

    /**
     * The extra keys used here must match the ones initData reads back.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(context, T2SmartNightSpeedNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityT2SmartNightSpeedNewBinding.inflate(getLayoutInflater());
        // The bound root goes into the base activity's layout rather than through setContentView.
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
        Intent intent = getIntent();
        // Without an intent the serial and category stay null and no box is preselected, although
        // currentGear remains 0.
        if (intent != null) {
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            setDataView();
        }
    }

    private void setDataView() {
        // setDataView works on binding, so it relies on initView having run before initData. A
        // value outside 0 to 6 leaves every box unchecked, but currentGear still holds it and
        // confirm would send it.
        setGearCbView(deviceSmartFanSpeed);
    }

    private void setGearCbView(int gearState) {
        currentGear = gearState;
        // The list order fixes the meaning of each index, matching the ids in onClick; for example
        // gearState 3 checks only the G3 box. Reordering these lines changes which gear each
        // number selects.
        List<CheckBox> checkBoxList = new ArrayList<>();
        checkBoxList.add(binding.smartNightGearSleepCb);
        checkBoxList.add(binding.smartNightGearG1Cb);
        checkBoxList.add(binding.smartNightGearG2Cb);
        checkBoxList.add(binding.smartNightGearG3Cb);
        checkBoxList.add(binding.smartNightGearG4Cb);
        checkBoxList.add(binding.smartNightGearG5Cb);
        checkBoxList.add(binding.smartNightGearMaxCb);
        for (int i = 0; i < checkBoxList.size(); i++) {
            CheckBox checkBox = checkBoxList.get(i);
            // Comparing each position with gearState makes the boxes act as a single choice,
            // unchecking any earlier selection.
            checkBox.setChecked(i == gearState);
        }
    }

    @Override
    public void onClick(View v) {
        // Each row maps to a fixed index that lines up with the checkbox order in setGearCbView;
        // only the confirm button sends anything to the device.
        int viewId = v.getId();
        if (viewId == R.id.smartNightGearSleepLayout) {
            setGearCbView(0);
        } else if (viewId == R.id.smartNightGearG1Layout) {
            setGearCbView(1);
        } else if (viewId == R.id.smartNightGearG2Layout) {
            setGearCbView(2);
        } else if (viewId == R.id.smartNightGearG3Layout) {
            setGearCbView(3);
        } else if (viewId == R.id.smartNightGearG4Layout) {
            setGearCbView(4);
        } else if (viewId == R.id.smartNightGearG5Layout) {
            setGearCbView(5);
        } else if (viewId == R.id.smartNightGearMaxLayout) {
            setGearCbView(6);
        } else if (viewId == R.id.smartNightSpeedConfirm) {
            setDeviceSmartModeCommand();
        }
    }

    public void setDeviceSmartModeCommand() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("value", currentGear);
        } catch (JSONException e) {
            ToastUtil.getInstance().toastContent(R.string.text_error);
        }
        // The local index "0", domain "Air_Purifier" and property "smart_fan_speed" are fixed for
        // this screen; only the value changes.
        setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "smart_fan_speed");
    }

    private void setDeviceCommandWrite(String command, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        // The JSON text becomes the request body, and the device identifiers travel separately in
        // params.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), command);
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        params.put("localIndex", localIndex);
        params.put("resourceCategory", resourceCategory);
        params.put("domainIdentifier", domainIdentifier);
        params.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, params, "https://api.device-vendor.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                // The loading indicator opened here is closed in onHideLoading, not in
                // onCompleted, which is empty.
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                ToastUtil.getInstance().toastContent(R.string.text_error);
            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String MSG) {
                // The base handling runs first, and then the server's own message is shown to the
                // user.
                super.onServerErrorMsg(code, MSG);
                ToastUtil.getInstance().toastContent(MSG);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // Listeners can recognise this event by its type and childType; the content is
                    // the gear as text, for example "4" for G4.
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("T2SmartNightSpeedNewActivity");
                    rxBusBean.setChildType("currentGear");
                    rxBusBean.setContent(String.valueOf(currentGear));
                    EventBus.getDefault().post(rxBusBean);
                    // The screen closes only after a successful write, so after an error it stays
                    // open and the user can confirm again.
                    finish();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"));
                }
            }
        });
    }


}

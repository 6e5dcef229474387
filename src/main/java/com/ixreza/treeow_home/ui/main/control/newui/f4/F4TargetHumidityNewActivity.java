/*
 * Screen for picking a humidifier's target humidity from a wheel of whole percentages from 40 to
 * 70. The wheel opens on the value held in the static F4DeviceDetailsNewActivity.targetHumidity.
 * Confirming writes the selection as target_humidity; only after the request succeeds is the value
 * stored back in that static field and the screen closed.
 */
package com.ixreza.treeow_home.ui.main.control.newui.f4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.view.WheelView;
import com.ixreza.treeow_home.databinding.ActivityF4TargetHumidityNewBinding;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class F4TargetHumidityNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityF4TargetHumidityNewBinding binding;
    private String deviceSerial, deviceResourceCategory;

    /**
     * Starts this screen with the device serial and resource category that the write needs.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(context, F4TargetHumidityNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        context.startActivity(intent);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityF4TargetHumidityNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlTab7_2);
        setBackViewOnClick();

        binding.f4TargetHumidityNewConfirmTv.setOnClickListener(this);
        // The listener below is empty, so the selection is read from the wheel only when confirm
        // is tapped.
        binding.f4TargetHumidityNewWheel.setDefaultData("55", getString(R.string.text_controlParameterTab22));
        binding.f4TargetHumidityNewWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
        }

        // Fills the wheel and selects the stored target; this does not depend on the extras read
        // above.
        setDataInfo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.f4TargetHumidityNewConfirmTv) {
            // Wheel items are plain integer strings, so parseInt succeeds. The shared static value
            // is set only after the write succeeds.
            int targetHumidity = Integer.parseInt(binding.f4TargetHumidityNewWheel.getSelectedItem());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value", targetHumidity);
            } catch (Exception e) {
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }
            setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "target_humidity");
        }
    }

    private void setDataInfo() {
        ArrayList<String> data = new ArrayList<>();
        // Builds 31 items, "40" through "70", as bare numbers with no unit text.
        for (int i = 40; i <= 70; i++) {
            data.add("" + i + "");
        }
        binding.f4TargetHumidityNewWheel.setItems(data);

        // Stays at index 0, which is 40, when the stored target is outside 40 to 70. For example,
        // a stored 55 matches at index 15.
        int index = 0;
        for (int j = 0; j < data.size(); j++) {
            // The items hold no space, so split keeps each item whole.
            String item = data.get(j).split(" ")[0];
            if (TextUtils.equals(String.valueOf(F4DeviceDetailsNewActivity.targetHumidity), item)) {
                index = j;
            }
        }
        binding.f4TargetHumidityNewWheel.setSeletion(index);
    }

    /**
     * Sends content as a JSON PUT body, with the device and property identifiers as query
     * parameters, and shows loading until onHideLoading.
     */
    private void setDeviceCommandWrite(String content, String deviceSerial, String localIndex, String resourceCategory,
                                       String domainIdentifier, String propIdentifier) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), content);
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        params.put("localIndex", localIndex);
        params.put("resourceCategory", resourceCategory);
        params.put("domainIdentifier", domainIdentifier);
        params.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, params, "https://iot-api.example/api/resource/v3/device/otap/prop", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    // Reads the value back from the body that was sent, so the shared field holds
                    // exactly what was written. Only then does the screen close.
                    F4DeviceDetailsNewActivity.targetHumidity = new JSONObject(content).getInt("value");
                    finish();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""), 1);
                }
            }

            @Override
            public void onError(Throwable e, String code, String message) {
                // A failed request leaves the screen open and the static target unchanged.
                ToastUtil.getInstance().toastContent(R.string.text_error, 1);
            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String errorStr) {
                super.onServerErrorMsg(code, errorStr);
                // Shows the server's message, and the screen stays open with the same selection.
                ToastUtil.getInstance().toastContent(errorStr, 1);
            }
        });
    }
}

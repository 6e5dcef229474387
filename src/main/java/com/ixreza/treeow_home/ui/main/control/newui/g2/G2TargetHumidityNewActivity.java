/*
 * Lets the user pick a target humidity from 40 to 70 on a wheel and writes it to the device. The
 * wheel preselects the value held in the static G2DeviceDetailsNewActivity.targetHumidity. On
 * confirm, the choice is wrapped as {"value":n} and sent by PUT with the serial, local index "0",
 * resource category and the Humidifier/target_humidity identifiers. On success the static value is
 * updated and the screen closes; failures are shown as toasts.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2;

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
import com.ixreza.treeow_home.databinding.ActivityG2TargetHumidityNewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * G2设置目标湿度
 */
public class G2TargetHumidityNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityG2TargetHumidityNewBinding binding;

    /**
     * The serial and category are read in initData and sent as request parameters.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(context, G2TargetHumidityNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityG2TargetHumidityNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);

        setTitleNew(R.string.text_controlTab7_2);
        setBackViewOnClick();

        binding.g2TargetHumidityNewConfirmTv.setOnClickListener(this);

        // "55" with its unit label is only a placeholder until initData calls setDataInfo and
        // replaces the items.
        binding.g2TargetHumidityNewWheel.setDefaultData("55", getString(R.string.text_controlParameterTab22));
        // Selection changes are ignored here, and the value is read only when the user confirms.
        binding.g2TargetHumidityNewWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

            }
        });
    }

    private String deviceSerial;
    private String deviceResourceCategory;

    @Override
    protected void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
        }

        // This runs after the extras are read and fills the wheel with choices.
        setDataInfo();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.g2TargetHumidityNewConfirmTv) {
            // The shared static value is set only after the request succeeds.
            int targetHumidity = Integer.parseInt(binding.g2TargetHumidityNewWheel.getSelectedItem());
            // For a selection of 55, the body becomes {"value":55}.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("value", targetHumidity);
            } catch (Exception e) {
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }
            setDeviceCommandWrite(jsonObject.toString(), deviceSerial,
                    "0", deviceResourceCategory, "Humidifier", "target_humidity");
        }
    }

    private void setDataInfo() {
        List<String> list = new ArrayList<>();
        // This builds 31 items, "40" through "70", so each index equals the value minus 40.
        for (int i = 40; i <= 70; i++) {
            list.add(i + "");
        }
        binding.g2TargetHumidityNewWheel.setItems(list);
        int selectedIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            // Entries contain no spaces, so split leaves them unchanged; a stored value of 58
            // selects index 18, and a value outside 40 to 70 leaves index 0, which shows 40.
            String value = list.get(i).split(" ")[0];
            if (TextUtils.equals(String.valueOf(G2DeviceDetailsNewActivity.targetHumidity), value)) {
                selectedIndex = i;
            }
        }
        binding.g2TargetHumidityNewWheel.setSeletion(selectedIndex);
    }

    /**
     * G2修改数据接口
     */
    private void setDeviceCommandWrite(String jsonData, String deviceSerial, String localIndex,
                                       String resourceCategory, String domainIdentifier,
                                       String propIdentifier) {
        // The JSON text is sent unchanged as an application/json request body.
        RequestBody putBody = RequestBody.create(MediaType.parse("application/json"), jsonData);
        // These parameters address the property: the device serial, local index "0", the resource
        // category, the domain and the property identifier.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("deviceSerial", deviceSerial);
        parameterMap.put("localIndex", localIndex);
        parameterMap.put("resourceCategory", resourceCategory);
        parameterMap.put("domainIdentifier", domainIdentifier);
        parameterMap.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, parameterMap, "https://iot.example/api/resource/v3/device/otap/prop", putBody, mCompositeDisposable, new RetrofitCallback() {

            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int httpCodeInt, String errorMsg) {
                super.onServerErrorMsg(httpCodeInt, errorMsg);
                // The server's own error message is shown to the user as a toast.
                ToastUtil.getInstance().toastContent(errorMsg, 1);
            }

            @Override
            public void onSuccess(String strJson) {
                try {
                    // The value is re-read from the body that was sent, so the static matches what
                    // the device received and the next launch preselects it.
                    G2DeviceDetailsNewActivity.targetHumidity = new JSONObject(jsonData).getInt("value");
                    finish();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""), 1);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                // Network and other failures show a generic toast, and the screen stays open so
                // the user can retry.
                ToastUtil.getInstance().toastContent(R.string.text_error, 1);
            }
        });
    }

}

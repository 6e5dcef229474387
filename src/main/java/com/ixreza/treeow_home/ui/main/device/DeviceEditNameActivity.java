/*
 * Lets the user rename one device. A caller starts it through enterThis with the current name and
 * serial as extras. initData puts the name into the edit field and keeps the serial, and relies on
 * binding having been created in initView. Save sends the new name and the serial as JSON in a
 * POST. On success it shows a toast, posts an RxBusBean on the default EventBus carrying the new
 * name and serial, and closes the screen.
 */
package com.ixreza.treeow_home.ui.main.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.databinding.ActivityDeviceEditNameBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceEditNameActivity extends BaseActivity {

    private ActivityDeviceEditNameBinding binding;

    /**
     * The extra keys "deviceName" and "deviceSerial" must match the keys initData reads, or the
     * field starts empty and the serial is null.
     */
    public static void enterThis(Context mContext, String deviceName, String deviceSerial) {
        Intent intent = new Intent(mContext, DeviceEditNameActivity.class);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("deviceSerial", deviceSerial);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityDeviceEditNameBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        super.setTitleNew(R.string.text_deviceTab19);
        setBackViewOnClick();

        // The close icon only clears the edit field; the stored name is not touched until Save
        // succeeds.
        binding.personalNickNameCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.deviceEditNameEdit.setText("");
            }
        });
        binding.deviceEditNameSaveTv.setOnClickListener(v -> {
            String deviceName = binding.deviceEditNameEdit.getText().toString();
            // When StringUtil.isBlank accepts the text, a hint toast is shown and no request is
            // sent, so the server never receives an empty name.
            if (StringUtil.isBlank(deviceName)) {
                ToastUtil.getInstance().toastContent(R.string.text_deviceTab20);
                return;
            }
            changeDeviceName(deviceName);
        });
    }



    /**
     * Set only in initData from the launching intent; it stays null if the extra is absent, and
     * that null is then sent in both the request body and the event.
     */
    private String deviceSerial;
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String deviceName = intent.getStringExtra("deviceName");
            deviceSerial = intent.getStringExtra("deviceSerial");
            binding.deviceEditNameEdit.setText(deviceName);

        }
    }

    /**
     * Builds a body like {"deviceName":"Lamp","deviceSerial":"S1"} and posts it with the
     * activity's composite disposable. The callback pairs showLoading in onStart with hideLoading
     * in onHideLoading.
     */
    private void changeDeviceName(String deviceName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceName", deviceName);
            jsonObject.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // The body is sent as application/json text built from the JSONObject's string form.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitUtil.post(mContext, "https://api.example/api/resource/device/modify/name", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {

            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                // After the base handling, the server's own message is shown to the user as a
                // toast.
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    ToastUtil.getInstance().toastContent(R.string.text_complete);

                    // Listeners must match these exact type and childType strings to react. The
                    // content holds the new name and deviceSerial says which device it belongs to.
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setContent(deviceName);
                    rxBusBean.setType("DeviceEditNameActivity");
                    rxBusBean.setChildType("isChangeDeviceName");
                    rxBusBean.setDeviceSerial(deviceSerial);
                    EventBus.getDefault().post(rxBusBean);

                    // The screen closes only after the event has been posted, so a failed request
                    // leaves the user on this screen to retry.
                    finish();
                } catch (Exception e) {
                    // Any exception while handling success is reported as a formatted error toast
                    // tagged "parseChangeDeviceNameError" instead of crashing.
                    String errorMsg = String.format(getString(R.string.text_error2Value), "parseChangeDeviceNameError");
                    ToastUtil.getInstance().toastContent(errorMsg);
                }
            }
        });
    }
}

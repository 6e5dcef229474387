/*
 * Lets the user rename a device. The field is prefilled from the launching intent. On save, a
 * non-blank name and the stored serial are sent as JSON to the modify-name endpoint. On success,
 * an EventBus RxBusBean carrying the new name is posted and the screen closes. initView creates
 * the binding and listeners, and initData relies on that binding to fill the field, keep
 * deviceSerial for the request and pick the colour theme.
 */
package com.ixreza.treeow_home.ui.main.control.newui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.databinding.ActivityDeviceEditNameNewBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceEditNameNewActivity extends BaseActivity {
    private ActivityDeviceEditNameNewBinding binding;
    /**
     * Theme flag passed to every toast: 1 for devices matched by isGPid or isFPid, 0 for all
     * others.
     */
    private int greenOrBlueType=0;
    /**
     * Taken from the intent in initData and sent with the rename request, so it stays null if no
     * intent is present.
     */
    private String deviceSerial;

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityDeviceEditNameNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        setTitleNew(R.string.text_deviceTab19);
        setBackViewOnClick();

        // Close icon clears the edit field; it does not leave the screen.
        binding.personalNickNameNewCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.deviceEditNameNewEdit.setText("");
            }
        });

        // Save reads the current text. Blank input shows a toast and returns before any request is
        // sent.
        binding.deviceEditNameNewSaveTv.setOnClickListener(v->{
            String s= binding.deviceEditNameNewEdit.getText().toString();
            if(StringUtil.isBlank(s)){
                ToastUtil.getInstance().toastContent(R.string.text_deviceTab20,greenOrBlueType);
                return;
            }
            changeDeviceName(s);
        });
    }



    /**
     * Static launcher. The extra keys "deviceName" and "deviceSerial" must match the keys read
     * back in initData.
     */
    public static void enterThis(Context context, String deviceName, String deviceSerial) {
        Intent intent = new Intent(context, DeviceEditNameNewActivity.class);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("deviceSerial", deviceSerial);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        // Without an intent, the field stays empty, the theme flag stays 0 and deviceSerial stays
        // null.
        if(intent!=null){
            String deviceName=intent.getStringExtra("deviceName");
            deviceSerial=intent.getStringExtra("deviceSerial");
            binding.deviceEditNameNewEdit.setText(deviceName);

            // Selects the theme: G or F product serials get flag 1, the details background and
            // button shape 13; all others get flag 0 and corner shape 78.
            if(ParameterConst.isGPid(deviceSerial)||ParameterConst.isFPid(deviceSerial)){
                greenOrBlueType=1;
                showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
                binding.deviceEditNameNewSaveTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_13));
            }else {
                greenOrBlueType=0;
                showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
                binding.deviceEditNameNewSaveTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_78));
            }
        }
    }

    //修改设备名
    private void changeDeviceName(String deviceName){
        // Builds the body from the typed name and the stored serial. A JSONException is rethrown
        // as an unchecked exception.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceName",deviceName);
            jsonObject.put("deviceSerial",deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        String url = "https://iot-api.example/api/resource/device/modify/name";
        RetrofitUtil.post(
                mContext, url, requestBody, mCompositeDisposable,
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
                            // The posted content is the name that was requested, not a value from
                            // the response. Receivers match on the type string
                            // "DeviceEditNameNewActivity" and the child type, and the screen
                            // finishes after posting.
                            RxBusBean rxBusBean = new RxBusBean();
                            rxBusBean.setContent(deviceName);
                            rxBusBean.setType("DeviceEditNameNewActivity");
                            rxBusBean.setChildType("isChangeDeviceName");
                            EventBus.getDefault().post(rxBusBean);
                            finish();
                        }catch (Exception e){
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value),"parseDeviceNameError"),greenOrBlueType);
                        }
                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String msg) {
                    }

                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        // Server-side errors show the server's message using the current theme.
                        super.onServerErrorMsg(code, msg);
                        ToastUtil.getInstance().toastContent(msg,greenOrBlueType);
                    }

                    @Override
                    public void onHideLoading(String message) {
                        hideLoading();
                    }
                });
    }

}

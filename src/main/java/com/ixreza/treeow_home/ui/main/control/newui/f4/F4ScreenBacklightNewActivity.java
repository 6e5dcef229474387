/*
 * Lets the user choose a screen backlight mode for a device from a wheel and sends the choice to
 * the server. initData copies the current mode code from the shared static
 * F4DeviceDetailsNewActivity.deviceScreenSet and preselects its row. On confirm, the chosen label
 * is mapped back to a code and sent as {"value":code} in a PUT. On success the code is written
 * back to the static and the screen closes. On a server or network error the working code is reset
 * from the static and the wheel is rebuilt.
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
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.view.WheelView;
import com.ixreza.treeow_home.databinding.ActivityScreenBacklightF4NewBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 屏幕背光设置界面  新UI  F4滤芯
 * **/
public class F4ScreenBacklightNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityScreenBacklightF4NewBinding binding;

    private String deviceSerial ;
    private String deviceResourceCategory ;
    private String domainIdentifier ;
    /**
     * Working copy of the mode code. It starts as the static value, changes on confirm, is
     * published to the static only after the server accepts it, and is reset from the static on
     * any failure.
     */
    private int deviceScreenSet;

    /**
     * Each code below matches its row in the list built by setScreenSetView: system default is row
     * 0, daytime light row 1, the four custom timers rows 2 to 5, and light row 6. The code is the
     * number sent as "value".
     */
    private final int DEVICE_SCREEN_SET_DEF_SYS = 0;
    private int DEVICE_SCREEN_SET_DAYTIME_LIGHT = 1;
    private final int DEVICE_SCREEN_SET_CUSTOM5 = 2;
    private final int DEVICE_SCREEN_SET_CUSTOM15= 3;
    private final int DEVICE_SCREEN_SET_CUSTOM30 = 4;
    private final int DEVICE_SCREEN_SET_CUSTOM60 = 5;
    private final int DEVICE_SCREEN_SET_LIGHT = 6;
    /**
     * The three extras are read back by initData under the same keys. Any of them may be null if a
     * caller passes null, and null values go unchanged into the request query.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory,String domainIdentifier) {
        Intent intent = new Intent(context, F4ScreenBacklightNewActivity.class);
        intent.putExtra("deviceSerial",deviceSerial);
        intent.putExtra("deviceResourceCategory",deviceResourceCategory);
        intent.putExtra("domainIdentifier",domainIdentifier);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityScreenBacklightF4NewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlTab8_2);
        this.setBackViewOnClick();

        initClick();
    }

    @Override
    protected void initData() {
        Intent intent =getIntent();
        deviceSerial =intent.getStringExtra("deviceSerial");
        deviceResourceCategory =intent.getStringExtra("deviceResourceCategory");
        domainIdentifier =intent.getStringExtra("domainIdentifier");

        // A copy is taken so that editing here leaves the shared value untouched until a write
        // succeeds.
        deviceScreenSet = F4DeviceDetailsNewActivity.deviceScreenSet;
        setScreenSetView();
    }

    private void initClick() {
        binding.screenBacklightNewConfirmTv.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.screenBacklightNewConfirmTv) {
            // The wheel returns label text, so the code is found by comparing it with each string
            // resource. If no label matches, deviceScreenSet keeps its earlier value and that
            // value is sent again.
            String value=binding.screenBacklightNewWheel.getSelectedItem();
            if (TextUtils.equals(value,getString(R.string.text_controlTab27))){
                deviceScreenSet = DEVICE_SCREEN_SET_DEF_SYS;
            }else if (TextUtils.equals(value,getString(R.string.text_controlTab32))){
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM5;
            }else if (TextUtils.equals(value,getString(R.string.text_controlTab33))){
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM15;
            }else if (TextUtils.equals(value,getString(R.string.text_controlTab34))){
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM30;
            }else if (TextUtils.equals(value,getString(R.string.text_controlTab35))){
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM60;
            }else if (TextUtils.equals(value,getString(R.string.text_controlTab35_2))){
                deviceScreenSet= DEVICE_SCREEN_SET_DAYTIME_LIGHT;
            }else if (TextUtils.equals(value,getString(R.string.text_controlTab35_6))){
                deviceScreenSet= DEVICE_SCREEN_SET_LIGHT;
            }
            JSONObject object = new JSONObject();
            try {
                // For example, choosing the 15-minute label gives deviceScreenSet 3 and the body
                // {"value":3}.
                object.put("value",this.deviceScreenSet);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // Property "screen_set" is written at localIndex "0" under the domain taken from the
            // intent.
            setDeviceCommandWrite(object.toString(),deviceSerial, "0", deviceResourceCategory, domainIdentifier, "screen_set");

        }
    }


    /**设置屏幕背光*/
    private void setScreenSetView(){
        // The listener does nothing, so scrolling has no effect until confirm reads the selected
        // item.
        binding.screenBacklightNewWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
            }
        });
        // The order of this list defines the row-to-code mapping used by the selection chain below
        // and by the labels in onClick.
        List<String> data = new ArrayList<>(Arrays.asList(
                getString(R.string.text_controlTab27),getString(R.string.text_controlTab35_2),getString(R.string.text_controlTab32),getString(R.string.text_controlTab33),getString(R.string.text_controlTab34),
                getString(R.string.text_controlTab35),getString(R.string.text_controlTab35_6)));
        binding.screenBacklightNewWheel.setDefaultData(getString(R.string.text_controlTab27),getString(R.string.text_controlParameterTab22));
        binding.screenBacklightNewWheel.setItems(data);
        // A code outside 0 to 6 matches no branch, so no selection is set and the wheel keeps
        // whatever row the list reset left.
        if (deviceScreenSet == DEVICE_SCREEN_SET_DEF_SYS) {
            binding.screenBacklightNewWheel.setSeletion(0);
        } else if (deviceScreenSet == DEVICE_SCREEN_SET_LIGHT){
            binding.screenBacklightNewWheel.setSeletion(6);
        }else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM5){
            binding.screenBacklightNewWheel.setSeletion(2);
        } else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM15){
            binding.screenBacklightNewWheel.setSeletion(3);
        }else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM30){
            binding.screenBacklightNewWheel.setSeletion(4);
        }else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM60){
            binding.screenBacklightNewWheel.setSeletion(5);
        }else if (deviceScreenSet == DEVICE_SCREEN_SET_DAYTIME_LIGHT){
            binding.screenBacklightNewWheel.setSeletion(1);
        }
    }

    /**
     * Puts the JSON content to the device property endpoint. The target is given by query
     * parameters, and the result is handled through RetrofitCallback.
     */
    private void setDeviceCommandWrite(String content,String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifierType) {
        // The JSON string is the request body. The map entries carry the device and the property
        // to be written.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), content);
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceSerial",deviceSerial);
        map.put("localIndex",localIndex);
        map.put("resourceCategory",resourceCategory);
        map.put("domainIdentifier",domainIdentifier);
        map.put("propIdentifier",propIdentifierType);
        String url = "https://iot-gateway.example/api/resource/v3/device/otap/prop";

        // onStart and onHideLoading are empty, so this screen shows no loading indicator while the
        // request runs.
        RetrofitUtil.put(mContext,map, url, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onHideLoading(String message) {

            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg, 1);
                // The server rejected the write, so the earlier shared value is restored and the
                // wheel returns to its row.
                deviceScreenSet =F4DeviceDetailsNewActivity.deviceScreenSet;
                setScreenSetView();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The new code is published to the shared static before finish(), so that
                    // screen's later reads see the accepted value.
                    F4DeviceDetailsNewActivity.deviceScreenSet=deviceScreenSet;
                    setScreenSetView();
                    finish();
                } catch (Exception e) {
                    // Only an exception thrown inside the success steps reaches this toast. The
                    // screen then stays open.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"), 1);
                }
            }

            @Override
            public void onError(Throwable e, String errorCode,String errorMsg) {
                // On a network failure the wheel is reverted the same way, after an error toast.
                ToastUtil.getInstance().toastContent(R.string.text_error, 1);
                deviceScreenSet =F4DeviceDetailsNewActivity.deviceScreenSet;
                setScreenSetView();
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}

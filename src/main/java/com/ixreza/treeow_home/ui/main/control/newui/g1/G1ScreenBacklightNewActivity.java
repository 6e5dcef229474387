/*
 * Lets the user pick a screen backlight mode for a device on a wheel and writes it to the device
 * over HTTP. initData seeds the local code from the static
 * G1DeviceDetailsNewActivity.deviceScreenSet, and setScreenSetView turns that code into a wheel
 * position. The confirm button maps the selected label back to a code and sends it as the
 * screen_set property. That static field is the shared state: on success the new code is copied
 * into it and the screen closes, and on either error path the local code is reset from it and the
 * wheel is redrawn.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.view.WheelView;
import com.ixreza.treeow_home.databinding.ActivityScreenBacklightG1NewBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备屏幕背光设置
 */
public class G1ScreenBacklightNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in initView; setScreenSetView and onClick reach the wheel through it, so it must exist
     * before initData runs.
     */
    private ActivityScreenBacklightG1NewBinding binding;
    /**
     * Intent参数
     */
    private String deviceSerial, deviceResourceCategory, domainIdentifier;
    /**
     * 屏幕背光 0 默认的系统  1 日间浅色　2 自定义－5分　3 自定义－15分　4 自定义-30分 5 自定义-60分 6 浅色模式
     */
    private int deviceScreenSet;
    /**
     * Each code is both the value sent in the request body and, because setScreenSetView lists the
     * labels in the same order, the wheel index of that mode; for example code 4 (custom 30) sits
     * at index 4.
     */
    private final int DEVICE_SCREEN_SET_DEF_SYS = 0;
    private int DEVICE_SCREEN_SET_DAYTIME_LIGHT = 1;
    private final int DEVICE_SCREEN_SET_CUSTOM5 = 2, DEVICE_SCREEN_SET_CUSTOM15 = 3, DEVICE_SCREEN_SET_CUSTOM30 = 4, DEVICE_SCREEN_SET_CUSTOM60 = 5;
    private final int DEVICE_SCREEN_SET_LIGHT = 6;

    /**
     * The three extras' keys must match those read back in initData. The current backlight code is
     * not passed; initData reads it from the static field instead.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory, String domainIdentifier) {
        Intent intent = new Intent(context, G1ScreenBacklightNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("domainIdentifier", domainIdentifier);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityScreenBacklightG1NewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlTab8_2);
        setBackViewOnClick();
        initClick();
    }

    @Override
    protected void initData() {
        // 接收参数
        Intent intent = getIntent();
        // A missing extra comes back as null and goes into the request map unchanged.
        deviceSerial = intent.getStringExtra("deviceSerial");
        deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
        domainIdentifier = intent.getStringExtra("domainIdentifier");
        // This is a working copy: onClick overwrites it, and it is copied back to the shared field
        // only after a successful write.
        deviceScreenSet = G1DeviceDetailsNewActivity.deviceScreenSet;

        setScreenSetView();
    }

    private void initClick() {
        binding.screenBacklightNewConfirmTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.screenBacklightNewConfirmTv) {
            // Matching is on the displayed label text, so each branch must use the same string
            // resource as the list in setScreenSetView. A label that matches no branch leaves
            // deviceScreenSet at its previous value, and that value is sent.
            String str = binding.screenBacklightNewWheel.getSelectedItem();
            if (TextUtils.equals(str, getString(R.string.text_controlTab27))) {// 默认的系统
                deviceScreenSet = DEVICE_SCREEN_SET_DEF_SYS;
            } else if (TextUtils.equals(str, getString(R.string.text_controlTab32))) {// 自定义－5分
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM5;
            } else if (TextUtils.equals(str, getString(R.string.text_controlTab33))) {// 自定义－15分
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM15;
            } else if (TextUtils.equals(str, getString(R.string.text_controlTab34))) {// 自定义-30分
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM30;
            } else if (TextUtils.equals(str, getString(R.string.text_controlTab35))) {// 自定义-60分
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM60;
            } else if (TextUtils.equals(str, getString(R.string.text_controlTab35_2))) {// 日间浅色
                deviceScreenSet = DEVICE_SCREEN_SET_DAYTIME_LIGHT;
            } else if (TextUtils.equals(str, getString(R.string.text_controlTab35_6))) {// 浅色模式
                deviceScreenSet = DEVICE_SCREEN_SET_LIGHT;
            }
            JSONObject contentJson = new JSONObject();
            try {
                // The body is a single object such as {"value":4} for custom 30.
                contentJson.put("value", deviceScreenSet);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // The local index is fixed at "0". The result arrives later in the callback inside
            // setDeviceCommandWrite, not here.
            setDeviceCommandWrite(contentJson.toString(), deviceSerial, "0", deviceResourceCategory, domainIdentifier, "screen_set");
        }
    }

    /**
     * 赋值
     */
    private void setScreenSetView() {
        // 背光
        binding.screenBacklightNewWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            // The listener does nothing, so moving the wheel has no effect until confirm is
            // pressed.
            @Override
            public void onSelected(int selectedIndex, String item) {
            }
        });
        // This runs again after every write, so the list is rebuilt each time. Index 1 is daytime
        // light and index 6 is light mode, so index and code are equal for every entry.
        ArrayList<String> _other_list = new ArrayList<String>(Arrays.asList(
                getString(R.string.text_controlTab27),
                getString(R.string.text_controlTab35_2),// 日间浅色
                getString(R.string.text_controlTab32),
                getString(R.string.text_controlTab33),
                getString(R.string.text_controlTab34),
                getString(R.string.text_controlTab35),
                getString(R.string.text_controlTab35_6)));// 浅色模式
        binding.screenBacklightNewWheel.setDefaultData(getString(R.string.text_controlTab27), getString(R.string.text_controlParameterTab22));
        binding.screenBacklightNewWheel.setItems(_other_list);
        // 屏幕背光 0 默认的系统  1 日间浅色　2 自定义－5分　3 自定义－15分　4 自定义-30分 5 自定义-60分
        if (deviceScreenSet == DEVICE_SCREEN_SET_DEF_SYS) {
            // Each known code selects the wheel index equal to it. A code outside 0 to 6 matches
            // no branch, and no selection is made.
            binding.screenBacklightNewWheel.setSeletion(0);
        } else if (deviceScreenSet == DEVICE_SCREEN_SET_LIGHT) {
            binding.screenBacklightNewWheel.setSeletion(6);
        } else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM5) {
            binding.screenBacklightNewWheel.setSeletion(2);
        } else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM15) {
            binding.screenBacklightNewWheel.setSeletion(3);
        } else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM30) {
            binding.screenBacklightNewWheel.setSeletion(4);
        } else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM60) {
            binding.screenBacklightNewWheel.setSeletion(5);
        } else if (deviceScreenSet == DEVICE_SCREEN_SET_DAYTIME_LIGHT) {// 日间浅色
            binding.screenBacklightNewWheel.setSeletion(1);
        }
    }

    /**
     * 设备指令写入OTAP
     */
    private void setDeviceCommandWrite(String contentValue, String deviceSerial, String localIndex,
                                       String resourceCategory, String domainIdentifier, String propIdentifier) {
        // The identifiers go in the map handed to RetrofitUtil.put, and the JSON value goes in the
        // body; the URL is fixed.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), contentValue);
        String url = "https://iot-service.example/api/resource/v3/device/otap/prop";
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        map.put("localIndex", localIndex);
        map.put("resourceCategory", resourceCategory);
        map.put("domainIdentifier", domainIdentifier);
        map.put("propIdentifier", propIdentifier);
        // onStart and onHideLoading are empty here, so no loading indicator appears while the
        // write is pending.
        RetrofitUtil.put(mContext, map, url, body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                // After the server message is shown, the wheel is reset to the shared value, so a
                // rejected choice does not stay selected.
                ToastUtil.getInstance().toastContent(errorMsg, Toast.LENGTH_LONG);
                // 写入不成功，屏幕恢复原来的值
                deviceScreenSet = G1DeviceDetailsNewActivity.deviceScreenSet;
                setScreenSetView();
            }

            @Override
            public void onSuccess(String result) {
                // Success copies the sent code into the shared field so the details screen sees
                // it, then redraws the wheel and closes this screen.
                try {
                    // 写入成功后重新赋值
                    G1DeviceDetailsNewActivity.deviceScreenSet = deviceScreenSet;
                    setScreenSetView();
                    finish();
                } catch (Exception e) {
                    // An exception in those steps is reported with the parseWriteError tag, and
                    // the screen stays open.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"), Toast.LENGTH_LONG);
                }

            }

            @Override
            public void onError(Throwable e, String code, String errorMsg) {
                // Network and other failures take the same restore path as server errors, but with
                // a generic message.
                ToastUtil.getInstance().toastContent(R.string.text_error, Toast.LENGTH_LONG);
                // 写入不成功，屏幕恢复原来的值
                deviceScreenSet = G1DeviceDetailsNewActivity.deviceScreenSet;
                setScreenSetView();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onHideLoading(String id) {
            }
        });
    }

}

/*
 * Lets the user pick a screen backlight setting for a device from a six-row wheel and writes it to
 * the device as the "screen_set" property. initData takes the device identifiers from the
 * launching intent and the current setting from the static
 * T2DeviceDetailsNewActivity.deviceScreenSet, which setScreenSetView turns into a wheel row.
 * Confirming maps the chosen label back to a code and sends it with an HTTP PUT. On success the
 * code is copied into that shared static and the screen closes. On a server or transport error the
 * pending code is reset from the static and the wheel is redrawn.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t2;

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
import com.ixreza.treeow_home.databinding.ActivityScreenBacklightT2NewBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class T2ScreenBacklightNewActivity extends BaseActivity implements View.OnClickListener {
    private ActivityScreenBacklightT2NewBinding binding;

    private String deviceSerial;
    private String deviceResourceCategory;
    private String domainIdentifier;

    /**
     * Each code equals the wheel row that shows it. setScreenSetView selects row n for code n, and
     * onClick maps labels back in the same order, so the two lists must be changed together.
     */
    private final int DEVICE_SCREEN_SET_DEF_SYS = 0;
    private int DEVICE_SCREEN_SET_DAYTIME_LIGHT = 1;
    private final int DEVICE_SCREEN_SET_CUSTOM5 = 2;
    private final int DEVICE_SCREEN_SET_CUSTOM15 = 3;
    private final int DEVICE_SCREEN_SET_CUSTOM30 = 4;
    private final int DEVICE_SCREEN_SET_CUSTOM60 = 5;

    /**
     * Pending setting: loaded from the shared static, changed by onClick, and written back to the
     * static only after the device accepts it.
     */
    private int deviceScreenSet;

    /**
     * The extra keys must match the ones initData reads back.
     */
    public static void enterThis(Context mContext, String deviceSerial, String deviceResourceCategory, String domainIdentifier) {
        Intent intent = new Intent(mContext, T2ScreenBacklightNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("domainIdentifier", domainIdentifier);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityScreenBacklightT2NewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_controlTab8_2);
        setBackViewOnClick();
        initClick();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        deviceSerial = intent.getStringExtra("deviceSerial");
        deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
        domainIdentifier = intent.getStringExtra("domainIdentifier");
        // The current setting comes from a static field shared with the details screen, not from
        // the intent.
        deviceScreenSet = T2DeviceDetailsNewActivity.deviceScreenSet;

        setScreenSetView();
    }

    private void initClick() {
        binding.screenBacklightNewConfirmTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.screenBacklightNewConfirmTv) {
            // The wheel returns the visible label, so the match is made against the same resource
            // strings that setScreenSetView loaded.
            String selectedItem = binding.screenBacklightNewWheel.getSelectedItem();

            // If no label matches, deviceScreenSet keeps its earlier value and the request resends
            // that value.
            if (TextUtils.equals(selectedItem, getString(R.string.text_controlTab27))) {
                deviceScreenSet = DEVICE_SCREEN_SET_DEF_SYS;
            } else if (TextUtils.equals(selectedItem, getString(R.string.text_controlTab32))) {
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM5;
            } else if (TextUtils.equals(selectedItem, getString(R.string.text_controlTab33))) {
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM15;
            } else if (TextUtils.equals(selectedItem, getString(R.string.text_controlTab34))) {
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM30;
            } else if (TextUtils.equals(selectedItem, getString(R.string.text_controlTab35))) {
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM60;
            } else if (TextUtils.equals(selectedItem, getString(R.string.text_controlTab28))) {
                deviceScreenSet = DEVICE_SCREEN_SET_DAYTIME_LIGHT;
            }

            // The body is a single "value" field. For example, the third row (text_controlTab32)
            // sends {"value":2}.
            JSONObject object = new JSONObject();
            try {
                object.put("value", deviceScreenSet);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            // The backlight setting is always written with local index "0" and the domain
            // identifier passed in by the caller.
            setDeviceCommandWrite(object.toString(), deviceSerial, "0", deviceResourceCategory, domainIdentifier, "screen_set");
        }
    }

    private void setScreenSetView() {
        // The selection is read only when the user confirms, so this listener does nothing.
        binding.screenBacklightNewWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

            }
        });

        ArrayList<String> list = new ArrayList<>(Arrays.asList(getString(R.string.text_controlTab27),
                getString(R.string.text_controlTab28),
                getString(R.string.text_controlTab32),
                getString(R.string.text_controlTab33),
                getString(R.string.text_controlTab34),
                getString(R.string.text_controlTab35)));

        binding.screenBacklightNewWheel.setDefaultData(getString(R.string.text_controlTab27), getString(R.string.text_controlParameterTab22));
        binding.screenBacklightNewWheel.setItems(list);

        // A code outside 0–5 matches no branch, so no row is selected explicitly.
        if (deviceScreenSet == DEVICE_SCREEN_SET_DEF_SYS) {
            binding.screenBacklightNewWheel.setSeletion(0);
        } else if (deviceScreenSet == DEVICE_SCREEN_SET_DAYTIME_LIGHT) {
            binding.screenBacklightNewWheel.setSeletion(1);
        } else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM5) {
            binding.screenBacklightNewWheel.setSeletion(2);
        } else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM15) {
            binding.screenBacklightNewWheel.setSeletion(3);
        } else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM30) {
            binding.screenBacklightNewWheel.setSeletion(4);
        } else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM60) {
            binding.screenBacklightNewWheel.setSeletion(5);
        }
    }

    /**
     * 设备下行
     *
     * @param content
     */
    private void setDeviceCommandWrite(String content, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content);

        // Device and property identifiers are handed to RetrofitUtil.put together with the JSON
        // body.
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        map.put("localIndex", localIndex);
        map.put("resourceCategory", resourceCategory);
        map.put("domainIdentifier", domainIdentifier);
        map.put("propIdentifier", propIdentifier);

        RetrofitUtil.put(mContext, map, "https://iot.example/api/resource/v3/device/otap/prop", body,
                mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onHideLoading(String message) {
                    }

                    @Override
                    public void onServerErrorMsg(int errorCode, String message) {
                        super.onServerErrorMsg(errorCode, message);
                        ToastUtil.getInstance().toastContent(message);

                        // Rolls the pending code back to the last committed one, so the wheel
                        // again shows the known device state.
                        deviceScreenSet = T2DeviceDetailsNewActivity.deviceScreenSet;
                        setScreenSetView();
                    }


                    @Override
                    public void onSuccess(String jsonBean) {
                        try {
                            // The shared static is committed before finish(), so the details
                            // screen sees the new setting.
                            T2DeviceDetailsNewActivity.deviceScreenSet = deviceScreenSet;
                            setScreenSetView();

                            finish();
                        } catch (Exception e) {
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"));
                        }
                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String message) {
                        ToastUtil.getInstance().toastContent(R.string.text_error);
                        deviceScreenSet = T2DeviceDetailsNewActivity.deviceScreenSet;
                        setScreenSetView();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}

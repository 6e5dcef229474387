/*
 * Lets the user pick the T3 device's screen backlight mode on a wheel and writes it to the device
 * property screen_set. The modes are automatic, always on, or one of four timed settings of 5, 15,
 * 30 and 60 seconds. initData reads the starting code from the static deviceScreenSet on
 * T3DeviceDetailsNewActivity, then fills the wheel and selects the matching row. Confirm maps the
 * selected label back to a code and sends it as a JSON body through RetrofitUtil.put. On success
 * the code is stored back into that static field and the page closes; on failure the local code is
 * reset from the static field and the wheel is redrawn.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t3;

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
import com.ixreza.treeow_home.databinding.ActivityScreenBacklightT3NewBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

//屏幕背光选择页面
public class T3ScreenBacklightNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityScreenBacklightT3NewBinding binding;

    /**
     * Code currently chosen on this page, one of the six constants below (0 to 5); it can differ
     * from the shared static value until a write succeeds.
     */
    private int deviceScreenSet;//获取屏幕背光的属性值
    /**
     * Filled from the intent extras in initData and passed unchanged into the write request's
     * query map.
     */
    private String deviceSerial, deviceResourceCategory, domainIdentifier;

    /**
     * The three strings go in under the same keys initData reads them with, so a key renamed in
     * one place must be renamed in the other.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory, String domainIdentifier) {
        Intent intent = new Intent(context, T3ScreenBacklightNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("domainIdentifier", domainIdentifier);
        context.startActivity(intent);
    }

    //--------------------------- 初始化----------------------------------
    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityScreenBacklightT3NewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_controlTab8_2);
        setBackViewOnClick();
        // Only the confirm button gets a listener here; the wheel itself is filled later by
        // setScreenSetView from initData.
        initClick();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        deviceSerial = intent.getStringExtra("deviceSerial");
        deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
        domainIdentifier = intent.getStringExtra("domainIdentifier");
        // The starting value comes from a static field shared with the details page, not from the
        // intent; if that field was never set, its int default 0 selects the automatic row.
        deviceScreenSet = T3DeviceDetailsNewActivity.deviceScreenSet;//获取屏幕背光的属性值
        setScreenSetView();
    }

    private void initClick() {
        binding.screenBacklightNewConfirmTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.screenBacklightNewConfirmTv) {
            // The wheel returns the visible label, so the code is found by comparing it with the
            // same string resources that fill the list; choosing the 30-second label gives
            // DEVICE_SCREEN_SET_CUSTOM30, which is 4. If no label matches, deviceScreenSet keeps
            // its previous value and that value is sent.
            String mScreenSetV = binding.screenBacklightNewWheel.getSelectedItem();
            //自动
            if (TextUtils.equals(mScreenSetV, getString(R.string.text_controlTab27))) {
                deviceScreenSet = DEVICE_SCREEN_SET_DEF_SYS;
            }
            //5秒
            else if (TextUtils.equals(mScreenSetV, getString(R.string.text_controlTab32))) {
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM5;
            }
            //15秒
            else if (TextUtils.equals(mScreenSetV, getString(R.string.text_controlTab33))) {
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM15;
            }
            //30秒
            else if (TextUtils.equals(mScreenSetV, getString(R.string.text_controlTab34))) {
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM30;
            }
            //60秒
            else if (TextUtils.equals(mScreenSetV, getString(R.string.text_controlTab35))) {
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM60;
            }
            //常亮
            else if (TextUtils.equals(mScreenSetV, getString(R.string.text_controlTab28))) {
                deviceScreenSet = DEVICE_SCREEN_SET_DAYTIME_LIGHT;
            }
            // The body is a one-key object such as {"value":4}.
            JSONObject object = new JSONObject();
            try {
                object.put("value", deviceScreenSet);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // localIndex is fixed at "0"; the local field is already changed at this point, but
            // the shared static value changes only after the write succeeds.
            setDeviceCommandWrite(object.toString(), deviceSerial, "0", deviceResourceCategory, domainIdentifier, "screen_set");
        }
    }

    //自动
    private final int DEVICE_SCREEN_SET_DEF_SYS = 0x00;
    //常亮
    private int DEVICE_SCREEN_SET_DAYTIME_LIGHT = 0x01;
    //5秒
    private final int DEVICE_SCREEN_SET_CUSTOM5 = 0x02;
    //15秒
    private final int DEVICE_SCREEN_SET_CUSTOM15 = 0x03;
    //30秒
    private final int DEVICE_SCREEN_SET_CUSTOM30 = 0x04;
    //60秒
    private final int DEVICE_SCREEN_SET_CUSTOM60 = 0x05;

    //屏幕背光属性
    private void setScreenSetView() {
        // The listener does nothing; the selection is read only when confirm is tapped.
        binding.screenBacklightNewWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
            }
        });
        // Row order must match the codes: automatic 0, always on 1, then 5, 15, 30 and 60 seconds
        // as 2 to 5.
        List<String> list = new ArrayList<>(Arrays.asList(getString(R.string.text_controlTab27), getString(R.string.text_controlTab28),
                getString(R.string.text_controlTab32), getString(R.string.text_controlTab33), getString(R.string.text_controlTab34),
                getString(R.string.text_controlTab35)));
        binding.screenBacklightNewWheel.setDefaultData(getString(R.string.text_controlTab27), getString(R.string.text_controlParameterTab22));
        binding.screenBacklightNewWheel.setItems(list);
        //自动
        if (deviceScreenSet == DEVICE_SCREEN_SET_DEF_SYS) {
            binding.screenBacklightNewWheel.setSeletion(0);
        }
        //常亮
        else if (deviceScreenSet == DEVICE_SCREEN_SET_DAYTIME_LIGHT) {
            binding.screenBacklightNewWheel.setSeletion(1);
        }
        //5秒
        else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM5) {
            binding.screenBacklightNewWheel.setSeletion(2);
        }
        //15秒
        else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM15) {
            binding.screenBacklightNewWheel.setSeletion(3);
        }
        //30秒
        else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM30) {
            binding.screenBacklightNewWheel.setSeletion(4);
        }
        //60秒
        else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM60) {
            binding.screenBacklightNewWheel.setSeletion(5);
        }
    }

    //屏幕背光接口
    private void setDeviceCommandWrite(String value, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        // The JSON text becomes the PUT body, and the query map names the device and the property
        // to write.
        RequestBody reqBody = RequestBody.create(MediaType.parse("application/json"), value);
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        map.put("localIndex", localIndex);
        map.put("resourceCategory", resourceCategory);
        map.put("domainIdentifier", domainIdentifier);
        map.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, map, "https://iot.vendor.example/api/resource/v3/device/otap/prop", reqBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    // Only here does the new code reach the shared static field, so the details
                    // page sees it once this page finishes.
                    T3DeviceDetailsNewActivity.deviceScreenSet = deviceScreenSet;//屏幕背光的属性值
                    setScreenSetView();
                    finish();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"));
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errormsg) {
                ToastUtil.getInstance().toastContent(R.string.text_error);
                // On a network error the chosen code is discarded and the wheel goes back to the
                // last value that was written successfully.
                deviceScreenSet = T3DeviceDetailsNewActivity.deviceScreenSet;//屏幕背光的属性值
                setScreenSetView();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onHideLoading(String id) {
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
                // Server-reported failures get the same rollback, after the server's message is
                // shown.
                deviceScreenSet = T3DeviceDetailsNewActivity.deviceScreenSet;//屏幕背光的属性值
                setScreenSetView();
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}

/*
 * Shows a wheel of seven screen backlight choices for one device and writes the chosen one as the
 * screen_set property. The current code is read on entry from the static deviceScreenSet of
 * T3ProDeviceDetailsNewActivity. This screen writes that static back on success, so the two
 * screens share the value. initView inflates the binding and hooks the confirm button, then
 * initData reads the intent extras and selects the wheel item. A confirm maps the selected label
 * to a code and sends it in a PUT; on a failure the wheel is rebuilt from the unchanged shared
 * value.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t3pro;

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
import com.ixreza.treeow_home.databinding.ActivityScreenBacklightT3ProNewBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 屏幕背光
 */
public class T3ProScreenBacklightNewActivity extends BaseActivity implements View.OnClickListener {


    /**
     * The extra keys match those written by enterThis, and a missing extra leaves its field null.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        deviceSerial = intent.getStringExtra("deviceSerial");
        deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
        domainIdentifier = intent.getStringExtra("domainIdentifier");

        // The local copy starts from the shared value, so a failed write can fall back to it while
        // the local copy holds the pending choice.
        deviceScreenSet = T3ProDeviceDetailsNewActivity.deviceScreenSet;

        // setScreenSetView uses binding, so this call needs initView to have inflated it first.
        setScreenSetView();
    }

    private ActivityScreenBacklightT3ProNewBinding binding;

    private String deviceSerial;
    private String deviceResourceCategory;
    private String domainIdentifier;
    /**
     * Holds the code being shown or sent. Codes 0 to 6 below equal the wheel indexes used in
     * setScreenSetView; for example, code 4 is index 4, the 30% label.
     */
    private int deviceScreenSet;//屏幕设置
    private final int DEVICE_SCREEN_SET_DEF_SYS = 0;//默认亮度
    private int DEVICE_SCREEN_SET_DAYTIME_LIGHT = 1;//日间增亮
    private final int DEVICE_SCREEN_SET_CUSTOM5 = 2;//5%亮度
    private final int DEVICE_SCREEN_SET_CUSTOM15 = 3;//15%亮度
    private final int DEVICE_SCREEN_SET_CUSTOM30 = 4;//30%亮度
    private final int DEVICE_SCREEN_SET_CUSTOM60 = 5;//60%亮度
    private final int DEVICE_SCREEN_SET_LIGHT = 6;// 画面增亮
    //设置面板启动
    public static void enterThis(Context context,String deviceSerial,String deviceResourceCategory,String domainIdentifier) {
        Intent intent = new Intent(context, T3ProScreenBacklightNewActivity.class);
        intent.putExtra("deviceSerial",deviceSerial);
        intent.putExtra("deviceResourceCategory",deviceResourceCategory);
        intent.putExtra("domainIdentifier", domainIdentifier);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityScreenBacklightT3ProNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_controlTab8_2);
        setBackViewOnClick();
        initClick();
    }

    private void initClick() {
        binding.screenBacklightNewConfirmTv.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // The wheel returns a label string, so the code is found by comparing it with each
        // localized label. A label that matches none leaves deviceScreenSet at its previous value,
        // and that value is what gets sent.
        if (view.getId() == R.id.screenBacklightNewConfirmTv) {//确认
            String selectedItem = binding.screenBacklightNewWheel.getSelectedItem();
            if (TextUtils.equals(selectedItem, getString(R.string.text_controlTab27))) {//默认亮度
                deviceScreenSet = DEVICE_SCREEN_SET_DEF_SYS;
            } else if (TextUtils.equals(selectedItem, getString(R.string.text_controlTab32))) {//5%亮度
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM5;
            } else if (TextUtils.equals(selectedItem, getString(R.string.text_controlTab33))) {//15%亮度
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM15;
            } else if (TextUtils.equals(selectedItem, getString(R.string.text_controlTab34))) {//30%亮度
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM30;
            } else if (TextUtils.equals(selectedItem, getString(R.string.text_controlTab35))) {//60%亮度
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM60;
            } else if (TextUtils.equals(selectedItem, getString(R.string.text_controlTab28))) {//日间增亮
                deviceScreenSet = DEVICE_SCREEN_SET_DAYTIME_LIGHT;
            } else if (TextUtils.equals(selectedItem, getString(R.string.text_controlTab35_6))) {//画面增亮
                deviceScreenSet = DEVICE_SCREEN_SET_LIGHT;
            }

            // The body is a single-field object; for example, picking the 15% label gives
            // {"value":3}. A JSONException is rethrown unchecked instead of being shown to the
            // user.
            JSONObject propJson = new JSONObject();
            try {
                propJson.put("value", deviceScreenSet);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // localIndex is always "0" here, and the shared static is not touched until the server
            // accepts the write.
            setDeviceCommandWrite(propJson.toString(), deviceSerial, "0", deviceResourceCategory, domainIdentifier, "screen_set");
        }
    }

    //设置屏幕设置的显示
    private void setScreenSetView() {
        // The listener does nothing, so moving the wheel only changes the selection; the value is
        // read on confirm.
        binding.screenBacklightNewWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
            }
        });

        // The list order matches the codes: index 0 is default, 1 is daytime boost, 2 to 5 are the
        // percent levels and 6 is picture boost. Changing this order needs the same change in the
        // selection chain below and in onClick.
        List<String> screenSetList = new ArrayList<>(Arrays.asList(
                getString(R.string.text_controlTab27),
                getString(R.string.text_controlTab28),
                getString(R.string.text_controlTab32),
                getString(R.string.text_controlTab33),
                getString(R.string.text_controlTab34),
                getString(R.string.text_controlTab35),
                getString(R.string.text_controlTab35_6)
                ));
        binding.screenBacklightNewWheel.setDefaultData(getString(R.string.text_controlTab27), getString(R.string.text_controlParameterTab22));
        binding.screenBacklightNewWheel.setItems(screenSetList);
        // A code outside 0 to 6 matches no branch, so no setSeletion call is made.
        if (deviceScreenSet == DEVICE_SCREEN_SET_DEF_SYS) {//默认亮度
            binding.screenBacklightNewWheel.setSeletion(0);
        } else if (deviceScreenSet == DEVICE_SCREEN_SET_DAYTIME_LIGHT) {//日间增亮
            binding.screenBacklightNewWheel.setSeletion(1);
        } else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM5) {//5%亮度
            binding.screenBacklightNewWheel.setSeletion(2);
        } else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM15) {//15%亮度
            binding.screenBacklightNewWheel.setSeletion(3);
        } else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM30) {//30%亮度
            binding.screenBacklightNewWheel.setSeletion(4);
        } else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM60) {//60%亮度
            binding.screenBacklightNewWheel.setSeletion(5);
        }else if (deviceScreenSet == DEVICE_SCREEN_SET_LIGHT) {//画面增亮
            binding.screenBacklightNewWheel.setSeletion(6);
        }
    }


    /**
     * 发送设备
     *
     * @param propJson{value:1}
     * @param deviceSerial
     * @param localIndex
     * @param resourceCategory
     * @param domainIdentifier
     * @param propIdentifier
     */
    private void setDeviceCommandWrite(String propJson, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        // The JSON text is the PUT body and the identifiers travel in the map beside it, so both
        // must describe the same device and property.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), propJson);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("deviceSerial", deviceSerial);
        hashMap.put("localIndex", localIndex);
        hashMap.put("resourceCategory", resourceCategory);
        hashMap.put("domainIdentifier", domainIdentifier);
        hashMap.put("propIdentifier", propIdentifier);
        // onStart and onHideLoading are empty, so this request shows no loading indicator.
        RetrofitUtil.put(mContext, hashMap, "https://iot-api.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }
            @Override
            public void onHideLoading(String msg) {
            }
            @Override
            public void onServerErrorMsg(int code, String message) {
                // After the base handling, the server message is toasted and the local code is
                // reset from the shared value. The wheel then goes back to the selection it had on
                // entry.
                super.onServerErrorMsg(code, message);
                ToastUtil.getInstance().toastContent(message);
                deviceScreenSet = T3ProDeviceDetailsNewActivity.deviceScreenSet;//屏幕设置
                setScreenSetView();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // Writing the static first makes the new code visible to any reader of
                    // T3ProDeviceDetailsNewActivity.deviceScreenSet before the screen closes.
                    T3ProDeviceDetailsNewActivity.deviceScreenSet = deviceScreenSet;
                    setScreenSetView();
                    finish();
                } catch (Exception e) {
                    // Only a runtime failure in the three steps above reaches here, and by then
                    // the server write has already succeeded.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"));
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                // This is the same rollback as for a server error, with a toast of the error.
                ToastUtil.getInstance().toastContent(R.string.text_error);
                deviceScreenSet = T3ProDeviceDetailsNewActivity.deviceScreenSet;//屏幕设置
                setScreenSetView();
            }
        });
    }

}

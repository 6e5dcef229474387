/*
 * Lets the user pick one of seven screen backlight modes for a K2 device on a wheel and writes the
 * choice to the device with an HTTP PUT. initData reads the device identifiers from the launch
 * intent and the current mode from the static deviceScreenSet field on K2DeviceDetailsNewActivity,
 * then setScreenSetView fills the wheel and selects that mode. Pressing confirm maps the chosen
 * label back to a mode code and sends it as {"value": code}. On success the shared static field
 * takes the new code and the screen closes; on failure the wheel is reset to the stored code.
 */
package com.ixreza.treeow_home.ui.main.control.newui.k2;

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
import com.ixreza.treeow_home.databinding.ActivityScreenBacklightK2NewBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class K2ScreenBacklightNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityScreenBacklightK2NewBinding binding;

    private String deviceSerial;
    private String deviceResourceCategory;
    private String domainIdentifier;

    /**
     * Mode code currently shown or about to be sent; it is copied into the shared static field
     * only after the server accepts it, so a failed write can restore from there.
     */
    private int deviceScreenSet;

    /**
     * Mode codes sent as the request value; each equals the wheel index of its label in
     * setScreenSetView, e.g. CUSTOM15 is code 3 and the fourth wheel item.
     */
    private final int DEVICE_SCREEN_SET_DEF_SYS = 0;
    private int DEVICE_SCREEN_SET_DAYTIME_LIGHT = 1;
    private final int DEVICE_SCREEN_SET_CUSTOM5 = 2;
    private final int DEVICE_SCREEN_SET_CUSTOM15 = 3;
    private final int DEVICE_SCREEN_SET_CUSTOM30 = 4;
    private final int DEVICE_SCREEN_SET_CUSTOM60 = 5;
    private final int DEVICE_SCREEN_SET_LIGHT = 6;

    /**
     * The three identifiers passed here are read back under the same extra keys in initData, so
     * the key names must match on both sides.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory, String domainIdentifier) {
        Intent intent = new Intent(context, K2ScreenBacklightNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("domainIdentifier", domainIdentifier);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Every later wheel and button access goes through this binding, so setScreenSetView and
        // initClick depend on it being set.
        binding = ActivityScreenBacklightK2NewBinding.inflate(getLayoutInflater());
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
        // Starts from the mode last confirmed on the details screen rather than querying the
        // device, so the wheel reflects that shared static value.
        deviceScreenSet = K2DeviceDetailsNewActivity.deviceScreenSet;
        setScreenSetView();
    }

    private void initClick() {
        binding.screenBacklightNewConfirmTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the confirm button is registered in initClick, so this is the single action
        // handled.
        if (id == R.id.screenBacklightNewConfirmTv) {
            String type = binding.screenBacklightNewWheel.getSelectedItem();
            // Matches the selected label against the same string resources used to fill the wheel;
            // if none match, deviceScreenSet keeps its previous value and that value is sent.
            if (TextUtils.equals(type,getString(R.string.text_controlTab27))) {
                deviceScreenSet = DEVICE_SCREEN_SET_DEF_SYS;
            } else if (TextUtils.equals(type,getString(R.string.text_controlTab32))) {
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM5;
            } else if (TextUtils.equals(type,getString(R.string.text_controlTab33))) {
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM15;
            } else if (TextUtils.equals(type,getString(R.string.text_controlTab34))) {
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM30;
            } else if (TextUtils.equals(type,getString(R.string.text_controlTab35))) {
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM60;
            } else if (TextUtils.equals(type,getString(R.string.text_controlTab35_2))) {
                deviceScreenSet = DEVICE_SCREEN_SET_DAYTIME_LIGHT;
            } else if (TextUtils.equals(type,getString(R.string.text_controlTab35_6))) {
                deviceScreenSet = DEVICE_SCREEN_SET_LIGHT;
            }
            JSONObject jsonObj = new JSONObject();
            try {
                // Builds a body such as {"value":3} for the 15 option; the checked JSONException
                // is rethrown unchecked rather than handled.
                jsonObj.put("value", deviceScreenSet);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            String jsonStr = jsonObj.toString();
            // Local index is fixed at "0" and the property identifier at screen_set; all routing
            // data travels in headers and only the value goes in the body.
            setDeviceCommandWrite(jsonStr, deviceSerial, "0", deviceResourceCategory, domainIdentifier, "screen_set");
        }
    }

    /**
     * 屏幕设置
     */
    private void setScreenSetView() {
        // The listener does nothing, so the choice is read from getSelectedItem only when confirm
        // is pressed.
        binding.screenBacklightNewWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
            }
        });
        // The order of these labels defines the wheel indices, which must stay in step with the
        // mode codes and the setSeletion branches below.
        ArrayList<String> screenSets = new ArrayList<>(Arrays.asList(
                getString(R.string.text_controlTab27),
                getString(R.string.text_controlTab35_2),
                getString(R.string.text_controlTab32),
                getString(R.string.text_controlTab33),
                getString(R.string.text_controlTab34),
                getString(R.string.text_controlTab35),
                getString(R.string.text_controlTab35_6)));
        binding.screenBacklightNewWheel.setDefaultData(getString(R.string.text_controlTab27), getString(R.string.text_controlParameterTab22));
        // Items are set again on every call, so this method can be rerun after a write to redraw
        // the wheel.
        binding.screenBacklightNewWheel.setItems(screenSets);
        // Picks the wheel position for the stored code; a code outside 0 to 6 matches no branch
        // and leaves the selection to the wheel's own default.
        if (deviceScreenSet==DEVICE_SCREEN_SET_DEF_SYS){
            binding.screenBacklightNewWheel.setSeletion(0);
        }else if (deviceScreenSet==DEVICE_SCREEN_SET_DAYTIME_LIGHT){
            binding.screenBacklightNewWheel.setSeletion(1);
        }else if (deviceScreenSet==DEVICE_SCREEN_SET_CUSTOM5){
            binding.screenBacklightNewWheel.setSeletion(2);
        }else if (deviceScreenSet==DEVICE_SCREEN_SET_CUSTOM15){
            binding.screenBacklightNewWheel.setSeletion(3);
        }else if (deviceScreenSet==DEVICE_SCREEN_SET_CUSTOM30){
            binding.screenBacklightNewWheel.setSeletion(4);
        }else if (deviceScreenSet==DEVICE_SCREEN_SET_CUSTOM60){
            binding.screenBacklightNewWheel.setSeletion(5);
        }else if (deviceScreenSet==DEVICE_SCREEN_SET_LIGHT){
            binding.screenBacklightNewWheel.setSeletion(6);
        }
    }

    /**
     * 下发数据
     */
    private void setDeviceCommandWrite(String jsonStr,String deviceSerial,String localIndex,String resourceCategory,
                                       String domainIdentifier,String propIdentifier) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("deviceSerial", deviceSerial);
        headerMap.put("localIndex", localIndex);
        headerMap.put("resourceCategory", resourceCategory);
        headerMap.put("domainIdentifier", domainIdentifier);
        headerMap.put("propIdentifier", propIdentifier);
        String url = "https://iot-api.example/api/resource/v3/device/otap/prop";
        // Sends the PUT with the headers and JSON body; one of the callbacks below decides what
        // the screen shows next.
        RetrofitUtil.put(mContext, headerMap, url, requestBody,
                mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onServerErrorMsg(int code, String errorMsg) {
                        super.onServerErrorMsg(code, errorMsg);
                        ToastUtil.getInstance().toastContent(errorMsg);
                        // Server rejected the write: the message is shown, the unsent code is
                        // discarded by restoring the last confirmed value from the details screen,
                        // and the wheel is redrawn.
                        deviceScreenSet = K2DeviceDetailsNewActivity.deviceScreenSet;
                        setScreenSetView();
                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String errorMsg) {
                        ToastUtil.getInstance().toastContent(R.string.text_error);
                        // Other failures get a generic error toast and the same rollback as a
                        // server error.
                        deviceScreenSet = K2DeviceDetailsNewActivity.deviceScreenSet;
                        setScreenSetView();
                    }

                    // No loading indicator or completion work is done for this request.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onHideLoading(String message) {
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            // Publishes the accepted code to the shared static field first so the
                            // details screen and any later visit to this screen see it, then
                            // redraws and closes.
                            K2DeviceDetailsNewActivity.deviceScreenSet = deviceScreenSet;
                            setScreenSetView();
                            finish();
                        } catch (Exception e) {
                            // Any exception in the success path is reported as a formatted error
                            // tagged parseWriteError instead of crashing.
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"));
                        }
                    }
                });
    }

}

/*
 * Lets the user choose a screen backlight mode for one device and writes it to a cloud property.
 * initData reads the device identifiers from the intent and seeds the pending mode code from the
 * static deviceScreenSet on G2ProDeviceDetailsNewActivity. setScreenSetView then fills the wheel
 * and selects the row for that code. On confirm, the chosen label is mapped back to a code and
 * sent as {"value": n} in a PUT with property "screen_set". Success copies the code into the
 * shared static and closes the screen; either error path restores the code from the static and
 * redraws the wheel.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2pro;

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
import com.ixreza.treeow_home.databinding.ActivityScreenBacklightG2ProNewBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 屏幕背光调节
 */
public class G2ProScreenBacklightNewActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Set in initView and read by every later method, so initData and the callbacks depend on
     * initView having run first.
     */
    private ActivityScreenBacklightG2ProNewBinding binding;

    //设备序列号
    private String deviceSerial;
    /**
     * This and domainIdentifier come from the intent and are only passed on as request headers.
     */
    private String deviceResourceCategory;
    private String domainIdentifier;
    //屏幕背光调节值
    private final int DEVICE_SCREEN_SET_DEF_SYS =0;
    /**
     * Mode codes sent to the device. Each code equals its wheel row index: 0 system, 1 daytime, 2
     * to 5 the custom rows, 6 always on.
     */
    private int DEVICE_SCREEN_SET_DAYTIME_LIGHT = 1;
    private final int DEVICE_SCREEN_SET_CUSTOM5 = 2;
    private final int DEVICE_SCREEN_SET_CUSTOM15 = 3;
    private final int DEVICE_SCREEN_SET_CUSTOM30 = 4;
    private final int DEVICE_SCREEN_SET_CUSTOM60 = 5;
    private final int DEVICE_SCREEN_SET_LIGHT = 6;

    /**
     * Pending mode code. Seeded from the static, overwritten on confirm, and reset from the static
     * when a write fails.
     */
    private int deviceScreenSet = 0;

    /**
     * initData reads the three extras back under these same keys.
     */
    public static void enterThis(Context context, String deviceSerial,String deviceResourceCategory,String domainIdentifier) {
        Intent intent = new Intent(context, G2ProScreenBacklightNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("domainIdentifier", domainIdentifier);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityScreenBacklightG2ProNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA,R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlTab8_2);
        setBackViewOnClick();
        initClick();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        deviceSerial = intent.getStringExtra("deviceSerial");
        deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
        domainIdentifier= intent.getStringExtra("domainIdentifier");
        // The static is shared with the details screen and holds the last confirmed code.
        deviceScreenSet = G2ProDeviceDetailsNewActivity.deviceScreenSet;

        setScreenSetView();
    }

    private void initClick(){
        binding.screenBacklightNewConfirmTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.screenBacklightNewConfirmTv:
                // The selection is read only here; the wheel listener does nothing.
                String selectedItem = binding.screenBacklightNewWheel.getSelectedItem();

                // Matches the label against localized strings. A label that matches none leaves
                // deviceScreenSet unchanged, so the previous code is sent again.
                if (TextUtils.equals(selectedItem,getString(R.string.text_controlTab27))){
                    deviceScreenSet = DEVICE_SCREEN_SET_DEF_SYS;
                }else if (TextUtils.equals(selectedItem,getString(R.string.text_controlTab32))){
                    deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM5;
                }else if (TextUtils.equals(selectedItem,getString(R.string.text_controlTab33))){
                    deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM15;
                }else if (TextUtils.equals(selectedItem,getString(R.string.text_controlTab34))){
                    deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM30;
                }else if (TextUtils.equals(selectedItem,getString(R.string.text_controlTab35))){
                    deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM60;
                }else if (TextUtils.equals(selectedItem,getString(R.string.text_controlTab35_2))){//系统白昼
                    deviceScreenSet = DEVICE_SCREEN_SET_DAYTIME_LIGHT;
                }else if (TextUtils.equals(selectedItem,getString(R.string.text_controlTab35_6))){//常亮
                    deviceScreenSet = DEVICE_SCREEN_SET_LIGHT;
                }

                // For example, the row labelled text_controlTab33 gives code 3 and the body
                // {"value":3}.
                JSONObject object = new JSONObject();
                try {
                    object.put("value",deviceScreenSet);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // Local index is always "0". The identifiers go in headers, not in the body.
                setDeviceCommandWrite(object.toString(),deviceSerial, "0",deviceResourceCategory,domainIdentifier,"screen_set");
                break;
            default:
                break;
        }
    }

    /**
     * 背光调节视图
     */
    private void setScreenSetView(){

        // Each call to setScreenSetView, including those from the error callbacks, registers this
        // listener again and rebuilds the items.
        binding.screenBacklightNewWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

            }
        });

        // The list order must stay in step with the code constants, because the selection chain
        // below uses row index equal to code.
        ArrayList<String> data = new ArrayList<>(Arrays.asList(getString(R.string.text_controlTab27),
                getString(R.string.text_controlTab35_2),
                getString(R.string.text_controlTab32),
                getString(R.string.text_controlTab33),
                getString(R.string.text_controlTab34),
                getString(R.string.text_controlTab35),
                getString(R.string.text_controlTab35_6)));

        binding.screenBacklightNewWheel.setDefaultData(getString(R.string.text_controlTab27),getString(R.string.text_controlParameterTab22));
        binding.screenBacklightNewWheel.setItems(data);
        // A code outside 0 to 6 matches no branch and makes no setSeletion call.
        if (deviceScreenSet==DEVICE_SCREEN_SET_DEF_SYS){//系统
            binding.screenBacklightNewWheel.setSeletion(0);
        } else if (deviceScreenSet==DEVICE_SCREEN_SET_LIGHT){//常亮
            binding.screenBacklightNewWheel.setSeletion(6);
        } else if (deviceScreenSet==DEVICE_SCREEN_SET_CUSTOM5){
            binding.screenBacklightNewWheel.setSeletion(2);
        }else if (deviceScreenSet==DEVICE_SCREEN_SET_CUSTOM15){
            binding.screenBacklightNewWheel.setSeletion(3);
        }else if (deviceScreenSet==DEVICE_SCREEN_SET_CUSTOM30){
            binding.screenBacklightNewWheel.setSeletion(4);
        }else if (deviceScreenSet==DEVICE_SCREEN_SET_CUSTOM60){
            binding.screenBacklightNewWheel.setSeletion(5);
        }else if (deviceScreenSet==DEVICE_SCREEN_SET_DAYTIME_LIGHT){//系统白昼
            binding.screenBacklightNewWheel.setSeletion(1);
        }
    }

    /**
     *  写数据
     * put
     */
    private void setDeviceCommandWrite(String json,String deviceSerial,String localIndex,String resourceCategory,String domainIdentifier,String porIdentifier){
        // The body holds only the value. The target property is chosen by the headers built below.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("deviceSerial", deviceSerial);
        headerMap.put("localIndex", localIndex);
        headerMap.put("resourceCategory", resourceCategory);
        headerMap.put("domainIdentifier", domainIdentifier);
        headerMap.put("propIdentifier", porIdentifier);
        // The request is tied to mCompositeDisposable and reports through the callbacks below.
        RetrofitUtil.put(mContext,headerMap, "https://iot.example/api/resource/v3/device/otap/prop", requestBody, mCompositeDisposable, new RetrofitCallback() {

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg,Toast.LENGTH_LONG);
                // Only onSuccess writes the static, so it still holds the last confirmed code to
                // roll back to.
                deviceScreenSet = G2ProDeviceDetailsNewActivity.deviceScreenSet;
                setScreenSetView();
            }

            @Override
            public void onSuccess(String content) {
                try {
                    // The static is updated before finish so the details screen sees the new code.
                    // If anything here throws, a toast with "parseWriteError" is shown instead.
                    G2ProDeviceDetailsNewActivity.deviceScreenSet = deviceScreenSet;
                    setScreenSetView();
                    finish();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"),Toast.LENGTH_LONG);
                }
            }

            // This screen leaves onCompleted, onStart and onHideLoading empty, so it shows no
            // loading indicator.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {
                // Same rollback for transport errors, after an error toast.
                ToastUtil.getInstance().toastContent(R.string.text_error,Toast.LENGTH_LONG);
                deviceScreenSet = G2ProDeviceDetailsNewActivity.deviceScreenSet;
                setScreenSetView();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onHideLoading(String id) {

            }
        });
    }
}

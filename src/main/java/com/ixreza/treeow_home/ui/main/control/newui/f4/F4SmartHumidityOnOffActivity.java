/*
 * Edits one smart-humidity threshold of a device: type "1" is the turn-on value (1 to 99) and type
 * "2" is the turn-off value (2 to 100). Working copies of both values start from the shared
 * statics on F4DeviceDetailsNewActivity. Scrolling the wheel checks the edited value against the
 * other static threshold; if the on value would not be below the off value, a hint appears and the
 * copy is moved one step away. Confirm sends the selected value under domain "Humidifier". Success
 * writes both copies to the statics, posts an EventBus event carrying "on|off", and closes the
 * screen.
 */
package com.ixreza.treeow_home.ui.main.control.newui.f4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.common.utils.view.WheelView;
import com.ixreza.treeow_home.databinding.ActivityF4SmartHumidityOnOffBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**F4滤芯智能加湿 开-关 数值控制页*/

public class F4SmartHumidityOnOffActivity extends BaseActivity implements View.OnClickListener {

    private ActivityF4SmartHumidityOnOffBinding binding;

    private String deviceSerial;
    private String deviceResourceCategory;
    private String type;
    /**
     * Both working copies are kept, whichever type is edited, because onSuccess writes both back
     * to the statics.
     */
    private int deviceSmartHumidityOnNewValue = 0;
    private int deviceSmartHumidityOffNewValue = 0;
    /**
     * type selects the threshold: "1" is on and "2" is off. Any other value gives the type-2
     * title, builds no wheel items, and makes confirm do nothing.
     */
    public static void enterThis(Context context, String type, String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(context, F4SmartHumidityOnOffActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("deviceSerial",deviceSerial);
        intent.putExtra("deviceResourceCategory",deviceResourceCategory);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityF4SmartHumidityOnOffBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        this.setBackViewOnClick();

        initClick();
        initWheel();
    }

    private void initWheel() {
        binding.f4SmartHumWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // The check uses the other static threshold, not a working copy. For example, with
                // off at 60, scrolling the on wheel to 65 opens the hint.
                if (TextUtils.equals(type, "1")) {
                    Float aFloat = Float.parseFloat(item);
                    if (aFloat >= F4DeviceDetailsNewActivity.deviceSmartHumidityOff) {
                        showHintPop();
                    }
                } else if (TextUtils.equals(type, "2")) {
                    Float aFloat = Float.parseFloat(item);
                    if (aFloat <= F4DeviceDetailsNewActivity.deviceSmartHumidityOn) {
                        showHintPop();
                    }
                }
            }
        });
    }

    private PopUtils popUtils;

    /**
     * Shows the hint and, as a side effect, moves this screen's edited threshold to one step from
     * the other, e.g. off 60 sets on to 59. This happens before any write, and then the wheel is
     * rebuilt onto the adjusted value.
     */
    private void showHintPop() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        View closeIv = popView.findViewById(R.id.popHintCloseIv);
        closeIv.setVisibility(View.GONE);

        // The popup wrapper is built on the first hint and reused on later calls.
        if (popUtils == null) {
            popUtils = new PopUtils(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        // The popup is anchored to layout_2 in this screen's layout.
        popUtils.showPop(binding.layout_2);

        TextView popHintYesTv = popView.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = popView.findViewById(R.id.popHintNoTv);

        popHintNoTv.setVisibility(View.GONE);

        TextView popHintContentTv = popView.findViewById(R.id.popHintContentTv);

        popHintYesTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_66));
        popHintYesTv.setText(R.string.text_confirm);

        if (TextUtils.equals(type, "1")) {
            popHintContentTv.setText(getString(R.string.text_controlTab36_2) +"\n"+
                    getString(R.string.text_controlTab38)+" "+F4DeviceDetailsNewActivity.deviceSmartHumidityOff +" "+getString(R.string.text_scale));
            // Only this screen's value changes here; the device is not told until confirm succeeds.
            deviceSmartHumidityOnNewValue = F4DeviceDetailsNewActivity.deviceSmartHumidityOff-1;
        } else if (TextUtils.equals(type, "2")) {
            popHintContentTv.setText(getString(R.string.text_controlTab37_2) +"\n"+
                    getString(R.string.text_controlTab39)+" "+F4DeviceDetailsNewActivity.deviceSmartHumidityOn +" "+getString(R.string.text_scale));
            // For example, with on at 40, the off copy becomes 41.
            deviceSmartHumidityOffNewValue = F4DeviceDetailsNewActivity.deviceSmartHumidityOn+1;
        }
        setDataView();

        // The single confirm button only dismisses the popup. The adjusted value is kept either
        // way.
        popHintYesTv.setOnClickListener(v -> popUtils.dismissPopupWindow());
    }

    private void initClick() {
        binding.f4SmartHumConfirmTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            // The title is set only when an intent exists. Without one, type stays null and
            // setDataView builds no list.
            setTitleNew(TextUtils.equals(type, "1") ? R.string.text_controlTab57 : R.string.text_controlTab58);
        }
        // Both copies start equal to the shared values, so the threshold not being edited is
        // written back unchanged on success.
        deviceSmartHumidityOnNewValue = F4DeviceDetailsNewActivity.deviceSmartHumidityOn;
        deviceSmartHumidityOffNewValue = F4DeviceDetailsNewActivity.deviceSmartHumidityOff;
        setDataView();
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.f4SmartHumConfirmTv) {
            if (TextUtils.equals(type, "1")) {
                // Items are integer strings, so parsing and casting gives the same whole number,
                // for example "45" becomes 45.
                deviceSmartHumidityOnNewValue = (int) Float.parseFloat(binding.f4SmartHumWheel.getSelectedItem());
                setDeviceSmartModeCommand("1");
            } else if (TextUtils.equals(type, "2")) {
                deviceSmartHumidityOffNewValue = (int) Float.parseFloat(binding.f4SmartHumWheel.getSelectedItem());
                setDeviceSmartModeCommand("2");
            }
        }
    }

    private void setDataView() {
        String title = "";
        if (TextUtils.equals(type, "1")) {
            title=getString(R.string.text_controlG2Tab12);
            List<String> data = new ArrayList<>();
            // The on list runs from 1 to 99, so the value v sits at row v-1. The default passed to
            // the wheel is "30".
            for (int i=1;i<=99;i++) {
                if (i==30){
                    binding.f4SmartHumWheel.setDefaultData(String.valueOf(i),getString(R.string.text_controlParameterTab22));
                }
                data.add(i+"");
            }
            binding.f4SmartHumWheel.setItems(data);
            // This is a row index, not a value. If the on value is not in the list, row 29
            // shows "30".
            int position=29;
            for (int i=0;i<data.size();i++){
                String value=data.get(i);
                // Values are matched as strings. An on value of 45 gives row 44.
                if (TextUtils.equals(value, deviceSmartHumidityOnNewValue+"")){
                    position=i;
                }
            }
            binding.f4SmartHumWheel.setSeletion(position);
        } else if (TextUtils.equals(type, "2")) {
            title=getString(R.string.text_controlG2Tab13);
            List<String> data = new ArrayList<>();
            // The off list runs from 2 to 100, so the value v sits at row v-2. For example, 70 is
            // row 68 and 41 is row 39.
            for (int i=2;i<=100;i++) {
                if (i==70){
                    binding.f4SmartHumWheel.setDefaultData(String.valueOf(i),getString(R.string.text_controlParameterTab22));
                }
                data.add(i+"");
            }
            binding.f4SmartHumWheel.setItems(data);
            // If the off value is not in the list, row 68 shows "70", since this list
            // starts at 2.
            int position=68;
            for (int i=0;i<data.size();i++){
                String value=data.get(i);
                if (TextUtils.equals(value, deviceSmartHumidityOffNewValue+"")){
                    position=i;
                }
            }
            binding.f4SmartHumWheel.setSeletion(position);
        }
        // The label above the wheel names the threshold being edited.
        binding.f4SmartHumTitleTv.setText(title);
    }


    /**
     * Builds the JSON body and the property name for the given type. For example, type "2" with
     * off at 70 sends {"value":70} to property "smart_humidity_off". With any other type, the
     * domain and property stay empty and the body is {}.
     */
    public void setDeviceSmartModeCommand(String type) {
        JSONObject object = new JSONObject();
        String domainIdentifier = "";
        String propIdentifierType = "";
        try {
            if (TextUtils.equals(type, "1")) {
                domainIdentifier = "Humidifier";
                propIdentifierType = "smart_humidity";
                object.put("value", deviceSmartHumidityOnNewValue);
            } else if (TextUtils.equals(type, "2")) {
                domainIdentifier = "Humidifier";
                propIdentifierType = "smart_humidity_off";
                object.put("value", deviceSmartHumidityOffNewValue);
            }
        } catch (JSONException e) {
            // After this toast the request is still sent with whatever the object holds.
            ToastUtil.getInstance().toastContent(R.string.text_error, 1);
        }
        setDeviceCommandWrite(object.toString(), deviceSerial, "0", deviceResourceCategory, domainIdentifier, propIdentifierType);
    }

    private void setDeviceCommandWrite(String content, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifierType) {
        // The query map names the device and the property. The body carries only the value.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), content);
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        map.put("localIndex", localIndex);
        map.put("resourceCategory", resourceCategory);
        map.put("domainIdentifier", domainIdentifier);
        map.put("propIdentifier", propIdentifierType);
        String url = "https://iot-gateway.example/api/resource/v3/device/otap/prop";

        RetrofitUtil.put(mContext, map, url, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                // A loading indicator covers the request until onHideLoading hides it.
                showLoading("");
            }

            @Override
            public void onHideLoading(String message) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                // The screen stays open and the working copies keep the rejected value, so confirm
                // can retry.
                ToastUtil.getInstance().toastContent(errorMsg, 1);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // Both statics are updated, including a threshold that showHintPop moved, so
                    // the details screen sees the accepted pair.
                    F4DeviceDetailsNewActivity.deviceSmartHumidityOn = deviceSmartHumidityOnNewValue;
                    F4DeviceDetailsNewActivity.deviceSmartHumidityOff = deviceSmartHumidityOffNewValue;
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("F4SmartHumidityOnOffActivity");
                    // The event content is "on|off", for example "40|60", tagged with type
                    // "F4SmartHumidityOnOffActivity" and child type "OnOffValue".
                    rxBusBean.setContent(deviceSmartHumidityOnNewValue+"|"+deviceSmartHumidityOffNewValue);
                    rxBusBean.setChildType("OnOffValue");
                    EventBus.getDefault().post(rxBusBean);
                    finish();
                } catch (Exception e) {
                    // The error text is formatted with an empty detail. The screen stays open.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""), 1);
                }
            }

            // Failures other than server errors leave the screen open.
            @Override
            public void onError(Throwable e, String errorCode,String errorMsg) {
                ToastUtil.getInstance().toastContent(R.string.text_error, 1);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}

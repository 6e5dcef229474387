/*
 * Edits one of two smart formaldehyde thresholds for an air purifier: type "1" sets the switch-on
 * level and type "2" the switch-off level. Values are kept as integers in thousandths of a
 * milligram and shown on the wheel as three-decimal milligram strings, so 80 appears as "0.080".
 * Both current thresholds come from static fields of T2DeviceDetailsNewActivity. A wheel choice
 * that would make the on level not exceed the off level opens showHintPop. Confirming sends the
 * edited value as property smart_hcho or smart_hcho_off. On success both statics are updated, the
 * pair is posted on EventBus and the screen closes.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.common.utils.view.WheelView;
import com.ixreza.treeow_home.databinding.ActivityT2SmartHchoOnOffBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 空气净化器-甲醛智控开关设置
 */
public class T2SmartHchoOnOffActivity extends BaseActivity implements View.OnClickListener {
    private ActivityT2SmartHchoOnOffBinding binding;
    private PopUtils popUtils;

    /**
     * Pending thresholds in thousandths of a milligram. Both are loaded in initData and both are
     * posted on success, although only the one chosen by type is edited.
     */
    private int deviceSmartHchoOnNewValue = 0;
    private int deviceSmartHchoOffNewValue = 0;

    private String type;
    private String deviceSerial;
    private String deviceResourceCategory;

    /**
     * type "1" opens the on-threshold editor and "2" the off-threshold editor. The extra keys must
     * match those read in initData.
     */
    public static void enterThis(Context mContext, String type, String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(mContext, T2SmartHchoOnOffActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityT2SmartHchoOnOffBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setBackViewOnClick();
        initClick();
        initWheel();
    }

    private void initWheel() {
        binding.t2SmartHchoWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                //        1开启控制甲醛数据
                //        2关闭控制甲醛数据
                if (TextUtils.equals(type, "1")) {
                    // The item is a milligram string, for example "0.060" → 60. For the on level,
                    // a conflict is any value at or below the current off level.
                    if (Float.parseFloat(item) * 1000 <= T2DeviceDetailsNewActivity.deviceSmartHchoOff) {
                        showHintPop();
                    }
                } else if (TextUtils.equals(type, "2")) {
                    // For the off level, a conflict is any value at or above the current on level.
                    if (Float.parseFloat(item) * 1000 >= T2DeviceDetailsNewActivity.deviceSmartHchoOn) {
                        showHintPop();
                    }
                }
            }
        });
    }

    private void initClick() {
        binding.t2SmartHchoConfirmTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");

            // Any type other than "1" gets the off-threshold title.
            setTitleNew(TextUtils.equals(type, "1") ? R.string.text_controlTab57 : R.string.text_controlTab58);
        }

        deviceSmartHchoOnNewValue = T2DeviceDetailsNewActivity.deviceSmartHchoOn;
        deviceSmartHchoOffNewValue = T2DeviceDetailsNewActivity.deviceSmartHchoOff;
        setDataView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.t2SmartHchoConfirmTv) {
            if (TextUtils.equals(type, "1")) {
                // Converts the chosen milligram string back to thousandths, for example "0.080" →
                // 80, before sending.
                deviceSmartHchoOnNewValue = (int) (Float.parseFloat(binding.t2SmartHchoWheel.getSelectedItem()) * 1000);
                setDeviceSmartModeCommand("1");
            } else if (TextUtils.equals(type, "2")) {
                deviceSmartHchoOffNewValue = (int) (Float.parseFloat(binding.t2SmartHchoWheel.getSelectedItem()) * 1000);
                setDeviceSmartModeCommand("2");
            }
        }
    }

    /**
     * Besides showing the hint, this clamps the pending threshold to the nearest allowed value
     * before any request is sent. Example: with off = 60, on becomes 61 and the wheel redraws at
     * 0.061.
     */
    private void showHintPop() {
        // The hint view is inflated on every call, but PopUtils is built only on the first call,
        // from the first view inflated.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        popView.findViewById(R.id.popHintCloseIv).setVisibility(View.GONE);
        if (null == popUtils) {
            popUtils = new PopUtils(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        popUtils.showPop(binding.layout_2);
        TextView popHintYesTv = popView.findViewById(R.id.popHintYesTv);
        popView.findViewById(R.id.popHintNoTv).setVisibility(View.GONE);
        TextView popHintContentTv = popView.findViewById(R.id.popHintContentTv);
        popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));
        popHintYesTv.setText(R.string.text_confirm);
        if (TextUtils.equals(type, "1")) {
            // The message quotes the opposing threshold in milligrams to three decimals, for
            // example off = 60 shows "0.060".
            popHintContentTv.setText(getString(R.string.text_controlTab36) + "\n" + getString(R.string.text_controlTab38) + " "
                    + SundryTool.decimalFloat3(((float) T2DeviceDetailsNewActivity.deviceSmartHchoOff) / 1000)
                    + " " + getString(R.string.text_milligram));

            deviceSmartHchoOnNewValue = T2DeviceDetailsNewActivity.deviceSmartHchoOff + 1;
        } else if (TextUtils.equals(type, "2")) {
            popHintContentTv.setText(getString(R.string.text_controlTab37) + "\n" + getString(R.string.text_controlTab39) + " "
                    + SundryTool.decimalFloat3(((float) T2DeviceDetailsNewActivity.deviceSmartHchoOn) / 1000)
                    + " " + getString(R.string.text_milligram));

            deviceSmartHchoOffNewValue = T2DeviceDetailsNewActivity.deviceSmartHchoOn - 1;
        }
        setDataView();

        // Confirming only dismisses the hint; the pending value was already adjusted above.
        popHintYesTv.setOnClickListener((v) -> popUtils.dismissPopupWindow());
    }

    /**
     * 设置滚轮数据
     * type:1--- 0.011~0.150 默认0.080
     * type:2--- 0.010~0.149 默认0.060
     */
    private void setDataView() {
        String title = "";
        String value = "";
        int num = 0;
        if (TextUtils.equals(type, "1")) {
            title = getString(R.string.text_controlTab57);
            value = getString(R.string.text_controlParameterTab9);

            ArrayList<String> list = new ArrayList<>();
            // Builds 140 labels from "0.011" to "0.150". The row index is value − 11, so an on
            // level of 80 selects row 69.
            for (int i = 11; i <= 150; i++) {
                String number = SundryTool.decimalFloat3(i / 1000f);
                // "0.080" is handed to the wheel as its default entry.
                if (i == 80) {
                    binding.t2SmartHchoWheel.setDefaultData(number, getString(R.string.text_controlParameterTab22));
                }
                list.add(number);
            }
            binding.t2SmartHchoWheel.setItems(list);
            // If no label matches the pending value, num stays 0 and the first row is selected.
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(SundryTool.decimalFloat3(((float) deviceSmartHchoOnNewValue) / 1000), list.get(i))) {
                    num = i;
                }
            }
            binding.t2SmartHchoWheel.setSeletion(num);
        } else if (TextUtils.equals(type, "2")) {
            title = getString(R.string.text_controlTab58);
            value = getString(R.string.text_controlParameterTab10);

            ArrayList<String> list = new ArrayList<>();
            // Builds 140 labels from "0.010" to "0.149". The row index is value − 10, so an off
            // level of 60 selects row 50.
            for (int i = 10; i <= 149; i++) {
                String number = SundryTool.decimalFloat3(i / 1000f);
                // "0.060" is handed to the wheel as the off-threshold default.
                if (i == 60) {
                    binding.t2SmartHchoWheel.setDefaultData(number, getString(R.string.text_controlParameterTab22));
                }
                list.add(number);
            }
            binding.t2SmartHchoWheel.setItems(list);
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i), SundryTool.decimalFloat3(((float) deviceSmartHchoOffNewValue) / 1000))) {
                    num = i;
                }
            }
            binding.t2SmartHchoWheel.setSeletion(num);
        }

        // The heading text is chosen by type and stays empty for any other type.
        binding.t2SmartHchoTitleTv.setText(value);
    }

    /**
     * 设备下行
     * type-----1 ：设备甲醛智控开启 2：设置甲醛智控关闭
     */
    public void setDeviceSmartModeCommand(String type) {
        // The property name and value depend on type. For any other type the body is {} and the
        // property name is empty.
        JSONObject jsonObject = new JSONObject();
        String deviceDownProp = "";

        try {
            if (TextUtils.equals(type, "1")) {
                deviceDownProp = "smart_hcho";
                jsonObject.put("value", deviceSmartHchoOnNewValue);
            } else if (TextUtils.equals(type, "2")) {
                deviceDownProp = "smart_hcho_off";
                jsonObject.put("value", deviceSmartHchoOffNewValue);
            }
        } catch (JSONException e) {
            ToastUtil.getInstance().toastContent(R.string.text_error);
        }

        // Local index "0" and the fixed domain "Air_Purifier" are used for both thresholds.
        setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", deviceDownProp);
    }

    /**
     * 设备下行
     *
     * @param content
     */
    private void setDeviceCommandWrite(String content, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        // Posts the JSON content to the device property endpoint, with the identifiers passed in
        // the map.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content);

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
                        // A loading indicator stays up from the start of the request until
                        // onHideLoading.
                        showLoading("");
                    }

                    @Override
                    public void onHideLoading(String message) {
                        hideLoading();
                    }

                    @Override
                    public void onServerErrorMsg(int errorCode, String message) {
                        super.onServerErrorMsg(errorCode, message);
                        ToastUtil.getInstance().toastContent(message);
                    }


                    @Override
                    public void onSuccess(String jsonBean) {
                        try {
                            // Both statics are overwritten. The threshold that was not edited
                            // keeps the value it had in initData.
                            T2DeviceDetailsNewActivity.deviceSmartHchoOn = deviceSmartHchoOnNewValue;
                            T2DeviceDetailsNewActivity.deviceSmartHchoOff = deviceSmartHchoOffNewValue;

                            RxBusBean bean = new RxBusBean();
                            // The content packs on and off levels as "on|off", for example
                            // "80|60". The child type and type let subscribers recognise this
                            // event.
                            bean.setContent(deviceSmartHchoOnNewValue + "|" + deviceSmartHchoOffNewValue);
                            bean.setChildType("OnOffHchoValue");
                            bean.setType("T2SmartHchoOnOffActivity");
                            EventBus.getDefault().post(bean);

                            finish();
                        } catch (Exception e) {
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                        }
                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String message) {
                        // Unlike the backlight screen, a failure here leaves the pending value and
                        // the wheel selection unchanged.
                        ToastUtil.getInstance().toastContent(R.string.text_error);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}

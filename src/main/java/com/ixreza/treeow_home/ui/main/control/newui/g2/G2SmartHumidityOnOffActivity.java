/*
 * Lets the user pick one humidity threshold for a humidifier device on a scroll wheel and writes
 * it to the device over HTTP. The threshold is either the switch-on value (type "1") or the
 * switch-off value (type "2"). initData reads the mode and device identifiers from the launching
 * Intent, copies both current thresholds from static fields of G2DeviceDetailsNewActivity, and
 * fills the wheel. The wheel listener keeps the on value below the off value by showing a hint
 * popup and snapping the wheel back. Confirming sends a PUT with a JSON body. Only on success are
 * the static thresholds overwritten, an EventBus event carrying both values posted, and the screen
 * closed.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2;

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
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.common.utils.view.WheelView;
import com.ixreza.treeow_home.databinding.ActivityG2SmartHumidityOnOffBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des g2的开关设置
 */
public class G2SmartHumidityOnOffActivity extends BaseActivity implements View.OnClickListener {

    private ActivityG2SmartHumidityOnOffBinding binding;
    private String type;
    private String deviceSerial;
    private String deviceResourceCategory;
    private PopUtils popUtils;
    /**
     * Working copies of the on and off thresholds. initData seeds both from the shared values, so
     * the threshold that is not being edited is written back unchanged in onSuccess.
     */
    private int deviceSmartHumidityOnNewValue = 0;
    private int deviceSmartHumidityOffNewValue = 0;

    /**
     * type becomes the "type" extra and must be "1" (on) or "2" (off).
     */
    public static void enterThis(Context mContext, String type, String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(mContext, G2SmartHumidityOnOffActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Inflates the view binding and attaches its root to the base layout. The click and wheel
        // listeners read type only when they fire, so they act on whatever initData has stored by
        // then.
        binding = ActivityG2SmartHumidityOnOffBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setBackViewOnClick();
        initClick();
        initWheel();
    }

    private void initWheel() {
        //设置监听
        binding.g2SmartHumWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Compares against the shared static thresholds, not the working copies. An on
                // value at or above the current off value, or an off value at or below the current
                // on value, opens the hint, which snaps the wheel; e.g. with off 70, picking 75 in
                // on mode lands on 69.
                if (TextUtils.equals(type, "1")) {
                    if (Float.parseFloat(item) >= G2DeviceDetailsNewActivity.deviceSmartHumidityOff) {
                        showHintPop();
                    }
                } else if (TextUtils.equals(type, "2")) {
                    if (Float.parseFloat(item) <= G2DeviceDetailsNewActivity.deviceSmartHumidityOn) {
                        showHintPop();
                    }
                }
            }
        });
    }

    private void initClick() {
        binding.g2SmartHumConfirmTv.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            // Any type other than "1", including null, gets the off title.
            setTitleNew(TextUtils.equals(type, "1") ? R.string.text_controlTab57 : R.string.text_controlTab58);
        }
        // Both working values start from the shared ones, so a write for one mode carries the
        // other threshold's previous value.
        deviceSmartHumidityOnNewValue = G2DeviceDetailsNewActivity.deviceSmartHumidityOn;
        deviceSmartHumidityOffNewValue = G2DeviceDetailsNewActivity.deviceSmartHumidityOff;
        setDataView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.g2SmartHumConfirmTv) {
            if (TextUtils.equals(type, "1")) {
                // Wheel items are whole-number strings, so parsing as float and casting to int
                // gives the same number, e.g. "45" becomes 45.
                deviceSmartHumidityOnNewValue = (int) Float.parseFloat(binding.g2SmartHumWheel.getSelectedItem());
                setDeviceSmartModeCommand("1");
            } else if (TextUtils.equals(type, "2")) {
                deviceSmartHumidityOffNewValue = (int) Float.parseFloat(binding.g2SmartHumWheel.getSelectedItem());
                setDeviceSmartModeCommand("2");
            }
        }
    }

    /**
     * Builds a one-button notice that states the limit, then rebuilds the wheel and scrolls it to
     * the nearest allowed value.
     */
    private void showHintPop() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        popView.findViewById(R.id.popHintCloseIv).setVisibility(View.GONE);
        if (popUtils == null) {
            popUtils = new PopUtils(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popUtils.showPop(binding.layout_2);
        TextView yesTv = popView.findViewById(R.id.popHintYesTv);
        View noTv = popView.findViewById(R.id.popHintNoTv);
        noTv.setVisibility(View.GONE);
        TextView contentTv = popView.findViewById(R.id.popHintContentTv);
        yesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
        yesTv.setText(R.string.text_confirm);
        // Stays -1 when type is neither mode. It is also -1 in on mode when the off threshold is
        // 1. In both cases the guard below leaves the wheel where setDataView put it.
        int clampedIndex = -1;
        if (TextUtils.equals(type, "1")) {
            contentTv.setText(getString(R.string.text_controlTab36_2) + "\n"
                    + getString(R.string.text_controlTab38) + " " + G2DeviceDetailsNewActivity.deviceSmartHumidityOff + " " + getString(R.string.text_scale));
            // Clamps the wheel's on value to one below off, e.g. off 70 gives on 69. The shared
            // value is left as it is until the device accepts the write.
            clampedIndex = G2DeviceDetailsNewActivity.deviceSmartHumidityOff - 2;
        } else if (TextUtils.equals(type, "2")) {
            contentTv.setText(getString(R.string.text_controlTab37_2) + "\n"
                    + getString(R.string.text_controlTab39) + " " + G2DeviceDetailsNewActivity.deviceSmartHumidityOn + " " + getString(R.string.text_scale));
            // Clamps the wheel's off value to one above on, e.g. on 30 gives off 31.
            clampedIndex = G2DeviceDetailsNewActivity.deviceSmartHumidityOn - 1;
        }
        // Rebuilds the wheel and then scrolls it to the clamped value.
        setDataView();
        if (clampedIndex >= 0) {
            binding.g2SmartHumWheel.setSeletion(clampedIndex);
        }
        // Confirming only closes the popup; the wheel has already been moved and nothing is sent.
        yesTv.setOnClickListener(v -> {
            popUtils.dismissPopupWindow();
        });
    }

    /**
     * Fills the wheel for the current mode and selects the shared threshold. On mode lists 1–99,
     * so index = value − 1; off mode lists 2–100, so index = value − 2. A shared value missing
     * from the list falls back to index 29 (value 30) or 68 (value 70); e.g. an off value of 0
     * selects 70.
     */
    private void setDataView() {
        String title = "";
        if (TextUtils.equals(type, "1")) {
            title = getString(R.string.text_controlG2Tab12);
            //填充数据，即开启
            List<String> items = new ArrayList<>();
            int position = 29;
            for (int i = 1; i <= 99; i++) {
                //默认选中的位置
                if (i == 30) {
                    // Passes the value 30 and a label string to the wheel's default-data setter
                    // while the list is built.
                    binding.g2SmartHumWheel.setDefaultData(String.valueOf(i), getString(R.string.text_controlParameterTab22));
                }
                items.add(i + "");
            }
            binding.g2SmartHumWheel.setItems(items);
            //默认选中的位置
            for (int i = 0; i < items.size(); i++) {
                // Matches by string, so a shared on value of 45 ends at index 44.
                if (TextUtils.equals(items.get(i), "" + G2DeviceDetailsNewActivity.deviceSmartHumidityOn)) {
                    position = i;
                }
            }
            binding.g2SmartHumWheel.setSeletion(position);
        } else if (TextUtils.equals(type, "2")) {
            title = getString(R.string.text_controlG2Tab13);
            //填充数据，即关闭
            List<String> items = new ArrayList<>();
            int position = 68;
            for (int i = 2; i <= 100; i++) {
                //默认选中的位置
                if (i == 70) {
                    binding.g2SmartHumWheel.setDefaultData(String.valueOf(i), getString(R.string.text_controlParameterTab22));
                }
                items.add(i + "");
            }
            binding.g2SmartHumWheel.setItems(items);
            //默认选中的位置
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(items.get(i), "" + G2DeviceDetailsNewActivity.deviceSmartHumidityOff)) {
                    position = i;
                }
            }
            binding.g2SmartHumWheel.setSeletion(position);
        }
        // The title stays empty when type is neither mode.
        binding.g2SmartHumTitleTv.setText(title);
    }

    /**
     * 设置需要的命令参数
     *
     * @param type
     */
    public void setDeviceSmartModeCommand(String type) {
        // The parameter shadows the type field. "1" writes smart_humidity with the on value, and
        // "2" writes smart_humidity_off with the off value, both under the Humidifier domain, with
        // a body such as {"value":30}. Any other string leaves both identifiers empty and sends
        // {}.
        String domainIdentifier = "";
        String propIdentifier = "";
        final JSONObject jsonObject = new JSONObject();
        try {
            if (TextUtils.equals(type, "1")) {
                propIdentifier = "smart_humidity";
                domainIdentifier = "Humidifier";
                jsonObject.put("value", deviceSmartHumidityOnNewValue);
            } else if (TextUtils.equals(type, "2")) {
                propIdentifier = "smart_humidity_off";
                domainIdentifier = "Humidifier";
                jsonObject.put("value", deviceSmartHumidityOffNewValue);
            }
        } catch (JSONException e) {
            // The write below still runs after this toast, with whatever the object holds.
            ToastUtil.getInstance().toastContent(R.string.text_error, 1);
        }
        setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0",
                deviceResourceCategory, domainIdentifier, propIdentifier);
    }

    /**
     * @des G2发送指令
     */
    private void setDeviceCommandWrite(String value, String deviceSerial, String localIndex,
                                       String resourceCategory, String domainIdentifier, String propIdentifier) {
        // The JSON goes in the request body, while the identifiers go in a separate parameter map;
        // the caller fixes localIndex at "0".
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), value);
        HashMap<String, String> paramsHashMap = new HashMap<>();
        paramsHashMap.put("deviceSerial", deviceSerial);
        paramsHashMap.put("localIndex", localIndex);
        paramsHashMap.put("resourceCategory", resourceCategory);
        paramsHashMap.put("domainIdentifier", domainIdentifier);
        paramsHashMap.put("propIdentifier", propIdentifier);

        // The call is registered with the base activity's mCompositeDisposable. Loading is shown
        // in onStart and hidden in onHideLoading.
        RetrofitUtil.put(mContext, paramsHashMap, "https://iot.example/api/resource/v3/device/otap/prop", body,
                mCompositeDisposable, new RetrofitCallback() {

                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable, String errorCode, String errorMsg) {
                        // Errors only toast and leave the screen open, so the user can confirm
                        // again.
                        ToastUtil.getInstance().toastContent(R.string.text_error, 1);
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            // The shared thresholds change only here, after the device accepted
                            // the write. The event content joins on and off with "|", e.g.
                            // "30|70", under child type OnOffValue.
                            G2DeviceDetailsNewActivity.deviceSmartHumidityOn = deviceSmartHumidityOnNewValue;
                            G2DeviceDetailsNewActivity.deviceSmartHumidityOff = deviceSmartHumidityOffNewValue;
                            RxBusBean rxBusBean = new RxBusBean();
                            rxBusBean.setType("G2SmartHumidityOnOffActivity");
                            rxBusBean.setContent(deviceSmartHumidityOnNewValue + "|" + deviceSmartHumidityOffNewValue);
                            rxBusBean.setChildType("OnOffValue");
                            EventBus.getDefault().post(rxBusBean);
                            finish();
                        } catch (Exception e) {
                            // Any exception while publishing keeps the screen open and shows the
                            // generic error with an empty detail.
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""), 1);
                        }
                    }

                    @Override
                    public void onServerErrorMsg(int code, String errorMsg) {
                        // Runs the base handling first, then shows the server's own message.
                        super.onServerErrorMsg(code, errorMsg);
                        ToastUtil.getInstance().toastContent(errorMsg, 1);
                    }

                    @Override
                    public void onHideLoading(String id) {
                        hideLoading();
                    }

                });
    }
}

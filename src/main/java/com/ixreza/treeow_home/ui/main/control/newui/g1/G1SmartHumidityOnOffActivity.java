/*
 * Edits one of two humidity thresholds for a humidifier device, chosen by the type extra: "1" is
 * the on threshold (smart_humidity, wheel 1 to 99) and "2" is the off threshold
 * (smart_humidity_off, wheel 2 to 100). Both current values are read from static fields on
 * G1DeviceDetailsNewActivity, which serve as shared state. The wheel listener checks each pick
 * against the other threshold; if on would not stay below off, it shows a hint and moves the wheel
 * one point inside the limit. Confirm sends the picked value, and on success both statics are
 * updated, an EventBus event is posted and the screen closes.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.common.utils.view.WheelView;
import com.ixreza.treeow_home.databinding.ActivityG1SmartHumidityOnOffBinding;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * G1智能湿度（开关都一样）
 */
public class G1SmartHumidityOnOffActivity extends BaseActivity implements View.OnClickListener {
    private ActivityG1SmartHumidityOnOffBinding binding;
    /**
     * type:1 智能湿度开 2 智能湿度关
     * 用于接收intent传值，区分湿度开还是关
     * deviceSerial 设备Id，给指令时用到
     * deviceResourceCategory 设备类别
     */
    private String type, deviceSerial, deviceResourceCategory;
    /**
     * deviceSmartHumidityOnNewValue 修改过的数值记录
     */
    private int deviceSmartHumidityOnNewValue = 0, deviceSmartHumidityOffNewValue = 0;

    /**
     * Created by showHintPop on its first call and reused on later calls.
     */
    private PopUtils popUtils;

    /**
     * type must be "1" or "2" for the wheel and the command to do anything; any other value leaves
     * the wheel empty and makes confirm a no-op.
     */
    public static void enterThis(Context mContext, String type, String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(mContext, G1SmartHumidityOnOffActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityG1SmartHumidityOnOffBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setBackViewOnClick();
        initClick();
        initWheel();
    }

    private void initWheel() {
        // Each pick is checked against the stored threshold on the details screen, not against the
        // NewValue copies. For example, with off at 70, picking 70 or more as the on value brings
        // up the hint.
        binding.g1SmartHumWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // 如果是湿度↑ 需要比较湿度↓的大小
                if (TextUtils.equals(type, "1")) {
                    // Items are whole-number strings, so parseFloat just reads them back. Equality
                    // counts as a conflict, just as on the off side.
                    if (Float.parseFloat(item) >= G1DeviceDetailsNewActivity.deviceSmartHumidityOff) {
                        showHintPop();
                    }
                } else if (TextUtils.equals(type, "2")) {
                    if (Float.parseFloat(item) <= G1DeviceDetailsNewActivity.deviceSmartHumidityOn) {
                        showHintPop();
                    }
                }
            }
        });
    }

    private void initClick() {
        binding.g1SmartHumConfirmTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // 接收参数
        Intent intent = getIntent();
        // Without an intent, type stays null, so setDataView fills nothing.
        if (intent != null) {
            type = intent.getStringExtra("type");
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            setTitleNew(TextUtils.equals(type, "1") ? R.string.text_controlTab57 : R.string.text_controlTab58);
        }
        // 存一份当前的智能湿度数值
        deviceSmartHumidityOnNewValue = G1DeviceDetailsNewActivity.deviceSmartHumidityOn;
        // Both thresholds are copied even though only one is edited, because onSuccess writes both
        // back to the shared fields; the unedited one keeps its current value.
        deviceSmartHumidityOffNewValue = G1DeviceDetailsNewActivity.deviceSmartHumidityOff;

        setDataView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.g1SmartHumConfirmTv) {
            // 这里保留一份最新选择的湿度值
            if (TextUtils.equals(type, "1")) {// 如果是湿度↑保存到deviceSmartHumidityOnNewValue
                // The selected label is parsed and truncated to int, and only the field for the
                // current type changes; picking "45" on the on screen sets
                // deviceSmartHumidityOnNewValue to 45.
                deviceSmartHumidityOnNewValue = (int) Float.parseFloat(binding.g1SmartHumWheel.getSelectedItem());
                setDeviceSmartModeCommand("1");
            } else if (TextUtils.equals(type, "2")) {// 如果是湿度↓保存到deviceSmartHumidityOffNewValue
                deviceSmartHumidityOffNewValue = (int) Float.parseFloat(binding.g1SmartHumWheel.getSelectedItem());
                setDeviceSmartModeCommand("2");
            }
        }
    }

    /**
     * 显示提示弹框
     */
    private void showHintPop() {
        // A fresh hint view is inflated on every call.
        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        contentView.findViewById(R.id.popHintCloseIv).setVisibility(View.GONE);
        if (popUtils == null) {
            popUtils = new PopUtils(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popUtils.showPop(binding.layout_2);
        TextView noTv = contentView.findViewById(R.id.popHintNoTv);
        TextView yesTv = contentView.findViewById(R.id.popHintYesTv);
        yesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
        TextView contentTv = contentView.findViewById(R.id.popHintContentTv);
        yesTv.setText(R.string.text_confirm);
        // Only the confirm button stays visible, and it just dismisses the popup.
        noTv.setVisibility(View.GONE);
        // -1 means no clamp; it stays -1 when type is neither "1" nor "2".
        int clampedIndex = -1;
        if (TextUtils.equals(type, "1")) {// 如果是湿度↑ 提示智能湿度增大的最大值不能小于湿度降低的值
            contentTv.setText(getString(R.string.text_controlTab36_2) + "\n" + getString(R.string.text_controlTab38) + " " + G1DeviceDetailsNewActivity.deviceSmartHumidityOff + " " + getString(R.string.text_scale));
            // This clamps the wheel one point inside the other threshold; off 70 gives on 69,
            // found at position 68. The wheel is moved after setDataView below.
            clampedIndex = G1DeviceDetailsNewActivity.deviceSmartHumidityOff - 2;
        } else if (TextUtils.equals(type, "2")) {// 如果是湿度↓ 提示智能湿度减小的最小值不能大于湿度增大的值
            contentTv.setText(getString(R.string.text_controlTab37_2) + "\n" + getString(R.string.text_controlTab39) + " " + G1DeviceDetailsNewActivity.deviceSmartHumidityOn + " " + getString(R.string.text_scale));
            // For the off threshold, the target is on + 1. Because this list starts at 2, that
            // value sits at index on - 1; for example, on 30 gives 31 at index 29.
            clampedIndex = G1DeviceDetailsNewActivity.deviceSmartHumidityOn - 1;
        }
        // 重新赋值
        setDataView();
        // The bounds keep the index inside the 99-item list; off at 1 would give -1 and is
        // skipped.
        if (clampedIndex >= 0 && clampedIndex < 99) {
            binding.g1SmartHumWheel.setSeletion(clampedIndex);
        }
        yesTv.setOnClickListener((v) -> {
            popUtils.dismissPopupWindow();
        });
    }

    /**
     * 赋值
     */
    private void setDataView() {
        // titleStr stays empty for an unknown type, which blanks the title view.
        String titleStr = "";
        // 设置最小值和最大值
        if (TextUtils.equals(type, "1")) {// 如果是湿度↑
            getString(R.string.text_controlTab57);
            titleStr = getString(R.string.text_controlG2Tab12);
            ArrayList<String> mList = new ArrayList<>();
            // Fallback index 29 holds the value 30 and is used when the stored on value is not in
            // the list.
            int deviceSmartHumidityOnValue = 29;
            // Index i holds value i + 1. setDefaultData receives 30 during the loop, before
            // setItems runs.
            for (int i = 1; i <= 99; i++) {
                if (i == 30) {
                    binding.g1SmartHumWheel.setDefaultData(String.valueOf(i), getString(R.string.text_controlParameterTab22));
                }
                mList.add(i + "");
            }
            binding.g1SmartHumWheel.setItems(mList);
            // This is a linear search for the stored value's label; with on at 45 it finds index
            // 44.
            for (int i = 0; i < mList.size(); i++) {
                if (TextUtils.equals(mList.get(i), G1DeviceDetailsNewActivity.deviceSmartHumidityOn + "")) {
                    deviceSmartHumidityOnValue = i;
                }
            }
            binding.g1SmartHumWheel.setSeletion(deviceSmartHumidityOnValue);
        } else if (TextUtils.equals(type, "2")) {// 如果是湿度↓
            getString(R.string.text_controlTab58);
            titleStr = getString(R.string.text_controlG2Tab13);
            ArrayList<String> mList = new ArrayList<>();
            // Fallback index 68 holds value 70, since this list starts at 2.
            int deviceSmartHumidityOffValue = 68;
            // Index i holds value i + 2, so off 70 sits at index 68, and 70 is passed as the
            // default data.
            for (int i = 2; i <= 100; i++) {
                if (i == 70) {
                    binding.g1SmartHumWheel.setDefaultData(String.valueOf(i), getString(R.string.text_controlParameterTab22));
                }
                mList.add(i + "");
            }
            binding.g1SmartHumWheel.setItems(mList);
            for (int i = 0; i < mList.size(); i++) {
                if (TextUtils.equals(mList.get(i), G1DeviceDetailsNewActivity.deviceSmartHumidityOff + "")) {
                    deviceSmartHumidityOffValue = i;
                }
            }
            binding.g1SmartHumWheel.setSeletion(deviceSmartHumidityOffValue);
        }
        binding.g1SmartHumTitleTv.setText(titleStr);
    }

    /**
     * G1智能湿度-开/关指令
     */
    public void setDeviceSmartModeCommand(String deviceType) {
        // Any deviceType other than "1" or "2" leaves both identifiers empty and sends an empty
        // JSON object.
        String domainIdentifier = "", propIdentifier = "";
        JSONObject contentJson = new JSONObject();
        try {
            if (TextUtils.equals(deviceType, "1")) {// 智能湿度开
                propIdentifier = "smart_humidity";
                domainIdentifier = "Humidifier";
                // The value sent is the NewValue copy set in onClick, not a fresh read of the
                // wheel.
                contentJson.put("value", deviceSmartHumidityOnNewValue);
            } else if (TextUtils.equals(deviceType, "2")) {// 智能湿度关
                propIdentifier = "smart_humidity_off";
                domainIdentifier = "Humidifier";
                contentJson.put("value", deviceSmartHumidityOffNewValue);
            }
        } catch (JSONException e) {
            // After a JSON error a toast appears, but the write below still runs.
            ToastUtil.getInstance().toastContent(R.string.text_error, Toast.LENGTH_LONG);
        }
        setDeviceCommandWrite(contentJson.toString(), deviceSerial, "0", deviceResourceCategory, domainIdentifier, propIdentifier);
    }

    /**
     * 设备指令写入OTAP
     */
    private void setDeviceCommandWrite(String contentValue, String deviceSerial, String localIndex,
                                       String resourceCategory, String domainIdentifier, String propIdentifier) {
        // The identifiers go in the map handed to RetrofitUtil.put, and the JSON value goes in the
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), contentValue);
        String url = "https://iot-service.example/api/resource/v3/device/otap/prop";
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        map.put("localIndex", localIndex);
        map.put("resourceCategory", resourceCategory);
        map.put("domainIdentifier", domainIdentifier);
        map.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, map, url, body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                // The loading view shown here is hidden in onHideLoading.
                showLoading("");
            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                // Errors only show a message; the stored values and the wheel are left as they
                // are, so the user can confirm again.
                ToastUtil.getInstance().toastContent(errorMsg, Toast.LENGTH_LONG);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // Both shared fields are overwritten; the one not edited gets back the value
                    // copied in initData.
                    G1DeviceDetailsNewActivity.deviceSmartHumidityOn = deviceSmartHumidityOnNewValue;
                    G1DeviceDetailsNewActivity.deviceSmartHumidityOff = deviceSmartHumidityOffNewValue;
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("G1SmartHumidityOnOffActivity");
                    // The content joins on and off with a pipe; for example, on 45 and off 70 give
                    // "45|70".
                    rxBusBean.setContent(deviceSmartHumidityOnNewValue + "|" + deviceSmartHumidityOffNewValue);
                    rxBusBean.setChildType("OnOffValue");
                    EventBus.getDefault().post(rxBusBean);
                    finish();
                } catch (Exception e) {
                    // A failure in these steps shows the generic error text with an empty detail,
                    // and the screen stays open.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""), Toast.LENGTH_LONG);
                }

            }

            @Override
            public void onError(Throwable e, String code, String errorMsg) {
                // Network and other failures show only a generic message, and nothing is restored
                // or reset.
                ToastUtil.getInstance().toastContent(R.string.text_error, Toast.LENGTH_LONG);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }
        });
    }
}

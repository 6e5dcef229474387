/*
 * Lets the user pick one smart PM2.5 threshold for a device on a scrolling wheel: the
 * start-working level when type is "1", or the stop-working level when type is "2". The current
 * pair of thresholds is read from static fields of G2ProDeviceDetailsNewActivity and copied into
 * this screen's pending values. Choosing a value that crosses the other threshold shows a hint
 * popup and snaps the pending value back into range. Confirming sends the pending value as a
 * device property write, and on success the shared statics are updated, an event is posted and the
 * screen closes.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2pro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import com.ixreza.treeow_home.databinding.ActivityG2ProSmartPm25OnOffBinding;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class G2ProSmartPm25OnOffActivity extends BaseActivity implements View.OnClickListener {
    private ActivityG2ProSmartPm25OnOffBinding binding;
    /**
     * type selects the mode ("1" start, "2" stop); the other two identify the device and are
     * passed through unchanged as query parameters of the property write.
     */
    private String type, deviceSerial, deviceResourceCategory;
    private PopUtils popUtils;
    /**
     * Both pending values are overwritten from the shared statics in initData, so these zeros are
     * only seen before that runs.
     */
    private int deviceSmartPm25OnNewValue = 0; //开始工作 pm2.5新值
    private int deviceSmartPm25OffNewValue = 0; //停止工作 pm2.5新值

    /**
     * Starts this screen with the three extras that initData reads back under the same keys.
     */
    public static void enterThis(Context context, String type, String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(context, G2ProSmartPm25OnOffActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityG2ProSmartPm25OnOffBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setBackViewOnClick();
        initClick();
        // The wheel listener reads type only when a selection happens, so it can be attached here
        // before initData has read the extras.
        initWheel();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type"); //1.开始工作 2.停止工作
            deviceSerial = intent.getStringExtra("deviceSerial");//设备 Serial
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            // Any type other than "1" gets the stop-working title, although setDataView and
            // onClick only act on "1" or "2".
            setTitleNew(TextUtils.equals(type, "1") ? R.string.text_controlTab57 : R.string.text_controlTab58);
        }
        // Starting from the saved values keeps the threshold that is not being edited unchanged
        // when both are written back in onSuccess.
        deviceSmartPm25OnNewValue = G2ProDeviceDetailsNewActivity.deviceSmartPm25On;
        deviceSmartPm25OffNewValue = G2ProDeviceDetailsNewActivity.deviceSmartPm25Off;
        setDataView();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.g2ProSmartPm25ConfirmTv) {
            if (TextUtils.equals(type, "1")) {
                // Wheel items are integer strings, so parsing as a float and casting gives the
                // same whole number, for example "42" becomes 42.
                deviceSmartPm25OnNewValue = (int) Float.parseFloat(binding.g2ProSmartPm25Wheel.getSelectedItem());
                setDeviceSmartModeCommand("1");
            } else if (TextUtils.equals(type, "2")) {
                deviceSmartPm25OffNewValue = (int) Float.parseFloat(binding.g2ProSmartPm25Wheel.getSelectedItem());
                setDeviceSmartModeCommand("2");
            }
        }
    }

    private void initWheel() {
        binding.g2ProSmartPm25Wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                if (TextUtils.equals(type, "1")) {
                    if (Float.parseFloat(item) <= G2ProDeviceDetailsNewActivity.deviceSmartPm25Off) {
                        showHintPop();
                    }
                } else if (TextUtils.equals(type, "2")) {
                    if (Float.parseFloat(item) >= G2ProDeviceDetailsNewActivity.deviceSmartPm25On) {
                        showHintPop();
                    }
                }
            }
        });
    }

    private void initClick() {
        binding.g2ProSmartPm25ConfirmTv.setOnClickListener(this);
    }

    private void showHintPop() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        contentView.findViewById(R.id.popHintCloseIv).setVisibility(View.GONE);
        // The popup wrapper is created once and reused on later hints.
        if (popUtils == null) {
            popUtils = new PopUtils(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        popUtils.showPop(binding.layout_2);
        TextView popHintYesTv = contentView.findViewById(R.id.popHintYesTv);
        contentView.findViewById(R.id.popHintNoTv).setVisibility(View.GONE);
        TextView popHintContentTv = contentView.findViewById(R.id.popHintContentTv);
        popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
        popHintYesTv.setText(R.string.text_confirm);

        if (TextUtils.equals(type, "1")) {
            popHintContentTv.setText(getString(R.string.text_controlTab36) + "\n" + getString(R.string.text_controlTab38) + " " + G2ProDeviceDetailsNewActivity.deviceSmartPm25Off + " " + getString(R.string.text_microgramCubic));
            // This snaps the pending start value to one above the stop level, for example a stop
            // level of 20 gives 21. If the stop level were 100, the result 101 would not be on the
            // wheel and setDataView would fall back to index 0, which is "1".
            deviceSmartPm25OnNewValue = G2ProDeviceDetailsNewActivity.deviceSmartPm25Off + 1;
        } else if (TextUtils.equals(type, "2")) {
            popHintContentTv.setText(getString(R.string.text_controlTab37) + "\n" + getString(R.string.text_controlTab39) + " " + G2ProDeviceDetailsNewActivity.deviceSmartPm25On + " " + getString(R.string.text_microgramCubic));
            // This snaps the pending stop value to one below the start level, for example a start
            // level of 75 gives 74.
            deviceSmartPm25OffNewValue = G2ProDeviceDetailsNewActivity.deviceSmartPm25On - 1;
        }
        // This rebuilds the wheel so that it shows the snapped value instead of the rejected
        // choice.
        setDataView();
        popHintYesTv.setOnClickListener(v -> {
            popUtils.dismissPopupWindow();
        });
    }

    /**
     * Each call rebuilds the whole item list and then selects the item whose text equals the
     * pending value for the current mode. If no item matches, the selection stays at index 0.
     */
    private void setDataView() {
        String hint = "";
        if (TextUtils.equals(type, "1")) {
            hint = getString(R.string.text_controlParameterTab7);
            ArrayList<String> sensorList = new ArrayList<>();
            // Start-working choices run from 1 to 100, and item 75 is marked as the default with a
            // label.
            for (int i = 1; i <= 100; i++) {
                if (i == 75) {
                    binding.g2ProSmartPm25Wheel.setDefaultData(String.valueOf(i), getString(R.string.text_controlParameterTab22));
                }
                sensorList.add(String.valueOf(i));
            }
            binding.g2ProSmartPm25Wheel.setItems(sensorList);
            int selectedIndex = 0;
            for (int i = 0; i < sensorList.size(); i++) {
                String item = sensorList.get(i);
                if (TextUtils.equals(String.valueOf(deviceSmartPm25OnNewValue), item)) {
                    selectedIndex = i;
                }
            }
            binding.g2ProSmartPm25Wheel.setSeletion(selectedIndex);
        } else if (TextUtils.equals(type, "2")) {
            hint = getString(R.string.text_controlParameterTab8);
            ArrayList<String> sensorList = new ArrayList<>();
            // Stop-working choices run from 0 to 99, and item 20 is marked as the default with a
            // label.
            for (int i = 0; i <= 99; i++) {
                if (i == 20) {
                    binding.g2ProSmartPm25Wheel.setDefaultData(String.valueOf(i), getString(R.string.text_controlParameterTab22));
                }
                sensorList.add(String.valueOf(i));
            }
            binding.g2ProSmartPm25Wheel.setItems(sensorList);
            int selectedIndex = 0;
            for (int i = 0; i < sensorList.size(); i++) {
                String item = sensorList.get(i);
                if (TextUtils.equals(item, String.valueOf(deviceSmartPm25OffNewValue))) {
                    selectedIndex = i;
                }
            }
            binding.g2ProSmartPm25Wheel.setSeletion(selectedIndex);
        }
        binding.g2ProSmartPm25TitleTv.setText(hint);
    }

    /**
     * 设置智能PM2.5阈值 1.开始工作  2.停止工作
     */
    public void setDeviceSmartModeCommand(String type) {
        JSONObject obj = new JSONObject();
        String propIdentifier = "";
        try {
            if (TextUtils.equals(type, "1")) {
                // The start threshold is written under the property smart_pm25, and the stop
                // threshold under smart_pm25_off.
                propIdentifier = "smart_pm25";
                obj.put("value", deviceSmartPm25OnNewValue);
            } else if (TextUtils.equals(type, "2")) {
                propIdentifier = "smart_pm25_off";
                obj.put("value", deviceSmartPm25OffNewValue);
            }
        } catch (JSONException e) {
            ToastUtil.getInstance().toastContent(R.string.text_error, Toast.LENGTH_LONG);
        }
        // Local index "0" and domain "Humidifier" are fixed for every write from this screen.
        setDeviceCommandWrite(obj.toString(), deviceSerial,
                "0", deviceResourceCategory, "Humidifier", propIdentifier);
    }

    //设备属性写
    private void setDeviceCommandWrite(String json, String deviceSerial,
                                       String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        MediaType jsonType = MediaType.parse("application/json");
        // The JSON body carries only the value, for example {"value":21}, while the device and
        // property are identified by the query parameters below.
        RequestBody requestBody = RequestBody.create(jsonType, json);

        HashMap<String, String> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        params.put("localIndex", localIndex);
        params.put("resourceCategory", resourceCategory);
        params.put("domainIdentifier", domainIdentifier);
        params.put("propIdentifier", propIdentifier);
        // The request is tied to mCompositeDisposable, and the loading indicator is shown in
        // onStart and hidden in onHideLoading.
        RetrofitUtil.put(mContext, params, "https://api.example/api/resource/v3/device/otap/prop", requestBody, mCompositeDisposable, new RetrofitCallback() {

            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onServerErrorMsg(int code, String message) {
                // The server's own message is shown to the user in addition to the base handling.
                super.onServerErrorMsg(code, message);
                ToastUtil.getInstance().toastContent(message, Toast.LENGTH_LONG);
            }

            @Override
            public void onError(Throwable t, String code, String message) {
                ToastUtil.getInstance().toastContent(R.string.text_error, Toast.LENGTH_LONG);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(String data) {
                try {
                    // Both statics are written back even though only one threshold was edited, so
                    // the details screen ends up with the full pair.
                    G2ProDeviceDetailsNewActivity.deviceSmartPm25On = deviceSmartPm25OnNewValue;
                    G2ProDeviceDetailsNewActivity.deviceSmartPm25Off = deviceSmartPm25OffNewValue;
                    RxBusBean rxBusBean = new RxBusBean();
                    // The event content is the start value and the stop value joined by a pipe,
                    // for example "21|20", and the child type lets receivers tell this event
                    // apart.
                    rxBusBean.setContent(deviceSmartPm25OnNewValue + "|" + deviceSmartPm25OffNewValue);
                    rxBusBean.setChildType("OnOffPm25Value");
                    rxBusBean.setType("G2ProSmartPm25OnOffActivity");
                    EventBus.getDefault().post(rxBusBean);
                    // The screen closes only after the write succeeds. On failure it stays open so
                    // the user can try again.
                    finish();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""), Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onHideLoading(String msg) {
                hideLoading();
            }
        });
    }

}

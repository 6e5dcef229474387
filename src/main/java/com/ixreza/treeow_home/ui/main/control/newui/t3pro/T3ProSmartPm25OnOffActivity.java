/*
 * Lets the user set one PM2.5 threshold of a T3 Pro device, either the on level (type "1") or the
 * off level (type "2"), picked from a wheel and written with a PUT request. Both pending values
 * start from static fields of T3ProDeviceDetailsNewActivity. The wheel listener checks each pick
 * against the other stored threshold, and when the on level would not stay above the off level it
 * shows a hint and snaps the wheel to a valid value. On success the static fields are overwritten
 * with both pending values, an EventBus message carries them as "on|off", and the screen closes.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t3pro;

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
import com.ixreza.treeow_home.databinding.ActivityT3ProSmartPm25OnOffBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class T3ProSmartPm25OnOffActivity extends BaseActivity implements View.OnClickListener {

    private ActivityT3ProSmartPm25OnOffBinding binding;
    /**
     * type is "1" for the on threshold and "2" for the off threshold; with any other value the
     * wheel is not filled and a confirm tap does nothing.
     */
    private String type, deviceSerial, deviceResourceCategory;
    /**
     * Pending thresholds in micrograms per cubic metre. Only the one that matches type changes
     * through the wheel; the other keeps the stored value and is written back unchanged on
     * success.
     */
    private int deviceSmartPm25OnNewValue = 0;
    private int deviceSmartPm25OffNewValue = 0;
    private PopUtils popUtils;

    /**
     * type decides which threshold is edited and also picks the title in initData.
     */
    public static void enterThis(Context context, String type, String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(context, T3ProSmartPm25OnOffActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityT3ProSmartPm25OnOffBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setBackViewOnClick();
        initClick();
        initWheel();
    }

    private void initWheel() {
        binding.t3ProSmartPm25Wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // The check uses the stored opposite threshold, not the pending one. For the on
                // level with off at 15, picking 15 fails because on must be strictly greater. For
                // the off level, picking a value equal to or above on fails.
                if (TextUtils.equals(type, "1")) {
                    //开启
                    // 获取值
                    if (Float.parseFloat(item) <= T3ProDeviceDetailsNewActivity.deviceSmartPm25Off) {
                        //说明关闭设置的值大于开启的值
                        showHintPop();
                    }
                } else if (TextUtils.equals(type, "2")) {
                    //关闭
                    if (Float.parseFloat(item) >= T3ProDeviceDetailsNewActivity.deviceSmartPm25On) {
                        //说明开始设置的值小于关闭的值
                        showHintPop();
                    }
                }
            }
        });
    }

    private void initClick() {
        binding.t3ProSmartPm25ConfirmTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            // Only the screen title is set here; setDataView fills a separate title view on the
            // page.
            setTitleNew(TextUtils.equals(type, "1") ? R.string.text_controlTab57 : R.string.text_controlTab58);
        }
        // Copied from shared static state before setDataView so the wheel opens at the device's
        // current threshold; this runs even when there is no intent.
        deviceSmartPm25OnNewValue = T3ProDeviceDetailsNewActivity.deviceSmartPm25On;
        deviceSmartPm25OffNewValue = T3ProDeviceDetailsNewActivity.deviceSmartPm25Off;
        setDataView();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.t3ProSmartPm25ConfirmTv) {
            if (TextUtils.equals(type, "1")) {
                // Wheel items are integer strings, so the float parse and cast give the same whole
                // number, for example "35" gives 35.
                deviceSmartPm25OnNewValue = (int) Float.parseFloat(binding.t3ProSmartPm25Wheel.getSelectedItem());
                setDeviceSmartModeCommand("1");
            } else if (TextUtils.equals(type, "2")) {
                deviceSmartPm25OffNewValue = (int) Float.parseFloat(binding.t3ProSmartPm25Wheel.getSelectedItem());
                setDeviceSmartModeCommand("2");
            }
        }
    }


    /**
     * Builds the warning shown when a pick breaks the on-above-off rule, and resets the pending
     * value for the current type so that it becomes valid again.
     */
    private void showHintPop() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        popView.findViewById(R.id.popHintCloseIv).setVisibility(View.GONE);
        if (popUtils == null) {
            popUtils = new PopUtils(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Anchored to layout_2 of the page binding.
        popUtils.showPop(binding.layout_2);
        TextView bnTv = popView.findViewById(R.id.popHintYesTv);
        popView.findViewById(R.id.popHintNoTv).setVisibility(View.GONE);
        TextView popHintContentTv = popView.findViewById(R.id.popHintContentTv);
        bnTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));
        bnTv.setText(R.string.text_confirm);
        if (TextUtils.equals(type, "1")) {
            popHintContentTv.setText(getString(R.string.text_controlTab36) + "\n" + getString(R.string.text_controlTab38) + " " + T3ProDeviceDetailsNewActivity.deviceSmartPm25Off + " " + getString(R.string.text_microgramCubic));
            // This sets the pending on value to one above off, for example off 15 gives on 16.
            // The setDataView call below then moves the wheel to that value.
            deviceSmartPm25OnNewValue = T3ProDeviceDetailsNewActivity.deviceSmartPm25Off + 1;
        } else if (TextUtils.equals(type, "2")) {
            popHintContentTv.setText(getString(R.string.text_controlTab37) + "\n" + getString(R.string.text_controlTab39) + " " + T3ProDeviceDetailsNewActivity.deviceSmartPm25On + " " + getString(R.string.text_microgramCubic));
            // This sets the pending off value to one below on, for example on 35 gives off 34.
            deviceSmartPm25OffNewValue = T3ProDeviceDetailsNewActivity.deviceSmartPm25On - 1;
        }
        // Rebuilds the wheel and reselects the corrected pending value, so the wheel no longer
        // shows the rejected pick.
        setDataView();
        // The button only dismisses the hint, because the corrected value was already applied
        // above.
        bnTv.setOnClickListener(v -> {
            popUtils.dismissPopupWindow();
        });
    }


    /**
     * Fills the wheel for the current type, moves it to the pending value, and sets the page title
     * text.
     */
    private void setDataView() {
        String title = "";
        if (TextUtils.equals(type, "1")) {
            title = getString(R.string.text_controlTab57);
            title = getString(R.string.text_controlParameterTab7);
            List<String> list = new ArrayList<>();
            // On levels run from 1 to 100, and item 35 gets the default label passed to
            // setDefaultData.
            for (int i = 1; i <= 100; i++) {
                if (i == 35) {
                    binding.t3ProSmartPm25Wheel.setDefaultData(String.valueOf(i), getString(R.string.text_controlParameterTab22));
                }
                list.add(String.valueOf(i));
            }
            binding.t3ProSmartPm25Wheel.setItems(list);
            // Finds the index of the pending value. For example, 35 sits at index 34 because the
            // list starts at 1. A value not in the list leaves index 0, the first item.
            int position = 0;
            for (int j = 0; j < list.size(); j++) {
                String s = list.get(j);
                if (TextUtils.equals(String.valueOf(deviceSmartPm25OnNewValue), s)) {
                    position = j;
                }
            }
            binding.t3ProSmartPm25Wheel.setSeletion(position);
        } else if (TextUtils.equals(type, "2")) {
            title = getString(R.string.text_controlTab58);
            title = getString(R.string.text_controlParameterTab8);
            List<String> list = new ArrayList<>();
            // Off levels run from 0 to 99, so each value's index equals the value itself, for
            // example 15 at index 15; item 15 gets the default label.
            for (int i = 0; i <= 99; i++) {
                if (i == 15) {
                    binding.t3ProSmartPm25Wheel.setDefaultData(String.valueOf(i), getString(R.string.text_controlParameterTab22));
                }
                list.add(String.valueOf(i));
            }
            binding.t3ProSmartPm25Wheel.setItems(list);
            int position = 0;
            for (int j = 0; j < list.size(); j++) {
                if (TextUtils.equals(list.get(j), String.valueOf(deviceSmartPm25OffNewValue))) {
                    position = j;
                }
            }
            binding.t3ProSmartPm25Wheel.setSeletion(position);
        }
        binding.t3ProSmartPm25TitleTv.setText(title);
    }


    /**
     * Maps state to the device property, smart_pm25 for on and smart_pm25_off for off, and puts
     * the matching pending value in the body, for example {"value":40}.
     */
    public void setDeviceSmartModeCommand(String state) {
        JSONObject object = new JSONObject();
        String propIdentifier = "";
        try {
            if (TextUtils.equals(state, "1")) {
                propIdentifier = "smart_pm25";
                object.put("value", deviceSmartPm25OnNewValue);
            } else if (TextUtils.equals(state, "2")) {
                propIdentifier = "smart_pm25_off";
                object.put("value", deviceSmartPm25OffNewValue);
            }
        } catch (JSONException e) {
            //解析出错
            ToastUtil.getInstance().toastContent(R.string.text_error);
        }
        // With a state other than "1" or "2", the property name stays empty and the body is {}.
        setDeviceCommandWrite(object.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", propIdentifier);
    }


    private void setDeviceCommandWrite(String command, String deviceSerial, String localIndex, String resourceCategory
            , String domainIdentifier, String propIdentifier) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), command);
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        map.put("localIndex", localIndex);
        map.put("resourceCategory", resourceCategory);
        map.put("domainIdentifier", domainIdentifier);
        map.put("propIdentifier", propIdentifier);
        // The device and property identifiers travel as the parameter map, while the JSON value
        // goes in the body.
        RetrofitUtil.put(mContext, map, "https://device-api.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {
                // Errors show the message passed by the callback and keep the screen open for
                // another try.
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // Writes both pending values back to shared static state, so later checks
                    // compare against the new thresholds. For example, the next open of the off
                    // screen tests picks against the new on level.
                    T3ProDeviceDetailsNewActivity.deviceSmartPm25On = deviceSmartPm25OnNewValue;
                    T3ProDeviceDetailsNewActivity.deviceSmartPm25Off = deviceSmartPm25OffNewValue;
                    RxBusBean rxBusBean = new RxBusBean();
                    // Content packs both levels as on|off, for example "40|15", and listeners
                    // match on type and child type.
                    rxBusBean.setContent(deviceSmartPm25OnNewValue + "|" + deviceSmartPm25OffNewValue);
                    rxBusBean.setChildType("OnOffPm25Value");
                    rxBusBean.setType("T3ProSmartPm25OnOffActivity");
                    EventBus.getDefault().post(rxBusBean);
                    finish();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }
        });
    }


}

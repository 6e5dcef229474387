/*
 * Edits one of two PM2.5 thresholds used by smart mode: type "1" is the turn-on value (1 to 100)
 * and type "2" the turn-off value (0 to 99). initData seeds both pending values from the statics
 * in T3DeviceDetailsNewActivity. setDataView then fills the wheel and selects the pending value.
 * When the wheel lands on a value that would not keep turn-on above turn-off, showHintPop explains
 * the limit, moves the pending value to the nearest allowed one and rebuilds the wheel. Confirm
 * reads the wheel and writes the matching property with a PUT. On success both values are stored
 * back into the statics, posted on EventBus, and the screen closes.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t3;

import android.annotation.SuppressLint;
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
import com.ixreza.treeow_home.databinding.ActivityT3SmartPm25OnOffBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class T3SmartPm25OnOffActivity extends BaseActivity implements View.OnClickListener {
    private ActivityT3SmartPm25OnOffBinding binding;
    /**
     * type selects the threshold being edited, "1" or "2". For any other value setDataView adds no
     * items and onClick sends nothing.
     */
    private String type,deviceSerial, deviceResourceCategory;
    /**
     * Pending values for both thresholds, seeded from the shared statics. Only the one for the
     * current type changes, on hint or confirm, but both are written back and posted on success.
     */
    private int deviceSmartPm25OnNewValue = 0, deviceSmartPm25OffNewValue = 0;
    private PopUtils popUtils;
    /**
     * All three extras are read back in initData by these keys. type must be "1" or "2" for the
     * screen to do anything.
     */
    public static void enterThis(Context context, String type, String deviceSerial, String deviceResourceCategory){
        Intent intent = new Intent(context,T3SmartPm25OnOffActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityT3SmartPm25OnOffBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setBackViewOnClick();
        initClick();
        initWheel();
    }

    private void initWheel() {
        // The pick is checked against the saved statics, not the pending values. For type 1, a
        // pick at or below the stored turn-off value (for example 15 when off is 15) opens the
        // hint. For type 2, a pick at or above the stored turn-on value does.
        binding.t3SmartPm25Wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                //快速开启选择
                if (TextUtils.equals(type,"1")){
                    if (Float.parseFloat(item) <= T3DeviceDetailsNewActivity.deviceSmartPm25Off){
                        showHintPop();
                    }
                }else if (TextUtils.equals(type, "2")){
                    if (Float.parseFloat(item) >= T3DeviceDetailsNewActivity.deviceSmartPm25On){
                        showHintPop();
                    }
                }
            }
        });
    }

    private void initClick() {
        binding.t3SmartPm25ConfirmTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = this.getIntent();
        if (intent != null){
            type = intent.getStringExtra("type");
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            setTitleNew(TextUtils.equals(type, "1") ? R.string.text_controlTab57 : R.string.text_controlTab58);
        }
        // Seeded outside the Intent check so both pending values always start from the stored
        // thresholds. The one not being edited is sent back unchanged in the success event.
        deviceSmartPm25OnNewValue = T3DeviceDetailsNewActivity.deviceSmartPm25On;
        deviceSmartPm25OffNewValue = T3DeviceDetailsNewActivity.deviceSmartPm25Off;
        //数据显示
        setDataView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.t3SmartPm25ConfirmTv){
            //快速开启
            if (TextUtils.equals(type,"1")){
                // The wheel selection is not checked again here. If the hint already moved the
                // wheel, this is the adjusted value. Items are whole-number strings, so "42"
                // becomes 42.
                deviceSmartPm25OnNewValue = (int) Float.parseFloat(binding.t3SmartPm25Wheel.getSelectedItem());
                setDeviceSmartModeCommand("1");
            }else if (TextUtils.equals(type, "2")){
                deviceSmartPm25OffNewValue = (int) Float.parseFloat(binding.t3SmartPm25Wheel.getSelectedItem());
                setDeviceSmartModeCommand("2");
            }
        }
    }

    /**
     * 数值对比提示弹窗
     */
    private void showHintPop() {
        // Single-button hint: the close icon and the No button are hidden, and the Yes button,
        // relabelled as confirm, only dismisses it.
        @SuppressLint("InflateParams") View showView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        showView.findViewById(R.id.popHintCloseIv).setVisibility(View.GONE);
        if (popUtils == null){
            popUtils = new PopUtils(showView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popUtils.showPop(binding.layout_2);

        TextView popHintYes = showView.findViewById(R.id.popHintYesTv);
        showView.findViewById(R.id.popHintNoTv).setVisibility(View.GONE);
        TextView popHintTv = showView.findViewById(R.id.popHintContentTv);
        //按钮样式
        popHintYes.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_78));
        popHintYes.setText(R.string.text_confirm);

        if (TextUtils.equals(type, "1")){
            popHintTv.setText(getString(R.string.text_controlTab36)+"\n"+getString(R.string.text_controlTab38)
                    + " " + T3DeviceDetailsNewActivity.deviceSmartPm25Off + " " + getString(R.string.text_microgramCubic));
            // Pushes the pending turn-on value just above turn-off, for example off 15 gives on 16.
            // The shared value changes only after a successful write. The wheel is then rebuilt so
            // it shows the adjusted value.
            deviceSmartPm25OnNewValue = T3DeviceDetailsNewActivity.deviceSmartPm25Off + 1;
        }else if (TextUtils.equals(type,"2")){
            popHintTv.setText(getString(R.string.text_controlTab37)+"\n"+getString(R.string.text_controlTab39) +
                    " " + T3DeviceDetailsNewActivity.deviceSmartPm25On + " " + getString(R.string.text_microgramCubic));
            // Pushes the pending turn-off value just below turn-on, for example on 35 gives off 34.
            deviceSmartPm25OffNewValue = T3DeviceDetailsNewActivity.deviceSmartPm25On - 1;
        }
        //数据更新显示
        setDataView();

        // The correction of the pending value and the wheel happens before the user taps. The
        // button only closes the popup and sends nothing.
        popHintYes.setOnClickListener(v -> popUtils.dismissPopupWindow());
    }

    /**
     * 数据显示
     */
    private void setDataView() {
        // Rebuilds the wheel for the current type. For example, type 1 with a pending value of 36:
        // the list is "1" to "100", 36 sits at index 35, so setSeletion(35). A pending value
        // outside the list, such as 0 for type 1, matches nothing and index 0 is selected.
        String tvTitle = "";
        if (TextUtils.equals(type,"1")) {
            tvTitle = getString(R.string.text_controlTab57);
            tvTitle = getString(R.string.text_controlParameterTab7);
            List<String> pm25OnList  = new ArrayList<>();
            for (int i = 1; i <= 100; i++) {
                // The value 35 is passed to setDefaultData with a label string for the turn-on
                // list; 15 has the same role in the turn-off list.
                if (i == 35){
                    binding.t3SmartPm25Wheel.setDefaultData(String.valueOf(i), getString(R.string.text_controlParameterTab22));
                }
                pm25OnList.add(String.valueOf(i));
            }
            binding.t3SmartPm25Wheel.setItems(pm25OnList);
            int selectedIndex = 0;
            for (int i = 0; i < pm25OnList.size(); i++) {
                String s = pm25OnList.get(i);
                //选中已记录值
                if (TextUtils.equals(String.valueOf(deviceSmartPm25OnNewValue), s)) {
                    selectedIndex = i;
                }
            }
            binding.t3SmartPm25Wheel.setSeletion(selectedIndex);
        }else if (TextUtils.equals(type, "2")){
            tvTitle = getString(R.string.text_controlTab58);
            tvTitle = getString(R.string.text_controlParameterTab8);
            List<String> pm25OffList  = new ArrayList<>();
            // The turn-off list runs from 0 to 99, one below the turn-on list at both ends. This
            // keeps the hint's adjustments inside the other list: off 99 gives on 100, and on 1
            // gives off 0.
            for (int i = 0; i <= 99; i++) {
                if (i == 15){
                    binding.t3SmartPm25Wheel.setDefaultData(String.valueOf(i), getString(R.string.text_controlParameterTab22));
                }
                pm25OffList.add(String.valueOf(i));
            }
            binding.t3SmartPm25Wheel.setItems(pm25OffList);
            int selectedIndex = 0;
            for (int i = 0; i < pm25OffList.size(); i++) {
                String s = pm25OffList.get(i);
                //选中已记录值
                if (TextUtils.equals(s, String.valueOf(deviceSmartPm25OffNewValue))) {
                    selectedIndex = i;
                }
            }
            binding.t3SmartPm25Wheel.setSeletion(selectedIndex);
        }
        binding.t3SmartPm25TitleTv.setText(tvTitle);
    }

    /**
     * T3智能模式命令设置
     */
    public void setDeviceSmartModeCommand(String type) {
        // Maps the type to its property: "1" writes smart_pm25 with the pending turn-on value, and
        // "2" writes smart_pm25_off with the pending turn-off value, for example {"value":16}.
        // Each request writes only one property.
        JSONObject jsonObjectSetIng = new JSONObject();
        String propIdentifier = "";
        try {
            if (TextUtils.equals(type,"1")){
                propIdentifier = "smart_pm25";
                jsonObjectSetIng.put("value", deviceSmartPm25OnNewValue);
            }else if (TextUtils.equals(type, "2")){
                propIdentifier = "smart_pm25_off";
                jsonObjectSetIng.put("value", deviceSmartPm25OffNewValue);
            }
        } catch (JSONException e) {
            ToastUtil.getInstance().toastContent(R.string.text_error);
        }
        // Fixed addressing shared by both thresholds: local index 0 in the Air_Purifier domain.
        String localIndex = "0";
        String domainIdentifier = "Air_Purifier";
        setDeviceCommandWrite(jsonObjectSetIng.toString(), deviceSerial, localIndex, deviceResourceCategory,
                domainIdentifier, propIdentifier);
    }
    /**
     * 配置命令写入
     * @param payload       写入命令
     * @param deviceSerial  设备序列号
     * @param localIndex    属性索引
     * @param domainIdentifier  领域标识符
     * @param propIdentifier    属性标识符
     * @param resourceCategory  产品标识符
     */
    private void setDeviceCommandWrite(String payload, String deviceSerial,
                                       String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        // The payload travels as the JSON body, while the five identifiers travel separately as
        // the parameter map given to RetrofitUtil.put.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), payload);
        HashMap<String, String> paramHashMaps = new HashMap<>();
        paramHashMaps.put("deviceSerial", deviceSerial);
        paramHashMaps.put("localIndex", localIndex);
        paramHashMaps.put("resourceCategory", resourceCategory);
        paramHashMaps.put("domainIdentifier", domainIdentifier);
        paramHashMaps.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, paramHashMaps, "https://cloud.example/api/resource/v3/device/otap/prop",
                requestBody, mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onSuccess(String jsonResultStr) {
                        try {
                            // The statics change only after the server accepts the write. Both are
                            // copied, so the threshold not being edited is rewritten with the
                            // value it already held. The posted content is "on|off", for example
                            // "35|15".
                            T3DeviceDetailsNewActivity.deviceSmartPm25On = deviceSmartPm25OnNewValue;
                            T3DeviceDetailsNewActivity.deviceSmartPm25Off = deviceSmartPm25OffNewValue;
                            RxBusBean rxBusBean = new RxBusBean();
                            rxBusBean.setContent(deviceSmartPm25OnNewValue+"|"+deviceSmartPm25OffNewValue);
                            rxBusBean.setChildType("OnOffPm25Value");
                            rxBusBean.setType("T3SmartPm25OnOffActivity");
                            EventBus.getDefault().post(rxBusBean);
                            finish();
                        } catch (Exception e) {
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value),""));
                        }
                    }

                    @Override
                    public void onServerErrorMsg(int errorNo, String message) {
                        super.onServerErrorMsg(errorNo, message);
                        ToastUtil.getInstance().toastContent(message);
                    }

                    @Override
                    public void onHideLoading(String action) {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e, String errorType, String errorCode) {
                        ToastUtil.getInstance().toastContent(R.string.text_error);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}

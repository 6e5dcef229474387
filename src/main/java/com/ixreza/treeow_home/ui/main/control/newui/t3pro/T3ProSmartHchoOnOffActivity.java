/*
 * Edits one of two thresholds, chosen by the type extra ("1" for the smart_hcho open value, "2"
 * for smart_hcho_off), through a wheel of values in units of 0.001 mg. Both values are read on
 * entry from statics in T3ProDeviceDetailsNewActivity into local copies. The wheel, the hint popup
 * and the confirm button change only those local copies. Picking an open value not above the
 * shared close value, or a close value not below the shared open value, shows a hint and moves the
 * pick one step past the other threshold. Confirm sends the edited value in a PUT; on success both
 * statics are overwritten, an EventBus event carries the pair, and the screen finishes.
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
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.common.utils.view.WheelView;
import com.ixreza.treeow_home.databinding.ActivityT3ProSmartHchoOnOffBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 智控甲醛开启/关闭界面
 */
public class T3ProSmartHchoOnOffActivity extends BaseActivity implements View.OnClickListener {

    private ActivityT3ProSmartHchoOnOffBinding binding;

    /**
     * A value other than "1" or "2" gives the close title in initData. It makes the wheel check
     * and the confirm do nothing, and setDataView leaves the tip text empty.
     */
    private String type;//开启/关闭 1:开启 2：关闭
    private String deviceSerial;
    private String deviceResourceCategory;

    /**
     * Local copies in 0.001 mg units, filled in initData. Only the copy matching type changes on
     * this screen, but both are written to the statics on success.
     */
    private int deviceSmartHchoOnNewValue = 0;
    private int deviceSmartHchoOffNewValue = 0;


    //设置面板启动
    public static void enterThis(Context context, String type, String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(context, T3ProSmartHchoOnOffActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityT3ProSmartHchoOnOffBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setBackViewOnClick();
        initClick();
        // initWheel only registers the listener; the items are filled later by setDataView from
        // initData.
        initWheel();
    }

    private void initWheel() {
        // The item is parsed back to a number and multiplied by 1000, then compared in 0.001 mg
        // units against the shared statics, not the local copies. For example, with close at 60,
        // picking the open item for 60 shows the hint while 61 does not.
        binding.t3ProSmartHchoWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                if (TextUtils.equals(type, "1")){//开启
                    if ((Float.parseFloat(item) * 1000) <= T3ProDeviceDetailsNewActivity.deviceSmartHchoOff) {//若选择值小于等于关闭值 弹窗提示；
                        showHintPop();
                    }
                } else if (TextUtils.equals(type, "2")){//关闭
                    if ((Float.parseFloat(item) * 1000) >= T3ProDeviceDetailsNewActivity.deviceSmartHchoOn) {//若选择值大于等于开启值 弹窗提示；
                        showHintPop();
                    }
                }


            }
        });

    }

    private void initClick() {
        binding.t3ProSmartHchoConfirmTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With no intent, type stays null, so no title is set and setDataView only clears the tip
        // text.
        if (intent != null) {
            type = intent.getStringExtra("type");
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");

            setTitleNew(TextUtils.equals("1", type) ? R.string.text_controlTab57 : R.string.text_controlTab58);
        }

        //记录进入时的开启和关闭值

        deviceSmartHchoOnNewValue = T3ProDeviceDetailsNewActivity.deviceSmartHchoOn;//智控甲醛开启值 单位 0.001毫克
        deviceSmartHchoOffNewValue = T3ProDeviceDetailsNewActivity.deviceSmartHchoOff;//智控甲醛关闭值 单位 0.001毫克

        // Fills the wheel and selects the local value for the current type.
        setDataView();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.t3ProSmartHchoConfirmTv) {//确定
            if (TextUtils.equals(type, "1")) {//开启
                // The selected label is scaled back to 0.001 mg units and truncated to int. Only
                // the side that matches type is replaced before the write.
                deviceSmartHchoOnNewValue = (int) (Float.parseFloat(binding.t3ProSmartHchoWheel.getSelectedItem()) * 1000);
                setDeviceSmartModeCommand("1");
            } else if (TextUtils.equals(type, "2")) {//关闭
                deviceSmartHchoOffNewValue = (int) (Float.parseFloat(binding.t3ProSmartHchoWheel.getSelectedItem()) * 1000);
                setDeviceSmartModeCommand("2");
            }
        }
    }


    /**
     * Created on the first hint and reused for later ones.
     */
    private PopUtils popUtils;
    //提示弹窗
    private void showHintPop() {
        // The close icon and the No button are hidden, which leaves a single confirm button that
        // only dismisses the popup.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        View popHintCloseIv = popView.findViewById(R.id.popHintCloseIv);
        popHintCloseIv.setVisibility(View.GONE);
        if (popUtils == null) {
            popUtils = new PopUtils(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popUtils.showPop(binding.layout_2);
        TextView popHintYesTv = popView.findViewById(R.id.popHintYesTv);
        View popHintNoTv = popView.findViewById(R.id.popHintNoTv);
        popHintNoTv.setVisibility(View.GONE);
        TextView popHintContentTv = popView.findViewById(R.id.popHintContentTv);
        popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));
        popHintYesTv.setText(R.string.text_confirm);
        if (TextUtils.equals(type, "1")) {//开启
            // The message quotes the other threshold: the shared close value divided by 1000, in
            // milligrams.
            popHintContentTv.setText(getString(R.string.text_controlTab36) + "\n" + getString(R.string.text_controlTab38) + " " + SundryTool.decimalFloat3((float) T3ProDeviceDetailsNewActivity.deviceSmartHchoOff / 1000) + " " + getString(R.string.text_milligram));
            // Only the local value changes until the server write, and setDataView below moves the
            // wheel to it. For example, close 60 gives open 61, or 0.061 mg.
            deviceSmartHchoOnNewValue = T3ProDeviceDetailsNewActivity.deviceSmartHchoOff + 1;//当开启值小于等于关闭值 就把开启值设置为比关闭值大0.001毫克
        } else if (TextUtils.equals(type, "2")) {//关闭
            popHintContentTv.setText(getString(R.string.text_controlTab37) + "\n" + getString(R.string.text_controlTab39) + " " + SundryTool.decimalFloat3((float) T3ProDeviceDetailsNewActivity.deviceSmartHchoOn / 1000) + " " + getString(R.string.text_milligram));
            // For example, open 100 gives close 99, or 0.099 mg.
            deviceSmartHchoOffNewValue = T3ProDeviceDetailsNewActivity.deviceSmartHchoOn - 1;//当关闭值大于等于开启值 就把关闭值设置为比开启值小0.001毫克
        }
        // This rebuilds the list and reselects from the just-adjusted local value.
        setDataView();
        popHintYesTv.setOnClickListener(v -> popUtils.dismissPopupWindow());
    }


    /**
     * Rebuilds the item list on every call, so it can run again after the hint changes the local
     * value.
     */
    private void setDataView() {
        String title = "";
        String tip = "";
        if (TextUtils.equals(type, "1")) {
            title = getString(R.string.text_controlTab57);
            tip = getString(R.string.text_controlParameterTab9);
            List<String> dataList = new ArrayList<>();
            // Open items run from 11 to 150 in 0.001 mg steps, 140 items in all, each the
            // decimalFloat3 text of i/1000. The item for 80 is also passed to setDefaultData.
            for (int i = 11; i <= 150; i++) {
                String item = SundryTool.decimalFloat3((float) i / 1000);
                if (i == 80) {
                    binding.t3ProSmartHchoWheel.setDefaultData(item, getString(R.string.text_controlParameterTab22));
                }
                dataList.add(item);
            }
            binding.t3ProSmartHchoWheel.setItems(dataList);
            // If the local value is not in the list, the wheel stays on the first item.
            int selection = 0;
            //获取选择项 开启值
            for (int i = 0; i < dataList.size(); i++) {
                String item = dataList.get(i);
                if (TextUtils.equals(SundryTool.decimalFloat3((float) deviceSmartHchoOnNewValue / 1000), item)) {
                    selection = i;
                }
            }
            binding.t3ProSmartHchoWheel.setSeletion(selection);
        } else if (TextUtils.equals(type, "2")) {
            title = getString(R.string.text_controlTab58);
            tip = getString(R.string.text_controlParameterTab10);
            List<String> dataList = new ArrayList<>();
            // Close items run from 10 to 149, one step below the open range at both ends. The item
            // for 60 is passed to setDefaultData.
            for (int i = 10; i <= 149; i++) {
                String item = SundryTool.decimalFloat3((float) i / 1000);
                if (i == 60) {
                    binding.t3ProSmartHchoWheel.setDefaultData(item, getString(R.string.text_controlParameterTab22));
                }
                dataList.add(item);
            }
            binding.t3ProSmartHchoWheel.setItems(dataList);
            int selection = 0;
            //获取选择项 关闭值
            for (int i = 0; i < dataList.size(); i++) {
                String item = dataList.get(i);
                if (TextUtils.equals(item, SundryTool.decimalFloat3((float) deviceSmartHchoOffNewValue / 1000))) {
                    selection = i;
                }
            }
            binding.t3ProSmartHchoWheel.setSeletion(selection);
        }
        // The tip string for the type goes into the title text view, and an unknown type sets it
        // empty.
        binding.t3ProSmartHchoTitleTv.setText(tip);
    }


    /**
     * @param type 1：开启 2:关闭
     */
    public void setDeviceSmartModeCommand(String type) {
        // The type argument, not the field, picks the property: "1" sends the local open value as
        // smart_hcho, and "2" sends the local close value as smart_hcho_off, for example
        // {"value":61}. Any other type sends {} with an empty propIdentifier.
        JSONObject propJson = new JSONObject();
        String propIdentifier = "";
        try {
            if (TextUtils.equals(type, "1")) {
                propIdentifier = "smart_hcho";
                propJson.put("value", deviceSmartHchoOnNewValue);
            } else if (TextUtils.equals(type, "2")) {
                propIdentifier = "smart_hcho_off";
                propJson.put("value", deviceSmartHchoOffNewValue);
            }
        } catch (JSONException e) {
            // A JSON failure only shows a toast; the request below is still sent with whatever the
            // object holds.
            ToastUtil.getInstance().toastContent(R.string.text_error);
        }

        // domainIdentifier is fixed to Air_Purifier here instead of coming from the caller, and
        // localIndex is "0".
        setDeviceCommandWrite(propJson.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", propIdentifier);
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
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), propJson);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("deviceSerial", deviceSerial);
        hashMap.put("localIndex", localIndex);
        hashMap.put("resourceCategory", resourceCategory);
        hashMap.put("domainIdentifier", domainIdentifier);
        hashMap.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, hashMap, "https://iot-api.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                // showLoading here and hideLoading in onHideLoading bracket the request.
                showLoading("");
            }

            @Override
            public void onHideLoading(String msg) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String message) {
                super.onServerErrorMsg(code, message);
                // There is no rollback here: the local values keep the pick, so the wheel still
                // shows it and a second confirm resends it.
                ToastUtil.getInstance().toastContent(message);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // Both shared values are overwritten. The side not edited on this screen gets
                    // its value from entry.
                    T3ProDeviceDetailsNewActivity.deviceSmartHchoOn = deviceSmartHchoOnNewValue;//智控甲醛开启值 单位 0.001毫克
                    T3ProDeviceDetailsNewActivity.deviceSmartHchoOff = deviceSmartHchoOffNewValue;//智控甲醛关闭值 单位 0.001毫克

                    RxBusBean rxBusBean = new RxBusBean();
                    // The content is the pair in 0.001 mg units joined by a bar; for example, open
                    // 61 and close 60 give "61|60".
                    rxBusBean.setContent(deviceSmartHchoOnNewValue + "|" + deviceSmartHchoOffNewValue);
                    rxBusBean.setChildType("OnOffHchoValue");
                    rxBusBean.setType("T3ProSmartHchoOnOffActivity");
                    // The post comes after the statics are updated, so any code reading them on
                    // receipt sees the new pair.
                    EventBus.getDefault().post(rxBusBean);
                    finish();
                } catch (Exception e) {
                    // Reached only if a step above throws, and by then the server has already
                    // accepted the write.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                // Network failures only show a toast; the local values and the statics are left as
                // they were.
                ToastUtil.getInstance().toastContent(R.string.text_error);
            }
        });
    }
}

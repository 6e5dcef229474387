/*
 * Edits one of two formaldehyde thresholds of a T3 device: the on value (type "1", property
 * smart_hcho) or the off value (type "2", property smart_hcho_off), picked on a wheel of milligram
 * readings. Both values are held as integers in thousandths. initData copies them from static
 * fields on T3DeviceDetailsNewActivity, and setDataView fills the wheel and selects the current
 * value. The wheel listener warns and pulls the value back when a pick would leave on not above
 * off. Confirm parses the selected item into thousandths and writes it; on success both values go
 * back into the static fields and are posted on EventBus as "on|off" before the page closes.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t3;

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
import com.ixreza.treeow_home.databinding.ActivityT3SmartHchoOnOffBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

//智能甲醛  开/关机甲醛值
public class T3SmartHchoOnOffActivity extends BaseActivity implements View.OnClickListener {
    private ActivityT3SmartHchoOnOffBinding binding;

    /**
     * Created on the first hint and reused for later hints.
     */
    private PopUtils popUtils;

    /**
     * With type "1" the page edits the on value and with "2" the off value; any other type leaves
     * the wheel unfilled, and confirm does nothing.
     */
    private String type, deviceSerial, deviceResourceCategory;
    //打开甲醛值
    private int deviceSmartHchoOnNewValue = 0;
    //关闭甲醛值
    private int deviceSmartHchoOffNewValue = 0;

    /**
     * Extras are read back in initData under the same keys.
     */
    public static void enterThis(Context context, String type, String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(context, T3SmartHchoOnOffActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityT3SmartHchoOnOffBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setBackViewOnClick();
        initClick();
        initWheel();
    }

    private void initWheel() {
        // Each pick is compared in thousandths with the other threshold's shared static value, not
        // with the local copy: with off at 60, picking the on item for 0.060 gives 60, which is
        // not above 60, so the hint appears.
        binding.t3SmartHchoWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                //1.开机值
                if (TextUtils.equals(type, "1")) {
                    if (Float.parseFloat(item) * 1000 <= T3DeviceDetailsNewActivity.deviceSmartHchoOff) {
                        //提示框
                        showHintPop();
                    }
                }
                //2.关机值  打开值不能低于关机
                else if (TextUtils.equals(type, "2")) {
                    // Here the off candidate must stay below on; with on at 80, the item for 0.080
                    // gives 80 and triggers the hint.
                    if (Float.parseFloat(item) * 1000 >= T3DeviceDetailsNewActivity.deviceSmartHchoOn) {
                        //提示框
                        showHintPop();
                    }
                }
            }
        });
    }

    private void initClick() {
        binding.t3SmartHchoConfirmTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            // Any type other than "1" gets the off-value title.
            setTitleNew(TextUtils.equals(type, "1") ? R.string.text_controlTab57 : R.string.text_controlTab58);
        }
        //1.打开
        deviceSmartHchoOnNewValue = T3DeviceDetailsNewActivity.deviceSmartHchoOn;
        //2.关闭
        deviceSmartHchoOffNewValue = T3DeviceDetailsNewActivity.deviceSmartHchoOff;
        // The wheel is built after both values are copied, so it can preselect the current
        // threshold.
        setDataView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.t3SmartHchoConfirmTv) {
            //1.开机值
            if (TextUtils.equals(type, "1")) {
                // The item text is parsed back to a float and scaled, so an item for 0.075 is sent
                // as 75; the other threshold keeps the value copied in initData.
                deviceSmartHchoOnNewValue = (int) (Float.parseFloat(binding.t3SmartHchoWheel.getSelectedItem()) * 1000);
                setDeviceSmartModeCommand("1");
            }
            //2.关机值
            else if (TextUtils.equals(type, "2")) {
                deviceSmartHchoOffNewValue = (int) (Float.parseFloat(binding.t3SmartHchoWheel.getSelectedItem()) * 1000);
                setDeviceSmartModeCommand("2");
            }

        }
    }

    //提示框
    private void showHintPop() {
        // A new layout is inflated on each call; the close icon and the "no" button are hidden,
        // leaving only the confirm button.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        View cancelT = view.findViewById(R.id.popHintCloseIv);
        cancelT.setVisibility(View.GONE);
        if (popUtils == null) {
            popUtils = new PopUtils(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popUtils.showPop(binding.layout_2);
        TextView yesT = view.findViewById(R.id.popHintYesTv);
        TextView noT = view.findViewById(R.id.popHintNoTv);
        noT.setVisibility(View.GONE);
        TextView contentT = view.findViewById(R.id.popHintContentTv);
        yesT.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));
        yesT.setText(R.string.text_confirm);
        if (TextUtils.equals(type, "1")) {
            // The message states the off threshold converted from thousandths to milligrams, so an
            // off value of 60 is shown as 60/1000 in the three-decimal format.
            contentT.setText(getString(R.string.text_controlTab36) + "\n" + getString(R.string.text_controlTab38) + " " + SundryTool.decimalFloat3((float) T3DeviceDetailsNewActivity.deviceSmartHchoOff / 1000) + " " + getString(R.string.text_milligram));
            // The on value shown on this page is moved one thousandth above off, so 60 gives 61.
            // The shared value is only updated after confirm and a successful server write.
            deviceSmartHchoOnNewValue = T3DeviceDetailsNewActivity.deviceSmartHchoOff + 1;
        } else if (TextUtils.equals(type, "2")) {
            contentT.setText(getString(R.string.text_controlTab37) + "\n" + getString(R.string.text_controlTab39) + " " + SundryTool.decimalFloat3((float) T3DeviceDetailsNewActivity.deviceSmartHchoOn / 1000) + " " + getString(R.string.text_milligram));
            // The off value shown on this page is moved one thousandth below on, so 80 gives 79.
            deviceSmartHchoOffNewValue = T3DeviceDetailsNewActivity.deviceSmartHchoOn - 1;
        }
        // Redrawing the wheel moves the selection onto the adjusted value.
        setDataView();
        yesT.setOnClickListener(v -> {
            //关闭提示框
            popUtils.dismissPopupWindow();
        });
    }

    /**
     * Rebuilds the items on every call and selects the row whose text equals the current value in
     * the same format; if no row matches, indexT stays 0 and the first row is selected.
     */
    private void setDataView() {
        String mTitle = "";

        //设置
        if (TextUtils.equals(type, "1")) {
            //标题
            mTitle = getString(R.string.text_controlTab57);
            //说明
            mTitle = getString(R.string.text_controlParameterTab9);
            List<String> list = new ArrayList<>();
            // On candidates run from 11 to 150 thousandths, 140 rows, one step above the off range
            // of 10 to 149.
            for (int i = 11; i <= 150; i++) {
                String str = SundryTool.decimalFloat3((float) i / 1000);
                if (i == 80) {
                    //默认选中80
                    binding.t3SmartHchoWheel.setDefaultData(str, getString(R.string.text_controlParameterTab22));
                }
                list.add(str);
            }
            binding.t3SmartHchoWheel.setItems(list);
            int indexT = 0;
            for (int i = 0; i < list.size(); i++) {
                String str = list.get(i);
                //显示打开值
                if (TextUtils.equals(SundryTool.decimalFloat3((float) deviceSmartHchoOnNewValue / 1000), str)) {
                    indexT = i;
                }
            }
            binding.t3SmartHchoWheel.setSeletion(indexT);
        } else if (TextUtils.equals(type, "2")) {
            //标题
            mTitle = getString(R.string.text_controlTab58);
            //说明
            mTitle = getString(R.string.text_controlParameterTab10);
            List<String> list = new ArrayList<>();
            // Off candidates run from 10 to 149 thousandths, so the wheel never offers an off
            // value equal to the highest on value.
            for (int i = 10; i <= 149; i++) {
                String str = SundryTool.decimalFloat3((float) i / 1000);
                if (i == 60) {
                    //默认选中60
                    binding.t3SmartHchoWheel.setDefaultData(str, getString(R.string.text_controlParameterTab22));
                }
                list.add(str);
            }
            binding.t3SmartHchoWheel.setItems(list);
            int indexT = 0;
            for (int i = 0; i < list.size(); i++) {
                String str = list.get(i);
                //显示关机值
                if (TextUtils.equals(str, SundryTool.decimalFloat3((float) deviceSmartHchoOffNewValue / 1000))) {
                    indexT = i;
                }
            }
            binding.t3SmartHchoWheel.setSeletion(indexT);
        }
        binding.t3SmartHchoTitleTv.setText(mTitle);
    }

    //设置智能开关机
    public void setDeviceSmartModeCommand(String mStatus) {
        // mStatus selects both the property name and the value sent; the body looks like
        // {"value":61}.
        JSONObject object = new JSONObject();
        String mKey = "";
        try {
            //1.开机值
            if (TextUtils.equals(mStatus, "1")) {
                mKey = "smart_hcho";
                object.put("value", deviceSmartHchoOnNewValue);
            }
            //2.关机值
            else if (TextUtils.equals(mStatus, "2")) {
                mKey = "smart_hcho_off";
                object.put("value", deviceSmartHchoOffNewValue);
            }
        } catch (JSONException e) {
            ToastUtil.getInstance().toastContent(R.string.text_error);
        }
        // The domain identifier is fixed here rather than read from the intent.
        setDeviceCommandWrite(object.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", mKey);
    }

    //设备写数据API—写操作
    private void setDeviceCommandWrite(String value, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String mKey) {
        RequestBody reqBody = RequestBody.create(MediaType.parse("application/json"), value);
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        map.put("localIndex", localIndex);
        map.put("resourceCategory", resourceCategory);
        map.put("domainIdentifier", domainIdentifier);
        map.put("propIdentifier", mKey);
        RetrofitUtil.put(mContext, map, "https://iot.vendor.example/api/resource/v3/device/otap/prop", reqBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    // Both static fields are written, and the threshold this page did not edit
                    // keeps the value copied from them in initData.
                    T3DeviceDetailsNewActivity.deviceSmartHchoOn = deviceSmartHchoOnNewValue;
                    T3DeviceDetailsNewActivity.deviceSmartHchoOff = deviceSmartHchoOffNewValue;
                    RxBusBean mBusBean = new RxBusBean();
                    //打开值|关闭值
                    mBusBean.setContent(deviceSmartHchoOnNewValue + "|" + deviceSmartHchoOffNewValue);
                    mBusBean.setChildType("OnOffHchoValue");
                    mBusBean.setType("T3SmartHchoOnOffActivity");
                    EventBus.getDefault().post(mBusBean);
                    finish();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errormsg) {
                // Errors only show a toast; the picked value stays in place, so confirm can be
                // tapped again.
                ToastUtil.getInstance().toastContent(R.string.text_error);
            }

            @Override
            public void onStart() {
                // The loading indicator covers the request and is removed through onHideLoading.
                showLoading("");
            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}

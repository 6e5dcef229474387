/*
 * Edits one of two humidity bounds for a humidifier's smart mode: the "on" value when type is "1"
 * and the "off" value when type is "2". Both pending values are seeded from statics on
 * G2ProDeviceDetailsNewActivity. setDataView builds the wheel (1–99 for on, 2–100 for off) and
 * selects the pending value. Scrolling past the other saved bound opens a hint popup that clamps
 * the pending value just inside it. Confirm sends {"value": n} as a PUT to smart_humidity or
 * smart_humidity_off. On success both statics are updated, an EventBus event carries "on|off", and
 * the screen finishes.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2pro;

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
import com.ixreza.treeow_home.databinding.ActivityG2ProSmartHumidityOnOffBinding;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * G2 Pro 设备 智能湿度 开/关
 */
public class G2ProSmartHumidityOnOffActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in initView before initData reads it in setDataView.
     */
    private ActivityG2ProSmartHumidityOnOffBinding binding;
    //类型 (1:开，2：关)
    private  String type;
    //设备序列号
    private  String deviceSerial;
    /**
     * Read from the intent and passed on only as the resourceCategory header.
     */
    private  String deviceResourceCategory;
    //智能模式湿度
    private int deviceSmartHumidityOnNewValue = 0;
    /**
     * Both pending values are kept even though only one is edited, so success writes the untouched
     * bound back to its static unchanged.
     */
    private int deviceSmartHumidityOffNewValue = 0;

    /**
     * Created on the first popup and reused for the rest of the activity.
     */
    private PopUtils popUtils;

    /**
     * Type "1" edits the on bound and "2" edits the off bound; any other value leaves the wheel
     * empty and confirm does nothing.
     */
    public static void enterThis(Context context, String type,String deviceSerial,String deviceResourceCategory) {
        Intent intent = new Intent(context, G2ProSmartHumidityOnOffActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityG2ProSmartHumidityOnOffBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA,R.mipmap.ic_new_details_1);
        setBackViewOnClick();
        initClick();
        initWheel();
    }

    private void initWheel(){

        // The check uses the saved bound from the static, not the pending value. Example: with off
        // at 70 and type "1", scrolling to 70 opens the popup while 69 does not.
        binding.g2ProSmartHumWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                if (TextUtils.equals(type,"1")){//开判断
                    if (Float.parseFloat(item)>=G2ProDeviceDetailsNewActivity.deviceSmartHumidityOff){
                        showHintPop();
                    }
                }else if (TextUtils.equals(type,"2")){//关判断
                    if (Float.parseFloat(item)<=G2ProDeviceDetailsNewActivity.deviceSmartHumidityOn){
                        showHintPop();
                    }
                }
            }
        });
    }

    private void initClick(){
        binding.g2ProSmartHumConfirmTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // If there is no intent, type stays null, no title is set, and setDataView fills nothing.
        if (intent!=null){
            type = intent.getStringExtra("type");
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");

            // Any type other than "1" gets the off title.
            setTitleNew(TextUtils.equals(type,"1")?R.string.text_controlTab57:R.string.text_controlTab58);
        }

        deviceSmartHumidityOnNewValue = G2ProDeviceDetailsNewActivity.deviceSmartHumidityOn;
        deviceSmartHumidityOffNewValue = G2ProDeviceDetailsNewActivity.deviceSmartHumidityOff;
        setDataView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.g2ProSmartHumConfirmTv:
                if (TextUtils.equals(type,"1")){
                    // The item strings are whole numbers, so the cast loses nothing. Confirm does
                    // not check the on/off order again; only the scroll listener does.
                    deviceSmartHumidityOnNewValue = (int) Float.parseFloat(binding.g2ProSmartHumWheel.getSelectedItem());
                    setDeviceSmartModeCommand("1");
                }else  if (TextUtils.equals(type,"2")){
                    deviceSmartHumidityOffNewValue =  (int) Float.parseFloat(binding.g2ProSmartHumWheel.getSelectedItem());
                    setDeviceSmartModeCommand("2");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提示弹框
     */
    private void showHintPop() {
        // A fresh popup view is inflated on each call. The close icon and the "no" button are
        // hidden, leaving a single confirm button.
        View view  = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        view.findViewById(R.id.popHintCloseIv).setVisibility(View.GONE);

        if (popUtils==null){
            popUtils = new PopUtils(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popUtils.showPop(binding.layout_2);

        TextView rightTv = view.findViewById(R.id.popHintYesTv);
        view.findViewById(R.id.popHintNoTv).setVisibility(View.GONE);
        TextView contentTv = view.findViewById(R.id.popHintContentTv);
        rightTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_66));
        rightTv.setText(R.string.text_confirm);

        // Clamps the pending value right away, before any confirm: on becomes off−1 (off 70 → on
        // 69), and off becomes on+1 (on 30 → off 31). setDataView then moves the wheel to that
        // value.
        if (TextUtils.equals(type,"1")){
            contentTv.setText(getString(R.string.text_controlTab36_2)+"\n"+getString(R.string.text_controlTab38)+" "+G2ProDeviceDetailsNewActivity.deviceSmartHumidityOff+" "+getString(R.string.text_scale));
            deviceSmartHumidityOnNewValue = G2ProDeviceDetailsNewActivity.deviceSmartHumidityOff-1;
        }else if (TextUtils.equals(type,"2")){
            contentTv.setText(getString(R.string.text_controlTab37_2)+"\n"+getString(R.string.text_controlTab39)+" "+G2ProDeviceDetailsNewActivity.deviceSmartHumidityOn+" "+getString(R.string.text_scale));
            deviceSmartHumidityOffNewValue = G2ProDeviceDetailsNewActivity.deviceSmartHumidityOn+1;
        }
        setDataView();

        // Confirming only dismisses, because the pending value was already clamped above.
        rightTv.setOnClickListener(view1 -> popUtils.dismissPopupWindow());
    }

    /**
     * Rebuilds the items, default, selection and title for the current type. titleStr stays empty
     * for any other type.
     */
    private void setDataView(){
        String titleStr ="";
        if (TextUtils.equals(type,"1")){
            getString(R.string.text_controlTab57);
            titleStr = getString(R.string.text_controlG2Tab12);
            //1-99
            ArrayList<String> data = new ArrayList<>();
            // Passes "30" to setDefaultData when the loop reaches it, before setItems.
            int defValue = 30;
            for (int i = 1; i < 100; i++) {
                if (defValue==i){
                    binding.g2ProSmartHumWheel.setDefaultData(i+"",getString(R.string.text_controlParameterTab22));
                }
                data.add(""+i);
            }
            binding.g2ProSmartHumWheel.setItems(data);

            // The fallback is an index, not a value: when the stored value is not in the list, 29
            // selects "30".
            int seat = 29;
            // In this list a value sits at index value − 1, so 45 is at index 44. Value 0 is
            // absent and uses the fallback.
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i),""+deviceSmartHumidityOnNewValue)){
                    seat = i;
                }
            }
            binding.g2ProSmartHumWheel.setSeletion(seat);
        }else if (TextUtils.equals(type,"2")){
            getString(R.string.text_controlTab58);
            titleStr = getString(R.string.text_controlG2Tab13);
            //2-100
            ArrayList<String> data = new ArrayList<>();
            int defValue = 70;
            // Off starts at 2 so an on value of at least 1 can stay below it. Here the fallback
            // index 68 selects "70".
            for (int i = 2; i < 101; i++) {
                if (defValue==i){
                    binding.g2ProSmartHumWheel.setDefaultData(i+"",getString(R.string.text_controlParameterTab22));
                }
                data.add(""+i);
            }
            binding.g2ProSmartHumWheel.setItems(data);
            // In this list a value sits at index value − 2, so 80 is at index 78. Value 1 is
            // absent and uses the fallback.
            int seat = 68;
            for (int i = 0; i < data.size(); i++) {
                if (TextUtils.equals(data.get(i),""+deviceSmartHumidityOffNewValue)){
                    seat = i;
                }
            }
            binding.g2ProSmartHumWheel.setSeletion(seat);
        }
        binding.g2ProSmartHumTitleTv.setText(titleStr);
    }

    /**
     *  更改智能模式 关系的指令
     */
    public void setDeviceSmartModeCommand(String type) {
        JSONObject object = new JSONObject();
        String propertyCode = "";
        String domainIdentifier = "";
        try {
            if (TextUtils.equals(type, "1")) {//开
                domainIdentifier = "Humidifier";
                propertyCode = "smart_humidity";
                object.put("value", deviceSmartHumidityOnNewValue);
            } else if (TextUtils.equals(type, "2")) {//关
                domainIdentifier = "Humidifier";
                propertyCode = "smart_humidity_off";
                object.put("value", deviceSmartHumidityOffNewValue);
            }
        } catch (JSONException e) {
            // On failure the toast shows, but the write below still goes out with whatever the
            // object holds.
            ToastUtil.getInstance().toastContent(R.string.text_error, Toast.LENGTH_LONG);
        }

        setDeviceCommandWrite(object.toString(), deviceSerial, "0", deviceResourceCategory, domainIdentifier, propertyCode);
    }

    /**
     *  写数据
     * put
     */
    private void setDeviceCommandWrite(String json,String deviceSerial,String localIndex,String resourceCategory,String domainIdentifier,String porIdentifier){
        // The body carries only the value; the property is chosen by the propIdentifier header.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("deviceSerial", deviceSerial);
        headerMap.put("localIndex", localIndex);
        headerMap.put("resourceCategory", resourceCategory);
        headerMap.put("domainIdentifier", domainIdentifier);
        headerMap.put("propIdentifier", porIdentifier);
        // onStart shows the loading view and onHideLoading hides it around this request.
        RetrofitUtil.put(mContext,headerMap, "https://iot.example/api/resource/v3/device/otap/prop", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                // Unlike success, nothing is rolled back here: the pending values and wheel keep
                // the user's choice.
                ToastUtil.getInstance().toastContent(msg,Toast.LENGTH_LONG);
            }

            @Override
            public void onSuccess(String content) {
                try {
                    // Both statics are written. The event content joins them as "on|off", for
                    // example "30|70", and the type and child type identify the sender to
                    // subscribers.
                    G2ProDeviceDetailsNewActivity.deviceSmartHumidityOn = deviceSmartHumidityOnNewValue;
                    G2ProDeviceDetailsNewActivity.deviceSmartHumidityOff = deviceSmartHumidityOffNewValue;
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setContent(deviceSmartHumidityOnNewValue+"|"+deviceSmartHumidityOffNewValue);
                    rxBusBean.setChildType("OnOffValue");
                    rxBusBean.setType("G2ProSmartHumidityOnOffActivity");
                    EventBus.getDefault().post(rxBusBean);
                    finish();
                } catch (Exception e) {
                    // Any exception in the block above shows this toast with an empty detail, and
                    // the screen stays open.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value),"" ), Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {
                // Transport errors only show a toast. The statics keep their old values.
                ToastUtil.getInstance().toastContent(R.string.text_error, Toast.LENGTH_LONG);
            }
        });
    }
}

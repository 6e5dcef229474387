/*
 * Shows a device's filter life and filter hours and lets the user reset the filter. A details
 * record comes from the intent, from event-bus pushes and from a details request, and
 * setDeviceInfo turns each one into the progress view, hours text and hint. A reset goes through a
 * confirm popup, which is skipped when life is 0, then a slide-to-confirm popup. Sliding to 100
 * sends a property write; on success the screen shows 100 and a details refresh runs 3000 ms
 * later. isSyncData blocks pushed data from the moment the write is sent until the write fails or
 * the refresh finishes.
 */
package com.ixreza.treeow_home.ui.main.control.newui.f4;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.bean.DeviceDetailsBean;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.common.utils.view.MyHorizontalSlidingBlockSeekBar;
import com.ixreza.treeow_home.databinding.ActivityF4FilterNewType1Binding;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * F4滤芯新UI-1
 */
public class F4FilterNewType1Activity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding inflated in initView; every view access in this class goes through it.
     */
    private ActivityF4FilterNewType1Binding binding;
    /**
     * Latest details record, replaced by the intent extra, by each push accepted while isSyncData
     * is true, and by each details response.
     */
    private DeviceDetailsBean.DataChild dataChild;
    //F4设备uuid
    private String deviceSerial;
    /**
     * Resource category of the prop at local index "0", sent as resourceCategory in the reset
     * write; it stays null if setDeviceInfo never finds that prop.
     */
    private String deviceResourceCategory;
    //设备开关状态
    private boolean deviceSwitch;
    /**
     * Filter life from the "filter_life" key, set only by setDeviceInfo; after a reset succeeds it
     * keeps its old value until the refresh runs setDeviceInfo again.
     */
    private int filterLife;
    //是否能同步数据的标志
    private boolean isSyncData = true;

    /**
     * @param context 上下文
     */
    public static void enterThis(Context context, DeviceDetailsBean.DataChild dataChild) {
        // The record travels as a parcelable extra under "dataChild", the key initData reads back.
        Intent intent = new Intent(context, F4FilterNewType1Activity.class);
        intent.putExtra("dataChild", dataChild);
        context.startActivity(intent);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding root is added to the base activity's layout, so the title, back button and
        // colours set below apply around it.
        binding = ActivityF4FilterNewType1Binding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlG1New2);
        setBackViewOnClick();
        initClick();
        initEventBus();
    }

    /**
     * Runs on the main thread, so it can update views directly through setDeviceInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean){
        // Only events of type "F4ControlNewActivity" are used; the child type chooses between a
        // full details record and a switch state.
        String type=rxBusBean.getType();
        if(TextUtils.equals(type,"F4ControlNewActivity")){
            String childType=rxBusBean.getChildType();
            if(TextUtils.equals(childType,"F4ControlDataBean")){
                //同步数据
                if(isSyncData){
                    // Pushes are dropped while isSyncData is false. That lasts from a reset write
                    // until it fails or the follow-up details request finishes, so pushed state
                    // cannot overwrite the 100% shown after the write.
                    DeviceDetailsBean detailsBean=JSONUtils.toObjectClass(rxBusBean.getContent(), DeviceDetailsBean.class);
                    dataChild=detailsBean.getData();
                    setDeviceInfo();
                }
            }else if(TextUtils.equals(childType,"isSwitch")){
                // The switch state is updated even while isSyncData is false, so reset clicks
                // still see the latest pushed state.
                deviceSwitch=rxBusBean.isBoolean();
            }
        }
    }


    private void initClick() {
        binding.f4FilterNewType1ResetTv.setOnClickListener(this);
        binding.f4FilterNewType1BuyTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // On API 33 and above the typed getParcelableExtra is used; older versions use the
            // untyped form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                dataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                dataChild = intent.getParcelableExtra("dataChild");
            }
            setDeviceInfo();
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.f4FilterNewType1ResetTv) {
            // A reset needs the device switched on; otherwise a toast is shown and no popup opens.
            if(!deviceSwitch){
                //设备开关是关的
                String hintContent=getString(R.string.text_deviceFilterHint3,getString(R.string.text_deviceFilterHint2));
                ToastUtil.getInstance().toastContent(hintContent,1);
                return;
            }
            // With life at 0 the confirm step is skipped and the slider opens at once; any other
            // value asks for confirmation first.
            if(filterLife==0){
                showCleaningPop();
            }else{
                showResetPop();
            }
        } else if (id == R.id.f4FilterNewType1BuyTv) {

        }
    }

    /**
     * Reads the serial, takes the first prop whose local index is "0" and parses its value as
     * JSON. Views are updated only when that JSON exists and the pid passes
     * ParameterConst.isF4Pid.
     */
    private void setDeviceInfo(){
        try {
            // If reading the serial throws, the serial is set to an empty string and the error is
            // logged.
            deviceSerial=dataChild.getDeviceSerial();
        } catch (Exception e) {
            deviceSerial="";
            LogUtils.log(LogUtils.Type.D,"Test->","Error-"+e.getLocalizedMessage());
        }
        List<DeviceDetailsBean.DataChild.PropsChild> propsList=dataChild.getProps();
        // The pid is the text before the first colon, e.g. "abc:123" gives "abc". A serial with no
        // colon is used whole as the pid.
        String[] splitSerialArray = deviceSerial.split(":");
        String pid=splitSerialArray[0];
        JSONObject jsonObject=null;
        try {
            if(propsList!=null){
                for(DeviceDetailsBean.DataChild.PropsChild p:propsList){
                    if(TextUtils.equals(p.getLocalIndex(),"0")){
                        deviceResourceCategory=p.getResourceCategory();
                        String value=p.getValue();
                        jsonObject=new JSONObject(value);
                        break;
                    }
                }
            }

        } catch (Exception e) {
            // If parsing the prop value throws, jsonObject stays null, so none of the views below
            // change.
            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_errorValue),"props=null"),1);
        }

        if(jsonObject!=null && ParameterConst.isF4Pid(pid)){
            try {
                //设备属性的JSON对象
                JSONObject propsJsonObject=jsonObject.getJSONObject("Humidifier");
                //设备的开关
                deviceSwitch=propsJsonObject.optBoolean("switch");
                //滤芯寿命
                filterLife=propsJsonObject.optInt("filter_life");
                // The life value goes straight into the progress view and into the label with the
                // scale suffix, e.g. 45 shows "45" followed by that suffix.
                binding.f4FilterNewType1ProgressView.setProgress(filterLife);
                binding.f4FilterNewType1ProgressTv.setText(filterLife+getString(R.string.text_scale));

                //滤芯使用时间
                int filterHours=propsJsonObject.optInt("filter_hours");
                binding.f4FilterNewType1HoursTv.setText(String.valueOf(filterHours));
                //滤芯寿命不足时
                if(filterLife==0){
                    binding.f4FilterNewType1HintTv.setVisibility(View.VISIBLE);
                    binding.f4FilterNewType1ResetTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_65));
                }else{
                    binding.f4FilterNewType1HintTv.setVisibility(View.GONE);
                    binding.f4FilterNewType1ResetTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_70));
                }
            } catch (JSONException e) {
                // A missing "Humidifier" object throws before any field is read, so the views keep
                // their old values.
                ToastUtil.getInstance().toastContent("props error",1);
            }
        }
    }


    /**
     * 重置滤芯的提示框
     */
    private void showResetPop(){
        // Confirm popup anchored at the bottom of layout_2. Yes closes it and opens the slider
        // popup; No and the close icon only dismiss it.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_hint_new_layout, null);
        PopUtils popUtils = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //标题
        TextView popTitle=popView.findViewById(R.id.popHintTitleTv);
        //内容
        TextView popContent=popView.findViewById(R.id.popHintContentTv);
        //否
        TextView popNo=popView.findViewById(R.id.popHintNoTv);
        //是
        TextView popYes=popView.findViewById(R.id.popHintYesTv);
        //关闭
        ImageView popClose=popView.findViewById(R.id.popHintCloseIv);

        popTitle.setText(R.string.text_deviceFilter9);
        popContent.setText(R.string.text_deviceFilter16_2);

        popUtils.setGravity(Gravity.BOTTOM);
        popUtils.setClick(true);
        popUtils.showPop(binding.layout_2);

        popNo.setOnClickListener(v -> popUtils.dismissPopupWindow());
        popYes.setOnClickListener(v -> {
            popUtils.dismissPopupWindow();
            showCleaningPop();
        });
        popClose.setOnClickListener(v -> popUtils.dismissPopupWindow());
    }

    /**
     * 重置滤芯的滑块弹窗
     */
    private void showCleaningPop(){
        // Slider popup that confirms the reset by dragging; the write is sent only when the slider
        // reports progress equal to 100.
        View popView= LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout,null);
        //上部内容
        TextView popFilterResetContent=popView.findViewById(R.id.popFilterResetContentTv);
        //标题
        TextView popFilterResetTitle=popView.findViewById(R.id.popFilterResetTitleTv);
        //滑块
        MyHorizontalSlidingBlockSeekBar slidingBlockSeekBar=popView.findViewById(R.id.popFilterResetSlidingBlock);


        popFilterResetTitle.setText(R.string.text_deviceFilter17_2);
        slidingBlockSeekBar.setProgressBarText(getString(R.string.text_deviceFilter18));
        popFilterResetContent.setText(R.string.text_deviceFilter14_2);

        PopUtils popUtils=new PopUtils(popView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        popUtils.setGravity(Gravity.BOTTOM);
        popUtils.setClick(true);
        popUtils.showPop(binding.layout_2);

        slidingBlockSeekBar.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar seekBar, float progress) {
                if(progress==100){
                    popUtils.dismissPopupWindow();
                    JSONObject jsonObject=new JSONObject();
                    try {
                        // Payload is {"value":true}, written to the filter_warn_reset property of
                        // the Humidifier domain at local index "0".
                        jsonObject.put("value",true);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    // Set before sending so no push redraws the screen until the write fails or
                    // getDeviceDetails finishes loading.
                    isSyncData=false;
                    showLoadingDialog();
                    setDeviceCommandWrite(jsonObject.toString(),deviceSerial,"0",
                            deviceResourceCategory,"Humidifier","filter_warn_reset");
                }
            }
        });
    }

    /**
     * 显示加载提示框
     */
    private void showLoadingDialog(){
        // The loading view is hidden after 3000 ms on a timer that does not depend on the request
        // result.
        showLoadingNew("");
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        },3000);
    }





    /**
     * 发送控制请求
     * @param command json串
     * @param deviceSerial 设备uuid
     * @param localIndex 索引
     * @param sourceCategory resourceCategory的值
     * @param domainIdentifier Humidifier
     * @param propIdentifier 要控制的属性
     */
    private void setDeviceCommandWrite(String command, String deviceSerial, String localIndex, String sourceCategory, String domainIdentifier,String propIdentifier){
        // The command is sent as a JSON body, and the fields that identify the target property are
        // passed to RetrofitUtil.put in the map.
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"),command);
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("deviceSerial",deviceSerial);
        hashMap.put("localIndex",localIndex);
        hashMap.put("resourceCategory",sourceCategory);
        hashMap.put("domainIdentifier",domainIdentifier);
        hashMap.put("propIdentifier",propIdentifier);
        String url= "https://iot-api.example/api/resource/";
        String path= "v3/device/otap/prop";
        // The full path is the base URL joined with the property-write path.
        path=url+path;
        RetrofitUtil.put(mContext, hashMap, path, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {}

            @Override
            public void onHideLoading(String message) {}

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                // A server error turns syncing back on and shows the server's message.
                isSyncData=true;
                ToastUtil.getInstance().toastContent(msg,1);
            }

            @Override
            public void onSuccess(String message) {
                //发送成功
                try {
                    // The screen shows 100 and 336 hours right away, without waiting for the
                    // device's reply.
                    binding.f4FilterNewType1ProgressView.setProgress(100);
                    binding.f4FilterNewType1ProgressTv.setText("100"+getString(R.string.text_scale));
                    binding.f4FilterNewType1HoursTv.setText(String.valueOf(336));
                    // The details refresh waits 3000 ms after success. isSyncData is restored by
                    // that request, or right away when the write fails.
                    mainHandler.postDelayed(()->getDeviceDetails(),3000);
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value),"parseWriteError"),1);
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String error) {
                // A request error also turns syncing back on, but no message is shown.
                isSyncData=true;
            }

            @Override
            public void onCompleted() {}
        });
    }


    /**
     * 获取设备详情
     */
    private void getDeviceDetails(){
        // Posts {"deviceSerial": serial} and renders the response through setDeviceInfo, the same
        // path pushes use.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("deviceSerial",deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        String url= "https://iot-api.example/api/resource/";
        String path= "device/info";
        path=url+path;
        RetrofitUtil.post(mContext, path, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String message) {
                // This is the only place in this request that turns isSyncData back on.
                isSyncData = true;
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg,1);
            }

            @Override
            public void onSuccess(String message) {
                try {
                    // Any failure while parsing or rendering the response shows a toast tagged
                    // "parseDetailsError".
                    DeviceDetailsBean detailsBean=JSONUtils.toObjectClass(message, DeviceDetailsBean.class);
                    dataChild=detailsBean.getData();
                    setDeviceInfo();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value),"parseDetailsError"),1);
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String error) {}

            @Override
            public void onCompleted() {}
        });

    }


}

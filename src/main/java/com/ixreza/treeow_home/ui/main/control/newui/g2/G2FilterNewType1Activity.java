/*
 * Shows a humidifier filter's remaining life and hours for one device, and lets the user reset the
 * filter or open a purchase page. Device data comes from the "dataChild" launch extra in initData,
 * from event-bus pushes and from a later details request, and all three feed setDeviceInfo.
 * setDeviceInfo takes the serial, resource category, switch state and filter life from the props
 * entry with local index "0". A reset passes through one or two bottom pop-ups and then a property
 * write. On success the screen shows a full filter and, three seconds later, reloads the details
 * from the server, while isSyncData holds back pushes in between.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2;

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
import com.ixreza.treeow_home.databinding.ActivityG2FilterNewType1Binding;
import com.ixreza.treeow_home.ui.GoodsWebNewActivity;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class G2FilterNewType1Activity extends BaseActivity implements View.OnClickListener{

    /**
     * Read from dataChild in setDeviceInfo. Its text before the first colon is the product id
     * checked by ParameterConst.isG2Pid. It is sent with the reset write, the details request and
     * the purchase page.
     */
    private String deviceSerial;
    private ActivityG2FilterNewType1Binding binding;
    /**
     * Resource category of the props entry with local index "0", sent with the reset write. It
     * stays null until such an entry has been read.
     */
    private String deviceResourceCategory;
    /**
     * Switch state from the "switch" field or from an "isSwitch" push. While it is false, a tap on
     * reset only shows a toast.
     */
    private boolean deviceSwitch;
    /**
     * Remaining filter life from "filter_life", shown as the progress value. optInt yields 0 when
     * the field is absent, and 0 sends reset straight to the slide pop-up.
     */
    private int filterLife;
    /**
     * Latest device details. The launch extra, each accepted push and each details reply replace
     * it before setDeviceInfo reads it.
     */
    private DeviceDetailsBean.DataChild dataChild;

    /**
     * While false, device data pushed over the event bus is ignored, so a stale push cannot
     * overwrite the values shown right after a reset. It is cleared before the reset write and set
     * again when the write fails or the follow-up details request finishes loading.
     */
    private boolean isSyncData = true;

    /**
     * @param context 上下文
     */
    public static void enterThis(Context context,DeviceDetailsBean.DataChild dataChild) {
        // Packs the details as the "dataChild" parcelable extra that initData reads back.
        Intent intent = new Intent(context, G2FilterNewType1Activity.class);
        intent.putExtra("dataChild", dataChild);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle bundle) {
        // setDeviceInfo writes into this binding, so it must be inflated before any device data is
        // drawn.
        binding = ActivityG2FilterNewType1Binding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA,R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlG1New1);
        setBackViewOnClick();
        initClick();
        initEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean moonEventBean) {
        // Only events of type "G2ControlNewActivity" are handled. A "G2ControlDataBean" event
        // carries a JSON device-details body that replaces dataChild and redraws the screen unless
        // isSyncData is false. An "isSwitch" event updates only the switch flag, with no redraw.
        if (TextUtils.equals(moonEventBean.getType(),"G2ControlNewActivity")){
            String childType = moonEventBean.getChildType();
            if (TextUtils.equals(childType,"G2ControlDataBean")){
                if (isSyncData){
                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(moonEventBean.getContent(), DeviceDetailsBean.class);
                    dataChild = deviceDetailsBean.getData();
                    setDeviceInfo();
                }
            }else if (TextUtils.equals(childType,"isSwitch")){
                deviceSwitch = moonEventBean.isBoolean();
            }
        }
    }

    private void initClick() {
        binding.g2FilterNewType1ResetTv.setOnClickListener(this);
        binding.g2FilterNewType1BuyTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Android 13 (API 33) added the typed getParcelableExtra overload; older releases use
            // the untyped form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                dataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                dataChild = intent.getParcelableExtra("dataChild");
            }
            // Draws the launch data before any push arrives.
            setDeviceInfo();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.g2FilterNewType1ResetTv) {
            // With the device off, a toast built from two string resources is shown and no pop-up
            // opens.
            if (!deviceSwitch){
                ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3,getString(R.string.text_deviceFilterHint2)),1);
                return;
            }
            // A used-up filter (life 0) goes straight to the slide-to-reset pop-up. Any other life
            // first asks for confirmation in showResetPop.
            if (filterLife == 0){
                showCleaningPop();
            }else {
                showResetPop();
            }
        } else if (id == R.id.g2FilterNewType1BuyTv) {
            // Opens the purchase page for this serial with page code "9". The Type2 and Type3
            // screens pass "7" and "2".
            GoodsWebNewActivity.enterThis(mContext,deviceSerial,"9");
        }
    }

    private void showResetPop() {
        //确认后跳转到清洁
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_hint_new_layout, null);
        // A bottom pop-up anchored to layout_2. "Yes" dismisses it and opens showCleaningPop,
        // while "no" and the close icon only dismiss it.
        PopUtils popLayout = new PopUtils(view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView popHintTitleTv = view.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = view.findViewById(R.id.popHintContentTv);
        popHintTitleTv.setText(R.string.text_deviceFilter9);
        popHintContentTv.setText(R.string.text_deviceFilter16_2);
        //设置pop显示在底部
        popLayout.setGravity(Gravity.BOTTOM);
        popLayout.setClick(true);
        popLayout.showPop(binding.layout_2);

        TextView popHintNoTv = view.findViewById(R.id.popHintNoTv);
        TextView popHintYesTv = view.findViewById(R.id.popHintYesTv);
        ImageView popHintCloseIv = view.findViewById(R.id.popHintCloseIv);
        popHintNoTv.setOnClickListener(v -> popLayout.dismissPopupWindow());
        popHintYesTv.setOnClickListener(v -> {
            popLayout.dismissPopupWindow();
            showCleaningPop();
        });
        popHintCloseIv.setOnClickListener(v -> popLayout.dismissPopupWindow());
    }

    /**
     * A slide-to-confirm pop-up. Nothing is sent until the sliding bar reports exactly 100, so a
     * partial slide leaves the pop-up open and the device untouched.
     */
    private void showCleaningPop() {
        //清洁pop
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);
        TextView popFilterResetContentTv = view.findViewById(R.id.popFilterResetContentTv);
        TextView popFilterResetTitleTv = view.findViewById(R.id.popFilterResetTitleTv);
        MyHorizontalSlidingBlockSeekBar myHorizontalSlidingBlockSeekBar = view.findViewById(R.id.popFilterResetSlidingBlock);
        popFilterResetTitleTv.setText(R.string.text_deviceFilter17_2);
        myHorizontalSlidingBlockSeekBar.setProgressBarText(getString(R.string.text_deviceFilter18));
        popFilterResetContentTv.setText(R.string.text_deviceFilter14_2);

        //新建create对象
        PopUtils popLayout1 = new PopUtils(view,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置pop显示在底部
        popLayout1.setGravity(Gravity.BOTTOM);
        popLayout1.setClick(true);
        popLayout1.showPop(binding.layout_2);
        myHorizontalSlidingBlockSeekBar.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar seekBar, float value) {
                if (value == 100){
                    popLayout1.dismissPopupWindow();

                    // The write body is {"value":true}.
                    JSONObject jsonObject= new JSONObject();
                    try {
                        jsonObject.put("value",true);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                    // Push updates are held back until the write fails or getDeviceDetails has
                    // reloaded the state, so the reset display is not replaced by older data.
                    isSyncData = false;
                    // The loading view hides itself after 3000 ms, whether or not the write has
                    // answered.
                    showLoadingDialog();
                    // Writes property "filter_warn_reset" in domain "Humidifier" for local index
                    // "0" of this device.
                    setDeviceCommandWrite(jsonObject.toString(),deviceSerial,"0",deviceResourceCategory,"Humidifier","filter_warn_reset");

                }
            }
        });


    }

    /**
     * Copies dataChild into the fields and views. If getDeviceSerial throws, the serial becomes an
     * empty string. Only the first props entry with local index "0" is used, and its value is
     * parsed as a JSON string. If parsing fails, a toast is shown and propsJsonObject stays null,
     * so no view changes.
     */
    private void setDeviceInfo() {
        try {
            deviceSerial = dataChild.getDeviceSerial();
        }catch (Exception e){
            deviceSerial = "";
            LogUtils.log(LogUtils.Type.D,"Test->","Error-" + e.getLocalizedMessage());
        }

        List<DeviceDetailsBean.DataChild.PropsChild> props = dataChild.getProps();
        // The product id is the text before the first colon, e.g. "AB12:xyz" gives "AB12". A
        // serial with no colon is used whole.
        String pid = deviceSerial.split(":")[0];

        JSONObject propsJsonObject = null;
        try {
            if (props != null) {
                for (DeviceDetailsBean.DataChild.PropsChild propsChild : props) {
                    if (TextUtils.equals(propsChild.getLocalIndex(),"0")){
                        deviceResourceCategory = propsChild.getResourceCategory();
                        String value = propsChild.getValue();
                        propsJsonObject = new JSONObject(value);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_errorValue),"props=null"),1);
        }

        // Views change only when props were parsed and the product id is a G2 id. Otherwise
        // filterLife, deviceSwitch and the views keep their earlier values.
        if (propsJsonObject != null && ParameterConst.isG2Pid(pid)){
            try {
                // getJSONObject throws when "Humidifier" is missing, which ends in the "props
                // error" toast. The opt reads after it fall back to false and 0.
                JSONObject humidifierJsonObject = propsJsonObject.getJSONObject("Humidifier");
                deviceSwitch = humidifierJsonObject.optBoolean("switch");
                filterLife = humidifierJsonObject.optInt("filter_life");


                binding.g2FilterNewType1ProgressView.setProgress(filterLife);
                // E.g. a life of 40 shows "40" followed by the text_scale string.
                binding.g2FilterNewType1ProgressTv.setText(filterLife + getString(R.string.text_scale));

                int filter_hours = humidifierJsonObject.optInt("filter_hours");
                binding.g2FilterNewType1HoursTv.setText(String.valueOf(filter_hours));

                // Life 0 shows the hint and gives the reset button the shape_corners_65
                // background. Any other life hides the hint and uses shape_corners_70.
                if (filterLife == 0){
                    binding.g2FilterNewType1HintTv.setVisibility(View.VISIBLE);
                    binding.g2FilterNewType1ResetTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_65));
                }else {
                    binding.g2FilterNewType1HintTv.setVisibility(View.GONE);
                    binding.g2FilterNewType1ResetTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_70));
                }
            } catch (JSONException e) {
                ToastUtil.getInstance().toastContent("props error",1);
            }
        }
    }


    /**
     * Shows the loading view and schedules hideLoading on mainHandler after three seconds.
     */
    private void showLoadingDialog() {
        showLoadingNew("");
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        },3000);
    }

    /**
     * Sends a PUT of the JSON body to the property endpoint, with the serial, local index,
     * category, domain and property name in the request map. The callbacks below decide what the
     * screen shows after a reset.
     */
    private void setDeviceCommandWrite(String body ,String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("deviceSerial", deviceSerial);
        requestMap.put("localIndex", localIndex);
        requestMap.put("resourceCategory", resourceCategory);
        requestMap.put("domainIdentifier", domainIdentifier);
        requestMap.put("propIdentifier", propIdentifier);
        String allUrl = "https://iot.vendor.example/api/resource/v3/device/otap/prop";

        RetrofitUtil.put(mContext, requestMap, allUrl, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onServerErrorMsg(int code, String message) {
                super.onServerErrorMsg(code, message);
                // Re-enables pushes, so the screen keeps following the device after a rejected
                // write.
                isSyncData = true;
                ToastUtil.getInstance().toastContent(message,1);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                try {
                    // Draws the reset state at once: progress 100, hours 336, hint hidden and the
                    // normal button background. filterLife and deviceSwitch stay unchanged until
                    // data is read again.
                    binding.g2FilterNewType1ProgressView.setProgress(100);
                    binding.g2FilterNewType1ProgressTv.setText(100 + getString(R.string.text_scale));
                    binding.g2FilterNewType1HoursTv.setText(String.valueOf(336));
                    binding.g2FilterNewType1HintTv.setVisibility(View.GONE);
                    binding.g2FilterNewType1ResetTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_70));

                    // After three seconds the real values are fetched, and that request ends the
                    // push hold.
                    mainHandler.postDelayed(() -> getDeviceDetails(),3000);
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value),"parseWriteError"),1);
                }

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String message) {

            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                // A failed request also ends the push hold.
                isSyncData = true;
                ToastUtil.getInstance().toastContent(errorMsg,1);
            }
        });
    }

    private void getDeviceDetails() {
        // The request body is {"deviceSerial": serial}.
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("deviceSerial",deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Posts to the device-info endpoint. A reply is parsed into DeviceDetailsBean and drawn
        // through setDeviceInfo.
        RetrofitUtil.post(mContext,"https://iot.vendor.example/api/resource/device/info",requestBody,mCompositeDisposable,new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String message) {
                // Pushes resume here, when the loading state ends, and not only after a successful
                // reply.
                isSyncData = true;
            }

            @Override
            public void onServerErrorMsg(int code, String message) {
                super.onServerErrorMsg(code, message);
                ToastUtil.getInstance().toastContent(message,1);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(data, DeviceDetailsBean.class);
                    dataChild = deviceDetailsBean.getData();
                    setDeviceInfo();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value),"parseDetailsError"),1);
                }
            }

            @Override
            public void onCompleted() {

            }

            // A network failure here shows no message.
            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
            }
        });
    }
}

/*
 * Shows a device's filter life as a percent circle and an hours label, and lets the user reset the
 * filter. Device data first comes from the launch Intent, then from EventBus pushes, and finally
 * from a detail query. All three sources pass through setDeviceInfo, which parses the prop with
 * local index "0" as JSON and reads its "Humidifier" object. A reset needs the device switched on
 * and the popup slider dragged to the end, then sends a PUT write; on success it shows full life
 * and queries the details again 3 seconds later. The shared isSyncData flag keeps pushed data from
 * overwriting the screen while a reset is in flight.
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
import com.ixreza.treeow_home.databinding.ActivityF4FilterNewBinding;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能模块说明：F4滤芯首页界面
 **/
public class F4FilterNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityF4FilterNewBinding binding;

    // 滤芯数据
    private DeviceDetailsBean.DataChild f4DataChild;

    /**
     * Both are set by setDeviceInfo and sent as headers of the reset write; deviceResourceCategory
     * stays null until a props entry with local index "0" is found.
     */
    private String deviceSerial, deviceResourceCategory;

    // 设备开关状态
    private boolean deviceSwitch;

    /**
     * Cleared when a filter reset is sent and set again when the write fails or the follow-up
     * detail query hides its loading. In between, pushed device data cannot overwrite the reset
     * display.
     */
    private boolean isSyncData = true;

    /**
     * The record is stored under "dataChild" and read back in initData with getParcelableExtra, so
     * it must travel as a Parcelable.
     */
    public static void enterThis(Context context, DeviceDetailsBean.DataChild dataChild,boolean isAlert) {
        Intent intent = new Intent(context, F4FilterNewActivity.class);
        intent.putExtra("dataChild", dataChild);
        intent.putExtra("isAlert", isAlert);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityF4FilterNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlG1New4);
        setBackViewOnClick();

        initClick();
        initEventBus();
    }

    // 订阅者将在接收到事件时在主线程中被调用
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        // Only events of type "F4ControlNewActivity" are handled: child type "F4ControlDataBean"
        // carries a full device JSON, and "isSwitch" carries the power state in isBoolean.
        if (TextUtils.equals(rxBusBean.getType(), "F4ControlNewActivity")) {
            String childType = rxBusBean.getChildType();
            if (TextUtils.equals(childType, "F4ControlDataBean")) {
                // While a reset is pending (isSyncData false), data pushes are dropped so the
                // reset display stays; switch pushes below are still accepted.
                if (isSyncData){
                    DeviceDetailsBean detailsBean = JSONUtils.toObjectClass(rxBusBean.getContent(), DeviceDetailsBean.class);
                    // The pushed record replaces f4DataChild, so later clicks and the detail query
                    // use its serial.
                    f4DataChild = detailsBean.getData();

                    setDeviceInfo();
                }
            } else if(TextUtils.equals(childType,"isSwitch")){
                deviceSwitch = rxBusBean.isBoolean();
            }
        }
    }

    /**
     * Requires a non-null f4DataChild, because getDeviceSerial is called on it before any check.
     */
    private void setDeviceInfo() {
        deviceSerial = f4DataChild.getDeviceSerial();
        List<DeviceDetailsBean.DataChild.PropsChild> propsChildren = f4DataChild.getProps();
        JSONObject valueRes = null;
        try {
            if (propsChildren != null) {
                for (DeviceDetailsBean.DataChild.PropsChild child : propsChildren) {
                    // Only the first prop with local index "0" is used. Its resource category is
                    // saved before the value is parsed, so it is kept even when the value is not
                    // valid JSON; the exception is then only logged and the screen is left
                    // unchanged.
                    if (TextUtils.equals(child.getLocalIndex(), "0")) {
                        deviceResourceCategory = child.getResourceCategory();
                        String jsonValue = child.getValue();
                        valueRes = new JSONObject(jsonValue);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
        if (valueRes != null) {
            // The UI is updated only when ParameterConst.isF4Pid accepts the full serial.
            if (ParameterConst.isF4Pid(f4DataChild.getDeviceSerial())) {
                try {
                    // A missing "Humidifier" object throws JSONException, which is swallowed, so
                    // nothing below runs and deviceSwitch keeps its old value; a missing "switch"
                    // key reads as false.
                    JSONObject dataJson = valueRes.getJSONObject("Humidifier");
                    deviceSwitch = dataJson.optBoolean("switch");

                    // 滤芯初始值为336小时
                    // 获取滤芯剩余天数
                    int f4FilterLifePercent = dataJson.optInt("filter_life");
                    // optInt gives 0 for a missing key, so an absent "filter_life" shows an empty
                    // circle and the warning. For example, 45 draws 45 percent and hides the
                    // warning.
                    binding.f4FilterNewRemainingDayCircleView.setCurrentProgress(f4FilterLifePercent);
                    // 获取滤芯剩余时长
                    int f4FilterHours = dataJson.optInt("filter_hours");
                    binding.f4FilterNewRemainingHourTv.setText(String.format(getString(R.string.text_newTv28_2), String.valueOf(f4FilterHours)));
                    // 判断滤芯寿命是否为0，为0必须复位
                    if (f4FilterLifePercent == 0) {
                        // The warning appears only at exactly 0; its text view is the reset tap
                        // target wired in initClick.
                        binding.f4FilterNewWarningLayout.setVisibility(View.VISIBLE);
                        binding.f4FilterNewWarningTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_76));
                        binding.f4FilterNewWarningTv.setText(R.string.text_controlG2New8_2);
                        binding.f4FilterNewHintTv.setText(R.string.text_controlG2New11_2);
                    } else {
                        binding.f4FilterNewWarningLayout.setVisibility(View.GONE);
                    }

                } catch (JSONException ignored) {
                }
            }
        }
    }

    /**
     * All three targets are handled by this activity's onClick.
     */
    private void initClick() {
        binding.f4FilterNewLayout1.setOnClickListener(this);
        binding.f4FilterNewLayout3.setOnClickListener(this);
        binding.f4FilterNewWarningTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // From API 33 the typed getParcelableExtra overload is used; older versions use the
            // untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                f4DataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                f4DataChild = intent.getParcelableExtra("dataChild");
            }

            // Fills the screen from the launch record.
            setDeviceInfo();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Layout1 opens its screen with the whole record, Layout3 with the serial only.
        if (id == R.id.f4FilterNewLayout1) {
            F4FilterNewType1Activity.enterThis(mContext, f4DataChild);
        } else if (id == R.id.f4FilterNewLayout3) {
            F4FilterNewType3Activity.enterThis(mContext, f4DataChild.getDeviceSerial());
        } else if (id == R.id.f4FilterNewWarningTv) {
            // A reset is offered only when the device is on. deviceSwitch holds the last parsed
            // "switch" value or "isSwitch" push; otherwise a hint string formatted into another
            // string is shown.
            if (!deviceSwitch){
                ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3,getString(R.string.text_deviceFilterHint2)),1);
                return;
            }
            showResetPop();
        }
    }

    private void showResetPop() {
        View filterResetView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);
        TextView contentTv = filterResetView.findViewById(R.id.popFilterResetContentTv), resetTitleTv = filterResetView.findViewById(R.id.popFilterResetTitleTv);
        MyHorizontalSlidingBlockSeekBar resetSlidingBlock = filterResetView.findViewById(R.id.popFilterResetSlidingBlock);

        resetTitleTv.setText(R.string.text_deviceFilter17_2);
        resetSlidingBlock.setProgressBarText(getString(R.string.text_deviceFilter18));

        contentTv.setText(R.string.text_deviceFilter14_2);
        PopUtils popLayout = new PopUtils(filterResetView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLayout.setGravity(Gravity.BOTTOM);
        popLayout.setClick(true);
        // The bottom popup is anchored to layout_2 and shows the sliding-block confirmation.
        popLayout.showPop(binding.layout_2);

        resetSlidingBlock.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar mySeekBar, float progress) {
                // Only the exact end value of 100 triggers the reset; intermediate progress is
                // ignored. The popup is dismissed first so it cannot fire twice from the same
                // drag.
                if (progress == 100) {
                    popLayout.dismissPopupWindow();

                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The write body is {"value":true}.
                        jsonObject.put("value", true);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                    // The flag is cleared before the request starts so pushes arriving during it
                    // cannot restore the old life values.
                    isSyncData = false;
                    showLoadingDialog();
                    // Local index "0" and the "Humidifier" domain match the prop that
                    // setDeviceInfo reads; "filter_warn_reset" names the property being written.
                    setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "filter_warn_reset");
                }
            }
        });
    }

    /**
     * The spinner is hidden by a timer after 3000 ms whatever the request outcome.
     */
    private void showLoadingDialog() {
        showLoadingNew("");
        // 延迟3秒隐藏
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 3000);
    }

    /**
     * The write target is described by five headers, while the JSON body carries only the value;
     * the subscription is added to mCompositeDisposable.
     */
    private void setDeviceCommandWrite(String writeJson, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), writeJson);
        HashMap<String,String> headerMap = new HashMap<>();
        headerMap.put("deviceSerial",deviceSerial);
        headerMap.put("localIndex",localIndex);
        headerMap.put("resourceCategory",resourceCategory);
        headerMap.put("domainIdentifier",domainIdentifier);
        headerMap.put("propIdentifier",propIdentifier);
        RetrofitUtil.put(mContext, headerMap, "https://iot.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String id) {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                // A failed write has no follow-up query, so pushes are re-enabled here.
                isSyncData = true;
                ToastUtil.getInstance().toastContent(errorMsg, 1);
            }

            @Override
            public void onServerErrorMsg(int code, String message) {
                super.onServerErrorMsg(code, message);
                // Same as onError, but after the base class has handled the server message.
                isSyncData = true;
                ToastUtil.getInstance().toastContent(message, 1);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // Shows the post-reset state without waiting for the device: 100 percent and
                    // 336 hours, the starting life noted in setDeviceInfo.
                    binding.f4FilterNewRemainingDayCircleView.setCurrentProgress(100);
                    binding.f4FilterNewRemainingHourTv.setText(String.format(getString(R.string.text_newTv28), String.valueOf(336)));
                    binding.f4FilterNewWarningLayout.setVisibility(View.GONE);
                    // 3秒后主动查询设备详情
                    mainHandler.postDelayed(() -> getDeviceDetails(), 3 * 1000);
                } catch (Exception e) {
                    // Any exception from the updates above is reported with the "parseWriteError"
                    // tag.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"), 1);
                }
            }
        });
    }

    /**
     * 查询设备详情
     */
    private void getDeviceDetails() {
        // 获取设备详情信息
        JSONObject jsonObject = new JSONObject();
        try {
            // Uses the current f4DataChild serial, which a push may have replaced since launch.
            jsonObject.put("deviceSerial",f4DataChild.getDeviceSerial());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, "https://iot.example/api/resource/device/info", body, mCompositeDisposable,
                new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        // This spinner is separate from the timed one in showLoadingDialog.
                        showLoading("");
                    }

                    @Override
                    public void onHideLoading(String id) {
                        // After a successful reset, pushed data stays ignored until this runs.
                        isSyncData = true;
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String errorMsg) {
                    }

                    @Override
                    public void onServerErrorMsg(int code, String message) {
                        super.onServerErrorMsg(code, message);
                        ToastUtil.getInstance().toastContent(message, 1);
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            DeviceDetailsBean f4DetailsBean = JSONUtils.toObjectClass(data, DeviceDetailsBean.class);
                            // The server record replaces f4DataChild before the checks below, so
                            // setDeviceInfo reads it.
                            f4DataChild = f4DetailsBean.getData();

                            List<DeviceDetailsBean.DataChild.PropsChild> propsChildren = f4DataChild.getProps();
                            // The product id is the text before the first ':', e.g. "P1:001" gives
                            // "P1"; a serial without ':' is used whole.
                            String productId = f4DataChild.getDeviceSerial().split(":")[0];

                            JSONObject valueRes = null;
                            try {
                                if (propsChildren != null) {
                                    // This loop only checks that the index "0" value parses;
                                    // setDeviceInfo parses it again to update the screen.
                                    for (DeviceDetailsBean.DataChild.PropsChild child : propsChildren) {
                                        if (TextUtils.equals(child.getLocalIndex(), "0")) {
                                            String jsonValue = child.getValue();
                                            valueRes = new JSONObject(jsonValue);
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // On a parse failure valueRes stays null, so the screen is not
                                // refreshed.
                                ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_errorValue), "props=null"), 1);
                            }
                            if (valueRes != null) {
                                if (ParameterConst.isF4Pid(productId)) {
                                    // setDeviceInfo also refreshes deviceSerial and
                                    // deviceResourceCategory, and repeats its own isF4Pid check on
                                    // the full serial.
                                    setDeviceInfo();
                                }
                            }
                        } catch (Exception e) {
                            // Catches failures outside the props loop, such as a missing data
                            // object or serial, and reports them with the "parseDetailsError" tag.
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDetailsError"), 1);
                        }
                    }
                });
    }
}

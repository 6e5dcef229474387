/*
 * Shows a humidifier's remaining filter life and lets the user either reset the filter or clear a
 * filter warning. Device data comes from the launching intent, from event-bus snapshots and from a
 * details re-fetch. All three paths end in setDeviceInfo, which parses the props entry at local
 * index "0" and redraws through isFilterWarnAlarm. isFilterWarnAlarm stores isType, which onClick
 * reads to choose the cleaning pop or the reset pops. A completed slider pauses sync, sends a PUT
 * for filter_warn or air_filter_reset, updates the UI at once on success, and re-fetches details 3
 * s later.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2pro;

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
import com.ixreza.treeow_home.databinding.ActivityG2ProFilterNewType1Binding;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class G2ProFilterNewType1Activity extends BaseActivity implements View.OnClickListener {

    private ActivityG2ProFilterNewType1Binding binding;
    //设备详情数据
    private DeviceDetailsBean.DataChild g2ProDataChild;
    private String deviceSerial, deviceResourceCategory;
    /**
     * Read from Humidifier "filter_life_days". It is both the progress value and the threshold in
     * onClick: 5 or less opens the reset slider directly, above 5 shows a confirm pop first.
     */
    private int filterLifeDays; //滤芯剩余寿命
    /**
     * Set from Humidifier "switch" in setDeviceInfo and from "isSwitch" events. While false, the
     * reset button only shows a toast.
     */
    private boolean deviceSwitch;
    /**
     * Starts true so event-bus snapshots redraw the screen. It is cleared when a write begins.
     */
    private boolean isSyncData = true;

    /**
     * 1=重置滤芯  2=取消过滤警报
     */
    private String isType = "";

    /**
     * The extra must be Parcelable, because initData reads it back with getParcelableExtra under
     * the same "dataChild" key.
     */
    public static void enterThis(Context context, DeviceDetailsBean.DataChild dataChild) {
        Intent intent = new Intent(context, G2ProFilterNewType1Activity.class);
        intent.putExtra("dataChild", dataChild);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityG2ProFilterNewType1Binding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlG2New5);
        setBackViewOnClick();
        initClick();
        initEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        if (TextUtils.equals(rxBusBean.getType(), "G2ProControlNewActivity")) {
            String childType = rxBusBean.getChildType();
            if (TextUtils.equals(childType, "G2ProControlDataBean")) {
                // Snapshots arriving while isSyncData is false are dropped, not queued. The next
                // refresh after a write therefore comes from getDeviceDetails.
                if (!isSyncData) return;
                LogUtils.log(LogUtils.Type.D, "Test->", "同步数据");
                //刷新数据
                DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(rxBusBean.getContent(), DeviceDetailsBean.class);
                g2ProDataChild = deviceDetailsBean.getData();
                setDeviceInfo();
            } else if (TextUtils.equals(childType, "isSwitch")) {
                deviceSwitch = rxBusBean.isBoolean();
            }
        }
    }

    private void initClick() {
        binding.g2ProFilterNewType1ResetTv.setOnClickListener(this);
        binding.g2ProFilterNewType1BuyTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // On API 33 (TIRAMISU) and up the class-typed getParcelableExtra overload is used;
            // older levels use the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                g2ProDataChild = intent.getParcelableExtra("dataChild",
                        DeviceDetailsBean.DataChild.class);
            } else {
                g2ProDataChild = intent.getParcelableExtra("dataChild");
            }
            setDeviceInfo();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.g2ProFilterNewType1ResetTv) {
            if (TextUtils.equals(isType, "2")) {
                if (deviceSwitch) {
                    showCleaningPop();
                } else {
                    ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3, getString(R.string.text_deviceFilterHint1)), 1);
                }
            } else {
                if (deviceSwitch) {
                    // Uses the same 5-day threshold as isFilterWarnAlarm, so near-empty filters
                    // skip the extra confirmation.
                    if (filterLifeDays <= 5) {
                        showResetPop();
                    } else {
                        showResetHintPop();
                    }
                } else {
                    ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3, getString(R.string.text_deviceFilterHint2)), 1);
                }
            }
        } else if (id == R.id.g2ProFilterNewType1BuyTv) {
            //购买按钮不做处理
        }
    }

    /**
     * 设置设备信息解析
     */
    private void setDeviceInfo() {
        try {
            deviceSerial = g2ProDataChild.getDeviceSerial();
        } catch (Exception e) {
            // If the serial getter throws, the empty fallback makes the split below yield a single
            // empty element rather than failing.
            deviceSerial = "";
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }

        //设备缓存数据
        List<DeviceDetailsBean.DataChild.PropsChild> propsList = g2ProDataChild.getProps();
        String[] split = deviceSerial.split(":");
        // Holds the whole serial when it has no colon.
        String productSerial = split[0];
        JSONObject serialInfo = null;
        //值
        try {
            if (propsList != null) {
                for (DeviceDetailsBean.DataChild.PropsChild propsChild : propsList) {
                    if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                        deviceResourceCategory = propsChild.getResourceCategory();
                        String propsValue = propsChild.getValue();
                        serialInfo = new JSONObject(propsValue);
                        // Only the first entry at local index "0" is used.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // A value that is not valid JSON lands here. serialInfo then stays null, so the method
            // returns just below, although deviceResourceCategory may already be set.
            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_errorValue), "props=null"), 1);
        }
        if (serialInfo == null) return;
        if (!ParameterConst.isG2ProPid(productSerial)) return; //判断控制项
        try {
            // getJSONObject throws when "Humidifier" is missing, which leads to the "props error"
            // toast. The opt readers default to false or 0, so a missing filter_life_days reads as
            // 0 and shows the needs-replacing state.
            JSONObject mHumidifier = serialInfo.getJSONObject("Humidifier");
            deviceSwitch = mHumidifier.optBoolean("switch");
            filterLifeDays = mHumidifier.optInt("filter_life_days");
            binding.g2ProFilterNewType1ProgressView.setProgress(filterLifeDays);
            // Shows the number followed by the scale string, for example 42 becomes "42" plus that
            // suffix.
            binding.g2ProFilterNewType1ProgressTv.setText(filterLifeDays + getString(R.string.text_scale));
            int filterWarn = mHumidifier.optInt("filter_warn");
            isFilterWarnAlarm(filterLifeDays, filterWarn);

        } catch (JSONException e) {
            ToastUtil.getInstance().toastContent("props error", 1);
        }
    }

    //根据滤芯剩余寿命和过滤警报设置提示与按钮样式
    private void isFilterWarnAlarm(int filterLifeDays, int filterWarn) {
        boolean bool = false;
        try {
            if (filterLifeDays == 0) {//过滤器需要更换
                isType = "1";
                bool = true;
                binding.g2ProFilterNewType1HintTv.setText(R.string.text_controlG2New12_2);
                binding.g2ProFilterNewType1HintTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_gradient_11));
                binding.g2ProFilterNewType1ResetTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_75));
                binding.g2ProFilterNewType1ResetTv.setText(R.string.text_newTv56);
            } else if (filterLifeDays <= 5) {
                isType = "1";
                bool = true;
                binding.g2ProFilterNewType1HintTv.setText(R.string.text_deviceFilter25);
                binding.g2ProFilterNewType1HintTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_gradient_11));
                binding.g2ProFilterNewType1ResetTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_75));
                binding.g2ProFilterNewType1ResetTv.setText(R.string.text_newTv56);
            } else if (filterWarn == 0) {
                isType = "2";
                bool = true;
                binding.g2ProFilterNewType1HintTv.setText(R.string.text_controlG2New11);
                binding.g2ProFilterNewType1HintTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_65));
                binding.g2ProFilterNewType1ResetTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_65));
                binding.g2ProFilterNewType1ResetTv.setText(R.string.text_deviceFilter11);
            }
            if (bool) {
                binding.g2ProFilterNewType1HintTv.setVisibility(View.VISIBLE);
            } else {
                binding.g2ProFilterNewType1HintTv.setVisibility(View.GONE);
                // While hidden, the hint gets the warning text back, and the button returns to its
                // neutral background and reset label.
                binding.g2ProFilterNewType1HintTv.setText(R.string.text_controlG2New11);
                binding.g2ProFilterNewType1ResetTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_70));
                binding.g2ProFilterNewType1ResetTv.setText(R.string.text_newTv56);
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }

    }

    /**
     * 清洗弹窗
     */
    private void showCleaningPop() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);
        TextView titleTv = inflate.findViewById(R.id.popFilterResetTitleTv);
        TextView contentTv = inflate.findViewById(R.id.popFilterResetContentTv);
        MyHorizontalSlidingBlockSeekBar mySlidingBlock = inflate.findViewById(R.id.popFilterResetSlidingBlock);
        titleTv.setText(R.string.text_deviceFilter12);
        mySlidingBlock.setProgressBarText(getString(R.string.text_deviceFilter13));
        contentTv.setText(R.string.text_deviceFilter14);
        PopUtils popLayout = new PopUtils(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLayout.setGravity(Gravity.BOTTOM);
        popLayout.setClick(true);
        popLayout.showPop(binding.layout_2);

        //回调
        mySlidingBlock.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar slidingBlock, float progress) {
                // Only a progress of exactly 100 commits; any other value leaves the pop open.
                if (progress == 100) {
                    popLayout.dismissPopupWindow();
                    JSONObject object = new JSONObject();
                    try {
                        object.put("value", 1);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    // Pause the event-bus sync before the write. Otherwise a pushed device
                    // snapshot could overwrite the optimistic UI set in onSuccess. Sync comes
                    // back on in getDeviceDetails' onHideLoading, or when the write fails.
                    isSyncData = false;
                    showLoadingDialog();
                    setDeviceCommandWrite(object.toString(), deviceSerial, "0",
                            deviceResourceCategory, "Humidifier", "filter_warn");
                }
            }
        });
    }

    /**
     * 重置过滤器弹窗提示框
     */
    private void showResetHintPop() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_hint_new_layout, null);
        PopUtils popLayout = new PopUtils(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView titleTv = inflate.findViewById(R.id.popHintTitleTv);
        TextView contentTv = inflate.findViewById(R.id.popHintContentTv);
        titleTv.setText(R.string.text_deviceFilter9);
        contentTv.setText(R.string.text_deviceFilter16_3);

        popLayout.setGravity(Gravity.BOTTOM);
        popLayout.setClick(true);
        popLayout.showPop(binding.layout_2);
        //弹窗点击
        TextView popHintNoTv = inflate.findViewById(R.id.popHintNoTv);
        TextView popHintYesTv = inflate.findViewById(R.id.popHintYesTv);
        ImageView popHintCloseIv = inflate.findViewById(R.id.popHintCloseIv);
        popHintNoTv.setOnClickListener(v -> popLayout.dismissPopupWindow());
        popHintYesTv.setOnClickListener(v -> {
            popLayout.dismissPopupWindow();
            showResetPop();
        });
        popHintCloseIv.setOnClickListener(v -> popLayout.dismissPopupWindow());
    }


    /**
     * 重置过滤器弹窗
     */
    private void showResetPop() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);
        TextView contentTv = inflate.findViewById(R.id.popFilterResetContentTv);
        TextView titleTv = inflate.findViewById(R.id.popFilterResetTitleTv);
        MyHorizontalSlidingBlockSeekBar mySlidingBlock = inflate.findViewById(R.id.popFilterResetSlidingBlock);
        titleTv.setText(R.string.text_deviceFilter17);
        mySlidingBlock.setProgressBarText(getString(R.string.text_deviceFilter18));
        contentTv.setText(R.string.text_deviceFilter14_1);
        PopUtils popLayout = new PopUtils(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLayout.setGravity(Gravity.BOTTOM);
        popLayout.setClick(true);
        popLayout.showPop(binding.layout_2);

        //回调
        mySlidingBlock.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar slidingBlock, float progress) {
                if (progress == 100) {
                    popLayout.dismissPopupWindow();
                    //重置过滤器请求
                    JSONObject object = new JSONObject();
                    try {
                        object.put("value", 1);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    // Pauses event-bus sync for the same reason as in showCleaningPop.
                    isSyncData = false;
                    showLoadingDialog();
                    setDeviceCommandWrite(object.toString(), deviceSerial, "0",
                            deviceResourceCategory, "Humidifier", "air_filter_reset");
                }
            }
        });

    }

    /**
     * 加载弹窗
     */
    private void showLoadingDialog() {
        showLoadingNew("");
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 3000);
    }

    /**
     * 设备命令请求(写)
     */
    private void setDeviceCommandWrite(String json, String deviceSerial, String localIndex,
                                       String resourceCategory, String domainIdentifier, String propIdentifier) {
        RequestBody postBody = RequestBody.create(MediaType.parse("application/json"), json);
        HashMap<String, String> headMap = new HashMap<>();
        headMap.put("deviceSerial", deviceSerial);
        headMap.put("localIndex", localIndex);
        headMap.put("resourceCategory", resourceCategory);
        headMap.put("domainIdentifier", domainIdentifier);
        headMap.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, headMap, "https://iot.example/api/resource/v3/device/otap/prop", postBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                // Resumes sync on failure without changing the UI, so the screen keeps its state
                // from before the write.
                isSyncData = true;
            }

            @Override
            public void onSuccess(String responseString) {
                try {
                    //filter_warn:取消过滤警报  air_filter_reset:重置滤芯
                    if (TextUtils.equals(propIdentifier, "filter_warn")) {
                        isFilterWarnAlarm(filterLifeDays, 1);
                    } else {
                        binding.g2ProFilterNewType1ProgressView.setProgress(100);
                        binding.g2ProFilterNewType1ProgressTv.setText("100" + getString(R.string.text_scale));
                        isFilterWarnAlarm(100, 1);
                    }
                    // The device's actual state is fetched 3 s later, and sync stays paused until
                    // that fetch finishes loading.
                    mainHandler.postDelayed(() -> getDeviceDetails(), 3000);
                } catch (Exception ignored) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"), 1);
                }
            }

            @Override
            public void onHideLoading(String str) {

            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                // A server-side error also resumes sync and shows the server's message.
                isSyncData = true;
                ToastUtil.getInstance().toastContent(msg, 1);
            }
        });
    }

    /**
     * 获取设备详情
     */
    private void getDeviceDetails() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody postBody = RequestBody.create(MediaType.parse("application/json"), obj.toString());
        RetrofitUtil.post(mContext, "https://iot.example/api/resource/device/info", postBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String str) {
                isSyncData = true;
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg, 1);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {

            }

            @Override
            public void onSuccess(String responseString) {
                try {
                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(responseString, DeviceDetailsBean.class);
                    g2ProDataChild = deviceDetailsBean.getData();
                    setDeviceInfo();
                } catch (Exception ignored) {
                    // A parse failure keeps the previous screen and shows a toast tagged
                    // "parseDetailsError".
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDetailsError"), 1);
                }
            }
        });
    }
}

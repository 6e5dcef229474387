/*
 * Shows and resets the filter life of one G2 device. The device record arrives as an intent extra
 * at start, and later through EventBus posts and a details refetch. setDeviceInfo parses the JSON
 * value of the first prop with localIndex "0". It reads the Humidifier switch and
 * filter_life_days, then updates the progress bar, the day text and the warning hint. The reset
 * button checks the cached switch state and day count, then opens one or two bottom popups, and
 * completing the slider sends a PUT write. isSyncData is cleared during the reset so broadcast
 * data cannot overwrite the screen; a failed write or the refetch's onHideLoading sets it back.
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
import com.ixreza.treeow_home.databinding.ActivityG2FilterNewTypePurificationBinding;
import com.ixreza.treeow_home.ui.GoodsWebNewActivity;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so that one onClick handles both the reset and the buy buttons that
 * initClick registers.
 */
public class G2FilterNewTypePurificationActivity extends BaseActivity implements View.OnClickListener {

    private ActivityG2FilterNewTypePurificationBinding binding;
    /**
     * Current device record. It is replaced wholesale by the intent extra, by each accepted
     * broadcast and by the details refetch, and each time it is re-read through setDeviceInfo.
     */
    private DeviceDetailsBean.DataChild dataChild;
    //是否同步数据
    private boolean isSyncData = true;
    //设备总开关状态
    private boolean deviceSwitch;
    //滤网剩余时长
    private int filterLifeDays;
    //设备序列号
    private String deviceSerial;
    //设备属性标识
    private String deviceResourceCategory;

    /**
     * Puts the record under the "dataChild" key, the same key that initData reads back with
     * getParcelableExtra.
     */
    public static void enterThis(Context mContext, DeviceDetailsBean.DataChild dataChild) {
        Intent mIntent = new Intent(mContext, G2FilterNewTypePurificationActivity.class);
        mIntent.putExtra("dataChild", dataChild);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityG2FilterNewTypePurificationBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlG2New5);

        setBackViewOnClick();
        //设置点击事件
        initClick();
        initEventBus();
    }

    //解析广播数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        // Only events of type "G2ControlNewActivity" are handled. The "G2ControlDataBean" child
        // carries a full device details JSON, while "isSwitch" carries only the power state in its
        // boolean field.
        if (TextUtils.equals(rxBusBean.getType(), "G2ControlNewActivity")) {
            if (TextUtils.equals(rxBusBean.getChildType(), "G2ControlDataBean")) {
                //刷新props数据
                if (isSyncData) {
                    // While a reset is pending, isSyncData is false and this broadcast is dropped,
                    // so a stale day count cannot replace the 100 shown after a successful write.
                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(rxBusBean.getContent(), DeviceDetailsBean.class);
                    dataChild = deviceDetailsBean.getData();
                    setDeviceInfo();
                }
            } else if (TextUtils.equals(rxBusBean.getChildType(), "isSwitch")) {
                // The switch update is not gated by isSyncData and triggers no redraw; it only
                // changes the check made in onClick.
                deviceSwitch = rxBusBean.isBoolean();
            }
        }
    }

    private void initClick() {
        binding.g2FilterNewTypePurificationResetTv.setOnClickListener(this);
        binding.g2FilterNewTypePurificationBuyTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Android 13 (TIRAMISU) and later use the typed getParcelableExtra overload, while older
        // versions use the untyped one. Either way the record is then rendered by setDeviceInfo.
        Intent mIntent = getIntent();
        if (mIntent != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                dataChild = mIntent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                dataChild = mIntent.getParcelableExtra("dataChild");
            }
            setDeviceInfo();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // If the device is off, a toast built from two string resources is shown and the reset
        // stops there.
        if (id == R.id.g2FilterNewTypePurificationResetTv) {
            //复位
            if (!deviceSwitch) {
                ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3, getString(R.string.text_deviceFilterHint2)), 1);
                return;
            }
            // This threshold matches the warning range in isFilterWarnAlarm. For example, 3 days
            // opens the slider popup directly, while 30 days first shows the hint popup, and its
            // Yes button then opens the slider.
            if (filterLifeDays <= 5) {
                //重置滤网寿命弹窗
                showResetPop();
            } else {
                //重置滤网寿命提示弹窗
                showResetHintPop();
            }
        } else if (id == R.id.g2FilterNewTypePurificationBuyTv) {
            //购买
            GoodsWebNewActivity.enterThis(mContext, deviceSerial, "8");
        }

    }

    /**
     * Fills deviceSerial, deviceResourceCategory, deviceSwitch and filterLifeDays from dataChild
     * and redraws the filter widgets; the other methods act on these cached fields.
     */
    private void setDeviceInfo() {
        try {
            // If reading the serial throws, deviceSerial becomes empty, so the split on ":" below
            // still yields one element.
            deviceSerial = dataChild.getDeviceSerial();
        } catch (Exception e) {
            deviceSerial = "";
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
        //处理props数据
        JSONObject props = null;
        List<DeviceDetailsBean.DataChild.PropsChild> propsChildList = dataChild.getProps();
        //设备pid
        String devicePid = deviceSerial.split(":")[0];
        // Takes the first prop whose localIndex is "0" and parses its value string as a JSON
        // object. deviceResourceCategory is stored before parsing, so it is kept even when the
        // value is malformed. In that case an error toast is shown, props stays null and nothing
        // below runs.
        try {
            if (propsChildList != null) {
                // Only the first prop with localIndex "0" is used.
                for (DeviceDetailsBean.DataChild.PropsChild propsChild : propsChildList) {
                    if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                        deviceResourceCategory = propsChild.getResourceCategory();
                        String rawValue = propsChild.getValue();
                        props = new JSONObject(rawValue);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_errorValue), "props=null"), 1);
        }
        // Only G2 pids are rendered. The pid is the part of the serial before the first colon, so
        // "ABC:123" gives "ABC".
        if (props != null && ParameterConst.isG2Pid(devicePid)) {
            //处理值
            try {
                // getJSONObject throws when "Humidifier" is absent, which leads to the "props
                // error" toast. optBoolean and optInt fall back to false and 0 when a key is
                // missing, so a missing filter_life_days reads as 0 and shows the replace-now
                // warning.
                JSONObject Humidifier = props.getJSONObject("Humidifier");
                //开关状态
                deviceSwitch = Humidifier.optBoolean("switch");
                //滤网寿命
                filterLifeDays = Humidifier.optInt("filter_life_days");
                //设置值
                binding.g2FilterNewTypePurificationProgressView.setProgress(filterLifeDays);
                // The number is followed by the text_scale string, so 42 becomes "42" plus that
                // suffix.
                binding.g2FilterNewTypePurificationProgressTv.setText(filterLifeDays + getString(R.string.text_scale));
                //滤网寿命需要更换
                isFilterWarnAlarm(filterLifeDays);
            } catch (JSONException e) {
                ToastUtil.getInstance().toastContent("props error", 1);
            }
        }
    }

    /**
     * Chooses the hint text and the button backgrounds from the day count. 0 shows
     * text_controlG2New12_2, and any other value of 5 or below (negatives included) shows
     * text_deviceFilter25; both use shape_gradient_11 on the hint and shape_corners_75 on the
     * button. Above 5 the hint is hidden and the button uses shape_corners_70. The reset label is
     * text_newTv56 in every branch.
     */
    private void isFilterWarnAlarm(int filterLifeDays) {
        try {
            boolean visib = false;
            if (filterLifeDays == 0) {
                visib = true;
                binding.g2FilterNewTypePurificationHintTv.setText(R.string.text_controlG2New12_2);
                binding.g2FilterNewTypePurificationHintTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_gradient_11));
                binding.g2FilterNewTypePurificationResetTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_75));
                binding.g2FilterNewTypePurificationResetTv.setText(R.string.text_newTv56);
            } else if (filterLifeDays <= 5) {
                visib = true;
                binding.g2FilterNewTypePurificationHintTv.setText(R.string.text_deviceFilter25);
                binding.g2FilterNewTypePurificationHintTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_gradient_11));
                binding.g2FilterNewTypePurificationResetTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_75));
                binding.g2FilterNewTypePurificationResetTv.setText(R.string.text_newTv56);
            }
            if (visib) {
                binding.g2FilterNewTypePurificationHintTv.setVisibility(View.VISIBLE);
            } else {
                binding.g2FilterNewTypePurificationHintTv.setVisibility(View.GONE);
                // The hint text is reset to its default even while hidden.
                binding.g2FilterNewTypePurificationHintTv.setText(R.string.text_controlG2New11);
                binding.g2FilterNewTypePurificationResetTv.setBackground(ContextCompat.getDrawable(mContext,
                        R.drawable.shape_corners_70));
                binding.g2FilterNewTypePurificationResetTv.setText(R.string.text_newTv56);
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }

    }

    /**
     * Bottom popup anchored to layout_2 that asks before resetting a filter with more than 5 days
     * left. No and the close icon only dismiss it, while Yes dismisses it and then opens
     * showResetPop.
     */
    private void showResetHintPop() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_hint_new_layout, null);
        PopUtils popLayout = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView popHintTitleTv = popView.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = popView.findViewById(R.id.popHintContentTv);
        //提示
        popHintTitleTv.setText(R.string.text_deviceFilter9);
        popHintContentTv.setText(R.string.text_deviceFilter16_3);
        //设置显示在底部位置
        popLayout.setGravity(Gravity.BOTTOM);
        popLayout.setClick(true);
        popLayout.showPop(binding.layout_2);

        TextView popHintNoTv = popView.findViewById(R.id.popHintNoTv);
        TextView popHintYesTv = popView.findViewById(R.id.popHintYesTv);
        ImageView popHintCloseIv = popView.findViewById(R.id.popHintCloseIv);
        popHintNoTv.setOnClickListener(v -> popLayout.dismissPopupWindow());
        popHintYesTv.setOnClickListener(v -> {
            popLayout.dismissPopupWindow();
            //重置滤网寿命弹窗
            showResetPop();
        });
        popHintCloseIv.setOnClickListener(v -> popLayout.dismissPopupWindow());
    }

    /**
     * 重置滤网寿命弹窗
     */
    private void showResetPop() {
        // Bottom slider popup that sends the reset write only when the slider is dragged to the
        // end.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);
        TextView popFilterResetContentTv = popView.findViewById(R.id.popFilterResetContentTv);
        TextView popFilterResetTitleTv = popView.findViewById(R.id.popFilterResetTitleTv);
        // 获取滑动组件
        MyHorizontalSlidingBlockSeekBar mySlidingBlock = popView.findViewById(R.id.popFilterResetSlidingBlock);
        popFilterResetTitleTv.setText(R.string.text_deviceFilter17);
        mySlidingBlock.setProgressBarText(getString(R.string.text_deviceFilter18));
        popFilterResetContentTv.setText(R.string.text_deviceFilter14_1);
        PopUtils popLayout = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLayout.setGravity(Gravity.BOTTOM);
        popLayout.setClick(true);
        popLayout.showPop(binding.layout_2);
        //监听是否确认
        mySlidingBlock.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar myHorizontalSeekBar, float progress) {
                // Exact float comparison: only a progress of exactly 100f confirms, so a value
                // such as 99.5 does nothing and the popup stays open.
                if (progress == 100f) {
                    //关闭弹窗
                    popLayout.dismissPopupWindow();
                    //发送写入指令
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Putting a constant int cannot realistically fail; the RuntimeException
                        // wrap only satisfies the checked JSONException. The body becomes
                        // {"value":1}.
                        jsonObject.put("value", 1);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    //重置滤网寿命
                    isSyncData = false;
                    showLoadingDialog();
                    // Writes the air_filter_reset prop in the Humidifier domain at localIndex "0".
                    // It uses the serial and resource category cached by the last setDeviceInfo
                    // call.
                    setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0",
                            deviceResourceCategory, "Humidifier", "air_filter_reset");
                }
            }
        });
    }

    /**
     * 显示弹窗
     */
    private void showLoadingDialog() {
        // The loading indicator is removed by a timed post after 3000 ms, whatever the request
        // does, because the write callbacks leave onHideLoading and onStart empty.
        showLoadingNew("");
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 3000);
    }

    //设置设备指令-命令写数据接口
    private void setDeviceCommandWrite(String dataStr, String deviceSerial, String localIndex, String resourceCategory,
                                       String domainIdentifier, String propIdentifier) {
        // The JSON text goes in the request body, and the five identifiers are passed as a
        // separate map to RetrofitUtil.put, which decides how they are sent.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), dataStr);
        HashMap<String, String> otherParams = new HashMap<>();
        //设备serial
        otherParams.put("deviceSerial", deviceSerial);
        //局部索引
        otherParams.put("localIndex", localIndex);
        //获取资源种类属性值
        otherParams.put("resourceCategory", resourceCategory);
        //模块标识符
        otherParams.put("domainIdentifier", domainIdentifier);
        //属性标识符
        otherParams.put("propIdentifier", propIdentifier);
        // PUT request that writes one device prop.
        RetrofitUtil.put(mContext, otherParams, "https://api.example/api/resource/v3/device/otap/prop", requestBody,
                mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onServerErrorMsg(int errorCode, String errorMsg) {
                        super.onServerErrorMsg(errorCode, errorMsg);
                        // A server error lets broadcasts update the screen again and shows the
                        // server's message.
                        isSyncData = true;
                        ToastUtil.getInstance().toastContent(errorMsg, 1);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onHideLoading(String type) {

                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Shows 100 at once, without waiting for the device, and redraws the
                            // hint for 100 days. After 3000 ms the details are refetched so that
                            // real data replaces this value; isSyncData stays false until then.
                            binding.g2FilterNewTypePurificationProgressView.setProgress(100);
                            binding.g2FilterNewTypePurificationProgressTv.setText("100" + getString(R.string.text_scale));
                            //滤网寿命需要更换
                            isFilterWarnAlarm(100);
                            mainHandler.postDelayed(() -> getDeviceDetails(), 3000);
                        } catch (Exception e) {
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"), 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e, String code, String message) {
                        // A transport error restores syncing without showing any message.
                        isSyncData = true;
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    //获取设备信息
    private void getDeviceDetails() {
        // Posts {"deviceSerial": ...} and renders the returned record through setDeviceInfo, the
        // same path that broadcast data takes.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, "https://api.example/api/resource/device/info", requestBody,
                mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {
                        showLoading("");
                    }

                    @Override
                    public void onHideLoading(String type) {
                        // Broadcast syncing resumes here after a successful reset write. Until
                        // this call, onMoonEvent ignores data updates.
                        isSyncData = true;
                    }

                    @Override
                    public void onServerErrorMsg(int errorCode, String errorMsg) {
                        super.onServerErrorMsg(errorCode, errorMsg);
                        ToastUtil.getInstance().toastContent(errorMsg, 1);
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            // The response is parsed into the same bean as broadcast content, and
                            // any failure while parsing or rendering shows a toast marked
                            // "parseDetailsError".
                            DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(response, DeviceDetailsBean.class);
                            dataChild = deviceDetailsBean.getData();
                            setDeviceInfo();
                        } catch (Exception e) {
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDetailsError"), 1);
                        }
                    }

                    // Transport errors here are silent; resuming sync relies on onHideLoading
                    // alone.
                    @Override
                    public void onError(Throwable e, String code, String message) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

}

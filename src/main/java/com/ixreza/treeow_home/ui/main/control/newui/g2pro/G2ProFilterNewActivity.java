/*
 * Shows a G2 Pro humidifier's filter state: the remaining filter-life days on a circular view,
 * plus a warning banner for replacing or cleaning the filter. Device data first comes from the
 * launching intent, then from EventBus pushes and from a device-info request. Each path stores it
 * in g2ProDataChild and calls setDeviceInfo, which parses the JSON value of the prop with
 * localIndex "0" and redraws through isFilterWarnAlarm. Tapping the banner opens a
 * slide-to-confirm popup that PUTs a filter_warn or air_filter_reset write, updates the banner at
 * once, then re-reads the device three seconds later. Pushed data is ignored from the write until
 * that re-read ends.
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
import android.widget.Toast;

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
import com.ixreza.treeow_home.databinding.ActivityG2ProFilterNewBinding;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for the three type rows and the warning text in
 * initClick, and onClick dispatches on the view id.
 */
public class G2ProFilterNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityG2ProFilterNewBinding binding;
    /**
     * Latest device details, replaced whole by the intent extra, by pushed events and by
     * getDeviceDetails; setDeviceInfo derives every other device field from it.
     */
    private DeviceDetailsBean.DataChild g2ProDataChild;
    /**
     * Both set by setDeviceInfo: the serial (or "" if reading it throws), and the resource
     * category of the localIndex "0" prop; both are sent with every property write.
     */
    private String deviceSerial, deviceResourceCategory;
    /**
     * Power state from the "switch" key or an "isSwitch" push; while false, the banner actions
     * only show a toast.
     */
    private boolean deviceSwitch;
    private int modeSwitchPurification;
    /**
     * Remaining filter days from "filter_life_days"; optInt yields 0 when the key is absent, which
     * counts as an expired filter.
     */
    private int filterLifeDays;
    private int filterUseTime;
    boolean isAlert = false, isAlertType = false;
    /**
     * False from the moment a filter write is sent until the follow-up detail request finishes, so
     * pushed device data cannot overwrite the state shown right after the write.
     * getDeviceDetails' onHideLoading sets it back to true, as does a failed write.
     */
    private boolean isSyncData = true;
    /**
     * "1" marks the filter-life warning and "2" the cleaning warning, both set by
     * isFilterWarnAlarm; it is not cleared when the banner hides, so it keeps its last value.
     */
    private String isShowType = "";

    /**
     * The "dataChild" extra must be a parcelable DeviceDetailsBean.DataChild, because initData
     * reads it back under that key and type.
     */
    public static void enterThis(Context context, DeviceDetailsBean.DataChild deviceDetails, boolean isAlert, boolean isAlertType) {
        Intent intent = new Intent(context, G2ProFilterNewActivity.class);
        intent.putExtra("dataChild", deviceDetails);
        intent.putExtra("isAlert", isAlert);
        intent.putExtra("isAlertType", isAlertType);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding is inflated first because addLayoutView, initClick and every later view
        // update go through it.
        binding = ActivityG2ProFilterNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlG1New4);
        setBackViewOnClick();
        initClick();
        // Registers this activity on the event bus so onMoonEvent receives pushed device data.
        initEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean bean) {
        String type = bean.getType();
        if (TextUtils.equals(type, "G2ProControlNewActivity")) {
            String childType = bean.getChildType();
            if (TextUtils.equals(childType, "G2ProControlDataBean")) {
                // Full detail pushes are dropped while a write is pending, so the state set right
                // after a write stays until the re-read.
                if (isSyncData) {
                    String content = bean.getContent();
                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(content, DeviceDetailsBean.class);
                    g2ProDataChild = deviceDetailsBean.getData();
                    setDeviceInfo();
                }
            } else if (TextUtils.equals(childType, "isSwitch")) {
                // A switch push updates only the flag and does not redraw the screen.
                deviceSwitch = bean.isBoolean();
            }
        }
    }

    private void initClick() {
        binding.g2ProFilterNewType1Layout.setOnClickListener(this);
        binding.g2ProFilterNewType2Layout.setOnClickListener(this);
        binding.g2ProFilterNewType3Layout.setOnClickListener(this);
        binding.g2ProFilterNewWarningTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // On API 33 and up, the typed getParcelableExtra overload is used; older devices fall
            // back to the untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                g2ProDataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                g2ProDataChild = intent.getParcelableExtra("dataChild");
            }
            setDeviceInfo();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The first sub-screen gets the whole data child; the other two get only the serial.
        if (id == R.id.g2ProFilterNewType1Layout) {
            G2ProFilterNewType1Activity.enterThis(mContext, g2ProDataChild);
        } else if (id == R.id.g2ProFilterNewType2Layout) {
            G2ProFilterNewType2Activity.enterThis(mContext, deviceSerial);
        } else if (id == R.id.g2ProFilterNewType3Layout) {
            G2ProFilterNewType3Activity.enterThis(mContext, deviceSerial);
        } else if (id == R.id.g2ProFilterNewWarningTv) {
            // The cleaning path runs only when the banner was last set to the cleaning warning;
            // any other value takes the filter path.
            if (TextUtils.equals(isShowType, "2")) {//清洁提示
                if (!deviceSwitch) {
                    // The toast text is hint3 formatted with hint1 for cleaning or hint2 for the
                    // filter.
                    String format = getString(R.string.text_deviceFilterHint3,
                            getString(R.string.text_deviceFilterHint1));
                    ToastUtil.getInstance().toastContent(format, Toast.LENGTH_LONG);
                    return;
                }
                showCleaningPop();
            } else {//滤芯提示
                if (!deviceSwitch) {
                    String format = getString(R.string.text_deviceFilterHint3,
                            getString(R.string.text_deviceFilterHint2));
                    ToastUtil.getInstance().toastContent(format, Toast.LENGTH_LONG);
                    return;
                }
                // With 5 or fewer days left, the reset slider opens directly; with, say, 30 days
                // left, a confirmation popup comes first.
                if (filterLifeDays <= 5) {//复位提示
                    showResetPop();
                } else {
                    showResetHintPop();
                }
            }
        }
    }

    /**
     * POSTs the serial as JSON to the device-info endpoint and shows a loading view on start.
     * onHideLoading then re-enables pushed updates, and onSuccess replaces g2ProDataChild and
     * redraws.
     */
    private void getDeviceDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceSerial", g2ProDataChild.getDeviceSerial());
        } catch (JSONException e) {
            // With a non-null key and a String value, put does not throw, so this only satisfies
            // the checked exception.
            throw new RuntimeException(e);
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        String url = "https://iot.example/api/resource/device/info";
        RetrofitUtil.post(mContext, url, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
            }

            @Override
            public void onHideLoading(String tips) {
                isSyncData = true;
            }

            @Override
            public void onSuccess(String response) {
                try {
                    DeviceDetailsBean deviceDetails = JSONUtils.toObjectClass(response, DeviceDetailsBean.class);
                    g2ProDataChild = deviceDetails.getData();
                    // The prop parse and the pid check here match setDeviceInfo's own checks, so
                    // the screen is redrawn only when they will succeed. setDeviceInfo then parses
                    // the prop again and updates the deviceSerial field.
                    List<DeviceDetailsBean.DataChild.PropsChild> props = g2ProDataChild.getProps();
                    String deviceSerial = g2ProDataChild.getDeviceSerial();
                    // The pid is the text before the first colon, e.g. "abc:123" gives "abc"; a
                    // serial with no colon gives the whole serial.
                    String pid = deviceSerial.split(":")[0];
                    JSONObject jsonObject = null;
                    try {
                        if (props != null) {
                            for (DeviceDetailsBean.DataChild.PropsChild bean : props) {
                                if (TextUtils.equals(bean.getLocalIndex(), "0")) {
                                    String data = bean.getValue();
                                    jsonObject = new JSONObject(data);
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        String format = String.format(getString(R.string.text_errorValue), "props=null");
                        ToastUtil.getInstance().toastContent(format, Toast.LENGTH_LONG);
                    }
                    if (jsonObject != null && ParameterConst.isG2ProPid(pid)) {
                        setDeviceInfo();
                    }
                } catch (Exception e2) {
                    String format = String.format(getString(R.string.text_error2Value), "parseDetailsError");
                    ToastUtil.getInstance().toastContent(format, Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onServerErrorMsg(int errorCode, String msg) {
                super.onServerErrorMsg(errorCode, msg);
                ToastUtil.getInstance().toastContent(msg, Toast.LENGTH_LONG);
            }
        });
    }

    private void setDeviceInfo() {
        try {
            // If reading the serial throws, the serial becomes "" and the error is only logged.
            deviceSerial = g2ProDataChild.getDeviceSerial();
        } catch (Exception e) {
            deviceSerial = "";
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
        List<DeviceDetailsBean.DataChild.PropsChild> props = g2ProDataChild.getProps();
        String pid = deviceSerial.split(":")[0];
        JSONObject jsonObject = null;
        try {
            if (props != null) {
                for (DeviceDetailsBean.DataChild.PropsChild bean : props) {
                    if (TextUtils.equals(bean.getLocalIndex(), "0")) {
                        // The category comes from the same localIndex "0" prop as the JSON state;
                        // the write requests reuse it.
                        deviceResourceCategory = bean.getResourceCategory();
                        String data = bean.getValue();
                        jsonObject = new JSONObject(data);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            String format = String.format(getString(R.string.text_errorValue), "props=null");
            ToastUtil.getInstance().toastContent(format, Toast.LENGTH_LONG);
        }
        if (jsonObject != null && ParameterConst.isG2ProPid(pid)) {
            try {
                // getJSONObject throws when "Humidifier" is absent, which ends in the "props
                // error" toast with no view change. The opt reads below default to false or 0 when
                // their keys are missing.
                JSONObject humidifier = jsonObject.getJSONObject("Humidifier");
                deviceSwitch = humidifier.optBoolean("switch");
                filterLifeDays = humidifier.optInt("filter_life_days");
                int filterWarn = humidifier.optInt("filter_warn");
                isFilterWarnAlarm(filterLifeDays, filterWarn);
                // The raw day count goes straight to the circle view.
                binding.g2ProFilterNewRemainingDayCircleView.setCurrentProgress(filterLifeDays);
            } catch (JSONException e) {
                ToastUtil.getInstance().toastContent("props error", Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Checks in priority order: 0 days, then 5 or fewer days (including negatives), both giving
     * the same filter warning; then filterWarn 0 gives the cleaning warning. Example: 3 days with
     * filterWarn 0 gives "1", because the life check wins. 20 days with filterWarn 0 gives "2". 20
     * days with filterWarn 1 hides the banner.
     */
    private void isFilterWarnAlarm(int filterLifeDays, int filterWarn) {
        try {
            boolean isAlarm = false;
            if (filterLifeDays == 0) {
                isShowType = "1";
                isAlarm = true;
                binding.g2ProFilterNewWarningTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_76));
                binding.g2ProFilterNewWarningTv.setText(R.string.text_controlG2New10);
                binding.g2ProFilterNewHintTv.setText(R.string.text_controlG2New2_3);
            } else if (filterLifeDays <= 5) {
                isShowType = "1";
                isAlarm = true;
                binding.g2ProFilterNewWarningTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_76));
                binding.g2ProFilterNewWarningTv.setText(R.string.text_controlG2New10);
                binding.g2ProFilterNewHintTv.setText(R.string.text_controlG2New2_3);
            } else if (filterWarn == 0) {
                isShowType = "2";
                isAlarm = true;
                binding.g2ProFilterNewWarningTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_74));
                binding.g2ProFilterNewWarningTv.setText(R.string.text_controlG2New8);
                binding.g2ProFilterNewHintTv.setText(R.string.text_controlG2New11);
            }
            if (isAlarm) {
                binding.g2ProFilterNewWarningLayout.setVisibility(View.VISIBLE);
            } else {
                binding.g2ProFilterNewWarningLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // View errors here are only logged, so a failed update leaves the banner as it was.
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
    }

    /**
     * 清洁提示弹框
     */
    private void showCleaningPop() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);
        TextView popFilterResetTitleTv = view.findViewById(R.id.popFilterResetTitleTv);
        TextView popFilterResetContentTv = view.findViewById(R.id.popFilterResetContentTv);
        MyHorizontalSlidingBlockSeekBar popFilterResetSlidingBlock = view.findViewById(R.id.popFilterResetSlidingBlock);

        popFilterResetTitleTv.setText(R.string.text_deviceFilter12);
        popFilterResetSlidingBlock.setProgressBarText(getString(R.string.text_deviceFilter13));
        popFilterResetContentTv.setText(R.string.text_deviceFilter14);
        PopUtils popUtils = new PopUtils(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popUtils.setGravity(Gravity.BOTTOM);
        popUtils.setClick(true);
        popUtils.showPop(binding.layout_2);
        popFilterResetSlidingBlock.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar v, float progress) {
                if (progress == 100) {
                    popUtils.dismissPopupWindow();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("value", 1);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    // Pushes are disabled before the request starts, so a push arriving during the
                    // write cannot redraw stale state.
                    isSyncData = false;
                    showLoadingDialog();
                    setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "filter_warn");
                }
            }
        });
    }

    /**
     * 复位提示弹框
     */
    private void showResetHintPop() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_hint_new_layout, null);
        PopUtils popUtils = new PopUtils(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvTitle = view.findViewById(R.id.popHintTitleTv);
        TextView tvPopContent = view.findViewById(R.id.popHintContentTv);
        tvTitle.setText(R.string.text_deviceFilter9);
        tvPopContent.setText(R.string.text_deviceFilter16_3);
        popUtils.setGravity(Gravity.BOTTOM);
        popUtils.setClick(true);
        popUtils.showPop(binding.layout_2);

        TextView tvNo = view.findViewById(R.id.popHintNoTv);
        TextView tvYes = view.findViewById(R.id.popHintYesTv);
        ImageView imgClose = view.findViewById(R.id.popHintCloseIv);

        tvNo.setOnClickListener(view1 -> popUtils.dismissPopupWindow());
        tvYes.setOnClickListener(view12 -> {
            popUtils.dismissPopupWindow();
            showResetPop();
        });
        imgClose.setOnClickListener(view13 -> popUtils.dismissPopupWindow());
    }

    /**
     * 滤芯复位弹框
     */
    private void showResetPop() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);
        TextView popFilterResetContentTv = view.findViewById(R.id.popFilterResetContentTv);
        TextView popFilterResetTitleTv = view.findViewById(R.id.popFilterResetTitleTv);
        MyHorizontalSlidingBlockSeekBar popFilterResetSlidingBlock = view.findViewById(R.id.popFilterResetSlidingBlock);

        popFilterResetTitleTv.setText(R.string.text_deviceFilter17);
        popFilterResetSlidingBlock.setProgressBarText(getString(R.string.text_deviceFilter18));
        popFilterResetContentTv.setText(R.string.text_deviceFilter14_1);
        PopUtils popUtils = new PopUtils(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popUtils.setGravity(Gravity.BOTTOM);
        popUtils.setClick(true);
        popUtils.showPop(binding.layout_2);
        popFilterResetSlidingBlock.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar v, float progress) {
                if (progress == 100) {
                    popUtils.dismissPopupWindow();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("value", 1);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    isSyncData = false;
                    showLoadingDialog();
                    setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "air_filter_reset");
                }
            }
        });
    }

    /**
     * The loading view is hidden by a 3-second timer whatever the outcome, because the write
     * callback's onHideLoading does nothing.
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
     * PUTs the JSON body together with the five identifiers that address one property of one
     * device. On success, the banner is updated at once and the device is re-read later. On
     * failure, through onServerErrorMsg or onError, pushes are re-enabled and no re-read is
     * scheduled.
     */
    private void setDeviceCommandWrite(String json, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("deviceSerial", deviceSerial);
        hashMap.put("localIndex", localIndex);
        hashMap.put("resourceCategory", resourceCategory);
        hashMap.put("domainIdentifier", domainIdentifier);
        hashMap.put("propIdentifier", propIdentifier);
        String url = "https://iot.example/api/resource/v3/device/otap/prop";
        RetrofitUtil.put(mContext, hashMap, url, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onServerErrorMsg(int errorCode, String msg) {
                super.onServerErrorMsg(errorCode, msg);
                ToastUtil.getInstance().toastContent(msg, Toast.LENGTH_LONG);
                isSyncData = true;
            }

            @Override
            public void onSuccess(String response) {
                try {
                    if (TextUtils.equals(propIdentifier, "filter_warn")) {
                        // Redraws as if cleaning were done, with the current days and filterWarn
                        // 1: e.g. 20 days then matches no branch and the banner hides, but 4 days
                        // still shows the filter warning.
                        isFilterWarnAlarm(filterLifeDays, 1);
                    } else {
                        // Shows a full filter right away; 100 days with filterWarn 1 hides the
                        // banner. The filterLifeDays field keeps its old value until the re-read's
                        // setDeviceInfo.
                        binding.g2ProFilterNewRemainingDayCircleView.setCurrentProgress(100);
                        isFilterWarnAlarm(100, 1);
                    }
                    // Re-reads the device 3 seconds after a successful write. The re-read's
                    // onHideLoading turns isSyncData back on.
                    mainHandler.postDelayed(() -> getDeviceDetails(), 3000);
                } catch (Exception e) {
                    // Failures while updating the screen after a successful write are reported as
                    // a write parse error, and no re-read is scheduled.
                    String format = String.format(getString(R.string.text_error2Value), "parseWriteError");
                    ToastUtil.getInstance().toastContent(format, Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                isSyncData = true;
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String tips) {
            }
        });
    }
}

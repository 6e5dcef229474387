/*
 * Shows a G1 device's filter life and filter hours, and lets the user reset the filter. Device
 * details come first from the "dataChild" intent extra and later from event-bus pushes or a
 * details request. Each of these goes through setDeviceInfo, which fills the shared fields
 * deviceSerial, deviceResourceCategory, deviceSwitch and filterLife. The reset button reads those
 * fields to pick a dialog path. A full slide then sends a write, shows 100% on success, and three
 * seconds later refetches the details so the screen shows the device's real values again.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g1;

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
import com.ixreza.treeow_home.databinding.ActivityG1FilterNewType1Binding;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class G1FilterNewType1Activity extends BaseActivity implements View.OnClickListener {

    private ActivityG1FilterNewType1Binding binding;

    /**
     * Current device details. They are replaced by the intent extra, by each accepted bus push and
     * by each successful details request, and every replacement is followed by setDeviceInfo.
     */
    private DeviceDetailsBean.DataChild dataChild;
    /**
     * Both are set by setDeviceInfo and reused as parameters of the reset write. deviceSerial is
     * also the body of the details request.
     */
    private String deviceSerial, deviceResourceCategory;
    /**
     * isSyncData starts true. It is cleared just before a reset write and set again when the
     * write fails or the follow-up details request hides its loading, so bus pushes in that
     * window cannot overwrite the 100% shown after the write.
     */
    private boolean deviceSwitch, isSyncData = true;
    /**
     * Percent read from "filter_life". Zero sends the reset button straight to the sliding dialog
     * and shows the hint text.
     */
    private int filterLife;

    /**
     * The details travel as a Parcelable extra under the key "dataChild", which initData reads
     * back.
     */
    public static void enterThis(Context mContext, DeviceDetailsBean.DataChild dataChild) {
        Intent intent = new Intent(mContext, G1FilterNewType1Activity.class);
        intent.putExtra("dataChild", dataChild);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityG1FilterNewType1Binding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlG1New1);
        setBackViewOnClick();

        initClick();
        initEventBus();
    }

    /**
     * Only events of type "G1ControlNewActivity" are handled. A "G1ControlDataBean" event carries
     * full details JSON that replaces dataChild and re-renders, unless isSyncData is false. An
     * "isSwitch" event only updates deviceSwitch and redraws nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        if (TextUtils.equals(rxBusBean.getType(), "G1ControlNewActivity")) {
            String childType = rxBusBean.getChildType();
            if (TextUtils.equals(childType, "G1ControlDataBean")) {
                if (isSyncData) {
                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(rxBusBean.getContent(), DeviceDetailsBean.class);
                    dataChild = deviceDetailsBean.getData();
                    setDeviceInfo();
                }
            } else if (TextUtils.equals(childType, "isSwitch")) {
                deviceSwitch = rxBusBean.isBoolean();
            }
        }
    }

    private void initClick() {
        binding.g1FilterNewType1ResetTv.setOnClickListener(this);
        binding.g1FilterNewType1BuyTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // From API 33 the typed getParcelableExtra overload is used, because the untyped one
            // is deprecated there.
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
        if (id == R.id.g1FilterNewType1ResetTv) {
            // The reset flow runs only while the device is on. Otherwise a toast shows
            // text_deviceFilterHint3 formatted with text_deviceFilterHint2.
            if (deviceSwitch) {
                // With filter life at 0 the confirmation step is skipped. For example, at 40% the
                // yes/no hint opens first and its "yes" leads to the same sliding dialog.
                if (filterLife == 0) {
                    showCleaningPop();
                } else {
                    showResetPop();
                }
            } else {
                ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3, getString(R.string.text_deviceFilterHint2)), 1);
            }
        } else if (id == R.id.g1FilterNewType1BuyTv) {

        }
    }

    /**
     * Reads the serial, then takes the first prop whose local index is "0" and parses its value
     * string as JSON. It renders the "Humidifier" object only for G1 product ids, and it also
     * refreshes deviceSwitch and filterLife, which the reset button depends on.
     */
    private void setDeviceInfo() {
        try {
            deviceSerial = dataChild.getDeviceSerial();
        } catch (Exception e) {
            deviceSerial = "";
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }

        JSONObject jsonObject = null;
        List<DeviceDetailsBean.DataChild.PropsChild> props = dataChild.getProps();
        // The product id is the text before the first colon, so "ABC:123" gives "ABC". A serial
        // without a colon is used whole.
        String pid = deviceSerial.split(":")[0];

        if (props != null) {
            try {
                for (DeviceDetailsBean.DataChild.PropsChild propsChild : props) {
                    // Only the first prop with local index "0" is used. The loop breaks right
                    // after its value parses, and that prop's resource category is kept for the
                    // write.
                    if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                        deviceResourceCategory = propsChild.getResourceCategory();
                        String value = propsChild.getValue();
                        jsonObject = new JSONObject(value);
                        break;
                    }
                }
            } catch (Exception e) {
                ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_errorValue), "props=null"), 1);
            }
        }

        if (jsonObject != null && ParameterConst.isG1Pid(pid)) {
            try {
                // getJSONObject throws when "Humidifier" is missing, which lands in the catch
                // below. The opt* reads give false or 0 for missing keys.
                JSONObject Humidifier = jsonObject.getJSONObject("Humidifier");
                deviceSwitch = Humidifier.optBoolean("switch");
                filterLife = Humidifier.optInt("filter_life");
                binding.g1FilterNewType1ProgressView.setProgress(filterLife);
                // The label is the number followed by the text_scale string, for example 80
                // followed by that suffix.
                binding.g1FilterNewType1ProgressTv.setText(filterLife + getString(R.string.text_scale));

                int filter_hours = Humidifier.optInt("filter_hours");
                binding.g1FilterNewType1HoursTv.setText(String.valueOf(filter_hours));

                // At zero the hint becomes visible and the button gets the shape_corners_65
                // background. Any other value hides the hint and uses shape_corners_70.
                if (filterLife == 0) {
                    binding.g1FilterNewType1HintTv.setVisibility(View.VISIBLE);
                    binding.g1FilterNewType1ResetTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_65));
                } else {
                    binding.g1FilterNewType1HintTv.setVisibility(View.GONE);
                    binding.g1FilterNewType1ResetTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_70));
                }
            } catch (JSONException jsonException) {
                ToastUtil.getInstance().toastContent("props error", 1);
            }
        }
    }

    /**
     * A yes/no prompt shown at the bottom, anchored to layout_2. "Yes" dismisses it and opens the
     * sliding dialog, while "no" and the close icon only dismiss it.
     */
    private void showResetPop() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_hint_new_layout, null);
        PopUtils popLayout = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView popHintTitleTv = popView.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = popView.findViewById(R.id.popHintContentTv);

        popHintTitleTv.setText(R.string.text_deviceFilter9);
        popHintContentTv.setText(R.string.text_deviceFilter16_2);

        popLayout.setGravity(Gravity.BOTTOM);
        popLayout.setClick(true);
        popLayout.showPop(binding.layout_2);

        TextView popHintNoTv = popView.findViewById(R.id.popHintNoTv);
        TextView popHintYesTv = popView.findViewById(R.id.popHintYesTv);
        ImageView popHintCloseIv = popView.findViewById(R.id.popHintCloseIv);

        popHintNoTv.setOnClickListener(view -> popLayout.dismissPopupWindow());

        popHintYesTv.setOnClickListener(v -> {
            popLayout.dismissPopupWindow();
            showCleaningPop();
        });

        popHintCloseIv.setOnClickListener(v -> popLayout.dismissPopupWindow());
    }

    /**
     * A slide-to-confirm dialog. Sliding to exactly 100 dismisses it and sends a reset write with
     * the body {"value":true}, and any lower progress does nothing.
     */
    private void showCleaningPop() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);

        TextView popFilterResetContentTv = popView.findViewById(R.id.popFilterResetContentTv);
        TextView popFilterResetTitleTv = popView.findViewById(R.id.popFilterResetTitleTv);
        MyHorizontalSlidingBlockSeekBar popFilterResetSlidingBlock = popView.findViewById(R.id.popFilterResetSlidingBlock);

        popFilterResetTitleTv.setText(R.string.text_deviceFilter17_2);
        popFilterResetSlidingBlock.setProgressBarText(getString(R.string.text_deviceFilter18));
        popFilterResetContentTv.setText(R.string.text_deviceFilter14_2);

        PopUtils popLayout = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLayout.setGravity(Gravity.BOTTOM);
        popLayout.setClick(true);
        popLayout.showPop(binding.layout_2);

        popFilterResetSlidingBlock.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar horizontalSlidingBlockSeekBar, float progress) {
                if (progress == 100f) {
                    popLayout.dismissPopupWindow();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("value", true);
                    } catch (JSONException e) {
                        // JSONObject.put declares the checked JSONException, so it is rethrown
                        // unchecked.
                        throw new RuntimeException(e);
                    }

                    // The flag is cleared before the request is sent, so a push cannot slip in
                    // between sending and the response.
                    isSyncData = false;
                    showLoadingDialog();
                    setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "filter_warn_reset");
                }
            }
        });
    }

    /**
     * The loading view is hidden after 3000 ms whether or not the write has answered, because
     * hideLoading is posted unconditionally.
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
     * Sends a PUT whose JSON body is the value. The map carries the prop address: serial, local
     * index, resource category, domain and property. The request is added to mCompositeDisposable.
     */
    private void setDeviceCommandWrite(String value, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), value);

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("deviceSerial", deviceSerial);
        hashMap.put("localIndex", localIndex);
        hashMap.put("resourceCategory", resourceCategory);
        hashMap.put("domainIdentifier", domainIdentifier);
        hashMap.put("propIdentifier", propIdentifier);
        String DEVICE_WRITE_URL = "https://iot.vendor.example/api/resource/v3/device/otap/prop";

        RetrofitUtil.put(mContext, hashMap, DEVICE_WRITE_URL, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onHideLoading(String id) {

            }

            @Override
            public void onServerErrorMsg(int errorType, String errorMsg) {
                super.onServerErrorMsg(errorType, errorMsg);
                // A failed write sets isSyncData back to true and shows the server message, so bus
                // pushes update the screen again.
                isSyncData = true;
                ToastUtil.getInstance().toastContent(errorMsg, 1);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable, String errCode, String errMsg) {
                isSyncData = true;
                ToastUtil.getInstance().toastContent(errMsg, 1);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    binding.g1FilterNewType1ProgressView.setProgress(100);
                    binding.g1FilterNewType1ProgressTv.setText("100" + getString(R.string.text_scale));
                    binding.g1FilterNewType1HoursTv.setText(String.valueOf(336));

                    // After 3000 ms the details are requested again. isSyncData stays false until
                    // that request hides its loading.
                    mainHandler.postDelayed(() -> getDeviceDetails(), 3000);
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"), 1);
                }
            }
        });
    }

    /**
     * Posts {"deviceSerial": serial}, shows loading when the request starts, and on success
     * replaces dataChild and re-renders through setDeviceInfo. Parse failures show a
     * "parseDetailsError" toast.
     */
    private void getDeviceDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), String.valueOf(jsonObject));
        String URL = "https://iot.vendor.example/api/resource/device/info";

        RetrofitUtil.post(mContext, URL, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String id) {
                // Bus updates resume once this request hides its loading. Apart from a failed
                // reset write, this request is the only place that sets isSyncData back to true.
                isSyncData = true;
            }

            @Override
            public void onServerErrorMsg(int errorType, String errorMsg) {
                super.onServerErrorMsg(errorType, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg, 1);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable, String errCode, String errMsg) {

            }

            @Override
            public void onSuccess(String msg) {
                try {
                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(msg, DeviceDetailsBean.class);
                    dataChild = deviceDetailsBean.getData();
                    setDeviceInfo();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDetailsError"), 1);
                }
            }
        });
    }
}

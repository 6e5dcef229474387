/*
 * Shows the filter state of one air-purifier device and sends filter reset or cleaning commands to
 * it. The device record comes in once as the "dataChild" extra and later as EventBus RxBusBean
 * events; both paths end in setDeviceInfo, which reads the props entry with local index "0".
 * isFilterWarnAlarm then sets the button, the colours and the mode held in resetOrCleanType. The
 * confirm button reads that mode and opens a slider popup, and sliding it to 100 sends a PUT
 * through setDeviceCommandWrite. isSyncData is shared between the event handler and the write
 * callbacks, so pushed data cannot redraw the screen while a write is pending.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t3;

import android.annotation.SuppressLint;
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
import com.ixreza.treeow_home.common.bean.DeviceDetailsBean;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.DateUtils;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.common.utils.view.MyHorizontalSlidingBlockSeekBar;
import com.ixreza.treeow_home.databinding.ActivityT3FilterNewBinding;
import com.ixreza.treeow_home.ui.GoodsWebNewActivity;
import com.ixreza.treeow_home.ui.TextHintNewActivity;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T3-滤芯
 */
public class T3FilterNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Inflated in initView; every view update and popup anchor goes through this binding.
     */
    private ActivityT3FilterNewBinding binding;
    private boolean isFilterType1Show = false;
    private boolean isFilterType2Show = false;
    /**
     * Written only by isFilterWarnAlarm and read by onClick's confirm branch; any value other than
     * "1" or "2" makes the confirm button do nothing.
     */
    private String resetOrCleanType = "1";//1 重置  2 清洗
    /**
     * Set from the intent extra in initData, then replaced whole by each accepted event in
     * onMoonEvent.
     */
    private DeviceDetailsBean.DataChild t3DataChild;
    private String deviceSerial;
    /**
     * Copied from the props entry with local index "0" and passed to every property write; it
     * stays null if no such entry has been seen.
     */
    private String deviceResourceCategory;
    /**
     * When false, onMoonEvent drops incoming device data; it is cleared when a write starts and
     * set again on error or after a delayed success.
     */
    private boolean isSyncData = true;
    /**
     * Read with optBoolean, so a missing "switch" key counts as off and the confirm button then
     * only shows a toast.
     */
    private boolean deviceSwitch;
    /**
     * Read with optInt, so a missing "filter_life" gives 0, which falls in the at-most-15 reset
     * branch.
     */
    private int filterLife;

    /**
     * The extra key "dataChild" must match the key read in initData.
     */
    public static void enterThis(Context context, DeviceDetailsBean.DataChild t3DataChild) {
        Intent intent = new Intent();
        intent.setClass(context, T3FilterNewActivity.class);
        intent.putExtra("dataChild", t3DataChild);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityT3FilterNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_controlG1New4);
        setBackViewOnClick();

        initEventBus();
        initClick();
    }

    private void initClick() {
        binding.t3FilterNewBuyTv.setOnClickListener(this);
        binding.t3FilterNewType1Layout.setOnClickListener(this);
        binding.t3FilterNewType2Layout.setOnClickListener(this);
        binding.t3FilterNewConfirmTv.setOnClickListener(this);
    }


    /**
     * Runs on the main thread, so it can update views directly. It accepts only events with type
     * "T3ControlNewActivity" and child type "T3ControlDataBean", whose content is a full
     * DeviceDetailsBean JSON.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        if (TextUtils.equals(rxBusBean.getType(), "T3ControlNewActivity") && TextUtils.equals(rxBusBean.getChildType(), "T3ControlDataBean")) {
            if (isSyncData) {
                // The whole device record is replaced, not merged, so any prop missing from the
                // event is gone for the next setDeviceInfo.
                t3DataChild = JSONUtils.toObjectClass(rxBusBean.getContent(), DeviceDetailsBean.class).getData();
                setDeviceInfo();
            }
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With no intent, setDeviceInfo is not called and t3DataChild keeps its earlier value.
        if (intent == null) return;

        // API 33 and up use the typed getParcelableExtra overload; older releases only have the
        // untyped one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            t3DataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
        } else {
            t3DataChild = intent.getParcelableExtra("dataChild");
        }

        // Each label is built by joining two string resources, with no separator added in code.
        binding.t3FilterNewNameTv.setText(getString(R.string.text_newTv69) + getString(R.string.text_deviceFilter19));
        binding.t3FilterNewModelTv.setText(getString(R.string.text_newTv69_2) + getString(R.string.text_deviceFilterT3_1));
        binding.t3FilterNewModelContentTv.setText(R.string.text_deviceFilterT3_2);

        // setDeviceInfo reads t3DataChild straight away, so the extra must have been read just
        // above.
        setDeviceInfo();
    }


    @Override
    public void onClick(View v) {
        int viewID = v.getId();

        if (viewID == R.id.t3FilterNewBuyTv) {
            // The codes "4", "21" and "22" are passed through unchanged with the device serial;
            // this class does not interpret them.
            GoodsWebNewActivity.enterThis(mContext, deviceSerial, "4");

        } else if (viewID == R.id.t3FilterNewType1Layout) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "21");

        } else if (viewID == R.id.t3FilterNewType2Layout) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "22");

        } else if (viewID == R.id.t3FilterNewConfirmTv) {

            // Both modes first check deviceSwitch, and the two toasts differ only in the string
            // inserted into the shared hint.
            if (TextUtils.equals(resetOrCleanType, "1")) {

                if (!deviceSwitch) {
                    ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3, getString(R.string.text_deviceFilterHint2)));
                    return;
                }

                // At low life the slider opens at once; above 15 a confirm popup comes first. For
                // example, life 40 opens showResetHintPop, and tapping yes there opens
                // showResetPop.
                if (filterLife <= 15) {
                    showResetPop();
                } else {
                    showResetHintPop();
                }

            } else if (TextUtils.equals(resetOrCleanType, "2")) {

                if (!deviceSwitch) {
                    ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3, getString(R.string.text_deviceFilterHint1)));
                    return;
                }

                showCleaningPop();
            }
        }
    }


    /**
     * Parses the device record into fields and views; fields keep their old values whenever
     * parsing stops early.
     */
    private void setDeviceInfo() {

        deviceSerial = t3DataChild.getDeviceSerial();

        JSONObject data = null;
        List<DeviceDetailsBean.DataChild.PropsChild> propsChild = t3DataChild.getProps();
        if (propsChild != null) {
            try {
                // Only the first prop with local index "0" is used, and break skips any later
                // duplicates.
                for (DeviceDetailsBean.DataChild.PropsChild datum : propsChild) {
                    if (TextUtils.equals(datum.getLocalIndex(), "0")) {
                        // The category is stored before the value is parsed, so it keeps the new
                        // value even if parsing fails.
                        deviceResourceCategory = datum.getResourceCategory();
                        data = new JSONObject(datum.getValue());
                        break;
                    }
                }
            } catch (Exception e) {
                // On a parse failure data stays null, so only deviceSerial and the category change
                // and the views are left as they were.
                ToastUtil.getInstance().toastContent(R.string.text_error);
            }
        }

        if (data != null) {
            try {
                // getJSONObject throws when "Air_Purifier" is missing, which ends in the "props
                // error" toast; the opt reads below fall back to false, 0 or "".
                JSONObject airPurifier = data.getJSONObject("Air_Purifier");
                deviceSwitch = airPurifier.optBoolean("switch");

                filterLife = airPurifier.optInt("filter_life");
                binding.t3FilterNewValueTv.setText(filterLife + getString(R.string.text_scale));

                String filterLifeTimestamp = airPurifier.optString("filter_life&timestamp");

                // The timestamp string is formatted by DateUtils with the given pattern; a missing
                // key passes an empty string.
                binding.t3FilterNewTimeTv.setText(String.format(getString(R.string.text_newTv61), DateUtils.getTimeStringToDateString(filterLifeTimestamp, "yyyy年MM月dd日 HH:mm:ss")));

                // A missing "filter_warn" reads as 0, which selects cleaning mode when life is
                // above 15.
                int filterWarn = airPurifier.optInt("filter_warn");
                isFilterWarnAlarm(filterLife, filterWarn);

            } catch (JSONException e) {
                ToastUtil.getInstance().toastContent("props error");
            }
        }
    }


    /**
     * Life at most 15 always gives reset mode, and below 5 and 5 to 15 differ only in the status
     * text. Above 15, warn 0 gives cleaning mode "2" and any other warn gives reset mode "1", both
     * green. For example, (10, 0) gives reset mode, (80, 0) gives cleaning and (80, 1) gives
     * reset. onSuccess also calls it with (100, 1) to force the last look.
     */
    private void isFilterWarnAlarm(int filterLife, int filterWarn) {

        if (filterLife <= 15) {
            resetOrCleanType = "1";

            if (filterLife < 5) {
                binding.t3FilterNewConfirmTv.setText(R.string.text_newTv56);
                binding.t3FilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_75));

                binding.t3FilterNewStatusTv.setText(R.string.text_newTv57);
                binding.t3FilterNewValueTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorF40408));
                binding.t3FilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_3);

            } else {
                binding.t3FilterNewConfirmTv.setText(R.string.text_newTv56);
                binding.t3FilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_75));

                binding.t3FilterNewStatusTv.setText(R.string.text_newTv57_2);
                binding.t3FilterNewValueTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorF40408));
                binding.t3FilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_3);
            }

        } else {

            if (filterWarn == 0) {
                binding.t3FilterNewConfirmTv.setText(R.string.text_newTv76);
                binding.t3FilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_65));

                binding.t3FilterNewStatusTv.setText(R.string.text_newTv60);
                binding.t3FilterNewValueTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
                binding.t3FilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_2);

                resetOrCleanType = "2";

            } else {
                binding.t3FilterNewConfirmTv.setText(R.string.text_newTv56);
                binding.t3FilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_70));

                binding.t3FilterNewStatusTv.setText(R.string.text_newTv58);
                binding.t3FilterNewValueTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
                binding.t3FilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_1);

                resetOrCleanType = "1";
            }

        }

    }


    /**
     * The cleaning slider reuses the reset popup layout with a different title. Reaching 100
     * writes filter_warn_reset with the integer 1, and onSuccess then chains a filter_warn write.
     */
    private void showCleaningPop() {
        @SuppressLint("InflateParams")
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);
        TextView popTitleTv = popView.findViewById(R.id.popFilterResetTitleTv);
        TextView popContentTv = popView.findViewById(R.id.popFilterResetContentTv);
        MyHorizontalSlidingBlockSeekBar slidingBlockSeekBar = popView.findViewById(R.id.popFilterResetSlidingBlock);

        popTitleTv.setText(R.string.text_deviceFilter12);
        slidingBlockSeekBar.setProgressBarText(getString(R.string.text_deviceFilter18));
        slidingBlockSeekBar.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_filter_rest_lv_1));
        slidingBlockSeekBar.setProgressBarForegroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_filter_rest_lv_2));
        popContentTv.setText(R.string.text_newTv72);

        PopUtils popLayout = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLayout.setGravity(Gravity.BOTTOM);
        popLayout.setClick(true);
        popLayout.showPop(binding.layout_2);

        slidingBlockSeekBar.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar mySeekBar, float progress) {
                // The float is compared for exactly 100, so the command is sent only when the
                // slider reports a full slide.
                if (progress == 100) {
                    popLayout.dismissPopupWindow();

                    JSONObject params = new JSONObject();
                    try {
                        params.put("value", 1);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                    // Stops onMoonEvent from overwriting the view while the command is in flight.
                    // It is turned back on after the write succeeds or fails.
                    isSyncData = false;
                    showLoadingDialog();
                    setDeviceCommandWrite(params.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "filter_warn_reset");
                }
            }
        });

    }

    /**
     * A confirm popup: yes closes it and opens showResetPop, while no and the close icon only
     * dismiss it.
     */
    private void showResetHintPop() {
        @SuppressLint("InflateParams")
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_hint_new_layout, null);
        PopUtils popLayout = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLayout.setGravity(Gravity.BOTTOM);
        popLayout.setClick(true);
        popLayout.showPop(binding.layout_2);

        TextView popNoTv = popView.findViewById(R.id.popHintNoTv);
        TextView popYesTv = popView.findViewById(R.id.popHintYesTv);
        ImageView popCloseIv = popView.findViewById(R.id.popHintCloseIv);
        TextView popContentTv = popView.findViewById(R.id.popHintContentTv);
        popContentTv.setText(R.string.text_newTv70);
        popYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));

        popNoTv.setOnClickListener(v -> popLayout.dismissPopupWindow());

        popYesTv.setOnClickListener(v -> {
            popLayout.dismissPopupWindow();

            showResetPop();
        });

        popCloseIv.setOnClickListener(v -> popLayout.dismissPopupWindow());
    }

    /**
     * Same slider popup as showCleaningPop with another title; it writes filter_reset with boolean
     * true instead of the integer 1.
     */
    private void showResetPop() {
        @SuppressLint("InflateParams")
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);
        TextView popTitleTv = popView.findViewById(R.id.popFilterResetTitleTv);
        TextView popContentTv = popView.findViewById(R.id.popFilterResetContentTv);
        MyHorizontalSlidingBlockSeekBar slidingBlockSeekBar = popView.findViewById(R.id.popFilterResetSlidingBlock);

        popTitleTv.setText(R.string.text_newTv71);
        slidingBlockSeekBar.setProgressBarText(getString(R.string.text_deviceFilter18));
        slidingBlockSeekBar.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_filter_rest_lv_1));
        slidingBlockSeekBar.setProgressBarForegroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_filter_rest_lv_2));
        popContentTv.setText(R.string.text_newTv72);

        PopUtils popLayout = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLayout.setGravity(Gravity.BOTTOM);
        popLayout.setClick(true);
        popLayout.showPop(binding.layout_2);

        slidingBlockSeekBar.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar mySeekBar, float progress) {
                if (progress == 100) {
                    popLayout.dismissPopupWindow();

                    JSONObject params = new JSONObject();
                    try {
                        params.put("value", true);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                    // Device data is paused here the same way as in showCleaningPop, until the
                    // write's callbacks turn it back on.
                    isSyncData = false;
                    showLoadingDialog();
                    setDeviceCommandWrite(params.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "filter_reset");
                }
            }
        });

    }


    /**
     * The empty onHideLoading callback never hides the spinner, so this 3000 ms timer hides it
     * whatever the request outcome.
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
     * Sends one property write as a PUT. The value is the JSON body and the query map names the
     * device, local index, resource category, domain and property. The request is added to
     * mCompositeDisposable.
     */
    private void setDeviceCommandWrite(String value, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propsIdentifier) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), value);

        HashMap<String, String> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        params.put("localIndex", localIndex);
        params.put("resourceCategory", resourceCategory);
        params.put("domainIdentifier", domainIdentifier);
        params.put("propIdentifier", propsIdentifier);

        RetrofitUtil.put(mContext, params, "https://iot.vendor.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onHideLoading(String retCode) {
            }

            @Override
            public void onServerErrorMsg(int retCode, String errorMsg) {
                super.onServerErrorMsg(retCode, errorMsg);
                // A server error turns syncing back on straight away and shows the server's
                // message.
                isSyncData = true;
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // A successful filter_warn_reset starts a second write that sets filter_warn
                    // to 1. This call does not match the check below, so syncing stays off until
                    // that second write finishes. Cleaning thus traces as warn reset, then warn,
                    // then forced view, then sync 3 s later.
                    if (TextUtils.equals(propsIdentifier, "filter_warn_reset")) {
                        JSONObject params = new JSONObject();
                        try {
                            params.put("value", 1);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                        setDeviceCommandWrite(params.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "filter_warn");
                    }

                    if (TextUtils.equals(propsIdentifier, "filter_reset") || TextUtils.equals(propsIdentifier, "filter_warn")) {
                        // Only the views and resetOrCleanType change; the filterLife field keeps
                        // the old reading, so onClick's at-most-15 check uses it until new data
                        // arrives.
                        isFilterWarnAlarm(100, 1);

                        // Pushed device data stays ignored for 3 s more, so a report sent before
                        // the write took effect cannot undo the forced view. On success isSyncData
                        // is set back to true here.
                        mainHandler.postDelayed(() -> {
                            isSyncData = true;
                        }, 3000);
                    }

                } catch (Exception e) {
                    // Any exception while handling success, including from the chained write, ends
                    // in an error toast tagged "parseWriteError".
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"));
                }
            }

            @Override
            public void onError(Throwable throwable, String errorStr, String code) {
                // A network or other failure turns syncing back on with no message.
                isSyncData = true;
            }

            @Override
            public void onCompleted() {
            }
        });

    }
}

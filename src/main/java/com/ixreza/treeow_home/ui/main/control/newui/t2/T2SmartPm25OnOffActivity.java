/*
 * Edits one of two PM2.5 thresholds with a wheel picker: the turn-on level (type "1", property
 * smart_pm25, choices 1 to 100) or the turn-off level (type "2", property smart_pm25_off, choices
 * 0 to 99). Both start from the shared statics deviceSmartPm25On and deviceSmartPm25Off of
 * T2DeviceDetailsNewActivity, which are copied into pending fields. Each wheel selection is
 * checked to keep the on level above the off level. If the check fails, a hint popup appears, the
 * pending value moves to the nearest allowed number and the wheel is redrawn. Confirm reads the
 * wheel, writes that one property, and on success copies both pending values into the statics,
 * posts an event and closes.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t2;

import static com.ixreza.treeow_home.ui.main.control.newui.t2.T2DeviceDetailsNewActivity.deviceSmartPm25Off;
import static com.ixreza.treeow_home.ui.main.control.newui.t2.T2DeviceDetailsNewActivity.deviceSmartPm25On;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.common.utils.view.WheelView;
import com.ixreza.treeow_home.databinding.ActivityT2SmartPm25OnOffBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class T2SmartPm25OnOffActivity extends BaseActivity implements View.OnClickListener {

    private ActivityT2SmartPm25OnOffBinding binding;
    /**
     * type "1" edits the on threshold and "2" the off threshold. With any other value setDataView
     * fills nothing, confirm does nothing and the title uses the off-threshold text.
     */
    private String type, deviceSerial, deviceResourceCategory;
    private PopUtils popUtils;
    /**
     * Pending copies of the two thresholds; the shared statics change only in onSuccess, after the
     * device has accepted the write.
     */
    private int deviceSmartPm25OnNewValue = 0;
    private int deviceSmartPm25OffNewValue = 0;

    public static void enterThis(Context context, String type, String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(context, T2SmartPm25OnOffActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityT2SmartPm25OnOffBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setBackViewOnClick();
        initClick();
        // The listener is registered before initData fills the wheel, so selections made while
        // setDataView populates it also pass through the check.
        initWheel();
    }

    private void initWheel() {
        binding.t2SmartPm25Wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int index, String s) {
                // The check uses the stored static off level, not the pending one; for example,
                // with off at 20, selecting 20 or lower as the on level brings up the hint.
                if (TextUtils.equals(type, "1")) {
                    if (Float.parseFloat(s) <= deviceSmartPm25Off) {
                        showHintPop();
                    }
                } else if (TextUtils.equals(type, "2")) {
                    // With on at 35, selecting 35 or higher as the off level brings up the hint.
                    if (Float.parseFloat(s) >= deviceSmartPm25On) {
                        showHintPop();
                    }
                }
            }
        });
    }

    private void initClick() {
        binding.t2SmartPm25ConfirmTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            // The title is set only when an intent is present; any type other than "1" gets the
            // off-threshold title.
            setTitleNew(TextUtils.equals(type, "1") ? R.string.text_controlTab57 : R.string.text_controlTab58);
        }
        // The copies are made even without an intent, so setDataView always has a starting value
        // to select.
        deviceSmartPm25OnNewValue = deviceSmartPm25On;
        deviceSmartPm25OffNewValue = deviceSmartPm25Off;
        setDataView();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.t2SmartPm25ConfirmTv) {
            if (TextUtils.equals(type, "1")) {
                // The value is read from the wheel at confirm time, not taken from onSelected.
                // Wheel items are whole-number strings, so the int cast loses nothing.
                deviceSmartPm25OnNewValue = (int) Float.parseFloat(binding.t2SmartPm25Wheel.getSelectedItem());
                // Only the threshold being edited is written; the other pending value stays equal
                // to its static.
                setDeviceSmartModeCommand("1");
            } else if (TextUtils.equals(type, "2")) {
                deviceSmartPm25OffNewValue = (int) Float.parseFloat(binding.t2SmartPm25Wheel.getSelectedItem());
                setDeviceSmartModeCommand("2");
            }
        }
    }

    private void showHintPop() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        contentView.findViewById(R.id.popHintCloseIv).setVisibility(View.GONE);
        if (popUtils == null) {
            popUtils = new PopUtils(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        // The popup is anchored to layout_2 of this screen.
        popUtils.showPop(binding.layout_2);
        TextView yesTv = contentView.findViewById(R.id.popHintYesTv);
        contentView.findViewById(R.id.popHintNoTv).setVisibility(View.GONE);
        TextView contentTv = contentView.findViewById(R.id.popHintContentTv);
        yesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));
        yesTv.setText(R.string.text_confirm);
        if (TextUtils.equals(type, "1")) {
            // The message states the current off level, and the pending on level is then pulled to
            // one above it.
            contentTv.setText(getString(R.string.text_controlTab36) + "\n" + getString(R.string.text_controlTab38) + " " + deviceSmartPm25Off + " " + getString(R.string.text_microgramCubic));
            // Pulls the pending on level to one above off, e.g. off 20 gives on 21. The shared
            // static is left alone until the device accepts the write.
            deviceSmartPm25OnNewValue = deviceSmartPm25Off + 1;
        } else if (TextUtils.equals(type, "2")) {
            contentTv.setText(getString(R.string.text_controlTab37) + "\n" + getString(R.string.text_controlTab39) + " " + deviceSmartPm25On + " " + getString(R.string.text_microgramCubic));
            // Pulls the pending off level to one below on, e.g. on 35 gives off 34.
            deviceSmartPm25OffNewValue = deviceSmartPm25On - 1;
        }
        // Rebuilding the wheel moves the selection to the corrected pending value, so a later
        // confirm sends the corrected number.
        setDataView();
        // The only button left visible just closes the popup and makes no further change.
        yesTv.setOnClickListener(view -> popUtils.dismissPopupWindow());
    }

    /**
     * Rebuilds the item list on every call and selects the pending value for the current type.
     * title is filled in each branch, but only content is shown.
     */
    private void setDataView() {
        String title = "", content = "";
        if (TextUtils.equals(type, "1")) {
            title = getString(R.string.text_controlTab57);
            content = getString(R.string.text_controlParameterTab7);
            List<String> lists = new ArrayList<>();
            // Items run from "1" to "100", and item 35 is passed to setDefaultData along with a
            // label string.
            for (int i = 1; i <= 100; i++) {
                if (i == 35) {
                    binding.t2SmartPm25Wheel.setDefaultData(String.valueOf(i), getString(R.string.text_controlParameterTab22));
                }
                lists.add(String.valueOf(i));
            }
            binding.t2SmartPm25Wheel.setItems(lists);
            int index = 0;
            // Linear search for the pending value. If no item matches, index stays 0 and the first
            // item is selected; for example, a pending on level of 0 shows "1".
            for (int i = 0; i < lists.size(); i++) {
                String s = lists.get(i);
                if (TextUtils.equals(String.valueOf(deviceSmartPm25OnNewValue), s)) {
                    index = i;
                }
            }
            binding.t2SmartPm25Wheel.setSeletion(index);
        } else if (TextUtils.equals(type, "2")) {
            title = getString(R.string.text_controlTab58);
            content = getString(R.string.text_controlParameterTab8);
            List<String> lists = new ArrayList<>();
            // Off items run from "0" to "99", and item 15 is passed to setDefaultData.
            for (int i = 0; i <= 99; i++) {
                if (i == 15) {
                    binding.t2SmartPm25Wheel.setDefaultData(String.valueOf(i), getString(R.string.text_controlParameterTab22));
                }
                lists.add(String.valueOf(i));
            }
            binding.t2SmartPm25Wheel.setItems(lists);
            int index = 0;
            // The same search is used for the off list; a pending value that is not found falls
            // back to "0".
            for (int i = 0; i < lists.size(); i++) {
                String s = lists.get(i);
                if (TextUtils.equals(s, String.valueOf(deviceSmartPm25OffNewValue))) {
                    index = i;
                }
            }
            binding.t2SmartPm25Wheel.setSeletion(index);
        }
        // The explanatory content string, not the title, goes into the TextView named
        // t2SmartPm25TitleTv.
        binding.t2SmartPm25TitleTv.setText(content);
    }

    /**
     * modeTP selects the property and which pending value goes into the body. onClick passes only
     * "1" or "2", and any other value would send an empty object with an empty property name.
     */
    public void setDeviceSmartModeCommand(String modeTP) {
        JSONObject jsonObject = new JSONObject();
        String propIdentifierTP = "";
        try {
            if (TextUtils.equals(modeTP, "1")) {
                propIdentifierTP = "smart_pm25";
                jsonObject.put("value", deviceSmartPm25OnNewValue);
            } else if (TextUtils.equals(modeTP, "2")) {
                propIdentifierTP = "smart_pm25_off";
                jsonObject.put("value", deviceSmartPm25OffNewValue);
            }
        } catch (JSONException e) {
            ToastUtil.getInstance().toastContent(R.string.text_error);
        }
        setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", propIdentifierTP);
    }

    private void setDeviceCommandWrite(String command, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), command);
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        params.put("localIndex", localIndex);
        params.put("resourceCategory", resourceCategory);
        params.put("domainIdentifier", domainIdentifier);
        params.put("propIdentifier", propIdentifier);

        // This is the same property-write PUT as the night-speed screen, with the property chosen
        // by setDeviceSmartModeCommand.
        RetrofitUtil.put(mContext, params, "https://api.device-vendor.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                ToastUtil.getInstance().toastContent(R.string.text_error);
            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String MSG) {
                super.onServerErrorMsg(code, MSG);
                ToastUtil.getInstance().toastContent(MSG);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // Both statics are overwritten. The threshold that was not edited still equals
                    // its original static value, so only the written one actually changes.
                    deviceSmartPm25On = deviceSmartPm25OnNewValue;
                    deviceSmartPm25Off = deviceSmartPm25OffNewValue;
                    RxBusBean rxBusBean = new RxBusBean();
                    // The content packs both levels as "on|off", for example "35|15", for
                    // listeners matching this type and childType.
                    rxBusBean.setContent(deviceSmartPm25OnNewValue + "|" + deviceSmartPm25OffNewValue);
                    rxBusBean.setChildType("OnOffPm25Value");
                    rxBusBean.setType("T2SmartPm25OnOffActivity");
                    EventBus.getDefault().post(rxBusBean);
                    // Closing happens only on success, so a failed write leaves the picker open
                    // with the pending values kept.
                    finish();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }
        });
    }
}

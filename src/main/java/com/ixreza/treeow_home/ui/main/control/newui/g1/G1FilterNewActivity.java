/*
 * Shows a G1 humidifier's filter state (life progress, remaining hours, warning banner), opens
 * three filter sub-screens, and runs a filter-warning reset. The first device snapshot comes from
 * the launch intent. Later snapshots come from event-bus pushes and from a details refetch, and
 * setDeviceInfo turns each one into UI. A reset needs the device switched on: a bottom sheet
 * slider sends a property write, the UI is updated right away, and a refetch follows 3 s later.
 * The isSyncData flag is shared by the push handler and both network callbacks, and it keeps
 * pushes out from the write until the refetch finishes.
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
import com.ixreza.treeow_home.databinding.ActivityG1FilterNewBinding;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class G1FilterNewActivity extends BaseActivity implements View.OnClickListener {
    private ActivityG1FilterNewBinding binding;
    /**
     * Current device snapshot. It is replaced by the intent, by pushed events and by the refetch,
     * and it is read by setDeviceInfo and the click handlers.
     */
    private DeviceDetailsBean.DataChild g1DataChild;
    /**
     * Set in setDeviceInfo and reused as the reset write's target. deviceResourceCategory stays
     * unset when no prop has local index "0".
     */
    private String deviceSerial,deviceResourceCategory;
    /**
     * Gates the reset. It is written by the "isSwitch" event and by the Humidifier "switch" field
     * of each parsed snapshot.
     */
    private boolean deviceSwitch;
    /**
     * Blocks pushed device snapshots from overwriting the UI while a filter reset is in flight. It
     * is cleared when the reset slider completes and set again if the write fails or once the
     * follow-up details fetch hides its loading.
     */
    private boolean isSyncData = true;

    /**
     * The extra keys here must match the "dataChild" key that initData reads back.
     */
    public static void enterThis(Context context, DeviceDetailsBean.DataChild entity, boolean isAlert) {
        Intent myIntent = new Intent(context, G1FilterNewActivity.class);
        myIntent.putExtra("dataChild", entity);
        myIntent.putExtra("isAlert", isAlert);
        context.startActivity(myIntent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The screen's layout is inflated and placed inside the base activity's container rather
        // than set as the content view directly.
        binding = ActivityG1FilterNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlG1New4);
        setBackViewOnClick();

        initClick();
        initEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean event) {
        // Only events typed "G1ControlNewActivity" are handled. "G1ControlDataBean" carries full
        // device JSON whose data replaces the snapshot, and it is dropped while isSyncData is
        // false so a stale push cannot bring back the pre-reset filter life. "isSwitch" updates
        // deviceSwitch even during a reset.
        if (TextUtils.equals(event.getType(), "G1ControlNewActivity")) {
            String childType = event.getChildType();
            if (TextUtils.equals(childType, "G1ControlDataBean")) {
                if (isSyncData) {
                    String content = event.getContent();
                    g1DataChild = (JSONUtils.toObjectClass(content, DeviceDetailsBean.class)).getData();
                    setDeviceInfo();
                }
            } else if (TextUtils.equals(childType, "isSwitch")) {
                deviceSwitch = event.isBoolean();
            }
        }
    }

    /**
     * The serial is taken before any parsing, so it updates even when the props JSON is bad. The
     * UI changes only when a local-index-"0" prop parses and the full serial passes isG1Pid.
     */
    private void setDeviceInfo() {
        deviceSerial = g1DataChild.getDeviceSerial();
        List<DeviceDetailsBean.DataChild.PropsChild> props = g1DataChild.getProps();
        JSONObject jsonObject = null;
        if (props != null) {
            try {
                for (DeviceDetailsBean.DataChild.PropsChild item : props) {
                    // The first prop with local index "0" holds the device state as a JSON string.
                    // Parsing stops at that match, and any later matching props are ignored.
                    if (TextUtils.equals(item.getLocalIndex(), "0")) {
                        deviceResourceCategory = item.getResourceCategory();
                        String value = item.getValue();
                        jsonObject = new JSONObject(value);
                        break;
                    }
                }
            } catch (Exception e) {
                // A malformed value is only logged: jsonObject stays null and the screen keeps its
                // previous values.
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }
        }
        if (jsonObject != null && ParameterConst.isG1Pid(g1DataChild.getDeviceSerial())) {
            try {
                JSONObject humidifier = jsonObject.getJSONObject("Humidifier");
                // The opt getters fall back to false and 0 when a key is missing, so a snapshot
                // without "filter_life" is treated as an exhausted filter.
                deviceSwitch = humidifier.optBoolean("switch");
                int filterLife = humidifier.optInt("filter_life");
                binding.g1FilterNewRemainingDayCircleView.setCurrentProgress(filterLife);
                int filterHours = humidifier.optInt("filter_hours");
                binding.g1FilterNewRemainingHourTv.setText(String.format(getString(R.string.text_newTv28_2), String.valueOf(filterHours)));
                // For example, filter_life 0 shows the warning banner with its reset button and
                // hint, while a value such as 40 hides it. Neither branch changes the hint text
                // back, so it keeps the last exhausted-filter text once set.
                if (filterLife == 0) {
                    binding.g1FilterNewWarningLayout.setVisibility(View.VISIBLE);
                    binding.g1FilterNewWarningTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_76));
                    binding.g1FilterNewWarningTv.setText(R.string.text_controlG2New8_2);
                    binding.g1FilterNewHintTv.setText(R.string.text_controlG2New11_2);
                } else {
                    binding.g1FilterNewWarningLayout.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
            }
        }
    }

    private void initClick() {
        binding.g1FilterNewLayout1.setOnClickListener(this);
        binding.g1FilterNewLayout2.setOnClickListener(this);
        binding.g1FilterNewLayout3.setOnClickListener(this);
        binding.g1FilterNewWarningTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // From API 33 the typed getParcelableExtra overload is used; older versions fall back
            // to the untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                g1DataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                //noinspection deprecation
                g1DataChild = intent.getParcelableExtra("dataChild");
            }
            setDeviceInfo();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The first sub-screen gets the whole snapshot, and the other two get only the serial.
        if (id == R.id.g1FilterNewLayout1) {
            G1FilterNewType1Activity.enterThis(mContext, g1DataChild);
        } else if (id == R.id.g1FilterNewLayout2) {
            G1FilterNewType2Activity.enterThis(mContext, g1DataChild.getDeviceSerial());
        } else if (id == R.id.g1FilterNewLayout3) {
            G1FilterNewType3Activity.enterThis(mContext, g1DataChild.getDeviceSerial());
        } else if (id == R.id.g1FilterNewWarningTv) {
            // While the device is off, the reset is refused with a toast and no sheet is shown.
            if (!deviceSwitch) {
                ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3, getString(R.string.text_deviceFilterHint2)), 1);
                return;
            }
            showResetPop();
        }
    }

    private void showResetPop() {
        // Inflated with no parent, so the sheet's size comes from the PopUtils constructor: full
        // width, content height.
        View inflate1 = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);
        TextView popFilterResetContentTv = inflate1.findViewById(R.id.popFilterResetContentTv);
        TextView popFilterResetTitleTv = inflate1.findViewById(R.id.popFilterResetTitleTv);
        MyHorizontalSlidingBlockSeekBar popFilterResetSlidingBlock = inflate1.findViewById(R.id.popFilterResetSlidingBlock);
        popFilterResetTitleTv.setText(R.string.text_deviceFilter17_2);
        popFilterResetSlidingBlock.setProgressBarText(getString(R.string.text_deviceFilter18));
        popFilterResetContentTv.setText(R.string.text_deviceFilter14_2);
        PopUtils popUtils = new PopUtils(inflate1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popUtils.setGravity(Gravity.BOTTOM);
        popUtils.setClick(true);
        // Shown at the bottom, anchored to layout_2.
        popUtils.showPop(binding.layout_2);
        popFilterResetSlidingBlock.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar msbs, float progress) {
                // Only a full slide, with progress exactly 100.0f, triggers the reset. The sheet
                // is dismissed first, then {"value":true} is written to
                // Humidifier.filter_warn_reset on local index "0".
                if (progress == 100.0f) {
                    popUtils.dismissPopupWindow();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("value", true);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    // Cleared before the request goes out so pushes arriving during the write
                    // cannot undo the reset display.
                    isSyncData = false;
                    showLoadingDialog();
                    setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "filter_warn_reset");
                }
            }
        });
    }

    /**
     * The dialog hides itself after 3000 ms whatever happens to the request.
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

    private void setDeviceCommandWrite(String content, String deviceSerial, String localIndex, String resourceCategory,
                                       String domainIdentifier, String propIdentifier) {
        // The JSON payload goes in the body, and the five addressing fields go separately in the
        // map.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), content);
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        map.put("localIndex", localIndex);
        map.put("resourceCategory", resourceCategory);
        map.put("domainIdentifier", domainIdentifier);
        map.put("propIdentifier", propIdentifier);

        RetrofitUtil.put(mContext, map, "https://api.example/api/resource/v3/device/otap/prop",
                body, mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onServerErrorMsg(int errorCode, String errorMsg) {
                        super.onServerErrorMsg(errorCode, errorMsg);
                        // After a server-side rejection, pushes are accepted again and the
                        // server's message is shown.
                        isSyncData = true;
                        ToastUtil.getInstance().toastContent(errorMsg, 1);
                    }

                    @Override
                    public void onSuccess(String json) {
                        try {
                            // Optimistic update: full progress, a fixed 336 in the hours text, and
                            // no warning. isSyncData stays false until the refetch scheduled 3000
                            // ms later hides its loading.
                            binding.g1FilterNewRemainingDayCircleView.setCurrentProgress(100);
                            binding.g1FilterNewRemainingHourTv.setText(String.format(getString(R.string.text_newTv28), String.valueOf(336)));
                            binding.g1FilterNewWarningLayout.setVisibility(View.GONE);
                            mainHandler.postDelayed(() -> getDeviceDetails(), 3000);
                        } catch (Exception e) {
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"), 1);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, String errorCode, String errorMsg) {
                        // After a transport failure, pushes resume silently and no message is
                        // shown.
                        isSyncData = true;
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onHideLoading(String id) {
                    }
                });
    }

    /**
     * Refetches the device after a reset. Pushed snapshots resume when this request hides its
     * loading, whatever the outcome.
     */
    private void getDeviceDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body carries only the serial of the current snapshot.
            jsonObject.put("deviceSerial", g1DataChild.getDeviceSerial());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, "https://api.example/api/resource/device/info", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onError(Throwable ex, String errorCode, String errorMsg) {
            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg, 1);
            }

            @Override
            public void onHideLoading(String id) {
                isSyncData = true;
            }

            @Override
            public void onSuccess(String json) {
                try {
                    DeviceDetailsBean mEntity = JSONUtils.toObjectClass(json, DeviceDetailsBean.class);
                    g1DataChild = mEntity.getData();
                    List<DeviceDetailsBean.DataChild.PropsChild> props = g1DataChild.getProps();
                    // Only the part before the first ":" is checked here. A serial with no ":"
                    // yields itself as split[0].
                    String[] split = g1DataChild.getDeviceSerial().split(":");
                    JSONObject jsonObject = null;
                    if (props != null) {
                        try {
                            for (DeviceDetailsBean.DataChild.PropsChild item : props) {
                                if (TextUtils.equals(item.getLocalIndex(), "0")) {
                                    String value = item.getValue();
                                    jsonObject = new JSONObject(value);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            // The toast reads "props=null" for any parse failure of the prop
                            // value, not only a missing list.
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_errorValue), "props=null"), 1);
                        }
                    }
                    // jsonObject only confirms that a parsable state prop exists. setDeviceInfo
                    // reparses it from the new g1DataChild.
                    if (jsonObject != null) {
                        // The refresh runs only when the serial prefix passes isG1Pid.
                        // setDeviceInfo still requires isG1Pid on the full serial.
                        if (ParameterConst.isG1Pid(split[0])) {
                            setDeviceInfo();
                        }
                    }
                } catch (Exception e) {
                    // Any failure here, such as a response with no data, is shown as a parse error
                    // toast, and the optimistic values stay on screen.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDetailsError"), 1);
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}

/*
 * Screen for choosing how a device's screen backlight behaves: follow the system, stay lit (only
 * after a confirmation pop), or switch off after 5, 15, 30 or 60 minutes. The current mode is read
 * from the static G2DeviceDetailsNewActivity.deviceScreenSet, which this screen also writes back
 * to on success, so both pages share that value. Every change goes through setCommandWrite, which
 * redraws the switches at once and sends the mode number as a "screen_set" property write.
 * Sequence counters let replies that arrive out of order, or fail, restore the view to the newest
 * value the server accepted.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityG2ScreenBacklightNewBinding;
import com.ixreza.treeow_home.ui.TextHintNewActivity;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * G2屏幕亮度
 *
 */
public class G2ScreenBacklightNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The three extras are read back under the same keys in initData, so a key renamed here must
     * be renamed there too.
     */
    public static void enterThis(Context mContext, String deviceSerial, String deviceResourceCategory, String domainIdentifier) {
        Intent intent = new Intent(mContext, G2ScreenBacklightNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        intent.putExtra("domainIdentifier", domainIdentifier);
        mContext.startActivity(intent);
    }

    private ActivityG2ScreenBacklightNewBinding binding;

    /**
     * Inflates the view binding, places its root into the base layout, sets the colours, back
     * button and title, then attaches the click listeners.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityG2ScreenBacklightNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setBackViewOnClick();
        setTitleNew(R.string.text_controlTab8);
        initClick();
    }

    private void initClick() {
        binding.screenBackLightSwitchSysIv.setOnClickListener(this);
        binding.screenBackLightSwitchLightIv.setOnClickListener(this);
        binding.screenBackLightSwitchCustomIv.setOnClickListener(this);
        binding.screenBacklightCustomLayout.setOnClickListener(this);
        binding.screenBackLightSwitchHintIv.setOnClickListener(this);
    }

    /**
     * Copies the mode from the detail page's static field and draws it. setScreenSetView uses
     * binding, so initView must already have run.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        deviceSerial = intent.getStringExtra("deviceSerial");
        deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
        domainIdentifier = intent.getStringExtra("domainIdentifier");
        deviceScreenSet = G2DeviceDetailsNewActivity.deviceScreenSet;
        setScreenSetView();
    }

    private String deviceSerial;

    private String deviceResourceCategory;
    private String domainIdentifier;

    /**
     * The numbers 0 to 5 are the exact values sent as "value" to the device. The four custom ones
     * are ordered by timeout length.
     */
    private final int DEVICE_SCREEN_SET_DEF_SYS = 0;//跟随系统
    private int DEVICE_SCREEN_SET_LIGHT = 1;//开启灯光
    private final int DEVICE_SCREEN_SET_CUSTOM5 = 2;//自定义灯光5分钟熄灭
    private final int DEVICE_SCREEN_SET_CUSTOM15 = 3;//自定义灯光15分钟熄灭
    private final int DEVICE_SCREEN_SET_CUSTOM30 = 4;//自定义灯光30分钟熄灭
    private final int DEVICE_SCREEN_SET_CUSTOM60 = 5;//自定义灯光60分钟熄灭

    /**
     * The mode shown and sent. It changes before a request is sent and is reset from the detail
     * page's value when the newest request ends.
     */
    private int deviceScreenSet = 0;
    private int deviceScreenSetOld = 0;
    /**
     * writeSeq counts requests sent. acceptedSeq is the highest request that succeeded. failedSeq
     * is the last request that failed while it was still the newest; together they keep late
     * replies from undoing newer choices.
     */
    private int writeSeq = 0;
    private int acceptedSeq = 0;
    private int failedSeq = 0;

    /**
     * Pending choice inside the time pop; it is only applied to deviceScreenSet when the pop's
     * confirm button is tapped.
     */
    private int popCurrentTime = DEVICE_SCREEN_SET_CUSTOM5;

    /**
     * Exactly one of the three switches is drawn selected. The time label shows the 5-minute text
     * for system mode, light mode and CUSTOM5; any value above 5 selects the custom switch and
     * leaves the label unchanged.
     */
    private void setScreenSetView() {
        if (deviceScreenSet == DEVICE_SCREEN_SET_DEF_SYS) {
            binding.screenBackLightSwitchSysIv.setImageResource(R.mipmap.ic_new_switch_2_se);
            binding.screenBackLightSwitchLightIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.screenBackLightSwitchCustomIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.screenBacklightTimeTv.setText(R.string.text_controlTab32);
        } else if (deviceScreenSet == DEVICE_SCREEN_SET_LIGHT) {
            binding.screenBackLightSwitchSysIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.screenBackLightSwitchLightIv.setImageResource(R.mipmap.ic_new_switch_2_se);
            binding.screenBackLightSwitchCustomIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.screenBacklightTimeTv.setText(R.string.text_controlTab32);
        } else {
            binding.screenBackLightSwitchSysIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.screenBackLightSwitchLightIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            binding.screenBackLightSwitchCustomIv.setImageResource(R.mipmap.ic_new_switch_2_se);
            if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM5) {
                binding.screenBacklightTimeTv.setText(R.string.text_controlTab32);
            } else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM15) {
                binding.screenBacklightTimeTv.setText(R.string.text_controlTab33);
            } else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM30) {
                binding.screenBacklightTimeTv.setText(R.string.text_controlTab34);
            } else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM60) {
                binding.screenBacklightTimeTv.setText(R.string.text_controlTab35);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Choosing system mode sends a write only when the mode actually changes, so repeated taps
        // do not repeat the request.
        if (v.getId() == R.id.screenBackLightSwitchSysIv) {
            if (deviceScreenSet != DEVICE_SCREEN_SET_DEF_SYS) {
                deviceScreenSet = DEVICE_SCREEN_SET_DEF_SYS;
                setCommandWrite();
            }
        } else if (v.getId() == R.id.screenBackLightSwitchLightIv) {
            // Tapping the light switch while it is on acts as turning it off, by reusing the
            // system-mode branch. Otherwise nothing is sent until the user confirms in the hint
            // pop.
            if (deviceScreenSet == DEVICE_SCREEN_SET_LIGHT) {
                onClick(binding.screenBackLightSwitchSysIv);
                return;
            }
            showHintPop();
        } else if (v.getId() == R.id.screenBackLightSwitchCustomIv) {
            // The custom switch toggles. With any of the four timeouts active it falls back to
            // system mode; otherwise it starts with the 5-minute timeout.
            if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM5 ||
                    deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM15 ||
                    deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM30 ||
                    deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM60) {
                onClick(binding.screenBackLightSwitchSysIv);
            } else {
                deviceScreenSet = DEVICE_SCREEN_SET_CUSTOM5;
                setCommandWrite();
            }
        } else if (v.getId() == R.id.screenBacklightCustomLayout) {//自定义显示时间
            View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_time_select_new_layout, null);

            // Each option is a checkbox inside a row layout, and the row takes the click. The
            // boxes are preset from the current mode; in system or light mode none is ticked, and
            // popCurrentTime keeps the value from the previous pop (5 minutes the first time).
            CheckBox popTimeSelect1Cb = popView.findViewById(R.id.popTimeSelect1Cb);
            RelativeLayout popTimeSelect1CbLayout = popView.findViewById(R.id.popTimeSelect1CbLayout);
            CheckBox popTimeSelect2Cb = popView.findViewById(R.id.popTimeSelect2Cb);
            RelativeLayout popTimeSelect2CbLayout = popView.findViewById(R.id.popTimeSelect2CbLayout);
            CheckBox popTimeSelect3Cb = popView.findViewById(R.id.popTimeSelect3Cb);
            RelativeLayout popTimeSelect3CbLayout = popView.findViewById(R.id.popTimeSelect3CbLayout);
            CheckBox popTimeSelect4Cb = popView.findViewById(R.id.popTimeSelect4Cb);
            RelativeLayout popTimeSelect4CbLayout = popView.findViewById(R.id.popTimeSelect4CbLayout);

            //自选
            if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM5) {
                popCurrentTime = DEVICE_SCREEN_SET_CUSTOM5;
                popTimeSelect1Cb.setChecked(true);
                popTimeSelect2Cb.setChecked(false);
                popTimeSelect3Cb.setChecked(false);
                popTimeSelect4Cb.setChecked(false);
            } else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM15) {
                popCurrentTime = DEVICE_SCREEN_SET_CUSTOM15;
                popTimeSelect1Cb.setChecked(false);
                popTimeSelect2Cb.setChecked(true);
                popTimeSelect3Cb.setChecked(false);
                popTimeSelect4Cb.setChecked(false);
            } else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM30) {
                popCurrentTime = DEVICE_SCREEN_SET_CUSTOM30;
                popTimeSelect1Cb.setChecked(false);
                popTimeSelect2Cb.setChecked(false);
                popTimeSelect3Cb.setChecked(true);
                popTimeSelect4Cb.setChecked(false);
            } else if (deviceScreenSet == DEVICE_SCREEN_SET_CUSTOM60) {
                popCurrentTime = DEVICE_SCREEN_SET_CUSTOM60;
                popTimeSelect1Cb.setChecked(false);
                popTimeSelect2Cb.setChecked(false);
                popTimeSelect3Cb.setChecked(false);
                popTimeSelect4Cb.setChecked(true);
            }
            // Row clicks only move the tick and popCurrentTime. Closing the pop without confirming
            // leaves deviceScreenSet and the device unchanged.
            popTimeSelect1CbLayout.setOnClickListener(view -> {
                //选择 5分钟
                popCurrentTime = DEVICE_SCREEN_SET_CUSTOM5;
                popTimeSelect1Cb.setChecked(true);
                popTimeSelect2Cb.setChecked(false);
                popTimeSelect3Cb.setChecked(false);
                popTimeSelect4Cb.setChecked(false);
            });
            popTimeSelect2CbLayout.setOnClickListener(view -> {
                //选择 15分钟
                popCurrentTime = DEVICE_SCREEN_SET_CUSTOM15;
                popTimeSelect1Cb.setChecked(false);
                popTimeSelect2Cb.setChecked(true);
                popTimeSelect3Cb.setChecked(false);
                popTimeSelect4Cb.setChecked(false);
            });
            popTimeSelect3CbLayout.setOnClickListener(view -> {
                //选择 30分钟
                popCurrentTime = DEVICE_SCREEN_SET_CUSTOM30;
                popTimeSelect1Cb.setChecked(false);
                popTimeSelect2Cb.setChecked(false);
                popTimeSelect3Cb.setChecked(true);
                popTimeSelect4Cb.setChecked(false);
            });
            popTimeSelect4CbLayout.setOnClickListener(view -> {
                //选择 60分钟
                popCurrentTime = DEVICE_SCREEN_SET_CUSTOM60;
                popTimeSelect1Cb.setChecked(false);
                popTimeSelect2Cb.setChecked(false);
                popTimeSelect3Cb.setChecked(false);
                popTimeSelect4Cb.setChecked(true);
            });

            // Full width, own height, anchored to the bottom.
            PopUtils popUtils = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Zero turns off the pop's show and hide animation.
            popUtils.setAnimationStyle(0);
            popUtils.setGravity(Gravity.BOTTOM);
            // The pop is anchored to layout_2 of this screen.
            popUtils.showPop(binding.layout_2);

            TextView popTimeSelectOkTv = popView.findViewById(R.id.popTimeSelectOkTv);
            // Confirm applies the pending timeout even if it equals the current one, so a write is
            // always sent here. The label is set directly, and setCommandWrite then redraws it
            // again from the same value.
            popTimeSelectOkTv.setOnClickListener(view -> {
                //确认
                if (popCurrentTime == DEVICE_SCREEN_SET_CUSTOM5) {//5分钟
                    binding.screenBacklightTimeTv.setText(R.string.text_controlTab32);
                } else if (popCurrentTime == DEVICE_SCREEN_SET_CUSTOM15) {//15分钟
                    binding.screenBacklightTimeTv.setText(R.string.text_controlTab33);
                } else if (popCurrentTime == DEVICE_SCREEN_SET_CUSTOM30) {//30分钟
                    binding.screenBacklightTimeTv.setText(R.string.text_controlTab34);
                } else if (popCurrentTime == DEVICE_SCREEN_SET_CUSTOM60) {//60分钟
                    binding.screenBacklightTimeTv.setText(R.string.text_controlTab35);
                }
                deviceScreenSet = popCurrentTime;
                //设置屏幕自定义
                setCommandWrite();
                popUtils.dismissPopupWindow();
            });
        } else if (v.getId() == R.id.screenBackLightSwitchHintIv) {
            // Opens the text hint page for this device, passing a fixed hint code string.
            TextHintNewActivity.enterThis(mContext, deviceSerial, "8");
        }
    }


    /**
     * Serializes the current mode as {"value": n}; for example, 15 minutes (CUSTOM15) becomes
     * {"value":3}. A JSONException is rethrown unchecked, so it would crash instead of being
     * reported.
     */
    private void setCommandWrite() {
        LogUtils.log(LogUtils.Type.D, "Test->", "下发Key:" + deviceScreenSet);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("value", deviceScreenSet);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        //请求前先刷新界面,失败时在回调中恢复
        setScreenSetView();
        // The write targets the "screen_set" property at local index "0". The device ids come from
        // the launch intent.
        setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, domainIdentifier, "screen_set");
    }

    /**
     * Full-screen confirmation pop. Its confirm button is the only path that sets light mode. The
     * close icon and the cancel button dismiss it without changing anything.
     */
    private void showHintPop() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        PopUtils popUtils = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);

        TextView popHintYesTv = popView.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = popView.findViewById(R.id.popHintNoTv);
        TextView popHintTitleTv = popView.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = popView.findViewById(R.id.popHintContentTv);
        ImageView popHintCloseIv = popView.findViewById(R.id.popHintCloseIv);

        // The confirm button's background is swapped at runtime for the rounded shape_corners_66
        // drawable.
        popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));

        popHintTitleTv.setText(R.string.text_screenHintTitle);
        popHintContentTv.setText(R.string.text_screenHintContent);
        popHintYesTv.setText(R.string.text_confirm);
        popHintNoTv.setText(R.string.text_cancel);
        popHintCloseIv.setOnClickListener(view -> popUtils.dismissPopupWindow());
        popHintNoTv.setOnClickListener(view -> popUtils.dismissPopupWindow());
        popHintYesTv.setOnClickListener(view -> {
            //确认开启屏幕灯光
            deviceScreenSet = DEVICE_SCREEN_SET_LIGHT;
            setCommandWrite();
            popUtils.dismissPopupWindow();
        });
    }

    /**
     * Sends the command as a JSON PUT body, with the device ids and property name in the map. The
     * request is tied to mCompositeDisposable from the base activity.
     */
    private void setDeviceCommandWrite(String command, String deviceSerial, String localIndex, String deviceResourceCategory, String domainIdentifier, String propIdentifier) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), command);
        String url = "https://api.device-service.example/api/resource/v3/device/otap/prop";
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        map.put("localIndex", localIndex);
        map.put("resourceCategory", deviceResourceCategory);
        map.put("domainIdentifier", domainIdentifier);
        map.put("propIdentifier", propIdentifier);
        // seq and sentValue are captured when the request is built, because writeSeq and
        // deviceScreenSet may change again before the reply arrives.
        final int seq = ++writeSeq;
        final int sentValue = deviceScreenSet;
        RetrofitUtil.put(mContext, map, url, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    //同步详情页的值
                    if (seq > acceptedSeq) {
                        acceptedSeq = seq;
                        G2DeviceDetailsNewActivity.deviceScreenSet = sentValue;
                    }
                    // The view takes the shared value back only when this reply belongs to the
                    // newest request, or when the newest request already failed. Example: request
                    // 2 fails first (failedSeq=2), then request 1 succeeds; its value is accepted
                    // and shown, because 2 == writeSeq.
                    if (seq == writeSeq || failedSeq == writeSeq) {
                        deviceScreenSet = G2DeviceDetailsNewActivity.deviceScreenSet;
                    }
                    // Redraws even when deviceScreenSet was not touched, which for an older reply
                    // just repaints the current state.
                    setScreenSetView();
                } catch (Exception e) {
                    // Any exception while applying the reply becomes a toast with the
                    // "parseWriteError" tag instead of a crash.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"), 1);
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable t, String errorCode, String msg) {
                // The error toast appears for every failed request, even an older one, but only
                // the newest one rolls the view back.
                ToastUtil.getInstance().toastContent(R.string.text_error, 1);
                if (seq != writeSeq) {
                    return;
                }
                // Marks the newest request as failed, so an older request that succeeds later may
                // still restore the view. The view returns to the last accepted value.
                failedSeq = seq;
                deviceScreenSet = G2DeviceDetailsNewActivity.deviceScreenSet;
                setScreenSetView();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                // Runs the base callback's handling first, then shows the server's own message and
                // rolls back exactly as onError does.
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg, 1);
                if (seq != writeSeq) {
                    return;
                }
                failedSeq = seq;
                deviceScreenSet = G2DeviceDetailsNewActivity.deviceScreenSet;
                setScreenSetView();
            }

            @Override
            public void onHideLoading(String msg) {
            }
        });
    }
}

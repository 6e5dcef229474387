/*
 * Lets the user view and edit how a K2 device's screen shows readings: which of three readings are
 * displayed (flags isHcho, isPm25, isSpeed), how many seconds each is shown, and a screen-set
 * code. Initial state comes from static cache fields on K2DeviceDetailsNewActivity. The three
 * flags encode to a display_toggle code through getScreenDisplayNumber and decode back through
 * setScreenDisplayView. Each save builds a {"value": n} JSON body and passes it to
 * setDeviceCommandWrite: success updates the static cache, and failure redraws the views from that
 * cache through restoreView. Toggling the flags only works in edit mode, which the settings icon
 * enters and which ends when a display_toggle write succeeds or any write fails.
 */
package com.ixreza.treeow_home.ui.main.control.newui.k2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.common.utils.view.WheelView;
import com.ixreza.treeow_home.databinding.ActivityK2ScreenDisplayNewBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the single click listener for every view registered in initClick; onClick dispatches by
 * view id.
 */
public class K2ScreenDisplayNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityK2ScreenDisplayNewBinding binding;

    /**
     * 下发设备用
     */
    private String deviceSerial;
    /**
     * 下发设备用
     */
    private String deviceResourceCategory;

    /**
     * Current selection of the three display flags; together they form the display_toggle code.
     * setScreenDisplayView only ever sets them to true, so any caller that needs a smaller
     * selection must clear them first, as restoreView does.
     */
    private boolean isHcho = false;
    private boolean isPm25 = false;
    private boolean isSpeed = false;
    /**
     * Kept as fields so the popup save handlers and onSuccess can reach the wheels; each is
     * replaced every time its popup opens. layout1WheelView stays null until the display-time
     * popup has been shown once.
     */
    private WheelView layout1WheelView, layout2WheelView;
    /**
     * Screen-set code picked in the popup and sent by setCommandScreenBacklightWrite; it is copied
     * into the static cache only on success. It starts at 0 and keeps its last value if the chosen
     * label matches none of the four known labels.
     */
    private int deviceScreenSet = 0;
    /**
     * Code last sent as display_toggle; onSuccess reads it to update the cache, so it must be
     * assigned before the request is made.
     */
    private int screenDisplayNumber;

    /**
     * Starts this screen; initData reads both extras back and every write request passes them on.
     */
    public static void enterThis(Context mContext, String deviceSerial,
                                 String deviceResourceCategory) {
        Intent intent = new Intent(mContext, K2ScreenDisplayNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityK2ScreenDisplayNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_screenDisplay1);
        setBackViewOnClick();
        initClick();
        // Starts in view mode: settings icon shown, save button hidden, checkboxes invisible.
        showHideView(false);
    }

    /**
     * isChoose true means edit mode. The save button's visibility doubles as the edit-mode flag
     * that onClick checks, and this method is the only place that changes it. Checkboxes use
     * INVISIBLE rather than GONE, so their space stays reserved and the rows do not shift between
     * modes.
     */
    private void showHideView(boolean isChoose) {
        binding.screenDisplaySettingIv.setVisibility(isChoose ? View.GONE : View.VISIBLE);
        binding.screenDisplaySaveTv.setVisibility(isChoose ? View.VISIBLE : View.GONE);
        binding.screenDisplaySwitchHchoCb.setVisibility(isChoose ? View.VISIBLE : View.INVISIBLE);
        binding.screenDisplaySwitchPm25Cb.setVisibility(isChoose ? View.VISIBLE : View.INVISIBLE);
        binding.screenDisplaySwitchSpeedCb.setVisibility(isChoose ? View.VISIBLE : View.INVISIBLE);
    }

    private void initClick() {
        binding.screenDisplaySwitchHchoLayout.setOnClickListener(this);
        binding.screenDisplaySwitchPm25Layout.setOnClickListener(this);
        binding.screenDisplaySwitchSpeedLayout.setOnClickListener(this);
        binding.screenDisplayLayout1.setOnClickListener(this);
        binding.screenDisplayLayout2.setOnClickListener(this);
        binding.screenDisplaySaveTv.setOnClickListener(this);
        binding.screenDisplaySettingIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();

        deviceSerial = intent.getStringExtra("deviceSerial");
        deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");

        // The flags are all still false here, so decoding the cached code yields exactly its own
        // flags.
        setScreenDisplayView(K2DeviceDetailsNewActivity.deviceDisplayToggle);

        setDisplayTimeHint();
        setScreenSetHint();
    }

    @Override
    public void onClick(View view) {
        // Each flag click acts only in edit mode. A set flag is cleared only while another flag is
        // still set, so at least one reading stays selected; e.g. with only isPm25 set, clicking
        // the PM2.5 row changes nothing.
        int viewId = view.getId();
        if (viewId == R.id.screenDisplaySwitchHchoLayout) {
            if (binding.screenDisplaySaveTv.getVisibility() == View.VISIBLE) {
                if (isHcho) {
                    if (isPm25 || isSpeed) {
                        isHcho = false;
                    }
                } else {
                    isHcho = true;
                }
                // Encoding and then decoding leaves the flags as they are; the call just redraws
                // the checkboxes and labels.
                setScreenDisplayView(getScreenDisplayNumber());
            }
        } else if (viewId == R.id.screenDisplaySwitchPm25Layout) {
            if (binding.screenDisplaySaveTv.getVisibility() == View.VISIBLE) {
                if (isPm25) {
                    if (isHcho || isSpeed) {
                        isPm25 = false;
                    }
                } else {
                    isPm25 = true;
                }
                setScreenDisplayView(getScreenDisplayNumber());
            }
        } else if (viewId == R.id.screenDisplaySwitchSpeedLayout) {
            if (binding.screenDisplaySaveTv.getVisibility() == View.VISIBLE) {
                if (isSpeed) {
                    if (isHcho || isPm25) {
                        isSpeed = false;
                    }
                } else {
                    isSpeed = true;
                }
                setScreenDisplayView(getScreenDisplayNumber());
            }
        } else if (viewId == R.id.screenDisplaySettingIv) {
            // Enters edit mode, which is the only way the save button appears.
            showHideView(true);
        } else if (viewId == R.id.screenDisplaySaveTv) {
            // Sends the display_toggle code for the current flags.
            setCommandWrite();
        } else if (viewId == R.id.screenDisplayLayout1) {
            // The popups work in either mode and write immediately on their own save button.
            showPopDisplayTime();
        } else if (viewId == R.id.screenDisplayLayout2) {
            showPopScreenSet();
        }
    }

    /**
     * Decodes a display_toggle code: 0 = all three, 1 = isHcho+isPm25, 2 = isHcho+isSpeed, 3 =
     * isPm25+isSpeed, 4/5/6 = isHcho/isPm25/isSpeed alone. Flags are only set, never cleared, so
     * the result is a union with whatever was already set. -1 or any other value sets nothing and
     * just redraws the current flags.
     */
    private void setScreenDisplayView(int screenDisplayNumber) {
        switch (screenDisplayNumber) {
            case 0:
                isHcho = true;
                isPm25 = true;
                isSpeed = true;
                break;
            case 1:
                isHcho = true;
                isPm25 = true;
                break;
            case 2:
                isHcho = true;
                isSpeed = true;
                break;
            case 3:
                isPm25 = true;
                isSpeed = true;
                break;
            case 4:
                isHcho = true;
                break;
            case 5:
                isPm25 = true;
                break;
            case 6:
                isSpeed = true;
                break;
        }
        // Each flag drives both a checkbox and the selected state of its label.
        binding.screenDisplaySwitchHchoCb.setChecked(isHcho);
        binding.screenDisplaySwitchHchoTv.setSelected(isHcho);
        binding.screenDisplaySwitchPm25Cb.setChecked(isPm25);
        binding.screenDisplaySwitchPm25Tv.setSelected(isPm25);
        binding.screenDisplaySwitchSpeedCb.setChecked(isSpeed);
        binding.screenDisplaySwitchSpeedTv.setSelected(isSpeed);
    }

    /**
     * Inverse of setScreenDisplayView. It checks the widest combinations first, so all three set
     * gives 0 rather than 1. It returns -1 when no flag is set, which setCommandWrite rejects.
     */
    private int getScreenDisplayNumber() {
        if (isHcho && isPm25 && isSpeed) {
            return 0;
        } else if (isHcho && isPm25) {
            return 1;
        } else if (isHcho && isSpeed) {
            return 2;
        } else if (isPm25 && isSpeed) {
            return 3;
        } else if (isHcho) {
            return 4;
        } else if (isPm25) {
            return 5;
        } else if (isSpeed) {
            return 6;
        } else {
            return -1;
        }
    }

    /**
     * Opens a bottom popup anchored to layout_2 with a wheel of seconds. Close only dismisses;
     * save updates the hint and sends display_time. A new PopUtils and wheel are built on every
     * open.
     */
    private void showPopDisplayTime() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.pop_screen_display_layout1_new, null);
        ImageView closeIv = v.findViewById(R.id.popScreenDisplayLayout1CloseIv);
        TextView saveTv = v.findViewById(R.id.popScreenDisplayLayout1SaveTv);
        layout1WheelView = v.findViewById(R.id.popScreenDisplayLayout1Wheel);

        PopUtils popUtils = new PopUtils(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popUtils.setGravity(Gravity.BOTTOM);
        popUtils.showPop(binding.layout_2);

        closeIv.setOnClickListener(view -> popUtils.dismissPopupWindow());
        saveTv.setOnClickListener(view -> {
            // The hint changes before the request returns; if the write fails, restoreView
            // rewrites it from the cache. Value "5" gets the extra text_controlParameterTab22
            // suffix, the same rule setDisplayTimeHint applies.
            String selectItem = layout1WheelView.getSelectedItem();
            if (TextUtils.equals(selectItem, "5")) {
                binding.screenDisplayLayout1HintTv.setText(selectItem + getString(R.string.text_seconds) + getString(R.string.text_controlParameterTab22));
            } else {
                binding.screenDisplayLayout1HintTv.setText(selectItem + getString(R.string.text_seconds));
            }
            setCommandTimeWrite(selectItem);
            popUtils.dismissPopupWindow();
        });

        layout1WheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int index, String data) {
            }
        });
        // Items are the strings "3" through "60", 58 entries, so value n sits at index n - 3.
        ArrayList<String> itemList = new ArrayList<>();
        for (int i = 3; i <= 60; i++) {
            itemList.add(i + "");
        }
        layout1WheelView.setDefaultData("5", getString(R.string.text_controlParameterTab22));
        layout1WheelView.setItems(itemList);
        // Preselects the cached time by matching its string form, e.g. a cached 10 selects index
        // 7. A cached value outside 3–60 matches nothing and no selection is made.
        for (int i = 0; i < itemList.size(); i++) {
            if (TextUtils.equals(itemList.get(i), K2DeviceDetailsNewActivity.deviceDisplayTime + "")) {
                layout1WheelView.setSeletion(i);
                break;
            }
        }
    }

    /**
     * Same popup pattern for the screen-set code. The wheel's label order does not follow the code
     * values: index 0 is code 0, 1 is code 1, 2 is code 2 and 3 is code 6.
     */
    private void showPopScreenSet() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.pop_screen_display_layout2_new, null);
        ImageView closeIv = v.findViewById(R.id.popScreenDisplayLayout2CloseIv);
        TextView saveTv = v.findViewById(R.id.popScreenDisplayLayout2SaveTv);
        layout2WheelView = v.findViewById(R.id.popScreenDisplayLayout2Wheel);

        PopUtils popUtils = new PopUtils(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popUtils.setGravity(Gravity.BOTTOM);
        popUtils.showPop(binding.layout_2);

        closeIv.setOnClickListener(view -> popUtils.dismissPopupWindow());
        saveTv.setOnClickListener(view -> {
            // As with the display time, the hint is set before the write returns. Code 0's label
            // carries the same suffix as in setScreenSetHint.
            String selectItem = layout2WheelView.getSelectedItem();
            if (TextUtils.equals(selectItem, getString(R.string.text_controlTab27))) {
                binding.screenDisplayLayout2HintTv.setText(selectItem + getString(R.string.text_controlParameterTab22));
            } else {
                binding.screenDisplayLayout2HintTv.setText(selectItem);
            }
            // Maps the chosen label back to its code, the inverse of the index mapping used for
            // preselection below.
            if (TextUtils.equals(selectItem, getString(R.string.text_controlTab27))) {
                deviceScreenSet = 0;
            } else if (TextUtils.equals(selectItem, getString(R.string.text_controlTab32))) {
                deviceScreenSet = 2;
            } else if (TextUtils.equals(selectItem, getString(R.string.text_controlTab35_2))) {
                deviceScreenSet = 1;
            } else if (TextUtils.equals(selectItem, getString(R.string.text_controlTab28_2))) {
                deviceScreenSet = 6;
            }
            setCommandScreenBacklightWrite();
            popUtils.dismissPopupWindow();
        });

        layout2WheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int index, String data) {

            }
        });

        // The order here fixes the wheel indexes used by the preselection below.
        ArrayList<String> itemList = new ArrayList<>(Arrays.asList(getString(R.string.text_controlTab27), getString(R.string.text_controlTab35_2), getString(R.string.text_controlTab32), getString(R.string.text_controlTab28_2)));
        layout2WheelView.setDefaultData(getString(R.string.text_controlTab27), getString(R.string.text_controlParameterTab22));
        layout2WheelView.setItems(itemList);

        // Codes 3, 4 and 5 have no entry in the list, so they make no selection call.
        if (K2DeviceDetailsNewActivity.deviceScreenSet == 0) {
            layout2WheelView.setSeletion(0);
        } else if (K2DeviceDetailsNewActivity.deviceScreenSet == 1) {
            layout2WheelView.setSeletion(1);
        } else if (K2DeviceDetailsNewActivity.deviceScreenSet == 2) {
            layout2WheelView.setSeletion(2);
        } else if (K2DeviceDetailsNewActivity.deviceScreenSet == 3
                || K2DeviceDetailsNewActivity.deviceScreenSet == 4
                || K2DeviceDetailsNewActivity.deviceScreenSet == 5) {
        } else if (K2DeviceDetailsNewActivity.deviceScreenSet == 6) {
            // value 6 is the fourth entry of the list
            layout2WheelView.setSeletion(3);
        }
    }

    /**
     * Encodes the current flags. -1 (nothing selected) stops with an error toast and sends
     * nothing. Otherwise the code is stored in screenDisplayNumber so that onSuccess can copy it
     * into the cache.
     */
    private void setCommandWrite() {
        screenDisplayNumber = getScreenDisplayNumber();
        if (screenDisplayNumber == -1) {
            ToastUtil.getInstance().toastContent(R.string.text_error);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("value", screenDisplayNumber);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Redraws from the code before sending; edit mode stays on until the response arrives.
        setScreenDisplayView(screenDisplayNumber);
        setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "display_toggle");
    }

    /**
     * Sends the selected seconds as an int, e.g. "10" becomes {"value":10}.
     */
    private void setCommandTimeWrite(String number) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("value", Integer.parseInt(number));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "display_time");
    }

    /**
     * Sends deviceScreenSet, which the popup save handler assigns just before calling this; the
     * log line records the code being sent.
     */
    private void setCommandScreenBacklightWrite() {
        LogUtils.log(LogUtils.Type.D, "Test->", "下发Key:" + deviceScreenSet);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("value", deviceScreenSet);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "screen_set");
    }

    /**
     * Shows the cached display time in its hint.
     */
    private void setDisplayTimeHint() {
        // 5 gets the extra suffix, the same rule the popup save handler uses, so the hint reads
        // the same whichever path wrote it.
        if (K2DeviceDetailsNewActivity.deviceDisplayTime == 5) {
            binding.screenDisplayLayout1HintTv.setText(K2DeviceDetailsNewActivity.deviceDisplayTime + getString(R.string.text_seconds) + getString(R.string.text_controlParameterTab22));
        } else {
            binding.screenDisplayLayout1HintTv.setText(K2DeviceDetailsNewActivity.deviceDisplayTime + getString(R.string.text_seconds));
        }
    }

    /**
     * Shows the cached screen-set code in its hint.
     */
    private void setScreenSetHint() {
        // Code 0 carries the suffix as in the popup handler. Codes 3–5, or any other value not
        // listed, give an empty hint.
        String textParameter2 = K2DeviceDetailsNewActivity.deviceScreenSet == 0 ? (getString(R.string.text_controlTab27) + getString(R.string.text_controlParameterTab22)) : (K2DeviceDetailsNewActivity.deviceScreenSet == 1 ? getString(R.string.text_controlTab35_2)
                : K2DeviceDetailsNewActivity.deviceScreenSet == 2 ? getString(R.string.text_controlTab32)
                : K2DeviceDetailsNewActivity.deviceScreenSet == 6 ? getString(R.string.text_controlTab28_2)
                : "");

        binding.screenDisplayLayout2HintTv.setText(textParameter2);
    }

    /**
     * After a failed write, shows again what the cache on K2DeviceDetailsNewActivity holds.
     */
    private void restoreView(String propIdentifier) {
        // The flags are cleared first because setScreenDisplayView only sets flags; otherwise
        // flags switched on while editing would survive the restore.
        if (TextUtils.equals(propIdentifier, "display_toggle")) {
            isHcho = false;
            isPm25 = false;
            isSpeed = false;
            setScreenDisplayView(K2DeviceDetailsNewActivity.deviceDisplayToggle);
        } else if (TextUtils.equals(propIdentifier, "display_time")) {
            // Only the hint needs resetting for these two properties; their wheels are rebuilt on
            // the next popup open.
            setDisplayTimeHint();
        } else if (TextUtils.equals(propIdentifier, "screen_set")) {
            setScreenSetHint();
        }
    }

    /**
     * Shared write path for all three properties. The JSON body carries the value. The map carries
     * the device serial, local index "0", resource category, domain "Air_Purifier" and the
     * property name. The callbacks use propIdentifier to choose what to restore or cache.
     */
    private void setDeviceCommandWrite(String paramsInfo, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), paramsInfo);
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        map.put("localIndex", localIndex);
        map.put("resourceCategory", resourceCategory);
        map.put("domainIdentifier", domainIdentifier);
        map.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, map, "https://iot.example/api/resource/v3/device/otap/prop",
                body, mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String msg) {
                        // A failure drops back to view mode and shows the cached values again.
                        ToastUtil.getInstance().toastContent(msg);
                        showHideView(false);
                        restoreView(propIdentifier);
                    }

                    @Override
                    public void onServerErrorMsg(int code, String message) {
                        // Same recovery as onError, run after the base class's own handling.
                        super.onServerErrorMsg(code, message);
                        ToastUtil.getInstance().toastContent(message);
                        showHideView(false);
                        restoreView(propIdentifier);
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            if (TextUtils.equals(propIdentifier, "display_toggle")) {
                                // The flags already match screenDisplayNumber, so decoding it only
                                // redraws.
                                showHideView(false);
                                // The cache on K2DeviceDetailsNewActivity changes only after the
                                // device accepts the write. On error, restoreView shows it again.
                                K2DeviceDetailsNewActivity.deviceDisplayToggle = screenDisplayNumber;
                                setScreenDisplayView(K2DeviceDetailsNewActivity.deviceDisplayToggle);
                            } else if (TextUtils.equals(propIdentifier, "display_time")) {
                                if (layout1WheelView != null) {
                                    // The sent value is read back from the request body. The null
                                    // check covers responses that arrive before the popup was
                                    // ever built.
                                    K2DeviceDetailsNewActivity.deviceDisplayTime = new JSONObject(paramsInfo).getInt("value");
                                }
                            } else if (TextUtils.equals(propIdentifier, "screen_set")) {
                                // Copies this activity's field into the shared cache. For
                                // display_time and screen_set the hint was already set at save
                                // time, so nothing is redrawn, and edit mode is left as it is.
                                K2DeviceDetailsNewActivity.deviceScreenSet = deviceScreenSet;
                            }
                        } catch (Exception e) {
                            // Reached if reading the value back from paramsInfo fails; the cache
                            // then keeps its old value while the hint shows the new one.
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"));
                        }
                    }

                    @Override
                    public void onHideLoading(String hint) {

                    }
                });
    }
}

/*
 * Lets the user choose what an air purifier's screen shows and writes each choice to the device
 * through RetrofitUtil.put. Three flags map to a display code 0..6 through setScreenDisplayView
 * and getScreenDisplayNumber. Two bottom-sheet wheel pickers choose a display time of 3 to 60
 * seconds and a screen-set code 0..6. Each save builds a body of the form {"value": n} and goes
 * through setDeviceCommandWrite with the property display_toggle, display_time or screen_set. The
 * starting state comes from static fields on K3DeviceDetailsNewActivity; the success callback
 * updates those fields, and the failure callbacks read them back to undo the view change made
 * before sending.
 */
package com.ixreza.treeow_home.ui.main.control.newui.k3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.common.utils.view.WheelView;
import com.ixreza.treeow_home.databinding.ActivityK3ScreenDisplayNewBinding;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edit mode is the state in which the save button is visible. onClick checks that visibility, not
 * a separate field, to decide whether taps on the flags count.
 */
public class K3ScreenDisplayNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both strings come from the intent extras and are passed unchanged as deviceSerial and
     * resourceCategory in every write request.
     */
    private String deviceSerial;
    private String deviceResourceCategory;
    /**
     * The three flags are the working copy of the display selection. setScreenDisplayView only
     * ever sets them to true, so the tap handlers and restoreView are the only places that clear
     * them.
     */
    private boolean isHcho = false;//甲醛
    private boolean isPm25 = false;//PM2.5
    private boolean isSpeed = false;//风速
    /**
     * Null until the display-time picker is first opened; the display_time success branch checks
     * it before caching the sent time.
     */
    private WheelView layout1WheelView;
    /**
     * Holds the code sent by the last setCommandWrite; the display_toggle success branch copies
     * this field into the shared cache.
     */
    private int screenDisplayNumber;
    /**
     * Holds the screen-set code chosen in the second picker, 0..6. If the chosen text matches no
     * entry, it keeps its previous value, which is 0 at start.
     */
    private int deviceScreenSet = 0;
    private WheelView layout2WheelView;

    private ActivityK3ScreenDisplayNewBinding binding;

    /**
     * Starts this screen with the two extras that initData reads back under the same keys.
     */
    public static void enterThis(Context context, String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(context, K3ScreenDisplayNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding must exist before initClick and showHideView run, because they reach every
        // view through it.
        binding = ActivityK3ScreenDisplayNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);

        setTitleNew(R.string.text_screenDisplay1);

        setBackViewOnClick();

        initClick();

        // Starts in view mode: the flag checkboxes are INVISIBLE rather than GONE, so they keep
        // their layout space, and flag taps are ignored until the settings icon is pressed.
        showHideView(false);
    }

    private void showHideView(boolean isEdit) {
        binding.screenDisplaySettingIv.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        binding.screenDisplaySaveTv.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        binding.screenDisplaySwitchHchoCb.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
        binding.screenDisplaySwitchPm25Cb.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
        binding.screenDisplaySwitchSpeedCb.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);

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
        // Either extra is null when the activity is started without it; the values are only
        // forwarded into the request map.
        deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");

        //初始化控制页状态
        setScreenDisplayView(K3DeviceDetailsNewActivity.deviceDisplayToggle);

        // Both hints show the cached values, not values read from the device on this screen.
        setDisplayTimeHint();

        setScreenSetHint();

    }

    @Override
    public void onClick(View v) {
        // Each of the three flag taps works only in edit mode and never clears the last lit flag:
        // a flag turns off only if one of the other two is on. For example, with only HCHO on,
        // tapping HCHO leaves it on.
        if (v.getId() == R.id.screenDisplaySwitchHchoLayout) {
            if (binding.screenDisplaySaveTv.getVisibility() == View.VISIBLE) {
                //控制按钮的切换
                if (isHcho) {
                    if (isPm25 || isSpeed) {
                        isHcho = false;
                    }
                } else {
                    isHcho = true;
                }

                // Passing in the derived code only sets flags that are already true, so this call
                // just redraws the checkbox and label states. Nothing is sent until save is
                // pressed.
                setScreenDisplayView(getScreenDisplayNumber());
            }
        } else if (v.getId() == R.id.screenDisplaySwitchPm25Layout) {
            if (binding.screenDisplaySaveTv.getVisibility() == View.VISIBLE) {
                //控制按钮的切换
                if (isPm25) {
                    if (isHcho || isSpeed) {
                        isPm25 = false;
                    }
                } else {
                    isPm25 = true;
                }

                setScreenDisplayView(getScreenDisplayNumber());
            }
        } else if (v.getId() == R.id.screenDisplaySwitchSpeedLayout) {
            if (binding.screenDisplaySaveTv.getVisibility() == View.VISIBLE) {
                //控制按钮的切换
                if (isSpeed) {
                    if (isHcho || isPm25) {
                        isSpeed = false;
                    }
                } else {
                    isSpeed = true;
                }

                setScreenDisplayView(getScreenDisplayNumber());
            }
        } else if (v.getId() == R.id.screenDisplaySettingIv) {
            // Enters edit mode: the settings icon hides, and the save button and the flag
            // checkboxes appear.
            showHideView(true);
        } else if (v.getId() == R.id.screenDisplaySaveTv) {
            // Save sends only display_toggle; the display time and screen-set values are sent from
            // their own pickers.
            setCommandWrite();
        } else if (v.getId() == R.id.screenDisplayLayout1) {
            showPopDisplayTime();
        } else if (v.getId() == R.id.screenDisplayLayout2) {
            showPopScreenSet();
        }
    }

    /**
     * 设备控制参数，用于设备控制，展示参数的改变
     *
     * @param number 当前设备控制页显示参数
     */
    private void setScreenDisplayView(int number) {
        // Flags are only raised, never lowered: calling with code 4 while PM2.5 is already true
        // leaves PM2.5 on. A caller that wants the view to match a code exactly must clear the
        // flags first, as restoreView does. Codes outside 0..6 change no flag and only redraw the
        // views.
        switch (number) {
            case 0://同时显示甲醛、PM2.5、风速
                isHcho = true;
                isPm25 = true;
                isSpeed = true;
                break;
            case 1://同时显示甲醛、PM2.5
                isHcho = true;
                isPm25 = true;
                break;
            case 2://同时显示甲醛、风速
                isHcho = true;
                isSpeed = true;
                break;
            case 3://同时显示PM2.5、风速
                isPm25 = true;
                isSpeed = true;
                break;
            case 4://只显示甲醛
                isHcho = true;
                break;
            case 5://只显示PM2.5
                isPm25 = true;
                break;
            case 6://只显示风速
                isSpeed = true;
                break;
            default:
                break;
        }

        // Each checkbox shows the checked state and each label uses the selected state, both
        // driven by the same flag.
        binding.screenDisplaySwitchHchoCb.setChecked(isHcho);
        binding.screenDisplaySwitchHchoTv.setSelected(isHcho);
        binding.screenDisplaySwitchPm25Cb.setChecked(isPm25);
        binding.screenDisplaySwitchPm25Tv.setSelected(isPm25);
        binding.screenDisplaySwitchSpeedCb.setChecked(isSpeed);
        binding.screenDisplaySwitchSpeedTv.setSelected(isSpeed);
    }

    /**
     * 获取当前开关到参数值
     */
    private int getScreenDisplayNumber() {
        // -1 is returned only when no flag is set; setCommandWrite refuses to send it.
        int result = -1;

        // The order of tests matters: all three flags are tested first, then pairs, then single
        // flags. Example: with HCHO and speed on and PM2.5 off, the first two tests fail and the
        // third returns 2.
        if (isHcho && isPm25 && isSpeed) {
            result = 0;
        } else if (isHcho && isPm25) {
            result = 1;
        } else if (isHcho && isSpeed) {
            result = 2;
        } else if (isPm25 && isSpeed) {
            result = 3;
        } else if (isHcho) {
            result = 4;
        } else if (isPm25) {
            result = 5;
        } else if (isSpeed) {
            result = 6;
        }

        return result;
    }

    /**
     * 选择屏幕显示时间（3-60秒）
     */
    private void showPopDisplayTime() {
        // This picker sets display_time.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_screen_display_layout1_new, null);
        ImageView closeIv = popView.findViewById(R.id.popScreenDisplayLayout1CloseIv);
        TextView saveTv = popView.findViewById(R.id.popScreenDisplayLayout1SaveTv);
        layout1WheelView = popView.findViewById(R.id.popScreenDisplayLayout1Wheel);

        // The popup is full width and as tall as its content, gravity bottom, shown against
        // layout_2.
        PopUtils popUtils = new PopUtils(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popUtils.setGravity(Gravity.BOTTOM);
        popUtils.showPop(binding.layout_2);

        closeIv.setOnClickListener(v -> {
            popUtils.dismissPopupWindow();
        });

        saveTv.setOnClickListener(v -> {
            // The item is compared, and later parsed, as a bare number string, the same form in
            // which the range list is built.
            String selectedItem = layout1WheelView.getSelectedItem();
            //这里是数字 没有多语言
            if (TextUtils.equals(selectedItem,"5")) {
                // The hint changes before the request is sent. If the request fails, it shows the
                // stored time again.
                binding.screenDisplayLayout1HintTv.setText(selectedItem + getString(R.string.text_seconds) + getString(R.string.text_controlParameterTab22));
            } else {
                // Only the value 5 gets the extra suffix, the same rule setDisplayTimeHint uses,
                // so the hint looks the same after the screen is reopened.
                binding.screenDisplayLayout1HintTv.setText(selectedItem + getString(R.string.text_seconds));
            }
            // The shared cache is not updated here; only the success callback writes it.
            setCommandTimeWrite(selectedItem);
            popUtils.dismissPopupWindow();
        });

        // The selection is read only when save is pressed, so this listener does nothing.
        layout1WheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
            }
        });

        //可选3-60秒
        ArrayList<String> range = new ArrayList<>();

        // Builds 58 entries, 3 through 60, so an entry's index is its value minus 3.
        for (int i = 3; i <= 60; i++) {
            range.add(""+i);
        }

        //默认选择的是5秒
        layout1WheelView.setDefaultData("5",getString(R.string.text_controlParameterTab22));
        layout1WheelView.setItems(range);

        //保证默认的数字是数组中的某个数字，否则会都不选默认
        for (int i = 0; i < range.size(); i++) {
            // Example: a cached time of 10 matches index 7, so the wheel opens on 10. A cached
            // time outside 3..60 matches nothing, and no selection call is made.
            if (TextUtils.equals(range.get(i),"" + K3DeviceDetailsNewActivity.deviceDisplayTime)){
                layout1WheelView.setSeletion(i);
                break;
            }
        }
    }

    /**
     * 选择屏幕设置参数
     */
    private void showPopScreenSet() {
        // This picker sets screen_set.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_screen_display_layout2_new, null);
        ImageView closeIv = popView.findViewById(R.id.popScreenDisplayLayout2CloseIv);
        TextView saveTv = popView.findViewById(R.id.popScreenDisplayLayout2SaveTv);
        layout2WheelView = popView.findViewById(R.id.popScreenDisplayLayout2Wheel);

        PopUtils popUtils = new PopUtils(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popUtils.setGravity(Gravity.BOTTOM);
        // Same popup shape and anchor as the display-time picker.
        popUtils.showPop(binding.layout_2);

        closeIv.setOnClickListener(v -> {
            popUtils.dismissPopupWindow();
        });

        saveTv.setOnClickListener(v -> {
            String selectedItem = layout2WheelView.getSelectedItem();
            // Only the first entry gets the suffix, matching the code-0 case in setScreenSetHint.
            if (TextUtils.equals(selectedItem, getString(R.string.text_controlTab27))) {
                binding.screenDisplayLayout2HintTv.setText(selectedItem + getString(R.string.text_controlParameterTab22));
            } else {
                binding.screenDisplayLayout2HintTv.setText(selectedItem);
            }

            // The code is found by comparing the shown text with the same string resources the
            // list is built from, so the code equals the entry's index in the range list below.
            if(TextUtils.equals(selectedItem, getString(R.string.text_controlTab27))){
                deviceScreenSet = 0;
            }else if(TextUtils.equals(selectedItem, getString(R.string.text_controlTab35_2))){
                deviceScreenSet = 1;
            }else if(TextUtils.equals(selectedItem, getString(R.string.text_controlTab32))){
                deviceScreenSet = 2;
            }else if(TextUtils.equals(selectedItem, getString(R.string.text_controlTab33))){
                deviceScreenSet = 3;
            }else if(TextUtils.equals(selectedItem, getString(R.string.text_controlTab34))){
                deviceScreenSet = 4;
            }else if(TextUtils.equals(selectedItem, getString(R.string.text_controlTab35))){
                deviceScreenSet = 5;
            }else if(TextUtils.equals(selectedItem, getString(R.string.text_controlTab28_2))){
                deviceScreenSet = 6;
            }

            // Sends the field just set; if the text matched no entry, the previous code is sent
            // again.
            setCommandScreenBacklightWrite();
            popUtils.dismissPopupWindow();
        });

        layout2WheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
            }
        });

        ArrayList<String> range = new ArrayList<>();
        // The order of entries fixes the codes: entry i stands for code i, and setScreenSetHint
        // and the selection below rely on the same order.
        range.add(getString(R.string.text_controlTab27));
        range.add(getString(R.string.text_controlTab35_2));
        range.add(getString(R.string.text_controlTab32));
        range.add(getString(R.string.text_controlTab33));
        range.add(getString(R.string.text_controlTab34));
        range.add(getString(R.string.text_controlTab35));
        range.add(getString(R.string.text_controlTab28_2));

        layout2WheelView.setDefaultData(getString(R.string.text_controlTab27),getString(R.string.text_controlParameterTab22));
        layout2WheelView.setItems(range);

        //根据当前设备参数选中对应项
        if (K3DeviceDetailsNewActivity.deviceScreenSet == 0){
            layout2WheelView.setSeletion(0);
        }else if(K3DeviceDetailsNewActivity.deviceScreenSet == 1){
            layout2WheelView.setSeletion(1);
        }else if(K3DeviceDetailsNewActivity.deviceScreenSet == 2){
            layout2WheelView.setSeletion(2);
        }else if(K3DeviceDetailsNewActivity.deviceScreenSet == 3){
            layout2WheelView.setSeletion(3);
        }else if(K3DeviceDetailsNewActivity.deviceScreenSet == 4){
            layout2WheelView.setSeletion(4);
        }else if(K3DeviceDetailsNewActivity.deviceScreenSet == 5){
            layout2WheelView.setSeletion(5);
        }else if(K3DeviceDetailsNewActivity.deviceScreenSet == 6){
            layout2WheelView.setSeletion(6);
        }
    }

    private void setCommandWrite() {
        // Stored in a field because the success callback copies it into the shared cache after the
        // response.
        screenDisplayNumber = getScreenDisplayNumber();
        if (screenDisplayNumber == -1) {
            ToastUtil.getInstance().toastContent(R.string.text_error);
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // The body is an object with the single key value, for example {"value":2} when HCHO
            // and speed are on.
            jsonObject.put("value", screenDisplayNumber);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // Redraws from the code before the request, so the view already shows the new selection
        // while the request is in flight.
        setScreenDisplayView(screenDisplayNumber);

        // Every write on this screen sends localIndex "0" and the domain "Air_Purifier"; only the
        // property name and the value differ.
        setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "display_toggle");
    }

    private void setCommandTimeWrite(String selectedItem) {
        JSONObject jsonObject = new JSONObject();
        try {
            // For a wheel item such as "12" the body is {"value":12}. A non-numeric item makes
            // parseInt throw NumberFormatException, which this catch does not cover.
            jsonObject.put("value", Integer.parseInt(selectedItem));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "display_time");
    }

    /**
     * 设置屏幕亮度
     */
    private void setCommandScreenBacklightWrite() {
        // Logs the screen-set code about to be sent.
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
        // Same suffix rule as the picker's save handler: only a time of 5 gets the extra text.
        if (K3DeviceDetailsNewActivity.deviceDisplayTime == 5) {
            binding.screenDisplayLayout1HintTv.setText(K3DeviceDetailsNewActivity.deviceDisplayTime + getString(R.string.text_seconds) + getString(R.string.text_controlParameterTab22));
        }else {
            binding.screenDisplayLayout1HintTv.setText(K3DeviceDetailsNewActivity.deviceDisplayTime + getString(R.string.text_seconds));
        }
    }

    /**
     * Shows the cached screen-set code in its hint.
     */
    private void setScreenSetHint() {
        // Starts empty, so any code outside 0..6 clears the hint.
        String screenSetHint = "";

        // Codes 0..6 follow the order of the entries built in showPopScreenSet. Any other
        // code leaves the hint empty.
        if(K3DeviceDetailsNewActivity.deviceScreenSet == 0){
            screenSetHint = getString(R.string.text_controlTab27) + getString(R.string.text_controlParameterTab22);
        }else if(K3DeviceDetailsNewActivity.deviceScreenSet == 1){
            screenSetHint = getString(R.string.text_controlTab35_2);
        }else if(K3DeviceDetailsNewActivity.deviceScreenSet == 2){
            screenSetHint = getString(R.string.text_controlTab32);
        }else if(K3DeviceDetailsNewActivity.deviceScreenSet == 3){
            screenSetHint = getString(R.string.text_controlTab33);
        }else if(K3DeviceDetailsNewActivity.deviceScreenSet == 4){
            screenSetHint = getString(R.string.text_controlTab34);
        }else if(K3DeviceDetailsNewActivity.deviceScreenSet == 5){
            screenSetHint = getString(R.string.text_controlTab35);
        }else if(K3DeviceDetailsNewActivity.deviceScreenSet == 6){
            screenSetHint = getString(R.string.text_controlTab28_2);
        }

        binding.screenDisplayLayout2HintTv.setText(screenSetHint);
    }

    /**
     * After a failed write, shows again what the cache on K3DeviceDetailsNewActivity holds.
     */
    private void restoreView(String propIdentifier) {
        // The toggle case clears all three flags first because setScreenDisplayView only raises
        // them. Without this, flags turned on during editing would stay lit after a failed write.
        if (TextUtils.equals(propIdentifier, "display_toggle")) {
            isHcho = false;
            isPm25 = false;
            isSpeed = false;
            setScreenDisplayView(K3DeviceDetailsNewActivity.deviceDisplayToggle);
        } else if (TextUtils.equals(propIdentifier, "display_time")) {
            setDisplayTimeHint();
        } else if (TextUtils.equals(propIdentifier, "screen_set")) {
            setScreenSetHint();
        }
    }

    private void setDeviceCommandWrite(String json, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        // The JSON string is sent as the body with the application/json media type, using OkHttp
        // 3's RequestBody.create(MediaType, String).
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

        // Builds five identifying strings, all taken from the caller's arguments.
        HashMap<String, String> writeMap = new HashMap<>();
        writeMap.put("deviceSerial", deviceSerial);
        writeMap.put("localIndex", localIndex);
        writeMap.put("resourceCategory", resourceCategory);
        writeMap.put("domainIdentifier", domainIdentifier);
        writeMap.put("propIdentifier", propIdentifier);

        String commandUrl = "https://iot.example/api/resource/v3/device/otap/prop";
        // Passes the context and the base class's mCompositeDisposable along with the map, the URL
        // and the body.
        RetrofitUtil.put(mContext, writeMap, commandUrl, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                // Any failure also leaves edit mode, even for the time and screen-set writes, and
                // then redraws only the part named by propIdentifier from the cache.
                ToastUtil.getInstance().toastContent(msg);
                //失败恢复状态
                showHideView(false);
                restoreView(propIdentifier);
            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {
                // Unlike onServerErrorMsg, this does not call the super method; the recovery steps
                // are otherwise the same.
                ToastUtil.getInstance().toastContent(msg);
                //失败恢复状态
                showHideView(false);
                restoreView(propIdentifier);
            }

            @Override
            public void onSuccess(String content) {
                // The response content is not read in any branch; success only moves the sent
                // value into the shared cache on K3DeviceDetailsNewActivity.
                try {
                    if (TextUtils.equals(propIdentifier, "display_toggle")) {
                        //屏幕显示内容设置成功
                        showHideView(false);
                        // Copies the field set by setCommandWrite, not a value taken from the
                        // response, then redraws from it and leaves edit mode.
                        K3DeviceDetailsNewActivity.deviceDisplayToggle = screenDisplayNumber;
                        setScreenDisplayView(K3DeviceDetailsNewActivity.deviceDisplayToggle);
                    } else if (TextUtils.equals(propIdentifier, "display_time")) {
                        //屏幕显示时间设置成功
                        if (layout1WheelView != null) {
                            // This stores the value that was sent in the request body.
                            K3DeviceDetailsNewActivity.deviceDisplayTime = new JSONObject(json).getInt("value");
                        }
                    } else if (TextUtils.equals(propIdentifier, "screen_set")) {
                        // Copies the field set when the second picker was saved; the hint was
                        // already updated before sending.
                        K3DeviceDetailsNewActivity.deviceScreenSet = deviceScreenSet;
                    }
                } catch (Exception e) {
                    // Only reading the sent value can throw here.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"));
                }
            }

            // The start, completion and loading hooks are left empty, so no loading state is shown
            // for these writes.
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onHideLoading(String message) {
            }
        });
    }
}

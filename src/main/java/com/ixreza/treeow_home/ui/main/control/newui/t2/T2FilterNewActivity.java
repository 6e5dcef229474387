/*
 * Shows the filter state of one air purifier and lets the user reset the filter or clear its
 * warning by writing device properties over HTTP. Device data arrives first as an intent extra
 * read in initData and later as event-bus messages. Both paths go through setDeviceInfo, which
 * parses the property with local index "0", stores the switch, filter life and resource category,
 * and calls isFilterWarnAlarm to pick the button mode. The confirm button opens a bottom popup
 * whose slider, dragged to 100, sends the write, and isSyncData blocks event-bus redraws while
 * that write is pending. A horizontal swipe over the model area flips between the texts of the
 * first-level and second-level filter.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.ixreza.treeow_home.common.utils.DateUtils;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.common.utils.view.MyHorizontalSlidingBlockSeekBar;
import com.ixreza.treeow_home.databinding.ActivityT2FilterNewBinding;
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
 * T2等滤网更新界面
 */
public class T2FilterNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityT2FilterNewBinding binding;

    /**
     * Starts this screen with the given device entry stored under the "dataChild" key. initData
     * reads it back with getParcelableExtra, so the entry travels as a Parcelable.
     */
    public static void enterThis(Context mContext, DeviceDetailsBean.DataChild t2DataChild) {

        Intent mIntent = new Intent(mContext, T2FilterNewActivity.class);
        mIntent.putExtra("dataChild", t2DataChild);

        mContext.startActivity(mIntent);
    }

    //是否需要组装一级滤网
    private boolean isFilterType1Show = false;
    //是否需要组装二级滤网
    private boolean isFilterType2Show = false;
    /**
     * Taken from the device data in setDeviceInfo. It selects the model texts in switchDeviceInfo
     * and is passed to every write and to every linked screen.
     */
    private String deviceSerial;//设备SN
    /**
     * Resource category of the property with local index "0". It stays null until such a property
     * is seen, and every write sends it.
     */
    private String deviceResourceCategory;
    /**
     * Set by isFilterWarnAlarm, which chooses "2" only when life is above 15 and filter_warn is 0.
     * onClick reads it to decide which popup the confirm button opens.
     */
    private String resetOrCleanType = "1"; //1-重置 2-清洁
    /**
     * While false, device updates from the event bus are ignored and do not redraw the screen. It
     * is cleared when a write starts and set back 3 s after the write succeeds, or when it fails.
     */
    private boolean isSyncData = true;
    /**
     * Copy of the device's "switch" flag, false when the key is missing. While false, the confirm
     * button shows a toast instead of a popup.
     */
    private boolean deviceSwitch;
    private DeviceDetailsBean.DataChild t2DataChild;
    /**
     * Filter life percentage read from "filter_life", or 0 when the key is missing. In reset mode
     * a value above 15 adds an extra confirmation popup.
     */
    private int filterLife;
    /**
     * Which filter's texts switchDeviceInfo shows: 1 for the first, 2 for the second. A right
     * swipe sets 1 and a left swipe sets 2.
     */
    private int showItems = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding is inflated first because every later step here reads its views.
        binding = ActivityT2FilterNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);

        setTitleNew(R.string.text_controlG1New4);
        setBackViewOnClick();

        initEventBus();

        initClick();

        initSwitchFilter();
    }

    private void initSwitchFilter() {
        // post defers attaching the listener to a later pass of the main thread's message queue,
        // after the current setup has run.
        binding.t2FilterNewModelLayout.post(new Runnable() {
            @Override
            public void run() {

                binding.t2FilterNewModelLayout.setOnTouchListener(new View.OnTouchListener() {
                    private float startX = 0;
                    private boolean isTriggered = false;

                    // Turns one horizontal drag into at most one switch. Example: down at x=40 and
                    // a move to x=150 give deltaX 110 > 100, so showItems becomes 1; a move to
                    // x=-70 gives -110 and showItems 2. Later moves of the same gesture are
                    // ignored until UP or CANCEL clears isTriggered. Returning true on DOWN is
                    // what keeps the MOVE events of the gesture coming to this view.
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                startX = event.getX();
                                isTriggered = false;
                                return true;
                            case MotionEvent.ACTION_MOVE:
                                if (isTriggered) {
                                    return true; // 已经触发过事件，忽略后续滑动
                                }
                                float currentX = event.getX();
                                float deltaX = currentX - startX;
                                // The threshold is in pixels, because getX reports view
                                // coordinates in pixels.
                                if (Math.abs(deltaX) > 100) {
                                    isTriggered = true;
                                    if (deltaX > 0) {
                                        // 向右滑动
                                        LogUtils.log(LogUtils.Type.D,"Test->","1");
                                        showItems=1;
                                        switchDeviceInfo();
                                    } else {
                                        // 向左滑动
                                        showItems=2;
                                        switchDeviceInfo();
                                        LogUtils.log(LogUtils.Type.D,"Test->","2");
                                    }
                                }
                                return true;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                isTriggered = false;
                                return true;
                        }
                        return false;
                    }
                });
            }
        });
    }

    private void initClick() {

        binding.t2FilterNewBuyTv.setOnClickListener(this);
        binding.t2FilterNewType1Layout.setOnClickListener(this);
        binding.t2FilterNewType2Layout.setOnClickListener(this);
        binding.t2FilterNewConfirmTv.setOnClickListener(this);
    }


    /**
     * Runs on the main thread because it writes views. Only messages with the matching type and
     * child type are handled, and only while isSyncData is true. The content is parsed as a
     * DeviceDetailsBean JSON string, and its data replaces t2DataChild before the screen is
     * redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean event) {
        //判断消息来源
        if (TextUtils.equals(event.getType(), "T2ControlNewActivity")) {
            if (TextUtils.equals(event.getChildType(), "T2ControlDataBean")) {
                if (isSyncData) {
                    //初始化组装具体的设备信息
                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(event.getContent(), DeviceDetailsBean.class);
                    t2DataChild = deviceDetailsBean.getData();

                    setDeviceInfo();
                }
            }
        }
    }


    @Override
    protected void initData() {

        Intent mIntent = getIntent();
        if (mIntent != null) {
            // API 33 and later use the typed getParcelableExtra overload; older releases only
            // offer the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                t2DataChild = mIntent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                t2DataChild = mIntent.getParcelableExtra("dataChild");
            }

            //初始化数据和展示
            setDeviceInfo();
        }
    }

    /**
     * The buy and list links pass deviceSerial plus a fixed code that selects the target page. The
     * confirm button checks the mode, then requires the device to be on, then opens a popup. In
     * reset mode, life 40 goes through showResetHintPop first, while life 10 opens showResetPop
     * directly.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.t2FilterNewBuyTv) {
            //购买滤网
            GoodsWebNewActivity.enterThis(mContext, deviceSerial, "5");
        } else if (id == R.id.t2FilterNewType1Layout) {
            //一级滤网列表
            TextHintNewActivity.enterThis(mContext, deviceSerial, "21");
        } else if (id == R.id.t2FilterNewType2Layout) {
            //二级滤网列表
            TextHintNewActivity.enterThis(mContext, deviceSerial, "22");
        } else if (id == R.id.t2FilterNewConfirmTv) {
            //重置按钮

            if (TextUtils.equals(resetOrCleanType, "1")) {
                //重置

                if (!deviceSwitch) {
                    // The toast is text_deviceFilterHint3 with text_deviceFilterHint2 filled in;
                    // the cleaning branch below fills in text_deviceFilterHint1 instead. The
                    // return keeps the popup closed.
                    ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3, getString(R.string.text_deviceFilterHint2)));
                    return;
                }

                if (filterLife > 15) {
                    showResetHintPop();
                } else {
                    showResetPop();
                }
            } else if (TextUtils.equals(resetOrCleanType, "2")) {
                //清洁

                if (!deviceSwitch) {
                    ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3, getString(R.string.text_deviceFilterHint1)));
                    return;
                }
                showCleaningPop();
            }
        }
    }

    /**
     * Tests deviceSerial against the three serial checks of ParameterConst in order and picks six
     * strings from the first match. Any other serial gets empty strings. For the third model the
     * buy link is hidden, and nothing in this class shows it again.
     */
    private void switchDeviceInfo(){
        String name;
        String model;
        String modelContent;
        String name2;
        String model2;
        String modelContent2;

        //设备不一样,展示内容不一样
        if (ParameterConst.isT2Pid(deviceSerial)) {
            //T2
            name = getString(R.string.text_deviceFilter19);
            model = getString(R.string.text_deviceFilterT2_1);
            modelContent = getString(R.string.text_deviceFilterT2_2);

            name2 = getString(R.string.text_deviceFilter22);
            model2 = getString(R.string.text_deviceFilterT2_3);
            modelContent2 = getString(R.string.text_deviceFilterT2_4);

        } else if (ParameterConst.isT2ProPid(deviceSerial)) {
            //T2Pro
            name = getString(R.string.text_deviceFilter19);
            model = getString(R.string.text_deviceFilterT2Pro_1);
            modelContent = getString(R.string.text_deviceFilterT2Pro_2);

            name2 = getString(R.string.text_deviceFilter22);
            model2 = getString(R.string.text_deviceFilterT2Pro_3);
            modelContent2 = getString(R.string.text_deviceFilterT2Pro_4);

        } else if (ParameterConst.isT2MaxPid(deviceSerial)) {
            //T2Max
            binding.t2FilterNewBuyTv.setVisibility(View.GONE);

            name = getString(R.string.text_deviceFilter19);
            model = getString(R.string.text_deviceFilterT2Max_1);
            modelContent = getString(R.string.text_deviceFilterT2Max_2);

            name2 = getString(R.string.text_deviceFilter22);
            model2 = getString(R.string.text_deviceFilterT2Max_3);
            modelContent2 = getString(R.string.text_deviceFilterT2Max_4);
        } else {
            //未知
            name = "";
            model = "";
            modelContent = "";
            name2 = "";
            model2 = "";
            modelContent2 = "";
        }

        // Name and model views get a fixed prefix joined to the chosen text, and the description
        // view gets the text alone. A showItems value other than 1 or 2 leaves all three views
        // unchanged.
        if (showItems == 1){
            binding.t2FilterNewNameTv.setText(getString(R.string.text_newTv69)+name);
            binding.t2FilterNewModelTv.setText(getString(R.string.text_newTv69_2)+model);
            binding.t2FilterNewModelContentTv.setText(modelContent);

        }else if (showItems == 2){
            binding.t2FilterNewNameTv.setText(getString(R.string.text_newTv69)+name2);
            binding.t2FilterNewModelTv.setText(getString(R.string.text_newTv69_2)+model2);
            binding.t2FilterNewModelContentTv.setText(modelContent2);

        }
    }

    /**
     * 初始化数据
     */
    private void setDeviceInfo() {

        // deviceSerial must be set before switchDeviceInfo runs, because that method reads it.
        deviceSerial = t2DataChild.getDeviceSerial();

        switchDeviceInfo();

        //组装填充具体信息
        List<DeviceDetailsBean.DataChild.PropsChild> props = t2DataChild.getProps();

        // object stays null when props is null, when no property has local index "0", or when that
        // value fails to parse. In those cases only the model texts refresh, and the switch, life
        // and mode keep their previous values.
        JSONObject object = null;
        if (props != null) {
            try {
                // Only the first property with local index "0" is used. Its resource category is
                // stored even if its value then fails to parse.
                for (DeviceDetailsBean.DataChild.PropsChild propsChild : props) {
                    if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                        deviceResourceCategory = propsChild.getResourceCategory();
                        String value = propsChild.getValue();
                        object = new JSONObject(value);
                        break;
                    } else {
                        continue;
                    }
                }
            } catch (Exception e) {
                // Any exception here, including a JSON parse error of the value, shows a generic
                // error toast and leaves object null.
                ToastUtil.getInstance().toastContent(R.string.text_error);
            }

        }

        if (object != null) {
            try {
                // getJSONObject throws when "Air_Purifier" is missing or not an object, which
                // lands in the catch below. The opt calls return defaults instead: false for
                // switch, 0 for the integers, and an empty string for the timestamp.
                JSONObject airPurifier = object.getJSONObject("Air_Purifier");
                //设备开关
                deviceSwitch = airPurifier.optBoolean("switch");

                //滤网寿命
                filterLife = airPurifier.optInt("filter_life");
                //滤网使用百分比
                binding.t2FilterNewValueTv.setText(filterLife + getString(R.string.text_scale));

                //滤网寿命更新时间
                String filterLifeTimestamp = airPurifier.optString("filter_life&timestamp");
                // DateUtils converts the timestamp string into the given pattern, and the result
                // fills the text_newTv61 format.
                binding.t2FilterNewTimeTv.setText(String.format(getString(R.string.text_newTv61), DateUtils.getTimeStringToDateString(filterLifeTimestamp, "yyyy年MM月dd日 HH:mm:ss")));

                //滤网预警状态
                int filterWarn = airPurifier.optInt("filter_warn");

                //判断是否需要滤网报警
                isFilterWarnAlarm(filterLife, filterWarn);

            } catch (JSONException e) {
                ToastUtil.getInstance().toastContent("props error");
            }
        }
    }

    /**
     * 滤网寿命百分比和报警
     */
    private void isFilterWarnAlarm(int filterLife, int filterWarn) {

        // Sets the button text and background, the status text and image, the percentage colour
        // and resetOrCleanType from the two inputs. Examples: (16,0) gives cleaning mode; (16,1)
        // gives reset with a green percentage; (15,0) gives reset with the low-life text; (4,0)
        // gives reset with the expired text, both in red. The parameter shadows the field, so
        // callers passing literals do not change filterLife.
        if (filterLife > 15) {

            if (filterWarn == 0) {
                binding.t2FilterNewConfirmTv.setText(R.string.text_newTv76);
                binding.t2FilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_65));
                binding.t2FilterNewStatusTv.setText(R.string.text_newTv60);
                binding.t2FilterNewValueTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
                binding.t2FilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_2);
                resetOrCleanType = "2";
            } else {
                binding.t2FilterNewConfirmTv.setText(R.string.text_newTv56);
                binding.t2FilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_70));
                binding.t2FilterNewStatusTv.setText(R.string.text_newTv58);
                binding.t2FilterNewValueTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
                binding.t2FilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_1);
                resetOrCleanType = "1";
            }
        } else {
            // At 15 or below the mode is always reset, whatever filter_warn says.
            resetOrCleanType = "1";

            if (filterLife < 5) {
                //滤网过期
                binding.t2FilterNewConfirmTv.setText(R.string.text_newTv56);
                binding.t2FilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_75));
                binding.t2FilterNewStatusTv.setText(R.string.text_newTv57);
                binding.t2FilterNewValueTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorF40408));
                binding.t2FilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_3);
            } else {
                //滤网寿命不足15%
                binding.t2FilterNewConfirmTv.setText(R.string.text_newTv56);
                binding.t2FilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_75));
                binding.t2FilterNewStatusTv.setText(R.string.text_newTv57_2);
                binding.t2FilterNewValueTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorF40408));
                binding.t2FilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_3);
            }

        }
    }

    /**
     * 清洁弹窗
     */
    private void showCleaningPop() {

        //弹窗
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);
        // Builds the bottom slider popup for cleaning. Its write of filter_warn_reset with integer
        // 1 is followed, after success, by a second write of filter_warn from
        // setDeviceCommandWrite.
        TextView titleTv = popView.findViewById(R.id.popFilterResetTitleTv);
        TextView contentTv = popView.findViewById(R.id.popFilterResetContentTv);
        MyHorizontalSlidingBlockSeekBar popSeekBar = popView.findViewById(R.id.popFilterResetSlidingBlock);

        titleTv.setText(R.string.text_deviceFilter12);
        popSeekBar.setProgressBarText(getString(R.string.text_deviceFilter18));
        popSeekBar.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_filter_rest_lv_1));
        popSeekBar.setProgressBarForegroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_filter_rest_lv_2));

        contentTv.setText(R.string.text_newTv72);

        PopUtils popLayout1 = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLayout1.setGravity(Gravity.BOTTOM);
        popLayout1.setClick(true);
        popLayout1.showPop(binding.layout_2);

        //滑块拖到底后执行清洁
        popSeekBar.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar mSeekBar, float raw) {
                // raw is compared with exactly 100, so the write starts only when the slider
                // reports its end value. The popup is dismissed before the write begins.
                if (raw == 100) {
                    popLayout1.dismissPopupWindow();

                    JSONObject object = new JSONObject();
                    try {
                        object.put("value", 1);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                    // Event-bus updates are paused from here until 3 s after a successful write,
                    // or until the write fails.
                    isSyncData = false;
                    showLoadingDialog();
                    // Local index "0" and the "Air_Purifier" domain match the property that
                    // setDeviceInfo parses.
                    setDeviceCommandWrite(object.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "filter_warn_reset");
                }
            }
        });

    }

    /**
     * 重置辅助弹窗
     */
    private void showResetHintPop() {

        //弹窗
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_hint_new_layout, null);

        // Extra confirmation shown before a reset when life is above 15. Yes closes it and opens
        // showResetPop, while No and the close icon only dismiss, so no write is sent.
        PopUtils popUtils = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popUtils.setGravity(Gravity.BOTTOM);
        popUtils.setClick(true);
        popUtils.showPop(binding.layout_2);

        TextView popHintNoTv = popView.findViewById(R.id.popHintNoTv);
        TextView popHintYesTv = popView.findViewById(R.id.popHintYesTv);
        ImageView popHintCloseIv = popView.findViewById(R.id.popHintCloseIv);
        TextView popHintContentTv = popView.findViewById(R.id.popHintContentTv);

        popHintContentTv.setText(R.string.text_newTv70);
        popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));

        popHintNoTv.setOnClickListener(view -> popUtils.dismissPopupWindow());

        popHintYesTv.setOnClickListener(view -> {
            popUtils.dismissPopupWindow();
            showResetPop();
        });

        popHintCloseIv.setOnClickListener(view -> {
            popUtils.dismissPopupWindow();
        });

    }

    /**
     * 重置弹窗
     */
    private void showResetPop() {

        //弹窗
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);
        // Same layout and slider as the cleaning popup but with another title. It writes
        // filter_reset with boolean true instead of integer 1, as a single write with no
        // follow-up.
        TextView titleTv = popView.findViewById(R.id.popFilterResetTitleTv);
        TextView contentTv = popView.findViewById(R.id.popFilterResetContentTv);
        MyHorizontalSlidingBlockSeekBar popSeekBar = popView.findViewById(R.id.popFilterResetSlidingBlock);

        titleTv.setText(R.string.text_newTv71);
        popSeekBar.setProgressBarText(getString(R.string.text_deviceFilter18));
        popSeekBar.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_filter_rest_lv_1));
        popSeekBar.setProgressBarForegroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_filter_rest_lv_2));

        contentTv.setText(R.string.text_newTv72);

        PopUtils popLayout1 = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLayout1.setGravity(Gravity.BOTTOM);
        popLayout1.setClick(true);
        popLayout1.showPop(binding.layout_2);

        //滑块拖到底后执行重置
        popSeekBar.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar mSeekBar, float raw) {
                if (raw == 100) {
                    popLayout1.dismissPopupWindow();

                    JSONObject object = new JSONObject();
                    try {
                        object.put("value", true);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    // Event-bus updates are paused from here until 3 s after a successful write,
                    // or until the write fails.
                    isSyncData = false;
                    showLoadingDialog();
                    setDeviceCommandWrite(object.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "filter_reset");
                }
            }
        });
    }

    private void showLoadingDialog() {
        showLoadingNew("");
        // The loading view hides after a fixed 3000 ms, whether or not the request has finished.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 3000);
    }

    /**
     * 设备指令写入
     */
    private void setDeviceCommandWrite(String content, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {

        // Sends one property write as an HTTP PUT: content is the JSON body and the five
        // identifiers go in the parameter map. On success the response text is not read.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), content);

        HashMap<String, String> parms = new HashMap<>();
        parms.put("deviceSerial", deviceSerial);
        parms.put("localIndex", localIndex);
        parms.put("resourceCategory", resourceCategory);
        parms.put("domainIdentifier", domainIdentifier);
        parms.put("propIdentifier", propIdentifier);

        RetrofitUtil.put(mContext, parms, "https://iot.example/api/resource/v3/device/otap/prop", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String json) {

                try {

                    // A successful filter_warn_reset triggers a second call for filter_warn with
                    // value 1. The redraw and the resume of syncing wait for that second success.
                    if (TextUtils.equals(propIdentifier, "filter_warn_reset")) {

                        JSONObject object = new JSONObject();
                        try {
                            object.put("value", 1);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                        setDeviceCommandWrite(object.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "filter_warn");
                    }

                    if (TextUtils.equals(propIdentifier, "filter_reset") || TextUtils.equals(propIdentifier, "filter_warn")) {
                        // With 100 and 1, isFilterWarnAlarm shows the full-life reset state at
                        // once, but the percentage text and the filterLife field stay unchanged.
                        // isSyncData becomes true 3000 ms later, and event-bus data redraws the
                        // screen again after that.
                        isFilterWarnAlarm(100, 1);
                        mainHandler.postDelayed(() -> {
                            isSyncData = true;
                        }, 3000);
                    }

                } catch (Exception exception) {
                    // Any exception in the block shows this toast, including the JSONException
                    // rethrown as RuntimeException.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"));
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                // Syncing resumes at once after a failed write, so event-bus updates redraw the
                // screen again. The loading view still waits for its own timer.
                isSyncData = true;
                ToastUtil.getInstance().toastContent(R.string.text_error);

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                // The base handling runs first; then syncing resumes and the server's message is
                // shown.
                super.onServerErrorMsg(code, msg);
                isSyncData = true;
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onHideLoading(String id) {

            }
        });
    }


}

/*
 * Shows a G2 device's filter status and lets the user reset the filter counter. Device data comes
 * from a parcelable extra, from main-thread events of type "G2ControlNewActivity", or from a
 * refetch after a reset. Each source stores it in g2DataChild and calls setDeviceInfo, which reads
 * the "Humidifier" JSON object from the prop with local index "0" and caches the switch, mode and
 * life values in fields. A mode_switch of 1 selects the purification filter branch and any other
 * value the air filter branch; onClick and the popups follow the same split. A reset is confirmed
 * by dragging a slider to 100 and written with a PUT request, and isSyncData pauses pushed updates
 * until the follow-up refetch ends.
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
import android.view.WindowManager;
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
import com.ixreza.treeow_home.databinding.ActivityG2FilterNewBinding;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Desc: G2滤芯更换 新
 */
public class G2FilterNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initView; every view update in setDeviceInfo, the warning helpers and the popups
     * goes through it.
     */
    private ActivityG2FilterNewBinding binding;

    /**
     * Packs the device snapshot under "dataChild", which initData reads back, so DataChild must be
     * Parcelable. It also packs the two alert flags, then starts this screen from the given
     * context.
     */
    public static void enterThis(Context context, DeviceDetailsBean.DataChild g2DataChild,
                                 boolean isAlert, boolean isAlertType) {
        Intent intent = new Intent(context, G2FilterNewActivity.class);
        intent.putExtra("dataChild", g2DataChild);
        intent.putExtra("isAlert", isAlert);
        intent.putExtra("isAlertType", isAlertType);
        context.startActivity(intent);
    }

    boolean isAlert = false;
    boolean isAlertType = false;

    /**
     * Inflates the view binding, adds its root to the base layout and sets the header. It then
     * wires the four click targets and the event subscription.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityG2FilterNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        //设置头部
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlG1New4);
        setBackViewOnClick();

        initClick();
        initEventBus();
    }

    //是否同步数据，防止数据冲突
    private boolean isSyncData = true;

    //更新数据信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        // Only events typed "G2ControlNewActivity" matter. A "G2ControlDataBean" event carries a
        // full DeviceDetailsBean JSON that replaces g2DataChild and redraws the screen, but it is
        // dropped while isSyncData is false. An "isSwitch" event updates only deviceSwitch, which
        // onClick checks before any reset, and it does not redraw.
        String type = rxBusBean.getType();
        if (TextUtils.equals(type, "G2ControlNewActivity")) {
            String childType = rxBusBean.getChildType();
            if (TextUtils.equals(childType, "G2ControlDataBean")) {
                if (isSyncData) {
                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(rxBusBean.getContent(), DeviceDetailsBean.class);
                    g2DataChild = deviceDetailsBean.getData();
                    setDeviceInfo();
                }
            } else if (TextUtils.equals(childType, "isSwitch")) {
                deviceSwitch = rxBusBean.isBoolean();
            }
        }
    }

    /**
     * All four views share this activity's onClick, which dispatches by view id.
     */
    private void initClick() {
        binding.g2FilterNewType1Layout.setOnClickListener(this);
        binding.g2FilterNewType2Layout.setOnClickListener(this);
        binding.g2FilterNewType3Layout.setOnClickListener(this);
        binding.g2FilterNewWarningTv.setOnClickListener(this);
    }

    /**
     * Current device snapshot, replaced as a whole by the intent extra, by pushed events or by the
     * refetch; setDeviceInfo derives every cached field from it.
     */
    private DeviceDetailsBean.DataChild g2DataChild;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // On API 33 and up the typed getParcelableExtra overload is used; older releases only
            // have the untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                g2DataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                g2DataChild = intent.getParcelableExtra("dataChild");
            }
            setDeviceInfo();
        }
    }

    @Override
    public void onClick(View view) {
        // The filter-info target depends on modeSwitchPurification, and the two guide screens
        // receive deviceSerial. All of these use values cached by the last setDeviceInfo call.
        int id = view.getId();
        if (id == R.id.g2FilterNewType1Layout) {
            //滤芯信息
            if (modeSwitchPurification == 1) {
                G2FilterNewTypePurificationActivity.enterThis(mContext, g2DataChild);
            } else {
                G2FilterNewType1Activity.enterThis(mContext, g2DataChild);
            }
        } else if (id == R.id.g2FilterNewType2Layout) {
            //如何更换滤芯
            G2FilterNewType2Activity.enterThis(mContext, deviceSerial);
        } else if (id == R.id.g2FilterNewType3Layout) {
            //如何购买滤芯
            G2FilterNewType3Activity.enterThis(mContext, deviceSerial);
        } else if (id == R.id.g2FilterNewWarningTv) {
            //滤网更换提醒,倍净化判断循环还是硬性滤芯，然后判断开关是否开启
            if (modeSwitchPurification == 1) {
                //daysLife 判断提示还是可以操作 只有净化
                if (!deviceSwitch) {
                    // A reset is refused with a toast while the cached switch value is false,
                    // whether it came from props or from an "isSwitch" event.
                    ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3, getString(R.string.text_deviceFilterHint2)), 1);
                    return;
                }
                // The threshold matches isPurificationFilterWarnAlarm. For example, 3 days left
                // goes straight to the slider, while 12 days first shows a hint popup whose
                // confirm button opens the same slider.
                if (purificationFilterLifeDays <= 5) {
                    //提交重置
                    showPurificationResetPop();
                } else {
                    //输出重置提示
                    showPurificationResetHintPop();
                }
            } else {
                // The air filter branch has the same switch guard. Its threshold is exactly 0, so
                // filterLife 0 opens the slider, while 40 shows the hint popup first.
                if (!deviceSwitch) {
                    ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3, getString(R.string.text_deviceFilterHint2)), 1);
                    return;
                }
                //空气滤芯
                if (filterLife == 0) {
                    //提交重置
                    showResetPop();
                } else {
                    //输出重置提示
                    showResetHintPop();
                }
            }
        }
    }

    /**
     * Fetches fresh device details for the current serial and redraws the screen; g2DataChild must
     * already be set. It runs three seconds after a successful reset write, and its onHideLoading
     * ends the sync pause.
     */
    private void getDeviceDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceSerial", g2DataChild.getDeviceSerial());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Uses the okhttp3 create(MediaType, String) form, sending the JSON as the request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, "https://iot.example/api/resource/device/info", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onSuccess(String s) {
                try {
                    // Replaces g2DataChild first. It then repeats setDeviceInfo's checks: a prop
                    // with local index "0" whose value parses, and a G2 pid. Only when both pass
                    // is the screen redrawn; otherwise the new snapshot is kept but the old values
                    // stay on screen.
                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(s, DeviceDetailsBean.class);
                    g2DataChild = deviceDetailsBean.getData();

                    //解析数据
                    List<DeviceDetailsBean.DataChild.PropsChild> props = g2DataChild.getProps();
                    // The pid is the text before the first colon, e.g. "P1:abc" gives "P1"; a
                    // serial without a colon is used whole.
                    String[] deviceSplit = g2DataChild.getDeviceSerial().split(":");
                    String pidValue = deviceSplit[0];
                    JSONObject propsJsonObject = null;

                    if (props != null) {
                        try {
                            for (DeviceDetailsBean.DataChild.PropsChild propsChild : props) {
                                if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                                    String value = propsChild.getValue();
                                    propsJsonObject = new JSONObject(value);
                                    break;
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    if (propsJsonObject != null) {
                        if (ParameterConst.isG2Pid(pidValue)) {
                            setDeviceInfo();
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDetailsError"), 1);
                }
            }

            // Network failures are not reported to the user here, and the screen keeps its
            // previous values.
            @Override
            public void onError(Throwable e, String errorCode, String msg) {

            }

            @Override
            public void onServerErrorMsg(int errorNo, String errorMsg) {
                // The base handling runs first, then the server's message is shown as a toast.
                super.onServerErrorMsg(errorNo, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg, 1);
            }

            @Override
            public void onHideLoading(String msg) {
                // Resumes pushed updates that the reset sliders paused, so later
                // "G2ControlDataBean" events redraw the screen again.
                isSyncData = true;
            }


            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * Cached by setDeviceInfo from the last snapshot. Each mode branch writes only its own life
     * field, so the other one keeps whatever it held before. deviceResourceCategory comes from
     * prop "0" and is sent back as resourceCategory in writes.
     */
    private String deviceResourceCategory;
    private String deviceSerial;
    private boolean deviceSwitch;
    private int filterLife;
    private int modeSwitchPurification;
    private int purificationFilterLifeDays;

    /**
     * 设置设备属性值
     * 1，判断滤芯是空气净化吗
     * 2，设置滤芯百分比
     * 2.1，设置按钮Tips
     */
    private void setDeviceInfo() {
        // If reading the serial throws, an empty serial is stored and the error is logged instead
        // of leaving the field unset.
        try {
            deviceSerial = g2DataChild.getDeviceSerial();
        } catch (Exception e) {
            deviceSerial = "";
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }

        List<DeviceDetailsBean.DataChild.PropsChild> props = g2DataChild.getProps();
        String[] deviceSplit = deviceSerial.split(":");
        String pidValue = deviceSplit[0];
        JSONObject propsJsonObject = null;
        // Takes the first prop whose local index is "0". Its resource category is stored before
        // the value is parsed, so it is kept even when parsing fails. A parse failure shows a
        // toast and leaves propsJsonObject null, so no view is updated.
        if (props != null) {
            try {
                for (DeviceDetailsBean.DataChild.PropsChild propsChild : props) {
                    if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                        deviceResourceCategory = propsChild.getResourceCategory();
                        String value = propsChild.getValue();
                        propsJsonObject = new JSONObject(value);
                        break;
                    }
                }
            } catch (Exception e) {
                ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_errorValue), "props=null"), 1);
            }
        }

        //详细json结构
        if (propsJsonObject != null) {
            // Non-G2 pids leave the screen and the cached mode values untouched.
            if (ParameterConst.isG2Pid(pidValue)) {
                try {
                    // A missing "Humidifier" object throws and ends in the "props error" toast.
                    // Missing keys read through optBoolean or optInt default to false or 0, so an
                    // absent filter_life counts as an empty filter and shows the warning.
                    JSONObject Humidifier = propsJsonObject.getJSONObject("Humidifier");
                    LogUtils.printJson(LogUtils.Type.D, "Test->", JSONUtils.toString(Humidifier), "设备滤芯json数据");
                    deviceSwitch = Humidifier.optBoolean("switch");
                    modeSwitchPurification = Humidifier.optInt("mode_switch");
                    if (modeSwitchPurification == 1) {
                        //净化器设备，展示净化滤芯数据
                        binding.g2FilterIconIv.setImageResource(R.mipmap.ic_new_details_8);
                        binding.g2FilterTitleTv.setText(R.string.text_controlG2New5);

                        // The day count is passed unchanged as the circle's progress, e.g. 30 days
                        // gives progress 30. The remaining-time text is hidden in this mode.
                        purificationFilterLifeDays = Humidifier.optInt("filter_life_days");
                        isPurificationFilterWarnAlarm(purificationFilterLifeDays);
                        binding.g2FilterNewRemainingDayTv.setVisibility(View.GONE);
                        binding.g2FilterNewRemainingDayCircleView.setCurrentProgress(purificationFilterLifeDays);
                    } else {
                        //空气滤芯
                        binding.g2FilterIconIv.setImageResource(R.mipmap.ic_new_filter_1);
                        binding.g2FilterTitleTv.setText(R.string.text_controlG1New1);
                        //剩余时长
                        filterLife = Humidifier.optInt("filter_life");
                        isFilterWarnAlarm(filterLife);
                        int i = Humidifier.optInt("filter_hours");
                        binding.g2FilterNewRemainingDayTv.setVisibility(View.VISIBLE);
                        binding.g2FilterNewRemainingDayTv.setText(
                                String.format(getString(R.string.text_newTv28_2), String.valueOf(i)));
                        binding.g2FilterNewRemainingDayCircleView.setCurrentProgress(filterLife);
                    }
                } catch (JSONException e) {
                    ToastUtil.getInstance().toastContent("props error", 1);
                }
            }
        }
    }

    /**
     * Only a value of exactly 0 shows the warning with the air filter texts. Any other value hides
     * the layout without changing the texts.
     */
    private void isFilterWarnAlarm(int currentFilterLife) {
        if (currentFilterLife == 0) {
            binding.g2FilterNewWarningTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_76));
            binding.g2FilterNewWarningTv.setText(R.string.text_controlG2New8_2);
            binding.g2FilterNewHintTv.setText(R.string.text_controlG2New11_2);
            binding.g2FilterNewWarningLayout.setVisibility(View.VISIBLE);
        } else {
            binding.g2FilterNewWarningLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Days 0 through 5, and any negative value, show the same warning and hint; 6 or more hides
     * the layout. For example, 5 shows it and 6 hides it. Errors are only logged, so a failure
     * leaves the warning as it was.
     */
    private void isPurificationFilterWarnAlarm(int day) {
        try {
            boolean b = false;
            if (day == 0) {
                binding.g2FilterNewWarningTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_76));
                binding.g2FilterNewWarningTv.setText(R.string.text_controlG2New10);
                binding.g2FilterNewHintTv.setText(R.string.text_controlG2New2_3);
                b = true;
            } else if (day <= 5) {
                binding.g2FilterNewWarningTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_76));
                binding.g2FilterNewWarningTv.setText(R.string.text_controlG2New10);
                binding.g2FilterNewHintTv.setText(R.string.text_controlG2New2_3);
                b = true;
            }
            if (b) {
                binding.g2FilterNewWarningLayout.setVisibility(View.VISIBLE);
            } else {
                binding.g2FilterNewWarningLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
    }

    /**
     * A bottom popup anchored to layout_2 whose text says the air filter is not yet used up.
     * Confirming closes it and opens showResetPop; the other two buttons only close it.
     */
    private void showResetHintPop() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_hint_new_layout, null);
        PopUtils popLayout = new PopUtils(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView popHintTitleTv = popView.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = popView.findViewById(R.id.popHintContentTv);
        //修改文本
        popHintTitleTv.setText(R.string.text_deviceFilter9);
        popHintContentTv.setText(R.string.text_deviceFilter16_2);
        popLayout.setGravity(Gravity.BOTTOM);
        popLayout.setClick(true);
        popLayout.showPop(binding.layout_2);

        //设置popup可点击内容
        TextView popHintNoTv = popView.findViewById(R.id.popHintNoTv);
        TextView popHintYesTv = popView.findViewById(R.id.popHintYesTv);
        ImageView popHintCloseIv = popView.findViewById(R.id.popHintCloseIv);
        popHintNoTv.setOnClickListener(v -> {
            //关闭当前popup
            popLayout.dismissPopupWindow();
        });
        popHintYesTv.setOnClickListener(view -> {
            //再次点击弹起重置pop
            popLayout.dismissPopupWindow();
            showResetPop();
        });
        popHintCloseIv.setOnClickListener(view -> {
            popLayout.dismissPopupWindow();
        });

    }

    /**
     * 重置
     */
    private void showResetPop() {
        // Builds the air filter reset popup with a sliding confirmation bar. The listener is
        // attached after the popup is shown, and nothing is sent until the slider reports 100.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);
        //设置popup可点击内容
        TextView popFilterResetContentTv = popView.findViewById(R.id.popFilterResetContentTv);
        TextView popFilterResetTitleTv = popView.findViewById(R.id.popFilterResetTitleTv);
        MyHorizontalSlidingBlockSeekBar filterResetSlidingBlock = popView.findViewById(R.id.popFilterResetSlidingBlock);
        popFilterResetTitleTv.setText(R.string.text_deviceFilter17_2);
        filterResetSlidingBlock.setProgressBarText(getString(R.string.text_deviceFilter18));
        popFilterResetContentTv.setText(R.string.text_deviceFilter14_2);
        //PopupWindow 创建
        PopUtils popLayout = new PopUtils(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //设置显示位置
        popLayout.setGravity(Gravity.BOTTOM);
        //点击外部消失
        popLayout.setClick(true);
        popLayout.showPop(binding.layout_2);

        //popup进度拖动监听
        filterResetSlidingBlock.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar MHorizontalSlidingBlockSeekBar, float progress) {
                // Fires only when the slider reports exactly 100. It closes the popup and writes
                // {"value":true} to the "filter_warn_reset" property of the "Humidifier" domain at
                // local index "0".
                if (progress == 100) {
                    popLayout.dismissPopupWindow();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("value", true);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    // Cleared before the write so pushed "G2ControlDataBean" events don't
                    // overwrite the values shown right after the reset. It is set back to true
                    // in getDeviceDetails' onHideLoading, or when the write fails, so updates
                    // stay paused until that refetch finishes loading.
                    isSyncData = false;
                    // Shows a loading view that closes on its own after three seconds, whatever
                    // the request does.
                    showLoadingDialog();
                    setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "filter_warn_reset");

                }
            }
        });

    }

    /**
     * The same hint flow as showResetHintPop, with purification content text. Confirming opens
     * showPurificationResetPop instead.
     */
    private void showPurificationResetHintPop() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_hint_new_layout, null);
        PopUtils popLayout = new PopUtils(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView popHintTitleTv = popView.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = popView.findViewById(R.id.popHintContentTv);
        //修改文本
        popHintTitleTv.setText(R.string.text_deviceFilter9);
        popHintContentTv.setText(R.string.text_deviceFilter16_3);
        popLayout.setGravity(Gravity.BOTTOM);
        popLayout.setClick(true);
        popLayout.showPop(binding.layout_2);

        //设置popup可点击内容
        TextView popHintNoTv = popView.findViewById(R.id.popHintNoTv);
        TextView popHintYesTv = popView.findViewById(R.id.popHintYesTv);
        ImageView popHintCloseIv = popView.findViewById(R.id.popHintCloseIv);
        popHintNoTv.setOnClickListener(v -> {
            //关闭当前popup
            popLayout.dismissPopupWindow();
        });
        popHintYesTv.setOnClickListener(view -> {
            //再次点击弹起重置pop
            popLayout.dismissPopupWindow();
            showPurificationResetPop();
        });
        popHintCloseIv.setOnClickListener(view -> {
            popLayout.dismissPopupWindow();
        });

    }

    /**
     * The same slider flow as showResetPop, with purification title and content texts.
     */
    private void showPurificationResetPop() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);
        TextView popFilterResetContentTv = popView.findViewById(R.id.popFilterResetContentTv);
        TextView popFilterResetTitleTv = popView.findViewById(R.id.popFilterResetTitleTv);
        MyHorizontalSlidingBlockSeekBar filterResetSlidingBlock = popView.findViewById(R.id.popFilterResetSlidingBlock);
        popFilterResetTitleTv.setText(R.string.text_deviceFilter17);
        filterResetSlidingBlock.setProgressBarText(getString(R.string.text_deviceFilter18));
        popFilterResetContentTv.setText(R.string.text_deviceFilter14_1);
        //PopupWindow 创建
        PopUtils popLayout = new PopUtils(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //设置显示位置
        popLayout.setGravity(Gravity.BOTTOM);
        //点击外部消失
        popLayout.setClick(true);
        popLayout.showPop(binding.layout_2);

        //popup进度拖动监听
        filterResetSlidingBlock.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar MHorizontalSlidingBlockSeekBar, float progress) {
                if (progress == 100) {
                    popLayout.dismissPopupWindow();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The purification reset sends the number 1 rather than true, to the
                        // "air_filter_reset" property.
                        jsonObject.put("value", 1);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    // Pauses pushed updates for the same reason as the air filter reset. The
                    // write's failure callbacks or the later refetch resume them.
                    isSyncData = false;
                    showLoadingDialog();
                    setDeviceCommandWrite(jsonObject.toString(), deviceSerial, "0", deviceResourceCategory, "Humidifier", "air_filter_reset");
                }
            }
        });
    }

    /**
     * Shows the loading view and queues hideLoading on mainHandler for 3000 ms later. The timer is
     * not tied to any request.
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
     * 提交设备数据
     */
    private void setDeviceCommandWrite(String jsonStr, String deviceSerial, String localIndex, String deviceResourceCategory, String domain, String propIdentifier) {

        // The body carries only the command value. The device and property identifiers go to
        // RetrofitUtil.put separately, in the map.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);

        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("deviceSerial", deviceSerial);
        stringHashMap.put("localIndex", localIndex);
        stringHashMap.put("resourceCategory", deviceResourceCategory);
        stringHashMap.put("domainIdentifier", domain);
        stringHashMap.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, stringHashMap, "https://iot.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    // Draws a full filter at once instead of waiting for the device: progress 100
                    // and the warning hidden. In air mode the text shows 336 hours. The warning
                    // helpers, called with 100, keep the warning hidden.
                    binding.g2FilterNewRemainingDayCircleView.setCurrentProgress(100);
                    binding.g2FilterNewWarningLayout.setVisibility(View.GONE);
                    if (modeSwitchPurification == 1) {
                        isPurificationFilterWarnAlarm(100);
                        binding.g2FilterNewRemainingDayTv.setVisibility(View.GONE);
                    } else {
                        binding.g2FilterNewRemainingDayTv.setText(String.format(getString(R.string.text_newTv28_2), String.valueOf(336)));
                        binding.g2FilterNewRemainingDayTv.setVisibility(View.VISIBLE);
                        isFilterWarnAlarm(100);
                    }
                    // The refetch is delayed three seconds; its onHideLoading sets isSyncData back
                    // to true.
                    mainHandler.postDelayed(() -> {
                        //重新获取数据
                        getDeviceDetails();
                    }, 3000);
                } catch (Exception e) {
                    // Any failure while redrawing shows a "parseWriteError" toast, and the refetch
                    // is not scheduled.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"), 1);
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {
                // No refetch follows a failed write, so pushed updates are resumed here.
                isSyncData = true;
            }

            @Override
            public void onHideLoading(String msg) {

            }

            @Override
            public void onServerErrorMsg(int errorNo, String errorMsg) {
                super.onServerErrorMsg(errorNo, errorMsg);
                // Also resumes pushed updates, then shows the server's message as a toast.
                isSyncData = true;
                ToastUtil.getInstance().toastContent(errorMsg, 1);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

}

/*
 * Shows an air purifier's filter life and formaldehyde state for one device, and lets the user
 * reset the filter or run a formaldehyde clean. Device data comes first from the launching intent
 * and later from event bus messages. setDeviceInfo parses the switch prop's JSON into fields, and
 * isFilterWarnAlarm turns filter life and warning level into a status look and a confirm action
 * stored in resetOrCleanType. The confirm button reads that type to open a hint, reset or clean
 * sheet; a completed slide there sends a property write over HTTP. isSyncData is shared by these
 * paths: it is cleared before a write so pushed data is dropped, and set again once the write
 * ends.
 */
package com.ixreza.treeow_home.ui.main.control.newui.k3;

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
import com.ixreza.treeow_home.databinding.ActivityK3FilterNewBinding;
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
 * Registered as the click listener for the four views wired in initClick, and as an event bus
 * subscriber through onMoonEvent.
 */
public class K3FilterNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityK3FilterNewBinding binding;

    /**
     * Current device snapshot, read by setDeviceInfo, which needs it to be non-null. Each accepted
     * event bus message replaces it.
     */
    private DeviceDetailsBean.DataChild K3DataChild;

    /**
     * Both are filled by setDeviceInfo from the prop with local index "0" and passed to every
     * property write. They stay null until such a prop is found.
     */
    private String deviceSerial, deviceResourceCategory;

    private boolean isFilterType1Show = false;

    private boolean isFilterType2Show = false;

    /**
     * Set only by isFilterWarnAlarm: "1" makes the confirm button reset the filter, and "2" makes
     * it start a formaldehyde clean.
     */
    private String resetOrCleanType = "1";

    /**
     * Percentage read from filter_life. onClick uses it to decide whether a reset needs a
     * confirmation hint first, and isFilterWarnAlarm uses it to choose the state.
     */
    private int filterLife;

    /**
     * Gate for onMoonEvent. It is false from the start of a write until the write fails, or until
     * 3 seconds after a final write succeeds.
     */
    private boolean isSyncData = true;

    /**
     * Changed only by the swipe listener. switchDeviceInfo ignores any value other than 1 and 2.
     */
    private int showItems = 1;  // 1对应滤芯   2对应甲醛

    /**
     * Read from the Air_Purifier "switch" value, with false when it is missing. Both confirm
     * actions are refused with a toast while it is false.
     */
    private boolean deviceSwitch;

    /**
     * 进入当前界面
     *
     * @ param context
     */
    public static void enterThis(Context context, DeviceDetailsBean.DataChild dataChild) {
        // The key "dataChild" must match the one initData reads. The DataChild object travels as a
        // Parcelable extra.
        Intent enterIntent = new Intent(context, K3FilterNewActivity.class);
        enterIntent.putExtra("dataChild", dataChild);
        context.startActivity(enterIntent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding must exist before any other setup, because every later step reaches its
        // views through it.
        binding = ActivityK3FilterNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        //设置页面基础布局  颜色  背景图片等
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_controlG1New4);
        setBackViewOnClick();
        //注册 eventBus  用以接受消息更新界面
        initEventBus();
        //点击事件
        initClick();

        initSwitchFilter();
    }

    private void initSwitchFilter() {
        // Posting delays attaching the touch listener until the view's queued work runs, which is
        // after initView has returned.
        binding.k3FilterNewModelLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.k3FilterNewModelLayout.setOnTouchListener(new View.OnTouchListener() {
                    // Per-gesture state kept inside the listener: the X position at ACTION_DOWN,
                    // and whether this gesture has already switched the texts.
                    private float startX = 0;
                    private boolean isTriggered = false;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            // Returning true on ACTION_DOWN is what makes Android deliver the
                            // later MOVE and UP events of the same gesture to this listener.
                            case MotionEvent.ACTION_DOWN:
                                // 记录开始触摸的X坐标
                                startX = event.getX();
                                isTriggered = false; // 重置触发标志位
                                return true; // 表示事件已处理，不再向下传递
                            case MotionEvent.ACTION_MOVE:
                                // 如果已经触发过，不再处理
                                if (isTriggered) {
                                    return true;
                                }
                                float currentX = event.getX();
                                // deltaX is measured from the DOWN point, not from the previous
                                // MOVE, so slow drags add up until they pass the threshold.
                                float deltaX = currentX - startX;

                                // 设定阈值，避免轻微的触摸
                                if (Math.abs(deltaX) > 100) {
                                    // Example: DOWN at x=50 and MOVE to x=170 gives deltaX 120,
                                    // which is past the 100-pixel threshold, so a right swipe
                                    // shows the filter texts. MOVE to x=-80 gives -130 and shows
                                    // the formaldehyde texts. Later moves in the same gesture do
                                    // nothing.
                                    isTriggered = true; // 标记为已触发
                                    if (deltaX > 0) {
                                        // 向右滑动
                                        LogUtils.log(LogUtils.Type.D, "Test->", "1");
                                        showItems = 1;
                                        switchDeviceInfo();
                                    } else {
                                        // 向左滑动
                                        showItems = 2;
                                        switchDeviceInfo();
                                        LogUtils.log(LogUtils.Type.D, "Test->", "2");
                                    }
                                }
                                return true; // 表示事件已处理，不再向下传递
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                // 重置触发标志位
                                isTriggered = false;
                                return true; // 表示事件已处理，不再向下传递
                        }
                        // Reached only for other actions, such as extra pointers; those are passed
                        // on unhandled.
                        return false; // 表示事件未处理，向下传递
                    }
                });
            }
        });

    }

    /**
     * All four views share the activity's onClick, which dispatches on the view id.
     */
    private void initClick() {
        binding.k3FilterNewBuyTv.setOnClickListener(this);
        binding.k3FilterNewType1Layout.setOnClickListener(this);
        binding.k3FilterNewType2Layout.setOnClickListener(this);
        binding.k3FilterNewConfirmTv.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean message) {
        // Only messages of this type and child type are applied. The content is a full
        // DeviceDetailsBean JSON; its data part replaces the snapshot and the screen is redrawn,
        // but only while no write is pending.
        if (TextUtils.equals(message.getType(), "K3ControlNewActivity")) {
            if (TextUtils.equals(message.getChildType(), "K3ControlDataBean")) {
                if (isSyncData) {
                    LogUtils.log(LogUtils.Type.D, "Test->", "同步数据");
                    K3DataChild = JSONUtils.toObjectClass(message.getContent(), DeviceDetailsBean.class).getData();
                    //标题等信息展示
                    setDeviceInfo();
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Views are filled only when an intent is present. Without one, K3DataChild stays null and
        // setDeviceInfo is not called.
        Intent dataIntent = getIntent();
        if (dataIntent != null) {
            //适配 Android13 兼容处理
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                K3DataChild = dataIntent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                K3DataChild = dataIntent.getParcelableExtra("dataChild");
            }
            // The starting texts match the filter page (showItems 1). switchDeviceInfo swaps them
            // later when the user swipes.
            binding.k3FilterNewNameTv.setText(getString(R.string.text_newTv69) + getString(R.string.text_deviceFilter19));

            binding.k3FilterNewModelTv.setText(getString(R.string.text_newTv69_2) + getString(R.string.text_deviceFilterK3_1));

            binding.k3FilterNewModelContentTv.setText(R.string.text_deviceFilterK3_2);
            //标题等信息展示
            setDeviceInfo();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each branch opens another screen with the device serial and a fixed string code that the
        // opened screen reads.
        if (id == R.id.k3FilterNewBuyTv) {
            //滤芯
            GoodsWebNewActivity.enterThis(mContext, deviceSerial, "6");
        } else if (id == R.id.k3FilterNewType1Layout) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "21");
        } else if (id == R.id.k3FilterNewType2Layout) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "22");
        } else if (id == R.id.k3FilterNewConfirmTv) {
            //  清理
            if (TextUtils.equals(resetOrCleanType, "1")) {
                // A reset needs the purifier switched on. When it is off, only a toast built from
                // the shared hint template appears and no sheet opens.
                if(!deviceSwitch){
                    ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3,getString(R.string.text_deviceFilterHint2)));
                    return;
                }
                // Example: filterLife 30 opens the confirmation hint first. filterLife 3 goes
                // straight to the reset sheet.
                if (filterLife > 5) {
                    showResetHintPop();
                } else {
                    showResetPop();
                }
            } else if (TextUtils.equals(resetOrCleanType, "2")) {
                // Cleaning also needs the purifier switched on. The toast uses the same template
                // with a different argument.
                if(!deviceSwitch){
                    ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3,getString(R.string.text_deviceFilterHint1)));
                    return;
                }
                showCleaningPop();
            }
        }
    }

    /**
     * 切换滤芯寿命和甲醛清理
     */
    private void switchDeviceInfo() {
        String k3Name = getString(R.string.text_deviceFilter19);
        String k3ModelTitleStr = getString(R.string.text_deviceFilterK3_1);
        String k3ModelContentStr = getString(R.string.text_deviceFilterK3_2);

        String k3Name_2 = getString(R.string.text_deviceFilter22);
        String k3ModelTitleStr_2 = getString(R.string.text_deviceFilterK3_1_2);
        String k3ModelContentStr_2 = getString(R.string.text_deviceFilterK3_2_2);

        // Only the three descriptive texts change. Filter life, status and the confirm button keep
        // showing the same data on both pages.
        if (showItems == 1) {
            binding.k3FilterNewNameTv.setText(getString(R.string.text_newTv69) + k3Name);
            binding.k3FilterNewModelTv.setText(getString(R.string.text_newTv69_2) + k3ModelTitleStr);
            binding.k3FilterNewModelContentTv.setText(k3ModelContentStr);
        } else if (showItems == 2) {
            binding.k3FilterNewNameTv.setText(getString(R.string.text_newTv69) + k3Name_2);
            binding.k3FilterNewModelTv.setText(getString(R.string.text_newTv69_2) + k3ModelTitleStr_2);
            binding.k3FilterNewModelContentTv.setText(k3ModelContentStr_2);
        }
    }

    /**
     * 标题等信息展示
     */
    private void setDeviceInfo() {
        // K3DataChild is dereferenced here without a check, so callers must have set it.
        deviceSerial = K3DataChild.getDeviceSerial();

        List<DeviceDetailsBean.DataChild.PropsChild> dataProps = K3DataChild.getProps();

        JSONObject propsObj = null;

        // A null props list leaves every derived field and view unchanged.
        if (dataProps != null) {
            try {
                // Only the first prop with local index "0" is used. Its value is a JSON string
                // that holds the Air_Purifier object.
                for (DeviceDetailsBean.DataChild.PropsChild propsChild : dataProps) {
                    //判断是不是开关  开关的索引值为 0
                    if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                        //当前设备的资源类别
                        deviceResourceCategory = propsChild.getResourceCategory();

                        String propsValue = propsChild.getValue();

                        propsObj = new JSONObject(propsValue);
                        break;
                    }
                }
            } catch (Exception e) {
                // Any failure here, including a value that cannot be parsed, shows a generic
                // error. propsObj is assigned last, so it stays null and the second block is
                // skipped.
                ToastUtil.getInstance().toastContent(R.string.text_error);
            }
        }

        if (propsObj != null) {
            try {
                // getJSONObject throws when Air_Purifier is missing, which jumps to the "props
                // error" toast. The opt reads below fall back to false, 0 or an empty string
                // instead of throwing.
                JSONObject jsonObject = propsObj.getJSONObject("Air_Purifier");

                deviceSwitch = jsonObject.optBoolean("switch");

                // 获取到 "filter_life" 的值
                filterLife = jsonObject.optInt("filter_life");
                // Shown as the number followed by the scale suffix string. A missing filter_life
                // shows 0 and leads to the red replace state.
                binding.k3FilterNewValueTv.setText(filterLife + getString(R.string.text_scale));
                // 获取到 "filter_life" 的值对应的时间戳
                String filterLifeTimestamp = jsonObject.optString("filter_life&timestamp");
                binding.k3FilterNewTimeTv.setText(String.format(getString(R.string.text_newTv61), DateUtils.getTimeStringToDateString(filterLifeTimestamp, "yyyy年MM月dd日 HH:mm:ss")));
                // 获取到 "甲醛等级" 的值
                int formaldehydeLv = jsonObject.optInt("filter_warn");

                //是否处理过甲醛
                isFilterWarnAlarm(filterLife, formaldehydeLv);

            } catch (JSONException e) {
                // Only JSONException is caught here. Other exceptions from the view updates
                // propagate.
                ToastUtil.getInstance().toastContent("props error");
            }
        }
    }

    /**
     * 是否处理过甲醛
     *
     * @ param value
     */
    private void isFilterWarnAlarm(int value, int formaldehyde) {

        // There are three states. Life 0 to 5 is red with the reset action, and life 0 only
        // changes the status text. Life above 5 with warning level 0 is green with the clean
        // action. Any other case is green with the reset action.
        if (value <= 5) {
            resetOrCleanType = "1";
            //寿命为 0 强制更换滤芯
            if (value == 0) {
                binding.k3FilterNewConfirmTv.setText(R.string.text_newTv56);
                binding.k3FilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_75));

                binding.k3FilterNewStatusTv.setText(R.string.text_newTv57);
                binding.k3FilterNewValueTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorF40408));
                binding.k3FilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_3);
            } else {
                binding.k3FilterNewConfirmTv.setText(R.string.text_newTv56);
                binding.k3FilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_75));

                binding.k3FilterNewStatusTv.setText(R.string.text_newTv57_2);
                binding.k3FilterNewValueTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorF40408));
                binding.k3FilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_3);
            }
        } else {
            //寿命大于5  判断甲醛是否处理过
            if (formaldehyde == 0) {
                binding.k3FilterNewConfirmTv.setText(R.string.text_newTv76);
                binding.k3FilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_65));

                binding.k3FilterNewStatusTv.setText(R.string.text_newTv60);
                binding.k3FilterNewValueTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
                binding.k3FilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_2);
                resetOrCleanType = "2";
            } else {
                //一直使用
                binding.k3FilterNewConfirmTv.setText(R.string.text_newTv56);
                binding.k3FilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_70));

                binding.k3FilterNewStatusTv.setText(R.string.text_newTv58);
                binding.k3FilterNewValueTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
                binding.k3FilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_1);
                resetOrCleanType = "1";
            }
        }
    }

    /**
     * 清理
     */
    private void showCleaningPop() {
        // 获取布局文件
        View mPopLayout = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);
        // Reuses the reset sheet layout and its slider. Only the title differs from showResetPop,
        // and a completed slide writes filter_warn_reset instead of filter_reset.
        TextView resetTitleTv, resetContentTv;
        MyHorizontalSlidingBlockSeekBar resetSlidingBlock;

        resetTitleTv = mPopLayout.findViewById(R.id.popFilterResetTitleTv);
        resetContentTv = mPopLayout.findViewById(R.id.popFilterResetContentTv);
        resetSlidingBlock = mPopLayout.findViewById(R.id.popFilterResetSlidingBlock);

        resetTitleTv.setText(R.string.text_deviceFilter12);

        resetSlidingBlock.setProgressBarText(getString(R.string.text_deviceFilter18));
        resetSlidingBlock.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_filter_rest_lv_1));
        resetSlidingBlock.setProgressBarForegroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_filter_rest_lv_2));
        resetContentTv.setText(R.string.text_newTv72);

        PopUtils popLayout1 = new PopUtils(mPopLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLayout1.setGravity(Gravity.BOTTOM);

        popLayout1.setClick(true);
        popLayout1.showPop(binding.layout_2);

        // The listener is attached after the sheet is shown. The write starts only when the slider
        // reports progress of exactly 100, and the sheet is dismissed before the request is built.
        resetSlidingBlock.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar slidingBlock, float progress) {
                if (progress == 100) {
                    popLayout1.dismissPopupWindow();

                    JSONObject resetObject = new JSONObject();
                    try {
                        // The reset flag is written as the integer 1. A successful write then
                        // chains a second write of filter_warn in onSuccess.
                        resetObject.put("value", 1);
                    } catch (JSONException e) {
                        // put throws only for a null key or a non-finite number, so this rethrow
                        // is not reached with these arguments.
                        throw new RuntimeException(e);
                    }
                    // Pushed device data is ignored from here on, so a stale report cannot
                    // overwrite the state shown after the write. setDeviceCommandWrite turns
                    // syncing back on 3 seconds after success, or at once when a write fails.
                    isSyncData = false;

                    //显示加载布局
                    showLoadingDialog();

                    // Local index "0" and the resource category are the ones setDeviceInfo found
                    // for the switch prop.
                    setDeviceCommandWrite(resetObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "filter_warn_reset");
                }
            }
        });
    }

    /**
     * 滤芯更换提示
     */
    private void showResetHintPop() {
        // 获取布局文件
        View mPopLayout = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_hint_new_layout, null);
        // Shown instead of the reset sheet when life is above 5. Only the yes button continues to
        // showResetPop, after dismissing this sheet; no and close just dismiss it.
        TextView noTv, yesTv, contentTv;
        ImageView closeIv;
        PopUtils popLayout = new PopUtils(mPopLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLayout.setGravity(Gravity.BOTTOM);

        popLayout.setClick(true);
        popLayout.showPop(binding.layout_2);

        noTv = mPopLayout.findViewById(R.id.popHintNoTv);
        yesTv = mPopLayout.findViewById(R.id.popHintYesTv);
        closeIv = mPopLayout.findViewById(R.id.popHintCloseIv);
        contentTv = mPopLayout.findViewById(R.id.popHintContentTv);

        contentTv.setText(R.string.text_newTv70_2);

        yesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));

        noTv.setOnClickListener(v -> {
            popLayout.dismissPopupWindow();
        });

        yesTv.setOnClickListener(v -> {
            popLayout.dismissPopupWindow();
            showResetPop();
        });

        closeIv.setOnClickListener(v -> {
            popLayout.dismissPopupWindow();
        });
    }

    /**
     * 滤芯重置
     */
    private void showResetPop() {
        // 获取布局文件
        View mPopLayout = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);
        // Same sheet as the clean flow. A completed slide writes filter_reset, and that write's
        // own success restores the normal state without a chained write.
        TextView resetTitleTv, resetContentTv;
        MyHorizontalSlidingBlockSeekBar resetSlidingBlock;

        resetTitleTv = mPopLayout.findViewById(R.id.popFilterResetTitleTv);
        resetContentTv = mPopLayout.findViewById(R.id.popFilterResetContentTv);
        resetSlidingBlock = mPopLayout.findViewById(R.id.popFilterResetSlidingBlock);

        resetTitleTv.setText(R.string.text_newTv71);

        resetSlidingBlock.setProgressBarText(getString(R.string.text_deviceFilter18));
        resetSlidingBlock.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_filter_rest_lv_1));
        resetSlidingBlock.setProgressBarForegroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_filter_rest_lv_2));
        resetContentTv.setText(R.string.text_newTv72);

        PopUtils popLayout1 = new PopUtils(mPopLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLayout1.setGravity(Gravity.BOTTOM);

        popLayout1.setClick(true);
        popLayout1.showPop(binding.layout_2);

        resetSlidingBlock.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar slidingBlock, float progress) {
                if (progress == 100) {
                    popLayout1.dismissPopupWindow();

                    JSONObject resetObject = new JSONObject();
                    try {
                        // Boolean true here, unlike the integer 1 that the clean flow writes.
                        resetObject.put("value", true);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    // Same as the clean flow: pushed device data is ignored until the write
                    // re-enables syncing.
                    isSyncData = false;

                    //显示加载布局
                    showLoadingDialog();

                    setDeviceCommandWrite(resetObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "filter_reset");
                }
            }
        });
    }

    /**
     * 显示加载布局
     */
    private void showLoadingDialog() {
        // The loading view is hidden by a fixed 3-second timer, whether or not the write has
        // finished by then.
        showLoadingNew("");
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 3000);
    }

    /**
     * 设备控制
     */
    private void setDeviceCommandWrite(String jsonData, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        // 创建请求体
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonData);

        // 创建请求所需的参数映射
        HashMap<String, String> params = new HashMap<>();
        // The target property is named only through these query parameters. The body carries just
        // the value object.
        params.put("deviceSerial", deviceSerial);
        params.put("localIndex", localIndex);
        params.put("resourceCategory", resourceCategory);
        params.put("domainIdentifier", domainIdentifier);
        params.put("propIdentifier", propIdentifier);

        // The method returns at once; results arrive in the callback below. onSuccess may call
        // this method again to chain the next write.
        RetrofitUtil.put(mContext, params, "https://device-api.example/api/resource/v3/device/otap/prop", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                try {
                    //甲醛等级清理执行成功   再写入 filter_warn
                    if (TextUtils.equals(propIdentifier, "filter_warn_reset")) {
                        // A successful filter_warn_reset starts a second write of filter_warn with
                        // value 1 through this same method. The screen updates only when that
                        // second write succeeds.
                        JSONObject resetObject = new JSONObject();
                        try {
                            resetObject.put("value", 1);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        setDeviceCommandWrite(resetObject.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "filter_warn");
                    }

                    // Example trace of a clean: filter_warn_reset succeeds and filter_warn is
                    // written. Its success draws the state for life 100 and level 1 (green, reset
                    // action, type "1"), and 3 seconds later pushed data is accepted again.
                    if (TextUtils.equals(propIdentifier, "filter_reset") || TextUtils.equals(propIdentifier, "filter_warn")) {
                        // 写入成功   显示正常状态
                        isFilterWarnAlarm(100, 1);
                        // 3 秒后恢复数据同步
                        mainHandler.postDelayed(() -> {
                            isSyncData = true;
                        }, 3000);
                    }

                } catch (Exception e) {
                    // Any exception while handling a success result shows a toast tagged
                    // parseWriteError.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"));
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                // A failed write lets pushed data in again at once, with no message. The loading
                // view still closes on its own timer.
                isSyncData = true;
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                // The server message is shown to the user as is, and pushed device data is
                // accepted again. onHideLoading adds no handling of its own.
                isSyncData = true;
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onHideLoading(String msg) {
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}

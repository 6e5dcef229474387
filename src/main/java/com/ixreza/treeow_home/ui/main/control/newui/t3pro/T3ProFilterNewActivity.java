/*
 * Shows the remaining life of two purifier filters, A and B, for one device, and lets the user
 * reset them or clean filter A. Device details arrive first from the launching intent and later
 * from pushed events; both go through setDeviceInfo, which updates the rings and warning banners.
 * Tapping a warning button opens a bottom popup whose slider, once dragged to 100, sends a
 * property write. On success the banners are updated locally. isSyncData keeps pushed state out
 * from the moment a command is sent until 3 s after the last write in the chain succeeds.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t3pro;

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
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.common.utils.view.MyHorizontalSlidingBlockSeekBar;
import com.ixreza.treeow_home.databinding.ActivityT3ProFilterListNewBinding;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T3_Pro滤网
 */
public class T3ProFilterNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated in initView; setDeviceInfo and the alarm methods write through it, so it must exist
     * before any device data is applied.
     */
    private ActivityT3ProFilterListNewBinding binding;
    /**
     * Current device snapshot, replaced by each accepted push; it is also handed on unchanged to
     * the A and B detail screens.
     */
    private DeviceDetailsBean.DataChild t3ProDataChild;
    /**
     * Taken from the snapshot in setDeviceInfo and used as the target of every write command.
     */
    private String deviceSerial;//设备编号
    /**
     * Copied from the first prop whose localIndex is "0"; it stays at its old value if no such
     * prop exists.
     */
    private String deviceResourceCategory;//模块分类
    /**
     * Filled by optInt, so a missing key reads as 0 and shows the strongest warning; onClick
     * compares each against 15 to decide whether to confirm before resetting.
     */
    private int aFilterLife, bFilterLife;//A、B滤网寿命（%）
    /**
     * Set only by isFilterWarnAlarmA and read only by onClick for the A warning button.
     */
    private String aResetOrCleanType = "1";//滤网A操作标识（1：重置、2：清洁）
    /**
     * False from the moment a reset or clean command is sent until 3 s after its write succeeds,
     * or until the write fails.
     * While false, onMoonEvent ignores pushed state.
     */
    private boolean isSyncData = true;
    /**
     * Read with optBoolean, so an absent "switch" key counts as off and blocks both A actions; the
     * B button does not check it.
     */
    private boolean deviceSwitch;
    /**
     * The extra key "dataChild" must match the one initData reads back.
     */
    public static void enterThis(Context mContext, DeviceDetailsBean.DataChild dataChild) {
        Intent intent = new Intent(mContext, T3ProFilterNewActivity.class);
        intent.putExtra("dataChild", dataChild);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityT3ProFilterListNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA,R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_controlG1New4);
        setBackViewOnClick();
        initEventBus();
        // Only the two warning buttons and the two type layouts get listeners; all four go to
        // onClick.
        initClick();
    }

    private void initClick(){
        binding.t3ProFilterANewTypeLayout.setOnClickListener(this);
        binding.t3ProFilterANewWarningTv.setOnClickListener(this);
        binding.t3ProFilterBNewTypeLayout.setOnClickListener(this);
        binding.t3ProFilterBNewWarningTv.setOnClickListener(this);
    }

    //****************************************************接收刷新****************************************************
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        // Only the control screen's data events are taken; the content is parsed as a full
        // DeviceDetailsBean and only its data part replaces the snapshot.
        if (TextUtils.equals(rxBusBean.getType(),"T3ProControlNewActivity") &&
                TextUtils.equals(rxBusBean.getChildType(),"T3ProControlDataBean")){
            // Dropping pushes while a write is pending keeps a push with the old filter values
            // from bringing back a banner that onSuccess has just hidden.
            if (isSyncData){
                t3ProDataChild = JSONUtils.toObjectClass(rxBusBean.getContent(), DeviceDetailsBean.class).getData();
                setDeviceInfo();
            }
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null){
            // From API 33 the typed overload is used; older platforms only have the untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                t3ProDataChild = intent.getParcelableExtra("dataChild", DeviceDetailsBean.DataChild.class);
            } else {
                t3ProDataChild = intent.getParcelableExtra("dataChild");
            }
            setDeviceInfo();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // For A the action depends on the banner state: "1" resets and "2" cleans, and both first
        // require the device to be on. The toast argument names which action was refused.
        if (id == R.id.t3ProFilterANewWarningTv){
            if (TextUtils.equals(aResetOrCleanType,"1")){
                if (!deviceSwitch){
                    ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3,getString(R.string.text_deviceFilterHint2)));
                    return;
                }
                // Above 15 % a confirmation popup comes first. For example, at 10 % the reset
                // slider opens directly, while at 40 % the user must confirm in showResetHintPop
                // first.
                if (aFilterLife > 15){
                    showResetHintPop("1");
                }else {
                    showResetPop("1");
                }
            }else if (TextUtils.equals(aResetOrCleanType,"2")){
                if (!deviceSwitch){
                    ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3,getString(R.string.text_deviceFilterHint1)));
                    return;
                }
                showCleaningPop();
            }

        }else if (id == R.id.t3ProFilterBNewWarningTv){
            // B uses the same 15 % threshold but has no power check and no clean action.
            if (bFilterLife > 15){
                showResetHintPop("2");
            }else {
                showResetPop("2");
            }
        }else if (id == R.id.t3ProFilterANewTypeLayout){
            T3ProFilterANewActivity.enterThis(mContext,t3ProDataChild);
        }else if (id == R.id.t3ProFilterBNewTypeLayout){
            T3ProFilterBNewActivity.enterThis(mContext,t3ProDataChild);
        }
    }

    /**
     * The first prop with localIndex "0" is the purifier; its value is a JSON string that is
     * parsed here, and the loop stops at that match.
     */
    private void setDeviceInfo(){
        deviceSerial = t3ProDataChild.getDeviceSerial();
        List<DeviceDetailsBean.DataChild.PropsChild> props = t3ProDataChild.getProps();
        JSONObject value = null;
        if (props != null){
            try {
                for (DeviceDetailsBean.DataChild.PropsChild propsChild : props) {
                    if (TextUtils.equals(propsChild.getLocalIndex(),"0")){
                        deviceResourceCategory = propsChild.getResourceCategory();
                        String props_value = propsChild.getValue();
                        value = new JSONObject(props_value);
                        break;
                    }
                }
            }catch (Exception e){
                ToastUtil.getInstance().toastContent(R.string.text_error);
            }
        }

        if (value != null){
            try {
                // getJSONObject throws if "Air_Purifier" is missing, which skips every field
                // below. The fields themselves use opt getters, so an absent key yields false or 0
                // instead of throwing.
                JSONObject purifier = value.getJSONObject("Air_Purifier");
                deviceSwitch = purifier.optBoolean("switch");//开关
                aFilterLife = purifier.optInt("filter_life");//A滤网剩余寿命
                binding.t3ProFilterANewRemainingDayCircleView.setCurrentProgress(aFilterLife);
                // optInt also gives 0 for an absent "filter_warn", and with life above 15 that
                // shows the clean banner.
                int filterWarnA = purifier.optInt("filter_warn");//A滤网报警
                isFilterWarnAlarmA(aFilterLife,filterWarnA);

                bFilterLife = purifier.optInt("filter_no2_life");//B滤网剩余寿命
                isFilterWarnAlarmB(bFilterLife);
            } catch (JSONException e) {
                ToastUtil.getInstance().toastContent("props error");
            }
        }
    }

    /**
     * 是否显示A滤网更换提示
     * @param filterLife 滤网百分比
     * @param filterWarn 清洁报警标识（为0时提示清洁）
     */
    private void isFilterWarnAlarmA(int filterLife, int filterWarn) {
        if (filterLife <= 15){
            // The reset type is kept even when the banner text differs, so both low-life cases
            // lead to a reset.
            aResetOrCleanType = "1";
            if (filterLife < 5) {
                binding.t3ProFilterANewWarningLayout.setVisibility(View.VISIBLE);
                binding.t3ProFilterANewHintTv.setText(R.string.text_newTv57);
                binding.t3ProFilterANewWarningTv.setText(R.string.text_newTv81);
                binding.t3ProFilterANewWarningTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_76));
            }else {
                binding.t3ProFilterANewWarningLayout.setVisibility(View.VISIBLE);
                binding.t3ProFilterANewHintTv.setText(R.string.text_newTv57_2);
                binding.t3ProFilterANewWarningTv.setText(R.string.text_newTv81);
                binding.t3ProFilterANewWarningTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_76));
            }
        } else {
            if (filterWarn == 0){
                binding.t3ProFilterANewWarningLayout.setVisibility(View.VISIBLE);
                binding.t3ProFilterANewHintTv.setText(R.string.text_newTv60);
                binding.t3ProFilterANewWarningTv.setText(R.string.text_newTv82);
                binding.t3ProFilterANewWarningTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_74));
                aResetOrCleanType = "2";
            }else {
                binding.t3ProFilterANewWarningLayout.setVisibility(View.GONE);
                aResetOrCleanType = "1";
            }
        }
    }

    /**
     *是否显示B滤网更换提示
     * @param filterLife 滤网百分比
     */
    private void isFilterWarnAlarmB(int filterLife){
        binding.t3ProFilterBNewRemainingDayCircleView.setCurrentProgress(filterLife);
        if (filterLife <= 15){
            if (filterLife == 0){
                binding.t3ProFilterBNewWarningLayout.setVisibility(View.VISIBLE);
                binding.t3ProFilterBNewHintTv.setText(R.string.text_newTv57);
                binding.t3ProFilterBNewWarningTv.setText(R.string.text_newTv81);
                binding.t3ProFilterBNewWarningTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_76));
            }else {
                binding.t3ProFilterBNewWarningLayout.setVisibility(View.VISIBLE);
                binding.t3ProFilterBNewHintTv.setText(R.string.text_newTv57_2);
                binding.t3ProFilterBNewWarningTv.setText(R.string.text_newTv81);
                binding.t3ProFilterBNewWarningTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_76));
            }
        } else {
            binding.t3ProFilterBNewWarningLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 弹出清洁
     */
    private void showCleaningPop(){
        // Uses the same layout as the reset popup and differs only in its title.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);
        TextView titleTv = popView.findViewById(R.id.popFilterResetTitleTv);
        TextView contentTv = popView.findViewById(R.id.popFilterResetContentTv);
        MyHorizontalSlidingBlockSeekBar slidingBlock = popView.findViewById(R.id.popFilterResetSlidingBlock);
        titleTv.setText(R.string.text_deviceFilter12);
        slidingBlock.setProgressBarText(getString(R.string.text_deviceFilter18));
        slidingBlock.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_filter_rest_lv_1));
        slidingBlock.setProgressBarForegroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_filter_rest_lv_2));
        contentTv.setText(R.string.text_newTv72);
        PopUtils popLayout = new PopUtils(popView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLayout.setGravity(Gravity.BOTTOM);
        popLayout.setClick(true);
        popLayout.showPop(binding.layout_2);

        slidingBlock.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar seekBar, float progress) {
                // The write fires only when the slider reports exactly 100. The popup is dismissed
                // first so the command is sent once from a closed dialog.
                if (progress == 100){
                    popLayout.dismissPopupWindow();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("value",1);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    // Pushes are blocked before the request starts; onSuccess or one of the error
                    // callbacks sets the flag back.
                    isSyncData = false;
                    showLoadingDialog();
                    // Cleaning is sent as type "1", so onSuccess treats it as a filter A write and
                    // chains the follow-up filter_warn write.
                    setDeviceCommandWrite("1",jsonObject.toString(),deviceSerial,"0",deviceResourceCategory,"Air_Purifier","filter_warn_reset");
                }
            }
        });
    }

    /**
     * 弹出更换确认提示
     * @param type 1（A滤网），2（B滤网）
     */
    private void showResetHintPop(String type){
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_hint_new_layout, null);
        PopUtils popLayout = new PopUtils(popView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLayout.setGravity(Gravity.BOTTOM);
        popLayout.setClick(true);
        popLayout.showPop(binding.layout_2);

        TextView noTv = popView.findViewById(R.id.popHintNoTv);
        TextView yesTv = popView.findViewById(R.id.popHintYesTv);
        ImageView closeIv = popView.findViewById(R.id.popHintCloseIv);
        TextView contentTv = popView.findViewById(R.id.popHintContentTv);
        contentTv.setText(R.string.text_newTv70);
        yesTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_78));
        noTv.setOnClickListener(v -> popLayout.dismissPopupWindow());
        yesTv.setOnClickListener(v -> {
            popLayout.dismissPopupWindow();
            showResetPop(type);
        });
        closeIv.setOnClickListener(v -> popLayout.dismissPopupWindow());
    }

    /**
     * 弹出更换滤网
     * @param type 1（A滤网），2（B滤网）
     */
    private void showResetPop(String type){
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);
        TextView titleTv = popView.findViewById(R.id.popFilterResetTitleTv);
        TextView contentTv = popView.findViewById(R.id.popFilterResetContentTv);
        MyHorizontalSlidingBlockSeekBar slidingBlock = popView.findViewById(R.id.popFilterResetSlidingBlock);
        // Shares the cleaning popup layout; the title, the value sent and the chosen identifier
        // are what differ.
        titleTv.setText(R.string.text_newTv71);
        slidingBlock.setProgressBarText(getString(R.string.text_deviceFilter18));
        slidingBlock.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_filter_rest_lv_1));
        slidingBlock.setProgressBarForegroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_filter_rest_lv_2));
        contentTv.setText(R.string.text_newTv72);
        PopUtils popLayout = new PopUtils(popView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLayout.setGravity(Gravity.BOTTOM);
        popLayout.setClick(true);
        popLayout.showPop(binding.layout_2);

        slidingBlock.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar seekBar, float progress) {
                if (progress == 100){
                    popLayout.dismissPopupWindow();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Reset sends a boolean true, while the clean command sends the integer 1.
                        jsonObject.put("value",true);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    String identifier = "";
                    // Type "1" maps to filter A's reset property and "2" to filter B's; onClick
                    // only ever passes these two.
                    if (TextUtils.equals(type,"1")){
                        identifier = "filter_reset";
                    }else if (TextUtils.equals(type,"2")){
                        identifier = "filter_no2_reset";
                    }
                    isSyncData = false;
                    showLoadingDialog();
                    setDeviceCommandWrite(type,jsonObject.toString(),deviceSerial,"0",deviceResourceCategory,"Air_Purifier",identifier);
                }
            }
        });
    }

    /**
     * 加载
     */
    private void showLoadingDialog() {
        // The spinner always closes after 3000 ms, whatever the request does, because this code's
        // onHideLoading callback is empty.
        showLoadingNew(""); // 显示加载动画
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 3000);
    }

    //****************************************************设备命令****************************************************
    /**
     * 设置设备命令
     */
    private void setDeviceCommandWrite(String type,String bodyJson, String DeviceSerial, String localIndex, String ResourceCategory, String DomainIdentifier, String PropIdentifier) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), bodyJson);
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceSerial", DeviceSerial);
        map.put("localIndex", localIndex);
        map.put("resourceCategory", ResourceCategory);
        map.put("domainIdentifier", DomainIdentifier);
        map.put("propIdentifier", PropIdentifier);
        RetrofitUtil.put(mContext, map, "https://iot-api.example/api/resource/v3/device/otap/prop", body,
                mCompositeDisposable,
                new RetrofitCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            //1（A滤网），2（B滤网）
                            if (TextUtils.equals(type,"1")){
                                if (TextUtils.equals(PropIdentifier,"filter_warn_reset")){
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("value", 1);
                                    } catch (JSONException e) {
                                        throw new RuntimeException(e);
                                    }
                                    // This is the second call in the clean chain; its own success
                                    // lands in the filter_warn case below.
                                    setDeviceCommandWrite("1",jsonObject.toString(),DeviceSerial,"0",deviceResourceCategory,"Air_Purifier","filter_warn");
                                }
                                if (TextUtils.equals(PropIdentifier,"filter_reset") || TextUtils.equals(PropIdentifier,"filter_warn")){
                                    // Life 100 with warn 1 falls into the hidden case of
                                    // isFilterWarnAlarmA and sets the type back to "1". The A ring
                                    // and aFilterLife are not touched, so they keep their old
                                    // values until the next accepted push.
                                    isFilterWarnAlarmA(100,1);
                                    mainHandler.postDelayed(() -> isSyncData = true,3000);
                                }
                            } else {
                                isFilterWarnAlarmB(100);
                                mainHandler.postDelayed(() -> isSyncData = true,3000);
                            }
                        } catch (Exception e) {
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"));
                        }
                    }

                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        // A server-side error lets pushes back in at once and shows the server's
                        // message.
                        isSyncData = true;
                        ToastUtil.getInstance().toastContent(msg);
                    }

                    @Override
                    public void onHideLoading(String state) {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String errorMsg) {
                        // A transport failure also lets pushes back in at once; this callback
                        // itself shows no message.
                        isSyncData = true;
                    }
                });

    }

}

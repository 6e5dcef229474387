/*
 * Shows the filter state of one air-purifier device and lets the user reset the filter or clear
 * its filter warning. Device data comes first from the launching Intent and later from event-bus
 * pushes. Both sources go through setDeviceInfo, which reads the "Air_Purifier" object from the
 * prop with local index "0" and stores the switch state, filter life and resource category. It
 * then calls isFilterWarnAlarm, which styles the confirm button and picks resetOrCleanType. A tap
 * on confirm opens a slide-to-confirm popup for that type, and a full slide sends a PUT write
 * through setDeviceCommandWrite, while isSyncData keeps pushes from overwriting the screen until
 * the write settles.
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
import com.ixreza.treeow_home.common.utils.DateUtils;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.common.utils.view.MyHorizontalSlidingBlockSeekBar;
import com.ixreza.treeow_home.databinding.ActivityT3ProFilterNewBinding;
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
 * Handles every tap itself through onClick, telling the views apart by id, instead of using one
 * listener per view.
 */
public class T3ProFilterANewActivity extends BaseActivity implements View.OnClickListener {
    private ActivityT3ProFilterNewBinding binding;
    /**
     * Both are filled by setDeviceInfo and reused by every write; deviceResourceCategory stays
     * null when no prop has local index "0".
     */
    private String deviceSerial,deviceResourceCategory;
    /**
     * Read with optBoolean, so a missing "switch" key counts as off, and confirm then only shows a
     * toast.
     */
    private boolean deviceSwitch;
    /**
     * Read with optInt, so a missing "filter_life" reads as 0 and lands in the red, below-5 state
     * of isFilterWarnAlarm.
     */
    private int filterLife;
    private DeviceDetailsBean.DataChild t3ProDataChild;
    private boolean isFilterType1Show=false,isFilterType2Show=false;
    /**
     * "1" makes confirm start the reset flow (filter_reset) and "2" the cleaning flow
     * (filter_warn_reset). It is overwritten on every isFilterWarnAlarm call and is "1" until the
     * first data is parsed.
     */
    private String resetOrCleanType="1";
    /**
     * Cleared while a write is in flight so pushed device data cannot overwrite the state shown
     * after the write; set back to true 3 seconds after a successful write, or at once when a
     * write fails.
     */
    private boolean isSyncData=true;

    /**
     * The extra key "dataChild" must match the key initData reads back.
     */
    public static void enterThis(Context context, DeviceDetailsBean.DataChild dataChild){
        Intent intent=new Intent(context,T3ProFilterANewActivity.class);
        intent.putExtra("dataChild",dataChild);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding=ActivityT3ProFilterNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA,R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_controlG1New4);
        setBackViewOnClick();
        initEventBus();
        initClick();
    }

    private void initClick(){
        binding.t3ProFilterNewBuyTv.setOnClickListener(this);
        binding.t3ProFilterNewType1Layout.setOnClickListener(this);
        binding.t3ProFilterNewType2Layout.setOnClickListener(this);
        binding.t3ProFilterNewConfirmTv.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean eventBean) {
        if (TextUtils.equals(eventBean.getType(), "T3ProControlNewActivity")){
            if (TextUtils.equals(eventBean.getChildType(), "T3ProControlDataBean")){
                // While a write is in flight, pushes are dropped rather than queued, so the screen
                // keeps the forced state until a later push arrives.
                if (isSyncData){
                    DeviceDetailsBean deviceDetailsBean= JSONUtils.toObjectClass(eventBean.getContent(),DeviceDetailsBean.class);
                    t3ProDataChild=deviceDetailsBean.getData();
                    setDeviceInfo();
                }
            }
        }
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        if ( intent!=null){
            // On API 33 and above the typed getParcelableExtra overload is used; older releases
            // only have the untyped one.
            if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.TIRAMISU){
                t3ProDataChild=intent.getParcelableExtra("dataChild",DeviceDetailsBean.DataChild.class);
            }else {
                t3ProDataChild=intent.getParcelableExtra("dataChild");
            }
            binding.t3ProFilterNewNameTv.setText(getString(R.string.text_newTv69)+getString(R.string.text_deviceFilterT3ProA_1));
            binding.t3ProFilterNewModelTv.setText(getString(R.string.text_newTv69_2)+getString(R.string.text_deviceFilterT3ProA_2));
            binding.t3ProFilterNewModelContentTv.setText(R.string.text_deviceFilterT3ProA_3);
            setDeviceInfo();
        }
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if (id==R.id.t3ProFilterNewBuyTv){
            GoodsWebNewActivity.enterThis(mContext,deviceSerial,"4");
        }else if (id==R.id.t3ProFilterNewType1Layout){
            TextHintNewActivity.enterThis(mContext,deviceSerial,"21");
        }else if (id==R.id.t3ProFilterNewType2Layout){
            TextHintNewActivity.enterThis(mContext,deviceSerial,"22");
        }else if (id==R.id.t3ProFilterNewConfirmTv){
            // Reset flow: with the device on, filter life above 15 first asks for confirmation
            // (e.g. 40 shows the hint popup), while 15 or below goes straight to the reset slider
            // (e.g. 10).
            if (TextUtils.equals(resetOrCleanType,"1")){
                if (deviceSwitch){
                    if (filterLife>15){
                        showResetHintPop();
                    }else {
                        showResetPop();
                    }
                }else {
                    ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3,getString(R.string.text_deviceFilterHint2)));
                }
            }else if (TextUtils.equals(resetOrCleanType,"2")){
                if (deviceSwitch){
                    showCleaningPop();
                }else {
                    ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3,getString(R.string.text_deviceFilterHint1)));
                }
            }
        }
    }

    private void setDeviceInfo(){
        // The serial is taken before any parsing, so it updates even when the props cannot be
        // read.
        deviceSerial=t3ProDataChild.getDeviceSerial();
        JSONObject data=null;
        List<DeviceDetailsBean.DataChild.PropsChild> propsList=t3ProDataChild.getProps();
        if (propsList!=null){
            try {
                for (DeviceDetailsBean.DataChild.PropsChild item:propsList) {
                    // Only the first prop whose local index is "0" is used; its value is a JSON
                    // string holding the device domains.
                    if (TextUtils.equals(item.getLocalIndex(),"0")){
                        deviceResourceCategory=item.getResourceCategory();
                        String valueStr=item.getValue();
                        data=new JSONObject(valueStr);
                        break;
                    }
                }
            }catch (Exception e){
                ToastUtil.getInstance().toastContent(R.string.text_error);
            }
        }
        if (data!=null){
            try {
                // A missing "Air_Purifier" object throws here and ends in the "props error" toast,
                // with no fields updated.
                JSONObject jsonObject=data.getJSONObject("Air_Purifier");
                deviceSwitch=jsonObject.optBoolean("switch");
                filterLife=jsonObject.optInt("filter_life");
                binding.t3ProFilterNewValueTv.setText(filterLife+getString(R.string.text_scale));
                // The key contains a literal "&"; its value is a time string that DateUtils turns
                // into a date-time text shown in the text_newTv61 template.
                String filterTimeStamp=jsonObject.optString("filter_life&timestamp");
                binding.t3ProFilterNewTimeTv.setText(String.format(getString(R.string.text_newTv61),DateUtils.getTimeStringToDateString(filterTimeStamp,"yyyy\u5e74MM\u6708dd\u65e5 HH:mm:ss")));
                int filterWarn=jsonObject.optInt("filter_warn");
                // Must come after filterLife is stored, because onClick reads the field and
                // resetOrCleanType that this call sets.
                isFilterWarnAlarm(filterLife,filterWarn);
            } catch (JSONException e) {
                ToastUtil.getInstance().toastContent("props error");
            }
        }
    }

    /**
     * Picks one of four looks. Life 0–4 and 5–15 share the red styling and reset type "1" and
     * differ only in status text. Above 15, a filterWarn of 0 gives the green cleaning state with
     * type "2", and any other value gives green with type "1". Example: (3, 0) takes the first
     * branch, (10, 0) the second, (80, 0) the cleaning state and (100, 1) the last one.
     */
    private void isFilterWarnAlarm(int filterLife,int filterWarn){
        if (filterLife<=15){
            if (filterLife<5){
                binding.t3ProFilterNewConfirmTv.setText(R.string.text_newTv56);
                binding.t3ProFilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_75));
                binding.t3ProFilterNewStatusTv.setText(R.string.text_newTv57);
                binding.t3ProFilterNewValueTv.setTextColor(ContextCompat.getColor(mContext,R.color.colorF40408));
                binding.t3ProFilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_3);
                resetOrCleanType="1";
            }else {
                binding.t3ProFilterNewConfirmTv.setText(R.string.text_newTv56);
                binding.t3ProFilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_75));
                binding.t3ProFilterNewStatusTv.setText(R.string.text_newTv57_2);
                binding.t3ProFilterNewValueTv.setTextColor(ContextCompat.getColor(mContext,R.color.colorF40408));
                binding.t3ProFilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_3);
                resetOrCleanType="1";
            }
        }else {
            if (filterWarn==0){
                binding.t3ProFilterNewConfirmTv.setText(R.string.text_newTv76);
                binding.t3ProFilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_65));
                binding.t3ProFilterNewStatusTv.setText(R.string.text_newTv60);
                binding.t3ProFilterNewValueTv.setTextColor(ContextCompat.getColor(mContext,R.color.color19D686));
                binding.t3ProFilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_2);
                resetOrCleanType="2";
            }else {
                binding.t3ProFilterNewConfirmTv.setText(R.string.text_newTv56);
                binding.t3ProFilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_70));
                binding.t3ProFilterNewStatusTv.setText(R.string.text_newTv58);
                binding.t3ProFilterNewValueTv.setTextColor(ContextCompat.getColor(mContext,R.color.color19D686));
                binding.t3ProFilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_1);
                resetOrCleanType="1";
            }
        }
    }

    /**
     * Reuses the reset slider layout with a cleaning title. A full slide writes the number 1 to
     * filter_warn_reset, and setDeviceCommandWrite chains a filter_warn write after it succeeds.
     */
    private void showCleaningPop() {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);
        TextView titleTv = layout.findViewById(R.id.popFilterResetTitleTv);
        TextView contentTv = layout.findViewById(R.id.popFilterResetContentTv);
        final MyHorizontalSlidingBlockSeekBar seekBar = layout.findViewById(R.id.popFilterResetSlidingBlock);
        titleTv.setText(R.string.text_deviceFilter12);
        seekBar.setProgressBarText(getString(R.string.text_deviceFilter18));
        seekBar.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_filter_rest_lv_1));
        seekBar.setProgressBarForegroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_filter_rest_lv_2));
        contentTv.setText(R.string.text_newTv72);
        PopUtils popLayout1 = new PopUtils(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLayout1.setGravity(Gravity.BOTTOM);
        popLayout1.setClick(true);
        popLayout1.showPop(binding.layout_2);
        seekBar.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {//可以通过MyHorizontalSlidingBlockSeekBar监听滑动进度
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar slidingBlock, float progress) {
                // Progress is compared to exactly 100, so only a full slide sends a command;
                // partial drags do nothing.
                if (progress==100){
                    popLayout1.dismissPopupWindow();
                    JSONObject cleanJson = new JSONObject();
                    try {
                        cleanJson.put("value",1);
                    }catch (JSONException e){
                        throw new RuntimeException(e);
                    }
                    // Sync is paused before the request starts, so a push landing during the round
                    // trip cannot restore the old state.
                    isSyncData=false;
                    showLoadingDialog();
                    setDeviceCommandWrite(cleanJson.toString(),deviceSerial,"0",deviceResourceCategory,"Air_Purifier","filter_warn_reset");
                }
            }
        });
    }

    /**
     * Extra confirmation shown only when filter life is still above 15. "Yes" closes it and opens
     * showResetPop, while "No" and the close icon only dismiss it.
     */
    private void showResetHintPop() {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_hint_new_layout, null);
        PopUtils popLayout = new PopUtils(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLayout.setGravity(Gravity.BOTTOM);
        popLayout.setClick(true);
        popLayout.showPop(binding.layout_2);
        TextView popHintNoTv = layout.findViewById(R.id.popHintNoTv);
        TextView popHintYesTv = layout.findViewById(R.id.popHintYesTv);
        ImageView popHintCloseIv = layout.findViewById(R.id.popHintCloseIv);
        TextView popHintContentTv = layout.findViewById(R.id.popHintContentTv);
        popHintContentTv.setText(R.string.text_newTv70);
        popHintYesTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_78));
        popHintNoTv.setOnClickListener(v -> {
            popLayout.dismissPopupWindow();
        });
        popHintYesTv.setOnClickListener(v -> {
            popLayout.dismissPopupWindow();
            showResetPop();
        });
        popHintCloseIv.setOnClickListener(v -> {
            popLayout.dismissPopupWindow();
        });
    }

    /**
     * Same slider as showCleaningPop but with its own title; a full slide writes the boolean true
     * to filter_reset.
     */
    private void showResetPop() {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);
        TextView titleTv = layout.findViewById(R.id.popFilterResetTitleTv);
        TextView contentTv = layout.findViewById(R.id.popFilterResetContentTv);
        final MyHorizontalSlidingBlockSeekBar seekBar = layout.findViewById(R.id.popFilterResetSlidingBlock);
        titleTv.setText(R.string.text_newTv71);
        seekBar.setProgressBarText(getString(R.string.text_deviceFilter18));
        seekBar.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_filter_rest_lv_1));
        seekBar.setProgressBarForegroundDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_new_filter_rest_lv_2));
        contentTv.setText(R.string.text_newTv72);
        PopUtils popLayout1 = new PopUtils(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLayout1.setGravity(Gravity.BOTTOM);
        popLayout1.setClick(true);
        popLayout1.showPop(binding.layout_2);
        seekBar.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {//可以通过MyHorizontalSlidingBlockSeekBar监听滑动进度
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar slidingBlock, float progress) {
                if (progress==100){
                    popLayout1.dismissPopupWindow();
                    JSONObject cleanJson = new JSONObject();
                    try {
                        cleanJson.put("value",true);
                    }catch (JSONException e){
                        throw new RuntimeException(e);
                    }
                    isSyncData=false;
                    showLoadingDialog();
                    setDeviceCommandWrite(cleanJson.toString(),deviceSerial,"0",deviceResourceCategory,"Air_Purifier","filter_reset");
                }
            }
        });
    }

    /**
     * The loading view is hidden by a fixed 3-second timer, not by the request finishing, so it
     * can disappear before or after the response.
     */
    private void showLoadingDialog(){
        showLoadingNew("");
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run(){
                hideLoading();
            }
        },3000);
    }

    /**
     * The JSON body carries only the value; the device, local index, category, domain and prop
     * names travel in propsMap.
     */
    private void setDeviceCommandWrite(String writeContent,String deviceSerial,String deviceLocalIndex,String category,String domain,String prop){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),writeContent);
        HashMap<String, String> propsMap = new HashMap<>();
        propsMap.put("deviceSerial",deviceSerial);
        propsMap.put("localIndex",deviceLocalIndex);
        propsMap.put("resourceCategory",category);
        propsMap.put("domainIdentifier",domain);
        propsMap.put("propIdentifier",prop);
        RetrofitUtil.put(mContext,propsMap,"https://iot.vendor.example/api/resource/v3/device/otap/prop",requestBody,mCompositeDisposable,new RetrofitCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // A successful filter_warn_reset triggers a second write of 1 to filter_warn,
                    // using the field deviceResourceCategory rather than the parameter. Sync stays
                    // paused until that write succeeds or fails too.
                    if (TextUtils.equals(prop,"filter_warn_reset")){
                        JSONObject cleanJson2 = new JSONObject();
                        try {
                            cleanJson2.put("value",1);
                        }catch (JSONException e){
                            throw new RuntimeException(e);
                        }
                        setDeviceCommandWrite(cleanJson2.toString(),deviceSerial,"0",deviceResourceCategory,"Air_Purifier","filter_warn");
                    }
                    // The UI is only forced after filter_reset or the chained filter_warn write,
                    // not after filter_warn_reset itself.
                    if (TextUtils.equals(prop,"filter_reset")|| TextUtils.equals(prop,"filter_warn")){
                        // Forces life 100 and warn 1, which isFilterWarnAlarm turns into the green
                        // state with type "1", without waiting for new device data.
                        isFilterWarnAlarm(100,1);
                        // On this success path, push sync resumes 3 seconds after the UI was
                        // forced.
                        mainHandler.postDelayed(() -> isSyncData=true,3000);
                    }
                }catch (Exception e){
                    // Any exception in this handling, including one from the chained write's
                    // setup, ends in this toast, and sync is not turned back on here.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value),"parseWriteError"));

                }
            }

            @Override
            public void onServerErrorMsg(int code, String errorMsg) {
                super.onServerErrorMsg(code, errorMsg);
                // Server errors show a toast and turn push sync back on. The button state is
                // not changed.
                ToastUtil.getInstance().toastContent(errorMsg);
                isSyncData=true;
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                // A failed request turns sync back on without a message; the loading view still
                // hides on its own 3-second timer.
                isSyncData=true;
            }

            @Override
            public void onHideLoading(String msg) {
            }

            @Override
            public void onStart() {
            }
        });
    }
}

/*
 * Shows the life and status of an air purifier's second (B) filter and lets the user reset it. The
 * device record arrives as a parcelable extra through enterThis. Later copies come as event-bus
 * messages, and setDeviceInfo turns either one into fields and styled views. The confirm button
 * leads through one or two bottom pop-ups to a slide-to-confirm control, which sends a PUT write
 * command. The isSyncData flag decides whether incoming event-bus snapshots may overwrite the
 * screen while a reset is in flight.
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

public class T3ProFilterBNewActivity extends BaseActivity implements View.OnClickListener{
    private ActivityT3ProFilterNewBinding binding;
    /**
     * Taken from the device record on each refresh and reused as the device id for the shop page,
     * the hint pages and the reset command.
     */
    private String deviceSerial;
    private DeviceDetailsBean.DataChild t3ProDataChild;
    /**
     * Power state read from the Air_Purifier object; optBoolean yields false when the key is
     * missing, which also blocks the reset.
     */
    private boolean deviceSwitch;
    /**
     * Remaining B filter life as a percentage. It stays 0 until a record with a usable localIndex
     * "0" prop is parsed, which selects the worst warning style.
     */
    private int bFilterLife;
    /**
     * Resource category of the localIndex "0" prop; the reset command must echo it back, so it
     * stays null if no such prop was found.
     */
    private String deviceResourceCategory;

    /**
     * The extra key "dataChild" must match the key that initData reads back.
     */
    public static void enterThis(Context context, DeviceDetailsBean.DataChild dataChild) {
        Intent intent = new Intent(context, T3ProFilterBNewActivity.class);
        intent.putExtra("dataChild", dataChild);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityT3ProFilterNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_controlG1New4);
        setBackViewOnClick();
        initEventBus();
        initClick();
    }

    private void initClick() {
        binding.t3ProFilterNewBuyTv.setOnClickListener(this);
        binding.t3ProFilterNewType1Layout.setOnClickListener(this);
        binding.t3ProFilterNewType2Layout.setOnClickListener(this);
        binding.t3ProFilterNewConfirmTv.setOnClickListener(this);
    }

    /**
     * Cleared just before the reset command is sent. The success callback sets it back to
     * true 3 s later; a failed write sets it back at once.
     */
    private boolean isSyncData=true;
    /**
     * Only accepts snapshots tagged with the control screen's type and child type, and only while
     * isSyncData is true. This keeps pushes arriving during the reset window from overwriting the
     * full-life style shown after a successful reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        if(TextUtils.equals(rxBusBean.getType(),"T3ProControlNewActivity")){
            if(TextUtils.equals(rxBusBean.getChildType(),"T3ProControlDataBean")){
                if(isSyncData){
                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(rxBusBean.getContent(), DeviceDetailsBean.class);
                    t3ProDataChild = deviceDetailsBean.getData();
                    setDeviceInfo();
                }
            }
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if(intent!=null){
            // From Android 13 the typed getParcelableExtra overload is used; older versions fall
            // back to the untyped call.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                t3ProDataChild = intent.getParcelableExtra("dataChild" , DeviceDetailsBean.DataChild.class);
            }else{
                t3ProDataChild = intent.getParcelableExtra("dataChild");
            }
            // Name and model labels are built by joining a prefix resource with the B filter's
            // name resource; they do not depend on device data.
            binding.t3ProFilterNewNameTv.setText(getString(R.string.text_newTv69)+ getString(R.string.text_deviceFilterT3ProB_1));
            binding.t3ProFilterNewModelTv.setText(getString(R.string.text_newTv69_2)+ getString(R.string.text_deviceFilterT3ProB_2));
            binding.t3ProFilterNewModelContentTv.setText(R.string.text_deviceFilterT3ProB_3);
            setDeviceInfo();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.t3ProFilterNewBuyTv) {
            GoodsWebNewActivity.enterThis(mContext, deviceSerial, "4");

        } else if (id == R.id.t3ProFilterNewType1Layout) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "21");

        } else if (id == R.id.t3ProFilterNewType2Layout) {
            TextHintNewActivity.enterThis(mContext, deviceSerial, "22");

        } else if (id == R.id.t3ProFilterNewConfirmTv) {
            // A powered-off device cannot be reset, so the user only gets a toast naming the
            // required state.
            if (!deviceSwitch) {
                ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3
                        , getString(R.string.text_deviceFilterHint2)));
                return;
            }
            // A filter with life left (for example 40) gets an extra confirmation before the reset
            // pop-up; at 15 or below (for example 12) it goes straight to the reset pop-up.
            if (bFilterLife > 15) {
                showResetHintPop();
            } else {
                //B滤芯重置弹框
                showResetPop();
            }
        }
    }

    /**
     * Scans the props for the first entry whose local index is "0" and parses its value string as
     * JSON. A null list, no match or a parse failure (the last also shows a toast) leaves
     * jsonObject null, so every field keeps its previous value. A missing Air_Purifier object
     * makes getJSONObject throw, which ends in the "props error" toast.
     */
    private void setDeviceInfo() {
        deviceSerial = t3ProDataChild.getDeviceSerial();
        List<DeviceDetailsBean.DataChild.PropsChild> propsChildList = t3ProDataChild.getProps();
        JSONObject jsonObject = null;
        try {
            if (propsChildList != null) {
                for (DeviceDetailsBean.DataChild.PropsChild propsChild : propsChildList) {
                    if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                        deviceResourceCategory = propsChild.getResourceCategory();
                        String value = propsChild.getValue();
                        jsonObject = new JSONObject(value);
                        break;
                    }
                }
            }
        }catch (Exception e){
            ToastUtil.getInstance().toastContent(R.string.text_error);
        }

        if (jsonObject == null) {
            return;
        }
        try {
            JSONObject airPurifierObj = jsonObject.getJSONObject("Air_Purifier");
            //开关
            deviceSwitch = airPurifierObj.optBoolean("switch");
            //过滤网 %
            bFilterLife = airPurifierObj.optInt("filter_no2_life");
            // Shows the raw percentage followed by the scale suffix, for example 12 followed by
            // that suffix.
            binding.t3ProFilterNewValueTv.setText( bFilterLife + getString(R.string.text_scale));
            String filterNo2UpdateTime = airPurifierObj.optString("filter_life&timestamp");
            // The stored timestamp string is reformatted into a date and time pattern and placed
            // into the update-time template.
            binding.t3ProFilterNewTimeTv.setText(String.format(getString(R.string.text_newTv61), DateUtils.getTimeStringToDateString(filterNo2UpdateTime, "yyyy年MM月dd日 HH:mm:ss")));

            //过滤网告警
            airPurifierObj.optInt("filter_warn");
            isFilterWarnAlarmB(bFilterLife);
        } catch (JSONException e) {
            ToastUtil.getInstance().toastContent("props error");
        }

    }

    /**
     * Three bands share the same button text. Below 5 (for example 3) and 5 to 15 (for example 10)
     * both use the red value colour, the alert background and the alert status image, and differ
     * only in status text. Above 15 (for example 40) uses the green colour and the normal image.
     * The parameter shadows the field, so the success callback can force the healthy style by
     * passing 100 without changing bFilterLife.
     */
    private void isFilterWarnAlarmB(int bFilterLife) {
        if (bFilterLife <= 15) {
            if (bFilterLife < 5) {
                binding.t3ProFilterNewConfirmTv.setText(R.string.text_newTv56);
                binding.t3ProFilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_75));
                binding.t3ProFilterNewStatusTv.setText(R.string.text_newTv57);
                binding.t3ProFilterNewValueTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorF40408));
                binding.t3ProFilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_3);
            } else {
                binding.t3ProFilterNewConfirmTv.setText(R.string.text_newTv56);
                binding.t3ProFilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_75));
                binding.t3ProFilterNewStatusTv.setText(R.string.text_newTv57_2);
                binding.t3ProFilterNewValueTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorF40408));
                binding.t3ProFilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_3);
            }
        } else {
            binding.t3ProFilterNewConfirmTv.setText(R.string.text_newTv56);
            binding.t3ProFilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_70));
            binding.t3ProFilterNewStatusTv.setText(R.string.text_newTv58);
            binding.t3ProFilterNewValueTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.t3ProFilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_1);
        }
    }

    /**
     * 二重提示弹框
     */
    private void showResetHintPop() {
        View popLayout = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_hint_new_layout, null);
        PopUtils popLayout1 = new PopUtils(popLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLayout1.setGravity(Gravity.BOTTOM);
        popLayout1.setClick(true);
        popLayout1.showPop(binding.layout_2);

        // The view lookups run after showPop; they still work because they search the inflated
        // layout object, not the window.
        TextView noTv = popLayout.findViewById(R.id.popHintNoTv);
        TextView yesTv = popLayout.findViewById(R.id.popHintYesTv);
        ImageView closeIv = popLayout.findViewById(R.id.popHintCloseIv);
        TextView popHintContentTv = popLayout.findViewById(R.id.popHintContentTv);
        popHintContentTv.setText(R.string.text_newTv70);
        yesTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_78));

        noTv.setOnClickListener(v -> popLayout1.dismissPopupWindow());
        // Confirming closes this pop-up before opening the reset pop-up, so the two never stack.
        yesTv.setOnClickListener(v -> {
            popLayout1.dismissPopupWindow();
            //滤芯重置弹框
            showResetPop();
        });
        closeIv.setOnClickListener(view -> popLayout1.dismissPopupWindow());
    }

    /**
     * 滤芯重置弹框
     */
    private void showResetPop() {
        View popLayout = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout, null);
        TextView popFilterResetTitleTv = popLayout.findViewById(R.id.popFilterResetTitleTv);
        TextView popFilterResetContentTv = popLayout.findViewById(R.id.popFilterResetContentTv);
        MyHorizontalSlidingBlockSeekBar myHorizontalSlidingBlockSeekBar1 = popLayout.findViewById(R.id.popFilterResetSlidingBlock);
        popFilterResetTitleTv.setText(R.string.text_newTv71);
        myHorizontalSlidingBlockSeekBar1.setProgressBarText(getString(R.string.text_deviceFilter18));
        myHorizontalSlidingBlockSeekBar1.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_new_filter_rest_lv_1));
        myHorizontalSlidingBlockSeekBar1.setProgressBarForegroundDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_new_filter_rest_lv_2));
        popFilterResetContentTv.setText(R.string.text_newTv72);
        PopUtils popLayout1 = new PopUtils(popLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popLayout1.setGravity(Gravity.BOTTOM);
        popLayout1.setClick(true);
        popLayout1.showPop(binding.layout_2);
        myHorizontalSlidingBlockSeekBar1.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar view, float progress) {
                // Only a slide that reaches exactly 100 counts. The pop-up is closed first, then
                // sync is paused and the command sent with a JSON body whose value is true.
                if(progress==100){
                    popLayout1.dismissPopupWindow();
                    JSONObject b_filterJb = new JSONObject();
                    try {
                        b_filterJb.put("value", true);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    isSyncData = false;
                    showLoadingDialog();
                    // Targets the same local index "0" prop that setDeviceInfo read, in the
                    // Air_Purifier domain, with the filter_no2_reset property.
                    setDeviceCommandWrite(b_filterJb.toString(), deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "filter_no2_reset");
                }
            }
        });
    }

    /**
     * The spinner is closed by this fixed 3 s timer and not by the request, since onHideLoading is
     * left empty.
     */
    private void showLoadingDialog() {
        showLoadingNew("");
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        },3000);
    }

    /**
     * 指令下发
     */
    private void setDeviceCommandWrite(String writeValue, String serialNo, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        // The JSON string becomes the request body, while the five identifiers travel in the
        // parameter map that goes to RetrofitUtil.put.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), writeValue);
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("deviceSerial", serialNo);
        mHashMap.put("localIndex", localIndex);
        mHashMap.put("resourceCategory", resourceCategory);
        mHashMap.put("domainIdentifier", domainIdentifier);
        mHashMap.put("propIdentifier", propIdentifier);
        String url = "https://api.device-cloud.example/api/resource/v3/device/otap/prop";
        // The request is registered with mCompositeDisposable, so the base activity can dispose of
        // it together with its other requests.
        RetrofitUtil.put(mContext, mHashMap, url, body, mCompositeDisposable, new RetrofitCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            // A transport failure only re-enables sync and shows nothing, so the screen keeps its
            // old state.
            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                isSyncData = true;
            }

            @Override
            public void onServerErrorMsg(int errNo, String msg) {
                // The server's message is passed to the base handling first, then shown as a toast
                // after sync is turned back on.
                super.onServerErrorMsg(errNo, msg);
                isSyncData = true;
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String json) {
                try {
                    // Switches to the healthy style at once instead of waiting for the device to
                    // report. The percentage text and bFilterLife keep their old values until the
                    // next accepted snapshot.
                    isFilterWarnAlarmB(100);
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isSyncData=true;
                        }
                    },3000);
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(
                            getString(R.string.text_error2Value), "parseWriteError"));
                }
            }

            @Override
            public void onHideLoading(String message) {
                //没有取消请求时不要消失
            }
        });
    }
}

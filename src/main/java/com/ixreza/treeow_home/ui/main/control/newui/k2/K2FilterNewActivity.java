/*
 * Displays the filter state of one device's Air_Purifier domain and lets the user reset or clean
 * the filter. The device record arrives as a parcelable extra, and each matching event-bus message
 * replaces it. setDeviceInfo parses the record's property JSON into the switch state, life
 * percentage and warning flag. isFilterWarnAlarm turns those values into the status texts, the
 * colours and the confirm button's action. Confirming opens a bottom pop with a slider, and
 * sliding to 100 sends property writes over HTTP PUT. Event-bus syncing is paused until the write
 * ends, a horizontal swipe swaps the displayed filter texts, and each stage is appended to a daily
 * log file.
 */
package com.ixreza.treeow_home.ui.main.control.newui.k2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixreza.treeow_home.common.utils.log.LogSaveUtils;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.common.utils.view.MyHorizontalSlidingBlockSeekBar;
import com.ixreza.treeow_home.databinding.ActivityK2FilterNewBinding;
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
 * 中文：K2滤芯页面
 *
 */

public class K2FilterNewActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Created in initView; initData and every handler below read views through it.
     */
    private ActivityK2FilterNewBinding binding;
    /**
     * Latest device record: first the parcelable passed through enterThis, then replaced by each
     * synced event while isSyncData is true. setDeviceInfo reads everything from it.
     */
    private DeviceDetailsBean.DataChild K2DataChild;
    /**
     * Taken from K2DataChild in setDeviceInfo, then passed to the shop and hint pages and to every
     * property write; null until setDeviceInfo first runs.
     */
    private String deviceSerial;
    /**
     * Resource category of the props entry with local index "0", recorded in setDeviceInfo and
     * sent as the resourceCategory parameter of each write.
     */
    private String deviceResourceCategory;
    //中文:滤芯寿命
    private int filterLife;
    //中文:关机或开机状态
    private boolean deviceSwitch;
    private boolean isFilterType1Show = false;
    private boolean isFilterType2Show = false;
    /**
     * Confirm action set by isFilterWarnAlarm: "1" means reset and "2" means cleaning. It starts
     * as "1", so before any data is parsed the reset branch is taken, and that branch then stops
     * at the switch check because deviceSwitch starts false.
     */
    private String resetOrCleanType="1";
    //中文:是否同步
    private boolean isSyncData = true;
    //中文:显示Item
    private int showItems = 1;

    /**
     * Stores the record under the extra key "dataChild", and initData reads it back by the same
     * key, so both must change together.
     */
    public static void enterThis(Context context, DeviceDetailsBean.DataChild dataChild) {
        Intent intent = new Intent(context, K2FilterNewActivity.class);
        intent.putExtra("dataChild", dataChild);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be inflated and handed to the base container before any of the binding
        // views below are used.
        binding = ActivityK2FilterNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_controlG1New4);
        setBackViewOnClick();
        initEventBus();
        initClick();
        initSwitchFilter();
        //测试K2滤芯页面开启日志
        addFilterLog(true,false,"");
    }

    private void initSwitchFilter(){
        // The touch listener is attached from a runnable posted to the layout's message queue, so
        // it is installed on a later main-thread pass, not during initView itself.
        binding.k2FilterNewModelLayout.post(new Runnable() {
            @Override
            public void run() {
               // Turns horizontal swipes into item changes, firing at most once per touch
               // sequence: a swipe right shows item 1 and a swipe left shows item 2.
               binding.k2FilterNewModelLayout.setOnTouchListener(new View.OnTouchListener() {
                   //中文:是否已经触发过滑动
                   private boolean isTriggered = false;
                   //中文:初始化最后x坐标
                   private float startX = 0;
                   @Override
                   public boolean onTouch(View v, MotionEvent event) {
                       switch (event.getAction()){
                           // Returning true on DOWN claims the gesture; without it the view would
                           // receive no MOVE or UP events for this touch.
                           case MotionEvent.ACTION_DOWN:
                               //中文:记录初始触摸坐标
                               startX = event.getX();
                               isTriggered = false;
                               return true;
                           case MotionEvent.ACTION_MOVE:
                               // After a swipe has fired, the remaining MOVE events of the same
                               // touch are consumed without switching again.
                               if(isTriggered){
                                   return true;
                               }
                               //中文:计算滑动距离
                               float endX = event.getX() - startX;
                               //中文:当滑动距离超过阈值时触发回调
                               if(Math.abs(endX)>100){
                                   // The distance is in pixels from the DOWN point. For example, a
                                   // start of 200 and a current x of 330 give endX 130, which is
                                   // past 100, so the flag is set and the positive sign picks item
                                   // 1.
                                   isTriggered = true;
                                   if(endX>0){   //滑动方向
                                       //中文:右边滑动
                                       LogUtils.log(LogUtils.Type.D,"Test->","1");
                                       showItems = 1;
                                       switchDeviceInfo();
                                   }else{
                                       //中文:左边滑动
                                       showItems = 2;
                                       switchDeviceInfo();
                                       LogUtils.log(LogUtils.Type.D,"Test->","2");
                                   }
                               }
                               return true;
                           // Both UP and CANCEL clear the flag so that the next touch can swipe
                           // again.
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

    /**
     * The page itself handles clicks on the buy button, both filter type rows and the confirm
     * button; onClick tells them apart by view id.
     */
    private void initClick(){
        binding.k2FilterNewBuyTv.setOnClickListener(this);
        binding.k2FilterNewType1Layout.setOnClickListener(this);
        binding.k2FilterNewType2Layout.setOnClickListener(this);
        binding.k2FilterNewConfirmTv.setOnClickListener(this);
    }

    /**
     * Delivered on the main thread because it refreshes views through setDeviceInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        // Only messages whose type and child type both match are handled; anything else on the bus
        // is ignored.
        if(TextUtils.equals(rxBusBean.getType(),"K2ControlNewActivity") && TextUtils.equals(rxBusBean.getChildType(),"K2ControlDataBean")){
            // While a write is pending, isSyncData is false and the message is only logged. This
            // stops device data arriving mid-write from overwriting the state that the write's
            // success handler sets.
            if(isSyncData){
                String dataBeanStr = rxBusBean.getContent();
                addFilterLog(false,false,"K2Filter同步数据_" + isSyncData + "_" + dataBeanStr);
                // The content is the JSON of a whole DeviceDetailsBean; only its data part
                // replaces the stored record before the views are refreshed.
                DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(dataBeanStr, DeviceDetailsBean.class);
                K2DataChild = deviceDetailsBean.getData();
                setDeviceInfo();
            }else{
                addFilterLog(false,false,"K2Filter下发命令暂停同步数据_" + isSyncData);
            }
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // From API level 33 the typed overload of getParcelableExtra is used; older levels
            // fall back to the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                K2DataChild = intent.getParcelableExtra("dataChild",DeviceDetailsBean.DataChild.class);
            } else {
                K2DataChild = intent.getParcelableExtra("dataChild");
            }
            // These starting texts match the item 1 branch of switchDeviceInfo, which fits
            // showItems starting at 1.
            binding.k2FilterNewNameTv.setText(getString(R.string.text_newTv69)+getString(R.string.text_deviceFilter19));
            binding.k2FilterNewModelTv.setText(getString(R.string.text_newTv69_2)+getString(R.string.text_deviceFilterK2_1));
            binding.k2FilterNewModelContentTv.setText(R.string.text_deviceFilterK2_2);
            setDeviceInfo();
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // The shop page receives the serial and the code "12" as they stand.
        if(vId == R.id.k2FilterNewBuyTv){
            //中文:商城购买产品页面
            GoodsWebNewActivity.enterThis(mContext,deviceSerial,"12");
        }else if(vId == R.id.k2FilterNewType1Layout){
            // Both filter type rows open the same hint page with the serial and a code, "21" or
            // "22", passed as they stand.
            TextHintNewActivity.enterThis(mContext,deviceSerial,"21");
        }else if(vId == R.id.k2FilterNewType2Layout){
            TextHintNewActivity.enterThis(mContext,deviceSerial,"22");
        }else if(vId == R.id.k2FilterNewConfirmTv){
            // The confirm button follows resetOrCleanType as last set by isFilterWarnAlarm. Both
            // branches first refuse with a toast while the device switch is off.
            if(TextUtils.equals(resetOrCleanType,"1")){
                //中文:滤芯重置
                if(!deviceSwitch){
                    ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3,getString(R.string.text_deviceFilterHint2)));
                    return;
                }
                // A reset above 5% life asks for confirmation first. For example, life 30 opens
                // showResetHintPop, while life 5 opens the slide pop directly.
                if(filterLife > 5){
                    //中文:滤芯寿命大于5%
                    showResetHintPop();
                }else{
                    //中文:弹出重置框
                    showResetPop();
                }
            }else if(TextUtils.equals(resetOrCleanType,"2")){
                //中文:滤芯清洁
                if(!deviceSwitch){
                    ToastUtil.getInstance().toastContent(getString(R.string.text_deviceFilterHint3,getString(R.string.text_deviceFilterHint1)));
                    return;
                }
                // Cleaning has no life check; the slide pop opens whenever the device is on.
                showCleaningPop();
            }
        }
    }

    /**
     * Rewrites the name, model title and model text for the item in showItems; any value other
     * than 1 or 2 leaves the views unchanged. The life value and status views are not touched.
     */
    private void switchDeviceInfo(){
        String name1 = getString(R.string.text_deviceFilter19);
        String modelTitle1 = getString(R.string.text_deviceFilterK2_1);
        String modelContent1 = getString(R.string.text_deviceFilterK2_2);
        String name2 = getString(R.string.text_deviceFilter22);
        String modelTitle2 = getString(R.string.text_deviceFilterK2_1_2);
        String modelContent2 = getString(R.string.text_deviceFilterK2_2_2);
        if(showItems == 1){
            binding.k2FilterNewNameTv.setText(getString(R.string.text_newTv69)+name1);
            binding.k2FilterNewModelTv.setText(getString(R.string.text_newTv69_2)+modelTitle1);
            binding.k2FilterNewModelContentTv.setText(modelContent1);
        }else if(showItems == 2){
            binding.k2FilterNewNameTv.setText(getString(R.string.text_newTv69)+name2);
            binding.k2FilterNewModelTv.setText(getString(R.string.text_newTv69_2)+modelTitle2);
            binding.k2FilterNewModelContentTv.setText(modelContent2);
        }
    }

    private void setDeviceInfo(){
        // 中文: 获取当前设备序列号
        deviceSerial = K2DataChild.getDeviceSerial();
        List<DeviceDetailsBean.DataChild.PropsChild> propsChildList = K2DataChild.getProps();
        JSONObject propsJson = null;
        try{
            // 中文: 添加 props 参数
            if(propsChildList != null){
                // Only the first props entry whose local index is "0" is used, and its value
                // string holds the JSON parsed below.
                for (DeviceDetailsBean.DataChild.PropsChild propsPChild : propsChildList) {
                    if (TextUtils.equals(propsPChild.getLocalIndex(), "0")) {
                        // The category is stored before parsing, so it stays set even if the value
                        // string fails to parse.
                        deviceResourceCategory = propsPChild.getResourceCategory();
                        String propsValue = propsPChild.getValue();
                        propsJson = new JSONObject(propsValue);
                        break;
                    }
                }
            }
        }catch (Exception e){
            // If no entry matches or parsing fails, propsJson stays null and the fields and views
            // keep their previous values.
            ToastUtil.getInstance().toastContent(R.string.text_error);
        }
        if(propsJson != null){
            try{
                // Expects an object under "Air_Purifier"; getJSONObject throws when the key is
                // missing, which lands in the toast below.
                JSONObject AirPurifierJson = propsJson.getJSONObject("Air_Purifier");
                // The opt getters fall back when a key is missing: switch becomes false, which
                // blocks both confirm actions, and life becomes 0, which selects the unavailable
                // state.
                if(null != AirPurifierJson){
                    //中文:开关状态
                    deviceSwitch = AirPurifierJson.optBoolean("switch");
                    //中文:滤芯寿命
                    filterLife = AirPurifierJson.optInt("filter_life");
                    binding.k2FilterNewValueTv.setText(filterLife+getString(R.string.text_scale));
                    //中文:更新频率时间
                    String updateTime = AirPurifierJson.optString("filter_life&timestamp");
                    // The timestamp string is formatted by DateUtils with a year-month-day
                    // hour:minute:second pattern and then inserted into the text_newTv61 format.
                    binding.k2FilterNewTimeTv.setText(String.format(getString(R.string.text_newTv61), DateUtils.getTimeStringToDateString(updateTime,"yyyy年MM月dd日 HH:mm:ss")));
                    // A missing filter_warn reads as 0, which together with life above 5 selects
                    // the cleaning state.
                    int filterWarn = AirPurifierJson.optInt("filter_warn");
                    addFilterLog(false,false,"K2Filter同步数据解析_" + filterLife + "_" + filterWarn);
                    //中文:是否报警
                    isFilterWarnAlarm(filterLife,filterWarn);
                }
            }catch (JSONException e){
                ToastUtil.getInstance().toastContent("props error");
            }
        }
    }

    /**
     * 中文:判断滤芯是否报警
     */
    private void isFilterWarnAlarm(int filterLife, int filterWarn){
        // The parameters shadow the fields of the same names, so this method never changes the
        // stored life. Life 0 shows the unavailable text. Any other life at or below 5 shows a
        // second low-life text. Both of these set reset. Life above 5 sets cleaning when warn is 0
        // and otherwise shows the healthy look with reset. For example, (42, 0) sets "2", while
        // (42, 1) and (3, 1) set "1".
        if(filterLife <=5){
            /**中文:滤芯寿命不大于5%*/
            if(filterLife == 0){
                /**中文:当等于0时，滤芯不可用*/
                resetOrCleanType = "1";
                binding.k2FilterNewConfirmTv.setText(R.string.text_newTv56);
                binding.k2FilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_75));
                binding.k2FilterNewStatusTv.setText(R.string.text_newTv57);
                binding.k2FilterNewValueTv.setTextColor(ContextCompat.getColor(mContext,R.color.colorF40408));
                binding.k2FilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_3);
            }else{
                /**中文:不等于0时*/
                resetOrCleanType = "1";
                binding.k2FilterNewConfirmTv.setText(R.string.text_newTv56);
                binding.k2FilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_75));
                binding.k2FilterNewStatusTv.setText(R.string.text_newTv57_2);
                binding.k2FilterNewValueTv.setTextColor(ContextCompat.getColor(mContext,R.color.colorF40408));
                binding.k2FilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_3);
            }
        }else{
            /**中文:滤芯寿命大于5%*/
            if(filterWarn == 0){
                /**中文:需要滤芯清洁*/
                binding.k2FilterNewConfirmTv.setText(R.string.text_newTv76);
                // In the cleaning state the button background and status image differ from the
                // reset states, and the life value shares the healthy colour.
                binding.k2FilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_65));
                binding.k2FilterNewStatusTv.setText(R.string.text_newTv60);
                binding.k2FilterNewValueTv.setTextColor(ContextCompat.getColor(mContext,R.color.color19D686));
                binding.k2FilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_2);
                resetOrCleanType = "2";
            }else{
                /**中文:不需要滤芯清洁*/
                binding.k2FilterNewConfirmTv.setText(R.string.text_newTv56);
                // In the healthy state the reset label keeps its own background and status image.
                binding.k2FilterNewConfirmTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_70));
                binding.k2FilterNewStatusTv.setText(R.string.text_newTv58);
                binding.k2FilterNewValueTv.setTextColor(ContextCompat.getColor(mContext,R.color.color19D686));
                binding.k2FilterNewStatusBgIv.setImageResource(R.mipmap.ic_new_filter_status_1);
                resetOrCleanType = "1";
            }
        }
    }

    /**中文:弹出清洁过滤页面*/
    private void showCleaningPop(){
        // Builds the cleaning pop from the same layout as the reset pop; only the title and the
        // write made on completion differ.
        View filterResetView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout,null);
        TextView filterResetTitleTv = filterResetView.findViewById(R.id.popFilterResetTitleTv);
        TextView filterResetContentTv = filterResetView.findViewById(R.id.popFilterResetContentTv);
        MyHorizontalSlidingBlockSeekBar filterResetSlidingBlock = filterResetView.findViewById(R.id.popFilterResetSlidingBlock);
        filterResetTitleTv.setText(R.string.text_deviceFilter12);
        filterResetSlidingBlock.setProgressBarText(getString(R.string.text_deviceFilter18));
        filterResetSlidingBlock.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_new_filter_rest_lv_1));
        filterResetSlidingBlock.setProgressBarForegroundDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_new_filter_rest_lv_2));
        filterResetContentTv.setText(R.string.text_newTv72);
        /**中文: 底部弹框*/
        PopUtils popUtils = new PopUtils(filterResetView,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        popUtils.setGravity(Gravity.BOTTOM);
        popUtils.setClick(true);
        popUtils.showPop(binding.layout_2);

        // The write fires only when progress reaches exactly 100, and the pop is dismissed before
        // the request goes out.
        filterResetSlidingBlock.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar layout, float progress) {
                if(progress == 100){
                    popUtils.dismissPopupWindow();
                    /**中文:清空*/
                    JSONObject filterResetObj = new JSONObject();
                    try {
                        // Cleaning begins with {"value":1} sent to filter_warn_reset; the success
                        // handler then sends the follow-up write.
                        filterResetObj.put("value",1);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    // Syncing is paused before the request so that events arriving meanwhile are
                    // only logged; the write callbacks turn it back on.
                    isSyncData = false;
                    showLoadingDialog();
                    setDeviceCommandWrite(filterResetObj.toString(),deviceSerial,"0",deviceResourceCategory,"Air_Purifier","filter_warn_reset");
                }
            }
        });
    }

    /** 弹出重置提醒页面 */
    private void showResetHintPop(){
        // Asks for confirmation before a reset. Only the yes button goes on to showResetPop, while
        // no and close just dismiss the pop.
        View hintView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_hint_new_layout,null);
        /**中文: 底部弹框*/
        PopUtils hintPopUtils = new PopUtils(hintView,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        hintPopUtils.setGravity(Gravity.BOTTOM);
        hintPopUtils.setClick(true);
        hintPopUtils.showPop(binding.layout_2);
        TextView popHintNoTv = hintView.findViewById(R.id.popHintNoTv);
        TextView popHintYesTv = hintView.findViewById(R.id.popHintYesTv);
        ImageView popHintCloseIv = hintView.findViewById(R.id.popHintCloseIv);
        TextView popHintContentTv = hintView.findViewById(R.id.popHintContentTv);
        popHintContentTv.setText(R.string.text_newTv70_2);
        popHintYesTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_78));
        popHintNoTv.setOnClickListener(view -> {
            hintPopUtils.dismissPopupWindow();
        });
        popHintYesTv.setOnClickListener(view -> {
            hintPopUtils.dismissPopupWindow();
            /**重置*/
            showResetPop();
        });
        popHintCloseIv.setOnClickListener(view -> {
            hintPopUtils.dismissPopupWindow();
        });
    }

    /**中文:重置*/
    private void showResetPop(){
        // Uses the same layout and slider as the cleaning pop, but with its own title.
        View filterResetView = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_reset_new_layout,null);
        TextView filterResetTitleTv = filterResetView.findViewById(R.id.popFilterResetTitleTv);
        TextView filterResetContentTv = filterResetView.findViewById(R.id.popFilterResetContentTv);
        MyHorizontalSlidingBlockSeekBar filterResetSlidingBlock = filterResetView.findViewById(R.id.popFilterResetSlidingBlock);
        filterResetTitleTv.setText(R.string.text_newTv71);
        filterResetSlidingBlock.setProgressBarText(getString(R.string.text_deviceFilter18));
        filterResetSlidingBlock.setProgressBarIconDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_new_filter_rest_lv_1));
        filterResetSlidingBlock.setProgressBarForegroundDrawable(ContextCompat.getDrawable(mContext,R.mipmap.ic_new_filter_rest_lv_2));
        filterResetContentTv.setText(R.string.text_newTv72);
        /**中文: 底部弹框*/
        PopUtils popUtils = new PopUtils(filterResetView,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        popUtils.setGravity(Gravity.BOTTOM);
        popUtils.setClick(true);
        popUtils.showPop(binding.layout_2);

        filterResetSlidingBlock.setOnProgressChangeListener(new MyHorizontalSlidingBlockSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChange(MyHorizontalSlidingBlockSeekBar layout, float progress) {
                if(progress == 100){
                    popUtils.dismissPopupWindow();
                    /**中文:清空*/
                    JSONObject filterResetObj = new JSONObject();
                    try {
                        // A reset sends {"value":true} to filter_reset in a single write.
                        filterResetObj.put("value",true);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    isSyncData = false;
                    showLoadingDialog();
                    setDeviceCommandWrite(filterResetObj.toString(),deviceSerial,"0",deviceResourceCategory,"Air_Purifier","filter_reset");
                }
            }
        });
    }

    /**
     * Shows the loading view and hides it 3000 ms later on mainHandler. None of the write
     * callbacks below calls hideLoading, and onStart shows the view again.
     */
    private void showLoadingDialog(){
        showLoadingNew("");
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        },3000);
    }

    /**
     * Sends one property write. The value string becomes the JSON body, and the five identifiers
     * go into the parameter map passed to RetrofitUtil.put, with the request tied to
     * mCompositeDisposable.
     */
    private void setDeviceCommandWrite(String value,String deviceSerial,String localIndex,String resourceCategory,String domainIdentifier,String propIdentifier){
        //中文:请求体
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),value);
        //中文:请求参数
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceSerial",deviceSerial);
        map.put("localIndex",localIndex);
        map.put("resourceCategory",resourceCategory);
        map.put("domainIdentifier",domainIdentifier);
        map.put("propIdentifier",propIdentifier);
        RetrofitUtil.put(mContext, map, "https://api.vendor.example/api/resource/v3/device/otap/prop", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onError(Throwable e, String code, String message) {
                // A failed request resumes syncing at once.
                isSyncData = true;
            }

            @Override
            public void onSuccess(String t) {
                try {
                    // A cleaning takes two writes. filter_warn_reset succeeds, then filter_warn is
                    // written with value 1. The check below skips filter_warn_reset, so on success
                    // sync resumes only after that second write.
                    if(TextUtils.equals(propIdentifier,"filter_warn_reset")){
                        /**中文:再发一条命令*/
                        /**中文:清空*/
                        JSONObject filterResetObj = new JSONObject();
                        try {
                            filterResetObj.put("value",1);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                        // The serial here is this call's own parameter, while the resource
                        // category comes from the field.
                        setDeviceCommandWrite(filterResetObj.toString(),deviceSerial,"0",deviceResourceCategory,"Air_Purifier","filter_warn");
                    }
                    // A reset and the second cleaning write both end here. The view is set to the
                    // healthy look through isFilterWarnAlarm(100, 1), which gives type "1".
                    // Syncing resumes only 3000 ms later, so events in that window are still only
                    // logged.
                    if(TextUtils.equals(propIdentifier,"filter_reset") || TextUtils.equals(propIdentifier,"filter_warn")){
                        isFilterWarnAlarm(100,1);
                        /**中文:开启定时，3秒后重新启动同步*/
                        mainHandler.postDelayed(()->{isSyncData = true;},3000);
                    }
                } catch (Exception e) {
                    // A JSONException from the follow-up body is rethrown as a RuntimeException
                    // and caught here, where it shows an error toast.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value),"parseWriteError"));
                }
            }

            @Override
            public void onStart() {
                // Loading is shown again at the start of each request, including the chained
                // write.
                showLoadingNew("");
            }

            @Override
            public void onHideLoading(String tipsMsg) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onServerErrorMsg(int code, String tipsMsg) {
                super.onServerErrorMsg(code, tipsMsg);
                // A server-reported error resumes syncing and shows the server's message.
                isSyncData = true;
                ToastUtil.getInstance().toastContent(tipsMsg);
            }
        });
    }

    /**测试K2滤芯页面开启日志*/
    private void addFilterLog(boolean enterPage,boolean exitPage,String log){
        // Three modes are chosen by the flags, with enterPage checked first: start a new log,
        // write a closing entry, or append the given message.
        if(enterPage){
            //中文:关闭所有日志
            ParameterConst.falseLogMsg();
            // The flag and file name live in ParameterConst statics, so later appends and the exit
            // entry go to the file created here.
            ParameterConst.isK2FilterLogMsg = true;
            //中文:创建日志文件名
            String k2FilterFileName = LogSaveUtils.createDailyLogFileName("FilterSync");
            ParameterConst.currentK2FilterLogName = k2FilterFileName;
            ParameterConst.createLogFile("k2FilterData",k2FilterFileName,false);
            ParameterConst.addLogMsg("k2FilterData",k2FilterFileName, "进入K2Filter",false);
        }else if(exitPage){
            //中文:退出页面
            if(ParameterConst.isK2FilterLogMsg){
                // Exit and append entries are written only while the flag set on entry is still
                // on.
                ParameterConst.addLogMsg("k2FilterData", ParameterConst.currentK2FilterLogName, "K2Filter-页面关闭",true);
            }
        }else{
            // 中文:追加日志
            if(ParameterConst.isK2FilterLogMsg){
                ParameterConst.addLogMsg("k2FilterData", ParameterConst.currentK2FilterLogName, log,false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writes the closing log entry after the base class cleanup has run.
        addFilterLog(false,true,"");
    }
}

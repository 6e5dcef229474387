/*
 * Shows a device's timed tasks split into three two-column grids by time of day, and lets the user
 * add, edit, switch on or off, or delete them. The task list arrives as a JSON array of strings,
 * from the launch intent, from bus events or from the device-details request. addTimePlan parses
 * that array into timePlanAllBeans, and setTimeListData then sorts the entries into the morning,
 * afternoon and night lists that the adapters show. Switching or deleting a task rebuilds the
 * whole array and sends it as the device's time_plan property. The isSyncData flag stops incoming
 * data from replacing the grids while a delete dialog is open or a write is settling; a delayed
 * handler message turns it back on and fetches the details again.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t3pro;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.adapter.device.timed.DeviceTimedTaskT3ProNewItemAdapter;
import com.ixreza.treeow_home.common.bean.DeviceDetailsBean;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.bean.TimePlanBean;
import com.ixreza.treeow_home.common.bean.TimedTaskBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.GridSpaceItemDecoration;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityTimedTaskT3ProNewBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class T3ProTimedTaskNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated in initView; all view access goes through it, so no code that touches the layout
     * may run before initView.
     */
    private ActivityTimedTaskT3ProNewBinding binding;

    private String deviceSerial, deviceResourceCategory;
    /**
     * Full task list in sorted order. Each bean's id is its index in the last parsed JSON array,
     * and the add/edit screen receives this list together with a position found by id.
     */
    private ArrayList<TimedTaskBean> timePlanAllBeans = new ArrayList<>();
    /**
     * These three lists back the three adapters. They are cleared and refilled in place, never
     * reassigned, because each adapter is built on one of these list objects.
     */
    private ArrayList<TimedTaskBean> timePlanMorningBeans = new ArrayList<>();//早上
    private ArrayList<TimedTaskBean> timePlanAfternoonBeans = new ArrayList<>();//下中午
    private ArrayList<TimedTaskBean> timePlanNightBeans = new ArrayList<>();//晚上
    private DeviceTimedTaskT3ProNewItemAdapter
            deviceTimedTaskT3ProNewMorningItemAdapter//早上
            , deviceTimedTaskT3ProNewAfternoonItemAdapter//下中午
            , deviceTimedTaskT3ProNewNightItemAdapter;//晚上
    /**
     * When false, incoming task data does not replace the three shown lists, and getDeviceDetails
     * does not apply its result. It is set false while a delete dialog is open, after a successful
     * write, or by an item click event. Dialog cancel, write failures and the delayed handler
     * message set it true again.
     */
    private boolean isSyncData = true;
    /**
     * Kept apart from isSyncData so that an item click event arriving while the dialog is open
     * cannot turn syncing back on; the dialog's dismiss listener clears it.
     */
    private boolean isDeletePopShow = false;//定时任务删除弹窗是否显示：默认未显示。

    /**
     * Launch helper; the extra keys must match those read in initData. timePlan is the raw JSON
     * array string of tasks.
     */
    public static void enterThis(Context mContext, String timePlan
            , String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(mContext, T3ProTimedTaskNewActivity.class);
        intent.putExtra("timePlan", timePlan);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityTimedTaskT3ProNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_controlTab7);
        setBackViewOnClick();

        initClick();
        initEventBus();
        // The adapters are created here, and setTimeListData calls notifyDataSetChanged on them,
        // so list setup has to come before any data is loaded.
        initList();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            //注意：智能风机T3PRO为json数组形式
            String timePlan = intent.getStringExtra("timePlan");

            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            // Renders the array passed at launch; a null or blank extra becomes an empty list.
            addTimePlan(timePlan);
        }
    }

    private void addTimePlan(String timePlan) {
        try {
            // Null or blank input becomes "[]", which gives an empty list and shows the empty
            // layout.
            timePlan = StringUtil.isBlank(timePlan) ? "[]" : timePlan;
            // The list is cleared before parsing, so a malformed string leaves it empty (the
            // exception is only logged), and setTimeListData then shows the empty state.
            timePlanAllBeans.clear();
            JSONArray timePlanJsonArray = new JSONArray(timePlan);
            for (int i = 0; i < timePlanJsonArray.length(); i++) {
                String timePlanItem = timePlanJsonArray.optString(i);
                //注意：采用id作为唯一标识
                timePlanAllBeans.add(new TimedTaskBean(i, timePlanItem));
            }

            // Uses TimedTaskBean's own ordering; the grids and the array sent on every write
            // follow this sorted order.
            Collections.sort(timePlanAllBeans);
            if (timePlanAllBeans.size() > 0) {
                binding.timedTaskContentLayout.setVisibility(View.VISIBLE);
                binding.hintDeleteTv.setVisibility(View.VISIBLE);
                binding.timedTaskEmptyLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }

        // Called outside the try, so the layout is refreshed even when parsing failed.
        setTimeListData();
    }

    /**
     * Bus handler run on the main thread. Events addressed to this class by its simple name either
     * trigger a details refetch ("isRefresh") or deliver a new array directly ("refreshListData");
     * the new array is applied only while syncing is on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        if (TextUtils.equals(rxBusBean.getType(), getClass().getSimpleName())) {
            String childType = rxBusBean.getChildType();
            if (TextUtils.equals(childType, "isRefresh")) {
                //刷新列表数据
                getDeviceDetails();
            } else if (TextUtils.equals(childType, "refreshListData")) {
                //刷新列表数据
                if (isSyncData) {
                    addTimePlan(rxBusBean.getContent());
                }
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "timedTaskItemClickEvent")) {
            if (isDeletePopShow) {
                isSyncData = false;
            } else {
                isSyncData = rxBusBean.isBoolean();
            }
        }
    }

    private void initClick() {
        binding.timedTaskNewAddTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.timedTaskNewAddTv) {
            //添加：
            if (timePlanAllBeans.size() >= 15) {
                ToastUtil.getInstance().toastContent(R.string.text_controlTab40_2);
                return;
            }

            LogUtils.log(LogUtils.Type.D, "Test->", "添加时数量：" + timePlanAllBeans.size());
            // Passes the full list so the next screen has every existing entry; no position is
            // given here, unlike the edit path in itemClick.
            T3ProTimedTaskAddEditNewActivity.enterThis(mContext
                    , deviceSerial, deviceResourceCategory, timePlanAllBeans);
        }
    }

    /**
     * Builds the three grids the same way: two columns, 10 dp spacing and no item animator. A long
     * click on the item layout opens the delete dialog, and a child click goes to itemClick, each
     * wired to its own list and adapter.
     */
    private void initList() {
        //注意：早晨：
        deviceTimedTaskT3ProNewMorningItemAdapter = new DeviceTimedTaskT3ProNewItemAdapter(timePlanMorningBeans);
        // With no animator, notifyItemChanged after a switch change redraws the cell without the
        // change animation.
        binding.timedTaskNewMorningRecycler.setItemAnimator(null);
        binding.timedTaskNewMorningRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.timedTaskNewMorningRecycler.addItemDecoration(new GridSpaceItemDecoration(2
                , SundryTool.dp2px(10), SundryTool.dp2px(10)));
        binding.timedTaskNewMorningRecycler.setAdapter(deviceTimedTaskT3ProNewMorningItemAdapter);

        deviceTimedTaskT3ProNewMorningItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                int id = view.getId();
                if (id == R.id.layout) {
                    //删除：
                    showDeletePop(i, timePlanMorningBeans, deviceTimedTaskT3ProNewMorningItemAdapter);
                }
                // Returning true consumes the long click, so it does not also fire as a normal
                // click.
                return true;
            }
        });

        deviceTimedTaskT3ProNewMorningItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                int id = view.getId();
                itemClick(id, i, timePlanMorningBeans, deviceTimedTaskT3ProNewMorningItemAdapter);
            }
        });

        //注意：中午：
        deviceTimedTaskT3ProNewAfternoonItemAdapter = new DeviceTimedTaskT3ProNewItemAdapter(timePlanAfternoonBeans);
        binding.timedTaskNewAfternoonRecycler.setItemAnimator(null);
        binding.timedTaskNewAfternoonRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.timedTaskNewAfternoonRecycler.addItemDecoration(new GridSpaceItemDecoration(2
                , SundryTool.dp2px(10), SundryTool.dp2px(10)));
        binding.timedTaskNewAfternoonRecycler.setAdapter(deviceTimedTaskT3ProNewAfternoonItemAdapter);

        deviceTimedTaskT3ProNewAfternoonItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                int id = view.getId();
                if (id == R.id.layout) {
                    //删除：
                    showDeletePop(i, timePlanAfternoonBeans, deviceTimedTaskT3ProNewAfternoonItemAdapter);
                }
                return true;
            }
        });

        deviceTimedTaskT3ProNewAfternoonItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                int id = view.getId();
                itemClick(id, i, timePlanAfternoonBeans, deviceTimedTaskT3ProNewAfternoonItemAdapter);
            }
        });

        //注意：晚上：
        deviceTimedTaskT3ProNewNightItemAdapter = new DeviceTimedTaskT3ProNewItemAdapter(timePlanNightBeans);
        binding.timedTaskNewNightRecycler.setItemAnimator(null);
        binding.timedTaskNewNightRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.timedTaskNewNightRecycler.addItemDecoration(new GridSpaceItemDecoration(2
                , SundryTool.dp2px(10), SundryTool.dp2px(10)));
        binding.timedTaskNewNightRecycler.setAdapter(deviceTimedTaskT3ProNewNightItemAdapter);

        deviceTimedTaskT3ProNewNightItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                int id = view.getId();
                if (id == R.id.layout) {
                    //删除：
                    showDeletePop(i, timePlanNightBeans, deviceTimedTaskT3ProNewNightItemAdapter);
                }
                return true;
            }
        });

        deviceTimedTaskT3ProNewNightItemAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            int id = view.getId();
            itemClick(id, i, timePlanNightBeans, deviceTimedTaskT3ProNewNightItemAdapter);
        });
    }

    /**
     * i is the position within the section list passed in, and id identifies which child view of
     * the item was clicked.
     */
    private void itemClick(int id, int i, ArrayList<TimedTaskBean> timePlanBeans, DeviceTimedTaskT3ProNewItemAdapter adapter) {
        if (id == R.id.layout) {
            //注意：采用id(唯一)标识
            int position = -1;
            for (int i2 = 0; i2 < timePlanAllBeans.size(); i2++) {
                if (timePlanAllBeans.get(i2).getId() == timePlanBeans.get(i).getId()) {
                    position = i2;
                    break;
                }
            }

            //修改：
            T3ProTimedTaskAddEditNewActivity.enterThis(mContext
                    , deviceSerial, deviceResourceCategory, timePlanAllBeans, position);
        } else if (id == R.id.timedTaskNewItemSwitchIv) {
            //开关：
            setDeviceCommandWrite("2", i, timePlanBeans, adapter
                    , deviceSerial, "0", deviceResourceCategory
                    , "Air_Purifier", "time_plan");
        }
    }

    /**
     * Splits timePlanAllBeans into three lists by time of day and, only while syncing, swaps them
     * into the adapters' backing lists. The empty/content visibility is updated whatever
     * isSyncData is.
     */
    private void setTimeListData() {
        try {
            //注意：智能风机：早上：481-720。中午：721-1200
            //注意：智能风机：晚上：1201-480（1440）
            //注意：数据分离：
            ArrayList<TimedTaskBean> timePlanMorningBeans_Temp = new ArrayList<>();//早上
            ArrayList<TimedTaskBean> timePlanAfternoonBeans_Temp = new ArrayList<>();//下中午
            ArrayList<TimedTaskBean> timePlanNightBeans_Temp = new ArrayList<>();//晚上

            //注意：判断定时任务数量：
            if (timePlanAllBeans.size() > 0) {
                binding.timedTaskContentLayout.setVisibility(View.VISIBLE);
                binding.hintDeleteTv.setVisibility(View.VISIBLE);
                binding.timedTaskEmptyLayout.setVisibility(View.GONE);
            } else {
                binding.timedTaskContentLayout.setVisibility(View.GONE);
                binding.hintDeleteTv.setVisibility(View.INVISIBLE);
                binding.timedTaskEmptyLayout.setVisibility(View.VISIBLE);
            }

            //注意：执行时间点数组：
            for (int i = 0; i < timePlanAllBeans.size(); i++) {
                //注意：先获取当前定时任务：
                TimedTaskBean timedTaskBean = timePlanAllBeans.get(i);
                String timePlan = timedTaskBean.getTimePlan();
                TimePlanBean timePlanBean = SundryTool.getTimePlanBean(timePlan);

                //注意：时间值：
                String timeValue = timePlanBean.getTimeValue();
                String[] splitTime = timeValue.split(":");
                try {
                    // Converts "HH:mm" to minutes after midnight. "09:30" gives 570 (morning),
                    // "20:00" gives 1200 (still afternoon), and "20:01" gives 1201 and "00:15"
                    // gives 15 (both night).
                    int time = Integer.parseInt(splitTime[0]) * 60 + Integer.parseInt(splitTime[1]);
                    if (time >= 481 && time <= 720) {
                        //注意：早上：
                        timePlanMorningBeans_Temp.add(timedTaskBean);
                    } else if (time >= 721 && time <= 1200) {
                        //注意：中午：
                        timePlanAfternoonBeans_Temp.add(timedTaskBean);
                    } else {
                        // Every value outside 481..1200 lands here, so the night section wraps
                        // midnight: 1201..1439 and 0..480.
                        timePlanNightBeans_Temp.add(timedTaskBean);
                    }
                } catch (NumberFormatException e) {

                }
            }

            //注意：判断是否刷新列表：
            if (isSyncData) {
                //注意：刷新列表数据：
                timePlanMorningBeans.clear();
                timePlanAfternoonBeans.clear();
                timePlanNightBeans.clear();

                timePlanMorningBeans.addAll(timePlanMorningBeans_Temp);
                timePlanAfternoonBeans.addAll(timePlanAfternoonBeans_Temp);
                timePlanNightBeans.addAll(timePlanNightBeans_Temp);

                deviceTimedTaskT3ProNewMorningItemAdapter.notifyDataSetChanged();
                deviceTimedTaskT3ProNewAfternoonItemAdapter.notifyDataSetChanged();
                deviceTimedTaskT3ProNewNightItemAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", e.getMessage());
        }
    }

    /**
     * Opens the confirm dialog for deleting entry i of the given section list. Both flags are set
     * first so that no refresh reorders the lists while the dialog holds i.
     */
    private void showDeletePop(int i, ArrayList<TimedTaskBean> timePlanBeans, DeviceTimedTaskT3ProNewItemAdapter adapter) {
        isDeletePopShow = true;
        isSyncData = false;
        //注意：定时任务删除时弹窗：
        View hintView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils popUtils = new PopUtils(hintView, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);

        TextView popHintYesTv = hintView.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = hintView.findViewById(R.id.popHintNoTv);
        TextView popHintTitleTv = hintView.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = hintView.findViewById(R.id.popHintContentTv);
        ImageView popHintContentIv = hintView.findViewById(R.id.popHintContentIv);
        popHintContentIv.setImageResource(R.mipmap.ic_hint_2);
        ImageView popHintCloseIv = hintView.findViewById(R.id.popHintCloseIv);

        popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));

        //注意：设置内容：
        popHintContentTv.setText(R.string.text_deleteOrNot);

        // Close and cancel turn syncing back on. The dismiss listener clears only isDeletePopShow,
        // so after a confirmed delete syncing stays off until the request's callbacks or the
        // handler turn it on.
        popHintCloseIv.setOnClickListener(v1 -> {
            isSyncData = true;
            popUtils.dismissPopupWindow();
        });

        popHintNoTv.setOnClickListener(v1 -> {
            isSyncData = true;
            popUtils.dismissPopupWindow();
        });

        // Confirm sends type "1", the array without this entry; the dialog is dismissed right away
        // without waiting for the response.
        popHintYesTv.setOnClickListener(v1 -> {
            //执行删除：修改定时任务：
            setDeviceCommandWrite("1", i, timePlanBeans, adapter
                    , deviceSerial, "0", deviceResourceCategory
                    , "Air_Purifier", "time_plan");
            popUtils.dismissPopupWindow();
        });

        popUtils.setOnMyDismissListener(new PopUtils.OnMyDismissListener() {
            @Override
            public void onDismiss() {
                isDeletePopShow = false;
            }
        });
    }

    /**
     * 修改、添加或者删除设备标识符及值
     *
     * @param type                            1-删除、2-修改
     * @param deviceSerial                    设备sn
     * @param localIndex                      数据点编号
     * @param resourceCategory                设备类型标识符
     * @param domainIdentifier                功能域标识符
     * @param propIdentifier 功能属性标识符
     */
    private void setDeviceCommandWrite(String type, int i, ArrayList<TimedTaskBean> timePlanBeans
            , DeviceTimedTaskT3ProNewItemAdapter deviceTimedTaskT3ProNewItemAdapter
            , String deviceSerial, String localIndex, String resourceCategory
            , String domainIdentifier, String propIdentifier) {
        //注意：启动：
        JSONArray jsonArray = new JSONArray();
        // Builds the complete task array locally and sends it as one property value. Type "1"
        // leaves out the chosen entry, and any other type replaces it with a copy whose list
        // switch is flipped. The local lists change only in onSuccess, so a failed request leaves
        // the screen as it was.
        try {
            TimedTaskBean timedTaskBean = timePlanBeans.get(i);
            if (TextUtils.equals(type, "1")) {
                //注意：1-删除：
                for (TimedTaskBean timePlanBean : timePlanAllBeans) {
                    // Matching by id drops only the chosen entry, even if another entry holds an
                    // identical string.
                    if (timePlanBean.getId() == timedTaskBean.getId()) continue;
                    jsonArray.put(timePlanBean.getTimePlan());
                }
            } else {
                //修改状态：
                TimePlanBean srcTimePlanBean = SundryTool.getTimePlanBean(timedTaskBean.getTimePlan());
                // "0" becomes "1", and any other value, including "1", becomes "0".
                srcTimePlanBean.setListSwitch(TextUtils.equals(srcTimePlanBean.getListSwitch(), "0") ? "1" : "0");

                String result = SundryTool.getTimePlanValue(srcTimePlanBean);
                for (TimedTaskBean timePlanBean : timePlanAllBeans) {
                    if (timePlanBean.getId() == timedTaskBean.getId()) {
                        jsonArray.put(result);
                        continue;
                    }
                    jsonArray.put(timePlanBean.getTimePlan());
                }
            }
        } catch (Exception e) {
            // A parse or index failure stops before any request is made and turns syncing back on.
            isSyncData = true;
            return;
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonArray.toString());
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        params.put("localIndex", localIndex);
        params.put("resourceCategory", resourceCategory);
        params.put("domainIdentifier", domainIdentifier);
        params.put("propIdentifier", propIdentifier);
        // The property address comes from the caller: localIndex "0", domain "Air_Purifier",
        // property "time_plan", which is the same place getDeviceDetails reads the list from.
        RetrofitUtil.put(mContext, params, "https://api.example/api/resource/v3/device/otap/prop", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                // A failed request turns syncing back on so the next incoming data refreshes the
                // grids; the local lists were never changed.
                isSyncData = true;
            }

            @Override
            public void onSuccess(String bodyString) {
                try {
                    // Any type other than "1" is handled as a switch change.
                    if (!TextUtils.equals("1", type)) {
                        //注意：修改：
                        isSyncData = false;

                        //注意：修改状态：
                        TimedTaskBean timedTaskBean = timePlanBeans.get(i);
                        TimePlanBean srcTimePlanBean = SundryTool.getTimePlanBean(timedTaskBean.getTimePlan());
                        srcTimePlanBean.setListSwitch(TextUtils.equals(srcTimePlanBean.getListSwitch(), "0") ? "1" : "0");

                        String result = SundryTool.getTimePlanValue(srcTimePlanBean);
                        for (TimedTaskBean timePlanBean : timePlanAllBeans) {
                            if (timePlanBean.getId() == timedTaskBean.getId()) {
                                timePlanBean.setTimePlan(result);
                                timePlanBeans.set(i, timePlanBean);
                                break;
                            }
                        }
                        deviceTimedTaskT3ProNewItemAdapter.notifyItemChanged(i);

                        //注意：刷新数据：
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.sendEmptyMessageDelayed(0, 2500);
                    } else {
                        //注意：删除：
                        isSyncData = false;
                        LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态5-" + isSyncData);
                        //注意：更新下本地数据：
                        timePlanAllBeans.remove(timePlanBeans.get(i));
                        timePlanBeans.remove(i);
                        deviceTimedTaskT3ProNewItemAdapter.notifyItemRemoved(i);

                        // When all three sections are empty after removal, the empty state is
                        // shown without waiting for the refetch.
                        if (timePlanMorningBeans.size() == 0
                                && timePlanAfternoonBeans.size() == 0
                                && timePlanNightBeans.size() == 0) {
                            //注意：切换
                            binding.timedTaskContentLayout.setVisibility(View.GONE);
                            binding.hintDeleteTv.setVisibility(View.INVISIBLE);
                            binding.timedTaskEmptyLayout.setVisibility(View.VISIBLE);
                        }

                        //注意：刷新数据：
                        mHandler.removeCallbacksAndMessages(null);
                        // Same single delayed refetch as the switch path, but after 3 s.
                        mHandler.sendEmptyMessageDelayed(0, 3000);
                    }
                } catch (Exception e) {
                    // A failure while updating the local lists after a successful write is
                    // reported with a toast tagged parseWriteError.
                    String errorValue = String.format(getString(R.string.text_error2Value), "parseWriteError");
                    ToastUtil.getInstance().toastContent(errorValue);
                }
            }

            @Override
            public void onServerErrorMsg(int code, String errorMsg) {
                super.onServerErrorMsg(code, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
                isSyncData = true;
                LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态4-" + isSyncData);
            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }
        });
    }

    /**
     * Fetches the device's details and, if the device is online (status 1) and syncing is on,
     * reloads the task array from the Air_Purifier.time_plan value of the first prop with
     * localIndex "0". That prop also updates deviceResourceCategory, which later writes and the
     * add/edit screen use.
     */
    private void getDeviceDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, "https://api.example/api/resource/device/info", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String bodyString) {
                try {
                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(bodyString, DeviceDetailsBean.class);
                    DeviceDetailsBean.DataChild data = deviceDetailsBean.getData();
                    int status = data.getStatus();
                    if (status == 1) {
                        //在线：
                        //注意：Mqtt数据解析：
                        List<DeviceDetailsBean.DataChild.PropsChild> props = data.getProps();
                        String productKey = deviceSerial.split(":")[0];
                        JSONObject resultJSONObject = null;
                        if (props != null) {
                            try {
                                for (DeviceDetailsBean.DataChild.PropsChild propsChild : props) {
                                    if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                                        //默认为0
                                        deviceResourceCategory = propsChild.getResourceCategory();
                                        resultJSONObject = new JSONObject(propsChild.getValue());
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                            }
                        }

                        // isSyncData is checked again here because it may have turned false while
                        // the request was in flight.
                        if (resultJSONObject != null && isSyncData) {
                            JSONObject airPurifier = resultJSONObject.getJSONObject("Air_Purifier");
                            String timePlan = airPurifier.optString("time_plan");
                            addTimePlan(timePlan);
                        }
                    }
                } catch (Exception e) {
                    // A body that does not parse or lacks the expected fields ends here with a
                    // toast tagged parseDetailsError.
                    String errorValue = String.format(getString(R.string.text_error2Value), "parseDetailsError");
                    ToastUtil.getInstance().toastContent(errorValue);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {

            }

            @Override
            public void onServerErrorMsg(int code, String errorMsg) {
                super.onServerErrorMsg(code, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onHideLoading(String id) {

            }
        });
    }

    //注意：延时同步定时任务：
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                //注意：恢复同步：
                isSyncData = true;
                LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态3-" + isSyncData);

                //重新获取设备详情：
                getDeviceDetails();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops any pending refetch so no request is started after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Applies the AutoSize density adjustment on every call before returning the resources; any
     * failure is ignored and the resources are returned as they are.
     */
    @Override
    public Resources getResources() {
        //注意：屏幕适配：
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } catch (Exception e) {

        }

        return super.getResources();
    }
}

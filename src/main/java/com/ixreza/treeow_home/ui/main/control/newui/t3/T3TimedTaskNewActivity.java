/*
 * Shows a device's timed tasks in three time-of-day grids and lets the user add, edit, switch on
 * or off, or delete them. A task list arrives as a JSON array string from the launching intent,
 * from event-bus events, or from a device-details query. addTimePlan parses that string into the
 * sorted master list, and setTimeListData sorts the entries into morning, afternoon and night
 * lists that back three adapters. Switching or deleting sends a full replacement array built from
 * the master list, patches the local lists on success, and then, after a delay, the handler
 * refetches details. The shared isSyncData flag decides whether incoming server data may replace
 * what is on screen while a popup or a write is in progress.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t3;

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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.adapter.device.timed.DeviceTimedTaskT3NewItemAdapter;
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
import com.ixreza.treeow_home.databinding.ActivityTimedTaskT3NewBinding;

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

public class T3TimedTaskNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityTimedTaskT3NewBinding binding;
    /**
     * Read from the intent. It is sent as a header on every write and as the body of the details
     * query.
     */
    private String deviceSerial;
    /**
     * Starts as the intent value. getDeviceDetails overwrites it with the resource category of the
     * prop whose local index is "0", so later writes and edit screens use the refreshed value.
     */
    private String deviceResourceCategory;

    /**
     * Each adapter is built over one of the bucket lists below. Those lists are only cleared and
     * refilled in place, never reassigned, so each adapter keeps pointing at live data.
     */
    private DeviceTimedTaskT3NewItemAdapter deviceTimedTaskT3NewMorningItemAdapter;//早
    private DeviceTimedTaskT3NewItemAdapter deviceTimedTaskT3NewAfternoonItemAdapter;//中
    private DeviceTimedTaskT3NewItemAdapter deviceTimedTaskT3NewNightItemAdapter;//晚

    /**
     * Source of truth for writes and for the add and edit screens. Entries that fail time parsing
     * still stay here even though they appear in no grid.
     */
    private ArrayList<TimedTaskBean> timePlanAllBeans = new ArrayList<>();//所有定时任务的集合

    /**
     * Backing lists of the three adapters. setTimeListData replaces their contents only while
     * isSyncData is true; otherwise they keep the locally patched state.
     */
    private ArrayList<TimedTaskBean> timePlanMorningBeans = new ArrayList<>();
    private ArrayList<TimedTaskBean> timePlanAfternoonBeans = new ArrayList<>();
    private ArrayList<TimedTaskBean> timePlanNightBeans = new ArrayList<>();
    //true-解析服务器得到的定时任务集合到列表中，false-不解析服务器得到的定时任务集合到列表中（避免定时任务状态切换或定时任务删除请求服务器过程中，解析到老的定时任务数据）
    private boolean isSyncData = true;

    //删除弹出框是否在显示
    private boolean isDeletePopShow = false;


    /**
     * The extra keys must match the ones read in initData. timePlan is the raw JSON array string
     * of tasks.
     */
    public static void enterThis(Context context, String timePlan, String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(context, T3TimedTaskNewActivity.class);
        intent.putExtra("timePlan", timePlan);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityTimedTaskT3NewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_controlTab7);
        setBackViewOnClick();

        // initList must create the adapters before any task list is applied, because
        // setTimeListData notifies all three.
        initClick();
        initEventBus();
        initList();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an intent, deviceSerial and deviceResourceCategory stay null and no list is
        // applied.
        if (intent != null) {
            String timePlan = intent.getStringExtra("timePlan");
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            // Applies the list passed by the caller. A missing extra is handled by addTimePlan's
            // blank check.
            addTimePlan(timePlan);
        }
    }

    /*
     * 添加定时任务
     * */
    private void addTimePlan(String timePlan) {
        try {
            // A null or blank string becomes an empty array, so the screen falls through to the
            // empty layout instead of failing. For example, null gives "[]", zero beans, and the
            // empty layout in setTimeListData.
            timePlan = StringUtil.isBlank(timePlan) ? "[]" : timePlan;

            // The list is cleared before parsing. If the JSON is malformed, the catch keeps
            // whatever entries were parsed before the error, and setTimeListData still renders
            // them.
            timePlanAllBeans.clear();
            JSONArray jsonArray = new JSONArray(timePlan);
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is taken as a string; an object element becomes its JSON text. Its
                // array index is passed to the bean constructor together with that text.
                String dataJson = jsonArray.optString(i);
                timePlanAllBeans.add(new TimedTaskBean(i, dataJson));
            }
            //根据Id属性递增排列
            Collections.sort(timePlanAllBeans);

            // Only the non-empty case is handled here. Switching to the empty layout is left to
            // setTimeListData, which runs right after.
            if (timePlanAllBeans.size() > 0) {
                binding.timedTaskContentLayout.setVisibility(View.VISIBLE);
                binding.hintDeleteTv.setVisibility(View.VISIBLE);
                binding.timedTaskEmptyLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }

        // Runs even after a parse error, so the grids always reflect the current master list.
        setTimeListData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean event) {

        // Events addressed to this screen must use the class's simple name as their type.
        // "isRefresh" triggers a refetch; "refreshListData" applies the event content only while
        // syncing is allowed.
        if (TextUtils.equals(event.getType(), getClass().getSimpleName())) {
            String childType = event.getChildType();

            if (TextUtils.equals(childType, "isRefresh")) {
                getDeviceDetails();
            } else if (TextUtils.equals(childType, "refreshListData")) {

                if (isSyncData) {
                    String content = event.getContent();
                    addTimePlan(content);
                }
            }
        } else if (TextUtils.equals(event.getType(), "timedTaskItemClickEvent")) {

            // While the delete popup is open, item events cannot turn syncing back on. Otherwise
            // the event's boolean decides whether server lists may be applied.
            if (isDeletePopShow) {
                //解析服务器返回的定时任务集合将被拦截（保证弹窗处于显示状态时不会影响列表中项的状态）
                isSyncData = false;
            } else {
                //true - 允许解析服务器返回的定时任务集合
                isSyncData = event.isBoolean();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed refetch so the handler does not query the server after the
        // screen is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void initClick() {
        binding.timedTaskNewAddTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //添加定时任务
        if (v.getId() == R.id.timedTaskNewAddTv) {

            // At 15 or more tasks, only a toast is shown and the add screen does not open. With 14
            // tasks, adding is still allowed.
            if (timePlanAllBeans.size() >= 15) {
                ToastUtil.getInstance().toastContent(R.string.text_controlTab40);
                return;
            }

            LogUtils.log(LogUtils.Type.D, "Test->", "添加时数量：" + timePlanAllBeans.size());

            //跳转添加定时任务界面
            T3TimedTaskAddEditNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, timePlanAllBeans);
        }
    }

    /**
     * Sets up three identical grids, each with two columns and 10dp spacing. In each grid, a long
     * press on the item root opens the delete popup and a click goes to itemClick with that grid's
     * list and adapter.
     */
    private void initList() {

        {
            deviceTimedTaskT3NewMorningItemAdapter = new DeviceTimedTaskT3NewItemAdapter(timePlanMorningBeans);

            // With no item animator, the later notifyItemChanged and notifyItemRemoved calls
            // redraw the item in place without change animations.
            binding.timedTaskNewMorningRecycler.setItemAnimator(null);
            binding.timedTaskNewMorningRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));

            //添加自定义分割线
            binding.timedTaskNewMorningRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SundryTool.dp2px(10f), SundryTool.dp2px(10f)));

            binding.timedTaskNewMorningRecycler.setAdapter(deviceTimedTaskT3NewMorningItemAdapter);

            deviceTimedTaskT3NewMorningItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
                @Override
                public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                    int viewId = view.getId();
                    //长按删除任务
                    if (viewId == R.id.layout) {
                        showDeletePop(position, timePlanMorningBeans, deviceTimedTaskT3NewMorningItemAdapter);
                    }
                    // Returns true for every child id, so the long press is consumed even when it
                    // did not come from the item root.
                    return true;
                }
            });

            deviceTimedTaskT3NewMorningItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    int viewId = view.getId();
                    itemClick(viewId, position, timePlanMorningBeans, deviceTimedTaskT3NewMorningItemAdapter);
                }
            });
        }

        {
            deviceTimedTaskT3NewAfternoonItemAdapter = new DeviceTimedTaskT3NewItemAdapter(timePlanAfternoonBeans);

            binding.timedTaskNewAfternoonRecycler.setItemAnimator(null);
            binding.timedTaskNewAfternoonRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));

            //添加自定义分割线
            binding.timedTaskNewAfternoonRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SundryTool.dp2px(10f), SundryTool.dp2px(10f)));

            binding.timedTaskNewAfternoonRecycler.setAdapter(deviceTimedTaskT3NewAfternoonItemAdapter);

            deviceTimedTaskT3NewAfternoonItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
                @Override
                public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                    int viewId = view.getId();
                    //长按删除任务
                    if (viewId == R.id.layout) {
                        showDeletePop(position, timePlanAfternoonBeans, deviceTimedTaskT3NewAfternoonItemAdapter);
                    }
                    return true;
                }
            });

            deviceTimedTaskT3NewAfternoonItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    int viewId = view.getId();
                    itemClick(viewId, position, timePlanAfternoonBeans, deviceTimedTaskT3NewAfternoonItemAdapter);
                }
            });

        }

        {
            deviceTimedTaskT3NewNightItemAdapter = new DeviceTimedTaskT3NewItemAdapter(timePlanNightBeans);

            binding.timedTaskNewNightRecycler.setItemAnimator(null);
            binding.timedTaskNewNightRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));

            //添加自定义分割线
            binding.timedTaskNewNightRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SundryTool.dp2px(10f), SundryTool.dp2px(10f)));

            binding.timedTaskNewNightRecycler.setAdapter(deviceTimedTaskT3NewNightItemAdapter);

            deviceTimedTaskT3NewNightItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
                @Override
                public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                    int viewId = view.getId();
                    //长按删除任务
                    if (viewId == R.id.layout) {
                        showDeletePop(position, timePlanNightBeans, deviceTimedTaskT3NewNightItemAdapter);
                    }
                    return true;
                }
            });

            // Same behaviour as the other two grids, written as a lambda.
            deviceTimedTaskT3NewNightItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                int viewId = view.getId();
                itemClick(viewId, position, timePlanNightBeans, deviceTimedTaskT3NewNightItemAdapter);
            });
        }
    }

    /**
     * position indexes the bucket list, but the edit screen needs the index in the master list, so
     * the id is looked up there. For example, master ids [0, 1, 2] with night bucket [2] and
     * position 0 give itemPosition 2. If no id matches, -1 is passed on.
     */
    private void itemClick(int viewId, int position, ArrayList<TimedTaskBean> timePlanBeans, DeviceTimedTaskT3NewItemAdapter deviceTimedTaskT3NewItemAdapter) {

        //进入编辑界面
        if (viewId == R.id.layout) {

            int itemPosition = -1;
            for (int i = 0; i < timePlanAllBeans.size(); i++) {
                TimedTaskBean timedTaskBean = timePlanAllBeans.get(i);
                if (timedTaskBean.getId() == timePlanBeans.get(position).getId()) {
                    itemPosition = i;
                    break;
                }
            }

            //跳转编辑定时任务界面
            T3TimedTaskAddEditNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, timePlanAllBeans, itemPosition);
        } else if (viewId == R.id.timedTaskNewItemSwitchIv) {

            // "2" selects the switch branch (any value other than "1" switches). The local index,
            // domain and property names match what getDeviceDetails reads back.
            setDeviceCommandWrite("2", position, timePlanBeans, deviceTimedTaskT3NewItemAdapter, deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "time_plan");
        }
    }

    /**
     * Buckets are built in temporary lists first, so the live adapter lists are left untouched
     * when syncing is off.
     */
    private void setTimeListData() {
        try {
            ArrayList<TimedTaskBean> timePlanMorningBeans1 = new ArrayList<>();
            ArrayList<TimedTaskBean> timePlanAfternoonBeans1 = new ArrayList<>();
            ArrayList<TimedTaskBean> timePlanNightBeans1 = new ArrayList<>();

            // Visibility follows the master list regardless of isSyncData.
            if (timePlanAllBeans.size() > 0) {
                binding.timedTaskContentLayout.setVisibility(View.VISIBLE);
                binding.hintDeleteTv.setVisibility(View.VISIBLE);
                binding.timedTaskEmptyLayout.setVisibility(View.GONE);
            } else {
                binding.timedTaskContentLayout.setVisibility(View.GONE);
                binding.hintDeleteTv.setVisibility(View.INVISIBLE);
                binding.timedTaskEmptyLayout.setVisibility(View.VISIBLE);
            }

            //设置时间列表中所有Item
            for (int i = 0; i < timePlanAllBeans.size(); i++) {
                TimedTaskBean timedTaskBean = timePlanAllBeans.get(i);
                TimePlanBean timePlanBean = SundryTool.getTimePlanBean(timedTaskBean.getTimePlan());
                String time = timePlanBean.getTimeValue();
                // A "HH:MM" value is turned into minutes since midnight: "12:01" gives 12*60+1 =
                // 721.
                String[] split = time.split(":");
                try {
                    int timeInteger = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
                    //08:01 ~ 12:00（上午）  12:01 ~ 20:00（下午）  其余（晚上）
                    if (timeInteger >= 8 * 60 + 1 && timeInteger <= 12 * 60) {
                        timePlanMorningBeans1.add(timedTaskBean);
                    } else if (timeInteger >= 12 * 60 + 1 && timeInteger <= 20 * 60) {
                        timePlanAfternoonBeans1.add(timedTaskBean);
                    } else {
                        timePlanNightBeans1.add(timedTaskBean);
                    }
                } catch (NumberFormatException ignored) {
                }
            }

            // Only now are the adapter lists swapped, followed by a full refresh of every grid.
            if (isSyncData) {
                timePlanMorningBeans.clear();
                timePlanAfternoonBeans.clear();
                timePlanNightBeans.clear();
                timePlanMorningBeans.addAll(timePlanMorningBeans1);
                timePlanAfternoonBeans.addAll(timePlanAfternoonBeans1);
                timePlanNightBeans.addAll(timePlanNightBeans1);
                deviceTimedTaskT3NewMorningItemAdapter.notifyDataSetChanged();
                deviceTimedTaskT3NewAfternoonItemAdapter.notifyDataSetChanged();
                deviceTimedTaskT3NewNightItemAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", e.getMessage());
        }
    }

    /**
     * 显示删除定时的pop
     *
     * @param position     位置
     * @param timedTaskAll 数据
     * @param adapter      适配器
     */
    private void showDeletePop(int position, ArrayList<TimedTaskBean> timedTaskAll, DeviceTimedTaskT3NewItemAdapter adapter) {

        //禁止解析服务器返回的定时任务集合（保证弹窗处于显示状态时不会影响列表中项的状态）
        isDeletePopShow = true;
        // Both flags are set before the popup appears, so a server list that arrives meanwhile
        // cannot reorder the item under the popup.
        isSyncData = false;

        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils popUtils = new PopUtils(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);
        TextView hintYesTv = view.findViewById(R.id.popHintYesTv);
        TextView hintNoTv = view.findViewById(R.id.popHintNoTv);
        TextView popHintTitleTv = view.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = view.findViewById(R.id.popHintContentTv);
        ImageView popHintContentIv = view.findViewById(R.id.popHintContentIv);
        popHintContentIv.setImageResource(R.mipmap.ic_hint_2);
        ImageView popHintCloseIv = view.findViewById(R.id.popHintCloseIv);
        hintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));
        popHintContentTv.setText(R.string.text_deleteOrNot);

        // Close and No both restore syncing. isDeletePopShow is reset by the dismiss listener, not
        // here.
        popHintCloseIv.setOnClickListener(v -> {
            isSyncData = true;
            popUtils.dismissPopupWindow();
        });

        hintNoTv.setOnClickListener(v -> {
            isSyncData = true;
            popUtils.dismissPopupWindow();
        });

        hintYesTv.setOnClickListener(v -> {
            // The write is started before dismissing. Dismissing clears isDeletePopShow, but
            // isSyncData stays false until the write ends.
            setDeviceCommandWrite("1", position, timedTaskAll, adapter, deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "time_plan");
            popUtils.dismissPopupWindow();
        });

        //pop消失回调
        popUtils.setOnMyDismissListener(new PopUtils.OnMyDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal path and clears only the popup flag. isSyncData keeps
                // whatever the pressed button set.
                isDeletePopShow = false;
            }
        });

    }

    /*
     * 发送定时任务（打开、关闭、删除）
     * */
    private void setDeviceCommandWrite(String commandType, int position, ArrayList<TimedTaskBean> timePlanBeans,
                                       DeviceTimedTaskT3NewItemAdapter deviceTimedTaskT3NewItemAdapter, String deviceSerialNumber,
                                       String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {

        JSONArray jsonArray = new JSONArray();
        try {
            // An invalid position throws here. The catch re-enables syncing and returns before any
            // request is made.
            TimedTaskBean newTimedTaskBean = timePlanBeans.get(position);

            if (TextUtils.equals(commandType, "1")) {
                //删除定时任务
                for (TimedTaskBean item : timePlanAllBeans) {
                    // Matches by id. For example, deleting id 1 from ids 0, 1, 2 sends [plan0,
                    // plan2].
                    if (item.getId() != newTimedTaskBean.getId()) {
                        jsonArray.put(item.getTimePlan());
                    }
                }

            } else {
                //打开/关闭定时任务
                TimePlanBean timePlanBean = SundryTool.getTimePlanBean(newTimedTaskBean.getTimePlan());
                // "0" becomes "1", and any other value, including null, becomes "0".
                timePlanBean.setListSwitch(TextUtils.equals(timePlanBean.getListSwitch(), "0") ? "1" : "0");
                String newTimedTask = SundryTool.getTimePlanValue(timePlanBean);

                // The changed task keeps its place in the array; every other entry is copied
                // unchanged.
                for (TimedTaskBean item : timePlanAllBeans) {
                    if (item.getId() == newTimedTaskBean.getId()) {
                        jsonArray.put(newTimedTask);

                    } else {
                        jsonArray.put(item.getTimePlan());
                    }
                }
            }

        } catch (Exception e) {
            isSyncData = true;
            return;
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonArray.toString());

        // These headers name the target device, local index, resource category, domain and
        // property that the array replaces.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("deviceSerial", deviceSerialNumber);
        headers.put("localIndex", localIndex);
        headers.put("resourceCategory", resourceCategory);
        headers.put("domainIdentifier", domainIdentifier);
        headers.put("propIdentifier", propIdentifier);

        RetrofitUtil.put(mContext, headers, "https://iot.example/api/resource/v3/device/otap/prop", requestBody, mCompositeDisposable,
                new RetrofitCallback() {
                    @Override
                    public void onServerErrorMsg(int code, String message) {
                        // Both failure callbacks set isSyncData back to true, so later server
                        // lists apply again. Only this one shows a toast.
                        super.onServerErrorMsg(code, message);
                        ToastUtil.getInstance().toastContent(message);
                        //解析开关
                        isSyncData = true;
                        LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态4-" + isSyncData);
                    }

                    @Override
                    public void onError(Throwable e, String errCode, String msg) {
                        //解析开关
                        isSyncData = true;
                    }

                    @Override
                    public void onSuccess(String json) {
                        // The response body is not read. On success, the local lists are patched
                        // to match what was sent.
                        try {
                            //删除定时任务
                            if (TextUtils.equals("1", commandType)) {
                                //解析开关
                                isSyncData = false;
                                LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态5-" + isSyncData);

                                //删除任务（移除所有Item的TimedTaskAll集合中的对应数据和timeBeans中的对应Item）
                                timePlanAllBeans.remove(timePlanBeans.get(position));
                                timePlanBeans.remove(position);
                                deviceTimedTaskT3NewItemAdapter.notifyItemRemoved(position);

                                //列表为空时显示空布局
                                if (timePlanMorningBeans.size() == 0 && timePlanAfternoonBeans.size() == 0 && timePlanNightBeans.size() == 0) {
                                    binding.timedTaskContentLayout.setVisibility(View.GONE);
                                    binding.hintDeleteTv.setVisibility(View.INVISIBLE);
                                    binding.timedTaskEmptyLayout.setVisibility(View.VISIBLE);
                                }

                                //延迟后恢复解析并重新获取设备详情
                                mHandler.removeCallbacksAndMessages(null);
                                mHandler.sendEmptyMessageDelayed(0, 3000);

                            } else {
                                //解析开关
                                isSyncData = false;

                                //当前点击的定时任务
                                TimedTaskBean timedTaskBean = timePlanBeans.get(position);
                                //转换需要编辑的定时任务
                                TimePlanBean timePlanBean = SundryTool.getTimePlanBean(timedTaskBean.getTimePlan());
                                timePlanBean.setListSwitch(TextUtils.equals(timePlanBean.getListSwitch(), "0") ? "1" : "0");
                                String timePlanValue = SundryTool.getTimePlanValue(timePlanBean);

                                for (TimedTaskBean item : timePlanAllBeans) {
                                    if (item.getId() == timedTaskBean.getId()) {
                                        // Updates the master bean in place and puts it at the
                                        // bucket position, so both lists refer to the same updated
                                        // bean.
                                        item.setTimePlan(timePlanValue);
                                        //替换对应的Item
                                        timePlanBeans.set(position, item);
                                        break;
                                    }
                                }
                                //单独刷新当前任务的布局
                                deviceTimedTaskT3NewItemAdapter.notifyItemChanged(position);

                                //延迟后恢复解析并重新获取设备详情
                                mHandler.removeCallbacksAndMessages(null);
                                mHandler.sendEmptyMessageDelayed(0, 2500);
                            }

                        } catch (Exception e) {
                            // The "parseWriteError" tag tells this failure apart from the details
                            // parse error.
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"));
                        }
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onHideLoading(String tag) {
                        // Hiding the loader is delegated to the base activity's hideLoading.
                        hideLoading();
                    }
                });
    }

    /*
     * 查询设备详情
     * */
    private void getDeviceDetails() {
        JSONObject jsonObjectBody = new JSONObject();
        try {
            //设备序列号
            jsonObjectBody.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObjectBody.toString());

        RetrofitUtil.post(mContext, "https://iot.example/api/resource/device/info", requestBody, mCompositeDisposable,
                new RetrofitCallback() {

                    @Override
                    public void onServerErrorMsg(int code, String message) {
                        super.onServerErrorMsg(code, message);
                        ToastUtil.getInstance().toastContent(message);
                    }

                    @Override
                    public void onError(Throwable e, String errCode, String msg) {
                    }

                    @Override
                    public void onSuccess(String json) {
                        try {
                            //解析json
                            DeviceDetailsBean.DataChild deviceDetailsBean = JSONUtils.toObjectClass(json, DeviceDetailsBean.class).getData();
                            //设备在线
                            if (deviceDetailsBean.getStatus() == 1) {
                                //设备属性
                                List<DeviceDetailsBean.DataChild.PropsChild> dataChildList = deviceDetailsBean.getProps();
                                String pureDeviceSerial = deviceSerial.split(":")[0];
                                JSONObject jsonObject = null;
                                if (dataChildList != null) {
                                    try {
                                        for (DeviceDetailsBean.DataChild.PropsChild item : dataChildList) {
                                            // The first prop with local index "0" is used. Its
                                            // value string must be a JSON object.
                                            if (TextUtils.equals(item.getLocalIndex(), "0")) {
                                                deviceResourceCategory = item.getResourceCategory();
                                                jsonObject = new JSONObject(item.getValue());
                                                break;
                                            }
                                        }

                                    } catch (Exception e) {
                                        // If the value cannot be parsed, jsonObject stays null and
                                        // the displayed list is left unchanged.
                                        LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                                    }
                                }
                                //设备属性不为空
                                if (jsonObject != null && isSyncData) {
                                    //设备功能项的属性(特征)
                                    JSONObject Air_PurifierProperty = jsonObject.getJSONObject("Air_Purifier");
                                    String timePlan = Air_PurifierProperty.optString("time_plan");
                                    addTimePlan(timePlan);
                                }
                            }

                        } catch (Exception e) {
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDetailsError"));
                        }
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onHideLoading(String tag) {
                    }
                });
    }

    /**
     * Created during construction on the main thread, so messages run there. Message 0 is the
     * delayed step scheduled after writes: it re-enables syncing and refetches details.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                //定时任务同步状态
                isSyncData = true;
                LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态3-" + isSyncData);
                getDeviceDetails();
            }
        }
    };

    @Override
    public Resources getResources() {
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } catch (Exception e) {
        }
        return super.getResources();
    }
}

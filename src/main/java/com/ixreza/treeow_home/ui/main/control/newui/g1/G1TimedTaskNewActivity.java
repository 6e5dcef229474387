/*
 * Shows a device's timed tasks split into morning, afternoon and night grids, and lets the user
 * delete a task, toggle its switch or open the add/edit screen. The task list arrives as a JSON
 * array of plan strings from one of three places: the launching intent, an event bus message or a
 * device-details request. addTimePlan rebuilds the full sorted list from it, and setTimeListData
 * then splits that list into the three adapter lists. Deletes and toggles send the whole edited
 * array back to the device with a PUT and then patch the local lists. The isSyncData flag is
 * shared state: while it is false, incoming lists are ignored so a pending edit is not
 * overwritten, and a delayed handler message reopens it and refetches the details.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g1;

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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.adapter.device.timed.DeviceTimedTaskG1NewItemAdapter;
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
import com.ixreza.treeow_home.databinding.ActivityTimedTaskG1NewBinding;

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

public class G1TimedTaskNewActivity extends BaseActivity implements View.OnClickListener {
    private ActivityTimedTaskG1NewBinding binding;
    private String deviceSerial, deviceResourceCategory;
    /**
     * Full task list in sorted order. It is what gets serialised and sent to the device, and grid
     * positions are mapped back to it by task id.
     */
    private ArrayList<TimedTaskBean> timePlanAllBeans = new ArrayList<>();
    /**
     * Sublists for the three grids. setTimeListData clears and refills them in place, so the
     * adapters built on them in initList see the changes.
     */
    private ArrayList<TimedTaskBean> timePlanMorningBeans = new ArrayList<>();
    private ArrayList<TimedTaskBean> timePlanAfternoonBeans = new ArrayList<>();
    private ArrayList<TimedTaskBean> timePlanNightBeans = new ArrayList<>();
    private DeviceTimedTaskG1NewItemAdapter deviceTimedTaskG1NewMorningItemAdapter, deviceTimedTaskG1NewAfternoonItemAdapter, deviceTimedTaskG1NewNightItemAdapter;
    /**
     * Gate for incoming data. True lets refreshes rebuild the grids; false freezes them while a
     * delete popup is open or an edit is in flight. The cancel buttons, request errors and the
     * delayed handler message reopen it.
     */
    private boolean isSyncData = true;
    /**
     * True while the delete popup is on screen; it makes item click events keep the gate closed.
     */
    private boolean isDeletePopShow = false;

    /**
     * 恢复同步并重新获取设备详情
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // What 0 is posted after a successful delete or toggle, so the grids resync with the
            // device only after a delay.
            if (msg.what == 0) {
                isSyncData = true;
                LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态3-" +isSyncData);
                getDeviceDetails();
            }
        }
    };

    /**
     * The extra keys here must match those read back in initData; timePlan is the JSON array text
     * of plan strings.
     */
    public static void enterThis(Context mContext, String timePlan, String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(mContext, G1TimedTaskNewActivity.class);
        intent.putExtra("timePlan", timePlan);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding must exist before initList, because the adapters are attached to its
        // recycler views; the lists start empty and are filled in initData.
        binding = ActivityTimedTaskG1NewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlTab7);
        setBackViewOnClick();
        initClick();
        initEventBus();
        initList();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            //定时任务列表
            String timePlan = intent.getStringExtra("timePlan");
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            // The grids are filled even when the extra is missing, because a blank value is
            // treated as an empty array.
            addTimePlan(timePlan);
        }
    }

    /**
     * Rebuilds the full list from a JSON array of plan strings, each bean taking its array
     * position and raw string, then sorts it by the bean's natural order. A blank value counts as
     * "[]". The list is cleared before parsing, so text that isn't a valid array leaves it empty
     * and the empty layout is shown. setTimeListData runs in every case to split the result into
     * the grids.
     */
    private void addTimePlan(String timePlan) {
        try {
            //定时任务列表
            if (StringUtil.isBlank(timePlan)) {
                timePlan = "[]";
            }
            //解析一下看是否失败
            timePlanAllBeans.clear();
            JSONArray jsonArray = new JSONArray(timePlan);
            for (int i = 0; i < jsonArray.length(); i++) {
                String s = jsonArray.optString(i);
                TimedTaskBean timedTaskBean = new TimedTaskBean(i, s);
                timePlanAllBeans.add(timedTaskBean);
            }
            Collections.sort(timePlanAllBeans);
            if (timePlanAllBeans.size() > 0) {
                binding.timedTaskContentLayout.setVisibility(View.VISIBLE);
                binding.hintDeleteTv.setVisibility(View.VISIBLE);
                binding.timedTaskEmptyLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
        setTimeListData();
    }

    /**
     * Events typed with this class's simple name either refetch details (isRefresh) or, if the
     * gate is open, rebuild from the event's content (refreshListData). Item click events from
     * elsewhere set the gate from the event's boolean, except that an open delete popup keeps it
     * closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean bean) {
        if (TextUtils.equals(bean.getType(), this.getClass().getSimpleName())) {
            String childType = bean.getChildType();
            //isRefresh 刷新
            if (TextUtils.equals(childType, "isRefresh")) {
                getDeviceDetails();
            } else if (TextUtils.equals(childType, "refreshListData")) {
                if (isSyncData) {
                    addTimePlan(bean.getContent());
                }
            }
        } else if (TextUtils.equals(bean.getType(), "timedTaskItemClickEvent")) {
            if (isDeletePopShow) {
                isSyncData = false;
            } else {
                isSyncData = bean.isBoolean();
            }
        }
    }

    private void initClick() {
        binding.timedTaskNewAddTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.timedTaskNewAddTv) {
            // At most 10 tasks: with 10 or more, a toast is shown and the editor is not opened.
            if (timePlanAllBeans.size() >= 10) {
                ToastUtil.getInstance().toastContent(R.string.text_controlTab40_3, Toast.LENGTH_LONG);
                return;
            }
            LogUtils.log(LogUtils.Type.D, "Test->", "添加时数量：" + timePlanAllBeans.size());
            // The editor gets the whole list with no selected index, so it opens to add a new
            // entry.
            G1TimedTaskAddEditNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, timePlanAllBeans);
        }
    }

    /**
     * Sets up the three grids the same way: two columns, 10 dp gaps both ways and no item
     * animator. In each grid, a long press on the item layout opens the delete popup and a child
     * click goes to itemClick. Each handler passes that grid's own sublist and adapter, so
     * positions are read from the right list.
     */
    private void initList() {
        deviceTimedTaskG1NewMorningItemAdapter = new DeviceTimedTaskG1NewItemAdapter(timePlanMorningBeans);
        binding.timedTaskNewMorningRecycler.setItemAnimator(null);
        binding.timedTaskNewMorningRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.timedTaskNewMorningRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SundryTool.dp2px(10.0F), SundryTool.dp2px(10.0F)));
        binding.timedTaskNewMorningRecycler.setAdapter(deviceTimedTaskG1NewMorningItemAdapter);
        deviceTimedTaskG1NewMorningItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.layout) {
                    showDeletePop(position, timePlanMorningBeans, deviceTimedTaskG1NewMorningItemAdapter);
                }
                return true;
            }
        });
        deviceTimedTaskG1NewMorningItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int viewId = view.getId();
                itemClick(viewId, position, timePlanMorningBeans, deviceTimedTaskG1NewMorningItemAdapter);
            }
        });

        deviceTimedTaskG1NewAfternoonItemAdapter = new DeviceTimedTaskG1NewItemAdapter(timePlanAfternoonBeans);
        binding.timedTaskNewAfternoonRecycler.setItemAnimator(null);
        binding.timedTaskNewAfternoonRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.timedTaskNewAfternoonRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SundryTool.dp2px(10.0F), SundryTool.dp2px(10.0F)));
        binding.timedTaskNewAfternoonRecycler.setAdapter(deviceTimedTaskG1NewAfternoonItemAdapter);
        deviceTimedTaskG1NewAfternoonItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.layout) {
                    showDeletePop(position, timePlanAfternoonBeans, deviceTimedTaskG1NewAfternoonItemAdapter);
                }
                return true;
            }
        });
        deviceTimedTaskG1NewAfternoonItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int viewId = view.getId();
                itemClick(viewId, position, timePlanAfternoonBeans, deviceTimedTaskG1NewAfternoonItemAdapter);
            }
        });

        deviceTimedTaskG1NewNightItemAdapter = new DeviceTimedTaskG1NewItemAdapter(timePlanNightBeans);
        binding.timedTaskNewNightRecycler.setItemAnimator(null);
        binding.timedTaskNewNightRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.timedTaskNewNightRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SundryTool.dp2px(10.0F), SundryTool.dp2px(10.0F)));
        binding.timedTaskNewNightRecycler.setAdapter(deviceTimedTaskG1NewNightItemAdapter);
        deviceTimedTaskG1NewNightItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.layout) {
                    showDeletePop(position, timePlanNightBeans, deviceTimedTaskG1NewNightItemAdapter);
                }
                return true;
            }
        });
        // Same handler as the other two grids, written as a lambda.
        deviceTimedTaskG1NewNightItemAdapter.setOnItemChildClickListener((adapter, view, position) ->
                itemClick(view.getId(), position, timePlanNightBeans, deviceTimedTaskG1NewNightItemAdapter));
    }

    /**
     * Positions are relative to the tapped grid's sublist, so a body tap looks up the task's index
     * in the full list by id before opening the editor; checkIndex stays -1 if no id matches. A
     * tap on the switch icon sends a toggle write (type "2") for that position.
     */
    private void itemClick(int viewId,
                           int position,
                           ArrayList<TimedTaskBean> timePlanBeans,
                           DeviceTimedTaskG1NewItemAdapter deviceTimedTaskG1NewItemAdapter) {
        if (viewId == R.id.layout) {
            int checkIndex = -1;
            for (int i = 0; i < timePlanAllBeans.size(); i++) {
                if (timePlanAllBeans.get(i).getId() == timePlanBeans.get(position).getId()) {
                    checkIndex = i;
                    break;
                }
            }
            G1TimedTaskAddEditNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, timePlanAllBeans, checkIndex);
        } else if (viewId == R.id.timedTaskNewItemSwitchIv) {
            setDeviceCommandWrite("2", position, timePlanBeans, deviceTimedTaskG1NewItemAdapter, deviceSerial, "0", deviceResourceCategory, "Humidifier", "time_plan");
        }
    }

    /**
     * Splits the full list by each plan's time value, read as minutes since midnight. For example
     * "12:00" gives 720 and lands in morning, "12:01" gives 721 and lands in afternoon, and
     * "07:30" gives 450 and lands in night. The visibility of the content and empty layouts
     * follows the full list's size.
     */
    private void setTimeListData() {
        try {
            ArrayList<TimedTaskBean> morning = new ArrayList<>();
            ArrayList<TimedTaskBean> afternoon = new ArrayList<>();
            ArrayList<TimedTaskBean> night = new ArrayList<>();
            if (timePlanAllBeans.size() > 0) {
                binding.timedTaskContentLayout.setVisibility(View.VISIBLE);
                binding.hintDeleteTv.setVisibility(View.VISIBLE);
                binding.timedTaskEmptyLayout.setVisibility(View.GONE);
            } else {
                binding.timedTaskContentLayout.setVisibility(View.GONE);
                binding.hintDeleteTv.setVisibility(View.INVISIBLE);
                binding.timedTaskEmptyLayout.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < timePlanAllBeans.size(); i++) {
                TimedTaskBean timedTaskBean = timePlanAllBeans.get(i);
                TimePlanBean timePlanBean = SundryTool.getTimePlanBean(timedTaskBean.getTimePlan());
                String s = timePlanBean.getTimeValue();
                String[] split = s.split(":");
                // A task whose hour or minute isn't a number is left out of all three grids but
                // stays in the full list.
                try {
                    // Hour times 60 plus minute, so "20:00" gives 1200, the last afternoon minute.
                    int count = (Integer.parseInt(split[0]) * 60) + Integer.parseInt(split[1]);
                    // Morning is 481 to 720 (08:01 to 12:00) and afternoon is 721 to 1200 (12:01
                    // to 20:00). Every other value is night, including midnight to 08:00.
                    if (count >= (8 * 60 + 1) && count <= (12 * 60)) {
                        morning.add(timedTaskBean);
                    } else if (count >= (12 * 60 + 1) && count <= (20 * 60)) {
                        afternoon.add(timedTaskBean);
                    } else {
                        night.add(timedTaskBean);
                    }
                } catch (NumberFormatException e) {
                }

            }
            // With the gate closed, the visible grids are left as they are, so a refresh during a
            // pending edit can't undo the local change. The full list has still been replaced.
            if (isSyncData) {
                timePlanMorningBeans.clear();
                timePlanAfternoonBeans.clear();
                timePlanNightBeans.clear();
                timePlanMorningBeans.addAll(morning);
                timePlanAfternoonBeans.addAll(afternoon);
                timePlanNightBeans.addAll(night);
                deviceTimedTaskG1NewMorningItemAdapter.notifyDataSetChanged();
                deviceTimedTaskG1NewAfternoonItemAdapter.notifyDataSetChanged();
                deviceTimedTaskG1NewNightItemAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", e.getMessage());
        }
    }

    /**
     * 删除对话框
     */
    private void showDeletePop(int removeIndex,
                               ArrayList<TimedTaskBean> timePlanBeans,
                               DeviceTimedTaskG1NewItemAdapter deviceTimedTaskG1NewItemAdapter) {
        // Closing the gate first keeps refreshes from reshuffling the grid while the Yes button
        // holds removeIndex, a position in timePlanBeans.
        isDeletePopShow = true;
        isSyncData = false;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils popUtils = new PopUtils(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);
        TextView btnYes = contentView.findViewById(R.id.popHintYesTv);
        TextView btnNo = contentView.findViewById(R.id.popHintNoTv);
        TextView titleTv = contentView.findViewById(R.id.popHintTitleTv);
        TextView contentTv = contentView.findViewById(R.id.popHintContentTv);
        ImageView iv = contentView.findViewById(R.id.popHintContentIv);
        iv.setImageResource(R.mipmap.ic_hint_2);
        ImageView closeIv = contentView.findViewById(R.id.popHintCloseIv);
        btnYes.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
        contentTv.setText(R.string.text_deleteOrNot);
        // Close and No reopen the gate. Yes leaves it closed, so the write's outcome reopens it
        // instead.
        closeIv.setOnClickListener(v -> {
            isSyncData = true;
            popUtils.dismissPopupWindow();
        });
        btnNo.setOnClickListener(v -> {
            isSyncData = true;
            popUtils.dismissPopupWindow();
        });
        btnYes.setOnClickListener(v -> {
            setDeviceCommandWrite("1", removeIndex, timePlanBeans, deviceTimedTaskG1NewItemAdapter, deviceSerial, "0", deviceResourceCategory, "Humidifier", "time_plan");
            popUtils.dismissPopupWindow();
        });
        popUtils.setOnMyDismissListener(new PopUtils.OnMyDismissListener() {
            @Override
            public void onDismiss() {
                // Runs however the popup is dismissed, including after Yes, so item click events
                // again control the gate.
                isDeletePopShow = false;
            }
        });
    }

    /**
     * Builds the whole task array to send. Type "1" drops the task at checkIndex; any other type
     * puts in its place a version whose list switch is flipped ("0" becomes "1", anything else
     * becomes "0"). Tasks are matched to the full list by id, so the array keeps the full list's
     * sorted order. If building fails, the gate is reopened and nothing is sent.
     */
    private void setDeviceCommandWrite(String type,
                                       int checkIndex,
                                       ArrayList<TimedTaskBean> timePlanBeans,
                                       DeviceTimedTaskG1NewItemAdapter deviceTimedTaskG1NewItemAdapter,
                                       String deviceSerial,
                                       String localIndex,
                                       String resourceCategory,
                                       String domainIdentifier,
                                       String propIdentifier) {
        JSONArray array = new JSONArray();
        try {
            TimedTaskBean timedTaskBean = timePlanBeans.get(checkIndex);
            if (TextUtils.equals(type, "1")) {
                for (TimedTaskBean timePlanAllBean : timePlanAllBeans) {
                    if (timePlanAllBean.getId() == timedTaskBean.getId()) {
                        continue;
                    }
                    array.put(timePlanAllBean.getTimePlan());
                }
            } else {
                TimePlanBean timePlanBean = SundryTool.getTimePlanBean(timedTaskBean.getTimePlan());
                String s = TextUtils.equals(timePlanBean.getListSwitch(), "0") ? "1" : "0";
                timePlanBean.setListSwitch(s);
                String timePlanValue = SundryTool.getTimePlanValue(timePlanBean);
                for (TimedTaskBean timePlanAllBean : timePlanAllBeans) {
                    if (timePlanAllBean.getId() == timedTaskBean.getId()) {
                        array.put(timePlanValue);
                    } else {
                        array.put(timePlanAllBean.getTimePlan());
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            isSyncData = true;
            return;
        }
        // The body is the JSON array of plan strings; the query parameters pick the device, the
        // local index and the property being overwritten.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), array.toString());
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceSerial", deviceSerial);
        params.put("localIndex", localIndex);
        params.put("resourceCategory", resourceCategory);
        params.put("domainIdentifier", domainIdentifier);
        params.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, params, "https://iot.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable, new RetrofitCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e, String errorCode, String error) {
                // Both failure paths reopen the gate so refreshes resume without waiting for the
                // handler.
                isSyncData = true;
            }

            @Override
            public void onServerErrorMsg(int stateCode, String message) {
                super.onServerErrorMsg(stateCode, message);
                ToastUtil.getInstance().toastContent(message, Toast.LENGTH_LONG);
                isSyncData = true;
                LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态4-" +isSyncData);
            }

            @Override
            public void onHideLoading(String msg) {
                G1TimedTaskNewActivity.this.hideLoading();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // Delete success: the task is removed from the full list by object and from
                    // the sublist by position, then the adapter is told that position was removed.
                    if (TextUtils.equals("1", type)) {
                        isSyncData = false;
                        LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态5-" +isSyncData);
                        //移除并刷新
                        timePlanAllBeans.remove(timePlanBeans.get(checkIndex));
                        timePlanBeans.remove(checkIndex);
                        deviceTimedTaskG1NewItemAdapter.notifyItemRemoved(checkIndex);
                        // The empty layout comes back only when all three grids are empty.
                        if (timePlanMorningBeans.size() == 0 && timePlanAfternoonBeans.size() == 0 && timePlanNightBeans.size() == 0) {
                            binding.timedTaskContentLayout.setVisibility(View.GONE);
                            binding.hintDeleteTv.setVisibility(View.INVISIBLE);
                            binding.timedTaskEmptyLayout.setVisibility(View.VISIBLE);
                        }
                        // Clearing pending messages restarts the resync timer, so several quick
                        // edits give a single refetch 3000 ms after the last one. The gate stays
                        // closed until then.
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.sendEmptyMessageDelayed(0, 3000);
                    } else {
                        // Toggle success: the flip is worked out again from the stored plan
                        // string, which the request step did not change. The result is written
                        // into the full list's bean, and that bean is also put into the sublist
                        // slot.
                        isSyncData = false;
                        TimedTaskBean timedTaskBean = timePlanBeans.get(checkIndex);
                        TimePlanBean timePlanBean = SundryTool.getTimePlanBean(timedTaskBean.getTimePlan());
                        timePlanBean.setListSwitch(TextUtils.equals(timePlanBean.getListSwitch(), "0") ? "1" : "0");
                        String timePlanValue = SundryTool.getTimePlanValue(timePlanBean);
                        for (TimedTaskBean timePlanAllBean : timePlanAllBeans) {
                            if (timePlanAllBean.getId() == timedTaskBean.getId()) {
                                timePlanAllBean.setTimePlan(timePlanValue);
                                timePlanBeans.set(checkIndex, timePlanAllBean);
                                break;
                            }
                        }
                        deviceTimedTaskG1NewItemAdapter.notifyItemChanged(checkIndex);
                        mHandler.removeCallbacksAndMessages(null);
                        // Same restart of the resync timer as for delete, with a 2500 ms wait.
                        mHandler.sendEmptyMessageDelayed(0, 2500);
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"), Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Fetches the device details. When the device status is 1, it takes the property with local
     * index "0": that property's resource category replaces the stored one, and its value is
     * parsed as JSON. If the gate is open, the Humidifier object's time_plan goes to addTimePlan;
     * otherwise the reply is dropped.
     */
    private void getDeviceDetails() {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitUtil.post(mContext, "https://iot.example/api/resource/device/info", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onServerErrorMsg(int stateCode, String message) {
                super.onServerErrorMsg(stateCode, message);
                ToastUtil.getInstance().toastContent(message, Toast.LENGTH_LONG);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    DeviceDetailsBean detailsBean = JSONUtils.toObjectClass(response, DeviceDetailsBean.class);
                    DeviceDetailsBean.DataChild dataChild = detailsBean.getData();
                    if (dataChild.getStatus() == 1) {
                        List<DeviceDetailsBean.DataChild.PropsChild> propsList = dataChild.getProps();
                        String values = deviceSerial.split(":")[0];
                        JSONObject jsonObject = null;
                        try {
                            if (propsList != null) {
                                for (DeviceDetailsBean.DataChild.PropsChild props : propsList) {
                                    if (TextUtils.equals(props.getLocalIndex(), "0")) {
                                        deviceResourceCategory = props.getResourceCategory();
                                        jsonObject = new JSONObject(props.getValue());
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                        }
                        // The gate is checked when the reply arrives, not when the request is
                        // sent, so an edit started while the request was in flight still wins.
                        if (jsonObject != null && isSyncData) {
                            addTimePlan(jsonObject.getJSONObject("Humidifier").optString("time_plan"));
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDetailsError"), Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e, String errorCode, String error) {
            }

            @Override
            public void onHideLoading(String msg) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending resync, so no request or list update is started after the screen is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Each resource lookup first applies the AutoSize global density conversion; if that throws,
     * the unconverted resources are returned.
     */
    @Override
    public Resources getResources() {
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
            return super.getResources();
        } catch (Exception e) {
            return super.getResources();
        }
    }

}

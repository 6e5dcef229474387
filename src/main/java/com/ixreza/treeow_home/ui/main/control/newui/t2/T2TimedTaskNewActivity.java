/*
 * Shows a device's time-plan entries in three two-column grids (morning, afternoon, night) and
 * lets the user add, edit, toggle or delete them. Plan strings arrive as a JSON array from the
 * launching intent, from EventBus events or from the device-details response, and addTimePlan
 * parses them into timePlanAllBeans. setTimeListData then splits that list into the three section
 * lists that back the adapters. A toggle or delete rebuilds the whole array and sends it with a
 * PUT; on success the local lists are patched in place. A delayed handler message later turns
 * syncing back on and refetches device details, and the shared isSyncData flag decides whether
 * incoming data may overwrite what the user is looking at.
 */
package com.ixreza.treeow_home.ui.main.control.newui.t2;

import android.annotation.SuppressLint;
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
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.adapter.device.timed.DeviceTimedTaskT2NewItemAdapter;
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
import com.ixreza.treeow_home.databinding.ActivityTimedTaskT2NewBinding;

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

public class T2TimedTaskNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityTimedTaskT2NewBinding binding;
    /**
     * Both values come from the intent; getDeviceDetails overwrites the category with the one from
     * the prop whose localIndex is "0". Both are sent as headers on every write and are passed to
     * the add/edit screen.
     */
    private String deviceSerial, deviceResourceCategory;

    /**
     * Master list, sorted by TimedTaskBean's own ordering. Each bean's id is its position in the
     * parsed JSON array, so ids stay unique after sorting. They are the key that links a
     * section-list item back to this list when building write payloads or finding the edit index.
     */
    private ArrayList<TimedTaskBean> timePlanAllBeans = new ArrayList<>();

    /**
     * The three section lists are the adapters' backing lists, so they are cleared and refilled in
     * place rather than replaced, keeping the adapters' references valid.
     */
    private ArrayList<TimedTaskBean> timePlanMorningBeans = new ArrayList<>();
    private ArrayList<TimedTaskBean> timePlanAfternoonBeans = new ArrayList<>();
    private ArrayList<TimedTaskBean> timePlanNightBeans = new ArrayList<>();

    private DeviceTimedTaskT2NewItemAdapter deviceTimedTaskT2NewMorningItemAdapter;
    private DeviceTimedTaskT2NewItemAdapter deviceTimedTaskT2NewAfternoonItemAdapter;
    private DeviceTimedTaskT2NewItemAdapter deviceTimedTaskT2NewNightItemAdapter;

    /**
     * isSyncData decides whether incoming time-plan data may replace the lists. It goes false
     * after a local edit or while the delete popup is open. It goes true again through the handler
     * message, a failed write, closing the delete popup without deleting, or a
     * "timedTaskItemClickEvent" sent when no popup is open.
     */
    private boolean isSyncData = true, isDeletePopShow = false;

    /**
     * The only message used is what == 0, posted after a successful write. It resumes syncing and
     * immediately refetches so the screen shows what the device really stored.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                isSyncData = true;
                LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态3-" + isSyncData);
                getDeviceDetails();
            }
        }
    };

    /**
     * The extra keys used here must match the ones read back in initData. The timePlan extra is
     * the raw JSON array string.
     */
    public static void enterThis(Context context, String timePlan, String deviceSerial, String deviceResourceCategory) {
        context.startActivity(new Intent(context, T2TimedTaskNewActivity.class)
                .putExtra("timePlan", timePlan)
                .putExtra("deviceSerial", deviceSerial)
                .putExtra("deviceResourceCategory", deviceResourceCategory)
        );
    }

    /**
     * Asks AutoSizeCompat to adjust global density each time resources are requested. Any
     * exception is swallowed so resource lookup still succeeds with unadjusted metrics.
     */
    @Override
    public Resources getResources() {
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } catch (Exception ignored) {
        }
        return super.getResources();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding must exist before initList and any data call, since both use its views.
        binding = ActivityTimedTaskT2NewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_controlTab7);
        setBackViewOnClick();

        initClick();
        initEventBus();
        // initList creates the adapters that setTimeListData notifies, so it has to run before
        // data is first applied. Otherwise the notify call throws inside setTimeListData's try,
        // which logs the error and leaves the lists unfilled.
        initList();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // May be null or blank; addTimePlan handles that case.
            String timePlan = intent.getStringExtra("timePlan");
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            addTimePlan(timePlan);
        }
    }

    /**
     * Rebuilds timePlanAllBeans from a JSON array string, then always refreshes the grids through
     * setTimeListData, even if parsing failed part way.
     */
    private void addTimePlan(String timePlan) {
        try {
            // When StringUtil.isBlank reports the string blank, an empty array is parsed instead.
            // The master list ends up empty and setTimeListData shows the empty layout.
            timePlan = StringUtil.isBlank(timePlan) ? "[]" : timePlan;
            timePlanAllBeans.clear();
            // A malformed string throws here after the clear, leaving the master list empty; the
            // catch logs it and the grids are still refreshed.
            JSONArray jsonArray = new JSONArray(timePlan);
            for (int i = 0; i < jsonArray.length(); i++) {
                String timePlanValue = jsonArray.optString(i);
                // The id is the entry's index in the array, e.g. the third string gets id 2.
                timePlanAllBeans.add(new TimedTaskBean(i, timePlanValue));
            }
            Collections.sort(this.timePlanAllBeans);
            // Only the non-empty case is handled here; setTimeListData sets both states anyway.
            if (timePlanAllBeans.size() > 0) {
                binding.timedTaskContentLayout.setVisibility(View.VISIBLE);
                binding.hintDeleteTv.setVisibility(View.VISIBLE);
                binding.timedTaskEmptyLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
        // 添加完数据，设置列表
        setTimeListData();
    }

    /**
     * Receives events on the main thread. Events typed with this class's simple name carry a child
     * type: "isRefresh" refetches device details, and "refreshListData" replaces the plan with the
     * event content only while syncing is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        if (TextUtils.equals(rxBusBean.getType(), this.getClass().getSimpleName())) {
            String childType = rxBusBean.getChildType();
            if (TextUtils.equals(childType, "isRefresh")) {
                getDeviceDetails();
            } else if (TextUtils.equals(childType, "refreshListData")) {
                if (isSyncData) {
                    addTimePlan(rxBusBean.getContent());
                }
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "timedTaskItemClickEvent")) {
            // While the delete popup is open, sync is forced off whatever the event says, so the
            // position captured by the popup keeps pointing at the same bean in its section list.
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
            // The add screen is not opened once 15 entries exist, e.g. with 15 plans the toast is
            // shown instead.
            if (timePlanAllBeans.size() >= 15) {
                ToastUtil.getInstance().toastContent(R.string.text_controlTab40_2);
            } else {
                LogUtils.log(LogUtils.Type.D, "Test->", "添加时数量：" + timePlanAllBeans.size());
                // The whole master list is passed so the add screen can build the full array it
                // writes.
                T2TimedTaskAddEditNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, timePlanAllBeans);
            }
        }
    }

    /**
     * Sets up the three grids identically, each bound to its own section list. Every listener
     * passes that list and adapter on, so positions are always section-local.
     */
    private void initList() {
        deviceTimedTaskT2NewMorningItemAdapter = new DeviceTimedTaskT2NewItemAdapter(timePlanMorningBeans);
        // With no item animator, notifyItemChanged after a toggle redraws the cell directly.
        binding.timedTaskNewMorningRecycler.setItemAnimator(null);
        binding.timedTaskNewMorningRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Two columns with 10dp spacing, matching the span count of the layout manager.
        binding.timedTaskNewMorningRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SundryTool.dp2px(10), SundryTool.dp2px(10)));
        binding.timedTaskNewMorningRecycler.setAdapter(deviceTimedTaskT2NewMorningItemAdapter);
        // A long press on the item's root view opens the delete popup. Returning true consumes the
        // long click in every case.
        deviceTimedTaskT2NewMorningItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                int childId = view.getId();
                if (childId == R.id.layout) {
                    showDeletePop(position, timePlanMorningBeans, deviceTimedTaskT2NewMorningItemAdapter);
                }
                return true;
            }
        });
        deviceTimedTaskT2NewMorningItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int childId = view.getId();
                itemClick(childId, position, timePlanMorningBeans, deviceTimedTaskT2NewMorningItemAdapter);
            }
        });

        deviceTimedTaskT2NewAfternoonItemAdapter = new DeviceTimedTaskT2NewItemAdapter(timePlanAfternoonBeans);
        binding.timedTaskNewAfternoonRecycler.setItemAnimator(null);
        binding.timedTaskNewAfternoonRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.timedTaskNewAfternoonRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SundryTool.dp2px(10), SundryTool.dp2px(10)));
        binding.timedTaskNewAfternoonRecycler.setAdapter(deviceTimedTaskT2NewAfternoonItemAdapter);
        deviceTimedTaskT2NewAfternoonItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                int childId = view.getId();
                if (childId == R.id.layout) {
                    showDeletePop(position, timePlanAfternoonBeans, deviceTimedTaskT2NewAfternoonItemAdapter);
                }
                return true;
            }
        });
        deviceTimedTaskT2NewAfternoonItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int childId = view.getId();
                itemClick(childId, position, timePlanAfternoonBeans, deviceTimedTaskT2NewAfternoonItemAdapter);
            }
        });

        deviceTimedTaskT2NewNightItemAdapter = new DeviceTimedTaskT2NewItemAdapter(timePlanNightBeans);
        binding.timedTaskNewNightRecycler.setItemAnimator(null);
        binding.timedTaskNewNightRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.timedTaskNewNightRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SundryTool.dp2px(10), SundryTool.dp2px(10)));
        binding.timedTaskNewNightRecycler.setAdapter(deviceTimedTaskT2NewNightItemAdapter);
        deviceTimedTaskT2NewNightItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                int childId = view.getId();
                if (childId == R.id.layout) {
                    showDeletePop(position, timePlanNightBeans, deviceTimedTaskT2NewNightItemAdapter);
                }
                return true;
            }
        });
        // Same handling as the other two sections, written as a lambda.
        deviceTimedTaskT2NewNightItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int childId = view.getId();
            itemClick(childId, position, timePlanNightBeans, deviceTimedTaskT2NewNightItemAdapter);
        });
    }

    /**
     * Tapping an item's root opens the edit screen at that entry's index in the master list;
     * tapping the switch icon toggles the entry on the device.
     */
    private void itemClick(int viewId, int position, ArrayList<TimedTaskBean> timePlanBeans, DeviceTimedTaskT2NewItemAdapter deviceTimedTaskT2NewItemAdapter) {
        if (viewId == R.id.layout) {
            // Stays -1 if no master entry has the same id, and is passed on unchanged in that
            // case.
            int editTimePlanIndex = -1;
            for (int j = 0; j < timePlanAllBeans.size(); j++) {
                if (timePlanAllBeans.get(j).getId() == timePlanBeans.get(position).getId()) {
                    editTimePlanIndex = j;
                    break;
                }
            }
            T2TimedTaskAddEditNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, timePlanAllBeans, editTimePlanIndex);
        } else if (viewId == R.id.timedTaskNewItemSwitchIv) {
            // "2" is passed as type here. Any value other than "1" means toggle in
            // setDeviceCommandWrite.
            setDeviceCommandWrite("2", position, timePlanBeans, deviceTimedTaskT2NewItemAdapter, deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "time_plan");
        }
    }

    /**
     * 设置列表数据
     */
    private void setTimeListData() {
        // Splits the master list into three new lists by minutes since midnight. They are copied
        // into the section lists only when syncing is allowed; the empty or content layout is
        // updated either way.
        try {
            ArrayList<TimedTaskBean> newBeanMorningList = new ArrayList<>();
            ArrayList<TimedTaskBean> newBeanAfternoonList = new ArrayList<>();
            ArrayList<TimedTaskBean> newBeanNightList = new ArrayList<>();

            // Visibility follows the master list, not the section lists, so it changes even when
            // isSyncData blocks the list update.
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
                // The time is read as "hours:minutes" from the parsed plan bean.
                String timeValue = SundryTool.getTimePlanBean(timedTaskBean.getTimePlan()).getTimeValue();
                String[] split = timeValue.split(":");
                // An entry whose time parts are not numbers is skipped. It stays in the master
                // list and in write payloads but appears in no grid.
                try {
                    // Example: "09:30" gives 570 (morning, 481 to 720); "12:01" gives 721
                    // (afternoon, 721 to 1200); "20:30" gives 1230 and "08:00" gives 480, and both
                    // fall to night.
                    int time = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
                    if (time >= (8 * 60 + 1) && time <= (12 * 60)) {
                        newBeanMorningList.add(timedTaskBean);
                    } else if (time >= (12 * 60 + 1) && time <= (20 * 60)) {
                        newBeanAfternoonList.add(timedTaskBean);
                    } else {
                        newBeanNightList.add(timedTaskBean);
                    }
                } catch (NumberFormatException ignored) {
                }
            }

            // When sync is off, local edits on screen are not overwritten by fresher but possibly
            // stale data.
            if (isSyncData) {
                timePlanMorningBeans.clear();
                timePlanAfternoonBeans.clear();
                timePlanNightBeans.clear();

                timePlanMorningBeans.addAll(newBeanMorningList);
                timePlanAfternoonBeans.addAll(newBeanAfternoonList);
                timePlanNightBeans.addAll(newBeanNightList);

                // Full refreshes are needed because section membership and order can change
                // completely.
                deviceTimedTaskT2NewMorningItemAdapter.notifyDataSetChanged();
                deviceTimedTaskT2NewAfternoonItemAdapter.notifyDataSetChanged();
                deviceTimedTaskT2NewNightItemAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", e.getMessage());
        }
    }

    /**
     * Opens a full-screen confirm popup for deleting one entry. It stops syncing while open so the
     * position and list it captured stay valid.
     */
    private void showDeletePop(int position, ArrayList<TimedTaskBean> timePlanBeans, DeviceTimedTaskT2NewItemAdapter deviceTimedTaskT2NewItemAdapter) {
        isDeletePopShow = true;
        isSyncData = false;
        @SuppressLint("InflateParams") View popViews = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils popUtils = new PopUtils(popViews, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Anchored on the binding's layout_2 view.
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);

        TextView popHintYesTv = popViews.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = popViews.findViewById(R.id.popHintNoTv);
        TextView popHintTitleTv = popViews.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = popViews.findViewById(R.id.popHintContentTv);
        ImageView popHintContentIv = popViews.findViewById(R.id.popHintContentIv);
        ImageView popHintCloseIv = popViews.findViewById(R.id.popHintCloseIv);

        popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));
        popHintContentIv.setImageResource(R.mipmap.ic_hint_2);
        popHintContentTv.setText(R.string.text_deleteOrNot);

        // Closing or cancelling without deleting turns syncing back on. isDeletePopShow is cleared
        // by the dismiss listener.
        popHintCloseIv.setOnClickListener(v -> {
            isSyncData = true;
            popUtils.dismissPopupWindow();
        });
        popHintNoTv.setOnClickListener(v -> {
            // 取消
            isSyncData = true;
            popUtils.dismissPopupWindow();
        });
        // Confirming leaves isSyncData false; the write's success path or failure callbacks decide
        // when it comes back.
        popHintYesTv.setOnClickListener(v -> {
            setDeviceCommandWrite("1", position, timePlanBeans, deviceTimedTaskT2NewItemAdapter, deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "time_plan");
            popUtils.dismissPopupWindow();
        });
        // Runs on every dismissal, including after a confirmed delete.
        popUtils.setOnMyDismissListener(new PopUtils.OnMyDismissListener() {
            @Override
            public void onDismiss() {
                isDeletePopShow = false;
            }
        });
    }

    /**
     * 删除或状态切换，设置设备定时任务
     */
    private void setDeviceCommandWrite(String type, int position, ArrayList<TimedTaskBean> timePlanBeans, DeviceTimedTaskT2NewItemAdapter deviceTimedTaskT2NewItemAdapter, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        // Builds the full time-plan array to write, since the device property is replaced as a
        // whole. Every master entry is copied in order, and the target entry is dropped for a
        // delete or replaced for a toggle.
        JSONArray putJsonArray = new JSONArray();
        try {
            TimedTaskBean timedTaskBean = timePlanBeans.get(position);
            // Type "1" is delete: the entry whose id matches the tapped bean is left out of the
            // array.
            if (TextUtils.equals(type, "1")) {
                for (int j = 0; j < timePlanAllBeans.size(); j++) {
                    if (timePlanAllBeans.get(j).getId() == timedTaskBean.getId()) {
                        // 删除
                    } else {
                        // 定时计划
                        putJsonArray.put(timePlanAllBeans.get(j).getTimePlan());
                    }
                }
            } else {
                TimePlanBean timePlanBean = SundryTool.getTimePlanBean(timedTaskBean.getTimePlan());
                // The switch flips between "0" and "1": "0" becomes "1", and any other value,
                // including "1", becomes "0".
                timePlanBean.setListSwitch(TextUtils.equals(timePlanBean.getListSwitch(), "0") ? "1" : "0");
                String timePlanValue = SundryTool.getTimePlanValue(timePlanBean);

                for (int j = 0; j < timePlanAllBeans.size(); j++) {
                    if (timePlanAllBeans.get(j).getId() == timedTaskBean.getId()) {
                        // 编辑
                        putJsonArray.put(timePlanValue);
                    } else {
                        // 定时计划
                        putJsonArray.put(timePlanAllBeans.get(j).getTimePlan());
                    }
                }
            }
        } catch (Exception ignored) {
            // If the bean or plan can't be read (e.g. a bad position), nothing is sent and syncing
            // is restored so later updates are not blocked.
            isSyncData = true;
            return;
        }
        // The body is the bare JSON array of plan strings.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), putJsonArray.toString());
        HashMap<String, String> headsHashMap = new HashMap<>();
        // These headers name the device, the local index "0", the resource category and the
        // Air_Purifier time_plan property being written.
        headsHashMap.put("deviceSerial", deviceSerial);
        headsHashMap.put("localIndex", localIndex);
        headsHashMap.put("resourceCategory", resourceCategory);
        headsHashMap.put("domainIdentifier", domainIdentifier);
        headsHashMap.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, headsHashMap, "https://api.airhome.example/api/resource/v3/device/otap/prop", requestBody, mCompositeDisposable, new RetrofitCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
                // A server-side rejection re-enables syncing so the next refresh shows the
                // device's real state.
                isSyncData = true;
                LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态4-" + isSyncData);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The toggle path recomputes the flipped value from the bean, whose plan has
                    // not been changed locally yet, so the result equals what was sent.
                    if (!TextUtils.equals("1", type)) {
                        isSyncData = false;

                        TimedTaskBean timedTaskBean = timePlanBeans.get(position);
                        TimePlanBean timePlanBean = SundryTool.getTimePlanBean(timedTaskBean.getTimePlan());
                        timePlanBean.setListSwitch(TextUtils.equals(timePlanBean.getListSwitch(), "0") ? "1" : "0");
                        String timePlanValue = SundryTool.getTimePlanValue(timePlanBean);
                        for (int j = 0; j < timePlanAllBeans.size(); j++) {
                            TimedTaskBean item = timePlanAllBeans.get(j);
                            if (item.getId() == timedTaskBean.getId()) {
                                item.setTimePlan(timePlanValue);
                                // The section list gets the master's instance back at the same
                                // position, keeping both lists on one object.
                                timePlanBeans.set(position, item);
                                break;
                            }
                        }
                        deviceTimedTaskT2NewItemAdapter.notifyItemChanged(position);

                        // Pending messages are dropped first so only the latest write's timer
                        // counts. For example, two toggles one second apart resume syncing 2.5 s
                        // after the second.
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.sendEmptyMessageDelayed(0, 2500);
                    } else {
                        isSyncData = false;
                        LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态5-" + isSyncData);
                        // Removal from the master list goes first, because it looks the bean up
                        // through the section position that the next line invalidates.
                        timePlanAllBeans.remove(timePlanBeans.get(position));
                        timePlanBeans.remove(position);
                        deviceTimedTaskT2NewItemAdapter.notifyItemRemoved(position);

                        // The empty state is shown only when all three sections are empty.
                        if (timePlanMorningBeans.size() == 0 && timePlanAfternoonBeans.size() == 0 && timePlanNightBeans.size() == 0) {
                            binding.timedTaskContentLayout.setVisibility(View.GONE);
                            binding.hintDeleteTv.setVisibility(View.INVISIBLE);
                            binding.timedTaskEmptyLayout.setVisibility(View.VISIBLE);
                        }

                        mHandler.removeCallbacksAndMessages(null);
                        // After a delete, syncing resumes and details are refetched after 3 s.
                        mHandler.sendEmptyMessageDelayed(0, 3000);
                    }
                } catch (Exception e) {
                    // Any failure while patching the lists shows an error toast; isSyncData stays
                    // false until a later handler message.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"));
                }
            }

            @Override
            public void onHideLoading(@Nullable String id) {
                // Hides the loading indicator when the request finishes.
                hideLoading();
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
                // Transport or other failures re-enable syncing, as with server errors.
                isSyncData = true;
            }
        });
    }

    /**
     * 获取设备详情，查询设备列表状态
     */
    private void getDeviceDetails() {
        // Fetches device details by serial and, when the device reports status 1, reloads the time
        // plan from the prop with localIndex "0".
        JSONObject jsonHead = new JSONObject();
        try {
            jsonHead.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonHead.toString());
        RetrofitUtil.post(mContext, "https://api.airhome.example/api/resource/device/info", requestBody, mCompositeDisposable, new RetrofitCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onHideLoading(String id) {

            }

            @Override
            public void onSuccess(String data) {
                try {
                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(data, DeviceDetailsBean.class);
                    DeviceDetailsBean.DataChild dataChild = deviceDetailsBean.getData();
                    // Any other status leaves the lists as they are.
                    if (dataChild.getStatus() == 1) {
                        List<DeviceDetailsBean.DataChild.PropsChild> props = dataChild.getProps();
                        String deviceSerialPrefix = deviceSerial.split(":")[0];
                        JSONObject stateValue = null;

                        try {
                            if (props != null) {
                                for (DeviceDetailsBean.DataChild.PropsChild propsChild : props) {
                                    // Only the first prop with localIndex "0" is used; its
                                    // resource category also replaces the stored one for later
                                    // writes.
                                    if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                                        deviceResourceCategory = propsChild.getResourceCategory();
                                        stateValue = new JSONObject(propsChild.getValue());
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                        }
                        // The plan is applied only if such a prop was found and syncing is allowed
                        // at the moment the response arrives.
                        if (stateValue != null && isSyncData) {
                            JSONObject Air_Purifier = stateValue.getJSONObject("Air_Purifier");
                            // A missing time_plan field yields an empty string, and addTimePlan
                            // handles that like a blank value.
                            String time_plan = Air_Purifier.optString("time_plan");
                            addTimePlan(time_plan);
                        }
                    }
                } catch (Exception e) {
                    // A missing Air_Purifier object or an unparsable response ends here with a
                    // toast.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDetailsError"));
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {

            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending delayed refetches are dropped so none run after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}

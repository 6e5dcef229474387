/*
 * Shows a device's timed plan entries in three grids grouped by start time, and lets the user add,
 * open, switch or delete them. The plan arrives as a JSON array of strings from the launching
 * intent, an event bus message or a device details request. addTimePlan parses it into
 * timePlanAllBeans, and setTimeListData splits those into morning, afternoon and night lists that
 * back three adapters. Switching or deleting rewrites the whole array, sends it to the server,
 * then applies the change locally. While isSyncData is false, incoming data cannot replace the
 * lists; a delayed handler message turns it back on and refetches the details.
 */
package com.ixreza.treeow_home.ui.main.control.newui.k2;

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
import com.ixreza.treeow_home.common.adapter.device.timed.DeviceTimedTaskK2NewItemAdapter;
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
import com.ixreza.treeow_home.databinding.ActivityTimedTaskK2NewBinding;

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

/**
 * Listens to its own button and receives bus events through onMoonEvent once initEventBus has
 * registered it.
 */
public class K2TimedTaskNewActivity extends BaseActivity implements View.OnClickListener {
    private ActivityTimedTaskK2NewBinding binding;

    /**
     * Extra keys written here are the same ones initData reads back; timePlan is the raw JSON
     * array string of plan entries.
     */
    public static void enterThis(Context mContext, String timePlan, String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(mContext, K2TimedTaskNewActivity.class);
        intent.putExtra("timePlan", timePlan);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        mContext.startActivity(intent);
    }

    /**
     * Every entry in sorted order; the three lists below hold the same bean objects split by start
     * time, and the write requests are built from this list.
     */
    private ArrayList<TimedTaskBean> timePlanAllBeans = new ArrayList<>();
    /**
     * The adapters are built on these exact list instances, so they are cleared and refilled in
     * place, never reassigned.
     */
    private ArrayList<TimedTaskBean> timePlanMorningBeans = new ArrayList<>();
    private ArrayList<TimedTaskBean> timePlanAfternoonBeans = new ArrayList<>();
    private ArrayList<TimedTaskBean> timePlanNightBeans = new ArrayList<>();
    private String deviceSerial;
    private String deviceResourceCategory;
    /**
     * When false, new plan data is still parsed into timePlanAllBeans but is not copied into the
     * section lists shown on screen.
     */
    private boolean isSyncData = true;
    /**
     * True while the delete popup is open, so item click events cannot turn syncing back on
     * underneath it.
     */
    private boolean isDeletePopShow = false;

    private DeviceTimedTaskK2NewItemAdapter deviceTimedTaskK2NewMorningItemAdapter;
    private DeviceTimedTaskK2NewItemAdapter deviceTimedTaskK2NewAfternoonItemAdapter;
    private DeviceTimedTaskK2NewItemAdapter deviceTimedTaskK2NewNightItemAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding must exist before anything else here, because every later step reaches views
        // through it.
        binding = ActivityTimedTaskK2NewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_controlTab7);
        setBackViewOnClick();
        initClick();
        initEventBus();
        // The adapters must exist before any plan data arrives, since setTimeListData calls
        // notifyDataSetChanged on all three.
        initList();
    }

    @Override
    protected void initData() {
        // deviceSerial and deviceResourceCategory are kept for later write and details requests;
        // only the plan string is parsed right away.
        Intent intent = getIntent();
        if (intent != null) {
            String timePlan = intent.getStringExtra("timePlan");
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            addTimePlan(timePlan);
        }
    }

    /**
     * Rebuilds timePlanAllBeans from a JSON array of plan strings, each bean made from its array
     * position and its raw string, then refreshes the sections.
     */
    private void addTimePlan(String timePlan) {
        try {
            // A blank or null plan becomes an empty array, so the screen switches to the empty
            // layout instead of failing to parse.
            if (StringUtil.isBlank(timePlan)) {
                timePlan = "[]";
            }
            // Clearing first means a later parse failure leaves an empty list rather than a mix of
            // old and new entries.
            timePlanAllBeans.clear();
            JSONArray plan = new JSONArray(timePlan);
            for (int i = 0; i < plan.length(); i++) {
                String timePlanV = plan.optString(i);
                TimedTaskBean timedTaskBean = new TimedTaskBean(i, timePlanV);
                timePlanAllBeans.add(timedTaskBean);
            }
            // Sorting relies on TimedTaskBean's own ordering; this sorted order is the order in
            // which entries are sent back to the server.
            Collections.sort(timePlanAllBeans);
            if (timePlanAllBeans.size() > 0) {
                binding.timedTaskContentLayout.setVisibility(View.VISIBLE);
                binding.hintDeleteTv.setVisibility(View.VISIBLE);
                binding.timedTaskEmptyLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
        // Runs even after a parse error, so the visible state always follows whatever
        // timePlanAllBeans now holds.
        setTimeListData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        // Events whose type equals this class's simple name carry list commands; a childType of
        // isRefresh asks the server again, refreshListData carries a new plan string.
        if (TextUtils.equals(rxBusBean.getType(), this.getClass().getSimpleName())) {//定时任务列表数据
            String childType = rxBusBean.getChildType();
            if (TextUtils.equals(childType, "isRefresh")) {
                getDeviceDetails();
            } else if (TextUtils.equals(childType, "refreshListData")) {
                // Pushed plan data is dropped entirely while syncing is paused, so it cannot
                // overwrite a pending local change.
                if (isSyncData) {
                    String timePlan = rxBusBean.getContent();
                    LogUtils.log(LogUtils.Type.D, "Test->", "定时任务刷新数据-" + timePlan);
                    addTimePlan(timePlan);
                }
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "timedTaskItemClickEvent")) {//定时任务列表点击数据
            // An open delete popup always wins: syncing stays off no matter what boolean the click
            // event carries.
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
        int id = view.getId();
        if (id == R.id.timedTaskNewAddTv) {//添加定时
            // At most 15 entries are allowed; at 15 or more a toast is shown and the add screen
            // does not open.
            if (timePlanAllBeans.size() >= 15) {
                ToastUtil.getInstance().toastContent(R.string.text_controlTab40_2);
                return;
            }
            LogUtils.log(LogUtils.Type.D, "Test->", "添加时数量：" + timePlanAllBeans.size());
            // The full sorted list is handed over so the add screen can rebuild the whole plan
            // array.
            K2TimedTaskAddEditNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, timePlanAllBeans);
        }
    }

    /**
     * Sets up three identical two-column grids with 10dp spacing; each one hands its own list and
     * adapter to the shared click and delete handlers.
     */
    private void initList() {
        //上午
        deviceTimedTaskK2NewMorningItemAdapter = new DeviceTimedTaskK2NewItemAdapter(timePlanMorningBeans);
        // With no item animator, notifyItemChanged and notifyItemRemoved redraw rows at once
        // without animation.
        binding.timedTaskNewMorningRecycler.setItemAnimator(null);
        binding.timedTaskNewMorningRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        int space = SundryTool.dp2px(10);
        binding.timedTaskNewMorningRecycler.addItemDecoration(new GridSpaceItemDecoration(2, space, space));
        binding.timedTaskNewMorningRecycler.setAdapter(deviceTimedTaskK2NewMorningItemAdapter);
        // A long press on the row's layout opens the delete confirmation; returning true marks the
        // long press as consumed.
        deviceTimedTaskK2NewMorningItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                int id = view.getId();
                if (id == R.id.layout) {//删除定时
                    showDeletePop(i, timePlanMorningBeans, deviceTimedTaskK2NewMorningItemAdapter);
                }
                return true;
            }
        });
        deviceTimedTaskK2NewMorningItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                int id = view.getId();
                itemClick(id, i, timePlanMorningBeans, deviceTimedTaskK2NewMorningItemAdapter);
            }
        });

        //下午
        deviceTimedTaskK2NewAfternoonItemAdapter = new DeviceTimedTaskK2NewItemAdapter(timePlanAfternoonBeans);
        binding.timedTaskNewAfternoonRecycler.setItemAnimator(null);
        binding.timedTaskNewAfternoonRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.timedTaskNewAfternoonRecycler.addItemDecoration(new GridSpaceItemDecoration(2, space, space));
        binding.timedTaskNewAfternoonRecycler.setAdapter(deviceTimedTaskK2NewAfternoonItemAdapter);
        deviceTimedTaskK2NewAfternoonItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                int id = view.getId();
                if (id == R.id.layout) {//删除定时
                    showDeletePop(i, timePlanAfternoonBeans, deviceTimedTaskK2NewAfternoonItemAdapter);
                }
                return true;
            }
        });
        deviceTimedTaskK2NewAfternoonItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                itemClick(view.getId(), i, timePlanAfternoonBeans, deviceTimedTaskK2NewAfternoonItemAdapter);
            }
        });

        //夜间
        deviceTimedTaskK2NewNightItemAdapter = new DeviceTimedTaskK2NewItemAdapter(timePlanNightBeans);
        binding.timedTaskNewNightRecycler.setItemAnimator(null);
        binding.timedTaskNewNightRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.timedTaskNewNightRecycler.addItemDecoration(new GridSpaceItemDecoration(2, space, space));
        binding.timedTaskNewNightRecycler.setAdapter(deviceTimedTaskK2NewNightItemAdapter);
        deviceTimedTaskK2NewNightItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                int id = view.getId();
                if (id == R.id.layout) {//删除定时
                    showDeletePop(i, timePlanNightBeans, deviceTimedTaskK2NewNightItemAdapter);
                }
                return true;
            }
        });
        // Same wiring as the two sections above, written as a lambda.
        deviceTimedTaskK2NewNightItemAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> itemClick(view.getId(), i, timePlanNightBeans, deviceTimedTaskK2NewNightItemAdapter));
    }

    /**
     * Handles taps inside one section: the row layout opens the editor for that entry, the switch
     * icon sends a status change for it.
     */
    private void itemClick(int id, int i, ArrayList<TimedTaskBean> timePlanBeans,
                           DeviceTimedTaskK2NewItemAdapter deviceTimedTaskK2NewItemAdapter) {
        if (id == R.id.layout) {//详情
            // The editor is indexed into timePlanAllBeans, so the section position is mapped by
            // matching bean ids; the index stays -1 if no id matches.
            int index = -1;
            for (int i1 = 0; i1 < timePlanAllBeans.size(); i1++) {
                if (timePlanAllBeans.get(i1).getId() == timePlanBeans.get(i).getId()) {
                    index = i1;
                    break;
                }
            }
            K2TimedTaskAddEditNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, timePlanAllBeans, index);
        } else if (id == R.id.timedTaskNewItemSwitchIv) {//开关
            // Status "2" means switch on/off in setDeviceCommandWrite; "0" is the local index of
            // the plan property.
            setDeviceCommandWrite("2", i, timePlanBeans, deviceTimedTaskK2NewItemAdapter, deviceSerial,
                    "0", deviceResourceCategory, "Air_Purifier", "time_plan");
        }
    }

    /**
     * Sorts every entry into a section by its start time, updates the empty and content layouts,
     * and only swaps in the new sections when syncing is on.
     */
    private void setTimeListData() {
        try {
            ArrayList<TimedTaskBean> timePlanMorningBeans1 = new ArrayList<>();
            ArrayList<TimedTaskBean> timePlanAfternoonBeans1 = new ArrayList<>();
            ArrayList<TimedTaskBean> timePlanNightBeans1 = new ArrayList<>();

            // The visibility update runs even when syncing is off, so the empty layout can show
            // while the old rows stay in the lists.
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
                TimedTaskBean timePlanBeanN = timePlanAllBeans.get(i);
                TimePlanBean timePlanBean = SundryTool.getTimePlanBean(timePlanBeanN.getTimePlan());
                String timePlanFrom = timePlanBean.getTimeValue();
                // The time value is expected as hours:minutes; a missing part throws
                // ArrayIndexOutOfBounds, which only the outer catch stops, ending the loop early.
                String[] split = timePlanFrom.split(":");
                try {
                    int i1 = Integer.parseInt(split[0]);
                    int i2 = Integer.parseInt(split[1]);
                    // Minutes since midnight, e.g. "09:30" gives 9*60+30 = 570.
                    int timeV = i1 * 60 + i2;
                    // 481..720 covers 08:01 to 12:00, so 570 goes to morning; "08:00" gives 480
                    // and falls to night.
                    if (timeV >= 481 && timeV <= 720) {//上午
                        timePlanMorningBeans1.add(timePlanBeanN);
                    } else if (timeV >= 721 && timeV <= 1200) {//下午
                        timePlanAfternoonBeans1.add(timePlanBeanN);
                    } else {//夜间
                        timePlanNightBeans1.add(timePlanBeanN);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
            // Results are built in temporary lists first, so skipping this block leaves the shown
            // lists untouched.
            if (isSyncData) {
                timePlanMorningBeans.clear();
                timePlanAfternoonBeans.clear();
                timePlanNightBeans.clear();
                timePlanMorningBeans.addAll(timePlanMorningBeans1);
                timePlanAfternoonBeans.addAll(timePlanAfternoonBeans1);
                timePlanNightBeans.addAll(timePlanNightBeans1);
                deviceTimedTaskK2NewMorningItemAdapter.notifyDataSetChanged();
                deviceTimedTaskK2NewAfternoonItemAdapter.notifyDataSetChanged();
                deviceTimedTaskK2NewNightItemAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", e.getMessage());
        }
    }

    /**
     * Asks for confirmation before deleting the entry at position in the given section; syncing
     * stays paused until the user answers.
     */
    private void showDeletePop(int position, ArrayList<TimedTaskBean> timePlanBeans,
                               DeviceTimedTaskK2NewItemAdapter deviceTimedTaskK2NewItemAdapter) {
        // Both flags are set before the popup shows, so refresh events that arrive while it is
        // open are ignored.
        isDeletePopShow = true;
        isSyncData = false;
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils popUtils = new PopUtils(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);

        TextView yesTv = view.findViewById(R.id.popHintYesTv);
        TextView noTv = view.findViewById(R.id.popHintNoTv);
        TextView titleTv = view.findViewById(R.id.popHintTitleTv);
        TextView contentTv = view.findViewById(R.id.popHintContentTv);
        ImageView contentIv = view.findViewById(R.id.popHintContentIv);
        contentIv.setImageResource(R.mipmap.ic_hint_2);
        ImageView closeIv = view.findViewById(R.id.popHintCloseIv);

        yesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));
        contentTv.setText(R.string.text_deleteOrNot);

        // Closing or saying no only turns syncing back on; nothing is sent.
        closeIv.setOnClickListener(view1 -> {
            isSyncData = true;
            popUtils.dismissPopupWindow();
        });
        noTv.setOnClickListener(view1 -> {
            isSyncData = true;
            popUtils.dismissPopupWindow();
        });
        // Confirming sends the delete with syncing still off; the write callbacks decide when it
        // comes back on.
        yesTv.setOnClickListener(view1 -> {
            setDeviceCommandWrite("1", position, timePlanBeans, deviceTimedTaskK2NewItemAdapter,
                    deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "time_plan");
            popUtils.dismissPopupWindow();
        });
        // Runs on every dismissal, whichever button closed the popup.
        popUtils.setOnMyDismissListener(new PopUtils.OnMyDismissListener() {
            @Override
            public void onDismiss() {
                isDeletePopShow = false;
            }
        });
    }

    /**
     * Sends the full plan array with one entry changed: status "1" leaves out the entry at
     * position, any other status flips its switch. Local lists change only after the server
     * replies.
     */
    private void setDeviceCommandWrite(String status, int position, ArrayList<TimedTaskBean> timePlanBeans,
                                       DeviceTimedTaskK2NewItemAdapter deviceTimedTaskK2NewItemAdapter,
                                       String deviceSerial, String localIndex, String resourceCategory,
                                       String domainIdentifier, String propIdentifier) {
        JSONArray jsonArray = new JSONArray();
        try {
            // Any failure while building the array, such as a bad position, turns syncing back on
            // and sends nothing.
            TimedTaskBean timedTaskBean = timePlanBeans.get(position);
            if (TextUtils.equals(status, "1")) {//删除
                for (TimedTaskBean timedTaskBeanN : timePlanAllBeans) {
                    // Entries are matched by id, so the array keeps the sorted order of
                    // timePlanAllBeans minus the deleted one.
                    if (timedTaskBeanN.getId() == timedTaskBean.getId()) continue;
                    jsonArray.put(timedTaskBeanN.getTimePlan());
                }
            } else {//开关
                TimePlanBean timePlanBean = SundryTool.getTimePlanBean(timedTaskBean.getTimePlan());
                // Flips the switch value: "0" becomes "1", and anything else, including null,
                // becomes "0".
                timePlanBean.setListSwitch(TextUtils.equals(timePlanBean.getListSwitch(), "0") ? "1" : "0");
                String timePlanValue = SundryTool.getTimePlanValue(timePlanBean);
                for (TimedTaskBean timedTaskBeanN : timePlanAllBeans) {
                    if (timedTaskBeanN.getId() == timedTaskBean.getId()) {
                        jsonArray.put(timePlanValue);
                        continue;
                    }
                    jsonArray.put(timedTaskBeanN.getTimePlan());
                }
            }
        } catch (Exception ignored) {
            isSyncData = true;
            return;
        }

        // The body is the bare JSON array of plan strings; the device and property are chosen by
        // the headers below.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonArray.toString());

        HashMap<String, String> mapHead = new HashMap<>();
        mapHead.put("deviceSerial", deviceSerial);
        mapHead.put("localIndex", localIndex);
        mapHead.put("resourceCategory", resourceCategory);
        mapHead.put("domainIdentifier", domainIdentifier);
        mapHead.put("propIdentifier", propIdentifier);

        RetrofitUtil.put(mContext, mapHead, "https://iot.example/api/resource/v3/device/otap/prop", requestBody,
                mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onHideLoading(String message) {
                        hideLoading();
                    }

                    @Override
                    public void onServerErrorMsg(int code, String message) {
                        super.onServerErrorMsg(code, message);
                        ToastUtil.getInstance().toastContent(message);
                        // A server error leaves the local lists unchanged and lets new data
                        // through again.
                        isSyncData = true;
                        LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态4-" + isSyncData);
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            // Any status other than "1" is the switch case; the flip is computed
                            // again from the same unchanged bean, so it gives the value that was
                            // sent.
                            if (!TextUtils.equals("1", status)) {
                                isSyncData = false;
                                TimedTaskBean timedTaskBean = timePlanBeans.get(position);
                                TimePlanBean timePlanBean = SundryTool.getTimePlanBean(timedTaskBean.getTimePlan());
                                timePlanBean.setListSwitch(TextUtils.equals(timePlanBean.getListSwitch(), "0") ? "1" : "0");
                                String timePlanValue = SundryTool.getTimePlanValue(timePlanBean);
                                for (TimedTaskBean timedTaskBeanN : timePlanAllBeans) {
                                    if (timedTaskBeanN.getId() == timedTaskBean.getId()) {
                                        timedTaskBeanN.setTimePlan(timePlanValue);
                                        // Puts the matching bean from timePlanAllBeans, now
                                        // holding the new plan string, into the section slot.
                                        timePlanBeans.set(position, timedTaskBeanN);
                                        break;
                                    }
                                }
                                deviceTimedTaskK2NewItemAdapter.notifyItemChanged(position);

                                // Any pending refresh is dropped first, so only one delayed
                                // refresh is ever queued; after 2500 ms syncing resumes and the
                                // details are fetched again.
                                mHandler.removeCallbacksAndMessages(null);
                                mHandler.sendEmptyMessageDelayed(0, 2500);
                            } else {
                                isSyncData = false;
                                LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态5-" + isSyncData);
                                // The bean is read from the section list before it is removed
                                // there, since removing first would shift position onto a
                                // different entry.
                                timePlanAllBeans.remove(timePlanBeans.get(position));
                                timePlanBeans.remove(position);
                                deviceTimedTaskK2NewItemAdapter.notifyItemRemoved(position);
                                // Once all three sections are empty, the empty layout replaces the
                                // content.
                                if (timePlanMorningBeans.size() == 0 && timePlanAfternoonBeans.size() == 0 &&
                                        timePlanNightBeans.size() == 0) {
                                    binding.timedTaskContentLayout.setVisibility(View.GONE);
                                    binding.hintDeleteTv.setVisibility(View.INVISIBLE);
                                    binding.timedTaskEmptyLayout.setVisibility(View.VISIBLE);
                                }

                                mHandler.removeCallbacksAndMessages(null);
                                // Deletion waits 3000 ms before syncing resumes and the server
                                // copy is fetched again.
                                mHandler.sendEmptyMessageDelayed(0, 3000);
                            }
                        } catch (Exception e) {
                            // A failure here leaves syncing off until a later handler message or
                            // event turns it on.
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value) , "parseWriteError"));
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e, String errorCode, String message) {
                        // A network failure only turns syncing back on; the lists keep their old
                        // state.
                        isSyncData = true;
                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    /**
     * Message 0 is the delayed refresh that the write callbacks queue.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Syncing is turned on before the fetch, because getDeviceDetails only applies the
            // plan while it is true.
            if (msg.what == 0) {
                isSyncData = true;
                LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态3-" + isSyncData);
                getDeviceDetails();
            }
        }
    };

    /**
     * Posts deviceSerial to the details endpoint and, for a device whose status is 1, takes the
     * plan from the property with local index "0".
     */
    private void getDeviceDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            // put with a String key and value only throws for a null key, which cannot happen
            // here.
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitUtil.post(mContext, "https://iot.example/api/resource/device/info", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onServerErrorMsg(int code, String message) {
                super.onServerErrorMsg(code, message);
                ToastUtil.getInstance().toastContent(message);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(data, DeviceDetailsBean.class);
                    DeviceDetailsBean.DataChild deviceDetailsBeanData = deviceDetailsBean.getData();
                    if (deviceDetailsBeanData.getStatus() == 1) {
                        List<DeviceDetailsBean.DataChild.PropsChild> props = deviceDetailsBeanData.getProps();
                        String split = deviceSerial.split(":")[0];
                        JSONObject jsonObject = null;
                        if (props != null) {
                            try {
                                for (DeviceDetailsBean.DataChild.PropsChild prop : props) {
                                    String localIndex = prop.getLocalIndex();
                                    // Only the first prop with local index "0" is used; its
                                    // resource category replaces the stored one used by later
                                    // writes.
                                    if (TextUtils.equals(localIndex, "0")) {
                                        deviceResourceCategory = prop.getResourceCategory();
                                        // The prop value is itself a JSON string; if it fails to
                                        // parse, jsonObject stays null and the plan is left as it
                                        // is.
                                        jsonObject = new JSONObject(prop.getValue());
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                            }
                        }
                        // isSyncData is checked again here because it may have been turned off
                        // while the request was in flight.
                        if (jsonObject != null && isSyncData) {
                            JSONObject Air_Purifier = jsonObject.getJSONObject("Air_Purifier");
                            // optString gives an empty string when time_plan is absent, which
                            // addTimePlan turns into an empty plan.
                            String timePlan = Air_Purifier.optString("time_plan");//时间计划
                            addTimePlan(timePlan);
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value) , "parseDetailsError"));
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String errorCode, String message) {

            }

            @Override
            public void onHideLoading(String message) {

            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued refresh so getDeviceDetails is not called after the screen is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public Resources getResources() {
        // Adjusts the display density on each access so layouts scale by AutoSize; if that throws,
        // the unadjusted resources are returned.
        try {
            Resources resources = super.getResources();
            AutoSizeCompat.autoConvertDensityOfGlobal(resources);
            return resources;
        } catch (Exception ignored) {
        }
        return super.getResources();
    }
}

/*
 * Shows a device's timed plan entries in three time-of-day grids and lets the user add, edit,
 * toggle or delete them. A plan arrives as a JSON array of strings from the intent, from an
 * event-bus message or from a device-details fetch. addTimePlan parses it into timePlanAllBeans
 * and sorts it, then setTimeListData splits those beans into morning, afternoon and night lists
 * that back three adapters. Toggling or deleting sends a full replacement array built from
 * timePlanAllBeans, patches the local lists on success, and schedules a delayed message that
 * re-enables syncing and fetches the details again. The shared isSyncData flag decides whether
 * incoming plan data may rebuild the visible lists.
 */
package com.ixreza.treeow_home.ui.main.control.newui.k3;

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
import com.ixreza.treeow_home.common.adapter.device.timed.DeviceTimedTaskK3NewItemAdapter;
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
import com.ixreza.treeow_home.databinding.ActivityTimedTaskK3NewBinding;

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

//编辑定时
public class K3TimedTaskNewActivity extends BaseActivity implements View.OnClickListener {
    private ActivityTimedTaskK3NewBinding binding;
    /**
     * deviceSerial is used in every request and is split on ":" after a details fetch;
     * deviceResourceCategory comes from the intent and is replaced by the category of the device's
     * local index "0" prop after each successful details fetch.
     */
    private String deviceSerial, deviceResourceCategory;
    /**
     * One adapter for each time-of-day bucket; each adapter is built on one of the bucket lists
     * below and keeps that list object for its whole life.
     */
    private DeviceTimedTaskK3NewItemAdapter deviceTimedTaskK3NewMorningItemAdapter,
            deviceTimedTaskK3NewAfternoonItemAdapter,
            deviceTimedTaskK3NewNightItemAdapter;
    /**
     * timePlanAllBeans holds every entry of the device plan, sorted, and is the source for every
     * write request; the three bucket lists hold subsets of those beans. The adapters keep
     * references to the bucket lists, so the lists are cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<TimedTaskBean> timePlanAllBeans = new ArrayList<>(),
            timePlanMorningBeans = new ArrayList<>(),
            timePlanAfternoonBeans = new ArrayList<>(),
            timePlanNightBeans = new ArrayList<>();

    /**
     * isSyncData gates whether incoming plan data may rebuild the three bucket lists. It goes
     * false while an item is pressed, while the delete pop is open, and after a successful write.
     * It returns to true through the delayed handler message, a failed write or closing the delete
     * pop without deleting. This stops a refresh from overwriting a list the user is acting on.
     */
    private boolean isSyncData = true, isDeletePopShow = false;

    /**
     * deviceTimePlan is expected to be a JSON array of plan strings; addTimePlan treats a blank
     * value as an empty array.
     */
    public static void enterThis(Context context, String deviceTimePlan, String deviceSerial, String deviceResourceCategory) {
        Intent intent = new Intent(context, K3TimedTaskNewActivity.class);
        intent.putExtra("timePlan", deviceTimePlan);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initList runs here, so the adapters exist before setTimeListData calls
        // notifyDataSetChanged on them when the first plan is applied in initData.
        binding = ActivityTimedTaskK3NewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_controlTab7);
        setBackViewOnClick();
        initClick();
        initEventBus();
        initList();
    }

    @Override
    protected void initData() {
        // The intent carries the plan string plus the serial and category that every later write
        // and fetch needs.
        Intent intent = getIntent();
        if (intent != null) {
            String timePlan = intent.getStringExtra("timePlan");
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            addTimePlan(timePlan);
        }
    }

    /**
     * Each array element becomes a TimedTaskBean whose id is its index in the device array, for
     * example the third string gets id 2. Later code matches beans across lists by this id, not by
     * position. If the JSON cannot be parsed, the list has already been cleared, so
     * setTimeListData still runs and shows the empty state.
     */
    private void addTimePlan(String timePlan) {
        try {
            if (StringUtil.isBlank(timePlan)) {
                timePlan = "[]";
            }
            timePlanAllBeans.clear();
            JSONArray jsonArray = new JSONArray(timePlan);
            String timePlanItem;
            for (int i = 0; i < jsonArray.length(); i++) {
                timePlanItem = jsonArray.optString(i);
                timePlanAllBeans.add(new TimedTaskBean(i, timePlanItem));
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
     * Events addressed to this screen carry its simple class name as their type. "isRefresh"
     * triggers a new details fetch, and "refreshListData" carries a plan string that is applied
     * only while syncing is allowed. "timedTaskItemClickEvent" sets isSyncData from the event's
     * boolean. While the delete pop is open, that event instead forces the flag to false, so
     * releasing a press cannot re-enable syncing under the pop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        if (TextUtils.equals(rxBusBean.getType(), this.getClass().getSimpleName())) {
            String childType = rxBusBean.getChildType();
            if (TextUtils.equals(childType, "isRefresh")) {
                //刷新数据
                getDeviceDetails();
            } else if (TextUtils.equals(childType, "refreshListData")) {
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

    /**
     * Adding is limited to 15 entries. At 15 or more the add screen is not opened and a toast is
     * shown. Below that, the whole current list is passed to the add/edit screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.timedTaskNewAddTv) {
            if (timePlanAllBeans.size() >= 15) {
                ToastUtil.getInstance().toastContent(R.string.text_controlTab40_2);
                return;
            }
            LogUtils.log(LogUtils.Type.D, "Test->", "添加时数量：" + timePlanAllBeans.size());
            K3TimedTaskAddEditNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, timePlanAllBeans);
        }
    }

    /**
     * The three grids share one setup: two columns, 10dp gaps, and no item animator. Each listener
     * passes its own bucket list and adapter, so a position is always read within the bucket it
     * came from. A long press on the item root opens the delete prompt. The long-press handler
     * returns true for any child view, which consumes the event.
     */
    private void initList() {
        deviceTimedTaskK3NewMorningItemAdapter = new DeviceTimedTaskK3NewItemAdapter(timePlanMorningBeans);
        binding.timedTaskNewMorningRecycler.setItemAnimator(null);
        binding.timedTaskNewMorningRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.timedTaskNewMorningRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SundryTool.dp2px(10), SundryTool.dp2px(10)));

        binding.timedTaskNewMorningRecycler.setAdapter(deviceTimedTaskK3NewMorningItemAdapter);

        deviceTimedTaskK3NewMorningItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.layout) {
                    showDeletePop(position, timePlanMorningBeans, deviceTimedTaskK3NewMorningItemAdapter);
                }
                return true;
            }
        });
        deviceTimedTaskK3NewMorningItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                itemClick(id, position, timePlanMorningBeans, deviceTimedTaskK3NewMorningItemAdapter);
            }
        });

        deviceTimedTaskK3NewAfternoonItemAdapter = new DeviceTimedTaskK3NewItemAdapter(timePlanAfternoonBeans);
        binding.timedTaskNewAfternoonRecycler.setItemAnimator(null);
        binding.timedTaskNewAfternoonRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.timedTaskNewAfternoonRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SundryTool.dp2px(10), SundryTool.dp2px(10)));
        binding.timedTaskNewAfternoonRecycler.setAdapter(deviceTimedTaskK3NewAfternoonItemAdapter);

        deviceTimedTaskK3NewAfternoonItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.layout) {
                    showDeletePop(position, timePlanAfternoonBeans, deviceTimedTaskK3NewAfternoonItemAdapter);
                }
                return true;
            }
        });
        deviceTimedTaskK3NewAfternoonItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                itemClick(id, position, timePlanAfternoonBeans, deviceTimedTaskK3NewAfternoonItemAdapter);
            }
        });

        deviceTimedTaskK3NewNightItemAdapter = new DeviceTimedTaskK3NewItemAdapter(timePlanNightBeans);
        binding.timedTaskNewNightRecycler.setItemAnimator(null);
        binding.timedTaskNewNightRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.timedTaskNewNightRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SundryTool.dp2px(10), SundryTool.dp2px(10)));
        binding.timedTaskNewNightRecycler.setAdapter(deviceTimedTaskK3NewNightItemAdapter);

        deviceTimedTaskK3NewNightItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.layout) {
                    showDeletePop(position, timePlanNightBeans, deviceTimedTaskK3NewNightItemAdapter);
                }
                return true;
            }
        });
        deviceTimedTaskK3NewNightItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            itemClick(id, position, timePlanNightBeans, deviceTimedTaskK3NewNightItemAdapter);
        });
    }

    /**
     * position indexes the bucket, but the edit screen needs the index in timePlanAllBeans, so the
     * entry is found there by id. Example: if morning position 0 holds id 3 and the sorted full
     * list is ids [5, 3, 0], index becomes 1. If no id matches, index stays -1 and is passed on as
     * is. A tap on the switch icon sends a type "2" write, which toggles that entry.
     */
    private void itemClick(int viewId, int position, ArrayList<TimedTaskBean> timePlanBeans, DeviceTimedTaskK3NewItemAdapter deviceTimedTaskK3NewItemAdapter) {
        if (viewId == R.id.layout) {
            int index = -1;
            int len = timePlanAllBeans.size();
            for (int i = 0; i < len; i++) {
                if (timePlanAllBeans.get(i).getId() == timePlanBeans.get(position).getId()) {
                    index = i;
                    break;
                }
            }
            K3TimedTaskAddEditNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, timePlanAllBeans, index);
        } else if (viewId == R.id.timedTaskNewItemSwitchIv) {
            setDeviceCommandWrite("2", position, timePlanBeans, deviceTimedTaskK3NewItemAdapter, deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "time_plan");
        }
    }

    /**
     * Each entry's time value is converted to minutes since midnight and bucketed. For example,
     * "09:30" gives 570 (morning) and "12:00" gives 720 (still morning). "20:00" gives 1200
     * (afternoon), while "08:00" gives 480 and "23:15" gives 1395 (both night). An entry whose
     * hour or minute is not a number is left out of every bucket.
     */
    private void setTimeListData() {
        try {
            ArrayList<TimedTaskBean> morningBeans = new ArrayList<>(),
                    afternoonBeans = new ArrayList<>(),
                    nightBeans = new ArrayList<>();
            // The empty or content state follows timePlanAllBeans even when isSyncData is false
            // and the buckets are left unchanged.
            if (timePlanAllBeans.size() > 0) {
                binding.timedTaskContentLayout.setVisibility(View.VISIBLE);
                binding.hintDeleteTv.setVisibility(View.VISIBLE);
                binding.timedTaskEmptyLayout.setVisibility(View.GONE);
            } else {
                binding.timedTaskContentLayout.setVisibility(View.GONE);
                binding.hintDeleteTv.setVisibility(View.INVISIBLE);
                binding.timedTaskEmptyLayout.setVisibility(View.VISIBLE);
            }
            TimedTaskBean timedTaskBean;
            for (int i = 0; i < timePlanAllBeans.size(); i++) {
                timedTaskBean = timePlanAllBeans.get(i);
                TimePlanBean timePlanBean = SundryTool.getTimePlanBean(timedTaskBean.getTimePlan());
                String[] timeList = timePlanBean.getTimeValue().split(":");
                try {
                    int hour = Integer.parseInt(timeList[0]);
                    int minutes = Integer.parseInt(timeList[1]);
                    int time = hour * 60 + minutes;
                    if (time >= 481 && time <= 720) {//"8：01~12：00"
                        morningBeans.add(timedTaskBean);
                    } else if (time >= 721 && time <= 1200) {//"12：01~20：00"
                        afternoonBeans.add(timedTaskBean);
                    } else {//"20：01~8：00"
                        nightBeans.add(timedTaskBean);
                    }
                } catch (NumberFormatException e) {
                }
            }
            // The buckets are replaced only while syncing is allowed, so a refresh that arrives
            // during a press, an open delete prompt or the wait after a write cannot change
            // positions the user is acting on.
            if (isSyncData) {
                timePlanMorningBeans.clear();
                timePlanAfternoonBeans.clear();
                timePlanNightBeans.clear();
                timePlanMorningBeans.addAll(morningBeans);
                timePlanAfternoonBeans.addAll(afternoonBeans);
                timePlanNightBeans.addAll(nightBeans);
                deviceTimedTaskK3NewMorningItemAdapter.notifyDataSetChanged();
                deviceTimedTaskK3NewAfternoonItemAdapter.notifyDataSetChanged();
                deviceTimedTaskK3NewNightItemAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", e.getMessage());
        }
    }

    /**
     * Opening the prompt stops syncing until the prompt ends. Close and No restore syncing at
     * once. Yes leaves syncing off, and the write callbacks or the delayed handler message turn it
     * back on. The dismiss listener clears only isDeletePopShow.
     */
    private void showDeletePop(int position, ArrayList<TimedTaskBean> timePlanBeans, DeviceTimedTaskK3NewItemAdapter deviceTimedTaskK3NewItemAdapter) {
        isDeletePopShow = true;
        isSyncData = false;
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils popUtils = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);
        TextView yesTv = popView.findViewById(R.id.popHintYesTv);
        TextView noTv = popView.findViewById(R.id.popHintNoTv);
        TextView titleTv = popView.findViewById(R.id.popHintTitleTv);
        TextView contentTv = popView.findViewById(R.id.popHintContentTv);
        ImageView contentIv = popView.findViewById(R.id.popHintContentIv);
        contentIv.setImageResource(R.mipmap.ic_hint_2);
        ImageView closeIv = popView.findViewById(R.id.popHintCloseIv);
        yesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));
        contentTv.setText(R.string.text_deleteOrNot);
        closeIv.setOnClickListener(v -> {
            isSyncData = true;
            popUtils.dismissPopupWindow();
        });
        noTv.setOnClickListener(v -> {
            isSyncData = true;
            popUtils.dismissPopupWindow();
        });
        yesTv.setOnClickListener(v -> {
            setDeviceCommandWrite("1", position, timePlanBeans, deviceTimedTaskK3NewItemAdapter, deviceSerial, "0", deviceResourceCategory, "Air_Purifier", "time_plan");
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
     * Builds the device's whole plan array again from timePlanAllBeans in its current order. Type
     * "1" leaves out the chosen entry; any other type copies every entry and flips listSwitch
     * between "0" and "1" on the chosen one. Example: with full-list ids [2, 0, 1], deleting id 0
     * sends the plans of ids 2 and 1. If building the array throws, syncing is re-enabled and no
     * request is sent.
     */
    private void setDeviceCommandWrite(String type, int position, ArrayList<TimedTaskBean> timePlanBeans,
                                       DeviceTimedTaskK3NewItemAdapter deviceTimedTaskK3NewItemAdapter,
                                       String deviceSerial, String localIndex, String resourceCategory,
                                       String domainIdentifier, String propIdentifier) {
        JSONArray jsonArray = new JSONArray();
        try {
            TimedTaskBean timedTaskBean = timePlanBeans.get(position);
            TimePlanBean timePlanBean;
            if (TextUtils.equals(type, "1")) {
                for (TimedTaskBean item : timePlanAllBeans) {
                    if (item.getId() == timedTaskBean.getId()) {
                        continue;
                    }
                    jsonArray.put(item.getTimePlan());
                }
            } else {
                timePlanBean = SundryTool.getTimePlanBean(timedTaskBean.getTimePlan());
                timePlanBean.setListSwitch(TextUtils.equals(timePlanBean.getListSwitch(), "0") ? "1" : "0");
                String timePlanValue = SundryTool.getTimePlanValue(timePlanBean);

                for (TimedTaskBean item : timePlanAllBeans) {
                    if (item.getId() == timedTaskBean.getId()) {
                        jsonArray.put(timePlanValue);
                    } else {
                        jsonArray.put(item.getTimePlan());
                    }
                }
            }
        } catch (Exception e) {
            isSyncData = true;
            return;
        }
        // The array is the JSON body of a PUT, and the device and property identifiers go in the
        // map passed with it.
        RequestBody params = RequestBody.create(MediaType.parse("application/json"), jsonArray.toString());

        HashMap<String, String> map = new HashMap<>();
        map.put("deviceSerial", deviceSerial);
        map.put("localIndex", localIndex);
        map.put("resourceCategory", resourceCategory);
        map.put("domainIdentifier", domainIdentifier);
        map.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext,
                map,
                "https://iot.example/api/resource/v3/device/otap/prop",
                params,
                mCompositeDisposable, new RetrofitCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    // The server rejected the write, so the local lists are unchanged. Syncing is
                    // turned back on so refreshes can update them again.
                    @Override
                    public void onServerErrorMsg(int code, String msg) {
                        super.onServerErrorMsg(code, msg);
                        ToastUtil.getInstance().toastContent(msg);
                        isSyncData = true;
                        LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态4-" + isSyncData);
                    }

                    @Override
                    public void onError(Throwable e, String code, String msg) {
                        isSyncData = true;
                    }

                    @Override
                    public void onHideLoading(String id) {
                        hideLoading();
                    }

                    // The local lists are patched here rather than re-read, and syncing stays off
                    // so a refresh carrying older device data cannot undo the change. For a
                    // toggle, the flip is computed from the bean's stored plan, which is still
                    // unchanged. The new value is written into the matching bean in
                    // timePlanAllBeans, and only that cell is redrawn. For a delete, the entry is
                    // removed from both the full list and its bucket. Each path cancels any
                    // pending message before posting a new one, so only the latest timer
                    // refetches: 2500 ms after a toggle, 3000 ms after a delete.
                    @Override
                    public void onSuccess(String json) {
                        try {
                            if (!TextUtils.equals("1", type)) {
                                isSyncData = false;
                                TimedTaskBean timedTaskBean = timePlanBeans.get(position);
                                TimePlanBean timePlanBean = SundryTool.getTimePlanBean(timedTaskBean.getTimePlan());
                                timePlanBean.setListSwitch(TextUtils.equals(timePlanBean.getListSwitch(), "0") ? "1" : "0");
                                String timePlanValue = SundryTool.getTimePlanValue(timePlanBean);
                                for (TimedTaskBean item : timePlanAllBeans) {
                                    if (item.getId() == timedTaskBean.getId()) {
                                        item.setTimePlan(timePlanValue);
                                        timePlanBeans.set(position, item);
                                        break;
                                    }
                                }
                                deviceTimedTaskK3NewItemAdapter.notifyItemChanged(position);
                                mHandler.removeCallbacksAndMessages(null);
                                mHandler.sendEmptyMessageDelayed(0, 2500);
                            } else {
                                isSyncData = false;
                                LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态5-" + isSyncData);
                                timePlanAllBeans.remove(timePlanBeans.get(position));
                                timePlanBeans.remove(position);
                                deviceTimedTaskK3NewItemAdapter.notifyItemRemoved(position);
                                // The empty state is shown only once all three buckets are empty,
                                // not just the one that was edited.
                                if (timePlanMorningBeans.size() == 0 && timePlanAfternoonBeans.size() == 0 && timePlanNightBeans.size() == 0) {
                                    binding.timedTaskContentLayout.setVisibility(View.GONE);
                                    binding.hintDeleteTv.setVisibility(View.INVISIBLE);
                                    binding.timedTaskEmptyLayout.setVisibility(View.VISIBLE);
                                }
                                mHandler.removeCallbacksAndMessages(null);
                                mHandler.sendEmptyMessageDelayed(0, 3000);
                            }
                        } catch (Exception e) {
                            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"));
                        }
                    }
                });
    }

    /**
     * Message 0 is the only one handled. It turns syncing back on and then fetches the device
     * details, so the refetched plan is applied.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                isSyncData = true;
                LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态3-" + isSyncData);
                getDeviceDetails();
            }
        }
    };

    /**
     * Requests the device details by serial. On a reply with status 1, it takes the first prop
     * whose local index is "0", updates the category from it, parses its value as JSON and applies
     * Air_Purifier.time_plan. The plan is applied only if syncing is still allowed when the reply
     * arrives. A failure to put the serial is rethrown unchecked. A reply that cannot be parsed
     * ends in a toast.
     */
    private void getDeviceDetails() {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        RequestBody params = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitUtil.post(mContext, "https://iot.example/api/resource/device/info", params, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String code, String msg) {

            }

            @Override
            public void onHideLoading(String id) {

            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String json) {
                try {
                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(json, DeviceDetailsBean.class);
                    DeviceDetailsBean.DataChild dataBean = deviceDetailsBean.getData();
                    if (dataBean.getStatus() == 1) {
                        List<DeviceDetailsBean.DataChild.PropsChild> propLists = dataBean.getProps();
                        String modelType = deviceSerial.split(":")[0];
                        JSONObject jsonObject = null;
                        if (propLists != null) {
                            try {
                                for (DeviceDetailsBean.DataChild.PropsChild item : propLists) {
                                    if (TextUtils.equals(item.getLocalIndex(), "0")) {
                                        deviceResourceCategory = item.getResourceCategory();
                                        jsonObject = new JSONObject(item.getValue());
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                            }
                        }
                        // jsonObject stays null when there are no props, when no prop has local
                        // index "0", or when that prop's value is not valid JSON, and then the
                        // current lists are kept.
                        if (jsonObject != null && isSyncData) {
                            String deviceTimePlan = jsonObject.getJSONObject("Air_Purifier").optString("time_plan");
                            addTimePlan(deviceTimePlan);
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDetailsError"));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending refetch so the handler does not call getDeviceDetails after the
        // screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public Resources getResources() {
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } catch (Exception e) {
        }
        return super.getResources();
    }
}

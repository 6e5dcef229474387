/*
 * Shows a device's timed tasks and lets the user delete them, switch them on or off, or open the
 * add and edit screens. The task list arrives as a JSON array of plan strings, from the intent,
 * from an event or from a device-details request. timePlanAllBeans holds the whole sorted list,
 * and setTimeListData splits it into morning, afternoon and night grids by minute of day. A delete
 * or toggle rebuilds the full array and PUTs it, updates the shared beans locally on success, then
 * schedules a delayed re-fetch. isSyncData gates every overwrite of the lists, so an open popup or
 * a pending local edit is not replaced underneath.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2;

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
import com.ixreza.treeow_home.common.adapter.device.timed.DeviceTimedTaskG2NewItemAdapter;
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
import com.ixreza.treeow_home.databinding.ActivityTimedTaskG2NewBinding;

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
 * 定时任务页面
 */
public class G2TimedTaskNewActivity extends BaseActivity implements View.OnClickListener {
    private ActivityTimedTaskG2NewBinding binding;

    /**
     * Each adapter is built over one of the three period lists and keeps that same list instance,
     * so those lists are only ever cleared and refilled, never reassigned.
     */
    private DeviceTimedTaskG2NewItemAdapter deviceTimedTaskG2NewMorningItemAdapter;
    private DeviceTimedTaskG2NewItemAdapter deviceTimedTaskG2NewAfternoonItemAdapter;
    private DeviceTimedTaskG2NewItemAdapter deviceTimedTaskG2NewNightItemAdapter;

    private String deviceSerial;//设备SN值
    /**
     * Starts as the intent extra and is overwritten by getDeviceDetails with the resourceCategory
     * of the prop whose localIndex is "0".
     */
    private String deviceResourceCategory;//设备resourceCategory
    //获取所有已存在的定时任务
    private ArrayList<TimedTaskBean> timePlanAllBeans = new ArrayList<>();
    //分时间段列表（上午--下午--晚上），标准为：上午（08:01-12:00）下午（12:01-20:00）晚上（20:01-08:00）
    private ArrayList<TimedTaskBean> timePlanMorningBeans = new ArrayList<>();
    /**
     * The period lists hold the same TimedTaskBean objects as timePlanAllBeans, so a setTimePlan
     * call through either one is visible in both.
     */
    private ArrayList<TimedTaskBean> timePlanAfternoonBeans = new ArrayList<>();
    private ArrayList<TimedTaskBean> timePlanNightBeans = new ArrayList<>();

    /**
     * 是否同步列表数据，默认：true,可同步数据
     */
    private boolean isSyncData = true;
    /**
     * True from the moment showDeletePop opens the popup until its dismiss listener runs; while
     * true, timedTaskItemClickEvent cannot turn isSyncData back on.
     */
    private boolean isDeletePopShow = false;

    /**
     * Message 0 is the only message handled: it re-enables syncing and re-fetches the device
     * details. It is sent 2500 ms after a successful toggle and 3000 ms after a successful delete,
     * and every send first removes pending messages, so only the latest refresh stays queued.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                isSyncData = true;
                LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态3-" + isSyncData);
                // isSyncData is set before the fetch because getDeviceDetails applies the server
                // list only while it is true.
                getDeviceDetails();
            }
        }
    };

    /**
     * 进入当前页面
     *
     * @param context                    上下文
     * @param timePlan                   设备timePlan
     * @param deviceSerial               设备SN
     * @param deviceResourceCategory，设备resourceCategory
     */
    public static void enterThis(Context context, String timePlan, String deviceSerial, String deviceResourceCategory) {
        // timePlan is the raw JSON array string of plans; initData reads all three extras back
        // under the same keys.
        Intent intent = new Intent(context, G2TimedTaskNewActivity.class);
        intent.putExtra("timePlan", timePlan);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityTimedTaskG2NewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlTab7);
        setBackViewOnClick();
        initClick();
        initEventBus();
        // initList must have run before any plan is applied, because setTimeListData calls
        // notifyDataSetChanged on the three adapters it creates.
        initList();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String timePlan = intent.getStringExtra("timePlan");
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            // The intent's list is shown at once; a fresh copy from the server comes only through
            // the refresh event or the handler.
            addTimePlan(timePlan);
        }
    }

    /**
     * Blank input is treated as an empty array. Each element becomes a bean whose id is its index
     * in this array, so ids are unique within one parse but are reassigned on every re-parse. Two
     * identical plan strings still get distinct ids, so a delete removes only one of them.
     */
    private void addTimePlan(String timePlan) {
        try {
            timePlan = StringUtil.isBlank(timePlan) ? "[]" : timePlan;
            // 清空已有数据
            timePlanAllBeans.clear();
            // 数据转为JSONArray格式
            JSONArray jsonArray = new JSONArray(timePlan);
            // 循环遍历获取数据
            for (int i = 0; i < jsonArray.length(); i++) {
                String stringValue = jsonArray.optString(i);
                TimedTaskBean timedTaskBean = new TimedTaskBean(i, stringValue);
                timePlanAllBeans.add(timedTaskBean);
            }
            // 排序输出定时任务列表
            Collections.sort(timePlanAllBeans);
            if (timePlanAllBeans.size() > 0) {
                //显示定时列表
                binding.timedTaskContentLayout.setVisibility(View.VISIBLE);
                binding.hintDeleteTv.setVisibility(View.VISIBLE);
                binding.timedTaskEmptyLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Errors are only logged; the period lists are still rebuilt from whatever
            // timePlanAllBeans holds.
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
        // 设置定时列表
        setTimeListData();
    }

    /**
     * 添加事件监听并相应
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        // Events addressed to this class by its simple name either fetch the details ("isRefresh")
        // or apply the event content as the plan array ("refreshListData", only while syncing).
        // timedTaskItemClickEvent sets isSyncData from its flag, except while the delete popup is
        // open, where syncing is forced off so the position captured by the popup keeps pointing
        // at the same item.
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
            if (isDeletePopShow) {
                isSyncData = false;//当弹窗显示时
            } else {
                isSyncData = rxBusBean.isBoolean();
            }
        }
    }

    private void initClick() {
        binding.timedTaskNewAddTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.timedTaskNewAddTv) {//新增一个任务
            // The add screen receives the full list. Example: 14 tasks still open it, while 15 or
            // more show the limit toast instead.
            int size = timePlanAllBeans.size();
            if (size < 15) {
                LogUtils.log(LogUtils.Type.D, "Test->", "添加时数量：" + size);
                G2TimedTaskAddEditNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, timePlanAllBeans);
            } else {//不可添加超过15个创建定时任务
                ToastUtil.getInstance().toastContent(R.string.text_controlTab40_2, Toast.LENGTH_LONG);
            }
        }
    }

    private void initList() {
        //----------------------------------定时任务上午列表---------------------------------------
        deviceTimedTaskG2NewMorningItemAdapter = new DeviceTimedTaskG2NewItemAdapter(timePlanMorningBeans);
        // A null item animator makes notifyItemChanged redraw a toggled card without the default
        // change animation.
        binding.timedTaskNewMorningRecycler.setItemAnimator(null);
        binding.timedTaskNewMorningRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.timedTaskNewMorningRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SundryTool.dp2px(10), SundryTool.dp2px(10)));//item间的间隔
        binding.timedTaskNewMorningRecycler.setAdapter(deviceTimedTaskG2NewMorningItemAdapter);
        deviceTimedTaskG2NewMorningItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // Only a long press on the card's layout view opens the delete popup; the position
                // is relative to this period list, not to timePlanAllBeans.
                if (view.getId() == R.id.layout) {
                    showDeletePop(position, timePlanMorningBeans, deviceTimedTaskG2NewMorningItemAdapter);
                }
                // Returning true consumes the long press for every child view, including those
                // other than the layout.
                return true;
            }
        });
        deviceTimedTaskG2NewMorningItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                itemClick(view.getId(), position, timePlanMorningBeans, deviceTimedTaskG2NewMorningItemAdapter);
            }
        });
        //----------------------------------定时任务下午列表---------------------------------------
        deviceTimedTaskG2NewAfternoonItemAdapter = new DeviceTimedTaskG2NewItemAdapter(timePlanAfternoonBeans);
        binding.timedTaskNewAfternoonRecycler.setItemAnimator(null);
        binding.timedTaskNewAfternoonRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.timedTaskNewAfternoonRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SundryTool.dp2px(10), SundryTool.dp2px(10)));//item间的间隔
        binding.timedTaskNewAfternoonRecycler.setAdapter(deviceTimedTaskG2NewAfternoonItemAdapter);
        deviceTimedTaskG2NewAfternoonItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                if (view.getId() == R.id.layout) {
                    showDeletePop(position, timePlanAfternoonBeans, deviceTimedTaskG2NewAfternoonItemAdapter);
                }
                return true;
            }
        });
        deviceTimedTaskG2NewAfternoonItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                itemClick(view.getId(), position, timePlanAfternoonBeans, deviceTimedTaskG2NewAfternoonItemAdapter);
            }
        });
        //----------------------------------定时任务晚上列表---------------------------------------
        deviceTimedTaskG2NewNightItemAdapter = new DeviceTimedTaskG2NewItemAdapter(timePlanNightBeans);
        binding.timedTaskNewNightRecycler.setItemAnimator(null);
        binding.timedTaskNewNightRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.timedTaskNewNightRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SundryTool.dp2px(10), SundryTool.dp2px(10)));//item间的间隔
        binding.timedTaskNewNightRecycler.setAdapter(deviceTimedTaskG2NewNightItemAdapter);
        deviceTimedTaskG2NewNightItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                if (view.getId() == R.id.layout) {
                    showDeletePop(position, timePlanNightBeans, deviceTimedTaskG2NewNightItemAdapter);
                }
                return true;
            }
        });
        // Same routing as the morning and afternoon lists, written as a lambda.
        deviceTimedTaskG2NewNightItemAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> itemClick(view.getId(), position, timePlanNightBeans, deviceTimedTaskG2NewNightItemAdapter));
    }

    /**
     * position indexes the period list, so the edit branch maps it to timePlanAllBeans by matching
     * id before opening the edit screen with the whole list. If no id matches, index stays -1 and
     * is passed on unchanged. A tap on the switch icon toggles the task through type "2".
     */
    private void itemClick(int id, int position, ArrayList<TimedTaskBean> timePlanBeans, DeviceTimedTaskG2NewItemAdapter deviceTimedTaskG2NewItemAdapter) {
        if (id == R.id.layout) {
            int index = -1;
            for (int i = 0; i < timePlanAllBeans.size(); i++) {
                if (timePlanAllBeans.get(i).getId() == timePlanBeans.get(position).getId()) {
                    index = i;
                    break;
                }
            }
            G2TimedTaskAddEditNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, timePlanAllBeans, index);
        } else if (id == R.id.timedTaskNewItemSwitchIv) {
            setDeviceCommandWrite("2", position, timePlanBeans, deviceTimedTaskG2NewItemAdapter, deviceSerial, "0", deviceResourceCategory, "Humidifier", "time_plan");
        }
    }

    // 设置定时任务所有项数据
    private void setTimeListData() {
        try {
            //--------------------------------（请仔细分析）以下为分开创建的三个列表----------------------------------
            ArrayList<TimedTaskBean> timePlanMorningNewBeans = new ArrayList<>();
            ArrayList<TimedTaskBean> timePlanAfternoonNewBeans = new ArrayList<>();
            ArrayList<TimedTaskBean> timePlanNightNewBeans = new ArrayList<>();

            if (timePlanAllBeans.size() > 0) {
                //显示定时列表
                binding.timedTaskContentLayout.setVisibility(View.VISIBLE);
                binding.hintDeleteTv.setVisibility(View.VISIBLE);
                binding.timedTaskEmptyLayout.setVisibility(View.GONE);
            } else {
                //显示缺省页
                binding.timedTaskContentLayout.setVisibility(View.GONE);
                binding.hintDeleteTv.setVisibility(View.INVISIBLE);
                binding.timedTaskEmptyLayout.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < timePlanAllBeans.size(); i++) {
                TimedTaskBean timePlanBean = timePlanAllBeans.get(i);
                TimePlanBean timePlanBean2 = SundryTool.getTimePlanBean(timePlanBean.getTimePlan());
                String timeValue2 = timePlanBean2.getTimeValue();
                // timeValue is split on ':' into hour and minute. A value without ':' throws
                // ArrayIndexOutOfBounds, which the inner catch does not handle, so the outer catch
                // aborts the whole rebuild and leaves the period lists as they were.
                String[] timeArr2 = timeValue2.split(":");
                try {
                    // Minute of day = hours*60 + minutes. Examples: "09:30" gives 570 (morning),
                    // "12:00" gives 720 (morning), "12:01" gives 721 (afternoon), "20:00" gives
                    // 1200 (afternoon), "08:00" gives 480 (night), "23:15" gives 1395 (night).
                    // Non-numeric parts drop the task from all three grids, though it stays in
                    // timePlanAllBeans.
                    int timeInt = Integer.parseInt(timeArr2[0]) * 60 + Integer.parseInt(timeArr2[1]);
                    if (timeInt >= 481 && timeInt <= 720) {//上午-- 上午（08:01-12:00）
                        timePlanMorningNewBeans.add(timePlanBean);
                    } else if (timeInt >= 721 && timeInt <= 1200) {//下午-- 下午（12:01-20:00）
                        timePlanAfternoonNewBeans.add(timePlanBean);
                    } else {//晚上-- 晚上（20:01-08:00）
                        timePlanNightNewBeans.add(timePlanBean);
                    }
                } catch (NumberFormatException ignored) {
                }
            }

            // 保存
            if (isSyncData) {
                // The lists are refilled in place because each adapter keeps a reference to its
                // own list instance.
                timePlanMorningBeans.clear();
                timePlanAfternoonBeans.clear();
                timePlanNightBeans.clear();
                timePlanMorningBeans.addAll(timePlanMorningNewBeans);
                timePlanAfternoonBeans.addAll(timePlanAfternoonNewBeans);
                timePlanNightBeans.addAll(timePlanNightNewBeans);

                // 刷新适配器
                deviceTimedTaskG2NewMorningItemAdapter.notifyDataSetChanged();
                deviceTimedTaskG2NewAfternoonItemAdapter.notifyDataSetChanged();
                deviceTimedTaskG2NewNightItemAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", e.getMessage());
        }
    }

    /**
     * Turns syncing off before showing the popup so that no refresh reorders the period list while
     * position is held. Close and No turn syncing back on. Yes leaves it off, and the request
     * callbacks or the delayed handler message restore it. The dismiss listener clears
     * isDeletePopShow however the popup closes.
     */
    private void showDeletePop(int position, ArrayList<TimedTaskBean> timePlanBeans, DeviceTimedTaskG2NewItemAdapter deviceTimedTaskG2NewItemAdapter) {
        isDeletePopShow = true;
        isSyncData = false;
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils popUtils = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);

        TextView popHintYesTv = popView.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = popView.findViewById(R.id.popHintNoTv);
        TextView popHintTitleTv = popView.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = popView.findViewById(R.id.popHintContentTv);
        ImageView popHintContentIv = popView.findViewById(R.id.popHintContentIv);
        ImageView popHintCloseIv = popView.findViewById(R.id.popHintCloseIv);
        popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));
        popHintContentTv.setText(R.string.text_deleteOrNot);
        popHintContentIv.setImageResource(R.mipmap.ic_hint_2);

        popHintCloseIv.setOnClickListener(v -> {
            isSyncData = true;
            popUtils.dismissPopupWindow();
        });
        popHintNoTv.setOnClickListener(v -> {
            isSyncData = true;
            popUtils.dismissPopupWindow();
        });
        popHintYesTv.setOnClickListener(v -> {
            //删除定时任务
            setDeviceCommandWrite("1", position, timePlanBeans, deviceTimedTaskG2NewItemAdapter, deviceSerial, "0", deviceResourceCategory, "Humidifier", "time_plan");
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
     * 设置定时任务---删除和切换开关
     *
     * @param type                       区分处理事件：1--删除 2--编辑（切换状态直接修改项）
     * @param position                   记录点击时数据的下标
     * @param timePlanBeans              修改对应时间段的集合
     * @param deviceTimedTaskG2ItemAdapter 适配器
     * @param deviceSerial               设备SN
     * @param localIndex                 本地Index
     * @param resourceCategory           设备resourceCategory
     * @param domainIdentifier           设备所属对象
     * @param propIdentifier             设备所属属性
     */
    private void setDeviceCommandWrite(String type, int position, ArrayList<TimedTaskBean> timePlanBeans, DeviceTimedTaskG2NewItemAdapter deviceTimedTaskG2ItemAdapter, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        JSONArray jsonArray = new JSONArray();
        try {
            // If position is outside the period list, the exception path turns syncing back on and
            // no request is sent.
            TimedTaskBean timedTaskBean = timePlanBeans.get(position);
            //请注意定位data值，改变时应该做的处理值
            if (TextUtils.equals(type, "1")) {//删除
                for (TimedTaskBean timedTaskBean2 : timePlanAllBeans) {
                    if (timedTaskBean2.getId() != timedTaskBean.getId()) {
                        jsonArray.put(timedTaskBean2.getTimePlan());
                    }
                }
            } else {//编辑定时任务--只更改开关
                TimePlanBean timePlanBean2 = SundryTool.getTimePlanBean(timedTaskBean.getTimePlan());
                //需取反
                String listSwitch = TextUtils.equals(timePlanBean2.getListSwitch(), "0") ? "1" : "0";
                timePlanBean2.setListSwitch(listSwitch);
                String timePlan = SundryTool.getTimePlanValue(timePlanBean2);
                // 获取更改状态后的列表内容--重复的数据需加上修改后的数据
                for (TimedTaskBean timedTaskBean2 : timePlanAllBeans) {
                    if (timedTaskBean2.getId() == timedTaskBean.getId()) {
                        jsonArray.put(timePlan);
                    } else {
                        jsonArray.put(timedTaskBean2.getTimePlan());
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            isSyncData = true;
            return;
        }
        // The body is the JSON array of plan strings, in timePlanAllBeans order.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonArray.toString());

        // The device and property to write are passed as headers; the body carries only the list.
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("deviceSerial", deviceSerial);
        headerMap.put("localIndex", localIndex);
        headerMap.put("resourceCategory", resourceCategory);
        headerMap.put("domainIdentifier", domainIdentifier);
        headerMap.put("propIdentifier", propIdentifier);
        RetrofitUtil.put(mContext, headerMap, "https://iot.vendor.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            /**
             * 服务器错误
             */
            @Override
            public void onServerErrorMsg(int iServerErrorCode, String sMessage) {
                // No local change has been made yet, so showing the message and re-enabling sync
                // is enough.
                super.onServerErrorMsg(iServerErrorCode, sMessage);
                ToastUtil.getInstance().toastContent(sMessage, Toast.LENGTH_LONG);
                isSyncData = true;
                LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态4-" + isSyncData);
            }

            @Override
            public void onSuccess(String result) {
                // The toggle branch recomputes the flip from the bean, which is still unchanged,
                // and writes it into the shared bean found by id. set(position, ...) therefore
                // stores the same object again, and only that card is redrawn. The time is
                // unchanged, so the task stays in the same grid. Syncing stays off until the
                // handler re-fetches the device's own list after 2500 ms.
                try {
                    if (!TextUtils.equals("1", type)) {
                        isSyncData = false;

                        TimedTaskBean timedTaskBean = timePlanBeans.get(position);
                        TimePlanBean timePlanNewBean = SundryTool.getTimePlanBean(timedTaskBean.getTimePlan());
                        //需取反
                        String listSwitch = TextUtils.equals(timePlanNewBean.getListSwitch(), "0") ? "1" : "0";
                        timePlanNewBean.setListSwitch(listSwitch);
                        String str3 = SundryTool.getTimePlanValue(timePlanNewBean);

                        // 当设置定时任务时需修改定时列表总数据，防止在单个Item改变后总数据发生改变--对比修改
                        for (TimedTaskBean timedTaskBean2 : timePlanAllBeans) {
                            if (timedTaskBean2.getId() == timedTaskBean.getId()) {
                                timedTaskBean2.setTimePlan(str3);
                                timePlanBeans.set(position, timedTaskBean2);
                                break;
                            }
                        }
                        deviceTimedTaskG2ItemAdapter.notifyItemChanged(position);
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.sendEmptyMessageDelayed(0, 2500);
                    } else {
                        // Syncing stays off so no refresh arrives before the delayed re-fetch in
                        // 3000 ms.
                        isSyncData = false;
                        LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态5-" + isSyncData);

                        //删除定时任务 data值里的任务
                        timePlanAllBeans.remove(timePlanBeans.get(position));
                        timePlanBeans.remove(position);
                        deviceTimedTaskG2ItemAdapter.notifyItemRemoved(position);

                        // The empty page appears only once all three grids are empty.
                        if (timePlanMorningBeans.size() == 0 && timePlanAfternoonBeans.size() == 0 && timePlanNightBeans.size() == 0) {
                            //隐藏定时列表
                            binding.timedTaskContentLayout.setVisibility(View.GONE);
                            binding.hintDeleteTv.setVisibility(View.INVISIBLE);
                            binding.timedTaskEmptyLayout.setVisibility(View.VISIBLE);
                        }
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.sendEmptyMessageDelayed(0, 3000);
                    }
                } catch (Exception e) {
                    // Any failure while updating locally shows the error string formatted with
                    // "parseWriteError"; isSyncData is not reset here.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"), Toast.LENGTH_LONG);
                }
            }

            /**
             * 网络错误、服务器错误
             */
            @Override
            public void onError(Throwable e, String sErrorCode, String sErrorMessage) {
                // Network failures only re-enable syncing, with no message shown.
                isSyncData = true;
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * 获取设备资料
     */
    private void getDeviceDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            // Adding a string key to a fresh JSONObject is rethrown unchecked rather than handled.
            throw new RuntimeException(e);
        }
        /** 根据定义 MIME 类型，构建请求主体 **/
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitUtil.post(mContext, "https://iot.vendor.example/api/resource/device/info", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onHideLoading(String id) {
            }

            /**
             * 服务器错误
             */
            @Override
            public void onServerErrorMsg(int iServerErrorCode, String sMessage) {
                super.onServerErrorMsg(iServerErrorCode, sMessage);
                ToastUtil.getInstance().toastContent(sMessage, Toast.LENGTH_LONG);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    DeviceDetailsBean.DataChild data = JSONUtils.toObjectClass(result, DeviceDetailsBean.class).getData();
                    if (data.getStatus() == 1) {
                        List<DeviceDetailsBean.DataChild.PropsChild> props = data.getProps();

                        String pid = deviceSerial.split(":")[0];
                        JSONObject valueObject = null;
                        if (props != null) {
                            try {
                                for (DeviceDetailsBean.DataChild.PropsChild propsChild : props) {
                                    // Only the first localIndex "0" prop is used. Its
                                    // resourceCategory is stored before its value is parsed, so an
                                    // unparsable value still updates the category but leaves
                                    // valueObject null and applies nothing.
                                    if (TextUtils.equals(propsChild.getLocalIndex(), "0")) {
                                        deviceResourceCategory = propsChild.getResourceCategory();
                                        valueObject = new JSONObject(propsChild.getValue());
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                            }
                        }
                        if (valueObject != null && isSyncData) {
                            //解析Humidifier数据
                            String timePlanStr = valueObject.getJSONObject("Humidifier").optString("time_plan");
                            addTimePlan(timePlanStr);
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDetailsError"), Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onError(Throwable e, String sErrorCode, String sErrorMessage) {
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued refresh so getDeviceDetails is not triggered after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 使用 AutoSize 重新适配屏幕密度
     *
     * @return Resources
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        try {
            // Re-applies AutoSize's global density on every resources lookup; failures are ignored
            // so the resources are still returned.
            AutoSizeCompat.autoConvertDensityOfGlobal(resources);
        } catch (Exception ignored) {
        }
        return resources;
    }
}

/*
 * Shows a device's timed tasks in three two-column grids, grouped by start time, and lets the user
 * add, edit, switch on or off and delete them. The plan is a JSON array of strings. It arrives
 * from the launching intent, from an event-bus message or from a device-details request, and each
 * source goes through addTimePlan. addTimePlan builds the full sorted list, and setTimeListData
 * splits that list into the three bucket lists that back the adapters. A switch toggle or a delete
 * rebuilds the whole array and writes it back as the device's "time_plan" property under
 * "Humidifier". On success the local lists are edited in place, syncing is paused, and a delayed
 * handler message later turns syncing back on and fetches the details again. The isSyncData flag
 * is the state all these paths share: it stops incoming data from replacing the bucket lists while
 * a local edit or a delete confirmation is in progress.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2pro;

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
import com.ixreza.treeow_home.common.adapter.device.timed.DeviceTimedTaskG2ProNewItemAdapter;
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
import com.ixreza.treeow_home.databinding.ActivityTimedTaskG2ProNewBinding;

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

public class G2ProTimedTaskNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One adapter per time bucket. Each adapter wraps the matching bucket list below, so that list
     * object must never be replaced, only cleared and refilled.
     */
    private DeviceTimedTaskG2ProNewItemAdapter deviceTimedTaskG2ProNewMorningItemAdapter;
    private DeviceTimedTaskG2ProNewItemAdapter deviceTimedTaskG2ProNewAfternoonItemAdapter;
    private DeviceTimedTaskG2ProNewItemAdapter deviceTimedTaskG2ProNewNightItemAdapter;

    /**
     * Every task in sorted order. Writes to the device are built from this list, and the editor
     * receives it whole. Each bean's id is the index it had in the array it was parsed from.
     */
    private ArrayList<TimedTaskBean> timePlanAllBeans = new ArrayList<>();
    /**
     * These bucket lists are subsets of timePlanAllBeans. Click positions index into them, not
     * into the full list.
     */
    private ArrayList<TimedTaskBean> timePlanMorningBeans = new ArrayList<>();
    private ArrayList<TimedTaskBean> timePlanAfternoonBeans = new ArrayList<>();
    private ArrayList<TimedTaskBean> timePlanNightBeans = new ArrayList<>();

    /**
     * Read from the intent. Sent with every write and with the details request.
     */
    private String deviceSerial;
    private String deviceResourceCategory;
    /**
     * While false, new data still updates the empty/content layouts but does not replace the
     * bucket lists. It goes false after a successful write or while the delete popup is open. It
     * is set back to true by the delayed handler message, a failed write or closing the popup
     * without deleting.
     */
    private boolean isSyncData = true;

    /**
     * True from the moment the delete popup opens until it is dismissed by any path. While it is
     * true, onMoonEvent cannot turn syncing back on.
     */
    private boolean isDeletePopShow = false;

    //跳转到该界面
    public static void enterThis(Context context, String timePlan, String deviceSerial, String deviceResourceCategory) {
        // These extra keys must match the keys that initData reads back. "timePlan" carries the
        // raw JSON array string.
        Intent intent = new Intent(context, G2ProTimedTaskNewActivity.class);
        intent.putExtra("timePlan", timePlan);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceResourceCategory", deviceResourceCategory);
        context.startActivity(intent);
    }

    private ActivityTimedTaskG2ProNewBinding binding;

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityTimedTaskG2ProNewBinding.inflate(getLayoutInflater());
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
            String timePlan = intent.getStringExtra("timePlan");
            deviceSerial = intent.getStringExtra("deviceSerial");
            deviceResourceCategory = intent.getStringExtra("deviceResourceCategory");
            addTimePlan(timePlan);
        }
    }

    /**
     * Turns a JSON array of plan strings into TimedTaskBeans, sorts them and redistributes them
     * into the buckets. A null or blank input becomes "[]", which gives an empty list and shows
     * the empty layout.
     */
    private void addTimePlan(String timePlan) {
        try {
            if (StringUtil.isBlank(timePlan)) {
                timePlan = "[]";
            }
            // Clearing before parsing means malformed JSON leaves the full list empty.
            // setTimeListData still runs below and shows the empty layout.
            timePlanAllBeans.clear();
            JSONArray jsonArray = new JSONArray(timePlan);
            for (int i = 0; i < jsonArray.length(); i++) {
                String optString = jsonArray.optString(i);
                // The id is the element's index in this array, for example the third string gets
                // id 2. The sort below does not change ids, so beans are matched by id everywhere
                // else rather than by position.
                TimedTaskBean timedTaskBean = new TimedTaskBean(i, optString);
                timePlanAllBeans.add(timedTaskBean);
            }
            // The order comes from TimedTaskBean's natural ordering. Writes follow this sorted
            // order, so the array sent back may differ in order from the one received.
            Collections.sort(timePlanAllBeans);
            if (timePlanAllBeans.size() > 0) {
                binding.timedTaskContentLayout.setVisibility(View.VISIBLE);
                binding.hintDeleteTv.setVisibility(View.VISIBLE);
                binding.timedTaskEmptyLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
        // Runs even while syncing is paused. In that case only the empty/content visibility
        // changes and the bucket lists are left as they are.
        setTimeListData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        if (TextUtils.equals(rxBusBean.getType(), getClass().getSimpleName())) {
            String childType = rxBusBean.getChildType();
            if (TextUtils.equals(childType, "isRefresh")) {
                getDeviceDetails();
            } else if (TextUtils.equals(childType, "refreshListData") && isSyncData) {
                String content = rxBusBean.getContent();
                addTimePlan(content);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.timedTaskNewAddTv: {
                // The number of tasks is capped at 15. At 15 or more a toast is shown and the
                // editor is not opened.
                if (timePlanAllBeans.size() >= 15) {
                    ToastUtil.getInstance().toastContent(R.string.text_controlTab40_2, 1);
                } else {
                    LogUtils.log(LogUtils.Type.D, "Test->", "添加时数量：" + timePlanAllBeans.size());
                    // Passes the full sorted list without an index, which is how this call differs
                    // from the edit call in itemClick.
                    G2ProTimedTaskAddEditNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory, timePlanAllBeans);
                }
                break;
            }
        }
    }

    /**
     * Sets up three identical grids, one per bucket. Each grid's long press opens the delete popup
     * and each tap goes to itemClick, passing that bucket's list and adapter so that positions
     * resolve against the right list.
     */
    private void initList() {
        //早上
        deviceTimedTaskG2ProNewMorningItemAdapter = new DeviceTimedTaskG2ProNewItemAdapter(timePlanMorningBeans);
        // With no item animator, notifyItemChanged after a toggle redraws the cell without a
        // change animation.
        binding.timedTaskNewMorningRecycler.setItemAnimator(null);
        binding.timedTaskNewMorningRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Two columns with 10dp horizontal and vertical spacing. The same decoration is used for
        // all three grids.
        binding.timedTaskNewMorningRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SundryTool.dp2px(10), SundryTool.dp2px(10)));
        binding.timedTaskNewMorningRecycler.setAdapter(deviceTimedTaskG2ProNewMorningItemAdapter);
        // Only a long press on the item's root view opens the delete confirmation. Returning true
        // marks the long press as handled for every child view.
        deviceTimedTaskG2ProNewMorningItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.layout: {
                        showDeletePop(position, timePlanMorningBeans, deviceTimedTaskG2ProNewMorningItemAdapter);
                        break;
                    }
                }
                return true;
            }
        });
        deviceTimedTaskG2ProNewMorningItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                itemClick(id, position, timePlanMorningBeans, deviceTimedTaskG2ProNewMorningItemAdapter);
            }
        });
        //中午
        deviceTimedTaskG2ProNewAfternoonItemAdapter = new DeviceTimedTaskG2ProNewItemAdapter(timePlanAfternoonBeans);
        binding.timedTaskNewAfternoonRecycler.setItemAnimator(null);
        binding.timedTaskNewAfternoonRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.timedTaskNewAfternoonRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SundryTool.dp2px(10), SundryTool.dp2px(10)));
        binding.timedTaskNewAfternoonRecycler.setAdapter(deviceTimedTaskG2ProNewAfternoonItemAdapter);
        deviceTimedTaskG2ProNewAfternoonItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.layout: {
                        showDeletePop(position, timePlanAfternoonBeans, deviceTimedTaskG2ProNewAfternoonItemAdapter);
                        break;
                    }
                }
                return true;
            }
        });
        deviceTimedTaskG2ProNewAfternoonItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                itemClick(id, position, timePlanAfternoonBeans, deviceTimedTaskG2ProNewAfternoonItemAdapter);
            }
        });
        //晚上
        deviceTimedTaskG2ProNewNightItemAdapter = new DeviceTimedTaskG2ProNewItemAdapter(timePlanNightBeans);
        binding.timedTaskNewNightRecycler.setItemAnimator(null);
        binding.timedTaskNewNightRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.timedTaskNewNightRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SundryTool.dp2px(10), SundryTool.dp2px(10)));
        binding.timedTaskNewNightRecycler.setAdapter(deviceTimedTaskG2ProNewNightItemAdapter);
        deviceTimedTaskG2ProNewNightItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.layout: {
                        showDeletePop(position, timePlanNightBeans, deviceTimedTaskG2ProNewNightItemAdapter);
                        break;
                    }
                }
                return true;
            }
        });
        // Same as the morning and afternoon tap handlers, written as a lambda.
        deviceTimedTaskG2ProNewNightItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            itemClick(id, position, timePlanNightBeans, deviceTimedTaskG2ProNewNightItemAdapter);
        });
    }

    /**
     * A tap on the root view looks up the tapped task's id in the full list and opens the editor
     * at that index; i stays -1 if no id matches. A tap on the switch icon sends a toggle write,
     * since any type other than "1" toggles. The write targets local index "0" and the "time_plan"
     * property.
     */
    private void itemClick(int id, int position, ArrayList<TimedTaskBean> listBeans, DeviceTimedTaskG2ProNewItemAdapter adapter) {
        switch (id) {
            case R.id.layout: {
                int i = -1;
                for (int j = 0; j < timePlanAllBeans.size(); j++) {
                    TimedTaskBean timedTaskBean = timePlanAllBeans.get(j);
                    if (timedTaskBean.getId() == listBeans.get(position).getId()) {
                        i = j;
                        break;
                    }
                }
                G2ProTimedTaskAddEditNewActivity.enterThis(mContext, deviceSerial, deviceResourceCategory
                        , timePlanAllBeans, i);
                break;
            }
            case R.id.timedTaskNewItemSwitchIv: {
                setDeviceCommandWrite("2", position, listBeans, adapter,
                        deviceSerial, "0", deviceResourceCategory, "Humidifier", "time_plan");
                break;
            }
        }
    }

    /**
     * Builds the three buckets in temporary lists on every call, but copies them into the
     * adapter-backed lists only while isSyncData is true. Because it walks the sorted full list,
     * each bucket keeps the sorted order.
     */
    private void setTimeListData() {
        try {
            ArrayList<TimedTaskBean> listA = new ArrayList<>();
            ArrayList<TimedTaskBean> listB = new ArrayList<>();
            ArrayList<TimedTaskBean> listC = new ArrayList<>();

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
                String s = timedTaskBean.getTimePlan();
                TimePlanBean timePlanBean = SundryTool.getTimePlanBean(s);
                // timeValue is expected in "H:M" form. A value without a colon makes split[1]
                // throw ArrayIndexOutOfBoundsException. The outer catch handles that, which aborts
                // the whole rebuild and leaves the buckets unchanged.
                String[] split = timePlanBean.getTimeValue().split(":");

                try {
                    // minutes since midnight
                    int intA = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1]);
                    // Worked cases: "08:30" gives 510 and goes to morning. "12:00" gives 720 and
                    // is still morning. "12:01" gives 721 and goes to afternoon. "20:00" gives
                    // 1200 and is still afternoon. "07:00" gives 420, which falls through to the
                    // night bucket along with anything after 1200.
                    if (intA >= 481 && intA <= 720) {
                        //早上
                        listA.add(timedTaskBean);
                    } else if (intA >= 721 && intA <= 1200) {
                        //中午
                        listB.add(timedTaskBean);
                    } else {
                        //晚上
                        listC.add(timedTaskBean);
                    }
                } catch (NumberFormatException ignored) {

                }
            }
            // All three lists are swapped and notified together, so positions held by the click
            // handlers always refer to the current contents.
            if (isSyncData) {
                timePlanMorningBeans.clear();
                timePlanAfternoonBeans.clear();
                timePlanNightBeans.clear();

                timePlanMorningBeans.addAll(listA);
                timePlanAfternoonBeans.addAll(listB);
                timePlanNightBeans.addAll(listC);

                deviceTimedTaskG2ProNewMorningItemAdapter.notifyDataSetChanged();
                deviceTimedTaskG2ProNewAfternoonItemAdapter.notifyDataSetChanged();
                deviceTimedTaskG2ProNewNightItemAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", e.getMessage());
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * handleMessage runs on the main thread. Message 0 ends the pause that follows a successful
     * write. It turns syncing back on and fetches the device's stored plan to replace the locally
     * edited lists.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    isSyncData = true;
                    LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态3-" + isSyncData);
                    getDeviceDetails();
                    break;
                }
            }
        }
    };

    /**
     * Pauses syncing while the confirmation is shown, so a refresh cannot shift the bucket
     * contents under the captured position that the Yes button will use. Close and No turn syncing
     * back on. Yes leaves it paused, and the write's callbacks or the delayed handler message turn
     * it back on.
     */
    private void showDeletePop(int position, ArrayList<TimedTaskBean> listBeans, DeviceTimedTaskG2ProNewItemAdapter adapter) {
        isDeletePopShow = true;
        isSyncData = false;
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils popUtils = new PopUtils(view1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);

        TextView popHintYesTv = view1.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = view1.findViewById(R.id.popHintNoTv);
        TextView popHintTitleTv = view1.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = view1.findViewById(R.id.popHintContentTv);

        ImageView popHintContentIv = view1.findViewById(R.id.popHintContentIv);
        popHintContentIv.setImageResource(R.mipmap.ic_hint_2);

        ImageView popHintCloseIv = view1.findViewById(R.id.popHintCloseIv);

        // Only the confirm button's background is restyled here. The title view is looked up but
        // not changed.
        popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));

        popHintContentTv.setText(R.string.text_deleteOrNot);

        popHintCloseIv.setOnClickListener((view) -> {
            isSyncData = true;
            popUtils.dismissPopupWindow();
        });

        popHintNoTv.setOnClickListener((view) -> {
            isSyncData = true;
            popUtils.dismissPopupWindow();
        });

        // Dismisses right after starting the write, without waiting for the response. The dismiss
        // listener then clears isDeletePopShow while isSyncData stays false.
        popHintYesTv.setOnClickListener((view) -> {
            setDeviceCommandWrite("1", position, listBeans, adapter,
                    deviceSerial, "0", deviceResourceCategory, "Humidifier", "time_plan");
            popUtils.dismissPopupWindow();
        });

        // Runs on every dismissal, whether from Close, No or Yes, so isDeletePopShow is cleared
        // whichever button closed the popup.
        popUtils.setOnMyDismissListener(new PopUtils.OnMyDismissListener() {
            @Override
            public void onDismiss() {
                isDeletePopShow = false;
            }
        });
    }

    /**
     * type "1" deletes the task at position in listBeans. Any other value flips its listSwitch
     * between "0" and "1". In both cases the whole array, in full-list order, is sent as the new
     * property value.
     */
    private void setDeviceCommandWrite(String type, int position, ArrayList<TimedTaskBean> listBeans, DeviceTimedTaskG2ProNewItemAdapter adapter,
                                       String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        // Delete example: full list with ids 0, 1 and 2 holding plans a, b and c, deleting id 1,
        // sends ["a","c"]. Toggle example: the tapped plan's listSwitch "0" becomes "1", and any
        // other value becomes "0". Every other element is sent unchanged.
        JSONArray jsonArray = new JSONArray();
        try {
            TimedTaskBean timedTaskBean1 = listBeans.get(position);
            if (TextUtils.equals(type, "1")) {
                for (TimedTaskBean timedTaskBean : timePlanAllBeans) {
                    if (timedTaskBean.getId() == timedTaskBean1.getId()) {

                    } else {
                        jsonArray.put(timedTaskBean.getTimePlan());
                    }
                }
            } else {
                TimePlanBean timePlanBean = SundryTool.getTimePlanBean(timedTaskBean1.getTimePlan());
                String listSwitch = timePlanBean.getListSwitch();
                timePlanBean.setListSwitch(TextUtils.equals(listSwitch, "0") ? "1" : "0");
                String timePlanValue = SundryTool.getTimePlanValue(timePlanBean);
                for (TimedTaskBean timedTaskBean : timePlanAllBeans) {
                    if (timedTaskBean.getId() == timedTaskBean1.getId()) {
                        jsonArray.put(timePlanValue);
                    } else {
                        jsonArray.put(timedTaskBean.getTimePlan());
                    }
                }
            }
        } catch (Exception e) {
            // A failure while building the array, such as a position outside listBeans, turns
            // syncing back on and returns without sending a request.
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            isSyncData = true;
            return;
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonArray.toString());
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("deviceSerial", deviceSerial);
        parameters.put("localIndex", localIndex);
        parameters.put("resourceCategory", resourceCategory);
        parameters.put("domainIdentifier", domainIdentifier);
        parameters.put("propIdentifier", propIdentifier);
        String url = "https://iot-api.example/api/resource/v3/device/otap/prop";
        // The body is the JSON array. The device serial, local index, category, domain and
        // property identifiers go in the parameter map.
        RetrofitUtil.put(mContext, parameters, url, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {
                // On a network or server error nothing local has changed yet, so turning syncing
                // back on lets later data be applied again.
                isSyncData = true;
            }

            @Override
            public void onServerErrorMsg(int errorCode, String msg) {
                super.onServerErrorMsg(errorCode, msg);
                ToastUtil.getInstance().toastContent(msg, 1);
                isSyncData = true;
                LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态4-" + isSyncData);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // For a toggle, the bean in the list is still unchanged, so flipping its
                    // listSwitch again gives the same value that was sent. That value is stored in
                    // the full-list bean, and only that one cell is redrawn.
                    if (!TextUtils.equals("1", type)) {
                        //开关
                        isSyncData = false;
                        TimedTaskBean listBean = listBeans.get(position);
                        TimePlanBean timePlanBean = SundryTool.getTimePlanBean(listBean.getTimePlan());
                        String listSwitch = timePlanBean.getListSwitch();
                        timePlanBean.setListSwitch(TextUtils.equals(listSwitch, "0") ? "1" : "0");
                        String timePlanValue = SundryTool.getTimePlanValue(timePlanBean);
                        LogUtils.log(LogUtils.Type.D, "Test->", "编辑后的任务数：" + timePlanAllBeans.size());
                        for (TimedTaskBean timedTaskBean : timePlanAllBeans) {
                            if (timedTaskBean.getId() == listBean.getId()) {
                                timedTaskBean.setTimePlan(timePlanValue);
                                listBeans.set(position, timedTaskBean);
                                break;
                            }
                        }

                        adapter.notifyItemChanged(position);

                        // Dropping any pending message restarts the wait, so only the most recent
                        // write's 2500 ms timer triggers the resync.
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.sendEmptyMessageDelayed(0, 2500);
                    } else {
                        //删除
                        isSyncData = false;
                        LogUtils.log(LogUtils.Type.D, "Test->", "定时任务同步状态5-" + isSyncData);

                        // The bean must be removed from the full list before it is removed from
                        // the bucket. After listBeans.remove, position would point at the next
                        // task.
                        timePlanAllBeans.remove(listBeans.get(position));
                        listBeans.remove(position);

                        LogUtils.log(LogUtils.Type.D, "Test->", "删除后的任务数：" + timePlanAllBeans.size());

                        adapter.notifyItemRemoved(position);

                        // Only the three buckets are checked. If all are empty after the delete,
                        // the empty layout is shown without waiting for the resync.
                        if (timePlanMorningBeans.size() == 0
                                && timePlanAfternoonBeans.size() == 0
                                && timePlanNightBeans.size() == 0) {
                            binding.timedTaskContentLayout.setVisibility(View.GONE);
                            binding.hintDeleteTv.setVisibility(View.INVISIBLE);
                            binding.timedTaskEmptyLayout.setVisibility(View.VISIBLE);
                        }

                        mHandler.removeCallbacksAndMessages(null);
                        // Deletes wait 3000 ms before resyncing, compared with 2500 ms for
                        // toggles. Any earlier pending resync is cancelled first.
                        mHandler.sendEmptyMessageDelayed(0, 3000);
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"), 1);
                }
            }

            @Override
            public void onHideLoading(String message) {
                hideLoading();
            }
        });
    }

    /**
     * Fetches the device details and, when the status is 1, uses the prop with local index "0". It
     * updates deviceResourceCategory from that prop and parses the prop's value as JSON.
     * Humidifier.time_plan from that JSON goes to addTimePlan only while isSyncData is true.
     */
    private void getDeviceDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceSerial", deviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        String url = "https://iot-api.example/api/resource/device/info";
        RetrofitUtil.post(mContext, url, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {

            }

            @Override
            public void onServerErrorMsg(int errorCode, String msg) {
                super.onServerErrorMsg(errorCode, msg);
                ToastUtil.getInstance().toastContent(msg, 1);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(data, DeviceDetailsBean.class);
                    // Any status other than 1 leaves the screen unchanged without a message.
                    if (deviceDetailsBean.getData().getStatus() == 1) {
                        List<DeviceDetailsBean.DataChild.PropsChild> propsBeans = deviceDetailsBean.getData().getProps();
                        String pid = deviceSerial.split(":")[0];
                        String propertyValue = "";
                        JSONObject mainJson = null;
                        if (propsBeans != null) {
                            try {
                                for (DeviceDetailsBean.DataChild.PropsChild propsBean : propsBeans) {
                                    if (TextUtils.equals(propsBean.getLocalIndex(), "0")) {
                                        deviceResourceCategory = propsBean.getResourceCategory();
                                        propertyValue = propsBean.getValue();
                                        // Only the first prop whose local index is "0" is used. If
                                        // its value is not valid JSON, mainJson stays null and
                                        // nothing is applied.
                                        mainJson = new JSONObject(propertyValue);
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
                            }
                        }
                        if (mainJson != null && isSyncData) {
                            // A value without a "Humidifier" object throws here, and the outer
                            // catch shows the parse-error toast. A missing "time_plan" gives an
                            // empty string, which addTimePlan treats as an empty list.
                            JSONObject objectHumidifier = mainJson.getJSONObject("Humidifier");
                            String timePlan = objectHumidifier.optString("time_plan");
                            addTimePlan(timePlan);
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDetailsError"), 1);
                }
            }

            @Override
            public void onHideLoading(String message) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops a queued resync from running a details fetch after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @NonNull
    @Override
    public Resources getResources() {
        // Density conversion is applied to the resources before every lookup. Any exception from
        // it is ignored, so resource lookup still returns the unconverted resources.
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        } catch (Exception e) {

        }
        return super.getResources();
    }
}

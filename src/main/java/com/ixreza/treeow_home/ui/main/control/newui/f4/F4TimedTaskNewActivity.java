/*
 * Shows a device's timed-task plans in three two-column grids (morning, afternoon, night) and lets
 * the user add, edit, switch on or off, and delete them. Plan data always arrives as a JSON array
 * string, from the launch intent, an event-bus message or the device-details response. addTimePlan
 * parses it into timePlanAllBeans and sorts it, then setTimeListData splits it by time of day into
 * the three lists backing the adapters. A toggle or delete rebuilds the whole array and writes it
 * back with a PUT; on success the local lists are patched and a delayed reload is queued on
 * mHandler. The shared isSyncData flag decides whether incoming data may overwrite the visible
 * lists; it is cleared while a delete dialog is open or a write is settling.
 */
package com.ixreza.treeow_home.ui.main.control.newui.f4;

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
import com.ixreza.treeow_home.common.adapter.device.timed.DeviceTimedTaskF4NewItemAdapter;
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
import com.ixreza.treeow_home.databinding.ActivityTimedTaskF4NewBinding;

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
 *定时任务
 */
public class F4TimedTaskNewActivity extends BaseActivity implements View.OnClickListener{

    private ActivityTimedTaskF4NewBinding binding;
    private String deviceSerial;
    private String deviceResourceCategory;
    private DeviceTimedTaskF4NewItemAdapter deviceTimedTaskF4NewMorningItemAdapter;
    private DeviceTimedTaskF4NewItemAdapter deviceTimedTaskF4NewAfternoonItemAdapter;
    private DeviceTimedTaskF4NewItemAdapter deviceTimedTaskF4NewNightItemAdapter;

    /**
     * Full parsed plan list in sorted order; the grids hold references to these same bean objects.
     * It is the source for add and edit navigation and for every array written back to the device.
     */
    private ArrayList<TimedTaskBean> timePlanAllBeans = new ArrayList<>();
    /**
     * The three bucket lists are the adapters' backing lists, so they are cleared and refilled in
     * place rather than replaced; a new list object would not be seen by its adapter.
     */
    private ArrayList<TimedTaskBean> timePlanMorningBeans = new ArrayList<>();
    private ArrayList<TimedTaskBean> timePlanAfternoonBeans = new ArrayList<>();
    private ArrayList<TimedTaskBean> timePlanNightBeans = new ArrayList<>();
    /**
     * When false, new plan data is still parsed into timePlanAllBeans, but the three visible lists
     * are left untouched, so positions held by an open dialog or a pending write stay valid.
     */
    private boolean isSyncData = true;//是否同步数据
    /**
     * True from opening the delete dialog until its dismiss listener runs; while set, item-click
     * events cannot turn syncing back on.
     */
    private boolean isDeletePopShow = false;

    /**
     * 定时任务进入
     * @param mContext
     * @param timePlan
     * @param deviceSerial
     * @param deviceResourceCategory
     */
    public static void enterThis(Context mContext, String timePlan,String deviceSerial,String deviceResourceCategory) {
        // The extra keys set here are the ones initData reads back; timePlan is expected to be a
        // JSON array string of plan entries.
        Intent mIntent = new Intent(mContext, F4TimedTaskNewActivity.class);
        mIntent.putExtra("timePlan",timePlan);
        mIntent.putExtra("deviceSerial", deviceSerial);
        mIntent.putExtra("deviceResourceCategory", deviceResourceCategory);
        mContext.startActivity(mIntent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initList runs inside initView and creates the three adapters; setTimeListData calls
        // notifyDataSetChanged on them, so they must exist before any plan data is applied.
        binding = ActivityTimedTaskF4NewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        //沉浸式
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlTab7);
        setBackViewOnClick();

        initClick();
        initEventBus();

        initList();
    }

    @Override
    protected void initData() {
        // If there is no intent, nothing is loaded and the lists stay empty until an event or
        // reload supplies data.
        Intent mIntent = getIntent();
        if (mIntent != null) {
            String mTimePlan = mIntent.getStringExtra("timePlan");
            deviceSerial = mIntent.getStringExtra("deviceSerial");
            deviceResourceCategory = mIntent.getStringExtra("deviceResourceCategory");
            addTimePlan(mTimePlan);
        }
    }

    /**
     * 刷新定时列表数据
     * @param _timePlan 定时
     */
    private void addTimePlan(String _timePlan) {
        // A blank plan becomes "[]", so parsing yields no beans and setTimeListData shows the
        // empty view.
        try {
            //判断是否不为空
            if (StringUtil.isBlank(_timePlan))_timePlan = "[]";

            //重新解析总数据
            timePlanAllBeans.clear();
            // timePlanAllBeans is cleared before parsing, so a string that is not a JSON array
            // leaves it empty, and the later setTimeListData call then shows the empty view.
            JSONArray mPlanJsonArray = new JSONArray(_timePlan);
            for (int i = 0; i < mPlanJsonArray.length(); i++) {
                String mPlanJson = mPlanJsonArray.optString(i);
                // Each entry gets its array index as the first constructor argument. Later lookups
                // match beans with getId() rather than by position, because bucket positions
                // differ from full-list positions.
                timePlanAllBeans.add(new TimedTaskBean(i,mPlanJson));
            }

            // Sorts by TimedTaskBean's own natural ordering, which sets the order of items inside
            // each bucket.
            Collections.sort(timePlanAllBeans);
            if (timePlanAllBeans.size() > 0) {
                binding.timedTaskContentLayout.setVisibility(View.VISIBLE);
                binding.hintDeleteTv.setVisibility(View.VISIBLE);
                binding.timedTaskEmptyLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D,"Test->","Error-"+e.getLocalizedMessage());
        }
        //刷新数据
        setTimeListData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean _rxBusBean) {
        if (TextUtils.equals(_rxBusBean.getType(), getClass().getSimpleName())) {
            String mChildeType = _rxBusBean.getChildType();
            if (TextUtils.equals(mChildeType, "isRefresh")) {
                //刷新
                getDeviceDetails();
            }else if (TextUtils.equals(mChildeType, "refreshListData")) {
                //刷新数据
                if (isSyncData) {
                    addTimePlan(_rxBusBean.getContent());
                }
            }
        }else if (TextUtils.equals(_rxBusBean.getType(), "timedTaskItemClickEvent")) {
            //定时任务操作
            if (isDeletePopShow) {
                isSyncData = false;
            }else{
                isSyncData = _rxBusBean.isBoolean();
            }
        }
    }

    private void initClick() {
        binding.timedTaskNewAddTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the add button is registered with this listener.
        switch (v.getId()) {
            case R.id.timedTaskNewAddTv:
                //添加定时
                if (timePlanAllBeans.size() >= 10) {
                    ToastUtil.getInstance().toastContent(R.string.text_controlTab40_3, Toast.LENGTH_LONG);
                    return;
                }
                LogUtils.log(LogUtils.Type.D,"Test->","添加时数量："+timePlanAllBeans.size());
                // The editor receives the whole plan list so it can build and write the complete
                // array including the new entry.
                F4TimedTaskAddEditNewActivity.enterThis(mContext,deviceSerial,deviceResourceCategory,timePlanAllBeans);
                break;
        }
    }

    /**
     * The three grids are set up the same way and differ only in their recycler, bucket list and
     * adapter. Each is two columns with 10dp spacing. A long press on an item's R.id.layout child
     * opens the delete dialog, and a tap goes to itemClick.
     */
    private void initList() {
        //Recycler
        deviceTimedTaskF4NewMorningItemAdapter = new DeviceTimedTaskF4NewItemAdapter(timePlanMorningBeans);
        //解决item刷新闪烁问题
        binding.timedTaskNewMorningRecycler.setItemAnimator(null);
        binding.timedTaskNewMorningRecycler.setLayoutManager(new GridLayoutManager(mContext,2));
        binding.timedTaskNewMorningRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SundryTool.dp2px(10), SundryTool.dp2px(10)));
        binding.timedTaskNewMorningRecycler.setAdapter(deviceTimedTaskF4NewMorningItemAdapter);
        deviceTimedTaskF4NewMorningItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.layout) {
                    showDeletePop(position, timePlanMorningBeans, deviceTimedTaskF4NewMorningItemAdapter);
                }
                // Returning true consumes the long press, so a tap is not also delivered after it.
                return true;
            }
        });
        deviceTimedTaskF4NewMorningItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(view.getId(), position, timePlanMorningBeans, deviceTimedTaskF4NewMorningItemAdapter);
            }
        });

        deviceTimedTaskF4NewAfternoonItemAdapter = new DeviceTimedTaskF4NewItemAdapter(timePlanAfternoonBeans);
        //解决item刷新闪烁问题
        binding.timedTaskNewAfternoonRecycler.setItemAnimator(null);
        binding.timedTaskNewAfternoonRecycler.setLayoutManager(new GridLayoutManager(mContext,2));
        binding.timedTaskNewAfternoonRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SundryTool.dp2px(10), SundryTool.dp2px(10)));
        binding.timedTaskNewAfternoonRecycler.setAdapter(deviceTimedTaskF4NewAfternoonItemAdapter);
        deviceTimedTaskF4NewAfternoonItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.layout) {
                    showDeletePop(position, timePlanAfternoonBeans, deviceTimedTaskF4NewAfternoonItemAdapter);
                }
                return true;
            }
        });
        deviceTimedTaskF4NewAfternoonItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(view.getId(), position, timePlanAfternoonBeans, deviceTimedTaskF4NewAfternoonItemAdapter);
            }
        });

        deviceTimedTaskF4NewNightItemAdapter = new DeviceTimedTaskF4NewItemAdapter(timePlanNightBeans);
        //解决item刷新闪烁问题
        binding.timedTaskNewNightRecycler.setItemAnimator(null);
        binding.timedTaskNewNightRecycler.setLayoutManager(new GridLayoutManager(mContext,2));
        binding.timedTaskNewNightRecycler.addItemDecoration(new GridSpaceItemDecoration(2, SundryTool.dp2px(10), SundryTool.dp2px(10)));
        binding.timedTaskNewNightRecycler.setAdapter(deviceTimedTaskF4NewNightItemAdapter);
        deviceTimedTaskF4NewNightItemAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.layout) {
                    showDeletePop(position, timePlanNightBeans, deviceTimedTaskF4NewNightItemAdapter);
                }
                return true;
            }
        });
        // Same tap handling as the other two grids, written as a lambda.
        deviceTimedTaskF4NewNightItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            itemClick(view.getId(), position, timePlanNightBeans, deviceTimedTaskF4NewNightItemAdapter);
        });
    }

    /**
     * 条目点击
     * @param viewId
     * @param position
     */
    private void itemClick(int viewId, int position, ArrayList<TimedTaskBean> _timedTaskBeans, DeviceTimedTaskF4NewItemAdapter _deviceTimedTaskf4NewItemAdapter) {
        // A tap on the item body opens the editor. The bucket position is mapped to the tapped
        // bean's index in timePlanAllBeans by matching ids. For example, with plans at 07:00 and
        // 09:00, 09:00 sits at position 0 of the morning grid but at index 1 of the full list. If
        // no id matches, -1 is passed on.
        if (viewId == R.id.layout) {
            //修改
            int mItemPosition = -1;
            for (int i = 0; i < timePlanAllBeans.size(); i++) {
                if (timePlanAllBeans.get(i).getId() == _timedTaskBeans.get(position).getId()) {
                    mItemPosition = i;
                    break;
                }
            }
            F4TimedTaskAddEditNewActivity.enterThis(mContext,deviceSerial,deviceResourceCategory,timePlanAllBeans,mItemPosition);
        }else if (viewId == R.id.timedTaskNewItemSwitchIv) {
            // A tap on the switch icon sends operation "2", a toggle, for local index "0" of the
            // device.
            setDeviceCommandWrite("2", position, _timedTaskBeans, _deviceTimedTaskf4NewItemAdapter, deviceSerial, "0", deviceResourceCategory, "Humidifier", "time_plan");
        }
    }

    /**
     * 刷新列表数据
     */
    private void setTimeListData() {
        // Rebuilds the three buckets from timePlanAllBeans. The empty or content views are updated
        // on every call, even when isSyncData blocks replacing the bucket contents.
        try {
            ArrayList<TimedTaskBean> mMorningTaskBeans = new ArrayList<TimedTaskBean>();
            ArrayList<TimedTaskBean> mAfternoonTaskBeans = new ArrayList<TimedTaskBean>();
            ArrayList<TimedTaskBean> mNightTaskBeans = new ArrayList<TimedTaskBean>();

            if (timePlanAllBeans.size() > 0) {
                binding.timedTaskContentLayout.setVisibility(View.VISIBLE);
                binding.hintDeleteTv.setVisibility(View.VISIBLE);
                binding.timedTaskEmptyLayout.setVisibility(View.GONE);
            } else {
                binding.timedTaskContentLayout.setVisibility(View.GONE);
                binding.hintDeleteTv.setVisibility(View.INVISIBLE);
                binding.timedTaskEmptyLayout.setVisibility(View.VISIBLE);
            }

            // 遍历列表数据并根据时间分类
            for (int i = 0; i < timePlanAllBeans.size(); i++) {
                TimedTaskBean timedTaskBean = timePlanAllBeans.get(i);
                // The stored plan string is decoded into a TimePlanBean to read its "HH:mm" time
                // value.
                TimePlanBean timePlanBean = SundryTool.getTimePlanBean(timedTaskBean.getTimePlan());
                String[] timeParts = timePlanBean.getTimeValue().split(":");

                // Only a non-numeric hour or minute is skipped here. A time without a colon throws
                // an index exception that reaches the outer catch and ends the whole rebuild,
                // leaving the displayed lists unchanged.
                try {
                    // 将时间转换为整数（分钟）
                    int hour = Integer.parseInt(timeParts[0]);
                    int minute = Integer.parseInt(timeParts[1]);
                    int totalMinutes = hour * 60 + minute;

                    // 根据时间段添加到对应列表
                    if (totalMinutes >= 8 * 60 + 1 && totalMinutes <= 12 * 60) {
                        mMorningTaskBeans.add(timedTaskBean);
                    } else if (totalMinutes >= 12 * 60 + 1 && totalMinutes <= 20 * 60) {
                        mAfternoonTaskBeans.add(timedTaskBean);
                    } else {
                        mNightTaskBeans.add(timedTaskBean);
                    }
                } catch (NumberFormatException e) {
                    // 时间格式异常时跳过
                    continue;
                }
            }

            // The buckets reuse the bean objects of timePlanAllBeans, so an edit to a bean through
            // either list is seen by both.
            if (isSyncData) {
                // 更新各 RecyclerView 的数据
                timePlanMorningBeans.clear();
                timePlanAfternoonBeans.clear();
                timePlanNightBeans.clear();

                timePlanMorningBeans.addAll(mMorningTaskBeans);
                timePlanAfternoonBeans.addAll(mAfternoonTaskBeans);
                timePlanNightBeans.addAll(mNightTaskBeans);

                deviceTimedTaskF4NewMorningItemAdapter.notifyDataSetChanged();
                deviceTimedTaskF4NewAfternoonItemAdapter.notifyDataSetChanged();
                deviceTimedTaskF4NewNightItemAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", e.getMessage());
        }
    }

    /**
     * 删除弹框
     */
    private void showDeletePop(int _itemPosition, ArrayList<TimedTaskBean> _timedTaskBeans, DeviceTimedTaskF4NewItemAdapter _deviceTimedTaskf4NewItemAdapter) {
        // Clearing isSyncData keeps _itemPosition pointing at the same bean while the dialog is
        // open. Close and cancel turn syncing back on; confirm leaves it off and lets the write's
        // callbacks decide.
        isDeletePopShow = true;
        isSyncData = false;
        //显示删除提示弹框
        View mCallingPopView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils mPopUtils = new PopUtils(mCallingPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The full-screen popup is anchored to the activity's layout_2 view.
        mPopUtils.showPop(binding.layout_2);
        mPopUtils.setClick(false);

        //提交
        TextView mYesTv = mCallingPopView.findViewById(R.id.popHintYesTv);
        //取消
        TextView mNoTv = mCallingPopView.findViewById(R.id.popHintNoTv);

        //标题
        TextView mHintTitleTv = mCallingPopView.findViewById(R.id.popHintTitleTv);
        //内容
        TextView mHintContentTv = mCallingPopView.findViewById(R.id.popHintContentTv);
        //顶部图标
        ImageView mHintContentIv = mCallingPopView.findViewById(R.id.popHintContentIv);
        mHintContentIv.setImageResource(R.mipmap.ic_hint_2);

        //关闭
        ImageView mCloseIv = mCallingPopView.findViewById(R.id.popHintCloseIv);

        // Only the confirm button gets this background; the other views keep their layout styling.
        mYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_66));

        //删除内容
        mHintContentTv.setText(R.string.text_deleteOrNot);

        //关闭
        mCloseIv.setOnClickListener((v) -> {
            isSyncData = true;
            //关闭弹框
            mPopUtils.dismissPopupWindow();
        });

        mNoTv.setOnClickListener((v) -> {
            isSyncData = true;
            //关闭弹框
            mPopUtils.dismissPopupWindow();
        });

        mYesTv.setOnClickListener((v) -> {
            // Operation "1" deletes the long-pressed plan. The dialog is dismissed right away,
            // without waiting for the request to finish.
            setDeviceCommandWrite("1", _itemPosition, _timedTaskBeans, _deviceTimedTaskf4NewItemAdapter, deviceSerial, "0", deviceResourceCategory, "Humidifier", "time_plan");

            //关闭弹框
            mPopUtils.dismissPopupWindow();
        });

        // Runs on every way the popup closes, so isDeletePopShow cannot stay set after the dialog
        // is gone.
        mPopUtils.setOnMyDismissListener(new PopUtils.OnMyDismissListener() {
            @Override
            public void onDismiss() {
                isDeletePopShow = false;
            }
        });
    }

    /**
     * 定时任务操作
     */
    private void setDeviceCommandWrite(String _type, int _itemPosition, ArrayList<TimedTaskBean> _timedTaskBeans, DeviceTimedTaskF4NewItemAdapter _deviceTimedTaskf4NewItemAdapter, String _deviceSerial, String _localIndex, String _resourceCategory, String _domainIdentifier, String _propIdentifier) {
        // The whole plan property is written as one array, so the request is built from
        // timePlanAllBeans in its current order. Delete copies every entry except the one whose id
        // matches. Toggle puts a re-encoded copy with the switch flipped in place of the match.
        // Local beans are changed only in onSuccess.
        JSONArray mPlanJsonArray = new JSONArray();
        try {
            TimedTaskBean mTimedTaskBean = _timedTaskBeans.get(_itemPosition);
            if (TextUtils.equals(_type, "1")) {
                //删除
                for (TimedTaskBean temp : timePlanAllBeans) {
                    if (temp.getId() == mTimedTaskBean.getId()) {
                        continue;
                    }
                    mPlanJsonArray.put(temp.getTimePlan());
                }
            }else{
                //开关
                TimePlanBean mTimePlanBean = SundryTool.getTimePlanBean(mTimedTaskBean.getTimePlan());
                // "0" becomes "1", and any other value, including null, becomes "0".
                mTimePlanBean.setListSwitch(TextUtils.equals(mTimePlanBean.getListSwitch(), "0") ? "1" : "0");
                String mTimePlanValue = SundryTool.getTimePlanValue(mTimePlanBean);
                for (TimedTaskBean temp : timePlanAllBeans) {
                    if (temp.getId() == mTimedTaskBean.getId()) {
                        mPlanJsonArray.put(mTimePlanValue);
                        continue;
                    }
                    mPlanJsonArray.put(temp.getTimePlan());
                }
            }
        }catch (Exception e) {
            // If building the array fails (for example an out-of-range position), syncing is
            // restored and no request is sent.
            LogUtils.log(LogUtils.Type.D,"Test->","Error-"+e.getLocalizedMessage());
            isSyncData = true;
            return;
        }

        //封装请求转换类型
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), mPlanJsonArray.toString());
        HashMap<String, String> params = new HashMap<>();
        //添加访问的参数
        params.put("deviceSerial", _deviceSerial);
        params.put("localIndex", _localIndex);
        params.put("resourceCategory", _resourceCategory);
        params.put("domainIdentifier", _domainIdentifier);
        params.put("propIdentifier", _propIdentifier);

        RetrofitUtil.put(mContext, params, "https://api.device-cloud.example/api/resource/v3/device/otap/prop", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    String mSwitch = "0";
                    // For a toggle, the flip is computed again from the bean's still-unchanged
                    // plan, giving the same value that was sent. It is stored on the shared bean,
                    // and only that cell is redrawn.
                    if (!TextUtils.equals("1", _type)) {
                        //开关
                        isSyncData = false;
                        TimedTaskBean mTimedTaskBean = _timedTaskBeans.get(_itemPosition);
                        TimePlanBean mTimePlanBean = SundryTool.getTimePlanBean(mTimedTaskBean.getTimePlan());
                        mTimePlanBean.setListSwitch(TextUtils.equals(mTimePlanBean.getListSwitch(), "0") ? "1" : mSwitch);
                        String mTimePlanValue = SundryTool.getTimePlanValue(mTimePlanBean);
                        for (TimedTaskBean temp : timePlanAllBeans) {
                            if (temp.getId() == mTimedTaskBean.getId()) {
                                temp.setTimePlan(mTimePlanValue);
                                _timedTaskBeans.set(_itemPosition, temp);
                                break;
                            }
                        }
                        //刷新列表
                        _deviceTimedTaskf4NewItemAdapter.notifyItemChanged(_itemPosition);

                        //延时重新同步
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.sendEmptyMessageDelayed(0, 2500);
                        return;
                    }

                    // Syncing stays off after a delete until the delayed reload, so the locally
                    // removed item is not restored by data arriving in between.
                    isSyncData = false;
                    LogUtils.log(LogUtils.Type.D,"Test->","定时任务同步状态5-"+isSyncData);
                    //删除
                    timePlanAllBeans.remove(_timedTaskBeans.get(_itemPosition));
                    _timedTaskBeans.remove(_itemPosition);
                    //移除当前item内容
                    _deviceTimedTaskf4NewItemAdapter.notifyItemRemoved(_itemPosition);

                    //列表全部为空则显示空数据视图
                    if (timePlanMorningBeans.size() == 0 && timePlanAfternoonBeans.size() == 0 && timePlanNightBeans.size() == 0) {
                        //隐藏条目，显示空视图
                        binding.timedTaskContentLayout.setVisibility(View.GONE);
                        binding.hintDeleteTv.setVisibility(View.INVISIBLE);
                        binding.timedTaskEmptyLayout.setVisibility(View.VISIBLE);
                    }

                    //延时重新同步
                    mHandler.removeCallbacksAndMessages(null);
                    // Deletes wait 3s before the reload, which replaces the locally patched lists
                    // with device data.
                    mHandler.sendEmptyMessageDelayed(0, 3000);
                }catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"), Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onHideLoading(String id) {
                //隐藏弹窗
                hideLoading();
            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {
                // A failed write changes no local data, so syncing is simply turned back on.
                isSyncData = true;
            }

            @Override
            public void onServerErrorMsg(int serverErrorCode, String errorMsg) {
                super.onServerErrorMsg(serverErrorCode, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg, Toast.LENGTH_LONG);
                isSyncData = true;
                LogUtils.log(LogUtils.Type.D,"Test->","定时任务同步状态4-"+isSyncData);
            }
        });
    }

    /**
     * 0-刷新
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                isSyncData = true;
                LogUtils.log(LogUtils.Type.D,"Test->","定时任务同步状态3-"+isSyncData);
                getDeviceDetails();
            }
        }
    };

    /**
     * 获取设备详情数据
     */
    private void getDeviceDetails() {
        // The request body is a JSON object holding only the device serial; a JSON error here is
        // rethrown unchecked.
        JSONObject mParentObj = new JSONObject();
        try {
            mParentObj.put("deviceSerial", deviceSerial);
        }catch (JSONException e) {
            throw new RuntimeException(e);
        }

        //封装请求转换类型
        RequestBody mRequestBody = RequestBody.create(MediaType.parse("application/json"), mParentObj.toString());
        RetrofitUtil.post(mContext, "https://api.device-cloud.example/api/resource/device/info", mRequestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    DeviceDetailsBean mDetailsBean = JSONUtils.toObjectClass(response, DeviceDetailsBean.class);
                    DeviceDetailsBean.DataChild mDetailsData = mDetailsBean.getData();
                    int mDetailsStatus = mDetailsData.getStatus();
                    // Plan data is read only when the reported status is 1.
                    if (mDetailsStatus == 1) {
                        List<DeviceDetailsBean.DataChild.PropsChild> mPropsList = mDetailsData.getProps();
                        String[] mItemCodeArray = deviceSerial.split(":");
                        String mItemCode = mItemCodeArray[0];

                        JSONObject mRealRecordObj = null;
                        try {
                            if (mPropsList != null) {
                                for (DeviceDetailsBean.DataChild.PropsChild temp : mPropsList) {
                                    String mLocalIndex = temp.getLocalIndex();
                                    // Uses the first property with local index "0", also
                                    // refreshing deviceResourceCategory from it. Its value string
                                    // is parsed as a JSON object.
                                    if (TextUtils.equals(mLocalIndex, "0")) {
                                        deviceResourceCategory = temp.getResourceCategory();
                                        mRealRecordObj = new JSONObject(temp.getValue());
                                        break;
                                    }
                                }
                            }
                        }catch (Exception e) {
                            LogUtils.log(LogUtils.Type.D,"Test->","Error-"+e.getLocalizedMessage());
                        }
                        // Skipped while syncing is off. A missing "Humidifier" object throws, and
                        // the outer catch shows the parseDetailsError toast.
                        if (mRealRecordObj != null && isSyncData) {
                            JSONObject mRealRecordObj2 = mRealRecordObj.getJSONObject("Humidifier");
                            String mTimePlanValue = mRealRecordObj2.optString("time_plan");
                            //定时任务处理
                            addTimePlan(mTimePlanValue);
                        }
                    }
                }catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDetailsError"), Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onHideLoading(String id) {
            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {
            }

            @Override
            public void onServerErrorMsg(int serverErrorCode, String errorMsg) {
                super.onServerErrorMsg(serverErrorCode, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg, Toast.LENGTH_LONG);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued reload so getDeviceDetails does not run after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public Resources getResources() {
        try {
            //适配资源大小
            AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources()));
        }catch (Exception e) {
        }
        return super.getResources();
    }
}

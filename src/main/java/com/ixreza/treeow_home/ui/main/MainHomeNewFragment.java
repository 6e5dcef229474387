/*
 * Runs the home screen. It loads the user's homes, restores or picks a selected home and group,
 * and lists that group's devices. While resumed, it polls that list every 10 seconds. Device rows
 * open a model-specific control screen, or flip the power switch: the row updates at once and
 * reverts if the write fails. Separately, it gets a location reading, or the saved point after a
 * 5-second timeout, turns it into a district name and fetches current weather for the tiles. The
 * selection persists in SpUtil under select_home_id and select_home_group_id, which the device
 * request, poll gate and control screens all read.
 */
package com.ixreza.treeow_home.ui.main;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.XXPermissions;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseFragment;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.CallBackListener;
import com.ixreza.treeow_home.common.adapter.HomeDeviceNewItemAdapter;
import com.ixreza.treeow_home.common.adapter.HomeMoreGroupItemAdapter;
import com.ixreza.treeow_home.common.adapter.HomeMoreHomeItemAdapter;
import com.ixreza.treeow_home.common.bean.DeviceItemBean;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.bean.WeatherNewDataBean;
import com.ixreza.treeow_home.common.bean.home.HomeListBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.PCClicking;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.log.LogSaveUtils;
import com.ixreza.treeow_home.common.utils.permission.PermissionUtils;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.FragmentMainHomeNewBinding;
import com.ixreza.treeow_home.ui.main.control.newui.WeatherAqiOrPm25ValueShowActivity;
import com.ixreza.treeow_home.ui.main.control.newui.WeatherTempOrHumValueShowActivity;
import com.ixreza.treeow_home.ui.main.control.newui.f4.F4ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g1.G1ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2.G2ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2pro.G2ProControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.k2.K2ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.k3.K3ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t2.T2ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3.T3ControlNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3pro.T3ProControlNewActivity;
import com.ixreza.treeow_home.ui.main.message.MessageActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//首页Fragment
public class MainHomeNewFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Inflated in getLayoutView; every view access in this class goes through this binding.
     */
    private FragmentMainHomeNewBinding binding;

    /**
     * Spin of the refresh icon, created lazily by startRefreshAnimator and set back to null by
     * stopRefreshAnimator, so a null or non-running animator means no refresh is in progress and
     * the next start builds a new one.
     */
    private ObjectAnimator rotationAnimator;

    /**
     * Adapter over homeDeviceBeans; rows are redrawn through it after list reloads, renames and
     * switch toggles.
     */
    private HomeDeviceNewItemAdapter homeDeviceNewItemAdapter;
    //设备数据
    private ArrayList<DeviceItemBean.DataChild> homeDeviceBeans;

    //家庭数据
    private List<HomeListBean.DataChild> homeListData = new ArrayList<>();

    /**
     * Exposes the member status of the selected home; 0 is the value this class treats as owner
     * (it gets the add-device row and the empty-state add button), any other value gets the member
     * view.
     */
    public int getSelectHomeMemberStatus() {
        return selectHomeMemberStatus;
    }

    /**
     * Kept as fields so the previous listener can be unregistered before a new location request
     * and again in onDestroy.
     */
    private LocationManager locationManager;
    private LocationListener locationListener;
    /**
     * Guard against opening a detail screen twice: set before setDeviceSetting runs for a details
     * tap, cleared at the end of setDeviceSetting, on its offline path and in onResume.
     */
    private boolean isClickDeviceDetails = false;

    /**
     * Row index of the last switch tap; findDevicePosition falls back to it when the serial is no
     * longer in the list, for example after a reload replaced the rows.
     */
    private int switchItemPosition = 0;

    /**
     * Names of the chosen home and group, passed to every control screen together with the stored
     * ids.
     */
    private String selectHomeName = "";
    private String selectGroupName = "";

    /**
     * Member status of the selected home, copied in settingHomeData and on a group tap;
     * setHomeName, showEmptyContent and getHomeDevice read it to decide the owner-only UI.
     */
    public int selectHomeMemberStatus = 0;

    /**
     * Group list adapter of the currently open selection popup; rebuilt each time the selected
     * home changes.
     */
    private HomeMoreGroupItemAdapter homeMoreGroupItemAdapter;

    /**
     * Tick counter of timeHandler, cycling 0 to 9 once per second; the device list is requested
     * only on ticks where it is 0.
     */
    private int secondsTime = 0;
    /**
     * Gate for openTimeHandler: a call restarts the poll timer only while this is true, and the
     * call itself sets it false. onResume and a successful switch write raise it; onStop lowers
     * it.
     */
    private boolean isRefreshDeviceList = true;

    public static MainHomeNewFragment newInstance() {
        Bundle args = new Bundle();
        MainHomeNewFragment fragment = new MainHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getLayoutView() {
        // Inflates the layout binding used by every other method and hands its root view to
        // BaseFragment.
        binding = FragmentMainHomeNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment becomes visible again it posts an isOpenBluetoothScan event
        // addressed to type MainNewActivity; hiding posts nothing, and both cases are logged.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            RxBusBean rxBusBean = new RxBusBean();
            rxBusBean.setType("MainNewActivity");
            rxBusBean.setChildType("isOpenBluetoothScan");
            EventBus.getDefault().post(rxBusBean);
        }
        LogUtils.log(LogUtils.Type.D, "HomeTest->", hidden + "");
    }

    @Override
    protected void initFragmentView() {
        // Registers for events, wires click listeners and builds the device list adapter; loading
        // starts later, in initFragmentData and onResume.
        initEventBus();
        initClick();
        initList();
    }


    private void initClick() {
        // Routes all seven header, tile and empty-state views to onClick.
        binding.mainHomeNameLayout.setOnClickListener(this);
        binding.mainHomeRefreshIv.setOnClickListener(this);
        binding.mainHomeMessageIv.setOnClickListener(this);
        binding.mainHomeMoreAddIv.setOnClickListener(this);
        binding.mainHomeHumidityLayout.setOnClickListener(this);
        binding.mainHomeAqiLayout.setOnClickListener(this);
        binding.mainHomeEmptyAddTv.setOnClickListener(this);
    }

    private void initList() {
        // This list instance is later cleared and refilled in getHomeDevice, followed by
        // notifyDataSetChanged on the adapter built from it.
        homeDeviceBeans = new ArrayList<>();
        homeDeviceNewItemAdapter = new HomeDeviceNewItemAdapter(homeDeviceBeans);
        // Turning off item animations makes notifyItemChanged after a rename or switch toggle
        // redraw the row without a change animation.
        binding.mainHomeRecycler.setItemAnimator(null);
        binding.mainHomeRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.mainHomeRecycler.setAdapter(homeDeviceNewItemAdapter);
        // A tap on the row layout either posts addDevice (for the extra add row) or opens details;
        // a tap on the switch icon toggles power.
        homeDeviceNewItemAdapter.setOnItemChildClickListener(((adapter, view, i) -> {
            int id = view.getId();
            LogUtils.log(LogUtils.Type.D, "Test->", "点击了：" + System.currentTimeMillis());
            // Taps that PCClicking.isFastDoubleClick flags are dropped before any work is done.
            if (PCClicking.isFastDoubleClick()) {
                return;
            }
            try {
                // The position comes from the adapter; a position outside homeDeviceBeans throws
                // and is only logged by the catch below.
                DeviceItemBean.DataChild dataChild = homeDeviceBeans.get(i);
                int deviceStatus = dataChild.getStatus();
                if (id == R.id.layout) {
                    // isAdd marks the extra row getHomeDevice appends for owners; tapping it posts
                    // an addDevice event instead of opening details, the same event the
                    // empty-state add button posts.
                    if (dataChild.isAdd()) {
                        //添加设备
                        RxBusBean rxBusBean = new RxBusBean();
                        rxBusBean.setType("MainHomeNewFragment");
                        rxBusBean.setChildType("addDevice");
                        EventBus.getDefault().post(rxBusBean);
                    } else {
                        //设备详情
                        if (!isClickDeviceDetails) {
                            isClickDeviceDetails = true;
                            setDeviceSetting(dataChild, "details");
                        }
                    }
                } else if (id == R.id.homeDeviceNewItemSwitchIv) {
                    // The switch icon is acted on only for online devices (status 1). Its position
                    // is the row syncSwitch redraws when no row has the serial.
                    if (deviceStatus == 1) {
                        //开关
                        switchItemPosition = i;
                        setDeviceSetting(dataChild, "switch");
                    }
                }

            } catch (Exception e) {
                // Any failure while handling the tap is logged and the tap is otherwise ignored.
                LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
            }
        }));

    }


    @Override
    protected void initFragmentData() {
        // Runs before any home is known; selectHomeMemberStatus is still 0 here, so the owner
        // prefix is shown with the placeholder name.
        setHomeName(getString(R.string.text_newTv16));
        // Clearing the cached weather JSON makes the humidity and AQI tiles retry the location and
        // weather flow instead of opening their detail screens until a fetch succeeds.
        SpUtil.getInstance().putString("weatherNewData", "");
        //天气数据假
        binding.mainHomeHumidityProgressVie.setCurrentProgressValue(0);
        binding.mainHomeAqiProgressVie.setCurrentProgressValue(0);
        //初次加载，获取权限，请求一次
        initApplyLocationPermission(false);
        getData();
    }

    //设置家庭名称
    private void setHomeName(String homeName) {
        // The prefix comes from the member status (text_newTv17_4 for 0, text_newTv17_3 otherwise)
        // and is joined to the name before formatting.
        String homeStatusName = "";
        if (selectHomeMemberStatus == 0) {
            homeStatusName = getString(R.string.text_newTv17_4);
        } else {
            homeStatusName = getString(R.string.text_newTv17_3);
        }
        // Names longer than 5 characters go to the second title view with the text_newTv17_2
        // format and the first view is hidden; for example a 7-character name uses
        // mainHomeTitleTv2, while 5 or fewer use mainHomeTitleTv1. Only the name's length is
        // tested, not the prefix.
        if (homeName.length() > 5) {
            binding.mainHomeTitleTv1.setVisibility(View.GONE);
            binding.mainHomeTitleTv2.setVisibility(View.VISIBLE);
            binding.mainHomeTitleTv2.setText(String.format(getString(R.string.text_newTv17_2), homeStatusName + homeName));
        } else {
            binding.mainHomeTitleTv1.setVisibility(View.VISIBLE);
            binding.mainHomeTitleTv2.setVisibility(View.GONE);
            binding.mainHomeTitleTv1.setText(String.format(getString(R.string.text_newTv17), homeStatusName + homeName));
        }
    }

    /**
     * Event bus handler run on the main thread. Events typed with this class's simple name carry
     * refresh requests or a device rename, and a ChangeGroupNewActivity isChangeGroup event also
     * reloads homes; every other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        if (TextUtils.equals(rxBusBean.getType(), getClass().getSimpleName())) {
            String childType = rxBusBean.getChildType();
            // Both refresh kinds reload the home list, which reselects home and group and then
            // reloads devices.
            if (TextUtils.equals(childType, "isRefresh") || TextUtils.equals(childType, "isDeleteFamilyRefresh")) {
                //进行数据刷新
                getHomeList();
            } else if (TextUtils.equals(childType, "isChangeDeviceName")) {
                String deviceNewName = rxBusBean.getContent();
                String deviceSerial = rxBusBean.getDeviceSerial();
                // Only the first row with the matching serial is renamed and redrawn; a serial not
                // in the list changes nothing.
                for (int i = 0; i < homeDeviceBeans.size(); i++) {
                    DeviceItemBean.DataChild dataChild = homeDeviceBeans.get(i);
                    if (TextUtils.equals(dataChild.getDeviceSerial(), deviceSerial)) {
                        dataChild.setDeviceName(deviceNewName);
                        homeDeviceNewItemAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        } else if (TextUtils.equals(rxBusBean.getType(), "ChangeGroupNewActivity")) {
            String childType = rxBusBean.getChildType();
            if (TextUtils.equals(childType, "isChangeGroup")) {
                getHomeList();
            }
        }
    }

    /**
     * Resets to page 1 so getHomeDevice clears homeDeviceBeans before adding, then reloads homes,
     * which chains into the device request.
     */
    private void getData() {
        //刷新数据
        pageNum = 1;
        getHomeList();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        //通过获取更多家庭数据来判断，设置首页家庭或者分组名称
        if (viewId == R.id.mainHomeNameLayout) {
            showSelectGroupHome();
        } else if (viewId == R.id.mainHomeMoreAddIv) {
            showMoreAddPop();
        } else if (viewId == R.id.mainHomeMessageIv) {
            //消息中心
            MessageActivity.enterThis(mContext);
        } else if (viewId == R.id.mainHomeRefreshIv) {
            //防止连续点击
            if (startRefreshAnimator()) {
                // startRefreshAnimator returns true when the icon is already spinning, so a tap
                // during a running refresh does nothing; otherwise the spin starts here and
                // stopRefreshAnimator ends it later.
                return;
            }
            //重新刷新数据
            LogUtils.log(LogUtils.Type.D, "test->", "刷新数据");
            // A refresh both reloads homes and devices and restarts the location and weather flow,
            // this time allowing the permission prompt.
            getData();
            initApplyLocationPermission(true);
        } else if (viewId == R.id.mainHomeEmptyAddTv) {
            //空数据添加按钮
            RxBusBean rxBusBean = new RxBusBean();
            rxBusBean.setType("MainHomeNewFragment");
            rxBusBean.setChildType("addDevice");
            // Same addDevice event as the add row in the list, so one subscriber handles both
            // entry points.
            EventBus.getDefault().post(rxBusBean);
        } else if (viewId == R.id.mainHomeHumidityLayout) {
            //温度
            if (!isLocationEnabled(mContext)) {
                //开启定位
                showHintLocationEnabled(binding.layout_2);
                // Without location services the tile shows the enable-location hint and stops any
                // refresh spin instead of opening the detail screen.
                stopRefreshAnimator();
                return;
            }
            // A blank weather cache means no fetch has succeeded since initFragmentData cleared
            // it, so the tap retries location and weather, with the prompt, rather than opening
            // the detail screen.
            if (StringUtil.isBlank(SpUtil.getInstance().getString("weatherNewData"))) {
                initApplyLocationPermission(true);
            } else {
                WeatherTempOrHumValueShowActivity.enterThis(mContext);
            }
        } else if (viewId == R.id.mainHomeAqiLayout) {
            //PM2.5
            if (!isLocationEnabled(mContext)) {
                //开启定位
                showHintLocationEnabled(binding.layout_2);
                stopRefreshAnimator();
                return;
            }
            // Same rule as the humidity tile: a blank cache triggers a new fetch, otherwise the
            // AQI detail screen opens.
            if (StringUtil.isBlank(SpUtil.getInstance().getString("weatherNewData"))) {
                //刷新
                initApplyLocationPermission(true);
            } else {
                WeatherAqiOrPm25ValueShowActivity.enterThis(mContext);

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume clears the details guard, raises the poll gate and restarts the 10-second
        // poll, then reloads homes at once. openTimeHandler clears pending ticks first, so
        // repeated resumes never stack timers.
        isClickDeviceDetails = false;
        isRefreshDeviceList = true;
        openTimeHandler(10 * 1000);
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops polling and lowers the gate, so only onResume or a successful switch write starts
        // it again.
        isRefreshDeviceList = false;
        timeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the stored group id cleared, the next load keeps the saved home but picks its first
        // group, and the poll timer skips requests until a group id is stored again.
        SpUtil.getInstance().putString("select_home_group_id", "");
        if (locationManager != null && locationListener != null) {
            // 移除之前的监听器
            locationManager.removeUpdates(locationListener);
        }
    }

    private void openTimeHandler(int time) {
        // Restarts polling only while the gate is up: it clears pending ticks, lowers the gate so
        // a second call is a no-op, resets the counter and schedules the first tick after time ms.
        // onResume passes 10000, so the first polled request goes out 10 s later; a switch write
        // passes 100 for an almost immediate refresh.
        if (isRefreshDeviceList) {
            timeHandler.removeCallbacksAndMessages(null);
            isRefreshDeviceList = false;
            secondsTime = 0;
            timeHandler.sendEmptyMessageDelayed(0, time);
        }
    }

    /**
     * Self-rescheduling tick, once per second. On ticks where secondsTime is 0 it requests
     * devices, but only while a group id is stored; the counter then runs 1 to 9 and wraps at 10,
     * so one request goes out every 10 ticks.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //每秒 +1
            if (msg.what == 0) {
                //不做首次加载
                if (secondsTime == 0) {
                    //先判断存不存在选中的“home和group”
                    if (!StringUtil.isBlank(SpUtil.getInstance().getString("select_home_group_id"))) {
                        //10s刷新一次数据
                        getHomeDevice();
                    }
                }
                //加1
                secondsTime++;
                // After the tick at 0 the counter becomes 1; the tenth increment makes it 10,
                // which resets to 0, so the next tick requests again about 10 s after the previous
                // one.
                if (secondsTime >= 10) {
                    secondsTime = 0;
                }
                //发送下一条任务
                timeHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    // <editor-fold defaultstate="collapsed" desc="设备网络请求">

    private void getHomeList() {
        // Loads all homes of the user with a loading indicator; on success it rebuilds
        // homeListData, selects a home and group, then calls getHomeDevice.
        RetrofitUtil.post(mContext, "https://iot.vendor.example/api/resource/home/list", mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String msg) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String value) {
                try {
                    HomeListBean homeListBean = JSONUtils.toObjectClass(value, HomeListBean.class);
                    // homeListData is cleared and refilled in place; the selection flags set below
                    // live on these newly parsed objects.
                    homeListData.clear();
                    List<HomeListBean.DataChild> tempData = homeListBean.getData();
                    if (tempData != null) {
                        for (int i = 0; i < tempData.size(); i++) {
                            HomeListBean.DataChild dataChild = tempData.get(i);
                            int memberStatus = dataChild.getMemberStatus();
                            // Only statuses 0 and 1 are kept; any other status leaves the home out
                            // of the list. For status 0 the home's createBy is saved as userId, so
                            // with several such homes the last one in the response wins.
                            if (memberStatus == 0) {
                                //主人
                                int userId = dataChild.getCreateBy();
                                SpUtil.getInstance().putString("userId", String.valueOf(userId));
                                homeListData.add(dataChild);
                            } else if (memberStatus == 1) {
                                //成员
                                homeListData.add(dataChild);
                            }
                        }
                    }

                    // settingHomeData returns the chosen home id, or -1 when a saved home id
                    // matches no home in the response. Then the saved id is cleared and the second
                    // call takes the blank-id path, selecting the first home and its first group.
                    int selectHomeId = settingHomeData();

                    if (selectHomeId == -1) {
                        //该初始化了
                        SpUtil.getInstance().putString("select_home_id", "");
                        settingHomeData();
                    }
                    //展示列表
                    getHomeDevice();

                } catch (Exception e) {
                    // An empty home list makes get(0) in settingHomeData throw; that and any parse
                    // failure end here in the generic error toast, and no device request is made.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
            }

            @Override
            public void onCompleted() {

            }

            // <editor-fold defaultstate="collapsed" desc="设置筛选的数据">
            private int settingHomeData() {
                // Declared inside the callback but works on the fragment's fields. With a saved
                // home id it marks the matching home, shows its name and status in the header, and
                // selects the saved group (or the first group if none is saved), storing that
                // group id. Without a saved home id it takes the first home and its first group
                // and stores both ids.
                int selectHomeId = -1;
                String landHomeId = SpUtil.getInstance().getString("select_home_id");
                String landGroupId = SpUtil.getInstance().getString("select_home_group_id");
                if (!StringUtil.isBlank(landHomeId)) {
                    //有保存的数据,找到对应的homeId
                    for (int i = 0; i < homeListData.size(); i++) {
                        HomeListBean.DataChild dataChild = homeListData.get(i);
                        int homeId = dataChild.getId();
                        if (TextUtils.equals(landHomeId, String.valueOf(homeId))) {
                            //相同
                            selectHomeId = homeId;
                            dataChild.setSelected(true);
                            selectHomeName = dataChild.getName();
                            selectHomeMemberStatus = dataChild.getMemberStatus();
                            setHomeName(dataChild.getName());
                            binding.mainHomeNameTv.setText(dataChild.getName());

                            List<HomeListBean.DataChild.HomeGroupsChild> groupsChildList = dataChild.getHomeGroups();
                            for (int j = 0; j < groupsChildList.size(); j++) {
                                HomeListBean.DataChild.HomeGroupsChild groupsChild = groupsChildList.get(j);
                                // A blank saved group id selects group 0 and clears the rest;
                                // otherwise only the group whose id equals the saved one is marked
                                // selected, and its id is written back.
                                if (StringUtil.isBlank(landGroupId)) {
                                    //没有保存的分组id
                                    if (j == 0) {
                                        groupsChild.setSelected(true);
                                        selectGroupName = groupsChild.getName();
                                        SpUtil.getInstance().putString("select_home_group_id", String.valueOf(groupsChild.getId()));
                                    } else {
                                        groupsChild.setSelected(false);
                                    }
                                } else {
                                    if (TextUtils.equals(String.valueOf(groupsChild.getId()), landGroupId)) {
                                        groupsChild.setSelected(true);
                                        selectGroupName = groupsChild.getName();
                                        SpUtil.getInstance().putString("select_home_group_id", String.valueOf(groupsChild.getId()));
                                    } else {
                                        groupsChild.setSelected(false);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    //内存空空，没有保存的数据
                    HomeListBean.DataChild dataChild = homeListData.get(0);
                    // Fallback to the first home in server order; both homeListData and that
                    // home's group list must be non-empty, or get(0) throws into onSuccess's
                    // catch.
                    int homeId = dataChild.getId();
                    selectHomeId = homeId;
                    dataChild.setSelected(true);
                    selectHomeName = dataChild.getName();
                    selectHomeMemberStatus = dataChild.getMemberStatus();
                    setHomeName(dataChild.getName());
                    binding.mainHomeNameTv.setText(dataChild.getName());
                    SpUtil.getInstance().putString("select_home_id", String.valueOf(dataChild.getId()));

                    List<HomeListBean.DataChild.HomeGroupsChild> groupsChildList = dataChild.getHomeGroups();
                    // Stores the first group's id, which the following getHomeDevice call and the
                    // poll gate read.
                    HomeListBean.DataChild.HomeGroupsChild groupsChild = groupsChildList.get(0);
                    groupsChild.setSelected(true);
                    selectGroupName = groupsChild.getName();
                    SpUtil.getInstance().putString("select_home_group_id", String.valueOf(groupsChild.getId()));
                }
                return selectHomeId;
            }
            // </editor-fold>

        });
    }

    private void getHomeDevice() {
        // Requests the selected group's devices with the page number, a page size 40 above
        // pageSize and the stored group id; onStart shows no loading indicator, so the 10-second
        // polls stay silent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageNum);
            jsonObject.put("pageSize", pageSize + 40);
            jsonObject.put("groupId", SpUtil.getInstance().getString("select_home_group_id"));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, "https://iot.vendor.example/api/resource/v3/device/list/page", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onHideLoading(String msg) {

            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String value) {
                try {
                    DeviceItemBean deviceItemBean = JSONUtils.toObjectClass(value, DeviceItemBean.class);
                    int code = deviceItemBean.getCode();
                    // Only code 200 updates the list. Code 60035 reloads the home list, which
                    // reselects home and group and then calls this request again; any other code
                    // is toasted through onServerErrorMsg.
                    if (code == 200) {
                        List<DeviceItemBean.DataChild> deviceItemBeans = deviceItemBean.getData();
                        // Page 1 replaces the rows; any other page number appends to them.
                        if (pageNum == 1) {
                            homeDeviceBeans.clear();
                        }
                        if (deviceItemBeans != null) {
                            // Rows are ordered by DataChild's own comparison before being shown.
                            Collections.sort(deviceItemBeans);
                            homeDeviceBeans.addAll(deviceItemBeans);
                            // Owners get an add row after the devices: 3 devices give 4 rows, and
                            // 0 devices still give 1 row, so an owner sees the list with just the
                            // add row rather than the empty layout. A null data field adds
                            // nothing, so after the page-1 clear the empty layout shows.
                            if (selectHomeMemberStatus == 0) {
                                //所有者
                                DeviceItemBean.DataChild addDataChild = new DeviceItemBean.DataChild();
                                addDataChild.setAdd(true);
                                homeDeviceBeans.add(addDataChild);
                            }
                        }
                        // Must run after the rows are final, since the empty-state choice tests
                        // homeDeviceBeans.size().
                        showEmptyContent();
                        homeDeviceNewItemAdapter.notifyDataSetChanged();
                    } else {
                        if (code == 60035) {
                            getHomeList();
                        } else {
                            onServerErrorMsg(code, deviceItemBean.getMsg());
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void showEmptyContent() {
        // Shows the list when there is at least one row, else the empty layout: owners (status 0)
        // see the add-button block, everyone else sees only the empty image.
        if (homeDeviceBeans.size() > 0) {
            binding.mainHomeEmptyLayout.setVisibility(View.GONE);
            binding.mainHomeRecycler.setVisibility(View.VISIBLE);
        } else {
            binding.mainHomeEmptyLayout.setVisibility(View.VISIBLE);
            binding.mainHomeRecycler.setVisibility(View.GONE);
            if (selectHomeMemberStatus == 0) {
                //主人
                binding.emptyDeviceIv.setVisibility(View.GONE);
                binding.emptyAddLayout.setVisibility(View.VISIBLE);

            } else {
                //成员或者其他
                binding.emptyDeviceIv.setVisibility(View.VISIBLE);
                binding.emptyAddLayout.setVisibility(View.GONE);
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="展示 关联家庭 和家庭分组 列表弹窗">
    private void showSelectGroupHome() {
        // With no homes loaded yet, the tap only reloads them; the popup opens on a later tap.
        if (homeListData.isEmpty()) {
            getHomeList();
            return;
        }
        // The popup is centred under the name row: its x offset is minus half the width
        // difference, so a 300 px popup under a 200 px row gets -50. The background dims to 0.4
        // while it is open and returns to 1.0 on dismiss.
        @SuppressLint("InflateParams") View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_select_home_group_layout, null);
        // 创建 PopupWindow
        PopUtils popUtils = new PopUtils(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 计算居中位置
        popUtils.setYX(-((popUtils.getContentView().getMeasuredWidth() - binding.mainHomeNameLayout.getWidth()) / 2), 0);
        // 设置成背景暗的
        popUtils.backgroundAlpha(0.4f);
        // 显示在视图下方
        popUtils.showBottomPop(binding.mainHomeNameLayout);
        // 设置消失监听
        popUtils.setOnMyDismissListener(() -> popUtils.backgroundAlpha(1.0f));
        // 初始化 家庭 和 分组 列表
        RecyclerView popSelectHomeRecycler = popView.findViewById(R.id.popSelectHomeRecycler);
        RecyclerView popSelectGroupRecycler = popView.findViewById(R.id.popSelectGroupRecycler);
        // Both lists are filled from homeListData; the group list always follows whichever home is
        // marked selected.
        initPopMoreHomeRecycler(popSelectHomeRecycler, popSelectGroupRecycler, popUtils);
    }


    private void initPopMoreHomeRecycler(RecyclerView popSelectHomeRecycler, RecyclerView popSelectGroupRecycler, PopUtils popUtils) {
        // The home adapter works on homeListData. A home tap only moves the selected flag and
        // rebuilds the group list; nothing is stored and the device list stays the same until a
        // group is tapped.
        popSelectHomeRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        HomeMoreHomeItemAdapter adapter = new HomeMoreHomeItemAdapter(homeListData);
        popSelectHomeRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            for (int m = 0; m < homeListData.size(); m++) {
                //只有一个选中，其他默认未选中
                homeListData.get(m).setSelected(m == i);
            }
            adapter.notifyDataSetChanged();
            initPopMoreGroupRecycler(popSelectGroupRecycler, popUtils);
        });
        // Initial group list, for the home that settingHomeData marked selected.
        initPopMoreGroupRecycler(popSelectGroupRecycler, popUtils);
        //限制最大高度的实现，因为RecyclerView没有限制高度属性，需要手动实现
        popSelectHomeRecycler.post(() -> {
            // Runs after layout so row heights are known. With more than 5 homes, the list height
            // becomes the sum of the first 5 attached rows (5 rows of 120 px give 600 px) and the
            // selected home is scrolled to the top; 5 or fewer keep their layout height.
            int itemCount = popSelectHomeRecycler.getAdapter() != null ? popSelectHomeRecycler.getAdapter().getItemCount() : 0;
            if (itemCount > 5) {
                // 只有当项目超过 5 个时才执行这里的代码
                int totalHeight = 0;
                for (int i = 0; i < 5; i++) {    // 只测量前 5 个可见项目
                    View view = popSelectHomeRecycler.getChildAt(i);
                    if (view != null) {
                        totalHeight += view.getHeight();
                    }
                }
                ViewGroup.LayoutParams layoutParams = popSelectHomeRecycler.getLayoutParams();
                layoutParams.height = totalHeight;
                popSelectHomeRecycler.setLayoutParams(layoutParams);
                //默认滚到选中位置
                for (int i = 0; i < homeListData.size(); i++) {
                    if (homeListData.get(i).isSelected()) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) popSelectHomeRecycler.getLayoutManager();
                        // Each selected home scrolls again, so if several were marked, the last
                        // one's position is the one left showing.
                        layoutManager.scrollToPositionWithOffset(i, 0);
                    }
                }
            }
        });
    }

    private void initPopMoreGroupRecycler(RecyclerView popSelectGroupRecycler, PopUtils popUtils) {
        // Takes the group list of the selected home, the last one if several are marked. When no
        // home is marked, no adapter is set and the group list stays as it was.
        List<HomeListBean.DataChild.HomeGroupsChild> groupChildList = null;
        for (int j = 0; j < homeListData.size(); j++) {
            if (homeListData.get(j).isSelected()) {
                //父级选中，子级一定有默认选中
                groupChildList = homeListData.get(j).getHomeGroups();
            }
        }
        if (groupChildList != null) {
            if (homeMoreGroupItemAdapter != null) {
                homeMoreGroupItemAdapter = null;
            }
            popSelectGroupRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            homeMoreGroupItemAdapter = new HomeMoreGroupItemAdapter(groupChildList);
            popSelectGroupRecycler.setAdapter(homeMoreGroupItemAdapter);

            homeMoreGroupItemAdapter.setOnItemClickListener((adapter1, view, i) -> {
                // A group tap commits the choice. The selected home's name, status and id are
                // stored, group i becomes the only selected group there (its name and id are
                // stored too), and all groups of the other homes are cleared.
                for (int j = 0; j < homeListData.size(); j++) {
                    HomeListBean.DataChild dataChild = homeListData.get(j);
                    if (dataChild.isSelected()) {
                        binding.mainHomeNameTv.setText(dataChild.getName());
                        selectHomeName = dataChild.getName();
                        selectHomeMemberStatus = dataChild.getMemberStatus();
                        setHomeName(dataChild.getName());
                        SpUtil.getInstance().putString("select_home_id", String.valueOf(dataChild.getId()));
                        //只有一个选中，其他默认未选中
                        List<HomeListBean.DataChild.HomeGroupsChild> groupsChildList = dataChild.getHomeGroups();
                        for (int k = 0; k < groupsChildList.size(); k++) {
                            HomeListBean.DataChild.HomeGroupsChild groupsChild = groupsChildList.get(k);
                            if (k == i) {
                                groupsChild.setSelected(true);
                                selectGroupName = groupsChild.getName();
                                SpUtil.getInstance().putString("select_home_group_id", String.valueOf(groupsChild.getId()));
                            } else {
                                groupsChild.setSelected(false);
                            }
                        }
                    } else {
                        List<HomeListBean.DataChild.HomeGroupsChild> groupsChildList = dataChild.getHomeGroups();
                        for (HomeListBean.DataChild.HomeGroupsChild groupsChild : groupsChildList) {
                            groupsChild.setSelected(false);
                        }
                    }
                }
                // With the flags set, the device list is reloaded for the new group and the popup
                // closes.
                homeMoreGroupItemAdapter.notifyDataSetChanged();
                //刷新数据
                getHomeDevice();
                popUtils.dismissPopupWindow();
            });
        }
        //限制最大高度的实现，因为RecyclerView没有限制高度属性，需要手动实现
        popSelectGroupRecycler.post(() -> {
            // Same five-row height cap as the home list, then scrolls to the selected group of the
            // selected home.
            int itemCount = popSelectGroupRecycler.getAdapter() != null ? popSelectGroupRecycler.getAdapter().getItemCount() : 0;
            if (itemCount > 5) {
                // 只有当项目超过 5 个时才执行这里的代码
                int totalHeight = 0;
                for (int i = 0; i < 5; i++) {    // 只测量前 5 个可见项目
                    View view = popSelectGroupRecycler.getChildAt(i);
                    if (view != null) {
                        totalHeight += view.getHeight();
                    }
                }
                ViewGroup.LayoutParams layoutParams = popSelectGroupRecycler.getLayoutParams();
                layoutParams.height = totalHeight;
                popSelectGroupRecycler.setLayoutParams(layoutParams);
                //默认滚到选中位置
                for (int j = 0; j < homeListData.size(); j++) {
                    HomeListBean.DataChild dataChild = homeListData.get(j);
                    if (dataChild.isSelected()) {
                        List<HomeListBean.DataChild.HomeGroupsChild> groupsChildList = dataChild.getHomeGroups();
                        for (int k = 0; k < groupsChildList.size(); k++) {
                            HomeListBean.DataChild.HomeGroupsChild groupsChild = groupsChildList.get(k);
                            if (groupsChild.isSelected()) {
                                LinearLayoutManager layoutManager = (LinearLayoutManager) popSelectGroupRecycler.getLayoutManager();
                                layoutManager.scrollToPositionWithOffset(k, 0);
                            }
                        }
                    }
                }
            }
        });
    }

    // </editor-fold>

    /**
     * 显示更多添加功能
     * 扫码添加设备，家庭管理，添加分组
     */
    private void showMoreAddPop() {
        // Offers three entries that post child types 1, 2 and 4 to the MainHomeNewFragment event
        // type; the subscriber of that type acts on them.
        View addLayout = LayoutInflater.from(mContext).inflate(R.layout.base_add_pop_layout, null);
        LinearLayout layout = addLayout.findViewById(R.id.layout);
        RelativeLayout popAddScanLayout = addLayout.findViewById(R.id.addPopScanLayout);
        RelativeLayout popHomeLayout = addLayout.findViewById(R.id.addPopHomeLayout);
        RelativeLayout popAddLayout = addLayout.findViewById(R.id.addPopAddLayout);

        PopUtils popUtils = new PopUtils(addLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Right-aligns the popup under the top bar with a 10 dp margin: x = bar width - popup
        // width - 10 dp, so 1080 - 420 - 30 = 630 px on a 3x screen.
        int xOffset = binding.mainHomeTopLayout.getWidth() - popUtils.getContentView().getMeasuredWidth() - SundryTool.dp2px(10.0F);
        int yOffset = 0;
        // 设置显示的XY
        popUtils.setYX(xOffset, yOffset);
        popUtils.showBottomPop(binding.mainHomeTopLayout);

        popAddScanLayout.setOnClickListener(v -> {
            sendEvent("1");
            popUtils.dismissPopupWindow();
        });

        popHomeLayout.setOnClickListener(v -> {
            sendEvent("2");
            popUtils.dismissPopupWindow();
        });


        popAddLayout.setOnClickListener(v -> {
            sendEvent("4");
            popUtils.dismissPopupWindow();
        });
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="执行刷新动画">
    //开始刷新动画
    //true:正在刷新
    //false:开启刷新
    private boolean startRefreshAnimator() {
        // Built once per spin: a full counter-clockwise turn (360 to 0 degrees) every 700 ms,
        // linear and repeating until stopRefreshAnimator cancels it.
        if (rotationAnimator == null) {
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            rotationAnimator = ObjectAnimator.ofFloat(binding.mainHomeRefreshIv, "rotation", 360.0F, 0.0F);
            rotationAnimator.setDuration(700);
            rotationAnimator.setInterpolator(linearInterpolator);
            rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // The return value lets callers treat a running spin as a refresh already in progress.
        if (rotationAnimator.isRunning()) {
            return true;
        }
        rotationAnimator.start();
        return false;
    }

    private void stopRefreshAnimator() {
        // Cancels and drops the animator so the next start builds a new one; does nothing when no
        // animator exists.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
    }
    // </editor-fold>

    private void sendEvent(String childType) {
        // Posts a MainHomeNewFragment event whose child type tells the subscriber which add-menu
        // entry was picked.
        RxBusBean rxBusBean = new RxBusBean();
        rxBusBean.setType("MainHomeNewFragment");
        rxBusBean.setChildType(childType);
        EventBus.getDefault().post(rxBusBean);
    }

    // <editor-fold defaultstate="collapsed" desc="设备开关设置，详情统一处理">
    private void setDeviceSetting(DeviceItemBean.DataChild dataChild, String type) {
        // Shared path for details and switch taps. Offline devices (any status but 1) only toast
        // and clear the details guard. For online devices the props entry with localIndex "0"
        // supplies the resource category and the JSON state, then the first model check that
        // matches the serial picks the control screen or the switch domain.
        if (dataChild.getStatus() != 1) {
            //设备离线
            ToastUtil.getInstance().toastContent(R.string.text_offlineHint);
            isClickDeviceDetails = false;
            return;
        }
        String deviceSerial = dataChild.getDeviceSerial();
        List<DeviceItemBean.DataChild.PropsChild> propsChildList = dataChild.getProps();
        String deviceName = dataChild.getDeviceName();
        JSONObject switchValueChildObject = null;
        String resourceCategory = "";
        if (propsChildList != null) {
            try {
                // Only the first props entry with localIndex "0" is read. A value that is not JSON
                // leaves switchValueChildObject null after the props error toast, so a switch tap
                // then does nothing further.
                for (DeviceItemBean.DataChild.PropsChild propsChild : propsChildList) {
                    String localIndex = propsChild.getLocalIndex();
                    if (TextUtils.equals(localIndex, "0")) {
                        //第一条属性
                        resourceCategory = propsChild.getResourceCategory();
                        String switchValue = propsChild.getValue();
                        switchValueChildObject = new JSONObject(switchValue);
                        break;
                    }
                }
            } catch (Exception e) {
                ToastUtil.getInstance().toastContent("props error");
            }
        }
        if (ParameterConst.isT3Pid(deviceSerial)) {
            //T3
            if (TextUtils.equals(type, "details")) {
                // Every details branch passes the stored home and group ids plus the cached names,
                // so the control screen works on the same selection as this list.
                T3ControlNewActivity.enterThis(mContext, deviceName, deviceSerial
                        , SpUtil.getInstance().getString("select_home_id")
                        , SpUtil.getInstance().getString("select_home_group_id"), selectHomeName, selectGroupName);
            } else if (TextUtils.equals(type, "switch")) {
                if (switchValueChildObject != null) {
                    try {
                        // Switch flow, repeated in each branch: read the current state under the
                        // model's domain object (optBoolean gives false if the key is absent),
                        // send its opposite as {"value": ...}, and show the new state in the row
                        // first through syncSwitch. A state of true sends {"value":false}. A
                        // missing domain object throws JSONException, which toasts and sends
                        // nothing.
                        JSONObject jsonObject = switchValueChildObject.getJSONObject("Air_Purifier");
                        boolean isSwitch = jsonObject.optBoolean("switch");
                        JSONObject objectSwitch = new JSONObject();
                        objectSwitch.put("value", !isSwitch);

                        syncSwitch(propsChildList, deviceSerial, !isSwitch);

                        setDeviceCommandWrite(!isSwitch, dataChild, objectSwitch.toString(), deviceSerial, "0", resourceCategory, "Air_Purifier", "switch");
                    } catch (JSONException e) {
                        ToastUtil.getInstance().toastContent("props error");
                    }
                }
            }
        } else if (ParameterConst.isT3ProPid(deviceSerial)) {
            //T3Pro
            if (TextUtils.equals(type, "details")) {
                T3ProControlNewActivity.enterThis(mContext, deviceName, deviceSerial
                        , SpUtil.getInstance().getString("select_home_id")
                        , SpUtil.getInstance().getString("select_home_group_id"), selectHomeName, selectGroupName);
            } else if (TextUtils.equals(type, "switch")) {
                if (switchValueChildObject != null) {
                    try {
                        // T3Pro uses the same Air_Purifier domain and prop path as T3.
                        JSONObject jsonObject = switchValueChildObject.getJSONObject("Air_Purifier");
                        boolean isSwitch = jsonObject.optBoolean("switch");
                        JSONObject objectSwitch = new JSONObject();
                        objectSwitch.put("value", !isSwitch);

                        syncSwitch(propsChildList, deviceSerial, !isSwitch);

                        setDeviceCommandWrite(!isSwitch, dataChild, objectSwitch.toString(), deviceSerial, "0", resourceCategory, "Air_Purifier", "switch");
                    } catch (JSONException e) {
                        ToastUtil.getInstance().toastContent("props error");
                    }
                }
            }
        } else if (ParameterConst.isT2Pid(deviceSerial) || ParameterConst.isT2ProPid(deviceSerial) || ParameterConst.isT2MaxPid(deviceSerial)) {
            //T2
            if (TextUtils.equals(type, "details")) {
                // T2, T2Pro and T2Max share one control screen and the Air_Purifier switch domain.
                T2ControlNewActivity.enterThis(mContext, deviceName, dataChild.getDeviceSerial()
                        , SpUtil.getInstance().getString("select_home_id")
                        , SpUtil.getInstance().getString("select_home_group_id"), selectHomeName, selectGroupName);
            } else if (TextUtils.equals(type, "switch")) {
                if (switchValueChildObject != null) {
                    try {
                        JSONObject jsonObject = switchValueChildObject.getJSONObject("Air_Purifier");
                        boolean isSwitch = jsonObject.optBoolean("switch");
                        JSONObject objectSwitch = new JSONObject();
                        objectSwitch.put("value", !isSwitch);

                        syncSwitch(propsChildList, deviceSerial, !isSwitch);

                        setDeviceCommandWrite(!isSwitch, dataChild, objectSwitch.toString(), deviceSerial, "0", resourceCategory, "Air_Purifier", "switch");
                    } catch (JSONException e) {
                        ToastUtil.getInstance().toastContent("props error");
                    }
                }
            }
        } else if (ParameterConst.isK3Pid(deviceSerial)) {
            //K3
            if (TextUtils.equals(type, "details")) {
                // K3, and K2 below, follow the same pattern as the T models, including the
                // Air_Purifier domain.
                K3ControlNewActivity.enterThis(mContext, deviceName, dataChild.getDeviceSerial()
                        , SpUtil.getInstance().getString("select_home_id")
                        , SpUtil.getInstance().getString("select_home_group_id"), selectHomeName, selectGroupName);
            } else if (TextUtils.equals(type, "switch")) {
                if (switchValueChildObject != null) {
                    try {
                        JSONObject jsonObject = switchValueChildObject.getJSONObject("Air_Purifier");
                        boolean isSwitch = jsonObject.optBoolean("switch");
                        JSONObject objectSwitch = new JSONObject();
                        objectSwitch.put("value", !isSwitch);

                        syncSwitch(propsChildList, deviceSerial, !isSwitch);

                        setDeviceCommandWrite(!isSwitch, dataChild, objectSwitch.toString(), deviceSerial, "0", resourceCategory, "Air_Purifier", "switch");
                    } catch (JSONException e) {
                        ToastUtil.getInstance().toastContent("props error");
                    }
                }
            }
        } else if (ParameterConst.isK2Pid(deviceSerial)) {
            //K2
            if (TextUtils.equals(type, "details")) {
                K2ControlNewActivity.enterThis(mContext, deviceName, dataChild.getDeviceSerial()
                        , SpUtil.getInstance().getString("select_home_id")
                        , SpUtil.getInstance().getString("select_home_group_id"), selectHomeName, selectGroupName);
            } else if (TextUtils.equals(type, "switch")) {
                if (switchValueChildObject != null) {
                    try {
                        JSONObject jsonObject = switchValueChildObject.getJSONObject("Air_Purifier");
                        boolean isSwitch = jsonObject.optBoolean("switch");
                        JSONObject objectSwitch = new JSONObject();
                        objectSwitch.put("value", !isSwitch);

                        syncSwitch(propsChildList, deviceSerial, !isSwitch);

                        setDeviceCommandWrite(!isSwitch, dataChild, objectSwitch.toString(), deviceSerial, "0", resourceCategory, "Air_Purifier", "switch");
                    } catch (JSONException e) {
                        ToastUtil.getInstance().toastContent("props error");
                    }
                }
            }
        } else if (ParameterConst.isG2Pid(deviceSerial)) {
            //G2
            if (TextUtils.equals(type, "details")) {
                G2ControlNewActivity.enterThis(mContext, deviceName, dataChild.getDeviceSerial()
                        , SpUtil.getInstance().getString("select_home_id")
                        , SpUtil.getInstance().getString("select_home_group_id"), selectHomeName, selectGroupName);
            } else if (TextUtils.equals(type, "switch")) {
                if (switchValueChildObject != null) {
                    // 获取 "Humidifier" 子对象
                    try {
                        // The G2, G2Pro, G1 and F4 branches keep their switch under the Humidifier
                        // object instead of Air_Purifier.
                        JSONObject jsonObject = switchValueChildObject.getJSONObject("Humidifier");
                        boolean isSwitch = jsonObject.optBoolean("switch");
                        JSONObject objectSwitch = new JSONObject();
                        objectSwitch.put("value", !isSwitch);

                        syncSwitch(propsChildList, deviceSerial, !isSwitch);

                        setDeviceCommandWrite(!isSwitch, dataChild, objectSwitch.toString(), deviceSerial, "0", resourceCategory, "Humidifier", "switch");
                    } catch (JSONException e) {
                        ToastUtil.getInstance().toastContent("props error");
                    }
                }
            }
        } else if (ParameterConst.isG2ProPid(deviceSerial)) {
            //G2Pro
            if (TextUtils.equals(type, "details")) {
                G2ProControlNewActivity.enterThis(mContext, deviceName, dataChild.getDeviceSerial()
                        , SpUtil.getInstance().getString("select_home_id")
                        , SpUtil.getInstance().getString("select_home_group_id"), selectHomeName, selectGroupName);
            } else if (TextUtils.equals(type, "switch")) {
                if (switchValueChildObject != null) {
                    // 获取 "Humidifier" 子对象
                    try {
                        JSONObject jsonObject = switchValueChildObject.getJSONObject("Humidifier");
                        boolean isSwitch = jsonObject.optBoolean("switch");
                        JSONObject objectSwitch = new JSONObject();
                        objectSwitch.put("value", !isSwitch);

                        syncSwitch(propsChildList, deviceSerial, !isSwitch);

                        setDeviceCommandWrite(!isSwitch, dataChild, objectSwitch.toString(), deviceSerial, "0", resourceCategory, "Humidifier", "switch");
                    } catch (JSONException e) {
                        ToastUtil.getInstance().toastContent("props error");
                    }
                }
            }
        } else if (ParameterConst.isG1Pid(deviceSerial)) {
            //G1
            if (TextUtils.equals(type, "details")) {
                G1ControlNewActivity.enterThis(mContext, deviceName, dataChild.getDeviceSerial()
                        , SpUtil.getInstance().getString("select_home_id")
                        , SpUtil.getInstance().getString("select_home_group_id"), selectHomeName, selectGroupName);
            } else if (TextUtils.equals(type, "switch")) {
                if (switchValueChildObject != null) {
                    // 获取 "Humidifier" 子对象
                    try {
                        JSONObject jsonObject = switchValueChildObject.getJSONObject("Humidifier");
                        boolean isSwitch = jsonObject.optBoolean("switch");
                        JSONObject objectSwitch = new JSONObject();
                        objectSwitch.put("value", !isSwitch);

                        syncSwitch(propsChildList, deviceSerial, !isSwitch);

                        setDeviceCommandWrite(!isSwitch, dataChild, objectSwitch.toString(), deviceSerial, "0", resourceCategory, "Humidifier", "switch");
                    } catch (JSONException e) {
                        ToastUtil.getInstance().toastContent("props error");
                    }
                }
            }
        } else if (ParameterConst.isF4Pid(deviceSerial)) {
            //F4
            if (TextUtils.equals(type, "details")) {
                F4ControlNewActivity.enterThis(mContext, deviceName, dataChild.getDeviceSerial()
                        , SpUtil.getInstance().getString("select_home_id")
                        , SpUtil.getInstance().getString("select_home_group_id"), selectHomeName, selectGroupName);
            } else if (TextUtils.equals(type, "switch")) {
                if (switchValueChildObject != null) {
                    // 获取 "Humidifier" 子对象
                    try {
                        JSONObject jsonObject = switchValueChildObject.getJSONObject("Humidifier");
                        boolean isSwitch = jsonObject.optBoolean("switch");
                        JSONObject objectSwitch = new JSONObject();
                        objectSwitch.put("value", !isSwitch);

                        syncSwitch(propsChildList, deviceSerial, !isSwitch);

                        setDeviceCommandWrite(!isSwitch, dataChild, objectSwitch.toString(), deviceSerial, "0", resourceCategory, "Humidifier", "switch");
                    } catch (JSONException e) {
                        ToastUtil.getInstance().toastContent("props error");
                    }
                }
            }
        }
        // Reached by every online path, including a serial that matches no model check, where
        // nothing else happens.
        isClickDeviceDetails = false;
    }

    private void setDeviceCommandWrite(boolean isSwitch, DeviceItemBean.DataChild dataChild, String value, String deviceSerial, String localIndex, String resourceCategory, String domainIdentifier, String propIdentifier) {
        // Sends the prepared JSON as a PUT body, with serial, local index, resource category,
        // domain and prop as arguments. isSwitch is the new state already shown in the row, so a
        // server error or a failed call writes back its opposite (the pre-tap state), and a
        // success schedules a device reload 100 ms later.
        RequestBody commandWriteRequestBody = RequestBody.create(MediaType.parse("application/json"), value);
        // PUT请求需要的参数拼接
        HashMap<String, String> arguments = new HashMap<>();
        arguments.put("deviceSerial", deviceSerial);
        arguments.put("localIndex", localIndex);
        arguments.put("resourceCategory", resourceCategory);
        arguments.put("domainIdentifier", domainIdentifier);
        arguments.put("propIdentifier", propIdentifier);

        RetrofitUtil.put(mContext, arguments, "https://iot.vendor.example/api/resource/v3/device/otap/prop", commandWriteRequestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onHideLoading(String msg) {

            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
                // Only switch writes are reverted, restoring the pre-tap state in the row.
                if (TextUtils.equals("switch", propIdentifier)) {
                    List<DeviceItemBean.DataChild.PropsChild> propsChildList = dataChild.getProps();
                    syncSwitch(propsChildList, deviceSerial, !isSwitch);
                }
            }

            @Override
            public void onSuccess(String value) {
                try {
                    if (TextUtils.equals("switch", propIdentifier)) {
                        // openTimeHandler does nothing unless the gate is up, so it is raised
                        // first; the 100 ms delay brings the server's state into the row soon
                        // after the write and restarts the 10-second cycle from here.
                        isRefreshDeviceList = true;
                        openTimeHandler(100);
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseWriteError"));
                }
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                if (TextUtils.equals("switch", propIdentifier)) {
                    List<DeviceItemBean.DataChild.PropsChild> propsChildList = dataChild.getProps();
                    syncSwitch(propsChildList, deviceSerial, !isSwitch);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void syncSwitch(List<DeviceItemBean.DataChild.PropsChild> propsChildList, String deviceSerial, boolean isSwitch) {
        // Writes a switch state into one device's cached props JSON and redraws its row. It edits
        // the first props entry with localIndex "0", under Air_Purifier for T and K serials or
        // Humidifier for G and F serials; serials of other families change nothing. Any parse
        // problem, a null props list included, ends in the parseSwitchError toast.
        try {
            for (DeviceItemBean.DataChild.PropsChild propsChild : propsChildList) {
                String localIndex = propsChild.getLocalIndex();
                if (TextUtils.equals(localIndex, "0")) {
                    //第一条属性
                    String switchValue = propsChild.getValue();
                    JSONObject switchValueChildObject = new JSONObject(switchValue);
                    if (ParameterConst.isTPid(deviceSerial) || ParameterConst.isKPid(deviceSerial)) {
                        JSONObject jsonObject = switchValueChildObject.getJSONObject("Air_Purifier");
                        jsonObject.put("switch", isSwitch);
                        switchValueChildObject.put("Air_Purifier", jsonObject);
                        propsChild.setValue(switchValueChildObject.toString());
                        // The row is found by serial, so the right row is redrawn even if the list
                        // was reloaded after the tap.
                        homeDeviceNewItemAdapter.notifyItemChanged(findDevicePosition(deviceSerial));
                    } else if (ParameterConst.isGPid(deviceSerial) || ParameterConst.isFPid(deviceSerial)) {
                        JSONObject jsonObject = switchValueChildObject.getJSONObject("Humidifier");
                        jsonObject.put("switch", isSwitch);
                        switchValueChildObject.put("Humidifier", jsonObject);
                        propsChild.setValue(switchValueChildObject.toString());
                        homeDeviceNewItemAdapter.notifyItemChanged(findDevicePosition(deviceSerial));
                    }
                    break;
                }
            }
        } catch (Exception e) {
            ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_errorValue), "parseSwitchError"));
        }
    }

    private int findDevicePosition(String deviceSerial) {
        // Returns the first row whose serial matches, else switchItemPosition; a serial missing
        // from a reloaded list therefore redraws the row of the last switch tap.
        for (int i = 0; i < homeDeviceBeans.size(); i++) {
            if (TextUtils.equals(homeDeviceBeans.get(i).getDeviceSerial(), deviceSerial)) {
                return i;
            }
        }
        return switchItemPosition;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="定位获取当前位置信息，和天气信息">

    private void initApplyLocationPermission(boolean isGetData) {
        // Each call opens a new weather log session before anything else. With both location
        // permissions granted it goes straight to the location request; otherwise it prompts only
        // when isGetData is true (taps and refresh), and on the automatic first load it just logs
        // and ends the session.
        addWeatherLog(true, false, "");
        ArrayList<String> permissionList = new ArrayList<>();
        permissionList.add("android.permission.ACCESS_FINE_LOCATION");
        permissionList.add("android.permission.ACCESS_COARSE_LOCATION");
        if (XXPermissions.isGranted(mContext, permissionList)) {
            addWeatherLog(false, false, "定位权限已获取");
            getLongitudeLatitude();
        } else {
            if (isGetData) {
                addWeatherLog(false, false, "定位权限未获取");
                PermissionUtils permissionUtils = new PermissionUtils(mContext);
                permissionUtils.setCallBack(new PermissionUtils.CallBack() {
                    @Override
                    public void onGrant() {
                        addWeatherLog(false, false, "定位权限已获取");
                        LogUtils.log(LogUtils.Type.D, "Test->", "MainHome权限申请");
                        getLongitudeLatitude();
                    }

                    @Override
                    public void onDenied(List<String> denied) {
                        addWeatherLog(false, false, "定位权限获取失败");
                        addWeatherLog(false, true, "");
                        ToastUtil.getInstance().toastContent(String.format(mContext.getString(R.string.text_permission), mContext.getString(R.string.text_location_permission)));
                        // A denial ends the log session, names the needed permission in a toast
                        // and stops the refresh spin.
                        stopRefreshAnimator();
                    }
                });
                // Starts the request for both permissions; the outcome arrives in the callback
                // above.
                permissionUtils.setPermission(permissionList);
            } else {
                addWeatherLog(false, false, "自动更新数据_定位权限未获取");
                addWeatherLog(false, true, "");
            }
        }
    }

    private void getLongitudeLatitude() {
        // 首先检查定位服务是否可用
        if (!isLocationEnabled(mContext)) {
            showHintLocationEnabled(binding.layout_2);
            stopRefreshAnimator();
            return;
        }
        showLoading("");
        // Returns early without restarting when the refresh tap already started the spin.
        startRefreshAnimator();
        addWeatherLog(false, false, "开始请求定位数据");
        // Clearing first keeps a single pending timeout even when a previous request is still
        // waiting.
        locationTimeoutHandler.removeCallbacksAndMessages(null);
        locationTimeoutHandler.sendEmptyMessageDelayed(0, 5000);

        if (locationManager != null && locationListener != null) {
            // 移除之前的监听器
            locationManager.removeUpdates(locationListener);
        }
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

        // Listener for this request only: the first reading cancels the timeout and, while the
        // activity is alive, is used and unregisters the listener so no further updates arrive.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                addWeatherLog(false, false, "定位数据请求成功");
                locationTimeoutHandler.removeCallbacksAndMessages(null);
                hideLoading();
                FragmentActivity lifecycleOwner = getActivity();
                // When the activity is finishing or gone, the reading is dropped and updates stay
                // registered until the next request or onDestroy removes the listener.
                if (lifecycleOwner != null && !lifecycleOwner.isFinishing()) {
                    double latitude = location.getLatitude(); // 纬度
                    double longitude = location.getLongitude(); // 经度
                    // 这里可以使用经纬度信息进行后续操作
                    setLocationDataAndWeatherData(latitude, longitude);
                    // 获取到数据后移除更新
                    locationManager.removeUpdates(this);
                }
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle b) {
                LogUtils.log(LogUtils.Type.D, "Test->", "");
            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {
                LogUtils.log(LogUtils.Type.D, "Test->", "");
            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {
                LogUtils.log(LogUtils.Type.D, "Test->", "");
            }
        };

        // 优先尝试使用网络定位
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // Minimum time 0 and distance 0 ask for updates as soon as the provider has them; the
            // listener removes itself after the first usable one.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0.0f, locationListener);
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0.0f, locationListener);
        } else {
            // 如果都不可用，则提示用户开启定位服务
            ToastUtil.getInstance().toastContent(R.string.text_locationFailed);
            // The 5-second timeout armed above is still pending here, so a saved point is used
            // when one exists.
            addWeatherLog(false, false, "定位服务不可用");
            addWeatherLog(false, true, "");
            stopRefreshAnimator();
            hideLoading();
        }
    }

    /**
     * Runs 5 s after a location request unless a reading cancelled it. With a saved Location it
     * reuses that point; with none it ends the log session, toasts and stops the spin. It does not
     * unregister the listener, so a later reading still runs its own lookup.
     */
    private Handler locationTimeoutHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                addWeatherLog(false, false, "当前定位已超时_上次定位数据：" + SpUtil.getInstance().getString("Location"));
                String location = SpUtil.getInstance().getString("Location");
                if (!StringUtil.isBlank(location)) {
                    // Comma format first, with index 0 longitude and index 1 latitude. A value
                    // without a comma fails on index 1 and is read again with '-' as separator,
                    // then saved back in comma form.
                    try {
                        double latitude = Double.parseDouble(location.split(",")[1]);
                        double longitude = Double.parseDouble(location.split(",")[0]);
                        // 这里可以使用经纬度信息进行后续操作
                        setLocationDataAndWeatherData(latitude, longitude);
                    } catch (Exception e) {
                        double latitude = Double.parseDouble(location.split("-")[1]);
                        double longitude = Double.parseDouble(location.split("-")[0]);
                        // 这里可以使用经纬度信息进行后续操作
                        setLocationDataAndWeatherData(latitude, longitude);
                        SpUtil.getInstance().putString("Location", location.split("-")[0] + ","
                                + location.split("-")[1]);
                    }
                } else {
                    addWeatherLog(false, true, "");
                    ToastUtil.getInstance().toastContent(mContext.getString(R.string.text_errorLocation));
                    stopRefreshAnimator();
                }
            }
        }
    };

    private void setLocationDataAndWeatherData(double latitude, double longitude) {
        // Turns a point into a district name; the callback shows it, saves the point and fetches
        // weather. A blank name from a failed or timed-out lookup still saves the point and
        // fetches weather.
        getAddressFromLocation(mContext, latitude, longitude, new CallBackListener() {
            @Override
            public void onCallBack(Object callBackValue) {
                try {
                    // A null activity throws here and lands in the catch, which stops the spin and
                    // logs.
                    if (!getActivity().isFinishing()) {
                        String address = (String) callBackValue;
                        addWeatherLog(false, false, "设置定位数据：" + address + "-" + latitude + "-" + longitude);
                        binding.mainHomeLocationTv.setText(address);
                        // Saved longitude first; the timeout handler and getWeatherDataHttp both
                        // read it in that order.
                        SpUtil.getInstance().putString("Location", longitude + "," + latitude);
                        //请求天气数据
                        getWeatherDataHttp();
                    }
                } catch (Exception e) {
                    stopRefreshAnimator();
                    addWeatherLog(false, false, "setLocationDataAndWeatherData_报错：" + e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * 通过经度纬度获取当前位置信息
     */
    public void getAddressFromLocation(Context context, final double latitude, final double longitude, CallBackListener callBackListener) {
        // 获取Geocoder实例
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        // Results reach callBackListener through mainHandler. A 10-second fallback is posted first
        // with ""; each result path posts a runnable that clears all pending mainHandler work,
        // fallback included, before calling back. API 33 and up use the listener form of Geocoder;
        // older versions run the blocking call on a new thread.
        try {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callBackListener.onCallBack("");
                }
            }, 10 * 1000L);

            // 判断 Android 版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 及以上版本使用异步方法
                geocoder.getFromLocation(latitude, longitude, 1, new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(@NonNull List<Address> addresses) {
                        addWeatherLog(false, false, "经纬度转地址_onGeocode：" + addresses);
                        // Only the first address is used: the sub-locality goes to the callback
                        // and into districtAddress, while cityAddress joins admin area, locality
                        // and sub-locality with spaces.
                        if (!addresses.isEmpty()) {
                            Address address = addresses.get(0);
                            String province = address.getAdminArea(); // 省
                            String city = address.getLocality(); // 市
                            String streetName = address.getSubLocality(); // 区县
                            SpUtil.getInstance().putString("cityAddress", province + " " + city + " " + streetName);
                            SpUtil.getInstance().putString("districtAddress", streetName);
                            // Posted through mainHandler so the callback runs there, where it
                            // updates views.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mainHandler.removeCallbacksAndMessages(null);
                                    callBackListener.onCallBack(streetName);
                                }
                            });
                        } else {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mainHandler.removeCallbacksAndMessages(null);
                                    callBackListener.onCallBack("");
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        Geocoder.GeocodeListener.super.onError(errorMessage);
                        addWeatherLog(false, false, "经纬度转地址_onError：" + errorMessage);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mainHandler.removeCallbacksAndMessages(null);
                                callBackListener.onCallBack("");
                            }
                        });
                    }
                });
            } else {
                // Android 12 及以下版本使用同步方法
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // On older versions a null or empty result, or a finishing activity, posts
                        // nothing, so the 10-second fallback delivers "".
                        try {
                            if (!getActivity().isFinishing()) {
                                List<android.location.Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                                addWeatherLog(false, false, "经纬度转地址_getFromLocation：" + addresses);
                                if (addresses != null && !addresses.isEmpty()) {
                                    android.location.Address address = addresses.get(0);
                                    String province = address.getAdminArea(); // 省
                                    String city = address.getLocality(); // 市
                                    String streetName = address.getSubLocality(); // 区县
                                    SpUtil.getInstance().putString("cityAddress", province + " " + city + " " + streetName);
                                    SpUtil.getInstance().putString("districtAddress", streetName);

                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mainHandler.removeCallbacksAndMessages(null);
                                            callBackListener.onCallBack(streetName);
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            addWeatherLog(false, false, "getFromLocation_报错：" + e.getLocalizedMessage());
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mainHandler.removeCallbacksAndMessages(null);
                                    callBackListener.onCallBack("");
                                }
                            });
                        }
                    }
                }).start();
            }
        } catch (Exception e) {
            // Anything thrown while setting up the lookup reports "" at once.
            addWeatherLog(false, false, "getAddressFromLocation_报错：" + e.getLocalizedMessage());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mainHandler.removeCallbacksAndMessages(null);
                    callBackListener.onCallBack("");
                }
            });
        }
    }

    private void getWeatherDataHttp() {
        // Fetches realtime weather for the saved point. The point is saved back in comma form and
        // placed in the URL as longitude then latitude, with ParameterConst.key2 as the key.
        addWeatherLog(false, false, "开始请求天气数据");
        String location = SpUtil.getInstance().getString("Location");
        if (StringUtil.isBlank(location)) {
            return;
        }
        String[] locationArray;
        try {
            locationArray = location.split(",");
        } catch (Exception e) {
            locationArray = location.split("-");
        }
        SpUtil.getInstance().putString("Location", locationArray[0] + ","
                + locationArray[1]);
        String url = String.format("https://api.caiyunapp.com/v2.6/%s/%s,%s/realtime",
                ParameterConst.key2, locationArray[0], locationArray[1]);

        // onHideLoading stops the spin, so the refresh icon turns until this request finishes.
        RetrofitUtil.get(mContext, false, url, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                LogUtils.log(LogUtils.Type.D, "Test->", "天气接口开始调用");
            }

            @Override
            public void onHideLoading(String msg) {
                stopRefreshAnimator();
            }


            @Override
            public void onSuccess(String value) {
                addWeatherLog(false, false, "天气接口调用成功" + value);
                addWeatherLog(false, true, "");
                try {
                    // The raw JSON is cached before parsing, so the tiles open their detail
                    // screens even if parsing below fails.
                    SpUtil.getInstance().putString("weatherNewData", value);
                    WeatherNewDataBean weatherNewDataBean = JSONUtils.toObjectClass(value, WeatherNewDataBean.class);
                    WeatherNewDataBean.ResultDTO resultDTO = weatherNewDataBean.getResult();
                    // Missing result or realtime objects leave the tiles untouched; any other
                    // parse problem is only logged.
                    if (resultDTO != null) {
                        WeatherNewDataBean.ResultDTO.RealtimeDTO realtimeDTO = resultDTO.getRealtime();
                        if (realtimeDTO != null) {
                            //温度
                            int temperature = realtimeDTO.getTemperature().intValue();
                            // Temperature is truncated to an int, so 26.8 shows as 26 before the
                            // unit string.
                            binding.mainHomeTempTv.setText(temperature + getString(R.string.text_celsius));

                            //湿度
                            double wetValue = BigDecimal.valueOf(realtimeDTO.getHumidity()).multiply(BigDecimal.valueOf(100)).doubleValue();
                            // Humidity arrives as a fraction, is scaled by 100 through BigDecimal
                            // and then truncated: 0.63 becomes 63.0 and shows 63.
                            binding.mainHomeHumidityTv.setText(String.valueOf((int) wetValue));
                            binding.mainHomeHumidityProgressVie.setCurrentProgressValue((int) (wetValue));

                            //PM2.5
                            WeatherNewDataBean.ResultDTO.RealtimeDTO.AirQualityDTO airQualityDTO = realtimeDTO.getAir_quality();
                            if (airQualityDTO != null) {
                                WeatherNewDataBean.ResultDTO.RealtimeDTO.AirQualityDTO.AqiDTO aqiDTO = airQualityDTO.getAqi();
                                if (aqiDTO != null) {
                                    int aqi = aqiDTO.getChn();
                                    binding.mainHomeAqiTv.setText(String.valueOf(aqi));
                                    // The AQI progress is the value as a percent of 500: 75 gives
                                    // 15 and 500 gives 100.
                                    float value2 = (float) aqi / 500f * 100;
                                    binding.mainHomeAqiProgressVie.setCurrentProgressValue((int) value2);
                                }
                            }

                            //天气代码 "CLEAR_DAY"
                            String weatherCode = realtimeDTO.getSkycon();
                            // Receives the truncated temperature, which the heat check on the
                            // posted weather event uses.
                            setWeatherCodeIv(weatherCode, temperature);
                        }
                    }
                } catch (Exception e) {
                    //处理异常
                    LogUtils.log(LogUtils.Type.E, "Test->", "天气数据解析失败");
                }
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                addWeatherLog(false, false, "天气接口调用失败" + "1:" + code + "-" + msg);
                addWeatherLog(false, true, "");
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                LogUtils.log(LogUtils.Type.D, "Test->", "天气接口调用失败:" + code + "-" + msg);
                addWeatherLog(false, false, "天气接口调用失败" + "2:" + code + "-" + msg);
                addWeatherLog(false, true, "");
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    private void addWeatherLog(boolean isStart, boolean isEnd, String msg) {
        // Three modes for the weather log: isStart resets all log flags, turns weather logging on
        // and creates a new daily file; isEnd appends the closing line; otherwise msg is appended.
        // Appends happen only while ParameterConst.isWeatherLogMsg is true.
        if (isStart) {
            ParameterConst.falseLogMsg();
            ParameterConst.isWeatherLogMsg = true;
            String dailyLogFileName = LogSaveUtils.createDailyLogFileName("天气刷新");
            ParameterConst.currentWeatherLogName = dailyLogFileName;
            ParameterConst.createLogFile("refreshWeatherData", dailyLogFileName, false);
            if (ParameterConst.isWeatherLogMsg) {
                ParameterConst.addLogMsg("refreshWeatherData", ParameterConst.currentWeatherLogName, "天气开始刷新", false);
            }
        } else if (isEnd) {
            if (ParameterConst.isWeatherLogMsg) {
                ParameterConst.addLogMsg("refreshWeatherData", ParameterConst.currentWeatherLogName, "本次刷新动作结束", true);
            }
        } else {
            if (ParameterConst.isWeatherLogMsg) {
                ParameterConst.addLogMsg("refreshWeatherData", ParameterConst.currentWeatherLogName, msg, false);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void setWeatherCodeIv(String weatherCode, int temperature) {
        // Maps the skycon code to a label and icon, then posts a mainWeather event whose content
        // groups the code. Haze, sand, dust and wind get icon 0 and hide the icon; an unknown code
        // clears the label, hides the icon and posts empty content.
        String weather = "";
        int weatherId = 0;
        switch (weatherCode) {
            //晴天
            case "CLEAR_DAY":
            case "CLEAR_NIGHT":
                weatherId = R.mipmap.ic_weather_3;
                weather = getString(R.string.text_weatherValue1);
                break;
            //多云
            case "PARTLY_CLOUDY_DAY":
            case "PARTLY_CLOUDY_NIGHT":
                weatherId = R.mipmap.ic_weather_1;
                weather = getString(R.string.text_weatherValue2);
                break;
            //阴天
            case "CLOUDY":
                weatherId = R.mipmap.ic_weather_7;
                weather = getString(R.string.text_weatherValue3);
                break;
            // 雾霾
            case "LIGHT_HAZE":
            case "MODERATE_HAZE":
            case "HEAVY_HAZE":
                weatherId = 0;
                weather = getString(R.string.text_weatherValue4);
                break;
            //雨天
            case "LIGHT_RAIN":
            case "MODERATE_RAIN":
            case "STORM_RAIN":
            case "HEAVY_RAIN":
                weatherId = R.mipmap.ic_weather_8;
                weather = getString(R.string.text_weatherValue5);
                break;
            //雪
            case "LIGHT_SNOW":
            case "MODERATE_SNOW":
            case "STORM_SNOW":
            case "HEAVY_SNOW":
                weatherId = R.mipmap.ic_weather_2;
                weather = getString(R.string.text_weatherValue7);
                break;
            // 沙尘
            case "SAND":
                weatherId = 0;
                weather = getString(R.string.text_weatherValue9);
                break;
            // 灰尘
            case "DUST":
                weatherId = 0;
                weather = getString(R.string.text_weatherValue8);
                break;
            // 雾
            case "FOG":
                weatherId = R.mipmap.ic_weather_6;
                weather = getString(R.string.text_weatherValue6);
                break;
            // 风
            case "WIND":
                weatherId = 0;
                weather = getString(R.string.text_weatherValue10);
                break;
            default:
                //其他天气
                break;
        }
        binding.mainHomeWeatherTv.setText(weather);

        //默认隐藏
        if (weatherId != 0) {
            binding.mainHomeWeatherIv.setImageResource(weatherId);
            binding.mainHomeWeatherIv.setVisibility(View.VISIBLE);
        } else {
            binding.mainHomeWeatherIv.setVisibility(View.GONE);
        }

        // Starts with empty content so codes outside the second switch still post an event.
        RxBusBean rxBusBean = new RxBusBean();
        rxBusBean.setType("MainHomeNewFragment");
        rxBusBean.setChildType("mainWeather");
        rxBusBean.setContent("");

        // Content 1 for clear or partly cloudy day, 2 for clear or partly cloudy night and cloudy,
        // 3 for haze, sand, dust, fog and wind, 4 for rain and snow; the first two become 5 above
        // 35 degrees. CLEAR_DAY at 36 posts 5, at 35 posts 1.
        switch (weatherCode) {
            //晴天
            case "CLEAR_DAY":
            case "PARTLY_CLOUDY_DAY":
                if (temperature > 35) {
                    rxBusBean.setContent("5");
                } else {
                    rxBusBean.setContent("1");
                }
                break;
            case "CLEAR_NIGHT":
            case "PARTLY_CLOUDY_NIGHT":
            case "CLOUDY":
                //阴天
                if (temperature > 35) {
                    rxBusBean.setContent("5");
                } else {
                    rxBusBean.setContent("2");
                }
                break;
            // 雾霾
            case "LIGHT_HAZE":
            case "MODERATE_HAZE":
            case "HEAVY_HAZE":
            case "SAND":
            case "DUST":
            case "FOG":
            case "WIND":
                rxBusBean.setContent("3");
                break;
            //雨天
            case "LIGHT_RAIN":
            case "MODERATE_RAIN":
            case "STORM_RAIN":
            case "HEAVY_RAIN":
            case "LIGHT_SNOW":
            case "MODERATE_SNOW":
            case "STORM_SNOW":
            case "HEAVY_SNOW":
                rxBusBean.setContent("4");
                break;
            default:
                break;
        }
        EventBus.getDefault().post(rxBusBean);
    }
    // </editor-fold>

    /**
     * 设置消息未读数量
     */
    @SuppressLint("SetTextI18n")
    public void setMsgReadCount(int msgCount) {
        // Shows the unread badge only for counts above 0 and caps the text at 99: 7 shows 7, 150
        // shows 99, and 0 or less hides it. Any exception while updating the badge is only logged.
        try {
            binding.topTitleNumberCount.setText("");
            if (msgCount > 0) {
                binding.topTitleNumberCount.setVisibility(View.VISIBLE);
            } else {
                binding.topTitleNumberCount.setVisibility(View.GONE);
            }
            String msgCountEnd = "";
            msgCountEnd = String.valueOf(msgCount);
            if (msgCount > 99) {
                msgCountEnd = "99";
            }
            binding.topTitleNumberCount.setText(msgCountEnd);
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
    }

}

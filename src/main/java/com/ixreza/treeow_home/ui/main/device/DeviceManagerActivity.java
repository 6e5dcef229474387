/*
 * Shows homes as a top tab row, the chosen home's groups as a second tab row, and the chosen
 * group's devices in a list, with each level fetched by POST through RetrofitUtil. Loading the
 * home list rebuilds the home tabs, which rebuild the group tabs, which request the device page.
 * The saved tab positions let a reload land on the same home and group. Tapping a device fetches
 * its details, opens the detail screen that matches the serial's model check, and starts a handler
 * loop that keeps refetching details and posting each raw response on EventBus. Refresh events
 * only set a flag, and the reload runs in the next onResume.
 */
package com.ixreza.treeow_home.ui.main.device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.adapter.device.DeviceManagerItemAdapter;
import com.ixreza.treeow_home.common.bean.DeviceDetailsBean;
import com.ixreza.treeow_home.common.bean.DeviceItemBean;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.bean.home.HomeListBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.ActivityCollector;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.databinding.ActivityDeviceManagerBinding;
import com.ixreza.treeow_home.ui.main.control.newui.f4.F4DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g1.G1DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2.G2DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.g2pro.G2ProDeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.k2.K2DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.k3.K3DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t2.T2DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3.T3DeviceDetailsNewActivity;
import com.ixreza.treeow_home.ui.main.control.newui.t3pro.T3ProDeviceDetailsNewActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description : 设备管理列表
 */
public class DeviceManagerActivity extends BaseActivity {

    private ActivityDeviceManagerBinding binding;

    /**
     * Backing list handed to the adapter in initList. It is only cleared and refilled in place, so
     * the adapter and the click handler always see the same instance.
     */
    private ArrayList<DeviceItemBean.DataChild> dataChildren = new ArrayList<>();

    private DeviceManagerItemAdapter deviceManagerItemAdapter;

    /**
     * Ids of the home and group in use. They are passed as strings to the detail screen when a
     * device is opened.
     */
    private int selectHomeId = 0;
    private int selectGroupId = 0;
    /**
     * Tab indexes remembered across rebuilds, where -1 means no choice yet. Picking a home resets
     * the group index to -1, so the new home opens on its first group.
     */
    private int selectHomePosition = -1;
    private int selectGroupPosition = -1;
    /**
     * Names of the chosen home and group. They are joined as "home-group" for the detail screen's
     * label, each shortened through SundryTool.getTextLimitLength with 3.
     */
    private String homeName;
    private String groupName;

    /**
     * Latest device details parsed in getDeviceDetails. This object is handed to the detail screen
     * when one is opened.
     */
    private DeviceDetailsBean.DataChild dataChild;

    /**
     * Kept so the old listener can be detached before the home tabs are rebuilt; otherwise every
     * reload would stack another listener on the same TabLayout.
     */
    private TabLayout.OnTabSelectedListener onHomeTabSelectedListener;

    /**
     * Same role as the home listener, but for the group tab row, which is rebuilt every time a
     * home is picked.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener;

    /**
     * Starts this screen with a plain intent and no extras, so all state comes from the network.
     */
    public static void enterThis(Context context) {
        Intent intent = new Intent(context, DeviceManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityDeviceManagerBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_mineTab2);
        setBackViewOnClick();

        // The EventBus registration is needed before any refresh event can reach onMoonEvent. The
        // first load itself happens in initData, not here.
        initEventBus();

        initList();
    }

    /**
     * Set by refresh events and consumed by onResume. This defers the reload until the screen is
     * visible again instead of running it while another screen is on top.
     */
    private boolean isRefresh;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBean) {
        // Events addressed to this class by its simple name, or sent by ChangeGroupNewActivity
        // with "isRefresh" or "isChangeGroup", mark the list stale. Any other event is ignored.
        if (TextUtils.equals(rxBean.getType(), getClass().getSimpleName())) {
            if (TextUtils.equals(rxBean.getChildType(), "isRefresh")) {
                isRefresh = true;
            }
        } else if (TextUtils.equals(rxBean.getType(), "ChangeGroupNewActivity")) {
            String childType = rxBean.getChildType();
            if (TextUtils.equals(childType, "isRefresh") || TextUtils.equals(childType, "isChangeGroup")) {
                isRefresh = true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request, so one event causes one reload even if onResume
        // runs again while the request is in flight.
        if (isRefresh) {
            isRefresh = false;
            getHomeList();
        }
    }

    private void initList() {
        dataChildren.clear();
        deviceManagerItemAdapter = new DeviceManagerItemAdapter(dataChildren);
        // The empty-device layout is attached to the recycler's parent. It shows whenever
        // dataChildren is empty, for example for a home with no groups.
        deviceManagerItemAdapter.setEmptyView(R.layout.list_content_empty_device, (ViewGroup) binding.deviceManagerRecycler.getParent());
        binding.deviceManagerRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.deviceManagerRecycler.setAdapter(deviceManagerItemAdapter);
        // A tap routes through getDeviceDetails with isToActivity set. The detail screen opens
        // only after that first details response arrives, not directly from the list item.
        deviceManagerItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            DeviceItemBean.DataChild deviceBean = dataChildren.get(position);
            String deviceSerial = deviceBean.getDeviceSerial();
            deviceBean.getProps();

            // Drops any earlier polling loop and pending ticks, so only the newly tapped serial is
            // polled.
            timeHandler.removeCallbacksAndMessages(null);
            currentDeviceSerial = deviceSerial;
            isToActivity = true;
            getDeviceDetails();
            // Starts the polling loop right away. The first tick only advances the counter unless
            // it was already 1 from an earlier loop; see handleMessage.
            timeHandler.sendEmptyMessage(0);
        });
    }

    private void initTopTabLayout(List<HomeListBean.DataChild> homeListBeanData) {
        // The old listener is removed before removeAllTabs and the re-adding of tabs, so none of
        // these steps triggers selection callbacks or a duplicate group load.
        if (null != onHomeTabSelectedListener) {
            binding.tabLayout.removeOnTabSelectedListener(onHomeTabSelectedListener);
        }
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < homeListBeanData.size(); i++) {
            HomeListBean.DataChild dataChild = homeListBeanData.get(i);
            dataChild.getMemberStatus();
            TabLayout.Tab tabItem = binding.tabLayout.newTab();
            tabItem.setCustomView(R.layout.view_tab_item_layout);
            binding.tabLayout.addTab(tabItem);
            TextView tabText = tabItem.getCustomView().findViewById(R.id.tabText);
            // The listener is not attached yet, so with no saved choice, or the first tab saved,
            // the first tab is styled as selected by hand, and its groups are loaded here. A later
            // saved position is applied by the posted runnable instead.
            if (selectHomePosition <= 0 && i == 0) {
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tabText.setTypeface(Typeface.DEFAULT_BOLD);
                homeName = dataChild.getName();
                selectHomeId = dataChild.getId();

                List<HomeListBean.DataChild.HomeGroupsChild> homeGroups = dataChild.getHomeGroups();
                initTopTabChildLayout(homeGroups);

            } else {
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.color666666));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tabText.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            }
            // Every tab shows the home name shortened with a limit of 3, whether or not it is
            // selected.
            tabText.setText(SundryTool.getTextLimitLength(dataChild.getName(), 3));
        }

        // Selecting a home restyles its tab, stores its id and name, and rebuilds the group row
        // from that home's groups. The rebuilt group row then triggers the device request.
        onHomeTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                selectHomePosition = position;

                // A new home must not reuse the group index of the previous home, so it is reset.
                // initTopTabChildLayout then treats the first group as selected.
                selectGroupPosition = -1;

                HomeListBean.DataChild dataChild = homeListBeanData.get(position);
                //选中
                TextView tabText = tab.getCustomView().findViewById(R.id.tabText);
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tabText.setTypeface(Typeface.DEFAULT_BOLD);

                homeName = dataChild.getName();
                selectHomeId = dataChild.getId();

                List<HomeListBean.DataChild.HomeGroupsChild> homeGroups = dataChild.getHomeGroups();
                initTopTabChildLayout(homeGroups);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //取消
                TextView tabText = tab.getCustomView().findViewById(R.id.tabText);
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.color666666));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tabText.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        binding.tabLayout.addOnTabSelectedListener(onHomeTabSelectedListener);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorTransparent));
        binding.tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(mContext, R.drawable.tab_indicator_8));

        // Posted so it runs after the tabs are laid out and the listener is attached. For example,
        // with selectHomePosition 2 after a reload, tab 2 is selected, the listener fires, and
        // that home's groups load. With -1, nothing happens and the first home loaded above stays
        // in place.
        binding.tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (selectHomePosition != -1) {
                    TabLayout.Tab tabAt = binding.tabLayout.getTabAt(selectHomePosition);
                    if (tabAt != null) {
                        tabAt.select();
                    }
                }
            }
        });
    }

    private void initTopTabChildLayout(List<HomeListBean.DataChild.HomeGroupsChild> homeGroups) {
        // The listener holds the homeGroups list of the previous home, so it is replaced for each
        // new home. Leaving it attached would index the wrong list.
        if (null != onTabSelectedListener) {
            binding.tabChildLayout.removeOnTabSelectedListener(onTabSelectedListener);
        }
        binding.tabChildLayout.removeAllTabs();
        // With no groups, the group loop below makes no request, so the device list is emptied
        // here and the empty view shows.
        if (homeGroups.isEmpty()) {
            dataChildren.clear();
            deviceManagerItemAdapter.notifyDataSetChanged();
        }

        for (int i = 0; i < homeGroups.size(); i++) {
            HomeListBean.DataChild.HomeGroupsChild homeGroupsChild = homeGroups.get(i);
            TabLayout.Tab tabItem = binding.tabChildLayout.newTab();
            tabItem.setCustomView(R.layout.view_tab_item_layout);
            binding.tabChildLayout.addTab(tabItem);
            TextView tabText = tabItem.getCustomView().findViewById(R.id.tabText);
            // With no saved group, or the first group saved, the first group is styled as selected
            // and its devices are loaded directly. An empty group list makes no device request,
            // and the list is cleared.
            if (selectGroupPosition <= 0 && i == 0) {
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.colorFFFFFF));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tabText.setTypeface(Typeface.DEFAULT_BOLD);

                int id = homeGroupsChild.getId();
                groupName = homeGroupsChild.getName();
                selectGroupId = homeGroupsChild.getId();

                getHomeDevice(String.valueOf(id));

            } else {
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.color666666));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tabText.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            }
            tabText.setText(SundryTool.getTextLimitLength(homeGroupsChild.getName(), 3));
        }

        // Selecting a group restyles its tab, stores its id and name, and requests that group's
        // devices. This is the path used when the posted runnable or the user picks a group other
        // than the first one loaded in the loop.
        onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                selectGroupPosition = position;

                HomeListBean.DataChild.HomeGroupsChild homeGroupsChild = homeGroups.get(position);
                //选中
                TextView tabText = tab.getCustomView().findViewById(R.id.tabText);
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.colorFFFFFF));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tabText.setTypeface(Typeface.DEFAULT_BOLD);

                groupName = homeGroupsChild.getName();
                selectGroupId = homeGroupsChild.getId();

                getHomeDevice(String.valueOf(homeGroupsChild.getId()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //取消
                TextView tabText = tab.getCustomView().findViewById(R.id.tabText);
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.color666666));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tabText.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        binding.tabChildLayout.addOnTabSelectedListener(onTabSelectedListener);
        binding.tabChildLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorTransparent));
        binding.tabChildLayout.setSelectedTabIndicator(ContextCompat.getDrawable(mContext, R.drawable.tab_indicator_9));

        // Restores the saved group after layout. With -1 it selects tab 0; because TabLayout
        // already selects the first added tab, this normally reaches the empty onTabReselected, so
        // the first group is not requested twice.
        binding.tabChildLayout.post(new Runnable() {
            @Override
            public void run() {
                if (selectGroupPosition != -1) {
                    TabLayout.Tab tabAt = binding.tabChildLayout.getTabAt(selectGroupPosition);
                    if (tabAt != null) {
                        tabAt.select();
                    }
                } else {
                    if (binding.tabChildLayout.getTabCount() > 0) {
                        TabLayout.Tab tabAt = binding.tabChildLayout.getTabAt(0);
                        if (tabAt != null) {
                            tabAt.select();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first load of the screen. Later reloads come only from onResume after a refresh
        // event.
        getHomeList();
    }

    private void getHomeList() {
        String url = "https://api.device-cloud.example/api/resource/home/list";
        // Shows the loading view for the request, and any server error message is shown as a
        // toast. Network failures in onError are not reported to the user.
        RetrofitUtil.post(mContext, url, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onHideLoading(String message) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String errorMsg) {
                super.onServerErrorMsg(code, errorMsg);
                ToastUtil.getInstance()
                        .toastContent(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    HomeListBean homeListBean = JSONUtils.toObjectClass(result, HomeListBean.class);
                    List<HomeListBean.DataChild> homeListBeanData = homeListBean.getData();
                    // An explicit Iterator is used so entries can be removed while walking the
                    // list without a ConcurrentModificationException. Homes whose memberStatus is
                    // 2 get no tab.
                    for (Iterator<HomeListBean.DataChild> iterator = homeListBeanData.iterator(); iterator.hasNext(); ) {
                        HomeListBean.DataChild dataChild = iterator.next();
                        int memberStatus = dataChild.getMemberStatus();
                        if (memberStatus == 2) {
                            iterator.remove();
                        }
                    }
                    // The filtered list is captured by the home tab listener and indexed by tab
                    // position, so tab order and list order must stay the same.
                    initTopTabLayout(homeListBeanData);
                } catch (Exception e) {
                    ToastUtil.getInstance()
                            .toastContent(String.format(getString(R.string.text_error2Value), "parseHomeListError"));
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
            }
        });
    }

    private void getHomeDevice(String groupId) {
        // The list is cleared before the request, so the previous group's devices disappear at
        // once instead of staying until the response comes.
        dataChildren.clear();
        deviceManagerItemAdapter.notifyDataSetChanged();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageNum);
            // Sends pageNum as the page and asks for pageSize plus 40 rows. Both base values come
            // from the base class, and only a single page is requested here.
            jsonObject.put("pageSize", pageSize + 40);
            jsonObject.put("groupId", groupId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        String url = "https://api.device-cloud.example/api/resource/v3/device/list/page";
        RetrofitUtil.post(mContext, url, body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onHideLoading(String message) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String errorMsg) {
                super.onServerErrorMsg(code, errorMsg);
                ToastUtil.getInstance()
                        .toastContent(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    DeviceItemBean deviceItemBean = JSONUtils.toObjectClass(result, DeviceItemBean.class);

                    int code = deviceItemBean.getCode();
                    // Only code 200 fills the list. When pageNum is 1, the list is cleared again
                    // so a repeated response does not append duplicates.
                    if (code == 200) {
                        List<DeviceItemBean.DataChild> data = deviceItemBean.getData();
                        if (pageNum == 1) {
                            dataChildren.clear();
                        }
                        if (data != null) {
                            // The devices are sorted by DeviceItemBean.DataChild's own compareTo
                            // before display. A null data field leaves the list empty but still
                            // refreshes the adapter.
                            Collections.sort(data);
                            String string = JSONUtils.toString(data.toString());
                            LogUtils.log(LogUtils.Type.D, "Test->", string);
                            dataChildren.addAll(data);
                        }
                        deviceManagerItemAdapter.notifyDataSetChanged();
                    } else if (code == 60035) {
                        // For code 60035 the whole home list is reloaded, which rebuilds both tab
                        // rows and requests devices again.
                        getHomeList();
                    } else {
                        // Any other code is sent through this callback's own onServerErrorMsg, so
                        // the message is shown as a toast in the same way as a transport-level
                        // server error.
                        onServerErrorMsg(code, deviceItemBean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance()
                            .toastContent(String.format(getString(R.string.text_error2Value), "parseHomeDeviceError"));
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
            }
        });
    }

    // 轮询刷新当前设备详情
    private final Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Once the activity is finishing, the message is dropped without rescheduling, which
            // ends the loop.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // Each tick reschedules itself after 1000 ms. Starting from 0, the first tick
                    // only moves the counter to 1. Every later tick sees 1, resets it to 0,
                    // fetches details, and moves it back to 1, so details are fetched once a
                    // second after the first second.
                    if (currentSeconds5 == 1) {
                        currentSeconds5 = 0;
                        getDeviceDetails();
                    }
                    currentSeconds5 += 1;
                    timeHandler.sendEmptyMessageDelayed(0, 1000);
                    break;
            }
        }
    };

    /**
     * Tick counter for the polling loop. It is not reset on a new tap, so a loop restarted while
     * it is 1 fetches on its first tick.
     */
    private int currentSeconds5 = 0;

    /**
     * Serial used by every details request and by the model checks that choose the detail screen
     * and the event type.
     */
    private String currentDeviceSerial = "";

    /**
     * True only until the first details response after a tap. This makes sure the detail screen
     * opens once, while later polling responses only post events.
     */
    private boolean isToActivity = false;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen from the detail screen stops polling. A new tap starts it
        // again.
        timeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the handler does not keep the destroyed activity busy with
        // requests.
        timeHandler.removeCallbacksAndMessages(null);
    }

    private void getDeviceDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceSerial", currentDeviceSerial);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        String url = "https://api.device-cloud.example/api/resource/device/info";
        RetrofitUtil.post(mContext, url, body, mCompositeDisposable, new RetrofitCallback() {
            // The callbacks are left empty, so polling requests never show or hide the loading
            // view.
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onHideLoading(String message) {
            }

            @Override
            public void onServerErrorMsg(int code, String errorMsg) {
                super.onServerErrorMsg(code, errorMsg);
                // The request counts as fatal for codes 60026 or 60031, or when the message
                // contains either of the two listed texts. In that case the message is shown,
                // ActivityCollector.removeNoMainActivity is called with this class's simple name,
                // and the activity finishes. Other errors are ignored, and polling keeps going.
                boolean isFinish = code == 60026 ||
                        code == 60031 ||
                        !StringUtil.isBlank(errorMsg) && (errorMsg.contains("该设备不存在或已被删除") || errorMsg.contains("无权限操作该设备"));
                if (isFinish) {
                    ToastUtil.getInstance().toastContent(errorMsg);
                    ActivityCollector.removeNoMainActivity(DeviceManagerActivity.class.getSimpleName());
                    finish();
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    DeviceDetailsBean deviceDetailsBean = JSONUtils.toObjectClass(result, DeviceDetailsBean.class);
                    // Stored on every response, including polls, so dataChild always holds the
                    // latest details.
                    dataChild = deviceDetailsBean.getData();

                    if (isToActivity) {
                        isToActivity = false;

                        // The first matching model check decides the screen. T2, T2 Pro and T2 Max
                        // share one screen, and a serial matching none of the checks opens
                        // nothing.
                        if (ParameterConst.isF4Pid(currentDeviceSerial)) {
                            F4DeviceDetailsNewActivity.enterThis(mContext, String.valueOf(selectHomeId), String.valueOf(selectGroupId), currentDeviceSerial, SundryTool.getTextLimitLength(homeName, 3) + "-" + SundryTool.getTextLimitLength(groupName, 3), dataChild);
                        } else if (ParameterConst.isG1Pid(currentDeviceSerial)) {
                            G1DeviceDetailsNewActivity.enterThis(mContext, String.valueOf(selectHomeId), String.valueOf(selectGroupId), currentDeviceSerial, SundryTool.getTextLimitLength(homeName, 3) + "-" + SundryTool.getTextLimitLength(groupName, 3), dataChild);
                        } else if (ParameterConst.isG2Pid(currentDeviceSerial)) {
                            G2DeviceDetailsNewActivity.enterThis(mContext, String.valueOf(selectHomeId), String.valueOf(selectGroupId), currentDeviceSerial, SundryTool.getTextLimitLength(homeName, 3) + "-" + SundryTool.getTextLimitLength(groupName, 3), dataChild);
                        } else if (ParameterConst.isG2ProPid(currentDeviceSerial)) {
                            G2ProDeviceDetailsNewActivity.enterThis(mContext, String.valueOf(selectHomeId), String.valueOf(selectGroupId), currentDeviceSerial, SundryTool.getTextLimitLength(homeName, 3) + "-" + SundryTool.getTextLimitLength(groupName, 3), dataChild);
                        } else if (ParameterConst.isT2Pid(currentDeviceSerial) || ParameterConst.isT2ProPid(currentDeviceSerial) || ParameterConst.isT2MaxPid(currentDeviceSerial)) {
                            T2DeviceDetailsNewActivity.enterThis(mContext, String.valueOf(selectHomeId), String.valueOf(selectGroupId), currentDeviceSerial, SundryTool.getTextLimitLength(homeName, 3) + "-" + SundryTool.getTextLimitLength(groupName, 3), dataChild);
                        } else if (ParameterConst.isT3Pid(currentDeviceSerial)) {
                            T3DeviceDetailsNewActivity.enterThis(mContext, String.valueOf(selectHomeId), String.valueOf(selectGroupId), currentDeviceSerial, SundryTool.getTextLimitLength(homeName, 3) + "-" + SundryTool.getTextLimitLength(groupName, 3), dataChild);
                        } else if (ParameterConst.isT3ProPid(currentDeviceSerial)) {
                            T3ProDeviceDetailsNewActivity.enterThis(mContext, String.valueOf(selectHomeId), String.valueOf(selectGroupId), currentDeviceSerial, SundryTool.getTextLimitLength(homeName, 3) + "-" + SundryTool.getTextLimitLength(groupName, 3), dataChild);
                        } else if (ParameterConst.isK3Pid(currentDeviceSerial)) {
                            K3DeviceDetailsNewActivity.enterThis(mContext, String.valueOf(selectHomeId), String.valueOf(selectGroupId), currentDeviceSerial, SundryTool.getTextLimitLength(homeName, 3) + "-" + SundryTool.getTextLimitLength(groupName, 3), dataChild);
                        } else if (ParameterConst.isK2Pid(currentDeviceSerial)) {
                            K2DeviceDetailsNewActivity.enterThis(mContext, String.valueOf(selectHomeId), String.valueOf(selectGroupId), currentDeviceSerial, SundryTool.getTextLimitLength(homeName, 3) + "-" + SundryTool.getTextLimitLength(groupName, 3), dataChild);
                        }
                    }
                    // Built on every response. The type names the control screen for the serial's
                    // model, and the child type names its data bean. If no model matches, the type
                    // and child type are left unset.
                    RxBusBean rxBusBean = new RxBusBean();
                    if (ParameterConst.isF4Pid(currentDeviceSerial)) {
                        rxBusBean.setType("F4ControlNewActivity");
                        rxBusBean.setChildType("F4ControlDataBean");
                    } else if (ParameterConst.isG1Pid(currentDeviceSerial)) {
                        rxBusBean.setType("G1ControlNewActivity");
                        rxBusBean.setChildType("G1ControlDataBean");
                    } else if (ParameterConst.isG2Pid(currentDeviceSerial)) {
                        rxBusBean.setType("G2ControlNewActivity");
                        rxBusBean.setChildType("G2ControlDataBean");
                    } else if (ParameterConst.isG2ProPid(currentDeviceSerial)) {
                        rxBusBean.setType("G2ProControlNewActivity");
                        rxBusBean.setChildType("G2ProControlDataBean");
                    } else if (ParameterConst.isT2Pid(currentDeviceSerial) || ParameterConst.isT2ProPid(currentDeviceSerial) || ParameterConst.isT2MaxPid(currentDeviceSerial)) {
                        rxBusBean.setType("T2ControlNewActivity");
                        rxBusBean.setChildType("T2ControlDataBean");
                    } else if (ParameterConst.isT3Pid(currentDeviceSerial)) {
                        rxBusBean.setType("T3ControlNewActivity");
                        rxBusBean.setChildType("T3ControlDataBean");
                    } else if (ParameterConst.isT3ProPid(currentDeviceSerial)) {
                        rxBusBean.setType("T3ProControlNewActivity");
                        rxBusBean.setChildType("T3ProControlDataBean");
                    } else if (ParameterConst.isK3Pid(currentDeviceSerial)) {
                        rxBusBean.setType("K3ControlNewActivity");
                        rxBusBean.setChildType("K3ControlDataBean");
                    } else if (ParameterConst.isK2Pid(currentDeviceSerial)) {
                        rxBusBean.setType("K2ControlNewActivity");
                        rxBusBean.setChildType("K2ControlDataBean");
                    }
                    // The raw response string is posted, not the parsed bean, so each receiver
                    // parses the content itself.
                    rxBusBean.setContent(result);
                    EventBus.getDefault().post(rxBusBean);
                } catch (Exception e) {
                    ToastUtil.getInstance()
                            .toastContent(String.format(getString(R.string.text_error2Value), "parseDetailsError"));
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {
            }
        });
    }
}

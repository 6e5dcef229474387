/*
 * Lets the user pick devices from one group of a home, then either passes them on for sharing or
 * moves them into a target group on the server. initData reads the mode and target group from the
 * intent and loads the homes. The first home's tab builds its group tabs, and each selected group
 * loads its devices into the shared list. Row taps change selection flags on that list, and
 * setNextTvColor rebuilds the ja array from those flags and enables or disables the confirm
 * button. The confirm click reads ja and selectHomeId, so both must match the latest selection
 * when it runs.
 */
package com.ixreza.treeow_home.ui.main.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.adapter.device.DeviceSelectItemAdapter;
import com.ixreza.treeow_home.common.bean.DeviceItemBean;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.bean.home.HomeListBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.databinding.ActivityShareSelectDeviceBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareSelectDeviceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Mode string from the intent: "1" makes row taps single-select, "2" and "3" toggle rows, and
     * onClick acts only on "2" (open ShareSelectUserActivity) and "3" (move devices).
     */
    private String type;
    /**
     * Target group for the move in mode "3"; 0 when the intent has no "groupId" extra, as with the
     * two-argument enterThis.
     */
    private int groupId;
    private ActivityShareSelectDeviceBinding binding;
    private DeviceSelectItemAdapter deviceSelectItemAdapter;
    /**
     * Listener on the group tab row, kept so initTopTabChildLayout can detach it before rebuilding
     * those tabs.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener;
    /**
     * Devices of the selected group. The adapter holds this same list, so it is changed in place
     * and followed by notifyDataSetChanged rather than replaced.
     */
    private ArrayList<DeviceItemBean.DataChild> dataChildren = new ArrayList<>();

    /**
     * @param context 上下文
     * @param type    【1一键共享、2共享某些设备给家庭、3将设备移动到某个家庭中】
     */
    public static void enterThis(Context context, String type) {
        Intent intent = new Intent(context, ShareSelectDeviceActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Used for mode "3", where the picked devices are moved into groupId on confirm.
     */
    public static void enterThis(Context context, String type, int groupId) {
        Intent intent = new Intent(context, ShareSelectDeviceActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityShareSelectDeviceBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_shareTab4);
        setBackViewOnClick();
        // getHomeDevice later calls notifyDataSetChanged on the adapter created in initList, so
        // that adapter must exist before any device response is handled.
        initList();
        initClick();
    }

    private void initClick() {
        binding.shareSelectDeviceConfirmTv.setOnClickListener(this);
    }

    private void initList() {
        deviceSelectItemAdapter = new DeviceSelectItemAdapter(dataChildren);
        // The adapter shows this layout while dataChildren is empty, for example for a group with
        // no devices.
        deviceSelectItemAdapter.setEmptyView(R.layout.list_content_empty_device, (ViewGroup) binding.shareSelectDeviceRecycler.getParent());
        binding.shareSelectDeviceRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        ((DefaultItemAnimator) binding.shareSelectDeviceRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.shareSelectDeviceRecycler.setAdapter(deviceSelectItemAdapter);
        deviceSelectItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Mode "1" keeps at most one device selected: every flag is cleared, then the
                // tapped row is set. Example: with A selected, tapping B leaves only B selected.
                if (TextUtils.equals(type, "1")) {
                    for (DeviceItemBean.DataChild data : dataChildren) {
                        data.setSelected(false);
                    }
                    DeviceItemBean.DataChild child = dataChildren.get(position);
                    child.setSelected(true);
                } else if (TextUtils.equals(type, "2") || TextUtils.equals(type, "3")) {
                    DeviceItemBean.DataChild child = dataChildren.get(position);
                    child.setSelected(!child.isSelected());
                }

                // Recomputes ja and the button state from the flags before the list redraws.
                setNextTvColor();

                deviceSelectItemAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Selected devices as JSON, rebuilt by setNextTvColor and read by onClick; null until the
     * first call.
     */
    private JSONArray ja;

    /**
     * Walks every device and collects each selected one as {"deviceSerial": serial}, adding
     * "channelNo": 1 in mode "3", then styles the confirm button. Example: two selected devices in
     * mode "3" give [{"deviceSerial":s1,"channelNo":1},{"deviceSerial":s2,"channelNo":1}] and an
     * enabled button, while none selected gives [] and a disabled button.
     */
    private void setNextTvColor() {
        Drawable drawable;
        int color;
        boolean isHasSelectDevice = false;
        // A fresh array on each call, so deselected devices drop out instead of lingering from an
        // earlier pass.
        ja = new JSONArray();
        for (DeviceItemBean.DataChild child : dataChildren) {
            if (child.isSelected()) {
                String deviceSerial = child.getDeviceSerial();
                JSONObject object = new JSONObject();
                try {
                    object.put("deviceSerial", deviceSerial);
                    if (TextUtils.equals(type, "3")){
                        object.put("channelNo", 1);
                    }
                } catch (JSONException e) {
                    // Turns the checked JSONException into an unchecked one, so a failure here
                    // crashes instead of leaving a device out of ja.
                    throw new RuntimeException(e);
                }
                ja.put(object);
                isHasSelectDevice = true;
            }
        }
        // The two branches differ only in the background shape and the enabled state; the text
        // color is white in both.
        if (isHasSelectDevice) {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78);
            color = ContextCompat.getColor(mContext, R.color.colorFFFFFF);
            binding.shareSelectDeviceConfirmTv.setEnabled(true);
        } else {
            drawable = ContextCompat.getDrawable(mContext, R.drawable.shape_corners_83);
            color = ContextCompat.getColor(mContext, R.color.colorFFFFFF);
            binding.shareSelectDeviceConfirmTv.setEnabled(false);
        }
        binding.shareSelectDeviceConfirmTv.setBackground(drawable);
        binding.shareSelectDeviceConfirmTv.setTextColor(color);
    }

    /**
     * Id of the home whose tab is selected, sent with the devices in mode "2"; stays 0 if no home
     * was loaded.
     */
    private int selectHomeId = 0;

    /**
     * Builds one top tab per home in list order and styles the first as selected by hand, loading
     * its groups. The selection listener is attached only after every tab exists, so the automatic
     * selection of the first added tab does not reach it, and the i == 0 branch does that work
     * instead. An empty list makes no tabs and requests no groups or devices.
     */
    private void initTopTabLayout(List<HomeListBean.DataChild> homeListBeanData) {
        for (int i = 0; i < homeListBeanData.size(); i++) {
            HomeListBean.DataChild child = homeListBeanData.get(i);
            TabLayout.Tab tabItem = binding.tabLayout.newTab();
            tabItem.setCustomView(R.layout.view_tab_item_layout);
            binding.tabLayout.addTab(tabItem);

            View view = tabItem.getCustomView();
            TextView tabText = view.findViewById(R.id.tabText);
            if (i == 0) {
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tabText.setTypeface(Typeface.DEFAULT_BOLD);
                initTopTabChildLayout(child.getHomeGroups());
                selectHomeId = child.getId();
            } else {
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.color666666));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tabText.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            }
            tabText.setText(SundryTool.getTextLimitLength(child.getName(), 3));
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // position indexes the same filtered list the tabs were built from, so tab i maps
                // to home i.
                HomeListBean.DataChild child = homeListBeanData.get(position);

                View view = tab.getCustomView();
                TextView tabText = view.findViewById(R.id.tabText);
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tabText.setTypeface(Typeface.DEFAULT_BOLD);
                // Switching homes rebuilds the group tabs, which in turn loads the devices of that
                // home's first group.
                initTopTabChildLayout(child.getHomeGroups());

                selectHomeId = child.getId();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tabText = view.findViewById(R.id.tabText);
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.color666666));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tabText.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorTransparent));
        binding.tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(mContext, R.drawable.tab_indicator_8));
    }

    /**
     * Replaces the group tabs with those of one home and loads the devices of its first group.
     * With no groups no device request is made, and the device list keeps its previous rows.
     */
    private void initTopTabChildLayout(List<HomeListBean.DataChild.HomeGroupsChild> homeGroups) {
        // The old listener is detached first because it reads the previous home's group list.
        // Adding the new first tab selects it, which would otherwise fire that listener with
        // position 0 against the old list and start an extra device request.
        if (onTabSelectedListener != null) {
            binding.tabChildLayout.removeOnTabSelectedListener(onTabSelectedListener);
        }
        binding.tabChildLayout.removeAllTabs();
        for (int i = 0; i < homeGroups.size(); i++) {
            HomeListBean.DataChild.HomeGroupsChild child = homeGroups.get(i);
            TabLayout.Tab tabItem = binding.tabChildLayout.newTab();
            tabItem.setCustomView(R.layout.view_tab_item_layout);
            binding.tabChildLayout.addTab(tabItem);

            View view = tabItem.getCustomView();
            TextView tabText = view.findViewById(R.id.tabText);
            if (i == 0) {
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.colorFFFFFF));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tabText.setTypeface(Typeface.DEFAULT_BOLD);
                // Does the work the first tab's automatic selection would trigger if the listener
                // were already attached.
                getHomeDevice(String.valueOf(child.getId()));
            } else {
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.color666666));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tabText.setTypeface(Typeface.DEFAULT);
            }
            tabText.setText(SundryTool.getTextLimitLength(child.getName(), 3));
        }

        // Captures this call's homeGroups, and is stored in the field so the next rebuild can
        // remove it.
        onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                HomeListBean.DataChild.HomeGroupsChild child = homeGroups.get(position);

                View view = tab.getCustomView();
                TextView tabText = view.findViewById(R.id.tabText);
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.colorFFFFFF));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tabText.setTypeface(Typeface.DEFAULT_BOLD);

                // When pageNum is 1, getHomeDevice clears the list first, so selections made in
                // the previous group are dropped.
                getHomeDevice(String.valueOf(child.getId()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView tabText = view.findViewById(R.id.tabText);
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.color666666));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tabText.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        binding.tabChildLayout.addOnTabSelectedListener(onTabSelectedListener);
        binding.tabChildLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorTransparent));
        binding.tabChildLayout.setSelectedTabIndicator(ContextCompat.getDrawable(mContext, R.drawable.tab_indicator_9));
    }

    @Override
    protected void initData() {
        // The extras are read before getHomeList runs, so type and groupId are set before any
        // device row can be tapped.
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            // Defaults to 0 when the screen is started through the overload without groupId.
            groupId = intent.getIntExtra("groupId", 0);
        }
        getHomeList();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Mode "1" and any other value fall through with no action.
        if (id == R.id.shareSelectDeviceConfirmTv) {
            if (TextUtils.equals(type, "3")) {
                // Relies on setNextTvColor disabling the button when nothing is selected; ja is
                // sent as it was last built there.
                changeGroup(groupId, ja);
            } else if (TextUtils.equals(type, "2")){
                // ja is null if setNextTvColor has never run, and empty when no device is
                // selected.
                if (ja == null || ja.length() == 0) {
                    ToastUtil.getInstance().toastContent(R.string.text_pleaseSelectDevice);
                    return;
                }

                // Passes mode "2", the selected home id as text and the serialized device array,
                // for example [{"deviceSerial":"s1"}].
                ShareSelectUserActivity.enterThis(mContext, "2", String.valueOf(selectHomeId), ja.toString());
            }
        }
    }

    /**
     * Posts {"groupId": groupId, "devices": ja} as JSON to the move endpoint. On success it posts
     * a refresh event and closes this screen.
     */
    private void changeGroup(int groupId, JSONArray ja) {
        JSONObject object = new JSONObject();
        try {
            object.put("groupId", groupId);
            // ja is nested as an array, so for group 5 and one device the body is
            // {"groupId":5,"devices":[{"deviceSerial":"s1","channelNo":1}]}.
            object.put("devices", ja);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitUtil.post(mContext, "https://api.smarthome.example/api/resource/device/move", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(final String result) {
                try {
                    // Posted on the default EventBus with type "MainHomeNewFragment" and child
                    // type "isRefresh" before this screen finishes, so subscribers matching those
                    // strings receive it after the move has succeeded.
                    RxBusBean bean = new RxBusBean();
                    bean.setType("MainHomeNewFragment");
                    bean.setChildType("isRefresh");
                    EventBus.getDefault().post(bean);
                    finish();
                } catch (Exception ignored) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseChangeGroupError"));
                }
            }

            @Override
            public void onServerErrorMsg(int retCode, String retMsg) {
                // A server-reported failure shows the server's message and leaves the screen open
                // for another try.
                super.onServerErrorMsg(retCode, retMsg);
                ToastUtil.getInstance().toastContent(retMsg);
            }

            @Override
            public void onHideLoading(String message) {
                hideLoading();
            }

            @Override
            public void onError(Throwable e, String eCode, String msg) {

            }
        });
    }

    /**
     * Loads every home, keeps those with memberStatus 0 and builds the home tabs from them.
     */
    private void getHomeList() {
        RetrofitUtil.post(mContext, "https://api.smarthome.example/api/resource/home/list", mCompositeDisposable, new RetrofitCallback() {

            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(final String result) {
                try {
                    HomeListBean bean = JSONUtils.toObjectClass(result, HomeListBean.class);
                    List<HomeListBean.DataChild> data = bean.getData();
                    // This local list shadows the device field of the same name. It holds homes
                    // and is handed only to initTopTabLayout.
                    List<HomeListBean.DataChild> dataChildren = new ArrayList<>();
                    // A missing data array gives no tabs rather than an error.
                    if (data != null) {
                        for (HomeListBean.DataChild child : data) {
                            if (child.getMemberStatus() == 0) {
                                dataChildren.add(child);
                            }
                        }
                    }
                    initTopTabLayout(dataChildren);
                } catch (Exception ignored) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseHomeListError"));
                }
            }

            @Override
            public void onServerErrorMsg(int retCode, String retMsg) {
                super.onServerErrorMsg(retCode, retMsg);
                ToastUtil.getInstance().toastContent(retMsg);
            }

            @Override
            public void onHideLoading(String message) {
                hideLoading();
            }

            @Override
            public void onError(Throwable e, String eCode, String msg) {

            }
        });
    }

    /**
     * Requests one page of devices for a group. The groupId parameter here is the group's id as
     * text, not the move target field.
     */
    private void getHomeDevice(String groupId) {
        JSONObject object = new JSONObject();
        try {
            object.put("pageNo", pageNum);
            // Asks for pageSize + 40 devices in a single page.
            object.put("pageSize", pageSize + 40);
            object.put("groupId", groupId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitUtil.post(mContext, "https://api.smarthome.example/api/resource/v3/device/list/page", requestBody, mCompositeDisposable, new RetrofitCallback() {

            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(final String result) {
                try {
                    DeviceItemBean bean = JSONUtils.toObjectClass(result, DeviceItemBean.class);
                    List<DeviceItemBean.DataChild> data = bean.getData();
                    // Only the first page replaces the list; later pages append. Selection flags
                    // live on the beans, so replacing them clears every selection.
                    if (pageNum == 1) dataChildren.clear();
                    if (data != null) {
                        // Rows are sorted by DataChild's natural order before display, not kept in
                        // server order.
                        Collections.sort(data);

                        // Used only for debug logging; it does not affect the list.
                        String string = JSONUtils.toString(data.toString());
                        LogUtils.log(LogUtils.Type.D, "Test->", string);
                        dataChildren.addAll(data);
                    }
                    // Recomputes ja and the button from the new rows, so a selection from another
                    // group cannot be confirmed.
                    setNextTvColor();
                    deviceSelectItemAdapter.notifyDataSetChanged();
                } catch (Exception ignored) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseHomeDeviceError"));
                }
            }

            @Override
            public void onServerErrorMsg(int retCode, String retMsg) {
                super.onServerErrorMsg(retCode, retMsg);
                ToastUtil.getInstance().toastContent(retMsg);
            }

            @Override
            public void onHideLoading(String message) {
                hideLoading();
            }

            @Override
            public void onError(Throwable e, String eCode, String msg) {

            }
        });
    }
}

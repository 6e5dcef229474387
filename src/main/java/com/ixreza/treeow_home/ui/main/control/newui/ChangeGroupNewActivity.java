/*
 * Lets the user move one device into another group of a home where they have memberStatus 0.
 * enterThis passes the serial and the current home and group ids as strings; initData reads them,
 * picks the color scheme from the serial and fetches the home list. That callback keeps only homes
 * with memberStatus 0 and builds one tab per home, and the tab list and the recycler share the
 * same group objects, whose selected flag records the choice. The add button opens a popup that
 * creates a group and appends it locally. The save button finds the selected group, posts the
 * move, sends an EventBus event and finishes.
 */
package com.ixreza.treeow_home.ui.main.control.newui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.adapter.device.DeviceChangeGroupNewItemAdapter;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.bean.home.CreateGroupBean;
import com.ixreza.treeow_home.common.bean.home.HomeListBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityChangeGroupNewBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the add and save buttons only; onClick dispatches on the view
 * id.
 */
public class ChangeGroupNewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Serial of the device being moved; it picks the color scheme and is sent as the only entry of
     * the move request's devices array.
     */
    private String deviceSerial;
    /**
     * Home and group ids the device is in when the screen opens, kept as strings from the intent
     * and parsed with Integer.parseInt when matched against server ids; a null or non-numeric
     * value makes that parse throw inside the home-list callback, which then shows the parse error
     * toast.
     */
    private String oldHomeId,oldGroupId;
    /**
     * Home id sent with the change event; save sets it to oldHomeId and then to the home of the
     * selected group, if one is found.
     */
    private String groupHomeId;
    /**
     * Group the move request targets: set to the old group when the list loads, then to whichever
     * group the user taps or the save loop finds selected.
     */
    private int groupId;
    private String groupName;
    /**
     * Joined with groupName into the change event's label; it is only set on load and on save,
     * never on a tap.
     */
    private String homeName;
    /**
     * Id of the home whose tab is selected; the add popup and createGroup's local append both read
     * it.
     */
    private int homeId;
    private int memberStatus;//是否是管理员 0管理员   1成员
    /**
     * Groups of the selected home that the adapter shows; it holds the same objects as that home's
     * list in dataChildren but is a separate list, so adding a group must update both.
     */
    private ArrayList<HomeListBean.DataChild.HomeGroupsChild> beans;
    private DeviceChangeGroupNewItemAdapter deviceChangeGroupNewItemAdapter;
    /**
     * Homes with memberStatus 0, filled by the home-list callback and null until that call
     * succeeds.
     */
    private List<HomeListBean.DataChild> dataChildren;
    private ActivityChangeGroupNewBinding binding;
    private int greenOrBlueType = 0;//0是蓝色 1是绿色


    /**
     * Ids travel as strings under the extra keys that initData reads back.
     */
    public static void enterThis(Context context, String deviceSerial,String homeId,String groupId) {
        Intent intent = new Intent(context, ChangeGroupNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("homeId", homeId);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Inflates the binding and hands its root to the base layout; initList creates beans and
        // the adapter that the later network callbacks fill.
        binding = ActivityChangeGroupNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        setTitleNew(R.string.text_deviceTab21);
        setBackViewOnClick();
        initClick();

        initList();
    }

    private void initClick() {
        binding.changeGroupNewAddGroupTv.setOnClickListener(this);
        binding.changeGroupNewSaveTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            deviceSerial = intent.getStringExtra("deviceSerial");
            oldHomeId = intent.getStringExtra("homeId");
            oldGroupId = intent.getStringExtra("groupId");
            // The adapter exists only once initList has run; when present it receives the serial
            // through its public field.
            if(deviceChangeGroupNewItemAdapter!=null){
                deviceChangeGroupNewItemAdapter.deviceSerial = deviceSerial;
            }
            // Serials matched by isGPid or isFPid get the green scheme (1), all others blue (0);
            // the value also styles every toast through ToastUtil.
            if (ParameterConst.isGPid(deviceSerial) || ParameterConst.isFPid(deviceSerial)){
                greenOrBlueType = 1;
            }else {
                greenOrBlueType = 0;
            }

            if(greenOrBlueType == 1){
                showNewUi(R.color.colorF5F7FA,R.mipmap.ic_new_details_1);
            }else {
                showNewUi(R.color.colorF5F7FA,R.mipmap.ic_new_top_bg_1);
            }
            // Both schemes use a transparent indicator color with a drawable indicator, so only
            // the drawables differ.
            if(greenOrBlueType == 1){
                binding.changeGroupNewSaveTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_66));
                binding.changeGroupNewAddGroupTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_14));
                binding.changeGroupNewTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorTransparent));
                binding.changeGroupNewTabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(mContext,R.drawable.tab_indicator_new_1));
            }else {
                binding.changeGroupNewSaveTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_78));
                binding.changeGroupNewAddGroupTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_16));
                binding.changeGroupNewTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.colorTransparent));
                binding.changeGroupNewTabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(mContext,R.drawable.tab_indicator_new_2));
            }
        }


        // Runs even when the intent is null; then oldHomeId stays null and, if any home comes
        // back, the parse fails into the error toast.
        getHomeList();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //添加房间名
        if (id == R.id.changeGroupNewAddGroupTv) {
            showAddPop(homeId);
        //确认修改
        } else if (id == R.id.changeGroupNewSaveTv) {
            // Default home for the event in case no group carries the selected flag; groupId then
            // keeps its last value, which is the old group after loading.
            groupHomeId = oldHomeId;
            // Scans every home; break leaves only the inner loop, so the outer loop keeps going.
            // With one selected group across all homes, the result is that group and its home.
            // Example: selecting group 7 in home 3 sets groupId to 7, groupHomeId to "3" and
            // homeName to home 3's name.
            for (HomeListBean.DataChild child : dataChildren) {
                for (HomeListBean.DataChild.HomeGroupsChild groupsChild : child.getHomeGroups()) {
                    if (groupsChild.isSelected()) {
                        groupId = groupsChild.getId();
                        groupName = groupsChild.getName();
                        homeName = child.getName();
                        groupHomeId = String.valueOf(child.getId());
                        break;
                    }
                }
            }
            changeGroup(groupId, deviceSerial);
        }
    }

    /**
     * Creates the adapter over beans and a tap handler that leaves only the tapped group selected.
     */
    private void initList() {
        beans = new ArrayList<>();
        deviceChangeGroupNewItemAdapter = new DeviceChangeGroupNewItemAdapter(beans);
        binding.changeGroupNewRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.changeGroupNewRecycler.setAdapter(deviceChangeGroupNewItemAdapter);
        deviceChangeGroupNewItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears the flag in every home, not only the shown one, so a group chosen under
                // another tab cannot stay selected and be picked up by the save loop.
                for (HomeListBean.DataChild child : dataChildren) {
                    List<HomeListBean.DataChild.HomeGroupsChild> groupsChildren = child.getHomeGroups();
                    for (HomeListBean.DataChild.HomeGroupsChild groupsChild : groupsChildren) {
                        groupsChild.setSelected(false);
                    }
                }

                for (HomeListBean.DataChild.HomeGroupsChild groupsChild : beans) {
                    groupsChild.setSelected(false);
                }

                // position indexes beans, the list the adapter shows.
                HomeListBean.DataChild.HomeGroupsChild groupsChild = beans.get(position);
                groupsChild.setSelected(true);
                groupId = groupsChild.getId();
                groupName =groupsChild.getName();
                deviceChangeGroupNewItemAdapter.notifyDataSetChanged();

            }
        });

        // Limit the list height to the space left by the other children
        binding.layout_2.post(()->{
            // Runs after layout, so heights are measured. Example: a 1200 px container with two
            // other children of 300 and 200 px leaves 700 px, and the list is capped at 700 minus
            // 25 dp converted to pixels.
            int totalHeight = binding.layout_2.getHeight();
            int childCount = binding.layout_2.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = binding.layout_2.getChildAt(i);
                if(childView.getId() != R.id.changeGroupNewRecycler){
                    totalHeight -= childView.getHeight();
                }
            }

            binding.changeGroupNewRecycler.setHeightMax(totalHeight - SundryTool.dp2px(25));
        });
    }

    /**
     * The add button shows only for memberStatus 0 with fewer than 15 groups in the shown home: 14
     * groups keeps it visible, 15 hides it. INVISIBLE still reserves the button's space.
     */
    private void showAddGroup() {
        if (memberStatus == 0) {
            if (beans.size() >= 15) {
                binding.changeGroupNewAddGroupTv.setVisibility(View.INVISIBLE);
            } else {
                binding.changeGroupNewAddGroupTv.setVisibility(View.VISIBLE);
            }
        } else {
            binding.changeGroupNewAddGroupTv.setVisibility(View.INVISIBLE);
        }
    }

    //添家房间名
    private void showAddPop(int homeId) {
        // Full-screen popup for naming a new group in the home passed in; that id is fixed when
        // the popup opens.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_edit_hint_new_layout, null);
        PopUtils popUtils = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);
        TextView popEditHintTitleTv = popView.findViewById(R.id.popEditHintTitleTv);
        ImageView popEditHintCloseIv = popView.findViewById(R.id.popEditHintCloseIv);
        ImageView popEditHintEditClearIv = popView.findViewById(R.id.popEditHintEditClearIv);
        EditText popEditHintEdit = popView.findViewById(R.id.popEditHintEdit);
        TextView popEditHintNoTv = popView.findViewById(R.id.popEditHintNoTv);
        TextView popEditHintYesTv = popView.findViewById(R.id.popEditHintYesTv);

        if(greenOrBlueType == 1){
            popEditHintYesTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_66));
        }else {
            popEditHintYesTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_78));
        }
        //清除
        popEditHintEditClearIv.setOnClickListener(v -> {
            popEditHintEdit.setText("");
        });

        popEditHintTitleTv.setText(R.string.text_familyTab5);
        popEditHintEdit.setHint(R.string.text_familyTab6);
        popEditHintCloseIv.setOnClickListener(v -> {
            //关闭
            popUtils.dismissPopupWindow();
        });
        popEditHintNoTv.setOnClickListener(v -> {
            //取消
            popUtils.dismissPopupWindow();
        });
        // Blank input shows a toast and leaves the popup open; otherwise the request is sent and
        // the popup closes at once, before the server answers.
        popEditHintYesTv.setOnClickListener(v -> {
            //保存
            String s = popEditHintEdit.getText().toString();
            if (StringUtil.isBlank(s)) {
                ToastUtil.getInstance().toastContent(R.string.text_familyTab5,greenOrBlueType);
                return;
            }
            createGroup(homeId, s);
            popUtils.dismissPopupWindow();
        });
    }

    private void getHomeList() {
        // Posts with no body; loading is shown around the request, and the success callback fills
        // dataChildren and the tabs.
        String url = "https://api.home-cloud.example/api/resource/home/list";
        RetrofitUtil.post(mContext, url, mCompositeDisposable, new RetrofitCallback() {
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
                // Runs the base handling first, then shows the server message in the current color
                // scheme.
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg,greenOrBlueType);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    HomeListBean homeListBean = JSONUtils.toObjectClass(s, HomeListBean.class);
                    List<HomeListBean.DataChild> bean = homeListBean.getData();
                    dataChildren = new ArrayList<>();
                    // Only homes with memberStatus 0 are kept, so tabs exist only for those homes
                    // and memberStatus read from a tab is 0.
                    for (HomeListBean.DataChild child : bean) {
                        if (child.getMemberStatus() == 0) {
                            dataChildren.add(child);
                        }
                    }
                    // Finds the device's current group to seed groupId, groupName and homeName; if
                    // the old home was filtered out or is missing, these keep their previous
                    // values.
                    for (HomeListBean.DataChild child : dataChildren) {
                        if(child.getId() == Integer.parseInt(oldHomeId)){
                            List<HomeListBean.DataChild.HomeGroupsChild> groupsChildren = child.getHomeGroups();
                            for (HomeListBean.DataChild.HomeGroupsChild groupsChild : groupsChildren) {
                                if (Integer.parseInt(oldGroupId) == groupsChild.getId()) {
                                    groupId = groupsChild.getId();
                                    groupName = groupsChild.getName();
                                    homeName = child.getName();
                                    break;
                                }
                            }
                        }
                    }
                    // Inside the try, so a parse failure while building the tabs also ends in the
                    // error toast.
                    initTopTabLayout(dataChildren);
                } catch (Exception e) {
                    String content = String.format(getString(R.string.text_error2Value), "parseHomeListError");
                    ToastUtil.getInstance().toastContent(content,greenOrBlueType);
                }

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {

            }

        });
    }

    private void initTopTabLayout(List<HomeListBean.DataChild> homeListBeanData) {
        // One custom tab per home in list order, so a tab's position equals its index in
        // homeListBeanData, which onTabSelected relies on.
        for (int i = 0; i < homeListBeanData.size(); i++) {
            HomeListBean.DataChild child = homeListBeanData.get(i);
            String homeName = child.getName();
            TabLayout.Tab tabAt = binding.changeGroupNewTabLayout.newTab();
            tabAt.setCustomView(R.layout.view_tab_item_layout);
            binding.changeGroupNewTabLayout.addTab(tabAt);
            TextView tabText = tabAt.getCustomView().findViewById(R.id.tabText);

            // The device's current home gets the bold style and its groups. select runs before the
            // listener is attached, so onTabSelected does not fire for it, and the styling and
            // list fill are done here instead.
            if (child.getId() == Integer.parseInt(oldHomeId)) {
                homeId = child.getId();
                tabAt.select();
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                tabText.setTypeface(Typeface.DEFAULT_BOLD);
                memberStatus = child.getMemberStatus();
                List<HomeListBean.DataChild.HomeGroupsChild> homeGroups = child.getHomeGroups();
                for (HomeListBean.DataChild.HomeGroupsChild homeGroup : homeGroups) {
                    // Marks the old group on the shared object, so the adapter and the save loop
                    // both see the flag.
                    if (Integer.parseInt(oldGroupId) == homeGroup.getId()) {
                        homeGroup.setSelected(true);
                        groupId = homeGroup.getId();
                        groupName = homeGroup.getName();
                        break;
                    }
                }
                beans.clear();
                beans.addAll(homeGroups);
                deviceChangeGroupNewItemAdapter.notifyDataSetChanged();
                showAddGroup();
            }else {
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.color666666));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tabText.setTypeface(Typeface.DEFAULT);
            }

            // Tab labels go through getTextLimitLength with 3, as the event label does.
            String textLimitLength = SundryTool.getTextLimitLength(homeName, 3);
            tabText.setText(textLimitLength);
        }
        // Attached only after all tabs exist; from here on, tapping a tab swaps beans for that
        // home's groups and restyles the tab.
        binding.changeGroupNewTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabText = tab.getCustomView().findViewById(R.id.tabText);
                HomeListBean.DataChild child = homeListBeanData.get(tab.getPosition());
                homeId = child.getId();
                // The objects keep whatever selected flags they already carry, so a group chosen
                // in another home stays marked there until the next tap clears all homes.
                List<HomeListBean.DataChild.HomeGroupsChild> homeGroups = child.getHomeGroups();
                beans.clear();
                beans.addAll(homeGroups);
                deviceChangeGroupNewItemAdapter.notifyDataSetChanged();
                memberStatus = child.getMemberStatus();
                showAddGroup();
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                tabText.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabText = tab.getCustomView().findViewById(R.id.tabText);
                tabText.setTextColor(ContextCompat.getColor(mContext, R.color.color666666));
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tabText.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 创建房间
     */
    private void createGroup(int homeId, String name) {
        // Body is {"homeId": id, "name": text}; a JSONException here is rethrown unchecked.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("homeId", homeId);
            jsonObject.put("name", name);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String mediaType = "application/json";
        RequestBody requestBody = RequestBody.create(MediaType.parse(mediaType), jsonObject.toString());
        String requestUrl = "https://api.home-cloud.example/api/resource/home/group/add";
        RetrofitUtil.post(mContext, requestUrl, requestBody, mCompositeDisposable, new RetrofitCallback() {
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
                ToastUtil.getInstance().toastContent(msg,greenOrBlueType);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    CreateGroupBean bean = JSONUtils.toObjectClass(s, CreateGroupBean.class);
                    CreateGroupBean.DataChild data = bean.getData();
                    // A null data field is ignored: no group is added and no event is posted.
                    if (data != null) {
                        String groupName = data.getName();
                        int defaultGroup = data.getDefaultGroup();
                        int id = data.getId();
                        HomeListBean.DataChild.HomeGroupsChild homeGroupsChild = new HomeListBean.DataChild.HomeGroupsChild();
                        homeGroupsChild.setSelected(false);
                        homeGroupsChild.setName(groupName);
                        homeGroupsChild.setDefaultGroup(defaultGroup);
                        homeGroupsChild.setId(id);
                        // The new group goes into beans and into the home's own list, since they
                        // are separate lists; the home is found by the homeId field, not the
                        // method parameter.
                        beans.add(homeGroupsChild);
                        for (HomeListBean.DataChild dataChild : dataChildren) {
                            if (dataChild.getId() == ChangeGroupNewActivity.this.homeId) {
                                dataChild.getHomeGroups().add(homeGroupsChild);
                                break;
                            }
                        }
                        deviceChangeGroupNewItemAdapter.notifyDataSetChanged();
                        // Rechecks the 15-group limit, so adding the 15th group hides the add
                        // button.
                        showAddGroup();
                        // Tells EventBus subscribers that a group was added, tagged with this
                        // screen's name and the isRefresh child type.
                        RxBusBean rxBusBean = new RxBusBean();
                        rxBusBean.setType("ChangeGroupNewActivity");
                        rxBusBean.setChildType("isRefresh");
                        EventBus.getDefault().post(rxBusBean);
                    }
                } catch (Exception e) {
                    String content = String.format(getString(R.string.text_error2Value), "createGroupError");
                    ToastUtil.getInstance().toastContent(content,greenOrBlueType);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {

            }
        });


    }

    /**
     * 移动设备分组
     */
    private void changeGroup(int groupId, String deviceSerial) {
        // Body is {"groupId": id, "devices": [{"deviceSerial": serial, "channelNo": 1}]}, moving a
        // single device on channel 1.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("groupId", groupId);
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("deviceSerial", deviceSerial);
            jsonObject1.put("channelNo", 1);
            jsonArray.put(jsonObject1);
            jsonObject.put("devices", jsonArray);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String mediaType = "application/json";
        RequestBody requestBody = RequestBody.create(MediaType.parse(mediaType), jsonObject.toString());
        String requestUrl = "https://api.home-cloud.example/api/resource/device/move";
        RetrofitUtil.post(mContext, requestUrl, requestBody, mCompositeDisposable, new RetrofitCallback() {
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
                ToastUtil.getInstance().toastContent(msg,greenOrBlueType);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    // The event carries a "home-group" label, each part passed through
                    // getTextLimitLength with 3, plus the new ids as strings. The home id is the
                    // home that holds the chosen group.
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.setType("ChangeGroupNewActivity");
                    rxBusBean.setChildType("isChangeGroup");
                    String textLimitLength1 = SundryTool.getTextLimitLength(homeName, 3);
                    String textLimitLength2 = SundryTool.getTextLimitLength(groupName, 3);
                    String content = textLimitLength1 + "-" + textLimitLength2;
                    rxBusBean.setContent(content);
                    rxBusBean.setGroupId(String.valueOf(groupId));
                    rxBusBean.setHomeId(groupHomeId);
                    EventBus.getDefault().post(rxBusBean);
                    // The screen closes only after a successful move; a server error shows a toast
                    // and leaves it open.
                    finish();
                } catch (Exception e) {
                    String content = String.format(getString(R.string.text_error2Value), "changeGroupError");
                    ToastUtil.getInstance().toastContent(content,greenOrBlueType);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {

            }
        });


    }
}

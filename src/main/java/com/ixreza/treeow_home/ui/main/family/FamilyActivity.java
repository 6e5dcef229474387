/*
 * Shows the homes returned by the home-list request and lets the user add a group to one of them.
 * getHomeList fills the shared familyBeans list, which the adapter displays. It runs from
 * initData, from pull-to-refresh and from an "isRefresh" event. An "addGroup" event opens a naming
 * popup. Confirming it calls createGroup, which inserts the new group into the matching home
 * locally rather than reloading the list, then posts a refresh event for MainHomeNewFragment.
 * Tapping a row's top layout opens FamilyEditActivity, and the create button opens
 * FamilyCreateActivity.
 */
package com.ixreza.treeow_home.ui.main.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.adapter.family.FamilyItemAdapter;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.bean.home.CreateGroupBean;
import com.ixreza.treeow_home.common.bean.home.HomeListBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityFamilyBinding;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FamilyActivity extends BaseActivity implements View.OnClickListener {

    private ActivityFamilyBinding binding;
    /**
     * This same list instance is handed to FamilyItemAdapter, so it is only ever cleared and
     * refilled in place, followed by a notify call. Assigning a new list here would leave the
     * adapter showing the old one.
     */
    private ArrayList<HomeListBean.DataChild> familyBeans = new ArrayList<>();
    private FamilyItemAdapter familyItemAdapter;
    public static void enterThis(Context mContext) {
        Intent intent = new Intent(mContext, FamilyActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityFamilyBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        super.setTitleNew(R.string.text_basePopHint5);
        setBackViewOnClick();
        initEventBus();
        binding.familyCreateFamilyTv.setOnClickListener(this);
        initRefresh();
        initList();
    }

    /**
     * Only events whose type equals this class's simple name, "FamilyActivity", are handled. Any
     * other childType is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) {
        if (TextUtils.equals(rxBusBean.getType(), getClass().getSimpleName())) {
            String childType = rxBusBean.getChildType();
            if (TextUtils.equals(childType, "addGroup")) {
                int position = rxBusBean.getPosition();
                // The event's position indexes familyBeans directly, so it must match the row
                // order the adapter shows. An out-of-range position throws here.
                int id = familyBeans.get(position).getId();
                showAddPop(id);
            } else if (TextUtils.equals(childType, "isRefresh")) {
                // 刷新
                getHomeList();
            }
        }
    }

    private void initRefresh() {
        // Pull-to-refresh reloads the whole list. Load-more is off because the home list arrives
        // in one response.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> getHomeList());
        binding.refreshLayout.setEnableLoadMore(false);
    }

    private void initList() {
        // The list is emptied before the adapter is built so it starts with no rows until
        // getHomeList returns.
        familyBeans.clear();
        familyItemAdapter = new FamilyItemAdapter(familyBeans);
        binding.familyRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.familyRecycler.setAdapter(familyItemAdapter);
        familyItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                HomeListBean.DataChild dataChild = familyBeans.get(position);
                int homeId = dataChild.getId();
                int memberStatus = dataChild.getMemberStatus();
                // Only clicks on familyItemTopLayout act; the clicked entry is passed whole to
                // FamilyEditActivity.
                if (id == R.id.familyItemTopLayout) {
                    FamilyEditActivity.enterThis(mContext, dataChild);
                }
            }
        });
    }

    /**
     * Builds a full-screen popup from the edit-hint layout, shown against binding.layout_2. homeId
     * is captured so the confirm handler knows which home gets the group.
     */
    private void showAddPop(int homeId) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_edit_hint_new_layout, null);
        PopUtils popUtils = new PopUtils(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);
        TextView tv_title = inflate.findViewById(R.id.popEditHintTitleTv);
        ImageView iv_cancel = inflate.findViewById(R.id.popEditHintCloseIv);
        ImageView iv_delete = inflate.findViewById(R.id.popEditHintEditClearIv);
        EditText et_name = inflate.findViewById(R.id.popEditHintEdit);
        TextView tv_cancel = inflate.findViewById(R.id.popEditHintNoTv);
        TextView tv_comfirm = inflate.findViewById(R.id.popEditHintYesTv);

        iv_delete.setOnClickListener(view -> et_name.setText(""));
        tv_title.setText(R.string.text_familyTab5);
        et_name.setHint(R.string.text_familyTab6);
        iv_cancel.setOnClickListener(view -> popUtils.dismissPopupWindow());
        tv_cancel.setOnClickListener(view -> popUtils.dismissPopupWindow());
        // A blank name shows a toast and keeps the popup open. Otherwise the request is sent and
        // the popup closes at once, without waiting for the server's answer.
        tv_comfirm.setOnClickListener(view -> {
            String group = et_name.getText().toString();
            if (StringUtil.isBlank(group)) {
                ToastUtil.getInstance().toastContent(R.string.text_familyTab5);
                return;
            }
            createGroup(homeId, group);
            popUtils.dismissPopupWindow();
        });
    }

    /**
     * Posts {"homeId":…, "name":…}. On success it patches the local model instead of calling
     * getHomeList, so only the affected row redraws.
     */
    private void createGroup(int homeId, String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("homeId", homeId);
            jsonObject.put("name", name);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, "https://api.example/api/resource/home/group/add", requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {
                // The refresh layout's refresh and load-more states are finished here too, which
                // is harmless when no pull is in progress.
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {

            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The response's data object carries the new group's name, defaultGroup flag
                    // and id. A null data object makes success do nothing.
                    CreateGroupBean createGroupBean = JSONUtils.toObjectClass(data, CreateGroupBean.class);
                    CreateGroupBean.DataChild dataChild = createGroupBean.getData();
                    if (dataChild != null) {
                        String name = dataChild.getName();
                        int defaultGroup = dataChild.getDefaultGroup();
                        int id = dataChild.getId();

                        // Only the first home whose id equals homeId is updated; the loop breaks
                        // after it.
                        for (int i = 0; i < familyBeans.size(); i++) {
                            HomeListBean.DataChild dataChild1 = familyBeans.get(i);
                            int homeId1 = dataChild1.getId();
                            if (homeId1 == homeId) {
                                List<HomeListBean.DataChild.HomeGroupsChild> homeGroups = dataChild1.getHomeGroups();
                                // isAdd is set to false because this entry is a real group, not
                                // the trailing add slot.
                                HomeListBean.DataChild.HomeGroupsChild homeGroupsChild = new HomeListBean.DataChild.HomeGroupsChild();
                                homeGroupsChild.setAdd(false);
                                homeGroupsChild.setName(name);
                                homeGroupsChild.setDefaultGroup(defaultGroup);
                                homeGroupsChild.setId(id);
                                // The code treats the last entry as the add slot and keeps it
                                // last. With 3 groups plus the slot (size 4), the new group goes
                                // to index 3 and the slot moves to index 4. At size 15, a trailing
                                // add slot is replaced, leaving 15 groups and no slot. If the last
                                // entry is not a slot, the new group is not shown locally. An
                                // empty list makes add(-1) throw, which the catch below reports.
                                if (homeGroups.size() == 15) {
                                    boolean add = homeGroups.get(homeGroups.size() - 1).isAdd();
                                    if (add) {
                                        homeGroups.set(homeGroups.size() - 1, homeGroupsChild);
                                    }
                                } else {
                                    homeGroups.add(homeGroups.size() - 1, homeGroupsChild);
                                }

                                // Only row i is redrawn, since only that home's group list
                                // changed.
                                familyItemAdapter.notifyItemChanged(i);

                                // Tells MainHomeNewFragment to reload so its view of groups
                                // matches the new group.
                                RxBusBean rxBusBean = new RxBusBean();
                                rxBusBean.setType("MainHomeNewFragment");
                                rxBusBean.setChildType("isRefresh");
                                EventBus.getDefault().post(rxBusBean);

                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    String errorMsg = String.format(getString(R.string.text_error2Value), "parseCreateGroupError");
                    ToastUtil.getInstance().toastContent(errorMsg);
                }
            }
        });
    }

    @Override
    protected void initData() {
        getHomeList();
    }

    @Override
    public void onClick(View v) {
        // Only the create-family button is wired to this listener.
        int id = v.getId();
        if (id == R.id.familyCreateFamilyTv) {
            FamilyCreateActivity.enterThis(mContext);
        }
    }

    /**
     * Posts with no body and rebuilds familyBeans from the response. Its onCompleted also ends a
     * pull-to-refresh started by initRefresh.
     */
    private void getHomeList() {
        RetrofitUtil.post(mContext, "https://api.example/api/resource/home/list", mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {

            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    HomeListBean homeListBean = JSONUtils.toObjectClass(data, HomeListBean.class);
                    List<HomeListBean.DataChild> list = homeListBean.getData();

                    // The list is cleared before the loop, so entries with a memberStatus other
                    // than 0 or 1 are dropped from the display.
                    familyBeans.clear();
                    for (HomeListBean.DataChild dataChild : list) {
                        int memberStatus = dataChild.getMemberStatus();
                        if (memberStatus == 0) {
                            int createBy = dataChild.getCreateBy();
                            // Each status-0 home overwrites the stored "userId" with its createBy.
                            // When several are present, the last one in the response wins.
                            SpUtil.getInstance().putString("userId", String.valueOf(createBy));

                            familyBeans.add(dataChild);
                        } else if (memberStatus == 1) {
                            familyBeans.add(dataChild);
                        }
                    }

                    // A full reload is needed because rows may have been added, removed or
                    // reordered.
                    familyItemAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // If parsing fails after the clear, the list stays empty but the adapter is
                    // not notified. The user sees the "parseHomeListError" toast.
                    String errorMsg = String.format(getString(R.string.text_error2Value), "parseHomeListError");
                    ToastUtil.getInstance().toastContent(errorMsg);
                }
            }
        });
    }

}

/*
 * Edits one home: it shows the home's name, a city address kept in SpUtil, a horizontal strip of
 * members and a vertical list of groups, and lets the user rename the home, delete or quit it, and
 * add, rename or delete groups. initView builds the two adapters over the shared lists userBeans
 * and groupBeans, and initData then reads the home from the launching intent and relies on those
 * adapters already existing. Every change is a JSON POST through RetrofitUtil, and each success
 * callback patches the local lists in place instead of reloading them. sendEvent then posts
 * EventBus refresh events for other screens. onMoonEvent takes events addressed to this class's
 * simple name, to update the name label or reload members.
 */
package com.ixreza.treeow_home.ui.main.family;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.adapter.family.FamilyEditGroupAdapter;
import com.ixreza.treeow_home.common.adapter.family.FamilyUser1Adapter;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.bean.home.CreateGroupBean;
import com.ixreza.treeow_home.common.bean.home.GroupListBean;
import com.ixreza.treeow_home.common.bean.home.HomeListBean;
import com.ixreza.treeow_home.common.bean.home.HomeMemberBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityFamilyEditBinding;
import com.ixreza.treeow_home.ui.main.share.ShareSelectDeviceActivity;
import com.ixreza.treeow_home.ui.main.share.ShareSelectUserActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick handles all seven views registered in initClick, choosing the action from the
 * clicked view's id.
 */
public class FamilyEditActivity extends BaseActivity implements View.OnClickListener {

    private ActivityFamilyEditBinding binding;
    /**
     * The home being edited. It is null until initData reads the "dataChild" extra. Most handlers
     * dereference it without a check, so they assume initData has run; onMoonEvent is the one
     * place that checks.
     */
    private HomeListBean.DataChild dataChild;
    private FamilyEditGroupAdapter familyEditGroupAdapter;
    private FamilyUser1Adapter familyUser1Adapter;
    /**
     * This same list instance is handed to FamilyUser1Adapter, so it is always changed in place
     * (clear, addAll, add) and then notified, never reassigned. When present, its last entry is a
     * local placeholder with isAdd true rather than a server member.
     */
    private final ArrayList<HomeMemberBean.DataChild> userBeans = new ArrayList<>();//家庭成员集合
    /**
     * Also shared by instance with FamilyEditGroupAdapter. Index 0 is the target group for moving
     * devices, and its size drives the limit of 15 in isSizeShowAddGroup.
     */
    private final ArrayList<GroupListBean.DataChild> groupBeans = new ArrayList<>();//家庭分组集合
    /**
     * -1 means the current user's member record has not been found yet. getFamilyMemberList sets
     * it to the matching member's id, and the quit branch of onClick sends it as inviteId.
     */
    private int memberUserId = -1;

    /**
     * Stores the home under the key "dataChild", which initData reads back with
     * getParcelableExtra, so HomeListBean.DataChild must be Parcelable.
     */
    public static void enterThis(Context context, HomeListBean.DataChild dataChild) {
        Intent intent = new Intent(context, FamilyEditActivity.class);
        intent.putExtra("dataChild", dataChild);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initList runs here and creates both adapters. initData later calls
        // familyEditGroupAdapter.setHomeMemberStatus, so it depends on this method having run
        // first.
        binding = ActivityFamilyEditBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setBackViewOnClick();
        setTitleNew(R.string.text_basePopHint5);

        //列表初始化
        initList();
        initClick();
        initEventBus();
    }

    /**
     * Runs on the main thread because it writes to views. It reacts only when the event type
     * equals this class's simple name, "FamilyEditActivity". For example, an event with childType
     * "UpdateFamilyName" and content "Home A" sets the name label to "Home A", and childType
     * "isMemberRefresh" reloads the member strip. Any other childType is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean event) {
        if (TextUtils.equals(event.getType(), getClass().getSimpleName())) {
            String childType = event.getChildType();
            if (TextUtils.equals(childType, "UpdateFamilyName")) {
                String name = event.getContent();
                binding.familyEditNameTv.setText(name);
            } else if (TextUtils.equals(childType, "isMemberRefresh")) {
                // An event can arrive before initData has read the home, so the reload is skipped
                // while dataChild is still null.
                if (dataChild != null) {
                    getFamilyMemberList(String.valueOf(dataChild.getId()));
                }
            }
        }
    }

    /**
     * All of these views route to onClick; the address row and the address text are registered
     * separately.
     */
    private void initClick() {
        binding.familyEditDeleteFamilyTv.setOnClickListener(this);//删除或退出
        binding.familyEditMemberLayout.setOnClickListener(this);//家庭成员view
        binding.familyEditAddressLayout.setOnClickListener(this);//地址
        binding.familyEditNameLayout.setOnClickListener(this);//家庭名称
        binding.familyEditAddGroupTv.setOnClickListener(this);
        binding.familyEditInDeviceTv.setOnClickListener(this);
        binding.familyEditAddressTv.setOnClickListener(this);
    }

    /**
     * Each list starts empty except for one seeded placeholder in the member list, so the
     * add-member tile shows before any request returns. getFamilyMemberList later clears that
     * seed.
     */
    private void initList() {

        //家庭成员列表--------------------------------------------------------------------------------
        userBeans.clear();
        //主动添加的一个数据，便于添加成员（不是服务器返回的）
        HomeMemberBean.DataChild dataChild2 = new HomeMemberBean.DataChild();
        // The isAdd flag is the only thing that tells the adapter and the click handler below that
        // this entry is a placeholder.
        dataChild2.setAdd(true);
        userBeans.add(dataChild2);

        familyUser1Adapter = new FamilyUser1Adapter(userBeans);
        // The member strip scrolls horizontally and the group list vertically; both use the
        // adapters' item-child click callbacks.
        binding.familyEditUserRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.familyEditUserRecycler.setAdapter(familyUser1Adapter);
        familyUser1Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only the placeholder entry, with isAdd true, reacts to its layout being tapped.
                // It opens the user picker with mode "3", the home's id and an empty string. Taps
                // on real members do nothing.
                if (id == R.id.layout) {//添加成员
                    if (userBeans.get(position).isAdd()) {
                        // FamilyEditActivity.this.dataChild is the home, not the tapped member;
                        // the member list's local variable is named dataChild2 to avoid that
                        // clash.
                        ShareSelectUserActivity.enterThis(mContext, "3", String.valueOf(FamilyEditActivity.this.dataChild.getId()), "");
                    }
                }
            }

        });


        //标签组--------------------------------------------------------------------------------
        groupBeans.clear();
        familyEditGroupAdapter = new FamilyEditGroupAdapter(groupBeans);
        binding.familyEditGroupRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.familyEditGroupRecycler.setAdapter(familyEditGroupAdapter);
        familyEditGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                GroupListBean.DataChild dataChild1 = groupBeans.get(position);
                if (id == R.id.contentLayout) {//编辑分组
                    // Editing is blocked only when both the home and the tapped group report
                    // defaultGroup 1. With home 1 and group 1 no popup appears; with home 1 and
                    // group 0, or home 0 and group 1, the edit popup opens with the group's id and
                    // current name.
                    if (!(FamilyEditActivity.this.dataChild.getDefaultGroup() == 1 && groupBeans.get(position).getDefaultGroup() == 1)) {
                        showEditPop(dataChild1.getId(), dataChild1.getName());
                    }
                } else if (id == R.id.deleteLayout) {//删除分组
                    // At least one group must remain. With a single group the delete is refused, a
                    // toast is shown, and notifyItemChanged rebinds that row so its view is
                    // redrawn from the data.
                    if (groupBeans.size() > 1) {
                        deletePop("2", dataChild1.getId());
                    } else {
                        ToastUtil.getInstance().toastContent(R.string.text_familyTab58);
                        familyEditGroupAdapter.notifyItemChanged(position);
                    }
                }
            }

        });
    }

    /**
     * The home arrives as a Parcelable extra. On API 33 and higher the class-typed
     * getParcelableExtra overload is used, and the untyped one on older releases. The UI is then
     * set from it, and the member list is fetched. The group list is fetched in onResume instead.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                dataChild = intent.getParcelableExtra("dataChild", HomeListBean.DataChild.class);
            } else {
                dataChild = intent.getParcelableExtra("dataChild");
            }
            // Must follow the read above, since setIsEnabled reads dataChild's memberStatus.
            setIsEnabled();
            //===========================================================
            if (dataChild.getMemberStatus() == 1) {
                // A memberStatus of 1 hides the delete hint text; any other status shows it.
                binding.familyEditDeleteHintTv.setVisibility(View.GONE);
            }else {
                binding.familyEditDeleteHintTv.setVisibility(View.VISIBLE);
            }
            // The group adapter receives the same memberStatus so its rows can be bound with it.
            familyEditGroupAdapter.setHomeMemberStatus(dataChild.getMemberStatus());
            //===========================================================
            setHomeData();
            getFamilyMemberList(String.valueOf(dataChild.getId()));
        }
    }

    /**
     * Acts only for memberStatus 1. It disables the name row so it can't be clicked, hides the
     * bottom button area and two divider views, and relabels the delete button with the
     * quit-family text. For any other status the layout's defaults stay unchanged.
     */
    private void setIsEnabled() {
        if (dataChild.getMemberStatus() == 1) {

            binding.familyEditNameLayout.setEnabled(false);

            binding.bottomButtonLayout.setVisibility(View.GONE);
            binding.view1.setVisibility(View.GONE);
            binding.view2.setVisibility(View.GONE);
            binding.familyEditDeleteFamilyTv.setText(R.string.text_quitFamily);
        }
    }

    /**
     * The name comes from the home record, but the address is the "cityAddress" string stored in
     * SpUtil, not a field of the home.
     */
    private void setHomeData() {
        String name = dataChild.getName();//家庭名称
        binding.familyEditNameTv.setText(name);
        String cityAddress = SpUtil.getInstance().getString("cityAddress");//地址
        binding.familyEditAddressTv.setText(cityAddress);
    }

    /**
     * Reloads the groups each time the screen comes to the foreground, so the list is fetched here
     * on first entry and refetched after returning from other screens. It reads dataChild, so it
     * assumes initData has already set it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //标签组
        getGroupList(String.valueOf(dataChild.getId()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.familyEditDeleteFamilyTv) {//删除或退出
            // In quit mode (memberStatus 1) the request needs the member record id. If
            // getFamilyMemberList has not found it yet, a generic error is shown and the members
            // are fetched again, so a later tap can succeed. Other statuses delete the whole home
            // by its id.
            if (dataChild.getMemberStatus() == 1) {
                if (memberUserId != -1) {
                    deletePop("3", memberUserId);
                } else {
                    ToastUtil.getInstance().toastContent(R.string.text_error);
                    getFamilyMemberList(String.valueOf(dataChild.getId()));
                }
            } else {
                deletePop("1", dataChild.getId());
            }
        } else if (id == R.id.familyEditNameLayout) {//家庭名称
            // Passes the label's current text, which may already reflect an UpdateFamilyName
            // event, not the name from the original home record.
            FamilyEditNameActivity.enterThis(mContext, dataChild.getId(), binding.familyEditNameTv.getText().toString());
        } else if (id == R.id.familyEditMemberLayout) {//家庭成员详情
            MyFamilyActivity.enterThis(mContext, this.dataChild);
        } else if (id == R.id.familyEditAddGroupTv) {//添加标签组
            showAddPop(dataChild.getId());
        } else if (id == R.id.familyEditInDeviceTv) {//移入设备
            // Devices are moved into the first group in list order. With an empty group list the
            // tap does nothing.
            if (groupBeans.size() > 0) {
                int groupId = groupBeans.get(0).getId();
                ShareSelectDeviceActivity.enterThis(mContext, "3", groupId);
            }
        } else if (id == R.id.familyEditAddressTv) {
            // Shows the full address text in a wrap-content popup anchored on layout_2.
            View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_text_layout, null);
            TextView popHintContentTv = popView.findViewById(R.id.popHintContentTv);
            popHintContentTv.setText(binding.familyEditAddressTv.getText().toString());
            PopUtils popUtils = new PopUtils(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popUtils.showPop(binding.layout_2);
        }
    }

    /**
     * 添加标签组
     */
    private void showAddPop(int homeId) {
        // A full-screen popup with a text field for a new group name. The clear icon empties the
        // field, and the close and No buttons dismiss the popup without a request.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_edit_hint_new_layout, null);
        PopUtils popUtils = new PopUtils(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);

        TextView popEditHintTitleTv = view.findViewById(R.id.popEditHintTitleTv);
        ImageView popEditHintCloseIv = view.findViewById(R.id.popEditHintCloseIv);
        ImageView popEditHintEditClearIv = view.findViewById(R.id.popEditHintEditClearIv);
        EditText popEditHintEdit = view.findViewById(R.id.popEditHintEdit);
        TextView popEditHintNoTv = view.findViewById(R.id.popEditHintNoTv);
        TextView popEditHintYesTv = view.findViewById(R.id.popEditHintYesTv);

        popEditHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));

        popEditHintEditClearIv.setOnClickListener(v -> {
            popEditHintEdit.setText("");
        });

        popEditHintTitleTv.setText(R.string.text_familyTab5);//标题
        popEditHintEdit.setHint(R.string.text_familyTab6);//提示名称
        popEditHintCloseIv.setOnClickListener(v -> popUtils.dismissPopupWindow());
        popEditHintNoTv.setOnClickListener(v -> popUtils.dismissPopupWindow());
        popEditHintYesTv.setOnClickListener(v -> {

            String groupName = popEditHintEdit.getText().toString();
            // A blank name keeps the popup open and shows a toast that reuses the title string.
            if (StringUtil.isBlank(groupName)) {//不能为空
                ToastUtil.getInstance().toastContent(R.string.text_familyTab5);
                return;
            }
            // The popup closes as soon as the request is sent, not when it succeeds. The list only
            // changes in createGroup's onSuccess, and a server error only shows a toast.
            createGroup(homeId, groupName);

            popUtils.dismissPopupWindow();
        });
    }

    /**
     * 编辑标签组
     */
    private void showEditPop(int groupId, String groupName) {
        // Uses the same layout as showAddPop, with its own title, and pre-fills the field with the
        // group's current name, so an unchanged name is still sent as a modify request.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_edit_hint_new_layout, null);
        PopUtils popUtils = new PopUtils(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);

        TextView popEditHintTitleTv = view.findViewById(R.id.popEditHintTitleTv);
        ImageView popEditHintCloseIv = view.findViewById(R.id.popEditHintCloseIv);
        ImageView popEditHintEditClearIv = view.findViewById(R.id.popEditHintEditClearIv);
        EditText popEditHintEdit = view.findViewById(R.id.popEditHintEdit);
        TextView popEditHintNoTv = view.findViewById(R.id.popEditHintNoTv);
        TextView popEditHintYesTv = view.findViewById(R.id.popEditHintYesTv);

        popEditHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));

        popEditHintEditClearIv.setOnClickListener(v -> {
            popEditHintEdit.setText("");
        });

        popEditHintTitleTv.setText(R.string.text_familyTab5_2);//标题
        popEditHintEdit.setHint(R.string.text_familyTab6);//提示名称
        popEditHintEdit.setText(groupName);//从服务端取到的分组名称
        popEditHintCloseIv.setOnClickListener(v -> popUtils.dismissPopupWindow());
        popEditHintNoTv.setOnClickListener(v -> popUtils.dismissPopupWindow());
        popEditHintYesTv.setOnClickListener(v -> {

            String newName = popEditHintEdit.getText().toString();
            if (StringUtil.isBlank(newName)) {//不能为空
                ToastUtil.getInstance().toastContent(R.string.text_familyTab5);
                return;
            }
            // As in showAddPop, the popup is dismissed right after sending, and the row is renamed
            // only when editGroupName succeeds.
            editGroupName(groupId, newName);

            popUtils.dismissPopupWindow();
        });
    }

    /**
     * 删除相关
     */
    private void deletePop(String type, int id) {
        // type selects the action when Yes is tapped. "1" deletes the home (id is the home id),
        // "2" deletes a group (id is the group id), and "3" quits the home (id is the member
        // record id). Only "3" changes the message to the quit text; the others show the generic
        // delete question. An unknown type just closes the popup, and the title view is looked up
        // but left unchanged.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils popUtils = new PopUtils(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);

        TextView popHintYesTv = view.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = view.findViewById(R.id.popHintNoTv);
        TextView popHintTitleTv = view.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = view.findViewById(R.id.popHintContentTv);
        ImageView popHintCloseIv = view.findViewById(R.id.popHintCloseIv);

        popHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));
        if (TextUtils.equals(type, "3")) {
            popHintContentTv.setText(R.string.text_isQuitFamily);
        } else {
            popHintContentTv.setText(R.string.text_deleteOrNot);
        }

        popHintCloseIv.setOnClickListener(v -> {
            popUtils.dismissPopupWindow();
        });
        popHintNoTv.setOnClickListener(v -> {
            popUtils.dismissPopupWindow();
        });
        popHintYesTv.setOnClickListener(v -> {
            if (TextUtils.equals(type, "1")) {
                deleteFamily(id);
            } else if (TextUtils.equals(type, "2")) {
                deleteGroup(id);
            } else if (TextUtils.equals(type, "3")) {
                quitFamily(id);
            }
            popUtils.dismissPopupWindow();
        });
    }

    /**
     * 删除家庭
     */
    private void deleteFamily(int homeId) {
        // Sends {"homeId": id}. On success the response body is not read: it shows a completion
        // toast, posts refresh events with "deleteFamily" so the home fragment receives
        // isDeleteFamilyRefresh, and then closes this screen. onCompleted and onError do nothing
        // here.
        JSONObject object = new JSONObject();
        try {
            object.put("homeId", homeId);
        } catch (JSONException e) {
            // put with a literal key and an int value does not fail in practice, so the checked
            // exception is rethrown unchecked. The same pattern repeats in every request method
            // below.
            throw new RuntimeException(e);
        }
        // This is OkHttp 3's create(MediaType, String) order, with the JSON text as the body.
        // mCompositeDisposable is passed along with the request.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());

        RetrofitUtil.post(mContext, "https://api.smarthome.example/api/resource/home/remove", requestBody, mCompositeDisposable, new RetrofitCallback() {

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
            public void onSuccess(String response) {
                try {
                    ToastUtil.getInstance().toastContent(R.string.text_complete);
                    sendEvent("deleteFamily");
                    finish();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDeleteFamilyError"));
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String code, String msg) {

            }

        });
    }

    /**
     * 删除标签组
     */
    private void deleteGroup(int groupId) {
        // Sends {"groupId": id}. On success the group is removed from the local list instead of
        // reloading the whole list.
        JSONObject object = new JSONObject();
        try {
            object.put("groupId", groupId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());

        RetrofitUtil.post(mContext, "https://api.smarthome.example/api/resource/home/group/remove", requestBody, mCompositeDisposable, new RetrofitCallback() {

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
            public void onSuccess(String response) {
                try {
                    ToastUtil.getInstance().toastContent(R.string.text_complete);//提示

                    // Searches by id, and the first match wins. For ids [5, 8, 9], deleting 8
                    // removes index 1, notifies removal at 1, rechecks the add button and posts a
                    // plain refresh. If no id matches, nothing changes and no event is posted.
                    for (int i = 0; i < groupBeans.size(); i++) {
                        GroupListBean.DataChild dataChild = groupBeans.get(i);
                        int id = dataChild.getId();
                        if (id == groupId) {
                            groupBeans.remove(i);
                            familyEditGroupAdapter.notifyItemRemoved(i);
                            isSizeShowAddGroup();
                            sendEvent("");
                            break;
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseDeleteGroupError"));
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String code, String msg) {

            }

        });
    }

    /**
     * 编辑标签组名称
     */
    private void editGroupName(int groupId, String name) {
        // Sends {"groupId", "name"}. On success the matching row is renamed locally and rebound.
        // Unlike the delete paths, no completion toast is shown.
        JSONObject object = new JSONObject();
        try {
            object.put("groupId", groupId);
            object.put("name", name);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());

        RetrofitUtil.post(mContext, "https://api.smarthome.example/api/resource/home/group/modify", requestBody, mCompositeDisposable, new RetrofitCallback() {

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
            public void onSuccess(String response) {
                try {
                    for (int i = 0; i < groupBeans.size(); i++) {
                        GroupListBean.DataChild dataChild = groupBeans.get(i);
                        int id = dataChild.getId();
                        if (id == groupId) {
                            dataChild.setName(name);
                            familyEditGroupAdapter.notifyItemChanged(i);
                            sendEvent("");
                            break;
                        }
                    }

                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseEditGroupNameError"));
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String code, String msg) {

            }

        });
    }

    /**
     * 创建标签组
     */
    private void createGroup(int homeId, String name) {
        // Sends {"homeId", "name"}. The new group's id, name and defaultGroup come from the
        // response's data, not from the name the user typed.
        JSONObject object = new JSONObject();
        try {
            object.put("homeId", homeId);
            object.put("name", name);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());

        RetrofitUtil.post(mContext, "https://api.smarthome.example/api/resource/home/group/add", requestBody, mCompositeDisposable, new RetrofitCallback() {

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
            public void onSuccess(String response) {
                try {
                    // If the parsed bean is null, getData throws inside the try, and the catch
                    // shows the parseCreateGroupError toast. A null data object is skipped
                    // silently.
                    CreateGroupBean bean = JSONUtils.toObjectClass(response, CreateGroupBean.class);
                    CreateGroupBean.DataChild data = bean.getData();
                    if (data != null) {
                        String name2 = data.getName();
                        int defaultGroup = data.getDefaultGroup();
                        int id = data.getId();
                        GroupListBean.DataChild dataChild = new GroupListBean.DataChild();
                        dataChild.setName(name2);
                        dataChild.setDefaultGroup(defaultGroup);
                        dataChild.setId(id);
                        // The new group is appended at the end. A full notifyDataSetChanged
                        // follows, then the add-button check, so reaching 15 groups hides the
                        // button.
                        groupBeans.add(dataChild);

                        familyEditGroupAdapter.notifyDataSetChanged();
                        isSizeShowAddGroup();
                        sendEvent("");
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseCreateGroupError"));
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String code, String msg) {

            }

        });
    }

    /**
     * The add-group button shows only below 15 groups. At 14 it is visible, at 15 or more it is
     * hidden, and deleting back to 14 shows it again.
     */
    private void isSizeShowAddGroup() {
        if (groupBeans.size() >= 15) {
            binding.familyEditAddGroupTv.setVisibility(View.GONE);
        } else {
            binding.familyEditAddGroupTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取成员列表
     */
    private void getFamilyMemberList(String homeId) {
        // homeId is sent as a JSON string here, since callers pass String.valueOf, while the other
        // requests send homeId as an int.
        JSONObject object = new JSONObject();
        try {
            object.put("homeId", homeId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());

        RetrofitUtil.post(mContext, "https://api.smarthome.example/api/resource/home/member/list", requestBody, mCompositeDisposable, new RetrofitCallback() {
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
            public void onSuccess(String response) {
                try {
                    // A null memberBean throws inside the try and lands in the
                    // parseFamilyMemberError toast.
                    HomeMemberBean memberBean = JSONUtils.toObjectClass(response, HomeMemberBean.class);
                    List<HomeMemberBean.DataChild> data = memberBean.getData();
                    if (data != null) {
                        // Finds the current user's member record by comparing the "userId" stored
                        // in SpUtil with each member's userId as text. If nothing matches,
                        // memberUserId keeps its previous value rather than being reset to -1.
                        for (HomeMemberBean.DataChild datum : data) {
                            String userId = SpUtil.getInstance().getString("userId");
                            if (TextUtils.equals(userId, String.valueOf(datum.getUserId()))) {
                                memberUserId = datum.getId();
                                break;
                            }
                        }
                        // Clearing also drops the placeholder seeded in initList or appended by an
                        // earlier load, so at most one placeholder exists at a time.
                        userBeans.clear();
                        userBeans.addAll(data);
                        // The count is taken before the placeholder is appended, so it counts only
                        // server members. For example, 3 members show "3" while the strip holds 4
                        // entries for a status other than 1.
                        binding.familyEditMemberCountTv.setText(String.format(getString(R.string.text_membersCount), String.valueOf(userBeans.size())));

                        // Users with memberStatus 1 get no add tile after the first load. Any
                        // other status gets the placeholder appended after the real members.
                        if (dataChild.getMemberStatus() != 1) {
                            //主动添加的一个数据，便于添加成员（不是服务器返回的）
                            HomeMemberBean.DataChild dataChild2 = new HomeMemberBean.DataChild();
                            dataChild2.setAdd(true);
                            userBeans.add(dataChild2);
                        }

                        familyUser1Adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseFamilyMemberError"));
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String code, String msg) {

            }

        });
    }

    /**
     * 获取分组列表
     */
    private void getGroupList(String homeId) {
        // Unlike the other requests, onStart and onHideLoading are empty, so the refresh on every
        // onResume shows no loading dialog.
        JSONObject object = new JSONObject();
        try {
            object.put("homeId", homeId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());

        RetrofitUtil.post(mContext, "https://api.smarthome.example/api/resource/home/group/list", requestBody, mCompositeDisposable, new RetrofitCallback() {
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
            public void onSuccess(String response) {
                try {
                    GroupListBean groupListBean = JSONUtils.toObjectClass(response, GroupListBean.class);
                    // The whole list is replaced, and the add button is rechecked. A null bean or
                    // null data leaves the current list as it was.
                    if (groupListBean != null) {
                        List<GroupListBean.DataChild> data = groupListBean.getData();
                        if (data != null) {
                            groupBeans.clear();
                            groupBeans.addAll(data);
                            familyEditGroupAdapter.notifyDataSetChanged();
                            isSizeShowAddGroup();
                        }
                    }
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseGroupListError"));
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String code, String msg) {

            }

        });
    }

    /**
     * 退出家庭
     */
    private void quitFamily(int inviteId) {
        // inviteId is memberUserId, the id of the member record, not the user's own id. Success
        // works like deleteFamily: a toast, the "deleteFamily" events, then finish.
        JSONObject object = new JSONObject();
        try {
            object.put("inviteId", inviteId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());

        RetrofitUtil.post(mContext, "https://api.smarthome.example/api/resource/home/member/quit", requestBody, mCompositeDisposable, new RetrofitCallback() {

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
            public void onSuccess(String response) {
                try {
                    ToastUtil.getInstance().toastContent(R.string.text_complete);
                    sendEvent("deleteFamily");
                    finish();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseQuitFamilyError"));
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String code, String msg) {

            }

        });
    }

    /**
     * 发送刷新事件
     */
    private void sendEvent(String refreshType) {

        // Each call posts two events. FamilyActivity always gets isRefresh. MainHomeNewFragment
        // gets isDeleteFamilyRefresh when refreshType is "deleteFamily", and isRefresh for
        // anything else, including the empty string used after group changes. Receivers match on
        // these type strings.
        RxBusBean familyActivity = new RxBusBean();
        familyActivity.setType("FamilyActivity");
        familyActivity.setChildType("isRefresh");
        EventBus.getDefault().post(familyActivity);

        RxBusBean mainHomeNewFragment = new RxBusBean();
        mainHomeNewFragment.setType("MainHomeNewFragment");
        if (TextUtils.equals(refreshType, "deleteFamily")) {
            mainHomeNewFragment.setChildType("isDeleteFamilyRefresh");
        }else {
            mainHomeNewFragment.setChildType("isRefresh");
        }
        EventBus.getDefault().post(mainHomeNewFragment);
    }

}

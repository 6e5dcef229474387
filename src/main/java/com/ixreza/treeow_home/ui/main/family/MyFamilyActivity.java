/*
 * Shows the members of the home passed in the launching intent, lets the current user rename their
 * own member nickname, and opens the invite and remove screens. initView builds the layout and
 * creates the adapter over userBeans, seeded with an add and a subtract placeholder. initData
 * reads the home from the intent and requests the member list; the success handler refills
 * userBeans in place and needs the adapter that initList created. A successful rename, and an
 * EventBus event addressed to this class with child type "isMemberRefresh", both reload the list
 * through the same request.
 */
package com.ixreza.treeow_home.ui.main.family;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.adapter.family.FamilyUser2Adapter;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.bean.home.HomeListBean;
import com.ixreza.treeow_home.common.bean.home.HomeMemberBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityMyFamilyBinding;
import com.ixreza.treeow_home.ui.main.share.ShareSelectUserActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MyFamilyActivity extends BaseActivity implements View.OnClickListener{
    private ActivityMyFamilyBinding binding;
    /**
     * The single list instance the adapter was built with; it is cleared and refilled in place
     * rather than replaced, so notifyDataSetChanged is enough to show new data. Entries flagged
     * isAdd or isSubtract are action placeholders, not members.
     */
    private ArrayList<HomeMemberBean.DataChild> userBeans = new ArrayList<>();
    private FamilyUser2Adapter familyUser2Adapter;
    /**
     * The home this screen shows, read from the "dataChild" extra in initData; its id keys every
     * request and its memberStatus gates renaming and the placeholders.
     */
    private HomeListBean.DataChild dataChild;

    public static void enterThis(Context context, HomeListBean.DataChild dataChild) {
        // The extra key "dataChild" must match the key initData reads back with
        // getParcelableExtra.
        context.startActivity(new Intent(context, MyFamilyActivity.class).putExtra("dataChild", dataChild));
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityMyFamilyBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setBackViewOnClick();

        initClick();
        initList();
        initEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RxBusBean rxBusBean) { //订阅方法
        // Events are matched by type against this class's simple name, so events meant for other
        // screens are ignored.
        if (TextUtils.equals(rxBusBean.getType(), getClass().getSimpleName())) {
            String childType = rxBusBean.getChildType();
            // A reload needs the home id, so nothing is requested until initData has set
            // dataChild.
            if (TextUtils.equals(childType, "isMemberRefresh")) {
                if (dataChild != null) {
                    getFamilyMemberList(String.valueOf(dataChild.getId()));
                }
            }
        }
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myFamilyNameLayout:
                // Renaming is offered only when the home's memberStatus is 0; any other value only
                // shows a toast.
                if (dataChild.getMemberStatus() == 0) {
                    @SuppressLint("InflateParams")
                    View popHomeEdit = LayoutInflater.from(mContext).inflate(R.layout.pop_edit_hint_new_layout, null);
                    @SuppressLint({"NewApi", "LocalSuppress"}) PopUtils popHomeEditUtils = new PopUtils(popHomeEdit, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    popHomeEditUtils.showPop(binding.layout_2);
                    popHomeEditUtils.setClick(false);
                    ImageView popEditHintCloseIv = popHomeEdit.findViewById(R.id.popEditHintCloseIv);
                    ImageView popEditHintEditClearIv = popHomeEdit.findViewById(R.id.popEditHintEditClearIv);
                    EditText popEditHintEdit = popHomeEdit.findViewById(R.id.popEditHintEdit);
                    TextView popEditHintNoTv = popHomeEdit.findViewById(R.id.popEditHintNoTv);
                    TextView popEditHintYesTv = popHomeEdit.findViewById(R.id.popEditHintYesTv);
                    popEditHintYesTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_78));

                    // Finds the current user's entry by comparing its userId, as text, with the
                    // "userId" stored in SpUtil; that entry's id and name prefill the dialog. If
                    // no entry matches, memberId stays empty and the field starts blank. The loop
                    // variable hides the dataChild field inside the loop.
                    String memberId = "";
                    for (HomeMemberBean.DataChild dataChild : userBeans) {
                        if (TextUtils.equals(String.valueOf(dataChild.getUserId()), SpUtil.getInstance().getString("userId"))) {
                            String memberName = dataChild.getMemberName();
                            memberId = String.valueOf(dataChild.getId());
                            popEditHintEdit.setText(memberName);
                            break;
                        }
                    }
                    popEditHintCloseIv.setOnClickListener(view1 -> {
                        popHomeEditUtils.dismissPopupWindow();
                    });
                    popEditHintEditClearIv.setOnClickListener(view1 -> {
                        popEditHintEdit.setText("");
                    });
                    popEditHintNoTv.setOnClickListener(view1 -> {
                        popHomeEditUtils.dismissPopupWindow();
                    });
                    // The lambda below needs an effectively final copy of memberId.
                    String finalMemberId = memberId;
                    popEditHintYesTv.setOnClickListener(view1 -> {
                        String nickName = popEditHintEdit.getText().toString();
                        // A blank name only shows a toast and leaves the dialog open for another
                        // try.
                        if (StringUtil.isBlank(nickName)) {
                            ToastUtil.getInstance().toastContent(R.string.text_personalTab1_1);
                        } else {
                            changeNickname(nickName, finalMemberId);
                            popHomeEditUtils.dismissPopupWindow();
                        }
                    });
                } else {
                    ToastUtil.getInstance().toastContent(R.string.text_familyTab57);
                }
                break;
        }
    }
    /**
     * Posts the new name for one member of this home as JSON with homeId, memberId and name. On
     * success it shows a completion toast and reloads the member list, which also refreshes the
     * nickname label. Server errors are shown as a toast; transport errors are ignored.
     */
    private void changeNickname(String name, String memberId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("homeId", dataChild.getId());
            jsonObject.put("memberId", memberId);
            jsonObject.put("name", name);
        } catch (JSONException e) {
            // JSONException is rethrown unchecked so the method keeps a plain signature.
            throw new RuntimeException(e);
        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, "https://app-api.example/api/resource/home/member/modify", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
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
            public void onSuccess(String resultContent) {
                try {
                    ToastUtil.getInstance().toastContent(R.string.text_complete);
                    getFamilyMemberList(String.valueOf(dataChild.getId()));
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseNicknameError"));
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {}
            @Override
            public void onCompleted() {}
        });
    }
    private void initClick() {
        binding.myFamilyNameLayout.setOnClickListener(this);
    }
    /**
     * Seeds the list with only the add and subtract placeholders, so those two actions show before
     * the member request returns.
     */
    private void initList() {
        userBeans.clear();
        HomeMemberBean.DataChild user_1 = new HomeMemberBean.DataChild();
        user_1.setAdd(true);
        userBeans.add(user_1);
        HomeMemberBean.DataChild user_2 = new HomeMemberBean.DataChild();
        user_2.setSubtract(true);
        userBeans.add(user_2);

        familyUser2Adapter = new FamilyUser2Adapter(userBeans);
        binding.myFamilyRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.myFamilyRecycler.setAdapter(familyUser2Adapter);
        // The add placeholder opens the user picker with mode "3" and this home's id. The subtract
        // placeholder opens the removal screen with real members whose memberStatus is not 0, so
        // status-0 members are never offered for removal. Other items do nothing.
        familyUser2Adapter.setOnItemClickListener((adapter, view, position) -> {
            HomeMemberBean.DataChild user = userBeans.get(position);
            if (user.isAdd()) {
                ShareSelectUserActivity.enterThis(mContext, "3", String.valueOf(dataChild.getId()), "");
            } else if (user.isSubtract()) {
                ArrayList<HomeMemberBean.DataChild> listUser = new ArrayList<>();
                for (HomeMemberBean.DataChild userBean : userBeans) {
                    if (!userBean.isAdd() && !userBean.isSubtract() && userBean.getMemberStatus() != 0) {
                        listUser.add(userBean);
                    }
                }
                FamilyRemoveMemberActivity.enterThis(mContext, listUser);
            }
        });
    }
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // API 33 and above use the typed getParcelableExtra; older versions fall back to the
            // untyped overload.
            if (Build.VERSION.SDK_INT >= 33) {
                dataChild = intent.getParcelableExtra("dataChild", HomeListBean.DataChild.class);
            } else {
                dataChild = intent.getParcelableExtra("dataChild");
            }
            setTitleNew(dataChild.getName());
            getFamilyMemberList(String.valueOf(dataChild.getId()));
        }
    }

    //获取家成员
    private void getFamilyMemberList(String homeId) {
        // Sends the home id as a string; changeNickname sends the numeric id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("homeId", homeId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, "https://app-api.example/api/resource/home/member/list", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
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
            public void onSuccess(String resultContent) {
                try {
                    HomeMemberBean homeMemberBean = JSONUtils.toObjectClass(resultContent, HomeMemberBean.class);
                    List<HomeMemberBean.DataChild> list = homeMemberBean.getData();
                    // A response without data returns early and leaves the current list and label
                    // untouched.
                    if (list == null) return;
                    for (HomeMemberBean.DataChild data : list) {
                        // Shows the current user's member name in the header, passed through
                        // SundryTool.getTextLimitLength with a limit of 10.
                        if (TextUtils.equals(String.valueOf(data.getUserId()), SpUtil.getInstance().getString("userId"))) {
                            binding.myFamilyNicknameTv.setText(SundryTool.getTextLimitLength(data.getMemberName(), 10));
                            break;
                        }
                    }
                    // Members replace the whole list, dropping the old placeholders before new
                    // ones may be appended.
                    userBeans.clear();
                    userBeans.addAll(list);
                    // The add and subtract placeholders are appended after the members unless the
                    // home's memberStatus is 1. For example, 3 members under status 0 give 5
                    // items, and under status 1 only 3.
                    if (dataChild.getMemberStatus() != 1) {
                        int size = list.size();
                        HomeMemberBean.DataChild user_1 = new HomeMemberBean.DataChild();
                        user_1.setAdd(true);
                        userBeans.add(user_1);
                        HomeMemberBean.DataChild user_2 = new HomeMemberBean.DataChild();
                        user_2.setSubtract(true);
                        userBeans.add(user_2);
                    }
                    familyUser2Adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseFamilyMemberError"));
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String errorMsg) {}
            @Override
            public void onCompleted() {}
        });
    }

}

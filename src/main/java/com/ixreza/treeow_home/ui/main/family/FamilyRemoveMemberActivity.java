/*
 * Shows a passed-in list of family members, lets the user select at most one, and after
 * confirmation either removes that member or cancels their pending invitation. The list arrives as
 * a Parcelable extra and is copied into dataChildren, which the adapter renders. Each row tap
 * toggles that row's selection and clears the others. The remove button reads the selected
 * member's status to choose the server call, and showHint confirms it. Both calls end in
 * isRemoveSuccess, which posts refresh events and closes the screen.
 */
package com.ixreza.treeow_home.ui.main.family;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.adapter.family.FamilyManagerItemAdapter;
import com.ixreza.treeow_home.common.bean.RxBusBean;
import com.ixreza.treeow_home.common.bean.home.HomeMemberBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityFamilyRemoveMemberBinding;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FamilyRemoveMemberActivity extends BaseActivity {

    private ActivityFamilyRemoveMemberBinding binding;
    private FamilyManagerItemAdapter familyManagerItemAdapter;
    /**
     * The list exactly as read from the intent; it is only used to fill dataChildren.
     */
    private ArrayList<HomeMemberBean.DataChild> dataChild;
    /**
     * The adapter's backing list. It is changed in place with clear and addAll because the adapter
     * keeps this same reference.
     */
    private ArrayList<HomeMemberBean.DataChild> dataChildren = new ArrayList<>();

    /**
     * Stores the list under "dataChilds", the key initData reads, and initData reads it back as
     * Parcelable DataChild items.
     */
    public static void enterThis(Context context, ArrayList<HomeMemberBean.DataChild> dataChild) {
        Intent intent = new Intent(context, FamilyRemoveMemberActivity.class);
        intent.putExtra("dataChilds", dataChild);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityFamilyRemoveMemberBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_removeMember);
        setBackViewOnClick();
        initList();
        binding.familyRemoveMemberTv.setOnClickListener(v -> {
            String memberId = "";
            boolean isRemove = true; //判断是删除成员还是取消邀请
            // Takes the id of the selected member. memberStatus 1 means remove and 2 means cancel
            // an invitation; any other status keeps true and is treated as a removal. For example,
            // if member id 42 with status 2 is selected, memberId becomes "42" and isRemove false,
            // which later leads to cancelMember("42").
            for (HomeMemberBean.DataChild dataChild : dataChildren) {
                if (dataChild.isSelect()) {
                    if (dataChild.getMemberStatus() == 1) {
                        isRemove = true;
                    } else if (dataChild.getMemberStatus() == 2) {
                        isRemove = false;
                    }
                    memberId = String.valueOf(dataChild.getId());
                }
            }
            // An empty list and a missing selection get different toasts; memberId stays "" when
            // no row is selected.
            if (dataChildren.size() == 0) {
                ToastUtil.getInstance().toastContent(R.string.text_pleaseSelectMember2);
            } else if (StringUtil.isBlank(memberId)) {
                ToastUtil.getInstance().toastContent(R.string.text_pleaseSelectMember);
            } else {
                showHint(memberId, isRemove);
            }

        });
    }

    private void initList() {
        dataChildren.clear();
        familyManagerItemAdapter = new FamilyManagerItemAdapter(dataChildren);

        binding.familyRemoveMemberRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.familyRemoveMemberRecycler.setAdapter(familyManagerItemAdapter);
        familyManagerItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: the tapped row flips and every other row is cleared. Tapping
                // the selected row again deselects it, leaving nothing selected.
                for (int i = 0; i < dataChildren.size(); i++) {
                    HomeMemberBean.DataChild dataChild = dataChildren.get(i);
                    if (i == position) {
                        dataChild.setSelect(!dataChild.isSelect());
                    } else {
                        dataChild.setSelect(false);
                    }
                }
                familyManagerItemAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // API 33 and above use the typed overload; older versions use the untyped one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                dataChild = intent.getParcelableArrayListExtra("dataChilds", HomeMemberBean.DataChild.class);
            } else {
                dataChild = intent.getParcelableArrayListExtra("dataChilds");
            }
            // Copies into the adapter's list and refreshes it. This needs the adapter that
            // initList creates in initView.
            dataChildren.clear();
            dataChildren.addAll(dataChild);
            familyManagerItemAdapter.notifyDataSetChanged();
        }
    }

    //取消邀请
    private void cancelMember(String memberId) {

        // For memberId "42" the body is {"inviteId":"42"}. The id is the same getId value that
        // removeMember sends.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("inviteId", memberId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        String url = "https://home-api.example/api/resource/home/member/cancel";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, url, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                // Shows the loading indicator, which onHideLoading removes; server errors are
                // shown as a toast with the server message.
                showLoading("");
            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int state, String msg) {
                super.onServerErrorMsg(state, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    // Success closes this screen through isRemoveSuccess. An exception there shows
                    // a toast tagged parseCancelMemberError.
                    isRemoveSuccess();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseCancelMemberError"));
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {

            }
        });

    }

    //删除成员
    private void removeMember(String memberId) {

        JSONObject jsonObject = new JSONObject();

        try {
            // Sends a one-element array holding the selected id, for example {"memberIds":["42"]};
            // a JSON failure is rethrown as an unchecked exception.
            JSONArray members = new JSONArray();
            members.put(memberId);
            jsonObject.put("memberIds", members);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        String url = "https://home-api.example/api/resource/home/member/remove";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(mContext, url, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                // Same loading and server-error handling as in cancelMember.
                showLoading("");
            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int state, String msg) {
                super.onServerErrorMsg(state, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    // Shares the success path with cancelMember; only the toast tag
                    // parseRemoveMemberError differs.
                    isRemoveSuccess();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), "parseRemoveMemberError"));
                }
            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {

            }
        });

    }

    private void isRemoveSuccess() {
        // Shared success path of both calls: a toast, then events asking the MyFamilyActivity and
        // FamilyEditActivity receivers to reload members, then finish. The list on this screen is
        // not updated before it closes.
        ToastUtil.getInstance().toastContent(R.string.text_complete);
        RxBusBean rxBusBean = new RxBusBean();
        rxBusBean.setType("MyFamilyActivity");
        rxBusBean.setChildType("isMemberRefresh");
        EventBus.getDefault().post(rxBusBean);

        RxBusBean rxBusBean2 = new RxBusBean();
        rxBusBean2.setType("FamilyEditActivity");
        rxBusBean2.setChildType("isMemberRefresh");
        EventBus.getDefault().post(rxBusBean2);
        finish();
    }

    /**
     * The same confirmation text is shown for removal and for invitation cancel. The yes button
     * runs the call chosen by isRemove and dismisses the popup without waiting for the response.
     */
    private void showHint(String memberId, boolean isRemove) {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        final PopUtils popUtils = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);
        TextView popHintYesTv = popView.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = popView.findViewById(R.id.popHintNoTv);
        TextView popHintTitleTv = popView.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = popView.findViewById(R.id.popHintContentTv);
        ImageView popHintCloseIv = popView.findViewById(R.id.popHintCloseIv);

        popHintContentTv.setText(R.string.text_isDeleteMember);

        popHintCloseIv.setOnClickListener(v -> popUtils.dismissPopupWindow());

        popHintNoTv.setOnClickListener(v -> popUtils.dismissPopupWindow());

        popHintYesTv.setOnClickListener(v -> {
            if (isRemove) {
                removeMember(memberId);
            } else {
                cancelMember(memberId);
            }
            popUtils.dismissPopupWindow();
        });
    }
}

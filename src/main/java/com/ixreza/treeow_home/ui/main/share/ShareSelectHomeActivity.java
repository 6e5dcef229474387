/*
 * Lists the homes with memberStatus 0, keeps exactly one selected, and on confirm passes the
 * selected home's id to ShareSelectUserActivity in mode "1" with no devices. getHomeList fills the
 * shared list and preselects the first entry. Row taps move the selection and update homeId, which
 * onClick reads.
 */
package com.ixreza.treeow_home.ui.main.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.adapter.share.ShareSelectHomeItemAdapter;
import com.ixreza.treeow_home.common.bean.home.HomeListBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.databinding.ActivityShareSelectHomeBinding;

import java.util.ArrayList;
import java.util.List;

public class ShareSelectHomeActivity extends BaseActivity implements View.OnClickListener {

    private ActivityShareSelectHomeBinding binding;
    /**
     * Shared with the adapter, so it is cleared and refilled in place.
     */
    private ArrayList<HomeListBean.DataChild> dataChildren = new ArrayList<>();
    private ShareSelectHomeItemAdapter shareSelectHomeItemAdapter;
    /**
     * Id of the selected home; 0 until the list loads or a row is tapped.
     */
    private int homeId;

    public static void enterThis(Context context) {
        Intent intent = new Intent(context, ShareSelectHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityShareSelectHomeBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_familyTab46);
        setBackViewOnClick();
        initClick();
        initList();
    }

    private void initClick() {
        binding.shareSelectHomeNextTv.setOnClickListener(this);
    }

    private void initList() {
        shareSelectHomeItemAdapter = new ShareSelectHomeItemAdapter(dataChildren);
        binding.shareSelectHomeRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.shareSelectHomeRecycler.setAdapter(shareSelectHomeItemAdapter);
        shareSelectHomeItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Single select: every flag is cleared before the tapped home is marked. Example:
                // with the first home preselected, tapping the third leaves only the third
                // selected and homeId set to its id.
                for (HomeListBean.DataChild data : dataChildren) {
                    data.setSelected(false);
                }
                HomeListBean.DataChild child = dataChildren.get(position);
                homeId = child.getId();
                child.setSelected(true);
                shareSelectHomeItemAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        getHomeList();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.shareSelectHomeNextTv) {
            // homeId goes as a string and the device list is empty, since the whole home is
            // shared. If no home qualified, the user is told and the flow stops.
            if (dataChildren.isEmpty()) {
                ToastUtil.getInstance().toastContent("No home available to share");
                return;
            }
            // homeId + "" turns, for example, 12 into "12".
            ShareSelectUserActivity.enterThis(mContext, "1", homeId + "", "");
        }
    }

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
                    // Clearing first keeps a reload from duplicating homes.
                    dataChildren.clear();
                    // A null data array throws here; the exception is caught below and ends in the
                    // parse-error toast.
                    for (HomeListBean.DataChild child : data) {
                        if (child.getMemberStatus() == 0) {
                            dataChildren.add(child);
                        }
                    }

                    // Preselecting the first qualifying home gives homeId a real id even if the
                    // user confirms without tapping.
                    if (dataChildren.size() > 0) {
                        HomeListBean.DataChild child = dataChildren.get(0);
                        child.setSelected(true);
                        homeId = child.getId();
                    }

                    // A single full refresh redraws both the new rows and the preselection.
                    shareSelectHomeItemAdapter.notifyDataSetChanged();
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
}

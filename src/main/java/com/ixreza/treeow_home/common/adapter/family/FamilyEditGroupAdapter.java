/*
 * Lists a home's groups with their name and device count in swipeable rows. The member status set
 * through setHomeMemberStatus is read on each bind to decide whether swiping and child clicks are
 * enabled. A row therefore only reflects a new status once it is bound again.
 */
package com.ixreza.treeow_home.common.adapter.family;

import android.view.View;

import androidx.annotation.NonNull;

import cn.pelsarix.swipemenu.SwipeMenuLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.bean.home.GroupListBean;

import java.util.List;

public class FamilyEditGroupAdapter extends BaseQuickAdapter<GroupListBean.DataChild, BaseViewHolder> {

    /**
     * Defaults to 0, which makes every row editable until a caller sets another value.
     */
    private int homeMemberStatus = 0;//当前用户在家庭中的角色

    public FamilyEditGroupAdapter(List<GroupListBean.DataChild> datas) {
        super(R.layout.family_edit_group_item, datas);
    }

    public void setHomeMemberStatus(int homeMemberStatus) {
        this.homeMemberStatus = homeMemberStatus;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GroupListBean.DataChild entity) {


        String name = entity.getName();

        holder.setText(R.id.familyEditGroupItemTitleTv, name);

        // text_familyTab48 is used as a format string and receives the count as text, so a count
        // of 4 is inserted as "4".
        holder.setText(R.id.familyEditGroupItemDeviceSizeTv, String.format(mContext.getString(R.string.text_familyTab48)
                , String.valueOf(entity.getDevCount())));


        View view = holder.getView(R.id.view1);

        SwipeMenuLayout layout = holder.getView(R.id.layout);


        // Only the editable branch registers the content and delete areas for child clicks.
        if (homeMemberStatus == 1) {

            // 角色为1时只能查看，无法删除
            view.setVisibility(View.GONE);
            layout.setEnableSwipe(false);

        } else {

            view.setVisibility(View.VISIBLE);
            layout.setEnableSwipe(true);

            holder.addOnClickListener(R.id.contentLayout);
            holder.addOnClickListener(R.id.deleteLayout);
        }

    }
}

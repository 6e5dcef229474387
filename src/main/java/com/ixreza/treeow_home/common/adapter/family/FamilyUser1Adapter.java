/*
 * Shows a row of member avatars. An entry flagged as add shows the add layout in place of the
 * avatar, and any other entry loads its header image through GlideUtil.showHead. Item taps go to
 * the adapter's child-click listener.
 */
package com.ixreza.treeow_home.common.adapter.family;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.bean.home.HomeMemberBean;
import com.ixreza.treeow_home.common.utils.GlideUtil;

import java.util.List;

public class FamilyUser1Adapter extends BaseQuickAdapter<HomeMemberBean.DataChild, BaseViewHolder> {

    public FamilyUser1Adapter(List<HomeMemberBean.DataChild> datas) {
        super(R.layout.family_user1_item_layout, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeMemberBean.DataChild entity) {


        String headerImage = entity.getHeaderImage();

        FrameLayout addLayout = holder.getView(R.id.familyUser1ItemAddLayout);

        RoundedImageView iconIv = holder.getView(R.id.familyUser1ItemIconIv);

        // Both views' visibility is set in each branch, so recycled items switch cleanly between
        // the add tile and an avatar.
        if (entity.isAdd()) {//是否是添加项

            addLayout.setVisibility(View.VISIBLE);
            iconIv.setVisibility(View.GONE);

        } else {

            addLayout.setVisibility(View.GONE);
            iconIv.setVisibility(View.VISIBLE);

            GlideUtil.showHead(mContext, headerImage, iconIv);
        }

        holder.addOnClickListener(R.id.layout);

    }
}

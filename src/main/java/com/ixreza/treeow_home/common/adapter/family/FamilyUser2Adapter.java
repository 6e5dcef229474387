/*
 * Shows home members with an avatar and a text label. The label depends on memberStatus. The
 * avatar area depends on the isAdd and isSubtract flags, checked in that order; add and remove
 * entries replace the avatar with an icon.
 */
package com.ixreza.treeow_home.common.adapter.family;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.bean.home.HomeMemberBean;
import com.ixreza.treeow_home.common.utils.GlideUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;

import java.util.List;

public class FamilyUser2Adapter extends BaseQuickAdapter<HomeMemberBean.DataChild, BaseViewHolder> {

    public FamilyUser2Adapter(List<HomeMemberBean.DataChild> datas) {
        super(R.layout.family_user2_item_layout, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeMemberBean.DataChild entity) {

        FrameLayout addLayout = holder.getView(R.id.familyUser2ItemAddLayout);

        LinearLayout iconLayout = holder.getView(R.id.familyUser2ItemIconLayout);

        RoundedImageView iconIv = holder.getView(R.id.familyUser2ItemIconIv);

        TextView contentTv = holder.getView(R.id.familyUser2ItemContentTv);

        ImageView iv = holder.getView(R.id.familyUser2ItemIv);

        // The label is made visible on every bind before its text and color are chosen.
        contentTv.setVisibility(View.VISIBLE);

        String headerImage = entity.getHeaderImage();

        // Status 0 shows the name shortened with a limit of 3, or text_familyTab12 when the name
        // is blank. Status 1 shows the shortened name with no blank check. Status 2 shows the
        // fixed text_familyTab13 in the red color.
        if (entity.getMemberStatus() == 0) {

            String name = entity.getMemberName();
            if (!StringUtil.isBlank(name)) {
                contentTv.setText(SundryTool.getTextLimitLength(name, 3));
            } else {
                contentTv.setText(R.string.text_familyTab12);
            }

            contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));

        } else if (entity.getMemberStatus() == 1) {

            contentTv.setText(SundryTool.getTextLimitLength(entity.getMemberName(), 3));

            contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));

        } else if (entity.getMemberStatus() == 2) {

            contentTv.setText(R.string.text_familyTab13);
            contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorFF3A3A));

        }

        // isAdd is checked before isSubtract, so an entry with both flags shows the add icon. Both
        // tiles share addLayout and differ only in the image set on iv.
        if (entity.isAdd()) {//是否是添加项

            iconIv.setVisibility(View.GONE);
            addLayout.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.ic_new_home_add);

        } else if (entity.isSubtract()) {//是否是移除项

            iconIv.setVisibility(View.GONE);
            addLayout.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.ic_new_home_subtraction);

        } else {

            addLayout.setVisibility(View.GONE);
            iconIv.setVisibility(View.VISIBLE);

            GlideUtil.showHead(mContext, headerImage, iconIv);

        }

        holder.getView(R.id.layout);

    }
}

/*
 * Shows home members as rows with a checkbox and the member's name, using the share-user selection
 * layout.
 */
package com.ixreza.treeow_home.common.adapter.family;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.bean.home.HomeMemberBean;

import java.util.List;

public class FamilyManagerItemAdapter extends BaseQuickAdapter<HomeMemberBean.DataChild, BaseViewHolder> {

    public FamilyManagerItemAdapter(List<HomeMemberBean.DataChild> datas) {
        super(R.layout.share_select_user_item_layout, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeMemberBean.DataChild entity) {


        CheckBox cb = holder.getView(R.id.shareSelectUserItemCb);

        boolean select = entity.isSelect();

        // The checkbox is set from isSelect on every bind, so a recycled row shows the state held
        // in the model rather than the previous item's. No listener is attached here.
        cb.setChecked(select);


        TextView titleTv = holder.getView(R.id.shareSelectUserItemTitleTv);

        titleTv.setText(entity.getMemberName());



    }
}

/*
 * Draws one group tab in a home's group grid. An add tile shows only the plus image. Any other tab
 * shows only its name after SundryTool.getTextLimitLength with a limit of 3. Tab taps are reported
 * through the child-click listener, which FamilyItemAdapter uses to react to add tiles.
 */
package com.ixreza.treeow_home.common.adapter.family;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.bean.home.HomeListBean;
import com.ixreza.treeow_home.common.utils.SundryTool;

import java.util.List;

public class FamilyItemChildTabAdapter extends BaseQuickAdapter<HomeListBean.DataChild.HomeGroupsChild, BaseViewHolder> {

    public FamilyItemChildTabAdapter(List<HomeListBean.DataChild.HomeGroupsChild> datas) {
        super(R.layout.family_item_tab_layout, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeListBean.DataChild.HomeGroupsChild entity) {

        String name = entity.getName();
        boolean add = entity.isAdd();

        TextView tv = holder.getView(R.id.familyItemTabTitleTv);

        ImageView imageView = holder.getView(R.id.familyItemTabAddIv);

        // Each branch sets both views' visibility, so a recycled tab switching between the add
        // state and the named state never shows both.
        if (add) {

            tv.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);

        } else {

            tv.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);

            name = SundryTool.getTextLimitLength(name, 3);

            tv.setText(name);
        }

        holder.addOnClickListener(R.id.familyItemTabLayout);

    }
}

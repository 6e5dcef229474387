/*
 * Binds each home group to one text row: the selected group is drawn green at 14sp and all others
 * black at 12sp. Both branches set the colour and the size, so a recycled view never keeps the
 * previous row's style.
 */
package com.ixreza.treeow_home.common.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.bean.home.HomeListBean;

import java.util.List;

public class HomeMoreGroupItemAdapter extends BaseQuickAdapter<HomeListBean.DataChild.HomeGroupsChild, BaseViewHolder> {

    public HomeMoreGroupItemAdapter(List<HomeListBean.DataChild.HomeGroupsChild> dataChild) {
        super(R.layout.home_more_group_item_layout,dataChild);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean.DataChild.HomeGroupsChild item) {
        TextView tv = helper.getView(R.id.popGroupSelectNameSeTv);
        tv.setText(item.getName());
        // The selection comes only from the item's flag; this adapter never changes it, so callers
        // update the items and refresh the list.
        if(item.isSelected()){
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.color00C672));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }else{
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        }
    }

}

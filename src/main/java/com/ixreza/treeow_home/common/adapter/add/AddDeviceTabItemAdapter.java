/*
 * Renders each DataBean as a tab chip. A selected item gets white text on the shape_corners_78
 * background; an unselected one gets black text on shape_corners_94. Both branches set the colour
 * and the background, so a recycled chip never keeps the other state's look.
 */
package com.ixreza.treeow_home.common.adapter.add;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.bean.DataBean;

import java.util.List;

public class AddDeviceTabItemAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

    public AddDeviceTabItemAdapter(List list) {
        super(R.layout.add_device_tab_item_laytout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {
        TextView titleTv = helper.getView(R.id.addDeviceTabItemTitleTv);

        if(item.isSelected()){
            titleTv.setTextColor(ContextCompat.getColor(mContext,R.color.colorFFFFFF));
            titleTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_78));
        }else{
            titleTv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
            titleTv.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_94));
        }

        titleTv.setText(item.getName());
        // A tap on the chip is forwarded to the child-click listener, which can then change the
        // selection.
        helper.addOnClickListener(R.id.layout);
    }
}

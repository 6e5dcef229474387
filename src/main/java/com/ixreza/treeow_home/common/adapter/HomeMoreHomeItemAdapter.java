/*
 * Binds each home to a row whose name appears in one of two text views, chosen by memberStatus,
 * then applies selection styling to whichever view is showing. A memberStatus of 0 uses the single
 * name view; any other status hides it and shows the alternate layout instead.
 */
package com.ixreza.treeow_home.common.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.bean.home.HomeListBean;

import java.util.List;

public class HomeMoreHomeItemAdapter extends BaseQuickAdapter<HomeListBean.DataChild, BaseViewHolder> {

    public HomeMoreHomeItemAdapter(List<HomeListBean.DataChild> dataChild) {
        super(R.layout.home_more_home_item_layout, dataChild);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean.DataChild item) {

        String itemName = item.getName();
        RelativeLayout layout = helper.getView(R.id.layout);
        TextView popHomeSelectNameSeTv = helper.getView(R.id.popHomeSelectNameSeTv);
        LinearLayout popHomeSelectUnLayout = helper.getView(R.id.popHomeSelectUnLayout);
        TextView popHomeSelectNameUnTv = helper.getView(R.id.popHomeSelectNameUnTv);
        TextView popHomeSelectShareUnTv = helper.getView(R.id.popHomeSelectShareUnTv);

        boolean isSelected = item.isSelected();
        // Both branches set both visibilities, so a recycled row never shows both name views or
        // neither.
        if (item.getMemberStatus() == 0) {
            popHomeSelectNameSeTv.setVisibility(View.VISIBLE);
            popHomeSelectUnLayout.setVisibility(View.GONE);
            popHomeSelectNameSeTv.setText(itemName);
        } else {
            popHomeSelectNameSeTv.setVisibility(View.GONE);
            popHomeSelectUnLayout.setVisibility(View.VISIBLE);
            popHomeSelectNameUnTv.setText(itemName);
            // Reassigns only the local reference, so the selection colour below is applied to
            // whichever text view is visible in this row.
            popHomeSelectNameSeTv = popHomeSelectNameUnTv;
        }

        // The selected row gets a rounded background; clearing it with null otherwise removes a
        // highlight left on a recycled view.
        if(isSelected){
            layout.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_corners_91));
            popHomeSelectNameSeTv.setTextColor(ContextCompat.getColor(mContext,R.color.color00C672));
        }else{
            layout.setBackground(null);
            popHomeSelectNameSeTv.setTextColor(ContextCompat.getColor(mContext,R.color.color000000));
        }

    }
}

/*
 * Shows a plain list of strings, one title per row, and turns on a time header above some rows.
 */
package com.ixreza.treeow_home.common.adapter.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixreza.treeow_home.R;

import java.util.List;

public class MessageChildItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MessageChildItemAdapter(List<String> data) {
        super(R.layout.message_child_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout topTimeLayout = helper.getView(R.id.messageChildItemTopTimeLayout);

        //判断是否显示顶部时间布局
        if (helper.getLayoutPosition() == 0){
            topTimeLayout.setVisibility(View.VISIBLE);
        }else if (helper.getLayoutPosition() == getData().size() / 2){
            topTimeLayout.setVisibility(View.VISIBLE);
        }else {
            topTimeLayout.setVisibility(View.GONE);
        }

        TextView title = helper.getView(R.id.messageChildItemTitle);
        title.setText(item);
    }
}

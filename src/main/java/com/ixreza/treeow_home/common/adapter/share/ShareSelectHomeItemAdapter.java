/*
 * Binds homes to selectable rows, each showing a checkbox that mirrors the item's selected flag,
 * the home name and a count of its groups. Taps on the whole row are reported as child clicks, and
 * the checkbox state is taken from the item again on every bind.
 */
package com.ixreza.treeow_home.common.adapter.share;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.bean.home.HomeListBean;

import java.util.List;

public class ShareSelectHomeItemAdapter extends BaseQuickAdapter<HomeListBean.DataChild, BaseViewHolder> {
    public ShareSelectHomeItemAdapter(List<HomeListBean.DataChild> data) {
        super(R.layout.share_select_home_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean.DataChild item) {
        View bottomLine = helper.getView(R.id.bottomLine);

        int layoutPosition = helper.getLayoutPosition();

        //判断是否隐藏底部线
        if (mData.size() - 1 == layoutPosition){
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }

        CheckBox check = helper.getView(R.id.shareSelectHomeItemCb);
        check.setChecked(item.isSelected());

        TextView title = helper.getView(R.id.shareSelectHOmeItemTitleTv);
        TextView content = helper.getView(R.id.shareSelectHOmeItemContentTv);

        title.setText(item.getName());
        // A null group list gives an empty line rather than a count of 0.
        content.setText(item.getHomeGroups() != null ? String.format(mContext.getString(R.string.text_familyTab48_2), String.valueOf(item.getHomeGroups().size())) : "");

        helper.addOnClickListener(R.id.layout);
    }
}

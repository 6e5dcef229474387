/*
 * Shows a list of group-name strings where a blank entry stands for an add tile. The add tile gets
 * the add icon, its own background, grey 15sp text and a fixed prompt. A named entry gets the edit
 * icon, another background and dark 16sp text. Taps on the row and on the edit/add area go to the
 * adapter's child-click listener.
 */
package com.ixreza.treeow_home.common.adapter.family;

import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.StringUtil;

import java.util.List;

public class FamilyCreateGroupItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FamilyCreateGroupItemAdapter(List<String> datas) {
        super(R.layout.family_create_group_item, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String entity) {

        LinearLayout layout = holder.getView(R.id.layout);

        TextView tv = holder.getView(R.id.familyCreateGroupItemTv);
        ImageView iv = holder.getView(R.id.familyCreateGroupItemIv);

        FrameLayout editLayout = holder.getView(R.id.familyCreateGroupItemEditAddLayout);


        tv.setText(entity);

        // Both branches set icon, background, text color and size, because views are recycled and
        // a row that last showed one style must be fully reset. The prompt replaces the blank text
        // set just above.
        if (StringUtil.isBlank(entity)) {

            iv.setImageResource(R.mipmap.ic_add);
            layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_85));
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color666666));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setText(R.string.text_familyTab4);

        } else {

            iv.setImageResource(R.mipmap.ic_new_edit);
            layout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corners_84));
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color333333));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        }

        holder.addOnClickListener(R.id.layout);
        holder.addOnClickListener(R.id.familyCreateGroupItemEditAddLayout);

    }

}

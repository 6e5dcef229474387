/*
 * Binds one message per row of a RecyclerView list through BaseQuickAdapter, which calls convert
 * for each visible position, often with a recycled holder. Each bind sets the multi-select
 * checkboxes, the date header, the unread dot and one of two content layouts, which it picks from
 * the message type and status. Every view the method touches is set again on each pass. Taps on
 * the checkbox areas and on the no/yes buttons are only registered here as child clicks, and they
 * reach whatever item-child click listener the owning screen sets on the adapter.
 */
package com.ixreza.treeow_home.common.adapter.message;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.bean.msg.MessageHomeBean;
import com.ixreza.treeow_home.common.utils.DateUtils;

import java.util.List;

public class MessageChildHomeItemAdapter extends BaseQuickAdapter<MessageHomeBean.DataChild, BaseViewHolder> {
    public MessageChildHomeItemAdapter(List<MessageHomeBean.DataChild> data) {
        super(R.layout.message_child_home_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageHomeBean.DataChild item) {
        boolean showDelete = item.isShowDelete();
        boolean delete = item.isDelete();
        boolean showTopDelete = item.isShowTopAllDelete();

        CheckBox cb = helper.getView(R.id.messageChildHomeItemCb);
        CheckBox topCb = helper.getView(R.id.messageChildHomeItemAllCb);
        View cbLayout = helper.getView(R.id.messageChildHomeItemCbLayout);
        View topLayout = helper.getView(R.id.messageChildHomeItemAllLayout);

        // Both checkbox areas show only in delete mode, with their checked state copied from the
        // item. The else branch has to hide them again, or a recycled row from delete mode would
        // keep showing them.
        if (showDelete){
            //是否显示多选框
            topLayout.setVisibility(View.VISIBLE);
            cbLayout.setVisibility(View.VISIBLE);

            cb.setChecked(delete);
            topCb.setChecked(showTopDelete);

            helper.addOnClickListener(R.id.messageChildHomeItemCbLayout);
            helper.addOnClickListener(R.id.messageChildHomeItemAllLayout);
        }else {
            topLayout.setVisibility(View.GONE);
            cbLayout.setVisibility(View.GONE);
        }

        LinearLayout topTimeLayout = helper.getView(R.id.messageChildItemHomeTopTimeLayout);
        //显示上面时间数据
        if (item.isShowTop()){
            topTimeLayout.setVisibility(View.VISIBLE);
        }else {
            topTimeLayout.setVisibility(View.GONE);
        }

        TextView time = helper.getView(R.id.messageChildItemHomeTopTime);
        // The date text is filled even when the header is hidden; createTime goes through
        // String.valueOf before DateUtils formats it as yyyy-MM-dd.
        time.setText(DateUtils.getTimeStringToDateString(String.valueOf(item.getCreateTime()),"yyyy-MM-dd"));

        int isRead = item.getIsRead();
        // The red dot shows only when isRead is exactly 0; any other value hides it.
        helper.setVisible(R.id.messageChildHOmeItemRedIv,isRead == 0);

        //层级布局
        LinearLayout layout1 = helper.getView(R.id.messageChildHomeItemLayout1);
        LinearLayout layout2 = helper.getView(R.id.messageChildHomeItemLayout2);
        TextView title1 = helper.getView(R.id.messageChildHomeItem1TitleTv);
        TextView content1 = helper.getView(R.id.messageChildHomeItem1ContentTv);
        TextView button1 = helper.getView(R.id.messageChildHomeItem1ButtonTv);
        TextView title2 = helper.getView(R.id.messageChildHomeItem2TitleTv);
        TextView content2 = helper.getView(R.id.messageChildHomeItem2ContentTv);
        TextView no = helper.getView(R.id.messageChildHomeItem2NoTv);
        TextView yes = helper.getView(R.id.messageChildHomeItem2YesTv);

        //重置操作
        boolean layoutType = false;
        int msgStatus = item.getMsgStatus();
        int msgType = item.getMsgType();
        // Each bind starts with the first layout shown and the second hidden; only a type-1
        // message with a status outside 1 to 3 swaps them.
        layout1.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.GONE);
        // Example: msgType 1 with msgStatus 2 shows layout 1 with the group name and
        // text_familyTab40, while msgType 1 with msgStatus 0 shows layout 2. Types 2 to 5 ignore
        // the status, and any other type keeps layout 1 without setting its title or button text.
        switch (msgType){
            case 1:
                switch (msgStatus){
                    case 1:
                        layoutType = true;
                        title1.setText(item.getGroupName());
                        button1.setText(R.string.text_familyTab39);
                        break;
                    case 2:
                        layoutType = true;
                        title1.setText(item.getGroupName());
                        button1.setText(R.string.text_familyTab40);
                        break;
                    case 3:
                        layoutType = true;
                        title1.setText(item.getGroupName());
                        button1.setText(R.string.text_cancelled);
                        break;
                    default:
                        layoutType = false;
                        // This is the only path that shows layout 2, and the only one that
                        // registers the no/yes buttons for child clicks.
                        layout1.setVisibility(View.GONE);
                        layout2.setVisibility(View.VISIBLE);
                        title2.setText(item.getFromName());
                        helper.addOnClickListener(R.id.messageChildHomeItem2NoTv);
                        helper.addOnClickListener(R.id.messageChildHomeItem2YesTv);
                        break;
                }
                break;
            case 2:
                layoutType = true;
                title1.setText(item.getGroupName());
                button1.setText(R.string.text_familyTab39);
                break;
            case 3:
                layoutType = true;
                title1.setText(item.getGroupName());
                button1.setText(R.string.text_familyTab40);
                break;
            case 4:
                layoutType = true;
                title1.setText(item.getGroupName());
                button1.setText(R.string.text_cancelled);
                break;
            case 5:
                layoutType = true;
                title1.setText(item.getGroupName());
                button1.setText(R.string.text_alreadyLeft);
                break;
            default:
                layoutType = true;
                break;
        }

        // Content for layout 1 is formatted with the sender name: types 2, 3 and 5 use
        // text_shareFamily, while types 1 and 4 and any unknown type use text_fromShareFamily.
        // Layout 2 shows the group name as its content instead.
        if (layoutType){
            if (item.getMsgType() == 2 || item.getMsgType() == 3 || item.getMsgType() == 5) {
                content1.setText(String.format(mContext.getString(R.string.text_shareFamily), item.getFromName()));
            } else {
                content1.setText(String.format(mContext.getString(R.string.text_fromShareFamily), item.getFromName()));
            }
        }else {
            content2.setText(item.getGroupName());
        }
    }
}

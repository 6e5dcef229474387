/*
 * Binds each DataBean to one row of the device-adding list. The row shows an icon, a title, and a
 * status area whose widgets depend on the bean's stateType string ("0" to "4"). convert first
 * tidies the bean's time text and writes it back into the bean. It then resets every optional
 * widget and turns on only the ones the current state needs. It picks the icon by matching the
 * pid. Last, it registers the tappable child views, so taps reach the adapter's child-click
 * listener together with the row position.
 */
package com.ixreza.treeow_home.common.adapter.add;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.bean.DataBean;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.view.MyCircleProgressBar;

import java.util.List;

public class AddDeviceAddListItemAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

    public AddDeviceAddListItemAdapter(List list) {
        super(R.layout.add_device_add_list_item_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {
        ImageView iv = helper.getView(R.id.addDeviceAddListItemIv);
        ImageView editIv = helper.getView(R.id.addDeviceAddListItemEditIv);
        TextView titleTv = helper.getView(R.id.addDeviceAddListItemTitleTv);
        TextView contentTv = helper.getView(R.id.addDeviceAddListItemContentTv);

        TextView addTv = helper.getView(R.id.addDeviceAddListItemAddTv);
        FrameLayout circleProLayout = helper.getView(R.id.circleProgressLayout);
        MyCircleProgressBar circleProgressBar = helper.getView(R.id.addDeviceAddListItemCircleProgressBar);
        TextView timeTv = helper.getView(R.id.addDeviceAddListItemCircleTimeTv);
        ImageView errorIv = helper.getView(R.id.addDeviceAddListItemErrorIv);

        // A blank time becomes "3:00". A time shorter than four characters gets one "0" appended,
        // so "2:5" becomes "2:50". Either change is stored back into the item, so later binds see
        // the tidied value. A time of four or more characters is used unchanged.
        String time = item.getTime();
        if(StringUtil.isBlank(time)){
            time = "3:00";
            item.setTime(time);
        } else if(time.length()<4){
            time = time + "0";
            item.setTime(time);
        }

        String stateType = item.getStateType();

        //初始化控件
        iv.setVisibility(View.VISIBLE);
        // Rows are recycled, so every optional view is hidden and the content text cleared before
        // the state branches run. Without this, views shown for an earlier item would remain
        // visible. A stateType that matches no branch leaves only the icon and the title.
        editIv.setVisibility(View.GONE);
        addTv.setVisibility(View.GONE);
        circleProLayout.setVisibility(View.GONE);
        errorIv.setVisibility(View.GONE);
        contentTv.setText("");

        if(TextUtils.equals(stateType,"0")){//添加中 -- 添加
            addTv.setVisibility(View.VISIBLE);
            addTv.setText(R.string.text_addDeviceTab21);
            contentTv.setText(R.string.text_addDeviceTab28);
            contentTv.setTextColor(ContextCompat.getColor(mContext , R.color.color888888));

        } else if(TextUtils.equals(stateType,"1")){//添加中 -- 进度条
            circleProLayout.setVisibility(View.VISIBLE);
            circleProgressBar.setType("2");
            // The progress value comes straight from the bean. The time text shown beside the bar
            // is the tidied value from above.
            circleProgressBar.setCurrentProgress(item.getProgress());
            timeTv.setText(time);
            contentTv.setText(R.string.text_addDeviceTab4);
            contentTv.setTextColor(ContextCompat.getColor(mContext , R.color.color888888));

        } else if(TextUtils.equals(stateType,"2")){//添加异常

            addTv.setVisibility(View.VISIBLE);
            addTv.setText(R.string.text_addDeviceTab21_2);
            contentTv.setText(R.string.text_addDeviceTab4_2);
            contentTv.setTextColor(ContextCompat.getColor(mContext , R.color.color888888));
        } else if(TextUtils.equals(stateType,"3")){//过期
            circleProgressBar.setCurrentProgress(0);
            timeTv.setText(time);
            addTv.setVisibility(View.VISIBLE);
            addTv.setText(R.string.text_addDeviceTab16);

            errorIv.setVisibility(View.VISIBLE);

            contentTv.setText(R.string.text_addDeviceTab20);
            contentTv.setTextColor(ContextCompat.getColor(mContext , R.color.colorFF3A3A));
        } else if(TextUtils.equals(stateType,"4")){//配网选择

            // The edit icon appears only when the adapter holds exactly one item. With two or more
            // items, the add text is shown instead, with its own label.
            if(getData().size()==1){//只有一个设备
                editIv.setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.addDeviceAddListItemEditIv);
            }else{
                addTv.setVisibility(View.VISIBLE);
                addTv.setText(R.string.text_addDeviceTab21_3);
            }

            contentTv.setText(R.string.text_addDeviceTab19);
            contentTv.setTextColor(ContextCompat.getColor(mContext , R.color.color888888));

        }

        iv.setVisibility(View.VISIBLE);
        // The old image is cleared first, so a pid that matches no branch leaves the icon blank
        // instead of showing a recycled one. getPid must not return null, because contains would
        // throw.
        iv.setImageDrawable(null);
        String pid = item.getPid();
        // These three pids are matched by substring and all map to the T2 icon. The checks run in
        // order, so the first match decides the icon.
        if(pid.contains("CC1296BC")||pid.contains("C37780B2")||pid.contains("CB5C9D2B")){
            iv.setImageResource(ParameterConst.T2IC);
        }else if(ParameterConst.isK3Pid(pid)){
            iv.setImageResource(ParameterConst.K3IC);
        }else if(ParameterConst.isK2Pid(pid)){
            iv.setImageResource(ParameterConst.K2IC);
        }else if(ParameterConst.isT3Pid(pid)){
            iv.setImageResource(ParameterConst.T3IC);
        }else if(ParameterConst.isT3ProPid(pid)){
            iv.setImageResource(ParameterConst.T3ProIC);
        }else if(ParameterConst.isG2Pid(pid)){
            iv.setImageResource(ParameterConst.G2IC);
        }else if(ParameterConst.isG2ProPid(pid)){
            iv.setImageResource(ParameterConst.G2ProIC);
        }else if(ParameterConst.isG1Pid(pid)){
            iv.setImageResource(ParameterConst.G1IC);
        }else if(ParameterConst.isF4Pid(pid)){
            iv.setImageResource(ParameterConst.F4IC);
        }

        // The title is the item's name passed to SundryTool.getTextLimitLength with a limit of 13.
        titleTv.setText( SundryTool.getTextLimitLength(item.getName() , 13) );
        helper.addOnClickListener(R.id.layout);
        // These ids are registered on every bind, even when their views are hidden.
        helper.addOnClickListener(R.id.addDeviceAddListItemEditIv);
        helper.addOnClickListener(R.id.addDeviceAddListItemErrorIv);
        helper.addOnClickListener(R.id.addDeviceAddListItemAddTv);

    }
}

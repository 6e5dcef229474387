/*
 * Binds each home group row of a device's change-group list: a checkbox mirrors the group's
 * selected flag and the title shows the group name cut to 10 characters. The checkbox background
 * depends only on the public deviceSerial field, which every bind reads.
 */
package com.ixreza.treeow_home.common.adapter.device;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.bean.home.HomeListBean;
import com.ixreza.treeow_home.common.utils.SundryTool;

import java.util.List;

public class DeviceChangeGroupNewItemAdapter extends BaseQuickAdapter<HomeListBean.DataChild.HomeGroupsChild, BaseViewHolder> {
    /**
     * Set this before rows bind; changing it later does not redraw rows until they are rebound.
     */
    public String deviceSerial;

    public DeviceChangeGroupNewItemAdapter(List<HomeListBean.DataChild.HomeGroupsChild> data) {
        super(R.layout.device_change_group_new_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListBean.DataChild.HomeGroupsChild item) {
        CheckBox cb = helper.getView(R.id.deviceChangeGroupNewItemCb);
        // A serial that passes neither pair of checks leaves the background as the layout or an
        // earlier bind set it.
        if (ParameterConst.isTPid(deviceSerial)||ParameterConst.isKPid(deviceSerial)){
            cb.setBackground(ContextCompat.getDrawable(mContext,R.drawable.checkbox_agreement_selector_new_3));
        }else if (ParameterConst.isGPid(deviceSerial)||ParameterConst.isFPid(deviceSerial)){
            cb.setBackground(ContextCompat.getDrawable(mContext,R.drawable.checkbox_agreement_selector_new_2));
        }
        TextView titleTv = helper.getView(R.id.deviceChangeGroupNewItemTitleTv);
        // Set on every bind, so a recycled row never keeps the previous group's checked state.
        cb.setChecked(item.isSelected());
        titleTv.setText(SundryTool.getTextLimitLength(item.getName(),10));
    }
}

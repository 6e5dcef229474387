/*
 * Binds each DataBean to a row that shows its name and a device icon. The icon comes from the pid:
 * three exact pids give the T2 icon, then ParameterConst's pid checks are tried in order.
 * error_ic2 is the fallback when nothing matches.
 */
package com.ixreza.treeow_home.common.adapter.add;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.bean.DataBean;

import java.util.List;

public class AddDeviceContentItemAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

    public AddDeviceContentItemAdapter(List list) {
        super(R.layout.add_device_content_item_laytout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataBean item) {
        TextView titleTv = helper.getView(R.id.addDeviceContentItemTitleTv);

        titleTv.setText(item.getName());

        int resId = R.drawable.error_ic2;
        // TextUtils.equals needs an exact match and accepts a null pid here. The list adapter uses
        // a substring contains check instead.
        if(TextUtils.equals(item.getPid(),"CC1296BC")||
                TextUtils.equals(item.getPid(),"C37780B2")||
                TextUtils.equals(item.getPid(),"CB5C9D2B")){
            resId = ParameterConst.T2IC;
        }else if(ParameterConst.isK3Pid(item.getPid())){
            resId = ParameterConst.K3IC;
        }else if(ParameterConst.isK2Pid(item.getPid())){
            resId = ParameterConst.K2IC;
        }else if(ParameterConst.isT3Pid(item.getPid())){
            resId = ParameterConst.T3IC;
        }else if(ParameterConst.isT3ProPid(item.getPid())){
            resId = ParameterConst.T3ProIC;
        }else if(ParameterConst.isG2Pid(item.getPid())){
            resId = ParameterConst.G2IC;
        }else if(ParameterConst.isG2ProPid(item.getPid())){
            resId = ParameterConst.G2ProIC;
        }else if(ParameterConst.isG1Pid(item.getPid())){
            resId = ParameterConst.G1IC;
        }else if(ParameterConst.isF4Pid(item.getPid())){
            resId = ParameterConst.F4IC;
        }

        // resId always holds a valid drawable, because it starts at error_ic2, so every bind
        // replaces the image.
        helper.setImageResource(R.id.addDeviceContentItemIv , resId);

        // A tap on the whole row is forwarded to the adapter's child-click listener.
        helper.addOnClickListener(R.id.layout);
    }
}

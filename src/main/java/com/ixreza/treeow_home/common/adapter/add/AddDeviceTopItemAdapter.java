/*
 * Shows each DeviceDataBean as an icon and a model name, both taken from ParameterConst and chosen
 * by the bean's pid. The three T2 pids share one icon but get different names. Each later model is
 * recognised by a ParameterConst pid check, and the icon and name are set together in the same
 * branch.
 */
package com.ixreza.treeow_home.common.adapter.add;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.bean.DeviceDataBean;

import java.util.List;

public class AddDeviceTopItemAdapter extends BaseQuickAdapter<DeviceDataBean, BaseViewHolder> {

    public AddDeviceTopItemAdapter(List list) {
        super(R.layout.add_device_top_item_laytout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceDataBean item) {

        String pid = item.getPid();
        ImageView iv = helper.getView(R.id.addDeviceTopItemIv);
        TextView nameTv = helper.getView(R.id.addDeviceTopItemNameTv);

        // These pids are matched by substring, so a pid that contains the text also matches.
        // Because the branches are ordered, the first matching one decides the result. A null pid
        // would throw at contains.
        if(pid.contains("CC1296BC")){
            iv.setImageResource(ParameterConst.T2IC);
            nameTv.setText(ParameterConst.T2);
        }else if(pid.contains("C37780B2")){
            iv.setImageResource(ParameterConst.T2IC);
            nameTv.setText(ParameterConst.T2Pro);
        }else if(pid.contains("CB5C9D2B")){
            iv.setImageResource(ParameterConst.T2IC);
            nameTv.setText(ParameterConst.T2Max);
        } else if(ParameterConst.isK3Pid(pid)){
            iv.setImageResource(ParameterConst.K3IC);
            nameTv.setText(ParameterConst.K3);
        }else if(ParameterConst.isK2Pid(pid)){
            iv.setImageResource(ParameterConst.K2IC);
            nameTv.setText(ParameterConst.K2);
        }else if(ParameterConst.isT3Pid(pid)){
            iv.setImageResource(ParameterConst.T3IC);
            nameTv.setText(ParameterConst.T3);
        }else if(ParameterConst.isT3ProPid(pid)){
            iv.setImageResource(ParameterConst.T3ProIC);
            nameTv.setText(ParameterConst.T3Pro);
        }else if(ParameterConst.isG2Pid(pid)){
            iv.setImageResource(ParameterConst.G2IC);
            nameTv.setText(ParameterConst.G2);
        }else if(ParameterConst.isG2ProPid(pid)){
            iv.setImageResource(ParameterConst.G2ProIC);
            nameTv.setText(ParameterConst.G2Pro);
        }else if(ParameterConst.isG1Pid(pid)){
            iv.setImageResource(ParameterConst.G1IC);
            nameTv.setText(ParameterConst.G1);
        }else if(ParameterConst.isF4Pid(pid)){
            iv.setImageResource(ParameterConst.F4IC);
            nameTv.setText(ParameterConst.F4);
        }

        // Only the whole row is registered, so a tap reports this position to the child-click
        // listener.
        helper.addOnClickListener(R.id.layout);
    }
}

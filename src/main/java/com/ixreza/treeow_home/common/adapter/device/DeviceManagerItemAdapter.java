/*
 * Binds rows of a device management list. The title is the device name cut to 13 characters, and
 * the subtitle is the serial inserted into the text_shareTab7 pattern. The icon comes from the
 * serial through a chain of checks that runs top to bottom, so the first match wins. Three literal
 * substrings send a serial to T2IC before any ParameterConst model test runs.
 */
package com.ixreza.treeow_home.common.adapter.device;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.bean.DeviceItemBean;
import com.ixreza.treeow_home.common.utils.GlideUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;

import java.util.List;

public class DeviceManagerItemAdapter extends BaseQuickAdapter<DeviceItemBean.DataChild, BaseViewHolder> {

    public DeviceManagerItemAdapter(List<DeviceItemBean.DataChild> data) {
        super(R.layout.device_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceItemBean.DataChild item) {

        helper.setText(R.id.deviceItemTitleTv, SundryTool.getTextLimitLength(item.getDeviceName(),13));
        // The serial is the only format argument, so the pattern's first placeholder receives it.
        helper.setText(R.id.deviceItemContentTv, String.format(mContext.getString(R.string.text_shareTab7), item.getDeviceSerial()));
        // When no branch matches, the image is cleared so a reused row shows no other device's icon.
        Drawable ic;
        String deviceSerial = item.getDeviceSerial();
        ImageView iv = helper.getView(R.id.deviceItemIv);
        // Order decides overlaps: the literal substrings are tried first, then K3, K2, T3, T3Pro,
        // G2, G2Pro, G1 and F4. For example, a serial containing "C37780B2" shows T2IC even if a
        // later test would also accept it.
        if (deviceSerial.contains("CC1296BC") || deviceSerial.contains("C37780B2") || deviceSerial.contains("CB5C9D2B")) {
            // Each branch loads the drawable for ParameterConst's resource id and passes it to
            // GlideUtil.showPic for this row's ImageView.
            ic = ContextCompat.getDrawable(mContext, ParameterConst.T2IC);
            GlideUtil.showPic(mContext, ic, iv);
        }else if (ParameterConst.isK3Pid(deviceSerial)) {
            ic = ContextCompat.getDrawable(mContext, ParameterConst.K3IC);
            GlideUtil.showPic(mContext, ic, iv);
        } else if (ParameterConst.isK2Pid(deviceSerial)) {
            ic = ContextCompat.getDrawable(mContext, ParameterConst.K2IC);
            GlideUtil.showPic(mContext, ic, iv);
        } else if (ParameterConst.isT3Pid(deviceSerial)) {
            ic = ContextCompat.getDrawable(mContext, ParameterConst.T3IC);
            GlideUtil.showPic(mContext, ic, iv);
        } else if (ParameterConst.isT3ProPid(deviceSerial)) {
            ic = ContextCompat.getDrawable(mContext, ParameterConst.T3ProIC);
            GlideUtil.showPic(mContext, ic, iv);
        } else if (ParameterConst.isG2Pid(deviceSerial)) {
            ic = ContextCompat.getDrawable(mContext, ParameterConst.G2IC);
            GlideUtil.showPic(mContext, ic, iv);
        } else if (ParameterConst.isG2ProPid(deviceSerial)) {
            ic = ContextCompat.getDrawable(mContext, ParameterConst.G2ProIC);
            GlideUtil.showPic(mContext, ic, iv);
        } else if (ParameterConst.isG1Pid(deviceSerial)) {
            ic = ContextCompat.getDrawable(mContext, ParameterConst.G1IC);
            GlideUtil.showPic(mContext, ic, iv);
        } else if (ParameterConst.isF4Pid(deviceSerial)) {
            ic = ContextCompat.getDrawable(mContext, ParameterConst.F4IC);
            GlideUtil.showPic(mContext, ic, iv);
        } else {
            GlideUtil.showPic(mContext, null, iv);
        }
    }


}

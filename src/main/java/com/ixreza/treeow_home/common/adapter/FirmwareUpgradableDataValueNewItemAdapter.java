/*
 * Binds one firmware module per row, showing its current version and, when an upgrade package
 * exists, an upgrade icon and the target version. The label prefix depends on whether productModel
 * contains "_MCU", "_KEY" or neither. "_KEY" rows without a package are hidden entirely.
 * deviceSerial is a public field that callers set before binding; it only decides which icon image
 * is used.
 */
package com.ixreza.treeow_home.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.bean.firmware.FirmwareUpgradePackBean;
import com.ixreza.treeow_home.common.utils.StringUtil;

import java.util.List;

public class FirmwareUpgradableDataValueNewItemAdapter extends BaseQuickAdapter<FirmwareUpgradePackBean.DataChild.ListChild, BaseViewHolder> {

    /**
     * Checked with isGPid/isFPid on every bind; a change shows only on rows bound after it.
     */
    public String deviceSerial;

    public FirmwareUpgradableDataValueNewItemAdapter(List<FirmwareUpgradePackBean.DataChild.ListChild> data) {
        super(R.layout.firmware_upgradable_data_new_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FirmwareUpgradePackBean.DataChild.ListChild item) {
        RelativeLayout firmwareUpgradableDataNewItemLayout = holder.getView(R.id.firmwareUpgradableDataNewItemLayout);
        TextView firmwareUpgradableDataTv = holder.getView(R.id.firmwareUpgradableDataNewItemTv);
        ImageView firmwareUpgradableDataIv = holder.getView(R.id.firmwareUpgradableDataNewItemIv);

        // Reset to visible on each bind because a recycled holder may still be hidden from an
        // earlier "_KEY" row.
        firmwareUpgradableDataNewItemLayout.setVisibility(View.VISIBLE);
        String currentVersion = "";
        String firmwareVersion = "";

        String productModel = item.getProductModel();
        //当前版本号
        String version = item.getVersion();
        //可升级的固件包
        FirmwareUpgradePackBean.DataChild.ListChild.PkgChild pkg = item.getPkg();

        if (ParameterConst.isGPid(deviceSerial) || ParameterConst.isFPid(deviceSerial)) {
            firmwareUpgradableDataIv.setImageResource(R.mipmap.ic_new_upgrade);
        } else {
            firmwareUpgradableDataIv.setImageResource(R.mipmap.ic_new_update);
        }

        if (pkg != null) {
            firmwareVersion = pkg.getFirmwareVersion();
            firmwareUpgradableDataIv.setVisibility(View.VISIBLE);
        } else {
            firmwareUpgradableDataIv.setVisibility(View.GONE);
        }

        // Only the text before the first space is kept, so "1.2.3 beta" becomes "1.2.3". With no
        // package, firmwareVersion stays "", which splits to "", so no " - " suffix is added.
        currentVersion = version.split(" ")[0];
        firmwareVersion = firmwareVersion.split(" ")[0];
        // Produces prefix plus current version, optionally followed by " - " and the target
        // version, for example "<prefix>1.2.3 - 1.3.0".
        StringBuffer str = new StringBuffer();
        if (productModel.contains("_MCU")) {
            str.append(mContext.getString(R.string.text_deviceTab33) + currentVersion);
            if (!StringUtil.isBlank(firmwareVersion)) {
                str.append(" - " + firmwareVersion);
            }
        } else if (productModel.contains("_KEY")) {
            str.append(mContext.getString(R.string.text_deviceTab34) + currentVersion);
            if (!StringUtil.isBlank(firmwareVersion)) {
                str.append(" - " + firmwareVersion);
            }
            // Only "_KEY" modules are hidden when no package is available; the other kinds always
            // stay visible.
            if (pkg == null) {
                firmwareUpgradableDataNewItemLayout.setVisibility(View.GONE);
            } else {
                firmwareUpgradableDataNewItemLayout.setVisibility(View.VISIBLE);
            }
        } else {
            str.append(mContext.getString(R.string.text_deviceTab32) + currentVersion);
            if (!StringUtil.isBlank(firmwareVersion)) {
                str.append(" - " + firmwareVersion);
            }
        }
        firmwareUpgradableDataTv.setText(str);
    }

}

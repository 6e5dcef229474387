/*
 * Shows a device's details screen. enterThis packs a serial and a pipe-separated wifi string into
 * the Intent, and initView reads them, picks one of two themes from the serial and wires a button
 * that copies the serial. initData then fills the text views from the wifi string. The chosen
 * greenOrBlueType also styles the toast shown after copying.
 */
package com.ixreza.treeow_home.ui.main.control.newui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.databinding.ActivityDeviceInformationNewBinding;

/**
 * 设备详情_new
 */
public class DeviceInformationNewActivity extends BaseActivity {
    private ActivityDeviceInformationNewBinding binding;
    private String deviceSerial;
    private String wifiInfo;
    /**
     * Passed to ToastUtil so that toasts match the page theme; it is set from the serial in
     * initView.
     */
    private int greenOrBlueType = 0;//0-绿色主题 1-蓝色主题

    public static void enterThis(Context context, String deviceSerial, String wifiInfo) {
        Intent intent = new Intent(context, DeviceInformationNewActivity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("wifiInfo", wifiInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityDeviceInformationNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        setTitleNew(R.string.text_deviceTab35);
        setBackViewOnClick();

        if (getIntent() != null) {
            deviceSerial = getIntent().getStringExtra("deviceSerial");
            wifiInfo = getIntent().getStringExtra("wifiInfo");
        }
        // Serials that pass either ParameterConst check get the theme 1 header image and
        // copy-button colors; all other serials, including null, get theme 0.
        if (ParameterConst.isGPid(deviceSerial) || ParameterConst.isFPid(deviceSerial)) {
            greenOrBlueType = 1;
            showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
            binding.deviceInformationNewCopyTv.setTextColor(ContextCompat.getColor(mContext, R.color.color00DDE6));
            binding.deviceInformationNewCopyTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_12));
        } else {
            greenOrBlueType = 0;
            showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
            binding.deviceInformationNewCopyTv.setTextColor(ContextCompat.getColor(mContext, R.color.color19D686));
            binding.deviceInformationNewCopyTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_16));
        }
        // The listener reads deviceSerial at click time, which is the same value shown in the ID
        // field.
        binding.deviceInformationNewCopyTv.setOnClickListener(v -> {
            SundryTool.copyTextToClipboard(mContext, deviceSerial);//复制剪切板
            ToastUtil.getInstance().toastContent(R.string.text_copied, greenOrBlueType);
        });
    }

    @Override
    protected void initData() {
        setDeviceInfo(wifiInfo);
    }

    /**
     * 方法描述：设置设备信息
     */
    private void setDeviceInfo(String wifiInfo) {
        binding.deviceInformationNewIDTv.setText(deviceSerial);
        // A null or blank string, as judged by StringUtil.isBlank, shows "--" in all four info
        // fields and stops here.
        if (StringUtil.isBlank(wifiInfo)) {
            binding.deviceInformationNewSignalTv.setText("--");
            binding.deviceInformationIpTv.setText("--");
            binding.deviceInformationNewMacTv.setText("--");
            binding.deviceInformationNewTimeZoneTv.setText("--");
            return;
        }
        String[] wifiArr = wifiInfo.split("\\|");
        // A single field leaves all four views as laid out. With two or three fields, the earlier
        // views are set before the missing index throws, and the catch leaves the remaining views
        // untouched.
        if (wifiArr.length > 1) {
            try {
                binding.deviceInformationNewSignalTv.setText(wifiArr[0] + " dBm");
                binding.deviceInformationIpTv.setText(wifiArr[1]);
                binding.deviceInformationNewMacTv.setText(wifiArr[2]);
                String timeZoneText = wifiArr[3];
                // Only the exact text "UTC+08:00" is replaced by the localized text_timeZone
                // string; any other zone is shown as received.
                if (TextUtils.equals(timeZoneText, "UTC+08:00"))
                    timeZoneText = getString(R.string.text_timeZone);
                binding.deviceInformationNewTimeZoneTv.setText(timeZoneText);
            } catch (Exception ignored) {

            }
        }
    }
}

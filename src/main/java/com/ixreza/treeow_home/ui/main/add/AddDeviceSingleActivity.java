/*
 * Shows device-specific setup pictures and hints chosen by pid, and asks the user to tick a
 * confirmation checkbox before continuing. initData also opens a new log file whose name is kept
 * in ParameterConst.currentSingApLogName, the name AddDeviceConnectActivity later writes its SSID
 * entry to. Tapping Next with the box ticked requests the two location permissions; on grant it
 * opens AddDeviceWifiActivity with "3", the pid and scanType and closes this screen.
 */
package com.ixreza.treeow_home.ui.main.add;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.utils.GlideUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.log.LogSaveUtils;
import com.ixreza.treeow_home.common.utils.permission.PermissionUtils;
import com.ixreza.treeow_home.databinding.ActivityAddDeviceSingleBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 单AP配网
 */
public class AddDeviceSingleActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAddDeviceSingleBinding binding;
    /**
     * pid picks the instructions shown and is forwarded; scanType is only passed on to the next
     * screen unchanged.
     */
    private String pid, scanType;


    /**
     * The extra keys written here must match the ones read back in initData.
     */
    public static void enterThis(Context mContext, String pid, String scanType) {
        Intent intent = new Intent(mContext, AddDeviceSingleActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("scanType", scanType);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityAddDeviceSingleBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_addDeviceTab11);
        setBackViewOnClick();
        initClick();
    }

    /**
     * Both clickable views route through this activity's onClick, which tells them apart by view
     * id.
     */
    private void initClick() {
        binding.addDeviceSingleCbLayout.setOnClickListener(this);
        binding.addDeviceSingleNextTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        pid = intent.getStringExtra("pid");
        ParameterConst.falseLogMsg();
        ParameterConst.isSingApLogMsg = true;
        // A fresh daily log file name is created for each visit and shared through a static field,
        // so later screens append to this session's file.
        ParameterConst.currentSingApLogName = LogSaveUtils.createDailyLogFileName("单AP配网");
        ParameterConst.createLogFile("addDevice", ParameterConst.currentSingApLogName, true);
        ParameterConst.addLogMsg("addDevice", ParameterConst.currentSingApLogName, "单AP配网开始:" + pid, false);

        scanType = intent.getStringExtra("scanType");
        // Branches are checked in order and the first match wins, so these three literal pids get
        // the T2 hints even if a helper below would also match; a pid that matches none leaves the
        // layout's default picture and text.
        if (TextUtils.equals(pid, "CC1296BC") || TextUtils.equals(pid, "C37780B2") || TextUtils.equals(pid, "CB5C9D2B")) {
            GlideUtil.showPic3(mContext, ContextCompat.getDrawable(mContext, R.drawable.add_ap_t2_connect), binding.iconIv);
            binding.addDeviceSingleContent1Tv.setText(R.string.text_addDeviceSingleT2Hint1);
            binding.addDeviceSingleContent2Tv.setText(R.string.text_addDeviceSingleT2Hint2);
            binding.addDeviceSingleContent3Tv.setText(R.string.text_addDeviceSingleT2Hint3);
        } else if (ParameterConst.isK3Pid(pid)) {
            // K3 and K2 devices show only two hints, so the third hint row is hidden; both
            // branches use the same picture and strings.
            binding.textLayout3.setVisibility(View.GONE);
            GlideUtil.showPic3(mContext, ContextCompat.getDrawable(mContext, R.drawable.add_ap_k3_connect), binding.iconIv);
            binding.addDeviceSingleContent1Tv.setText(R.string.text_addDeviceSingleK3Hint1);
            binding.addDeviceSingleContent2Tv.setText(R.string.text_addDeviceSingleK3Hint2);
        } else if (ParameterConst.isK2Pid(pid)) {
            binding.textLayout3.setVisibility(View.GONE);
            GlideUtil.showPic3(mContext, ContextCompat.getDrawable(mContext, R.drawable.add_ap_k3_connect), binding.iconIv);
            binding.addDeviceSingleContent1Tv.setText(R.string.text_addDeviceSingleK3Hint1);
            binding.addDeviceSingleContent2Tv.setText(R.string.text_addDeviceSingleK3Hint2);
        } else if (ParameterConst.isT3Pid(pid)) {
            GlideUtil.showPic3(mContext, ContextCompat.getDrawable(mContext, R.drawable.add_ap_t3_connect), binding.iconIv);
            binding.addDeviceSingleContent1Tv.setText(R.string.text_addDeviceSingleT3Hint1);
            binding.addDeviceSingleContent2Tv.setText(R.string.text_addDeviceSingleT3Hint2);
            binding.addDeviceSingleContent3Tv.setText(R.string.text_addDeviceSingleT3Hint3);
        } else if (ParameterConst.isT3ProPid(pid)) {
            GlideUtil.showPic3(mContext, ContextCompat.getDrawable(mContext, R.drawable.add_ap_t3_connect), binding.iconIv);
            binding.addDeviceSingleContent1Tv.setText(R.string.text_addDeviceSingleT3ProHint1);
            binding.addDeviceSingleContent2Tv.setText(R.string.text_addDeviceSingleT3ProHint2);
            binding.addDeviceSingleContent3Tv.setText(R.string.text_addDeviceSingleT3ProHint3);
        } else if (ParameterConst.isG2Pid(pid)) {
            GlideUtil.showPic3(mContext, ContextCompat.getDrawable(mContext, R.drawable.add_ap_g2_connect), binding.iconIv);
            binding.addDeviceSingleContent1Tv.setText(R.string.text_addDeviceSingleG2Hint1);
            binding.addDeviceSingleContent2Tv.setText(R.string.text_addDeviceSingleG2Hint2);
            binding.addDeviceSingleContent3Tv.setText(R.string.text_addDeviceSingleG2Hint3);
        } else if (ParameterConst.isG2ProPid(pid)) {
            GlideUtil.showPic3(mContext, ContextCompat.getDrawable(mContext, R.drawable.add_ap_g2_connect), binding.iconIv);
            binding.addDeviceSingleContent1Tv.setText(R.string.text_addDeviceSingleG2ProHint1);
            binding.addDeviceSingleContent2Tv.setText(R.string.text_addDeviceSingleG2ProHint2);
            binding.addDeviceSingleContent3Tv.setText(R.string.text_addDeviceSingleG2ProHint3);
        } else if (ParameterConst.isG1Pid(pid)) {
            GlideUtil.showPic3(mContext, ContextCompat.getDrawable(mContext, R.drawable.add_ap_g1_connect), binding.iconIv);
            binding.addDeviceSingleContent1Tv.setText(R.string.text_addDeviceSingleG1Hint1);
            binding.addDeviceSingleContent2Tv.setText(R.string.text_addDeviceSingleG1Hint2);
            binding.addDeviceSingleContent3Tv.setText(R.string.text_addDeviceSingleG1Hint3);
        } else if (ParameterConst.isF4Pid(pid)) {
            GlideUtil.showPic3(mContext, ContextCompat.getDrawable(mContext, R.drawable.add_ap_f4_connect), binding.iconIv);
            binding.addDeviceSingleContent1Tv.setText(R.string.text_addDeviceSingleF4Hint1);
            binding.addDeviceSingleContent2Tv.setText(R.string.text_addDeviceSingleF4Hint2);
            binding.addDeviceSingleContent3Tv.setText(R.string.text_addDeviceSingleF4Hint3);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Tapping anywhere on the row toggles the checkbox, not just the box itself.
        if (viewId == R.id.addDeviceSingleCbLayout) {
            binding.addDeviceSingleCb.setChecked(!binding.addDeviceSingleCb.isChecked());
        } else if (viewId == R.id.addDeviceSingleNextTv) {
            // Next proceeds only while the box is ticked; otherwise a hint toast is shown and
            // nothing else happens.
            if (binding.addDeviceSingleCb.isChecked()) {
                // The list starts empty and is filled with fine and coarse location, which are
                // requested together.
                List<String> permissions = new ArrayList<>(Arrays.asList());
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                PermissionUtils permissionUtils = new PermissionUtils(mContext);
                permissionUtils.setCallBack(new PermissionUtils.CallBack() {
                    @Override
                    public void onGrant() {
                        // This screen is finished after launching the Wi-Fi screen, so going back
                        // does not return here.
                        AddDeviceWifiActivity.enterThis(mContext, "3", pid, scanType);
                        finish();
                    }

                    @Override
                    public void onDenied(List<String> permissionsList) {
                        // Denial only shows a toast naming the location permission; tapping Next
                        // again asks for the permissions again.
                        ToastUtil.getInstance().toastContent(String.format(mContext.getString(R.string.text_permission), mContext.getString(R.string.text_location_permission)));

                    }
                });
                permissionUtils.setPermission(permissions);
            } else {
                ToastUtil.getInstance().toastContent(R.string.text_addDeviceTab10);
            }
        }
    }
}

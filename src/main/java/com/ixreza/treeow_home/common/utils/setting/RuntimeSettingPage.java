/*
 * Opens the system app-details screen for the stored context's package, adding NEW_TASK when that
 * context is not an Activity.
 */
package com.ixreza.treeow_home.common.utils.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 打开本应用的系统设置详情页（用户在那里手动开启权限）
 */
public class RuntimeSettingPage {

    private final Context mContext;

    public RuntimeSettingPage(Context context) {
        this.mContext = context;
    }

    public void start() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Any exception from startActivity reaches the caller, since nothing here catches it.
        mContext.startActivity(intent);
    }
}

/*
 * Sends the user to the system screen where this app's notifications can be switched on. It picks
 * the screen by API level, and it logs a failure to start the screen instead of throwing.
 */
package com.ixreza.treeow_home.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 通知权限相关
 */
public class NotifyManagerUtils {

    /**
     * 打开本应用的通知设置页（8.0 以下打开应用详情页）
     */
    public static void openNotificationSettingsForApp(Context context) {
        Intent intent = new Intent();
        // From API 26 (O), the per-app notification screen is addressed through the package extra.
        // Older releases get the app details page through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If no activity handles the intent, startActivity throws, and the exception is logged
        // here instead.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
    }
}

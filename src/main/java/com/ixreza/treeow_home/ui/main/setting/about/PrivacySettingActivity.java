/*
 * Shows whether the camera, location, storage and Bluetooth permissions are granted and whether
 * Wi-Fi is on, and lets the user change each from one screen. Every onResume calls
 * permissionGranted, which re-reads each state into a flag, sets the matching switch icon and
 * re-registers a Wi-Fi state receiver. onClick reads those flags: a granted permission opens the
 * app's system details page, and one not granted is requested through PermissionUtils. The Wi-Fi
 * row goes through enableWifi, and the notification row opens the system notification settings.
 */
package com.ixreza.treeow_home.ui.main.setting.about;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.utils.NotifyManagerUtils;
import com.ixreza.treeow_home.common.utils.WifiManagerUtils;
import com.ixreza.treeow_home.common.utils.permission.PermissionUtils;
import com.ixreza.treeow_home.databinding.ActivityPrivacySettingBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置 - 关于我们 - 隐私设置
 */
public class PrivacySettingActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPrivacySettingBinding binding;
    /**
     * Set by permissionGranted; onClick reads the four permission flags to choose between opening
     * settings and asking for the permission.
     */
    private boolean cameraPermission, locationPermission, storagePermission, bluetoothPermission, wifiEnabled, notificationEnabled;
    /**
     * The Wi-Fi state receiver of the last refresh; each refresh replaces it, and onDestroy
     * unregisters it.
     */
    private BroadcastReceiver wifiReceiver;

    public static void enterThis(Context context) {
        Intent intent = new Intent(context, PrivacySettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle bundle) {
        binding = ActivityPrivacySettingBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_aboutUsTab1);
        setBackViewOnClick();
        initClick();
    }

    private void initClick() {
        binding.permissionSettingLayout1.setOnClickListener(this);
        binding.permissionSettingLayout2.setOnClickListener(this);
        binding.permissionSettingLayout3.setOnClickListener(this);
        binding.permissionSettingLayout4.setOnClickListener(this);
        binding.permissionSettingLayout5.setOnClickListener(this);
        binding.permissionSettingLayout6.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing in onResume means the switches update after the user returns from the system
        // settings or permission pages this screen opens.
        permissionGranted();
    }

    /**
     * 权限设置是否开启
     */
    private void permissionGranted() {
        cameraPermission = XXPermissions.isGranted(mContext, Permission.CAMERA);
        binding.permissionSettingIv1.setImageResource(cameraPermission ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);

        // Grouped checks such as location pass two permissions, and the switch icon shows on only
        // when XXPermissions reports the group as granted.
        locationPermission = XXPermissions.isGranted(mContext, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION);
        binding.permissionSettingIv2.setImageResource(locationPermission ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);

        storagePermission = XXPermissions.isGranted(mContext, Permission.READ_MEDIA_IMAGES, Permission.WRITE_EXTERNAL_STORAGE);
        binding.permissionSettingIv3.setImageResource(storagePermission ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);

        bluetoothPermission = XXPermissions.isGranted(mContext, Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT);
        binding.permissionSettingIv4.setImageResource(bluetoothPermission ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);

        // Wi-Fi is a device setting, not a permission, so its state comes from WifiManagerUtils
        // instead of XXPermissions.
        wifiEnabled = WifiManagerUtils.getInstance().checkWifiEnabled(mContext);
        binding.permissionSettingIv5.setImageResource(wifiEnabled ? R.mipmap.ic_new_switch_lv_2_se : R.mipmap.ic_new_switch_2_un);
        IntentFilter filter = new IntentFilter("android.net.wifi.WIFI_STATE_CHANGED");
        // onResume runs on every return to the screen, so the previous receiver is unregistered
        // before a new one is registered; otherwise each resume would add another live receiver.
        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
        }
        registerReceiver(wifiReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reads the new state from the broadcast and defaults to unknown when the extra is
                // missing; only the enabled state changes the icon, to the on image.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                if (wifiState == WifiManager.WIFI_STATE_ENABLED) {//打开状态
                    binding.permissionSettingIv5.setImageResource(R.mipmap.ic_new_switch_lv_2_se);
                }
            }
        }, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before onResume ever registered a receiver.
        if (wifiReceiver != null) {
            unregisterReceiver(wifiReceiver);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.permissionSettingLayout1) {
            // Rows 1 to 4 follow one pattern: if the cached flag says granted, the app's details
            // page opens; otherwise the listed permissions are requested together.
            if (cameraPermission) {
                goToSettings();
            } else {
                ArrayList<String> permission = new ArrayList<>();
                permission.add(Permission.CAMERA);
                applyPermission(permission);
            }

        } else if (viewId == R.id.permissionSettingLayout2) {
            if (locationPermission) {
                goToSettings();
            } else {
                ArrayList<String> permission = new ArrayList<>();
                permission.add(Permission.ACCESS_FINE_LOCATION);
                permission.add(Permission.ACCESS_COARSE_LOCATION);
                applyPermission(permission);
            }

        } else if (viewId == R.id.permissionSettingLayout3) {
            if (storagePermission) {
                goToSettings();
            } else {
                ArrayList<String> permission = new ArrayList<>();
                permission.add(Permission.READ_MEDIA_IMAGES);
                permission.add(Permission.WRITE_EXTERNAL_STORAGE);
                applyPermission(permission);
            }

        } else if (viewId == R.id.permissionSettingLayout4) {
            if (bluetoothPermission) {
                goToSettings();
            } else {
                ArrayList<String> permission = new ArrayList<>();
                permission.add(Permission.BLUETOOTH_SCAN);
                permission.add(Permission.BLUETOOTH_CONNECT);
                applyPermission(permission);
            }

        } else if (viewId == R.id.permissionSettingLayout5) {
            // Passes the opposite of the current Wi-Fi state, so the request is to turn Wi-Fi on
            // when it is off and off when it is on.
            enableWifi(!WifiManagerUtils.getInstance().checkWifiEnabled(mContext));

        } else if (viewId == R.id.permissionSettingLayout6) {
            NotifyManagerUtils.openNotificationSettingsForApp(mContext);
        }
    }

    private void applyPermission(ArrayList<String> permissionList) {
        PermissionUtils permissionUtils = new PermissionUtils(mContext);
        // The callback is attached before setPermission is called. onGrant re-reads every state
        // and redraws the switches, and onDenied opens the details page so the user can grant the
        // permission there.
        permissionUtils.setCallBack(new PermissionUtils.CallBack() {
            @Override
            public void onGrant() {
                permissionGranted();
            }

            @Override
            public void onDenied(List<String> list) {
                goToSettings();
            }
        });
        permissionUtils.setPermission(permissionList);
    }

    private void goToSettings() {
        // Builds a package URI from this app's package name so the system application details page
        // opens for this app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    private void enableWifi(boolean isOpen) {
        //Get the WiFi manager instance
        WifiManager wifiManager = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        if (wifiManager == null) {
            return;
        }
        // On Android 11 and later the Wi-Fi panel opens and isOpen is not used; the user toggles
        // Wi-Fi in the panel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android 11 (API Level 30) 及以上
            Intent intent = new Intent(Settings.Panel.ACTION_WIFI);
            startActivityForResult(intent, 100);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//Android 10 (API Level 29)
            // On Android 10 the Wi-Fi settings screen opens only when Wi-Fi is not enabled, so
            // tapping the row with Wi-Fi already on does nothing.
            if (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {//wifi未打开
                Intent panelIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(panelIntent);
            }
        } else {
            // Below Android 10, Wi-Fi is toggled directly. With isOpen true and Wi-Fi off, it is
            // turned on; whenever Wi-Fi is on, it is turned off; with isOpen false and Wi-Fi off,
            // nothing changes.
            if (isOpen && !wifiManager.isWifiEnabled()) {//如果wifi是关闭的，就打开
                wifiManager.setWifiEnabled(true);
            } else if (wifiManager.isWifiEnabled()) {//如果wifi是打开的，就关闭
                wifiManager.setWifiEnabled(false);
            }
        }
    }
}

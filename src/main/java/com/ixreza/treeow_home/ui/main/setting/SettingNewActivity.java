/*
 * Settings hub. It opens the personal, account security, language and about screens, and confirms
 * logout or cache clearing through a popup. onResume recomputes the cache size label and the
 * language label each time, so changes made on other screens or by clearing the cache show up on
 * return. showPop builds one confirm popup whose text and Yes action depend on a type string: "1"
 * for logout or switch account, "2" for clear cache. isPermission requests storage access and, on
 * Android 11 and later, may send the user to the all-files access settings page, keeping the
 * result in isLogSave and the switch icon.
 */
package com.ixreza.treeow_home.ui.main.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreza.treeow_home.MyApp;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.utils.ClearCache;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.permission.PermissionUtils;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivitySettingNewBinding;
import com.ixreza.treeow_home.ui.main.setting.about.AboutUsActivity;

import java.util.ArrayList;
import java.util.List;

public class SettingNewActivity extends BaseActivity implements View.OnClickListener {
    public static void enterThis(Context context) {
        context.startActivity(new Intent(context, SettingNewActivity.class));
    }

    private ActivitySettingNewBinding binding;

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivitySettingNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_settingTitle);
        setBackViewOnClick();
        // The log-save row is hidden when the screen is built, so its switch icon cannot be
        // tapped.
        binding.settingTestLogSaveLayout.setVisibility(View.GONE);

        initClick();
    }

    private void initClick() {
        binding.settingPersonalLayout.setOnClickListener(this);
        binding.settingAccountSecurityLayout.setOnClickListener(this);
        binding.settingSwitchLanguageLayout.setOnClickListener(this);
        binding.settingAboutUsLayout.setOnClickListener(this);
        binding.settingClearCacheLayout.setOnClickListener(this);
        binding.settingSwitchAccountTv.setOnClickListener(this);
        binding.settingLogOutTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume so the size reflects whatever has been cached since the last
        // visit.
        binding.settingClearCacheTv.setText(ClearCache.getTotalCacheSize(mContext));
        // Only a stored "zh" shows the Chinese label. Any other value, including a missing one,
        // shows the English label.
        String switchName = TextUtils.equals(SpUtil.getInstance().getString("Language_value"), "zh") ? getString(R.string.text_changeSwitchChinese) : getString(R.string.text_changeSwitchEnglish);
        binding.settingLanguageTv.setText(switchName);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.settingPersonalLayout) {
            PersonalNewActivity.enterThis(mContext);
        } else if (id == R.id.settingAccountSecurityLayout) {
            AccountSecurityActivity.enterThis(mContext);
        } else if (id == R.id.settingSwitchLanguageLayout) {
            SwitchLanguageActivity.enterThis(mContext);
        } else if (id == R.id.settingAboutUsLayout) {
            AboutUsActivity.enterThis(mContext);
        } else if (id == R.id.settingClearCacheLayout) {
            showPop("2");
        } else if (id == R.id.settingLogOutTv || id == R.id.settingSwitchAccountTv) {
            // Logout and switch account share the same popup type and the same logOut call, so
            // both end the session the same way.
            showPop("1");
        }
    }

    /**
     * type "1": log out, "2": clear cache
     */
    private void showPop(String type) {
        // The popup content is inflated with no parent and shown full screen, anchored to the
        // layout_2 view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null);
        PopUtils popUtils = new PopUtils(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);

        ImageView contentIv = view.findViewById(R.id.popHintContentIv);
        TextView contentYes = view.findViewById(R.id.popHintYesTv);
        TextView contentNo = view.findViewById(R.id.popHintNoTv);
        TextView titleTv = view.findViewById(R.id.popHintTitleTv);
        TextView contentTv = view.findViewById(R.id.popHintContentTv);
        ImageView colseIv2 = view.findViewById(R.id.popHintCloseIv);

        // The type only picks the message text, and any type other than "1" or "2" keeps the
        // layout's default text. The title, image and buttons are the same for both.
        if (TextUtils.equals(type, "1")) {
            contentTv.setText(R.string.text_isLogOut);
        } else if (TextUtils.equals(type, "2")) {
            contentTv.setText(R.string.text_isClearCache);
        }
        // Both the close icon and the No button just dismiss the popup, with no side effects.
        colseIv2.setOnClickListener(v -> {
            popUtils.dismissPopupWindow();
        });
        contentNo.setOnClickListener(v -> {
            popUtils.dismissPopupWindow();
        });
        // The Yes action runs first and the popup is dismissed afterwards, for both types.
        contentYes.setOnClickListener(v -> {
            if (TextUtils.equals(type, "1")) {
                MyApp.logOut(false);
            } else if (TextUtils.equals(type, "2")) {
                ClearCache.clearAllCache(mContext);
                // After clearing, the size is measured again so the label shows what remains
                // rather than a guess.
                binding.settingClearCacheTv.setText(ClearCache.getTotalCacheSize(mContext));
            }
            popUtils.dismissPopupWindow();
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Log-save state, shown by the settingTestLogSaveSwitchIv icon. It is set true only once
     * storage access is confirmed, and false on denial.
     */
    private boolean isLogSave = false;

    private void isPermission() {
        ArrayList<String> list = new ArrayList<>();
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        PermissionUtils permissionUtils = new PermissionUtils(mContext);
        permissionUtils.setCallBack(new PermissionUtils.CallBack() {
            @Override
            public void onGrant() {
                // From Android 11, the runtime grant is not enough to count as storage access.
                // Environment.isExternalStorageManager must also be true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        isLogSave = true;
                        binding.settingTestLogSaveSwitchIv.setImageResource(R.mipmap.ic_new_switch_lv_2_se);
                    } else {
                        // Without all-files access, the user is sent to the system page for this
                        // package under request code 10001, and isLogSave stays unchanged.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 10001);
                    }
                } else {
                    isLogSave = true;
                    binding.settingTestLogSaveSwitchIv.setImageResource(R.mipmap.ic_new_switch_lv_2_se);
                }
            }

            @Override
            public void onDenied(List<String> permissionsDenied) {
                ToastUtil.getInstance().toastContent(String.format(mContext.getString(R.string.text_permission),
                        mContext.getString(R.string.text_storage_permission)));
                // On denial, both the flag and the icon are reset to off, so they stay in step.
                isLogSave = false;
                binding.settingTestLogSaveSwitchIv.setImageResource(R.mipmap.ic_new_switch_2_un);
            }
        });
        permissionUtils.setPermission(list);
    }
}

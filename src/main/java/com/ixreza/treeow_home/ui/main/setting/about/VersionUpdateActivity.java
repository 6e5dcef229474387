/*
 * Tells the user whether a release newer than the installed one exists, using release data passed
 * in by the launching screen. enterThis puts the data into the intent as a parcelable extra, and
 * initData reads it back and compares the remote version number with the local version name. It
 * then shows either the update panel, with release notes and version, or the up-to-date panel. The
 * confirm button calls openAppMarket, and cancel closes the screen.
 */
package com.ixreza.treeow_home.ui.main.setting.about;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixreza.treeow_home.MyApp;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.bean.VersionUpgradeDataBean;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.databinding.ActivityVersionUpdateBinding;

/**
 * 设置 - 关于我们 - 版本更新
 */
public class VersionUpdateActivity extends BaseActivity implements View.OnClickListener {

    private ActivityVersionUpdateBinding binding;
    private VersionUpgradeDataBean.DataChild dataChild;

    public static void enterThis(Context context, VersionUpgradeDataBean.DataChild dataChild) {
        Intent intent = new Intent(context, VersionUpdateActivity.class);
        // The key dataChild must match the key initData reads back.
        intent.putExtra("dataChild", dataChild);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle bundle) {
        binding = ActivityVersionUpdateBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_UpdatedVersionTab5);
        setBackViewOnClick();
        initClick();
    }

    private void initClick() {
        binding.versionUpdateConfirmTv.setOnClickListener(this);
        binding.versionUpdateCancelTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String verTextShow = "";
        Intent intent = getIntent();
        if (intent != null) {
            // API 33 and later use the typed getParcelableExtra; earlier versions use the untyped
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                dataChild = intent.getParcelableExtra("dataChild", VersionUpgradeDataBean.DataChild.class);
            } else {
                dataChild = intent.getParcelableExtra("dataChild");
            }
        }
        // The footer text is set before the null check, so it shows even when no release data
        // arrived.
        binding.bottomValueTv.setText(getString(R.string.text_copyrightHintText1) + "\n" + getString(R.string.text_copyrightHintText2) + "\n" + getString(R.string.text_icpValue));
        if (dataChild == null) {
            return;
        }
        String appVersionName = MyApp.getAppVersionName();
        try {
            String remoteVerNo = dataChild.getVerNo();
            if (!StringUtil.isBlank(remoteVerNo)) {
                // Every V is stripped from the remote number, so V1.3.0 becomes 1.3.0. A local
                // name containing an underscore is reduced to its second segment, so beta_1.2.0
                // yields 1.2.0.
                String versionNo = remoteVerNo.replaceAll("V", "");
                if (appVersionName.contains("_")) {
                    String[] versionNames = appVersionName.split("_");
                    appVersionName = versionNames[1];
                }
                // Only a result of 1 shows the update panel; any other result shows the up-to-date
                // panel.
                int versionVsValue = StringUtil.compareVersion(versionNo, appVersionName);
                if (versionVsValue == 1) {
                    binding.versionUpdateLayout2.setVisibility(View.VISIBLE);
                    binding.versionUpdateLayout1.setVisibility(View.GONE);
                    String languageValue = SpUtil.getInstance().getString("Language_value");

                    // Release notes follow the stored Language_value: zh picks the Chinese text
                    // and us picks the English text. Any other value leaves the empty default.
                    if (TextUtils.equals(languageValue, "zh")) {
                        verTextShow = dataChild.getVerTextCn();
                    } else if (TextUtils.equals(languageValue, "us")) {
                        verTextShow = dataChild.getVerTextEn();
                    }

                    binding.versionUpdateContentTv.setText(verTextShow);
                    binding.versionUpdateVerCodeTv.setText("V" + versionNo);

                } else {
                    binding.versionUpdateLayout2.setVisibility(View.GONE);
                    binding.versionUpdateLayout1.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Any exception in this block, for example from a local name ending in an underscore
            // where split leaves no second segment, shows a generic error toast.
            ToastUtil.getInstance().toastContent(R.string.text_error);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.versionUpdateConfirmTv) {
            openAppMarket(mContext);
        } else if (viewId == R.id.versionUpdateCancelTv) {
            finish();
        }
    }
}

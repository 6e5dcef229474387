/*
 * Shows the running app version on an about screen and sends taps on its rows to other screens.
 * initView inflates the layout, sets the header and registers this activity as the click listener
 * for the rows, and initData fills in the version text and wires the version row. onClick
 * dispatches by view id. The version row fetches the latest release info over the network and,
 * when the response carries data, opens VersionUpdateActivity with it; the other rows open the
 * privacy settings screen or the agreement screen with a type string.
 */
package com.ixreza.treeow_home.ui.main.setting.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixreza.treeow_home.MyApp;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.bean.VersionUpgradeDataBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.databinding.ActivityAboutUsBinding;
import com.ixreza.treeow_home.ui.AgreementNewActivity;

/**
 * 设置 - 关于我们
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAboutUsBinding binding;

    /**
     * Starts this screen from any context; no extras are passed, so the screen needs nothing from
     * its caller.
     */
    public static void enterThis(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle bundle) {
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_settingTab6);
        setBackViewOnClick();
        initClick();
    }

    private void initClick() {
        binding.aboutUsVersionUpdateLayout.setOnClickListener(this);
        binding.aboutUsPrivacySettingLayout.setOnClickListener(this);
        binding.aboutUsPrivacyPolicyLayout.setOnClickListener(this);
        binding.aboutUsUserAgreementLayout.setOnClickListener(this);
        binding.aboutUsDataLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Prefixes the running version name with V, so a version name of 2.1.0 shows as V2.1.0.
        binding.aboutUsVersionTv.setText("V" + MyApp.getAppVersionName());
        // The version row is wired here rather than in initClick, and it is the row that starts
        // the update check.
        binding.aboutUsVersionLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.aboutUsVersionUpdateLayout) {

        } else if (viewId == R.id.aboutUsVersionLayout) {
            getVersionUpgrade();

        } else if (viewId == R.id.aboutUsPrivacySettingLayout) {
            PrivacySettingActivity.enterThis(mContext);

        } else if (viewId == R.id.aboutUsPrivacyPolicyLayout) {
            // Each agreement row opens the same screen and differs only in the type string passed:
            // 2 here, then 1 and 3 for the next two rows.
            AgreementNewActivity.enterThis(mContext, "2");

        } else if (viewId == R.id.aboutUsUserAgreementLayout) {
            AgreementNewActivity.enterThis(mContext, "1");

        } else if (viewId == R.id.aboutUsDataLayout) {
            AgreementNewActivity.enterThis(mContext, "3");
        }
    }

    /**
     * 获取最新版本信息
     */
    private void getVersionUpgrade() {
        // Issues a GET through RetrofitUtil and registers the request with mCompositeDisposable,
        // so it joins this activity's other subscriptions.
        RetrofitUtil.get(mContext, false, "http://appapi.vendor.example/base/common/version/getByCode?verCode=android", mCompositeDisposable, new RetrofitCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                // Parses the raw response into VersionUpgradeDataBean; the next screen opens only
                // when its data part is non-null, so a response without data shows nothing.
                VersionUpgradeDataBean dataBean = JSONUtils.toObjectClass(result, VersionUpgradeDataBean.class);
                VersionUpgradeDataBean.DataChild dataChild = dataBean.getData();
                if (dataChild != null) {
                    VersionUpdateActivity.enterThis(mContext, dataChild);
                }
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {

            }

            @Override
            public void onServerErrorMsg(int status, String msg) {
                // Server-reported errors go to the default handling in RetrofitCallback; the other
                // callbacks here do nothing.
                super.onServerErrorMsg(status, msg);
            }

            @Override
            public void onHideLoading(String id) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }
}

/*
 * Shows the account-security screen: it fills in the account stored under the "account" key in
 * SpUtil and routes taps on its two rows to other screens. The change-password row opens
 * ResetPasswordNewActivity, and the delete-account row opens DeleteAccountHintActivity, which
 * shows a notice before the actual deletion screen.
 */
package com.ixreza.treeow_home.ui.main.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.databinding.ActivityAccountSecurityBinding;
import com.ixreza.treeow_home.ui.login.newui.ResetPasswordNewActivity;

public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener {
    private ActivityAccountSecurityBinding binding;

    /**
     * Starts this screen from any Context; no extras are passed.
     */
    public static void enterThis(Context context) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The binding is inflated first because addLayoutView and initClick both use its views.
        binding = ActivityAccountSecurityBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_accountSecurityTab1);
        setBackViewOnClick();
        initClick();
    }

    private void initClick() {
        binding.accountSecurityChangePasLayout.setOnClickListener(this);
        binding.accountSecurityChangeDeleteAccountLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Shows whatever is stored under "account"; unlike the password and deletion screens, no
        // blank check is made here.
        String account = SpUtil.getInstance().getString("account");
        binding.accountSecurityAccountTv.setText(account);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.accountSecurityChangePasLayout) {
            ResetPasswordNewActivity.enterThis(mContext, "2");

        } else if (v.getId() == R.id.accountSecurityChangeDeleteAccountLayout) {
            DeleteAccountHintActivity.enterThis(mContext);

        }
    }
}

/*
 * Lets the user choose Chinese or English. initData ticks the checkbox that matches the stored
 * Language_value, and tapping either row ticks it, unticks the other and applies that language
 * through ChangeLanguageUtil at once. Confirm applies the language again from the English checkbox
 * and then opens MainNewActivity.
 */
package com.ixreza.treeow_home.ui.main.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.language.ChangeLanguageUtil;
import com.ixreza.treeow_home.databinding.ActivitySwitchLanguageBinding;
import com.ixreza.treeow_home.ui.main.MainNewActivity;

public class SwitchLanguageActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySwitchLanguageBinding binding;

    public static void enterThis(Context context) {
        context.startActivity(new Intent(context, SwitchLanguageActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivitySwitchLanguageBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_settingTab5);
        setBackViewOnClick();

        initClick();
    }

    private void initClick() {
        binding.switchLanguageZhLayout.setOnClickListener(this);
        binding.switchLanguageEnLayout.setOnClickListener(this);
        binding.switchLanguageConfirmTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Only a stored "zh" ticks Chinese. Any other value, including a missing one, ticks
        // English.
        boolean isZh = TextUtils.equals(SpUtil.getInstance().getString("Language_value"), "zh");
        if (isZh) {
            binding.switchLanguageZhCb.setChecked(true);
            binding.switchLanguageEnCb.setChecked(false);
        } else {
            binding.switchLanguageZhCb.setChecked(false);
            binding.switchLanguageEnCb.setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.switchLanguageZhLayout) {
            binding.switchLanguageZhCb.setChecked(true);
            binding.switchLanguageEnCb.setChecked(false);
            // Applied on tap rather than on Confirm. Backing out after tapping still keeps the
            // language that was applied.
            ChangeLanguageUtil.changeLanguage(mContext, "zh");
        } else if (id == R.id.switchLanguageEnLayout) {
            binding.switchLanguageZhCb.setChecked(false);
            binding.switchLanguageEnCb.setChecked(true);
            // English is passed to ChangeLanguageUtil as "us", while the stored value is only ever
            // compared against "zh".
            ChangeLanguageUtil.changeLanguage(mContext, "us");
        } else if (id == R.id.switchLanguageConfirmTv) {
            // The English checkbox alone decides. If it is unticked, Chinese is applied, so one of
            // the two languages is always chosen.
            if (binding.switchLanguageEnCb.isChecked()) {
                ChangeLanguageUtil.changeLanguage(mContext, "us");
            } else {
                ChangeLanguageUtil.changeLanguage(mContext, "zh");
            }
            // Opens the main screen again after the language call, so the following screens are
            // built in the chosen language.
            MainNewActivity.enterThis(mContext);
        }
    }
}

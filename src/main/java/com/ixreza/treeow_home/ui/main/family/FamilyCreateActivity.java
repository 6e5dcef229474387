/*
 * Asks the user for a family name and hands it to FamilyCreateGroupActivity. No request is made
 * here, and initData has nothing to load.
 */
package com.ixreza.treeow_home.ui.main.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.databinding.ActivityFamilyCreateBinding;

public class FamilyCreateActivity extends BaseActivity implements View.OnClickListener {

    public static void enterThis(Context mContext) {
        Intent intent = new Intent(mContext, FamilyCreateActivity.class);
        mContext.startActivity(intent);
    }

    private ActivityFamilyCreateBinding binding;

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityFamilyCreateBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_familyTab1);
        setBackViewOnClick();

        binding.familyCreateTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.familyCreateTv) {
            // The name comes from shareSelectEditUserEdit in this screen's layout.
            String name = binding.shareSelectEditUserEdit.getText().toString();
            // A name that StringUtil.isBlank accepts shows a hint toast and stops here, so the
            // next screen never gets an empty name.
            if (StringUtil.isBlank(name)) {
                ToastUtil.getInstance().toastContent(R.string.text_familyTab2);
                return;
            }

            // The name goes to the next step as given. This screen stays open underneath and is
            // not finished here.
            FamilyCreateGroupActivity.enterThis(mContext, name);
        }
    }
}

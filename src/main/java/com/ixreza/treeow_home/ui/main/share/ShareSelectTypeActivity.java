/*
 * Routes to one of two sharing paths and loads no data. The whole-home row opens
 * ShareSelectHomeActivity, and the device row opens ShareSelectDeviceActivity in mode "2".
 */
package com.ixreza.treeow_home.ui.main.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.databinding.ActivityShareSelectTypeBinding;

public class ShareSelectTypeActivity extends BaseActivity implements View.OnClickListener {

    private ActivityShareSelectTypeBinding binding;

    public static void enterThis(Context context) {
        Intent intent = new Intent(context, ShareSelectTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityShareSelectTypeBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_shareTab1);
        setBackViewOnClick();
        initClick();
    }

    private void initClick() {
        binding.shareSelectTypeHomeLayout.setOnClickListener(this);
        binding.shareSelectTypeDeviceLayout.setOnClickListener(this);
    }

    /**
     * Nothing to load; this screen only routes clicks.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.shareSelectTypeHomeLayout) {
            ShareSelectHomeActivity.enterThis(mContext);
        } else if (id == R.id.shareSelectTypeDeviceLayout) {
            // Mode "2" without groupId, so the device screen's groupId stays 0 and its confirm
            // opens ShareSelectUserActivity instead of moving devices.
            ShareSelectDeviceActivity.enterThis(mContext, "2");
        }
    }
}

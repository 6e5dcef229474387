/*
 * Shows a filter page whose buy button opens GoodsWebNewActivity. The device serial is passed in
 * by enterThis, read back in initData and forwarded with the code "11".
 */
package com.ixreza.treeow_home.ui.main.control.newui.f4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.databinding.ActivityF4FilterNewType2Binding;
import com.ixreza.treeow_home.ui.GoodsWebNewActivity;

/**
 * F4滤芯新UI-2
 */
public class F4FilterNewType2Activity extends BaseActivity implements View.OnClickListener {

    private ActivityF4FilterNewType2Binding binding;
    /**
     * Serial from the intent; it stays null when the activity has no intent.
     */
    private String deviceSerial;

    /**
     * @param context 上下文
     */
    public static void enterThis(Context context, String deviceSerial) {
        Intent intent = new Intent(context, F4FilterNewType2Activity.class);
        // The extra key "deviceSerial" must match the key initData reads.
        intent.putExtra("deviceSerial", deviceSerial);
        context.startActivity(intent);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityF4FilterNewType2Binding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlG1New2);
        setBackViewOnClick();
        initClick();
    }


    private void initClick() {
        binding.f4FilterNewType2BuyTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            deviceSerial = intent.getStringExtra("deviceSerial");
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.f4FilterNewType2BuyTv) {
            // The serial and the code "11" are passed to GoodsWebNewActivity.enterThis.
            GoodsWebNewActivity.enterThis(mContext,deviceSerial,"11");
        }
    }


}

/*
 * Same structure as the type 2 page, but it uses a different title string and sends the code "1"
 * to GoodsWebNewActivity from its buy button. The serial comes from the intent extra set by
 * enterThis.
 */
package com.ixreza.treeow_home.ui.main.control.newui.f4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.databinding.ActivityF4FilterNewType3Binding;
import com.ixreza.treeow_home.ui.GoodsWebNewActivity;

/**
 * F4滤芯新UI-3
 */
public class F4FilterNewType3Activity extends BaseActivity implements View.OnClickListener {

    private ActivityF4FilterNewType3Binding binding;
    /**
     * Serial read from the intent in initData and used only by the buy button.
     */
    private String deviceSerial;

    /**
     * @param context 上下文
     */
    public static void enterThis(Context context, String deviceSerial) {
        Intent intent = new Intent(context, F4FilterNewType3Activity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        context.startActivity(intent);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityF4FilterNewType3Binding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlG1New3);
        setBackViewOnClick();
        initClick();
    }


    private void initClick() {
        binding.f4FilterNewType3BuyTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Reads the extra without a null check on the intent, unlike the type 2 page.
        deviceSerial = intent.getStringExtra("deviceSerial");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.f4FilterNewType3BuyTv) {
            // The serial and the code "1" are passed to GoodsWebNewActivity.enterThis.
            GoodsWebNewActivity.enterThis(mContext,deviceSerial,"1");
        }

    }


}

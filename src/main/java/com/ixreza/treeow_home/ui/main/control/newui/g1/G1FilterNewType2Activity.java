/*
 * Shows a G1 filter page whose only action is a buy button. enterThis puts the device serial into
 * the intent, initData reads it back when an intent is present, and a tap on the buy button passes
 * that serial and the fixed code "11" to GoodsWebNewActivity.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.databinding.ActivityG1FilterNewType2Binding;
import com.ixreza.treeow_home.ui.GoodsWebNewActivity;

public class G1FilterNewType2Activity extends BaseActivity implements View.OnClickListener {

    private ActivityG1FilterNewType2Binding binding;
    private String deviceSerial;

    /**
     * The serial goes under the key "deviceSerial", which initData reads back.
     */
    public static void enterThis(Context context, String deviceSerial) {
        Intent intent = new Intent(context, G1FilterNewType2Activity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityG1FilterNewType2Binding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlG1New2);

        setBackViewOnClick();

        initClick();
    }

    private void initClick() {
        binding.g1FilterNewType2BuyTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is absent, getStringExtra returns null and null is what the buy button
            // passes on.
            deviceSerial = intent.getStringExtra("deviceSerial");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The only click this screen registers, in initClick.
        if (id == R.id.g1FilterNewType2BuyTv) {
            GoodsWebNewActivity.enterThis(mContext, deviceSerial, "11");
        }
    }
}

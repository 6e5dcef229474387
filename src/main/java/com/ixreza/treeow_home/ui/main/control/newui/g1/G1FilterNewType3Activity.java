/*
 * Shows a G1 filter page with one buy button. The serial from the "deviceSerial" extra, set by
 * enterThis and read in initData, is passed with the fixed code "1" to GoodsWebNewActivity when
 * the button is tapped.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.databinding.ActivityG1FilterNewType3Binding;
import com.ixreza.treeow_home.ui.GoodsWebNewActivity;

public class G1FilterNewType3Activity extends BaseActivity implements View.OnClickListener {

    private ActivityG1FilterNewType3Binding binding;
    private String deviceSerial;

    /**
     * The serial goes under the key "deviceSerial", which initData reads back.
     */
    public static void enterThis(Context context, String deviceSerial) {
        Intent intent = new Intent(context, G1FilterNewType3Activity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityG1FilterNewType3Binding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlG1New3);

        setBackViewOnClick();

        initClick();
    }

    private void initClick() {
        binding.g1FilterNewType3BuyTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Reads the serial directly from the launching intent. A missing extra gives null.
        deviceSerial = getIntent().getStringExtra("deviceSerial");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The only registered click. This page differs from the other buy page only in the code it
        // passes, "1".
        if (id == R.id.g1FilterNewType3BuyTv) {
            GoodsWebNewActivity.enterThis(mContext, deviceSerial, "1");
        }
    }
}

/*
 * Filter screen whose buy button opens the goods web page for one device. The serial flows from
 * enterThis through the intent extra, is stored by initData, and is forwarded by onClick to
 * GoodsWebNewActivity.enterThis.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2pro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.databinding.ActivityG2ProFilterNewType3Binding;
import com.ixreza.treeow_home.ui.GoodsWebNewActivity;

public class G2ProFilterNewType3Activity extends BaseActivity implements View.OnClickListener {

    private ActivityG2ProFilterNewType3Binding binding;
    private String deviceSerial;

    /**
     * initData reads the serial back under the same "deviceSerial" key.
     */
    public static void enterThis(Context context, String deviceSerial) {
        Intent intent = new Intent(context, G2ProFilterNewType3Activity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityG2ProFilterNewType3Binding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlG1New3);
        setBackViewOnClick();
        initClick();

    }



    private void initClick() {
        binding.g2ProFilterNewType3BuyTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when the extra was not supplied, and onClick forwards it unchanged.
            deviceSerial = intent.getStringExtra("deviceSerial");
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Passes the stored serial with the literal "3"; the serial may be null if the screen was
        // opened without it.
        if (id == R.id.g2ProFilterNewType3BuyTv) {//跳转到滤芯购买
            GoodsWebNewActivity.enterThis(mContext, deviceSerial, "3");
        }
    }
}

/*
 * Shows a filter page for a G2 device whose only action is a buy button. enterThis passes the
 * serial as the "deviceSerial" string extra, and initData stores it. A tap on the button passes
 * the serial to GoodsWebNewActivity with page code "7". Nothing on this screen reads or writes
 * device data.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.databinding.ActivityG2FilterNewType2Binding;
import com.ixreza.treeow_home.ui.GoodsWebNewActivity;

public class G2FilterNewType2Activity extends BaseActivity implements View.OnClickListener{


    private String deviceSerial;
    private ActivityG2FilterNewType2Binding binding;

    /**
     * @param context 上下文
     */
    public static void enterThis(Context context,String deviceSerial) {
        Intent intent = new Intent(context, G2FilterNewType2Activity.class);
        // Stored under the key that initData reads back.
        intent.putExtra("deviceSerial", deviceSerial);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle bundle) {
        binding = ActivityG2FilterNewType2Binding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA,R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlG1New2);
        setBackViewOnClick();
        initClick();
    }

    private void initClick() {
        binding.g2FilterNewType2BuyTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null if the extra was not supplied.
            deviceSerial = intent.getStringExtra("deviceSerial");
        }
    }

    @Override
    public void onClick(View v) {
        // The buy button is the only view with a click handler on this screen.
        if (v.getId() == R.id.g2FilterNewType2BuyTv) {
            GoodsWebNewActivity.enterThis(mContext,deviceSerial,"7");
        }
    }
}

/*
 * Screen with a mostly static filter layout. It reads a device serial from the intent and wires
 * the buy button, but the click handler takes no action.
 */
package com.ixreza.treeow_home.ui.main.control.newui.g2pro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.databinding.ActivityG2ProFilterNewType2Binding;

public class G2ProFilterNewType2Activity extends BaseActivity implements View.OnClickListener {

    private ActivityG2ProFilterNewType2Binding binding;
    private String deviceSerial;

    /**
     * The serial is the only extra. initData reads it back under the same "deviceSerial" key and
     * gets null if the extra is absent.
     */
    public static void enterThis(Context context, String deviceSerial) {
        Intent intent = new Intent(context, G2ProFilterNewType2Activity.class);
        intent.putExtra("deviceSerial", deviceSerial);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityG2ProFilterNewType2Binding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_details_1);
        setTitleNew(R.string.text_controlG1New2);
        setBackViewOnClick();
        initClick();
    }

    private void initClick() {
        binding.g2ProFilterNewType2BuyTv.setOnClickListener(this);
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
        // The buy click is matched but deliberately does nothing, as its comment says.
        if (id == R.id.g2ProFilterNewType2BuyTv) {
            //购买按钮不做处理
        }
    }
}

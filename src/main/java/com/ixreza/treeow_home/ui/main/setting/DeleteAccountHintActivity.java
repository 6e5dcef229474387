/*
 * Shows the account-deletion notice as a web page and asks for confirmation before moving on.
 * initData loads the page into deleteAccountConfirmWebTv; the confirm button opens a full-screen
 * popup whose yes button starts DeleteAccountActivity, while its no and close controls only
 * dismiss it.
 */
package com.ixreza.treeow_home.ui.main.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityDeleteAccountHintBinding;

public class DeleteAccountHintActivity extends BaseActivity implements View.OnClickListener {
    private ActivityDeleteAccountHintBinding binding;

    public static void enterThis(Context context) {
        Intent intent = new Intent(context, DeleteAccountHintActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityDeleteAccountHintBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_accountSecurityTab7);
        setBackViewOnClick();
        initClick();
    }

    private void initClick() {
        binding.deleteAccountConfirmTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A transparent background lets the screen's own background show behind the page.
        binding.deleteAccountConfirmWebTv.setBackgroundColor(Color.TRANSPARENT);
        binding.deleteAccountConfirmWebTv.setHtml("");
        binding.deleteAccountConfirmWebTv.loadUrl("https://docs.home-app.example/document/1721267947.html");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.deleteAccountConfirmTv) {
            // Inflates the popup layout with no parent; PopUtils sizes it MATCH_PARENT both ways
            // and shows it against layout_2.
            View view = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout3, null, false);
            PopUtils popUtils = new PopUtils(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popUtils.showPop(binding.layout_2);
            popUtils.setClick(false);

            TextView yesTv = view.findViewById(R.id.popHintYesTv);
            TextView noTv = view.findViewById(R.id.popHintNoTv);
            TextView titleTv = view.findViewById(R.id.popHintTitleTv);
            TextView contentTv = view.findViewById(R.id.popHintContentTv);
            ImageView closeIv = view.findViewById(R.id.popHintCloseIv);

            // Only the content text is set here; the title, yes and no texts come from the layout.
            contentTv.setText(R.string.text_accountDelete);
            // The close icon and the no button both just dismiss the popup, leaving this screen as
            // it was.
            closeIv.setOnClickListener(view1 -> popUtils.dismissPopupWindow());
            noTv.setOnClickListener(view1 -> popUtils.dismissPopupWindow());
            // Starts DeleteAccountActivity first, then dismisses the popup; this screen is not
            // finished and stays open beneath it.
            yesTv.setOnClickListener(view1 -> {
                DeleteAccountActivity.enterThis(mContext);
                popUtils.dismissPopupWindow();
            });

        }
    }
}

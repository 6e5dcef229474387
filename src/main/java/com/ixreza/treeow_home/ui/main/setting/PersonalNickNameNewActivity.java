/*
 * Edits the user's nickname. initData fills the field from the nickName cached in SpUtil, the
 * close icon empties the field, and Save sends non-blank text as a JSON update to the account
 * endpoint. On success the new name is written back to SpUtil and the screen finishes, so
 * PersonalNewActivity, which fetches the account again in onResume, shows the saved value.
 */
package com.ixreza.treeow_home.ui.main.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.databinding.ActivityPersonalNickNameNewBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalNickNameNewActivity extends BaseActivity implements View.OnClickListener {
    private ActivityPersonalNickNameNewBinding binding;

    public static void enterThis(Context context) {
        context.startActivity(new Intent(context, PersonalNickNameNewActivity.class));
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityPersonalNickNameNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_personalTab1_2);
        setBackViewOnClick();

        initClick();
    }

    private void initClick() {
        binding.personalNickNameSaveTv.setOnClickListener(this);
        binding.personalNickNameCloseIv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Reads the value that PersonalNewActivity cached from the last account fetch. That can be
        // an empty or stale name if no fetch has run.
        String nickName = SpUtil.getInstance().getString("nickName");
        binding.personalNickNameEdit.setText(nickName);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.personalNickNameSaveTv) {
            String name = binding.personalNickNameEdit.getText().toString();
            // Blank input is refused with a hint toast and no request is sent, so the server never
            // receives an empty name.
            if (StringUtil.isBlank(name)) {
                ToastUtil.getInstance().toastContent(R.string.text_personalTab1_1);
                return;
            }
            // The text is sent exactly as typed, with no trimming.
            UpdateUserInformation(name);
        } else if (id == R.id.personalNickNameCloseIv) {
            binding.personalNickNameEdit.setText("");
        }
    }

    /**
     * 更新信息
     */
    private void UpdateUserInformation(String name) {
        // Builds the body {"nickName": name}. The checked JSONException from put is rethrown
        // unchecked.
        JSONObject params = new JSONObject();
        try {
            params.put("nickName", name);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), params.toString());
        RetrofitUtil.post(mContext, "https://api.homeapp.example/api/user/account/update", body, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onHideLoading(String code) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String str) {
                super.onServerErrorMsg(code, str);
                ToastUtil.getInstance().toastContent(str);
            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                // Unlike the profile screen, a network failure here shows the message passed to
                // the callback.
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    ToastUtil.getInstance().toastContent(R.string.text_complete);
                    // The cache is updated before finish so any reader of SpUtil sees the new name
                    // at once, even before the next account fetch.
                    SpUtil.getInstance().putString("nickName", name);
                    // Closing on success hands control back to the calling screen. On any failure
                    // the screen stays open with the typed text kept.
                    finish();
                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));
                }
            }
        });
    }
}

/*
 * Deletes the user's account after a code check, in the same two-step way as the password change.
 * The send button runs initCodeVerify, whose captcha result goes to sendCode with bizType "7"; a
 * successful request starts the countdown on the send button. The confirm button needs only a
 * non-blank code and calls deleteAccount, which posts the account field and the code, then calls
 * MyApp.logOut(false) on success. The captcha client and countdown helper live in fields so
 * onDestroy can release them.
 */
package com.ixreza.treeow_home.ui.main.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alicom.gtcaptcha4.AlicomCaptcha4Client;
import com.alicom.gtcaptcha4.AlicomCaptcha4Config;
import com.ixreza.treeow_home.MyApp;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.CountDownUtil;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.databinding.ActivityDeleteAccountBinding;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteAccountActivity extends BaseActivity implements View.OnClickListener {
    private ActivityDeleteAccountBinding binding;
    /**
     * Holds the latest captcha client; each send tap destroys and replaces it.
     */
    private AlicomCaptcha4Client alicomCaptcha4Client;
    /**
     * Null until a code has been sent; onDestroy clears and nulls it.
     */
    private CountDownUtil countDownUtil;

    public static void enterThis(Context context) {
        Intent intent = new Intent(context, DeleteAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityDeleteAccountBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        setTitleNew(R.string.text_accountSecurityTab7);
        setBackViewOnClick();
        initClick();
    }

    private void initClick() {
        binding.deleteAccountCodeSendTv.setOnClickListener(this);
        binding.deleteAccountConfirmTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String account = SpUtil.getInstance().getString("account");
        // A stored account fills and locks the field, so the code and the deletion target that
        // account.
        if (!StringUtil.isBlank(account)) {
            binding.deleteAccountPhoneEdit.setText(account);
            binding.deleteAccountPhoneEdit.setEnabled(false);
        }

    }

    @Override
    public void onClick(View v) {
        // A blank account shows a prompt and stops; otherwise the captcha runs before any request.
        if (v.getId() == R.id.deleteAccountCodeSendTv) {
            String phone = binding.deleteAccountPhoneEdit.getText().toString();
            if (StringUtil.isBlank(phone)) {
                ToastUtil.getInstance().toastContent(R.string.text_inputPhoneEmail);
                return;
            }
            initCodeVerify(phone);

        } else if (v.getId() == R.id.deleteAccountConfirmTv) {
            // Only the code is checked here; deleteAccount reads the account from the field
            // itself.
            String code = binding.deleteAccountCodeTv.getText().toString();
            if (StringUtil.isBlank(code)) {
                ToastUtil.getInstance().toastContent(R.string.text_inputCode);
                return;
            }
            // Sends the deletion with the code; no confirmation appears here because
            // DeleteAccountHintActivity asks before opening this screen.
            deleteAccount(code);
        }
    }

    /**
     * Builds the captcha config, replaces any earlier client and starts verification; a successful
     * captcha with status true forwards its four fields to sendCode for this account.
     */
    private void initCodeVerify(String account) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("displayMode", 1);
        params.put("rem", 0.8);

        // The timeout is 10 * 1000 = 10000, and a tap outside the captcha cancels it.
        AlicomCaptcha4Config config = new AlicomCaptcha4Config.Builder()
                .setDebug(false)
                .setParams(params)
                .setLanguage("zh")
                .setTimeOut(10 * 1000)
                .setCanceledOnTouchOutside(true)
                .build();

        // Destroying the previous client first keeps a single live captcha client even after
        // repeated taps.
        if (alicomCaptcha4Client != null) {
            alicomCaptcha4Client.destroy();
        }
        alicomCaptcha4Client = AlicomCaptcha4Client.getClient(mContext)
                .init(ParameterConst.key, config)
                .addOnSuccessListener(new AlicomCaptcha4Client.OnSuccessListener() {
                    @Override
                    public void onSuccess(boolean status, String data) {
                        try {
                            // When status is false nothing is sent; JSON parse errors are caught
                            // and also end the flow without a message.
                            if (status) {
                                JSONObject jsonObject = new JSONObject(data);
                                String lot_number = jsonObject.optString("lot_number");
                                String captcha_output = jsonObject.optString("captcha_output");
                                String pass_token = jsonObject.optString("pass_token");
                                String gen_time = jsonObject.optString("gen_time");
                                sendCode(account, lot_number, captcha_output, pass_token, gen_time);
                            }
                        } catch (Exception e) {

                        }
                    }
                })
                .addOnFailureListener(new AlicomCaptcha4Client.OnFailureListener() {
                    @Override
                    public void onFailure(String error) {
                        // Every captcha failure maps to one generic message; the error argument is
                        // not shown.
                        ToastUtil.getInstance().toastContent(R.string.text_newTv31);
                    }
                })
                .verifyWithCaptcha();
    }

    /**
     * Requests a verification code for the deletion flow, using the same body as the password
     * screen's request except for bizType "7".
     */
    private void sendCode(String account, String lot_number, String captcha_output,
                          String pass_token, String gen_time) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
            jsonObject.put("bizType", "7");
            jsonObject.put("type", "ANDROID");
            jsonObject.put("lotNumber", lot_number);
            jsonObject.put("captchaOutput", captcha_output);
            jsonObject.put("passToken", pass_token);
            jsonObject.put("genTime", gen_time);

        } catch (JSONException e) {
            // Wraps the checked JSONException so callers need not handle it.
            throw new RuntimeException(e);
        }

        String url = "https://api.home-app.example/api/user/account/captcha/v2";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        // Tied to mCompositeDisposable from BaseActivity; onStart and onHideLoading show and hide
        // the loading view.
        RetrofitUtil.post(this, url, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String msg) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                // Runs the base handling, then shows the server's message as a toast.
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    ToastUtil.getInstance().toastContent(R.string.text_codeSendComplete);
                    // Stores the helper so onDestroy can stop it; startTime gets the send button,
                    // 60 and two color/text pairs.
                    countDownUtil = CountDownUtil.getInstance();
                    countDownUtil.startTime(binding.deleteAccountCodeSendTv, 60,
                            ContextCompat.getColor(mContext, R.color.color19D686), getString(R.string.text_sendCode_2),
                            ContextCompat.getColor(mContext, R.color.colorFF9900), getString(R.string.text_newTv9));

                } catch (Exception e) {
                    // Any exception in this block falls back to the generic error message.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));

                }

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {

            }
        });
    }

    /**
     * Posts the account field and the code to the cancel endpoint; the account is read from the
     * phone field at call time, and that field is locked when a stored account exists.
     */
    private void deleteAccount(String captcha) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", binding.deleteAccountPhoneEdit.getText().toString());
            jsonObject.put("captcha", captcha);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        String url = "https://api.home-app.example/api/user/account/cancel";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                jsonObject.toString());
        RetrofitUtil.post(this, url, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String msg) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // On success, shows the completion toast and then calls MyApp.logOut(false).
                    ToastUtil.getInstance().toastContent(R.string.text_complete);
                    MyApp.logOut(false);

                } catch (Exception e) {
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value), ""));

                }

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String errorCode, String msg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the captcha client and clears the countdown on deleteAccountCodeSendTv; the
        // null checks cover a screen closed before either was created.
        if (alicomCaptcha4Client != null) {
            alicomCaptcha4Client.destroy();
        }

        if (countDownUtil != null) {
            countDownUtil.clearTime();
            countDownUtil = null;
        }
    }
}

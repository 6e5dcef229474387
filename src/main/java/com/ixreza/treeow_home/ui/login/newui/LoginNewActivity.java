/*
 * Shows the login screen: account and password fields, a show-password toggle, an agreement
 * checkbox whose text has links to the user agreement ("1") and the privacy policy ("2"), and
 * links to register or reset the password. Tapping login checks, in order: that no request is
 * running, that the account is not blank, that the password is not blank, and that the agreement
 * is checked, showing a pop-up if it is not. startLogin then posts the account, an MD5 of the
 * password and device identifiers as JSON. On success it stores the returned tokens in SpUtil and
 * opens the main screen. The isLoginHttp flag blocks repeat submits, and the preference
 * "currentLoginTokenLogName" names a log file that startLogin creates and that initData closes
 * with an expiry note.
 */
package com.ixreza.treeow_home.ui.login.newui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.bean.AccountSuccessBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.LogUtils;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.SpannableStringUtils;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.log.LogSaveUtils;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityLoginNewBinding;
import com.ixreza.treeow_home.ui.AgreementNewActivity;
import com.ixreza.treeow_home.ui.main.MainNewActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 */
public class LoginNewActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Holds the inflated views. It is set in initView and read by click handlers, initData and the
     * agreement pop-up.
     */
    private ActivityLoginNewBinding binding;
    /**
     * 是否登录请求中
     */
    private boolean isLoginHttp = false;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an activity, such as
     * the application context.
     */
    public static void enterThis(Context context) {
        Intent intent = new Intent(context, LoginNewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Passing type "1" makes initData treat the launch as an expired session: it logs the expiry
     * and shows a toast.
     */
    public static void enterThis(Context context, String type) {
        Intent intent = new Intent(context, LoginNewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding = ActivityLoginNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());

        showNewUi(R.color.colorF5F7FA, R.mipmap.ic_new_top_bg_1);
        // INVISIBLE hides the base title bar but keeps its space in the layout, unlike GONE.
        baseBinding.baseTitleNewLayout.setVisibility(View.INVISIBLE);
        initClick();
    }

    private void initClick() {
        binding.loginPassShowHideCb.setOnClickListener(this);
        binding.loginRegisterTv.setOnClickListener(this);
        binding.loginResetPasswordTv.setOnClickListener(this);
        binding.loginLoginTv.setOnClickListener(this);


        // Tapping anywhere on the agreement row flips the checkbox, so the user does not have to
        // hit the small box itself.
        binding.loginOtherAgreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.otherAgreementCb.setChecked(!binding.otherAgreementCb.isChecked());
            }
        });
    }

    @Override
    protected void initData() {
        Intent lIntent = getIntent();
        if (lIntent != null) {
            String lTypeStr = lIntent.getStringExtra("type");

            // For an expired session, two entries are written to the current token log: the
            // expiry, then a re-login note. Then the stored log name is cleared, and startLogin
            // will store a new one on the next attempt.
            if (TextUtils.equals(lTypeStr, "1")) {
                ParameterConst.addLogMsg("loginTokenData", SpUtil.getInstance().getString("currentLoginTokenLogName"), "当前登录状态已过期", false);
                ToastUtil.getInstance().toastContent(R.string.text_loginExpiration);
                ParameterConst.addLogMsg("loginTokenData", SpUtil.getInstance().getString("currentLoginTokenLogName"), "重新登录", true);
                SpUtil.getInstance().putString("currentLoginTokenLogName", "");
            }
        }

        // A transparent highlight colour stops tapped links from flashing a coloured background.
        binding.loginOtherAgreementTv.setHighlightColor(ContextCompat.getColor(mContext, R.color.colorTransparent));
        // The agreement sentence gets two clickable spans: one opens AgreementNewActivity with "1"
        // (the user agreement), the other with "2" (the privacy policy).
        binding.loginOtherAgreementTv.setText(
                SpannableStringUtils.getBuilder("")
                        .append(getString(R.string.text_agreement1)).setForegroundColor(ContextCompat.getColor(this, R.color.color999999))
                        .append(getString(R.string.text_agreement2)).setForegroundColor(ContextCompat.getColor(this, R.color.color19D686))
                        .setBackgroundColor(ContextCompat.getColor(this, R.color.colorTransparent))
                        .setClickSpan(new SpannableStringUtils.Clickable(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //用户服务协议
                                AgreementNewActivity.enterThis(mContext, "1");
                            }
                        }))
                        .append(getString(R.string.text_agreement3)).setForegroundColor(ContextCompat.getColor(this, R.color.color999999))
                        .append(getString(R.string.text_agreement4)).setForegroundColor(ContextCompat.getColor(this, R.color.color19D686))
                        .setBackgroundColor(ContextCompat.getColor(this, R.color.colorTransparent))
                        .setClickSpan(new SpannableStringUtils.Clickable(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //隐私政策
                                AgreementNewActivity.enterThis(mContext, "2");
                            }
                        }))

                        .create()
        );
        // Without LinkMovementMethod, the click spans would not receive taps.
        binding.loginOtherAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());


    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.loginPassShowHideCb) {
            //密码显示或隐藏
            if (binding.loginPassShowHideCb.isChecked()) {
                // Checked shows the password as plain text; unchecked masks it again.
                binding.loginPasEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.loginPasEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // After the transformation is swapped, the cursor is placed back at the end of the
            // text.
            binding.loginPasEdit.setSelection(binding.loginPasEdit.getText().toString().length());
        } else if (view.getId() == R.id.loginRegisterTv) {
            //注册
            RegisterAccountNewActivity.enterThis(mContext);
        } else if (view.getId() == R.id.loginResetPasswordTv) {
            //忘记密码
            ResetPasswordNewActivity.enterThis(mContext, "1");
        } else if (view.getId() == R.id.loginLoginTv) {
            //登录

            if (isLoginHttp) {
                // Ignores taps while a login request is in flight, so only one request is sent at
                // a time.
                return;
            }

            // Both fields lose focus before their text is read.
            binding.loginPhoneEdit.clearFocus();
            binding.loginPasEdit.clearFocus();

            String account = binding.loginPhoneEdit.getText().toString();
            // A blank account shows a prompt and stops. The password is only checked after this
            // passes.
            if (StringUtil.isBlank(account)) {
                ToastUtil.getInstance().toastContent(R.string.text_newTv2);
                return;
            }

            final String pwd = binding.loginPasEdit.getText().toString();
            if (StringUtil.isBlank(pwd)) {
                ToastUtil.getInstance().toastContent(R.string.text_newTv3);
                return;
            }

            // With the agreement unchecked, the pop-up is shown and no request is sent. Confirming
            // in the pop-up checks the box, but the user must tap login again.
            if (!binding.otherAgreementCb.isChecked()) {
                //请同意用户协议和隐私政策
                showAgreementPop();
                return;
            }

            startLogin(account, pwd);

        }
    }

    /**
     * 发起登录请求
     */
    private void startLogin(String account, String password) {
        // The flag is raised before the request is built. It is cleared only on a JSON error, a
        // server error, a transport error or a failure while handling the response; after success
        // it stays true.
        isLoginHttp = true;

        JSONObject json = new JSONObject();
        try {
            String deviceUuidFactory = SundryTool.getDeviceUuidFactory(mContext);
            LogUtils.log(LogUtils.Type.D, "登录时的设备UUID_deviceUuidFactory", deviceUuidFactory);
            json.put("account", account);
            // The JSON carries the MD5 digest from SundryTool, not the typed password.
            // terminalIdentifier and terminalName carry the device UUID and the device model.
            json.put("password", SundryTool.getMD5(password));
            json.put("terminalIdentifier", deviceUuidFactory);
            json.put("terminalName", Build.MODEL);
        } catch (JSONException e) {
            isLoginHttp = false;
        }

        // The token log is restarted for each attempt. The stored name is cleared, a new daily
        // file name with the prefix "Token" is made and stored, and the file is created before the
        // first entry is added.
        SpUtil.getInstance().putString("currentLoginTokenLogName", "");
        String lTokenLogName = LogSaveUtils.createDailyLogFileName("Token");
        SpUtil.getInstance().putString("currentLoginTokenLogName", lTokenLogName);
        ParameterConst.createLogFile("loginTokenData", lTokenLogName, false);
        // 日志中不记录密码
        ParameterConst.addLogMsg("loginTokenData", lTokenLogName, "当前登录：" + account, false);

        // The body is sent as application/json containing the JSON built above.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // The request is registered in mCompositeDisposable, and its callbacks drive the loading
        // indicator, the toasts and the isLoginHttp flag.
        RetrofitUtil.post(this, "https://api.vendor.example/api/user/account/login", body, mCompositeDisposable, new RetrofitCallback() {

            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onHideLoading(String msg) {
                // The loading indicator is hidden in onHideLoading; onCompleted does nothing.
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int status, String msg) {
                super.onServerErrorMsg(status, msg);
                ToastUtil.getInstance().toastContent(msg);
                // Clearing the flag after the server's message is shown lets the user correct the
                // input and try again.
                isLoginHttp = false;

            }

            @Override
            public void onError(Throwable e, String code, String msg) {
                ToastUtil.getInstance().toastContent(msg);
                // On a transport failure, the message given by the callback is shown and the flag
                // is cleared so login can be retried.
                isLoginHttp = false;
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The response is parsed into AccountSuccessBean. If data is null, nothing is
                    // stored, but the main screen still opens.
                    AccountSuccessBean lAccountSuccessBean = JSONUtils.toObjectClass(result,
                            AccountSuccessBean.class);

                    AccountSuccessBean.DataChild lData = lAccountSuccessBean.getData();
                    if (lData != null) {

                        String accessToken = lData.getAccessToken();
                        String openAccessToken = lData.getOpenAccessToken();
                        String refreshToken = lData.getRefreshToken();
                        // The account and three tokens are saved under the keys "account",
                        // "token", "openAccessToken" and "refreshToken".
                        SpUtil.getInstance().putString("account", account);
                        SpUtil.getInstance().putString("token", accessToken);
                        SpUtil.getInstance().putString("openAccessToken", openAccessToken);
                        SpUtil.getInstance().putString("refreshToken", refreshToken);

                    }

                    MainNewActivity.enterThis(mContext);
                    // The flag stays true here, so further taps on login are ignored while the
                    // main screen opens.
                    isLoginHttp = true;
                } catch (Exception e) {
                    // Any exception while handling the response clears the flag and shows the
                    // generic error text with an empty argument.
                    isLoginHttp = false;
                    ToastUtil.getInstance().toastContent(
                            String.format(getString(R.string.text_error2Value), ""));
                }


            }
        });
    }

    /**
     * 协议弹窗
     */
    private void showAgreementPop() {
        // The pop-up fills the screen and is anchored to layout_2. It repeats the agreement text
        // with the same two links.
        View lInflate = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout, null);
        final PopUtils lPopUtils = new PopUtils(lInflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lPopUtils.showPop(binding.layout_2);
        lPopUtils.setClick(false);

        TextView lPopHintYesTv = lInflate.findViewById(R.id.popHintYesTv);
        TextView lPopHintNoTv = lInflate.findViewById(R.id.popHintNoTv);
        TextView lPopHintTitleTv = lInflate.findViewById(R.id.popHintTitleTv);
        TextView lPopHintContentTv = lInflate.findViewById(R.id.popHintContentTv);
        ImageView lPopHintCloseIv = lInflate.findViewById(R.id.popHintCloseIv);
        // The confirm button gets its own label from text_agreementButtonDialog5.
        lPopHintYesTv.setText(R.string.text_agreementButtonDialog5);
        lPopHintContentTv.setHighlightColor(ContextCompat.getColor(mContext, R.color.colorTransparent));
        lPopHintContentTv.setText(
                SpannableStringUtils.getBuilder("")
                        .append(getString(R.string.text_agreementButtonDialog1)).setForegroundColor(ContextCompat.getColor(this, R.color.color000000))
                        .append(getString(R.string.text_agreementButtonDialog2)).setForegroundColor(ContextCompat.getColor(this, R.color.color19D686))
                        .setBackgroundColor(ContextCompat.getColor(this, R.color.colorTransparent))
                        .setClickSpan(new SpannableStringUtils.Clickable(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //用户服务协议
                                AgreementNewActivity.enterThis(mContext, "1");
                            }
                        }))
                        .append(getString(R.string.text_agreementButtonDialog3)).setForegroundColor(ContextCompat.getColor(this, R.color.color000000))
                        .append(getString(R.string.text_agreementButtonDialog4)).setForegroundColor(ContextCompat.getColor(this, R.color.color19D686))
                        .setBackgroundColor(ContextCompat.getColor(this, R.color.colorTransparent))
                        .setClickSpan(new SpannableStringUtils.Clickable(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //隐私政策
                                AgreementNewActivity.enterThis(mContext, "2");
                            }
                        }))

                        .create()
        );
        // LinkMovementMethod makes the pop-up's links clickable, as in initData.
        lPopHintContentTv.setMovementMethod(LinkMovementMethod.getInstance());

        // Close and No only dismiss the pop-up and leave the checkbox unchanged.
        lPopHintCloseIv.setOnClickListener(view -> {
            lPopUtils.dismissPopupWindow();
        });
        lPopHintNoTv.setOnClickListener(view -> {
            lPopUtils.dismissPopupWindow();
        });
        // Yes checks the agreement box and then dismisses the pop-up. It does not start the login.
        lPopHintYesTv.setOnClickListener(view -> {
            binding.otherAgreementCb.setChecked(true);
            lPopUtils.dismissPopupWindow();
        });
    }

}

/*
 * Runs the password-reset screen, which can also open in a mode where the stored account is
 * prefilled and locked. Tapping the send-code button checks the account, shows a captcha through
 * initCodeVerify, and on a valid captcha sendCode asks the server to send a code and starts a
 * countdown on the button. Tapping the reset button checks the account, password, code and,
 * outside the locked mode, the agreement checkbox, then calls resetPas. On success resetPas calls
 * startLogin with the same account and password, which saves the returned tokens and opens the
 * main screen. The binding, the captcha client, the countdown and the type extra are shared by
 * these steps and released in onDestroy.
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

import com.alicom.gtcaptcha4.AlicomCaptcha4Client;
import com.alicom.gtcaptcha4.AlicomCaptcha4Config;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.base.BaseActivity;
import com.ixreza.treeow_home.base.ParameterConst;
import com.ixreza.treeow_home.common.bean.AccountSuccessBean;
import com.ixreza.treeow_home.common.network.RetrofitCallback;
import com.ixreza.treeow_home.common.network.RetrofitUtil;
import com.ixreza.treeow_home.common.utils.CountDownUtil;
import com.ixreza.treeow_home.common.utils.JSONUtils;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.SpannableStringUtils;
import com.ixreza.treeow_home.common.utils.StringUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivityResetPasswordNewBinding;
import com.ixreza.treeow_home.ui.AgreementNewActivity;
import com.ixreza.treeow_home.ui.main.MainNewActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 重设密码页面
 */
public class ResetPasswordNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding created in initView; every other method reads widgets through it, so it must be
     * set before initData and any click.
     */
    private ActivityResetPasswordNewBinding binding;
    /**
     * Set only after a code is sent successfully, so it stays null until then and onDestroy checks
     * for that.
     */
    private CountDownUtil countDownUtil;
    /**
     * Current captcha client; initCodeVerify destroys any earlier one before replacing it, and
     * onDestroy destroys the last one.
     */
    private AlicomCaptcha4Client alicomCaptcha4Client;
    /**
     * Mode read from the "type" extra in initData; "2" switches on the prefilled-account layout
     * and skips the agreement check, while any other value, including null from a missing extra,
     * keeps the full reset form.
     */
    private String type;

    /**
     * Starts this screen with the mode string stored under the "type" extra that initData reads
     * back.
     */
    public static void enterThis(Context context, String type) {
        Intent intent = new Intent(context, ResetPasswordNewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout is inflated here, before initData runs, so the later steps can rely on
        // binding being non-null.
        binding = ActivityResetPasswordNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA,R.mipmap.ic_new_top_bg_1);
        //返回键设置
        setBackViewOnClick();
        //设置控件点击
        initClick();
    }

    /**
     * Routes the two buttons, the password toggle and the to-login link to onClick; the agreement
     * row gets its own listener.
     */
    private void initClick(){
        binding.resetPassShowHideCb.setOnClickListener(this);
        binding.resetCodeSendTv.setOnClickListener(this);
        binding.resetTv.setOnClickListener(this);
        binding.toLoginTv.setOnClickListener(this);
        binding.loginOtherAgreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the agreement row flips the checkbox, so the user does not
                // have to hit the small box itself.
                binding.otherAgreementCb.setChecked(!binding.otherAgreementCb.isChecked());
            }
        });
    }

    /**
     * Applies the mode from the intent and builds the agreement text with two tappable links.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if(intent!=null){
            type = intent.getStringExtra("type");
            // TextUtils.equals accepts null, so a missing extra simply fails this test and leaves
            // the default form instead of throwing.
            if(TextUtils.equals(type,"2")){
                binding.resetHintTv.setText(R.string.text_newTv8_2);
                // In mode "2" the account comes from the value startLogin saves under "account";
                // if nothing is stored, the phone field stays empty and editable, while the
                // agreement row and the to-login link are still hidden.
                String account = SpUtil.getInstance().getString("account");
                if(!StringUtil.isBlank(account)){
                    binding.resetPhoneEdit.setText(account);
                    binding.resetPhoneEdit.setEnabled(false);
                    binding.resetPasEdit.setHint(R.string.text_newTv3_2);
                }
                binding.resetAgreementLayout.setVisibility(View.GONE);
                binding.resetTv.setText(R.string.text_confirm);
                binding.toLoginTv.setVisibility(View.GONE);
            }
        }
        //协议设置
        binding.loginOtherAgreementTv.setHighlightColor(ContextCompat.getColor(mContext, R.color.colorTransparent));
        // The text is built from alternating plain and coloured parts; the two coloured parts open
        // AgreementNewActivity with "1" and "2", and the transparent highlight set above keeps a
        // tap from leaving a coloured background on the link.
        binding.loginOtherAgreementTv.setText(SpannableStringUtils.getBuilder("")
                .append(getString(R.string.text_agreement1) + " ")
                .setForegroundColor(ContextCompat.getColor(this, R.color.colorC6C6C6))
                .append(getString(R.string.text_agreement2))
                .setForegroundColor(ContextCompat.getColor(this, R.color.color29DB51))
                .setBackgroundColor(ContextCompat.getColor(this, R.color.colorTransparent))
                .setClickSpan(new SpannableStringUtils.Clickable(new View.OnClickListener() {
                    @Override
                    public void onClick(View widget) {
                        AgreementNewActivity.enterThis(mContext, "1");
                    }
                }))
                .append(getString(R.string.text_agreement3))
                .setForegroundColor(ContextCompat.getColor(this, R.color.colorC6C6C6))

                .append(getString(R.string.text_agreement4))
                .setForegroundColor(ContextCompat.getColor(this, R.color.color29DB51))
                .setBackgroundColor(ContextCompat.getColor(this, R.color.colorTransparent))
                .setClickSpan(new SpannableStringUtils.Clickable(new View.OnClickListener() {
                    @Override
                    public void onClick(View widget) {
                        AgreementNewActivity.enterThis(mContext, "2");
                    }
                }))
                .create());
        // Without LinkMovementMethod the click spans above would not receive taps.
        binding.loginOtherAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Checking the box shows the password in plain text, unchecking masks it again.
        if(id==R.id.resetPassShowHideCb){
            //密码显示或隐藏按钮
            if (binding.resetPassShowHideCb.isChecked()) {
                binding.resetPasEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.resetPasEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Changing the transformation method moves the cursor, so it is put back at the end;
            // for "abc" the selection goes to 3.
            binding.resetPasEdit.setSelection(binding.resetPasEdit.getText().toString().length());
        }else if(id==R.id.toLoginTv){
            finish();
        }else if(id==R.id.resetCodeSendTv){
            // Only a blank check is made before the captcha; the account is passed on to
            // initCodeVerify and then to sendCode.
            String account = binding.resetPhoneEdit.getText().toString();
            if (StringUtil.isBlank(account)) {
                ToastUtil.getInstance().toastContent(R.string.text_newTv2);
                return;
            }
            initCodeVerify(account);
        }else if(id==R.id.resetTv){
            // Clearing focus from all three fields before reading them lets any focused field drop
            // its cursor first.
            binding.resetPhoneEdit.clearFocus();
            binding.resetPasEdit.clearFocus();
            binding.resetCodeEdit.clearFocus();
            //账号
            String account = binding.resetPhoneEdit.getText().toString();
            if (StringUtil.isBlank(account)) {
                ToastUtil.getInstance().toastContent(R.string.text_newTv2);
                return;
            }
            //密码
            String pas = binding.resetPasEdit.getText().toString();
            if (StringUtil.isBlank(pas)) {
                // The empty-password toast follows the same hint as the field, so mode "2" shows
                // the text used for its own password hint.
                if(TextUtils.equals(type,"2")){
                    ToastUtil.getInstance().toastContent(R.string.text_newTv3_2);
                }else{
                    ToastUtil.getInstance().toastContent(R.string.text_inputPassword);
                }
                return;
            }
            //验证码
            String code = binding.resetCodeEdit.getText().toString();
            if (StringUtil.isBlank(code)) {
                ToastUtil.getInstance().toastContent(R.string.text_inputCode);
                return;
            }
            // In mode "2" the agreement row is hidden in initData, so the check is skipped;
            // otherwise an unchecked box opens the agreement popup and stops here, and the user
            // must tap reset again after accepting.
            if(!TextUtils.equals(type,"2")){
                if (!binding.otherAgreementCb.isChecked()) {
                    showAgreementPop();
                    return;
                }
            }
            // The raw password is passed on, because both resetPas and startLogin apply
            // SundryTool.getMD5 to it themselves.
            resetPas(account,pas,code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the captcha client so no popup or listener outlives the screen.
        if (alicomCaptcha4Client != null)
            alicomCaptcha4Client.destroy();
        if(countDownUtil!=null){
            // Stops the countdown started in sendCode and drops the reference.
            countDownUtil.clearTime();
            countDownUtil = null;
        }
    }

    /**
     * Sends the account, the getMD5 result of the password and the entered code as JSON; a
     * successful reply leads straight into startLogin, and a server error message is shown as a
     * toast.
     */
    private void resetPas(String account,String pas,String code){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
            jsonObject.put("password", SundryTool.getMD5(pas));
            jsonObject.put("captcha", code);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String url = "https://api.example/api/user/account/password/reset";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The request is tied to mCompositeDisposable; onStart shows the loading indicator and
        // onHideLoading hides it.
        RetrofitUtil.post(this, url, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String code, String msg) {

            }

            @Override
            public void onHideLoading(String msg) {
                hideLoading();
            }

            // Server-side failures are reported only by the message the server returns.
            @Override
            public void onServerErrorMsg(int code, String msg) {
                super.onServerErrorMsg(code, msg);
                ToastUtil.getInstance().toastContent(msg);
            }

            @Override
            public void onSuccess(String o) {
                try {
                    // Reuses the plain password given to resetPas, not the getMD5 result, so
                    // startLogin's own getMD5 call is applied once; any exception thrown here is
                    // shown as the generic text_error2Value toast.
                    startLogin(account,pas);
                } catch (Exception e) {
                    String errorHint = getString(R.string.text_error2Value);
                    ToastUtil.getInstance().toastContent(String.format(errorHint,""));
                }
            }
        });
    }

    /**
     * Builds the popup captcha configuration and starts verification; only a valid result goes on
     * to sendCode, and a failure shows the text_newTv31 toast.
     */
    private void initCodeVerify(String account) {
        Map<String, Object> params = new HashMap<>();
        //displayMode，验证码弹框模式，1：PopUp，弹出式（默认），2：Embed，嵌入式
        params.put("displayMode", 1);
        params.put("rem", 0.8);
        AlicomCaptcha4Config alicomCaptcha4Config = new AlicomCaptcha4Config.Builder()
                .setDebug(false)
                .setParams(params)
                .setLanguage("zh")
                .setTimeOut(10000)
                .setCanceledOnTouchOutside(true)
                .build();
        // Destroying the previous client first means repeated taps on send-code leave only one
        // client alive.
        if (alicomCaptcha4Client != null) {
            alicomCaptcha4Client.destroy();
        }
        // Each tap gets a new client from getClient and init with the shared key and this config;
        // verifyWithCaptcha opens the popup and the listeners added here handle its outcome.
        alicomCaptcha4Client = AlicomCaptcha4Client
                .getClient(mContext)
                .init(ParameterConst.key, alicomCaptcha4Config)
                .addOnSuccessListener(new AlicomCaptcha4Client.OnSuccessListener() {
                    @Override
                    public void onSuccess(boolean isValid, String resultJson) {
                        // A result with isValid false is ignored, so the button stays ready for
                        // another attempt and no code is requested.
                        if (isValid) {
                            try {
                                JSONObject jsonObject = new JSONObject(resultJson);
                                // optString returns an empty string for a missing key, so an
                                // incomplete result still reaches sendCode with empty fields
                                // rather than throwing.
                                String lotNumber = jsonObject.optString("lot_number");
                                String captchaOutput = jsonObject.optString("captcha_output");
                                String passToken = jsonObject.optString("pass_token");
                                String genTime = jsonObject.optString("gen_time");
                                // The account is the one captured when the button was tapped, not
                                // re-read from the field, so edits made while the captcha is open
                                // are not used.
                                sendCode(account,lotNumber,captchaOutput,passToken,genTime);
                            } catch (Exception e) {

                            }
                        }
                    }
                })
                .addOnFailureListener(new AlicomCaptcha4Client.OnFailureListener() {
                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.getInstance().toastContent(R.string.text_newTv31);
                    }
                })
                .verifyWithCaptcha();
    }

    /**
     * Posts the account and the four captcha result fields, plus the fixed bizType "3" and type
     * "ANDROID", to request a verification code.
     */
    private void sendCode(String account,String lotNumber,String captchaOutput,String passToken,String genTime){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
            jsonObject.put("bizType","3");
            jsonObject.put("type", "ANDROID");
            jsonObject.put("lotNumber", lotNumber);
            jsonObject.put("captchaOutput", captchaOutput);
            jsonObject.put("passToken", passToken);
            jsonObject.put("genTime", genTime);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String url = "https://api.example/api/user/account/captcha/v2";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(this, url, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String code, String msg) {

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
            public void onSuccess(String o) {
                try {
                    ToastUtil.getInstance().toastContent(R.string.text_codeSendComplete);
                    // The countdown runs on the send-code button with a length of 60 and two
                    // colour and text pairs; it is kept in countDownUtil so onDestroy can clear
                    // it.
                    countDownUtil = CountDownUtil.getInstance();
                    countDownUtil.startTime(binding.resetCodeSendTv,60, ContextCompat.getColor(mContext, R.color.color19D686),getString(R.string.text_sendCode_2),ContextCompat.getColor(mContext, R.color.colorFF9900),getString(R.string.text_newTv9));
                } catch (Exception e) {
                    String errorHint = getString(R.string.text_error2Value);
                    ToastUtil.getInstance().toastContent(String.format(errorHint,""));
                }
            }
        });
    }

    /**
     * Logs in with the credentials that were just reset, adding a device identifier from
     * SundryTool and the device model name.
     */
    private void startLogin(String account,String pas) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
            jsonObject.put("password", SundryTool.getMD5(pas));
            // terminalIdentifier comes from SundryTool.getDeviceUuidFactory for this context, and
            // terminalName is Build.MODEL.
            jsonObject.put("terminalIdentifier", SundryTool.getDeviceUuidFactory(mContext));
            jsonObject.put("terminalName", android.os.Build.MODEL);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String url = "https://api.example/api/user/account/login";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitUtil.post(this, url, requestBody, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e, String code, String msg) {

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

            // Parses the reply into AccountSuccessBean and keeps the tokens only when its data
            // part is present.
            @Override
            public void onSuccess(String o) {
                try {
                    // A reply that cannot be parsed, or parses to null, throws inside this try and
                    // ends in the generic error toast instead of opening the main screen.
                    AccountSuccessBean accountSuccessBean = JSONUtils.toObjectClass(o, AccountSuccessBean.class);
                    AccountSuccessBean.DataChild dataChild = accountSuccessBean.getData();
                    // If data is null nothing is saved, but the main screen below still opens.
                    if (dataChild != null) {
                        String accessToken = dataChild.getAccessToken();
                        String openAccessToken = dataChild.getOpenAccessToken();
                        String refreshToken = dataChild.getRefreshToken();
                        // The account saved here is what initData reads back in mode "2" to
                        // prefill and lock the phone field.
                        SpUtil.getInstance().putString("account", account);
                        SpUtil.getInstance().putString("token", accessToken);
                        SpUtil.getInstance().putString("openAccessToken", openAccessToken);
                        SpUtil.getInstance().putString("refreshToken", refreshToken);
                    }
                    // Runs after the save so the main screen opens with the new tokens already
                    // stored.
                    MainNewActivity.enterThis(mContext);
                } catch (Exception e) {
                    String errorHint = getString(R.string.text_error2Value);
                    ToastUtil.getInstance().toastContent(String.format(errorHint,""));
                }
            }
        });
    }

    /**
     * Shows a full-screen popup asking the user to accept the agreements; the same two links as
     * the form are built into its text.
     */
    private void showAgreementPop(){
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout,null);
        // MATCH_PARENT for both sizes makes the popup cover the screen, anchored on layout_2.
        PopUtils popUtils = new PopUtils(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);
        TextView popHintYesTv = popView.findViewById(R.id.popHintYesTv);
        TextView popHintNoTv = popView.findViewById(R.id.popHintNoTv);
        TextView popHintTitleTv = popView.findViewById(R.id.popHintTitleTv);
        TextView popHintContentTv = popView.findViewById(R.id.popHintContentTv);
        ImageView popHintCloseIv = popView.findViewById(R.id.popHintCloseIv);
        popHintYesTv.setText(R.string.text_agreementButtonDialog5);
        popHintContentTv.setHighlightColor(ContextCompat.getColor(mContext, R.color.colorTransparent));
        popHintContentTv.setText(SpannableStringUtils.getBuilder("")
                .append(getString(R.string.text_agreementButtonDialog1))
                .setForegroundColor(ContextCompat.getColor(this, R.color.color000000))
                .append(getString(R.string.text_agreementButtonDialog2))
                .setForegroundColor(ContextCompat.getColor(this, R.color.color19D686))
                .setBackgroundColor(ContextCompat.getColor(this, R.color.colorTransparent))
                .setClickSpan(new SpannableStringUtils.Clickable(new View.OnClickListener() {
                    @Override
                    public void onClick(View widget) {
                        AgreementNewActivity.enterThis(mContext, "1");
                    }
                }))
                .append(getString(R.string.text_agreementButtonDialog3))
                .setForegroundColor(ContextCompat.getColor(this, R.color.color000000))

                .append(getString(R.string.text_agreementButtonDialog4))
                .setForegroundColor(ContextCompat.getColor(this, R.color.color19D686))
                .setBackgroundColor(ContextCompat.getColor(this, R.color.colorTransparent))
                .setClickSpan(new SpannableStringUtils.Clickable(new View.OnClickListener() {
                    @Override
                    public void onClick(View widget) {
                        AgreementNewActivity.enterThis(mContext, "2");
                    }
                }))
                .create());
        popHintContentTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Both close controls dismiss the popup without touching the checkbox, so a later reset
        // tap shows the popup again.
        popHintCloseIv.setOnClickListener(v->popUtils.dismissPopupWindow());
        popHintNoTv.setOnClickListener(v->popUtils.dismissPopupWindow());
        // Accepting ticks the agreement box and closes the popup, but does not resubmit; the user
        // taps reset again to proceed.
        popHintYesTv.setOnClickListener(v->{
            binding.otherAgreementCb.setChecked(true);
            popUtils.dismissPopupWindow();
        });
    }
}

/*
 * Registers a new account from a phone number, a verification code and a password. Tapping the
 * send-code button checks the phone field, runs a captcha challenge, and only when the challenge
 * succeeds posts its result to request a code, then starts a 60-second countdown on that button.
 * Tapping the register button checks all three fields and the agreement checkbox, showing a popup
 * when it is unchecked, then posts the registration, stores the returned tokens through SpUtil and
 * opens the main screen. The captcha client and the countdown are fields shared between these
 * calls and released in onDestroy.
 */
package com.ixreza.treeow_home.ui.login.newui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.ixreza.treeow_home.databinding.ActivityRegisterAccountNewBinding;
import com.ixreza.treeow_home.ui.AgreementNewActivity;
import com.ixreza.treeow_home.ui.main.MainNewActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterAccountNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in initView; every view access below goes through it, so no handler or request
     * callback may run before initView has inflated the layout.
     */
    private ActivityRegisterAccountNewBinding binding;

    /**
     * Starts the screen with a bare Intent and no extras, so nothing is passed in and all state
     * begins empty.
     */
    public static void enterThis(Context context){
        Intent intent = new Intent(context,RegisterAccountNewActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The inflated root is handed to addLayoutView instead of setContentView, so the base
        // activity decides where this layout is placed.
        binding = ActivityRegisterAccountNewBinding.inflate(getLayoutInflater());
        addLayoutView(binding.getRoot());
        showNewUi(R.color.colorF5F7FA,R.mipmap.ic_new_top_bg_1);
        setBackViewOnClick();
        initClick();
    }


    private void initClick(){
        binding.registerPassShowHideCb.setOnClickListener(this);
        binding.registerCodeSendTv.setOnClickListener(this);
        binding.registerTv.setOnClickListener(this);
        binding.toLoginTv.setOnClickListener(this);
        // The whole agreement row flips the checkbox instead of setting it, so a second tap on the
        // row unchecks it again.
        binding.loginOtherAgreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.otherAgreementCb.setChecked(!binding.otherAgreementCb.isChecked());
            }
        });
    }

    @Override
    protected void initData() {

        // A transparent highlight color stops a tapped link span from flashing a colored
        // background.
        binding.loginOtherAgreementTv.setHighlightColor(ContextCompat.getColor(mContext,R.color.colorTransparent));
        // Builds four segments: a grey lead-in, a green link that opens agreement page "1", a grey
        // joiner, and a green link that opens page "2"; the color and click calls after each
        // append style the segment just appended.
        binding.loginOtherAgreementTv.setText(SpannableStringUtils.getBuilder("")
                .append(getString(R.string.text_agreement1)+" ").setForegroundColor(ContextCompat.getColor(this,R.color.colorC6C6C6))
                .append(getString(R.string.text_agreement2)).setForegroundColor(ContextCompat.getColor(this,R.color.color29DB51)).setBackgroundColor(ContextCompat.getColor(this,R.color.colorTransparent))
                .setClickSpan(new SpannableStringUtils.Clickable(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AgreementNewActivity.enterThis(mContext,"1");
                    }
                }))
                .append(getString(R.string.text_agreement3)).setForegroundColor(ContextCompat.getColor(this,R.color.colorC6C6C6))
                .append(getString(R.string.text_agreement4)).setForegroundColor(ContextCompat.getColor(this,R.color.color29DB51)).setBackgroundColor(ContextCompat.getColor(this,R.color.colorTransparent))
                .setClickSpan(new SpannableStringUtils.Clickable(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AgreementNewActivity.enterThis(mContext,"2");
                    }
                }))
                .create());
        // Click spans only receive taps when the TextView has LinkMovementMethod; without this
        // line both agreement links would be inert text.
        binding.loginOtherAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the four views registered in initClick; any other id falls
        // through and does nothing.
        if (v.getId()==R.id.registerPassShowHideCb){
            //密码显示与否
            if (binding.registerPassShowHideCb.isChecked()){
                // Checked shows the password as plain text, unchecked masks it again.
                binding.registerPasEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else{
                binding.registerPasEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the current text.
            binding.registerPasEdit.setSelection(binding.registerPasEdit.getText().toString().length());
        }else if (v.getId()==R.id.toLoginTv){
            finish();
        }else if (v.getId()==R.id.registerCodeSendTv){
            //发送验证码
            String userPhone = binding.registerPhoneEdit.getText().toString();
            // Only blankness is checked here; the number goes to the captcha step and then to the
            // server exactly as typed.
            if (StringUtil.isBlank(userPhone)){
                ToastUtil.getInstance().toastContent(R.string.text_newTv2);
                return;
            }
            //极验验证码
            initCodeVerify(userPhone);
        }else if (v.getId()==R.id.registerTv){
            // Focus is dropped from all three fields before their text is read.
            binding.registerPhoneEdit.clearFocus();
            binding.registerCodeEdit.clearFocus();
            binding.registerPasEdit.clearFocus();
            //注册
            //手机号
            String userPhone = binding.registerPhoneEdit.getText().toString();
            // The fields are checked in order phone, code, password; the first blank one shows its
            // own toast and stops, so at most one message appears per tap.
            if (StringUtil.isBlank(userPhone)){
                ToastUtil.getInstance().toastContent(R.string.text_newTv2);
                return;
            }
            //验证码
            String code = binding.registerCodeEdit.getText().toString();
            if (StringUtil.isBlank(code)){
                ToastUtil.getInstance().toastContent(R.string.text_inputCode);
                return;
            }
            //密码
            String passWord = binding.registerPasEdit.getText().toString();
            if (StringUtil.isBlank(passWord)){
                ToastUtil.getInstance().toastContent(R.string.text_newTv3);
                return;
            }
            //协议弹窗
            if (!binding.otherAgreementCb.isChecked()){
                showAgreementPop();
                return;
            }
            startRegister(userPhone,code,passWord);
        }
    }

    //极验验证码
    private AlicomCaptcha4Client alicomCaptcha4Client;
    /**
     * The phone number is captured by the success listener and forwarded to sendCode, so a code is
     * requested only after the challenge reports success.
     */
    private void initCodeVerify(String account){
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("displayMode", 1); // 是否使用浮框样式的验证码
        paramsMap.put("rem", 0.8); // 浮框样式中验证码大小
        AlicomCaptcha4Config config = new AlicomCaptcha4Config.Builder()
                .setDebug(false) // 是否输出接口错误详情
                .setParams(paramsMap) // 设置自定义参数
                .setLanguage("zh") // 设置验证语言
                .setTimeOut(10000) // 设置验证窗口总时长
                .setCanceledOnTouchOutside(true)// 验证窗口弹出后点击外部关闭
                .build();
        // Any client from an earlier tap is destroyed before a new one is built, so repeated taps
        // don't leave several challenge windows alive.
        if (alicomCaptcha4Client != null) {
            alicomCaptcha4Client.destroy();
        }
        // A success callback with isSuccess false does nothing. On true the result string is
        // parsed as JSON; optString yields an empty string for a missing key, so absent fields
        // still reach sendCode as "". If the string is not valid JSON the exception is caught and
        // no code is requested.
        alicomCaptcha4Client = AlicomCaptcha4Client.getClient(mContext).init(ParameterConst.key, config).addOnSuccessListener(new AlicomCaptcha4Client.OnSuccessListener() {
            @Override
            public void onSuccess(boolean isSuccess, String s) {
                if (isSuccess){
                    //验证成功
                    try{
                        JSONObject jsonObject = new JSONObject(s);
                        String lotNumber = jsonObject.optString("lot_number");
                        String captchaOutput = jsonObject.optString("captcha_output");
                        String passToken = jsonObject.optString("pass_token");
                        String genTime = jsonObject.optString("gen_time");
                        sendCode(account,lotNumber,captchaOutput,passToken,genTime);
                    }catch (Exception e){

                    }
                }
            }
        }).addOnFailureListener(new AlicomCaptcha4Client.OnFailureListener() {
            // Any failure reported by the captcha client only shows a toast; no request is made.
            @Override
            public void onFailure(String s) {
                //验证失败
                ToastUtil.getInstance().toastContent(R.string.text_newTv31);
            }
        }).verifyWithCaptcha();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the captcha client and stops the countdown so neither keeps running against a
        // destroyed screen; countDownUtil is nulled because it is reassigned on each successful
        // send.
        if (alicomCaptcha4Client!=null){
            alicomCaptcha4Client.destroy();
        }
        if (countDownUtil!=null){
            countDownUtil.clearTime();
            countDownUtil = null;
        }
    }

    /**
     * Null until the first successful send; from then on it holds the CountDownUtil instance
     * driving the send button's countdown.
     */
    private CountDownUtil countDownUtil;
    /**
     * Sends the phone number with the four captcha result values; bizType "1" and type "ANDROID"
     * are fixed for every request from this screen.
     */
    private void sendCode(String account,String lotNumber,String captchaOutput,String passToken,String genTime){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account",account);
            jsonObject.put("bizType","1");
            jsonObject.put("type","ANDROID");
            jsonObject.put("lotNumber",lotNumber);
            jsonObject.put("captchaOutput",captchaOutput);
            jsonObject.put("passToken",passToken);
            jsonObject.put("genTime",genTime);
        } catch (JSONException e) {
            // JSONObject.put throws only for a null key or a non-finite number, neither of which
            // can happen with these constant keys and string values.
            throw new RuntimeException(e);
        }
        // onStart shows the loading indicator and onHideLoading removes it; a server-side error
        // message is shown as a toast after the base handling.
        RetrofitUtil.post(this, "https://app-backend.example/api/user/account/captcha/v2", RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()), mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable t, String errorCode, String errorMsg) {

            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onSuccess(String obj) {
                try {
                    //验证码发送成功
                    ToastUtil.getInstance().toastContent(R.string.text_codeSendComplete);
                    countDownUtil = CountDownUtil.getInstance();
                    // Counts down 60 seconds on the send button, passing CountDownUtil two color
                    // and text pairs for the button's states.
                    countDownUtil.startTime(binding.registerCodeSendTv,60, ContextCompat.getColor(mContext,R.color.color19D686),getString(R.string.text_sendCode_2),ContextCompat.getColor(mContext,R.color.colorFF9900),getString(R.string.text_newTv9)); //倒计时
                }catch (Exception e){
                    // The error text's placeholder is filled with an empty string, so the toast
                    // shows only its fixed part.
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value),""));
                }
            }
        });
    }

    /**
     * Sends the registration, and only after a successful response stores the session and leaves
     * for the main screen.
     */
    private void startRegister(String account,String code,String passWord){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account",account);
            // The password goes through SundryTool.getMD5 before it is put in the body, so the
            // typed text is not sent as entered.
            jsonObject.put("password", SundryTool.getMD5(passWord));
            jsonObject.put("captcha",code);
            // The device identifier from SundryTool and Build.MODEL identify this terminal to the
            // server.
            jsonObject.put("terminalIdentifier",SundryTool.getDeviceUuidFactory(mContext));
            jsonObject.put("terminalName",android.os.Build.MODEL);
        }catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RetrofitUtil.post(this, "https://app-backend.example/api/user/account/register", RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()), mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable t, String errorCode, String errorMsg) {

            }

            @Override
            public void onHideLoading(String id) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int errorCode, String errorMsg) {
                super.onServerErrorMsg(errorCode, errorMsg);
                ToastUtil.getInstance().toastContent(errorMsg);
            }

            @Override
            public void onSuccess(String obj) {
                try {
                    // If the response parses but has no data object, nothing is stored and the
                    // main screen still opens; if parsing throws, the catch below shows an error
                    // toast and no navigation happens.
                    AccountSuccessBean accountSuccessBean = JSONUtils.toObjectClass(obj,AccountSuccessBean.class);
                    AccountSuccessBean.DataChild dataChild = accountSuccessBean.getData();
                    if (dataChild!=null){
                        String token = dataChild.getAccessToken();
                        String openAccessToken = dataChild.getOpenAccessToken();
                        String refreshToken = dataChild.getRefreshToken();
                        // The four values are stored under the keys "account", "token",
                        // "openAccessToken" and "refreshToken"; "account" holds the phone number
                        // as typed.
                        SpUtil.getInstance().putString("account",account);
                        SpUtil.getInstance().putString("token",token);
                        SpUtil.getInstance().putString("openAccessToken",openAccessToken);
                        SpUtil.getInstance().putString("refreshToken",refreshToken);
                    }
                    //注册成功
                    MainNewActivity.enterThis(mContext);
                }catch (Exception e){
                    ToastUtil.getInstance().toastContent(String.format(getString(R.string.text_error2Value),""));
                }
            }
        });
    }

    /**
     * Builds a fresh popup on each call from pop_hint_new_layout and wires its buttons; nothing is
     * kept in a field, so each popup lives only until dismissed.
     */
    private void showAgreementPop(){
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_hint_new_layout,null);
        // The popup fills the screen in both directions and is shown against layout_2 from the
        // binding.
        PopUtils popUtils = new PopUtils(popView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        popUtils.showPop(binding.layout_2);
        popUtils.setClick(false);
        TextView yesTv = popView.findViewById(R.id.popHintYesTv);
        TextView noTv = popView.findViewById(R.id.popHintNoTv);
        TextView title = popView.findViewById(R.id.popHintTitleTv);
        TextView contentTv = popView.findViewById(R.id.popHintContentTv);
        ImageView closeIv = popView.findViewById(R.id.popHintCloseIv);
        // Only the confirm button text and the content are replaced; the title view is looked up
        // but keeps the layout's own text.
        yesTv.setText(R.string.text_agreementButtonDialog5);
        contentTv.setHighlightColor(ContextCompat.getColor(mContext,R.color.colorTransparent));
        // Same four-segment pattern as the agreement line in initData, with black text and green
        // links to pages "1" and "2".
        contentTv.setText(SpannableStringUtils.getBuilder("")
                .append(getString(R.string.text_agreementButtonDialog1)).setForegroundColor(ContextCompat.getColor(this,R.color.color000000))
                .append(getString(R.string.text_agreementButtonDialog2)).setForegroundColor(ContextCompat.getColor(this,R.color.color19D686)).setBackgroundColor(ContextCompat.getColor(this,R.color.colorTransparent))
                .setClickSpan(new SpannableStringUtils.Clickable(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AgreementNewActivity.enterThis(mContext,"1");
                    }
                }))
                .append(getString(R.string.text_agreementButtonDialog3)).setForegroundColor(ContextCompat.getColor(this,R.color.color000000))
                .append(getString(R.string.text_agreementButtonDialog4)).setForegroundColor(ContextCompat.getColor(this,R.color.color19D686)).setBackgroundColor(ContextCompat.getColor(this,R.color.colorTransparent))
                .setClickSpan(new SpannableStringUtils.Clickable(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AgreementNewActivity.enterThis(mContext,"2");
                    }
                }))
                .create());
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Close and decline both just dismiss, leaving the checkbox as it was.
        closeIv.setOnClickListener((v)->{
            //关闭
            popUtils.dismissPopupWindow();
        });
        noTv.setOnClickListener((v)->{
            //不读了
            popUtils.dismissPopupWindow();
        });
        // Confirming ticks the agreement checkbox and dismisses; registration is not started from
        // here.
        yesTv.setOnClickListener((v)->{
            //读了
            binding.otherAgreementCb.setChecked(true);
            popUtils.dismissPopupWindow();
        });
    }
}

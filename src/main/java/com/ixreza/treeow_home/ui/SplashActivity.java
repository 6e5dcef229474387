/*
 * Startup screen that applies the saved language, copies fixed slices of two MyApp strings into
 * ParameterConst, and then decides where to route. The SpUtil flag "is_popup_show" records that
 * the agreement was accepted. Until that flag is set, a handler message opens the agreement popup
 * one second after the first layout. toActivity sends the user to login when either stored token
 * is blank; otherwise it refreshes the tokens over the network and opens the main screen on
 * success. Refresh failures share one counter, and the third failure clears the stored credentials
 * and opens login. Refusing the agreement finishes the activity and ends the process in onDestroy.
 */
package com.ixreza.treeow_home.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixreza.treeow_home.MyApp;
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
import com.ixreza.treeow_home.common.utils.ToastUtil;
import com.ixreza.treeow_home.common.utils.language.AppLanguageUtils;
import com.ixreza.treeow_home.common.utils.language.ChangeLanguageUtil;
import com.ixreza.treeow_home.common.utils.permission.PermissionUtils;
import com.ixreza.treeow_home.common.utils.pop.PopUtils;
import com.ixreza.treeow_home.databinding.ActivitySplashBinding;
import com.ixreza.treeow_home.ui.login.newui.LoginNewActivity;
import com.ixreza.treeow_home.ui.main.MainNewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    private ActivitySplashBinding binding;
    /**
     * Shared by both error callbacks and kept across the recursive retries. For example, two
     * server errors followed by one non-401 network error bring it to 3, which clears the
     * credentials and opens login.
     */
    private int requestErrorCount = 0;
    //延时弹出隐私协议弹框
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                showPopAgreement();
            }
        }
    };
    /**
     * Set only by the refuse button and read in onDestroy.
     */
    private boolean isExitApp = false;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Makes the status bar transparent before the content view is set.
        setInitStatusBar(false, new View(this), R.color.colorTransparent);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Copies characters 0–23 and 24–47 of MI_KEY_MYAPP, and 0–11 and 12–23 of MI_2_KEY_MYAPP.
        // substring throws if either source is shorter than 48 or 24 characters.
        ParameterConst.MI_KEY_PARAMETER2 = MyApp.MI_KEY_MYAPP.substring(0, 24);
        ParameterConst.MI_KEY_PARAMETER3 = MyApp.MI_KEY_MYAPP.substring(24, 48);
        ParameterConst.MI_2_KEY_PARAMETER2 = MyApp.MI_2_KEY_MYAPP.substring(0, 12);
        ParameterConst.MI_2_KEY_PARAMETER3 = MyApp.MI_2_KEY_MYAPP.substring(12, 24);
        String language = SpUtil.getInstance().getString("Language_value");
        try {
            // A blank saved value goes through getLocaleByLanguage; otherwise the saved string is
            // passed straight to changeLanguage. Failures are only logged, so startup continues in
            // the current language.
            if (StringUtil.isBlank(language)) {
                Locale mLocale = AppLanguageUtils.getLocaleByLanguage("");
                ChangeLanguageUtil.changeLanguage(SplashActivity.this, mLocale);
            } else {
                ChangeLanguageUtil.changeLanguage(SplashActivity.this, language);
            }
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
        // The posted Runnable runs on the UI thread after the view is attached. The isFinishing
        // check stops routing when the activity is already closing.
        binding.layout_2.post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                releaseMain(false);
            }
        });
    }

    private void releaseMain(boolean isBack) {
        // If the agreement was accepted before, routing happens at once. Otherwise message 0 is
        // queued with a 1000 ms delay.
        if (SpUtil.getInstance().getBoolean("is_popup_show")) {
            toActivity();
        } else {
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    public void showPopAgreement() {
        try {
            // Dims the screen behind the popup; the dismiss listener at the end hides the dimming
            // again.
            binding.backgroundAlphaView.setVisibility(View.VISIBLE);
            View agreementView = LayoutInflater.from(mContext).inflate(R.layout.pop_dialog_user_agreement, null);
            PopUtils agreementPop = new PopUtils(agreementView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            agreementPop.setClick(false);
            agreementPop.setBackgroundAlpha(false);
            // Only showing the popup is skipped when the activity is finishing; the text and
            // buttons below are still wired on the inflated view.
            if (!isFinishing()) {
                agreementPop.showPop(agreementView);
            }
            TextView tvAgreementTitle = agreementView.findViewById(R.id.tvAgreementTitle);
            TextView tvAgreement = agreementView.findViewById(R.id.tvAgreement);
            TextView tvAgree = agreementView.findViewById(R.id.tvAgree);
            TextView tvRefuse = agreementView.findViewById(R.id.tvRefuse);

            tvAgreementTitle.setText(R.string.text_startUsingTitle);
            // A transparent highlight hides the coloured flash that appears when a link part is
            // tapped.
            tvAgreement.setHighlightColor(ContextCompat.getColor(mContext, R.color.colorTransparent));
            // Joins five string resources. Parts 2 and 4 are green and clickable and open
            // AgreementNewActivity with "2" and "1"; the other three parts are black.
            tvAgreement.setText(SpannableStringUtils.getBuilder("")
                    .append(getString(R.string.text_startUsingContent1))
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color000000))
                    .append(getString(R.string.text_startUsingContent2))
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color19D686))
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.colorTransparent))
                    .setClickSpan(new SpannableStringUtils.Clickable(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跳转
                            AgreementNewActivity.enterThis(mContext, "2");
                        }
                    }))
                    .append(getString(R.string.text_startUsingContent3))
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color000000))
                    .append(getString(R.string.text_startUsingContent4))
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color19D686))
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.colorTransparent))
                    .setClickSpan(new SpannableStringUtils.Clickable(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跳转
                            AgreementNewActivity.enterThis(mContext, "1");
                        }
                    }))
                    .append(getString(R.string.text_startUsingContent5))
                    .setForegroundColor(ContextCompat.getColor(this, R.color.color000000))
                    .create());
            // Without LinkMovementMethod, the click spans in the text never receive taps.
            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    agreementPop.dismissPopupWindow();
                    //第三方 SDK 初始化
                    MyApp.initTripartiteSDK();
                    toActivity();
                }
            });
            tvRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    agreementPop.dismissPopupWindow();
                    // Set before finish, so that onDestroy ends the process.
                    isExitApp = true;
                    SplashActivity.this.finish();
                }
            });
            agreementPop.setOnMyDismissListener(() -> binding.backgroundAlphaView.setVisibility(View.GONE));
        } catch (Exception e) {
            LogUtils.log(LogUtils.Type.D, "Test->", "Error-" + e.getLocalizedMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending message 0, so the popup cannot open after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (isExitApp) {
            System.exit(0);
        }
    }

    /**
     * 判断跳登陆页面还是首页
     */
    private void toActivity() {
        // The flag is stored before routing, so acceptance is recorded on the login path as well
        // as on the refresh path.
        SpUtil.getInstance().putBoolean("is_popup_show", true);
        //判断用户是否登录
        String token = SpUtil.getInstance().getString("token");
        if (StringUtil.isBlank(token)) {
            toLogin();
        } else {
            String refreshToken = SpUtil.getInstance().getString("refreshToken");
            if (StringUtil.isBlank(refreshToken)) {
                toLogin();
            } else {
                //刷新token，成功后跳转到主页
                refreshToken(refreshToken);
            }
        }
    }

    private void toMain() {
        MainNewActivity.enterThis(mContext);
        // Finishing the splash screen keeps the back key from returning to it.
        this.finish();
    }

    private void toLogin() {
        // Removes all four credential keys, so a later launch cannot route through stale tokens.
        SpUtil.getInstance().deleteData("account");
        SpUtil.getInstance().deleteData("token");
        SpUtil.getInstance().deleteData("openAccessToken");
        SpUtil.getInstance().deleteData("refreshToken");
        LoginNewActivity.enterThis(SplashActivity.this);
        this.finish();
    }

    /**
     * 重新刷新token
     */
    private void refreshToken(String refreshToken) {
        JSONObject jsonObjectR = new JSONObject();
        try {
            // Builds the body {"refreshToken": value}. A JSONException here is rethrown unchecked.
            jsonObjectR.put("refreshToken", refreshToken);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        RequestBody toBodyR = RequestBody.create(MediaType.parse("application/json"), jsonObjectR.toString());
        // Each retry calls this method again, which sends a new request with a new callback, so
        // onStart shows the loading view again on every attempt.
        RetrofitUtil.post(this, "https://api.app.example/api/user/account/refresh/token", toBodyR, mCompositeDisposable, new RetrofitCallback() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void onHideLoading(String error) {
                hideLoading();
            }

            @Override
            public void onServerErrorMsg(int code, String errorMsg) {
                super.onServerErrorMsg(code, errorMsg);
                requestErrorCount++;
                if (requestErrorCount == 3) {
                    ToastUtil.getInstance().toastContent(R.string.text_deviceFailure5);
                    toLogin();
                } else {
                    // Retries at once, with no delay between attempts.
                    refreshToken(refreshToken);
                }
            }

            @Override
            public void onSuccess(String response) {
                try {
                    AccountSuccessBean refreshTokenSuccessR = JSONUtils.toObjectClass(response, AccountSuccessBean.class);
                    AccountSuccessBean.DataChild refreshTokenSuccessRData = refreshTokenSuccessR.getData();
                    // With null data, the stored tokens are left unchanged and the main screen
                    // still opens. A parse failure shows a toast and the screen does not move on.
                    if (refreshTokenSuccessRData != null) {
                        String accessToken = refreshTokenSuccessRData.getAccessToken();
                        String openAccessToken = refreshTokenSuccessRData.getOpenAccessToken();
                        // This local shadows the method parameter and holds the newly issued
                        // refresh token, which replaces the stored one.
                        String refreshToken = refreshTokenSuccessRData.getRefreshToken();
                        SpUtil.getInstance().putString("token", accessToken);
                        SpUtil.getInstance().putString("openAccessToken", openAccessToken);
                        SpUtil.getInstance().putString("refreshToken", refreshToken);
                    }
                    toMain();
                } catch (Exception e) {
                    String ErrorValue = String.format(getString(R.string.text_error2Value), "parseRefreshTokenError");
                    ToastUtil.getInstance().toastContent(ErrorValue);
                }
            }

            @Override
            public void onError(Throwable t, String code, String msg) {
                //401 时不再重试
                if (!TextUtils.equals(code, "401")) {
                    requestErrorCount++;
                    if (requestErrorCount == 3) {
                        ToastUtil.getInstance().toastContent(R.string.text_deviceFailure5);
                        toLogin();
                    } else {
                        refreshToken(refreshToken);
                    }
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    /**
     * Asks for the write-storage permission. On API 30 and later, a grant alone is not enough:
     * all-files access is checked, and if it is missing the settings screen opens with request
     * code 10001. Otherwise routing continues through releaseMain(true).
     */
    private void isTestLogOutFilePermission() {
        ArrayList<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionUtils permissionUtils = new PermissionUtils(mContext);
        permissionUtils.setCallBack(new PermissionUtils.CallBack() {
            @Override
            public void onGrant() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    //先判断有没有权限
                    if (Environment.isExternalStorageManager()) {
                        releaseMain(true);
                    } else {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, 10001);
                    }
                } else {
                    releaseMain(true);
                }
            }

            @Override
            public void onDenied(List<String> deniedList) {
                // Routing continues even when the permission is denied; the toast only warns that
                // the log output feature stays unavailable.
                ToastUtil.getInstance().toastContent("当前日志输出功能所需存储权限未开启，请登录后到设置页中开启");
                releaseMain(true);
            }
        });
        permissionUtils.setPermission(permissionList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}

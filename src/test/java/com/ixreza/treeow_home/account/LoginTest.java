/*
 * Covers the screens before sign-in: the consent popup and its agreement links, password login,
 * registration, and resetting a forgotten password. Each test drives views with AppTest's click
 * and type, waits for server replies with waitUntil, and follows the activities the app starts one
 * after another. loginScreen gives most tests the state after an earlier consent with no stored
 * token, so the splash leads to LoginNewActivity. Outcomes are read from several places: toasts,
 * the requests the stub server logged, its stored hashes and tokens, and the values kept in
 * SpUtil.
 */
package com.ixreza.treeow_home.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixreza.treeow_home.AppTest;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.ui.AgreementNewActivity;
import com.ixreza.treeow_home.ui.SplashActivity;
import com.ixreza.treeow_home.ui.login.newui.LoginNewActivity;
import com.ixreza.treeow_home.ui.login.newui.RegisterAccountNewActivity;
import com.ixreza.treeow_home.ui.login.newui.ResetPasswordNewActivity;
import com.ixreza.treeow_home.ui.main.MainNewActivity;

import org.junit.Test;

import java.time.Duration;

/** Start, log in, register and reset a forgotten password, through the login screens against the stand-in. */
public class LoginTest extends AppTest {
    /**
     * The password the stub server's demo account signs in with. The mistake test types it after a
     * wrong one, and the hash checks elsewhere compare against it.
     */
    private static final String PASSWORD = "demo1234";

    @Test
    public void consentLinksOpenTheAgreementPages() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(SplashActivity.class, launcher);
        // One simulated second lets the splash show its consent popup before the test fetches it.
        advance(Duration.ofSeconds(1));
        PopupWindow consent = shadowOf(app).getLatestPopupWindow();
        assertTrue(consent.isShowing());
        TextView text = consent.getContentView().findViewById(R.id.tvAgreement);
        // The agreement text must carry exactly two clickable spans. The test invokes them
        // directly: the first must open the privacy policy, the second the user agreement.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(text);
        assertAgreement(follow(AgreementNewActivity.class), R.string.text_privacyPolicy);
        links[1].onClick(text);
        assertAgreement(follow(AgreementNewActivity.class), R.string.text_userAgreement);
        // Opening the agreement pages does not count as consent, so is_popup_show must still be
        // false.
        assertFalse(SpUtil.getInstance().getBoolean("is_popup_show"));
    }

    @Test
    public void logsInAfterAcceptingTheAgreement() {
        LoginNewActivity login = loginScreen();
        type(login.findViewById(R.id.loginPhoneEdit), ACCOUNT);
        type(login.findViewById(R.id.loginPasEdit), PASSWORD);
        click(login.findViewById(R.id.loginLoginTv));
        // 未勾选协议：弹出协议框，不发请求
        assertFalse(server.requests().contains("POST /api/user/account/login"));
        // Yes on that popup ticks the agreement box itself, so the second login click goes ahead
        // without touching the box.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popHintYesTv));
        assertTrue(((CheckBox) login.findViewById(R.id.otherAgreementCb)).isChecked());
        click(login.findViewById(R.id.loginLoginTv));

        follow(MainNewActivity.class);
        assertEquals(ACCOUNT, SpUtil.getInstance().getString("account"));
        assertEquals(server.lastAccessToken(ACCOUNT), SpUtil.getInstance().getString("token"));
        // The refresh and open tokens are checked only by their rt- and ot- prefixes, not their
        // full values.
        assertTrue(SpUtil.getInstance().getString("refreshToken").startsWith("rt-"));
        assertTrue(SpUtil.getInstance().getString("openAccessToken").startsWith("ot-"));
    }

    @Test
    public void loginMistakesShowTheirMessages() {
        LoginNewActivity login = loginScreen();
        // The box is ticked first so each click reaches the field checks. An empty account gives
        // text_newTv2, then an empty password gives text_newTv3.
        click(login.findViewById(R.id.otherAgreementCb));
        click(login.findViewById(R.id.loginLoginTv));
        assertEquals(login.getString(R.string.text_newTv2), lastToast());
        type(login.findViewById(R.id.loginPhoneEdit), ACCOUNT);
        click(login.findViewById(R.id.loginLoginTv));
        assertEquals(login.getString(R.string.text_newTv3), lastToast());

        type(login.findViewById(R.id.loginPasEdit), "wrong-password");
        click(login.findViewById(R.id.loginLoginTv));
        assertTrue(waitUntil(() -> "账号或密码错误".equals(lastToast())));
        // A rejected login starts no activity and stores no token, and the same screen can still
        // log in afterwards.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(SpUtil.getInstance().existKey("token"));
        // 再次输入正确密码仍可登录
        type(login.findViewById(R.id.loginPasEdit), PASSWORD);
        click(login.findViewById(R.id.loginLoginTv));
        follow(MainNewActivity.class);
    }

    @Test
    public void registersAnAccountAndOpensMain() {
        LoginNewActivity login = loginScreen();
        click(login.findViewById(R.id.loginRegisterTv));
        RegisterAccountNewActivity register = follow(RegisterAccountNewActivity.class);
        String account = "new@example.com";
        type(register.findViewById(R.id.registerPhoneEdit), account);
        click(register.findViewById(R.id.registerCodeSendTv));
        // The code reaches the server off the main thread. The test waits for the code recorded
        // for the new account under "1" and types it back.
        assertTrue(waitUntil(() -> server.captcha(account, "1") != null));
        type(register.findViewById(R.id.registerCodeEdit), server.captcha(account, "1"));
        type(register.findViewById(R.id.registerPasEdit), "secret99");
        // The registration is expected to proceed after a click on the agreement layout rather
        // than on the check box itself.
        click(register.findViewById(R.id.loginOtherAgreementLayout));
        click(register.findViewById(R.id.registerTv));

        follow(MainNewActivity.class);
        // The server must hold the MD5 of the chosen password, and the app must be signed in as
        // the new account with its newest token, with no separate login step.
        assertEquals(SundryTool.getMD5("secret99"), server.passwordHash(account));
        assertEquals(account, SpUtil.getInstance().getString("account"));
        assertEquals(server.lastAccessToken(account), SpUtil.getInstance().getString("token"));
    }

    @Test
    public void registerShowsTheServersMessages() {
        RegisterAccountNewActivity register = open(RegisterAccountNewActivity.class);
        click(register.findViewById(R.id.registerCodeSendTv));
        // Asking for a code with no account typed is stopped in the app with text_newTv2, before
        // any request.
        assertEquals(register.getString(R.string.text_newTv2), lastToast());
        // 已注册的账号取验证码
        type(register.findViewById(R.id.registerPhoneEdit), ACCOUNT);
        click(register.findViewById(R.id.registerCodeSendTv));
        // An account that already exists gets the server's refusal as a toast when a code is
        // requested for it.
        assertTrue(waitUntil(() -> "账号已存在".equals(lastToast())));
        // 错误的验证码
        type(register.findViewById(R.id.registerPhoneEdit), "other@example.com");
        type(register.findViewById(R.id.registerCodeEdit), "000000");
        type(register.findViewById(R.id.registerPasEdit), "secret99");
        click(register.findViewById(R.id.otherAgreementCb));
        click(register.findViewById(R.id.registerTv));
        assertTrue(waitUntil(() -> "验证码错误".equals(lastToast())));
        // A wrong code must leave no account created on the server for the address typed.
        assertNull(server.account("other@example.com"));
    }

    @Test
    public void resetsAForgottenPasswordAndLogsInWithIt() {
        LoginNewActivity login = loginScreen();
        click(login.findViewById(R.id.loginResetPasswordTv));
        ResetPasswordNewActivity reset = follow(ResetPasswordNewActivity.class);
        type(reset.findViewById(R.id.resetPhoneEdit), ACCOUNT);
        click(reset.findViewById(R.id.resetCodeSendTv));
        // Same wait as registration, but for the code recorded under "3" for the existing account.
        assertTrue(waitUntil(() -> server.captcha(ACCOUNT, "3") != null));
        type(reset.findViewById(R.id.resetCodeEdit), server.captcha(ACCOUNT, "3"));
        type(reset.findViewById(R.id.resetPasEdit), "newpass77");
        click(reset.findViewById(R.id.loginOtherAgreementLayout));
        click(reset.findViewById(R.id.resetTv));

        follow(MainNewActivity.class);
        // The old hash is replaced by the MD5 of newpass77, and the app ends up signed in with the
        // newest token.
        assertEquals(SundryTool.getMD5("newpass77"), server.passwordHash(ACCOUNT));
        assertEquals(server.lastAccessToken(ACCOUNT), SpUtil.getInstance().getString("token"));
    }

    /** The login screen as the start opens it: consent given earlier, no saved token. */
    private LoginNewActivity loginScreen() {
        // is_popup_show=true skips the consent popup. With no token stored, the splash is expected
        // to open the login screen.
        SpUtil.getInstance().putBoolean("is_popup_show", true);
        open(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return follow(LoginNewActivity.class);
    }

    private void assertAgreement(Activity page, int title) {
        // An agreement page is recognised by its title text and by its WebView having been asked
        // to load some URL. The URL itself is not checked.
        assertEquals(page.getString(title), ((TextView) page.findViewById(R.id.baseTitleNewTv)).getText().toString());
        WebView web = page.findViewById(R.id.webContent);
        assertNotNull(shadowOf(web).getLastLoadedUrl());
    }
}

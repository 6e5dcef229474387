/*
 * Exercises the account-security flows using AppTest's helpers. Each test first signs in the
 * shared ACCOUNT, walks by row clicks from the settings screen to the screen under test, and
 * follows each activity the app starts. Results are checked on both sides: on the stub server, its
 * stored password hash, account record and issued tokens; in the app, the keys it keeps through
 * SpUtil. The security helper holds the shared path from settings through account security to a
 * row, so a test names only the row id and the screen class it expects.
 */
package com.ixreza.treeow_home.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.ixreza.treeow_home.AppTest;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.SundryTool;
import com.ixreza.treeow_home.ui.login.newui.LoginNewActivity;
import com.ixreza.treeow_home.ui.login.newui.ResetPasswordNewActivity;
import com.ixreza.treeow_home.ui.main.MainNewActivity;
import com.ixreza.treeow_home.ui.main.setting.AccountSecurityActivity;
import com.ixreza.treeow_home.ui.main.setting.DeleteAccountActivity;
import com.ixreza.treeow_home.ui.main.setting.DeleteAccountHintActivity;
import com.ixreza.treeow_home.ui.main.setting.PersonalNewActivity;
import com.ixreza.treeow_home.ui.main.setting.SettingNewActivity;

import org.junit.Test;

/** Change the password, delete the account, log out, from the settings screens against the stand-in. */
public class AccountSecurityTest extends AppTest {

    @Test
    public void changesThePasswordWhileLoggedIn() {
        signIn(ACCOUNT);
        // The change screen is reached while logged in, so its account field is filled with
        // ACCOUNT and disabled.
        ResetPasswordNewActivity change = security(R.id.accountSecurityChangePasLayout, ResetPasswordNewActivity.class);
        EditText account = change.findViewById(R.id.resetPhoneEdit);
        assertEquals(ACCOUNT, account.getText().toString());
        assertFalse(account.isEnabled());
        click(change.findViewById(R.id.resetCodeSendTv));
        // Sending the code finishes off the main thread. The test waits until the server has
        // recorded a code for this account under "3", then types that same code back.
        assertTrue(waitUntil(() -> server.captcha(ACCOUNT, "3") != null));
        type(change.findViewById(R.id.resetPasEdit), "changed55");
        type(change.findViewById(R.id.resetCodeEdit), server.captcha(ACCOUNT, "3"));
        click(change.findViewById(R.id.resetTv));

        follow(MainNewActivity.class);
        // The stored hash must equal SundryTool.getMD5 of the new text, and the saved token must
        // be the server's latest. A successful change therefore also leaves the app holding a
        // fresh session.
        assertEquals(SundryTool.getMD5("changed55"), server.passwordHash(ACCOUNT));
        assertEquals(server.lastAccessToken(ACCOUNT), SpUtil.getInstance().getString("token"));
    }

    @Test
    public void changePasswordMistakesShowTheirMessages() {
        signIn(ACCOUNT);
        ResetPasswordNewActivity change = security(R.id.accountSecurityChangePasLayout, ResetPasswordNewActivity.class);
        // The checks run in order. With nothing typed, the text_newTv3_2 message comes first. With
        // only a password, the input-code message follows. Only with both filled does the server
        // see the request and reject the wrong code 123.
        click(change.findViewById(R.id.resetTv));
        assertEquals(change.getString(R.string.text_newTv3_2), lastToast());
        type(change.findViewById(R.id.resetPasEdit), "changed55");
        click(change.findViewById(R.id.resetTv));
        assertEquals(change.getString(R.string.text_inputCode), lastToast());
        type(change.findViewById(R.id.resetCodeEdit), "123");
        click(change.findViewById(R.id.resetTv));
        assertTrue(waitUntil(() -> "验证码错误".equals(lastToast())));
        // The hash still matches demo1234, the password the account signs in with, so the rejected
        // change left the stored account untouched.
        assertEquals(SundryTool.getMD5("demo1234"), server.passwordHash(ACCOUNT));
    }

    @Test
    public void deletesTheAccountAndItNoLongerLogsIn() {
        signIn(ACCOUNT);
        DeleteAccountHintActivity hint = security(R.id.accountSecurityChangeDeleteAccountLayout, DeleteAccountHintActivity.class);
        click(hint.findViewById(R.id.deleteAccountConfirmTv));
        // The confirm button on the hint screen opens a popup, and its yes button must be clicked
        // before the delete screen is started.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popHintYesTv));
        DeleteAccountActivity delete = follow(DeleteAccountActivity.class);
        assertEquals(ACCOUNT, ((EditText) delete.findViewById(R.id.deleteAccountPhoneEdit)).getText().toString());
        click(delete.findViewById(R.id.deleteAccountConfirmTv));
        // Confirming with no code entered only shows the input-code toast and starts nothing.
        assertEquals(delete.getString(R.string.text_inputCode), lastToast());
        click(delete.findViewById(R.id.deleteAccountCodeSendTv));
        assertTrue(waitUntil(() -> server.captcha(ACCOUNT, "7") != null));
        type(delete.findViewById(R.id.deleteAccountCodeTv), server.captcha(ACCOUNT, "7"));
        click(delete.findViewById(R.id.deleteAccountConfirmTv));

        LoginNewActivity login = follow(LoginNewActivity.class);
        // After deletion the server holds no record and the app has dropped its token. Logging in
        // again with the old password is then expected to fail with the server's message.
        assertNull(server.account(ACCOUNT));
        assertFalse(SpUtil.getInstance().existKey("token"));
        type(login.findViewById(R.id.loginPhoneEdit), ACCOUNT);
        type(login.findViewById(R.id.loginPasEdit), "demo1234");
        // The agreement box is ticked first so the login click sends a request instead of raising
        // the agreement popup.
        click(login.findViewById(R.id.otherAgreementCb));
        click(login.findViewById(R.id.loginLoginTv));
        assertTrue(waitUntil(() -> "账号不存在".equals(lastToast())));
    }

    @Test
    public void logsOutToTheLoginScreen() {
        signIn(ACCOUNT);
        SettingNewActivity setting = open(SettingNewActivity.class);
        click(setting.findViewById(R.id.settingLogOutTv));
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        // Answering no keeps the session, so the token key must still exist before the test logs
        // out for real.
        click(pop.findViewById(R.id.popHintNoTv));
        assertTrue(SpUtil.getInstance().existKey("token"));
        click(setting.findViewById(R.id.settingLogOutTv));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popHintYesTv));

        follow(LoginNewActivity.class);
        // Each of the four session keys must be gone after logout, not only the token.
        for (String key : new String[]{"account", "token", "openAccessToken", "refreshToken"}) {
            assertFalse(key, SpUtil.getInstance().existKey(key));
        }
    }

    @Test
    public void anExpiredSessionReturnsToLoginWithItsMessage() {
        signIn(ACCOUNT);
        // The next request from the profile screen carries a token the server does not know. The
        // test expects the app to leave for the login screen, show the expiry message and remove
        // both tokens.
        SpUtil.getInstance().putString("token", "at-expired");
        SettingNewActivity setting = open(SettingNewActivity.class);
        click(setting.findViewById(R.id.settingPersonalLayout));
        follow(PersonalNewActivity.class);

        LoginNewActivity login = follow(LoginNewActivity.class);
        assertEquals(login.getString(R.string.text_loginExpiration), lastToast());
        assertFalse(SpUtil.getInstance().existKey("token"));
        assertFalse(SpUtil.getInstance().existKey("refreshToken"));
    }

    /** Settings → account security → the row's screen. */
    private <T extends Activity> T security(int row, Class<T> screen) {
        // A fresh settings screen is opened on each call, so one test could reach several security
        // rows in turn.
        SettingNewActivity setting = open(SettingNewActivity.class);
        click(setting.findViewById(R.id.settingAccountSecurityLayout));
        AccountSecurityActivity security = follow(AccountSecurityActivity.class);
        click(security.findViewById(row));
        return follow(screen);
    }
}

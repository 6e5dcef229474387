/*
 * Covers the settings screens after sign-in: profile and avatar upload, nickname, language, cache
 * clearing, the about page with its agreement links and version check, and the permission switches
 * on the privacy page. Tests reach a screen through setting or switchLanguage and act on its views
 * with AppTest's click and type. They wait with waitUntil for results that arrive off the main
 * thread. Outcomes are checked on several things: the stub server's account record and stored
 * uploads, SpUtil keys, the app's own views, and the intents, permission requests and receivers
 * Robolectric's shadows record. text and isOn read a view's text and the drawable resource a
 * switch icon was created from.
 */
package com.ixreza.treeow_home.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixreza.treeow_home.AppTest;
import com.ixreza.treeow_home.R;
import com.ixreza.treeow_home.common.utils.SpUtil;
import com.ixreza.treeow_home.common.utils.permission.PermissionUtils;
import com.ixreza.treeow_home.ui.AgreementNewActivity;
import com.ixreza.treeow_home.ui.main.MainNewActivity;
import com.ixreza.treeow_home.ui.main.setting.PersonalNewActivity;
import com.ixreza.treeow_home.ui.main.setting.PersonalNickNameNewActivity;
import com.ixreza.treeow_home.ui.main.setting.SettingNewActivity;
import com.ixreza.treeow_home.ui.main.setting.SwitchLanguageActivity;
import com.ixreza.treeow_home.ui.main.setting.about.AboutUsActivity;
import com.ixreza.treeow_home.ui.main.setting.about.PrivacySettingActivity;
import com.ixreza.treeow_home.ui.main.setting.about.VersionUpdateActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Profile, nickname, language, cache, about and permission switches, from the settings screens against the stand-in. */
public class SettingsTest extends AppTest {
    /** A 1×1 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    @Test
    public void showsTheProfileAndUploadsAPickedAvatar() throws Exception {
        signIn(ACCOUNT);
        // The nickname and user id labels fill in only after the profile reply arrives, hence the
        // wait before the first check.
        PersonalNewActivity personal = setting(R.id.settingPersonalLayout, PersonalNewActivity.class);
        assertTrue(waitUntil(() -> text(personal, R.id.personalNickNameTv).equals("Demo")));
        assertEquals(ACCOUNT, text(personal, R.id.personalUserIdTv));

        // The picker's permissions are granted beforehand, so no permission request has to be
        // answered before the gallery is started.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // PictureSelector 忽略开机后 600 ms 内的点击（DoubleUtils），Robolectric 的时钟从 0.1 s 起
        advance(Duration.ofSeconds(1));
        click(personal.findViewById(R.id.personalIconFrame));
        ShadowActivity shadow = shadowOf(personal);
        // A one-element array lets the lambda keep the matching intent, since captured locals must
        // be effectively final. Started activities with another request code are consumed and
        // skipped until one with 10002 appears.
        ShadowActivity.IntentForResult[] gallery = new ShadowActivity.IntentForResult[1];
        assertTrue(waitUntil(() -> {
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (next != null && next.requestCode == 10002) gallery[0] = next;
            return gallery[0] != null;
        }));

        // 相册里选中的图片：应用 files 目录中的一个小 PNG
        File picture = new File(app.getFilesDir(), "avatar.png");
        // The PNG is written to the app's files dir, so the path handed back through LocalMedia
        // points at a real, readable file.
        Files.write(picture.toPath(), Base64.decode(PNG, Base64.DEFAULT));
        LocalMedia media = LocalMedia.create();
        media.setPath(picture.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Returning RESULT_OK with PictureSelector's result intent makes the screen handle the
        // picked file as if the gallery had answered.
        shadow.receiveResult(gallery[0].intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));

        // The upload counts as done once headerImage on the server is non-empty. The bytes stored
        // under that URL must then equal the file byte for byte.
        assertTrue(waitUntil(() -> !server.account(ACCOUNT).get("headerImage").getAsString().isEmpty()));
        String url = server.account(ACCOUNT).get("headerImage").getAsString();
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.upload(url));
        assertTrue(waitUntil(() -> personal.getString(R.string.text_complete).equals(lastToast())));
    }

    @Test
    public void changesTheNicknameShownOnTheMineTab() {
        signIn(ACCOUNT);
        // The main screen is built directly and kept, so the test can bring it back after the
        // change and see whether the mine tab shows the new name.
        ActivityController<MainNewActivity> main = Robolectric.buildActivity(MainNewActivity.class).setup();
        click(main.get().findViewById(R.id.mainMineLayout));
        assertTrue(waitUntil(() -> text(main.get(), R.id.mineUserNameTv).equals("Demo")));
        click(main.get().findViewById(R.id.mineSettingIv));
        // Stopping the main screen matches it going to the background while settings is open;
        // restart and resume later undo this.
        main.pause().stop();
        SettingNewActivity setting = follow(SettingNewActivity.class);
        click(setting.findViewById(R.id.settingPersonalLayout));
        PersonalNewActivity personal = follow(PersonalNewActivity.class);
        assertTrue(waitUntil(() -> text(personal, R.id.personalNickNameTv).equals("Demo")));
        click(personal.findViewById(R.id.personalNickNameLayout));
        PersonalNickNameNewActivity nick = follow(PersonalNickNameNewActivity.class);
        EditText edit = nick.findViewById(R.id.personalNickNameEdit);
        assertEquals("Demo", edit.getText().toString());

        // Clearing the field with the close icon and then saving shows text_personalTab1_1, and
        // the screen stays open.
        click(nick.findViewById(R.id.personalNickNameCloseIv));
        click(nick.findViewById(R.id.personalNickNameSaveTv));
        assertEquals(nick.getString(R.string.text_personalTab1_1), lastToast());
        type(edit, "Alice");
        click(nick.findViewById(R.id.personalNickNameSaveTv));
        // A non-empty name is saved to the server and the nickname screen finishes itself.
        assertTrue(waitUntil(nick::isFinishing));
        assertEquals("Alice", server.account(ACCOUNT).get("nickName").getAsString());

        // Bringing the kept main screen back through restart and resume must make the mine tab
        // show Alice.
        main.restart().resume();
        assertTrue(waitUntil(() -> text(main.get(), R.id.mineUserNameTv).equals("Alice")));
        main.pause().stop().destroy();
    }

    @Test
    public void switchesTheLanguageBetweenChineseAndEnglish() {
        signIn(ACCOUNT);
        MainNewActivity zh = switchLanguage(R.id.switchLanguageZhLayout);
        // The stored value is zh or us, while the resulting locale reports zh or en. The English
        // case below therefore checks us in SpUtil but en in the configuration.
        assertEquals("zh", SpUtil.getInstance().getString("Language_value"));
        assertEquals("zh", zh.getResources().getConfiguration().getLocales().get(0).getLanguage());
        SettingNewActivity setting = open(SettingNewActivity.class);
        assertEquals(setting.getString(R.string.text_changeSwitchChinese), text(setting, R.id.settingLanguageTv));

        MainNewActivity en = switchLanguage(R.id.switchLanguageEnLayout);
        assertEquals("us", SpUtil.getInstance().getString("Language_value"));
        assertEquals("en", en.getResources().getConfiguration().getLocales().get(0).getLanguage());
        setting = open(SettingNewActivity.class);
        assertEquals(setting.getString(R.string.text_changeSwitchEnglish), text(setting, R.id.settingLanguageTv));
    }

    @Test
    public void clearsTheCache() throws Exception {
        File cached = new File(app.getCacheDir(), "img/cached.bin");
        cached.getParentFile().mkdirs();
        // 5 × 1024 = 5120 bytes in one file under the cache dir are shown as 5.00KB. After
        // clearing, the file is gone and the label reads 0K.
        Files.write(cached.toPath(), new byte[5 * 1024]);
        signIn(ACCOUNT);
        SettingNewActivity setting = open(SettingNewActivity.class);
        assertEquals("5.00KB", text(setting, R.id.settingClearCacheTv));

        click(setting.findViewById(R.id.settingClearCacheLayout));
        // The clear happens only after yes on the confirmation popup.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popHintYesTv));
        assertFalse(cached.exists());
        assertEquals("0K", text(setting, R.id.settingClearCacheTv));
    }

    @Test
    public void aboutOpensTheAgreementsAndChecksTheVersion() {
        signIn(ACCOUNT);
        SpUtil.getInstance().putString("Language_value", "zh");
        AboutUsActivity about = setting(R.id.settingAboutUsLayout, AboutUsActivity.class);
        assertEquals("V1.2.9", text(about, R.id.aboutUsVersionTv));
        // Each row pairs a layout id on the about screen with the title string the opened
        // agreement page must show. The loop clicks each from the same about screen.
        int[][] agreements = {{R.id.aboutUsUserAgreementLayout, R.string.text_userAgreement},
                {R.id.aboutUsPrivacyPolicyLayout, R.string.text_privacyPolicy}, {R.id.aboutUsDataLayout, R.string.text_aboutUsTab2}};
        for (int[] row : agreements) {
            click(about.findViewById(row[0]));
            AgreementNewActivity page = follow(AgreementNewActivity.class);
            assertEquals(page.getString(row[1]), text(page, R.id.baseTitleNewTv));
        }

        click(about.findViewById(R.id.aboutUsVersionLayout));
        VersionUpdateActivity update = follow(VersionUpdateActivity.class);
        // The version screen must have asked the server for version info. With the stub's reply of
        // V1.3.0 against the shown V1.2.9, the update block is expected visible with that version
        // and its notes.
        assertTrue(server.requests().contains("GET /base/common/version/getByCode"));
        assertEquals(View.VISIBLE, update.findViewById(R.id.versionUpdateLayout2).getVisibility());
        assertEquals("V1.3.0", text(update, R.id.versionUpdateVerCodeTv));
        assertEquals("1.修复已知问题\n2.优化设备控制体验", text(update, R.id.versionUpdateContentTv));
        click(update.findViewById(R.id.versionUpdateConfirmTv));
        // The update button starts an intent that wraps a view intent in EXTRA_INTENT. That inner
        // intent's data must end with pkgname= followed by the app's package name.
        Intent market = shadowOf(app).getNextStartedActivity();
        Intent view = market.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(view.getDataString().endsWith("pkgname=" + app.getPackageName()));
    }

    @Test
    public void permissionSwitchesReflectAndChangeThePermissions() throws Exception {
        // Only CAMERA is granted before the page opens, so the first switch must show on and the
        // location switch off.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        signIn(ACCOUNT);
        AboutUsActivity about = setting(R.id.settingAboutUsLayout, AboutUsActivity.class);
        click(about.findViewById(R.id.aboutUsPrivacySettingLayout));
        PrivacySettingActivity privacy = follow(PrivacySettingActivity.class);
        assertTrue(isOn(privacy, R.id.permissionSettingIv1));
        assertFalse(isOn(privacy, R.id.permissionSettingIv2));

        // 关闭的定位开关：向系统申请定位权限，用户允许后开关变为打开
        privacy.findViewById(R.id.permissionSettingLayout2).performClick(); // 不转主线程：用户允许之前，应用不读结果
        ShadowActivity shadow = shadowOf(privacy);
        // The request is polled for up to 200 times 25 ms, about five seconds, until the
        // activity's shadow records one.
        for (int i = 0; i < 200 && shadow.getLastRequestedPermission() == null; i++) Thread.sleep(25);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                shadow.getLastRequestedPermission().requestedPermissions);
        // Granting at this point plays the user allowing it, and the location switch must then
        // turn on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        assertTrue(waitUntil(() -> isOn(privacy, R.id.permissionSettingIv2)));

        // 已打开的相机开关：打开本应用的系统设置页去关闭
        click(privacy.findViewById(R.id.permissionSettingLayout1));
        // An on switch is not turned off in the app. The app instead starts the system's
        // application details settings for its own package.
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + app.getPackageName(), details.getDataString());

        // 每次刷新（恢复、授权）替换 Wi-Fi 状态接收器，页面结束时注销
        assertEquals(1, wifiReceivers());
        // Exactly one Wi-Fi receiver is registered while the page is open, and none after close.
        close(privacy);
        assertEquals(0, wifiReceivers());
    }

    /** A permission outside the known groups is asked for too, and its refusal is told. */
    @Test
    public void permissionOutsideTheKnownGroupsIsAskedAndItsRefusalTold() {
        // No sign-in is needed here. The privacy page only serves as the activity PermissionUtils
        // works on.
        PrivacySettingActivity privacy = open(PrivacySettingActivity.class);
        List<String> told = new ArrayList<>();
        PermissionUtils permissionUtils = new PermissionUtils(privacy);
        permissionUtils.setCallBack(new PermissionUtils.CallBack() {
            @Override
            public void onGrant() {
                told.add("granted");
            }

            @Override
            public void onDenied(List<String> list) {
                told.addAll(list);
            }
        });
        // READ_CONTACTS is never granted in this test, so the callback gets onDenied with that one
        // permission. The shadow still shows the permission was requested from the system.
        permissionUtils.setPermission(new ArrayList<>(Collections.singletonList(Manifest.permission.READ_CONTACTS)));
        assertTrue(waitUntil(() -> !told.isEmpty()));
        assertEquals(Collections.singletonList(Manifest.permission.READ_CONTACTS), told);
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, shadowOf(privacy).getLastRequestedPermission().requestedPermissions);
    }

    private long wifiReceivers() {
        // Counts the receivers registered on the application whose filter includes
        // WIFI_STATE_CHANGED_ACTION.
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(r -> r.getIntentFilter().hasAction(WifiManager.WIFI_STATE_CHANGED_ACTION)).count();
    }

    /** Settings → the row's screen. */
    private <T extends Activity> T setting(int row, Class<T> screen) {
        // Each call opens a new settings screen rather than reusing an earlier one.
        SettingNewActivity setting = open(SettingNewActivity.class);
        click(setting.findViewById(row));
        return follow(screen);
    }

    /** Settings → language → the row → confirm: the main screen the app restarts. */
    private MainNewActivity switchLanguage(int row) {
        SwitchLanguageActivity language = setting(R.id.settingSwitchLanguageLayout, SwitchLanguageActivity.class);
        click(language.findViewById(row));
        // Choosing a row alone is not enough; the confirm button applies it, and the app then
        // starts the main screen again.
        click(language.findViewById(R.id.switchLanguageConfirmTv));
        return follow(MainNewActivity.class);
    }

    private static String text(Activity screen, int id) {
        // The id must belong to a TextView on that screen, or the cast fails.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean isOn(Activity screen, int id) {
        // A switch counts as on only when its ImageView drawable was created from
        // ic_new_switch_lv_2_se. Any other resource, or none, counts as off.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId() == R.mipmap.ic_new_switch_lv_2_se;
    }
}

/*
 * Drives the account screens end to end under Robolectric against the backend prepared by
 * Ui.server: changing the password, checking for app updates from the drawer and from settings,
 * and opening the privacy, feedback and charge web pages. Each test logs in through the real
 * screens with home(), moves between activities with Ui.next, and waits on asynchronous answers
 * with Ui.waitFor. Assertions read both the UI and the server's JSON state from ZdServer.state.
 */
package com.ellazo.zd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;


import com.ellazo.zd.base.LongSession;
import com.ellazo.zd.server.ZdServer;
import com.ellazo.zd.ui.activity.ChangePwdActivity;
import com.ellazo.zd.ui.activity.HomeActivity;
import com.ellazo.zd.ui.activity.LoginActivity;
import com.ellazo.zd.ui.activity.SettingActivity;
import com.ellazo.zd.ui.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Change password, update check, settings, feedback and charge-standard pages. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The seed account and its password; the check on the stored salesman pwd relies on the server
     * holding this password.
     */
    private static final String ACCOUNT = "13800000001";
    private static final String PWD = "zd123456";

    @Before
    public void setUp() {
        // Runs before each test; later assertions on seeded data, such as the stored password,
        // depend on it.
        Ui.server();
    }

    @Test
    public void changePasswordEndsSessionAndOnlyNewPasswordLogsIn() {
        HomeActivity home = home();
        fromDrawer(home, R.id.sfl_pwd);
        Activity change = Ui.next();
        assertTrue(change instanceof ChangePwdActivity);
        enterPasswords(change, PWD, "newpwd88", "newpwd88");
        Ui.waitFor("success dialog", () -> Ui.shows("密码修改成功，请重新登录"));
        // The session token is already gone when the success dialog shows, before its button is
        // tapped.
        assertFalse(LongSession.get().existToken());
        Ui.tap("确定");
        Activity login = Ui.next();
        assertTrue(login instanceof LoginActivity);

        // On the same login screen, the old password must now fail and the new one must succeed.
        logIn(login, PWD);
        Ui.waitFor("refusal", () -> "密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        logIn(login, "newpwd88");
        Ui.waitFor("home", login::isFinishing);
        assertTrue(Ui.next() instanceof HomeActivity);
    }

    @Test
    public void changePasswordChecksBeforeSending() {
        HomeActivity home = home();
        fromDrawer(home, R.id.sfl_pwd);
        Activity change = Ui.next();
        // Five and twenty-one characters are both refused at once, without waiting, so the
        // accepted length is 6 to 20. The mismatch is refused the same way.
        enterPasswords(change, PWD, "12345", "12345");
        assertEquals("请输入6-20位新密码", ShadowToast.getTextOfLatestToast());
        enterPasswords(change, PWD, "123456789012345678901", "123456789012345678901");
        assertEquals("请输入6-20位新密码", ShadowToast.getTextOfLatestToast());
        enterPasswords(change, PWD, "newpwd88", "newpwd89");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        // A wrong old password passes the local checks and is refused by the server, which keeps
        // the stored password and the session.
        enterPasswords(change, "wrongold", "newpwd88", "newpwd88");
        Ui.waitFor("server refusal", () -> Ui.shows("原密码错误"));
        assertEquals(PWD, ZdServer.state().getJSONObject("salesman").getString("pwd"));
        assertTrue(LongSession.get().existToken());
    }

    @Test
    public void drawerUpdateCheckShowsNewVersionAndDownloadsIt() {
        HomeActivity home = home();
        // With version code 15 the drawer item opens the update dialog. With code 14, in the next
        // test, it shows nothing.
        ZdServer.setLatestVersion(15, "1.4.0");
        fromDrawer(home, R.id.sfl_app_version);
        Ui.waitFor("update dialog", () -> Ui.shows("V1.4.0"));
        Ui.tap(Ui.text("立即更新"));
        Ui.waitFor("download", () -> Ui.shows("下载完成，点击安装"));
        // A finished download starts a view intent with the package-archive MIME type, which is
        // how the installer is reached.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void sameVersionSaysSoInSettingsOnly() {
        ZdServer.setLatestVersion(14, "1.3.13");
        HomeActivity home = home();
        fromDrawer(home, R.id.sfl_app_version);
        // From the drawer, an up-to-date app stays silent, with no toast and no dialog; only the
        // settings item reports it.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(Ui.shows("立即更新"));
        Ui.tap(home.findViewById(R.id.sfl_app_setting));
        SettingActivity setting = Ui.next();
        Ui.tap(setting.findViewById(R.id.sb_setting_version));
        Ui.waitFor("toast", () -> "已是最新版本".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void settingsShowVersionAndOpenPrivacyPage() {
        HomeActivity home = home();
        fromDrawer(home, R.id.sfl_app_setting);
        Activity setting = Ui.next();
        assertTrue(Ui.shows("V1.3.13"));
        Ui.tap(setting.findViewById(R.id.sb_setting_policy));
        WebActivity web = Ui.next();
        assertEquals(ZdServer.getBaseUrl() + "/xy/privacy_zd.html", loadedUrl(web));
        assertTrue(Ui.shows("隐私政策"));
    }

    @Test
    public void feedbackAndChargePagesOpenFromMine() {
        HomeActivity home = home();
        Ui.tap((View) Ui.text("我的").getParent());
        Ui.tap(home.findViewById(R.id.itv_option));
        WebActivity feedback = Ui.next();
        // The feedback URL carries the session token as a query parameter, so the token must be
        // non-empty.
        String token = LongSession.get().getToken();
        assertFalse(token.isEmpty());
        assertEquals(ZdServer.getBaseUrl() + "/view/h5/feedback.html?token=" + token, loadedUrl(feedback));
        assertTrue(Ui.shows("投诉反馈"));
        // The feedback page is closed and the loop settled so that home is on top again before the
        // charge item is tapped.
        feedback.finish();
        Ui.settle();
        Ui.tap(home.findViewById(R.id.itv_charge));
        WebActivity charge = Ui.next();
        assertEquals(ZdServer.getBaseUrl() + "/view/sfbz/index.html", loadedUrl(charge));
        assertTrue(Ui.shows("收费标准"));
    }

    /**
     * Reads the last URL the web view loaded, through its Robolectric shadow.
     */
    private static String loadedUrl(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** Agrees, logs in and picks the first hospital, through the screens. */
    private static HomeActivity home() {
        return Ui.login("市妇幼保健院");
    }

    /** Opens the drawer and taps one of its items. */
    private static void fromDrawer(HomeActivity home, int item) {
        Ui.tap(home.findViewById(R.id.iv_drawer));
        // Lets the drawer finish opening so its items are laid out before the tap.
        Ui.frames();
        Ui.tap(home.findViewById(item));
    }

    private static void logIn(Activity login, String pwd) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(ACCOUNT);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        Ui.tap(login.findViewById(R.id.sbtn_login));
    }

    private static void enterPasswords(Activity change, String old, String pwd, String confirm) {
        ((EditText) change.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) change.findViewById(R.id.et_new_pwd)).setText(pwd);
        ((EditText) change.findViewById(R.id.et_new_confirm)).setText(confirm);
        Ui.tap(change.findViewById(R.id.sbtn_confirm));
    }
}

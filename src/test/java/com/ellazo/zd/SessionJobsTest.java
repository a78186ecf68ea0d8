/*
 * Runs session flows end to end: the privacy agreement on first launch, login checks and server
 * errors, picking and switching the stationed hospital, logout and a rejected token, the
 * notification prompt, push links and a server with no hospitals. Each test drives screens through
 * Ui, which taps views, idles the main looper and starts whichever activity the app last
 * requested. Assertions read stored state from LongSession and BaseSingleUser directly. The
 * helpers at the end build push intents, fill fields and search view trees.
 */
package com.ellazo.zd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.ellazo.zd.base.BaseSingleUser;
import com.ellazo.zd.base.LongSession;
import com.ellazo.zd.manager.ActivityManager;
import com.ellazo.zd.server.ZdServer;
import com.ellazo.zd.ui.activity.HomeActivity;
import com.ellazo.zd.ui.activity.LeaseDetailActivity;
import com.ellazo.zd.ui.activity.LeaseQuitActivity;
import com.ellazo.zd.ui.activity.LoginActivity;
import com.ellazo.zd.ui.activity.SplashActivity;
import com.ellazo.zd.ui.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Agreement, login, stationed hospital, logout / expired token, push link. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    @Before
    public void setUp() {
        // Runs before each test: it empties Ui's activity stack, the handled push and
        // FileProvider's cached roots, then resets ZdServer to its seed data and points the app's
        // hosts at it.
        Ui.server();
    }

    @Test
    public void firstLaunchAsksForPrivacyAgreementOnce() {
        SplashActivity splash = Ui.start(SplashActivity.class, null);
        // Declining finishes the splash and leaves the agreement at 0, so the next launch shows
        // the dialog again.
        Ui.tap("不同意");
        assertTrue(splash.isFinishing());
        assertEquals(0, LongSession.get().getAgreement());

        Ui.start(SplashActivity.class, null);
        TextView message = containing("《用户隐私政策》");
        ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class)[0].onClick(message);
        WebActivity web = Ui.next();
        assertEquals(ZdServer.getBaseUrl() + "/xy/privacy_zd.html", shadowOf(find(web, WebView.class)).getLastLoadedUrl());
        assertTrue(Ui.shows("隐私政策"));
        web.finish();
        // finish only marks the web screen; settle destroys it and resumes the splash below, so
        // the dialog can be tapped again.
        Ui.settle();

        Ui.tap("同意");
        assertEquals(1, LongSession.get().getAgreement());
        // The push token may be set after the tap returns, so the test polls for it before
        // starting the requested login screen.
        Ui.waitFor("push registered", () -> BaseSingleUser.getInstance().getPushToken() != null);
        assertTrue(Ui.next() instanceof LoginActivity);

        // With the agreement stored as 1, a relaunch skips the dialog and goes straight to login.
        Ui.start(SplashActivity.class, null);
        assertFalse(Ui.shows("用户隐私政策"));
        assertTrue(Ui.next() instanceof LoginActivity);
    }

    @Test
    public void loginChecksFieldsShowsServerErrorAndResumesSession() {
        LoginActivity login = toLogin();
        // An empty phone number is reported first, then an empty password; neither check stores a
        // token.
        Ui.tap("登录");
        assertEquals(login.getString(R.string.login_account_tip), ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, "13800000001");
        Ui.tap("登录");
        assertEquals(login.getString(R.string.login_pwd_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(LongSession.get().existToken());

        type(R.id.et_pwd, "wrong");
        Ui.tap("登录");
        // The wrong password reaches ZdServer and its message comes back as a toast; the answer
        // arrives on another thread, hence the wait.
        Ui.waitFor("server message", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(LongSession.get().existToken());

        type(R.id.et_pwd, "zd123456");
        Ui.tap("登录");
        // peek reads the requested intent without consuming it, so Ui.next can still start Home
        // afterwards.
        Ui.waitFor("home", () -> peek() != null);
        assertTrue(Ui.next() instanceof HomeActivity);
        assertTrue(LongSession.get().existToken());

        // A relaunch with the stored token skips login and lands on Home.
        Ui.start(SplashActivity.class, null);
        assertTrue(Ui.next() instanceof HomeActivity);
    }


    @Test
    public void homeAsksForHospitalAndDrawerSwitchesIt() {
        HomeActivity home = toHome();
        // The seed data offers two hospitals; choosing the second stores id h2 and its list then
        // shows 孙敏.
        assertTrue(Ui.shows("市妇幼保健院") && Ui.shows("第一人民医院"));
        Ui.press("第一人民医院");
        Ui.tap("确定");
        assertEquals("h2", BaseSingleUser.getInstance().getHospitalId());
        Ui.waitFor("women of h2", () -> Ui.shows("孙敏"));

        Ui.tap(home.findViewById(R.id.iv_drawer));
        // frames runs the drawer's opening animation to its end so its rows are on screen and can
        // be tapped.
        Ui.frames();
        // 未选中的医院在深蓝底上也读得清
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.color_main), Ui.text("市妇幼保健院").getCurrentTextColor());
        Ui.press("市妇幼保健院");
        Ui.tap("确定");
        Ui.frames();
        assertEquals("h1", BaseSingleUser.getInstance().getHospitalId());
        // Both conditions together show that the list was replaced, not extended.
        Ui.waitFor("women of h1", () -> Ui.shows("刘洋") && !Ui.shows("孙敏"));
    }

    @Test
    public void logoutEndsTokenAndExpiredTokenLeadsToLogin() {
        HomeActivity home = toHome();
        Ui.tap("确定");
        // The token is kept so it can be stored again after logout; ZdServer no longer accepts it,
        // which is what brings up the expired dialog below.
        String token = LongSession.get().getToken();
        Ui.tap(home.findViewById(R.id.iv_drawer));
        Ui.frames();
        Ui.tap("退出登录");
        Ui.tap("确定");
        Ui.waitFor("login", () -> peek() != null);
        assertTrue(Ui.next() instanceof LoginActivity);
        assertFalse(LongSession.get().existToken());

        LongSession.get().setToken(token);
        Ui.start(HomeActivity.class, null);
        Ui.waitFor("expired dialog", () -> Ui.shows(home.getString(R.string.setting_expire)));
        Ui.tap("确定");
        Ui.waitFor("login", () -> peek() != null);
        assertTrue(Ui.next() instanceof LoginActivity);
    }

    @Test
    public void notificationPromptOpensTheSettings() {
        // With notifications disabled, Home prompts for them; idleFor advances the looper clock by
        // 500 ms so delayed posts such as the prompt run.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        toHome();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Postponing only shows a toast, so the next Home start prompts again.
        Ui.tap("以后再说");
        assertEquals("通知权限暂未开启", ShadowToast.getTextOfLatestToast());

        Ui.start(HomeActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(Ui.shows("请开启推送通知权限"));
        Ui.tap("去开启");
        // The settings screen is requested but not started; only the action of the pending intent
        // is checked.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, peek().getAction());
    }

    @Test
    public void pushLinkSwitchesHospitalAndOpensTheLease() {
        toHome();
        Ui.press("第一人民医院");
        Ui.tap("确定");

        // goType 0 opens the lease detail and 1 the lease quit screen; hisId h1 differs from the
        // chosen h2, so the push first switches the hospital.
        Ui.start(HomeActivity.class, push("{\"goType\":0,\"id\":\"ZL0001\",\"hisId\":\"h1\"}"));
        Ui.waitFor("lease detail", () -> peek() != null);
        assertEquals("h1", BaseSingleUser.getInstance().getHospitalId());
        assertTrue(Ui.next() instanceof LeaseDetailActivity);
        Ui.waitFor("lease shown", () -> Ui.shows("租赁中"));

        Ui.start(HomeActivity.class, push("{\"goType\":1,\"id\":\"ZL0003\",\"hisId\":\"h1\"}"));
        Ui.waitFor("lease quit", () -> peek() != null);
        assertTrue(Ui.next() instanceof LeaseQuitActivity);
        Ui.waitFor("lease shown", () -> Ui.shows("已退租"));

        // An unknown hisId h9 starts no screen and keeps h1; waiting for both hospitals in the
        // list lets the app finish reacting before assertNull runs.
        HomeActivity home = Ui.start(HomeActivity.class, push("{\"goType\":0,\"id\":\"ZL0001\",\"hisId\":\"h9\"}"));
        RecyclerView hospitals = home.findViewById(R.id.rv_hospital);
        Ui.waitFor("hospital list", () -> hospitals.getAdapter().getItemCount() == 2);
        assertNull(peek());
        assertEquals("h1", BaseSingleUser.getInstance().getHospitalId());
    }

    @Test
    public void storedTokenWithoutNetworkGoesToLogin() {
        LongSession.get().setAgreement(1);
        LongSession.get().setToken("t");
        // Null active network info makes the app see no connection, so the splash shows the
        // network error and falls back to login despite the stored token.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity splash = Ui.start(SplashActivity.class, null);
        assertEquals(splash.getString(R.string.common_network_error), ShadowToast.getTextOfLatestToast());
        assertTrue(Ui.next() instanceof LoginActivity);
    }

    @Test
    public void noHospitalOnServerOffersRefresh() {
        // The server's own list is emptied in place and a copy kept, so the same JSONArray
        // ZdServer answers from can be refilled later.
        JSONArray hospitals = ZdServer.state().getJSONArray("hospitals");
        List<Object> seed = new ArrayList<>(hospitals);
        hospitals.clear();
        HomeActivity home = Ui.login();
        Ui.waitFor("no hospital", () -> Ui.shows("暂无驻点医院"));
        Ui.tap("确定");

        // Refilling before 刷新 makes the refresh find hospitals again, which brings the hospital
        // question back.
        hospitals.addAll(seed);
        Ui.tap(home.findViewById(R.id.iv_drawer));
        Ui.frames();
        Ui.tap("刷新");
        Ui.waitFor("hospital question", () -> Ui.shows("请选择您的驻点医院"));
    }

    // ---------------------------------------------------------------- helpers

    /** The intent of a push notification, resolved by the manifest as the system would. */
    private static Intent push(String json) {
        // The JSON travels URL-encoded in the index query parameter; resolveActivity checks that
        // the manifest's intent filter maps this link to HomeActivity before the component is set
        // explicitly.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("zdapp://com.ellazo.zd/notify_detail?index=" + Uri.encode(json)));
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(HomeActivity.class.getName(), info.activityInfo.name);
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Agrees, logs in and waits for the hospital question on Home. */
    private static HomeActivity toHome() {
        HomeActivity home = Ui.login();
        Ui.waitFor("hospital question", () -> Ui.shows("请选择您的驻点医院"));
        return home;
    }

    private static LoginActivity toLogin() {
        Ui.start(SplashActivity.class, null);
        Ui.tap("同意");
        return Ui.next();
    }

    /**
     * Unlike Ui.next this leaves the intent in place, so a later Ui.next still starts it; null
     * means nothing was requested.
     */
    private static Intent peek() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /**
     * Writes into the field of the top activity as tracked by ActivityManager, whichever screen
     * that is.
     */
    private static void type(int id, String text) {
        ((TextView) ActivityManager.getInstance().getTopActivity().findViewById(id)).setText(text);
    }

    /** The shown text view whose text contains this. */
    private static TextView containing(String text) {
        for (View root : Ui.roots()) {
            // Only shown views match, and the first match in window order wins.
            TextView found = find(root, TextView.class, v -> v.isShown() && v.getText().toString().contains(text));
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no text containing \"" + text + "\": " + Ui.screenText());
    }

    private static <V extends View> V find(Activity activity, Class<V> type) {
        return find(activity.getWindow().getDecorView(), type, v -> true);
    }

    /**
     * Depth-first, parent before children; returns null when nothing matches and, unlike Ui's
     * search, does not skip views clipped off screen.
     */
    private static <V extends View> V find(View view, Class<V> type, java.util.function.Predicate<V> test) {
        if (type.isInstance(view) && test.test(type.cast(view))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

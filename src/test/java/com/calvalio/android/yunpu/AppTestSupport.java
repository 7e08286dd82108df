package com.calvalio.android.yunpu;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.login.activity.YSLLoginActivity;
import com.calvalio.android.yunpu.member.consume.activity.MemberChargePayActivity;
import com.calvalio.android.yunpu.member.manager.activity.VipBaseMessage;
import com.calvalio.android.yunpu.ui.activity.HomeActivity;

import com.loopj.android.http.PersistentCookieStore;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in for the tests and points the app's server setting at it. As a base
 * class: the stand-in in s for the whole class, and the replies still on their way let in after
 * each test.
 */
public abstract class AppTestSupport {
    protected static StubServer s;

    protected AppTestSupport() {
    }

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
    }

    @After
    public void settleReplies() throws Exception {
        settle();
    }

    /**
     * Call from @BeforeClass: the app reads the setting when Robolectric creates it. Each test
     * class starts with the store a server starts with (seed.json), whatever the classes before it left there.
     */
    public static StubServer server() throws Exception {
        StubServer server = StubServer.shared();
        server.clear();
        System.setProperty("yunpu.server", server.url());
        return server;
    }

    /**
     * Signs the app in as the login screen does (User/UserLogin on the stand-in, the token kept in
     * MyApplication.USER_TOKEN and the cookie store) with a test account, put in the store when
     * missing: most tests open their screens directly, and the stand-in answers no request without
     * a session.
     */
    @SuppressWarnings("unchecked")
    public static void signIn() throws Exception {
        StubServer server = StubServer.shared();
        if (server.records("accounts").stream().noneMatch(r -> "tester".equals(r.get("UserAcount")))) {
            server.put("accounts", record("UserAcount", "tester", "UserPwd", "tester"));
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("UserAcount", "tester");
        params.put("UserPwd", "tester");
        Map<String, Object> reply = (Map<String, Object>) server.handle("User/UserLogin", params, null);
        MyApplication.USER_TOKEN = (String) ((Map<String, Object>) reply.get("data")).get("UserToken");
        // the cookie the reply sets, which the app's own clients send from their cookie store
        BasicClientCookie cookie = new BasicClientCookie("user-token", MyApplication.USER_TOKEN);
        cookie.setDomain("127.0.0.1");
        cookie.setPath("/");
        new PersistentCookieStore(RuntimeEnvironment.getApplication()).addCookie(cookie);
    }

    /** The login screen with this account and password typed in and 登录 tapped. */
    public static YSLLoginActivity logIn(String account, String password) {
        YSLLoginActivity a = Robolectric.buildActivity(YSLLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_login_account)).setText(account);
        ((EditText) a.findViewById(R.id.et_login_password)).setText(password);
        a.findViewById(R.id.btn_login).performClick();
        return a;
    }

    /** Waits for the login screen to open Home, and opens it. */
    public static HomeActivity home(YSLLoginActivity login) throws Exception {
        waitUntil(login::isFinishing);
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /**
     * Runs the main looper until the condition holds (an HTTP reply is handled there), letting the
     * app's clock move on a little each round so that its delayed work runs too.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.call()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    /** The first record of the stand-in's collection whose field reads this value, or null. */
    public static Map<String, Object> stored(StubServer s, String collection, String field, Object value) {
        synchronized (s.records(collection)) {
            for (Map<String, Object> r : s.records(collection)) {
                if (String.valueOf(value).equals(String.valueOf(r.get(field)))) return r;
            }
        }
        return null;
    }

    /**
     * Lets replies still on their way (a list reloading after a save) arrive before the test ends,
     * so none reaches the next test's activities.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    public static Map<String, Object> record(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return Collections.unmodifiableMap(m);
    }

    /**
     * Consumes times on the member page's 计次消费 screen: counts[i] times of the member's i-th count
     * account, submitted together (one times order each).
     */
    public static void consumeTimes(String vipGid, String... counts) throws Exception {
        ShadowToast.reset();
        VipBaseMessage page = Robolectric.buildActivity(VipBaseMessage.class, new Intent().putExtra("VIP_GID", vipGid)).setup().get();
        // Other starts (a sign-in's home screen) may be queued before the screen's own.
        final Intent[] next = new Intent[1];
        waitUntil(() -> {
            page.findViewById(R.id.tv_vip_charge).performClick();
            for (Intent i = shadowOf(page).getNextStartedActivity(); i != null && next[0] == null; i = shadowOf(page).getNextStartedActivity()) {
                if (MemberChargePayActivity.class.getName().equals(i.getComponent().getClassName())) next[0] = i;
            }
            return next[0] != null;
        });
        MemberChargePayActivity pay = Robolectric.buildActivity(MemberChargePayActivity.class, next[0]).setup().get();
        ListView list = pay.findViewById(R.id.lv_charge_pay);
        waitUntil(() -> list.getAdapter().getCount() == counts.length);
        for (int i = 0; i < counts.length; i++) {
            shadowOf(list).performItemClick(i);
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.et_sum)).setText(counts[i]);
            d.findViewById(R.id.ok).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        pay.findViewById(R.id.tv_charge_pay_submit).performClick();
        waitUntil(() -> "消费成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}

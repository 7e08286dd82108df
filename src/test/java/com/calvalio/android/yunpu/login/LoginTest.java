/*
 * Login tests against the stub server for an account tied to a named shop. logIn fills the login
 * screen with the given credentials and submits. A good password finishes the login screen, starts
 * home and records the shop's name. A wrong password stays on the screen with an error toast. An
 * empty password is refused before any request is sent, so that test needs no waiting.
 */
package com.calvalio.android.yunpu.login;

import android.content.Intent;

import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.login.activity.YSLLoginActivity;
import com.calvalio.android.yunpu.ui.activity.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.logIn;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer s = server();
        // Seeds the shop and account only when no "boss" account exists yet, so the shared stub
        // never holds that account twice.
        if (s.records("accounts").stream().noneMatch(r -> "boss".equals(r.get("UserAcount")))) {
            s.put("shops", record("GID", "shop-1", "SM_Name", "一号店"));
            s.put("accounts", record("UserAcount", "boss", "UserPwd", "secret", "ShopID", "shop-1"));
        }
    }

    @Test
    public void goodPasswordOpensHome() throws Exception {
        final YSLLoginActivity a = logIn("boss", "secret");
        // Login finishes itself only after the server answers, so the test waits for that.
        waitUntil(a::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The shop's SM_Name ends up in MyApplication.SHOP_NAME.
        assertEquals("一号店", MyApplication.SHOP_NAME);
    }

    @Test
    public void wrongPasswordStaysWithMessage() throws Exception {
        final YSLLoginActivity a = logIn("boss", "nope");
        // The toast signals that the server's refusal has arrived.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNull(next);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPasswordIsRefusedWithoutAsking() {
        YSLLoginActivity a = logIn("boss", "");
        // The toast is already present without any waiting, so the check runs before any request.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}

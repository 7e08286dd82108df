/*
 * Checks the forced sign-out path. The test signs in an account tied to a shop, removes the
 * account from the server's records and makes one more request through HttpHelper.
 * MyTextHttpResponseHandler then broadcasts ACTION_FORCE_OFFLINE and a SweetAlertDialog appears.
 * Confirming that dialog finishes the home screen and starts the login screen.
 */
package com.calvalio.android.yunpu.login.receiver;

import android.app.Application;
import android.content.Intent;

import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.activity.YSLLoginActivity;
import com.calvalio.android.yunpu.network.MyTextHttpResponseHandler;
import com.calvalio.android.yunpu.ui.activity.HomeActivity;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.home;
import static com.calvalio.android.yunpu.AppTestSupport.logIn;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 强制下线：账号被删后，服务器以 401 拒绝它的登录凭据，提示后关掉所有界面回到登录。 */
@RunWith(RobolectricTestRunner.class)
public class ForceOfflineTest {
    private static StubServer s;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
    }

    /**
     * Ignores both outcomes, because the test looks only at the broadcast and dialog the request
     * triggers, not at its result.
     */
    private static CallBack quiet() {
        return new CallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
            }

            @Override
            public void onFailure(String result) {
            }
        };
    }

    @Test
    public void aRemovedAccountsNextRequestGoesBackToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        s.put("shops", record("GID", "shop-f", "SM_Name", "五号店"));
        Map<String, Object> account = s.put("accounts", record("UserAcount", "leaving", "UserPwd", "pw", "ShopID", "shop-f"));
        HomeActivity home = home(logIn("leaving", "pw"));
        // Removing the record after logIn leaves the client holding credentials the server no
        // longer recognises.
        s.records("accounts").remove(account);
        HttpHelper.post(home, "Shops/GetShopList", quiet());

        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the last broadcast is checked, since the sign-in steps may have sent others before
        // it.
        assertEquals(MyTextHttpResponseHandler.ACTION_FORCE_OFFLINE, sent.get(sent.size() - 1).getAction());
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming the alert is what finishes the home screen and starts login; the asserts
        // below depend on this click.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        assertTrue(home.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(YSLLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}

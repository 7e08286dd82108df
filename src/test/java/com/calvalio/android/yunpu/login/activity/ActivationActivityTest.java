/*
 * Walks the activation flow from the login screen through the activation dialog into the
 * activation screen, against a shared stub server. openFromLogin asserts each step of the way and
 * returns the built activation screen. The tests check that a code request reaches the server's
 * verifycodes records, that empty fields are refused locally with toasts, and that the screen
 * shown after activation leads back to login.
 */
package com.calvalio.android.yunpu.login.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.calvalio.android.yunpu.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 激活：登录界面的“激活账号”、激活对话框、激活界面；激活是授权校验，服务器总是拒绝。 */
@RunWith(RobolectricTestRunner.class)
public class ActivationActivityTest {
    private static StubServer s;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
    }

    /**
     * Login link, then the dialog, then its tv_kf button, then the activation intent. Each step is
     * asserted, so a failure points at the step that broke.
     */
    private ActivationActivity openFromLogin() {
        YSLLoginActivity login = Robolectric.buildActivity(YSLLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_activation).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ActivationDialog);
        dialog.findViewById(R.id.tv_kf).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ActivationActivity.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent carries over any extras the dialog added.
        return Robolectric.buildActivity(ActivationActivity.class, next).setup().get();
    }

    @Test
    public void theCodeIsSentButActivationIsRefused() throws Exception {
        final ActivationActivity a = openFromLogin();
        ((EditText) a.findViewById(R.id.edi_newpasswordphone_activity)).setText("13900000001");
        // Asking for a code stores a verifycodes record keyed by LoginAccount.
        a.findViewById(R.id.tet_newpasswordget_activity).performClick();
        waitUntil(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(s.records("verifycodes").stream().anyMatch(r -> "13900000001".equals(r.get("LoginAccount"))));

        ((EditText) a.findViewById(R.id.edi_singtwonum_activity)).setText("123456");
        a.findViewById(R.id.btn_newpasswordnext_activity).performClick();
        waitUntil(() -> "激活失败：授权校验未通过".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal no screen is started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAreRefusedWithoutAsking() {
        ActivationActivity a = openFromLogin();
        // With no account entered the request is refused at once, without a server call.
        a.findViewById(R.id.tet_newpasswordget_activity).performClick();
        assertEquals("请输入邮箱或手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edi_newpasswordphone_activity)).setText("13900000002");
        a.findViewById(R.id.btn_newpasswordnext_activity).performClick();
        // With an account but no code, the next step is refused locally as well.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theActivatedScreenLeadsBackToLogin() {
        // The screen is built directly, without going through an activation.
        ActivationDetailActivity a = Robolectric.buildActivity(ActivationDetailActivity.class).setup().get();
        a.findViewById(R.id.tv_activation_login).performClick();
        assertTrue(a.isFinishing());
        assertEquals(YSLLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}

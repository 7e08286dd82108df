/*
 * Drives the registration screen under Robolectric against a shared StubServer, checking both the
 * screen's own checks and what lands in the server's record lists. Each test reaches
 * RegisteActivity the way a user does: it clicks the register link on YSLLoginActivity and starts
 * the captured intent. It then fills the form through fill and completes sign-up through the
 * version dialog in pickFirstVersion. The server is static and shared by all tests in the class,
 * and its records are never cleared here, so each test uses its own phone number and compares
 * counts rather than absolute sizes.
 */
package com.calvalio.android.yunpu.login.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.activity.MemberAnalysisNewActivity;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.fragments.SummaryHostActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodConsumeActivity;
import com.calvalio.android.yunpu.ui.activity.BusinessStatisticsActivity;
import com.calvalio.android.yunpu.ui.activity.HomeActivity;
import com.calvalio.android.yunpu.ui.activity.SummaryActivity;

import com.loopj.android.http.PersistentCookieStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.home;
import static com.calvalio.android.yunpu.AppTestSupport.logIn;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 注册：从登录界面打开，发短信验证码、选行业版本后在服务器上建账号。 */
@RunWith(RobolectricTestRunner.class)
public class RegisteActivityTest {
    /**
     * Obtained once in startServer and shared across every test; accounts and verification codes
     * added by one test stay visible to later ones.
     */
    private static StubServer s;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
        // Seeds a software version only when none exists, so the version dialog has at least one
        // row to pick and the account check can compare against entry 0.
        if (s.records("softwares").isEmpty()) {
            s.put("softwares", record("GID", "soft-retail", "CP_Name", "零售版", "CP_VersionName", "零售版"));
        }
    }

    /**
     * Asserts that the login screen's register link targets RegisteActivity, then builds the
     * activity from that same intent so any extras the login screen adds reach it.
     */
    private RegisteActivity openFromLogin() {
        YSLLoginActivity login = Robolectric.buildActivity(YSLLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_register).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisteActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RegisteActivity.class, next).setup().get();
    }

    /**
     * Fills account, password, repeated password and SMS code, and ticks the agreement box.
     * Callers overwrite single fields afterwards to break one rule at a time.
     */
    private void fill(RegisteActivity a, String account, String pwd, String again) {
        ((EditText) a.findViewById(R.id.et_account)).setText(account);
        ((EditText) a.findViewById(R.id.edi_passwordtwosupc_activity)).setText(pwd);
        ((EditText) a.findViewById(R.id.edi_passwordsupc_activity)).setText(again);
        ((EditText) a.findViewById(R.id.edi_singtwonum_activity)).setText("1234");
        ((CheckBox) a.findViewById(R.id.agree_checkbox)).setChecked(true);
    }

    /** 版本对话框里选第一个版本并保存。 */
    private void pickFirstVersion() throws Exception {
        // The dialog appears only after the screen's asynchronous work, so the helper polls for it
        // instead of reading the latest dialog at once.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ChooseVersionDialog);
        Dialog versions = ShadowDialog.getLatestDialog();
        RecyclerView list = versions.findViewById(R.id.recycle_view);
        // Without a measure and layout pass the RecyclerView has no child views, so getChildAt(0)
        // would be null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        versions.findViewById(R.id.bt_save).performClick();
    }

    @Test
    public void registersWithTheChosenVersion() throws Exception {
        final RegisteActivity a = openFromLogin();
        fill(a, "13800000001", "pw1", "pw1");
        ((EditText) a.findViewById(R.id.validate_edt)).setText(a.mGraphCode.toLowerCase());
        a.findViewById(R.id.tet_singtime_activity).performClick();
        // The toast follows the server's reply, so the test waits for it; the send button is then
        // expected to stay disabled.
        waitUntil(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.findViewById(R.id.tet_singtime_activity).isEnabled());
        assertTrue(s.records("verifycodes").stream().anyMatch(r -> "13800000001".equals(r.get("LoginAccount"))));

        a.findViewById(R.id.btn_singupnext_activity).performClick();
        pickFirstVersion();
        // The screen finishes only after the server accepts the account, so isFinishing marks the
        // end of the round trip.
        waitUntil(a::isFinishing);
        Map<String, Object> account = s.records("accounts").stream().filter(r -> "13800000001".equals(r.get("UserAcount"))).findFirst().get();
        assertEquals("pw1", account.get("UserPwd"));
        // The stored account must carry the GID of the first software row, which is the row
        // pickFirstVersion clicked.
        assertEquals(s.records("softwares").get(0).get("GID"), account.get("CP_GID"));
    }

    @Test
    public void aRegisteredAccountSignsInToItsOwnShop() throws Exception {
        // Clears the token and stored cookies so logIn starts signed out instead of reusing an
        // earlier test's session.
        MyApplication.USER_TOKEN = "";
        new PersistentCookieStore(RuntimeEnvironment.getApplication()).clear();
        RegisteActivity a = openFromLogin();
        fill(a, "13800000005", "pw5", "pw5");
        a.findViewById(R.id.btn_singupnext_activity).performClick();
        pickFirstVersion();
        waitUntil(a::isFinishing);
        HomeActivity home = home(logIn("13800000005", "pw5"));
        // A freshly registered account's shop is shown under the account name on the home screen.
        assertEquals("13800000005", ((TextView) home.findViewById(R.id.tv_home_shop_name)).getText().toString());
        SummaryHostActivity reports = fromHome("报表", SummaryHostActivity.class);
        // the owner has every menu of the stand-in's table (seed.json), none seeded here
        int[] tiles = {R.id.summary_spxf, R.id.summary_zh_tj, R.id.summary_hy_fx, R.id.summary_yy_tj};
        // screens[i] is the activity expected from a click on tiles[i], so the two arrays must
        // keep the same order and length.
        Class<?>[] screens = {GoodConsumeActivity.class, SummaryActivity.class, MemberAnalysisNewActivity.class, BusinessStatisticsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            shadowOf(Looper.getMainLooper()).idle(); // lets the tiles take a click again
            reports.findViewById(tiles[i]).performClick();
            // getNextStartedActivity consumes the queued intent, so each pass sees only the screen
            // its own click started.
            assertEquals(screens[i].getName(), shadowOf(reports).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void formRulesAreCheckedBeforeAsking() {
        RegisteActivity a = openFromLogin();
        fill(a, "13800000002", "pw1", "pw2");
        a.findViewById(R.id.btn_singupnext_activity).performClick();
        // A password mismatch is reported on the spot, before any request is made.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        fill(a, "13800000002", "pw1", "pw1");
        ((CheckBox) a.findViewById(R.id.agree_checkbox)).setChecked(false);
        a.findViewById(R.id.btn_singupnext_activity).performClick();
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        // No dialog at all shows that neither rule failure got as far as the version dialog.
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }

    @Test
    public void wrongPictureCodeSendsNothingAndChangesThePicture() {
        RegisteActivity a = openFromLogin();
        // Counted before the click, because earlier tests may already have added codes to the
        // shared list.
        int sent = s.records("verifycodes").size();
        ((EditText) a.findViewById(R.id.et_account)).setText("13800000003");
        ((EditText) a.findViewById(R.id.validate_edt)).setText("----");
        a.findViewById(R.id.tet_singtime_activity).performClick();
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, s.records("verifycodes").size());
        // A wrong picture code also empties the code field.
        assertEquals("", ((EditText) a.findViewById(R.id.validate_edt)).getText().toString());
    }

    @Test
    public void anAccountAlreadyThereIsRefused() throws Exception {
        // Pre-seeds the account so the registration runs into a duplicate.
        s.put("accounts", record("UserAcount", "13800000004", "UserPwd", "old"));
        RegisteActivity a = openFromLogin();
        fill(a, "13800000004", "new", "new");
        a.findViewById(R.id.btn_singupnext_activity).performClick();
        pickFirstVersion();
        waitUntil(() -> "13800000004 已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // Exactly one record for the number shows that the refused registration added nothing.
        assertEquals(1, s.records("accounts").stream().filter(r -> "13800000004".equals(r.get("UserAcount"))).count());
    }

    @Test
    public void theAgreementLinksOpenBothPages() {
        RegisteActivity a = openFromLogin();
        TextView xieyi = a.findViewById(R.id.tv_xieyi);
        // The agreement text must hold exactly two clickable spans: the first opens the user
        // agreement and the second the privacy page.
        ClickableSpan[] links = ((Spanned) xieyi.getText()).getSpans(0, xieyi.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(xieyi);
        Intent user = shadowOf(a).getNextStartedActivity();
        links[1].onClick(xieyi);
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(PrivacyAgreementActivity.class.getName(), privacy.getComponent().getClassName());
    }
}

/*
 * Covers three screens reached from Home and its More page: account cancellation, the goods and
 * member attribute switches, and customer service. The tests share the server s from
 * AppTestSupport and seed or reset only the records they need. Each assertion waits on server
 * state or on the next started intent rather than assuming a fresh store. MoreNav.open finds a
 * tool by name in the More grids and returns the intent it starts, and the attribute tests build
 * their screens from that intent.
 */
package com.calvalio.android.yunpu.home;

import android.content.Intent;
import android.widget.TextView;

import com.calvalio.android.yunpu.AppTestSupport;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.home.activity.AccountCancellationActivity;
import com.calvalio.android.yunpu.home.activity.CommodityAttributesActivity;
import com.calvalio.android.yunpu.home.activity.MembershipAttributeActivity;
import com.calvalio.android.yunpu.home.activity.MineKeFuActivity;
import com.calvalio.android.yunpu.login.activity.YSLLoginActivity;
import com.calvalio.android.yunpu.ui.activity.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.suke.widget.SwitchButton;

import static com.calvalio.android.yunpu.AppTestSupport.logIn;
import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest extends AppTestSupport {
    /** Signs in through the login screen and opens Home's "账户注销": the account is deleted and the login screen comes back. */
    @Test
    public void accountCancellationDeletesTheSignedInAccount() throws Exception {
        // Keeps the stored record so the test can later check that the accounts collection no
        // longer contains it.
        Map<String, Object> acc = s.put("accounts", record("UserAcount", "quitter", "UserPwd", "pw", "SM_Name", "要注销的店"));
        YSLLoginActivity login = logIn("quitter", "pw");
        // The login screen finishes on success, so Home is reached as this account.
        waitUntil(login::isFinishing);

        final AccountCancellationActivity a = Screens.fromHome("账户注销", AccountCancellationActivity.class);
        a.findViewById(R.id.tv_submit).performClick();
        // Submitting asks for confirmation in a SweetAlertDialog; the deletion is sent from its
        // confirm button.
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        waitUntil(() -> !s.records("accounts").contains(acc));
        // the reply (which starts the login screen) is handled after the stand-in has removed the account
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null
                && YSLLoginActivity.class.getName().equals(shadowOf(a).peekNextStartedActivity().getComponent().getClassName()));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(YSLLoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is started with the "exit" extra set to "exit".
        assertEquals("exit", next.getStringExtra("exit"));
    }

    /** From More: the goods and member switches load from the stand-in and a change is saved there. */
    @Test
    public void attributeScreensSaveTheSwitches() throws Exception {
        // Creates the two switch rows if they are absent and forces both on, so the isChecked
        // waits hold whatever earlier tests saved.
        if (stored(s, "switches", "SS_Code", "401") == null) s.put("switches", record("SS_Code", "401", "SS_Name", "商品简码", "SS_State", 1));
        if (stored(s, "switches", "SS_Code", "211") == null) s.put("switches", record("SS_Code", "211", "SS_Name", "是否必填手机号", "SS_State", 1));
        stored(s, "switches", "SS_Code", "401").put("SS_State", 1);
        stored(s, "switches", "SS_Code", "211").put("SS_State", 1);
        // The screen is built from the intent the 商品属性 tool starts, so it opens the same way as
        // from More.
        final CommodityAttributesActivity a = Robolectric.buildActivity(CommodityAttributesActivity.class, MoreNav.open("商品属性")).setup().get();
        final SwitchButton spjm = a.findViewById(R.id.cb_system_set_spjm);
        // The switch turns on only after the screen has loaded the stored state.
        waitUntil(spjm::isChecked);
        spjm.setChecked(false);
        // the switch takes its new state when its animation ends
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        a.findViewById(R.id.img_save).performClick();
        // The save is checked on the server, where code 401's SS_State becomes 0. String.valueOf
        // lets the check pass whether the value is stored as a number or as text.
        waitUntil(() -> "0".equals(String.valueOf(stored(s, "switches", "SS_Code", "401").get("SS_State"))));

        // The member screen works the same way, with code 211.
        final MembershipAttributeActivity m = Robolectric.buildActivity(MembershipAttributeActivity.class, MoreNav.open("会员属性")).setup().get();
        final SwitchButton tel = m.findViewById(R.id.cb_system_set_istel);
        waitUntil(tel::isChecked);
        tel.setChecked(false);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        m.findViewById(R.id.img_save).performClick();
        waitUntil(() -> "0".equals(String.valueOf(stored(s, "switches", "SS_Code", "211").get("SS_State"))));
    }

    /** Customer service as the renewal prompts open it: shows the number given and dials it. */
    @Test
    public void customerServiceDialsTheNumberGiven() {
        // The number arrives in the "phh" extra.
        Intent intent = new Intent().setClassName("com.calvalio.android.yunpu", MineKeFuActivity.class.getName()).putExtra("phh", "4001234567");
        MineKeFuActivity a = Robolectric.buildActivity(MineKeFuActivity.class, intent).setup().get();
        assertEquals("4001234567", ((TextView) a.findViewById(R.id.tv_kefu_phone)).getText().toString());
        a.findViewById(R.id.tv_kefu_call).performClick();
        // Tapping call starts ACTION_DIAL with a tel: URI, which opens the dialer without placing
        // the call.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getData().toString());

        MineKeFuActivity none = Robolectric.buildActivity(MineKeFuActivity.class).setup().get();
        // Without the extra there is no number, and the call button is disabled.
        assertFalse(none.findViewById(R.id.tv_kefu_call).isEnabled());
    }
}

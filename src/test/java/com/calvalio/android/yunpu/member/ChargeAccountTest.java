/*
 * Covers count-based charge accounts: paying from several accounts at once on
 * MemberChargePayActivity, the limits the count dialog enforces, and the immediate deduction on
 * MemberChargeManagementActivity. forMember starts both screens with the member's GID and card as
 * extras. Each screen loads the member's chargeaccounts records and opens a count dialog when a
 * row is clicked, and setNum types a count and confirms it. The tests read deductions from the
 * maps returned by s.put, so the server's changes show up on those same maps.
 */
package com.calvalio.android.yunpu.member;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.AppTestSupport;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.member.consume.activity.MemberChargeManagementActivity;
import com.calvalio.android.yunpu.member.consume.activity.MemberChargePayActivity;
import com.calvalio.android.yunpu.myview.JiciPaySuccessDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChargeAccountTest extends AppTestSupport {
    /**
     * Sets the component by package and class name, with no context needed; the screens read the
     * member from VIP_GID and VCH_Card.
     */
    private static Intent forMember(Class<?> screen, Map<String, Object> m) {
        return new Intent().setClassName("com.calvalio.android.yunpu", screen.getName())
                .putExtra("VIP_GID", (String) m.get("GID")).putExtra("VCH_Card", (String) m.get("VCH_Card"));
    }

    /**
     * Clicks the given row, takes the dialog it opened, enters the value and presses ok. It then
     * idles the main looper so the list refreshes, and returns the dialog so callers can check
     * that it stayed open.
     */
    private static Dialog setNum(ListView list, int row, String value) {
        shadowOfList(list, row);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_sum)).setText(value);
        d.findViewById(R.id.ok).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return d;
    }

    private static void shadowOfList(ListView list, int row) {
        org.robolectric.Shadows.shadowOf(list).performItemClick(row);
    }

    /** Count consumption: the counts set in the dialog are taken from each account. */
    @Test
    public void payTakesTheChosenCountsFromEachAccount() throws Exception {
        Map<String, Object> m = MemberData.member(s, "计次郑一", 0, "");
        Map<String, Object> wash = s.put("chargeaccounts", record("VCH_Card", m.get("VCH_Card"), "VIP_GID", m.get("GID"), "SG_Name", "洗车", "MCA_HowMany", 5, "RegularResiduals", 5));
        Map<String, Object> wax = s.put("chargeaccounts", record("VCH_Card", m.get("VCH_Card"), "VIP_GID", m.get("GID"), "SG_Name", "打蜡", "MCA_HowMany", 2, "RegularResiduals", 2));
        final MemberChargePayActivity a = Robolectric.buildActivity(MemberChargePayActivity.class, forMember(MemberChargePayActivity.class, m)).setup().get();
        final ListView list = a.findViewById(R.id.lv_charge_pay);
        waitUntil(() -> list.getAdapter().getCount() == 2);
        // Takes 3 of the 5 washes and 1 of the 2 waxes, so after paying the accounts should hold 5
        // − 3 = 2 and 2 − 1 = 1.
        setNum(list, 0, "3");
        setNum(list, 1, "1");
        // Row 0 already shows the chosen count before anything is submitted.
        assertEquals("本次3次", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_charge_account_num)).getText().toString());
        a.findViewById(R.id.tv_charge_pay_submit).performClick();
        waitUntil(() -> "消费成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2.0, MemberData.number(wash.get("MCA_HowMany")), 0.001);
        assertEquals(1.0, MemberData.number(wax.get("MCA_HowMany")), 0.001);
        Dialog paid = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof JiciPaySuccessDialog).findFirst().get();
        // The success dialog lists one row per account used, here 2.
        assertEquals(2, ((RecyclerView) paid.findViewById(R.id.rec)).getAdapter().getItemCount());
    }

    /** The dialog refuses more than is left, or more than a limit rule still allows. */
    @Test
    public void dialogRefusesMoreThanLeftOrThanTheRuleAllows() throws Exception {
        Map<String, Object> m = MemberData.member(s, "计次限次", 0, "");
        // MCA_HowMany is 4 while RegularResiduals is 1 under a once-a-day rule, so the two limits
        // can be hit separately.
        s.put("chargeaccounts", record("VCH_Card", m.get("VCH_Card"), "SG_Name", "按摩", "MCA_HowMany", 4, "RegularResiduals", 1, "WR_Name", "每日一次"));
        final MemberChargePayActivity a = Robolectric.buildActivity(MemberChargePayActivity.class, forMember(MemberChargePayActivity.class, m)).setup().get();
        final ListView list = a.findViewById(R.id.lv_charge_pay);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        Dialog d = setNum(list, 0, "5");
        // 5 is above both counts, so the remaining-count message shows and the dialog stays open.
        assertEquals("不能超过剩余次数！", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        d.findViewById(R.id.ok).performClick();
        ((EditText) d.findViewById(R.id.et_sum)).setText("2");
        d.findViewById(R.id.ok).performClick();
        // 2 is within the 4 left but above the 1 the rule still allows, so the rule message shows
        // instead.
        assertEquals("该服务消费数量已达每日一次上限！", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_charge_pay_submit).performClick();
        // No count was accepted, so submitting is refused.
        assertEquals("请选择消费的项目和次数", ShadowToast.getTextOfLatestToast());
    }

    /** The account screen takes the count right away (management constructor of the dialog). */
    @Test
    public void managementDeductsRightAway() throws Exception {
        Map<String, Object> m = MemberData.member(s, "计次核销", 0, "");
        // Starting from 3 and taking 2, the account should drop to 3 − 2 = 1, shown as 剩余1次.
        Map<String, Object> acc = s.put("chargeaccounts", record("VCH_Card", m.get("VCH_Card"), "SG_Name", "理发", "MCA_HowMany", 3));
        final MemberChargeManagementActivity a = Robolectric.buildActivity(MemberChargeManagementActivity.class, forMember(MemberChargeManagementActivity.class, m)).setup().get();
        final ListView list = a.findViewById(R.id.lv_charge_management);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        setNum(list, 0, "2");
        waitUntil(() -> "核销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1.0, MemberData.number(acc.get("MCA_HowMany")), 0.001);
        waitUntil(() -> "剩余1次".equals(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_charge_account_left)).getText().toString()));
    }
}

/*
 * Exercises the membership extension screen, opened with a member's GID. The open helper waits for
 * the member to load, and chooseType picks an entry from the extension-type dialog by position.
 * Each case submits, then checks the stored VIP_Overdue and the "delays" records. The cases are:
 * adding months with a chosen staff member, extending an expired member by days counted from
 * today, refusing a member with no expiry, and refusing a chosen date that is not later than the
 * old one.
 */
package com.calvalio.android.yunpu.member;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calvalio.android.yunpu.AppTestSupport;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.member.consume.activity.VipDelayActivity;
import com.calvalio.android.yunpu.utils.DateTimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class VipDelayTest extends AppTestSupport {
    /** Opened from the member detail with the member's GID; waits until the member has loaded. */
    private static VipDelayActivity open(Map<String, Object> m) throws Exception {
        Intent intent = new Intent().setClassName("com.calvalio.android.yunpu", VipDelayActivity.class.getName())
                .putExtra("VIP_GID", (String) m.get("GID"));
        final VipDelayActivity a = Robolectric.buildActivity(VipDelayActivity.class, intent).setup().get();
        // The name appears only after the member request returns, so callers get a screen whose
        // old expiry is already known.
        waitUntil(() -> m.get("VIP_Name").equals(((TextView) a.findViewById(R.id.tv_member_info_name)).getText().toString()));
        return a;
    }

    private static void chooseType(VipDelayActivity a, int which) {
        a.findViewById(R.id.tv_yqlx).performClick();
        // The latest dialog is the type list just opened; which is passed as both position and id.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, which, which);
    }

    @Test
    public void monthsAreAddedToTheOldDateWithTheStaffChosen() throws Exception {
        // Two staff are stored, and only the one with EM_TipDelay 1 is expected in the staff
        // dialog.
        s.put("staff", record("EM_Name", "延期员工", "EM_TipDelay", 1));
        s.put("staff", record("EM_Name", "不提成员工", "EM_TipDelay", 0));
        Map<String, Object> m = MemberData.member(s, "延期钱九", 0, "2030-01-31");
        final VipDelayActivity a = open(m);
        // Type 1 extends by months here, as the 2030-02-28 result below shows.
        chooseType(a, 1);
        ((EditText) a.findViewById(R.id.ed_extend_times)).setText("1");
        // the staff list loads on its own request: until it is in, a tap only says there is none
        android.app.AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
        // Each pass taps the staff field again, and the loop ends once a dialog other than the
        // type list has opened.
        waitUntil(() -> {
            a.findViewById(R.id.ll_staff).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != types;
        });
        // The staff member with EM_TipDelay 0 is left out, so one row remains.
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        a.findViewById(R.id.tv_delay_submit).performClick();
        waitUntil(a::isFinishing);
        // One month after 2030-01-31 lands on the last day of February, 2030-02-28, instead of
        // running into March.
        assertEquals("2030-02-28", m.get("VIP_Overdue"));
        // The newest delay record holds the chosen staff member and the expiry before the change.
        Map<String, Object> d = s.records("delays").get(s.records("delays").size() - 1);
        assertEquals("延期员工", d.get("EM_Name"));
        assertEquals("2030-01-31", d.get("MDR_OldOverdue"));
    }

    @Test
    public void expiredCountsFromTodayForeverNeedsNoDelayAndADateMustBeLater() throws Exception {
        // The expiry is in the past, so the 10 units of the default type are counted from today,
        // not from 2001-01-01.
        Map<String, Object> expired = MemberData.member(s, "过期会员", 0, "2001-01-01");
        VipDelayActivity a = open(expired);
        ((EditText) a.findViewById(R.id.ed_extend_times)).setText("10");
        a.findViewById(R.id.tv_delay_submit).performClick();
        // done is the effectively final copy that the lambda needs, because a is reassigned below.
        final VipDelayActivity done = a;
        waitUntil(done::isFinishing);
        assertEquals(DateTimeUtil.plusDay(10), expired.get("VIP_Overdue"));

        // An empty expiry means the member never expires; submitting only shows a toast that no
        // extension is needed.
        a = open(MemberData.member(s, "永久会员", 0, ""));
        a.findViewById(R.id.tv_delay_submit).performClick();
        assertEquals("该会员永久有效，无需延期", ShadowToast.getTextOfLatestToast());

        Map<String, Object> m = MemberData.member(s, "指定日期", 0, "2030-06-01");
        a = open(m);
        // Type 3 takes an explicit new date, which is set directly in tv_xdqsj.
        chooseType(a, 3);
        ((TextView) a.findViewById(R.id.tv_xdqsj)).setText("2030-05-01");
        // 2030-05-01 is earlier than the old 2030-06-01, so the screen refuses, stays open and
        // leaves the expiry unchanged.
        a.findViewById(R.id.tv_delay_submit).performClick();
        assertEquals("到期日期须晚于今天和原到期日", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals("2030-06-01", m.get("VIP_Overdue"));
    }
}

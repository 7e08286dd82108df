/*
 * Checks the member detail screen opened with a GID: the header fields, the four record tabs, the
 * recharge link and deletion. Records are put into the shared store for this member and for one
 * other member. Each tab is then clicked, and its list is expected to hold exactly this member's
 * one row, formatted as the table gives.
 */
package com.calvalio.android.yunpu.member;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.AppTestSupport;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.member.consume.activity.MemberRechargeActivity;
import com.calvalio.android.yunpu.member.manager.activity.VipBaseMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipDetailTest extends AppTestSupport {
    private static VipBaseMessage open(Map<String, Object> m) {
        Intent intent = new Intent().putExtra("VIP_GID", (String) m.get("GID"));
        return Robolectric.buildActivity(VipBaseMessage.class, intent.setClassName("com.calvalio.android.yunpu", VipBaseMessage.class.getName())).setup().get();
    }

    private static String text(VipBaseMessage a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The four tabs list this member's fast and goods orders, recharges and count recharges. */
    @Test
    public void showsTheMemberAndEachRecordTab() throws Exception {
        // A balance of 88.5 and an expiry of 2031-05-01 are expected back as 88.50 and the same
        // date.
        Map<String, Object> m = MemberData.member(s, "详情王五", 88.5, "2031-05-01");
        Object gid = m.get("GID");
        s.put("orders", record("VIP_GID", gid, "CO_TypeCode", "KSXF", "CO_OrderCode", "KS001", "CO_TotalPrice", 12, "CO_UpdateTime", "2024-01-02 10:00:00"));
        s.put("orders", record("VIP_GID", gid, "CO_TypeCode", "SPXF", "CO_OrderCode", "SP001", "CO_TotalPrice", 30, "CO_UpdateTime", "2024-01-03 10:00:00"));
        // This order belongs to another GID; the fast tab still showing one row shows that the
        // list is filtered by member.
        s.put("orders", record("VIP_GID", "someone-else", "CO_TypeCode", "KSXF", "CO_OrderCode", "KS999", "CO_TotalPrice", 1, "CO_UpdateTime", "2024-01-02 11:00:00"));
        s.put("recharges", record("VIP_GID", gid, "MR_Order", "CZ001", "MR_Amount", 100, "MR_GivenAmount", 10, "MR_PrepaidTime", "2024-01-04 09:00:00"));
        s.put("timesrecharges", record("VIP_GID", gid, "MC_OrderCode", "CC001", "SG_Name", "洗车", "MC_Number", 5, "MC_AmountDis", 50, "MC_ChargeTime", "2024-01-05 09:00:00"));

        final VipBaseMessage a = open(m);
        waitUntil(() -> "详情王五".equals(text(a, R.id.tv_member_info_name)));
        assertEquals("88.50", text(a, R.id.tv_member_info_balance));
        assertEquals("2031-05-01", text(a, R.id.tv_member_info_overdue));
        // Each row holds the tab's view id name, the list's view id name, the expected order code
        // and the expected money text: a recharge adds its gift in brackets, and a count recharge
        // shows name, count and amount.
        String[][] tabs = {
                {"tv_record_fast", "lv_fast_consume_record", "KS001", "12.00"},
                {"tv_record_goods", "lv_goods_consume_record", "SP001", "30.00"},
                {"tv_record_recharge", "lv_recharge_record", "CZ001", "100.00（赠10.00）"},
                {"tv_record_times", "lv_recharge_times_record", "CC001", "洗车 5次 50.00"},
        };
        for (final String[] tab : tabs) {
            // View ids are resolved from their names at run time, so the table can hold plain
            // strings.
            a.findViewById(a.getResources().getIdentifier(tab[0], "id", a.getPackageName())).performClick();
            final ListView list = a.findViewById(a.getResources().getIdentifier(tab[1], "id", a.getPackageName()));
            // Each list loads on its own request, so the test waits for its single row.
            waitUntil(() -> list.getAdapter().getCount() == 1);
            // getView builds the row as the adapter would, so its code and money views can be
            // read.
            android.view.View row = list.getAdapter().getView(0, null, list);
            assertEquals(tab[2], ((TextView) row.findViewById(R.id.tv_record_code)).getText().toString());
            assertEquals(tab[3], ((TextView) row.findViewById(R.id.tv_record_money)).getText().toString());
        }

        // The recharge link passes the member's card as VCH_Card, the extra that
        // MemberRechargeTest's open sets.
        a.findViewById(R.id.tv_vip_recharge).performClick();
        Intent recharge = shadowOf(a).getNextStartedActivity();
        assertEquals(MemberRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(m.get("VCH_Card"), recharge.getStringExtra("VCH_Card"));
    }

    @Test
    public void deleteAsksFirstThenRemovesTheMember() throws Exception {
        Map<String, Object> m = MemberData.member(s, "详情删除", 0, "");
        final VipBaseMessage a = open(m);
        waitUntil(() -> "详情删除".equals(text(a, R.id.tv_member_info_name)));
        a.findViewById(R.id.tv_vip_delete).performClick();
        // Delete first shows a confirm dialog, and only its ok button removes the member.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitUntil(a::isFinishing);
        // stored returns null once no member with this GID remains.
        assertNull(stored(s, "members", "GID", (String) m.get("GID")));
    }
}

/*
 * Exercises the recharge-record, times-recharge-record and one-key refuelling (YJJY) record
 * screens against records seeded in the shared StubServer. The setup seeds two members, two of
 * today's recharges plus one dated in 2020, and two of today's times-recharges. The old recharge
 * never shows, so the lists and totals cover only the day's records. The screens load
 * asynchronously, so the tests wait on list sizes before comparing the totals they compute. Filter
 * screens are started with the Intent the record screen sent, and their result is handed back with
 * receiveResult, as the system would return it.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.member.consume.activity.MemberRechargeActivity;
import com.calvalio.android.yunpu.statistics.account.activity.RechargeScreenActivity;
import com.calvalio.android.yunpu.statistics.account.activity.TimesRechargeDetailActivity;
import com.calvalio.android.yunpu.statistics.account.activity.TimesRechargeScreenActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodsOrderDetailActivity;
import com.calvalio.android.yunpu.utils.DateTimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import static com.calvalio.android.yunpu.AppTestSupport.home;
import static com.calvalio.android.yunpu.AppTestSupport.logIn;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.next;
import static com.calvalio.android.yunpu.ui.activity.Screens.signedIn;
import static com.calvalio.android.yunpu.ui.activity.Screens.type;
import static com.calvalio.android.yunpu.ui.activity.SettingsSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recharge, times-recharge and one-key refuelling records: the day's records and the totals the stand-in sums. */
@RunWith(RobolectricTestRunner.class)
public class RechargeReportsTest extends SettingsSupport {
    /**
     * Set before every test and prefixed to the seeded times so those records fall on the current
     * day.
     */
    private static String today;

    @Before
    public void records() {
        today = DateTimeUtil.getNowDate();
        // "orders" is emptied too, so the YJJY test sees only the orders it puts there.
        clear("recharges", "timesrecharges", "members", "orders");
        s.put("members", record("GID", "m-1", "VIP_Name", "张三", "VCH_Card", "8001", "MA_AvailableBalance", 150));
        s.put("members", record("GID", "m-2", "VIP_Name", "李四", "VCH_Card", "8002", "MA_AvailableBalance", 10));
        // Today's two recharges give 100 + 50 = 150.00 in amounts and 20 + 0 = 20.00 in gifts;
        // r-0's 999 is excluded by its date.
        s.put("recharges", record("GID", "r-1", "VIP_GID", "m-1", "VIP_Name", "张三", "VCH_Card", "8001", "MR_Order", "CZ1",
                "MR_PrepaidTime", today + " 09:00:00", "MR_Amount", 100, "MR_GivenAmount", 20, "MR_Total", 120, "MR_Way", "现金"));
        s.put("recharges", record("GID", "r-2", "VIP_GID", "m-2", "VIP_Name", "李四", "VCH_Card", "8002", "MR_Order", "CZ2",
                "MR_PrepaidTime", today + " 10:00:00", "MR_Amount", 50, "MR_GivenAmount", 0, "MR_Total", 50, "MR_Way", "微信记账"));
        s.put("recharges", record("GID", "r-0", "VIP_GID", "m-1", "MR_Order", "CZ0", "MR_PrepaidTime", "2020-01-01 10:00:00",
                "MR_Amount", 999, "MR_GivenAmount", 1, "MR_Total", 1000, "MR_Way", "现金"));
        // t-1 carries one service in ServiceList, which becomes the single row of its detail
        // screen; t-2 carries none.
        s.put("timesrecharges", record("GID", "t-1", "MC_OrderCode", "CC1", "MC_ChargeTime", today + " 09:30:00", "MC_AmountDis", 90,
                "MC_Number", 10, "MC_Way", "现金", "MC_Creator", "小王", "SG_Name", "洗车", "VIP_Name", "张三", "VCH_Card", "8001",
                "ServiceList", Collections.singletonList(record("PM_Name", "洗车", "PM_Number", 10, "PM_UnitPrice", 10, "DiscountPrice", 90))));
        s.put("timesrecharges", record("GID", "t-2", "MC_OrderCode", "CC2", "MC_ChargeTime", today + " 11:00:00", "MC_AmountDis", 40,
                "MC_Number", 5, "MC_Way", "余额", "MC_Creator", "小李", "SG_Name", "打蜡", "VIP_Name", "李四", "VCH_Card", "8002"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns -1 until an adapter is set, so a wait for a real count cannot pass before the screen
     * has loaded.
     */
    private static int groups(Activity a) {
        ExpandableListView list = a.findViewById(R.id.listview);
        return list.getExpandableListAdapter() == null ? -1 : list.getExpandableListAdapter().getGroupCount();
    }

    /**
     * Same -1 convention as groups, for RecyclerView item counts.
     */
    private static int rows(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Builds a bare view whose tag holds a row position; cClick is handed this view in place of a
     * tapped row.
     */
    private static View tagged(Activity a, int position) {
        View v = new View(a);
        v.setTag(position);
        return v;
    }

    @Test
    public void rechargeRecordsShowTodaysRechargesWithTheirTotals() throws Exception {
        final RechargeMoneryActivity a = fromHome("充值记录", RechargeMoneryActivity.class);
        // Two groups means only today's r-1 and r-2 are listed.
        waitUntil(() -> groups(a) == 2);
        assertEquals("150.00", text(a, R.id.tv_recharge_count_money));
        assertEquals("20.00", text(a, R.id.tv_member_give_count_money));
    }

    /** Recharges the member with this card on the member recharge screen. */
    private static void recharge(String card, String name, String amount) throws Exception {
        // Opens the member recharge screen with the card in the "VCH_Card" extra, then waits until
        // the member's name shows, which means the member has been loaded.
        MemberRechargeActivity m = Robolectric.buildActivity(MemberRechargeActivity.class, new Intent().putExtra("VCH_Card", card)).setup().get();
        waitUntil(() -> name.equals(text(m, R.id.tv_member_info_name)));
        type(m, R.id.et_recharge_money, amount);
        // The count is taken just before confirming, so the wait below detects exactly this
        // recharge's record.
        int before = s.records("recharges").size();
        m.findViewById(R.id.btn_recharge_confirm).performClick();
        waitUntil(() -> s.records("recharges").size() > before);
    }

    @Test
    public void rechargeRecordsKeepToTheAmountRangeFiltered() throws Exception {
        // Only the two recharges made through the screen exist here; signedIn stores the "LG" user
        // that the screens read.
        clear("recharges");
        signedIn();
        recharge("8002", "李四", "50");
        recharge("8001", "张三", "100");
        final RechargeMoneryActivity a = fromHome("充值记录", RechargeMoneryActivity.class);
        waitUntil(() -> groups(a) == 2);
        a.findViewById(R.id.tv_sx).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        RechargeScreenActivity screen = Robolectric.buildActivity(RechargeScreenActivity.class, open).setup().get();
        // A range of 60 to 200 drops the 50 recharge and keeps the 100 one, giving one group and a
        // total of 100.00.
        type(screen, R.id.et_consume_dayu, "60");
        type(screen, R.id.et_consume_xiaoyu, "200");
        screen.findViewById(R.id.tv_report_screen_confirm).performClick();
        // Passes the filter screen's result code and Intent back to the record screen, as if
        // startActivityForResult had returned.
        shadowOf(a).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        waitUntil(() -> groups(a) == 1);
        assertEquals("100.00", text(a, R.id.tv_recharge_count_money));
    }

    @Test
    public void undoingARechargeTakesItOffTheMembersBalance() throws Exception {
        // The flag is static and shared across tests, so it is reset explicitly.
        MyApplication.IS_CANCEL_ORDER = false;
        final RechargeMoneryActivity a = fromHome("充值记录", RechargeMoneryActivity.class);
        waitUntil(() -> groups(a) == 2);
        // Row 0 is 张三's recharge of 100 plus 20 given, so 150 − 120 leaves 30 and the records drop
        // from three to two.
        a.cClick(tagged(a, 0));
        waitUntil(() -> s.records("recharges").size() == 2);
        assertEquals(30.0, ((Number) s.records("members").get(0).get("MA_AvailableBalance")).doubleValue(), 0.001);
    }

    @Test
    public void rightAfterSignInUndoingARechargeAsksForThePassword() throws Exception {
        // Seeds an enabled 撤单密码 switch and an account to sign in as.
        s.put("switches", record("SS_Code", "215", "SS_Name", "撤单密码", "SS_State", 1, "SS_Value", "8888"));
        s.put("accounts", record("UserAcount", "undoer", "UserPwd", "pw"));
        MyApplication.IS_CANCEL_ORDER = false;
        home(logIn("undoer", "pw"));
        try {
            final RechargeMoneryActivity a = fromHome("充值记录", RechargeMoneryActivity.class);
            waitUntil(() -> groups(a) == 2);
            a.cClick(tagged(a, 0));
            // Instead of undoing the recharge, a dialog with a password field appears, and all
            // three recharges stay.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.et_input_dialog_password));
            assertEquals(3, s.records("recharges").size());
        } finally {
            // Removes the switch and resets the flag even on failure, so other tests in the shared
            // store are unaffected.
            s.records("switches").clear();
            MyApplication.IS_CANCEL_ORDER = false;
        }
    }

    @Test
    public void undoingARechargeAlreadySpentIsRefused() throws Exception {
        MyApplication.IS_CANCEL_ORDER = false;
        final RechargeMoneryActivity a = fromHome("充值记录", RechargeMoneryActivity.class);
        waitUntil(() -> groups(a) == 2);
        // 李四 has 10 left of a 50 recharge
        a.cClick(tagged(a, 1));
        // Taking 50 off a balance of 10 is refused with a low-balance toast, and no record is
        // removed.
        waitUntil(() -> "余额不足".equals(toast()));
        assertEquals(3, s.records("recharges").size());
    }

    @Test
    public void timesRechargeRecordsShowTodaysChargesAndOpenTheirServices() throws Exception {
        final RechargeTimesActivity a = fromHome("充次记录", RechargeTimesActivity.class);
        waitUntil(() -> rows(a, R.id.recycler_view_f_r_t) == 2);
        // The two charges give 90 + 40 = 130.00.
        assertEquals("130.00", text(a, R.id.tv_recharge_times_money));
        // Row 0 opens the detail for CC1, whose one ServiceList entry gives the single detail row.
        a.itemClick(0);
        TimesRechargeDetailActivity d = next(a, TimesRechargeDetailActivity.class);
        assertEquals("CC1", text(d, R.id.tv_order_code));
        assertEquals(1, rows(d, R.id.recycler_view));
    }

    @Test
    public void timesRechargeFilterKeepsOneServiceAndIsRememberedNextTime() throws Exception {
        final RechargeTimesActivity a = fromHome("充次记录", RechargeTimesActivity.class);
        waitUntil(() -> rows(a, R.id.recycler_view_f_r_t) == 2);
        a.findViewById(R.id.tv_sx).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        TimesRechargeScreenActivity screen = Robolectric.buildActivity(TimesRechargeScreenActivity.class, open).setup().get();
        ((EditText) screen.findViewById(R.id.et_search_by_service)).setText("打蜡");
        screen.findViewById(R.id.tv_report_screen_confirm).performClick();
        ShadowActivity result = shadowOf(screen);
        // The filter screen reports its choice with result code 666.
        assertEquals(666, result.getResultCode());
        shadowOf(a).receiveResult(open, result.getResultCode(), result.getResultIntent());
        waitUntil(() -> rows(a, R.id.recycler_view_f_r_t) == 1);
        // 40.00 is t-2's MC_AmountDis alone.
        assertEquals("40.00", text(a, R.id.tv_recharge_times_money));
        // A fresh filter screen shows 打蜡 again, which proves the choice was kept; the clean button
        // is tapped at the end.
        TimesRechargeScreenActivity again = Robolectric.buildActivity(TimesRechargeScreenActivity.class, open).setup().get();
        assertEquals("打蜡", ((EditText) again.findViewById(R.id.et_search_by_service)).getText().toString());
        again.findViewById(R.id.btn_report_screen_clean).performClick();
    }

    @Test
    public void oneKeyRefuellingRecordsShowTodaysOrdersAndTheirTotals() throws Exception {
        // The two YJJY orders sum to 200 + 100 = 300.00 spent and 190 + 95 = 285.00 received; the
        // SPXF order is another type and is left out.
        s.put("orders", record("CO_TypeCode", "YJJY", "CO_OrderCode", "Y1", "CO_UpdateTime", today + " 08:00:00", "CO_Monetary", 200, "CO_TotalPrice", 190));
        s.put("orders", record("CO_TypeCode", "YJJY", "CO_OrderCode", "Y2", "CO_UpdateTime", today + " 09:00:00", "CO_Monetary", 100, "CO_TotalPrice", 95));
        s.put("orders", record("CO_TypeCode", "SPXF", "CO_OrderCode", "A1", "CO_UpdateTime", today + " 09:00:00", "CO_Monetary", 50, "CO_TotalPrice", 50));
        final YjjyReportActivity a = fromHome("一键加油记录", YjjyReportActivity.class);
        // Waits for the second total as well as the rows, since the totals may be filled in after
        // the list.
        waitUntil(() -> rows(a, R.id.recycler_view) == 2 && !text(a, R.id.tv_report_total_second).isEmpty());
        assertEquals("消费金额：300.00", text(a, R.id.tv_report_total_first));
        assertEquals("实收：285.00", text(a, R.id.tv_report_total_second));
        // Tapping a row starts the order detail screen with the "type" extra set to "YJJY"; the
        // test checks the recorded Intent without starting it.
        a.itemClick(1);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("YJJY", detail.getStringExtra("type"));
    }
}

/*
 * Drives the 员工分析 screen against records seeded for each test, and checks the commission record
 * list, the per-employee achievement list and the detail screens their rows open. @Before seeds
 * four commission records, three dated today and one dated 2000, and each test then adds the
 * recharges, orders, members or staff it needs before it opens a tab. open passes a page index of
 * the vp_account pager to fromHome; these tests use page 0 for the record list and page 2 for the
 * achievement list. Each fragment's view comes from loaded, and its cells are read through row and
 * text.
 */
package com.calvalio.android.yunpu.analysis;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.activity.StaffAchievementReportDetailActivity;
import com.calvalio.android.yunpu.analysis.activity.StaffAchievementReportFragment;
import com.calvalio.android.yunpu.analysis.activity.StaffCommissionRecordFragment;
import com.calvalio.android.yunpu.analysis.activity.StaffHomeAnalysisActivity;
import com.calvalio.android.yunpu.goods.Screens;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.member.manager.activity.AddMemberActivity;
import com.calvalio.android.yunpu.ui.activity.SummaryActivity;
import com.calvalio.android.yunpu.statistics.staff.activity.StaffRebateDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import static com.calvalio.android.yunpu.AppTestSupport.home;
import static com.calvalio.android.yunpu.AppTestSupport.logIn;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.fromHome;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.loaded;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.row;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.text;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.today;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 员工分析: commission records, commission totals per employee and each employee's business. */
@RunWith(RobolectricTestRunner.class)
public class StaffAnalysisTest extends AnalysisSupport {
    @Before
    public void store() throws Exception {
        // Two records for e1, at 10:00 and 11:00 today. The 11:00 one, with a consumption amount
        // of 200, is the row the first test opens at position 1.
        s.put("commissions", record("EM_GID", "e1", "EM_Name", "小王", "DM_GID", "d1", "DM_Name", "前厅", "SC_Type", "50",
                "SC_TipMoney", 5, "SC_ConsumptionAmount", 100, "SC_UpdateTime", today("10:00:00")));
        s.put("commissions", record("EM_GID", "e1", "EM_Name", "小王", "DM_GID", "d1", "DM_Name", "前厅", "SC_Type", "20",
                "SC_TipMoney", 2, "SC_ConsumptionAmount", 200, "SC_UpdateTime", today("11:00:00")));
        // One record for e2 at 12:00 today, the last of today's three, expected at position 2.
        s.put("commissions", record("EM_GID", "e2", "EM_Name", "小李", "DM_GID", "d2", "DM_Name", "后厨", "SC_Type", "50",
                "SC_TipMoney", 3, "SC_ConsumptionAmount", 60, "SC_UpdateTime", today("12:00:00")));
        // Dated 2000, so it falls outside today and its tip of 9 must stay out of the record tab.
        // The expected total is 5 + 2 + 3 = 10, not 19. This record also has no department fields.
        s.put("commissions", record("EM_GID", "e2", "EM_Name", "小李", "SC_Type", "50", "SC_TipMoney", 9,
                "SC_UpdateTime", "2000-01-01 12:00:00"));
    }

    /**
     * Opens 员工分析 from Home on the given page of the vp_account pager.
     */
    private static StaffHomeAnalysisActivity open(int tab) {
        return fromHome("员工分析", StaffHomeAnalysisActivity.class, R.id.vp_account, tab);
    }

    @Test
    public void recordTabListsTodaysCommissionsAndARowOpensItsDetail() throws Exception {
        StaffHomeAnalysisActivity home = open(0);
        View v = loaded(home, StaffCommissionRecordFragment.class);
        // 5 + 2 + 3 from today's tips; counting the record dated 2000 would give 19.0.
        assertEquals("10.0", text(v, R.id.tv_title_first_value));
        // Only today's three records are listed, and 小李's 12:00 record is expected at position 2.
        assertEquals(3, ((ListView) v.findViewById(R.id.list_view)).getAdapter().getCount());
        assertEquals("小李", row(v, 2, R.id.tv_name));
        ((ListView) v.findViewById(R.id.list_view)).performItemClick(null, 1, 1);
        Intent detail = shadowOf(home).getNextStartedActivity();
        StaffRebateDetailActivity d = Robolectric.buildActivity(StaffRebateDetailActivity.class, detail).setup().get();
        assertEquals("提成类型：充值", ((TextView) d.findViewById(R.id.tv_tclx)).getText().toString());
        assertEquals("消费金额：200.00", ((TextView) d.findViewById(R.id.tv_xfje)).getText().toString());
    }

    @Test
    public void achievementTabSumsEachEmployeesBusinessAndARowOpensItsDetail() throws Exception {
        // 小王's recharge of 200 and his SPXF order of 100 below make up the 300.00 expected on his
        // row.
        s.put("recharges", record("VIP_GID", "v1", "MR_Amount", 200, "MR_PrepaidTime", today("09:00:00"),
                "EM_GID", "e1", "EM_Name", "小王", "DM_Name", "前厅"));
        s.put("orders", record("VIP_GID", "v1", "CO_TotalPrice", 100, "CO_TypeCode", "SPXF", "CO_UpdateTime", today("09:30:00"),
                "EMList", Collections.singletonList(record("EM_GID", "e1", "EM_Name", "小王", "DM_Name", "前厅"))));
        // A KSXF order with no VIP_GID and no EMList, so no employee's row takes it.
        s.put("orders", record("CO_TotalPrice", 40, "CO_TypeCode", "KSXF", "CO_UpdateTime", today("09:40:00")));
        // Another 小王 order, of 70, carrying CO_UndoType "0". The expected 300.00 leaves it out;
        // counting it would give 370.00.
        s.put("orders", record("VIP_GID", "v1", "CO_TotalPrice", 70, "CO_TypeCode", "SPXF", "CO_UpdateTime", today("09:50:00"), "CO_UndoType", "0",
                "EMList", Collections.singletonList(record("EM_GID", "e1", "EM_Name", "小王", "DM_Name", "前厅"))));
        // A member opened by 小李 (e2). It is the single card his detail counts in tv_sksl.
        s.put("members", record("VIP_Card", "8001", "VIP_CreateTime", today("08:00:00"), "EM_GID", "e2", "EM_Name", "小李"));
        StaffHomeAnalysisActivity home = open(2);
        View v = loaded(home, StaffAchievementReportFragment.class);
        // Two employees are expected: 小李 at position 0 and 小王 at position 1.
        assertEquals(2, ((ListView) v.findViewById(R.id.list_view)).getAdapter().getCount());
        assertEquals("小王", row(v, 1, R.id.tv_name));
        assertEquals("300.00", row(v, 1, R.id.tv_discount_money));
        ((ListView) v.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        Intent detail = shadowOf(home).getNextStartedActivity();
        StaffAchievementReportDetailActivity d = Robolectric.buildActivity(StaffAchievementReportDetailActivity.class, detail).setup().get();
        assertEquals("小李", ((TextView) d.findViewById(R.id.tv_ygxm)).getText().toString());
        assertEquals("1.0", ((TextView) d.findViewById(R.id.tv_sksl)).getText().toString());
    }

    /**
     * Two members added on 新增会员 by a shop that has a recharge, each with 小吴 as 开卡人: 员工业绩 (of the
     * signed-in shop) counts two 开卡 and 综合统计's 会员 tab two members.
     */
    @Test
    public void membersAddedWithTheirStaffCountAsOpenedCards() throws Exception {
        // A login account bound to shop-1. It signs in before the data below is added, so the
        // report is read for that shop.
        s.put("accounts", record("UserAcount", "opener", "UserPwd", "pw", "ShopID", "shop-1"));
        home(logIn("opener", "pw"));
        // The shop's recharge, tied to shop-1 through SM_GID.
        s.put("recharges", record("VIP_GID", "v0", "MR_Amount", 80, "MR_PrepaidTime", today("08:00:00"), "SM_GID", "shop-1"));
        s.put("staff", record("GID", "e8", "EM_Name", "小吴", "DM_Name", "前厅"));
        // The list handed back as the staff picker's result: one EmplistBean that holds only the
        // GID e8 of the staff record above.
        ArrayList<ReportMessageBean.DataBean.EmplistBean> staff = new ArrayList<>();
        staff.add(new ReportMessageBean.DataBean.EmplistBean());
        staff.get(0).setGID("e8");
        // Each pass adds one member, 8801 and then 8802, with 小吴 as staff, so the opened-card
        // count ends at two.
        for (String card : new String[]{"8801", "8802"}) {
            AddMemberActivity add = Robolectric.buildActivity(AddMemberActivity.class).setup().get();
            ((EditText) add.findViewById(R.id.et_add_member_card)).setText(card);
            add.findViewById(R.id.tv_add_member_staff).performClick();
            // Answers the request that the staff click started, using request code 1002 and the
            // list under "staff", as if 小吴 had been picked.
            shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 1002, new Intent().putExtra("staff", staff));
            add.findViewById(R.id.tv_add_member_save).performClick();
            // A save is complete once the screen finishes, so the next member is not started
            // before then.
            waitUntil(add::isFinishing);
        }
        StaffHomeAnalysisActivity home = open(2);
        View v = loaded(home, StaffAchievementReportFragment.class);
        // 小吴 is expected first in the achievement list.
        assertEquals("小吴", row(v, 0, R.id.tv_name));
        ((ListView) v.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        StaffAchievementReportDetailActivity d = Robolectric.buildActivity(StaffAchievementReportDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Both members were saved with e8, so 小吴's opened-card count is 2.0.
        assertEquals("2.0", ((TextView) d.findViewById(R.id.tv_sksl)).getText().toString());
        SummaryActivity sum = Robolectric.buildActivity(SummaryActivity.class).setup().get();
        // The 会员 entry of 综合统计. Its list is expected to hold a single row ending in 2人, for the
        // two new members.
        sum.findViewById(R.id.rl_vip_summary).performClick();
        RecyclerView members = sum.findViewById(R.id.recycler_consume_summary);
        waitUntil(() -> members.getAdapter().getItemCount() == 1
                && ((TextView) com.calvalio.android.yunpu.ui.activity.Screens.row(members, 0)).getText().toString().endsWith("2人"));
    }

    /** A 充次 paid with its staff counts in their business beside the shop's checkout orders. */
    @Test
    public void aTimesRechargeCountsForItsStaff() throws Exception {
        // A member with card 9009. The payments below pass this card together with staff e9.
        s.put("members", record("GID", "v9", "VCH_Card", "9009", "VIP_Name", "小周", "MA_AvailableBalance", 0));
        s.put("staff", record("GID", "e9", "EM_Name", "小周员", "DM_Name", "前厅"));
        // A goods item at 30 each; the returned value identifies it to the payments below.
        String wash = Screens.addGoods(s, "精洗SA", "SA-01", "30", "10", "10");
        // One unit is paid as SPXF, then two as HYCC, both with e9. That gives 30 + 2 × 30 = 90.00
        // for 小周员, which holds only if the 充次 is counted.
        Screens.pay(s, wash, "9009", "小周", 1, "SPXF", "e9");
        Screens.pay(s, wash, "9009", "小周", 2, "HYCC", "e9");
        View v = loaded(open(2), StaffAchievementReportFragment.class);
        // Checked through waitUntil, so the row only has to reach 90.00 after the list has loaded.
        waitUntil(() -> "90.00".equals(row(v, 0, R.id.tv_discount_money)));
    }
}

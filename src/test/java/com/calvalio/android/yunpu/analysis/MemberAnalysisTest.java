/*
 * Checks the four tabs of the member analysis page against member records and histories put with
 * s.put or made through Screens.pay and consumeTimes. The tabs are 0 recharges, 1 consumption, 2
 * times recharged and 3 times used. Each test opens MemberAnalysisNewActivity at a tab through
 * open, waits with loaded for the tab's fragment, and reads totals by id and the top list by row.
 */
package com.calvalio.android.yunpu.analysis;

import android.view.View;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.activity.MemberAnalysisNewActivity;
import com.calvalio.android.yunpu.analysis.fragment.MemFxChargeFragment;
import com.calvalio.android.yunpu.analysis.fragment.MemFxConsumeFragment;
import com.calvalio.android.yunpu.analysis.fragment.MemFxRechargeFragment;
import com.calvalio.android.yunpu.analysis.fragment.MemFxWouldFragment;
import com.calvalio.android.yunpu.goods.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.calvalio.android.yunpu.AppTestSupport.consumeTimes;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.fromHome;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.loaded;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.row;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.text;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.today;
import static org.junit.Assert.assertEquals;

/** 会员分析: the top members of recharges, spending, times bought and times used. */
@RunWith(RobolectricTestRunner.class)
public class MemberAnalysisTest extends AnalysisSupport {
    @Before
    public void store() throws Exception {
        // Two members shared by every test, 小张 with card 9001 and 小赵 with card 9002. Their ids v1
        // and v2 are what the later records point at.
        s.put("members", record("GID", "v1", "VIP_Name", "小张", "VCH_Card", "9001", "MA_AvailableBalance", 120));
        s.put("members", record("GID", "v2", "VIP_Name", "小赵", "VCH_Card", "9002", "MA_AvailableBalance", 30));
    }

    private static MemberAnalysisNewActivity open(int tab) {
        return fromHome("会员分析", MemberAnalysisNewActivity.class, R.id.vp_member_analysis, tab);
    }

    @Test
    public void eachTabListsTheTopMembers() throws Exception {
        // 小赵's recharge of 50 is put first, yet 小张's 200 heads the list, so the recharge tab
        // orders by amount. 小张's order of 80 makes him the only consumer.
        s.put("recharges", record("VIP_GID", "v2", "VIP_Name", "小赵", "MR_Amount", 50, "MR_PrepaidTime", today("09:00:00")));
        s.put("recharges", record("VIP_GID", "v1", "VIP_Name", "小张", "MR_Amount", 200, "MR_PrepaidTime", today("10:00:00")));
        s.put("orders", record("VIP_GID", "v1", "VIP_Name", "小张", "CO_TotalPrice", 80, "CO_UpdateTime", today("09:00:00")));
        View v = loaded(open(0), MemFxRechargeFragment.class);
        assertEquals("小张", row(v, 0, R.id.tv_item_member_name));
        assertEquals("小赵", row(v, 1, R.id.tv_item_member_name));
        assertEquals("小张", row(loaded(open(1), MemFxConsumeFragment.class), 0, R.id.tv_item_member_name));
    }

    /** A member's 充次 paid at the pay screen counts under 充次, not 消费. */
    @Test
    public void aTimesRechargeIsNoConsume() throws Exception {
        // One normal purchase of 精洗MA, priced 30, gives 30 in consumption. The two bought with
        // HYCC give 60 = 2 × 30 under 充次 and add nothing to consumption.
        String wash = Screens.addGoods(s, "精洗MA", "MA-01", "30", "10", "10");
        Screens.pay(s, wash, "9001", "小张", 1);
        Screens.pay(s, wash, "9001", "小张", 2, "HYCC");
        View v = loaded(open(1), MemFxConsumeFragment.class);
        waitUntil(() -> "30".equals(text(v, R.id.tv_total_consume)));
        View c = loaded(open(2), MemFxChargeFragment.class);
        waitUntil(() -> "60".equals(text(c, R.id.tv_total_cc)));
    }

    /** The top list counts the times bought, not the money paid for them. */
    @Test
    public void chargeTabShowsTimesBoughtAndTimesLeft() throws Exception {
        // Today's and the total 充次 both read 400 = 300 + 100 in money. The unused 7 comes from
        // v2's MCA_HowMany. 小张 leads with 20 times against 小赵's 10, even though he paid less.
        s.put("timesrecharges", record("VIP_GID", "v2", "VIP_Name", "小赵", "MC_Number", 10, "MC_AmountDis", 300, "MC_ChargeTime", today("09:00:00")));
        s.put("timesrecharges", record("VIP_GID", "v1", "VIP_Name", "小张", "MC_Number", 20, "MC_AmountDis", 100, "MC_ChargeTime", today("10:00:00")));
        s.put("chargeaccounts", record("VIP_GID", "v2", "MCA_HowMany", 7));
        View v = loaded(open(2), MemFxChargeFragment.class);
        assertEquals("400", text(v, R.id.tv_today_cc));
        assertEquals("400", text(v, R.id.tv_total_cc));
        assertEquals("7", text(v, R.id.tv_dontuse_cc));
        assertEquals("小张", row(v, 0, R.id.tv_item_member_name));
        assertEquals("20.00次", row(v, 0, R.id.tv_item_consume_money));
    }

    /** Times consumed on the member page: the times used in the chosen days and the top members. */
    @Test
    public void wouldTabShowsTimesUsedAndTheAveragePerUse() throws Exception {
        s.put("chargeaccounts", record("VCH_Card", "9001", "VIP_GID", "v1", "SG_Name", "洗车", "MCA_HowMany", 5));
        s.put("chargeaccounts", record("VCH_Card", "9002", "VIP_GID", "v2", "SG_Name", "洗车", "MCA_HowMany", 5));
        // Times used, 2 by 小张 and 1 by 小赵, give a total of 3 and an average of 1.5 = 3 / 2, with
        // 小张 first.
        consumeTimes("v1", "2");
        consumeTimes("v2", "1");
        View v = loaded(open(3), MemFxWouldFragment.class);
        assertEquals("3", text(v, R.id.tv_total_jc));
        assertEquals("1.5", text(v, R.id.tv_average_jc));
        assertEquals("小张", row(v, 0, R.id.tv_item_member_name));
    }
}

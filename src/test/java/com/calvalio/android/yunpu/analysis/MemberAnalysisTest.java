package com.calvalio.android.yunpu.analysis;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.activity.MemberAnalysisNewActivity;
import com.calvalio.android.yunpu.analysis.fragment.MemFxChargeFragment;
import com.calvalio.android.yunpu.analysis.fragment.MemFxConsumeFragment;
import com.calvalio.android.yunpu.analysis.fragment.MemFxRechargeFragment;
import com.calvalio.android.yunpu.analysis.fragment.MemFxWouldFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.fromHome;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.loaded;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.row;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.today;
import static org.junit.Assert.assertEquals;

/** 会员分析: the top members of recharges, spending, times bought and times used. */
@RunWith(RobolectricTestRunner.class)
public class MemberAnalysisTest {
    private static StubServer s;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
    }

    @Before
    public void store() throws Exception {
        AnalysisSupport.clear(s);
        AnalysisSupport.signIn(s);
        s.put("members", record("GID", "v1", "VIP_Name", "小张", "MA_AvailableBalance", 120));
        s.put("members", record("GID", "v2", "VIP_Name", "小赵", "MA_AvailableBalance", 30));
    }

    @After
    public void close() {
        AnalysisSupport.closeAll();
    }

    private static MemberAnalysisNewActivity open(int tab) {
        MemberAnalysisNewActivity a = fromHome("会员分析", MemberAnalysisNewActivity.class);
        ((ViewPager) a.findViewById(R.id.vp_member_analysis)).setCurrentItem(tab);
        return a;
    }

    @Test
    public void eachTabListsTheTopMembers() throws Exception {
        s.put("recharges", record("VIP_GID", "v2", "VIP_Name", "小赵", "MR_Amount", 50, "MR_PrepaidTime", today("09:00:00")));
        s.put("recharges", record("VIP_GID", "v1", "VIP_Name", "小张", "MR_Amount", 200, "MR_PrepaidTime", today("10:00:00")));
        s.put("orders", record("VIP_GID", "v1", "VIP_Name", "小张", "CO_Monetary", 80, "CO_UpdateTime", today("09:00:00")));
        s.put("timesrecharges", record("VIP_GID", "v2", "VIP_Name", "小赵", "MC_AmountDis", 300, "MC_ChargeTime", today("09:00:00")));
        s.put("timesorders", record("VIP_GID", "v1", "VIP_Name", "小张", "WO_TotalNum", 2, "WO_UpdateTime", today("09:00:00")));
        View v = loaded(open(0), MemFxRechargeFragment.class);
        assertEquals("小张", row(v, 0, R.id.tv_item_member_name));
        assertEquals("小赵", row(v, 1, R.id.tv_item_member_name));
        assertEquals("小张", row(loaded(open(1), MemFxConsumeFragment.class), 0, R.id.tv_item_member_name));
        assertEquals("小赵", row(loaded(open(2), MemFxChargeFragment.class), 0, R.id.tv_item_member_name));
        assertEquals("小张", row(loaded(open(3), MemFxWouldFragment.class), 0, R.id.tv_item_member_name));
    }
}

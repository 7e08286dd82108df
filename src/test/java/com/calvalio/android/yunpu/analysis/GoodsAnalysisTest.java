package com.calvalio.android.yunpu.analysis;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.analysis.activity.GoodHomeAnalysisActivity;
import com.calvalio.android.yunpu.analysis.activity.GoodOutWarehouseStatisticsFragmet;
import com.calvalio.android.yunpu.analysis.activity.GoodRankFragment;
import com.calvalio.android.yunpu.analysis.activity.GoodReturnStatisticsFragment;
import com.calvalio.android.yunpu.analysis.activity.GoodSalesStatisticsFragment;
import com.calvalio.android.yunpu.analysis.activity.GoodSurplusStockFragment;
import com.calvalio.android.yunpu.analysis.activity.GoodWarehousingStatisticsFragmet;
import com.calvalio.android.yunpu.analysis.activity.GoodsClassifiedInventoryFragment;
import com.calvalio.android.yunpu.goods.consume.activity.SurplusStockDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.fromHome;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.loaded;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.row;
import static com.calvalio.android.yunpu.analysis.AnalysisSupport.today;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 商品分析: each tab lists its report's rows from the stand-in's stored goods, orders and stock records. */
@RunWith(RobolectricTestRunner.class)
public class GoodsAnalysisTest {
    private static StubServer s;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
    }

    @Before
    public void store() throws Exception {
        AnalysisSupport.clear(s);
        AnalysisSupport.signIn(s);
        s.put("orders", record("CO_UpdateTime", today("09:00:00"), "GoodsList", Arrays.asList(
                record("PM_GID", "g1", "PM_Name", "可乐", "PM_Code", "001", "PM_OriginalPrice", 3, "PM_PurchasePrice", 2,
                        "PM_IsService", 0, "Number", 2, "DisTotalMoney", 5),
                record("PM_GID", "g2", "PM_Name", "洗车", "PM_Code", "002", "PM_OriginalPrice", 6, "PM_PurchasePrice", 4,
                        "PM_IsService", 1, "Number", 1, "DisTotalMoney", 6))));
        s.put("orders", record("CO_UpdateTime", today("15:30:00"), "GoodsList", Arrays.asList(
                record("PM_GID", "g1", "PM_Name", "可乐", "PM_Code", "001", "PM_OriginalPrice", 3, "PM_PurchasePrice", 2,
                        "PM_IsService", 0, "Number", 1, "DisTotalMoney", 3))));
        s.put("orders", record("CO_UpdateTime", "2000-01-01 09:00:00", "GoodsList", Arrays.asList(
                record("PM_GID", "g2", "PM_Name", "洗车", "PM_OriginalPrice", 6, "PM_PurchasePrice", 4, "Number", 9, "DisTotalMoney", 54))));
        s.put("goods", record("GID", "g1", "PM_Name", "可乐", "PM_Code", "001", "PT_GID", "t1", "PT_Name", "饮料",
                "PM_Repertory", 10, "PM_PurchasePrice", 2));
        s.put("goods", record("GID", "g3", "PM_Name", "雪碧", "PM_Code", "003", "PT_GID", "t1", "PT_Name", "饮料",
                "PM_Repertory", 5, "PM_PurchasePrice", 4));
        s.put("goods", record("GID", "g4", "PM_Name", "薯片", "PM_Code", "004", "PT_GID", "t2", "PT_Name", "零食",
                "PM_Repertory", 3, "PM_PurchasePrice", 1));
    }

    @After
    public void close() {
        AnalysisSupport.closeAll();
    }

    private static GoodHomeAnalysisActivity open(int tab) {
        GoodHomeAnalysisActivity home = fromHome("商品分析", GoodHomeAnalysisActivity.class);
        ((ViewPager) home.findViewById(R.id.vp_account)).setCurrentItem(tab);
        return home;
    }

    @Test
    public void eachTabListsItsRecordsAndAStockRowOpensItsDetail() throws Exception {
        s.put("returns", record("PM_Name", "可乐", "PM_Code", "001", "PM_IsService", 0, "PM_Number", 2,
                "ROD_DiscountPrice", 5.5, "ROD_UpdateTime", today("11:00:00")));
        s.put("stockins", record("SID_CreateTime", today("08:00:00"), "SI_InType", "1", "SL_Name", "批发部", "GoodsDetailList",
                Arrays.asList(record("PM_Name", "可乐", "SID_Amount", 24, "SID_TotalPrice", 48),
                        record("PM_Name", "雪碧", "SID_Amount", 12, "SID_TotalPrice", 36))));
        s.put("stockouts", record("SOD_CreateTime", today("10:00:00"), "SO_OutType", "0", "PM_Name", "薯片",
                "SOD_Amount", 3, "SOD_TotalPrice", 3));
        s.put("stock", record("PM_Name", "可乐", "PM_Code", "001", "SPD_SurplusStock", 10, "SPD_PurchasePrice", 2, "StockMoney", 20));
        s.put("stock", record("PM_Name", "雪碧", "PM_Code", "003", "SPD_SurplusStock", 5, "SPD_PurchasePrice", 4, "StockMoney", 20));
        assertEquals("可乐", row(loaded(open(0), GoodSalesStatisticsFragment.class), 0, R.id.parent_vip_name));
        assertEquals("饮料", row(loaded(open(1), GoodsClassifiedInventoryFragment.class), 0, R.id.tv_name));
        assertEquals("可乐", row(loaded(open(2), GoodReturnStatisticsFragment.class), 0, R.id.parent_vip_name));
        assertEquals("雪碧", row(loaded(open(3), GoodWarehousingStatisticsFragmet.class), 1, R.id.parent_vip_name));
        assertEquals("薯片", row(loaded(open(4), GoodOutWarehouseStatisticsFragmet.class), 0, R.id.parent_vip_name));
        assertEquals("可乐", row(loaded(open(5), GoodRankFragment.class), 0, R.id.tv_item_member_name));

        GoodHomeAnalysisActivity home = open(6);
        View v = loaded(home, GoodSurplusStockFragment.class);
        assertEquals("雪碧", row(v, 1, R.id.tv_vip_name));
        ListView list = v.findViewById(R.id.list_view);
        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(home).getNextStartedActivity();
        SurplusStockDetailActivity d = Robolectric.buildActivity(SurplusStockDetailActivity.class, detail).setup().get();
        assertEquals("商品：雪碧", ((android.widget.TextView) d.findViewById(R.id.tv_goods_name)).getText().toString());
    }
}

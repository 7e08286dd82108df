/*
 * Checks the one-key discount picker against a stub seeded once with three type-2 promotions. Each
 * test caches a login with ShopID shop-1 under "LG", then opens the screen with a pre-discount
 * price and a walk-in card. The list should keep only the promotions that price reaches, largest
 * saving first. For 200.0, 九折 saves 20 and 满100减15 saves 15, while 满500减80 is out of reach, giving
 * 2 rows. Clicking a row returns it as the "type" extra of the result. The second test adds a
 * promotion whose time field has a start and no end, and expects it among the rows for 400.0.
 */
package com.calvalio.android.yunpu.consume;

import android.content.Intent;
import android.widget.ListView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.consume.activity.OneKeyDiscountTypeActivity;
import com.calvalio.android.yunpu.consume.jsonbean.OneKeyDiscountTypeBean;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.utils.CacheData;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The one-key discount list: the promotions this amount reaches, largest saving first. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyDiscountTypeTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer s = server();
        // RP_RechargeMoney is the amount the price must reach; the tests' row counts depend on
        // these thresholds (0, 100, 500).
        s.put("promotions", record("GID", "p1", "RP_Name", "满100减15", "RP_Type", 2, "RP_RechargeMoney", 100, "RP_ReduceMoney", 15, "RP_Discount", 0));
        s.put("promotions", record("GID", "p2", "RP_Name", "九折", "RP_Type", 2, "RP_RechargeMoney", 0, "RP_Discount", 9));
        s.put("promotions", record("GID", "p3", "RP_Name", "满500减80", "RP_Type", 2, "RP_RechargeMoney", 500, "RP_ReduceMoney", 80));
    }

    @Test
    public void reachablePromotionsLargestFirstAndPickedOneReturned() throws Exception {
        // The login is cached before setup, so it is in place when the activity is created.
        CacheData.saveObject("LG", new Gson().fromJson("{data:{ShopID:'shop-1'}}", LoginUpbean.class));
        Intent intent = new Intent().putExtra("before_price", 200.0).putExtra("user_card", "00000");
        ActivityController<OneKeyDiscountTypeActivity> c = Robolectric.buildActivity(OneKeyDiscountTypeActivity.class, intent).setup();
        final ListView list = c.get().findViewById(R.id.lv_discount_type);
        // The promotions arrive asynchronously, so the test polls until the adapter holds the 2
        // reachable ones.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        OneKeyDiscountTypeBean.DataBean.DataListBean first = (OneKeyDiscountTypeBean.DataBean.DataListBean) list.getAdapter().getItem(0);
        assertEquals("九折", first.getRP_Name());
        // The saving is derived from the price: 200 × (1 − 0.9) = 20.0, which puts 九折 ahead of the
        // flat 15.
        assertEquals(20.0, first.getJsDisMonery(), 0.001);
        // Row 1 is 满100减15; the click sets the activity's result, which is read through the
        // shadow.
        shadowOf(list).performItemClick(1);
        OneKeyDiscountTypeBean.DataBean.DataListBean picked = (OneKeyDiscountTypeBean.DataBean.DataListBean)
                shadowOf(c.get()).getResultIntent().getSerializableExtra("type");
        assertEquals("满100减15", picked.getRP_Name());
        assertEquals(15.0, picked.getJsDisMonery(), 0.001);
    }

    @Test
    public void aPromotionWithAStartTimeAndNoEndIsOffered() throws Exception {
        // p4 needs 300, so it stays out of reach of the 200 used by the other test; that test's
        // count of 2 holds whichever test runs first.
        StubServer.shared().put("promotions", record("GID", "p4", "RP_Name", "满300减40", "RP_Type", 2, "RP_RechargeMoney", 300,
                "RP_ReduceMoney", 40, "RP_SalesProTime", "09:00至"));
        CacheData.saveObject("LG", new Gson().fromJson("{data:{ShopID:'shop-1'}}", LoginUpbean.class));
        Intent intent = new Intent().putExtra("before_price", 400.0).putExtra("user_card", "00000");
        ActivityController<OneKeyDiscountTypeActivity> c = Robolectric.buildActivity(OneKeyDiscountTypeActivity.class, intent).setup();
        final ListView list = c.get().findViewById(R.id.lv_discount_type);
        // At 400, p1 (100), p2 (0) and p4 (300) are reached and p3 (500) is not, giving 3 rows.
        waitUntil(() -> list.getAdapter().getCount() == 3);
        boolean offered = false;
        // ORs a match over every row, so the check does not depend on where the row is sorted.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            offered |= "满300减40".equals(((OneKeyDiscountTypeBean.DataBean.DataListBean) list.getAdapter().getItem(i)).getRP_Name());
        }
        assertTrue(offered);
    }
}

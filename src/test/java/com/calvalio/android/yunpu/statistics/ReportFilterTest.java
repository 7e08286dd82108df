/*
 * Tests the four report filter screens against the stub server. Setup stores two shops and caches
 * a login with the admin flag set, so each screen's store list should hold three items. The
 * confirm helper opens a screen with empty card and store extras, waits for the store list to
 * fill, presses confirm and checks the result code. The clerk test instead logs in an account tied
 * to one shop and expects a shorter list.
 */
package com.calvalio.android.yunpu.statistics;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.statistics.account.activity.RechargeScreenActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodsScreenActivity;
import com.calvalio.android.yunpu.statistics.order.activity.PointScreenActivity;
import com.calvalio.android.yunpu.statistics.order.activity.TimesScreenActivity;
import com.calvalio.android.yunpu.utils.CacheData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.calvalio.android.yunpu.AppTestSupport.home;
import static com.calvalio.android.yunpu.AppTestSupport.logIn;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each filter screen lists the stores the signed-in user may see (from the stand-in's shops) and
 * hands the chosen filters back to its report with the report's result code.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportFilterTest extends Reports {
    @Before
    public void signedInAdmin() {
        // Two shops are stored before every test. Under the admin login below, confirm waits for
        // three store rows built from these two, while the clerk test expects two.
        s.put("shops", record("GID", "shop-1", "SM_Name", "一号店"));
        s.put("shops", record("GID", "shop-2", "SM_Name", "二号店"));
        LoginUpbean login = new LoginUpbean();
        LoginUpbean.DataBean data = new LoginUpbean.DataBean();
        // UM_IsAmin set to 1 marks the login cached under the "LG" key as an admin. The clerk test
        // logs in as its own account before opening its screen.
        data.setUM_IsAmin(1);
        login.setData(data);
        CacheData.saveObject("LG", login);
    }

    /** Opens the screen as its report does, waits for the stores, confirms and returns the result. */
    private static Intent confirm(Class<? extends Activity> screen, int resultCode) throws Exception {
        // Every screen gets the same two extras, each an empty string, whatever extras it reads.
        Intent open = new Intent().putExtra("vipcard", "").putExtra("Store", "");
        final Activity a = Robolectric.buildActivity(screen, open).setup().get();
        final RecyclerView stores = a.findViewById(R.id.rv_recharge_money_store);
        // The wait polls until the adapter is set and holds three items, so confirm is pressed
        // only after the stores have loaded.
        waitUntil(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() == 3);
        a.findViewById(R.id.tv_report_screen_confirm).performClick();
        // The result code is asserted inside the helper, so a wrong code fails here and callers
        // only check the returned intent.
        assertEquals(resultCode, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent();
    }

    @Test
    public void aClerksStoreFilterOffersTheClerksStore() throws Exception {
        // The clerk account belongs to shop-2 alone, and its store list is expected to show two
        // rows, one fewer than the admin's three.
        s.put("accounts", record("UserAcount", "clerk", "UserPwd", "pw", "ShopID", "shop-2"));
        home(logIn("clerk", "pw"));
        Activity a = Robolectric.buildActivity(RechargeScreenActivity.class, new Intent().putExtra("Store", "")).setup().get();
        RecyclerView stores = a.findViewById(R.id.rv_recharge_money_store);
        // This wait is only for an adapter, not for a count. The count is asserted straight after.
        waitUntil(() -> stores.getAdapter() != null);
        assertEquals(2, stores.getAdapter().getItemCount());
    }

    @Test
    public void eachFilterReturnsToItsReportWithTheReportsCode() throws Exception {
        // The goods, points and recharge filters must return code 666 and the times filter 777.
        // With no filter chosen, each checked extra comes back as an empty string.
        assertEquals("", confirm(GoodsScreenActivity.class, 666).getStringExtra("Order"));
        assertEquals("", confirm(TimesScreenActivity.class, 777).getStringExtra("phone"));
        assertEquals("", confirm(PointScreenActivity.class, 666).getStringExtra("vip"));
        assertEquals("", confirm(RechargeScreenActivity.class, 666).getStringExtra("Big"));
    }
}

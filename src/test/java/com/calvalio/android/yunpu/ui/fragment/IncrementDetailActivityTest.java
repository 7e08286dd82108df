/*
 * Checks the value-added-service detail screens: which package rows show, what order placing one
 * writes to the server's mallorders table, and that the payment dialog stays open while the order
 * is unpaid. signInWithAService runs before each test. It signs in, seeds an SMS service with
 * packages 1, 2, 3 and 5 when the table is empty, and keeps the first service from the
 * GetValueAddedServices reply. open builds any of the detail screens with that service as the
 * reportBean extra and waits for loading. The last test repeats the order steps on five further
 * detail screens.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.login.activity.ShopingPayDialog;
import com.calvalio.android.yunpu.ui.bean.ValueAddedServicesBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 增值服务详情：选一个套餐下单，付款二维码一直显示未支付。 */
@RunWith(RobolectricTestRunner.class)
public class IncrementDetailActivityTest {
    private StubServer s;
    /**
     * The first service in the reply, passed to every screen that open builds.
     */
    private ValueAddedServicesBean.Data service;

    @BeforeClass
    public static void startServer() throws Exception {
        server();
    }

    @Before
    public void signInWithAService() throws Exception {
        s = MallTestSupport.signIn();
        // Seeded only when the table is empty, since the same server serves every test.
        if (s.records("valueaddedservices").isEmpty()) {
            s.put("valueaddedservices", record("GID", "svc-sms", "Name", "短信包", "Brief", "营销短信", "ProductType", 5,
                    "Package1Name", "1000条", "Package1Num", 1000, "Package1ActualPrice", 50,
                    "Package2Name", "5000条", "Package2Num", 5000, "Package2ActualPrice", 200,
                    "Package3Name", "1万条", "Package3Num", 10000, "Package3ActualPrice", 380,
                    "Package5Name", "10万条", "Package5Num", 100000, "Package5ActualPrice", 3000));
        }
        service = MallTestSupport.reply(s, "ShopMall/GetValueAddedServices", ValueAddedServicesBean.class).getData().get(0);
    }

    /**
     * Generic, so the same setup serves IncrementDetailActivity and the numbered screens in the
     * last test.
     */
    private <T extends android.app.Activity> T open(Class<T> screen) throws Exception {
        Intent intent = new Intent().putExtra("reportBean", service);
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        MallTestSupport.waitLoaded();
        return a;
    }

    @Test
    public void aChosenPackageIsOrderedAndStaysUnpaid() throws Exception {
        IncrementDetailActivity a = open(IncrementDetailActivity.class);
        assertEquals("短信包", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("5000条", ((TextView) a.findViewById(R.id.tv_title2)).getText().toString());
        // Package2ActualPrice 200 is shown as a double, hence 200.0.
        assertEquals("200.0", ((TextView) a.findViewById(R.id.tv_money2)).getText().toString());
        // Rows follow the package fields present: with no Package4 fields, ll_4 is hidden while
        // ll_3 and ll_5 show.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_3).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_4).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_5).getVisibility());

        // Choosing row 2 first is what makes tv_btn place an order instead of asking for a
        // package.
        a.findViewById(R.id.ll_2).performClick();
        a.findViewById(R.id.tv_btn).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ShopingPayDialog);
        final ShopingPayDialog pay = (ShopingPayDialog) ShadowDialog.getLatestDialog();
        // The dialog's image view must already hold a bitmap by the time the dialog appears.
        assertNotNull(((android.graphics.drawable.BitmapDrawable) ((ImageView) pay.findViewById(R.id.tv_cont)).getDrawable()).getBitmap());
        Map<String, Object> order = MallTestSupport.lastOrder(s);
        assertEquals("svc-sms", order.get("GID"));
        // Num is the chosen row's Package2Num and Type is the service's ProductType, both sent as
        // text; PayState is 0 for the unpaid order.
        assertEquals("5000", order.get("Num"));
        assertEquals("5", order.get("Type"));
        assertEquals("杭州市西湖区文三路1号", order.get("CO_ExpressAddr"));
        assertEquals("shop-mall", order.get("CO_UseShop"));
        assertEquals(0, order.get("PayState"));

        // Lets a second pass so that any delayed work has run; the dialog must still show and no
        // toast may have appeared.
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertTrue(pay.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.iv_close).performClick();
        assertTrue(!pay.isShowing());
    }

    @Test
    public void orderingWithoutChoosingAPackageAsksForOne() throws Exception {
        IncrementDetailActivity a = open(IncrementDetailActivity.class);
        // The order count before the click, so that afterwards the test can show none was added.
        int orders = s.records("mallorders").size();
        // Clears earlier toasts, so the one read below must come from this click.
        ShadowToast.reset();
        a.findViewById(R.id.tv_btn).performClick();
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertEquals("请选择服务包", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, s.records("mallorders").size());
        // No dialog, or some other dialog, passes; only the pay dialog would fail.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof ShopingPayDialog));
    }

    /** 不被任何界面打开的几种旧版详情（见 README）：第二行下单的是各自第二行显示的套餐。 */
    @Test
    public void theOlderDetailScreensOrderTheirSecondRowsPackage() throws Exception {
        // Each screen paired with the Num its second row should order.
        Object[][] screens = {
                {IncrementDetailActivity2.class, "5000"}, {IncrementDetailActivity3.class, "10000"},
                {IncrementDetailActivity5.class, "10000"}, {IncrementDetailActivity6.class, "10000"},
                {IncrementDetailActivity7.class, "5000"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends android.app.Activity> type = (Class<? extends android.app.Activity>) screen[0];
            android.app.Activity a = open(type);
            a.findViewById(R.id.ll_2).performClick();
            a.findViewById(R.id.tv_btn).performClick();
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ShopingPayDialog);
            // The screen's simple name is the failure message, so a mismatch tells which screen
            // broke.
            assertEquals(type.getSimpleName(), screen[1], MallTestSupport.lastOrder(s).get("Num"));
            ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
            // Forgets the closed dialog, so the next screen's wait cannot be met by this one.
            ShadowDialog.reset();
        }
    }
}

/*
 * Opens the hardware detail screen for one shop-mall item and checks how adding to the cart
 * updates the shown count, the LitePal cart table and the cart popup. openThePrinter runs before
 * each test. It signs in through MallTestSupport, makes sure a scanner priced 120 exists, finds
 * that item in the server's hardware page list and passes it to the screen as the reportBean
 * extra. Each test then clicks the add and cart views and reads what they show.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.bean.ShopDataBaseBean;
import com.calvalio.android.yunpu.ui.bean.GetHardwarePageListBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 硬件详情：加入购物车按件数累计，购物车里减到 0 的一行移出，去结算打开结算界面。 */
@RunWith(RobolectricTestRunner.class)
public class HardwareEquipmentDetailActivityTest {
    private HardwareEquipmentDetailActivity a;

    @BeforeClass
    public static void startServer() throws Exception {
        server();
    }

    @Before
    public void openThePrinter() throws Exception {
        StubServer s = MallTestSupport.signIn();
        // Put only when absent, because this runs before every test against the same server.
        if (s.records("hardware").stream().noneMatch(r -> "hw-scanner".equals(r.get("GID")))) {
            s.put("hardware", record("GID", "hw-scanner", "HM_Name", "扫码枪", "HM_Price", 120, "HM_Details", "<p>扫码枪</p>"));
        }
        // Stays null if the reply has no hw-scanner row.
        GetHardwarePageListBean.Data.DataList scanner = null;
        for (GetHardwarePageListBean.Data.DataList h : MallTestSupport.reply(s, "ShopMall/GetHardwarePageList", GetHardwarePageListBean.class).getData().getDataList()) {
            if ("hw-scanner".equals(h.getGID())) scanner = h;
        }
        a = Robolectric.buildActivity(HardwareEquipmentDetailActivity.class, new Intent().putExtra("reportBean", scanner)).setup().get();
        // Waits for the screen's own loading to settle before any test clicks.
        MallTestSupport.waitLoaded();
    }

    @Test
    public void theCartCountsPiecesAndGoesToSettlement() {
        a.findViewById(R.id.tv_jrgwc).performClick();
        a.findViewById(R.id.tv_jrgwc).performClick();
        // Each tap on add counts one piece: two taps give 2 on the badge and in the cart row.
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_goods_consume_num)).getText().toString());
        assertEquals(2, DataSupport.findAll(ShopDataBaseBean.class).get(0).getNum());

        a.findViewById(R.id.rl_gwc).performClick();
        PopupWindow cart = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The total is price times pieces, 120 × 2 = 240, shown with two decimals.
        assertEquals("合计:¥240.00", ((TextView) cart.getContentView().findViewById(R.id.tv_total)).getText().toString());
        cart.getContentView().findViewById(R.id.tv_submit).performClick();
        assertEquals(OrderSettlementActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRowTakenDownToNothingLeavesTheCart() {
        a.findViewById(R.id.tv_jrgwc).performClick();
        a.findViewById(R.id.rl_gwc).performClick();
        PopupWindow cart = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView rows = cart.getContentView().findViewById(R.id.lv_shop_cart);
        // getView builds a row from the adapter, and its minus button acts on cart row 0.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_minus).performClick();
        // With one piece in the row, minus brings it to 0, which removes the row from the table
        // and leaves the badge at 0.
        assertEquals(0, DataSupport.findAll(ShopDataBaseBean.class).size());
        assertEquals("0", ((TextView) a.findViewById(R.id.tv_goods_consume_num)).getText().toString());
    }
}

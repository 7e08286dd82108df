/*
 * Robolectric tests of held orders reached from the car-beauty screen. Each test opens that screen
 * from home and clicks its button until the list screen is started. It then builds the list and
 * detail screens from the intents the previous screen queued. The stub server holds four held
 * orders with identical lines, so every detail opens at the same 50.00 total. The tests check what
 * leaves hangorders after a delete, a settle or a take-back, and what stays after a refused
 * submit.
 */
package com.calvalio.android.yunpu.goods;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.carbeauty.CarGoodsActivity;
import com.calvalio.android.yunpu.consume.activity.PayConfirmActivity;
import com.calvalio.android.yunpu.goods.consume.activity.GuadanListActivity;
import com.calvalio.android.yunpu.goods.consume.activity.GuadanListDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.settle;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Held orders, opened from the car-beauty screen's "取单": listed and closed, settled at the pay
 * screen, or taken back into the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class HeldOrdersTest {
    /**
     * The stub server shared by all tests. Records put or removed by one test stay that way for
     * the rest, so each test works on its own held order.
     */
    private static StubServer stub;

    @BeforeClass
    public static void startServer() throws Exception {
        stub = server();
        stub.put("goods", record("GID", "gd-wash", "PM_Name", "洗车GD", "PM_Code", "GD-1", "PM_UnitPrice", 30,
                "PM_SpecialOfferMoney", -1, "Stock_Number", 50));
        // Four held orders, one per member, each with the same two lines. Any one test can consume
        // or delete its own order without touching the others.
        for (String[] o : new String[][]{{"hg-1", "王五GD", "GD-0001"}, {"hg-2", "赵六GD", "GD-0002"}, {"hg-3", "钱七GD", "GD-0003"}, {"hg-4", "孙八GD", "GD-0004"}}) {
            stub.put("hangorders", record("GID", o[0], "CO_OrderCode", "SP" + o[0], "CO_UpdateTime", "2024-05-01 10:00:00",
                    "VIP_Name", o[1], "VIP_Card", o[2], "CO_Remark", "改天来取"));
            // The goods line is 2 at 25 from an original price of 30, coming to 50 after a
            // discount of 10, with type 0. The next line is a type-11 line of 1 at 0. Its 8 is not
            // counted in the 50.00 detail total.
            stub.put("order_goods", record("CO_GID", o[0], "CO_PayTime", "2024-05-01", "PM_GID", "gd-wash", "PM_Name", "洗车GD",
                    "PM_Number", 2, "PM_UnitPrice", 25, "PM_OriginalPrice", 30, "GOD_DiscountPrice", 50, "GOD_DisAmount", 10,
                    "GOD_Type", 0));
            stub.put("order_goods", record("CO_GID", o[0], "CO_PayTime", "2024-05-01", "PM_Name", "赠品GD",
                    "PM_Number", 1, "PM_UnitPrice", 0, "GOD_DiscountPrice", 8, "GOD_Type", 11));
        }
    }

    @Test
    public void listedFromTheCarScreenAndOneClosed() throws Exception {
        GuadanListActivity list = openList(openCarScreen());
        ListView rows = list.findViewById(R.id.list_view);
        // Builds the view of hg-2's row from the adapter to read its remark and reach its delete
        // button.
        View row = rows.getAdapter().getView(position(rows, "赵六GD"), null, rows);
        assertEquals("备注:改天来取", ((TextView) row.findViewById(R.id.tv_bz)).getText().toString());
        row.findViewById(R.id.tv_shanchu).performClick();
        // Waits both for the server to drop hg-2 and for the list to lose its row, so the list
        // must refresh after the delete.
        waitUntil(() -> stored(stub, "hangorders", "GID", "hg-2") == null && position(rows, "赵六GD") < 0);
    }

    @Test
    public void settledAtThePayScreen() throws Exception {
        GuadanListDetailActivity detail = openDetail(openList(openCarScreen()), "王五GD");
        detail.findViewById(R.id.btn_goods_consume_submit).performClick();
        Intent toPay = shadowOf(detail).getNextStartedActivity();
        // The pay screen receives 60.00, which is the goods line at its original price, 2 × 30. It
        // shows 50.00 receivable after the discount of 10.
        assertEquals("60.00", toPay.getStringExtra("order_money"));
        PayConfirmActivity pay = Robolectric.buildActivity(PayConfirmActivity.class, toPay).setup().get();
        assertEquals("50.00", ((TextView) pay.findViewById(R.id.tv_pay_receivable)).getText().toString());
        // hg-1 is removed from the server once the pay screen is opened, with no payment made in
        // this test.
        waitUntil(() -> stored(stub, "hangorders", "GID", "hg-1") == null);
    }

    @Test
    public void paidWithEveryGoodsReducedAwayIsRefusedAndKeptHeld() throws Exception {
        // hg-5 is created here with the same two lines, so this refused submit leaves the four
        // shared orders alone.
        stub.put("hangorders", record("GID", "hg-5", "CO_OrderCode", "SPhg-5", "CO_UpdateTime", "2024-05-01 10:00:00",
                "VIP_Name", "周九GD", "VIP_Card", "GD-0005", "CO_Remark", "改天来取"));
        stub.put("order_goods", record("CO_GID", "hg-5", "CO_PayTime", "2024-05-01", "PM_GID", "gd-wash", "PM_Name", "洗车GD",
                "PM_Number", 2, "PM_UnitPrice", 25, "PM_OriginalPrice", 30, "GOD_DiscountPrice", 50, "GOD_DisAmount", 10, "GOD_Type", 0));
        stub.put("order_goods", record("CO_GID", "hg-5", "CO_PayTime", "2024-05-01", "PM_Name", "赠品GD",
                "PM_Number", 1, "PM_UnitPrice", 0, "GOD_DiscountPrice", 8, "GOD_Type", 11));
        GuadanListDetailActivity detail = openDetail(openList(openCarScreen()), "周九GD");
        ListView lines = detail.findViewById(R.id.list_view);
        // Two minus clicks on row 0 take the goods line from 2 to 0 and remove it, leaving only
        // the type-11 line.
        lines.getAdapter().getView(0, null, lines).findViewById(R.id.iv_reduce).performClick();
        lines.getAdapter().getView(0, null, lines).findViewById(R.id.iv_reduce).performClick();
        assertEquals(1, lines.getAdapter().getCount());
        detail.findViewById(R.id.btn_goods_consume_submit).performClick();
        // With only the type-11 line left, the submit is treated as having no goods. It shows a
        // toast, stays open and starts nothing.
        assertEquals("未选择任何商品，请选择商品", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // settle() lets pending work finish, so the check that hg-5 is still held is not made too
        // early.
        settle();
        assertNotNull(stored(stub, "hangorders", "GID", "hg-5"));
    }

    @Test
    public void takenBackIntoTheCart() throws Exception {
        CarGoodsActivity car = openCarScreen();
        GuadanListDetailActivity detail = openDetail(openList(car), "钱七GD");
        // Taking the order back fills the car screen's cart, which shows count 2 and total 50.00.
        // It also removes hg-3 from the server.
        detail.findViewById(R.id.bt_tianjia).performClick();
        waitUntil(() -> "2".equals(((TextView) car.findViewById(R.id.tv_goods_consume_num)).getText().toString()));
        assertEquals("50.00", ((TextView) car.findViewById(R.id.tv_goods_consume_total_money)).getText().toString());
        waitUntil(() -> stored(stub, "hangorders", "GID", "hg-3") == null);
    }

    /** The list finds a held order by the member; a quantity added on its detail is charged. */
    @Test
    public void searchedByMemberAndAnAddedQuantityCharged() throws Exception {
        GuadanListActivity list = openList(openCarScreen());
        EditText search = list.findViewById(R.id.et_membercard);
        // Part of the member's name is enough: only hg-4's order remains in the list.
        search.setText("孙八");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView rows = list.findViewById(R.id.list_view);
        waitUntil(() -> rows.getAdapter().getCount() == 1 && position(rows, "孙八GD") == 0);
        GuadanListDetailActivity detail = openDetail(list, "孙八GD");
        ListView lines = detail.findViewById(R.id.list_view);
        // Clicking the line adds one unit, so the total is 3 × 25 = 75.00. The pay screen carries
        // this through as its receivable and as its goods line.
        lines.getAdapter().getView(0, null, lines).findViewById(R.id.ll_item).performClick();
        assertEquals("75.00", ((TextView) detail.findViewById(R.id.tv_hejisum)).getText().toString());
        detail.findViewById(R.id.btn_goods_consume_submit).performClick();
        PayConfirmActivity pay = Robolectric.buildActivity(PayConfirmActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("75.00", ((TextView) pay.findViewById(R.id.tv_pay_receivable)).getText().toString());
        assertEquals("洗车GD ×3  75.00", ((ListView) pay.findViewById(R.id.lv_pay_goods)).getAdapter().getItem(0));
    }

    private static CarGoodsActivity openCarScreen() throws Exception {
        CarGoodsActivity car = fromHome("汽车美容开单", CarGoodsActivity.class);
        assertEquals("取单", ((TextView) car.findViewById(R.id.btn_guadan)).getText().toString());
        return car;
    }

    private static GuadanListActivity openList(CarGoodsActivity car) throws Exception {
        // Repeats the click on each poll until the car screen has queued a start. Peeking leaves
        // that intent queued for the getNextStartedActivity below.
        waitUntil(() -> {
            car.findViewById(R.id.btn_guadan).performClick();
            return shadowOf(car).peekNextStartedActivity() != null;
        });
        GuadanListActivity list = Robolectric.buildActivity(GuadanListActivity.class, shadowOf(car).getNextStartedActivity()).setup().get();
        ListView rows = list.findViewById(R.id.list_view);
        // Returns only once rows are loaded, so callers can find members by row.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        return list;
    }

    /**
     * Opens the detail for the member's row from the intent the list queued. It returns once the
     * total reads 50.00, the total every seeded held order opens with.
     */
    private static GuadanListDetailActivity openDetail(GuadanListActivity list, String member) throws Exception {
        ListView rows = list.findViewById(R.id.list_view);
        shadowOf(rows).performItemClick(position(rows, member));
        GuadanListDetailActivity detail = Robolectric.buildActivity(GuadanListDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TextView total = detail.findViewById(R.id.tv_hejisum);
        waitUntil(() -> "50.00".equals(total.getText().toString()));
        return detail;
    }

    /** The row of the member's held order, or -1. */
    private static int position(ListView rows, String member) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            String name = ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
            if (name.equals(member)) {
                return i;
            }
        }
        return -1;
    }
}

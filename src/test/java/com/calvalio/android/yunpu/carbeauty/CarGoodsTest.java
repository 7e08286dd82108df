/*
 * Exercises the 汽车美容开单 goods screen against a stub server that is started once for the class.
 * Goods are found with search, picked with tap, gathered in the cart popup and handed to
 * PayConfirmActivity, whose submit saves the order on the stub. The stub holds a one-spec wash, a
 * film group with red and blue variants, a service wax and the 颜色CG spec values. Other tests reach
 * the same screen from a member's detail screen, either as a member order or as 会员充次, and follow
 * the result into the stored orders, the count accounts and the record screens. The helpers open,
 * search, tap and text are public and static.
 */
package com.calvalio.android.yunpu.carbeauty;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.consume.activity.PayConfirmActivity;
import com.calvalio.android.yunpu.goods.consume.DataHolder;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.member.consume.activity.MemberChargeManagementActivity;
import com.calvalio.android.yunpu.member.manager.activity.AddMemberActivity;
import com.calvalio.android.yunpu.member.manager.activity.VipBaseMessage;
import com.calvalio.android.yunpu.popup.ManyShopPopup;
import com.calvalio.android.yunpu.statistics.account.activity.TimesRechargeDetailActivity;
import com.calvalio.android.yunpu.statistics.order.activity.TimesConsumeActivity;
import com.calvalio.android.yunpu.ui.activity.RechargeTimesActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.ui.activity.Screens.row;
import static com.calvalio.android.yunpu.ui.activity.Screens.viewWithText;
import static com.calvalio.android.yunpu.AppTestSupport.consumeTimes;
import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.goods.Screens.addGoods;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Car-beauty goods: goods picked from the list go to the cart, the cart popup changes them and
 * hands them to payment, where a cash payment saves the order; a multi-spec item is picked by its
 * values; a member's 充次 (HYCC) from the member screen fills the member's count accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class CarGoodsTest {
    /**
     * Shared by every test in the class. Records put here in startServer stay for all tests, and
     * individual tests add more.
     */
    private static StubServer stub;

    @BeforeClass
    public static void startServer() throws Exception {
        stub = server();
        // A one-spec wash at 30 with 20 in stock. The cash test's 60.00 and 90.00 are multiples of
        // this price.
        stub.put("goods", record("GID", "cg-wash", "PM_Name", "精洗CG", "PM_Code", "CG-1", "PM_UnitPrice", 30, "PM_IsService", 0, "GroupCount", 1, "Stock_Number", 20, "PM_SpecialOfferMoney", -1));
        // The film's group entry. GroupCount 2 and grp-cg tie it to the red and blue variants
        // below, and the spec test expects a tap on it to open the spec popup.
        stub.put("goods", record("GID", "cg-film", "PM_Name", "贴膜CG", "PM_Code", "CG-2", "PM_UnitPrice", 100,
                "PM_IsService", 0, "GroupCount", 2, "PM_GroupGID", "grp-cg", "Stock_Number", 9, "PM_SpecialOfferMoney", -1));
        // Each variant carries its spec value in PM_Modle. Blue, at 150, is the variant the spec
        // test picks.
        stub.put("goods", record("GID", "cg-film-red", "PM_Name", "红膜CG", "PM_Code", "CG-2R", "PM_UnitPrice", 120,
                "PM_Modle", "红CG", "PM_GroupGID", "grp-cg", "Stock_Number", 4));
        stub.put("goods", record("GID", "cg-film-blue", "PM_Name", "蓝膜CG", "PM_Code", "CG-2B", "PM_UnitPrice", 150,
                "PM_Modle", "蓝CG", "PM_GroupGID", "grp-cg", "Stock_Number", 3));
        // A service at 50 with no stock field. Two taps on it reach payment as one line of
        // quantity 2.
        stub.put("goods", record("GID", "cg-wax", "PM_Name", "打蜡CG", "PM_Code", "CG-3", "PM_UnitPrice", 50, "PM_IsService", 1, "GroupCount", 1, "PM_SpecialOfferMoney", -1));
        // The values of 颜色CG are red, blue and black. No goods carry 黑CG, and the spec test
        // expects its button to be disabled.
        stub.put("goodsmodels", record("PM_Name", "颜色CG", "PM_Properties", "", "PM_Type", 0));
        stub.put("goodsmodels", record("PM_Name", "颜色CG", "PM_Properties", "红CG", "PM_Type", 1));
        stub.put("goodsmodels", record("PM_Name", "颜色CG", "PM_Properties", "蓝CG", "PM_Type", 1));
        stub.put("goodsmodels", record("PM_Name", "颜色CG", "PM_Properties", "黑CG", "PM_Type", 1));
    }

    @Test
    public void cartPaidInCashIsSavedAsAnOrder() throws Exception {
        CarGoodsActivity a = open();
        ListView goods = search(a, "精洗CG");
        tap(goods, 0);
        tap(goods, 0);
        // Two taps on the same row make one line of quantity 2: 2 × 30 = 60.00.
        assertEquals("2", text(a, R.id.tv_goods_consume_num));
        assertEquals("60.00", text(a, R.id.tv_goods_consume_total_money));
        // the cart: one more of the same, then on to payment
        a.findViewById(R.id.iv_shop_car).performClick();
        View cart = popup();
        RecyclerView rows = cart.findViewById(R.id.recycler_view);
        View row = row(rows, 0);
        assertEquals("精洗CG", ((TextView) row.findViewById(R.id.tv_item_goods_name)).getText().toString());
        // Adding one unit in the cart raises both the popup's total, to 90, and the screen's
        // count, to 3.
        row.findViewById(R.id.iv_add).performClick();
        assertEquals("90", ((TextView) cart.findViewById(R.id.tv_xj)).getText().toString());
        assertEquals("3", text(a, R.id.tv_goods_consume_num));
        // Keeps clicking 提交 until an activity start is recorded, so the test goes on only after
        // payment has been started.
        waitUntil(() -> {
            cart.findViewById(R.id.tv_submit).performClick();
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        Intent toPay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayConfirmActivity.class.getName(), toPay.getComponent().getClassName());
        // The cart total reaches payment as the discount_money extra, 3 × 30.
        assertEquals("90.00", toPay.getStringExtra("discount_money"));
        PayConfirmActivity pay = Robolectric.buildActivity(PayConfirmActivity.class, toPay).setup().get();
        assertEquals("90.00", ((TextView) pay.findViewById(R.id.tv_pay_receivable)).getText().toString());
        ((EditText) pay.findViewById(R.id.et_pay_received)).setText("100");
        // The order number generated for this cart; it is used to find the saved order on the
        // stub.
        String code = toPay.getStringExtra("order_num");
        pay.findViewById(R.id.tv_pay_submit).performClick();
        waitUntil(() -> stored(stub, "orders", "CO_OrderCode", code) != null);
        Map<String, Object> order = stored(stub, "orders", "CO_OrderCode", code);
        // The amount is 90 and the change is 100 − 90 = 10. assertEquals compares String values
        // here, so the stub must hold these fields as strings.
        assertEquals("90.0", order.get("CO_Monetary"));
        assertEquals("10.0", order.get("CO_ZLMoney"));
        assertTrue(String.valueOf(order.get("ViewGoodsDetail")).contains("精洗CG"));
    }

    @Test
    public void multiSpecGoodsPickedByItsValue() throws Exception {
        CarGoodsActivity a = open();
        ListView goods = search(a, "贴膜CG");
        tap(goods, 0);
        // Tapping the group entry shows a ManyShopPopup, the spec picker, and the test waits for
        // it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof ManyShopPopup);
        View spec = popup();
        // 黑CG is a spec value that no goods carry, so its button must be disabled.
        assertTrue(!viewWithText(spec, "黑CG").isEnabled());
        viewWithText(spec, "蓝CG").performClick();
        // Picking blue shows the blue variant's own price, 150.
        assertEquals("¥150.00", ((TextView) spec.findViewById(R.id.tv_goods_price)).getText().toString());
        spec.findViewById(R.id.tv_confirm).performClick();
        assertEquals("1", text(a, R.id.tv_goods_consume_num));
        assertEquals("150.00", text(a, R.id.tv_goods_consume_total_money));
        // The chosen line carries the blue variant's GID, not the GID of the group entry.
        assertEquals("cg-film-blue", CarGoodsActivity.mHaveChoosedGoodList.get(0).getGID());
    }

    @Test
    public void cardItemsGroupWithoutAMemberListsNothing() throws Exception {
        CarGoodsActivity a = open();
        ExpandableListView types = a.findViewById(R.id.lv_goods_consume_type);
        // Clicks type group 1 through its flat list position, which is the position
        // performItemClick on an ExpandableListView takes.
        shadowOf(types).performItemClick(types.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)));
        ListView goods = a.findViewById(R.id.lv_goods_consume_goods);
        waitUntil(() -> goods.getAdapter().getCount() == 0);
        // The screen stays open on the empty list.
        assertFalse(a.isFinishing());
    }

    @Test
    public void memberOrderFromTheMemberScreenPaidThroughItsOwnSubmitEmptiesTheCart() throws Exception {
        // stub.put returns the stored record, whose GID opens the member's detail screen.
        Map<String, Object> member = stub.put("members", record("VCH_Card", "CG-8001", "VIP_Name", "车主CG", "MA_AvailableBalance", 500));
        VipBaseMessage detail = Robolectric.buildActivity(VipBaseMessage.class, new Intent().putExtra("VIP_GID", (String) member.get("GID"))).setup().get();
        waitUntil(() -> "车主CG".equals(((TextView) detail.findViewById(R.id.tv_member_info_name)).getText().toString()));
        detail.findViewById(R.id.tv_vip_car_goods).performClick();
        // Reached from the member screen, the goods screen carries the member, whose name shows in
        // username.
        CarGoodsActivity a = loaded(next(detail, CarGoodsActivity.class));
        assertEquals("车主CG", text(a, R.id.username));
        ListView goods = search(a, "精洗CG");
        tap(goods, 0);
        tap(goods, 0);
        Intent toPay = submit(a);
        // The member's card travels with the order under "card".
        assertEquals("CG-8001", toPay.getStringExtra("card"));
        PayConfirmActivity pay = Robolectric.buildActivity(PayConfirmActivity.class, toPay).setup().get();
        ((EditText) pay.findViewById(R.id.et_pay_received)).setText("60");
        // 60 is received against 2 × 30.
        pay.findViewById(R.id.tv_pay_submit).performClick();
        waitUntil(() -> shadowOf(pay).getResultCode() == Activity.RESULT_OK);
        assertEquals("CG-8001", stored(stub, "orders", "CO_OrderCode", toPay.getStringExtra("order_num")).get("VIP_Card"));
        // Feeds the payment's RESULT_OK back to the goods screen as the answer to its request,
        // after which the cart count is expected at 0.
        shadowOf(a).receiveResult(toPay, shadowOf(pay).getResultCode(), null);
        assertEquals("0", text(a, R.id.tv_goods_consume_num));
        tap(goods, 0);
        Intent next = submit(a);
        // The new cart after payment gets a new order number and is priced for its one wash.
        assertNotEquals(toPay.getStringExtra("order_num"), next.getStringExtra("order_num"));
        assertEquals("30.00", next.getStringExtra("discount_money"));
    }

    @Test
    public void aRowRemovedFromTheCartLeavesItAndAServiceGoesToPaymentOnceWithItsQuantity() throws Exception {
        CarGoodsActivity a = open();
        ListView goods = search(a, "精洗CG");
        tap(goods, 0);
        goods = search(a, "打蜡CG");
        tap(goods, 0);
        tap(goods, 0);
        a.findViewById(R.id.iv_shop_car).performClick();
        // Reduce on the first row, the single wash, takes its only unit and so removes the row.
        row((RecyclerView) popup().findViewById(R.id.recycler_view), 0).findViewById(R.id.iv_reduce).performClick();
        goods = search(a, "精洗CG");
        // A freshly built row shows 0 for the removed wash.
        assertEquals("0", ((TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.tv_goods_num)).getText().toString());
        submit(a);
        // DataHolder holds what submit handed to payment: one line, the wax, with quantity 2.0.
        List<GoodsCheckResponseByType.DataBean.DataListBean> lines = DataHolder.getInstance(a).getData();
        assertEquals(1, lines.size());
        assertEquals("打蜡CG", lines.get(0).getPM_Name());
        assertEquals(2.0, lines.get(0).getNum(), 0);
    }

    /** 充次 from the member screen: the services' times go to the count accounts, are spent there and listed in 充次记录. */
    @Test
    public void timesRechargeFromTheMemberScreenFillsTheCountAccounts() throws Exception {
        // Two services at 30 and 50. With 1 wash and 2 wax picked below, the 充次 total is 30 + 2 ×
        // 50 = 130.00.
        addGoods(stub, "洗车CC", "CC-W", "30", "10", "0");
        addGoods(stub, "打蜡CC", "CC-X", "50", "20", "0");
        AddMemberActivity add = Robolectric.buildActivity(AddMemberActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_add_member_card)).setText("CC-9001");
        ((EditText) add.findViewById(R.id.et_add_member_name)).setText("充次CG");
        add.findViewById(R.id.tv_add_member_save).performClick();
        waitUntil(add::isFinishing);
        // The new member's GID as the stub stored it. It is used to open the detail screen and
        // again in consumeTimes.
        String gid = (String) stored(stub, "members", "VCH_Card", "CC-9001").get("GID");
        VipBaseMessage detail = Robolectric.buildActivity(VipBaseMessage.class, new Intent().putExtra("VIP_GID", gid)).setup().get();
        waitUntil(() -> "充次CG".equals(((TextView) detail.findViewById(R.id.tv_member_info_name)).getText().toString()));
        detail.findViewById(R.id.tv_vip_recharge_times).performClick();
        CarGoodsActivity a = loaded(next(detail, CarGoodsActivity.class));
        // Entered through 充次, the same activity shows 会员充次 as its title.
        assertEquals("会员充次", text(a, R.id.tv_head_title));
        // Submitting an empty cart only shows a toast and starts nothing.
        a.findViewById(R.id.btn_goods_consume_submit).performClick();
        assertEquals("未选择任何商品，请选择商品", ShadowToast.getTextOfLatestToast());
        tap(search(a, "洗车CC"), 0);
        ListView goods = search(a, "打蜡CC");
        tap(goods, 0);
        tap(goods, 0);
        // Submitted without a received amount; the result must still be RESULT_OK.
        PayConfirmActivity pay = Robolectric.buildActivity(PayConfirmActivity.class, submit(a)).setup().get();
        pay.findViewById(R.id.tv_pay_submit).performClick();
        waitUntil(() -> shadowOf(pay).getResultCode() == Activity.RESULT_OK);
        // After this call the accounts are expected to show 0 and 1 left, so one time has gone
        // from each service.
        consumeTimes(gid, "1", "1");
        detail.findViewById(R.id.tv_vip_charge_account).performClick();
        ListView accounts = next(detail, MemberChargeManagementActivity.class).findViewById(R.id.lv_charge_management);
        waitUntil(() -> accounts.getAdapter().getCount() == 2);
        // Wash: 1 bought, 1 spent, 0 left. Wax: 2 bought, 1 spent, 1 left.
        assertEquals("剩余0次", ((TextView) row(accounts, 0).findViewById(R.id.tv_charge_account_left)).getText().toString());
        assertEquals("剩余1次", ((TextView) row(accounts, 1).findViewById(R.id.tv_charge_account_left)).getText().toString());
        // 计次消费记录 values each use at the service's price
        RecyclerView spent = fromHome("计次消费记录", TimesConsumeActivity.class).findViewById(R.id.recycler_view);
        waitUntil(() -> spent.getAdapter() != null && spent.getAdapter().getItemCount() == 2);
        // the two uses are posted one request each, so either may be stored first
        String first = ((TextView) row(spent, 0).findViewById(R.id.tv_discount_money)).getText().toString();
        String second = ((TextView) row(spent, 1).findViewById(R.id.tv_discount_money)).getText().toString();
        assertEquals(new java.util.TreeSet<>(java.util.Arrays.asList("30.00", "50.00")), new java.util.TreeSet<>(java.util.Arrays.asList(first, second)));
        RechargeTimesActivity records = fromHome("充次记录", RechargeTimesActivity.class);
        waitUntil(() -> "130.00".equals(((TextView) records.findViewById(R.id.tv_recharge_times_money)).getText().toString()));
        // One 充次 record covers the whole payment, not one record per service.
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.recycler_view_f_r_t)).getAdapter().getItemCount());
        records.itemClick(0);
        TimesRechargeDetailActivity charged = next(records, TimesRechargeDetailActivity.class);
        assertEquals("tester", ((TextView) charged.findViewById(R.id.tv_operator)).getText().toString());
    }

    /** Taps the screen's own 提交 until it hands the cart to payment. */
    private static Intent submit(CarGoodsActivity a) throws Exception {
        // A failed pass simply clicks again. A recorded start is only peeked at, so
        // getNextStartedActivity below still returns it.
        waitUntil(() -> {
            a.findViewById(R.id.btn_goods_consume_submit).performClick();
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        return shadowOf(a).getNextStartedActivity();
    }

    /** The screen from its Home entry, with its goods loaded. */
    public static CarGoodsActivity open() throws Exception {
        return loaded(fromHome("汽车美容开单", CarGoodsActivity.class));
    }

    /**
     * Waits until the goods list has an adapter with at least one row, so that search and tap have
     * rows to work on.
     */
    private static CarGoodsActivity loaded(CarGoodsActivity a) throws Exception {
        ListView goods = a.findViewById(R.id.lv_goods_consume_goods);
        waitUntil(() -> goods.getAdapter() != null && goods.getAdapter().getCount() > 0);
        return a;
    }

    /** Searches the goods list; answers it once every row matches. */
    public static ListView search(CarGoodsActivity a, String name) throws Exception {
        EditText search = a.findViewById(R.id.et_membercard_memberlistactivity);
        search.setText(name);
        // The search runs on the keyboard's search action, which is fired here after the text is
        // set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView goods = a.findViewById(R.id.lv_goods_consume_goods);
        waitUntil(() -> {
            for (int i = 0; i < goods.getAdapter().getCount(); i++) {
                if (!rowText(goods, i).contains(name)) {
                    return false;
                }
            }
            // The loop alone would pass on an empty list, so at least one row is required as well.
            return goods.getAdapter().getCount() > 0;
        });
        return goods;
    }

    private static String rowText(ListView list, int i) {
        // Builds a new row view for position i from the adapter instead of reading a child that is
        // on screen.
        View row = list.getAdapter().getView(i, null, list);
        return ((TextView) row.findViewById(R.id.tv_item_goods_name)).getText().toString();
    }

    public static void tap(ListView list, int i) {
        // Clicks ll_item on a row built the same way. Each click should add one unit to the
        // screen's count and total.
        list.getAdapter().getView(i, null, list).findViewById(R.id.ll_item).performClick();
    }

    public static String text(CarGoodsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View popup() {
        // Returns whichever popup the app showed last, so call it right after the click that opens
        // the wanted popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }
}

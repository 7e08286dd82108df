/*
 * Robolectric tests of the single-consume, fast-charge and goods-detail screens against a stub
 * server that keeps its records between tests. The class seeds one service item, two members and
 * one staff member. The tests drive the screens with clicks, pickers and editor actions. They then
 * read back the orders or goods the server stored, the toasts and dialogs shown, and the lines the
 * receipt printer captured. Stored records outlive each test, so tests find their own order by
 * goods and type code. The price test puts the item's price back to 30, which the other tests'
 * amounts rely on.
 */
package com.calvalio.android.yunpu.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.goods.manager.activity.ConsumeOneActivity;
import com.calvalio.android.yunpu.goods.manager.activity.FastChargesActivity;
import com.calvalio.android.yunpu.goods.manager.activity.FastChargesSuccessDialog;
import com.calvalio.android.yunpu.goods.manager.activity.GoodsDetailActivity;
import com.calvalio.android.yunpu.member.manager.activity.AddMemberActivity;
import com.calvalio.android.yunpu.member.manager.activity.VipBaseMessage;
import com.calvalio.android.yunpu.statistics.order.activity.FastConsumeActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodConsumeActivity;
import com.example.liangmutian.mypicker.DataPickerDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import devices.ReceiptPrinter;

import static com.calvalio.android.yunpu.AppTestSupport.home;
import static com.calvalio.android.yunpu.AppTestSupport.logIn;
import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.row;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConsumeScreensTest extends Screens {
    /**
     * Seeds only when the server has neither an SPXF order for g4-cut nor the g4-cut goods record.
     * A later run against the same server therefore does not add the member, goods or staff twice.
     */
    @BeforeClass
    public static void storeGoodsMemberAndStaff() {
        if (order("g4-cut", "SPXF") == null && stored(server, "goods", "GID", "g4-cut") == null) {
            server.put("members", record("VCH_Card", "G4-0001", "VIP_Card", "G4-0001", "VIP_Name", "张四号", "VIP_CellPhone", "13900000004",
                    "MA_AvailableBalance", 100, "MA_AvailableIntegral", 20));
            server.put("goods", record("GID", "g4-cut", "PM_Code", "G4-CUT", "PM_Name", "洗剪吹(四)", "PT_Name", "服务",
                    "PM_UnitPrice", 30, "PM_PurchasePrice", 10, "PM_IsService", 1));
            server.put("staff", record("GID", "e4-1", "EM_Name", "小李(四)"));
        }
    }

    /**
     * Returns the first order whose goods GID and type code both match, or null. The tests pass
     * SPXF for single consumes and KSXF for fast charges. The scan holds the orders list's lock
     * while it iterates, because saves from the app can add to that list while a test is polling.
     */
    private static Map<String, Object> order(String goods, String type) {
        synchronized (server.records("orders")) {
            for (Map<String, Object> r : server.records("orders")) {
                if (goods.equals(r.get("PM_GID")) && type.equals(r.get("CO_TypeCode"))) {
                    return r;
                }
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Fires the search editor action, which is the same path as the keyboard's search key. The
     * lookup answers later, so callers wait on the member name or a toast.
     */
    private static void searchMember(Activity a, String card) throws Exception {
        EditText search = a.findViewById(R.id.et_membercard);
        search.setText(card);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Opens the project picker once the projects are loaded. */
    private static void openProjects(final Activity a) throws Exception {
        // Clicks again on each poll, because a click before the projects have loaded does not open
        // the picker. The loop ends once the latest dialog is the DataPickerDialog.
        waitUntil(() -> {
            a.findViewById(R.id.ll_pay_confirm_project).performClick();
            return ShadowDialog.getLatestDialog() instanceof DataPickerDialog;
        });
    }

    @Test
    public void aSingleConsumeIsSavedForTheMemberAndProjectChosen() throws Exception {
        // a member made in the app, consuming once; a walk-in consumes too
        if (stored(server, "members", "VCH_Card", "G4-0002") == null) {
            // The add-member screen creates G4-0002 only on the first run. A new member has no
            // balance, which is why 0.00 is checked below.
            AddMemberActivity add = Robolectric.buildActivity(AddMemberActivity.class).setup().get();
            ((EditText) add.findViewById(R.id.et_add_member_card)).setText("G4-0002");
            ((EditText) add.findViewById(R.id.et_add_member_name)).setText("张新号");
            add.findViewById(R.id.tv_add_member_save).performClick();
            // Waits until the save closes the add screen, so the member exists before it is
            // searched for.
            waitUntil(add::isFinishing);
        }
        final ConsumeOneActivity a = Robolectric.buildActivity(ConsumeOneActivity.class).setup().get();
        searchMember(a, "G4-0002");
        waitUntil(() -> "张新号".equals(text(a, R.id.tv_member_info_name)));
        assertEquals("0.00", text(a, R.id.tv_member_info_balance));
        openProjects(a);
        Screens.pick("洗剪吹(四)");
        assertEquals("30.00", text(a, R.id.tv_constmoney));

        a.findViewById(R.id.tv_pay_confirm_submit).performClick();
        waitUntil(() -> stored(server, "orders", "VIP_Card", "G4-0002") != null);
        Map<String, Object> saved = stored(server, "orders", "VIP_Card", "G4-0002");
        // The saved order keeps its figures as formatted strings: 30.00 for the money, 1.0 for the
        // quantity, and a code that starts with SPXF.
        assertEquals("30.00", saved.get("CO_Monetary"));
        assertEquals("1.0", saved.get("PM_Number"));
        assertTrue(String.valueOf(saved.get("CO_OrderCode")).startsWith("SPXF"));
        // After a save the screen drops back to the walk-in label, so the second consume below is
        // made without a member.
        waitUntil(() -> "散客".equals(text(a, R.id.tv_choose_member)));
        openProjects(a);
        Screens.pick("洗剪吹(四)");
        // Counts orders after the pick and just before the submit, so only the walk-in's new order
        // can raise the count.
        int before = server.records("orders").size();
        a.findViewById(R.id.tv_pay_confirm_submit).performClick();
        waitUntil(() -> server.records("orders").size() > before);

        // the member's goods tab lists the member's order alone
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VipBaseMessage.class)
                .putExtra("VIP_GID", String.valueOf(stored(server, "members", "VCH_Card", "G4-0002").get("GID")));
        VipBaseMessage member = Robolectric.buildActivity(VipBaseMessage.class, open).setup().get();
        member.findViewById(R.id.tv_record_goods).performClick();
        ListView records = member.findViewById(R.id.lv_goods_consume_record);
        waitUntil(() -> records.getAdapter() != null && records.getAdapter().getCount() > 0);
        // Exactly one row: the walk-in order for the same goods is not listed under this member.
        assertEquals(1, records.getAdapter().getCount());
    }

    @Test
    public void aFastChargeTakesTheQuantityAndStaffAndSaysItIsDone() throws Exception {
        final FastChargesActivity a = Robolectric.buildActivity(FastChargesActivity.class).setup().get();
        final ListView projects = a.findViewById(R.id.listview);
        // Waits for the project list. The loop below then walks the rows until one's text starts
        // with the seeded item's name.
        waitUntil(() -> projects.getAdapter() != null);
        int row = 0;
        while (!String.valueOf(projects.getAdapter().getItem(row)).startsWith("洗剪吹(四)")) {
            row++;
        }
        shadowOf(projects).performItemClick(row);
        // The plus button raises the quantity from 1 to 2, so the amount is 2 × 30 = 60.00.
        a.findViewById(R.id.iv_add).performClick();
        assertEquals("60.00", text(a, R.id.tv_constmoney));
        a.findViewById(R.id.ll_pay_confirm_employee).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DataPickerDialog);
        Screens.pick("小李(四)");

        a.findViewById(R.id.tv_pay_confirm_submit).performClick();
        // KSXF picks out this item's fast-charge order, apart from any SPXF single consume for it.
        waitUntil(() -> order("g4-cut", "KSXF") != null);
        Map<String, Object> saved = order("g4-cut", "KSXF");
        assertEquals("2.0", saved.get("PM_Number"));
        assertEquals("60.00", saved.get("CO_Monetary"));
        assertEquals("小李(四)", saved.get("EM_Name"));
        assertEquals("e4-1", saved.get("EM_GID"));
        assertEquals("散客", saved.get("VIP_Name"));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof FastChargesSuccessDialog);
    }

    /**
     * 单项消费 and 快速收费 of a goods item made on 新增商品, the till printing 2 quick-consume copies: the
     * stock goes down by both, 商品消费记录 and 快速消费记录 list each with its amount, and the fast
     * charge's receipt is a quick consume with its line, paid in cash.
     */
    @Test
    public void singleAndFastChargesReachTheStockTheRecordsAndTheReceipt() throws Exception {
        // Starts with no orders, so the count below and the first rows of both record lists belong
        // to this test.
        clear("orders");
        // Adds the goods through the app. The later figures trace to a price of 3 and a stock of
        // 10: 10 − 1 single consume − 2 fast charged = 7.0.
        addGoods(server, "可乐G4", "G4-COLA", "3", "1", "10");
        ConsumeOneActivity one = fromHome("单项消费", ConsumeOneActivity.class);
        openProjects(one);
        pick("可乐G4");
        one.findViewById(R.id.tv_pay_confirm_submit).performClick();
        waitUntil(() -> server.records("orders").size() == 1);
        // Turns printing on with 2 copies for the fast consume, which the wait for two printed
        // receipts below bears out. The till then logs in as a new account and returns home before
        // the charge.
        server.put("printsets", record("PS_IsEnabled", "1", "PS_KSXF", "2"));
        server.put("accounts", record("UserAcount", "till4", "UserPwd", "pw"));
        home(logIn("till4", "pw"));
        try {
            // Empties the printer's capture so that the two receipts counted are this charge's
            // copies.
            ReceiptPrinter.printed().clear();
            fastCharge(server, "可乐G4", 2);
            waitUntil(() -> ReceiptPrinter.printed().size() == 2);
        } finally {
            // Runs even when the wait fails. It removes the print set and resets the static print
            // flag, so later tests in the same JVM do not print.
            clear("printsets");
            MyApplication.PRINT_IS_OPEN = false;
        }
        List<String> receipt = ReceiptPrinter.printed().get(0);
        assertEquals("快速消费", receipt.get(1));
        assertTrue(receipt.toString(), receipt.contains("可乐G4  2  3.00  6.00"));
        assertTrue(receipt.contains("支付方式：现金支付"));
        assertTrue(receipt.contains("会员：散客"));
        assertEquals("7.0", surplusStock("可乐G4"));
        // The goods-consume list's first row is the single consume at 3.00. The fast-consume
        // list's first row is 2 × 3 = 6.00.
        assertEquals("3.00", firstAmount(fromHome("商品消费记录", GoodConsumeActivity.class)));
        assertEquals("6.00", firstAmount(fromHome("快速消费记录", FastConsumeActivity.class)));
    }

    /** The amount on the first row of an order list, once loaded. */
    private static String firstAmount(Activity list) throws Exception {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return ((TextView) row(rows, 0).findViewById(R.id.tv_discount_money)).getText().toString();
    }

    @Test
    public void aGoodsDetailShowsTheGoodsAndSavesANewPrice() throws Exception {
        // With a PM_Code extra, the detail screen loads that goods item without a search.
        Intent open = new Intent().putExtra("PM_Code", "G4-CUT");
        final GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, open).setup().get();
        waitUntil(() -> "名称：洗剪吹(四)".equals(text(a, R.id.tv_goods_name)));
        assertEquals("类型：服务项目", text(a, R.id.tv_good_detail_zt));
        assertEquals("参考进价：10.00", text(a, R.id.tv_ckjj));

        ((EditText) a.findViewById(R.id.et_goods_price)).setText("35");
        a.findViewById(R.id.te_save).performClick();
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server now holds the price as the string "35", not as the seeded number.
        assertEquals("35", stored(server, "goods", "GID", "g4-cut").get("PM_UnitPrice"));
        ((EditText) a.findViewById(R.id.et_goods_price)).setText("30");
        // Saves 30 back, so tests that expect 30.00 or 60.00 pass in any order. The wait is on the
        // stored value because the toast already reads the same.
        a.findViewById(R.id.te_save).performClick();
        waitUntil(() -> "30".equals(stored(server, "goods", "GID", "g4-cut").get("PM_UnitPrice")));
    }

    @Test
    public void aConsumeNeedsAProjectAndAKnownMember() throws Exception {
        final ConsumeOneActivity a = Robolectric.buildActivity(ConsumeOneActivity.class).setup().get();
        int orders = server.records("orders").size();
        // Submitting with no project chosen is refused with a toast at once, so no wait is needed.
        a.findViewById(R.id.tv_pay_confirm_submit).performClick();
        assertEquals("请选择消费项目", ShadowToast.getTextOfLatestToast());
        // An unknown card leaves the walk-in label in place and keeps the member info block
        // hidden. No order is added by either attempt.
        searchMember(a, "NO-SUCH-CARD");
        waitUntil(() -> "未找到会员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("散客", text(a, R.id.tv_choose_member));
        assertEquals(View.GONE, a.findViewById(R.id.l_layouta).getVisibility());
        assertEquals(orders, server.records("orders").size());
    }

    @Test
    public void aFastChargeCountsAtLeastOne() throws Exception {
        final FastChargesActivity a = Robolectric.buildActivity(FastChargesActivity.class).setup().get();
        final ListView projects = a.findViewById(R.id.listview);
        waitUntil(() -> projects.getAdapter() != null);
        shadowOf(projects).performItemClick(0);
        // Pressing minus at quantity 1 leaves 1.00, so the count never drops below one.
        a.findViewById(R.id.iv_reduce).performClick();
        assertEquals("1.00", text(a, R.id.tv_goods_num));
    }

    @Test
    public void aGoodsDetailRefusesAnUnknownCodeAndABadPrice() throws Exception {
        // There is no PM_Code extra here, so the goods is found by typing a code and searching.
        final GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class).setup().get();
        EditText code = a.findViewById(R.id.et_goods_code);
        code.setText("NO-SUCH-CODE");
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> "未找到该商品".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown code leaves rl_bottom hidden. The known code below makes it visible.
        assertEquals(View.GONE, a.findViewById(R.id.rl_bottom).getVisibility());

        code.setText("G4-CUT");
        code.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> a.findViewById(R.id.rl_bottom).getVisibility() == View.VISIBLE);
        ((EditText) a.findViewById(R.id.et_goods_price)).setText("3元");
        // A price containing a non-digit is refused with a toast at once, and the stored price is
        // unchanged.
        a.findViewById(R.id.te_save).performClick();
        assertEquals("请输入正确的售价", ShadowToast.getTextOfLatestToast());
        // The stored price is 30 either as the string the price test saved or as the seeded
        // integer, so this check passes whichever test ran first.
        assertTrue("30".equals(stored(server, "goods", "GID", "g4-cut").get("PM_UnitPrice"))
                || Integer.valueOf(30).equals(stored(server, "goods", "GID", "g4-cut").get("PM_UnitPrice")));
        assertNull(order("no-such", "SPXF"));
    }
}

/*
 * Exercises the pay screen against a stub server seeded once with one department and one staff
 * member. Most tests open the screen through open, which puts one goods line in DataHolder and
 * passes walk-in extras. Linked screens are driven by building each started activity from its
 * intent, then feeding its result back to the pay screen. A new order is detected when the stub's
 * orders list grows past its size before submitting. Tests that change shop-wide settings sign in
 * an account of their own, snapshot orders and switches, and restore them in finally. The settings
 * helpers wait until the cached "switch" list shows the saved values before the pay screen reads
 * them.
 */
package com.calvalio.android.yunpu.consume;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.consume.activity.OneKeyDiscountTypeActivity;
import com.calvalio.android.yunpu.consume.activity.PayConfirmActivity;
import com.calvalio.android.yunpu.consume.activity.SetGoodsInfomationActivity;
import com.calvalio.android.yunpu.consume.activity.UserStaffCommissionActivity;
import com.calvalio.android.yunpu.goods.consume.DataHolder;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.statistics.order.activity.GoodConsumeActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodsOrderDetailActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodsRetureActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodsScreenActivity;
import com.calvalio.android.yunpu.ui.activity.ConsumeSettingActivity;
import com.calvalio.android.yunpu.ui.activity.PayParamsSetActivity;
import com.calvalio.android.yunpu.ui.activity.SwitchSettings;
import com.calvalio.android.yunpu.ui.activity.discount.AddDisActivity;
import com.calvalio.android.yunpu.ui.activity.discount.DiscountManagerActivity;
import com.calvalio.android.yunpu.ui.activity.handduty.HandDutyActivity;
import com.calvalio.android.yunpu.utils.CacheData;
import com.suke.widget.SwitchButton;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import devices.ReceiptPrinter;
import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.home;
import static com.calvalio.android.yunpu.AppTestSupport.logIn;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.goods.Screens.orderDetail;
import static com.calvalio.android.yunpu.goods.Screens.pick;
import static com.calvalio.android.yunpu.ui.activity.Screens.choose;
import static com.calvalio.android.yunpu.ui.activity.Screens.chooser;
import static com.calvalio.android.yunpu.ui.activity.Screens.confirmDialog;
import static com.calvalio.android.yunpu.ui.activity.Screens.restore;
import static com.calvalio.android.yunpu.ui.activity.Screens.returnResult;
import static com.calvalio.android.yunpu.ui.activity.Screens.snapshot;
import static com.calvalio.android.yunpu.ui.activity.Screens.viewWithText;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.next;
import static com.calvalio.android.yunpu.ui.activity.Screens.signedIn;
import static com.calvalio.android.yunpu.ui.activity.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pay screen: a goods line opens the line editor, where a new quantity changes the total and what is due;
 * the staff chosen for commission are saved with the order.
 */
@RunWith(RobolectricTestRunner.class)
public class PayConfirmTest {
    /**
     * Shared by every test in the class; orders made by one test stay visible to the others unless
     * a test clears or restores them.
     */
    private static StubServer stub;

    @BeforeClass
    public static void startServer() throws Exception {
        stub = server();
        stub.put("departments", record("GID", "dm-pc", "DM_Name", "美容部PC"));
        // The staff row the commission test ticks; its GID em-pc is later searched for in the
        // saved order's EMList.
        stub.put("staff", record("GID", "em-pc", "EM_Name", "小周PC", "DM_GID", "dm-pc"));
    }

    @Test
    public void editedQuantityChangesWhatIsDue() throws Exception {
        // Starts with 2 × 30.00, so the total before the edit is 60.00.
        PayConfirmActivity pay = openWithTwoWashes();
        // Clicking the line makes the pay screen start the line editor; the intent it started is
        // reused to build the editor.
        shadowOf((ListView) pay.findViewById(R.id.lv_pay_goods)).performItemClick(0);
        Intent toEdit = shadowOf(pay).getNextStartedActivity();
        SetGoodsInfomationActivity edit = Robolectric.buildActivity(SetGoodsInfomationActivity.class, toEdit).setup().get();
        EditText num = edit.findViewById(R.id.et_num);
        // the user taps the quantity (the field takes focus)
        num.getOnFocusChangeListener().onFocusChange(num, true);
        num.setText("3");
        // The new quantity recomputes the subtotal: 3 × 30 = 90.0.
        assertEquals("90.0", ((EditText) edit.findViewById(R.id.et_xj)).getText().toString());
        edit.findViewById(R.id.tv_save).performClick();
        // Delivers the editor's result to the pay screen under request code 1122, the same way a
        // real return from the editor would arrive.
        shadowOf(pay).receiveResult(toEdit, 1122, shadowOf(edit).getResultIntent());
        assertEquals("90.00", ((TextView) pay.findViewById(R.id.tv_pay_receivable)).getText().toString());
        assertEquals("90.00", ((TextView) pay.findViewById(R.id.tv_pay_order_money)).getText().toString());
        // The line text holds the name, "×" and the quantity, then the line total.
        assertEquals("精洗SG ×3  90.00", ((ListView) pay.findViewById(R.id.lv_pay_goods)).getAdapter().getItem(0));
        // The new order is the one at this index once the list grows.
        int before = stub.records("orders").size();
        pay.findViewById(R.id.tv_pay_submit).performClick();
        waitUntil(() -> stub.records("orders").size() > before);
        Map<String, Object> order = stub.records("orders").get(before);
        // Both the monetary amount and the total carry the edited 90, not the original 60.
        assertEquals("90.0", order.get("CO_Monetary"));
        assertEquals("90.0", order.get("CO_TotalPrice"));
    }

    @Test
    public void staffChosenForCommissionAreSaved() throws Exception {
        PayConfirmActivity pay = openWithTwoWashes();
        // Tapping the staff field starts the commission chooser; the started intent is used to
        // build it.
        pay.findViewById(R.id.tv_pay_staff).performClick();
        Intent toStaff = shadowOf(pay).getNextStartedActivity();
        UserStaffCommissionActivity staff = Robolectric.buildActivity(UserStaffCommissionActivity.class, toStaff).setup().get();
        RecyclerView rows = staff.findViewById(R.id.rcy_staff_commission);
        // The staff list loads asynchronously, so the test polls until a bound row shows the name.
        waitUntil(() -> row(rows, "小周PC") != null);
        row(rows, "小周PC").findViewById(R.id.cb_staff_status).performClick();
        staff.findViewById(R.id.tv_staff_commission_confirm).performClick();
        // The chooser's result comes back under request code 1002; the field then counts the
        // ticked staff.
        shadowOf(pay).receiveResult(toStaff, 1002, shadowOf(staff).getResultIntent());
        assertEquals("1人", ((TextView) pay.findViewById(R.id.tv_pay_staff)).getText().toString());
        pay.findViewById(R.id.tv_pay_submit).performClick();
        // The order is found by the staff GID in its EMList rather than by position, so orders
        // saved by other tests do not get in the way.
        waitUntil(() -> order("em-pc") != null);
        // With the quantity unchanged the order is the original 2 × 30 = 60.0.
        assertEquals("60.0", order("em-pc").get("CO_Monetary"));
    }

    /** Right after sign-in, with printing on and 2 goods-sale copies set: each copy lists the lines, the totals, the payment and the member. */
    @Test
    public void rightAfterSignInAPaymentPrintsItsReceiptInTheSetCopies() throws Exception {
        // Enables printing with printer BT-58 and PS_SPXF set to 2, the copy count that the wait
        // below expects.
        stub.put("printsets", record("PS_IsEnabled", "1", "PS_PrinterName", "BT-58", "PS_SPXF", "2"));
        stub.put("accounts", record("UserAcount", "printer", "UserPwd", "pw"));
        // Cleared before sign-in and again in finally, so this test's print state does not leak
        // into other tests.
        MyApplication.PRINT_IS_OPEN = false;
        home(logIn("printer", "pw"));
        try {
            // Emptied first, so the count of exactly 2 covers only this payment's copies.
            ReceiptPrinter.printed().clear();
            openWithTwoWashes().findViewById(R.id.tv_pay_submit).performClick();
            waitUntil(() -> ReceiptPrinter.printed().size() == 2);
            List<String> receipt = ReceiptPrinter.printed().get(0);
            // The receipt line lists name, quantity, unit price and line total: 2 × 30.00 = 60.00.
            assertTrue(receipt.toString(), receipt.contains("精洗SG  2  30.00  60.00"));
            assertTrue(receipt.contains("应收：60.00"));
            assertTrue(receipt.contains("支付方式：现金支付"));
            assertTrue(receipt.contains("会员：散客"));
            // The second copy must match the first line for line.
            assertEquals(receipt, ReceiptPrinter.printed().get(1));
        } finally {
            // Removes the print settings, so later sign-ins in other tests do not print.
            stub.records("printsets").clear();
            MyApplication.PRINT_IS_OPEN = false;
        }
    }

    /** A cash payment's way reads as its name and amount in 商品消费记录's detail. */
    @Test
    public void aPaidOrdersDetailNamesItsPayWay() throws Exception {
        // the one order listed (the other tests' orders are of other amounts)
        stub.records("orders").clear();
        // After the clear above, this is the only order, so row 0 of the record list is this
        // order.
        openWithTwoWashes().findViewById(R.id.tv_pay_submit).performClick();
        waitUntil(() -> stub.records("orders").size() == 1);
        GoodConsumeActivity list = fromHome("商品消费记录", GoodConsumeActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // The click starts the order detail, which next builds from the started intent.
        list.itemClick(0);
        ListView lines = next(list, GoodsOrderDetailActivity.class).findViewById(R.id.lv_detail);
        boolean named = false;
        for (int i = 0; i < lines.getAdapter().getCount(); i++) {
            // The pay line reads as way name and amount, 现金(60.00), for the 2 × 30 order.
            named |= "支付方式：现金(60.00)".equals(lines.getAdapter().getItem(i));
        }
        assertTrue(named);
    }

    /** A scan payment stays unpaid: the pay screen says so and saves no order. */
    @Test
    public void unpaidScanPaymentSavesNoOrder() throws Exception {
        PayConfirmActivity pay = openWithTwoWashes();
        // Selecting scan makes the submission end in an unpaid alert instead of saving an order.
        pay.findViewById(R.id.rb_pay_scan).performClick();
        int orders = stub.records("orders").size();
        pay.findViewById(R.id.tv_pay_submit).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("未支付", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_text)).getText().toString());
        // The order count is unchanged from before the submit.
        assertEquals(orders, stub.records("orders").size());
    }

    /** 满200打9折 made on 全场活动's screen (with 5 points), 自动匹配优惠活动 set on 消费设置: a 210.21 sale is charged 189.19. */
    @Test
    public void storeWideDiscountIsMatchedOnItsOwn() throws Exception {
        // Creates the only promotion and turns automatic matching on before the pay screen opens.
        ninetyPercentOver200(true);
        PayConfirmActivity pay = open(210.21, 1);
        TextView due = pay.findViewById(R.id.tv_pay_receivable);
        // Matching happens after the screen opens, so the test waits; 210.21 × 0.9 = 189.189 is
        // shown rounded as 189.19.
        waitUntil(() -> "189.19".equals(due.getText().toString()));
        // The saved discount is 210.21 − 189.19 = 21.02, and the promotion's 5 points are saved
        // with it.
        assertEquals("21.02 5.0", paidOrder(pay));
    }

    /** With 自动匹配优惠活动 off the sale is charged in full until the cashier picks 满200打9折 from the activities. */
    @Test
    public void storeWideDiscountIsPickedByTheCashier() throws Exception {
        ninetyPercentOver200(false);
        PayConfirmActivity pay = open(210.21, 1);
        TextView due = pay.findViewById(R.id.tv_pay_receivable);
        // With matching off, the full price is shown right away, so there is nothing to wait for.
        assertEquals("210.21", due.getText().toString());
        pay.findViewById(R.id.tv_pay_confirm_discount).performClick();
        // The discount button starts the picker; it lists 1 row because the helper cleared all
        // promotions before creating this one.
        OneKeyDiscountTypeActivity pick = chooser(pay, OneKeyDiscountTypeActivity.class);
        ListView list = pick.findViewById(R.id.lv_discount_type);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        // Feeds the picker's result back to the pay screen, which then applies the same 90% as the
        // automatic case.
        returnResult(pay, pick);
        assertEquals("189.19", due.getText().toString());
        assertEquals("21.02 5.0", paidOrder(pay));
    }

    /** The one 全场活动 满200打9折 (5 points) made on its screen, and 消费设置's 自动匹配优惠活动 saved on or off. */
    private static void ninetyPercentOver200(boolean auto) throws Exception {
        signedIn();
        // Clearing the promotions makes the one created below the only one any pay screen can
        // match.
        stub.records("promotions").clear();
        DiscountManagerActivity list = fromHome("全场活动", DiscountManagerActivity.class);
        list.findViewById(R.id.fab).performClick();
        AddDisActivity add = next(list, AddDisActivity.class);
        type(add, R.id.et_add_dis_name, "满200打9折");
        type(add, R.id.et_add_dis_money, "200");
        // The type spinner is opened first, so that choose can pick 优惠折扣 from its list.
        add.findViewById(R.id.sp_add_dis_type).performClick();
        choose("优惠折扣");
        // The 9 typed here is the 9 of 打9折, which produced the 90% above.
        type(add, R.id.et_add_dis_give_money, "9");
        type(add, R.id.et_add_dis_give_integral, "5");
        add.findViewById(R.id.tv_add_dis_save).performClick();
        // The add screen finishing is the sign that its save went through.
        waitUntil(add::isFinishing);

        ConsumeSettingActivity settings = fromHome("消费设置", ConsumeSettingActivity.class);
        // Waits for the switch list to be cached before toggling; the idle lets posted main-looper
        // work settle so it cannot overwrite the toggle.
        waitUntil(() -> CacheData.restoreObject("switch") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((SwitchButton) settings.findViewById(R.id.switch_yhhd)).setChecked(auto);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settings.findViewById(R.id.save_button).performClick();
        confirmDialog();
        // Both conditions are needed: with auto false, isOn could already be false while entry 216
        // is still missing, so find must also see it present.
        waitUntil(() -> SwitchSettings.isOn((List) CacheData.restoreObject("switch"), "216") == auto
                && SwitchSettings.find((List) CacheData.restoreObject("switch"), "216") != null);
    }

    /** Pays the pay screen in cash: the saved order's CO_DisAmount and CO_Integral. */
    private static String paidOrder(PayConfirmActivity pay) throws Exception {
        // The new order is taken at this index once the list grows past it.
        int before = stub.records("orders").size();
        pay.findViewById(R.id.tv_pay_submit).performClick();
        waitUntil(() -> stub.records("orders").size() > before);
        Map<String, Object> order = stub.records("orders").get(before);
        return order.get("CO_DisAmount") + " " + order.get("CO_Integral");
    }

    /**
     * Signed in, 现金 and 微信记账 on in 支付参数: 结账 offers those two (a walk-in, so no 余额); an order paid
     * by 微信 is found by 商品消费记录's 微信 filter and counted under 微信 in 交班.
     */
    @Test
    public void aWeChatBookkeepingOrderIsFoundByTheWeChatFilterAndCountedInTheShift() throws Exception {
        // Orders and switches are captured here and restored in finally, so the pay ways set below
        // do not reach other tests.
        Map<String, List<Map<String, Object>>> saved = snapshot(stub, "orders", "switches");
        stub.records("orders").clear();
        // A fresh account with a shop of its own, so its pay parameters are kept apart from other
        // tests' shops.
        home(logIn(account("wx"), "pw"));
        try {
            // null means no rounding rule; only the cash and WeChat switches are turned on.
            payParams(null, R.id.cb_system_set_cash, R.id.cb_system_set_wx);
            PayConfirmActivity pay = openWithTwoWashes();
            // The walk-in cannot use balance, so only the two switched-on ways are visible, in the
            // radio group's order.
            assertEquals(Arrays.asList("现金", "微信"), offered(pay));
            viewWithText(pay.findViewById(R.id.rg_pay_way), "微信").performClick();
            pay.findViewById(R.id.tv_pay_submit).performClick();
            waitUntil(() -> stub.records("orders").size() == 1);
            // The pay way is saved as name plus amount, 微信(60.00).
            assertEquals("微信(60.00)", stub.records("orders").get(0).get("CO_ConsumeWay"));

            GoodConsumeActivity list = fromHome("商品消费记录", GoodConsumeActivity.class);
            RecyclerView rows = list.findViewById(R.id.recycler_view);
            waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
            // The cash filter must drop the WeChat order (0 rows), and the WeChat filter must
            // bring it back (1 row).
            filterByWay(list, "现金支付");
            waitUntil(() -> rows.getAdapter().getItemCount() == 0);
            filterByWay(list, "微信支付");
            waitUntil(() -> rows.getAdapter().getItemCount() == 1);

            assertTrue(shiftLines().contains("微信  60.00"));
        } finally {
            restore(stub, saved);
        }
    }

    /**
     * 抹到元 in 支付参数: 23.47 is charged 23.00 with 0.47 wiped (现金(23.00)抹零(0.47)); 整单退货 offers
     * 23.00 and 交班 counts 抹零 0.47.
     */
    @Test
    public void roundingDownToTheYuanChargesTheYuanAndTheShiftCountsTheRest() throws Exception {
        Map<String, List<Map<String, Object>>> saved = snapshot(stub, "orders", "switches");
        stub.records("orders").clear();
        home(logIn(account("ml"), "pw"));
        try {
            // The rounding rule with cash as the only switched-on way.
            payParams("抹到元", R.id.cb_system_set_cash);
            PayConfirmActivity pay = open(23.47, 1);
            // Rounding to the yuan cuts 23.47 to 23.00 due and puts the 0.47 difference in the
            // zero field.
            assertEquals("23.00", ((TextView) pay.findViewById(R.id.tv_pay_receivable)).getText().toString());
            assertEquals("0.47", ((EditText) pay.findViewById(R.id.et_pay_zero)).getText().toString());
            pay.findViewById(R.id.tv_pay_submit).performClick();
            waitUntil(() -> stub.records("orders").size() == 1);
            assertEquals("现金(23.00)抹零(0.47)", stub.records("orders").get(0).get("CO_ConsumeWay"));
            // The amount received is saved as the rounded 23.0, not 23.47.
            assertEquals("23.0", stub.records("orders").get(0).get("CO_SSMoney"));

            GoodsOrderDetailActivity detail = orderDetail(1);
            detail.findViewById(R.id.btn_detail_return).performClick();
            // The whole-order return offers the 23.0 actually charged.
            assertEquals("23.0", ((TextView) next(detail, GoodsRetureActivity.class).findViewById(R.id.tv_reture_money)).getText().toString());

            // The shift counts cash at the charged 23.00, and lists the wiped 0.47 on a line of
            // its own.
            List<String> shift = shiftLines();
            assertTrue(shift.toString(), shift.contains("现金  23.00") && shift.contains("抹零  0.47"));
        } finally {
            restore(stub, saved);
        }
    }

    /** 支付参数 saved with 抹到元 and only 余额 on, which a walk-in can't use: 结账 still offers 现金 and 扫码 and is paid. */
    @Test
    public void withNoPayWayThePayerMayUseOnTheCheckoutOffersCashAndScan() throws Exception {
        Map<String, List<Map<String, Object>>> saved = snapshot(stub, "orders", "switches");
        stub.records("orders").clear();
        home(logIn(account("np"), "pw"));
        try {
            // Only balance is on, and a walk-in cannot use it; the screen still falls back to
            // offering cash and scan.
            payParams("抹到元", R.id.cb_system_set_balance);
            PayConfirmActivity pay = open(23.47, 1);
            assertEquals(Arrays.asList("现金", "扫码"), offered(pay));
            pay.findViewById(R.id.tv_pay_submit).performClick();
            waitUntil(() -> stub.records("orders").size() == 1);
            // Cash is the default way here, and the rounding rule still applies: 23.47 is charged
            // 23.00.
            assertEquals("现金(23.00)抹零(0.47)", stub.records("orders").get(0).get("CO_ConsumeWay"));
        } finally {
            restore(stub, saved);
        }
    }

    /** The names of the pay ways the pay screen shows. */
    private static List<String> offered(PayConfirmActivity pay) {
        RadioGroup ways = pay.findViewById(R.id.rg_pay_way);
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < ways.getChildCount(); i++) {
            // Hidden children are skipped, so the list holds only the visible ways, in their order
            // in the group.
            if (ways.getChildAt(i).getVisibility() == View.VISIBLE) {
                offered.add(((RadioButton) ways.getChildAt(i)).getText().toString());
            }
        }
        return offered;
    }

    /** A new account of a shop of its own, named for the test; answers its name (password pw). */
    private static String account(String name) {
        // The GID, shop and password all come from the name, so each calling test gets a separate
        // shop.
        stub.put("accounts", record("GID", "user-" + name, "UserAcount", name, "UserPwd", "pw", "ShopID", "shop-" + name));
        return name;
    }

    /**
     * In 支付参数 (from Home, once its switches show): turns these switches on (余额 with a limit of 1000), picks this 抹零
     * rule (null: none) and saves.
     */
    public static void payParams(String zeroRule, int... switches) throws Exception {
        PayParamsSetActivity a = fromHome("支付参数", PayParamsSetActivity.class);
        TextView rule = a.findViewById(R.id.sel_molin_rule_tv);
        // Non-empty rule text shows that the settings have loaded; switching before that point
        // could be overwritten by the load.
        waitUntil(() -> rule.getText().length() > 0);
        for (int id : switches) {
            ((SwitchButton) a.findViewById(id)).setChecked(true);
        }
        ((EditText) a.findViewById(R.id.et_system_set_balance_max)).setText("1000");
        if (zeroRule != null) {
            // The rule picker is opened only when a rule is given; with null the screen keeps
            // whatever rule it loaded.
            a.findViewById(R.id.r_default_molin).performClick();
            pick(zeroRule);
        }
        // Lets pending main-looper work run, so the switch changes are in place before the save
        // reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.img_save).performClick();
        // saved, and read back into the switches the pay screen reads
        waitUntil(() -> SwitchSettings.find((List<ReportMessageBean.DataBean.GetSysSwitchListBean>) CacheData.restoreObject("switch"), "101") != null);
    }

    /** On 商品消费记录: 筛选, this pay way picked, confirmed. */
    private static void filterByWay(GoodConsumeActivity list, String way) {
        list.findViewById(R.id.tv_shaixuan).performClick();
        GoodsScreenActivity filter = chooser(list, GoodsScreenActivity.class);
        viewWithText(filter.findViewById(R.id.rg_pay_way), way).performClick();
        filter.findViewById(R.id.tv_report_screen_confirm).performClick();
        returnResult(list, filter);
    }

    /** The lines under the first business type of 交班 opened from Home, once its summary is in. */
    private static List<String> shiftLines() throws Exception {
        // The wait requires exactly one group, so all the test's orders must fall under a single
        // business type.
        HandDutyActivity duty = fromHome("交班", HandDutyActivity.class);
        ExpandableListView lv = duty.findViewById(R.id.listview);
        waitUntil(() -> lv.getExpandableListAdapter().getGroupCount() == 1);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < lv.getExpandableListAdapter().getChildrenCount(0); i++) {
            // Children are turned into text with String.valueOf, so each line compares as the
            // plain text the screen shows.
            lines.add(String.valueOf(lv.getExpandableListAdapter().getChild(0, i)));
        }
        return lines;
    }

    /** The pay screen as the car-beauty screen opens it, with 2 × 30.00 of one goods. */
    private static PayConfirmActivity openWithTwoWashes() {
        // 2 × 30.00 makes the 60.00 total that the cash, print and commission tests expect.
        return open(30, 2);
    }

    /** The pay screen as the car-beauty screen opens it for a walk-in, with count × price of one goods. */
    private static PayConfirmActivity open(double price, int count) {
        GoodsCheckResponseByType.DataBean.DataListBean wash = new GoodsCheckResponseByType.DataBean.DataListBean();
        wash.setGID("sg-wash");
        wash.setPM_Name("精洗SG");
        wash.setPM_UnitPrice(price);
        wash.setPM_SpecialOfferMoney(-1);
        wash.setEachMoney(price);
        wash.setNum(count);
        // The goods line goes in before the activity is built; the intent carries only the totals
        // and walk-in details.
        DataHolder.getInstance(RuntimeEnvironment.getApplication()).setData(Collections.singletonList(wash));
        // Locale.ROOT keeps a dot as the decimal mark: 2 × 30 gives "60.00" and 1 × 23.47 gives
        // "23.47".
        String money = String.format(java.util.Locale.ROOT, "%.2f", price * count);
        // Card 00000 and the name 散客 open the screen for a walk-in, which is why balance is never
        // offered.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayConfirmActivity.class)
                .putExtra("isSPXF", true).putExtra("page_flag", "SPXF").putExtra("card", "00000")
                .putExtra("order_money", money).putExtra("discount_money", money).putExtra("memberName", "散客");
        return Robolectric.buildActivity(PayConfirmActivity.class, intent).setup().get();
    }

    /** The bound staff row showing this name, or null. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, String name) {
        // The raw cast lets the helper ask for the row at each position of this adapter.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Screens.row returns the bound view for position i, so its name text can be read.
            View row = com.calvalio.android.yunpu.ui.activity.Screens.row(list, i);
            if (name.equals(((TextView) row.findViewById(R.id.pup_text)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** The saved order naming this staff member for commission. */
    private static Map<String, Object> order(String staffGid) {
        List<Map<String, Object>> all = stub.records("orders");
        // Reads under the list's lock, so the stub cannot change the list while this loop walks
        // it.
        synchronized (all) {
            for (Map<String, Object> o : all) {
                // String.valueOf turns a missing EMList into "null", so an order without staff
                // cannot match any GID.
                if (String.valueOf(o.get("EMList")).contains(staffGid)) {
                    return o;
                }
            }
        }
        return null;
    }
}

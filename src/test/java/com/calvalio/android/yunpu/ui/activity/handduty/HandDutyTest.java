/*
 * Exercises the shift-handover screen against a shared stub server that is seeded once per class
 * with two accounts and six orders, of which only three should count. The first test reads the
 * totals, picks a successor, submits, checks the stored handover record, and then reopens the
 * screen to see the next shift start where the last one ended. The second test logs in as a user
 * whose shop has printing enabled and checks the printed slips. Every table this class touches is
 * snapshotted before seeding and put back after all its tests, so other test classes see the store
 * as it was.
 */
package com.calvalio.android.yunpu.ui.activity.handduty;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import devices.ReceiptPrinter;
import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.home;
import static com.calvalio.android.yunpu.AppTestSupport.logIn;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.restore;
import static com.calvalio.android.yunpu.ui.activity.Screens.snapshot;
import static com.calvalio.android.yunpu.ui.activity.Screens.confirmDialog;
import static com.calvalio.android.yunpu.ui.activity.Screens.choose;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HandDutyTest {
    /**
     * Stub server shared by every test here; its tables keep their contents from one test to the
     * next within the class.
     */
    private static StubServer s;
    /**
     * Contents of the accounts, orders and handovers tables taken before seeding, keyed by table
     * name, for restoreStore to put back.
     */
    private static Map<String, List<Map<String, Object>>> saved;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
        saved = snapshot(s, "accounts", "orders", "handovers");
        // One minute before the current time, in the same pattern as the fixed order date below,
        // so these orders carry a recent time while the 2001 order stays far outside the shift.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(System.currentTimeMillis() - 60000));
        s.put("accounts", record("GID", "user-boss", "UserAcount", "laoban", "UM_Name", "老板"));
        s.put("accounts", record("GID", "user-next", "UserAcount", "next", "UM_Name", "晚班"));
        // The three counted orders sum to 150: goods 30 cash + 20 WeChat = 50, plus a 100 cash
        // top-up; cash alone is 30 + 100 = 130, which the print test expects.
        s.put("orders", record("CO_TypeCode", "SPXF", "CO_WayCode", "XJZF", "CO_TotalPrice", 30, "CO_UpdateTime", now, "SM_GID", "shop-1"));
        s.put("orders", record("CO_TypeCode", "SPXF", "CO_WayCode", "WX_JZ", "CO_TotalPrice", 20, "CO_UpdateTime", now, "SM_GID", "shop-1"));
        s.put("orders", record("CO_TypeCode", "HYCZ", "CO_WayCode", "XJZF", "CO_TotalPrice", 100, "CO_UpdateTime", now, "SM_GID", "shop-1"));
        // cancelled (撤单) and refunded: not in the takings
        s.put("orders", record("CO_TypeCode", "SPXF", "CO_WayCode", "XJZF", "CO_TotalPrice", 70, "CO_UpdateTime", now, "SM_GID", "shop-1", "CO_UndoType", "0"));
        // Dated in 2001, far before the current shift, so its 999 must not show in the total.
        s.put("orders", record("CO_TypeCode", "SPXF", "CO_WayCode", "XJZF", "CO_TotalPrice", 999, "CO_UpdateTime", "2001-01-01 08:00:00", "SM_GID", "shop-1"));
        // Recent but from another shop, so its 555 is also left out of the 150.
        s.put("orders", record("CO_TypeCode", "SPXF", "CO_WayCode", "XJZF", "CO_TotalPrice", 555, "CO_UpdateTime", now, "SM_GID", "shop-other"));
    }

    @AfterClass
    public static void restoreStore() {
        restore(s, saved);
    }

    @Test
    public void handoverRecordsTheTakingsAndTheNextShiftStartsThere() throws Exception {
        signedIn();
        HandDutyActivity duty = fromHome("交班", HandDutyActivity.class);
        TextView total = duty.findViewById(R.id.tv_constmoney);
        // The total fills in after the screen loads, so poll until it reads 150.00 rather than
        // reading it once.
        waitUntil(() -> "150.00".contentEquals(total.getText()));
        assertEquals("老板", ((TextView) duty.findViewById(R.id.et_hand_out_name)).getText().toString());
        ExpandableListView lv = duty.findViewById(R.id.listview);
        // Two groups, one per order type present: goods (SPXF) and top-up (HYCZ).
        assertEquals(2, lv.getExpandableListAdapter().getGroupCount());
        assertEquals("商品消费  50.00", ((TextView) lv.getExpandableListAdapter().getGroupView(0, false, null, lv)
                .findViewById(android.R.id.text1)).getText().toString());
        // Second line under the goods group: the 20 paid by WeChat.
        assertEquals("微信  20.00", lv.getExpandableListAdapter().getChild(0, 1));

        // Opening the successor field and picking 晚班 is what sets SA_SuccessorGID to user-next,
        // checked below.
        duty.findViewById(R.id.et_hand_in_name).performClick();
        choose("晚班");
        // Counted before submitting so the wait below detects the new record rather than one left
        // by earlier work.
        int before = s.records("handovers").size();
        duty.findViewById(R.id.btn_pay_confirm_submit).performClick();
        waitUntil(() -> s.records("handovers").size() > before);
        confirmDialog();
        // The newest handover is the last record in the table.
        Map<String, Object> shift = s.records("handovers").get(s.records("handovers").size() - 1);
        // Stored as the text of a double, so 150 comes back as "150.0".
        assertEquals("150.0", shift.get("SA_IssuedBusiness"));
        assertEquals("user-next", shift.get("SA_SuccessorGID"));
        Map<String, Object> goods = ((List<Map<String, Object>>) shift.get("Items")).get(0);
        assertEquals("商品消费", goods.get("Name"));
        // Only the 30 cash goods order; the 100 cash top-up is not part of the goods item.
        assertEquals("30.0", goods.get("XJZF"));

        // Opened again after the handover: its start time must equal the saved shift time and its
        // total drops to 0.00, since the counted orders are older than that time.
        HandDutyActivity next = fromHome("交班", HandDutyActivity.class);
        TextView start = next.findViewById(R.id.et_hand_out_start);
        waitUntil(() -> shift.get("SA_ShiftDateTime").equals(start.getText().toString()));
        waitUntil(() -> "0.00".contentEquals(((TextView) next.findViewById(R.id.tv_constmoney)).getText()));
    }

    /** Printing on with 2 交班 copies: the 打印 box shows ticked, and the handover prints the shift's takings per way twice. */
    @Test
    public void aTickedHandoverPrintsTheShiftsTakingsPerWay() throws Exception {
        // Printing enabled with PS_JB "2", which this test expects to produce two copies of the
        // slip.
        s.put("printsets", record("PS_IsEnabled", "1", "PS_PrinterName", "BT-58", "PS_JB", "2"));
        s.put("accounts", record("GID", "user-print", "UserAcount", "jbprint", "UserPwd", "pw", "ShopID", "shop-1"));
        // A fresh shop-1 account logged in after the print settings are stored; the shop-1 orders
        // seeded above give it the same 150.00.
        home(logIn("jbprint", "pw"));
        try {
            // Emptied first so the two slips expected below are exactly the ones this handover
            // prints.
            ReceiptPrinter.printed().clear();
            HandDutyActivity duty = fromHome("交班", HandDutyActivity.class);
            CheckBox print = duty.findViewById(R.id.cb_print);
            assertEquals(View.VISIBLE, print.getVisibility());
            assertTrue(print.isChecked());
            waitUntil(() -> "150.00".contentEquals(((TextView) duty.findViewById(R.id.tv_constmoney)).getText()));
            duty.findViewById(R.id.btn_pay_confirm_submit).performClick();
            // Two slips, one per copy asked for by PS_JB.
            waitUntil(() -> ReceiptPrinter.printed().size() == 2);
            List<String> slip = ReceiptPrinter.printed().get(0);
            // Cash is 30 goods + 100 top-up = 130.00; the whole slip goes into the failure message
            // to show what was printed instead.
            assertTrue(slip.toString(), slip.contains("现金：130.00"));
            assertTrue(slip.contains("微信：20.00"));
            assertTrue(slip.contains("合计：150.00"));
            // The second copy must match the first line for line.
            assertEquals(slip, ReceiptPrinter.printed().get(1));
        } finally {
            // Done in finally so later tests run with printing off even if an assertion fails;
            // PRINT_IS_OPEN is static and outlives this activity.
            s.records("printsets").clear();
            MyApplication.PRINT_IS_OPEN = false;
        }
    }
}

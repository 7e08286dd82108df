/*
 * Tests one-key refuelling against a stub seeded once with a single oil, 92# at price 8. The cash
 * test opens the screen from home and waits for the price to show. It then types an amount and a
 * cut, checks the derived litres and amount due, pays in cash, and finds the saved order by the
 * order code the screen displays. The scan test clicks the plate-scan icon and expects a purchase
 * prompt, because that service has not been bought.
 */
package com.calvalio.android.yunpu.consume;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.consume.activity.OneKeyRefuelingActivity;
import com.calvalio.android.yunpu.dialog.ToPayDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static org.junit.Assert.assertEquals;

/**
 * One-key refuelling: the amount gives the litres at the oil's price, a cut lowers what is due, and
 * a cash payment saves the order; plate scanning, an unbought service, offers the purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyRefuelingTest {
    private static StubServer stub;

    @BeforeClass
    public static void startServer() throws Exception {
        stub = server();
        // The single oil's price, 8, is what turns the typed amount into litres below.
        stub.put("oils", record("GID", "oil-92", "OM_Name", "92#", "OM_Price", 8));
    }

    @Test
    public void cashRefuelSavedAsAnOrder() throws Exception {
        OneKeyRefuelingActivity a = fromHome("一键加油", OneKeyRefuelingActivity.class);
        TextView price = a.findViewById(R.id.tv_oil_price);
        // The litres are computed from this price, so the test waits until it has loaded and is
        // shown with two decimals.
        waitUntil(() -> "8.00".equals(price.getText().toString()));
        ((EditText) a.findViewById(R.id.et_oil_money)).setText("200");
        // 200 / 8 gives 25 litres, shown as "25.00".
        assertEquals("25.00", ((EditText) a.findViewById(R.id.et_oil_num)).getText().toString());
        ((EditText) a.findViewById(R.id.et_msyh)).setText("5");
        // The cut comes off the amount: 200 − 5 = 195.00.
        assertEquals("195.00", ((EditText) a.findViewById(R.id.et_ysje)).getText().toString());
        a.findViewById(R.id.radio1).performClick();
        // The order code is read before submitting, so the stored order can be found by it
        // afterwards.
        String code = ((TextView) a.findViewById(R.id.tv_pay_confirm_order)).getText().toString();
        a.findViewById(R.id.tv_pay_confirm_submit).performClick();
        waitUntil(() -> stored(stub, "orders", "CO_OrderCode", code) != null);
        Map<String, Object> order = stored(stub, "orders", "CO_OrderCode", code);
        assertEquals("YJJY", order.get("CO_TypeCode"));
        // The stub stores the numbers as one-decimal strings, so 195 due becomes "195.0" and 25
        // litres becomes "25.0".
        assertEquals("195.0", order.get("CO_TotalPrice"));
        assertEquals("25.0", order.get("OilNumber"));
        // No member was looked up, so the order is saved for the walk-in name 散客.
        assertEquals("散客", order.get("VIP_Name"));
    }

    @Test
    public void plateScanOffersThePurchase() throws Exception {
        // Built directly rather than opened from home; only the scan prompt is under test.
        OneKeyRefuelingActivity a = Robolectric.buildActivity(OneKeyRefuelingActivity.class).setup().get();
        a.findViewById(R.id.iv_scan_car).performClick();
        // The prompt is shown asynchronously, so the test polls until the latest dialog is a
        // ToPayDialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ToPayDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请先购买或续费车牌识别服务", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals("去购买", ((TextView) dialog.findViewById(R.id.ok)).getText().toString());
    }
}

/*
 * Drives the print-settings, print-count and QR-pay screens under Robolectric and checks both what
 * they show and what lands in the shared StubServer collections. Each screen is opened from its
 * Home entry with Screens.fromHome, or with next() from the screen that started it. The settings
 * that are loaded and saved also appear in MyApplication static fields, and the tests read those
 * back. click and settle advance the main looper before and after each tap so that switch
 * animations and click debouncing do not swallow the next action.
 */
package com.calvalio.android.yunpu.ui.activity;

import com.calvalio.android.yunpu.config.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.SettingsSupport.click;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.SettingsSupport.settle;
import static com.calvalio.android.yunpu.ui.activity.Screens.next;
import static com.calvalio.android.yunpu.ui.activity.SettingsSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Print settings and print counts (what receipts then use), and the QR pay application. */
@RunWith(RobolectricTestRunner.class)
public class PrintAndPaySetTest extends SettingsSupport {
    @Before
    public void emptyStore() {
        // Emptying both collections before every test means the first save creates the only
        // record, and the QR screen starts with no merchant.
        clear("printsets", "merchants");
    }

    @Test
    public void printSetSavesThePrinterAndOpensPrinting() throws Exception {
        // Seeds printing off, a 2-second interval and 80mm paper, so the loaded values differ from
        // the 58mm default that the second test sees.
        s.put("printsets", record("PS_IsEnabled", "0", "PS_IntervalTime", "2", "PS_PaperType", "80mm"));
        final PrintSetActivity a = fromHome("打印设置", PrintSetActivity.class);
        // The paper label turning to 80mm marks that loading has finished, and only then is the
        // interval field in MyApplication set.
        waitUntil(() -> "80mm".equals(a.spPrintPaper.getText().toString()));
        assertEquals(2, MyApplication.H_PS_INTERVALSTIME);
        a.switchOpenPrint.setChecked(true);
        settle();
        // A printer name is filled in because saving with printing on and no printer is refused,
        // as the next test shows.
        a.tvPrintSetPrint.setText("BT-58");
        click(a.tvPrintSetSave);
        // PRINT_IS_OPEN turns true only after the save completes, so it serves as the wait
        // condition.
        waitUntil(() -> MyApplication.PRINT_IS_OPEN);
        Map<String, Object> stored = s.records("printsets").get(0);
        assertEquals("BT-58", stored.get("PS_PrinterName"));
        // A count of one shows that the save updated the seeded record rather than adding a second
        // one.
        assertEquals(1, s.records("printsets").size());
    }

    @Test
    public void printSetRefusesABadIntervalAndOpeningWithoutPrinter() throws Exception {
        final PrintSetActivity a = fromHome("打印设置", PrintSetActivity.class);
        // With nothing stored, the screen falls back to 58mm paper, so that label marks the end of
        // loading.
        waitUntil(() -> "58mm".equals(a.spPrintPaper.getText().toString()));
        // 99 lies outside the allowed 0–60 range, so the save is refused with the interval
        // message.
        a.etDyjg.setText("99");
        click(a.tvPrintSetSave);
        assertEquals("打印间隔请输入0-60的整数", toast());
        // An empty interval gets past the range check, so the second refusal comes from printing
        // being on with no printer chosen.
        a.etDyjg.setText("");
        a.switchOpenPrint.setChecked(true);
        settle();
        click(a.tvPrintSetSave);
        assertEquals("请选择打印机", toast());
        // Neither refused save reached the store.
        assertTrue(s.records("printsets").isEmpty());
    }

    @Test
    public void printCountsOpenFromPrintSetAndSetTheReceiptCopies() throws Exception {
        PrintSetActivity set = fromHome("打印设置", PrintSetActivity.class);
        click(set.rlPrintNum);
        final PrintSetNumActivity a = next(set, PrintSetNumActivity.class);
        // The default count of 1 in the first field shows that loading has finished.
        waitUntil(() -> "1".equals(a.etSpxf.getText().toString()));
        a.etSpxf.setText("3");
        a.etHycz.setText("2");
        click(a.tvPrintSetSave);
        // After the save the counts are copied into MyApplication as numbers, while the store
        // keeps them as strings ("3").
        waitUntil(() -> MyApplication.SPXF_PRINT_TIMES == 3);
        assertEquals(2, MyApplication.HYCZ_PRINT_TIMES);
        assertEquals("3", s.records("printsets").get(0).get("PS_SPXF"));
        // 11 exceeds the 0–10 limit, so this save is refused.
        a.etKsxf.setText("11");
        click(a.tvPrintSetSave);
        assertEquals("打印份数请输入0-10的整数", toast());
    }

    @Test
    public void qrPayApplicationIsSubmittedThenShownAsUnderReview() throws Exception {
        QRPayDetail detail = fromHome("扫码支付", QRPayDetail.class);
        click(detail.tvOpenQrpay);
        final OpenQRPayActivity a = next(detail, OpenQRPayActivity.class);
        // With "merchants" empty, the status reads as not yet applied.
        waitUntil(() -> "未申请".equals(a.tvStatus.getText().toString()));
        // The third goods option is stored as merchant_business_type "3", as checked further down.
        a.rbGoods3.setChecked(true);
        settle();
        a.etShopName.setText("一号店");
        a.etShopNameShort.setText("一号");
        a.etContactsName.setText("张三");
        // "12345" fails the phone check, so the first save stops at the phone message.
        a.etContactsPhone.setText("12345");
        a.etAccountName.setText("张三");
        a.etAccountNum.setText("6222000011112222");
        a.etCardNum.setText("110101199001011234");
        click(a.tvSave);
        assertEquals("请输入正确的手机号", toast());
        a.etContactsPhone.setText("13800000000");
        click(a.tvSave);
        waitUntil(() -> "已提交，审核中".equals(a.tvStatus.getText().toString()));
        assertEquals("3", s.records("merchants").get(0).get("merchant_business_type"));
        // Reopening from the same detail screen loads the submitted application: the shop name and
        // chosen option come back and the save button is gone.
        click(detail.tvOpenQrpay);
        final OpenQRPayActivity again = next(detail, OpenQRPayActivity.class);
        waitUntil(() -> "一号店".equals(again.etShopName.getText().toString()));
        assertTrue(again.rbGoods3.isChecked());
        assertEquals(android.view.View.GONE, again.tvSave.getVisibility());
    }
}

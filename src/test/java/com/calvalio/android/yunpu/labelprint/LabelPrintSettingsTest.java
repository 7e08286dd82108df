package com.calvalio.android.yunpu.labelprint;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.setting.bluetooth.activity.LabelBlueToothActivity;
import com.calvalio.android.yunpu.utils.uSharedPreferencesUtiles;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;
import labelprinter.LabelPrinter;
import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LabelPrintSettingsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = server();
    }

    @Before
    public void printSettings() {
        if (server.records("printsets").isEmpty()) {
            server.put("printsets", record("PS_TipPrinterName", ""));
        }
        Map<String, Object> set = printSet();
        set.put("PS_TipPrintPaper", 3);
        set.put("PS_TipPrintTimes", 2);
        LabelPrinter.reset();
    }

    private static Map<String, Object> printSet() {
        return server.records("printsets").get(0);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static LabelPrintSetActivity open() throws Exception {
        final LabelPrintSetActivity a = Robolectric.buildActivity(LabelPrintSetActivity.class).setup().get();
        waitUntil(() -> "50mmX40mm".equals(text(a, R.id.tv_print_mb)));
        return a;
    }

    @Test
    public void theLabelSettingsLoadAndSave() throws Exception {
        LabelPrintSetActivity a = open();
        assertEquals("2", text(a, R.id.et_dyfs));
        ((EditText) a.findViewById(R.id.et_dyfs)).setText("3");
        ((EditText) a.findViewById(R.id.et_sbj)).setText("8");
        ((EditText) a.findViewById(R.id.et_zbj)).setText("");
        a.findViewById(R.id.tv_print_set_save).performClick();

        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("3", printSet().get("PS_TipPrintTimes"));
        assertEquals("3", printSet().get("PS_TipPrintPaper"));
        assertEquals("全部", printSet().get("PS_PrintClassify"));
        SharedPreferences offsets = a.getSharedPreferences("bluetooth_address", Context.MODE_PRIVATE);
        assertEquals("8", offsets.getString("sbj", null));
        assertEquals("0", offsets.getString("zbj", null));
    }

    @Test
    public void theTemplatePickedIsTheOneShownAndSaved() throws Exception {
        LabelPrintSetActivity a = open();
        a.findViewById(R.id.tv_print_mb).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(777, pick.requestCode);

        LabelPrintTemplateSet templates = Robolectric.buildActivity(LabelPrintTemplateSet.class, pick.intent).setup().get();
        templates.findViewById(R.id.iv_checked3).performClick();
        templates.findViewById(R.id.btn_pay_confirm_submit).performClick();
        assertEquals(777, shadowOf(templates).getResultCode());
        assertEquals("2", shadowOf(templates).getResultIntent().getStringExtra("mCheck"));

        shadowOf(a).receiveResult(pick.intent, 777, shadowOf(templates).getResultIntent());
        assertEquals("40mmX50mm", text(a, R.id.tv_print_mb));
        a.findViewById(R.id.tv_print_set_save).performClick();
        waitUntil(() -> "2".equals(printSet().get("PS_TipPrintPaper")));
    }

    @Test
    public void thePrinterPickedIsConnectedAndNamed() throws Exception {
        LabelPrinter.inReach("GP-3120TU", "00:11:22:33:44:55", -60);
        LabelPrinter.inReach("XP-365B", "66:77:88:99:AA:BB", -70);
        LabelPrintSetActivity a = open();
        a.findViewById(R.id.tv_print_set_print).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();

        LabelBlueToothActivity printers = Robolectric.buildActivity(LabelBlueToothActivity.class, pick.intent).setup().get();
        ListView list = printers.findViewById(R.id.lv_devices);
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);

        assertEquals("66:77:88:99:AA:BB", LabelPrinter.connected().getAddress());
        assertEquals(666, shadowOf(printers).getResultCode());
        assertEquals("XP-365B", uSharedPreferencesUtiles.get(printers, "LabelaaBluetoothName", ""));
        shadowOf(a).receiveResult(pick.intent, 666, shadowOf(printers).getResultIntent());
        assertEquals("XP-365B", text(a, R.id.tv_print_set_print));
    }
}

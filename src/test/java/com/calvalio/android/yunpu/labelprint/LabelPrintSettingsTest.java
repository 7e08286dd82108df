/*
 * Tests of the label print settings screen and its two pickers, for the template and for the
 * printer, run against a shared stub server. Before each test the first printsets record is forced
 * to paper 3 and 2 copies, so open can wait for "50mmX40mm" as its sign that loading has finished.
 * The pickers are built from the intents the settings screen starts, and their results are handed
 * back through receiveResult. The tests check what is saved to the server and to local
 * preferences, and which printers are listed, connected and named.
 */
package com.calvalio.android.yunpu.labelprint;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

import cn.pedant.SweetAlert.SweetAlertDialog;
import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LabelPrintSettingsTest {
    /**
     * Shared by every test in the class, so records edited by one test are still there for the
     * next.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = server();
    }

    @Before
    public void printSettings() {
        // Makes sure a record exists at index 0. The put calls below change that map in place,
        // which the test relies on being what the server returns.
        if (server.records("printsets").isEmpty()) {
            server.put("printsets", record("PS_TipPrinterName", ""));
        }
        Map<String, Object> set = printSet();
        // Seeded as numbers, while a save by the screen stores them as strings such as "3".
        set.put("PS_TipPrintPaper", 3);
        set.put("PS_TipPrintTimes", 2);
    }

    /** Printers paired with the till, as Android's Bluetooth gives them. */
    private static BluetoothDevice paired(String... namesAndAddresses) {
        // The arguments come in pairs of name and address, and a null name is allowed. The first
        // device added is returned, so callers can later probe its socket.
        HashSet<BluetoothDevice> devices = new HashSet<>();
        BluetoothDevice first = null;
        for (int i = 0; i < namesAndAddresses.length; i += 2) {
            BluetoothDevice d = ShadowBluetoothDevice.newInstance(namesAndAddresses[i + 1]);
            shadowOf(d).setName(namesAndAddresses[i]);
            devices.add(d);
            first = first == null ? d : first;
        }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(devices);
        return first;
    }

    private static Map<String, Object> printSet() {
        return server.records("printsets").get(0);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static LabelPrintSetActivity open() throws Exception {
        final LabelPrintSetActivity a = Robolectric.buildActivity(LabelPrintSetActivity.class).setup().get();
        // Paper 3 shows as "50mmX40mm", and seeing it means the server settings have loaded.
        waitUntil(() -> "50mmX40mm".equals(text(a, R.id.tv_print_mb)));
        return a;
    }

    @Test
    public void theLabelSettingsLoadAndSave() throws Exception {
        LabelPrintSetActivity a = open();
        // The seeded 2 copies appear in the copies field.
        assertEquals("2", text(a, R.id.et_dyfs));
        ((EditText) a.findViewById(R.id.et_dyfs)).setText("3");
        ((EditText) a.findViewById(R.id.et_sbj)).setText("8");
        ((EditText) a.findViewById(R.id.et_zbj)).setText("");
        a.findViewById(R.id.tv_print_set_save).performClick();

        // The save is over once its SweetAlertDialog shows.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("3", printSet().get("PS_TipPrintTimes"));
        assertEquals("3", printSet().get("PS_TipPrintPaper"));
        // No classification was chosen, so "全部" is stored.
        assertEquals("全部", printSet().get("PS_PrintClassify"));
        SharedPreferences offsets = a.getSharedPreferences("bluetooth_address", Context.MODE_PRIVATE);
        assertEquals("8", offsets.getString("sbj", null));
        // The offsets go to local preferences rather than the server, and an empty left offset is
        // saved as "0".
        assertEquals("0", offsets.getString("zbj", null));
    }

    @Test
    public void theTemplatePickedIsTheOneShownAndSaved() throws Exception {
        LabelPrintSetActivity a = open();
        a.findViewById(R.id.tv_print_mb).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The template picker is started for request code 777, and its result comes back with the
        // same code.
        assertEquals(777, pick.requestCode);

        LabelPrintTemplateSet templates = Robolectric.buildActivity(LabelPrintTemplateSet.class, pick.intent).setup().get();
        // The third choice answers mCheck "2", which the settings screen then shows as
        // "40mmX50mm".
        templates.findViewById(R.id.iv_checked3).performClick();
        templates.findViewById(R.id.btn_pay_confirm_submit).performClick();
        assertEquals(777, shadowOf(templates).getResultCode());
        assertEquals("2", shadowOf(templates).getResultIntent().getStringExtra("mCheck"));

        // Robolectric does not deliver results between separately built activities, so the result
        // is passed back manually.
        shadowOf(a).receiveResult(pick.intent, 777, shadowOf(templates).getResultIntent());
        assertEquals("40mmX50mm", text(a, R.id.tv_print_mb));
        a.findViewById(R.id.tv_print_set_save).performClick();
        waitUntil(() -> "2".equals(printSet().get("PS_TipPrintPaper")));
    }

    @Test
    public void confirmingNoTemplateKeepsAShopWithoutLabelPaperAsItIs() throws Exception {
        // Removes the paper so the shop starts with none, which means open cannot be used to wait
        // here.
        printSet().remove("PS_TipPrintPaper");
        LabelPrintSetActivity.sCheck = "s";
        LabelPrintSetActivity a = Robolectric.buildActivity(LabelPrintSetActivity.class).setup().get();
        // With no paper shown, loading is detected by the copies field reaching "2" instead.
        waitUntil(() -> "2".equals(text(a, R.id.et_dyfs)));
        a.findViewById(R.id.tv_print_mb).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        LabelPrintTemplateSet templates = Robolectric.buildActivity(LabelPrintTemplateSet.class, pick.intent).setup().get();
        // Confirms the picker without choosing any template.
        templates.findViewById(R.id.btn_pay_confirm_submit).performClick();

        shadowOf(a).receiveResult(pick.intent, 777, shadowOf(templates).getResultIntent());
        a.findViewById(R.id.tv_print_set_save).performClick();
        waitUntil(() -> "2".equals(printSet().get("PS_TipPrintTimes")) && ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        // The copies are saved, and the paper stays absent instead of being filled in.
        assertEquals(null, printSet().get("PS_TipPrintPaper"));
    }

    @Test
    public void thePrinterPickedIsConnectedAndNamed() throws Exception {
        BluetoothDevice printer = paired("XP-365B", "66:77:88:99:AA:BB");
        LabelPrintSetActivity a = open();
        // The printer row starts the Bluetooth picker for a result.
        a.findViewById(R.id.tv_print_set_print).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();

        LabelBlueToothActivity printers = Robolectric.buildActivity(LabelBlueToothActivity.class, pick.intent).setup().get();
        ListView list = printers.findViewById(R.id.lv_devices);
        // The single bonded device gives one row in the list.
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);

        // Picking the row connects the socket of that same device.
        assertTrue(printer.createRfcommSocketToServiceRecord(UUID.randomUUID()).isConnected());
        assertEquals(666, shadowOf(printers).getResultCode());
        // The picker answers with code 666 and stores the device name under
        // "LabelaaBluetoothName".
        assertEquals("XP-365B", uSharedPreferencesUtiles.get(printers, "LabelaaBluetoothName", ""));
        shadowOf(a).receiveResult(pick.intent, 666, shadowOf(printers).getResultIntent());
        assertEquals("XP-365B", text(a, R.id.tv_print_set_print));
    }

    @Test
    public void aPrinterOutOfReachIsNotConnected() throws Exception {
        // Two devices are paired, but the second has a null name and only one row is listed.
        BluetoothDevice printer = paired("GP-3120TU", "00:11:22:33:44:55", null, "12:34:56:78:9A:BC");
        // The "name" extra matches the paired printer, which shows its row as connected before any
        // tap.
        Intent open = new Intent().putExtra("name", "GP-3120TU");
        LabelBlueToothActivity printers = Robolectric.buildActivity(LabelBlueToothActivity.class, open).setup().get();
        ListView list = printers.findViewById(R.id.lv_devices);
        assertEquals(1, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("已连接", ((TextView) row.findViewById(R.id.tv_connect_state)).getText().toString());

        // the printer's link fails (a closed socket does not connect)
        printer.createRfcommSocketToServiceRecord(UUID.randomUUID()).close();
        shadowOf(list).performItemClick(0);
        assertEquals("连接失败", ShadowToast.getTextOfLatestToast());
        // A failed connection sets no result, so the settings screen keeps its old printer.
        assertNull(shadowOf(printers).getResultIntent());
    }
}

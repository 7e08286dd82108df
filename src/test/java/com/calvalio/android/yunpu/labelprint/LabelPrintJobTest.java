/*
 * End-to-end tests of label printing against the stub server and a fake paired Bluetooth printer.
 * Whatever the app writes to the printer's socket flows through a pipe into received. Each test
 * gets a printer picked on the printer screen and a shop print setting of paper "3" with 2 copies.
 * printCola opens the print screen for one item, waits until the loaded paper is shown, prints,
 * and returns what arrived as GBK text. The tests check the label count and size, that settings
 * saved without a paper still reload after a new login, and the stock column of the goods list.
 */
package com.calvalio.android.yunpu.labelprint;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.setting.bluetooth.activity.LabelBlueToothActivity;
import com.calvalio.android.yunpu.ui.activity.BasicSettingActivity;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.Charset;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.home;
import static com.calvalio.android.yunpu.AppTestSupport.logIn;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.goods.Screens.addGoods;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.row;
import static com.calvalio.android.yunpu.ui.activity.Screens.viewWithText;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Label printing: the chosen goods go to the paired label printer picked, on the shop's label paper, in the set copies. */
@RunWith(RobolectricTestRunner.class)
public class LabelPrintJobTest {
    /**
     * The stub backend is shared by every test in the class and keeps its records between them,
     * which is why printer() clears printsets before seeding it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = server();
    }

    /**
     * This is the reading end of a pipe with a 1 << 16 = 65536 byte buffer. The app writes on the
     * test thread and the test reads only after the click, so the whole print job must fit in that
     * buffer or the write would block.
     */
    private PipedInputStream received;

    /** A paired label printer, picked on the printer screen; what is written to it lands in received. */
    @Before
    public void printer() throws Exception {
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("label");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        // The test relies on the app writing to this same socket, whatever UUID the app asks for.
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.randomUUID());
        received = new PipedInputStream(1 << 16);
        shadowOf(socket).setOutputStream(new PipedOutputStream(received));
        // Picking row 0 on the printer screen selects the only bonded device.
        LabelBlueToothActivity printers = Robolectric.buildActivity(LabelBlueToothActivity.class).setup().get();
        shadowOf((ListView) printers.findViewById(R.id.lv_devices)).performItemClick(0);
        server.records("printsets").clear();
        // Seeds the shop's label settings: paper "3" with 2 copies per label.
        server.put("printsets", record("PS_TipPrintPaper", "3", "PS_TipPrintTimes", "2"));
    }

    /** Prints a label of one goods item on 标签打印 once the shop's paper shows; answers what the printer got. */
    private String printCola(String paper) throws Exception {
        GoodsCheckResponseByType.DataBean.DataListBean cola = new GoodsCheckResponseByType.DataBean.DataListBean();
        cola.setPM_Name("可乐");
        cola.setPM_Code("KL01");
        cola.setNum(1);
        ArrayList<GoodsCheckResponseByType.DataBean.DataListBean> goods = new ArrayList<>();
        goods.add(cola);
        // The goods list travels to the print screen as the "GOODS_LIST" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelPrintActivity.class).putExtra("GOODS_LIST", goods);
        final LabelPrintActivity screen = Robolectric.buildActivity(LabelPrintActivity.class, intent).setup().get();
        // Settings load asynchronously, so printing waits until the server's paper is on screen.
        // Clicking before that could print before the settings arrive.
        waitUntil(() -> paper.equals(((TextView) screen.findViewById(R.id.tv_dymb)).getText().toString()));
        screen.findViewById(R.id.btn_pay_confirm_submit).performClick();
        // Reads only what is already in the pipe, which assumes the click wrote the whole job
        // before returning.
        byte[] bytes = new byte[received.available()];
        received.read(bytes);
        return new String(bytes, Charset.forName("GBK"));
    }

    @Test
    public void printSendsTheGoodsLabelsToThePrinter() throws Exception {
        String tsc = printCola("50mmX40mm");
        // Cola has Num 1 but two SIZE commands appear, so the shop's setting of 2 copies decides
        // how many labels print.
        assertEquals(2, tsc.split("SIZE 50 mm,40 mm", -1).length - 1);
        assertTrue(tsc.contains("可乐"));
    }

    /** Label settings saved before a paper is chosen: the switches and the copies still load. */
    @Test
    public void aSaveWithNoPaperKeepsTheSwitchesAndTheCopies() throws Exception {
        // Starts without any printsets record, so no paper has been chosen.
        server.records("printsets").clear();
        LabelPrintSetActivity.sCheck = "s";
        BasicSettingActivity basic = fromHome("基础设置", BasicSettingActivity.class);
        ((SwitchButton) basic.findViewById(R.id.switch_voice_tips)).setChecked(true);
        ((SwitchButton) basic.findViewById(R.id.cb_minus_inventory)).setChecked(true);
        // Lets pending main-thread work run for a second before saving the switches.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        basic.findViewById(R.id.save_button).performClick();
        // The saved switches show up on the server as the record with SS_Code "221".
        waitUntil(() -> stored(server, "switches", "SS_Code", "221") != null);
        LabelPrintSetActivity set = Robolectric.buildActivity(LabelPrintSetActivity.class).setup().get();
        ((EditText) set.findViewById(R.id.et_dyfs)).setText("3");
        set.findViewById(R.id.tv_print_set_save).performClick();
        // Saving only the copies, with no paper, still creates a printsets record.
        waitUntil(() -> !server.records("printsets").isEmpty());

        server.put("accounts", record("UserAcount", "labeler", "UserPwd", "pw"));
        // Logs in again as a new account, so the settings below are loaded from the server rather
        // than left over on screen.
        home(logIn("labeler", "pw"));
        BasicSettingActivity again = fromHome("基础设置", BasicSettingActivity.class);
        waitUntil(() -> ((SwitchButton) again.findViewById(R.id.switch_voice_tips)).isChecked()
                && ((SwitchButton) again.findViewById(R.id.cb_minus_inventory)).isChecked());
        // the paper chosen on the next visit; the copies loaded there are saved again
        LabelPrintSetActivity next = Robolectric.buildActivity(LabelPrintSetActivity.class).setup().get();
        // The copies of 3 reload even though no paper was ever saved.
        waitUntil(() -> "3".equals(((EditText) next.findViewById(R.id.et_dyfs)).getText().toString()));
        next.findViewById(R.id.tv_print_mb).performClick();
        // Feeds the template picker's answer back by hand, with request code 777 and paper "3".
        shadowOf(next).receiveResult(shadowOf(next).getNextStartedActivityForResult().intent, 777, new Intent().putExtra("mCheck", "3"));
        next.findViewById(R.id.tv_print_set_save).performClick();
        // The second save now stores paper "3" alongside the copies.
        waitUntil(() -> "3".equals(server.records("printsets").get(0).get("PS_TipPrintPaper")));
        // Three labels are printed, because of the 3 copies saved earlier.
        assertEquals(3, printCola("50mmX40mm").split("SIZE 50 mm,40 mm", -1).length - 1);
    }

    @Test
    public void theGoodsToLabelShowTheirStock() throws Exception {
        // The last argument ends up as the stock shown in the list below.
        addGoods(server, "雪碧", "XB01", "3", "2", "12");
        addGoods(server, "芬达", "FD01", "3", "2", "5");
        LabelGoodsManagerActivity a = fromHome("标签打印", LabelGoodsManagerActivity.class);
        ListView list = a.findViewById(R.id.lv_goods_warehousing_goods);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        for (int p = 0; p < 2; p++) {
            View goods = row(list, p);
            // Rows are matched by the name they show rather than by position. Stock is shown as a
            // double, for example "12.0".
            assertEquals(viewWithText(goods, "雪碧") != null ? "12.0" : "5.0",
                    ((TextView) goods.findViewById(R.id.tv_item_stock_num)).getText().toString());
        }
    }
}

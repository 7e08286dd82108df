package com.calvalio.android.yunpu.labelprint;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.setting.bluetooth.activity.LabelBlueToothActivity;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Label printing: the chosen goods go to the paired label printer picked, on the shop's label paper, in the set copies. */
@RunWith(RobolectricTestRunner.class)
public class LabelPrintJobTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = server();
    }

    private PipedInputStream received;

    /** A paired label printer, picked on the printer screen; what is written to it lands in received. */
    @Before
    public void printer() throws Exception {
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("label");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.randomUUID());
        received = new PipedInputStream(1 << 16);
        shadowOf(socket).setOutputStream(new PipedOutputStream(received));
        LabelBlueToothActivity printers = Robolectric.buildActivity(LabelBlueToothActivity.class).setup().get();
        shadowOf((ListView) printers.findViewById(R.id.lv_devices)).performItemClick(0);
        server.records("printsets").clear();
        server.put("printsets", record("PS_TipPrintPaper", "3", "PS_TipPrintTimes", "2"));
    }

    @Test
    public void printSendsTheGoodsLabelsToThePrinter() throws Exception {
        GoodsCheckResponseByType.DataBean.DataListBean cola = new GoodsCheckResponseByType.DataBean.DataListBean();
        cola.setPM_Name("可乐");
        cola.setPM_Code("KL01");
        cola.setNum(1);
        ArrayList<GoodsCheckResponseByType.DataBean.DataListBean> goods = new ArrayList<>();
        goods.add(cola);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelPrintActivity.class).putExtra("GOODS_LIST", goods);
        final LabelPrintActivity screen = Robolectric.buildActivity(LabelPrintActivity.class, intent).setup().get();
        waitUntil(() -> "50mmX40mm".equals(((TextView) screen.findViewById(R.id.tv_dymb)).getText().toString()));
        screen.findViewById(R.id.btn_pay_confirm_submit).performClick();
        byte[] bytes = new byte[received.available()];
        received.read(bytes);
        String tsc = new String(bytes, Charset.forName("GBK"));
        assertEquals(2, tsc.split("SIZE 50 mm,40 mm", -1).length - 1);
        assertTrue(tsc.contains("可乐"));
    }
}

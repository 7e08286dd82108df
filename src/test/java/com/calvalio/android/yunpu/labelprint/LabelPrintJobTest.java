package com.calvalio.android.yunpu.labelprint;

import android.content.Intent;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.Charset;
import java.util.ArrayList;

import labelprinter.LabelPrinter;
import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Label printing: the chosen goods go to the connected label printer on the shop's label paper. */
@RunWith(RobolectricTestRunner.class)
public class LabelPrintJobTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = server();
    }

    @Before
    public void printer() {
        LabelPrinter.reset();
        LabelPrinter.inReach("label", "00:11:22:33:44:55", -40);
        LabelPrinter.connect("00:11:22:33:44:55");
        server.records("printsets").clear();
        server.put("printsets", record("PS_TipPrintPaper", "3"));
    }

    @Test
    public void printSendsTheGoodsLabelsToThePrinter() throws Exception {
        GoodsCheckResponseByType.DataBean.DataListBean cola = new GoodsCheckResponseByType.DataBean.DataListBean();
        cola.setPM_Name("可乐");
        cola.setPM_Code("KL01");
        cola.setNum(2);
        ArrayList<GoodsCheckResponseByType.DataBean.DataListBean> goods = new ArrayList<>();
        goods.add(cola);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelPrintActivity.class).putExtra("GOODS_LIST", goods);
        final LabelPrintActivity screen = Robolectric.buildActivity(LabelPrintActivity.class, intent).setup().get();
        waitUntil(() -> "3".equals(LabelPrintActivity.sCheck));
        screen.findViewById(R.id.btn_pay_confirm_submit).performClick();
        assertEquals(1, LabelPrinter.received().size());
        String tsc = new String(LabelPrinter.received().get(0), Charset.forName("GBK"));
        assertTrue(tsc.contains("SIZE 50 mm,40 mm"));
        assertTrue(tsc.contains("可乐"));
    }
}

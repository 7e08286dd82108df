package com.calvalio.android.yunpu.consume;

import android.widget.EditText;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.consume.activity.LimitedTimeConsumeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

/** Limited-time consumption: the card finds the member, the uses are saved as an order. */
@RunWith(RobolectricTestRunner.class)
public class LimitedTimeConsumeTest {
    private static StubServer stub;

    @BeforeClass
    public static void startServer() throws Exception {
        stub = server();
        stub.put("members", record("VCH_Card", "7301", "VIP_Name", "李四", "VIP_CellPhone", "13900000001", "MA_AvailableBalance", 50));
    }

    @Test
    public void memberFoundAndUsesSaved() throws Exception {
        final LimitedTimeConsumeActivity a = Robolectric.buildActivity(LimitedTimeConsumeActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_membercard_limite)).setText("7301");
        a.findViewById(R.id.iv_scan_limite).performClick();
        final TextView member = a.findViewById(R.id.tv_limite_member);
        waitUntil(() -> member.getText().toString().contains("李四"));
        ((EditText) a.findViewById(R.id.et_limite_num)).setText("2");
        ((EditText) a.findViewById(R.id.et_limite_remark)).setText("月卡");
        a.findViewById(R.id.tv_pay_confirm_submit).performClick();
        waitUntil(() -> saved() != null);
        Map<String, Object> order = saved();
        assertEquals("7301", order.get("VIP_Card"));
        assertEquals("2", order.get("WOD_UseNumber"));
        assertEquals("月卡", order.get("TS_Remark"));
    }

    @Test
    public void unknownCardIsSaid() throws Exception {
        LimitedTimeConsumeActivity a = Robolectric.buildActivity(LimitedTimeConsumeActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_membercard_limite)).setText("0000");
        a.findViewById(R.id.iv_scan_limite).performClick();
        waitUntil(() -> "没有这个会员".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.tv_pay_confirm_submit).performClick();
        assertEquals("请先选择会员", ShadowToast.getTextOfLatestToast());
    }

    private static Map<String, Object> saved() {
        List<Map<String, Object>> orders = stub.records("orders");
        synchronized (orders) {
            for (Map<String, Object> o : orders) {
                if ("XSXF".equals(o.get("CO_TypeCode")) && "7301".equals(o.get("VIP_Card"))) return o;
            }
        }
        return null;
    }
}

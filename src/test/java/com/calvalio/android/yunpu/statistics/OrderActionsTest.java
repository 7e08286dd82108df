package com.calvalio.android.yunpu.statistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.statistics.account.bean.LimitedConsumeReportBean;
import com.calvalio.android.yunpu.statistics.order.activity.CancelOrderActivity;
import com.calvalio.android.yunpu.statistics.order.activity.CarGoodsRetureActivity;
import com.calvalio.android.yunpu.statistics.order.activity.FastConsumeDetailActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodsOrderDetailActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodsRetureActivity;
import com.calvalio.android.yunpu.statistics.order.activity.LimitedCosumeReportDetailActivity;
import com.calvalio.android.yunpu.statistics.order.activity.LimitedCosumeReportDetailXsxfActivity;
import com.calvalio.android.yunpu.statistics.order.activity.PointExchangeDetailActivity;
import com.calvalio.android.yunpu.statistics.order.activity.TimesConsumeDetailActivity;
import com.calvalio.android.yunpu.statistics.order.bean.FastConsumeReportBean;
import com.calvalio.android.yunpu.statistics.order.bean.GoodsOrderReportBean;
import com.calvalio.android.yunpu.statistics.order.bean.TimesConsumeOrderBean;
import com.calvalio.android.yunpu.statistics.order.bean.VIPOrderRecordXsxfBean;
import com.calvalio.android.yunpu.statistics.rebate.bean.IntegralNewBean;
import com.calvalio.android.yunpu.utils.CacheData;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.statistics.Reports.order;
import static com.calvalio.android.yunpu.statistics.Reports.pick;
import static com.calvalio.android.yunpu.statistics.Reports.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the detail, return, cancel and remark screens show and save through the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {
    private static StubServer s;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
    }

    @Before
    public void emptyStore() {
        Reports.clear(s);
        CacheData.saveObject("switch", null);
    }

    /** A stored record as the bean a report hands to the next screen. */
    static <T> T bean(Map<String, Object> rec, Class<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(rec), type);
    }

    private static <A extends Activity> A open(Class<A> screen, String key, Serializable value) {
        return Robolectric.buildActivity(screen, new Intent().putExtra(key, value)).setup().get();
    }

    /** A tap on a view bound with @OnClick: its debouncing listener takes one tap per looper turn. */
    private static void tap(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static String lines(Activity a) {
        ListView lv = a.findViewById(R.id.lv_detail);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) b.append(lv.getAdapter().getItem(i)).append('\n');
        return b.toString();
    }

    private static GoodsOrderReportBean.DataBean.DataListBean storedOrder() {
        return bean(s.put("orders", order("SPXF", "A1", 12, 10, today())), GoodsOrderReportBean.DataBean.DataListBean.class);
    }

    @Test
    public void goodsOrderDetailShowsTheOrderAndOpensItsReturns() {
        GoodsOrderDetailActivity a = open(GoodsOrderDetailActivity.class, "goods", storedOrder());
        assertTrue(lines(a).contains("单号：A1"));
        assertTrue(lines(a).contains("洗车：x2  ￥10.00"));
        a.findViewById(R.id.btn_detail_return).performClick();
        assertEquals("all", shadowOf(a).getNextStartedActivity().getStringExtra("TYPE"));
        ListView lv = a.findViewById(R.id.lv_detail);
        lv.performItemClick(null, lv.getAdapter().getCount() - 1, 0);
        Intent single = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsRetureActivity.class.getName(), single.getComponent().getClassName());
        assertEquals("single", single.getStringExtra("TYPE"));
    }

    @Test
    public void quickTimesAndPointsDetailsShowTheirRecords() {
        assertTrue(lines(open(FastConsumeDetailActivity.class, "fast",
                bean(order("KSXF", "K1", 20, 18, today()), FastConsumeReportBean.DataBean.DataListBean.class))).contains("实收金额：18.00"));
        assertTrue(lines(open(TimesConsumeDetailActivity.class, "times", bean(record("WO_OrderCode", "W1",
                "WouldOrderDetail", Collections.singletonList(record("SG_Name", "洗车", "WOD_UseNumber", 1, "WOD_ResidueDegree", 4))),
                TimesConsumeOrderBean.DataBean.DataListBean.class))).contains("洗车：扣1次，剩余4次"));
        assertTrue(lines(open(PointExchangeDetailActivity.class, "point", bean(record("IEG_OrderNo", "J1", "IEG_Score", 100),
                IntegralNewBean.DataBean.DataListBean.class))).contains("消耗积分：100"));
    }

    @Test
    public void wholeOrderReturnIsSavedWithTheChosenRefund() throws Exception {
        GoodsOrderReportBean.DataBean.DataListBean order = storedOrder();
        Intent intent = new Intent().putExtra("TYPE", "all").putExtra("mBean", order);
        GoodsRetureActivity a = Robolectric.buildActivity(GoodsRetureActivity.class, intent).setup().get();
        a.findViewById(R.id.tv_reture_means).performClick();
        pick("现金退款");
        a.findViewById(R.id.btn_reture_submit).performClick();
        waitUntil(() -> s.records("returns").size() == 1);
        Map<String, Object> saved = s.records("returns").get(0);
        assertEquals(order.getGID(), saved.get("CO_GID"));
        assertEquals("XJZF", saved.get("WayCode"));
        assertEquals("10.0", saved.get("RO_MonetaryMoney"));
        assertEquals("1", saved.get("ReturnType"));
    }

    @Test
    public void wholeOrderCancelRecordsTheRefundOnTheOrder() throws Exception {
        CacheData.saveObject("switch", new ArrayList<>());
        GoodsOrderReportBean.DataBean.DataListBean order = storedOrder();
        Intent intent = new Intent().putExtra("TYPE", "carall").putExtra("mmBean", order);
        CarGoodsRetureActivity a = Robolectric.buildActivity(CarGoodsRetureActivity.class, intent).setup().get();
        a.findViewById(R.id.tv_reture_means).performClick();
        pick("现金退款");
        a.findViewById(R.id.btn_reture_submit).performClick();
        waitUntil(() -> "XJZF".equals(s.records("orders").get(0).get("RefundType")));
        assertEquals("0", s.records("orders").get(0).get("Type"));
    }

    @Test
    public void limitedDetailsShowTheRecordAndSaveAnEditedRemark() throws Exception {
        Map<String, Object> rec = s.put("limitedorders", record("TS_UpdateTime", today(), "TS_MinusTimes", 2,
                "TS_Remark", "旧备注", "TS_Device", 2, "SM_Name", "一号店"));
        LimitedCosumeReportDetailActivity a = open(LimitedCosumeReportDetailActivity.class, "XSXF",
                bean(rec, LimitedConsumeReportBean.DataBean.DataListBean.class));
        assertEquals("旧备注", ((TextView) a.findViewById(R.id.tv_project_remark)).getText().toString());
        assertEquals("安卓手机", ((TextView) a.findViewById(R.id.tv_project_device)).getText().toString());
        ((TextView) a.findViewById(R.id.order_editext)).setText("新备注");
        a.findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> "新备注".equals(rec.get("Remark")));

        LimitedCosumeReportDetailXsxfActivity x = open(LimitedCosumeReportDetailXsxfActivity.class, "XSXF",
                bean(rec, VIPOrderRecordXsxfBean.Data.class));
        assertEquals("2.0", ((TextView) x.findViewById(R.id.tv_kj_times)).getText().toString());
        ((TextView) x.findViewById(R.id.order_editext)).setText("会员备注");
        x.findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> "会员备注".equals(rec.get("Remark")));
    }

    @Test
    public void cancelOrderOffersTheSwitchedOnRefundsAndReturnsThePick() throws Exception {
        s.put("switches", record("SS_Code", "1004", "SS_State", 1));
        final CancelOrderActivity a = Robolectric.buildActivity(CancelOrderActivity.class,
                new Intent().putExtra("orderNo", "A1")).setup().get();
        waitUntil(() -> CacheData.restoreObject("switch") != null);
        tap(a, R.id.tv_reture_means);
        pick("微信退款");
        tap(a, R.id.btn_confirm);
        assertEquals(777, shadowOf(a).getResultCode());
        assertEquals("WX_JZ", shadowOf(a).getResultIntent().getStringExtra("code"));
    }

    @Test
    public void cancelOrderRefusesToConfirmWithoutARefund() {
        CacheData.saveObject("switch", new ArrayList<>());
        CancelOrderActivity a = Robolectric.buildActivity(CancelOrderActivity.class).setup().get();
        tap(a, R.id.btn_confirm);
        assertTrue(!a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }
}

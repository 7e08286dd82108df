/*
 * Tests report rules against the stub server: the goods report's yesterday tab, paging with
 * load-more, and refund amounts on the goods return screen. The report tests seed orders and wait
 * on the shown totals and row counts. The return tests turn a record built by Reports.order into
 * the report's row bean, pass it in the intent, and read the refund field directly. For a single
 * line, the refund follows the unit count typed. For a whole order, it is the total less rounding.
 */
package com.calvalio.android.yunpu.statistics;

import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.statistics.order.activity.GoodConsumeActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodsRetureActivity;
import com.calvalio.android.yunpu.statistics.order.bean.GoodsOrderReportBean;
import com.calvalio.android.yunpu.utils.DateTimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.statistics.OrderActionsTest.bean;
import static com.calvalio.android.yunpu.statistics.ReportScreensTest.rows;
import static com.calvalio.android.yunpu.statistics.ReportScreensTest.text;
import static com.calvalio.android.yunpu.statistics.Reports.order;
import static com.calvalio.android.yunpu.statistics.Reports.today;
import static org.junit.Assert.assertEquals;

/** The rules the reports and returns rest on: date tabs, paging, and what may be refunded. */
@RunWith(RobolectricTestRunner.class)
public class ReportRulesTest extends Reports {
    @Test
    public void theYesterdayTabShowsOnlyYesterdaysOrdersAndTotals() throws Exception {
        // This seeds a today order totalling 12 and a yesterday order totalling 7 at 18:00. The
        // report opens showing 12.0, so its starting range holds only the today order.
        s.put("orders", order("SPXF", "T1", 12, 10, today()));
        s.put("orders", order("SPXF", "Y1", 7, 7, DateTimeUtil.getLastDate() + " 18:00:00"));
        final GoodConsumeActivity a = Robolectric.buildActivity(GoodConsumeActivity.class).setup().get();
        waitUntil(() -> "12.0".equals(text(a, R.id.tv_sale_number)));
        ((TabLayout) a.findViewById(R.id.tab_analysis_good)).getTabAt(0).select();
        // After tab 0 is selected the total becomes 7.0 with one row, so that tab shows
        // yesterday's order alone.
        waitUntil(() -> "7.0".equals(text(a, R.id.tv_sale_number)) && rows(a) == 1);
    }

    /** What a pull up at the list's end does: runs the screen's load-more listener. */
    private static void loadMore(SmartRefreshLayout refresh) throws Exception {
        // The load-more listener is a private field of the library's layout, read by reflection so
        // the test can call it without a pull gesture. If the field is renamed, this lookup throws
        // NoSuchFieldException.
        java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        f.setAccessible(true);
        ((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) f.get(refresh)).onLoadMore(refresh);
    }

    @Test
    public void loadingMoreAppendsTheNextPageUntilTheLastOne() throws Exception {
        // Twelve orders of 1 each are seeded. The first page shows ten rows, one load-more adds
        // the last two, and a second load-more leaves twelve rows.
        for (int i = 0; i < 12; i++) s.put("orders", order("SPXF", "P" + i, 1, 1, today()));
        final GoodConsumeActivity a = Robolectric.buildActivity(GoodConsumeActivity.class).setup().get();
        waitUntil(() -> rows(a) == 10);
        SmartRefreshLayout refresh = a.findViewById(R.id.goods_refresh);
        loadMore(refresh);
        waitUntil(() -> rows(a) == 12);
        loadMore(refresh);
        // The final check also expects the sale total to cover all twelve orders: 12 x 1 = 12.0.
        waitUntil(() -> rows(a) == 12 && "12.0".equals(text(a, R.id.tv_sale_number)));
    }

    @Test
    public void aSingleReturnCannotExceedWhatWasBoughtAndIsPricedPerUnit() {
        // The order's single goods line is 2 units at 6.00, with 10.00 after discount.
        GoodsOrderReportBean.DataBean.DataListBean order = bean(order("SPXF", "A1", 12, 10, today()), GoodsOrderReportBean.DataBean.DataListBean.class);
        Intent intent = new Intent().putExtra("TYPE", "single").putExtra("data", order.getViewGoodsDetail().get(0)).putExtra("VIP_Card", "8001");
        GoodsRetureActivity a = Robolectric.buildActivity(GoodsRetureActivity.class, intent).setup().get();
        EditText num = a.findViewById(R.id.tv_reture_num);
        EditText money = a.findViewById(R.id.tv_reture_money);
        num.setText("1");
        // One unit refunds 5.00, which is the line's discounted 10.00 divided by its 2 units.
        assertEquals("5.00", money.getText().toString());
        // Asking for 5 units is cut back to the 2 bought, and the refund becomes 2 x 5.00, shown
        // as 10.0.
        num.setText("5");
        assertEquals("2", num.getText().toString());
        assertEquals("10.0", money.getText().toString());
    }

    @Test
    public void aWholeReturnRefundsTheTotalLessRounding() {
        GoodsOrderReportBean.DataBean.DataListBean order = bean(order("SPXF", "A1", 20, 20, today()), GoodsOrderReportBean.DataBean.DataListBean.class);
        // The consume way lists cash of 19.50 and a rounding entry of 0.50. The whole return must
        // refund 19.5, which is the total of 20 less the rounding.
        order.setCO_ConsumeWay("现金(19.50),抹零(0.50)");
        GoodsRetureActivity a = Robolectric.buildActivity(GoodsRetureActivity.class,
                new Intent().putExtra("TYPE", "all").putExtra("mBean", order)).setup().get();
        assertEquals("19.5", ((EditText) a.findViewById(R.id.tv_reture_money)).getText().toString());
    }
}

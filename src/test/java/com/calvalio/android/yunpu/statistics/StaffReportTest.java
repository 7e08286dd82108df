/*
 * Runs StaffReportActivity under Robolectric against a StubServer shared by the class, whose
 * "commissions" records each test clears and refills. Each test then polls until the report's list
 * has loaded and checks the two summary lines. Both tests depend on startServer having set s, and
 * on records dated with DateTimeUtil.getNowDate, so that they fall in the range the report shows
 * on opening while the 2020-01-01 record does not.
 */
package com.calvalio.android.yunpu.statistics;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.statistics.staff.activity.StaffRebateDetailActivity;
import com.calvalio.android.yunpu.statistics.staff.activity.StaffReportActivity;
import com.calvalio.android.yunpu.utils.DateTimeUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The staff commission report: the day's commission records and their total from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StaffReportTest {
    /**
     * Set once per class and kept between tests, so records from one test stay unless cleared;
     * each test therefore clears "commissions" first.
     */
    private static StubServer s;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
    }

    /**
     * Reads the current text of the view with this id; the cast fails if that view is not a
     * TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void staffReportShowsTodaysCommissionsAndTheirTotalAndOpensOne() throws Exception {
        String today = DateTimeUtil.getNowDate();
        s.records("commissions").clear();
        // Two of today's records, 12.5 and 7.5, give a count of 2 and a total of 12.5 + 7.5 =
        // 20.00. The third is dated 2020-01-01 and must be left out; if date filtering failed, its
        // 99 would appear in the total.
        s.put("commissions", record("EM_Name", "小王", "SC_Type", "20", "SC_TipMoney", 12.5, "SC_UpdateTime", today + " 09:00:00"));
        s.put("commissions", record("EM_Name", "小李", "SC_Type", "50", "SC_TipMoney", 7.5, "SC_UpdateTime", today + " 10:00:00"));
        s.put("commissions", record("EM_Name", "小王", "SC_Type", "50", "SC_TipMoney", 99, "SC_UpdateTime", "2020-01-01 10:00:00"));
        final StaffReportActivity a = Robolectric.buildActivity(StaffReportActivity.class).setup().get();
        final ListView list = a.findViewById(R.id.listview);
        // The adapter is filled asynchronously from the server, so the test polls until it exists
        // and holds exactly the two rows before it reads the totals.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("提成笔数：2", text(a, R.id.tv_report_total_first));
        assertEquals("提成合计：20.00", text(a, R.id.tv_report_total_second));
        // Clicking position 1 must start StaffRebateDetailActivity; only the started intent's
        // component is checked, not its extras.
        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(StaffRebateDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void theCountIsTheRangesTotalWhenItRunsPastOnePage() throws Exception {
        String today = DateTimeUtil.getNowDate();
        s.records("commissions").clear();
        // 101 records of 1 each: the list is expected to stop at 100 rows, while the count and
        // total cover all 101. The summary must therefore come from the whole range, not from the
        // loaded page.
        for (int i = 0; i < 101; i++) {
            s.put("commissions", record("EM_Name", "小王", "SC_Type", "20", "SC_TipMoney", 1, "SC_UpdateTime", today + " 09:00:00"));
        }
        final StaffReportActivity a = Robolectric.buildActivity(StaffReportActivity.class).setup().get();
        final ListView list = a.findViewById(R.id.listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 100);
        assertEquals("提成笔数：101", text(a, R.id.tv_report_total_first));
        assertEquals("提成合计：101.00", text(a, R.id.tv_report_total_second));
    }
}

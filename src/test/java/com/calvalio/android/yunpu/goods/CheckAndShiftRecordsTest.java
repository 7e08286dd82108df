/*
 * Robolectric tests for the stock-check list, the shift list and their filter screens. Before each
 * test the server holds three checks and three shifts; in each set one record is dated 2020 and
 * the others are dated today. The tests assert that only today's two rows show, what the totals
 * and the check detail show, and how filtering narrows a list. A click on the list queues the
 * filter screen's start. The test builds that screen from the queued intent, and filter() hands
 * the screen's result back to the list so the list reloads.
 */
package com.calvalio.android.yunpu.goods;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.consume.activity.BatchAountActivity;
import com.calvalio.android.yunpu.goods.consume.activity.BatchAountDetailActivity;
import com.calvalio.android.yunpu.goods.consume.activity.HandOverReportNewActivity;
import com.calvalio.android.yunpu.statistics.order.activity.BatchAountScreenfActivity;
import com.calvalio.android.yunpu.statistics.order.activity.HandOverReportNewScreenfActivity;
import com.calvalio.android.yunpu.utils.DateTimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The stock-check (batch) records and the shift records, with their filter screens. */
@RunWith(RobolectricTestRunner.class)
public class CheckAndShiftRecordsTest extends Screens {
    /**
     * Runs before every test, so both collections hold exactly these six records whatever earlier
     * tests left. Dates come from today's date because the lists show two rows by default. The
     * 2020 records, whose totals are 99, would change both the row counts and the sums if they
     * were listed.
     */
    @Before
    public void records() {
        String today = DateTimeUtil.getNowDate();
        clear("stockchecks", "handovers");
        server.put("stockchecks", record("GID", "sc-1", "SC_TrackNo", "PD001", "SC_CreateTime", today + " 09:00:00",
                "SC_Brokerage", "小王", "SC_LossTotalMoney", 12, "SC_GainTotalMoney", 3, "SM_Name", "一号店", "Details", Arrays.asList(
                        record("PM_Name", "可乐", "SCD_RealityNumber", 10, "SCD_ActuallyNumber", 8, "SCD_LossMoney", 5),
                        record("PM_Name", "雪碧", "SCD_RealityNumber", 4, "SCD_ActuallyNumber", 6, "SCD_GainMoney", 3))));
        server.put("stockchecks", record("GID", "sc-2", "SC_TrackNo", "PD002", "SC_CreateTime", today + " 10:00:00",
                "SC_Brokerage", "小李", "SC_LossTotalMoney", 8, "SC_GainTotalMoney", 5, "SM_Name", "一号店"));
        server.put("stockchecks", record("GID", "sc-0", "SC_TrackNo", "PD000", "SC_CreateTime", "2020-01-01 09:00:00",
                "SC_Brokerage", "小王", "SC_LossTotalMoney", 99, "SC_GainTotalMoney", 99));
        server.put("handovers", record("SA_ShiftDateTime", today + " 18:00:00", "SA_ShiftPerson", "小王", "SA_IssuedBusiness", 300));
        server.put("handovers", record("SA_ShiftDateTime", today + " 22:00:00", "SA_ShiftPerson", "小李", "SA_IssuedBusiness", 200));
        server.put("handovers", record("SA_ShiftDateTime", "2020-01-01 18:00:00", "SA_ShiftPerson", "小王", "SA_IssuedBusiness", 100));
    }

    /**
     * Gives -1 while no adapter is set, so a waitUntil on an exact count keeps polling until the
     * data has loaded.
     */
    private static int rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Fills the filter screen's two fields, confirms, and hands its result to the list screen. */
    private static void filter(Activity list, Activity screen, String first, Integer secondId, String second) {
        ((EditText) screen.findViewById(R.id.et_report_screen_search)).setText(first);
        // The shift filter has a single field, so its caller passes a null id and the second field
        // is left alone.
        if (secondId != null) ((EditText) screen.findViewById(secondId)).setText(second);
        screen.findViewById(R.id.tv_report_screen_confirm).performClick();
        ShadowActivity shadow = shadowOf(screen);
        // The filter screen must finish with result code 666. Any other code fails here rather
        // than as a timeout on the list.
        assertEquals(666, shadow.getResultCode());
        // The caller only peeked at the filter intent, so it is still queued and
        // getNextStartedActivity takes it here. receiveResult matches that intent to its request,
        // so the list gets the screen's result data.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void checkRecordsShowTodaysChecksWithTheirLossAndGainAndOpenTheDetail() throws Exception {
        final BatchAountActivity a = Robolectric.buildActivity(BatchAountActivity.class).setup().get();
        waitUntil(() -> rows(a) == 2);
        // 20.0 is the sum of today's loss totals, 12 + 8. The next line's 8.0 is their gains, 3 +
        // 5. The 2020 record's 99 would show in either sum.
        assertEquals("20.0", text(a, R.id.tv_sale_number));
        assertEquals("8.0", text(a, R.id.tv_sale_money));
        // Row 0 is the PD001 check, as the detail's number shows, so the detail lists that check's
        // two lines.
        a.itemClick(0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(BatchAountDetailActivity.class.getName(), detail.getComponent().getClassName());
        final BatchAountDetailActivity d = Robolectric.buildActivity(BatchAountDetailActivity.class, detail).setup().get();
        waitUntil(() -> rows(d) == 2);
        assertEquals("PD001", text(d, R.id.tv_djbh));
    }

    @Test
    public void checkFilterKeepsTheChecksOfOneHandler() throws Exception {
        final BatchAountActivity a = Robolectric.buildActivity(BatchAountActivity.class).setup().get();
        waitUntil(() -> rows(a) == 2);
        a.findViewById(R.id.tv_shaixuan).performClick();
        Intent opened = shadowOf(a).peekNextStartedActivity();
        assertEquals(BatchAountScreenfActivity.class.getName(), opened.getComponent().getClassName());
        BatchAountScreenfActivity screen = Robolectric.buildActivity(BatchAountScreenfActivity.class, opened).setup().get();
        // The first field is left empty and the handler field is set to the second check's
        // handler. Only PD002 remains, so the gain total falls to its 5.
        filter(a, screen, "", R.id.et_search_by_opreat, "小李");
        waitUntil(() -> rows(a) == 1);
        assertEquals("5.0", text(a, R.id.tv_sale_money));
    }

    @Test
    public void shiftRecordsShowTodaysShiftsAndFilterByPerson() throws Exception {
        final HandOverReportNewActivity a = Robolectric.buildActivity(HandOverReportNewActivity.class).setup().get();
        waitUntil(() -> rows(a) == 2);
        a.findViewById(R.id.tv_shaixuan).performClick();
        Intent opened = shadowOf(a).peekNextStartedActivity();
        assertEquals(HandOverReportNewScreenfActivity.class.getName(), opened.getComponent().getClassName());
        HandOverReportNewScreenfActivity screen = Robolectric.buildActivity(HandOverReportNewScreenfActivity.class, opened).setup().get();
        // Filters on the first shift's person. The 2020 shift has the same person but stays out,
        // so one row remains.
        filter(a, screen, "小王", null, null);
        waitUntil(() -> rows(a) == 1);
        // the filter screen shows the person again next time
        HandOverReportNewScreenfActivity again = Robolectric.buildActivity(HandOverReportNewScreenfActivity.class, opened).setup().get();
        assertEquals("小王", ((EditText) again.findViewById(R.id.et_report_screen_search)).getText().toString());
    }
}

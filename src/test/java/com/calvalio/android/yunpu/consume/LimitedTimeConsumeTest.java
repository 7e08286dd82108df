/*
 * Drives the limited-time consumption screen end to end against a stub server that is seeded once
 * with one member (card 7301, balance 50). The first test finds that member by card and submits
 * two uses. It then follows those uses into the limited-consumption report, into the limited page
 * of the order-records pager, and into a report detail whose remark is edited and read back. The
 * second test checks the messages for an unknown card and for submitting with no member. Each step
 * reads what the step before it left in the stub or on screen, such as toasts and stored records,
 * so the steps must run in the order shown.
 */
package com.calvalio.android.yunpu.consume;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.consume.activity.LimitedTimeConsumeActivity;
import com.calvalio.android.yunpu.statistics.order.activity.LimitedConsumeActivity;
import com.calvalio.android.yunpu.statistics.order.activity.LimitedCosumeReportDetailActivity;
import com.calvalio.android.yunpu.statistics.order.activity.OrderActivity;
import com.calvalio.android.yunpu.statistics.order.fragment.LimitedConsumeFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Limited-time consumption: the card finds the member, the uses reach the limited-time records. */
@RunWith(RobolectricTestRunner.class)
public class LimitedTimeConsumeTest {
    /**
     * Filled once in startServer before any test runs, and shared by both tests.
     */
    private static StubServer stub;

    @BeforeClass
    public static void startServer() throws Exception {
        stub = server();
        // Seeds the member whose card 7301 the first test types; the second test's card 0000 is
        // not this record's card.
        stub.put("members", record("VCH_Card", "7301", "VIP_Name", "李四", "VIP_CellPhone", "13900000001", "MA_AvailableBalance", 50));
    }

    /**
     * Two limited-time uses made on this screen reach 限时消费记录 (times taken in all), its tab on
     * 订单记录 and its detail, where an edited remark is saved as the record's remark.
     */
    @Test
    public void usesReachTheRecordsTheTabAndTheDetailsRemark() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // findViewById is called.
        final LimitedTimeConsumeActivity a = Robolectric.buildActivity(LimitedTimeConsumeActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_membercard_limite)).setText("7301");
        // The lookup answers asynchronously, so the test polls until the member's name appears
        // before it submits anything.
        a.findViewById(R.id.iv_scan_limite).performClick();
        final TextView member = a.findViewById(R.id.tv_limite_member);
        waitUntil(() -> member.getText().toString().contains("李四"));
        // Two submissions of 2 and 1 uses give the 2 report rows and the 3.0 total (2 + 1) checked
        // below.
        for (String uses : new String[]{"2", "1"}) {
            // Clearing the toasts first makes the wait below match this submission's success
            // toast, not the one left by the previous pass.
            ShadowToast.reset();
            ((EditText) a.findViewById(R.id.et_limite_num)).setText(uses);
            ((EditText) a.findViewById(R.id.et_limite_remark)).setText("月卡");
            a.findViewById(R.id.tv_pay_confirm_submit).performClick();
            waitUntil(() -> "消费成功".equals(ShadowToast.getTextOfLatestToast()));
        }
        // A fresh report activity loads the records from the stub; the wait requires exactly the 2
        // rows made above.
        final LimitedConsumeActivity report = Robolectric.buildActivity(LimitedConsumeActivity.class).setup().get();
        final RecyclerView rows = report.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // The summed uses are shown as a decimal, so 2 + 1 reads "3.0".
        assertEquals("3.0", ((TextView) report.findViewById(R.id.tv_sale_number)).getText().toString());
        OrderActivity records = Robolectric.buildActivity(OrderActivity.class).setup().get();
        ((ViewPager) records.findViewById(R.id.vp_order)).setCurrentItem(4);
        waitUntil(() -> tab(records) == 2);

        // The click makes the report start the detail screen; building the detail from the started
        // intent gives it the same extras a real start would.
        report.itemClick(0);
        LimitedCosumeReportDetailActivity detail = Robolectric.buildActivity(LimitedCosumeReportDetailActivity.class,
                shadowOf(report).getNextStartedActivity()).setup().get();
        assertEquals("月卡", ((TextView) detail.findViewById(R.id.tv_project_remark)).getText().toString());
        // The detail also shows the device the use came from, expected here as 安卓手机.
        assertEquals("安卓手机", ((TextView) detail.findViewById(R.id.tv_project_device)).getText().toString());
        ((TextView) detail.findViewById(R.id.order_editext)).setText("次卡");
        // Only the dialog is awaited here; a new report is built below and the record re-opened,
        // to prove the edited remark was stored and not just displayed.
        detail.findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        final LimitedConsumeActivity again = Robolectric.buildActivity(LimitedConsumeActivity.class).setup().get();
        final RecyclerView rows2 = again.findViewById(R.id.recycler_view);
        waitUntil(() -> rows2.getAdapter() != null && rows2.getAdapter().getItemCount() == 2);
        again.itemClick(0);
        LimitedCosumeReportDetailActivity edited = Robolectric.buildActivity(LimitedCosumeReportDetailActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        // The first row's remark now reads the edited text instead of the 月卡 typed at submission.
        assertEquals("次卡", ((TextView) edited.findViewById(R.id.tv_project_remark)).getText().toString());

        ((TabLayout) again.findViewById(R.id.tab_analysis_good)).getTabAt(3).select();
        ((TextView) again.findViewById(R.id.tv_start_date)).setText("2020-05-01");
        ((TextView) again.findViewById(R.id.tv_end_date)).setText("2020-05-03");
        // With tab 3 selected and a date range typed, confirming reloads the list, and the wait
        // expects no rows for that range.
        again.findViewById(R.id.btn_date_confirm).performClick();
        waitUntil(() -> rows2.getAdapter().getItemCount() == 0);
    }

    /** Rows listed by the limited page of 订单记录, or -1 before it has loaded. */
    private static int tab(OrderActivity a) {
        // Searches the fragments the activity's manager holds for the limited-consumption one, and
        // skips any whose view has not been created yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof LimitedConsumeFragment && f.getView() != null) {
                RecyclerView rv = f.getView().findViewById(R.id.recycler_view);
                // An adapter that is not set yet also counts as -1, so a caller waiting for a real
                // count keeps polling.
                return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
            }
        }
        // No such fragment with a view is present yet.
        return -1;
    }

    /**
     * After the not-found toast, submitting is refused at once with 请先选择会员, which is why that last
     * assertion needs no wait.
     */
    @Test
    public void unknownCardIsSaid() throws Exception {
        LimitedTimeConsumeActivity a = Robolectric.buildActivity(LimitedTimeConsumeActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_membercard_limite)).setText("0000");
        a.findViewById(R.id.iv_scan_limite).performClick();
        waitUntil(() -> "没有这个会员".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.tv_pay_confirm_submit).performClick();
        assertEquals("请先选择会员", ShadowToast.getTextOfLatestToast());
    }
}

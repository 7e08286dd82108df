/*
 * Drives the vehicle-file, member-account and recommendation-rebate screens against a StubServer
 * shared by the class. Before each test, three "cardocs" records are seeded: two for card 8001 and
 * one for card 8002. Each test builds its activity with Robolectric, acts through views or
 * dialogs, then polls with waitUntil because the screens load from the server asynchronously.
 * Helpers read a TextView's text, count a list's rows, and press the ok button of the latest
 * dialog to confirm a delete.
 */
package com.calvalio.android.yunpu.statistics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.member.manager.activity.VipBaseMessage;
import com.calvalio.android.yunpu.member.vehiclemanager.ZVehicleListDetailActivity;
import com.calvalio.android.yunpu.statistics.account.activity.MemberAccountActivity;
import com.calvalio.android.yunpu.statistics.order.activity.VehicleFilesActivity;
import com.calvalio.android.yunpu.statistics.rebate.activity.RecommendedActivity;
import com.calvalio.android.yunpu.utils.DateTimeUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Vehicle files and the account reports (member accounts, recommendation rebates) from stored records. */
@RunWith(RobolectricTestRunner.class)
public class VehiclesAndAccountsTest {
    /**
     * Set in startServer and kept across tests; records() resets the collections this class uses.
     */
    private static StubServer s;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
    }

    @Before
    public void records() {
        // Clears all three collections, so rows left by an earlier test, such as extra members or
        // rebates, cannot change the counts asserted here.
        for (String c : new String[]{"cardocs", "rebates", "members"}) s.records(c).clear();
        // car-1 is the only record with colour, mileage and an insurance date; the detail test
        // searches by its plate and expects the date shown without its time part.
        s.put("cardocs", record("GID", "car-1", "VIP_Card", "8001", "VIP_Name", "张三", "CD_NumberPlate", "粤A12345",
                "CD_Brand", "丰田", "CD_Color", "白", "CD_Mileage", 12000, "CD_InsureDate", "2030-05-01 00:00:00"));
        s.put("cardocs", record("GID", "car-2", "VIP_Card", "8001", "VIP_Name", "张三", "CD_NumberPlate", "粤B54321", "CD_Brand", "本田"));
        s.put("cardocs", record("GID", "car-3", "VIP_Card", "8002", "VIP_Name", "李四", "CD_NumberPlate", "粤C11111", "CD_Brand", "大众"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns -1 while no adapter is set, so a waitUntil comparing with 0 or more keeps polling
     * until loading has attached one, instead of passing on an empty view.
     */
    private static int rows(Activity a, int listId) {
        ListView list = a.findViewById(listId);
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    /**
     * Relies on the delete action having just shown a dialog; getLatestDialog gives the most
     * recent one, and its R.id.ok button confirms.
     */
    private static void confirmDelete() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ok).performClick();
    }

    @Test
    public void vehicleDetailFindsAVehicleByItsPlateAndDeletingItCloses() throws Exception {
        final ZVehicleListDetailActivity a = Robolectric.buildActivity(ZVehicleListDetailActivity.class).setup().get();
        // Before any search, the empty-file view is already visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_nulld).getVisibility());
        ((EditText) a.findViewById(R.id.et_plate)).setText("粤A12345");
        a.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> "丰田".equals(text(a, R.id.tv_brand)));
        assertEquals("张三", text(a, R.id.tv_owner));
        assertEquals("2030-05-01", text(a, R.id.tv_insure_date));
        a.findViewById(R.id.tv_delete).performClick();
        confirmDelete();
        // Deleting must close the screen and remove car-1 from the store, leaving 3 - 1 = 2
        // records.
        waitUntil(a::isFinishing);
        assertEquals(2, s.records("cardocs").size());
    }

    @Test
    public void vehicleDetailWithAnUnknownPlateShowsNoFile() throws Exception {
        final ZVehicleListDetailActivity a = Robolectric.buildActivity(ZVehicleListDetailActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_plate)).setText("粤Z00000");
        a.findViewById(R.id.tv_search).performClick();
        // An unknown plate must show tv_nulld and hide the detail block; the wait requires both
        // conditions at the same time.
        waitUntil(() -> a.findViewById(R.id.tv_nulld).getVisibility() == View.VISIBLE
                && a.findViewById(R.id.ll_vehicle_detail).getVisibility() == View.GONE);
    }

    @Test
    public void memberVehicleFilesOpenFromTheMemberListOnlyTheMembersCarsAndReloadAfterADelete() throws Exception {
        // s.put returns the stored map, whose GID is read back to open VipBaseMessage for this
        // member; card 8001 matches car-1 and car-2.
        Map<String, Object> member = s.put("members", record("VCH_Card", "8001", "VIP_Name", "张三"));
        VipBaseMessage detail = Robolectric.buildActivity(VipBaseMessage.class, new Intent().putExtra("VIP_GID", (String) member.get("GID"))).setup().get();
        waitUntil(() -> "张三".equals(text(detail, R.id.tv_member_info_name)));
        detail.findViewById(R.id.tv_vip_vehicle_files).performClick();
        final VehicleFilesActivity a = next(detail, VehicleFilesActivity.class);
        // Only card 8001's two vehicles are expected here, not car-3, which belongs to card 8002.
        waitUntil(() -> rows(a, R.id.baseList) == 2);
        // clicksss is called directly with position 0 to start a delete; after the dialog is
        // confirmed, the list must reload to one row.
        a.clicksss(null, 0);
        confirmDelete();
        waitUntil(() -> rows(a, R.id.baseList) == 1);
    }

    @Test
    public void recommendationRebatesShowTheDaysRebatesAndTheirPoints() throws Exception {
        String today = DateTimeUtil.getNowDate();
        // Today's rebates carry Number 10 and 5, so the points total is 10 + 5 = 15.00; the
        // 2020-01-01 rebate with 99 must be excluded.
        s.put("rebates", record("IntegralTime", today + " 09:00:00", "Number", "10", "VIP_Name", "张三", "VCH_Card", "8001"));
        s.put("rebates", record("IntegralTime", today + " 10:00:00", "Number", "5", "VIP_Name", "李四", "VCH_Card", "8002"));
        s.put("rebates", record("IntegralTime", "2020-01-01 10:00:00", "Number", "99", "VIP_Name", "王五"));
        final RecommendedActivity a = Robolectric.buildActivity(RecommendedActivity.class).setup().get();
        waitUntil(() -> rows(a, R.id.listview) == 2);
        assertEquals("返利笔数：2", text(a, R.id.tv_report_total_first));
        assertEquals("返利积分：15.00", text(a, R.id.tv_report_total_second));
        // yesterday had none
        a.findViewById(R.id.rb_yesterday).performClick();
        // Switching the day reloads the report: the list drops to 0 rows, the empty view shows and
        // the points line falls to 0.00.
        waitUntil(() -> rows(a, R.id.listview) == 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_nulld).getVisibility());
        assertEquals("返利积分：0.00", text(a, R.id.tv_report_total_second));
    }

    @Test
    public void memberAccountsAddUpEveryMembersBalanceAndPoints() throws Exception {
        // Balances 120.5 + 9.5 = 130.00 and points 30 + 70 = 100.00 across both members; records()
        // cleared "members", so only these two count.
        s.put("members", record("VIP_Name", "张三", "VCH_Card", "8001", "MA_AvailableBalance", 120.5, "MA_AvailableIntegral", 30));
        s.put("members", record("VIP_Name", "李四", "VCH_Card", "8002", "MA_AvailableBalance", 9.5, "MA_AvailableIntegral", 70));
        final MemberAccountActivity a = Robolectric.buildActivity(MemberAccountActivity.class).setup().get();
        waitUntil(() -> rows(a, R.id.listview) == 2);
        assertEquals("会员 2 人，余额合计：130.00", text(a, R.id.tv_report_total_first));
        assertEquals("积分合计：100.00", text(a, R.id.tv_report_total_second));
        // Unlike the dated reports, this one must hide its day selector rg_day.
        assertTrue(a.findViewById(R.id.rg_day).getVisibility() == View.GONE);
    }
}

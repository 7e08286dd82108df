/*
 * Tests the staff detail screen: opening a chosen staff member, saving commission switches through
 * the menu popup, deleting after confirmation, and closing with a toast when no staff exist. Two
 * staff records are seeded, and the table is restored after the class. Test order is not fixed, so
 * the empty-table test takes and restores its own snapshot.
 */
package com.calvalio.android.yunpu.ui.activity.staff;

import android.os.Looper;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.restore;
import static com.calvalio.android.yunpu.ui.activity.Screens.snapshot;
import static com.calvalio.android.yunpu.ui.activity.Screens.confirmDialog;
import static com.calvalio.android.yunpu.ui.activity.Screens.choose;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.tapInPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StaffTest {
    private static StubServer s;
    private static Map<String, List<Map<String, Object>>> saved;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
        saved = snapshot(s, "staff");
        // EM_TipCard 1 and EM_TipGoodsConsume 0 start one switch on and one off.
        s.put("staff", record("GID", "em-zhang", "EM_Name", "张师傅", "EM_Code", "E01", "EM_Sex", "男", "SM_Name", "一号店",
                "EM_TipCard", 1, "EM_TipGoodsConsume", 0));
        s.put("staff", record("GID", "em-gone", "EM_Name", "临时工", "EM_Code", "E99"));
    }

    @AfterClass
    public static void restoreStore() {
        restore(s, saved);
    }

    /**
     * Opens the detail screen from home, then picks the named person in the chooser it shows.
     */
    private static StaffDetailActivity open(String name) throws Exception {
        StaffDetailActivity detail = fromHome("员工详情", StaffDetailActivity.class);
        choose(name);
        return detail;
    }

    @Test
    public void commissionSwitchesAreShownAndSaved() throws Exception {
        StaffDetailActivity detail = open("张师傅");
        assertEquals("E01", ((TextView) detail.findViewById(R.id.tv_staff_detail_number)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the switches move to their state
        assertEquals(true, detail.cbSaleCard.isChecked());
        // Turns goods-consume on from its seeded 0; the save below stores it as "1".
        detail.cbGoodsConsume.toggle(false);
        detail.findViewById(R.id.iv_staff_detail_menu).performClick();
        // The edit entry in the menu popup saves the switches.
        tapInPopup(R.id.r_edit);
        waitUntil(() -> "1".equals(stored(s, "staff", "GID", "em-zhang").get("EM_TipGoodsConsume")));
        // The switch left alone keeps its seeded value, now read back as "1".
        assertEquals("1", stored(s, "staff", "GID", "em-zhang").get("EM_TipCard"));
    }

    @Test
    public void staffIsDeletedAfterConfirming() throws Exception {
        StaffDetailActivity detail = open("临时工");
        detail.findViewById(R.id.tv_staff_detail_del).performClick();
        confirmDialog();
        waitUntil(detail::isFinishing);
        // Once the deletion is confirmed, the record is gone from the store.
        assertNull(stored(s, "staff", "GID", "em-gone"));
    }

    @Test
    public void withNoStaffItSaysSoAndCloses() throws Exception {
        // Snapshot kept within this test so the finally block puts the staff back for other tests
        // even when an assertion fails.
        Map<String, List<Map<String, Object>>> staff = snapshot(s, "staff");
        s.records("staff").clear();
        try {
            StaffDetailActivity detail = fromHome("员工详情", StaffDetailActivity.class);
            // With no staff the screen finishes itself after showing the toast.
            waitUntil(detail::isFinishing);
            assertEquals("没有找到员工", ShadowToast.getTextOfLatestToast());
        } finally {
            restore(s, staff);
        }
    }
}

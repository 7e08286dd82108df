/*
 * Robolectric tests of the store-wide promotion screens: the list, the add form, the detail page,
 * and editing and deleting from the detail menu, checked against the stub server's "promotions"
 * records. The server is shared by all tests through static fields, and the "grades" and
 * "promotions" tables are snapshotted before and restored after the class. This keeps records
 * added here out of other test classes. A single grade, 金卡 with GID vg-gold, is seeded so a
 * promotion can point at it and the screens can show its name.
 */
package com.calvalio.android.yunpu.ui.activity.discount;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.ui.activity.Screens.type;
import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.restore;
import static com.calvalio.android.yunpu.ui.activity.Screens.snapshot;
import static com.calvalio.android.yunpu.ui.activity.Screens.confirmDialog;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.next;
import static com.calvalio.android.yunpu.ui.activity.Screens.signedIn;
import static com.calvalio.android.yunpu.ui.activity.Screens.tapInPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DiscountTest {
    private static StubServer s;
    private static Map<String, List<Map<String, Object>>> saved;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
        // The snapshot is taken before the grade is added, so restoring it removes the seeded
        // grade as well.
        saved = snapshot(s, "grades", "promotions");
        s.put("grades", record("GID", "vg-gold", "VG_Name", "金卡"));
    }

    @AfterClass
    public static void restoreStore() {
        restore(s, saved);
    }

    @Test
    public void newActivityIsSavedAsStoreWide() throws Exception {
        DiscountManagerActivity list = fromHome("全场活动", DiscountManagerActivity.class);
        list.findViewById(R.id.fab).performClick();
        // next returns the screen the floating button started, here the add form.
        AddDisActivity add = next(list, AddDisActivity.class);
        type(add, R.id.et_add_dis_name, "满100送20");
        type(add, R.id.et_add_dis_money, "100");
        type(add, R.id.et_add_dis_give_money, "20");
        type(add, R.id.et_add_dis_give_integral, "5");
        add.findViewById(R.id.tv_add_dis_save).performClick();
        waitUntil(add::isFinishing);
        // This local shadows the static saved snapshot; only the snapshot is used by restoreStore.
        Map<String, Object> saved = stored(s, "promotions", "RP_Name", "满100送20");
        assertEquals("2", saved.get("RP_Type"));
        assertEquals("20", saved.get("RP_GiveMoney"));
        // The form filled in only a give-money amount; the reduce amount is stored as "-1" and no
        // validity type as "0".
        assertEquals("-1", saved.get("RP_ReduceMoney"));
        assertEquals("0", saved.get("RP_ValidType"));
    }

    @Test
    public void listedActivityShowsAndIsEdited() throws Exception {
        signedIn();
        s.put("promotions", record("RP_Type", 2, "RP_Name", "周末九折", "RP_RechargeMoney", 50, "RP_GiveMoney", -1,
                "RP_ReduceMoney", -1, "RP_Discount", 9, "RP_BuyMoreDiscount", -1, "RP_GivePoint", 0, "RP_ValidType", 2,
                "RP_ValidWeekMonth", "6,7", "RP_VipGrade", "vg-gold", "RP_SalesProTime", "09:00至18:00"));
        DiscountManagerActivity list = fromHome("全场活动", DiscountManagerActivity.class);
        ListView lv = list.findViewById(R.id.lv_discount_activity);
        // Both conditions are needed: the list must have rows and the seeded record must be on the
        // server before the row is searched for.
        waitUntil(() -> lv.getAdapter().getCount() > 0 && stored(s, "promotions", "RP_Name", "周末九折") != null);
        int pos = 0;
        while (!"周末九折".equals(((TextView) lv.getAdapter().getView(pos, null, lv).findViewById(R.id.tv_grade_item_name)).getText().toString())) pos++;
        lv.performItemClick(null, pos, pos);

        DisDetailActivity detail = next(list, DisDetailActivity.class);
        TextView grade = detail.findViewById(R.id.tv_dis_detail_give_dj);
        // The grade name is looked up from vg-gold after the screen opens, so the test waits for
        // it instead of reading it at once.
        waitUntil(() -> "金卡".contentEquals(grade.getText()));
        assertEquals("优惠折扣", ((TextView) detail.findViewById(R.id.tv_dis_detail_type_name)).getText().toString());
        // RP_ValidType 2 with RP_ValidWeekMonth "6,7" is shown as 每周6,7.
        assertEquals("每周6,7", ((TextView) detail.findViewById(R.id.tv_dis_detail_time)).getText().toString());
        detail.findViewById(R.id.iv_dis_detail_menu).performClick();
        tapInPopup(R.id.r_edit);

        EditDisActivity edit = next(detail, EditDisActivity.class);
        // For this promotion type the give-money field shows the discount, so it holds RP_Discount
        // 9 rather than RP_GiveMoney.
        assertEquals("9", ((EditText) edit.findViewById(R.id.et_edit_dis_give_money)).getText().toString());
        assertEquals("金卡", ((TextView) edit.findViewById(R.id.sp_add_dis_dj)).getText().toString());
        type(edit, R.id.et_edit_dis_give_money, "8.5");
        edit.findViewById(R.id.tv_edit_dis_save).performClick();
        waitUntil(edit::isFinishing);
        Map<String, Object> saved = stored(s, "promotions", "RP_Name", "周末九折");
        // Only the discount was changed. The grade and the sales time must survive the edit
        // unchanged, and the discount is stored as the string "8.5".
        assertEquals("8.5", saved.get("RP_Discount"));
        assertEquals("vg-gold", saved.get("RP_VipGrade"));
        assertEquals("09:00至18:00", saved.get("RP_SalesProTime"));
    }

    @Test
    public void detailDeletesAfterConfirming() throws Exception {
        signedIn();
        s.put("promotions", record("GID", "rp-old", "RP_Type", 2, "RP_Name", "旧活动", "RP_GiveMoney", 1));
        DiscountManagerActivity list = fromHome("全场活动", DiscountManagerActivity.class);
        ListView lv = list.findViewById(R.id.lv_discount_activity);
        waitUntil(() -> lv.getAdapter().getCount() > 0);
        int pos = 0;
        while (!"旧活动".equals(((TextView) lv.getAdapter().getView(pos, null, lv).findViewById(R.id.tv_grade_item_name)).getText().toString())) pos++;
        lv.performItemClick(null, pos, pos);
        DisDetailActivity detail = next(list, DisDetailActivity.class);
        detail.findViewById(R.id.iv_dis_detail_menu).performClick();
        tapInPopup(R.id.r_delet);
        // The delete happens only after the confirm dialog is accepted.
        confirmDialog();
        waitUntil(detail::isFinishing);
        assertNull(stored(s, "promotions", "RP_Name", "旧活动"));
    }

    @Test
    public void formRefusesIncompleteOffers() {
        // The form is built directly instead of from the list, because these checks call check()
        // and need no server round trip.
        AddDisActivity add = Robolectric.buildActivity(AddDisActivity.class).setup().get();
        type(add, R.id.et_add_dis_name, "不完整");
        type(add, R.id.et_add_dis_money, "100");
        add.setDisType(2);
        type(add, R.id.et_add_dis_give_money, "12");
        // Type 2 reads the give-money field as a discount, and 12 lies outside [0,10].
        assertEquals("折扣范围为[0,10]", add.check());
        add.setDisType(AddDisActivity.TYPE_COUPON);
        assertEquals("请选择赠送的优惠券", add.check());
        add.setDisType(0);
        // Ticking cb_fix_time shows the fixed-period row. Saving with no dates then gives its
        // message as a toast, because check() is not called directly here.
        add.findViewById(R.id.cb_fix_time).performClick();
        assertTrue(add.findViewById(R.id.rl_gdsj).isShown());
        add.findViewById(R.id.tv_add_dis_save).performClick();
        assertEquals("请选择有效期", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.te_start_time)).setText("2024-05-02");
        ((TextView) add.findViewById(R.id.te_end_time)).setText("2024-05-01");
        // The start date 2024-05-02 is after the end date 2024-05-01, so check() refuses the
        // period.
        assertEquals("开始时间不能晚于结束时间", add.check());
        ((TextView) add.findViewById(R.id.te_start_time_cx)).setText("09:00");
        ((TextView) add.findViewById(R.id.te_end_time)).setText("2024-06-01");
        // With a valid period, a sales slot that has only its start time set is still refused.
        assertEquals("请选择完整的促销时段", add.check());
        assertFalse(add.isFinishing());
    }
}

/*
 * Covers the recharge-offer screens: creating an offer with a member level, shop and coupon picked
 * in chooser screens, capping coupon counts, editing an offer by tap and by long press, form
 * validation, and the all-levels choice. Each chooser is opened from a form, confirmed, and its
 * result handed back with returnResult before the form is checked. The seeded grade, shop and
 * coupon records sit in tables that are snapshotted together with promotions and restored after
 * the class.
 */
package com.calvalio.android.yunpu.ui.activity.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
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
import static com.calvalio.android.yunpu.ui.activity.Screens.chooser;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.next;
import static com.calvalio.android.yunpu.ui.activity.Screens.returnResult;
import static com.calvalio.android.yunpu.ui.activity.Screens.row;
import static com.calvalio.android.yunpu.ui.activity.Screens.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private static StubServer s;
    private static Map<String, List<Map<String, Object>>> saved;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
        saved = snapshot(s, "grades", "shops", "coupons", "promotions");
        s.put("grades", record("GID", "vg-silver", "VG_Name", "银卡"));
        s.put("shops", record("GID", "shop-2", "SM_Name", "二号店"));
        // Three coupons issued; couponCountIsCappedAtTheIssuedNumber relies on this number as the
        // cap.
        s.put("coupons", record("GID", "ec-5", "EC_Name", "五元券", "EC_Number", 3));
    }

    @AfterClass
    public static void restoreStore() {
        restore(s, saved);
    }

    /** Taps the row of a chooser grid that shows this text. */
    private static void tapGrid(RecyclerView grid, String text) {
        // Measuring and laying out by hand makes the RecyclerView create its row views; without it
        // getChildCount stays 0. Only rows that fit in 1000x1000 are laid out, and a text matching
        // no laid-out row throws AssertionError.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView tv = grid.getChildAt(i).findViewById(R.id.tv_condition);
            // getText may return a styled CharSequence, so contentEquals compares characters
            // rather than calling equals on the object.
            if (text.contentEquals(tv.getText())) {
                tv.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Searches by adapter position through the row helper, so rows not on screen are found too;
     * throws when no row has the name.
     */
    private static int rowOf(ListView lv, String name) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (name.contentEquals(((TextView) row(lv, i).findViewById(R.id.tv_grade_item_name)).getText())) return i;
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void newPackageTakesLevelShopAndCoupons() throws Exception {
        signedIn();
        RechargeManagerActivity list = fromHome("充值优惠", RechargeManagerActivity.class);
        // The add button starts the add form, picked up below as the next activity.
        list.findViewById(R.id.fab).performClick();
        AddRechargeActivity add = next(list, AddRechargeActivity.class);
        type(add, R.id.et_add_recharge_name, "充500送50");
        type(add, R.id.et_add_recharge_money, "500");
        type(add, R.id.et_add_recharge_give_money, "50");

        add.findViewById(R.id.tv_dengji).performClick();
        GradeActivity grade = chooser(add, GradeActivity.class);
        RecyclerView grades = grade.findViewById(R.id.text_grade);
        // The grid's adapter is set only after the grades load, so wait for it before tapping.
        waitUntil(() -> grades.getAdapter() != null);
        tapGrid(grades, "银卡");
        grade.findViewById(R.id.btn_screen_member_confirm).performClick();
        // Hands the chooser's result back to the form, which then shows the picked level name.
        returnResult(add, grade);
        assertEquals("银卡", ((TextView) add.findViewById(R.id.tv_dengji)).getText().toString());

        add.findViewById(R.id.tv_dianpu).performClick();
        ShopActivity shop = chooser(add, ShopActivity.class);
        RecyclerView shops = shop.findViewById(R.id.text_grade);
        waitUntil(() -> shops.getAdapter() != null);
        tapGrid(shops, "二号店");
        shop.findViewById(R.id.btn_screen_member_confirm).performClick();
        returnResult(add, shop);

        add.findViewById(R.id.tv_zyhq).performClick();
        ZsYouHuiQuanActivity coupons = chooser(add, ZsYouHuiQuanActivity.class);
        ListView lv = coupons.findViewById(R.id.lv_yhq);
        // Wait until the coupon list has at least one row before ticking it.
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        row(lv, 0).findViewById(R.id.ll_item).performClick();
        row(lv, 0); // the list draws the ticked row again, which gives it a count of 1
        coupons.findViewById(R.id.tv_choice_yhq_confirm).performClick();
        returnResult(add, coupons);

        add.findViewById(R.id.tv_add_recharge_save).performClick();
        waitUntil(add::isFinishing);
        Map<String, Object> saved = stored(s, "promotions", "RP_Name", "充500送50");
        // A plain recharge offer is stored with type "1".
        assertEquals("1", saved.get("RP_Type"));
        assertEquals("vg-silver", saved.get("RP_VipGrade"));
        assertEquals("shop-2", saved.get("SM_GID"));
        // Coupons are stored as JSON text: an array of objects holding GID and CouponNum.
        JSONArray given = new JSONArray((String) saved.get("RP_CouponList"));
        assertEquals("ec-5", given.getJSONObject(0).getString("GID"));
        // One ec-5 coupon, the count given by ticking the row.
        assertEquals(1, given.getJSONObject(0).getInt("CouponNum"));
    }

    @Test
    public void couponCountIsCappedAtTheIssuedNumber() throws Exception {
        // Built directly instead of through home, so the coupon list loads on its own.
        ZsYouHuiQuanActivity coupons = Robolectric.buildActivity(ZsYouHuiQuanActivity.class).setup().get();
        ListView lv = coupons.findViewById(R.id.lv_yhq);
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        row(lv, 0).findViewById(R.id.ll_item).performClick();
        // The edit button on the ticked row opens the count dialog.
        row(lv, 0).findViewById(R.id.btnEdit).performClick();
        ZsyhqDialog dialog = (ZsyhqDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_sum)).setText("5");
        dialog.findViewById(R.id.ok).performClick();
        waitUntil(() -> "可用优惠券数量不能大于发行数量".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused entry the row still shows 3, the issued number.
        assertEquals("数量：3", ((TextView) row(lv, 0).findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void tappedPackageIsEditedAndLongPressQuickEdits() throws Exception {
        // RP_ValidType starts at 0; the quick edit below turns it into 2.
        s.put("promotions", record("RP_Type", 1, "RP_Name", "充100送10", "RP_RechargeMoney", 100, "RP_GiveMoney", 10,
                "RP_GivePoint", 0, "RP_ValidType", 0, "SM_GID", "shop-2", "SM_Name", "二号店"));
        RechargeManagerActivity list = fromHome("充值优惠", RechargeManagerActivity.class);
        ListView lv = list.findViewById(R.id.lv_discount_activity);
        waitUntil(() -> lv.getAdapter().getCount() > 0);
        int pos = rowOf(lv, "充100送10");
        // Item click with a null view; the position doubles as the row id.
        lv.performItemClick(null, pos, pos);
        YSLEditReChargeActivity edit = next(list, YSLEditReChargeActivity.class);
        assertEquals("二号店", ((TextView) edit.findViewById(R.id.tv_dianpu)).getText().toString());
        // Only the give amount changes, so the shop must come back unchanged as shop-2.
        type(edit, R.id.et_add_recharge_give_money, "15");
        edit.findViewById(R.id.tv_add_recharge_save).performClick();
        waitUntil(edit::isFinishing);
        assertEquals("15", stored(s, "promotions", "RP_Name", "充100送10").get("RP_GiveMoney"));
        assertEquals("shop-2", stored(s, "promotions", "RP_Name", "充100送10").get("SM_GID"));

        // The listener is called directly, since a real long press would need a view.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, pos, pos);
        EditRechargeActivity quick = next(list, EditRechargeActivity.class);
        quick.findViewById(R.id.rb_edit_recharge_week).performClick();
        // 8 lies outside 1-7, so saving is refused with the toast checked below.
        type(quick, R.id.et_edit_recharge_week, "8");
        quick.findViewById(R.id.tv_edit_recharge_save).performClick();
        assertEquals("星期请填1-7，用逗号分开", ShadowToast.getTextOfLatestToast());
        type(quick, R.id.et_edit_recharge_week, "6,7");
        quick.findViewById(R.id.tv_edit_recharge_save).performClick();
        waitUntil(quick::isFinishing);
        // The weekly choice is stored as type "2", with the days exactly as typed.
        assertEquals("2", stored(s, "promotions", "RP_Name", "充100送10").get("RP_ValidType"));
        assertEquals("6,7", stored(s, "promotions", "RP_Name", "充100送10").get("RP_ValidWeekMonth"));
    }

    @Test
    public void formRefusesIncompletePackages() {
        AddRechargeActivity add = Robolectric.buildActivity(AddRechargeActivity.class).setup().get();
        // check returns the message for the first missing field, or null once the form is
        // complete.
        assertEquals("请输入优惠名称", add.check());
        type(add, R.id.et_add_recharge_name, "不完整");
        // An amount of 0 counts as no amount.
        type(add, R.id.et_add_recharge_money, "0");
        assertEquals("请输入充值金额", add.check());
        type(add, R.id.et_add_recharge_money, "100");
        // Toggling switch_fyfh shows ll_fhys, whose months field then becomes required.
        add.switch_fyfh.toggle(false);
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_fhys).getVisibility());
        assertEquals("请输入返还月数", add.check());
        type(add, R.id.et_add_recharge_fhys, "3");
        // Ticking by-months makes a date list required as well.
        add.findViewById(R.id.cb_by_months).performClick();
        assertEquals("请选择日期", add.check());
        ((TextView) add.findViewById(R.id.te_content_month)).setText("1,15");
        assertNull(add.check());
    }

    @Test
    public void allLevelsExcludesSingleLevels() throws Exception {
        signedIn();
        AddRechargeActivity add = Robolectric.buildActivity(AddRechargeActivity.class).setup().get();
        add.findViewById(R.id.tv_dengji).performClick();
        GradeActivity grade = chooser(add, GradeActivity.class);
        RecyclerView grades = grade.findViewById(R.id.text_grade);
        waitUntil(() -> grades.getAdapter() != null);
        tapGrid(grades, "银卡");
        // Tapping 所有等级 after 银卡 drops the single level, and the form shows 全部等级.
        tapGrid(grades, "所有等级");
        grade.findViewById(R.id.btn_screen_member_confirm).performClick();
        returnResult(add, grade);
        assertEquals("全部等级", ((TextView) add.findViewById(R.id.tv_dengji)).getText().toString());
    }
}

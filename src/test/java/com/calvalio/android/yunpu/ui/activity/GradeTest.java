/*
 * Covers the member grade screens against SettingsSupport's shared store. storedGrade resets
 * "grades" and "graderules" before every test and seeds one grade, "金卡" with goods discount 90.
 * detail opens GradeDetailActivity from the home list and waits until the seeded name shows.
 * fromMenu then taps a menu item by index and returns the activity that item started, via next.
 * Tests fill fields, read the toast for validation refusals, and check the store once the edit
 * screen finishes.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.SettingsSupport.click;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.next;
import static com.calvalio.android.yunpu.ui.activity.SettingsSupport.settle;
import static com.calvalio.android.yunpu.ui.activity.SettingsSupport.toast;
import static org.junit.Assert.assertEquals;

/** Member grades: the detail screen and the screens it opens to add, edit and delete; the rise/fall rule. */
@RunWith(RobolectricTestRunner.class)
public class GradeTest extends SettingsSupport {
    @Before
    public void storedGrade() {
        s.records("grades").clear();
        s.records("graderules").clear();
        s.put("grades", record("GID", "gold", "VG_Name", "金卡", "VG_Code", "G1", "VG_IsDiscount", "1", "VG_GoodsDiscount", "90"));
    }

    private GradeDetailActivity detail() throws Exception {
        final GradeDetailActivity a = fromHome("会员等级", GradeDetailActivity.class);
        waitUntil(() -> "金卡".equals(a.etName.getText().toString()));
        return a;
    }

    /** The grade screen's menu item tapped, and the screen it opens. */
    private <T extends Activity> T fromMenu(int item, Class<T> type) throws Exception {
        // Menu indices used in this class: 0 opens YSLAddNewVipLevelActivity, 1 AddGradeActivity,
        // 2 EditGradeActivity, and 3 asks to delete.
        GradeDetailActivity d = detail();
        d.menu(item);
        return next(d, type);
    }

    @Test
    public void detailShowsTheGradeAndDeletesIt() throws Exception {
        final GradeDetailActivity a = detail();
        assertEquals("90", a.etUnifiedSet.getText().toString());
        // Confirming the delete with the positive button of the latest AlertDialog empties
        // "grades", after which the name field shows "暂无会员等级".
        a.menu(3);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "暂无会员等级".equals(a.etName.getText().toString()));
        assertEquals(0, s.records("grades").size());
    }

    @Test
    public void newLevelChecksTheDiscountAndAddsTheGrade() throws Exception {
        final YSLAddNewVipLevelActivity a = fromMenu(0, YSLAddNewVipLevelActivity.class);
        a.mLevelName.setText("银卡");
        a.switchButtonZhekou.setChecked(true);
        // Called after the discount switch is checked and before the discount is typed, so the
        // field is filled with the switch in its new state.
        settle();
        a.etUnifiedSet.setText("120");
        // 120 is refused as outside 1-100; 95 is then accepted and stored as the string "95".
        click(a.imgOk);
        assertEquals("折扣请输入1-100", toast());
        a.etUnifiedSet.setText("95");
        click(a.imgOk);
        waitUntil(a::isFinishing);
        assertEquals("95", stored(s, "grades", "VG_Name", "银卡").get("VG_GoodsDiscount"));
    }

    @Test
    public void editLevelLoadsAndSavesTheGrade() throws Exception {
        GradeDetailActivity d = detail();
        // tv_save on the detail screen opens YSLVipLevelEdit, which loads the grade before the
        // name is changed; saving must keep the discount at 90.
        click(d.tv_save);
        final YSLVipLevelEdit a = next(d, YSLVipLevelEdit.class);
        waitUntil(() -> "G1".equals(a.mLevelCode.getText().toString()));
        a.mLevelName.setText("黄金卡");
        click(a.imgOk);
        waitUntil(a::isFinishing);
        assertEquals("黄金卡", s.records("grades").get(0).get("VG_Name"));
        assertEquals("90", s.records("grades").get(0).get("VG_GoodsDiscount"));
    }

    @Test
    public void simpleAddKeepsAddingAndNeedsAnUpgradeCondition() throws Exception {
        final AddGradeActivity a = fromMenu(1, AddGradeActivity.class);
        a.etName.setText("铜卡");
        a.cbUpGrade.setChecked(true);
        // With the upgrade box checked, an empty condition is refused. Once 1000 is given, the
        // grade is added and listed, and the name field is cleared for the next entry.
        click(a.btnAdd);
        assertEquals("请输入升级条件", toast());
        a.etCondition.setText("1000");
        click(a.btnAdd);
        waitUntil(() -> a.lvAddGrade.getAdapter() != null && a.lvAddGrade.getAdapter().getCount() == 1);
        assertEquals("", a.etName.getText().toString());
        assertEquals("1000", stored(s, "grades", "VG_Name", "铜卡").get("VG_Condition"));
    }

    @Test
    public void simpleEditSavesTheGrade() throws Exception {
        final EditGradeActivity a = fromMenu(2, EditGradeActivity.class);
        waitUntil(() -> "金卡".equals(a.etName.getText().toString()));
        // Only the card amount is changed; it must be stored as VG_CardAmount "50" on the same
        // grade.
        a.etMoney.setText("50");
        click(a.tvSave);
        waitUntil(a::isFinishing);
        assertEquals("50", stored(s, "grades", "VG_Name", "金卡").get("VG_CardAmount"));
    }

    @Test
    public void riseFallRuleIsShownThenEditedWithItsChecks() throws Exception {
        final VipLevelRiseFallDetailActivity d = fromHome("等级升降", VipLevelRiseFallDetailActivity.class);
        // With "graderules" cleared, the detail shows the off state, and the edit screen then
        // defaults its case to "累计消费金额".
        waitUntil(() -> "未开启".equals(d.tvRiseSetContent.getText().toString()));
        click(d.imgOk);
        final VipLevelRiseOrFallActivity a = next(d, VipLevelRiseOrFallActivity.class);
        waitUntil(() -> "累计消费金额".equals(a.tvCase.getText().toString()));
        a.switchButtonRiseSet.setChecked(true);
        a.switchButtonFallSet.setChecked(true);
        settle();
        // The checks run in order: a missing rise value is refused first, then a fall value of
        // 2000 that is not below the rise value of 1000. Only a fall value of 100, below 1000, is
        // saved.
        click(a.imgOk);
        assertEquals("请输入升级值", toast());
        a.tvMax.setText("1000");
        a.tvMin.setText("2000");
        click(a.imgOk);
        assertEquals("降级值要小于升级值", toast());
        a.tvMin.setText("100");
        click(a.imgOk);
        waitUntil(a::isFinishing);
        Map<String, Object> rule = s.records("graderules").get(0);
        assertEquals("1000", rule.get("RiseValue"));
        assertEquals("100", rule.get("FallValue"));
    }
}

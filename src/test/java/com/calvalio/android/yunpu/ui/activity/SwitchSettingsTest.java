/*
 * Robolectric tests that drive the settings screens (基础设置, 消费设置, 系统参数, 支付参数) against the stub
 * server's "switches" records, then check the stored SS_State and SS_Value, the cached "switch"
 * list and MyApplication's static fields. Later steps read those saved switches back through other
 * screens: the recharge, return and goods-consume filter screens must offer exactly the pay ways
 * switched on. Every test starts from the three switches seeded by storedSwitches on the inherited
 * server s. The click, settle and toast helpers also come from SettingsSupport. The caption test
 * walks each screen's view tree with views and captions to prove every SwitchButton is named by a
 * view whose labelFor points at it.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.goods.consume.activity.ReturnRecordActivity;
import com.calvalio.android.yunpu.goods.consume.activity.ReturnRecordScreenfActivity;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.sms.activity.SetSmsSignActivity;
import com.calvalio.android.yunpu.statistics.account.activity.RechargeScreenActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodConsumeActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodsScreenActivity;
import com.calvalio.android.yunpu.ui.activity.user.UserDetailActivity;
import com.calvalio.android.yunpu.utils.CacheData;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.SettingsSupport.click;
import static com.calvalio.android.yunpu.ui.activity.Screens.chooser;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.SettingsSupport.settle;
import static com.calvalio.android.yunpu.ui.activity.SettingsSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The screens that save system switches, and what the other screens then read. */
@RunWith(RobolectricTestRunner.class)
public class SwitchSettingsTest extends SettingsSupport {
    @Before
    public void storedSwitches() {
        // Clearing first means each test sees only these three on-switches, whatever an earlier
        // test saved. The waits on checked boxes below rely on these records reaching the screens.
        s.records("switches").clear();
        s.put("switches", record("SS_Code", "221", "SS_Name", "允许负库存", "SS_State", "1"));
        s.put("switches", record("SS_Code", "105", "SS_Name", "微信记账", "SS_State", "1"));
        s.put("switches", record("SS_Code", "216", "SS_Name", "自动匹配优惠活动", "SS_State", "1"));
    }

    @Test
    public void basicAndConsumeSettingsShowAndSaveTheSwitches() throws Exception {
        final BasicSettingActivity a = fromHome("基础设置", BasicSettingActivity.class);
        // Waiting for a stored switch to show as checked proves the screen has loaded the server's
        // state, so the toggles below are not made before it arrives.
        waitUntil(() -> a.cbSystemMinusInventory.isChecked());
        a.switch_voice_tips.setChecked(true);
        // settle() runs between each toggle and the save so the change has taken effect before the
        // save reads the screen.
        settle();
        click(a.saveButton);
        final ConsumeSettingActivity c = fromHome("消费设置", ConsumeSettingActivity.class);
        waitUntil(() -> c.switchYhhd.isChecked());
        c.switchFixedPrice.setChecked(true);
        settle();
        click(c.findViewById(com.calvalio.android.yunpu.R.id.save_button));
        // Codes 220 and 601 are not among the seeded records, so their appearance shows that both
        // screens' saves reached the stub server.
        waitUntil(() -> stored(s, "switches", "SS_Code", "220") != null && stored(s, "switches", "SS_Code", "601") != null);
        assertEquals("1", stored(s, "switches", "SS_Code", "220").get("SS_State"));
        assertEquals("1", stored(s, "switches", "SS_Code", "601").get("SS_State"));
    }

    @Test
    public void systemParamsSaveTheCancelPasswordThatCheckoutReads() throws Exception {
        final SystemParamsSetActivity a = fromHome("系统参数", SystemParamsSetActivity.class);
        waitUntil(() -> a.cbSystemMinusInventory.isChecked());
        a.cbCancelPaw.setChecked(true);
        settle();
        a.etCanselPaw.setText("8888");
        click(a.tvSystemSetSave);
        // The save writes the password to MyApplication's static CANCEL_PAW. The test waits on
        // that value and then checks IS_CANCEL_ORDER, record 215's SS_Value and the cached list in
        // turn.
        waitUntil(() -> "8888".equals(MyApplication.CANCEL_PAW));
        assertTrue(MyApplication.IS_CANCEL_ORDER);
        assertEquals("8888", stored(s, "switches", "SS_Code", "215").get("SS_Value"));
        // restoreObject returns a plain Object, so the cast to the switch-bean list is unchecked.
        List<ReportMessageBean.DataBean.GetSysSwitchListBean> cached =
                (List<ReportMessageBean.DataBean.GetSysSwitchListBean>) CacheData.restoreObject("switch");
        assertTrue(SwitchSettings.isOn(cached, "215"));
    }

    @Test
    public void systemParamsRefuseAPasswordSwitchWithoutPasswordAndKeepInventoryRulesApart() throws Exception {
        final SystemParamsSetActivity a = fromHome("系统参数", SystemParamsSetActivity.class);
        waitUntil(() -> a.cbSystemMinusInventory.isChecked());
        // Checking cbNoZero clears cbSystemMinusInventory: the screen lets only one of these two
        // inventory rules be on.
        a.cbNoZero.setChecked(true);
        settle();
        assertFalse(a.cbSystemMinusInventory.isChecked());
        a.cbSystemSetInitPaw.setChecked(true);
        settle();
        // The init-password switch is on but no password was typed, so the save stops with a toast
        // and record 226 is never written.
        click(a.tvSystemSetSave);
        assertEquals("请输入开卡初始密码", toast());
        assertNull(stored(s, "switches", "SS_Code", "226"));
    }

    @Test
    public void payParamsShowStoredPayWaysAndSaveTheDefault() throws Exception {
        // The pay screen's save is refused twice before it succeeds. A default switch with no way
        // chosen fails first, then a balance limit of "abc" that is not a number, and finally 500
        // is stored as record 102's SS_Value.
        final PayParamsSetActivity a = fromHome("支付参数", PayParamsSetActivity.class);
        waitUntil(() -> a.cbSystemSetWx.isChecked());
        a.cbSystemSetDefault.setChecked(true);
        settle();
        click(a.imgSave);
        assertEquals("请选择默认支付方式", toast());
        a.cbSystemSetDefault.setChecked(false);
        settle();
        a.cbSystemSetBalance.setChecked(true);
        settle();
        a.etSystemSetBalaceMax.setText("abc");
        click(a.imgSave);
        assertEquals("请输入余额支付上限", toast());
        a.etSystemSetBalaceMax.setText("500");
        click(a.imgSave);
        waitUntil(() -> stored(s, "switches", "SS_Code", "102") != null);
        Map<String, Object> balance = stored(s, "switches", "SS_Code", "102");
        assertEquals("1", balance.get("SS_State"));
        assertEquals("500", balance.get("SS_Value"));
        // Record 105 was seeded on and no box touched here turns it off, so it stays on.
        assertEquals("1", stored(s, "switches", "SS_Code", "105").get("SS_State"));
    }

    /** The pay ways a filter screen offers (its radio buttons' texts). */
    private static List<String> payWays(Activity a, int id) {
        // Collects the texts of every RadioButton under the given view, in the depth-first order
        // views() visits them.
        List<String> ways = new ArrayList<>();
        for (View v : views(a.findViewById(id), new ArrayList<>())) if (v instanceof RadioButton) ways.add(((RadioButton) v).getText().toString());
        return ways;
    }

    /** 现金 and 微信记账 on in 支付参数: the record filters offer those two alone, and 密码设置's switches stay as stored. */
    @Test
    public void payParamsPayWaysAreTheFiltersPayWaysAndLeaveThePasswordSwitches() throws Exception {
        // Records 224 and 225 are seeded so the test can prove the pay screen's save leaves them
        // as they were, one on and one off.
        s.put("switches", record("SS_Code", "224", "SS_Name", "会员余额", "SS_State", "1"));
        s.put("switches", record("SS_Code", "225", "SS_Name", "优惠券", "SS_State", "0"));
        final PayParamsSetActivity a = fromHome("支付参数", PayParamsSetActivity.class);
        waitUntil(() -> a.cbSystemSetWx.isChecked());
        a.cbSystemSetCash.setChecked(true);
        a.cbSystemSetYhq.setChecked(true);
        a.cbSystemSetIntegralLimit.setChecked(true);
        settle();
        a.etSystemSetIntegralMax.setText("50");
        click(a.imgSave);
        // Record 101 is not seeded, so the cache showing it on means the save has finished and
        // refreshed the cache.
        waitUntil(() -> SwitchSettings.isOn((List<ReportMessageBean.DataBean.GetSysSwitchListBean>) CacheData.restoreObject("switch"), "101"));
        assertEquals("1", stored(s, "switches", "SS_Code", "224").get("SS_State"));
        assertEquals("0", stored(s, "switches", "SS_Code", "225").get("SS_State"));
        // Signs in before the record screens below are opened.
        Screens.signedIn();
        // in the stored switches' order: 微信 was stored first
        assertEquals(Arrays.asList("全部", "微信支付", "现金支付"), payWays(fromHome("充值记录筛选", RechargeScreenActivity.class), R.id.rg_pay_way));
        ReturnRecordActivity returns = fromHome("退货记录", ReturnRecordActivity.class);
        // The return-record filter is opened by tapping rl_filter_stock. chooser then gives back
        // the filter screen that tap started.
        returns.findViewById(R.id.rl_filter_stock).performClick();
        // The return filter offers the same two ways, worded as refunds (退款) instead of payments.
        assertEquals(Arrays.asList("全部", "微信退款", "现金退款"), payWays(chooser(returns, ReturnRecordScreenfActivity.class), R.id.rb_radio_view));
        GoodConsumeActivity goods = fromHome("商品消费记录", GoodConsumeActivity.class);
        goods.findViewById(R.id.tv_shaixuan).performClick();
        assertEquals(Arrays.asList("全部", "微信支付", "现金支付"), payWays(chooser(goods, GoodsScreenActivity.class), R.id.rg_pay_way));
    }

    @Test
    public void memberCardScreenOpensFromHomeAndCloses() {
        HyyktActivity a = fromHome("会员一卡通", HyyktActivity.class);
        a.tvBackActivity.performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * Adds v before its children (pre-order). The instanceof test sits in the loop condition, so a
     * plain View adds only itself. Returning the same list lets callers pass a fresh one and use
     * the result at once.
     */
    private static List<View> views(View v, List<View> found) {
        found.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), found);
        return found;
    }

    /** The screen's captions: the text of each view that labels another, by that view's id. */
    private static Map<Integer, String> captions(Activity a) {
        // Keyed by the labelled view's id. If two TextViews label the same view, the one visited
        // later wins, and views whose labelFor is NO_ID are skipped.
        Map<Integer, String> found = new HashMap<>();
        for (View v : views(a.getWindow().getDecorView(), new ArrayList<>())) {
            if (v instanceof TextView && v.getLabelFor() != View.NO_ID) found.put(v.getLabelFor(), ((TextView) v).getText().toString());
        }
        return found;
    }

    @Test
    public void eachSwitchAndUserValueHasItsCaption() {
        Activity basic = fromHome("基础设置", BasicSettingActivity.class);
        int switches = 0;
        for (Activity a : new Activity[]{basic, fromHome("消费设置", ConsumeSettingActivity.class), fromHome("密码设置", PasswordSettingActivity.class)}) {
            Map<Integer, String> caption = captions(a);
            for (View v : views(a.getWindow().getDecorView(), new ArrayList<>())) {
                // The pre-increment counts every SwitchButton and the comparison is then true, so
                // the assert runs for each. A switch with no caption falls back to "" and fails
                // with the activity and view in the message.
                if (v instanceof SwitchButton && ++switches > 0) assertFalse(a + " " + v, caption.getOrDefault(v.getId(), "").isEmpty());
            }
        }
        // 23 is the total number of switches across the three screens together.
        assertEquals(23, switches);
        assertEquals("允许负库存", captions(basic).get(R.id.cb_minus_inventory));
        assertEquals("签名", captions(fromHome("短信签名", SetSmsSignActivity.class)).get(R.id.et_sms_sign_name));
        Map<Integer, String> user = captions(fromHome("用户详情", UserDetailActivity.class));
        assertEquals("手机", user.get(R.id.tv_user_detail_phone));
        // The user-detail screen labels exactly seven views, one of them the phone field.
        assertEquals(7, user.size());
    }
}

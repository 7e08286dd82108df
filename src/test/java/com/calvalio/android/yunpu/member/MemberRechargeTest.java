/*
 * Drives the member recharge screen under Robolectric against the shared record store s. Members
 * are made with MemberData, and the screen is opened by an intent carrying their card. Each test
 * fills the amount fields and taps confirm, then waits for the displayed balance or a toast. It
 * then reads the member map and the "recharges" records to see what was stored. The promotion test
 * first creates a recharge offer through the offer list and add screens, so the recharge screen
 * fills in the gift by itself.
 */
package com.calvalio.android.yunpu.member;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calvalio.android.yunpu.AppTestSupport;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.member.consume.activity.MemberRechargeActivity;
import com.calvalio.android.yunpu.ui.activity.recharge.AddRechargeActivity;
import com.calvalio.android.yunpu.ui.activity.recharge.RechargeManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.next;
import static com.calvalio.android.yunpu.ui.activity.Screens.signedIn;
import static com.calvalio.android.yunpu.ui.activity.Screens.type;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MemberRechargeTest extends AppTestSupport {
    /** Opened from the member detail with the card: the member shows, and a recharge adds amount and gift. */
    private static MemberRechargeActivity open(String card) {
        // A null card leaves the VCH_Card extra out, so the screen starts with no member selected,
        // which the refusal test relies on.
        Intent intent = new Intent().setClassName("com.calvalio.android.yunpu", MemberRechargeActivity.class.getName());
        if (card != null) intent.putExtra("VCH_Card", card);
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(MemberRechargeActivity.class, intent).setup().get();
    }

    private static String text(MemberRechargeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void rechargeAddsAmountAndGiftToTheBalance() throws Exception {
        // The member starts with a balance of 20; the last argument is the expiry date, empty
        // here, as VipDelayTest passes real dates in that place.
        final Map<String, Object> m = MemberData.member(s, "充值赵六", 20, "");
        final MemberRechargeActivity a = open((String) m.get("VCH_Card"));
        // The balance shows two decimals once the member has loaded, so the form is filled only
        // after that.
        waitUntil(() -> "20.00".equals(text(a, R.id.tv_member_info_balance)));
        ((EditText) a.findViewById(R.id.et_recharge_money)).setText("100");
        ((EditText) a.findViewById(R.id.et_recharge_give)).setText("15");
        // The count is taken before the click, so the new recharge is the record at index before.
        int before = s.records("recharges").size();
        a.findViewById(R.id.btn_recharge_confirm).performClick();
        // 100 paid plus 15 given, on top of the starting 20, gives 135.00.
        waitUntil(() -> "135.00".equals(text(a, R.id.tv_member_info_balance)));
        // m is read again after the recharge, so the store is expected to update this same map
        // with the new balance.
        assertEquals(135.0, MemberData.number(m.get("MA_AvailableBalance")), 0.001);
        Map<String, Object> r = s.records("recharges").get(before);
        assertEquals(m.get("GID"), r.get("VIP_GID"));
        // The paid amount is stored as the text of a double, so 100 reads as "100.0", without the
        // gift.
        assertEquals("100.0", r.get("MR_Amount"));
    }

    /** 充500送50 (10 points) made on 充值优惠's screen: a recharge of 500 fills 赠送 with 50 and records the gift and points. */
    @Test
    public void rechargePromotionFillsTheGift() throws Exception {
        // Logs in and creates the offer through the 充值优惠 list and add screens; waiting for the add
        // screen to finish means the offer is saved before the member screen looks for it.
        signedIn();
        RechargeManagerActivity list = fromHome("充值优惠", RechargeManagerActivity.class);
        list.findViewById(R.id.fab).performClick();
        AddRechargeActivity add = next(list, AddRechargeActivity.class);
        type(add, R.id.et_add_recharge_name, "充500送50");
        type(add, R.id.et_add_recharge_money, "500");
        type(add, R.id.et_add_recharge_give_money, "50");
        type(add, R.id.et_add_recharge_give_integral, "10");
        add.findViewById(R.id.tv_add_recharge_save).performClick();
        waitUntil(add::isFinishing);

        // A fresh member with a zero balance, so the final balance is the recharge plus its gift.
        final Map<String, Object> m = MemberData.member(s, "充值周八", 0, "");
        final MemberRechargeActivity a = open((String) m.get("VCH_Card"));
        ((EditText) a.findViewById(R.id.et_recharge_money)).setText("500");
        final EditText give = a.findViewById(R.id.et_recharge_give);
        // Typing 500 alone triggers the offer: the screen fills the gift field with 50.00 without
        // any tap.
        waitUntil(() -> "50.00".equals(give.getText().toString()));
        int before = s.records("recharges").size();
        a.findViewById(R.id.btn_recharge_confirm).performClick();
        // 500 paid plus 50 given on a zero balance gives 550.00.
        waitUntil(() -> "550.00".equals(text(a, R.id.tv_member_info_balance)));
        Map<String, Object> r = s.records("recharges").get(before);
        // Gift, total, activity value and points are joined into one string, so a single assertion
        // compares all four.
        assertEquals("50.0 550.0 50.0 10", r.get("MR_GivenAmount") + " " + r.get("MR_Total") + " " + r.get("MR_ActivityValue") + " " + r.get("MR_Integral"));
        // 20 is the 10 points a new member shows in MemberSignTest plus the offer's 10.
        assertEquals(20.0, MemberData.number(m.get("MA_AvailableIntegral")), 0.001);
    }

    @Test
    public void noMemberNoAmountAndUnknownCardAreRefused() throws Exception {
        final MemberRechargeActivity a = open(null);
        // With no member chosen, confirm is refused before any amount is checked.
        a.findViewById(R.id.btn_recharge_confirm).performClick();
        assertEquals("请先选择会员", ShadowToast.getTextOfLatestToast());

        EditText card = a.findViewById(R.id.et_membercard_memberrechargeactivity);
        card.setText("no-such-card");
        // IME_ACTION_SEARCH on the card field starts the lookup, as the keyboard's search key
        // would.
        card.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> "没有找到该会员".equals(ShadowToast.getTextOfLatestToast()));

        Map<String, Object> m = MemberData.member(s, "充值孙七", 0, "");
        card.setText((String) m.get("VCH_Card"));
        card.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> "充值孙七".equals(text(a, R.id.tv_member_info_name)));
        ((EditText) a.findViewById(R.id.et_recharge_money)).setText("0");
        // An amount of 0 counts as no amount, so the recharge is refused and the balance stays 0.
        a.findViewById(R.id.btn_recharge_confirm).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        assertEquals(0.0, MemberData.number(m.get("MA_AvailableBalance")), 0.001);
    }
}

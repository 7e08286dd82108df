/*
 * Unit-checks the checkout rules in OrderPay without any screen. check returns a refusal message,
 * or null when the payment may go ahead; change gives the cash back. Members are built by a helper
 * that sets only a card and an available balance.
 */
package com.calvalio.android.yunpu.consume;

import com.calvalio.android.yunpu.consume.bean.SingleMemberBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Which payments the checkout lets through, and the change it gives. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayRulesTest {
    /**
     * Builds a member bean with just the two fields that the balance rule reads.
     */
    private static SingleMemberBean.DataBean member(String card, double balance) {
        SingleMemberBean.DataBean m = new SingleMemberBean.DataBean();
        m.setVCH_Card(card);
        m.setMA_AvailableBalance(balance);
        return m;
    }

    @Test
    public void cashMustCoverTheAmountAndGivesChange() {
        // Cash of 80 does not cover 88.5 and is refused; 100 covers it and leaves 100 − 88.5 =
        // 11.5 change.
        assertEquals("实收金额不足", OrderPay.check(OrderPay.CASH, 88.5, 80, null));
        assertNull(OrderPay.check(OrderPay.CASH, 88.5, 100, null));
        assertEquals(11.5, OrderPay.change(88.5, 100), 0.001);
    }

    @Test
    public void balanceIsForMembersWithEnoughMoney() {
        assertEquals("散客不能使用余额支付", OrderPay.check(OrderPay.BALANCE, 10, 10, null));
        // Card 00000 is treated as a walk-in even with a balance of 999, so the walk-in rule comes
        // before any balance check.
        assertEquals("散客不能使用余额支付", OrderPay.check(OrderPay.BALANCE, 10, 10, member("00000", 999)));
        // A balance of 50 fails a due of 60 but passes a due of exactly 50, so the balance must be
        // at least the amount due.
        assertEquals("会员余额不足", OrderPay.check(OrderPay.BALANCE, 60, 60, member("8801", 50)));
        assertNull(OrderPay.check(OrderPay.BALANCE, 50, 50, member("8801", 50)));
    }

    @Test
    public void scanNeedsNoCheckButAWayMustBeChosen() {
        // Scan payment passes even with 0 received; a null way is refused before any amount check,
        // and a negative due is refused for cash.
        assertNull(OrderPay.check(OrderPay.SCAN, 10, 0, null));
        assertEquals("请选择支付方式", OrderPay.check(null, 10, 10, null));
        assertEquals("应收金额不能小于0", OrderPay.check(OrderPay.CASH, -1, 0, null));
    }
}

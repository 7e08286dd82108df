/*
 * Drives the preferential dialog on a bare Robolectric activity. Each test opens it for a
 * receivable amount and types into the rate or sum field, then checks the total field that the
 * dialog fills in. After confirming, it reads what the dialog handed to its callback. The callback
 * writes into the shared got array, so that array is only meaningful after a confirm.
 */
package com.calvalio.android.yunpu.consume;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.dialog.PreferentialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Whole-order preferential: a discount rate or a sum off the receivable amount. */
@RunWith(RobolectricTestRunner.class)
public class PreferentialDialogTest {
    /**
     * Slot 0 receives the saving and slot 1 the total passed to the dialog's callback.
     */
    private final double[] got = new double[2];

    private PreferentialDialog open(double money) {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        PreferentialDialog d = new PreferentialDialog(a, money, (pre, total) -> {
            got[0] = pre;
            got[1] = total;
        });
        d.show();
        return d;
    }

    /** ButterKnife lets one click through per frame: the looper runs before each click. */
    private static void click(PreferentialDialog d, int id) {
        // Idling before the click drains queued frames so the click is not dropped; idling after
        // lets posted work such as the dismiss or a toast run.
        shadowOf(Looper.getMainLooper()).idle();
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void discountRateGivesTheSavingAndTheTotal() {
        PreferentialDialog d = open(200);
        ((EditText) d.findViewById(R.id.et_discount)).setText("8.5");
        // A rate of 8.5 keeps 85 percent: 200 × 0.85 = 170.00, so the saving passed on confirm is
        // 200 − 170 = 30.
        assertEquals("170.00", ((EditText) d.findViewById(R.id.et_total_money)).getText().toString());
        click(d, R.id.tv_confirm);
        assertEquals(30, got[0], 0.001);
        assertEquals(170, got[1], 0.001);
        assertFalse(d.isShowing());
    }

    @Test
    public void sumOffMayNotExceedTheAmount() {
        PreferentialDialog d = open(50);
        // The mode switch goes through click so the radio button's handler runs.
        click(d, R.id.rb_money);
        ((EditText) d.findViewById(R.id.et_price)).setText("60");
        click(d, R.id.tv_confirm);
        // 60 off a receivable of 50 is refused with a toast instead of being confirmed.
        assertEquals("优惠金额不能大于应收金额", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_price)).setText("12.5");
        // 50 − 12.5 gives 37.50, shown with two decimals.
        assertEquals("37.50", ((EditText) d.findViewById(R.id.et_total_money)).getText().toString());
    }
}

package com.calvalio.android.yunpu.login.activity;

import android.content.Intent;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.home.activity.MineKeFuActivity;
import com.calvalio.android.yunpu.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 使用时长到期的提示：关不掉，只能去联系客服。 */
@RunWith(RobolectricTestRunner.class)
public class GetTimeDialogTest {
    @Test
    public void onlyCustomerServiceLeadsOn() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GetTimeDialog dialog = new GetTimeDialog(home);
        dialog.show();
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_kf).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MineKeFuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4001234567", next.getStringExtra("phh"));
    }
}

/*
 * Tests the expired-usage dialog from two sides. At sign-in, a shop whose SM_Endtime has passed
 * leaves the login screen open behind a showing GetTimeDialog, and that shop's name is not
 * recorded. Shown directly over a home screen, the dialog ignores back. Its customer-service
 * button is the only way on, and it starts the customer-service screen with a phone number extra.
 */
package com.calvalio.android.yunpu.login.activity;

import android.content.Intent;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.home.activity.MineKeFuActivity;
import com.calvalio.android.yunpu.ui.activity.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.logIn;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 使用时长到期：登录时店铺已过期就停在这个提示上，它关不掉，只能去联系客服。 */
@RunWith(RobolectricTestRunner.class)
public class GetTimeDialogTest {
    private static StubServer s;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
    }

    @Test
    public void aShopPastItsEndTimeStopsAtSignIn() throws Exception {
        // The shop's end time is already in the past.
        s.put("shops", record("GID", "shop-old", "SM_Name", "过期店", "SM_EndTime", "2020-01-01 00:00:00"));
        s.put("accounts", record("UserAcount", "late", "UserPwd", "pw", "ShopID", "shop-old"));
        YSLLoginActivity login = logIn("late", "pw");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GetTimeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Login neither finishes nor moves on while the dialog is up.
        assertFalse(login.isFinishing());
        // The expired shop's name is never stored as the current shop.
        assertNotEquals("过期店", MyApplication.SHOP_NAME);
    }

    @Test
    public void onlyCustomerServiceLeadsOn() {
        // A home screen serves only as the context for the dialog.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GetTimeDialog dialog = new GetTimeDialog(home);
        dialog.show();
        // Back does not dismiss the dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_kf).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MineKeFuActivity.class.getName(), next.getComponent().getClassName());
        // The phone number is passed under the "phh" extra.
        assertEquals("4001234567", next.getStringExtra("phh"));
    }
}

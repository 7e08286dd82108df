package com.calvalio.android.yunpu.login.receiver;

import android.app.Application;
import android.content.Intent;

import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.login.activity.YSLLoginActivity;
import com.calvalio.android.yunpu.network.MyTextHttpResponseHandler;
import com.calvalio.android.yunpu.ui.activity.HomeActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 强制下线：服务器以 401 拒绝登录凭据时，提示后关掉所有界面回到登录。 */
@RunWith(RobolectricTestRunner.class)
public class ForceOfflineTest {
    private static CallBack quiet() {
        return new CallBack() {
            @Override
            public void onSuccess(String result, Gson gson) {
            }

            @Override
            public void onFailure(String result) {
            }
        };
    }

    @Test
    public void a401SendsTheUserBackToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        quiet().onFailure(401, null, "", null);

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(MyTextHttpResponseHandler.ACTION_FORCE_OFFLINE, sent.get(sent.size() - 1).getAction());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();

        assertTrue(home.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(YSLLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}

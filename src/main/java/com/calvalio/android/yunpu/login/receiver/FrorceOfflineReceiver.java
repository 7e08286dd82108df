/*
 * On any broadcast it receives, it shows a warning that cannot be cancelled, telling the user the
 * login has expired or was used elsewhere. Confirming finishes every activity tracked by
 * ActivityCollector and opens the login screen.
 */
package com.calvalio.android.yunpu.login.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.calvalio.android.yunpu.login.activity.YSLLoginActivity;
import com.calvalio.android.yunpu.ui.activity.ActivityCollector;

public class FrorceOfflineReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText("提示");
        pDialog.setConfirmText("确认");
        pDialog.setCancelable(false);
        pDialog.setContentText("长时间未登录，或已在别处登陆，请重新登陆！");
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // All open screens are finished first, so the login activity started next is left
                // alone.
                ActivityCollector.finishAll();
                Intent intent = new Intent(context, YSLLoginActivity.class);
                // NEW_TASK is required because the receiver's context may not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                sweetAlertDialog.dismiss();
            }
        });
        // The system-alert window type lets the dialog appear without an activity window; on
        // Android this needs the overlay permission.
        pDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        pDialog.show();
    }
}

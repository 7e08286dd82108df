/*
 * Shows a popup with edit and delete rows anchored under a view: edit runs its action directly,
 * and delete first asks through a confirmation dialog. Both rows dismiss the popup before acting.
 * confirm is public, so it can also be used on its own.
 */
package com.calvalio.android.yunpu.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.calvalio.android.yunpu.R;

/**
 * The edit / delete popup of the detail screens, under the menu icon; delete asks first.
 */
public class DetailMenu {

    public static void show(Activity activity, View anchor, final Runnable edit, final String deleteTitle, final Runnable delete) {
        final PopupWindow popup = new PopupWindow(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_ysl_edit_vip_level, null);
        popup.setContentView(view);
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // Sized from the screen: a third of the width and a fifth of the height, e.g. 360 by 384
        // on a 1080 by 1920 display.
        popup.setWidth(wm.getDefaultDisplay().getWidth() / 3);
        popup.setHeight(wm.getDefaultDisplay().getHeight() / 5);
        // A transparent background, together with focusable and outside-touchable, lets a tap
        // outside or Back close the popup.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
        // A final copy for the listener below, since the parameter itself is not final.
        final Activity owner = activity;
        view.findViewById(R.id.r_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before acting, so the popup does not outlive an activity that the edit
                // action finishes.
                popup.dismiss();
                edit.run();
            }
        });
        view.findViewById(R.id.r_delet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                confirm(owner, deleteTitle, delete);
            }
        });
    }

    /** Asks with this title; the action runs only on confirm. */
    public static void confirm(Activity activity, String title, final Runnable action) {
        final SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(title).setConfirmText("确认").setCancelText("取消")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        dialog.dismiss();
                        // Runs after dismissing, so the dialog is gone before the action closes
                        // the screen or starts a request.
                        action.run();
                    }
                }).show();
    }
}

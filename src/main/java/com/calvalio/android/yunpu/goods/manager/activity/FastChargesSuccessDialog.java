/*
 * Shows a success dialog that closes itself after a set delay or when the ll_del view is tapped.
 * show arms a Timer before displaying, and dismiss cancels it, so each showing has at most one
 * pending auto-close.
 */
package com.calvalio.android.yunpu.goods.manager.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.calvalio.android.yunpu.R;

import java.util.Timer;
import java.util.TimerTask;

public class FastChargesSuccessDialog extends Dialog {

    /**
     * Delay in milliseconds, 3000 by default; it is read only when show schedules the timer, so
     * setShowTime must come before show, e.g. setShowTime(DIALOG_SHOW_TIME_LONG) then show closes
     * after 5000 ms.
     */
    private int showTime = DIALOG_SHOW_TIME_SHORT;
    private Timer timer;
    public static final int DIALOG_SHOW_TIME_SHORT = 3000;
    public static final int DIALOG_SHOW_TIME_LONG = 5000;

    public FastChargesSuccessDialog(Context context) {
        super(context, R.style.mdialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_fast_charges_success);

        getWindow().findViewById(R.id.ll_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    // Closes the dialog automatically once the show time has elapsed
    private void dismissDialog() {
        // Cancelling the earlier timer keeps repeated show calls from leaving two pending
        // dismissals.
        if (timer != null) {
            timer.cancel();
        }
        // A fresh Timer is needed because a cancelled Timer rejects new tasks.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dismiss();
            }
        }, getShowTime());

    }

    @Override
    public void show() {
        dismissDialog();
        super.show();
    }

    @Override
    public void dismiss() {
        if (timer != null) {
            timer.cancel();
        }
        super.dismiss();
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    private int getShowTime() {
        return showTime;
    }

}

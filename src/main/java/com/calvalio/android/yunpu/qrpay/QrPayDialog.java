/*
 * Shows the dialog_qrpay layout in a dialog styled with R.style.mdialog and closes it when tv_ok
 * is tapped; it keeps no state and reports nothing back to its caller.
 */
package com.calvalio.android.yunpu.qrpay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.calvalio.android.yunpu.R;

public class QrPayDialog extends Dialog {

    public QrPayDialog(Context context) {
        super(context, R.style.mdialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_qrpay);
        Window dialog = getWindow();
        // The lookup must follow setContentView, because before that the window holds no tv_ok
        // view and this call would throw.
        dialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QrPayDialog.this.dismiss();
            }
        });
    }

}

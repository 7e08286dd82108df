/*
 * A dialog with a transparent window background that shows the dialog_activation layout. Tapping
 * tv_kf starts ActivationActivity from the context passed to the constructor, then closes the
 * dialog.
 */
package com.calvalio.android.yunpu.login.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;

public class ActivationDialog extends Dialog {

    private Context context;
    private TextView tv_kf;
    public ActivationDialog(Context context) {
        super(context, R.style.mdialog);
        // The context is kept because the tap handler needs it to start ActivationActivity.
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets the layout's own drawing show, without the default
        // dialog frame behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_activation);
        tv_kf=findViewById(R.id.tv_kf);
        tv_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,ActivationActivity.class);
                context.startActivity(intent);
                // The dialog is dismissed after startActivity, so it is gone when the user comes
                // back from the activation screen.
                dismiss();
            }
        });

    }
}

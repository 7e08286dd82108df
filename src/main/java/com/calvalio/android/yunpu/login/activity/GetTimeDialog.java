/*
 * Shows a non-cancellable dialog from dialog_gettime whose tv_kf view, when tapped, opens
 * MineKeFuActivity with a fixed string under the extra "phh".
 */
package com.calvalio.android.yunpu.login.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.home.activity.MineKeFuActivity;

public class GetTimeDialog extends Dialog {
    private Context context;
    private TextView tv_kf;
    public GetTimeDialog(Context context){
        super(context, R.style.mdialog);
        this.context=context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_gettime);
        tv_kf=findViewById(R.id.tv_kf);
        // Back presses and touches outside the dialog do not dismiss it.
        setCancelable(false);
        tv_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No NEW_TASK flag is added, so the constructor's context should be an Activity.
                Intent intent=new Intent(context, MineKeFuActivity.class);
                intent.putExtra("phh","4001234567");
                context.startActivity(intent);
            }
        });
    }
}

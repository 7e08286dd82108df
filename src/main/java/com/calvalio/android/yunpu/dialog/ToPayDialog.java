/*
 * Shows a modal prompt asking the user to buy or renew the plate-recognition service. The wording
 * and the confirm action depend on the running app's package name. In the matching package, the
 * confirm button opens the customer-service screen with a phone extra; otherwise it opens the shop
 * screen. Either button dismisses the dialog.
 */
package com.calvalio.android.yunpu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.home.activity.MineKeFuActivity;
import com.calvalio.android.yunpu.ui.activity.ShopMallActivity;

public class ToPayDialog extends Dialog {
    /**
     * Used to start the follow-up activity. When it is not an Activity, startActivity without
     * FLAG_ACTIVITY_NEW_TASK throws, so callers should pass an Activity.
     */
    private Context context;
    private TextView message, ok;

    public ToPayDialog(Context context) {
        super(context, R.style.mdialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_to_pay);
        message = (TextView) findViewById(R.id.message);
        ok = (TextView) findViewById(R.id.ok);
        // Each branch assigns this exactly once, so it is effectively final and the anonymous
        // click listener below can read it.
        boolean isVipApp;
        if (getContext().getPackageName().equals("com.calvalio.android.vip")) {
            message.setText("请先联系客服购买或续费车牌识别服务");
            ok.setText("去联系");
            isVipApp = true;
        } else {
            message.setText("请先购买或续费车牌识别服务");
            ok.setText("去购买");
            isVipApp = false;
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVipApp) {
                    Intent intent = new Intent(context, MineKeFuActivity.class);
                    // The number travels under the extra key "phh", which the customer-service
                    // screen must read under that same key.
                    intent.putExtra("phh", "4000000000");
                    context.startActivity(intent);
                } else {
                    //去商城
                    Intent intent = new Intent(context, ShopMallActivity.class);
                    context.startActivity(intent);
                }
                // The dialog is dismissed after startActivity in both branches, so it never stays
                // open behind the new screen.
                dismiss();
            }
        });
        // The cancel view is looked up through the window and only dismisses, without starting
        // anything.
        getWindow().findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}

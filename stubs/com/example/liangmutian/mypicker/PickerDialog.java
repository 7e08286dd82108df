/*
 * Part of the mypicker stand-in (com.example.liangmutian.mypicker), not a class of the library: the
 * bottom dialog that DataPickerDialog (a wheel of strings) and DatePickerDialog (a date) both are.
 */
package com.example.liangmutian.mypicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A bottom dialog: a top bar with a cancel text and 确定 over a picker. */
abstract class PickerDialog extends Dialog {
    PickerDialog(Context context) {
        super(context);
    }

    /**
     * Lays this dialog out at the bottom of the screen: a top bar with the cancel text and 确定 over
     * the content. 确定 dismisses and runs onConfirm; cancelling (the button or back) runs onCancel.
     */
    void compose(String cancelText, final View content, final Runnable onConfirm, final Runnable onCancel) {
        final Dialog dialog = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, cancelText);
        TextView confirm = button(context, "确定");
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(content, lp);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content.clearFocus();
                dialog.dismiss();
                onConfirm.run();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (onCancel != null) {
                    onCancel.run();
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** A plain text button for the dialog's top bar. */
    private static TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        tv.setTextSize(16);
        tv.setText(text);
        tv.setClickable(true);
        return tv;
    }
}

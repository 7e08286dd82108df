/*
 * Builds the dialog entirely in code: a title, the message, a divider, and two buttons of equal
 * width. The window is 80% of the screen width and has a transparent background, so the rounded
 * white panel shows. Tapping "go authorize" sets mAnswered, closes the dialog and calls
 * onResponse(null). Tapping "cancel" or pressing back goes through the cancel listener, which
 * calls onErrorResponse(null) only if no answer has been given yet. A touch outside the dialog
 * does not close it.
 */
package com.calvalio.android.yunpu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvalio.android.yunpu.goods.consume.Interface.InterfaceBack;

/**
 * 申请系统权限前的说明对话框：显示用途说明，“去授权”回调 onResponse，
 * “取消”或返回键回调 onErrorResponse。两种情况对话框都会关闭。
 */
public class PermissionTipDialog extends Dialog {
    private final InterfaceBack mBack;
    /** 已经回调过一次，防止取消时重复回调 */
    private boolean mAnswered;

    public PermissionTipDialog(Context context, String message, InterfaceBack back) {
        super(context);
        mBack = back;
        // Window features must be requested before setContentView, which comes later in this
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        root.setBackground(bg);
        int pad = dp(context, 20);

        TextView title = new TextView(context);
        title.setText("权限申请说明");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, dp(context, 10));
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView msg = new TextView(context);
        // A null message is shown as empty text.
        msg.setText(message == null ? "" : message);
        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        msg.setTextColor(Color.parseColor("#666666"));
        msg.setPadding(pad, 0, pad, pad);
        root.addView(msg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // The divider is 1 pixel high, not 1 dp, so it stays a hairline on every screen density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, "取消", "#999999");
        TextView ok = button(context, "去授权", "#14AE5C");
        // A width of 0 with weight 1 splits the row evenly between the two buttons around the
        // 1-pixel vertical line.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        View vLine = new View(context);
        vLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
        buttons.addView(vLine, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Without a transparent window background, the default dialog frame would hide the
            // rounded corners drawn on root.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // For example, a screen 1080 pixels wide gives a dialog 864 pixels wide.
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(false);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss does not fire the cancel listener; the flag is set first so that no
                // later cancel can report a refusal after this acceptance.
                mAnswered = true;
                dismiss();
                if (mBack != null) {
                    mBack.onResponse(null);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling cancel() sends this button through the same OnCancelListener as the back
                // key, so both paths report in one place.
                cancel();
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface dialog) {
                // The first report wins; after an acceptance or an earlier cancel, nothing more is
                // reported.
                if (!mAnswered) {
                    mAnswered = true;
                    if (mBack != null) {
                        mBack.onErrorResponse(null);
                    }
                }
            }
        });
    }

    private static TextView button(Context context, String text, String color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor(color));
        return tv;
    }

    private static int dp(Context context, float dp) {
        // Rounds to the nearest pixel: 20 dp at density 2.625 is 52.5, plus 0.5 gives 53.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

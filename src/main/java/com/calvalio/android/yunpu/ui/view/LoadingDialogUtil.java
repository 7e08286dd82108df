/*
 * Builds a loading dialog in code and shows or closes it only while its host Activity can still
 * hold a window. createLoadingDialog assembles a dark rounded panel with a spinner and a caption.
 * It shows the dialog only when findActivity unwraps the context to an Activity that is not
 * finishing or destroyed. closeDialog skips the dismiss when that Activity is destroyed. Both
 * swallow RuntimeException from show and dismiss, so callers can pair the two calls without
 * checking state.
 */
package com.calvalio.android.yunpu.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 网络请求时的“加载中”对话框。
 */
public class LoadingDialogUtil {

    /**
     * 创建并显示加载对话框。
     *
     * @param msg        显示的文字，空时显示“加载中...”
     * @param cancelable 返回键能否关闭它（点外部不关闭）
     * @return 对话框；context 不是可显示窗口的界面（非 Activity 或已结束）时返回未显示的对话框
     */
    public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, because window features can only be requested before
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = dp(context, 20);
        layout.setPadding(pad, pad, pad, pad);
        layout.setMinimumWidth(dp(context, 120));
        GradientDrawable bg = new GradientDrawable();
        // #CC000000 is black with alpha 0xCC, which is 204 of 255 or about 80%, so the screen
        // shows through a little.
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(dp(context, 8));
        layout.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));

        TextView tv = new TextView(context);
        tv.setText(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvLp.topMargin = dp(context, 10);
        layout.addView(tv, tvLp);

        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            // Without this, the window's default background would frame the rounded panel;
            // transparent leaves only the panel visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
        dialog.setCancelable(cancelable);
        // Outside taps never close the dialog, whatever cancelable says; cancelable only controls
        // the back key.
        dialog.setCanceledOnTouchOutside(false);

        Activity activity = findActivity(context);
        // Showing a dialog for a finishing or destroyed Activity can fail with a window token
        // error. In that case the caller still gets the dialog, unshown, and closeDialog later
        // ignores it.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            try {
                dialog.show();
            } catch (RuntimeException e) {
                // 窗口已失效时不显示
            }
        }
        return dialog;
    }

    /** 关闭加载对话框；为空或未显示时什么都不做。 */
    public static void closeDialog(Dialog dialog) {
        // Null or hidden dialogs return early, so calling this twice is harmless.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        Context context = dialog.getContext();
        Activity activity = findActivity(context);
        // A destroyed Activity's window is already gone, so dismiss is skipped. When no Activity
        // is found, dismiss is still tried inside the try.
        if (activity != null && activity.isDestroyed()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (RuntimeException e) {
            // 所属窗口已移除
        }
    }

    private static Activity findActivity(Context context) {
        // Peels ContextWrapper layers, such as a dialog's theme wrapper, until an Activity
        // appears. A context that is not a wrapper ends the loop and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

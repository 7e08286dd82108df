/*
 * Builds a loading dialog from the dialog_loading layout with the DialogNotitle style and places
 * it by a location code, but does not show it. The two factory methods are the same except that
 * the first lets the back key and outside taps cancel the dialog and the second does not. Sizing
 * uses the default display width, and dip2px converts the dp offsets used by the top placement
 * with offsets.
 */
package com.calvalio.android.yunpu.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.utils.CommonLogUtils;

public class LoadingDialog {
    public static Dialog loadingDialog(final Context context, int showingLocation) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null);// 得到加载view

        // show() is overridden so that an exception thrown while showing is printed instead of
        // reaching the caller.
        Dialog loadingDialog = new Dialog(context, R.style.DialogNotitle) {
            @Override
            public void show() {
                try{
                    super.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };// 创建自定义样式dialog
        // Immersive mode is applied to the decor view here and again after the content is set.
        SystemUIUtils.fullScreenImmersive(loadingDialog.getWindow().getDecorView());
        loadingDialog.setCancelable(true);// 可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(true);// 可以点击工作区外取消

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        int width = display.getWidth(); // 屏幕宽度
        // Content width is the screen width minus 100 raw pixels, not dp; the height wraps the
        // layout.
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(width - 100,LinearLayout.LayoutParams.WRAP_CONTENT ));

        Window window = loadingDialog.getWindow();

        SystemUIUtils.fullScreenImmersive(window.getDecorView());

        // Location codes: 0 top, 1 center, 2 bottom, 3 top with fixed offsets; any other value
        // centers the dialog.
        switch (showingLocation) {
            case 0:
                window.setGravity(Gravity.TOP);
                break;
            case 1:
                window.setGravity(Gravity.CENTER);
                break;
            case 2:
                window.setGravity(Gravity.BOTTOM);
                break;

            case 3:
                WindowManager.LayoutParams lp = window.getAttributes();
                loadingDialog.onWindowAttributesChanged(lp);
                // Offsets are converted from dp, so at density 3 on a 1080-pixel-wide screen x is
                // 1080 − 300 = 780 and y is 135.
                lp.x = width - dip2px(context, 100);
                lp.gravity = Gravity.TOP;
                lp.y = dip2px(context, 45);
                CommonLogUtils.d("xx", "" + lp.y);
                window.setGravity(Gravity.TOP);
                // Written back so that the offsets and top gravity take effect on the window.
                window.setAttributes(lp);
                break;
            default:
                window.setGravity(Gravity.CENTER);
                break;
        }

        return loadingDialog;
    }

    public static Dialog loadingDialogNew(final Context context, int showingLocation) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null);// 得到加载view

        Dialog loadingDialog = new Dialog(context, R.style.DialogNotitle) {
            @Override
            public void show() {
                try{
                    super.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };// 创建自定义样式dialog
        SystemUIUtils.fullScreenImmersive(loadingDialog.getWindow().getDecorView());
        // Neither the back key nor outside taps dismiss this dialog, so the caller must dismiss
        // it.
        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false);// 不可以点击工作区外取消

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        int width = display.getWidth(); // 屏幕宽度
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(width - 100,LinearLayout.LayoutParams.WRAP_CONTENT ));

        Window window = loadingDialog.getWindow();

        SystemUIUtils.fullScreenImmersive(window.getDecorView());

        switch (showingLocation) {
            case 0:
                window.setGravity(Gravity.TOP);
                break;
            case 1:
                window.setGravity(Gravity.CENTER);
                break;
            case 2:
                window.setGravity(Gravity.BOTTOM);
                break;

            case 3:
                WindowManager.LayoutParams lp = window.getAttributes();
                loadingDialog.onWindowAttributesChanged(lp);
                lp.x = width - dip2px(context, 100);
                lp.gravity = Gravity.TOP;
                lp.y = dip2px(context, 45);
                CommonLogUtils.d("xx", "" + lp.y);
                window.setGravity(Gravity.TOP);
                window.setAttributes(lp);
                break;
            default:
                window.setGravity(Gravity.CENTER);
                break;
        }

        return loadingDialog;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 45 dp at
        // density 2.625 is 118.125 + 0.5, which gives 118.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

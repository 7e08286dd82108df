/*
 * Builds a three-row picker menu in code and wraps a PopupWindow instead of extending it. The
 * constructor creates the text rows, separated by spacers, and sets each row's click listener to
 * this object. onClick then hands the clicked view to the registered listener, or closes the
 * window when there is none. showAtLocation, dismiss and isShowing delegate straight to the inner
 * window.
 */
package com.calvalio.android.yunpu.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;

/**
 * 选择图片的底部弹窗：拍照 / 从相册选择 / 取消。
 * 点击某一项时把被点的 View 交给 OnItemClickListener，调用方按 id
 * （R.id.tv_popwindow_photo、tv_popwindow_select、tv_popwindow_cancel）区分，并自己关闭弹窗。
 * 弹窗本身是内部的一个 PopupWindow：本类只有一个 showAtLocation(View, ...)，所以
 * showAtLocation(findViewById(id), ...) 不会和 PopupWindow 的 IBinder 重载相混。
 */
public class CustomPopWindow implements View.OnClickListener {

    public interface OnItemClickListener {
        void setOnItemClick(View v);
    }

    private OnItemClickListener mListener;
    /**
     * Created once per instance, so every show reuses the same rows and the same listener.
     */
    private final PopupWindow mWindow;

    public CustomPopWindow(Context context) {
        mWindow = new PopupWindow(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));

        root.addView(item(context, R.id.tv_popwindow_photo, "拍照"));
        // Spacers have no background of their own, so their gaps show the #F2F2F2 root colour.
        // That gives a 1 dp divider between the two choices and an 8 dp gap before Cancel.
        root.addView(line(context, 1));
        root.addView(item(context, R.id.tv_popwindow_select, "从相册选择"));
        root.addView(line(context, 8));
        root.addView(item(context, R.id.tv_popwindow_cancel, "取消"));

        mWindow.setContentView(root);
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the window take key focus, so the back key closes it. Outside touches are
        // enabled so that a tap outside can close it too.
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
        // 有背景时点击外部才会关闭
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /** 在 parent 所在窗口里按 gravity 和偏移显示。 */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        mWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }

    @Override
    public void onClick(View v) {
        // With a listener set, closing the window is the listener's job. Without one, any row
        // click closes it, so Cancel still works.
        if (mListener != null) {
            mListener.setOnItemClick(v);
        } else {
            dismiss();
        }
    }

    private TextView item(Context context, int id, String text) {
        TextView tv = new TextView(context);
        tv.setId(id);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setBackgroundColor(Color.WHITE);
        // Each row is full width and 50 dp tall; on a density-2.0 screen dp(context, 50) gives 100
        // px.
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50)));
        // All rows share this object as their click listener, and onClick tells them apart only
        // through the view passed on.
        tv.setOnClickListener(this);
        return tv;
    }

    private View line(Context context, int heightDp) {
        View v = new View(context);
        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, heightDp)));
        return v;
    }

    private static int dp(Context context, float dp) {
        // Converts dp to pixels, rounding to the nearest pixel: 8 dp at density 1.5 gives 12.0 +
        // 0.5 = 12.5, cast to 12.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Extends PopupWindow to build a vertical menu of up to three text rows in code. The constructor
 * adds a row for each non-empty label and measures the content once to fix the window width. It
 * also routes each row's click to onClick, which hands the view to the listener or closes the menu
 * when none is set.
 */
package com.calvalio.android.yunpu.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;

/**
 * 标题栏右上角的下拉菜单，最多三项；传 null 或空串的项不显示。
 * 前两项的 id 为 R.id.tv_menu_pop_first、R.id.tv_menu_pop_second，点击时把被点的 View
 * 交给 OnItemClickListener，由调用方关闭菜单。宽度在创建时按内容量好，getWidth() 返回像素值。
 */
public class MyMenuPopWindow extends PopupWindow implements View.OnClickListener {

    public interface OnItemClickListener {
        void setOnItemClick(View v);
    }

    private OnItemClickListener mListener;

    public MyMenuPopWindow(Context context, String first, String second, String third) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(context, 4);
        root.setPadding(0, pad, 0, pad);

        addItem(context, root, R.id.tv_menu_pop_first, first);
        addItem(context, root, R.id.tv_menu_pop_second, second);
        // The third row gets a generated id, so callers can recognise it only as a clicked view
        // whose id matches neither of the first two.
        addItem(context, root, View.generateViewId(), third);

        setContentView(root);
        // Measuring UNSPECIFIED on both axes gives the widest row's natural width, its text plus
        // 16 dp padding on each side.
        root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The width never drops below 100 dp: a row measuring 80 px on a density-2.0 screen still
        // gives a 200 px window.
        setWidth(Math.max(root.getMeasuredWidth(), dp(context, 100)));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With a listener set, closing the menu is the listener's job. Without one, any row click
        // closes it.
        if (mListener != null) {
            mListener.setOnItemClick(v);
        } else {
            dismiss();
        }
    }

    private void addItem(Context context, LinearLayout root, int id, String text) {
        // Null or empty labels add no row; with all three empty the menu shows only its 4 dp top
        // and bottom padding.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView tv = new TextView(context);
        tv.setId(id);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.parseColor("#333333"));
        int h = dp(context, 16);
        tv.setPadding(h, 0, h, 0);
        // Each row is full width and 44 dp tall, so the menu's height is 44 dp per shown row plus
        // 8 dp of padding.
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 44)));
        tv.setOnClickListener(this);
        root.addView(tv);
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

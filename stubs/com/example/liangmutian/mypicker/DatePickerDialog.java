/*
 * Stand-in for DatePickerDialog (com.example.liangmutian.mypicker), not served by any registry:
 * only the members this app calls. A bottom dialog with a DatePicker and 取消 / 确定 buttons that
 * hands the chosen date back as {year, month 1-12, day}.
 */
package com.example.liangmutian.mypicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.util.Calendar;

/** Date picking dialog, built with {@link Builder}. */
public class DatePickerDialog extends Dialog {

    /** Receives the picked date, or hears that the dialog was cancelled. */
    public interface OnDateSelectedListener {
        /** dates: {year, month 1-12, day of month}. */
        void onDateSelected(int[] dates) throws ParseException;

        void onCancel();
    }

    private DatePickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private OnDateSelectedListener mListener;
        private int mYearIndex = -1;
        private int mMonthIndex = -1;
        private int mDayIndex = -1;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            mListener = listener;
            return this;
        }

        /** Index of the first shown year, counted from year 1: index 2023 shows 2024. */
        public Builder setSelectYear(int index) {
            mYearIndex = index;
            return this;
        }

        /** Index of the first shown month: 0 is January. */
        public Builder setSelectMonth(int index) {
            mMonthIndex = index;
            return this;
        }

        /** Index of the first shown day: 0 is the 1st. */
        public Builder setSelectDay(int index) {
            mDayIndex = index;
            return this;
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Starts at the chosen date; anything not set starts at today.
            Calendar c = Calendar.getInstance();
            int year = mYearIndex >= 0 ? mYearIndex + 1 : c.get(Calendar.YEAR);
            int month = mMonthIndex >= 0 && mMonthIndex < 12 ? mMonthIndex : c.get(Calendar.MONTH);
            c.clear();
            c.set(year, month, 1);
            int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            int day = mDayIndex >= 0 ? Math.min(mDayIndex + 1, maxDay)
                    : Math.min(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), maxDay);

            final DatePicker picker = new DatePicker(mContext, null, 0, android.R.style.Widget_DatePicker);
            picker.init(year, month, day, null);
            picker.setCalendarViewShown(false);

            final OnDateSelectedListener listener = mListener;
            compose(dialog, "取消", picker, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        try {
                            listener.onDateSelected(new int[]{picker.getYear(), picker.getMonth() + 1,
                                    picker.getDayOfMonth()});
                        } catch (ParseException e) {
                            Log.w("DatePickerDialog", e);
                        }
                    }
                }
            }, listener == null ? null : new Runnable() {
                @Override
                public void run() {
                    listener.onCancel();
                }
            });
            return dialog;
        }
    }

    /**
     * Lays the dialog out at the bottom of the screen: a top bar with the cancel text and 确定 over
     * the content. 确定 dismisses and runs onConfirm; cancelling (the button or back) runs onCancel.
     */
    static void compose(final Dialog dialog, String cancelText, final View content, final Runnable onConfirm,
                        final Runnable onCancel) {
        Context context = dialog.getContext();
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

/*
 * Stand-in for DatePickerDialog (com.example.liangmutian.mypicker), not served by any registry:
 * only the members this app calls. A bottom dialog with a DatePicker and 取消 / 确定 buttons that
 * hands the chosen date back as {year, month 1-12, day}.
 */
package com.example.liangmutian.mypicker;

import android.content.Context;
import android.util.Log;
import android.widget.DatePicker;

import java.text.ParseException;
import java.util.Calendar;

/** Date picking dialog, built with {@link Builder}. */
public class DatePickerDialog extends PickerDialog {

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
            dialog.compose("取消", picker, new Runnable() {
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
}

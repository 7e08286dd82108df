package com.calvalio.android.yunpu.yslutils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期相关的小工具。
 */
public class DataUtils {

    /**
     * The current date and time as "yyyy-MM-dd HH:mm:ss"; substring(5, 10) is "MM-dd".
     */
    public static String getDataTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * Today's weekday as a number in text, Monday "1" to Sunday "7".
     */
    public static String getW() {
        int dow = Calendar.getInstance().get(Calendar.DAY_OF_WEEK); // 1 = Sunday
        int w = dow == Calendar.SUNDAY ? 7 : dow - 1;
        return String.valueOf(w);
    }

    /**
     * Today's day of the month in text, "1" to "31".
     */
    public static String getD() {
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The text, or "" when it is null or the literal "null".
     */
    public static String checkNull(String s) {
        if (s == null || "null".equals(s)) {
            return "";
        }
        return s;
    }

    /**
     * Whether a member with this expiry is still valid: true when overdue is empty (no expiry)
     * or lies after now, false once it has passed. A date without a time counts to the end of
     * that day. Unreadable text counts as no expiry.
     */
    public static boolean isOverTime(String overdue) {
        Date d = parse(overdue, true);
        if (d == null) {
            return true;
        }
        return d.getTime() > System.currentTimeMillis();
    }

    /**
     * Whether time lies after now. flag 1 reads time as a start (a bare date means 00:00:00 of
     * it), flag 2 as an end (a bare date means 23:59:59 of it). An empty start gives false (the
     * range has begun) and an empty end gives true (the range has not ended).
     */
    public static boolean isOverTimeNew(String time, int flag) {
        boolean asEnd = flag == 2;
        Date d = parse(time, asEnd);
        if (d == null) {
            return asEnd;
        }
        return d.getTime() > System.currentTimeMillis();
    }

    /**
     * Compares two dates ("yyyy-MM-dd", a time part is allowed): 1 when date2 is later than
     * date1, -1 when it is earlier and 0 when they are equal.
     */
    public static int compares(String date1, String date2) throws ParseException {
        Date d1 = parseOrThrow(date1);
        Date d2 = parseOrThrow(date2);
        int c = d2.compareTo(d1);
        return c > 0 ? 1 : (c < 0 ? -1 : 0);
    }

    /**
     * Opens a date picker at date (year, month 1-12, day; today when missing) and writes the
     * picked date into textView as "yyyy-MM-dd".
     */
    public static void showDateDialog(List<Integer> date, final TextView textView, Context context) {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        if (date != null && date.size() >= 3 && date.get(0) != null && date.get(1) != null && date.get(2) != null) {
            year = date.get(0);
            month = date.get(1) - 1;
            day = date.get(2);
        }
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                int month1 = m + 1;
                textView.setText(y + "-" + (month1 > 9 ? month1 : "0" + month1) + "-" + (d > 9 ? d : "0" + d));
            }
        }, year, month, day);
        dialog.show();
    }

    private static Date parse(String text, boolean endOfDay) {
        try {
            Date d = parseOrThrow(text);
            if (endOfDay && text.indexOf(':') < 0) {
                Calendar c = Calendar.getInstance();
                c.setTime(d);
                c.set(Calendar.HOUR_OF_DAY, 23);
                c.set(Calendar.MINUTE, 59);
                c.set(Calendar.SECOND, 59);
                c.set(Calendar.MILLISECOND, 999);
                d = c.getTime();
            }
            return d;
        } catch (ParseException e) {
            return null;
        }
    }

    private static Date parseOrThrow(String text) throws ParseException {
        if (TextUtils.isEmpty(text) || "null".equals(text)) {
            throw new ParseException("empty date", 0);
        }
        String s = text.trim().replace('T', ' ').replace('/', '-');
        int colons = s.length() - s.replace(":", "").length();
        String pattern = colons >= 2 ? "yyyy-MM-dd HH:mm:ss" : (colons == 1 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(s);
    }
}

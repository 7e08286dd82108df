package com.calvalio.android.yunpu.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.calvalio.android.yunpu.config.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具。日期文本为 "yyyy-MM-dd"，日期时间为 "yyyy-MM-dd HH:mm:ss"，时刻为 "HH:mm"。
 */
public class DateTimeUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_MINUTE = "yyyy-MM-dd HH:mm";

    /**
     * Today, e.g. "2024-03-07".
     */
    public static String getNowDate() {
        return format(DATE, Calendar.getInstance().getTime());
    }

    /**
     * Today as text, the same as {@link #getNowDate()}; used as the base of daysBetween.
     */
    public static String getDatee() {
        return getNowDate();
    }

    /**
     * Yesterday, e.g. "2024-03-06".
     */
    public static String getLastDate() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        return format(DATE, c.getTime());
    }

    /**
     * The date one week ago (today minus 7 days), e.g. "2024-02-29" on 2024-03-07.
     */
    public static String getPastywDate() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -7);
        return format(DATE, c.getTime());
    }

    /**
     * Monday of the current week (weeks run Monday to Sunday).
     */
    public static String getNowWeekFirstDate() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -daysSinceMonday(c));
        return format(DATE, c.getTime());
    }

    /**
     * Sunday of the current week (weeks run Monday to Sunday).
     */
    public static String getNowWeekFinalDate() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 6 - daysSinceMonday(c));
        return format(DATE, c.getTime());
    }

    /**
     * The current date and time, e.g. "2024-03-07 14:05:09".
     */
    public static String getReallyTimeNow() {
        return format(DATE_TIME, new Date());
    }

    /**
     * The date that lies days days after today: plusDay(0) is today, plusDay(30) is 30 days on.
     */
    public static String plusDay(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return format(DATE, c.getTime());
    }

    /**
     * Number of days from today to the same day months months later; plusDay of the result gives
     * that date (2024-01-31 plus one month is 2024-02-29, so 29).
     */
    public static int addMonth(int months) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, months);
        return daysFromToday(c);
    }

    /**
     * Number of days from today to the same day years years later; plusDay of the result gives
     * that date.
     */
    public static int addYear(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return daysFromToday(c);
    }

    /**
     * Whole days from smdate to bdate ("yyyy-MM-dd", a time part is ignored); negative when bdate
     * is earlier.
     */
    public static int daysBetween(String smdate, String bdate) throws ParseException {
        Calendar s = dayStart(parseStrict(DATE, smdate));
        Calendar b = dayStart(parseStrict(DATE, bdate));
        return dayDiff(s, b);
    }

    /**
     * Checks that a picked date is not after today. A later date shows "所选日期不能大于当前日期"
     * and returns false; today and earlier dates return true. Empty or unreadable text returns
     * false without a message.
     */
    public static boolean isCurTime(Context context, String date) {
        Date d = parseLoose(date);
        if (d == null) {
            return false;
        }
        Calendar picked = dayStart(d);
        Calendar today = dayStart(new Date());
        if (picked.after(today)) {
            toast(context, "所选日期不能大于当前日期");
            return false;
        }
        return true;
    }

    /**
     * Checks a start/end pair of dates: true when start is not after end (the same day is fine).
     * Otherwise shows "开始时间不能大于结束时间" and returns false. Text that cannot be read as a
     * date throws ParseException.
     */
    public static boolean isOverTime(Context context, String startTime, String endTime) throws ParseException {
        Date start = parseOrThrow(startTime);
        Date end = parseOrThrow(endTime);
        if (start.after(end)) {
            toast(context, "开始时间不能大于结束时间");
            return false;
        }
        return true;
    }

    /**
     * True when now lies in [start, end]. Each end may be a date ("yyyy-MM-dd", the end date then
     * counts up to 23:59:59) or a date and time ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm").
     * Missing or unreadable values give false.
     */
    public static boolean belongDate(String startDate, String endDate) {
        Date start = parseLoose(startDate);
        Date end = parseLoose(endDate);
        if (start == null || end == null) {
            return false;
        }
        if (!hasTime(endDate)) {
            end = endOfDay(end);
        }
        long now = System.currentTimeMillis();
        return now >= start.getTime() && now <= end.getTime();
    }

    /**
     * True when now, taken to the second, lies in [start, end], both "yyyy-MM-dd HH:mm:ss"
     * (inclusive, so a window that starts this second still holds). A bare date as the end counts
     * up to 23:59:59 of that day. Missing or unreadable values give false.
     */
    public static boolean belongDateNew(String startTime, String endTime) {
        Date start = parseLoose(startTime);
        Date end = parseLoose(endTime);
        if (start == null || end == null) {
            return false;
        }
        if (!hasTime(endTime)) {
            end = endOfDay(end);
        }
        long now = System.currentTimeMillis() / 1000 * 1000;
        return now >= start.getTime() && now <= end.getTime();
    }

    /**
     * True when the current time of day lies in [startTime, endTime], both "HH:mm" (or
     * "HH:mm:ss"), e.g. "11:05" and "14:00"; the end minute counts to its last second. Missing or
     * unreadable values give false.
     */
    public static boolean belongTime(String startTime, String endTime) {
        int start = secondOfDay(startTime, false);
        int end = secondOfDay(endTime, true);
        if (start < 0 || end < 0) {
            return false;
        }
        Calendar c = Calendar.getInstance();
        int now = c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
        return now >= start && now <= end;
    }

    // ---------------------------------------------------------------------------------------

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static int daysSinceMonday(Calendar c) {
        int dow = c.get(Calendar.DAY_OF_WEEK); // 1 = Sunday ... 7 = Saturday
        return dow == Calendar.SUNDAY ? 6 : dow - Calendar.MONDAY;
    }

    private static int daysFromToday(Calendar target) {
        return dayDiff(dayStart(new Date()), dayStart(target.getTime()));
    }

    private static Calendar dayStart(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static Date endOfDay(Date d) {
        Calendar c = dayStart(d);
        c.add(Calendar.DATE, 1);
        c.add(Calendar.MILLISECOND, -1);
        return c.getTime();
    }

    private static int dayDiff(Calendar from, Calendar to) {
        // Rounded, so a daylight-saving hour does not lose a day.
        long ms = to.getTimeInMillis() - from.getTimeInMillis();
        return (int) Math.round(ms / 86400000d);
    }

    private static boolean hasTime(String text) {
        return text != null && text.indexOf(':') >= 0;
    }

    private static Date parseStrict(String pattern, String text) throws ParseException {
        if (text == null) {
            throw new ParseException("null date", 0);
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim().replace('T', ' ').replace('/', '-'));
    }

    private static Date parseOrThrow(String text) throws ParseException {
        if (TextUtils.isEmpty(text)) {
            throw new ParseException("empty date", 0);
        }
        String s = text.trim().replace('T', ' ').replace('/', '-');
        String pattern;
        int colons = s.length() - s.replace(":", "").length();
        if (colons >= 2) {
            pattern = DATE_TIME;
        } else if (colons == 1) {
            pattern = DATE_MINUTE;
        } else {
            pattern = DATE;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(s);
    }

    private static Date parseLoose(String text) {
        try {
            return parseOrThrow(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static int secondOfDay(String time, boolean endOfMinute) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        String[] parts = time.trim().split(":");
        try {
            int h = Integer.parseInt(parts[0].trim());
            int m = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
            int s;
            if (parts.length > 2) {
                s = Integer.parseInt(parts[2].trim());
            } else {
                s = endOfMinute ? 59 : 0;
            }
            return h * 3600 + m * 60 + s;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static void toast(Context context, String msg) {
        Context c = context != null ? context : MyApplication.getmContext();
        if (c != null) {
            Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Stand-in for DateUtil (com.example.liangmutian.mypicker), not served by any registry: only the
 * members this app calls.
 */
package com.example.liangmutian.mypicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Date and list helpers for the pickers. */
public class DateUtil {
    private static final Pattern YMD = Pattern.compile("(\\d{1,4})\\D+(\\d{1,2})\\D+(\\d{1,2})");

    private DateUtil() {
    }

    /**
     * Year, month (1-12) and day of a date written "2024-03-05" (padded or not, a time after it is
     * ignored). Text without such a date gives today.
     */
    public static List<Integer> getDateForString(String date) {
        Matcher m = YMD.matcher(date == null ? "" : date);
        if (m.find()) {
            return new ArrayList<>(Arrays.asList(Integer.parseInt(m.group(1)),
                    Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))));
        }
        Calendar c = Calendar.getInstance();
        return new ArrayList<>(Arrays.asList(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH)));
    }

    /** The parts of a multi-spec model string such as "红色|XL" ("|"-separated), trimmed. */
    public static List<String> getStringForlist(String text) {
        List<String> list = new ArrayList<>();
        if (text == null) {
            return list;
        }
        for (String part : text.split("\\|")) {
            if (!part.trim().isEmpty()) {
                list.add(part.trim());
            }
        }
        return list;
    }
}

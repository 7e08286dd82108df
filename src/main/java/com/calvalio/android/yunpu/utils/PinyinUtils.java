package com.calvalio.android.yunpu.utils;

import android.os.Build;

import java.nio.charset.Charset;

/**
 * 汉字拼音首字母（商品简码）。
 */
public class PinyinUtils {

    /**
     * GB2312 area/position codes at which each initial starts; the level-1 characters of GB2312
     * (codes 1601 to 5589) are ordered by pinyin.
     */
    private static final int[] BOUNDS = {
            1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] INITIALS = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L',
            'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    private static Charset gb2312;
    private static Object transliterator;
    private static boolean transliteratorTried;

    /**
     * The upper-case pinyin initials of the Chinese characters in text, with ASCII letters
     * (upper-cased) and digits kept as they are: "可口可乐500ml" gives "KKKL500ML". Other
     * characters, and Chinese characters whose initial is not known, are left out. Null gives "".
     * Common characters are looked up in the GB2312 table; rarer ones use the system
     * transliterator where the platform has it (Android 10 and later).
     */
    public static String getAlpha(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')) {
                sb.append(Character.toUpperCase(ch));
            } else if (ch >= '0' && ch <= '9') {
                sb.append(ch);
            } else if (ch >= 0x4E00 && ch <= 0x9FA5) {
                char initial = initialOf(ch);
                if (initial != 0) {
                    sb.append(initial);
                }
            }
        }
        return sb.toString();
    }

    private static char initialOf(char ch) {
        Charset cs = charset();
        if (cs == null) {
            return 0;
        }
        byte[] bytes = String.valueOf(ch).getBytes(cs);
        if (bytes.length < 2) {
            return 0;
        }
        int area = (bytes[0] & 0xff) - 160;
        int pos = (bytes[1] & 0xff) - 160;
        int code = area * 100 + pos;
        for (int i = 0; i < INITIALS.length; i++) {
            if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) {
                return INITIALS[i];
            }
        }
        return initialByTransliterator(ch);
    }

    private static char initialByTransliterator(char ch) {
        try {
            android.icu.text.Transliterator t = transliterator();
            if (t == null) {
                return 0;
            }
            String latin = t.transliterate(String.valueOf(ch)).trim();
            if (!latin.isEmpty()) {
                char c = Character.toUpperCase(latin.charAt(0));
                if (c >= 'A' && c <= 'Z') {
                    return c;
                }
            }
        } catch (Throwable ignored) {
            // No ICU on this platform.
        }
        return 0;
    }

    private static synchronized android.icu.text.Transliterator transliterator() {
        if (!transliteratorTried) {
            transliteratorTried = true;
            if (Build.VERSION.SDK_INT >= 29) {
                transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
        }
        return (android.icu.text.Transliterator) transliterator;
    }

    private static synchronized Charset charset() {
        if (gb2312 == null) {
            try {
                gb2312 = Charset.forName("GB2312");
            } catch (RuntimeException e) {
                return null;
            }
        }
        return gb2312;
    }
}

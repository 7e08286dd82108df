package com.calvalio.android.yunpu.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额保留两位小数及精确运算（四舍五入，即 HALF_UP）；加、乘、除是 {@link DoubleMathUtil} 的。
 */
public class Decima2KeeplUtil extends DoubleMathUtil {

    /**
     * Formats a number given as text with exactly two decimals, rounding half up:
     * "12.345" gives "12.35", "3" gives "3.00". Null, empty, "null" or text that is not a number
     * gives "0.00". The result has no grouping separators, so Double.parseDouble reads it back.
     */
    public static String stringToDecimal(String value) {
        BigDecimal d = toDecimal(value);
        if (d == null) {
            return "0.00";
        }
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Shows a number with at most two decimals and no trailing zeros: 3.0 gives "3", 2.50 gives
     * "2.5", 1.005 gives "1.01".
     */
    public static String convertDoubleToString(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        return strip(BigDecimal.valueOf(value));
    }

    /**
     * Same as {@link #convertDoubleToString(double)} for a number given as text. Null, empty,
     * "null" or text that is not a number gives "0".
     */
    public static String convertDoubleToString(String value) {
        BigDecimal d = toDecimal(value);
        if (d == null) {
            return "0";
        }
        return strip(d);
    }

    /**
     * Two decimals, half up: 12.5 gives "12.50".
     */
    public static String twoDouble(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0.00";
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Two decimals, half up, for a number given as text; see {@link #stringToDecimal(String)}.
     */
    public static String twoDouble(String value) {
        return stringToDecimal(value);
    }

    /**
     * True when the text is a plain decimal number such as "12", "-3", "0.5", ".5" or "12.".
     */
    public static boolean isNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.trim().matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)");
    }

    private static String strip(BigDecimal d) {
        BigDecimal r = d.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        if (r.signum() == 0) {
            return "0";
        }
        return r.toPlainString();
    }

    private static BigDecimal toDecimal(String value) {
        if (value == null) {
            return null;
        }
        String s = value.trim();
        if (s.isEmpty() || "null".equalsIgnoreCase(s)) {
            return null;
        }
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

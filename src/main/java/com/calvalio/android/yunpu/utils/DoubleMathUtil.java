package com.calvalio.android.yunpu.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * double 的精确加、乘、除和四舍五入（HALF_UP）。
 */
public class DoubleMathUtil {

    /**
     * Exact sum: add(0.1, 0.2) gives 0.3.
     */
    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * Exact product: mul(12.5, 3) gives 37.5.
     */
    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * v1 / v2 rounded half up to scale decimals: div(10, 4, 2) gives 2.5. A zero divisor throws
     * ArithmeticException.
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Rounds half up to scale decimals: round(2.345, 2) gives 2.35, round(-2.345, 2) gives -2.35.
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            return v;
        }
        return BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The amount as plain text with two decimals, half up and never in exponent form:
     * 45 gives "45.00", 1.005 gives "1.01".
     */
    public static String converDoubleToString(double v) {
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            return "0.00";
        }
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}

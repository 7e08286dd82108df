package com.calvalio.android.yunpu.ui.activity.good.adapter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps at most the given number of digits after the decimal point: with 2, "12.345" stops at
 * "12.34". Text without a point is not limited.
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final int digits;

    public DecimalDigitsInputFilter(int digits) {
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point < 0 || result.length() - point - 1 <= digits) {
            return null;
        }
        // Too many decimals: keep as much of the new text as still fits.
        int keep = (end - start) - (result.length() - point - 1 - digits);
        return keep > 0 ? source.subSequence(start, start + keep) : "";
    }
}

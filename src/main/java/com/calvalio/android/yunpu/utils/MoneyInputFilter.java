package com.calvalio.android.yunpu.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Toast;

import com.calvalio.android.yunpu.config.MyApplication;

/**
 * 金额输入过滤：只允许数字和一个小数点，小数最多两位，整数部分最多 maxLength 位。
 * 超出整数位数时拒绝这次输入，并按需提示 message。
 */
public class MoneyInputFilter implements InputFilter {

    private final int decimals;
    private final int maxLength;
    private final boolean showMessage;
    private String message;

    /**
     * @param maxLength   most digits allowed before the decimal point
     * @param showMessage whether to show message in a toast when the limit is hit
     * @param message     the toast text
     */
    public MoneyInputFilter(int maxLength, boolean showMessage, String message) {
        this(maxLength, showMessage, message, 2);
    }

    /** @param decimals most digits after the decimal point; 0 allows no point at all */
    protected MoneyInputFilter(int maxLength, boolean showMessage, String message, int decimals) {
        this.decimals = decimals;
        this.maxLength = maxLength;
        this.showMessage = showMessage;
        this.message = message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String inserted = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + inserted + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // A lone "." typed into an empty field becomes "0.".
        if (decimals > 0 && ".".equals(result) && ".".equals(inserted)) {
            return "0.";
        }
        if (!result.matches(decimals > 0 ? "\\d*(\\.\\d*)?" : "\\d*")) {
            return dest.subSequence(dstart, dend);
        }
        int dot = result.indexOf('.');
        String integer = dot >= 0 ? result.substring(0, dot) : result;
        String decimal = dot >= 0 ? result.substring(dot + 1) : "";
        if (decimal.length() > decimals) {
            return dest.subSequence(dstart, dend);
        }
        if (integer.length() > maxLength) {
            showToast();
            return dest.subSequence(dstart, dend);
        }
        return null;
    }

    private void showToast() {
        if (!showMessage || TextUtils.isEmpty(message)) {
            return;
        }
        Context c = MyApplication.getmContext();
        if (c != null) {
            Toast.makeText(c, message, Toast.LENGTH_SHORT).show();
        }
    }
}

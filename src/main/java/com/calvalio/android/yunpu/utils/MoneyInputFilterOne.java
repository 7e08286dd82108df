package com.calvalio.android.yunpu.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Toast;

import com.calvalio.android.yunpu.config.MyApplication;

/**
 * 整数数量输入过滤（如打印份数）：只允许数字，最多 maxLength 位。
 * 超出位数时拒绝这次输入，并按需提示 message。
 */
public class MoneyInputFilterOne implements InputFilter {

    private final int maxLength;
    private final boolean showMessage;
    private String message;

    /**
     * @param maxLength   most digits allowed
     * @param showMessage whether to show message in a toast when the limit is hit
     * @param message     the toast text
     */
    public MoneyInputFilterOne(int maxLength, boolean showMessage, String message) {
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
        if (!result.matches("\\d*")) {
            return dest.subSequence(dstart, dend);
        }
        if (result.length() > maxLength) {
            if (showMessage && !TextUtils.isEmpty(message)) {
                Context c = MyApplication.getmContext();
                if (c != null) {
                    Toast.makeText(c, message, Toast.LENGTH_SHORT).show();
                }
            }
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}

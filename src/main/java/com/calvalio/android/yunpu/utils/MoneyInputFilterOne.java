package com.calvalio.android.yunpu.utils;

/**
 * 整数数量输入过滤（如打印份数）：只允许数字，最多 maxLength 位。
 * 超出位数时拒绝这次输入，并按需提示 message。
 */
public class MoneyInputFilterOne extends MoneyInputFilter {

    /**
     * @param maxLength   most digits allowed
     * @param showMessage whether to show message in a toast when the limit is hit
     * @param message     the toast text
     */
    public MoneyInputFilterOne(int maxLength, boolean showMessage, String message) {
        super(maxLength, showMessage, message, 0);
    }
}

/*
 * Shows lower-case letters as upper case through a one-to-one replacement of each letter; the two
 * arrays must keep the same length and order.
 */
package com.calvalio.android.yunpu.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * 输入框显示时把小写字母显示成大写（车牌号）。只改变显示，文本本身不变。
 */
public class TransInformation extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}

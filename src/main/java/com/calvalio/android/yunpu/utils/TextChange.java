package com.calvalio.android.yunpu.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 车牌号校验。
 */
public class TextChange {

    private static final String PROVINCE = "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领]";

    /**
     * Ordinary plate: province, city letter, then five letters/digits, the last of which may also
     * be 挂, 学, 警, 港 or 澳 (e.g. "粤B12345", "京A1234学").
     */
    private static final Pattern NORMAL = Pattern.compile(
            "^" + PROVINCE + "[A-Z][A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳]$");

    /**
     * New-energy plate: province, city letter, then D/F followed by five characters or five
     * digits followed by D/F (e.g. "粤BD12345", "粤B12345D").
     */
    private static final Pattern NEW_ENERGY = Pattern.compile(
            "^" + PROVINCE + "[A-Z](([DF][A-HJ-NP-Z0-9][0-9]{4})|([0-9]{5}[DF]))$");

    /**
     * Whether carNo is a valid plate number. Letters must be upper case, so "粤b12345" is
     * rejected.
     */
    public static boolean isCarNo(String carNo) {
        if (TextUtils.isEmpty(carNo)) {
            return false;
        }
        return NORMAL.matcher(carNo).matches() || NEW_ENERGY.matcher(carNo).matches();
    }
}

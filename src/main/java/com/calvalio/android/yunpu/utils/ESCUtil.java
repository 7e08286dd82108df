package com.calvalio.android.yunpu.utils;

/**
 * 标签打印排版：按打印机字库估算文字宽度（单位：点）。
 * 简体中文字库放大 1 倍时，汉字等全角字符宽 24 点，半角字符（字母、数字、空格）宽 12 点。
 */
public class ESCUtil {

    private static final int FULL_WIDTH = 24;
    private static final int HALF_WIDTH = 12;

    /**
     * The x at which text starts so that it is centred in a line width dots wide:
     * (width - text width) / 2, never below 0. Null text gives width / 2.
     */
    public static int getStartLocation(String text, int width) {
        int w = measure(text);
        return Math.max(0, (width - w) / 2);
    }

    /**
     * The printed width of text in dots, spaces included, at most width. "￥12.5   " is
     * 24 + 4 * 12 + 3 * 12 = 108. Null gives 0.
     */
    public static int getTextLength(String text, int width) {
        return Math.min(measure(text), Math.max(0, width));
    }

    private static int measure(String text) {
        if (text == null) {
            return 0;
        }
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            w += c < 0x80 ? HALF_WIDTH : FULL_WIDTH;
        }
        return w;
    }
}

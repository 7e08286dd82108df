/*
 * Stand-in for PrintItemObj (com.kp.ktsdkservice.printer), not served by any registry: only the
 * members this app calls. One line of text for the receipt printer with its formatting; the app
 * only builds these (through utils.CurrentPrintOption), it never sends them to a device.
 */
package com.kp.ktsdkservice.printer;

import com.kp.ktsdkservice.data.PrinterConstant;

/** A print line: text plus size, bold, alignment, underline, wrap, spacing and grey level. */
public class PrintItemObj {

    /** Horizontal alignment of a line. */
    public enum ALIGN {
        LEFT, CENTER, RIGHT
    }

    private String text;
    private int fontSize = PrinterConstant.FontSize.NORMAL;
    private boolean bold;
    private ALIGN align = ALIGN.LEFT;
    private boolean underline;
    private boolean wordWrap = true;
    private int lineHeight;
    private int letterSpacing;
    private int marginLeft;
    private int grayscale;

    public PrintItemObj(String text) {
        this.text = text;
    }

    public PrintItemObj(String text, int fontSize) {
        this(text);
        this.fontSize = fontSize;
    }

    public PrintItemObj(String text, int fontSize, boolean isBold) {
        this(text, fontSize);
        this.bold = isBold;
    }

    public PrintItemObj(String text, int fontSize, boolean isBold, ALIGN align) {
        this(text, fontSize, isBold);
        this.align = align;
    }

    public PrintItemObj(String text, int fontSize, boolean isBold, ALIGN align, boolean isUnderline) {
        this(text, fontSize, isBold, align);
        this.underline = isUnderline;
    }

    public PrintItemObj(String text, int fontSize, boolean isBold, ALIGN align, boolean isUnderline,
                        boolean isWordWrap) {
        this(text, fontSize, isBold, align, isUnderline);
        this.wordWrap = isWordWrap;
    }

    public PrintItemObj(String text, int fontSize, boolean isBold, ALIGN align, boolean isUnderline,
                        boolean isWordWrap, int lineHeight) {
        this(text, fontSize, isBold, align, isUnderline, isWordWrap);
        this.lineHeight = lineHeight;
    }

    public PrintItemObj(String text, int fontSize, boolean isBold, ALIGN align, boolean isUnderline,
                        boolean isWordWrap, int lineHeight, int letterSpacing) {
        this(text, fontSize, isBold, align, isUnderline, isWordWrap, lineHeight);
        this.letterSpacing = letterSpacing;
    }

    public PrintItemObj(String text, int fontSize, boolean isBold, ALIGN align, boolean isUnderline,
                        boolean isWordWrap, int lineHeight, int letterSpacing, int marginLeft, int grayscale) {
        this(text, fontSize, isBold, align, isUnderline, isWordWrap, lineHeight, letterSpacing);
        this.marginLeft = marginLeft;
        this.grayscale = grayscale;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setAlign(ALIGN align) {
        this.align = align;
    }

    public void setWordWrap(boolean wordWrap) {
        this.wordWrap = wordWrap;
    }

    public void setGrayscale(int grayscale) {
        this.grayscale = grayscale;
    }
}

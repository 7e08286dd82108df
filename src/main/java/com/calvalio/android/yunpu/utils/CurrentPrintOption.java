/*
 * Creates printer text items with fixed house defaults. Each constructor passes its arguments to
 * the matching PrintItemObj constructor, then calls setters that overwrite some of them with the
 * class constants. Every constructor sets grayscale to 1000 and bold to false. The constructors
 * without an alignment argument also set left alignment. Setters called here win over any value
 * given to super.
 */
package com.calvalio.android.yunpu.utils;

import com.kp.ktsdkservice.data.PrinterConstant;
import com.kp.ktsdkservice.printer.PrintItemObj;

public class CurrentPrintOption extends PrintItemObj {
       public static final int fontSize = PrinterConstant.FontSize.NORMAL;
        public static final boolean isBold = false;
        public static final ALIGN align = ALIGN.LEFT;
        public static final boolean isUnderline = false;
        public static final boolean isWordWrap = true;
        public static final boolean lineHeight = false;
        public static final int letterSpacing = 2;
        public static final int marginLeft = 10;
        /**
         * Applied by every constructor, including the one that takes its own grayscale argument.
         */
        public static final int grayscale = 1000;

        /**
         * 设置参数
         */
        public CurrentPrintOption(String text) {
            super(text);
            setGrayscale(grayscale);
            setBold(isBold);
            setAlign(align);
            // isWordWrap is true, so this passes false and turns word wrap off for items built
            // from text alone.
            setWordWrap(!isWordWrap);
        }

        public CurrentPrintOption(String text, int fontSize){
            super(text, fontSize);
            setGrayscale(grayscale);
            setBold(isBold);
            // Sets left alignment because this constructor takes no alignment argument.
            setAlign(align);
        }
        public CurrentPrintOption(String text, int fontSize, boolean isBold){
            super(text, fontSize, isBold);
            setGrayscale(grayscale);
            // The qualified name reads the constant false, not the isBold parameter it shadows, so
            // a bold argument passed to super is overridden here.
            setBold(CurrentPrintOption.isBold);
            setAlign(align);
        }
        public CurrentPrintOption(String text, int fontSize, boolean isBold, ALIGN alignParam){
            // The alignment argument is kept, since no setAlign call follows.
            super(text, fontSize, isBold, alignParam);
            setGrayscale(grayscale);
            setBold(CurrentPrintOption.isBold);
        }
        public CurrentPrintOption(String text, int fontSize, boolean isBold, ALIGN alignParam, boolean isUnderline){
            super(text, fontSize, isBold, alignParam, isUnderline);
            setGrayscale(grayscale);
            setBold(CurrentPrintOption.isBold);
        }
        public CurrentPrintOption(String text, int fontSize, boolean isBold, ALIGN alignParam, boolean isUnderline, boolean isWordWrap){
            super(text, fontSize, isBold, alignParam, isUnderline, isWordWrap);
            setGrayscale(grayscale);
            setBold(CurrentPrintOption.isBold);
        }
        public CurrentPrintOption(String text, int fontSize, boolean isBold, ALIGN alignParam, boolean isUnderline, boolean isWordWrap, int lineHeight){
            super(text, fontSize, isBold, alignParam, isUnderline, isWordWrap, lineHeight);
            setGrayscale(grayscale);
            setBold(CurrentPrintOption.isBold);
        }
        public CurrentPrintOption(String text, int fontSize, boolean isBold, ALIGN alignParam, boolean isUnderline, boolean isWordWrap, int lineHeight, int letterSpacing){
            super(text, fontSize, isBold, alignParam, isUnderline, isWordWrap, lineHeight, letterSpacing);
            setGrayscale(grayscale);
            setBold(CurrentPrintOption.isBold);
        }
        public CurrentPrintOption(String text, int fontSize, boolean isBold, ALIGN alignParam, boolean isUnderline, boolean isWordWrap, int lineHeight, int letterSpacing, int marginLeft, int grayscale){
            super(text, fontSize, isBold, alignParam, isUnderline, isWordWrap, lineHeight, letterSpacing, marginLeft, grayscale);
            // The qualified name picks the constant 1000 over the grayscale parameter, so the
            // value passed to super is replaced.
            setGrayscale(CurrentPrintOption.grayscale);
            setBold(CurrentPrintOption.isBold);
        }
}

/*
 * Stand-in for PrinterConstant (com.kp.ktsdkservice.data), not served by any registry: only the
 * members this app calls. Constants of the receipt printer SDK.
 */
package com.kp.ktsdkservice.data;

/** Printer constants. */
public final class PrinterConstant {
    private PrinterConstant() {
    }

    /** Font sizes of a print line. */
    public static final class FontSize {
        /** The normal receipt font size. */
        public static final int NORMAL = 24;

        private FontSize() {
        }
    }
}

package com.calvalio.android.yunpu.utils;

/**
 * 字节数组转十六进制文本（NFC 卡号）。
 */
public class ByteArrayToHexString {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Upper-case hex of the bytes in the given order, two characters per byte:
     * {0xA1, 0xB2, 0xC3, 0xD4} gives "A1B2C3D4". Null gives null.
     */
    public static String ByteArrayToHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            int v = b & 0xff;
            sb.append(HEX[v >> 4]).append(HEX[v & 0x0f]);
        }
        return sb.toString();
    }
}

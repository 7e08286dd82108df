package com.calvalio.android.yunpu.utils;

import android.util.Base64;

/**
 * Base64 编码（用于上传图片）。
 */
public class Base64Encoder {

    /**
     * Standard Base64 of data on a single line (no line breaks). Null data gives "".
     */
    public String encode(byte[] data) {
        if (data == null) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}

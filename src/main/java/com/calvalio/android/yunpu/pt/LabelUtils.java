/*
 * Two helpers for label printing. ENABLE supplies the ON or OFF text written into printer setting
 * commands. ByteTo_byte unboxes LabelCommand's byte list into the byte array that an output stream
 * takes.
 */
package com.calvalio.android.yunpu.pt;

import java.util.List;

/**
 * 标签打印的小工具：开关取值，以及把 LabelCommand 攒下的字节取成数组发给打印机。
 */
public class LabelUtils {

    /** 打印机设置项的开和关（如撕纸位置 SET TEAR）。 */
    public enum ENABLE {
        OFF("OFF"), ON("ON");

        private final String value;

        ENABLE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** 把命令字节列表转成字节数组，null 得到空数组。 */
    public static byte[] ByteTo_byte(List<Byte> bytes) {
        if (bytes == null) {
            return new byte[0];
        }
        byte[] out = new byte[bytes.size()];
        for (int i = 0; i < out.length; i++) {
            // Each Byte is unboxed here, so a null element in the list would throw.
            out[i] = bytes.get(i);
        }
        return out;
    }
}

/*
 * Accumulates TSPL commands in one growing byte list. Each public add method formats one command,
 * and the private add encodes it and appends it. No method empties the list, so each instance
 * holds one job. The printer acts on commands in the order sent, so callers build the setup
 * commands first, then CLS, then TEXT and BARCODE, and PRINT last.
 */
package com.calvalio.android.yunpu.pt;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * TSC（TSPL）标签打印命令：每个 add 方法追加一行命令文本（以 \r\n 结束），getCommand 取出全部字节。
 * 文字按 GBK 编码，和打印机的简体中文字库 TSS24.BF2 一致。坐标单位是点（203dpi 时 8 点 = 1mm），
 * 纸张尺寸和间隙的单位是 mm。
 */
public class LabelCommand {
    private static final Charset GBK = Charset.forName("GBK");

    /**
     * List<Byte> boxes every byte. LabelUtils.ByteTo_byte turns it into a plain array before
     * sending.
     */
    private final List<Byte> command = new ArrayList<>();

    /** 出纸方向。 */
    public enum DIRECTION {
        /**
         * value is the digit written after DIRECTION, followed by the MIRROR value.
         */
        FORWARD(0), BACKWARD(1);

        private final int value;

        DIRECTION(int value) {
            this.value = value;
        }
    }

    /** 是否镜像打印。 */
    public enum MIRROR {
        NORMAL(0), MIRROR(1);

        private final int value;

        MIRROR(int value) {
            this.value = value;
        }
    }

    /** 打印浓度 0 到 15。 */
    public enum DENSITY {
        /**
         * value, from 0 to 15, is the number written after DENSITY.
         */
        DNESITY0(0), DNESITY1(1), DNESITY2(2), DNESITY3(3), DNESITY4(4), DNESITY5(5), DNESITY6(6), DNESITY7(7),
        DNESITY8(8), DNESITY9(9), DNESITY10(10), DNESITY11(11), DNESITY12(12), DNESITY13(13), DNESITY14(14),
        DNESITY15(15);

        private final int value;

        DENSITY(int value) {
            this.value = value;
        }
    }

    /** 字体：简体中文用 24 点阵的 TSS24.BF2。 */
    public enum FONTTYPE {
        SIMPLIFIED_CHINESE("TSS24.BF2");

        private final String value;

        FONTTYPE(String value) {
            this.value = value;
        }
    }

    /** 旋转角度。 */
    public enum ROTATION {
        /**
         * value is the angle written into the TEXT and BARCODE commands.
         */
        ROTATION_0(0), ROTATION_90(90), ROTATION_180(180), ROTATION_270(270);

        private final int value;

        ROTATION(int value) {
            this.value = value;
        }
    }

    /** 字体放大倍数。 */
    public enum FONTMUL {
        /**
         * The multiplier appears twice in TEXT, once for x and once for y, so width and height can
         * be scaled separately.
         */
        MUL_1(1), MUL_2(2), MUL_3(3), MUL_4(4);

        private final int value;

        FONTMUL(int value) {
            this.value = value;
        }
    }

    /** 一维条码的码制。 */
    public enum BARCODETYPE {
        /**
         * value is the code-type string that the BARCODE command puts in quotes.
         */
        CODE128("128"), CODE39("39"), EAN13("EAN13");

        private final String value;

        BARCODETYPE(String value) {
            this.value = value;
        }
    }

    /** 条码下方是否印出可读的码文。 */
    public enum READABEL {
        /**
         * value is the 0 or 1 written into BARCODE's readable field.
         */
        DISABLE(0), EANBEL(1);

        private final int value;

        READABEL(int value) {
            this.value = value;
        }
    }

    private void add(String line) {
        // \r\n is appended to every line before encoding, so callers pass commands without line
        // endings. For example, addGap(2) appends the GBK bytes of GAP 2 mm,0 mm followed by CRLF.
        for (byte b : (line + "\r\n").getBytes(GBK)) {
            command.add(b);
        }
    }

    /** 两张标签之间的间隙（mm）。 */
    public void addGap(int gap) {
        // The second GAP value, the offset, is always 0 mm here.
        add("GAP " + gap + " mm,0 mm");
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        add("DIRECTION " + direction.value + "," + mirror.value);
    }

    /** 坐标原点。 */
    public void addReference(int x, int y) {
        add("REFERENCE " + x + "," + y);
    }

    public void addDensity(DENSITY density) {
        add("DENSITY " + density.value);
    }

    /** 打印后是否把纸送到撕纸位置。 */
    public void addTear(LabelUtils.ENABLE enable) {
        add("SET TEAR " + enable.getValue());
    }

    /** 清空打印缓冲区。 */
    public void addCls() {
        add("CLS");
    }

    /** 标签纸的宽和高（mm）。 */
    public void addSize(int width, int height) {
        add("SIZE " + width + " mm," + height + " mm");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xScal, FONTMUL yScal, String text) {
        // The font name and the text are both quoted, and quote escapes any double quote inside
        // the text. For example, x 10, y 20, font SIMPLIFIED_CHINESE, rotation 0, scales 1 and 1,
        // and text A give TEXT 10,20,"TSS24.BF2",0,1,1,"A".
        add("TEXT " + x + "," + y + ",\"" + font.value + "\"," + rotation.value + "," + xScal.value + "," + yScal.value
                + ",\"" + quote(text) + "\"");
    }

    /** 一维条码，窄条和宽条都是 2 点。 */
    public void add1DBarcode(int x, int y, BARCODETYPE type, int height, READABEL readable, ROTATION rotation, String content) {
        // The fields in order are: x, y, code type, bar height in dots, readable flag, rotation,
        // narrow and wide widths, and content.
        add("BARCODE " + x + "," + y + ",\"" + type.value + "\"," + height + "," + readable.value + "," + rotation.value
                + ",2,2,\"" + quote(content) + "\"");
    }

    /** 打印 m 组标签，每组 n 份。 */
    public void addPrint(int m, int n) {
        // For example, addPrint(1, 2) prints one set of labels twice.
        add("PRINT " + m + "," + n);
    }

    /** 至今追加的全部命令字节。 */
    public List<Byte> getCommand() {
        // This returns the live list, not a copy, so later add calls show up in a list obtained
        // earlier.
        return command;
    }

    /** TSPL 字符串里的双引号写作 \["]；null 印成空串。 */
    private static String quote(String text) {
        return text == null ? "" : text.replace("\"", "\\[\"]");
    }
}

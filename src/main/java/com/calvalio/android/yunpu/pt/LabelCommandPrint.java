/*
 * Builds one printer command job for a list of goods, laying out each label by a style code and
 * returning the command bytes. mPrint first loads the vertical and horizontal offsets from the
 * preferences into the fields sbj and zbj. It then writes the job-wide setup commands once. For
 * every item it emits a clear, size, content and print sequence, repeated for each copy counted by
 * getNum. The offsets live on the instance, so an offset missing from the preferences keeps
 * whatever value an earlier call on the same object set. getStartX is a separate lookup from a
 * length to a starting x position.
 */
package com.calvalio.android.yunpu.pt;

import android.content.SharedPreferences;
import android.util.Base64;

import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.utils.CommonLogUtils;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.ESCUtil;

import java.util.List;
import java.util.Locale;

public class LabelCommandPrint {

    /**
     * Vertical offset added to every y coordinate below. It starts at 0 and changes only when the
     * "sbj" preference holds a non-empty value.
     */
    int sbj = 0;
    /**
     * Horizontal offset added to the left-aligned x coordinates. It is not added to the positions
     * returned by ESCUtil.getStartLocation, so those fields move only vertically.
     */
    int zbj = 0;
    /**
     * Needs non-null mList and type, since mList.size() and type.equals() are called on them
     * directly; a null mySharedPreferences just keeps the current offsets. A type other than "0"
     * to "5" still emits a clear and a print command for each copy, but with no size or content.
     */
    public byte[] mPrint(List<GoodsCheckResponseByType.DataBean.DataListBean> mList, String type, SharedPreferences mySharedPreferences) {
        // The empty-string check skips parseInt when the key is absent; a non-numeric stored value
        // would make parseInt throw NumberFormatException.
        if (mySharedPreferences != null && !mySharedPreferences.getString("sbj", "").equals("")) {
            sbj = Integer.parseInt(mySharedPreferences.getString("sbj", ""));
        }

        if (mySharedPreferences != null && !mySharedPreferences.getString("zbj", "").equals("")) {
            zbj = Integer.parseInt(mySharedPreferences.getString("zbj", ""));
        }
        /**
         * 吊牌打印
         */
        LabelCommand tsc = new LabelCommand();
        // These setup commands are written once, before any label, and apply to the whole job.
        tsc.addGap(3);//标签纸之间的间隙
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);// 设置原点坐標

        tsc.addDensity(LabelCommand.DENSITY.DNESITY10);

        tsc.addTear(LabelUtils.ENABLE.ON);//不打印切刀
        tsc.addCls();// 清除打印缓冲区

        // The outer loop walks the items and the inner loop prints getNum copies of each, so an
        // item with a count of zero or less produces no label.
        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < mList.get(i).getNum(); j++) {
                // Clearing the buffer before each label keeps fields from the previous label out
                // of this one.
                tsc.addCls();// 清除打印缓冲区
                if (type.equals("0")) {
                    tsc.addSize(40, 30);
                    // The name's x position comes from getStartLocation over a width of 250, so
                    // zbj does not shift it.
                    int location = ESCUtil.getStartLocation(mList.get(i).getPM_Name(), 250);
                    // The price carries three trailing spaces, and getTextLength measures that
                    // padded string. The model text is then drawn right after it on the same row:
                    // if the length were 120 and zbj 0, the model would start at x = 130.
                    String price = "￥" + String.format(Locale.CHINA, "%s   ", Decima2KeeplUtil.convertDoubleToString("" + mList.get(i).getPM_UnitPrice()));
                    int length = ESCUtil.getTextLength(price, 250);
                    CommonLogUtils.d("zxxx:","location:"+location+",price:"+price+",length:"+length);

                    tsc.addText(location, sbj + 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, mList.get(i).getPM_Name());
                    tsc.add1DBarcode(zbj + 10, sbj + 65, LabelCommand.BARCODETYPE.CODE128, 100, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, mList.get(i).getPM_Code());
                    tsc.addText(zbj + 10, sbj + 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, price);
                    tsc.addText(zbj + 10 + length, sbj + 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, mList.get(i).getPM_Modle());
                }
                // Same 40x30 size as type "0", but the name and barcode sit 20 dots lower and no
                // price or model is printed.
                if (type.equals("1")) {
                    tsc.addSize(40, 30);
                    int location = ESCUtil.getStartLocation(mList.get(i).getPM_Name(), 250);
                    CommonLogUtils.d("zxxx:","location:"+location);

                    tsc.addText(location, sbj + 30, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, mList.get(i).getPM_Name());
                    tsc.add1DBarcode(zbj + 10, sbj + 85, LabelCommand.BARCODETYPE.CODE128, 100, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, mList.get(i).getPM_Code());
                }
                // Types "2" and "3" emit the same fields at the same positions and differ only in
                // label size, 40x40 here against 50x40 below.
                if (type.equals("2")) {
                    tsc.addSize(40, 40);
                    tsc.addText(zbj + 10, sbj + 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "零售价：");
                    // The price row is indented to x = 80 under the "零售价：" caption and drops 45
                    // dots, with the later rows also spaced 45 apart before the barcode at 190.
                    tsc.addText(zbj + 80, sbj + 55, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "￥" + Decima2KeeplUtil.stringToDecimal("" + mList.get(i).getPM_UnitPrice()));
                    tsc.addText(zbj + 10, sbj + 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品    名：" + mList.get(i).getPM_Name());
                    tsc.addText(zbj + 10, sbj + 145, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "规    格：" + mList.get(i).getPM_Modle());
                    tsc.add1DBarcode(zbj + 10, sbj + 190, LabelCommand.BARCODETYPE.CODE128, 100, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, mList.get(i).getPM_Code());
                }
                if (type.equals("3")) {
                    tsc.addSize(50, 40);
                    tsc.addText(zbj + 10, sbj + 10, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "零售价：");
                    tsc.addText(zbj + 80, sbj + 55, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "￥" + Decima2KeeplUtil.stringToDecimal("" + mList.get(i).getPM_UnitPrice()));
                    tsc.addText(zbj + 10, sbj + 100, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "品    名：" + mList.get(i).getPM_Name());
                    tsc.addText(zbj + 10, sbj + 145, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "规    格：" + mList.get(i).getPM_Modle());
                    tsc.add1DBarcode(zbj + 10, sbj + 190, LabelCommand.BARCODETYPE.CODE128, 100, LabelCommand.READABEL.EANBEL, LabelCommand.ROTATION.ROTATION_0, mList.get(i).getPM_Code());
                }
                // The shop name from MyApplication.SHOP_NAME is placed with getStartLocation, like
                // the item name in types "0" and "1". The three labelled rows follow 55 dots
                // apart.
                if (type.equals("4")) {
                    tsc.addSize(40, 30);
                    tsc.addText(ESCUtil.getStartLocation(MyApplication.SHOP_NAME, 250), sbj + 20, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, MyApplication.SHOP_NAME);
                    tsc.addText(zbj + 10, sbj + 55, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "名称：" + mList.get(i).getPM_Name());
                    tsc.addText(zbj + 10, sbj + 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "规格：" + mList.get(i).getPM_Modle());
                    tsc.addText(zbj + 10, sbj + 165, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "价格：￥" + Decima2KeeplUtil.stringToDecimal("" + mList.get(i).getPM_UnitPrice()));
                }
                // Every field here is left-aligned at zbj + 10 and stacked 45 dots apart from sbj
                // + 20 to sbj + 200. The item code is printed as plain text rather than a barcode,
                // and the model is followed by a period.
                if (type.equals("5")) {
                    tsc.addSize(40, 30);
                    tsc.addText(zbj + 10, sbj + 20, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, MyApplication.SHOP_NAME);
                    tsc.addText(zbj + 10, sbj + 65, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, mList.get(i).getPM_Code());
                    tsc.addText(zbj + 10, sbj + 110, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "￥" + Decima2KeeplUtil.stringToDecimal("" + mList.get(i).getPM_UnitPrice()));
                    tsc.addText(zbj + 10, sbj + 155, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, mList.get(i).getPM_Name());
                    tsc.addText(zbj + 10, sbj + 200, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, mList.get(i).getPM_Modle() + ".");
                }
                // Each pass prints this label once; extra copies come from the inner loop rather
                // than from the print command's arguments.
                tsc.addPrint(1, 1);// 打印标签
            }
        }
        // The returned array holds the entire job, converted from the builder's command list by
        // LabelUtils.ByteTo_byte. The caller receives raw bytes, not the Base64 text.
        byte[] esc = LabelUtils.ByteTo_byte(tsc.getCommand());
        String labelsies = Base64.encodeToString(esc, Base64.DEFAULT);
        return esc;
    }
    /**
     * Maps a length of 1 to 15 to an x position that falls as the length grows. It drops by 20
     * from 1 to 2, by 10 per step from 2 to 5, then by 5 per step down to 70 at 15. For example,
     * length 6 gives 115. Any other length, including 0, negatives and values above 15, falls
     * through to the default of 50.
     */
    private static int getStartX(int length) {
        int labelHeaderXLen = 50;
        switch (length) {
            case 1:
                labelHeaderXLen = 170;
                break;
            case 2:
                labelHeaderXLen = 150;
                break;
            case 3:
                labelHeaderXLen = 140;
                break;
            case 4:
                labelHeaderXLen = 130;
                break;
            case 5:
                labelHeaderXLen = 120;
                break;
            case 6:
                labelHeaderXLen = 115;
                break;
            case 7:
                labelHeaderXLen = 110;
                break;
            case 8:
                labelHeaderXLen = 105;
                break;
            case 9:
                labelHeaderXLen = 100;
                break;
            case 10:
                labelHeaderXLen = 95;
                break;
            case 11:
                labelHeaderXLen = 90;
                break;
            case 12:
                labelHeaderXLen = 85;
                break;
            case 13:
                labelHeaderXLen = 80;
                break;
            case 14:
                labelHeaderXLen = 75;
                break;
            case 15:
                labelHeaderXLen = 70;
                break;
            default:
                break;
        }
        return labelHeaderXLen;
    }

}

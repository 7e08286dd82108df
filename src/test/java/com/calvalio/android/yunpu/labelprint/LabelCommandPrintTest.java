/*
 * Checks the bytes LabelCommandPrint.mPrint produces for a goods list, a template number, and top
 * and left offsets read from the "bluetooth_address" preferences. The output is decoded as GBK and
 * compared as TSC command text. goods builds one item with a fixed spec, print stores the two
 * offsets and then renders, and count tallies literal occurrences of a command. The tests show
 * that one label is printed per copy of each item, and that the template decides the label size
 * and which fields appear.
 */
package com.calvalio.android.yunpu.labelprint;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.pt.LabelCommandPrint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** What the label printer is sent for goods and a template: TSC commands, one label per copy. */
@RunWith(RobolectricTestRunner.class)
public class LabelCommandPrintTest {

    /**
     * The copies value goes into Num as a double, and an item with 0 copies produces no label at
     * all.
     */
    private static GoodsCheckResponseByType.DataBean.DataListBean goods(String name, String code, double price, double copies) {
        GoodsCheckResponseByType.DataBean.DataListBean g = new GoodsCheckResponseByType.DataBean.DataListBean();
        g.setPM_Name(name);
        g.setPM_Code(code);
        g.setPM_Modle("500ml");
        g.setPM_UnitPrice(price);
        g.setNum(copies);
        return g;
    }

    private static String print(List<GoodsCheckResponseByType.DataBean.DataListBean> list, String template, String sbj, String zbj) {
        SharedPreferences offsets = RuntimeEnvironment.getApplication().getSharedPreferences("bluetooth_address", Context.MODE_PRIVATE);
        // commit writes before returning, so mPrint finds both offsets in the same preferences it
        // is given.
        offsets.edit().putString("sbj", sbj).putString("zbj", zbj).commit();
        // The bytes are decoded as GBK so that the Chinese text inside the commands compares as
        // plain strings.
        return new String(new LabelCommandPrint().mPrint(list, template, offsets), Charset.forName("GBK"));
    }

    private static int count(String text, String part) {
        // Pattern.quote makes characters such as "." match literally. The -1 limit keeps trailing
        // empty pieces, so a match at the end still counts: "aXbX" split on "X" gives 3 pieces,
        // which means 2 matches.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void eachCopyIsOneLabelOfTheTemplatesSizeAtTheOffsets() {
        // Uses template "2" with a top offset of 5 and an empty left offset. Cola has 2 copies and
        // chips have 0.
        String tsc = print(Arrays.asList(goods("可乐", "KL01", 2.5, 2), goods("薯片", "SP01", 3, 0)), "2", "5", "");
        // The printer setup header is written once, at the very start.
        assertTrue(tsc.startsWith("GAP 3 mm,0 mm\r\nDIRECTION 0,0\r\nREFERENCE 0,0\r\nDENSITY 10\r\nSET TEAR ON\r\nCLS\r\n"));
        // Two copies of cola plus none of chips gives exactly two PRINT commands.
        assertEquals(2, count(tsc, "PRINT 1,1\r\n"));
        assertEquals(2, count(tsc, "SIZE 40 mm,40 mm\r\n"));
        // The price 2.5 is printed with two decimals, as "￥2.50".
        assertEquals(2, count(tsc, "TEXT 80,60,\"TSS24.BF2\",0,1,1,\"￥2.50\"\r\n"));
        assertEquals(2, count(tsc, "TEXT 10,105,\"TSS24.BF2\",0,1,1,\"品    名：可乐\"\r\n"));
        assertEquals(2, count(tsc, "BARCODE 10,195,\"128\",100,1,0,2,2,\"KL01\"\r\n"));
        // The zero-copy item leaves no trace in the output.
        assertFalse(tsc.contains("薯片"));
    }

    @Test
    public void theTemplatesDifferInSizeAndWhatTheyShow() {
        List<GoodsCheckResponseByType.DataBean.DataListBean> one = Arrays.asList(goods("可乐", "KL01", 2.5, 1));
        // Template "3" prints on a 50 by 40 mm label.
        String big = print(one, "3", "0", "0");
        assertTrue(big.contains("SIZE 50 mm,40 mm\r\n"));
        String codeFirst = print(one, "5", "0", "0");
        // Template "5" shows the code as text instead of a barcode, and shows the spec followed by
        // a period.
        assertTrue(codeFirst.contains("TEXT 10,65,\"TSS24.BF2\",0,1,1,\"KL01\"\r\n"));
        assertTrue(codeFirst.contains("\"500ml.\""));
        assertFalse(codeFirst.contains("BARCODE"));
        // An unknown template sends no SIZE command but still prints the one copy.
        String unknown = print(one, "9", "0", "0");
        assertFalse(unknown.contains("SIZE"));
        assertEquals(1, count(unknown, "PRINT 1,1\r\n"));
    }
}

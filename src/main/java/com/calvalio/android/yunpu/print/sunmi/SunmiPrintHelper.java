/*
 * Prints product labels through ReceiptPrinter. A single shared instance reports label mode from a
 * static flag in MyApplication. printMultiLabel sends one four-line job for each copy of each
 * item: template name, product name, formatted price and product code.
 */
package com.calvalio.android.yunpu.print.sunmi;

import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import devices.ReceiptPrinter;

/**
 * 商米一体机自带的打印机：标签模式下为每件商品打印它的份数个标签。
 */
public class SunmiPrintHelper {
    private static final SunmiPrintHelper INSTANCE = new SunmiPrintHelper();

    public static SunmiPrintHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The static flag is read on every call, so a change to it takes effect immediately.
     * printMultiLabel does not check this flag itself; callers decide.
     */
    public boolean isLabelMode() {
        return MyApplication.IS_SUNMI_LABEL_MODE;
    }

    /** sChu 是标签模板名，印在每个标签的第一行。 */
    public void printMultiLabel(List<GoodsCheckResponseByType.DataBean.DataListBean> goods, String sChu) {
        if (goods == null) {
            return;
        }
        for (GoodsCheckResponseByType.DataBean.DataListBean g : goods) {
            // Each item is sent getNum times as separate, identical jobs. For example, two items
            // with num 3 and 1 send four jobs in total. The price is passed through
            // stringToDecimal and then prefixed with ¥.
            for (int i = 0; i < g.getNum(); i++) {
                ReceiptPrinter.print(new ArrayList<>(Arrays.asList(sChu, g.getPM_Name(),
                        "¥" + Decima2KeeplUtil.stringToDecimal(String.valueOf(g.getPM_UnitPrice())), g.getPM_Code())));
            }
        }
    }
}

/*
 * getPrintParamSet loads the print settings through PrintSetting.load and waits for its listener.
 * On success it stores the same printer name in both MyApplication.mReTureOrder and
 * MyApplication.mGoodsOut.
 */
package com.calvalio.android.yunpu.print.util;

import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.ui.activity.PrintSetting;

/**
 * 打印参数：从服务器读打印设置（开关、间隔、各类小票份数写进 MyApplication），退货单和出库单记下打印机。
 */
public class GetPrintSet {

    public static void getPrintParamSet() {
        PrintSetting.load(MyApplication.getmContext(), new PrintSetting.Listener() {
            @Override
            public void onLoaded(PrintSetting setting) {
                MyApplication.mReTureOrder = setting.getPS_PrinterName();
                MyApplication.mGoodsOut = setting.getPS_PrinterName();
            }

            // A failed load is ignored silently, and both fields keep whatever values they held
            // before.
            @Override
            public void onFailure(String msg) {
            }
        });
    }
}

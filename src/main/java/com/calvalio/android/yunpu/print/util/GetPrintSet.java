package com.calvalio.android.yunpu.print.util;

import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.google.gson.Gson;

/**
 * 打印参数：从服务器读打印设置，放进 MyApplication 供打印小票时使用。
 */
public class GetPrintSet {

    public static void getPrintParamSet() {
        HttpHelper.post(MyApplication.getmContext(), HttpAPI.HttpAPIOfficial.PRE_LOAD, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                ReportMessageBean bean = CommonFun.JsonToObj(responseString, ReportMessageBean.class);
                ReportMessageBean.DataBean.PrintSetBean set = bean == null || bean.getData() == null ? null : bean.getData().getPrintSet();
                if (set == null) {
                    return;
                }
                int times = (int) set.getPS_TipPrintTimes();
                MyApplication.SPXF_PRINT_TIMES = times;
                MyApplication.XSXF_PRINT_TIMES = times;
                MyApplication.KSXF_PRINT_TIMES = times;
                MyApplication.HYCZ_PRINT_TIMES = times;
                String printer = set.getPS_TipPrinterName() == null ? "" : set.getPS_TipPrinterName();
                MyApplication.mReTureOrder = printer;
                MyApplication.mGoodsOut = printer;
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }
}

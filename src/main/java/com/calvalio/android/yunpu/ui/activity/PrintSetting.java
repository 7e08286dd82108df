/*
 * Holds a shop's receipt printing settings, as read from the PRE_LOAD reply, and pushes the on/off
 * switch, the interval and several copy counts into static fields of MyApplication. load posts no
 * parameters and parses the reply through the nested Reply, Data and PrintSetting shape. When any
 * level is missing it falls back to an empty setting, then calls apply, and only after that hands
 * the setting to the listener. save only posts caller-built parameters to EDITPRINTSET and never
 * calls apply, so the static fields change only on a later load.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.utils.CommonFun;

/**
 * 店铺的小票打印设置（SetSwitch/PreLoad 的 PrintSet，保存到 PrintSet/EditPrintSet）：是否打印、
 * 打印机、打印间隔、纸宽和各类小票的打印份数。读到或保存后由 {@link #apply()} 写进 MyApplication，
 * 打印小票的界面读的就是这些值。
 */
public class PrintSetting {
    /** 1 开启打印。 */
    String PS_IsEnabled;
    String PS_PrinterName;
    /** 连续打印多份时的间隔（秒）。 */
    String PS_IntervalTime;
    String PS_PaperType;
    /** 各类小票的份数：会员开卡、会员充值、会员充次、计次消费、商品消费、快速消费、积分兑换、一键加油、交班、商品入库、商品出库。 */
    String PS_HYKK;
    String PS_HYCZ;
    String PS_HYCC;
    String PS_JCXF;
    String PS_SPXF;
    String PS_KSXF;
    String PS_JFDH;
    String PS_YJJY;
    String PS_JB;
    String PS_SPRK;
    String PS_SPCK;

    /**
     * Mirrors the reply JSON as data.PrintSet; a missing level leaves a null that load checks
     * before using it.
     */
    private static class Reply {
        Data data;
    }

    private static class Data {
        PrintSetting PrintSet;
    }

    public interface Listener {
        void onLoaded(PrintSetting setting);

        void onFailure(String msg);
    }

    /** 读打印设置；服务器还没有时是一份空设置（不打印，每类 1 份）。 */
    public static void load(Context context, final Listener listener) {
        HttpHelper.post(context, HttpAPI.API().PRE_LOAD, new RequestParams(), new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                Reply reply = CommonFun.JsonToObj(responseString, Reply.class);
                PrintSetting setting = reply == null || reply.data == null || reply.data.PrintSet == null
                        ? new PrintSetting() : reply.data.PrintSet;
                // Applied before the listener runs, so code reacting to onLoaded already sees the
                // new MyApplication values.
                setting.apply();
                listener.onLoaded(setting);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        });
    }

    public static void save(Context context, RequestParams params, CallBack callBack) {
        HttpHelper.post(context, HttpAPI.API().EDITPRINTSET, params, callBack);
    }

    public String getPS_PrinterName() {
        return PS_PrinterName == null ? "" : PS_PrinterName;
    }

    /** 份数：空或不是数字时为 1。 */
    static int times(String value) {
        try {
            // Whitespace is trimmed and negatives clamp to zero: " 2 " gives 2 and "-3" gives 0,
            // while null or "abc" throws, is caught and gives 1.
            return Math.max(0, Integer.parseInt(value.trim()));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    /** 写进 MyApplication 的打印开关、间隔和份数。 */
    void apply() {
        MyApplication.PRINT_IS_OPEN = "1".equals(PS_IsEnabled);
        int interval;
        try {
            // A null or non-numeric interval falls back to 0 here, unlike the copy counts, which
            // fall back to 1.
            interval = Integer.parseInt(PS_IntervalTime.trim());
        } catch (RuntimeException e) {
            interval = 0;
        }
        MyApplication.H_PS_INTERVALSTIME = interval;
        MyApplication.SPXF_PRINT_TIMES = times(PS_SPXF);
        MyApplication.KSXF_PRINT_TIMES = times(PS_KSXF);
        // 限时消费没有单独的份数，按商品消费的份数。
        MyApplication.XSXF_PRINT_TIMES = times(PS_SPXF);
        MyApplication.HYCZ_PRINT_TIMES = times(PS_HYCZ);
        MyApplication.JB_PRINT_TIMES = times(PS_JB);
    }
}

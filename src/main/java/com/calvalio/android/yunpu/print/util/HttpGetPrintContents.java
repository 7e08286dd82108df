package com.calvalio.android.yunpu.print.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.pt.LabelCommandPrint;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import devices.ReceiptPrinter;
import labelprinter.LabelPrinter;

/**
 * 打印小票：按单号向服务器取这张单的内容，排成小票，按份数打印，每份之间隔 intervalTime 秒。
 */
public class HttpGetPrintContents {
    private final Context mContext;
    private final int mIntervalTime;
    private final int mPrintTimes;
    private final String mGid;

    public HttpGetPrintContents(Context context, int intervalTime, int printTimes, String gid) {
        mContext = context;
        mIntervalTime = intervalTime;
        mPrintTimes = printTimes;
        mGid = gid;
    }

    /** 不按单号取内容的打印（标签）。 */
    public HttpGetPrintContents(Context context, int intervalTime, int printTimes) {
        this(context, intervalTime, printTimes, "");
    }

    /** 标签打印：按模板 template 把每件商品排成标签指令，发给蓝牙标签打印机。 */
    public void BQDY(List<GoodsCheckResponseByType.DataBean.DataListBean> goods, String template) {
        if (goods == null || goods.isEmpty()) {
            CustomToast.makeText(mContext, "没有要打印的商品", Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] commands = new LabelCommandPrint().mPrint(goods, template,
                mContext.getSharedPreferences("bluetooth_address", Context.MODE_PRIVATE));
        if (!LabelPrinter.send(commands)) {
            CustomToast.makeText(mContext, "标签打印机未连接", Toast.LENGTH_SHORT).show();
        }
    }

    /** 会员充值小票。 */
    public void HYCZ() {
        print("Print/HYCZ", "会员充值");
    }

    /** 商品消费小票，remark 印在末尾。 */
    public void SPXF(String remark) {
        print("Print/SPXF", "商品消费", remark);
    }

    /** 商品退货小票。 */
    public void SPTH() {
        print("Print/SPTH", "商品退货");
    }

    /** 限时消费小票。 */
    public void XSXF() {
        print("Print/XSXF", "限时消费");
    }

    private void print(String api, final String title) {
        print(api, title, "");
    }

    private void print(String api, final String title, final String remark) {
        RequestParams params = new RequestParams();
        params.put("GID", mGid);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                JsonElement data = JsonParser.parseString(responseString).getAsJsonObject().get("data");
                if (data == null || !data.isJsonObject()) {
                    CustomToast.makeText(mContext, "没有可打印的内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                printCopies(receipt(title, data.getAsJsonObject(), remark), mPrintTimes);
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        };
        HttpHelper.post(mContext, api, params, callBack);
    }

    /** 店名、标题，然后这张单的每一项。 */
    static List<String> receipt(String title, JsonObject order, String remark) {
        List<String> lines = new ArrayList<>();
        lines.add(MyApplication.SHOP_NAME);
        lines.add(title);
        for (Map.Entry<String, JsonElement> e : order.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                lines.add(e.getKey() + "：" + e.getValue().getAsString());
            }
        }
        if (remark != null && !remark.isEmpty()) {
            lines.add(remark);
        }
        return lines;
    }

    private void printCopies(final List<String> lines, final int copies) {
        if (copies <= 0) {
            return;
        }
        ReceiptPrinter.print(lines);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                printCopies(lines, copies - 1);
            }
        }, mIntervalTime * 1000L);
    }
}

/*
 * Builds and prints receipts. Each receipt method posts mGid to its Print endpoint and parses the
 * reply's data object into Order. receipt then turns the order into text lines, and printCopies
 * sends them to ReceiptPrinter mPrintTimes times, mIntervalTime seconds apart, on the main looper.
 * JB skips the server and prints the lines it is given. BQDY instead writes label commands to the
 * Bluetooth label printer.
 */
package com.calvalio.android.yunpu.print.util;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.pt.LabelCommandPrint;
import com.calvalio.android.yunpu.setting.bluetooth.activity.LabelBlueToothActivity;
import com.calvalio.android.yunpu.ui.activity.PayParamsSetActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import devices.ReceiptPrinter;

/**
 * 打印小票：按单号向服务器取这张单的内容，排成小票，按份数打印，每份之间隔 intervalTime 秒。
 */
public class HttpGetPrintContents {
    private final Context mContext;
    /**
     * This is the delay between copies in seconds; printCopies multiplies it by 1000 for
     * postDelayed.
     */
    private final int mIntervalTime;
    /**
     * This is the number of copies per job. A value of zero or less makes printCopies print
     * nothing, and BQDY's write loop also sends nothing.
     */
    private final int mPrintTimes;
    /**
     * The value is sent as the GID request parameter. The three-argument constructor sets it to
     * the empty string.
     */
    private final String mGid;

    public HttpGetPrintContents(Context context, int intervalTime, int printTimes, String gid) {
        mContext = context;
        mIntervalTime = intervalTime;
        mPrintTimes = printTimes;
        mGid = gid;
    }

    /** 不按单号取内容的打印（标签）。 */
    public HttpGetPrintContents(Context context, int intervalTime, int printTimes) {
        // If a receipt method is later called on this instance, the empty GID is still posted to
        // the server.
        this(context, intervalTime, printTimes, "");
    }

    /** 标签打印：按模板 template 把每件商品排成标签指令，按份数发给连着的蓝牙标签打印机。 */
    public void BQDY(List<GoodsCheckResponseByType.DataBean.DataListBean> goods, String template) {
        // A null or empty list stops here with a toast, before any commands are built.
        if (goods == null || goods.isEmpty()) {
            CustomToast.makeText(mContext, "没有要打印的商品", Toast.LENGTH_SHORT).show();
            return;
        }
        // The command bytes are built once, and the same array is written for every copy.
        byte[] commands = new LabelCommandPrint().mPrint(goods, template,
                mContext.getSharedPreferences("bluetooth_address", Context.MODE_PRIVATE));
        BluetoothSocket printer = LabelBlueToothActivity.getSocket();
        // A missing socket or a socket that is not connected ends the method with a toast; nothing
        // is written.
        if (printer == null || !printer.isConnected()) {
            CustomToast.makeText(mContext, "标签打印机未连接", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            OutputStream out = printer.getOutputStream();
            // The same bytes are written mPrintTimes times back to back. Unlike printCopies, there
            // is no pause between copies.
            for (int i = 0; i < mPrintTimes; i++) {
                out.write(commands);
            }
            out.flush();
        } catch (IOException e) {
            CustomToast.makeText(mContext, "标签打印失败", Toast.LENGTH_SHORT).show();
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

    /** 快速消费小票。 */
    public void KSXF() {
        print("Print/KSXF", "快速消费");
    }

    /** 限时消费小票。 */
    public void XSXF() {
        print("Print/XSXF", "限时消费");
    }

    /** 交班小票：店名、标题，再是交班界面排好的各行（本班各支付方式的合计）。 */
    public void JB(List<String> lines) {
        // The caller's lines follow the shop name and title unchanged. JB never calls the server,
        // so mGid plays no part here.
        List<String> receipt = new ArrayList<>();
        receipt.add(MyApplication.SHOP_NAME);
        receipt.add("交班");
        receipt.addAll(lines);
        printCopies(receipt, mPrintTimes);
    }

    private void print(String api, final String title) {
        print(api, title, "");
    }

    /**
     * title and remark are final so the anonymous CallBack can read them when the reply arrives.
     */
    private void print(String api, final String title, final String remark) {
        RequestParams params = new RequestParams();
        params.put("GID", mGid);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // The reply must be a JSON object at the top level, since getAsJsonObject throws
                // for anything else.
                JsonElement data = JsonParser.parseString(responseString).getAsJsonObject().get("data");
                // If data is missing, is a JSON null, or is not an object, a toast is shown and
                // nothing prints.
                if (data == null || !data.isJsonObject()) {
                    CustomToast.makeText(mContext, "没有可打印的内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Gson fills Order's fields by matching key names. Keys without a matching field
                // are ignored, and fields with no matching key stay null.
                printCopies(receipt(title, gson.fromJson(data, Order.class), remark), mPrintTimes);
            }

            @Override
            public void onFailure(String msg) {
                // The failure message from HttpHelper is shown to the user unchanged.
                CustomToast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        };
        HttpHelper.post(mContext, api, params, callBack);
    }

    /** 小票读的单据（消费单或充值单）：单号、时间、商品行、金额、支付方式和会员。 */
    static class Order {
        /**
         * Every field is a String, so amounts arrive as text and are formatted in receipt. A
         * consumption order fills the CO_ fields and a recharge fills the MR_ fields, and receipt
         * falls back from one set to the other.
         */
        String CO_OrderCode, CO_UpdateTime, CO_TotalPrice, CO_DisAmount, CO_Monetary, CO_SSMoney, CO_ZLMoney,
                CO_ConsumeWay, CO_WayCode, VIP_Name, VIP_Card;
        String MR_Order, MR_PrepaidTime, MR_Amount, MR_GivenAmount, VCH_Card;
        List<Line> ViewGoodsDetail;
    }

    /** 一行商品：名称、数量、单价、金额。 */
    static class Line {
        /**
         * Quantity and prices stay as text here. receipt formats PM_Number with
         * convertDoubleToString and both prices with stringToDecimal.
         */
        String PM_Name, PM_Number, PM_UnitPrice, DiscountPrice;
    }

    /** 店名、标题、单号、时间，每行商品，合计、优惠、应收、实收、找零，支付方式，会员，备注。 */
    static List<String> receipt(String title, Order order, String remark) {
        List<String> lines = new ArrayList<>();
        lines.add(MyApplication.SHOP_NAME);
        lines.add(title);
        // The order code and time prefer the CO_ value and fall back to the MR_ value only when
        // the CO_ value is null. An empty CO_ string is kept, and add then drops the line.
        add(lines, "单号：", order.CO_OrderCode == null ? order.MR_Order : order.CO_OrderCode);
        add(lines, "时间：", order.CO_UpdateTime == null ? order.MR_PrepaidTime : order.CO_UpdateTime);
        // The column header and item rows are printed only when there is at least one item.
        if (order.ViewGoodsDetail != null && !order.ViewGoodsDetail.isEmpty()) {
            lines.add("商品  数量  单价  金额");
            for (Line g : order.ViewGoodsDetail) {
                // Each item row joins name, quantity, unit price and DiscountPrice with two
                // spaces, without padding the columns.
                lines.add(g.PM_Name + "  " + Decima2KeeplUtil.convertDoubleToString(g.PM_Number) + "  "
                        + Decima2KeeplUtil.stringToDecimal(g.PM_UnitPrice) + "  " + Decima2KeeplUtil.stringToDecimal(g.DiscountPrice));
            }
        }
        // Each money line appears only when its field is present, so a recharge prints 充值 and 赠送
        // while a sale prints the CO_ totals.
        add(lines, "充值：", money(order.MR_Amount));
        add(lines, "赠送：", money(order.MR_GivenAmount));
        add(lines, "合计：", money(order.CO_Monetary));
        add(lines, "优惠：", money(order.CO_DisAmount));
        add(lines, "应收：", money(order.CO_TotalPrice));
        add(lines, "实收：", money(order.CO_SSMoney));
        add(lines, "找零：", money(order.CO_ZLMoney));
        String way = order.CO_ConsumeWay;
        // Every PAY_WAYS entry is checked. The last entry whose index 1 equals CO_WayCode supplies
        // its index 0 as the name; with no match, CO_ConsumeWay stays. Because equals is called on
        // w[1], a null CO_WayCode simply matches nothing.
        for (String[] w : PayParamsSetActivity.PAY_WAYS) {
            if (w[1].equals(order.CO_WayCode)) {
                way = w[0];
            }
        }
        add(lines, "支付方式：", way);
        // The card number comes from VIP_Card, or from VCH_Card when VIP_Card is null.
        String card = order.VIP_Card == null ? order.VCH_Card : order.VIP_Card;
        // The member line is dropped when VIP_Name is null. Otherwise the card is added in
        // full-width brackets unless it is null, empty or 00000. For example, name A with card 123
        // gives 会员：A（123）.
        add(lines, "会员：", order.VIP_Name == null ? null
                : order.VIP_Name + (card == null || card.isEmpty() || "00000".equals(card) ? "" : "（" + card + "）"));
        // A non-empty remark becomes the last line and has no label.
        if (remark != null && !remark.isEmpty()) {
            lines.add(remark);
        }
        return lines;
    }

    private static String money(String value) {
        // A null value passes through unchanged so that add can skip the line.
        return value == null ? null : Decima2KeeplUtil.stringToDecimal(value);
    }

    private static void add(List<String> lines, String label, String value) {
        // A null or empty value drops the whole line, label included.
        if (value != null && !value.isEmpty()) {
            lines.add(label + value);
        }
    }

    private void printCopies(final List<String> lines, final int copies) {
        // Each call prints once and schedules itself with copies minus one. For example, 3 copies
        // with a 2-second interval print at 0, 2 and 4 seconds; zero or negative prints nothing.
        if (copies <= 0) {
            return;
        }
        ReceiptPrinter.print(lines);
        // The Handler is bound to the main looper, so the second and later copies run on the main
        // thread, whichever thread made the first call.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                printCopies(lines, copies - 1);
            }
        }, mIntervalTime * 1000L);
    }
}

/*
 * Checks whether the chosen payment way can cover an amount, and lists which ways the checkout may
 * offer. It then saves an order through HttpHelper. NAMES is the shared table: check, offered and
 * consumeWay all read it by code. pay branches on the way. For a scan payment it asks SCAN_PAY
 * whether the payment went through and submits only if it did. For a balance payment it submits
 * the order and then deducts the balance. For every other way it just submits. PayResult.onPaid is
 * the single success exit, and every failure ends in a toast or dialog without calling it.
 */
package com.calvalio.android.yunpu.consume;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.consume.bean.SingleMemberBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.ui.activity.SwitchSettings;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.DoubleMathUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 收银结账：检查所选支付方式能不能付这笔钱，再把订单交给服务器。
 * 现金（XJZF）、会员余额（YEZF）和记账方式（微信、支付宝记账等，其他支付 QTZF 也是）的订单由本机算好金额后
 * 保存到服务器，余额支付同时扣会员余额；
 * 扫码支付（SMZF）走外部支付服务，只问支付状态，未支付时不保存订单。
 */
public class OrderPay {
    /**
     * These codes are sent as CO_WayCode and CO_PayCode and are matched against column 0 of NAMES
     * with equals, so a null code matches none of them.
     */
    public static final String CASH = "XJZF";
    public static final String BALANCE = "YEZF";
    public static final String SCAN = "SMZF";
    public static final String OTHER = "QTZF";
    /**
     * 各支付方式：代码、名称和支付参数里开它的开关（记录的筛选读的也是这些）。CASH、BALANCE、SCAN 以外的是记账方式，
     * 像现金那样记下应收，不多收，也不找外部服务。
     */
    private static final String[][] NAMES = {{CASH, "现金", "101"}, {BALANCE, "余额", "102"}, {"YLZF", "银联", "103"},
            {"WX_JZ", "微信", "105"}, {"ZFB_JZ", "支付宝", "106"}, {SCAN, "扫码", "111"}, {OTHER, "其他", "113"},
            {"MTJ_JZ", "美团券", "114"}, {"DZJ_JZ", "大众券", "115"}, {"DJJ_JZ", "代金券", "116"}};

    /** 保存订单、扣余额、问扫码支付状态的接口。 */
    public static final String SUBMIT_ORDER = "Consume/SubmitOrder";
    public static final String EDIT_BALANCE = "Member/EditBalance";
    public static final String SCAN_PAY = "Consume/ScanPay";

    /**
     * Called only after SUBMIT_ORDER succeeds, and for a balance payment only after EDIT_BALANCE
     * also succeeds; it is never called on any failure path.
     */
    public interface PayResult {
        /** 订单已保存；response 是服务器的回复。 */
        void onPaid(String response);
    }

    /**
     * 这笔钱能不能用这种方式付；能付时为 null，否则是要告诉收银员的话。
     *
     * @param received 现金支付时收到的钱
     */
    public static String check(String wayCode, double receivable, double received, SingleMemberBean.DataBean member) {
        // A negative amount is rejected before the way is even looked at. Zero passes, so a fully
        // discounted order can still be paid.
        if (receivable < 0) {
            return "应收金额不能小于0";
        }
        if (CASH.equals(wayCode)) {
            // For example, receivable 29 with received 20 gives "实收金额不足", while received 29 or
            // more passes.
            if (received < receivable) {
                return "实收金额不足";
            }
            return null;
        }
        if (BALANCE.equals(wayCode)) {
            // The walk-in test runs first, which guarantees member is non-null when its balance is
            // read on the next check.
            if (isWalkIn(member)) {
                return "散客不能使用余额支付";
            }
            if (member.getMA_AvailableBalance() < receivable) {
                return "会员余额不足";
            }
            return null;
        }
        // Any other known code, SCAN and OTHER included, needs no amount check here. A null code
        // (no way chosen) or an unknown code falls through to the "choose a way" prompt.
        for (String[] n : NAMES) {
            if (n[0].equals(wayCode)) {
                return null;
            }
        }
        return "请选择支付方式";
    }

    /**
     * 结账可选的支付方式（代码，按 NAMES 的顺序）：支付参数里开着的，余额只给会员；这位付款人能用的支付方式没有一个开着时
     * （还没有存过也是），现金、余额（会员）和扫码。
     */
    public static List<String> offered(List<ReportMessageBean.DataBean.GetSysSwitchListBean> switches, boolean member) {
        // First pass: is any way this payer may use switched on? Balance is ignored for
        // non-members, so a walk-in whose only enabled switch is balance counts as "nothing on"
        // and gets the fallback.
        boolean anyOn = false;
        for (String[] n : NAMES) {
            anyOn |= (member || !BALANCE.equals(n[0])) && SwitchSettings.isOn(switches, n[2]);
        }
        List<String> codes = new ArrayList<>();
        for (String[] n : NAMES) {
            // With no usable switch on, the fallback is cash, balance and scan. A walk-in
            // therefore ends up with cash and scan, because balance is dropped on the next line.
            // Results keep the NAMES order.
            boolean on = anyOn ? SwitchSettings.isOn(switches, n[2]) : CASH.equals(n[0]) || BALANCE.equals(n[0]) || SCAN.equals(n[0]);
            if (on && (member || !BALANCE.equals(n[0]))) {
                codes.add(n[0]);
            }
        }
        return codes;
    }

    /** 现金支付找零：实收减应收，保留两位。 */
    public static double change(double receivable, double received) {
        // Example: receivable 29, received 50 gives 21.00. A short payment would give a negative
        // value; check is what rules that out for cash.
        return DoubleMathUtil.round(received - receivable, 2);
    }

    /** 订单记下的支付方式（CO_ConsumeWay）：方式的名称和付的钱，如 “现金(29.00)”。 */
    public static String consumeWay(String wayCode, double amount) {
        // An unknown code keeps the code itself as the name, so consumeWay("ABC", 5) still builds
        // a label. Codes in NAMES are distinct, so the loop finds at most one match.
        String name = wayCode;
        for (String[] n : NAMES) {
            if (n[0].equals(wayCode)) {
                name = n[1];
            }
        }
        return name + "(" + Decima2KeeplUtil.twoDouble(amount) + ")";
    }

    /** 没有会员或卡号为 00000 的是散客。 */
    public static boolean isWalkIn(SingleMemberBean.DataBean member) {
        // Null is tested first, so getVCH_Card is never called on a missing member.
        return member == null || TextUtils.isEmpty(member.getVCH_Card()) || "00000".equals(member.getVCH_Card());
    }

    /**
     * 付款：order 是订单号为 orderCode 的订单的各字段，按 wayCode 付 amount。扫码支付没有付款时提示订单没有保存，
     * 出错时提示错误。
     */
    public static void pay(final Context context, String orderCode, final RequestParams order, String wayCode,
                           final double amount, final SingleMemberBean.DataBean member, final PayResult result) {
        // Only the order code and amount go to SCAN_PAY. The order fields in `order` are sent only
        // once the reply says it is paid.
        if (SCAN.equals(wayCode)) {
            RequestParams params = new RequestParams();
            params.put("CO_OrderCode", orderCode);
            params.put("PayMoney", amount);
            HttpHelper.post(context, SCAN_PAY, params, new CallBack() {
                @Override
                public void onSuccess(String responseString, Gson gson) {
                    ScanState state = gson.fromJson(responseString, ScanState.class);
                    // A reply that parses to null, or has no data, is treated as unpaid, the same
                    // as IsPay false.
                    if (state != null && state.data != null && state.data.IsPay) {
                        // Payer is null here, so a scan payment never touches a member balance.
                        submit(context, order, amount, null, result);
                    } else {
                        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("未支付")
                                .setContentText("扫码支付未完成，订单没有保存")
                                .setConfirmText("确定")
                                .show();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    CustomToast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }
        // Only a balance payment passes the member on; every other way submits with a null payer
        // and finishes after the save.
        submit(context, order, amount, BALANCE.equals(wayCode) ? member : null, result);
    }

    private static void submit(final Context context, RequestParams order, final double amount,
                               final SingleMemberBean.DataBean payer, final PayResult result) {
        HttpHelper.post(context, SUBMIT_ORDER, order, new CallBack() {
            @Override
            public void onSuccess(final String responseString, Gson gson) {
                // No payer means nothing to deduct, so the save reply completes the payment.
                if (payer == null) {
                    result.onPaid(responseString);
                    return;
                }
                // The new balance is worked out from the local member before the request, e.g.
                // 120.50 − 29 = 91.50. It is written back into that same member object only when
                // EDIT_BALANCE succeeds, so callers holding the object see the new balance.
                final double left = DoubleMathUtil.round(payer.getMA_AvailableBalance() - amount, 2);
                RequestParams params = new RequestParams();
                params.put("VCH_Card", payer.getVCH_Card());
                params.put("PayMoney", amount);
                HttpHelper.post(context, EDIT_BALANCE, params, new CallBack() {
                    @Override
                    public void onSuccess(String s, Gson g) {
                        payer.setMA_AvailableBalance(left);
                        // The order-save reply is passed on rather than the balance reply, so
                        // recordGid can read the saved order's GID from it.
                        result.onPaid(responseString);
                    }

                    @Override
                    public void onFailure(String msg) {
                        CustomToast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** 服务器保存好的订单的 GID（打小票时按它取单），取不到时为空串。 */
    public static String recordGid(String response) {
        try {
            // Expects a reply shaped like {"data":{"GID":…}}. A missing data object or GID key
            // gives "".
            com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("data");
            return data != null && data.has("GID") ? data.get("GID").getAsString() : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** 扫码支付的状态。 */
    static class ScanState {
        /**
         * Filled by Gson by field name from the SCAN_PAY reply; only data.IsPay decides whether
         * the order is saved.
         */
        Data data;

        static class Data {
            int PayState;
            boolean IsPay;
        }
    }
}

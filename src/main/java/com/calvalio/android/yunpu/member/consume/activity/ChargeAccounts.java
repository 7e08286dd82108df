package com.calvalio.android.yunpu.member.consume.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.gift.bean.ChargeListBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.CreateOrder;

import java.util.List;

/** 计次账户的查询和扣次，计次消费和计次账户两个界面共用。 */
final class ChargeAccounts {
    private ChargeAccounts() {
    }

    /** 按会员卡号查计次账户，放进 accounts（counts 每项置 0）并刷新列表。 */
    static void load(final Context context, String card, final List<ChargeListBean.DataBean> accounts,
                     final List<Double> counts, final BaseAdapter adapter) {
        RequestParams params = new RequestParams();
        params.put("Card", card);
        HttpHelper.post(context, HttpAPI.API().CHARGELIST, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                ChargeListBean bean = CommonFun.JsonToObj(responseString, ChargeListBean.class);
                if (bean != null && bean.getData() != null) {
                    accounts.clear();
                    counts.clear();
                    accounts.addAll(bean.getData());
                    for (int i = 0; i < accounts.size(); i++) {
                        counts.add(0d);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** 从一个计次账户扣 number 次，记一笔计次消费（计次消费记录读的单据：单号、会员、扣次明细）。 */
    static void consume(Context context, Intent member, ChargeListBean.DataBean account, double number, CallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("VIP_GID", member.getStringExtra("VIP_GID"));
        params.put("VIP_Card", member.getStringExtra("VCH_Card"));
        params.put("VIP_Name", member.getStringExtra("VIP_Name"));
        params.put("MCA_GID", account.getGID());
        params.put("WO_OrderCode", CreateOrder.createOrder("JC"));
        params.put("WO_TotalNum", number);
        params.put("WouldOrderDetail[0][SG_GID]", account.getSG_GID());
        params.put("WouldOrderDetail[0][SG_Name]", account.getSG_Name());
        params.put("WouldOrderDetail[0][SG_Price]", account.getSG_Price());
        params.put("WouldOrderDetail[0][SG_UnitPrice]", account.getSG_Price());
        params.put("WouldOrderDetail[0][WOD_UseNumber]", number);
        params.put("WouldOrderDetail[0][WOD_ResidueDegree]", account.getMCA_HowMany() - number);
        HttpHelper.post(context, "Recharge/TimesConsume", params, callBack);
    }
}

/*
 * Server lookup of a single member by card or by GID. Both lookups use callBack(), which parses
 * the reply with member(). That callback calls OnMember only when a member is present and shows a
 * toast otherwise. SingleMemberBean.DataBean is passed where the list-row type is expected, so the
 * result can be used anywhere list rows are. show() and isForever() then present that member on
 * whichever screen is open.
 */
package com.calvalio.android.yunpu.member.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.consume.bean.SingleMemberBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.manager.bean.AllMemberListBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

/**
 * 会员查找：按卡号（输入、扫码或 NFC 读到的）或 GID 向服务器查一个会员，查不到时提示。
 */
public final class MemberLookup {
    /**
     * Called only on a successful reply that contains a member.
     */
    public interface OnMember {
        void onMember(AllMemberListBean.DataBean.DataListBean member);
    }

    private MemberLookup() {
    }

    /** 按卡号精确查找。 */
    public static void byCard(Context context, String card, OnMember onMember) {
        byCard(context, card, callBack(context, onMember));
    }

    /** 按卡号精确查找，回复交给 callBack，{@link #member} 读出其中的会员。 */
    public static void byCard(Context context, String card, CallBack callBack) {
        RequestParams params = new RequestParams();
        // The card goes under both AccurateOfCard and VCH_Card, with isNeedVG set to 1.
        params.put("AccurateOfCard", card);
        params.put("VCH_Card", card);
        params.put("isNeedVG", 1);
        HttpHelper.post(context, HttpAPI.API().QUERY_SINGLE_MEMBER, params, callBack);
    }

    /** 查找回复里的会员；没有时为 null。 */
    public static SingleMemberBean.DataBean member(String responseString) {
        SingleMemberBean bean = CommonFun.JsonToObj(responseString, SingleMemberBean.class);
        // Null when the reply cannot be parsed or has no data, which callBack() treats as "not
        // found".
        return bean == null ? null : bean.getData();
    }

    public static void byGid(Context context, String gid, OnMember onMember) {
        RequestParams params = new RequestParams();
        params.put("GID", gid);
        HttpHelper.post(context, HttpAPI.API().QUERYSINGLEBYGID, params, callBack(context, onMember));
    }

    /** 会员资料填进界面上有的 tv_member_info_* 视图：姓名、卡号、手机、余额、积分、到期日和标签。 */
    public static void show(Activity activity, AllMemberListBean.DataBean.DataListBean member) {
        show(activity, R.id.tv_member_info_name, member.getVIP_Name());
        show(activity, R.id.tv_member_info_card, member.getVCH_Card());
        show(activity, R.id.tv_member_info_phone, member.getVIP_CellPhone());
        show(activity, R.id.tv_member_info_balance, Decima2KeeplUtil.stringToDecimal(member.getMA_AvailableBalance() + ""));
        show(activity, R.id.tv_member_info_integral, Decima2KeeplUtil.stringToDecimal(member.getMA_AvailableIntegral() + ""));
        // Shows "永久有效" instead of the stored date whenever isForever holds.
        show(activity, R.id.tv_member_info_overdue, isForever(member) ? "永久有效" : member.getVIP_Overdue());
        show(activity, R.id.tv_member_info_label, member.getVIP_Label());
    }

    private static void show(Activity activity, int id, String text) {
        TextView tv = (TextView) activity.findViewById(id);
        // Lets screens that lay out only some of the info views share this method.
        if (tv != null) {
            tv.setText(text);
        }
    }

    /** 标了永久有效或没有到期日的会员。 */
    public static boolean isForever(AllMemberListBean.DataBean.DataListBean member) {
        return member.getVIP_IsForver() == 1 || TextUtils.isEmpty(member.getVIP_Overdue());
    }

    private static CallBack callBack(final Context context, final OnMember onMember) {
        return new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                SingleMemberBean.DataBean member = member(responseString);
                // On "not found" OnMember is not called, so the caller keeps whatever member it
                // had.
                if (member == null) {
                    CustomToast.makeText(context, "没有找到该会员", Toast.LENGTH_SHORT).show();
                } else {
                    onMember.onMember(member);
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        };
    }
}

/*
 * Feeds an expandable list of recharge records. groups() returns the report's data list, and
 * children() gives each group one child, which is the same record again. The group row shows an
 * optional date header, the time of day, a pay icon, the amount and the member's name and card;
 * the child row shows the full detail plus print and cancel buttons. The pay-way text becomes an
 * icon and a display name by scanning WAYS in order. mDatas is the only data state: setParams
 * swaps it, and the caller must then call notifyDataSetChanged.
 */
package com.calvalio.android.yunpu.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.statistics.account.bean.RechargeMoneyReportBean;
import com.calvalio.android.yunpu.ui.adapter.GroupListAdapter;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;

import java.util.Collections;
import java.util.List;

/**
 * 充值记录报表的列表：一组是一笔充值（当天第一笔带日期头、会员、充值金额、支付方式图标），展开是它的明细，
 * 明细里的“打印”“撤单”交给 printClick / cancelClick，按钮的 tag 是这笔充值在列表里的位置。
 */
public class VipRechangeMoneyAdapter extends GroupListAdapter<RechargeMoneyReportBean.DataBean.DataListBean, RechargeMoneyReportBean.DataBean.DataListBean> {
    /** 支付方式名里的关键字、图标和显示名，先匹配的先用；都不匹配时为现金。 */
    private static final Object[][] WAYS = {
            {"微信", R.mipmap.sr_tj_wx, "微信记账"},
            {"扫码", R.mipmap.sr_tj_sm, "扫码支付"},
            {"银联", R.mipmap.sr_tj_yl, "银联支付"},
            {"余额", R.mipmap.ysl_yue_pay, "余额支付"},
            {"支付宝", R.mipmap.sr_tj_zfb, "支付宝记账"},
            {"其他", R.mipmap.sr_tj_qt, "其他支付"},
            {"美团", R.mipmap.sr_tj_mt, "美团券支付"},
            {"大众", R.mipmap.sr_tj_dz, "大众券支付"},
            {"代金", R.mipmap.sr_tj_dj, "代金券支付"},
    };

    private final Context context;
    /**
     * item() and children() read this on every call, so it must be non-null whenever the list asks
     * for views.
     */
    private RechargeMoneyReportBean.DataBean mDatas;
    private final cancelClick mCancelClick;
    private final printClick mPrintClick;

    public VipRechangeMoneyAdapter(RechargeMoneyReportBean.DataBean mDatas, Context context, cancelClick cancelClick, printClick printClick) {
        this.mDatas = mDatas;
        this.context = context;
        this.mCancelClick = cancelClick;
        this.mPrintClick = printClick;
    }

    /** 只换数据，之后要调 notifyDataSetChanged。 */
    public void setParams(RechargeMoneyReportBean.DataBean mDatas) {
        this.mDatas = mDatas;
    }

    /**
     * Both the group and the child view index by groupPosition, so a group and its single child
     * always show the same record.
     */
    private RechargeMoneyReportBean.DataBean.DataListBean item(int position) {
        return mDatas.getDataList().get(position);
    }

    @Override
    protected List<RechargeMoneyReportBean.DataBean.DataListBean> groups() {
        return mDatas == null ? null : mDatas.getDataList();
    }

    /** 一笔充值只有一行明细，就是它自己。 */
    @Override
    protected List<RechargeMoneyReportBean.DataBean.DataListBean> children(int groupPosition) {
        // The single-element list means every group expands to exactly one detail row.
        return Collections.singletonList(item(groupPosition));
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vipchangmoney_parent, null);
        }
        RechargeMoneyReportBean.DataBean.DataListBean bean = item(groupPosition);
        // text() turns a null time into "", so the length checks below never see null. For the
        // shape "yyyy-MM-dd HH:mm:ss", the first 10 characters are the day and split into three
        // parts: the year goes to tv_time_c, and month and day, with one leading zero dropped, go
        // to tv_time with 月 and 日. A day that does not split into three parts is shown as is.
        String time = text(bean.getMR_PrepaidTime());
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        String[] ymd = day.split("-");
        if (ymd.length == 3) {
            ((TextView) convertView.findViewById(R.id.tv_time_c)).setText(ymd[0]);
            ((TextView) convertView.findViewById(R.id.tv_time)).setText(noZero(ymd[1]) + "月" + noZero(ymd[2]) + "日");
        } else {
            ((TextView) convertView.findViewById(R.id.tv_time)).setText(day);
        }
        ((TextView) convertView.findViewById(R.id.tv_time_b)).setText(time.length() > 11 ? time.substring(11) : "");
        // 同一天的充值只在第一笔上显示日期头（列表按时间排好）。
        boolean header = groupPosition == 0 || !day.equals(prefix(item(groupPosition - 1).getMR_PrepaidTime()));
        // The header flag is stored on the record as well as applied to the view, because recycled
        // rows must be set explicitly each time.
        bean.setVisiable(header);
        convertView.findViewById(R.id.ly_time).setVisibility(header ? View.VISIBLE : View.GONE);
        ((ImageView) convertView.findViewById(R.id.iv_vip_photo)).setImageResource(payIcon(bean.getMR_Way()));
        ((TextView) convertView.findViewById(R.id.tv_rehange_count)).setText(Decima2KeeplUtil.stringToDecimal(bean.getMR_Amount() + ""));
        ((TextView) convertView.findViewById(R.id.parent_vip_name)).setText(text(bean.getVIP_Name()));
        ((TextView) convertView.findViewById(R.id.parent_vip_card)).setText(text(bean.getVCH_Card()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vipchangemoney_child, null);
        }
        // The child row reuses item(groupPosition); childPosition is ignored because there is only
        // one child.
        RechargeMoneyReportBean.DataBean.DataListBean bean = item(groupPosition);
        set(convertView, R.id.tv_order_code, text(bean.getMR_Order()));
        // 设备：2 安卓手机，4 IOS，其余为浏览器
        set(convertView, R.id.tv_device, bean.getMR_Device() == 2 ? "安卓手机" : bean.getMR_Device() == 4 ? "IOS" : "浏览器");
        set(convertView, R.id.tv_rechange_money, Decima2KeeplUtil.stringToDecimal(bean.getMR_Amount() + ""));
        set(convertView, R.id.tv_give_money, Decima2KeeplUtil.stringToDecimal(bean.getMR_GivenAmount() + ""));
        set(convertView, R.id.tv_get_integral, bean.getMR_Integral() + "");
        set(convertView, R.id.tv_money_after_inflate, Decima2KeeplUtil.stringToDecimal(bean.getMA_AvailableBalance() + ""));
        set(convertView, R.id.tv_pay_way, payName(bean.getMR_Way()));
        ((ImageView) convertView.findViewById(R.id.img_pay_way)).setImageResource(payIcon(bean.getMR_Way()));
        set(convertView, R.id.tv_operator, text(bean.getMR_Creator()));
        set(convertView, R.id.tv_shop_remakers, text(bean.getMR_Remark()));
        set(convertView, R.id.tv_vip_name, text(bean.getVIP_Name()));
        set(convertView, R.id.tv_vip_card, text(bean.getVCH_Card()));
        View print = convertView.findViewById(R.id.tv_print);
        View cancel = convertView.findViewById(R.id.tv_cancel_order);
        // Tags and listeners are reset on every bind because convertView may come from another
        // group. The tag is the boxed group position, so a callback can map the clicked view back
        // to its record.
        print.setTag(groupPosition);
        cancel.setTag(groupPosition);
        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrintClick.pClick(v);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelClick.cClick(v);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the expandable list deliver child clicks.
        return true;
    }


    /** 去掉月、日前面的 0，如 "03" 为 "3"。 */
    private static String noZero(String s) {
        // Only one zero is removed and a lone "0" stays: "03" gives "3", "10" stays "10", "0"
        // stays "0", "00" gives "0".
        return s.startsWith("0") && s.length() > 1 ? s.substring(1) : s;
    }

    private static void set(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * This applies the same 10-character cut as the day in getGroupView, so the previous record's
     * day compares like with like.
     */
    private static String prefix(String time) {
        time = text(time);
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    /** 几种方式合付（名里有逗号）时为合付图标。 */
    static int payIcon(String way) {
        // A null way becomes "" and falls through to the cash icon.
        way = text(way);
        // The comma test comes before the keyword scan, so a combined payment such as "余额,微信" gets
        // the combined icon, not the icon of the first keyword.
        if (way.contains(",")) {
            return R.mipmap.ysl_unio_pay;
        }
        // The first row of WAYS whose keyword occurs anywhere in the text wins, so the table order
        // decides overlaps.
        for (Object[] w : WAYS) {
            if (way.contains((String) w[0])) {
                return (Integer) w[1];
            }
        }
        return R.mipmap.sr_tj_xj;
    }

    /** 合付时显示原来的名字。 */
    static String payName(String way) {
        way = text(way);
        // A combined payment shows the raw text. Otherwise the display name comes from the first
        // matching row of WAYS, and "现金支付" is used when nothing matches, including null.
        if (way.contains(",")) {
            return way;
        }
        for (Object[] w : WAYS) {
            if (way.contains((String) w[0])) {
                return (String) w[2];
            }
        }
        return "现金支付";
    }

    public interface printClick {
        void pClick(View v);
    }

    public interface cancelClick {
        void cClick(View v);
    }
}

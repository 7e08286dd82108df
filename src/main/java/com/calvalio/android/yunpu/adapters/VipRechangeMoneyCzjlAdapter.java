/*
 * Shows recharge records in an expandable list, with one group row and one child row for each
 * entry of the bean's data list, both read from the same record. The group row shows the date,
 * time, pay-way icon, amount, member name and card. Its date header appears only when the row's
 * date differs from the row above, and that decision is written back onto the record. The child
 * row repeats the record in detail and passes print and cancel taps to callbacks. Each of those
 * buttons is tagged with its group position so the callback can look up the record.
 */
package com.calvalio.android.yunpu.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.statistics.order.bean.VIPOrderRecordCzjlBean;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.yslutils.LogUtils;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

public class VipRechangeMoneyCzjlAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * Single bean whose getData() list backs every group and child. Positions index straight into
     * that list, and setParams swaps the whole bean.
     */
    private VIPOrderRecordCzjlBean mDatas;
    /**
     * Callbacks are set only by the four-argument constructor; the two-argument constructor leaves
     * both of them null.
     */
    private printClick mprintClick;
    private cancelClick mCancelClick;

    /**
     * Use this constructor when the child rows' print and cancel buttons must respond, since only
     * this one stores the click callbacks.
     */
    public VipRechangeMoneyCzjlAdapter(VIPOrderRecordCzjlBean mData, Context context, printClick mprintClick, cancelClick mCancelClick) {
        this.mDatas = mData;
        this.context = context;
        this.mprintClick = mprintClick;
        this.mCancelClick = mCancelClick;
    }

    /**
     * Stores only the data and context; mprintClick and mCancelClick stay null.
     */
    public VipRechangeMoneyCzjlAdapter(VIPOrderRecordCzjlBean mData, Context context) {
        this.mDatas = mData;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // A null bean gives an empty list, but a non-null bean must return a non-null list from
        // getData().
        return mDatas == null ? 0 : mDatas.getData().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each record has exactly one detail row, so any group reports 1 child once data is set,
        // whatever the position.
        return mDatas == null ? 0 : 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.getData().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child is the same record object as its group, because the detail row only re-renders
        // that record's fields.
        return mDatas.getData().get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false: the same id can point
        // to a different record after the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the layout's root layout parameters are not applied
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vipchangmoney_parent, null);
        }
        RelativeLayout ly_time = (RelativeLayout) convertView.findViewById(R.id.ly_time);
        TextView itemOrderParentId1 = (TextView) convertView.findViewById(R.id.tv_time);
        TextView itemOrderParentId4 = (TextView) convertView.findViewById(R.id.tv_time_b);
        TextView itemOrderParentId5 = (TextView) convertView.findViewById(R.id.tv_time_c);
        ImageView itemOrderParentId2 = (ImageView) convertView.findViewById(R.id.iv_vip_photo);
        TextView itemOrderParentId3 = (TextView) convertView.findViewById(R.id.tv_rehange_count);
        TextView parentVipName = (TextView) convertView.findViewById(R.id.parent_vip_name);
        TextView parentVipCard = (TextView) convertView.findViewById(R.id.parent_vip_card);
        String mR_PrepaidTime1 = mDatas.getData().get(groupPosition).getMR_PrepaidTime();
        // These three fields are cleared first because convertView may be a recycled row;
        // otherwise a record with an empty time would keep the previous row's date and time.
        itemOrderParentId1.setText("");
        itemOrderParentId4.setText("");
        itemOrderParentId5.setText("");

        // Expects a yyyy-MM-dd HH:mm:ss style string. A non-empty value needs at least 11
        // characters, because the date is taken from indexes 0 to 9 and the time from index 11 on,
        // skipping the separator at index 10.
        if (!TextUtils.isEmpty(mR_PrepaidTime1)){
            String A= mR_PrepaidTime1.substring(0,10);
            String B = mR_PrepaidTime1.substring(11,mR_PrepaidTime1.length());
            if(!TextUtils.isEmpty(A)){
                // With three dash-separated parts, the year goes to the third field, and month and
                // day lose one leading zero before being joined with the month and day characters.
                // For example, month "03" and day "07" give "3月7日". Any other shape shows the raw
                // 10-character date.
                String[] split = A.split("-");
                if(split.length==3){
                    String s = split[0];
                    String s1 = split[1];
                    String s2 = split[2];
                    itemOrderParentId5.setText(s);
                    String s3;
                    if(s1.startsWith("0")&&s1.length()>1){
                        s3=s1.substring(1,s1.length());
                    }else{
                        s3=s1;
                    }
                    String s4;
                    if(s2.startsWith("0")&&s2.length()>1){
                        s4=s2.substring(1,s2.length());
                    }else {
                        s4=s2;
                    }
                    itemOrderParentId1.setText(s3+"月"+s4+"日");
                }else{
                    itemOrderParentId1.setText(A);
                }
            }
            if (null!=B){
                itemOrderParentId4.setText(B);
            }
        }





        // The checks run in order and the first match wins. A comma, meaning a combined payment,
        // is tested before any keyword, so a mixed pay way gets the combined icon even if it
        // contains a keyword. Anything unmatched falls to the last icon. MR_Way must be non-null
        // here.
        if (mDatas.getData().get(groupPosition).getMR_Way().contains(",")) {
            itemOrderParentId2.setImageResource(R.mipmap.ysl_unio_pay);
        } else if (mDatas.getData().get(groupPosition).getMR_Way().contains("微信")) {
            itemOrderParentId2.setImageResource(R.mipmap.sr_tj_wx);
        } else if (mDatas.getData().get(groupPosition).getMR_Way().contains("扫码")) {
            itemOrderParentId2.setImageResource(R.mipmap.sr_tj_sm);
        } else if (mDatas.getData().get(groupPosition).getMR_Way().contains("银联")) {
            itemOrderParentId2.setImageResource(R.mipmap.sr_tj_yl);
        } else if (mDatas.getData().get(groupPosition).getMR_Way().contains("余额")) {
            itemOrderParentId2.setImageResource(R.mipmap.ysl_yue_pay);
        } else if (mDatas.getData().get(groupPosition).getMR_Way().contains("支付宝")) {
            itemOrderParentId2.setImageResource(R.mipmap.sr_tj_zfb);
        } else if (mDatas.getData().get(groupPosition).getMR_Way().contains("其他")) {
            itemOrderParentId2.setImageResource(R.mipmap.sr_tj_qt);
        } else if (mDatas.getData().get(groupPosition).getMR_Way().contains("美团")) {
            itemOrderParentId2.setImageResource(R.mipmap.sr_tj_mt);
        } else if (mDatas.getData().get(groupPosition).getMR_Way().contains("大众")) {
            itemOrderParentId2.setImageResource(R.mipmap.sr_tj_dz);
        } else if (mDatas.getData().get(groupPosition).getMR_Way().contains("代金")) {
            itemOrderParentId2.setImageResource(R.mipmap.sr_tj_dj);
        } else {
            itemOrderParentId2.setImageResource(R.mipmap.sr_tj_xj);
        }

        // The numeric amount is concatenated with an empty string to make a String, then formatted
        // by Decima2KeeplUtil before display.
        itemOrderParentId3.setText(Decima2KeeplUtil.stringToDecimal(mDatas.getData().get(groupPosition).getMR_Amount() + ""));
        parentVipName.setText(mDatas.getData().get(groupPosition).getVIP_Name());
        // When the card number contains the member's phone, it is passed through YSLUtils.setCell
        // before display. Otherwise it is shown as is, and a null card becomes an empty string.
        if (mDatas.getData().get(groupPosition).getVCH_Card() != null && mDatas.getData().get(groupPosition).getVIP_Phone() != null) {
            if (mDatas.getData().get(groupPosition).getVCH_Card().contains(mDatas.getData().get(groupPosition).getVIP_Phone())) {
                parentVipCard.setText(YSLUtils.setCell(mDatas.getData().get(groupPosition).getVCH_Card()));
            } else {
                parentVipCard.setText(mDatas.getData().get(groupPosition).getVCH_Card() != null ? mDatas.getData().get(groupPosition).getVCH_Card() : "");
            }
        } else {
            parentVipCard.setText(mDatas.getData().get(groupPosition).getVCH_Card() != null ? mDatas.getData().get(groupPosition).getVCH_Card() : "");
        }


        // The first row always shows its date header. Every later row shows one only when
        // isVisiliable finds a date change from the row above, so same-day records form a run
        // under one header. The result is also stored on the record through setVisiable on each
        // bind.
        if(groupPosition==0){
            ly_time.setVisibility(View.VISIBLE);
            mDatas.getData().get(groupPosition).setVisiable(true);
        }else{
            if(isVisiliable(mDatas,groupPosition)){
                mDatas.getData().get(groupPosition).setVisiable(true);
                ly_time.setVisibility(View.VISIBLE);
            }else {
                ly_time.setVisibility(View.GONE);
                mDatas.getData().get(groupPosition).setVisiable(false);
            }
        }
        return convertView;
    }

    /**
     * Returns true when this record's date part (the first 10 characters of MR_PrepaidTime)
     * differs from the previous record's. Same-day records therefore share one date header only
     * when they sit next to each other in the list. A null or empty time counts as a date of its
     * own, a non-empty one must be at least 10 characters long, and is must be at least 1; group 0
     * never reaches here.
     */
    private boolean isVisiliable(VIPOrderRecordCzjlBean mDatas, int is) {
        String mR_PrepaidTime = mDatas.getData().get(is).getMR_PrepaidTime();
        String mR_PrepaidTime2 = mDatas.getData().get(is - 1).getMR_PrepaidTime();
        if (TextUtils.isEmpty(mR_PrepaidTime) || TextUtils.isEmpty(mR_PrepaidTime2)) {
            return TextUtils.isEmpty(mR_PrepaidTime) != TextUtils.isEmpty(mR_PrepaidTime2);
        }
        String substring = mR_PrepaidTime.substring(0, 10);
        String substring2 = mR_PrepaidTime2.substring(0, 10);
        if (substring.equals(substring2)) {
            return false;
        } else {
            return true;
        }

    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vipchangemoney_child, null);
        }
        // A new holder is built on every bind and is not kept as the view's tag, so every view
        // lookup below runs each time.
        ChildViewHolder mChildViewHolder = new ChildViewHolder();
        // The group and child positions are stored on the row under two separate resource-id keys,
        // so each can be read back from the view later.
        convertView.setTag(R.id.parent, groupPosition);
        convertView.setTag(R.layout.item_vipchangemoney_child, childPosition);
        mChildViewHolder.mOrderCode = (TextView) convertView.findViewById(R.id.tv_order_code);
        mChildViewHolder.mDevice = (TextView) convertView.findViewById(R.id.tv_device);
        mChildViewHolder.mGiveMoney = (TextView) convertView.findViewById(R.id.tv_give_money);
        mChildViewHolder.mGetIntegral = (TextView) convertView.findViewById(R.id.tv_get_integral);
        mChildViewHolder.mMoneyAfterInflate = (TextView) convertView.findViewById(R.id.tv_money_after_inflate);
        mChildViewHolder.mTvPayWway = (TextView) convertView.findViewById(R.id.tv_pay_way);
        mChildViewHolder.mOperator = (TextView) convertView.findViewById(R.id.tv_operator);
        mChildViewHolder.mShopRemakes = (TextView) convertView.findViewById(R.id.tv_shop_remakers);
        mChildViewHolder.mImgPayWay = (ImageView) convertView.findViewById(R.id.img_pay_way);
        mChildViewHolder.mVipName = (TextView) convertView.findViewById(R.id.tv_vip_name);
        mChildViewHolder.mVipCard = (TextView) convertView.findViewById(R.id.tv_vip_card);
        mChildViewHolder.mRechangemoney = (TextView) convertView.findViewById(R.id.tv_rechange_money);
        mChildViewHolder.mprint = (TextView) convertView.findViewById(R.id.tv_print);
        mChildViewHolder.mCancel = (TextView) convertView.findViewById(R.id.tv_cancel_order);
        mChildViewHolder.v_vv =  convertView.findViewById(R.id.v_vv);
        mChildViewHolder.ll_bom = (LinearLayout) convertView.findViewById(R.id.ll_bom);

        // The divider and bottom bar are hidden on every bind, which also resets any state left on
        // a recycled row.
        mChildViewHolder.v_vv.setVisibility(View.GONE);
        mChildViewHolder.ll_bom.setVisibility(View.GONE);

        // Logs the pay way of the record being shown.
        LogUtils.Le(mDatas.getData().get(groupPosition).getMR_Way() + "--LLLL");
        // 设备：2：安卓手机，4：ios手机，其余显示为浏览器
        if (mDatas.getData().get(groupPosition).getMR_Device() == 2) {
            mChildViewHolder.mDevice.setText("安卓手机");
        } else if (mDatas.getData().get(groupPosition).getMR_Device() == 4) {
            mChildViewHolder.mDevice.setText("IOS");
        } else {
            mChildViewHolder.mDevice.setText("浏览器");
        }
        // Same ordered keyword matching as the group row, so the two icons always agree. A
        // combined pay way shows its raw MR_Way text, while every other branch shows a fixed label
        // for the matched keyword.
        if (mDatas.getData().get(groupPosition).getMR_Way().contains(",")) {
            mChildViewHolder.mImgPayWay.setImageResource(R.mipmap.ysl_unio_pay);
            mChildViewHolder.mTvPayWway.setText(mDatas.getData().get(groupPosition).getMR_Way());
        } else if (mDatas.getData().get(groupPosition).getMR_Way().contains("微信")) {
            mChildViewHolder.mImgPayWay.setImageResource(R.mipmap.sr_tj_wx);
            mChildViewHolder.mTvPayWway.setText("微信记账");
        } else if (mDatas.getData().get(groupPosition).getMR_Way().contains("扫码")) {
            mChildViewHolder.mImgPayWay.setImageResource(R.mipmap.sr_tj_sm);
            mChildViewHolder.mTvPayWway.setText("扫码支付");
        } else if (mDatas.getData().get(groupPosition).getMR_Way().contains("银联")) {
            mChildViewHolder.mImgPayWay.setImageResource(R.mipmap.sr_tj_yl);
            mChildViewHolder.mTvPayWway.setText("银联支付");
        } else if (mDatas.getData().get(groupPosition).getMR_Way().contains("余额")) {
            mChildViewHolder.mImgPayWay.setImageResource(R.mipmap.ysl_yue_pay);
            mChildViewHolder.mTvPayWway.setText("余额支付");
        } else if (mDatas.getData().get(groupPosition).getMR_Way().contains("支付宝")) {
            mChildViewHolder.mImgPayWay.setImageResource(R.mipmap.sr_tj_zfb);
            mChildViewHolder.mTvPayWway.setText("支付宝记账");
        } else if (mDatas.getData().get(groupPosition).getMR_Way().contains("其他")) {
            mChildViewHolder.mImgPayWay.setImageResource(R.mipmap.sr_tj_qt);
            mChildViewHolder.mTvPayWway.setText("其他支付");
        } else if (mDatas.getData().get(groupPosition).getMR_Way().contains("美团")) {
            mChildViewHolder.mImgPayWay.setImageResource(R.mipmap.sr_tj_mt);
            mChildViewHolder.mTvPayWway.setText("美团券支付");
        } else if (mDatas.getData().get(groupPosition).getMR_Way().contains("大众")) {
            mChildViewHolder.mImgPayWay.setImageResource(R.mipmap.sr_tj_dz);
            mChildViewHolder.mTvPayWway.setText("大众券支付");
        } else if (mDatas.getData().get(groupPosition).getMR_Way().contains("代金")) {
            mChildViewHolder.mImgPayWay.setImageResource(R.mipmap.sr_tj_dj);
            mChildViewHolder.mTvPayWway.setText("代金券支付");
        } else {
            mChildViewHolder.mImgPayWay.setImageResource(R.mipmap.sr_tj_xj);
            mChildViewHolder.mTvPayWway.setText("现金支付");
        }
        mChildViewHolder.mOrderCode.setText(mDatas.getData().get(groupPosition).getMR_Order() == null ? "" : mDatas.getData().get(groupPosition).getMR_Order());
        mChildViewHolder.mShopRemakes.setText(mDatas.getData().get(groupPosition).getMR_Remark() == null ? "" : mDatas.getData().get(groupPosition).getMR_Remark());
        // Given amount and available balance are each formatted by calling stringToDecimal twice
        // on the number's string form.
        mChildViewHolder.mGiveMoney.setText(Decima2KeeplUtil.stringToDecimal(Decima2KeeplUtil.stringToDecimal(mDatas.getData().get(groupPosition).getMR_GivenAmount() + "")));
        mChildViewHolder.mGetIntegral.setText(mDatas.getData().get(groupPosition).getMR_Integral() + "");
        mChildViewHolder.mMoneyAfterInflate.setText(Decima2KeeplUtil.stringToDecimal(Decima2KeeplUtil.stringToDecimal(mDatas.getData().get(groupPosition).getMA_AvailableBalance() + "")));
        mChildViewHolder.mVipName.setText(mDatas.getData().get(groupPosition).getVIP_Name());
        // Card display follows the same rule as the group row: it goes through YSLUtils.setCell
        // when the card contains the phone, and is shown unchanged otherwise.
        if (mDatas.getData().get(groupPosition).getVCH_Card() != null && mDatas.getData().get(groupPosition).getVIP_Phone() != null) {
            if (mDatas.getData().get(groupPosition).getVCH_Card().contains(mDatas.getData().get(groupPosition).getVIP_Phone())) {
                mChildViewHolder.mVipCard.setText(YSLUtils.setCell(mDatas.getData().get(groupPosition).getVCH_Card()));
            } else {
                mChildViewHolder.mVipCard.setText(mDatas.getData().get(groupPosition).getVCH_Card() == null ? "" : mDatas.getData().get(groupPosition).getVCH_Card());
            }
        } else {
            mChildViewHolder.mVipCard.setText(mDatas.getData().get(groupPosition).getVCH_Card() == null ? "" : mDatas.getData().get(groupPosition).getVCH_Card());
        }

        mChildViewHolder.mRechangemoney.setText(Decima2KeeplUtil.stringToDecimal(mDatas.getData().get(groupPosition).getMR_Amount() + ""));
        mChildViewHolder.mOperator.setText(mDatas.getData().get(groupPosition).getMR_Creator() != null ? mDatas.getData().get(groupPosition).getMR_Creator() : "");
        // Forwards the tapped view to the print callback. The callback has to read the view's tag
        // to learn which record was tapped.
        mChildViewHolder.mprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mprintClick.pClick(v);
            }
        });
        // Forwards the tapped view to the cancel callback in the same way. A new listener replaces
        // any old one on recycled rows.
        mChildViewHolder.mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCancelClick.cClick(v);
            }
        });
        // The tag is set after the listeners but before any tap can arrive. Because it is
        // rewritten on each bind, a recycled button always carries the current group position.
        mChildViewHolder.mprint.setTag(groupPosition);
        mChildViewHolder.mCancel.setTag(groupPosition);
        return convertView;
    }


    /**
     * Print callback. The view passed in is the tapped print button, whose tag is an Integer group
     * position into the adapter's data list.
     */
    public interface printClick {
        void pClick(View v);
    }

    /**
     * Cancel callback, with the same contract as printClick: the view's tag is the group position
     * of the record to act on.
     */
    public interface cancelClick {
        void cClick(View v);
    }


    /**
     * Groups the child row's views for the duration of one getChildView call. ll_bom and v_vv are
     * only ever hidden, and the rest are filled from the record.
     */
    public class ChildViewHolder {

        LinearLayout ll_bom;
        View v_vv;
        TextView mOrderCode;
        TextView mDevice;
        TextView mGiveMoney;
        TextView mGetIntegral;
        TextView mMoneyAfterInflate;
        TextView mTvPayWway;
        TextView mOperator;
        TextView mShopRemakes;
        ImageView mImgPayWay;
        TextView mVipName;
        TextView mVipCard;
        TextView mRechangemoney;
        TextView mprint;
        TextView mCancel;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report themselves as selectable, so the list will deliver child click events
        // for them.
        return true;
    }

    /**
     * Replaces the backing bean without notifying the list. The caller has to trigger a refresh
     * for rows to be rebound, and any setVisiable flags on the new records are set again as rows
     * are drawn.
     */
    public void setParams(VIPOrderRecordCzjlBean mReportBean) {
        mDatas = mReportBean;
    }
}

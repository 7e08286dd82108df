/*
 * Prices cart lines and order-level offers: special prices, percentage promotions, alternating
 * full-price and discounted units, member prices, member-group and item discounts, loyalty points,
 * coupon totals and spend-threshold promotions. The three static dealDiscount overloads derive a
 * line's unit price P, discount factor D and subtotal M from the item bean and an optional member,
 * then write them back onto the bean. dealIntegral then reads that stored subtotal to set the
 * line's points, so it belongs after dealDiscount. filterCoupon copies a member's coupons into
 * YHQBean entries that calculateCoupon sums into whole-order and item-range savings, while
 * dealActive runs a promotion through its threshold, time span and date rules and returns the
 * filled bean or null. The instance method caculateDiscount keeps its parsed activity window and
 * discount rates in fields shared with its private helpers.
 */
package com.calvalio.android.yunpu.utils;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.calvalio.android.yunpu.consume.bean.YHQBean;
import com.calvalio.android.yunpu.consume.jsonbean.DiscountTypeBean;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.member.consume.bean.SingleVip;
import com.calvalio.android.yunpu.member.manager.bean.AllMemberListBean;
import com.calvalio.android.yunpu.member.manager.bean.MemberInfoBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 活动和优惠券计算工具类
 */

public class DiscountCaculateUtils {
    //商品判断 最低折扣与特价哪个大
    private double zuidiPercent;
    /**
     * Copied from PM_SpecialOfferValue at the start of each caculateDiscount call; like
     * zuidiPercent, which comes from PM_MinDisCountValue, it is passed to compareTandD only when
     * it lies strictly between 0 and 1.
     */
    private double tejiaPercent;
    /**
     * Holds the factor chosen by compareTandD for the current item; it is reassigned right before
     * each read, so a value from an earlier call is never used.
     */
    private double percent;
    // 特价促销活动 截取活动时间
    private String startDate;
    /**
     * These four fields change only when getDateForString or getTimeForString receives a usable
     * string, so after an item with no window they still hold the window of the last item that had
     * one; caculateDiscount reads them only after checking that the bean's own string is
     * non-empty.
     */
    private String endDate;
    private String startTime;
    private String endTime;

    /**
     * 计算折扣 商品详情
     *
     * @param bean
     * @return 商品总钱
     */
    public double caculateDiscount(GoodsCheckResponseByType.DataBean.DataListBean bean) {
        // Works through nested gates: the date window, then the time window, then whether an
        // activity type is set, then whether a fixed special price (PM_SpecialOfferMoney above -1)
        // or a rate (PM_SpecialOfferValue strictly between 0 and 1) applies. Each branch adds the
        // line's amount to total and sets EachMoney and ZHMoney on the bean; the returned total is
        // also stored as ZHMoney at the end.
        zuidiPercent = bean.getPM_MinDisCountValue();
        tejiaPercent = bean.getPM_SpecialOfferValue();
        double total = 0.00;
        // eachmoney starts from the bean's current EachMoney, which this method overwrites, so a
        // second call on the same bean starts from the previous result; oldMoney always starts
        // from PM_UnitPrice. With EachMoney 8, unit price 10 and Num 3 they are 24 and 30.
        double eachmoney = DoubleMathUtil.mul(bean.getEachMoney(), bean.getNum());
        double oldMoney = DoubleMathUtil.mul(bean.getPM_UnitPrice(), bean.getNum());
        // Parsing has to run before the checks below, which hand startDate, endDate, startTime and
        // endTime to DateTimeUtil.
        getDateForString(bean.getPM_ActiveDate());
        getTimeForString(bean.getPM_ActiveTime());
        // A null or empty PM_ActiveDate means the activity has no date limit; otherwise
        // DateTimeUtil.belongDate must accept the parsed start and end for any discount to apply.
        if (bean.getPM_ActiveDate() == null || bean.getPM_ActiveDate().equals("") || DateTimeUtil.belongDate(startDate, endDate)) {
            // The strings "", "," and "0" all mean no time limit, matching the values
            // getTimeForString skips.
            if (bean.getPM_ActiveTime() == null || bean.getPM_ActiveTime().equals("") || bean.getPM_ActiveTime().equals(",")
                    || bean.getPM_ActiveTime().equals("0") || DateTimeUtil.belongTime(startTime, endTime)) {
                if (bean.getPM_ActiveType() != null) {
                    // A PM_SpecialOfferMoney above -1 means a fixed special price is set, so -1
                    // marks no special price and 0 is a valid free price.
                    if (bean.getPM_SpecialOfferMoney() > -1) {
                        // Type "10" sells every unit at the special price: special 6 and Num 3
                        // give 18.
                        if (bean.getPM_ActiveType() != null && bean.getPM_ActiveType().equals("10")) {
                            total += DoubleMathUtil.mul(bean.getPM_SpecialOfferMoney(), bean.getNum());
                            bean.setEachMoney(bean.getPM_SpecialOfferMoney());
                            bean.setZHMoney(bean.getPM_SpecialOfferMoney() * bean.getNum());
                        }
                        if (bean.getPM_ActiveType() != null && bean.getPM_ActiveType().equals("20")) {
                            // Type "20" alternates by unit index: even indexes pay PM_UnitPrice
                            // and odd ones the special price, so unit price 10, special 6 and Num
                            // 3 give 10 + 6 + 10 = 26. EachMoney and ZHMoney written inside the
                            // loop reflect only the last unit, and ZHMoney is replaced by total at
                            // the end.
                            for (int i = 0; i < bean.getNum(); i++) {
                                if (i % 2 == 0) {
                                    total += DoubleMathUtil.mul(bean.getPM_UnitPrice(), 1);
                                    bean.setEachMoney(bean.getPM_UnitPrice());
                                    bean.setZHMoney(bean.getPM_UnitPrice() * bean.getNum());
                                } else {
                                    total += DoubleMathUtil.mul(bean.getPM_SpecialOfferMoney(), 1);
                                    bean.setEachMoney(bean.getPM_SpecialOfferMoney());
                                    bean.setZHMoney(bean.getPM_SpecialOfferMoney() * bean.getNum());
                                }
                            }
                        }

                    } else {
                        // Without a special price, a rate strictly between 0 and 1 is combined
                        // with the minimum-discount rate by compareTandD: minimum 0.8 and special
                        // 0.7 give a factor of 0.8.
                        if (tejiaPercent < 1 && tejiaPercent > 0) {
                            percent = compareTandD(zuidiPercent, tejiaPercent);
                            if (percent == 0) {
                                total += DoubleMathUtil.mul(oldMoney, 1);
                                bean.setEachMoney(bean.getPM_UnitPrice());
                                bean.setZHMoney(bean.getPM_UnitPrice() * bean.getNum());
                            } else {
                                // Type "11" applies the factor to every unit: unit price 10, Num 2
                                // and factor 0.8 give 16.
                                if (bean.getPM_ActiveType() != null && bean.getPM_ActiveType().equals("11")) {
                                    total += DoubleMathUtil.mul(oldMoney, percent);
                                    bean.setEachMoney(bean.getPM_UnitPrice() * percent);
                                    bean.setZHMoney(bean.getPM_UnitPrice() * percent * bean.getNum());
                                }
                                if (bean.getPM_ActiveType() != null && bean.getPM_ActiveType().equals("21")) {
                                    // Type "21" mirrors type "20" with a rate instead of a price:
                                    // even indexes pay full and odd ones pay PM_UnitPrice times
                                    // the factor, so unit price 10, factor 0.5 and Num 3 give 10 +
                                    // 5 + 10 = 25.
                                    for (int i = 0; i < bean.getNum(); i++) {
                                        if (i % 2 == 0) {
                                            total += DoubleMathUtil.mul(bean.getPM_UnitPrice(), 1);
                                            bean.setEachMoney(bean.getPM_UnitPrice());
                                            bean.setZHMoney(bean.getPM_UnitPrice() * 1);
                                        } else {
                                            total += DoubleMathUtil.mul(bean.getPM_UnitPrice(), percent);
                                            bean.setEachMoney(bean.getPM_UnitPrice() * percent);
                                            bean.setZHMoney(bean.getPM_UnitPrice() * percent * 1);
                                        }
                                    }
                                }
                            }
                        } else {
                            // A rate outside the open range 0 to 1, such as 0 or 1, means no
                            // percentage discount, so the line is charged its current EachMoney
                            // times Num.
                            total += DoubleMathUtil.mul(eachmoney, 1);
                            bean.setEachMoney(bean.getPM_UnitPrice());
                            bean.setZHMoney(bean.getPM_UnitPrice() * bean.getNum());
                        }
                    }
                } else {
                    // With no activity type, the special price or rate applies to all units alike,
                    // with no alternating units.
                    if (bean.getPM_SpecialOfferMoney() > -1) {
                        total += DoubleMathUtil.mul(bean.getPM_SpecialOfferMoney(), bean.getNum());
                        bean.setEachMoney(bean.getPM_SpecialOfferMoney());
                        bean.setZHMoney(bean.getPM_SpecialOfferMoney() * bean.getNum());
                    } else {
                        if (tejiaPercent < 1 && tejiaPercent > 0) {
                            percent = compareTandD(zuidiPercent, tejiaPercent);
                            if (percent == 0) {
                                total += DoubleMathUtil.mul(oldMoney, 1);
                                bean.setEachMoney(bean.getPM_UnitPrice());
                                bean.setZHMoney(bean.getPM_UnitPrice() * bean.getNum());
                            } else {
                                total += DoubleMathUtil.mul(oldMoney, percent);
                                bean.setEachMoney(bean.getPM_UnitPrice() * percent);
                                bean.setZHMoney(bean.getPM_UnitPrice() * percent * bean.getNum());
                            }
                        } else {
                            total += DoubleMathUtil.mul(eachmoney, 1);
                            bean.setEachMoney(bean.getEachMoney());
                            bean.setZHMoney(bean.getEachMoney() * bean.getNum());
                        }
                    }
                }
            } else {
                // Outside the time-of-day window the line keeps its current EachMoney for every
                // unit.
                total += DoubleMathUtil.mul(eachmoney, 1);
                bean.setEachMoney(bean.getEachMoney());
                bean.setZHMoney(bean.getEachMoney() * bean.getNum());
            }
        } else {
            // Outside the date window there is likewise no discount: current EachMoney times Num.
            total += DoubleMathUtil.mul(eachmoney, 1);
            bean.setEachMoney(bean.getEachMoney());
            bean.setZHMoney(bean.getEachMoney() * bean.getNum());
        }
        // Overrides any ZHMoney set in the branches, so the stored subtotal always equals the
        // returned total.
        bean.setZHMoney(total);
        return total;
    }

    /**
     * 折扣力度 对于最底和特价 折扣百分比 0的话默认原价  都是1的话是原价
     *
     * @param zuidi
     * @param tejia
     * @return
     */
    private double compareTandD(double zuidi, double tejia) {
        // A rate of 1 means no discount and becomes 0, so it counts as unset; if only one rate is
        // nonzero it is returned, and if both are the larger one wins, which is the weaker
        // discount. Minimum 0.8 and special 0.7 give 0.8, minimum 1 and special 0.7 give 0.7, and
        // both 1 give 0, which caculateDiscount reads as full price.
        if (zuidi == 1) {
            zuidi = 0;
        }
        if (tejia == 1) {
            tejia = 0;
        }

        if (zuidi == 0) {
            return tejia;
        } else {
            if (tejia == 0) {
                return zuidi;
            } else {
                return tejia >= zuidi ? tejia : zuidi;
            }
        }

    }

    /**
     * 活动时间 处理 "2017-10-19,2017-10-21"
     *
     * @param date
     */
    private void getDateForString(String date) {
        // Null, empty and "," leave startDate and endDate as they were.
        if (date == null || date.equals("") || date.equals(",")) {

        } else {
            // "start,end"; a single date is both the first and the last day.
            String[] split = date.split(",");
            startDate = split[0];
            endDate = split[split.length - 1];
        }
    }

    /**
     * "11:05,14:00" 0表示无
     *
     * @param date
     */
    private void getTimeForString(String date) {
        // Null, empty, "," and "0" leave startTime and endTime as they were; "11:05,14:00" gives
        // start 11:05 and end 14:00, and a lone "11:05" is both.
        if (date == null || date.equals("") || date.equals(",") || date.equals("0")) {

        } else {
            String[] split = date.split(",");
            startTime = split[0];
            endTime = split[split.length - 1];
        }
    }

    /**
     * 根据商品的活动、促销以及会员信息计算商品单价、折扣和小计
     *
     * @param bean
     * @param memberBean 散客可传null
     */
    public static void dealDiscount(GoodsCheckResponseByType.DataBean.DataListBean bean,
                                    AllMemberListBean.DataBean.DataListBean memberBean) {
        // Starts from the original price with no discount: P and M are PM_OriginPrice and D is 0
        // for a gift or 1 otherwise. One of three branches then sets them: a fixed special price,
        // a percentage promotion, or, failing both, a member price, a member-group discount, the
        // item's own discount or none. The results go back onto the bean, so nothing is returned.
        double D = bean.isGive() ? 0 : 1;//赠品折扣为0，否则为1
        double D1 = bean.getPM_OriginPrice();//原价
        double P = D1;//单价
        double M = D1;//总价
        // A quantity of 0 or below is priced as 1, so totals are never multiplied by zero units.
        double Num = Math.max(1, bean.getNum());//购买数量
        // The card number "00000" on either card field marks a walk-in buyer, who from here on is
        // handled exactly like a null member.
        if (memberBean != null &&
                (TextUtils.equals("00000", memberBean.getVCH_Card()) || TextUtils.equals("00000", memberBean.getVIP_Card()))) {//表示散客
            memberBean = null;
        }
        // Without an activity id these defaults stay: both windows start at the current moment and
        // end ten seconds later.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar today = Calendar.getInstance();
        String date_start = sdf.format(today.getTime());//活动开始日期
        Calendar dateEnd = Calendar.getInstance();
        dateEnd.add(Calendar.SECOND, 10);
        String date_end = sdf.format(dateEnd.getTime());//活动结束日期
        String time_start = sdf.format(today.getTime());//活动开始时间
        Calendar timeEnd = Calendar.getInstance();
        timeEnd.add(Calendar.SECOND, 10);
        String time_end = sdf.format(timeEnd.getTime());//活动结束时间

        // Only lines with an LA_GID take their windows from the bean's activity date and time.
        if (!TextUtils.isEmpty(bean.getLA_GID())) {//有活动的进行下面活动分区处理--单个商品累计购买活动特殊处理
            //活动日期处理
            if (!TextUtils.isEmpty(bean.getPM_ActiveDate())) {//有活动日期
                String[] date_ac = bean.getPM_ActiveDate().split(",");
                // PM_ActiveDate "start,end" becomes start at 00:00:00 through end at 23:59:59; a
                // single date gives that whole day.
                date_start = date_ac[0] + " 00:00:00";
                date_end = date_ac[date_ac.length - 1] + " 23:59:59";
            }
            //时间处理
            if (TextUtils.isEmpty(bean.getPM_ActiveTime())) {//当天全天
                // The bean itself is changed, so the all-day default stays on it after this call.
                bean.setPM_ActiveTime("00:00,23:59");
            }
            if (!TextUtils.isEmpty(bean.getPM_ActiveTime())) {//有活动时间
                // Today's date with the start time and with the end time: "09:00,18:00" gives
                // "<today> 09:00:00" to "<today> 18:00:59".
                String[] time_ac = bean.getPM_ActiveTime().split(",");
                time_start = String.format("%s %s%s", DateTimeUtil.getNowDate(), time_ac[0], ":00");
                time_end = String.format("%s %s%s", DateTimeUtil.getNowDate(), time_ac[time_ac.length - 1], ":59");
            }
        }

        // isMember says whether the activity applies to this buyer: PM_EmployLimit 0 admits
        // everyone, 1 only a member and 2 only a walk-in or null member; any other value admits
        // nobody.
        boolean isMember = bean.getPM_EmployLimit() == 0
                || (memberBean != null && bean.getPM_EmployLimit() == 1)
                || (memberBean == null && bean.getPM_EmployLimit() == 2);//活动适用对象是否满足
        // The special-price branch needs PM_IsDiscount 1 and a special price above -1; an empty
        // PM_ActiveDate skips both window checks, so even the time window is not tested then.
        if (bean.getPM_IsDiscount() == 1
                && bean.getPM_SpecialOfferMoney() > -1
                && (TextUtils.isEmpty(bean.getPM_ActiveDate())
                || (DateTimeUtil.belongDateNew(date_start, date_end) && DateTimeUtil.belongDateNew(time_start, time_end)))) {//活动
            if (isMember) {//有特价优惠
                P = bean.getPM_SpecialOfferMoney();
                // D is the special price as a share of the original: 8 against 10 gives 0.8; a
                // zero original price gives 1 to avoid dividing by zero.
                D = (D1 == 0 ? 1 : P / D1);//折扣
            }
            // When the activity does not apply to this buyer, P is still the original price, so M
            // is the original price times Num.
            M = DoubleMathUtil.round(DoubleMathUtil.mul(P, Num), 2);//合计
            if (TextUtils.equals(bean.getPM_ActiveType(), "20")//单品累计购买
                    && bean.getPM_IsService() == 0d) {
                if (isMember) {//特价优惠累计重新赋值
                    D = (D1 == 0 ? 1 : bean.getPM_SpecialOfferMoney() / D1);//折扣
                    // Charges half the units at full price and half at the special rate, with the
                    // odd unit at full price; Num is a double, so Num / 2 keeps its half. With
                    // original 10, special 6 and Num 3, D goes from 0.6 to (1.5 + 0.5 + 1.0 * 0.6)
                    // / 3 = 2.6 / 3, about 0.867; with Num 4 it is (2 + 2 * 0.6) / 4 = 0.8.
                    D = Num % 2 == 0 ? (Num / 2 + Num / 2 * D) / Num
                            : (Num / 2 + 0.5 + (Num / 2 - 0.5) * D) / Num;
                    // The averaged D is applied to PM_UnitPrice rather than the original price:
                    // unit price 10, Num 4 and D 0.8 give M 32, two units at 10 and two at 6.
                    P = bean.getPM_UnitPrice();
                }
                M = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(P, Num), D), 2);//合计
            }
        } else if (bean.getPM_IsDiscount() == 1 && bean.getPM_SpecialOfferValue() > 0 && bean.getPM_SpecialOfferValue() < 1
                && DateTimeUtil.belongDateNew(date_start, date_end) && DateTimeUtil.belongDateNew(time_start, time_end)) {//促销
            // The promotion branch always tests both windows, unlike the special-price branch; P
            // becomes the original price times the rate, rounded to two places.
            if (isMember) {
                D = bean.getPM_SpecialOfferValue();
                P = DoubleMathUtil.round(DoubleMathUtil.mul(D1, D), 2);
            }
            // Uses the original price, so for a buyer outside PM_EmployLimit D keeps its starting
            // value and M is the full price, or 0 for a gift.
            M = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(D1, Num), D), 2);
            if (TextUtils.equals(bean.getPM_ActiveType(), "21")//买折累计购买
                    && bean.getPM_IsService() == 0d) {
                if (isMember) {
                    P = bean.getPM_UnitPrice();
                    // Same alternating average as the special-price case: rate 0.5 and Num 3 give
                    // (1.5 + 0.5 + 1.0 * 0.5) / 3, about 0.833, so original price 10 yields M 25.
                    D = Num % 2 == 0 ? (Num / 2 + D * Num / 2) / Num
                            : (Num / 2 + 0.5 + (Num / 2 - 0.5) * D) / Num;
                }
                M = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(D1, Num), D), 2);//合计
            }
        } else {
            // A positive member price wins over group and item discounts for a real member; a
            // PM_MemPrice that is not a number makes Double.parseDouble throw
            // NumberFormatException.
            if (memberBean != null && !TextUtils.isEmpty(bean.getPM_MemPrice())
                    && Double.compare(Double.parseDouble(bean.getPM_MemPrice()), 0f) > 0) {
                double memberF = Double.parseDouble(bean.getPM_MemPrice());//会员价
                D = (D1 == 0 ? 1 : memberF / D1);//折扣
                P = memberF;
                M = DoubleMathUtil.round(DoubleMathUtil.mul(memberF, Num), 2);
            } else if (bean.getPM_IsDiscount() == 1 && memberBean != null
                    && memberBean.getVG_IsDiscount() == 1) {//允许享受折扣
                // The loop does not stop at a match, so the last group whose PT_GID equals the
                // item's PT_ID sets D, as PD_Discount over 100 (85 gives 0.85); with no match D
                // keeps its starting value of 0 or 1.
                List<AllMemberListBean.DataBean.DataListBean.VGInfo> vgInfo = memberBean.getVGInfo();
                if (vgInfo != null && !vgInfo.isEmpty()) {
                    for (AllMemberListBean.DataBean.DataListBean.VGInfo vipgp : vgInfo) {
                        if (TextUtils.equals(vipgp.getPT_GID(), bean.getPT_ID())) {//如果该商品在该会员折扣商品分区中
                            D = Decima2KeeplUtil.div(vipgp.getPD_Discount(), 100, 10);
                        }
                    }
                }
                // Unlike the item-discount branch below, this one also lowers the unit price P.
                P = DoubleMathUtil.round(DoubleMathUtil.mul(D1, D), 2);//会员分组折扣价
                M = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(D1, Num), D), 2);//会员分组折扣小计价
            } else if (bean.getPM_IsDiscount() == 1) {
                // The item's PD_Discount is on a scale of ten: 8 gives 0.8, and 0 or 10 both mean
                // full price. Original 20 and Num 2 at 8 give M 32, while P stays at the original
                // price.
                D = Decima2KeeplUtil.div(bean.getPD_Discount(), 10, 10);
                if (bean.getPD_Discount() == 0 || bean.getPD_Discount() == 10) {
                    D = 1;
                }
                M = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(D1, Num), D), 2);//会员折扣小计
            } else {
                // With no discount of any kind a gift line totals 0 and any other line the
                // original price times Num.
                D = bean.isGive() ? 0 : 1;//赠品折扣为0，否则为1
                M = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(D1, Num), D), 2);
            }
        }

        // PM_UnitPrice and PD_Discount are both read above and overwritten here, so calling again
        // on the same bean starts from the previous call's results.
        bean.setPM_UnitPrice(P);
        // Stored back on the ten scale: D 0.85 becomes 8.5.
        bean.setPD_Discount(D * 10);//折扣率
        bean.setTotalMoney(M);
        bean.setEachMoney(P);
        bean.setZHMoney(M);
    }

    /**
     * Same pricing rules as the list-member overload, but the activity window spans from the first
     * date of PM_ActiveDate to the second.
     * The time window too: from the first date at the start time to the second date at the end time.
     */
    public static void dealDiscount(GoodsCheckResponseByType.DataBean.DataListBean bean,
                                    MemberInfoBean.DataBean memberBean) {
        // Mirrors the list-member overload step for step; every member field it reads (the two
        // card numbers, VG_IsDiscount and VGInfo) comes from MemberInfoBean instead.
        double D = bean.isGive() ? 0 : 1;//赠品折扣为0，否则为1
        double D1 = bean.getPM_OriginPrice();//原价
        double P = D1;//单价
        double M = D1;//总价
        double Num = Math.max(1, bean.getNum());//购买数量
        if (memberBean != null &&
                (TextUtils.equals("00000", memberBean.getVCH_Card()) || TextUtils.equals("00000", memberBean.getVIP_Card()))) {//表示散客
            memberBean = null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar today = Calendar.getInstance();
        String date_start = sdf.format(today.getTime());//活动开始日期
        Calendar dateEnd = Calendar.getInstance();
        dateEnd.add(Calendar.SECOND, 10);
        String date_end = sdf.format(dateEnd.getTime());//活动结束日期
        String time_start = sdf.format(today.getTime());//活动开始时间
        Calendar timeEnd = Calendar.getInstance();
        timeEnd.add(Calendar.SECOND, 10);
        String time_end = sdf.format(timeEnd.getTime());//活动结束时间
        String[] date_ac = new String[2];

        if (!TextUtils.isEmpty(bean.getLA_GID())) {//有活动的进行下面活动分区处理--单个商品累计购买活动特殊处理
            //活动日期处理
            if (!TextUtils.isEmpty(bean.getPM_ActiveDate())) {//有活动日期
                // A single date is both the first and the last day.
                date_ac = bean.getPM_ActiveDate().split(",");
                date_start = date_ac[0] + " 00:00:00";
                date_end = date_ac[date_ac.length - 1] + " 23:59:59";
            }
            //时间处理
            if (TextUtils.isEmpty(bean.getPM_ActiveTime())) {//当天全天
                bean.setPM_ActiveTime("00:00,23:59");
            }
            if (!TextUtils.isEmpty(bean.getPM_ActiveTime())) {//有活动时间
                String[] time_ac = bean.getPM_ActiveTime().split(",");
                // Today's date with the start time and with the end time, as in the list-member overload.
                time_start = String.format("%s %s%s", DateTimeUtil.getNowDate(), time_ac[0], ":00");
                time_end = String.format("%s %s%s", DateTimeUtil.getNowDate(), time_ac[time_ac.length - 1], ":59");
            }
        }

        // Same applicability rule: PM_EmployLimit 0 admits everyone, 1 only a member and 2 only a
        // walk-in.
        boolean isMember = bean.getPM_EmployLimit() == 0
                || (memberBean != null && bean.getPM_EmployLimit() == 1)
                || (memberBean == null && bean.getPM_EmployLimit() == 2);//活动适用对象是否满足
        // As in the list-member overload, an empty PM_ActiveDate skips both window checks for the
        // special price.
        if (bean.getPM_IsDiscount() == 1
                && bean.getPM_SpecialOfferMoney() > -1
                && (TextUtils.isEmpty(bean.getPM_ActiveDate())
                || (DateTimeUtil.belongDateNew(date_start, date_end) && DateTimeUtil.belongDateNew(time_start, time_end)))) {//活动
            if (isMember) {//有特价优惠
                P = bean.getPM_SpecialOfferMoney();
                D = (D1 == 0 ? 1 : P / D1);//折扣
            }
            M = DoubleMathUtil.round(DoubleMathUtil.mul(P, Num), 2);//合计
            if (TextUtils.equals(bean.getPM_ActiveType(), "20")//单品累计购买
                    && bean.getPM_IsService() == 0d) {
                if (isMember) {//特价优惠累计重新赋值
                    D = (D1 == 0 ? 1 : bean.getPM_SpecialOfferMoney() / D1);//折扣
                    // Alternating average as before: Num 4 at rate 0.6 gives (2 + 2 * 0.6) / 4 =
                    // 0.8.
                    D = Num % 2 == 0 ? (Num / 2 + Num / 2 * D) / Num
                            : (Num / 2 + 0.5 + (Num / 2 - 0.5) * D) / Num;
                    P = bean.getPM_UnitPrice();
                }
                M = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(P, Num), D), 2);//合计
            }
        } else if (bean.getPM_IsDiscount() == 1 && bean.getPM_SpecialOfferValue() > 0 && bean.getPM_SpecialOfferValue() < 1
                && DateTimeUtil.belongDateNew(date_start, date_end) && DateTimeUtil.belongDateNew(time_start, time_end)) {//促销
            if (isMember) {
                D = bean.getPM_SpecialOfferValue();
                P = DoubleMathUtil.round(DoubleMathUtil.mul(D1, D), 2);
            }
            M = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(D1, Num), D), 2);
            if (TextUtils.equals(bean.getPM_ActiveType(), "21")//买折累计购买
                    && bean.getPM_IsService() == 0d) {
                if (isMember) {
                    P = bean.getPM_UnitPrice();
                    D = Num % 2 == 0 ? (Num / 2 + D * Num / 2) / Num
                            : (Num / 2 + 0.5 + (Num / 2 - 0.5) * D) / Num;
                }
                M = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(D1, Num), D), 2);//合计
            }
        } else {
            // Member price first, then group discount, then item discount, then none, in the same
            // order as the list-member overload.
            if (memberBean != null && !TextUtils.isEmpty(bean.getPM_MemPrice())
                    && Double.compare(Double.parseDouble(bean.getPM_MemPrice()), 0f) > 0) {
                double memberF = Double.parseDouble(bean.getPM_MemPrice());//会员价
                D = (D1 == 0 ? 1 : memberF / D1);//折扣
                P = memberF;
                M = DoubleMathUtil.round(DoubleMathUtil.mul(memberF, Num), 2);
            } else if (bean.getPM_IsDiscount() == 1 && memberBean != null
                    && memberBean.getVG_IsDiscount() == 1) {//允许享受折扣
                List<AllMemberListBean.DataBean.DataListBean.VGInfo> vgInfo = memberBean.getVGInfo();
                if (vgInfo != null && !vgInfo.isEmpty()) {
                    for (AllMemberListBean.DataBean.DataListBean.VGInfo vipgp : vgInfo) {
                        // The last matching group wins here too, since the loop does not break.
                        if (TextUtils.equals(vipgp.getPT_GID(), bean.getPT_ID())) {//如果该商品在该会员折扣商品分区中
                            D = Decima2KeeplUtil.div(vipgp.getPD_Discount(), 100, 10);
                        }
                    }
                }
                P = DoubleMathUtil.round(DoubleMathUtil.mul(D1, D), 2);//会员分组折扣价
                M = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(D1, Num), D), 2);//会员分组折扣小计价
            } else if (bean.getPM_IsDiscount() == 1) {
                D = Decima2KeeplUtil.div(bean.getPD_Discount(), 10, 10);
                if (bean.getPD_Discount() == 0 || bean.getPD_Discount() == 10) {
                    D = 1;
                }
                M = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(D1, Num), D), 2);//会员折扣小计
            } else {
                D = bean.isGive() ? 0 : 1;//赠品折扣为0，否则为1
                M = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(D1, Num), D), 2);
            }
        }
        // Writes back the same five fields, so repeated calls again read the previous PM_UnitPrice
        // and PD_Discount.
        bean.setPM_UnitPrice(P);
        bean.setPD_Discount(D * 10);//折扣率
        bean.setTotalMoney(M);
        bean.setEachMoney(P);
        bean.setZHMoney(M);
    }

    /**
     * Same pricing as the other overloads for a SingleVip member, whose group list holds
     * VGInfoBean entries.
     */
    public static void dealDiscount(GoodsCheckResponseByType.DataBean.DataListBean bean,
                                    SingleVip.DataBean memberBean) {
        double D = bean.isGive() ? 0 : 1;//赠品折扣为0，否则为1
        double D1 = bean.getPM_OriginPrice();//原价
        double P = D1;//单价
        double M = D1;//总价
        double Num = Math.max(1, bean.getNum());//购买数量
        // Only VCH_Card is compared with "00000" here; VIP_Card is not consulted.
        if (memberBean != null &&
                TextUtils.equals("00000", memberBean.getVCH_Card())) {//表示散客
            memberBean = null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar today = Calendar.getInstance();
        String date_start = sdf.format(today.getTime());//活动开始日期
        Calendar dateEnd = Calendar.getInstance();
        dateEnd.add(Calendar.SECOND, 10);
        String date_end = sdf.format(dateEnd.getTime());//活动结束日期
        String time_start = sdf.format(today.getTime());//活动开始时间
        Calendar timeEnd = Calendar.getInstance();
        timeEnd.add(Calendar.SECOND, 10);
        String time_end = sdf.format(timeEnd.getTime());//活动结束时间

        if (!TextUtils.isEmpty(bean.getLA_GID())) {//有活动的进行下面活动分区处理--单个商品累计购买活动特殊处理
            //活动日期处理
            if (!TextUtils.isEmpty(bean.getPM_ActiveDate())) {//有活动日期
                String[] date_ac = bean.getPM_ActiveDate().split(",");
                date_start = date_ac[0] + " 00:00:00";
                date_end = date_ac[date_ac.length - 1] + " 23:59:59";
            }
            //时间处理
            if (TextUtils.isEmpty(bean.getPM_ActiveTime())) {//当天全天
                // Filling an empty time first means the split below, which has no emptiness check
                // of its own, always reads a filled value.
                bean.setPM_ActiveTime("00:00,23:59");
            }
            // Today's date with the start time and with the end time, as in the list-member overload.
            String[] time_ac = bean.getPM_ActiveTime().split(",");
            time_start = String.format("%s %s%s", DateTimeUtil.getNowDate(), time_ac[0], ":00");
            time_end = String.format("%s %s%s", DateTimeUtil.getNowDate(), time_ac[time_ac.length - 1], ":59");


        }

        // Same applicability rule: 0 everyone, 1 only a member, 2 only a walk-in.
        boolean isMember = bean.getPM_EmployLimit() == 0
                || (memberBean != null && bean.getPM_EmployLimit() == 1)
                || (memberBean == null && bean.getPM_EmployLimit() == 2);//活动适用对象是否满足
        // An empty PM_ActiveDate again skips both window checks for the special price.
        if (bean.getPM_IsDiscount() == 1
                && bean.getPM_SpecialOfferMoney() > -1
                && (TextUtils.isEmpty(bean.getPM_ActiveDate())
                || (DateTimeUtil.belongDateNew(date_start, date_end) && DateTimeUtil.belongDateNew(time_start, time_end)))) {//活动
            if (isMember) {//有特价优惠
                P = bean.getPM_SpecialOfferMoney();
                D = (D1 == 0 ? 1 : P / D1);//折扣
            }
            M = DoubleMathUtil.round(DoubleMathUtil.mul(P, Num), 2);//合计
            if (TextUtils.equals(bean.getPM_ActiveType(), "20")//单品累计购买
                    && bean.getPM_IsService() == 0d) {
                if (isMember) {//特价优惠累计重新赋值
                    D = (D1 == 0 ? 1 : bean.getPM_SpecialOfferMoney() / D1);//折扣
                    // Alternating average: Num 3 at rate 0.6 gives 2.6 / 3, about 0.867.
                    D = Num % 2 == 0 ? (Num / 2 + Num / 2 * D) / Num
                            : (Num / 2 + 0.5 + (Num / 2 - 0.5) * D) / Num;
                    P = bean.getPM_UnitPrice();
                }
                M = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(P, Num), D), 2);//合计
            }
        } else if (bean.getPM_IsDiscount() == 1 && bean.getPM_SpecialOfferValue() > 0 && bean.getPM_SpecialOfferValue() < 1
                && DateTimeUtil.belongDateNew(date_start, date_end) && DateTimeUtil.belongDateNew(time_start, time_end)) {//促销
            if (isMember) {
                D = bean.getPM_SpecialOfferValue();
                P = DoubleMathUtil.round(DoubleMathUtil.mul(D1, D), 2);
            }
            M = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(D1, Num), D), 2);
            if (TextUtils.equals(bean.getPM_ActiveType(), "21")//买折累计购买
                    && bean.getPM_IsService() == 0d) {
                if (isMember) {
                    P = bean.getPM_UnitPrice();
                    D = Num % 2 == 0 ? (Num / 2 + D * Num / 2) / Num
                            : (Num / 2 + 0.5 + (Num / 2 - 0.5) * D) / Num;
                }
                M = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(D1, Num), D), 2);//合计
            }
        } else {
            // A positive member price still comes first for a real member.
            if (memberBean != null && !TextUtils.isEmpty(bean.getPM_MemPrice())
                    && Double.compare(Double.parseDouble(bean.getPM_MemPrice()), 0f) > 0) {
                double memberF = Double.parseDouble(bean.getPM_MemPrice());//会员价
                D = (D1 == 0 ? 1 : memberF / D1);//折扣
                P = memberF;
                M = DoubleMathUtil.round(DoubleMathUtil.mul(memberF, Num), 2);
            } else if (bean.getPM_IsDiscount() == 1 && memberBean != null
                    && memberBean.getVG_IsDiscount() == 1) {//允许享受折扣
                List<SingleVip.DataBean.VGInfoBean> vgInfo = memberBean.getVGInfo();
                if (vgInfo != null && !vgInfo.isEmpty()) {
                    // Last matching group wins, as in the other overloads.
                    for (SingleVip.DataBean.VGInfoBean vipgp : vgInfo) {
                        if (TextUtils.equals(vipgp.getPT_GID(), bean.getPT_ID())) {//如果该商品在该会员折扣商品分区中
                            D = Decima2KeeplUtil.div(vipgp.getPD_Discount(), 100, 10);
                        }
                    }
                }
                P = DoubleMathUtil.round(DoubleMathUtil.mul(D1, D), 2);//会员分组折扣价
                M = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(D1, Num), D), 2);//会员分组折扣小计价
            } else if (bean.getPM_IsDiscount() == 1) {
                D = Decima2KeeplUtil.div(bean.getPD_Discount(), 10, 10);
                if (bean.getPD_Discount() == 0 || bean.getPD_Discount() == 10) {
                    D = 1;
                }
                M = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(D1, Num), D), 2);//会员折扣小计
            } else {
                D = bean.isGive() ? 0 : 1;//赠品折扣为0，否则为1
                M = DoubleMathUtil.round(DoubleMathUtil.mul(DoubleMathUtil.mul(D1, Num), D), 2);
            }
        }
        // Same write-back, overwriting PM_UnitPrice and PD_Discount read above.
        bean.setPM_UnitPrice(P);
        bean.setPD_Discount(D * 10);//折扣率
        bean.setTotalMoney(M);
        bean.setEachMoney(P);
        bean.setZHMoney(M);
    }

    /**
     * Sets the line's points from its stored TotalMoney or a fixed per-unit value, so dealDiscount
     * has to set TotalMoney first; a null member, or one whose group does not allow points, leaves
     * 0.
     */
    public static void dealIntegral(GoodsCheckResponseByType.DataBean.DataListBean bean,
                                    SingleVip.DataBean memberBean) {
        double S = 0;//实际积分
        if (memberBean != null && memberBean.getVG_IsIntegral() == 1) {
            if (bean.getPM_IsPoint() == 1
                    && memberBean.getVG_IsIntegral() == 1) {//允许会员积分
                List<SingleVip.DataBean.VGInfoBean> vgInfo = memberBean.getVGInfo();
                if (vgInfo != null) {
                    for (SingleVip.DataBean.VGInfoBean vipgroup : vgInfo) {
                        if (TextUtils.equals(vipgroup.getPT_GID(), bean.getPT_ID())) {
                            // The first group matching the item's PT_ID gives the rate and the
                            // loop stops there: TotalMoney 50 at VS_Number 0.1 gives 5 points.
                            S = DoubleMathUtil.round(DoubleMathUtil.mul(bean.getTotalMoney(), vipgroup.getVS_Number()), 2);
                            break;
                        }
                    }
                }
            } else if (bean.getPM_IsPoint() == 2) {//固定积分
                S = DoubleMathUtil.round(DoubleMathUtil.mul(bean.getPM_FixedIntegralValue(),
                        bean.getNum()), 2);
            }
        }
        // Always written, so a line that no longer qualifies has its earlier points reset to 0.
        bean.setEachPoint(S);//商品积分
    }

    /**
     * 计算优惠券价格
     *
     * @param yhqBeanList   满足条件的优惠券
     * @param dataListBeans 购买的商品
     * @return 全场优惠和单品类优惠
     */
    public static Pair<Double, Double> calculateCoupon(List<YHQBean.DataBean> yhqBeanList,
                                                       List<GoodsCheckResponseByType.DataBean.DataListBean> dataListBeans) {
        //按适用范围排序
        Collections.sort(yhqBeanList, new Comparator<YHQBean.DataBean>() {
            // Sorting changes the caller's list in place.
            @Override
            public int compare(YHQBean.DataBean o1, YHQBean.DataBean o2) {
                return Integer.compare(o1.getEC_ApplyRange(), o2.getEC_ApplyRange());
            }
        });
        //再按优惠方式排序
        Collections.sort(yhqBeanList, new Comparator<YHQBean.DataBean>() {
            // Collections.sort is stable, so after this second pass coupons are ordered by
            // EC_DiscountType, with ties keeping the EC_ApplyRange order of the first pass.
            @Override
            public int compare(YHQBean.DataBean o1, YHQBean.DataBean o2) {
                return Integer.compare(o1.getEC_DiscountType(), o2.getEC_DiscountType());
            }
        });
        // Whole-order and goods-range savings are summed separately and returned as the Pair's
        // first and second values.
        double ALLCoupon = 0.00;//全场优惠券
        double partCoupon = 0.00;//部分优惠券
        for (YHQBean.DataBean item : yhqBeanList) {
            // EC_ApplyRange 1 or 2 covers the whole order: a discount coupon saves (100 -
            // EC_Discount) percent of OrderMoney, so 200 at 90 saves 20.
            if (item.getEC_ApplyRange() == 1 || item.getEC_ApplyRange() == 2) {//全场优惠券
                // EC_DiscountType： 1 表示现金券 2 表示打折券
                if (item.getEC_DiscountType() == 2) {
                    //打折优惠
                    ALLCoupon += DoubleMathUtil.round(item.getOrderMoney() * (100 - item.getEC_Discount()) / 100, 2);
                }
                // A cash coupon saves its EC_Discount as is.
                if (item.getEC_DiscountType() == 1) {
                    //满减优惠
                    ALLCoupon += item.getEC_Discount();
                }
            }
            // EC_ApplyRange 0 applies to listed goods only; a null PM_GIDList gives no saving.
            if (item.getEC_ApplyRange() == 0) {//部分优惠券
                for (GoodsCheckResponseByType.DataBean.DataListBean itemData : dataListBeans) {
                    if (item.getPM_GIDList() != null
                            && item.getPM_GIDList().contains(itemData.getGID())) {
                        // Only the first cart line whose GID is listed is discounted, since the
                        // break stops the scan: unit price 30, Num 2 and EC_Discount 80 save 12.
                        if (item.getEC_DiscountType() == 2) {
                            //打折优惠
                            partCoupon += DoubleMathUtil.round(DoubleMathUtil.mul(itemData.getPM_UnitPrice(), itemData.getNum()) * (100 - item.getEC_Discount()) / 100, 2);
                            break;
                        }
                        if (item.getEC_DiscountType() == 1) {
                            // A cash coupon on listed goods counts once, however many listed lines
                            // the cart holds.
                            partCoupon += item.getEC_Discount();
                            break;
                        }
                    }
                }
            }
        }
        return new Pair<>(ALLCoupon, partCoupon);
    }

    /**
     * Needs the login object cached under "login"; without it the result is an empty list.
     * totalMoney does not filter anything and is only copied onto each kept coupon as its
     * OrderMoney.
     */
    public static List<YHQBean.DataBean> filterCoupon(MemberInfoBean.DataBean bean,
                                                      double totalMoney) {
        LoginUpbean loginData = (LoginUpbean) CacheData.restoreObject("login");
        List<YHQBean.DataBean> infoList = new ArrayList<>();
        if (loginData != null) {
            LoginUpbean.DataBean login = loginData.getData();
            List<AllMemberListBean.DataBean.DataListBean.CouponsListBean> couponsList = bean.getCouponsList();
            for (AllMemberListBean.DataBean.DataListBean.CouponsListBean yhq : couponsList) {
                if (yhq.getPM_GIDList() != null) {
                    // A coupon with a goods list is kept only if that list contains the coupon's
                    // own GID and its CY_GID matches the logged-in CY_GID.
                    if (yhq.getPM_GIDList().contains(yhq.getGID())
                            && TextUtils.equals(login.getCY_GID(), yhq.getCY_GID())) {//满足商品优惠券
                        // The Gson round trip copies fields whose JSON names match from the
                        // member's coupon type into a new YHQBean.DataBean.
                        YHQBean.DataBean yhqBean = new Gson().fromJson(new Gson().toJson(yhq), YHQBean.DataBean.class);
                        yhqBean.setOrderMoney(totalMoney);
                        infoList.add(yhqBean);
                    }
                } else {//满足全场
                    // A coupon without a goods list counts as whole-order and is kept without the
                    // CY_GID check.
                    YHQBean.DataBean yhqBean = new Gson().fromJson(new Gson().toJson(yhq), YHQBean.DataBean.class);
                    yhqBean.setOrderMoney(totalMoney);
                    infoList.add(yhqBean);
                }
            }
        }
        return infoList;
    }

    /**
     * 处理促销活动，-1表示无，否则就会赠送
     *
     * @param rechargeBean
     * @param memberInfoBean
     * @return
     */
    public static DiscountTypeBean.DataBean dealActive(DiscountTypeBean.DataBean rechargeBean,
                                                       AllMemberListBean.DataBean.DataListBean memberInfoBean,
                                                       double zctotal, double goodstotal) {
        // Returns null when the promotion does not apply; otherwise it fills RP_GiveMoney and
        // RP_GivePoint on the same bean and returns it. A null bean gives null.
        if (rechargeBean == null) {
            return null;
        }
        // The name is read here and written back unchanged at the end.
        String RP_GID = rechargeBean.getRP_Name();
        double RP_RechargeMoney = rechargeBean.getRP_RechargeMoney(); //充值金额

        int multiple = 1; //活动倍数
        if (RP_RechargeMoney != 0) {
            // Floors the spend over the threshold: zctotal 250 against 100 gives 2. A zero
            // threshold leaves the multiple at 1.
            multiple = (int) Math.floor(zctotal / RP_RechargeMoney);//消费总金额/充值金额，向下取整获取活动的倍数
        }
        // -1 stays in RP_GiveMoney when no money rule sets it, marking that nothing is given.
        double RP_GiveMoney = -1;
        int RP_GivePoint = 0;
        // Money rules are tried in order and only the first whose amount is positive and whose
        // threshold is met is considered: gift money, then reduction, then fixed discount, then
        // buy-more discount.
        if (rechargeBean.getRP_GiveMoney() > 0 && zctotal >= RP_RechargeMoney) {//赠送的金额大于0
            if (rechargeBean.getRP_Type() == 1) { //赠送按金额赠送
                // With RP_ISDouble 1 the gift scales by the multiple: 20 per step at multiple 2
                // gives 40.
                RP_GiveMoney = rechargeBean.getRP_ISDouble() == 1 ? multiple * rechargeBean.getRP_GiveMoney() : rechargeBean.getRP_GiveMoney();
                RP_GivePoint = rechargeBean.getRP_GivePoint();
            } else if (rechargeBean.getRP_Type() == 2) {
                // With type 2, money is given only when the coupon list is empty ("" or "[]").
                if (rechargeBean.getRP_CouponList().isEmpty() || rechargeBean.getRP_CouponList().equals("[]")) {//优惠券
                    RP_GiveMoney = rechargeBean.getRP_ISDouble() == 1 ? multiple * rechargeBean.getRP_GiveMoney() : rechargeBean.getRP_GiveMoney();
                    RP_GivePoint = rechargeBean.getRP_GivePoint();
                }
            }
        } else if (rechargeBean.getRP_ReduceMoney() > 0 && zctotal >= RP_RechargeMoney) {//减免金额大于0
            // A reduction scales by the multiple in the same way.
            RP_GiveMoney = rechargeBean.getRP_ISDouble() == 1 ? multiple * rechargeBean.getRP_ReduceMoney() : rechargeBean.getRP_ReduceMoney();
        } else if (rechargeBean.getRP_Discount() > 0 && rechargeBean.getRP_Discount() < 10 && zctotal >= RP_RechargeMoney) {//固定折扣
            // A fixed discount turns its rate on the ten scale into money off zctotal and does not
            // scale by the multiple.
            RP_GiveMoney = (10 - rechargeBean.getRP_Discount()) / 10 * zctotal;
        } else if (rechargeBean.getRP_BuyMoreDiscount() > 0
                && rechargeBean.getRP_BuyMoreDiscount() < 10
                && rechargeBean.getRP_BuyMoreDiscount() < 10
                && goodstotal >= RP_RechargeMoney) {//订单累计购买打折
            // The buy-more discount compares goodstotal with the threshold but takes its money off
            // zctotal.
            RP_GiveMoney = (10 - rechargeBean.getRP_BuyMoreDiscount()) / 10 * zctotal;
        }
        // Points are set here once the threshold is reached (the item count for a buy-more
        // discount), whatever rule matched above, replacing earlier assignments; a negative
        // RP_GivePoint counts as 0.
        if ((rechargeBean.getRP_BuyMoreDiscount() > 0 ? goodstotal : zctotal) >= RP_RechargeMoney) {
            // With doubling, 50 points at multiple 2 give 100.
            RP_GivePoint = rechargeBean.getRP_ISDouble() == 1 ? (rechargeBean.getRP_GivePoint() > -1 ? rechargeBean.getRP_GivePoint() : 0) * multiple
                    : (rechargeBean.getRP_GivePoint() > -1 ? rechargeBean.getRP_GivePoint() : 0);//赠送积分
        }

        // "HH:mm至HH:mm" limits the promotion to that span of today, from :00 to :59 seconds; a span
        // that ends before it starts runs past midnight (e.g. "22:00至06:00"). Text without 至, or
        // not splitting into two parts, imposes no limit.
        if (!TextUtils.isEmpty(rechargeBean.getRP_SalesProTime())) {
            if (rechargeBean.getRP_SalesProTime().indexOf('至') != -1) {
                String[] split = rechargeBean.getRP_SalesProTime().split("至");
                if (split.length == 2) {
                    if (DateTimeUtil.belongDate(DateTimeUtil.getNowDate() + " " + split[0].trim() + ":00",
                            DateTimeUtil.getNowDate() + " " + split[1].trim() + ":59")) {

                    } else if (split[1].trim().compareTo(split[0].trim()) < 0
                            && !DateTimeUtil.belongDate(DateTimeUtil.getNowDate() + " " + split[1].trim() + ":59",
                            DateTimeUtil.getNowDate() + " " + split[0].trim() + ":00")) {

                    } else {
                        // Outside both readings of the span the promotion is rejected.
                        return null;
                    }
                }
            }
        }

        // Birthday rules are checked only for a member whose card is not "00000".
        if (rechargeBean.getRP_ValidType() == 4 || rechargeBean.getRP_ValidType() == 5) {//生日或生日月赠送
            if (memberInfoBean != null
                    && !TextUtils.equals(memberInfoBean.getVCH_Card(), "00000")) {
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
                SimpleDateFormat monthSdf = new SimpleDateFormat("MM");
                SimpleDateFormat daySdf = new SimpleDateFormat("yyyy-MM-dd");
                // Only the part before the first space is kept, dropping any time; a missing or
                // empty birthday rejects the promotion.
                String vip_birthday = memberInfoBean.getVIP_Birthday() == null ? "" : memberInfoBean.getVIP_Birthday().split(" ")[0];
                if (TextUtils.isEmpty(vip_birthday) ||
                        !TextUtils.isEmpty(vip_birthday) && vip_birthday.indexOf(' ') != -1) {
                    return null;
                }
                // Type 4 compares month and day only, so a birthday stored with any year matches
                // on that day every year.
                if (rechargeBean.getRP_ValidType() == 4) {
                    try {
                        String format = sdf.format(new Date());
                        if (!TextUtils.equals(format, sdf.format(daySdf.parse(vip_birthday)))) {
                            return null;
                        }
                    } catch (ParseException e) {
                        // A birthday that does not parse is logged and the promotion is kept.
                        CommonLogUtils.e("xxx", e.toString());
                    }
                }
                // Type 5 compares only the month.
                if (rechargeBean.getRP_ValidType() == 5) {
                    try {
                        String format = monthSdf.format(new Date());
                        if (!TextUtils.equals(format, monthSdf.format(daySdf.parse(vip_birthday)))) {
                            return null;
                        }
                    } catch (ParseException e) {
                        CommonLogUtils.e("xxx", e.toString());
                    }
                }
            }
        }
        // Weekly and monthly rules are checked only for a member whose card is not "00000"; an
        // empty RP_ValidWeekMonth sets no limit.
        if (rechargeBean.getRP_ValidType() == 2
                || rechargeBean.getRP_ValidType() == 3) {//周赠送或者月赠送
            if (memberInfoBean != null
                    && !TextUtils.equals(memberInfoBean.getVCH_Card(), "00000")) {//非散客
                if (!TextUtils.isEmpty(rechargeBean.getRP_ValidWeekMonth())) {
                    String[] split = rechargeBean.getRP_ValidWeekMonth().split(",");
                    // Day numbers are built without padding, so the list must hold "5", not "05",
                    // for the fifth of the month.
                    String numDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "";//月赠送取当天日期
                    if (rechargeBean.getRP_ValidType() == 2) {//周赠送取当天星期
                        // RP_ValidWeekMonth lists days as 1 for Monday through 7 for Sunday;
                        // Calendar.DAY_OF_WEEK counts from 1 for Sunday, so Sunday's 0 becomes 7.
                        numDay = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1) + "";
                        if (TextUtils.equals(numDay, "0")) {
                            numDay = "7";
                        }
                    }
                    // A day missing from the comma-separated list rejects the promotion.
                    if (!Arrays.asList(split).contains(numDay)) {
                        return null;
                    }
                }

            }
        }

        // Type 1 limits the promotion to RP_ValidStartTime through the end of RP_ValidEndTime's
        // day.
        if (rechargeBean.getRP_ValidType() == 1) {//按日期：每一单、每次充值，会员和散客都查
            String validEnd = rechargeBean.getRP_ValidEndTime();
            if (!TextUtils.isEmpty(rechargeBean.getRP_ValidEndTime())) {//有结束时间
                SimpleDateFormat sdf0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(sdf0.parse(rechargeBean.getRP_ValidEndTime()));
                    // Moves the end to the last second of its day: midnight plus one day minus
                    // one second is 23:59:59. Only this check uses it; rechargeBean keeps its
                    // own end, so a second call on the same bean checks the same day.
                    calendar.add(Calendar.DATE, 1);
                    calendar.add(Calendar.SECOND, -1);
                    // If the end does not parse, the failure is logged and the raw end string is
                    // used as is.
                    validEnd = sdf0.format(calendar.getTime());
                } catch (ParseException e) {
                    CommonLogUtils.d("xxz",e.toString());
                }
            }
            // Outside that span the promotion is rejected.
            if (DateTimeUtil.belongDate(rechargeBean.getRP_ValidStartTime(),
                    validEnd)) {

            } else {
                return null;
            }
        }

        rechargeBean.setRP_Name(RP_GID);
        // Rounded to two places; -1 stays -1 when no money rule matched.
        rechargeBean.setRP_GiveMoney(DoubleMathUtil.round(RP_GiveMoney, 2));
        rechargeBean.setRP_GivePoint(RP_GivePoint);
        // The bean passed in is returned, now carrying the computed gift money and points.
        return rechargeBean;
    }
}

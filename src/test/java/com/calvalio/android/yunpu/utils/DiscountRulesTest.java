/*
 * Pins down DiscountCaculateUtils with goods lines, members and promotions that Gson parses from
 * JSON in the server's field names. dealDiscount rewrites a line's unit price and total in place;
 * it is called with one of three member types, and a typed null stands for a walk-in. Dates come
 * from day, so every window stays relative to the clock. dealActive takes a promotion, a member or
 * null, and two amounts, and returns a bean with its give-money and points worked out, or null
 * when the promotion does not apply. The last test checks CreateOrder's order numbers.
 */
package com.calvalio.android.yunpu.utils;

import com.calvalio.android.yunpu.consume.jsonbean.DiscountTypeBean;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.member.consume.bean.SingleVip;
import com.calvalio.android.yunpu.member.manager.bean.AllMemberListBean;
import com.calvalio.android.yunpu.member.manager.bean.MemberInfoBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * DiscountCaculateUtils: how a goods line is priced (activity special price or rate inside its
 * date and time window, member price, member-group discount, goods discount) and how a
 * promotion pays out; CreateOrder's order numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscountRulesTest {
    private static final Gson GSON = new Gson();

    /**
     * Date offset days from today as yyyy-MM-dd, so windows move with the clock: -1 is yesterday,
     * 0 is today.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    private static GoodsCheckResponseByType.DataBean.DataListBean goods(String json) {
        return GSON.fromJson(json, GoodsCheckResponseByType.DataBean.DataListBean.class);
    }

    /** A goods line in an activity that runs from yesterday to tomorrow, all day. */
    private static String activity(String more) {
        // Base line: price 100, two units, and a rate or price from more, with dates written
        // start,end and a whole-day time window. A key in more that repeats one here, like Num:3
        // in the pair test, wins, because Gson sets that field again.
        return "{PM_OriginPrice:100,PM_UnitPrice:100,Num:2,PM_IsDiscount:1,PM_EmployLimit:0,LA_GID:'la1',"
                + "PM_ActiveDate:'" + day(-1) + "," + day(1) + "',PM_ActiveTime:'00:00,23:59'," + more + "}";
    }

    private static AllMemberListBean.DataBean.DataListBean listMember(String json) {
        return GSON.fromJson(json, AllMemberListBean.DataBean.DataListBean.class);
    }

    @Test
    public void activityRateAppliesInsideItsWindowForEveryMemberKind() {
        GoodsCheckResponseByType.DataBean.DataListBean a = goods(activity("PM_SpecialOfferMoney:-1,PM_SpecialOfferValue:0.8"));
        // The cast picks which dealDiscount overload runs; null is a walk-in for each of the three
        // member types.
        DiscountCaculateUtils.dealDiscount(a, (AllMemberListBean.DataBean.DataListBean) null);
        assertEquals(80, a.getPM_UnitPrice(), 0.001);
        // Rate 0.8 on 100 gives 80 a unit, 160 for both units.
        assertEquals(160, a.getTotalMoney(), 0.001);
        GoodsCheckResponseByType.DataBean.DataListBean b = goods(activity("PM_SpecialOfferMoney:-1,PM_SpecialOfferValue:0.8"));
        DiscountCaculateUtils.dealDiscount(b, (MemberInfoBean.DataBean) null);
        assertEquals(160, b.getTotalMoney(), 0.001);
        GoodsCheckResponseByType.DataBean.DataListBean c = goods(activity("PM_SpecialOfferMoney:-1,PM_SpecialOfferValue:0.8"));
        DiscountCaculateUtils.dealDiscount(c, (SingleVip.DataBean) null);
        assertEquals(160, c.getTotalMoney(), 0.001);
    }

    /**
     * An activity with no date runs every day and one of a single day runs that day, whichever member kind
     * prices it; a time of "0" sets no time of day.
     */
    @Test
    public void activityWithNoDateOrOneDayOrNoTimeApplies() {
        // No PM_ActiveDate key at all, only the time window.
        String noDate = "{PM_OriginPrice:100,PM_UnitPrice:100,Num:2,PM_IsDiscount:1,PM_EmployLimit:0,LA_GID:'la1',"
                + "PM_ActiveTime:'00:00,23:59',PM_SpecialOfferMoney:-1,PM_SpecialOfferValue:0.8}";
        GoodsCheckResponseByType.DataBean.DataListBean single = goods(noDate);
        DiscountCaculateUtils.dealDiscount(single, (SingleVip.DataBean) null);
        assertEquals(160, single.getTotalMoney(), 0.001);
        GoodsCheckResponseByType.DataBean.DataListBean info = goods(noDate);
        DiscountCaculateUtils.dealDiscount(info, (MemberInfoBean.DataBean) null);
        assertEquals(160, info.getTotalMoney(), 0.001);
        // Inserts a single date, today, in front of LA_GID instead of a start,end pair.
        GoodsCheckResponseByType.DataBean.DataListBean today = goods(noDate.replace("LA_GID", "PM_ActiveDate:'" + day(0) + "',LA_GID"));
        DiscountCaculateUtils.dealDiscount(today, (MemberInfoBean.DataBean) null);
        assertEquals(160, today.getTotalMoney(), 0.001);

        GoodsCheckResponseByType.DataBean.DataListBean anyTime = goods("{PM_UnitPrice:100,EachMoney:100,Num:2,PM_ActiveType:'10',"
                + "PM_SpecialOfferMoney:50,PM_ActiveDate:'" + day(0) + "',PM_ActiveTime:'0'}");
        // caculateDiscount is an instance method. The line has only today's date and a time of
        // '0', so the expected 100 rests on '0' setting no window that shuts now out.
        assertEquals(100, new DiscountCaculateUtils().caculateDiscount(anyTime), 0.001);
    }

    /** A member whose group earns points but lists no goods types earns none on a goods line. */
    @Test
    public void aPointsGroupWithNoTypesListedEarnsNothing() {
        GoodsCheckResponseByType.DataBean.DataListBean g = goods("{PM_OriginPrice:100,Num:1,PM_IsPoint:1,PT_ID:'t1',TotalMoney:100}");
        // The member's JSON lists no goods types at all, so t1 matches nothing.
        DiscountCaculateUtils.dealIntegral(g, GSON.fromJson("{VCH_Card:'8801',VG_IsIntegral:1}", SingleVip.DataBean.class));
        assertEquals(0, g.getEachPoint(), 0.001);
    }

    @Test
    public void activityOutsideItsTimeOfDayFallsBackToTheGoodsDiscount() {
        Calendar now = Calendar.getInstance();
        // a one-minute window two hours away from now (wrapping past midnight stays outside too)
        Calendar from = (Calendar) now.clone();
        from.add(Calendar.HOUR_OF_DAY, 2);
        String t = new SimpleDateFormat("HH:mm", Locale.CHINA).format(from.getTime());
        String json = "{PM_OriginPrice:100,PM_UnitPrice:100,Num:1,PM_IsDiscount:1,PM_EmployLimit:0,LA_GID:'la1',PD_Discount:9,"
                + "PM_ActiveDate:'" + day(0) + "," + day(0) + "',PM_ActiveTime:'" + t + "," + t + "',"
                + "PM_SpecialOfferMoney:-1,PM_SpecialOfferValue:0.5}";
        GoodsCheckResponseByType.DataBean.DataListBean g = goods(json);
        DiscountCaculateUtils.dealDiscount(g, (AllMemberListBean.DataBean.DataListBean) null);
        // The date window holds today, so only the time shuts the rate out: PD_Discount 9 gives
        // 100 × 0.9 = 90, not the 50 that rate 0.5 would give.
        assertEquals(90, g.getTotalMoney(), 0.001);
    }

    @Test
    public void specialPriceEveryOtherUnitWhenBoughtInPairs() {
        // type 20: half the units (rounded up) at full price, the rest at the special price
        GoodsCheckResponseByType.DataBean.DataListBean g = goods(activity("Num:3,PM_SpecialOfferMoney:40,PM_ActiveType:'20',PM_IsService:0"));
        DiscountCaculateUtils.dealDiscount(g, (AllMemberListBean.DataBean.DataListBean) null);
        // Three units: two at 100 and one at 40 make 240, while the shown unit price stays 100.
        assertEquals(240, g.getTotalMoney(), 0.001);
        assertEquals(100, g.getPM_UnitPrice(), 0.001);
    }

    @Test
    public void memberOnlyActivityIgnoresWalkInsWhoGetTheirOwnPrices() {
        String json = "{PM_OriginPrice:50,Num:2,PM_IsDiscount:1,PM_EmployLimit:1,PM_SpecialOfferMoney:30,PM_MemPrice:'45'}";
        GoodsCheckResponseByType.DataBean.DataListBean walkIn = goods(json);
        DiscountCaculateUtils.dealDiscount(walkIn, listMember("{VCH_Card:'00000'}"));
        // Card '00000' is priced as a walk-in: it gets neither the special price nor the member
        // price, so 50 × 2 = 100.
        assertEquals(100, walkIn.getTotalMoney(), 0.001);
        GoodsCheckResponseByType.DataBean.DataListBean member = goods(json);
        DiscountCaculateUtils.dealDiscount(member, listMember("{VCH_Card:'8801'}"));
        // A member gets the activity price, 30 × 2 = 60, ahead of the member price 45.
        assertEquals(60, member.getTotalMoney(), 0.001);
    }

    @Test
    public void memberPriceThenGroupDiscountThenGoodsDiscount() {
        GoodsCheckResponseByType.DataBean.DataListBean memPrice = goods("{PM_OriginPrice:50,Num:2,PM_IsDiscount:0,PM_SpecialOfferMoney:-1,PM_MemPrice:'45'}");
        DiscountCaculateUtils.dealDiscount(memPrice, listMember("{VCH_Card:'8801'}"));
        assertEquals(90, memPrice.getTotalMoney(), 0.001);
        // Member price 45 against origin price 50 is reported as discount 9, that is 45 / 50 in
        // tenths.
        assertEquals(9, memPrice.getPD_Discount(), 0.001);

        GoodsCheckResponseByType.DataBean.DataListBean group = goods("{PM_OriginPrice:50,Num:2,PM_IsDiscount:1,PM_SpecialOfferMoney:-1,PT_ID:'t1'}");
        DiscountCaculateUtils.dealDiscount(group, listMember("{VCH_Card:'8801',VG_IsDiscount:1,VGInfo:[{PT_GID:'t1',PD_Discount:85}]}"));
        // The group's 85 for type t1 cuts the unit price: 50 × 0.85 = 42.5, for a total of 85.
        assertEquals(42.5, group.getPM_UnitPrice(), 0.001);
        assertEquals(85, group.getTotalMoney(), 0.001);

        GoodsCheckResponseByType.DataBean.DataListBean own = goods("{PM_OriginPrice:50,Num:2,PM_IsDiscount:1,PM_SpecialOfferMoney:-1,PD_Discount:8}");
        DiscountCaculateUtils.dealDiscount(own, (AllMemberListBean.DataBean.DataListBean) null);
        // The goods' own discount 8 leaves the unit price at 50 and lands only on the total: 50 ×
        // 2 × 0.8 = 80.
        assertEquals(50, own.getPM_UnitPrice(), 0.001);
        assertEquals(80, own.getTotalMoney(), 0.001);

        GoodsCheckResponseByType.DataBean.DataListBean gift = goods("{PM_OriginPrice:50,Num:2,PM_IsDiscount:0,PM_SpecialOfferMoney:-1,give:true}");
        DiscountCaculateUtils.dealDiscount(gift, (AllMemberListBean.DataBean.DataListBean) null);
        // A gift line costs nothing, whatever its price.
        assertEquals(0, gift.getTotalMoney(), 0.001);
    }

    private static DiscountTypeBean.DataBean promotion(String json) {
        return GSON.fromJson(json, DiscountTypeBean.DataBean.class);
    }

    @Test
    public void promotionPaysOncePerThresholdWhenDoubled() {
        DiscountTypeBean.DataBean give = DiscountCaculateUtils.dealActive(
                promotion("{RP_Type:1,RP_RechargeMoney:100,RP_GiveMoney:20,RP_GivePoint:5,RP_ISDouble:1}"), null, 250, 250);
        // Doubled: 250 reaches the 100 threshold twice, so money is 20 × 2 = 40 and points are 5 ×
        // 2 = 10.
        assertEquals(40, give.getRP_GiveMoney(), 0.001);
        assertEquals(10, give.getRP_GivePoint());
        DiscountTypeBean.DataBean reduce = DiscountCaculateUtils.dealActive(
                promotion("{RP_Type:1,RP_RechargeMoney:100,RP_GiveMoney:-1,RP_ReduceMoney:15,RP_ISDouble:0}"), null, 250, 250);
        // Not doubled, so the 15 reduction comes once; it is read back through RP_GiveMoney
        // because that field is -1 in the promotion.
        assertEquals(15, reduce.getRP_GiveMoney(), 0.001);
        DiscountTypeBean.DataBean rate = DiscountCaculateUtils.dealActive(
                promotion("{RP_Type:1,RP_RechargeMoney:0,RP_GiveMoney:-1,RP_Discount:9}"), null, 250, 250);
        // A threshold of 0 with rate 9 gives 250 × 0.1 = 25.
        assertEquals(25, rate.getRP_GiveMoney(), 0.001);
        DiscountTypeBean.DataBean under = DiscountCaculateUtils.dealActive(
                promotion("{RP_Type:1,RP_RechargeMoney:300,RP_GiveMoney:20}"), null, 250, 250);
        // 250 is under the 300 threshold, so a bean still comes back, with RP_GiveMoney -1 rather
        // than null.
        assertEquals(-1, under.getRP_GiveMoney(), 0.001);
    }

    @Test
    public void promotionOutsideItsHoursOrDaysGivesNothing() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.HOUR_OF_DAY, 2);
        String t = new SimpleDateFormat("HH:mm", Locale.CHINA).format(c.getTime());
        assertNull(DiscountCaculateUtils.dealActive(
                promotion("{RP_Type:1,RP_GiveMoney:20,RP_SalesProTime:'" + t + "至" + t + "'}"), null, 100, 100));
        // weekly promotion: only on the listed days of the week (1 Monday ... 7 Sunday, as the forms store them)
        int today = Integer.parseInt(com.calvalio.android.yunpu.yslutils.DataUtils.getW());
        // The next weekday in 1 to 7: 7 wraps to 1 and 3 becomes 4, so it never equals today.
        int other = today % 7 + 1;
        assertNull(DiscountCaculateUtils.dealActive(promotion("{RP_Type:1,RP_GiveMoney:20,RP_ValidType:2,RP_ValidWeekMonth:'" + other + "'}"),
                listMember("{VCH_Card:'8801'}"), 100, 100));
        // Listing today among the days gives the full 20.
        assertEquals(20, DiscountCaculateUtils.dealActive(promotion("{RP_Type:1,RP_GiveMoney:20,RP_ValidType:2,RP_ValidWeekMonth:'" + other + "," + today + "'}"),
                listMember("{VCH_Card:'8801'}"), 100, 100).getRP_GiveMoney(), 0.001);
    }

    @Test
    public void promotionChecksBirthdaysEndsPointsAndCouponsAsStored() {
        String monthDay = new SimpleDateFormat("MM-dd", Locale.CHINA).format(new java.util.Date());
        // A birthday promotion gives nothing to a member with no birthday.
        assertNull(DiscountCaculateUtils.dealActive(promotion("{RP_Type:1,RP_GiveMoney:20,RP_ValidType:4}"), listMember("{VCH_Card:'8801'}"), 100, 100));
        assertEquals(20, DiscountCaculateUtils.dealActive(promotion("{RP_Type:1,RP_GiveMoney:20,RP_ValidType:4}"),
                listMember("{VCH_Card:'8801',VIP_Birthday:'1990-" + monthDay + "'}"), 100, 100).getRP_GiveMoney(), 0.001);
        // a dated promotion that ended yesterday stays ended however often it is worked out
        DiscountTypeBean.DataBean ended = promotion("{RP_Type:1,RP_GiveMoney:20,RP_ValidType:1,RP_ValidStartTime:'" + day(-3)
                + " 00:00:00',RP_ValidEndTime:'" + day(-1) + " 00:00:00'}");
        assertNull(DiscountCaculateUtils.dealActive(ended, listMember("{VCH_Card:'00000'}"), 100, 100));
        // The same bean goes in twice, so a first call that changed it could not make the second
        // one pass.
        assertNull(DiscountCaculateUtils.dealActive(ended, listMember("{VCH_Card:'00000'}"), 100, 100));
        assertEquals(0, DiscountCaculateUtils.dealActive(promotion("{RP_Type:2,RP_RechargeMoney:200,RP_GiveMoney:-1,RP_Discount:9,RP_GivePoint:5}"),
                null, 150, 1).getRP_GivePoint());
        assertEquals(20, DiscountCaculateUtils.dealActive(promotion("{RP_Type:2,RP_GiveMoney:20,RP_CouponList:'[]'}"), null, 100, 1)
                .getRP_GiveMoney(), 0.001);
    }

    @Test
    public void datedPromotionHoldsOnlyWithinItsDatesForMembersAndWalkIns() {
        // Start and end carry no time of day here, unlike the ended promotion above.
        String expired = "{RP_Type:2,RP_ReduceMoney:7,RP_ValidType:1,RP_ValidStartTime:'2020-01-01',RP_ValidEndTime:'2020-01-31'}";
        String current = "{RP_Type:2,RP_ReduceMoney:7,RP_ValidType:1,RP_ValidStartTime:'" + day(-1) + "',RP_ValidEndTime:'" + day(1) + "'}";
        // 结账 hands a walk-in in as no member at all
        for (AllMemberListBean.DataBean.DataListBean who : new AllMemberListBean.DataBean.DataListBean[]{listMember("{VCH_Card:'8801'}"), null}) {
            assertNull(DiscountCaculateUtils.dealActive(promotion(expired), who, 23.47, 1));
            // The reduction of 7 comes back through RP_GiveMoney, whatever the amount paid.
            assertEquals(7, DiscountCaculateUtils.dealActive(promotion(current), who, 23.47, 1).getRP_GiveMoney(), 0.001);
        }
    }

    @Test
    public void orderNumbersArePrefixTimeAndFourDigits() {
        String no = CreateOrder.createOrder("SP");
        // The prefix is followed by 16 digits: the first 12 are a time stamp and the last 4 end
        // the number.
        assertTrue(no, no.matches("SP\\d{12}\\d{4}"));
        String stamp = new SimpleDateFormat("yyMMddHH", Locale.CHINA).format(new java.util.Date());
        // Only the first six digits are held against today's yyMMdd.
        assertTrue(no.substring(2).startsWith(stamp.substring(0, 6)));
    }
}

/*
 * Builds a menu screen with two titled sections, each a list of ItemDrawable entries that pair a
 * label, an icon resource and an activity class. onCreate sets the title, then passes each list to
 * the inherited addContainerView, the marketing list first and the member-activation list second.
 * The second list's contents depend on an application-wide flag read when onCreate runs.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.os.Bundle;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.entity.ItemDrawable;
import com.calvalio.android.yunpu.member.consume.activity.IntegralExchangeActivity;
import com.calvalio.android.yunpu.member.manager.activity.MemberSignActivity;
import com.calvalio.android.yunpu.sms.activity.SendMsgActivity;
import com.calvalio.android.yunpu.ui.activity.discount.DiscountManagerActivity;
import com.calvalio.android.yunpu.ui.activity.discountgoods.Goods2nDiscountManagerActivity;
import com.calvalio.android.yunpu.ui.activity.discountgoods.GoodsDiscountManagerActivity;
import com.calvalio.android.yunpu.ui.activity.recharge.RechargeManagerActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopMarketManagerActivity extends MenuCommonActivity {


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("营销管理");
    addContainerView("营销管理",initMarketData());
    addContainerView("会员促活",   initActivityData());
  }

  /**
   * Returns a new list of five entries in fixed order, and that is the order passed on to
   * addContainerView.
   */
  private List<ItemDrawable>  initMarketData() {
    List<ItemDrawable> datasLevel1 = new ArrayList<>();
    //营销管理
    datasLevel1.add(new ItemDrawable("全场活动", R.mipmap.youhui_activity,
            DiscountManagerActivity.class));
    datasLevel1.add(new ItemDrawable("限时特价", R.mipmap.xstj_activity,
            GoodsDiscountManagerActivity.class));
    datasLevel1.add(new ItemDrawable("第二件N折/元", R.mipmap.d2jny_activity,
            Goods2nDiscountManagerActivity.class));

    datasLevel1.add(new ItemDrawable("充值优惠", R.mipmap.czyh_activity,
            RechargeManagerActivity.class));
    datasLevel1.add(new ItemDrawable("会员签到", R.mipmap.member_sign_activity,
            MemberSignActivity.class));
    return datasLevel1;
  }

  private List<ItemDrawable>  initActivityData() {
    List<ItemDrawable> datasLevel1 = new ArrayList<>();
    //会员促活
    if (!MyApplication.isHuaweiApp){
      datasLevel1.add(new ItemDrawable("发送短信", R.mipmap.send_msg_activity,
              SendMsgActivity.class));
    }
    datasLevel1.add(new ItemDrawable("积分兑换", R.mipmap.ysl_jifen_duihuan_activity,
            IntegralExchangeActivity.class));
    return datasLevel1;
  }

}

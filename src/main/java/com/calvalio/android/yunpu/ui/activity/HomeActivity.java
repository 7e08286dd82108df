/*
 * Home screen: shows the shop name and a plain list of entries built from ENTRIES, one row per
 * entry, in array order. A tap looks up the entry by its list position, builds an Intent for its
 * class, and adds any trailing name/value pairs as string extras. The SMS signature entry first
 * asks the server for the shop's saved signature and only then starts, with the signature attached
 * when there is one. Every other entry starts at once.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.entity.SignBean;
import com.calvalio.android.yunpu.goods.consume.activity.DeliveryRecordActivity;
import com.calvalio.android.yunpu.goods.consume.activity.ReturnRecordActivity;
import com.calvalio.android.yunpu.goods.consume.activity.SurplusStockActivity;
import com.calvalio.android.yunpu.goods.consume.activity.WarehousRecordActivity;
import com.calvalio.android.yunpu.goods.manager.activity.ConsumeOneActivity;
import com.calvalio.android.yunpu.goods.manager.activity.FastChargesActivity;
import com.calvalio.android.yunpu.goods.manager.activity.GoodsDetailActivity;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.labelprint.LabelPrintSetActivity;
import com.calvalio.android.yunpu.sms.activity.SetSmsSignActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;

import java.util.List;

/**
 * 首页：店名和一列入口，每个入口打开一个不由别的界面打开的界面。
 */
public class HomeActivity extends BaseActivity {

    /** 入口名和它打开的界面，其后可跟成对的 extra 名和值。 */
    static final Object[][] ENTRIES = {
            {"营业概况", BusinessStatisticsActivity.class},
            // goods
            {"标签打印", com.calvalio.android.yunpu.labelprint.LabelGoodsManagerActivity.class},
            {"剩余库存", SurplusStockActivity.class},
            {"出货记录", DeliveryRecordActivity.class},
            {"入库记录", WarehousRecordActivity.class},
            {"退货记录", ReturnRecordActivity.class},
            {"单项消费", ConsumeOneActivity.class},
            {"快速收费", FastChargesActivity.class},
            {"商品详情", GoodsDetailActivity.class},
            {"标签打印设置", LabelPrintSetActivity.class},
            {"盘点记录", com.calvalio.android.yunpu.goods.consume.activity.BatchAountActivity.class},
            {"交班记录", com.calvalio.android.yunpu.goods.consume.activity.HandOverReportNewActivity.class},
            // statistics
            {"商品消费记录", com.calvalio.android.yunpu.statistics.order.activity.GoodConsumeActivity.class},
            {"快速消费记录", com.calvalio.android.yunpu.statistics.order.activity.FastConsumeActivity.class},
            {"计次消费记录", com.calvalio.android.yunpu.statistics.order.activity.TimesConsumeActivity.class},
            {"限时消费记录", com.calvalio.android.yunpu.statistics.order.activity.LimitedConsumeActivity.class},
            {"积分兑换记录", com.calvalio.android.yunpu.statistics.order.activity.IntegralExchangeActivity.class},
            {"订单记录", com.calvalio.android.yunpu.statistics.order.activity.OrderActivity.class},
            {"撤单退款方式", com.calvalio.android.yunpu.statistics.order.activity.CancelOrderActivity.class},
            {"充值记录筛选", com.calvalio.android.yunpu.statistics.account.activity.RechargeScreenActivity.class},
            {"车辆详情", com.calvalio.android.yunpu.member.vehiclemanager.ZVehicleListDetailActivity.class},
            {"推荐返利", com.calvalio.android.yunpu.statistics.rebate.activity.RecommendedActivity.class},
            {"会员账户", com.calvalio.android.yunpu.statistics.account.activity.MemberAccountActivity.class},
            {"员工提成", com.calvalio.android.yunpu.statistics.staff.activity.StaffReportActivity.class},
            // analysis
            {"商品分析", com.calvalio.android.yunpu.analysis.activity.GoodHomeAnalysisActivity.class},
            {"员工分析", com.calvalio.android.yunpu.analysis.activity.StaffHomeAnalysisActivity.class},
            {"会员分析", com.calvalio.android.yunpu.analysis.activity.MemberAnalysisNewActivity.class},
            // checkout
            {"报表", com.calvalio.android.yunpu.fragments.SummaryHostActivity.class},
            {"限时消费", com.calvalio.android.yunpu.consume.activity.LimitedTimeConsumeActivity.class},
            {"申请扫码支付", com.calvalio.android.yunpu.qrpay.QrPayOneActivity.class},
            {"帮助视频", com.calvalio.android.yunpu.fragments.FindHostActivity.class},
            {"照片查看", com.calvalio.android.yunpu.custom.PreviewActivity.class},
            {"汽车美容开单", com.calvalio.android.yunpu.carbeauty.CarGoodsActivity.class, "type", "SPXF"},
            {"新增商品", com.calvalio.android.yunpu.fragments.OrdinaryGoodsHostActivity.class},
            {"商品管理", com.calvalio.android.yunpu.goods.manager.activity.GoodsManagerActivity.class},
            {"一键加油", com.calvalio.android.yunpu.consume.activity.OneKeyRefuelingActivity.class},
            // members
            {"更多", com.calvalio.android.yunpu.home.activity.MoreActivity.class},
            {"账户注销", com.calvalio.android.yunpu.home.activity.AccountCancellationActivity.class},
            {"短信签名", com.calvalio.android.yunpu.sms.activity.SetSmsSignActivity.class},
            {"库存盘点", com.calvalio.android.yunpu.goods.manager.activity.StockTakingActivity.class},
            // settings
            {"基础设置", BasicSettingActivity.class},
            {"消费设置", ConsumeSettingActivity.class},
            {"系统参数", SystemParamsSetActivity.class},
            {"支付参数", PayParamsSetActivity.class},
            {"打印设置", PrintSetActivity.class},
            {"扫码支付", QRPayDetail.class},
            {"会员一卡通", HyyktActivity.class},
            {"会员等级", GradeDetailActivity.class},
            {"等级升降", VipLevelRiseFallDetailActivity.class},
            {"密码设置", PasswordSettingActivity.class},
            {"计量单位", JldwManagerActivity.class},
            {"新增支出分类", AddZcChoiceActivity.class},
            {"新增商品分类", AddChoiceActivity.class},
            {"充值记录", RechargeMoneryActivity.class},
            {"充次记录", RechargeTimesActivity.class},
            {"一键加油记录", YjjyReportActivity.class},
            {"营销管理", ShopMarketManagerActivity.class},
            // management
            {"商品入库", com.calvalio.android.yunpu.ui.activity.good.GoodsWarehousingActivity.class},
            {"全场活动", com.calvalio.android.yunpu.ui.activity.discount.DiscountManagerActivity.class},
            {"充值优惠", com.calvalio.android.yunpu.ui.activity.recharge.RechargeManagerActivity.class},
            {"限时特价", com.calvalio.android.yunpu.ui.activity.discountgoods.GoodsDiscountManagerActivity.class},
            {"第二件N折/元", com.calvalio.android.yunpu.ui.activity.discountgoods.Goods2nDiscountManagerActivity.class},
            {"新增套餐", com.calvalio.android.yunpu.ui.activity.tc.AddTCActivity.class},
            {"编辑套餐", com.calvalio.android.yunpu.ui.activity.tc.EditTaocanActivity.class},
            {"编辑套餐（简）", com.calvalio.android.yunpu.ui.activity.tc.EditTCActivity.class},
            {"计次规则", com.calvalio.android.yunpu.ui.activity.timesrule.TimesRuleManagerActivity.class},
            {"新增用户", com.calvalio.android.yunpu.ui.activity.user.AddUserActivity.class},
            {"用户详情", com.calvalio.android.yunpu.ui.activity.user.UserDetailActivity.class},
            {"新增角色", com.calvalio.android.yunpu.ui.activity.user.AddRoleNewActivity.class},
            {"员工详情", com.calvalio.android.yunpu.ui.activity.staff.StaffDetailActivity.class},
            {"交班", com.calvalio.android.yunpu.ui.activity.handduty.HandDutyActivity.class},
            {"会员标签", com.calvalio.android.yunpu.ui.activity.label.LabelManagerActivity.class},
            // shop mall and account
            {"商城", ShopMallActivity.class},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.activity_home);
        ((TextView) findViewById(R.id.tv_home_shop_name)).setText(MyApplication.SHOP_NAME);
        // Row labels are the first element of each entry, copied by index, so a list position is
        // also an ENTRIES index.
        String[] names = new String[ENTRIES.length];
        for (int i = 0; i < ENTRIES.length; i++) {
            names[i] = (String) ENTRIES[i][0];
        }
        ListView list = findViewById(R.id.lv_home_entries);
        // The platform's one-line item layout; rows carry only the label, not the class.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position maps straight to ENTRIES because names was filled from it by index.
                Object[] entry = ENTRIES[position];
                // The second element must be an Activity class; a value that is not a Class fails
                // here with ClassCastException.
                Intent intent = new Intent(HomeActivity.this, (Class<?>) entry[1]);
                // Reads the pairs that follow the class; i + 1 < length means an odd trailing
                // element is ignored. Example: the car beauty entry has length 4, so i=2 puts
                // extra "type" = "SPXF", and then i=4 stops the loop.
                for (int i = 2; i + 1 < entry.length; i += 2) {
                    // Both name and value must be Strings, or the cast throws.
                    intent.putExtra((String) entry[i], (String) entry[i + 1]);
                }
                // Compared by class identity, so only the entry whose class is SetSmsSignActivity
                // takes the signature path; adding extras to that entry still works because the
                // intent is passed on.
                if (entry[1] == SetSmsSignActivity.class) {
                    startWithSign(intent);
                } else {
                    startActivity(intent);
                }
            }
        });
    }

    /** 店铺的短信签名（SignatureManagement/GetSign）。 */
    static class Signs extends DataReply<List<SignBean.Data>> {
    }

    /** 短信签名带着店铺已存的签名打开（extra "bean"），没有签名时不带。 */
    private void startWithSign(final Intent intent) {
        // Posts with no parameters. The activity is started only from the callback, so on failure
        // the user sees the message and nothing opens.
        HttpHelper.post(this, "SignatureManagement/GetSign", new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // Parses the reply as Signs, the DataReply wrapper around a list of SignBean.Data.
                Signs signs = CommonFun.JsonToObj(responseString, Signs.class);
                // A null reply, null data or an empty list all mean no saved signature: the screen
                // then opens without "bean".
                if (signs != null && signs.getData() != null && !signs.getData().isEmpty()) {
                    // Only the first signature is passed on, wrapped in a new SignBean.
                    SignBean bean = new SignBean();
                    bean.setData(signs.getData().get(0));
                    intent.putExtra("bean", bean);
                }
                // Reached on every success, with or without a signature.
                startActivity(intent);
            }

            @Override
            public void onFailure(String msg) {
                // On failure the intent is dropped and only the message is shown.
                CustomToast.makeText(HomeActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Edits one goods line of an order (unit price, discount ratio, quantity and subtotal) and returns
 * the changed item to the caller with result code 1122. The item, the member and two mode flags
 * come from the launching Intent. initData fills the fields and works out a starting subtotal from
 * the item's promotion settings. setListener then wires the four EditTexts so that a change in one
 * recomputes the others. Each watcher acts only while its own field has focus, so text written
 * into another field does not start a chain of updates. The watchers and the save handler all
 * write to the same item bean. When isSPXF is false, a counting-rule picker and an expiry date row
 * are also shown and saved.
 */
package com.calvalio.android.yunpu.consume.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.example.liangmutian.mypicker.DataPickerDialog;
import com.example.liangmutian.mypicker.DatePickerDialog;
import com.example.liangmutian.mypicker.DateUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.goods.consume.view.ShapedImageView;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.consume.bean.SingleVip;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.bean.TimesRulesBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.CommonLogUtils;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.DoubleMathUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.yslutils.DataUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class SetGoodsInfomationActivity extends BaseActivity {
    private TextView tv_back_activity, tv_name, tv_tit, tv_price, tv_save, tv_model;
    private EditText et_price, et_zk, et_num, et_xj;
    private ShapedImageView img_goods;
    private Dialog datesDialog;
    private GoodsCheckResponseByType.DataBean.DataListBean mGoodsBeanList;
    private SingleVip memberInfoBean;
    /**
     * Focus flags, one per EditText, set by the focus listeners. Each text watcher returns early
     * unless its own flag is true, so only the field the user is typing in drives the
     * recalculation.
     */
    private boolean priceEdit, zkEdit, xJEdit, numEdit;
    private Dialog chooseDialog;
    /**
     * The three time units in picker order: index 0 is 天, 1 is 月 and 2 is 年, which is the same
     * mapping showVipSexDialog applies to TypeString.
     */
    private List<String> mSexList;
    private int position = 0;
    /**
     * isDiscount decides whether price, discount and subtotal can be edited. isSPXF picks the
     * consumption layout (true) or the counting layout with a rule and expiry date (false).
     */
    private boolean isDiscount, isSPXF;
    @BindView(R.id.ll_jcsp)
    LinearLayout ll_jcsp;
    @BindView(R.id.v_spsp)
    View v_spsp;

    @BindView(R.id.tv_jcgz)
    TextView tv_jcgz;

    @BindView(R.id.et_add_member_overdue_date)
    TextView et_add_member_overdue_date;
    /**
     * Rule names appended in server order, so index i here matches index i of rulesBean's data
     * list, and a picker position can be turned into a rule GID.
     */
    private ArrayList<String> rulesList = new ArrayList<>();
    private TimesRulesBean rulesBean;
    private String rulesGid;

    /**
     * zuidiPercent and tejiaPercent are read from the item's min-discount and special-offer
     * values. percent holds the ratio compareTandD picks from them.
     */
    private double zuidiPercent, tejiaPercent, percent;
    /**
     * The date and time bounds are filled from "start,end" strings by getDateForString and
     * getTimeForString. They stay null when the source string is empty.
     */
    private String startDate;
    private String endDate;
    private String startTime;
    private String endTime;
    private String TypeString = "天";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_goods_infomation);
        // Binding must happen before initData, which reads ButterKnife fields such as ll_jcsp and
        // tv_jcgz.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // The views are looked up first, initData then fills them, and the listeners are attached
        // last, so the setText calls made during setup never reach the watchers.
        initView();
        initData();
        setListener();
    }

    //查询计次规则
    private void queryrules() {
        // Asks for the first page of up to 99 counting rules with an empty name filter. The
        // callback runs later, so rulesList stays empty until the response arrives.
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 99);
        params.put("WR_Name", "");
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // Names are appended in response order, which keeps rulesList aligned with
                // rulesBean's data list for showRulesDialog.
                rulesBean = CommonFun.JsonToObj(responseString, TimesRulesBean.class);
                for (int i = 0; i < rulesBean.getData().getDataList().size(); i++) {
                    rulesList.add(rulesBean.getData().getDataList().get(i).getWR_Name());
                }
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(SetGoodsInfomationActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        HttpHelper.post(this, MyApplication.BASE_URL + "WouldRules/QueryPageDataList", params, callBack);
    }

    private void initView() {
        tv_back_activity = (TextView) findViewById(R.id.tv_back_activity);
        img_goods = (ShapedImageView) findViewById(R.id.img_goods);
        tv_tit = (TextView) findViewById(R.id.tv_tit);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_model = (TextView) findViewById(R.id.tv_model);
        tv_price = (TextView) findViewById(R.id.tv_price);
        et_price = (EditText) findViewById(R.id.et_price);
        et_zk = (EditText) findViewById(R.id.et_zk);
        et_num = (EditText) findViewById(R.id.et_num);
        et_xj = (EditText) findViewById(R.id.et_xj);
        tv_save = (TextView) findViewById(R.id.tv_save);

        // The unit list is built once here and is not changed afterwards.
        mSexList = new ArrayList<>();
        mSexList.add("天");
        mSexList.add("月");
        mSexList.add("年");

        // Started during setup so the rule names are likely loaded by the time the rule field is
        // tapped.
        queryrules();//计次规则

    }

    /**
     * The pattern "#.##" keeps at most two decimals and drops trailing zeros. For example, 0.8567
     * becomes "0.86" and 0.5 stays "0.5".
     */
    DecimalFormat df = new DecimalFormat("#.##");

    private void initData() {
        // The item extra is required. It is dereferenced right away to decide which fields are
        // editable and which layout to show.
        mGoodsBeanList = (GoodsCheckResponseByType.DataBean.DataListBean) getIntent().getSerializableExtra("mGoodsBeanList");
        memberInfoBean = (SingleVip) getIntent().getSerializableExtra("memberInfoBean");
        isDiscount = getIntent().getBooleanExtra("isDiscount", false);
        isSPXF = getIntent().getBooleanExtra("isSPXF", false);

        GoodsCheckResponseByType.DataBean.DataListBean data = mGoodsBeanList;

        // Price, discount and subtotal can be edited only when isDiscount is set and IsHandle is
        // not "1". Even then, the discount field stays locked when iszDzk() is true.
        if (isDiscount && (data.getIsHandle() == null || (!data.getIsHandle().equals("1")))) {
            et_price.setEnabled(true);
            et_zk.setEnabled(true);
            et_xj.setEnabled(true);
            if (data.iszDzk()) {
                et_zk.setEnabled(false);
            } else {
                et_zk.setEnabled(true);
            }
        } else {
            et_price.setEnabled(false);
            et_zk.setEnabled(false);
            et_xj.setEnabled(false);
        }

        if (isSPXF) {//点击消费商品进来
            ll_jcsp.setVisibility(View.GONE);
            v_spsp.setVisibility(View.VISIBLE);
            // Goods whose PM_IsService is 1 or 3 take whole quantities only. All other types also
            // accept a decimal point.
            if (mGoodsBeanList.getPM_IsService() == 1 || mGoodsBeanList.getPM_IsService() == 3) {
                et_num.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                et_num.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
        } else {
            ll_jcsp.setVisibility(View.VISIBLE);
            v_spsp.setVisibility(View.GONE);
            // In counting mode, the rule GID and name saved on the item are shown first and are
            // used unless the picker changes them.
            rulesGid = mGoodsBeanList.getPM_WRGID();
            tv_jcgz.setText(mGoodsBeanList.getPM_WRName());

            //过期日期
            if (mGoodsBeanList.getPM_ExpiryTimeUnit() != null && mGoodsBeanList.getPM_ExpireTime() != 0) {
                // When a unit and a non-zero duration are both set, the expiry is shown as a date
                // from now. Month and year counts first go through addMonth or addYear, and the
                // result is passed to plusDay.
                if (mGoodsBeanList.getPM_ExpiryTimeUnit().equals("天")) {
                    et_add_member_overdue_date.setText(DateTimeUtil.plusDay(mGoodsBeanList.getPM_ExpireTime()));
                }
                if (mGoodsBeanList.getPM_ExpiryTimeUnit().equals("月")) {
                    et_add_member_overdue_date.setText(DateTimeUtil.plusDay(DateTimeUtil.addMonth(mGoodsBeanList.getPM_ExpireTime())));
                }
                if (mGoodsBeanList.getPM_ExpiryTimeUnit().equals("年")) {
                    et_add_member_overdue_date.setText(DateTimeUtil.plusDay(DateTimeUtil.addYear(mGoodsBeanList.getPM_ExpireTime())));
                }
            }
        }


        if (mGoodsBeanList != null) {
            // A null path or one containing "gdefault" shows the bundled placeholder. A path
            // containing "http" is loaded as is, and any other path is treated as relative to
            // MAIN_DOMAIN.
            if (mGoodsBeanList.getPM_BigImg() == null || mGoodsBeanList.getPM_BigImg().contains("gdefault")) {
                img_goods.setImageResource(R.drawable.default_goods);
            } else {
                if (mGoodsBeanList.getPM_BigImg().contains("http")) {
                    Glide.with(SetGoodsInfomationActivity.this).load(mGoodsBeanList.getPM_BigImg()).into(img_goods);
                } else {
                    String imagePath = mGoodsBeanList.getPM_BigImg();
                    if (imagePath.contains("../")) {
                        // A relative path is reduced to the part after its second "../". For
                        // example, "../../img/a.png" splits into "", "" and "img/a.png", and that
                        // last part is appended to MAIN_DOMAIN. A path with only one "../" keeps
                        // its last part.
                        String[] split = imagePath.split("\\.\\./");
                        imagePath = split[Math.min(2, split.length - 1)];
                    }
                    RequestManager manager = Glide.with(SetGoodsInfomationActivity.this);
                    HttpAPI.API();
                    manager.load(HttpAPI.HttpAPIOfficial.MAIN_DOMAIN + "/" + imagePath).into(img_goods);
                }
            }
            // The badge text and colour follow PM_IsService values 0 to 4, and 3 and 4 share the
            // same label and style. Any other value leaves the badge as defined in the layout.
            if (mGoodsBeanList.getPM_IsService() == 0) {
                tv_tit.setText("普");
                tv_tit.setBackgroundResource(R.drawable.tc_edt_text_style);
            } else if (mGoodsBeanList.getPM_IsService() == 1) {
                tv_tit.setText("服");
                tv_tit.setBackgroundResource(R.drawable.tc_edit_text_f00ee00_style);
            } else if (mGoodsBeanList.getPM_IsService() == 2) {
                tv_tit.setText("礼");
                tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff0000_style);
            } else if (mGoodsBeanList.getPM_IsService() == 3) {
                tv_tit.setText("套");
                tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
            } else if (mGoodsBeanList.getPM_IsService() == 4) {
                tv_tit.setText("套");
                tv_tit.setBackgroundResource(R.drawable.tc_edit_text_ff7f00_style);
            }
            tv_name.setText(mGoodsBeanList.getPM_Name());
            if (mGoodsBeanList.getPM_Modle() != null && !mGoodsBeanList.getPM_Modle().equals("")) {
                tv_model.setText("规格：" + mGoodsBeanList.getPM_Modle());
            }
            tv_price.setText("" + mGoodsBeanList.getPM_UnitPrice());
            et_price.setText("" + mGoodsBeanList.getPM_UnitPrice());
            et_num.setText("" + mGoodsBeanList.getNum());

            // The discount ratio is the stored money divided by unit price times count. For
            // example, Money_d "80", price 50 and count 2 give 0.8. The result is NaN only for
            // 0/0, and that case falls back to a ratio of 1.
            if (Double.isNaN(Double.parseDouble(mGoodsBeanList.getMoney_d()) / (mGoodsBeanList.getPM_UnitPrice() * mGoodsBeanList.getNum()))) {
                mGoodsBeanList.setGoodsDiscount(1);
            } else {
                mGoodsBeanList.setGoodsDiscount(Double.parseDouble(df.format(Double.parseDouble(mGoodsBeanList.getMoney_d()) / (mGoodsBeanList.getPM_UnitPrice() * mGoodsBeanList.getNum()))));
            }

            et_zk.setText("" + mGoodsBeanList.getGoodsDiscount());
            // An item that was already edited here (see the save handler) has EachMoney reset to
            // its unit price before the promotion logic runs.
            if (mGoodsBeanList.isSetIsDiscount()) {
                mGoodsBeanList.setEachMoney(mGoodsBeanList.getPM_UnitPrice());
            }

            zuidiPercent = mGoodsBeanList.getPM_MinDisCountValue();
            tejiaPercent = mGoodsBeanList.getPM_SpecialOfferValue();
            // zuiE is the subtotal at the current per-item money and unitE is the subtotal at list
            // price. The branches below choose between them.
            double zuiE = DoubleMathUtil.mul(mGoodsBeanList.getEachMoney(), mGoodsBeanList.getNum());
            double unitE = DoubleMathUtil.mul(mGoodsBeanList.getPM_UnitPrice(), mGoodsBeanList.getNum());

            // The branches below accumulate the subtotal into this variable. It replaces ZHMoney
            // and fills the subtotal field once they finish.
            double price = 0;

            // Both parsers leave startDate/endDate or startTime/endTime unchanged when the source
            // string is empty, so the belongDate and belongTime checks below run only when a range
            // is present.
            getDateForString(mGoodsBeanList.getPM_ActiveDate());
            getTimeForString(mGoodsBeanList.getPM_ActiveTime());
            //有活动区间但当前日期不在活动区间内
            if (mGoodsBeanList.getPM_ActiveDate() != null && !mGoodsBeanList.getPM_ActiveDate().equals("") && !DateTimeUtil.belongDate(startDate, endDate)) {
                // When the date range is set but today is outside it, the promotion is ignored and
                // the subtotal is the per-item money times the count.
                price = price + DoubleMathUtil.mul(zuiE, 1);
                mGoodsBeanList.setEachMoney(mGoodsBeanList.getEachMoney());
                mGoodsBeanList.setZHMoney(mGoodsBeanList.getEachMoney() * mGoodsBeanList.getNum());
                //有活动时间段但当前时间不在活动时间段内
            } else if (mGoodsBeanList.getPM_ActiveTime() != null && !mGoodsBeanList.getPM_ActiveTime().equals("") && !DateTimeUtil.belongTime(startTime, endTime)) {
                price = price + DoubleMathUtil.mul(zuiE, 1);
                mGoodsBeanList.setEachMoney(mGoodsBeanList.getEachMoney());
                mGoodsBeanList.setZHMoney(mGoodsBeanList.getEachMoney() * mGoodsBeanList.getNum());
                //优惠类型不为空的
            } else if (mGoodsBeanList.getPM_ActiveType() != null) {
                //有特价金额
                if (mGoodsBeanList.getPM_SpecialOfferMoney() > -1.00) {
                    //全部按特价
                    if (mGoodsBeanList.getPM_ActiveType() != null && mGoodsBeanList.getPM_ActiveType().equals("10")) {
                        // Every unit is charged the special price. For example, special 30 and
                        // count 3 give 90. Any special price above -1, zero included, selects this
                        // fixed-price path.
                        price = price + DoubleMathUtil.mul(mGoodsBeanList.getPM_SpecialOfferMoney(), mGoodsBeanList.getNum());
                        mGoodsBeanList.setEachMoney(mGoodsBeanList.getPM_SpecialOfferMoney());
                        mGoodsBeanList.setZHMoney(mGoodsBeanList.getPM_SpecialOfferMoney() * mGoodsBeanList.getNum());
                    }
                    //单价与特价交替计算
                    if (mGoodsBeanList.getPM_ActiveType() != null && mGoodsBeanList.getPM_ActiveType().equals("20")) {
                        // Units at even indexes are charged the unit price and units at odd
                        // indexes the special price. For example, count 3 with price 50 and
                        // special 30 gives 50 + 30 + 50 = 130. A fractional count such as 2.5 runs
                        // the loop for i = 0, 1 and 2, so three units.
                        for (int i = 0; i < mGoodsBeanList.getNum(); i++) {
                            if (i % 2 == 0) {
                                price = price + DoubleMathUtil.mul(mGoodsBeanList.getPM_UnitPrice(), 1);
                                mGoodsBeanList.setEachMoney(mGoodsBeanList.getPM_UnitPrice());
                                mGoodsBeanList.setZHMoney(mGoodsBeanList.getPM_UnitPrice() * mGoodsBeanList.getNum());
                            } else {
                                price = price + DoubleMathUtil.mul(mGoodsBeanList.getPM_SpecialOfferMoney(), 1);
                                mGoodsBeanList.setEachMoney(mGoodsBeanList.getPM_SpecialOfferMoney());
                                mGoodsBeanList.setZHMoney(mGoodsBeanList.getPM_SpecialOfferMoney() * mGoodsBeanList.getNum());
                            }
                        }
                    }
                } else {
                    //优惠折扣小于一并且大于0才执行
                    if (tejiaPercent < 1 && tejiaPercent > 0) {
                        // A result of 0 from compareTandD means no ratio applies, and the full
                        // list-price subtotal is charged.
                        percent = compareTandD(zuidiPercent, tejiaPercent);
                        if (percent == 0) {
                            price = price + DoubleMathUtil.mul(unitE, 1);
                            mGoodsBeanList.setEachMoney(mGoodsBeanList.getPM_UnitPrice());
                            mGoodsBeanList.setZHMoney(mGoodsBeanList.getPM_UnitPrice() * mGoodsBeanList.getNum());
                        } else {
                            //全部按折扣
                            if (mGoodsBeanList.getPM_ActiveType() != null && mGoodsBeanList.getPM_ActiveType().equals("11")) {
                                // The whole list-price subtotal is multiplied by the chosen ratio.
                                // For example, price 50, count 2 and percent 0.8 give 80.
                                price = price + DoubleMathUtil.mul(unitE, percent);
                                mGoodsBeanList.setEachMoney(mGoodsBeanList.getPM_UnitPrice() * percent);
                                mGoodsBeanList.setZHMoney(mGoodsBeanList.getPM_UnitPrice() * percent * mGoodsBeanList.getNum());
                            }
                            //原价与折扣交替计算
                            if (mGoodsBeanList.getPM_ActiveType() != null && mGoodsBeanList.getPM_ActiveType().equals("21")) {
                                // This loop alternates like the special-price loop, with odd units
                                // charged price × percent. EachMoney and ZHMoney are overwritten
                                // on each pass, and only the final price total is kept.
                                for (int i = 0; i < mGoodsBeanList.getNum(); i++) {
                                    if (i % 2 == 0) {
                                        price = price + DoubleMathUtil.mul(mGoodsBeanList.getPM_UnitPrice(), 1);
                                        mGoodsBeanList.setEachMoney(mGoodsBeanList.getPM_UnitPrice());
                                        mGoodsBeanList.setZHMoney(mGoodsBeanList.getPM_UnitPrice() * 1);
                                    } else {
                                        price = price + DoubleMathUtil.mul(mGoodsBeanList.getPM_UnitPrice(), percent);
                                        mGoodsBeanList.setEachMoney(mGoodsBeanList.getPM_UnitPrice() * percent);
                                        mGoodsBeanList.setZHMoney(mGoodsBeanList.getPM_UnitPrice() * percent * 1);
                                    }
                                }
                            }
                        }
                    } else {
                        // A special-offer ratio outside the open range from 0 to 1 leaves the
                        // price undiscounted here, at the current per-item money times the count.
                        price = price + DoubleMathUtil.mul(zuiE, 1);
                        mGoodsBeanList.setEachMoney(mGoodsBeanList.getPM_UnitPrice());
                        mGoodsBeanList.setZHMoney(mGoodsBeanList.getPM_UnitPrice() * mGoodsBeanList.getNum());
                    }
                }
            } else {
                // Without an active type, the same fixed-price rule and ratio rule apply to every
                // unit with no alternation. Failing both, the per-item money is kept.
                if (mGoodsBeanList.getPM_SpecialOfferMoney() > -1.00) {
                    price = price + DoubleMathUtil.mul(mGoodsBeanList.getPM_SpecialOfferMoney(), mGoodsBeanList.getNum());
                    mGoodsBeanList.setEachMoney(mGoodsBeanList.getPM_SpecialOfferMoney());
                    mGoodsBeanList.setZHMoney(mGoodsBeanList.getPM_SpecialOfferMoney() * mGoodsBeanList.getNum());
                } else if (tejiaPercent < 1 && tejiaPercent > 0) {
                    percent = compareTandD(zuidiPercent, tejiaPercent);
                    if (percent == 0) {
                        price = price + DoubleMathUtil.mul(unitE, 1);
                        mGoodsBeanList.setEachMoney(mGoodsBeanList.getPM_UnitPrice());
                        mGoodsBeanList.setZHMoney(mGoodsBeanList.getPM_UnitPrice() * mGoodsBeanList.getNum());
                    } else {
                        price = price + DoubleMathUtil.mul(unitE, percent);
                        mGoodsBeanList.setEachMoney(mGoodsBeanList.getPM_UnitPrice() * percent);
                        mGoodsBeanList.setZHMoney(mGoodsBeanList.getPM_UnitPrice() * percent * mGoodsBeanList.getNum());
                    }
                }
                else {
                    price = price + DoubleMathUtil.mul(zuiE, 1);
                    mGoodsBeanList.setEachMoney(mGoodsBeanList.getEachMoney());
                    mGoodsBeanList.setZHMoney(mGoodsBeanList.getEachMoney() * mGoodsBeanList.getNum());
                }
            }
            // This overrides whatever ZHMoney the chosen branch set, so ZHMoney always ends as the
            // accumulated subtotal.
            mGoodsBeanList.setZHMoney(price);
            et_xj.setText("" + price);

            // For an item edited before, the fields are restored from its stored values. The
            // subtotal shows the saved Money_d, not the price just computed.
            if (mGoodsBeanList.isSetIsDiscount()) {
                et_price.setText("" + mGoodsBeanList.getPM_UnitPrice());
                et_zk.setText("" + mGoodsBeanList.getGoodsDiscount());
                et_num.setText("" + mGoodsBeanList.getNum());
                et_xj.setText(mGoodsBeanList.getMoney_d());
            }

        }
    }

    /**
     * 计次规则选择框
     */
    private void showRulesDialog(final List<String> mlist, final TextView mTextView) {
        // The picker opens on the entry equal to the current text. If several entries match, the
        // last one wins, and with no match it opens on the first.
        int SelPosition = 0;
        for (int i = 0; i < mlist.size(); i++) {
            if (mTextView.getText().toString().equals(mlist.get(i))) {
                SelPosition = i;
            }
        }
        chooseDialog = new DataPickerDialog.Builder(SetGoodsInfomationActivity.this).setData(mlist).setSelection(SelPosition).setTitle("取消").setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(String itemValue, int position) {
                mTextView.setText(itemValue);
                if (rulesBean.getData().getDataList().size() > 0) {
                    // The picked position indexes rulesBean's list directly, which relies on
                    // rulesList having been filled in the same order.
                    rulesGid = rulesBean.getData().getDataList().get(position).getGID();
                }
            }

            @Override
            public void onCancel() {
                // Cancelling clears both the shown rule and its GID, so saving afterwards stores a
                // null GID and an empty name.
                mTextView.setText("");
                rulesGid = null;
            }
        }).create();
        chooseDialog.show();
    }

    /**
     * 时间单位选择框
     */
    private void showVipSexDialog(final List<String> mlist, final TextView mTextView) {
        // The picker is preselected the same way as the rule picker.
        int SelPosition = 0;
        for (int i = 0; i < mlist.size(); i++) {
            if (mTextView.getText().toString().equals(mlist.get(i))) {
                SelPosition = i;
            }
        }
        chooseDialog = new DataPickerDialog.Builder(SetGoodsInfomationActivity.this).setData(mlist).setSelection(SelPosition).setTitle("取消").setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(String itemValue, int i) {
                mTextView.setText(itemValue);
                mTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                // The picker index maps to the unit string in mSexList order.
                if (i == 0) {
                    TypeString = "天";
                }
                if (i == 1) {
                    TypeString = "月";
                }
                if (i == 2) {
                    TypeString = "年";
                }
            }

            @Override
            public void onCancel() {
            }
        }).create();
        chooseDialog.show();
    }

    /**
     * 自定义日期输入框
     */
    private void showDateDialog(List<Integer> date, final TextView mTextView) {
        // The date list is read as year, month and day, and each value is passed to the picker
        // minus one.
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(SetGoodsInfomationActivity.this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {

            @Override
            public void onDateSelected(int[] dates) {
                // Month and day are zero-padded to two digits. For example, the values Y, 3 and 7
                // produce "Y-03-07".
                mTextView.setText(dates[0] + "-" + (dates[1] > 9 ? dates[1] : ("0" + dates[1])) + "-" + (dates[2] > 9 ? dates[2] : ("0" + dates[2])));
            }

            @Override
            public void onCancel() {
                // Cancelling the picker clears the field instead of keeping the previous date.
                mTextView.setText("");
            }
        }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);
        datesDialog = builder.create();
        datesDialog.show();
    }

    private void setListener() {
        tv_jcgz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRulesDialog(rulesList, tv_jcgz);
            }
        });

        et_add_member_overdue_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_add_member_overdue_date.getText().toString().isEmpty()) {
                    // An empty field opens the picker on today's date, otherwise on the date
                    // already shown.
                    DataUtils.showDateDialog(DateUtil.getDateForString(DateTimeUtil.getNowDate()), et_add_member_overdue_date, SetGoodsInfomationActivity.this);
                } else {
                    DataUtils.showDateDialog(DateUtil.getDateForString(et_add_member_overdue_date.getText().toString()), et_add_member_overdue_date, SetGoodsInfomationActivity.this);
                }
            }
        });

        tv_back_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks run in a fixed order, and the first empty field shows its message and
                // stops the save without changing the item.
                if (et_price.getText().toString().isEmpty()) {
                    CustomToast.makeText(SetGoodsInfomationActivity.this, "单价不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (et_zk.getText().toString().isEmpty()) {
                    CustomToast.makeText(SetGoodsInfomationActivity.this, "折扣不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (et_num.getText().toString().isEmpty()) {
                    CustomToast.makeText(SetGoodsInfomationActivity.this, "数量不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (et_xj.getText().toString().isEmpty()) {
                    CustomToast.makeText(SetGoodsInfomationActivity.this, "小计不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!isSPXF) {
                    // Only in counting mode are the rule and expiry written back. The chosen date
                    // is stored as a day count from today with the unit set to 天, and the raw date
                    // string goes into PM_CCTime.
                    mGoodsBeanList.setPM_WRGID(rulesGid);
                    mGoodsBeanList.setPM_WRName(tv_jcgz.getText().toString());
                    try {
                        if (!et_add_member_overdue_date.getText().toString().isEmpty()) {
                            mGoodsBeanList.setPM_ExpireTime(DateTimeUtil.daysBetween(DateTimeUtil.getDatee(), et_add_member_overdue_date.getText().toString()));
                            mGoodsBeanList.setPM_ExpiryTimeUnit("天");
                            mGoodsBeanList.setPM_CCTime(et_add_member_overdue_date.getText().toString());
                        }
                    } catch (ParseException e) {
                        // A date that fails to parse is only logged. The save continues and keeps
                        // the item's earlier expiry values.
                        e.printStackTrace();
                    }
                }
                mGoodsBeanList.setEachPoint(Double.parseDouble(mGoodsBeanList.getMoney_d()));//折扣价
                // The discount ratio is recomputed from Money_d exactly as during loading, with
                // the same fallback to 1 when the division gives NaN.
                if (Double.isNaN(Double.parseDouble(mGoodsBeanList.getMoney_d()) / (mGoodsBeanList.getPM_UnitPrice() * mGoodsBeanList.getNum()))) {
                    mGoodsBeanList.setGoodsDiscount(1);
                } else {
                    mGoodsBeanList.setGoodsDiscount(Double.parseDouble(df.format(Double.parseDouble(mGoodsBeanList.getMoney_d()) / (mGoodsBeanList.getPM_UnitPrice() * mGoodsBeanList.getNum()))));
                }
                mGoodsBeanList.setMoney_d_setDisMoney(et_xj.getText().toString());
                // This flag makes a later opening of this screen take the restore path in initData
                // instead of the promotion result.
                mGoodsBeanList.setSetIsDiscount(true);
                CommonLogUtils.e("zxxx", "mGoodsBeanList getPM_UnitPrice = " + mGoodsBeanList.getPM_UnitPrice());
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("mGoodsBeanList", mGoodsBeanList);
                intent.putExtras(bundle);
                // The caller receives the edited item under the key "mGoodsBeanList" along with
                // result code 1122.
                setResult(1122, intent);
                finish();
            }
        });

        et_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The flag is true only while the field has focus, which limits the price watcher
                // to user edits.
                if (hasFocus) {
                    priceEdit = true;
                } else {
                    priceEdit = false;
                }
            }
        });

        et_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    numEdit = true;
                } else {
                    numEdit = false;
                }
            }
        });

        et_zk.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    zkEdit = true;
                } else {
                    zkEdit = false;
                }
            }
        });

        et_xj.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    xJEdit = true;
                } else {
                    xJEdit = false;
                }
            }
        });

        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writing "0" into an empty field runs this watcher again for the new text, and
                // that second run takes the numeric path.
                if (priceEdit) {
                    if (editable.toString() == null || editable.toString().equals("")) {
                        et_price.setText("0");
                    }
                    if (!editable.toString().equals("") && editable.toString() != null && !editable.toString().equals(".")) {
                        double priceString = TextUtils.isEmpty(editable.toString()) ? 0.00 : Double.parseDouble(editable.toString());
                        if (priceString < 0) {
                            CustomToast.makeText(SetGoodsInfomationActivity.this, "单价不能小于0", Toast.LENGTH_SHORT).show();
                            et_price.setText("0");
                        }
                        // The field is read again, so a negative entry that was just replaced by
                        // "0" is what gets stored.
                        double price = Double.parseDouble(et_price.getText().toString());
                        mGoodsBeanList.setPM_UnitPrice(price);
                        mGoodsBeanList.setEachMoney(mGoodsBeanList.getPM_UnitPrice());
                        // The subtotal is unit price × count × the current discount ratio, passed
                        // through Decima2KeeplUtil. For example, 40 × 2 × 0.8 gives 64. The result
                        // updates both the field and Money_d.
                        double xiaoJi = Double.parseDouble(Decima2KeeplUtil.stringToDecimal("" + (DoubleMathUtil.mul(mGoodsBeanList.getPM_UnitPrice(), mGoodsBeanList.getNum()) * mGoodsBeanList.getGoodsDiscount())));
                        et_xj.setText("" + (xiaoJi));
                        mGoodsBeanList.setMoney_d("" + (xiaoJi));
                    } else {
                        // Only the text "." reaches this branch, because an empty field has
                        // already been replaced by "0". The price and the combined money are
                        // zeroed.
                        mGoodsBeanList.setZHMoney(0.00);
                        mGoodsBeanList.setPM_UnitPrice(0.00);
                    }
                }
            }
        });

        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (numEdit) {
                    // Empty input, "." or ".0" sets the count to 0, writes "0" back and shows the
                    // subtotal for zero items.
                    if (editable.toString().equals("") || TextUtils.isEmpty(editable.toString()) || editable.toString().equals(".0") || editable.toString().equals(".")) {
                        mGoodsBeanList.setNum(0.00);
                        // The count was just set to 0, so both amounts are formatted from zero
                        // products. The special-price branch only changes which product is used.
                        String zuiE = Decima2KeeplUtil.stringToDecimal("" + mGoodsBeanList.getPM_UnitPrice() * mGoodsBeanList.getNum());
                        String tjE = "";
                        if (mGoodsBeanList.getPM_SpecialOfferMoney() > 0) {
                            tjE = Decima2KeeplUtil.stringToDecimal("" + mGoodsBeanList.getPM_SpecialOfferMoney() * mGoodsBeanList.getNum());
                        } else {
                            tjE = zuiE;
                        }
                        et_xj.setText(tjE);
                        et_num.setText("0");
                        CustomToast.makeText(SetGoodsInfomationActivity.this, "商品数量须大于0", Toast.LENGTH_SHORT).show();
                    } else {
                        // Counts of 10000 or more are replaced by "9999". That write runs this
                        // watcher again and computes the subtotal from the capped count.
                        if (Double.parseDouble(editable.toString()) >= 10000) {
                            et_num.setText("9999");
                            CustomToast.makeText(SetGoodsInfomationActivity.this, "商品数量不能超过一万", Toast.LENGTH_SHORT).show();
                        } else {
                            mGoodsBeanList.setNum(Double.parseDouble(editable.toString()));

                            if (mGoodsBeanList.getSG_Name() != null) {
                                // For items with an SG_Name, the count is capped by the remaining
                                // uses and by the rule's remaining allowance. Each cap writes to
                                // the field, which runs this watcher again.
                                if (mGoodsBeanList.getNum() > mGoodsBeanList.getMCA_HowMany()) {
                                    et_num.setText("" + mGoodsBeanList.getMCA_HowMany());
                                    CustomToast.makeText(SetGoodsInfomationActivity.this, "不能超过剩余次数！", Toast.LENGTH_SHORT).show();
                                }
                                if (mGoodsBeanList.getNum() > mGoodsBeanList.getRegularResiduals()) {
                                    et_num.setText("" + mGoodsBeanList.getRegularResiduals());
                                    CustomToast.makeText(SetGoodsInfomationActivity.this, "该服务消费数量已达" + mGoodsBeanList.getWR_Name() + "上限！", Toast.LENGTH_SHORT).show();
                                }
                            }

                            // The count is read back from the field so that any cap written above
                            // is the value used.
                            mGoodsBeanList.setNum(Double.parseDouble(et_num.getText().toString()));
                            // The subtotal is price × count × discount. For example, 25 × 3 × 1
                            // gives 75.
                            double xiaoJi = Double.parseDouble(Decima2KeeplUtil.stringToDecimal("" + (DoubleMathUtil.mul(mGoodsBeanList.getPM_UnitPrice(), mGoodsBeanList.getNum()) * mGoodsBeanList.getGoodsDiscount())));
                            et_xj.setText("" + xiaoJi);
                            mGoodsBeanList.setMoney_d("" + xiaoJi);
                        }
                    }
                }
            }
        });


        //输入的小计不能大于原价
        et_xj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (xJEdit) {
                    // Both amounts are rounded to two decimals before they are compared, so an
                    // entry that differs from the full price only beyond the cents is not treated
                    // as too large.
                    DecimalFormat decimalFormat = new DecimalFormat("#.00");
                    GoodsCheckResponseByType.DataBean.DataListBean data = mGoodsBeanList;
                    if (!editable.toString().equals("") && editable.toString() != null && !editable.toString().equals(".")) {
                        double zj = DoubleMathUtil.mul(data.getPM_UnitPrice(), data.getNum());
                        double dzj = Double.parseDouble(decimalFormat.format(Double.parseDouble(editable.toString())));
                        double zjjx = Double.parseDouble(decimalFormat.format(zj));
                        // An entry above price × count is replaced by the full amount. For
                        // example, price 10 and count 3 give 30, so entering 35 resets the field
                        // to 30. The message is skipped when the entry equals the unrounded total.
                        if (dzj > zjjx) {
                            if (dzj != zj) {
                                CustomToast.makeText(SetGoodsInfomationActivity.this, "折后金额不能大于原价", Toast.LENGTH_SHORT).show();
                            }
                            et_xj.setText(Decima2KeeplUtil.stringToDecimal("" + zj));
                        }
                        mGoodsBeanList.setMoney_d(et_xj.getText().toString());

                        // The discount ratio is subtotal / full price, so 24 of 30 gives 0.8. It
                        // becomes 1 when the division is NaN, which happens when both are zero.
                        double xj = Double.parseDouble(et_xj.getText().toString());
                        if (Double.isNaN(xj / zj)) {
                            mGoodsBeanList.setGoodsDiscount(1);
                            et_zk.setText("1");
                        } else {
                            mGoodsBeanList.setGoodsDiscount(Double.parseDouble(et_xj.getText().toString()) / zj);
                            et_zk.setText(Decima2KeeplUtil.stringToDecimal("" + (Double.parseDouble(et_xj.getText().toString()) / zj)));
                        }
                        mGoodsBeanList.setZHMoney(Double.parseDouble(et_xj.getText().toString()));
                    } else {
                        mGoodsBeanList.setZHMoney(0.00);
                    }
                }
            }
        });


        et_zk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (zkEdit) {
                    // This local "0.00" format hides the field df inside this watcher and always
                    // prints two decimals.
                    DecimalFormat df = new DecimalFormat("0.00");
                    if (editable.toString() == null || editable.toString().equals("")) {
                        // An empty discount is reset to "1", and that write runs this watcher
                        // again with the new value.
                        et_zk.setText("1");
                    }
                    if (!editable.toString().equals("") && editable.toString() != null && !editable.toString().equals(".")) {
                        // Ratios above 1 are clamped to "1", so the subtotal can never exceed
                        // price × count through this field.
                        if (Double.parseDouble(editable.toString()) > 1) {
                            et_zk.setText("1");
                        }
                        // The subtotal is ratio × price × count. For example, 0.85 × 20 × 3 gives
                        // "51.00". Money_d then takes the same text.
                        et_xj.setText(df.format(Double.parseDouble(et_zk.getText().toString()) * (mGoodsBeanList.getPM_UnitPrice() * mGoodsBeanList.getNum())));
                        mGoodsBeanList.setGoodsDiscount(Double.parseDouble(Decima2KeeplUtil.stringToDecimal(et_zk.getText().toString())));
                        mGoodsBeanList.setMoney_d(et_xj.getText().toString());
                    }
                }
            }
        });
    }

    /**
     * The value is read as "start,end". Null, empty or a lone comma returns early and leaves the
     * earlier bounds in place.
     */
    private void getDateForString(String date) {
        if (date == null || date.equals("") || date.equals(",")) {
            return;
        }

        String[] split = date.split(",");
        startDate = split[0];
        endDate = split[1];
    }

    private void getTimeForString(String date) {
        // Same format as the date range, and "0" also counts as no time range.
        if (date == null || date.equals("") || date.equals(",") || date.equals("0")) {
            return;
        }

        String[] split = date.split(",");
        startTime = split[0];
        endTime = split[1];

    }

    //在最低折扣与特价折扣中选出生效的折扣，折扣为1视为无折扣
    private double compareTandD(double T, double D) {
        // A ratio of exactly 1 counts as no discount and is turned into 0 before the comparison.
        if (T == 1) {
            T = 0.00;
        }
        if (D == 1) {
            D = 0.00;
        }
        // D is returned when T is 0, or when D is non-zero and at least T. Otherwise T is
        // returned. For example, T 0.7 and D 0.8 give 0.8, T 0.9 and D 0.8 give 0.9, and T 1 with
        // D 0.8 gives 0.8. When both are 1 the result is 0, which callers treat as full price.
        if (T == 0 || (D != 0 && D >= T)) {
            return D;
        } else {
            return T;
        }
    }

}

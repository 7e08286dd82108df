/*
 * Records a single cash consumption: the user optionally finds a member, picks one project from a
 * loaded goods list, and submits a one-line order whose amount is unit price times number().
 * onCreate wires clicks, resets member and project, then loads goods asynchronously. mMember,
 * mGoods and mProject are the state that showMember, showProject, money and submit share.
 * Protected hooks (layout, title, URL, order type, number, extra params, printing, post-submit)
 * let a subclass reuse the flow. After a successful submit the screen prints if asked, calls
 * onSubmitted, then clears member and project.
 */
package com.calvalio.android.yunpu.goods.manager.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.consume.OrderPay;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.member.manager.bean.AllMemberListBean;
import com.calvalio.android.yunpu.print.util.HttpGetPrintContents;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.CreateOrder;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.example.liangmutian.mypicker.DataPickerDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 单项消费：选会员（卡号/姓名/手机号查找，不选为散客），选一个消费项目，金额即项目单价；结算时记下这笔
 * 现金收的消费（CO_TypeCode SPXF，项目为它的一行商品），勾了“打印”且打印开关开着就打印小票，“短信”随单提交。
 */
public class ConsumeOneActivity extends BaseActivity {
    TextView tvBack;
    TextView tvTitle;
    ImageView ivDeleteVip;
    ImageView ivChoiseVipRight;
    TextView tvChooseMember;
    RelativeLayout rChoiseVip;
    RelativeLayout rlPayConfirmTitle;
    EditText etSearch;
    ImageView ivScan;
    LinearLayout llScan;
    /** 会员信息区（快速收费的界面没有，为 null）。 */
    LinearLayout lLayouta;
    TextView tvMemberInfoName;
    TextView tvMemberInfoCard;
    TextView tvMemberInfoBalance;
    TextView tvMemberInfoIntegral;
    TextView tvPayConfirmProject;
    LinearLayout llPayConfirmProject;
    TextView tvConstmoney;
    CheckBox cbMessage;
    LinearLayout lLayout;
    CheckBox cbPrint;

    /** 选中的会员，null 为散客。 */
    protected AllMemberListBean.DataBean.DataListBean mMember;
    /** 可选的消费项目（商品）。 */
    protected List<GoodsCheckResponseByType.DataBean.DataListBean> mGoods = new ArrayList<>();
    /** 选中的项目。 */
    protected GoodsCheckResponseByType.DataBean.DataListBean mProject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from layoutId(), so a subclass's layout is inflated here in place of
        // the default.
        setContentView(layoutId());
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ButterKnife.bind(this);
        tvTitle.setText(title());
        // Scanning is hidden; members are found only by typed search.
        llScan.setVisibility(View.GONE);
        etSearch.setHint("请输入会员卡号/姓名/手机号");
        registerDoQuery(etSearch, 1);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivDeleteVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMember(null);
            }
        });
        llPayConfirmProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseProject();
            }
        });
        findViewById(R.id.tv_pay_confirm_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Resetting before goods load gives the walk-in label and the project prompt with an
        // amount of 0 while the list is still loading.
        showMember(null);
        showProject(null);
        // Asynchronous; until it succeeds mGoods stays empty and choosing a project just shows a
        // toast.
        loadGoods();
    }

    protected int layoutId() {
        return R.layout.activity_consume_one;
    }

    protected String title() {
        return "单项消费";
    }

    /** 提交到的接口和订单类型。 */
    protected String submitUrl() {
        return MyApplication.BASE_URL + "Consume/ConsumeOne";
    }

    protected String orderType() {
        return "SPXF";
    }

    /** 数量，单项消费为 1。 */
    protected double number() {
        return 1;
    }

    /** 输入框里按搜索：按卡号、姓名或手机号找会员，取第一个。 */
    @Override
    protected void searchContent(String content) {
        // An empty query sends no request and keeps the current member.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        params.put("PageSize", 20);
        // One field matches card number, name or phone; only the first of up to 20 hits is taken,
        // so an ambiguous query may pick an unintended member.
        params.put("CardOrNameOrCellPhoneOrFace", content);
        HttpHelper.post(this, HttpAPI.API().VIPLIST, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                AllMemberListBean bean = CommonFun.JsonToObj(responseString, AllMemberListBean.class);
                if (bean == null || bean.getData() == null || bean.getData().getDataList() == null
                        || bean.getData().getDataList().isEmpty()) {
                    CustomToast.makeText(ConsumeOneActivity.this, "未找到会员", Toast.LENGTH_SHORT).show();
                    return;
                }
                showMember(bean.getData().getDataList().get(0));
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(ConsumeOneActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets mMember and the UI together so they stay in step; null means walk-in and hides the
     * member panel and delete icon.
     */
    protected void showMember(AllMemberListBean.DataBean.DataListBean member) {
        mMember = member;
        if (member == null) {
            tvChooseMember.setText("散客");
            // The member panel may be absent from a subclass layout, hence the null check.
            if (lLayouta != null) {
                lLayouta.setVisibility(View.GONE);
            }
            ivDeleteVip.setVisibility(View.GONE);
            return;
        }
        tvChooseMember.setText(member.getVIP_Name());
        tvMemberInfoName.setText(member.getVIP_Name());
        tvMemberInfoCard.setText(member.getVIP_Card());
        // Balance and points are turned into strings by concatenation and then formatted for
        // display.
        tvMemberInfoBalance.setText(Decima2KeeplUtil.stringToDecimal("" + member.getMA_AvailableBalance()));
        tvMemberInfoIntegral.setText(Decima2KeeplUtil.stringToDecimal("" + member.getMA_AvailableIntegral()));
        if (lLayouta != null) {
            lLayouta.setVisibility(View.VISIBLE);
        }
        ivDeleteVip.setVisibility(View.VISIBLE);
        // Clears the query once a member is shown so the next search starts empty.
        etSearch.setText("");
    }

    /** 取可选的项目（一页商品）。 */
    private void loadGoods() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        // Fetches up to 200 items in one page; goods beyond that are not offered.
        params.put("PageSize", 200);
        params.put("DataType", 2);
        HttpHelper.post(this, HttpAPI.API().GOODS_HOUSE, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                GoodsCheckResponseByType bean = CommonFun.JsonToObj(responseString, GoodsCheckResponseByType.class);
                // A missing or malformed reply becomes an empty list so later calls never see
                // null; onGoodsLoaded still runs.
                mGoods = bean == null || bean.getData() == null || bean.getData().getDataList() == null
                        ? new ArrayList<GoodsCheckResponseByType.DataBean.DataListBean>() : bean.getData().getDataList();
                onGoodsLoaded();
            }

            @Override
            public void onFailure(String msg) {
                // On failure mGoods keeps its previous value and onGoodsLoaded is not called.
                CustomToast.makeText(ConsumeOneActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Hook run after mGoods is replaced; empty here.
     */
    protected void onGoodsLoaded() {
    }

    private void chooseProject() {
        if (mGoods.isEmpty()) {
            CustomToast.makeText(this, "没有可选的项目", Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> names = new ArrayList<>();
        int selection = 0;
        for (int i = 0; i < mGoods.size(); i++) {
            names.add(mGoods.get(i).getPM_Name());
            // Identity comparison: the picker preselects the current project only if it is the
            // same object from the current list, otherwise index 0.
            if (mGoods.get(i) == mProject) {
                selection = i;
            }
        }
        Dialog dialog = new DataPickerDialog.Builder(this)
                .setData(names)
                .setSelection(selection)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String itemValue, int position) {
                        // Position indexes mGoods because names were built from it in the same
                        // order.
                        showProject(mGoods.get(position));
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .create();
        dialog.show();
    }

    protected void showProject(GoodsCheckResponseByType.DataBean.DataListBean project) {
        mProject = project;
        tvPayConfirmProject.setText(project == null ? "请选择消费项目" : project.getPM_Name());
        showMoney();
    }

    /** 金额 = 单价 × 数量。 */
    protected double money() {
        // Zero with no project; e.g. unit price 25 and number 3 gives 75.
        return mProject == null ? 0 : Decima2KeeplUtil.mul(mProject.getPM_UnitPrice(), number());
    }

    protected void showMoney() {
        tvConstmoney.setText(Decima2KeeplUtil.stringToDecimal("" + money()));
    }

    /** 提交前加上子类的字段（如提成员工）。 */
    protected void addParams(RequestParams params) {
    }

    private void submit() {
        if (mProject == null) {
            CustomToast.makeText(this, "请选择消费项目", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("CO_TypeCode", orderType());
        params.put("CO_OrderCode", CreateOrder.createOrder(orderType()));
        params.put("VIP_Card", mMember == null ? "" : mMember.getVIP_Card());
        // A walk-in is sent with empty card and GID and the walk-in label as name.
        params.put("VIP_Name", mMember == null ? "散客" : mMember.getVIP_Name());
        params.put("VIP_GID", mMember == null ? "" : mMember.getGID());
        params.put("PM_GID", mProject.getGID());
        params.put("PM_Name", mProject.getPM_Name());
        params.put("PM_UnitPrice", "" + mProject.getPM_UnitPrice());
        params.put("PM_Number", "" + number());
        // The same formatted amount is used for total, payable and paid, since no discount or
        // change applies here.
        String money = Decima2KeeplUtil.stringToDecimal("" + money());
        params.put("CO_TotalPrice", money);
        params.put("CO_Monetary", money);
        params.put("CO_SSMoney", money);
        params.put("CO_WayCode", OrderPay.CASH);
        params.put("CO_ConsumeWay", OrderPay.consumeWay(OrderPay.CASH, money()));
        params.put("ViewGoodsDetail[0][PM_GID]", mProject.getGID());
        params.put("ViewGoodsDetail[0][PM_Name]", mProject.getPM_Name());
        params.put("ViewGoodsDetail[0][PM_Number]", "" + number());
        params.put("ViewGoodsDetail[0][PM_UnitPrice]", "" + mProject.getPM_UnitPrice());
        params.put("ViewGoodsDetail[0][DiscountPrice]", money);
        params.put("IsSms", cbMessage.isChecked() ? 1 : 0);
        // Called after the base fields, so a subclass may add keys or overwrite any already set.
        addParams(params);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                JsonObject data = JsonParser.parseString(responseString).getAsJsonObject().getAsJsonObject("data");
                // A reply without data or GID yields an empty id, which is still passed to print.
                String gid = data == null || !data.has("GID") ? "" : data.get("GID").getAsString();
                // Printing needs both the checkbox and the global print switch; with only the
                // checkbox the user gets a toast.
                if (cbPrint.isChecked()) {
                    if (MyApplication.PRINT_IS_OPEN) {
                        print(gid);
                    } else {
                        CustomToast.makeText(ConsumeOneActivity.this, "打印开关未开启", Toast.LENGTH_SHORT).show();
                    }
                }
                // onSubmitted runs before the reset, so a subclass still sees the submitted member
                // and project there.
                onSubmitted();
                // Reset for the next sale; checkbox states are kept.
                showMember(null);
                showProject(null);
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(ConsumeOneActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "结算中...", false);
        HttpHelper.post(this, submitUrl(), params, callBack);
    }

    /** 打印这张单的小票（商品消费）。 */
    protected void print(String gid) {
        // Uses the shop-consumption print count setting and this order's GID.
        new HttpGetPrintContents(this, MyApplication.H_PS_INTERVALSTIME, MyApplication.SPXF_PRINT_TIMES, gid).SPXF("");
    }

    /**
     * Default success feedback; a subclass may replace it.
     */
    protected void onSubmitted() {
        CustomToast.makeText(this, "结算成功", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Shows one value-added service passed in the launching Intent under "reportBean", lists up to
 * five purchasable packages, and places an order for the one the user picks. onCreate restores the
 * cached login object, starts fetching the default shipping address, fills the package rows, and
 * wires the click listeners. Tapping a row highlights it and copies that package's number into
 * num. The order button refuses while num is 0; otherwise orderConfirm posts the order with the
 * address (or empty strings if it has not arrived), shop details and num. It then opens a payment
 * dialog built from the response.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.activity.ShopingPayDialog;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.adapter.IncrementDetailAdapter;
import com.calvalio.android.yunpu.ui.bean.GetAddressBean;
import com.calvalio.android.yunpu.ui.bean.OrderConfirmBean;
import com.calvalio.android.yunpu.ui.bean.ValueAddedServicesBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

/**
 * 作用：增值服务详情页面
 */
public class IncrementDetailActivity extends BaseActivity {
    @BindView(R.id.tv_back_activity)
    TextView tv_back_activity;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_txt)
    TextView tv_txt;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_money2)
    TextView tv_money2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.tv_title3)
    TextView tv_title3;
    @BindView(R.id.tv_money3)
    TextView tv_money3;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;
    @BindView(R.id.tv_title4)
    TextView tv_title4;
    @BindView(R.id.tv_money4)
    TextView tv_money4;
    @BindView(R.id.ll_5)
    LinearLayout ll_5;
    @BindView(R.id.tv_title5)
    TextView tv_title5;
    @BindView(R.id.tv_money5)
    TextView tv_money5;
    /**
     * Restored from the "login" cache entry in onCreate; orderConfirm reads the shop ID and shop
     * name from it without a null check.
     */
    private LoginUpbean mLoginBean;
    /**
     * Number of the selected package, taken from getPackageNNum() when a row is tapped; it stays 0
     * until then, and the order button treats 0 as nothing selected.
     */
    int num;
    /**
     * Service passed in through the Intent; when it is null the rows keep their layout defaults
     * and the click handlers leave num at 0.
     */
    private ValueAddedServicesBean.Data reportBean;
    private IncrementDetailAdapter mLevelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_increment_detail);
        StatusBarUtil.setStatusBarGradiant(this,R.drawable.ysl_main_style);
        // Must follow setContentView so the @BindView fields resolve against the inflated layout;
        // every view access below depends on it.
        ButterKnife.bind(this);
        //缓存读取
        mLoginBean = (LoginUpbean) CacheData.restoreObject("login");
        // Runs asynchronously, so getAddressBean stays null until the response arrives;
        // orderConfirm copes with that by sending empty address fields.
        getAddress();
        reportBean = (ValueAddedServicesBean.Data)getIntent().getSerializableExtra("reportBean");
        if (reportBean != null) {
            Glide.with(IncrementDetailActivity.this).load(reportBean.getImgUrl()).into(iv_photo);
            tv_name.setText(reportBean.getName());
            tv_txt.setText(reportBean.getBrief());
            // A package row is shown only when its name is non-empty; appending "" turns the
            // numeric price into text for setText.
            if(!TextUtils.isEmpty(reportBean.getPackage1Name())){
                ll_1.setVisibility(View.VISIBLE);
                tv_title.setText(reportBean.getPackage1Name());
                tv_money.setText(reportBean.getPackage1ActualPrice()+"");
            } else {
                ll_1.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(reportBean.getPackage2Name())){
                ll_2.setVisibility(View.VISIBLE);
                tv_title2.setText(reportBean.getPackage2Name());
                tv_money2.setText(reportBean.getPackage2ActualPrice()+"");
            } else {
                // INVISIBLE keeps the empty row's space in the layout while GONE removes it, so
                // rows 2 and 3 both depend on whether row 1 is shown. For example, if only package
                // 1 has a name, ll_1 is visible, ll_2 and ll_3 are invisible, and ll_4 and ll_5
                // are gone.
                if(ll_1.getVisibility() == View.VISIBLE){
                    ll_2.setVisibility(View.INVISIBLE);
                } else {
                    ll_2.setVisibility(View.GONE);
                }
            }
            if(!TextUtils.isEmpty(reportBean.getPackage3Name())){
                ll_3.setVisibility(View.VISIBLE);
                tv_title3.setText(reportBean.getPackage3Name());
                tv_money3.setText(reportBean.getPackage3ActualPrice()+"");
            } else{
                // Checks ll_1, not ll_2, so row 3 keeps its space whenever row 1 is shown, even if
                // row 2 is empty.
                if(ll_1.getVisibility() == View.VISIBLE){
                    ll_3.setVisibility(View.INVISIBLE);
                } else {
                    ll_3.setVisibility(View.GONE);
                }
            }
            if(!TextUtils.isEmpty(reportBean.getPackage4Name())){
                ll_4.setVisibility(View.VISIBLE);
                tv_title4.setText(reportBean.getPackage4Name());
                tv_money4.setText(reportBean.getPackage4ActualPrice()+"");
            } else{
                // Row 4 has no placeholder case; it simply disappears when unnamed, which in turn
                // decides how row 5 behaves below.
                ll_4.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(reportBean.getPackage5Name())){
                ll_5.setVisibility(View.VISIBLE);
                tv_title5.setText(reportBean.getPackage5Name());
                tv_money5.setText(reportBean.getPackage5ActualPrice()+"");
            } else if (ll_4.getVisibility() == View.VISIBLE){
                ll_5.setVisibility(View.INVISIBLE);
            } else {
                ll_5.setVisibility(View.GONE);
            }
        }
        //选择服务包
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row listener gives the tapped row the "ok" background and resets the other
                // four, so exactly one row looks selected. It then records that package's number
                // in num for the order request.
                ll_1.setBackground(getResources().getDrawable(R.mipmap.mebl_ok));
                ll_2.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_3.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_4.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_5.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                if (reportBean != null) num = reportBean.getPackage1Num();
            }
        });
        ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_1.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_2.setBackground(getResources().getDrawable(R.mipmap.mebl_ok));
                ll_3.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_4.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                // Same pattern for row 2; the num assignment shares the line with the last
                // background reset.
                ll_5.setBackground(getResources().getDrawable(R.mipmap.mebl_no)); if (reportBean != null) num = reportBean.getPackage2Num();
            }
        });
        ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_1.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_2.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_3.setBackground(getResources().getDrawable(R.mipmap.mebl_ok));
                ll_4.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_5.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                if (reportBean != null) num = reportBean.getPackage3Num();
            }
        });
        ll_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_1.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_2.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_3.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_4.setBackground(getResources().getDrawable(R.mipmap.mebl_ok));
                ll_5.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                if (reportBean != null) num = reportBean.getPackage4Num();
            }
        });
        ll_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_1.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_2.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_3.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_4.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_5.setBackground(getResources().getDrawable(R.mipmap.mebl_ok));
                if (reportBean != null) num = reportBean.getPackage5Num();
            }
        });
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against ordering before any row is tapped, or when reportBean was null,
                // since num would still be 0 in both cases.
                if (num == 0) {
                    CustomToast.makeText(IncrementDetailActivity.this, "请选择服务包", 0).show();
                    return;
                }
                //创建追加服务包订单
                orderConfirm();
            }
        });
        tv_back_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen; the order dialog is not involved here.
                finish();
            }
        });
    }
    //获取默认地址
    private GetAddressBean getAddressBean;
    /**
     * Posts an empty parameter set to the address endpoint and parses the reply into
     * getAddressBean. A failure is ignored, leaving the field null, so an order placed afterwards
     * carries blank address, receiver and phone values.
     */
    private void getAddress() {
        RequestParams params = new RequestParams();
        CallBack callback = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // Overwrites any earlier result; nothing else reads the response.
                getAddressBean = CommonFun.JsonToObj(responseString, GetAddressBean.class);
            }

            @Override
            public void onFailure(String msg) {
            }
        };
        callback.setLoadingAnimation(this, "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GETADDRESS, params, callback);
    }
    //创建追加服务包订单
    private void orderConfirm() {
        // Builds the order request. The address is city, area and detail joined with no separator,
        // so "A", "B" and "C" become "ABC". Each address field falls back to "" when
        // getAddressBean is still null. reportBean and mLoginBean are dereferenced directly, so
        // this must only run with both set; tv_btn's num check means reportBean was non-null when
        // a row was tapped.
        RequestParams params = new RequestParams();
        //        CO_ExpressAddr:【收货地址】
        params.put("CO_ExpressAddr", (getAddressBean != null) ? (getAddressBean.getData().getRA_City()+getAddressBean.getData().getRA_Area()+getAddressBean.getData().getRA_AddreDetail()) : "");
//        CO_ExpressName:【收件人】
        params.put("CO_ExpressName", (getAddressBean != null) ? getAddressBean.getData().getRA_Receiver() : "");
//        CO_ExpressPhone:【收件人电话】
        params.put("CO_ExpressPhone", (getAddressBean != null) ? getAddressBean.getData().getRA_Phone() : "");
//        CO_UseShop:【门店编号】
        params.put("CO_UseShop", mLoginBean.getData().getShopID());
//        CO_UseShopName:【门店名称】
        params.put("CO_UseShopName", mLoginBean.getData().getSM_Name());
//        Type:【产品类型】
        params.put("Type",reportBean.getProductType());
//        GID:【增值服务包GID】
        params.put("GID", reportBean.getGID());
//        Num:【服务包编号】
        params.put("Num", num);
        // On success the response supplies what the payment dialog needs; on failure the server's
        // message is shown to the user.
        CallBack callback = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // Parses the order reply; getData() is used directly below, so a success response
                // is expected to carry a data object.
                OrderConfirmBean orderConfirmBean = CommonFun.JsonToObj(responseString, OrderConfirmBean.class);
                // The dialog receives the QR-code payment URL and the new order's GID. Disabling
                // cancel-on-touch-outside means a tap outside the dialog does not close it.
                ShopingPayDialog dialog = new ShopingPayDialog(IncrementDetailActivity.this, orderConfirmBean.getData().getQRCodePayURL(), orderConfirmBean.getData().getCO_GID());
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            @Override
            public void onFailure(String msg) {
                // Shows the failure message as a short toast; the selection and num are kept, so
                // the user can press the button again.
                CustomToast.makeText(IncrementDetailActivity.this, msg, 0).show();
            }
        };
        callback.setLoadingAnimation(this, "加载中...", false);
        HttpAPI.API();
        // Sends the order through the same HttpHelper.post path used by getAddress, with the
        // loading animation set just before.
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.ORDERCONFIRM, params, callback);
    }
}

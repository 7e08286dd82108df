/*
 * Runs the same detail-and-order flow as IncrementDetailActivity5 but inflates
 * activity_increment_detail6. onCreate restores the cached login, starts the address request and
 * fills the header and three package tiles from the "reportBean" extra. A tile tap highlights that
 * tile and stores its package count in num. The button then posts a type "5" order with num, the
 * service GID, shop data and whatever address has arrived by then. On success it opens a payment
 * dialog with the returned QR code URL and order GID.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class IncrementDetailActivity6 extends BaseActivity{

    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_txt)
    TextView tv_txt;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_money2)
    TextView tv_money2;
    @BindView(R.id.tv_title3)
    TextView tv_title3;
    @BindView(R.id.tv_money3)
    TextView tv_money3;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.tv_back_activity)
    TextView tv_back_activity;
    @BindView(R.id.tv_btn)
    TextView tv_btn;


    private IncrementDetailAdapter mLevelAdapter;
    /**
     * Restored from the "login" cache in onCreate; orderConfirm reads the shop ID and shop name
     * for the order from its data.
     */
    private LoginUpbean mLoginBean;
    /**
     * Stays null until the address reply is parsed; while it is null, orderConfirm sends empty
     * strings for the address, receiver and phone.
     */
    private GetAddressBean getAddressBean;
    /**
     * 详情数据
     */
    private ValueAddedServicesBean.Data reportBean;


    /**
     * The layout must be set before ButterKnife.bind, and binding must finish before the extra
     * fills the views and the listeners attach.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        //设置状态栏背景色跟toolbar统一
        setContentView(R.layout.activity_increment_detail6);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ButterKnife.bind(this);
        // Read once and reused for every order attempt made from this screen.
        mLoginBean = (LoginUpbean) CacheData.restoreObject("login");


            // The address reply arrives asynchronously in getAddressBean; onCreate carries on
            // without waiting.
            getAddress();

        reportBean = (ValueAddedServicesBean.Data) getIntent().getSerializableExtra("reportBean");
        // With no extra the views keep their layout text, and the tile handlers leave num at 0,
        // so no order is sent.
        if (reportBean!=null){
            // Glide loads the image in the background and sets it on iv_photo when done.
            Glide.with(this).load(reportBean.getImgUrl()).into(iv_photo);
            tv_name.setText(reportBean.getName());
            tv_txt.setText(reportBean.getBrief());

            tv_title.setText(reportBean.getPackage1Name());
            // The "" concatenation makes the price a String, so setText gets text whatever numeric
            // type the getter returns.
            tv_money.setText(reportBean.getPackage1ActualPrice()+"");

            // Tiles ll_1, ll_2 and ll_3 show packages 1, 3 and 5; the click handlers use this same
            // mapping.
            tv_title2.setText(reportBean.getPackage3Name());
            tv_money2.setText(reportBean.getPackage3ActualPrice()+"");

            tv_title3.setText(reportBean.getPackage5Name());
            tv_money3.setText(reportBean.getPackage5ActualPrice()+"");
        }
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler marks its own tile mebl_ok and the other two mebl_no, so one tile
                // appears selected and num keeps the count of the last tile tapped.
                ll_1.setBackground(getResources().getDrawable(R.mipmap.mebl_ok));
                ll_2.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_3.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                // A package count of 0, for example from getPackage1Num(), leaves num at 0, so the
                // order button still shows the prompt.
                if (reportBean!=null) num=reportBean.getPackage1Num();

            }
        });
        ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_1.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_2.setBackground(getResources().getDrawable(R.mipmap.mebl_ok));
                ll_3.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                if (reportBean!=null) num=reportBean.getPackage3Num();
            }
        });

        ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_1.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_2.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_3.setBackground(getResources().getDrawable(R.mipmap.mebl_ok));
                if (reportBean!=null) num=reportBean.getPackage5Num();
            }
        });

        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The num check lives in orderConfirm, so the button works before a tile is chosen
                // and simply prompts.
                orderConfirm();
            }
        });

        tv_back_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the screen without placing an order.
                finish();
            }
        });
    }

    /**
     * Posts an empty parameter set to the address endpoint and keeps the parsed reply in
     * getAddressBean; failures are ignored, so the bean keeps its previous value.
     */
    private void getAddress() {
        RequestParams params = new RequestParams();
        CallBack back = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // Only saves the bean; it is consumed later by orderConfirm when the button is
                // pressed.
                getAddressBean = CommonFun.JsonToObj(responseString, GetAddressBean.class);


            }

            @Override
            public void onFailure(String msg) {

            }
        };
        // Attaches a loading animation with the given message to this request.
        back.setLoadingAnimation(this, "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GETADDRESS, params, back);

    }

    /**
     * Stays zero until a tile is tapped; no order is sent while it is zero.
     */
    int num;
    /**
     * Shows a prompt and returns while num is 0; otherwise posts the order built from the address,
     * login and detail data.
     */
    private void orderConfirm() {
        if (num == 0) {
            CustomToast.makeText(IncrementDetailActivity6.this, "请选择套餐",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        // City, area and detail are concatenated directly, e.g. "A", "B" and "C" give "ABC"; with
        // no address bean all three express fields are empty.
        params.put("CO_ExpressAddr", getAddressBean!=null?getAddressBean.getData().getRA_City()+getAddressBean.getData().getRA_Area()+getAddressBean.getData().getRA_AddreDetail():"");
        params.put("CO_ExpressName", getAddressBean!=null?getAddressBean.getData().getRA_Receiver():"");
        params.put("CO_ExpressPhone", getAddressBean!=null?getAddressBean.getData().getRA_Phone():"");
        params.put("CO_UseShop", mLoginBean.getData().getShopID());
        params.put("CO_UseShopName", mLoginBean.getData().getSM_Name());
        // Orders from this screen always carry Type "5".
        params.put("Type", "5");
        // Because num is only set inside reportBean != null checks, passing the num guard means
        // reportBean is non-null here.
        params.put("GID", reportBean.getGID());
        params.put("Num", num);
        CallBack back = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {

                // The parsed OrderConfirmBean supplies the QR code payment URL and the order GID
                // that the dialog is built with.
                OrderConfirmBean orderConfirmBean = CommonFun.JsonToObj(responseString, OrderConfirmBean.class);
                ShopingPayDialog dialog = new ShopingPayDialog(IncrementDetailActivity6.this, orderConfirmBean.getData().getQRCodePayURL(), orderConfirmBean.getData().getCO_GID());
                // The dialog stays open when the user touches outside it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            @Override
            public void onFailure(String msg) {
                // Shows the callback's failure message as a toast.
                CustomToast.makeText(IncrementDetailActivity6.this,msg,
                        Toast.LENGTH_SHORT).show();
            }
        };
        back.setLoadingAnimation(this, "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.ORDERCONFIRM, params, back);

    }
}

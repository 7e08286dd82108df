/*
 * Shows a value-added service from the "reportBean" intent extra and lets the user order one of
 * three packages. It uses the same layout and flow as IncrementDetailActivity2, but its three rows
 * offer packages 1, 3 and 5. onCreate restores the cached login, requests the address, fills the
 * rows, and wires up the rows, the buy button and the back button. Tapping a row highlights it and
 * stores that package's count in num. The buy button runs orderConfirm, which posts the order and
 * opens a payment dialog on success.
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

public class IncrementDetailActivity3 extends BaseActivity {
    /**
     * Login data restored from the cache under "login"; orderConfirm reads the shop ID and name
     * from it.
     */
    private LoginUpbean mLoginBean;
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
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.tv_back_activity)
    TextView tv_back_activity;


    private IncrementDetailAdapter mLevelAdapter;
    private ValueAddedServicesBean.Data reportBean;
    /**
     * Count of the package in the row tapped last. It is 0 until a row is tapped while a service
     * is present, and orderConfirm sends it as Num without checking it.
     */
    int num;
    /**
     * Set by the getAddress callback on success; while it is null, orderConfirm sends empty
     * express fields.
     */
    private GetAddressBean getAddressBean;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_increment_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ButterKnife.bind(this);
        mLoginBean = (LoginUpbean) CacheData.restoreObject("login");

        getAddress();
        reportBean = (ValueAddedServicesBean.Data) getIntent().getSerializableExtra("reportBean");
        if (reportBean != null) {
            Glide.with(this).load(reportBean.getImgUrl()).into(iv_photo);
            tv_name.setText(reportBean.getName());
            tv_txt.setText(reportBean.getBrief());

            tv_title.setText(reportBean.getPackage1Name());
            // Concatenating with "" passes the price as text, because an int given to setText
            // would be treated as a resource id.
            tv_money.setText(reportBean.getPackage1ActualPrice()+"");

            // The second row shows package 3, not package 2, and its click handler reads
            // getPackage3Num to match.
            tv_title2.setText(reportBean.getPackage3Name());
            tv_money2.setText(reportBean.getPackage3ActualPrice()+"");

            // The third row shows package 5, paired with getPackage5Num in its handler.
            tv_title3.setText(reportBean.getPackage5Name());
            tv_money3.setText(reportBean.getPackage5ActualPrice()+"");
        }

        // Each row click marks its row mebl_ok and the other two mebl_no, then copies that row's
        // package count into num; the last tap wins.
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_1.setBackground(getResources().getDrawable(R.mipmap.mebl_ok));
                ll_2.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_3.setBackground(getResources().getDrawable(R.mipmap.mebl_no));

                // With no reportBean, num is left unchanged.
                if (reportBean != null) num = reportBean.getPackage1Num();
            }
        });


        ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_1.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_2.setBackground(getResources().getDrawable(R.mipmap.mebl_ok));
                ll_3.setBackground(getResources().getDrawable(R.mipmap.mebl_no));

                if (reportBean != null) num = reportBean.getPackage3Num();
            }
        });

        ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ll_1.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_2.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_3.setBackground(getResources().getDrawable(R.mipmap.mebl_ok));


                if (reportBean != null) num = reportBean.getPackage5Num();
            }
        });

        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderConfirm();
            }
        });

        tv_back_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }


    /**
     * Posts an empty parameter set to GETADDRESS and stores the parsed reply in getAddressBean. A
     * failure leaves the field as it was.
     */
    private void getAddress() {
        final RequestParams params = new RequestParams();
        CallBack callback = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                getAddressBean = CommonFun.JsonToObj(responseString, GetAddressBean.class);
            }

            @Override
            public void onFailure(String msg) {

            }
        };
        callback.setLoadingAnimation(this, "加载中...", false);
        HttpHelper.post(this, HttpAPI.API().GETADDRESS, params, callback);
    }

    private void orderConfirm() {
        // Only a missing service stops the order here. Unlike IncrementDetailActivity2 there is no
        // num check, so if no row was tapped Num is sent as 0.
        if (reportBean == null) return;
        final RequestParams params = new RequestParams();
        // City, area and detail are joined with no separator, e.g. "CityA" + "Area1" + "No. 5"
        // gives "CityAArea1No. 5". With no stored address, all three fields are empty.
        params.put("CO_ExpressAddr", getAddressBean!=null?(getAddressBean.getData().getRA_City() + getAddressBean.getData().getRA_Area() + getAddressBean.getData().getRA_AddreDetail()):"");
        params.put("CO_ExpressName", getAddressBean!=null?getAddressBean.getData().getRA_Receiver():"");
        params.put("CO_ExpressPhone", getAddressBean!=null?getAddressBean.getData().getRA_Phone():"");
        // mLoginBean is used without a null check, so the "login" cache entry must have been
        // restored.
        params.put("CO_UseShop", mLoginBean.getData().getShopID());
        params.put("CO_UseShopName", mLoginBean.getData().getSM_Name());
        params.put("Type", "5");
        params.put("GID", reportBean.getGID());
        params.put("Num", num);

        CallBack callback = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // The reply's QR payment URL and order GID go straight into the payment dialog,
                // and a touch outside it does not dismiss it.
                OrderConfirmBean bean = CommonFun.JsonToObj(responseString, OrderConfirmBean.class);
                ShopingPayDialog dialog = new ShopingPayDialog(IncrementDetailActivity3.this, bean.getData().getQRCodePayURL(), bean.getData().getCO_GID());
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            @Override
            public void onFailure(String msg) {
                // A failure shows the onFailure message as a short toast instead of a dialog.
                CustomToast.makeText(IncrementDetailActivity3.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callback.setLoadingAnimation(this, "加载中...", false);
        HttpHelper.post(this, HttpAPI.API().ORDERCONFIRM, params, callback);
    }
}

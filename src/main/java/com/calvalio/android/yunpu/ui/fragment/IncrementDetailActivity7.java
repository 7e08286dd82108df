/*
 * Shows one value-added service passed in through the intent, lets the user pick one of three
 * packages, and places an order for it. onCreate binds the views, starts the delivery-address
 * request, fills the header and the package rows from the "reportBean" extra, and wires the
 * clicks. getAddress stores its response in getAddressBean. A row tap sets num, and the order
 * button calls orderConfirm, which sends the address, shop, service id and num, then opens a
 * payment dialog for the returned order. The order uses whatever address has arrived by the time
 * it is sent.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.os.Bundle;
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

public class IncrementDetailActivity7 extends BaseActivity {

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
    /**
     * Logged-in user read from the cache under "login"; orderConfirm takes the shop id and shop
     * name from it.
     */
    private LoginUpbean mLoginBean;
    /**
     * Service shown on this screen, taken from the "reportBean" extra. When the extra is absent it
     * stays null, the rows stay empty and tapping them never sets num.
     */
    private ValueAddedServicesBean.Data reportBean;
    private GetAddressBean getAddressBean;
    /**
     * Count of the selected package, sent as Num. It stays 0 until a package row is tapped, and
     * ordering while it is 0 asks the user to pick a package.
     */
    int num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        // The content view must be set before ButterKnife.bind, which searches the window for
        // every bound id and throws if any is missing.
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
            // Appending an empty string turns the numeric price into text; an int passed straight
            // to setText would be read as a string resource id.
            tv_money.setText(reportBean.getPackage1ActualPrice() + "");
            tv_title2.setText(reportBean.getPackage2Name());
            tv_money2.setText(reportBean.getPackage2ActualPrice() + "");
            tv_title3.setText(reportBean.getPackage3Name());
            tv_money3.setText(reportBean.getPackage3ActualPrice() + "");
        }
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a row marks it with mebl_ok and the other two with mebl_no, so only one
                // row looks selected. num takes that package's Num; for example, tapping ll_2 when
                // Package2Num is 3 sends Num 3.
                ll_1.setBackground(getResources().getDrawable(R.mipmap.mebl_ok));
                ll_2.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_3.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                if (reportBean != null) num = reportBean.getPackage1Num();


            }
        });
        ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_1.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_2.setBackground(getResources().getDrawable(R.mipmap.mebl_ok));
                ll_3.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                if (reportBean != null) num = reportBean.getPackage2Num();


            }
        });
        ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_1.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_2.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_3.setBackground(getResources().getDrawable(R.mipmap.mebl_ok));
                if (reportBean != null) num = reportBean.getPackage3Num();

            }
        });
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderConfirm();
            }
        });
        tv_back_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Requests the delivery address with no parameters and keeps the parsed result in
     * getAddressBean. onFailure does nothing, so after a failed request the field keeps its
     * previous value.
     */
    private void getAddress() {
        RequestParams params = new RequestParams();
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {

                getAddressBean = CommonFun.JsonToObj(responseString, GetAddressBean.class);

            }

            @Override
            public void onFailure(String msg) {

            }
        };
        callBack.setLoadingAnimation(this, "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GETADDRESS, params, callBack);
    }

    private void orderConfirm() {
        // This check also guards the reportBean calls below: num only changes when reportBean is
        // non-null, so getting past it means reportBean is set. A package whose Num is 0 is
        // refused here as well.
        if (num == 0) {
            CustomToast.makeText(this, "请选择套餐", 0).show();
            return;
        }
        RequestParams params = new RequestParams();
        // The address joins city, area and detail with no separator, e.g. "CityA" + "AreaB" + "No.
        // 1" gives "CityAAreaBNo. 1". Before the address response arrives, or after it failed, the
        // three express fields go out as empty strings.
        params.put("CO_ExpressAddr", getAddressBean != null ? getAddressBean.getData().getRA_City() + getAddressBean.getData().getRA_Area() + getAddressBean.getData().getRA_AddreDetail() : "");
        params.put("CO_ExpressName", getAddressBean != null ? getAddressBean.getData().getRA_Receiver() : "");
        params.put("CO_ExpressPhone", getAddressBean != null ? getAddressBean.getData().getRA_Phone() : "");

        params.put("CO_UseShop", mLoginBean.getData().getShopID());
        params.put("CO_UseShopName", mLoginBean.getData().getSM_Name());
        params.put("Type", "5");
        params.put("GID", reportBean.getGID());
        params.put("Num", num);

        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                OrderConfirmBean mOrderConfirmBean = CommonFun.JsonToObj(responseString, OrderConfirmBean.class);
                // The pay dialog receives the QR payment URL and the new order's GID from the
                // response. Touching outside it does not dismiss it.
                ShopingPayDialog mComDetailDialog = new ShopingPayDialog(IncrementDetailActivity7.this, mOrderConfirmBean.getData().getQRCodePayURL(), mOrderConfirmBean.getData().getCO_GID());
                mComDetailDialog.setCanceledOnTouchOutside(false);
                mComDetailDialog.show();
            }

            @Override
            public void onFailure(String msg) {
                // The server's message is shown as is. num and the selected row are kept, so the
                // user can tap order again.
                CustomToast.makeText(IncrementDetailActivity7.this, msg, 0).show();
            }
        };
        callBack.setLoadingAnimation(this, "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.ORDERCONFIRM, params, callBack);
    }

}

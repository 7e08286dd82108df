/*
 * Shows one value-added service and lets the user pick one of three packages and order it.
 * onCreate restores the cached login and starts an address request whose callback later fills
 * getAddressBean. It also fills the header and three tiles from the Serializable "reportBean"
 * extra. Tapping a tile highlights it and copies that package's count into num. The button runs
 * orderConfirm, which posts an order built from num, the service GID, the login's shop and the
 * fetched address, then opens a payment dialog with the returned QR code URL and order GID. If the
 * order goes out before the address reply arrives, the three address fields are sent empty.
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

public class IncrementDetailActivity5 extends BaseActivity{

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
     * Cached login restored in onCreate; orderConfirm takes the shop ID and shop name for the
     * order from its data.
     */
    private LoginUpbean mLoginBean;
    /**
     * Null until the address request succeeds; a failed request leaves it null, and orderConfirm
     * then sends empty strings for the address, receiver and phone.
     */
    private GetAddressBean getAddressBean;
    /**
     * 详情数据
     */
    private ValueAddedServicesBean.Data reportBean;


    /**
     * Order matters here: the layout is set before ButterKnife.bind so the bound fields resolve to
     * inflated views, and binding happens before the extra fills them and the listeners attach.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        //设置状态栏背景色跟toolbar统一
        setContentView(R.layout.activity_increment_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ButterKnife.bind(this);
        // Read once here and reused by every order attempt from this screen.
        mLoginBean = (LoginUpbean) CacheData.restoreObject("login");


            // Started before the extra is read; the reply lands asynchronously in getAddressBean,
            // so nothing in onCreate waits for it.
            getAddress();

        reportBean = (ValueAddedServicesBean.Data) getIntent().getSerializableExtra("reportBean");
        // Without the extra the views keep their layout defaults, and the tile handlers below
        // leave num at 0, so no order is placed.
        if (reportBean!=null){
            // Glide fetches the image in the background and sets it on iv_photo once loaded.
            Glide.with(this).load(reportBean.getImgUrl()).into(iv_photo);
            tv_name.setText(reportBean.getName());
            tv_txt.setText(reportBean.getBrief());

            tv_title.setText(reportBean.getPackage1Name());
            // Appending "" turns the price into a String, so setText receives text whatever
            // numeric type the getter returns.
            tv_money.setText(reportBean.getPackage1ActualPrice()+"");

            // The second tile shows package 3 and the third shows package 5, so ll_1, ll_2 and
            // ll_3 map to packages 1, 3 and 5; the click handlers below use the same mapping.
            tv_title2.setText(reportBean.getPackage3Name());
            tv_money2.setText(reportBean.getPackage3ActualPrice()+"");

            tv_title3.setText(reportBean.getPackage5Name());
            tv_money3.setText(reportBean.getPackage5ActualPrice()+"");
        }
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler paints its own tile mebl_ok and the other two mebl_no, so one tile
                // looks selected and num holds the count of the last tile tapped.
                ll_1.setBackground(getResources().getDrawable(R.mipmap.mebl_ok));
                ll_2.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                ll_3.setBackground(getResources().getDrawable(R.mipmap.mebl_no));
                // If the package count is 0, for example getPackage1Num() returning 0, the tap
                // still leaves num at 0 and the order button keeps showing the prompt.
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

                // orderConfirm checks num itself, so the button responds even before any tile is
                // chosen.
                orderConfirm();
            }
        });

        tv_back_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without sending anything.
                finish();
            }
        });
    }

    /**
     * Posts an empty parameter set to the address endpoint and stores the parsed reply in
     * getAddressBean; onFailure does nothing, so an error leaves the bean as it was.
     */
    private void getAddress() {
        RequestParams params = new RequestParams();
        CallBack back = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // Only stores the bean; orderConfirm reads it later, when the button is pressed.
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
     * Zero until a tile is tapped; while it is zero no order is posted.
     */
    int num;
    /**
     * Rejects the order with a prompt while num is 0; otherwise builds the request from the
     * address, login and detail data and posts it to the order endpoint.
     */
    private void orderConfirm() {
        if (num == 0) {
            CustomToast.makeText(IncrementDetailActivity5.this, "请选择套餐",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        // City, area and detail are joined with no separator, e.g. "A", "B" and "C" give "ABC";
        // with no address bean all three express fields are empty strings.
        params.put("CO_ExpressAddr", getAddressBean!=null?getAddressBean.getData().getRA_City()+getAddressBean.getData().getRA_Area()+getAddressBean.getData().getRA_AddreDetail():"");
        params.put("CO_ExpressName", getAddressBean!=null?getAddressBean.getData().getRA_Receiver():"");
        params.put("CO_ExpressPhone", getAddressBean!=null?getAddressBean.getData().getRA_Phone():"");
        params.put("CO_UseShop", mLoginBean.getData().getShopID());
        params.put("CO_UseShopName", mLoginBean.getData().getSM_Name());
        // Type is always "5" for orders placed from this screen.
        params.put("Type", "5");
        // num is only ever assigned inside a reportBean != null check, so once the num == 0 guard
        // has passed, reportBean is non-null here.
        params.put("GID", reportBean.getGID());
        params.put("Num", num);
        CallBack back = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {

                // The reply is parsed into an OrderConfirmBean whose data supplies the QR code
                // payment URL and the order GID for the dialog.
                OrderConfirmBean orderConfirmBean = CommonFun.JsonToObj(responseString, OrderConfirmBean.class);
                ShopingPayDialog dialog = new ShopingPayDialog(IncrementDetailActivity5.this, orderConfirmBean.getData().getQRCodePayURL(), orderConfirmBean.getData().getCO_GID());
                // Touches outside the dialog do not dismiss it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            @Override
            public void onFailure(String msg) {
                // Shows the failure message passed to the callback as a toast.
                CustomToast.makeText(IncrementDetailActivity5.this,msg,
                        Toast.LENGTH_SHORT).show();
            }
        };
        back.setLoadingAnimation(this, "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.ORDERCONFIRM, params, back);

    }
}

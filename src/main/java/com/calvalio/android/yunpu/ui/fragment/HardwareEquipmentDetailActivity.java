/*
 * Shows one hardware item's HTML details in a WebView and lets the user add it to the locally
 * stored cart, open the cart popup, or buy it at once. The item arrives as the serializable
 * "reportBean" Intent extra. Cart rows are ShopDataBaseBean records read and written through
 * LitePal's DataSupport. The badge in tv_goods_consume_num is recomputed after each change by
 * summing num over every row. onCreate binds the views before any of them are used, restores the
 * cached login object, starts the address request and then wires the click handlers.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.bean.ShopDataBaseBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.activity.ShopingPayDialog;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.popup.ShopPopup;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.bean.GetAddressBean;
import com.calvalio.android.yunpu.ui.bean.GetHardwarePageListBean;
import com.calvalio.android.yunpu.ui.bean.OrderConfirmBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

import java.util.List;

import org.litepal.crud.DataSupport;

public class HardwareEquipmentDetailActivity extends BaseActivity {

    @BindView(R.id.wv_about_us)
    WebView mWebView;
    /**
     * Receiving address filled in later by getAddress; it stays null until that request succeeds,
     * and stays null if it fails.
     */
    private GetAddressBean getAddressBean;
    private LoginUpbean mLoginBean;
    /**
     * The item on screen, taken from the launching Intent; it must be present, because onCreate
     * reads its HTML details right away and the handlers read its GID and price.
     */
    private GetHardwarePageListBean.Data.DataList reportBean;
    @BindView(R.id.tv_jrgwc)
    TextView tv_jrgwc;
    @BindView(R.id.tv_ljgm)
    TextView tv_ljgm;
    @BindView(R.id.tv_gwc)
    TextView tv_gwc;
    @BindView(R.id.tv_goods_consume_num)
    TextView tv_goods_consume_num;
    @BindView(R.id.rl_gwc)
    RelativeLayout rl_gwc;
    ShopDataBaseBean beanLitePal = new ShopDataBaseBean();
    /**
     * Latest snapshot of the cart rows; the rl_gwc handler uses it to decide whether the cart has
     * anything in it, so each path that changes the cart reloads it.
     */
    List<ShopDataBaseBean> findList;
    @BindView(R.id.tv_back_activity)
    TextView tv_back_activity;
    /**
     * Total quantity across all cart rows shown in the badge; every recount after the first resets
     * it to 0 so that sums do not pile up.
     */
    int num = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_hardware_equipment_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Binds the @BindView fields; every use of mWebView, the text views or rl_gwc below must
        // come after this call.
        ButterKnife.bind(this);

        mLoginBean = (LoginUpbean) CacheData.restoreObject("login");
        reportBean = (GetHardwarePageListBean.Data.DataList) getIntent().getSerializableExtra("reportBean");
        // Initial badge count: for example, rows with num 2 and 3 give 5, and an empty table
        // leaves it at 0.
        findList = DataSupport.findAll(ShopDataBaseBean.class);
        if (findList != null && findList.size() > 0) {
            for (int i = 0;i< findList.size();i++){
                num += findList.get(i).getNum();
            }
        }
        tv_goods_consume_num.setText(num + "");
        // Settings are applied before the HTML is loaded so that JavaScript, DOM storage and the
        // wide-viewport layout are already on when it renders.
        initWebViewSettings();
        getAddress();

        // The details are an HTML string rather than a URL, so they are rendered inline as UTF-8
        // text with no base URL.
        mWebView.loadDataWithBaseURL(null, reportBean.getHM_Details(), "text/html", "utf-8", null);
        mWebView.getSettings().setJavaScriptEnabled(true);//简单设置
        tv_back_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        // Adds one unit of this item to the cart, then refreshes the badge from the database.
        tv_jrgwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the row up by gid so repeated taps raise the quantity of one row instead
                // of adding rows; only the first match is updated.
                findList = DataSupport.where("gid==?",reportBean.getGID()
                ).find(ShopDataBaseBean.class);
                if (findList != null && findList.size() > 0){
                    ShopDataBaseBean shopDataBaseBean = findList.get(0);
                    shopDataBaseBean.setNum(shopDataBaseBean.getNum()+1);
                    shopDataBaseBean.save();
                }else {
                    // A new row starts at num 1 and copies the image, name and price, so the cart
                    // can show the item without the detail bean.
                    ShopDataBaseBean shopDataBaseBean = new ShopDataBaseBean();
                    shopDataBaseBean.setNum(1);
                    shopDataBaseBean.setGid(reportBean.getGID());
                    shopDataBaseBean.setHM_ImageURL(reportBean.getHM_ImageURL());
                    shopDataBaseBean.setHM_Name(reportBean.getHM_Name());
                    shopDataBaseBean.setHM_Price(reportBean.getHM_Price());
                    shopDataBaseBean.save();
                }
                // Recounts from the whole table instead of adding 1 to num, so rows changed
                // elsewhere, such as in the cart popup, are also reflected.
                num = 0;
                findList = DataSupport.findAll(ShopDataBaseBean.class);
                if (findList != null && findList.size() > 0) {
                    for (int i = 0; i < findList.size(); i++) {
                        num += findList.get(i).getNum();
                    }
                }
                tv_goods_consume_num.setText(num + "");
            }
        });

        //购物车购买
        rl_gwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens only when the last loaded snapshot has rows; tapping with an
                // empty cart does nothing.
                if (findList != null && findList.size() != 0) {
                    ShopPopup shopPopup = new ShopPopup(HardwareEquipmentDetailActivity.this, rl_gwc, new ShopPopup.OnShopRefreshClickEvent() {
                        @Override
                        public void OnShopRefreshEvent() {
                            // Called after the popup changes the cart; reloads the rows and the
                            // badge so later taps see the new state.
                            num = 0;
                            findList = DataSupport.findAll(ShopDataBaseBean.class);
                            if (findList != null && findList.size() > 0) {
                                for (int i = 0; i < findList.size(); i++) {
                                    num += findList.get(i).getNum();
                                }
                            }
                            tv_goods_consume_num.setText(num + "");
                        }

                        @Override
                        public void OnSubmit() {
                            // Proceeds only when YSLUtils.isFastClick() returns true; the cart is
                            // reloaded so settlement opens only if rows still exist.
                            if (YSLUtils.isFastClick()) {
                                findList = DataSupport.findAll(ShopDataBaseBean.class);
                                if (findList != null && findList.size() > 0) {
                                    Intent intent = new Intent(HardwareEquipmentDetailActivity.this, OrderSettlementActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                }
            }
        });

        // Buy-now skips the cart and passes just this item to OrderSettlementActivity2 under the
        // same "reportBean" key.
        tv_ljgm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HardwareEquipmentDetailActivity.this, OrderSettlementActivity2.class);
                intent.putExtra("reportBean",reportBean);
                startActivity(intent);
            }
        });
    }

    private void orderConfirm() {
        RequestParams params = new RequestParams();
        params.put("CO_ExpressAddr",getAddressBean != null ? getAddressBean.getData().getRA_City()+getAddressBean.getData().getRA_Area()+getAddressBean.getData().getRA_AddreDetail() : "");
        params.put("CO_ExpressName",getAddressBean != null ? getAddressBean.getData().getRA_Receiver() : "");
        params.put("CO_ExpressPhone",getAddressBean != null ? getAddressBean.getData().getRA_Phone() : "");
        params.put("CO_UseShop",mLoginBean.getData().getShopID());
        params.put("CO_UseShopName",mLoginBean.getData().getSM_Name());
        params.put("Type","6");
        params.put("GID",reportBean.getGID());
        params.put("Num","1");

        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                OrderConfirmBean orderConfirmBean = CommonFun.JsonToObj(responseString, OrderConfirmBean.class);

                ShopingPayDialog builder = new ShopingPayDialog(HardwareEquipmentDetailActivity.this, orderConfirmBean.getData().getQRCodePayURL(),orderConfirmBean.getData().getCO_GID());
                builder.setCanceledOnTouchOutside(false);
                builder.show();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(HardwareEquipmentDetailActivity.this, msg, 0).show();
            }
        };
        callBack.setLoadingAnimation(this, "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.ORDERCONFIRM, params, callBack);
    }

    /**
     * Posts the address request with no parameters and stores the parsed reply in getAddressBean;
     * onFailure does nothing, so on failure the field stays null.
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

    /**
     * Sets up the WebView: JavaScript and script-opened windows, pinch zoom without on-screen
     * buttons, DOM and database storage, form saving, geolocation, and a wide-viewport,
     * fit-to-width layout.
     */
    private void initWebViewSettings() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // With these two settings, a page wider than the screen is zoomed out to fit its width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Hides the horizontal scrollbar, overlays the vertical one on the content so that it
        // fades out, and turns off the overscroll glow.
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}

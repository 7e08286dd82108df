/*
 * Builds an order from the local hardware cart and starts payment. On create, showGoods reads the
 * cart table into mCart and shows its rows and total, while getAddress fetches the delivery
 * address into getAddressBean. Submitting reads both. It sends the address fields, the cached
 * login's shop, and one Detail pair per cart row to the order endpoint. The reply's payment link
 * and order id then open the pay dialog.
 */
package com.calvalio.android.yunpu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.bean.ShopDataBaseBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.login.activity.ShopingPayDialog;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.adapter.ListRowAdapter;
import com.calvalio.android.yunpu.ui.bean.GetAddressBean;
import com.calvalio.android.yunpu.ui.bean.OrderConfirmBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.ActivityManager;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import org.litepal.crud.DataSupport;

import java.util.List;

/**
 * 硬件购物车结算：收货地址、车里的每样硬件和合计，“提交订单”生成商城订单（Type 6）并打开付款二维码。
 */
public class OrderSettlementActivity extends BaseActivity {
    protected TextView tv_receiver;
    protected TextView tv_address;
    protected ListView lv_order;
    protected TextView tv_total_price;
    private GetAddressBean getAddressBean;
    private LoginUpbean mLoginBean;
    private List<ShopDataBaseBean> mCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_order_settlement);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        // Read from the cache stored under "login"; its shop id and shop name go into every order.
        mLoginBean = (LoginUpbean) CacheData.restoreObject("login");
        tv_receiver = (TextView) findViewById(R.id.tv_receiver);
        tv_address = (TextView) findViewById(R.id.tv_address);
        lv_order = (ListView) findViewById(R.id.lv_order);
        tv_total_price = (TextView) findViewById(R.id.tv_total_price);
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderConfirm();
            }
        });
        // showGoods fills mCart, which putGoods reads when the order is submitted.
        showGoods();
        getAddress();
    }

    /** 列出购物车（本机 ShopDataBaseBean 表）里的硬件和合计。 */
    protected void showGoods() {
        // The cart is read only here; rows added or changed later do not show until showGoods runs
        // again.
        mCart = DataSupport.findAll(ShopDataBaseBean.class);
        double total = 0;
        for (ShopDataBaseBean bean : mCart) {
            // For example, 2 items at 150 and 1 at 99.5 give 399.5 before formatting.
            total += bean.getNum() * bean.getHM_Price();
        }
        lv_order.setAdapter(new CartAdapter(mCart));
        // An empty cart gives an empty list and a total of 0 passed to the formatter.
        tv_total_price.setText("合计：¥ " + Decima2KeeplUtil.stringToDecimal("" + total));
    }

    /** 订单里的商品：购物车每一行的 GID 和数量。 */
    protected void putGoods(RequestParams params) {
        for (int i = 0; i < mCart.size(); i++) {
            // Indexed keys send the cart as an array of rows. With two rows, the params are
            // Detail[0][CP_GID], Detail[0][OD_Count], Detail[1][CP_GID] and Detail[1][OD_Count].
            params.put("Detail[" + i + "][CP_GID]", mCart.get(i).getGid());
            params.put("Detail[" + i + "][OD_Count]", mCart.get(i).getNum());
        }
    }

    private void getAddress() {
        RequestParams params = new RequestParams();
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                getAddressBean = CommonFun.JsonToObj(responseString, GetAddressBean.class);
                GetAddressBean.Data a = getAddressBean.getData();
                // Receiver and phone are joined by two spaces; the address parts below are joined
                // with no separator.
                tv_receiver.setText(a.getRA_Receiver() + "  " + a.getRA_Phone());
                tv_address.setText(a.getRA_City() + a.getRA_Area() + a.getRA_AddreDetail());
            }

            @Override
            public void onFailure(String msg) {
                // On a first failure getAddressBean stays null, so orderConfirm sends empty
                // express fields.
                tv_address.setText("暂无收货地址");
            }
        };
        callBack.setLoadingAnimation(this, "加载中...", false);
        HttpHelper.post(this, HttpAPI.API().GETADDRESS, params, callBack);
    }

    private void orderConfirm() {
        RequestParams params = new RequestParams();
        // Each express field falls back to an empty string while no address has loaded, so an
        // order can still be submitted without one.
        params.put("CO_ExpressAddr", getAddressBean != null ? getAddressBean.getData().getRA_City() + getAddressBean.getData().getRA_Area() + getAddressBean.getData().getRA_AddreDetail() : "");
        params.put("CO_ExpressName", getAddressBean != null ? getAddressBean.getData().getRA_Receiver() : "");
        params.put("CO_ExpressPhone", getAddressBean != null ? getAddressBean.getData().getRA_Phone() : "");
        params.put("CO_UseShop", mLoginBean.getData().getShopID());
        params.put("CO_UseShopName", mLoginBean.getData().getSM_Name());
        params.put("Type", "6");
        putGoods(params);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                OrderConfirmBean bean = CommonFun.JsonToObj(responseString, OrderConfirmBean.class);
                // The reply's QR payment link and order id are both handed to the pay dialog.
                ShopingPayDialog dialog = new ShopingPayDialog(OrderSettlementActivity.this, bean.getData().getQRCodePayURL(), bean.getData().getCO_GID());
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            @Override
            public void onFailure(String msg) {
                // On failure no dialog opens and the cart is left as it is; only the server's
                // message is shown.
                CustomToast.makeText(OrderSettlementActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "加载中...", false);
        HttpHelper.post(this, HttpAPI.API().ORDERCONFIRM, params, callBack);
    }

    /** 购物车的一行：图、名称、单价和数量。 */
    private class CartAdapter extends ListRowAdapter<ShopDataBaseBean> {
        /**
         * Rows come straight from mCart, the same list that putGoods sends.
         */
        CartAdapter(List<ShopDataBaseBean> list) {
            super(OrderSettlementActivity.this, list, R.layout.item_order_settlement);
        }

        @Override
        protected void bind(View row, ShopDataBaseBean bean, int position) {
            // Rows are recycled, so a row without an image URL clears the Glide load rather than
            // keeping the previous item's picture.
            if (bean.getHM_ImageURL() != null) {
                Glide.with(OrderSettlementActivity.this).load(bean.getHM_ImageURL()).into((ImageView) row.findViewById(R.id.iv_photo));
            } else {
                Glide.with(OrderSettlementActivity.this).clear((ImageView) row.findViewById(R.id.iv_photo));
            }
            ((TextView) row.findViewById(R.id.tv_name)).setText(bean.getHM_Name());
            ((TextView) row.findViewById(R.id.tv_price)).setText("¥ " + Decima2KeeplUtil.stringToDecimal("" + bean.getHM_Price()));
            ((TextView) row.findViewById(R.id.tv_num)).setText("x" + bean.getNum());
        }
    }
}

/*
 * Shows the car-wash cart as a full-screen popup with a transparent background, and it appears as
 * soon as it is constructed. The constructor wires the close, delete and submit actions to the
 * host's OnShopRefreshClickEvent callbacks and builds the cart list. It then posts a member lookup
 * by card number. If the lookup returns a member whose card is not flagged as a VIP card, the list
 * adapter is rebuilt with that member. The subtotal first comes from CarGoodsActivity.mOrderMoney
 * and, after each adapter refresh, from the adapter's own total.
 */
package com.calvalio.android.yunpu.carbeauty;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.entity.SuccessBean;
import com.calvalio.android.yunpu.goods.consume.adapter.ShoppingCartAdapter;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.inter.CommonHttpResponseHandler;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.member.consume.bean.SingleVip;
import com.calvalio.android.yunpu.utils.CommonFun;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class CarShoppingCartPopup extends PopupWindow {

    private RecyclerView recyclerView;
    private TextView tvSubmit, tv_xj;
    private ShoppingCartAdapter mAdapter;
    private String type;
    private boolean isDiscount;
    private Map<String, List<ReportMessageBean.DataBean.EmplistBean>> mStaffInfoList;

    /**
     * Keeps at most two decimals and drops trailing zeros, so 12.0 shows "12" and 3.456 shows
     * "3.46".
     */
    DecimalFormat df = new DecimalFormat("#.##"); //最多保留2位小数
    /**
     * Stays null until a lookup succeeds; whatever value it holds is passed to each new
     * ShoppingCartAdapter.
     */
    private SingleVip singleVip;

    public interface OnShopRefreshClickEvent {
        void OnShopRefreshEvent();

        void OnSubmit();

        void clearDataView();

        void removeData(GoodsCheckResponseByType.DataBean.DataListBean dataListBeanList);
    }

    protected OnShopRefreshClickEvent mClickEvent;

    public CarShoppingCartPopup(final Activity context, Map<String, List<ReportMessageBean.DataBean.EmplistBean>> staffInfoList, View v, String cardsno, String type, boolean isDiscount, OnShopRefreshClickEvent clickEvent) {
        View view = View.inflate(context, R.layout.popup_many_shop_cart, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A colour value of 0 gives a fully transparent backdrop, so only the inflated layout is
        // visible.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        update();

        mClickEvent = clickEvent;
        this.type = type;
        this.isDiscount = isDiscount;
        this.mStaffInfoList = staffInfoList;

        recyclerView = view.findViewById(R.id.recycler_view);
        tv_xj = view.findViewById(R.id.tv_xj);
        tvSubmit = view.findViewById(R.id.tv_submit);
        View view_bg = view.findViewById(R.id.view_bg);
        TextView tv_close = view.findViewById(R.id.tv_close);
        TextView tv_delete = view.findViewById(R.id.tv_delete);
        // Runs after type, isDiscount and mStaffInfoList are assigned, because the adapter reads
        // them. singleVip is still null at this point.
        initRecyclerView(context);

        tv_xj.setText(df.format(CarGoodsActivity.mOrderMoney));

        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The host's data is cleared before the adapter's own data, and then the popup closes.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickEvent.clearDataView();
                mAdapter.clearData();
                dismiss();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickEvent.OnSubmit();
            }
        });

        // Runs last, so its callback may replace the adapter that was just attached.
        postVip(cardsno, context);
    }

    /**
     * 初始化列表数据
     */
    private void initRecyclerView(final Activity context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter captures singleVip as it stands now, so a later member result only takes
        // effect through a fresh call to this method.
        mAdapter = new ShoppingCartAdapter(context, mStaffInfoList, singleVip, type, isDiscount, new ShoppingCartAdapter.ItemClickEvent() {
            @Override
            public void refreshClick() {
                mClickEvent.OnShopRefreshEvent();
                // The subtotal is recomputed from the adapter after each refresh, replacing the
                // mOrderMoney value shown at construction.
                tv_xj.setText(df.format(mAdapter.getTotalMoney()));
                // The popup closes when the host's static chosen-goods list becomes empty.
                if (CarGoodsActivity.mHaveChoosedGoodList.isEmpty()) {
                    dismiss();
                }
            }

            @Override
            public void removeDataView(GoodsCheckResponseByType.DataBean.DataListBean dataListBeanList) {
                mClickEvent.removeData(dataListBeanList);
            }
        }, null);
        // Called on every build, before the adapter is attached to the list.
        mAdapter.saveDataToDB();
        recyclerView.setAdapter(mAdapter);
    }

    private void postVip(String cardsno, final Activity context) {
        AsyncHttpClient client = new AsyncHttpClient();
        // Cookies persist through the context's store, and the user-token header is sent only when
        // a token is set.
        client.setCookieStore(new PersistentCookieStore(context));
        if (!TextUtils.isEmpty(MyApplication.USER_TOKEN)) {
            client.addHeader("user-token", MyApplication.USER_TOKEN);
        }
        RequestParams requestParams = new RequestParams();
        // The same card number fills both AccurateOfCard and VCH_Card.
        requestParams.put("AccurateOfCard", cardsno);
        requestParams.put("VCH_Card", cardsno);
        requestParams.put("isNeedVG", 1);

        client.post(HttpAPI.API().QUERY_SINGLE_MEMBER, requestParams, new CommonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                // Only status 200 is parsed. The body is read first as SuccessBean to check the
                // success flag, then again as SingleVip.
                if (statusCode == 200) {
                    try {
                        String successInfo = new String(responseBody, "UTF-8");
                        SuccessBean successBean = CommonFun.JsonToObj(successInfo, SuccessBean.class);
                        if (successBean.isSuccess()) {
                            singleVip = CommonFun.JsonToObj(successInfo, SingleVip.class);
                            // A member whose card is flagged as a VIP card is discarded, so only a
                            // non-null result that remains rebuilds the list with member data.
                            if (singleVip != null && singleVip.getData() != null && singleVip.getData().isVipCard()) {
                                singleVip = null;
                            }
                            if (singleVip != null) {
                                initRecyclerView(context);
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
                super.onFailure(statusCode, headers, responseBody, e);
                // Failure clears the member but does not rebuild, so the list keeps the adapter it
                // already has.
                singleVip = null;
            }
        });
    }
}

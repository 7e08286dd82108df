/*
 * A bottom-anchored popup lists the deposit shopping cart, shows its total and offers confirm,
 * close and delete actions. The constructor shows the window straight away, binds the views,
 * builds the DepositeShoppingCarAdapter and then starts an asynchronous member lookup by card
 * number. When that lookup succeeds, the parsed member is pushed into the adapter. Adapter
 * callbacks and button taps are forwarded to the host through OnShopRefreshClickEvent. A first-run
 * flag in the "shopCar" SharedPreferences decides whether an intro layer covers the cart on
 * opening.
 */
package com.calvalio.android.yunpu.popup;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.consume.adapter.DepositeShoppingCarAdapter;
import com.calvalio.android.yunpu.entity.SuccessBean;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.inter.CommonHttpResponseHandler;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.member.consume.bean.SingleVip;
import com.calvalio.android.yunpu.member.manager.bean.MemberInfoBean;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class DepositeShoppingCarPopup extends PopupWindow {

    private RecyclerView recyclerView;
    /**
     * Holds the member returned by postVip, and is cleared when the request fails. It is still
     * null when the adapter is first built, because postVip runs after initRecyclerView.
     */
    private SingleVip singleVip;
    private String type;
    /**
     * The host's callbacks. They are called without null checks from the submit, clear and refresh
     * paths, so the constructor must receive a non-null event.
     */
    protected com.calvalio.android.yunpu.popup.DepositeShoppingCarPopup.OnShopRefreshClickEvent mClickEvent;
    private DepositeShoppingCarAdapter mAdapter;
    private TextView tvSign;
    private TextView tv_xj;
    private TextView tvTips;
    private TextView tvSubmit;
    private RelativeLayout rlShopCarContent;
    private RelativeLayout rlShopCarInit;
    private DepositeShoppingCarAdapter.employeeClick employeeClick;
    private Activity mContext;
    private Map<String, List<ReportMessageBean.DataBean.EmplistBean>> mStaffInfoList;

    private boolean isDiscount;

    DecimalFormat df = new DecimalFormat("#.##");

    public DepositeShoppingCarPopup(final Activity context, Map<String, List<ReportMessageBean.DataBean.EmplistBean>> list,
                                    View v, String carNo, String type, boolean isDiscount,
                                    com.calvalio.android.yunpu.popup.DepositeShoppingCarPopup.OnShopRefreshClickEvent event,
                                    DepositeShoppingCarAdapter.employeeClick employeeClick) {

        View view = View.inflate(context, R.layout.popup_many_shop_cart, null);

        // 设置PopupWindow的View
        this.setContentView(view);
        // 设置PopupWindow弹窗的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹窗的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹窗的背景
        ColorDrawable background = new ColorDrawable(Color.BLACK);
        // An alpha of 130 out of 255 gives a semi-transparent black backdrop behind the popup
        // content.
        background.setAlpha(130);
        this.setBackgroundDrawable(background);
        // Dims the host activity window to half opacity while the popup is up.
        YSLUtils.setBackgroundAlpha(0.5f, context);
        // 设置PopupWindow可获取焦点
        this.setFocusable(true);
        // 设置PopupWindow外部是否可以点击
        this.setOutsideTouchable(true);
        // 在v所在窗口的底部显示PopupWindow

        this.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // The window is already shown before the fields below are assigned and the views are
        // bound.
        this.update();
        mClickEvent = event;
        this.employeeClick = employeeClick;
        this.type = type;
        this.isDiscount = isDiscount;
        this.mStaffInfoList = list;
        this.mContext = context;

        recyclerView = view.findViewById(R.id.recycler_view);
        tvSign = view.findViewById(R.id.tv_sign);
        tvSign.setVisibility(View.GONE);
        tvTips = view.findViewById(R.id.tv_tips);
        tvTips.setText("合计:");
        rlShopCarContent = view.findViewById(R.id.rl_content);
        rlShopCarInit = view.findViewById(R.id.rl_shop_car_init);
        // A missing "isFirst" reads as true, so only the very first opening shows the intro layer.
        // The flag is saved as false at once, so later openings skip the intro even if it was
        // never tapped.
        SharedPreferences preferences = context.getSharedPreferences("shopCar", Context.MODE_PRIVATE);
        if (preferences.getBoolean("isFirst", true)) {
            rlShopCarContent.setVisibility(View.GONE);
            rlShopCarInit.setVisibility(View.VISIBLE);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("isFirst", false);
            editor.apply();

            // Tapping the intro layer hides it and reveals the cart content.
            rlShopCarInit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    rlShopCarInit.setVisibility(View.GONE);
                    rlShopCarContent.setVisibility(View.VISIBLE);
                }
            });
        } else {
            rlShopCarInit.setVisibility(View.GONE);
            rlShopCarContent.setVisibility(View.VISIBLE);
        }

        tv_xj = view.findViewById(R.id.tv_xj);
        tvSubmit = view.findViewById(R.id.tv_submit);
        tvSubmit.setText("确认");
        final View viewBg = view.findViewById(R.id.view_bg);
        final TextView tvClose = view.findViewById(R.id.tv_close);
        final TextView tvDelete = view.findViewById(R.id.tv_delete);

        // This must run before the total is set on the next line, because mAdapter is created here
        // and would otherwise be null.
        initRecyclerView(context);

        tv_xj.setText(Decima2KeeplUtil.twoDouble(mAdapter.getTotalNumber()));

        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Delete closes the popup, then empties both the host's view and the adapter through
        // clearShopData.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                clearShopData();
            }
        });
        // Submit only notifies the host and leaves the popup open.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickEvent.OnSubmit();
            }
        });
        // The lookup starts after the adapter exists, so a successful response can be handed
        // straight to mAdapter.
        postVip(carNo, context);
    }

    /**
     * The host is told to clear its view first, then the adapter's own list is cleared.
     */
    public void clearShopData() {
        mClickEvent.clearDataView();
        mAdapter.clearData();
    }


    /**
     * A non-null member triggers a fresh lookup by its VCH_Card. A null member clears the
     * adapter's member locally, with no network call.
     */
    public void updateMemberInfo(MemberInfoBean.DataBean dataBean) {
        if (dataBean != null) {
            postVip(dataBean.getVCH_Card(), mContext);
        } else {
            if (mAdapter != null) {
                mAdapter.setSigleVip(null);
            }
        }
    }

    private void initRecyclerView(final Activity context) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        mAdapter = new DepositeShoppingCarAdapter(context, mStaffInfoList, singleVip, type, isDiscount,
                new DepositeShoppingCarAdapter.ItemClickEvent() {
                    @Override
                    public void refreshClick() {
                        mClickEvent.OnShopRefreshEvent();
                        tv_xj.setText(Decima2KeeplUtil.twoDouble(mAdapter.getTotalNumber()));
                        if (mAdapter.isEmpty()) {
                            dismiss();
                        }
                    }

                    @Override
                    public void removeDataView(GoodsCheckResponseByType.DataBean.DataListBean dataBean) {
                        mClickEvent.removeData(dataBean);
                    }
                }, employeeClick);
        // Saved through the adapter before it is attached to the list.
        mAdapter.saveDataToDB();
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * The adapter data is refreshed before it is redrawn. Before the adapter exists this does
     * nothing.
     */
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.updateData();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @param cardNo   卡号
     * @param context activiey
     */
    private void postVip(String cardNo, Activity context) {
        // A new client is created for each call and given a persistent cookie store. The
        // user-token header is added only when the token is non-empty.
        AsyncHttpClient client = new AsyncHttpClient();
        PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
        client.setCookieStore(myCookieStore);

        if (!TextUtils.isEmpty(MyApplication.USER_TOKEN)) {
            client.addHeader("user-token", MyApplication.USER_TOKEN);
        }
        RequestParams params = new RequestParams();
        // The same card number is sent under both AccurateOfCard and VCH_Card, with isNeedVG fixed
        // at 1.
        params.put("AccurateOfCard", cardNo);
        params.put("VCH_Card", cardNo);
        params.put("isNeedVG", 1);
        HttpAPI.API();
        client.post(HttpAPI.HttpAPIOfficial.QUERY_SINGLE_MEMBER, params, new CommonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                super.onSuccess(statusCode, headers, body);
                // The body is decoded as UTF-8 and parsed twice: first as SuccessBean to read the
                // success flag, then as SingleVip. A non-200 status or an unsuccessful flag leaves
                // singleVip and the adapter unchanged.
                if (statusCode == 200) {
                    try {
                        String s = new String(body, "UTF-8");
                        SuccessBean successBean = CommonFun.JsonToObj(s, SuccessBean.class);
                        if (successBean.isSuccess()) {
                            singleVip = CommonFun.JsonToObj(s, SingleVip.class);
                            if (mAdapter != null) {
                                mAdapter.setSigleVip(singleVip);
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                // Only the field is cleared here; a member already handed to the adapter stays
                // there.
                singleVip = null;
            }

        });
    }

    /**
     * Callbacks the host must implement for cart refreshes, clearing, single-item removal and
     * submit.
     */
    public interface OnShopRefreshClickEvent {
        void OnShopRefreshEvent();

        void clearDataView();

        void removeData(GoodsCheckResponseByType.DataBean.DataListBean dataBean);

        void OnSubmit();
    }
}

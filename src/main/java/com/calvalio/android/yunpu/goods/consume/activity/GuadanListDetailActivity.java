/*
 * Loads and edits the goods of one held order, then hands them on for more shopping or for
 * payment. The held order's summary arrives as the "DataList" intent extra, and its detail is
 * fetched by posting the order GID and a date. The parsed reply is kept in allProductBean, which
 * the list adapter shows, the quantity callback edits in place, and the total methods sum. Both
 * buttons do nothing until that reply has arrived. After that, each button turns every row whose
 * GOD_Type is not 11 into a DataListBean, posts a revoke request for the order and finishes. The
 * add button then starts the car-goods screen or sends a local broadcast. The submit button passes
 * the goods to PayConfirmActivity through DataHolder.
 */
package com.calvalio.android.yunpu.goods.consume.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.carbeauty.CarGoodsActivity;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.consume.activity.PayConfirmActivity;
import com.calvalio.android.yunpu.consume.bean.GuaDanListBean;
import com.calvalio.android.yunpu.goods.consume.DataHolder;
import com.calvalio.android.yunpu.goods.consume.adapter.GuadanDetailAdapter;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.print.util.HttpGetPrintContents;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.bean.AllProductNewBean;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.DateTimeUtil;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.DestroyActivityUtil;
import com.calvalio.android.yunpu.utils.DoubleMathUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the goods of one held order and lets the user change quantities. From here the order is
 * either reopened to add more goods or sent to payment. Both paths ask the server to revoke the
 * held order before the goods are handed on.
 */
public class GuadanListDetailActivity extends BaseActivity implements GuadanDetailAdapter.ItemViewClick {

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.tv_back_activity)
    TextView tvBack;
    @BindView(R.id.btn_goods_consume_submit)
    Button btn_goods_consume_submit;
    @BindView(R.id.iv_grade_detail_menu)
    ImageView igMore;
    @BindView(R.id.bt_tianjia)
    Button bt_tianjia;
    @BindView(R.id.tv_hejisum)
    TextView tv_hejisum;
    /**
     * The request in obtainGoodsList is started before this field is assigned, and its success
     * callback calls mAdapter.setDataBean. The code therefore relies on the reply being handled
     * after onCreate has created the adapter.
     */
    private GuadanDetailAdapter mAdapter;
    private PopupWindow popupWindow;
    /**
     * This stays null until the order detail loads, and it is the single copy of the order's rows.
     * The adapter displays it, click changes quantities and prices in it directly, and both
     * buttons read the edited rows from it.
     */
    AllProductNewBean allProductBean;
    /**
     * Both button handlers append the converted rows here. The add path sends this list inside an
     * intent, and the pay path stores it in DataHolder.
     */
    List<GoodsCheckResponseByType.DataBean.DataListBean> mHaveChoosedGoodList = new ArrayList<>();
    /**
     * Formats the total label with exactly two decimals, so 28 becomes "28.00" and 12.345 becomes
     * "12.34" or "12.35" depending on DecimalFormat's half-even rounding.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guadan_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ButterKnife.bind(this);
        // If the extra is missing, no request is made, so allProductBean stays null and both
        // buttons return without doing anything.
        GuaDanListBean.DataList bean = (GuaDanListBean.DataList) getIntent().getSerializableExtra("DataList");
        if (bean != null) {
            obtainGoodsList(bean);
        }
        // The adapter starts with no data and receives the bean through setDataBean. Passing this
        // activity as the ItemViewClick routes the reduce and row taps to click.
        mAdapter = new GuadanDetailAdapter(this, null,this);
        mListView.setAdapter(mAdapter);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The same isQcmrZyb flag also picks the add path's destination and the revoke endpoint.
        // In that mode the menu is hidden, so printing is not offered.
        if (MyApplication.isQcmrZyb) {
            igMore.setVisibility(View.GONE);
        } else {
            igMore.setVisibility(View.VISIBLE);
        }

        igMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order summary is passed along so that the print request can use the order's
                // GID.
                showPop(v,bean);
            }
        });

        bt_tianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail has not loaded yet, so there are no rows to hand on.
                if (allProductBean == null) {
                    return;
                }
                // Closes the screen registered under the name "GuadanListActivity" before this
                // screen finishes and the goods are sent on.
                DestroyActivityUtil.destoryActivity("GuadanListActivity");
                // Revoking is sent after the goods are collected and does not wait for the reply.
                // The goods are taken from the local copy, so they do not depend on the server's
                // answer.
                Intent intent = null;
                // In car mode an explicit intent opens CarGoodsActivity. Otherwise the intent only
                // carries the action "fresh_user_info" and is delivered as a local broadcast to
                // any receiver registered for that action.
                if (MyApplication.isQcmrZyb) {
                    intent = new Intent(GuadanListDetailActivity.this, CarGoodsActivity.class);
                } else {
                    intent = new Intent("fresh_user_info");
                }
                ArrayList list = new ArrayList();
                for (int i = 0; i < allProductBean.getData().size(); i++) {
                    // Rows of type 11 are never handed on here, although click still counts them
                    // in the on-screen label.
                    if (allProductBean.getData().get(i).getGOD_Type() != 11) {
                        GoodsCheckResponseByType.DataBean.DataListBean bean1 = new GoodsCheckResponseByType.DataBean.DataListBean();

                        bean1.setPM_OriginPrice(allProductBean.getData().get(i).getPM_OriginalPrice());

                        bean1.setPM_UnitPrice(allProductBean.getData().get(i).getPM_UnitPrice());
                        bean1.setPM_GID(allProductBean.getData().get(i).getPM_GID());
                        bean1.setGID(allProductBean.getData().get(i).getPM_GID());
                        bean1.setPM_Name(allProductBean.getData().get(i).getPM_Name());
                        bean1.setPM_IsService(allProductBean.getData().get(i).getPM_IsService());
                        bean1.setPM_BigImg(allProductBean.getData().get(i).getPM_BigImg());
                        bean1.setNum(allProductBean.getData().get(i).getPM_Number());
                        // The discount is copied, and the row is marked as changed by hand, only
                        // when the original price is non-zero. With an original price of 0, both
                        // fields keep the new bean's defaults.
                        if (Double.compare(allProductBean.getData().get(i).getPM_OriginalPrice(), 0) != 0) {
                            bean1.setPD_Discount(allProductBean.getData().get(i).getPM_Discount());
                            bean1.setModifyByHand(true);
                        }
                        // The discounted line price is stored as text by string concatenation, so
                        // a double of 25.0 becomes "25.0".
                        bean1.setMoney_d_setDisMoney("" + allProductBean.getData().get(i).getGOD_DiscountPrice());
                        // Staff name, staff GID and proportion are each copied only when the
                        // source string is neither null nor empty.
                        if (allProductBean.getData().get(i).getGOD_EMName() != null && !allProductBean.getData().get(i).getGOD_EMName().equals("")){
                            bean1.setEmployeeValue(allProductBean.getData().get(i).getGOD_EMName());
                        }
                        if (allProductBean.getData().get(i).getGOD_EMGID() != null && !allProductBean.getData().get(i).getGOD_EMGID().equals("")){
                            bean1.setStaffListGiListd(allProductBean.getData().get(i).getGOD_EMGID());
                        }
                        if (allProductBean.getData().get(i).getGOD_Proportion() != null && !allProductBean.getData().get(i).getGOD_Proportion().equals("")){
                            bean1.setStaffListGidListValue(allProductBean.getData().get(i).getGOD_Proportion());
                        }
                        bean1.setEachMoney(allProductBean.getData().get(i).getPM_UnitPrice()); //每个商品的真实单价
                        // The line total uses plain double multiplication. For example, unit 12.5
                        // and quantity 2 give 25.0.
                        bean1.setZHMoney(allProductBean.getData().get(i).getPM_UnitPrice() * allProductBean.getData().get(i).getPM_Number()); //单个真实总价
                        bean1.setGOD_Type(allProductBean.getData().get(i).getGOD_Type());
                        bean1.setPM_MemPrice(allProductBean.getData().get(i).getPM_MemPrice());
                        bean1.setGOD_DiscountPrice(allProductBean.getData().get(i).getGOD_DiscountPrice());
                        bean1.setGOD_DisAmount(allProductBean.getData().get(i).getGOD_DisAmount());
                        bean1.setPM_IsDiscount((int) allProductBean.getData().get(i).getPM_IsDiscount());
                        bean1.setPM_IsPoint(allProductBean.getData().get(i).getPM_IsPoint());
                        // Every handed-on row gets a special-offer amount of -1, whatever the
                        // server returned.
                        bean1.setPM_SpecialOfferMoney(-1);
                        bean1.setPM_ActiveType(allProductBean.getData().get(i).getPM_ActiveType());
                        bean1.setPM_MinDisCountValue(allProductBean.getData().get(i).getPM_MinDisCountValue());
                        bean1.setGroupCount(allProductBean.getData().get(i).getGroupCount());

                        bean1.setPM_GroupGID(allProductBean.getData().get(i).getPM_GroupGID());
                        bean1.setPM_SimpleCode(allProductBean.getData().get(i).getPM_SimpleCode());

                        bean1.setPT_ID(allProductBean.getData().get(i).getPT_ID());
                        bean1.setSM_ID(allProductBean.getData().get(i).getSM_ID());
                        bean1.setSP_GID(allProductBean.getData().get(i).getSP_GID());
                        bean1.setStock_Number(allProductBean.getData().get(i).getStock_Number());
                        bean1.setPM_IsService(allProductBean.getData().get(i).getPM_IsService());
                        mHaveChoosedGoodList.add(bean1);
                    }
                }
                // The list stays empty when the order has no rows or only type 11 rows. In that
                // case a toast is shown, nothing is revoked, and the screen stays open.
                if (mHaveChoosedGoodList.isEmpty()) {
                    CustomToast.makeText(GuadanListDetailActivity.this, "未选择任何商品，请选择商品", Toast.LENGTH_SHORT).show();
                } else {
                    setJiedan(bean.getGID());
                    finish();
                    list.add(mHaveChoosedGoodList);
                    Bundle bundle = new Bundle();
                    // The same list is stored twice under the key "list": once directly on the
                    // intent and once inside the "bundle" extra. The receiver can read it from
                    // either.
                    intent.putParcelableArrayListExtra("list", list);
                    bundle.putParcelableArrayList("list", list);
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("guadantype", "guadan");
                    intent.putExtra("card", bean.getVIP_Card());
                    intent.putExtra("memberName", bean.getVIP_Name());
                    intent.putExtra("remark", bean.getCO_Remark());
                    // The "resource" value "add" is set only on this path. The pay path instead
                    // sends "page_flag" "SPXF".
                    intent.putExtra("resource", "add");
                    // startActivity is used only for the explicit car-mode intent. The action-only
                    // intent is sent through LocalBroadcastManager, so it stays inside this app's
                    // process.
                    if (MyApplication.isQcmrZyb) {
                        startActivity(intent);
                    } else {
                        LocalBroadcastManager.getInstance(GuadanListDetailActivity.this).sendBroadcast(intent);
                    }
                }
            }
        });


        btn_goods_consume_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same guard as the add button: no rows exist before the detail loads.
                if (allProductBean == null) {
                    return;
                }
                // This conversion matches the add path with two differences. The discount and the
                // manual flag are always set, regardless of the original price. No
                // receiver-specific extras such as "resource" are added.
                for (int i = 0; i < allProductBean.getData().size(); i++) {
                    if (allProductBean.getData().get(i).getGOD_Type() != 11) {
                        GoodsCheckResponseByType.DataBean.DataListBean bean1 = new GoodsCheckResponseByType.DataBean.DataListBean();

                        bean1.setPM_OriginPrice(allProductBean.getData().get(i).getPM_OriginalPrice());
                        if (allProductBean.getData().get(i).getGOD_Type() == 11){
                            bean1.setPM_UnitPrice(0);
                        }else {
                            bean1.setPM_UnitPrice(allProductBean.getData().get(i).getPM_UnitPrice());
                        }
                        bean1.setPD_Discount(allProductBean.getData().get(i).getPM_Discount());
                        bean1.setModifyByHand(true);
                        bean1.setPM_GID(allProductBean.getData().get(i).getPM_GID());
                        bean1.setGID(allProductBean.getData().get(i).getPM_GID());
                        bean1.setPM_Name(allProductBean.getData().get(i).getPM_Name());
                        bean1.setPM_IsService(allProductBean.getData().get(i).getPM_IsService());
                        bean1.setPM_BigImg(allProductBean.getData().get(i).getPM_BigImg());
                        bean1.setNum(allProductBean.getData().get(i).getPM_Number());
                        bean1.setGOD_DiscountPrice(allProductBean.getData().get(i).getGOD_DiscountPrice());
                        bean1.setMoney_d_setDisMoney("" + allProductBean.getData().get(i).getGOD_DiscountPrice());
                        if (allProductBean.getData().get(i).getGOD_EMName() != null && !allProductBean.getData().get(i).getGOD_EMName().equals("")){
                            bean1.setEmployeeValue(allProductBean.getData().get(i).getGOD_EMName());
                        }
                        if (allProductBean.getData().get(i).getGOD_EMGID() != null && !allProductBean.getData().get(i).getGOD_EMGID().equals("")){
                            bean1.setStaffListGiListd(allProductBean.getData().get(i).getGOD_EMGID());
                        }
                        if (allProductBean.getData().get(i).getGOD_Proportion() != null && !allProductBean.getData().get(i).getGOD_Proportion().equals("")){
                            bean1.setStaffListGidListValue(allProductBean.getData().get(i).getGOD_Proportion());
                        }
                        bean1.setEachMoney(allProductBean.getData().get(i).getPM_UnitPrice()); //每个商品的真实单价
                        bean1.setZHMoney(allProductBean.getData().get(i).getPM_UnitPrice() * allProductBean.getData().get(i).getPM_Number()); //单个真实总价
                        bean1.setGOD_Type(allProductBean.getData().get(i).getGOD_Type());
                        bean1.setGOD_DisAmount(allProductBean.getData().get(i).getGOD_DisAmount());
                        bean1.setPM_MemPrice(allProductBean.getData().get(i).getPM_MemPrice());
                        bean1.setPM_IsDiscount((int) allProductBean.getData().get(i).getPM_IsDiscount());
                        bean1.setPM_IsPoint(allProductBean.getData().get(i).getPM_IsPoint());
                        bean1.setPM_SpecialOfferMoney(-1);
                        bean1.setPM_ActiveType(allProductBean.getData().get(i).getPM_ActiveType());
                        bean1.setPM_MinDisCountValue(allProductBean.getData().get(i).getPM_MinDisCountValue());
                        bean1.setGroupCount(allProductBean.getData().get(i).getGroupCount());

                        bean1.setPM_GroupGID(allProductBean.getData().get(i).getPM_GroupGID());
                        bean1.setPM_SimpleCode(allProductBean.getData().get(i).getPM_SimpleCode());

                        bean1.setPT_ID(allProductBean.getData().get(i).getPT_ID());
                        bean1.setSM_ID(allProductBean.getData().get(i).getSM_ID());
                        bean1.setSP_GID(allProductBean.getData().get(i).getSP_GID());
                        bean1.setStock_Number(allProductBean.getData().get(i).getStock_Number());
                        bean1.setPM_IsService(allProductBean.getData().get(i).getPM_IsService());
                        mHaveChoosedGoodList.add(bean1);
                    }
                }
                // The intent is built before the empty check but is only started when at least one
                // row was converted.
                Intent intent = new Intent(GuadanListDetailActivity.this, PayConfirmActivity.class);
                if (mHaveChoosedGoodList.isEmpty()) {
                    CustomToast.makeText(GuadanListDetailActivity.this, "未选择任何商品，请选择商品", Toast.LENGTH_SHORT).show();
                } else {
                    // The revoke request is posted and the screen finishes before the payment
                    // screen starts. The goods already sit in mHaveChoosedGoodList, so the
                    // server's reply does not affect them.
                    setJiedan(bean.getGID());
                    finish();
                    // The goods travel through the DataHolder instance rather than as intent
                    // extras. Only totals and order details go in the extras below.
                    DataHolder.getInstance(GuadanListDetailActivity.this).setData(mHaveChoosedGoodList);
                    intent.putExtra("point", bean.getCO_Integral() + "");
                    // order_money is the sum of original price × quantity. discount_money is the
                    // amount after discounts (the total shown here), as the car-beauty screen
                    // sends it. Example: originals 20×2 and 5×1 give order_money 45.
                    intent.putExtra("order_money", Decima2KeeplUtil.stringToDecimal(getOrderTotalMoney() + ""));
                    intent.putExtra("card", bean.getVIP_Card());
                    intent.putExtra("guadantype", "guadan");
                    // discount_money is the sum of GOD_DiscountPrice over rows that are not type
                    // 11. After a quantity change, click has set each edited row's
                    // GOD_DiscountPrice to unit price × quantity, so this matches the edited
                    // amounts.
                    intent.putExtra("discount_money", DoubleMathUtil.converDoubleToString(getTotalMoney()));
                    intent.putExtra("order_type", "2");
                    intent.putExtra("memberName", bean.getVIP_Name());
                    intent.putExtra("remark", bean.getCO_Remark());
                    intent.putExtra("isSPXF", true);
                    // The "car" extra is added only in car mode. Every other extra is the same in
                    // both modes.
                    if (MyApplication.isQcmrZyb) {
                        intent.putExtra("car", "car");
                    }
                    intent.putExtra("page_flag", "SPXF");
                    startActivity(intent);
                }

            }
        });
    }

    private void showPop(View v, GuaDanListBean.DataList bean) {
        // The layout is inflated without a parent because the PopupWindow holds it, not a view
        // group.
        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_goods_reture, null);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // The popup is sized from the default display: one third of the width and one eighth of
        // the height. A 1080×1920 display gives a 360×240 popup.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(popView);
        // A background drawable is set along with focusability so that touches outside the
        // focusable popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // 设置外部可点击
        popupWindow.setFocusable(true);
        popupWindow
                .setTouchable(true); // 设置弹出窗体可点击
        popupWindow.setWidth(width / 3);
        popupWindow.setHeight(height / 8);
        popupWindow.showAsDropDown(v);

        RelativeLayout rl_all_return = popView.findViewById(R.id.r_all_reture);
        RelativeLayout rl_print = popView.findViewById(R.id.r_print);
        RelativeLayout rl_edit = popView.findViewById(R.id.r_edit);
        View v_v2 = popView.findViewById(R.id.v_v2);
        // The return entry, its divider and the edit entry are hidden, so printing is the only
        // action left in this menu.
        rl_all_return.setVisibility(View.GONE);
        v_v2.setVisibility(View.GONE);
        rl_edit.setVisibility(View.GONE);
        rl_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Printing runs only when the global print switch is on. It passes the configured
                // interval and copy count along with the order GID. When the switch is off, a
                // toast is shown instead.
                if (MyApplication.PRINT_IS_OPEN) {
                    new HttpGetPrintContents(GuadanListDetailActivity.this, MyApplication.H_PS_INTERVALSTIME, MyApplication.SPXF_PRINT_TIMES, bean.getGID()).SPXF("");
                } else {
                    CustomToast.makeText(GuadanListDetailActivity.this, "打印开关未开启", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void obtainGoodsList(GuaDanListBean.DataList bean) {
        RequestParams params = new RequestParams();
        params.put("CO_GID", bean.getGID());
        // The pay-time parameter keeps only the text before the first space of the update time,
        // which is the date part of a "date time" string. When the update time is empty, today's
        // date from DateTimeUtil is sent instead.
        if (!TextUtils.isEmpty(bean.getCO_UpdateTime())) {
            params.put("CO_PayTime", bean.getCO_UpdateTime().split(" ")[0]);
        } else {
            params.put("CO_PayTime", DateTimeUtil.getNowDate());
        }
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // The first total shown sums GOD_DiscountPrice over rows that are not type 11.
                // Once quantities change, click recomputes the label as unit price × quantity over
                // every row.
                allProductBean = CommonFun.JsonToObj(responseString, AllProductNewBean.class);
                mAdapter.setDataBean(allProductBean);
                tv_hejisum.setText(df.format(getTotalMoney()));

            }

            @Override
            public void onFailure(String msg) {
                // A failed load leaves allProductBean null, so the list stays empty and both
                // buttons do nothing.
                CustomToast.makeText(GuadanListDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(GuadanListDetailActivity.this, HttpAPI.HttpAPIOfficial.GET_ORDER_DETAIL, params, callBack);
    }


    private void getData() {
        RequestParams params = new RequestParams();
        params.put("pageIndex", 1);
        params.put("pageSize", 99999);
        params.put("DataType", 2);
        params.put("showGroupPro", 1);
        params.put("PT_GID", "");
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                allProductBean = CommonFun.JsonToObj(responseString, AllProductNewBean.class);
            }

            @Override
            public void onFailure(String msg) {

            }
        };
        callBack.setLoadingAnimation(this, "加载中...", false);
        HttpAPI.API();
        HttpHelper.post(GuadanListDetailActivity.this, HttpAPI.HttpAPIOfficial.COMBOGOODS, params, callBack);
    }

    /**
     * Posts the order GID to ask the server to revoke the held order. Car mode uses the
     * cashier-order endpoint, and other modes use the held-order endpoint. A successful reply is
     * ignored, and a failure only shows a toast.
     */
    private void setJiedan(String gid) {
        RequestParams params = new RequestParams();
        params.put("GID", gid);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(GuadanListDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        if (MyApplication.isQcmrZyb) {
            HttpAPI.API();
            HttpHelper.post(GuadanListDetailActivity.this, HttpAPI.HttpAPIOfficial.REVOKECASHIERORDER, params, callBack);
        } else {
            HttpAPI.API();
            HttpHelper.post(GuadanListDetailActivity.this, HttpAPI.HttpAPIOfficial.REVOKEGUADANORDER, params, callBack);
        }

    }


    /**
     * Callback for quantity changes from the adapter. The reduce button subtracts one, and a tap
     * on the row adds one. The changed row's GOD_DiscountPrice becomes unit price × quantity, so
     * the pay screen charges what is shown; the label is unit price × quantity over every row,
     * including type 11 rows. Example: rows 12.5×2 and 3×1 give "28.00".
     */
    @Override
    public void click(View view, int position) {
        // Both branches build the label total in v, starting from 0 and walking every remaining
        // row.
        double v = 0;
        if (view.getId() == R.id.iv_reduce) {

            // The quantity drops by one, and the row's GOD_DiscountPrice is reset to unit price ×
            // new quantity before the removal check.
            allProductBean.getData().get(position).setPM_Number(allProductBean.getData().get(position).getPM_Number() - 1);
            allProductBean.getData().get(position).setGOD_DiscountPrice(Decima2KeeplUtil.mul(allProductBean.getData().get(position).getPM_UnitPrice(), allProductBean.getData().get(position).getPM_Number()));
            // A row whose quantity falls below 1 is removed, so 1 becomes 0 and the row
            // disappears. Its position no longer exists after notifyDataSetChanged.
            if (allProductBean.getData().get(position).getPM_Number() < 1.0) {
                allProductBean.getData().remove(position);
            }
            // The total is recomputed from all rows after any removal, so a removed row no longer
            // counts toward it.
            for (int i = 0; i < allProductBean.getData().size(); i++) {
                v = DoubleMathUtil.add(v, Decima2KeeplUtil.mul(allProductBean.getData().get(i).getPM_UnitPrice(), allProductBean.getData().get(i).getPM_Number()));

            }
            tv_hejisum.setText(""+df.format(v));
        } else if (view.getId() == R.id.ll_item) {
            // A tap on the row adds one unit and updates that row's discounted price the same way
            // as the reduce branch.
            allProductBean.getData().get(position).setPM_Number(allProductBean.getData().get(position).getPM_Number() + 1);
            allProductBean.getData().get(position).setGOD_DiscountPrice(Decima2KeeplUtil.mul(allProductBean.getData().get(position).getPM_UnitPrice(), allProductBean.getData().get(position).getPM_Number()));

            for (int i = 0; i < allProductBean.getData().size(); i++) {
                v = DoubleMathUtil.add(v, Decima2KeeplUtil.mul(allProductBean.getData().get(i).getPM_UnitPrice(), allProductBean.getData().get(i).getPM_Number()));
            }
            tv_hejisum.setText(""+df.format(v));
        }
        // Refreshes the list so that edited quantities and removed rows show at once.
        if (mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    private double countGoodsNum() {
        double num = 0;
        for (int i = 0; i < allProductBean.getData().size(); i++) {
            if (allProductBean.getData().get(i).getGOD_Type() != 11) {
                num = DoubleMathUtil.add(num, allProductBean.getData().get(i).getPM_Number());
            }
        }
        return num;
    }

    private double getDiscountMoney() {
        double money = 0;
        for (int i = 0; i < allProductBean.getData().size(); i++) {
            if (allProductBean.getData().get(i).getGOD_Type() != 11) {
                money = DoubleMathUtil.add(money , allProductBean.getData().get(i).getGOD_DisAmount()) ;
            }
        }
        return money;
    }

    /**
     * 获取商品折后总金额
     */
    private double getTotalMoney() {
        // Sums each non-type-11 row's GOD_DiscountPrice with DoubleMathUtil.add. Rows of 25 and 3
        // give 28. It is only called once allProductBean has loaded.
        double money = 0;
        for (int i = 0; i < allProductBean.getData().size(); i++) {
            if (allProductBean.getData().get(i).getGOD_Type() != 11) {
                money = DoubleMathUtil.add(money ,allProductBean.getData().get(i).getGOD_DiscountPrice());
            }
        }
        return money;
    }

    /**
     * Multiplies each non-type-11 row's original price by its quantity and adds the products. Type
     * 11 rows are left out, just as they are left out of the handed-on goods list.
     */
    private double getOrderTotalMoney() {
        double money = 0;
        for (int i = 0; i < allProductBean.getData().size(); i++) {
            if (allProductBean.getData().get(i).getGOD_Type() != 11) {
                money = DoubleMathUtil.add(money ,Decima2KeeplUtil.mul(allProductBean.getData().get(i).getPM_OriginalPrice(), allProductBean.getData().get(i).getPM_Number()));
            }
        }
        return money;
    }

    private void countJianGoodsNum() {
        double num = 0;
        double money = 0;
        for (int i = 0; i < allProductBean.getData().size(); i++) {
            num += allProductBean.getData().get(i).getPM_UnitPrice() * allProductBean.getData().get(i).getPM_Number();
            money += allProductBean.getData().get(i).getPM_Number();
        }
    }
}

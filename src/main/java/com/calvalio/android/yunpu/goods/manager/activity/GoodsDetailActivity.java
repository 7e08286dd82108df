/*
 * Looks up one goods item on the server by its code and lets the user change and save its selling
 * price. onCreate hides the details panel and bottom bar, wires the back and save buttons, and
 * loads at once when the intent carries a PM_Code extra; codes typed into the search box go
 * through BaseActivity's query handling, whose searchContent hook this class overrides. A
 * successful lookup goes to show, which keeps the item in mGoods and reveals the views. save needs
 * mGoods set, posts its GID with the edited price, and on success writes the price back into
 * mGoods.
 */
package com.calvalio.android.yunpu.goods.manager.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.goods.manager.bean.AddGoodsResponseBean;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import butterknife.ButterKnife;

/**
 * 商品详情：按编码找到一个商品（extra "PM_Code"，或在搜索框里输入），显示名称、编码、分类、规格、
 * 类型、售价和参考进价；售价可改，保存写回服务器。
 */
public class GoodsDetailActivity extends BaseActivity {
    /**
     * Details panel; onCreate hides it, and only show() makes it and rlBottom visible again after
     * a lookup succeeds.
     */
    ScrollView goodsDetailSl;
    TextView teSave;
    RelativeLayout rlBottom;
    TextView tv_ckjj;
    RelativeLayout rl_ckjj;
    RelativeLayout rl_ypdm;
    TextView v_ypdm;
    TextView tv_ypdm;
    TextView tv_good_detail_zt;

    private EditText mEtCode;
    private EditText mEtPrice;
    /**
     * Item currently on screen, null until the first lookup succeeds. save does nothing while it
     * is null and otherwise posts its GID. A later failed lookup leaves both this item and the
     * shown fields unchanged.
     */
    private AddGoodsResponseBean.DataBean mGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tv_title)).setText("商品详情");
        mEtCode = (EditText) findViewById(R.id.et_goods_code);
        mEtPrice = (EditText) findViewById(R.id.et_goods_price);
        mEtCode.setHint("请输入商品编码");
        mEtPrice.setHint("售价");
        // Registers the code box with BaseActivity's query handling; searchContent below is the
        // hook this class overrides to receive a code.
        registerDoQuery(mEtCode, 1);
        rl_ypdm.setVisibility(View.GONE);
        v_ypdm.setVisibility(View.GONE);
        // A screen opened without a code shows only the search box until a lookup fills and
        // reveals the details.
        goodsDetailSl.setVisibility(View.GONE);
        rlBottom.setVisibility(View.GONE);
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        teSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // GoodsManagerActivity passes the tapped row's code here. An absent or empty extra sends
        // no request and waits for input.
        String code = getIntent().getStringExtra("PM_Code");
        if (!TextUtils.isEmpty(code)) {
            searchContent(code);
        }
    }

    /** 按编码取商品。 */
    @Override
    protected void searchContent(String code) {
        // Null or empty input sends no request.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("PM_Code", code);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                AddGoodsResponseBean bean = CommonFun.JsonToObj(responseString, AddGoodsResponseBean.class);
                // A reply that cannot be parsed, or has no data, counts as not found, and any
                // previously shown item stays on screen.
                if (bean == null || bean.getData() == null) {
                    CustomToast.makeText(GoodsDetailActivity.this, "未找到该商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                show(bean.getData());
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(GoodsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "加载中...", false);
        HttpHelper.post(this, HttpAPI.API().GETGOODSINFOBYCODE, params, callBack);
    }

    /**
     * The item is stored first so that save posts the GID of what is displayed. Null name, code,
     * category or model text shows as an empty value through text().
     */
    private void show(AddGoodsResponseBean.DataBean goods) {
        mGoods = goods;
        ((TextView) findViewById(R.id.tv_goods_name)).setText("名称：" + text(goods.getPM_Name()));
        ((TextView) findViewById(R.id.tv_goods_code)).setText("编码：" + text(goods.getPM_Code()));
        ((TextView) findViewById(R.id.tv_goods_type)).setText("分类：" + text(goods.getPT_Name()));
        ((TextView) findViewById(R.id.tv_goods_model)).setText("规格：" + text(goods.getPM_Modle()));
        tv_good_detail_zt.setText("类型：" + kind(goods.getPM_IsService()));
        // The double is turned into text by concatenation before formatting, so a purchase price
        // of 12.5 reaches stringToDecimal as "12.5".
        tv_ckjj.setText("参考进价：" + Decima2KeeplUtil.stringToDecimal("" + goods.getPM_PurchasePrice()));
        // The price field is prefilled with the current price, so pressing save without editing
        // posts the same price back.
        mEtPrice.setText(Decima2KeeplUtil.stringToDecimal("" + goods.getPM_UnitPrice()));
        goodsDetailSl.setVisibility(View.VISIBLE);
        rlBottom.setVisibility(View.VISIBLE);
    }

    /** PM_IsService：0 普通商品，1 服务项目，2 礼品，3 套餐，4 计时商品。 */
    static String kind(double isService) {
        // The value is truncated to int before matching, so 1.0 gives the service label and 2.9
        // gives the gift label. 0, any negative value, and 5 or more all fall to the
        // ordinary-goods label.
        switch ((int) isService) {
            case 1:
                return "服务项目";
            case 2:
                return "礼品";
            case 3:
                return "套餐";
            case 4:
                return "计时商品";
            default:
                return "普通商品";
        }
    }

    /**
     * The price text is read before mGoods is checked; with no item loaded nothing is validated or
     * sent. Text that fails Decima2KeeplUtil.isNumber shows a toast and stops. Otherwise the
     * trimmed text is posted as typed, to BASE_URL plus Goods/EditGoods rather than to an HttpAPI
     * constant.
     */
    private void save() {
        String price = mEtPrice.getText().toString().trim();
        if (mGoods == null) {
            return;
        }
        if (!Decima2KeeplUtil.isNumber(price)) {
            CustomToast.makeText(this, "请输入正确的售价", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("GID", mGoods.getGID());
        params.put("PM_UnitPrice", price);
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                // Parses the price field's current text again so that mGoods holds the saved
                // price.
                mGoods.setPM_UnitPrice(Double.parseDouble(mEtPrice.getText().toString().trim()));
                CustomToast.makeText(GoodsDetailActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String msg) {
                CustomToast.makeText(GoodsDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        };
        callBack.setLoadingAnimation(this, "保存中...", false);
        HttpHelper.post(this, MyApplication.BASE_URL + "Goods/EditGoods", params, callBack);
    }

    /**
     * Null becomes an empty string, so a label reads "名称：" instead of "名称：null".
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }
}

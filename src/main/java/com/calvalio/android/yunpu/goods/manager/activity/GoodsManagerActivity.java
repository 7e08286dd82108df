/*
 * Lists the shop's goods as plain text rows and opens the detail, add and model screens from here.
 * loadGoods fetches page 1, up to 200 items, filtered by mSearch. It runs on every onResume and on
 * each search, so coming back from another screen refreshes the list. mGoods and the adapter's
 * strings are rebuilt together in the same order, which lets a tapped row's position index mGoods
 * to find the PM_Code sent to GoodsDetailActivity.
 */
package com.calvalio.android.yunpu.goods.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.fragments.OrdinaryGoodsHostActivity;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.ui.activity.BaseActivity;
import com.calvalio.android.yunpu.ui.activity.CommodityManagerActivity;
import com.calvalio.android.yunpu.ui.view.CustomToast;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.Decima2KeeplUtil;
import com.calvalio.android.yunpu.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理：列出店里的商品（名称、编码、售价），可按编码、名称或简码查；点一行看商品详情，
 * 可以新增商品、管理商品规格。新增商品成功后点“完成”回到这里。
 */
public class GoodsManagerActivity extends BaseActivity {
    private ListView mListView;
    private TextView mTvEmpty;
    private ArrayAdapter<String> mAdapter;
    /**
     * Source items for the rows, index-aligned with the strings in mAdapter.
     */
    private final List<GoodsCheckResponseByType.DataBean.DataListBean> mGoods = new ArrayList<>();
    /**
     * Last search text, with "" meaning no filter. It is kept so that the onResume reload repeats
     * the current search.
     */
    private String mSearch = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_manager);
        StatusBarUtil.setStatusBarGradiant(this, R.drawable.ysl_main_style);
        ((TextView) findViewById(R.id.tv_title)).setText("商品管理");
        mListView = (ListView) findViewById(R.id.lv_goods);
        mTvEmpty = (TextView) findViewById(R.id.tv_empty);
        EditText etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.setHint("请输入商品编码/名称/简码");
        registerDoQuery(etSearch, 1);
        // Each row is one line of text. The list starts empty and is filled by loadGoods.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GoodsManagerActivity.this, GoodsDetailActivity.class);
                // The position maps straight into mGoods because loadGoods adds rows in mGoods
                // order.
                intent.putExtra("PM_Code", mGoods.get(position).getPM_Code());
                startActivity(intent);
            }
        });
        findViewById(R.id.tv_back_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_add_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GoodsManagerActivity.this, OrdinaryGoodsHostActivity.class));
            }
        });
        findViewById(R.id.tv_goods_model).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GoodsManagerActivity.this, CommodityManagerActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate on first start, which is why onCreate does not load the
        // list itself.
        loadGoods();
    }

    @Override
    protected void searchContent(String content) {
        // A null search is stored as "", so the request always carries a search key.
        mSearch = content == null ? "" : content;
        loadGoods();
    }

    private void loadGoods() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", 1);
        // Only the first 200 matches are fetched; no further pages are ever requested.
        params.put("PageSize", 200);
        params.put("PM_CodeOrNameOrSimpleCode", mSearch);
        HttpAPI.API();
        // Unlike GoodsLookup, this query sends no DataType and shows no loading animation.
        HttpHelper.post(this, HttpAPI.HttpAPIOfficial.GOODS_HOUSE, params, new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                GoodsCheckResponseByType bean = CommonFun.JsonToObj(responseString, GoodsCheckResponseByType.class);
                // Both lists are cleared before refilling, so an unparsable reply shows an empty
                // list and tv_empty rather than the old rows.
                mGoods.clear();
                mAdapter.clear();
                if (bean != null && bean.getData() != null && bean.getData().getDataList() != null) {
                    mGoods.addAll(bean.getData().getDataList());
                }
                for (GoodsCheckResponseByType.DataBean.DataListBean goods : mGoods) {
                    // Each row joins name, code and price with two spaces. For example, an item
                    // named "Cola" with code "6901" gives "Cola  6901  ¥" followed by twoDouble of
                    // its price. A null name or code prints as "null".
                    mAdapter.add(goods.getPM_Name() + "  " + goods.getPM_Code() + "  ¥" + Decima2KeeplUtil.twoDouble(goods.getPM_UnitPrice()));
                }
                mAdapter.notifyDataSetChanged();
                mTvEmpty.setVisibility(mGoods.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(String msg) {
                // On failure the rows already shown stay as they were.
                CustomToast.makeText(GoodsManagerActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

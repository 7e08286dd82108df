/*
 * Loads product categories and pages of goods over HTTP and reports each result to the view set by
 * attachView. Both requests are asynchronous and check mView only when the reply arrives.
 * attachView must therefore be called before onCreate or getcombo for the results to be seen. With
 * a null view the results are dropped.
 */
package com.calvalio.android.yunpu.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.http.CallBack;
import com.calvalio.android.yunpu.http.HttpAPI;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.mvp.model.GoodsType;
import com.calvalio.android.yunpu.mvp.view.IWareHousingView;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选商品界面的数据：商品分类（onCreate）和按条件取一页商品（getcombo），结果交给 attachView 给的界面。
 */
public class WareHousingPresenter {
    /** 一级分类最前面的“全部”，GID 为空即不按分类筛选。 */
    public static final String ALL_GID = "";
    /** 套餐的分类 GID。 */
    public static final String COMBO_GID = "combo";

    private final Context mContext;
    /**
     * May be null; every callback checks it before use.
     */
    private IWareHousingView mView;

    public WareHousingPresenter(Context context) {
        mContext = context;
    }

    public void attachView(IWareHousingView view) {
        mView = view;
    }

    /**
     * 取商品分类。一级分类依次是“全部”、“套餐”和 PT_Parent 为空的分类，每个一级分类对应它的二级分类。
     * from 是调用的界面（如 "carr"），各界面取得同样的分类。
     */
    public void onCreate(String from) {
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                GoodsType types = CommonFun.JsonToObj(responseString, GoodsType.class);
                // A missing reply or missing data becomes an empty list, so the view still gets
                // the two fixed entries, each with an empty child list.
                List<GoodsType.DataBean> all = types == null || types.getData() == null
                        ? new ArrayList<GoodsType.DataBean>() : types.getData();
                List<GoodsType.DataBean> parent = new ArrayList<>();
                // The LinkedHashMap keeps its keys in parent order for the view.
                Map<GoodsType.DataBean, List<GoodsType.DataBean>> map = new LinkedHashMap<>();
                // The fixed entries are built locally and are not in the server list, so they only
                // ever appear as parents.
                parent.add(type(ALL_GID, "全部"));
                parent.add(type(COMBO_GID, "套餐"));
                for (GoodsType.DataBean t : all) {
                    if (TextUtils.isEmpty(t.getPT_Parent())) {
                        parent.add(t);
                    }
                }
                for (GoodsType.DataBean p : parent) {
                    List<GoodsType.DataBean> children = new ArrayList<>();
                    for (GoodsType.DataBean t : all) {
                        // The empty-GID check keeps 全部 without children; without it, every server
                        // row whose PT_Parent is empty would match ALL_GID and be listed under it.
                        // Example: rows A (PT_Parent empty) and B (PT_Parent = A's GID) give
                        // parents [全部, 套餐, A] and map {全部: [], 套餐: [], A: [B]}.
                        if (!TextUtils.isEmpty(p.getGID()) && p.getGID().equals(t.getPT_Parent())) {
                            children.add(t);
                        }
                    }
                    map.put(p, children);
                }
                if (mView != null) {
                    mView.getTypeSuccess(parent, map);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.getTypeFail(msg);
                }
            }
        };
        HttpHelper.post(mContext, HttpAPI.API().PRODUCTTYPE, new RequestParams(), callBack);
    }

    /** 按 params（分类、页码、搜索词等）取一页商品；showLoading 为真时显示加载框。 */
    public void getcombo(RequestParams params, boolean showLoading) {
        CallBack callBack = new CallBack() {
            @Override
            public void onSuccess(String responseString, Gson gson) {
                GoodsCheckResponseByType goods = CommonFun.JsonToObj(responseString, GoodsCheckResponseByType.class);
                if (mView != null) {
                    mView.getComboSuccess(goods);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    mView.getCombofail(msg);
                }
            }
        };
        // When showLoading is false, no loading dialog is attached and the request runs without
        // one.
        if (showLoading) {
            callBack.setLoadingAnimation(mContext, "加载中...", false);
        }
        HttpHelper.post(mContext, HttpAPI.API().GOODS_HOUSE, params, callBack);
    }

    private static GoodsType.DataBean type(String gid, String name) {
        GoodsType.DataBean bean = new GoodsType.DataBean();
        bean.setGID(gid);
        bean.setPT_Name(name);
        bean.setPT_Parent("");
        return bean;
    }
}

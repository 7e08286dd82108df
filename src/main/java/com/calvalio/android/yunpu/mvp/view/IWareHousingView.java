/*
 * Callbacks for the goods-picking screens. WareHousingPresenter calls getTypeSuccess or
 * getTypeFail after loading categories, and getComboSuccess or getCombofail after loading a page;
 * it calls neither getGoods method.
 */
package com.calvalio.android.yunpu.mvp.view;

import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.mvp.model.GoodsType;

import java.util.List;
import java.util.Map;

/**
 * 选商品界面（入库、标签打印、收银）要的回调：商品分类和一页商品取到或没取到。
 */
public interface IWareHousingView {

    void getGoodsFail(String msg);

    void getGoodsSuccess(GoodsCheckResponseByType responseByType);

    /** 一页商品（含套餐）。 */
    void getComboSuccess(GoodsCheckResponseByType responseByType);

    void getCombofail(String result);

    /** parent 是一级分类，map 给出每个一级分类下的二级分类。 */
    void getTypeSuccess(List<GoodsType.DataBean> parent, Map<GoodsType.DataBean, List<GoodsType.DataBean>> map);

    void getTypeFail(String msg);
}

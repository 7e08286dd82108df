/*
 * Lets the user tick goods from the shop's list and returns the ticked ones through OnChosen. It
 * fetches the goods with GoodsLookup and pre-ticks, by GID, those already in had. On confirm it
 * builds the result in lookup order, reusing the object from had for a goods already there so its
 * settings stay.
 */
package com.calvalio.android.yunpu.ui.activity.good;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.calvalio.android.yunpu.goods.manager.activity.GoodsLookup;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.ui.activity.recharge.PackageForm;
import com.calvalio.android.yunpu.ui.view.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 选商品：列出店里的商品，勾选后把选中的交回。已在列表里的商品预先勾上，并保留它们已设的内容。
 */
public class ChooseGoodsDialog {

    public interface OnChosen {
        void onChosen(List<GoodsCheckResponseByType.DataBean.DataListBean> goods);
    }

    public static void show(final Activity activity, final List<GoodsCheckResponseByType.DataBean.DataListBean> had, final OnChosen callback) {
        GoodsLookup.find(activity, "", 200, "加载中...", new GoodsLookup.OnGoods() {
            @Override
            public void onGoods(final List<GoodsCheckResponseByType.DataBean.DataListBean> all) {
                // With nothing to choose the callback never runs, and the caller's list stays as
                // it is.
                if (all.isEmpty()) {
                    CustomToast.makeText(activity, "没有可选的商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                String[] names = new String[all.size()];
                // The same array goes to chooseSeveral and is read by the Runnable afterwards, so
                // the ticks the user leaves are the ones that count.
                final boolean[] checked = new boolean[all.size()];
                for (int i = 0; i < all.size(); i++) {
                    names[i] = all.get(i).getPM_Name();
                    checked[i] = find(had, all.get(i).getGID()) != null;
                }
                PackageForm.chooseSeveral(activity, "选择商品", names, checked, new Runnable() {
                    @Override
                    public void run() {
                        // Goods in had that the lookup did not return cannot be ticked, so they
                        // drop out of the result.
                        List<GoodsCheckResponseByType.DataBean.DataListBean> chosen = new ArrayList<>();
                        for (int i = 0; i < all.size(); i++) {
                            if (checked[i]) {
                                GoodsCheckResponseByType.DataBean.DataListBean old = find(had, all.get(i).getGID());
                                chosen.add(old != null ? old : all.get(i));
                            }
                        }
                        callback.onChosen(chosen);
                    }
                }).setNegativeButton("取消", null).show();
            }
        });
    }

    private static GoodsCheckResponseByType.DataBean.DataListBean find(List<GoodsCheckResponseByType.DataBean.DataListBean> list, String gid) {
        for (GoodsCheckResponseByType.DataBean.DataListBean goods : list) {
            // TextUtils.equals also copes with null GIDs; the first match wins.
            if (TextUtils.equals(goods.getGID(), gid)) {
                return goods;
            }
        }
        return null;
    }
}

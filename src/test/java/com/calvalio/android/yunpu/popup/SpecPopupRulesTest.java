/*
 * Robolectric tests of the two spec popups. The first test builds a ManyChoosePopup with two
 * groups, ticks boxes in its content view and reads the joined choice from the confirm callback.
 * The second calls the static combinations method directly on plain string lists. The third ticks
 * a zero-stock entry in a ManyShopPopup and checks that confirming only shows a toast and leaves
 * the shared CarGoodsActivity.mHaveChoosedGoodList empty. The group helper builds every spec list
 * the popups receive.
 */
package com.calvalio.android.yunpu.popup;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.carbeauty.CarGoodsActivity;
import com.calvalio.android.yunpu.goods.consume.bean.GoodsMOdelsBeans;
import com.calvalio.android.yunpu.goods.consume.bean.GoodsModelBean;
import com.calvalio.android.yunpu.goods.consume.bean.ShopEntity;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.calvalio.android.yunpu.ui.activity.Screens.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** Spec choices: a single spec takes one value per group, a multi spec every combination; no sale from empty stock. */
@RunWith(RobolectricTestRunner.class)
public class SpecPopupRulesTest {

    @Test
    public void singleSpecKeepsOneValuePerGroupAndJoinsThem() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback write its result out, since a local
        // captured by an inner class must be effectively final.
        final String[] chosen = new String[1];
        ManyChoosePopup popup = new ManyChoosePopup(false, "dan", host, host.getWindow().getDecorView(),
                Arrays.asList(group("颜色", "红", "蓝"), group("尺码", "L", "XL")), "not_many", new ManyChoosePopup.OnShopClickEvent() {
            @Override
            public void OnShopClickEvent(String singleChooseList) {
                chosen[0] = singleChooseList;
            }

            // The list overload records nothing, so the assertion at the end depends only on what
            // the string overload receives.
            @Override
            public void OnShopClickEvent(List<List<GoodsMOdelsBeans>> singleChooseList) {
            }
        });
        // Every box is looked up by its text in this content view, so each value text must be
        // unique across the groups shown.
        View root = popup.getContentView();
        box(root, "红").setChecked(true);
        box(root, "蓝").setChecked(true);
        box(root, "XL").setChecked(true);
        // Ticking 蓝 after 红 in the same 颜色 group clears 红; this is the one-value-per-group rule
        // for a single spec.
        assertTrue(!box(root, "红").isChecked());
        root.findViewById(R.id.tv_confirm).performClick();
        // The groups are kept in the order they were given, so 蓝 from 颜色 and XL from 尺码 join as
        // "蓝|XL".
        assertEquals("蓝|XL", chosen[0]);
    }

    @Test
    public void multiSpecGivesEveryCombinationWithItsOwnEntries() {
        // Two lists of two values give 2 × 2 = 4 combinations, one value taken from each list.
        List<List<GoodsMOdelsBeans>> combos = ManyChoosePopup.combinations(Arrays.asList(Arrays.asList("红", "蓝"), Arrays.asList("L", "XL")));
        List<String> names = new ArrayList<>();
        for (List<GoodsMOdelsBeans> c : combos) {
            names.add(c.get(0).getPM_Properties() + c.get(1).getPM_Properties());
        }
        // The first list varies slowest: 红 pairs with L and XL before 蓝 does.
        assertEquals("[红L, 红XL, 蓝L, 蓝XL]", names.toString());
        // Combinations 0 and 1 both start with 红 but must hold different bean objects, so a change
        // to one combination's entry cannot show up in another.
        assertNotSame(combos.get(0).get(0), combos.get(1).get(0));
    }

    @Test
    public void emptyStockNotSoldWhenZeroStockSaleIsBarred() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The list is static, so it is reset here; otherwise goods left by an earlier test would
        // make the final isEmpty check fail.
        CarGoodsActivity.mHaveChoosedGoodList = new ArrayList<>();
        ShopEntity red = new ShopEntity();
        red.setGID("sp-red");
        red.setPM_Modle("红");
        // A stock of 0 is the case under test; the popup is built with the flag true, and
        // confirming must then refuse the entry.
        red.setStock_Number(0);
        GoodsCheckResponseByType.DataBean.DataListBean clicked = new GoodsCheckResponseByType.DataBean.DataListBean();
        clicked.setPM_Name("T恤");
        ManyShopPopup popup = new ManyShopPopup(host, host.getWindow().getDecorView(), Collections.singletonList(group("颜色", "红")),
                Collections.singletonList(red), clicked, true, new ManyShopPopup.OnShopClickEvent() {
            @Override
            public void OnShopClickEvent() {
            }
        });
        ((CompoundButton) viewWithText(popup.getContentView(), "红")).setChecked(true);
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals("当前库存不足", ShadowToast.getTextOfLatestToast());
        // Nothing is added to the shared chosen-goods list when the stock check fails.
        assertTrue(CarGoodsActivity.mHaveChoosedGoodList.isEmpty());
    }

    /** A spec group as the server lists it: the group entry, then its values. */
    private static List<GoodsModelBean> group(String name, String... values) {
        // Each group starts with a head entry that carries only the group name, followed by one
        // entry per value.
        List<GoodsModelBean> group = new ArrayList<>();
        GoodsModelBean head = new GoodsModelBean();
        head.setPM_Name(name);
        group.add(head);
        for (String v : values) {
            // Each value repeats its group's name and is given type 1 and enabled = true before it
            // goes into the list.
            GoodsModelBean value = new GoodsModelBean();
            value.setPM_Name(name);
            value.setPM_Properties(v);
            value.setPM_Type(1);
            value.setEnable(true);
            group.add(value);
        }
        return group;
    }

    private static CompoundButton box(View root, String text) {
        // The cast assumes the view with this text is a CompoundButton; any other view type throws
        // ClassCastException.
        return (CompoundButton) viewWithText(root, text);
    }
}

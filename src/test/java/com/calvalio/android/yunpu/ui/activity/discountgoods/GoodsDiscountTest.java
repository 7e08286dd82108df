/*
 * Robolectric tests of goods-level promotions, 限时特价 and 第二件N折/元, driven through their list, add,
 * detail and edit screens against the stub server's "goods" and "limitactivities" records. Beyond
 * the saved fields, the tests check what the promotions do to prices in 汽车美容开单. cartOfTwo rings up
 * two of a goods item there and reads the total, and detail reopens a named promotion from its
 * list for editing or deleting. Both tables are snapshotted before the class and restored after,
 * and the seeded 绿茶 at 20 with its 第二件半价 activity feed the second-item test.
 */
package com.calvalio.android.yunpu.ui.activity.discountgoods;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.carbeauty.CarGoodsActivity;
import com.calvalio.android.yunpu.carbeauty.CarGoodsTest;
import com.calvalio.android.yunpu.utils.DateTimeUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.goods.Screens.addGoods;
import static com.calvalio.android.yunpu.goods.Screens.sell;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.restore;
import static com.calvalio.android.yunpu.ui.activity.Screens.snapshot;
import static com.calvalio.android.yunpu.ui.activity.Screens.choose;
import static com.calvalio.android.yunpu.ui.activity.Screens.confirmDialog;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.next;
import static com.calvalio.android.yunpu.ui.activity.Screens.okDialog;
import static com.calvalio.android.yunpu.ui.activity.Screens.row;
import static com.calvalio.android.yunpu.ui.activity.Screens.tapInDialogList;
import static com.calvalio.android.yunpu.ui.activity.Screens.tapInPopup;
import static com.calvalio.android.yunpu.ui.activity.Screens.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodsDiscountTest {
    private static StubServer s;
    private static Map<String, List<Map<String, Object>>> saved;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
        saved = snapshot(s, "goods", "limitactivities");
        s.put("goods", record("GID", "g-tea", "PM_Name", "绿茶", "PM_Code", "690101", "PM_UnitPrice", 20));
        // The seeded activity keeps its start and end together in LA_StartTime as "start,end" and
        // leaves LA_EndTime empty. Its single line has PM_ActiveType 20 and PM_SpecialOfferMoney
        // 10.
        s.put("limitactivities", record("GID", "la-2nd", "LA_ActivitiesName", "第二件半价", "LA_DisCountUnit", 1,
                "LA_EmployLimit", 1, "LA_StartTime", "2024-01-01,2099-12-31", "LA_EndTime", "",
                "GoodsList", java.util.Arrays.asList(record("PM_GID", "g-tea", "PM_Name", "绿茶",
                        "PM_UnitPrice", 20, "PM_ActiveType", 20, "PM_SpecialOfferMoney", 10, "PM_SpecialOfferValue", 0,
                        "PM_IsDiscount", 0, "Num", 0))));
    }

    @AfterClass
    public static void restoreStore() {
        restore(s, saved);
    }

    @Test
    public void specialPriceIsSetPerGoodsAndSaved() throws Exception {
        GoodsDiscountManagerActivity list = fromHome("限时特价", GoodsDiscountManagerActivity.class);
        list.findViewById(R.id.fab).performClick();
        AddGoodsDiscountActivity add = next(list, AddGoodsDiscountActivity.class);
        assertEquals("新增限时特价", ((TextView) add.findViewById(R.id.tv_tt)).getText().toString());
        ((EditText) add.findViewById(R.id.et_add_tc_name)).setText("绿茶特价");
        ((TextView) add.findViewById(R.id.te_start)).setText("2024-05-01");
        ((TextView) add.findViewById(R.id.te_end)).setText("2024-05-31");
        // btn_add opens a goods chooser; choose ticks 绿茶 and okDialog confirms it into the list.
        add.findViewById(R.id.btn_add).performClick();
        choose("绿茶");
        okDialog();
        ListView goods = add.findViewById(R.id.lv_add_tc);
        // A goods line with no price set blocks saving, and check() names that goods.
        assertEquals("请设置绿茶的特价", add.check());

        row(goods, 0).findViewById(R.id.tv_item_bianji).performClick();
        Dialog price = ShadowDialog.getLatestDialog();
        // rb_dz makes the dialog read its number as a discount, so 12 is refused as outside [0,10]
        // and 8.5 is accepted.
        price.findViewById(R.id.rb_dz).performClick();
        ((EditText) price.findViewById(R.id.et_sl)).setText("12");
        price.findViewById(R.id.ok).performClick();
        assertEquals("折扣范围为[0,10]", ShadowToast.getTextOfLatestToast());
        ((EditText) price.findViewById(R.id.et_sl)).setText("8.5");
        price.findViewById(R.id.ok).performClick();
        waitUntil(() -> "已设置".contentEquals(((TextView) row(goods, 0).findViewById(R.id.tv_item_bianji)).getText()));

        add.findViewById(R.id.tv_add_tc_save).performClick();
        waitUntil(add::isFinishing);
        Map<String, Object> saved = stored(s, "limitactivities", "LA_ActivitiesName", "绿茶特价");
        // The start and end are saved joined as "2024-05-01,2024-05-31".
        assertEquals("0", saved.get("LA_DisCountUnit"));
        assertEquals("2024-05-01,2024-05-31", saved.get("LA_StartTime"));
        Map<String, Object> line = ((List<Map<String, Object>>) saved.get("GoodsList")).get(0);
        assertEquals("11", line.get("PM_ActiveType"));
        // A discount of 8.5 is saved as a fraction: 8.5 / 10 = 0.85, on a line whose PM_ActiveType
        // is "11".
        assertEquals("0.85", line.get("PM_SpecialOfferValue"));
    }

    /**
     * 限时特价 of 2.50 for 可乐 and 雪碧 saved on its screen prices its goods in 汽车美容开单; 雪碧 taken off it on its edit
     * screen sells at its own price again, and 可乐 too once the activity is deleted.
     */
    @Test
    public void aSpecialPriceSavedPricesTheCarBeautyCartUntilItIsDeleted() throws Exception {
        // The unit prices are 3 for cola and 4 for sprite, as the full-price totals below show:
        // two cola cost 6.00 and two sprite 8.00.
        addGoods(s, "可乐GD", "GD-01", "3", "1", "10");
        addGoods(s, "雪碧GD", "GD-02", "4", "1", "10");
        GoodsDiscountManagerActivity list = fromHome("限时特价", GoodsDiscountManagerActivity.class);
        list.findViewById(R.id.fab).performClick();
        AddGoodsDiscountActivity add = next(list, AddGoodsDiscountActivity.class);
        ((EditText) add.findViewById(R.id.et_add_tc_name)).setText("可乐特价");
        ((TextView) add.findViewById(R.id.te_start)).setText(DateTimeUtil.getNowDate());
        ((TextView) add.findViewById(R.id.te_end)).setText(DateTimeUtil.getNowDate());
        add.findViewById(R.id.btn_add).performClick();
        choose("可乐GD");
        choose("雪碧GD");
        okDialog();
        ListView goods = add.findViewById(R.id.lv_add_tc);
        for (int i = 0; i < 2; i++) {
            View line = row(goods, i);
            line.findViewById(R.id.tv_item_bianji).performClick();
            Dialog price = ShadowDialog.getLatestDialog();
            // rb_je makes the dialog read 2.5 as a fixed price rather than a discount.
            price.findViewById(R.id.rb_je).performClick();
            ((EditText) price.findViewById(R.id.et_sl)).setText("2.5");
            price.findViewById(R.id.ok).performClick();
            // The lambda needs an effectively final copy of i.
            int set = i;
            // Waits until each row shows it is set before opening the next row's dialog.
            waitUntil(() -> "已设置".contentEquals(((TextView) row(goods, set).findViewById(R.id.tv_item_bianji)).getText()));
        }
        add.findViewById(R.id.tv_add_tc_save).performClick();
        waitUntil(add::isFinishing);
        // With the special price in force, two of either drink cost 2 × 2.50 = 5.00.
        assertEquals("5.00", cartOfTwo("可乐GD"));
        assertEquals("5.00", cartOfTwo("雪碧GD"));

        GoodsDiscountDetailActivity detail = detail("可乐特价");
        detail.findViewById(R.id.iv_dis_detail_menu).performClick();
        tapInPopup(R.id.r_edit);
        EditGoodsDiscountActivity edit = next(detail, EditGoodsDiscountActivity.class);
        ListView editGoods = edit.findViewById(R.id.lv_add_tc);
        // The edit list's row order is not assumed, so the sprite row is found by its text.
        int sprite = viewWithText(row(editGoods, 0), "雪碧GD") != null ? 0 : 1;
        row(editGoods, sprite).findViewById(R.id.iv_item_init_delete).performClick();
        edit.findViewById(R.id.tv_add_tc_save).performClick();
        waitUntil(edit::isFinishing);
        // With sprite removed from the activity, two sprite cost 2 × 4 = 8.00 again.
        assertEquals("8.00", cartOfTwo("雪碧GD"));

        GoodsDiscountDetailActivity again = detail("可乐特价");
        again.findViewById(R.id.iv_dis_detail_menu).performClick();
        tapInPopup(R.id.r_delet);
        confirmDialog();
        waitUntil(again::isFinishing);
        // After the delete, cola loses its price too: 2 × 3 = 6.00.
        assertEquals("6.00", cartOfTwo("可乐GD"));
    }

    /** The detail of the named 限时特价, opened from its list. */
    private static GoodsDiscountDetailActivity detail(String name) throws Exception {
        // The list is reopened from home on every call so it shows the server's current
        // activities.
        GoodsDiscountManagerActivity list = fromHome("限时特价", GoodsDiscountManagerActivity.class);
        ListView lv = list.findViewById(R.id.lv_discount_activity);
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        int mine = 0;
        while (viewWithText(row(lv, mine), name) == null) mine++;
        lv.performItemClick(null, mine, 0);
        return next(list, GoodsDiscountDetailActivity.class);
    }

    /** The total of two of the goods in a new 汽车美容开单 cart. */
    private static String cartOfTwo(String name) throws Exception {
        // A fresh 汽车美容开单 screen each time means the total counts only these two taps. The first
        // search result is taken to be the named goods.
        CarGoodsActivity a = CarGoodsTest.open();
        ListView goods = CarGoodsTest.search(a, name);
        CarGoodsTest.tap(goods, 0);
        CarGoodsTest.tap(goods, 0);
        return CarGoodsTest.text(a, R.id.tv_goods_consume_total_money);
    }

    @Test
    public void secondItemActivityShowsAndIsEdited() throws Exception {
        Goods2nDiscountManagerActivity list = fromHome("第二件N折/元", Goods2nDiscountManagerActivity.class);
        ListView lv = list.findViewById(R.id.lv_discount_activity);
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        // The first row is taken to be the seeded 第二件半价.
        lv.performItemClick(null, 0, 0);
        GoodsDiscountDetailActivity detail = next(list, GoodsDiscountDetailActivity.class);
        assertEquals("第二件N折/元详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The seeded LA_EmployLimit of 1 is shown as 会员可用.
        assertEquals("会员可用", ((TextView) detail.findViewById(R.id.tv_syxz)).getText().toString());
        ListView goods = detail.findViewById(R.id.lv_discount_activity);
        assertEquals("第二件10.0元", ((TextView) row(goods, 0).findViewById(R.id.tv_goods_hd)).getText().toString());

        detail.findViewById(R.id.iv_dis_detail_menu).performClick();
        tapInPopup(R.id.r_edit);
        EditGoodsDiscountActivity edit = next(detail, EditGoodsDiscountActivity.class);
        assertEquals("第二件半价", ((EditText) edit.findViewById(R.id.et_add_tc_name)).getText().toString());
        ListView editGoods = edit.findViewById(R.id.lv_add_tc);
        assertEquals("已设置", ((TextView) row(editGoods, 0).findViewById(R.id.tv_item_bianji)).getText().toString());
        row(editGoods, 0).findViewById(R.id.tv_item_bianji).performClick();
        Dialog price = ShadowDialog.getLatestDialog();
        assertTrue(price instanceof EditGoodsDiscountDialog);
        // The dialog opens holding the seeded PM_SpecialOfferMoney 10 as "10.0".
        assertEquals("10.0", ((EditText) price.findViewById(R.id.et_sl)).getText().toString());
        ((EditText) price.findViewById(R.id.et_sl)).setText("8");
        price.findViewById(R.id.ok).performClick();
        waitUntil(() -> "8.0".contentEquals(((TextView) row(editGoods, 0).findViewById(R.id.tv_dis_money)).getText()));
        ((TextView) edit.findViewById(R.id.tv_syxz)).performClick();
        // Picking the third usage option saves LA_EmployLimit as "2".
        tapInDialogList(2);
        edit.findViewById(R.id.tv_add_tc_save).performClick();
        waitUntil(edit::isFinishing);
        Map<String, Object> saved = stored(s, "limitactivities", "LA_ActivitiesName", "第二件半价");
        assertEquals("2", saved.get("LA_EmployLimit"));
        // Editing the amount keeps the line's type at 20, the second-item type.
        assertEquals("20", ((List<Map<String, Object>>) saved.get("GoodsList")).get(0).get("PM_ActiveType"));
        assertEquals("8.0", ((List<Map<String, Object>>) saved.get("GoodsList")).get(0).get("PM_SpecialOfferMoney"));
        // the edited activity prices 汽车美容开单's line: 20 + 8 + 20 for three
        Map<String, Object> order = sell(s, "绿茶", 3);
        // Three teas at 20 with the second at 8 give 20 + 8 + 20 = 48.0.
        assertEquals("48.0", ((List<Map<String, Object>>) order.get("ViewGoodsDetail")).get(0).get("DiscountPrice"));
    }
}

/*
 * Builds DepositeShoppingCarPopup directly on a bare Activity over the local cart table. Each test
 * empties and refills that table through MyApplication.liteOrm before the popup is made. A stub
 * server started once for the class holds member DP-01, whose member prices the popup applies.
 * Results are checked on the popup's rows, on its total in tv_xj, on the rows left in the table,
 * and on removals reported through the listener from events.
 */
package com.calvalio.android.yunpu.consume;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.member.manager.bean.MemberInfoBean;
import com.calvalio.android.yunpu.popup.DepositeShoppingCarPopup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.ui.activity.Screens.row;
import static com.calvalio.android.yunpu.ui.activity.Screens.first;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The cart popup's rows, kept in the local cart table: the member found by card gets member
 * prices, quantities change the total, the last unit removes the row and an empty cart closes;
 * a hand-set price (discounted amounts may be changed) stays when the member is applied.
 */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {
    /**
     * Shared by both tests and holding only member DP-01.
     */
    private static StubServer stub;

    @BeforeClass
    public static void startServer() throws Exception {
        stub = server();
        stub.put("members", record("VCH_Card", "DP-01", "VIP_Name", "孙八DP", "MA_AvailableBalance", 100));
    }

    @Test
    public void memberPricesQuantitiesAndRemoval() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Empties the cart table so that the popup reads only the row saved next.
        MyApplication.liteOrm.deleteAll(GoodsCheckResponseByType.DataBean.DataListBean.class);
        MyApplication.liteOrm.save(Collections.singletonList(goods("dp-a", 20, "15", 2)));
        final List<String> removed = new ArrayList<>();
        // Card DP-01 is passed in, so the popup looks up that member and switches its rows to
        // member prices.
        DepositeShoppingCarPopup popup = new DepositeShoppingCarPopup(host, null, host.getWindow().getDecorView(), "DP-01", "SPXF", false,
                events(removed), null);
        View root = popup.getContentView();
        TextView total = root.findViewById(R.id.tv_xj);
        // Before the member lookup answers, the row is at unit price: 2 × 20 = 40.00.
        assertEquals("40.00", total.getText().toString());
        RecyclerView rows = root.findViewById(R.id.recycler_view);
        // The member price of 15 shows once the lookup has answered.
        waitUntil(() -> "¥15.00".equals(text(row(rows, 0), R.id.tv_item_goods_price)));
        row(rows, 0).findViewById(R.id.iv_add).performClick();
        // One more unit at member price: 3 × 15 = 45.00, and the stored row's num becomes 3.
        assertEquals("45.00", total.getText().toString());
        assertEquals(3.0, MyApplication.liteOrm.query(GoodsCheckResponseByType.DataBean.DataListBean.class).get(0).getNum(), 0);
        // Three reductions take 3 units to 0. The last one removes the row, reports it once
        // through removeData and, with the cart empty, closes the popup.
        for (int i = 0; i < 3; i++) {
            row(rows, 0).findViewById(R.id.iv_reduce).performClick();
        }
        assertEquals("[dp-a]", removed.toString());
        assertFalse(popup.isShowing());
        assertEquals(0, MyApplication.liteOrm.query(GoodsCheckResponseByType.DataBean.DataListBean.class).size());
    }

    @Test
    public void handSetPriceKeptForTheMember() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyApplication.liteOrm.deleteAll(GoodsCheckResponseByType.DataBean.DataListBean.class);
        // Two rows at 20, each with a member price of 15 and one unit.
        MyApplication.liteOrm.save(Arrays.asList(goods("dp-b", 20, "15", 1), goods("dp-c", 20, "15", 1)));
        // No card is passed, so both rows start at 20.
        DepositeShoppingCarPopup popup = new DepositeShoppingCarPopup(host, null, host.getWindow().getDecorView(), "", "SPXF", true,
                events(new ArrayList<String>()), null);
        RecyclerView rows = popup.getContentView().findViewById(R.id.recycler_view);
        // Tapping the price opens a dialog whose EditText takes the new price.
        row(rows, 0).findViewById(R.id.tv_item_goods_price).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        first(dialog.getWindow().getDecorView(), EditText.class).setText("12");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView total = popup.getContentView().findViewById(R.id.tv_xj);
        // 12 + 20 = 32.00 once the hand-set price is applied.
        waitUntil(() -> "32.00".equals(total.getText().toString()));
        MemberInfoBean.DataBean member = new MemberInfoBean.DataBean();
        member.setVCH_Card("DP-01");
        // Applying DP-01 afterwards gives row 1 the member price of 15, while row 0 keeps its
        // hand-set 12.
        popup.updateMemberInfo(member);
        waitUntil(() -> "¥15.00".equals(text(row(rows, 1), R.id.tv_item_goods_price)));
        assertEquals("¥12.00", text(row(rows, 0), R.id.tv_item_goods_price));
    }

    /**
     * A listener that records only removals, by GID; its other callbacks do nothing.
     */
    private static DepositeShoppingCarPopup.OnShopRefreshClickEvent events(final List<String> removed) {
        return new DepositeShoppingCarPopup.OnShopRefreshClickEvent() {
            @Override
            public void OnShopRefreshEvent() {
            }

            @Override
            public void clearDataView() {
            }

            @Override
            public void removeData(GoodsCheckResponseByType.DataBean.DataListBean dataBean) {
                removed.add(dataBean.getGID());
            }

            @Override
            public void OnSubmit() {
            }
        };
    }

    /**
     * One cart row with a unit price, a member price given as text, PM_SpecialOfferMoney -1 and a
     * quantity. Every row gets the same name.
     */
    private static GoodsCheckResponseByType.DataBean.DataListBean goods(String gid, double price, String memberPrice, double num) {
        GoodsCheckResponseByType.DataBean.DataListBean bean = new GoodsCheckResponseByType.DataBean.DataListBean();
        bean.setGID(gid);
        bean.setPM_Name("洗衣液DP");
        bean.setPM_UnitPrice(price);
        bean.setPM_MemPrice(memberPrice);
        bean.setPM_SpecialOfferMoney(-1);
        bean.setNum(num);
        return bean;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

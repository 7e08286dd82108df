package com.calvalio.android.yunpu.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.carbeauty.CarGoodsActivity;
import com.calvalio.android.yunpu.consume.activity.PayConfirmActivity;
import com.calvalio.android.yunpu.fragments.OrdinaryGoodsHostActivity;
import com.calvalio.android.yunpu.goods.consume.DataHolder;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.goods.consume.activity.SurplusStockActivity;
import com.calvalio.android.yunpu.goods.consume.activity.WarehousRecordActivity;
import com.calvalio.android.yunpu.goods.consume.activity.WarehouseRecordDetailActivity;
import com.calvalio.android.yunpu.goods.consume.activity.WarehouseReturnActivity;
import com.calvalio.android.yunpu.goods.consume.activity.WarehouseReturnDetailActivity;
import com.calvalio.android.yunpu.goods.manager.activity.FastChargesActivity;
import com.calvalio.android.yunpu.login.jsonbean.ReportMessageBean;
import com.calvalio.android.yunpu.statistics.order.activity.GoodConsumeActivity;
import com.calvalio.android.yunpu.statistics.order.activity.GoodsOrderDetailActivity;
import com.calvalio.android.yunpu.ui.activity.good.GoodsWarehousingActivity;
import com.calvalio.android.yunpu.ui.activity.good.InGoodsActivity;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.ui.activity.Screens.row;
import static com.calvalio.android.yunpu.ui.activity.Screens.viewWithText;
import static com.calvalio.android.yunpu.ui.activity.Screens.first;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the goods tests do to a screen: make goods, stock moves and sales through the app's screens,
 * pick in a picker dialog. As their base: the stand-in in server for the whole class.
 */
public abstract class Screens {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = server();
    }

    /** Empties these collections of the stand-in. */
    static void clear(String... collections) {
        for (String c : collections) {
            server.records(c).clear();
        }
    }

    /**
     * Adds a goods item through 新增商品 (its category handed back by the chooser), the other number
     * fields left empty, and answers the stored item's GID. The form is closed after (an open form
     * saves again on the next form's save broadcast).
     */
    public static String addGoods(StubServer s, String name, String code, String price, String purchasePrice, String stock) throws Exception {
        ActivityController<OrdinaryGoodsHostActivity> form = Robolectric.buildActivity(OrdinaryGoodsHostActivity.class).setup();
        OrdinaryGoodsHostActivity host = form.get();
        host.findViewById(R.id.edi_addgoodsgoodstype_activity).performClick();
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("PT_Name", "饮料").putExtra("PT_GID", "pt-drink"));
        waitUntil(() -> "饮料".contentEquals(((TextView) host.findViewById(R.id.edi_addgoodsgoodstype_activity)).getText()));
        ((EditText) host.findViewById(R.id.edi_addgoodsgoodsname_activity)).setText(name);
        ((EditText) host.findViewById(R.id.edi_addgoodsgoodscode_activity)).setText(code);
        ((EditText) host.findViewById(R.id.edi_addgoodsgoodsunitp_activity)).setText(price);
        ((EditText) host.findViewById(R.id.et_add_good_default_price)).setText(purchasePrice);
        ((EditText) host.findViewById(R.id.et_add_good_stock)).setText(stock);
        long before = added();
        host.findViewById(R.id.tv_save).performClick();
        // the form's reply handled (its success dialog) before the form goes
        waitUntil(() -> goods(s, code) != null && added() > before);
        form.pause().stop().destroy();
        return String.valueOf(goods(s, code).get("GID"));
    }

    /** How many 添加商品成功 dialogs the add-goods form has shown. */
    private static long added() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.title_text) != null
                && "添加商品成功！".contentEquals(((TextView) d.findViewById(R.id.title_text)).getText())).count();
    }

    /** Stocks in `count` of each named goods item: picked on 商品入库, submitted on InGoodsActivity. */
    public static void stockIn(StubServer s, int count, String... names) throws Exception {
        GoodsWarehousingActivity pick = com.calvalio.android.yunpu.ui.activity.Screens.fromHome("商品入库", GoodsWarehousingActivity.class);
        ListView list = pick.findViewById(R.id.lv_goods_warehousing_goods);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        for (String name : names) {
            for (int p = 0; p < list.getAdapter().getCount(); p++) {
                for (int i = 0; i < count && viewWithText(list.getAdapter().getView(p, null, list), name) != null; i++) {
                    list.getAdapter().getView(p, null, list).findViewById(R.id.iv_add).performClick();
                }
            }
        }
        pick.findViewById(R.id.btn_goods_warehousing_stock).performClick();
        InGoodsActivity in = com.calvalio.android.yunpu.ui.activity.Screens.next(pick, InGoodsActivity.class);
        int before = s.records("stockins").size();
        in.findViewById(R.id.btn_goods_consume_submit).performClick();
        waitUntil(() -> s.records("stockins").size() > before);
    }

    /** Opens the first stock-in of 入库记录 and returns all its lines to the supplier, refunded in cash. */
    public static void returnFirstStockIn(StubServer s) throws Exception {
        WarehousRecordActivity records = com.calvalio.android.yunpu.ui.activity.Screens.fromHome("入库记录", WarehousRecordActivity.class);
        RecyclerView rows = records.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        row(rows, 0).findViewById(R.id.ly_item_click).performClick();
        WarehouseRecordDetailActivity detail = com.calvalio.android.yunpu.ui.activity.Screens.next(records, WarehouseRecordDetailActivity.class);
        detail.findViewById(R.id.tv_return).performClick();
        WarehouseReturnActivity ret = com.calvalio.android.yunpu.ui.activity.Screens.next(detail, WarehouseReturnActivity.class);
        ret.findViewById(R.id.tv_thsp).performClick();
        ShadowActivity.IntentForResult toLines = shadowOf(ret).getNextStartedActivityForResult();
        WarehouseReturnDetailActivity lines = Robolectric.buildActivity(WarehouseReturnDetailActivity.class, toLines.intent).setup().get();
        ListView linesList = lines.findViewById(R.id.lv_listview);
        waitUntil(() -> linesList.getAdapter() != null && linesList.getAdapter().getCount() > 0);
        lines.findViewById(R.id.tv_save).performClick();
        shadowOf(ret).receiveResult(toLines.intent, 666, shadowOf(lines).getResultIntent());
        ret.findViewById(R.id.tv_tkfs).performClick();
        pick("现金支付");
        int before = s.records("stockouts").size();
        ret.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> s.records("stockouts").size() > before);
    }

    /** Sells `count` of the named goods item on 汽车美容开单, paid at the pay screen; answers the saved order. */
    public static Map<String, Object> sell(StubServer s, String name, int count) throws Exception {
        return sell(s, name, count, null);
    }

    /** The same, paid with the cash `received` (null: the amount due). */
    public static Map<String, Object> sell(StubServer s, String name, int count, String received) throws Exception {
        return sell(s, name, count, received, null);
    }

    /** The same, with `off` taken off the whole order (整单优惠) first (null: nothing off). */
    public static Map<String, Object> sell(StubServer s, String name, int count, String received, String off) throws Exception {
        CarGoodsActivity a = com.calvalio.android.yunpu.ui.activity.Screens.fromHome("汽车美容开单", CarGoodsActivity.class);
        ListView goods = a.findViewById(R.id.lv_goods_consume_goods);
        EditText search = a.findViewById(R.id.et_membercard_memberlistactivity);
        // the first page loaded before the search, so that its reply can't overwrite the search's
        waitUntil(() -> goods.getAdapter() != null && goods.getAdapter().getCount() > 0);
        search.setText(name);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 1
                && viewWithText(goods.getAdapter().getView(0, null, goods), name) != null);
        for (int i = 0; i < count; i++) {
            goods.getAdapter().getView(0, null, goods).findViewById(R.id.ll_item).performClick();
        }
        a.findViewById(R.id.iv_shop_car).performClick();
        View cart = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitUntil(() -> {
            cart.findViewById(R.id.tv_submit).performClick();
            return shadowOf(a).peekNextStartedActivity() != null;
        });
        PayConfirmActivity pay = com.calvalio.android.yunpu.ui.activity.Screens.next(a, PayConfirmActivity.class);
        if (off != null) {
            takeOff(pay, off);
        }
        if (received != null) {
            ((EditText) pay.findViewById(R.id.et_pay_received)).setText(received);
        }
        int before = s.records("orders").size();
        pay.findViewById(R.id.tv_pay_submit).performClick();
        waitUntil(() -> s.records("orders").size() > before);
        return s.records("orders").get(before);
    }

    /** On the pay screen: 整单优惠 of this amount. */
    public static void takeOff(PayConfirmActivity pay, String off) {
        pay.findViewById(R.id.tv_pay_preferential).performClick();
        Dialog preferential = ShadowDialog.getLatestDialog();
        // the dialog's bound clicks take one tap per looper turn
        shadowOf(Looper.getMainLooper()).idle();
        preferential.findViewById(R.id.rb_money).performClick();
        ((EditText) preferential.findViewById(R.id.et_price)).setText(off);
        shadowOf(Looper.getMainLooper()).idle();
        preferential.findViewById(R.id.tv_confirm).performClick();
    }

    /** Charges `count` of the named goods item on 快速收费, 打印 ticked; answers the saved order. */
    public static Map<String, Object> fastCharge(StubServer s, String name, int count) throws Exception {
        FastChargesActivity a = com.calvalio.android.yunpu.ui.activity.Screens.fromHome("快速收费", FastChargesActivity.class);
        ListView projects = a.findViewById(R.id.listview);
        waitUntil(() -> projects.getAdapter() != null);
        for (int p = 0; p < projects.getAdapter().getCount(); p++) {
            if (String.valueOf(projects.getAdapter().getItem(p)).startsWith(name + "  ")) {
                shadowOf(projects).performItemClick(p);
            }
        }
        for (int i = 1; i < count; i++) {
            a.findViewById(R.id.iv_add).performClick();
        }
        ((CheckBox) a.findViewById(R.id.cb_print)).setChecked(true);
        int before = s.records("orders").size();
        a.findViewById(R.id.tv_pay_confirm_submit).performClick();
        waitUntil(() -> s.records("orders").size() > before);
        return s.records("orders").get(before);
    }

    /** Pays count × 30.00 of one goods (this GID) in cash at the pay screen, for the member with this card. */
    public static void pay(StubServer s, String gid, String card, String name, int count) throws Exception {
        pay(s, gid, card, name, count, "SPXF");
    }

    /** The same, as an order of this type (the pay screen's page_flag: HYCC a member's 充次), taken by these staff. */
    public static void pay(StubServer s, String gid, String card, String name, int count, String type, String... staff) throws Exception {
        pay(s, new String[]{gid}, card, name, count, type, false, staff);
    }

    /** The same with a line of count × 30.00 for each of these goods (named as stored), paid from the member's balance when byBalance. */
    public static void pay(StubServer s, String[] gids, String card, String name, int count, String type, boolean byBalance, String... staff) throws Exception {
        PayConfirmActivity pay = payScreen(s, gids, card, name, count, type, staff);
        ((android.widget.RadioButton) pay.findViewById(byBalance ? R.id.rb_pay_balance : R.id.rb_pay_cash)).setChecked(true);
        int before = s.records("orders").size();
        pay.findViewById(R.id.tv_pay_submit).performClick();
        waitUntil(() -> s.records("orders").size() == before + 1);
    }

    /** The pay screen of that order, not yet paid. */
    public static PayConfirmActivity payScreen(StubServer s, String[] gids, String card, String name, int count, String type, String... staff) throws Exception {
        List<GoodsCheckResponseByType.DataBean.DataListBean> lines = new ArrayList<>();
        for (String gid : gids) {
            GoodsCheckResponseByType.DataBean.DataListBean wash = new GoodsCheckResponseByType.DataBean.DataListBean();
            wash.setGID(gid);
            Map<String, Object> stored = com.calvalio.android.yunpu.AppTestSupport.stored(s, "goods", "GID", gid);
            wash.setPM_Name(stored == null ? "精洗" : String.valueOf(stored.get("PM_Name")));
            wash.setPM_UnitPrice(30);
            wash.setPM_SpecialOfferMoney(-1);
            wash.setEachMoney(30);
            wash.setNum(count);
            lines.add(wash);
        }
        DataHolder.getInstance(RuntimeEnvironment.getApplication()).setData(lines);
        String money = (30 * count * gids.length) + ".00";
        Intent intent = new Intent().putExtra("isSPXF", true).putExtra("page_flag", type).putExtra("card", card)
                .putExtra("order_money", money).putExtra("discount_money", money).putExtra("memberName", name);
        PayConfirmActivity pay = Robolectric.buildActivity(PayConfirmActivity.class, intent).setup().get();
        // a member's order names the member found (its balance shown) before it is paid
        waitUntil(() -> "00000".equals(card) || ((TextView) pay.findViewById(R.id.tv_pay_member)).getText().toString().contains("余额"));
        if (staff.length > 0) {
            List<ReportMessageBean.DataBean.EmplistBean> chosen = new ArrayList<>();
            for (String e : staff) {
                chosen.add(new ReportMessageBean.DataBean.EmplistBean());
                chosen.get(chosen.size() - 1).setGID(e);
            }
            pay.findViewById(R.id.tv_pay_staff).performClick();
            shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivity(), 1002, new Intent().putExtra("staff", (java.io.Serializable) chosen));
        }
        return pay;
    }

    /** The stock 剩余库存 shows for the named goods item. */
    public static String surplusStock(String name) throws Exception {
        SurplusStockActivity list = com.calvalio.android.yunpu.ui.activity.Screens.fromHome("剩余库存", SurplusStockActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        for (int p = 0; p < rows.getAdapter().getItemCount(); p++) {
            View row = row(rows, p);
            if (viewWithText(row, name) != null) {
                return ((TextView) row.findViewById(R.id.tv_kcl)).getText().toString();
            }
        }
        return null;
    }

    /** The stored goods item with this code, or null. */
    public static Map<String, Object> goods(StubServer s, String code) {
        synchronized (s.records("goods")) {
            for (Map<String, Object> g : s.records("goods")) {
                if (code.equals(g.get("PM_Code"))) {
                    return g;
                }
            }
        }
        return null;
    }

    /** 商品消费记录 from Home once it lists `count` orders, with the first one's detail opened. */
    public static GoodsOrderDetailActivity orderDetail(int count) throws Exception {
        GoodConsumeActivity orders = com.calvalio.android.yunpu.ui.activity.Screens.fromHome("商品消费记录", GoodConsumeActivity.class);
        RecyclerView rows = orders.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        orders.itemClick(0);
        return com.calvalio.android.yunpu.ui.activity.Screens.next(orders, GoodsOrderDetailActivity.class);
    }

    /** On a return (退货) or cancel (撤单) screen: picks the refund way and submits. */
    public static void refund(Activity screen, String way) {
        screen.findViewById(R.id.tv_reture_means).performClick();
        pick(way);
        screen.findViewById(R.id.btn_reture_submit).performClick();
    }

    /** Turns the open picker dialog to the value and confirms. */
    public static void pick(String value) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        NumberPicker wheel = first(root, NumberPicker.class);
        int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(value);
        assertTrue(value + " offered", index >= 0);
        wheel.setValue(index);
        viewWithText(root, "确定").performClick();
    }
}

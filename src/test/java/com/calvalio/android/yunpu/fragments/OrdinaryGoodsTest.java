/*
 * Walks the goods-adding form in OrdinaryGoodsHostActivity against one stub server shared by the
 * class. A single-spec item gets a category, a unit and a photo. A multi-spec item goes through
 * the spec popup, the spec list and the spec detail, and the tests then check the stored records
 * and how the manager list and the cart show them. Robolectric does not launch started activities,
 * so each step reads the next started intent, builds the target from it and returns its result
 * with receiveResult. Every check that waits on the server polls with waitUntil.
 */
package com.calvalio.android.yunpu.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.carbeauty.CarGoodsActivity;
import com.calvalio.android.yunpu.carbeauty.CarGoodsTest;
import com.calvalio.android.yunpu.consume.activity.MoreSpceificationsDetailActivity;
import com.calvalio.android.yunpu.consume.activity.MoreSpecificationsListActivity;
import com.calvalio.android.yunpu.goods.Screens;
import com.calvalio.android.yunpu.goods.manager.activity.GoodsManagerActivity;
import com.calvalio.android.yunpu.popup.ManyShopPopup;
import com.calvalio.android.yunpu.ui.activity.GoodsSpecsTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Map;

import devices.CardReader;
import stubserver.StubServer;

import static com.calvalio.android.yunpu.ui.activity.Screens.viewWithText;
import static com.calvalio.android.yunpu.ui.activity.Screens.first;
import static com.calvalio.android.yunpu.ui.activity.Screens.row;
import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding goods in its Home host: a single-spec item is saved with its category; a multi-spec item
 * gets its combinations from the spec popup, the spec list and the spec detail, is saved as one
 * goods item per combination and sold by them in the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdinaryGoodsTest {
    /**
     * Shared by all tests; its records are where saves land and what the assertions read.
     */
    private static StubServer stub;

    @BeforeClass
    public static void startServer() throws Exception {
        stub = server();
        // This metering record is the unit the picker must later offer.
        stub.put("meterings", record("Name", "瓶OG"));
    }

    @Test
    public void singleSpecGoodsSaved() throws Exception {
        // Clearing goods first makes the manager list's first row the item saved here.
        stub.records("goods").clear();
        OrdinaryGoodsHostActivity host = fromHome("新增商品", OrdinaryGoodsHostActivity.class);
        // chooseType posts the name and GID back as the chooser's answer; the saved PT_ID must
        // equal the GID.
        chooseType(host, "洗护OG", "pt-og");
        ((EditText) host.findViewById(R.id.edi_addgoodsgoodsname_activity)).setText("洗发水OG");
        ((EditText) host.findViewById(R.id.edi_addgoodsgoodscode_activity)).setText("OG-001");
        ((EditText) host.findViewById(R.id.edi_addgoodsgoodsunitp_activity)).setText("25");
        // the unit picker lists the units kept by the unit manager
        waitUntil(() -> {
            // The click is repeated inside the poll until the latest dialog's wheel lists the
            // unit.
            host.findViewById(R.id.edi_addgoodsgoodsmetering_activity).performClick();
            return offers("瓶OG");
        });
        Screens.pick("瓶OG");
        // the goods photo: picked from the album by the host, uploaded, and its address saved with the goods
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Camera and storage permissions are granted before the click, after which an ACTION_PICK
        // intent is expected.
        host.findViewById(R.id.iv_upload_goods_image).performClick();
        // Idling lets the click's posted work start the album intent.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent album = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/8");
        // The picked URI is given a three-byte stream for the upload to read.
        shadowOf(host.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // The picture count before the result: the new upload is the record at this index.
        int pictures = stub.records("pictures").size();
        shadowOf(host).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
        // Taken before polling: the upload counts as done once a new picture record exists and
        // this dialog has closed.
        Dialog uploading = ShadowDialog.getLatestDialog();
        waitUntil(() -> stub.records("pictures").size() > pictures && !uploading.isShowing());
        host.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> stored(stub, "goods", "PM_Name", "洗发水OG") != null);
        // The saved big-image address is "upload/" followed by the GID of the picture record this
        // upload created.
        assertEquals("upload/" + stub.records("pictures").get(pictures).get("GID"), stored(stub, "goods", "PM_Name", "洗发水OG").get("PM_BigImg"));
        Map<String, Object> goods = stored(stub, "goods", "PM_Name", "洗发水OG");
        assertEquals("OG-001", goods.get("PM_Code"));
        assertEquals("25", goods.get("PM_UnitPrice"));
        assertEquals("pt-og", goods.get("PT_ID"));
        // "0" marks the item as not multi-spec.
        assertEquals("0", goods.get("PM_IsMulit"));
        assertEquals("瓶OG", goods.get("PM_Metering"));

        // goods whose number fields were left empty are listed by 商品管理
        GoodsManagerActivity manager = fromHome("商品管理", GoodsManagerActivity.class);
        ListView list = manager.findViewById(R.id.lv_goods);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        // The row joins name, code and price with two spaces, and the price is shown with ¥ and
        // two decimals: 25 becomes ¥25.00.
        assertEquals("洗发水OG  OG-001  ¥25.00", list.getAdapter().getItem(0));
    }

    /** A card passed over the reader while adding goods is handed to the goods code field. */
    @Test
    public void cardReadFillsTheGoodsCode() throws Exception {
        OrdinaryGoodsHostActivity host = fromHome("新增商品", OrdinaryGoodsHostActivity.class);
        // The read number has to end up in the goods code field, which the poll checks.
        CardReader.read("6901234567892");
        waitUntil(() -> "6901234567892".equals(((EditText) host.findViewById(R.id.edi_addgoodsgoodscode_activity)).getText().toString()));
    }

    @Test
    public void multiSpecGoodsSavedPerSpecAndPickedByItInTheCart() throws Exception {
        // A spec group with two values is set up first so the spec popup lists them.
        GoodsSpecsTest.addGroup("尺码OG", "大OG", "小OG");
        OrdinaryGoodsHostActivity host = Robolectric.buildActivity(OrdinaryGoodsHostActivity.class).setup().get();
        waitUntil(() -> true);
        chooseType(host, "洗护OG", "pt-og");
        // the spec popup: both sizes of the group
        MoreSpecificationsListActivity list = specList(host, "大OG", "小OG");
        // the spec list: one row per combination, filled all at once through the spec detail
        assertEquals(2, ((ListView) list.findViewById(R.id.lv_list)).getAdapter().getCount());
        // The batch fill gives both rows code OG-M, price 40, stock 5 and cost 20.
        fillAll(list, "OG-M", "40", "5", "20");
        // the second row alone: its own code and price
        shadowOf((ListView) list.findViewById(R.id.lv_list)).performItemClick(1);
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        MoreSpceificationsDetailActivity detail = Robolectric.buildActivity(MoreSpceificationsDetailActivity.class, toDetail).setup().get();
        ((EditText) detail.findViewById(R.id.et_bianma)).setText("OG-S");
        ((EditText) detail.findViewById(R.id.et_shoujia)).setText("30");
        detail.findViewById(R.id.tv_save).performClick();
        // The detail's result goes back to the list under request code 101, as in fillAll.
        shadowOf(list).receiveResult(toDetail, 101, shadowOf(detail).getResultIntent());
        list.findViewById(R.id.tv_save).performClick();
        // The model field showing the multi-spec text is the sign that the list's result reached
        // the host.
        waitUntil(() -> "多规格".equals(((TextView) host.findViewById(R.id.edi_addgoodsgoodsmodel_activity)).getText().toString()));
        ((EditText) host.findViewById(R.id.edi_addgoodsgoodsname_activity)).setText("毛巾OG");
        host.findViewById(R.id.tv_save).performClick();
        // Polling on OG-S, the row edited alone, waits for the per-spec records to be saved.
        waitUntil(() -> stored(stub, "goods", "PM_Code", "OG-S") != null);
        // one goods item per spec, priced as posted, in one group
        Map<String, Object> big = stored(stub, "goods", "PM_Code", "OG-M");
        Map<String, Object> small = stored(stub, "goods", "PM_Code", "OG-S");
        // Each spec's record keeps its own value and price: the big size at 40, the small one at
        // 30.
        assertEquals("大OG 40 小OG 30", big.get("PM_Modle") + " " + big.get("PM_UnitPrice") + " " + small.get("PM_Modle") + " " + small.get("PM_UnitPrice"));
        // A shared group GID ties the two records together as one goods item.
        assertEquals(big.get("PM_GroupGID"), small.get("PM_GroupGID"));

        // the cart lists it once; its spec popup offers both sizes at their own prices
        CarGoodsActivity cart = CarGoodsTest.open();
        ListView goods = CarGoodsTest.search(cart, "毛巾OG");
        // Both stored records show as a single row for the name.
        assertEquals(1, goods.getAdapter().getCount());
        CarGoodsTest.tap(goods, 0);
        // Tapping the row opens ManyShopPopup, and the poll waits until it is the latest popup
        // window.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof ManyShopPopup);
        viewWithText(popup(), "小OG").performClick();
        // Picking a size shows that size's own price: the small size at ¥30.00, then the big size
        // at ¥40.00.
        assertEquals("¥30.00", ((TextView) popup().findViewById(R.id.tv_goods_price)).getText().toString());
        viewWithText(popup(), "大OG").performClick();
        assertEquals("¥40.00", ((TextView) popup().findViewById(R.id.tv_goods_price)).getText().toString());
        popup().findViewById(R.id.tv_confirm).performClick();
        // Confirming with the big size selected puts one at 40 in the cart, so the total reads
        // 40.00.
        assertEquals("40.00", CarGoodsTest.text(cart, R.id.tv_goods_consume_total_money));
    }

    /** With every spec row deleted, the batch edit has no row to fill and opens nothing. */
    @Test
    public void batchEditWithEverySpecRowDeletedOpensNothing() throws Exception {
        GoodsSpecsTest.addGroup("颜色OG", "红OG", "蓝OG");
        OrdinaryGoodsHostActivity host = Robolectric.buildActivity(OrdinaryGoodsHostActivity.class).setup().get();
        MoreSpecificationsListActivity list = specList(host, "红OG", "蓝OG");
        ListView rows = list.findViewById(R.id.lv_list);
        assertEquals(2, rows.getAdapter().getCount());
        // Each click on row 0's delete view removes a row until the adapter is empty.
        while (rows.getAdapter().getCount() > 0) {
            row(rows, 0).findViewById(R.id.ll_img).performClick();
        }
        // With no rows left, the batch edit must start no detail activity and must leave the list
        // open.
        list.findViewById(R.id.tv_piliang).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(list).getNextStartedActivity());
        assertFalse(list.isFinishing());
    }

    /** A multi-spec item takes its prices from its specs: a member price with no sale price is saved. */
    @Test
    public void multiSpecGoodsWithMemberPriceAndNoSalePriceSaved() throws Exception {
        // A group with one value gives one spec row.
        GoodsSpecsTest.addGroup("容量OG", "一升OG");
        OrdinaryGoodsHostActivity host = Robolectric.buildActivity(OrdinaryGoodsHostActivity.class).setup().get();
        waitUntil(() -> true);
        chooseType(host, "洗护OG", "pt-og");
        MoreSpecificationsListActivity list = specList(host, "一升OG");
        // The sale price of 18 comes only from the spec row; on the host, only the member price of
        // 15 is typed.
        fillAll(list, "OG-L", "18", "3", "9");
        list.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> "多规格".equals(((TextView) host.findViewById(R.id.edi_addgoodsgoodsmodel_activity)).getText().toString()));
        ((EditText) host.findViewById(R.id.edi_addgoodsgoodsname_activity)).setText("洗衣液OG");
        ((EditText) host.findViewById(R.id.et_add_good_member_price)).setText("15");
        host.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> stored(stub, "goods", "PM_Code", "OG-L") != null);
        Map<String, Object> goods = stored(stub, "goods", "PM_Code", "OG-L");
        // The name comes from the host, the model from the spec value and the unit price from the
        // spec's batch price of 18.
        assertEquals("洗衣液OG 一升OG 18", goods.get("PM_Name") + " " + goods.get("PM_Modle") + " " + goods.get("PM_UnitPrice"));
    }

    /** 多规格's spec popup with the values ticked, and the spec list they open. */
    private static MoreSpecificationsListActivity specList(Activity host, String... values) throws Exception {
        // Multi-spec mode is chosen first; the model field then opens the spec popup.
        host.findViewById(R.id.rb_duo).performClick();
        // The click is repeated until the popup lists the first value.
        waitUntil(() -> {
            host.findViewById(R.id.edi_addgoodsgoodsmodel_activity).performClick();
            return viewWithText(popup(), values[0]) != null;
        });
        View popup = popup();
        for (String value : values) {
            ((CompoundButton) viewWithText(popup, value)).setChecked(true);
        }
        popup.findViewById(R.id.tv_confirm).performClick();
        // The popup's confirm starts the spec list, which is built from that started intent.
        return Robolectric.buildActivity(MoreSpecificationsListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** 批量 on the spec list: every row takes the code, price, stock and cost through the spec detail. */
    private static void fillAll(MoreSpecificationsListActivity list, String code, String price, String stock, String cost) {
        // The batch edit opens the spec detail, whose intent is read back to build it.
        list.findViewById(R.id.tv_piliang).performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        MoreSpceificationsDetailActivity detail = Robolectric.buildActivity(MoreSpceificationsDetailActivity.class, toDetail).setup().get();
        ((EditText) detail.findViewById(R.id.et_bianma)).setText(code);
        ((EditText) detail.findViewById(R.id.et_shoujia)).setText(price);
        ((EditText) detail.findViewById(R.id.et_kucun)).setText(stock);
        ((EditText) detail.findViewById(R.id.et_jingjia)).setText(cost);
        detail.findViewById(R.id.tv_save).performClick();
        // The detail finishing after save shows that the four values were accepted before its
        // result is returned.
        assertTrue(detail.isFinishing());
        shadowOf(list).receiveResult(toDetail, 101, shadowOf(detail).getResultIntent());
    }

    /** The category chooser answers the host, which hands the category to the form. */
    private static void chooseType(Activity host, String name, String gid) throws Exception {
        host.findViewById(R.id.edi_addgoodsgoodstype_activity).performClick();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertNotNull(chooser);
        // The answer carries the category under PT_Name and PT_GID.
        Intent chosen = new Intent().putExtra("PT_Name", name).putExtra("PT_GID", gid);
        shadowOf(host).receiveResult(chooser, Activity.RESULT_OK, chosen);
        // Poll until the type field shows the chosen name.
        waitUntil(() -> name.equals(((TextView) host.findViewById(R.id.edi_addgoodsgoodstype_activity)).getText().toString()));
    }

    /** Whether the open picker dialog offers the value. */
    private static boolean offers(String value) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The wheel is the first NumberPicker in the latest dialog's view tree; with no dialog,
        // the method returns false.
        NumberPicker wheel = dialog == null ? null : first(dialog.getWindow().getDecorView(), NumberPicker.class);
        // A wheel with no displayed values also counts as not offering the value.
        return wheel != null && wheel.getDisplayedValues() != null && Arrays.asList(wheel.getDisplayedValues()).contains(value);
    }

    private static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Null when no popup window has been shown yet.
        return popup == null ? null : popup.getContentView();
    }
}

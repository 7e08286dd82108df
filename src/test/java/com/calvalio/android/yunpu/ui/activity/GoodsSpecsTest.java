/*
 * Drives the goods manager and the spec manager, CommodityManagerActivity, against a StubServer
 * started once per class and seeded with one goods record. Groups and their values are found by
 * reading row views. group scans the outer RecyclerView for a title ending in ":" plus the name,
 * and values collects the cells of that row's inner RecyclerView, with the "+" cell last. addGroup
 * is public and static, builds its own activity, creates a group with values through the dialogs,
 * and returns that activity. Stored results are read back from "goodsmodels" with stored.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.activity.GoodsDetailActivity;
import com.calvalio.android.yunpu.goods.manager.activity.GoodsManagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.ui.activity.Screens.row;
import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods manager lists and finds goods and leads to the spec manager, where spec groups and
 * their values are added, renamed and removed.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsSpecsTest {
    /**
     * Never cleared in this class, so records from one test remain for the next; the goods list
     * wait therefore only requires at least one row.
     */
    private static StubServer stub;

    @BeforeClass
    public static void startServer() throws Exception {
        stub = server();
        // The single seeded good; its price of 45 is expected back as "¥45.00" in the list text.
        stub.put("goods", record("GID", "gm-1", "PM_Name", "护发素GM", "PM_Code", "GM-1", "PM_UnitPrice", 45));
    }

    @Test
    public void goodsFoundAndOpened() throws Exception {
        GoodsManagerActivity a = Screens.fromHome("商品管理", GoodsManagerActivity.class);
        ListView goods = a.findViewById(R.id.lv_goods);
        waitUntil(() -> goods.getAdapter().getCount() > 0);
        EditText search = a.findViewById(R.id.et_search);
        search.setText("护发素GM");
        // The search runs on the IME search action, not on text change, and the list must narrow
        // to the single match.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> goods.getAdapter().getCount() == 1);
        assertEquals("护发素GM  GM-1  ¥45.00", goods.getAdapter().getItem(0));
        shadowOf(goods).performItemClick(0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("GM-1", detail.getStringExtra("PM_Code"));
        // tv_goods_model on the goods manager opens the spec manager.
        a.findViewById(R.id.tv_goods_model).performClick();
        assertEquals(CommodityManagerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void groupWithValuesAdded() throws Exception {
        // addGroup creates the group with two values; the cells read back are those values in
        // entry order, followed by "+".
        RecyclerView groups = addGroup("材质CM", "棉CM", "麻CM").findViewById(R.id.recycler_view);
        List<String> shown = new ArrayList<>();
        for (TextView cell : values(groups, group(groups, "材质CM"))) {
            shown.add(cell.getText().toString());
        }
        assertEquals("[棉CM, 麻CM, +]", shown.toString());
        // The value is stored under "goodsmodels" with its group's name in PM_Name.
        assertEquals("材质CM", stored(stub, "goodsmodels", "PM_Properties", "棉CM").get("PM_Name"));
    }

    /** Adds a spec group with its values on the spec manager, which it answers. */
    public static CommodityManagerActivity addGroup(String name, String... names) throws Exception {
        CommodityManagerActivity a = Robolectric.buildActivity(CommodityManagerActivity.class).setup().get();
        RecyclerView groups = a.findViewById(R.id.recycler_view);
        waitUntil(() -> groups.getAdapter() != null);
        // group_btn opens the new-group dialog; the group counts as present once a row title ends
        // with ":" plus the name.
        a.findViewById(R.id.group_btn).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.te_choise_parent_type)).setText(name);
        add.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> group(groups, name) >= 0);
        // the group's "+" cell opens the values dialog
        values(groups, group(groups, name)).get(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText value = dialog.findViewById(R.id.te_model);
        // Each value is typed and added in the same dialog, and a single tv_save stores them all.
        // The wait expects names.length values plus the "+" cell, for example 2 + 1 = 3.
        for (String v : names) {
            value.setText(v);
            dialog.findViewById(R.id.add_btn).performClick();
        }
        dialog.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> values(groups, group(groups, name)).size() == names.length + 1);
        return a;
    }

    @Test
    public void groupRenamedWithItsValuesThenRemoved() throws Exception {
        // Two records both named "产地CM": a PM_Type 0 record with empty PM_Properties, and a
        // PM_Type 1 record carrying the value "南方CM".
        stub.put("goodsmodels", record("PM_Name", "产地CM", "PM_Properties", "", "PM_Type", 0));
        stub.put("goodsmodels", record("PM_Name", "产地CM", "PM_Properties", "南方CM", "PM_Type", 1));
        CommodityManagerActivity a = Robolectric.buildActivity(CommodityManagerActivity.class).setup().get();
        RecyclerView groups = a.findViewById(R.id.recycler_view);
        waitUntil(() -> group(groups, "产地CM") >= 0);
        row(groups, group(groups, "产地CM")).findViewById(R.id.edt_img).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.te_choise_parent_type)).setText("来源CM");
        rename.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> group(groups, "来源CM") >= 0);
        // Renaming the group must carry the new name onto its value record as well.
        assertEquals("来源CM", stored(stub, "goodsmodels", "PM_Properties", "南方CM").get("PM_Name"));
        row(groups, group(groups, "来源CM")).findViewById(R.id.ll_del).performClick();
        // The delete asks for confirmation in a dialog whose tv_save confirms; afterwards the
        // group's value record must be gone from the store.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        waitUntil(() -> group(groups, "来源CM") < 0);
        assertTrue(stored(stub, "goodsmodels", "PM_Properties", "南方CM") == null);
    }

    /** The position of the group row showing this name, or -1. */
    private static int group(RecyclerView groups, String name) {
        // No adapter yet means the list has not loaded; this is reported as not found, so
        // waitUntil keeps polling.
        if (groups.getAdapter() == null) {
            return -1;
        }
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            String title = ((TextView) row(groups, i).findViewById(R.id.item_name)).getText().toString();
            // Only the end of the title is compared, so the first row whose title ends with ":"
            // plus the name is returned.
            if (title.endsWith(":" + name)) {
                return i;
            }
        }
        return -1;
    }

    /** The value cells of a group row, the "+" cell last. */
    private static List<TextView> values(RecyclerView groups, int position) {
        // Each group row holds its own RecyclerView of value cells, and row is used on that inner
        // list in the same way as on the outer one.
        RecyclerView cells = row(groups, position).findViewById(R.id.re_rule_level);
        List<TextView> out = new ArrayList<>();
        for (int i = 0; i < cells.getAdapter().getItemCount(); i++) {
            out.add(row(cells, i).findViewById(R.id.cb_week_item));
        }
        return out;
    }
}

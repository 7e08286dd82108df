/*
 * Tests loading and adding goods categories. WareHousingPresenter is driven directly with a
 * recording view to check the category tree and one category's goods. ChoiceTypeActivity adds a
 * top-level category and a child category through its dialog. Each test starts from the same three
 * categories on the stub server: two top-level ones and a child under the first.
 */
package com.calvalio.android.yunpu.goods;

import android.app.Activity;

import android.widget.EditText;
import android.widget.ListView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.goods.manager.activity.ChoiceAddDialog;
import com.calvalio.android.yunpu.goods.manager.bean.GoodsCheckResponseByType;
import com.calvalio.android.yunpu.mvp.model.GoodsType;
import com.calvalio.android.yunpu.mvp.presenter.WareHousingPresenter;
import com.calvalio.android.yunpu.mvp.view.IWareHousingView;
import com.calvalio.android.yunpu.ui.activity.ChoiceTypeActivity;
import com.loopj.android.http.RequestParams;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The goods categories the goods pickers show, and a page of one category's goods. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTypesTest extends Screens {
    /**
     * Stored once for the class. The goods item sits in the child category t4-soda, which the
     * combo query below asks for.
     */
    @BeforeClass
    public static void storeGoods() {
        server.put("goods", record("GID", "g4-soda", "PM_Name", "汽水(四)", "PT_ID", "t4-soda", "PM_UnitPrice", 3));
    }

    /**
     * Clearing and reseeding before every test removes categories a previous test added, so the
     * parent list and the chooser's count of 3 stay fixed. An empty PT_Parent puts a category at
     * the top level.
     */
    @Before
    public void types() {
        server.records("goodstypes").clear();
        server.put("goodstypes", record("GID", "t4-drink", "PT_Name", "饮料", "PT_Parent", ""));
        server.put("goodstypes", record("GID", "t4-soda", "PT_Name", "碳酸饮料", "PT_Parent", "t4-drink"));
        server.put("goodstypes", record("GID", "t4-snack", "PT_Name", "零食", "PT_Parent", ""));
    }

    /**
     * Records what the presenter delivers through IWareHousingView. Only the category callback and
     * the combo callback keep their arguments, and the tests poll these fields with waitUntil.
     */
    private static class Seen implements IWareHousingView {
        List<GoodsType.DataBean> parents;
        Map<GoodsType.DataBean, List<GoodsType.DataBean>> children;
        GoodsCheckResponseByType goods;

        public void getGoodsFail(String msg) {
        }

        public void getGoodsSuccess(GoodsCheckResponseByType responseByType) {
        }

        public void getComboSuccess(GoodsCheckResponseByType responseByType) {
            goods = responseByType;
        }

        public void getCombofail(String result) {
        }

        public void getTypeSuccess(List<GoodsType.DataBean> parent, Map<GoodsType.DataBean, List<GoodsType.DataBean>> map) {
            parents = parent;
            children = map;
        }

        public void getTypeFail(String msg) {
        }
    }

    @Test
    public void allAndCombosComeFirstThenTheTopCategoriesWithTheirOwn() throws Exception {
        // A bare Activity serves as the presenter's context, because no screen layout is needed.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        final Seen seen = new Seen();
        WareHousingPresenter presenter = new WareHousingPresenter(screen);
        presenter.attachView(seen);
        // Starts the category load. The result reaches getTypeSuccess, which fills the parents and
        // children fields.
        presenter.onCreate("");
        waitUntil(() -> seen.parents != null);
        List<String> names = new ArrayList<>();
        for (GoodsType.DataBean p : seen.parents) {
            names.add(p.getPT_Name());
        }
        // Two fixed entries come first, then the two top-level categories. The child category
        // t4-soda is not among the parents.
        assertEquals("[全部, 套餐, 饮料, 零食]", names.toString());
        // Children are keyed by the parent bean itself, so each lookup uses an object taken from
        // the parent list. Index 2 is t4-drink, and index 3, t4-snack, maps to an empty list
        // rather than null.
        assertEquals("碳酸饮料", seen.children.get(seen.parents.get(2)).get(0).getPT_Name());
        assertEquals(0, seen.children.get(seen.parents.get(3)).size());

        RequestParams params = new RequestParams();
        params.put("PT_GID", "t4-soda");
        // Asks for the goods of t4-soda. The answer arrives in getComboSuccess and holds the one
        // item seeded for the class.
        presenter.getcombo(params, false);
        waitUntil(() -> seen.goods != null);
        assertEquals(1, seen.goods.getData().getDataList().size());
        assertEquals("汽水(四)", seen.goods.getData().getDataList().get(0).getPM_Name());
    }

    @Test
    public void aCategoryIsAddedAtTheLevelAskedAndTheChooserReloads() throws Exception {
        ChoiceTypeActivity chooser = Robolectric.buildActivity(ChoiceTypeActivity.class).setup().get();
        chooser.findViewById(R.id.add_main_type_button).performClick();
        ChoiceAddDialog top = (ChoiceAddDialog) ShadowDialog.getLatestDialog();
        // Confirming with an empty name is refused with a toast, and nothing is stored.
        top.findViewById(R.id.ok).performClick();
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        ((EditText) top.findViewById(R.id.et_sum)).setText("日用品");
        top.findViewById(R.id.ok).performClick();
        waitUntil(() -> stored(server, "goodstypes", "PT_Name", "日用品") != null && "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // A category added from the main button is stored with an empty parent, that is, at the
        // top level. The dialog then closes.
        assertEquals("", stored(server, "goodstypes", "PT_Name", "日用品").get("PT_Parent"));
        assertFalse(top.isShowing());

        ListView main = chooser.findViewById(R.id.lv_choice_type_main);
        // The chooser reloads after the add: the two seeded top-level categories plus the new one
        // make 3 main rows. Each row item is a plain string.
        waitUntil(() -> main.getAdapter() != null && main.getAdapter().getCount() == 3);
        for (int i = 0; i < 3; i++) {
            // Selects the t4-drink row, so the child button below adds under that category.
            if ("饮料".equals(main.getAdapter().getItem(i))) shadowOf(main).performItemClick(i);
        }
        chooser.findViewById(R.id.add_child_type_button).performClick();
        ChoiceAddDialog child = (ChoiceAddDialog) ShadowDialog.getLatestDialog();
        ((EditText) child.findViewById(R.id.et_sum)).setText("果汁");
        child.findViewById(R.id.ok).performClick();
        waitUntil(() -> stored(server, "goodstypes", "PT_Name", "果汁") != null);
        // The child is stored under the selected category's GID.
        assertEquals("t4-drink", stored(server, "goodstypes", "PT_Name", "果汁").get("PT_Parent"));
    }
}

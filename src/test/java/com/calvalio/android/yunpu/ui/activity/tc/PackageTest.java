/*
 * Tests the package (套餐) screens: building a new package from two goods, a type and a times rule,
 * editing a chosen package, and the checks on the older edit screen. Picks in the goods chooser
 * are confirmed with okDialog, and the list rows then reflect the chosen goods. The seeded package
 * tc-old already holds one 车蜡, and the goods, type and rule tables are restored after the class.
 */
package com.calvalio.android.yunpu.ui.activity.tc;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.ui.activity.Screens.type;
import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.restore;
import static com.calvalio.android.yunpu.ui.activity.Screens.snapshot;
import static com.calvalio.android.yunpu.ui.activity.Screens.choose;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.okDialog;
import static com.calvalio.android.yunpu.ui.activity.Screens.row;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PackageTest {
    private static StubServer s;
    private static Map<String, List<Map<String, Object>>> saved;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
        saved = snapshot(s, "goods", "goodstypes", "timesrules");
        s.put("goods", record("GID", "g-wash", "PM_Name", "洗车", "PM_UnitPrice", 30, "PM_IsService", 1));
        s.put("goods", record("GID", "g-wax", "PM_Name", "车蜡", "PM_UnitPrice", 50, "PM_IsService", 0));
        // The package record carries PM_IsService 3 and a ComboList, the same shape a newly saved
        // package is checked for below.
        s.put("goods", record("GID", "tc-old", "PM_Name", "保养套餐", "PM_Code", "TC01", "PM_UnitPrice", 99, "PM_IsService", 3,
                "ComboList", Arrays.asList(record("GID", "g-wax", "PM_Name", "车蜡", "PM_UnitPrice", 50, "Num", 1))));
        s.put("goodstypes", record("GID", "pt-car", "PT_Name", "汽车服务", "PT_Parent", ""));
        // The times rule is picked by name below; its GID must land in PM_WRGID.
        s.put("timesrules", record("GID", "wr-day", "WR_Name", "每日一次", "WR_Type", 0, "WR_Number", 1));
    }

    @AfterClass
    public static void restoreStore() {
        restore(s, saved);
    }

    @Test
    public void newPackageHoldsGoodsAndItsTimesRule() throws Exception {
        AddTCActivity add = fromHome("新增套餐", AddTCActivity.class);
        type(add, R.id.et_add_tc_name, "洗车打蜡套餐");
        type(add, R.id.et_add_tc_price, "70");
        add.findViewById(R.id.btn_add).performClick();
        choose("洗车");
        choose("车蜡");
        okDialog();
        // This section becomes visible once goods are in the list.
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_jcsp).getVisibility());
        ListView lv = add.findViewById(R.id.lv_add_tc);
        // The plus on row 0 raises 洗车 from 1 to 2, while 车蜡 stays at 1.
        row(lv, 0).findViewById(R.id.iv_add).performClick();
        add.findViewById(R.id.te_tc_type).performClick();
        choose("汽车服务");
        add.findViewById(R.id.tv_jcgz).performClick();
        choose("每日一次");
        // The 30 typed here is stored as PM_ExpireTime.
        type(add, R.id.et_dqsj, "30");
        add.findViewById(R.id.tv_add_tc_save).performClick();
        waitUntil(add::isFinishing);

        Map<String, Object> saved = stored(s, "goods", "PM_Name", "洗车打蜡套餐");
        // Numbers come back from the store as text.
        assertEquals("3", saved.get("PM_IsService"));
        assertEquals("pt-car", saved.get("PT_ID"));
        assertEquals("wr-day", saved.get("PM_WRGID"));
        assertEquals("30", saved.get("PM_ExpireTime"));
        List<Map<String, Object>> combo = (List<Map<String, Object>>) saved.get("ComboList");
        // The combo keeps the pick order: 洗车 first, then 车蜡.
        assertEquals("g-wash", combo.get(0).get("GID"));
        assertEquals("2", combo.get(0).get("Num"));
        assertEquals("1", combo.get(1).get("Num"));
    }

    @Test
    public void chosenPackageIsEdited() throws Exception {
        EditTaocanActivity edit = fromHome("编辑套餐", EditTaocanActivity.class);
        choose("保养套餐");
        // Choosing the package loads its code and goods into the form.
        assertEquals("TC01", ((EditText) edit.findViewById(R.id.et_edit_tc_code)).getText().toString());
        ListView lv = edit.findViewById(R.id.lv_edit_tc);
        assertEquals("车蜡", ((TextView) row(lv, 0).findViewById(R.id.tv_item_init_name)).getText().toString());
        type(edit, R.id.et_edit_tc_price, "88");
        edit.findViewById(R.id.tv_edit_tc_save).performClick();
        waitUntil(edit::isFinishing);
        // Only the price changed, so the combo still holds g-wax.
        assertEquals("88", stored(s, "goods", "PM_Name", "保养套餐").get("PM_UnitPrice"));
        assertEquals("g-wax", ((List<Map<String, Object>>) stored(s, "goods", "PM_Name", "保养套餐").get("ComboList")).get(0).get("GID"));
    }

    @Test
    public void olderEditScreenKeepsPackagesWithoutTimesRules() throws Exception {
        EditTCActivity edit = fromHome("编辑套餐（简）", EditTCActivity.class);
        choose("保养套餐");
        type(edit, R.id.et_edit_tc_remark, "含一次打蜡");
        // Clearing empties the goods list, so check asks for goods to be added.
        edit.findViewById(R.id.btn_clear).performClick();
        assertEquals("请添加套餐商品", edit.check());
        edit.findViewById(R.id.btn_add).performClick();
        choose("车蜡");
        okDialog();
        type(edit, R.id.et_edit_tc_dis, "11");
        // The discount must lie in 0-10; 11 is refused, and 9 is accepted below.
        assertEquals("折扣范围为[0,10]", edit.check());
        type(edit, R.id.et_edit_tc_dis, "9");
        edit.findViewById(R.id.tv_edit_tc_save).performClick();
        waitUntil(edit::isFinishing);
        // The remark typed before clearing and re-adding goods is still saved.
        assertEquals("含一次打蜡", stored(s, "goods", "PM_Name", "保养套餐").get("PM_Remark"));
    }
}

/*
 * Checks two screens reached from Home. The first is the marketing-management menu, whose entries
 * start other screens. The second is the add-expense-type screen, which saves a new type under a
 * parent picked from a dialog. This class gets its own StubServer reference once per class instead
 * of using SettingsSupport.
 */
package com.calvalio.android.yunpu.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.member.manager.activity.MemberSignActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The marketing menu opens its screens; a new expense type goes under the parent type picked. */
@RunWith(RobolectricTestRunner.class)
public class ShopMarketAndExpenseTypeTest {
    private static StubServer s;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
    }

    @Test
    public void marketingMenuOpensTheScreenOfAnEntry() {
        ShopMarketManagerActivity a = fromHome("营销管理", ShopMarketManagerActivity.class);
        assertEquals("营销管理", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        LinearLayout menu = a.findViewById(R.id.ll_menu_container);
        // The menu item is found by its label and tapped, and the recorded Intent shows which
        // screen it starts.
        Screens.viewWithText(menu, "会员签到").performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MemberSignActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void expenseTypeIsAddedUnderThePickedParent() throws Exception {
        // The collection is emptied and reseeded so that the new type is certain to be the third
        // record.
        s.records("expensetypes").clear();
        // et-1 is seeded as the parent of et-2, and picking 办公 selects et-1.
        s.put("expensetypes", record("GID", "et-1", "ET_Name", "办公", "ET_ParentGID", ""));
        s.put("expensetypes", record("GID", "et-2", "ET_Name", "纸张", "ET_ParentGID", "et-1"));
        final AddZcChoiceActivity a = fromHome("新增支出分类", AddZcChoiceActivity.class);
        a.findViewById(R.id.ll_sj).performClick();
        // The parent picker opens as a dialog, so the test waits for it before choosing 办公 with
        // goods.Screens.pick.
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        com.calvalio.android.yunpu.goods.Screens.pick("办公");
        ((EditText) a.findViewById(R.id.name)).setText("打印耗材");
        a.findViewById(R.id.tv_add_dis_save).performClick();
        waitUntil(() -> s.records("expensetypes").size() == 3);
        // The new record is saved with the keys ParentGID and Name rather than the ET_-prefixed
        // keys of the seeded records.
        assertEquals("et-1", s.records("expensetypes").get(2).get("ParentGID"));
        assertEquals("打印耗材", s.records("expensetypes").get(2).get("Name"));
    }
}

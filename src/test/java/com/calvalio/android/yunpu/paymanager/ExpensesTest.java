/*
 * Covers the expense screens: the expense list, the edit screen and the two-level type chooser.
 * Robolectric does not chain activities, so each next screen is built from the intent the previous
 * one started. A chooser's result is handed back with receiveResult. Types point at their parent
 * through the parent GID, and an empty parent marks a first-level type.
 */
package com.calvalio.android.yunpu.paymanager;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.AppTestSupport;
import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.home.MoreNav;
import com.calvalio.android.yunpu.paymanager.activity.ChoiceExpensesActivity;
import com.calvalio.android.yunpu.paymanager.activity.ModifyPayDetailActivity;
import com.calvalio.android.yunpu.paymanager.activity.PayDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExpensesTest extends AppTestSupport {
    /** From Home and More: the list shows the expenses and their total; one is changed to a type chosen on the type screen. */
    @Test
    public void anExpenseIsChangedToAnotherType() throws Exception {
        // water sits under daily, while the expense starts as 个人支出 with 30.
        Map<String, Object> daily = s.put("expensetypes", record("ET_Name", "日常费用", "ET_ParentGID", ""));
        Map<String, Object> water = s.put("expensetypes", record("ET_Name", "水费", "ET_ParentGID", daily.get("GID")));
        Map<String, Object> e = s.put("expenses", record("ET_Name", "个人支出", "ED_Money", 30, "ED_Expendiator", "店长", "ED_Time", "2024-03-16 21:00:20"));
        // MoreNav.open gives the intent for the named entry of the More menu.
        final PayDetailActivity list = Robolectric.buildActivity(PayDetailActivity.class, MoreNav.open("支出明细")).setup().get();
        final ListView lv = list.findViewById(R.id.lv_pay_detail);
        // The test waits until every stored expense is listed; the row index below is taken from
        // the store, which assumes the list keeps the store's order.
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == s.records("expenses").size());
        int row = s.records("expenses").indexOf(e);
        // The list shows month and day only, so 2024-03-16 21:00:20 gives 3月16日; the edit screen
        // shows the date part.
        assertEquals("3月16日", ((TextView) lv.getAdapter().getView(row, null, lv).findViewById(R.id.tv_time)).getText().toString());

        shadowOf(lv).performItemClick(row);
        // The edit screen is built from the intent that the row click started.
        final ModifyPayDetailActivity edit = Robolectric.buildActivity(ModifyPayDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("2024-03-16", ((TextView) edit.findViewById(R.id.tv_pay_input_date)).getText().toString());
        edit.findViewById(R.id.tv_input_type).performClick();
        Intent toTypes = shadowOf(edit).getNextStartedActivity();
        final ChoiceExpensesActivity types = Robolectric.buildActivity(ChoiceExpensesActivity.class, toTypes).setup().get();
        final ListView tl = types.findViewById(R.id.lv_choice_expenses);
        waitUntil(() -> tl.getAdapter().getCount() > 0);
        // Clicking a first-level type opens its children and titles the list with its name.
        shadowOf(tl).performItemClick(indexOf(tl, "日常费用"));
        assertEquals("日常费用", ((TextView) types.findViewById(R.id.tv_choice_expenses_title)).getText().toString());
        // Clicking a child finishes the chooser with that child as the result.
        shadowOf(tl).performItemClick(indexOf(tl, "水费"));
        assertTrue(types.isFinishing());
        // The chooser's result code and intent are delivered to edit as if the chooser had
        // returned.
        shadowOf(edit).receiveResult(toTypes, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());

        ((EditText) edit.findViewById(R.id.et_pay_input_money)).setText("45.5");
        edit.findViewById(R.id.btn_comfirm).performClick();
        // Saving updates e in place: the type name and GID become the child's, and the money is
        // kept as the text typed.
        waitUntil(edit::isFinishing);
        assertEquals("水费", e.get("ET_Name"));
        assertEquals(water.get("GID"), e.get("ET_GID"));
        assertEquals("45.5", e.get("ED_Money"));
    }

    /**
     * Adapter items are compared with the text, so they are expected to be plain strings; -1 is
     * returned when none matches.
     */
    private static int indexOf(ListView l, String text) {
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            if (text.equals(l.getAdapter().getItem(i))) return i;
        }
        return -1;
    }

    /** A type is added at the first level, and one under the first-level type opened. */
    @Test
    public void typesAreAddedAtEitherLevel() throws Exception {
        // 营业成本 is first level with the child 电费, so opening it later lists its children.
        Map<String, Object> cost = s.put("expensetypes", record("ET_Name", "营业成本", "ET_ParentGID", ""));
        s.put("expensetypes", record("ET_Name", "电费", "ET_ParentGID", cost.get("GID")));
        final ChoiceExpensesActivity types = Robolectric.buildActivity(ChoiceExpensesActivity.class).setup().get();
        final ListView tl = types.findViewById(R.id.lv_choice_expenses);
        // At first only first-level types are listed, so the count must match countTop over the
        // whole store.
        waitUntil(() -> tl.getAdapter().getCount() == countTop());
        types.findViewById(R.id.tv_choice_expenses_add).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ok).performClick();
        // An empty name is refused with a toast, and the dialog stays open for the retry below.
        assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_sum)).setText("房租");
        d.findViewById(R.id.ok).performClick();
        waitUntil(() -> indexOf(tl, "房租") >= 0);
        // Types added from the screen are stored under Name and ParentGID; an empty ParentGID puts
        // 房租 at the first level.
        assertEquals("", stored(s, "expensetypes", "Name", "房租").get("ParentGID"));

        // With 营业成本 open, the add dialog asks for a second-level name and the new type goes under
        // it.
        shadowOf(tl).performItemClick(indexOf(tl, "营业成本"));
        types.findViewById(R.id.tv_choice_expenses_add).performClick();
        d = ShadowDialog.getLatestDialog();
        assertEquals("请输入二级分类名称", ((TextView) d.findViewById(R.id.title)).getText().toString());
        ((EditText) d.findViewById(R.id.et_sum)).setText("燃气费");
        d.findViewById(R.id.ok).performClick();
        waitUntil(() -> indexOf(tl, "燃气费") >= 0);
        assertEquals(cost.get("GID"), stored(s, "expensetypes", "Name", "燃气费").get("ParentGID"));
        // The open level now holds 电费 and 燃气费, 2 rows.
        assertEquals(2, tl.getAdapter().getCount());
    }

    /**
     * Seeded records use ET_ParentGID and screen-added ones use ParentGID, so whichever key exists
     * is read; null or empty counts as first level.
     */
    private static int countTop() {
        int n = 0;
        for (Map<String, Object> r : s.records("expensetypes")) {
            Object p = r.containsKey("ET_ParentGID") ? r.get("ET_ParentGID") : r.get("ParentGID");
            if (p == null || "".equals(p)) n++;
        }
        return n;
    }

    @Test
    public void typeAndAPositiveAmountAreRequired() throws Exception {
        // A new expense needs a type and an amount above zero; each refusal leaves the number of
        // expenses unchanged.
        int before = s.records("expenses").size();
        ModifyPayDetailActivity add = Robolectric.buildActivity(ModifyPayDetailActivity.class).setup().get();
        assertEquals("新增支出", ((TextView) add.findViewById(R.id.tv_no_confirm_title)).getText().toString());
        add.findViewById(R.id.btn_comfirm).performClick();
        assertEquals("请选择支出类型", ShadowToast.getTextOfLatestToast());
        // The result a chooser would return: type t1 named 杂费.
        Intent chosen = new Intent().putExtra("ET_GID", "t1").putExtra("ET_Name", "杂费");
        add.findViewById(R.id.tv_input_type).performClick();
        // Delivered as RESULT_OK to the request that the type tap started, so the screen takes the
        // type.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), android.app.Activity.RESULT_OK, chosen);
        ((EditText) add.findViewById(R.id.et_pay_input_money)).setText("0");
        add.findViewById(R.id.btn_comfirm).performClick();
        // With a type set, an amount of 0 is the next refusal.
        assertEquals("请输入支出金额", ShadowToast.getTextOfLatestToast());
        assertEquals(before, s.records("expenses").size());
    }
}

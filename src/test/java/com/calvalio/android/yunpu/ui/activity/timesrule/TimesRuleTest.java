/*
 * Drives the times-rule screens through Robolectric against a StubServer and checks what ends up
 * in its timesrules table. startServer seeds two rules before any test runs. restoreStore passes
 * the earlier snapshot back to restore once every test has finished. One test adds a rule through
 * the form, first showing that a count of 0 is refused. The other opens the seeded monthly rule
 * from the list, checks how its type and count are shown, edits the count and reads the stored
 * value.
 */
package com.calvalio.android.yunpu.ui.activity.timesrule;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.stored;
import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static com.calvalio.android.yunpu.ui.activity.Screens.restore;
import static com.calvalio.android.yunpu.ui.activity.Screens.snapshot;
import static com.calvalio.android.yunpu.ui.activity.Screens.fromHome;
import static com.calvalio.android.yunpu.ui.activity.Screens.next;
import static com.calvalio.android.yunpu.ui.activity.Screens.tapInDialogList;
import static com.calvalio.android.yunpu.ui.activity.Screens.tapInPopup;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TimesRuleTest {
    private static StubServer s;
    /**
     * Holds what snapshot returned for timesrules before the two seeded rules were put;
     * restoreStore hands it back.
     */
    private static Map<String, List<Map<String, Object>>> saved;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
        saved = snapshot(s, "timesrules");
        // WR_Type 2 is the rule the detail test expects to read as 每月, and WR_Number 4 is expected
        // to read as 4次.
        s.put("timesrules", record("GID", "wr-month", "WR_Name", "每月四次", "WR_Type", 2, "WR_Number", 4));
        // A second rule, so that the list which open searches holds more than the one row it looks
        // for.
        s.put("timesrules", record("GID", "wr-old", "WR_Name", "旧规则", "WR_Type", 3, "WR_Number", 9));
    }

    @AfterClass
    public static void restoreStore() {
        restore(s, saved);
    }

    /**
     * Goes from Home to the rule list, taps the first row whose text starts with name and returns
     * the detail screen that tap started. If no row matches, it throws AssertionError.
     */
    private static TimesRuleDetail open(String name) throws Exception {
        TimesRuleManagerActivity list = fromHome("计次规则", TimesRuleManagerActivity.class);
        ListView lv = list.findViewById(R.id.lv_member_grade);
        // The list fills only after its data arrives, so the loop below would find nothing if it
        // ran on an empty adapter.
        waitUntil(() -> lv.getAdapter().getCount() > 0);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Matches on the start of the item's text, so a row only needs to begin with the name.
            if (lv.getAdapter().getItem(i).toString().startsWith(name)) {
                lv.performItemClick(null, i, i);
                return next(list, TimesRuleDetail.class);
            }
        }
        throw new AssertionError("no rule " + name);
    }

    @Test
    public void newRuleIsSaved() throws Exception {
        TimesRuleManagerActivity list = fromHome("计次规则", TimesRuleManagerActivity.class);
        list.findViewById(R.id.fab).performClick();
        AddTimesRuleActivity add = next(list, AddTimesRuleActivity.class);
        ((EditText) add.findViewById(R.id.et_add_recharge_name)).setText("每周两次");
        ((EditText) add.findViewById(R.id.et_add_recharge_money)).setText("0");
        // check() returns the first validation message without saving; with the count at 0 that
        // message is the minimum-count one.
        assertEquals("可用次数至少为1", add.check());
        ((EditText) add.findViewById(R.id.et_add_recharge_money)).setText("2");
        add.findViewById(R.id.r_jc_rule).performClick();
        // Picks the second entry of the rule-type dialog, which the assertions below expect to be
        // saved as WR_Type "1".
        tapInDialogList(1);
        add.findViewById(R.id.tv_add_recharge_save).performClick();
        // Saving finishes the form, so waiting for that makes the stored record readable below.
        waitUntil(add::isFinishing);
        assertEquals("1", stored(s, "timesrules", "WR_Name", "每周两次").get("WR_Type"));
        assertEquals("2", stored(s, "timesrules", "WR_Name", "每周两次").get("WR_Number"));
    }

    @Test
    public void detailShowsAndEditsTheRule() throws Exception {
        TimesRuleDetail detail = open("每月四次");
        assertEquals("每月", ((TextView) detail.findViewById(R.id.tv_recharge_detail_money)).getText().toString());
        assertEquals("4次", ((TextView) detail.findViewById(R.id.tv_recharge_detail_give_integral)).getText().toString());
        detail.findViewById(R.id.iv_recharge_detail_menu).performClick();
        // The edit entry sits in the popup that the menu icon opens, so the icon has to be clicked
        // first.
        tapInPopup(R.id.r_edit);
        EditRulesActivity edit = next(detail, EditRulesActivity.class);
        // The edit form opens on the rule's current type, the same 每月 the detail screen showed.
        assertEquals("每月", ((TextView) edit.findViewById(R.id.sel_rule_tv)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_add_recharge_money)).setText("5");
        edit.findViewById(R.id.tv_add_recharge_save).performClick();
        waitUntil(edit::isFinishing);
        // Only the count was changed: 5 replaces the seeded 4.
        assertEquals("5", stored(s, "timesrules", "WR_Name", "每月四次").get("WR_Number"));
    }
}

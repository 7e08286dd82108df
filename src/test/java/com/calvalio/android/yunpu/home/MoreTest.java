/*
 * Robolectric tests of the More screen's tool grids. Outside manage mode, tapping a tool starts
 * its activity. In manage mode, the same tap adds the tool to the common-tools grid instead.
 * MoreNav builds the screen and taps a named tool inside a given grid, and homeCount reads the
 * size of the common grid. The common set is capped at eight, refuses duplicates, and within a
 * test it carries over to a newly built screen.
 */
package com.calvalio.android.yunpu.home;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.home.activity.MoreActivity;
import com.calvalio.android.yunpu.member.manager.activity.MemberListActivity;
import com.calvalio.android.yunpu.member.manager.activity.MemberSignActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    /**
     * Reads the item count straight from the common grid's RecyclerView adapter, so the adapter
     * must already be attached when this is called.
     */
    private static int homeCount(MoreActivity more) {
        return ((RecyclerView) more.findViewById(R.id.gv_home_util)).getAdapter().getItemCount();
    }

    /** From Home's "更多": a tool opens its screen; in manage mode it is put among the common tools, kept for next time. */
    @Test
    public void toolsOpenAndAreKeptAmongTheCommonOnes() {
        MoreActivity more = MoreNav.more();
        MoreNav.tap(more, R.id.gv_hygl, "会员管理");
        assertEquals(MemberListActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        // A fresh run starts with no common tools, so the later counts of 1 and 8 are measured
        // from zero.
        assertEquals(0, homeCount(more));
        TextView manage = more.findViewById(R.id.tv_more_manage);
        manage.performClick();
        // The manage button works as a toggle, and in manage mode its label changes to "完成".
        assertEquals("完成", manage.getText().toString());
        MoreNav.tap(more, R.id.gv_hyyx, "会员签到");
        // In manage mode the tap only adds the tool, so no screen may have been started.
        assertNull(shadowOf(more).getNextStartedActivity());
        // The second click leaves manage mode, and the rebuilt screen below must still show the
        // tool it added.
        manage.performClick();

        MoreActivity again = MoreNav.more();
        assertEquals(1, homeCount(again));
        // Tapping in the common grid outside manage mode opens the tool, just as in its own grid.
        MoreNav.tap(again, R.id.gv_home_util, "会员签到");
        assertEquals(MemberSignActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aToolIsAddedOnceAtMostEightAndRemovedFromTheCommonOnes() {
        MoreActivity more = MoreNav.more();
        more.findViewById(R.id.tv_more_manage).performClick();
        MoreNav.tap(more, R.id.gv_xfsy, "会员充值");
        // Adding the same tool a second time is refused with a toast and does not grow the grid.
        MoreNav.tap(more, R.id.gv_xfsy, "会员充值");
        assertEquals("会员充值已在常用工具里", ShadowToast.getTextOfLatestToast());
        // Seven more distinct tools are added, so the first one plus these seven makes exactly the
        // cap of eight.
        String[][] more7 = {{"xfsy", "积分兑换"}, {"xfsy", "刷卡查会员"}, {"hygl", "会员管理"}, {"hygl", "新增会员"},
                {"hygl", "会员属性"}, {"hyyx", "会员签到"}, {"spgl", "新增礼品"}};
        for (String[] t : more7) {
            // The grid id is found by name, for example "gv_" + "hygl" resolves to R.id.gv_hygl.
            MoreNav.tap(more, more.getResources().getIdentifier("gv_" + t[0], "id", more.getPackageName()), t[1]);
        }
        assertEquals(8, homeCount(more));
        // A ninth tool is refused with the cap toast, and the count stays at 8.
        MoreNav.tap(more, R.id.gv_spgl, "商品属性");
        assertEquals("常用工具最多8个", ShadowToast.getTextOfLatestToast());
        assertEquals(8, homeCount(more));
        // Tapping a common tool while still in manage mode takes it out of the grid, so 8 becomes
        // 7.
        assertTrue(MoreNav.tap(more, R.id.gv_home_util, "会员充值"));
        assertEquals(7, homeCount(more));
    }
}

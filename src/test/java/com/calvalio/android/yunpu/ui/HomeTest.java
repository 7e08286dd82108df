/*
 * Checks the home screen's entry list: item 0 must read "营业概况", and clicking it must start
 * BusinessStatisticsActivity. No server is started, so the test covers only the static entries and
 * the navigation intent.
 */
package com.calvalio.android.yunpu.ui;

import android.widget.ListView;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.ui.activity.BusinessStatisticsActivity;
import com.calvalio.android.yunpu.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * shadowOf(entries).performItemClick fires the list's item click listener for a position without a
 * real touch.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void anEntryOpensItsScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView entries = home.findViewById(R.id.lv_home_entries);
        // getItem(0) is compared with a String, so the adapter is expected to hold the entry
        // titles themselves.
        assertEquals("营业概况", entries.getAdapter().getItem(0));
        shadowOf(entries).performItemClick(0);
        assertEquals(BusinessStatisticsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}

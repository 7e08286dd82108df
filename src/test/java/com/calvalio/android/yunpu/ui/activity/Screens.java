package com.calvalio.android.yunpu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Opens the management screens the way the app does: from Home, or with the opener's Intent. */
public final class Screens {
    private Screens() {
    }

    /** Taps the Home entry with this name and starts the screen it opens. */
    public static <T extends Activity> T fromHome(String name, Class<T> type) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = home.findViewById(com.calvalio.android.yunpu.R.id.lv_home_entries);
        for (int i = 0; i < HomeActivity.ENTRIES.length; i++) {
            if (HomeActivity.ENTRIES[i][0].equals(name)) {
                list.performItemClick(null, i, i);
                return next(home, type);
            }
        }
        throw new AssertionError("no Home entry " + name);
    }

    /** Starts the screen that `from` last started, with the Intent it sent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row view the list's adapter makes for a position (as the list would show it). */
    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}

package com.calvalio.android.yunpu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Opens screens the way a user reaches them: from Home's entry or the screen that opens them. */
final class SettingsSupport {
    private SettingsSupport() {
    }

    /** Taps Home's entry with this name and starts the screen it opens. */
    static <T extends Activity> T fromHome(String entry, Class<T> type) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = home.findViewById(com.calvalio.android.yunpu.R.id.lv_home_entries);
        int at = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(list.getAdapter().getItem(i))) at = i;
        }
        list.performItemClick(list.getChildAt(at), at, at);
        return opened(home, type);
    }

    /** Starts the screen that `from` asked for. */
    static <T extends Activity> T opened(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Lets switch animations finish and click debouncing reset (both wait on the main looper's clock). */
    static void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Clicks a view and lets the main looper settle. */
    static void click(android.view.View v) {
        settle();
        v.performClick();
        settle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The stored switch with this code, or null. */
    static Map<String, Object> storedSwitch(stubserver.StubServer s, String code) {
        synchronized (s.records("switches")) {
            for (Map<String, Object> r : s.records("switches")) {
                if (code.equals(String.valueOf(r.get("SS_Code")))) return r;
            }
        }
        return null;
    }
}

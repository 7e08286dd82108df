package com.calvalio.android.yunpu.ui.activity;

import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.server;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screens' tests' base: the stand-in in s for the whole class; and settling switches
 * and clicks on those screens.
 */
public abstract class SettingsSupport {
    static StubServer s;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
    }

    /** Empties these collections of the stand-in. */
    static void clear(String... collections) {
        for (String c : collections) {
            s.records(c).clear();
        }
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
}

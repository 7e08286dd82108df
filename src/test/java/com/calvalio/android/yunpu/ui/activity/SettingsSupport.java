package com.calvalio.android.yunpu.ui.activity;

import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Settles switches and clicks on the settings screens, and reads what they stored. */
final class SettingsSupport {
    private SettingsSupport() {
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

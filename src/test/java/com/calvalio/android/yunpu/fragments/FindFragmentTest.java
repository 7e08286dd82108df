/*
 * Hosts the help page in FindHostActivity with the shared stub server running. The test checks
 * that the full-screen button starts a view intent whose address ends in .mp4.
 */
package com.calvalio.android.yunpu.fragments;

import android.content.Intent;

import com.calvalio.android.yunpu.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.calvalio.android.yunpu.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The help page in its Home host: its full-screen button plays the sample video. */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // The stub server is started once before any host activity is built.
        server();
    }

    @Test
    public void theFullScreenButtonPlaysTheSampleVideo() {
        FindHostActivity a = Robolectric.buildActivity(FindHostActivity.class).setup().get();
        a.findViewById(R.id.to_fullscreen).performClick();
        // Robolectric records started activities instead of launching them, so the intent is read
        // back and inspected.
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertTrue(play.getDataString().endsWith(".mp4"));
    }
}

package com.calvalio.android.yunpu.fragments;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.config.MyApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import static com.calvalio.android.yunpu.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The help page in its Home host: the tutorial tiles, their thumbnails on the help host setting. */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {
    @BeforeClass
    public static void startServer() throws Exception {
        server();
    }

    @Test
    public void tutorialsListedWithThumbnailsOnTheHelpHost() {
        FindHostActivity a = Robolectric.buildActivity(FindHostActivity.class).setup().get();
        JCVideoPlayer first = a.findViewById(R.id.videocontroller1);
        JCVideoPlayer last = a.findViewById(R.id.videocontroller17);
        assertTrue(first.getThumb().startsWith(MyApplication.MAIN_DOMAIN + "/help/"));
        assertEquals(MyApplication.MAIN_DOMAIN, MyApplication.HELP_DOMAIN);
        assertTrue(last.getUrl().endsWith(".mp4"));
    }
}

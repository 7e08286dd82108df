/*
 * Runs CaptureActivity under Robolectric with no camera. onScanned takes the decoded text
 * directly, and each test reads the finished activity's result through its shadow.
 */
package com.calvalio.android.yunpu.xuexiang;

import android.app.Activity;
import android.content.Intent;

import com.calvalio.android.yunpu.R;
import com.calvalio.android.yunpu.xuexiang.xqrcode.ui.CaptureActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.calvalio.android.yunpu.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 扫码界面：相机是设备，这里把扫到的文字直接交给界面，看它交回的结果。 */
@RunWith(RobolectricTestRunner.class)
public class CaptureTest {
    @BeforeClass
    public static void startServer() throws Exception {
        server();
    }

    @Test
    public void scannedTextGoesBackAsResult7777() {
        CaptureActivity a = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // Hands the text straight to the activity as a decoded code.
        a.onScanned("6901234567892");
        assertTrue(a.isFinishing());
        // The result code is 7777, not RESULT_OK, and the text travels in the extra 'result'.
        assertEquals(7777, shadowOf(a).getResultCode());
        Intent data = shadowOf(a).getResultIntent();
        assertEquals("6901234567892", data.getExtras().getString("result"));
    }

    @Test
    public void backLeavesWithoutResult() {
        CaptureActivity a = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        a.findViewById(R.id.tv_capture_back).performClick();
        assertTrue(a.isFinishing());
        // Back sets no result, so the code stays at the Activity default, RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }
}

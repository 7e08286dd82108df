/*
 * Checks the update prompt that YSLLoginActivity shows on start when the server's appversions list
 * holds a newer version, and what the immediate-upgrade button sets off. Before each test the list
 * is reset to a single version 9.9 whose download address is the server's own package endpoint.
 * After each test the list is emptied, so other test classes meet no pending update. Because the
 * download runs in a bound service, the download tests build DownLoadService themselves and
 * register its binder for bindService. They then call onBind by hand once the progress dialog is
 * up.
 */
package com.calvalio.android.yunpu.login.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.calvalio.android.yunpu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.StubServer;

import static com.calvalio.android.yunpu.AppTestSupport.record;
import static com.calvalio.android.yunpu.AppTestSupport.server;
import static com.calvalio.android.yunpu.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 版本更新：启动时问服务器最新版本，新于本机就提示；立即升级时下载安装包并报告给服务器。 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private static StubServer s;

    @BeforeClass
    public static void startServer() throws Exception {
        s = server();
    }

    @Before
    public void latestIs99() {
        s.records("appversions").clear();
        // Clears first so exactly one version row exists, whatever earlier tests left behind.
        s.put("appversions", record("Version", "9.9", "DownloadAddr", s.url() + "/api/SysUpdate/Package", "VersionRemark", "修复若干问题"));
    }

    @After
    public void noVersionForOtherTests() {
        s.records("appversions").clear();
    }

    /** 让主线程跑一会儿，等启动时的版本查询答复完。 */
    private static void idle(long ms) throws InterruptedException {
        // Loops on wall-clock time because the version reply arrives from another thread; each
        // pass runs queued main-thread work, then sleeps 20 ms so the reply can land.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void aNewerVersionIsDownloadedAndReported() throws Exception {
        // Reports external storage as mounted before the download writes its file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, DownLoadService.class).putExtra("mDownloadAddr", s.url() + "/api/SysUpdate/Package");
        DownLoadService service = Robolectric.buildService(DownLoadService.class, bind).create().get();
        // Makes bindService for DownLoadService hand back this instance's binder, so the activity
        // talks to the service the test controls.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownLoadService.class), service.new DownLoadBinder());

        Robolectric.buildActivity(YSLLoginActivity.class).setup();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GetVersionDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The title is built from the server's Version field, so "9.9" becomes "V9.9更新说明", and the
        // body is the VersionRemark text.
        assertEquals("V9.9更新说明", ((TextView) prompt.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("修复若干问题", ((TextView) prompt.findViewById(R.id.tv_cont)).getText().toString());
        prompt.findViewById(R.id.bt_ljsj).performClick();

        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        final Dialog progress = ShadowDialog.getLatestDialog();
        // Runs the main-thread work the click queued, so the bind request is made before onBind is
        // called.
        shadowOf(Looper.getMainLooper()).idle();
        service.onBind(bind); // the system's part of bindService: the download starts once bound
        // The report arrives as an appupdates record for 9.9; waiting for it and then for the
        // progress dialog to close shows both steps finished.
        waitUntil(() -> s.records("appupdates").stream().anyMatch(r -> "9.9".equals(r.get("Version"))));
        waitUntil(() -> !progress.isShowing());
        // The downloaded package is saved as vip.apk in the APK directory.
        assertTrue(new java.io.File(com.calvalio.android.yunpu.config.MyApplication.APK_ADDDRESS, "vip.apk").exists());
    }

    /** 立即升级 with the package's server down: the download fails and its progress dialog closes. */
    @Test
    public void aFailedDownloadClosesItsProgress() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        // Points the download at an address where no package is served, so the download cannot
        // succeed.
        Intent bind = new Intent(app, DownLoadService.class).putExtra("mDownloadAddr", "http://localhost:1/vip.apk");
        DownLoadService service = Robolectric.buildService(DownLoadService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownLoadService.class), service.new DownLoadBinder());

        Robolectric.buildActivity(YSLLoginActivity.class).setup();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GetVersionDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ljsj).performClick();
        final Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof UpdateDialog);
        shadowOf(Looper.getMainLooper()).idle();
        service.onBind(bind);
        // The test passes only if the progress dialog closes even though the download failed.
        waitUntil(() -> !progress.isShowing());
    }

    @Test
    public void anAnsweredOrOlderVersionIsNotAskedAgain() throws Exception {
        Robolectric.buildActivity(YSLLoginActivity.class).setup();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GetVersionDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Answering the prompt with the other button closes it, and later starts must not ask
        // about the same version again.
        prompt.findViewById(R.id.bt_yhzs).performClick();
        assertFalse(prompt.isShowing());

        // Resets the dialog record so the null checks below see only dialogs from the following
        // starts.
        ShadowDialog.reset();
        Robolectric.buildActivity(YSLLoginActivity.class).setup();
        // Idles for a fixed time rather than waiting for a dialog, since the expected outcome is
        // that none appears.
        idle(1500);
        assertNull(ShadowDialog.getLatestDialog());

        // Adds a 1.41 row next to the already answered 9.9 one; a start after that must still show
        // no prompt.
        s.put("appversions", record("Version", "1.41", "DownloadAddr", "", "VersionRemark", ""));
        Robolectric.buildActivity(YSLLoginActivity.class).setup();
        idle(1500);
        assertNull(ShadowDialog.getLatestDialog());
    }
}

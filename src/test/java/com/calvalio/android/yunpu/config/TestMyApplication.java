package com.calvalio.android.yunpu.config;

import com.calvalio.android.yunpu.AppTestSupport;
import com.calvalio.android.yunpu.http.HttpHelper;
import com.calvalio.android.yunpu.yslutils.YSLUtils;

import androidx.core.content.FileProvider;

import org.robolectric.TestLifecycleApplication;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The application Robolectric runs the tests with (it picks Test + the manifest's application):
 * a test ends only once its requests are answered, so no reply reaches the next test. (Cancelling
 * them instead would shut pooled connections that the next test's requests then fail on.)
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {
    /**
     * Robolectric's clock starts over in every test, but the app's double-click guards are static:
     * a click another test made "at the same moment" (YSLUtils), or whose re-enabling it never ran
     * (ButterKnife's DebouncingOnClickListener), would swallow this test's click. FileProvider keeps
     * its roots statically too, and each test has its own storage folders. Each test starts
     * signed in (see AppTestSupport.signIn).
     */
    @Override
    public void beforeTest(Method method) {
        try {
            Field last = YSLUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            if (System.getProperty("yunpu.server") != null) {
                AppTestSupport.signIn();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        ThreadPoolExecutor requests = (ThreadPoolExecutor) HttpHelper.getmClient().getThreadPool();
        long end = System.currentTimeMillis() + 10000;
        while ((requests.getActiveCount() > 0 || !requests.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}

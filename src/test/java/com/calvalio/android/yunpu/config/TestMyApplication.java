package com.calvalio.android.yunpu.config;

import com.calvalio.android.yunpu.http.HttpHelper;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The application Robolectric runs the tests with (it picks Test + the manifest's application):
 * a test ends only once its requests are answered, so no reply reaches the next test. (Cancelling
 * them instead would shut pooled connections that the next test's requests then fail on.)
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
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

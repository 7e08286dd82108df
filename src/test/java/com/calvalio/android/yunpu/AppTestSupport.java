package com.calvalio.android.yunpu;

import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the server stand-in for the tests and points the app's server setting at it. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * Call from @BeforeClass: the app reads the setting when Robolectric creates it. Each test
     * class starts with an empty store, whatever the classes before it left there.
     */
    public static StubServer server() throws Exception {
        StubServer server = StubServer.shared();
        server.clear();
        System.setProperty("yunpu.server", server.url());
        return server;
    }

    /**
     * Runs the main looper until the condition holds (an HTTP reply is handled there), letting the
     * app's clock move on a little each round so that its delayed work runs too.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (condition.call()) return;
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    public static Map<String, Object> record(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return Collections.unmodifiableMap(m);
    }
}

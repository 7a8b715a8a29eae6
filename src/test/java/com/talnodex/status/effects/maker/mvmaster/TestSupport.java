/*
 * Shares one loopback HTTP server among all tests in the JVM and routes Java's plain HTTP traffic
 * to it through the proxy properties. It also offers a polling wait that keeps the main looper
 * running while background work finishes.
 */
package com.talnodex.status.effects.maker.mvmaster;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import api.ApiServer;

/** Starts the API stand-in once and points the JVM's proxy at it; waits on the main looper. */
public class TestSupport {
    /**
     * Static, so every test class in the JVM reuses the one server; serveApi is synchronized to
     * guard it.
     */
    private static HttpServer server;

    public static synchronized void serveApi() throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port, which is then read back for the proxy
            // setting.
            server = ApiServer.start(new File("stubs/api"), 0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        }
    }

    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Gives the condition 20 seconds before the test fails.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Idling runs callbacks posted to the main thread, such as UI updates from the worker
            // thread; the short sleep leaves that thread time between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }
}

/*
 * Starts a local HttpServer on a free port and points Url.BASE_URL at it for the length of each
 * test. Each test sends one request through ServerApiManager and records every callback on a
 * Recorder. The send helper runs the main looper until onFinish fires, then checks that the
 * callback ran on the main thread. The paths answer with a success envelope, a business-error
 * envelope, or an HTTP 500.
 */
package com.tortelin.trainer.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.tortelin.trainer.base.Url;
import com.tortelin.trainer.frame.http.HttpCallBack;
import com.tortelin.trainer.frame.http.HttpParams;
import com.tortelin.trainer.manager.ServerApiManager;
import com.tortelin.trainer.utils.PreferUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** A request sent through ServerApiManager.sendRequest reaches a local server; its answer comes back on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    /**
     * Bound to port 0, so the system picks a free port; the base URL is built from the port
     * actually bound.
     */
    private HttpServer server;
    /**
     * Filled by the server's handler thread and read by the test after the callback has finished.
     */
    private final List<String> received = new ArrayList<>();
    private String oldBaseUrl;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> {
            // Records the method, the body and the token header in one line, so a single assertion
            // checks all three.
            received.add(exchange.getRequestMethod() + " " + readBody(exchange) + " token=" + exchange.getRequestHeaders().getFirst("X-AUTH-TOKEN"));
            answer(exchange, 200, "{\"status\":0,\"message\":\"\",\"data\":{\"name\":\"\u5f20\u4e09\"}}");
        });
        server.createContext("/bad", exchange -> answer(exchange, 200, "{\"status\":3,\"message\":\"\u5bc6\u7801\u9519\u8bef\",\"data\":null}"));
        server.createContext("/broken", exchange -> answer(exchange, 500, "oops"));
        server.start();
        // The stored token must come back in the X-AUTH-TOKEN header; the success test expects
        // "t-1".
        PreferUtils.setToken(RuntimeEnvironment.getApplication(), "t-1");
        // Url.BASE_URL is static and shared, so the old value is kept here and restored in @After
        // for later tests.
        oldBaseUrl = Url.BASE_URL;
        // as the server-address setting does (SettingActivity: Url.BASE_URL = the address entered)
        Url.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        Url.BASE_URL = oldBaseUrl;
        server.stop(0);
    }

    private static String readBody(HttpExchange exchange) throws java.io.IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * The body length is sent up front as the content length; closing the response stream ends the
     * exchange.
     */
    private static void answer(HttpExchange exchange, int code, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Records what the caller's callback gets, and on which thread. */
    private static class Recorder extends HttpCallBack {
        final List<String> calls = new ArrayList<>();
        Thread thread;
        /**
         * Set by onFinish; send polls this flag, so a callback path that never calls onFinish
         * makes send fail after its time limit.
         */
        boolean finished;

        @Override
        public void onSuccess(String t) {
            thread = Thread.currentThread();
            calls.add("success " + t);
        }

        @Override
        public void onBusinessFailure(int status, String message, String data, String rawData) {
            // Records no thread; for a business error the thread checked by send comes from the
            // onFailure call that follows.
            calls.add("business " + status + " " + message);
        }

        @Override
        public void onFailure(int errorNo, String strMsg) {
            thread = Thread.currentThread();
            calls.add("failure " + errorNo + " " + strMsg);
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    /**
     * A null json sends the request with no params, as the GET-style tests below do.
     */
    private static Recorder send(String path, int httpMethod, String json) throws InterruptedException {
        Recorder cb = new Recorder();
        HttpParams params = null;
        if (json != null) {
            params = new HttpParams();
            params.putJsonParams(json);
        }
        ServerApiManager.getInstance().sendRequest(null, path, KJHttp.JSON, httpMethod, params, false, false, cb);
        // Up to 250 rounds of 20 ms, about 5 seconds: each round runs whatever the network thread
        // has posted to the main looper.
        for (int i = 0; i < 250 && !cb.finished; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("callback finished", cb.finished);
        assertSame("callback on the main thread", Looper.getMainLooper().getThread(), cb.thread);
        return cb;
    }

    @Test
    public void successDeliversDataOnMainThread() throws Exception {
        // Method 1 arrives at the server as a POST carrying the JSON body; onSuccess receives only
        // the envelope's data object.
        Recorder cb = send("/ok", 1, "{\"a\":1}");
        assertEquals(1, received.size());
        assertEquals("POST {\"a\":1} token=t-1", received.get(0));
        assertEquals("[success {\"name\":\"\u5f20\u4e09\"}]", cb.calls.toString());
    }

    @Test
    public void businessAndHttpFailuresReachOnFailure() throws Exception {
        // A non-zero status in a 200 reply calls onBusinessFailure and then onFailure with code
        // 1000 and the same message.
        Recorder bad = send("/bad", 0, null);
        assertEquals("[business 3 \u5bc6\u7801\u9519\u8bef, failure 1000 \u5bc6\u7801\u9519\u8bef]", bad.calls.toString());

        // An HTTP 500 skips the business callback: exactly one call, onFailure, with the HTTP
        // status as its error number.
        Recorder broken = send("/broken", 0, null);
        assertEquals(1, broken.calls.size());
        assertTrue(broken.calls.get(0), broken.calls.get(0).startsWith("failure 500 "));
        assertNotNull(broken.thread);
    }
}

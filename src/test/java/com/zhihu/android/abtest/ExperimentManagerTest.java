/*
 * Robolectric test of the A/B experiment headers against a loopback HTTP server that records each
 * request's X-Ab-Param header and answers every request with an empty 200 carrying X-Ab-Trigger
 * "k=1". setUp points the app's "api_server" setting at that server. Each test replaces the shared
 * ExperimentManager's dynamic config before sending requests through OkHttpFamily.apiClient, so
 * the order matters: config first, then calls.
 */
package com.zhihu.android.abtest;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.message.Param;

import com.sun.net.httpserver.HttpServer;
import com.zhihu.ab.proto.ABDistributedConfig;
import com.zhihu.ab.proto.MatchExperiment;
import com.zhihu.android.api.net.OkHttpFamily;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Request;
import okhttp3.Response;
import okio.ByteString;

/**
 * An api response's X-Ab-Trigger header marks its keys triggered, and the api requests that follow
 * carry the dynamic config's chained params in X-Ab-Param.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperimentManagerTest {
    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence a copy-on-write
     * list.
     */
    private final List<String> seenAbParams = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; a backlog of 0 selects the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            seenAbParams.add(exchange.getRequestHeaders().getFirst("X-Ab-Param"));
            exchange.getResponseHeaders().add("X-Ab-Trigger", "k=1");
            // A length of -1 sends no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the setting is in place before the first request.
        context.getSharedPreferences("tiwonkydobonknihti", 0).edit()
                .putString("api_server", "http://localhost:" + server.getAddress().getPort()).commit();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void aTriggerInOneResponseSendsTheParamsWithTheNextRequest() throws Exception {
        Param param = new Param("a", Param.ParamType.String, "1", "chain", null, ByteString.EMPTY);
        ExperimentManager.INSTANCE.dynamicConfig = new ABDistributedConfig(
                Collections.emptyList(), Collections.singletonList(param), Collections.emptyList(), ByteString.EMPTY);

        Request request = new Request.Builder().url("https://api.example/api/4/news/latest").build();
        // The first call finds nothing triggered and receives the trigger; the second is sent
        // after that response was handled.
        try (Response ignored = OkHttpFamily.apiClient.newCall(request).execute()) { }
        try (Response ignored = OkHttpFamily.apiClient.newCall(request).execute()) { }

        // getFirst returns null when the header is absent, as on the first request.
        assertEquals(null, seenAbParams.get(0));
        assertEquals("a=1", seenAbParams.get(1));
    }

    /** An experiment without the optional runtime flags: the trigger in the response is applied and the call returns. */
    @Test
    public void anExperimentWithoutRuntimeFlagsTakesATrigger() throws Exception {
        // Its key k is the one the server's trigger names.
        MatchExperiment exp = new MatchExperiment("e", "k", true, null, null, ByteString.EMPTY);
        ExperimentManager.INSTANCE.dynamicConfig = new ABDistributedConfig(
                Collections.singletonList(exp), Collections.emptyList(), Collections.emptyList(), ByteString.EMPTY);

        Request request = new Request.Builder().url("https://api.example/api/4/news/latest").build();
        try (Response response = OkHttpFamily.apiClient.newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }
}

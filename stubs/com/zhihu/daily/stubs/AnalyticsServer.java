/*
 * Stand-in for the maker's analytics server (the ".../logs/batch" endpoint that za.LogSender and
 * data.analytics.ZaLogUploader post to), which can't be had. A small HTTP server on a port of this
 * machine that accepts POST /logs/batch as both send it (a gzipped, Content-Encoding: gzip, protobuf
 * ZaLogBatchEntry), decodes it with the app's own Wire classes and keeps the decoded entries in
 * memory for inspection. Anything else answers 404 (wrong path) or 405 (not POST); a body that
 * does not decode answers 400. The app is pointed at it by its analytics upload setting
 * (preferences "zhihu_analysis_shared_preferences", key "zhihu_analysis_user_defined_url", value
 * "http://localhost:" + port), which both pipelines read when they start. Start it in-process with
 * AnalyticsServer.start(port) (0 = a free port).
 */
package com.zhihu.daily.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zhihu.za.proto.ZaLogBatchEntry;
import com.zhihu.za.proto.ZaLogEntry;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public final class AnalyticsServer {

    private final HttpServer http;
    private final List<ZaLogEntry> entries = new ArrayList<>();

    private AnalyticsServer(HttpServer http) {
        this.http = http;
        http.createContext("/", this::handle);
    }

    public static AnalyticsServer start(int port) throws IOException {
        AnalyticsServer server = new AnalyticsServer(HttpServer.create(new InetSocketAddress("localhost", port), 0));
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The entries of every accepted batch, in the order received. */
    public synchronized List<ZaLogEntry> entries() {
        return new ArrayList<>(entries);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"/logs/batch".equals(exchange.getRequestURI().getPath())) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            ZaLogBatchEntry batch;
            try {
                InputStream body = exchange.getRequestBody();
                if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                    body = new GZIPInputStream(body);
                }
                batch = ZaLogBatchEntry.ADAPTER.decode(body.readAllBytes());
            } catch (IOException e) {
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            synchronized (this) {
                entries.addAll(batch.entry);
            }
            exchange.sendResponseHeaders(200, -1);
        } finally {
            exchange.close();
        }
    }
}

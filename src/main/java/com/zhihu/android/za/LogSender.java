/*
 * Uploads one batch of log entries over HTTP. The batch is protobuf-encoded, gzip-compressed and
 * POSTed with headers giving batch size, product and platform. The outcome comes back as a
 * boolean. A single lazily created instance is reached through a holder class, and both the debug
 * batch queue and the stored-record uploader call send.
 */
package com.zhihu.android.za;

import android.text.TextUtils;

import com.zhihu.android.api.net.OkHttpFamily;
import com.zhihu.android.za.model.LogState;
import com.zhihu.za.proto.ZaLogBatchEntry;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class LogSender {

    private LogSender() {
    }

    /**
     * The holder class is initialized on the first getInstance call, so the instance is created
     * lazily and class initialization makes it thread-safe.
     */
    private static final class InstanceHolder {
        private static final LogSender INSTANCE = new LogSender();
    }

    public static LogSender getInstance() {
        return LogSender.InstanceHolder.INSTANCE;
    }

    /**
     * A null batch, null entry list or empty list returns false with no network work. Any
     * exception, from URL parsing to the call itself, is printed and leaves response null, which
     * also returns false. A non-2xx response gives false as well.
     */
    public boolean send(ZaLogBatchEntry batch) {
        if (batch == null || batch.entry == null || batch.entry.size() == 0) {
            return false;
        }

        Response response = null;
        try {
            String serverUrl = "https://analytics.example/api/v1/logs/batch";

            // A configured base URL wins. The debug endpoint is used only when no base URL is set
            // and debug is on. Otherwise the default endpoint stays.
            if (!TextUtils.isEmpty(ServerConfig.baseUrl)) {
                serverUrl = ServerConfig.baseUrl + "/logs/batch";
            } else if (ZaConfig.isDebug) {
                serverUrl = "http://test.analytics.example:9999/api/v1/logs/batch";
            }

            URL url = new URL(serverUrl);
            String product = String.valueOf(LogState.product);
            String platform = String.valueOf(LogState.platform);
            RequestBody body = RequestBody.create(MediaType.parse("application/x-protobuf"), gzip(batch.encode()));

            Request.Builder builder = new Request.Builder()
                    .url(url)
                    .header("Content-Encoding", "gzip")
                    .header("X-ZA-Log-Version", "2.5.83")
                    .header("X-ZA-Batch-Size", String.valueOf(batch.entry.size()))
                    .header("X-ZA-Product", product)
                    .header("X-ZA-Platform", platform);

            Request request = builder.post(body).build();
            response = OkHttpFamily.apiClient.newCall(request).execute();
            // Closing the body releases the connection; the status checked below is still
            // available on the response.
            response.body().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response != null && response.isSuccessful();
    }

    /**
     * Closing the stream before reading the buffer writes the gzip trailer. Setting goz to null
     * afterwards keeps the finally block from closing it a second time. Any failure is rethrown as
     * a plain Exception, which send catches.
     */
    private static byte[] gzip(byte[] data) throws Exception {
        GZIPOutputStream goz = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            goz = new GZIPOutputStream(bos);
            goz.write(data);
            goz.flush();
            goz.close();
            goz = null;
            return bos.toByteArray();
        } catch (Exception e) {
            throw new Exception();
        } finally {
            if (goz != null) {
                try {
                    goz.close();
                } catch (Exception ignore) {
                }
            }
        }
    }

}

package com.zhihu.android.data.analytics;

import android.text.TextUtils;

import com.zhihu.android.api.net.OkHttpFamily;
import com.zhihu.android.za.ServerConfig;
import com.zhihu.android.za.model.CommonParams;
import com.zhihu.za.proto.ZaLogBatchEntry;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * ZA Log Uploader - 上传日志到 ZA 服务器
 */
public class ZaLogUploader {

    private static String TAG = "r";
    public static boolean debugMode = false;
    public static String customBaseUrl;
    
    /**
     * 上传日志批次
     * @param batchEntry 日志批次
     * @return 是否成功
     */
    public static boolean uploadBatch(ZaLogBatchEntry batchEntry) {
        // The batch size header carries the number of entries, not the byte length.
        return postLogs("/logs/batch", batchEntry.encode(), batchEntry.entry.size());
    }
    
    /**
     * POST 日志到服务器
     */
    private static boolean postLogs(String path, byte[] payload, int batchSize) {
        try {
            String baseUrl;
            // The server-config URL is used only in debug mode. Otherwise customBaseUrl, when set,
            // overrides both built-in hosts.
            if (!TextUtils.isEmpty(ServerConfig.baseUrl) && debugMode) {
                baseUrl = ServerConfig.baseUrl + path;
            } else {
                if (!TextUtils.isEmpty(customBaseUrl)) {
                    baseUrl = customBaseUrl + path;
                } else if (debugMode) {
                    baseUrl = "http://logs-test.example:9999/api/v1" + path;
                } else {
                    baseUrl = "https://logs.example/api/v1" + path;
                }
            }
            URL url = new URL(baseUrl);
            
            String product = "";
            String platform = "";
            // Product and platform stay empty when the session has none. The numeric enum value is
            // sent, not its name.
            if (ZaSessionInfo.getInstance().getProduct() != null) {
                product = String.valueOf(ZaSessionInfo.getInstance().getProduct().getValue());
            }
            if (ZaSessionInfo.getInstance().getPlatform() != null) {
                platform = String.valueOf(ZaSessionInfo.getInstance().getPlatform().getValue());
            }
            
            byte[] compressed = gzipCompress(payload);
            
            MediaType mediaType = MediaType.parse("application/x-protobuf");
            RequestBody requestBody = RequestBody.create(mediaType, compressed);
            
            Request request;
            // The four builders differ only in the product and platform headers. Each header is
            // sent only when its value is non-empty.
            if (!TextUtils.isEmpty(product) && !TextUtils.isEmpty(platform)) {
                request = new Request.Builder()
                        .url(baseUrl)
                        .header("Content-Encoding", "gzip")
                        .header("X-ZA-Log-Version", "2.5.47")
                        .header("X-ZA-Batch-Size", String.valueOf(batchSize))
                        .header("X-Zse-83", "1_1.0")
                        .header("X-ZA-Product", product)
                        .header("X-ZA-Platform", platform)
                        .post(requestBody)
                        .build();
            } else if (!TextUtils.isEmpty(product)) {
                request = new Request.Builder()
                        .url(baseUrl)
                        .header("Content-Encoding", "gzip")
                        .header("X-ZA-Log-Version", "2.5.47")
                        .header("X-ZA-Batch-Size", String.valueOf(batchSize))
                        .header("X-Zse-83", "1_1.0")
                        .header("X-ZA-Product", product)
                        .post(requestBody)
                        .build();
            } else if (!TextUtils.isEmpty(platform)) {
                request = new Request.Builder()
                        .url(baseUrl)
                        .header("Content-Encoding", "gzip")
                        .header("X-ZA-Log-Version", "2.5.47")
                        .header("X-ZA-Batch-Size", String.valueOf(batchSize))
                        .header("X-Zse-83", "1_1.0")
                        .header("X-ZA-Platform", platform)
                        .post(requestBody)
                        .build();
            } else {
                request = new Request.Builder()
                        .url(baseUrl)
                        .header("Content-Encoding", "gzip")
                        .header("X-ZA-Log-Version", "2.5.47")
                        .header("X-ZA-Batch-Size", String.valueOf(batchSize))
                        .header("X-Zse-83", "1_1.0")
                        .post(requestBody)
                        .build();
            }
            
            Response response = OkHttpFamily.apiClient.newCall(request).execute();
            return response.isSuccessful();
        } catch (Exception e) {
            // Every failure, including a malformed URL, compression or network, returns false, the
            // same result as a non-2xx response.
            return false;
        }
    }
    
    /**
     * Gzip 压缩
     */
    private static byte[] gzipCompress(byte[] data) throws Exception {
        GZIPOutputStream gzipOut = null;
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            gzipOut = new GZIPOutputStream(output);
            gzipOut.write(data);
            gzipOut.flush();
            // Closing before toByteArray() writes the gzip trailer. Without it the body would be
            // truncated. The close in finally covers a failed write.
            gzipOut.close();
            return output.toByteArray();
        } catch (Exception e) {
            // Any compression failure surfaces as a bare Exception, which postLogs turns into
            // false.
            throw new Exception();
        } finally {
            if (gzipOut != null) {
                try {
                    gzipOut.close();
                } catch (Exception e) {
                }
            }
        }
    }
    
    /**
     * 同步服务器时间
     */
    public static void syncServerTime() {
        // Runs on the io scheduler because execute() blocks the calling thread.
        Completable.fromRunnable((Runnable) (() -> fetchServerTime()))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
    
    /**
     * 从服务器获取时间
     */
    private static void fetchServerTime() {
        // Always hits the production host, whatever debugMode or customBaseUrl say.
        Request request = new Request.Builder()
                .url("https://logs.example/api/v1/server_tsp")
                .build();
        
        try {
            Response response = OkHttpFamily.apiClient.newCall(request).execute();
            if (response != null && response.isSuccessful() && response.body() != null) {
                String body = response.body().string();
                if (!TextUtils.isEmpty(body)) {
                    JSONObject json = new JSONObject(body);
                    long serverTime = json.getLong("tsp");
                    // Local time in milliseconds is recorded together with the server value, so
                    // the two can later be paired to derive a clock offset.
                    long localTime = System.currentTimeMillis();
                    CommonParams.setServerSyncTimestamp(serverTime);
                    CommonParams.setClientSyncTimestamp(localTime);
                }
            }
        } catch (Exception e) {
            // 静默失败
        }
    }
}

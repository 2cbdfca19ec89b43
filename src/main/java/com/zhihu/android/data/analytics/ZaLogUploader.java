/*
 * Uploads encoded analytics log batches and records a server clock reference. uploadBatch encodes
 * a batch and passes the bytes and entry count to postLogs. postLogs picks a base URL from the
 * debug flag and the configured URLs, gzips the payload, and adds a token from buildSignature,
 * which uses md5Hex, then encryption and Base64. It posts synchronously through the shared OkHttp
 * client and reduces every outcome to a boolean. syncServerTime runs fetchServerTime in the
 * background to store a server timestamp and the local time in CommonParams. The static debugMode
 * and customBaseUrl fields are read on every upload.
 */
package com.zhihu.android.data.analytics;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.zhihu.android.api.net.OkHttpFamily;
import com.zhihu.android.crypto.PayloadEncryptor;
import com.zhihu.android.za.ServerConfig;
import com.zhihu.android.za.model.CommonParams;
import com.zhihu.za.proto.ZaLogBatchEntry;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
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
    /**
     * Selects the test endpoint, and also enables ServerConfig.baseUrl, which takes precedence
     * over customBaseUrl only while this is true.
     */
    public static boolean debugMode = false;
    /**
     * Used as the base whenever it is non-empty, except when debugMode is on and
     * ServerConfig.baseUrl is also set.
     */
    public static String customBaseUrl;
    
    /**
     * 上传日志批次
     * @param batchEntry 日志批次
     * @return 是否成功
     */
    public static boolean uploadBatch(ZaLogBatchEntry batchEntry) {
        // Blocks the calling thread until the request finishes. The batch-size header carries the
        // number of entries, not the byte length.
        return postLogs("/logs/batch", batchEntry.encode(), batchEntry.entry.size());
    }
    
    /**
     * POST 日志到服务器
     */
    private static boolean postLogs(String path, byte[] payload, int batchSize) {
        try {
            String requestUrl;
            // For example, with debugMode true and both configured URLs empty, the test host is
            // used; with debugMode false and customBaseUrl empty, the production host is used.
            if (!TextUtils.isEmpty(ServerConfig.baseUrl) && debugMode) {
                requestUrl = ServerConfig.baseUrl + path;
            } else {
                if (!TextUtils.isEmpty(customBaseUrl)) {
                    requestUrl = customBaseUrl + path;
                } else if (debugMode) {
                    requestUrl = "http://logs-test.example:9999/api/v1" + path;
                } else {
                    requestUrl = "https://logs.example/api/v1" + path;
                }
            }
            // A malformed base URL throws here, and the outer catch turns that into false.
            // url.getFile() below supplies the path and query for the signature.
            URL url = new URL(requestUrl);
            
            String product = "";
            String platform = "";
            // product and platform stay empty when the session has no value, and that decides
            // which optional headers are sent below.
            if (ZaSessionInfo.getInstance().getProduct() != null) {
                product = String.valueOf(ZaSessionInfo.getInstance().getProduct().getValue());
            }
            if (ZaSessionInfo.getInstance().getPlatform() != null) {
                platform = String.valueOf(ZaSessionInfo.getInstance().getPlatform().getValue());
            }
            
            // The body must be compressed because every request variant declares Content-Encoding
            // gzip.
            byte[] compressed = gzipCompress(payload);
            
            MediaType mediaType = MediaType.parse("application/x-protobuf");
            RequestBody requestBody = RequestBody.create(mediaType, compressed);
            
            Request request;
            // The timestamp is in whole seconds, and the same value is embedded in the token.
            long currentTime = System.currentTimeMillis() / 1000L;
            String token = buildSignature("1_1.0", url.getFile(), currentTime);
            
            // The four branches differ only in whether the product and platform headers are
            // present.
            if (!TextUtils.isEmpty(product) && !TextUtils.isEmpty(platform)) {
                request = new Request.Builder()
                        .url(requestUrl)
                        .header("Content-Encoding", "gzip")
                        .header("X-ZA-Log-Version", "2.5.47")
                        .header("X-ZA-Batch-Size", String.valueOf(batchSize))
                        .header("X-Zse-83", "1_1.0")
                        .header("X-Zse-84", token)
                        .header("X-ZA-Product", product)
                        .header("X-ZA-Platform", platform)
                        .post(requestBody)
                        .build();
            } else if (!TextUtils.isEmpty(product)) {
                request = new Request.Builder()
                        .url(requestUrl)
                        .header("Content-Encoding", "gzip")
                        .header("X-ZA-Log-Version", "2.5.47")
                        .header("X-ZA-Batch-Size", String.valueOf(batchSize))
                        .header("X-Zse-83", "1_1.0")
                        .header("X-Zse-84", token)
                        .header("X-ZA-Product", product)
                        .post(requestBody)
                        .build();
            } else if (!TextUtils.isEmpty(platform)) {
                request = new Request.Builder()
                        .url(requestUrl)
                        .header("Content-Encoding", "gzip")
                        .header("X-ZA-Log-Version", "2.5.47")
                        .header("X-ZA-Batch-Size", String.valueOf(batchSize))
                        .header("X-Zse-83", "1_1.0")
                        .header("X-Zse-84", token)
                        .header("X-ZA-Platform", platform)
                        .post(requestBody)
                        .build();
            } else {
                request = new Request.Builder()
                        .url(requestUrl)
                        .header("Content-Encoding", "gzip")
                        .header("X-ZA-Log-Version", "2.5.47")
                        .header("X-ZA-Batch-Size", String.valueOf(batchSize))
                        .header("X-Zse-83", "1_1.0")
                        .header("X-Zse-84", token)
                        .post(requestBody)
                        .build();
            }
            
            // try-with-resources closes the response. Any exception from building, compressing or
            // sending reaches the outer catch and returns false.
            try (Response response = OkHttpFamily.apiClient.newCall(request).execute()) {
                return response.isSuccessful();
            }
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * 构建签名
     */
    private static String buildSignature(String version, String path, long timestamp) {
        String ts = String.valueOf(timestamp);
        // For example, with path "/a/logs/batch" and ts 100, the input becomes
        // "1_1.0+/a/logs/batch+100".
        String input = TextUtils.join("+", new String[]{version, path, ts});
        String md5 = md5Hex(input);
        // The payload then has the form "<32 hex chars>+100", so the timestamp appears both inside
        // the hash and in plain form before encryption.
        String payload = TextUtils.join("+", new String[]{md5, ts});
        byte[] encrypted = PayloadEncryptor.encrypt(payload.getBytes());
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
    
    /**
     * MD5
     */
    private static String md5Hex(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(input.getBytes());
            // Signum 1 makes the digest a non-negative number, so the formatting never produces a
            // minus sign.
            BigInteger bigInt = new BigInteger(1, digest);
            // The format gives uppercase hex, zero-padded to 32 characters, because BigInteger
            // drops leading zero bytes. For example, a digest starting 0x0A keeps its leading "0".
            return String.format("%032X", bigInt);
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "convertToMd5() failed:" + e.getMessage());
            return null;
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
            // Closing before toByteArray writes the gzip trailer; reading earlier would give an
            // incomplete stream.
            gzipOut.close();
            return output.toByteArray();
        } catch (Exception e) {
            // Callers see only a plain Exception, which postLogs converts to a false result.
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
        // Returns at once and runs the fetch on the io scheduler. No error consumer is needed
        // because fetchServerTime catches its own exceptions.
        Completable.fromRunnable(() -> fetchServerTime())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
    
    /**
     * 从服务器获取时间
     */
    private static void fetchServerTime() {
        Request request = new Request.Builder()
                .url("https://logs.example/api/v1/server_tsp")
                .build();
        
        try (Response response = OkHttpFamily.apiClient.newCall(request).execute()) {
            // Only a successful response with a non-empty body updates the stored timestamps;
            // otherwise the earlier values stay in place.
            if (response != null && response.isSuccessful() && response.body() != null) {
                String body = response.body().string();
                if (!TextUtils.isEmpty(body)) {
                    JSONObject json = new JSONObject(body);
                    long serverTime = json.getLong("tsp");
                    // The local clock is read after the response arrives, so the stored pair
                    // refers to roughly the same moment and can be compared later.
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

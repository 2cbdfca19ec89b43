/*
 * Uploads one batch of log entries over HTTP. The batch is protobuf-encoded, gzip-compressed in
 * memory and posted to the batch endpoint under the given base URL. Headers carry the log version,
 * batch size, product, platform and, when one can be read, a client id. send never throws: any
 * error while building or running the request is logged and returns false. One shared instance is
 * reached through getInstance.
 */
package com.zhihu.android.za.model.loghandler;

import android.text.TextUtils;
import android.util.Log;

import com.zhihu.android.api.net.OkHttpFamily;
import com.zhihu.android.cloudid.CloudIDHelper;
import com.zhihu.za.proto.ZaLogBatchEntry;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class LogUploader2 {
    /**
     * The holder class loads only on the first getInstance call, so the instance is created lazily
     * and once, and class loading makes that creation thread-safe.
     */
    private static final class SingletonHolder {
        private static final LogUploader2 INSTANCE = new LogUploader2();
    }

    public static LogUploader2 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private LogUploader2() {
    }

    /**
     * Blocks the calling thread until the server answers, because the call uses execute rather
     * than an asynchronous enqueue.
     */
    public boolean send(final ZaLogBatchEntry content, String apiBaseUrl) {
        Response response = null;
        try {
            final String apiUrl = apiBaseUrl + "/logs/batch";
            URL url = new URL(apiUrl);
            String product = String.valueOf(com.zhihu.android.za.model.LogState.product);
            String platform = String.valueOf(com.zhihu.android.za.model.LogState.platform);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-protobuf"), gzip(content.encode()));
            String clientId = null;
            try {
                CloudIDHelper cloudIDService = CloudIDHelper.getInstance();
                // If reading the client id fails, the error is only printed and the upload goes
                // ahead without the client id header.
                clientId = cloudIDService.getCloudId(LogRouter.appContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Request request ;
            // The two builders differ only in the client id header, which is sent only for a
            // non-empty id.
            if (!TextUtils.isEmpty(clientId)) {
                request = new Request.Builder().url(url).header("Content-Encoding", "gzip")
                        .header("X-ZA-Log-Version", "2.5.83")
                        .header("X-ZA-Batch-Size", String.valueOf(content.entry.size()))
                        .header("X-ZA-Product", product).header("X-ZA-Platform", platform)
                        .header("X-ZA-ClientID", clientId)
                        .post(requestBody).build();
            } else {
                request = new Request.Builder().url(url).header("Content-Encoding", "gzip")
                        .header("X-ZA-Log-Version", "2.5.83")
                        .header("X-ZA-Batch-Size", String.valueOf(content.entry.size()))
                        .header("X-ZA-Product", product).header("X-ZA-Platform", platform)
                        .post(requestBody).build();
            }
            // An exception from encoding, gzip, URL parsing or the network is caught below, so the
            // method returns false instead of throwing.
            response = OkHttpFamily.apiClient.newCall(request).execute();
        } catch (Exception e) {
            Log.e("ZA:Model", "network error.", e);
            return false;
        }
        // Any non-2xx status counts as failure, and closing the response releases its body.
        boolean successful = response.isSuccessful();
        response.close();
        return successful;
    }

    /**
     * Compresses the whole array in memory and rethrows any failure as a bare Exception for send
     * to catch.
     */
    private static byte[] gzip(final byte[] b) throws Exception {
        GZIPOutputStream gos = null;
        try {
            ByteArrayOutputStream bos = null;
            byte[] ret = null;
            try {
                bos = new ByteArrayOutputStream();
                gos = new GZIPOutputStream(bos);
                gos.write(b);
                gos.flush();
                // Closing before toByteArray finishes the gzip stream and writes its trailer;
                // reading bos earlier would return incomplete data.
                gos.close();
                ret = bos.toByteArray();
            } catch (Exception e) {
                throw new Exception();
            }
            return ret;
        } finally {
            // After success this second close does nothing; when write fails, it still releases
            // the stream.
            if (gos != null) {
                try {
                    gos.close();
                } catch (Exception e) {
                    // do nothing
                }
            }
        }
    }
}

/*
 * Sends records held in local storage. uploadPending reads up to 400 stored items, decodes and
 * enriches each into one batch and sends it. The items are deleted only when the send succeeds, so
 * after a failure they stay for the next attempt. An atomic flag stops a second concurrent call
 * from starting while one runs.
 */
package com.zhihu.android.za;

import android.content.Context;
import android.util.Log;

import com.zhihu.android.debug.DebugLog;
import com.zhihu.android.za.model.a.ZaLogEnricher;
import com.zhihu.android.za.model.loghandler.LogItem;
import com.zhihu.za.proto.ZaLogBatchEntry;
import com.zhihu.za.proto.ZaLogEntry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

class LogUploader {
    /**
     * True while an upload runs; compareAndSet makes the check and the claim a single atomic step.
     */
    private AtomicBoolean uploading = new AtomicBoolean(false);

    private LogUploader() {
    }

    private static final class InstanceHolder {
        private static final LogUploader INSTANCE = new LogUploader();
    }

    public static LogUploader getInstance() {
        return InstanceHolder.INSTANCE;
    }


    void resetUploading() {
        uploading.set(false);
    }

    public void uploadPending(Context context) {
        if (!uploading.compareAndSet(false, true)) {
            Log.w("easyZa", " uploading , quit.");
            return;
        }

        List<LogItem> list = LogStorage.getInstance().query(400);
        if (list == null || list.isEmpty()) {
            // nothing to upload.
        } else {
            if (LogSender.getInstance().send(buildBatch(list))) {
                // Deletes every queried item, including any that failed to decode and so were left
                // out of the batch.
                LogStorage.getInstance().delete(list.toArray(new LogItem[list.size()]));
                Log.d("easyZa", "send " + list.size() + " items");
            } else {
                DebugLog.error("easyZa", "failed to send " + list.size() + " items.");
            }
        }
        // Reached only when no exception escapes above; the dispatcher's upload task also resets
        // the flag after the call and on error.
        resetUploading();
    }

    /**
     * Items whose bytes fail to decode are logged and skipped. If all of them fail, the batch has
     * no entries and send returns false.
     */
    ZaLogBatchEntry buildBatch(List<LogItem> list) {
        ZaLogBatchEntry.Builder builder = new ZaLogBatchEntry.Builder();
        List<ZaLogEntry> entries = new ArrayList<>();

        for (LogItem item : list) {
            try {
                ZaLogEntry entry = ZaLogEntry.ADAPTER.decode(item.getData());
                ZaLogEnricher.enrichEntry(entry, ZaConfig.appContext);
                entries.add(entry);
            } catch (IOException e) {
                DebugLog.error("easyZa", "decoded error while buildZaLogBatch().");
            }
        }
        return builder.entry(entries).build();
    }

}

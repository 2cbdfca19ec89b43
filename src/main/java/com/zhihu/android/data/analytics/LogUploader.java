/*
 * Moves stored records from the local database to the server. upload lets only one run in at a
 * time through an atomic flag and skips the run when the network is down. uploadBatches makes at
 * most three attempts, 1.5 seconds apart. Each attempt fetches up to 200 records, deletes those
 * that fail to decode, enriches the rest and sends them as one batch. Records are deleted only
 * after the batch upload reports success, and the whole run happens on the caller's thread.
 */
package com.zhihu.android.data.analytics;

import android.content.Context;
import android.util.Log;

import com.zhihu.android.data.analytics.db.ZaLogRecord;
import com.zhihu.android.data.analytics.device.DebugLogger;
import com.zhihu.android.data.analytics.device.NetworkUtils;
import com.zhihu.android.za.model.a.ZaLogEnricher;
import com.zhihu.za.proto.ZaLogBatchEntry;
import com.zhihu.za.proto.ZaLogEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ZaLog上传
 * 数据库里取出LogRecord，构建上传数据体，上传成功则删除
 *
 */

class LogUploader {
    /**
     * compareAndSet lets one caller through; a concurrent caller gets false at once instead of
     * waiting.
     */
    private static AtomicBoolean uploading = new AtomicBoolean(false);

    public static boolean upload(Context context) {
        if (context == null) {
            return false;
        }
        if (!uploading.compareAndSet(false, true)) {
            return false;
        }
        if (!NetworkUtils.isNetworkConnected(context, false)) {
            // The flag has to be reset on this early exit, or every later upload would be refused.
            uploading.set(false);
            return false;
        }
        uploadBatches(context);
        uploading.set(false);
        return true;
    }

    private static void uploadBatches(Context context) {
        int failedCount = 0;
        // Each pass that neither returns nor breaks adds one failure. Three failures make three
        // passes and three 1.5-second sleeps, 4.5 seconds in all.
        while (failedCount < 3) {
            if (!NetworkUtils.isNetworkConnected(context, false)) {
                break;
            }
            try {
                List<ZaLogRecord> zaLogRecords = LogDatabaseManager.getInstance().fetch(200);
                DebugLogger.log("zaLogCount:" + zaLogRecords.size());
                int total = zaLogRecords.size();
                // An empty database ends the run without counting a failure.
                if (total <= 0) {
                    return;
                }
                List<ZaLogEntry> entryList = new ArrayList<>();
                List<ZaLogRecord> decodedRecords = new ArrayList<>();
                List<ZaLogRecord> corruptRecords = new ArrayList<>();
                ZaLogEntry entry;
                // decodedRecords stays parallel to entryList, so the records deleted after success
                // are exactly those that went into the batch.
                for (int index = 0; index < zaLogRecords.size(); index++) {
                    try {
                        entry = ZaLogEntry.ADAPTER.decode(zaLogRecords.get(index).getData());
                    } catch (Exception e) {
                        corruptRecords.add(zaLogRecords.get(index));
                        continue;
                    }
                    ZaLogEnricher.enrichEntry(entry, context);
                    entryList.add(entry);
                    decodedRecords.add(zaLogRecords.get(index));
                }
                // Corrupt records are deleted even if the batch later fails, so they are not
                // fetched again.
                if (corruptRecords.size() > 0) {
                    LogDatabaseManager.getInstance().delete(corruptRecords);
                }
                if (entryList.size() > 0) {
                    boolean ret = ZaLogUploader.uploadBatch(new ZaLogBatchEntry.Builder().entry(entryList).build());
                    if (ret) {
                        LogDatabaseManager.getInstance().delete(decodedRecords);
                        Log.d("ZA1", "send " + entryList.size() + " items.");
                        // Only one batch of up to 200 is sent per upload call; any remaining
                        // records wait for the next call.
                        break;
                    }
                }
            } catch (IllegalStateException e) {
                // IllegalStateException comes from checkInit on an uninitialised database, and
                // init lets the next attempt proceed. Any other Exception or Error is swallowed,
                // and both cases count as a failure.
                LogDatabaseManager.getInstance().init(context);
            } catch (Exception | Error e) {

            }
            // Reached after any failure, including a rejected batch.
            failedCount++;
            try {
                // Also sleeps after the third failure before the loop exits.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

}

/*
 * Sends stored entries of one log type to one endpoint. upload reads up to 400 of the oldest rows
 * of that type, then decodes and enriches each one into a batch and sends it. Rows are deleted
 * only after the send reports success, so a failed send leaves them for the next round.
 */
package com.zhihu.android.za.model.loghandler;

import android.util.Log;

import com.zhihu.android.za.model.a.ZaLogEnricher;
import com.zhihu.za.proto.ZaLogBatchEntry;
import com.zhihu.za.proto.ZaLogEntry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LogUploader {

    ZaLogEntry.LogType logType;

    String url;

    public LogUploader(String url, ZaLogEntry.LogType logType) {
        this.url = url;
        this.logType = logType;
    }

    public void upload() {
        final List<LogItem> items = loadPendingItems();
        if (items == null || items.isEmpty()) {
            return;
        }
        final ZaLogBatchEntry entry = buildBatchEntry(items);
        // A false result keeps every row for a later attempt.
        if (!LogUploader2.getInstance().send(entry, url)) {
            return;
        }
        // Sent items are removed from the local store.
        LogUploadDispatcher.getInstance().deleteItems(items.toArray(new LogItem[items.size()]));
        Log.d("ZA:Model", "za model upload " + items.size() + " items.");
    }

    List<LogItem> loadPendingItems() {
        return LogUploadDispatcher.getInstance().queryItems(400, logType.getValue());
    }

    ZaLogBatchEntry buildBatchEntry(List<LogItem> items) {
        final ZaLogBatchEntry.Builder builder = new ZaLogBatchEntry.Builder();
        final List<ZaLogEntry> entries = new ArrayList<ZaLogEntry>();
        for (LogItem item : items) {
            try {
                // Rows that fail to decode are left out of the batch but are deleted with the
                // others after a successful send. Enrichment happens here, at send time, so ids
                // and timestamps reflect CommonParams at upload time, not at log time.
                final ZaLogEntry entry = ZaLogEntry.ADAPTER.decode(item.getData());
                ZaLogEnricher.enrichEntry(entry, LogRouter.appContext);
                entries.add(entry);
            } catch (IOException e) {
                Log.e("ZA:Model", "decoded error while buildZaLogBatch.");
            }
        }
        return builder.entry(entries).build();
    }

}

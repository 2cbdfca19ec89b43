/*
 * Drains every pending entry on each timer tick, enriches each with app context and sends them at
 * once as one batch to the server, with no local storage step.
 */
package com.zhihu.android.za;

import android.util.Log;

import com.zhihu.android.za.model.a.ZaLogEnricher;
import com.zhihu.za.proto.ZaLogBatchEntry;
import com.zhihu.za.proto.ZaLogEntry;

import java.util.ArrayList;
import java.util.List;

class BatchLogQueue extends LogQueue {
    @Override
    void flush() {
        List<ZaLogEntry> entries = new ArrayList<>();
        // Polls until the queue reports empty; the null check covers a poll that finds nothing.
        while (!queue.isEmpty()) {
            ZaLogEntry entry = queue.poll();
            if (entry != null) {
                ZaLogEnricher.enrichEntry(entry, ZaConfig.appContext);
                entries.add(entry);
            }
        }

        // An empty drain builds and sends nothing, so idle ticks make no network calls.
        if (entries.size() == 0) {
            return;
        }

        ZaLogBatchEntry.Builder builder = new ZaLogBatchEntry.Builder();
        builder.entry(entries).build();

        if (LogSender.getInstance().send(builder.entry(entries).build())) {
            Log.d("easyZa", "send " + entries.size() + " entry.");
        }
    }

}

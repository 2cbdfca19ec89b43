/*
 * Sends log entries straight to the network with no local storage: on each timer tick while
 * connected, it enriches every pending entry and uploads them as one batch. Enqueue adds to the
 * base behavior by reporting entries while debugging and by keeping Monitor entries in a separate
 * queue capped at 500, where the oldest is dropped when a new one arrives at the cap.
 */
package com.zhihu.android.data.analytics.buffer;

import com.zhihu.android.data.analytics.Analytics;
import com.zhihu.android.data.analytics.ZaLogUploader;
import com.zhihu.android.data.analytics.device.NetworkUtils;
import com.zhihu.android.debug.DebugLog;
import com.zhihu.android.module.ApplicationHolder;
import com.zhihu.android.za.model.a.ZaLogEnricher;
import com.zhihu.za.proto.ZaLogBatchEntry;
import com.zhihu.za.proto.ZaLogEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class DirectLogBuffer extends LogBuffer {

    private ConcurrentLinkedQueue<ZaLogEntry> monitorQueue = new ConcurrentLinkedQueue<>();
    private int monitorLimit = 500;
    private AtomicInteger monitorCount = new AtomicInteger(0);

    public DirectLogBuffer(EntryListener listener) {
        super(listener);
    }

    @Override
    public ZaLogEntry enqueue(ZaLogEntry entry) {
        super.enqueue(entry);
        if (entry == null) {
            return null;
        }
        if(Analytics.isDebugging()){
            Analytics.reportEntry(entry);
        }
        if(entry.log_type==ZaLogEntry.LogType.Monitor){
            this.addMonitorEntry(entry);
        }

        return entry;
    }

    private void addMonitorEntry(ZaLogEntry entry){
        // The count is raised first; past the limit the oldest entry is replaced and the count
        // undone, so with 500 held a new entry raises it to 501, one is polled, and it returns to
        // 500.
        if(monitorCount.incrementAndGet() > monitorLimit){
            monitorQueue.poll();
            monitorQueue.add(entry);
            monitorCount.decrementAndGet();
        }else{
            monitorQueue.add(entry);
        }
    }

    @Override
    void flush() {
        // Without a connection, entries stay in pending and are tried again on the next tick.
        if(!NetworkUtils.isNetworkConnected(ApplicationHolder.get(), true)){
            return;
        }
        List<ZaLogEntry> buffer = new ArrayList<>();
        while (!pending.isEmpty()) {
            ZaLogEntry entry = pending.poll();
            if (entry != null) {
                ZaLogEnricher.enrichEntry(entry, Analytics.context);

                buffer.add(entry);
            }
        }

        if (buffer.size() == 0) {
            return;
        }

        boolean sendResult = ZaLogUploader.uploadBatch(new ZaLogBatchEntry.Builder().entry(buffer).build());
        DebugLog.log("send "+buffer.size()+" batch log entry, net status is "+sendResult);
    }
}

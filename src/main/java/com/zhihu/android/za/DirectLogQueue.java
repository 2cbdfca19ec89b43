/*
 * Drains pending entries on each timer tick into local storage instead of sending them. After each
 * save it checks the stored record count and, above 400, calls the config's overflow hook.
 */
package com.zhihu.android.za;

import com.zhihu.za.proto.ZaLogEntry;

import java.util.ArrayList;
import java.util.List;

class DirectLogQueue extends LogQueue {
    @Override
    void flush() {
        List<ZaLogEntry> entries = new ArrayList<>();
        while (!queue.isEmpty()) {
            ZaLogEntry entry = queue.poll();
            if (entry != null) {
                entries.add(entry);
            }
        }
        // Nothing is saved and no overflow check runs when the drain was empty.
        if (entries.size() == 0) {
            return;
        }
        LogStorage.getInstance().save(entries);
        trimIfOverflow();
    }

    private void trimIfOverflow() {
        if (LogStorage.getInstance().count() > 400) {
            ZaConfig.onStorageOverflow();
        }
    }
}

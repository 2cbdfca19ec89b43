/*
 * Drains the shared pending queue on each timer tick and stores the batch through
 * LogDatabaseManager, uploading it over the network instead when the insert throws. After every
 * non-empty batch it checks the stored row count and calls Analytics.flush once more than 400 rows
 * are held.
 */
package com.zhihu.android.data.analytics.buffer;

import android.util.Log;

import com.zhihu.android.data.analytics.Analytics;
import com.zhihu.android.data.analytics.LogDatabaseManager;
import com.zhihu.android.data.analytics.ZaLogUploader;
import com.zhihu.za.proto.ZaLogBatchEntry;
import com.zhihu.za.proto.ZaLogEntry;

import java.util.ArrayList;
import java.util.List;

public class DbLogBuffer extends LogBuffer {

  public DbLogBuffer(EntryListener listener) {
    super(listener);
  }

  @Override
  void flush() {
    List<ZaLogEntry> buffer = new ArrayList<>();
    // Polls until empty, so entries added by other threads during the loop join this same batch.
    while (!pending.isEmpty()) {
      ZaLogEntry entry = pending.poll();
      if (entry != null) {
        buffer.add(entry);
      }
    }

    if (buffer.size() == 0) {
      return;
    }

    try {
      LogDatabaseManager.getInstance().insert(buffer);
    } catch (Exception e) {
      // saving failed: upload the batch directly instead
      boolean successfully = ZaLogUploader.uploadBatch(new ZaLogBatchEntry.Builder().entry(buffer).build());
      if (!successfully) {
        Log.e("ZA1", "db save failed , turn to upload via net directly , still failed!!!", e);
      }
    }

    // Reached only for a non-empty batch, whether the insert or the fallback upload worked or not.
    trimDatabase();
  }

  /**
   * Flushes the stored logs once more than 400 entries have accumulated in the database.
   */
  private void trimDatabase() {
    try {
      //accumulated num is acceptable
      if (LogDatabaseManager.getInstance().count() <= 400) {
        return;
      }
      Analytics.flush();
    } catch (Throwable e) {
      //ignore exceptions
    }
  }
}

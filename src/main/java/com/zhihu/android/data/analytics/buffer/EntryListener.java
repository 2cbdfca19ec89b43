/*
 * Called by LogBuffer.enqueue after each non-null entry joins the pending queue.
 */
package com.zhihu.android.data.analytics.buffer;

public interface EntryListener {
  void onEntryAdded();
}

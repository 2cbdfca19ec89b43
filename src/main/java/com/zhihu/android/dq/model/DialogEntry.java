package com.zhihu.android.dq.model;

import androidx.annotation.NonNull;

import com.zhihu.android.dialogqueue.DialogDelegate;

/**
 * A dialog waiting in the DialogQueue. The queue head is the entry with the lowest level; entries
 * of the same level keep the order in which they were made.
 */
public class DialogEntry implements Comparable<DialogEntry> {

    private final DialogDelegate delegate;
    private final int level;
    private final long timestamp;
    private boolean showing;

    public DialogEntry(@NonNull DialogDelegate delegate, int level) {
        this.delegate = delegate;
        this.level = level;
        this.timestamp = System.nanoTime();
    }

    public DialogDelegate getDelegate() {
        return delegate;
    }

    public int getLevel() {
        return level;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    @Override
    public int compareTo(@NonNull DialogEntry other) {
        if (level != other.level) {
            return Integer.compare(level, other.level);
        }
        return Long.compare(timestamp, other.timestamp);
    }
}

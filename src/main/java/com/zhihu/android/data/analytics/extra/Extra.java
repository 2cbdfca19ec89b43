package com.zhihu.android.data.analytics.extra;

/**
 * Anything handed to LogBuilder.extras(...): an ExtraItem goes into the entry's extra info, a
 * BaseExtra into its base info. getType() tells ZaLogEntryFactory which part an item fills.
 */
public abstract class Extra {
    public abstract int getType();
}

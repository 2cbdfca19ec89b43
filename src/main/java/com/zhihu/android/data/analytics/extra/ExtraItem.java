package com.zhihu.android.data.analytics.extra;

/**
 * An item of an entry's extra info; ZaLogEntryFactory casts it by its type code.
 */
public abstract class ExtraItem extends Extra {
}

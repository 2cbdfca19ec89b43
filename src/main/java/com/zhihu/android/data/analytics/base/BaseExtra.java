package com.zhihu.android.data.analytics.base;

import com.zhihu.android.data.analytics.extra.Extra;

/**
 * An item of an entry's base info; ZaLogEntryFactory casts it by its type code.
 */
public abstract class BaseExtra extends Extra {
}

/*
 * ModelDispatcher calls onBefore with an entry, runs a processor, then calls onAfter.
 */
package com.zhihu.android.za.model;

import com.zhihu.za.proto.ZaLogEntry;

public abstract class ModelCallback {
    public abstract void onBefore(ZaLogEntry data);

    public abstract void onAfter(ZaLogEntry data);
}

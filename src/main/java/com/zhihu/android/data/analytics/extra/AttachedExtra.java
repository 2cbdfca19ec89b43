package com.zhihu.android.data.analytics.extra;

import com.zhihu.za.proto.AttachedInfo;

/**
 * A ready AttachedInfo. Read by ZaLogEntryFactory under type code 34.
 */
public class AttachedExtra extends ExtraItem {
    AttachedInfo attachedInfo;

    @Override
    public int getType() {
        return 34;
    }

    public AttachedInfo getAttachedInfo() {
        return attachedInfo;
    }
}

package com.zhihu.android.data.analytics.extra;

import com.zhihu.za.proto.ShareInfo;

/**
 * Share target and channel name, read into the entry's ShareInfo. Read by ZaLogEntryFactory under type code 2.
 */
public class ShareExtra extends ExtraItem {
    ShareInfo.Type shareChannel;
    String shareUrl;

    @Override
    public int getType() {
        return 2;
    }

    public ShareInfo.Type getShareChannel() {
        return shareChannel;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}

package com.zhihu.android.data.analytics.extra;

import com.zhihu.za.proto.UploadSource;

/**
 * The upload source AnalyticsTracker.buildImageInfo takes. Read by ZaLogEntryFactory under type code 33.
 */
public class ImageExtra extends ExtraItem {
    UploadSource.Type imageUrl;

    @Override
    public int getType() {
        return 33;
    }

    public UploadSource.Type getImageUrl() {
        return imageUrl;
    }
}

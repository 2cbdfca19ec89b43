package com.zhihu.android.data.analytics.extra;

import com.zhihu.za.proto.PageInfo;

/**
 * A ready PageInfo. Read by ZaLogEntryFactory under type code 38.
 */
public class PageExtra extends ExtraItem {
    PageInfo pageInfo;

    @Override
    public int getType() {
        return 38;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }
}

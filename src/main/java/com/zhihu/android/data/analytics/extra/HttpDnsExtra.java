package com.zhihu.android.data.analytics.extra;

import com.zhihu.za.proto.HttpDnsInfo;

/**
 * A ready HttpDnsInfo. Read by ZaLogEntryFactory under type code 39.
 */
public class HttpDnsExtra extends ExtraItem {
    HttpDnsInfo httpDnsInfo;

    @Override
    public int getType() {
        return 39;
    }

    public HttpDnsInfo getHttpDnsInfo() {
        return httpDnsInfo;
    }
}

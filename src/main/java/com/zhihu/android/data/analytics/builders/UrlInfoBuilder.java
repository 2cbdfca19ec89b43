package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.UrlInfo;

/**
 * Builder for UrlInfo
 */
public class UrlInfoBuilder extends ProtoBuilder<UrlInfo.Builder> {

    @Override
    public Class<UrlInfo.Builder> getBuilderClass() {
        return UrlInfo.Builder.class;
    }

    public UrlInfo buildUrlInfo(String shortUrl, String longUrl) {
        try {
            final UrlInfo.Builder builder = createBuilder();
            // UrlInfo carries no fields in this schema version; the urls are not encoded.
            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}

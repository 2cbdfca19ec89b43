/*
 * Builds a ShareInfo proto from a share type, using a builder of the type getBuilderClass names.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.ShareInfo;

/**
 * Builder for ShareInfo
 */
public class ShareInfoBuilder extends ProtoBuilder<ShareInfo.Builder> {

    @Override
    public Class<ShareInfo.Builder> getBuilderClass() {
        return ShareInfo.Builder.class;
    }

    public ShareInfo buildShareInfo(ShareInfo.Type type, String channelName) {
        try {
            final ShareInfo.Builder builder = createBuilder();
            // ShareInfo carries only the type in this schema version.
            builder.type(type);
            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Callers get null, not an exception, when the builder cannot be created; the stack trace
        // is printed.
        return null;
    }
}

/*
 * Builds a NotificationInfo from push fields, recording both the server's timestamp and the local
 * time at which the message is built.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.ContentType;
import com.zhihu.za.proto.NotificationInfo;

public class NotificationInfoFactory extends ProtoBuilder<NotificationInfo.Builder> {
    @Override
    public Class<NotificationInfo.Builder> getBuilderClass() {
        return NotificationInfo.Builder.class;
    }

    public NotificationInfo buildNotificationInfo(String id, String action, String title, String url, long serverTimestamp,
                                                  String content, int type, String token) {
        try {
            final NotificationInfo.Builder builder = createBuilder();
            // sent_timestamp comes from the device clock at build time rather than from any
            // argument, and the int type is mapped to a ContentType.Type through fromValue.
            builder.id(id)
                    .action(action)
                    .title(title)
                    .url(url)
                    .sent_timestamp(System.currentTimeMillis())
                    .content(content)
                    .type(ContentType.Type.fromValue(type))
                    .content_token(token);

            // A negative serverTimestamp leaves server_timestamp unset; 0 is still written.
            if (serverTimestamp >= 0) {
                builder.server_timestamp(serverTimestamp);
            }

            return builder.build();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;

    }
}

/*
 * Builds a CardInfo message that describes one feed card. It returns null when the card carries no
 * identifying data or when the builder cannot be created.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.CardInfo;
import com.zhihu.za.proto.ContentInfo;

import java.util.List;

public class CardInfoBuilder extends ProtoBuilder<CardInfo.Builder> {
    @Override
    public Class<CardInfo.Builder> getBuilderClass() {
        return CardInfo.Builder.class;
    }

    public CardInfo buildCardInfo(CardInfo.Type type, List<ContentInfo> content,
                                  CardInfo.FeedSource feedSource, String feedId, boolean hasImage,
                                  boolean hasVideo, boolean hasText, boolean isPublishHome) {
        try {
            // Null comes back only when type, feedSource, content and feedId are all missing. The
            // image, video, text and publish-home flags alone never produce a card.
            if (type == null && feedSource == null
                    && (content == null || content.size() == 0)
                    && (feedId == null || feedId.length() == 0)) {
                return null;
            }

            CardInfo.Builder builder = createBuilder();
            builder.card_type(type).feed_source(feedSource).has_image(hasImage).has_video(hasVideo)
                    .has_text(hasText).is_publish_home(isPublishHome);
            // An empty content list is skipped, so the repeated field keeps its default.
            if (content != null && content.size() > 0) {
                builder.content(content);
            }

            // feedId is written only for Feed cards; for any other type it is dropped, even when
            // supplied.
            if (type == CardInfo.Type.Feed) {
                builder.feed_id(feedId);
            }

            return builder.build();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}

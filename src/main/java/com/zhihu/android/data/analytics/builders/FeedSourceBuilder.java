/*
 * Builds the FeedSource part of a CardInfo, recording the action behind a card and the actors
 * involved. The configure hook stamps action_timestamp with the current time on every new builder.
 * As a result, each message carries the moment it was built, never a time supplied by the caller.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.CardInfo;
import com.zhihu.za.proto.ContentType;

import java.util.List;

public class FeedSourceBuilder extends ProtoBuilder<CardInfo.FeedSource.Builder> {
    @Override
    public Class<CardInfo.FeedSource.Builder> getBuilderClass() {
        return CardInfo.FeedSource.Builder.class;
    }

    @Override
    protected void configure(CardInfo.FeedSource.Builder builder) {
        builder.action_timestamp(System.currentTimeMillis());
    }

    public CardInfo.FeedSource buildFeedSource(CardInfo.FeedSource.ActionType actionType, List<String> actorId, ContentType.Type actorType,
                                               List<String> actorMemberHashId,
                                               List<String> actorToken) {
        try {
            CardInfo.FeedSource.Builder builder = createBuilder();
            // Each actor list is attached only when it is non-empty, so a null or empty list
            // leaves that repeated field at its default. The three lists are checked independently
            // of one another.
            if (actorId != null && actorId.size() > 0) {
                builder.actor_id(actorId);
            }

            if (actorMemberHashId != null && actorMemberHashId.size() > 0) {
                builder.actor_member_hash_id(actorMemberHashId);
            }

            if (actorToken != null && actorToken.size() > 0) {
                builder.actor_token(actorToken);
            }

            builder.action_type(actionType).actor_type(actorType);
            return builder.build();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

}

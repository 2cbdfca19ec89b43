/*
 * Turns a content item's identifiers, counts, flags and timestamps into a ContentInfo message.
 * String and enum arguments are copied as given. Numeric and boolean arguments act as optional
 * through sentinel checks: counts are skipped when negative, while timestamps, dimensions, and
 * video and picture counts are skipped when zero or negative. A skipped field keeps its protobuf
 * default.
 */
package com.zhihu.android.data.analytics.builders;

import com.zhihu.za.proto.AdInfo;
import com.zhihu.za.proto.ContentInfo;
import com.zhihu.za.proto.ContentStatus;
import com.zhihu.za.proto.ContentSubType;
import com.zhihu.za.proto.ContentType;
import com.zhihu.za.proto.User;

public class ContentInfoBuilder extends ProtoBuilder<ContentInfo.Builder> {
    @Override
    public Class<ContentInfo.Builder> getBuilderClass() {
        return ContentInfo.Builder.class;
    }

    public ContentInfo buildContentInfo(ContentType.Type type, String id, String parentId, String memberHashId,
                                        String token, String parentToken, long publishTimestamp, long actionTimestamp,
                                        int upvoteNum, int commentNum, boolean isAd,
                                        String authorMemberHashId, AdInfo adInfo, int itemNum, String snippet,
                                        ContentStatus.Type statusType, ContentSubType.Type subType, String videoId,
                                        int videoCount, int picCount, boolean isCache,
                                        int cardWidth, int cardHeight, User.Type userType) {
        try {
            ContentInfo.Builder builder = createBuilder();
            // These setters run unconditionally, so every string and enum argument reaches the
            // builder even when null.
            builder.type(type).id(id).parent_id(parentId).member_hash_id(memberHashId).token(token).
                    parent_token(parentToken).author_member_hash_id(authorMemberHashId).snippet(snippet)
                    .status_type(statusType).sub_type(subType).video_id(videoId).user_type(userType);

            // is_ad is set only when true, so false leaves the field unset instead of writing an
            // explicit false.
            if (isAd) {
                builder.is_ad(isAd);
            }

            // 如果缓存过，设成 true
            if (isCache) {
                builder.is_cache(true);
            }

            // Width and height must be strictly positive, because 0 counts as unknown. For
            // example, cardWidth 0 with cardHeight 300 records only the height.
            if (cardWidth > 0) {
                builder.card_width(cardWidth);
            }

            if (cardHeight > 0) {
                builder.card_height(cardHeight);
            }

            if (adInfo != null) {
                builder.ad_info(adInfo);
            }

            // A timestamp of 0 or less is treated as missing, so an epoch-zero time is never
            // recorded.
            if (publishTimestamp > 0) {
                builder.publish_timestamp(publishTimestamp);
            }

            if (actionTimestamp > 0) {
                builder.action_timestmap(actionTimestamp);
            }

            // Counts use >= 0, so a real count of 0 upvotes, comments or items is recorded and
            // only negative values are skipped.
            if (upvoteNum >= 0) {
                builder.upvote_num(upvoteNum);
            }

            if (commentNum >= 0) {
                builder.comment_num(commentNum);
            }

            if (itemNum >= 0) {
                builder.item_num(itemNum);
            }

            // Unlike the counts above, video and picture counts need to be above 0, so a count of
            // 0 is not written.
            if (videoCount > 0) {
                builder.video_count(videoCount);
            }
            if (picCount > 0) {
                builder.pic_count(picCount);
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

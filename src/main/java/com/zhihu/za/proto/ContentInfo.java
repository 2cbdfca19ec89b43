/*
 * Holds one content record as about thirty public tagged fields: strings, int32 and int64 counts,
 * booleans, four enum types, a nested AdInfo message and one repeated string list. Each field also
 * has a Wire protobuf codec. A message is built through Builder, or decoded by
 * ProtoAdapter_ContentInfo, which reads tags into a fresh Builder and calls build. Encoding writes
 * tags 1 to 30 in order and then the raw unknown-field bytes, and encodedSize must match that byte
 * for byte. The fields stay public and mutable, and ad_info() and topic_token(int, String) change
 * an instance in place. equals, hashCode and toString cover every field plus the unknown fields.
 */
package com.zhihu.za.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Message keeps the unknown-field bytes and the cached hashCode slot that hashCode below reads and
 * writes; the Builder type parameter ties newBuilder and build together.
 */
public final class ContentInfo extends Message<ContentInfo, ContentInfo.Builder> {
    /**
     * The one adapter that every constructor hands to Message, so encoding, sizing and redaction
     * of any instance go through ProtoAdapter_ContentInfo.
     */
    public static final ProtoAdapter<ContentInfo> ADAPTER = new ProtoAdapter_ContentInfo();
    /**
     * The scalar and enum defaults are zero, false, the empty string or each enum's Unknown
     * constant; an unset instance field reads as null, not as these values.
     */
    public static final Long DEFAULT_ACTION_TIMESTMAP = 0L;
    public static final String DEFAULT_AUTHOR_ID = "";
    public static final String DEFAULT_AUTHOR_MEMBER_HASH_ID = "";
    public static final String DEFAULT_AUTHOR_TOKEN = "";
    public static final Boolean DEFAULT_IS_AD = false;
    public static final Boolean DEFAULT_IS_CACHE = false;
    public static final Boolean DEFAULT_IS_PLAYABLE = false;
    public static final String DEFAULT_MEMBER_HASH_ID = "";
    public static final Integer DEFAULT_PIC_COUNT = 0;
    public static final String DEFAULT_SNIPPET = "";
    public static final String DEFAULT_TOKEN = "";
    public static final ContentType.Type DEFAULT_TYPE = ContentType.Type.Unknown;
    public static final String DEFAULT_VIDEO_ID = "";
    public static final Integer DEFAULT_VIDEO_COUNT = 0;
    public static final Integer DEFAULT_CARD_HEIGHT = 0;
    public static final Integer DEFAULT_CARD_WIDTH = 0;
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_PARENT_ID = "";
    public static final String DEFAULT_PARENT_TOKEN = "";
    public static final Integer DEFAULT_UPVOTE_NUM = 0;
    public static final Integer DEFAULT_COMMENT_NUM = 0;
    public static final Integer DEFAULT_ITEM_NUM = 0;
    public static final Integer DEFAULT_FOLLOWER_NUM = 0;

    public static final ContentStatus.Type DEFAULT_STATUS_TYPE = ContentStatus.Type.Unknown;
    public static final ContentSubType.Type DEFAULT_SUB_TYPE = ContentSubType.Type.Unknown;
    public static final String DEFAULT_FEATURES = "";
    public static final Long DEFAULT_PUBLISH_TIMESTAMP = 0L;
    public static final User.Type DEFAULT_USER_TYPE = User.Type.Unknown;

    /**
     * 内容 ID.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String id;

    /**
     * 内容类型.
     */
    @WireField(tag = 2, adapter = "com.zhihu.za.proto.ContentType$Type#ADAPTER")
    public ContentType.Type type;

    /**
     * 内容截取的部分文字.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String snippet;

    /**
     * 内容作者的用户 ID.
     */
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String author_id;

    /**
     * 内容 parent ID.
     */
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String parent_id;

    /**
     * 赞同数.
     */
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public Integer upvote_num;

    /**
     * 评论数.
     */
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public Integer comment_num;

    /**
     * 条目数.
     */
    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public Integer item_num;

    /**
     * 有几个人关注.
     */
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public Integer follower_num;

    /**
     * 内容发布时间.
     */
    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public Long publish_timestamp;

    /**
     * 用户行为时间戳.
     */
    @WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    @Deprecated
    public Long action_timestmap;

    /**
     * 内容 token.
     */
    @WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String token;

    /**
     * 是否广告.
     */
    @WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public Boolean is_ad;

    /**
     * 内容 parent token.
     */
    @WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String parent_token;

    /**
     * 用户 hashID.
     */
    @WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String member_hash_id;

    /**
     * 广告信息.
     */
    @WireField(tag = 16, adapter = "com.zhihu.za.proto.AdInfo#ADAPTER")
    public AdInfo ad_info;

    /**
     * 内容作者的用户 token.
     */
    @WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String author_token;

    /**
     * 内容作者的用户 hashID.
     */
    @WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String author_member_hash_id;

    /**
     * 内容状态.
     */
    @WireField(tag = 19, adapter = "com.zhihu.za.proto.ContentStatus$Type#ADAPTER")
    public ContentStatus.Type status_type;

    /**
     * 内容子类型.
     */
    @WireField(tag = 20, adapter = "com.zhihu.za.proto.ContentSubType$Type#ADAPTER")
    public ContentSubType.Type sub_type;

    /**
     * 内容是否是可播放的视频.
     */
    @WireField(tag = 21, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public Boolean is_playable;

    /**
     * 内容的视频 ID.
     */
    @WireField(tag = 22, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String video_id;

    /**
     * 内容里视频的数量.
     */
    @WireField(tag = 23, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public Integer video_count;

    /**
     * 内容关联的话题 token.
     */
    @Deprecated
    @WireField(tag = 24, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
    public List<String> topic_token;

    /**
     * 内容特征.
     */
    @Deprecated
    @WireField(tag = 25, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String features;

    /**
     * 内容中图片的数量.
     */
    @WireField(tag = 26, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public Integer pic_count;

    /**
     * 是否命中缓存.
     */
    @WireField(tag = 27, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public Boolean is_cache;

    /**
     * 卡片的高.
     */
    @WireField(tag = 28, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public Integer card_height;

    /**
     * 卡片的宽.
     */
    @WireField(tag = 29, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public Integer card_width;

    /**
     * 用户类型.
     */
    @WireField(tag = 30, adapter = "com.zhihu.za.proto.User$Type#ADAPTER")
    public User.Type user_type;

    /**
     * Copies each builder field by reference, with no defaults or null checks, so a field the
     * builder left null stays null here; Builder.build is the usual caller and passes the bytes it
     * gathered through addUnknownField.
     */
    public ContentInfo(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = builder.id;
        this.type = builder.type;
        this.snippet = builder.snippet;
        this.author_id = builder.author_id;
        this.parent_id = builder.parent_id;
        this.upvote_num = builder.upvote_num;
        this.comment_num = builder.comment_num;
        this.item_num = builder.item_num;
        this.follower_num = builder.follower_num;
        this.publish_timestamp = builder.publish_timestamp;
        this.action_timestmap = builder.action_timestmap;
        this.token = builder.token;
        this.is_ad = builder.is_ad;
        this.parent_token = builder.parent_token;
        this.member_hash_id = builder.member_hash_id;
        this.ad_info = builder.ad_info;
        this.author_token = builder.author_token;
        this.author_member_hash_id = builder.author_member_hash_id;
        this.status_type = builder.status_type;
        this.sub_type = builder.sub_type;
        this.is_playable = builder.is_playable;
        this.video_id = builder.video_id;
        this.video_count = builder.video_count;
        // Unlike the scalar fields, the list goes through Internal.immutableCopyOf instead of
        // plain assignment, so the message does not hold the builder's own mutable list.
        this.topic_token = Internal.immutableCopyOf("topic_token", builder.topic_token);
        this.features = builder.features;
        this.pic_count = builder.pic_count;
        this.is_cache = builder.is_cache;
        this.card_height = builder.card_height;
        this.card_width = builder.card_width;
        this.user_type = builder.user_type;
    }

    /**
     * Builds an instance with every field null except the lists, which start empty so it encodes,
     * and no unknown fields.
     */
    public ContentInfo() {
        super(ADAPTER, ByteString.EMPTY);
        // A non-null list is needed because equals, hashCode and toString call topic_token methods
        // with no null check, while every other field may stay null.
        this.topic_token = new ArrayList<>();
    }

    /**
     * Lazy get-or-create: the first call stores a new AdInfo in the field and later calls return
     * that same object. After that, ad_info is never null, so encode writes tag 16, because the
     * encoder skips only null values.
     */
    public AdInfo ad_info() {
        if (ad_info == null) {
            ad_info = new AdInfo();
        }

        return ad_info;
    }

    /**
     * Inserts value at index and shifts later entries right, or pads with empty strings when index
     * is past the end. For ["a","b"], index 1 with "x" gives ["a","x","b"], and index 4 gives
     * ["a","b","","","x"]. A negative index always ends in an exception from ArrayList.
     */
    public void topic_token(int index, String value) {
        if (topic_token == null) {
            // The argument is only a capacity hint, so the size is still 0 and control falls
            // through to the padding branch below.
            topic_token = new ArrayList<>(index + 1);
        }

        // Runs only when index is inside the list (index < size); the add happens on a fresh
        // ArrayList, never on the current list, which after construction from a builder is the
        // immutableCopyOf result.
        if (topic_token.size() >= index + 1) {
            topic_token = new ArrayList<>(topic_token);
            topic_token.add(index, value);
        }

        // This branch cannot follow the one above: that branch runs only when size >= index + 1
        // and leaves the size one larger, so this test is false. When index equals size, the loop
        // copies every entry and the add appends.
        if (topic_token.size() < index + 1) {
            List<String> tmp = new ArrayList<>(index + 1);
            // Copies the existing entries at positions below index and fills the gaps with "". For
            // size 2 and index 4, positions 2 and 3 become "".
            for (int i = 0; i < index; i ++) {
                tmp.add(i, i < topic_token.size() ? topic_token.get(i) : "");
            }

            topic_token = tmp;
            topic_token.add(index, value);
        }
    }

    /**
     * Every field is copied by reference except topic_token, which goes through Internal.copyOf so
     * the builder can change its list without touching this message. ad_info is the same object in
     * both, so editing it through one shows in the other.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.type = type;
        builder.snippet = snippet;
        builder.author_id = author_id;
        builder.parent_id = parent_id;
        builder.upvote_num = upvote_num;
        builder.comment_num = comment_num;
        builder.item_num = item_num;
        builder.follower_num = follower_num;
        builder.publish_timestamp = publish_timestamp;
        builder.action_timestmap = action_timestmap;
        builder.token = token;
        builder.is_ad = is_ad;
        builder.parent_token = parent_token;
        builder.member_hash_id = member_hash_id;
        builder.ad_info = ad_info;
        builder.author_token = author_token;
        builder.author_member_hash_id = author_member_hash_id;
        builder.status_type = status_type;
        builder.sub_type = sub_type;
        builder.is_playable = is_playable;
        builder.video_id = video_id;
        builder.video_count = video_count;
        builder.topic_token = Internal.copyOf("topic_token", topic_token);
        builder.features = features;
        builder.pic_count = pic_count;
        builder.is_cache = is_cache;
        builder.card_height = card_height;
        builder.card_width = card_width;
        builder.user_type = user_type;
        // Carrying the unknown bytes over lets newBuilder().build() re-emit tags this class does
        // not recognize, so it compares equal to the original.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two instances are equal only if their unknown-field bytes and all thirty fields match;
     * Internal.equals treats two nulls as equal. The class is final, so the instanceof test admits
     * no subclasses.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ContentInfo)) {
            return false;
        }
        ContentInfo o = (ContentInfo) other;
        // Unknown fields are compared first. topic_token is compared with List.equals directly,
        // which depends on order and assumes the list is non-null.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id)
                && Internal.equals(type, o.type)
                && Internal.equals(snippet, o.snippet)
                && Internal.equals(author_id, o.author_id)
                && Internal.equals(parent_id, o.parent_id)
                && Internal.equals(upvote_num, o.upvote_num)
                && Internal.equals(comment_num, o.comment_num)
                && Internal.equals(item_num, o.item_num)
                && Internal.equals(follower_num, o.follower_num)
                && Internal.equals(publish_timestamp, o.publish_timestamp)
                && Internal.equals(action_timestmap, o.action_timestmap)
                && Internal.equals(token, o.token)
                && Internal.equals(is_ad, o.is_ad)
                && Internal.equals(parent_token, o.parent_token)
                && Internal.equals(member_hash_id, o.member_hash_id)
                && Internal.equals(ad_info, o.ad_info)
                && Internal.equals(author_token, o.author_token)
                && Internal.equals(author_member_hash_id, o.author_member_hash_id)
                && Internal.equals(status_type, o.status_type)
                && Internal.equals(sub_type, o.sub_type)
                && Internal.equals(is_playable, o.is_playable)
                && Internal.equals(video_id, o.video_id)
                && Internal.equals(video_count, o.video_count)
                && topic_token.equals(o.topic_token)
                && Internal.equals(features, o.features)
                && Internal.equals(pic_count, o.pic_count)
                && Internal.equals(is_cache, o.is_cache)
                && Internal.equals(card_height, o.card_height)
                && Internal.equals(card_width, o.card_width)
                && Internal.equals(user_type, o.user_type);
    }

    /**
     * The first call computes the hash and stores it in the inherited hashCode field. Later calls
     * return the stored value while it is non-zero, so a hash that happens to be 0 is worked out
     * again on each call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, using 0 for null. With
            // only id and type set, this gives ((u*37 + h(id))*37 + h(type)) followed by more *37
            // steps for the null fields. Any field added to equals must also be added here.
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (snippet != null ? snippet.hashCode() : 0);
            result = result * 37 + (author_id != null ? author_id.hashCode() : 0);
            result = result * 37 + (parent_id != null ? parent_id.hashCode() : 0);
            result = result * 37 + (upvote_num != null ? upvote_num.hashCode() : 0);
            result = result * 37 + (comment_num != null ? comment_num.hashCode() : 0);
            result = result * 37 + (item_num != null ? item_num.hashCode() : 0);
            result = result * 37 + (follower_num != null ? follower_num.hashCode() : 0);

            result = result * 37 + (publish_timestamp != null ? publish_timestamp.hashCode() : 0);
            result = result * 37 + (action_timestmap != null ? action_timestmap.hashCode() : 0);
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (is_ad != null ? is_ad.hashCode() : 0);
            result = result * 37 + (parent_token != null ? parent_token.hashCode() : 0);
            result = result * 37 + (member_hash_id != null ? member_hash_id.hashCode() : 0);
            result = result * 37 + (ad_info != null ? ad_info.hashCode() : 0);
            result = result * 37 + (author_token != null ? author_token.hashCode() : 0);
            result = result * 37 + (author_member_hash_id != null ? author_member_hash_id.hashCode() : 0);
            result = result * 37 + (status_type != null ? status_type.hashCode() : 0);
            result = result * 37 + (sub_type != null ? sub_type.hashCode() : 0);
            result = result * 37 + (is_playable != null ? is_playable.hashCode() : 0);
            result = result * 37 + (video_id != null ? video_id.hashCode() : 0);
            result = result * 37 + (video_count != null ? video_count.hashCode() : 0);
            // No null check, like equals; an empty list adds 1 under the List.hashCode contract.
            result = result * 37 + topic_token.hashCode();
            result = result * 37 + (features != null ? features.hashCode() : 0);
            result = result * 37 + (pic_count != null ? pic_count.hashCode() : 0);
            result = result * 37 + (is_cache != null ? is_cache.hashCode() : 0);
            result = result * 37 + (card_height != null ? card_height.hashCode() : 0);
            result = result * 37 + (card_width != null ? card_width.hashCode() : 0);
            result = result * 37 + (user_type != null ? user_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Lists only the non-null fields, each with a ", name=" prefix, in tag order. Field values are
     * printed as they are, snippet and tokens included.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (id != null) {
            builder.append(", id=").append(id);
        }
        if (type != null) {
            builder.append(", type=").append(type);
        }
        if (snippet != null) {
            builder.append(", snippet=").append(snippet);
        }
        if (author_id != null) {
            builder.append(", author_id=").append(author_id);
        }
        if (parent_id != null) {
            builder.append(", parent_id=").append(parent_id);
        }
        if (upvote_num != null) {
            builder.append(", upvote_num=").append(upvote_num);
        }
        if (comment_num != null) {
            builder.append(", comment_num=").append(comment_num);
        }
        if (item_num != null) {
            builder.append(", item_num=").append(item_num);
        }
        if (follower_num != null) {
            builder.append(", follower_num=").append(follower_num);
        }
        if (publish_timestamp != null) {
            builder.append(", publish_timestamp=").append(publish_timestamp);
        }
        if (action_timestmap != null) {
            builder.append(", action_timestmap=").append(action_timestmap);
        }
        if (token != null) {
            builder.append(", token=").append(token);
        }
        if (is_ad != null) {
            builder.append(", is_ad=").append(is_ad);
        }
        if (parent_token != null) {
            builder.append(", parent_token=").append(parent_token);
        }
        if (member_hash_id != null) {
            builder.append(", member_hash_id=").append(member_hash_id);
        }
        if (ad_info != null) {
            builder.append(", ad_info=").append(ad_info);
        }
        if (author_token != null) {
            builder.append(", author_token=").append(author_token);
        }
        if (author_member_hash_id != null) {
            builder.append(", author_member_hash_id=").append(author_member_hash_id);
        }
        if (status_type != null) {
            builder.append(", status_type=").append(status_type);
        }
        if (sub_type != null) {
            builder.append(", sub_type=").append(sub_type);
        }
        if (is_playable != null) {
            builder.append(", is_playable=").append(is_playable);
        }
        if (video_id != null) {
            builder.append(", video_id=").append(video_id);
        }
        if (video_count != null) {
            builder.append(", video_count=").append(video_count);
        }
        // The list is always present, so emptiness, not null, decides whether it is printed.
        if (!topic_token.isEmpty()) {
            builder.append(", topic_token=").append(topic_token);
        }
        if (features != null) {
            builder.append(", features=").append(features);
        }
        if (pic_count != null) {
            builder.append(", pic_count=").append(pic_count);
        }
        if (is_cache != null) {
            builder.append(", is_cache=").append(is_cache);
        }
        if (card_height != null) {
            builder.append(", card_height=").append(card_height);
        }
        if (card_width != null) {
            builder.append(", card_width=").append(card_width);
        }
        if (user_type != null) {
            builder.append(", user_type=").append(user_type);
        }
        // Swaps the leading ", " for "ContentInfo{". With id "7" and is_ad true the result is
        // "ContentInfo{id=7, is_ad=true}". With nothing set, the builder is empty, replace clamps
        // its end to 0, and the result is "ContentInfo{}".
        return builder.replace(0, 2, "ContentInfo{").append('}').toString();
    }

    /**
     * Codec for the whole message; LENGTH_DELIMITED means that when this message sits inside
     * another, its encodedSize is written as a length prefix before its bytes.
     */
    private static final class ProtoAdapter_ContentInfo extends ProtoAdapter<ContentInfo> {
        public ProtoAdapter_ContentInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ContentInfo.class);
        }

        @Override
        public int encodedSize(ContentInfo value) {
            // Adds up the tagged size of each field, where a null field adds nothing, plus the raw
            // unknown bytes. Wire writes this sum as the length prefix for nested use, so it must
            // cover exactly the fields and order that encode writes, or readers will misparse what
            // follows.
            return STRING.encodedSizeWithTag(1, value.id)
                    + ContentType.Type.ADAPTER.encodedSizeWithTag(2, value.type)
                    + STRING.encodedSizeWithTag(3, value.snippet)
                    + STRING.encodedSizeWithTag(4, value.author_id)
                    + STRING.encodedSizeWithTag(5, value.parent_id)
                    + INT32.encodedSizeWithTag(6, value.upvote_num)
                    + INT32.encodedSizeWithTag(7, value.comment_num)
                    + INT32.encodedSizeWithTag(8, value.item_num)
                    + INT32.encodedSizeWithTag(9, value.follower_num)
                    + INT64.encodedSizeWithTag(10, value.publish_timestamp)
                    + INT64.encodedSizeWithTag(11, value.action_timestmap)
                    + STRING.encodedSizeWithTag(12, value.token)
                    + BOOL.encodedSizeWithTag(13, value.is_ad)
                    + STRING.encodedSizeWithTag(14, value.parent_token)
                    + STRING.encodedSizeWithTag(15, value.member_hash_id)
                    + AdInfo.ADAPTER.encodedSizeWithTag(16, value.ad_info)
                    + STRING.encodedSizeWithTag(17, value.author_token)
                    + STRING.encodedSizeWithTag(18, value.author_member_hash_id)
                    + ContentStatus.Type.ADAPTER.encodedSizeWithTag(19, value.status_type)
                    + ContentSubType.Type.ADAPTER.encodedSizeWithTag(20, value.sub_type)
                    + BOOL.encodedSizeWithTag(21, value.is_playable)
                    + STRING.encodedSizeWithTag(22, value.video_id)
                    + INT32.encodedSizeWithTag(23, value.video_count)
                    + STRING.asRepeated().encodedSizeWithTag(24, value.topic_token)
                    + STRING.encodedSizeWithTag(25, value.features)
                    + INT32.encodedSizeWithTag(26, value.pic_count)
                    + BOOL.encodedSizeWithTag(27, value.is_cache)
                    + INT32.encodedSizeWithTag(28, value.card_height)
                    + INT32.encodedSizeWithTag(29, value.card_width)
                    + User.Type.ADAPTER.encodedSizeWithTag(30, value.user_type)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ContentInfo value) throws IOException {
            // Writes tags in ascending order and skips null values; the decoder below takes any
            // order, so this order only has to match encodedSize.
            STRING.encodeWithTag(writer, 1, value.id);
            ContentType.Type.ADAPTER.encodeWithTag(writer, 2, value.type);
            STRING.encodeWithTag(writer, 3, value.snippet);
            STRING.encodeWithTag(writer, 4, value.author_id);
            STRING.encodeWithTag(writer, 5, value.parent_id);
            INT32.encodeWithTag(writer, 6, value.upvote_num);
            INT32.encodeWithTag(writer, 7, value.comment_num);
            INT32.encodeWithTag(writer, 8, value.item_num);
            INT32.encodeWithTag(writer, 9, value.follower_num);
            INT64.encodeWithTag(writer, 10, value.publish_timestamp);
            INT64.encodeWithTag(writer, 11, value.action_timestmap);
            STRING.encodeWithTag(writer, 12, value.token);
            BOOL.encodeWithTag(writer, 13, value.is_ad);
            STRING.encodeWithTag(writer, 14, value.parent_token);
            STRING.encodeWithTag(writer, 15, value.member_hash_id);
            AdInfo.ADAPTER.encodeWithTag(writer, 16, value.ad_info);
            STRING.encodeWithTag(writer, 17, value.author_token);
            STRING.encodeWithTag(writer, 18, value.author_member_hash_id);
            ContentStatus.Type.ADAPTER.encodeWithTag(writer, 19, value.status_type);
            ContentSubType.Type.ADAPTER.encodeWithTag(writer, 20, value.sub_type);
            BOOL.encodeWithTag(writer, 21, value.is_playable);
            STRING.encodeWithTag(writer, 22, value.video_id);
            INT32.encodeWithTag(writer, 23, value.video_count);
            // Each list element is written as its own tag-24 entry, and decode appends them back
            // in the same order.
            STRING.asRepeated().encodeWithTag(writer, 24, value.topic_token);
            STRING.encodeWithTag(writer, 25, value.features);
            INT32.encodeWithTag(writer, 26, value.pic_count);
            BOOL.encodeWithTag(writer, 27, value.is_cache);
            INT32.encodeWithTag(writer, 28, value.card_height);
            INT32.encodeWithTag(writer, 29, value.card_width);
            User.Type.ADAPTER.encodeWithTag(writer, 30, value.user_type);
            // The stored unknown bytes already contain their own tags and encodings, so they are
            // written raw after the known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ContentInfo decode(ProtoReader reader) throws IOException {
            // A fresh Builder starts with every field null and an empty mutable topic_token list,
            // so tags missing from the input stay null.
            Builder builder = new Builder();
            // The token from beginMessage must be passed back to endMessage so the reader can
            // check it consumed exactly this message's bytes.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message, which ends the loop; a scalar tag
            // seen twice calls its setter twice, and the last value wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        builder.id(STRING.decode(reader));
                        break;
                    }
                    case 2: {
                        try {
                            builder.type(ContentType.Type.ADAPTER.decode(reader));
                        } catch (EnumConstantNotFoundException enumConstantNotFoundException) {
                            // An enum number this build does not know is kept as a VARINT unknown
                            // field, so re-encoding keeps it, while type stays null or keeps an
                            // earlier known value.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) enumConstantNotFoundException.value);
                        }
                        break;
                    }
                    case 3: {
                        builder.snippet(STRING.decode(reader));
                        break;
                    }
                    case 4: {
                        builder.author_id(STRING.decode(reader));
                        break;
                    }
                    case 5: {
                        builder.parent_id(STRING.decode(reader));
                        break;
                    }
                    case 6: {
                        builder.upvote_num(INT32.decode(reader));
                        break;
                    }
                    case 7: {
                        builder.comment_num(INT32.decode(reader));
                        break;
                    }
                    case 8: {
                        builder.item_num(INT32.decode(reader));
                        break;
                    }
                    case 9: {
                        builder.follower_num(INT32.decode(reader));
                        break;
                    }
                    case 10: {
                        builder.publish_timestamp(INT64.decode(reader));
                        break;
                    }
                    case 11: {
                        builder.action_timestmap(INT64.decode(reader));
                        break;
                    }
                    case 12: {
                        builder.token(STRING.decode(reader));
                        break;
                    }
                    case 13: {
                        builder.is_ad(BOOL.decode(reader));
                        break;
                    }
                    case 14: {
                        builder.parent_token(STRING.decode(reader));
                        break;
                    }
                    case 15: {
                        builder.member_hash_id(STRING.decode(reader));
                        break;
                    }
                    case 16: {
                        builder.ad_info(AdInfo.ADAPTER.decode(reader));
                        break;
                    }
                    case 17: {
                        builder.author_token(STRING.decode(reader));
                        break;
                    }
                    case 18: {
                        builder.author_member_hash_id(STRING.decode(reader));
                        break;
                    }
                    case 19: {
                        try {
                            builder.status_type(ContentStatus.Type.ADAPTER.decode(reader));
                        } catch (EnumConstantNotFoundException enumConstantNotFoundException) {
                            // Same handling for status_type: the unrecognized number survives as
                            // an unknown tag-19 varint.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) enumConstantNotFoundException.value);
                        }
                        break;
                    }
                    case 20: {
                        try {
                            builder.sub_type(ContentSubType.Type.ADAPTER.decode(reader));
                        } catch (EnumConstantNotFoundException enumConstantNotFoundException) {
                            // Same handling for sub_type under tag 20.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) enumConstantNotFoundException.value);
                        }
                        break;
                    }
                    case 21: {
                        builder.is_playable(BOOL.decode(reader));
                        break;
                    }
                    case 22: {
                        builder.video_id(STRING.decode(reader));
                        break;
                    }
                    case 23: {
                        builder.video_count(INT32.decode(reader));
                        break;
                    }
                    case 24: {
                        // Appends to the builder's list instead of calling a setter, so repeated
                        // tag-24 entries build up in wire order.
                        builder.topic_token.add(STRING.decode(reader));
                        break;
                    }
                    case 25: {
                        builder.features(STRING.decode(reader));
                        break;
                    }
                    case 26: {
                        builder.pic_count(INT32.decode(reader));
                        break;
                    }
                    case 27: {
                        builder.is_cache(BOOL.decode(reader));
                        break;
                    }
                    case 28: {
                        builder.card_height(INT32.decode(reader));
                        break;
                    }
                    case 29: {
                        builder.card_width(INT32.decode(reader));
                        break;
                    }
                    case 30: {
                        try {
                            builder.user_type(User.Type.ADAPTER.decode(reader));
                        } catch (EnumConstantNotFoundException enumConstantNotFoundException) {
                            // Same handling for user_type under tag 30.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) enumConstantNotFoundException.value);
                        }
                        break;
                    }
                    default: {
                        // An unrecognized tag is read with the encoding its wire type declares and
                        // kept, so later encoding or newBuilder passes it along unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                    }
                }
            }
            reader.endMessage(token);
            // build wraps the collected unknown bytes and copies the builder into a new message.
            return builder.build();
        }

        @Override
        public ContentInfo redact(ContentInfo value) {
            Builder builder = value.newBuilder();
            // A null ad_info is left null, so tag 16 stays absent from the redacted copy.
            if (builder.ad_info != null) {
                builder.ad_info = AdInfo.ADAPTER.redact(builder.ad_info);
            }
            // Unknown fields are not typed, so they are dropped and none of their raw bytes reach
            // the redacted copy.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging object with one public field per message field; each setter stores its
     * argument and returns this for chaining. Only the topic_token setter checks its input.
     */
    public static final class Builder extends Message.Builder<ContentInfo, Builder> {
        public String id;
        public ContentType.Type type;
        public String snippet;
        public String author_id;
        public String parent_id;
        public Integer upvote_num;
        public Integer comment_num;
        public Integer item_num;
        public  Integer follower_num;
        public Long publish_timestamp;
        public Long action_timestmap;
        public String token;
        public Boolean is_ad;
        public String parent_token;
        public String member_hash_id;
        public AdInfo ad_info;
        public String author_token;
        public String author_member_hash_id;
        public ContentStatus.Type status_type;
        public ContentSubType.Type sub_type;
        public Boolean is_playable;
        public String video_id;
        public Integer video_count;
        public List<String> topic_token;
        public String features;
        public Integer pic_count;
        public Boolean is_cache;
        public Integer card_height;
        public Integer card_width;
        public User.Type user_type;

        public Builder() {
            // Starts with a mutable list so decode can call add on it directly and build always
            // has a list to copy.
            this.topic_token = Internal.newMutableList();
        }

        /**
         * Passing null is allowed and means the field is absent, so encode skips it.
         */
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder type(ContentType.Type type) {
            this.type = type;
            return this;
        }

        public Builder snippet(String snippet) {
            this.snippet = snippet;
            return this;
        }

        public Builder author_id(String author_id) {
            this.author_id = author_id;
            return this;
        }

        public Builder parent_id(String parent_id) {
            this.parent_id = parent_id;
            return this;
        }

        public Builder upvote_num(Integer upvote_num) {
            this.upvote_num = upvote_num;
            return this;
        }

        public Builder comment_num(Integer comment_num) {
            this.comment_num = comment_num;
            return this;
        }

        public Builder item_num(Integer item_num) {
            this.item_num = item_num;
            return this;
        }

        public Builder follower_num(Integer follower_num) {
            this.follower_num = follower_num;
            return this;
        }

        public Builder publish_timestamp(Long publish_timestamp) {
            this.publish_timestamp = publish_timestamp;
            return this;
        }

        @Deprecated
        public Builder action_timestmap(Long action_timestmap) {
            this.action_timestmap = action_timestmap;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder is_ad(Boolean is_ad) {
            this.is_ad = is_ad;
            return this;
        }

        public Builder parent_token(String parent_token) {
            this.parent_token = parent_token;
            return this;
        }

        public Builder member_hash_id(String member_hash_id) {
            this.member_hash_id = member_hash_id;
            return this;
        }

        public Builder ad_info(AdInfo ad_info) {
            this.ad_info = ad_info;
            return this;
        }

        public Builder author_token(String author_token) {
            this.author_token = author_token;
            return this;
        }

        public Builder author_member_hash_id(String author_member_hash_id) {
            this.author_member_hash_id = author_member_hash_id;
            return this;
        }

        public Builder status_type(ContentStatus.Type status_type) {
            this.status_type = status_type;
            return this;
        }

        public Builder sub_type(ContentSubType.Type sub_type) {
            this.sub_type = sub_type;
            return this;
        }

        public Builder is_playable(Boolean is_playable) {
            this.is_playable = is_playable;
            return this;
        }

        public Builder video_id(String video_id) {
            this.video_id = video_id;
            return this;
        }

        public Builder video_count(Integer video_count) {
            this.video_count = video_count;
            return this;
        }

        @Deprecated
        public Builder topic_token(List<String> topic_token) {
            // Runs Internal.checkElementsNotNull on the list, then stores the caller's list object
            // itself, replacing any entries gathered so far instead of appending to them.
            Internal.checkElementsNotNull(topic_token);
            this.topic_token = topic_token;
            return this;
        }

        @Deprecated
        public Builder features(String features) {
            this.features = features;
            return this;
        }

        public Builder pic_count(Integer pic_count) {
            this.pic_count = pic_count;
            return this;
        }

        public Builder is_cache(Boolean is_cache) {
            this.is_cache = is_cache;
            return this;
        }

        public Builder card_height(Integer card_height) {
            this.card_height = card_height;
            return this;
        }

        public Builder card_width(Integer card_width) {
            this.card_width = card_width;
            return this;
        }

        public Builder user_type(User.Type user_type) {
            this.user_type = user_type;
            return this;
        }

        @Override
        public ContentInfo build() {
            // buildUnknownFields collects every chunk added through addUnknownField or
            // addUnknownFields, and the constructor copies the rest of the builder's fields.
            return new ContentInfo(this, super.buildUnknownFields());
        }
    }
}

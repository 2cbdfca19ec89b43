/*
 * Defines a protobuf message with 20 numbered fields, together with its builder, its wire codec, a
 * nested enum FeedType and a field-less nested message FeedLocation that holds the enum Type. Data
 * arrives in one of two ways: a Builder passes through build() into the two-argument constructor,
 * which freezes the three repeated fields, or bytes pass through the adapter's decode(), which
 * fills a Builder tag by tag and then calls build(). encode() and encodedSize() walk the same tags
 * in the same order and append any unknown fields kept from decoding. The no-argument constructor
 * and the index-based list accessors let callers instead fill an instance in place through its
 * public fields. Enum numbers that the adapters do not recognise are kept as unknown varint
 * fields, so they survive a decode and encode round trip.
 */
package com.zhihu.za.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends Wire's Message, so unknownFields() and the cached hashCode field used below come from
 * the superclass; the generic parameters bind it to its own nested Builder.
 */
public final class PinFeedAttachedInfo extends Message<PinFeedAttachedInfo, PinFeedAttachedInfo.Builder> {
    /**
     * Static initialisation runs this before any constructor passes ADAPTER to super; encode,
     * decode, encodedSize and redact for this message all go through this single instance.
     */
    public static final ProtoAdapter<PinFeedAttachedInfo> ADAPTER = new ProtoAdapter_PinFeedAttachedInfo();

    private static final long serialVersionUID = 0L;

    /**
     * None of these DEFAULT_ constants is read anywhere in this class: an unset field stays null
     * rather than taking its default, and a null field is skipped when encoding.
     */
    public static final ContentType.Type DEFAULT_CONTENT_TYPE = ContentType.Type.Unknown;

    public static final String DEFAULT_CONTENT_ID = "";

    public static final FeedType DEFAULT_FEED_TYPE = FeedType.Unknown;

    public static final Long DEFAULT_PUBLISH_TIMESTAMP = 0L;

    public static final Integer DEFAULT_REACTION_NUM = 0;

    public static final Integer DEFAULT_COMMENT_NUM = 0;

    public static final Integer DEFAULT_REPIN_NUM = 0;

    public static final Boolean DEFAULT_HAS_TEXT = false;

    public static final Boolean DEFAULT_HAS_LINK = false;

    public static final Boolean DEFAULT_HAS_IMAGE = false;

    public static final Boolean DEFAULT_HAS_VIDEO = false;

    public static final ContentSubType.Type DEFAULT_LINK_TYPE = ContentSubType.Type.Unknown;

    public static final Boolean DEFAULT_IS_ORIGINAL = false;

    public static final Long DEFAULT_MIDDLE_PIN_ID = 0L;

    public static final Long DEFAULT_SOURCE_PIN_ID = 0L;

    public static final String DEFAULT_RECOMMEND_REASON = "";

    public static final FeedLocation.Type DEFAULT_FEED_LOCATION = FeedLocation.Type.Unknown;

    /**
     * 内容类型
     */
    @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.ContentType$Type#ADAPTER"
    )
    public ContentType.Type content_type;

    /**
     * 此属性已经没用
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @Deprecated
    public String content_id;

    /**
     * 信息流类型
     */
    @WireField(
            tag = 3,
            adapter = "com.zhihu.za.proto.PinFeedAttachedInfo$FeedType#ADAPTER"
    )
    public FeedType feed_type;

    /**
     * 此属性已经没用
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @Deprecated
    public Long publish_timestamp;

    /**
     * 此属性已经没用
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @Deprecated
    public Integer reaction_num;

    /**
     * 此属性已经没用
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @Deprecated
    public Integer comment_num;

    /**
     * 想法被转发次数
     */
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @Deprecated
    public Integer repin_num;

    /**
     * 是否包含文本
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @Deprecated
    public Boolean has_text;

    /**
     * 是否包含外链
     */
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @Deprecated
    public Boolean has_link;

    /**
     * 是否包含图片
     */
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @Deprecated
    public Boolean has_image;

    /**
     * 是否包含视频
     */
    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @Deprecated
    public Boolean has_video;

    /**
     * 外链类型
     */
    @WireField(
            tag = 12,
            adapter = "com.zhihu.za.proto.ContentSubType$Type#ADAPTER"
    )
    @Deprecated
    public ContentSubType.Type link_type;

    /**
     * 是否是原创
     */
    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @Deprecated
    public Boolean is_original;

    /**
     * Tag 14, encoded as a varint int64 and deprecated like most fields here, yet encode still
     * writes it whenever it is non-null.
     */
    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @Deprecated
    public Long middle_pin_id;

    /**
     * 原创想法的 pin_id
     */
    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @Deprecated
    public Long source_pin_id;

    /**
     * 想法包含的图片token集合
     */
    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    @Deprecated
    public List<String> image_id;

    /**
     * 想法包含的视频 id 集合
     */
    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REPEATED
    )
    @Deprecated
    public List<Long> video_id;

    /**
     * Tag 18, a plain string that is not deprecated; a null value is skipped by encode, toString
     * and encodedSize, while an empty string is still written.
     */
    @WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String recommend_reason;

    /**
     * 想法
     */
    @WireField(
            tag = 19,
            adapter = "com.zhihu.za.proto.PinInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<PinInfo> pin;

    /**
     * 首页推荐想法列表展示的类型 feed/热榜
     */
    @WireField(
            tag = 20,
            adapter = "com.zhihu.za.proto.PinFeedAttachedInfo$FeedLocation$Type#ADAPTER"
    )
    public FeedLocation.Type feed_location;

    /**
     * Scalars are taken by reference from the builder, but each list is snapshotted, so the
     * builder can be reused or changed after build() without affecting this message.
     */
    public PinFeedAttachedInfo(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.content_type = builder.content_type;
        this.content_id = builder.content_id;
        this.feed_type = builder.feed_type;
        this.publish_timestamp = builder.publish_timestamp;
        this.reaction_num = builder.reaction_num;
        this.comment_num = builder.comment_num;
        this.repin_num = builder.repin_num;
        this.has_text = builder.has_text;
        this.has_link = builder.has_link;
        this.has_image = builder.has_image;
        this.has_video = builder.has_video;
        this.link_type = builder.link_type;
        this.is_original = builder.is_original;
        this.middle_pin_id = builder.middle_pin_id;
        this.source_pin_id = builder.source_pin_id;
        // The stored copy does not accept add, which is why image_id(int, ...) and video_id(int,
        // ...) below assign a fresh ArrayList before inserting.
        this.image_id = Internal.immutableCopyOf("image_id", builder.image_id);
        this.video_id = Internal.immutableCopyOf("video_id", builder.video_id);
        this.recommend_reason = builder.recommend_reason;
        this.pin = Internal.immutableCopyOf("pin", builder.pin);
        this.feed_location = builder.feed_location;
    }

    /**
     * Every field but the lists stays null here; the lists start empty so an instance made here
     * encodes, and unknown fields are empty. Of the list
     * accessors, only image_id(int, ...), video_id(int, ...) and pin(int) test for a null list.
     */
    public PinFeedAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
        this.image_id = new ArrayList<>();
        this.video_id = new ArrayList<>();
        this.pin = new ArrayList<>();
    }

    /**
     * Inserts value at index, creating or growing the list when it is too short.
     */
    public void image_id(int index, String value) {
        // A null list is rebuilt from scratch with "" placeholders before index; for example,
        // index 2 with value "x" gives ["", "", "x"]. A negative index throws.
        if (image_id == null) {
            image_id = new ArrayList<>(index + 1);
            while (image_id.size() < index) {
                image_id.add("");
            }
            image_id.add(index, value);
            return;
        }
        int size = image_id.size();
        int required = index + 1;
        // When index already falls inside the list, the list is copied first, because it may be an
        // unmodifiable snapshot, and value is inserted, shifting later entries right; for example,
        // ["a","b"] at index 0 becomes ["x","a","b"].
        if (size >= required) {
            image_id = new ArrayList<>(image_id);
            image_id.add(index, value);
        }
        // This check is evaluated after the branch above, but an insert there only makes the list
        // longer, so at most one of the two branches runs.
        if (image_id.size() < required) {
            // Short list: entries are copied in order and the gap is padded with ""; for example,
            // ["a"] at index 3 becomes ["a","","","x"].
            List<String> list = new ArrayList<>(required);
            for (int position = 0; position < image_id.size(); position++) {
                list.add(position, image_id.get(position));
            }
            image_id = list;
            while (image_id.size() < index) {
                image_id.add("");
            }
            image_id.add(index, value);
        }
    }

    /**
     * Inserts value at index, creating or growing the list when it is too short.
     */
    public void video_id(int index, Long value) {
        // Same rule as image_id(int, ...) but with 0L as the placeholder; for example, a null list
        // with index 1 and value 7L gives [0L, 7L].
        if (video_id == null) {
            video_id = new ArrayList<>(index + 1);
            while (video_id.size() < index) {
                video_id.add(0L);
            }
            video_id.add(index, value);
            return;
        }
        int size = video_id.size();
        int required = index + 1;
        // The list is copied before the insert because it may be the unmodifiable snapshot made by
        // the two-argument constructor; [5L] at index 0 becomes [value, 5L].
        if (size >= required) {
            video_id = new ArrayList<>(video_id);
            video_id.add(index, value);
        }
        if (video_id.size() < required) {
            // For a short list, [5L] at index 2 is padded to [5L, 0L] and value is then appended
            // at index 2.
            List<Long> list = new ArrayList<>(required);
            for (int position = 0; position < video_id.size(); position++) {
                list.add(position, video_id.get(position));
            }
            video_id = list;
            while (video_id.size() < index) {
                video_id.add(0L);
            }
            video_id.add(index, value);
        }
    }

    /**
     * Returns the pin at index, creating empty entries when the list is too short.
     */
    public PinInfo pin(int index) {
        // The local copy is used only for the null and size checks; every later step reads and
        // writes this.pin, so the replacement lists become visible on the message.
        List<PinInfo> pin = this.pin;
        int position = 0;
        // A null list is filled with index + 1 fresh PinInfo objects; for example, index 1 creates
        // two entries and returns the second, which the caller can then mutate in place.
        if (pin == null) {
            int required = index + 1;
            this.pin = new ArrayList<>(required);
            for (; position < required; position++) {
                this.pin.add(position, new PinInfo());
            }
            return this.pin.get(index);
        }
        int size = pin.size();
        int required = index + 1;
        // An in-range index returns the existing element without copying the list, so this path
        // works even on the unmodifiable list set by the two-argument constructor.
        if (size >= required) {
            return this.pin.get(index);
        }
        // The existing entries are copied in order and new PinInfo entries are appended up to
        // index. For example, size 2 and index 2 produce size 3 and return the new entry.
        if (this.pin.size() < required) {
            List<PinInfo> list = new ArrayList<>(required);
            for (; position < this.pin.size(); position++) {
                list.add(position, this.pin.get(position));
            }
            this.pin = list;
            while (this.pin.size() < index + 1) {
                this.pin.add(new PinInfo());
            }
            return this.pin.get(index);
        }
        return null;
    }

    @Override
    public Builder newBuilder() {
        // Every scalar is copied across as is, and each list goes through Internal.copyOf, so
        // edits made through the builder's lists cannot reach this message's lists.
        Builder builder = new Builder();
        builder.content_type = content_type;
        builder.content_id = content_id;
        builder.feed_type = feed_type;
        builder.publish_timestamp = publish_timestamp;
        builder.reaction_num = reaction_num;
        builder.comment_num = comment_num;
        builder.repin_num = repin_num;
        builder.has_text = has_text;
        builder.has_link = has_link;
        builder.has_image = has_image;
        builder.has_video = has_video;
        builder.link_type = link_type;
        builder.is_original = is_original;
        builder.middle_pin_id = middle_pin_id;
        builder.source_pin_id = source_pin_id;
        builder.image_id = Internal.copyOf("image_id", image_id);
        builder.video_id = Internal.copyOf("video_id", video_id);
        builder.recommend_reason = recommend_reason;
        builder.pin = Internal.copyOf("pin", pin);
        builder.feed_location = feed_location;
        // Carries the raw unknown-field bytes across, so a message rebuilt from this builder still
        // re-encodes the tags this class does not know.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PinFeedAttachedInfo)) return false;
        PinFeedAttachedInfo o = (PinFeedAttachedInfo) other;
        // Unknown fields are compared first, as raw bytes, and then every field in tag order; the
        // three lists are called directly with equals, so they must be non-null on this side.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(content_type, o.content_type)
                && Internal.equals(content_id, o.content_id)
                && Internal.equals(feed_type, o.feed_type)
                && Internal.equals(publish_timestamp, o.publish_timestamp)
                && Internal.equals(reaction_num, o.reaction_num)
                && Internal.equals(comment_num, o.comment_num)
                && Internal.equals(repin_num, o.repin_num)
                && Internal.equals(has_text, o.has_text)
                && Internal.equals(has_link, o.has_link)
                && Internal.equals(has_image, o.has_image)
                && Internal.equals(has_video, o.has_video)
                && Internal.equals(link_type, o.link_type)
                && Internal.equals(is_original, o.is_original)
                && Internal.equals(middle_pin_id, o.middle_pin_id)
                && Internal.equals(source_pin_id, o.source_pin_id)
                && image_id.equals(o.image_id)
                && video_id.equals(o.video_id)
                && Internal.equals(recommend_reason, o.recommend_reason)
                && pin.equals(o.pin)
                && Internal.equals(feed_location, o.feed_location);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed,
        // so a message whose hash really is 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            // Each step multiplies by 37 and adds the field's hash, or 0 for a null scalar, so the
            // position of each field matters: swapping two equal-typed values changes the result.
            result = unknownFields().hashCode();
            result = result * 37 + (content_type != null ? content_type.hashCode() : 0);
            result = result * 37 + (content_id != null ? content_id.hashCode() : 0);
            result = result * 37 + (feed_type != null ? feed_type.hashCode() : 0);
            result = result * 37 + (publish_timestamp != null ? publish_timestamp.hashCode() : 0);
            result = result * 37 + (reaction_num != null ? reaction_num.hashCode() : 0);
            result = result * 37 + (comment_num != null ? comment_num.hashCode() : 0);
            result = result * 37 + (repin_num != null ? repin_num.hashCode() : 0);
            result = result * 37 + (has_text != null ? has_text.hashCode() : 0);
            result = result * 37 + (has_link != null ? has_link.hashCode() : 0);
            result = result * 37 + (has_image != null ? has_image.hashCode() : 0);
            result = result * 37 + (has_video != null ? has_video.hashCode() : 0);
            result = result * 37 + (link_type != null ? link_type.hashCode() : 0);
            result = result * 37 + (is_original != null ? is_original.hashCode() : 0);
            result = result * 37 + (middle_pin_id != null ? middle_pin_id.hashCode() : 0);
            result = result * 37 + (source_pin_id != null ? source_pin_id.hashCode() : 0);
            result = result * 37 + image_id.hashCode();
            result = result * 37 + video_id.hashCode();
            result = result * 37 + (recommend_reason != null ? recommend_reason.hashCode() : 0);
            result = result * 37 + pin.hashCode();
            result = result * 37 + (feed_location != null ? feed_location.hashCode() : 0);
            // The cache is written once and never cleared, and the public fields can still be
            // assigned after this point.
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is appended with a leading ", " and null scalars and empty lists are
        // omitted, so the string lists only what would be encoded.
        if (content_type != null) builder.append(", content_type=").append(content_type);
        if (content_id != null) builder.append(", content_id=").append(content_id);
        if (feed_type != null) builder.append(", feed_type=").append(feed_type);
        if (publish_timestamp != null) builder.append(", publish_timestamp=").append(publish_timestamp);
        if (reaction_num != null) builder.append(", reaction_num=").append(reaction_num);
        if (comment_num != null) builder.append(", comment_num=").append(comment_num);
        if (repin_num != null) builder.append(", repin_num=").append(repin_num);
        if (has_text != null) builder.append(", has_text=").append(has_text);
        if (has_link != null) builder.append(", has_link=").append(has_link);
        if (has_image != null) builder.append(", has_image=").append(has_image);
        if (has_video != null) builder.append(", has_video=").append(has_video);
        if (link_type != null) builder.append(", link_type=").append(link_type);
        if (is_original != null) builder.append(", is_original=").append(is_original);
        if (middle_pin_id != null) builder.append(", middle_pin_id=").append(middle_pin_id);
        if (source_pin_id != null) builder.append(", source_pin_id=").append(source_pin_id);
        if (!image_id.isEmpty()) builder.append(", image_id=").append(image_id);
        if (!video_id.isEmpty()) builder.append(", video_id=").append(video_id);
        if (recommend_reason != null) builder.append(", recommend_reason=").append(recommend_reason);
        if (!pin.isEmpty()) builder.append(", pin=").append(pin);
        if (feed_location != null) builder.append(", feed_location=").append(feed_location);
        // The first two characters, the leading ", ", are replaced by the prefix; for example,
        // with only feed_type set to Moment, ", feed_type=Moment" becomes
        // "PinFeedAttachedInfo{feed_type=Moment}".
        return builder.replace(0, 2, "PinFeedAttachedInfo{").append('}').toString();
    }

    /**
     * A mutable staging area: decode fills it tag by tag, callers chain the setters, and build()
     * hands it to the message constructor, which freezes the lists.
     */
    public static final class Builder extends Message.Builder<PinFeedAttachedInfo, Builder> {
        public ContentType.Type content_type;

        public String content_id;

        public FeedType feed_type;

        public Long publish_timestamp;

        public Integer reaction_num;

        public Integer comment_num;

        public Integer repin_num;

        public Boolean has_text;

        public Boolean has_link;

        public Boolean has_image;

        public Boolean has_video;

        public ContentSubType.Type link_type;

        public Boolean is_original;

        public Long middle_pin_id;

        public Long source_pin_id;

        public List<String> image_id;

        public List<Long> video_id;

        public String recommend_reason;

        public List<PinInfo> pin;

        public FeedLocation.Type feed_location;

        /**
         * The lists start as empty mutable lists, so decode can add repeated elements directly and
         * a builder with no list set still builds with empty lists.
         */
        public Builder() {
            image_id = Internal.newMutableList();
            video_id = Internal.newMutableList();
            pin = Internal.newMutableList();
        }

        /**
         * 内容类型
         */
        public Builder content_type(ContentType.Type content_type) {
            // Like every scalar setter in this builder, it stores the argument as given, null
            // included, and returns this for chaining; null leaves the field absent on the wire.
            this.content_type = content_type;
            return this;
        }

        /**
         * 此属性已经没用
         */
        @Deprecated
        public Builder content_id(String content_id) {
            this.content_id = content_id;
            return this;
        }

        /**
         * 信息流类型
         */
        public Builder feed_type(FeedType feed_type) {
            this.feed_type = feed_type;
            return this;
        }

        /**
         * 此属性已经没用
         */
        @Deprecated
        public Builder publish_timestamp(Long publish_timestamp) {
            this.publish_timestamp = publish_timestamp;
            return this;
        }

        /**
         * 此属性已经没用
         */
        @Deprecated
        public Builder reaction_num(Integer reaction_num) {
            this.reaction_num = reaction_num;
            return this;
        }

        /**
         * 此属性已经没用
         */
        @Deprecated
        public Builder comment_num(Integer comment_num) {
            this.comment_num = comment_num;
            return this;
        }

        /**
         * 想法被转发次数
         */
        @Deprecated
        public Builder repin_num(Integer repin_num) {
            this.repin_num = repin_num;
            return this;
        }

        /**
         * 是否包含文本
         */
        @Deprecated
        public Builder has_text(Boolean has_text) {
            this.has_text = has_text;
            return this;
        }

        /**
         * 是否包含外链
         */
        @Deprecated
        public Builder has_link(Boolean has_link) {
            this.has_link = has_link;
            return this;
        }

        /**
         * 是否包含图片
         */
        @Deprecated
        public Builder has_image(Boolean has_image) {
            this.has_image = has_image;
            return this;
        }

        /**
         * 是否包含视频
         */
        @Deprecated
        public Builder has_video(Boolean has_video) {
            this.has_video = has_video;
            return this;
        }

        /**
         * 外链类型
         */
        @Deprecated
        public Builder link_type(ContentSubType.Type link_type) {
            this.link_type = link_type;
            return this;
        }

        /**
         * 是否是原创
         */
        @Deprecated
        public Builder is_original(Boolean is_original) {
            this.is_original = is_original;
            return this;
        }

        @Deprecated
        public Builder middle_pin_id(Long middle_pin_id) {
            this.middle_pin_id = middle_pin_id;
            return this;
        }

        /**
         * 原创想法的 pin_id
         */
        @Deprecated
        public Builder source_pin_id(Long source_pin_id) {
            this.source_pin_id = source_pin_id;
            return this;
        }

        /**
         * 想法包含的图片token集合
         */
        @Deprecated
        public Builder image_id(List<String> image_id) {
            // The list is stored by reference, not copied, after its elements are checked for
            // null; the copy happens only when build() runs the constructor.
            Internal.checkElementsNotNull(image_id);
            this.image_id = image_id;
            return this;
        }

        /**
         * 想法包含的视频 id 集合
         */
        @Deprecated
        public Builder video_id(List<Long> video_id) {
            Internal.checkElementsNotNull(video_id);
            this.video_id = video_id;
            return this;
        }

        public Builder recommend_reason(String recommend_reason) {
            this.recommend_reason = recommend_reason;
            return this;
        }

        /**
         * 想法
         */
        public Builder pin(List<PinInfo> pin) {
            // Same contract as the other list setters; any null element is rejected here rather
            // than failing later during encoding.
            Internal.checkElementsNotNull(pin);
            this.pin = pin;
            return this;
        }

        /**
         * 首页推荐想法列表展示的类型 feed/热榜
         */
        public Builder feed_location(FeedLocation.Type feed_location) {
            this.feed_location = feed_location;
            return this;
        }

        @Override
        public PinFeedAttachedInfo build() {
            // buildUnknownFields() collects the unknown tags added during decode, or those carried
            // over by newBuilder, into the bytes kept by the message.
            return new PinFeedAttachedInfo(this, super.buildUnknownFields());
        }
    }

    /**
     * The wire codec for the outer message; encodedSize and encode must agree on the tags and
     * values they cover, or length prefixes written by outer messages would be wrong.
     */
    private static final class ProtoAdapter_PinFeedAttachedInfo extends ProtoAdapter<PinFeedAttachedInfo> {
        public ProtoAdapter_PinFeedAttachedInfo() {
            // LENGTH_DELIMITED is the wire type used when this message is nested as a field of
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, PinFeedAttachedInfo.class);
        }

        @Override
        public int encodedSize(PinFeedAttachedInfo value) {
            // Sums the tagged size of each field, with null scalars and empty lists contributing
            // nothing in Wire, plus the byte length of the preserved unknown fields.
            return ContentType.Type.ADAPTER.encodedSizeWithTag(1, value.content_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.content_id)
                    + FeedType.ADAPTER.encodedSizeWithTag(3, value.feed_type)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.publish_timestamp)
                    + ProtoAdapter.INT32.encodedSizeWithTag(5, value.reaction_num)
                    + ProtoAdapter.INT32.encodedSizeWithTag(6, value.comment_num)
                    + ProtoAdapter.INT32.encodedSizeWithTag(7, value.repin_num)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.has_text)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.has_link)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.has_image)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.has_video)
                    + ContentSubType.Type.ADAPTER.encodedSizeWithTag(12, value.link_type)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.is_original)
                    + ProtoAdapter.INT64.encodedSizeWithTag(14, value.middle_pin_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(15, value.source_pin_id)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(16, value.image_id)
                    + ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(17, value.video_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(18, value.recommend_reason)
                    + PinInfo.ADAPTER.asRepeated().encodedSizeWithTag(19, value.pin)
                    + FeedLocation.Type.ADAPTER.encodedSizeWithTag(20, value.feed_location)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PinFeedAttachedInfo value) throws IOException {
            // Fields are written in ascending tag order, matching encodedSize; each repeated field
            // writes one tagged entry per element instead of a packed block.
            ContentType.Type.ADAPTER.encodeWithTag(writer, 1, value.content_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content_id);
            FeedType.ADAPTER.encodeWithTag(writer, 3, value.feed_type);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.publish_timestamp);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.reaction_num);
            ProtoAdapter.INT32.encodeWithTag(writer, 6, value.comment_num);
            ProtoAdapter.INT32.encodeWithTag(writer, 7, value.repin_num);
            ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.has_text);
            ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.has_link);
            ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.has_image);
            ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.has_video);
            ContentSubType.Type.ADAPTER.encodeWithTag(writer, 12, value.link_type);
            ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.is_original);
            ProtoAdapter.INT64.encodeWithTag(writer, 14, value.middle_pin_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 15, value.source_pin_id);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 16, value.image_id);
            ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 17, value.video_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 18, value.recommend_reason);
            PinInfo.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.pin);
            FeedLocation.Type.ADAPTER.encodeWithTag(writer, 20, value.feed_location);
            // Unknown fields are appended last as raw bytes, so tags kept from an earlier decode
            // are emitted unchanged after the known ones.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PinFeedAttachedInfo decode(ProtoReader reader) throws IOException {
            // A fresh Builder collects the fields; a scalar tag seen twice keeps the last value,
            // while repeated tags accumulate.
            Builder builder = new Builder();
            // The token returned by beginMessage marks where this message ends in the stream and
            // must be passed back to endMessage.
            long token = reader.beginMessage();
            // nextTag returns -1 once the message's bytes are used up, which ends the loop.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        try {
                            builder.content_type(ContentType.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // An enum number with no matching constant is kept as an unknown
                            // varint under its own tag, so it is re-emitted by encode instead of
                            // being dropped.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2: builder.content_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 3:
                        try {
                            builder.feed_type(FeedType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 4: builder.publish_timestamp(ProtoAdapter.INT64.decode(reader)); break;
                    case 5: builder.reaction_num(ProtoAdapter.INT32.decode(reader)); break;
                    case 6: builder.comment_num(ProtoAdapter.INT32.decode(reader)); break;
                    case 7: builder.repin_num(ProtoAdapter.INT32.decode(reader)); break;
                    case 8: builder.has_text(ProtoAdapter.BOOL.decode(reader)); break;
                    case 9: builder.has_link(ProtoAdapter.BOOL.decode(reader)); break;
                    case 10: builder.has_image(ProtoAdapter.BOOL.decode(reader)); break;
                    case 11: builder.has_video(ProtoAdapter.BOOL.decode(reader)); break;
                    case 12:
                        try {
                            builder.link_type(ContentSubType.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 13: builder.is_original(ProtoAdapter.BOOL.decode(reader)); break;
                    case 14: builder.middle_pin_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 15: builder.source_pin_id(ProtoAdapter.INT64.decode(reader)); break;
                    // Repeated fields append one element per occurrence of the tag, so the element
                    // order matches their order on the wire.
                    case 16: builder.image_id.add(ProtoAdapter.STRING.decode(reader)); break;
                    case 17: builder.video_id.add(ProtoAdapter.INT64.decode(reader)); break;
                    case 18: builder.recommend_reason(ProtoAdapter.STRING.decode(reader)); break;
                    // Each occurrence of tag 19 is decoded as a whole nested PinInfo message and
                    // added to the list.
                    case 19: builder.pin.add(PinInfo.ADAPTER.decode(reader)); break;
                    case 20:
                        try {
                            builder.feed_location(FeedLocation.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    default: {
                        // Unrecognised tags are read with the raw adapter for their wire encoding
                        // and stored, so decoding data written with newer field numbers loses
                        // nothing.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Checks that the reader stopped exactly at the message's end before the builder is
            // turned into a message.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PinFeedAttachedInfo redact(PinFeedAttachedInfo value) {
            // Works on a builder copy, so the message passed in is left unchanged.
            Builder builder = value.newBuilder();
            // Each nested PinInfo is replaced by its own redacted form; no field of this message
            // is cleared directly.
            Internal.redactElements(builder.pin, PinInfo.ADAPTER);
            // Unknown fields are dropped because their content cannot be inspected for redaction.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * The numbers passed to the constructors are the wire values; they must stay unique and match
     * fromValue below.
     */
    public enum FeedType implements WireEnum {
        Unknown(0),

        Moment(1),

        Recommend(2),

        EditorRecommend(3),

        AlgorithmRecommend(4);

        public static final ProtoAdapter<FeedType> ADAPTER = new ProtoAdapter_FeedType();

        private final int value;

        FeedType(int value) {
            this.value = value;
        }

        /**
         * Return the constant for {@code value} or null.
         */
        public static FeedType fromValue(int value) {
            // Returns null for any number outside 0 to 4; the enum adapter turns that into the
            // EnumConstantNotFoundException caught in decode.
            switch (value) {
                case 0: return Unknown;
                case 1: return Moment;
                case 2: return Recommend;
                case 3: return EditorRecommend;
                case 4: return AlgorithmRecommend;
                default: return null;
            }
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * EnumAdapter reads and writes the varint number and delegates the number-to-constant
         * lookup to fromValue.
         */
        private static final class ProtoAdapter_FeedType extends EnumAdapter<FeedType> {
            ProtoAdapter_FeedType() {
                super(FeedType.class);
            }

            @Override
            protected FeedType fromValue(int value) {
                return FeedType.fromValue(value);
            }
        }
    }

    /**
     * A message with no fields of its own that serves as the container for the Type enum used by
     * feed_location; an instance carries only unknown fields.
     */
    public static final class FeedLocation extends Message<FeedLocation, FeedLocation.Builder> {
        public static final ProtoAdapter<FeedLocation> ADAPTER = new ProtoAdapter_FeedLocation();

        private static final long serialVersionUID = 0L;

        public FeedLocation() {
            this(ByteString.EMPTY);
        }

        public FeedLocation(ByteString unknownFields) {
            super(ADAPTER, unknownFields);
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            // With no declared fields, two instances are equal exactly when their unknown-field
            // bytes are equal.
            return other instanceof FeedLocation && unknownFields().equals(((FeedLocation) other).unknownFields());
        }

        @Override
        public int hashCode() {
            return unknownFields().hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            // The builder is empty, so replace clamps its range to length 0 and the result is
            // always "FeedLocation{}".
            return builder.replace(0, 2, "FeedLocation{").append('}').toString();
        }

        /**
         * Wire values run from 0 to 11 without gaps; fromValue must list every constant, since any
         * number it misses is treated as unknown when decoding.
         */
        public enum Type implements WireEnum {
            Unknown(0),

            Feed(1),

            HotRecommend(2),

            FeedFollowedSpecial(3),

            HotList(4),

            SpecialSelected(5),

            SpecialHottest(6),

            SpecialNewest(7),

            /**
             * 想法相关推荐
             */
            PinRelatedRecommend(8),

            NormalFeed(9),

            HotRecommendFeed(10),

            /**
             * 日间速递
             */
            DailyNews(11);

            public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

            private final int value;

            Type(int value) {
                this.value = value;
            }

            /**
             * Return the constant for {@code value} or null.
             */
            public static Type fromValue(int value) {
                // Any number not listed, such as 12, yields null and is preserved as an unknown
                // field by the decode of the outer message.
                switch (value) {
                    case 0: return Unknown;
                    case 1: return Feed;
                    case 2: return HotRecommend;
                    case 3: return FeedFollowedSpecial;
                    case 4: return HotList;
                    case 5: return SpecialSelected;
                    case 6: return SpecialHottest;
                    case 7: return SpecialNewest;
                    case 8: return PinRelatedRecommend;
                    case 9: return NormalFeed;
                    case 10: return HotRecommendFeed;
                    case 11: return DailyNews;
                    default: return null;
                }
            }

            @Override
            public int getValue() {
                return value;
            }

            private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
                ProtoAdapter_Type() {
                    super(Type.class);
                }

                @Override
                protected Type fromValue(int value) {
                    return Type.fromValue(value);
                }
            }
        }

        private static final class ProtoAdapter_FeedLocation extends ProtoAdapter<FeedLocation> {
            public ProtoAdapter_FeedLocation() {
                super(FieldEncoding.LENGTH_DELIMITED, FeedLocation.class);
            }

            @Override
            public int encodedSize(FeedLocation value) {
                // The encoded size is just the unknown bytes, since no fields are declared.
                return value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, FeedLocation value) throws IOException {
                // Writes the stored unknown bytes unchanged, so decoding and then re-encoding
                // keeps the original content.
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public FeedLocation decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                // Every tag is unknown to this type, so each one is read with the raw adapter for
                // its wire encoding and kept.
                for (int tag; (tag = reader.nextTag()) != -1;) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                }
                reader.endMessage(token);
                return builder.build();
            }

            @Override
            public FeedLocation redact(FeedLocation value) {
                // Redaction clears the only content this type holds, so the result always encodes
                // to zero bytes.
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        public static final class Builder extends Message.Builder<FeedLocation, Builder> {
            @Override
            public FeedLocation build() {
                // The unknown fields collected by the builder become the whole content of the new
                // instance.
                return new FeedLocation(super.buildUnknownFields());
            }
        }
    }
}

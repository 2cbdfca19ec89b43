/*
 * Defines a protocol-buffer message on the Wire runtime that describes one feed entry. It has 31
 * numbered fields of ids, counts, strings and enums, three repeated lists of nested source, child
 * and extended records, and single nested ad and card-style records. Instances come from three
 * places: the Builder, whose build() hands itself to a constructor that freezes the lists; the
 * adapter's decode(), which reads tag by tag into a fresh Builder; or the no-arg constructors
 * together with lazy accessors that create nested records on first use. Each private adapter
 * writes fields in ascending tag order, then appends the unknown bytes, and reads them back,
 * keeping unknown tags and unmapped enum numbers as raw fields. Equality and hashing cover every
 * field plus the unknown fields, and every type except FeedGenerator caches its hash in the
 * inherited hashCode slot.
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
 * Top-level message. Every field is public and non-final, so code holding an instance can read or
 * reassign fields directly, and the lazy accessors below do exactly that. When a field is absent
 * from the input it stays null; for the three list fields it stays an empty list. Encoding, size
 * calculation and decoding are all delegated to the single ADAPTER instance, which each
 * constructor passes to the Message superclass.
 */
public final class FeedAttachedInfo extends Message<FeedAttachedInfo, FeedAttachedInfo.Builder> {
    /**
     * The one adapter for this type. Nested messages refer to their own ADAPTER constants in the
     * same way, and the WireField annotations name these constants by their binary class name, so
     * renaming or moving a nested class also means updating those annotation strings.
     */
    public static final ProtoAdapter<FeedAttachedInfo> ADAPTER = new ProtoAdapter_FeedAttachedInfo();
    private static final long serialVersionUID = 0L;
    /**
     * The DEFAULT_ constants are only exposed values. Nothing in this class assigns them, so a
     * decoded message whose input lacks a field holds null there, not the constant. The enum
     * defaults are the constants numbered 0 in their enums.
     */
    public static final Long DEFAULT_REQUEST_ID = 0L;
    public static final ContentType.Type DEFAULT_CONTENT_TYPE = ContentType.Type.Unknown;
    public static final Long DEFAULT_PUBLISH_TIMESTAMP = 0L;
    public static final Integer DEFAULT_VOTEUP_NUM = 0;
    public static final Integer DEFAULT_COMMENT_NUM = 0;
    public static final Integer DEFAULT_FOLLOWER_NUM = 0;
    public static final Integer DEFAULT_FEED_INDEX = 0;
    public static final Long DEFAULT_VIDEO_ID = 0L;
    public static final FeedGenerator.Type DEFAULT_GENERATOR_TYPE = FeedGenerator.Type.Topstory;
    public static final Boolean DEFAULT_IS_AD = false;
    public static final String DEFAULT_CONTENT_ID = "";
    public static final String DEFAULT_FEED_TYPE = "";
    public static final String DEFAULT_PARENT_ID = "";
    public static final String DEFAULT_SESSION_TOKEN = "";
    public static final String DEFAULT_CONTENT_TOKEN = "";
    public static final String DEFAULT_IMAGE_URL = "";
    public static final String DEFAULT_PARENT_TOKEN = "";
    public static final String DEFAULT_FAKE_URL = "";
    public static final String DEFAULT_CONTAINER_TYPE = "";
    public static final String DEFAULT_TAB_TYPE = "";
    public static final String DEFAULT_FOLLOW_MEMBER_HASH_ID = "";
    public static final String DEFAULT_LINK_URL = "";
    public static final String DEFAULT_ANNOTATION_INFO = "";
    public static final String DEFAULT_AD_SESSION_ID = "";
    public static final String DEFAULT_REC_REASON = "";
    public static final String DEFAULT_PARENT_CONTENT_SUB_TYPE = "";

    /**
     * Each field's tag must agree with the tag that encodedSize, encode and decode use for it, and
     * these are written out by hand in each place. Changing a tag in only one place makes messages
     * encode under one number and decode under another, and such values then land in the unknown
     * fields.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long request_id;

    @WireField(
            tag = 2,
            adapter = "com.zhihu.za.proto.ContentType$Type#ADAPTER"
    )
    public ContentType.Type content_type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String content_id;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long publish_timestamp;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer voteup_num;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer comment_num;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer follower_num;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer feed_index;

    /**
     * Repeated field. encode writes one tag-9 record per element, in list order, and decode
     * appends each tag-9 record it meets. Both constructors leave this list non-null, and equals,
     * hashCode and toString rely on that.
     */
    @WireField(
            tag = 9,
            adapter = "com.zhihu.za.proto.FeedAttachedInfo$SourceInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<SourceInfo> sources;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String feed_type;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String parent_id;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String session_token;

    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long video_id;

    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String content_token;

    /**
     * Holds a constant of the enum nested in FeedGenerator. The FeedGenerator message itself
     * carries no fields and only hosts that enum.
     */
    @WireField(
            tag = 15,
            adapter = "com.zhihu.za.proto.FeedAttachedInfo$FeedGenerator$Type#ADAPTER"
    )
    public FeedGenerator.Type generator_type;

    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String image_url;

    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String parent_token;

    @WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean is_ad;

    /**
     * Nested single message, written under tag 19 by AdInfo.ADAPTER. The ad_info() accessor below
     * creates an empty one on demand, and redact() passes it through AdInfo's own redaction.
     */
    @WireField(
            tag = 19,
            adapter = "com.zhihu.za.proto.AdInfo#ADAPTER"
    )
    public AdInfo ad_info;

    /**
     * Repeated list of ItemInfo records under tag 20. It follows the same non-null and ordering
     * rules as sources, and children(int) grows it on demand.
     */
    @WireField(
            tag = 20,
            adapter = "com.zhihu.za.proto.FeedAttachedInfo$ItemInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<ItemInfo> children;

    @WireField(
            tag = 21,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String fake_url;

    @WireField(
            tag = 22,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String container_type;

    @WireField(
            tag = 23,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String tab_type;

    @WireField(
            tag = 24,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String follow_member_hash_id;

    @WireField(
            tag = 25,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String link_url;

    @WireField(
            tag = 26,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String annotation_info;

    @WireField(
            tag = 27,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String ad_session_id;

    @WireField(
            tag = 28,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String rec_reason;

    @WireField(
            tag = 29,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String parent_content_sub_type;

    /**
     * Repeated list of kind/value pairs under tag 30. Each element pairs an ExtendedType with a
     * free string, and several elements may share the same kind, because decode only appends.
     */
    @WireField(
            tag = 30,
            adapter = "com.zhihu.za.proto.FeedAttachedInfo$FeedExtendedInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<FeedExtendedInfo> feed_extended_infos;

    /**
     * Single nested message whose own card_style field is required. When this field is null,
     * nothing is written for tag 31. When it is non-null, its card_style has to be set for the
     * bytes to decode again.
     */
    @WireField(
            tag = 31,
            adapter = "com.zhihu.za.proto.FeedAttachedInfo$CommonCardStyle#ADAPTER"
    )
    public CommonCardStyle common_card_style;

    /**
     * Called from Builder.build with the builder itself. Scalar and nested-message fields are
     * taken by reference. The three lists go through Internal.immutableCopyOf, so later edits to
     * the builder's lists do not reach this message, and editing these lists directly fails.
     */
    public FeedAttachedInfo(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.request_id = builder.request_id;
        this.content_type = builder.content_type;
        this.content_id = builder.content_id;
        this.publish_timestamp = builder.publish_timestamp;
        this.voteup_num = builder.voteup_num;
        this.comment_num = builder.comment_num;
        this.follower_num = builder.follower_num;
        this.feed_index = builder.feed_index;
        this.sources = Internal.immutableCopyOf("sources", builder.sources);
        this.feed_type = builder.feed_type;
        this.parent_id = builder.parent_id;
        this.session_token = builder.session_token;
        this.video_id = builder.video_id;
        this.content_token = builder.content_token;
        this.generator_type = builder.generator_type;
        this.image_url = builder.image_url;
        this.parent_token = builder.parent_token;
        this.is_ad = builder.is_ad;
        this.ad_info = builder.ad_info;
        this.children = Internal.immutableCopyOf("children", builder.children);
        this.fake_url = builder.fake_url;
        this.container_type = builder.container_type;
        this.tab_type = builder.tab_type;
        this.follow_member_hash_id = builder.follow_member_hash_id;
        this.link_url = builder.link_url;
        this.annotation_info = builder.annotation_info;
        this.ad_session_id = builder.ad_session_id;
        this.rec_reason = builder.rec_reason;
        this.parent_content_sub_type = builder.parent_content_sub_type;
        this.feed_extended_infos = Internal.immutableCopyOf("feed_extended_infos", builder.feed_extended_infos);
        this.common_card_style = builder.common_card_style;
    }

    /**
     * Leaves every field null except the lists, which start empty so an instance made here encodes.
     * The indexed accessors below grow them.
     */
    public FeedAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
        this.sources = new ArrayList<>();
        this.children = new ArrayList<>();
        this.feed_extended_infos = new ArrayList<>();
    }

    /**
     * Returns the element at idx, growing the list with fresh empty SourceInfo objects when it is
     * too short. The returned object is the stored one, so setting its public fields changes this
     * message. Example: with two stored entries and idx 4, the two are copied, three empty entries
     * are added at positions 2, 3 and 4, and the last of them is returned. idx must not be
     * negative: -1 ends in an index exception from get, and smaller values make the ArrayList
     * constructor throw.
     */
    public SourceInfo sources(int idx) {
        if (this.sources == null) {
            // This branch runs only when the field has been set to null from outside, since both
            // constructors leave a list. It creates exactly idx + 1 empty entries, so idx 0 yields
            // a one-element list.
            this.sources = new ArrayList(idx + 1);
            for (int i = 0; i < idx + 1; i++) {
                this.sources.add(i, new SourceInfo());
            }
            return this.sources.get(idx);
        }
        // The in-range case neither copies nor allocates, so repeated reads of the same index
        // return the same object.
        if (this.sources.size() >= idx + 1) {
            return this.sources.get(idx);
        }
        if (this.sources.size() < idx + 1) {
            // The constructor stores the list in a form that cannot be modified. So the existing
            // entries are first copied, in order and by identity, into a fresh ArrayList. Then new
            // entries fill every position up to idx.
            List<SourceInfo> temp = new ArrayList(idx + 1);
            for (int i = 0; i < this.sources.size(); i++) {
                temp.add(i, this.sources.get(i));
            }
            // The field now points to the new list. A reference someone took to the old list no
            // longer reflects later growth or element changes made through this accessor.
            this.sources = temp;
            while (this.sources.size() < idx + 1) {
                this.sources.add(new SourceInfo());
            }
            return this.sources.get(idx);
        }
        return null;
    }

    /**
     * Returns the stored AdInfo, creating an empty one on the first call. Later calls return that
     * same instance. Calling this only to read still leaves a non-null ad_info behind, which is
     * then encoded under tag 19 and counted by equals and hashCode.
     */
    public AdInfo ad_info() {
        if (this.ad_info == null) {
            this.ad_info = new AdInfo();
        }
        return this.ad_info;
    }

    /**
     * Same grow-on-demand logic as sources(int), applied to ItemInfo. Example: on a message made
     * with the no-arg constructor (an empty list) and idx 0, the zero existing entries are copied,
     * one empty ItemInfo is added, and it is returned. idx must be non-negative.
     */
    public ItemInfo children(int idx) {
        if (this.children == null) {
            this.children = new ArrayList(idx + 1);
            for (int i = 0; i < idx + 1; i++) {
                this.children.add(i, new ItemInfo());
            }
            return this.children.get(idx);
        }
        if (this.children.size() >= idx + 1) {
            return this.children.get(idx);
        }
        if (this.children.size() < idx + 1) {
            // A new list is built even when the old one is already a growable ArrayList. The same
            // path therefore works both for the unmodifiable lists that the Builder constructor
            // stores and for the ones the no-arg constructor creates.
            List<ItemInfo> temp = new ArrayList(idx + 1);
            for (int i = 0; i < this.children.size(); i++) {
                temp.add(i, this.children.get(i));
            }
            this.children = temp;
            while (this.children.size() < idx + 1) {
                this.children.add(new ItemInfo());
            }
            return this.children.get(idx);
        }
        return null;
    }

    /**
     * Grow-on-demand accessor for the extended-info list. Each new FeedExtendedInfo has both
     * extended_type and value null, and in that state it encodes as an empty nested record under
     * tag 30. Example: with three entries and idx 3, one entry is appended and returned.
     */
    public FeedExtendedInfo feed_extended_infos(int idx) {
        if (this.feed_extended_infos == null) {
            this.feed_extended_infos = new ArrayList(idx + 1);
            for (int i = 0; i < idx + 1; i++) {
                this.feed_extended_infos.add(i, new FeedExtendedInfo());
            }
            return this.feed_extended_infos.get(idx);
        }
        if (this.feed_extended_infos.size() >= idx + 1) {
            return this.feed_extended_infos.get(idx);
        }
        if (this.feed_extended_infos.size() < idx + 1) {
            List<FeedExtendedInfo> temp = new ArrayList(idx + 1);
            for (int i = 0; i < this.feed_extended_infos.size(); i++) {
                temp.add(i, this.feed_extended_infos.get(i));
            }
            this.feed_extended_infos = temp;
            while (this.feed_extended_infos.size() < idx + 1) {
                this.feed_extended_infos.add(new FeedExtendedInfo());
            }
            return this.feed_extended_infos.get(idx);
        }
        return null;
    }

    /**
     * Returns the stored CommonCardStyle, creating one with card_style null on the first call.
     * Until card_style is set on it, its encoding has no tag 1. Decoding those bytes then fails,
     * because CommonCardStyle.Builder.build requires that field.
     */
    public CommonCardStyle common_card_style() {
        if (this.common_card_style == null) {
            this.common_card_style = new CommonCardStyle();
        }
        return this.common_card_style;
    }

    /**
     * Copies every field into a new Builder so that a changed copy can be built. The lists go
     * through Internal.copyOf, so adding to builder lists leaves this message's lists untouched.
     * ad_info and common_card_style are shared by reference, not cloned. Building an unchanged
     * builder yields a message equal to this one, because the unknown fields are carried over as
     * well.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.request_id = this.request_id;
        builder.content_type = this.content_type;
        builder.content_id = this.content_id;
        builder.publish_timestamp = this.publish_timestamp;
        builder.voteup_num = this.voteup_num;
        builder.comment_num = this.comment_num;
        builder.follower_num = this.follower_num;
        builder.feed_index = this.feed_index;
        builder.sources = Internal.copyOf("sources", this.sources);
        builder.feed_type = this.feed_type;
        builder.parent_id = this.parent_id;
        builder.session_token = this.session_token;
        builder.video_id = this.video_id;
        builder.content_token = this.content_token;
        builder.generator_type = this.generator_type;
        builder.image_url = this.image_url;
        builder.parent_token = this.parent_token;
        builder.is_ad = this.is_ad;
        builder.ad_info = this.ad_info;
        builder.children = Internal.copyOf("children", this.children);
        builder.fake_url = this.fake_url;
        builder.container_type = this.container_type;
        builder.tab_type = this.tab_type;
        builder.follow_member_hash_id = this.follow_member_hash_id;
        builder.link_url = this.link_url;
        builder.annotation_info = this.annotation_info;
        builder.ad_session_id = this.ad_session_id;
        builder.rec_reason = this.rec_reason;
        builder.parent_content_sub_type = this.parent_content_sub_type;
        builder.feed_extended_infos = Internal.copyOf("feed_extended_infos", this.feed_extended_infos);
        builder.common_card_style = this.common_card_style;
        // Without this step, fields that this class does not know about would be lost when the
        // message is rebuilt or redacted.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only when their unknown-field bytes and all 31 fields match.
     * Internal.equals treats two nulls as equal. The lists are compared with List.equals directly,
     * which relies on them being non-null, and nested messages are compared through their own
     * equals. The ternary returns false as soon as any comparison in the chain reports a
     * difference, and true otherwise.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FeedAttachedInfo)) {
            return false;
        }
        FeedAttachedInfo o = (FeedAttachedInfo) other;
        return !unknownFields().equals(o.unknownFields()) || !Internal.equals(this.request_id, o.request_id) || !Internal.equals(this.content_type, o.content_type) || !Internal.equals(this.content_id, o.content_id) || !Internal.equals(this.publish_timestamp, o.publish_timestamp) || !Internal.equals(this.voteup_num, o.voteup_num) || !Internal.equals(this.comment_num, o.comment_num) || !Internal.equals(this.follower_num, o.follower_num) || !Internal.equals(this.feed_index, o.feed_index) || !this.sources.equals(o.sources) || !Internal.equals(this.feed_type, o.feed_type) || !Internal.equals(this.parent_id, o.parent_id) || !Internal.equals(this.session_token, o.session_token) || !Internal.equals(this.video_id, o.video_id) || !Internal.equals(this.content_token, o.content_token) || !Internal.equals(this.generator_type, o.generator_type) || !Internal.equals(this.image_url, o.image_url) || !Internal.equals(this.parent_token, o.parent_token) || !Internal.equals(this.is_ad, o.is_ad) || !Internal.equals(this.ad_info, o.ad_info) || !this.children.equals(o.children) || !Internal.equals(this.fake_url, o.fake_url) || !Internal.equals(this.container_type, o.container_type) || !Internal.equals(this.tab_type, o.tab_type) || !Internal.equals(this.follow_member_hash_id, o.follow_member_hash_id) || !Internal.equals(this.link_url, o.link_url) || !Internal.equals(this.annotation_info, o.annotation_info) || !Internal.equals(this.ad_session_id, o.ad_session_id) || !Internal.equals(this.rec_reason, o.rec_reason) || !Internal.equals(this.parent_content_sub_type, o.parent_content_sub_type) || !this.feed_extended_infos.equals(o.feed_extended_infos) || !Internal.equals(this.common_card_style, o.common_card_style) ? false : true;
    }

    /**
     * Returns the cached value when the inherited hashCode slot is non-zero. Otherwise it folds
     * the parts in tag order as h = h * 37 + part, starting from the unknown-fields hash, with int
     * overflow wrapping. A null field contributes 0. A message whose true hash is 0 recomputes on
     * every call. The fields used match those in equals, so equal messages hash alike.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2 = unknownFields().hashCode() * 37;
        // i holds the last part, the common_card_style hash, and stays 0 when that field is null.
        int i = 0;
        int result3 = (result2 + (this.request_id != null ? this.request_id.hashCode() : 0)) * 37;
        int hashCode = this.content_type != null ? this.content_type.hashCode() : 0;
        int result4 = (result3 + hashCode) * 37;
        int result5 = (result4 + (this.content_id != null ? this.content_id.hashCode() : 0)) * 37;
        int hashCode2 = this.publish_timestamp != null ? this.publish_timestamp.hashCode() : 0;
        int result6 = (result5 + hashCode2) * 37;
        int result7 = (result6 + (this.voteup_num != null ? this.voteup_num.hashCode() : 0)) * 37;
        int hashCode3 = this.comment_num != null ? this.comment_num.hashCode() : 0;
        int result8 = (result7 + hashCode3) * 37;
        int result9 = (result8 + (this.follower_num != null ? this.follower_num.hashCode() : 0)) * 37;
        int hashCode4 = this.feed_index != null ? this.feed_index.hashCode() : 0;
        int result10 = (result9 + hashCode4) * 37;
        // The list fields are hashed without a null check, because both constructors leave them
        // non-null. List.hashCode combines element hashes in order, so reordering a list changes
        // the result.
        int result11 = (result10 + this.sources.hashCode()) * 37;
        int hashCode5 = this.feed_type != null ? this.feed_type.hashCode() : 0;
        int result12 = (result11 + hashCode5) * 37;
        int result13 = (result12 + (this.parent_id != null ? this.parent_id.hashCode() : 0)) * 37;
        int hashCode6 = this.session_token != null ? this.session_token.hashCode() : 0;
        int result14 = (result13 + hashCode6) * 37;
        int hashCode7 = this.video_id != null ? this.video_id.hashCode() : 0;
        int result15 = (result14 + hashCode7) * 37;
        int hashCode8 = this.content_token != null ? this.content_token.hashCode() : 0;
        int result16 = (result15 + hashCode8) * 37;
        int hashCode9 = this.generator_type != null ? this.generator_type.hashCode() : 0;
        int result17 = (result16 + hashCode9) * 37;
        int hashCode10 = this.image_url != null ? this.image_url.hashCode() : 0;
        int result18 = (result17 + hashCode10) * 37;
        int hashCode11 = this.parent_token != null ? this.parent_token.hashCode() : 0;
        int result19 = (result18 + hashCode11) * 37;
        int hashCode12 = this.is_ad != null ? this.is_ad.hashCode() : 0;
        int result20 = (result19 + hashCode12) * 37;
        int hashCode13 = this.ad_info != null ? this.ad_info.hashCode() : 0;
        int result21 = (result20 + hashCode13) * 37;
        int result22 = (result21 + this.children.hashCode()) * 37;
        int hashCode14 = this.fake_url != null ? this.fake_url.hashCode() : 0;
        int result23 = (result22 + hashCode14) * 37;
        int hashCode15 = this.container_type != null ? this.container_type.hashCode() : 0;
        int result24 = (result23 + hashCode15) * 37;
        int hashCode16 = this.tab_type != null ? this.tab_type.hashCode() : 0;
        int result25 = (result24 + hashCode16) * 37;
        int hashCode17 = this.follow_member_hash_id != null ? this.follow_member_hash_id.hashCode() : 0;
        int result26 = (result25 + hashCode17) * 37;
        int hashCode18 = this.link_url != null ? this.link_url.hashCode() : 0;
        int result27 = (result26 + hashCode18) * 37;
        int hashCode19 = this.annotation_info != null ? this.annotation_info.hashCode() : 0;
        int result28 = (result27 + hashCode19) * 37;
        int hashCode20 = this.ad_session_id != null ? this.ad_session_id.hashCode() : 0;
        int result29 = (result28 + hashCode20) * 37;
        int hashCode21 = this.rec_reason != null ? this.rec_reason.hashCode() : 0;
        int result30 = (result29 + hashCode21) * 37;
        int hashCode22 = this.parent_content_sub_type != null ? this.parent_content_sub_type.hashCode() : 0;
        int result31 = (result30 + hashCode22) * 37;
        int result32 = (result31 + this.feed_extended_infos.hashCode()) * 37;
        if (this.common_card_style != null) {
            i = this.common_card_style.hashCode();
        }
        // The last part is added without a further multiply by 37, which closes the h = h * 37 +
        // part chain. The result is stored before it is returned, so later calls reuse it.
        int result33 = result32 + i;
        this.hashCode = result33;
        return result33;
    }

    /**
     * Builds a readable form that lists only non-null scalar and nested fields and non-empty
     * lists. Each entry is appended with a leading ", ", and the first two characters are then
     * replaced by the class name and a brace. Example: if only request_id is set, to 7, the buffer
     * holds ", request_id=7" and the result is "FeedAttachedInfo{request_id=7}".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.request_id != null) {
            builder.append(", request_id=");
            builder.append(this.request_id);
        }
        if (this.content_type != null) {
            builder.append(", content_type=");
            builder.append(this.content_type);
        }
        if (this.content_id != null) {
            builder.append(", content_id=");
            builder.append(this.content_id);
        }
        if (this.publish_timestamp != null) {
            builder.append(", publish_timestamp=");
            builder.append(this.publish_timestamp);
        }
        if (this.voteup_num != null) {
            builder.append(", voteup_num=");
            builder.append(this.voteup_num);
        }
        if (this.comment_num != null) {
            builder.append(", comment_num=");
            builder.append(this.comment_num);
        }
        if (this.follower_num != null) {
            builder.append(", follower_num=");
            builder.append(this.follower_num);
        }
        if (this.feed_index != null) {
            builder.append(", feed_index=");
            builder.append(this.feed_index);
        }
        // Empty lists are skipped like null scalars, so a message with no sources looks the same
        // here whether or not the list was ever touched.
        if (!this.sources.isEmpty()) {
            builder.append(", sources=");
            builder.append(this.sources);
        }
        if (this.feed_type != null) {
            builder.append(", feed_type=");
            builder.append(this.feed_type);
        }
        if (this.parent_id != null) {
            builder.append(", parent_id=");
            builder.append(this.parent_id);
        }
        if (this.session_token != null) {
            builder.append(", session_token=");
            builder.append(this.session_token);
        }
        if (this.video_id != null) {
            builder.append(", video_id=");
            builder.append(this.video_id);
        }
        if (this.content_token != null) {
            builder.append(", content_token=");
            builder.append(this.content_token);
        }
        if (this.generator_type != null) {
            builder.append(", generator_type=");
            builder.append(this.generator_type);
        }
        if (this.image_url != null) {
            builder.append(", image_url=");
            builder.append(this.image_url);
        }
        if (this.parent_token != null) {
            builder.append(", parent_token=");
            builder.append(this.parent_token);
        }
        if (this.is_ad != null) {
            builder.append(", is_ad=");
            builder.append(this.is_ad);
        }
        if (this.ad_info != null) {
            builder.append(", ad_info=");
            builder.append(this.ad_info);
        }
        if (!this.children.isEmpty()) {
            builder.append(", children=");
            builder.append(this.children);
        }
        if (this.fake_url != null) {
            builder.append(", fake_url=");
            builder.append(this.fake_url);
        }
        if (this.container_type != null) {
            builder.append(", container_type=");
            builder.append(this.container_type);
        }
        if (this.tab_type != null) {
            builder.append(", tab_type=");
            builder.append(this.tab_type);
        }
        if (this.follow_member_hash_id != null) {
            builder.append(", follow_member_hash_id=");
            builder.append(this.follow_member_hash_id);
        }
        if (this.link_url != null) {
            builder.append(", link_url=");
            builder.append(this.link_url);
        }
        if (this.annotation_info != null) {
            builder.append(", annotation_info=");
            builder.append(this.annotation_info);
        }
        if (this.ad_session_id != null) {
            builder.append(", ad_session_id=");
            builder.append(this.ad_session_id);
        }
        if (this.rec_reason != null) {
            builder.append(", rec_reason=");
            builder.append(this.rec_reason);
        }
        if (this.parent_content_sub_type != null) {
            builder.append(", parent_content_sub_type=");
            builder.append(this.parent_content_sub_type);
        }
        if (!this.feed_extended_infos.isEmpty()) {
            builder.append(", feed_extended_infos=");
            builder.append(this.feed_extended_infos);
        }
        if (this.common_card_style != null) {
            builder.append(", common_card_style=");
            builder.append(this.common_card_style);
        }
        // StringBuilder.replace clamps its end to the current length. When nothing was appended,
        // replace(0, 2, ...) on the empty buffer simply inserts the prefix, and the result is
        // "FeedAttachedInfo{}".
        StringBuilder replace = builder.replace(0, 2, "FeedAttachedInfo{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Turns FeedAttachedInfo instances into protobuf bytes and back. It is declared
     * LENGTH_DELIMITED, so wherever this message is nested it is written with a length prefix.
     */
    private static final class ProtoAdapter_FeedAttachedInfo extends ProtoAdapter<FeedAttachedInfo> {
        public ProtoAdapter_FeedAttachedInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, FeedAttachedInfo.class);
        }

        /**
         * Sums the tagged size of each field in tag order, plus the raw unknown-field bytes. For
         * Wire adapters a null value adds 0, and a repeated adapter given an empty list adds 0.
         * This total must count exactly what encode writes, because a writer that uses it as a
         * length prefix would otherwise frame the message wrongly.
         */
        public int encodedSize(FeedAttachedInfo value) {
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.request_id) + ContentType.Type.ADAPTER.encodedSizeWithTag(2, value.content_type) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.content_id) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.publish_timestamp) + ProtoAdapter.INT32.encodedSizeWithTag(5, value.voteup_num) + ProtoAdapter.INT32.encodedSizeWithTag(6, value.comment_num) + ProtoAdapter.INT32.encodedSizeWithTag(7, value.follower_num) + ProtoAdapter.INT32.encodedSizeWithTag(8, value.feed_index) + SourceInfo.ADAPTER.asRepeated().encodedSizeWithTag(9, value.sources) + ProtoAdapter.STRING.encodedSizeWithTag(10, value.feed_type) + ProtoAdapter.STRING.encodedSizeWithTag(11, value.parent_id) + ProtoAdapter.STRING.encodedSizeWithTag(12, value.session_token) + ProtoAdapter.INT64.encodedSizeWithTag(13, value.video_id) + ProtoAdapter.STRING.encodedSizeWithTag(14, value.content_token) + FeedGenerator.Type.ADAPTER.encodedSizeWithTag(15, value.generator_type) + ProtoAdapter.STRING.encodedSizeWithTag(16, value.image_url) + ProtoAdapter.STRING.encodedSizeWithTag(17, value.parent_token) + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.is_ad) + AdInfo.ADAPTER.encodedSizeWithTag(19, value.ad_info) + ItemInfo.ADAPTER.asRepeated().encodedSizeWithTag(20, value.children) + ProtoAdapter.STRING.encodedSizeWithTag(21, value.fake_url) + ProtoAdapter.STRING.encodedSizeWithTag(22, value.container_type) + ProtoAdapter.STRING.encodedSizeWithTag(23, value.tab_type) + ProtoAdapter.STRING.encodedSizeWithTag(24, value.follow_member_hash_id) + ProtoAdapter.STRING.encodedSizeWithTag(25, value.link_url) + ProtoAdapter.STRING.encodedSizeWithTag(26, value.annotation_info) + ProtoAdapter.STRING.encodedSizeWithTag(27, value.ad_session_id) + ProtoAdapter.STRING.encodedSizeWithTag(28, value.rec_reason) + ProtoAdapter.STRING.encodedSizeWithTag(29, value.parent_content_sub_type) + FeedExtendedInfo.ADAPTER.asRepeated().encodedSizeWithTag(30, value.feed_extended_infos) + CommonCardStyle.ADAPTER.encodedSizeWithTag(31, value.common_card_style) + value.unknownFields().size();
        }

        /**
         * Writes the fields in ascending tag order 1 to 31. Null fields and empty lists produce no
         * bytes. Repeated fields go through asRepeated(), which writes each element as its own
         * tagged record.
         */
        public void encode(ProtoWriter writer, FeedAttachedInfo value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.request_id);
            ContentType.Type.ADAPTER.encodeWithTag(writer, 2, value.content_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.publish_timestamp);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.voteup_num);
            ProtoAdapter.INT32.encodeWithTag(writer, 6, value.comment_num);
            ProtoAdapter.INT32.encodeWithTag(writer, 7, value.follower_num);
            ProtoAdapter.INT32.encodeWithTag(writer, 8, value.feed_index);
            SourceInfo.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.sources);
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.feed_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.parent_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 12, value.session_token);
            ProtoAdapter.INT64.encodeWithTag(writer, 13, value.video_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 14, value.content_token);
            FeedGenerator.Type.ADAPTER.encodeWithTag(writer, 15, value.generator_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 16, value.image_url);
            ProtoAdapter.STRING.encodeWithTag(writer, 17, value.parent_token);
            ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.is_ad);
            AdInfo.ADAPTER.encodeWithTag(writer, 19, value.ad_info);
            ItemInfo.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.children);
            ProtoAdapter.STRING.encodeWithTag(writer, 21, value.fake_url);
            ProtoAdapter.STRING.encodeWithTag(writer, 22, value.container_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 23, value.tab_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 24, value.follow_member_hash_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 25, value.link_url);
            ProtoAdapter.STRING.encodeWithTag(writer, 26, value.annotation_info);
            ProtoAdapter.STRING.encodeWithTag(writer, 27, value.ad_session_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 28, value.rec_reason);
            ProtoAdapter.STRING.encodeWithTag(writer, 29, value.parent_content_sub_type);
            FeedExtendedInfo.ADAPTER.asRepeated().encodeWithTag(writer, 30, value.feed_extended_infos);
            CommonCardStyle.ADAPTER.encodeWithTag(writer, 31, value.common_card_style);
            // Unknown fields are written last, as the raw bytes the decoder collected. Tags this
            // class does not recognise, and enum numbers it could not map, therefore come back out
            // unchanged when the message is re-encoded.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until the end of this message and hands each value to a fresh Builder. For a
         * scalar or single nested field that appears twice, the later value replaces the earlier
         * one. Repeated fields append in the order they arrive. Unknown tags are kept as unknown
         * fields.
         */
        public FeedAttachedInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                // nextTag returns -1 at the end of the current message. endMessage then closes the
                // scope opened by beginMessage before the builder is frozen into a message.
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        builder.request_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        // An enum number that ContentType.Type cannot map makes the adapter throw
                        // EnumConstantNotFoundException. The number is then kept as a VARINT
                        // unknown field under tag 2, so it survives re-encoding, and content_type
                        // keeps whatever an earlier tag-2 record set, or null.
                        try {
                            builder.content_type(ContentType.Type.ADAPTER.decode(reader));
                            break;
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(e.value));
                            break;
                        }
                    case 3:
                        builder.content_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.publish_timestamp(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.voteup_num(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 6:
                        builder.comment_num(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 7:
                        builder.follower_num(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 8:
                        builder.feed_index(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 9:
                        // Appends straight to the builder's list, which starts as an empty mutable
                        // list. Each tag-9 record therefore adds one SourceInfo.
                        builder.sources.add(SourceInfo.ADAPTER.decode(reader));
                        break;
                    case 10:
                        builder.feed_type(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 11:
                        builder.parent_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 12:
                        builder.session_token(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 13:
                        builder.video_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 14:
                        builder.content_token(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 15:
                        // generator_type follows the same rule as content_type. Example: a wire
                        // value of 84, one past the last constant, makes
                        // FeedGenerator.Type.fromValue return null. The adapter then throws, and
                        // 84 is stored as a raw tag-15 unknown field while generator_type stays
                        // null.
                        try {
                            builder.generator_type(FeedGenerator.Type.ADAPTER.decode(reader));
                            break;
                        } catch (EnumConstantNotFoundException e2) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(e2.value));
                            break;
                        }
                    case 16:
                        builder.image_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 17:
                        builder.parent_token(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 18:
                        builder.is_ad(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 19:
                        builder.ad_info(AdInfo.ADAPTER.decode(reader));
                        break;
                    case 20:
                        builder.children.add(ItemInfo.ADAPTER.decode(reader));
                        break;
                    case 21:
                        builder.fake_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 22:
                        builder.container_type(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 23:
                        builder.tab_type(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 24:
                        builder.follow_member_hash_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 25:
                        builder.link_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 26:
                        builder.annotation_info(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 27:
                        builder.ad_session_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 28:
                        builder.rec_reason(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 29:
                        builder.parent_content_sub_type(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 30:
                        builder.feed_extended_infos.add(FeedExtendedInfo.ADAPTER.decode(reader));
                        break;
                    case 31:
                        builder.common_card_style(CommonCardStyle.ADAPTER.decode(reader));
                        break;
                    // Any tag above 31, or one not listed, is read with the encoding its wire type
                    // declares and kept in the builder's unknown fields. The message therefore
                    // loses nothing it could not interpret.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * Produces a copy with the nested messages passed through their own adapters' redact and
         * the unknown fields dropped. No field here is marked as redacted, so all scalar values
         * stay. The builder comes from newBuilder, whose lists are copies, so redactElements
         * replacing list entries leaves the input message untouched.
         */
        public FeedAttachedInfo redact(FeedAttachedInfo value) {
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.sources, SourceInfo.ADAPTER);
            if (builder.ad_info != null) {
                builder.ad_info = AdInfo.ADAPTER.redact(builder.ad_info);
            }
            Internal.redactElements(builder.children, ItemInfo.ADAPTER);
            Internal.redactElements(builder.feed_extended_infos, FeedExtendedInfo.ADAPTER);
            if (builder.common_card_style != null) {
                builder.common_card_style = CommonCardStyle.ADAPTER.redact(builder.common_card_style);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Nested message pairing a kind from ExtendedType (tag 1) with a free string (tag 2).
     * Instances usually sit in FeedAttachedInfo's feed_extended_infos list. Both fields are
     * optional, and build never fails.
     */
    public static final class FeedExtendedInfo extends Message<FeedExtendedInfo, FeedExtendedInfo.Builder> {
        public static final ProtoAdapter<FeedExtendedInfo> ADAPTER = new ProtoAdapter_FeedExtendedInfo();
        private static final long serialVersionUID = 0L;
        /**
         * The default kind is the enum's 0 constant. It is not applied automatically: an absent
         * tag 1 leaves extended_type null.
         */
        public static final ExtendedType DEFAULT_EXTENDED_TYPE = ExtendedType.RerankMetrics;
        public static final String DEFAULT_VALUE = "";

        @WireField(
                tag = 1,
                adapter = "com.zhihu.za.proto.FeedAttachedInfo$FeedExtendedInfo$ExtendedType#ADAPTER"
        )
        public ExtendedType extended_type;

        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public String value;

        /**
         * Convenience constructor with no unknown fields. Either argument may be null, and the
         * field is then left out when encoding.
         */
        public FeedExtendedInfo(ExtendedType extended_type, String value) {
            this(extended_type, value, ByteString.EMPTY);
        }

        public FeedExtendedInfo(ExtendedType extended_type, String value, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.extended_type = extended_type;
            this.value = value;
        }

        /**
         * Leaves both fields null. This is the form that feed_extended_infos(int) inserts when it
         * grows the list.
         */
        public FeedExtendedInfo() {
            super(ADAPTER, ByteString.EMPTY);
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.extended_type = this.extended_type;
            builder.value = this.value;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof FeedExtendedInfo)) {
                return false;
            }
            FeedExtendedInfo o = (FeedExtendedInfo) other;
            // Equal only when the unknown-field bytes, extended_type and value all match. Null
            // values match only null.
            return !unknownFields().equals(o.unknownFields()) || !Internal.equals(this.extended_type, o.extended_type) || !Internal.equals(this.value, o.value) ? false : true;
        }

        /**
         * Cached like the outer message's hash: (u * 37 + e) * 37 + v over the unknown-fields,
         * extended_type and value hashes, with null giving 0. Example: with part hashes u = 2, e =
         * 3 and v = 5, the result is (2 * 37 + 3) * 37 + 5 = 77 * 37 + 5 = 2854.
         */
        public int hashCode() {
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            int result2 = (((unknownFields().hashCode() * 37) + (this.extended_type != null ? this.extended_type.hashCode() : 0)) * 37) + (this.value != null ? this.value.hashCode() : 0);
            this.hashCode = result2;
            return result2;
        }

        /**
         * Lists only the non-null fields. Example: with only value set to x, the buffer ",
         * value=x" becomes "FeedExtendedInfo{value=x}". With neither field set, the result is
         * "FeedExtendedInfo{}".
         */
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.extended_type != null) {
                builder.append(", extended_type=");
                builder.append(this.extended_type);
            }
            if (this.value != null) {
                builder.append(", value=");
                builder.append(this.value);
            }
            StringBuilder replace = builder.replace(0, 2, "FeedExtendedInfo{");
            replace.append('}');
            return replace.toString();
        }

        private static final class ProtoAdapter_FeedExtendedInfo extends ProtoAdapter<FeedExtendedInfo> {
            public ProtoAdapter_FeedExtendedInfo() {
                super(FieldEncoding.LENGTH_DELIMITED, FeedExtendedInfo.class);
            }

            public int encodedSize(FeedExtendedInfo value) {
                return ExtendedType.ADAPTER.encodedSizeWithTag(1, value.extended_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value) + value.unknownFields().size();
            }

            public void encode(ProtoWriter writer, FeedExtendedInfo value) throws IOException {
                ExtendedType.ADAPTER.encodeWithTag(writer, 1, value.extended_type);
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
                writer.writeBytes(value.unknownFields());
            }

            /**
             * Same loop as the outer decoder, written as nested ifs: tag 1 is the enum, tag 2 the
             * string, and anything else is kept as an unknown field. A repeated tag replaces the
             * earlier value.
             */
            public FeedExtendedInfo decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int nextTag = reader.nextTag();
                    int tag = nextTag;
                    if (nextTag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }
                    if (tag != 1) {
                        if (tag != 2) {
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        } else {
                            builder.value(ProtoAdapter.STRING.decode(reader));
                        }
                    } else {
                        try {
                            builder.extended_type(ExtendedType.ADAPTER.decode(reader));
                        } catch (EnumConstantNotFoundException e) {
                            // An extended_type number outside 0 to 7 is kept as a raw VARINT under
                            // tag 1, and the field itself stays null or keeps an earlier value.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(e.value));
                        }
                    }
                }
            }

            /**
             * This type holds no nested messages, so redaction only clears the unknown fields and
             * keeps both values.
             */
            public FeedExtendedInfo redact(FeedExtendedInfo value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * Kinds for an extended-info entry. The number in parentheses, returned by getValue, is
         * what goes on the wire, so renumbering a constant changes how existing data decodes.
         */
        public enum ExtendedType implements WireEnum {
            RerankMetrics(0),
            EventCardSource(1),
            PaidAnswer(2),
            ModuleIndex(3),
            PollId(4),
            HasDrama(5),
            DramaId(6),
            DramaStatus(7);

            public static final ProtoAdapter<ExtendedType> ADAPTER = new ProtoAdapter_ExtendedType();
            private final int value;

            private ExtendedType(int value) {
                this.value = value;
            }

            public int getValue() {
                return this.value;
            }

            /**
             * Maps a wire number back to its constant, using a chain of comparisons that covers 0
             * to 7. Any other number returns null, which the enum adapter turns into
             * EnumConstantNotFoundException during decode. Example: 7 gives DramaStatus, and 8
             * gives null.
             */
            public static ExtendedType fromValue(int value) {
                if (value == 0) {
                    return RerankMetrics;
                }
                if (value == 1) {
                    return EventCardSource;
                }
                if (value == 2) {
                    return PaidAnswer;
                }
                if (value == 3) {
                    return ModuleIndex;
                }
                if (value == 4) {
                    return PollId;
                }
                if (value == 5) {
                    return HasDrama;
                }
                if (value == 6) {
                    return DramaId;
                }
                if (value != 7) {
                    return null;
                }
                return DramaStatus;
            }

            /**
             * Connects Wire's EnumAdapter to fromValue. The adapter writes getValue() as a varint
             * and looks numbers up through this method when reading.
             */
            private static final class ProtoAdapter_ExtendedType extends EnumAdapter<ExtendedType> {
                ProtoAdapter_ExtendedType() {
                    super(ExtendedType.class);
                }

                protected ExtendedType fromValue(int value) {
                    return ExtendedType.fromValue(value);
                }
            }
        }

        /**
         * Mutable holder used by decode and by callers. The setters return this so calls can be
         * chained. Both fields are optional, so build always succeeds and copies the collected
         * unknown fields into the message.
         */
        public static final class Builder extends com.squareup.wire.Message.Builder<FeedExtendedInfo, Builder> {
            public ExtendedType extended_type;
            public String value;

            public Builder extended_type(ExtendedType extended_type) {
                this.extended_type = extended_type;
                return this;
            }

            public Builder value(String value) {
                this.value = value;
                return this;
            }

            public FeedExtendedInfo build() {
                return new FeedExtendedInfo(this.extended_type, this.value, super.buildUnknownFields());
            }
        }
    }

    /**
     * Nested message with a single required enum field under tag 1. The constructors do not check
     * that field; only Builder.build does. That check runs on every decode, so bytes lacking a
     * usable tag 1 cannot be read back.
     */
    public static final class CommonCardStyle extends Message<CommonCardStyle, CommonCardStyle.Builder> {
        public static final ProtoAdapter<CommonCardStyle> ADAPTER = new ProtoAdapter_CommonCardStyle();
        private static final long serialVersionUID = 0L;
        public static final CardStyle DEFAULT_CARD_STYLE = CardStyle.BigImage;

        /**
         * Marked REQUIRED: Builder.build rejects a null card_style, and decode relies on that
         * check.
         */
        @WireField(
                adapter = "com.zhihu.za.proto.FeedAttachedInfo$CommonCardStyle$CardStyle#ADAPTER",
                label = WireField.Label.REQUIRED,
                tag = 1
        )
        public CardStyle card_style;

        /**
         * Accepts null without complaint, unlike Builder.build. A CommonCardStyle made here with
         * null encodes without tag 1.
         */
        public CommonCardStyle(CardStyle card_style) {
            this(card_style, ByteString.EMPTY);
        }

        public CommonCardStyle(CardStyle card_style, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.card_style = card_style;
        }

        /**
         * Leaves card_style null. The outer common_card_style() accessor creates instances this
         * way.
         */
        public CommonCardStyle() {
            super(ADAPTER, ByteString.EMPTY);
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.card_style = this.card_style;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof CommonCardStyle)) {
                return false;
            }
            CommonCardStyle o = (CommonCardStyle) other;
            // Equal only when the unknown-field bytes and card_style match.
            return !unknownFields().equals(o.unknownFields()) || !Internal.equals(this.card_style, o.card_style) ? false : true;
        }

        /**
         * Cached hash, computed as u * 37 + c from the unknown-fields hash and the card_style
         * hash, with 0 for a null card_style.
         */
        public int hashCode() {
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            int result2 = (unknownFields().hashCode() * 37) + (this.card_style != null ? this.card_style.hashCode() : 0);
            this.hashCode = result2;
            return result2;
        }

        /**
         * Unlike the other toString methods, this one appends card_style even when it is null.
         * Example: SmallImage gives "CommonCardStyle{card_style=SmallImage}", and null gives
         * "CommonCardStyle{card_style=null}".
         */
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(", card_style=");
            builder.append(this.card_style);
            StringBuilder replace = builder.replace(0, 2, "CommonCardStyle{");
            replace.append('}');
            return replace.toString();
        }

        /**
         * Two-constant enum with wire numbers 0 and 1.
         */
        public enum CardStyle implements WireEnum {
            BigImage(0),
            SmallImage(1);

            public static final ProtoAdapter<CardStyle> ADAPTER = new ProtoAdapter_CardStyle();
            private final int value;

            private CardStyle(int value) {
                this.value = value;
            }

            public int getValue() {
                return this.value;
            }

            /**
             * 0 maps to BigImage, 1 to SmallImage, and any other number to null, which makes the
             * adapter throw during decode.
             */
            public static CardStyle fromValue(int value) {
                if (value == 0) {
                    return BigImage;
                }
                if (value != 1) {
                    return null;
                }
                return SmallImage;
            }

            private static final class ProtoAdapter_CardStyle extends EnumAdapter<CardStyle> {
                ProtoAdapter_CardStyle() {
                    super(CardStyle.class);
                }

                protected CardStyle fromValue(int value) {
                    return CardStyle.fromValue(value);
                }
            }
        }

        private static final class ProtoAdapter_CommonCardStyle extends ProtoAdapter<CommonCardStyle> {
            public ProtoAdapter_CommonCardStyle() {
                super(FieldEncoding.LENGTH_DELIMITED, CommonCardStyle.class);
            }

            /**
             * The size is the tagged enum size plus the unknown bytes. A null card_style adds 0,
             * which matches encode writing nothing in that case.
             */
            public int encodedSize(CommonCardStyle value) {
                return CardStyle.ADAPTER.encodedSizeWithTag(1, value.card_style) + value.unknownFields().size();
            }

            public void encode(ProtoWriter writer, CommonCardStyle value) throws IOException {
                CardStyle.ADAPTER.encodeWithTag(writer, 1, value.card_style);
                writer.writeBytes(value.unknownFields());
            }

            /**
             * Reads tag 1 into card_style and keeps every other tag as an unknown field. If no tag
             * 1 with a known number arrives, build() throws on the required field. Example: a tag
             * 1 carrying 2 is stored as a raw unknown field, card_style stays null, and decoding
             * fails.
             */
            public CommonCardStyle decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int nextTag = reader.nextTag();
                    int tag = nextTag;
                    if (nextTag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    } else if (tag != 1) {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        try {
                            builder.card_style(CardStyle.ADAPTER.decode(reader));
                        } catch (EnumConstantNotFoundException e) {
                            // An unmapped card_style number is kept here as a VARINT unknown
                            // field. Because card_style then stays null, the required check in
                            // build() still rejects the message.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(e.value));
                        }
                    }
                }
            }

            /**
             * There are no nested messages, so only the unknown fields are cleared. card_style is
             * kept, so the required check in build() passes for any message that had one.
             */
            public CommonCardStyle redact(CommonCardStyle value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        public static final class Builder extends com.squareup.wire.Message.Builder<CommonCardStyle, Builder> {
            public CardStyle card_style;

            public Builder card_style(CardStyle card_style) {
                this.card_style = card_style;
                return this;
            }

            /**
             * Builds the message only when card_style is set. Otherwise it throws the exception
             * produced by Internal.missingRequiredFields, which names card_style.
             */
            public CommonCardStyle build() {
                if (this.card_style != null) {
                    return new CommonCardStyle(this.card_style, super.buildUnknownFields());
                }
                throw Internal.missingRequiredFields(this.card_style, "card_style");
            }
        }
    }

    /**
     * Message with no fields of its own. Its adapter treats every tag as unknown and keeps it raw.
     * It mainly serves as the namespace for the Type enum used by FeedAttachedInfo.generator_type.
     */
    public static final class FeedGenerator extends Message<FeedGenerator, FeedGenerator.Builder> {
        public static final ProtoAdapter<FeedGenerator> ADAPTER = new ProtoAdapter_FeedGenerator();
        private static final long serialVersionUID = 0L;

        /**
         * Generator kinds numbered 0 to 83 in declaration order. The wire carries only the number,
         * so each number must keep its meaning, and a new constant also needs its own case in
         * fromValue.
         */
        public enum Type implements WireEnum {
            Topstory(0),
            Feedre(1),
            Keyword(2),
            Customized(3),
            Promo(4),
            ActionCard(5),
            LinkCard(6),
            Tagore(7),
            HighQuality(8),
            ItemCF(9),
            NewBieDetect(10),
            GoodLinkCard(11),
            TopicExtend(12),
            TagoreExtend(13),
            FeedreTopic(14),
            Competition(15),
            FeedreRTTopic(16),
            TagBasedLongTerm(17),
            TagBasedMediumTerm(18),
            TagBasedShortTerm(19),
            TagBasedFollowTopic(20),
            TagBasedRealTime(21),
            MemberFreeContent(22),
            FollowQuestion(23),
            GuideFollow(24),
            GuideDomain(25),
            GuideTopic(26),
            FollowUser(27),
            CoreInterest(28),
            FollowColumn(29),
            FollowFavorites(30),
            Location(31),
            Contextual(32),
            RoundTable(33),
            RecVideoTopic(34),
            Topic(35),
            FreeContent(36),
            TopicExtendExpe(37),
            TagBasedVideo(38),
            FeedreVideo(39),
            SearchQuery(40),
            ContentFree(41),
            InterestCircle(42),
            TopNews(43),
            Vertical(44),
            TailUserHot(45),
            InterestDetection(46),
            TagBasedCreate(47),
            NewbieHotWord(48),
            RaisingFollowAuthor(49),
            LatestFollowTopic(50),
            Timeliness(51),
            Scene(52),
            PaidAnswer(53),
            PaidRelatedAnswer(54),
            UserInterestDetect(55),
            NewbieHotContent(56),
            ItemCFCollect(57),
            Hot(58),
            NewbieAppInfo(59),
            ItemCFUpvote(60),
            FeedreCollect(61),
            ItemCFThank(62),
            NewbieHotSpotContent(63),
            FollowAuthor(64),
            FeedreUpvote(65),
            NewbieDevice(66),
            ItemCFShare(67),
            BaiduCategory(68),
            NewbieHotContentV2(69),
            Search(70),
            NewbieBaidu(71),
            NewbieAppCat(72),
            Freshman(73),
            FeedrePaid(74),
            PromotionExtra(75),
            NewbieLastView(76),
            EventNewbieGuide(77),
            TagBasedZVideo(78),
            UserCFClick(79),
            HotSpecial(80),
            NewbieMaterial(81),
            NewbieMaterialId(82),
            TagBasedHighQuality(83);

            public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
            private final int value;

            private Type(int value) {
                this.value = value;
            }

            public int getValue() {
                return this.value;
            }

            /**
             * The switch returns the constant whose number equals value, and null for anything
             * outside 0 to 83. That null makes the enum adapter throw, so the outer decoder stores
             * the number as an unknown tag-15 field. Example: 58 gives Hot.
             */
            public static Type fromValue(int value) {
                switch (value) {
                    case 0:
                        return Topstory;
                    case 1:
                        return Feedre;
                    case 2:
                        return Keyword;
                    case 3:
                        return Customized;
                    case 4:
                        return Promo;
                    case 5:
                        return ActionCard;
                    case 6:
                        return LinkCard;
                    case 7:
                        return Tagore;
                    case 8:
                        return HighQuality;
                    case 9:
                        return ItemCF;
                    case 10:
                        return NewBieDetect;
                    case 11:
                        return GoodLinkCard;
                    case 12:
                        return TopicExtend;
                    case 13:
                        return TagoreExtend;
                    case 14:
                        return FeedreTopic;
                    case 15:
                        return Competition;
                    case 16:
                        return FeedreRTTopic;
                    case 17:
                        return TagBasedLongTerm;
                    case 18:
                        return TagBasedMediumTerm;
                    case 19:
                        return TagBasedShortTerm;
                    case 20:
                        return TagBasedFollowTopic;
                    case 21:
                        return TagBasedRealTime;
                    case 22:
                        return MemberFreeContent;
                    case 23:
                        return FollowQuestion;
                    case 24:
                        return GuideFollow;
                    case 25:
                        return GuideDomain;
                    case 26:
                        return GuideTopic;
                    case 27:
                        return FollowUser;
                    case 28:
                        return CoreInterest;
                    case 29:
                        return FollowColumn;
                    case 30:
                        return FollowFavorites;
                    case 31:
                        return Location;
                    case 32:
                        return Contextual;
                    case 33:
                        return RoundTable;
                    case 34:
                        return RecVideoTopic;
                    case 35:
                        return Topic;
                    case 36:
                        return FreeContent;
                    case 37:
                        return TopicExtendExpe;
                    case 38:
                        return TagBasedVideo;
                    case 39:
                        return FeedreVideo;
                    case 40:
                        return SearchQuery;
                    case 41:
                        return ContentFree;
                    case 42:
                        return InterestCircle;
                    case 43:
                        return TopNews;
                    case 44:
                        return Vertical;
                    case 45:
                        return TailUserHot;
                    case 46:
                        return InterestDetection;
                    case 47:
                        return TagBasedCreate;
                    case 48:
                        return NewbieHotWord;
                    case 49:
                        return RaisingFollowAuthor;
                    case 50:
                        return LatestFollowTopic;
                    case 51:
                        return Timeliness;
                    case 52:
                        return Scene;
                    case 53:
                        return PaidAnswer;
                    case 54:
                        return PaidRelatedAnswer;
                    case 55:
                        return UserInterestDetect;
                    case 56:
                        return NewbieHotContent;
                    case 57:
                        return ItemCFCollect;
                    case 58:
                        return Hot;
                    case 59:
                        return NewbieAppInfo;
                    case 60:
                        return ItemCFUpvote;
                    case 61:
                        return FeedreCollect;
                    case 62:
                        return ItemCFThank;
                    case 63:
                        return NewbieHotSpotContent;
                    case 64:
                        return FollowAuthor;
                    case 65:
                        return FeedreUpvote;
                    case 66:
                        return NewbieDevice;
                    case 67:
                        return ItemCFShare;
                    case 68:
                        return BaiduCategory;
                    case 69:
                        return NewbieHotContentV2;
                    case 70:
                        return Search;
                    case 71:
                        return NewbieBaidu;
                    case 72:
                        return NewbieAppCat;
                    case 73:
                        return Freshman;
                    case 74:
                        return FeedrePaid;
                    case 75:
                        return PromotionExtra;
                    case 76:
                        return NewbieLastView;
                    case 77:
                        return EventNewbieGuide;
                    case 78:
                        return TagBasedZVideo;
                    case 79:
                        return UserCFClick;
                    case 80:
                        return HotSpecial;
                    case 81:
                        return NewbieMaterial;
                    case 82:
                        return NewbieMaterialId;
                    case 83:
                        return TagBasedHighQuality;
                    default:
                        return null;
                }
            }

            /**
             * Connects Wire's EnumAdapter to Type.fromValue, for both reading and writing
             * generator_type.
             */
            private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
                ProtoAdapter_Type() {
                    super(Type.class);
                }

                protected Type fromValue(int value) {
                    return Type.fromValue(value);
                }
            }
        }

        /**
         * Both constructors only set the unknown fields, since the type has no declared fields.
         */
        public FeedGenerator() {
            this(ByteString.EMPTY);
        }

        public FeedGenerator(ByteString unknownFields) {
            super(ADAPTER, unknownFields);
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            // Equality and hash depend only on the unknown-field bytes. This hash is not cached;
            // it delegates to ByteString.hashCode.
            return other instanceof FeedGenerator && unknownFields().equals(((FeedGenerator) other).unknownFields());
        }

        public int hashCode() {
            return unknownFields().hashCode();
        }

        /**
         * Nothing is ever appended here, so replace(0, 2, ...) on the empty buffer just inserts
         * the prefix, and the result is always "FeedGenerator{}".
         */
        public String toString() {
            StringBuilder builder = new StringBuilder();
            StringBuilder replace = builder.replace(0, 2, "FeedGenerator{");
            replace.append('}');
            return replace.toString();
        }

        private static final class ProtoAdapter_FeedGenerator extends ProtoAdapter<FeedGenerator> {
            public ProtoAdapter_FeedGenerator() {
                super(FieldEncoding.LENGTH_DELIMITED, FeedGenerator.class);
            }

            public int encodedSize(FeedGenerator value) {
                // Only the raw unknown bytes are counted and written, so an instance re-encodes to
                // exactly the bytes it was decoded from.
                return value.unknownFields().size();
            }

            public void encode(ProtoWriter writer, FeedGenerator value) throws IOException {
                writer.writeBytes(value.unknownFields());
            }

            /**
             * Every tag goes to the unknown fields, read with the encoding its wire type declares,
             * until nextTag signals the end with -1.
             */
            public FeedGenerator decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int nextTag = reader.nextTag();
                    int tag = nextTag;
                    if (nextTag != -1) {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        reader.endMessage(token);
                        return builder.build();
                    }
                }
            }

            /**
             * Redaction clears the unknown fields, which hold all of this message's content, so
             * the result is always an empty FeedGenerator.
             */
            public FeedGenerator redact(FeedGenerator value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * The only state the builder holds is what the base Builder tracks as unknown fields.
         */
        public static final class Builder extends com.squareup.wire.Message.Builder<FeedGenerator, Builder> {
            public FeedGenerator build() {
                return new FeedGenerator(super.buildUnknownFields());
            }
        }
    }

    /**
     * Nested record for one entry of FeedAttachedInfo.sources. It has six optional fields, and
     * build never throws. The fields are declared out of tag order, but the adapter, the
     * positional constructors, equals and hashCode all follow tag order 1 to 6.
     */
    public static final class SourceInfo extends Message<SourceInfo, SourceInfo.Builder> {
        public static final ProtoAdapter<SourceInfo> ADAPTER = new ProtoAdapter_SourceInfo();
        private static final long serialVersionUID = 0L;
        public static final Long DEFAULT_ACTION_TIMESTAMP = 0L;
        public static final Boolean DEFAULT_IS_FOLLOWED = false;
        public static final InterestType DEFAULT_INTEREST_TYPE = InterestType.Unknown;
        public static final String DEFAULT_SOURCE_TYPE = "";
        public static final String DEFAULT_SOURCE_ID = "";
        public static final String DEFAULT_SHOW_TYPE = "";

        /**
         * action_timestamp is tag 3, although it is declared first. The annotation, not the
         * declaration position, decides where the value goes on the wire.
         */
        @WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        public Long action_timestamp;

        @WireField(
                tag = 5,
                adapter = "com.zhihu.za.proto.FeedAttachedInfo$SourceInfo$InterestType#ADAPTER"
        )
        public InterestType interest_type;

        @WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public Boolean is_followed;

        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public String source_id;

        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public String source_type;

        @WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public String show_type;

        /**
         * Three constants with wire numbers 0, 1 and 2. Unknown, numbered 0, is the default.
         */
        public enum InterestType implements WireEnum {
            Unknown(0),
            Explore(1),
            Exploit(2);

            public static final ProtoAdapter<InterestType> ADAPTER = new ProtoAdapter_InterestType();
            private final int value;

            private InterestType(int value) {
                this.value = value;
            }

            public int getValue() {
                return this.value;
            }

            /**
             * 0, 1 and 2 map to Unknown, Explore and Exploit. Any other number returns null, which
             * decoding turns into a raw tag-5 unknown field.
             */
            public static InterestType fromValue(int value) {
                if (value == 0) {
                    return Unknown;
                }
                if (value == 1) {
                    return Explore;
                }
                if (value != 2) {
                    return null;
                }
                return Exploit;
            }

            private static final class ProtoAdapter_InterestType extends EnumAdapter<InterestType> {
                ProtoAdapter_InterestType() {
                    super(InterestType.class);
                }

                protected InterestType fromValue(int value) {
                    return InterestType.fromValue(value);
                }
            }
        }

        private static final class ProtoAdapter_SourceInfo extends ProtoAdapter<SourceInfo> {
            public ProtoAdapter_SourceInfo() {
                super(FieldEncoding.LENGTH_DELIMITED, SourceInfo.class);
            }

            /**
             * The size is the sum of the six tagged fields, in tag order, plus the unknown bytes.
             * Null fields add nothing.
             */
            public int encodedSize(SourceInfo value) {
                return ProtoAdapter.STRING.encodedSizeWithTag(1, value.source_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_id) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.action_timestamp) + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_followed) + InterestType.ADAPTER.encodedSizeWithTag(5, value.interest_type) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.show_type) + value.unknownFields().size();
            }

            /**
             * Writes source_type, source_id, action_timestamp, is_followed, interest_type and
             * show_type in that order, matching tags 1 to 6, then appends the raw unknown bytes.
             */
            public void encode(ProtoWriter writer, SourceInfo value) throws IOException {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source_type);
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_id);
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.action_timestamp);
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_followed);
                InterestType.ADAPTER.encodeWithTag(writer, 5, value.interest_type);
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.show_type);
                writer.writeBytes(value.unknownFields());
            }

            /**
             * Reads each tag into the builder until the end of the message. A repeated tag
             * overwrites the earlier value, and unrecognised tags go to the unknown fields.
             */
            public SourceInfo decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int nextTag = reader.nextTag();
                    int tag = nextTag;
                    if (nextTag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }
                    switch (tag) {
                        case 1:
                            builder.source_type(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.source_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.action_timestamp(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 4:
                            builder.is_followed(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 5:
                            try {
                                // An interest_type number other than 0, 1 or 2 is caught here and
                                // kept as a VARINT unknown field under tag 5, so re-encoding still
                                // emits it.
                                builder.interest_type(InterestType.ADAPTER.decode(reader));
                                break;
                            } catch (EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(e.value));
                                break;
                            }
                        case 6:
                            builder.show_type(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                }
            }

            /**
             * No nested messages, so only the unknown fields are dropped, and every declared field
             * stays.
             */
            public SourceInfo redact(SourceInfo value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * The arguments are in tag order (source_type, source_id, action_timestamp, is_followed,
         * interest_type, show_type), which differs from the order in which the fields are
         * declared. Callers must follow this signature.
         */
        public SourceInfo(String source_type, String source_id, Long action_timestamp, Boolean is_followed, InterestType interest_type, String show_type) {
            this(source_type, source_id, action_timestamp, is_followed, interest_type, show_type, ByteString.EMPTY);
        }

        public SourceInfo(String source_type, String source_id, Long action_timestamp, Boolean is_followed, InterestType interest_type, String show_type, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.source_type = source_type;
            this.source_id = source_id;
            this.action_timestamp = action_timestamp;
            this.is_followed = is_followed;
            this.interest_type = interest_type;
            this.show_type = show_type;
        }

        /**
         * Leaves all six fields null. This is the form sources(int) appends when it grows the
         * list, and it encodes as an empty nested record.
         */
        public SourceInfo() {
            super(ADAPTER, ByteString.EMPTY);
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.source_type = this.source_type;
            builder.source_id = this.source_id;
            builder.action_timestamp = this.action_timestamp;
            builder.is_followed = this.is_followed;
            builder.interest_type = this.interest_type;
            builder.show_type = this.show_type;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof SourceInfo)) {
                return false;
            }
            SourceInfo o = (SourceInfo) other;
            // Equal only when the unknown-field bytes and all six fields match, with null matching
            // only null.
            return !unknownFields().equals(o.unknownFields()) || !Internal.equals(this.source_type, o.source_type) || !Internal.equals(this.source_id, o.source_id) || !Internal.equals(this.action_timestamp, o.action_timestamp) || !Internal.equals(this.is_followed, o.is_followed) || !Internal.equals(this.interest_type, o.interest_type) || !Internal.equals(this.show_type, o.show_type) ? false : true;
        }

        /**
         * Cached hash folded as h = h * 37 + part over the unknown fields and then the six fields
         * in tag order. The last part is added without a multiply, and null fields contribute 0.
         */
        public int hashCode() {
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            int result2 = unknownFields().hashCode() * 37;
            int i = 0;
            int result3 = (result2 + (this.source_type != null ? this.source_type.hashCode() : 0)) * 37;
            int result4 = (result3 + (this.source_id != null ? this.source_id.hashCode() : 0)) * 37;
            int hashCode = this.action_timestamp != null ? this.action_timestamp.hashCode() : 0;
            int result5 = (result4 + hashCode) * 37;
            int result6 = (result5 + (this.is_followed != null ? this.is_followed.hashCode() : 0)) * 37;
            int hashCode2 = this.interest_type != null ? this.interest_type.hashCode() : 0;
            int result7 = (result6 + hashCode2) * 37;
            if (this.show_type != null) {
                i = this.show_type.hashCode();
            }
            int result8 = result7 + i;
            this.hashCode = result8;
            return result8;
        }

        /**
         * Lists only the non-null fields, in tag order. Example: with only source_id a and
         * is_followed true, the result is "SourceInfo{source_id=a, is_followed=true}".
         */
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.source_type != null) {
                builder.append(", source_type=");
                builder.append(this.source_type);
            }
            if (this.source_id != null) {
                builder.append(", source_id=");
                builder.append(this.source_id);
            }
            if (this.action_timestamp != null) {
                builder.append(", action_timestamp=");
                builder.append(this.action_timestamp);
            }
            if (this.is_followed != null) {
                builder.append(", is_followed=");
                builder.append(this.is_followed);
            }
            if (this.interest_type != null) {
                builder.append(", interest_type=");
                builder.append(this.interest_type);
            }
            if (this.show_type != null) {
                builder.append(", show_type=");
                builder.append(this.show_type);
            }
            StringBuilder replace = builder.replace(0, 2, "SourceInfo{");
            replace.append('}');
            return replace.toString();
        }

        /**
         * Mutable holder filled by decode or by callers through chained setters. build() passes
         * the values in the constructor's tag order together with the collected unknown fields.
         */
        public static final class Builder extends com.squareup.wire.Message.Builder<SourceInfo, Builder> {
            public Long action_timestamp;
            public InterestType interest_type;
            public Boolean is_followed;
            public String show_type;
            public String source_id;
            public String source_type;

            public Builder source_type(String source_type) {
                this.source_type = source_type;
                return this;
            }

            public Builder source_id(String source_id) {
                this.source_id = source_id;
                return this;
            }

            public Builder action_timestamp(Long action_timestamp) {
                this.action_timestamp = action_timestamp;
                return this;
            }

            public Builder is_followed(Boolean is_followed) {
                this.is_followed = is_followed;
                return this;
            }

            public Builder interest_type(InterestType interest_type) {
                this.interest_type = interest_type;
                return this;
            }

            public Builder show_type(String show_type) {
                this.show_type = show_type;
                return this;
            }

            public SourceInfo build() {
                return new SourceInfo(this.source_type, this.source_id, this.action_timestamp, this.is_followed, this.interest_type, this.show_type, super.buildUnknownFields());
            }
        }
    }

    /**
     * Nested record for one entry of FeedAttachedInfo.children. It carries a string content_type
     * (tag 1), a string content_id (tag 2) and an enum content type (tag 3). The two type fields
     * are independent: no code here keeps them in agreement.
     */
    public static final class ItemInfo extends Message<ItemInfo, ItemInfo.Builder> {
        public static final ProtoAdapter<ItemInfo> ADAPTER = new ProtoAdapter_ItemInfo();
        private static final long serialVersionUID = 0L;
        public static final ContentType.Type DEFAULT_ENUM_CONTENT_TYPE = ContentType.Type.Unknown;
        public static final String DEFAULT_CONTENT_TYPE = "";
        public static final String DEFAULT_CONTENT_ID = "";

        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public String content_id;

        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public String content_type;

        @WireField(
                tag = 3,
                adapter = "com.zhihu.za.proto.ContentType$Type#ADAPTER"
        )
        public ContentType.Type enum_content_type;

        /**
         * The arguments are in tag order, and any of them may be null. In the field declarations
         * content_id comes first, which does not affect this order.
         */
        public ItemInfo(String content_type, String content_id, ContentType.Type enum_content_type) {
            this(content_type, content_id, enum_content_type, ByteString.EMPTY);
        }

        public ItemInfo(String content_type, String content_id, ContentType.Type enum_content_type, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.content_type = content_type;
            this.content_id = content_id;
            this.enum_content_type = enum_content_type;
        }

        /**
         * Leaves all three fields null. children(int) inserts instances of this form.
         */
        public ItemInfo() {
            super(ADAPTER, ByteString.EMPTY);
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.content_type = this.content_type;
            builder.content_id = this.content_id;
            builder.enum_content_type = this.enum_content_type;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof ItemInfo)) {
                return false;
            }
            ItemInfo o = (ItemInfo) other;
            // Equal only when the unknown-field bytes and all three fields match.
            return !unknownFields().equals(o.unknownFields()) || !Internal.equals(this.content_type, o.content_type) || !Internal.equals(this.content_id, o.content_id) || !Internal.equals(this.enum_content_type, o.enum_content_type) ? false : true;
        }

        public int hashCode() {
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            // Cached hash: ((u * 37 + t) * 37 + i) * 37 + e over the unknown fields, content_type,
            // content_id and enum_content_type, with null giving 0.
            int result2 = (((((unknownFields().hashCode() * 37) + (this.content_type != null ? this.content_type.hashCode() : 0)) * 37) + (this.content_id != null ? this.content_id.hashCode() : 0)) * 37) + (this.enum_content_type != null ? this.enum_content_type.hashCode() : 0);
            this.hashCode = result2;
            return result2;
        }

        /**
         * Lists only the non-null fields. Example: with only content_id set to 9, the result is
         * "ItemInfo{content_id=9}".
         */
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.content_type != null) {
                builder.append(", content_type=");
                builder.append(this.content_type);
            }
            if (this.content_id != null) {
                builder.append(", content_id=");
                builder.append(this.content_id);
            }
            if (this.enum_content_type != null) {
                builder.append(", enum_content_type=");
                builder.append(this.enum_content_type);
            }
            StringBuilder replace = builder.replace(0, 2, "ItemInfo{");
            replace.append('}');
            return replace.toString();
        }

        private static final class ProtoAdapter_ItemInfo extends ProtoAdapter<ItemInfo> {
            public ProtoAdapter_ItemInfo() {
                super(FieldEncoding.LENGTH_DELIMITED, ItemInfo.class);
            }

            public int encodedSize(ItemInfo value) {
                return ProtoAdapter.STRING.encodedSizeWithTag(1, value.content_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.content_id) + ContentType.Type.ADAPTER.encodedSizeWithTag(3, value.enum_content_type) + value.unknownFields().size();
            }

            public void encode(ProtoWriter writer, ItemInfo value) throws IOException {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content_type);
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content_id);
                ContentType.Type.ADAPTER.encodeWithTag(writer, 3, value.enum_content_type);
                writer.writeBytes(value.unknownFields());
            }

            /**
             * A nested if chain stands in for a switch: tag 1 is the string content_type, tag 2 is
             * content_id, tag 3 is the enum, and any other tag is kept as an unknown field.
             */
            public ItemInfo decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int nextTag = reader.nextTag();
                    int tag = nextTag;
                    if (nextTag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    } else if (tag == 1) {
                        builder.content_type(ProtoAdapter.STRING.decode(reader));
                    } else if (tag != 2) {
                        if (tag != 3) {
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        } else {
                            try {
                                // An enum number that ContentType.Type cannot map is kept as a raw
                                // VARINT under tag 3, and enum_content_type stays null or keeps an
                                // earlier value.
                                builder.enum_content_type(ContentType.Type.ADAPTER.decode(reader));
                            } catch (EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(e.value));
                            }
                        }
                    } else {
                        builder.content_id(ProtoAdapter.STRING.decode(reader));
                    }
                }
            }

            /**
             * No nested messages, so redaction only clears the unknown fields.
             */
            public ItemInfo redact(ItemInfo value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * Mutable holder with chained setters. build() never fails, since all three fields are
         * optional.
         */
        public static final class Builder extends com.squareup.wire.Message.Builder<ItemInfo, Builder> {
            public String content_id;
            public String content_type;
            public ContentType.Type enum_content_type;

            public Builder content_type(String content_type) {
                this.content_type = content_type;
                return this;
            }

            public Builder content_id(String content_id) {
                this.content_id = content_id;
                return this;
            }

            public Builder enum_content_type(ContentType.Type enum_content_type) {
                this.enum_content_type = enum_content_type;
                return this;
            }

            public ItemInfo build() {
                return new ItemInfo(this.content_type, this.content_id, this.enum_content_type, super.buildUnknownFields());
            }
        }
    }

    /**
     * Mutable staging area for FeedAttachedInfo, used by decode, newBuilder and callers. Scalar
     * setters just store the value and return this. The list setters keep the caller's list by
     * reference, and build() hands the whole builder to the message constructor, which freezes the
     * lists.
     */
    public static final class Builder extends Message.Builder<FeedAttachedInfo, Builder> {
        public AdInfo ad_info;
        public String ad_session_id;
        public String annotation_info;
        public Integer comment_num;
        public CommonCardStyle common_card_style;
        /**
         * The three lists start as empty mutable lists, so decode can append to them directly
         * without a null check.
         */
        public List<ItemInfo> children = Internal.newMutableList();
        public String container_type;
        public String content_id;
        public String content_token;
        public ContentType.Type content_type;
        public String fake_url;
        public Integer feed_index;
        public List<FeedExtendedInfo> feed_extended_infos = Internal.newMutableList();
        public String feed_type;
        public String follow_member_hash_id;
        public Integer follower_num;
        public FeedGenerator.Type generator_type;
        public String image_url;
        public Boolean is_ad;
        public String link_url;
        public String parent_content_sub_type;
        public String parent_id;
        public String parent_token;
        public Long publish_timestamp;
        public String rec_reason;
        public Long request_id;
        public String session_token;
        public String tab_type;
        public List<SourceInfo> sources = Internal.newMutableList();
        public Long video_id;
        public Integer voteup_num;

        public Builder request_id(Long request_id) {
            this.request_id = request_id;
            return this;
        }

        public Builder content_type(ContentType.Type content_type) {
            this.content_type = content_type;
            return this;
        }

        public Builder content_id(String content_id) {
            this.content_id = content_id;
            return this;
        }

        public Builder publish_timestamp(Long publish_timestamp) {
            this.publish_timestamp = publish_timestamp;
            return this;
        }

        public Builder voteup_num(Integer voteup_num) {
            this.voteup_num = voteup_num;
            return this;
        }

        public Builder comment_num(Integer comment_num) {
            this.comment_num = comment_num;
            return this;
        }

        public Builder follower_num(Integer follower_num) {
            this.follower_num = follower_num;
            return this;
        }

        public Builder feed_index(Integer feed_index) {
            this.feed_index = feed_index;
            return this;
        }

        /**
         * Internal.checkElementsNotNull rejects a list that holds a null element. The list itself
         * is stored, not copied, so changes the caller makes before build() still show up; build()
         * then takes an unmodifiable copy.
         */
        public Builder sources(List<SourceInfo> sources) {
            Internal.checkElementsNotNull(sources);
            this.sources = sources;
            return this;
        }

        public Builder feed_type(String feed_type) {
            this.feed_type = feed_type;
            return this;
        }

        public Builder parent_id(String parent_id) {
            this.parent_id = parent_id;
            return this;
        }

        public Builder session_token(String session_token) {
            this.session_token = session_token;
            return this;
        }

        public Builder video_id(Long video_id) {
            this.video_id = video_id;
            return this;
        }

        public Builder content_token(String content_token) {
            this.content_token = content_token;
            return this;
        }

        public Builder generator_type(FeedGenerator.Type generator_type) {
            this.generator_type = generator_type;
            return this;
        }

        public Builder image_url(String image_url) {
            this.image_url = image_url;
            return this;
        }

        public Builder parent_token(String parent_token) {
            this.parent_token = parent_token;
            return this;
        }

        public Builder is_ad(Boolean is_ad) {
            this.is_ad = is_ad;
            return this;
        }

        /**
         * Stores the nested message by reference, with no copy, so a later change to its public
         * fields is visible through every builder and message that holds it.
         */
        public Builder ad_info(AdInfo ad_info) {
            this.ad_info = ad_info;
            return this;
        }

        /**
         * Same rules as sources(List): null elements are rejected, the list is kept by reference
         * until build(), and then it is copied.
         */
        public Builder children(List<ItemInfo> children) {
            Internal.checkElementsNotNull(children);
            this.children = children;
            return this;
        }

        public Builder fake_url(String fake_url) {
            this.fake_url = fake_url;
            return this;
        }

        public Builder container_type(String container_type) {
            this.container_type = container_type;
            return this;
        }

        public Builder tab_type(String tab_type) {
            this.tab_type = tab_type;
            return this;
        }

        public Builder follow_member_hash_id(String follow_member_hash_id) {
            this.follow_member_hash_id = follow_member_hash_id;
            return this;
        }

        public Builder link_url(String link_url) {
            this.link_url = link_url;
            return this;
        }

        public Builder annotation_info(String annotation_info) {
            this.annotation_info = annotation_info;
            return this;
        }

        public Builder ad_session_id(String ad_session_id) {
            this.ad_session_id = ad_session_id;
            return this;
        }

        public Builder rec_reason(String rec_reason) {
            this.rec_reason = rec_reason;
            return this;
        }

        public Builder parent_content_sub_type(String parent_content_sub_type) {
            this.parent_content_sub_type = parent_content_sub_type;
            return this;
        }

        /**
         * Same rules as the other list setters: elements must be non-null, and the list is copied
         * only when build() runs.
         */
        public Builder feed_extended_infos(List<FeedExtendedInfo> feed_extended_infos) {
            Internal.checkElementsNotNull(feed_extended_infos);
            this.feed_extended_infos = feed_extended_infos;
            return this;
        }

        /**
         * No check on card_style happens here. A CommonCardStyle whose card_style is null is
         * accepted and encoded without tag 1, and those bytes fail CommonCardStyle's required
         * check when decoded.
         */
        public Builder common_card_style(CommonCardStyle common_card_style) {
            this.common_card_style = common_card_style;
            return this;
        }

        /**
         * Combines the unknown fields collected so far with this builder's values. The constructor
         * copies the lists, so the builder can be reused or changed afterwards without affecting
         * the message built here.
         */
        public FeedAttachedInfo build() {
            return new FeedAttachedInfo(this, super.buildUnknownFields());
        }
    }
}

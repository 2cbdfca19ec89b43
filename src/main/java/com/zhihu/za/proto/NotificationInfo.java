/*
 * Holds one notification record as a protobuf message on the Wire runtime, together with an
 * embedded NotificationSource message and the ActionType enum it uses, plus a Builder and a binary
 * adapter for each message. A message is made either through the constructors or through a
 * Builder, whose build() hands the collected fields and any preserved unknown fields to the full
 * constructor. ADAPTER writes the fields in tag order 1 to 13, followed by the raw unknown-field
 * bytes. It reads them back in any order through a Builder and passes tag 6 to
 * NotificationSource.ADAPTER. Every field is public and assignable, yet hashCode caches its first
 * nonzero result, so change fields before a message is hashed or used as a map key.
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

/**
 * A null field means the field is absent: it is skipped by encode, encodedSize and toString, and
 * it adds 0 to hashCode.
 */
public final class NotificationInfo extends Message<NotificationInfo, NotificationInfo.Builder> {
    /**
     * The DEFAULT_ constants give the proto default for each field. Nothing in this file puts them
     * in place of null fields, so callers that want a fallback value must apply it themselves.
     */
    public static final String DEFAULT_ACTION = "";
    public static final String DEFAULT_BATCH_ID = "";
    public static final String DEFAULT_CONTENT = "";
    public static final String DEFAULT_CONTENT_TOKEN = "";
    public static final String DEFAULT_ID = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_URL = "";
    private static final long serialVersionUID = 0;
    /**
     * Every instance receives this codec through super(ADAPTER, ...), so Message's own encoding
     * methods go through ProtoAdapter_NotificationInfo.
     */
    public static final ProtoAdapter<NotificationInfo> ADAPTER = new ProtoAdapter_NotificationInfo();
    public static final Long DEFAULT_SENT_TIMESTAMP = 0L;
    public static final ContentType.Type DEFAULT_TYPE = ContentType.Type.Unknown;
    public static final Long DEFAULT_SERVER_TIMESTAMP = 0L;
    public static final Boolean DEFAULT_HAS_IMAGE = false;
    public static final Boolean DEFAULT_IS_SHOW_IMAGE = false;
    /**
     * Each WireField annotation ties a field to its tag and codec. The tag, not the declaration
     * order, decides the wire layout, and it must agree with the tags used in
     * ProtoAdapter_NotificationInfo.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public String action;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public String batch_id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 10)
    public String content;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 11)
    public String content_token;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 12)
    public Boolean has_image;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public String id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 13)
    public Boolean is_show_image;
    /**
     * A nested message that is written length-delimited under tag 6; it is null until it is set,
     * decoded or created by notification_source().
     */
    @WireField(adapter = "com.zhihu.za.proto.NotificationInfo$NotificationSource#ADAPTER", tag = 6)
    public NotificationSource notification_source;
    /**
     * INT64 is written as a plain varint, so a negative timestamp costs ten bytes on the wire
     * while small positive values cost few.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 4)
    public Long sent_timestamp;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 9)
    public Long server_timestamp;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public String title;
    /**
     * When decoding meets a number that ContentType.Type does not know, this field stays unset and
     * the number is kept among the unknown fields instead.
     */
    @WireField(adapter = "com.zhihu.za.proto.ContentType$Type#ADAPTER", tag = 8)
    public ContentType.Type type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String url;

    /**
     * The arguments follow tag order 1 to 13, not the order in which the fields are declared, so
     * check positions carefully when adding a field.
     */
    public NotificationInfo(String title, String url, String id, Long sent_timestamp, String action, NotificationSource notification_source, String batch_id, ContentType.Type type, Long server_timestamp, String content, String content_token, Boolean has_image, Boolean is_show_image) {
        // Convenience form that passes ByteString.EMPTY as the unknown fields.
        this(title, url, id, sent_timestamp, action, notification_source, batch_id, type, server_timestamp, content, content_token, has_image, is_show_image, ByteString.EMPTY);
    }

    /**
     * Stores each reference as given, with no null checks and no defaults. unknownFields is kept
     * so that encode can write those bytes back out unchanged.
     */
    public NotificationInfo(String title, String url, String id, Long sent_timestamp, String action, NotificationSource notification_source, String batch_id, ContentType.Type type, Long server_timestamp, String content, String content_token, Boolean has_image, Boolean is_show_image, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.title = title;
        this.url = url;
        this.id = id;
        this.sent_timestamp = sent_timestamp;
        this.action = action;
        this.notification_source = notification_source;
        this.batch_id = batch_id;
        this.type = type;
        this.server_timestamp = server_timestamp;
        this.content = content;
        this.content_token = content_token;
        this.has_image = has_image;
        this.is_show_image = is_show_image;
    }

    /**
     * Leaves every field null, which gives a message with no declared field bytes.
     */
    public NotificationInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Lazily creates an empty NotificationSource and stores it in the field, so calling this
     * getter changes the message. Afterwards equals no longer matches a copy whose source is null,
     * and encode writes a tag 6 entry even though the source has no fields set. A hash cached
     * before the call is not updated.
     */
    public NotificationSource notification_source() {
        if (this.notification_source == null) {
            this.notification_source = new NotificationSource();
        }
        return this.notification_source;
    }

    /**
     * Copies every field reference and the unknown fields into a new Builder. The
     * NotificationSource instance is shared rather than copied, so assigning to its public fields
     * affects both this message and anything built from the builder.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = this.title;
        builder.url = this.url;
        builder.id = this.id;
        builder.sent_timestamp = this.sent_timestamp;
        builder.action = this.action;
        builder.notification_source = this.notification_source;
        builder.batch_id = this.batch_id;
        builder.type = this.type;
        builder.server_timestamp = this.server_timestamp;
        builder.content = this.content;
        builder.content_token = this.content_token;
        builder.has_image = this.has_image;
        builder.is_show_image = this.is_show_image;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only when their unknown-field bytes match and all thirteen declared
     * fields match under the null-safe Internal.equals. Messages that differ only in preserved
     * unknown tags are therefore unequal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof NotificationInfo)) {
            return false;
        }
        NotificationInfo o = (NotificationInfo) other;
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.title, o.title) || !Internal.equals(this.url, o.url) || !Internal.equals(this.id, o.id) || !Internal.equals(this.sent_timestamp, o.sent_timestamp) || !Internal.equals(this.action, o.action) || !Internal.equals(this.notification_source, o.notification_source) || !Internal.equals(this.batch_id, o.batch_id) || !Internal.equals(this.type, o.type) || !Internal.equals(this.server_timestamp, o.server_timestamp) || !Internal.equals(this.content, o.content) || !Internal.equals(this.content_token, o.content_token) || !Internal.equals(this.has_image, o.has_image) || !Internal.equals(this.is_show_image, o.is_show_image)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hashCode field inherited from Message acts as a cache in which 0 means not yet
        // computed. A message whose real hash is 0 is recomputed on every call, with the same
        // result each time.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int isShowImageHash = 0;
        // Folds the fields in tag order as h = h*37 + fieldHash, starting from the unknown-field
        // hash and adding 0 for each null field. For example, with only title set, the result is
        // ((u*37 + t)*37^12) in wrapping int arithmetic. Overflow wraps silently.
        int result2 = ((((((((((((((((((((((((unknownFields().hashCode() * 37) + (this.title != null ? this.title.hashCode() : 0)) * 37) + (this.url != null ? this.url.hashCode() : 0)) * 37) + (this.id != null ? this.id.hashCode() : 0)) * 37) + (this.sent_timestamp != null ? this.sent_timestamp.hashCode() : 0)) * 37) + (this.action != null ? this.action.hashCode() : 0)) * 37) + (this.notification_source != null ? this.notification_source.hashCode() : 0)) * 37) + (this.batch_id != null ? this.batch_id.hashCode() : 0)) * 37) + (this.type != null ? this.type.hashCode() : 0)) * 37) + (this.server_timestamp != null ? this.server_timestamp.hashCode() : 0)) * 37) + (this.content != null ? this.content.hashCode() : 0)) * 37) + (this.content_token != null ? this.content_token.hashCode() : 0)) * 37) + (this.has_image != null ? this.has_image.hashCode() : 0)) * 37;
        // is_show_image is folded in last and without a trailing multiply, which matches how the
        // other fields are combined.
        if (this.is_show_image != null) {
            isShowImageHash = this.is_show_image.hashCode();
        }
        int result3 = result2 + isShowImageHash;
        // The stored value is never reset, so assigning to a public field after this point leaves
        // hashCode returning the old value. The enum fields hash by identity, so the result can
        // differ between JVM runs.
        this.hashCode = result3;
        return result3;
    }

    /**
     * Each non-null field adds ", name=value" in tag order, so that the first two characters can
     * then be replaced with the class prefix.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.title != null) {
            builder.append(", title=");
            builder.append(this.title);
        }
        if (this.url != null) {
            builder.append(", url=");
            builder.append(this.url);
        }
        if (this.id != null) {
            builder.append(", id=");
            builder.append(this.id);
        }
        if (this.sent_timestamp != null) {
            builder.append(", sent_timestamp=");
            builder.append(this.sent_timestamp);
        }
        if (this.action != null) {
            builder.append(", action=");
            builder.append(this.action);
        }
        if (this.notification_source != null) {
            builder.append(", notification_source=");
            builder.append(this.notification_source);
        }
        if (this.batch_id != null) {
            builder.append(", batch_id=");
            builder.append(this.batch_id);
        }
        if (this.type != null) {
            builder.append(", type=");
            builder.append(this.type);
        }
        if (this.server_timestamp != null) {
            builder.append(", server_timestamp=");
            builder.append(this.server_timestamp);
        }
        if (this.content != null) {
            builder.append(", content=");
            builder.append(this.content);
        }
        if (this.content_token != null) {
            builder.append(", content_token=");
            builder.append(this.content_token);
        }
        if (this.has_image != null) {
            builder.append(", has_image=");
            builder.append(this.has_image);
        }
        if (this.is_show_image != null) {
            builder.append(", is_show_image=");
            builder.append(this.is_show_image);
        }
        // Overwrites the leading ", " with the prefix. For example, ", title=a, id=b" becomes
        // "NotificationInfo{title=a, id=b}". When no field is set, the builder is empty, replace
        // clamps the end index to length 0, and the result is "NotificationInfo{}".
        StringBuilder replace = builder.replace(0, 2, "NotificationInfo{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Describes the actor type and the kind of action behind a notification as two enum fields
     * with tags 1 and 2. It follows the same pattern of constructors, builder, cached hash and
     * adapter as the outer message.
     */
    public static final class NotificationSource extends Message<NotificationSource, NotificationSource.Builder> {
        public static final ProtoAdapter<NotificationSource> ADAPTER = new ProtoAdapter_NotificationSource();
        public static final ActionType DEFAULT_ACTION_TYPE = ActionType.Unknown;
        public static final ContentType.Type DEFAULT_ACTOR_TYPE = ContentType.Type.Unknown;
        private static final long serialVersionUID = 0;
        @WireField(adapter = "com.zhihu.za.proto.NotificationInfo$NotificationSource$ActionType#ADAPTER", tag = 2)
        public ActionType action_type;
        @WireField(adapter = "com.zhihu.za.proto.ContentType$Type#ADAPTER", tag = 1)
        public ContentType.Type actor_type;

        public NotificationSource(ContentType.Type actor_type, ActionType action_type) {
            this(actor_type, action_type, ByteString.EMPTY);
        }

        /**
         * Stores the two enum references and the unknown fields as given; a null enum means that
         * field is absent.
         */
        public NotificationSource(ContentType.Type actor_type, ActionType action_type, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.actor_type = actor_type;
            this.action_type = action_type;
        }

        public NotificationSource() {
            super(ADAPTER, ByteString.EMPTY);
        }

        /**
         * Copies both enum references and the unknown fields, so the builder can change them
         * without touching this instance.
         */
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.actor_type = this.actor_type;
            builder.action_type = this.action_type;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof NotificationSource)) {
                return false;
            }
            NotificationSource o = (NotificationSource) other;
            // Compares the unknown-field bytes first, then both enums with null-safe equality.
            if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.actor_type, o.actor_type) || !Internal.equals(this.action_type, o.action_type)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            // Computes (u*37 + a)*37 + b, where u is the unknown-field hash, a is the actor_type
            // hash and b is the action_type hash, with 0 for a null enum. The result is cached in
            // the inherited hashCode field, where 0 means not yet computed.
            int result2 = (((unknownFields().hashCode() * 37) + (this.actor_type != null ? this.actor_type.hashCode() : 0)) * 37) + (this.action_type != null ? this.action_type.hashCode() : 0);
            this.hashCode = result2;
            return result2;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.actor_type != null) {
                builder.append(", actor_type=");
                builder.append(this.actor_type);
            }
            if (this.action_type != null) {
                builder.append(", action_type=");
                builder.append(this.action_type);
            }
            // Drops the leading ", " in the same way as the outer toString: with only action_type
            // set to Like, the result is "NotificationSource{action_type=Like}".
            StringBuilder replace = builder.replace(0, 2, "NotificationSource{");
            replace.append('}');
            return replace.toString();
        }

        /**
         * The number in parentheses is the value written on the wire through getValue, not the
         * ordinal. Renaming a constant is harmless, but changing a number breaks agreement with
         * data already encoded.
         */
        public enum ActionType implements WireEnum {
            Unknown(0),
            Follow(1),
            Publish(2),
            Upvote(3),
            Answer(4),
            Recommend(5),
            Message(6),
            Mention(7),
            Comment(8),
            Response(9),
            Thank(10),
            Like(11),
            Invite(12),
            Start(13);
            
            public static final ProtoAdapter<ActionType> ADAPTER = new ProtoAdapter_ActionType();
            private final int value;

            private ActionType(int value) {
                this.value = value;
            }

            @Override // com.squareup.wire.WireEnum
            public int getValue() {
                return this.value;
            }

            /**
             * Maps a wire number back to its constant, using the same numbers as the constructors
             * above. Any other input, such as 14 or -1, returns null, which
             * ProtoAdapter_ActionType's EnumAdapter base turns into an
             * EnumConstantNotFoundException during decode.
             */
            public static ActionType fromValue(int value) {
                switch (value) {
                    case 0:
                        return Unknown;
                    case 1:
                        return Follow;
                    case 2:
                        return Publish;
                    case 3:
                        return Upvote;
                    case 4:
                        return Answer;
                    case 5:
                        return Recommend;
                    case 6:
                        return Message;
                    case 7:
                        return Mention;
                    case 8:
                        return Comment;
                    case 9:
                        return Response;
                    case 10:
                        return Thank;
                    case 11:
                        return Like;
                    case 12:
                        return Invite;
                    case 13:
                        return Start;
                    default:
                        return null;
                }
            }

            /**
             * Uses the EnumAdapter base for varint encoding and decoding and supplies only the
             * lookup from a number to a constant.
             */
            private static final class ProtoAdapter_ActionType extends EnumAdapter<ActionType> {
                ProtoAdapter_ActionType() {
                    super(ActionType.class);
                }

                @Override
                protected ActionType fromValue(int value) {
                    return ActionType.fromValue(value);
                }
            }
        }

        /**
         * A mutable holder whose setters return this for chaining. Fields that are never set stay
         * null and are left out of the encoding.
         */
        public static final class Builder extends Message.Builder<NotificationSource, Builder> {
            public ActionType action_type;
            public ContentType.Type actor_type;

            public Builder actor_type(ContentType.Type actor_type) {
                this.actor_type = actor_type;
                return this;
            }

            public Builder action_type(ActionType action_type) {
                this.action_type = action_type;
                return this;
            }

            /**
             * Each call creates a new NotificationSource from the current field values and any
             * unknown fields added during decode.
             */
            public NotificationSource build() {
                return new NotificationSource(this.actor_type, this.action_type, super.buildUnknownFields());
            }
        }

        private static final class ProtoAdapter_NotificationSource extends ProtoAdapter<NotificationSource> {
            public ProtoAdapter_NotificationSource() {
                super(FieldEncoding.LENGTH_DELIMITED, NotificationSource.class);
            }

            /**
             * Must equal the exact byte count that encode writes. Null fields add 0 through
             * encodedSizeWithTag, and the preserved unknown bytes are added as they stand.
             */
            public int encodedSize(NotificationSource value) {
                return ContentType.Type.ADAPTER.encodedSizeWithTag(1, value.actor_type) + ActionType.ADAPTER.encodedSizeWithTag(2, value.action_type) + value.unknownFields().size();
            }

            /**
             * Writes tag 1 and then tag 2, skipping null values, and then appends the raw
             * unknown-field bytes so that unrecognised data is carried forward.
             */
            public void encode(ProtoWriter writer, NotificationSource value) throws IOException {
                ContentType.Type.ADAPTER.encodeWithTag(writer, 1, value.actor_type);
                ActionType.ADAPTER.encodeWithTag(writer, 2, value.action_type);
                writer.writeBytes(value.unknownFields());
            }

            public NotificationSource decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                // beginMessage limits reading to this message's length-delimited bytes, and the
                // token it returns must be handed back to endMessage once the loop ends.
                long token = reader.beginMessage();
                while (true) {
                    int nextTag = reader.nextTag();
                    int tag = nextTag;
                    // A tag of -1 means the bytes of this nested message are exhausted. If a tag
                    // appears twice, the later value overwrites the earlier one in the builder.
                    if (nextTag == -1) {
                        break;
                    }
                    switch (tag) {
                        case 1:
                            try {
                                builder.actor_type(ContentType.Type.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                // Keeps a number that the enum does not recognise as a varint
                                // unknown field under the same tag. For example, action_type 14 is
                                // stored as an unknown field with tag 2 and value 14, and encode
                                // writes it back out unchanged.
                                builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
                                break;
                            }
                        case 2:
                            try {
                                builder.action_type(ActionType.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf((long) e2.value));
                                break;
                            }
                        // Any other tag is read in its own wire encoding and kept as raw unknown
                        // data, so fields added by a newer schema survive a decode and re-encode.
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                }
                reader.endMessage(token);
                return builder.build();
            }

            /**
             * Returns a copy with the unknown fields removed. Both enum fields are kept because
             * neither one is marked for redaction.
             */
            public NotificationSource redact(NotificationSource value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }

    /**
     * Mirrors every message field as a public mutable slot that is null until a setter, newBuilder
     * or decode fills it.
     */
    public static final class Builder extends Message.Builder<NotificationInfo, Builder> {
        public String action;
        public String batch_id;
        public String content;
        public String content_token;
        public Boolean has_image;
        public String id;
        public Boolean is_show_image;
        public NotificationSource notification_source;
        public Long sent_timestamp;
        public Long server_timestamp;
        public String title;
        public ContentType.Type type;
        public String url;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder sent_timestamp(Long sent_timestamp) {
            this.sent_timestamp = sent_timestamp;
            return this;
        }

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        /**
         * Stores the given instance without copying it, so the built message shares that
         * NotificationSource object.
         */
        public Builder notification_source(NotificationSource notification_source) {
            this.notification_source = notification_source;
            return this;
        }

        public Builder batch_id(String batch_id) {
            this.batch_id = batch_id;
            return this;
        }

        public Builder type(ContentType.Type type) {
            this.type = type;
            return this;
        }

        public Builder server_timestamp(Long server_timestamp) {
            this.server_timestamp = server_timestamp;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder content_token(String content_token) {
            this.content_token = content_token;
            return this;
        }

        public Builder has_image(Boolean has_image) {
            this.has_image = has_image;
            return this;
        }

        public Builder is_show_image(Boolean is_show_image) {
            this.is_show_image = is_show_image;
            return this;
        }

        /**
         * May be called more than once. Each call creates a new NotificationInfo that shares the
         * current field references, including the NotificationSource instance.
         */
        public NotificationInfo build() {
            return new NotificationInfo(this.title, this.url, this.id, this.sent_timestamp, this.action, this.notification_source, this.batch_id, this.type, this.server_timestamp, this.content, this.content_token, this.has_image, this.is_show_image, super.buildUnknownFields());
        }
    }

    /**
     * Converts a NotificationInfo to and from its binary form. encode and encodedSize must list
     * the same tags with the same codecs, or the length prefixes written for nested use will be
     * wrong.
     */
    private static final class ProtoAdapter_NotificationInfo extends ProtoAdapter<NotificationInfo> {
        public ProtoAdapter_NotificationInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, NotificationInfo.class);
        }

        /**
         * The sum runs over tags 1 to 13 in the same order as encode, plus the preserved unknown
         * bytes. Tag 6 includes the nested size together with its own tag and length prefix.
         */
        public int encodedSize(NotificationInfo value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.url) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.id) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.sent_timestamp) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.action) + NotificationSource.ADAPTER.encodedSizeWithTag(6, value.notification_source) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.batch_id) + ContentType.Type.ADAPTER.encodedSizeWithTag(8, value.type) + ProtoAdapter.INT64.encodedSizeWithTag(9, value.server_timestamp) + ProtoAdapter.STRING.encodedSizeWithTag(10, value.content) + ProtoAdapter.STRING.encodedSizeWithTag(11, value.content_token) + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.has_image) + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.is_show_image) + value.unknownFields().size();
        }

        /**
         * Writes the fields in ascending tag order, skipping nulls, and then appends the unknown
         * bytes. Decode does not depend on this order, but keeping it makes the output the same
         * for equal messages.
         */
        public void encode(ProtoWriter writer, NotificationInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.id);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.sent_timestamp);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.action);
            NotificationSource.ADAPTER.encodeWithTag(writer, 6, value.notification_source);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.batch_id);
            ContentType.Type.ADAPTER.encodeWithTag(writer, 8, value.type);
            ProtoAdapter.INT64.encodeWithTag(writer, 9, value.server_timestamp);
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.content);
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.content_token);
            ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.has_image);
            ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.is_show_image);
            writer.writeBytes(value.unknownFields());
        }

        public NotificationInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token ties this loop to the end of the current message; endMessage is called
            // with it just before the Builder is built.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                // End of input for this message: the Builder is turned into the result. A tag seen
                // more than once keeps the last value decoded for it.
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                // Tag 13 is handled outside the switch, and the result is the same as a case 13
                // that sets is_show_image.
                if (tag != 13) {
                    switch (tag) {
                        case 1:
                            builder.title(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.url(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.sent_timestamp(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 5:
                            builder.action(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 6:
                            // Reads the length-prefixed submessage through NotificationSource's
                            // own adapter. Unknown enum numbers inside it go into the nested
                            // message's unknown fields, not this one's.
                            builder.notification_source(NotificationSource.ADAPTER.decode(reader));
                            break;
                        case 7:
                            builder.batch_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 8:
                            try {
                                builder.type(ContentType.Type.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                // A number that ContentType.Type does not recognise is kept as a
                                // varint unknown field under tag 8, so it is re-encoded unchanged
                                // and type stays null.
                                builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
                                break;
                            }
                        case 9:
                            builder.server_timestamp(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 10:
                            builder.content(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 11:
                            builder.content_token(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 12:
                            builder.has_image(ProtoAdapter.BOOL.decode(reader));
                            break;
                        default:
                            // Any tag outside 1 to 13 is read in the encoding it declares and kept
                            // as raw unknown data, so encode writes it back out.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    builder.is_show_image(ProtoAdapter.BOOL.decode(reader));
                }
            }
        }

        /**
         * Produces a copy with no unknown fields, at this level or inside the nested source. All
         * thirteen declared fields are kept because none of them is marked for redaction.
         */
        public NotificationInfo redact(NotificationInfo value) {
            Builder builder = value.newBuilder();
            // The nested source is redacted through its own adapter, which drops its unknown
            // fields too. The null check keeps an absent source absent rather than creating one.
            if (builder.notification_source != null) {
                builder.notification_source = NotificationSource.ADAPTER.redact(builder.notification_source);
            }
            // This runs after the nested redaction, and it clears only this message's own unknown
            // fields copied in by newBuilder.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Defines protobuf messages on the Wire runtime that carry details attached to a notification
 * event: an id, two enums for the notification kind and action, a content-type enum from a sibling
 * type, a name, an integer activity type, and nested entry and invite messages. Each message class
 * pairs with a Builder that collects field values and a private ProtoAdapter whose encode,
 * encodedSize and decode all walk the same tag numbers. decode fills a Builder and calls build,
 * while newBuilder copies a message back into a Builder. Tags the adapters do not model, and enum
 * numbers with no constant, are kept as unknown fields so a decode and re-encode round-trips them.
 * Each message caches its hash code in a field inherited from Message.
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

public final class NotificationAttachedInfo extends Message<NotificationAttachedInfo, NotificationAttachedInfo.Builder> {
    public static final ProtoAdapter<NotificationAttachedInfo> ADAPTER = new ProtoAdapter_NotificationAttachedInfo();
    /**
     * Protobuf defaults for callers to fall back on; the constructors and Builder.build leave
     * unset fields null rather than filling these in, so a decoded message without tag 1 has id
     * null, not 0.
     */
    public static final Long DEFAULT_ID = 0L;
    public static final NotificationType DEFAULT_NOTIFICATION_TYPE = NotificationType.Entry;
    public static final ContentType.Type DEFAULT_CONTENT_TYPE = ContentType.Type.Unknown;
    public static final NotificationAction.Type DEFAULT_NOTIFICATION_ACTION = NotificationAction.Type.Comment;
    public static final String DEFAULT_NOTIFICATION_NAME = "";
    public static final Integer DEFAULT_ACTIVITY_TYPE = 0;
    private static final long serialVersionUID = 0;
    /**
     * Fields are public and non-final, so code can reassign them after construction; entry() and
     * invite() below do exactly that.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public Long id;
    @WireField(adapter = "com.zhihu.za.proto.NotificationAttachedInfo$NotificationType#ADAPTER", tag = 2)
    public NotificationType notification_type;
    @WireField(adapter = "com.zhihu.za.proto.NotificationAttachedInfo$EntryInfo#ADAPTER", tag = 3)
    public EntryInfo entry;
    @WireField(adapter = "com.zhihu.za.proto.ContentType$Type#ADAPTER", tag = 4)
    public ContentType.Type content_type;
    @WireField(adapter = "com.zhihu.za.proto.NotificationAttachedInfo$NotificationAction$Type#ADAPTER", tag = 5)
    public NotificationAction.Type notification_action;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public String notification_name;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 7)
    public Integer activity_type;
    @WireField(adapter = "com.zhihu.za.proto.NotificationAttachedInfo$InviteInfo#ADAPTER", tag = 8)
    public InviteInfo invite;

    /**
     * Creates a message with no unknown fields; null arguments stay null and are skipped when
     * encoding.
     */
    public NotificationAttachedInfo(Long id, NotificationType notification_type, EntryInfo entry, ContentType.Type content_type, NotificationAction.Type notification_action, String notification_name, Integer activity_type, InviteInfo invite) {
        this(id, notification_type, entry, content_type, notification_action, notification_name, activity_type, invite, ByteString.EMPTY);
    }

    /**
     * Main constructor, reached from Builder.build and the shorter constructor; unknownFields
     * holds raw bytes for tags or enum numbers this class did not recognise, and encode writes
     * them back out unchanged.
     */
    public NotificationAttachedInfo(Long id, NotificationType notification_type, EntryInfo entry, ContentType.Type content_type, NotificationAction.Type notification_action, String notification_name, Integer activity_type, InviteInfo invite, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.notification_type = notification_type;
        this.entry = entry;
        this.content_type = content_type;
        this.notification_action = notification_action;
        this.notification_name = notification_name;
        this.activity_type = activity_type;
        this.invite = invite;
    }

    /**
     * Leaves every field null and unknown fields empty, so encoding it writes no bytes at all.
     */
    public NotificationAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Returns entry, first storing a fresh empty EntryInfo when it is null, so repeated calls hand
     * back the same object; once called, the field is non-null and encode writes tag 3 as an empty
     * nested message where before it wrote nothing.
     */
    public EntryInfo entry() {
        if (this.entry == null) {
            this.entry = new EntryInfo();
        }
        return this.entry;
    }

    /**
     * Same lazy creation for invite; after the first call, tag 8 is emitted as an empty nested
     * message.
     */
    public InviteInfo invite() {
        if (this.invite == null) {
            this.invite = new InviteInfo();
        }
        return this.invite;
    }

    /**
     * Copies each field reference and the unknown bytes into a new Builder; nested EntryInfo and
     * InviteInfo objects are shared rather than copied, so changes to their public fields show
     * through both.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = this.id;
        builder.notification_type = this.notification_type;
        builder.entry = this.entry;
        builder.content_type = this.content_type;
        builder.notification_action = this.notification_action;
        builder.notification_name = this.notification_name;
        builder.activity_type = this.activity_type;
        builder.invite = this.invite;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Equality needs identical unknown-field bytes as well as equal known fields, so messages
     * differing only in tags this class does not model compare unequal; Internal.equals treats two
     * nulls as equal.
     */
    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof NotificationAttachedInfo)) {
            return false;
        }
        NotificationAttachedInfo o = (NotificationAttachedInfo) other;
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.id, o.id) && Internal.equals(this.notification_type, o.notification_type) && Internal.equals(this.entry, o.entry) && Internal.equals(this.content_type, o.content_type) && Internal.equals(this.notification_action, o.notification_action) && Internal.equals(this.notification_name, o.notification_name) && Internal.equals(this.activity_type, o.activity_type) && Internal.equals(this.invite, o.invite)) {
            return z;
        }
        return false;
    }

    /**
     * Folds the unknown-field hash and then each field in tag order as h = h * 37 + fieldHash,
     * with a null field adding 0, and caches the result; 0 is the not-yet-computed marker, so a
     * hash that comes out as 0 is recomputed on every call.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int i;
            int i2;
            int i3 = 0;
            int hashCode = (unknownFields().hashCode() * 37) + (this.id != null ? this.id.hashCode() : 0);
            if (this.notification_type != null) {
                i = this.notification_type.hashCode();
            } else {
                i = 0;
            }
            // Multiplies by 37 twice: once to fold in notification_type and once more ahead of
            // adding entry, keeping the h * 37 + next pattern.
            hashCode = ((hashCode * 37) + i) * 37;
            if (this.entry != null) {
                i2 = this.entry.hashCode();
            } else {
                i2 = 0;
            }
            i2 = (hashCode + i2) * 37;
            if (this.content_type != null) {
                i = this.content_type.hashCode();
            } else {
                i = 0;
            }
            i2 = ((i2 + i) * 37) + (this.notification_action != null ? this.notification_action.hashCode() : 0);
            // Folds notification_name and then multiplies ahead of activity_type; the full chain
            // is
            // ((((((((u*37+id)*37+type)*37+entry)*37+content)*37+action)*37+name)*37+activity)*37+invite).
            i2 = ((i2 * 37) + (this.notification_name != null ? this.notification_name.hashCode() : 0)) * 37;
            if (this.activity_type != null) {
                i = this.activity_type.hashCode();
            } else {
                i = 0;
            }
            i = (i2 + i) * 37;
            if (this.invite != null) {
                i3 = this.invite.hashCode();
            }
            result = i + i3;
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Each non-null field appends with a leading ", ", then replace(0, 2, ...) swaps the first
     * separator for the class name and brace; with only id = 5 set, ", id=5" becomes
     * "NotificationAttachedInfo{id=5}". With nothing set the buffer is empty, replace clamps its
     * end to 0, and the result is "NotificationAttachedInfo{}".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.id != null) {
            builder.append(", id=").append(this.id);
        }
        if (this.notification_type != null) {
            builder.append(", notification_type=").append(this.notification_type);
        }
        if (this.entry != null) {
            builder.append(", entry=").append(this.entry);
        }
        if (this.content_type != null) {
            builder.append(", content_type=").append(this.content_type);
        }
        if (this.notification_action != null) {
            builder.append(", notification_action=").append(this.notification_action);
        }
        if (this.notification_name != null) {
            builder.append(", notification_name=").append(this.notification_name);
        }
        if (this.activity_type != null) {
            builder.append(", activity_type=").append(this.activity_type);
        }
        if (this.invite != null) {
            builder.append(", invite=").append(this.invite);
        }
        return builder.replace(0, 2, "NotificationAttachedInfo{").append('}').toString();
    }

    /**
     * Adapter for the outer message; encode, encodedSize and decode list the same eight tags, so
     * adding a field means updating all three, plus redact when the field is a nested message.
     */
    private static final class ProtoAdapter_NotificationAttachedInfo extends ProtoAdapter<NotificationAttachedInfo> {
        public ProtoAdapter_NotificationAttachedInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, NotificationAttachedInfo.class);
        }

        /**
         * Must equal the number of bytes encode writes: each encodedSizeWithTag counts tag and
         * value and gives 0 for a null field, and the unknown bytes are added at their raw length.
         */
        public int encodedSize(NotificationAttachedInfo value) {
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id) + NotificationType.ADAPTER.encodedSizeWithTag(2, value.notification_type) + EntryInfo.ADAPTER.encodedSizeWithTag(3, value.entry) + ContentType.Type.ADAPTER.encodedSizeWithTag(4, value.content_type) + NotificationAction.Type.ADAPTER.encodedSizeWithTag(5, value.notification_action) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.notification_name) + ProtoAdapter.INT32.encodedSizeWithTag(7, value.activity_type) + InviteInfo.ADAPTER.encodedSizeWithTag(8, value.invite) + value.unknownFields().size();
        }

        /**
         * Writes known fields in ascending tag order, skipping nulls, then appends the unknown
         * bytes unchanged so fields unknown here survive a decode and re-encode.
         */
        public void encode(ProtoWriter writer, NotificationAttachedInfo value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
            NotificationType.ADAPTER.encodeWithTag(writer, 2, value.notification_type);
            EntryInfo.ADAPTER.encodeWithTag(writer, 3, value.entry);
            ContentType.Type.ADAPTER.encodeWithTag(writer, 4, value.content_type);
            NotificationAction.Type.ADAPTER.encodeWithTag(writer, 5, value.notification_action);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.notification_name);
            ProtoAdapter.INT32.encodeWithTag(writer, 7, value.activity_type);
            InviteInfo.ADAPTER.encodeWithTag(writer, 8, value.invite);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 at the end of this message, routing each to its
         * Builder setter; a tag seen twice keeps only the later value, since the setters
         * overwrite, including for the nested entry and invite.
         */
        public NotificationAttachedInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        // An enum number with no constant, such as 7 for notification_type, throws
                        // EnumConstantNotFoundException; the raw number is stored as a varint
                        // unknown field under the same tag, so the field stays null but
                        // re-encoding still emits it.
                        try {
                            builder.notification_type(NotificationType.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 3:
                        builder.entry(EntryInfo.ADAPTER.decode(reader));
                        break;
                    case 4:
                        // content_type here and notification_action below use the same fallback,
                        // so an unrecognised number never fails the whole decode.
                        try {
                            builder.content_type(ContentType.Type.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e2.value);
                            break;
                        }
                    case 5:
                        try {
                            builder.notification_action(NotificationAction.Type.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e3) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e3.value);
                            break;
                        }
                    case 6:
                        builder.notification_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.activity_type(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 8:
                        builder.invite(InviteInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // Any other tag is read with its own wire encoding and kept as an unknown
                        // field, which is why encode, encodedSize and equals all account for
                        // unknown bytes.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            // endMessage takes the token from beginMessage so the reader checks this message ended
            // at its length and returns to the enclosing limit.
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Returns a copy whose nested entry and invite are redacted through their own adapters and
         * whose unknown fields are dropped; no field here is marked redacted, so id, enums and
         * strings pass through as they are.
         */
        public NotificationAttachedInfo redact(NotificationAttachedInfo value) {
            Builder builder = value.newBuilder();
            if (builder.entry != null) {
                builder.entry = EntryInfo.ADAPTER.redact(builder.entry);
            }
            if (builder.invite != null) {
                builder.invite = InviteInfo.ADAPTER.redact(builder.invite);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Notification kinds with wire numbers 0 and 1; value holds the number written on the wire,
     * kept separate from ordinal().
     */
    public enum NotificationType implements WireEnum {
        Entry(0),
        Notification(1);
        
        public static final ProtoAdapter<NotificationType> ADAPTER = new ProtoAdapter_NotificationType();
        private final int value;

        /**
         * Links EnumAdapter to fromValue; a null result is what makes the adapter report the
         * number as not found.
         */
        private static final class ProtoAdapter_NotificationType extends EnumAdapter<NotificationType> {
            ProtoAdapter_NotificationType() {
                super(NotificationType.class);
            }

            protected NotificationType fromValue(int value) {
                return NotificationType.fromValue(value);
            }
        }

        private NotificationType(int value) {
            this.value = value;
        }

        /**
         * Maps a wire number to its constant and returns null for anything but 0 or 1, negatives
         * included.
         */
        public static NotificationType fromValue(int value) {
            switch (value) {
                case 0:
                    return Entry;
                case 1:
                    return Notification;
                default:
                    return null;
            }
        }

        /**
         * Number written on the wire for this constant, read by the enum adapter when encoding.
         */
        public int getValue() {
            return this.value;
        }
    }

    /**
     * Nested message with only a name string at tag 1; the outer message stores it under tag 3 and
     * entry() creates an empty one on demand.
     */
    public static final class EntryInfo extends Message<EntryInfo, EntryInfo.Builder> {
        public static final ProtoAdapter<EntryInfo> ADAPTER = new ProtoAdapter_EntryInfo();
        public static final String DEFAULT_NAME = "";
        private static final long serialVersionUID = 0;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
        public String name;

        /**
         * Builder for EntryInfo; build attaches any unknown fields gathered during decode.
         */
        public static final class Builder extends com.squareup.wire.Message.Builder<EntryInfo, Builder> {
            public String name;

            public Builder name(String name) {
                this.name = name;
                return this;
            }

            public EntryInfo build() {
                return new EntryInfo(this.name, super.buildUnknownFields());
            }
        }

        private static final class ProtoAdapter_EntryInfo extends ProtoAdapter<EntryInfo> {
            public ProtoAdapter_EntryInfo() {
                super(FieldEncoding.LENGTH_DELIMITED, EntryInfo.class);
            }

            /**
             * Tag plus length-prefixed UTF-8 bytes of name, or 0 when name is null, plus the
             * unknown bytes.
             */
            public int encodedSize(EntryInfo value) {
                return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) + value.unknownFields().size();
            }

            public void encode(ProtoWriter writer, EntryInfo value) throws IOException {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
                writer.writeBytes(value.unknownFields());
            }

            /**
             * Same loop as the outer decode written as an if chain: -1 ends the message, tag 1
             * sets name, and any other tag is kept as an unknown field.
             */
            public EntryInfo decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    } else if (tag != 1) {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    } else {
                        builder.name(ProtoAdapter.STRING.decode(reader));
                    }
                }
            }

            /**
             * Only unknown fields are removed; name is kept as is.
             */
            public EntryInfo redact(EntryInfo value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * Creates an entry with no unknown fields.
         */
        public EntryInfo(String name) {
            this(name, ByteString.EMPTY);
        }

        public EntryInfo(String name, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.name = name;
        }

        /**
         * Empty entry with null name, the form entry() creates lazily.
         */
        public EntryInfo() {
            super(ADAPTER, ByteString.EMPTY);
        }

        /**
         * Copies name and the unknown bytes into a new Builder.
         */
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.name = this.name;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            boolean z = true;
            if (other == this) {
                return true;
            }
            if (!(other instanceof EntryInfo)) {
                return false;
            }
            EntryInfo o = (EntryInfo) other;
            // Equal only when the unknown bytes and name both match, two null names counting as
            // equal.
            if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.name, o.name)) {
                return z;
            }
            return false;
        }

        /**
         * Cached like the outer hash: the unknown-field hash times 37 plus the name hash, or just
         * that product when name is null.
         */
        public int hashCode() {
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            int i;
            int hashCode = unknownFields().hashCode() * 37;
            if (this.name != null) {
                i = this.name.hashCode();
            } else {
                i = 0;
            }
            result = hashCode + i;
            this.hashCode = result;
            return result;
        }

        /**
         * An entry with null name prints as "EntryInfo{}"; the leading-separator replace works as
         * in the outer toString.
         */
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.name != null) {
                builder.append(", name=").append(this.name);
            }
            return builder.replace(0, 2, "EntryInfo{").append('}').toString();
        }
    }

    /**
     * Nested message with three int32 codes at tags 1 to 3 in the order reason_type,
     * invite_source, invite_type; the outer message stores it under tag 8.
     */
    public static final class InviteInfo extends Message<InviteInfo, InviteInfo.Builder> {
        public static final ProtoAdapter<InviteInfo> ADAPTER = new ProtoAdapter_InviteInfo();
        /**
         * Defaults for callers only; constructors and build leave unset codes null.
         */
        public static final Integer DEFAULT_INVITE_SOURCE = Integer.valueOf(0);
        public static final Integer DEFAULT_INVITE_TYPE = Integer.valueOf(0);
        public static final Integer DEFAULT_REASON_TYPE = Integer.valueOf(0);
        private static final long serialVersionUID = 0;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
        public Integer reason_type;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
        public Integer invite_source;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
        public Integer invite_type;

        /**
         * Builder fields are declared in a different order from the tags, but setters and build
         * use tag order.
         */
        public static final class Builder extends com.squareup.wire.Message.Builder<InviteInfo, Builder> {
            public Integer invite_source;
            public Integer invite_type;
            public Integer reason_type;

            public Builder reason_type(Integer reason_type) {
                this.reason_type = reason_type;
                return this;
            }

            public Builder invite_source(Integer invite_source) {
                this.invite_source = invite_source;
                return this;
            }

            public Builder invite_type(Integer invite_type) {
                this.invite_type = invite_type;
                return this;
            }

            public InviteInfo build() {
                // Arguments follow the constructor order reason_type, invite_source, invite_type;
                // all three are Integer, so a swap here would compile and silently mix the codes.
                return new InviteInfo(this.reason_type, this.invite_source, this.invite_type, super.buildUnknownFields());
            }
        }

        private static final class ProtoAdapter_InviteInfo extends ProtoAdapter<InviteInfo> {
            public ProtoAdapter_InviteInfo() {
                super(FieldEncoding.LENGTH_DELIMITED, InviteInfo.class);
            }

            /**
             * Each field costs its tag plus a varint and 0 when null; a negative int32 is written
             * as a ten-byte varint, so size depends on sign as well as magnitude.
             */
            public int encodedSize(InviteInfo value) {
                return ProtoAdapter.INT32.encodedSizeWithTag(1, value.reason_type) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.invite_source) + ProtoAdapter.INT32.encodedSizeWithTag(3, value.invite_type) + value.unknownFields().size();
            }

            public void encode(ProtoWriter writer, InviteInfo value) throws IOException {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.reason_type);
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.invite_source);
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.invite_type);
                writer.writeBytes(value.unknownFields());
            }

            /**
             * Decodes tags 1 to 3 into their setters; a repeated tag overwrites the earlier value
             * and any other tag becomes an unknown field.
             */
            public InviteInfo decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }
                    switch (tag) {
                        case 1:
                            builder.reason_type(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 2:
                            builder.invite_source(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 3:
                            builder.invite_type(ProtoAdapter.INT32.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                }
            }

            /**
             * Only unknown fields are dropped; the three codes are kept.
             */
            public InviteInfo redact(InviteInfo value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * Creates an invite with no unknown fields.
         */
        public InviteInfo(Integer reason_type, Integer invite_source, Integer invite_type) {
            this(reason_type, invite_source, invite_type, ByteString.EMPTY);
        }

        public InviteInfo(Integer reason_type, Integer invite_source, Integer invite_type, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.reason_type = reason_type;
            this.invite_source = invite_source;
            this.invite_type = invite_type;
        }

        /**
         * All three codes null; the form invite() creates lazily.
         */
        public InviteInfo() {
            super(ADAPTER, ByteString.EMPTY);
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.reason_type = this.reason_type;
            builder.invite_source = this.invite_source;
            builder.invite_type = this.invite_type;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            boolean z = true;
            if (other == this) {
                return true;
            }
            if (!(other instanceof InviteInfo)) {
                return false;
            }
            InviteInfo o = (InviteInfo) other;
            // Equal only when unknown bytes and all three codes match, nulls matching nulls.
            if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.reason_type, o.reason_type) && Internal.equals(this.invite_source, o.invite_source) && Internal.equals(this.invite_type, o.invite_type)) {
                return z;
            }
            return false;
        }

        /**
         * Folds reason_type, invite_source and invite_type in that order with h * 37 + field; with
         * unknown hash u and only invite_type = 4 set, the result is u * 37 * 37 * 37 + 4, cached
         * unless it is 0.
         */
        public int hashCode() {
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            int i;
            int hashCode = unknownFields().hashCode() * 37;
            int i2 = 0;
            if (this.reason_type != null) {
                i = this.reason_type.hashCode();
            } else {
                i = 0;
            }
            i = (hashCode + i) * 37;
            if (this.invite_source != null) {
                i = i + this.invite_source.hashCode();
            }
            i = i * 37;
            if (this.invite_type != null) {
                i2 = this.invite_type.hashCode();
            }
            result = i + i2;
            this.hashCode = result;
            return result;
        }

        /**
         * Prints set codes in tag order, for example "InviteInfo{reason_type=2}" when only
         * reason_type is 2.
         */
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.reason_type != null) {
                builder.append(", reason_type=").append(this.reason_type);
            }
            if (this.invite_source != null) {
                builder.append(", invite_source=").append(this.invite_source);
            }
            if (this.invite_type != null) {
                builder.append(", invite_type=").append(this.invite_type);
            }
            return builder.replace(0, 2, "InviteInfo{").append('}').toString();
        }
    }

    /**
     * Message with no declared fields that holds the Type enum; its adapter treats every tag as
     * unknown, so a decoded instance carries only raw bytes.
     */
    public static final class NotificationAction extends Message<NotificationAction, NotificationAction.Builder> {
        public static final ProtoAdapter<NotificationAction> ADAPTER = new ProtoAdapter_NotificationAction();
        private static final long serialVersionUID = 0;

        public static final class Builder extends com.squareup.wire.Message.Builder<NotificationAction, Builder> {
            public NotificationAction build() {
                return new NotificationAction(super.buildUnknownFields());
            }
        }

        private static final class ProtoAdapter_NotificationAction extends ProtoAdapter<NotificationAction> {
            public ProtoAdapter_NotificationAction() {
                super(FieldEncoding.LENGTH_DELIMITED, NotificationAction.class);
            }

            /**
             * Size is exactly the length of the stored unknown bytes, matching encode.
             */
            public int encodedSize(NotificationAction value) {
                return value.unknownFields().size();
            }

            public void encode(ProtoWriter writer, NotificationAction value) throws IOException {
                writer.writeBytes(value.unknownFields());
            }

            /**
             * Every tag goes to unknown fields because the class declares no field.
             */
            public NotificationAction decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        break;
                    }
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
                reader.endMessage(token);
                return builder.build();
            }

            /**
             * Redacting leaves an empty message, since unknown fields are its only content.
             */
            public NotificationAction redact(NotificationAction value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * Action kinds with explicit wire numbers 0 to 19; Unknown is the ordinary constant 12,
         * not a fallback for numbers fromValue does not recognise.
         */
        public enum Type implements WireEnum {
            Comment(0),
            Mention(1),
            Follow(2),
            Invite(3),
            Like(4),
            Thanks(5),
            Voteup(6),
            Reward(7),
            Publish(8),
            Edit(9),
            CommentReply(10),
            CommentMention(11),
            Unknown(12),
            ProfileMedalAvailavle(13),
            ProfileMedalUpgrade(14),
            ProfileMedalDowngrade(15),
            ProfileMedalInvalid(16),
            CommunityCensor(17),
            ProfessionalRecognize(18),
            DiscussionInvitation(19);
            
            public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
            private final int value;

            private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
                ProtoAdapter_Type() {
                    super(Type.class);
                }

                protected Type fromValue(int value) {
                    return Type.fromValue(value);
                }
            }

            private Type(int value) {
                this.value = value;
            }

            /**
             * Returns null for any number outside 0 to 19; through the adapter that becomes
             * EnumConstantNotFoundException, which the outer decode stores as an unknown field for
             * tag 5.
             */
            public static Type fromValue(int value) {
                switch (value) {
                    case 0:
                        return Comment;
                    case 1:
                        return Mention;
                    case 2:
                        return Follow;
                    case 3:
                        return Invite;
                    case 4:
                        return Like;
                    case 5:
                        return Thanks;
                    case 6:
                        return Voteup;
                    case 7:
                        return Reward;
                    case 8:
                        return Publish;
                    case 9:
                        return Edit;
                    case 10:
                        return CommentReply;
                    case 11:
                        return CommentMention;
                    case 12:
                        return Unknown;
                    case 13:
                        return ProfileMedalAvailavle;
                    case 14:
                        return ProfileMedalUpgrade;
                    case 15:
                        return ProfileMedalDowngrade;
                    case 16:
                        return ProfileMedalInvalid;
                    case 17:
                        return CommunityCensor;
                    case 18:
                        return ProfessionalRecognize;
                    case 19:
                        return DiscussionInvitation;
                    default:
                        return null;
                }
            }

            public int getValue() {
                return this.value;
            }
        }

        public NotificationAction() {
            this(ByteString.EMPTY);
        }

        public NotificationAction(ByteString unknownFields) {
            super(ADAPTER, unknownFields);
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            // Equality depends only on the unknown bytes, so any two instances without unknown
            // fields are equal.
            return other instanceof NotificationAction && unknownFields().equals(((NotificationAction) other).unknownFields());
        }

        /**
         * Caches the plain unknown-field hash, with 0 again meaning not yet computed.
         */
        public int hashCode() {
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            int hashCode = unknownFields().hashCode();
            this.hashCode = hashCode;
            return hashCode;
        }

        /**
         * No fields are printed, so the buffer is empty and replace just inserts the prefix,
         * giving "NotificationAction{}".
         */
        public String toString() {
            StringBuilder builder = new StringBuilder();
            return builder.replace(0, 2, "NotificationAction{").append('}').toString();
        }
    }

    /**
     * Builder for the outer message; setters return this for chaining and validate nothing, so any
     * mix of null and set fields builds.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<NotificationAttachedInfo, Builder> {
        public Integer activity_type;
        public ContentType.Type content_type;
        public EntryInfo entry;
        public Long id;
        public InviteInfo invite;
        public NotificationAction.Type notification_action;
        public String notification_name;
        public NotificationType notification_type;

        /**
         * Passing null clears a field, which then takes no bytes on encode.
         */
        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder notification_type(NotificationType notification_type) {
            this.notification_type = notification_type;
            return this;
        }

        public Builder entry(EntryInfo entry) {
            this.entry = entry;
            return this;
        }

        public Builder content_type(ContentType.Type content_type) {
            this.content_type = content_type;
            return this;
        }

        public Builder notification_action(NotificationAction.Type notification_action) {
            this.notification_action = notification_action;
            return this;
        }

        public Builder notification_name(String notification_name) {
            this.notification_name = notification_name;
            return this;
        }

        public Builder activity_type(Integer activity_type) {
            this.activity_type = activity_type;
            return this;
        }

        public Builder invite(InviteInfo invite) {
            this.invite = invite;
            return this;
        }

        /**
         * Creates the message from the current field values plus the unknown fields gathered by
         * decode or copied in by newBuilder.
         */
        public NotificationAttachedInfo build() {
            return new NotificationAttachedInfo(this.id, this.notification_type, this.entry, this.content_type, this.notification_action, this.notification_name, this.activity_type, this.invite, super.buildUnknownFields());
        }
    }
}

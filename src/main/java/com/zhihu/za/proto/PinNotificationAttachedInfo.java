/*
 * Holds an id string, a NotificationActionType and a nested PinInfo, and converts them to and from
 * protobuf wire format through the Wire library. ADAPTER's decode fills a Builder tag by tag and
 * build makes the message, while encodedSize and encode walk tags 1 to 3 and then append any
 * unknown fields kept from decoding. The nested PinInfo goes through PinInfo.ADAPTER for sizing,
 * encoding, decoding and redaction. Unmapped tags and unmapped enum numbers are kept as unknown
 * fields so a round trip keeps them.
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

public final class PinNotificationAttachedInfo extends Message<PinNotificationAttachedInfo, PinNotificationAttachedInfo.Builder> {
    /**
     * Shared codec passed to Message by every constructor; the enum and the nested PinInfo use
     * their own adapters.
     */
    public static final ProtoAdapter<PinNotificationAttachedInfo> ADAPTER = new ProtoAdapter_PinNotificationAttachedInfo();

    private static final long serialVersionUID = 0;

    /**
     * Neither default is applied by the constructors or the Builder; an unset field stays null and
     * encode writes nothing for it.
     */
    public static final String DEFAULT_ID = "";

    public static final NotificationActionType DEFAULT_NOTIFICATION_ACTION_TYPE = NotificationActionType.Unknown;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String id;

    @WireField(
            tag = 2,
            adapter = "com.zhihu.za.proto.PinNotificationAttachedInfo$NotificationActionType#ADAPTER"
    )
    public NotificationActionType notification_action_type;


    /**
     * Nested message under tag 3; null means absent and nothing is written for it.
     */
    @WireField(
            tag = 3,
            adapter = "com.zhihu.za.proto.PinInfo#ADAPTER"
    )
    public PinInfo pin;

    /**
     * Builds a message with no unknown fields; any argument may be null.
     */
    public PinNotificationAttachedInfo(String id, NotificationActionType notification_action_type, PinInfo pin) {
        this(id, notification_action_type, pin, ByteString.EMPTY);
    }

    /**
     * Main constructor, reached by Builder.build and the shorter constructor.
     */
    public PinNotificationAttachedInfo(String id, NotificationActionType notification_action_type, PinInfo pin, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.notification_action_type = notification_action_type;
        this.pin = pin;
    }

    /**
     * All fields start null; they are public and may be assigned afterwards.
     */
    public PinNotificationAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public PinInfo pin() {
        // Unlike the field, this accessor never returns null: with no pin it creates an empty
        // PinInfo and stores it, which changes this message, so later equals, toString and encode
        // all see a non-null pin.
        if (pin == null) {
            pin = new PinInfo();
        }
        return pin;
    }

    /**
     * pin is shared by reference, so the Builder and this message point to the same PinInfo
     * object.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.notification_action_type = notification_action_type;
        builder.pin = pin;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Equal only when the unknown bytes and all three fields match, with two nulls counting as
     * equal; pin is compared through PinInfo's own equals.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PinNotificationAttachedInfo)) return false;
        PinNotificationAttachedInfo o = (PinNotificationAttachedInfo) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id)
                && Internal.equals(notification_action_type, o.notification_action_type)
                && Internal.equals(pin, o.pin);
    }

    /**
     * Hash is computed once and cached in the inherited hashCode field, with zero meaning not yet
     * computed; each step multiplies by 37 and adds the next field's hash, or 0 for null.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (notification_action_type != null ? notification_action_type.hashCode() : 0);
            result = result * 37 + (pin != null ? pin.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * With id "7" and notification_action_type CreateRepin, ", id=7,
     * notification_action_type=CreateRepin" has its first two characters replaced, giving
     * "PinNotificationAttachedInfo{id=7, notification_action_type=CreateRepin}"; with nothing set
     * it gives "PinNotificationAttachedInfo{}".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(id);
        if (notification_action_type != null) builder.append(", notification_action_type=").append(notification_action_type);
        if (pin != null) builder.append(", pin=").append(pin);
        return builder.replace(0, 2, "PinNotificationAttachedInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_PinNotificationAttachedInfo extends ProtoAdapter<PinNotificationAttachedInfo> {
        public ProtoAdapter_PinNotificationAttachedInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, PinNotificationAttachedInfo.class);
        }

        /**
         * Must match what encode writes, because an enclosing message uses this size as the length
         * prefix.
         */
        @Override
        public int encodedSize(PinNotificationAttachedInfo value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                    + NotificationActionType.ADAPTER.encodedSizeWithTag(2, value.notification_action_type)
                    + PinInfo.ADAPTER.encodedSizeWithTag(3, value.pin)
                    + value.unknownFields().size();
        }

        /**
         * Tag order 1 to 3, then the unknown bytes copied as they were read.
         */
        @Override
        public void encode(ProtoWriter writer, PinNotificationAttachedInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
            NotificationActionType.ADAPTER.encodeWithTag(writer, 2, value.notification_action_type);
            PinInfo.ADAPTER.encodeWithTag(writer, 3, value.pin);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Loops until nextTag returns -1 at the end of this message; a repeated tag overwrites the
         * earlier value.
         */
        @Override
        public PinNotificationAttachedInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // An unmapped action number, such as 12, makes the enum adapter throw; it
                        // is kept as an unknown varint under tag 2 so re-encoding writes it back.
                        try {
                            builder.notification_action_type(NotificationActionType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 3:
                        // A repeated tag 3 replaces the pin with the newly decoded one rather than
                        // merging the two.
                        builder.pin(PinInfo.ADAPTER.decode(reader));
                        break;
                    // Unknown tags are read in their own wire encoding and stored, so they survive
                    // a round trip.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public PinNotificationAttachedInfo redact(PinNotificationAttachedInfo value) {
            Builder builder = value.newBuilder();
            // Redacts the nested pin with its own adapter before dropping this message's unknown
            // fields; a null pin stays null.
            if (builder.pin != null) builder.pin = PinInfo.ADAPTER.redact(builder.pin);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Each constant carries the number written on the wire, and fromValue must list it for decode
     * to recognise it.
     */
    public enum NotificationActionType implements WireEnum {
        Unknown(0),

        CommentToComment(1),

        CommentToPin(2),

        CommentLikeInPin(3),

        MentionInPinComment(4),

        CreateRepin(5),

        CreateRepinWithComment(6),

        CreateRepinWithMention(7),

        MentionInPin(8),

        AddPinReaction(9);

        public static final ProtoAdapter<NotificationActionType> ADAPTER = new ProtoAdapter_NotificationActionType();

        private final int value;

        NotificationActionType(int value) {
            this.value = value;
        }

        /**
         * Return the constant for {@code value} or null.
         */
        public static NotificationActionType fromValue(int value) {
            // Values outside 0 to 9, such as 10 or -1, give null, which makes EnumAdapter report
            // an unknown constant to decode.
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return CommentToComment;
                case 2:
                    return CommentToPin;
                case 3:
                    return CommentLikeInPin;
                case 4:
                    return MentionInPinComment;
                case 5:
                    return CreateRepin;
                case 6:
                    return CreateRepinWithComment;
                case 7:
                    return CreateRepinWithMention;
                case 8:
                    return MentionInPin;
                case 9:
                    return AddPinReaction;
                default:
                    return null;
            }
        }

        /**
         * The varint written for this constant, for example 9 for AddPinReaction.
         */
        @Override
        public int getValue() {
            return value;
        }

        /**
         * EnumAdapter does the varint reading and writing and calls fromValue to map numbers to
         * constants.
         */
        private static final class ProtoAdapter_NotificationActionType extends EnumAdapter<NotificationActionType> {
            ProtoAdapter_NotificationActionType() {
                super(NotificationActionType.class);
            }

            @Override
            protected NotificationActionType fromValue(int value) {
                return NotificationActionType.fromValue(value);
            }
        }
    }

    /**
     * Mutable holder filled by decode and newBuilder; setters accept null and return this for
     * chaining.
     */
    public static final class Builder extends Message.Builder<PinNotificationAttachedInfo, Builder> {
        public String id;

        public NotificationActionType notification_action_type;

        public PinInfo pin;

        public Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder notification_action_type(NotificationActionType notification_action_type) {
            this.notification_action_type = notification_action_type;
            return this;
        }

        public Builder pin(PinInfo pin) {
            this.pin = pin;
            return this;
        }

        @Override
        public PinNotificationAttachedInfo build() {
            // No validation, so any field may be null; buildUnknownFields supplies the bytes
            // decode gathered for unmapped tags and enum numbers.
            return new PinNotificationAttachedInfo(id, notification_action_type, pin, super.buildUnknownFields());
        }
    }
}

/*
 * Holds two id strings, a reason string and a RecommendType, and converts them to and from
 * protobuf wire format through the Wire library. ADAPTER does the work: decode reads tags into a
 * Builder, and build turns that Builder into a message. encodedSize and encode walk the fields in
 * tag order 1 to 4, then append any unknown fields kept from decoding. Bytes for tags this class
 * does not know, and enum numbers RecommendType cannot map, are carried as unknown fields so a
 * decode-then-encode round trip keeps them, and newBuilder copies a message back into a Builder
 * for edits.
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

public final class PinDiscoverMemberAttachedInfo extends Message<PinDiscoverMemberAttachedInfo, PinDiscoverMemberAttachedInfo.Builder> {
    /**
     * Shared codec for this message; every constructor hands it to Message, while field 4 is coded
     * by RecommendType's own ADAPTER.
     */
    public static final ProtoAdapter<PinDiscoverMemberAttachedInfo> ADAPTER = new ProtoAdapter_PinDiscoverMemberAttachedInfo();

    private static final long serialVersionUID = 0;

    /**
     * The DEFAULT_ constants are not applied by the constructors or the Builder: an unset field
     * stays null, and encode then writes nothing for it.
     */
    public static final String DEFAULT_ACTION_HASH_ID = "";

    public static final String DEFAULT_TARGET_HASH_ID = "";

    public static final String DEFAULT_RECOMMEND_REASON = "";

    public static final RecommendType DEFAULT_RECOMMEND_TYPE = RecommendType.Unknown;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String action_hash_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String target_hash_id;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String recommend_reason;

    @WireField(
            tag = 4,
            adapter = "com.zhihu.za.proto.PinDiscoverMemberAttachedInfo$RecommendType#ADAPTER"
    )
    public RecommendType recommend_type;

    /**
     * Builds a message with no unknown fields; any argument may be null.
     */
    public PinDiscoverMemberAttachedInfo(String action_hash_id, String target_hash_id, String recommend_reason, RecommendType recommend_type) {
        this(action_hash_id, target_hash_id, recommend_reason, recommend_type, ByteString.EMPTY);
    }

    /**
     * Main constructor, reached by Builder.build and the shorter constructor; unknownFields
     * carries bytes that decode could not map to a field.
     */
    public PinDiscoverMemberAttachedInfo(String action_hash_id, String target_hash_id, String recommend_reason, RecommendType recommend_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.action_hash_id = action_hash_id;
        this.target_hash_id = target_hash_id;
        this.recommend_reason = recommend_reason;
        this.recommend_type = recommend_type;
    }

    /**
     * Leaves all four fields null and the unknown fields empty; the fields are public, so callers
     * may assign them afterwards.
     */
    public PinDiscoverMemberAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Copies the four field references and the unknown bytes into a fresh Builder, so calling
     * build on it unchanged gives a message equal to this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.action_hash_id = action_hash_id;
        builder.target_hash_id = target_hash_id;
        builder.recommend_reason = recommend_reason;
        builder.recommend_type = recommend_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Equal only when the unknown bytes and all four fields match; Internal.equals treats two
     * nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PinDiscoverMemberAttachedInfo)) return false;
        PinDiscoverMemberAttachedInfo o = (PinDiscoverMemberAttachedInfo) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(action_hash_id, o.action_hash_id)
                && Internal.equals(target_hash_id, o.target_hash_id)
                && Internal.equals(recommend_reason, o.recommend_reason)
                && Internal.equals(recommend_type, o.recommend_type);
    }

    /**
     * Computes the hash once and stores it in the inherited hashCode field, with zero meaning not
     * yet computed, so a hash that really comes out as 0 is recomputed on each call. Each step
     * multiplies by 37 and adds the next field's hash, or 0 for null.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (action_hash_id != null ? action_hash_id.hashCode() : 0);
            result = result * 37 + (target_hash_id != null ? target_hash_id.hashCode() : 0);
            result = result * 37 + (recommend_reason != null ? recommend_reason.hashCode() : 0);
            result = result * 37 + (recommend_type != null ? recommend_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Each set field is appended with a leading comma and space, and replace swaps the first two
     * characters for the class prefix. With action_hash_id "a" and recommend_type PR, ",
     * action_hash_id=a, recommend_type=PR" becomes
     * "PinDiscoverMemberAttachedInfo{action_hash_id=a, recommend_type=PR}"; with every field null
     * the result is "PinDiscoverMemberAttachedInfo{}".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (action_hash_id != null) builder.append(", action_hash_id=").append(action_hash_id);
        if (target_hash_id != null) builder.append(", target_hash_id=").append(target_hash_id);
        if (recommend_reason != null) builder.append(", recommend_reason=").append(recommend_reason);
        if (recommend_type != null) builder.append(", recommend_type=").append(recommend_type);
        return builder.replace(0, 2, "PinDiscoverMemberAttachedInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_PinDiscoverMemberAttachedInfo extends ProtoAdapter<PinDiscoverMemberAttachedInfo> {
        public ProtoAdapter_PinDiscoverMemberAttachedInfo() {
            // LENGTH_DELIMITED because, when nested in another message, this one is written as a
            // length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, PinDiscoverMemberAttachedInfo.class);
        }

        /**
         * Must agree byte for byte with encode, since the length prefix written for a nested
         * message comes from this size; a null field adds 0.
         */
        @Override
        public int encodedSize(PinDiscoverMemberAttachedInfo value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.action_hash_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.target_hash_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.recommend_reason)
                    + RecommendType.ADAPTER.encodedSizeWithTag(4, value.recommend_type)
                    + value.unknownFields().size();
        }

        /**
         * Writes the fields in tag order, then the kept unknown bytes unchanged.
         */
        @Override
        public void encode(ProtoWriter writer, PinDiscoverMemberAttachedInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action_hash_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.target_hash_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.recommend_reason);
            RecommendType.ADAPTER.encodeWithTag(writer, 4, value.recommend_type);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 at the end of this message; a tag seen twice keeps
         * its last value, because each setter overwrites.
         */
        @Override
        public PinDiscoverMemberAttachedInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.action_hash_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.target_hash_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.recommend_reason(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        // A number RecommendType cannot map, such as 9, makes the enum adapter
                        // throw; the raw number is then kept as an unknown varint under tag 4 so
                        // re-encoding writes it back, and recommend_type keeps whatever it held
                        // before.
                        try {
                            builder.recommend_type(RecommendType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    // Any other tag is read in its own wire encoding and stored as unknown, so
                    // fields this class does not declare survive a round trip.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            // Closes the message opened by beginMessage before building.
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * No field here is stripped, so redaction only drops the unknown fields.
         */
        @Override
        public PinDiscoverMemberAttachedInfo redact(PinDiscoverMemberAttachedInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Each constant carries the number written on the wire; fromValue must list a constant for
     * decode to recognise it.
     */
    public enum RecommendType implements WireEnum {
        Unknown(0),

        FollowMoment(1),

        RandomRecommend(2),

        PinCreator(3),

        Algorithm(4),

        PR(5),

        HotFollow(6);

        public static final ProtoAdapter<RecommendType> ADAPTER = new ProtoAdapter_RecommendType();

        private final int value;

        RecommendType(int value) {
            this.value = value;
        }

        /**
         * Return the constant for {@code value} or null.
         */
        public static RecommendType fromValue(int value) {
            // Values outside 0 to 6, such as 7 or -1, give null, which ProtoAdapter_RecommendType
            // passes on so decode treats the number as unknown.
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return FollowMoment;
                case 2:
                    return RandomRecommend;
                case 3:
                    return PinCreator;
                case 4:
                    return Algorithm;
                case 5:
                    return PR;
                case 6:
                    return HotFollow;
                default:
                    return null;
            }
        }

        /**
         * The number encoded as a varint for this constant, for example 5 for PR.
         */
        @Override
        public int getValue() {
            return value;
        }

        /**
         * Bridges EnumAdapter to fromValue; EnumAdapter reads and writes the varint and throws
         * EnumConstantNotFoundException when fromValue returns null.
         */
        private static final class ProtoAdapter_RecommendType extends EnumAdapter<RecommendType> {
            ProtoAdapter_RecommendType() {
                super(RecommendType.class);
            }

            @Override
            protected RecommendType fromValue(int value) {
                return RecommendType.fromValue(value);
            }
        }
    }

    /**
     * Mutable holder filled by decode and newBuilder; setters accept null and return this for
     * chaining.
     */
    public static final class Builder extends Message.Builder<PinDiscoverMemberAttachedInfo, Builder> {
        public String action_hash_id;

        public String target_hash_id;

        public String recommend_reason;

        public RecommendType recommend_type;

        public Builder() {
        }

        public Builder action_hash_id(String action_hash_id) {
            this.action_hash_id = action_hash_id;
            return this;
        }

        public Builder target_hash_id(String target_hash_id) {
            this.target_hash_id = target_hash_id;
            return this;
        }

        public Builder recommend_reason(String recommend_reason) {
            this.recommend_reason = recommend_reason;
            return this;
        }

        public Builder recommend_type(RecommendType recommend_type) {
            this.recommend_type = recommend_type;
            return this;
        }

        @Override
        public PinDiscoverMemberAttachedInfo build() {
            // No validation step, so any field may be null; buildUnknownFields supplies the bytes
            // gathered by addUnknownField during decode.
            return new PinDiscoverMemberAttachedInfo(action_hash_id, target_hash_id, recommend_reason, recommend_type, super.buildUnknownFields());
        }
    }
}

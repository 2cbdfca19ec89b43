/*
 * Holds a user classification of six optional values (a user-type enum, a boolean and four
 * strings) and reads and writes it as protobuf. The nested adapter writes the non-null values
 * under tags 1 to 6 and then the unknown bytes, and reads them back through a Builder.
 * newBuilder() and Builder.build() convert between the message and its mutable form while carrying
 * the unknown fields across. Equality, hashing and text output are all derived from the same six
 * fields plus the unknown bytes.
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

public final class ActiveUser extends Message<ActiveUser, ActiveUser.Builder> {
    /**
     * Shared adapter handed to the superclass by both constructors.
     */
    public static final ProtoAdapter<ActiveUser> ADAPTER = new ProtoAdapter_ActiveUser();
    public static final User.Type DEFAULT_TYPE = User.Type.Unknown;
    /**
     * Defaults are exposed for readers only; decoding and building leave absent fields as null
     * instead of these values.
     */
    public static final Boolean DEFAULT_IS_PU = false;
    public static final String DEFAULT_LOYALTY = "";
    public static final String DEFAULT_FREQUENCY = "";
    public static final String DEFAULT_RECENCY = "";
    public static final String DEFAULT_LOYALTY2 = "";
    private static final long serialVersionUID = 0;
    @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.User$Type#ADAPTER"
    )
    public User.Type type;
    /**
     * A boolean uses varint wire type; true costs 2 bytes with its key, and null costs none.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean is_pu;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String loyalty;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String frequency;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String recency;
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String loyalty2;

    /**
     * Delegates with empty unknown fields.
     */
    public ActiveUser(User.Type type, Boolean is_pu, String loyalty, String frequency, String recency, String loyalty2) {
        this(type, is_pu, loyalty, frequency, recency, loyalty2, ByteString.EMPTY);
    }

    public ActiveUser(User.Type type, Boolean is_pu, String loyalty, String frequency, String recency, String loyalty2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = type;
        this.is_pu = is_pu;
        this.loyalty = loyalty;
        this.frequency = frequency;
        this.recency = recency;
        this.loyalty2 = loyalty2;
    }

    /**
     * Creates a message with all six fields null.
     */
    public ActiveUser() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * The builder receives the same references plus a copy of the unknown bytes, so editing it
     * leaves this message unchanged.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.type = this.type;
        builder.is_pu = this.is_pu;
        builder.loyalty = this.loyalty;
        builder.frequency = this.frequency;
        builder.recency = this.recency;
        builder.loyalty2 = this.loyalty2;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ActiveUser)) {
            return false;
        } else {
            ActiveUser o = (ActiveUser) other;
            // Any difference in unknown bytes makes two messages unequal even when all six fields
            // match.
            return !(!this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.type, o.type) || !Internal.equals(this.is_pu, o.is_pu) || !Internal.equals(this.loyalty, o.loyalty) || !Internal.equals(this.frequency, o.frequency) || !Internal.equals(this.recency, o.recency) || !Internal.equals(this.loyalty2, o.loyalty2));
        }
    }

    public int hashCode() {
        // Reuses the value cached in the inherited field; only a cached zero triggers
        // recomputation.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Null-safe fold with multiplier 37, so field order matters: swapping the loyalty and
            // loyalty2 values usually changes the hash.
            result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
            result = result * 37 + (this.is_pu != null ? this.is_pu.hashCode() : 0);
            result = result * 37 + (this.loyalty != null ? this.loyalty.hashCode() : 0);
            result = result * 37 + (this.frequency != null ? this.frequency.hashCode() : 0);
            result = result * 37 + (this.recency != null ? this.recency.hashCode() : 0);
            result = result * 37 + (this.loyalty2 != null ? this.loyalty2.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields appear, each prefixed by ", ".
        if (this.type != null) {
            builder.append(", type=").append(this.type);
        }

        if (this.is_pu != null) {
            builder.append(", is_pu=").append(this.is_pu);
        }

        if (this.loyalty != null) {
            builder.append(", loyalty=").append(this.loyalty);
        }

        if (this.frequency != null) {
            builder.append(", frequency=").append(this.frequency);
        }

        if (this.recency != null) {
            builder.append(", recency=").append(this.recency);
        }

        if (this.loyalty2 != null) {
            builder.append(", loyalty2=").append(this.loyalty2);
        }

        // The first two characters (the leading ", ") become "ActiveUser{", so is_pu = true alone
        // prints ActiveUser{is_pu=true}.
        return builder.replace(0, 2, "ActiveUser{").append('}').toString();
    }

    private static final class ProtoAdapter_ActiveUser extends ProtoAdapter<ActiveUser> {
        public ProtoAdapter_ActiveUser() {
            // Length-delimited, so a parent message embeds this one as size plus bytes.
            super(FieldEncoding.LENGTH_DELIMITED, ActiveUser.class);
        }

        public int encodedSize(ActiveUser value) {
            // Sum of per-field sizes, with nulls at 0, plus the raw unknown length; loyalty "abc"
            // contributes 1 + 1 + 3 = 5 bytes.
            return User.Type.ADAPTER.encodedSizeWithTag(1, value.type) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_pu) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.loyalty) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.frequency) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.recency) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.loyalty2) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ActiveUser value) throws IOException {
            // Writes tags 1 to 6 in ascending order, omitting nulls, with the size computed above
            // matching exactly.
            User.Type.ADAPTER.encodeWithTag(writer, 1, value.type);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_pu);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.loyalty);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.frequency);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.recency);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.loyalty2);
            // Unknown bytes go out verbatim after the known fields.
            writer.writeBytes(value.unknownFields());
        }

        public ActiveUser decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Marks the start of this message so endMessage can check that its bytes were fully
            // consumed.
            long token = reader.beginMessage();

            while (true) {
                int tag;
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1:
                            try {
                                // An unrecognized user-type number raises an exception, which the
                                // catch turns into an unknown varint field under tag 1, preserving
                                // the value.
                                builder.type(User.Type.ADAPTER.decode(reader));
                            } catch (EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        case 2:
                            // If tag 2 appears twice, the later value replaces the earlier one.
                            builder.is_pu(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 3:
                            builder.loyalty(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.frequency(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            builder.recency(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 6:
                            builder.loyalty2(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Unrecognized tags are decoded by wire type and kept, so newer fields
                            // pass through unchanged.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }

                reader.endMessage(token);
                // Returns after the first pass, once nextTag reports -1.
                return builder.build();
            }
        }

        public ActiveUser redact(ActiveUser value) {
            // Copies every known field and discards only the unknown ones.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Fields are public and may be set directly; build() reads whatever they hold at that moment.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<ActiveUser, Builder> {
        public User.Type type;
        public Boolean is_pu;
        public String loyalty;
        public String frequency;
        public String recency;
        public String loyalty2;

        public Builder() {
        }

        public Builder type(User.Type type) {
            this.type = type;
            return this;
        }

        /**
         * Accepts null, which means the field is omitted from the encoding.
         */
        public Builder is_pu(Boolean is_pu) {
            this.is_pu = is_pu;
            return this;
        }

        public Builder loyalty(String loyalty) {
            this.loyalty = loyalty;
            return this;
        }

        public Builder frequency(String frequency) {
            this.frequency = frequency;
            return this;
        }

        public Builder recency(String recency) {
            this.recency = recency;
            return this;
        }

        public Builder loyalty2(String loyalty2) {
            this.loyalty2 = loyalty2;
            return this;
        }

        public ActiveUser build() {
            // Never rejects missing values; it bundles the unknown fields gathered so far into the
            // new message.
            return new ActiveUser(this.type, this.is_pu, this.loyalty, this.frequency, this.recency, this.loyalty2, super.buildUnknownFields());
        }
    }
}

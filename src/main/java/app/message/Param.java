/*
 * Defines an immutable protobuf message, built on the Wire runtime, carrying three required fields
 * (a string id, a ParamType and a string value) and two optional strings for a chain and a layer.
 * ParamAdapter reads bytes into a ParamBuilder tag by tag and finishes with buildParam, which
 * rejects the message if any required field is missing. Encoding writes the required tags
 * unconditionally, the optional ones only when set, and then any unknown fields kept from
 * decoding. ParamType maps the wire numbers 0, 1 and 2 to its three constants through its own enum
 * adapter.
 */
package app.message;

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

public final class Param extends Message {
    public static final ProtoAdapter<Param> ADAPTER = new ParamAdapter();
    /**
     * Names the ParamType whose wire number is 0.
     */
    public static final ParamType DEFAULT_TYPE = ParamType.String;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String id;

    @WireField(
            tag = 2,
            adapter = "abp.Param$Type#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final ParamType type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String value;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String chain_id;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String layer_id;

    @Override
    public Builder newBuilder() {
        return this.toBuilder();
    }

    /**
     * No null checks here; the required fields are enforced only in buildParam.
     */
    public Param(String id, ParamType type, String value, String chain_id, String layer_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.type = type;
        this.value = value;
        this.chain_id = chain_id;
        this.layer_id = layer_id;
    }

    /**
     * Puts each field and the unknown fields into a new builder; redact rebuilds the message from
     * this.
     */
    public ParamBuilder toBuilder() {
        ParamBuilder builder = new ParamBuilder();
        builder.id = this.id;
        builder.type = this.type;
        builder.value = this.value;
        builder.chain_id = this.chain_id;
        builder.layer_id = this.layer_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof Param)) {
            return false;
        } else {
            Param o = (Param) other;
            // True only when the unknown fields and all five declared fields match pairwise.
            return !Internal.equals(this.unknownFields(), o.unknownFields())
                    || !Internal.equals(this.id, o.id)
                    || !Internal.equals(this.type, o.type)
                        || !Internal.equals(this.value, o.value)
                        || !Internal.equals(this.chain_id, o.chain_id)
                        || !Internal.equals(this.layer_id, o.layer_id) ? false : true;
        }
    }

    /**
     * Uses the same cache as the inherited field, with 0 meaning not yet computed. Each field
     * folds in as result*37 plus its hash, or plus 0 when null, giving five multiply-and-add steps
     * on top of the unknown-field hash.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.id != null ? this.id.hashCode() : 0);
            result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
            result = result * 37 + (this.value != null ? this.value.hashCode() : 0);
            result = result * 37 + (this.chain_id != null ? this.chain_id.hashCode() : 0);
            result = result * 37 + (this.layer_id != null ? this.layer_id.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.id != null) {
            builder.append(", id=").append(this.id);
        }

        if (this.type != null) {
            builder.append(", type=").append(this.type);
        }

        if (this.value != null) {
            builder.append(", value=").append(this.value);
        }

        if (this.chain_id != null) {
            builder.append(", chain_id=").append(this.chain_id);
        }

        if (this.layer_id != null) {
            builder.append(", layer_id=").append(this.layer_id);
        }

        // Swaps the leading ", " of the first present field for the opening text; with only id "p"
        // set this gives "Param{id=p}".
        return builder.replace(0, 2, "Param{").append('}').toString();
    }

    private static final class ParamAdapter extends ProtoAdapter<Param> {
        ParamAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, Param.class);
        }

        /**
         * Mirrors encode: tags 1 to 3 always count, tags 4 and 5 only when non-null, plus the raw
         * unknown-field bytes.
         */
        public int encodedSize(Param value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                    + Param.ParamType.ADAPTER.encodedSizeWithTag(2, value.type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.value)
                    + (value.chain_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.chain_id) : 0)
                    + (value.layer_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.layer_id) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, Param value) throws IOException {
            // Required fields are written without a null check, while the optional tags 4 and 5
            // below are skipped when null.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
            Param.ParamType.ADAPTER.encodeWithTag(writer, 2, value.type);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value);
            if (value.chain_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.chain_id);
            }
            if (value.layer_id != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.layer_id);
            }
            writer.writeBytes(value.unknownFields());
        }

        public Param decode(ProtoReader reader) throws IOException {
            ParamBuilder builder = new ParamBuilder();
            long token = reader.beginMessage();

            while (true) {
                // Reads until nextTag returns -1 at the end of this message; a tag seen twice
                // keeps its last value.
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.buildParam();
                }

                switch (tag) {
                    case 1:
                        builder.setId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // A wire number outside 0 to 2 makes the enum adapter throw, and the
                        // number is then kept as an unknown varint field instead of failing the
                        // decode. For example, tag 2 carrying 3 leaves type unset and stores 3
                        // under tag 2 in the unknown fields, so buildParam then throws unless a
                        // later tag 2 with a known number sets type.
                        try {
                            builder.setType(Param.ParamType.ADAPTER.decode(reader));
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 3:
                        builder.setValue(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.setChainId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.setLayerId(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Any other tag is decoded raw with its own wire encoding and kept so
                        // encode can write it back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public Param redact(Param value) {
            // Keeps every declared field and drops only the unknown fields, including any
            // unrecognized type numbers stored by decode.
            ParamBuilder builder = value.toBuilder();
            builder.clearUnknownFields();
            return builder.buildParam();
        }
    }

    public static final class ParamBuilder extends Builder {
        /**
         * Public and unchecked until buildParam; the setters below only assign and return this for
         * chaining.
         */
        public String id;
        public ParamType type;
        public String value;
        public String chain_id;
        public String layer_id;

        public Message build() {
            return this.buildParam();
        }

        public ParamBuilder setId(String id) {
            this.id = id;
            return this;
        }

        public ParamBuilder setType(ParamType type) {
            this.type = type;
            return this;
        }

        public ParamBuilder setValue(String value) {
            this.value = value;
            return this;
        }

        public ParamBuilder setChainId(String chain_id) {
            this.chain_id = chain_id;
            return this;
        }

        public ParamBuilder setLayerId(String layer_id) {
            this.layer_id = layer_id;
            return this;
        }

        public Param buildParam() {
            // id, type and value must all be non-null, while chain_id and layer_id may be null. On
            // failure each required value is passed with its name to
            // Internal.missingRequiredFields, and the exception it returns is thrown.
            if (this.id != null && this.type != null && this.value != null) {
                return new Param(this.id, this.type, this.value, this.chain_id, this.layer_id, this.buildUnknownFields());
            } else {
                throw Internal.missingRequiredFields(this.id, "id", this.type, "type", this.value, "value");
            }
        }
    }

    /**
     * Each constant carries the number used on the wire, returned by getValue; ADAPTER converts
     * between those numbers and the constants, so Int is written as 1.
     */
    public static enum ParamType implements WireEnum {
        String(0),
        Int(1),
        Float(2);

        public static final ProtoAdapter<ParamType> ADAPTER = ProtoAdapter.newEnumAdapter(ParamType.class);
        private final int value;

        ParamType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }
}

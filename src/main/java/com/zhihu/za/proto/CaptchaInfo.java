/*
 * Holds a captcha's kind and identifier as a protobuf message on the Wire runtime, with the nested
 * adapter turning it to and from protobuf bytes. Instances come from the constructors, from
 * Builder.build, or from ProtoAdapter_CaptchaInfo.decode, which fills a Builder one tag at a time.
 * newBuilder goes the other way and copies the current values for editing. Tags this class does
 * not know, and type numbers outside Type, survive a decode as unknown fields. Encode writes them
 * back, so a round trip keeps them.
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

public final class CaptchaInfo extends Message<CaptchaInfo, CaptchaInfo.Builder> {
    /**
     * The single codec for this message. Every constructor hands it to Message, so base-class
     * encoding goes through these methods.
     */
    public static final ProtoAdapter<CaptchaInfo> ADAPTER = new ProtoAdapter_CaptchaInfo();
    public static final String DEFAULT_ID = "";
    /**
     * The constructors do not apply these defaults. An unset field stays null, is skipped by
     * encode and toString, and adds 0 to hashCode.
     */
    public static final Type DEFAULT_TYPE = Type.Unknown;
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.zhihu.za.proto.CaptchaInfo$Type#ADAPTER",
            tag = 1
    )
    public Type type;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public String id;

    public CaptchaInfo(Type type, String id) {
        this(type, id, ByteString.EMPTY);
    }

    /**
     * unknownFields carries the already-encoded bytes of tags that were not recognised; the
     * two-argument form passes ByteString.EMPTY.
     */
    public CaptchaInfo(Type type, String id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = type;
        this.id = id;
    }

    /**
     * Leaves both fields null, so the message encodes to zero bytes.
     */
    public CaptchaInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.type = this.type;
        builder.id = this.id;
        // Copying the unknown fields keeps them through a newBuilder().build() round trip.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof CaptchaInfo)) {
            return false;
        } else {
            CaptchaInfo o = (CaptchaInfo)other;
            // Unknown fields are compared first. Internal.equals treats two nulls as equal, but a
            // null id still differs from an id of "".
            return !this.unknownFields().equals(o.unknownFields()) ? false : (!Internal.equals(this.type, o.type) ? false : Internal.equals(this.id, o.id));
        }
    }

    @Override
    public int hashCode() {
        // The cache is the hashCode field inherited from Message, where 0 means not yet computed,
        // so a true result of 0 is recomputed on every call. It is not cleared if type or id are
        // later reassigned.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Enum hashCode is the identity hash from Object, so this value can differ from one
            // JVM run to the next.
            result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
            result = result * 37 + (this.id != null ? this.id.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.type != null) {
            builder.append(", type=").append(this.type);
        }

        if (this.id != null) {
            builder.append(", id=").append(this.id);
        }

        // Each present field adds a leading ", " and replace swaps those first two characters for
        // the prefix, so type=English, id="a" gives "CaptchaInfo{type=English, id=a}". With both
        // fields null the buffer is empty, replace clamps its end to 0, and the result is
        // "CaptchaInfo{}".
        return builder.replace(0, 2, "CaptchaInfo{").append('}').toString();
    }

    public enum Type implements WireEnum {
        Unknown(0),
        English(1),
        Chinese(2);

        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
        private final int value;

        private Type(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number other than 0, 1 or 2. EnumAdapter turns that null into
         * EnumConstantNotFoundException, which decode catches.
         */
        public static Type fromValue(int value) {
            switch(value){
                case 0:
                    return Unknown;
                case 1:
                    return English;
                case 2:
                    return Chinese;
                default:
                    return null;
            }
        }

        @Override
        public int getValue() {
            // The number written on the wire for this constant; Chinese encodes as varint 2.
            return this.value;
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

    public static final class Builder extends com.squareup.wire.Message.Builder<CaptchaInfo, Builder> {
        public Type type;
        public String id;

        public Builder() {
        }

        public Builder type(Type type) {
            this.type = type;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public CaptchaInfo build() {
            return new CaptchaInfo(this.type, this.id, this.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CaptchaInfo extends ProtoAdapter<CaptchaInfo> {
        public ProtoAdapter_CaptchaInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, CaptchaInfo.class);
        }

        @Override
        public int encodedSize(CaptchaInfo value) {
            // Must sum exactly what encode writes. Type English costs 1 tag byte plus 1 varint
            // byte, and id "xy" costs 1 tag byte, 1 length byte and 2 data bytes, so 6 bytes plus
            // the stored unknown bytes. Null fields add 0.
            return Type.ADAPTER.encodedSizeWithTag(1, value.type) + STRING.encodedSizeWithTag(2, value.id) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CaptchaInfo value) throws IOException {
            Type.ADAPTER.encodeWithTag(writer, 1, value.type);
            STRING.encodeWithTag(writer, 2, value.id);
            // Unknown fields are written last, after the known tags, as their stored bytes.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CaptchaInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must go back to endMessage once nextTag returns -1, which marks the end of
            // this message's bytes, before the Builder is built.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        try {
                            builder.type(Type.ADAPTER.decode(reader));
                        } catch (EnumConstantNotFoundException e) {
                            // A type number with no constant, such as 7, is kept as unknown field
                            // tag 1 with varint value 7 rather than dropped, so re-encoding writes
                            // it back.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                        }
                        break;
                    case 2:
                        builder.id(STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Any other tag is read with the raw adapter for its wire encoding and
                        // stored, which keeps fields this class has no member for.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        @Override
        public CaptchaInfo redact(CaptchaInfo value) {
            // No field here is marked redacted, so type and id are kept and only the unknown
            // fields are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Defines a message type without declared fields, alongside a nested Type enum of three constants,
 * using the Wire library for encoding. decode keeps every incoming tag as an unknown field, encode
 * writes those same bytes back, and equality, hashing and size all derive from them. The enum is
 * defined here but is not a field of this message.
 */
package com.zhihu.za.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;

import okio.ByteString;

import java.io.IOException;

public final class VideoDecode extends Message<VideoDecode, VideoDecode.Builder> {
    public static final ProtoAdapter<VideoDecode> ADAPTER = new ProtoAdapter_VideoDecode();
    private static final long serialVersionUID = 0;

    public VideoDecode() {
        this(ByteString.EMPTY);
    }

    public VideoDecode(ByteString unknownFields) {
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
        // Equality rests on the retained bytes alone, so any two messages decoded from no bytes
        // are equal.
        return other instanceof VideoDecode && unknownFields().equals(((VideoDecode) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        // The empty builder makes replace insert at 0, so the output is always "VideoDecode{}".
        return new StringBuilder().replace(0, 2, "VideoDecode{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<VideoDecode, Builder> {
        @Override
        public VideoDecode build() {
            return new VideoDecode(super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VideoDecode extends ProtoAdapter<VideoDecode> {
        public ProtoAdapter_VideoDecode() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoDecode.class);
        }

        @Override
        public int encodedSize(VideoDecode value) {
            // The retained bytes are all that encode writes, so their length is the full encoded
            // size.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VideoDecode value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public VideoDecode decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                // Reads each field raw using its own wire encoding and stores it, whatever its
                // tag.
                builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
        }

        @Override
        public VideoDecode redact(VideoDecode value) {
            // Clearing the unknown fields removes all content, so the redacted copy is empty.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * getValue() returns the number given to each constant, 0 to 2, and fromValue below must map
     * it back.
     */
    public enum Type implements WireEnum {
        Unknow(0),
        HardWareDecoding(1),
        SoftWareDecoding(2);
        
        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
        private final int value;

        @Override
        public int getValue() {
            return this.value;
        }

        Type(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number other than 0, 1 or 2. A value such as 7 falls through both
         * checks and then returns null at the third, which EnumAdapter reports as an unknown
         * constant.
         */
        public static Type fromValue(int value) {
            if (value == 0) {
                return Unknow;
            }
            if (value == 1) {
                return HardWareDecoding;
            }
            if (value != 2) {
                return null;
            }
            return SoftWareDecoding;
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
}

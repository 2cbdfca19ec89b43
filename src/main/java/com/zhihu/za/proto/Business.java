/*
 * Defines a message with no declared fields, plus a WireEnum named Type that maps five named
 * constants to the integers 0 to 4. Because the message has no known tags, its adapter stores
 * every field it reads as an unknown field and writes those bytes back unchanged. Equality,
 * hashing and encoded size therefore depend only on those bytes. Type has its own EnumAdapter,
 * which converts integers to constants through fromValue.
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

public final class Business extends Message<Business, Business.Builder> {
    public static final ProtoAdapter<Business> ADAPTER = new ProtoAdapter_Business();

    private static final long serialVersionUID = 0L;

    public Business() {
        this(ByteString.EMPTY);
    }

    public Business(ByteString unknownFields) {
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
        // With no declared fields, equality comes down to comparing the retained unknown bytes.
        // There is no identity shortcut, but a message still equals itself through the byte
        // comparison.
        return other instanceof Business && unknownFields().equals(((Business) other).unknownFields());
    }

    @Override
    public int hashCode() {
        // Unlike the messages that have fields, this does not use the inherited cache; the hash is
        // taken from the unknown bytes on each call.
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The buffer is empty, so replace only inserts the prefix and the result is always
        // "Business{}".
        return builder.replace(0, 2, "Business{").append('}').toString();
    }

    public enum Type implements WireEnum {
        Unknow(0),

        Content(1),

        Alchemy(2),

        Commerce(3),

        ZhihuLite(4);

        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

        /**
         * The number written on the wire for this constant, as returned by getValue.
         */
        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Return the constant for {@code value} or null.
         */
        public static Type fromValue(int value) {
            // Maps a wire number back to its constant: 3 gives Commerce, and any number outside 0
            // to 4 gives null.
            switch(value) {
                case 0: return Unknow;
                case 1: return Content;
                case 2: return Alchemy;
                case 3: return Commerce;
                case 4: return ZhihuLite;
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
                // EnumAdapter calls this when decoding, so a number that fromValue does not
                // recognize is not turned into a constant.
                return Type.fromValue(value);
            }
        }
    }

    public static final class Builder extends Message.Builder<Business, Builder> {
        @Override
        public Business build() {
            return new Business(super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_Business extends ProtoAdapter<Business> {
        public ProtoAdapter_Business() {
            super(FieldEncoding.LENGTH_DELIMITED, Business.class);
        }

        @Override
        public int encodedSize(Business value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Business value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Business decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Every tag takes the unknown path: its wire type is peeked, its value is read raw,
            // and it is kept in the builder.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public Business redact(Business value) {
            // Clearing the unknown fields leaves an empty Business, since the message has nothing
            // else to keep.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

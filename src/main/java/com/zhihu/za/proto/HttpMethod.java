/*
 * Represents a protobuf message with no declared fields: the adapter stores every tag it reads as
 * an unknown field and writes those bytes back unchanged, so equality, hashing and encoded size
 * depend only on them. The nested Type enum pairs five method names with wire numbers 0 to 4 and
 * has its own adapter for reading and writing those numbers.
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

public final class HttpMethod
        extends Message<HttpMethod, HttpMethod.Builder> {
    public static final ProtoAdapter<HttpMethod> ADAPTER = new ProtoAdapter_HttpMethod();
    private static final long serialVersionUID = 0;

    public HttpMethod() {
        this(ByteString.EMPTY);
    }

    public HttpMethod(ByteString unknownFields) {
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
        // The unknown bytes are the only state, so they alone decide equality; an instance equals
        // itself through the same comparison.
        if (!(other instanceof HttpMethod)) {
            return false;
        }
        return unknownFields().equals(((HttpMethod) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        // The buffer is empty, so replace yields "HttpMethod{}" for every instance, whatever
        // unknown fields it holds.
        StringBuilder builder = new StringBuilder();
        return builder.replace(0, 2, "HttpMethod{")
                .append('}')
                .toString();
    }

    public enum Type
            implements WireEnum {
        Unknown(0),
        Get(1),
        Post(2),
        Delete(3),
        Put(4);

        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Returns null for numbers outside 0 to 4, which the enum adapter reports as
         * EnumConstantNotFoundException.
         */
        public static Type fromValue(int value) {
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return Get;
                case 2:
                    return Post;
                case 3:
                    return Delete;
                case 4:
                    return Put;
                default:
                    return null;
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
                return Type.fromValue(value);
            }
        }
    }

    public static final class Builder
            extends com.squareup.wire.Message.Builder<HttpMethod, Builder> {
        @Override
        public HttpMethod build() {
            // The only state a builder holds is unknown fields added through the base Builder,
            // turned into bytes here.
            return new HttpMethod(super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_HttpMethod
            extends ProtoAdapter<HttpMethod> {
        public ProtoAdapter_HttpMethod() {
            super(FieldEncoding.LENGTH_DELIMITED, HttpMethod.class);
        }

        @Override
        public int encodedSize(HttpMethod value) {
            // Only unknown bytes are ever written, so the size is their length; a message with
            // none encodes to zero bytes.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, HttpMethod value)
                throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public HttpMethod decode(ProtoReader reader)
                throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Every tag, whatever its number, takes the unknown-field path: its wire type is
            // peeked, the raw value read and kept.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }

            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public HttpMethod redact(HttpMethod value) {
            Builder builder = value.newBuilder();
            // Clearing unknown fields leaves nothing, so redaction always returns an empty
            // message.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Defines a Wire protobuf message with no declared fields, so its whole content is the tagged
 * bytes it was decoded or built with. Decoding treats every tag as unknown and keeps it, and
 * encoding writes those bytes back unchanged. Equality and hashing compare only those bytes. A
 * nested Type enum assigns the int codes 0 to 2 and has its own enum adapter.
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

/**
 * 日志记录服务内部错误
 */
public final class LogServerError extends Message<LogServerError, LogServerError.Builder> {
    public static final ProtoAdapter<LogServerError> ADAPTER = new ProtoAdapter_LogServerError();

    private static final long serialVersionUID = 0L;

    public LogServerError() {
        this(ByteString.EMPTY);
    }

    public LogServerError(ByteString unknownFields) {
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
        // With no declared fields, equality reduces to the unknown bytes; a null argument fails
        // the instanceof check and yields false.
        return other instanceof LogServerError && unknownFields().equals(((LogServerError) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The buffer is always empty here, so replace clamps its end to 0 and only inserts the
        // prefix; every instance prints 'LogServerError{}'.
        return builder.replace(0, 2, "LogServerError{").append('}').toString();
    }

    public enum Type implements WireEnum {
        Unknown(0),
        GZipDecompress(1),
        ProtobufDecode(2),
        ;

        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Maps a wire int to its constant; any value outside 0 to 2 returns null instead of
         * throwing.
         */
        public static Type fromValue(int value) {
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return GZipDecompress;
                case 2:
                    return ProtobufDecode;
                default:
                    return null;
            }
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Encodes each constant as the int from getValue and decodes through Type.fromValue, so an
         * int outside 0 to 2 has no matching constant.
         */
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

    public static final class Builder extends Message.Builder<LogServerError, Builder> {
        public Builder() {
        }

        @Override
        public LogServerError build() {
            return new LogServerError(super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_LogServerError extends ProtoAdapter<LogServerError> {
        public ProtoAdapter_LogServerError() {
            super(FieldEncoding.LENGTH_DELIMITED, LogServerError.class);
        }

        @Override
        public int encodedSize(LogServerError value) {
            // The size is the retained byte count, which matches encode because encode writes
            // exactly those bytes.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, LogServerError value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LogServerError decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The switch has only a default branch: each tag is read with the raw adapter for its
            // wire encoding and stored as an unknown field, so nothing is dropped between decode
            // and re-encode.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public LogServerError redact(LogServerError value) {
            // Clearing the unknown fields leaves nothing, so redacting always yields an empty
            // message, equal to new LogServerError().
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

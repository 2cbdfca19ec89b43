/*
 * Declares ZaLog, a protobuf message with no declared fields, so all content it decodes is kept as
 * unknown fields and written back out verbatim. It also defines the Type enum that other messages,
 * such as ZaErrorInfo, use to name a log kind. ADAPTER reads every tag as raw data into the
 * Builder and writes only those stored bytes.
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

public final class ZaLog extends Message<ZaLog, ZaLog.Builder> {

    public static final ProtoAdapter<ZaLog> ADAPTER = new ProtoAdapter_ZaLog();

    private static final long serialVersionUID = 0L;

    public ZaLog() {
        // An empty message, which encodes to zero bytes.
        this(ByteString.EMPTY);
    }

    public ZaLog(ByteString unknownFields) {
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
        // With no declared fields, only the retained unknown bytes decide equality and the hash.
        return other instanceof ZaLog && unknownFields().equals(((ZaLog) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The buffer is always empty here, so the replace just inserts the header and the result
        // is always "ZaLog{}".
        return builder.replace(0, 2, "ZaLog{").append('}').toString();
    }

    /**
     * Each constant carries its wire number: 0, 1 or 2.
     */
    public enum Type implements WireEnum {
        Unknown(0),

        ZaLogEntry(1),

        ZaLogBatchEntry(2);

        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Return the constant for {@code value} or null.
         */
        public static Type fromValue(int value) {
            // The enum adapter calls this while decoding. A null result for any other number makes
            // decoding throw EnumConstantNotFoundException, which ZaErrorInfo catches to keep the
            // raw number.
            switch (value) {
                case 0: return Unknown;
                case 1: return ZaLogEntry;
                case 2: return ZaLogBatchEntry;
                default: return null;
            }
        }

        @Override public int getValue() {
            return value;
        }

        private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
            ProtoAdapter_Type() {
                super(Type.class);
            }

            /**
             * Maps a wire number to a constant through the same switch as Type.fromValue.
             */
            @Override
            protected Type fromValue(int value) {
                return Type.fromValue(value);
            }
        }
    }

    public static final class Builder extends Message.Builder<ZaLog, Builder> {
        public Builder() {
        }

        @Override
        public ZaLog build() {
            return new ZaLog(super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ZaLog extends ProtoAdapter<ZaLog> {
        public ProtoAdapter_ZaLog() {
            super(FieldEncoding.LENGTH_DELIMITED, ZaLog.class);
        }

        @Override
        public int encodedSize(ZaLog value) {
            // The encoded size is just the length of the stored unknown bytes, matching encode.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ZaLog value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ZaLog decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // There is no switch because no tag is known. Every field, whatever its number, is
            // read by wire type and kept as an unknown field.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ZaLog redact(ZaLog value) {
            // Clearing unknown fields leaves nothing, so a redacted ZaLog is always empty.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

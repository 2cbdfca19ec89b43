/*
 * Defines a Wire protobuf message with no declared fields, plus a nested three-value enum of exit
 * kinds with its own adapter. The adapter's decode turns every incoming field into unknown-field
 * bytes through a Builder, and encode writes those bytes back unchanged. equals, hashCode,
 * newBuilder and redact act only on those bytes.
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

public final class ExitWay extends Message<ExitWay, ExitWay.Builder> {
    /**
     * Shared adapter passed to the superclass by both constructors.
     */
    public static final ProtoAdapter<ExitWay> ADAPTER = new ProtoAdapter_ExitWay();
    private static final long serialVersionUID = 0;

    public ExitWay() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public ExitWay(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Carries the unknown bytes over, so an unchanged builder rebuilds an equal message.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        // Two ExitWay instances are equal only when their unknown fields are equal.
        return o instanceof ExitWay && unknownFields().equals(((ExitWay) o).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The builder is always empty here, so the clamped replace just inserts the prefix and the
        // result is ExitWay{}.
        return builder.replace(0, 2, "ExitWay{").append('}').toString();
    }

    /**
     * Wire values 0, 1 and 2 follow declaration order.
     */
    public enum Type implements WireEnum {
        Unknow(0),
        SeekExit(1),
        StopExit(2);

        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Any number other than 0, 1 or 2, such as 3, falls to default and returns null, so a new
         * constant needs its own case here.
         */
        public static Type fromValue(int value) {
            switch (value) {
                case 0:
                    return Unknow;
                case 1:
                    return SeekExit;
                case 2:
                    return StopExit;
                default:
                    return null;
            }
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Resolves numbers through Type.fromValue, so it shares that method's null for unmapped
         * values.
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

    private static final class ProtoAdapter_ExitWay extends ProtoAdapter<ExitWay> {
        public ProtoAdapter_ExitWay() {
            super(FieldEncoding.LENGTH_DELIMITED, ExitWay.class);
        }

        @Override
        public int encodedSize(ExitWay value) {
            // Stored bytes already include their tags, so their length is the full encoded size
            // and must match what encode writes.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ExitWay value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ExitWay decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // With no declared tags, each field until nextTag returns -1 is read with its wire
            // type's raw adapter and stored as an unknown field.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ExitWay redact(ExitWay value) {
            // Removing the unknown fields leaves an empty message, equal to new ExitWay().
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ExitWay, Builder> {

        @Override
        public ExitWay build() {
            // Wraps the builder's collected unknown fields into the new message.
            return new ExitWay(super.buildUnknownFields());
        }
    }
}

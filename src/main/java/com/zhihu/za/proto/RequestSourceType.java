/*
 * An empty Wire protocol-buffer message with no declared fields, which serves as the container for
 * the nested Type enum. Type maps nine content kinds to the wire numbers 0 to 8. Because no field
 * is known, every field read while decoding is kept as raw unknown bytes. Those bytes are all that
 * encode writes, equals compares and hashCode hashes, and redact discards them.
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

public final class RequestSourceType extends Message<RequestSourceType, RequestSourceType.Builder> {
    public static final ProtoAdapter<RequestSourceType> ADAPTER = new ProtoAdapter_RequestSourceType();
    private static final long serialVersionUID = 0L;

    /**
     * Starts with no unknown bytes, so this instance encodes to zero bytes.
     */
    public RequestSourceType() {
        this(ByteString.EMPTY);
    }

    public RequestSourceType(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    /**
     * Only the unknown bytes need copying, since the message has no fields of its own.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RequestSourceType)) {
            return false;
        }
        // Two instances are equal exactly when their retained unknown bytes match.
        return unknownFields().equals(((RequestSourceType) other).unknownFields());
    }

    public int hashCode() {
        // Not cached like the other messages' hash codes; it is recomputed from the unknown bytes
        // on every call.
        return unknownFields().hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Nothing is ever appended, so the replace acts on an empty builder and the result is
        // always "RequestSourceType{}".
        return builder.replace(0, 2, "RequestSourceType{").append('}').toString();
    }

    /**
     * Each constant carries the number used for it on the wire; the numbers run 0 to 8 in
     * declaration order.
     */
    public enum Type implements WireEnum {
        Unknown(0),

        Json(1),
        HTML(2),
        DynamicPicture(3),
        StaticPicture(4),
        Audio(5),
        Video(6),
        JS(7),
        CSS(8);

        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
        /**
         * The wire number returned by getValue.
         */
        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * The inverse of getValue: each number from 0 to 8 maps to its constant, and any other
         * number gives null.
         */
        public static Type fromValue(int value) {
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return Json;
                case 2:
                    return HTML;
                case 3:
                    return DynamicPicture;
                case 4:
                    return StaticPicture;
                case 5:
                    return Audio;
                case 6:
                    return Video;
                case 7:
                    return JS;
                case 8:
                    return CSS;
                default:
                    return null;
            }
        }

        public int getValue() {
            return this.value;
        }

        private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
            ProtoAdapter_Type() {
                super(Type.class);
            }

            /**
             * The enum adapter maps wire numbers to constants through this method, so it shares
             * the null result for numbers outside 0 to 8.
             */
            protected Type fromValue(int value) {
                return Type.fromValue(value);
            }
        }
    }

    private static final class ProtoAdapter_RequestSourceType extends ProtoAdapter<RequestSourceType> {
        public ProtoAdapter_RequestSourceType() {
            super(FieldEncoding.LENGTH_DELIMITED, RequestSourceType.class);
        }

        public int encodedSize(RequestSourceType value) {
            // Only unknown bytes exist to be written, so the size is just their length.
            return value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, RequestSourceType value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        public RequestSourceType decode(ProtoReader reader) throws IOException {
            RequestSourceType.Builder builder = new RequestSourceType.Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) break;
                // With no known tags, every field is read through its raw adapter and stored as an
                // unknown field.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Clearing the unknown bytes leaves a message with no content at all.
         */
        public RequestSourceType redact(RequestSourceType value) {
            RequestSourceType.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<RequestSourceType, RequestSourceType.Builder> {
        public RequestSourceType build() {
            // The result holds whatever unknown bytes the builder collected.
            return new RequestSourceType(super.buildUnknownFields());
        }
    }
}

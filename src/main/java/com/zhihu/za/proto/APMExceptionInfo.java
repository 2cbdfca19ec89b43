/*
 * Defines a protobuf message for one recorded exception, holding a uuid, a message text, a
 * category and a timestamp, along with the Wire adapter that sizes, writes, reads and redacts it.
 * Values come from the constructors or from Builder, whose build() passes the collected fields
 * plus any unknown-field bytes to the five-argument constructor, and newBuilder() copies them back
 * out. The adapter writes fields in tag order 1 to 4 and then the preserved unknown bytes, and
 * encodedSize adds up the same pieces so the two agree. Decoding fills a Builder tag by tag and
 * keeps unrecognised tags as unknown fields so they survive a round trip.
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

/**
 * Fields are public and mutable. equals and hashCode compare the unknown-field bytes as well as
 * the four declared values, and hashCode caches its result in the inherited hashCode field.
 */
public final class APMExceptionInfo extends Message<APMExceptionInfo, APMExceptionInfo.Builder> {
    public static final ProtoAdapter<APMExceptionInfo> ADAPTER = new ProtoAdapter_APMExceptionInfo();
    /**
     * Declared defaults only: neither the constructors nor Builder assign them, so an unset field
     * stays null rather than taking these values.
     */
    public static final ExceptionType DEFAULT_TYPE = ExceptionType.Unknown;
    public static final String DEFAULT_EXCEPTION_MESSAGE = "";
    public static final String DEFAULT_EXCEPTION_UUID = "";
    public static final Double DEFAULT_TIMESTAMP = Double.valueOf(0.0d);
    private static final long serialVersionUID = 0;
    /**
     * The tag numbers in the annotations are what goes on the wire, and they differ from
     * declaration order: uuid 1, message 2, type 3, timestamp 4.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String exception_message;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public String exception_uuid;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", tag = 4)
    public Double timestamp;
    @WireField(adapter = "com.zhihu.za.proto.APMExceptionInfo$ExceptionType#ADAPTER", tag = 3)
    public ExceptionType type;

    /**
     * Each constant carries the integer written on the wire; getValue supplies it when encoding
     * and fromValue maps it back when decoding.
     */
    public enum ExceptionType implements WireEnum {
        Unknown(0),
        Assert(1),
        UIAccessNotInMainThread(2),
        MemoryWarning(3),
        AppException(4);
        
        public static final ProtoAdapter<ExceptionType> ADAPTER = new ProtoAdapter_ExceptionType();
        private final int value;

        /**
         * Lets Wire's generic enum adapter turn wire integers into constants through the switch in
         * fromValue.
         */
        private static final class ProtoAdapter_ExceptionType extends EnumAdapter<ExceptionType> {
            ProtoAdapter_ExceptionType() {
                super(ExceptionType.class);
            }

            @Override
            protected ExceptionType fromValue(int value) {
                return ExceptionType.fromValue(value);
            }
        }

        /**
         * Maps a wire integer to its constant, for example 3 gives MemoryWarning. Any number
         * outside 0 to 4 gives null, which surfaces in decode as the enum exception caught there.
         */
        public static ExceptionType fromValue(int value) {
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return Assert;
                case 2:
                    return UIAccessNotInMainThread;
                case 3:
                    return MemoryWarning;
                case 4:
                    return AppException;
                default:
                    return null;
            }
        }

        private ExceptionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Length-delimited because a message is written as a sized byte block when nested inside
     * another message such as APMInfo.
     */
    private static final class ProtoAdapter_APMExceptionInfo extends ProtoAdapter<APMExceptionInfo> {
        public ProtoAdapter_APMExceptionInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, APMExceptionInfo.class);
        }

        /**
         * Sums each field's tagged size plus the raw unknown-field bytes. It must cover exactly
         * what encode writes, since a containing message derives its length prefix from this
         * number.
         */
        public int encodedSize(APMExceptionInfo value) {
            int i;
            ProtoAdapter<String> protoAdapter = ProtoAdapter.STRING;
            String str = value.exception_uuid;
            int i2 = 0;
            if (str != null) {
                i = protoAdapter.encodedSizeWithTag(1, str);
            } else {
                i = 0;
            }
            int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(2, value.exception_message);
            // type is sized only when set, matching the same guard in encode so both totals agree.
            if (value.type != null) {
                i2 = ExceptionType.ADAPTER.encodedSizeWithTag(3, value.type);
            }
            // Unknown fields count by their plain byte length because encode copies them verbatim
            // without re-tagging.
            return ((i + encodedSizeWithTag) + i2) + ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.timestamp) + value.unknownFields().size();
        }

        /**
         * Writes fields in tag order and appends the unknown bytes last and unchanged, so fields
         * this code does not recognise are re-emitted as received.
         */
        public void encode(ProtoWriter writer, APMExceptionInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.exception_uuid);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.exception_message);
            if (value.type != null) {
                ExceptionType.ADAPTER.encodeWithTag(writer, 3, value.type);
            }
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.timestamp);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 at the end of this message, then endMessage closes
         * the span opened by beginMessage using its token. A tag that appears twice overwrites the
         * earlier value, because each builder setter replaces.
         */
        public APMExceptionInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            builder.exception_uuid(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.exception_message(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            try {
                                builder.type(ExceptionType.ADAPTER.decode(reader));
                                break;
                            } catch (EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
                                break;
                            }
                        case 4:
                            builder.timestamp(ProtoAdapter.DOUBLE.decode(reader));
                            break;
                        // Unrecognised tag: peek its wire encoding and read the raw value with the
                        // matching adapter so encode can write it back.
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        /**
         * Strips only the unknown fields. None of the four declared fields is treated as
         * sensitive, so their values pass through unchanged.
         */
        public APMExceptionInfo redact(APMExceptionInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Collects values through chained setters, leaving unset fields null. build() also attaches
     * any unknown fields added during decode or copied by newBuilder.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<APMExceptionInfo, Builder> {
        public String exception_message;
        public String exception_uuid;
        public Double timestamp;
        public ExceptionType type;

        public Builder exception_uuid(String exception_uuid) {
            this.exception_uuid = exception_uuid;
            return this;
        }

        public Builder exception_message(String exception_message) {
            this.exception_message = exception_message;
            return this;
        }

        public Builder type(ExceptionType type) {
            this.type = type;
            return this;
        }

        public Builder timestamp(Double timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public APMExceptionInfo build() {
            return new APMExceptionInfo(this.exception_uuid, this.exception_message, this.type, this.timestamp, super.buildUnknownFields());
        }
    }

    /**
     * Convenience form for code-built messages that carry no unknown fields.
     */
    public APMExceptionInfo(String exception_uuid, String exception_message, ExceptionType type, Double timestamp) {
        this(exception_uuid, exception_message, type, timestamp, ByteString.EMPTY);
    }

    public APMExceptionInfo(String exception_uuid, String exception_message, ExceptionType type, Double timestamp, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.exception_uuid = exception_uuid;
        this.exception_message = exception_message;
        this.type = type;
        this.timestamp = timestamp;
    }

    /**
     * Creates a message with every field null. APMInfo.exception() uses it to supply an absent
     * child.
     */
    public APMExceptionInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Copies the fields and unknown bytes into a fresh Builder, the route redact uses to produce
     * an altered copy without touching this instance.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.exception_uuid = this.exception_uuid;
        builder.exception_message = this.exception_message;
        builder.type = this.type;
        builder.timestamp = this.timestamp;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages match only if the unknown bytes and all four fields match, with null against
     * null counting as equal.
     */
    public boolean equals(Object other) {
        boolean result = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof APMExceptionInfo)) {
            return false;
        }
        APMExceptionInfo o = (APMExceptionInfo) other;
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.exception_uuid, o.exception_uuid) && Internal.equals(this.exception_message, o.exception_message) && Internal.equals(this.type, o.type) && Internal.equals(this.timestamp, o.timestamp)) {
            return true;
        }
        return false;
    }

    /**
     * Computes unknown*37 + uuid, then for message, type and timestamp in turn multiplies by 37
     * and adds that field's hash, with a null field adding 0. The result is cached in the
     * inherited field, where 0 means not yet computed, so a hash that comes out as 0 is recomputed
     * on every call.
     */
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2;
        int hashCode = (unknownFields().hashCode() * 37) + (this.exception_uuid != null ? this.exception_uuid.hashCode() : 0);
        String str = this.exception_message;
        int i3 = 0;
        if (str != null) {
            i2 = str.hashCode();
        } else {
            i2 = 0;
        }
        i = (((hashCode * 37) + i2) * 37) + (this.type != null ? this.type.hashCode() : 0);
        if (this.timestamp != null) {
            i3 = this.timestamp.hashCode();
        }
        i = (i * 37) + i3;
        this.hashCode = i;
        return i;
    }

    /**
     * Appends ", name=value" for each non-null field, then replaces the first two characters, the
     * leading ", ", with the class prefix. With every field null the builder is empty, replace
     * clamps its end to length 0, and the result is "APMExceptionInfo{}".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.exception_uuid != null) {
            builder.append(", exception_uuid=");
            builder.append(this.exception_uuid);
        }
        if (this.exception_message != null) {
            builder.append(", exception_message=");
            builder.append(this.exception_message);
        }
        if (this.type != null) {
            builder.append(", type=");
            builder.append(this.type);
        }
        if (this.timestamp != null) {
            builder.append(", timestamp=");
            builder.append(this.timestamp);
        }
        StringBuilder replace = builder.replace(0, 2, "APMExceptionInfo{");
        replace.append('}');
        return replace.toString();
    }
}

/*
 * Carries four optional fields, two 32-bit integers and two strings at tags 1 to 4, and converts
 * them to and from protobuf wire format through the Wire library. Instances come from the
 * constructors or the Builder, newBuilder copies one back into a Builder, and build passes along
 * the unknown fields collected so far. The nested adapter's encodedSize and encode walk tags 1 to
 * 4 in order and then append the retained unknown bytes. decode fills a Builder tag by tag and
 * keeps unrecognized tags so they survive re-encoding.
 */
package com.zhihu.za.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

public final class CallStatus extends Message<CallStatus, CallStatus.Builder> {
    public static final ProtoAdapter<CallStatus> ADAPTER = new ProtoAdapter_CallStatus();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are the proto zero values, but decode never applies them, so absent fields
     * stay null.
     */
    public static final Integer DEFAULT_CODE = 0;

    public static final String DEFAULT_MESSAGE = "";

    public static final String DEFAULT_ERROR_TYPE = "";

    public static final Integer DEFAULT_API_ERROR_CODE = 0;

    /**
     * Tag 1 uses plain INT32 varint encoding, not zigzag, so a negative code takes 10 value bytes.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer code;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String message;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String error_type;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer api_error_code;

    public CallStatus(Integer code, String message, String error_type, Integer api_error_code) {
        this(code, message, error_type, api_error_code, ByteString.EMPTY);
    }

    public CallStatus(Integer code, String message, String error_type, Integer api_error_code, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.code = code;
        this.message = message;
        this.error_type = error_type;
        this.api_error_code = api_error_code;
    }

    /**
     * Leaves every field null and the unknown fields empty.
     */
    public CallStatus() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.code = code;
        builder.message = message;
        builder.error_type = error_type;
        builder.api_error_code = api_error_code;
        // The unknown bytes are copied so that a rebuilt message keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CallStatus)) return false;
        CallStatus o = (CallStatus) other;
        // Unknown fields are compared first and take part in equality. Internal.equals treats two
        // nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(code, o.code)
                && Internal.equals(message, o.message)
                && Internal.equals(error_type, o.error_type)
                && Internal.equals(api_error_code, o.api_error_code);
    }

    @Override
    public int hashCode() {
        // 0 in the inherited cache means not yet computed. The four fields are folded in tag order
        // with multiplier 37, and a null field contributes 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (code != null ? code.hashCode() : 0);
            result = result * 37 + (message != null ? message.hashCode() : 0);
            result = result * 37 + (error_type != null ? error_type.hashCode() : 0);
            result = result * 37 + (api_error_code != null ? api_error_code.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (code != null) builder.append(", code=").append(code);
        if (message != null) builder.append(", message=").append(message);
        if (error_type != null) builder.append(", error_type=").append(error_type);
        if (api_error_code != null) builder.append(", api_error_code=").append(api_error_code);
        // Replaces the leading ", " with the prefix. code = 404 and message = "x" give
        // "CallStatus{code=404, message=x}", and with no fields set the result is "CallStatus{}".
        return builder.replace(0, 2, "CallStatus{").append('}').toString();
    }

    /**
     * Setters return this for chaining, any field may be left null, and build accepts any
     * combination of set and unset fields.
     */
    public static final class Builder extends Message.Builder<CallStatus, Builder> {
        public Integer code;

        public String message;

        public String error_type;

        public Integer api_error_code;

        public Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder error_type(String error_type) {
            this.error_type = error_type;
            return this;
        }

        public Builder api_error_code(Integer api_error_code) {
            this.api_error_code = api_error_code;
            return this;
        }

        @Override
        public CallStatus build() {
            return new CallStatus(code, message, error_type, api_error_code, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CallStatus extends ProtoAdapter<CallStatus> {
        public ProtoAdapter_CallStatus() {
            super(FieldEncoding.LENGTH_DELIMITED, CallStatus.class);
        }

        @Override
        public int encodedSize(CallStatus value) {
            // Must equal the byte count that encode produces. code = 200 costs a 1-byte key plus a
            // 2-byte varint, 3 bytes, and message = "bad" costs a key byte, a length byte and 3
            // bytes, 5 in total. Null fields add 0.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.code)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.error_type)
                    + ProtoAdapter.INT32.encodedSizeWithTag(4, value.api_error_code)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CallStatus value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_type);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.api_error_code);
            // Unknown bytes are appended last, exactly as they were captured.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CallStatus decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage after nextTag returns -1.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A tag seen more than once keeps its last value.
                    case 1: builder.code(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.message(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.error_type(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.api_error_code(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Any other tag is read raw according to its wire type and kept for
                        // re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public CallStatus redact(CallStatus value) {
            // Only the unknown fields are dropped; all four known values remain.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Defines a Wire protobuf message for a hybrid error report: a nested HybridContext (tag 1), an
 * ErrorType enum (tag 2), and two strings for an error code and a description (tags 3 and 4). The
 * static ADAPTER sizes, encodes and decodes these fields, delegating the nested context to
 * HybridContext.ADAPTER and the enum to ErrorType.ADAPTER. Decoding turns unrecognized tags, and
 * enum numbers with no matching constant, into preserved unknown fields. Redaction strips unknown
 * fields at both this level and inside the nested context. The context() accessor fills in an
 * empty HybridContext when none is set, which changes what the message holds.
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

public final class HybridErrorInfo extends Message<HybridErrorInfo, HybridErrorInfo.Builder> {
    public static final ProtoAdapter<HybridErrorInfo> ADAPTER = new ProtoAdapter_HybridErrorInfo();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_ERROR_CODE = "";

    public static final String DEFAULT_ERROR_DESCRIPTION = "";

    /**
     * Like the other defaults, this constant is not applied anywhere in this class, so an absent
     * error_type stays null rather than becoming the zero-valued constant.
     */
    public static final ErrorType DEFAULT_ERROR_TYPE = ErrorType.EvaluateJSMessage;

    @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.HybridContext#ADAPTER"
    )
    public HybridContext context;

    @WireField(
            tag = 2,
            adapter = "com.zhihu.za.proto.HybridErrorInfo$ErrorType#ADAPTER"
    )
    public ErrorType error_type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String error_code;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String error_description;

    /**
     * Convenience constructor for messages built in code, with no unknown fields to carry.
     */
    public HybridErrorInfo(HybridContext context, ErrorType error_type, String error_code, String error_description) {
        this(context, error_type, error_code, error_description, ByteString.EMPTY);
    }

    public HybridErrorInfo(HybridContext context, ErrorType error_type, String error_code, String error_description, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.context = context;
        this.error_type = error_type;
        this.error_code = error_code;
        this.error_description = error_description;
    }

    /**
     * Leaves every field null, so context() will create a new empty context on its first call.
     */
    public HybridErrorInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // Creates an empty context on first access when none is set.
    public HybridContext context() {
        if (context == null) {
            // Assigning the new context changes the message itself: afterwards equals and hashCode
            // see a non-null context, and encoding writes tag 1 as a 2-byte empty entry (key plus
            // zero length) instead of omitting it.
            context = new HybridContext();
        }
        return context;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The nested context reference is copied, not the object, so the builder and this message
        // share one HybridContext instance.
        builder.context = context;
        builder.error_type = error_type;
        builder.error_code = error_code;
        builder.error_description = error_description;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof HybridErrorInfo)) return false;
        HybridErrorInfo o = (HybridErrorInfo) other;
        // The nested context is compared with its own equals, which includes its unknown fields.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(context, o.context)
                && Internal.equals(error_type, o.error_type)
                && Internal.equals(error_code, o.error_code)
                && Internal.equals(error_description, o.error_description);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited field, with zero meaning not yet computed. The context
        // contributes its own cached hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (context != null ? context.hashCode() : 0);
            result = result * 37 + (error_type != null ? error_type.hashCode() : 0);
            result = result * 37 + (error_code != null ? error_code.hashCode() : 0);
            result = result * 37 + (error_description != null ? error_description.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (context != null) builder.append(", context=").append(context);
        if (error_type != null) builder.append(", error_type=").append(error_type);
        if (error_code != null) builder.append(", error_code=").append(error_code);
        if (error_description != null) builder.append(", error_description=").append(error_description);
        // As in HybridContext, the first ", " separator is replaced by the class name. The nested
        // context prints through its own toString, for example
        // "HybridErrorInfo{context=HybridContext{app_id=a}}".
        return builder.replace(0, 2, "HybridErrorInfo{").append('}').toString();
    }

    /**
     * Wire numbers 0 to 4 identify the constants on the wire, so reordering the constants is
     * harmless but changing a number alters how stored data decodes.
     */
    public enum ErrorType implements WireEnum {
        EvaluateJSMessage(0),

        DidFailNavigation(1),

        DidFailProvisionalNavigation(2),

        WebViewWebContentProcessDidTerminate(3),

        DecidePolicyForNavigationResponse(4);

        public static final ProtoAdapter<ErrorType> ADAPTER = new ProtoAdapter_ErrorType();

        private final int value;

        ErrorType(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Returns null for any number outside 0 to 4. The adapter below relies on this to detect
         * values this build does not know.
         */
        public static ErrorType fromValue(int value) {
            switch (value) {
                case 0: return EvaluateJSMessage;
                case 1: return DidFailNavigation;
                case 2: return DidFailProvisionalNavigation;
                case 3: return WebViewWebContentProcessDidTerminate;
                case 4: return DecidePolicyForNavigationResponse;
                default: return null;
            }
        }

        private static final class ProtoAdapter_ErrorType extends EnumAdapter<ErrorType> {
            ProtoAdapter_ErrorType() {
                super(ErrorType.class);
            }

            @Override
            protected ErrorType fromValue(int value) {
                return ErrorType.fromValue(value);
            }
        }
    }

    private static final class ProtoAdapter_HybridErrorInfo extends ProtoAdapter<HybridErrorInfo> {
        public ProtoAdapter_HybridErrorInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, HybridErrorInfo.class);
        }

        @Override
        public int encodedSize(HybridErrorInfo value) {
            // The nested context is sized as a key byte, a varint length, and the context's own
            // encodedSize. For a context holding only app_id "abc", that is 1 + 1 + 5 = 7.
            // error_type DidFailNavigation adds a key byte plus the varint 1, giving 2.
            return HybridContext.ADAPTER.encodedSizeWithTag(1, value.context)
                    + ErrorType.ADAPTER.encodedSizeWithTag(2, value.error_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.error_code)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.error_description)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, HybridErrorInfo value) throws IOException {
            // Written in tag order 1 to 4, then the unknown bytes, matching encodedSize term for
            // term.
            HybridContext.ADAPTER.encodeWithTag(writer, 1, value.context);
            ErrorType.ADAPTER.encodeWithTag(writer, 2, value.error_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_code);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.error_description);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public HybridErrorInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is checked by endMessage. The nested context decode
            // inside the loop opens and closes its own token on the same reader.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.context(HybridContext.ADAPTER.decode(reader)); break;
                    case 2: {
                        try {
                            // An enum number unknown to ErrorType, such as 7, lands in the catch:
                            // it is kept as a varint unknown field under tag 2 so re-encoding
                            // still writes it, and error_type keeps any earlier value or stays
                            // null.
                            builder.error_type(ErrorType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 3: builder.error_code(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.error_description(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Tags above 4, or any other unexpected tag, are read with the raw adapter
                        // for their wire encoding and preserved as unknown fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public HybridErrorInfo redact(HybridErrorInfo value) {
            Builder builder = value.newBuilder();
            // Redacting the nested context removes its unknown fields too. error_type, error_code
            // and error_description are returned as they were.
            if (builder.context != null) builder.context = HybridContext.ADAPTER.redact(builder.context);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<HybridErrorInfo, Builder> {
        public HybridContext context;

        public ErrorType error_type;

        public String error_code;

        public String error_description;

        /**
         * Setters return this so calls can be chained. The context is stored by reference, not
         * copied.
         */
        public Builder context(HybridContext context) {
            this.context = context;
            return this;
        }

        public Builder error_type(ErrorType error_type) {
            this.error_type = error_type;
            return this;
        }

        public Builder error_code(String error_code) {
            this.error_code = error_code;
            return this;
        }

        public Builder error_description(String error_description) {
            this.error_description = error_description;
            return this;
        }

        @Override
        public HybridErrorInfo build() {
            // Builds a new message from the current builder state plus accumulated unknown fields,
            // without the lazy context creation that context() performs.
            return new HybridErrorInfo(context, error_type, error_code, error_description, super.buildUnknownFields());
        }
    }
}

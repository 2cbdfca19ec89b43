/*
 * Holds one error report as a protobuf message with four optional fields: a ZaLog.Type, a
 * LogServerError.Type, a string and an int32. Instances are made through the constructors or the
 * Builder, and ADAPTER converts them to and from the wire format. On decode, ADAPTER fills a
 * Builder tag by tag and calls build(). Tags it does not recognise, and enum numbers with no
 * matching constant, are carried as unknown fields. Because of that, re-encoding a decoded message
 * writes those bytes back out rather than dropping them.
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

public final class ZaErrorInfo extends Message<ZaErrorInfo, ZaErrorInfo.Builder> {
    public static final ProtoAdapter<ZaErrorInfo> ADAPTER = new ProtoAdapter_ZaErrorInfo();

    private static final long serialVersionUID = 0L;

    /**
     * Nothing in this class applies these defaults. A field absent from the wire stays null, so
     * callers must treat null and these values themselves.
     */
    public static final ZaLog.Type DEFAULT_LOG_TYPE = ZaLog.Type.Unknown;

    public static final LogServerError.Type DEFAULT_ERROR_TYPE = LogServerError.Type.Unknown;

    public static final String DEFAULT_ERROR_MSG = "";

    public static final Integer DEFAULT_BATCH_SIZE = 0;

    /**
     * 出错的日志类型
     */
    @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.ZaLog$Type#ADAPTER"
    )
    public ZaLog.Type log_type;

    /**
     * 服务端返回的错误类型
     */
    @WireField(
            tag = 2,
            adapter = "com.zhihu.za.proto.LogServerError$Type#ADAPTER"
    )
    public LogServerError.Type error_type;

    /**
     * String written at tag 3; null when unset, and a null value is not written on encode.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String error_msg;

    /**
     * Boxed int32 at tag 4, so null (absent) stays distinct from an explicit 0.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer batch_size;

    /**
     * Same as the full constructor with no unknown fields, so equals treats it like a freshly
     * built message.
     */
    public ZaErrorInfo(ZaLog.Type log_type, LogServerError.Type error_type, String error_msg,
                       Integer batch_size) {
        this(log_type, error_type, error_msg, batch_size, ByteString.EMPTY);
    }

    public ZaErrorInfo(ZaLog.Type log_type, LogServerError.Type error_type, String error_msg,
                       Integer batch_size, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.log_type = log_type;
        this.error_type = error_type;
        this.error_msg = error_msg;
        this.batch_size = batch_size;
    }

    /**
     * Leaves every field null, which encodes to zero bytes.
     */
    public ZaErrorInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown fields, so build() on an unchanged builder yields a
        // message equal to this one.
        Builder builder = new Builder();
        builder.log_type = log_type;
        builder.error_type = error_type;
        builder.error_msg = error_msg;
        builder.batch_size = batch_size;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Unknown fields take part in equality, so two messages with equal known fields but
        // different retained unknown tags are not equal. Internal.equals treats two nulls as
        // equal.
        if (other == this) return true;
        if (!(other instanceof ZaErrorInfo)) return false;
        ZaErrorInfo o = (ZaErrorInfo) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(log_type, o.log_type)
                && Internal.equals(error_type, o.error_type)
                && Internal.equals(error_msg, o.error_msg)
                && Internal.equals(batch_size, o.batch_size);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // combination that really hashes to 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (log_type != null ? log_type.hashCode() : 0);
            result = result * 37 + (error_type != null ? error_type.hashCode() : 0);
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (batch_size != null ? batch_size.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each set field adds a ", name=value" prefix and the replace swaps the first two
        // characters for the class header. With only batch_size=5 this gives ", batch_size=5" and
        // then "ZaErrorInfo{batch_size=5}". With no fields set, the replace on an empty buffer
        // gives "ZaErrorInfo{}".
        if (log_type != null) builder.append(", log_type=").append(log_type);
        if (error_type != null) builder.append(", error_type=").append(error_type);
        if (error_msg != null) builder.append(", error_msg=").append(error_msg);
        if (batch_size != null) builder.append(", batch_size=").append(batch_size);
        return builder.replace(0, 2, "ZaErrorInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ZaErrorInfo, Builder> {
        public ZaLog.Type log_type;

        public LogServerError.Type error_type;

        public String error_msg;

        public Integer batch_size;

        public Builder() {
        }

        /**
         * 出错的日志类型
         */
        public Builder log_type(ZaLog.Type log_type) {
            this.log_type = log_type;
            return this;
        }

        /**
         * 服务端返回的错误类型
         */
        public Builder error_type(LogServerError.Type error_type) {
            this.error_type = error_type;
            return this;
        }

        public Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public Builder batch_size(Integer batch_size) {
            this.batch_size = batch_size;
            return this;
        }

        @Override
        public ZaErrorInfo build() {
            // Passes the collected unknown fields through so decode keeps unrecognised data.
            return new ZaErrorInfo(log_type, error_type, error_msg, batch_size, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ZaErrorInfo extends ProtoAdapter<ZaErrorInfo> {
        public ProtoAdapter_ZaErrorInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ZaErrorInfo.class);
        }

        @Override
        public int encodedSize(ZaErrorInfo value) {
            // Must agree exactly with encode, which writes the same four tags plus the raw unknown
            // bytes. A null field adds 0 here and is skipped there.
            return ZaLog.Type.ADAPTER.encodedSizeWithTag(1, value.log_type)
                    + LogServerError.Type.ADAPTER.encodedSizeWithTag(2, value.error_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.error_msg)
                    + ProtoAdapter.INT32.encodedSizeWithTag(4, value.batch_size)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ZaErrorInfo value) throws IOException {
            // Known fields go out in tag order 1 to 4, then the retained unknown fields are
            // appended verbatim.
            ZaLog.Type.ADAPTER.encodeWithTag(writer, 1, value.log_type);
            LogServerError.Type.ADAPTER.encodeWithTag(writer, 2, value.error_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_msg);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.batch_size);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ZaErrorInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage after the loop.
            // nextTag returns -1 once the message's bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        // A number with no constant in ZaLog.Type makes the enum adapter throw. It
                        // is kept as a VARINT unknown field under the same tag, so log_type stays
                        // null but the value survives re-encoding.
                        try {
                            builder.log_type(ZaLog.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 2: {
                        try {
                            builder.error_type(LogServerError.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 3: builder.error_msg(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.batch_size(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Any other tag is read raw according to its wire type and stored, which
                        // keeps messages from newer schemas decodable.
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
        public ZaErrorInfo redact(ZaErrorInfo value) {
            // Redaction only drops the unknown fields; all four known fields are copied unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

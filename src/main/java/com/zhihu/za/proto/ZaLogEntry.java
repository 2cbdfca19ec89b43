/*
 * Defines one client log record as a Wire protobuf message with eight optional fields under tags 1
 * to 8: three scalars and five nested messages. Callers fill a Builder and call build(), and
 * newBuilder() lets an existing entry be copied and changed. The nested ProtoAdapter turns an
 * entry into bytes and back. Anything decode cannot map goes into the message's unknownFields
 * bytes and is written back unchanged by encode; this includes tags this class does not declare
 * and log_type numbers with no LogType constant. equals, hashCode and toString all visit the same
 * eight fields.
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
 * ZA 客户端数据 Protobuf 数据结构
 */
public final class ZaLogEntry extends Message<ZaLogEntry, ZaLogEntry.Builder> {
    /**
     * Singleton codec handed to the Message base by the constructor and used for every encode,
     * decode and redact of this type.
     */
    public static final ProtoAdapter<ZaLogEntry> ADAPTER = new ProtoAdapter_ZaLogEntry();
    /**
     * Protobuf default values for the scalar fields; build() does not substitute them, so a field
     * that was never set or never decoded stays null.
     */
    public static final Integer DEFAULT_LOCAL_INCREMENT_ID = 0;
    public static final String DEFAULT_LOG_VERSION = "";
    public static final LogType DEFAULT_LOG_TYPE = LogType.Unknown;
    private static final long serialVersionUID = 0L;
    /**
     * Tag 1, string; a null value is left out of the encoded bytes and adds nothing to
     * encodedSize.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String log_version;
    /**
     * Tag 2, signed 32-bit varint, held as a boxed Integer so that null can mean absent.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer local_increment_id;
    /**
     * Log 类型
     */
    @WireField(
            tag = 3,
            adapter = "com.zhihu.za.proto.ZaLogEntry$LogType#ADAPTER"
    )
    public LogType log_type;
    /**
     * Tags 4 to 8 are nested messages written length-delimited by their own adapters; they are the
     * only fields redact() rewrites.
     */
    @WireField(
            tag = 4,
            adapter = "com.zhihu.za.proto.BaseInfo#ADAPTER"
    )
    public BaseInfo base;
    @WireField(
            tag = 5,
            adapter = "com.zhihu.za.proto.DetailInfo#ADAPTER"
    )
    public DetailInfo detail;
    @WireField(
            tag = 6,
            adapter = "com.zhihu.za.proto.ExtraInfo#ADAPTER"
    )
    public ExtraInfo extra;
    @WireField(
            tag = 7,
            adapter = "com.zhihu.za.proto.StringLogInfo#ADAPTER"
    )
    public StringLogInfo string_log;
    @WireField(
            tag = 8,
            adapter = "com.zhihu.za.proto.ExpInfo#ADAPTER"
    )
    public ExpInfo exp;

    /**
     * Convenience constructor for an entry with no unknown fields; it delegates with
     * ByteString.EMPTY.
     */
    public ZaLogEntry(
            String log_version,
            Integer local_increment_id,
            LogType log_type,
            BaseInfo base,
            DetailInfo detail,
            ExtraInfo extra,
            StringLogInfo string_log,
            ExpInfo exp
    ) {
        this(log_version, local_increment_id, log_type, base, detail, extra, string_log, exp, ByteString.EMPTY);
    }

    /**
     * Full constructor used by build() and by decode; it stores each argument as given, with no
     * null checks and no defaults.
     */
    public ZaLogEntry(
            String log_version,
            Integer local_increment_id,
            LogType log_type,
            BaseInfo base,
            DetailInfo detail,
            ExtraInfo extra,
            StringLogInfo string_log,
            ExpInfo exp,
            ByteString unknownFields
    ) {
        super(ADAPTER, unknownFields);
        this.log_version = log_version;
        this.local_increment_id = local_increment_id;
        this.log_type = log_type;
        this.base = base;
        this.detail = detail;
        this.extra = extra;
        this.string_log = string_log;
        this.exp = exp;
    }

    /**
     * Returns a Builder holding the same field values. Nested messages are shared by reference,
     * not copied. Unknown fields are carried over so that building at once yields an entry equal
     * to this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.log_version = this.log_version;
        builder.local_increment_id = this.local_increment_id;
        builder.log_type = this.log_type;
        builder.base = this.base;
        builder.detail = this.detail;
        builder.extra = this.extra;
        builder.string_log = this.string_log;
        builder.exp = this.exp;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Two entries are equal only when their unknownFields bytes and all eight fields match, with
     * two nulls counting as equal. So an entry that kept an unrecognized log_type number in
     * unknownFields is unequal to one with log_type simply unset.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ZaLogEntry)) {
            return false;
        } else {
            ZaLogEntry o = (ZaLogEntry) other;
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.log_version,
                    o.log_version) && Internal.equals(this.local_increment_id, o.local_increment_id) && Internal.equals(this.log_type, o.log_type) && Internal.equals(this.base, o.base) && Internal.equals(this.detail, o.detail) && Internal.equals(this.extra, o.extra) && Internal.equals(this.string_log, o.string_log) && Internal.equals(this.exp, o.exp);
        }
    }

    /**
     * Computes the hash once and caches it in the inherited hashCode field, where 0 means not yet
     * computed. Because the fields are public and writable, a change made after the first call is
     * not reflected in the cached value. Each step multiplies by 37 and adds a field hash, or 0
     * for null. With only log_version set, the result is (unknown hash × 37 + log_version hash) ×
     * 37^7, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.log_version != null ? this.log_version.hashCode() : 0);
            result = result * 37 + (this.local_increment_id != null ? this.local_increment_id.hashCode() : 0);
            result = result * 37 + (this.log_type != null ? this.log_type.hashCode() : 0);
            result = result * 37 + (this.base != null ? this.base.hashCode() : 0);
            result = result * 37 + (this.detail != null ? this.detail.hashCode() : 0);
            result = result * 37 + (this.extra != null ? this.extra.hashCode() : 0);
            result = result * 37 + (this.string_log != null ? this.string_log.hashCode() : 0);
            result = result * 37 + (this.exp != null ? this.exp.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Appends ", name=value" only for non-null fields, then swaps the leading two characters for
     * the type name. With only log_type=Event set, the text is ZaLogEntry{log_type=Event}. With
     * nothing set the builder is empty, replace clamps its end to length 0, and the result is
     * ZaLogEntry{}.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.log_version != null) {
            builder.append(", log_version=").append(this.log_version);
        }

        if (this.local_increment_id != null) {
            builder.append(", local_increment_id=").append(this.local_increment_id);
        }

        if (this.log_type != null) {
            builder.append(", log_type=").append(this.log_type);
        }

        if (this.base != null) {
            builder.append(", base=").append(this.base);
        }

        if (this.detail != null) {
            builder.append(", detail=").append(this.detail);
        }

        if (this.extra != null) {
            builder.append(", extra=").append(this.extra);
        }

        if (this.string_log != null) {
            builder.append(", string_log=").append(this.string_log);
        }

        if (this.exp != null) {
            builder.append(", exp=").append(this.exp);
        }

        return builder.replace(0, 2, "ZaLogEntry{").append('}').toString();
    }

    /**
     * Values of the log_type field. Each constant's number is what goes on the wire, so fromValue
     * must stay in step with the constructor arguments.
     */
    public static enum LogType implements WireEnum {
        Unknown(0),
        Event(1),
        PageShow(2),
        CardShow(3),
        Ping(4),
        Backend(5),
        Crash(6),
        Monitor(7),
        Tmp(8),
        ExpEvent(9);

        /**
         * Codec for tag 3; it writes getValue() as a varint and reads back through fromValue.
         */
        public static final ProtoAdapter<LogType> ADAPTER = new ProtoAdapter_LogType();
        private final int value;

        private LogType(int value) {
            this.value = value;
        }

        /**
         * Maps a wire number to its constant by explicit switch rather than by ordinal, so the
         * numbering does not depend on declaration order.
         */
        public static LogType fromValue(int value) {
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return Event;
                case 2:
                    return PageShow;
                case 3:
                    return CardShow;
                case 4:
                    return Ping;
                case 5:
                    return Backend;
                case 6:
                    return Crash;
                case 7:
                    return Monitor;
                case 8:
                    return Tmp;
                case 9:
                    return ExpEvent;
                // Numbers outside 0 to 9, such as 10 or -1, yield null. The enum adapter then
                // throws EnumConstantNotFoundException, which ZaLogEntry decode catches.
                default:
                    return null;
            }
        }

        @Override
        public int getValue() {
            return this.value;
        }

        private static final class ProtoAdapter_LogType extends EnumAdapter<LogType> {
            ProtoAdapter_LogType() {
                super(LogType.class);
            }

            @Override
            protected LogType fromValue(int value) {
                return LogType.fromValue(value);
            }
        }
    }

    /**
     * Mutable accumulator with public fields and fluent setters; each setter returns this for
     * chaining, and any field never set stays null.
     */
    public static final class Builder extends Message.Builder<ZaLogEntry, Builder> {
        public String log_version;
        public Integer local_increment_id;
        public ZaLogEntry.LogType log_type;
        public BaseInfo base;
        public DetailInfo detail;
        public ExtraInfo extra;
        public StringLogInfo string_log;
        public ExpInfo exp;

        public Builder() {
        }

        public Builder log_version(String log_version) {
            this.log_version = log_version;
            return this;
        }

        public Builder local_increment_id(Integer local_increment_id) {
            this.local_increment_id = local_increment_id;
            return this;
        }

        public Builder log_type(ZaLogEntry.LogType log_type) {
            this.log_type = log_type;
            return this;
        }

        public Builder base(BaseInfo base) {
            this.base = base;
            return this;
        }

        public Builder detail(DetailInfo detail) {
            this.detail = detail;
            return this;
        }

        public Builder extra(ExtraInfo extra) {
            this.extra = extra;
            return this;
        }

        public Builder string_log(StringLogInfo string_log) {
            this.string_log = string_log;
            return this;
        }

        public Builder exp(ExpInfo exp) {
            this.exp = exp;
            return this;
        }

        @Override
        public ZaLogEntry build() {
            // Passes the current field values together with the unknown fields gathered through
            // addUnknownField or addUnknownFields.
            return new ZaLogEntry(this.log_version, this.local_increment_id, this.log_type, this.base, this.detail, this.extra, this.string_log, this.exp, super.buildUnknownFields());
        }
    }

    /**
     * Codec for the whole entry. It is declared LENGTH_DELIMITED because an embedded entry is
     * written as a length-prefixed run of bytes.
     */
    private static final class ProtoAdapter_ZaLogEntry extends ProtoAdapter<ZaLogEntry> {
        public ProtoAdapter_ZaLogEntry() {
            super(FieldEncoding.LENGTH_DELIMITED, ZaLogEntry.class);
        }

        @Override
        public int encodedSize(ZaLogEntry value) {
            // Must equal exactly the number of bytes encode writes, because that size becomes the
            // length prefix when this entry is nested. Each null field contributes 0, and the
            // unknown bytes are counted as they are.
            return (((((((ProtoAdapter.STRING.encodedSizeWithTag(1, value.log_version) +
                    ProtoAdapter.INT32.encodedSizeWithTag(2, value.local_increment_id)) +
                    LogType.ADAPTER.encodedSizeWithTag(3, value.log_type)) +
                    BaseInfo.ADAPTER.encodedSizeWithTag(4, value.base)) +
                    DetailInfo.ADAPTER.encodedSizeWithTag(5, value.detail)) +
                    ExtraInfo.ADAPTER.encodedSizeWithTag(6, value.extra)) +
                    StringLogInfo.ADAPTER.encodedSizeWithTag(7, value.string_log)) +
                    ExpInfo.ADAPTER.encodedSizeWithTag(8, value.exp)) +
                    value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ZaLogEntry value) throws IOException {
            // Writes fields in ascending tag order, skipping nulls, then appends the raw unknown
            // bytes. Tags this class does not declare are therefore written back unchanged.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.log_version);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.local_increment_id);
            LogType.ADAPTER.encodeWithTag(writer, 3, value.log_type);
            BaseInfo.ADAPTER.encodeWithTag(writer, 4, value.base);
            DetailInfo.ADAPTER.encodeWithTag(writer, 5, value.detail);
            ExtraInfo.ADAPTER.encodeWithTag(writer, 6, value.extra);
            StringLogInfo.ADAPTER.encodeWithTag(writer, 7, value.string_log);
            ExpInfo.ADAPTER.encodeWithTag(writer, 8, value.exp);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ZaLogEntry decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the field loop; the token returned here must be
            // handed to endMessage once nextTag reports the end.
            long token = reader.beginMessage();

            while (true) {
                while (true) {
                    int tag = reader.nextTag();
                    // nextTag returns -1 when the message's bytes are used up, and only then is
                    // the entry built.
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    switch (tag) {
                        case 1:
                            builder.log_version(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.local_increment_id(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 3:
                            // An unrecognized log_type number is kept as a VARINT unknown field
                            // under tag 3 instead of failing the decode. For a wire value of 12,
                            // log_type stays null and encode later writes 12 back under tag 3 from
                            // the unknown bytes.
                            try {
                                builder.log_type(LogType.ADAPTER.decode(reader));
                            } catch (EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        case 4:
                            builder.base(BaseInfo.ADAPTER.decode(reader));
                            break;
                        case 5:
                            builder.detail(DetailInfo.ADAPTER.decode(reader));
                            break;
                        case 6:
                            builder.extra(ExtraInfo.ADAPTER.decode(reader));
                            break;
                        case 7:
                            builder.string_log(StringLogInfo.ADAPTER.decode(reader));
                            break;
                        case 8:
                            builder.exp(ExpInfo.ADAPTER.decode(reader));
                            break;
                        default:
                            // Any other tag is read with the raw adapter for its wire type and
                            // saved in unknown fields, so its data survives a decode and encode
                            // round trip.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
        }

        /**
         * Builds a copy in which each non-null nested message is replaced by its adapter's
         * redacted form. log_version, local_increment_id and log_type are copied unchanged because
         * they have no redaction step here.
         */
        @Override
        public ZaLogEntry redact(ZaLogEntry value) {
            Builder builder = value.newBuilder();
            if (builder.base != null) {
                builder.base = BaseInfo.ADAPTER.redact(builder.base);
            }

            if (builder.detail != null) {
                builder.detail = DetailInfo.ADAPTER.redact(builder.detail);
            }

            if (builder.extra != null) {
                builder.extra = ExtraInfo.ADAPTER.redact(builder.extra);
            }

            if (builder.string_log != null) {
                builder.string_log = StringLogInfo.ADAPTER.redact(builder.string_log);
            }

            if (builder.exp != null) {
                builder.exp = ExpInfo.ADAPTER.redact(builder.exp);
            }

            // Unknown fields are dropped entirely, so an out-of-range log_type kept there is lost
            // in the redacted copy.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

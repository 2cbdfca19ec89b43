/*
 * Defines a Wire protobuf message with seventeen optional fields and converts it to and from the
 * protobuf binary format. The fields are five strings, seven 32-bit integers, one 64-bit integer,
 * three enums and a nested CallStatus. Values are collected on Builder and copied into the message
 * by the constructor, and newBuilder copies them back so a message can be edited and rebuilt.
 * ProtoAdapter_ServiceInfo, published as ADAPTER, sizes, writes, reads and redacts messages by tag
 * number, and hands the nested message and enum fields to their own adapters. During decode,
 * unrecognised tags and enum numbers with no matching constant are kept as unknown fields, so a
 * later encode writes them out again.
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
 * The fields are public and non-final, so besides the Builder path they can be assigned directly
 * after construction. equals, toString and the adapter read them at call time.
 */
public final class ServiceInfo extends Message<ServiceInfo, ServiceInfo.Builder> {
    /**
     * Passed to the superclass by both constructors, so the Message base class encodes and
     * serialises through ProtoAdapter_ServiceInfo.
     */
    public static final ProtoAdapter<ServiceInfo> ADAPTER = new ProtoAdapter_ServiceInfo();

    private static final long serialVersionUID = 0L;

    /**
     * The builder starts every field at null and the constructor copies it unchanged, so an unset
     * field stays null rather than taking one of these defaults, and encoding skips it; readers
     * that want a default must substitute it themselves.
     */
    public static final String DEFAULT_ADDRESS = "";

    public static final Integer DEFAULT_LIMIT = 0;

    public static final String DEFAULT_NAME = "";

    public static final Integer DEFAULT_OFFSET = 0;

    public static final String DEFAULT_URL = "";

    public static final Integer DEFAULT_REQUEST_BODY_BYTES = 0;

    public static final Integer DEFAULT_RESPONSE_BODY_BYTES = 0;

    /**
     * Unknown is the constant with wire number 0.
     */
    public static final Type DEFAULT_TYPE = Type.Unknown;

    public static final Integer DEFAULT_REQUEST_BYTES = 0;

    public static final Integer DEFAULT_RESPONSE_BYTES = 0;

    public static final Long DEFAULT_LATENCY = 0L;

    public static final String DEFAULT_REQUEST_BODY_STRING = "";

    public static final String DEFAULT_SESSION_ID = "";

    public static final HttpMethod.Type DEFAULT_HTTP_METHOD = HttpMethod.Type.Unknown;

    public static final RequestSourceType.Type DEFAULT_SOURCE_TYPE = RequestSourceType.Type.Unknown;

    public static final Integer DEFAULT_REQUEST_COUNT = 0;

    /**
     * Each tag here is the field's identity on the wire and must match the tag used in
     * encodedSize, encode and decode below. Changing one makes already encoded bytes decode into a
     * different field or into unknown fields.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public String url;

    /**
     * INT32 is a plain varint, so negative offsets still encode but take ten bytes on the wire.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public Integer offset;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 3
    )
    public Integer limit;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public String name;

    /**
     * The only INT64 field, so values beyond the 32-bit range survive here, unlike in the INT32
     * fields.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 5
    )
    public Long latency;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 6
    )
    public String address;

    /**
     * The adapter string names the nested enum with a dollar sign and its static ADAPTER field, so
     * renaming or moving Type requires updating this text.
     */
    @WireField(
            adapter = "com.zhihu.za.proto.ServiceInfo$Type#ADAPTER",
            tag = 7
    )
    public Type type;

    /**
     * Nested message: it is sized, written and redacted through CallStatus.ADAPTER, and its bytes
     * sit inside this message under tag 8.
     */
    @WireField(
            adapter = "com.zhihu.za.proto.CallStatus#ADAPTER",
            tag = 8
    )
    public CallStatus status;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 9
    )
    public Integer request_body_bytes;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 10
    )
    public Integer response_body_bytes;

    @WireField(
            adapter = "com.zhihu.za.proto.HttpMethod$Type#ADAPTER",
            tag = 11
    )
    public HttpMethod.Type http_method;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 12
    )
    public Integer request_bytes;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 13
    )
    public Integer response_bytes;

    @WireField(
            adapter = "com.zhihu.za.proto.RequestSourceType$Type#ADAPTER",
            tag = 14
    )
    public RequestSourceType.Type source_type;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 15
    )
    public String request_body_string;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 16
    )
    public String session_id;

    /**
     * Highest tag in use; a new field needs an unused number here, plus matching lines in the
     * adapter's three methods.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 17
    )
    public Integer request_count;

    /**
     * Copies each builder field reference without checks or defaults. Later setter calls on the
     * builder do not change this message, but the same CallStatus instance is referenced from
     * both.
     */
    public ServiceInfo(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.url = builder.url;
        this.offset = builder.offset;
        this.limit = builder.limit;
        this.name = builder.name;
        this.latency = builder.latency;
        this.address = builder.address;
        this.type = builder.type;
        this.status = builder.status;
        this.request_body_bytes = builder.request_body_bytes;
        this.response_body_bytes = builder.response_body_bytes;
        this.http_method = builder.http_method;
        this.request_bytes = builder.request_bytes;
        this.response_bytes = builder.response_bytes;
        this.source_type = builder.source_type;
        this.request_body_string = builder.request_body_string;
        this.session_id = builder.session_id;
        this.request_count = builder.request_count;
    }

    /**
     * Creates a message with every field null and no unknown fields; callers then fill it by
     * assigning the public fields.
     */
    public ServiceInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Never returns null. On the first call with no status it stores a new CallStatus from its
     * no-arg constructor, so from then on the message encodes a tag-8 field and no longer equals
     * an otherwise identical message whose status is still null.
     */
    public CallStatus status() {
        if (this.status == null) {
            this.status = new CallStatus();
        }
        return this.status;
    }

    /**
     * Copies field references and unknown fields into a fresh Builder, so building it at once
     * yields an equal message. redact relies on this to start from the current values.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.url = this.url;
        builder.offset = this.offset;
        builder.limit = this.limit;
        builder.name = this.name;
        builder.latency = this.latency;
        builder.address = this.address;
        builder.type = this.type;
        builder.status = this.status;
        builder.request_body_bytes = this.request_body_bytes;
        builder.response_body_bytes = this.response_body_bytes;
        builder.http_method = this.http_method;
        builder.request_bytes = this.request_bytes;
        builder.response_bytes = this.response_bytes;
        builder.source_type = this.source_type;
        builder.request_body_string = this.request_body_string;
        builder.session_id = this.session_id;
        builder.request_count = this.request_count;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ServiceInfo)) {
            return false;
        }
        ServiceInfo o = (ServiceInfo) other;
        // Compares unknown fields first, then each field with Internal.equals, which treats two
        // nulls as equal. An enum number kept among unknown fields therefore affects equality too.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(url, o.url)
                && Internal.equals(offset, o.offset)
                && Internal.equals(limit, o.limit)
                && Internal.equals(name, o.name)
                && Internal.equals(latency, o.latency)
                && Internal.equals(address, o.address)
                && Internal.equals(type, o.type)
                && Internal.equals(status, o.status)
                && Internal.equals(request_body_bytes, o.request_body_bytes)
                && Internal.equals(response_body_bytes, o.response_body_bytes)
                && Internal.equals(http_method, o.http_method)
                && Internal.equals(request_bytes, o.request_bytes)
                && Internal.equals(response_bytes, o.response_bytes)
                && Internal.equals(source_type, o.source_type)
                && Internal.equals(request_body_string, o.request_body_string)
                && Internal.equals(session_id, o.session_id)
                && Internal.equals(request_count, o.request_count);
    }

    @Override
    public int hashCode() {
        // The result is stored in the inherited hashCode field, where 0 means not yet computed, so
        // a message whose hash works out to exactly 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running result by 37 and adds the field's hash, and a null
            // field adds 0. For example, a running result of 1 and a url hash of 5 give 1*37+5 =
            // 42.
            result = result * 37 + (url != null ? url.hashCode() : 0);
            result = result * 37 + (offset != null ? offset.hashCode() : 0);
            result = result * 37 + (limit != null ? limit.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (latency != null ? latency.hashCode() : 0);
            result = result * 37 + (address != null ? address.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (request_body_bytes != null ? request_body_bytes.hashCode() : 0);
            result = result * 37 + (response_body_bytes != null ? response_body_bytes.hashCode() : 0);
            result = result * 37 + (http_method != null ? http_method.hashCode() : 0);
            result = result * 37 + (request_bytes != null ? request_bytes.hashCode() : 0);
            result = result * 37 + (response_bytes != null ? response_bytes.hashCode() : 0);
            result = result * 37 + (source_type != null ? source_type.hashCode() : 0);
            result = result * 37 + (request_body_string != null ? request_body_string.hashCode() : 0);
            result = result * 37 + (session_id != null ? session_id.hashCode() : 0);
            result = result * 37 + (request_count != null ? request_count.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Only non-null fields are listed, in tag order, each with a leading comma and space.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (url != null) {
            builder.append(", url=").append(url);
        }
        if (offset != null) {
            builder.append(", offset=").append(offset);
        }
        if (limit != null) {
            builder.append(", limit=").append(limit);
        }
        if (name != null) {
            builder.append(", name=").append(name);
        }
        if (latency != null) {
            builder.append(", latency=").append(latency);
        }
        if (address != null) {
            builder.append(", address=").append(address);
        }
        if (type != null) {
            builder.append(", type=").append(type);
        }
        if (status != null) {
            builder.append(", status=").append(status);
        }
        if (request_body_bytes != null) {
            builder.append(", request_body_bytes=").append(request_body_bytes);
        }
        if (response_body_bytes != null) {
            builder.append(", response_body_bytes=").append(response_body_bytes);
        }
        if (http_method != null) {
            builder.append(", http_method=").append(http_method);
        }
        if (request_bytes != null) {
            builder.append(", request_bytes=").append(request_bytes);
        }
        if (response_bytes != null) {
            builder.append(", response_bytes=").append(response_bytes);
        }
        if (source_type != null) {
            builder.append(", source_type=").append(source_type);
        }
        if (request_body_string != null) {
            builder.append(", request_body_string=").append(request_body_string);
        }
        if (session_id != null) {
            builder.append(", session_id=").append(session_id);
        }
        if (request_count != null) {
            builder.append(", request_count=").append(request_count);
        }
        // Replaces the first two characters, the leading comma and space, with the class name. For
        // url "a" and limit 5 the buffer ", url=a, limit=5" becomes "ServiceInfo{url=a, limit=5}".
        // With every field null the buffer is empty, replace clamps its end to length 0, and the
        // result is "ServiceInfo{}".
        return builder.replace(0, 2, "ServiceInfo{").append('}').toString();
    }

    /**
     * Wire numbers come from the constructor argument, not from declaration order, and getValue
     * returns that number when the enum is encoded.
     */
    public enum Type implements WireEnum {
        Unknown(0),

        Http(1),

        Zone(2);

        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number other than 0, 1 or 2. EnumAdapter turns that null into
         * EnumConstantNotFoundException, which decode catches for tag 7.
         */
        public static Type fromValue(int value) {
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return Http;
                case 2:
                    return Zone;
                default:
                    return null;
            }
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Reads a varint and maps it through Type.fromValue; writing goes through getValue on the
         * WireEnum interface.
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

    /**
     * Every setter stores its argument unchanged, including null, and returns the builder for
     * chaining. newBuilder and redact also read and write the public fields directly.
     */
    public static final class Builder extends Message.Builder<ServiceInfo, Builder> {
        public String url;

        public Integer offset;

        public Integer limit;

        public String name;

        public Long latency;

        public String address;

        public Type type;

        public CallStatus status;

        public Integer request_body_bytes;

        public Integer response_body_bytes;

        public HttpMethod.Type http_method;

        public Integer request_bytes;

        public Integer response_bytes;

        public RequestSourceType.Type source_type;

        public String request_body_string;

        public String session_id;

        public Integer request_count;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder offset(Integer offset) {
            this.offset = offset;
            return this;
        }

        public Builder limit(Integer limit) {
            this.limit = limit;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder latency(Long latency) {
            this.latency = latency;
            return this;
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder type(Type type) {
            this.type = type;
            return this;
        }

        /**
         * Passing null drops tag 8 from the encoded output, because the adapter writes nothing for
         * a null field.
         */
        public Builder status(CallStatus status) {
            this.status = status;
            return this;
        }

        public Builder request_body_bytes(Integer request_body_bytes) {
            this.request_body_bytes = request_body_bytes;
            return this;
        }

        public Builder response_body_bytes(Integer response_body_bytes) {
            this.response_body_bytes = response_body_bytes;
            return this;
        }

        public Builder http_method(HttpMethod.Type http_method) {
            this.http_method = http_method;
            return this;
        }

        public Builder request_bytes(Integer request_bytes) {
            this.request_bytes = request_bytes;
            return this;
        }

        public Builder response_bytes(Integer response_bytes) {
            this.response_bytes = response_bytes;
            return this;
        }

        public Builder source_type(RequestSourceType.Type source_type) {
            this.source_type = source_type;
            return this;
        }

        public Builder request_body_string(String request_body_string) {
            this.request_body_string = request_body_string;
            return this;
        }

        public Builder session_id(String session_id) {
            this.session_id = session_id;
            return this;
        }

        public Builder request_count(Integer request_count) {
            this.request_count = request_count;
            return this;
        }

        /**
         * Pairs the collected fields with the unknown fields gathered by addUnknownField during
         * decode or copied in by newBuilder. Calling it twice gives two distinct messages that
         * share the same field objects.
         */
        @Override
        public ServiceInfo build() {
            return new ServiceInfo(this, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ServiceInfo extends ProtoAdapter<ServiceInfo> {
        public ProtoAdapter_ServiceInfo() {
            // LENGTH_DELIMITED means that when this message is embedded in another, it is written
            // as a byte-length prefix followed by its encoded fields.
            super(FieldEncoding.LENGTH_DELIMITED, ServiceInfo.class);
        }

        @Override
        public int encodedSize(ServiceInfo value) {
            // Must equal exactly what encode writes: the same tags and adapters plus the raw
            // unknown bytes, because a length prefix is taken from this total. A null field adds
            // 0.
            return value.unknownFields().size()
                    + ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.offset)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.limit)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, value.latency)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.address)
                    + Type.ADAPTER.encodedSizeWithTag(7, value.type)
                    + CallStatus.ADAPTER.encodedSizeWithTag(8, value.status)
                    + ProtoAdapter.INT32.encodedSizeWithTag(9, value.request_body_bytes)
                    + ProtoAdapter.INT32.encodedSizeWithTag(10, value.response_body_bytes)
                    + HttpMethod.Type.ADAPTER.encodedSizeWithTag(11, value.http_method)
                    + ProtoAdapter.INT32.encodedSizeWithTag(12, value.request_bytes)
                    + ProtoAdapter.INT32.encodedSizeWithTag(13, value.response_bytes)
                    + RequestSourceType.Type.ADAPTER.encodedSizeWithTag(14, value.source_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(15, value.request_body_string)
                    + ProtoAdapter.STRING.encodedSizeWithTag(16, value.session_id)
                    + ProtoAdapter.INT32.encodedSizeWithTag(17, value.request_count);
        }

        @Override
        public void encode(ProtoWriter writer, ServiceInfo value) throws IOException {
            // Known fields are written in ascending tag order and null fields are skipped, so an
            // all-null message with no unknown fields encodes to zero bytes.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.offset);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.limit);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.latency);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.address);
            Type.ADAPTER.encodeWithTag(writer, 7, value.type);
            CallStatus.ADAPTER.encodeWithTag(writer, 8, value.status);
            ProtoAdapter.INT32.encodeWithTag(writer, 9, value.request_body_bytes);
            ProtoAdapter.INT32.encodeWithTag(writer, 10, value.response_body_bytes);
            HttpMethod.Type.ADAPTER.encodeWithTag(writer, 11, value.http_method);
            ProtoAdapter.INT32.encodeWithTag(writer, 12, value.request_bytes);
            ProtoAdapter.INT32.encodeWithTag(writer, 13, value.response_bytes);
            RequestSourceType.Type.ADAPTER.encodeWithTag(writer, 14, value.source_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 15, value.request_body_string);
            ProtoAdapter.STRING.encodeWithTag(writer, 16, value.session_id);
            ProtoAdapter.INT32.encodeWithTag(writer, 17, value.request_count);
            // Unknown fields go out last as raw bytes. An enum number kept from decode, for
            // example 5 under tag 7, is written again with its original tag after the known
            // fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ServiceInfo decode(ProtoReader reader) throws IOException {
            // A tag that repeats in the input overwrites its earlier value, since each setter
            // replaces the field rather than merging.
            Builder builder = new Builder();
            // beginMessage returns a token that endMessage needs to check that reading stopped
            // exactly at this message's end, so the two calls must bracket the loop.
            long token = reader.beginMessage();
            // nextTag returns -1 once the message's bytes are used up, which ends the loop.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.offset(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.limit(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.latency(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 6:
                        builder.address(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        // A number such as 5 has no Type constant, so the adapter throws. The
                        // catch keeps the number as a varint unknown field under tag 7, type stays
                        // unset, and decoding continues.
                        try {
                            builder.type(Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 8:
                        builder.status(CallStatus.ADAPTER.decode(reader));
                        break;
                    case 9:
                        builder.request_body_bytes(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 10:
                        builder.response_body_bytes(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 11:
                        try {
                            // Same fallback as tag 7: a method number with no constant is kept as
                            // an unknown varint under tag 11 instead of failing the decode.
                            builder.http_method(HttpMethod.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 12:
                        builder.request_bytes(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 13:
                        builder.response_bytes(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 14:
                        try {
                            // Same fallback for the source type under tag 14.
                            builder.source_type(RequestSourceType.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 15:
                        builder.request_body_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 16:
                        builder.session_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 17:
                        builder.request_count(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire encoding and
                        // kept as an unknown field, so data under tags this class does not declare
                        // survives a decode followed by an encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            // Building here attaches the collected unknown fields to the returned message.
            return builder.build();
        }

        @Override
        public ServiceInfo redact(ServiceInfo value) {
            Builder builder = value.newBuilder();
            // Skipped when status is null, so a message without tag 8 stays without it after
            // redaction.
            if (builder.status != null) {
                builder.status = CallStatus.ADAPTER.redact(builder.status);
            }
            // Removing unknown fields also removes enum numbers kept from decode, so the redacted
            // copy loses those tags entirely.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

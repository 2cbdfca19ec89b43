/*
 * Holds measurements for one resource as a Wire protobuf message: a nested HybridContext, a
 * mime_type string, two 64-bit numbers named resource_size and cost_time, and a url string, plus
 * unknown fields from the wire. The nested adapter encodes these under tags 1 to 5 followed by the
 * kept unknown bytes, and decodes by filling a Builder tag by tag. Each field is null until set,
 * and context() creates the nested context on first use. Redaction runs the nested context through
 * its own adapter and drops unknown fields.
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

public final class HybridBigResourceInfo extends Message<HybridBigResourceInfo, HybridBigResourceInfo.Builder> {
    public static final ProtoAdapter<HybridBigResourceInfo> ADAPTER = new ProtoAdapter_HybridBigResourceInfo();
    public static final Long DEFAULT_RESOURCE_SIZE = 0L;
    public static final Long DEFAULT_COST_TIME = 0L;
    public static final String DEFAULT_MIME_TYPE = "";
    public static final String DEFAULT_URL = "";
    private static final long serialVersionUID = 0;
    /**
     * Each tag must agree with the number the adapter uses in encodedSize, encode and decode;
     * context is written as an embedded HybridContext message.
     */
    @WireField(adapter = "com.zhihu.za.proto.HybridContext#ADAPTER", tag = 1)
    public HybridContext context;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String mime_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 3)
    public Long resource_size;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 4)
    public Long cost_time;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public String url;

    public HybridBigResourceInfo(HybridContext context, String mime_type, Long resource_size, Long cost_time, String url) {
        this(context, mime_type, resource_size, cost_time, url, ByteString.EMPTY);
    }

    /**
     * Values are stored as given; null means absent, and absent fields are left out of the encoded
     * bytes.
     */
    public HybridBigResourceInfo(HybridContext context, String mime_type, Long resource_size, Long cost_time, String url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.context = context;
        this.mime_type = mime_type;
        this.resource_size = resource_size;
        this.cost_time = cost_time;
        this.url = url;
    }

    public HybridBigResourceInfo() {
        // All five fields stay null, so until one is set this encodes to no bytes.
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Creates an empty HybridContext on first call and stores it in this message so callers can
     * fill it in place; from then on context is non-null, and encode writes it under tag 1 even if
     * nothing was filled in.
     */
    public HybridContext context() {
        if (context == null) {
            context = new HybridContext();
        }
        return context;
    }


    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The context object is shared with the builder by reference, so changes made to it
        // through either one are seen by both.
        builder.context = context;
        builder.mime_type = mime_type;
        builder.resource_size = resource_size;
        builder.cost_time = cost_time;
        builder.url = url;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof HybridBigResourceInfo)) {
            return false;
        }
        HybridBigResourceInfo o = (HybridBigResourceInfo) other;
        // Unknown bytes take part in equality, and context is compared through
        // HybridContext.equals.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(context, o.context)
                && Internal.equals(mime_type, o.mime_type)
                && Internal.equals(resource_size, o.resource_size)
                && Internal.equals(cost_time, o.cost_time)
                && Internal.equals(url, o.url);
    }

    @Override
    public int hashCode() {
        // Uses the cached hashCode field from Message with 0 meaning not computed; each field is
        // folded in with multiplier 37 and a null counts as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (context != null ? context.hashCode() : 0);
            result = result * 37 + (mime_type != null ? mime_type.hashCode() : 0);
            result = result * 37 + (resource_size != null ? resource_size.hashCode() : 0);
            result = result * 37 + (cost_time != null ? cost_time.hashCode() : 0);
            result = result * 37 + (url != null ? url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Fields are appended with a leading ", " that replace swaps for the class prefix; with
        // only url "u" set the result is "HybridBigResourceInfo{url=u}", and with none set
        // "HybridBigResourceInfo{}".
        StringBuilder builder = new StringBuilder();
        if (context != null) {
            builder.append(", context=");
            builder.append(context);
        }
        if (mime_type != null) {
            builder.append(", mime_type=");
            builder.append(mime_type);
        }
        if (resource_size != null) {
            builder.append(", resource_size=");
            builder.append(resource_size);
        }
        if (cost_time != null) {
            builder.append(", cost_time=");
            builder.append(cost_time);
        }
        if (url != null) {
            builder.append(", url=");
            builder.append(url);
        }
        return builder.replace(0, 2, "HybridBigResourceInfo{")
                .append('}')
                .toString();
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<HybridBigResourceInfo, Builder> {
        public HybridContext context;
        public String mime_type;
        public Long resource_size;
        public Long cost_time;
        public String url;

        /**
         * All fields start null; decode sets only those whose tags appear.
         */
        public Builder() {
        }

        public Builder context(HybridContext context) {
            this.context = context;
            return this;
        }

        public Builder mime_type(String mime_type) {
            this.mime_type = mime_type;
            return this;
        }

        public Builder resource_size(Long resource_size) {
            this.resource_size = resource_size;
            return this;
        }

        public Builder cost_time(Long cost_time) {
            this.cost_time = cost_time;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        @Override
        public HybridBigResourceInfo build() {
            return new HybridBigResourceInfo(context, mime_type, resource_size, cost_time, url, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_HybridBigResourceInfo extends ProtoAdapter<HybridBigResourceInfo> {
        public ProtoAdapter_HybridBigResourceInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, HybridBigResourceInfo.class);
        }

        @Override
        public int encodedSize(HybridBigResourceInfo value) {
            // Must equal the bytes encode writes: null fields add 0, and INT64 values are varints,
            // so 300 takes 2 bytes after its tag while any negative number takes 10.
            return HybridContext.ADAPTER.encodedSizeWithTag(1, value.context)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.mime_type)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.resource_size)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.cost_time)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.url)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, HybridBigResourceInfo value) throws IOException {
            // Fields go out in tag order with nulls skipped, followed by the kept unknown bytes,
            // so fields not declared here survive a round trip.
            HybridContext.ADAPTER.encodeWithTag(writer, 1, value.context);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.resource_size);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.cost_time);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.url);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public HybridBigResourceInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message's bytes; nextTag returns -1 once
            // they are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        // The context is decoded as a whole message; if tag 1 appears twice the
                        // later one replaces the earlier rather than merging.
                        builder.context(HybridContext.ADAPTER.decode(reader));
                        break;
                    }
                    case 2: {
                        builder.mime_type(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 3: {
                        builder.resource_size(ProtoAdapter.INT64.decode(reader));
                        break;
                    }
                    case 4: {
                        builder.cost_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    }
                    case 5: {
                        builder.url(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    default: {
                        // Unknown tags are read by their peeked wire type and kept for
                        // re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public HybridBigResourceInfo redact(HybridBigResourceInfo value) {
            Builder builder = value.newBuilder();
            // The nested context goes through its own adapter's redact so its rules apply too; a
            // null context is left as is.
            if (builder.context != null) builder.context = HybridContext.ADAPTER.redact(builder.context);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

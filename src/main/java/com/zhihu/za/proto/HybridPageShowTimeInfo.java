/*
 * Represents one protobuf message holding a start and end timestamp, a cache flag, a nested
 * HybridContext and a string, built on the Wire runtime. Instances come from the Builder, from the
 * constructors, or from the nested adapter's decode, which reads tags 1 to 5 into a Builder and
 * keeps any other tag as unknown fields. The adapter's encodedSize and encode walk the same five
 * tags in the same order and then append the unknown-field bytes, so the two must stay in step
 * when a field is added. equals, hashCode and toString all cover the five fields plus unknown
 * fields, and hashCode caches its result in the inherited hashCode field.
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

public final class HybridPageShowTimeInfo extends Message<HybridPageShowTimeInfo, HybridPageShowTimeInfo.Builder> {
    public static final ProtoAdapter<HybridPageShowTimeInfo> ADAPTER = new ProtoAdapter_HybridPageShowTimeInfo();

    /**
     * The DEFAULT_ constants are not applied anywhere in this class; a field left unset stays null
     * through the Builder, build and encode.
     */
    public static final Long DEFAULT_START_TIMESTAMP = 0L;

    public static final Long DEFAULT_END_TIMESTAMP = 0L;

    public static final Boolean DEFAULT_IS_FROM_CACHE = false;

    public static final String DEFAULT_FAKE_URL = "";

    private static final long serialVersionUID = 0L;

    /**
     * Tags 1 to 5 on these fields are the wire field numbers; changing one breaks reading of
     * already-encoded data, and each must match the tag used in the adapter's encodedSize, encode
     * and decode.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long start_timestamp;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long end_timestamp;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean is_from_cache;

    @WireField(
            tag = 4,
            adapter = "com.zhihu.za.proto.HybridContext#ADAPTER"
    )
    public HybridContext context;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String fake_url;

    public HybridPageShowTimeInfo(Long start_timestamp, Long end_timestamp, Boolean is_from_cache, HybridContext context, String fake_url) {
        this(start_timestamp, end_timestamp, is_from_cache, context, fake_url, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of tags the decoder did not recognise, so encode can write
     * them back unchanged.
     */
    public HybridPageShowTimeInfo(Long start_timestamp, Long end_timestamp, Boolean is_from_cache, HybridContext context, String fake_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.start_timestamp = start_timestamp;
        this.end_timestamp = end_timestamp;
        this.is_from_cache = is_from_cache;
        this.context = context;
        this.fake_url = fake_url;
    }

    /**
     * When context is null, a new empty HybridContext is stored in the field itself, not just
     * returned, so afterwards equals, encode and toString see a non-null context on this message.
     */
    public HybridContext context() {
        if (this.context == null) {
            this.context = new HybridContext();
        }
        return this.context;
    }

    /**
     * Leaves every field null and carries no unknown fields.
     */
    public HybridPageShowTimeInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public HybridPageShowTimeInfo.Builder newBuilder() {
        // References are copied, not cloned, so the builder and this message share the same
        // HybridContext instance.
        HybridPageShowTimeInfo.Builder builder = new HybridPageShowTimeInfo.Builder();
        builder.start_timestamp = this.start_timestamp;
        builder.end_timestamp = this.end_timestamp;
        builder.is_from_cache = this.is_from_cache;
        builder.context = this.context;
        builder.fake_url = this.fake_url;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof HybridPageShowTimeInfo)) {
            return false;
        } else {
            HybridPageShowTimeInfo o = (HybridPageShowTimeInfo) other;
            // Unknown fields are compared first, so two messages with the same five values but
            // different unknown bytes are not equal; Internal.equals treats two nulls as equal.
            return !this.unknownFields().equals(o.unknownFields()) ? false : (!Internal.equals(this.start_timestamp, o.start_timestamp) ? false : (!Internal.equals(this.end_timestamp, o.end_timestamp) ? false : (!Internal.equals(this.is_from_cache, o.is_from_cache) ? false : (!Internal.equals(this.context, o.context) ? false : Internal.equals(this.fake_url, o.fake_url)))));
        }
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed; a result that happens to be zero is simply recomputed on
        // every call.
        int result = this.hashCode;
        if (result == 0) {
            int result1;
            // Folds each value into the running result as result*37 + hash, with null counting as
            // 0; with unknown-field hash h0 and only start_timestamp set (hash s), the value ends
            // as ((((h0*37 + s)*37)*37)*37)*37.
            result = this.unknownFields().hashCode();
            result1 = result * 37;
            Long timestamp = this.start_timestamp;
            result = result1 + (timestamp != null ? timestamp.hashCode() : 0);
            result1 = result * 37;
            timestamp = this.end_timestamp;
            result = result1 + (timestamp != null ? timestamp.hashCode() : 0);
            result *= 37;
            Boolean fromCache = this.is_from_cache;
            result += fromCache != null ? fromCache.hashCode() : 0;
            result *= 37;
            HybridContext context = this.context;
            result = result + (context != null ? context.hashCode() : 0);
            result *= 37;
            String fakeUrl = this.fake_url;
            result += fakeUrl != null ? fakeUrl.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is prefixed with ", " and null fields are skipped entirely.
        if (this.start_timestamp != null) {
            builder.append(", start_timestamp=");
            builder.append(this.start_timestamp);
        }
        if (this.end_timestamp != null) {
            builder.append(", end_timestamp=");
            builder.append(this.end_timestamp);
        }
        if (this.is_from_cache != null) {
            builder.append(", is_from_cache=");
            builder.append(this.is_from_cache);
        }
        if (this.context != null) {
            builder.append(", context=");
            builder.append(this.context);
        }
        if (this.fake_url != null) {
            builder.append(", fake_url=");
            builder.append(this.fake_url);
        }
        // Replacing the first two characters swaps the leading ", " for the class name; with only
        // start_timestamp 5 set, ", start_timestamp=5" becomes
        // "HybridPageShowTimeInfo{start_timestamp=5}", and with nothing set the empty buffer
        // becomes "HybridPageShowTimeInfo{}".
        return builder.replace(0, 2, "HybridPageShowTimeInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_HybridPageShowTimeInfo extends ProtoAdapter<HybridPageShowTimeInfo> {
        public ProtoAdapter_HybridPageShowTimeInfo() {
            // LENGTH_DELIMITED because an embedded message of this type is written as a length
            // prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, HybridPageShowTimeInfo.class);
        }

        @Override
        public int encodedSize(HybridPageShowTimeInfo value) {
            // Null fields add nothing here and encode writes nothing for them, so this sum must
            // match exactly what encode emits; it becomes the length prefix when this message is
            // nested.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.start_timestamp)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.end_timestamp)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_from_cache)
                    + HybridContext.ADAPTER.encodedSizeWithTag(4, value.context)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.fake_url)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, HybridPageShowTimeInfo value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.start_timestamp);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.end_timestamp);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_from_cache);
            HybridContext.ADAPTER.encodeWithTag(writer, 4, value.context);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.fake_url);
            // Unknown fields go last, after all known tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public HybridPageShowTimeInfo decode(ProtoReader reader) throws IOException {
            HybridPageShowTimeInfo.Builder builder = new HybridPageShowTimeInfo.Builder();
            // The token from beginMessage must be passed back to endMessage once nextTag returns
            // -1, which marks the end of this message's bytes.
            long token = reader.beginMessage();

            while (true) {
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    switch (tag) {
                        case 1:
                            // A tag that appears twice overwrites the earlier value in the
                            // builder; for tag 4 the later HybridContext replaces the earlier one
                            // rather than merging with it.
                            builder.start_timestamp(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 2:
                            builder.end_timestamp(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 3:
                            builder.is_from_cache(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 4:
                            builder.context(HybridContext.ADAPTER.decode(reader));
                            break;
                        case 5:
                            builder.fake_url(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are decoded raw by their wire encoding and kept,
                            // so they survive a decode followed by a re-encode.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
        }

        @Override
        public HybridPageShowTimeInfo redact(HybridPageShowTimeInfo value) {
            // Starts from a copy of the message, replaces the nested context with whatever
            // HybridContext's adapter returns from redact, and drops all unknown fields; the
            // timestamps, flag and fake_url are kept as they are.
            HybridPageShowTimeInfo.Builder builder = value.newBuilder();
            if (builder.context != null) {
                builder.context = HybridContext.ADAPTER.redact(builder.context);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Fields are public and can be set directly or through the chained setters; no field is
     * checked for presence, so build accepts any combination of nulls.
     */
    public static final class Builder extends Message.Builder<HybridPageShowTimeInfo, HybridPageShowTimeInfo.Builder> {
        public Long start_timestamp;

        public Long end_timestamp;

        public Boolean is_from_cache;

        public HybridContext context;

        public String fake_url;

        public Builder() {
        }

        public HybridPageShowTimeInfo.Builder start_timestamp(Long start_timestamp) {
            this.start_timestamp = start_timestamp;
            return this;
        }

        public HybridPageShowTimeInfo.Builder end_timestamp(Long end_timestamp) {
            this.end_timestamp = end_timestamp;
            return this;
        }

        public HybridPageShowTimeInfo.Builder is_from_cache(Boolean is_from_cache) {
            this.is_from_cache = is_from_cache;
            return this;
        }

        public HybridPageShowTimeInfo.Builder context(HybridContext context) {
            this.context = context;
            return this;
        }

        public HybridPageShowTimeInfo.Builder fake_url(String fake_url) {
            this.fake_url = fake_url;
            return this;
        }

        @Override
        public HybridPageShowTimeInfo build() {
            // buildUnknownFields turns the unknown fields added during decode or copied by
            // newBuilder into the bytes stored on the new message.
            return new HybridPageShowTimeInfo(this.start_timestamp, this.end_timestamp, this.is_from_cache, this.context, this.fake_url, this.buildUnknownFields());
        }
    }
}

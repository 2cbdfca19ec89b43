/*
 * Holds four optional values (a URL string, a 64-bit timestamp, a content index string and a
 * request id string) as a Wire protobuf message and converts it to and from the protobuf wire
 * format. The nested adapter's encode writes the fields under tags 1 to 4 and then the kept
 * unknown-field bytes. Its decode reads tags into a Builder and then calls build. newBuilder and
 * Builder.build copy the four fields and the unknown bytes back and forth, so a message can be
 * rebuilt with changes. equals and hashCode cover the fields and the unknown bytes, while toString
 * shows only the non-null fields.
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

public final class HybridCardAttachedInfo extends Message<HybridCardAttachedInfo, HybridCardAttachedInfo.Builder> {
    /**
     * Shared codec that every constructor hands to Message; encoding, decoding and redaction of
     * this type all go through it.
     */
    public static final ProtoAdapter<HybridCardAttachedInfo> ADAPTER = new ProtoAdapter_HybridCardAttachedInfo();
    private static final long serialVersionUID = 0;
    /**
     * None of these defaults is applied by the code here, so an unset field stays null rather than
     * becoming 0L or the empty string.
     */
    public static final Long DEFAULT_PUBLISH_TIMESTAMP = 0L;
    public static final String DEFAULT_CONTENT_INDEX = "";
    public static final String DEFAULT_HYBRID_URL = "";
    public static final String DEFAULT_REQUEST_ID = "";
    /**
     * The tag and adapter named here must agree with the adapter below, which uses tag 1 with
     * STRING for this field in encode, encodedSize and decode.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String hybrid_url;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public Long publish_timestamp;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String content_index;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String request_id;

    /**
     * Convenience constructor for callers with no retained unknown fields; it passes ByteString.EMPTY as the
     * unknown-field payload.
     */
    public HybridCardAttachedInfo(String hybrid_url, Long publish_timestamp, String content_index, String request_id) {
        this(hybrid_url, publish_timestamp, content_index, request_id, ByteString.EMPTY);
    }

    /**
     * Stores the values as given, with no null checks or defaults; unknownFields holds encoded
     * bytes of tags this class does not model, so they survive a decode and re-encode.
     */
    public HybridCardAttachedInfo(String hybrid_url, Long publish_timestamp, String content_index, String request_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.hybrid_url = hybrid_url;
        this.publish_timestamp = publish_timestamp;
        this.content_index = content_index;
        this.request_id = request_id;
    }

    /**
     * Leaves all four fields null and the unknown-field bytes empty.
     */
    public HybridCardAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public final HybridCardAttachedInfo.Builder newBuilder() {
        HybridCardAttachedInfo.Builder builder = new HybridCardAttachedInfo.Builder();
        builder.hybrid_url = this.hybrid_url;
        builder.publish_timestamp = this.publish_timestamp;
        builder.content_index = this.content_index;
        builder.request_id = this.request_id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof HybridCardAttachedInfo)) {
            return false;
        } else {
            HybridCardAttachedInfo o = (HybridCardAttachedInfo)other;
            // Unknown bytes are compared first, then each field with a null-safe comparison, so
            // two messages that differ only in unknown tags are not equal.
            return !(!this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.hybrid_url, o.hybrid_url) || !Internal.equals(this.publish_timestamp, o.publish_timestamp) || !Internal.equals(this.content_index, o.content_index) || !Internal.equals(this.request_id, o.request_id));
        }
    }

    @Override
    public final int hashCode() {
        // Zero in the inherited hashCode field means not yet computed; the result is cached there,
        // and a hash that really computes to 0 is worked out again on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies by 37 and adds the field's hash, or 0 for null, in tag order,
            // so the same values in different fields give different results.
            result = result * 37 + (this.hybrid_url != null ? this.hybrid_url.hashCode() : 0);
            result = result * 37 + (this.publish_timestamp != null ? this.publish_timestamp.hashCode() : 0);
            result = result * 37 + (this.content_index != null ? this.content_index.hashCode() : 0);
            result = result * 37 + (this.request_id != null ? this.request_id.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is written with a leading ", " so the final replace can turn the
        // first separator into the opening of the text.
        if (this.hybrid_url != null) {
            builder.append(", hybrid_url=");
            builder.append(this.hybrid_url);
        }

        if (this.publish_timestamp != null) {
            builder.append(", publish_timestamp=");
            builder.append(this.publish_timestamp);
        }

        if (this.content_index != null) {
            builder.append(", content_index=");
            builder.append(this.content_index);
        }

        if (this.request_id != null) {
            builder.append(", request_id=");
            builder.append(this.request_id);
        }

        // For hybrid_url "a" and request_id "r" the buffer ", hybrid_url=a, request_id=r" becomes
        // "HybridCardAttachedInfo{hybrid_url=a, request_id=r}"; with every field null, replace on
        // the empty buffer gives "HybridCardAttachedInfo{}".
        return builder.replace(0, 2, "HybridCardAttachedInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_HybridCardAttachedInfo extends ProtoAdapter<HybridCardAttachedInfo> {
        public ProtoAdapter_HybridCardAttachedInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, com.zhihu.za.proto.HybridCardAttachedInfo.class);
        }

        @Override
        public final int encodedSize(HybridCardAttachedInfo value) {
            // Must equal the number of bytes encode writes; Wire's size helpers give 0 for a null
            // field, matching encode writing nothing for it, and the unknown bytes count at their
            // raw length.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.hybrid_url) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.publish_timestamp) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.content_index) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.request_id) + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, HybridCardAttachedInfo value) throws IOException {
            // Fields go out in tag order, followed by the unknown bytes exactly as kept.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hybrid_url);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.publish_timestamp);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content_index);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.request_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final HybridCardAttachedInfo decode(ProtoReader reader) throws IOException {
            HybridCardAttachedInfo.Builder builder = new HybridCardAttachedInfo.Builder();
            // The token from beginMessage must be handed back to endMessage once nextTag reports
            // -1 for the end of this message.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                // A tag that appears more than once overwrites the earlier value through its
                // setter, so the last occurrence wins.
                switch(tag) {
                    case 1:
                        builder.hybrid_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.publish_timestamp(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.content_index(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.request_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Tags outside 1 to 4 are read with the raw adapter for their wire
                        // encoding and kept on the builder, so encode writes them out again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        @Override
        public final HybridCardAttachedInfo redact(HybridCardAttachedInfo value) {
            // Drops only the unknown-field bytes; the four known fields pass through unchanged.
            HybridCardAttachedInfo.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder filled by decode and newBuilder; setters return the builder for chaining, and
     * build does no validation, so any field may be null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<HybridCardAttachedInfo, HybridCardAttachedInfo.Builder> {
        public String hybrid_url;
        public Long publish_timestamp;
        public String content_index;
        public String request_id;

        public Builder() {
        }

        public HybridCardAttachedInfo.Builder hybrid_url(String hybrid_url) {
            this.hybrid_url = hybrid_url;
            return this;
        }

        public HybridCardAttachedInfo.Builder publish_timestamp(Long publish_timestamp) {
            this.publish_timestamp = publish_timestamp;
            return this;
        }

        public HybridCardAttachedInfo.Builder content_index(String content_index) {
            this.content_index = content_index;
            return this;
        }

        public HybridCardAttachedInfo.Builder request_id(String request_id) {
            this.request_id = request_id;
            return this;
        }

        @Override
        public HybridCardAttachedInfo build() {
            // buildUnknownFields packs the tags gathered through addUnknownField and
            // addUnknownFields into the byte string the new message keeps.
            return new HybridCardAttachedInfo(this.hybrid_url, this.publish_timestamp, this.content_index, this.request_id, super.buildUnknownFields());
        }
    }
}

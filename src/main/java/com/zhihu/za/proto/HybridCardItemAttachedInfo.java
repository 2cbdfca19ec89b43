/*
 * Holds seven optional values for a hybrid card item as a Wire protobuf message with its own
 * codec: strings for a URL, content id, content index, request id and recommend reason, a 64-bit
 * timestamp and a ContentType.Type enum. The nested adapter writes the fields under tags 1 to 7
 * and then the kept unknown bytes. Its decode fills a Builder tag by tag and then calls build. A
 * tag 3 number that the enum adapter rejects is kept among the unknown fields, so the decode does
 * not fail. newBuilder and Builder.build copy all seven fields and the unknown bytes between
 * message and builder.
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

public final class HybridCardItemAttachedInfo extends Message<HybridCardItemAttachedInfo, HybridCardItemAttachedInfo.Builder> {
    /**
     * Shared codec that every constructor hands to Message; encoding, decoding and redaction of
     * this type all go through it.
     */
    public static final ProtoAdapter<HybridCardItemAttachedInfo> ADAPTER = new ProtoAdapter_HybridCardItemAttachedInfo();
    private static final long serialVersionUID = 0;
    /**
     * No code here applies these defaults, so unset fields stay null; DEFAULT_CONTENT_TYPE is a
     * blank final that the static block further down assigns.
     */
    public static final Long DEFAULT_PUBLISH_TIMESTAMP = 0L;
    public static final ContentType.Type DEFAULT_CONTENT_TYPE;
    public static final String DEFAULT_CONTENT_ID = "";
    public static final String DEFAULT_CONTENT_INDEX = "";
    public static final String DEFAULT_HYBRID_URL = "";
    public static final String DEFAULT_REQUEST_ID = "";
    public static final String DEFAULT_RECOMMEND_REASON = "";
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String hybrid_url;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public Long publish_timestamp;
    /**
     * Uses the enum's own adapter rather than a built-in scalar one; decode catches that adapter's
     * exception for numbers it cannot map.
     */
    @WireField(tag = 3, adapter = "com.zhihu.za.proto.ContentType$Type#ADAPTER")
    public ContentType.Type content_type;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String content_id;
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String content_index;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String request_id;
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public String recommend_reason;

    /**
     * Convenience constructor for callers with no retained unknown fields; it passes ByteString.EMPTY as the
     * unknown-field payload.
     */
    public HybridCardItemAttachedInfo(String hybrid_url, Long publish_timestamp, ContentType.Type content_type, String content_id, String content_index, String request_id, String recommend_reason) {
        this(hybrid_url, publish_timestamp, content_type, content_id, content_index, request_id, recommend_reason, ByteString.EMPTY);
    }

    /**
     * Stores the values as given, with no null checks or defaults; unknownFields carries the
     * encoded bytes of tags outside 1 to 7 and any enum numbers kept at tag 3.
     */
    public HybridCardItemAttachedInfo(String hybrid_url, Long publish_timestamp, ContentType.Type content_type, String content_id, String content_index, String request_id, String recommend_reason, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.hybrid_url = hybrid_url;
        this.publish_timestamp = publish_timestamp;
        this.content_type = content_type;
        this.content_id = content_id;
        this.content_index = content_index;
        this.request_id = request_id;
        this.recommend_reason = recommend_reason;
    }

    /**
     * Leaves all seven fields null and the unknown-field bytes empty.
     */
    public HybridCardItemAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public final HybridCardItemAttachedInfo.Builder newBuilder() {
        HybridCardItemAttachedInfo.Builder builder = new HybridCardItemAttachedInfo.Builder();
        builder.hybrid_url = this.hybrid_url;
        builder.publish_timestamp = this.publish_timestamp;
        builder.content_type = this.content_type;
        builder.content_id = this.content_id;
        builder.content_index = this.content_index;
        builder.request_id = this.request_id;
        builder.recommend_reason = this.recommend_reason;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof HybridCardItemAttachedInfo)) {
            return false;
        } else {
            HybridCardItemAttachedInfo o = (HybridCardItemAttachedInfo)other;
            // Unknown bytes are compared first, so two messages whose tag 3 numbers were both
            // rejected have content_type null in both yet differ here if those numbers differ.
            return !(!this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.hybrid_url, o.hybrid_url) || !Internal.equals(this.publish_timestamp, o.publish_timestamp) || !Internal.equals(this.content_type, o.content_type) || !Internal.equals(this.content_id, o.content_id) || !Internal.equals(this.content_index, o.content_index) || !Internal.equals(this.request_id, o.request_id) || !Internal.equals(this.recommend_reason, o.recommend_reason));
        }
    }

    @Override
    public final int hashCode() {
        // Zero in the inherited hashCode field means not yet computed; the result is cached there,
        // and a hash that really computes to 0 is worked out again on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies by 37 and adds the field's hash, or 0 for null; with every
            // field null the result is the unknown bytes' hash multiplied by 37 seven times.
            result = result * 37 + (this.hybrid_url != null ? this.hybrid_url.hashCode() : 0);
            result = result * 37 + (this.publish_timestamp != null ? this.publish_timestamp.hashCode() : 0);
            result = result * 37 + (this.content_type != null ? this.content_type.hashCode() : 0);
            result = result * 37 + (this.content_id != null ? this.content_id.hashCode() : 0);
            result = result * 37 + (this.content_index != null ? this.content_index.hashCode() : 0);
            result = result * 37 + (this.request_id != null ? this.request_id.hashCode() : 0);
            result = result * 37 + (this.recommend_reason != null ? this.recommend_reason.hashCode() : 0);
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

        if (this.content_type != null) {
            builder.append(", content_type=");
            builder.append(this.content_type);
        }

        if (this.content_id != null) {
            builder.append(", content_id=");
            builder.append(this.content_id);
        }

        if (this.content_index != null) {
            builder.append(", content_index=");
            builder.append(this.content_index);
        }

        if (this.request_id != null) {
            builder.append(", request_id=");
            builder.append(this.request_id);
        }

        if (this.recommend_reason != null) {
            builder.append(", recommend_reason=");
            builder.append(this.recommend_reason);
        }

        // For content_id "c" alone the buffer ", content_id=c" becomes
        // "HybridCardItemAttachedInfo{content_id=c}"; with all fields null it becomes
        // "HybridCardItemAttachedInfo{}", and content_type prints through the enum's toString.
        return builder.replace(0, 2, "HybridCardItemAttachedInfo{").append('}').toString();
    }

    static {
        // Assigns the blank final once during class initialization; the value comes from
        // ContentType.Type, so that class is initialized as well.
        DEFAULT_CONTENT_TYPE = ContentType.Type.Unknown;
    }

    private static final class ProtoAdapter_HybridCardItemAttachedInfo extends ProtoAdapter<HybridCardItemAttachedInfo> {
        public ProtoAdapter_HybridCardItemAttachedInfo() {
            // LENGTH_DELIMITED because a message nested inside another is written as a
            // length-prefixed run of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, HybridCardItemAttachedInfo.class);
        }

        @Override
        public final int encodedSize(HybridCardItemAttachedInfo value) {
            // Must equal the number of bytes encode writes; Wire's size helpers give 0 for a null
            // field, and the unknown bytes, including any kept tag 3 numbers, count at their raw
            // length.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.hybrid_url) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.publish_timestamp) + ContentType.Type.ADAPTER.encodedSizeWithTag(3, value.content_type) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.content_id) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.content_index) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.request_id) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.recommend_reason) + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, HybridCardItemAttachedInfo value) throws IOException {
            // Known fields go out in tag order, then the unknown bytes, so a kept tag 3 number
            // ends up after tag 7 when the message is written again.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hybrid_url);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.publish_timestamp);
            ContentType.Type.ADAPTER.encodeWithTag(writer, 3, value.content_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.content_index);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.request_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.recommend_reason);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final HybridCardItemAttachedInfo decode(ProtoReader reader) throws IOException {
            HybridCardItemAttachedInfo.Builder builder = new HybridCardItemAttachedInfo.Builder();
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
                        // When the adapter throws, content_type keeps whatever an earlier tag 3
                        // set, or null; for example a rejected number 99 leaves content_type null
                        // and adds one varint 99 under tag 3.
                        try {
                            builder.content_type(ContentType.Type.ADAPTER.decode(reader));
                        } catch (EnumConstantNotFoundException e) {
                            // keep enum values this build does not know as unknown varint fields
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 4:
                        builder.content_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.content_index(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.request_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.recommend_reason(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Tags outside 1 to 7 are read with the raw adapter for their wire
                        // encoding and kept on the builder, so encode writes them out again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        @Override
        public final HybridCardItemAttachedInfo redact(HybridCardItemAttachedInfo value) {
            // Drops only the unknown-field bytes, including any kept tag 3 numbers; the seven
            // known fields pass through unchanged.
            HybridCardItemAttachedInfo.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder filled by decode and newBuilder; setters return the builder for chaining, and
     * build does no validation, so any field may be null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<HybridCardItemAttachedInfo, HybridCardItemAttachedInfo.Builder> {
        public String hybrid_url;
        public Long publish_timestamp;
        public ContentType.Type content_type;
        public String content_id;
        public String content_index;
        public String request_id;
        public String recommend_reason;

        public Builder() {
        }

        public HybridCardItemAttachedInfo.Builder hybrid_url(String hybrid_url) {
            this.hybrid_url = hybrid_url;
            return this;
        }

        public HybridCardItemAttachedInfo.Builder publish_timestamp(Long publish_timestamp) {
            this.publish_timestamp = publish_timestamp;
            return this;
        }

        /**
         * Decode calls this only with a value the enum adapter returned; a rejected number goes to
         * the unknown fields instead.
         */
        public HybridCardItemAttachedInfo.Builder content_type(ContentType.Type content_type) {
            this.content_type = content_type;
            return this;
        }

        public HybridCardItemAttachedInfo.Builder content_id(String content_id) {
            this.content_id = content_id;
            return this;
        }

        public HybridCardItemAttachedInfo.Builder content_index(String content_index) {
            this.content_index = content_index;
            return this;
        }

        public HybridCardItemAttachedInfo.Builder request_id(String request_id) {
            this.request_id = request_id;
            return this;
        }

        public HybridCardItemAttachedInfo.Builder recommend_reason(String recommend_reason) {
            this.recommend_reason = recommend_reason;
            return this;
        }

        @Override
        public HybridCardItemAttachedInfo build() {
            // buildUnknownFields packs the tags gathered through addUnknownField and
            // addUnknownFields into the byte string the new message keeps.
            return new HybridCardItemAttachedInfo(this.hybrid_url, this.publish_timestamp, this.content_type, this.content_id, this.content_index, this.request_id, this.recommend_reason, super.buildUnknownFields());
        }
    }
}

/*
 * Defines an immutable protobuf message with nine optional fields that describe a card item: two
 * enum kinds, several string identifiers, and an int64 timestamp. A nested ProtoAdapter turns
 * instances to and from wire bytes, and a mutable Builder collects values before build() freezes
 * them. Decoding fills a Builder tag by tag, then builds the message. newBuilder() copies a
 * message back into a Builder for edits. Bytes the adapter does not recognise are kept as unknown
 * fields, and encode writes them back out, so a decode-then-encode round trip keeps them.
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

public final class MarketCardItemAttachedInfo extends Message<MarketCardItemAttachedInfo, MarketCardItemAttachedInfo.Builder> {
    public static final ProtoAdapter<MarketCardItemAttachedInfo> ADAPTER = new ProtoAdapter_MarketCardItemAttachedInfo();
    /**
     * These DEFAULT_ values are not assigned by any constructor or by the Builder in this class,
     * so a field that was never set stays null.
     */
    public static final MarketCardType.Type DEFAULT_CARD_TYPE = MarketCardType.Type.Unknown;
    public static final ContentType.Type DEFAULT_CONTENT_TYPE = ContentType.Type.Unknown;
    public static final String DEFAULT_CONTENT_ID = "";
    public static final String DEFAULT_CONTENT_INDEX = "";
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final String DEFAULT_EXTRA = "";
    public static final String DEFAULT_RECALL_SOURCE = "";
    public static final String DEFAULT_RECOMMEND_SOURCE = "";
    public static final String DEFAULT_MATERIAL_ID = "";
    private static final long serialVersionUID = 0;

    /**
     * The tag numbers in these annotations must match the ones used in encodedSize, encode and
     * decode below; a mismatch would put values in the wrong slots on the wire.
     */
    @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.MarketCardType$Type#ADAPTER"
    )
    public MarketCardType.Type card_type;

    @WireField(
            tag = 2,
            adapter = "com.zhihu.za.proto.ContentType$Type#ADAPTER"
    )
    public ContentType.Type content_type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String content_id;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String content_index;

    /**
     * This is boxed so that null can mean "not set", which is separate from an explicit 0.
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long timestamp;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String extra;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String recall_source;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String recommend_source;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String material_id;

    /**
     * Passes ByteString.EMPTY as the unknown fields, so a message built this way holds only the
     * nine given values.
     */
    public MarketCardItemAttachedInfo(MarketCardType.Type card_type, ContentType.Type content_type, String content_id, String content_index, Long timestamp, String extra, String recall_source, String recommend_source, String material_id) {
        this(card_type, content_type, content_id, content_index, timestamp, extra, recall_source, recommend_source, material_id, ByteString.EMPTY);
    }

    public MarketCardItemAttachedInfo(MarketCardType.Type card_type, ContentType.Type content_type, String content_id, String content_index, Long timestamp, String extra, String recall_source, String recommend_source, String material_id, ByteString unknownFields) {
        // The superclass stores the adapter and the unknown fields; unknownFields() returns them
        // for equals, hashCode and encoding.
        super(ADAPTER, unknownFields);
        this.card_type = card_type;
        this.content_type = content_type;
        this.content_id = content_id;
        this.content_index = content_index;
        this.timestamp = timestamp;
        this.extra = extra;
        this.recall_source = recall_source;
        this.recommend_source = recommend_source;
        this.material_id = material_id;
    }

    /**
     * Leaves all nine fields null and the unknown fields empty.
     */
    public MarketCardItemAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown fields, so calling build() on the result without
        // changes gives a message equal to this one.
        Builder builder = new Builder();
        builder.card_type = card_type;
        builder.content_type = content_type;
        builder.content_id = content_id;
        builder.content_index = content_index;
        builder.timestamp = timestamp;
        builder.extra = extra;
        builder.recall_source = recall_source;
        builder.recommend_source = recommend_source;
        builder.material_id = material_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MarketCardItemAttachedInfo)) {
            return false;
        }
        MarketCardItemAttachedInfo o = (MarketCardItemAttachedInfo) other;
        // Unknown fields are compared first. Two messages with the same known fields can still be
        // unequal if one kept an enum number that was not recognised at decode time.
        // Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(card_type, o.card_type)
                && Internal.equals(content_type, o.content_type)
                && Internal.equals(content_id, o.content_id)
                && Internal.equals(content_index, o.content_index)
                && Internal.equals(timestamp, o.timestamp)
                && Internal.equals(extra, o.extra)
                && Internal.equals(recall_source, o.recall_source)
                && Internal.equals(recommend_source, o.recommend_source)
                && Internal.equals(material_id, o.material_id);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, and 0 means "not computed yet". A
        // result that is truly 0 is recomputed on every call, and a field changed after the first
        // call leaves a stale cache.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step is result*37 plus the field's hash, with null counting as 0. For example,
            // if the unknown fields hash to h and only card_type (hash c) is set, the result is
            // (h*37 + c) times 37 for each of the eight later steps, because the null fields each
            // add 0.
            result = result * 37 + (card_type != null ? card_type.hashCode() : 0);
            result = result * 37 + (content_type != null ? content_type.hashCode() : 0);
            result = result * 37 + (content_id != null ? content_id.hashCode() : 0);
            result = result * 37 + (content_index != null ? content_index.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (extra != null ? extra.hashCode() : 0);
            result = result * 37 + (recall_source != null ? recall_source.hashCode() : 0);
            result = result * 37 + (recommend_source != null ? recommend_source.hashCode() : 0);
            result = result * 37 + (material_id != null ? material_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (card_type != null) {
            builder.append(", card_type=").append(card_type);
        }
        if (content_type != null) {
            builder.append(", content_type=").append(content_type);
        }
        if (content_id != null) {
            builder.append(", content_id=").append(content_id);
        }
        if (content_index != null) {
            builder.append(", content_index=").append(content_index);
        }
        if (timestamp != null) {
            builder.append(", timestamp=").append(timestamp);
        }
        if (extra != null) {
            builder.append(", extra=").append(extra);
        }
        if (recall_source != null) {
            builder.append(", recall_source=").append(recall_source);
        }
        if (recommend_source != null) {
            builder.append(", recommend_source=").append(recommend_source);
        }
        if (material_id != null) {
            builder.append(", material_id=").append(material_id);
        }
        // Each appended part starts with ", ", so the first two characters are swapped for the
        // class name. With only card_type=SlotEventCard set, ", card_type=SlotEventCard" becomes
        // "MarketCardItemAttachedInfo{card_type=SlotEventCard}". With every field null, the
        // builder is empty and the result is "MarketCardItemAttachedInfo{}".
        return builder.replace(0, 2, "MarketCardItemAttachedInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_MarketCardItemAttachedInfo extends ProtoAdapter<MarketCardItemAttachedInfo> {
        public ProtoAdapter_MarketCardItemAttachedInfo() {
            // LENGTH_DELIMITED is the wire type used when this message is nested as a field of
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, MarketCardItemAttachedInfo.class);
        }

        @Override
        public int encodedSize(MarketCardItemAttachedInfo value) {
            // The sum must count exactly what encode writes. In Wire, a null field adds 0 bytes
            // here and writes nothing in encode. The unknown-field bytes are added unchanged.
            return MarketCardType.Type.ADAPTER.encodedSizeWithTag(1, value.card_type)
                    + ContentType.Type.ADAPTER.encodedSizeWithTag(2, value.content_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.content_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.content_index)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, value.timestamp)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.extra)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.recall_source)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, value.recommend_source)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.material_id)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MarketCardItemAttachedInfo value) throws IOException {
            // Fields are written in tag order 1 to 9, and unknown fields are written last as raw
            // bytes.
            MarketCardType.Type.ADAPTER.encodeWithTag(writer, 1, value.card_type);
            ContentType.Type.ADAPTER.encodeWithTag(writer, 2, value.content_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content_index);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.timestamp);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.extra);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.recall_source);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.recommend_source);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.material_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MarketCardItemAttachedInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed back to endMessage after the loop;
            // nextTag returns -1 when this message's bytes run out.
            long token = reader.beginMessage();
            // If a tag repeats, the later value replaces the earlier one through the Builder
            // setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        try {
                            // If the enum number has no constant, Wire throws
                            // EnumConstantNotFoundException. The number is then stored as an
                            // unknown VARINT field under the same tag, so re-encoding keeps it,
                            // while card_type stays as it was.
                            builder.card_type(MarketCardType.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 2: {
                        try {
                            builder.content_type(ContentType.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 3: {
                        builder.content_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 4: {
                        builder.content_index(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 5: {
                        builder.timestamp(ProtoAdapter.INT64.decode(reader));
                        break;
                    }
                    case 6: {
                        builder.extra(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 7: {
                        builder.recall_source(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 8: {
                        builder.recommend_source(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 9: {
                        builder.material_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    default: {
                        // For a tag not listed above, the reader's wire type picks a raw adapter
                        // that reads the value. The value is kept with its tag and encoding so it
                        // can be written back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Any field whose tag never appeared stays null in the built message.
            return builder.build();
        }

        @Override
        public MarketCardItemAttachedInfo redact(MarketCardItemAttachedInfo value) {
            // Only the unknown fields are dropped. All nine declared fields are copied into the
            // redacted copy unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Its public fields can be assigned directly or through the chaining setters below; nothing is
     * checked until build().
     */
    public static final class Builder extends Message.Builder<MarketCardItemAttachedInfo, Builder> {
        public MarketCardType.Type card_type;

        public ContentType.Type content_type;

        public String content_id;

        public String content_index;

        public Long timestamp;

        public String extra;

        public String recall_source;

        public String recommend_source;

        public String material_id;

        public Builder() {
        }

        /**
         * Each setter stores its argument, null included, and returns this so calls can be
         * chained.
         */
        public Builder card_type(MarketCardType.Type card_type) {
            this.card_type = card_type;
            return this;
        }

        public Builder content_type(ContentType.Type content_type) {
            this.content_type = content_type;
            return this;
        }

        public Builder content_id(String content_id) {
            this.content_id = content_id;
            return this;
        }

        public Builder content_index(String content_index) {
            this.content_index = content_index;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder extra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder recall_source(String recall_source) {
            this.recall_source = recall_source;
            return this;
        }

        public Builder recommend_source(String recommend_source) {
            this.recommend_source = recommend_source;
            return this;
        }

        public Builder material_id(String material_id) {
            this.material_id = material_id;
            return this;
        }

        @Override
        public MarketCardItemAttachedInfo build() {
            // buildUnknownFields() collects the fields added through addUnknownField(s), such as
            // those kept by decode, so they travel into the new message.
            return new MarketCardItemAttachedInfo(card_type, content_type, content_id, content_index, timestamp, extra, recall_source, recommend_source, material_id, super.buildUnknownFields());
        }
    }
}

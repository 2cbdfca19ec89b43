/*
 * Defines a Wire protobuf message carrying a market card's attached data: two enum codes, several
 * strings, a 64-bit timestamp and a repeated list of nested type/value entries. Instances come
 * from the public constructors or from the fluent Builder, and newBuilder copies an instance back
 * into a Builder so it can be edited and rebuilt. The private adapter writes the fields in tag
 * order 1 to 10 and reads them back into a Builder. On decode, unknown tags and unrecognized enum
 * numbers are kept as unknown fields, so they survive a decode/encode round trip. The nested
 * MarketCardExtendedInfo follows the same message, builder and adapter pattern, with its own
 * one-constant enum.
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
import java.util.ArrayList;
import java.util.List;

/**
 * Each public field maps to one protobuf tag through its WireField annotation, and the adapter
 * reads and writes these fields directly rather than through accessors.
 */
public final class MarketCardAttachedInfo extends Message<MarketCardAttachedInfo, MarketCardAttachedInfo.Builder> {
    /**
     * Both constructors pass this shared adapter to the superclass, so every instance encodes,
     * decodes and redacts through it.
     */
    public static final ProtoAdapter<MarketCardAttachedInfo> ADAPTER = new ProtoAdapter_MarketCardAttachedInfo();

    /**
     * Neither the constructors nor the Builder assign these defaults, so a field that was never
     * set reads as null, not as the default value.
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

    private static final long serialVersionUID = 0L;

    /**
     * On decode, a number that MarketCardType.Type does not know is not stored here; it goes to
     * the unknown fields under tag 1.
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
     * Each element is written as its own tag-10 entry, and list order is kept in both directions.
     */
    @WireField(
        tag = 10,
        adapter = "com.zhihu.za.proto.MarketCardAttachedInfo$MarketCardExtendedInfo#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public List<MarketCardExtendedInfo> market_card_extended_infos;

    /**
     * Delegates with empty unknown fields, for callers building an instance by hand rather than
     * from decoded bytes.
     */
    public MarketCardAttachedInfo(MarketCardType.Type card_type, ContentType.Type content_type,
            String content_id, String content_index, Long timestamp, String extra,
            String recall_source, String recommend_source, String material_id,
            List<MarketCardExtendedInfo> market_card_extended_infos) {
        this(card_type, content_type, content_id, content_index, timestamp, extra, recall_source, recommend_source, material_id, market_card_extended_infos, ByteString.EMPTY);
    }

    public MarketCardAttachedInfo(MarketCardType.Type card_type, ContentType.Type content_type,
            String content_id, String content_index, Long timestamp, String extra,
            String recall_source, String recommend_source, String material_id,
            List<MarketCardExtendedInfo> market_card_extended_infos, ByteString unknownFields) {
        // The unknown bytes given here are appended verbatim by encode and take part in equals and
        // hashCode.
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
        // The list goes through Internal.immutableCopyOf instead of being stored as passed, so
        // later growth must go through the index accessor below, which swaps in a new ArrayList.
        this.market_card_extended_infos = Internal.immutableCopyOf("market_card_extended_infos", market_card_extended_infos);
    }

    /**
     * Returns the entry at the given index, creating the list or growing it when it is too short.
     */
    public MarketCardExtendedInfo market_card_extended_infos(int index) {
        // With no list yet, it builds one holding index + 1 fresh empty entries; for example,
        // index 2 yields three entries, and the final return hands back the third. The index must
        // not be negative.
        if (market_card_extended_infos == null) {
            this.market_card_extended_infos = new ArrayList(index + 1);
            for (int i = 0; i < index + 1; ++i) {
                this.market_card_extended_infos.add(i, new MarketCardExtendedInfo());
            }
        } else if (market_card_extended_infos.size() >= index + 1) {
            return this.market_card_extended_infos.get(index);
        } else if (this.market_card_extended_infos.size() < index + 1) {
            // Growth copies the entries into a new ArrayList instead of adding in place, so it
            // works even when the current list came from the constructor's immutable copy.
            // Example: size 2 and index 4 copy entries 0 and 1, then pad with three empty entries
            // to size 5, and entry 4 is returned.
            final int size = index + 1;
            List marketCardExtendedInfos = new ArrayList(size);
            for (int i = 0; i < this.market_card_extended_infos.size(); ++i) {
                marketCardExtendedInfos.add(i, this.market_card_extended_infos.get(i));
            }
            this.market_card_extended_infos = marketCardExtendedInfos;
            while (this.market_card_extended_infos.size() < index + 1) {
                this.market_card_extended_infos.add(new MarketCardExtendedInfo());
            }
            return this.market_card_extended_infos.get(index);
        } else {
            return null;
        }
        // Only the branch that starts from a null list reaches this return.
        return this.market_card_extended_infos.get(index);
    }

    /**
     * This constructor leaves every field null except market_card_extended_infos, which starts
     * empty so an instance made here encodes.
     */
    public MarketCardAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
        // equals, hashCode and toString call methods on this list without a null check, so an
        // instance made here needs a list in place before any of them runs.
        this.market_card_extended_infos = new ArrayList<>();
    }

    @Override
    public Builder newBuilder() {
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
        builder.market_card_extended_infos = Internal.copyOf("market_card_extended_infos", market_card_extended_infos);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MarketCardAttachedInfo)) return false;
        MarketCardAttachedInfo o = (MarketCardAttachedInfo) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(card_type, o.card_type)
                && Internal.equals(content_type, o.content_type)
                && Internal.equals(content_id, o.content_id)
                && Internal.equals(content_index, o.content_index)
                && Internal.equals(timestamp, o.timestamp)
                && Internal.equals(extra, o.extra)
                && Internal.equals(recall_source, o.recall_source)
                && Internal.equals(recommend_source, o.recommend_source)
                && Internal.equals(material_id, o.material_id)
                && market_card_extended_infos.equals(o.market_card_extended_infos);
    }

    @Override
    public int hashCode() {
        // The hashCode field comes from Message and holds 0 until the first computation. A hash
        // that itself works out to 0 is therefore recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and then adds the field's hash, or 0 when the field is
            // null. So with unknown-field hash h and only card_type set to hash c, the result
            // after this line is h * 37 + c, and each later null field just multiplies by 37
            // again.
            result = result * 37 + (card_type != null ? card_type.hashCode() : 0);
            result = result * 37 + (content_type != null ? content_type.hashCode() : 0);
            result = result * 37 + (content_id != null ? content_id.hashCode() : 0);
            result = result * 37 + (content_index != null ? content_index.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (extra != null ? extra.hashCode() : 0);
            result = result * 37 + (recall_source != null ? recall_source.hashCode() : 0);
            result = result * 37 + (recommend_source != null ? recommend_source.hashCode() : 0);
            result = result * 37 + (material_id != null ? material_id.hashCode() : 0);
            result = result * 37 + market_card_extended_infos.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each set field adds a leading ", " and the replace at the end swaps the first two
        // characters for the class name. For example, with only card_type set, ", card_type=X"
        // becomes "MarketCardAttachedInfo{card_type=X}", and with nothing set the result is
        // "MarketCardAttachedInfo{}".
        StringBuilder builder = new StringBuilder();
        if (card_type != null) builder.append(", card_type=").append(card_type);
        if (content_type != null) builder.append(", content_type=").append(content_type);
        if (content_id != null) builder.append(", content_id=").append(content_id);
        if (content_index != null) builder.append(", content_index=").append(content_index);
        if (timestamp != null) builder.append(", timestamp=").append(timestamp);
        if (extra != null) builder.append(", extra=").append(extra);
        if (recall_source != null) builder.append(", recall_source=").append(recall_source);
        if (recommend_source != null) builder.append(", recommend_source=").append(recommend_source);
        if (material_id != null) builder.append(", material_id=").append(material_id);
        if (!market_card_extended_infos.isEmpty()) builder.append(", market_card_extended_infos=").append(market_card_extended_infos);
        return builder.replace(0, 2, "MarketCardAttachedInfo{").append('}').toString();
    }

    /**
     * Setters return the builder itself so calls can be chained. build passes every field, plus
     * the unknown fields gathered during decode, to the full constructor.
     */
    public static final class Builder extends Message.Builder<MarketCardAttachedInfo, Builder> {
        public MarketCardType.Type card_type;

        public ContentType.Type content_type;

        public String content_id;

        public String content_index;

        public Long timestamp;

        public String extra;

        public String recall_source;

        public String recommend_source;

        public String material_id;

        public List<MarketCardExtendedInfo> market_card_extended_infos;

        public Builder() {
            // The list starts out mutable because decode appends to it directly once for each
            // tag-10 entry it reads.
            market_card_extended_infos = Internal.newMutableList();
        }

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

        public Builder market_card_extended_infos(List<MarketCardExtendedInfo> market_card_extended_infos) {
            // Null elements are rejected here, but the list itself is stored as given, so edits
            // the caller makes to it afterwards still show up in a later build.
            Internal.checkElementsNotNull(market_card_extended_infos);
            this.market_card_extended_infos = market_card_extended_infos;
            return this;
        }

        @Override
        public MarketCardAttachedInfo build() {
            return new MarketCardAttachedInfo(card_type, content_type, content_id, content_index, timestamp, extra, recall_source, recommend_source, material_id, market_card_extended_infos, super.buildUnknownFields());
        }
    }

    /**
     * One entry of the repeated tag 10, pairing an ExtendedType with a string value.
     */
    public static final class MarketCardExtendedInfo extends Message<MarketCardExtendedInfo, MarketCardExtendedInfo.Builder> {
        public static final ProtoAdapter<MarketCardExtendedInfo> ADAPTER = new ProtoAdapter_MarketCardExtendedInfo();

        /**
         * VipType is the constant numbered 0.
         */
        public static final ExtendedType DEFAULT_EXTENDED_TYPE = ExtendedType.VipType;

        public static final String DEFAULT_VALUE = "";

        private static final long serialVersionUID = 0L;

        @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.MarketCardAttachedInfo$MarketCardExtendedInfo$ExtendedType#ADAPTER"
        )
        public ExtendedType extended_type;

        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        public String value;

        public MarketCardExtendedInfo(ExtendedType extended_type, String value) {
            this(extended_type, value, ByteString.EMPTY);
        }

        public MarketCardExtendedInfo(ExtendedType extended_type, String value,
                ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.extended_type = extended_type;
            this.value = value;
        }

        /**
         * Leaves both fields null. The outer index accessor uses this constructor to pad its list.
         */
        public MarketCardExtendedInfo() {
            super(ADAPTER, ByteString.EMPTY);
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.extended_type = extended_type;
            builder.value = value;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof MarketCardExtendedInfo)) return false;
            MarketCardExtendedInfo o = (MarketCardExtendedInfo) other;
            return unknownFields().equals(o.unknownFields())
                    && Internal.equals(extended_type, o.extended_type)
                    && Internal.equals(value, o.value);
        }

        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + (extended_type != null ? extended_type.hashCode() : 0);
                result = result * 37 + (value != null ? value.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (extended_type != null) builder.append(", extended_type=").append(extended_type);
            if (value != null) builder.append(", value=").append(value);
            return builder.replace(0, 2, "MarketCardExtendedInfo{").append('}').toString();
        }

        /**
         * Each constant carries its wire number, and getValue returns that number to the adapter
         * when encoding.
         */
        public enum ExtendedType implements WireEnum {
            VipType(0);

            public static final ProtoAdapter<ExtendedType> ADAPTER = new ProtoAdapter_ExtendedType();

            private final int value;

            ExtendedType(int value) {
                this.value = value;
            }

            /**
             * Only 0 maps to a constant. Any other number gives null, which decode then handles
             * through EnumConstantNotFoundException.
             */
            public static ExtendedType fromValue(int value) {
                if (value == 0) return VipType;
                return null;
            }

            @Override
            public int getValue() {
                return value;
            }

            private static final class ProtoAdapter_ExtendedType extends EnumAdapter<ExtendedType> {
                ProtoAdapter_ExtendedType() {
                    super(ExtendedType.class);
                }

                @Override
                protected ExtendedType fromValue(int value) {
                    return ExtendedType.fromValue(value);
                }
            }
        }

        public static final class Builder extends Message.Builder<MarketCardExtendedInfo, Builder> {
            public ExtendedType extended_type;

            public String value;

            public Builder() {
            }

            public Builder extended_type(ExtendedType extended_type) {
                this.extended_type = extended_type;
                return this;
            }

            public Builder value(String value) {
                this.value = value;
                return this;
            }

            @Override
            public MarketCardExtendedInfo build() {
                return new MarketCardExtendedInfo(extended_type, value, super.buildUnknownFields());
            }
        }

        private static final class ProtoAdapter_MarketCardExtendedInfo extends ProtoAdapter<MarketCardExtendedInfo> {
            public ProtoAdapter_MarketCardExtendedInfo() {
                super(FieldEncoding.LENGTH_DELIMITED, MarketCardExtendedInfo.class);
            }

            @Override
            public int encodedSize(MarketCardExtendedInfo value) {
                return MarketCardExtendedInfo.ExtendedType.ADAPTER.encodedSizeWithTag(1, value.extended_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
                    + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, MarketCardExtendedInfo value) throws IOException {
                // Fields are written in tag order, and the preserved unknown bytes follow them.
                MarketCardExtendedInfo.ExtendedType.ADAPTER.encodeWithTag(writer, 1, value.extended_type);
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public MarketCardExtendedInfo decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                // The token from beginMessage must be passed to endMessage, so the loop stops at
                // this message's end and does not run into the rest of the enclosing message.
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1;) {
                    switch (tag) {
                    case 1: {
                        try {
                            // An enum number that fromValue does not know is kept as a varint
                            // unknown field under tag 1, so re-encoding writes the same number
                            // back out.
                            builder.extended_type(MarketCardExtendedInfo.ExtendedType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // For an unknown tag, the encoding is peeked first so the matching raw
                        // adapter can read exactly that field's bytes. Reading them moves the
                        // reader past the field and keeps its value for re-encoding.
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
            public MarketCardExtendedInfo redact(MarketCardExtendedInfo value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }
    }

    private static final class ProtoAdapter_MarketCardAttachedInfo extends ProtoAdapter<MarketCardAttachedInfo> {
        public ProtoAdapter_MarketCardAttachedInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, MarketCardAttachedInfo.class);
        }

        @Override
        public int encodedSize(MarketCardAttachedInfo value) {
            return MarketCardType.Type.ADAPTER.encodedSizeWithTag(1, value.card_type)
                + ContentType.Type.ADAPTER.encodedSizeWithTag(2, value.content_type)
                + ProtoAdapter.STRING.encodedSizeWithTag(3, value.content_id)
                + ProtoAdapter.STRING.encodedSizeWithTag(4, value.content_index)
                + ProtoAdapter.INT64.encodedSizeWithTag(5, value.timestamp)
                + ProtoAdapter.STRING.encodedSizeWithTag(6, value.extra)
                + ProtoAdapter.STRING.encodedSizeWithTag(7, value.recall_source)
                + ProtoAdapter.STRING.encodedSizeWithTag(8, value.recommend_source)
                + ProtoAdapter.STRING.encodedSizeWithTag(9, value.material_id)
                + MarketCardAttachedInfo.MarketCardExtendedInfo.ADAPTER.asRepeated().encodedSizeWithTag(10, value.market_card_extended_infos)
                + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MarketCardAttachedInfo value) throws IOException {
            // Tags are written in ascending order 1 to 10, and the unknown bytes always come last.
            MarketCardType.Type.ADAPTER.encodeWithTag(writer, 1, value.card_type);
            ContentType.Type.ADAPTER.encodeWithTag(writer, 2, value.content_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content_index);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.timestamp);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.extra);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.recall_source);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.recommend_source);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.material_id);
            MarketCardAttachedInfo.MarketCardExtendedInfo.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.market_card_extended_infos);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MarketCardAttachedInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's scope. If a single-valued tag
            // appears more than once, the builder setter runs again and the later value replaces
            // the earlier one.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                case 1: {
                    try {
                        // If MarketCardType.Type does not know the number, card_type stays unset
                        // and the raw number is stored as an unknown varint under tag 1. Tag 2
                        // does the same for content_type.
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
                case 3: builder.content_id(ProtoAdapter.STRING.decode(reader)); break;
                case 4: builder.content_index(ProtoAdapter.STRING.decode(reader)); break;
                case 5: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
                case 6: builder.extra(ProtoAdapter.STRING.decode(reader)); break;
                case 7: builder.recall_source(ProtoAdapter.STRING.decode(reader)); break;
                case 8: builder.recommend_source(ProtoAdapter.STRING.decode(reader)); break;
                case 9: builder.material_id(ProtoAdapter.STRING.decode(reader)); break;
                // Each tag-10 occurrence decodes one nested message and appends it, so entries
                // keep their wire order.
                case 10: builder.market_card_extended_infos.add(MarketCardAttachedInfo.MarketCardExtendedInfo.ADAPTER.decode(reader)); break;
                default: {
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
        public MarketCardAttachedInfo redact(MarketCardAttachedInfo value) {
            // Starts from a builder copy so the original instance is left unchanged. Each nested
            // entry is redacted through its own adapter, which clears its unknown fields, and then
            // the outer unknown fields are cleared too.
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.market_card_extended_infos, MarketCardAttachedInfo.MarketCardExtendedInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

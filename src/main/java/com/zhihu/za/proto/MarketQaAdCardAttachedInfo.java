/*
 * Holds ten optional fields describing a Q&A ad card and converts them to and from the protobuf
 * wire format through the Wire library. Instances come from the constructors, from
 * Builder.build(), or from the nested adapter's decode, which reads each tag into a Builder and
 * then builds. Encoding writes every non-null field in tag order and then appends the preserved
 * unknown bytes, so a decode-then-encode round trip keeps data this class does not recognise.
 * newBuilder copies the fields and unknown bytes back into a Builder so a copy can be edited.
 * QaAdCardType maps the numbers 1 to 3 to constants, and its adapter lets any other number drop
 * into the unknown bytes instead of failing the decode.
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

public final class MarketQaAdCardAttachedInfo extends Message<MarketQaAdCardAttachedInfo, MarketQaAdCardAttachedInfo.Builder> {
    /**
     * Shared adapter that the Message base class and both constructors rely on for serialisation;
     * it must be initialised before any instance is created, which static initialisation order
     * guarantees here.
     */
    public static final ProtoAdapter<MarketQaAdCardAttachedInfo> ADAPTER = new ProtoAdapter_MarketQaAdCardAttachedInfo();

    private static final long serialVersionUID = 0;

    /**
     * The constructors and decode do not substitute these defaults: a field absent from the wire
     * stays null, so readers must handle null or fall back to these constants themselves.
     */
    public static final QaAdCardType DEFAULT_CARD_TYPE = QaAdCardType.Unknown;

    public static final ContentType.Type DEFAULT_CONTENT_TYPE = ContentType.Type.Unknown;

    public static final String DEFAULT_CONTENT_ID = "";

    public static final String DEFAULT_MATERIAL_ID = "";

    public static final String DEFAULT_QUESTION_ID = "";

    public static final String DEFAULT_ANSWER_ID = "";

    public static final Long DEFAULT_TIMESTAMP = 0L;

    public static final String DEFAULT_RECALL_SOURCE = "";

    public static final String DEFAULT_RECOMMEND_SOURCE = "";

    public static final String DEFAULT_EXTRA = "";

    /**
     * Each tag number here must match the number used for the same field in encodedSize, encode
     * and decode below; changing one without the others breaks compatibility with already encoded
     * data.
     */
    @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.MarketQaAdCardAttachedInfo$QaAdCardType#ADAPTER"
    )
    public QaAdCardType card_type;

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
    public String material_id;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String question_id;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String answer_id;

    /**
     * Encoded as a signed varint, so a negative value takes the full ten bytes on the wire, while
     * 0L takes one byte after the key.
     */
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long timestamp;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String recall_source;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String recommend_source;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String extra;

    /**
     * Convenience form that starts with no unknown fields.
     */
    public MarketQaAdCardAttachedInfo(QaAdCardType card_type, ContentType.Type content_type, String content_id, String material_id, String question_id, String answer_id, Long timestamp, String recall_source, String recommend_source, String extra)
    { this(card_type, content_type, content_id, material_id, question_id, answer_id, timestamp, recall_source, recommend_source, extra, ByteString.EMPTY); }

    /**
     * Null arguments are allowed and mean the field is absent; they are skipped by encode and
     * toString.
     */
    public MarketQaAdCardAttachedInfo(QaAdCardType card_type, ContentType.Type content_type, String content_id, String material_id, String question_id, String answer_id, Long timestamp, String recall_source, String recommend_source, String extra, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.card_type = card_type;
        this.content_type = content_type;
        this.content_id = content_id;
        this.material_id = material_id;
        this.question_id = question_id;
        this.answer_id = answer_id;
        this.timestamp = timestamp;
        this.recall_source = recall_source;
        this.recommend_source = recommend_source;
        this.extra = extra;
    }

    /**
     * Leaves every field null and the unknown bytes empty.
     */
    public MarketQaAdCardAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.card_type = card_type;
        builder.content_type = content_type;
        builder.content_id = content_id;
        builder.material_id = material_id;
        builder.question_id = question_id;
        builder.answer_id = answer_id;
        builder.timestamp = timestamp;
        builder.recall_source = recall_source;
        builder.recommend_source = recommend_source;
        builder.extra = extra;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MarketQaAdCardAttachedInfo)) return false;
        MarketQaAdCardAttachedInfo o = (MarketQaAdCardAttachedInfo) other;
        // Unknown bytes take part in equality, so two messages with the same known fields but
        // different unknown data are unequal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(card_type, o.card_type)
                && Internal.equals(content_type, o.content_type)
                && Internal.equals(content_id, o.content_id)
                && Internal.equals(material_id, o.material_id)
                && Internal.equals(question_id, o.question_id)
                && Internal.equals(answer_id, o.answer_id)
                && Internal.equals(timestamp, o.timestamp)
                && Internal.equals(recall_source, o.recall_source)
                && Internal.equals(recommend_source, o.recommend_source)
                && Internal.equals(extra, o.extra);
    }

    @Override
    public int hashCode() {
        // The hashCode field inherited from Message caches the result, with 0 meaning not yet
        // computed; a message whose hash really is 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Folds each field in with the factor 37, and a null field adds 0; the field order
            // here fixes the result, so reordering changes every hash.
            result = result * 37 + (card_type != null ? card_type.hashCode() : 0);
            result = result * 37 + (content_type != null ? content_type.hashCode() : 0);
            result = result * 37 + (content_id != null ? content_id.hashCode() : 0);
            result = result * 37 + (material_id != null ? material_id.hashCode() : 0);
            result = result * 37 + (question_id != null ? question_id.hashCode() : 0);
            result = result * 37 + (answer_id != null ? answer_id.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (recall_source != null ? recall_source.hashCode() : 0);
            result = result * 37 + (recommend_source != null ? recommend_source.hashCode() : 0);
            result = result * 37 + (extra != null ? extra.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (card_type != null) builder.append(", card_type=").append(card_type);
        if (content_type != null) builder.append(", content_type=").append(content_type);
        if (content_id != null) builder.append(", content_id=").append(content_id);
        if (material_id != null) builder.append(", material_id=").append(material_id);
        if (question_id != null) builder.append(", question_id=").append(question_id);
        if (answer_id != null) builder.append(", answer_id=").append(answer_id);
        if (timestamp != null) builder.append(", timestamp=").append(timestamp);
        if (recall_source != null) builder.append(", recall_source=").append(recall_source);
        if (recommend_source != null) builder.append(", recommend_source=").append(recommend_source);
        if (extra != null) builder.append(", extra=").append(extra);
        // Every present field is written with a leading ", ", and replace(0, 2, …) swaps the first
        // separator for the class name: with only content_id set to "x" the text ", content_id=x"
        // becomes "MarketQaAdCardAttachedInfo{content_id=x}". With all fields null the builder is
        // empty, replace inserts at 0, and the result is "MarketQaAdCardAttachedInfo{}".
        return builder.replace(0, 2, "MarketQaAdCardAttachedInfo{").append('}').toString();
    }

    /**
     * Wire numbers start at 1, so 0 has no constant and is treated like any unrecognised number.
     */
    public enum QaAdCardType implements WireEnum {
        Unknown(1),

        QaAdEventCard(2),

        QaAdPaidAnswerCard(3);

        public static final ProtoAdapter<QaAdCardType> ADAPTER = new ProtoAdapter_QaAdCardType();

        private final int value;

        private QaAdCardType(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number other than 1, 2 or 3, for example 0 or 4; callers must check
         * for null.
         */
        public static QaAdCardType fromValue(int value) {
            switch (value) {
                case 1: return Unknown;
                case 2: return QaAdEventCard;
                case 3: return QaAdPaidAnswerCard;
                default: return null;
            }
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * EnumAdapter calls fromValue and raises EnumConstantNotFoundException when it returns
         * null, which the message decode catches for tag 1.
         */
        private static final class ProtoAdapter_QaAdCardType extends EnumAdapter<QaAdCardType> {
            ProtoAdapter_QaAdCardType() {
                super(QaAdCardType.class);
            }

            @Override
            protected QaAdCardType fromValue(int value) {
                return QaAdCardType.fromValue(value);
            }
        }
    }

    private static final class ProtoAdapter_MarketQaAdCardAttachedInfo extends ProtoAdapter<MarketQaAdCardAttachedInfo> {
        public ProtoAdapter_MarketQaAdCardAttachedInfo() {
            // LENGTH_DELIMITED because an embedded message is written as a length prefix followed
            // by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, MarketQaAdCardAttachedInfo.class);
        }

        @Override
        public int encodedSize(MarketQaAdCardAttachedInfo value) {
            // Each encodedSizeWithTag returns 0 for a null value, and the total must equal exactly
            // what encode writes. For example, content_id "abc" costs 1 key byte, 1 length byte
            // and 3 bytes of text, giving 5, and card_type QaAdEventCard costs 1 key byte plus the
            // varint 2, giving 2.
            return QaAdCardType.ADAPTER.encodedSizeWithTag(1, value.card_type)
                    + ContentType.Type.ADAPTER.encodedSizeWithTag(2, value.content_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.content_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.material_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.question_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.answer_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(7, value.timestamp)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, value.recall_source)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.recommend_source)
                    + ProtoAdapter.STRING.encodedSizeWithTag(10, value.extra)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MarketQaAdCardAttachedInfo value) throws IOException {
            // Writes the fields in ascending tag order and skips null values.
            QaAdCardType.ADAPTER.encodeWithTag(writer, 1, value.card_type);
            ContentType.Type.ADAPTER.encodeWithTag(writer, 2, value.content_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.material_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.question_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.answer_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.timestamp);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.recall_source);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.recommend_source);
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.extra);
            // Appends the preserved unknown bytes verbatim after the known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MarketQaAdCardAttachedInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage, which checks that the
            // reader ends exactly at the message boundary.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of the message; if a tag appears more than once, the
            // setter overwrites the value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: {
                        try {
                            builder.card_type(QaAdCardType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Keeps an unrecognised enum number as an unknown varint under the
                            // same tag so that re-encoding reproduces it; for example, card_type 7
                            // leaves card_type null and stores tag 1 with value 7.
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
                    case 4: builder.material_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.question_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.answer_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
                    case 8: builder.recall_source(ProtoAdapter.STRING.decode(reader)); break;
                    case 9: builder.recommend_source(ProtoAdapter.STRING.decode(reader)); break;
                    case 10: builder.extra(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // For any other tag, the value is read with the raw adapter for its wire
                        // type and kept in the unknown bytes so that it survives re-encoding.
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
        public MarketQaAdCardAttachedInfo redact(MarketQaAdCardAttachedInfo value) {
            // Only the unknown bytes are dropped; no field here is marked redacted, so all ten
            // known fields are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging object: all fields start null, each setter overwrites one field and returns
     * this for chaining, and unknown fields collect through addUnknownField.
     */
    public static final class Builder extends Message.Builder<MarketQaAdCardAttachedInfo, Builder> {
        public QaAdCardType card_type;

        public ContentType.Type content_type;

        public String content_id;

        public String material_id;

        public String question_id;

        public String answer_id;

        public Long timestamp;

        public String recall_source;

        public String recommend_source;

        public String extra;

        public Builder() {
        }

        public Builder card_type(QaAdCardType card_type) {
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

        public Builder material_id(String material_id) {
            this.material_id = material_id;
            return this;
        }

        public Builder question_id(String question_id) {
            this.question_id = question_id;
            return this;
        }

        public Builder answer_id(String answer_id) {
            this.answer_id = answer_id;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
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

        public Builder extra(String extra) {
            this.extra = extra;
            return this;
        }

        @Override
        public MarketQaAdCardAttachedInfo build() {
            // Passes the collected unknown bytes into the new message; calling build again
            // produces another independent message.
            return new MarketQaAdCardAttachedInfo(card_type, content_type, content_id, material_id, question_id, answer_id, timestamp, recall_source, recommend_source, extra, super.buildUnknownFields());
        }
    }
}

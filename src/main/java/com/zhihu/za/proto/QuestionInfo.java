/*
 * Holds two optional 32-bit topic counts as a Wire protobuf message and converts it to and from
 * the protobuf wire format. The nested adapter writes tag 1, then tag 2, then any preserved
 * unknown bytes, and it reads tags in any order into a Builder. Decode and redact both produce
 * their instances through that Builder. The fields are boxed, so null means the field is absent
 * from the encoded form, not zero.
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

public final class QuestionInfo extends Message<QuestionInfo, QuestionInfo.Builder> {
    public static final ProtoAdapter<QuestionInfo> ADAPTER = new ProtoAdapter_QuestionInfo();

    /**
     * Proto default of zero; neither the constructors nor the Builder substitute it for null, so
     * an unset count stays null after build or decode.
     */
    public static final Integer DEFAULT_BIND_RECOMMEND_TOPIC_COUNT = 0;

    public static final Integer DEFAULT_BIND_TOPIC_COUNT = 0;

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer bind_recommend_topic_count;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer bind_topic_count;

    public QuestionInfo(Integer bind_recommend_topic_count, Integer bind_topic_count) {
        this(bind_recommend_topic_count, bind_topic_count, ByteString.EMPTY);
    }

    /**
     * Constructor that build() reaches; unknownFields carries bytes for tags this class does not
     * know, so they survive a decode-then-encode round trip.
     */
    public QuestionInfo(Integer bind_recommend_topic_count, Integer bind_topic_count, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.bind_recommend_topic_count = bind_recommend_topic_count;
        this.bind_topic_count = bind_topic_count;
    }

    public QuestionInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.bind_recommend_topic_count = bind_recommend_topic_count;
        builder.bind_topic_count = bind_topic_count;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof QuestionInfo)) return false;
        QuestionInfo o = (QuestionInfo) other;
        // Unknown bytes are compared first, so two messages with equal counts but different
        // preserved unknown fields are unequal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(bind_recommend_topic_count, o.bind_recommend_topic_count)
                && Internal.equals(bind_topic_count, o.bind_topic_count);
    }

    @Override
    public int hashCode() {
        // The result is cached in the hashCode field inherited from Message; a computed value of
        // zero looks the same as not yet computed and is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Example with unknown-field hash h and counts 2 and 5: h*37+2, then (h*37+2)*37+5,
            // which is h*1369+79 in wrapping int arithmetic; a null count adds 0.
            result = result * 37 + (bind_recommend_topic_count != null ? bind_recommend_topic_count.hashCode() : 0);
            result = result * 37 + (bind_topic_count != null ? bind_topic_count.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (bind_recommend_topic_count != null)
            builder.append(", bind_recommend_topic_count=").append(bind_recommend_topic_count);
        if (bind_topic_count != null) builder.append(", bind_topic_count=").append(bind_topic_count);
        // Each present field was appended with a leading comma and space, so swapping the first
        // two characters gives e.g. QuestionInfo{bind_topic_count=3}; with no fields set the empty
        // buffer becomes QuestionInfo{}.
        return builder.replace(0, 2, "QuestionInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_QuestionInfo extends ProtoAdapter<QuestionInfo> {
        public ProtoAdapter_QuestionInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, QuestionInfo.class);
        }

        @Override
        public int encodedSize(QuestionInfo value) {
            // Wire's adapters size a null value as 0, so only set fields count; bind_topic_count=3
            // alone is one key byte plus one varint byte, 2 in total.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.bind_recommend_topic_count)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.bind_topic_count)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, QuestionInfo value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.bind_recommend_topic_count);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.bind_topic_count);
            // Unknown bytes are written after the known tags, so a decoded message re-encodes with
            // its unknown fields moved to the end.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public QuestionInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes; a repeated tag overwrites the
            // earlier value in the builder.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.bind_recommend_topic_count(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.bind_topic_count(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are read raw by their wire type and kept on the
                        // builder instead of being discarded.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public QuestionInfo redact(QuestionInfo value) {
            // Keeps both counts and drops only the unknown fields, because neither field is marked
            // redacted.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<QuestionInfo, Builder> {
        public Integer bind_recommend_topic_count;

        public Integer bind_topic_count;

        public Builder() {
        }

        public Builder bind_recommend_topic_count(Integer bind_recommend_topic_count) {
            this.bind_recommend_topic_count = bind_recommend_topic_count;
            return this;
        }

        public Builder bind_topic_count(Integer bind_topic_count) {
            this.bind_topic_count = bind_topic_count;
            return this;
        }

        @Override
        public QuestionInfo build() {
            // buildUnknownFields joins everything added through addUnknownField or
            // addUnknownFields into the single ByteString the message keeps.
            return new QuestionInfo(bind_recommend_topic_count, bind_topic_count, super.buildUnknownFields());
        }
    }
}

/*
 * Defines a Wire protocol buffer message that records the content type and numeric token of an
 * item and of its parent, plus an ordered list of nested entries that each pair a required enum
 * kind with a required string value. Values reach a message through a Builder whose build() hands
 * the list to a constructor that stores an immutable copy, and newBuilder() goes the other way
 * with a mutable copy. Each message class owns a ProtoAdapter that writes fields by tag and then
 * any unknown bytes. Its decode fills a Builder and keeps unrecognised tags and enum numbers as
 * unknown fields, so they survive a re-encode. The no-argument constructors and the indexed
 * accessor build instances outside that path, with null fields and a growable list.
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
 * Tags 1 to 5 below fix the wire layout; the adapter's encodedSize, encode and decode must all use
 * the same tag for each field.
 */
public final class QuestionAnswersListAttachedInfo extends Message<QuestionAnswersListAttachedInfo, QuestionAnswersListAttachedInfo.Builder> {
    /**
     * Shared instance used by the base Message for serialisation and by any message that embeds
     * this one.
     */
    public static final ProtoAdapter<QuestionAnswersListAttachedInfo> ADAPTER = new ProtoAdapter_QuestionAnswersListAttachedInfo();

    private static final long serialVersionUID = 0L;

    public static final ContentType.Type DEFAULT_CONTENT_TYPE = ContentType.Type.Unknown;

    public static final ContentType.Type DEFAULT_PARENT_TYPE = ContentType.Type.Unknown;

    public static final Long DEFAULT_CONTENT_TOKEN = 0L;

    public static final Long DEFAULT_PARENT_TOKEN = 0L;

    @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.ContentType$Type#ADAPTER"
    )
    public ContentType.Type content_type;

    @WireField(
            tag = 2,
            adapter = "com.zhihu.za.proto.ContentType$Type#ADAPTER"
    )
    public ContentType.Type parent_type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long content_token;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long parent_token;

    @WireField(
            tag = 5,
            adapter = "com.zhihu.za.proto.QuestionAnswersListAttachedInfo$QuestionAndAnswerExtendInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<QuestionAndAnswerExtendInfo> question_answer_extend_info;

    public QuestionAnswersListAttachedInfo(ContentType.Type content_type, ContentType.Type parent_type, Long content_token, Long parent_token, List<QuestionAndAnswerExtendInfo> question_answer_extend_info) {
        this(content_type, parent_type, content_token, parent_token, question_answer_extend_info, ByteString.EMPTY);
    }

    /**
     * The other construction paths end here or in the no-argument constructor; unknownFields holds
     * the bytes of tags this class does not recognise, carried over from a decode.
     */
    public QuestionAnswersListAttachedInfo(ContentType.Type content_type, ContentType.Type parent_type, Long content_token, Long parent_token, List<QuestionAndAnswerExtendInfo> question_answer_extend_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.content_type = content_type;
        this.parent_type = parent_type;
        this.content_token = content_token;
        this.parent_token = parent_token;
        // The list is copied, so later changes to the caller's list, such as a Builder's, do not
        // reach this message.
        this.question_answer_extend_info = Internal.immutableCopyOf("question_answer_extend_info", question_answer_extend_info);
    }

    /**
     * Leaves every field null except the list, which starts empty so an instance made here encodes.
     */
    public QuestionAnswersListAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
        this.question_answer_extend_info = new ArrayList<>();
    }

    /**
     * Returns the entry at index, first padding the list with empty entries so that index exists.
     * Example: with two entries and index 4, the two are copied, placeholders are added at
     * positions 2, 3 and 4, and position 4 is returned. Placeholders come from the nested
     * no-argument constructor, so both required fields are null until set. A negative index ends
     * in an exception thrown by the list.
     */
    public QuestionAndAnswerExtendInfo question_answer_extend_info(int index) {
        if (question_answer_extend_info == null) {
            // With no list yet, index + 1 placeholders are created so that get(index) succeeds;
            // index 0 yields a single entry.
            question_answer_extend_info = new ArrayList<>(index + 1);
            for (int i = 0; i < index + 1; ++i) {
                question_answer_extend_info.add(i,new QuestionAndAnswerExtendInfo());
            }
            return question_answer_extend_info.get(index);
        }else{
            // The list is already long enough, so the existing entry is returned and the list is
            // left unchanged.
            if(question_answer_extend_info.size() >= index + 1){
                return question_answer_extend_info.get(index);
            }else{
                if(question_answer_extend_info.size() < index + 1){
                    // Copying into a fresh ArrayList lets the padding below add entries even when
                    // the current list is the immutable copy made by the all-arguments
                    // constructor.
                    List<QuestionAndAnswerExtendInfo> copy = new ArrayList<>(index + 1);
                    for (int i = 0; i < question_answer_extend_info.size(); ++i) {
                        copy.add(i,question_answer_extend_info.get(i));
                    }
                    question_answer_extend_info = copy;
                    // Starts at the old size, so existing entries keep their positions and only
                    // the gap up to index is filled.
                    for (int i = question_answer_extend_info.size(); i < index + 1; ++i) {
                        question_answer_extend_info.add(i,new QuestionAndAnswerExtendInfo());
                    }
                }else{
                    return null;
                }
                return question_answer_extend_info.get(index);
            }
        }
    }
    /**
     * Gives a builder holding this message's current values, so a changed copy can be built
     * without touching this instance.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.content_type = content_type;
      builder.parent_type = parent_type;
      builder.content_token = content_token;
      builder.parent_token = parent_token;
      // A mutable copy, so adding to or clearing the builder's list leaves this message's list as
      // it was.
      builder.question_answer_extend_info = Internal.copyOf("question_answer_extend_info", question_answer_extend_info);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof QuestionAnswersListAttachedInfo)) return false;
        QuestionAnswersListAttachedInfo o = (QuestionAnswersListAttachedInfo) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unrecognised bytes are unequal; the list is compared directly, which relies on
        // it being non-null.
        return unknownFields().equals(o.unknownFields())
        && Internal.equals(content_type, o.content_type)
        && Internal.equals(parent_type, o.parent_type)
        && Internal.equals(content_token, o.content_token)
        && Internal.equals(parent_token, o.parent_token)
        && question_answer_extend_info.equals(o.question_answer_extend_info);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed,
        // so a message whose hash really is 0 recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          // Each step multiplies the running value by 37 before adding the next field's hash, and
          // a null field adds 0.
          result = result * 37 + (content_type !=null?content_type.hashCode():0);
          result = result * 37 + (parent_type !=null?parent_type.hashCode():0);
          result = result * 37 + (content_token !=null?content_token.hashCode():0);
          result = result * 37 + (parent_token !=null?parent_token.hashCode():0);
          result = result * 37 + question_answer_extend_info.hashCode();
          hashCode = result;
        }
        return result;
      }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is prefixed with ", "; the replace below swaps the first two
        // characters for the class name and brace.
        if (content_type != null) builder.append(", content_type=").append(content_type);
        if (parent_type != null) builder.append(", parent_type=").append(parent_type);
        if (content_token != null) builder.append(", content_token=").append(content_token);
        if (parent_token != null) builder.append(", parent_token=").append(parent_token);
        if (!question_answer_extend_info.isEmpty()) builder.append(", question_answer_extend_info=").append(question_answer_extend_info);
        // Example: with only content_token set to 5 the buffer is ", content_token=5", which
        // becomes "QuestionAnswersListAttachedInfo{content_token=5}"; with nothing set the buffer
        // is empty, replace clamps to its length, and the result is
        // "QuestionAnswersListAttachedInfo{}".
        return builder.replace(0, 2, "QuestionAnswersListAttachedInfo{").append('}').toString();
    }

    /**
     * Declared LENGTH_DELIMITED because an embedded instance is written as a length prefix
     * followed by its encoded fields.
     */
    private static final class ProtoAdapter_QuestionAnswersListAttachedInfo extends ProtoAdapter<QuestionAnswersListAttachedInfo> {
        public ProtoAdapter_QuestionAnswersListAttachedInfo() {
           super(FieldEncoding.LENGTH_DELIMITED, QuestionAnswersListAttachedInfo.class);
        }

        @Override
        public int encodedSize(QuestionAnswersListAttachedInfo value) {
           // Sums the same fields in the same order as encode, so the length prefix written for an
           // embedded instance matches the bytes that follow; a null field contributes nothing.
           int size = 0;
           size += ContentType.Type.ADAPTER.encodedSizeWithTag(1, value.content_type);
           size += ContentType.Type.ADAPTER.encodedSizeWithTag(2, value.parent_type);
           size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.content_token);
           size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.parent_token);
           // The repeated form counts a separate tag 5 record for every list element, each with
           // its own length prefix.
           size += QuestionAndAnswerExtendInfo.ADAPTER.asRepeated().encodedSizeWithTag(5, value.question_answer_extend_info);
           size += value.unknownFields().size();
           return size;
        }

        @Override
        public void encode(ProtoWriter writer, QuestionAnswersListAttachedInfo value) throws IOException {
            // Fields are written in tag order and a null field is skipped; unknown fields are
            // appended last as their raw bytes.
            ContentType.Type.ADAPTER.encodeWithTag(writer, 1, value.content_type);
            ContentType.Type.ADAPTER.encodeWithTag(writer, 2, value.parent_type);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.content_token);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.parent_token);
            QuestionAndAnswerExtendInfo.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.question_answer_extend_info);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public QuestionAnswersListAttachedInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed back to endMessage, which checks that
            // reading stopped at the end of this message's bytes.
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: {
                        try {
                            builder.content_type(ContentType.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 2: {
                        try {
                            builder.parent_type(ContentType.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 3: builder.content_token(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.parent_token(ProtoAdapter.INT64.decode(reader)); break;
                    // Each tag 5 record appends one decoded entry, so entries keep their wire
                    // order and repeated records accumulate rather than replace. Decoding an entry
                    // goes through the nested Builder, which throws when that entry lacks either
                    // required field.
                    case 5: builder.question_answer_extend_info.add(QuestionAndAnswerExtendInfo.ADAPTER.decode(reader)); break;
                    default: {
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // kept as an unknown field, so the message can be re-encoded without
                        // dropping it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // No field here is required, so build() succeeds even when every field is absent from
            // the input.
            return builder.build();
        }

        @Override
        public QuestionAnswersListAttachedInfo redact(QuestionAnswersListAttachedInfo value) {
            // Starts from a builder copy, so the message passed in is left unchanged.
            Builder builder = value.newBuilder();
            // Each list entry is replaced by its own redacted form; the other fields are kept as
            // they are.
            Internal.redactElements(builder.question_answer_extend_info, QuestionAndAnswerExtendInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Nested entry type for the tag 5 list. It holds an enum kind and a string value, both marked
     * required, so a decode or Builder.build() that lacks either one throws.
     */
    public static final class QuestionAndAnswerExtendInfo extends Message<QuestionAndAnswerExtendInfo, QuestionAndAnswerExtendInfo.Builder> {
        public static final ProtoAdapter<QuestionAndAnswerExtendInfo> ADAPTER = new ProtoAdapter_QuestionAndAnswerExtendInfo();

        private static final long serialVersionUID = 0L;

        public static final String DEFAULT_VALUE = "";

        public static final ExtendedType DEFAULT_EXTENDED_TYPE = ExtendedType.RecommendReason;

        @WireField(
                tag = 1,
                adapter = "com.zhihu.za.proto.QuestionAnswersListAttachedInfo$QuestionAndAnswerExtendInfo$ExtendedType#ADAPTER",
                label = WireField.Label.REQUIRED
        )
        public ExtendedType extended_type;

        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REQUIRED
        )
        public String value;

        public QuestionAndAnswerExtendInfo(ExtendedType extended_type, String value) {
            this(extended_type, value, ByteString.EMPTY);
        }

        public QuestionAndAnswerExtendInfo(ExtendedType extended_type, String value, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.extended_type = extended_type;
            this.value = value;
        }

        /**
         * Leaves both required fields null; the outer indexed accessor uses this for its
         * placeholders.
         */
        public QuestionAndAnswerExtendInfo() {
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
            if (!(other instanceof QuestionAndAnswerExtendInfo)) return false;
            QuestionAndAnswerExtendInfo o = (QuestionAndAnswerExtendInfo) other;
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
            // Unlike the outer toString, both fields are always printed, and an unset one shows as
            // "null". Example: kind RecommendReason with value "x" gives
            // "QuestionAndAnswerExtendInfo{extended_type=RecommendReason, value=x}".
            return new StringBuilder()
            .append(", extended_type=").append(extended_type)
            .append(", value=").append(value)
            .replace(0, 2, "QuestionAndAnswerExtendInfo{").append('}').toString();
        }

        /**
         * Wire enum whose only constant, RecommendReason, has the number 0.
         */
        public enum ExtendedType implements WireEnum {
            RecommendReason(0);

            public static final ProtoAdapter<ExtendedType> ADAPTER = new ProtoAdapter_ExtendedType();

            private final int value;

            ExtendedType(int value) {
              this.value = value;
            }

            /**
             * Return the constant for {@code value} or null.
             */
            public static ExtendedType fromValue(int value) {
                // Any number other than 0 maps to null, which the adapter reports during decoding
                // as an EnumConstantNotFoundException that decode() keeps as an unknown field.
                switch (value) {
                case 0: return RecommendReason;
                default: return null;
                }
            }

            @Override
            public int getValue() {
              return value;
            }

            /**
             * Lets the shared enum adapter turn wire numbers into constants through fromValue
             * above.
             */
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

        private static final class ProtoAdapter_QuestionAndAnswerExtendInfo extends ProtoAdapter<QuestionAndAnswerExtendInfo> {
            public ProtoAdapter_QuestionAndAnswerExtendInfo() {
               super(FieldEncoding.LENGTH_DELIMITED, QuestionAndAnswerExtendInfo.class);
            }

            @Override
            public int encodedSize(QuestionAndAnswerExtendInfo value) {
               int size = 0;
               // Same rule as the outer adapter: sizes and writes use the same tags in the same
               // order.
               size += ExtendedType.ADAPTER.encodedSizeWithTag(1, value.extended_type);
               size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value);
               size += value.unknownFields().size();
               return size;
            }

            @Override
            public void encode(ProtoWriter writer, QuestionAndAnswerExtendInfo value) throws IOException {
                ExtendedType.ADAPTER.encodeWithTag(writer, 1, value.extended_type);
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public QuestionAndAnswerExtendInfo decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1;) {
                    switch (tag) {
                        case 1: {
                            try {
                                builder.extended_type(ExtendedType.ADAPTER.decode(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                // The unknown number is not set on the builder, so extended_type
                                // stays null unless another tag 1 record supplies a known
                                // constant, and build() then throws for the missing required
                                // field.
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        }
                        case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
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
            public QuestionAndAnswerExtendInfo redact(QuestionAndAnswerExtendInfo value) {
                // Neither field is redacted, so only the unknown fields are dropped.
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * Mutable holder for one entry; the setters return the builder so calls can be chained.
         */
        public static final class Builder extends Message.Builder<QuestionAndAnswerExtendInfo, Builder> {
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
            public QuestionAndAnswerExtendInfo build() {
                // Both fields are required: if either is null, the thrown exception names each
                // missing one, so a half-filled builder never yields an entry.
                if (extended_type == null
                    || value == null) {
                  throw Internal.missingRequiredFields(
                      extended_type, "extended_type",
                      value, "value");
                }
                return new QuestionAndAnswerExtendInfo(extended_type, value, super.buildUnknownFields());
            }
        }
    }

    /**
     * Mutable holder for the outer message; the setters chain, and build() passes everything,
     * including the list, to the copying constructor.
     */
    public static final class Builder extends Message.Builder<QuestionAnswersListAttachedInfo, Builder> {
        public ContentType.Type content_type;

        public ContentType.Type parent_type;

        public Long content_token;

        public Long parent_token;

        public List<QuestionAndAnswerExtendInfo> question_answer_extend_info;

        public Builder() {
            // The list starts empty and mutable so decode() can append tag 5 entries directly.
            this.question_answer_extend_info = Internal.newMutableList();
        }

        public Builder content_type(ContentType.Type content_type) {
            this.content_type = content_type;
            return this;
        }

        public Builder parent_type(ContentType.Type parent_type) {
            this.parent_type = parent_type;
            return this;
        }

        public Builder content_token(Long content_token) {
            this.content_token = content_token;
            return this;
        }

        public Builder parent_token(Long parent_token) {
            this.parent_token = parent_token;
            return this;
        }

        public Builder question_answer_extend_info(List<QuestionAndAnswerExtendInfo> question_answer_extend_info) {
            // Rejects a list that contains a null element; the list itself is stored by reference,
            // not copied, until build() copies it.
            Internal.checkElementsNotNull(question_answer_extend_info);
            this.question_answer_extend_info = question_answer_extend_info;
            return this;
        }

        @Override
        public QuestionAnswersListAttachedInfo build() {
            // No field is required here, so absent values never cause a throw; the message gets
            // its own copy of the list, so the builder can be reused afterwards.
            return new QuestionAnswersListAttachedInfo(content_type, parent_type, content_token, parent_token, question_answer_extend_info, super.buildUnknownFields());
        }
    }
}

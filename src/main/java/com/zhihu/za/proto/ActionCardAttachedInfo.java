/*
 * Holds four optional fields tagged 1 to 4 (a content type enum, two strings and a 64-bit number)
 * and converts them to and from protobuf bytes. Builder collects field values and build() creates
 * an instance, while newBuilder copies an instance back into a builder. The adapter writes each
 * non-null field with its tag, followed by the preserved unknown fields. When decoding, it keeps
 * unrecognized tags and out-of-range enum numbers as unknown fields, so they survive re-encoding.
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

public final class ActionCardAttachedInfo extends Message<ActionCardAttachedInfo, ActionCardAttachedInfo.Builder> {
    public static final ProtoAdapter<ActionCardAttachedInfo> ADAPTER = new ProtoAdapter_ActionCardAttachedInfo();

    public static final ContentType.Type DEFAULT_CONTENT_TYPE = ContentType.Type.Unknown;

    public static final String DEFAULT_CONTENT_INDEX = "";

    public static final String DEFAULT_REQUEST_ID = "";

    public static final Long DEFAULT_PUBLISH_TIMESTAMP = 0L;

    private static final long serialVersionUID = 0;

    @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.ContentType$Type#ADAPTER"
    )
    public ContentType.Type content_type;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String content_index;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String request_id;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long publish_timestamp;

    /**
     * Creates an instance with the given field values and no unknown fields.
     */
    public ActionCardAttachedInfo(ContentType.Type content_type, String content_index, String request_id, Long publish_timestamp) {
        this(content_type, content_index, request_id, publish_timestamp, ByteString.EMPTY);
    }

    /**
     * Null arguments stay null, because no default values are substituted here, and a null field
     * is left out when encoding.
     */
    public ActionCardAttachedInfo(ContentType.Type content_type, String content_index, String request_id, Long publish_timestamp, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.content_type = content_type;
        this.content_index = content_index;
        this.request_id = request_id;
        this.publish_timestamp = publish_timestamp;
    }

    /**
     * Leaves all four fields null and the unknown fields empty.
     */
    public ActionCardAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Copies all four fields and the unknown fields, so build() on the unchanged builder gives an
     * instance equal to this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.content_type = content_type;
        builder.content_index = content_index;
        builder.request_id = request_id;
        builder.publish_timestamp = publish_timestamp;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Compares the unknown fields first, then each declared field with Internal.equals, under
     * which two nulls count as equal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ActionCardAttachedInfo)) {
            return false;
        }
        ActionCardAttachedInfo o = (ActionCardAttachedInfo) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(content_type, o.content_type)
                && Internal.equals(content_index, o.content_index)
                && Internal.equals(request_id, o.request_id)
                && Internal.equals(publish_timestamp, o.publish_timestamp);
    }

    /**
     * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a hash
     * that happens to come out as 0 is recomputed on every call. The value is
     * ((((u*37+a)*37+b)*37+c)*37+d), with u the unknown-fields hash and a to d the field hashes,
     * using 0 for null.
     */
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (content_type != null ? content_type.hashCode() : 0);
            result = result * 37 + (content_index != null ? content_index.hashCode() : 0);
            result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
            result = result * 37 + (publish_timestamp != null ? publish_timestamp.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Each non-null field appends ", name=value", and replace(0, 2, ...) swaps the leading ", "
     * for the class prefix; with only request_id "r1" set this gives
     * "ActionCardAttachedInfo{request_id=r1}", and with no fields set the empty builder gives
     * "ActionCardAttachedInfo{}".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (content_type != null) builder.append(", content_type=").append(content_type);
        if (content_index != null) builder.append(", content_index=").append(content_index);
        if (request_id != null) builder.append(", request_id=").append(request_id);
        if (publish_timestamp != null) builder.append(", publish_timestamp=").append(publish_timestamp);
        return builder.replace(0, 2, "ActionCardAttachedInfo{").append('}').toString();
    }

    /**
     * A mutable staging area in which each setter returns the builder, so calls can be chained,
     * and fields that are never set stay null.
     */
    public static final class Builder extends Message.Builder<ActionCardAttachedInfo, Builder> {
        public ContentType.Type content_type;

        public String content_index;

        public String request_id;

        public Long publish_timestamp;

        public Builder content_type(ContentType.Type content_type) {
            this.content_type = content_type;
            return this;
        }

        public Builder content_index(String content_index) {
            this.content_index = content_index;
            return this;
        }

        public Builder request_id(String request_id) {
            this.request_id = request_id;
            return this;
        }

        public Builder publish_timestamp(Long publish_timestamp) {
            this.publish_timestamp = publish_timestamp;
            return this;
        }

        @Override
        public ActionCardAttachedInfo build() {
            // buildUnknownFields packs any fields added through addUnknownField, such as those
            // collected by decode, into the new instance.
            return new ActionCardAttachedInfo(content_type, content_index, request_id, publish_timestamp, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ActionCardAttachedInfo extends ProtoAdapter<ActionCardAttachedInfo> {
        public ProtoAdapter_ActionCardAttachedInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ActionCardAttachedInfo.class);
        }

        /**
         * Adds each tagged field's size to the raw unknown bytes; encodedSizeWithTag contributes 0
         * for a null field, which keeps this total consistent with encode, since encode skips the
         * same nulls.
         */
        public int encodedSize(ActionCardAttachedInfo value) {
            return ContentType.Type.ADAPTER.encodedSizeWithTag(1, value.content_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.content_index)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.request_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.publish_timestamp)
                    + value.unknownFields().size();
        }

        /**
         * Writes tags 1 to 4 in order, then appends the unknown-field bytes exactly as stored.
         */
        public void encode(ProtoWriter writer, ActionCardAttachedInfo value) throws IOException {
            ContentType.Type.ADAPTER.encodeWithTag(writer, 1, value.content_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content_index);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.request_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.publish_timestamp);
            writer.writeBytes(value.unknownFields());
        }

        public ActionCardAttachedInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks the end of this message's body and is handed back to endMessage once
            // nextTag returns -1.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // An enum number with no ContentType.Type constant makes the adapter
                            // throw, and the number is then stored as a varint unknown field under
                            // tag 1, so re-encoding writes it back instead of dropping it.
                            try {
                                builder.content_type(ContentType.Type.ADAPTER.decode(reader));
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        case 2:
                            // If a tag appears more than once in the input, the setter overwrites
                            // the earlier value, so the last value read wins.
                            builder.content_index(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.request_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.publish_timestamp(ProtoAdapter.INT64.decode(reader));
                            break;
                        default:
                            // Unrecognized tags are read with the raw adapter for their wire
                            // encoding and kept as unknown fields.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        /**
         * Removes only the unknown fields and copies the four declared fields through unchanged.
         */
        public ActionCardAttachedInfo redact(ActionCardAttachedInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

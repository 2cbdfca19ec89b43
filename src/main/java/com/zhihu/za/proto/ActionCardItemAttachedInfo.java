/*
 * Holds one record of seven optional values (a content type enum, five strings and a 64-bit
 * timestamp) and converts it to and from protobuf bytes. The nested adapter encodes each non-null
 * field under tags 1 to 7, followed by any unknown fields. It decodes by filling a Builder tag by
 * tag and then calling build(). newBuilder() and the Builder move values between the
 * immutable-style message and its mutable builder. equals, hashCode and toString cover the same
 * seven fields plus the preserved unknown bytes.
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

public final class ActionCardItemAttachedInfo extends Message<ActionCardItemAttachedInfo, ActionCardItemAttachedInfo.Builder> {
    /**
     * Single shared adapter, passed to the Message superclass by every constructor; Message uses
     * it for encoding and serialization.
     */
    public static final ProtoAdapter<ActionCardItemAttachedInfo> ADAPTER = new ProtoAdapter_ActionCardItemAttachedInfo();
    /**
     * Fallback values a reader can use for absent fields; nothing in this class substitutes them
     * for null, so an unset field stays null.
     */
    public static final ContentType.Type DEFAULT_CONTENT_TYPE = ContentType.Type.Unknown;
    public static final String DEFAULT_CONTENT_ID = "";
    public static final String DEFAULT_CONTENT_TOKEN = "";
    public static final String DEFAULT_CONTENT_INDEX = "";
    public static final String DEFAULT_REQUEST_ID = "";
    public static final Long DEFAULT_PUBLISH_TIMESTAMP = 0L;
    public static final String DEFAULT_EXTRA = "";
    private static final long serialVersionUID = 0;
    /**
     * Each tag number fixes the field's identity on the wire, so renaming a field is harmless but
     * changing a tag breaks compatibility with existing encoded data.
     */
    @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.ContentType$Type#ADAPTER"
    )
    public ContentType.Type content_type;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String content_id;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String content_token;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String content_index;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String request_id;
    /**
     * Encoded as a plain varint, so a negative timestamp costs ten bytes on the wire.
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long publish_timestamp;
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String extra;

    /**
     * Convenience form that starts with no unknown fields.
     */
    public ActionCardItemAttachedInfo(ContentType.Type content_type, String content_id, String content_token, String content_index, String request_id, Long publish_timestamp, String extra) {
        this(content_type, content_id, content_token, content_index, request_id, publish_timestamp, extra, ByteString.EMPTY);
    }

    /**
     * Stores the caller's references as given, without validation, so any field may be null.
     */
    public ActionCardItemAttachedInfo(ContentType.Type content_type, String content_id, String content_token, String content_index, String request_id, Long publish_timestamp, String extra, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.content_type = content_type;
        this.content_id = content_id;
        this.content_token = content_token;
        this.content_index = content_index;
        this.request_id = request_id;
        this.publish_timestamp = publish_timestamp;
        this.extra = extra;
    }

    /**
     * Leaves every field null with empty unknown fields, so all of them are omitted when encoded.
     */
    public ActionCardItemAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Copies field references and appends this message's unknown bytes, so a builder round trip
     * keeps data this class could not decode.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.content_type = this.content_type;
        builder.content_id = this.content_id;
        builder.content_token = this.content_token;
        builder.content_index = this.content_index;
        builder.request_id = this.request_id;
        builder.publish_timestamp = this.publish_timestamp;
        builder.extra = this.extra;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ActionCardItemAttachedInfo)) {
            return false;
        } else {
            ActionCardItemAttachedInfo o = (ActionCardItemAttachedInfo) other;
            // Unknown fields are compared first, then each field through a null-safe equality, so
            // two nulls count as equal but null and "" do not.
            return !(!this.unknownFields().equals(o.unknownFields()) || !Internal.equals(this.content_type, o.content_type) || !Internal.equals(this.content_id, o.content_id) || !Internal.equals(this.content_token, o.content_token) || !Internal.equals(this.content_index, o.content_index) || !Internal.equals(this.request_id, o.request_id) || !Internal.equals(this.publish_timestamp, o.publish_timestamp) || !Internal.equals(this.extra, o.extra));
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, and zero means "not computed yet"; a
        // message whose hash really is zero recomputes it on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Folds in each field as result = result * 37 + fieldHash, with null counting as 0, so
            // content_type = null and content_id = "a" give (u * 37 + 0) * 37 + "a".hashCode(),
            // where u is the unknown-field hash.
            result = result * 37 + (this.content_type != null ? this.content_type.hashCode() : 0);
            result = result * 37 + (this.content_id != null ? this.content_id.hashCode() : 0);
            result = result * 37 + (this.content_token != null ? this.content_token.hashCode() : 0);
            result = result * 37 + (this.content_index != null ? this.content_index.hashCode() : 0);
            result = result * 37 + (this.request_id != null ? this.request_id.hashCode() : 0);
            result = result * 37 + (this.publish_timestamp != null ? this.publish_timestamp.hashCode() : 0);
            result = result * 37 + (this.extra != null ? this.extra.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field adds a ", name=value" piece, and null fields are skipped entirely.
        if (this.content_type != null) {
            builder.append(", content_type=").append(this.content_type);
        }

        if (this.content_id != null) {
            builder.append(", content_id=").append(this.content_id);
        }

        if (this.content_token != null) {
            builder.append(", content_token=").append(this.content_token);
        }

        if (this.content_index != null) {
            builder.append(", content_index=").append(this.content_index);
        }

        if (this.request_id != null) {
            builder.append(", request_id=").append(this.request_id);
        }

        if (this.publish_timestamp != null) {
            builder.append(", publish_timestamp=").append(this.publish_timestamp);
        }

        if (this.extra != null) {
            builder.append(", extra=").append(this.extra);
        }

        // Overwrites the leading ", " with the class prefix, so content_id "42" and extra "x"
        // render as ActionCardItemAttachedInfo{content_id=42, extra=x}; with no fields, replace
        // clamps to the empty buffer and yields ActionCardItemAttachedInfo{}.
        return builder.replace(0, 2, "ActionCardItemAttachedInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_ActionCardItemAttachedInfo extends ProtoAdapter<ActionCardItemAttachedInfo> {
        public ProtoAdapter_ActionCardItemAttachedInfo() {
            // LENGTH_DELIMITED means that, when embedded in another message, this one is written
            // as a length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, ActionCardItemAttachedInfo.class);
        }

        public int encodedSize(ActionCardItemAttachedInfo value) {
            // Must stay in step with encode, and null fields contribute zero; for example,
            // content_id "abc" adds 1 key byte + 1 length byte + 3 = 5.
            return ContentType.Type.ADAPTER.encodedSizeWithTag(1, value.content_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.content_id) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.content_token) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.content_index) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.request_id) + ProtoAdapter.INT64.encodedSizeWithTag(6, value.publish_timestamp) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.extra) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ActionCardItemAttachedInfo value) throws IOException {
            // Fields are written in tag order and nulls are skipped.
            ContentType.Type.ADAPTER.encodeWithTag(writer, 1, value.content_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content_token);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content_index);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.request_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.publish_timestamp);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.extra);
            // Unknown fields are always appended after tag 7, whatever their position in the
            // original input.
            writer.writeBytes(value.unknownFields());
        }

        public ActionCardItemAttachedInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed back to endMessage, which checks that the
            // reader consumed exactly this message's bytes.
            long token = reader.beginMessage();

            while (true) {
                int tag;
                // nextTag returns -1 at the end of this message's bytes, which ends the loop.
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1:
                            try {
                                // An enum number this build does not know is kept as a raw varint
                                // under tag 1 rather than dropped, so it survives re-encoding.
                                builder.content_type(ContentType.Type.ADAPTER.decode(reader));
                            } catch (EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            }
                            break;
                        case 2:
                            // A repeated tag just calls the setter again, so the last occurrence
                            // wins.
                            builder.content_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.content_token(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.content_index(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            builder.request_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 6:
                            builder.publish_timestamp(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 7:
                            builder.extra(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Any unrecognized tag is read with the raw adapter for its wire type
                            // and stored as an unknown field.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }

                reader.endMessage(token);
                // The outer loop runs only once, because decode returns as soon as the inner loop
                // hits the end of the message.
                return builder.build();
            }
        }

        public ActionCardItemAttachedInfo redact(ActionCardItemAttachedInfo value) {
            // Keeps all seven known values and drops only the unknown fields, since none of the
            // known fields is treated as sensitive here.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging area whose public fields may be set directly or through the chaining
     * setters.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<ActionCardItemAttachedInfo, Builder> {
        public ContentType.Type content_type;
        public String content_id;
        public String content_token;
        public String content_index;
        public String request_id;
        public Long publish_timestamp;
        public String extra;

        public Builder() {
        }

        /**
         * Each setter assigns without checks and returns this, so calls can be chained.
         */
        public Builder content_type(ContentType.Type content_type) {
            this.content_type = content_type;
            return this;
        }

        public Builder content_id(String content_id) {
            this.content_id = content_id;
            return this;
        }

        public Builder content_token(String content_token) {
            this.content_token = content_token;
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

        public Builder extra(String extra) {
            this.extra = extra;
            return this;
        }

        public ActionCardItemAttachedInfo build() {
            // Performs no required-field checks, so it succeeds even when every field is null; it
            // passes along the unknown fields collected by addUnknownField or addUnknownFields.
            return new ActionCardItemAttachedInfo(this.content_type, this.content_id, this.content_token, this.content_index, this.request_id, this.publish_timestamp, this.extra, super.buildUnknownFields());
        }
    }
}

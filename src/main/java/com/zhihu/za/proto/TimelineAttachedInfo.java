/*
 * Models one protobuf message with five optional fields (an enum, three strings and a 64-bit
 * integer) and converts it to and from the wire format through the nested adapter. Decoding reads
 * tags into a Builder, and build hands the values to the six-argument constructor; newBuilder goes
 * the other way so a copy can be edited. Fields never received stay null rather than taking the
 * DEFAULT_ constants. Tags the adapter does not know are kept as unknown fields, so re-encoding
 * writes them back.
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

public final class TimelineAttachedInfo extends Message<TimelineAttachedInfo, TimelineAttachedInfo.Builder> {
    /**
     * Every constructor passes this adapter to the superclass; the tags it reads and writes are
     * the ones in the WireField annotations below.
     */
    public static final ProtoAdapter<TimelineAttachedInfo> ADAPTER = new ProtoAdapter_TimelineAttachedInfo();

    public static final ContentType.Type DEFAULT_CONTENT_TYPE = ContentType.Type.Unknown;

    public static final String DEFAULT_CONTENT_TOKEN = "";

    public static final String DEFAULT_PARENT_TOKEN = "";

    public static final Long DEFAULT_VIDEO_ID = 0L;

    public static final String DEFAULT_CONTENT_ID = "";

    private static final long serialVersionUID = 0L;

    /**
     * Tag numbers here must match those in encodedSize, encode and decode; changing one without
     * the others would write or read the wrong field.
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
    public String content_token;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String parent_token;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long video_id;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String content_id;

    /**
     * Any argument may be null, and a null field is left out when encoding.
     */
    public TimelineAttachedInfo(ContentType.Type content_type, String content_token, String parent_token, Long video_id, String content_id) {
        this(content_type, content_token, parent_token, video_id, content_id, ByteString.EMPTY);
    }

    /**
     * Used by Builder.build and the five-argument constructor. unknownFields holds the raw bytes
     * of tags other than 1 to 5, and of enum numbers the enum does not define, so they survive a
     * decode and re-encode.
     */
    public TimelineAttachedInfo(ContentType.Type content_type, String content_token, String parent_token, Long video_id, String content_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.content_type = content_type;
        this.content_token = content_token;
        this.parent_token = parent_token;
        this.video_id = video_id;
        this.content_id = content_id;
    }

    /**
     * Leaves all five fields null with no unknown fields, so the result encodes to zero bytes.
     */
    public TimelineAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.content_type = content_type;
        builder.content_token = content_token;
        builder.parent_token = parent_token;
        builder.video_id = video_id;
        builder.content_id = content_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TimelineAttachedInfo)) {
            return false;
        }
        TimelineAttachedInfo o = (TimelineAttachedInfo) other;
        // Unknown fields count toward equality, so two messages with the same five fields differ
        // if only one was decoded with extra tags; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(content_type, o.content_type)
                && Internal.equals(content_token, o.content_token)
                && Internal.equals(parent_token, o.parent_token)
                && Internal.equals(video_id, o.video_id)
                && Internal.equals(content_id, o.content_id);
    }

    @Override
    public int hashCode() {
        // Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that happens to be 0 is recomputed on each call. Null fields add 0, and each step
        // multiplies by 37 first, so field order matters.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (content_type != null ? content_type.hashCode() : 0);
            result = result * 37 + (content_token != null ? content_token.hashCode() : 0);
            result = result * 37 + (parent_token != null ? parent_token.hashCode() : 0);
            result = result * 37 + (video_id != null ? video_id.hashCode() : 0);
            result = result * 37 + (content_id != null ? content_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field adds a part starting with ", ", and replace(0, 2, ...) swaps the
        // first separator for the type name. For example, content_token "ab" alone gives
        // TimelineAttachedInfo{content_token=ab}; with nothing set the builder is empty, replace
        // clamps to its length, and the result is TimelineAttachedInfo{}.
        StringBuilder builder = new StringBuilder();
        if (content_type != null) builder.append(", content_type=").append(content_type);
        if (content_token != null) builder.append(", content_token=").append(content_token);
        if (parent_token != null) builder.append(", parent_token=").append(parent_token);
        if (video_id != null) builder.append(", video_id=").append(video_id);
        if (content_id != null) builder.append(", content_id=").append(content_id);
        return builder.replace(0, 2, "TimelineAttachedInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_TimelineAttachedInfo extends ProtoAdapter<TimelineAttachedInfo> {
        public ProtoAdapter_TimelineAttachedInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, TimelineAttachedInfo.class);
        }

        @Override
        public int encodedSize(TimelineAttachedInfo value) {
            // Must agree with encode byte for byte, and a null field adds 0. For example,
            // content_token "ab" adds 4 (one key byte, one length byte, two bytes of text), and
            // video_id 300 adds 3 (one key byte plus a two-byte varint).
            return ContentType.Type.ADAPTER.encodedSizeWithTag(1, value.content_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.content_token)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.parent_token)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.video_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.content_id)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, TimelineAttachedInfo value) throws IOException {
            // Writes fields in tag order and skips null ones; unknown fields go last, as the raw
            // bytes kept at decode.
            ContentType.Type.ADAPTER.encodeWithTag(writer, 1, value.content_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content_token);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.parent_token);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.video_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.content_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public TimelineAttachedInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // endMessage must get the token from beginMessage after the loop; between them nextTag
            // returns -1 at the end of this message's bytes, not at the end of the enclosing
            // stream.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        try {
                            // A number that ContentType.Type does not define throws
                            // EnumConstantNotFoundException. The catch keeps that number as an
                            // unknown varint under tag 1 and leaves content_type unset, so
                            // re-encoding still carries it.
                            builder.content_type(ContentType.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    // For each of these single-value tags a later occurrence replaces an earlier
                    // one, so the last value read wins.
                    case 2:
                        builder.content_token(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.parent_token(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.video_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.content_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Reads an unknown tag with the raw adapter for its wire type, which keeps
                        // the reader in step, and stores it so encode writes it back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public TimelineAttachedInfo redact(TimelineAttachedInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable form filled by decode and newBuilder. Each setter stores its argument as given, does
     * no checks and returns this for chaining.
     */
    public static final class Builder extends Message.Builder<TimelineAttachedInfo, Builder> {
        public ContentType.Type content_type;

        public String content_token;

        public String parent_token;

        public Long video_id;

        public String content_id;

        public Builder() {
        }

        public Builder content_type(ContentType.Type content_type) {
            this.content_type = content_type;
            return this;
        }

        public Builder content_token(String content_token) {
            this.content_token = content_token;
            return this;
        }

        public Builder parent_token(String parent_token) {
            this.parent_token = parent_token;
            return this;
        }

        public Builder video_id(Long video_id) {
            this.video_id = video_id;
            return this;
        }

        public Builder content_id(String content_id) {
            this.content_id = content_id;
            return this;
        }

        @Override
        public TimelineAttachedInfo build() {
            return new TimelineAttachedInfo(content_type, content_token, parent_token, video_id, content_id, super.buildUnknownFields());
        }
    }
}

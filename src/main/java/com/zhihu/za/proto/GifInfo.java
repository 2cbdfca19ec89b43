/*
 * Carries three optional numbers about a GIF as a protocol buffer message: gif_bytes as a 64-bit
 * integer under tag 1, and gif_hight and gif_width as 32-bit integers under tags 2 and 3. The
 * nested adapter writes the set fields in tag order followed by retained unknown bytes. It reads
 * them back through the Builder, whose build passes any collected unknown fields to the
 * four-argument constructor. A null field means the value is absent, so it is not encoded or
 * printed and adds only a 0 term to the hash.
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

public final class GifInfo extends Message<GifInfo, GifInfo.Builder> {
    public static final ProtoAdapter<GifInfo> ADAPTER = new ProtoAdapter_GifInfo();
    /**
     * Zero values for the three fields; the constructors do not apply them, so unset fields stay
     * null.
     */
    public static final Long DEFAULT_GIF_BYTES = 0L;
    public static final Integer DEFAULT_GIF_HIGHT = 0;
    public static final Integer DEFAULT_GIF_WIDTH = 0;
    private static final long serialVersionUID = 0;
    /**
     * Boxed types let null stand for absent, distinct from an explicit 0.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 1
    )
    public Long gif_bytes;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public Integer gif_hight;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 3
    )
    public Integer gif_width;

    /**
     * Starts with no unknown fields; any argument may be null.
     */
    public GifInfo(Long gif_bytes, Integer gif_hight, Integer gif_width) {
        this(gif_bytes, gif_hight, gif_width, ByteString.EMPTY);
    }

    public GifInfo(Long gif_bytes, Integer gif_hight, Integer gif_width, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.gif_bytes = gif_bytes;
        this.gif_hight = gif_hight;
        this.gif_width = gif_width;
    }

    /**
     * All three fields stay null until assigned.
     */
    public GifInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Copies the fields and unknown bytes into a new Builder so changes there leave this message
     * untouched.
     */
    @Override
    public GifInfo.Builder newBuilder() {
        GifInfo.Builder builder = new GifInfo.Builder();
        builder.gif_bytes = this.gif_bytes;
        builder.gif_hight = this.gif_hight;
        builder.gif_width = this.gif_width;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GifInfo)) {
            return false;
        } else {
            GifInfo o = (GifInfo) other;
            // Unknown bytes count toward equality, and Internal.equals treats two nulls as equal.
            return this.unknownFields().equals(o.unknownFields())
                    && Internal.equals(this.gif_bytes, o.gif_bytes)
                    && Internal.equals(this.gif_hight, o.gif_hight)
                    && Internal.equals(this.gif_width, o.gif_width);
        }
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field; 0 marks it as not computed, so a real hash of 0
        // is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.gif_bytes != null ? this.gif_bytes.hashCode() : 0);
            result = result * 37 + (this.gif_hight != null ? this.gif_hight.hashCode() : 0);
            result = result * 37 + (this.gif_width != null ? this.gif_width.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.gif_bytes != null) {
            builder.append(", gif_bytes=");
            builder.append(this.gif_bytes);
        }

        if (this.gif_hight != null) {
            builder.append(", gif_hight=");
            builder.append(this.gif_hight);
        }

        if (this.gif_width != null) {
            builder.append(", gif_width=");
            builder.append(this.gif_width);
        }

        // Drops the leading comma of the first present field, so gif_width 10 alone gives
        // GifInfo{gif_width=10}.
        return builder.replace(0, 2, "GifInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_GifInfo extends ProtoAdapter<GifInfo> {
        public ProtoAdapter_GifInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, GifInfo.class);
        }

        @Override
        public int encodedSize(GifInfo value) {
            // INT64 and INT32 use varint encoding, so size depends on magnitude, and a negative
            // INT32 still takes ten bytes as in standard protobuf.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.gif_bytes) + ProtoAdapter.INT32
                    .encodedSizeWithTag(2, value.gif_hight) + ProtoAdapter.INT32
                    .encodedSizeWithTag(3, value.gif_width) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GifInfo value) throws IOException {
            // Written in tag order, then the unknown bytes, matching encodedSize.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.gif_bytes);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.gif_hight);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.gif_width);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GifInfo decode(ProtoReader reader) throws IOException {
            GifInfo.Builder builder = new GifInfo.Builder();

            // The token ties endMessage to this message's length-delimited region; nextTag returns
            // -1 when that region ends.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                case 1:
                    builder.gif_bytes(ProtoAdapter.INT64.decode(reader));
                    break;
                case 2:
                    builder.gif_hight(ProtoAdapter.INT32.decode(reader));
                    break;
                case 3:
                    builder.gif_width(ProtoAdapter.INT32.decode(reader));
                    break;
                default:
                    // Unrecognised tags are kept with their wire encoding instead of being
                    // skipped.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GifInfo redact(GifInfo value) {
            GifInfo.Builder builder = value.newBuilder();
            // No field is marked redacted, so only unknown fields are removed.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GifInfo, GifInfo.Builder> {
        public Long gif_bytes;
        public Integer gif_hight;
        public Integer gif_width;

        public GifInfo.Builder gif_bytes(Long gif_bytes) {
            this.gif_bytes = gif_bytes;
            return this;
        }

        public GifInfo.Builder gif_hight(Integer gif_hight) {
            this.gif_hight = gif_hight;
            return this;
        }

        public GifInfo.Builder gif_width(Integer gif_width) {
            this.gif_width = gif_width;
            return this;
        }

        @Override
        public GifInfo build() {
            // Attaches unknown fields collected during decode.
            return new GifInfo(this.gif_bytes, this.gif_hight, this.gif_width, this.buildUnknownFields());
        }
    }
}

/*
 * Holds four optional 64-bit integer settings and converts them to and from the protocol buffer
 * wire format using the Wire library. Instances come from the constructors or from Builder, whose
 * build passes along the unknown fields it has collected, and newBuilder copies an instance back
 * into a Builder. The nested adapter does the serialization. encodedSize and encode walk tags 1 to
 * 4 in the same order and then append the retained unknown bytes. decode fills a Builder tag by
 * tag, so fields it does not recognize survive a decode and re-encode.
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

public final class BeautyInfo extends Message<BeautyInfo, BeautyInfo.Builder> {
    /**
     * A single adapter is passed to every instance through super(ADAPTER, ...), so all BeautyInfo
     * messages encode and decode through ProtoAdapter_BeautyInfo.
     */
    public static final ProtoAdapter<BeautyInfo> ADAPTER = new ProtoAdapter_BeautyInfo();

    private static final long serialVersionUID = 0L;

    /**
     * This is the proto default for skin_grinding, but decode does not apply it. A field missing
     * from the input stays null rather than 0.
     */
    public static final Long DEFAULT_SKIN_GRINDING = 0L;

    public static final Long DEFAULT_WHITE = 0L;

    public static final Long DEFAULT_FACE_LIFT = 0L;

    public static final Long DEFAULT_BIG_EYE = 0L;

    /**
     * Tag 1 is written as a varint by the INT64 adapter, and a null value writes no bytes.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long skin_grinding;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long white;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long face_lift;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long big_eye;

    public BeautyInfo(Long skin_grinding, Long white, Long face_lift, Long big_eye) {
        this(skin_grinding, white, face_lift, big_eye, ByteString.EMPTY);
    }

    public BeautyInfo(Long skin_grinding, Long white, Long face_lift, Long big_eye, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.skin_grinding = skin_grinding;
        this.white = white;
        this.face_lift = face_lift;
        this.big_eye = big_eye;
    }

    /**
     * The no-argument form leaves all four fields null and the unknown fields empty.
     */
    public BeautyInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.skin_grinding = skin_grinding;
        builder.white = white;
        builder.face_lift = face_lift;
        builder.big_eye = big_eye;
        // The unknown bytes are carried over so that calling build on the copy reproduces them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof BeautyInfo)) return false;
        BeautyInfo o = (BeautyInfo) other;
        // Unknown fields take part in equality, so two messages with the same four values but
        // different unrecognized bytes are unequal. Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(skin_grinding, o.skin_grinding)
                && Internal.equals(white, o.white)
                && Internal.equals(face_lift, o.face_lift)
                && Internal.equals(big_eye, o.big_eye);
    }

    @Override
    public int hashCode() {
        // The cached value lives in the inherited hashCode field, where 0 means not yet computed,
        // so a hash that really is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (skin_grinding != null ? skin_grinding.hashCode() : 0);
            result = result * 37 + (white != null ? white.hashCode() : 0);
            result = result * 37 + (face_lift != null ? face_lift.hashCode() : 0);
            result = result * 37 + (big_eye != null ? big_eye.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (skin_grinding != null) builder.append(", skin_grinding=").append(skin_grinding);
        if (white != null) builder.append(", white=").append(white);
        if (face_lift != null) builder.append(", face_lift=").append(face_lift);
        if (big_eye != null) builder.append(", big_eye=").append(big_eye);
        // Every appended part starts with ", ", so replacing the first two characters turns the
        // leading separator into the class prefix. With only skin_grinding = 3 set, ",
        // skin_grinding=3" becomes "BeautyInfo{skin_grinding=3}", and with nothing set the empty
        // buffer yields "BeautyInfo{}".
        return builder.replace(0, 2, "BeautyInfo{").append('}').toString();
    }

    /**
     * Mutable staging object whose setters return the builder for chaining. build snapshots the
     * current values, so later setter calls do not change messages already built.
     */
    public static final class Builder extends Message.Builder<BeautyInfo, Builder> {
        public Long skin_grinding;

        public Long white;

        public Long face_lift;

        public Long big_eye;

        public Builder skin_grinding(Long skin_grinding) {
            this.skin_grinding = skin_grinding;
            return this;
        }

        public Builder white(Long white) {
            this.white = white;
            return this;
        }

        public Builder face_lift(Long face_lift) {
            this.face_lift = face_lift;
            return this;
        }

        public Builder big_eye(Long big_eye) {
            this.big_eye = big_eye;
            return this;
        }

        @Override
        public BeautyInfo build() {
            return new BeautyInfo(skin_grinding, white, face_lift, big_eye, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_BeautyInfo extends ProtoAdapter<BeautyInfo> {
        public ProtoAdapter_BeautyInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, BeautyInfo.class);
        }

        @Override
        public int encodedSize(BeautyInfo value) {
            // Must count exactly the bytes that encode writes. Each term is a tag key plus a
            // varint: skin_grinding = 300 costs 1 key byte (field 1, varint type) plus 2 value
            // bytes, 3 in total, and a null field adds 0.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.skin_grinding)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.white)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.face_lift)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4, value.big_eye)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, BeautyInfo value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.skin_grinding);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.white);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.face_lift);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.big_eye);
            // Unknown fields are written after the known ones, in the raw form in which they were
            // captured.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public BeautyInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that must be passed to endMessage once the nested tags
            // are used up. nextTag returns -1 at the end of this message.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // If a tag appears more than once, the setter overwrites the earlier value, so
                    // the last value read wins.
                    case 1: builder.skin_grinding(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.white(ProtoAdapter.INT64.decode(reader)); break;
                    case 3: builder.face_lift(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.big_eye(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        // An unrecognized tag is read with the raw adapter for its wire type and
                        // stored in the builder, which keeps it for re-encoding.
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
        public BeautyInfo redact(BeautyInfo value) {
            // Redaction only drops the unknown fields; none of the four known values is cleared.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

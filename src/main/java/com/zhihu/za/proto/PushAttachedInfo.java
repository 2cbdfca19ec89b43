/*
 * Holds a single optional float rating as a Wire protobuf message, with a Builder and a nested
 * adapter that read and write it as tag 1. Decoding collects tags into a Builder, keeps
 * unrecognised tags as unknown bytes and builds the message once the input ends; encoding writes
 * the rating and then those unknown bytes. equals and hashCode include the unknown bytes as well
 * as the rating.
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

public final class PushAttachedInfo extends Message<PushAttachedInfo, PushAttachedInfo.Builder> {
    public static final ProtoAdapter<PushAttachedInfo> ADAPTER = new ProtoAdapter_PushAttachedInfo();
    /**
     * No constructor or build() uses DEFAULT_RATING, so an unset rating stays null and is left out
     * when encoding, rather than being written as 0.0.
     */
    public static final Float DEFAULT_RATING = Float.valueOf(0.0f);
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", tag = 1)
    public Float rating;

    public PushAttachedInfo(Float rating) {
        this(rating, ByteString.EMPTY);
    }

    public PushAttachedInfo(Float rating, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.rating = rating;
    }

    public PushAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.rating = this.rating;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<PushAttachedInfo, Builder> {
        public Float rating;

        public Builder rating(Float rating) {
            this.rating = rating;
            return this;
        }

        @Override
        public PushAttachedInfo build() {
            return new PushAttachedInfo(this.rating, super.buildUnknownFields());
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PushAttachedInfo)) {
            return false;
        }
        PushAttachedInfo o = (PushAttachedInfo) other;
        // Float.equals compares bit patterns, so 0.0f and -0.0f count as different ratings, while
        // two NaN ratings count as equal.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.rating, o.rating)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The value is cached in the inherited hashCode field, with 0 meaning not computed: the
        // unknown bytes' hash times 37, plus the rating's hash, or plus 0 for a null rating.
        int result2 = unknownFields().hashCode() * 37;
        Float f = this.rating;
        int result3 = result2 + (f != null ? f.hashCode() : 0);
        this.hashCode = result3;
        return result3;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.rating != null) {
            builder.append(", rating=");
            builder.append(this.rating);
        }
        // Swaps the leading ", " for the class name; with a null rating the builder is empty and
        // the result is "PushAttachedInfo{}".
        StringBuilder replace = builder.replace(0, 2, "PushAttachedInfo{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_PushAttachedInfo extends ProtoAdapter<PushAttachedInfo> {
        public ProtoAdapter_PushAttachedInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, PushAttachedInfo.class);
        }

        @Override
        public int encodedSize(PushAttachedInfo value) {
            // A FLOAT is a fixed32 value, so a non-null rating always takes 1 tag byte plus 4 data
            // bytes, 5 in all, and a null rating takes 0; this total must match encode because it
            // becomes the length prefix.
            return ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.rating) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, PushAttachedInfo value) throws IOException {
            ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.rating);
            // Unknown bytes are appended after the rating, exactly as they were read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public PushAttachedInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag != 1) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // If tag 1 appears more than once, each read overwrites the previous one and
                    // the last rating wins.
                    builder.rating(ProtoAdapter.FLOAT.decode(reader));
                }
            }
        }

        @Override
        public PushAttachedInfo redact(PushAttachedInfo value) {
            // Redaction keeps the rating and drops only the unknown bytes.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

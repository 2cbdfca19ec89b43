/*
 * Defines a protobuf message with no declared fields, plus a nested numeric enum, using Wire.
 * Every byte a decoded message carries is kept only as unknown fields: the adapter's decode stores
 * each tag it meets in a Builder, build wraps them into a new instance, and encode writes those
 * bytes back unchanged, so a round trip keeps data this class does not model. Equality, hashing
 * and redaction all work on that unknown-field buffer alone. The nested Type enum maps wire
 * numbers 0 to 6 to constants and is not read by the message itself.
 */
package com.zhihu.za.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;

import okio.ByteString;

import java.io.IOException;

public final class VideoQulity extends Message<VideoQulity, VideoQulity.Builder> {

    public static final ProtoAdapter<VideoQulity> ADAPTER = new ProtoAdapter_VideoQulity();

    private static final long serialVersionUID = 0L;

    public VideoQulity() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public VideoQulity(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Two instances are equal exactly when their unknown-field bytes match, since the message
        // holds no other state.
        if (!(other instanceof VideoQulity)) return false;
        return unknownFields().equals(((VideoQulity) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The builder is empty, so replacing positions 0 to 2 just inserts the prefix, and the
        // result is always VideoQulity{} with no field contents.
        return builder.replace(0, 2, "VideoQulity{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<VideoQulity, Builder> {

        @Override
        public VideoQulity build() {
            return new VideoQulity(super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VideoQulity extends ProtoAdapter<VideoQulity> {

        public ProtoAdapter_VideoQulity() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoQulity.class);
        }

        @Override
        public int encodedSize(VideoQulity value) {
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VideoQulity value) throws IOException {
            // Unknown fields are already in wire form with their own tags, so they are written as
            // raw bytes without adding a tag or length.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public VideoQulity decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                switch (tag) {
                    default: {
                        // With no known tags, every field takes the default branch and is kept as
                        // an unknown field, using the encoding peeked before the switch.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public VideoQulity redact(VideoQulity value) {
            Builder builder = value.newBuilder();
            // Clearing the unknown fields removes all content, so a redacted instance equals new
            // VideoQulity().
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public enum Type implements WireEnum {
        Unknown(0),

        Auto(1),

        HD(2),

        UHD(3),

        SD(4),

        LD(5),

        FHD(6);

        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public static Type fromValue(int value) {
            switch(value) {
                case 0: return Unknown;
                case 1: return Auto;
                case 2: return HD;
                case 3: return UHD;
                case 4: return SD;
                case 5: return LD;
                case 6: return FHD;
                // Numbers outside 0 to 6 yield null rather than throwing, so callers of fromValue
                // must handle null.
                default: return null;
            }
        }

        @Override
        public int getValue() {
            return value;
        }

        private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
            ProtoAdapter_Type() {
                super(Type.class);
            }

            @Override
            protected Type fromValue(int value) {
                return Type.fromValue(value);
            }
        }
    }
}

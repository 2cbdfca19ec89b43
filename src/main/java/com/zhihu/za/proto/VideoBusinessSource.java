/*
 * Defines a message type with no declared fields plus a nested three-value Type enum, both handled
 * through the Wire library. With nothing declared, decode stores every tag it reads among the
 * unknown fields, and encode writes those bytes back verbatim. equals and hashCode depend on those
 * bytes alone, so a decode followed by an encode yields the same fields again. No field of this
 * message uses Type.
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

public final class VideoBusinessSource extends Message<VideoBusinessSource, VideoBusinessSource.Builder> {
    public static final ProtoAdapter<VideoBusinessSource> ADAPTER = new ProtoAdapter_VideoBusinessSource();
    private static final long serialVersionUID = 0;

    public VideoBusinessSource() {
        this(ByteString.EMPTY);
    }

    public VideoBusinessSource(ByteString unknownFields) {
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
        // Two instances are equal exactly when their retained bytes match, so any two empty
        // messages are equal.
        return other instanceof VideoBusinessSource && unknownFields().equals(((VideoBusinessSource) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        // On an empty StringBuilder, replace clamps the end to 0, giving "VideoBusinessSource{}".
        // Retained bytes are never shown.
        return new StringBuilder().replace(0, 2, "VideoBusinessSource{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<VideoBusinessSource, Builder> {
        @Override
        public VideoBusinessSource build() {
            return new VideoBusinessSource(super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VideoBusinessSource extends ProtoAdapter<VideoBusinessSource> {
        public ProtoAdapter_VideoBusinessSource() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoBusinessSource.class);
        }

        @Override
        public int encodedSize(VideoBusinessSource value) {
            // Only the retained bytes are written, so their length is the whole size.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VideoBusinessSource value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public VideoBusinessSource decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                // Every tag lands here, with its own wire encoding read raw and kept.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
            }
        }

        @Override
        public VideoBusinessSource redact(VideoBusinessSource value) {
            // All content is unknown fields, so clearing them yields an empty message.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public enum Type implements WireEnum {
        Unknown(0),
        MarketCard(1),
        RemixAlbumVideo(2);
        
        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
        private final int value;

        @Override
        public int getValue() {
            return this.value;
        }

        Type(int value) {
            this.value = value;
        }

        /**
         * Checks 0 and then 1, and any other value except 2 returns null. So 2 yields
         * RemixAlbumVideo, while 3 yields null, which EnumAdapter reports as an unknown constant.
         */
        public static Type fromValue(int value) {
            if (value == 0) {
                return Unknown;
            }
            if (value == 1) {
                return MarketCard;
            }
            if (value != 2) {
                return null;
            }
            return RemixAlbumVideo;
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

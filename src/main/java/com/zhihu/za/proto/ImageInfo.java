/*
 * Represents a protobuf message with one enum field, upload_source at tag 1, using the Wire
 * runtime. The nested adapter sizes, writes and reads that single tag plus any unknown fields, and
 * decode turns an unrecognised enum number into an unknown field instead of failing. The Builder
 * collects the value and build produces an instance carrying the unknown-field bytes gathered so
 * far.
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

public final class ImageInfo extends Message<ImageInfo, ImageInfo.Builder> {
    public static final ProtoAdapter<ImageInfo> ADAPTER = new ProtoAdapter_ImageInfo();

    /**
     * Not applied by the builder or the adapter; an unset upload_source stays null.
     */
    public static final UploadSource.Type DEFAULT_UPLOAD_SOURCE = UploadSource.Type.Unknown;

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1 must match the tag used in encodedSize, encode and decode.
     */
    @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.UploadSource$Type#ADAPTER"
    )
    public UploadSource.Type upload_source;

    public ImageInfo(UploadSource.Type upload_source) {
        this(upload_source, ByteString.EMPTY);
    }

    public ImageInfo(UploadSource.Type upload_source, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.upload_source = upload_source;
    }

    public ImageInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public ImageInfo.Builder newBuilder() {
        ImageInfo.Builder builder = new ImageInfo.Builder();
        builder.upload_source = this.upload_source;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ImageInfo)) {
            return false;
        } else {
            ImageInfo o = (ImageInfo) other;
            // Unknown fields must match first; a null upload_source equals only another null.
            return !this.unknownFields().equals(o.unknownFields()) ? false : Internal.equals(this.upload_source, o.upload_source);
        }
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // Zero marks the cached hash as not yet computed; the result is the unknown-field hash
        // times 37 plus the enum's hash, or plus 0 when upload_source is null.
        if (hashCode == 0) {
            hashCode = this.unknownFields().hashCode();
            int result = hashCode * 37;
            UploadSource.Type uploadSource = this.upload_source;
            hashCode = result + (uploadSource != null ? uploadSource.hashCode() : 0);
            this.hashCode = hashCode;
        }

        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.upload_source != null) {
            builder.append(", upload_source=");
            builder.append(this.upload_source);
        }

        // With upload_source set, the leading ", " is replaced to give
        // ImageInfo{upload_source=...}; with it null, the empty buffer becomes ImageInfo{}.
        return builder.replace(0, 2, "ImageInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_ImageInfo extends ProtoAdapter<ImageInfo> {
        public ProtoAdapter_ImageInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ImageInfo.class);
        }

        @Override
        public int encodedSize(ImageInfo value) {
            // A null upload_source contributes no bytes, matching encode, which writes nothing for
            // it.
            int result = UploadSource.Type.ADAPTER.encodedSizeWithTag(1, value.upload_source);
            return result + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ImageInfo value) throws IOException {
            UploadSource.Type.ADAPTER.encodeWithTag(writer, 1, value.upload_source);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ImageInfo decode(ProtoReader reader) throws IOException {
            ImageInfo.Builder builder = new ImageInfo.Builder();
            long token = reader.beginMessage();

            // The outer loop runs once; the inner loop reads tags until nextTag returns -1, then
            // the message is closed with the token from beginMessage.
            while (true) {
                int tag;
                while ((tag = reader.nextTag()) != -1) {
                    if (tag != 1) {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    } else {
                        // An enum number with no matching constant raises
                        // EnumConstantNotFoundException; it is kept as an unknown varint under tag
                        // 1, so a value of 99, for example, is re-encoded as-is while
                        // upload_source keeps whatever it held before, null if nothing was read.
                        try {
                            builder.upload_source(UploadSource.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                    }
                }

                reader.endMessage(token);
                return builder.build();
            }
        }

        @Override
        public ImageInfo redact(ImageInfo value) {
            // There is no nested message to redact, so redaction only drops unknown fields,
            // including enum numbers kept by decode.
            ImageInfo.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ImageInfo, ImageInfo.Builder> {
        public UploadSource.Type upload_source;

        public Builder() {
        }

        public ImageInfo.Builder upload_source(UploadSource.Type upload_source) {
            this.upload_source = upload_source;
            return this;
        }

        @Override
        public ImageInfo build() {
            return new ImageInfo(this.upload_source, this.buildUnknownFields());
        }
    }
}

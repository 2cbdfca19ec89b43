/*
 * Holds two optional flags, has_flash and is_picked, as a Wire protobuf message, with a Builder
 * and a nested adapter that map them to tags 1 and 2. Decoding loops over tags, sends 1 and 2 to
 * the Builder setters, keeps any other tag as unknown bytes and builds the message at the end of
 * input. Encoding writes the flags that are set in tag order and then appends the preserved
 * unknown bytes. equals, hashCode and toString all cover both flags and the unknown data.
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

public final class QRCodeInfo extends Message<QRCodeInfo, QRCodeInfo.Builder> {
    public static final ProtoAdapter<QRCodeInfo> ADAPTER = new ProtoAdapter_QRCodeInfo();
    /**
     * Neither default is applied by the constructors or by build(), so an unset flag stays null,
     * which is a different state from false both in equals and on the wire.
     */
    public static final Boolean DEFAULT_HAS_FLASH = false;
    public static final Boolean DEFAULT_IS_PICKED = false;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public Boolean has_flash;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
    public Boolean is_picked;

    public QRCodeInfo(Boolean has_flash, Boolean is_picked) {
        this(has_flash, is_picked, ByteString.EMPTY);
    }

    public QRCodeInfo(Boolean has_flash, Boolean is_picked, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.has_flash = has_flash;
        this.is_picked = is_picked;
    }

    public QRCodeInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.has_flash = this.has_flash;
        builder.is_picked = this.is_picked;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<QRCodeInfo, Builder> {
        public Boolean has_flash;
        public Boolean is_picked;

        public Builder has_flash(Boolean has_flash) {
            this.has_flash = has_flash;
            return this;
        }

        public Builder is_picked(Boolean is_picked) {
            this.is_picked = is_picked;
            return this;
        }

        @Override
        public QRCodeInfo build() {
            // Any flag not set on the builder is passed through as null, and null flags are left
            // out when encoding.
            return new QRCodeInfo(this.has_flash, this.is_picked, super.buildUnknownFields());
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof QRCodeInfo)) {
            return false;
        }
        QRCodeInfo o = (QRCodeInfo) other;
        // The unknown bytes take part in equality, and Internal.equals treats two nulls as equal
        // but null and false as different.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.has_flash, o.has_flash) || !Internal.equals(this.is_picked, o.is_picked)) {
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
        int result2 = unknownFields().hashCode() * 37;
        Boolean bool = this.has_flash;
        int i = 0;
        // Boolean.hashCode gives 1231 for true and 1237 for false, and a null flag adds 0; the
        // running value is multiplied by 37 before each field is added, and a result of 0 is
        // treated as not cached and recomputed.
        int hashCode = (result2 + (bool != null ? bool.hashCode() : 0)) * 37;
        Boolean bool2 = this.is_picked;
        if (bool2 != null) {
            i = bool2.hashCode();
        }
        int result3 = hashCode + i;
        this.hashCode = result3;
        return result3;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.has_flash != null) {
            builder.append(", has_flash=");
            builder.append(this.has_flash);
        }
        if (this.is_picked != null) {
            builder.append(", is_picked=");
            builder.append(this.is_picked);
        }
        // Each present flag adds ", name=value", and replacing the first two characters turns that
        // into "QRCodeInfo{has_flash=true, is_picked=false}"; with both flags null the result is
        // "QRCodeInfo{}".
        StringBuilder replace = builder.replace(0, 2, "QRCodeInfo{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_QRCodeInfo extends ProtoAdapter<QRCodeInfo> {
        public ProtoAdapter_QRCodeInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, QRCodeInfo.class);
        }

        @Override
        public int encodedSize(QRCodeInfo value) {
            // Each non-null BOOL takes 1 tag byte plus a 1-byte varint, so both flags set cost 4
            // bytes before the unknown data; this must match encode, because it is used as the
            // length prefix.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.has_flash) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_picked) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, QRCodeInfo value) throws IOException {
            // A null flag is skipped rather than written as false, so the decoded copy keeps it as
            // null.
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.has_flash);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_picked);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public QRCodeInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                // A nextTag value of -1 marks the end of this message's bytes; endMessage closes
                // the scope that beginMessage opened.
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag == 1) {
                    builder.has_flash(ProtoAdapter.BOOL.decode(reader));
                } else if (tag != 2) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.is_picked(ProtoAdapter.BOOL.decode(reader));
                }
            }
        }

        @Override
        public QRCodeInfo redact(QRCodeInfo value) {
            // Redaction keeps both flags and clears only the preserved unknown bytes.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

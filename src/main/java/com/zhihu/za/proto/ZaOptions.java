/*
 * Defines a Wire protobuf message with a single optional string field, hv, under tag 1. A Builder
 * fills the field and build() creates the instance. The nested adapter encodes, decodes and
 * redacts it. Any tag other than 1 met during decode is kept as unknown bytes and written back
 * after hv on encode. Equality, hashing and the text form cover hv plus those unknown bytes.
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

public final class ZaOptions extends Message<ZaOptions, ZaOptions.Builder> {
    public static final ProtoAdapter<ZaOptions> ADAPTER = new ProtoAdapter_ZaOptions();
    /**
     * Default for hv; build() does not apply it, so an unset hv stays null.
     */
    public static final String DEFAULT_HV = "";
    private static final long serialVersionUID = 0L;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String hv;

    public ZaOptions(String hv) {
        this(hv, ByteString.EMPTY);
    }

    /**
     * Constructor used by build(); unknownFields holds the raw bytes of any tags other than 1.
     */
    public ZaOptions(String hv, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.hv = hv;
    }

    /**
     * Leaves hv null with no unknown fields, so the instance encodes to zero bytes.
     */
    public ZaOptions() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public com.zhihu.za.proto.ZaOptions.Builder newBuilder() {
        Builder builder = new Builder();
        builder.hv = this.hv;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ZaOptions)) {
            return false;
        } else {
            ZaOptions o = (ZaOptions) other;
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.hv, o.hv);
        }
    }

    /**
     * Cached after the first call, with 0 meaning not yet computed. With hv null, the result is
     * just the hash of the unknown bytes multiplied by 37.
     */
    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.hv != null ? this.hv.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * With hv unset the builder is empty, replace clamps to length 0, and the output is
     * ZaOptions{}.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.hv != null) {
            builder.append(", hv=").append(this.hv);
        }

        return builder.replace(0, 2, "ZaOptions{").append('}').toString();
    }

    private static final class ProtoAdapter_ZaOptions extends ProtoAdapter<ZaOptions> {
        public ProtoAdapter_ZaOptions() {
            super(FieldEncoding.LENGTH_DELIMITED, ZaOptions.class);
        }

        @Override
        public int encodedSize(ZaOptions value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.hv) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ZaOptions value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hv);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1. Tag 1 sets hv, and a later repeat of tag 1
         * overwrites the earlier value. Every other tag is preserved as an unknown field with its
         * own wire type.
         */
        @Override
        public ZaOptions decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                if (tag != 1) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                } else {
                    builder.hv(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        /**
         * hv is kept as it is; only the unknown fields are removed.
         */
        @Override
        public ZaOptions redact(ZaOptions value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ZaOptions, Builder> {
        public String hv;

        public Builder() {
        }

        public Builder hv(String hv) {
            this.hv = hv;
            return this;
        }

        /**
         * Unknown fields added to this builder, such as those copied by newBuilder(), are carried
         * into the new instance.
         */
        @Override
        public ZaOptions build() {
            return new ZaOptions(this.hv, super.buildUnknownFields());
        }
    }
}

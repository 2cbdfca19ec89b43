/*
 * Carries an optional 32-bit integer under tag 1 and an optional string under tag 2 as a Wire
 * protocol-buffer message. Messages are created through the constructors or the Builder and passed
 * through the shared ADAPTER to encode and decode. Unrecognised fields found while decoding are
 * kept as raw bytes, written back after the two known fields, and included in equals and hashCode;
 * redact removes them.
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

public final class ReportInfo extends Message<ReportInfo, ReportInfo.Builder> {
    public static final ProtoAdapter<ReportInfo> ADAPTER = new ProtoAdapter_ReportInfo();

    /**
     * These defaults are not filled in by build or decode; a missing field stays null.
     */
    public static final Integer DEFAULT_ID = 0;

    public static final String DEFAULT_TYPE = "";
    private static final long serialVersionUID = 0L;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer id;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String type;

    /**
     * Starts with no retained unknown bytes.
     */
    public ReportInfo(Integer id, String type) {
        this(id, type, ByteString.EMPTY);
    }

    public ReportInfo(Integer id, String type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.type = type;
    }

    /**
     * Both fields start null, so the message encodes to nothing.
     */
    public ReportInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * The builder gets the same field references and unknown bytes, so changes made through it do
     * not reach this instance.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = this.id;
        builder.type = this.type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ReportInfo)) {
            return false;
        }
        ReportInfo o = (ReportInfo) other;
        // Unknown bytes are compared first; messages whose known fields match but whose retained
        // unknown fields differ are unequal.
        return (unknownFields().equals(o.unknownFields()))
                && (Internal.equals(this.id, o.id))
                && (Internal.equals(this.type, o.type));
    }

    public int hashCode() {
        // The result is cached in the inherited field, with 0 standing for "not yet computed", so
        // a true result of 0 is recalculated each time.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.id != null ? this.id.hashCode() : 0);
            result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.id != null) builder.append(", id=").append(this.id);
        if (this.type != null) builder.append(", type=").append(this.type);
        // For id 3 and type "spam" the builder holds ", id=3, type=spam", and replacing its first
        // two characters gives "ReportInfo{id=3, type=spam}"; with both null the result is
        // "ReportInfo{}".
        return builder.replace(0, 2, "ReportInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_ReportInfo extends ProtoAdapter<ReportInfo> {
        public ProtoAdapter_ReportInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ReportInfo.class);
        }

        public int encodedSize(ReportInfo value) {
            // Has to match what encode writes: tagged sizes of the two fields (zero for a null
            // field) plus the length of the unknown bytes.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.type) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ReportInfo value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type);
            // The retained unknown bytes include their tags and are appended after the known
            // fields.
            writer.writeBytes(value.unknownFields());
        }

        public ReportInfo decode(ProtoReader reader) throws IOException {
            ReportInfo.Builder builder = new ReportInfo.Builder();
            // The token returned here is required by endMessage to close the nested message.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) break;
                switch (tag) {
                    case 1:
                        builder.id(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        // If a tag repeats, the later value replaces the earlier one.
                        builder.type(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // An unknown tag is read with the raw adapter for its wire encoding, which
                        // advances the reader, and the value is stored for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Both fields survive; only the unknown bytes are cleared.
         */
        public ReportInfo redact(ReportInfo value) {
            ReportInfo.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ReportInfo, ReportInfo.Builder> {
        public Integer id;

        public String type;

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public ReportInfo build() {
            // No field is validated, so either may be null in the result.
            return new ReportInfo(this.id, this.type, super.buildUnknownFields());
        }
    }
}

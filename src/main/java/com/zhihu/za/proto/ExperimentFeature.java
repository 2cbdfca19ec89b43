/*
 * Holds one name/value string pair as a protocol buffer message and converts it to and from the
 * wire format. The nested adapter writes name under tag 1 and value under tag 2, then appends any
 * unknown fields kept from an earlier decode. It reads them back through the Builder, whose build
 * call passes the collected unknown-field bytes to the three-argument constructor. Equality and
 * hash cover both strings and the unknown-field bytes.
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

public final class ExperimentFeature extends Message<ExperimentFeature, ExperimentFeature.Builder> {
    /**
     * Shared codec, passed to the superclass by every constructor and used by ExperimentInfo for
     * its repeated feature field.
     */
    public static final ProtoAdapter<ExperimentFeature> ADAPTER = new ProtoAdapter_ExperimentFeature();
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_VALUE = "";
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public String name;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public String value;

    /**
     * Starts with no unknown fields, so encoding writes only the two strings; either may be null,
     * which means the field is absent.
     */
    public ExperimentFeature(String name, String value) {
        this(name, value, ByteString.EMPTY);
    }

    public ExperimentFeature(String name, String value, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
        this.value = value;
    }

    /**
     * Leaves name and value null; both are public and may be assigned afterwards.
     */
    public ExperimentFeature() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Copies the current fields and retained unknown bytes into a fresh Builder, so edits there
     * never change this message.
     */
    @Override
    public ExperimentFeature.Builder newBuilder() {
        ExperimentFeature.Builder builder = new ExperimentFeature.Builder();
        builder.name = this.name;
        builder.value = this.value;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ExperimentFeature)) {
            return false;
        } else {
            ExperimentFeature o = (ExperimentFeature) other;
            // Unknown-field bytes must match too, so two messages with equal strings but different
            // extra decoded fields are unequal.
            return this.unknownFields().equals(o.unknownFields())
                    && Internal.equals(this.name, o.name)
                    && Internal.equals(this.value, o.value);
        }
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a hash that happens to be 0 is recomputed on every call. Null strings contribute 0 to
        // the fold with multiplier 37.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 37 + (this.value != null ? this.value.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.name != null) {
            builder.append(", name=");
            builder.append(this.name);
        }

        if (this.value != null) {
            builder.append(", value=");
            builder.append(this.value);
        }

        // Each present field was appended with a leading comma and space; replacing the first two
        // characters turns that into the prefix, so name "a" alone gives
        // ExperimentFeature{name=a}. With both fields null the builder is empty and the result is
        // ExperimentFeature{}.
        return builder.replace(0, 2, "ExperimentFeature{").append('}').toString();
    }

    private static final class ProtoAdapter_ExperimentFeature extends ProtoAdapter<ExperimentFeature> {
        public ProtoAdapter_ExperimentFeature() {
            super(FieldEncoding.LENGTH_DELIMITED, ExperimentFeature.class);
        }

        @Override
        public int encodedSize(ExperimentFeature value) {
            // Must agree byte for byte with encode; a null string adds nothing, and the
            // unknown-field bytes are counted at their stored length.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) + ProtoAdapter.STRING
                    .encodedSizeWithTag(2, value.value) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ExperimentFeature value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
            // Unknown fields go last, after the known tags, so a decoded message re-encodes with
            // its extras kept.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ExperimentFeature decode(ProtoReader reader) throws IOException {
            ExperimentFeature.Builder builder = new ExperimentFeature.Builder();

            // beginMessage returns a token that endMessage needs to close the same
            // length-delimited region; nextTag yields -1 once that region is used up.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                case 1:
                    builder.name(ProtoAdapter.STRING.decode(reader));
                    break;
                case 2:
                    builder.value(ProtoAdapter.STRING.decode(reader));
                    break;
                default:
                    // An unrecognised tag is read in its own wire encoding and stored on the
                    // builder instead of being dropped.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ExperimentFeature redact(ExperimentFeature value) {
            ExperimentFeature.Builder builder = value.newBuilder();
            // No field here is marked redacted, so redaction only strips the unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ExperimentFeature, ExperimentFeature.Builder> {
        public String name;
        public String value;

        public ExperimentFeature.Builder name(String name) {
            this.name = name;
            return this;
        }

        public ExperimentFeature.Builder value(String value) {
            this.value = value;
            return this;
        }

        @Override
        public ExperimentFeature build() {
            // Unknown fields gathered by addUnknownField during decoding are attached here.
            return new ExperimentFeature(this.name, this.value, this.buildUnknownFields());
        }
    }
}

/*
 * Holds one string key paired with a double value as a protocol buffer message, where both are
 * optional and null when unset. Instances come from the constructors or from the nested Builder.
 * The nested adapter writes key under tag 1 and value under tag 2, followed by any unknown-field
 * bytes, and reads them back into a fresh Builder.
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

public final class APMProcessBreak extends Message<APMProcessBreak, APMProcessBreak.Builder> {
    public static final ProtoAdapter<APMProcessBreak> ADAPTER = new ProtoAdapter_APMProcessBreak();

    /**
     * These defaults are not assigned anywhere here, so an absent key or value stays null rather
     * than becoming empty or 0.
     */
    public static final String DEFAULT_KEY = "";

    public static final Double DEFAULT_VALUE = 0.0;

    private static final long serialVersionUID = 0L;

    /**
     * key is written as a one-byte field key, a length prefix and the UTF-8 bytes. value is
     * written as a one-byte key and a fixed eight bytes.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String key;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double value;

    public APMProcessBreak(String key, Double value) {
        this(key, value, ByteString.EMPTY);
    }

    public APMProcessBreak(String key, Double value, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.key = key;
        this.value = value;
    }

    public APMProcessBreak() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.key = key;
        builder.value = value;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof APMProcessBreak)) return false;
        APMProcessBreak o = (APMProcessBreak) other;
        // Unknown fields take part in equality. value compares by Double.equals, so NaN matches
        // NaN but 0.0 does not match -0.0.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(key, o.key)
                && Internal.equals(value, o.value);
    }

    @Override
    public int hashCode() {
        // The hash is cached with 0 meaning not yet computed, and it is not reset if key or value
        // is reassigned afterwards.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (key != null ? key.hashCode() : 0);
            result = result * 37 + (value != null ? value.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (key != null) builder.append(", key=").append(key);
        if (value != null) builder.append(", value=").append(value);
        // With key "a" and value 1.0, ", key=a, value=1.0" becomes "APMProcessBreak{key=a,
        // value=1.0}". With neither set the result is "APMProcessBreak{}".
        return builder.replace(0, 2, "APMProcessBreak{").append('}').toString();
    }

    private static final class ProtoAdapter_APMProcessBreak extends ProtoAdapter<APMProcessBreak> {
        public ProtoAdapter_APMProcessBreak() {
            super(FieldEncoding.LENGTH_DELIMITED, APMProcessBreak.class);
        }

        @Override
        public int encodedSize(APMProcessBreak value) {
            // With key "ab" and value 2.0, the key costs 1 + 1 + 2 = 4 bytes and the value costs
            // 9, 13 in all. This total must stay in step with what encode writes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.value)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, APMProcessBreak value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.value);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public APMProcessBreak decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A repeated tag overwrites the earlier value, so the last one wins. Any other
                    // tag is read raw and kept as an unknown field.
                    case 1: builder.key(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.value(ProtoAdapter.DOUBLE.decode(reader)); break;
                    default: {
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
        public APMProcessBreak redact(APMProcessBreak value) {
            // Nothing is marked for redaction, so key and value are kept and only the unknown
            // fields are removed.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Setters store their argument, null included, and return this for chaining. build() passes
     * the fields and the gathered unknown fields to the three-argument constructor.
     */
    public static final class Builder extends Message.Builder<APMProcessBreak, Builder> {
        public String key;

        public Double value;

        public Builder() {
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder value(Double value) {
            this.value = value;
            return this;
        }

        @Override
        public APMProcessBreak build() {
            return new APMProcessBreak(key, value, super.buildUnknownFields());
        }
    }
}

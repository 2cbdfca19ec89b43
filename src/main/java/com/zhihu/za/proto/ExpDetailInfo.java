/*
 * Represents a Wire protobuf message with two optional fields, a Boolean at tag 1 and a String at
 * tag 2, plus any unrecognised fields kept as raw bytes. The adapter's decode fills a Builder tag
 * by tag, and build() creates the message from it. encode and encodedSize both cover the same two
 * tags followed by the unknown bytes, so they must change together. equals, hashCode and toString
 * include both fields, and newBuilder copies them so a message can be edited and rebuilt.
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

public final class ExpDetailInfo extends Message<ExpDetailInfo, ExpDetailInfo.Builder> {
    public static final ProtoAdapter<ExpDetailInfo> ADAPTER = new ProtoAdapter_ExpDetailInfo();
    public static final Boolean DEFAULT_IS_STATIC = false;
    public static final String DEFAULT_STATIC_CONFIG_NAME = "";
    private static final long serialVersionUID = 0;
    /**
     * Both fields are public and have no final modifier; a field absent from the decoded input
     * stays null.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean is_static;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String static_config_name;

    /**
     * Starts with no unknown fields.
     */
    public ExpDetailInfo(Boolean is_static, String static_config_name) {
        this(is_static, static_config_name, ByteString.EMPTY);
    }

    public ExpDetailInfo(Boolean is_static, String static_config_name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.is_static = is_static;
        this.static_config_name = static_config_name;
    }

    /**
     * Leaves both fields null and holds no unknown fields.
     */
    public ExpDetailInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Copies both fields and the unknown bytes, so build() on an unchanged builder returns an
        // equal message.
        builder.is_static = is_static;
        builder.static_config_name = static_config_name;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits the comparison; otherwise unknown fields and both declared
        // fields must all match.
        if (o == this) return true;
        if (!(o instanceof ExpDetailInfo)) return false;
        ExpDetailInfo other = (ExpDetailInfo) o;
        return unknownFields().equals(other.unknownFields())
                && Internal.equals(is_static, other.is_static)
                && Internal.equals(static_config_name, other.static_config_name);
    }

    @Override
    public int hashCode() {
        // The result is cached in the superclass hashCode field, where 0 means not yet computed,
        // so a message whose hash works out to 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Folds each field in with multiplier 37: with unknown-field hash u, flag hash b and
            // name hash s, the result is (u*37 + b)*37 + s in wrapping int arithmetic, a null
            // field adding 0.
            result = result * 37 + (is_static != null ? is_static.hashCode() : 0);
            result = result * 37 + (static_config_name != null ? static_config_name.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps the
        // first such pair for the prefix: with only is_static true, ", is_static=true" becomes
        // ExpDetailInfo{is_static=true}.
        if (is_static != null) builder.append(", is_static=").append(is_static);
        if (static_config_name != null) builder.append(", static_config_name=").append(static_config_name);
        return builder.replace(0, 2, "ExpDetailInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_ExpDetailInfo extends ProtoAdapter<ExpDetailInfo> {
        public ProtoAdapter_ExpDetailInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ExpDetailInfo.class);
        }

        @Override
        public int encodedSize(ExpDetailInfo value) {
            // Must total exactly the bytes encode writes: tags 1 and 2 with the same adapters,
            // then the unknown bytes.
            return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_static)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.static_config_name)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ExpDetailInfo value) throws IOException {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_static);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.static_config_name);
            // Unknown bytes are written after both known fields, so decoding and re-encoding can
            // change field order relative to the input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ExpDetailInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                // If a tag appears twice, the later value wins, because each setter overwrites the
                // builder field.
                switch (tag) {
                    case 1:
                        builder.is_static(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 2:
                        builder.static_config_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Any other tag is kept under its own tag and wire type, so fields this
                        // class does not declare survive a round trip.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ExpDetailInfo redact(ExpDetailInfo value) {
            // Redaction keeps both declared fields and drops only the unknown bytes.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging object used by decode and newBuilder; each setter returns this for chaining.
     */
    public static final class Builder extends Message.Builder<ExpDetailInfo, Builder> {
        public Boolean is_static;
        public String static_config_name;

        public Builder is_static(Boolean is_static) {
            this.is_static = is_static;
            return this;
        }

        public Builder static_config_name(String static_config_name) {
            this.static_config_name = static_config_name;
            return this;
        }

        @Override
        public ExpDetailInfo build() {
            // Passes the current field values and the collected unknown bytes to the
            // three-argument constructor.
            return new ExpDetailInfo(is_static, static_config_name, super.buildUnknownFields());
        }
    }
}

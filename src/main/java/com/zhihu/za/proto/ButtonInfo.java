/*
 * Wraps one optional string, text, at tag 1 and serializes it with the Wire library. The Builder
 * collects text and any unknown fields, build turns them into an instance, and newBuilder copies
 * an instance back into a Builder. The nested adapter computes the size and writes tag 1 followed
 * by the retained unknown bytes. decode reads tags until the message ends and keeps unrecognized
 * ones, so they reappear on encode.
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

public final class ButtonInfo extends Message<ButtonInfo, ButtonInfo.Builder> {
    public static final ProtoAdapter<ButtonInfo> ADAPTER = new ProtoAdapter_ButtonInfo();

    private static final long serialVersionUID = 0L;

    /**
     * This is the proto default, but decoding a message without tag 1 leaves text null, not this
     * empty string.
     */
    public static final String DEFAULT_TEXT = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String text;

    public ButtonInfo(String text) {
        this(text, ByteString.EMPTY);
    }

    public ButtonInfo(String text, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.text = text;
    }

    public ButtonInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.text = text;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ButtonInfo)) return false;
        ButtonInfo o = (ButtonInfo) other;
        // Unknown bytes count toward equality, and two null texts compare equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(text, o.text);
    }

    @Override
    public int hashCode() {
        // Inherited cache, where 0 means the hash has not been computed yet. The hash is the
        // unknown-bytes hash times 37 plus the text hash, or plus 0 when text is null.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (text != null ? text.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (text != null) builder.append(", text=").append(text);
        // Drops the leading ", ". With text = "OK" the result is "ButtonInfo{text=OK}", and with
        // text null it is "ButtonInfo{}".
        return builder.replace(0, 2, "ButtonInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ButtonInfo, Builder> {
        public String text;

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        @Override
        public ButtonInfo build() {
            return new ButtonInfo(text, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ButtonInfo extends ProtoAdapter<ButtonInfo> {
        public ProtoAdapter_ButtonInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ButtonInfo.class);
        }

        @Override
        public int encodedSize(ButtonInfo value) {
            // Must match encode byte for byte. text = "OK" costs a key byte, a length byte and 2
            // UTF-8 bytes, 4 in total, and a null text adds 0.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ButtonInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ButtonInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A repeated tag 1 replaces the earlier value, so the last one wins.
                    case 1: builder.text(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Any other tag is kept raw, with its wire type, so encode can write it
                        // back.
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
        public ButtonInfo redact(ButtonInfo value) {
            // Keeps text and discards only the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Carries a pair of strings, type and json, as a Wire protobuf message on tags 1 and 2; the json
 * text is stored and sent as a plain string and is never parsed here. Builder collects values, and
 * build hands them, with any unknown-field bytes, to the full constructor; newBuilder copies an
 * instance back out. ProtoAdapter_JsonLog writes tag 1, then tag 2, then the unknown bytes, and
 * its decode accepts tags in any order, keeping unrecognised ones so they are written again on
 * re-encode.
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

public final class JsonLog extends Message<JsonLog, JsonLog.Builder> {
    public static final ProtoAdapter<JsonLog> ADAPTER = new ProtoAdapter_JsonLog();
    /**
     * Build does not substitute these values, so an unset field stays null and is left off the
     * wire.
     */
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_JSON = "";
    private static final long serialVersionUID = 0;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String type;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String json;

    public JsonLog(String type, String json) {
        this(type, json, ByteString.EMPTY);
    }

    /**
     * Full constructor that build uses; unknownFields carries the bytes of unrecognised tags
     * through to encode.
     */
    public JsonLog(String type, String json, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = type;
        this.json = json;
    }

    public JsonLog() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Copies both fields and the unknown bytes, so redact can start from an exact copy.
     */
    public Builder newBuilder() {
        JsonLog.Builder builder = new JsonLog.Builder();
        builder.type = this.type;
        builder.json = this.json;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof JsonLog)) {
            return false;
        } else {
            JsonLog o = (JsonLog)other;
            // Equal only when the unknown bytes and both strings match, with two nulls counting as
            // equal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.type, o.type) && Internal.equals(this.json, o.json);
        }
    }

    /**
     * The hash is cached in the inherited field, and 0 means not yet computed; the unknown-bytes
     * hash is folded with 37 for each field, and null adds 0.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
            result = result * 37 + (this.json != null ? this.json.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.type != null) {
            builder.append(", type=").append(this.type);
        }

        if (this.json != null) {
            builder.append(", json=").append(this.json);
        }

        // With type "a" and json null the result is "JsonLog{type=a}"; with neither set, the empty
        // buffer becomes "JsonLog{}".
        return builder.replace(0, 2, "JsonLog{").append('}').toString();
    }

    private static final class ProtoAdapter_JsonLog extends ProtoAdapter<JsonLog> {
        public ProtoAdapter_JsonLog() {
            super(FieldEncoding.LENGTH_DELIMITED, JsonLog.class);
        }

        /**
         * Must match what encode writes: both tagged strings, with null adding nothing, plus the
         * unknown bytes.
         */
        public int encodedSize(JsonLog value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.type) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.json) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, JsonLog value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.json);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads until nextTag returns -1; a repeated tag overwrites the earlier value, and any tag
         * other than 1 or 2 is kept raw among the unknown fields.
         */
        public JsonLog decode(ProtoReader reader) throws IOException {
            JsonLog.Builder builder = new JsonLog.Builder();

            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        builder.type(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.json(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);

            return builder.build();
        }

        /**
         * Only the unknown bytes are dropped; type and json are kept.
         */
        public JsonLog redact(JsonLog value) {
            JsonLog.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<JsonLog, JsonLog.Builder> {
        public String type;
        public String json;

        public Builder() {
        }

        public JsonLog.Builder type(String type) {
            this.type = type;
            return this;
        }

        public JsonLog.Builder json(String json) {
            this.json = json;
            return this;
        }

        /**
         * Passes both strings through, nulls included, along with any unknown fields gathered by
         * decode or newBuilder.
         */
        public JsonLog build() {
            return new JsonLog(this.type, this.json, super.buildUnknownFields());
        }
    }
}

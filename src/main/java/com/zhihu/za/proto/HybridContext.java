/*
 * Defines a Wire protobuf message with five optional string fields (tags 1 to 5) that together
 * describe a hybrid page context. Instances are made by the constructors, by the nested Builder,
 * or by decoding bytes through the static ADAPTER, whose encode and encodedSize write the same
 * fields in the same tag order. Fields with tags this class does not know are kept as raw
 * unknown-field bytes when decoded and written back on encode, so the message round-trips intact.
 * The redact method drops those unknown bytes but keeps every named field.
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

public final class HybridContext extends Message<HybridContext, HybridContext.Builder> {
    /**
     * Single codec shared by every instance and handed to the Message superclass, so serialization
     * done through the message uses the same size, encode and decode logic defined below.
     */
    public static final ProtoAdapter<HybridContext> ADAPTER = new ProtoAdapter_HybridContext();

    private static final long serialVersionUID = 0L;

    /**
     * These DEFAULT constants are not applied by the constructors, the builder or decode, so a
     * field that was never set or was absent on the wire stays null.
     */
    public static final String DEFAULT_APP_ID = "";

    public static final String DEFAULT_FRAME_ID = "";

    public static final String DEFAULT_REFERER = "";

    public static final String DEFAULT_UTM = "";

    public static final String DEFAULT_LAUNCH_URL = "";

    /**
     * Tag numbers, not field names, identify values on the wire, so changing a tag makes
     * previously encoded bytes decode into the wrong field or into unknown fields.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String app_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String frame_id;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String referer;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String utm;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String launch_url;

    public HybridContext(String app_id, String frame_id, String referer, String utm, String launch_url) {
        // Convenience form for values built in code, with no unknown fields to carry.
        this(app_id, frame_id, referer, utm, launch_url, ByteString.EMPTY);
    }

    public HybridContext(String app_id, String frame_id, String referer, String utm, String launch_url, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.app_id = app_id;
        this.frame_id = frame_id;
        this.referer = referer;
        this.utm = utm;
        this.launch_url = launch_url;
    }

    /**
     * Leaves all five fields null and the unknown fields empty, which encodes to zero bytes.
     */
    public HybridContext() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.app_id = app_id;
        builder.frame_id = frame_id;
        builder.referer = referer;
        builder.utm = utm;
        builder.launch_url = launch_url;
        // Copying the unknown fields into the builder lets a newBuilder().build() round trip keep
        // data this class cannot interpret.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof HybridContext)) return false;
        HybridContext o = (HybridContext) other;
        // Unknown fields count toward equality, so two messages with identical named fields still
        // differ if one was decoded with extra tags. Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(app_id, o.app_id)
                && Internal.equals(frame_id, o.frame_id)
                && Internal.equals(referer, o.referer)
                && Internal.equals(utm, o.utm)
                && Internal.equals(launch_url, o.launch_url);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, and zero means not yet computed. A
        // message whose hash truly comes out as zero is recomputed on every call. Null fields
        // contribute 0 to each multiply-by-37 step.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (app_id != null ? app_id.hashCode() : 0);
            result = result * 37 + (frame_id != null ? frame_id.hashCode() : 0);
            result = result * 37 + (referer != null ? referer.hashCode() : 0);
            result = result * 37 + (utm != null ? utm.hashCode() : 0);
            result = result * 37 + (launch_url != null ? launch_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (app_id != null) builder.append(", app_id=").append(app_id);
        if (frame_id != null) builder.append(", frame_id=").append(frame_id);
        if (referer != null) builder.append(", referer=").append(referer);
        if (utm != null) builder.append(", utm=").append(utm);
        if (launch_url != null) builder.append(", launch_url=").append(launch_url);
        // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps the
        // first separator for the class name. With only app_id "a" set, this gives
        // "HybridContext{app_id=a}". With no fields set, the empty builder becomes
        // "HybridContext{}".
        return builder.replace(0, 2, "HybridContext{").append('}').toString();
    }

    private static final class ProtoAdapter_HybridContext extends ProtoAdapter<HybridContext> {
        public ProtoAdapter_HybridContext() {
            super(FieldEncoding.LENGTH_DELIMITED, HybridContext.class);
        }

        @Override
        public int encodedSize(HybridContext value) {
            // Must equal exactly the number of bytes encode writes, because an enclosing message
            // uses this value as the length prefix. For app_id "abc" alone it is 1 key byte plus 1
            // length byte plus 3 bytes, giving 5. Null fields add nothing.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.frame_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.referer)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.utm)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.launch_url)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, HybridContext value) throws IOException {
            // Fields are written in ascending tag order, followed by the preserved unknown bytes.
            // This mirrors the sum in encodedSize.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.frame_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.referer);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.utm);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.launch_url);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * The reader is a shared stream positioned at the start of this message, and it is left
         * just past the message's end after decoding.
         */
        @Override
        public HybridContext decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed back to endMessage so the reader can
            // check that it consumed exactly this message's bytes, including when this message is
            // nested inside another.
            long token = reader.beginMessage();
            // nextTag returns -1 once the message's bytes are used up. If a tag appears twice, the
            // later value overwrites the earlier one in the builder.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.app_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.frame_id(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.referer(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.utm(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.launch_url(ProtoAdapter.STRING.decode(reader)); break;
                    // Any tag other than 1 to 5 is read with the raw adapter for its wire encoding
                    // and stored as an unknown field, so it is skipped cleanly and re-emitted on
                    // encode.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public HybridContext redact(HybridContext value) {
            Builder builder = value.newBuilder();
            // No field here is marked as sensitive, so redaction only strips the unknown fields
            // and returns the five strings unchanged.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<HybridContext, Builder> {
        public String app_id;

        public String frame_id;

        public String referer;

        public String utm;

        public String launch_url;

        /**
         * Each setter returns the same builder so calls can be chained. Passing null clears the
         * field.
         */
        public Builder app_id(String app_id) {
            this.app_id = app_id;
            return this;
        }

        public Builder frame_id(String frame_id) {
            this.frame_id = frame_id;
            return this;
        }

        public Builder referer(String referer) {
            this.referer = referer;
            return this;
        }

        public Builder utm(String utm) {
            this.utm = utm;
            return this;
        }

        public Builder launch_url(String launch_url) {
            this.launch_url = launch_url;
            return this;
        }

        @Override
        public HybridContext build() {
            // Passes the accumulated unknown fields into the new message. The builder can be
            // changed and built again afterward.
            return new HybridContext(app_id, frame_id, referer, utm, launch_url, super.buildUnknownFields());
        }
    }
}

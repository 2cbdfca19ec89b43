/*
 * Holds one record of a 64-bit count and ten double amounts as a protocol buffer message, where
 * every field is optional and null when unset. Values come in through the constructors or through
 * the nested Builder, whose build() hands its fields and collected unknown fields to the
 * twelve-argument constructor. The nested adapter encodes an instance by writing each non-null
 * field under its numeric tag, followed by the stored unknown-field bytes. It decodes by feeding
 * each tag it reads into a fresh Builder. newBuilder followed by build() copies a message so that
 * some fields can be changed in the copy.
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

public final class APMNetworkTraffic extends Message<APMNetworkTraffic, APMNetworkTraffic.Builder> {
    /**
     * Every constructor passes this adapter to the Message superclass, so Message's own encoding
     * and serialization go through it.
     */
    public static final ProtoAdapter<APMNetworkTraffic> ADAPTER = new ProtoAdapter_APMNetworkTraffic();

    /**
     * Proto defaults. Nothing in this class assigns them, so a field that was never set, or was
     * absent from decoded bytes, stays null rather than 0.
     */
    public static final Long DEFAULT_PV_COUNT = 0L;

    public static final Double DEFAULT_TOTAL_TRAFFIC = 0.0;

    public static final Double DEFAULT_WIFI_NET_TRAFFIC = 0.0;

    public static final Double DEFAULT_MOBILE_NET_TRAFFIC = 0.0;

    public static final Double DEFAULT_CATEGORY_API_TRAFFIC = 0.0;

    public static final Double DEFAULT_CATEGORY_VIDEO_TRAFFIC = 0.0;

    public static final Double DEFAULT_CATEGORY_AUDIO_TRAFFIC = 0.0;

    public static final Double DEFAULT_CATEGORY_IMG_TRAFFIC = 0.0;

    public static final Double DEFAULT_OS_TOTAL_TRAFFIC = 0.0;

    public static final Double DEFAULT_OS_WIFI_TRAFFIC = 0.0;

    public static final Double DEFAULT_OS_MOBILE_TRAFFIC = 0.0;

    private static final long serialVersionUID = 0L;

    /**
     * Tag numbers, not Java names, identify values in the encoded bytes. Changing a tag breaks
     * reading data written under the old one, while renaming the field does not. pv_count is a
     * signed varint, so a negative count takes ten bytes.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long pv_count;

    /**
     * Each double field is written as a one-byte key followed by a fixed eight bytes, whatever its
     * value, so it takes 9 bytes in all.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double total_traffic;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double wifi_net_traffic;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double mobile_net_traffic;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double category_api_traffic;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double category_video_traffic;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double category_audio_traffic;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double category_img_traffic;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double os_total_traffic;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double os_wifi_traffic;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double os_mobile_traffic;

    public APMNetworkTraffic(Long pv_count, Double total_traffic, Double wifi_net_traffic, Double mobile_net_traffic, Double category_api_traffic, Double category_video_traffic, Double category_audio_traffic, Double category_img_traffic, Double os_total_traffic, Double os_wifi_traffic, Double os_mobile_traffic) {
        // Same as the twelve-argument form, with ByteString.EMPTY passed for unknownFields.
        this(pv_count, total_traffic, wifi_net_traffic, mobile_net_traffic, category_api_traffic, category_video_traffic, category_audio_traffic, category_img_traffic, os_total_traffic, os_wifi_traffic, os_mobile_traffic, ByteString.EMPTY);
    }

    /**
     * Fields are stored exactly as given, with no null or range checks. unknownFields holds bytes
     * for tags this class does not recognise, so encode can write them back out.
     */
    public APMNetworkTraffic(Long pv_count, Double total_traffic, Double wifi_net_traffic, Double mobile_net_traffic, Double category_api_traffic, Double category_video_traffic, Double category_audio_traffic, Double category_img_traffic, Double os_total_traffic, Double os_wifi_traffic, Double os_mobile_traffic, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.pv_count = pv_count;
        this.total_traffic = total_traffic;
        this.wifi_net_traffic = wifi_net_traffic;
        this.mobile_net_traffic = mobile_net_traffic;
        this.category_api_traffic = category_api_traffic;
        this.category_video_traffic = category_video_traffic;
        this.category_audio_traffic = category_audio_traffic;
        this.category_img_traffic = category_img_traffic;
        this.os_total_traffic = os_total_traffic;
        this.os_wifi_traffic = os_wifi_traffic;
        this.os_mobile_traffic = os_mobile_traffic;
    }

    /**
     * Leaves every field null and carries no unknown fields.
     */
    public APMNetworkTraffic() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        // Copies the field references and the unknown-field bytes into a new Builder, so editing
        // the builder and calling build() yields a new message and leaves this one as it was.
        Builder builder = new Builder();
        builder.pv_count = pv_count;
        builder.total_traffic = total_traffic;
        builder.wifi_net_traffic = wifi_net_traffic;
        builder.mobile_net_traffic = mobile_net_traffic;
        builder.category_api_traffic = category_api_traffic;
        builder.category_video_traffic = category_video_traffic;
        builder.category_audio_traffic = category_audio_traffic;
        builder.category_img_traffic = category_img_traffic;
        builder.os_total_traffic = os_total_traffic;
        builder.os_wifi_traffic = os_wifi_traffic;
        builder.os_mobile_traffic = os_mobile_traffic;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Unknown fields count toward equality, so two messages with the same fields but different
        // unrecognised bytes are unequal. Internal.equals treats two nulls as equal. Through
        // Double.equals, NaN equals NaN, while 0.0 and -0.0 are unequal.
        if (other == this) return true;
        if (!(other instanceof APMNetworkTraffic)) return false;
        APMNetworkTraffic o = (APMNetworkTraffic) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(pv_count, o.pv_count)
                && Internal.equals(total_traffic, o.total_traffic)
                && Internal.equals(wifi_net_traffic, o.wifi_net_traffic)
                && Internal.equals(mobile_net_traffic, o.mobile_net_traffic)
                && Internal.equals(category_api_traffic, o.category_api_traffic)
                && Internal.equals(category_video_traffic, o.category_video_traffic)
                && Internal.equals(category_audio_traffic, o.category_audio_traffic)
                && Internal.equals(category_img_traffic, o.category_img_traffic)
                && Internal.equals(os_total_traffic, o.os_total_traffic)
                && Internal.equals(os_wifi_traffic, o.os_wifi_traffic)
                && Internal.equals(os_mobile_traffic, o.os_mobile_traffic);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // result that happens to be 0 is recomputed on every call. The cache is not cleared when a
        // public field is assigned later, so the value reflects the fields as they were at the
        // first call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0,
            // so field order matters. With only pv_count = 1 set and unknown-field hash h, this
            // step gives h*37 + 1, and the ten lines below multiply it by 37 ten more times.
            result = result * 37 + (pv_count != null ? pv_count.hashCode() : 0);
            result = result * 37 + (total_traffic != null ? total_traffic.hashCode() : 0);
            result = result * 37 + (wifi_net_traffic != null ? wifi_net_traffic.hashCode() : 0);
            result = result * 37 + (mobile_net_traffic != null ? mobile_net_traffic.hashCode() : 0);
            result = result * 37 + (category_api_traffic != null ? category_api_traffic.hashCode() : 0);
            result = result * 37 + (category_video_traffic != null ? category_video_traffic.hashCode() : 0);
            result = result * 37 + (category_audio_traffic != null ? category_audio_traffic.hashCode() : 0);
            result = result * 37 + (category_img_traffic != null ? category_img_traffic.hashCode() : 0);
            result = result * 37 + (os_total_traffic != null ? os_total_traffic.hashCode() : 0);
            result = result * 37 + (os_wifi_traffic != null ? os_wifi_traffic.hashCode() : 0);
            result = result * 37 + (os_mobile_traffic != null ? os_mobile_traffic.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field adds a piece that starts with ", name=value", and null fields are
        // left out entirely.
        if (pv_count != null) builder.append(", pv_count=").append(pv_count);
        if (total_traffic != null) builder.append(", total_traffic=").append(total_traffic);
        if (wifi_net_traffic != null) builder.append(", wifi_net_traffic=").append(wifi_net_traffic);
        if (mobile_net_traffic != null) builder.append(", mobile_net_traffic=").append(mobile_net_traffic);
        if (category_api_traffic != null) builder.append(", category_api_traffic=").append(category_api_traffic);
        if (category_video_traffic != null) builder.append(", category_video_traffic=").append(category_video_traffic);
        if (category_audio_traffic != null) builder.append(", category_audio_traffic=").append(category_audio_traffic);
        if (category_img_traffic != null) builder.append(", category_img_traffic=").append(category_img_traffic);
        if (os_total_traffic != null) builder.append(", os_total_traffic=").append(os_total_traffic);
        if (os_wifi_traffic != null) builder.append(", os_wifi_traffic=").append(os_wifi_traffic);
        if (os_mobile_traffic != null) builder.append(", os_mobile_traffic=").append(os_mobile_traffic);
        // The replace swaps the first two characters, the leading comma and space, for the class
        // name and brace. With only pv_count = 3 set, ", pv_count=3" becomes
        // "APMNetworkTraffic{pv_count=3}". With nothing set the builder is empty, replace clamps
        // its end to the length, and the result is "APMNetworkTraffic{}".
        return builder.replace(0, 2, "APMNetworkTraffic{").append('}').toString();
    }

    private static final class ProtoAdapter_APMNetworkTraffic extends ProtoAdapter<APMNetworkTraffic> {
        public ProtoAdapter_APMNetworkTraffic() {
            // LENGTH_DELIMITED means that when this message sits inside another one, it is written
            // as a length prefix followed by the bytes encode produces.
            super(FieldEncoding.LENGTH_DELIMITED, APMNetworkTraffic.class);
        }

        @Override
        public int encodedSize(APMNetworkTraffic value) {
            // The size is the sum of each field's key-plus-value size and the unknown bytes, and
            // null fields add 0. With pv_count = 5, all ten doubles set and no unknown fields,
            // that is 2 bytes for tag 1 plus 9 for each double, 92 in all. This sum must match
            // what encode writes, so a field added to one must be added to the other under the
            // same tag.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.pv_count)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.total_traffic)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.wifi_net_traffic)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.mobile_net_traffic)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.category_api_traffic)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.category_video_traffic)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.category_audio_traffic)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.category_img_traffic)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(9, value.os_total_traffic)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(10, value.os_wifi_traffic)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(11, value.os_mobile_traffic)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, APMNetworkTraffic value) throws IOException {
            // Fields go out in tag order, then the stored unknown-field bytes follow unchanged, so
            // unrecognised data read earlier survives a decode followed by a re-encode.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.pv_count);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.total_traffic);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.wifi_net_traffic);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.mobile_net_traffic);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.category_api_traffic);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.category_video_traffic);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.category_audio_traffic);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.category_img_traffic);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.os_total_traffic);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 10, value.os_wifi_traffic);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 11, value.os_mobile_traffic);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public APMNetworkTraffic decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage has to be handed back to endMessage once nextTag returns
            // -1, which closes this message's bounds in the reader.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // Fields may arrive in any order. If a tag repeats, the setter overwrites the
                    // earlier value, so the last one wins: tag 2 read as 1.5 and then 2.5 leaves
                    // total_traffic at 2.5.
                    case 1: builder.pv_count(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.total_traffic(ProtoAdapter.DOUBLE.decode(reader)); break;
                    case 3: builder.wifi_net_traffic(ProtoAdapter.DOUBLE.decode(reader)); break;
                    case 4: builder.mobile_net_traffic(ProtoAdapter.DOUBLE.decode(reader)); break;
                    case 5: builder.category_api_traffic(ProtoAdapter.DOUBLE.decode(reader)); break;
                    case 6: builder.category_video_traffic(ProtoAdapter.DOUBLE.decode(reader)); break;
                    case 7: builder.category_audio_traffic(ProtoAdapter.DOUBLE.decode(reader)); break;
                    case 8: builder.category_img_traffic(ProtoAdapter.DOUBLE.decode(reader)); break;
                    case 9: builder.os_total_traffic(ProtoAdapter.DOUBLE.decode(reader)); break;
                    case 10: builder.os_wifi_traffic(ProtoAdapter.DOUBLE.decode(reader)); break;
                    case 11: builder.os_mobile_traffic(ProtoAdapter.DOUBLE.decode(reader)); break;
                    default: {
                        // For an unrecognised tag, the wire type is peeked so the raw value can be
                        // consumed. This keeps the reader aligned on the next field, and the value
                        // is kept on the builder so encode can write it back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Any tag that never appeared leaves its field null in the built message.
            return builder.build();
        }

        @Override
        public APMNetworkTraffic redact(APMNetworkTraffic value) {
            // No field here is marked for redaction, so every field value is kept and only the
            // unknown fields are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * The builder is mutable and unchecked: each setter stores its argument, null included, and
     * returns this for chaining. Calling build() with nothing set gives a message whose fields are
     * all null.
     */
    public static final class Builder extends Message.Builder<APMNetworkTraffic, Builder> {
        public Long pv_count;

        public Double total_traffic;

        public Double wifi_net_traffic;

        public Double mobile_net_traffic;

        public Double category_api_traffic;

        public Double category_video_traffic;

        public Double category_audio_traffic;

        public Double category_img_traffic;

        public Double os_total_traffic;

        public Double os_wifi_traffic;

        public Double os_mobile_traffic;

        public Builder() {
        }

        public Builder pv_count(Long pv_count) {
            this.pv_count = pv_count;
            return this;
        }

        public Builder total_traffic(Double total_traffic) {
            this.total_traffic = total_traffic;
            return this;
        }

        public Builder wifi_net_traffic(Double wifi_net_traffic) {
            this.wifi_net_traffic = wifi_net_traffic;
            return this;
        }

        public Builder mobile_net_traffic(Double mobile_net_traffic) {
            this.mobile_net_traffic = mobile_net_traffic;
            return this;
        }

        public Builder category_api_traffic(Double category_api_traffic) {
            this.category_api_traffic = category_api_traffic;
            return this;
        }

        public Builder category_video_traffic(Double category_video_traffic) {
            this.category_video_traffic = category_video_traffic;
            return this;
        }

        public Builder category_audio_traffic(Double category_audio_traffic) {
            this.category_audio_traffic = category_audio_traffic;
            return this;
        }

        public Builder category_img_traffic(Double category_img_traffic) {
            this.category_img_traffic = category_img_traffic;
            return this;
        }

        public Builder os_total_traffic(Double os_total_traffic) {
            this.os_total_traffic = os_total_traffic;
            return this;
        }

        public Builder os_wifi_traffic(Double os_wifi_traffic) {
            this.os_wifi_traffic = os_wifi_traffic;
            return this;
        }

        public Builder os_mobile_traffic(Double os_mobile_traffic) {
            this.os_mobile_traffic = os_mobile_traffic;
            return this;
        }

        @Override
        public APMNetworkTraffic build() {
            // super.buildUnknownFields() turns the unknown fields gathered through addUnknownField
            // or addUnknownFields into the bytes the new message stores.
            return new APMNetworkTraffic(pv_count, total_traffic, wifi_net_traffic, mobile_net_traffic, category_api_traffic, category_video_traffic, category_audio_traffic, category_img_traffic, os_total_traffic, os_wifi_traffic, os_mobile_traffic, super.buildUnknownFields());
        }
    }
}

/*
 * Defines an immutable-style protobuf message with twelve optional fields for Wire and okio,
 * together with its binary codec and a builder. Builder is the construction path: callers,
 * newBuilder and the adapter's decode all fill its public fields, and build() passes them plus the
 * collected unknown fields to the full constructor. ProtoAdapter_AdInfo writes the fields in tag
 * order 1 to 12 and then the raw unknown bytes, and reads them back in any order. equals, hashCode
 * and toString all work field by field, and each treats null as "not set".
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

/**
 * ADAPTER is created during class initialisation and handed to every constructor through super, so
 * Message's own serialisation goes through ProtoAdapter_AdInfo.
 */
public final class AdInfo extends Message<AdInfo, AdInfo.Builder> {
    public static final ProtoAdapter<AdInfo> ADAPTER = new ProtoAdapter_AdInfo();

    /**
     * Nothing in this class applies these DEFAULT_ values: the constructors, the Builder and
     * decode all leave an absent field null, so readers must substitute a default themselves.
     */
    public static final Long DEFAULT_AD_ID = 0L;

    public static final Long DEFAULT_AD_ZONE_ID = 0L;

    public static final Double DEFAULT_AD_RELEVANCY = 0.0d;

    public static final String DEFAULT_CATEGORY = "";

    public static final Double DEFAULT_CPM = 0.0d;

    public static final String DEFAULT_CPM_ENCRYPT = "";

    public static final String DEFAULT_SIGN = "";

    public static final Boolean DEFAULT_IS_VALID = false;

    public static final CurrencyType.Type DEFAULT_CURRENCY_TYPE = CurrencyType.Type.Unknown;

    public static final String DEFAULT_VERSION = "";

    public static final Float DEFAULT_TIMESTAMP = 0.0f;

    public static final Long DEFAULT_CREATIVE_ID = 0L;

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long ad_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long ad_zone_id;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double ad_relevancy;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String category;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double cpm;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String cpm_encrypt;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String sign;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean is_valid;

    @WireField(
            tag = 9,
            adapter = "com.zhihu.za.proto.CurrencyType$Type#ADAPTER"
    )
    public CurrencyType.Type currency_type;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String version;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    public Float timestamp;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long creative_id;

    /**
     * Convenience form for callers with no unknown fields; it delegates with ByteString.EMPTY so
     * unknownFields() is never null.
     */
    public AdInfo(Long ad_id, Long ad_zone_id, Double ad_relevancy, String category, Double cpm, String cpm_encrypt, String sign, Boolean is_valid, CurrencyType.Type currency_type, String version, Float timestamp, Long creative_id) {
        this(ad_id, ad_zone_id, ad_relevancy, category, cpm, cpm_encrypt, sign, is_valid, currency_type, version, timestamp, creative_id, ByteString.EMPTY);
    }

    /**
     * Stores references as given with no checks, so any argument may be null, meaning that field
     * is absent on the wire.
     */
    public AdInfo(Long ad_id, Long ad_zone_id, Double ad_relevancy, String category, Double cpm, String cpm_encrypt, String sign, Boolean is_valid, CurrencyType.Type currency_type, String version, Float timestamp, Long creative_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ad_id = ad_id;
        this.ad_zone_id = ad_zone_id;
        this.ad_relevancy = ad_relevancy;
        this.category = category;
        this.cpm = cpm;
        this.cpm_encrypt = cpm_encrypt;
        this.sign = sign;
        this.is_valid = is_valid;
        this.currency_type = currency_type;
        this.version = version;
        this.timestamp = timestamp;
        this.creative_id = creative_id;
    }

    /**
     * Leaves all twelve fields null and carries no unknown fields, so it encodes to zero bytes.
     */
    public AdInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Copies the field references, not deep copies, and carries the unknown fields over so a round
     * trip through the builder keeps them.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ad_id = ad_id;
        builder.ad_zone_id = ad_zone_id;
        builder.ad_relevancy = ad_relevancy;
        builder.category = category;
        builder.cpm = cpm;
        builder.cpm_encrypt = cpm_encrypt;
        builder.sign = sign;
        builder.is_valid = is_valid;
        builder.currency_type = currency_type;
        builder.version = version;
        builder.timestamp = timestamp;
        builder.creative_id = creative_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Compares unknown fields first, then each field with Internal.equals, which treats two nulls
     * as equal. Double and Float fields compare through their boxed equals, so NaN equals NaN but
     * 0.0 and -0.0 differ.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AdInfo)) return false;
        AdInfo o = (AdInfo) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(ad_id, o.ad_id)
                && Internal.equals(ad_zone_id, o.ad_zone_id)
                && Internal.equals(ad_relevancy, o.ad_relevancy)
                && Internal.equals(category, o.category)
                && Internal.equals(cpm, o.cpm)
                && Internal.equals(cpm_encrypt, o.cpm_encrypt)
                && Internal.equals(sign, o.sign)
                && Internal.equals(is_valid, o.is_valid)
                && Internal.equals(currency_type, o.currency_type)
                && Internal.equals(version, o.version)
                && Internal.equals(timestamp, o.timestamp)
                && Internal.equals(creative_id, o.creative_id);
    }

    /**
     * Computes the hash lazily and caches it in Message's hashCode field. A result of exactly 0 is
     * never cached, so it is recomputed on each call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Starts from the unknown-field hash, then for each field in tag order multiplies by
            // 37 and adds its hash, with null adding 0. With only ad_id = 1L set and hash u for
            // the unknown fields, this gives (u*37 + 1) * 37^11, wrapping on int overflow.
            result = unknownFields().hashCode();
            result = result * 37 + (ad_id != null ? ad_id.hashCode() : 0);
            result = result * 37 + (ad_zone_id != null ? ad_zone_id.hashCode() : 0);
            result = result * 37 + (ad_relevancy != null ? ad_relevancy.hashCode() : 0);
            result = result * 37 + (category != null ? category.hashCode() : 0);
            result = result * 37 + (cpm != null ? cpm.hashCode() : 0);
            result = result * 37 + (cpm_encrypt != null ? cpm_encrypt.hashCode() : 0);
            result = result * 37 + (sign != null ? sign.hashCode() : 0);
            result = result * 37 + (is_valid != null ? is_valid.hashCode() : 0);
            result = result * 37 + (currency_type != null ? currency_type.hashCode() : 0);
            result = result * 37 + (version != null ? version.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (creative_id != null ? creative_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Lists only non-null fields, in tag order. Example: ad_id = 5 and cpm = 1.5 give
     * "AdInfo{ad_id=5, cpm=1.5}".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (ad_id != null) builder.append(", ad_id=").append(ad_id);
        if (ad_zone_id != null) builder.append(", ad_zone_id=").append(ad_zone_id);
        if (ad_relevancy != null) builder.append(", ad_relevancy=").append(ad_relevancy);
        if (category != null) builder.append(", category=").append(category);
        if (cpm != null) builder.append(", cpm=").append(cpm);
        if (cpm_encrypt != null) builder.append(", cpm_encrypt=").append(cpm_encrypt);
        if (sign != null) builder.append(", sign=").append(sign);
        if (is_valid != null) builder.append(", is_valid=").append(is_valid);
        if (currency_type != null) builder.append(", currency_type=").append(currency_type);
        if (version != null) builder.append(", version=").append(version);
        if (timestamp != null) builder.append(", timestamp=").append(timestamp);
        if (creative_id != null) builder.append(", creative_id=").append(creative_id);
        // Every append starts with ", ", so replacing the first two characters turns that
        // separator into "AdInfo{". When nothing was appended, replace clamps its end to the empty
        // length and the result is "AdInfo{}".
        return builder.replace(0, 2, "AdInfo{").append('}').toString();
    }

    /**
     * Wire codec for AdInfo. LENGTH_DELIMITED is the wire type this message takes when it is
     * embedded as a field of another message.
     */
    private static final class ProtoAdapter_AdInfo extends ProtoAdapter<AdInfo> {
        public ProtoAdapter_AdInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, AdInfo.class);
        }

        /**
         * Must add up to exactly the bytes encode writes, or a writer sizing the length prefix
         * would go wrong. Each encodedSizeWithTag returns 0 for a null value, and the unknown
         * fields add their raw byte length.
         */
        @Override
        public int encodedSize(AdInfo value) {
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.ad_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(2, value.ad_zone_id)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.ad_relevancy)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.category)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.cpm)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.cpm_encrypt)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.sign)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_valid)
                    + CurrencyType.Type.ADAPTER.encodedSizeWithTag(9, value.currency_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(10, value.version)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.timestamp)
                    + ProtoAdapter.INT64.encodedSizeWithTag(12, value.creative_id)
                    + value.unknownFields().size();
        }

        /**
         * Writes known fields by ascending tag, with nulls skipped by encodeWithTag, then appends
         * the preserved unknown-field bytes unchanged. Keep this order and the tag numbers in step
         * with encodedSize and decode.
         */
        @Override
        public void encode(ProtoWriter writer, AdInfo value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ad_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.ad_zone_id);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.ad_relevancy);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.category);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.cpm);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cpm_encrypt);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.sign);
            ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_valid);
            CurrencyType.Type.ADAPTER.encodeWithTag(writer, 9, value.currency_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.version);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.timestamp);
            ProtoAdapter.INT64.encodeWithTag(writer, 12, value.creative_id);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tag after tag until nextTag returns -1, the end of this message's bounds. Fields
         * that never appear stay null, and a repeated tag overwrites the earlier value, so the
         * last one wins.
         */
        @Override
        public AdInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed back to endMessage below so the reader
            // restores the enclosing message's limits.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.ad_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.ad_zone_id(ProtoAdapter.INT64.decode(reader)); break;
                    case 3: builder.ad_relevancy(ProtoAdapter.DOUBLE.decode(reader)); break;
                    case 4: builder.category(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.cpm(ProtoAdapter.DOUBLE.decode(reader)); break;
                    case 6: builder.cpm_encrypt(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.sign(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.is_valid(ProtoAdapter.BOOL.decode(reader)); break;
                    // A number that CurrencyType.Type does not know is kept as a VARINT unknown
                    // field under tag 9 instead of failing. currency_type is then left as it was,
                    // null unless set earlier, and re-encoding still emits the original number.
                    case 9: try { builder.currency_type(CurrencyType.Type.ADAPTER.decode(reader)); } catch (ProtoAdapter.EnumConstantNotFoundException e) { builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value); } break;
                    case 10: builder.version(ProtoAdapter.STRING.decode(reader)); break;
                    case 11: builder.timestamp(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 12: builder.creative_id(ProtoAdapter.INT64.decode(reader)); break;
                    // Tags outside 1 to 12 are decoded raw using the wire type found by
                    // peekFieldEncoding and kept as unknown fields, so newer senders' data
                    // survives a decode and encode round trip.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            // If the bytes end inside a field, the reader fails with an IOException before build
            // is reached.
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Keeps every known field and drops only the unknown fields, since no field here is marked
         * for redaction.
         */
        @Override
        public AdInfo redact(AdInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable and chainable: each setter stores its argument, nulls included, and returns this.
     * Nothing is validated, and build() can be called with any subset of fields set.
     */
    public static final class Builder extends Message.Builder<AdInfo, Builder> {
        /**
         * Public fields mirror the message fields. decode and newBuilder fill them through the
         * setters or directly, and build() reads them.
         */
        public Long ad_id;

        public Long ad_zone_id;

        public Double ad_relevancy;

        public String category;

        public Double cpm;

        public String cpm_encrypt;

        public String sign;

        public Boolean is_valid;

        public CurrencyType.Type currency_type;

        public String version;

        public Float timestamp;

        public Long creative_id;

        public Builder() {
        }

        public Builder ad_id(Long ad_id) {
            this.ad_id = ad_id;
            return this;
        }

        public Builder ad_zone_id(Long ad_zone_id) {
            this.ad_zone_id = ad_zone_id;
            return this;
        }

        public Builder ad_relevancy(Double ad_relevancy) {
            this.ad_relevancy = ad_relevancy;
            return this;
        }

        public Builder category(String category) {
            this.category = category;
            return this;
        }

        public Builder cpm(Double cpm) {
            this.cpm = cpm;
            return this;
        }

        public Builder cpm_encrypt(String cpm_encrypt) {
            this.cpm_encrypt = cpm_encrypt;
            return this;
        }

        public Builder sign(String sign) {
            this.sign = sign;
            return this;
        }

        public Builder is_valid(Boolean is_valid) {
            this.is_valid = is_valid;
            return this;
        }

        public Builder currency_type(CurrencyType.Type currency_type) {
            this.currency_type = currency_type;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder timestamp(Float timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder creative_id(Long creative_id) {
            this.creative_id = creative_id;
            return this;
        }

        /**
         * Moves the unknown fields gathered by addUnknownField or addUnknownFields into the new
         * message; the field values are shared by reference, not copied.
         */
        @Override
        public AdInfo build() {
            return new AdInfo(ad_id, ad_zone_id, ad_relevancy, category, cpm, cpm_encrypt, sign, is_valid, currency_type, version, timestamp, creative_id, super.buildUnknownFields());
        }
    }
}

/*
 * Represents a Wire protobuf message with five optional numeric fields: int32 values under tags 1
 * to 3 and doubles under tags 4 and 5. It also keeps any unrecognized bytes. Instances come from
 * the constructors or from Builder, and newBuilder copies an instance back into a Builder. The
 * nested adapter writes each non-null field with its tag and then the retained unknown bytes, and
 * on decode it fills a Builder and calls build. A field missing on the wire stays null.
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

public final class LocationInfo extends Message<LocationInfo, LocationInfo.Builder> {
    /**
     * Single shared codec passed to the Message superclass by every constructor, so all
     * serialization of LocationInfo goes through ProtoAdapter_LocationInfo.
     */
    public static final ProtoAdapter<LocationInfo> ADAPTER = new ProtoAdapter_LocationInfo();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_MNC = 0;

    public static final Integer DEFAULT_LAC = 0;

    public static final Integer DEFAULT_CELLID = 0;

    public static final Double DEFAULT_LONGITUDE = 0D;

    public static final Double DEFAULT_LATITUDE = 0D;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer mnc;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer lac;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer cellid;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double longitude;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double latitude;

    public LocationInfo(Integer mnc, Integer lac, Integer cellid, Double longitude, Double latitude) {
        this(mnc, lac, cellid, longitude, latitude, ByteString.EMPTY);
    }

    /**
     * Full constructor used by Builder.build; unknownFields holds the raw bytes of tags this class
     * does not declare, so they survive a decode followed by an encode.
     */
    public LocationInfo(Integer mnc, Integer lac, Integer cellid, Double longitude, Double latitude, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.mnc = mnc;
        this.lac = lac;
        this.cellid = cellid;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public LocationInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.mnc = mnc;
        builder.lac = lac;
        builder.cellid = cellid;
        builder.longitude = longitude;
        builder.latitude = latitude;
        // Copying the unknown bytes lets build() on an unmodified builder produce a message equal
        // to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LocationInfo)) return false;
        LocationInfo o = (LocationInfo) other;
        // Unknown bytes take part in equality, so two messages with the same five fields but
        // different unrecognized tags are not equal; Internal.equals treats two nulls as equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(mnc, o.mnc)
                && Internal.equals(lac, o.lac)
                && Internal.equals(cellid, o.cellid)
                && Internal.equals(longitude, o.longitude)
                && Internal.equals(latitude, o.latitude);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a hash that happens to be 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with a null field adding
            // 0, so field order affects the result.
            result = result * 37 + (mnc != null ? mnc.hashCode() : 0);
            result = result * 37 + (lac != null ? lac.hashCode() : 0);
            result = result * 37 + (cellid != null ? cellid.hashCode() : 0);
            result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
            result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (mnc != null) builder.append(", mnc=").append(mnc);
        if (lac != null) builder.append(", lac=").append(lac);
        if (cellid != null) builder.append(", cellid=").append(cellid);
        if (longitude != null) builder.append(", longitude=").append(longitude);
        if (latitude != null) builder.append(", latitude=").append(latitude);
        // Each present field adds a leading comma and space, and replacing the first two
        // characters swaps that separator for the prefix: mnc=1 and cellid=3 give ', mnc=1,
        // cellid=3' and then 'LocationInfo{mnc=1, cellid=3}'. With all fields null the buffer is
        // empty, replace clamps its end to 0, and the result is 'LocationInfo{}'.
        return builder.replace(0, 2, "LocationInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<LocationInfo, Builder> {
        public Integer mnc;

        public Integer lac;

        public Integer cellid;

        public Double longitude;

        public Double latitude;

        public Builder() {
        }

        public Builder mnc(Integer mnc) {
            this.mnc = mnc;
            return this;
        }

        public Builder lac(Integer lac) {
            this.lac = lac;
            return this;
        }

        public Builder cellid(Integer cellid) {
            this.cellid = cellid;
            return this;
        }

        public Builder longitude(Double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder latitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        @Override
        public LocationInfo build() {
            return new LocationInfo(mnc, lac, cellid, longitude, latitude, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_LocationInfo extends ProtoAdapter<LocationInfo> {
        public ProtoAdapter_LocationInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, LocationInfo.class);
        }

        @Override
        public int encodedSize(LocationInfo value) {
            // Must agree with encode byte for byte, because it sizes the length prefix of this
            // length-delimited message; null fields contribute 0, and the retained unknown bytes
            // count at their full length.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.mnc)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.lac)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.cellid)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.longitude)
                    + ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.latitude)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, LocationInfo value) throws IOException {
            // encodeWithTag skips null values, so only present fields are written, in tag order 1
            // to 5, with the unknown bytes appended last.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.mnc);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.lac);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.cellid);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.longitude);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.latitude);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LocationInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage to close this message's
            // bounds; nextTag returns -1 once those bounds are reached.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // If a tag appears twice, the later value overwrites the earlier one
                        // through the builder setter.
                        builder.mnc(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.lac(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.cellid(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.longitude(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 5:
                        builder.latitude(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire encoding and
                        // kept as an unknown field rather than dropped, so it is written back on
                        // the next encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public LocationInfo redact(LocationInfo value) {
            // Only unknown fields are removed; all five declared fields are kept, since none of
            // their annotations marks them redacted.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

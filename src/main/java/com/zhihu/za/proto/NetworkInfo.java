/*
 * NetworkInfo is a protobuf message, built on the Wire library, that describes a network
 * connection. It holds a connection-kind enum, a mobile network type enum from MobileNetwork, and
 * seven optional strings. Instances come from the constructors or from Builder.
 * ProtoAdapter_NetworkInfo writes the fields under tags 1 to 9 and then appends any unknown
 * fields. Decoding fills a Builder tag by tag and keeps unrecognised tags and unmatched enum
 * numbers as unknown fields, so they survive a decode and re-encode. equals, hashCode and toString
 * all read the same nine fields, and equals and hashCode also read the unknown fields.
 */
package com.zhihu.za.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

public final class NetworkInfo extends Message<NetworkInfo, NetworkInfo.Builder> {
    /**
     * One shared adapter for all instances; every constructor passes it to the superclass so the
     * Message machinery serialises through it.
     */
    public static final ProtoAdapter<NetworkInfo> ADAPTER = new ProtoAdapter_NetworkInfo();
    public static final NetworkType DEFAULT_TYPE = NetworkType.Unknown;
    public static final MobileNetwork.Type DEFAULT_MOBILE_NETWORK_TYPE = MobileNetwork.Type.Unknown;
    public static final String DEFAULT_CITY = "";
    public static final String DEFAULT_COUNTRY = "";
    public static final String DEFAULT_INTERNET_IP = "";
    public static final String DEFAULT_ISP = "";
    public static final String DEFAULT_OWNER = "";
    public static final String DEFAULT_PROVINCE = "";
    public static final String DEFAULT_SSID = "";
    private static final long serialVersionUID = 0;
    /**
     * A null field means the value is absent, and encodeWithTag writes nothing for it. The order
     * of declarations here does not matter, because the wire order is fixed in encode.
     */
    @WireField(adapter = "com.zhihu.za.proto.MobileNetwork$Type#ADAPTER", tag = 2)
    public MobileNetwork.Type mobile_network_type;
    @WireField(adapter = "com.zhihu.za.proto.NetworkInfo$NetworkType#ADAPTER", tag = 1)
    public NetworkType type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public String isp;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public String internet_ip;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public String ssid;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public String country;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public String province;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 8)
    public String city;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 9)
    public String owner;

    /**
     * Convenience constructor for callers with no preserved unknown data; it delegates with an
     * empty ByteString.
     */
    public NetworkInfo(NetworkType type,
            MobileNetwork.Type mobile_network_type, String isp, String internet_ip, String ssid, String country,
            String province, String city, String owner) {
        this(type, mobile_network_type, isp, internet_ip, ssid, country, province, city, owner,
                ByteString.EMPTY);
    }

    /**
     * Stores each argument as given, with no null checks, so any combination of absent fields is
     * accepted.
     */
    public NetworkInfo(NetworkType type,
            MobileNetwork.Type mobile_network_type, String isp, String internet_ip, String ssid, String country,
            String province, String city, String owner, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = type;
        this.mobile_network_type = mobile_network_type;
        this.isp = isp;
        this.internet_ip = internet_ip;
        this.ssid = ssid;
        this.country = country;
        this.province = province;
        this.city = city;
        this.owner = owner;
    }

    /**
     * Leaves every field null, which encodes as an empty message.
     */
    public NetworkInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.type = type;
        builder.mobile_network_type = mobile_network_type;
        builder.isp = isp;
        builder.internet_ip = internet_ip;
        builder.ssid = ssid;
        builder.country = country;
        builder.province = province;
        builder.city = city;
        builder.owner = owner;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof NetworkInfo)) return false;
        NetworkInfo o = (NetworkInfo) other;
        // Unknown fields are part of equality, so two messages with identical known fields but
        // different preserved extra data are unequal. Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(type, o.type)
                && Internal.equals(mobile_network_type, o.mobile_network_type)
                && Internal.equals(isp, o.isp)
                && Internal.equals(internet_ip, o.internet_ip)
                && Internal.equals(ssid, o.ssid)
                && Internal.equals(country, o.country)
                && Internal.equals(province, o.province)
                && Internal.equals(city, o.city)
                && Internal.equals(owner, o.owner);
    }

    @Override
    public int hashCode() {
        // The inherited cache uses 0 to mean "not yet computed", so the hash is built on the first
        // call and reused afterwards.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0. This makes the result depend on field order, so keep the order
            // in step with equals when adding fields.
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (mobile_network_type != null ? mobile_network_type.hashCode() :
                    0);
            result = result * 37 + (isp != null ? isp.hashCode() : 0);
            result = result * 37 + (internet_ip != null ? internet_ip.hashCode() : 0);
            result = result * 37 + (ssid != null ? ssid.hashCode() : 0);
            result = result * 37 + (country != null ? country.hashCode() : 0);
            result = result * 37 + (province != null ? province.hashCode() : 0);
            result = result * 37 + (city != null ? city.hashCode() : 0);
            result = result * 37 + (owner != null ? owner.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field adds a part that starts with ", ". Absent fields are left out
        // entirely rather than printed as null.
        if (type != null) builder.append(", type=").append(type);
        if (mobile_network_type != null) builder.append(", mobile_network_type=").append(mobile_network_type);
        if (isp != null) builder.append(", isp=").append(isp);
        if (internet_ip != null) builder.append(", internet_ip=").append(internet_ip);
        if (ssid != null) builder.append(", ssid=").append(ssid);
        if (country != null) builder.append(", country=").append(country);
        if (province != null) builder.append(", province=").append(province);
        if (city != null) builder.append(", city=").append(city);
        if (owner != null) builder.append(", owner=").append(owner);
        // Swaps the leading ", " for "NetworkInfo{". For example, ", type=Wifi" becomes
        // "NetworkInfo{type=Wifi}". With every field null the buffer is empty, the range is
        // clamped, and the result is "NetworkInfo{}".
        return builder.replace(0, 2, "NetworkInfo{").append('}').toString();
    }

    /**
     * Connection kinds, each tied to the number written on the wire. Unknown is number 0.
     */
    public enum NetworkType implements WireEnum {
        Unknown(0),
        Wifi(1),
        Cellular(2),
        Bluetooth(3),
        Ethernet(4),
        Wimax(5),
        Other(6),
        None(7);

        public static final ProtoAdapter<NetworkType> ADAPTER = new ProtoAdapter_NetworkType();
        private final int value;

        NetworkType(int value) {
            this.value = value;
        }

        /**
         * Maps a wire number back to its constant; any number outside 0 to 7 returns null.
         * EnumAdapter turns that null into EnumConstantNotFoundException, which decode catches.
         */
        public static NetworkType fromValue(int value) {
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return Wifi;
                case 2:
                    return Cellular;
                case 3:
                    return Bluetooth;
                case 4:
                    return Ethernet;
                case 5:
                    return Wimax;
                case 6:
                    return Other;
                case 7:
                    return None;
                default:
                    return null;
            }
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Lets Wire's EnumAdapter encode the constant's number as a varint, while decoding goes
         * through the switch in NetworkType.fromValue.
         */
        private static final class ProtoAdapter_NetworkType extends EnumAdapter<NetworkType> {
            ProtoAdapter_NetworkType() {
                super(NetworkType.class);
            }

            @Override
            protected NetworkType fromValue(int value) {
                return NetworkType.fromValue(value);
            }
        }
    }

    private static final class ProtoAdapter_NetworkInfo extends ProtoAdapter<NetworkInfo> {
        public ProtoAdapter_NetworkInfo() {
            // Length-delimited encoding lets this message be nested inside other messages.
            super(FieldEncoding.LENGTH_DELIMITED, NetworkInfo.class);
        }

        @Override
        public int encodedSize(NetworkInfo value) {
            // The total must equal exactly what encode writes. Null fields add 0 bytes, and
            // unknown fields add their raw byte length because they are written back verbatim.
            return NetworkType.ADAPTER.encodedSizeWithTag(1, value.type)
                    + MobileNetwork.Type.ADAPTER.encodedSizeWithTag(2, value.mobile_network_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.isp)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.internet_ip)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.ssid)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.country)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.province)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, value.city)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.owner)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, NetworkInfo value) throws IOException {
            // Fields are written in tag order, 1 through 9, followed by the preserved unknown
            // bytes. Any field added here must also be added to encodedSize.
            NetworkType.ADAPTER.encodeWithTag(writer, 1, value.type);
            MobileNetwork.Type.ADAPTER.encodeWithTag(writer, 2, value.mobile_network_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.isp);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.internet_ip);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ssid);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.country);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.province);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.city);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.owner);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public NetworkInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is handed back to endMessage so the reader can close
            // this message's bounds.
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up. A tag seen twice
            // overwrites the earlier value, because each setter simply replaces it.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        try {
                            builder.type(NetworkType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2:
                        try {
                            builder.mobile_network_type(MobileNetwork.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 3:
                        builder.isp(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.internet_ip(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.ssid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.country(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.province(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.city(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        builder.owner(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Any tag outside 1 to 9 is read with the raw adapter for its wire
                        // encoding and kept as an unknown field, so newer senders' data is not
                        // lost.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            // No field is required, so build() succeeds whatever subset of tags was present.
            return builder.build();
        }

        @Override
        public NetworkInfo redact(NetworkInfo value) {
            // Only the unknown fields are cleared; no field here is marked for redaction, so all
            // nine known values are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging object whose fields stay null until set. Each setter returns the builder so
     * calls can be chained.
     */
    public static final class Builder extends Message.Builder<NetworkInfo, Builder> {
        public NetworkType type;
        public MobileNetwork.Type mobile_network_type;
        public String isp;
        public String internet_ip;

        public String ssid;

        public String country;

        public String province;

        public String city;

        public String owner;

        public Builder type(NetworkType type) {
            this.type = type;
            return this;
        }

        public Builder mobile_network_type(MobileNetwork.Type mobile_network_type) {
            this.mobile_network_type = mobile_network_type;
            return this;
        }

        public Builder isp(String isp) {
            this.isp = isp;
            return this;
        }

        public Builder internet_ip(String internet_ip) {
            this.internet_ip = internet_ip;
            return this;
        }

        public Builder ssid(String ssid) {
            this.ssid = ssid;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder owner(String owner) {
            this.owner = owner;
            return this;
        }

        @Override
        public NetworkInfo build() {
            // Hands over the fields exactly as set, together with the unknown fields gathered by
            // addUnknownField or copied in by newBuilder.
            return new NetworkInfo(type, mobile_network_type, isp, internet_ip, ssid, country, province, city, owner,
                    super.buildUnknownFields());
        }
    }
}

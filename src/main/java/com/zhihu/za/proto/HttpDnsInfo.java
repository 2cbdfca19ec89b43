/*
 * Holds one DNS lookup record as a Wire protobuf message: a domain string, a DnsSource enum, a
 * repeated string list named ip and a client_ip string, plus any unknown fields read from the
 * wire. Instances come from the constructors, from Builder.build, or from the nested adapter,
 * which decodes tags 1 to 4 into a Builder and then builds. Encoding writes each non-null field
 * under its tag and then the kept unknown bytes, so a decode followed by an encode keeps fields
 * this class does not declare. The public fields can also be set directly, and ip(int, String)
 * edits the address list in place.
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
import java.util.ArrayList;
import java.util.List;

public final class HttpDnsInfo extends Message<HttpDnsInfo, HttpDnsInfo.Builder> {
    /**
     * Single adapter that does all encoding, decoding and redaction; every constructor hands it to
     * Message, so encoding an instance goes through it.
     */
    public static final ProtoAdapter<HttpDnsInfo> ADAPTER = new ProtoAdapter_HttpDnsInfo();
    public static final DnsSource DEFAULT_DNS_SOURCE = DnsSource.System;
    public static final String DEFAULT_CLIENT_IP = "";
    public static final String DEFAULT_DOMAIN = "";
    private static final long serialVersionUID = 0;
    /**
     * Each tag in these annotations must match the number the adapter uses in encodedSize, encode
     * and decode; changing one side alone breaks round trips.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public String domain;
    @WireField(adapter = "com.zhihu.za.proto.HttpDnsInfo$DnsSource#ADAPTER", tag = 2)
    public DnsSource dns_source;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 3)
    public List<String> ip;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public String client_ip;

    public HttpDnsInfo(String domain, DnsSource dns_source, List<String> ip, String client_ip) {
        this(domain, dns_source, ip, client_ip, ByteString.EMPTY);
    }

    public HttpDnsInfo(String domain, DnsSource dns_source, List<String> ip, String client_ip,
                       ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.domain = domain;
        this.dns_source = dns_source;
        // immutableCopyOf stores an unmodifiable copy, so later changes to the caller's list do
        // not show through; this is also why ip(int, String) moves the entries to an ArrayList
        // before inserting.
        this.ip = Internal.immutableCopyOf("ip", ip);
        this.client_ip = client_ip;
    }

    /**
     * Every field but ip is left null here; ip starts empty so an instance made here encodes.
     */
    public HttpDnsInfo() {
        super(ADAPTER, ByteString.EMPTY);
        this.ip = new ArrayList<>();
    }

    /**
     * Inserts value at index, padding with empty strings when the list is too short, and each path
     * writes to a fresh ArrayList so an unmodifiable list from the constructor is never changed.
     * Traces: null list, index 2, "v" gives ["", "", "v"]; ["a"], index 3, "x" gives ["a", "", "",
     * "x"]; ["a", "b"], index 0, "x" gives ["x", "a", "b"], which shifts the rest rather than
     * overwriting. A negative index throws.
     */
    public void ip(int index, String value) {
        if (ip == null) {
            ip = new ArrayList<String>(index + 1);
            while (ip.size() < index) {
                ip.add("");
            }
            ip.add(index, value);
            return;
        }
        // Index inside the list: copy, then insert; the size has then grown past index, so the
        // check below is false and only one branch runs.
        if (ip.size() >= index + 1) {
            ip = new ArrayList<>(ip);
            ip.add(index, value);
        }
        // Index at or past the end: copy the entries, pad up to index, then append; when index
        // equals the size no padding is added.
        if (ip.size() < index + 1) {
            List<String> temp = new ArrayList<String>(index + 1);
            for (int i = 0; i < ip.size(); i++) {
                temp.add(i, ip.get(i));
            }
            ip = temp;
            while (ip.size() < index) {
                ip.add("");
            }
            ip.add(index, value);

        }
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.domain = domain;
        builder.dns_source = dns_source;
        // copyOf gives the builder its own mutable list, so adding to builder.ip leaves this
        // message's list unchanged.
        builder.ip = Internal.copyOf("ip", ip);
        builder.client_ip = client_ip;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof HttpDnsInfo)) {
            return false;
        }
        HttpDnsInfo o = (HttpDnsInfo) other;
        // Unknown bytes count toward equality, so messages with equal known fields but different
        // unparsed data are unequal; ip is compared without a null check because both constructors
        // set it to a list.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(domain, o.domain)
                && Internal.equals(dns_source, o.dns_source)
                && ip.equals(o.ip)
                && Internal.equals(client_ip, o.client_ip);
    }

    @Override
    public int hashCode() {
        // Caches in the hashCode field inherited from Message, with 0 meaning not yet computed;
        // each field is folded in with multiplier 37 and a null counts as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (domain != null ? domain.hashCode() : 0);
            result = result * 37 + (dns_source != null ? dns_source.hashCode() : 0);
            result = result * 37 + ip.hashCode();
            result = result * 37 + (client_ip != null ? client_ip.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is written with a leading ", " and replace then swaps those first two
        // characters for the class prefix; with only domain "a.com" set the result is
        // "HttpDnsInfo{domain=a.com}", and with nothing set it is "HttpDnsInfo{}".
        StringBuilder builder = new StringBuilder();
        if (domain != null) {
            builder.append(", domain=");
            builder.append(domain);
        }
        if (dns_source != null) {
            builder.append(", dns_source=");
            builder.append(dns_source);
        }
        if (!ip.isEmpty()) {
            builder.append(", ip=");
            builder.append(ip);
        }
        if (client_ip != null) {
            builder.append(", client_ip=");
            builder.append(client_ip);
        }
        return builder.replace(0, 2, "HttpDnsInfo{")
                .append('}')
                .toString();
    }

    public enum DnsSource
            implements WireEnum {
        System(0),
        Zhihu(1),
        ZhihuHijack(2),
        Ali(3),
        ZhihuV6(4);

        public static final ProtoAdapter<DnsSource> ADAPTER = new ProtoAdapter_DnsSource();
        private final int value;

        DnsSource(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number outside 0 to 4; the enum adapter turns that null into
         * EnumConstantNotFoundException, which the message decoder catches.
         */
        public static DnsSource fromValue(int value) {
            switch (value) {
                case 0:
                    return System;
                case 1:
                    return Zhihu;
                case 2:
                    return ZhihuHijack;
                case 3:
                    return Ali;
                case 4:
                    return ZhihuV6;
                default:
                    return null;
            }
        }

        @Override
        public int getValue() {
            return value;
        }

        private static final class ProtoAdapter_DnsSource extends EnumAdapter<DnsSource> {
            ProtoAdapter_DnsSource() {
                super(DnsSource.class);
            }

            @Override
            protected DnsSource fromValue(int value) {
                return DnsSource.fromValue(value);
            }
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<HttpDnsInfo, Builder> {
        public String domain;
        public DnsSource dns_source;
        public List<String> ip;
        public String client_ip;

        public Builder() {
            // Starts ip as a mutable list so the decoder can append each tag-3 value straight to
            // it.
            ip = Internal.newMutableList();
        }

        public Builder domain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder dns_source(DnsSource dns_source) {
            this.dns_source = dns_source;
            return this;
        }

        public Builder ip(List<String> ip) {
            // Throws if any element is null; the list is kept by reference until build makes the
            // unmodifiable copy.
            Internal.checkElementsNotNull(ip);
            this.ip = ip;
            return this;
        }

        public Builder client_ip(String client_ip) {
            this.client_ip = client_ip;
            return this;
        }

        @Override
        public HttpDnsInfo build() {
            return new HttpDnsInfo(domain, dns_source, ip, client_ip, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_HttpDnsInfo extends ProtoAdapter<HttpDnsInfo> {
        public ProtoAdapter_HttpDnsInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, HttpDnsInfo.class);
        }

        @Override
        public int encodedSize(HttpDnsInfo value) {
            // Must equal the bytes encode writes: null fields add 0, and each ip entry costs its
            // own tag and length, so ["a", "b"] costs 2 × (1 tag byte + 1 length byte + 1 byte) =
            // 6.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.domain)
                    + DnsSource.ADAPTER.encodedSizeWithTag(2, value.dns_source)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.ip)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.client_ip)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, HttpDnsInfo value) throws IOException {
            // Fields are written in tag order with nulls skipped, each ip entry as a separate
            // tag-3 record, and the unknown bytes last.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.domain);
            DnsSource.ADAPTER.encodeWithTag(writer, 2, value.dns_source);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.ip);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.client_ip);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public HttpDnsInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is passed back to endMessage once nextTag returns -1 at
            // the end of this message's bytes.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        builder.domain(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 2: {
                        try {
                            // A number with no DnsSource constant, say 7, is kept as an unknown
                            // varint field under tag 2, so encoding again writes it back.
                            builder.dns_source(DnsSource.ADAPTER.decode(reader));
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 3: {
                        // Each tag-3 occurrence appends in wire order, while the singular fields
                        // keep the last value read.
                        builder.ip.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 4: {
                        builder.client_ip(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    default: {
                        // Any other tag is read with the raw adapter for its peeked wire type and
                        // stored for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public HttpDnsInfo redact(HttpDnsInfo value) {
            // Redaction only drops unknown fields; all four declared fields are copied through
            // unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Defines a protobuf container message grouping four optional sub-records (process, network,
 * exception and network traffic), each encoded by its own type's ADAPTER as a nested field. The
 * adapter sizes and writes the children in tag order 1 to 4 followed by preserved unknown bytes.
 * It decodes by handing each known tag to the matching child adapter and redacts by redacting
 * every present child. Instances come from Builder or the constructors, and the no-argument
 * accessors create empty children on demand.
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
 * Fields are public and mutable, and the lazy accessors below also assign them, so a message's
 * contents can change after construction.
 */
public final class APMInfo extends Message<APMInfo, APMInfo.Builder> {
    public static final ProtoAdapter<APMInfo> ADAPTER = new ProtoAdapter_APMInfo();
    private static final long serialVersionUID = 0;
    /**
     * Declaration order differs from tag order, which is process 1, network 2, exception 3,
     * network_traffic 4.
     */
    @WireField(adapter = "com.zhihu.za.proto.APMExceptionInfo#ADAPTER", tag = 3)
    public APMExceptionInfo exception;
    @WireField(adapter = "com.zhihu.za.proto.APMNetworkInfo#ADAPTER", tag = 2)
    public APMNetworkInfo network;
    @WireField(adapter = "com.zhihu.za.proto.APMNetworkTraffic#ADAPTER", tag = 4)
    public APMNetworkTraffic network_traffic;
    @WireField(adapter = "com.zhihu.za.proto.APMProcessInfo#ADAPTER", tag = 1)
    public APMProcessInfo process;

    private static final class ProtoAdapter_APMInfo extends ProtoAdapter<APMInfo> {
        public ProtoAdapter_APMInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, APMInfo.class);
        }

        /**
         * Adds the tagged size of each child plus the unknown bytes. A nested child's tagged size
         * includes its own length prefix, and the total must match encode byte for byte.
         */
        public int encodedSize(APMInfo value) {
            int i;
            int i2 = 0;
            // process and network_traffic are sized only when set; encode repeats these two guards
            // so the totals agree.
            if (value.process != null) {
                i = APMProcessInfo.ADAPTER.encodedSizeWithTag(1, value.process);
            } else {
                i = 0;
            }
            int encodedSizeWithTag = APMNetworkInfo.ADAPTER.encodedSizeWithTag(2, value.network);
            int encodedSizeWithTag2 = APMExceptionInfo.ADAPTER.encodedSizeWithTag(3, value.exception);
            if (value.network_traffic != null) {
                i2 = APMNetworkTraffic.ADAPTER.encodedSizeWithTag(4, value.network_traffic);
            }
            return ((i + encodedSizeWithTag) + encodedSizeWithTag2) + i2 + value.unknownFields().size();
        }

        /**
         * Writes the children in tag order, then appends the unknown bytes unchanged.
         */
        public void encode(ProtoWriter writer, APMInfo value) throws IOException {
            if (value.process != null) {
                APMProcessInfo.ADAPTER.encodeWithTag(writer, 1, value.process);
            }
            APMNetworkInfo.ADAPTER.encodeWithTag(writer, 2, value.network);
            APMExceptionInfo.ADAPTER.encodeWithTag(writer, 3, value.exception);
            if (value.network_traffic != null) {
                APMNetworkTraffic.ADAPTER.encodeWithTag(writer, 4, value.network_traffic);
            }
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Each known tag passes the reader to the child adapter, which consumes exactly that
         * nested message. A repeated tag replaces the earlier child instead of merging with it,
         * because the builder setters overwrite.
         */
        public APMInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            builder.process(APMProcessInfo.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.network(APMNetworkInfo.ADAPTER.decode(reader));
                            break;
                        case 3:
                            builder.exception(APMExceptionInfo.ADAPTER.decode(reader));
                            break;
                        case 4:
                            builder.network_traffic(APMNetworkTraffic.ADAPTER.decode(reader));
                            break;
                        // Unknown tags are stored raw under their peeked wire encoding so encode
                        // can write them back.
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        /**
         * Works on a Builder copy so the original message is left as is. Each present child is
         * swapped for its own redacted copy; for example an exception child loses its unknown
         * fields through APMExceptionInfo's redact. This message's unknown fields are then cleared
         * as well.
         */
        public APMInfo redact(APMInfo value) {
            Builder builder = value.newBuilder();
            if (builder.process != null) {
                builder.process = APMProcessInfo.ADAPTER.redact(builder.process);
            }
            if (builder.network != null) {
                builder.network = APMNetworkInfo.ADAPTER.redact(builder.network);
            }
            if (builder.exception != null) {
                builder.exception = APMExceptionInfo.ADAPTER.redact(builder.exception);
            }
            if (builder.network_traffic != null) {
                builder.network_traffic = APMNetworkTraffic.ADAPTER.redact(builder.network_traffic);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Holds child references set by chained setters. Unset children stay null and are then left
     * out of toString and contribute 0 to hashCode.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<APMInfo, Builder> {
        public APMExceptionInfo exception;
        public APMNetworkInfo network;
        public APMNetworkTraffic network_traffic;
        public APMProcessInfo process;

        public Builder process(APMProcessInfo process) {
            this.process = process;
            return this;
        }

        public Builder network(APMNetworkInfo network) {
            this.network = network;
            return this;
        }

        public Builder exception(APMExceptionInfo exception) {
            this.exception = exception;
            return this;
        }

        public Builder network_traffic(APMNetworkTraffic network_traffic) {
            this.network_traffic = network_traffic;
            return this;
        }

        /**
         * Passes the collected children and any accumulated unknown fields to the five-argument
         * constructor.
         */
        public APMInfo build() {
            return new APMInfo(this.process, this.network, this.exception, this.network_traffic, super.buildUnknownFields());
        }
    }

    public APMInfo(APMProcessInfo process, APMNetworkInfo network, APMExceptionInfo exception, APMNetworkTraffic network_traffic) {
        this(process, network, exception, network_traffic, ByteString.EMPTY);
    }

    public APMInfo(APMProcessInfo process, APMNetworkInfo network, APMExceptionInfo exception, APMNetworkTraffic network_traffic, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.process = process;
        this.network = network;
        this.exception = exception;
        this.network_traffic = network_traffic;
    }

    /**
     * Creates a message with all four children null, ready for the lazy accessors below.
     */
    public APMInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Returns process, creating and storing an empty APMProcessInfo the first time it is absent.
     * Afterwards the field is non-null, so encode writes it even if nothing was set on it.
     */
    public APMProcessInfo process() {
        if (this.process == null) {
            this.process = new APMProcessInfo();
        }
        return this.process;
    }

    /**
     * Same lazy pattern for network: an absent child is replaced by a stored empty APMNetworkInfo.
     */
    public APMNetworkInfo network() {
        if (this.network == null) {
            this.network = new APMNetworkInfo();
        }
        return this.network;
    }

    /**
     * Same lazy pattern for exception, using APMExceptionInfo's no-argument constructor.
     */
    public APMExceptionInfo exception() {
        if (this.exception == null) {
            this.exception = new APMExceptionInfo();
        }
        return this.exception;
    }

    /**
     * Same lazy pattern for network_traffic, storing a new empty APMNetworkTraffic when absent.
     */
    public APMNetworkTraffic network_traffic() {
        if (this.network_traffic == null) {
            this.network_traffic = new APMNetworkTraffic();
        }
        return this.network_traffic;
    }

    /**
     * Shares the child instances with the builder rather than copying them. redact therefore swaps
     * in new children instead of altering the shared ones.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.process = this.process;
        builder.network = this.network;
        builder.exception = this.exception;
        builder.network_traffic = this.network_traffic;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Equal only when the unknown bytes and all four children match by their own equals, with null
     * against null counting as equal.
     */
    public boolean equals(Object other) {
        boolean result = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof APMInfo)) {
            return false;
        }
        APMInfo o = (APMInfo) other;
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.process, o.process) && Internal.equals(this.network, o.network) && Internal.equals(this.exception, o.exception) && Internal.equals(this.network_traffic, o.network_traffic)) {
            return true;
        }
        return false;
    }

    /**
     * Same scheme as APMExceptionInfo:
     * ((((unknown*37+process)*37+network)*37+exception)*37+network_traffic), with null children
     * adding 0. The result is cached in the inherited field, where 0 means not yet computed.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = (unknownFields().hashCode() * 37) + (this.process != null ? this.process.hashCode() : 0);
        int hashCode = ((result * 37) + (this.network != null ? this.network.hashCode() : 0)) * 37;
        result = (this.exception != null ? this.exception.hashCode() : 0) + hashCode;
        hashCode = (result * 37) + (this.network_traffic != null ? this.network_traffic.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Children print through their own toString, and the leading ", " is replaced by the prefix.
     * With no child set the output is "APMInfo{}".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.process != null) {
            builder.append(", process=");
            builder.append(this.process);
        }
        if (this.network != null) {
            builder.append(", network=");
            builder.append(this.network);
        }
        if (this.exception != null) {
            builder.append(", exception=");
            builder.append(this.exception);
        }
        if (this.network_traffic != null) {
            builder.append(", network_traffic=");
            builder.append(this.network_traffic);
        }
        StringBuilder replace = builder.replace(0, 2, "APMInfo{");
        replace.append('}');
        return replace.toString();
    }
}

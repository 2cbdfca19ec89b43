/*
 * Holds one record of fourteen optional fields as a Wire protobuf message, along with the raw
 * bytes of any fields this class does not recognise. Instances come from the constructors or from
 * Builder, whose build passes every field and the collected unknown bytes to the full constructor.
 * ProtoAdapter_AdSource writes an instance as bytes in tag order 1 to 14 and reads it back. It
 * routes the enum through Type.ADAPTER and the nested records through their own adapters. Fields
 * are public and mutable, and the lazy getters store a new nested object when one is missing, so
 * reading through them changes what gets encoded.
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

public final class AdSource extends Message<AdSource, AdSource.Builder> {
    /**
     * Shared codec. Every constructor passes it to the Message base, so encoding done through the
     * base class uses this adapter.
     */
    public static final ProtoAdapter<AdSource> ADAPTER = new ProtoAdapter_AdSource();

    private static final long serialVersionUID = 0L;

    /**
     * Constructors and Builder.build never substitute these defaults, so a field left unset stays
     * null rather than taking these values.
     */
    public static final Type DEFAULT_TYPE = Type.Unknown;

    public static final String DEFAULT_SOURCE = "";

    public static final String DEFAULT_PUB_ID = "";

    public static final String DEFAULT_SUB_PUB_ID = "";

    public static final Long DEFAULT_FIRST_CLICK_TIMESTAMP = 0L;

    public static final Long DEFAULT_LAST_CLICK_TIMESTAMP = 0L;

    public static final Long DEFAULT_ACTIVE_TIMESTAMP = 0L;

    public static final Integer DEFAULT_FIRST_LAG = 0;

    public static final Integer DEFAULT_LAST_LAG = 0;

    public static final Long DEFAULT_CHANNEL_ID = 0L;

    public static final String DEFAULT_DOWN_TICKET = "";

    /**
     * Written at tag 1 as a varint of Type.getValue(). A number outside Type's constants decodes
     * to null here, and the raw number is kept among the unknown fields instead.
     */
    @WireField(
            adapter = "com.zhihu.za.proto.AdSource$Type#ADAPTER",
            tag = 1
    )
    public Type type;

    /**
     * Strings at tags 2 to 4 and 14 are written as a length prefix followed by UTF-8 bytes. Null
     * and "" differ: null is omitted, while "" is written as the tag plus a zero length.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public String source;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public String pub_id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public String sub_pub_id;

    /**
     * Tags 5 to 7 are int64 varints, carried as plain signed 64-bit numbers with no conversion
     * anywhere in this class.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 5
    )
    public Long first_click_timestamp;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 6
    )
    public Long last_click_timestamp;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 7
    )
    public Long active_timestamp;

    /**
     * On the wire, int32 sign-extends negative values, so a negative lag takes ten bytes. For
     * example, -1 costs 11 bytes including its tag byte.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 8
    )
    public Integer first_lag;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 9
    )
    public Integer last_lag;

    /**
     * Nested message at tag 10, written length-prefixed through UTMInfo.ADAPTER. A null value
     * means the field is absent from the output.
     */
    @WireField(
            adapter = "com.zhihu.za.proto.UTMInfo#ADAPTER",
            tag = 10
    )
    public UTMInfo utm;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 11
    )
    public Long channel_id;

    /**
     * Tags 12 and 13 share one type and adapter but are separate fields. Swapping their tags would
     * swap their contents on decode.
     */
    @WireField(
            adapter = "com.zhihu.za.proto.ChannelInfo#ADAPTER",
            tag = 12
    )
    public ChannelInfo active_channel;

    @WireField(
            adapter = "com.zhihu.za.proto.ChannelInfo#ADAPTER",
            tag = 13
    )
    public ChannelInfo launch_channel;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 14
    )
    public String down_ticket;

    /**
     * Constructor for new messages: it delegates with ByteString.EMPTY, so no unknown fields are
     * carried.
     */
    public AdSource(Type type, String source, String pub_id, String sub_pub_id, Long first_click_timestamp, Long last_click_timestamp, Long active_timestamp, Integer first_lag, Integer last_lag, UTMInfo utm, Long channel_id, ChannelInfo active_channel, ChannelInfo launch_channel, String down_ticket) {
        this(type, source, pub_id, sub_pub_id, first_click_timestamp, last_click_timestamp, active_timestamp, first_lag, last_lag, utm, channel_id, active_channel, launch_channel, down_ticket, ByteString.EMPTY);
    }

    /**
     * Stores every argument as given, with no null checks or defaults. Builder.build reaches this
     * with the unknown bytes collected while decoding or building.
     */
    public AdSource(Type type, String source, String pub_id, String sub_pub_id, Long first_click_timestamp, Long last_click_timestamp, Long active_timestamp, Integer first_lag, Integer last_lag, UTMInfo utm, Long channel_id, ChannelInfo active_channel, ChannelInfo launch_channel, String down_ticket, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = type;
        this.source = source;
        this.pub_id = pub_id;
        this.sub_pub_id = sub_pub_id;
        this.first_click_timestamp = first_click_timestamp;
        this.last_click_timestamp = last_click_timestamp;
        this.active_timestamp = active_timestamp;
        this.first_lag = first_lag;
        this.last_lag = last_lag;
        this.utm = utm;
        this.channel_id = channel_id;
        this.active_channel = active_channel;
        this.launch_channel = launch_channel;
        this.down_ticket = down_ticket;
    }

    /**
     * Leaves all fourteen fields null and no unknown bytes. Callers then fill the public fields
     * directly or through the lazy getters.
     */
    public AdSource() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Lazy getter. On a call with utm null, it stores an empty UTMInfo in the field. After that,
     * encode writes tag 10 with whatever an empty UTMInfo encodes to, instead of omitting it.
     */
    public UTMInfo utm() {
        if(utm == null) utm = new UTMInfo();
        return utm;
    }

    /**
     * Same lazy rule for tag 12: the first call on a null field makes the field non-null from then
     * on.
     */
    public ChannelInfo active_channel() {
        if(active_channel ==null) active_channel = new ChannelInfo();
        return active_channel;
    }

    /**
     * Same lazy rule for tag 13. The stored ChannelInfo is a different object from the one
     * active_channel() may have created.
     */
    public ChannelInfo launch_channel() {
        if(launch_channel == null) launch_channel = new ChannelInfo();
        return launch_channel;
    }

    /**
     * Copies each field reference and the unknown bytes into a new Builder. Nested UTMInfo and
     * ChannelInfo objects are shared, not cloned, so mutating one through the builder also changes
     * this message.
     */
    public AdSource.Builder newBuilder() {
        Builder builder = new Builder();
        builder.type = this.type;
        builder.source = this.source;
        builder.pub_id = this.pub_id;
        builder.sub_pub_id = this.sub_pub_id;
        builder.first_click_timestamp = this.first_click_timestamp;
        builder.last_click_timestamp = this.last_click_timestamp;
        builder.active_timestamp = this.active_timestamp;
        builder.first_lag = this.first_lag;
        builder.last_lag = this.last_lag;
        builder.utm = this.utm;
        builder.channel_id = this.channel_id;
        builder.active_channel = this.active_channel;
        builder.launch_channel = this.launch_channel;
        builder.down_ticket = this.down_ticket;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Identity short-circuits. Otherwise the unknown bytes are compared first, then each field in
     * tag order using null-safe Internal.equals, stopping at the first difference. Two messages
     * that differ only in unrecognised fields are therefore unequal.
     */
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof AdSource)) {
            return false;
        } else {
            AdSource o = (AdSource)other;
            return !this.unknownFields().equals(o.unknownFields())?false:(!Internal.equals(this.type, o.type)?false:(!Internal.equals(this.source, o.source)?false:(!Internal.equals(this.pub_id, o.pub_id)?false:(!Internal.equals(this.sub_pub_id, o.sub_pub_id)?false:(!Internal.equals(this.first_click_timestamp, o.first_click_timestamp)?false:(!Internal.equals(this.last_click_timestamp, o.last_click_timestamp)?false:(!Internal.equals(this.active_timestamp, o.active_timestamp)?false:(!Internal.equals(this.first_lag, o.first_lag)?false:(!Internal.equals(this.last_lag, o.last_lag)?false:(!Internal.equals(this.utm, o.utm)?false:(!Internal.equals(this.channel_id, o.channel_id)?false:(!Internal.equals(this.active_channel, o.active_channel)?false:(!Internal.equals(this.launch_channel, o.launch_channel)?false:Internal.equals(this.down_ticket, o.down_ticket))))))))))))));
        }
    }

    /**
     * Uses the base class's hashCode field as a cache, where 0 means not yet computed, so a result
     * that happens to be 0 is recomputed on every call. The hash starts from the unknown bytes'
     * hash, and each step multiplies by 37 and adds the next field's hash, with null counting as
     * 0.
     */
    public int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.type != null?this.type.hashCode():0);
            result = result * 37 + (this.source != null?this.source.hashCode():0);
            result = result * 37 + (this.pub_id != null?this.pub_id.hashCode():0);
            result = result * 37 + (this.sub_pub_id != null?this.sub_pub_id.hashCode():0);
            result = result * 37 + (this.first_click_timestamp != null?this.first_click_timestamp.hashCode():0);
            result = result * 37 + (this.last_click_timestamp != null?this.last_click_timestamp.hashCode():0);
            result = result * 37 + (this.active_timestamp != null?this.active_timestamp.hashCode():0);
            result = result * 37 + (this.first_lag != null?this.first_lag.hashCode():0);
            result = result * 37 + (this.last_lag != null?this.last_lag.hashCode():0);
            result = result * 37 + (this.utm != null?this.utm.hashCode():0);
            result = result * 37 + (this.channel_id != null?this.channel_id.hashCode():0);
            result = result * 37 + (this.active_channel != null?this.active_channel.hashCode():0);
            result = result * 37 + (this.launch_channel != null?this.launch_channel.hashCode():0);
            result = result * 37 + (this.down_ticket != null?this.down_ticket.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Each non-null field is appended with a leading ", ". Unknown fields are never shown.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if(this.type != null) {
            builder.append(", type=").append(this.type);
        }

        if(this.source != null) {
            builder.append(", source=").append(this.source);
        }

        if(this.pub_id != null) {
            builder.append(", pub_id=").append(this.pub_id);
        }

        if(this.sub_pub_id != null) {
            builder.append(", sub_pub_id=").append(this.sub_pub_id);
        }

        if(this.first_click_timestamp != null) {
            builder.append(", first_click_timestamp=").append(this.first_click_timestamp);
        }

        if(this.last_click_timestamp != null) {
            builder.append(", last_click_timestamp=").append(this.last_click_timestamp);
        }

        if(this.active_timestamp != null) {
            builder.append(", active_timestamp=").append(this.active_timestamp);
        }

        if(this.first_lag != null) {
            builder.append(", first_lag=").append(this.first_lag);
        }

        if(this.last_lag != null) {
            builder.append(", last_lag=").append(this.last_lag);
        }

        if(this.utm != null) {
            builder.append(", utm=").append(this.utm);
        }

        if(this.channel_id != null) {
            builder.append(", channel_id=").append(this.channel_id);
        }

        if(this.active_channel != null) {
            builder.append(", active_channel=").append(this.active_channel);
        }

        if(this.launch_channel != null) {
            builder.append(", launch_channel=").append(this.launch_channel);
        }

        if(this.down_ticket != null) {
            builder.append(", down_ticket=").append(this.down_ticket);
        }

        // The replace swaps the first two characters for "AdSource{". For type IDFA and source
        // "x", the buffer ", type=IDFA, source=x" becomes AdSource{type=IDFA, source=x}. With
        // every field null the buffer is empty, replace clamps its end to 0, and the result is
        // AdSource{}.
        return builder.replace(0, 2, "AdSource{").append('}').toString();
    }

    /**
     * encodedSize and encode must visit the same fields with the same adapters. When an AdSource
     * is nested, the count from encodedSize is written as the length prefix before encode writes
     * the body.
     */
    private static final class ProtoAdapter_AdSource extends ProtoAdapter<AdSource> {
        public ProtoAdapter_AdSource() {
            // LENGTH_DELIMITED makes an AdSource inside another message appear as tag, byte
            // length, then body.
            super(FieldEncoding.LENGTH_DELIMITED, AdSource.class);
        }

        /**
         * Sums each field's tagged size plus the length of the raw unknown bytes;
         * encodedSizeWithTag returns 0 for null, so unset fields cost nothing. For example, source
         * "ab" alone adds 4 bytes: one key byte, one length byte and two UTF-8 bytes.
         */
        public int encodedSize(AdSource value) {
            return Type.ADAPTER.encodedSizeWithTag(1, value.type) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.source) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.pub_id) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.sub_pub_id) + ProtoAdapter.INT64.encodedSizeWithTag(5, value.first_click_timestamp) + ProtoAdapter.INT64.encodedSizeWithTag(6, value.last_click_timestamp) + ProtoAdapter.INT64.encodedSizeWithTag(7, value.active_timestamp) + ProtoAdapter.INT32.encodedSizeWithTag(8, value.first_lag) + ProtoAdapter.INT32.encodedSizeWithTag(9, value.last_lag) + UTMInfo.ADAPTER.encodedSizeWithTag(10, value.utm) + ProtoAdapter.INT64.encodedSizeWithTag(11, value.channel_id) + ChannelInfo.ADAPTER.encodedSizeWithTag(12, value.active_channel) + ChannelInfo.ADAPTER.encodedSizeWithTag(13, value.launch_channel) + ProtoAdapter.STRING.encodedSizeWithTag(14, value.down_ticket) + value.unknownFields().size();
        }

        /**
         * Writes fields in ascending tag order, skipping nulls. It then appends the unknown bytes
         * verbatim, so fields this class does not know survive a decode followed by an encode.
         */
        public void encode(ProtoWriter writer, AdSource value) throws IOException {
            Type.ADAPTER.encodeWithTag(writer, 1, value.type);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pub_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sub_pub_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.first_click_timestamp);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.last_click_timestamp);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.active_timestamp);
            ProtoAdapter.INT32.encodeWithTag(writer, 8, value.first_lag);
            ProtoAdapter.INT32.encodeWithTag(writer, 9, value.last_lag);
            UTMInfo.ADAPTER.encodeWithTag(writer, 10, value.utm);
            ProtoAdapter.INT64.encodeWithTag(writer, 11, value.channel_id);
            ChannelInfo.ADAPTER.encodeWithTag(writer, 12, value.active_channel);
            ChannelInfo.ADAPTER.encodeWithTag(writer, 13, value.launch_channel);
            ProtoAdapter.STRING.encodeWithTag(writer, 14, value.down_ticket);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 at the end of the bounds that beginMessage set and
         * endMessage(token) closes, so the outer loop body runs only once. A tag seen twice
         * overwrites the earlier value, nested messages included, because each case calls a plain
         * setter.
         */
        public AdSource decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag;
                while((tag = reader.nextTag()) != -1) {
                    switch(tag) {
                        case 1:
                            // Type.ADAPTER throws when fromValue returns null. The number is then
                            // saved as a varint unknown field under tag 1 and type stays null. For
                            // example, a wire value 7 comes back out of encode as tag 1 = 7,
                            // placed after the known fields.
                            try {
                                builder.type(Type.ADAPTER.decode(reader));
                            } catch (EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
                            }
                            break;
                        case 2:
                            builder.source(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.pub_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.sub_pub_id(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            builder.first_click_timestamp(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 6:
                            builder.last_click_timestamp(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 7:
                            builder.active_timestamp(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 8:
                            builder.first_lag(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 9:
                            builder.last_lag(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 10:
                            builder.utm(UTMInfo.ADAPTER.decode(reader));
                            break;
                        case 11:
                            builder.channel_id(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 12:
                            builder.active_channel(ChannelInfo.ADAPTER.decode(reader));
                            break;
                        case 13:
                            builder.launch_channel(ChannelInfo.ADAPTER.decode(reader));
                            break;
                        case 14:
                            builder.down_ticket(ProtoAdapter.STRING.decode(reader));
                            break;
                        // Any other tag is read with its own wire encoding and kept raw, so encode
                        // re-emits it unchanged.
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }

                reader.endMessage(token);
                return builder.build();
            }
        }

        /**
         * Returns a copy in which the three nested messages have passed through their own
         * adapters' redact. Strings, numbers and the enum are copied unchanged.
         */
        public AdSource redact(AdSource value) {
            Builder builder = value.newBuilder();
            if(builder.utm != null) {
                builder.utm = UTMInfo.ADAPTER.redact(builder.utm);
            }

            if(builder.active_channel != null) {
                builder.active_channel = ChannelInfo.ADAPTER.redact(builder.active_channel);
            }

            if(builder.launch_channel != null) {
                builder.launch_channel = ChannelInfo.ADAPTER.redact(builder.launch_channel);
            }

            // Dropping the unknown bytes means the redacted copy encodes only tags 1 to 14.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Staging area whose setters only assign and return this for chaining. There is no validation,
     * so any field may reach build as null.
     */
    public static final class Builder extends Message.Builder<AdSource, Builder> {
        public Type type;

        public String source;

        public String pub_id;

        public String sub_pub_id;

        public Long first_click_timestamp;

        public Long last_click_timestamp;

        public Long active_timestamp;

        public Integer first_lag;

        public Integer last_lag;

        public UTMInfo utm;

        public Long channel_id;

        public ChannelInfo active_channel;

        public ChannelInfo launch_channel;

        public String down_ticket;

        public Builder() {
        }

        public Builder type(Type type) {
            this.type = type;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder pub_id(String pub_id) {
            this.pub_id = pub_id;
            return this;
        }

        public Builder sub_pub_id(String sub_pub_id) {
            this.sub_pub_id = sub_pub_id;
            return this;
        }

        public Builder first_click_timestamp(Long first_click_timestamp) {
            this.first_click_timestamp = first_click_timestamp;
            return this;
        }

        public Builder last_click_timestamp(Long last_click_timestamp) {
            this.last_click_timestamp = last_click_timestamp;
            return this;
        }

        public Builder active_timestamp(Long active_timestamp) {
            this.active_timestamp = active_timestamp;
            return this;
        }

        public Builder first_lag(Integer first_lag) {
            this.first_lag = first_lag;
            return this;
        }

        public Builder last_lag(Integer last_lag) {
            this.last_lag = last_lag;
            return this;
        }

        public Builder utm(UTMInfo utm) {
            this.utm = utm;
            return this;
        }

        public Builder channel_id(Long channel_id) {
            this.channel_id = channel_id;
            return this;
        }

        public Builder active_channel(ChannelInfo active_channel) {
            this.active_channel = active_channel;
            return this;
        }

        public Builder launch_channel(ChannelInfo launch_channel) {
            this.launch_channel = launch_channel;
            return this;
        }

        public Builder down_ticket(String down_ticket) {
            this.down_ticket = down_ticket;
            return this;
        }

        /**
         * Passes every field, plus the unknown bytes gathered through addUnknownField or
         * addUnknownFields, to the full constructor. Nested objects are passed by reference, so
         * the built message shares them with the builder.
         */
        public AdSource build() {
            return new AdSource(this.type, this.source, this.pub_id, this.sub_pub_id, this.first_click_timestamp, this.last_click_timestamp, this.active_timestamp, this.first_lag, this.last_lag, this.utm, this.channel_id, this.active_channel, this.launch_channel, this.down_ticket, super.buildUnknownFields());
        }
    }

    /**
     * Enum carried at tag 1. The number each constant holds is what goes on the wire.
     */
    public enum Type implements WireEnum {
        Unknown(0),
        IDFA(1),
        IPUA(2),
        MUID(3);

        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
        private final int value;

        private Type(int value) {
            this.value = value;
        }

        /**
         * The number written to the wire for this constant comes from its constructor argument,
         * not from declaration order.
         */
        public int getValue() {
            return this.value;
        }

        /**
         * Maps wire numbers 0 to 3 back to their constants and returns null for any other number,
         * such as 4 or -1, so callers must handle null.
         */
        public static Type fromValue(int value) {
            switch(value) {
                case 0:
                    return Unknown;
                case 1:
                    return IDFA;
                case 2:
                    return IPUA;
                case 3:
                    return MUID;
                default:
                    return null;
            }
        }

        /**
         * EnumAdapter encodes through getValue and calls this fromValue on decode. A null result
         * makes it throw EnumConstantNotFoundException, which AdSource's decode catches for tag 1.
         */
        private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
            ProtoAdapter_Type() {
                super(Type.class);
            }

            protected Type fromValue(int value) {
                return Type.fromValue(value);
            }
        }
    }
}

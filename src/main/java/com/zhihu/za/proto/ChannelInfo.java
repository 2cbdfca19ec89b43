/*
 * Describes a channel by a numeric id and six text fields, carried as a protobuf message on the
 * Wire runtime. Values get in through the constructors, a Builder, or
 * ProtoAdapter_ChannelInfo.decode, which reads tags 1 to 7 into a Builder and keeps every other
 * tag as an unknown field. encode writes the known tags in order 1 to 7 and then the unknown
 * bytes, and encodedSize must add up those same parts. equals, hashCode and toString walk the same
 * seven fields plus the unknown bytes. newBuilder copies them all into a Builder.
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

public final class ChannelInfo extends Message<ChannelInfo, ChannelInfo.Builder> {
    public static final ProtoAdapter<ChannelInfo> ADAPTER = new ProtoAdapter_ChannelInfo();
    public static final String DEFAULT_APP_STORE = "";
    /**
     * A Long rather than a long, so an unset id can stay null. Like the other defaults it is not
     * applied by the constructors, so a missing field reads as null, not as 0 or "".
     */
    public static final Long DEFAULT_ID = 0L;
    public static final String DEFAULT_MEDIA_TYPE = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_AGENT_NAME = "";
    /**
     * Fixed at 0, the same value CaptchaInfo uses.
     */
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 1
    )
    public Long id;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public String name;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public String type;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public String media_type;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public String app_store;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 6
    )
    public String agent_name;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 7
    )
    public String marking_name;
    /**
     * The default for tag 7, declared after the fields but as unused by the constructors as the
     * others.
     */
    public static final String DEFAULT_MARKING_NAME = "";
    /**
     * Takes the seven values in tag order, id first, and starts with no unknown fields.
     */
    public ChannelInfo(Long id, String name, String type, String media_type, String app_store, String agent_name, String marking_name) {
        this(id, name, type, media_type, app_store, agent_name, marking_name, ByteString.EMPTY);
    }

    /**
     * Stores the references as given, null included. Nulls are the "absent" state that encode and
     * toString skip.
     */
    public ChannelInfo(Long id, String name, String type, String media_type, String app_store, String agent_name, String marking_name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.name = name;
        this.type = type;
        this.media_type = media_type;
        this.app_store = app_store;
        this.agent_name = agent_name;
        this.marking_name = marking_name;
    }

    /**
     * Leaves all seven fields null, so this message encodes to zero bytes.
     */
    public ChannelInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = this.id;
        builder.name = this.name;
        builder.type = this.type;
        builder.media_type = this.media_type;
        builder.app_store = this.app_store;
        builder.agent_name = this.agent_name;
        builder.marking_name = this.marking_name;
        // Carrying the unknown fields across keeps unrecognised tags through a
        // newBuilder().build() round trip.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ChannelInfo)) {
            return false;
        } else {
            ChannelInfo o = (ChannelInfo)other;
            // Evaluates in tag order and stops at the first mismatch. Two messages differing only
            // in unknown bytes are unequal.
            return !this.unknownFields().equals(o.unknownFields()) ? false : (!Internal.equals(this.id, o.id) ? false : (!Internal.equals(this.name, o.name) ? false : (!Internal.equals(this.type, o.type) ? false : (!Internal.equals(this.media_type, o.media_type) ? false : (!Internal.equals(this.app_store, o.app_store) ? false : (!Internal.equals(this.agent_name, o.agent_name) ? false : Internal.equals(this.marking_name, o.marking_name)))))));
        }
    }

    @Override
    public int hashCode() {
        // Uses the hashCode cache inherited from Message. A computed value of 0 is recomputed each
        // time, and reassigning a public field afterwards does not reset the cache.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies by 37 before adding the next field, so the same values in other
            // fields give different results. A null field adds 0, the same as a field whose
            // hashCode is 0.
            result = result * 37 + (this.id != null ? this.id.hashCode() : 0);
            result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
            result = result * 37 + (this.media_type != null ? this.media_type.hashCode() : 0);
            result = result * 37 + (this.app_store != null ? this.app_store.hashCode() : 0);
            result = result * 37 + (this.agent_name != null ? this.agent_name.hashCode() : 0);
            result = result * 37 + (this.marking_name != null ? this.marking_name.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.id != null) {
            builder.append(", id=").append(this.id);
        }

        if (this.name != null) {
            builder.append(", name=").append(this.name);
        }

        if (this.type != null) {
            builder.append(", type=").append(this.type);
        }

        if (this.media_type != null) {
            builder.append(", media_type=").append(this.media_type);
        }

        if (this.app_store != null) {
            builder.append(", app_store=").append(this.app_store);
        }
        if (this.agent_name != null) {
            builder.append(", agent_name=").append(this.agent_name);
        }

        if (this.marking_name != null) {
            builder.append(", marking_name=").append(this.marking_name);
        }

        // The first two characters are always the ", " of the first present field, which the
        // prefix replaces. With id=3 and name="web" the result is "ChannelInfo{id=3, name=web}",
        // and with nothing set it is "ChannelInfo{}".
        return builder.replace(0, 2, "ChannelInfo{").append('}').toString();
    }

    /**
     * Mutable holder whose setters return this for chaining. build() reads the fields as they
     * stand, so unset ones become null in the message.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<ChannelInfo, Builder> {
        public Long id;
        public String name;
        public String type;
        public String media_type;
        public String app_store;
        public String agent_name;
        public String marking_name;

        public Builder() {
        }

        public Builder id(Long id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder media_type(String media_type) {
            this.media_type = media_type;
            return this;
        }

        public Builder app_store(String app_store) {
            this.app_store = app_store;
            return this;
        }

        public Builder agent_name(String agent_name) {
            this.agent_name = agent_name;
            return this;
        }

        public Builder marking_name(String marking_name) {
            this.marking_name = marking_name;
            return this;
        }

        @Override
        public ChannelInfo build() {
            // buildUnknownFields turns the unknown fields collected by decode or addUnknownFields
            // into the bytes the message stores.
            return new ChannelInfo(this.id, this.name, this.type, this.media_type, this.app_store, this.agent_name, this.marking_name, this.buildUnknownFields());
        }
    }
    private static final class ProtoAdapter_ChannelInfo extends ProtoAdapter<ChannelInfo> {
        public ProtoAdapter_ChannelInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ChannelInfo.class);
        }

        @Override
        public int encodedSize(ChannelInfo value) {
            // Must match encode byte for byte. An id of 5 costs 1 tag byte plus 1 varint byte, and
            // a name of "ab" costs 1 tag byte, 1 length byte and 2 data bytes, so 6 bytes. A
            // negative id takes 10 varint bytes, and null fields add 0.
            return INT64.encodedSizeWithTag(1, value.id) + STRING.encodedSizeWithTag(2, value.name) + STRING.encodedSizeWithTag(3, value.type) + STRING.encodedSizeWithTag(4, value.media_type) + STRING.encodedSizeWithTag(5, value.app_store) + STRING.encodedSizeWithTag(6, value.agent_name) + STRING.encodedSizeWithTag(7, value.marking_name) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ChannelInfo value) throws IOException {
            INT64.encodeWithTag(writer, 1, value.id);
            STRING.encodeWithTag(writer, 2, value.name);
            STRING.encodeWithTag(writer, 3, value.type);
            STRING.encodeWithTag(writer, 4, value.media_type);
            STRING.encodeWithTag(writer, 5, value.app_store);
            STRING.encodeWithTag(writer, 6, value.agent_name);
            STRING.encodeWithTag(writer, 7, value.marking_name);
            // Unknown fields follow tags 1 to 7 as their stored bytes, so they come last on output
            // wherever they appeared in the input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ChannelInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token ties this loop to the current message's bytes. endMessage(token) must run
            // when nextTag returns -1, before the Builder is built.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                // A tag seen twice overwrites the earlier value, since each case simply calls the
                // setter again.
                switch(tag) {
                    case 1:
                        builder.id(INT64.decode(reader));
                        break;
                    case 2:
                        builder.name(STRING.decode(reader));
                        break;
                    case 3:
                        builder.type(STRING.decode(reader));
                        break;
                    case 4:
                        builder.media_type(STRING.decode(reader));
                        break;
                    case 5:
                        builder.app_store(STRING.decode(reader));
                        break;
                    case 6:
                        builder.agent_name(STRING.decode(reader));
                        break;
                    case 7:
                        builder.marking_name(STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unrecognised tags are read with the raw adapter for their wire encoding
                        // and kept with that encoding, so encode can write them back.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        @Override
        public ChannelInfo redact(ChannelInfo value) {
            // None of the seven fields is marked redacted, so all their values survive and only
            // the unknown fields are cleared.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

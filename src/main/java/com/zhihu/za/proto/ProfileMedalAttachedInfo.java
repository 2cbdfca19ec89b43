/*
 * Holds a profile medal record (an id string, a status enum and a level string) as an
 * immutable-style Wire protobuf message, with a Builder for assembling instances and a nested
 * adapter that converts to and from the wire format. Decoding fills a Builder tag by tag and calls
 * build(), while encoding writes tags 1 to 3 and then any unknown bytes kept from an earlier
 * decode. Unrecognised tags and unrecognised status numbers are kept as unknown fields, so a
 * decode followed by an encode does not lose them. equals, hashCode and toString all take the same
 * three fields plus the unknown bytes into account.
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

public final class ProfileMedalAttachedInfo extends Message<ProfileMedalAttachedInfo, ProfileMedalAttachedInfo.Builder> {
    public static final ProtoAdapter<ProfileMedalAttachedInfo> ADAPTER = new ProtoAdapter_ProfileMedalAttachedInfo();
    /**
     * No constructor or build() in this class uses these DEFAULT_ constants, so a field that was
     * never set stays null rather than taking the default.
     */
    public static final MedalStatus DEFAULT_MEDAL_STATUS = MedalStatus.acquired;
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_MEDAL_ID = "";
    public static final String DEFAULT_MEDAL_LEVEL = "";
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public String medal_id;
    @WireField(adapter = "com.zhihu.za.proto.ProfileMedalAttachedInfo$MedalStatus#ADAPTER", tag = 2)
    public MedalStatus medal_status;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public String medal_level;

    /**
     * Status numbers run from 1 to 5 with no zero entry, so a value of 0 on the wire has no
     * matching constant.
     */
    public enum MedalStatus implements WireEnum {
        acquired(1),
        available(2),
        invalid(3),
        inactivated(4),
        expired(5);

        public static final ProtoAdapter<MedalStatus> ADAPTER;
        private final int value;

        static {
            ADAPTER = new ProtoAdapter_MedalStatus();
        }

        MedalStatus(int value) {
            this.value = value;
        }

        /**
         * Maps a wire number back to its constant and returns null for any number outside 1..5;
         * the enum adapter uses that null to report an unknown value.
         */
        public static MedalStatus fromValue(int value) {
            switch (value) {
                case 1:
                    return acquired;
                case 2:
                    return available;
                case 3:
                    return invalid;
                case 4:
                    return inactivated;
                case 5:
                    return expired;
                default:
                    return null;
            }
        }

        @Override
        public int getValue() {
            return this.value;
        }

        /**
         * Wire's EnumAdapter writes getValue() as a varint and calls fromValue on read, throwing
         * EnumConstantNotFoundException when it gets null.
         */
        private static final class ProtoAdapter_MedalStatus extends EnumAdapter<MedalStatus> {
            ProtoAdapter_MedalStatus() {
                super(MedalStatus.class);
            }

            @Override
            protected MedalStatus fromValue(int value) {
                return MedalStatus.fromValue(value);
            }
        }
    }

    public ProfileMedalAttachedInfo(String medal_id, MedalStatus medal_status, String medal_level) {
        this(medal_id, medal_status, medal_level, ByteString.EMPTY);
    }

    /**
     * unknownFields carries bytes from tags this class does not recognise, so that re-encoding can
     * write them back out unchanged.
     */
    public ProfileMedalAttachedInfo(String medal_id, MedalStatus medal_status, String medal_level, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.medal_id = medal_id;
        this.medal_status = medal_status;
        this.medal_level = medal_level;
    }

    public ProfileMedalAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Copies every field and the unknown bytes into a fresh Builder, so build() on an unchanged
     * builder gives a message equal to this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.medal_id = this.medal_id;
        builder.medal_status = this.medal_status;
        builder.medal_level = this.medal_level;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Setters return the builder for chaining and do no validation, so any field may be left null.
     */
    public static final class Builder extends Message.Builder<ProfileMedalAttachedInfo, Builder> {
        public String medal_id;
        public String medal_level;
        public MedalStatus medal_status;

        public Builder medal_id(String medal_id) {
            this.medal_id = medal_id;
            return this;
        }

        public Builder medal_status(MedalStatus medal_status) {
            this.medal_status = medal_status;
            return this;
        }

        public Builder medal_level(String medal_level) {
            this.medal_level = medal_level;
            return this;
        }

        /**
         * buildUnknownFields() gathers whatever addUnknownField calls collected during decoding
         * into one ByteString.
         */
        @Override
        public ProfileMedalAttachedInfo build() {
            return new ProfileMedalAttachedInfo(this.medal_id, this.medal_status, this.medal_level, super.buildUnknownFields());
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ProfileMedalAttachedInfo)) {
            return false;
        }
        ProfileMedalAttachedInfo o = (ProfileMedalAttachedInfo) other;
        // The unknown bytes count toward equality, so two messages with the same three fields but
        // different preserved unknown data are not equal; Internal.equals treats two nulls as
        // equal.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.medal_id, o.medal_id) || !Internal.equals(this.medal_status, o.medal_status) || !Internal.equals(this.medal_level, o.medal_level)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // hash that happens to come out as 0 is simply recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Each step multiplies the running value by 37 and then adds the next field's hash, with
        // null fields adding 0, going through the unknown bytes, medal_id, medal_status and
        // medal_level in that order.
        int result2 = unknownFields().hashCode() * 37;
        String str = this.medal_id;
        int i = 0;
        int hashCode = (result2 + (str != null ? str.hashCode() : 0)) * 37;
        MedalStatus medalStatus = this.medal_status;
        int hashCode2 = (hashCode + (medalStatus != null ? medalStatus.hashCode() : 0)) * 37;
        String str2 = this.medal_level;
        if (str2 != null) {
            i = str2.hashCode();
        }
        int result3 = hashCode2 + i;
        this.hashCode = result3;
        return result3;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.medal_id != null) {
            builder.append(", medal_id=");
            builder.append(this.medal_id);
        }
        if (this.medal_status != null) {
            builder.append(", medal_status=");
            builder.append(this.medal_status);
        }
        if (this.medal_level != null) {
            builder.append(", medal_level=");
            builder.append(this.medal_level);
        }
        // Every field is written with a leading ", ", and replacing the first two characters swaps
        // that prefix for the class name; when all fields are null the builder is empty, replace
        // clamps to length 0 and the result is "ProfileMedalAttachedInfo{}".
        StringBuilder replace = builder.replace(0, 2, "ProfileMedalAttachedInfo{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_ProfileMedalAttachedInfo extends ProtoAdapter<ProfileMedalAttachedInfo> {
        public ProtoAdapter_ProfileMedalAttachedInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ProfileMedalAttachedInfo.class);
        }

        @Override
        public int encodedSize(ProfileMedalAttachedInfo value) {
            // Has to match exactly what encode writes, because a parent message uses it as the
            // length prefix; for example medal_id "abc" alone costs 1 tag byte + 1 length byte + 3
            // = 5, and status acquired costs 1 tag byte + 1 varint byte = 2.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.medal_id) + MedalStatus.ADAPTER.encodedSizeWithTag(2, value.medal_status) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.medal_level) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ProfileMedalAttachedInfo value) throws IOException {
            // Null fields are skipped by encodeWithTag, and the preserved unknown bytes go last,
            // after the known tags.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.medal_id);
            MedalStatus.ADAPTER.encodeWithTag(writer, 2, value.medal_status);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.medal_level);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ProfileMedalAttachedInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage once nextTag reports
            // the end.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                // A tag of -1 signals the end of this message's bytes, and only then is the
                // builder turned into a message.
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag == 1) {
                    // A tag that shows up more than once just calls the setter again, so the last
                    // value read wins.
                    builder.medal_id(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 2) {
                    try {
                        // A status number with no constant, for example 9, makes the adapter
                        // throw; the raw number is then saved as an unknown varint under tag 2
                        // instead of failing the decode.
                        builder.medal_status(MedalStatus.ADAPTER.decode(reader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                } else if (tag != 3) {
                    // Any other tag is read using its own wire encoding and kept as raw unknown
                    // data.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.medal_level(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        @Override
        public ProfileMedalAttachedInfo redact(ProfileMedalAttachedInfo value) {
            // No field here is marked redacted, so redaction keeps all three fields and drops only
            // the unknown bytes.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

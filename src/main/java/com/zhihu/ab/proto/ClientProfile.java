/*
 * Describes the client that sent a request: a required platform enum plus optional version
 * strings, with conversion to and from the protobuf wire format through the Wire runtime. Decoding
 * fills a ClientProfileBuilder through its setters and ends in buildMessage, which rejects a
 * message whose platform was never set, so both decoding and manual building fail without it.
 * Encoding always writes the platform, writes the strings only when present, and writes unknown
 * fields last. The Platform enum maps each constant to its wire number, and platform numbers it
 * does not know are kept as unknown fields instead of failing the read.
 */
package com.zhihu.ab.proto;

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

public final class ClientProfile extends Message {
    public static final ProtoAdapter<ClientProfile> ADAPTER = new ClientProfileAdapter();
    /**
     * Set to Unknown, wire number 0, by the static block below.
     */
    public static final ClientProfile.Platform DEFAULT_PLATFORM;
    /**
     * Required: encode writes it without a null check, and buildMessage throws when it is null.
     */
    @WireField(
        adapter = "com.zhihu.ab.proto.ClientProfile$Platform#ADAPTER",
        label = WireField.Label.REQUIRED,
        tag = 1
    )
    public final ClientProfile.Platform platform;
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 2
    )
    public final String version;
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 3
    )
    public final String versionCode;

    @Override
    public Builder newBuilder() {
        return toBuilder();
    }

    /**
     * This constructor makes no required-field check; that check happens only in
     * ClientProfileBuilder.buildMessage.
     */
    public ClientProfile(ClientProfile.Platform platform, String version, String versionCode, ByteString byteString) {
        super(ADAPTER, byteString);
        this.platform = platform;
        this.version = version;
        this.versionCode = versionCode;
    }

    public ClientProfileBuilder toBuilder() {
        ClientProfileBuilder builder = new ClientProfileBuilder();
        builder.platform = this.platform;
        builder.version = this.version;
        builder.versionCode = this.versionCode;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ClientProfile)) {
            return false;
        } else {
            ClientProfile o = (ClientProfile) other;
            // Platform constants are compared through equals, so two profiles match only with the
            // same constant, equal strings and equal unknown bytes.
            return !Internal.equals(unknownFields(), o.unknownFields()) || !Internal.equals(this.platform, o.platform) || !Internal.equals(this.version, o.version) || !Internal.equals(this.versionCode, o.versionCode) ? false : true;
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode() * 37;
            // An enum's hashCode is identity-based in Java, so this hash can differ between runs
            // of the program, though it stays stable within one run.
            result = (result + (this.platform != null ? this.platform.hashCode() : 0)) * 37;
            result = (result + (this.version != null ? this.version.hashCode() : 0)) * 37;
            result = result + (this.versionCode != null ? this.versionCode.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.platform != null) {
            builder.append(", platform=");
            builder.append(this.platform);
        }

        if (this.version != null) {
            builder.append(", version=");
            builder.append(this.version);
        }

        if (this.versionCode != null) {
            builder.append(", version_code=");
            builder.append(this.versionCode);
        }

        // Produces e.g. ClientProfile{platform=Android, version=1.0} when versionCode is absent;
        // the enum prints its constant name, not its number.
        return builder.replace(0, 2, "ClientProfile{").append('}').toString();
    }

    static {
        DEFAULT_PLATFORM = ClientProfile.Platform.Unknown;
    }

    /**
     * Each constant carries its wire number, and getValue supplies it to the enum adapter for both
     * encode and decode, so changing a number changes the bytes on the wire.
     */
    public enum Platform implements WireEnum {
        Unknown(0),
        Android(1),
        iOS(2),
        Web(3),
        AndroidHybrid(4),
        iOSHybrid(5);

        /**
         * Built by reflection over this enum's constants; decoding a number with no matching
         * constant throws EnumConstantNotFoundException, which decode below catches.
         */
        public static final ProtoAdapter<ClientProfile.Platform> ADAPTER = ProtoAdapter.newEnumAdapter(ClientProfile.Platform.class);
        private final int value;

        private Platform(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    private final static class ClientProfileAdapter extends ProtoAdapter<ClientProfile> {
        ClientProfileAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientProfile.class);
        }

        public int encodedSize(ClientProfile value) {
            // The platform is sized without a null check, matching encode; e.g. Android with no
            // strings and no unknown fields takes 2 bytes: a key byte for varint tag 1 and a value
            // byte of 1.
            return ClientProfile.Platform.ADAPTER.encodedSizeWithTag(1, value.platform) + (value.version != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.version) : 0) + (value.versionCode != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.versionCode) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ClientProfile value) throws IOException {
            ClientProfile.Platform.ADAPTER.encodeWithTag(writer, 1, value.platform);
            if (value.version != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);
            }

            if (value.versionCode != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.versionCode);
            }

            writer.writeBytes(value.unknownFields());
        }

        public ClientProfile decode(ProtoReader reader) throws IOException {
            ClientProfileBuilder builder = new ClientProfileBuilder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.buildMessage();
                }

                switch (tag) {
                    case 1:
                        // If the number maps to no constant, the catch keeps it as an unknown
                        // varint and platform stays unset; e.g. a lone value of 9 means
                        // buildMessage throws at the end of the message, while a later valid
                        // platform tag still sets it.
                        try {
                            builder.setPlatform(ClientProfile.Platform.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Keep unrecognized platform values as unknown fields
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 2:
                        // A repeated tag overwrites through the setter, so the last version string
                        // read wins.
                        builder.setVersion(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.setVersionCode(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        public ClientProfile redact(ClientProfile value) {
            // Keeps all three fields, since none is treated as sensitive here, and only drops the
            // unknown fields.
            ClientProfileBuilder builder = value.toBuilder();
            builder.clearUnknownFields();
            return builder.buildMessage();
        }
    }

    /**
     * Fields start null; platform must be set before buildMessage is called.
     */
    public final static class ClientProfileBuilder extends Message.Builder {
        public ClientProfile.Platform platform;
        public String version;
        public String versionCode;

        public Message build() {
            return buildMessage();
        }

        public ClientProfileBuilder setPlatform(ClientProfile.Platform platform) {
            this.platform = platform;
            return this;
        }

        public ClientProfileBuilder setVersion(String version) {
            this.version = version;
            return this;
        }

        public ClientProfileBuilder setVersionCode(String versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public ClientProfile buildMessage() {
            if (this.platform == null) {
                // Internal.missingRequiredFields builds an exception naming the missing field,
                // which is thrown here; during decode it ends the read of this profile and of any
                // message that contains it.
                throw Internal.missingRequiredFields(this.platform, "platform");
            } else {
                return new ClientProfile(this.platform, this.version, this.versionCode, buildUnknownFields());
            }
        }
    }
}

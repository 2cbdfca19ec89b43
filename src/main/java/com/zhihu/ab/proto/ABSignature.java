/*
 * Holds a signature message with a client id, a member hash id and an optional nested
 * ClientProfile, and converts it to and from the protobuf wire format through the Wire runtime.
 * The nested adapter decodes by filling a builder through its setters and calling buildMessage,
 * and it encodes each field only when it is non-null, with unknown fields written last. The
 * profile is decoded by ClientProfile's adapter, so a profile without a platform makes that decode
 * throw and aborts this one too. toBuilder and buildMessage move values between the immutable
 * message and the mutable builder.
 */
package com.zhihu.ab.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

public final class ABSignature extends Message {
    public static final ProtoAdapter<ABSignature> ADAPTER = new ABSignatureAdapter();
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 1
    )
    public final String clientId;
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 2
    )
    public final String memberHashId;
    @WireField(
        adapter = "com.zhihu.ab.proto.ClientProfile#ADAPTER",
        tag = 3
    )
    public final ClientProfile clientProfile;

    @Override
    public Builder newBuilder() {
        return toBuilder();
    }

    /**
     * Stores the references as given; any of the three may be null, meaning the field is absent
     * and is neither encoded nor shown by toString.
     */
    public ABSignature(String clientId, String memberHashId, ClientProfile clientProfile, ByteString byteString) {
        super(ADAPTER, byteString);
        this.clientId = clientId;
        this.memberHashId = memberHashId;
        this.clientProfile = clientProfile;
    }

    /**
     * Copies field references and unknown fields into a new builder; the nested profile object is
     * shared rather than copied, and its fields are final.
     */
    public ABSignatureBuilder toBuilder() {
        ABSignatureBuilder builder = new ABSignatureBuilder();
        builder.clientId = this.clientId;
        builder.memberHashId = this.memberHashId;
        builder.clientProfile = this.clientProfile;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ABSignature)) {
            return false;
        } else {
            ABSignature o = (ABSignature) other;
            // Unknown fields take part in equality, so two signatures with equal known fields but
            // different extra bytes are not equal.
            return !Internal.equals(unknownFields(), o.unknownFields()) || !Internal.equals(this.clientId, o.clientId) || !Internal.equals(this.memberHashId, o.memberHashId) || !Internal.equals(this.clientProfile, o.clientProfile) ? false : true;
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode() * 37;
            // A null field adds 0 before the next multiply by 37, so a null field and one whose
            // hash is 0 give the same result.
            result = (result + (this.clientId != null ? this.clientId.hashCode() : 0)) * 37;
            result = (result + (this.memberHashId != null ? this.memberHashId.hashCode() : 0)) * 37;
            result = result + (this.clientProfile != null ? this.clientProfile.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.clientId != null) {
            builder.append(", client_id=");
            builder.append(this.clientId);
        }

        if (this.memberHashId != null) {
            builder.append(", member_hash_id=");
            builder.append(this.memberHashId);
        }

        if (this.clientProfile != null) {
            builder.append(", client_profile=");
            builder.append(this.clientProfile);
        }

        // Labels follow the wire names such as client_id; removing the first two characters drops
        // the leading comma and space of the first present field, e.g. only memberHashId "m" gives
        // ABSignature{member_hash_id=m}.
        return builder.replace(0, 2, "ABSignature{").append('}').toString();
    }

    private final static class ABSignatureAdapter extends ProtoAdapter<ABSignature> {
        ABSignatureAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ABSignature.class);
        }

        public int encodedSize(ABSignature value) {
            // Absent fields cost nothing; e.g. clientId "ab" alone adds 4 bytes: one key byte for
            // tag 1 with wire type 2, one length byte and two payload bytes, plus whatever unknown
            // bytes are kept.
            return (value.clientId != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.clientId) : 0) + (value.memberHashId != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.memberHashId) : 0) + (value.clientProfile != null ? ClientProfile.ADAPTER.encodedSizeWithTag(3, value.clientProfile) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ABSignature value) throws IOException {
            if (value.clientId != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.clientId);
            }

            if (value.memberHashId != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.memberHashId);
            }

            if (value.clientProfile != null) {
                ClientProfile.ADAPTER.encodeWithTag(writer, 3, value.clientProfile);
            }

            writer.writeBytes(value.unknownFields());
        }

        public ABSignature decode(ProtoReader reader) throws IOException {
            ABSignatureBuilder builder = new ABSignatureBuilder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.buildMessage();
                }

                switch (tag) {
                    case 1:
                        // If a tag appears more than once, the setter overwrites the earlier
                        // value, so the last one read wins.
                        builder.setClientId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.setMemberHashId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // The nested decode reads only the profile's own length-delimited bytes
                        // and fails with the profile's required-field error when it has no
                        // platform.
                        builder.setClientProfile(ClientProfile.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        public ABSignature redact(ABSignature value) {
            ABSignatureBuilder builder = value.toBuilder();
            // Only the nested profile is passed through redaction; clientId and memberHashId are
            // kept as they are, and unknown fields are dropped.
            if (builder.clientProfile != null) {
                builder.clientProfile = ClientProfile.ADAPTER.redact(builder.clientProfile);
            }

            builder.clearUnknownFields();
            return builder.buildMessage();
        }
    }

    /**
     * No constructor is declared, so every field starts null and stays absent unless set.
     */
    public final static class ABSignatureBuilder extends Message.Builder {
        public String clientId;
        public String memberHashId;
        public ClientProfile clientProfile;

        public Message build() {
            return buildMessage();
        }

        public ABSignatureBuilder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public ABSignatureBuilder setMemberHashId(String memberHashId) {
            this.memberHashId = memberHashId;
            return this;
        }

        public ABSignatureBuilder setClientProfile(ClientProfile clientProfile) {
            this.clientProfile = clientProfile;
            return this;
        }

        public ABSignature buildMessage() {
            // Builds without any required-field check, since all three fields are optional in this
            // message.
            return new ABSignature(this.clientId, this.memberHashId, this.clientProfile, buildUnknownFields());
        }
    }
}

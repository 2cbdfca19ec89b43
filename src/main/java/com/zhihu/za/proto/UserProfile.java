/*
 * Defines a Wire protobuf message that wraps a single optional ActiveUser under tag 1. Its Builder
 * collects that field and any unknown fields. The ProtoAdapter encodes the nested message followed
 * by the saved unknown bytes, and decodes by reading tags into a Builder. newBuilder turns a
 * message back into a Builder, and a lazy accessor supplies an empty ActiveUser when none is set.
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

public final class UserProfile extends Message<UserProfile, UserProfile.Builder> {
    public static final ProtoAdapter<UserProfile> ADAPTER = new ProtoAdapter_UserProfile();
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.zhihu.za.proto.ActiveUser#ADAPTER", tag = 1)
    public ActiveUser active_user;

    public static final class Builder extends com.squareup.wire.Message.Builder<UserProfile, Builder> {
        public ActiveUser active_user;

        public Builder active_user(ActiveUser activeUser) {
            this.active_user = activeUser;
            return this;
        }

        public UserProfile build() {
            return new UserProfile(this.active_user, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserProfile extends ProtoAdapter<UserProfile> {
        public ProtoAdapter_UserProfile() {
            super(FieldEncoding.LENGTH_DELIMITED, UserProfile.class);
        }

        public int encodedSize(UserProfile userProfile) {
            // A null active_user adds no bytes, so an empty profile encodes to just its unknown
            // fields.
            return ActiveUser.ADAPTER.encodedSizeWithTag(1, userProfile.active_user) + userProfile.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, UserProfile userProfile) throws IOException {
            ActiveUser.ADAPTER.encodeWithTag(protoWriter, 1, userProfile.active_user);
            protoWriter.writeBytes(userProfile.unknownFields());
        }

        public UserProfile decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag != 1) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    // Tags other than 1 are kept as raw unknown fields so that encoding writes
                    // them back.
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // If tag 1 appears more than once, the last decoded ActiveUser replaces the
                    // earlier ones.
                    builder.active_user(ActiveUser.ADAPTER.decode(protoReader));
                }
            }
        }

        public UserProfile redact(UserProfile userProfile) {
            Builder newBuilder = userProfile.newBuilder();
            // The null check skips redaction when no nested user is set; otherwise the nested
            // message is redacted by its own adapter.
            if (newBuilder.active_user != null) {
                newBuilder.active_user = ActiveUser.ADAPTER.redact(newBuilder.active_user);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public UserProfile(ActiveUser activeUser) {
        this(activeUser, ByteString.EMPTY);
    }

    public UserProfile(ActiveUser activeUser, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.active_user = activeUser;
    }

    public UserProfile() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public ActiveUser active_user() {
        // The first call creates and stores an empty ActiveUser, so later calls return that same
        // instance instead of null.
        if (this.active_user == null) {
            this.active_user = new ActiveUser();
        }
        return this.active_user;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder receives the same ActiveUser reference, not a copy.
        builder.active_user = this.active_user;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserProfile)) {
            return false;
        }
        UserProfile o = (UserProfile) other;
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.active_user, o.active_user);
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Uses the same multiplier-37 scheme as the other messages, with 0 for a null active_user;
        // a cached value of 0 counts as not yet computed.
        result = (unknownFields().hashCode() * 37) + (this.active_user != null ? this.active_user.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.active_user != null) {
            builder.append(", active_user=").append(this.active_user);
        }
        return builder.replace(0, 2, "UserProfile{").append('}').toString();
    }
}

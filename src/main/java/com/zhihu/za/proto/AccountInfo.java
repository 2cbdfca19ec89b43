/*
 * Holds a protobuf message describing an account: an AccountType.Type enum under tag 1 and five
 * strings under tags 2 to 6. Each of these fields stays null when unset. The nested adapter
 * encodes the non-null fields in tag order, followed by any retained unknown bytes. It decodes by
 * filling a Builder field by field and then calling build. newBuilder and build copy every field
 * across, unknown fields included, so a message and its builder round-trip without loss.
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

public final class AccountInfo extends Message<AccountInfo, AccountInfo.Builder> {
    public static final ProtoAdapter<AccountInfo> ADAPTER = new ProtoAdapter_AccountInfo();

    private static final long serialVersionUID = 0L;

    public static final AccountType.Type DEFAULT_TYPE = AccountType.Type.Unknown;

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_EMAIL = "";

    public static final String DEFAULT_PHONE = "";

    public static final String DEFAULT_GROUP = "";

    public static final String DEFAULT_OPERATOR = "";

    /**
     * Encoded as a varint holding the constant's number; a number with no matching constant is not
     * set here but kept by decode as an unknown field.
     */
    @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.AccountType$Type#ADAPTER"
    )
    public AccountType.Type type;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String name;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String email;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String phone;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String group;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String operator;

    public AccountInfo(AccountType.Type type, String name, String email, String phone, String group, String operator) {
        // Starts with no unknown fields; the seven-argument form is the one that keeps bytes
        // carried over from a decoded message.
        this(type, name, email, phone, group, operator, ByteString.EMPTY);
    }

    public AccountInfo(AccountType.Type type, String name, String email, String phone, String group, String operator, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = type;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.group = group;
        this.operator = operator;
    }

    public AccountInfo() {
        // Leaves every field null, and Wire skips null fields when encoding, so an instance made
        // here encodes to zero bytes.
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.type = type;
        builder.name = name;
        builder.email = email;
        builder.phone = phone;
        builder.group = group;
        builder.operator = operator;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AccountInfo)) return false;
        AccountInfo o = (AccountInfo) other;
        // Internal.equals treats two nulls as equal; unknown fields are compared too, so two
        // messages that differ only in retained unknown bytes are unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(type, o.type)
                && Internal.equals(name, o.name)
                && Internal.equals(email, o.email)
                && Internal.equals(phone, o.phone)
                && Internal.equals(group, o.group)
                && Internal.equals(operator, o.operator);
    }

    @Override
    public int hashCode() {
        // A null field adds 0 to the running result*37 sum; the cached value lives in the
        // inherited hashCode field, and zero means not yet computed.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (email != null ? email.hashCode() : 0);
            result = result * 37 + (phone != null ? phone.hashCode() : 0);
            result = result * 37 + (group != null ? group.hashCode() : 0);
            result = result * 37 + (operator != null ? operator.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (type != null) builder.append(", type=").append(type);
        if (name != null) builder.append(", name=").append(name);
        if (email != null) builder.append(", email=").append(email);
        if (phone != null) builder.append(", phone=").append(phone);
        if (group != null) builder.append(", group=").append(group);
        if (operator != null) builder.append(", operator=").append(operator);
        // Only non-null fields are printed, each after a ", " that the replace strips from the
        // first one; with every field null the output is AccountInfo{}.
        return builder.replace(0, 2, "AccountInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AccountInfo, Builder> {
        public AccountType.Type type;

        public String name;

        public String email;

        public String phone;

        public String group;

        public String operator;

        public Builder() {
        }

        /**
         * Each setter stores its value as given, null included, and returns the same builder so
         * calls can be chained.
         */
        public Builder type(AccountType.Type type) {
            this.type = type;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder group(String group) {
            this.group = group;
            return this;
        }

        public Builder operator(String operator) {
            this.operator = operator;
            return this;
        }

        @Override
        public AccountInfo build() {
            // Fields go straight to the constructor with no check that any are set, so a built
            // message may have every field null.
            return new AccountInfo(type, name, email, phone, group, operator, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AccountInfo extends ProtoAdapter<AccountInfo> {
        public ProtoAdapter_AccountInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, AccountInfo.class);
        }

        @Override
        public int encodedSize(AccountInfo value) {
            // encodedSizeWithTag gives 0 for null, so unset fields add no bytes; a set string adds
            // its tag, its length prefix and its UTF-8 bytes, even when it is empty.
            return AccountType.Type.ADAPTER.encodedSizeWithTag(1, value.type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.email)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.phone)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.group)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.operator)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AccountInfo value) throws IOException {
            // Fields go out in tag order 1 to 6 with null ones skipped, matching encodedSize, so
            // the length an enclosing message writes agrees with the bytes produced here.
            AccountType.Type.ADAPTER.encodeWithTag(writer, 1, value.type);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.phone);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.group);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.operator);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AccountInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: {
                        try {
                            // The enum adapter throws when a number has no constant, for example
                            // 9. The catch keeps that number as a varint unknown field under tag
                            // 1, so type stays null and re-encoding still writes 9 back.
                            builder.type(AccountType.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    // A tag seen twice overwrites the earlier value, so the last occurrence in the
                    // input wins.
                    case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.email(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.phone(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.group(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.operator(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Any other tag is read with the raw adapter for its wire type and kept as
                        // an unknown field rather than discarded.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public AccountInfo redact(AccountInfo value) {
            // Keeps every known field, name, email and phone included, because none is annotated
            // as redacted; only the unknown fields are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

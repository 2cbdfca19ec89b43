/*
 * Defines AccountType as a message with no fields of its own, which holds the nested Type enum
 * that AccountInfo uses for tag 1. The message side carries only unknown fields. Decode stores
 * every tag it reads as unknown, encode writes those bytes back unchanged, and equality and
 * hashing depend on them alone. Type maps each account kind to a fixed wire number, and fromValue
 * maps the number back when the enum adapter decodes.
 */
package com.zhihu.za.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;

import okio.ByteString;

import java.io.IOException;

public final class AccountType extends Message<AccountType, AccountType.Builder> {
    public static final ProtoAdapter<AccountType> ADAPTER = new ProtoAdapter_AccountType();

    private static final long serialVersionUID = 0L;

    public AccountType() {
        this(ByteString.EMPTY);
    }

    public AccountType(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AccountType
                && unknownFields().equals(((AccountType) other).unknownFields());
    }

    @Override
    public int hashCode() {
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // No field is ever appended, so replacing on the empty builder just yields AccountType{}.
        return builder.replace(0, 2, "AccountType{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AccountType, Builder> {
        public Builder() {
        }

        @Override
        public AccountType build() {
            return new AccountType(super.buildUnknownFields());
        }
    }

    /**
     * Each constant's number is what goes on the wire, so renumbering a constant changes how
     * messages already encoded with the old number decode.
     */
    public enum Type implements WireEnum {
        Unknown(0),

        Zhihu(1),

        Wechat(2),

        Weibo(3),

        QQ(4),

        Apple(5);

        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

        private final int value;

        Type(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Returns null for any number outside 0 to 5, for example 6; the enum adapter turns that
         * null into the EnumConstantNotFoundException that AccountInfo's decode catches.
         */
        public static Type fromValue(int value) {
            switch (value) {
                case 0: return Unknown;
                case 1: return Zhihu;
                case 2: return Wechat;
                case 3: return Weibo;
                case 4: return QQ;
                case 5: return Apple;
                default: return null;
            }
        }

        private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
            ProtoAdapter_Type() {
                super(Type.class);
            }

            @Override
            protected Type fromValue(int value) {
                return Type.fromValue(value);
            }
        }
    }

    private static final class ProtoAdapter_AccountType extends ProtoAdapter<AccountType> {
        public ProtoAdapter_AccountType() {
            super(FieldEncoding.LENGTH_DELIMITED, AccountType.class);
        }

        @Override
        public int encodedSize(AccountType value) {
            // Only unknown bytes count toward the size, so an AccountType decoded from empty input
            // encodes to zero bytes.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AccountType value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AccountType decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                // With no known tags, every field read here reaches the default branch and is kept
                // as an unknown field.
                switch (tag) {
                    default: {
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
        public AccountType redact(AccountType value) {
            // Clearing the unknown fields removes everything this message holds, so redaction
            // always returns an empty AccountType.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

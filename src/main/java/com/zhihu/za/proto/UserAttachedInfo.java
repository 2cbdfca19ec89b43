/*
 * Defines a Wire protobuf message that holds a repeated list of nested UserExtendedInfo entries,
 * each with an optional ExtendedType enum and an optional string value. Each message type pairs a
 * value class with a mutable Builder and a ProtoAdapter. Decode reads tags into a Builder and
 * calls build, encode writes the fields by tag and then any saved unknown fields, and newBuilder
 * copies a message back into a Builder. Tags the adapters do not recognise, including enum numbers
 * with no ExtendedType constant, are kept as unknown fields so that decoding and then encoding
 * writes them back. Hash codes are cached in the hashCode field inherited from Message.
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

public final class UserAttachedInfo extends Message<UserAttachedInfo, UserAttachedInfo.Builder> {
    /**
     * Shared adapter, passed to the Message superclass by each constructor and used for all
     * encoding and decoding of this message.
     */
    public static final ProtoAdapter<UserAttachedInfo> ADAPTER = new ProtoAdapter_UserAttachedInfo();
    private static final long serialVersionUID = 0;
    /**
     * Each element is written as its own tag-1 record; the two-argument constructor stores a copy
     * rather than the caller's list.
     */
    @WireField(adapter = "com.zhihu.za.proto.UserAttachedInfo$UserExtendedInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public List<UserExtendedInfo> user_extended_infos;

    public UserAttachedInfo(List<UserExtendedInfo> list) {
        this(list, ByteString.EMPTY);
    }

    public UserAttachedInfo(List<UserExtendedInfo> list, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Internal.immutableCopyOf copies the caller's list into a read-only list, so later
        // changes to the argument or to a Builder's list do not reach this message.
        this.user_extended_infos = Internal.immutableCopyOf("user_extended_infos", list);
    }

    public UserAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
        // Unlike the other constructors, this one starts with an empty list that can still grow.
        this.user_extended_infos = new ArrayList<>();
    }

    /**
     * Lazy accessor that creates default entries on demand. When the list is null (no-argument
     * constructor), it builds entries 0..idx and returns entry idx; for idx = 2 that is three empty
     * UserExtendedInfo. When the list already has more than idx entries, it returns the existing
     * one.
     */
    public UserExtendedInfo user_extended_infos(int idx) {
        if (this.user_extended_infos == null) {
            // Capacity idx + 1 covers indexes 0..idx, so the get(idx) below finds an element.
            this.user_extended_infos = new ArrayList(idx + 1);
            for (int i = 0; i < idx + 1; i++) {
                this.user_extended_infos.add(i, new UserExtendedInfo());
            }
            return this.user_extended_infos.get(idx);
        } else if (this.user_extended_infos.size() >= idx + 1) {
            // Enough entries already exist, so the stored entry is returned and the list is left
            // unchanged.
            return this.user_extended_infos.get(idx);
        } else {
            if (this.user_extended_infos.size() < idx + 1) {
                // The entries are copied into a fresh ArrayList before it grows, because the field
                // may hold the read-only copy made by the two-argument constructor. For example,
                // with size 1 and idx 2, one entry is copied, two empty ones are appended, and the
                // third is returned.
                List list = new ArrayList(idx + 1);
                for (int i = 0; i < this.user_extended_infos.size(); i++) {
                    list.add(i, this.user_extended_infos.get(i));
                }
                this.user_extended_infos = list;
                while (this.user_extended_infos.size() < idx + 1) {
                    this.user_extended_infos.add(new UserExtendedInfo());
                }
                return this.user_extended_infos.get(idx);
            }
            return null;
        }
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // Internal.copyOf gives the builder its own mutable list, so adding to it does not alter
        // this message.
        builder.user_extended_infos = Internal.copyOf("user_extended_infos", this.user_extended_infos);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserAttachedInfo)) {
            return false;
        }
        UserAttachedInfo userAttachedInfo = (UserAttachedInfo) obj;
        // Two messages are equal only when both their saved unknown bytes and their element lists
        // match, with the lists compared in order by UserExtendedInfo.equals.
        if (!unknownFields().equals(userAttachedInfo.unknownFields()) || !this.user_extended_infos.equals(userAttachedInfo.user_extended_infos)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Zero means the hash has not been computed yet, so a message whose hash really is 0
        // recomputes it on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (unknownFields().hashCode() * 37) + this.user_extended_infos.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!this.user_extended_infos.isEmpty()) {
            sb.append(", user_extended_infos=");
            sb.append(this.user_extended_infos);
        }
        // Replacing the first two characters swaps the leading ", " of the first field for the
        // class prefix. With no fields the builder is empty and the result is UserAttachedInfo{}.
        StringBuilder replace = sb.replace(0, 2, "UserAttachedInfo{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<UserAttachedInfo, Builder> {
        public List<UserExtendedInfo> user_extended_infos = Internal.newMutableList();

        public Builder user_extended_infos(List<UserExtendedInfo> list) {
            // Throws if the list or any element is null. The list itself is stored, not copied,
            // until build makes the immutable copy.
            Internal.checkElementsNotNull(list);
            this.user_extended_infos = list;
            return this;
        }

        public UserAttachedInfo build() {
            return new UserAttachedInfo(this.user_extended_infos, super.buildUnknownFields());
        }
    }

    public static final class UserExtendedInfo extends Message<UserExtendedInfo, UserExtendedInfo.Builder> {
        public static final ProtoAdapter<UserExtendedInfo> ADAPTER = new ProtoAdapter_UserExtendedInfo();
        public static final ExtendedType DEFAULT_EXTENDED_TYPE = ExtendedType.RelationCardSourceInfo;
        public static final String DEFAULT_VALUE = "";
        private static final long serialVersionUID = 0;
        @WireField(adapter = "com.zhihu.za.proto.UserAttachedInfo$UserExtendedInfo$ExtendedType#ADAPTER", tag = 1)
        public ExtendedType extended_type;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
        public String value;

        public enum ExtendedType implements WireEnum {
            /**
             * The only constant, with wire number 0.
             */
            RelationCardSourceInfo(0);
            
            public static final ProtoAdapter<ExtendedType> ADAPTER = new ProtoAdapter_ExtendedType();
            private final int value;

            private ExtendedType(int i) {
                this.value = i;
            }

            /**
             * Maps a wire number to its constant; any number other than 0 yields null.
             */
            public static ExtendedType fromValue(int i) {
                if (i != 0) {
                    return null;
                }
                return RelationCardSourceInfo;
            }

            public int getValue() {
                return this.value;
            }

            private static final class ProtoAdapter_ExtendedType extends EnumAdapter<ExtendedType> {
                ProtoAdapter_ExtendedType() {
                    super(ExtendedType.class);
                }

                @Override
                protected ExtendedType fromValue(int i) {
                    // A null result here makes EnumAdapter.decode throw
                    // EnumConstantNotFoundException, which the message adapter's decode catches.
                    return ExtendedType.fromValue(i);
                }
            }
        }

        public UserExtendedInfo(ExtendedType extendedType, String str) {
            this(extendedType, str, ByteString.EMPTY);
        }

        public UserExtendedInfo(ExtendedType extendedType, String str, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.extended_type = extendedType;
            this.value = str;
        }

        public UserExtendedInfo() {
            // Both fields stay null, so encode and toString leave them out.
            super(ADAPTER, ByteString.EMPTY);
        }

        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.extended_type = this.extended_type;
            builder.value = this.value;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof UserExtendedInfo)) {
                return false;
            }
            UserExtendedInfo userExtendedInfo = (UserExtendedInfo) obj;
            // Internal.equals treats two nulls as equal, so a field that is unset on both sides
            // matches.
            if (!unknownFields().equals(userExtendedInfo.unknownFields()) || !Internal.equals(this.extended_type, userExtendedInfo.extended_type) || !Internal.equals(this.value, userExtendedInfo.value)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int i = this.hashCode;
            if (i != 0) {
                return i;
            }
            // Combines the unknown fields, the enum and the string in a chain with multiplier 37,
            // using 0 for a null field.
            int i2 = ((unknownFields().hashCode() * 37) + (this.extended_type != null ? this.extended_type.hashCode() : 0)) * 37;
            String str = this.value;
            int hashCode = i2 + (str != null ? str.hashCode() : 0);
            this.hashCode = hashCode;
            return hashCode;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            if (this.extended_type != null) {
                sb.append(", extended_type=");
                sb.append(this.extended_type);
            }
            if (this.value != null) {
                sb.append(", value=");
                sb.append(this.value);
            }
            StringBuilder replace = sb.replace(0, 2, "UserExtendedInfo{");
            replace.append('}');
            return replace.toString();
        }

        private static final class ProtoAdapter_UserExtendedInfo extends ProtoAdapter<UserExtendedInfo> {
            public ProtoAdapter_UserExtendedInfo() {
                super(FieldEncoding.LENGTH_DELIMITED, UserExtendedInfo.class);
            }

            public int encodedSize(UserExtendedInfo userExtendedInfo) {
                // Must equal the byte count that encode writes, because Wire uses it for the
                // length prefix. Null fields contribute 0 because encodedSizeWithTag skips them.
                return ExtendedType.ADAPTER.encodedSizeWithTag(1, userExtendedInfo.extended_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, userExtendedInfo.value) + userExtendedInfo.unknownFields().size();
            }

            public void encode(ProtoWriter protoWriter, UserExtendedInfo userExtendedInfo) throws IOException {
                // Fields are written in tag order, followed by the raw unknown bytes saved during
                // decode.
                ExtendedType.ADAPTER.encodeWithTag(protoWriter, 1, userExtendedInfo.extended_type);
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, userExtendedInfo.value);
                protoWriter.writeBytes(userExtendedInfo.unknownFields());
            }

            public UserExtendedInfo decode(ProtoReader protoReader) throws IOException {
                Builder builder = new Builder();
                // The token from beginMessage must be passed to endMessage to close this nested
                // message.
                long beginMessage = protoReader.beginMessage();
                while (true) {
                    int nextTag = protoReader.nextTag();
                    if (nextTag == -1) {
                        protoReader.endMessage(beginMessage);
                        return builder.build();
                    } else if (nextTag != 1) {
                        if (nextTag != 2) {
                            // Any other tag is read as raw bytes using its wire encoding and kept,
                            // so that encoding writes it back.
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        } else {
                            builder.value(ProtoAdapter.STRING.decode(protoReader));
                        }
                    } else {
                        try {
                            builder.extended_type(ExtendedType.ADAPTER.decode(protoReader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // An enum number with no constant is stored as a varint unknown field
                            // under tag 1. This keeps it for re-encoding while extended_type keeps
                            // its earlier value.
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        }
                    }
                }
            }

            public UserExtendedInfo redact(UserExtendedInfo userExtendedInfo) {
                // Only the unknown fields are dropped; extended_type and value are kept.
                Builder newBuilder = userExtendedInfo.newBuilder();
                newBuilder.clearUnknownFields();
                return newBuilder.build();
            }
        }

        public static final class Builder extends Message.Builder<UserExtendedInfo, Builder> {
            public ExtendedType extended_type;
            public String value;

            public Builder extended_type(ExtendedType extendedType) {
                this.extended_type = extendedType;
                return this;
            }

            public Builder value(String str) {
                this.value = str;
                return this;
            }

            public UserExtendedInfo build() {
                return new UserExtendedInfo(this.extended_type, this.value, super.buildUnknownFields());
            }
        }
    }

    private static final class ProtoAdapter_UserAttachedInfo extends ProtoAdapter<UserAttachedInfo> {
        public ProtoAdapter_UserAttachedInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, UserAttachedInfo.class);
        }

        public int encodedSize(UserAttachedInfo userAttachedInfo) {
            // asRepeated sizes each element as its own tag-1 length-delimited record, so an empty
            // list adds nothing.
            return UserExtendedInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, userAttachedInfo.user_extended_infos) + userAttachedInfo.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, UserAttachedInfo userAttachedInfo) throws IOException {
            UserExtendedInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, userAttachedInfo.user_extended_infos);
            protoWriter.writeBytes(userAttachedInfo.unknownFields());
        }

        public UserAttachedInfo decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag != 1) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // Each tag-1 record appends one element, so the entries keep their wire order.
                    builder.user_extended_infos.add(UserExtendedInfo.ADAPTER.decode(protoReader));
                }
            }
        }

        public UserAttachedInfo redact(UserAttachedInfo userAttachedInfo) {
            Builder newBuilder = userAttachedInfo.newBuilder();
            // Each element is redacted in place in the builder's own list, and then the parent's
            // unknown fields are cleared.
            Internal.redactElements(newBuilder.user_extended_infos, UserExtendedInfo.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}

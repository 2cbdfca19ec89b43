/*
 * Carries two optional strings, guide_name and strategy, and converts them to and from the
 * protobuf wire format through the Wire library. The nested adapter decodes tags 1 and 2 into a
 * Builder and keeps any other tag as unknown bytes. Encoding writes the present fields and then
 * those bytes, so a round trip keeps data this class does not recognise.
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

public final class MemberGuideAttachedInfo extends Message<MemberGuideAttachedInfo, MemberGuideAttachedInfo.Builder> {
    public static final ProtoAdapter<MemberGuideAttachedInfo> ADAPTER = new ProtoAdapter_MemberGuideAttachedInfo();

    private static final long serialVersionUID = 0;

    /**
     * Not applied by the constructors or decode: an absent field stays null.
     */
    public static final String DEFAULT_GUIDE_NAME = "";

    public static final String DEFAULT_STRATEGY = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String guide_name;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String strategy;

    public MemberGuideAttachedInfo(String guide_name, String strategy)
    { this(guide_name, strategy, ByteString.EMPTY); }

    public MemberGuideAttachedInfo(String guide_name, String strategy, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.guide_name = guide_name;
        this.strategy = strategy;
    }

    public MemberGuideAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.guide_name = guide_name;
        builder.strategy = strategy;
        // Copies the unknown bytes so that edits made through the builder keep unrecognised data.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MemberGuideAttachedInfo)) return false;
        MemberGuideAttachedInfo o = (MemberGuideAttachedInfo) other;
        // Unknown bytes count toward equality, and two null strings compare as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(guide_name, o.guide_name)
                && Internal.equals(strategy, o.strategy);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field with 0 meaning unset; guide_name is folded in
        // before strategy with the factor 37, and null adds 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (guide_name != null ? guide_name.hashCode() : 0);
            result = result * 37 + (strategy != null ? strategy.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (guide_name != null) builder.append(", guide_name=").append(guide_name);
        if (strategy != null) builder.append(", strategy=").append(strategy);
        // Dropping the leading ", " gives "MemberGuideAttachedInfo{guide_name=a}" when only
        // guide_name is "a", and "MemberGuideAttachedInfo{}" when both fields are null.
        return builder.replace(0, 2, "MemberGuideAttachedInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_MemberGuideAttachedInfo extends ProtoAdapter<MemberGuideAttachedInfo> {
        public ProtoAdapter_MemberGuideAttachedInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, MemberGuideAttachedInfo.class);
        }

        @Override
        public int encodedSize(MemberGuideAttachedInfo value) {
            // Null fields add 0; guide_name "ab" adds 1 key byte, 1 length byte and 2 bytes of
            // text, giving 4, and the total must match what encode writes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.guide_name)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.strategy)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MemberGuideAttachedInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.guide_name);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.strategy);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MemberGuideAttachedInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag returns -1; a repeated tag overwrites the earlier value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.guide_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.strategy(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Any tag other than 1 or 2 is read by its wire type and preserved as an
                        // unknown field.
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
        public MemberGuideAttachedInfo redact(MemberGuideAttachedInfo value) {
            // Only the unknown bytes are cleared; both strings are kept.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<MemberGuideAttachedInfo, Builder> {
        public String guide_name;

        public String strategy;

        public Builder() {
        }

        public Builder guide_name(String guide_name) {
            this.guide_name = guide_name;
            return this;
        }

        public Builder strategy(String strategy) {
            this.strategy = strategy;
            return this;
        }

        @Override
        public MemberGuideAttachedInfo build() {
            // Builds with whatever unknown bytes were added through the builder, or none.
            return new MemberGuideAttachedInfo(guide_name, strategy, super.buildUnknownFields());
        }
    }
}

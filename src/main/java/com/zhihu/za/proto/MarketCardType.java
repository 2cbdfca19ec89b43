/*
 * Declares a protobuf message that has no fields of its own and mostly serves as the home of the
 * nested Type enum used for card kinds. An instance carries only unknown fields: decode stores
 * every tag it meets there, and encode writes them back as raw bytes. The enum maps wire numbers 0
 * to 9 to constants through fromValue, and its EnumAdapter uses that mapping. Other messages read
 * and write Type values through Type.ADAPTER.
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

public final class MarketCardType extends Message<MarketCardType, MarketCardType.Builder> {
    public static final ProtoAdapter<MarketCardType> ADAPTER = new ProtoAdapter_MarketCardType();
    private static final long serialVersionUID = 0;

    public MarketCardType() {
        this(ByteString.EMPTY);
    }

    public MarketCardType(ByteString unknownFields) {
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
        if (other == this) return true;
        // With no declared fields, equality depends only on the unknown-field bytes.
        return other instanceof MarketCardType && unknownFields().equals(((MarketCardType) other).unknownFields());
    }

    @Override
    public int hashCode() {
        // Nothing is cached here; the hash is recomputed from the unknown fields on each call.
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Nothing is ever appended, so replace on the empty builder simply inserts the prefix and
        // the result is always "MarketCardType{}".
        return builder.replace(0, 2, "MarketCardType{").append('}').toString();
    }

    /**
     * Each constant holds the number written on the wire. fromValue must list the same numbers, or
     * decoding will not find a constant that does exist.
     */
    public enum Type implements WireEnum {
        Unknown(0),
        SlotEventCard(1),
        SlotRemixAlbumFeedItem(2),
        SlotLiveFeedItem(3),
        SlotLiveActionCard(4),
        SlotRemixAlbumActionCard(5),
        SlotEbookActionCard(6),
        SlotVideoEventCard(7),
        SlotActionCard(8),
        SlotFeedNatureCard(9);

        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Numbers outside 0 to 9 return null. EnumAdapter then throws
         * EnumConstantNotFoundException, which callers such as MarketCardItemAttachedInfo's
         * decoder catch and keep as an unknown field.
         */
        public static Type fromValue(int value) {
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return SlotEventCard;
                case 2:
                    return SlotRemixAlbumFeedItem;
                case 3:
                    return SlotLiveFeedItem;
                case 4:
                    return SlotLiveActionCard;
                case 5:
                    return SlotRemixAlbumActionCard;
                case 6:
                    return SlotEbookActionCard;
                case 7:
                    return SlotVideoEventCard;
                case 8:
                    return SlotActionCard;
                case 9:
                    return SlotFeedNatureCard;
                default:
                    return null;
            }
        }

        /**
         * This number is what the adapter encodes, so for example SlotActionCard is written as the
         * varint 8.
         */
        @Override
        public int getValue() {
            return value;
        }

        private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
            ProtoAdapter_Type() {
                super(Type.class);
            }

            /**
             * This links the adapter's number lookup to the switch above.
             */
            @Override
            protected Type fromValue(int value) {
                return Type.fromValue(value);
            }
        }
    }

    private static final class ProtoAdapter_MarketCardType extends ProtoAdapter<MarketCardType> {
        public ProtoAdapter_MarketCardType() {
            super(FieldEncoding.LENGTH_DELIMITED, MarketCardType.class);
        }

        @Override
        public int encodedSize(MarketCardType value) {
            // The size is just the stored byte count, since there are no declared fields to add.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MarketCardType value) throws IOException {
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MarketCardType decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Every tag goes to the unknown fields, read with the raw adapter for its wire type.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                builder.addUnknownField(tag, fieldEncoding, value);
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public MarketCardType redact(MarketCardType value) {
            // Clearing the unknown fields leaves an empty message, equal to new MarketCardType().
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<MarketCardType, Builder> {
        @Override
        public MarketCardType build() {
            // The only state passed on is the unknown fields collected by addUnknownField(s).
            return new MarketCardType(super.buildUnknownFields());
        }
    }
}

/*
 * Holds one list-info protocol buffer message and converts it to and from the protobuf wire format
 * through the Wire library. The message has two counts, repeated card and section entries, a feed
 * id and a Type value. ADAPTER sizes, writes, reads and redacts the message; decode fills a
 * Builder tag by tag, and build() turns it into an instance whose lists are immutable copies.
 * newBuilder goes the other way, copying an instance back into a Builder. The no-argument
 * constructor and the growing card(int) and section(int) accessors let callers fill an instance
 * through its public fields instead of a Builder.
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

public final class ListInfo extends Message<ListInfo, ListInfo.Builder> {
    public static final ProtoAdapter<ListInfo> ADAPTER = new ProtoAdapter_ListInfo();
    /**
     * These defaults are only published to callers; no constructor here applies them, so an unset
     * field stays null and is left out when encoded.
     */
    public static final Integer DEFAULT_LIST_SIZE = 0;
    public static final Integer DEFAULT_NEW_ITEM_SIZE = 0;
    public static final String DEFAULT_FEED_ID = "";
    public static final Type DEFAULT_TYPE = Type.Unknown;
    private static final long serialVersionUID = 0;
    /**
     * Each annotation repeats the tag and adapter that ProtoAdapter_ListInfo hardcodes below, so a
     * changed tag must be changed in both places.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer list_size;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer new_item_size;
    @WireField(
            tag = 3,
            adapter = "com.zhihu.za.proto.CardInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<CardInfo> card;
    @WireField(
            tag = 4,
            adapter = "com.zhihu.za.proto.ListSection#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<ListSection> section;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String feed_id;
    @WireField(
            tag = 6,
            adapter = "com.zhihu.za.proto.ListInfo$Type#ADAPTER"
    )
    public Type type;

    public ListInfo(Integer list_size, Integer new_item_size, List<CardInfo> card, List<ListSection> section, String feed_id, Type type) {
        this(list_size, new_item_size, card, section, feed_id, type, ByteString.EMPTY);
    }

    /**
     * Both lists are stored as unmodifiable copies, so later changes to the caller's lists do not
     * reach this message. unknownFields carries the bytes of fields this class does not know, so
     * they survive a re-encode.
     */
    public ListInfo(Integer list_size, Integer new_item_size, List<CardInfo> card, List<ListSection> section, String feed_id, Type type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.list_size = list_size;
        this.new_item_size = new_item_size;
        this.card = Internal.immutableCopyOf("card", card);
        this.section = Internal.immutableCopyOf("section", section);
        this.feed_id = feed_id;
        this.type = type;
    }

    // Returns the card at index i, growing the list with empty entries as needed.
    public CardInfo card(int i) {
        // With no list yet, i + 1 fresh entries are created so that index i exists; for i = 2 that
        // makes indices 0, 1 and 2.
        if (this.card == null) {
            this.card = new ArrayList(i + 1);
            for (int j = 0; j < i + 1; j++) {
                this.card.add(j, new CardInfo());
            }
            return this.card.get(i);
        }
        if (this.card.size() >= i + 1) {
            return this.card.get(i);
        }
        // Copying into a new ArrayList lets the list grow even when the field holds the
        // unmodifiable copy stored by the full constructor. For a size of 2 and i = 4, indices 0
        // and 1 are kept and new entries are added at 2, 3 and 4. Because the field is replaced, a
        // reference to the old list does not see the added entries.
        if (this.card.size() < i + 1) {
            List temp = new ArrayList(i + 1);
            for (int j = 0; j < this.card.size(); j++) {
                temp.add(j, this.card.get(j));
            }
            this.card = temp;
            for (int j = this.card.size(); j < i + 1; j++) {
                this.card.add(j, new CardInfo());
            }
            return this.card.get(i);
        }
        return null;
    }

    // Returns the section at index i, growing the list with empty entries as needed.
    public ListSection section(int i) {
        // Follows the same create, reuse, or copy-and-pad steps as card(int), so for any i of zero
        // or more the entry at index i exists on return.
        if (this.section == null) {
            this.section = new ArrayList(i + 1);
            for (int j = 0; j < i + 1; j++) {
                this.section.add(j, new ListSection());
            }
            return this.section.get(i);
        }
        if (this.section.size() >= i + 1) {
            return this.section.get(i);
        }
        if (this.section.size() < i + 1) {
            List temp = new ArrayList(i + 1);
            for (int j = 0; j < this.section.size(); j++) {
                temp.add(j, this.section.get(j));
            }
            this.section = temp;
            for (int j = this.section.size(); j < i + 1; j++) {
                this.section.add(j, new ListSection());
            }
            return this.section.get(i);
        }
        return null;
    }

    /**
     * Starts card and section empty, so an instance made here encodes.
     */
    public ListInfo() {
        super(ADAPTER, ByteString.EMPTY);
        this.card = new ArrayList<>();
        this.section = new ArrayList<>();
    }

    /**
     * Internal.copyOf gives the builder its own mutable lists, so edits made through the builder
     * do not change this instance.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.list_size = this.list_size;
        builder.new_item_size = this.new_item_size;
        builder.card = Internal.copyOf("card", this.card);
        builder.section = Internal.copyOf("section", this.section);
        builder.feed_id = this.feed_id;
        builder.type = this.type;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * card and section are compared with equals directly, so both must be non-null, as the
     * constructors here leave them. Unknown fields take part, so two messages that differ only in
     * preserved bytes are unequal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ListInfo)) {
            return false;
        } else {
            ListInfo o = (ListInfo) other;
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.list_size, o.list_size) && Internal.equals(this.new_item_size, o.new_item_size) && this.card.equals(o.card) && this.section.equals(o.section) && Internal.equals(this.feed_id, o.feed_id) && Internal.equals(this.type, o.type);
        }
    }

    public int hashCode() {
        // The hash is computed once and cached in the inherited hashCode field; a result of 0
        // cannot be told apart from "not yet computed", so it is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.list_size != null ? this.list_size.hashCode() : 0);
            result = result * 37 + (this.new_item_size != null ? this.new_item_size.hashCode() : 0);
            result = result * 37 + this.card.hashCode();
            result = result * 37 + this.section.hashCode();
            result = result * 37 + (this.feed_id != null ? this.feed_id.hashCode() : 0);
            result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Only set fields are appended, each with a leading ", ". replace(0, 2, ...) swaps the first
     * separator for the class name; with no field set, the empty buffer simply becomes ListInfo{}.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.list_size != null) {
            builder.append(", list_size=").append(this.list_size);
        }

        if (this.new_item_size != null) {
            builder.append(", new_item_size=").append(this.new_item_size);
        }

        if (!this.card.isEmpty()) {
            builder.append(", card=").append(this.card);
        }

        if (!this.section.isEmpty()) {
            builder.append(", section=").append(this.section);
        }

        if (this.feed_id != null) {
            builder.append(", feed_id=").append(this.feed_id);
        }

        if (this.type != null) {
            builder.append(", type=").append(this.type);
        }

        return builder.replace(0, 2, "ListInfo{").append('}').toString();
    }

    /**
     * The numbers are the wire values: getValue is what the enum adapter writes, and fromValue
     * maps a read number back to a constant.
     */
    public static enum Type implements WireEnum {
        Unknown(0),
        PopularTopics(1),
        SuggestedTopics(2),
        SuggestedUsers(3),
        LiveBanner(4),
        EBook(5),
        RemixAlbum(6);

        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number outside 0 to 6. The enum adapter then reports that number
         * through EnumConstantNotFoundException, which decode catches.
         */
        public static Type fromValue(int value) {
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return PopularTopics;
                case 2:
                    return SuggestedTopics;
                case 3:
                    return SuggestedUsers;
                case 4:
                    return LiveBanner;
                case 5:
                    return EBook;
                case 6:
                    return RemixAlbum;
                default:
                    return null;
            }
        }

        public int getValue() {
            return this.value;
        }

        private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
            ProtoAdapter_Type() {
                super(Type.class);
            }

            protected Type fromValue(int value) {
                return Type.fromValue(value);
            }
        }
    }

    private static final class ProtoAdapter_ListInfo extends ProtoAdapter<ListInfo> {
        public ProtoAdapter_ListInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ListInfo.class);
        }

        /**
         * The total must equal the bytes that encode writes. Null fields and empty lists add
         * nothing, and the preserved unknown bytes are counted as they are.
         */
        public int encodedSize(ListInfo value) {
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.list_size) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.new_item_size) + CardInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.card) + ListSection.ADAPTER.asRepeated().encodedSizeWithTag(4, value.section) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.feed_id) + Type.ADAPTER.encodedSizeWithTag(6, value.type) + value.unknownFields().size();
        }

        /**
         * Fields are written in tag order, and the preserved unknown bytes are appended untouched
         * at the end.
         */
        public void encode(ProtoWriter writer, ListInfo value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.list_size);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.new_item_size);
            CardInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.card);
            ListSection.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.section);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.feed_id);
            Type.ADAPTER.encodeWithTag(writer, 6, value.type);
            writer.writeBytes(value.unknownFields());
        }

        public ListInfo decode(ProtoReader reader) throws IOException {
            ListInfo.Builder builder = new ListInfo.Builder();
            // beginMessage and endMessage bracket the nested length, so nextTag returns -1 at the
            // end of this message rather than the end of the stream.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.list_size(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.new_item_size(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        // Each occurrence of tag 3 appends one decoded card, so repeated entries
                        // accumulate in the order they arrive.
                        builder.card.add(CardInfo.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.section.add(ListSection.ADAPTER.decode(reader));
                        break;
                    case 5:
                        builder.feed_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        // A type number missing from the enum is kept as an unknown varint field,
                        // so it is written back on re-encode instead of being lost.
                        try {
                            builder.type(Type.ADAPTER.decode(reader));
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    default:
                        // An unrecognised tag is read raw, using its own wire encoding, and kept
                        // as an unknown field.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * Redacts each nested card and section through its own adapter and drops unknown fields;
         * the scalar fields pass through unchanged.
         */
        public ListInfo redact(ListInfo value) {
            ListInfo.Builder builder = value.newBuilder();
            Internal.redactElements(builder.card, CardInfo.ADAPTER);
            Internal.redactElements(builder.section, ListSection.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ListInfo, Builder> {
        public Integer list_size;
        public Integer new_item_size;
        /**
         * The lists start empty and mutable so that decode can add to them without a null check.
         */
        public List<CardInfo> card = Internal.newMutableList();
        public List<ListSection> section = Internal.newMutableList();
        public String feed_id;
        public Type type;

        public Builder() {
        }

        public Builder list_size(Integer list_size) {
            this.list_size = list_size;
            return this;
        }

        public Builder new_item_size(Integer new_item_size) {
            this.new_item_size = new_item_size;
            return this;
        }

        /**
         * Rejects null elements but stores the caller's list itself; the immutable copy is made
         * only when build runs.
         */
        public Builder card(List<CardInfo> card) {
            Internal.checkElementsNotNull(card);
            this.card = card;
            return this;
        }

        public Builder section(List<ListSection> section) {
            Internal.checkElementsNotNull(section);
            this.section = section;
            return this;
        }

        public Builder feed_id(String feed_id) {
            this.feed_id = feed_id;
            return this;
        }

        public Builder type(Type type) {
            this.type = type;
            return this;
        }

        /**
         * Collects the unknown fields gathered so far and passes them, with every field, to the
         * copying constructor.
         */
        public ListInfo build() {
            return new ListInfo(this.list_size, this.new_item_size, this.card, this.section, this.feed_id, this.type, super.buildUnknownFields());
        }
    }
}

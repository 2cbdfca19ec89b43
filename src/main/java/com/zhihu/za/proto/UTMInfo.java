/*
 * Models one protobuf message of ten optional strings plus a repeated string list, term, and
 * converts it to and from the wire format through the nested adapter. Decoding fills a Builder
 * whose term list starts empty and mutable, so each tag-5 entry can be appended. build hands
 * everything to the twelve-argument constructor, which stores term through
 * Internal.immutableCopyOf, and newBuilder reverses that with a mutable copy. The term(int,
 * String) method edits an existing instance by assigning a new list rather than adding to the
 * stored one. Unknown tags are kept and written back on encode.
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
import java.util.ArrayList;
import java.util.List;

public final class UTMInfo extends Message<UTMInfo, UTMInfo.Builder> {
    /**
     * Every constructor passes this adapter to the superclass; its tags must match the WireField
     * annotations below.
     */
    public static final ProtoAdapter<UTMInfo> ADAPTER = new ProtoAdapter_UTMInfo();

    public static final String DEFAULT_MEDIUM = "";

    public static final String DEFAULT_SOURCE = "";

    public static final String DEFAULT_CAMPAIGN = "";

    public static final String DEFAULT_CONTENT = "";

    public static final String DEFAULT_DIVISION = "";

    public static final String DEFAULT_RAW_TERM = "";

    public static final String DEFAULT_ID = "";

    public static final String DEFAULT_MEMBER_HASH_ID = "";

    public static final String DEFAULT_SHARE_ID = "";

    public static final String DEFAULT_APP_NAME = "";

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String medium;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String source;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String campaign;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String content;

    /**
     * Repeated: on the wire each element is its own tag-5 field, and order is kept. Every
     * constructor leaves the field non-null, and equals, hashCode and toString call it without a
     * null check.
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public List<String> term;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String division;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String raw_term;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String id;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String member_hash_id;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String share_id;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String app_name;

    public UTMInfo(String medium, String source, String campaign, String content, List<String> term, String division, String raw_term, String id, String member_hash_id, String share_id, String app_name) {
        this(medium, source, campaign, content, term, division, raw_term, id, member_hash_id, share_id, app_name, ByteString.EMPTY);
    }

    public UTMInfo(String medium, String source, String campaign, String content, List<String> term, String division, String raw_term, String id, String member_hash_id, String share_id, String app_name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.medium = medium;
        this.source = source;
        this.campaign = campaign;
        this.content = content;
        // Internal.immutableCopyOf stores a list that later changes to the caller's list do not
        // reach and that cannot itself be added to; a null list fails here with a
        // NullPointerException.
        this.term = Internal.immutableCopyOf("term", term);
        this.division = division;
        this.raw_term = raw_term;
        this.id = id;
        this.member_hash_id = member_hash_id;
        this.share_id = share_id;
        this.app_name = app_name;
    }

    /**
     * Every field but the lists stays null (the lists start empty so an instance made here
     * encodes) and there are no unknown fields.
     */
    public UTMInfo() {
        super(ADAPTER, ByteString.EMPTY);
        this.term = new ArrayList<>();
    }

    /**
     * Inserts listElement at index i, shifting later entries right rather than replacing one. The
     * stored list may be the unmodifiable one from the constructor, so each branch builds a new
     * ArrayList and assigns it instead of adding in place. A negative i makes the ArrayList calls
     * throw.
     */
    public void term(int i, String listElement) {
        // The field is public and could have been set to null, so it becomes an empty list before
        // the size checks.
        if (this.term == null) {
            this.term = new ArrayList<>(i + 1);
        }
        // Index inside the list: [a, b, c] with i = 1 and x gives [a, x, b, c]. After this insert
        // the size exceeds i + 1, so the next check is false and only one branch runs.
        if (this.term.size() >= i + 1) {
            this.term = new ArrayList<>(this.term);
            this.term.add(i, listElement);
        }
        // Index at or past the end: the list is copied, padded with empty strings up to size i,
        // and the element goes at i. For example, [a] with i = 3 and x pads to [a, "", ""] and
        // ends as [a, "", "", x]. When i equals the size, no padding is added and the element is
        // appended.
        if (this.term.size() < i + 1) {
            List<String> copiedList = new ArrayList<>(i + 1);
            for (int m = 0; m < this.term.size(); m++) {
                copiedList.add(m, this.term.get(m));
            }
            this.term = copiedList;
            while (this.term.size() < i) {
                this.term.add("");
            }
            this.term.add(i, listElement);
        }
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.medium = medium;
        builder.source = source;
        builder.campaign = campaign;
        builder.content = content;
        // Internal.copyOf gives the Builder a mutable list of its own, so appends or edits on
        // builder.term never reach this instance's unmodifiable list.
        builder.term = Internal.copyOf("term", term);
        builder.division = division;
        builder.raw_term = raw_term;
        builder.id = id;
        builder.member_hash_id = member_hash_id;
        builder.share_id = share_id;
        builder.app_name = app_name;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UTMInfo)) {
            return false;
        }
        UTMInfo o = (UTMInfo) other;
        // Unknown fields count toward equality. term is compared in order with List.equals, so [a,
        // b] and [b, a] differ, and so do an empty list and [""].
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(medium, o.medium)
                && Internal.equals(source, o.source)
                && Internal.equals(campaign, o.campaign)
                && Internal.equals(content, o.content)
                && term.equals(o.term)
                && Internal.equals(division, o.division)
                && Internal.equals(raw_term, o.raw_term)
                && Internal.equals(id, o.id)
                && Internal.equals(member_hash_id, o.member_hash_id)
                && Internal.equals(share_id, o.share_id)
                && Internal.equals(app_name, o.app_name);
    }

    @Override
    public int hashCode() {
        // Caches in the inherited hashCode field, and 0 means not yet computed. term adds
        // List.hashCode, which is 1 for an empty list, so unlike a null string field it never adds
        // 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (medium != null ? medium.hashCode() : 0);
            result = result * 37 + (source != null ? source.hashCode() : 0);
            result = result * 37 + (campaign != null ? campaign.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + term.hashCode();
            result = result * 37 + (division != null ? division.hashCode() : 0);
            result = result * 37 + (raw_term != null ? raw_term.hashCode() : 0);
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (member_hash_id != null ? member_hash_id.hashCode() : 0);
            result = result * 37 + (share_id != null ? share_id.hashCode() : 0);
            result = result * 37 + (app_name != null ? app_name.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // term is printed only when non-empty, using List.toString, e.g. term=[a, b]; with nothing
        // set the result is UTMInfo{}.
        StringBuilder builder = new StringBuilder();
        if (medium != null) builder.append(", medium=").append(medium);
        if (source != null) builder.append(", source=").append(source);
        if (campaign != null) builder.append(", campaign=").append(campaign);
        if (content != null) builder.append(", content=").append(content);
        if (!term.isEmpty()) builder.append(", term=").append(term);
        if (division != null) builder.append(", division=").append(division);
        if (raw_term != null) builder.append(", raw_term=").append(raw_term);
        if (id != null) builder.append(", id=").append(id);
        if (member_hash_id != null) builder.append(", member_hash_id=").append(member_hash_id);
        if (share_id != null) builder.append(", share_id=").append(share_id);
        if (app_name != null) builder.append(", app_name=").append(app_name);
        return builder.replace(0, 2, "UTMInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_UTMInfo extends ProtoAdapter<UTMInfo> {
        public ProtoAdapter_UTMInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, UTMInfo.class);
        }

        @Override
        public int encodedSize(UTMInfo value) {
            // The repeated adapter counts a key and a length-prefixed string per element. An empty
            // term adds 0, and ["ab", "c"] adds 4 + 3 = 7 bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.medium)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.source)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.campaign)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.content)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.term)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.division)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.raw_term)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, value.id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.member_hash_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(10, value.share_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(11, value.app_name)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UTMInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.medium);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.campaign);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content);
            // Writes each term element as a separate tag-5 field in list order; strings are never
            // packed.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.term);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.division);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.raw_term);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.id);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.member_hash_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.share_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.app_name);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UTMInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // endMessage must get this token after the loop, which limits nextTag to this
            // message's bytes.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.medium(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.source(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.campaign(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.content(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        // Appends instead of replacing, so several tag-5 fields collect into one
                        // list in the order read. This relies on the list the Builder constructor
                        // creates.
                        builder.term.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.division(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.raw_term(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        builder.member_hash_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 10:
                        builder.share_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 11:
                        builder.app_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Reads an unknown tag with the raw adapter for its wire type, which keeps
                        // the reader in step, and stores it for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UTMInfo redact(UTMInfo value) {
            // Keeps every field, term included, and drops only the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable form filled by decode and newBuilder. Scalar setters store their argument unchecked
     * and return this for chaining.
     */
    public static final class Builder extends Message.Builder<UTMInfo, Builder> {
        public String medium;

        public String source;

        public String campaign;

        public String content;

        public List<String> term;

        public String division;

        public String raw_term;

        public String id;

        public String member_hash_id;

        public String share_id;

        public String app_name;

        public Builder() {
            // An empty mutable list lets decode append to it and keeps build from passing null to
            // the constructor.
            term = Internal.newMutableList();
        }

        public Builder medium(String medium) {
            this.medium = medium;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder campaign(String campaign) {
            this.campaign = campaign;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * A null list, or one with a null element, fails at the check. Otherwise the list is
         * stored as given, replacing anything decode appended, and build passes it to the
         * constructor, which takes an immutable copy.
         */
        public Builder term(List<String> term) {
            Internal.checkElementsNotNull(term);
            this.term = term;
            return this;
        }

        public Builder division(String division) {
            this.division = division;
            return this;
        }

        public Builder raw_term(String raw_term) {
            this.raw_term = raw_term;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder member_hash_id(String member_hash_id) {
            this.member_hash_id = member_hash_id;
            return this;
        }

        public Builder share_id(String share_id) {
            this.share_id = share_id;
            return this;
        }

        public Builder app_name(String app_name) {
            this.app_name = app_name;
            return this;
        }

        @Override
        public UTMInfo build() {
            // buildUnknownFields supplies the bytes gathered through addUnknownField and
            // addUnknownFields.
            return new UTMInfo(medium, source, campaign, content, term, division, raw_term, id, member_hash_id, share_id, app_name, super.buildUnknownFields());
        }
    }
}

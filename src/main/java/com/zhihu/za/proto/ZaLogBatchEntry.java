/*
 * Wraps a repeated list of ZaLogEntry messages as one protobuf message. Its ADAPTER writes each
 * entry under tag 1 and, on decode, appends every tag-1 occurrence to the Builder's list in wire
 * order. The message holds an unmodifiable copy of the list. Builders get a mutable copy, so edits
 * made through a builder never reach an existing message.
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
import java.util.List;

public final class ZaLogBatchEntry extends Message<ZaLogBatchEntry, ZaLogBatchEntry.Builder> {

    public static final ProtoAdapter<ZaLogBatchEntry> ADAPTER = new ProtoAdapter_ZaLogBatchEntry();

    private static final long serialVersionUID = 0L;

    /**
     * Never null after construction. An empty list encodes to no bytes, and the order of entries
     * is kept through encode and decode.
     */
    @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.ZaLogEntry#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<ZaLogEntry> entry;

    public ZaLogBatchEntry(List<ZaLogEntry> entry) {
        this(entry, ByteString.EMPTY);
    }

    public ZaLogBatchEntry(List<ZaLogEntry> entry, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Internal.immutableCopyOf throws if the list is null and stores an unmodifiable copy, so
        // later changes to the caller's list are not seen here.
        this.entry = Internal.immutableCopyOf("entry", entry);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // A mutable copy, so the builder and redact can add or replace elements without touching
        // this message.
        builder.entry = Internal.copyOf("entry", entry);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ZaLogBatchEntry)) return false;
        ZaLogBatchEntry o = (ZaLogBatchEntry) other;
        // List equality is element by element and order-sensitive, so the same entries in another
        // order are not equal.
        return unknownFields().equals(o.unknownFields())
                && entry.equals(o.entry);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited field with 0 meaning not yet computed. An empty list with no
        // unknown fields hashes to 0 and is recomputed each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + entry.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list is left out, giving "ZaLogBatchEntry{}".
        if (!entry.isEmpty()) builder.append(", entry=").append(entry);
        return builder.replace(0, 2, "ZaLogBatchEntry{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ZaLogBatchEntry, Builder> {
        public List<ZaLogEntry> entry;

        public Builder() {
            // Starts with a mutable empty list because decode calls add on it directly.
            entry = Internal.newMutableList();
        }

        public Builder entry(List<ZaLogEntry> entry) {
            // Rejects a list containing null elements up front. The list itself is then kept by
            // reference, not copied, until build copies it.
            Internal.checkElementsNotNull(entry);
            this.entry = entry;
            return this;
        }

        @Override
        public ZaLogBatchEntry build() {
            return new ZaLogBatchEntry(entry, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ZaLogBatchEntry extends ProtoAdapter<ZaLogBatchEntry> {
        public ProtoAdapter_ZaLogBatchEntry() {
            super(FieldEncoding.LENGTH_DELIMITED, ZaLogBatchEntry.class);
        }

        @Override
        public int encodedSize(ZaLogBatchEntry value) {
            // asRepeated sizes every element with its own tag-1 header and length prefix, matching
            // what encode writes.
            return ZaLogEntry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.entry)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ZaLogBatchEntry value) throws IOException {
            ZaLogEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.entry);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ZaLogBatchEntry decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // Each occurrence of tag 1 holds exactly one entry, so a batch of three
                    // arrives as three separate tag-1 fields appended in order.
                    case 1: builder.entry.add(ZaLogEntry.ADAPTER.decode(reader)); break;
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
        public ZaLogBatchEntry redact(ZaLogBatchEntry value) {
            Builder builder = value.newBuilder();
            // Replaces each entry in place with its redacted form. This is safe because newBuilder
            // gave this builder its own copy of the list.
            Internal.redactElements(builder.entry, ZaLogEntry.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

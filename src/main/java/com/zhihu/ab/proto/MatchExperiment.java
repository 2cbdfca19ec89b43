/*
 * Defines a protobuf message for one matched experiment, with an id, a prefix, a required
 * dynamic-update flag, two optional flags, and any unknown fields carried through. Values are
 * collected in Builder, and build() rejects the message unless the three required fields are set.
 * MatchExperimentAdapter turns messages into wire bytes and back. Decoding fills a Builder tag by
 * tag and finishes through the same build() check. toBuilder copies every field, unknown fields
 * included, so a message can be edited and rebuilt without losing data.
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

public final class MatchExperiment extends Message {
    /**
     * The same adapter instance is handed to the Message superclass by every constructor call, so
     * serialization of any instance goes through it.
     */
    public static final ProtoAdapter<MatchExperiment> ADAPTER
            = new MatchExperimentAdapter();

    /**
     * The shown decode and build never substitute these defaults: an absent optional field stays
     * null.
     */
    public static final Boolean DEFAULT_IS_DYNAMICALLY_UPDATED = false;

    public static final Boolean DEFAULT_IS_RUNTIME = false;

    public static final Boolean DEFAULT_INCLUDE_TRIGGER_INFO = false;

    /**
     * Tag 1 is required, so build() throws when it is null; the constructor itself does not check.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String expId;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String expPrefix;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 3)
    public final Boolean isDynamicallyUpdated;

    /**
     * Optional, so null means absent: it is skipped by encoding, size counting and toString.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
    public final Boolean isRuntime;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 5)
    public final Boolean includeTriggerInfo;

    @Override
    public Message.Builder newBuilder() {
        // Returns a fresh, prefilled Builder each call, so editing it never changes this immutable
        // message.
        return toBuilder();
    }

    public MatchExperiment(String expId, String expPrefix, Boolean isDynamicallyUpdated, Boolean isRuntime, Boolean includeTriggerInfo,
                           ByteString unknownFields) {
        // The superclass keeps the adapter and the unknown-field bytes, which later feed
        // unknownFields(), equality and encoding.
        super(ADAPTER, unknownFields);
        this.expId = expId;
        this.expPrefix = expPrefix;
        this.isDynamicallyUpdated = isDynamicallyUpdated;
        this.isRuntime = isRuntime;
        this.includeTriggerInfo = includeTriggerInfo;
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.expId = expId;
        builder.expPrefix = expPrefix;
        builder.isDynamicallyUpdated = isDynamicallyUpdated;
        builder.isRuntime = isRuntime;
        builder.includeTriggerInfo = includeTriggerInfo;
        // Unknown fields are copied too, so a decode, toBuilder and build round trip re-encodes
        // bytes the adapter did not recognise.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MatchExperiment)) return false;
        MatchExperiment o = (MatchExperiment) other;
        // Uses null-safe comparison, and unknown fields take part, so two messages with equal
        // known fields but different unknown bytes are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(expId, o.expId)
                && Internal.equals(expPrefix, o.expPrefix)
                && Internal.equals(isDynamicallyUpdated, o.isDynamicallyUpdated)
                && Internal.equals(isRuntime, o.isRuntime)
                && Internal.equals(includeTriggerInfo, o.includeTriggerInfo);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, with 0 meaning not computed yet; a hash that
        // really is 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 before adding, so field order matters, and a null field
            // adds 0.
            result = result * 37 + (expId != null ? expId.hashCode() : 0);
            result = result * 37 + (expPrefix != null ? expPrefix.hashCode() : 0);
            result = result * 37 + (isDynamicallyUpdated != null ? isDynamicallyUpdated.hashCode() : 0);
            result = result * 37 + (isRuntime != null ? isRuntime.hashCode() : 0);
            result = result * 37 + (includeTriggerInfo != null ? includeTriggerInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (expId != null) builder.append(", exp_id=").append(expId);
        if (expPrefix != null) builder.append(", exp_prefix=").append(expPrefix);
        if (isDynamicallyUpdated != null)
            builder.append(", is_dynamically_updated=").append(isDynamicallyUpdated);
        if (isRuntime != null) builder.append(", is_runtime=").append(isRuntime);
        if (includeTriggerInfo != null)
            builder.append(", include_trigger_info=").append(includeTriggerInfo);
        // Example: with only expId "a" set, ", exp_id=a" becomes "MatchExperiment{exp_id=a}"; an
        // empty buffer yields "MatchExperiment{}" because replace clamps its end index.
        return builder.replace(0, 2, "MatchExperiment{").append('}').toString();
    }

    /**
     * Mutable counterpart of the message: fields are public and each setter returns this, so calls
     * can be chained before a final build().
     */
    public static final class Builder extends Message.Builder {
        public String expId;

        public String expPrefix;

        public Boolean isDynamicallyUpdated;

        public Boolean isRuntime;

        public Boolean includeTriggerInfo;

        public Builder() {
        }

        public Builder setExpId(String expId) {
            this.expId = expId;
            return this;
        }

        public Builder setExpPrefix(String expPrefix) {
            this.expPrefix = expPrefix;
            return this;
        }

        public Builder setIsDynamicallyUpdated(Boolean isDynamicallyUpdated) {
            this.isDynamicallyUpdated = isDynamicallyUpdated;
            return this;
        }

        public Builder setIsRuntime(Boolean isRuntime) {
            this.isRuntime = isRuntime;
            return this;
        }

        public Builder setIncludeTriggerInfo(Boolean includeTriggerInfo) {
            this.includeTriggerInfo = includeTriggerInfo;
            return this;
        }

        @Override
        public MatchExperiment build() {
            // The three required fields must be non-null here; the thrown exception names every
            // field that is missing, not only the first.
            if (expId == null || expPrefix == null || isDynamicallyUpdated == null) {
                throw Internal.missingRequiredFields(expId, "exp_id",
                        expPrefix, "exp_prefix",
                        isDynamicallyUpdated, "is_dynamically_updated");
            }
            // buildUnknownFields gathers whatever addUnknownField or addUnknownFields put into
            // this builder.
            return new MatchExperiment(expId, expPrefix, isDynamicallyUpdated, isRuntime, includeTriggerInfo, super.buildUnknownFields());
        }
    }

    private static final class MatchExperimentAdapter extends ProtoAdapter<MatchExperiment> {
        MatchExperimentAdapter() {
            // The message is encoded as a length-delimited record, which lets it be embedded as a
            // field of another message.
            super(FieldEncoding.LENGTH_DELIMITED, MatchExperiment.class);
        }

        @Override
        public int encodedSize(MatchExperiment value) {
            // Must agree byte for byte with encode. Example: expId "ab" costs 1 key byte + 1
            // length byte + 2 data bytes = 4, and flag 3 set to true costs 1 key byte + 1 value
            // byte = 2.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.expId)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.expPrefix)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.isDynamicallyUpdated)
                    + ((value.isRuntime != null) ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.isRuntime) : 0)
                    + ((value.includeTriggerInfo != null) ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.includeTriggerInfo) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MatchExperiment value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.expId);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.expPrefix);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isDynamicallyUpdated);
            if (value.isRuntime != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.isRuntime);
            if (value.includeTriggerInfo != null)
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.includeTriggerInfo);
            // Unknown fields are appended raw after the known ones, unchanged from how they were
            // read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MatchExperiment decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage once the loop is done,
            // so the reader can return to the enclosing message.
            long token = reader.beginMessage();
            int tag;
            // nextTag returns -1 once this message's bytes are used up, which ends the loop.
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        builder.setExpId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.setExpPrefix(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.setIsDynamicallyUpdated(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 4:
                        builder.setIsRuntime(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 5:
                        builder.setIncludeTriggerInfo(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are decoded with the raw adapter for their own wire
                        // encoding and kept, so newer fields pass through instead of being lost.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            // If the input lacks tag 1, 2 or 3, build() throws, so decoding fails instead of
            // returning a partial message.
            return builder.build();
        }

        @Override
        public MatchExperiment redact(MatchExperiment value) {
            // Redaction keeps all known fields and drops only the unknown-field bytes.
            Builder builder = value.toBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

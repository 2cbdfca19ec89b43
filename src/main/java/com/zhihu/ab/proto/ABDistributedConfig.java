/*
 * Holds an experiment configuration message made of three repeated lists (experiments, params,
 * chains) plus any unrecognized wire fields, and converts it to and from the protobuf wire format
 * through the Wire runtime. The nested adapter decodes by filling a builder field by field and
 * then calling buildMessage, which hands the lists to the constructor to be frozen. toBuilder goes
 * the other way, copying the lists back into mutable form so that changes happen on a builder and
 * produce a new message. The adapter's encodedSize must count exactly the bytes that encode
 * writes, because a nested message's length prefix is taken from it.
 */
package com.zhihu.ab.proto;

import app.message.Chain;
import app.message.Param;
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

public final class ABDistributedConfig extends Message {
    /**
     * One shared adapter instance; the constructor passes it to the Message base, so every
     * instance serializes through this same object.
     */
    public static final ProtoAdapter<ABDistributedConfig> ADAPTER = new ABDistributedConfigAdapter();
    /**
     * Tag 1 on the wire; each element is written as its own tagged entry, so an empty list writes
     * nothing at all.
     */
    @WireField(
        adapter = "com.zhihu.ab.proto.MatchExperiment#ADAPTER",
        label = WireField.Label.REPEATED, tag = 1
    )
    public final List<MatchExperiment> experiments;
    @WireField(
        adapter = "app.message.Param#ADAPTER",
        label = WireField.Label.REPEATED, tag = 2
    )
    public final List<Param> params;
    @WireField(
        adapter = "app.message.Chain#ADAPTER",
        label = WireField.Label.REPEATED, tag = 3
    )
    public final List<Chain> chains;

    @Override
    public Builder newBuilder() {
        return toBuilder();
    }

    /**
     * Wraps each list in an immutable copy, so later changes to the caller's or a builder's list
     * do not reach this message; byteString carries the unrecognized fields that encode writes
     * back after the known ones.
     */
    public ABDistributedConfig(List<MatchExperiment> experiments, List<Param> params, List<Chain> chains, ByteString byteString) {
        super(ADAPTER, byteString);
        this.experiments = Internal.immutableCopyOf("experiments", experiments);
        this.params = Internal.immutableCopyOf("params", params);
        this.chains = Internal.immutableCopyOf("chains", chains);
    }

    /**
     * Copies each list into a fresh mutable list, so adding to the builder's lists leaves this
     * message unchanged; unknown fields are carried over so a rebuilt message re-encodes them.
     */
    public ABDistributedConfigBuilder toBuilder() {
        ABDistributedConfigBuilder builder = new ABDistributedConfigBuilder();
        builder.experiments = Internal.copyOf("experiments", this.experiments);
        builder.params = Internal.copyOf("params", this.params);
        builder.chains = Internal.copyOf("chains", this.chains);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ABDistributedConfig)) {
            return false;
        } else {
            ABDistributedConfig o = (ABDistributedConfig) other;
            // Unknown fields are compared first and the check stops at the first mismatch; two
            // messages with the same lists in the same order but different unknown bytes are not
            // equal.
            return !Internal.equals(unknownFields(), o.unknownFields()) || !Internal.equals(this.experiments, o.experiments) || !Internal.equals(this.params, o.params) || !Internal.equals(this.chains, o.chains) ? false : true;
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited field, and 0 means not yet computed, so a message
        // whose hash really is 0 is recomputed on every call; the final fields keep the cached
        // value valid.
        int result = this.hashCode;
        if (result == 0) {
            // Absent lists contribute 1 to the hash
            result = unknownFields().hashCode() * 37;
            result = (result + (this.experiments != null ? this.experiments.hashCode() : 1)) * 37;
            result = (result + (this.params != null ? this.params.hashCode() : 1)) * 37;
            result = result + (this.chains != null ? this.chains.hashCode() : 1);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.experiments != null) {
            builder.append(", experiments=");
            builder.append(this.experiments);
        }

        if (this.params != null) {
            builder.append(", params=");
            builder.append(this.params);
        }

        if (this.chains != null) {
            builder.append(", chains=");
            builder.append(this.chains);
        }

        // Each present field was appended with a leading comma and space, and the first two
        // characters are swapped for the class prefix, e.g. only experiments=[a] gives ",
        // experiments=[a]" and then ABDistributedConfig{experiments=[a]}; with nothing appended,
        // replace clamps to the empty buffer and the result is ABDistributedConfig{}.
        return builder.replace(0, 2, "ABDistributedConfig{").append('}').toString();
    }

    private final static class ABDistributedConfigAdapter extends ProtoAdapter<ABDistributedConfig> {
        ABDistributedConfigAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ABDistributedConfig.class);
        }

        public int encodedSize(ABDistributedConfig value) {
            // Sums the tagged size of every element under each tag plus the raw unknown bytes,
            // mirroring encode step for step.
            return MatchExperiment.ADAPTER.asRepeated().encodedSizeWithTag(1, value.experiments) + Param.ADAPTER.asRepeated().encodedSizeWithTag(2, value.params) + Chain.ADAPTER.asRepeated().encodedSizeWithTag(3, value.chains) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ABDistributedConfig value) throws IOException {
            if (value.experiments != null) {
                MatchExperiment.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.experiments);
            }

            if (value.params != null) {
                Param.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.params);
            }

            if (value.chains != null) {
                Chain.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.chains);
            }

            // Unknown fields go last, after tags 1 to 3, so the output keeps them even though this
            // class cannot read them.
            writer.writeBytes(value.unknownFields());
        }

        public ABDistributedConfig decode(ProtoReader reader) throws IOException {
            ABDistributedConfigBuilder builder = new ABDistributedConfigBuilder();
            long token = reader.beginMessage();

            while (true) {
                // nextTag returns -1 once this message's bytes are used up; endMessage closes the
                // scope opened by beginMessage before the builder is frozen.
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.buildMessage();
                }

                switch (tag) {
                    case 1:
                        // Repeated fields arrive as one element per tag, so each occurrence is
                        // appended in wire order, and tags of different fields may interleave.
                        builder.experiments.add(MatchExperiment.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.params.add(Param.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.chains.add(Chain.ADAPTER.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire type and kept as
                        // an unknown field, so fields this class does not know survive a decode
                        // and re-encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        public ABDistributedConfig redact(ABDistributedConfig value) {
            ABDistributedConfigBuilder builder = value.toBuilder();
            // Redacts each element in the builder's own copy, leaving the original message
            // untouched; unknown fields are then dropped because their content cannot be
            // inspected.
            Internal.redactElements(builder.experiments, MatchExperiment.ADAPTER);
            Internal.redactElements(builder.params, Param.ADAPTER);
            Internal.redactElements(builder.chains, Chain.ADAPTER);
            builder.clearUnknownFields();
            return builder.buildMessage();
        }
    }

    public final static class ABDistributedConfigBuilder extends Message.Builder {
        public List<MatchExperiment> experiments;

        public List<Param> params;

        public List<Chain> chains;

        public ABDistributedConfigBuilder() {
            // Lists start empty and mutable so that decode can append to them without null checks.
            this.experiments = Internal.newMutableList();
            this.params = Internal.newMutableList();
            this.chains = Internal.newMutableList();
        }

        public Message build() {
            return buildMessage();
        }

        public ABDistributedConfig buildMessage() {
            // The constructor copies these lists, so the builder can be changed or reused after
            // building without affecting the result.
            return new ABDistributedConfig(this.experiments, this.params, this.chains, buildUnknownFields());
        }
    }
}

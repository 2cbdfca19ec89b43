/*
 * Holds a protobuf message with two repeated fields: tag 1 is a list of AbExperiment messages and
 * tag 2 is a list of strings. The nested adapter converts it to and from the wire format.
 * Instances come from the constructors, from Builder.build, or from decode, which fills a fresh
 * Builder tag by tag; newBuilder copies an instance back into a Builder. Two index accessors grow
 * the lists in place. They first swap in a mutable ArrayList, because the constructors store
 * immutable copies. Unknown tags read during decode are kept and written back after the known
 * fields.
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

public final class AbInfo extends Message<AbInfo, AbInfo.Builder> {
    /**
     * Shared codec for this type; every constructor hands it to the Message superclass, and
     * encoding, decoding and redaction of AbInfo all go through it.
     */
    public static final ProtoAdapter<AbInfo> ADAPTER = new ProtoAdapter_AbInfo();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.AbExperiment#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<AbExperiment> experiment;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public List<String> id;

    public AbInfo(List<AbExperiment> experiment, List<String> id) {
        this(experiment, id, ByteString.EMPTY);
    }

    public AbInfo(List<AbExperiment> experiment, List<String> id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Storing immutable copies means later edits to the caller's lists do not reach this
        // message, and the index accessors below must replace a field before adding to it.
        this.experiment = Internal.immutableCopyOf("experiment", experiment);
        this.id = Internal.immutableCopyOf("id", id);
    }

    /**
     * Starts both lists empty, so an instance made here encodes.
     */
    public AbInfo() {
        super(ADAPTER, ByteString.EMPTY);
        this.experiment = new ArrayList<>();
        this.id = new ArrayList<>();
    }

    // Returns the experiment at index, creating the list or a new entry when it is missing.
    public AbExperiment experiment(int index){
        // A null list is filled with index+1 fresh AbExperiment entries, so index 2 creates three
        // new entries and returns the third.
        if (experiment == null){
            experiment = new ArrayList<AbExperiment>(index+1);
            for (int i = 0; i < index+1;i++){
                experiment.add(i, new AbExperiment());
            }
            return experiment.get(index);
        }
        // When the index is already inside the list, the existing entry is returned and the list
        // is left unchanged.
        if (experiment.size() >= index+1){
            return experiment.get(index);
        }else{
            if (experiment.size() < index+1){
                // The current list may not accept additions, so its entries move into a fresh
                // ArrayList sized for index+1 before the new entries go in.
                List<AbExperiment> temp = new ArrayList<AbExperiment>(index+1);
                for(int j = 0;j < experiment.size();j++){
                    temp.add(j, experiment.get(j));
                }
                experiment = temp;
                // Pads from the old size up to the index inclusive: a list of size 1 asked for
                // index 3 gains new entries at 1, 2 and 3, and the one at 3 is returned.
                for (int j = experiment.size(); j < index+1; j++){
                    experiment.add(j, new AbExperiment());
                }
                return experiment.get(index);
            }
        }
        return null;
    }

    // Inserts value at index, copying the list into a mutable one when it is too short.
    public void id(int index, String value){
        // On a null list, empty strings fill the positions below index before value goes in, so
        // id(2, "x") gives ["", "", "x"].
        if (id == null){
            id = new ArrayList<String>(index+1);
            while (id.size() < index) {
                id.add("");
            }
            id.add(index, value);
            return;
        }
        // Inside the list, value is inserted rather than set: the list is copied into an ArrayList
        // and add shifts later entries right, so id(0, "x") on ["a", "b"] gives ["x", "a", "b"].
        if (id.size() >= index+1){
            id = new ArrayList<String>(id);
            id.add(index, value);
        }else{
            if (id.size() < index+1){
                // Past the end, the entries are copied into a mutable list and padded with empty
                // strings up to index, so id(3, "x") on ["a"] gives ["a", "", "", "x"].
                List<String> temp = new ArrayList<String>(index+1);
                for(int i = 0;i < id.size();i++){
                    temp.add(i, id.get(i));
                }
                id = temp;
                while (id.size() < index) {
                    id.add("");
                }
                id.add(index, value);
            }
        }
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets mutable copies, so editing its lists leaves this message unchanged.
        builder.experiment = Internal.copyOf("experiment", experiment);
        builder.id = Internal.copyOf("id", id);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AbInfo)) return false;
        AbInfo o = (AbInfo) other;
        return unknownFields().equals(o.unknownFields())
                && experiment.equals(o.experiment)
                && id.equals(o.id);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where zero means not yet computed,
        // so a hash that truly comes to zero is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + experiment.hashCode();
            result = result * 37 + id.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!experiment.isEmpty()) builder.append(", experiment=").append(experiment);
        if (!id.isEmpty()) builder.append(", id=").append(id);
        // Each appended field starts with ", ", and replacing the first two characters with the
        // class name drops that leading separator; with both lists empty the result is just
        // AbInfo{}.
        return builder.replace(0, 2, "AbInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AbInfo, Builder> {
        public List<AbExperiment> experiment;

        public List<String> id;

        public Builder() {
            experiment = Internal.newMutableList();
            id = Internal.newMutableList();
        }

        public Builder experiment(List<AbExperiment> experiment) {
            // Rejects a list that holds a null element; the list itself is stored as given and
            // copied only when build runs.
            Internal.checkElementsNotNull(experiment);
            this.experiment = experiment;
            return this;
        }

        public Builder id(List<String> id) {
            Internal.checkElementsNotNull(id);
            this.id = id;
            return this;
        }

        @Override
        public AbInfo build() {
            return new AbInfo(experiment, id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_AbInfo extends ProtoAdapter<AbInfo> {
        public ProtoAdapter_AbInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, AbInfo.class);
        }

        @Override
        public int encodedSize(AbInfo value) {
            // Each element contributes its own tag and length, an empty list adds nothing, and the
            // retained unknown bytes are counted as they are.
            return AbExperiment.ADAPTER.asRepeated().encodedSizeWithTag(1, value.experiment)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.id)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AbInfo value) throws IOException {
            AbExperiment.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.experiment);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AbInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag reports -1 at the end of this message; a repeated tag appends,
            // so elements keep their wire order.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.experiment.add(AbExperiment.ADAPTER.decode(reader)); break;
                    case 2: builder.id.add(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // An unrecognised tag is decoded with the raw adapter for its wire type
                        // and kept, so re-encoding does not lose it.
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
        public AbInfo redact(AbInfo value) {
            Builder builder = value.newBuilder();
            // Each experiment entry is replaced by its adapter's redacted form and unknown fields
            // are dropped; the id strings are kept unchanged.
            Internal.redactElements(builder.experiment, AbExperiment.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

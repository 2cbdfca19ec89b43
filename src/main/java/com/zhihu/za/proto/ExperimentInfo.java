/*
 * Groups experiment features as a protocol buffer message with four repeated fields: nested
 * ExperimentFeature messages under tag 1 and plain string lists under tags 2, 3 and 4. The adapter
 * encodes each list element with its tag, then any retained unknown bytes. Decoding appends every
 * occurrence of a tag to the matching Builder list, and build copies those lists into the message.
 * The message also offers positional helpers that grow or insert into its public lists in place,
 * replacing a list with a mutable copy first because the list-taking constructors store read-only
 * copies.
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

public final class ExperimentInfo extends Message<ExperimentInfo, ExperimentInfo.Builder> {
    /**
     * Its encoder and decoder delegate to ExperimentFeature.ADAPTER for each tag 1 element.
     */
    public static final ProtoAdapter<ExperimentInfo> ADAPTER = new ProtoAdapter_ExperimentInfo();
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.zhihu.za.proto.ExperimentFeature#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 1
    )
    public List<ExperimentFeature> feature;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED,
            tag = 2
    )
    public List<String> feature_name;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED,
            tag = 3
    )
    public List<String> feature_value;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED,
            tag = 4
    )
    public List<String> feature_kv;

    /**
     * Each list argument is copied, so later changes to the caller's lists do not reach the
     * message.
     */
    public ExperimentInfo(List<ExperimentFeature> feature, List<String> feature_name, List<String> feature_value,
                          List<String> feature_kv) {
        this(feature, feature_name, feature_value, feature_kv, ByteString.EMPTY);
    }

    public ExperimentInfo(List<ExperimentFeature> feature, List<String> feature_name, List<String> feature_value,
                          List<String> feature_kv, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Internal.immutableCopyOf takes the field name for its error message and yields a list
        // that cannot be changed, which is why the positional helpers never add to these lists
        // directly.
        this.feature = Internal.immutableCopyOf("feature", feature);
        this.feature_name = Internal.immutableCopyOf("feature_name", feature_name);
        this.feature_value = Internal.immutableCopyOf("feature_value", feature_value);
        this.feature_kv = Internal.immutableCopyOf("feature_kv", feature_kv);
    }

    /**
     * Unlike the other constructors, this one leaves all four lists as empty ArrayLists that
     * callers may modify directly.
     */
    public ExperimentInfo() {
        super(ADAPTER, ByteString.EMPTY);
        this.feature = new ArrayList<>();
        this.feature_name = new ArrayList<>();
        this.feature_value = new ArrayList<>();
        this.feature_kv = new ArrayList<>();
    }

    /**
     * Returns the feature at pos, first padding the list with new empty ExperimentFeature
     * instances so that index pos exists. The returned object is the one held in the list, so
     * setting its public name or value changes this message. For example, with one feature,
     * feature(2) appends two empty features and returns the second of them.
     */
    public ExperimentFeature feature(int pos) {
        if (this.feature == null) {
            // Covers a list field that was set to null: it is created with pos + 1 empty entries.
            this.feature = new ArrayList(pos + 1);

            for (int i = 0; i < pos + 1; ++i) {
                this.feature.add(i, new ExperimentFeature());
            }

            return this.feature.get(pos);
        } else if (this.feature.size() >= pos + 1) {
            return this.feature.get(pos);
        } else if (this.feature.size() < pos + 1) {
            // Growth goes through a new ArrayList because the current list may be the read-only
            // copy made by the constructor.
            List<ExperimentFeature> temp = new ArrayList(pos + 1);

            for (int i = 0; i < this.feature.size(); ++i) {
                temp.add(i, this.feature.get(i));
            }

            this.feature = temp;
            while (this.feature.size() < pos + 1) {
                this.feature.add(new ExperimentFeature());
            }
            return this.feature.get(pos);
        } else {
            return null;
        }
    }

    /**
     * Inserts value at pos rather than replacing: with ["a", "b"], feature_name(0, "x") gives
     * ["x", "a", "b"]. When pos is past the end, the list is padded with empty strings first, so
     * with ["a"], feature_name(3, "x") gives ["a", "", "", "x"].
     */
    public void feature_name(int pos, String value) {
        if (this.feature_name == null) {
            this.feature_name = new ArrayList(pos + 1);
        }

        if (this.feature_name.size() >= pos + 1) {
            this.feature_name = new ArrayList<>(this.feature_name);
            this.feature_name.add(pos, value);
        }

        // Evaluated after the insert above, which has already grown the list, so at most one of
        // the two branches changes it.
        if (this.feature_name.size() < pos + 1) {
            List<String> temp = new ArrayList(pos + 1);

            for (int i = 0; i < this.feature_name.size(); ++i) {
                temp.add(i, this.feature_name.get(i));
            }

            this.feature_name = temp;
            // Pads only up to size pos, leaving index pos for the add below.
            while (this.feature_name.size() < pos) {
                this.feature_name.add("");
            }
            this.feature_name.add(pos, value);
        }
    }

    /**
     * Same insert-or-pad behaviour as feature_name, applied to feature_value.
     */
    public void feature_value(int pos, String value) {
        if (this.feature_value == null) {
            this.feature_value = new ArrayList(pos + 1);
        }

        if (this.feature_value.size() >= pos + 1) {
            this.feature_value = new ArrayList<>(this.feature_value);
            this.feature_value.add(pos, value);
        }

        if (this.feature_value.size() < pos + 1) {
            List<String> temp = new ArrayList(pos + 1);

            for (int i = 0; i < this.feature_value.size(); ++i) {
                temp.add(i, this.feature_value.get(i));
            }

            this.feature_value = temp;
            while (this.feature_value.size() < pos) {
                this.feature_value.add("");
            }
            this.feature_value.add(pos, value);
        }
    }

    /**
     * Same insert-or-pad behaviour as feature_name, applied to feature_kv.
     */
    public void feature_kv(int pos, String value) {
        if (this.feature_kv == null) {
            this.feature_kv = new ArrayList(pos + 1);
        }

        if (this.feature_kv.size() >= pos + 1) {
            this.feature_kv = new ArrayList<>(this.feature_kv);
            this.feature_kv.add(pos, value);
        }

        if (this.feature_kv.size() < pos + 1) {
            List<String> temp = new ArrayList(pos + 1);

            for (int i = 0; i < this.feature_kv.size(); ++i) {
                temp.add(i, this.feature_kv.get(i));
            }

            this.feature_kv = temp;
            while (this.feature_kv.size() < pos) {
                this.feature_kv.add("");
            }
            this.feature_kv.add(pos, value);
        }
    }

    /**
     * Builder lists are mutable copies, so adding to them does not change this message.
     */
    @Override
    public ExperimentInfo.Builder newBuilder() {
        ExperimentInfo.Builder builder = new ExperimentInfo.Builder();
        builder.feature = Internal.copyOf("feature", this.feature);
        builder.feature_name = Internal.copyOf("feature_name", this.feature_name);
        builder.feature_value = Internal.copyOf("feature_value", this.feature_value);
        builder.feature_kv = Internal.copyOf("feature_kv", this.feature_kv);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ExperimentInfo)) {
            return false;
        } else {
            ExperimentInfo o = (ExperimentInfo) other;
            // List equality is element by element in order, so the same features in another order
            // make the messages unequal.
            return this.unknownFields().equals(o.unknownFields())
                    && this.feature.equals(o.feature)
                    && this.feature_name.equals(o.feature_name)
                    && this.feature_value.equals(o.feature_value)
                    && this.feature_kv.equals(o.feature_kv);
        }
    }

    @Override
    public int hashCode() {
        // Folds the unknown bytes and the four list hashes with multiplier 37 and caches the
        // result in the inherited hashCode field, where 0 means not yet computed.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.feature.hashCode();
            result = result * 37 + this.feature_name.hashCode();
            result = result * 37 + this.feature_value.hashCode();
            result = result * 37 + this.feature_kv.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Empty lists are left out of the text; the leading comma of the first present entry is
        // replaced by the prefix below, and all lists empty gives ExperimentInfo{}.
        if (!this.feature.isEmpty()) {
            builder.append(", feature=");
            builder.append(this.feature);
        }

        if (!this.feature_name.isEmpty()) {
            builder.append(", feature_name=");
            builder.append(this.feature_name);
        }

        if (!this.feature_value.isEmpty()) {
            builder.append(", feature_value=");
            builder.append(this.feature_value);
        }

        if (!this.feature_kv.isEmpty()) {
            builder.append(", feature_kv=");
            builder.append(this.feature_kv);
        }

        return builder.replace(0, 2, "ExperimentInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_ExperimentInfo extends ProtoAdapter<ExperimentInfo> {
        public ProtoAdapter_ExperimentInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ExperimentInfo.class);
        }

        @Override
        public int encodedSize(ExperimentInfo value) {
            // Repeated adapters size every element with its own tag, so an empty list adds
            // nothing; the sum must match what encode writes.
            return ExperimentFeature.ADAPTER.asRepeated().encodedSizeWithTag(1, value.feature) + ProtoAdapter.STRING
                    .asRepeated().encodedSizeWithTag(2, value.feature_name) + ProtoAdapter.STRING.asRepeated()
                    .encodedSizeWithTag(3, value.feature_value) + ProtoAdapter.STRING.asRepeated()
                    .encodedSizeWithTag(4, value.feature_kv) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ExperimentInfo value) throws IOException {
            // Field order here fixes the byte order: features, then names, values and key-value
            // strings, then unknown bytes.
            ExperimentFeature.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.feature);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.feature_name);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.feature_value);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.feature_kv);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ExperimentInfo decode(ProtoReader reader) throws IOException {
            ExperimentInfo.Builder builder = new ExperimentInfo.Builder();

            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                case 1:
                    // Each tag 1 occurrence is a nested message decoded by its own adapter and
                    // appended, keeping wire order.
                    builder.feature.add(ExperimentFeature.ADAPTER.decode(reader));
                    break;
                case 2:
                    builder.feature_name.add(ProtoAdapter.STRING.decode(reader));
                    break;
                case 3:
                    builder.feature_value.add(ProtoAdapter.STRING.decode(reader));
                    break;
                case 4:
                    builder.feature_kv.add(ProtoAdapter.STRING.decode(reader));
                    break;
                default:
                    // Unknown tags are kept with their wire encoding so that re-encoding preserves
                    // them.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ExperimentInfo redact(ExperimentInfo value) {
            ExperimentInfo.Builder builder = value.newBuilder();
            // Also redacts each nested feature, which strips their unknown fields, before dropping
            // this message's own.
            Internal.redactElements(builder.feature, ExperimentFeature.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ExperimentInfo, ExperimentInfo.Builder> {
        /**
         * Lists start empty and mutable so decode can append to them directly.
         */
        public List<ExperimentFeature> feature = Internal.newMutableList();
        public List<String> feature_name = Internal.newMutableList();
        public List<String> feature_value = Internal.newMutableList();
        public List<String> feature_kv = Internal.newMutableList();

        public ExperimentInfo.Builder feature(List<ExperimentFeature> feature) {
            // Rejects a list containing null; the list is held by reference until build copies it.
            Internal.checkElementsNotNull(feature);
            this.feature = feature;
            return this;
        }

        public ExperimentInfo.Builder feature_name(List<String> feature_name) {
            Internal.checkElementsNotNull(feature_name);
            this.feature_name = feature_name;
            return this;
        }

        public ExperimentInfo.Builder feature_value(List<String> feature_value) {
            Internal.checkElementsNotNull(feature_value);
            this.feature_value = feature_value;
            return this;
        }

        public ExperimentInfo.Builder feature_kv(List<String> feature_kv) {
            Internal.checkElementsNotNull(feature_kv);
            this.feature_kv = feature_kv;
            return this;
        }

        @Override
        public ExperimentInfo build() {
            // Copies all four lists, so reusing the Builder afterwards does not affect the built
            // message.
            return new ExperimentInfo(this.feature, this.feature_name, this.feature_value, this.feature_kv,
                    this.buildUnknownFields());
        }
    }
}

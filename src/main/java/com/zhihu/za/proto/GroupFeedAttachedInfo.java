/*
 * Defines a protobuf message, encoded with the Wire runtime, that holds a request id, a publish
 * timestamp, two integer counters and a repeated list of nested SourceInfo entries, each with a
 * type string, an id string and a followed flag. Each message type pairs a value class with a
 * Builder and a ProtoAdapter. decode reads tags into a Builder and calls build, which runs the
 * full constructor. encode and encodedSize walk the fields in tag order and then add any unknown
 * fields kept from decoding. newBuilder copies a message back into a Builder, which redact uses,
 * and source(int) lets an instance be filled entry by entry.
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

public final class GroupFeedAttachedInfo extends Message<GroupFeedAttachedInfo, GroupFeedAttachedInfo.Builder> {
    /**
     * Shared codec for this type; the constructors hand it to the Message base class so an
     * instance can encode itself.
     */
    public static final ProtoAdapter<GroupFeedAttachedInfo> ADAPTER = new ProtoAdapter_GroupFeedAttachedInfo();
    public static final Integer DEFAULT_FEED_INDEX = 0;
    public static final Integer DEFAULT_FEED_NUM = 0;
    public static final Long DEFAULT_PUBLISH_TIMESTAMP = 0L;
    public static final Long DEFAULT_REQUEST_ID = 0L;
    private static final long serialVersionUID = 0;
    /**
     * The declaration order differs from the wire tags: feed_index is tag 5, feed_num 3,
     * publish_timestamp 2, request_id 1 and source 4; encode writes them by tag number, not in
     * this order.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 5)
    public Integer feed_index;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public Integer feed_num;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 2)
    public Long publish_timestamp;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public Long request_id;
    /**
     * Repeated field: each element is written as its own length-delimited SourceInfo record under
     * tag 4.
     */
    @WireField(adapter = "com.zhihu.za.proto.GroupFeedAttachedInfo$SourceInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 4)
    public List<SourceInfo> source;

    /**
     * Argument order is request_id, publish_timestamp, feed_num, source, feed_index, which follows
     * tags 1 to 5, and no unknown fields are attached.
     */
    public GroupFeedAttachedInfo(Long l, Long l2, Integer i, List<SourceInfo> list, Integer i2) {
        this(l, l2, i, list, i2, ByteString.EMPTY);
    }

    public GroupFeedAttachedInfo(Long l, Long l2, Integer i, List<SourceInfo> list, Integer i2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.request_id = l;
        this.publish_timestamp = l2;
        this.feed_num = i;
        // The list stored through Internal.immutableCopyOf may not accept additions, so
        // source(int) copies into a new ArrayList before growing it.
        this.source = Internal.immutableCopyOf("source", list);
        this.feed_index = i2;
    }

    /**
     * Every field but source stays null here; source starts empty so an instance made here encodes.
     */
    public GroupFeedAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
        this.source = new ArrayList<>();
    }

    /** Returns the source at the given index, growing the list with empty entries when needed. */
    public SourceInfo source(int index) {
        SourceInfo sourceInfo = null;
        // A missing list is created with index+1 empty entries; for example, index 2 makes three
        // new SourceInfo objects and returns the third.
        if (this.source == null) {
            this.source = new ArrayList(index+1);
            for (int i = 0; i < index + 1; i++) {
                this.source.add(i, new SourceInfo());
            }
            sourceInfo = (SourceInfo)this.source.get(index);
        } else {
            // If the index is already in range, the existing entry is returned and the list is
            // left as it is; a negative index also lands here, and get throws
            // IndexOutOfBoundsException.
            if (this.source.size() >= index + 1) {
                return (SourceInfo)this.source.get(index);
            }
            if (this.source.size() < index + 1) {
                // Copies the old entries into a fresh ArrayList and then pads it; for example, a
                // one-entry list with index 2 becomes [old, new, new] and the last entry is
                // returned.
                List<SourceInfo> sourceList = new ArrayList(index + 1);
                for (int j = 0; j < this.source.size(); j++) {
                    sourceList.add(j, this.source.get(j));
                }
                this.source = sourceList;
                while (this.source.size() < index + 1) {
                    this.source.add(new SourceInfo());
                }
                sourceInfo = (SourceInfo)this.source.get(index);
            }
        }
        return sourceInfo;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.request_id = this.request_id;
        builder.publish_timestamp = this.publish_timestamp;
        builder.feed_num = this.feed_num;
        // Gives the builder its own mutable list; redact relies on this when it rewrites the
        // builder's elements in place without touching this message.
        builder.source = Internal.copyOf("source", this.source);
        builder.feed_index = this.feed_index;
        // Carries unknown fields over so that a rebuilt message encodes them again unchanged.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupFeedAttachedInfo)) {
            return false;
        }
        GroupFeedAttachedInfo groupFeedAttachedInfo = (GroupFeedAttachedInfo) obj;
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different unparsed tags are not equal.
        if (unknownFields().equals(groupFeedAttachedInfo.unknownFields()) && Internal.equals(this.request_id, groupFeedAttachedInfo.request_id) && Internal.equals(this.publish_timestamp, groupFeedAttachedInfo.publish_timestamp) && Internal.equals(this.feed_num, groupFeedAttachedInfo.feed_num) && this.source.equals(groupFeedAttachedInfo.source) && Internal.equals(this.feed_index, groupFeedAttachedInfo.feed_index)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // this.hashCode is the cache field inherited from Message; 0 means it has not been
        // computed yet, so a message whose real hash is 0 is recomputed on each call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds the fields in tag order with multiplier 37, and a null field adds 0; feed_index is
        // added last, with no further multiply.
        int hashCode = ((((((((unknownFields().hashCode() * 37) + (this.request_id != null ? this.request_id.hashCode() : 0)) * 37) + (this.publish_timestamp != null ? this.publish_timestamp.hashCode() : 0)) * 37) + (this.feed_num != null ? this.feed_num.hashCode() : 0)) * 37) + this.source.hashCode()) * 37;
        // i is still 0 whenever this line is reached, so a null feed_index adds nothing.
        if (this.feed_index != null) {
            i = this.feed_index.hashCode();
        }
        hashCode += i;
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.request_id != null) {
            stringBuilder.append(", request_id=");
            stringBuilder.append(this.request_id);
        }
        if (this.publish_timestamp != null) {
            stringBuilder.append(", publish_timestamp=");
            stringBuilder.append(this.publish_timestamp);
        }
        if (this.feed_num != null) {
            stringBuilder.append(", feed_num=");
            stringBuilder.append(this.feed_num);
        }
        // The list is printed only when it has entries, while the scalar fields are checked for
        // null instead.
        if (!this.source.isEmpty()) {
            stringBuilder.append(", source=");
            stringBuilder.append(this.source);
        }
        if (this.feed_index != null) {
            stringBuilder.append(", feed_index=");
            stringBuilder.append(this.feed_index);
        }
        // Each part starts with ", ", so replacing the first two characters swaps the leading
        // separator for the type name; with no field set the builder is empty, replace only
        // inserts, and the result is GroupFeedAttachedInfo{}.
        return stringBuilder.replace(0, 2, "GroupFeedAttachedInfo{")
                .append('}').
                toString();
    }

    private static final class ProtoAdapter_GroupFeedAttachedInfo extends ProtoAdapter<GroupFeedAttachedInfo> {
        public ProtoAdapter_GroupFeedAttachedInfo() {
            // Declared length-delimited, which is how a message is framed when nested inside
            // another one.
            super(FieldEncoding.LENGTH_DELIMITED, GroupFeedAttachedInfo.class);
        }

        @Override
        public int encodedSize(GroupFeedAttachedInfo groupFeedAttachedInfo) {
            // Sums each field's tag-plus-value size; Wire's encodedSizeWithTag gives 0 for a null
            // value, and the repeated adapter counts one tagged record per element, so unset
            // fields and an empty list add nothing.
            return ((((ProtoAdapter.INT64.encodedSizeWithTag(1, groupFeedAttachedInfo.request_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, groupFeedAttachedInfo.publish_timestamp)) + ProtoAdapter.INT32.encodedSizeWithTag(3, groupFeedAttachedInfo.feed_num)) + SourceInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, groupFeedAttachedInfo.source)) + ProtoAdapter.INT32.encodedSizeWithTag(5, groupFeedAttachedInfo.feed_index)) + groupFeedAttachedInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, GroupFeedAttachedInfo groupFeedAttachedInfo) throws IOException {
            // Fields go out in tag order 1 to 5, and then the raw unknown-field bytes are written;
            // encodeWithTag skips null scalars.
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, groupFeedAttachedInfo.request_id);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, groupFeedAttachedInfo.publish_timestamp);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, groupFeedAttachedInfo.feed_num);
            SourceInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 4, groupFeedAttachedInfo.source);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 5, groupFeedAttachedInfo.feed_index);
            protoWriter.writeBytes(groupFeedAttachedInfo.unknownFields());
        }

        @Override
        public GroupFeedAttachedInfo decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message's bytes, and nextTag returns -1
            // once they are used up, which is when the builder is built.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    // If a scalar tag appears twice, the later value overwrites the earlier one,
                    // so the last one wins.
                    builder.request_id(ProtoAdapter.INT64.decode(protoReader));
                } else if (nextTag == 2) {
                    builder.publish_timestamp(ProtoAdapter.INT64.decode(protoReader));
                } else if (nextTag == 3) {
                    builder.feed_num(ProtoAdapter.INT32.decode(protoReader));
                } else if (nextTag == 4) {
                    // Each tag-4 record appends one element, so entries keep their wire order and
                    // add up rather than overwrite.
                    builder.source.add(SourceInfo.ADAPTER.decode(protoReader));
                } else if (nextTag != 5) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    builder.feed_index(ProtoAdapter.INT32.decode(protoReader));
                }
            }
        }

        @Override
        public GroupFeedAttachedInfo redact(GroupFeedAttachedInfo groupFeedAttachedInfo) {
            // Works on a builder copy so the original message is unchanged; each SourceInfo is
            // replaced by its redacted form and unknown fields are dropped.
            Builder newBuilder = groupFeedAttachedInfo.newBuilder();
            Internal.redactElements(newBuilder.source, SourceInfo.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Nested message for one entry of the source list, with the same value-class, adapter and
     * builder layout as the outer type but only three optional fields.
     */
    public static final class SourceInfo extends Message<SourceInfo, SourceInfo.Builder> {
        public static final ProtoAdapter<SourceInfo> ADAPTER = new ProtoAdapter_SourceInfo();
        public static final Boolean DEFAULT_IS_FOLLOWED = false;
        public static final String DEFAULT_SOURCE_ID = "";
        public static final String DEFAULT_SOURCE_TYPE = "";
        private static final long serialVersionUID = 0;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
        public Boolean is_followed;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
        public String source_id;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
        public String source_type;

        /**
         * Arguments are source_type, source_id and is_followed, matching tags 1, 2 and 3.
         */
        public SourceInfo(String str, String str2, Boolean bool) {
            this(str, str2, bool, ByteString.EMPTY);
        }

        public SourceInfo(String str, String str2, Boolean bool, ByteString byteString) {
            super(ADAPTER, byteString);
            this.source_type = str;
            this.source_id = str2;
            this.is_followed = bool;
        }

        /**
         * Leaves all three fields null; unlike the outer no-argument constructor, there is no list
         * to prepare.
         */
        public SourceInfo() {
            super(ADAPTER, ByteString.EMPTY);
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.source_type = this.source_type;
            builder.source_id = this.source_id;
            builder.is_followed = this.is_followed;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SourceInfo)) {
                return false;
            }
            SourceInfo sourceInfo = (SourceInfo) obj;
            if (unknownFields().equals(sourceInfo.unknownFields()) && Internal.equals(this.source_type, sourceInfo.source_type) && Internal.equals(this.source_id, sourceInfo.source_id) && Internal.equals(this.is_followed, sourceInfo.is_followed)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i = this.hashCode;
            if (i != 0) {
                return i;
            }
            // With every field null, each step adds 0, so the hash is unknownFields().hashCode()
            // times 37 cubed, that is times 50653.
            int hashCode = (((((unknownFields().hashCode() * 37) + (this.source_type != null ? this.source_type.hashCode() : 0)) * 37) + (this.source_id != null ? this.source_id.hashCode() : 0)) * 37) + (this.is_followed != null ? this.is_followed.hashCode() : 0);
            this.hashCode = hashCode;
            return hashCode;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            if (this.source_type != null) {
                stringBuilder.append(", source_type=");
                stringBuilder.append(this.source_type);
            }
            if (this.source_id != null) {
                stringBuilder.append(", source_id=");
                stringBuilder.append(this.source_id);
            }
            if (this.is_followed != null) {
                stringBuilder.append(", is_followed=");
                stringBuilder.append(this.is_followed);
            }
            // Uses the same leading-separator swap as the outer toString; an entry with only
            // source_id set to x prints SourceInfo{source_id=x}.
            return stringBuilder.replace(0, 2, "SourceInfo{").append('}').toString();
        }

        private static final class ProtoAdapter_SourceInfo extends ProtoAdapter<SourceInfo> {
            public ProtoAdapter_SourceInfo() {
                super(FieldEncoding.LENGTH_DELIMITED, SourceInfo.class);
            }

            @Override
            public int encodedSize(SourceInfo sourceInfo) {
                return ((ProtoAdapter.STRING.encodedSizeWithTag(1, sourceInfo.source_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, sourceInfo.source_id)) + ProtoAdapter.BOOL.encodedSizeWithTag(3, sourceInfo.is_followed)) + sourceInfo.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter protoWriter, SourceInfo sourceInfo) throws IOException {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, sourceInfo.source_type);
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, sourceInfo.source_id);
                ProtoAdapter.BOOL.encodeWithTag(protoWriter, 3, sourceInfo.is_followed);
                protoWriter.writeBytes(sourceInfo.unknownFields());
            }

            @Override
            public SourceInfo decode(ProtoReader protoReader) throws IOException {
                Builder builder = new Builder();
                long beginMessage = protoReader.beginMessage();
                while (true) {
                    int nextTag = protoReader.nextTag();
                    if (nextTag == -1) {
                        protoReader.endMessage(beginMessage);
                        return builder.build();
                    } else if (nextTag == 1) {
                        builder.source_type(ProtoAdapter.STRING.decode(protoReader));
                    } else if (nextTag == 2) {
                        builder.source_id(ProtoAdapter.STRING.decode(protoReader));
                    } else if (nextTag != 3) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        builder.is_followed(ProtoAdapter.BOOL.decode(protoReader));
                    }
                }
            }

            @Override
            public SourceInfo redact(SourceInfo sourceInfo) {
                // There are no nested messages here, so redaction only removes unknown fields.
                Builder newBuilder = sourceInfo.newBuilder();
                newBuilder.clearUnknownFields();
                return newBuilder.build();
            }
        }

        public static final class Builder extends Message.Builder<SourceInfo, Builder> {
            public Boolean is_followed;
            public String source_id;
            public String source_type;

            public Builder source_type(String str) {
                this.source_type = str;
                return this;
            }

            public Builder source_id(String str) {
                this.source_id = str;
                return this;
            }

            public Builder is_followed(Boolean bool) {
                this.is_followed = bool;
                return this;
            }

            @Override
            public SourceInfo build() {
                // Attaches the unknown fields gathered by addUnknownField during decode.
                return new SourceInfo(this.source_type, this.source_id, this.is_followed, super.buildUnknownFields());
            }
        }
    }

    public static final class Builder extends Message.Builder<GroupFeedAttachedInfo, Builder> {
        public Integer feed_index;
        public Integer feed_num;
        public Long publish_timestamp;
        public Long request_id;
        /**
         * Starts as a mutable list so decode can add entries one at a time.
         */
        public List<SourceInfo> source = Internal.newMutableList();

        public Builder request_id(Long l) {
            this.request_id = l;
            return this;
        }

        public Builder publish_timestamp(Long l) {
            this.publish_timestamp = l;
            return this;
        }

        public Builder feed_num(Integer i) {
            this.feed_num = i;
            return this;
        }

        public Builder source(List<SourceInfo> list) {
            // Null elements are rejected, and the list itself is kept by reference until build
            // passes it through Internal.immutableCopyOf in the constructor.
            Internal.checkElementsNotNull(list);
            this.source = list;
            return this;
        }

        public Builder feed_index(Integer i) {
            this.feed_index = i;
            return this;
        }

        @Override
        public GroupFeedAttachedInfo build() {
            // Argument order must match the constructor: request_id, publish_timestamp, feed_num,
            // source, feed_index.
            return new GroupFeedAttachedInfo(this.request_id, this.publish_timestamp, this.feed_num, this.source, this.feed_index, super.buildUnknownFields());
        }
    }
}

/*
 * Holds a monitoring event message and converts it to and from protobuf wire format with the Wire
 * library. The message has a deprecated type string, a name, a repeated list of Attribute messages
 * and an EventType enum. The nested adapter encodes each field under its tag and then the unknown
 * bytes, decodes tags in a loop into a Builder, and redacts the attribute list. EventType maps its
 * four numbers both ways, and its adapter lets decode keep unrecognised numbers as unknown fields.
 * Messages from the five-argument constructor hold an immutable attribute list, which is why
 * attribute(int) copies the list before growing it.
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

public final class MonitorEventInfo extends Message<MonitorEventInfo, MonitorEventInfo.Builder> {
    /**
     * The event_type field itself starts null rather than taking this value.
     */
    public static final EventType DEFAULT_EVENT_TYPE = EventType.Unknown;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_TYPE = "";
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<MonitorEventInfo> ADAPTER = new ProtoAdapter_MonitorEventInfo();
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    @Deprecated
    public String type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String name;
    /**
     * Each tag 3 entry on the wire becomes one element, kept in wire order.
     */
    @WireField(adapter = "com.zhihu.za.proto.Attribute#ADAPTER", label = WireField.Label.REPEATED, tag = 3)
    public List<Attribute> attribute;
    @WireField(adapter = "com.zhihu.za.proto.MonitorEventInfo$EventType#ADAPTER", tag = 4)
    public EventType event_type;

    public enum EventType implements WireEnum {
        Unknown(0),
        LogicError(1),
        RuntimeError(2),
        SecurityError(3);
        
        public static final ProtoAdapter<EventType> ADAPTER = new ProtoAdapter_EventType();
        /**
         * Protobuf number written on the wire for this constant.
         */
        private final int value;

        private EventType(int i) {
            this.value = i;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Maps a wire number back to a constant and returns null for any number outside 0 to 3.
         * EnumAdapter treats that null as an unknown constant and throws.
         */
        public static EventType fromValue(int i) {
            if (i == 0) {
                return Unknown;
            }
            switch (i) {
                case 1:
                    return LogicError;
                case 2:
                    return RuntimeError;
                case 3:
                    return SecurityError;
                default:
                    return null;
            }
        }

        private static final class ProtoAdapter_EventType extends EnumAdapter<EventType> {
            ProtoAdapter_EventType() {
                super(EventType.class);
            }

            @Override
            protected EventType fromValue(int i) {
                return EventType.fromValue(i);
            }
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MonitorEventInfo, Builder> {
        /**
         * Starts mutable so decode can append elements one at a time.
         */
        public List<Attribute> attribute = Internal.newMutableList();
        public EventType event_type;
        public String name;
        public String type;

        @Deprecated
        public Builder type(String str) {
            this.type = str;
            return this;
        }

        public Builder name(String str) {
            this.name = str;
            return this;
        }

        /**
         * Throws if any element is null. It keeps the given list itself, not a copy, so the
         * caller's later changes still show up until build runs.
         */
        public Builder attribute(List<Attribute> list) {
            Internal.checkElementsNotNull(list);
            this.attribute = list;
            return this;
        }

        public Builder event_type(EventType eventType) {
            this.event_type = eventType;
            return this;
        }

        public MonitorEventInfo build() {
            // The constructor makes an immutable copy of attribute, so changing the builder's list
            // afterwards does not affect messages already built.
            return new MonitorEventInfo(this.type, this.name, this.attribute, this.event_type, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MonitorEventInfo extends ProtoAdapter<MonitorEventInfo> {
        public ProtoAdapter_MonitorEventInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, MonitorEventInfo.class);
        }

        public int encodedSize(MonitorEventInfo monitorEventInfo) {
            // asRepeated counts a separate tag 3 prefix for every element, and an empty list adds
            // nothing.
            return (((STRING.encodedSizeWithTag(1, monitorEventInfo.type) + STRING.encodedSizeWithTag(2, monitorEventInfo.name)) + Attribute.ADAPTER.asRepeated().encodedSizeWithTag(3, monitorEventInfo.attribute)) + EventType.ADAPTER.encodedSizeWithTag(4, monitorEventInfo.event_type)) + monitorEventInfo.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, MonitorEventInfo monitorEventInfo) throws IOException {
            STRING.encodeWithTag(protoWriter, 1, monitorEventInfo.type);
            STRING.encodeWithTag(protoWriter, 2, monitorEventInfo.name);
            Attribute.ADAPTER.asRepeated().encodeWithTag(protoWriter, 3, monitorEventInfo.attribute);
            // A null event_type writes nothing, while an explicit Unknown is still written as
            // number 0.
            EventType.ADAPTER.encodeWithTag(protoWriter, 4, monitorEventInfo.event_type);
            protoWriter.writeBytes(monitorEventInfo.unknownFields());
        }

        public MonitorEventInfo decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        builder.type(STRING.decode(protoReader));
                        break;
                    case 2:
                        builder.name(STRING.decode(protoReader));
                        break;
                    case 3:
                        // Elements are appended rather than replaced, so several tag 3 entries
                        // build up the list in wire order.
                        builder.attribute.add(Attribute.ADAPTER.decode(protoReader));
                        break;
                    case 4:
                        // A number with no constant makes the enum adapter throw. The raw number
                        // is then kept as a VARINT unknown field and written back on encode, while
                        // event_type keeps whatever it held before, which is null if it was never
                        // set.
                        try {
                            builder.event_type(EventType.ADAPTER.decode(protoReader));
                            break;
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    default:
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
            protoReader.endMessage(beginMessage);
            return builder.build();
        }

        public MonitorEventInfo redact(MonitorEventInfo monitorEventInfo) {
            Builder newBuilder = monitorEventInfo.newBuilder();
            // Redacts each element in place in the builder's own copy of the list. The strings and
            // event_type are kept, and unknown fields are dropped.
            Internal.redactElements(newBuilder.attribute, Attribute.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    // Returns the element at the index, growing the list with empty entries as needed.
    public Attribute attribute(int i) {
        // The target size is index plus one. With no list, i = 2 creates three empty Attributes
        // and returns the third. A list that is already long enough is returned from unchanged.
        // Otherwise the elements are first copied into a new ArrayList, because a list from the
        // five-argument constructor is immutable. For example, one element and i = 3 yields the
        // old element plus three new ones, and index 3 is returned. A negative index always ends
        // in an exception.
        int size = i + 1;
        if (this.attribute == null) {
            this.attribute = new ArrayList<>(size);
            for (int index = 0; index < size; index++) {
                this.attribute.add(index, new Attribute());
            }
            return this.attribute.get(i);
        } else if (this.attribute.size() >= size) {
            return this.attribute.get(i);
        } else {
            if (this.attribute.size() < size) {
                List<Attribute> list = new ArrayList<>(size);
                for (int index = 0; index < this.attribute.size(); index++) {
                    list.add(index, this.attribute.get(index));
                }
                this.attribute = list;
                while (this.attribute.size() < size) {
                    this.attribute.add(new Attribute());
                }
                return this.attribute.get(i);
            }
            return null;
        }
    }

    public MonitorEventInfo(String str, String str2, List<Attribute> list, EventType eventType) {
        this(str, str2, list, eventType, ByteString.EMPTY);
    }

    public MonitorEventInfo(String str, String str2, List<Attribute> list, EventType eventType, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = str;
        this.name = str2;
        // Keeps an immutable copy, so later changes to the caller's list do not reach the message,
        // and adding to this list throws.
        this.attribute = Internal.immutableCopyOf("attribute", list);
        this.event_type = eventType;
    }

    public MonitorEventInfo() {
        super(ADAPTER, ByteString.EMPTY);
        // Unlike the other constructors, this leaves a mutable empty list, so attribute(int) can
        // index into it directly. The other fields start null.
        this.attribute = new ArrayList<>();
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.type = this.type;
        builder.name = this.name;
        // copyOf gives the builder its own mutable list, so adding or removing through the builder
        // leaves this list alone. The Attribute elements themselves are still shared.
        builder.attribute = Internal.copyOf("attribute", this.attribute);
        builder.event_type = this.event_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MonitorEventInfo)) {
            return false;
        }
        MonitorEventInfo monitorEventInfo = (MonitorEventInfo) obj;
        // The attribute lists must hold equal elements in the same order.
        if (unknownFields().equals(monitorEventInfo.unknownFields()) && Internal.equals(this.type, monitorEventInfo.type) && Internal.equals(this.name, monitorEventInfo.name) && this.attribute.equals(monitorEventInfo.attribute) && Internal.equals(this.event_type, monitorEventInfo.event_type)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A non-zero stored value is reused. A hash that comes out as zero is recomputed on every
        // call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        String str = this.type;
        // Builds u*37^4 + type*37^3 + name*37^2 + attribute*37 + event_type, with null terms
        // adding 0 and int overflow wrapping.
        int hashCode2 = ((((unknownFields().hashCode() * 37) + (str != null ? str.hashCode() : 0)) * 37) + (this.name != null ? this.name.hashCode() : 0)) * 37;
        hashCode2 = (hashCode2 + this.attribute.hashCode()) * 37;
        // An enum's hashCode is Object's identity hash, so this total can differ between JVM runs.
        hashCode = hashCode2 + (this.event_type != null ? this.event_type.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.type != null) {
            stringBuilder.append(", type=");
            stringBuilder.append(this.type);
        }
        if (this.name != null) {
            stringBuilder.append(", name=");
            stringBuilder.append(this.name);
        }
        // An empty list is left out just like the null fields, so a message with nothing set
        // prints MonitorEventInfo{}.
        if (!this.attribute.isEmpty()) {
            stringBuilder.append(", attribute=");
            stringBuilder.append(this.attribute);
        }
        if (this.event_type != null) {
            stringBuilder.append(", event_type=");
            stringBuilder.append(this.event_type);
        }
        StringBuilder replace = stringBuilder.replace(0, 2, "MonitorEventInfo{");
        replace.append('}');
        return replace.toString();
    }
}

/*
 * Holds one section message with a content type, a name and a number, and converts it to and from
 * the protobuf wire format through Wire. ADAPTER writes the three fields and any preserved unknown
 * bytes. decode fills a Builder by tag before build creates the instance, and newBuilder copies an
 * instance back into a Builder. The no-argument constructor is what ListInfo.section(int) uses to
 * pad its list.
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

public final class ListSection extends Message<ListSection, ListSection.Builder> {
    public static final ProtoAdapter<ListSection> ADAPTER = new ProtoAdapter_ListSection();
    /**
     * These defaults are not applied by any constructor, so unset fields stay null and are omitted
     * when encoded.
     */
    public static final ContentType.Type DEFAULT_TYPE = ContentType.Type.Unknown;
    public static final String DEFAULT_NAME = "";
    public static final Integer DEFAULT_NUM = 0;
    private static final long serialVersionUID = 0;
    @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.ContentType$Type#ADAPTER"
    )
    public ContentType.Type type;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String name;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer num;

    public ListSection(ContentType.Type type, String name, Integer num) {
        this(type, name, num, ByteString.EMPTY);
    }

    /**
     * unknownFields keeps the bytes of fields this class does not know, so decode followed by
     * encode does not lose them.
     */
    public ListSection(ContentType.Type type, String name, Integer num, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = type;
        this.name = name;
        this.num = num;
    }

    /**
     * Leaves type, name and num null, so the instance encodes to no bytes until its fields are
     * assigned.
     */
    public ListSection() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.type = this.type;
        builder.name = this.name;
        builder.num = this.num;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ListSection)) {
            return false;
        } else {
            ListSection o = (ListSection) other;
            // Every field may be null, so Internal.equals compares them null-safely. Unknown
            // fields count as well.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.type, o.type) && Internal.equals(this.name, o.name) && Internal.equals(this.num, o.num);
        }
    }

    public int hashCode() {
        // The hash is cached after the first nonzero result; a computed 0 is recomputed on every
        // call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
            result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 37 + (this.num != null ? this.num.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.type != null) {
            builder.append(", type=").append(this.type);
        }

        if (this.name != null) {
            builder.append(", name=").append(this.name);
        }

        if (this.num != null) {
            builder.append(", num=").append(this.num);
        }

        // With no field set, the empty buffer becomes ListSection{}; otherwise the first ", " is
        // replaced by the class name.
        return builder.replace(0, 2, "ListSection{").append('}').toString();
    }

    private static final class ProtoAdapter_ListSection extends ProtoAdapter<ListSection> {
        public ProtoAdapter_ListSection() {
            super(FieldEncoding.LENGTH_DELIMITED, ListSection.class);
        }

        /**
         * This must match encode byte for byte; null fields contribute 0.
         */
        public int encodedSize(ListSection value) {
            return ContentType.Type.ADAPTER.encodedSizeWithTag(1, value.type) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) + ProtoAdapter.INT32.encodedSizeWithTag(3, value.num) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ListSection value) throws IOException {
            ContentType.Type.ADAPTER.encodeWithTag(writer, 1, value.type);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.num);
            writer.writeBytes(value.unknownFields());
        }

        public ListSection decode(ProtoReader reader) throws IOException {
            ListSection.Builder builder = new ListSection.Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // An unrecognised content-type number is kept as an unknown varint field
                        // instead of being dropped.
                        try {
                            builder.type(ContentType.Type.ADAPTER.decode(reader));
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2:
                        builder.name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.num(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Unknown tags are decoded raw with their own encoding and kept, so they
                        // are re-emitted by encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        /**
         * No field here is marked for redaction, so this only drops the unknown fields.
         */
        public ListSection redact(ListSection value) {
            ListSection.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ListSection, Builder> {
        public ContentType.Type type;
        public String name;
        public Integer num;

        public Builder() {
        }

        public Builder type(ContentType.Type type) {
            this.type = type;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder num(Integer num) {
            this.num = num;
            return this;
        }

        /**
         * Creates the instance with the fields set so far plus any unknown fields added during
         * decode.
         */
        public ListSection build() {
            return new ListSection(this.type, this.name, this.num, super.buildUnknownFields());
        }
    }
}

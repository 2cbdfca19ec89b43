/*
 * Carries thirteen optional values as a Wire protobuf message under tags 1 to 13: five 32-bit
 * counts or ids, a Type enum, a 64-bit duration, four strings and two flags. The nested adapter
 * sizes and writes the fields in tag order, followed by preserved unknown bytes. It decodes tags
 * in any order into the Builder, whose build() makes the immutable-by-convention instance. Every
 * field is boxed, so null marks an absent field that is not written. The Type enum maps wire
 * numbers to constants, and a number it lacks is kept as an unknown field instead of failing the
 * decode.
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

public final class ReadInfo extends Message<ReadInfo, ReadInfo.Builder> {
    public static final ProtoAdapter<ReadInfo> ADAPTER = new ProtoAdapter_ReadInfo();

    /**
     * Proto defaults for each field; the constructors, the Builder and decode never apply them, so
     * an unset field stays null rather than becoming 0, an empty string or false.
     */
    public static final Integer DEFAULT_TOTAL_PAGES = 0;

    public static final Integer DEFAULT_CURRENT_PAGES = 0;

    public static final Integer DEFAULT_ID = 0;

    /**
     * Unknown is the constant for wire number 0.
     */
    public static final Type DEFAULT_TYPE = Type.Unknown;

    public static final Long DEFAULT_DURATION = 0L;

    public static final String DEFAULT_FONT_TYPE = "";

    public static final String DEFAULT_FONT_SIZE = "";

    public static final String DEFAULT_LINE_SPACING = "";

    public static final String DEFAULT_BACKGROUND = "";

    public static final Integer DEFAULT_READ_CHAPTERS = 0;

    public static final Integer DEFAULT_READ_CHARACTERS = 0;

    public static final Boolean DEFAULT_IS_OWN = false;

    public static final Boolean DEFAULT_IS_SHOW_OTHERS_PIN = false;

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer total_pages;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer current_pages;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer id;

    /**
     * Decoded through Type.ADAPTER; a number with no constant leaves this null, and the raw number
     * is kept among the unknown fields.
     */
    @WireField(
            tag = 4,
            adapter = "com.zhihu.za.proto.ReadInfo$Type#ADAPTER"
    )
    public Type type;

    /**
     * Encoded as a 64-bit varint, so it holds values beyond the range of the INT32 fields.
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long duration;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String font_type;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String font_size;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String line_spacing;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String background;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer read_chapters;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer read_characters;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean is_own;

    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean is_show_others_pin;

    public ReadInfo(Integer total_pages, Integer current_pages, Integer id, Type type, Long duration, String font_type, String font_size, String line_spacing, String background, Integer read_chapters, Integer read_characters, Boolean is_own, Boolean is_show_others_pin) {
        this(total_pages, current_pages, id, type, duration, font_type, font_size, line_spacing, background, read_chapters, read_characters, is_own, is_show_others_pin, ByteString.EMPTY);
    }

    /**
     * Constructor that build() reaches; the unknownFields bytes let tags and enum numbers this
     * class does not know survive a decode-then-encode round trip.
     */
    public ReadInfo(Integer total_pages, Integer current_pages, Integer id, Type type, Long duration, String font_type, String font_size, String line_spacing, String background, Integer read_chapters, Integer read_characters, Boolean is_own, Boolean is_show_others_pin, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.total_pages = total_pages;
        this.current_pages = current_pages;
        this.id = id;
        this.type = type;
        this.duration = duration;
        this.font_type = font_type;
        this.font_size = font_size;
        this.line_spacing = line_spacing;
        this.background = background;
        this.read_chapters = read_chapters;
        this.read_characters = read_characters;
        this.is_own = is_own;
        this.is_show_others_pin = is_show_others_pin;
    }

    /**
     * Leaves every field null and no unknown bytes, so this instance encodes to zero bytes.
     */
    public ReadInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Copies each field and the unknown bytes into a fresh builder. A field added to the message
     * must also be handled here and in equals, hashCode, toString, the adapter and the Builder, or
     * one of those paths will drop it.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.total_pages = total_pages;
        builder.current_pages = current_pages;
        builder.id = id;
        builder.type = type;
        builder.duration = duration;
        builder.font_type = font_type;
        builder.font_size = font_size;
        builder.line_spacing = line_spacing;
        builder.background = background;
        builder.read_chapters = read_chapters;
        builder.read_characters = read_characters;
        builder.is_own = is_own;
        builder.is_show_others_pin = is_show_others_pin;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ReadInfo)) return false;
        ReadInfo o = (ReadInfo) other;
        // Unknown bytes are compared first, so messages with identical fields can still differ;
        // Internal.equals treats two nulls as equal and otherwise uses equals.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(total_pages, o.total_pages)
                && Internal.equals(current_pages, o.current_pages)
                && Internal.equals(id, o.id)
                && Internal.equals(type, o.type)
                && Internal.equals(duration, o.duration)
                && Internal.equals(font_type, o.font_type)
                && Internal.equals(font_size, o.font_size)
                && Internal.equals(line_spacing, o.line_spacing)
                && Internal.equals(background, o.background)
                && Internal.equals(read_chapters, o.read_chapters)
                && Internal.equals(read_characters, o.read_characters)
                && Internal.equals(is_own, o.is_own)
                && Internal.equals(is_show_others_pin, o.is_show_others_pin);
    }

    @Override
    public int hashCode() {
        // The result is cached in the hashCode field inherited from Message; a computed value of
        // zero cannot be told apart from the uncomputed state and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash; with unknown-field hash h
            // and only total_pages=10 set, the final result is h*37^13 + 10*37^12, wrapping on int
            // overflow.
            result = result * 37 + (total_pages != null ? total_pages.hashCode() : 0);
            result = result * 37 + (current_pages != null ? current_pages.hashCode() : 0);
            result = result * 37 + (id != null ? id.hashCode() : 0);
            // Enum hashCode is identity-based, so this hash can differ between JVM runs even for
            // equal messages.
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (duration != null ? duration.hashCode() : 0);
            result = result * 37 + (font_type != null ? font_type.hashCode() : 0);
            result = result * 37 + (font_size != null ? font_size.hashCode() : 0);
            result = result * 37 + (line_spacing != null ? line_spacing.hashCode() : 0);
            result = result * 37 + (background != null ? background.hashCode() : 0);
            result = result * 37 + (read_chapters != null ? read_chapters.hashCode() : 0);
            result = result * 37 + (read_characters != null ? read_characters.hashCode() : 0);
            result = result * 37 + (is_own != null ? is_own.hashCode() : 0);
            result = result * 37 + (is_show_others_pin != null ? is_show_others_pin.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (total_pages != null) builder.append(", total_pages=").append(total_pages);
        if (current_pages != null) builder.append(", current_pages=").append(current_pages);
        if (id != null) builder.append(", id=").append(id);
        if (type != null) builder.append(", type=").append(type);
        if (duration != null) builder.append(", duration=").append(duration);
        if (font_type != null) builder.append(", font_type=").append(font_type);
        if (font_size != null) builder.append(", font_size=").append(font_size);
        if (line_spacing != null) builder.append(", line_spacing=").append(line_spacing);
        if (background != null) builder.append(", background=").append(background);
        if (read_chapters != null) builder.append(", read_chapters=").append(read_chapters);
        if (read_characters != null) builder.append(", read_characters=").append(read_characters);
        if (is_own != null) builder.append(", is_own=").append(is_own);
        if (is_show_others_pin != null) builder.append(", is_show_others_pin=").append(is_show_others_pin);
        // Each present field was appended with a leading comma and space, so replacing the first
        // two characters gives e.g. ReadInfo{id=7, is_own=true}; with no fields set the result is
        // ReadInfo{}.
        return builder.replace(0, 2, "ReadInfo{").append('}').toString();
    }

    /**
     * getValue gives the number written on the wire: Unknown is 0 and EBook is 1.
     */
    public enum Type implements WireEnum {
        Unknown(0),
        EBook(1);

        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number other than 0 or 1, e.g. 2; the adapter treats that null as
         * an unrecognized constant.
         */
        public static Type fromValue(int value) {
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return EBook;
                default:
                    return null;
            }
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * EnumAdapter calls fromValue while decoding and throws EnumConstantNotFoundException when
         * it gets null, which the tag 4 branch of ReadInfo's decode catches.
         */
        private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
            ProtoAdapter_Type() {
                super(Type.class);
            }

            @Override
            protected Type fromValue(int value) {
                return Type.fromValue(value);
            }
        }
    }

    private static final class ProtoAdapter_ReadInfo extends ProtoAdapter<ReadInfo> {
        public ProtoAdapter_ReadInfo() {
            // Length-delimited encoding means the message is written with a length prefix when it
            // is nested inside another message.
            super(FieldEncoding.LENGTH_DELIMITED, ReadInfo.class);
        }

        @Override
        public int encodedSize(ReadInfo value) {
            // Null fields add 0. Every tag from 1 to 13 fits a one-byte key, so total_pages=5
            // costs 2 bytes, duration=300 costs 3 (two-byte varint), font_type "abc" costs 5 (key,
            // length, three bytes) and is_own=true costs 2. A negative INT32 value takes a
            // ten-byte varint.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.total_pages)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.current_pages)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.id)
                    + Type.ADAPTER.encodedSizeWithTag(4, value.type)
                    + ProtoAdapter.INT64.encodedSizeWithTag(5, value.duration)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.font_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.font_size)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, value.line_spacing)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.background)
                    + ProtoAdapter.INT32.encodedSizeWithTag(10, value.read_chapters)
                    + ProtoAdapter.INT32.encodedSizeWithTag(11, value.read_characters)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.is_own)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.is_show_others_pin)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ReadInfo value) throws IOException {
            // Writes the fields in tag order, skipping nulls. A nested message's length prefix is
            // taken from encodedSize, so this method and encodedSize must cover exactly the same
            // fields.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.total_pages);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.current_pages);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.id);
            Type.ADAPTER.encodeWithTag(writer, 4, value.type);
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.duration);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.font_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.font_size);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.line_spacing);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.background);
            ProtoAdapter.INT32.encodeWithTag(writer, 10, value.read_chapters);
            ProtoAdapter.INT32.encodeWithTag(writer, 11, value.read_characters);
            ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.is_own);
            ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.is_show_others_pin);
            // Unknown bytes come last, so a decoded message re-encodes with its unknown fields
            // moved after the known tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ReadInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token bounds reading to this message; nextTag returns -1 once its bytes are used
            // up, and a repeated tag overwrites the earlier value in the builder.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.total_pages(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.current_pages(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.id(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        // An unrecognized number, e.g. 2, makes Type.ADAPTER throw; the number is
                        // stored back under tag 4 as a varint so re-encoding reproduces it, while
                        // the builder's type is left as it was.
                        try {
                            builder.type(Type.ADAPTER.decode(reader));
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 5:
                        builder.duration(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 6:
                        builder.font_type(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.font_size(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.line_spacing(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        builder.background(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 10:
                        builder.read_chapters(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 11:
                        builder.read_characters(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 12:
                        builder.is_own(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 13:
                        builder.is_show_others_pin(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are read raw by their wire type and kept on the
                        // builder, then written back by encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            // Must get the token from beginMessage so the reader returns to the enclosing
            // message's limits.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ReadInfo redact(ReadInfo value) {
            // Keeps all thirteen fields and drops only the unknown fields, because none of the
            // fields is marked redacted.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable companion filled by decode and newBuilder; its public fields can be set directly or
     * through the chaining setters, and each setter accepts null to clear a field.
     */
    public static final class Builder extends Message.Builder<ReadInfo, Builder> {
        public Integer total_pages;

        public Integer current_pages;

        public Integer id;

        public Type type;

        public Long duration;

        public String font_type;

        public String font_size;

        public String line_spacing;

        public String background;

        public Integer read_chapters;

        public Integer read_characters;

        public Boolean is_own;

        public Boolean is_show_others_pin;

        public Builder() {
        }

        public Builder total_pages(Integer total_pages) {
            this.total_pages = total_pages;
            return this;
        }

        public Builder current_pages(Integer current_pages) {
            this.current_pages = current_pages;
            return this;
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder type(Type type) {
            this.type = type;
            return this;
        }

        public Builder duration(Long duration) {
            this.duration = duration;
            return this;
        }

        public Builder font_type(String font_type) {
            this.font_type = font_type;
            return this;
        }

        public Builder font_size(String font_size) {
            this.font_size = font_size;
            return this;
        }

        public Builder line_spacing(String line_spacing) {
            this.line_spacing = line_spacing;
            return this;
        }

        public Builder background(String background) {
            this.background = background;
            return this;
        }

        public Builder read_chapters(Integer read_chapters) {
            this.read_chapters = read_chapters;
            return this;
        }

        public Builder read_characters(Integer read_characters) {
            this.read_characters = read_characters;
            return this;
        }

        public Builder is_own(Boolean is_own) {
            this.is_own = is_own;
            return this;
        }

        public Builder is_show_others_pin(Boolean is_show_others_pin) {
            this.is_show_others_pin = is_show_others_pin;
            return this;
        }

        @Override
        public ReadInfo build() {
            // buildUnknownFields joins everything added through addUnknownField, including
            // unrecognized Type numbers, into the single ByteString the message keeps.
            return new ReadInfo(total_pages, current_pages, id, type, duration, font_type, font_size, line_spacing, background, read_chapters, read_characters, is_own, is_show_others_pin, super.buildUnknownFields());
        }
    }
}

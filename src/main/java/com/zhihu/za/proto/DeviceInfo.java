/*
 * Holds one device's description as a protocol buffer message on the Wire runtime, with twenty-one
 * optional fields covering the operating system, hardware, ROM and SIM details and three boolean
 * flags. Values are set on the nested Builder, turned into a DeviceInfo by build(), and converted
 * to or from bytes by the nested ProtoAdapter, which writes tags 1 to 21 in ascending order and
 * then any unknown fields. Decoding walks the incoming tags into a fresh Builder, so newBuilder(),
 * decode and build share one copy path. Equality, hashing, toString, newBuilder and the adapter
 * each list every field by hand, so adding a field means touching all of them.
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

/**
 * 设备信息
 */
public final class DeviceInfo extends Message<DeviceInfo, DeviceInfo.Builder> {
    /**
     * Shared codec for every DeviceInfo; both constructors hand it to Message, so calls such as
     * encode() on an instance go through ProtoAdapter_DeviceInfo below.
     */
    public static final ProtoAdapter<DeviceInfo> ADAPTER = new ProtoAdapter_DeviceInfo();

    /**
     * Pins the Java serialization version id instead of letting the JVM compute one from the class
     * shape.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Protobuf default values, one per field, named DEFAULT_ plus the field name; for example
     * DEFAULT_OS_BIT is 0 and DEFAULT_OS_TYPE is Os.Type.Unknown.
     */
    public static final String DEFAULT_OS_STR = "";

    public static final Os.Type DEFAULT_OS_TYPE = Os.Type.Unknown;

    public static final String DEFAULT_OS_VERSION = "";

    public static final Integer DEFAULT_OS_BIT = 0;

    public static final Integer DEFAULT_SDK_LEVEL = 0;

    public static final String DEFAULT_MODEL = "";

    public static final String DEFAULT_BRAND = "";

    public static final Boolean DEFAULT_IS_ROOT = false;

    public static final String DEFAULT_ROM_VERSION = "";

    public static final String DEFAULT_ROM_NAME = "";

    public static final String DEFAULT_CPU = "";

    public static final String DEFAULT_SCREEN = "";

    public static final String DEFAULT_MAC_ADDR = "";

    public static final String DEFAULT_IMEI = "";

    public static final Integer DEFAULT_MEMORY = 0;

    public static final Integer DEFAULT_SD_CARD_1 = 0;

    public static final Integer DEFAULT_SD_CARD_2 = 0;

    public static final String DEFAULT_IMSI_1 = "";

    public static final String DEFAULT_IMSI_2 = "";

    public static final Boolean DEFAULT_ARE_NOTIFICATIONS_ENABLED = false;

    public static final Boolean DEFAULT_SHAKE_FEEDBACK_ENABLED = false;

    /**
     * Tag 1, string; like every field here it stays null unless a builder or a decoded tag 1 sets
     * it, and a null value is left out of the encoded bytes.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String os_str;

    /**
     * 操作系统类型
     */
    @WireField(
            tag = 2,
            adapter = "com.zhihu.za.proto.Os$Type#ADAPTER"
    )
    public Os.Type os_type;

    /**
     * 操作系统版本号
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String os_version;

    /**
     * 操作系统位数
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer os_bit;

    /**
     * SDK版本号
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer sdk_level;

    /**
     * 设备型号
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String model;

    /**
     * 设备的品牌
     */
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String brand;

    /**
     * 是否root
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean is_root;

    /**
     * ROM的版本号
     */
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String rom_version;

    /**
     * ROM的名字
     */
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String rom_name;

    /**
     * Tag 11, string, filled only from tag 11 during decode.
     */
    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String cpu;

    /**
     * 屏幕大小
     */
    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String screen;

    /**
     * MAC地址
     */
    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String mac_addr;

    /**
     * 手机的IMEI号码
     */
    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String imei;

    /**
     * RAM内存大小
     */
    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer memory;

    /**
     * Tag 16, encoded as a protobuf int32 varint, so a negative value would take ten bytes on the
     * wire as int32 does for any negative number.
     */
    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer sd_card_1;

    /**
     * Tag 17, int32, read and written just like sd_card_1 under its own tag.
     */
    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer sd_card_2;

    /**
     * 第一张SIM卡的IMSI
     */
    @WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String imsi_1;

    /**
     * 第二张SIM卡的IMSI
     */
    @WireField(
            tag = 19,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String imsi_2;

    /**
     * 是否开启通知
     */
    @WireField(
            tag = 20,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean are_notifications_enabled;

    /**
     * Tag 21, the highest tag; encode writes it last, just before the unknown-field bytes.
     */
    @WireField(
            tag = 21,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean shake_feedback_enabled;

    /**
     * Copies every builder field by reference, with no validation or null check, and stores the
     * unknown-field bytes through Message; build() is the usual caller.
     */
    public DeviceInfo(com.zhihu.za.proto.DeviceInfo.Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.os_str = builder.os_str;
        this.os_type = builder.os_type;
        this.os_version = builder.os_version;
        this.os_bit = builder.os_bit;
        this.sdk_level = builder.sdk_level;
        this.model = builder.model;
        this.brand = builder.brand;
        this.is_root = builder.is_root;
        this.rom_version = builder.rom_version;
        this.rom_name = builder.rom_name;
        this.cpu = builder.cpu;
        this.screen = builder.screen;
        this.mac_addr = builder.mac_addr;
        this.imei = builder.imei;
        this.memory = builder.memory;
        this.sd_card_1 = builder.sd_card_1;
        this.sd_card_2 = builder.sd_card_2;
        this.imsi_1 = builder.imsi_1;
        this.imsi_2 = builder.imsi_2;
        this.are_notifications_enabled = builder.are_notifications_enabled;
        this.shake_feedback_enabled = builder.shake_feedback_enabled;
    }

    /**
     * Makes an instance with all fields null and no unknown fields; the fields are public, so
     * callers can fill them directly after construction.
     */
    public DeviceInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Returns a fresh Builder preloaded with this message's values, so callers can change a few
     * fields and build a new message without touching this one.
     */
    @Override
    public Builder newBuilder() {
        // Field-by-field copy; a field added to the message but not listed here would be dropped
        // by newBuilder() and by redact, which goes through it.
        Builder builder = new Builder();
        builder.os_str = os_str;
        builder.os_type = os_type;
        builder.os_version = os_version;
        builder.os_bit = os_bit;
        builder.sdk_level = sdk_level;
        builder.model = model;
        builder.brand = brand;
        builder.is_root = is_root;
        builder.rom_version = rom_version;
        builder.rom_name = rom_name;
        builder.cpu = cpu;
        builder.screen = screen;
        builder.mac_addr = mac_addr;
        builder.imei = imei;
        builder.memory = memory;
        builder.sd_card_1 = sd_card_1;
        builder.sd_card_2 = sd_card_2;
        builder.imsi_1 = imsi_1;
        builder.imsi_2 = imsi_2;
        builder.are_notifications_enabled = are_notifications_enabled;
        builder.shake_feedback_enabled = shake_feedback_enabled;
        // Carries the unknown-field bytes over too, so newBuilder().build() keeps tags this class
        // does not know; redact below starts from this and then clears them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only if their unknown-field bytes match as well as all twenty-one
     * fields; Internal.equals treats two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        // The same reference short-circuits the field walk.
        if (other == this) return true;
        // Rejects null and other types, since instanceof is false for null.
        if (!(other instanceof com.zhihu.za.proto.DeviceInfo)) return false;
        com.zhihu.za.proto.DeviceInfo o = (com.zhihu.za.proto.DeviceInfo) other;
        // Unknown fields are compared first, so messages that decoded different unrecognised tags
        // are unequal even when every declared field matches.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(os_str, o.os_str)
                && Internal.equals(os_type, o.os_type)
                && Internal.equals(os_version, o.os_version)
                && Internal.equals(os_bit, o.os_bit)
                && Internal.equals(sdk_level, o.sdk_level)
                && Internal.equals(model, o.model)
                && Internal.equals(brand, o.brand)
                && Internal.equals(is_root, o.is_root)
                && Internal.equals(rom_version, o.rom_version)
                && Internal.equals(rom_name, o.rom_name)
                && Internal.equals(cpu, o.cpu)
                && Internal.equals(screen, o.screen)
                && Internal.equals(mac_addr, o.mac_addr)
                && Internal.equals(imei, o.imei)
                && Internal.equals(memory, o.memory)
                && Internal.equals(sd_card_1, o.sd_card_1)
                && Internal.equals(sd_card_2, o.sd_card_2)
                && Internal.equals(imsi_1, o.imsi_1)
                && Internal.equals(imsi_2, o.imsi_2)
                && Internal.equals(are_notifications_enabled, o.are_notifications_enabled)
                && Internal.equals(shake_feedback_enabled, o.shake_feedback_enabled);
    }

    /**
     * Computes the hash once and caches it in Message's hashCode field; a message whose computed
     * hash is 0 is recomputed on each call, because 0 is what marks the cache as empty.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, or 0 for null; for
            // example with unknown-field hash u, os_str "a" (hash 97) and everything else null,
            // the value after this line is u*37+97, and each later null field multiplies it by 37
            // again, with int overflow wrapping silently.
            result = result * 37 + (os_str != null ? os_str.hashCode() : 0);
            result = result * 37 + (os_type != null ? os_type.hashCode() : 0);
            result = result * 37 + (os_version != null ? os_version.hashCode() : 0);
            result = result * 37 + (os_bit != null ? os_bit.hashCode() : 0);
            result = result * 37 + (sdk_level != null ? sdk_level.hashCode() : 0);
            result = result * 37 + (model != null ? model.hashCode() : 0);
            result = result * 37 + (brand != null ? brand.hashCode() : 0);
            result = result * 37 + (is_root != null ? is_root.hashCode() : 0);
            result = result * 37 + (rom_version != null ? rom_version.hashCode() : 0);
            result = result * 37 + (rom_name != null ? rom_name.hashCode() : 0);
            result = result * 37 + (cpu != null ? cpu.hashCode() : 0);
            result = result * 37 + (screen != null ? screen.hashCode() : 0);
            result = result * 37 + (mac_addr != null ? mac_addr.hashCode() : 0);
            result = result * 37 + (imei != null ? imei.hashCode() : 0);
            result = result * 37 + (memory != null ? memory.hashCode() : 0);
            result = result * 37 + (sd_card_1 != null ? sd_card_1.hashCode() : 0);
            result = result * 37 + (sd_card_2 != null ? sd_card_2.hashCode() : 0);
            result = result * 37 + (imsi_1 != null ? imsi_1.hashCode() : 0);
            result = result * 37 + (imsi_2 != null ? imsi_2.hashCode() : 0);
            result = result * 37 + (are_notifications_enabled != null ? are_notifications_enabled.hashCode() : 0);
            result = result * 37 + (shake_feedback_enabled != null ? shake_feedback_enabled.hashCode() : 0);
            // Stored so later calls skip the if block and return the cached value.
            hashCode = result;
        }
        return result;
    }

    /**
     * Lists only non-null fields, in tag order, as name=value pairs.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every append starts with ", " so the first one can be trimmed below no matter which
        // field happens to be first.
        if (os_str != null) builder.append(", os_str=").append(os_str);
        if (os_type != null) builder.append(", os_type=").append(os_type);
        if (os_version != null) builder.append(", os_version=").append(os_version);
        if (os_bit != null) builder.append(", os_bit=").append(os_bit);
        if (sdk_level != null) builder.append(", sdk_level=").append(sdk_level);
        if (model != null) builder.append(", model=").append(model);
        if (brand != null) builder.append(", brand=").append(brand);
        if (is_root != null) builder.append(", is_root=").append(is_root);
        if (rom_version != null) builder.append(", rom_version=").append(rom_version);
        if (rom_name != null) builder.append(", rom_name=").append(rom_name);
        if (cpu != null) builder.append(", cpu=").append(cpu);
        if (screen != null) builder.append(", screen=").append(screen);
        if (mac_addr != null) builder.append(", mac_addr=").append(mac_addr);
        if (imei != null) builder.append(", imei=").append(imei);
        if (memory != null) builder.append(", memory=").append(memory);
        if (sd_card_1 != null) builder.append(", sd_card_1=").append(sd_card_1);
        if (sd_card_2 != null) builder.append(", sd_card_2=").append(sd_card_2);
        if (imsi_1 != null) builder.append(", imsi_1=").append(imsi_1);
        if (imsi_2 != null) builder.append(", imsi_2=").append(imsi_2);
        if (are_notifications_enabled != null) builder.append(", are_notifications_enabled=").append(are_notifications_enabled);
        if (shake_feedback_enabled != null) builder.append(", shake_feedback_enabled=").append(shake_feedback_enabled);
        // Replaces the first two characters, the leading ", ", with the class prefix; for example
        // only os_bit=64 gives ", os_bit=64" and then "DeviceInfo{os_bit=64}". With every field
        // null the buffer is empty, replace clamps the range to length 0, and the result is
        // "DeviceInfo{}".
        return builder.replace(0, 2, "DeviceInfo{").append('}').toString();
    }

    /**
     * Codec for DeviceInfo; encodedSize, encode and decode each list tags 1 to 21 with the same
     * per-field adapters, and they must stay in step or the length prefix computed by encodedSize
     * will disagree with the bytes written.
     */
    private static final class ProtoAdapter_DeviceInfo extends ProtoAdapter<com.zhihu.za.proto.DeviceInfo> {
        public ProtoAdapter_DeviceInfo() {
            // LENGTH_DELIMITED because a nested message is written as a length prefix followed by
            // its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, com.zhihu.za.proto.DeviceInfo.class);
        }

        /**
         * Sums the tagged size of each field, where a null value adds nothing, plus the raw
         * unknown-field bytes; the total is what a parent message writes as this message's length
         * prefix.
         */
        @Override
        public int encodedSize(com.zhihu.za.proto.DeviceInfo value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.os_str)
                    + Os.Type.ADAPTER.encodedSizeWithTag(2, value.os_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.os_version)
                    + ProtoAdapter.INT32.encodedSizeWithTag(4, value.os_bit)
                    + ProtoAdapter.INT32.encodedSizeWithTag(5, value.sdk_level)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, value.model)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, value.brand)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_root)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, value.rom_version)
                    + ProtoAdapter.STRING.encodedSizeWithTag(10, value.rom_name)
                    + ProtoAdapter.STRING.encodedSizeWithTag(11, value.cpu)
                    + ProtoAdapter.STRING.encodedSizeWithTag(12, value.screen)
                    + ProtoAdapter.STRING.encodedSizeWithTag(13, value.mac_addr)
                    + ProtoAdapter.STRING.encodedSizeWithTag(14, value.imei)
                    + ProtoAdapter.INT32.encodedSizeWithTag(15, value.memory)
                    + ProtoAdapter.INT32.encodedSizeWithTag(16, value.sd_card_1)
                    + ProtoAdapter.INT32.encodedSizeWithTag(17, value.sd_card_2)
                    + ProtoAdapter.STRING.encodedSizeWithTag(18, value.imsi_1)
                    + ProtoAdapter.STRING.encodedSizeWithTag(19, value.imsi_2)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.are_notifications_enabled)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.shake_feedback_enabled)
                    + value.unknownFields().size();
        }

        /**
         * Writes fields in tag order 1 to 21, skipping nulls, then appends the unknown-field bytes
         * verbatim.
         */
        @Override
        public void encode(ProtoWriter writer, com.zhihu.za.proto.DeviceInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.os_str);
            Os.Type.ADAPTER.encodeWithTag(writer, 2, value.os_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.os_version);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.os_bit);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.sdk_level);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.model);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.brand);
            ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_root);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.rom_version);
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.rom_name);
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.cpu);
            ProtoAdapter.STRING.encodeWithTag(writer, 12, value.screen);
            ProtoAdapter.STRING.encodeWithTag(writer, 13, value.mac_addr);
            ProtoAdapter.STRING.encodeWithTag(writer, 14, value.imei);
            ProtoAdapter.INT32.encodeWithTag(writer, 15, value.memory);
            ProtoAdapter.INT32.encodeWithTag(writer, 16, value.sd_card_1);
            ProtoAdapter.INT32.encodeWithTag(writer, 17, value.sd_card_2);
            ProtoAdapter.STRING.encodeWithTag(writer, 18, value.imsi_1);
            ProtoAdapter.STRING.encodeWithTag(writer, 19, value.imsi_2);
            ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.are_notifications_enabled);
            ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.shake_feedback_enabled);
            // Unknown bytes already hold their own tags and lengths from decoding, so they are
            // copied as they are and land after all known fields.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tagged fields until the end of this message, setting each on a new Builder; when a
         * tag appears more than once the later value replaces the earlier one, since each setter
         * just assigns.
         */
        @Override
        public com.zhihu.za.proto.DeviceInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that endMessage needs to confirm the reader stopped
            // exactly at this message's end, so the two calls must be paired around the loop.
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are consumed.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Strings, ints and bools decode straight into the builder; malformed input
                    // makes the reader throw an IOException, which propagates, and no message is
                    // returned.
                    case 1: builder.os_str(ProtoAdapter.STRING.decode(reader)); break;
                    // Tag 2 is an enum: a number with no matching Os.Type constant throws
                    // EnumConstantNotFoundException instead of setting the field.
                    case 2: {
                        try {
                            builder.os_type(Os.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Keeps the unmatched enum number as an unknown varint field on tag 2,
                            // so os_type stays null but re-encoding still writes the original
                            // number.
                            builder.addUnknownField(tag, FieldEncoding.VARINT,
                                    (long) e.value);
                        }
                        break;
                    }
                    case 3: builder.os_version(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.os_bit(ProtoAdapter.INT32.decode(reader)); break;
                    case 5: builder.sdk_level(ProtoAdapter.INT32.decode(reader)); break;
                    case 6: builder.model(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.brand(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.is_root(ProtoAdapter.BOOL.decode(reader)); break;
                    case 9: builder.rom_version(ProtoAdapter.STRING.decode(reader)); break;
                    case 10: builder.rom_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 11: builder.cpu(ProtoAdapter.STRING.decode(reader)); break;
                    case 12: builder.screen(ProtoAdapter.STRING.decode(reader)); break;
                    case 13: builder.mac_addr(ProtoAdapter.STRING.decode(reader)); break;
                    case 14: builder.imei(ProtoAdapter.STRING.decode(reader)); break;
                    case 15: builder.memory(ProtoAdapter.INT32.decode(reader)); break;
                    case 16: builder.sd_card_1(ProtoAdapter.INT32.decode(reader)); break;
                    case 17: builder.sd_card_2(ProtoAdapter.INT32.decode(reader)); break;
                    case 18: builder.imsi_1(ProtoAdapter.STRING.decode(reader)); break;
                    case 19: builder.imsi_2(ProtoAdapter.STRING.decode(reader)); break;
                    case 20: builder.are_notifications_enabled(ProtoAdapter.BOOL.decode(reader)); break;
                    case 21: builder.shake_feedback_enabled(ProtoAdapter.BOOL.decode(reader)); break;
                    // Any tag outside 1 to 21 is read raw by its wire type and kept as an unknown
                    // field, so that data survives a decode and re-encode.
                    default: {
                        // The wire type must be peeked before decoding, because it selects which
                        // raw adapter (varint, fixed32, fixed64 or length-delimited) reads the
                        // value.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Checks the position against the token and closes the nested message scope opened by
            // beginMessage.
            reader.endMessage(token);
            // build() also attaches the unknown fields gathered above.
            return builder.build();
        }

        /**
         * Only drops unknown fields; every declared field, including mac_addr, imei and both IMSI
         * values, is copied unchanged because none is marked redacted in its WireField.
         */
        @Override
        public com.zhihu.za.proto.DeviceInfo redact(com.zhihu.za.proto.DeviceInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging area for DeviceInfo: fields are public, setters return this for chaining,
     * and nothing is checked, not even in build(), which also accepts every field null.
     */
    public static final class Builder extends Message.Builder<com.zhihu.za.proto.DeviceInfo, Builder> {
        public String os_str;

        public Os.Type os_type;

        public String os_version;

        public Integer os_bit;

        public Integer sdk_level;

        public String model;

        public String brand;

        public Boolean is_root;

        public String rom_version;

        public String rom_name;

        public String cpu;

        public String screen;

        public String mac_addr;

        public String imei;

        public Integer memory;

        public Integer sd_card_1;

        public Integer sd_card_2;

        public String imsi_1;

        public String imsi_2;

        public Boolean are_notifications_enabled;

        public Boolean shake_feedback_enabled;

        public Builder() {
        }

        /**
         * Like every setter below, assigns without validation, accepts null to clear the field,
         * and returns this.
         */
        public Builder os_str(String os_str) {
            this.os_str = os_str;
            return this;
        }

        /**
         * 操作系统类型
         */
        public Builder os_type(Os.Type os_type) {
            this.os_type = os_type;
            return this;
        }

        /**
         * 操作系统版本号
         */
        public Builder os_version(String os_version) {
            this.os_version = os_version;
            return this;
        }

        /**
         * 操作系统位数
         */
        public Builder os_bit(Integer os_bit) {
            this.os_bit = os_bit;
            return this;
        }

        /**
         * SDK版本号
         */
        public Builder sdk_level(Integer sdk_level) {
            this.sdk_level = sdk_level;
            return this;
        }

        /**
         * 设备型号
         */
        public Builder model(String model) {
            this.model = model;
            return this;
        }

        /**
         * 设备的品牌
         */
        public Builder brand(String brand) {
            this.brand = brand;
            return this;
        }

        /**
         * 是否root
         */
        public Builder is_root(Boolean is_root) {
            this.is_root = is_root;
            return this;
        }

        /**
         * ROM的版本号
         */
        public Builder rom_version(String rom_version) {
            this.rom_version = rom_version;
            return this;
        }

        /**
         * ROM的名字
         */
        public Builder rom_name(String rom_name) {
            this.rom_name = rom_name;
            return this;
        }

        /**
         * Plain assignment; decode calls this for tag 11.
         */
        public Builder cpu(String cpu) {
            this.cpu = cpu;
            return this;
        }

        /**
         * 屏幕大小
         */
        public Builder screen(String screen) {
            this.screen = screen;
            return this;
        }

        /**
         * MAC地址
         */
        public Builder mac_addr(String mac_addr) {
            this.mac_addr = mac_addr;
            return this;
        }

        /**
         * 手机的IMEI号码
         */
        public Builder imei(String imei) {
            this.imei = imei;
            return this;
        }

        /**
         * RAM内存大小
         */
        public Builder memory(Integer memory) {
            this.memory = memory;
            return this;
        }

        /**
         * Decode calls this for tag 16 with the int32 value exactly as read.
         */
        public Builder sd_card_1(Integer sd_card_1) {
            this.sd_card_1 = sd_card_1;
            return this;
        }

        /**
         * Decode calls this for tag 17.
         */
        public Builder sd_card_2(Integer sd_card_2) {
            this.sd_card_2 = sd_card_2;
            return this;
        }

        /**
         * 第一张SIM卡的IMSI
         */
        public Builder imsi_1(String imsi_1) {
            this.imsi_1 = imsi_1;
            return this;
        }

        /**
         * 第二张SIM卡的IMSI
         */
        public Builder imsi_2(String imsi_2) {
            this.imsi_2 = imsi_2;
            return this;
        }

        /**
         * 是否开启通知
         */
        public Builder are_notifications_enabled(Boolean are_notifications_enabled) {
            this.are_notifications_enabled = are_notifications_enabled;
            return this;
        }

        /**
         * Decode calls this for tag 21.
         */
        public Builder shake_feedback_enabled(Boolean shake_feedback_enabled) {
            this.shake_feedback_enabled = shake_feedback_enabled;
            return this;
        }

        /**
         * Creates a new DeviceInfo from the current values; the constructor copies each reference
         * at this moment, so later setter calls on this builder do not change that message.
         */
        @Override
        public com.zhihu.za.proto.DeviceInfo build() {
            // buildUnknownFields supplies the bytes collected through addUnknownField and
            // addUnknownFields, which is how decode and newBuilder pass unknown tags into the
            // message.
            return new com.zhihu.za.proto.DeviceInfo(this, super.buildUnknownFields());
        }
    }
}

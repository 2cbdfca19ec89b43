/*
 * Holds one hybrid-page monitoring record made of up to five nested report messages plus a type
 * string, and converts it to and from the protobuf wire format. The Builder collects field values,
 * and build() produces the message. ProtoAdapter_HybridInfo writes fields in tag order 1 to 6
 * followed by any preserved unknown bytes, and its decode loop fills a Builder tag by tag. Every
 * field is public and mutable. The accessor methods replace a null nested field with a fresh empty
 * instance, so reading through them changes what equals, toString and encoding see.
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

public final class HybridInfo extends Message<HybridInfo, HybridInfo.Builder> {
    /**
     * Single codec instance handed to every instance through super(ADAPTER, ...), so all
     * serialization of HybridInfo goes through ProtoAdapter_HybridInfo below.
     */
    public static final ProtoAdapter<HybridInfo> ADAPTER = new ProtoAdapter_HybridInfo();

    private static final long serialVersionUID = 0L;

    /**
     * Neither the constructors nor build() apply this default, so an unset monitor_hybrid_type
     * stays null rather than becoming empty.
     */
    public static final String DEFAULT_MONITOR_HYBRID_TYPE = "";

    /**
     * hybrid 启动情况
     */
    @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.HybridLaunchTimeInfo#ADAPTER"
    )
    public HybridLaunchTimeInfo lauch;

    /**
     * hybrid 页面报错
     */
    @WireField(
            tag = 2,
            adapter = "com.zhihu.za.proto.HybridErrorInfo#ADAPTER"
    )
    public HybridErrorInfo error;

    /**
     * Hybrid 页面 JSBridge 统计
     */
    @WireField(
            tag = 3,
            adapter = "com.zhihu.za.proto.HybridJSBridgeTimeInfo#ADAPTER"
    )
    public HybridJSBridgeTimeInfo js_time;

    /**
     * Hybrid 页面加载和渲染
     */
    @WireField(
            tag = 4,
            adapter = "com.zhihu.za.proto.HybridPageShowTimeInfo#ADAPTER"
    )
    public HybridPageShowTimeInfo page_show_time;

    /**
     * Plain string at tag 5; it has no create-on-null accessor and redact leaves it untouched, so
     * readers must handle null.
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String monitor_hybrid_type;

    /**
     * hybrid 大资源信息
     */
    @WireField(
            tag = 6,
            adapter = "com.zhihu.za.proto.HybridBigResourceInfo#ADAPTER"
    )
    public HybridBigResourceInfo big_resource;

    /**
     * Delegates with ByteString.EMPTY, giving a message with no preserved unknown fields.
     */
    public HybridInfo(HybridLaunchTimeInfo lauch, HybridErrorInfo error, HybridJSBridgeTimeInfo js_time, HybridPageShowTimeInfo page_show_time, String monitor_hybrid_type, HybridBigResourceInfo big_resource) {
        this(lauch, error, js_time, page_show_time, monitor_hybrid_type, big_resource, ByteString.EMPTY);
    }

    /**
     * Stores every argument as given, nulls included; unknownFields carries bytes of tags this
     * class does not recognize, so they survive a decode and re-encode.
     */
    public HybridInfo(HybridLaunchTimeInfo lauch, HybridErrorInfo error, HybridJSBridgeTimeInfo js_time, HybridPageShowTimeInfo page_show_time, String monitor_hybrid_type, HybridBigResourceInfo big_resource, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.lauch = lauch;
        this.error = error;
        this.js_time = js_time;
        this.page_show_time = page_show_time;
        this.monitor_hybrid_type = monitor_hybrid_type;
        this.big_resource = big_resource;
    }

    /**
     * Leaves all six fields null, so callers can fill nested sections in place through the
     * accessors below.
     */
    public HybridInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Returns lauch, first creating and storing an empty HybridLaunchTimeInfo when it is null;
     * after this call the field is non-null, so encode writes tag 1 with an empty body instead of
     * omitting it.
     */
    public HybridLaunchTimeInfo lauch() {
        if(lauch == null)
            lauch = new HybridLaunchTimeInfo();
        return lauch;
    }

    /**
     * Same create-on-null pattern as lauch(), for the tag 2 error section.
     */
    public HybridErrorInfo error() {
        if(error == null)
            error = new HybridErrorInfo();
        return error;
    }

    /**
     * Same create-on-null pattern, for the tag 3 JSBridge section.
     */
    public HybridJSBridgeTimeInfo js_time() {
        if(js_time == null)
            js_time = new HybridJSBridgeTimeInfo();
        return js_time;
    }

    /**
     * Same create-on-null pattern, for the tag 4 page-show section.
     */
    public HybridPageShowTimeInfo page_show_time() {
        if(page_show_time == null)
            page_show_time = new HybridPageShowTimeInfo();
        return page_show_time;
    }

    /**
     * Same create-on-null pattern, for the tag 6 large-resource section.
     */
    public HybridBigResourceInfo big_resource() {
        if(big_resource == null)
            big_resource = new HybridBigResourceInfo();
        return big_resource;
    }

    /**
     * Copies field references, not nested objects, so the builder and this message share nested
     * instances until a setter replaces one; unknown fields are carried over so build() reproduces
     * them.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.lauch = lauch;
        builder.error = error;
        builder.js_time = js_time;
        builder.page_show_time = page_show_time;
        builder.monitor_hybrid_type = monitor_hybrid_type;
        builder.big_resource = big_resource;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Equal only when unknown bytes and all six fields match; Internal.equals treats two nulls as
     * equal, so a null section and an empty one created by an accessor compare unequal.
     */
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof HybridInfo)) return false;
        HybridInfo o = (HybridInfo)other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(lauch, o.lauch)
                && Internal.equals(error, o.error)
                && Internal.equals(js_time, o.js_time)
                && Internal.equals(page_show_time, o.page_show_time)
                && Internal.equals(monitor_hybrid_type, o.monitor_hybrid_type)
                && Internal.equals(big_resource, o.big_resource);
    }

    /**
     * Caches into the inherited hashCode field, where 0 means not yet computed, so a combination
     * that happens to be 0 is recomputed on every call. Each field folds in as result*37 plus its
     * hash, or 0 when null; with unknown-field hash u and only lauch set to hash a, the result is
     * u*37^6 + a*37^5 in wrapping int arithmetic.
     */
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (lauch != null ? lauch.hashCode() : 0);
            result = result * 37 + (error != null ? error.hashCode() : 0);
            result = result * 37 + (js_time != null ? js_time.hashCode() : 0);
            result = result * 37 + (page_show_time != null ? page_show_time.hashCode() : 0);
            result = result * 37 + (monitor_hybrid_type != null ? monitor_hybrid_type.hashCode() : 0);
            result = result * 37 + (big_resource != null ? big_resource.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Each non-null field appends ", name=value", and replace(0, 2, ...) swaps the leading ", "
     * for the class prefix. With only error set the result is HybridInfo{error=...}; with nothing
     * set, the empty buffer becomes HybridInfo{} because replace clamps the end index to the
     * length.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (lauch != null) builder.append(", lauch=").append(lauch);
        if (error != null) builder.append(", error=").append(error);
        if (js_time != null) builder.append(", js_time=").append(js_time);
        if (page_show_time != null) builder.append(", page_show_time=").append(page_show_time);
        if (monitor_hybrid_type != null) builder.append(", monitor_hybrid_type=").append(monitor_hybrid_type);
        if (big_resource != null) builder.append(", big_resource=").append(big_resource);
        return builder.replace(0, 2, "HybridInfo{").append('}').toString();
    }

    /**
     * Mutable collector used by decode and newBuilder; setters overwrite without checks and return
     * this for chaining.
     */
    public static final class Builder extends Message.Builder<HybridInfo, Builder> {
        public HybridLaunchTimeInfo lauch;

        public HybridErrorInfo error;

        public HybridJSBridgeTimeInfo js_time;

        public HybridPageShowTimeInfo page_show_time;

        public String monitor_hybrid_type;

        public HybridBigResourceInfo big_resource;

        public Builder() {
        }

        /**
         * hybrid 启动情况
         */
        public Builder lauch(HybridLaunchTimeInfo lauch) {
            this.lauch = lauch;
            return this;
        }

        /**
         * hybrid 页面报错
         */
        public Builder error(HybridErrorInfo error) {
            this.error = error;
            return this;
        }

        /**
         * Hybrid 页面 JSBridge 统计
         */
        public Builder js_time(HybridJSBridgeTimeInfo js_time) {
            this.js_time = js_time;
            return this;
        }

        /**
         * Hybrid 页面加载和渲染
         */
        public Builder page_show_time(HybridPageShowTimeInfo page_show_time) {
            this.page_show_time = page_show_time;
            return this;
        }

        public Builder monitor_hybrid_type(String monitor_hybrid_type) {
            this.monitor_hybrid_type = monitor_hybrid_type;
            return this;
        }

        /**
         * hybrid 大资源信息
         */
        public Builder big_resource(HybridBigResourceInfo big_resource) {
            this.big_resource = big_resource;
            return this;
        }

        /**
         * Passes the unknown fields accumulated by the base builder, so tags that decode read but
         * did not recognize stay in the message.
         */
        public HybridInfo build() {
            return new HybridInfo(lauch, error, js_time, page_show_time, monitor_hybrid_type, big_resource, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_HybridInfo extends ProtoAdapter<HybridInfo> {
        public ProtoAdapter_HybridInfo() {
            // LENGTH_DELIMITED means this type is written as a length-prefixed embedded message
            // when nested in another message.
            super(FieldEncoding.LENGTH_DELIMITED, HybridInfo.class);
        }

        /**
         * Must agree byte for byte with encode. Each field contributes its tag, length and payload
         * size, a null field contributes nothing, and the raw unknown bytes are added as they are.
         */
        public int encodedSize(HybridInfo value) {
            return HybridLaunchTimeInfo.ADAPTER.encodedSizeWithTag(1, value.lauch)
                    + HybridErrorInfo.ADAPTER.encodedSizeWithTag(2, value.error)
                    + HybridJSBridgeTimeInfo.ADAPTER.encodedSizeWithTag(3, value.js_time)
                    + HybridPageShowTimeInfo.ADAPTER.encodedSizeWithTag(4, value.page_show_time)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, value.monitor_hybrid_type)
                    + HybridBigResourceInfo.ADAPTER.encodedSizeWithTag(6, value.big_resource)
                    + value.unknownFields().size();
        }

        /**
         * Writes tags 1 to 6 in order, skipping nulls, then appends the preserved unknown bytes
         * unchanged.
         */
        public void encode(ProtoWriter writer, HybridInfo value) throws IOException {
            HybridLaunchTimeInfo.ADAPTER.encodeWithTag(writer, 1, value.lauch);
            HybridErrorInfo.ADAPTER.encodeWithTag(writer, 2, value.error);
            HybridJSBridgeTimeInfo.ADAPTER.encodeWithTag(writer, 3, value.js_time);
            HybridPageShowTimeInfo.ADAPTER.encodeWithTag(writer, 4, value.page_show_time);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.monitor_hybrid_type);
            HybridBigResourceInfo.ADAPTER.encodeWithTag(writer, 6, value.big_resource);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads until nextTag returns -1 at the end of this message's bounds; a tag seen twice
         * keeps only its last value because the setters overwrite.
         */
        public HybridInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1: builder.lauch(HybridLaunchTimeInfo.ADAPTER.decode(reader)); break;
                    case 2: builder.error(HybridErrorInfo.ADAPTER.decode(reader)); break;
                    case 3: builder.js_time(HybridJSBridgeTimeInfo.ADAPTER.decode(reader)); break;
                    case 4: builder.page_show_time(HybridPageShowTimeInfo.ADAPTER.decode(reader)); break;
                    case 5: builder.monitor_hybrid_type(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.big_resource(HybridBigResourceInfo.ADAPTER.decode(reader)); break;
                    // Each unrecognized tag is read with the raw adapter for its wire type and
                    // stored with that type, so encode writes it back.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the bounds opened by beginMessage; this must pair with the token from the
            // same call.
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Works on a builder copy, so the input's fields are not reassigned. Each non-null nested
         * section is redacted through its own adapter, monitor_hybrid_type is kept as is, and
         * unknown fields are dropped.
         */
        public HybridInfo redact(HybridInfo value) {
            Builder builder = value.newBuilder();
            if (builder.lauch != null) builder.lauch = HybridLaunchTimeInfo.ADAPTER.redact(builder.lauch);
            if (builder.error != null) builder.error = HybridErrorInfo.ADAPTER.redact(builder.error);
            if (builder.js_time != null) builder.js_time = HybridJSBridgeTimeInfo.ADAPTER.redact(builder.js_time);
            if (builder.page_show_time != null) builder.page_show_time = HybridPageShowTimeInfo.ADAPTER.redact(builder.page_show_time);
            if (builder.big_resource != null) builder.big_resource = HybridBigResourceInfo.ADAPTER.redact(builder.big_resource);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

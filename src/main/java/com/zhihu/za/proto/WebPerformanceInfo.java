/*
 * Holds up to twenty-six optional 32-bit integer readings of a web page's load timeline as a Wire
 * protocol buffer message, and converts the message to and from the wire format. Values enter
 * through the Builder's chained setters, or through the adapter's decode loop, which calls those
 * same setters tag by tag. build() then copies every builder field, plus any unrecognised fields,
 * into a new message. The nested adapter, exposed as ADAPTER, writes the set fields under tags 1
 * to 26 in ascending order and then the preserved unknown bytes.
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
 * Web应用性能信息
 */
public final class WebPerformanceInfo extends Message<WebPerformanceInfo, WebPerformanceInfo.Builder> {

    /**
     * This is the single codec for this type. Both constructors pass it to Message, so encode,
     * decode and size calls on any instance go through ProtoAdapter_WebPerformanceInfo below.
     */
    public static final ProtoAdapter<WebPerformanceInfo> ADAPTER = new ProtoAdapter_WebPerformanceInfo();

    private static final long serialVersionUID = 0L;
    /**
     * These are zero values for every field, matching the protobuf int32 default. The constructor
     * does not fall back to them, so a field the sender left out stays null in the message rather
     * than becoming 0. A reader that wants the default must apply it itself.
     */
    public static final Integer DEFAULT_NAVIGATION_START = 0;
    public static final Integer DEFAULT_UNLOAD_EVENT_START = 0;
    public static final Integer DEFAULT_UNLOAD_EVENT_END = 0;
    public static final Integer DEFAULT_REDIRECT_START = 0;
    public static final Integer DEFAULT_REDIRECT_END = 0;
    public static final Integer DEFAULT_FETCH_START = 0;
    public static final Integer DEFAULT_DOMAIN_LOOKUP_START = 0;
    public static final Integer DEFAULT_DOMAIN_LOOKUP_END = 0;
    public static final Integer DEFAULT_CONNECT_START = 0;
    public static final Integer DEFAULT_CONNECT_END = 0;
    public static final Integer DEFAULT_SECURE_CONNECTION_START = 0;
    public static final Integer DEFAULT_REQUEST_START = 0;
    public static final Integer DEFAULT_RESPONSE_START = 0;
    public static final Integer DEFAULT_RESPONSE_END = 0;
    public static final Integer DEFAULT_DOM_LOADING = 0;
    public static final Integer DEFAULT_DOM_INTERACTIVE = 0;
    public static final Integer DEFAULT_DOM_CONTENT_LOADED_EVENT_START = 0;
    public static final Integer DEFAULT_DOM_CONTENT_LOADED_EVENT_END = 0;
    public static final Integer DEFAULT_DOM_COMPLETE = 0;
    public static final Integer DEFAULT_LOAD_EVENT_START = 0;
    public static final Integer DEFAULT_LOAD_EVENT_END = 0;
    public static final Integer DEFAULT_FIRST_PAINT = 0;
    public static final Integer DEFAULT_FIRST_CONTENTFUL_PAINT = 0;
    public static final Integer DEFAULT_X_APP_INITED = 0;
    public static final Integer DEFAULT_X_CSS_LOADED = 0;
    public static final Integer DEFAULT_X_FIRST_ANIMATION_FRAME = 0;

    /**
     * The annotation records this field's tag and codec. The hand-written adapter below repeats
     * tag 1 in encodedSize, encode and decode, so changing a tag means editing all four places.
     * Fields are boxed Integers so that null can mark a value that was never set.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer navigation_start;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer unload_event_start;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer unload_event_end;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer redirect_start;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer redirect_end;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer fetch_start;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer domain_lookup_start;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer domain_lookup_end;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer connect_start;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer connect_end;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer secure_connection_start;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer request_start;

    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer response_start;

    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer response_end;

    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer dom_loading;

    /**
     * From tag 16 on, the field key no longer fits in one varint byte: (16 << 3) | 0 = 128, so
     * each of these fields costs two key bytes on the wire. Tags 1 to 15 keep a one-byte key; for
     * example, tag 15 gives 120.
     */
    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer dom_interactive;

    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer dom_content_loaded_event_start;

    @WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer dom_content_loaded_event_end;

    @WireField(
            tag = 19,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer dom_complete;

    @WireField(
            tag = 20,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer load_event_start;

    @WireField(
            tag = 21,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer load_event_end;

    @WireField(
            tag = 22,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer first_paint;

    @WireField(
            tag = 23,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer first_contentful_paint;

    @WireField(
            tag = 24,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer x_app_inited;

    @WireField(
            tag = 25,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer x_css_loaded;

    @WireField(
            tag = 26,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer x_first_animation_frame;

    /**
     * Copies each of the 26 builder fields into the message. The builder is not consulted again,
     * so changing it after build() leaves this message as it was. unknownFields holds the bytes of
     * tags this class does not know, so that re-encoding reproduces them.
     */
    public WebPerformanceInfo(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.navigation_start = builder.navigation_start;
        this.unload_event_start = builder.unload_event_start;
        this.unload_event_end = builder.unload_event_end;
        this.redirect_start = builder.redirect_start;
        this.redirect_end = builder.redirect_end;
        this.fetch_start = builder.fetch_start;
        this.domain_lookup_start = builder.domain_lookup_start;
        this.domain_lookup_end = builder.domain_lookup_end;
        this.connect_start = builder.connect_start;
        this.connect_end = builder.connect_end;
        this.secure_connection_start = builder.secure_connection_start;
        this.request_start = builder.request_start;
        this.response_start = builder.response_start;
        this.response_end = builder.response_end;
        this.dom_loading = builder.dom_loading;
        this.dom_interactive = builder.dom_interactive;
        this.dom_content_loaded_event_start = builder.dom_content_loaded_event_start;
        this.dom_content_loaded_event_end = builder.dom_content_loaded_event_end;
        this.dom_complete = builder.dom_complete;
        this.load_event_start = builder.load_event_start;
        this.load_event_end = builder.load_event_end;
        this.first_paint = builder.first_paint;
        this.first_contentful_paint = builder.first_contentful_paint;
        this.x_app_inited = builder.x_app_inited;
        this.x_css_loaded = builder.x_css_loaded;
        this.x_first_animation_frame = builder.x_first_animation_frame;
    }

    /**
     * Creates a message with every field null and no unknown fields.
     */
    public WebPerformanceInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Returns a Builder preloaded with this message's current values and unknown fields. A caller
     * can change a few fields and build() a modified copy while this instance stays as it is;
     * redact below relies on this.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.navigation_start = navigation_start;
        builder.unload_event_start = unload_event_start;
        builder.unload_event_end = unload_event_end;
        builder.redirect_start = redirect_start;
        builder.redirect_end = redirect_end;
        builder.fetch_start = fetch_start;
        builder.domain_lookup_start = domain_lookup_start;
        builder.domain_lookup_end = domain_lookup_end;
        builder.connect_start = connect_start;
        builder.connect_end = connect_end;
        builder.secure_connection_start = secure_connection_start;
        builder.request_start = request_start;
        builder.response_start = response_start;
        builder.response_end = response_end;
        builder.dom_loading = dom_loading;
        builder.dom_interactive = dom_interactive;
        builder.dom_content_loaded_event_start = dom_content_loaded_event_start;
        builder.dom_content_loaded_event_end = dom_content_loaded_event_end;
        builder.dom_complete = dom_complete;
        builder.load_event_start = load_event_start;
        builder.load_event_end = load_event_end;
        builder.first_paint = first_paint;
        builder.first_contentful_paint = first_contentful_paint;
        builder.x_app_inited = x_app_inited;
        builder.x_css_loaded = x_css_loaded;
        builder.x_first_animation_frame = x_first_animation_frame;
        // Without this step a rebuilt copy would lose fields it does not recognise, and equals
        // would then report the copy as different from the source.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * The instanceof test admits only WebPerformanceInfo itself, because the class is final. Two
     * messages that differ only in unknown fields are unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof WebPerformanceInfo)) return false;
        WebPerformanceInfo o = (WebPerformanceInfo) other;
        // Unknown-field bytes are compared first, then each field in tag order, stopping at the
        // first mismatch. A null field matches only another null field, so an unset field and an
        // explicit 0 are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(navigation_start, o.navigation_start)
                && Internal.equals(unload_event_start, o.unload_event_start)
                && Internal.equals(unload_event_end, o.unload_event_end)
                && Internal.equals(redirect_start, o.redirect_start)
                && Internal.equals(redirect_end, o.redirect_end)
                && Internal.equals(fetch_start, o.fetch_start)
                && Internal.equals(domain_lookup_start, o.domain_lookup_start)
                && Internal.equals(domain_lookup_end, o.domain_lookup_end)
                && Internal.equals(connect_start, o.connect_start)
                && Internal.equals(connect_end, o.connect_end)
                && Internal.equals(secure_connection_start, o.secure_connection_start)
                && Internal.equals(request_start, o.request_start)
                && Internal.equals(response_start, o.response_start)
                && Internal.equals(response_end, o.response_end)
                && Internal.equals(dom_loading, o.dom_loading)
                && Internal.equals(dom_interactive, o.dom_interactive)
                && Internal.equals(dom_content_loaded_event_start, o.dom_content_loaded_event_start)
                && Internal.equals(dom_content_loaded_event_end, o.dom_content_loaded_event_end)
                && Internal.equals(dom_complete, o.dom_complete)
                && Internal.equals(load_event_start, o.load_event_start)
                && Internal.equals(load_event_end, o.load_event_end)
                && Internal.equals(first_paint, o.first_paint)
                && Internal.equals(first_contentful_paint, o.first_contentful_paint)
                && Internal.equals(x_app_inited, o.x_app_inited)
                && Internal.equals(x_css_loaded, o.x_css_loaded)
                && Internal.equals(x_first_animation_frame, o.x_first_animation_frame);
    }

    /**
     * Must stay consistent with equals: it mixes the same unknown fields and the same 26 fields,
     * so equal messages give equal hashes.
     */
    @Override
    public int hashCode() {
        // hashCode is a field inherited from Message that caches the result; a value of zero means
        // it has not been computed yet.
        int result = hashCode;
        // A cached non-zero value is returned at once, so the hash reflects the field values at
        // the first call. If the computed hash happens to be 0, it is never cached and the sum
        // below is redone on every call.
        if (result != 0) return result;
        result = unknownFields().hashCode();
        // Each step multiplies the running value by 37 and adds the field's hash, or 0 for null,
        // and int overflow simply wraps. For example, a running value of 10 and a navigation_start
        // of 5 give 10 * 37 + 5 = 375, since an Integer hashes to its own value. Null and 0 both
        // add 0 and so collide here, while equals still tells them apart.
        result = result * 37 + (navigation_start != null ? navigation_start.hashCode() : 0);
        result = result * 37 + (unload_event_start != null ? unload_event_start.hashCode() : 0);
        result = result * 37 + (unload_event_end != null ? unload_event_end.hashCode() : 0);
        result = result * 37 + (redirect_start != null ? redirect_start.hashCode() : 0);
        result = result * 37 + (redirect_end != null ? redirect_end.hashCode() : 0);
        result = result * 37 + (fetch_start != null ? fetch_start.hashCode() : 0);
        result = result * 37 + (domain_lookup_start != null ? domain_lookup_start.hashCode() : 0);
        result = result * 37 + (domain_lookup_end != null ? domain_lookup_end.hashCode() : 0);
        result = result * 37 + (connect_start != null ? connect_start.hashCode() : 0);
        result = result * 37 + (connect_end != null ? connect_end.hashCode() : 0);
        result = result * 37 + (secure_connection_start != null ? secure_connection_start.hashCode() : 0);
        result = result * 37 + (request_start != null ? request_start.hashCode() : 0);
        result = result * 37 + (response_start != null ? response_start.hashCode() : 0);
        result = result * 37 + (response_end != null ? response_end.hashCode() : 0);
        result = result * 37 + (dom_loading != null ? dom_loading.hashCode() : 0);
        result = result * 37 + (dom_interactive != null ? dom_interactive.hashCode() : 0);
        result = result * 37 + (dom_content_loaded_event_start != null ? dom_content_loaded_event_start.hashCode() : 0);
        result = result * 37 + (dom_content_loaded_event_end != null ? dom_content_loaded_event_end.hashCode() : 0);
        result = result * 37 + (dom_complete != null ? dom_complete.hashCode() : 0);
        result = result * 37 + (load_event_start != null ? load_event_start.hashCode() : 0);
        result = result * 37 + (load_event_end != null ? load_event_end.hashCode() : 0);
        result = result * 37 + (first_paint != null ? first_paint.hashCode() : 0);
        result = result * 37 + (first_contentful_paint != null ? first_contentful_paint.hashCode() : 0);
        result = result * 37 + (x_app_inited != null ? x_app_inited.hashCode() : 0);
        result = result * 37 + (x_css_loaded != null ? x_css_loaded.hashCode() : 0);
        result = result * 37 + (x_first_animation_frame != null ? x_first_animation_frame.hashCode() : 0);
        // Stored so that later calls skip the whole computation.
        hashCode = result;
        return result;
    }

    /**
     * Unknown fields do not appear in the text, so two unequal messages can print the same.
     */
    @Override
    public String toString() {
        // Each non-null field adds a ", name=value" part in tag order; null fields leave no trace
        // at all.
        StringBuilder builder = new StringBuilder();
        if (navigation_start != null) builder.append(", navigation_start=").append(navigation_start);
        if (unload_event_start != null)
            builder.append(", unload_event_start=").append(unload_event_start);
        if (unload_event_end != null) builder.append(", unload_event_end=").append(unload_event_end);
        if (redirect_start != null) builder.append(", redirect_start=").append(redirect_start);
        if (redirect_end != null) builder.append(", redirect_end=").append(redirect_end);
        if (fetch_start != null) builder.append(", fetch_start=").append(fetch_start);
        if (domain_lookup_start != null)
            builder.append(", domain_lookup_start=").append(domain_lookup_start);
        if (domain_lookup_end != null)
            builder.append(", domain_lookup_end=").append(domain_lookup_end);
        if (connect_start != null) builder.append(", connect_start=").append(connect_start);
        if (connect_end != null) builder.append(", connect_end=").append(connect_end);
        if (secure_connection_start != null)
            builder.append(", secure_connection_start=").append(secure_connection_start);
        if (request_start != null) builder.append(", request_start=").append(request_start);
        if (response_start != null) builder.append(", response_start=").append(response_start);
        if (response_end != null) builder.append(", response_end=").append(response_end);
        if (dom_loading != null) builder.append(", dom_loading=").append(dom_loading);
        if (dom_interactive != null) builder.append(", dom_interactive=").append(dom_interactive);
        if (dom_content_loaded_event_start != null)
            builder.append(", dom_content_loaded_event_start=").append(dom_content_loaded_event_start);
        if (dom_content_loaded_event_end != null)
            builder.append(", dom_content_loaded_event_end=").append(dom_content_loaded_event_end);
        if (dom_complete != null) builder.append(", dom_complete=").append(dom_complete);
        if (load_event_start != null)
            builder.append(", load_event_start=").append(load_event_start);
        if (load_event_end != null) builder.append(", load_event_end=").append(load_event_end);
        if (first_paint != null) builder.append(", first_paint=").append(first_paint);
        if (first_contentful_paint != null)
            builder.append(", first_contentful_paint=").append(first_contentful_paint);
        if (x_app_inited != null) builder.append(", x_app_inited=").append(x_app_inited);
        if (x_css_loaded != null) builder.append(", x_css_loaded=").append(x_css_loaded);
        if (x_first_animation_frame != null)
            builder.append(", x_first_animation_frame=").append(x_first_animation_frame);
        // replace(0, 2, ...) swaps the leading ", " of the first part for the class name and
        // brace. For example, with only navigation_start = 5 set, ", navigation_start=5" becomes
        // "WebPerformanceInfo{navigation_start=5}". With no field set the buffer is empty; replace
        // clamps its end to the length 0, so the result is "WebPerformanceInfo{}".
        return builder.replace(0, 2, "WebPerformanceInfo{").append('}').toString();
    }

    /**
     * This is the mutable staging object: setters store values, including null to clear a field,
     * and build() snapshots them into a new message. Unknown fields are gathered in the
     * Message.Builder superclass, by decode or by newBuilder.
     */
    public static final class Builder extends Message.Builder<WebPerformanceInfo, Builder> {
        /**
         * These public fields mirror the message fields one for one. newBuilder writes them
         * directly and the message constructor reads them directly, so a field added here must be
         * added in both places.
         */
        public Integer navigation_start;

        public Integer unload_event_start;

        public Integer unload_event_end;

        public Integer redirect_start;

        public Integer redirect_end;

        public Integer fetch_start;

        public Integer domain_lookup_start;

        public Integer domain_lookup_end;

        public Integer connect_start;

        public Integer connect_end;

        public Integer secure_connection_start;

        public Integer request_start;

        public Integer response_start;

        public Integer response_end;

        public Integer dom_loading;

        public Integer dom_interactive;

        public Integer dom_content_loaded_event_start;

        public Integer dom_content_loaded_event_end;

        public Integer dom_complete;

        public Integer load_event_start;

        public Integer load_event_end;

        public Integer first_paint;

        public Integer first_contentful_paint;

        public Integer x_app_inited;

        public Integer x_css_loaded;

        public Integer x_first_animation_frame;

        /**
         * All fields start null, which means not set.
         */
        public Builder() {
        }

        /**
         * Each setter stores the given value with no range check, accepts null, and returns this
         * for chaining, as in new Builder().navigation_start(0).fetch_start(12).build(). decode
         * calls these setters, so a tag that repeats in the input keeps the last value read.
         */
        public Builder navigation_start(Integer navigation_start) {
            this.navigation_start = navigation_start;
            return this;
        }

        public Builder unload_event_start(Integer unload_event_start) {
            this.unload_event_start = unload_event_start;
            return this;
        }

        public Builder unload_event_end(Integer unload_event_end) {
            this.unload_event_end = unload_event_end;
            return this;
        }

        public Builder redirect_start(Integer redirect_start) {
            this.redirect_start = redirect_start;
            return this;
        }

        public Builder redirect_end(Integer redirect_end) {
            this.redirect_end = redirect_end;
            return this;
        }

        public Builder fetch_start(Integer fetch_start) {
            this.fetch_start = fetch_start;
            return this;
        }

        public Builder domain_lookup_start(Integer domain_lookup_start) {
            this.domain_lookup_start = domain_lookup_start;
            return this;
        }

        public Builder domain_lookup_end(Integer domain_lookup_end) {
            this.domain_lookup_end = domain_lookup_end;
            return this;
        }

        public Builder connect_start(Integer connect_start) {
            this.connect_start = connect_start;
            return this;
        }

        public Builder connect_end(Integer connect_end) {
            this.connect_end = connect_end;
            return this;
        }

        public Builder secure_connection_start(Integer secure_connection_start) {
            this.secure_connection_start = secure_connection_start;
            return this;
        }

        public Builder request_start(Integer request_start) {
            this.request_start = request_start;
            return this;
        }

        public Builder response_start(Integer response_start) {
            this.response_start = response_start;
            return this;
        }

        public Builder response_end(Integer response_end) {
            this.response_end = response_end;
            return this;
        }

        public Builder dom_loading(Integer dom_loading) {
            this.dom_loading = dom_loading;
            return this;
        }

        public Builder dom_interactive(Integer dom_interactive) {
            this.dom_interactive = dom_interactive;
            return this;
        }

        public Builder dom_content_loaded_event_start(Integer dom_content_loaded_event_start) {
            this.dom_content_loaded_event_start = dom_content_loaded_event_start;
            return this;
        }

        public Builder dom_content_loaded_event_end(Integer dom_content_loaded_event_end) {
            this.dom_content_loaded_event_end = dom_content_loaded_event_end;
            return this;
        }

        public Builder dom_complete(Integer dom_complete) {
            this.dom_complete = dom_complete;
            return this;
        }

        public Builder load_event_start(Integer load_event_start) {
            this.load_event_start = load_event_start;
            return this;
        }

        public Builder load_event_end(Integer load_event_end) {
            this.load_event_end = load_event_end;
            return this;
        }

        public Builder first_paint(Integer first_paint) {
            this.first_paint = first_paint;
            return this;
        }

        public Builder first_contentful_paint(Integer first_contentful_paint) {
            this.first_contentful_paint = first_contentful_paint;
            return this;
        }

        public Builder x_app_inited(Integer x_app_inited) {
            this.x_app_inited = x_app_inited;
            return this;
        }

        public Builder x_css_loaded(Integer x_css_loaded) {
            this.x_css_loaded = x_css_loaded;
            return this;
        }

        public Builder x_first_animation_frame(Integer x_first_animation_frame) {
            this.x_first_animation_frame = x_first_animation_frame;
            return this;
        }

        /**
         * Each call creates a new message object from the builder's current field values.
         */
        @Override
        public WebPerformanceInfo build() {
            // buildUnknownFields supplies the bytes of any fields added through addUnknownField or
            // addUnknownFields, and an empty set when there were none.
            return new WebPerformanceInfo(this, super.buildUnknownFields());
        }
    }

    /**
     * This is a hand-written codec with one fixed case per tag. It has no fields of its own;
     * everything it reads or writes comes from the message or the builder passed in.
     */
    private static final class ProtoAdapter_WebPerformanceInfo
            extends ProtoAdapter<WebPerformanceInfo> {
        public ProtoAdapter_WebPerformanceInfo() {
            // LENGTH_DELIMITED is the wire type used when this message is nested inside another:
            // it is written as a byte length followed by the bytes that encode produces.
            super(FieldEncoding.LENGTH_DELIMITED, WebPerformanceInfo.class);
        }

        @Override
        public int encodedSize(WebPerformanceInfo value) {
            // Sums key size plus varint value size for every field, with null fields counting 0,
            // then adds the raw unknown bytes. It must equal exactly the number of bytes encode
            // writes, because a parent message writes this length as the prefix. For example,
            // navigation_start = 5 alone costs 1 key byte + 1 value byte = 2. A negative int32
            // such as -1 is sign-extended and takes 10 value bytes.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.navigation_start)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.unload_event_start)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, value.unload_event_end)
                    + ProtoAdapter.INT32.encodedSizeWithTag(4, value.redirect_start)
                    + ProtoAdapter.INT32.encodedSizeWithTag(5, value.redirect_end)
                    + ProtoAdapter.INT32.encodedSizeWithTag(6, value.fetch_start)
                    + ProtoAdapter.INT32.encodedSizeWithTag(7, value.domain_lookup_start)
                    + ProtoAdapter.INT32.encodedSizeWithTag(8, value.domain_lookup_end)
                    + ProtoAdapter.INT32.encodedSizeWithTag(9, value.connect_start)
                    + ProtoAdapter.INT32.encodedSizeWithTag(10, value.connect_end)
                    + ProtoAdapter.INT32.encodedSizeWithTag(11, value.secure_connection_start)
                    + ProtoAdapter.INT32.encodedSizeWithTag(12, value.request_start)
                    + ProtoAdapter.INT32.encodedSizeWithTag(13, value.response_start)
                    + ProtoAdapter.INT32.encodedSizeWithTag(14, value.response_end)
                    + ProtoAdapter.INT32.encodedSizeWithTag(15, value.dom_loading)
                    + ProtoAdapter.INT32.encodedSizeWithTag(16, value.dom_interactive)
                    + ProtoAdapter.INT32.encodedSizeWithTag(17, value.dom_content_loaded_event_start)
                    + ProtoAdapter.INT32.encodedSizeWithTag(18, value.dom_content_loaded_event_end)
                    + ProtoAdapter.INT32.encodedSizeWithTag(19, value.dom_complete)
                    + ProtoAdapter.INT32.encodedSizeWithTag(20, value.load_event_start)
                    + ProtoAdapter.INT32.encodedSizeWithTag(21, value.load_event_end)
                    + ProtoAdapter.INT32.encodedSizeWithTag(22, value.first_paint)
                    + ProtoAdapter.INT32.encodedSizeWithTag(23, value.first_contentful_paint)
                    + ProtoAdapter.INT32.encodedSizeWithTag(24, value.x_app_inited)
                    + ProtoAdapter.INT32.encodedSizeWithTag(25, value.x_css_loaded)
                    + ProtoAdapter.INT32.encodedSizeWithTag(26, value.x_first_animation_frame)
                    + value.unknownFields().size();
        }

        /**
         * Writes fields in ascending tag order, and null fields produce no bytes. The order and
         * field set mirror encodedSize; a field added to one method but not the other would make
         * the length prefix disagree with the body.
         */
        @Override
        public void encode(ProtoWriter writer, WebPerformanceInfo value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.navigation_start);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.unload_event_start);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.unload_event_end);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.redirect_start);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.redirect_end);
            ProtoAdapter.INT32.encodeWithTag(writer, 6, value.fetch_start);
            ProtoAdapter.INT32.encodeWithTag(writer, 7, value.domain_lookup_start);
            ProtoAdapter.INT32.encodeWithTag(writer, 8, value.domain_lookup_end);
            ProtoAdapter.INT32.encodeWithTag(writer, 9, value.connect_start);
            ProtoAdapter.INT32.encodeWithTag(writer, 10, value.connect_end);
            ProtoAdapter.INT32.encodeWithTag(writer, 11, value.secure_connection_start);
            ProtoAdapter.INT32.encodeWithTag(writer, 12, value.request_start);
            ProtoAdapter.INT32.encodeWithTag(writer, 13, value.response_start);
            ProtoAdapter.INT32.encodeWithTag(writer, 14, value.response_end);
            ProtoAdapter.INT32.encodeWithTag(writer, 15, value.dom_loading);
            ProtoAdapter.INT32.encodeWithTag(writer, 16, value.dom_interactive);
            ProtoAdapter.INT32.encodeWithTag(writer, 17, value.dom_content_loaded_event_start);
            ProtoAdapter.INT32.encodeWithTag(writer, 18, value.dom_content_loaded_event_end);
            ProtoAdapter.INT32.encodeWithTag(writer, 19, value.dom_complete);
            ProtoAdapter.INT32.encodeWithTag(writer, 20, value.load_event_start);
            ProtoAdapter.INT32.encodeWithTag(writer, 21, value.load_event_end);
            ProtoAdapter.INT32.encodeWithTag(writer, 22, value.first_paint);
            ProtoAdapter.INT32.encodeWithTag(writer, 23, value.first_contentful_paint);
            ProtoAdapter.INT32.encodeWithTag(writer, 24, value.x_app_inited);
            ProtoAdapter.INT32.encodeWithTag(writer, 25, value.x_css_loaded);
            ProtoAdapter.INT32.encodeWithTag(writer, 26, value.x_first_animation_frame);
            // Unknown fields are written verbatim after all known ones. Their bytes survive, but
            // their original position among the known fields does not.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads fields into a fresh Builder until the end of this message, then builds. Fields
         * absent from the input stay null.
         */
        @Override
        public WebPerformanceInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that marks where this message ends in the stream. The
            // token must be passed back to endMessage so the reader returns to the enclosing
            // message's bounds.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of the current message. Tags may arrive in any order
            // and may repeat; a repeated tag replaces the earlier value through its setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // Each known tag decodes an int32 varint. Malformed or truncated input makes
                    // the reader throw an IOException, which propagates out of decode, and no
                    // message is built.
                    case 1: builder.navigation_start(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.unload_event_start(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.unload_event_end(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.redirect_start(ProtoAdapter.INT32.decode(reader)); break;
                    case 5: builder.redirect_end(ProtoAdapter.INT32.decode(reader)); break;
                    case 6: builder.fetch_start(ProtoAdapter.INT32.decode(reader)); break;
                    case 7: builder.domain_lookup_start(ProtoAdapter.INT32.decode(reader)); break;
                    case 8: builder.domain_lookup_end(ProtoAdapter.INT32.decode(reader)); break;
                    case 9: builder.connect_start(ProtoAdapter.INT32.decode(reader)); break;
                    case 10: builder.connect_end(ProtoAdapter.INT32.decode(reader)); break;
                    case 11: builder.secure_connection_start(ProtoAdapter.INT32.decode(reader)); break;
                    case 12: builder.request_start(ProtoAdapter.INT32.decode(reader)); break;
                    case 13: builder.response_start(ProtoAdapter.INT32.decode(reader)); break;
                    case 14: builder.response_end(ProtoAdapter.INT32.decode(reader)); break;
                    case 15: builder.dom_loading(ProtoAdapter.INT32.decode(reader)); break;
                    case 16: builder.dom_interactive(ProtoAdapter.INT32.decode(reader)); break;
                    case 17: builder.dom_content_loaded_event_start(ProtoAdapter.INT32.decode(reader)); break;
                    case 18: builder.dom_content_loaded_event_end(ProtoAdapter.INT32.decode(reader)); break;
                    case 19: builder.dom_complete(ProtoAdapter.INT32.decode(reader)); break;
                    case 20: builder.load_event_start(ProtoAdapter.INT32.decode(reader)); break;
                    case 21: builder.load_event_end(ProtoAdapter.INT32.decode(reader)); break;
                    case 22: builder.first_paint(ProtoAdapter.INT32.decode(reader)); break;
                    case 23: builder.first_contentful_paint(ProtoAdapter.INT32.decode(reader)); break;
                    case 24: builder.x_app_inited(ProtoAdapter.INT32.decode(reader)); break;
                    case 25: builder.x_css_loaded(ProtoAdapter.INT32.decode(reader)); break;
                    case 26: builder.x_first_animation_frame(ProtoAdapter.INT32.decode(reader)); break;
                    // Any other tag is kept rather than dropped. The reader reports its wire type,
                    // and the raw adapter for that type reads the value.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        // addUnknownField stores the value in the builder, so build() puts it into
                        // unknownFields and encode later writes it back.
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Called after the loop so the reader can check that it consumed exactly this
            // message's bytes and can restore the outer limit before the caller continues.
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Produces a copy with unknown fields removed. No known field is cleared, because none is
         * marked as redacted, so all 26 timing values survive.
         */
        @Override
        public WebPerformanceInfo redact(WebPerformanceInfo value) {
            Builder builder = value.newBuilder();
            // Only the unknown bytes are dropped here; value itself is left unchanged because the
            // change is made on the copied builder.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

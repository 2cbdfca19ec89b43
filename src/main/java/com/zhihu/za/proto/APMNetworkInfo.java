/*
 * Holds 32 optional string, double, 64-bit integer and boolean values as one Wire protobuf
 * message, and converts it to and from the protobuf binary format. Values are set on the nested
 * Builder and frozen into a message by build(); newBuilder() copies a message back into a fresh
 * Builder so it can be edited. The private adapter, reached through ADAPTER, writes each non-null
 * field under its numeric tag. When reading, it feeds tags back into a Builder and keeps any tag
 * it does not know as raw unknown-field bytes, so those bytes survive a decode and re-encode.
 * equals and hashCode cover every field plus those unknown bytes, and the hash is cached in the
 * message after it is first computed.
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
 * The fields are public and not final, so code can still reassign them after build(). Any field
 * may be null, which means unset, and a null field is left out of the encoded bytes, the equality
 * check against set values and the toString output.
 */
public final class APMNetworkInfo extends Message<APMNetworkInfo, APMNetworkInfo.Builder> {
    /**
     * ADAPTER is the single entry point for the binary form: ADAPTER.encode(msg) gives bytes and
     * ADAPTER.decode(bytes) gives a message back. It is also passed to the superclass constructor,
     * so the base Message methods use the same field layout.
     */
    public static final ProtoAdapter<APMNetworkInfo> ADAPTER = new ProtoAdapter_APMNetworkInfo();

    /**
     * The DEFAULT_ constants give each field's protobuf default: empty string, 0.0, 0 or false.
     * The Builder's fields start as null rather than these values, so reading an unset field
     * yields null, and a caller that wants the default must substitute the matching constant
     * itself.
     */
    public static final String DEFAULT_NETWORK_UUID = "";
    public static final String DEFAULT_URL = "";
    public static final Double DEFAULT_TIMEOUT_INTERVAL = 0.0d;
    public static final Double DEFAULT_START_TIMESTAMP = Double.valueOf(0.0d);
    public static final Double DEFAULT_END_TIMESTAMP = Double.valueOf(0.0d);
    public static final Double DEFAULT_TASK_DURATION = 0.0d;
    public static final Long DEFAULT_REDIRECT_COUNT = 0L;
    public static final String DEFAULT_NETWORK_PROTOCOL_NAME = "";
    public static final Boolean DEFAULT_IS_PROXY_CONNECTION = false;
    public static final Boolean DEFAULT_IS_REUSED_CONNECTION = false;
    public static final String DEFAULT_RESOURCE_FETCH_TYPE = "";
    public static final Double DEFAULT_FETCH_START = 0.0d;
    public static final Double DEFAULT_DOMAIN_LOOKUP_START = Double.valueOf(0.0d);
    public static final Double DEFAULT_DOMAIN_LOOKUP_END = Double.valueOf(0.0d);
    public static final Double DEFAULT_CONNECT_START = Double.valueOf(0.0d);
    public static final Double DEFAULT_SECURE_CONNECTION_START = Double.valueOf(0.0d);
    public static final Double DEFAULT_CONNECT_END = Double.valueOf(0.0d);
    public static final Double DEFAULT_REQUEST_START = 0.0d;
    public static final Double DEFAULT_REQUEST_END = 0.0d;
    public static final Double DEFAULT_RESPONSE_START = Double.valueOf(0.0d);
    public static final Double DEFAULT_RESPONSE_END = Double.valueOf(0.0d);
    public static final String DEFAULT_REQUEST_METHOD = "";
    public static final Long DEFAULT_STATUS_CODE = 0L;
    public static final Long DEFAULT_EXPECTED_CONTENT_LENGTH = 0L;
    public static final String DEFAULT_ERROR_CODE = "";
    public static final String DEFAULT_ERROR_DESCRIPTION = "";
    public static final String DEFAULT_IP_ADDRESS = "";
    public static final Double DEFAULT_BACKEND_RESPONSE = 0.0d;
    public static final String DEFAULT_X_CDN_PROVIDER = "";
    public static final Double DEFAULT_LB_TIMING = 0.0d;
    public static final Double DEFAULT_EDGE_TIMING = 0.0d;
    public static final String DEFAULT_IDC_ID = "";
    /**
     * Fixed version for the Serializable support inherited from Message; changing it makes
     * instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 0;
    /**
     * Tag 1 is this field's identity on the wire, and encodedSize, encode and decode all use that
     * same number. Renaming the Java field is harmless, but changing the tag breaks reading bytes
     * written earlier. STRING is length-delimited UTF-8, so "abc" costs one key byte, one length
     * byte and three data bytes, five in all.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String network_uuid;
    /**
     * A string longer than 127 UTF-8 bytes needs a two-byte length varint, so a 200-byte url costs
     * 1 + 2 + 200 = 203 bytes.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String url;
    /**
     * DOUBLE fields use a fixed 64-bit encoding. For tag 3 the key is (3 << 3) | 1 = 25, a single
     * byte, plus eight value bytes, so a set value always costs nine bytes whatever its magnitude.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double timeout_interval;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double start_timestamp;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double end_timestamp;
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double task_duration;
    /**
     * INT64 is a plain varint, not zigzag: 3 costs one byte after the key, but any negative value
     * is sign-extended to ten bytes.
     */
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long redirect_count;
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String network_protocol_name;
    /**
     * BOOL is written as a one-byte varint. Only null is skipped, so an explicit false is still
     * written and costs two bytes with its key.
     */
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean is_proxy_connection;
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean is_reused_connection;
    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String resource_fetch_type;
    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double fetch_start;
    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double domain_lookup_start;
    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double domain_lookup_end;
    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double connect_start;
    /**
     * From tag 16 on, the key (16 << 3) | 1 = 129 is above 127 and needs two varint bytes, so each
     * set double from here on costs ten bytes instead of nine.
     */
    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double secure_connection_start;
    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double connect_end;
    @WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double request_start;
    @WireField(
            tag = 19,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double request_end;
    @WireField(
            tag = 20,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double response_start;
    @WireField(
            tag = 21,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double response_end;
    @WireField(
            tag = 22,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String request_method;
    /**
     * status_code 200 under tag 23 takes four bytes: the key (23 << 3) | 0 = 184 needs two bytes
     * and 200 as a varint needs two more.
     */
    @WireField(
            tag = 23,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long status_code;
    @WireField(
            tag = 24,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long expected_content_length;
    /**
     * Strings from tag 16 upward pay the two-byte key too, so an empty but non-null error_code
     * still costs three bytes: two for the key and one for the zero length.
     */
    @WireField(
            tag = 25,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String error_code;
    @WireField(
            tag = 26,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String error_description;
    @WireField(
            tag = 27,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String ip_address;
    @WireField(
            tag = 28,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double backend_response;
    @WireField(
            tag = 29,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String x_cdn_provider;
    @WireField(
            tag = 30,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double lb_timing;
    @WireField(
            tag = 31,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public Double edge_timing;
    /**
     * Tag 32 is the highest tag declared here. A new field needs an unused tag, and the
     * constructor, newBuilder, equals, hashCode, toString, the three adapter methods and the
     * Builder must all be updated together to add it.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String idc_id;

    /**
     * Copies each Builder field by reference without validation, so any mix of null and set fields
     * is accepted. unknownFields holds the raw bytes of tags the decoder did not recognise, and
     * the superclass keeps them.
     */
    public APMNetworkInfo(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.network_uuid = builder.network_uuid;
        this.url = builder.url;
        this.timeout_interval = builder.timeout_interval;
        this.start_timestamp = builder.start_timestamp;
        this.end_timestamp = builder.end_timestamp;
        this.task_duration = builder.task_duration;
        this.redirect_count = builder.redirect_count;
        this.network_protocol_name = builder.network_protocol_name;
        this.is_proxy_connection = builder.is_proxy_connection;
        this.is_reused_connection = builder.is_reused_connection;
        this.resource_fetch_type = builder.resource_fetch_type;
        this.fetch_start = builder.fetch_start;
        this.domain_lookup_start = builder.domain_lookup_start;
        this.domain_lookup_end = builder.domain_lookup_end;
        this.connect_start = builder.connect_start;
        this.secure_connection_start = builder.secure_connection_start;
        this.connect_end = builder.connect_end;
        this.request_start = builder.request_start;
        this.request_end = builder.request_end;
        this.response_start = builder.response_start;
        this.response_end = builder.response_end;
        this.request_method = builder.request_method;
        this.status_code = builder.status_code;
        this.expected_content_length = builder.expected_content_length;
        this.error_code = builder.error_code;
        this.error_description = builder.error_description;
        this.ip_address = builder.ip_address;
        this.backend_response = builder.backend_response;
        this.x_cdn_provider = builder.x_cdn_provider;
        this.lb_timing = builder.lb_timing;
        this.edge_timing = builder.edge_timing;
        this.idc_id = builder.idc_id;
    }

    /**
     * Creates a message with every field null and no unknown fields, without going through a
     * Builder; encodedSize reports 0 for it and encode writes nothing.
     */
    public APMNetworkInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Returns a new Builder preloaded with this message's values, so a changed copy comes from
     * msg.newBuilder().url(x).build() while this message stays as it was. The values are shared
     * references, and String, Double, Long and Boolean cannot be changed in place.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.network_uuid = network_uuid;
        builder.url = url;
        builder.timeout_interval = timeout_interval;
        builder.start_timestamp = start_timestamp;
        builder.end_timestamp = end_timestamp;
        builder.task_duration = task_duration;
        builder.redirect_count = redirect_count;
        builder.network_protocol_name = network_protocol_name;
        builder.is_proxy_connection = is_proxy_connection;
        builder.is_reused_connection = is_reused_connection;
        builder.resource_fetch_type = resource_fetch_type;
        builder.fetch_start = fetch_start;
        builder.domain_lookup_start = domain_lookup_start;
        builder.domain_lookup_end = domain_lookup_end;
        builder.connect_start = connect_start;
        builder.secure_connection_start = secure_connection_start;
        builder.connect_end = connect_end;
        builder.request_start = request_start;
        builder.request_end = request_end;
        builder.response_start = response_start;
        builder.response_end = response_end;
        builder.request_method = request_method;
        builder.status_code = status_code;
        builder.expected_content_length = expected_content_length;
        builder.error_code = error_code;
        builder.error_description = error_description;
        builder.ip_address = ip_address;
        builder.backend_response = backend_response;
        builder.x_cdn_provider = x_cdn_provider;
        builder.lb_timing = lb_timing;
        builder.edge_timing = edge_timing;
        builder.idc_id = idc_id;
        // Unknown fields are carried over as well, so a message decoded with unrecognised tags
        // keeps them through an edit and writes them back on the next encode.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only when their unknown-field bytes and all 32 declared fields match.
     * Internal.equals counts two nulls as equal and a null against a value as different.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof APMNetworkInfo)) return false;
        APMNetworkInfo o = (APMNetworkInfo) other;
        // The double fields are compared through Double.equals, so NaN equals NaN but 0.0 and -0.0
        // differ. This matches Double.hashCode below and keeps equals and hashCode consistent.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(network_uuid, o.network_uuid)
                && Internal.equals(url, o.url)
                && Internal.equals(timeout_interval, o.timeout_interval)
                && Internal.equals(start_timestamp, o.start_timestamp)
                && Internal.equals(end_timestamp, o.end_timestamp)
                && Internal.equals(task_duration, o.task_duration)
                && Internal.equals(redirect_count, o.redirect_count)
                && Internal.equals(network_protocol_name, o.network_protocol_name)
                && Internal.equals(is_proxy_connection, o.is_proxy_connection)
                && Internal.equals(is_reused_connection, o.is_reused_connection)
                && Internal.equals(resource_fetch_type, o.resource_fetch_type)
                && Internal.equals(fetch_start, o.fetch_start)
                && Internal.equals(domain_lookup_start, o.domain_lookup_start)
                && Internal.equals(domain_lookup_end, o.domain_lookup_end)
                && Internal.equals(connect_start, o.connect_start)
                && Internal.equals(secure_connection_start, o.secure_connection_start)
                && Internal.equals(connect_end, o.connect_end)
                && Internal.equals(request_start, o.request_start)
                && Internal.equals(request_end, o.request_end)
                && Internal.equals(response_start, o.response_start)
                && Internal.equals(response_end, o.response_end)
                && Internal.equals(request_method, o.request_method)
                && Internal.equals(status_code, o.status_code)
                && Internal.equals(expected_content_length, o.expected_content_length)
                && Internal.equals(error_code, o.error_code)
                && Internal.equals(error_description, o.error_description)
                && Internal.equals(ip_address, o.ip_address)
                && Internal.equals(backend_response, o.backend_response)
                && Internal.equals(x_cdn_provider, o.x_cdn_provider)
                && Internal.equals(lb_timing, o.lb_timing)
                && Internal.equals(edge_timing, o.edge_timing)
                && Internal.equals(idc_id, o.idc_id);
    }

    /**
     * The hash is computed once and stored in the inherited hashCode field. A message whose hash
     * happens to come out as 0 gets the correct value on every call, but recomputes it each time.
     */
    @Override
    public int hashCode() {
        // The stored value is never refreshed. If a public field is reassigned after the first
        // call, the old hash stays, and a message used as a HashMap key or HashSet element would
        // then be looked up in the wrong bucket.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the field's hash, or 0 for
            // null, so position matters: moving the same string from one field to another
            // generally changes the result. int overflow wraps silently, which does not matter for
            // a hash.
            result = result * 37 + (network_uuid != null ? network_uuid.hashCode() : 0);
            result = result * 37 + (url != null ? url.hashCode() : 0);
            result = result * 37 + (timeout_interval != null ? timeout_interval.hashCode() : 0);
            result = result * 37 + (start_timestamp != null ? start_timestamp.hashCode() : 0);
            result = result * 37 + (end_timestamp != null ? end_timestamp.hashCode() : 0);
            result = result * 37 + (task_duration != null ? task_duration.hashCode() : 0);
            result = result * 37 + (redirect_count != null ? redirect_count.hashCode() : 0);
            result = result * 37 + (network_protocol_name != null ? network_protocol_name.hashCode() : 0);
            result = result * 37 + (is_proxy_connection != null ? is_proxy_connection.hashCode() : 0);
            result = result * 37 + (is_reused_connection != null ? is_reused_connection.hashCode() : 0);
            result = result * 37 + (resource_fetch_type != null ? resource_fetch_type.hashCode() : 0);
            result = result * 37 + (fetch_start != null ? fetch_start.hashCode() : 0);
            result = result * 37 + (domain_lookup_start != null ? domain_lookup_start.hashCode() : 0);
            result = result * 37 + (domain_lookup_end != null ? domain_lookup_end.hashCode() : 0);
            result = result * 37 + (connect_start != null ? connect_start.hashCode() : 0);
            result = result * 37 + (secure_connection_start != null ? secure_connection_start.hashCode() : 0);
            result = result * 37 + (connect_end != null ? connect_end.hashCode() : 0);
            result = result * 37 + (request_start != null ? request_start.hashCode() : 0);
            result = result * 37 + (request_end != null ? request_end.hashCode() : 0);
            result = result * 37 + (response_start != null ? response_start.hashCode() : 0);
            result = result * 37 + (response_end != null ? response_end.hashCode() : 0);
            result = result * 37 + (request_method != null ? request_method.hashCode() : 0);
            result = result * 37 + (status_code != null ? status_code.hashCode() : 0);
            result = result * 37 + (expected_content_length != null ? expected_content_length.hashCode() : 0);
            result = result * 37 + (error_code != null ? error_code.hashCode() : 0);
            result = result * 37 + (error_description != null ? error_description.hashCode() : 0);
            result = result * 37 + (ip_address != null ? ip_address.hashCode() : 0);
            result = result * 37 + (backend_response != null ? backend_response.hashCode() : 0);
            result = result * 37 + (x_cdn_provider != null ? x_cdn_provider.hashCode() : 0);
            result = result * 37 + (lb_timing != null ? lb_timing.hashCode() : 0);
            result = result * 37 + (edge_timing != null ? edge_timing.hashCode() : 0);
            result = result * 37 + (idc_id != null ? idc_id.hashCode() : 0);
            // The value is saved only after all fields are folded in, so a concurrent caller at
            // worst repeats the same deterministic computation.
            hashCode = result;
        }
        return result;
    }

    /**
     * Lists only the non-null fields, in tag order.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (network_uuid != null) builder.append(", network_uuid=").append(network_uuid);
        if (url != null) builder.append(", url=").append(url);
        if (timeout_interval != null) builder.append(", timeout_interval=").append(timeout_interval);
        if (start_timestamp != null) builder.append(", start_timestamp=").append(start_timestamp);
        if (end_timestamp != null) builder.append(", end_timestamp=").append(end_timestamp);
        if (task_duration != null) builder.append(", task_duration=").append(task_duration);
        if (redirect_count != null) builder.append(", redirect_count=").append(redirect_count);
        if (network_protocol_name != null) builder.append(", network_protocol_name=").append(network_protocol_name);
        if (is_proxy_connection != null) builder.append(", is_proxy_connection=").append(is_proxy_connection);
        if (is_reused_connection != null) builder.append(", is_reused_connection=").append(is_reused_connection);
        if (resource_fetch_type != null) builder.append(", resource_fetch_type=").append(resource_fetch_type);
        if (fetch_start != null) builder.append(", fetch_start=").append(fetch_start);
        if (domain_lookup_start != null) builder.append(", domain_lookup_start=").append(domain_lookup_start);
        if (domain_lookup_end != null) builder.append(", domain_lookup_end=").append(domain_lookup_end);
        if (connect_start != null) builder.append(", connect_start=").append(connect_start);
        if (secure_connection_start != null) builder.append(", secure_connection_start=").append(secure_connection_start);
        if (connect_end != null) builder.append(", connect_end=").append(connect_end);
        if (request_start != null) builder.append(", request_start=").append(request_start);
        if (request_end != null) builder.append(", request_end=").append(request_end);
        if (response_start != null) builder.append(", response_start=").append(response_start);
        if (response_end != null) builder.append(", response_end=").append(response_end);
        if (request_method != null) builder.append(", request_method=").append(request_method);
        if (status_code != null) builder.append(", status_code=").append(status_code);
        if (expected_content_length != null) builder.append(", expected_content_length=").append(expected_content_length);
        if (error_code != null) builder.append(", error_code=").append(error_code);
        if (error_description != null) builder.append(", error_description=").append(error_description);
        if (ip_address != null) builder.append(", ip_address=").append(ip_address);
        if (backend_response != null) builder.append(", backend_response=").append(backend_response);
        if (x_cdn_provider != null) builder.append(", x_cdn_provider=").append(x_cdn_provider);
        if (lb_timing != null) builder.append(", lb_timing=").append(lb_timing);
        if (edge_timing != null) builder.append(", edge_timing=").append(edge_timing);
        if (idc_id != null) builder.append(", idc_id=").append(idc_id);
        // Every appended piece starts with ", ", so replacing the first two characters with the
        // class name and brace turns ", url=a, status_code=200" into "APMNetworkInfo{url=a,
        // status_code=200}". With no field set the buffer is empty, replace clamps its end to
        // length 0, and the result is "APMNetworkInfo{}".
        return builder.replace(0, 2, "APMNetworkInfo{").append('}').toString();
    }

    /**
     * Declared LENGTH_DELIMITED because, when nested inside another message, this one is written
     * as a length prefix followed by its bytes. The three methods below must list the same tags
     * with the same adapters, or the reported size and the written bytes will disagree.
     */
    private static final class ProtoAdapter_APMNetworkInfo extends ProtoAdapter<APMNetworkInfo> {
        public ProtoAdapter_APMNetworkInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, APMNetworkInfo.class);
        }

        /**
         * The size must match exactly what encode writes, because a parent message writes this
         * number as the length prefix before calling encode. A null field adds 0, and unknown
         * fields add their raw byte count. Example: with only url "ab" and status_code 200 set,
         * the string costs 1 + 1 + 2 and the long costs 4, 8 bytes in all.
         */
        @Override
        public int encodedSize(APMNetworkInfo value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.network_uuid) +
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.url) +
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.timeout_interval) +
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.start_timestamp) +
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.end_timestamp) +
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.task_duration) +
                    ProtoAdapter.INT64.encodedSizeWithTag(7, value.redirect_count) +
                    ProtoAdapter.STRING.encodedSizeWithTag(8, value.network_protocol_name) +
                    ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_proxy_connection) +
                    ProtoAdapter.BOOL.encodedSizeWithTag(10, value.is_reused_connection) +
                    ProtoAdapter.STRING.encodedSizeWithTag(11, value.resource_fetch_type) +
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(12, value.fetch_start) +
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(13, value.domain_lookup_start) +
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(14, value.domain_lookup_end) +
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(15, value.connect_start) +
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(16, value.secure_connection_start) +
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(17, value.connect_end) +
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(18, value.request_start) +
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(19, value.request_end) +
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(20, value.response_start) +
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(21, value.response_end) +
                    ProtoAdapter.STRING.encodedSizeWithTag(22, value.request_method) +
                    ProtoAdapter.INT64.encodedSizeWithTag(23, value.status_code) +
                    ProtoAdapter.INT64.encodedSizeWithTag(24, value.expected_content_length) +
                    ProtoAdapter.STRING.encodedSizeWithTag(25, value.error_code) +
                    ProtoAdapter.STRING.encodedSizeWithTag(26, value.error_description) +
                    ProtoAdapter.STRING.encodedSizeWithTag(27, value.ip_address) +
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(28, value.backend_response) +
                    ProtoAdapter.STRING.encodedSizeWithTag(29, value.x_cdn_provider) +
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(30, value.lb_timing) +
                    ProtoAdapter.DOUBLE.encodedSizeWithTag(31, value.edge_timing) +
                    ProtoAdapter.STRING.encodedSizeWithTag(32, value.idc_id) +
                    value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, APMNetworkInfo value) throws IOException {
            // Fields are written in ascending tag order and a null value writes nothing. The order
            // is not needed for reading back, since decode accepts tags in any sequence.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.network_uuid);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.timeout_interval);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.start_timestamp);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.end_timestamp);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.task_duration);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.redirect_count);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.network_protocol_name);
            ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_proxy_connection);
            ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.is_reused_connection);
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.resource_fetch_type);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 12, value.fetch_start);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 13, value.domain_lookup_start);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 14, value.domain_lookup_end);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 15, value.connect_start);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 16, value.secure_connection_start);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 17, value.connect_end);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 18, value.request_start);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 19, value.request_end);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 20, value.response_start);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 21, value.response_end);
            ProtoAdapter.STRING.encodeWithTag(writer, 22, value.request_method);
            ProtoAdapter.INT64.encodeWithTag(writer, 23, value.status_code);
            ProtoAdapter.INT64.encodeWithTag(writer, 24, value.expected_content_length);
            ProtoAdapter.STRING.encodeWithTag(writer, 25, value.error_code);
            ProtoAdapter.STRING.encodeWithTag(writer, 26, value.error_description);
            ProtoAdapter.STRING.encodeWithTag(writer, 27, value.ip_address);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 28, value.backend_response);
            ProtoAdapter.STRING.encodeWithTag(writer, 29, value.x_cdn_provider);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 30, value.lb_timing);
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 31, value.edge_timing);
            ProtoAdapter.STRING.encodeWithTag(writer, 32, value.idc_id);
            // Unknown bytes were stored already encoded with their keys, so they are appended
            // verbatim after the known fields, and encodedSize counts them by their plain size.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public APMNetworkInfo decode(ProtoReader reader) throws IOException {
            // Decoding fills a fresh Builder through the same setters callers use, then freezes it
            // with build() once the input is exhausted.
            Builder builder = new Builder();
            // beginMessage sets the reader's limit to the end of this message's bytes, such as the
            // length prefix when nested, and returns a token that endMessage below must receive.
            // nextTag reports -1 once that limit is reached.
            long token = reader.beginMessage();
            // A tag that appears more than once is decoded each time and the setter keeps the last
            // value, so two tag-2 entries "a" then "b" leave url as "b".
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1:
                        builder.network_uuid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.timeout_interval(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 4:
                        builder.start_timestamp(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 5:
                        builder.end_timestamp(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 6:
                        builder.task_duration(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 7:
                        builder.redirect_count(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 8:
                        builder.network_protocol_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        builder.is_proxy_connection(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 10:
                        builder.is_reused_connection(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 11:
                        builder.resource_fetch_type(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 12:
                        builder.fetch_start(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 13:
                        builder.domain_lookup_start(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 14:
                        builder.domain_lookup_end(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 15:
                        builder.connect_start(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 16:
                        builder.secure_connection_start(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 17:
                        builder.connect_end(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 18:
                        builder.request_start(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 19:
                        builder.request_end(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 20:
                        builder.response_start(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 21:
                        builder.response_end(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 22:
                        builder.request_method(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 23:
                        builder.status_code(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 24:
                        builder.expected_content_length(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 25:
                        builder.error_code(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 26:
                        builder.error_description(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 27:
                        builder.ip_address(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 28:
                        builder.backend_response(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 29:
                        builder.x_cdn_provider(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 30:
                        builder.lb_timing(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 31:
                        builder.edge_timing(ProtoAdapter.DOUBLE.decode(reader));
                        break;
                    case 32:
                        builder.idc_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // For an unrecognised tag, the field's wire type picks a raw adapter that
                        // reads exactly that one value, and the value is stored with its tag. A
                        // tag such as 40 is therefore stepped over correctly and kept rather than
                        // dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            // Must run after the loop with the token from beginMessage, so the reader returns to
            // the outer limit and a containing message's decoder can continue after this one.
            reader.endMessage(token);
            // Tags absent from the input stay null here; build() does not fill in the DEFAULT_
            // values.
            return builder.build();
        }

        /**
         * None of the WireField annotations here marks a field as redacted, so redaction keeps all
         * 32 values and clears only the unknown fields in the copy it builds.
         */
        @Override
        public APMNetworkInfo redact(APMNetworkInfo value) {
            // Working on a Builder copy leaves the message passed in unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * A mutable staging area: fields start as null, and setters return this so calls can be
     * chained. build() does not reset the Builder, so it can be called again, each time producing
     * a new message from the current values.
     */
    public static final class Builder extends Message.Builder<APMNetworkInfo, Builder> {
        /**
         * The fields are public, so newBuilder assigns them directly while decode goes through the
         * setters; both have the same effect.
         */
        public String network_uuid;
        public String url;
        public Double timeout_interval;
        public Double start_timestamp;
        public Double end_timestamp;
        public Double task_duration;
        public Long redirect_count;
        public String network_protocol_name;
        public Boolean is_proxy_connection;
        public Boolean is_reused_connection;
        public String resource_fetch_type;
        public Double fetch_start;
        public Double domain_lookup_start;
        public Double domain_lookup_end;
        public Double connect_start;
        public Double secure_connection_start;
        public Double connect_end;
        public Double request_start;
        public Double request_end;
        public Double response_start;
        public Double response_end;
        public String request_method;
        public Long status_code;
        public Long expected_content_length;
        public String error_code;
        public String error_description;
        public String ip_address;
        public Double backend_response;
        public String x_cdn_provider;
        public Double lb_timing;
        public Double edge_timing;
        public String idc_id;

        /**
         * Passing null clears the value, so the field is left out of encoding, compares equal only
         * to another null, and is omitted by toString.
         */
        public Builder network_uuid(String network_uuid) {
            this.network_uuid = network_uuid;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * No range check is done: negative numbers, NaN and infinities are stored and encoded as
         * given, and NaN survives a round trip because doubles are written bit for bit.
         */
        public Builder timeout_interval(Double timeout_interval) {
            this.timeout_interval = timeout_interval;
            return this;
        }

        public Builder start_timestamp(Double start_timestamp) {
            this.start_timestamp = start_timestamp;
            return this;
        }

        public Builder end_timestamp(Double end_timestamp) {
            this.end_timestamp = end_timestamp;
            return this;
        }

        public Builder task_duration(Double task_duration) {
            this.task_duration = task_duration;
            return this;
        }

        /**
         * A negative count is accepted and costs ten bytes on the wire, as with any INT64 field
         * here.
         */
        public Builder redirect_count(Long redirect_count) {
            this.redirect_count = redirect_count;
            return this;
        }

        public Builder network_protocol_name(String network_protocol_name) {
            this.network_protocol_name = network_protocol_name;
            return this;
        }

        /**
         * Only null leaves the field out; Boolean.FALSE is stored, written, and shown in toString
         * as false.
         */
        public Builder is_proxy_connection(Boolean is_proxy_connection) {
            this.is_proxy_connection = is_proxy_connection;
            return this;
        }

        public Builder is_reused_connection(Boolean is_reused_connection) {
            this.is_reused_connection = is_reused_connection;
            return this;
        }

        public Builder resource_fetch_type(String resource_fetch_type) {
            this.resource_fetch_type = resource_fetch_type;
            return this;
        }

        /**
         * Like the other double setters, this stores the value unchanged, with no ordering check
         * against the other double fields.
         */
        public Builder fetch_start(Double fetch_start) {
            this.fetch_start = fetch_start;
            return this;
        }

        public Builder domain_lookup_start(Double domain_lookup_start) {
            this.domain_lookup_start = domain_lookup_start;
            return this;
        }

        public Builder domain_lookup_end(Double domain_lookup_end) {
            this.domain_lookup_end = domain_lookup_end;
            return this;
        }

        public Builder connect_start(Double connect_start) {
            this.connect_start = connect_start;
            return this;
        }

        public Builder secure_connection_start(Double secure_connection_start) {
            this.secure_connection_start = secure_connection_start;
            return this;
        }

        public Builder connect_end(Double connect_end) {
            this.connect_end = connect_end;
            return this;
        }

        public Builder request_start(Double request_start) {
            this.request_start = request_start;
            return this;
        }

        public Builder request_end(Double request_end) {
            this.request_end = request_end;
            return this;
        }

        public Builder response_start(Double response_start) {
            this.response_start = response_start;
            return this;
        }

        public Builder response_end(Double response_end) {
            this.response_end = response_end;
            return this;
        }

        public Builder request_method(String request_method) {
            this.request_method = request_method;
            return this;
        }

        /**
         * Any long is accepted; for example, 404 encodes as a two-byte varint after the two-byte
         * key.
         */
        public Builder status_code(Long status_code) {
            this.status_code = status_code;
            return this;
        }

        /**
         * -1 is stored as given and, being negative, takes ten bytes on the wire.
         */
        public Builder expected_content_length(Long expected_content_length) {
            this.expected_content_length = expected_content_length;
            return this;
        }

        public Builder error_code(String error_code) {
            this.error_code = error_code;
            return this;
        }

        public Builder error_description(String error_description) {
            this.error_description = error_description;
            return this;
        }

        public Builder ip_address(String ip_address) {
            this.ip_address = ip_address;
            return this;
        }

        public Builder backend_response(Double backend_response) {
            this.backend_response = backend_response;
            return this;
        }

        /**
         * An empty string is a set value, not an unset one: it is written with a zero length and
         * differs from null in equals and toString.
         */
        public Builder x_cdn_provider(String x_cdn_provider) {
            this.x_cdn_provider = x_cdn_provider;
            return this;
        }

        public Builder lb_timing(Double lb_timing) {
            this.lb_timing = lb_timing;
            return this;
        }

        public Builder edge_timing(Double edge_timing) {
            this.edge_timing = edge_timing;
            return this;
        }

        /**
         * Like every setter here, this only stores the reference; nothing is checked until the
         * message is encoded.
         */
        public Builder idc_id(String idc_id) {
            this.idc_id = idc_id;
            return this;
        }

        /**
         * Passes along the unknown fields gathered by addUnknownField or addUnknownFields. The
         * constructor reads each value out, so later edits to this Builder do not reach a message
         * already returned.
         */
        @Override
        public APMNetworkInfo build() {
            return new APMNetworkInfo(this, super.buildUnknownFields());
        }
    }
}

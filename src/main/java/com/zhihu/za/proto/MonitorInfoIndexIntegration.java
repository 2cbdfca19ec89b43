/*
 * Holds one record of eighteen optional numeric readings and moves it to and from the protobuf
 * wire format with the Wire library. Values are set on the nested Builder, and build() copies
 * them, along with any unknown fields it collected, into a new message.
 * ProtoAdapter_MonitorInfoIndexIntegration writes each field under a fixed tag number from 1 to
 * 18. Decoding reads the tags back into a Builder. Any field that is absent on the wire or never
 * set stays null, and equals, hashCode and toString all treat null as "not present".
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
 * Each field is public and nullable, and null means the field is absent. A value of zero is a real
 * reading and is still written to the wire, unlike an absent one.
 */
public final class MonitorInfoIndexIntegration extends Message<MonitorInfoIndexIntegration, MonitorInfoIndexIntegration.Builder> {
    /**
     * This single shared adapter is handed to the superclass by both constructors and drives every
     * encode, decode, size and redact call for this type.
     */
    public static final ProtoAdapter<MonitorInfoIndexIntegration> ADAPTER = new ProtoAdapter_MonitorInfoIndexIntegration();

    /**
     * Fixes the Java serialization version, so serialized forms stay readable only while the class
     * shape is kept compatible.
     */
    private static final long serialVersionUID = 0L;

    /**
     * One zero-valued default per field follows, each boxed to the same type as its field.
     * Decoding never copies these into fields, so a missing value reads back as null, not as this
     * constant.
     */
    public static final Float DEFAULT_HYBRID_JS_TIME = Float.valueOf(0.0f);

    /**
     * img_count is the only INT32 field; its default is an Integer zero, not a Float.
     */
    public static final Integer DEFAULT_IMG_COUNT = Integer.valueOf(0);

    public static final Float DEFAULT_HYBRID_FINISH_NAVIGATION = Float.valueOf(0.0f);

    public static final Float DEFAULT_HYBRID_START_PROVISIONAL_NAVGATION = Float.valueOf(0.0f);

    public static final Float DEFAULT_HYBRID_DID_APPEAR = Float.valueOf(0.0f);

    public static final Float DEFAULT_HYBRID_COMMIT_NAVIGATION = Float.valueOf(0.0f);

    public static final Float DEFAULT_HYBRID_FIRST_MEANING_FUL_PAINT = Float.valueOf(0.0f);

    public static final Float DEFAULT_CPU = Float.valueOf(0.0f);

    public static final Float DEFAULT_MEM = Float.valueOf(0.0f);

    public static final Float DEFAULT_ELE = Float.valueOf(0.0f);

    public static final Float DEFAULT_TRAFFIC_SENT = Float.valueOf(0.0f);

    public static final Float DEFAULT_TRAFFIC_RECIVED = Float.valueOf(0.0f);

    public static final Float DEFAULT_APPVIEW_RENDER = Float.valueOf(0.0f);

    public static final Float DEFAULT_RESPONSE = Float.valueOf(0.0f);

    public static final Float DEFAULT_LAUNCH = Float.valueOf(0.0f);

    public static final Float DEFAULT_HYBRID_PAGE_SHOW = Float.valueOf(0.0f);

    public static final Float DEFAULT_IMG_LOAD_DURATION = Float.valueOf(0.0f);

    /**
     * img_length is the only INT64 field, so its default is a Long zero.
     */
    public static final Long DEFAULT_IMG_LENGTH = Long.valueOf(0L);

    /**
     * Each tag number in these annotations must match the one used in encodedSize, encode and
     * decode below. Changing a tag in one place without the others makes existing bytes decode
     * into the wrong field.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 1
    )
    public Float hybrid_js_time;

    /**
     * This field is encoded as a varint, so its size depends on the value. For example, 300 takes
     * 2 bytes plus a 1-byte key, while any negative int32 takes 10 bytes plus the key.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public Integer img_count;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 3
    )
    public Float hybrid_finish_navigation;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 4
    )
    public Float hybrid_start_provisional_navgation;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 5
    )
    public Float hybrid_did_appear;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 6
    )
    public Float hybrid_commit_navigation;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 7
    )
    public Float hybrid_first_meaning_ful_paint;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 8
    )
    public Float cpu;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 9
    )
    public Float mem;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 10
    )
    public Float ele;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 11
    )
    public Float traffic_sent;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 12
    )
    public Float traffic_recived;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 13
    )
    public Float appview_render;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 14
    )
    public Float response;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 15
    )
    public Float launch;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 16
    )
    public Float hybrid_page_show;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 17
    )
    public Float img_load_duration;

    /**
     * Tag 18 needs a two-byte key, because (18 << 3) | 0 = 144 does not fit in one varint byte.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 18
    )
    public Long img_length;

    /**
     * Copies the builder's references one for one, with no defaulting or checks, so nulls stay
     * null. Unknown fields go to the superclass so they can be re-encoded later.
     */
    public MonitorInfoIndexIntegration(Builder builder, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        hybrid_js_time = builder.hybrid_js_time;
        img_count = builder.img_count;
        hybrid_finish_navigation = builder.hybrid_finish_navigation;
        hybrid_start_provisional_navgation = builder.hybrid_start_provisional_navgation;
        hybrid_did_appear = builder.hybrid_did_appear;
        hybrid_commit_navigation = builder.hybrid_commit_navigation;
        hybrid_first_meaning_ful_paint = builder.hybrid_first_meaning_ful_paint;
        cpu = builder.cpu;
        mem = builder.mem;
        ele = builder.ele;
        traffic_sent = builder.traffic_sent;
        traffic_recived = builder.traffic_recived;
        appview_render = builder.appview_render;
        response = builder.response;
        launch = builder.launch;
        hybrid_page_show = builder.hybrid_page_show;
        img_load_duration = builder.img_load_duration;
        img_length = builder.img_length;
    }

    /**
     * Creates an instance with every field null and no unknown fields; its encoded form has zero
     * bytes.
     */
    public MonitorInfoIndexIntegration() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Copies every field and the unknown fields, so calling build() on an unchanged result gives a
     * message equal to this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.hybrid_js_time = hybrid_js_time;
        builder.img_count = img_count;
        builder.hybrid_finish_navigation = hybrid_finish_navigation;
        builder.hybrid_start_provisional_navgation = hybrid_start_provisional_navgation;
        builder.hybrid_did_appear = hybrid_did_appear;
        builder.hybrid_commit_navigation = hybrid_commit_navigation;
        builder.hybrid_first_meaning_ful_paint = hybrid_first_meaning_ful_paint;
        builder.cpu = cpu;
        builder.mem = mem;
        builder.ele = ele;
        builder.traffic_sent = traffic_sent;
        builder.traffic_recived = traffic_recived;
        builder.appview_render = appview_render;
        builder.response = response;
        builder.launch = launch;
        builder.hybrid_page_show = hybrid_page_show;
        builder.img_load_duration = img_load_duration;
        builder.img_length = img_length;
        // Without this step, a message copied through newBuilder would silently drop any tags it
        // did not recognise when decoded.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two messages are equal only if their unknown bytes and all eighteen fields match.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MonitorInfoIndexIntegration)) return false;
        MonitorInfoIndexIntegration o = (MonitorInfoIndexIntegration) other;
        // Internal.equals treats two nulls as equal and a null and a value as unequal.
        // Float.equals compares bit patterns, so NaN equals NaN, while 0.0f and -0.0f are not
        // equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(hybrid_js_time, o.hybrid_js_time)
                && Internal.equals(img_count, o.img_count)
                && Internal.equals(hybrid_finish_navigation, o.hybrid_finish_navigation)
                && Internal.equals(hybrid_start_provisional_navgation, o.hybrid_start_provisional_navgation)
                && Internal.equals(hybrid_did_appear, o.hybrid_did_appear)
                && Internal.equals(hybrid_commit_navigation, o.hybrid_commit_navigation)
                && Internal.equals(hybrid_first_meaning_ful_paint, o.hybrid_first_meaning_ful_paint)
                && Internal.equals(cpu, o.cpu)
                && Internal.equals(mem, o.mem)
                && Internal.equals(ele, o.ele)
                && Internal.equals(traffic_sent, o.traffic_sent)
                && Internal.equals(traffic_recived, o.traffic_recived)
                && Internal.equals(appview_render, o.appview_render)
                && Internal.equals(response, o.response)
                && Internal.equals(launch, o.launch)
                && Internal.equals(hybrid_page_show, o.hybrid_page_show)
                && Internal.equals(img_load_duration, o.img_load_duration)
                && Internal.equals(img_length, o.img_length);
    }

    /**
     * Hashes the same parts that equals compares, in declaration order, so equal messages get
     * equal hashes.
     */
    @Override
    public int hashCode() {
        // hashCode here is a cache field inherited from Message, and zero means "not yet
        // computed". A message whose true hash is 0 is rehashed on every call.
        int result = hashCode;
        // The hash is computed once and stored. Because the fields are public, it reflects their
        // values at the time of the first call.
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, or 0 for null, and int
            // overflow wraps. For example, cpu is the eighth of eighteen fields, so its hash is
            // finally multiplied by 37^10.
            result = result * 37 + (hybrid_js_time != null ? hybrid_js_time.hashCode() : 0);
            result = result * 37 + (img_count != null ? img_count.hashCode() : 0);
            result = result * 37 + (hybrid_finish_navigation != null ? hybrid_finish_navigation.hashCode() : 0);
            result = result * 37
                    + (hybrid_start_provisional_navgation != null ? hybrid_start_provisional_navgation
                            .hashCode() : 0);
            result = result * 37 + (hybrid_did_appear != null ? hybrid_did_appear.hashCode() : 0);
            result = result * 37 + (hybrid_commit_navigation != null ? hybrid_commit_navigation
                    .hashCode() : 0);
            result = result * 37
                    + (hybrid_first_meaning_ful_paint != null ? hybrid_first_meaning_ful_paint
                            .hashCode() : 0);
            result = result * 37 + (cpu != null ? cpu.hashCode() : 0);
            result = result * 37 + (mem != null ? mem.hashCode() : 0);
            result = result * 37 + (ele != null ? ele.hashCode() : 0);
            result = result * 37 + (traffic_sent != null ? traffic_sent.hashCode() : 0);
            result = result * 37 + (traffic_recived != null ? traffic_recived.hashCode() : 0);
            result = result * 37 + (appview_render != null ? appview_render.hashCode() : 0);
            result = result * 37 + (response != null ? response.hashCode() : 0);
            result = result * 37 + (launch != null ? launch.hashCode() : 0);
            result = result * 37 + (hybrid_page_show != null ? hybrid_page_show.hashCode() : 0);
            result = result * 37 + (img_load_duration != null ? img_load_duration.hashCode() : 0);
            result = result * 37 + (img_length != null ? img_length.hashCode() : 0);
            // Storing the result makes later calls return at once through the branch above.
            hashCode = result;
        }
        return result;
    }

    /**
     * Lists only the fields that are set, in tag order, and leaves out unknown fields.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each part starts with ", ", so the first separator has to be stripped at the end.
        if (hybrid_js_time != null) builder.append(", hybrid_js_time=").append(hybrid_js_time);
        if (img_count != null) builder.append(", img_count=").append(img_count);
        if (hybrid_finish_navigation != null) {
            builder.append(", hybrid_finish_navigation=").append(hybrid_finish_navigation);
        }
        if (hybrid_start_provisional_navgation != null) {
            builder.append(", hybrid_start_provisional_navgation=").append(hybrid_start_provisional_navgation);
        }
        if (hybrid_did_appear != null) {
            builder.append(", hybrid_did_appear=").append(hybrid_did_appear);
        }
        if (hybrid_commit_navigation != null) {
            builder.append(", hybrid_commit_navigation=").append(hybrid_commit_navigation);
        }
        if (hybrid_first_meaning_ful_paint != null) {
            builder.append(", hybrid_first_meaning_ful_paint=").append(hybrid_first_meaning_ful_paint);
        }
        if (cpu != null) builder.append(", cpu=").append(cpu);
        if (mem != null) builder.append(", mem=").append(mem);
        if (ele != null) builder.append(", ele=").append(ele);
        if (traffic_sent != null) builder.append(", traffic_sent=").append(traffic_sent);
        if (traffic_recived != null) builder.append(", traffic_recived=").append(traffic_recived);
        if (appview_render != null) builder.append(", appview_render=").append(appview_render);
        if (response != null) builder.append(", response=").append(response);
        if (launch != null) builder.append(", launch=").append(launch);
        if (hybrid_page_show != null) builder.append(", hybrid_page_show=").append(hybrid_page_show);
        if (img_load_duration != null) builder.append(", img_load_duration=").append(img_load_duration);
        if (img_length != null) builder.append(", img_length=").append(img_length);
        // Replacing the first two characters turns the leading ", " into the class name and brace.
        // For example, ", cpu=1.5, mem=2.0" becomes "MonitorInfoIndexIntegration{cpu=1.5,
        // mem=2.0}". With no fields set the builder is empty, replace clamps its end to length 0,
        // and the result is "MonitorInfoIndexIntegration{}".
        return builder.replace(0, 2, "MonitorInfoIndexIntegration{").append('}').toString();
    }

    /**
     * Converts between the message and protobuf bytes. Sizing, writing and reading must all agree
     * on each field's tag and scalar adapter.
     */
    private static final class ProtoAdapter_MonitorInfoIndexIntegration extends ProtoAdapter<MonitorInfoIndexIntegration> {
        public ProtoAdapter_MonitorInfoIndexIntegration() {
            // LENGTH_DELIMITED is the wire type used when this message is nested inside another
            // one, where its byte count is written before its body.
            super(FieldEncoding.LENGTH_DELIMITED, MonitorInfoIndexIntegration.class);
        }

        /**
         * Must return exactly the number of bytes encode writes. When nested, this count becomes
         * the length prefix, and a mismatch would corrupt the enclosing message.
         */
        @Override
        public int encodedSize(MonitorInfoIndexIntegration value) {
            // encodedSizeWithTag counts 0 for a null value. A set FLOAT costs a 4-byte fixed32
            // plus its key: 5 bytes for tags 1 to 15, and 6 bytes for tags 16 and 17, whose key
            // (16 << 3) | 5 = 133 needs two varint bytes.
            return ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.hybrid_js_time)
                    + ProtoAdapter.INT32.encodedSizeWithTag(2, value.img_count)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.hybrid_finish_navigation)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.hybrid_start_provisional_navgation)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.hybrid_did_appear)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.hybrid_commit_navigation)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.hybrid_first_meaning_ful_paint)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.cpu)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.mem)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(10, value.ele)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.traffic_sent)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(12, value.traffic_recived)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(13, value.appview_render)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(14, value.response)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(15, value.launch)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(16, value.hybrid_page_show)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(17, value.img_load_duration)
                    + ProtoAdapter.INT64.encodedSizeWithTag(18, value.img_length)
                    + value.unknownFields().size();
        }

        /**
         * Writes fields in ascending tag order and skips nulls. A message with only cpu = 1.0 set
         * is therefore 5 bytes: one key byte and four float bytes.
         */
        @Override
        public void encode(ProtoWriter writer, MonitorInfoIndexIntegration value) throws IOException {
            ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.hybrid_js_time);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.img_count);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.hybrid_finish_navigation);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.hybrid_start_provisional_navgation);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.hybrid_did_appear);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.hybrid_commit_navigation);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.hybrid_first_meaning_ful_paint);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.cpu);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.mem);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 10, value.ele);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.traffic_sent);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 12, value.traffic_recived);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 13, value.appview_render);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 14, value.response);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 15, value.launch);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 16, value.hybrid_page_show);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 17, value.img_load_duration);
            ProtoAdapter.INT64.encodeWithTag(writer, 18, value.img_length);
            // Unknown fields are written back unchanged after the known ones, so data from other
            // writers passes through intact.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tag and value pairs until the message ends. Fields may arrive in any order, and if
         * a tag repeats, the last value wins because each setter overwrites the previous one.
         */
        @Override
        public MonitorInfoIndexIntegration decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage below, so the reader can
            // check that exactly this message's bytes were consumed.
            long token = reader.beginMessage();
            // A nextTag result of -1 means the end of this message's bytes.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.hybrid_js_time(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 2: builder.img_count(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.hybrid_finish_navigation(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 4: builder.hybrid_start_provisional_navgation(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 5: builder.hybrid_did_appear(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 6: builder.hybrid_commit_navigation(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 7: builder.hybrid_first_meaning_ful_paint(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 8: builder.cpu(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 9: builder.mem(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 10: builder.ele(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 11: builder.traffic_sent(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 12: builder.traffic_recived(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 13: builder.appview_render(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 14: builder.response(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 15: builder.launch(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 16: builder.hybrid_page_show(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 17: builder.img_load_duration(ProtoAdapter.FLOAT.decode(reader)); break;
                    // Any tag outside 1 to 18 falls through to the default branch instead of
                    // failing.
                    case 18: builder.img_length(ProtoAdapter.INT64.decode(reader)); break;
                    // An unrecognised tag is read using its own wire type and kept as an unknown
                    // field. This lets bytes written against a newer set of tags survive a decode
                    // and re-encode.
                    default: {
                        // The wire type has to be peeked before the value is read, because it
                        // decides which raw adapter can consume the bytes.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            // Checks and releases the length limit set by beginMessage before the builder is
            // turned into a message.
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Only unknown fields are removed. No known field is marked as sensitive, so all eighteen
         * values survive redaction.
         */
        @Override
        public MonitorInfoIndexIntegration redact(MonitorInfoIndexIntegration value) {
            Builder builder = value.newBuilder();
            // Clearing the unknown fields is the only difference between the redacted copy and the
            // original.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * A mutable accumulator whose fields start as null. It can be filled directly, through the
     * chained setters, or by the decoder, and build() may be called more than once.
     */
    public static final class Builder extends Message.Builder<MonitorInfoIndexIntegration, Builder> {
        /**
         * These fields mirror the message fields one for one and are copied by reference in
         * build().
         */
        public Float hybrid_js_time;

        public Integer img_count;

        public Float hybrid_finish_navigation;

        public Float hybrid_start_provisional_navgation;

        public Float hybrid_did_appear;

        public Float hybrid_commit_navigation;

        public Float hybrid_first_meaning_ful_paint;

        public Float cpu;

        public Float mem;

        public Float ele;

        public Float traffic_sent;

        public Float traffic_recived;

        public Float appview_render;

        public Float response;

        public Float launch;

        public Float hybrid_page_show;

        public Float img_load_duration;

        public Long img_length;

        public Builder() {
        }

        /**
         * Each setter accepts null, which marks the field absent, and returns this so calls can be
         * chained.
         */
        public Builder hybrid_js_time(Float hybrid_js_time) {
            this.hybrid_js_time = hybrid_js_time;
            return this;
        }

        public Builder img_count(Integer img_count) {
            this.img_count = img_count;
            return this;
        }

        public Builder hybrid_finish_navigation(Float hybrid_finish_navigation) {
            this.hybrid_finish_navigation = hybrid_finish_navigation;
            return this;
        }

        public Builder hybrid_start_provisional_navgation(Float hybrid_start_provisional_navgation) {
            this.hybrid_start_provisional_navgation = hybrid_start_provisional_navgation;
            return this;
        }

        public Builder hybrid_did_appear(Float hybrid_did_appear) {
            this.hybrid_did_appear = hybrid_did_appear;
            return this;
        }

        public Builder hybrid_commit_navigation(Float hybrid_commit_navigation) {
            this.hybrid_commit_navigation = hybrid_commit_navigation;
            return this;
        }

        public Builder hybrid_first_meaning_ful_paint(Float hybrid_first_meaning_ful_paint) {
            this.hybrid_first_meaning_ful_paint = hybrid_first_meaning_ful_paint;
            return this;
        }

        public Builder cpu(Float cpu) {
            this.cpu = cpu;
            return this;
        }

        public Builder mem(Float mem) {
            this.mem = mem;
            return this;
        }

        public Builder ele(Float ele) {
            this.ele = ele;
            return this;
        }

        public Builder traffic_sent(Float traffic_sent) {
            this.traffic_sent = traffic_sent;
            return this;
        }

        public Builder traffic_recived(Float traffic_recived) {
            this.traffic_recived = traffic_recived;
            return this;
        }

        public Builder appview_render(Float appview_render) {
            this.appview_render = appview_render;
            return this;
        }

        public Builder response(Float response) {
            this.response = response;
            return this;
        }

        public Builder launch(Float launch) {
            this.launch = launch;
            return this;
        }

        public Builder hybrid_page_show(Float hybrid_page_show) {
            this.hybrid_page_show = hybrid_page_show;
            return this;
        }

        public Builder img_load_duration(Float img_load_duration) {
            this.img_load_duration = img_load_duration;
            return this;
        }

        /**
         * The value is stored as-is; encoding it later as an INT64 varint takes 1 to 10 bytes
         * depending on magnitude and sign.
         */
        public Builder img_length(Long img_length) {
            this.img_length = img_length;
            return this;
        }

        /**
         * Builds a new message from the current field values plus the unknown fields gathered so
         * far, and leaves this builder unchanged for further use.
         */
        @Override
        public MonitorInfoIndexIntegration build() {
            // buildUnknownFields packs the unknown fields added through addUnknownField or
            // addUnknownFields into the bytes that the message later re-encodes.
            return new MonitorInfoIndexIntegration(this, super.buildUnknownFields());
        }
    }
}

/*
 * Holds one image-load error report as a protobuf message with eleven optional fields, and
 * converts it to and from the wire format through a nested ProtoAdapter. Data enters either
 * through the Builder, whose setters fill public fields that build() passes to the full
 * constructor, or through the adapter's decode, which reads tagged fields into a Builder the same
 * way. encode and encodedSize walk the same tags 1 to 11 in order and then add the kept unknown
 * fields. The ResourceErrorType enum maps numeric codes to constants through fromValue, which its
 * own adapter calls while decoding tag 3.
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

/**
 * Treat an instance as fixed once hashCode has run, because the hash is cached and is not
 * recomputed when a public field is later changed.
 */
public final class ImgResourceErrorInfo extends Message<ImgResourceErrorInfo, ImgResourceErrorInfo.Builder> {
    /**
     * Shared adapter passed to every constructor, so each instance encodes, decodes and redacts
     * through the same code.
     */
    public static final ProtoAdapter<ImgResourceErrorInfo> ADAPTER = new ProtoAdapter_ImgResourceErrorInfo();
    /**
     * These defaults are exposed for callers only; build() and the constructors never apply them,
     * so an unset field stays null instead of taking these values.
     */
    public static final ResourceErrorType DEFAULT_ERROR_TYPE = ResourceErrorType.UserCancel;
    public static final String DEFAULT_ERROR_CODE = "";
    public static final String DEFAULT_ERROR_DESCRIPTION = "";
    public static final String DEFAULT_IMG_FROM = "";
    public static final String DEFAULT_IMG_URL = "";
    public static final Long DEFAULT_LENGTH = 0L;
    public static final Long DEFAULT_START_TIME = 0L;
    public static final Long DEFAULT_END_TIME = 0L;
    public static final String DEFAULT_URL = "";
    public static final String DEFAULT_X_CACHE = "";
    public static final String DEFAULT_X_CDN_PROVIDER = "";
    private static final long serialVersionUID = 0;
    /**
     * Each field carries its tag and the adapter used for it; a null field counts as absent, adds
     * nothing to the encoded size or output, hashes as 0 and is skipped by toString.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public String url;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public String img_url;
    @WireField(adapter = "com.zhihu.za.proto.ImgResourceErrorInfo$ResourceErrorType#ADAPTER", tag = 3)
    public ResourceErrorType error_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public String error_code;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public String error_description;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 6)
    public Long start_time;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 7)
    public Long end_time;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 8)
    public Long length;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 9)
    public String img_from;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 10)
    public String x_cache;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 11)
    public String x_cdn_provider;

    /**
     * Reads and writes the message in protobuf wire form; encode, encodedSize and decode must
     * agree on the same tag numbers and value adapters.
     */
    private static final class ProtoAdapter_ImgResourceErrorInfo extends ProtoAdapter<ImgResourceErrorInfo> {
        public ProtoAdapter_ImgResourceErrorInfo() {
            // Length-delimited encoding is what lets this message be nested as a field inside
            // another message.
            super(FieldEncoding.LENGTH_DELIMITED, ImgResourceErrorInfo.class);
        }

        @Override
        public int encodedSize(ImgResourceErrorInfo imgResourceErrorInfo) {
            // The sum must match exactly what encode writes: the same eleven tags with their
            // adapters plus the raw unknown-field bytes, where each absent field adds 0.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, imgResourceErrorInfo.url) + ProtoAdapter.STRING.encodedSizeWithTag(2, imgResourceErrorInfo.img_url) + ResourceErrorType.ADAPTER.encodedSizeWithTag(3, imgResourceErrorInfo.error_type) + ProtoAdapter.STRING.encodedSizeWithTag(4, imgResourceErrorInfo.error_code) + ProtoAdapter.STRING.encodedSizeWithTag(5, imgResourceErrorInfo.error_description) + ProtoAdapter.INT64.encodedSizeWithTag(6, imgResourceErrorInfo.start_time) + ProtoAdapter.INT64.encodedSizeWithTag(7, imgResourceErrorInfo.end_time) + ProtoAdapter.INT64.encodedSizeWithTag(8, imgResourceErrorInfo.length) + ProtoAdapter.STRING.encodedSizeWithTag(9, imgResourceErrorInfo.img_from) + ProtoAdapter.STRING.encodedSizeWithTag(10, imgResourceErrorInfo.x_cache) + ProtoAdapter.STRING.encodedSizeWithTag(11, imgResourceErrorInfo.x_cdn_provider) + imgResourceErrorInfo.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter protoWriter, ImgResourceErrorInfo imgResourceErrorInfo) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, imgResourceErrorInfo.url);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, imgResourceErrorInfo.img_url);
            ResourceErrorType.ADAPTER.encodeWithTag(protoWriter, 3, imgResourceErrorInfo.error_type);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, imgResourceErrorInfo.error_code);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, imgResourceErrorInfo.error_description);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 6, imgResourceErrorInfo.start_time);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 7, imgResourceErrorInfo.end_time);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 8, imgResourceErrorInfo.length);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, imgResourceErrorInfo.img_from);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 10, imgResourceErrorInfo.x_cache);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 11, imgResourceErrorInfo.x_cdn_provider);
            // Unknown fields kept during decoding are written back unchanged after the known ones,
            // so tags this class does not know survive a decode and encode round trip.
            protoWriter.writeBytes(imgResourceErrorInfo.unknownFields());
        }

        @Override
        public ImgResourceErrorInfo decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // The token returned here must be handed to endMessage after the loop, which closes
            // this message so the reader continues with the enclosing data.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // -1 signals that this message's bytes are used up.
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        builder.url(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 2:
                        builder.img_url(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 3:
                        // A number with no ResourceErrorType constant makes the enum adapter
                        // throw; the raw number is then kept as an unknown varint under tag 3, so
                        // a value of 7, for example, leaves error_type null yet is written back on
                        // encode.
                        try {
                            builder.error_type(ResourceErrorType.ADAPTER.decode(protoReader));
                            break;
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 4:
                        builder.error_code(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 5:
                        builder.error_description(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 6:
                        builder.start_time(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    case 7:
                        builder.end_time(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    case 8:
                        builder.length(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    case 9:
                        builder.img_from(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 10:
                        builder.x_cache(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 11:
                        builder.x_cdn_provider(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    default:
                        // Tags other than 1 to 11 are kept rather than dropped: the field encoding
                        // seen on the wire chooses the raw adapter used to read the value, which
                        // is stored for encode to write back.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
            protoReader.endMessage(beginMessage);
            // Because each setter simply assigns, a tag that appears twice keeps only its last
            // value.
            return builder.build();
        }

        /**
         * Only the unknown fields are cleared; every known field is copied unchanged into the
         * returned message.
         */
        @Override
        public ImgResourceErrorInfo redact(ImgResourceErrorInfo imgResourceErrorInfo) {
            Builder newBuilder = imgResourceErrorInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Numeric codes written on the wire for tag 3; getValue supplies the number on encode and
     * fromValue maps it back on decode.
     */
    public enum ResourceErrorType implements WireEnum {
        UserCancel(0),
        NetworkErr(1),
        Unknown(2),
        NoError(3);
        
        public static final ProtoAdapter<ResourceErrorType> ADAPTER = new ProtoAdapter_ResourceErrorType();
        private final int value;

        private ResourceErrorType(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return this.value;
        }

        /**
         * Returns null for any number other than 0 to 3, which the enum adapter turns into the
         * exception caught in decode.
         */
        public static ResourceErrorType fromValue(int value) {
            switch (value) {
                case 0:
                    return UserCancel;
                case 1:
                    return NetworkErr;
                case 2:
                    return Unknown;
                case 3:
                    return NoError;
                default:
                    return null;
            }
        }

        /**
         * Lets the library's EnumAdapter read tag 3 by delegating each number lookup to fromValue
         * above.
         */
        private static final class ProtoAdapter_ResourceErrorType extends EnumAdapter<ResourceErrorType> {
            ProtoAdapter_ResourceErrorType() {
                super(ResourceErrorType.class);
            }

            @Override
            protected ResourceErrorType fromValue(int value) {
                return ResourceErrorType.fromValue(value);
            }
        }
    }

    /**
     * Setters return this for chaining and may be called in any order; fields left unset stay
     * null, and unknown fields gathered through addUnknownField are attached when build() runs.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<ImgResourceErrorInfo, Builder> {
        public Long end_time;
        public String error_code;
        public String error_description;
        public ResourceErrorType error_type;
        public String img_from;
        public String img_url;
        public Long length;
        public Long start_time;
        public String url;
        public String x_cache;
        public String x_cdn_provider;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder img_url(String img_url) {
            this.img_url = img_url;
            return this;
        }

        public Builder error_type(ResourceErrorType error_type) {
            this.error_type = error_type;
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

        public Builder start_time(Long start_time) {
            this.start_time = start_time;
            return this;
        }

        public Builder end_time(Long end_time) {
            this.end_time = end_time;
            return this;
        }

        public Builder length(Long length) {
            this.length = length;
            return this;
        }

        public Builder img_from(String img_from) {
            this.img_from = img_from;
            return this;
        }

        public Builder x_cache(String x_cache) {
            this.x_cache = x_cache;
            return this;
        }

        public Builder x_cdn_provider(String x_cdn_provider) {
            this.x_cdn_provider = x_cdn_provider;
            return this;
        }

        @Override
        public ImgResourceErrorInfo build() {
            // Passes the fields as they stand with the collected unknown fields; no field is
            // required and no default is filled in.
            return new ImgResourceErrorInfo(this.url, this.img_url, this.error_type, this.error_code, this.error_description, this.start_time, this.end_time, this.length, this.img_from, this.x_cache, this.x_cdn_provider, super.buildUnknownFields());
        }
    }

    /**
     * Creates a message with no unknown fields.
     */
    public ImgResourceErrorInfo(String url, String img_url, ResourceErrorType error_type, String error_code, String error_description, Long start_time, Long end_time, Long length, String img_from, String x_cache, String x_cdn_provider) {
        this(url, img_url, error_type, error_code, error_description, start_time, end_time, length, img_from, x_cache, x_cdn_provider, ByteString.EMPTY);
    }

    /**
     * Stores every argument as given, including null, alongside the unknown-field bytes held by
     * the base class.
     */
    public ImgResourceErrorInfo(String url, String img_url, ResourceErrorType error_type, String error_code, String error_description, Long start_time, Long end_time, Long length, String img_from, String x_cache, String x_cdn_provider, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.url = url;
        this.img_url = img_url;
        this.error_type = error_type;
        this.error_code = error_code;
        this.error_description = error_description;
        this.start_time = start_time;
        this.end_time = end_time;
        this.length = length;
        this.img_from = img_from;
        this.x_cache = x_cache;
        this.x_cdn_provider = x_cdn_provider;
    }

    /**
     * Leaves every field null and sets no unknown fields.
     */
    public ImgResourceErrorInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Copies every field and the unknown fields, so newBuilder().build() yields a message equal to
     * this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.url = this.url;
        builder.img_url = this.img_url;
        builder.error_type = this.error_type;
        builder.error_code = this.error_code;
        builder.error_description = this.error_description;
        builder.start_time = this.start_time;
        builder.end_time = this.end_time;
        builder.length = this.length;
        builder.img_from = this.img_from;
        builder.x_cache = this.x_cache;
        builder.x_cdn_provider = this.x_cdn_provider;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImgResourceErrorInfo)) {
            return false;
        }
        ImgResourceErrorInfo imgResourceErrorInfo = (ImgResourceErrorInfo) obj;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different kept extra tags are not equal; each field is compared null-safely, with null
        // equal only to null.
        if (Internal.equals(unknownFields(), imgResourceErrorInfo.unknownFields()) && Internal.equals(this.url, imgResourceErrorInfo.url) && Internal.equals(this.img_url, imgResourceErrorInfo.img_url) && Internal.equals(this.error_type, imgResourceErrorInfo.error_type) && Internal.equals(this.error_code, imgResourceErrorInfo.error_code) && Internal.equals(this.error_description, imgResourceErrorInfo.error_description) && Internal.equals(this.start_time, imgResourceErrorInfo.start_time) && Internal.equals(this.end_time, imgResourceErrorInfo.end_time) && Internal.equals(this.length, imgResourceErrorInfo.length) && Internal.equals(this.img_from, imgResourceErrorInfo.img_from) && Internal.equals(this.x_cache, imgResourceErrorInfo.x_cache) && Internal.equals(this.x_cdn_provider, imgResourceErrorInfo.x_cdn_provider)) {
            z = true;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means not yet computed, so a message whose hash works out to 0 is
        // recomputed on every call.
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        int running;
        int next;
        int last = 0;
        // Seeds with the unknown-field hash, then for each field in tag order multiplies the
        // running total by 37 and adds that field's hash, using 0 for null; overflow wraps
        // silently. For example, with unknown-field hash u and only x_cdn_provider set, with hash
        // h, the result is u times 37 to the eleventh power plus h.
        hash = unknownFields().hashCode() * 37;
        if (this.url != null) {
            running = this.url.hashCode();
        } else {
            running = 0;
        }
        running = (hash + running) * 37;
        if (this.img_url != null) {
            next = this.img_url.hashCode();
        } else {
            next = 0;
        }
        next = (running + next) * 37;
        if (this.error_type != null) {
            running = this.error_type.hashCode();
        } else {
            running = 0;
        }
        running = (next + running) * 37;
        if (this.error_code != null) {
            next = this.error_code.hashCode();
        } else {
            next = 0;
        }
        int sum = next + running;
        next = sum * 37;
        if (this.error_description != null) {
            running = this.error_description.hashCode();
        } else {
            running = 0;
        }
        running = (next + running) * 37;
        if (this.start_time != null) {
            next = this.start_time.hashCode();
        } else {
            next = 0;
        }
        next = (running + next) * 37;
        if (this.end_time != null) {
            running = this.end_time.hashCode();
        } else {
            running = 0;
        }
        running = (next + running) * 37;
        if (this.length != null) {
            next = this.length.hashCode();
        } else {
            next = 0;
        }
        next = (running + next) * 37;
        if (this.img_from != null) {
            running = this.img_from.hashCode();
        } else {
            running = 0;
        }
        running = (next + running) * 37;
        if (this.x_cache != null) {
            next = this.x_cache.hashCode();
        } else {
            next = 0;
        }
        next = (running + next) * 37;
        if (this.x_cdn_provider != null) {
            last = this.x_cdn_provider.hashCode();
        }
        int result = next + last;
        // Saves the result in the inherited cache field read at the top of this method.
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Only non-null fields are printed, each starting with a comma and space so the first one
        // can be trimmed at the end.
        if (this.url != null) {
            stringBuilder.append(", url=").append(this.url);
        }
        if (this.img_url != null) {
            stringBuilder.append(", img_url=").append(this.img_url);
        }
        if (this.error_type != null) {
            stringBuilder.append(", error_type=").append(this.error_type);
        }
        if (this.error_code != null) {
            stringBuilder.append(", error_code=").append(this.error_code);
        }
        if (this.error_description != null) {
            stringBuilder.append(", error_description=").append(this.error_description);
        }
        if (this.start_time != null) {
            stringBuilder.append(", start_time=").append(this.start_time);
        }
        if (this.end_time != null) {
            stringBuilder.append(", end_time=").append(this.end_time);
        }
        if (this.length != null) {
            stringBuilder.append(", length=").append(this.length);
        }
        if (this.img_from != null) {
            stringBuilder.append(", img_from=").append(this.img_from);
        }
        if (this.x_cache != null) {
            stringBuilder.append(", x_cache=").append(this.x_cache);
        }
        if (this.x_cdn_provider != null) {
            stringBuilder.append(", x_cdn_provider=").append(this.x_cdn_provider);
        }
        // Replaces the leading comma and space with the class prefix; url set to a and length set
        // to 5 give ImgResourceErrorInfo{url=a, length=5}. With no field set the buffer is empty,
        // replace only inserts the prefix, and the result is ImgResourceErrorInfo{}.
        return stringBuilder.replace(0, 2, "ImgResourceErrorInfo{").append('}').toString();
    }
}

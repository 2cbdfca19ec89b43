/*
 * Holds one record of a media upload as a Wire protobuf message with fourteen nullable fields:
 * times, length, error details, outcome, MIME type, URL, dimensions, is_revolve, id, source and
 * token. Values are collected in Builder, whose build hands every field plus any retained
 * unknown-field bytes to the full constructor, and newBuilder copies them back out.
 * ProtoAdapter_ImgUpload writes the fields in tag order 1 to 14 and then the raw unknown bytes,
 * and it reads tags back in any order, so encode and encodedSize must stay in step field for
 * field. The nested UploadResultType enum maps wire numbers 0, 1 and 2 to constants and supplies
 * the adapter used for tag 6.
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

public final class ImgUpload extends Message<ImgUpload, ImgUpload.Builder> {
    /**
     * Single shared codec for this message; every constructor hands it to the Message base, and
     * the Builder, decode and redact paths all end in instances bound to it.
     */
    public static final ProtoAdapter<ImgUpload> ADAPTER = new ProtoAdapter_ImgUpload();
    /**
     * Neither build nor decode substitutes these values, so a field that was never set stays null
     * and is left off the wire.
     */
    public static final Long DEFAULT_END_TIME = 0L;
    public static final Long DEFAULT_LENGTH = 0L;
    public static final Long DEFAULT_MEDIA_ID = 0L;
    public static final Boolean DEFAULT_IS_REVOLVE = false;
    public static final Long DEFAULT_START_TIME = 0L;
    public static final Integer DEFAULT_ERROR_CODE = 0;
    public static final String DEFAULT_ERROR_DESCRIPTION = "";
    /**
     * The default outcome is Error, the constant whose wire value is 0.
     */
    public static final UploadResultType DEFAULT_UPLOAD_RESULT_TYPE = UploadResultType.Error;
    public static final String DEFAULT_MIME_TYPE = "";
    public static final String DEFAULT_UPLOAD_URL = "";
    public static final Integer DEFAULT_MEDIA_WIDTH = 0;
    public static final Integer DEFAULT_MEDIA_HEIGHT = 0;
    public static final String DEFAULT_UPLOAD_SOURCE = "";
    public static final String DEFAULT_MEDIA_TOKEN = "";
    private static final long serialVersionUID = 0;
    /**
     * Every field is public and nullable, and null means absent: encode, encodedSize and toString
     * all skip it. The tag in each annotation must match the tag used for that field in the
     * adapter's encode, encodedSize and decode.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long start_time;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long end_time;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long length;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer error_code;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String error_description;
    /**
     * Wire numbers outside the enum never land here, because decode stores them among the unknown
     * fields instead.
     */
    @WireField(
            tag = 6,
            adapter = "com.zhihu.za.proto.ImgUpload$UploadResultType#ADAPTER"
    )
    public UploadResultType upload_result_type;
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String mime_type;
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String upload_url;
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer media_width;
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer media_height;
    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean is_revolve;
    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long media_id;
    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String upload_source;
    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String media_token;

    /**
     * Builds a message that carries no unknown-field bytes.
     */
    public ImgUpload(Long start_time, Long end_time, Long length, Integer error_code, String error_description, UploadResultType upload_result_type, String mime_type, String upload_url, Integer media_width, Integer media_height, Boolean is_revolve, Long media_id, String upload_source, String media_token) {
        this(start_time, end_time, length, error_code, error_description, upload_result_type, mime_type, upload_url, media_width, media_height, is_revolve, media_id, upload_source, media_token, ByteString.EMPTY);
    }

    /**
     * Full constructor that build uses; unknownFields holds the raw bytes of tags this class does
     * not recognise, and encode writes them back out unchanged.
     */
    public ImgUpload(Long start_time, Long end_time, Long length, Integer error_code, String error_description, UploadResultType upload_result_type, String mime_type, String upload_url, Integer media_width, Integer media_height, Boolean is_revolve, Long media_id, String upload_source, String media_token, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.start_time = start_time;
        this.end_time = end_time;
        this.length = length;
        this.error_code = error_code;
        this.error_description = error_description;
        this.upload_result_type = upload_result_type;
        this.mime_type = mime_type;
        this.upload_url = upload_url;
        this.media_width = media_width;
        this.media_height = media_height;
        this.is_revolve = is_revolve;
        this.media_id = media_id;
        this.upload_source = upload_source;
        this.media_token = media_token;
    }

    /**
     * Leaves every field null and the unknown bytes empty.
     */
    public ImgUpload() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Copies each field and the unknown bytes into a fresh Builder, so a changed copy can be built
     * without touching this instance; redact depends on this copy.
     */
    public Builder newBuilder() {
        ImgUpload.Builder builder = new ImgUpload.Builder();
        builder.start_time = this.start_time;
        builder.end_time = this.end_time;
        builder.length = this.length;
        builder.error_code = this.error_code;
        builder.error_description = this.error_description;
        builder.upload_result_type = this.upload_result_type;
        builder.mime_type = this.mime_type;
        builder.upload_url = this.upload_url;
        builder.media_width = this.media_width;
        builder.media_height = this.media_height;
        builder.is_revolve = this.is_revolve;
        builder.media_id = this.media_id;
        builder.upload_source = this.upload_source;
        builder.media_token = this.media_token;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ImgUpload)) {
            return false;
        } else {
            ImgUpload o = (ImgUpload)other;
            // Two messages are equal only when their unknown bytes match and all fourteen fields
            // match; Internal.equals counts two nulls as equal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.start_time, o.start_time) && Internal.equals(this.end_time, o.end_time) && Internal.equals(this.length, o.length) && Internal.equals(this.error_code, o.error_code) && Internal.equals(this.error_description, o.error_description) && Internal.equals(this.upload_result_type, o.upload_result_type) && Internal.equals(this.mime_type, o.mime_type) && Internal.equals(this.upload_url, o.upload_url) && Internal.equals(this.media_width, o.media_width) && Internal.equals(this.media_height, o.media_height) && Internal.equals(this.is_revolve, o.is_revolve) && Internal.equals(this.media_id, o.media_id) && Internal.equals(this.upload_source, o.upload_source) && Internal.equals(this.media_token, o.media_token);
        }
    }

    /**
     * Caches the hash in the inherited hashCode field, where 0 means not yet computed; a message
     * whose real hash is 0 is therefore recomputed on every call.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the field's hash, with null
            // counting as 0; for example, if the unknown bytes hash to r, a start_time of 5L gives
            // r*37+5, since Long.hashCode(5) is 5.
            result = result * 37 + (this.start_time != null ? this.start_time.hashCode() : 0);
            result = result * 37 + (this.end_time != null ? this.end_time.hashCode() : 0);
            result = result * 37 + (this.length != null ? this.length.hashCode() : 0);
            result = result * 37 + (this.error_code != null ? this.error_code.hashCode() : 0);
            result = result * 37 + (this.error_description != null ? this.error_description.hashCode() : 0);
            result = result * 37 + (this.upload_result_type != null ? this.upload_result_type.hashCode() : 0);
            result = result * 37 + (this.mime_type != null ? this.mime_type.hashCode() : 0);
            result = result * 37 + (this.upload_url != null ? this.upload_url.hashCode() : 0);
            result = result * 37 + (this.media_width != null ? this.media_width.hashCode() : 0);
            result = result * 37 + (this.media_height != null ? this.media_height.hashCode() : 0);
            result = result * 37 + (this.is_revolve != null ? this.is_revolve.hashCode() : 0);
            result = result * 37 + (this.media_id != null ? this.media_id.hashCode() : 0);
            result = result * 37 + (this.upload_source != null ? this.upload_source.hashCode() : 0);
            result = result * 37 + (this.media_token != null ? this.media_token.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Each present field is added with a leading comma and space, and only non-null fields appear.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.start_time != null) {
            builder.append(", start_time=").append(this.start_time);
        }

        if (this.end_time != null) {
            builder.append(", end_time=").append(this.end_time);
        }

        if (this.length != null) {
            builder.append(", length=").append(this.length);
        }

        if (this.error_code != null) {
            builder.append(", error_code=").append(this.error_code);
        }

        if (this.error_description != null) {
            builder.append(", error_description=").append(this.error_description);
        }

        if (this.upload_result_type != null) {
            builder.append(", upload_result_type=").append(this.upload_result_type);
        }

        if (this.mime_type != null) {
            builder.append(", mime_type=").append(this.mime_type);
        }

        if (this.upload_url != null) {
            builder.append(", upload_url=").append(this.upload_url);
        }

        if (this.media_width != null) {
            builder.append(", media_width=").append(this.media_width);
        }

        if (this.media_height != null) {
            builder.append(", media_height=").append(this.media_height);
        }

        if (this.is_revolve != null) {
            builder.append(", is_revolve=").append(this.is_revolve);
        }

        if (this.media_id != null) {
            builder.append(", media_id=").append(this.media_id);
        }

        if (this.upload_source != null) {
            builder.append(", upload_source=").append(this.upload_source);
        }

        if (this.media_token != null) {
            builder.append(", media_token=").append(this.media_token);
        }

        // The first two characters are swapped for the class name and brace, so start_time=5 alone
        // turns ", start_time=5" into "ImgUpload{start_time=5}". With no field set, the empty
        // buffer becomes "ImgUpload{}", because replace clamps its end index to the length.
        return builder.replace(0, 2, "ImgUpload{").append('}').toString();
    }

    /**
     * Length-delimited encoding is how a message is framed when it is nested inside another
     * message.
     */
    private static final class ProtoAdapter_ImgUpload extends ProtoAdapter<ImgUpload> {
        public ProtoAdapter_ImgUpload() {
            super(FieldEncoding.LENGTH_DELIMITED, ImgUpload.class);
        }

        /**
         * Must equal the number of bytes encode writes: the tagged size of each non-null field,
         * where null adds nothing, plus the length of the unknown bytes.
         */
        public int encodedSize(ImgUpload value) {
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.start_time) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.end_time) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.length) + ProtoAdapter.INT32.encodedSizeWithTag(4, value.error_code) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.error_description) + UploadResultType.ADAPTER.encodedSizeWithTag(6, value.upload_result_type) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.mime_type) + ProtoAdapter.STRING.encodedSizeWithTag(8, value.upload_url) + ProtoAdapter.INT32.encodedSizeWithTag(9, value.media_width) + ProtoAdapter.INT32.encodedSizeWithTag(10, value.media_height) + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.is_revolve) + ProtoAdapter.INT64.encodedSizeWithTag(12, value.media_id) + ProtoAdapter.STRING.encodedSizeWithTag(13, value.upload_source) + ProtoAdapter.STRING.encodedSizeWithTag(14, value.media_token) + value.unknownFields().size();
        }

        /**
         * Writes the known tags in ascending order and skips nulls, then appends the retained
         * unknown bytes, so tags this class does not recognise survive a decode and re-encode.
         */
        public void encode(ProtoWriter writer, ImgUpload value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.start_time);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.end_time);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.length);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.error_code);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.error_description);
            UploadResultType.ADAPTER.encodeWithTag(writer, 6, value.upload_result_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.mime_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.upload_url);
            ProtoAdapter.INT32.encodeWithTag(writer, 9, value.media_width);
            ProtoAdapter.INT32.encodeWithTag(writer, 10, value.media_height);
            ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.is_revolve);
            ProtoAdapter.INT64.encodeWithTag(writer, 12, value.media_id);
            ProtoAdapter.STRING.encodeWithTag(writer, 13, value.upload_source);
            ProtoAdapter.STRING.encodeWithTag(writer, 14, value.media_token);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * beginMessage and endMessage bracket the read, and the loop runs until nextTag returns -1
         * at the end of the message. A tag that repeats overwrites the earlier builder value, so
         * the last occurrence wins.
         */
        public ImgUpload decode(ProtoReader reader) throws IOException {
            ImgUpload.Builder builder = new ImgUpload.Builder();

            long token = reader.beginMessage();
            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        builder.start_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.end_time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.length(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.error_code(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        builder.error_description(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        // An enum number outside 0 to 2 makes the adapter throw. The raw number is
                        // then kept as a varint unknown field on tag 6, so a value of 7, for
                        // example, is re-encoded as tag 6 with value 7 rather than lost.
                        try {
                            builder.upload_result_type(UploadResultType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 7:
                        builder.mime_type(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.upload_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        builder.media_width(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 10:
                        builder.media_height(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 11:
                        builder.is_revolve(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 12:
                        builder.media_id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 13:
                        builder.upload_source(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 14:
                        builder.media_token(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Any other tag is read in its own wire encoding and stored untouched
                        // among the unknown fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);

            return builder.build();
        }

        /**
         * Only the unknown bytes are dropped; no field carries a redaction mark, so all fourteen
         * values pass through as they are.
         */
        public ImgUpload redact(ImgUpload value) {
            ImgUpload.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder that both decode and callers fill; each setter returns this so calls can be
     * chained. Every call to build makes a new ImgUpload from the current values.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<ImgUpload, Builder> {
        public Long start_time;
        public Long end_time;
        public Long length;
        public Integer error_code;
        public String error_description;
        public UploadResultType upload_result_type;
        public String mime_type;
        public String upload_url;
        public Integer media_width;
        public Integer media_height;
        public Boolean is_revolve;
        public Long media_id;
        public String upload_source;
        public String media_token;

        public Builder() {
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

        public Builder error_code(Integer error_code) {
            this.error_code = error_code;
            return this;
        }

        public Builder error_description(String error_description) {
            this.error_description = error_description;
            return this;
        }

        public Builder upload_result_type(UploadResultType upload_result_type) {
            this.upload_result_type = upload_result_type;
            return this;
        }

        public Builder mime_type(String mime_type) {
            this.mime_type = mime_type;
            return this;
        }

        public Builder upload_url(String upload_url) {
            this.upload_url = upload_url;
            return this;
        }

        public Builder media_width(Integer media_width) {
            this.media_width = media_width;
            return this;
        }

        public Builder media_height(Integer media_height) {
            this.media_height = media_height;
            return this;
        }

        public Builder is_revolve(Boolean is_revolve) {
            this.is_revolve = is_revolve;
            return this;
        }

        public Builder media_id(Long media_id) {
            this.media_id = media_id;
            return this;
        }

        public Builder upload_source(String upload_source) {
            this.upload_source = upload_source;
            return this;
        }

        public Builder media_token(String media_token) {
            this.media_token = media_token;
            return this;
        }

        /**
         * Passes the fields through as they are, nulls included, together with whatever unknown
         * fields were added through addUnknownField or newBuilder.
         */
        public ImgUpload build() {
            return new ImgUpload(this.start_time, this.end_time, this.length, this.error_code, this.error_description, this.upload_result_type, this.mime_type, this.upload_url, this.media_width, this.media_height, this.is_revolve, this.media_id, this.upload_source, this.media_token, super.buildUnknownFields());
        }
    }

    /**
     * Outcome codes carried on tag 6; getValue gives the number the adapter writes on the wire.
     */
    public static enum UploadResultType implements WireEnum {
        Error(0),
        Success(1),
        Cancel(2);

        public static final ProtoAdapter<UploadResultType> ADAPTER = new ProtoAdapter_UploadResultType();
        private final int value;

        private UploadResultType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Maps a wire number back to a constant and returns null for any other number; the enum
         * adapter turns that null into the exception that decode catches.
         */
        public static UploadResultType fromValue(int value) {
            switch(value) {
                case 0:
                    return Error;
                case 1:
                    return Success;
                case 2:
                    return Cancel;
                default:
                    return null;
            }
        }

        /**
         * Connects fromValue to Wire's generic enum encoding and decoding.
         */
        private static final class ProtoAdapter_UploadResultType extends EnumAdapter<UploadResultType> {
            ProtoAdapter_UploadResultType() {
                super(UploadResultType.class);
            }

            protected UploadResultType fromValue(int value) {
                return UploadResultType.fromValue(value);
            }
        }
    }
}

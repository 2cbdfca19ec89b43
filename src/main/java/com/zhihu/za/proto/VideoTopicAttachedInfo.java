/*
 * Models a protobuf message of eleven optional scalar and enum fields, with an enum of topic
 * kinds, built on Wire. Instances come from the constructors or the Builder, whose build passes
 * the buffered unknown fields into the full constructor, while newBuilder copies everything back
 * for editing. The private adapter serialises fields in tag order 1 to 11 and then appends unknown
 * fields, while decode reads tags in any order into a Builder and keeps unrecognised tags and
 * out-of-range enum numbers as unknown fields. A null field means absent: it is skipped on encode,
 * in the size and in toString, and compared null-safely in equals.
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

public final class VideoTopicAttachedInfo extends Message<VideoTopicAttachedInfo, VideoTopicAttachedInfo.Builder> {

    public static final ProtoAdapter<VideoTopicAttachedInfo> ADAPTER = new ProtoAdapter_VideoTopicAttachedInfo();

    /**
     * None of these defaults is applied by build, the constructors or decode; a field that was
     * never set stays null, so readers have to supply the default themselves.
     */
    public static final VideoTopicType DEFAULT_TOPIC_TYPE = VideoTopicType.Banner;

    public static final ContentType.Type DEFAULT_CONTENT_TYPE = ContentType.Type.Unknown;

    public static final String DEFAULT_CONTENT_ID = "";

    public static final Long DEFAULT_MARKED_TIMESTAMP = 0L;

    public static final Integer DEFAULT_VOTEUP_NUM = 0;

    public static final Integer DEFAULT_COMMENT_NUM = 0;

    public static final Integer DEFAULT_CONTENT_INDEX = 0;

    public static final String DEFAULT_VIDEO_ID = "";

    public static final String DEFAULT_SOURCE_VIDEO_ID = "";

    public static final String DEFAULT_TOPIC_ID = "";

    public static final String DEFAULT_REQUEST_ID = "";

    private static final long serialVersionUID = 0L;

    /**
     * The tag here has to match the case number in decode and the tag passed in encode and
     * encodedSize, or a field is written under one number and read back as another.
     */
    @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.VideoTopicAttachedInfo$VideoTopicType#ADAPTER"
    )
    public VideoTopicType topic_type;

    @WireField(
            tag = 2,
            adapter = "com.zhihu.za.proto.ContentType$Type#ADAPTER"
    )
    public ContentType.Type content_type;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String content_id;

    /**
     * INT64 writes a plain varint, so a negative value takes ten bytes; the boxed Long lets null
     * mean the field is absent.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long marked_timestamp;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer voteup_num;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer comment_num;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer content_index;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String video_id;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String source_video_id;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String topic_id;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String request_id;

    /**
     * Delegates with ByteString.EMPTY as the unknown fields.
     */
    public VideoTopicAttachedInfo(VideoTopicType topic_type, ContentType.Type content_type, String content_id, Long marked_timestamp, Integer voteup_num, Integer comment_num, Integer content_index, String video_id, String source_video_id, String topic_id, String request_id) {
        this(topic_type, content_type, content_id, marked_timestamp, voteup_num, comment_num, content_index, video_id, source_video_id, topic_id, request_id, ByteString.EMPTY);
    }

    public VideoTopicAttachedInfo(VideoTopicType topic_type, ContentType.Type content_type, String content_id, Long marked_timestamp, Integer voteup_num, Integer comment_num, Integer content_index, String video_id, String source_video_id, String topic_id, String request_id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.topic_type = topic_type;
        this.content_type = content_type;
        this.content_id = content_id;
        this.marked_timestamp = marked_timestamp;
        this.voteup_num = voteup_num;
        this.comment_num = comment_num;
        this.content_index = content_index;
        this.video_id = video_id;
        this.source_video_id = source_video_id;
        this.topic_id = topic_id;
        this.request_id = request_id;
    }

    /**
     * Leaves every field null and the unknown-field buffer empty, so encodedSize is 0 and encoding
     * writes no bytes.
     */
    public VideoTopicAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public Builder newBuilder() {
        // Copies the reference of every field plus the unknown fields, so building from the
        // returned Builder without changes yields an instance equal to this one.
        Builder builder = new Builder();
        builder.topic_type = topic_type;
        builder.content_type = content_type;
        builder.content_id = content_id;
        builder.marked_timestamp = marked_timestamp;
        builder.voteup_num = voteup_num;
        builder.comment_num = comment_num;
        builder.content_index = content_index;
        builder.video_id = video_id;
        builder.source_video_id = source_video_id;
        builder.topic_id = topic_id;
        builder.request_id = request_id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check skips comparing all eleven fields when both sides are the same
        // object.
        if (other == this) return true;
        if (!(other instanceof VideoTopicAttachedInfo)) return false;
        VideoTopicAttachedInfo o = (VideoTopicAttachedInfo) other;
        // Internal.equals treats two nulls as equal, so an absent field matches only another
        // absent field, not an explicit value such as an empty string or 0.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(topic_type, o.topic_type)
                && Internal.equals(content_type, o.content_type)
                && Internal.equals(content_id, o.content_id)
                && Internal.equals(marked_timestamp, o.marked_timestamp)
                && Internal.equals(voteup_num, o.voteup_num)
                && Internal.equals(comment_num, o.comment_num)
                && Internal.equals(content_index, o.content_index)
                && Internal.equals(video_id, o.video_id)
                && Internal.equals(source_video_id, o.source_video_id)
                && Internal.equals(topic_id, o.topic_id)
                && Internal.equals(request_id, o.request_id);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed;
        // the public fields are mutable and nothing here resets the cache, so they should not
        // change after the first call. A hash that works out to exactly 0 is recomputed on every
        // call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, or 0 when null, with int
            // overflow wrapping; e.g. with unknown-field hash r and only content_id set, with hash
            // h, the result is (r*37^3 + h)*37^8.
            result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
            result = result * 37 + (content_type != null ? content_type.hashCode() : 0);
            result = result * 37 + (content_id != null ? content_id.hashCode() : 0);
            result = result * 37 + (marked_timestamp != null ? marked_timestamp.hashCode() : 0);
            result = result * 37 + (voteup_num != null ? voteup_num.hashCode() : 0);
            result = result * 37 + (comment_num != null ? comment_num.hashCode() : 0);
            result = result * 37 + (content_index != null ? content_index.hashCode() : 0);
            result = result * 37 + (video_id != null ? video_id.hashCode() : 0);
            result = result * 37 + (source_video_id != null ? source_video_id.hashCode() : 0);
            result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
            result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field adds a leading comma and space; e.g. with only content_id set to a,
        // the buffer holds ", content_id=a".
        if (topic_type != null) builder.append(", topic_type=").append(topic_type);
        if (content_type != null) builder.append(", content_type=").append(content_type);
        if (content_id != null) builder.append(", content_id=").append(content_id);
        if (marked_timestamp != null) builder.append(", marked_timestamp=").append(marked_timestamp);
        if (voteup_num != null) builder.append(", voteup_num=").append(voteup_num);
        if (comment_num != null) builder.append(", comment_num=").append(comment_num);
        if (content_index != null) builder.append(", content_index=").append(content_index);
        if (video_id != null) builder.append(", video_id=").append(video_id);
        if (source_video_id != null) builder.append(", source_video_id=").append(source_video_id);
        if (topic_id != null) builder.append(", topic_id=").append(topic_id);
        if (request_id != null) builder.append(", request_id=").append(request_id);
        // Replacing the first two characters swaps that leading ", " for the class prefix, giving
        // VideoTopicAttachedInfo{content_id=a}; with no fields set the buffer is empty and the
        // output is VideoTopicAttachedInfo{}.
        return builder.replace(0, 2, "VideoTopicAttachedInfo{").append('}').toString();
    }

    /**
     * Wire enum for field 1, numbered 0 to 4; the numbers returned by getValue, not the constant
     * order, are what go on the wire.
     */
    public enum VideoTopicType implements WireEnum {
        Banner(0),

        Choice(1),

        Newest(2),

        List(3),

        Continuous(4);

        public static final ProtoAdapter<VideoTopicType> ADAPTER = new ProtoAdapter_VideoTopicType();

        private final int value;

        VideoTopicType(int value) {
            this.value = value;
        }

        public static VideoTopicType fromValue(int value) {
            switch(value) {
                case 0: return Banner;
                case 1: return Choice;
                case 2: return Newest;
                case 3: return List;
                case 4: return Continuous;
                // Any other number returns null, which the EnumAdapter turns into an
                // EnumConstantNotFoundException that the message decode catches.
                default: return null;
            }
        }

        @Override
        public int getValue() {
            return value;
        }

        private static final class ProtoAdapter_VideoTopicType extends EnumAdapter<VideoTopicType> {
            ProtoAdapter_VideoTopicType() {
                super(VideoTopicType.class);
            }

            @Override
            protected VideoTopicType fromValue(int value) {
                return VideoTopicType.fromValue(value);
            }
        }
    }

    /**
     * Mutable staging object whose public fields mirror the message; setters return this for
     * chaining and do no validation, so null or any number is accepted.
     */
    public static final class Builder extends Message.Builder<VideoTopicAttachedInfo, Builder> {
        public VideoTopicType topic_type;

        public ContentType.Type content_type;

        public String content_id;

        public Long marked_timestamp;

        public Integer voteup_num;

        public Integer comment_num;

        public Integer content_index;

        public String video_id;

        public String source_video_id;

        public String topic_id;

        public String request_id;

        public Builder topic_type(VideoTopicType topic_type) {
            this.topic_type = topic_type;
            return this;
        }

        public Builder content_type(ContentType.Type content_type) {
            this.content_type = content_type;
            return this;
        }

        public Builder content_id(String content_id) {
            this.content_id = content_id;
            return this;
        }

        public Builder marked_timestamp(Long marked_timestamp) {
            this.marked_timestamp = marked_timestamp;
            return this;
        }

        public Builder voteup_num(Integer voteup_num) {
            this.voteup_num = voteup_num;
            return this;
        }

        public Builder comment_num(Integer comment_num) {
            this.comment_num = comment_num;
            return this;
        }

        public Builder content_index(Integer content_index) {
            this.content_index = content_index;
            return this;
        }

        public Builder video_id(String video_id) {
            this.video_id = video_id;
            return this;
        }

        public Builder source_video_id(String source_video_id) {
            this.source_video_id = source_video_id;
            return this;
        }

        public Builder topic_id(String topic_id) {
            this.topic_id = topic_id;
            return this;
        }

        public Builder request_id(String request_id) {
            this.request_id = request_id;
            return this;
        }

        /**
         * Fields are passed as they stand, nulls included, along with the unknown fields collected
         * through addUnknownField or addUnknownFields.
         */
        @Override
        public VideoTopicAttachedInfo build() {
            return new VideoTopicAttachedInfo(topic_type, content_type, content_id, marked_timestamp, voteup_num, comment_num, content_index, video_id, source_video_id, topic_id, request_id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VideoTopicAttachedInfo extends ProtoAdapter<VideoTopicAttachedInfo> {
        public ProtoAdapter_VideoTopicAttachedInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, VideoTopicAttachedInfo.class);
        }

        @Override
        public int encodedSize(VideoTopicAttachedInfo value) {
            // Sums the same tag and adapter pairs that encode writes, so the two methods must
            // change together; encodedSizeWithTag counts 0 for a null value, matching encode
            // writing nothing for it.
            return VideoTopicType.ADAPTER.encodedSizeWithTag(1,value.topic_type)
                    + ContentType.Type.ADAPTER.encodedSizeWithTag(2,value.content_type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3,value.content_id)
                    + ProtoAdapter.INT64.encodedSizeWithTag(4,value.marked_timestamp)
                    + ProtoAdapter.INT32.encodedSizeWithTag(5,value.voteup_num)
                    + ProtoAdapter.INT32.encodedSizeWithTag(6,value.comment_num)
                    + ProtoAdapter.INT32.encodedSizeWithTag(7,value.content_index)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8,value.video_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9,value.source_video_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(10,value.topic_id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(11,value.request_id)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VideoTopicAttachedInfo value) throws IOException {
            // Fields go out in ascending tag order, with unknown fields appended last as raw bytes
            // that already carry their own tags.
            VideoTopicType.ADAPTER.encodeWithTag(writer,1,value.topic_type);
            ContentType.Type.ADAPTER.encodeWithTag(writer,2,value.content_type);
            ProtoAdapter.STRING.encodeWithTag(writer,3,value.content_id);
            ProtoAdapter.INT64.encodeWithTag(writer,4,value.marked_timestamp);
            ProtoAdapter.INT32.encodeWithTag(writer,5,value.voteup_num);
            ProtoAdapter.INT32.encodeWithTag(writer,6,value.comment_num);
            ProtoAdapter.INT32.encodeWithTag(writer,7,value.content_index);
            ProtoAdapter.STRING.encodeWithTag(writer,8,value.video_id);
            ProtoAdapter.STRING.encodeWithTag(writer,9,value.source_video_id);
            ProtoAdapter.STRING.encodeWithTag(writer,10,value.topic_id);
            ProtoAdapter.STRING.encodeWithTag(writer,11,value.request_id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public VideoTopicAttachedInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once the message's bytes are used up; a tag seen twice ends with
            // the later value, because each setter overwrites.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                try {
                    // Tags 1 to 11 map to the setters; any other tag falls to the default branch,
                    // which peeks its wire encoding and stores the raw value so it is written back
                    // unchanged on re-encoding.
                    switch (tag) {
                        case 1: builder.topic_type(VideoTopicType.ADAPTER.decode(reader)); break;
                        case 2: builder.content_type(ContentType.Type.ADAPTER.decode(reader)); break;
                        case 3: builder.content_id(ProtoAdapter.STRING.decode(reader)); break;
                        case 4: builder.marked_timestamp(ProtoAdapter.INT64.decode(reader)); break;
                        case 5: builder.voteup_num(ProtoAdapter.INT32.decode(reader)); break;
                        case 6: builder.comment_num(ProtoAdapter.INT32.decode(reader)); break;
                        case 7: builder.content_index(ProtoAdapter.INT32.decode(reader)); break;
                        case 8: builder.video_id(ProtoAdapter.STRING.decode(reader)); break;
                        case 9: builder.source_video_id(ProtoAdapter.STRING.decode(reader)); break;
                        case 10: builder.topic_id(ProtoAdapter.STRING.decode(reader)); break;
                        case 11: builder.request_id(ProtoAdapter.STRING.decode(reader)); break;
                        default: {
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        }
                    }
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                    // An enum number with no constant on tag 1 or 2 is kept as an unknown varint
                    // under the same tag instead of failing, so the field stays null but the
                    // number survives a round trip.
                    builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
            }
            // Closes the message scope opened by beginMessage; the two calls pair up through the
            // token and must both run for the reader to resume correctly.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public VideoTopicAttachedInfo redact(VideoTopicAttachedInfo value) {
            // Redaction here only drops unknown fields; all eleven declared fields are copied
            // through unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

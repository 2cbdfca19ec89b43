/*
 * Defines a Wire message that bundles a stream's fixed descriptors (a nested
 * LiveStreamingBaseInfo, tag 1), its network status (a nested LiveStreamingNetStatus, tag 2) and a
 * playback result code (a LiveStreamingError.Type, tag 3). Encoding, decoding and redaction
 * delegate to the nested types' ADAPTER fields, so a LiveStreamingInfo is written and read as one
 * tree of length-delimited messages. The Builder carries fields between decode and the
 * constructor. Two accessor methods create empty nested messages on demand.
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

public final class LiveStreamingInfo extends Message<LiveStreamingInfo, LiveStreamingInfo.Builder> {
    public static final ProtoAdapter<LiveStreamingInfo> ADAPTER = new ProtoAdapter_LiveStreamingInfo();

    /**
     * Not applied by the constructors, the Builder or decode, so an absent tag 3 leaves
     * live_streaming_error null.
     */
    public static final LiveStreamingError.Type DEFAULT_LIVE_STREAMING_ERROR = LiveStreamingError.Type.Unknown;

    private static final long serialVersionUID = 0L;

    /**
     * 固定信息：标识、类型、协议类型
     */
    @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.LiveStreamingBaseInfo#ADAPTER"
    )
    public LiveStreamingBaseInfo live_streaming_base_info;

    /**
     * 拉流过程的一些状态信息
     */
    @WireField(
            tag = 2,
            adapter = "com.zhihu.za.proto.LiveStreamingNetStatus#ADAPTER"
    )
    public LiveStreamingNetStatus live_streaming_net_status;

    /**
     * 错误状态
     */
    @WireField(
            tag = 3,
            adapter = "com.zhihu.za.proto.LiveStreamingError$Type#ADAPTER"
    )
    public LiveStreamingError.Type live_streaming_error;

    public LiveStreamingInfo(LiveStreamingBaseInfo live_streaming_base_info,
            LiveStreamingNetStatus live_streaming_net_status,
            LiveStreamingError.Type live_streaming_error) {
        this(live_streaming_base_info, live_streaming_net_status, live_streaming_error, ByteString.EMPTY);
    }

    /**
     * unknownFields keeps tags this class does not declare, so they are written back out by
     * encode.
     */
    public LiveStreamingInfo(LiveStreamingBaseInfo live_streaming_base_info,
            LiveStreamingNetStatus live_streaming_net_status, LiveStreamingError.Type live_streaming_error,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.live_streaming_base_info = live_streaming_base_info;
        this.live_streaming_net_status = live_streaming_net_status;
        this.live_streaming_error = live_streaming_error;
    }

    public LiveStreamingInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * On first call this stores a new empty LiveStreamingBaseInfo into the field itself. From then
     * on, encode writes tag 1 with an empty body, and equals no longer matches a message whose
     * field is still null.
     */
    public LiveStreamingBaseInfo live_streaming_base_info() {
        if (this.live_streaming_base_info == null) {
            this.live_streaming_base_info = new LiveStreamingBaseInfo();
        }
        return this.live_streaming_base_info;
    }

    /**
     * Behaves like the accessor above: it replaces a null net status with an empty instance in
     * place, which changes what encode, toString and equals see.
     */
    public LiveStreamingNetStatus live_streaming_net_status() {
        if (this.live_streaming_net_status == null) {
            this.live_streaming_net_status = new LiveStreamingNetStatus();
        }
        return this.live_streaming_net_status;
    }

    /**
     * The nested message references are shared with the builder, not deep-copied.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.live_streaming_base_info = this.live_streaming_base_info;
        builder.live_streaming_net_status = this.live_streaming_net_status;
        builder.live_streaming_error = this.live_streaming_error;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LiveStreamingInfo)) {
            return false;
        }
        LiveStreamingInfo liveStreamingInfo = (LiveStreamingInfo) obj;
        // Nested messages are compared with their own equals, which also compares their unknown
        // fields.
        if (unknownFields().equals(liveStreamingInfo.unknownFields()) && Internal.equals(this.live_streaming_base_info, liveStreamingInfo.live_streaming_base_info) && Internal.equals(this.live_streaming_net_status, liveStreamingInfo.live_streaming_net_status) && Internal.equals(this.live_streaming_error, liveStreamingInfo.live_streaming_error)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Same fold as in LiveStreamingBaseInfo: result*37 + part for each field, with null adding
        // 0. Nested parts use their own cached hashes.
        int result = (unknownFields().hashCode() * 37) + (this.live_streaming_base_info != null ? this.live_streaming_base_info.hashCode() : 0);
        LiveStreamingNetStatus liveStreamingNetStatus = this.live_streaming_net_status;
        result = (result * 37) + (liveStreamingNetStatus != null ? liveStreamingNetStatus.hashCode() : 0);
        LiveStreamingError.Type type = this.live_streaming_error;
        result = (result * 37) + (type != null ? type.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.live_streaming_base_info != null) {
            sb.append(", live_streaming_base_info=");
            sb.append(this.live_streaming_base_info);
        }
        if (this.live_streaming_net_status != null) {
            sb.append(", live_streaming_net_status=");
            sb.append(this.live_streaming_net_status);
        }
        if (this.live_streaming_error != null) {
            sb.append(", live_streaming_error=");
            sb.append(this.live_streaming_error);
        }
        // Example: with only the error set to Success, the buffer ", live_streaming_error=Success"
        // becomes "LiveStreamingInfo{live_streaming_error=Success}".
        StringBuilder replace = sb.replace(0, 2, "LiveStreamingInfo{");
        replace.append('}');
        return replace.toString();
    }

    public static final class Builder extends Message.Builder<LiveStreamingInfo, Builder> {
        public LiveStreamingBaseInfo live_streaming_base_info;

        public LiveStreamingNetStatus live_streaming_net_status;

        public LiveStreamingError.Type live_streaming_error;

        public Builder live_streaming_base_info(LiveStreamingBaseInfo liveStreamingBaseInfo) {
            this.live_streaming_base_info = liveStreamingBaseInfo;
            return this;
        }

        public Builder live_streaming_net_status(LiveStreamingNetStatus liveStreamingNetStatus) {
            this.live_streaming_net_status = liveStreamingNetStatus;
            return this;
        }

        public Builder live_streaming_error(LiveStreamingError.Type type) {
            this.live_streaming_error = type;
            return this;
        }

        public LiveStreamingInfo build() {
            // A nested message can be left null and is then omitted from the encoding.
            return new LiveStreamingInfo(this.live_streaming_base_info, this.live_streaming_net_status, this.live_streaming_error, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_LiveStreamingInfo extends ProtoAdapter<LiveStreamingInfo> {
        public ProtoAdapter_LiveStreamingInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, LiveStreamingInfo.class);
        }

        public int encodedSize(LiveStreamingInfo liveStreamingInfo) {
            // encodedSizeWithTag for a nested message includes its tag and length prefix. It must
            // stay in step with encode's tags and order.
            return LiveStreamingBaseInfo.ADAPTER.encodedSizeWithTag(1, liveStreamingInfo.live_streaming_base_info) + LiveStreamingNetStatus.ADAPTER.encodedSizeWithTag(2, liveStreamingInfo.live_streaming_net_status) + LiveStreamingError.Type.ADAPTER.encodedSizeWithTag(3, liveStreamingInfo.live_streaming_error) + liveStreamingInfo.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, LiveStreamingInfo liveStreamingInfo) throws IOException {
            // Writes tags 1 to 3 in order, skipping nulls. Unknown fields are appended last.
            LiveStreamingBaseInfo.ADAPTER.encodeWithTag(protoWriter, 1, liveStreamingInfo.live_streaming_base_info);
            LiveStreamingNetStatus.ADAPTER.encodeWithTag(protoWriter, 2, liveStreamingInfo.live_streaming_net_status);
            LiveStreamingError.Type.ADAPTER.encodeWithTag(protoWriter, 3, liveStreamingInfo.live_streaming_error);
            protoWriter.writeBytes(liveStreamingInfo.unknownFields());
        }

        public LiveStreamingInfo decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    // The nested adapter reads only its own length-delimited slice. If tag 1
                    // repeats, the later value replaces the earlier one instead of merging with
                    // it.
                    builder.live_streaming_base_info(LiveStreamingBaseInfo.ADAPTER.decode(protoReader));
                } else if (nextTag == 2) {
                    builder.live_streaming_net_status(LiveStreamingNetStatus.ADAPTER.decode(protoReader));
                } else if (nextTag != 3) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    try {
                        builder.live_streaming_error(LiveStreamingError.Type.ADAPTER.decode(protoReader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // A code number with no Type constant, such as 13, is kept as a varint
                        // unknown field under tag 3, so it survives re-encoding.
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                    }
                }
            }
        }

        /**
         * Redaction recurses into both nested messages and drops unknown fields at every level.
         * The error code is kept as is.
         */
        public LiveStreamingInfo redact(LiveStreamingInfo liveStreamingInfo) {
            Builder newBuilder = liveStreamingInfo.newBuilder();
            if (newBuilder.live_streaming_base_info != null) {
                newBuilder.live_streaming_base_info = LiveStreamingBaseInfo.ADAPTER.redact(newBuilder.live_streaming_base_info);
            }
            if (newBuilder.live_streaming_net_status != null) {
                newBuilder.live_streaming_net_status = LiveStreamingNetStatus.ADAPTER.redact(newBuilder.live_streaming_net_status);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}

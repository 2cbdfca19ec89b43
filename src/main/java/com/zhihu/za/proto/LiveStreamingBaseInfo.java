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

public final class LiveStreamingBaseInfo extends Message<LiveStreamingBaseInfo, LiveStreamingBaseInfo.Builder> {
    /**
     * Every instance passes this adapter to the Message superclass. LiveStreamingInfo names it in
     * its WireField annotation to encode and decode this type as its tag 1 field.
     */
    public static final ProtoAdapter<LiveStreamingBaseInfo> ADAPTER = new ProtoAdapter_LiveStreamingBaseInfo();

    /**
     * These DEFAULT constants are not applied by the constructors, the Builder or decode, which
     * all leave an absent field null.
     */
    public static final LiveStreamingProduct.Type DEFAULT_LIVE_STREAMING_PRODUCT_TYPE = LiveStreamingProduct.Type.Unknown;

    public static final String DEFAULT_LIVE_STREAMING_ID = "";

    public static final LiveStreamingType.Type DEFAULT_LIVE_STREAMING_TYPE = LiveStreamingType.Type.Unknown;

    public static final LiveStreamingProtocol.Type DEFAULT_LIVE_STREAMING_PROTOCOL = LiveStreamingProtocol.Type.Unknown;

    private static final long serialVersionUID = 0L;

    /**
     * 拉流产品类型
     */
    @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.LiveStreamingProduct$Type#ADAPTER"
    )
    public LiveStreamingProduct.Type live_streaming_product_type;

    /**
     * 拉流标识
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String live_streaming_id;

    /**
     * 拉流类型
     */
    @WireField(
            tag = 3,
            adapter = "com.zhihu.za.proto.LiveStreamingType$Type#ADAPTER"
    )
    public LiveStreamingType.Type live_streaming_type;

    /**
     * 拉流协议
     */
    @WireField(
            tag = 4,
            adapter = "com.zhihu.za.proto.LiveStreamingProtocol$Type#ADAPTER"
    )
    public LiveStreamingProtocol.Type live_streaming_protocol;

    /**
     * Same as the five-argument constructor, passing ByteString.EMPTY as unknownFields, which is the value
     * the no-argument constructor also uses.
     */
    public LiveStreamingBaseInfo(LiveStreamingProduct.Type live_streaming_product_type,
            String live_streaming_id, LiveStreamingType.Type live_streaming_type,
            LiveStreamingProtocol.Type live_streaming_protocol) {
        this(live_streaming_product_type, live_streaming_id, live_streaming_type, live_streaming_protocol, ByteString.EMPTY);
    }

    /**
     * Stores each argument as given, and null is allowed for any field. unknownFields holds tags
     * this class does not declare, so they survive a decode and re-encode.
     */
    public LiveStreamingBaseInfo(LiveStreamingProduct.Type live_streaming_product_type,
            String live_streaming_id, LiveStreamingType.Type live_streaming_type,
            LiveStreamingProtocol.Type live_streaming_protocol, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.live_streaming_product_type = live_streaming_product_type;
        this.live_streaming_id = live_streaming_id;
        this.live_streaming_type = live_streaming_type;
        this.live_streaming_protocol = live_streaming_protocol;
    }

    /**
     * Leaves all four fields null, so encode writes only the empty unknown-field bytes.
     */
    public LiveStreamingBaseInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Copies the field references and the unknown fields into a new Builder. Setting fields on the
     * builder afterwards does not change this instance.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.live_streaming_product_type = this.live_streaming_product_type;
        builder.live_streaming_id = this.live_streaming_id;
        builder.live_streaming_type = this.live_streaming_type;
        builder.live_streaming_protocol = this.live_streaming_protocol;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown fields count toward equality. Two messages with equal declared fields still differ
     * if only one was decoded with extra tags.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LiveStreamingBaseInfo)) {
            return false;
        }
        LiveStreamingBaseInfo liveStreamingBaseInfo = (LiveStreamingBaseInfo) obj;
        if (unknownFields().equals(liveStreamingBaseInfo.unknownFields()) && Internal.equals(this.live_streaming_product_type, liveStreamingBaseInfo.live_streaming_product_type) && Internal.equals(this.live_streaming_id, liveStreamingBaseInfo.live_streaming_id) && Internal.equals(this.live_streaming_type, liveStreamingBaseInfo.live_streaming_type) && Internal.equals(this.live_streaming_protocol, liveStreamingBaseInfo.live_streaming_protocol)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The inherited hashCode field caches the result, and zero means "not yet computed". A
        // hash that really is zero is therefore recomputed on every call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Folds each part in as result*37 + part, with null contributing 0. Example: if the
        // unknown-field hash were 1, the product type hashed to 2 and the rest were null, the
        // steps give 39, then 1443, 53391 and finally 1975467.
        int result = (unknownFields().hashCode() * 37) + (this.live_streaming_product_type != null ? this.live_streaming_product_type.hashCode() : 0);
        String str = this.live_streaming_id;
        result = (result * 37) + (str != null ? str.hashCode() : 0);
        LiveStreamingType.Type type = this.live_streaming_type;
        result = (result * 37) + (type != null ? type.hashCode() : 0);
        LiveStreamingProtocol.Type protocol = this.live_streaming_protocol;
        result = (result * 37) + (protocol != null ? protocol.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        // Each present field is prefixed with ", ". The replace below swaps the first ", " for the
        // class name and brace. With no fields set, the buffer is empty and the result is
        // "LiveStreamingBaseInfo{}".
        StringBuilder sb = new StringBuilder();
        if (this.live_streaming_product_type != null) {
            sb.append(", live_streaming_product_type=");
            sb.append(this.live_streaming_product_type);
        }
        if (this.live_streaming_id != null) {
            sb.append(", live_streaming_id=");
            sb.append(this.live_streaming_id);
        }
        if (this.live_streaming_type != null) {
            sb.append(", live_streaming_type=");
            sb.append(this.live_streaming_type);
        }
        if (this.live_streaming_protocol != null) {
            sb.append(", live_streaming_protocol=");
            sb.append(this.live_streaming_protocol);
        }
        StringBuilder replace = sb.replace(0, 2, "LiveStreamingBaseInfo{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Mutable staging area used by decode and newBuilder. build() may be called with any field
     * left null.
     */
    public static final class Builder extends Message.Builder<LiveStreamingBaseInfo, Builder> {
        public LiveStreamingProduct.Type live_streaming_product_type;

        public String live_streaming_id;

        public LiveStreamingType.Type live_streaming_type;

        public LiveStreamingProtocol.Type live_streaming_protocol;

        public Builder live_streaming_product_type(LiveStreamingProduct.Type type) {
            this.live_streaming_product_type = type;
            return this;
        }

        public Builder live_streaming_id(String str) {
            this.live_streaming_id = str;
            return this;
        }

        public Builder live_streaming_type(LiveStreamingType.Type type) {
            this.live_streaming_type = type;
            return this;
        }

        public Builder live_streaming_protocol(LiveStreamingProtocol.Type type) {
            this.live_streaming_protocol = type;
            return this;
        }

        public LiveStreamingBaseInfo build() {
            // buildUnknownFields collects whatever decode or addUnknownFields added to the
            // builder.
            return new LiveStreamingBaseInfo(this.live_streaming_product_type, this.live_streaming_id, this.live_streaming_type, this.live_streaming_protocol, super.buildUnknownFields());
        }
    }

    /**
     * LENGTH_DELIMITED because an embedded instance, such as the tag 1 field of LiveStreamingInfo,
     * is written as a length-prefixed byte block.
     */
    private static final class ProtoAdapter_LiveStreamingBaseInfo extends ProtoAdapter<LiveStreamingBaseInfo> {
        public ProtoAdapter_LiveStreamingBaseInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, LiveStreamingBaseInfo.class);
        }

        public int encodedSize(LiveStreamingBaseInfo liveStreamingBaseInfo) {
            // Must agree byte for byte with encode. Wire's encodedSizeWithTag gives 0 for a null
            // value, so absent fields add nothing, and unknown fields add their raw length.
            return LiveStreamingProduct.Type.ADAPTER.encodedSizeWithTag(1, liveStreamingBaseInfo.live_streaming_product_type) + ProtoAdapter.STRING.encodedSizeWithTag(2, liveStreamingBaseInfo.live_streaming_id) + LiveStreamingType.Type.ADAPTER.encodedSizeWithTag(3, liveStreamingBaseInfo.live_streaming_type) + LiveStreamingProtocol.Type.ADAPTER.encodedSizeWithTag(4, liveStreamingBaseInfo.live_streaming_protocol) + liveStreamingBaseInfo.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, LiveStreamingBaseInfo liveStreamingBaseInfo) throws IOException {
            // Writes tags 1 to 4 in order, skipping nulls, then appends the unknown fields' raw
            // bytes. Re-encoded output therefore puts unknown tags after the declared ones,
            // whatever their original position.
            LiveStreamingProduct.Type.ADAPTER.encodeWithTag(protoWriter, 1, liveStreamingBaseInfo.live_streaming_product_type);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, liveStreamingBaseInfo.live_streaming_id);
            LiveStreamingType.Type.ADAPTER.encodeWithTag(protoWriter, 3, liveStreamingBaseInfo.live_streaming_type);
            LiveStreamingProtocol.Type.ADAPTER.encodeWithTag(protoWriter, 4, liveStreamingBaseInfo.live_streaming_protocol);
            protoWriter.writeBytes(liveStreamingBaseInfo.unknownFields());
        }

        public LiveStreamingBaseInfo decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage so that the reader leaves
            // this message's bounds.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // A tag of -1 marks the end of this message's bytes, and only then is the builder
                // built.
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag == 1) {
                    try {
                        builder.live_streaming_product_type(LiveStreamingProduct.Type.ADAPTER.decode(protoReader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                    }
                } else if (nextTag == 2) {
                    builder.live_streaming_id(ProtoAdapter.STRING.decode(protoReader));
                } else if (nextTag == 3) {
                    try {
                        builder.live_streaming_type(LiveStreamingType.Type.ADAPTER.decode(protoReader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                    }
                } else if (nextTag != 4) {
                    // The field is read raw in its own wire encoding and kept as an unknown field,
                    // so newer senders' extra tags round-trip.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    try {
                        builder.live_streaming_protocol(LiveStreamingProtocol.Type.ADAPTER.decode(protoReader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                    }
                }
            }
        }

        /**
         * None of the four declared fields is stripped here. Redaction only drops the unknown
         * fields.
         */
        public LiveStreamingBaseInfo redact(LiveStreamingBaseInfo liveStreamingBaseInfo) {
            Builder newBuilder = liveStreamingBaseInfo.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}

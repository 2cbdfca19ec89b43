/*
 * Holds three optional values as a Wire protocol-buffer message: a string under tag 1, a 64-bit
 * integer under tag 2 and a 32-bit integer under tag 3. Instances come from the constructors or
 * the nested Builder, and the shared ADAPTER turns them into bytes and back. newBuilder copies an
 * instance back into a Builder for editing. Fields the decoder does not recognise are kept as raw
 * unknown-field bytes. Those bytes pass through newBuilder and build, count in equals and
 * hashCode, and are written back after the known fields on encode; only redact drops them.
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

public final class RecommendMemberAttachedInfo extends Message<RecommendMemberAttachedInfo, RecommendMemberAttachedInfo.Builder> {
    /**
     * One shared adapter instance; every constructor hands it to the Message superclass, and other
     * messages use it to nest this type.
     */
    public static final ProtoAdapter<RecommendMemberAttachedInfo> ADAPTER = new ProtoAdapter_RecommendMemberAttachedInfo();

    /**
     * None of the DEFAULT_ constants is applied by build or decode, so a field absent from the
     * input stays null rather than taking its default.
     */
    public static final String DEFAULT_HASH_ID = "";

    public static final Long DEFAULT_INDEX = 0L;

    public static final Integer DEFAULT_RECOMMEND_REASON = 0;
    private static final long serialVersionUID = 0L;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public String hash_id;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long index;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public Integer recommend_reason;

    /**
     * Shorthand that starts with the empty unknown-field set ByteString.EMPTY.
     */
    public RecommendMemberAttachedInfo(String hash_id, Long index, Integer recommend_reason) {
        this(hash_id, index, recommend_reason, ByteString.EMPTY);
    }

    /**
     * All other construction paths end here, including Builder.build; values are stored exactly as
     * given, nulls included.
     */
    public RecommendMemberAttachedInfo(String hash_id, Long index, Integer recommend_reason, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.hash_id = hash_id;
        this.index = index;
        this.recommend_reason = recommend_reason;
    }

    /**
     * Leaves all three fields null with no unknown bytes, so it encodes to zero bytes.
     */
    public RecommendMemberAttachedInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Copies field references and the unknown bytes into a fresh Builder, so setting values on the
     * builder leaves this message unchanged.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.hash_id = this.hash_id;
        builder.index = this.index;
        builder.recommend_reason = this.recommend_reason;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RecommendMemberAttachedInfo)) {
            return false;
        }
        RecommendMemberAttachedInfo o = (RecommendMemberAttachedInfo) other;
        // Unknown bytes are part of equality: two messages with the same three values but
        // different retained unknown fields are not equal.
        return (unknownFields().equals(o.unknownFields()))
                && (Internal.equals(this.hash_id, o.hash_id))
                && (Internal.equals(this.index, o.index))
                && (Internal.equals(this.recommend_reason, o.recommend_reason));
    }

    public int hashCode() {
        // The inherited hashCode field caches the result, and 0 means "not computed yet"; a
        // combination that happens to be 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (this.hash_id != null ? this.hash_id.hashCode() : 0);
            result = result * 37 + (this.index != null ? this.index.hashCode() : 0);
            result = result * 37 + (this.recommend_reason != null ? this.recommend_reason.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.hash_id != null) builder.append(", hash_id=").append(this.hash_id);
        if (this.index != null) builder.append(", index=").append(this.index);
        if (this.recommend_reason != null) builder.append(", recommend_reason=").append(this.recommend_reason);
        // Each present field is appended with a leading ", ", and the first two characters are
        // then replaced by the class prefix. For example, with only index 5 set, ", index=5"
        // becomes "RecommendMemberAttachedInfo{index=5}". With nothing set, the replace on the
        // empty builder yields "RecommendMemberAttachedInfo{}".
        return builder.replace(0, 2, "RecommendMemberAttachedInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_RecommendMemberAttachedInfo extends ProtoAdapter<RecommendMemberAttachedInfo> {
        public ProtoAdapter_RecommendMemberAttachedInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, RecommendMemberAttachedInfo.class);
        }

        /**
         * Must agree byte for byte with encode: each known field is sized with its tag (a null
         * field adds nothing), then the raw unknown bytes are added.
         */
        public int encodedSize(RecommendMemberAttachedInfo value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.hash_id) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.index) + ProtoAdapter.INT32.encodedSizeWithTag(3, value.recommend_reason) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, RecommendMemberAttachedInfo value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hash_id);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.index);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.recommend_reason);
            // The unknown bytes already carry their own tags, so they are written verbatim after
            // the three known fields.
            writer.writeBytes(value.unknownFields());
        }

        public RecommendMemberAttachedInfo decode(ProtoReader reader) throws IOException {
            RecommendMemberAttachedInfo.Builder builder = new RecommendMemberAttachedInfo.Builder();
            // The token from beginMessage must be passed back to endMessage, which closes this
            // message's span in the stream.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once the end of this message is reached.
                if (tag == -1) break;
                switch (tag) {
                    case 1:
                        // A tag seen twice simply overwrites the builder value, so the last
                        // occurrence on the wire wins.
                        builder.hash_id(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.index(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.recommend_reason(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is still read through its raw adapter so the reader
                        // moves past it, and the value is kept so a later encode reproduces it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Keeps all three field values and strips only the unknown bytes.
         */
        public RecommendMemberAttachedInfo redact(RecommendMemberAttachedInfo value) {
            RecommendMemberAttachedInfo.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<RecommendMemberAttachedInfo, RecommendMemberAttachedInfo.Builder> {
        public String hash_id;

        public Long index;

        public Integer recommend_reason;

        public Builder hash_id(String hash_id) {
            this.hash_id = hash_id;
            return this;
        }

        public Builder index(Long index) {
            this.index = index;
            return this;
        }

        public Builder recommend_reason(Integer recommend_reason) {
            this.recommend_reason = recommend_reason;
            return this;
        }

        /**
         * No field is checked, so a built message may have any of its fields null.
         */
        public RecommendMemberAttachedInfo build() {
            return new RecommendMemberAttachedInfo(this.hash_id, this.index, this.recommend_reason, super.buildUnknownFields());
        }
    }
}

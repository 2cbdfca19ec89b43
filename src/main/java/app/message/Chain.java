/*
 * Defines an immutable protobuf message, built on the Wire runtime, holding one required string
 * under tag 1 and a list of strings under tag 2. Instances come from ChainBuilder, filled either
 * by hand or by ChainAdapter.decode, which sets the builder field by field and calls buildChain
 * when the message ends. ChainAdapter.encode writes the same two tags, then any unknown fields
 * kept during decoding, so fields this class does not model survive a decode and re-encode.
 */
package app.message;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;
import java.util.List;

public final class Chain extends Message {
    public static final ProtoAdapter<Chain> ADAPTER = new ChainAdapter();

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String chain_id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    public final List<String> urls;

    @Override
    public Builder newBuilder() {
        return this.toBuilder();
    }

    public Chain(String chain_id, List<String> urls, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.chain_id = chain_id;
        // The list passed in is stored through Internal.immutableCopyOf; decode passes in the
        // builder's own list here.
        this.urls = Internal.immutableCopyOf("urls", urls);
    }

    public ChainBuilder toBuilder() {
        ChainBuilder builder = new ChainBuilder();
        builder.chain_id = this.chain_id;
        builder.urls = Internal.copyOf("urls", this.urls);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    /**
     * Equal only when the unknown fields, chain_id and urls all match; the ternary yields false as
     * soon as any pair differs.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof Chain)) {
            return false;
        } else {
            Chain o = (Chain) other;
            return !Internal.equals(this.unknownFields(), o.unknownFields())
                    || !Internal.equals(this.chain_id, o.chain_id)
                    || !Internal.equals(this.urls, o.urls) ? false : true;
        }
    }

    /**
     * Caches the hash in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose hash happens to be 0 recomputes it on every call. With unknown-field hash u,
     * chain_id hash c and urls hash h the result is (u*37 + c)*37 + h in wrapping int arithmetic;
     * a null urls list contributes 1.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.chain_id != null ? this.chain_id.hashCode() : 0);
            result = result * 37 + (this.urls != null ? this.urls.hashCode() : 1);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.chain_id != null) {
            builder.append(", chain_id=").append(this.chain_id);
        }

        if (this.urls != null) {
            builder.append(", urls=").append(this.urls);
        }

        // Each present field was appended with a leading ", ", and the first two characters are
        // replaced by the opening text: ", chain_id=a, urls=[x]" becomes "Chain{chain_id=a,
        // urls=[x]}". With nothing appended the replace still works on the empty buffer and yields
        // "Chain{}".
        return builder.replace(0, 2, "Chain{").append('}').toString();
    }

    private static final class ChainAdapter extends ProtoAdapter<Chain> {
        ChainAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, Chain.class);
        }

        /**
         * Must match what encode writes: tag 1, every element of urls under tag 2, and the raw
         * unknown-field bytes.
         */
        public int encodedSize(Chain value) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.chain_id)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.urls)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, Chain value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.chain_id);
            if (value.urls != null) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.urls);
            }
            // Unknown fields go last, as the bytes gathered by decode.
            writer.writeBytes(value.unknownFields());
        }

        public Chain decode(ProtoReader reader) throws IOException {
            ChainBuilder builder = new ChainBuilder();
            long token = reader.beginMessage();

            while (true) {
                // Reads until nextTag returns -1 at the end of this message; a repeated tag 1
                // overwrites the earlier value, while each tag 2 adds one more element to urls.
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    // buildChain throws if no tag 1 was seen.
                    return builder.buildChain();
                }

                switch (tag) {
                    case 1:
                        builder.setChainId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.urls.add(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are kept with their own wire encoding so encode can
                        // write them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public Chain redact(Chain value) {
            // Keeps chain_id and urls and drops only the unknown fields.
            ChainBuilder builder = value.toBuilder();
            builder.clearUnknownFields();
            return builder.buildChain();
        }
    }

    public static final class ChainBuilder extends Builder {
        public String chain_id;
        /**
         * Starts as an empty mutable list so decode can add to it without a null check.
         */
        public List<String> urls = Internal.newMutableList();

        public Message build() {
            return this.buildChain();
        }

        public ChainBuilder setChainId(String chain_id) {
            this.chain_id = chain_id;
            return this;
        }

        public Chain buildChain() {
            // chain_id is the only required field; urls may be empty.
            if (this.chain_id == null) {
                throw Internal.missingRequiredFields(this.chain_id, "chain_id");
            } else {
                return new Chain(this.chain_id, this.urls, this.buildUnknownFields());
            }
        }
    }
}

/*
 * Describes one request as a Wire protocol-buffer message with three parts: a list of ServiceInfo
 * entries under repeated tag 1, a single ServiceInfo under tag 2 and a boolean under tag 3.
 * Construction, encoding and decoding follow the usual path of Builder, build and ADAPTER, with
 * unrecognised fields kept as raw bytes and re-emitted on encode. Beyond that, remote(int) and
 * self() are lazy accessors that create empty ServiceInfo objects on demand. They store those
 * objects into the message itself, which changes what equals, hashCode and encode see afterwards.
 * redact also redacts every nested ServiceInfo through that type's own adapter.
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
import java.util.ArrayList;
import java.util.List;

public final class RequestInfo extends Message<RequestInfo, RequestInfo.Builder> {
    public static final ProtoAdapter<RequestInfo> ADAPTER = new ProtoAdapter_RequestInfo();

    /**
     * This default is not applied by build or decode; an absent flag stays null.
     */
    public static final Boolean DEFAULT_HIT_CACHE = false;
    private static final long serialVersionUID = 0L;
    @WireField(
            tag = 2,
            adapter = "com.zhihu.za.proto.ServiceInfo#ADAPTER"
    )
    public ServiceInfo self;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public Boolean hit_cache;
    /**
     * Although declared last, this is tag 1, and encode writes it first.
     */
    @WireField(
            tag = 1,
            adapter = "com.zhihu.za.proto.ServiceInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public List<ServiceInfo> remote;

    public RequestInfo(List<ServiceInfo> remote, ServiceInfo self, Boolean hit_cache) {
        this(remote, self, hit_cache, ByteString.EMPTY);
    }

    /**
     * The list is copied into an unmodifiable one, so later changes to the caller's list do not
     * reach the message.
     */
    public RequestInfo(List<ServiceInfo> remote, ServiceInfo self, Boolean hit_cache, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.remote = Internal.immutableCopyOf("remote", remote);
        this.self = self;
        this.hit_cache = hit_cache;
    }

    /**
     * Unlike the copying constructor, this one starts with an empty mutable list.
     */
    public RequestInfo() {
        super(ADAPTER, ByteString.EMPTY);
        this.remote = new ArrayList<>();
    }

    /**
     * Returns the entry at the given position and grows the list with new empty ServiceInfo
     * entries as needed. For example, with two entries and index 4, it copies those two and adds
     * empties at 2, 3 and 4, leaving five entries, and returns the last. A negative index fails in
     * the final get.
     */
    public ServiceInfo remote(int index) {
        if (remote == null) {
            // When no list exists yet, positions 0 through index are all filled with empties.
            remote = new ArrayList<>(index + 1);
            for (int i = 0; i < index + 1; i++) {
                remote.add(i, new ServiceInfo());
            }
            return remote.get(index);
        } else {
            if (remote.size() >= index + 1) {
                return remote.get(index);
            } else {
                if (remote.size() < index + 1) {
                    // The entries go into a fresh ArrayList before anything is added. Growth
                    // therefore also works when remote holds the unmodifiable copy made by the
                    // four-argument constructor.
                    List<ServiceInfo> newList = new ArrayList<>(index + 1);
                    for (int i = 0; i < remote.size(); i++) {
                        newList.add(i, remote.get(i));
                    }
                    remote = newList;
                    // fill every missing slot up to the requested index
                    for (int i = remote.size(); i <= index; i++) {
                        remote.add(i, new ServiceInfo());
                    }
                    return remote.get(index);
                }
            }
        }
        return null;
    }

    /**
     * After this call self is never null, so a later encode writes an empty tag 2 and equals no
     * longer matches a message whose self is null.
     */
    public ServiceInfo self() {
        if (self == null) {
            self = new ServiceInfo();
        }
        return self;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets its own mutable copy of the list, so adding to it or redacting it
        // leaves this message's list alone.
        builder.remote = Internal.copyOf("remote", this.remote);
        builder.self = this.self;
        builder.hit_cache = this.hit_cache;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RequestInfo)) {
            return false;
        }
        RequestInfo o = (RequestInfo) other;
        return (unknownFields().equals(o.unknownFields()))
                && (this.remote.equals(o.remote))
                && (Internal.equals(this.self, o.self))
                && (Internal.equals(this.hit_cache, o.hit_cache));
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // The list's own hashCode covers element order and contents.
            result = result * 37 + this.remote.hashCode();
            result = result * 37 + (this.self != null ? this.self.hashCode() : 0);
            result = result * 37 + (this.hit_cache != null ? this.hit_cache.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list is left out of the text, just as null fields are.
        if (!this.remote.isEmpty()) builder.append(", remote=").append(this.remote);
        if (this.self != null) builder.append(", self=").append(this.self);
        if (this.hit_cache != null) builder.append(", hit_cache=").append(this.hit_cache);
        return builder.replace(0, 2, "RequestInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_RequestInfo extends ProtoAdapter<RequestInfo> {
        public ProtoAdapter_RequestInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, RequestInfo.class);
        }

        public int encodedSize(RequestInfo value) {
            // The repeated adapter sizes each element with its own tag 1, and an empty list adds
            // nothing; this must stay in step with encode.
            return ServiceInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.remote) + ServiceInfo.ADAPTER.encodedSizeWithTag(2, value.self) + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.hit_cache) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, RequestInfo value) throws IOException {
            ServiceInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.remote);
            ServiceInfo.ADAPTER.encodeWithTag(writer, 2, value.self);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.hit_cache);
            writer.writeBytes(value.unknownFields());
        }

        public RequestInfo decode(ProtoReader reader) throws IOException {
            RequestInfo.Builder builder = new RequestInfo.Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) break;
                switch (tag) {
                    case 1:
                        // Each tag 1 occurrence appends one entry, so entries keep their order on
                        // the wire, while a repeated tag 2 or 3 overwrites.
                        builder.remote.add(ServiceInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.self(ServiceInfo.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.hit_cache(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public RequestInfo redact(RequestInfo value) {
            RequestInfo.Builder builder = value.newBuilder();
            // Each list entry is replaced by its redacted form inside the builder's copy, and self
            // is redacted only when present.
            Internal.redactElements(builder.remote, ServiceInfo.ADAPTER);
            if (builder.self != null) builder.self = ServiceInfo.ADAPTER.redact(builder.self);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<RequestInfo, RequestInfo.Builder> {
        /**
         * Decode appends to this list directly.
         */
        public List<ServiceInfo> remote;
        public ServiceInfo self;
        public Boolean hit_cache;

        /**
         * Starts with a mutable list so decode can add entries without calling the setter.
         */
        public Builder() {
            this.remote = Internal.newMutableList();
        }

        public Builder remote(List<ServiceInfo> remote) {
            // Rejects null entries before storing the list. The list is kept without a copy, so
            // the caller's changes show up until build, which makes the unmodifiable copy.
            Internal.checkElementsNotNull(remote);
            this.remote = remote;
            return this;
        }

        public Builder self(ServiceInfo self) {
            this.self = self;
            return this;
        }

        public Builder hit_cache(Boolean hit_cache) {
            this.hit_cache = hit_cache;
            return this;
        }

        /**
         * Every field may be null except remote, whose list is copied here.
         */
        public RequestInfo build() {
            return new RequestInfo(this.remote, this.self, this.hit_cache, super.buildUnknownFields());
        }
    }
}

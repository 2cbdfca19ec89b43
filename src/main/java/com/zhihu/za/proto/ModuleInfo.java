/*
 * Holds a protobuf message made of three nested messages (card, list, attach) and one string, and
 * converts it to and from the wire format with the Wire library. The nested adapter does the work:
 * encode writes each field under its tag and then the kept unknown bytes, decode reads tags in a
 * loop into a Builder and builds the result, and redact rebuilds a copy. Builder collects the
 * fields and any unknown fields, and build passes both to the five-argument constructor. equals,
 * hashCode and toString all cover the four fields, and equals and hashCode also cover the unknown
 * fields.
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

public final class ModuleInfo extends Message<ModuleInfo, ModuleInfo.Builder> {
    public static final String DEFAULT_ATTACHED_INFO_BYTES = "";
    private static final long serialVersionUID = 0;
    /**
     * Every constructor passes this adapter up to Message, so each instance encodes through it.
     */
    public static final ProtoAdapter<ModuleInfo> ADAPTER = new ProtoAdapter_ModuleInfo();
    @WireField(adapter = "com.zhihu.za.proto.CardInfo#ADAPTER", tag = 1)
    public CardInfo card;
    @WireField(adapter = "com.zhihu.za.proto.ListInfo#ADAPTER", tag = 2)
    public ListInfo list;
    @WireField(adapter = "com.zhihu.za.proto.AttachedInfo#ADAPTER", tag = 3)
    public AttachedInfo attach;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public String attached_info_bytes;

    /**
     * Starts with empty unknown fields, so a message made this way carries no unrecognised tags.
     */
    public ModuleInfo(CardInfo card, ListInfo list, AttachedInfo attach, String str) {
        this(card, list, attach, str, ByteString.EMPTY);
    }

    public ModuleInfo(CardInfo card, ListInfo list, AttachedInfo attach, String str, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.card = card;
        this.list = list;
        this.attach = attach;
        this.attached_info_bytes = str;
    }

    /**
     * All four fields start null, so encode writes none of them until they are set.
     */
    public ModuleInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Never returns null: the first call stores a new empty CardInfo in this message. After that,
     * equals, hashCode and encode see a present card, and encode writes it under tag 1 with zero
     * length.
     */
    public CardInfo card() {
        if (this.card == null) {
            this.card = new CardInfo();
        }
        return this.card;
    }

    /**
     * Same lazy pattern as card(): it stores an empty ListInfo, so calling it changes what is
     * encoded.
     */
    public ListInfo list() {
        if (this.list == null) {
            this.list = new ListInfo();
        }
        return this.list;
    }

    /**
     * Same lazy pattern: it stores an empty AttachedInfo, which is then part of equality and
     * encoding.
     */
    public AttachedInfo attach() {
        if (this.attach == null) {
            this.attach = new AttachedInfo();
        }
        return this.attach;
    }

    @Override
    public Builder newBuilder() {
        // Copies field references, not the nested messages, so the builder and this message share
        // the same nested objects. The unknown fields are carried over so a rebuilt message keeps
        // them.
        Builder builder = new Builder();
        builder.card = this.card;
        builder.list = this.list;
        builder.attach = this.attach;
        builder.attached_info_bytes = this.attached_info_bytes;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ModuleInfo)) {
            return false;
        }
        ModuleInfo moduleInfo = (ModuleInfo) obj;
        // Internal.equals treats two nulls as equal. Unknown fields must also match, so messages
        // that differ only in an unrecognised tag are unequal.
        if (unknownFields().equals(moduleInfo.unknownFields()) && Internal.equals(this.card, moduleInfo.card) && Internal.equals(this.list, moduleInfo.list) && Internal.equals(this.attach, moduleInfo.attach) && Internal.equals(this.attached_info_bytes, moduleInfo.attached_info_bytes)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A non-zero value in the inherited hashCode field is a result stored by an earlier call.
        // Zero means not yet computed, so a hash that really is zero gets recomputed on every
        // call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int i = 0;
        CardInfo cardInfo = this.card;
        // The running total is multiplied by 37 before each next term, with null fields adding 0.
        // This gives u*37^4 + card*37^3 + list*37^2 + attach*37 + string, with int overflow
        // wrapping.
        int hashCode2 = ((((unknownFields().hashCode() * 37) + (cardInfo != null ? cardInfo.hashCode() : 0)) * 37) + (this.list != null ? this.list.hashCode() : 0)) * 37;
        AttachedInfo attachedInfo = this.attach;
        hashCode = (hashCode2 + (attachedInfo != null ? attachedInfo.hashCode() : 0)) * 37;
        String str = this.attached_info_bytes;
        if (str != null) {
            i = str.hashCode();
        }
        hashCode += i;
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        // Each present field is prefixed with ", ", and replace then swaps the first two
        // characters for the class name. With only attach set, the output is
        // ModuleInfo{attach=...}. With nothing set, replace on the empty buffer still yields
        // ModuleInfo{}.
        StringBuilder stringBuilder = new StringBuilder();
        if (this.card != null) {
            stringBuilder.append(", card=");
            stringBuilder.append(this.card);
        }
        if (this.list != null) {
            stringBuilder.append(", list=");
            stringBuilder.append(this.list);
        }
        if (this.attach != null) {
            stringBuilder.append(", attach=");
            stringBuilder.append(this.attach);
        }
        if (this.attached_info_bytes != null) {
            stringBuilder.append(", attached_info_bytes=");
            stringBuilder.append(this.attached_info_bytes);
        }
        StringBuilder replace = stringBuilder.replace(0, 2, "ModuleInfo{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Mutable staging object used by decode and newBuilder. Setters return this for chaining, and
     * passing null leaves that field absent.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<ModuleInfo, Builder> {
        public AttachedInfo attach;
        public String attached_info_bytes;
        public CardInfo card;
        public ListInfo list;

        public Builder card(CardInfo cardInfo) {
            this.card = cardInfo;
            return this;
        }

        public Builder list(ListInfo listInfo) {
            this.list = listInfo;
            return this;
        }

        public Builder attach(AttachedInfo attachedInfo) {
            this.attach = attachedInfo;
            return this;
        }

        public Builder attached_info_bytes(String str) {
            this.attached_info_bytes = str;
            return this;
        }

        public ModuleInfo build() {
            // buildUnknownFields packs the fields added through addUnknownField or
            // addUnknownFields into the bytes the message keeps and writes back out.
            return new ModuleInfo(this.card, this.list, this.attach, this.attached_info_bytes, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ModuleInfo extends ProtoAdapter<ModuleInfo> {
        public ProtoAdapter_ModuleInfo() {
            // LENGTH_DELIMITED makes Wire write a ModuleInfo nested in another message as a
            // length-prefixed block.
            super(FieldEncoding.LENGTH_DELIMITED, ModuleInfo.class);
        }

        public int encodedSize(ModuleInfo moduleInfo) {
            // Must add up exactly what encode writes, because Wire uses it for the length prefix.
            // Null fields count as zero bytes.
            return (((CardInfo.ADAPTER.encodedSizeWithTag(1, moduleInfo.card) + ListInfo.ADAPTER.encodedSizeWithTag(2, moduleInfo.list)) + AttachedInfo.ADAPTER.encodedSizeWithTag(3, moduleInfo.attach)) + STRING.encodedSizeWithTag(4, moduleInfo.attached_info_bytes)) + moduleInfo.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, ModuleInfo moduleInfo) throws IOException {
            CardInfo.ADAPTER.encodeWithTag(protoWriter, 1, moduleInfo.card);
            ListInfo.ADAPTER.encodeWithTag(protoWriter, 2, moduleInfo.list);
            AttachedInfo.ADAPTER.encodeWithTag(protoWriter, 3, moduleInfo.attach);
            STRING.encodeWithTag(protoWriter, 4, moduleInfo.attached_info_bytes);
            // Unknown fields kept from decoding are written back unchanged after the known ones,
            // so they survive a decode and encode round trip.
            protoWriter.writeBytes(moduleInfo.unknownFields());
        }

        public ModuleInfo decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket the read so the reader knows where this
            // message's bytes stop. nextTag returns -1 at that point.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        // A repeated tag replaces the earlier value, so the last occurrence wins.
                        builder.card(CardInfo.ADAPTER.decode(protoReader));
                        break;
                    case 2:
                        builder.list(ListInfo.ADAPTER.decode(protoReader));
                        break;
                    case 3:
                        builder.attach(AttachedInfo.ADAPTER.decode(protoReader));
                        break;
                    case 4:
                        builder.attached_info_bytes(STRING.decode(protoReader));
                        break;
                    default:
                        // Tags not listed above are read raw with their own wire encoding and
                        // stored instead of dropped.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
            protoReader.endMessage(beginMessage);
            return builder.build();
        }

        public ModuleInfo redact(ModuleInfo moduleInfo) {
            // Works on a builder copy so the input message is left unchanged. Nested messages go
            // through their own adapters' redact, the string is kept as is, and unknown fields are
            // dropped.
            Builder newBuilder = moduleInfo.newBuilder();
            if (newBuilder.card != null) {
                newBuilder.card = CardInfo.ADAPTER.redact(newBuilder.card);
            }
            if (newBuilder.list != null) {
                newBuilder.list = ListInfo.ADAPTER.redact(newBuilder.list);
            }
            if (newBuilder.attach != null) {
                newBuilder.attach = AttachedInfo.ADAPTER.redact(newBuilder.attach);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }
}

/*
 * LaunchInfo is a Wire protobuf message that records how something was launched: a Source enum
 * value, a nested ViewInfo and ContentInfo, and four strings, under wire tags 1 to 7. Values are
 * usually set through Builder, and build() turns them into a LaunchInfo. ADAPTER encodes messages
 * to bytes and decodes bytes back through a Builder. Fields the schema does not know, including
 * Source numbers outside 0 to 14, are kept as unknown fields so that re-encoding writes them back
 * out. The view() and content() accessors differ from the other getters: they replace a null
 * nested value with a new empty one, so the message changes when they are called.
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

public final class LaunchInfo extends Message<LaunchInfo, LaunchInfo.Builder> {
    /**
     * One shared adapter instance; every constructor passes it to Message so the message knows how
     * to serialize itself.
     */
    public static final ProtoAdapter<LaunchInfo> ADAPTER = new ProtoAdapter_LaunchInfo();
    /**
     * These defaults are not applied by the constructors or by Builder, so a field that is never
     * set stays null rather than taking these values.
     */
    public static final Source DEFAULT_SOURCE = Source.Unknown;
    public static final String DEFAULT_PACKAGE_NAME = "";
    public static final String DEFAULT_LINK = "";
    public static final String DEFAULT_LAUNCH_DESC = "";
    public static final String DEFAULT_WECHATAPP_LAUCH_SOURCE = "";
    private static final long serialVersionUID = 0;
    /**
     * Field order here does not matter on the wire; the tag numbers decide the encoding, and the
     * adapter writes fields in tag order 1 to 7.
     */
    @WireField(adapter = "com.zhihu.za.proto.ContentInfo#ADAPTER", tag = 5)
    public ContentInfo content;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public String launch_desc;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public String link;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public String package_name;
    @WireField(adapter = "com.zhihu.za.proto.LaunchInfo$Source#ADAPTER", tag = 1)
    public Source source;
    @WireField(adapter = "com.zhihu.za.proto.ViewInfo#ADAPTER", tag = 2)
    public ViewInfo view;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public String wechatapp_lauch_source;

    public LaunchInfo(Source source, ViewInfo view, String package_name, String link, ContentInfo contentInfo, String launch_desc, String wechatapp_lauch_source) {
        // Delegates with ByteString.EMPTY, so a message built this way carries no unknown fields.
        this(source, view, package_name, link, contentInfo, launch_desc, wechatapp_lauch_source, ByteString.EMPTY);
    }

    public LaunchInfo(Source source, ViewInfo viewInfo, String package_name, String link, ContentInfo contentInfo, String launch_desc, String wechatapp_lauch_source, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.source = source;
        this.view = viewInfo;
        this.package_name = package_name;
        this.link = link;
        this.content = contentInfo;
        this.launch_desc = launch_desc;
        this.wechatapp_lauch_source = wechatapp_lauch_source;
    }

    /**
     * Leaves every field null and the unknown fields set to ByteString.EMPTY.
     */
    public LaunchInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Replaces a null view with a new ViewInfo and keeps it. Afterwards equals against an
     * otherwise identical message whose view is null returns false, and encode writes tag 2
     * because the field is no longer null.
     */
    public ViewInfo view() {
        if (this.view == null) {
            this.view = new ViewInfo();
        }
        return this.view;
    }

    /**
     * Same lazy creation as view(), for tag 5: a null content becomes a new ContentInfo stored on
     * this message.
     */
    public ContentInfo content() {
        if (this.content == null) {
            this.content = new ContentInfo();
        }
        return this.content;
    }

    /**
     * Copies references only, so the builder and this message share the same ViewInfo and
     * ContentInfo objects.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.source = this.source;
        builder.view = this.view;
        builder.package_name = this.package_name;
        builder.link = this.link;
        builder.content = this.content;
        builder.launch_desc = this.launch_desc;
        builder.wechatapp_lauch_source = this.wechatapp_lauch_source;
        // Carrying unknown fields over means a decode, rebuild and encode sequence keeps the tags
        // this class does not model.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LaunchInfo)) {
            return false;
        }
        LaunchInfo launchInfo = (LaunchInfo) obj;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different preserved unknown tags are not equal. Internal.equals treats two nulls as
        // equal.
        if (unknownFields().equals(launchInfo.unknownFields()) && Internal.equals(this.source, launchInfo.source) && Internal.equals(this.view, launchInfo.view) && Internal.equals(this.package_name, launchInfo.package_name) && Internal.equals(this.link, launchInfo.link) && Internal.equals(this.content, launchInfo.content) && Internal.equals(this.launch_desc, launchInfo.launch_desc) && Internal.equals(this.wechatapp_lauch_source, launchInfo.wechatapp_lauch_source)) {
            equal = true;
        }
        return equal;
    }

    public int hashCode() {
        // Message caches the hash in this field, and 0 means it has not been computed yet. A hash
        // that really is 0 is therefore recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Each step adds one field's hash and then multiplies by 37. With every field null and an
        // unknown-fields hash h, the result is h times 37 to the seventh power, because the last
        // field is added without a further multiply.
        int result = unknownFields().hashCode() * 37;
        result = (result + (this.source != null ? this.source.hashCode() : 0)) * 37;
        result = (result + (this.view != null ? this.view.hashCode() : 0)) * 37;
        result = (result + (this.package_name != null ? this.package_name.hashCode() : 0)) * 37;
        result = (result + (this.link != null ? this.link.hashCode() : 0)) * 37;
        result = (result + (this.content != null ? this.content.hashCode() : 0)) * 37;
        result = (result + (this.launch_desc != null ? this.launch_desc.hashCode() : 0)) * 37;
        result = result + (this.wechatapp_lauch_source != null ? this.wechatapp_lauch_source.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Each present field is written with a leading ", ". Null fields are left out completely,
        // not printed as null.
        if (this.source != null) {
            stringBuilder.append(", source=");
            stringBuilder.append(this.source);
        }
        if (this.view != null) {
            stringBuilder.append(", view=");
            stringBuilder.append(this.view);
        }
        if (this.package_name != null) {
            stringBuilder.append(", package_name=");
            stringBuilder.append(this.package_name);
        }
        if (this.link != null) {
            stringBuilder.append(", link=");
            stringBuilder.append(this.link);
        }
        if (this.content != null) {
            stringBuilder.append(", content=");
            stringBuilder.append(this.content);
        }
        if (this.launch_desc != null) {
            stringBuilder.append(", launch_desc=");
            stringBuilder.append(this.launch_desc);
        }
        if (this.wechatapp_lauch_source != null) {
            stringBuilder.append(", wechatapp_lauch_source=");
            stringBuilder.append(this.wechatapp_lauch_source);
        }
        // Replaces the first leading ", " with the class name. With only source set to Web, ",
        // source=Web" becomes "LaunchInfo{source=Web}". With no fields set, the builder is empty
        // and the result is "LaunchInfo{}".
        StringBuilder replace = stringBuilder.replace(0, 2, "LaunchInfo{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * Each constant carries the number used on the wire, and the numbers run 0 to 14 in
     * declaration order.
     */
    public enum Source implements WireEnum {
        Unknown(0),
        Shortcut(1),
        Widge(2),
        Web(3),
        MobileWeb(4),
        Notification(5),
        Push(6),
        App(7),
        UniversalLink(8),
        Scheme(9),
        InternalLink(10),
        WebSearch(11),
        SystemSearch(12),
        TodayWidge(13),
        NotificationFlags(14);
        
        public static final ProtoAdapter<Source> ADAPTER = new ProtoAdapter_Source();
        private final int value;

        /**
         * Wire's EnumAdapter calls fromValue for each number it reads. When fromValue returns
         * null, it throws EnumConstantNotFoundException, which decode below catches.
         */
        private static final class ProtoAdapter_Source extends EnumAdapter<Source> {
            ProtoAdapter_Source() {
                super(Source.class);
            }

            protected Source fromValue(int i) {
                return Source.fromValue(i);
            }
        }

        private Source(int i) {
            this.value = i;
        }

        /**
         * Checks the values one by one. Any number outside 0 to 14, including negatives, falls
         * through to null; for example, fromValue(15) returns null.
         */
        public static Source fromValue(int i) {
            if (i == 0) {
                return Unknown;
            }
            if (i == 1) {
                return Shortcut;
            }
            if (i == 2) {
                return Widge;
            }
            if (i == 3) {
                return Web;
            }
            if (i == 4) {
                return MobileWeb;
            }
            if (i == 5) {
                return Notification;
            }
            if (i == 6) {
                return Push;
            }
            if (i == 7) {
                return App;
            }
            if (i == 8) {
                return UniversalLink;
            }
            if (i == 9) {
                return Scheme;
            }
            if (i == 10) {
                return InternalLink;
            }
            if (i == 11) {
                return WebSearch;
            }
            if (i == 12) {
                return SystemSearch;
            }
            if (i == 13) {
                return TodayWidge;
            }
            // The last step is written in reverse: anything other than 14 has already failed every
            // earlier check, so it returns null, and only 14 goes on to NotificationFlags.
            if (i != 14) {
                return null;
            }
            return NotificationFlags;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Declared LENGTH_DELIMITED because an embedded LaunchInfo is written as a length prefix
     * followed by its fields.
     */
    private static final class ProtoAdapter_LaunchInfo extends ProtoAdapter<LaunchInfo> {
        public ProtoAdapter_LaunchInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, LaunchInfo.class);
        }

        public int encodedSize(LaunchInfo launchInfo) {
            // Has to match exactly what encode writes. Wire's encodedSizeWithTag gives 0 for a
            // null value, so unset fields add nothing, and the unknown-field bytes are counted
            // raw.
            return ((((((Source.ADAPTER.encodedSizeWithTag(1, launchInfo.source) + ViewInfo.ADAPTER.encodedSizeWithTag(2, launchInfo.view)) + ProtoAdapter.STRING.encodedSizeWithTag(3, launchInfo.package_name)) + ProtoAdapter.STRING.encodedSizeWithTag(4, launchInfo.link)) + ContentInfo.ADAPTER.encodedSizeWithTag(5, launchInfo.content)) + ProtoAdapter.STRING.encodedSizeWithTag(6, launchInfo.launch_desc)) + ProtoAdapter.STRING.encodedSizeWithTag(7, launchInfo.wechatapp_lauch_source)) + launchInfo.unknownFields().size();
        }

        /**
         * Wire skips null values in encodeWithTag, so only fields that are set produce a tag.
         */
        public void encode(ProtoWriter protoWriter, LaunchInfo launchInfo) throws IOException {
            Source.ADAPTER.encodeWithTag(protoWriter, 1, launchInfo.source);
            ViewInfo.ADAPTER.encodeWithTag(protoWriter, 2, launchInfo.view);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, launchInfo.package_name);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, launchInfo.link);
            ContentInfo.ADAPTER.encodeWithTag(protoWriter, 5, launchInfo.content);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, launchInfo.launch_desc);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, launchInfo.wechatapp_lauch_source);
            // Preserved unknown fields are appended unchanged after the known tags.
            protoWriter.writeBytes(launchInfo.unknownFields());
        }

        public LaunchInfo decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage so the reader can check
            // that this message's bytes were consumed.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // nextTag returns -1 at the end of this message's bytes, which ends the loop.
                if (nextTag == -1) {
                    break;
                }
                switch (nextTag) {
                    case 1:
                        try {
                            builder.source(Source.ADAPTER.decode(protoReader));
                            break;
                        } catch (EnumConstantNotFoundException e) {
                            // A Source number this enum does not define is kept as a varint
                            // unknown field under tag 1, and source stays null. For example, a
                            // value of 20 is written back out as tag 1 with varint 20 when the
                            // message is re-encoded.
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 2:
                        // If a tag appears more than once, the later value replaces the earlier
                        // one in the builder.
                        builder.view(ViewInfo.ADAPTER.decode(protoReader));
                        break;
                    case 3:
                        builder.package_name(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 4:
                        builder.link(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 5:
                        builder.content(ContentInfo.ADAPTER.decode(protoReader));
                        break;
                    case 6:
                        builder.launch_desc(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 7:
                        builder.wechatapp_lauch_source(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    default:
                        // Tags other than 1 to 7 are read with the raw adapter for their wire
                        // encoding and stored with that encoding, so they can be written back
                        // unchanged.
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                        break;
                }
            }
            protoReader.endMessage(beginMessage);
            // The builder's unknown fields become the new message's unknown fields through
            // Builder.build.
            return builder.build();
        }

        /**
         * Works on a builder copy, so the input message is left unchanged. The nested messages go
         * through their own redact methods, the strings and source are copied as they are, and
         * every unknown field is dropped.
         */
        public LaunchInfo redact(LaunchInfo launchInfo) {
            Builder newBuilder = launchInfo.newBuilder();
            if (newBuilder.view != null) {
                newBuilder.view = ViewInfo.ADAPTER.redact(newBuilder.view);
            }
            if (newBuilder.content != null) {
                newBuilder.content = ContentInfo.ADAPTER.redact(newBuilder.content);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Fields are public and every setter returns this for chaining. build() checks nothing, so any
     * combination of nulls is accepted.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<LaunchInfo, Builder> {
        public ContentInfo content;
        public String launch_desc;
        public String link;
        public String package_name;
        public Source source;
        public ViewInfo view;
        public String wechatapp_lauch_source;

        public Builder source(Source source) {
            this.source = source;
            return this;
        }

        public Builder view(ViewInfo viewInfo) {
            this.view = viewInfo;
            return this;
        }

        public Builder package_name(String package_name) {
            this.package_name = package_name;
            return this;
        }

        public Builder link(String link) {
            this.link = link;
            return this;
        }

        public Builder content(ContentInfo contentInfo) {
            this.content = contentInfo;
            return this;
        }

        public Builder launch_desc(String launch_desc) {
            this.launch_desc = launch_desc;
            return this;
        }

        public Builder wechatapp_lauch_source(String wechatapp_lauch_source) {
            this.wechatapp_lauch_source = wechatapp_lauch_source;
            return this;
        }

        public LaunchInfo build() {
            // buildUnknownFields collects whatever addUnknownField or addUnknownFields gathered,
            // including unknown Source numbers recorded during decode.
            LaunchInfo launchInfo = new LaunchInfo(this.source, this.view, this.package_name, this.link, this.content, this.launch_desc, this.wechatapp_lauch_source, super.buildUnknownFields());
            return launchInfo;
        }
    }
}

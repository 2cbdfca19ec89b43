/*
 * Holds a message with six optional fields, tagged 1 to 6: two Type values, a host string, a
 * nested SubVerticalType, a SubVerticalType.Type and a second string. It converts the message to
 * and from the protocol buffer wire format through the Wire library. Instances come from the
 * constructors or from Builder, whose build() hands the collected fields and unknown bytes to the
 * full constructor, and newBuilder() copies an instance back into a Builder. The private adapter
 * writes the set fields in tag order and then the retained unknown bytes. It reads tags back one
 * at a time into a Builder, so enum numbers this code lacks survive a decode instead of being
 * dropped.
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

public final class VerticalInfo extends Message<VerticalInfo, VerticalInfo.Builder> {
    /**
     * Passed to super in every constructor, so each instance encodes, decodes and redacts through
     * this one adapter.
     */
    public static final ProtoAdapter<VerticalInfo> ADAPTER = new ProtoAdapter_VerticalInfo();
    public static final String DEFAULT_BROWSER_REFERRER_NAME = "";
    public static final String DEFAULT_REFERRER_HOST = "";
    public static final Type DEFAULT_TYPE = Type.Unknown;
    public static final Type DEFAULT_REFERRER_TYPE = Type.Unknown;
    public static final SubVerticalType.Type DEFAULT_SUB_TYPE = SubVerticalType.Type.Unknown;
    private static final long serialVersionUID = 0;
    /**
     * The fields are public and mutable, and each is null when absent. encode skips a null field,
     * so it adds no bytes to the output.
     */
    @WireField(adapter = "com.zhihu.za.proto.VerticalInfo$Type#ADAPTER", tag = 1)
    public Type type;
    @WireField(adapter = "com.zhihu.za.proto.VerticalInfo$Type#ADAPTER", tag = 2)
    public Type referrer_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public String referrer_host;
    /**
     * Nested message at tag 4. It is still encoded, decoded and copied like the others, and it is
     * the only field that redact recurses into.
     */
    @WireField(adapter = "com.zhihu.za.proto.SubVerticalType#ADAPTER", tag = 4)
    @Deprecated
    public SubVerticalType sub_vertical_type;
    @WireField(adapter = "com.zhihu.za.proto.SubVerticalType$Type#ADAPTER", tag = 5)
    public SubVerticalType.Type sub_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public String browser_referrer_name;

    /**
     * Wire numbers run from 0 to 42 with no gaps. The number given to each constant is what
     * getValue() reports for encoding, and fromValue must map it back, so a new constant needs a
     * matching case there.
     */
    public enum Type implements WireEnum {
        Unknown(0),
        Home(1),
        Topic(2),
        Answer(3),
        Question(4),
        RoundTable(5),
        Explore(6),
        User(7),
        Column(8),
        Post(9),
        Live(10),
        Publication(11),
        Message(12),
        Collection(13),
        Search(14),
        Org(15),
        Comment(16),
        Guide(17),
        Edit(18),
        Setting(19),
        Notification(20),
        ImageViewer(21),
        LinkClick(22),
        Promotion(23),
        AdLaunching(24),
        EBook(25),
        Other(26),
        Remix(27),
        Pin(28),
        Wallet(29),
        Market(30),
        Video(31),
        Db(32),
        Recommend(33),
        Follow(34),
        Billboard(35),
        EditAnswer(36),
        EditPost(37),
        VideoTopicChoice(38),
        VideoTopicNewest(39),
        FeedVideo(40),
        Svip(41),
        Videox(42);
        
        /**
         * Shared by the type and referrer_type fields, tags 1 and 2.
         */
        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
        private final int value;

        @Override
        public int getValue() {
            return this.value;
        }

        Type(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number outside 0 to 42, for example 43 or -1. During decode,
         * EnumAdapter turns that null into EnumConstantNotFoundException, which decode catches so
         * it can keep the raw number.
         */
        public static Type fromValue(int value) {
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return Home;
                case 2:
                    return Topic;
                case 3:
                    return Answer;
                case 4:
                    return Question;
                case 5:
                    return RoundTable;
                case 6:
                    return Explore;
                case 7:
                    return User;
                case 8:
                    return Column;
                case 9:
                    return Post;
                case 10:
                    return Live;
                case 11:
                    return Publication;
                case 12:
                    return Message;
                case 13:
                    return Collection;
                case 14:
                    return Search;
                case 15:
                    return Org;
                case 16:
                    return Comment;
                case 17:
                    return Guide;
                case 18:
                    return Edit;
                case 19:
                    return Setting;
                case 20:
                    return Notification;
                case 21:
                    return ImageViewer;
                case 22:
                    return LinkClick;
                case 23:
                    return Promotion;
                case 24:
                    return AdLaunching;
                case 25:
                    return EBook;
                case 26:
                    return Other;
                case 27:
                    return Remix;
                case 28:
                    return Pin;
                case 29:
                    return Wallet;
                case 30:
                    return Market;
                case 31:
                    return Video;
                case 32:
                    return Db;
                case 33:
                    return Recommend;
                case 34:
                    return Follow;
                case 35:
                    return Billboard;
                case 36:
                    return EditAnswer;
                case 37:
                    return EditPost;
                case 38:
                    return VideoTopicChoice;
                case 39:
                    return VideoTopicNewest;
                case 40:
                    return FeedVideo;
                case 41:
                    return Svip;
                case 42:
                    return Videox;
                default:
                    return null;
            }
        }

        /**
         * Lets EnumAdapter read the varint and then delegates the number-to-constant lookup to
         * fromValue above.
         */
        private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
            ProtoAdapter_Type() {
                super(Type.class);
            }

            @Override
            protected Type fromValue(int value) {
                return Type.fromValue(value);
            }
        }
    }

    /**
     * Equivalent to the full constructor with ByteString.EMPTY, so such a message equals a decoded
     * one that carried no extra tags.
     */
    public VerticalInfo(Type type, Type referrer_type, String referrer_host, SubVerticalType sub_vertical_type, SubVerticalType.Type sub_type, String browser_referrer_name) {
        this(type, referrer_type, referrer_host, sub_vertical_type, sub_type, browser_referrer_name, ByteString.EMPTY);
    }

    public VerticalInfo(Type type, Type referrer_type, String referrer_host, SubVerticalType sub_vertical_type, SubVerticalType.Type sub_type, String browser_referrer_name, ByteString unknownFields) {
        // Arguments are stored as given, with no defaulting, so a null argument leaves that field
        // absent.
        super(ADAPTER, unknownFields);
        this.type = type;
        this.referrer_type = referrer_type;
        this.referrer_host = referrer_host;
        this.sub_vertical_type = sub_vertical_type;
        this.sub_type = sub_type;
        this.browser_referrer_name = browser_referrer_name;
    }

    /**
     * Leaves all six fields null, so none of them is encoded or shown by toString.
     */
    public VerticalInfo() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Lazily creates an empty SubVerticalType and stores it in the field, so calling this getter
     * changes the message. Afterwards the field is non-null, equals and toString see it, and
     * encode writes tag 4.
     */
    public SubVerticalType sub_vertical_type() {
        if (this.sub_vertical_type == null) {
            this.sub_vertical_type = new SubVerticalType();
        }
        return this.sub_vertical_type;
    }

    @Override
    public Builder newBuilder() {
        // The fields are copied by reference, so the nested SubVerticalType is shared between this
        // message and the Builder. Unknown fields are carried over so that a rebuilt message
        // re-encodes them.
        Builder builder = new Builder();
        builder.type = this.type;
        builder.referrer_type = this.referrer_type;
        builder.referrer_host = this.referrer_host;
        builder.sub_vertical_type = this.sub_vertical_type;
        builder.sub_type = this.sub_type;
        builder.browser_referrer_name = this.browser_referrer_name;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VerticalInfo)) {
            return false;
        }
        VerticalInfo o = (VerticalInfo) other;
        // Internal.equals treats two nulls as equal. Retained unknown bytes take part too, so two
        // messages with the same six fields but different extra tags are not equal.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.type, o.type) || !Internal.equals(this.referrer_type, o.referrer_type) || !Internal.equals(this.referrer_host, o.referrer_host) || !Internal.equals(this.sub_vertical_type, o.sub_vertical_type) || !Internal.equals(this.sub_type, o.sub_type) || !Internal.equals(this.browser_referrer_name, o.browser_referrer_name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hashCode field inherited from Message serves as a cache, with 0 meaning not yet
        // computed. A result that happens to be 0 is therefore recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Each step multiplies the running total by 37 and adds the next hash, with null adding 0,
        // in the order unknownFields, type, referrer_type, referrer_host, sub_vertical_type,
        // sub_type, browser_referrer_name. With unknown hash u and only type set with hash t, the
        // result is (u*37 + t) * 37^5. Overflow wraps as int arithmetic.
        int hashCode = (unknownFields().hashCode() * 37) + (this.type != null ? this.type.hashCode() : 0);
        Type referrerType = this.referrer_type;
        int hashCode2 = ((hashCode * 37) + (referrerType != null ? referrerType.hashCode() : 0)) * 37;
        String referrerHost = this.referrer_host;
        int hashCode3 = (hashCode2 + (referrerHost != null ? referrerHost.hashCode() : 0)) * 37;
        SubVerticalType subVerticalType = this.sub_vertical_type;
        int hashCode4 = (hashCode3 + (subVerticalType != null ? subVerticalType.hashCode() : 0)) * 37;
        SubVerticalType.Type subType = this.sub_type;
        int hashCode5 = (hashCode4 + (subType != null ? subType.hashCode() : 0)) * 37;
        String browserReferrerName = this.browser_referrer_name;
        int hashCode6 = hashCode5 + (browserReferrerName != null ? browserReferrerName.hashCode() : 0);
        this.hashCode = hashCode6;
        return hashCode6;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", ", and absent ones are omitted
        // entirely.
        StringBuilder builder = new StringBuilder();
        if (this.type != null) {
            builder.append(", type=");
            builder.append(this.type);
        }
        if (this.referrer_type != null) {
            builder.append(", referrer_type=");
            builder.append(this.referrer_type);
        }
        if (this.referrer_host != null) {
            builder.append(", referrer_host=");
            builder.append(this.referrer_host);
        }
        if (this.sub_vertical_type != null) {
            builder.append(", sub_vertical_type=");
            builder.append(this.sub_vertical_type);
        }
        if (this.sub_type != null) {
            builder.append(", sub_type=");
            builder.append(this.sub_type);
        }
        if (this.browser_referrer_name != null) {
            builder.append(", browser_referrer_name=");
            builder.append(this.browser_referrer_name);
        }
        // Swaps the first ", " for the class name. With only type=Home set, ", type=Home" becomes
        // "VerticalInfo{type=Home}". With nothing set, the empty text becomes "VerticalInfo{}",
        // because StringBuilder.replace clamps the end index to the length.
        return builder.replace(0, 2, "VerticalInfo{").append('}').toString();
    }

    /**
     * Mutable collector whose fields start null. build() checks none of them, so any subset may be
     * left unset.
     */
    public static final class Builder extends Message.Builder<VerticalInfo, Builder> {
        public String browser_referrer_name;
        public String referrer_host;
        public Type referrer_type;
        public SubVerticalType.Type sub_type;
        public SubVerticalType sub_vertical_type;
        public Type type;

        public Builder type(Type type) {
            this.type = type;
            return this;
        }

        public Builder referrer_type(Type referrer_type) {
            this.referrer_type = referrer_type;
            return this;
        }

        public Builder referrer_host(String referrer_host) {
            this.referrer_host = referrer_host;
            return this;
        }

        /**
         * decode still calls this setter for tag 4, so removing it would break reading that field.
         */
        @Deprecated
        public Builder sub_vertical_type(SubVerticalType sub_vertical_type) {
            this.sub_vertical_type = sub_vertical_type;
            return this;
        }

        public Builder sub_type(SubVerticalType.Type sub_type) {
            this.sub_type = sub_type;
            return this;
        }

        public Builder browser_referrer_name(String browser_referrer_name) {
            this.browser_referrer_name = browser_referrer_name;
            return this;
        }

        @Override
        public VerticalInfo build() {
            // buildUnknownFields gathers whatever addUnknownField calls stored, including enum
            // numbers that decode could not map.
            return new VerticalInfo(this.type, this.referrer_type, this.referrer_host, this.sub_vertical_type, this.sub_type, this.browser_referrer_name, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_VerticalInfo extends ProtoAdapter<VerticalInfo> {
        public ProtoAdapter_VerticalInfo() {
            // LENGTH_DELIMITED because, when nested in another message, this one is written as a
            // tag, a byte length and then its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, VerticalInfo.class);
        }

        @Override
        public int encodedSize(VerticalInfo value) {
            // Must equal exactly what encode writes, because an enclosing message uses this number
            // as the length prefix. Null fields contribute 0, matching encode skipping them.
            return Type.ADAPTER.encodedSizeWithTag(1, value.type) + Type.ADAPTER.encodedSizeWithTag(2, value.referrer_type) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.referrer_host) + SubVerticalType.ADAPTER.encodedSizeWithTag(4, value.sub_vertical_type) + SubVerticalType.Type.ADAPTER.encodedSizeWithTag(5, value.sub_type) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.browser_referrer_name) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, VerticalInfo value) throws IOException {
            // Fields are written in tag order, and each null one is skipped by encodeWithTag.
            Type.ADAPTER.encodeWithTag(writer, 1, value.type);
            Type.ADAPTER.encodeWithTag(writer, 2, value.referrer_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.referrer_host);
            SubVerticalType.ADAPTER.encodeWithTag(writer, 4, value.sub_vertical_type);
            SubVerticalType.Type.ADAPTER.encodeWithTag(writer, 5, value.sub_type);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.browser_referrer_name);
            // Unknown bytes are already in wire form, so they are appended verbatim after the
            // known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public VerticalInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage marks this message's bounds and must be passed back to
            // endMessage before returning.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // -1 means the bytes of this message are used up, so the collected fields are
                // built.
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }
                // Unrecognized enum values are kept as unknown varint fields.
                switch (nextTag) {
                    case 1:
                        try {
                            builder.type(Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2:
                        try {
                            builder.referrer_type(Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 3:
                        builder.referrer_host(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        // Tags may come in any order. A repeated tag overwrites the earlier value,
                        // since each setter simply assigns.
                        builder.sub_vertical_type(SubVerticalType.ADAPTER.decode(reader));
                        break;
                    case 5:
                        try {
                            builder.sub_type(SubVerticalType.Type.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 6:
                        builder.browser_referrer_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Tags other than 1 to 6 are read raw with their own encoding and
                        // retained, so re-encoding writes them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public VerticalInfo redact(VerticalInfo value) {
            Builder builder = value.newBuilder();
            if (builder.sub_vertical_type != null) {
                builder.sub_vertical_type = SubVerticalType.ADAPTER.redact(builder.sub_vertical_type);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Defines a Wire protobuf message that declares no fields of its own, together with a nested enum
 * of 124 numbered element kinds. Every field read from the wire is kept as opaque unknown-field
 * bytes. The adapter's decode collects those bytes through a Builder, the message holds them, and
 * encode writes them back unchanged, so a round trip preserves content the class does not model.
 * equals, hashCode, newBuilder and redact all act on those same bytes. The message itself never
 * refers to the enum; the enum pairs each constant with a wire integer and has its own adapter for
 * wherever a field of that type is encoded.
 */
package com.zhihu.za.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;

import okio.ByteString;

import java.io.IOException;

public final class ElementName extends Message<ElementName, ElementName.Builder> {
    /**
     * Shared adapter that both constructors hand to the superclass, so every instance serialises
     * through ProtoAdapter_ElementName.
     */
    public static final ProtoAdapter<ElementName> ADAPTER = new ProtoAdapter_ElementName();
    private static final long serialVersionUID = 0;

    /**
     * Builds a message with no unknown fields; any two instances made this way are equal and hash
     * alike.
     */
    public ElementName() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Wraps already-encoded field bytes; Builder.build() goes through this constructor, so decoded
     * content survives.
     */
    public ElementName(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
        // Copies the unknown-field bytes into the new builder, so calling build() on it unchanged
        // yields a message equal to this one.
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        // Two ElementName instances compare equal only when they carry the same unknown fields.
        return o instanceof ElementName && unknownFields().equals(((ElementName) o).unknownFields());
    }

    @Override
    public int hashCode() {
        // Uses the same input as equals, the unknown fields alone, so equal messages always share
        // a hash code.
        return unknownFields().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Nothing is ever appended, so replace(0, 2, ...) on the empty builder clamps its end to
        // length 0 and just inserts the prefix; the result is ElementName{} whatever unknown
        // fields are held.
        return builder.replace(0, 2, "ElementName{").append('}').toString();
    }

    /**
     * Each constant's wire value equals its position in the list, 0 through 123, and fromValue
     * must map every one of those values back to its constant.
     */
    public enum Type implements WireEnum {
        Unknown(0, null),
        Title(1, null),
        Body(2, null),
        ViewAll(3, null),
        Author(4, null),
        End(5, null),
        Full(6, null),
        Comment(7, null),
        FollowerList(8, null),
        Post(9, null),
        Column(10, null),
        UnableSignIn(11, null),
        SignIn(12, null),
        SignUp(13, null),
        SNSSignIn(14, null),
        ResetPassword(15, null),
        SMSSignIn(16, null),
        SMSSignUp(17, null),
        RequestAuthorization(18, null),
        AllRightsReserved(19, null),
        Copyright(20, null),
        BookStore(21, null),
        Collection(22, null),
        Upvote(23, null),
        Edit(24, null),
        Report(25, null),
        Invite(26, null),
        ChooseOtherPurchaseChannel(27, null),
        CustomMoney(28, null),
        Wechat(29, null),
        Balance(30, null),
        Question(31, null),
        InsufficientBalance(32, null),
        Pay(33, null),
        Topic(34, null),
        Home(35, null),
        UseDirection(36, null),
        Coupon(37, null),
        Help(38, null),
        Phone(39, null),
        Mail(40, null),
        Category(41, null),
        Recommend(42, null),
        Subscription(43, null),
        Purchase(44, null),
        LiveAlbum(45, null),
        Sign(46, null),
        Close(47, null),
        Answer(48, null),
        Follower(49, null),
        Enter(50, null),
        User(51, null),
        Evaluate(52, null),
        Play(53, null),
        MyCourse(54, null),
        Message(55, null),
        Interested(56, null),
        Purchased(57, null),
        WaitForEvaluate(58, null),
        Detail(59, null),
        PinList(60, null),
        Download(61, null),
        OpenApp(62, null),
        Join(63, null),
        Pin(64, null),
        Next(65, null),
        Outline(66, null),
        Users(67, null),
        SearchInsteadFor(68, null),
        SearchCorrection(69, null),
        PublicShow(70, null),
        FeedSource(71, null),
        NotificationSetting(72, null),
        QRCodeScan(73, null),
        SmallImage(74, null),
        LargeImage(75, null),
        PaymentType(76, null),
        NewMessage(77, null),
        MoreAction(78, null),
        At(79, null),
        Hashtag(80, null),
        HotArea(81, null),
        Shoot(82, null),
        PhotoAlbum(83, null),
        OperationAccount(84, null),
        ContentLink(85, null),
        Audio(86, null),
        PeopleOnline(87, null),
        Document(88, null),
        Fan(89, null),
        Cover(90, null),
        RightSource(91, null),
        DB(92, null),
        Explore(93, null),
        Market(94, null),
        Notification(95, null),
        Filter(96, null),
        MarketNotification(97, null),
        Audition(98, null),
        Locked(99, null),
        ListenInApp(100, null),
        IMDb(101, null),
        InviteAnswer(102, null),
        EditAnswer(103, null),
        ViewAnswer(104, null),
        AnonymousPurchase(105, null),
        SNSSignUp(106, null),
        Plus(107, null),
        ContinueAdd(108, null),
        TextArea(109, null),
        ViewSeachResult(110, null),
        /**
         * Only constant whose deprecated flag is true; value 111 still resolves to it, separately
         * from Roundtable at 112.
         */
        @Deprecated
        Rountable(111, true),
        Roundtable(112, null),
        AllRead(113, null),
        MessageEntrance(114, null),
        DiscussionHashtag(115, null),
        ViewMemberStatus(116, null),
        Repin(117, null),
        Collections(118, null),
        Video(119, null),
        HomefeedVideo(120, null),
        SpecialTopic(121, null),
        PPT(122, null),
        Activity(123, null);

        /**
         * Enum adapter that reads and writes these constants by integer value, going through
         * getValue and fromValue.
         */
        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();
        /**
         * Boolean, not boolean: it is null for every constant except Rountable, which carries
         * true, so test it with Boolean.TRUE.equals rather than unboxing, which throws on null.
         */
        public final Boolean deprecated;
        /**
         * Wire number of the constant, returned by getValue and matched by the cases in fromValue.
         */
        private final int value;

        Type(int value, Boolean deprecated) {
            this.value = value;
            this.deprecated = deprecated;
        }

        /**
         * Maps a wire number to its constant with one case per value. A number outside 0 to 123,
         * such as 124 or -1, falls to default and yields null, so callers must check for null. A
         * new constant needs a matching case here, or this lookup and the adapter that delegates
         * to it will never return it.
         */
        public static Type fromValue(int value) {
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return Title;
                case 2:
                    return Body;
                case 3:
                    return ViewAll;
                case 4:
                    return Author;
                case 5:
                    return End;
                case 6:
                    return Full;
                case 7:
                    return Comment;
                case 8:
                    return FollowerList;
                case 9:
                    return Post;
                case 10:
                    return Column;
                case 11:
                    return UnableSignIn;
                case 12:
                    return SignIn;
                case 13:
                    return SignUp;
                case 14:
                    return SNSSignIn;
                case 15:
                    return ResetPassword;
                case 16:
                    return SMSSignIn;
                case 17:
                    return SMSSignUp;
                case 18:
                    return RequestAuthorization;
                case 19:
                    return AllRightsReserved;
                case 20:
                    return Copyright;
                case 21:
                    return BookStore;
                case 22:
                    return Collection;
                case 23:
                    return Upvote;
                case 24:
                    return Edit;
                case 25:
                    return Report;
                case 26:
                    return Invite;
                case 27:
                    return ChooseOtherPurchaseChannel;
                case 28:
                    return CustomMoney;
                case 29:
                    return Wechat;
                case 30:
                    return Balance;
                case 31:
                    return Question;
                case 32:
                    return InsufficientBalance;
                case 33:
                    return Pay;
                case 34:
                    return Topic;
                case 35:
                    return Home;
                case 36:
                    return UseDirection;
                case 37:
                    return Coupon;
                case 38:
                    return Help;
                case 39:
                    return Phone;
                case 40:
                    return Mail;
                case 41:
                    return Category;
                case 42:
                    return Recommend;
                case 43:
                    return Subscription;
                case 44:
                    return Purchase;
                case 45:
                    return LiveAlbum;
                case 46:
                    return Sign;
                case 47:
                    return Close;
                case 48:
                    return Answer;
                case 49:
                    return Follower;
                case 50:
                    return Enter;
                case 51:
                    return User;
                case 52:
                    return Evaluate;
                case 53:
                    return Play;
                case 54:
                    return MyCourse;
                case 55:
                    return Message;
                case 56:
                    return Interested;
                case 57:
                    return Purchased;
                case 58:
                    return WaitForEvaluate;
                case 59:
                    return Detail;
                case 60:
                    return PinList;
                case 61:
                    return Download;
                case 62:
                    return OpenApp;
                case 63:
                    return Join;
                case 64:
                    return Pin;
                case 65:
                    return Next;
                case 66:
                    return Outline;
                case 67:
                    return Users;
                case 68:
                    return SearchInsteadFor;
                case 69:
                    return SearchCorrection;
                case 70:
                    return PublicShow;
                case 71:
                    return FeedSource;
                case 72:
                    return NotificationSetting;
                case 73:
                    return QRCodeScan;
                case 74:
                    return SmallImage;
                case 75:
                    return LargeImage;
                case 76:
                    return PaymentType;
                case 77:
                    return NewMessage;
                case 78:
                    return MoreAction;
                case 79:
                    return At;
                case 80:
                    return Hashtag;
                case 81:
                    return HotArea;
                case 82:
                    return Shoot;
                case 83:
                    return PhotoAlbum;
                case 84:
                    return OperationAccount;
                case 85:
                    return ContentLink;
                case 86:
                    return Audio;
                case 87:
                    return PeopleOnline;
                case 88:
                    return Document;
                case 89:
                    return Fan;
                case 90:
                    return Cover;
                case 91:
                    return RightSource;
                case 92:
                    return DB;
                case 93:
                    return Explore;
                case 94:
                    return Market;
                case 95:
                    return Notification;
                case 96:
                    return Filter;
                case 97:
                    return MarketNotification;
                case 98:
                    return Audition;
                case 99:
                    return Locked;
                case 100:
                    return ListenInApp;
                case 101:
                    return IMDb;
                case 102:
                    return InviteAnswer;
                case 103:
                    return EditAnswer;
                case 104:
                    return ViewAnswer;
                case 105:
                    return AnonymousPurchase;
                case 106:
                    return SNSSignUp;
                case 107:
                    return Plus;
                case 108:
                    return ContinueAdd;
                case 109:
                    return TextArea;
                case 110:
                    return ViewSeachResult;
                case 111:
                    return Rountable;
                case 112:
                    return Roundtable;
                case 113:
                    return AllRead;
                case 114:
                    return MessageEntrance;
                case 115:
                    return DiscussionHashtag;
                case 116:
                    return ViewMemberStatus;
                case 117:
                    return Repin;
                case 118:
                    return Collections;
                case 119:
                    return Video;
                case 120:
                    return HomefeedVideo;
                case 121:
                    return SpecialTopic;
                case 122:
                    return PPT;
                case 123:
                    return Activity;
                default:
                    return null;
            }
        }

        @Override
        public int getValue() {
            return value;
        }

        private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
            ProtoAdapter_Type() {
                super(Type.class);
            }

            @Override
            protected Type fromValue(int value) {
                // Delegates to Type.fromValue, so the adapter and direct callers resolve numbers
                // identically, including the null for unmapped ones.
                return Type.fromValue(value);
            }
        }
    }

    /**
     * Adapter for the message; LENGTH_DELIMITED declares that the message, when nested as a field,
     * is written as a length-prefixed block.
     */
    private static final class ProtoAdapter_ElementName extends ProtoAdapter<ElementName> {
        public ProtoAdapter_ElementName() {
            super(FieldEncoding.LENGTH_DELIMITED, ElementName.class);
        }

        @Override
        public int encodedSize(ElementName value) {
            // The unknown fields are stored already encoded, tags included, so their byte count is
            // the whole encoded size; it has to stay equal to what encode writes.
            return value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ElementName value) throws IOException {
            // Writes the stored bytes verbatim, reproducing each field exactly as decode captured
            // it.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ElementName decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token returned by beginMessage is what endMessage needs to close this message's
            // bounds, so both calls must stay paired around the loop.
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are exhausted; since no tag is
            // declared, every field takes the generic path below.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                // peekFieldEncoding reports the current field's wire type, and that type's raw
                // adapter reads one value of it, such as a varint or a length-delimited blob,
                // without knowing what the field means.
                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                // Re-encodes the value under its original tag and wire type into the builder's
                // unknown-field buffer, keeping arrival order.
                builder.addUnknownField(tag, fieldEncoding, value);
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ElementName redact(ElementName value) {
            // Clearing the unknown fields leaves nothing else, so redacting any ElementName gives
            // a message equal to new ElementName().
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Holds only the unknown fields inherited from Message.Builder and has no setters of its own.
     */
    public static final class Builder extends Message.Builder<ElementName, Builder> {

        @Override
        public ElementName build() {
            // buildUnknownFields turns the collected fields into the byte string the new message
            // stores.
            return new ElementName(super.buildUnknownFields());
        }
    }
}

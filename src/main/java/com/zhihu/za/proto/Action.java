/*
 * Models a protobuf message that declares no fields. An Action carries only the raw bytes of
 * whatever fields it was decoded with, and its nested Type enum lists numbered action kinds from 0
 * to 186. ProtoAdapter_Action reads every tag into the builder's unknown fields and writes those
 * bytes back unchanged, so decoding and then encoding keeps the input fields. Type pairs each
 * constant with its wire number, and Type.fromValue turns a number back into a constant. The
 * nested EnumAdapter relies on fromValue when other messages decode an enum field of this type,
 * while Builder and newBuilder move the unknown-field bytes between instances and a builder.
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

/**
 * Instances hold no state of their own beyond the unknown-field bytes kept by the Message base
 * class, so two instances with equal bytes behave the same in every method below.
 */
public final class Action extends Message<Action, Action.Builder> {
    /**
     * Shared codec for this message; each constructor hands it to the Message base class, so
     * encoding an instance always goes through ProtoAdapter_Action.
     */
    public static final ProtoAdapter<Action> ADAPTER = new ProtoAdapter_Action();
    private static final long serialVersionUID = 0;

    /**
     * Builds an instance with no unknown fields, whose body therefore encodes to zero bytes.
     */
    public Action() {
        super(ADAPTER, ByteString.EMPTY);
    }

    /**
     * Keeps the given bytes as the unknown fields; they are the only content the instance carries
     * and exactly what encode writes back out.
     */
    public Action(ByteString unknownFields) {
        super(ADAPTER, unknownFields);
    }

    /**
     * Returns a fresh builder preloaded with this instance's unknown fields, so calling build() on
     * it without changes yields an instance equal to this one.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two Action instances compare equal here only when they carry the same unknown fields.
     */
    public boolean equals(Object other) {
        return other instanceof Action && unknownFields().equals(((Action) other).unknownFields());
    }

    /**
     * Hashes only the unknown fields, in step with equals, and unlike the message with declared
     * fields it recomputes the value on every call instead of caching it.
     */
    public int hashCode() {
        return unknownFields().hashCode();
    }

    /**
     * The builder starts empty, and StringBuilder.replace clamps the end index to the current
     * length, so replacing range 0 to 2 just inserts the prefix and the result is always
     * "Action{}".
     */
    public String toString() {
        return new StringBuilder().replace(0, 2, "Action{").append('}').toString();
    }

    /**
     * Holds nothing but the unknown fields gathered through the base builder's addUnknownField and
     * addUnknownFields calls.
     */
    public final static class Builder extends Message.Builder<Action, Builder> {

        @Override
        public Action build() {
            // buildUnknownFields packs the fields added so far into one ByteString, which becomes
            // the new instance's only content.
            return new Action(super.buildUnknownFields());
        }
    }

    /**
     * Encodes Action as a length-delimited message whose body is exactly its stored unknown-field
     * bytes.
     */
    private static final class ProtoAdapter_Action extends ProtoAdapter<Action> {
        public ProtoAdapter_Action() {
            super(FieldEncoding.LENGTH_DELIMITED, Action.class);
        }

        /**
         * The body size is just the byte count of the stored unknown fields; for an instance built
         * with ByteString.EMPTY it is 0.
         */
        public int encodedSize(Action value) {
            return value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, Action value) throws IOException {
            // Writes the stored bytes verbatim; they already contain each field's key and value,
            // so no per-field framing is added here.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads fields one by one between beginMessage and endMessage; since Action declares no
         * fields, every tag found is kept as an unknown field.
         */
        public Action decode(ProtoReader reader) throws IOException {
            Action.Builder builder = new Action.Builder();
            // The token marks where this message's length-delimited body ends, and it must be
            // passed back to endMessage so the reader returns to the enclosing message.
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once the body is exhausted, which is the only way out of the
                // loop.
                int tag = reader.nextTag();
                if (tag != -1) {
                    // The encoding read from the field key selects the raw adapter that consumes
                    // the value, keeping the reader aligned for the next tag; a field with tag 5
                    // holding varint 7, for example, is stored as tag 5, VARINT, 7.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        /**
         * Drops all unknown fields, and since they are the whole content, the redacted copy equals
         * new Action().
         */
        public Action redact(Action value) {
            Action.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Each constant's wire number is fixed by its constructor argument and is mapped back by a
     * separate case in fromValue, so adding or renumbering a constant means changing both places.
     */
    public enum Type implements WireEnum {
        Unknown(0),
        Click(1),
        Hover(2),
        Select(3),
        Unselect(4),
        Close(5),
        Search(6),
        Expand(7),
        Collapse(8),
        Ok(9),
        Cancel(10),
        Remove(11),
        NextPage(12),
        PrevPage(13),
        GoPage(14),
        OpenUrl(15),
        StartInput(16),
        Paste(17),
        LoadNewFeed(18),
        RollForMore(19),
        AutoSave(20),
        ViewNotification(21),
        Switch(22),
        Upvote(23),
        UnUpvote(24),
        Downvote(25),
        UnDownvote(26),
        Thank(27),
        UnThank(28),
        NoHelp(29),
        UnNoHelp(30),
        Follow(31),
        UnFollow(32),
        SignUp(33),
        SignIn(34),
        Back(35),
        Exit(36),
        StatusReport(37),
        Ignore(38),
        UnIgnore(39),
        LoadMore(40),
        BackToTop(41),
        Refresh(42),
        Collect(43),
        UnCollect(44),
        CommentIntent(45),
        ShareIntent(46),
        CollectIntent(47),
        ReportIntent(48),
        EndCommentIntent(49),
        Pay(50),
        Play(51),
        PayIntent(52),
        Send(53),
        StartRecord(54),
        EndRecord(55),
        Like(56),
        StopPlay(57),
        EndPlay(58),
        Mute(59),
        UnMute(60),
        Ban(61),
        UnBan(62),
        Load(63),
        Hide(64),
        Share(65),
        SwipeLeft(66),
        SwipeRight(67),
        VoteIntent(68),
        MentionIntent(69),
        QuestionIntent(70),
        Invite(71),
        UnInvite(72),
        Download(73),
        Continue(74),
        Report(75),
        Give(76),
        Receive(77),
        Redeem(78),
        Charge(79),
        GetCaptcha(80),
        ResetPassword(81),
        Skip(82),
        Preview(83),
        Read(84),
        Authorize(85),
        Delete(86),
        Upload(87),
        AutoPlay(88),
        Fold(89),
        Scroll(90),
        Comment(91),
        EndComment(92),
        Mention(93),
        Question(94),
        Vote(95),
        Answer(96),
        Post(97),
        AutoRefresh(98),
        Message(99),
        UnFold(100),
        OneStepRefresh(101),
        ScrollToBottom(102),
        Pin(103),
        Launch(104),
        SMSSignUp(105),
        SNSSignIn(106),
        Active(107),
        Terminate(108),
        InActive(109),
        Logout(110),
        Open(111),
        Subscribe(112),
        Anonymize(113),
        /**
         * Tip is the only constant built with the two-argument constructor, so its deprecated
         * field is true while the field is null for all the others.
         */
        @Deprecated
        Tip(114, true),
        UnSubscribe(115),
        UnAnonymize(116),
        Live(117),
        UnLike(118),
        AddCalendar(119),
        CopyLink(120),
        Evaluate(121),
        Add(122),
        Connect(123),
        Forward(124),
        Pause(125),
        Backward(126),
        RefreshAll(127),
        PullForMore(128),
        AscOrder(129),
        DescOrder(130),
        Zhi(131),
        FlipCamera(132),
        Drag(133),
        Reward(134),
        Review(135),
        ResumePlay(136),
        Playing(137),
        Compress(138),
        Change(139),
        LongPress(140),
        ScreenShot(141),
        ReportAppList(142),
        AutoPause(143),
        Touch3D(144),
        Reaction(145),
        Repin(146),
        Response(147),
        PeopleOnline(148),
        Sort(149),
        PrevTrack(150),
        NextTrack(151),
        Shield(152),
        UnShield(153),
        Copy(154),
        UnAdd(155),
        BackToOtherApp(156),
        UnLock(157),
        ReadFinish(158),
        OpenApp(159),
        Submit(160),
        Join(161),
        SMSSignIn(162),
        Edit(163),
        Retry(164),
        NormalShoot(165),
        ModuleShoot(166),
        PhotoShoot(167),
        Save(168),
        AutoDelete(169),
        DragLeft(170),
        DragRight(171),
        AutoPlayDidLast(172),
        Score(173),
        Allow(174),
        NotAllow(175),
        SignOut(176),
        Accept(177),
        UnAccept(178),
        TryScheme(179),
        Applaud(180),
        Stick(181),
        UnStick(182),
        UnApplaud(183),
        StartVideox(184),
        EndVideox(185),
        /**
         * Withdraw is the last and highest-numbered constant at 186; fromValue's switch stops
         * there, so larger numbers map to null.
         */
        Withdraw(186),;

        /**
         * Shared adapter that writes a constant as its getValue varint and maps a decoded varint
         * back through fromValue.
         */
        public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

        /**
         * This is a boxed Boolean: it is true for Tip and null rather than false for every other
         * constant, so unboxing it for any other constant throws a NullPointerException.
         */
        public final Boolean deprecated;
        /**
         * The number written on the wire for this constant; getValue returns it.
         */
        private final int value;

        /**
         * Used by every constant except Tip, leaving deprecated null.
         */
        Type(int value) {
            this(value, null);
        }

        /**
         * Stores the wire number and the flag; only Tip passes a non-null flag here.
         */
        Type(int value, Boolean deprecated) {
            this.value = value;
            this.deprecated = deprecated;
        }

        /**
         * Maps a wire number back to its constant with an explicit switch, so the lookup does not
         * depend on declaration order or ordinal; for example, fromValue(23) returns Upvote, and
         * fromValue(114) still returns the deprecated Tip.
         */
        public static Type fromValue(int value) {
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return Click;
                case 2:
                    return Hover;
                case 3:
                    return Select;
                case 4:
                    return Unselect;
                case 5:
                    return Close;
                case 6:
                    return Search;
                case 7:
                    return Expand;
                case 8:
                    return Collapse;
                case 9:
                    return Ok;
                case 10:
                    return Cancel;
                case 11:
                    return Remove;
                case 12:
                    return NextPage;
                case 13:
                    return PrevPage;
                case 14:
                    return GoPage;
                case 15:
                    return OpenUrl;
                case 16:
                    return StartInput;
                case 17:
                    return Paste;
                case 18:
                    return LoadNewFeed;
                case 19:
                    return RollForMore;
                case 20:
                    return AutoSave;
                case 21:
                    return ViewNotification;
                case 22:
                    return Switch;
                case 23:
                    return Upvote;
                case 24:
                    return UnUpvote;
                case 25:
                    return Downvote;
                case 26:
                    return UnDownvote;
                case 27:
                    return Thank;
                case 28:
                    return UnThank;
                case 29:
                    return NoHelp;
                case 30:
                    return UnNoHelp;
                case 31:
                    return Follow;
                case 32:
                    return UnFollow;
                case 33:
                    return SignUp;
                case 34:
                    return SignIn;
                case 35:
                    return Back;
                case 36:
                    return Exit;
                case 37:
                    return StatusReport;
                case 38:
                    return Ignore;
                case 39:
                    return UnIgnore;
                case 40:
                    return LoadMore;
                case 41:
                    return BackToTop;
                case 42:
                    return Refresh;
                case 43:
                    return Collect;
                case 44:
                    return UnCollect;
                case 45:
                    return CommentIntent;
                case 46:
                    return ShareIntent;
                case 47:
                    return CollectIntent;
                case 48:
                    return ReportIntent;
                case 49:
                    return EndCommentIntent;
                case 50:
                    return Pay;
                case 51:
                    return Play;
                case 52:
                    return PayIntent;
                case 53:
                    return Send;
                case 54:
                    return StartRecord;
                case 55:
                    return EndRecord;
                case 56:
                    return Like;
                case 57:
                    return StopPlay;
                case 58:
                    return EndPlay;
                case 59:
                    return Mute;
                case 60:
                    return UnMute;
                case 61:
                    return Ban;
                case 62:
                    return UnBan;
                case 63:
                    return Load;
                case 64:
                    return Hide;
                case 65:
                    return Share;
                case 66:
                    return SwipeLeft;
                case 67:
                    return SwipeRight;
                case 68:
                    return VoteIntent;
                case 69:
                    return MentionIntent;
                case 70:
                    return QuestionIntent;
                case 71:
                    return Invite;
                case 72:
                    return UnInvite;
                case 73:
                    return Download;
                case 74:
                    return Continue;
                case 75:
                    return Report;
                case 76:
                    return Give;
                case 77:
                    return Receive;
                case 78:
                    return Redeem;
                case 79:
                    return Charge;
                case 80:
                    return GetCaptcha;
                case 81:
                    return ResetPassword;
                case 82:
                    return Skip;
                case 83:
                    return Preview;
                case 84:
                    return Read;
                case 85:
                    return Authorize;
                case 86:
                    return Delete;
                case 87:
                    return Upload;
                case 88:
                    return AutoPlay;
                case 89:
                    return Fold;
                case 90:
                    return Scroll;
                case 91:
                    return Comment;
                case 92:
                    return EndComment;
                case 93:
                    return Mention;
                case 94:
                    return Question;
                case 95:
                    return Vote;
                case 96:
                    return Answer;
                case 97:
                    return Post;
                case 98:
                    return AutoRefresh;
                case 99:
                    return Message;
                case 100:
                    return UnFold;
                case 101:
                    return OneStepRefresh;
                case 102:
                    return ScrollToBottom;
                case 103:
                    return Pin;
                case 104:
                    return Launch;
                case 105:
                    return SMSSignUp;
                case 106:
                    return SNSSignIn;
                case 107:
                    return Active;
                case 108:
                    return Terminate;
                case 109:
                    return InActive;
                case 110:
                    return Logout;
                case 111:
                    return Open;
                case 112:
                    return Subscribe;
                case 113:
                    return Anonymize;
                case 114:
                    return Tip;
                case 115:
                    return UnSubscribe;
                case 116:
                    return UnAnonymize;
                case 117:
                    return Live;
                case 118:
                    return UnLike;
                case 119:
                    return AddCalendar;
                case 120:
                    return CopyLink;
                case 121:
                    return Evaluate;
                case 122:
                    return Add;
                case 123:
                    return Connect;
                case 124:
                    return Forward;
                case 125:
                    return Pause;
                case 126:
                    return Backward;
                case 127:
                    return RefreshAll;
                case 128:
                    return PullForMore;
                case 129:
                    return AscOrder;
                case 130:
                    return DescOrder;
                case 131:
                    return Zhi;
                case 132:
                    return FlipCamera;
                case 133:
                    return Drag;
                case 134:
                    return Reward;
                case 135:
                    return Review;
                case 136:
                    return ResumePlay;
                case 137:
                    return Playing;
                case 138:
                    return Compress;
                case 139:
                    return Change;
                case 140:
                    return LongPress;
                case 141:
                    return ScreenShot;
                case 142:
                    return ReportAppList;
                case 143:
                    return AutoPause;
                case 144:
                    return Touch3D;
                case 145:
                    return Reaction;
                case 146:
                    return Repin;
                case 147:
                    return Response;
                case 148:
                    return PeopleOnline;
                case 149:
                    return Sort;
                case 150:
                    return PrevTrack;
                case 151:
                    return NextTrack;
                case 152:
                    return Shield;
                case 153:
                    return UnShield;
                case 154:
                    return Copy;
                case 155:
                    return UnAdd;
                case 156:
                    return BackToOtherApp;
                case 157:
                    return UnLock;
                case 158:
                    return ReadFinish;
                case 159:
                    return OpenApp;
                case 160:
                    return Submit;
                case 161:
                    return Join;
                case 162:
                    return SMSSignIn;
                case 163:
                    return Edit;
                case 164:
                    return Retry;
                case 165:
                    return NormalShoot;
                case 166:
                    return ModuleShoot;
                case 167:
                    return PhotoShoot;
                case 168:
                    return Save;
                case 169:
                    return AutoDelete;
                case 170:
                    return DragLeft;
                case 171:
                    return DragRight;
                case 172:
                    return AutoPlayDidLast;
                case 173:
                    return Score;
                case 174:
                    return Allow;
                case 175:
                    return NotAllow;
                case 176:
                    return SignOut;
                case 177:
                    return Accept;
                case 178:
                    return UnAccept;
                case 179:
                    return TryScheme;
                case 180:
                    return Applaud;
                case 181:
                    return Stick;
                case 182:
                    return UnStick;
                case 183:
                    return UnApplaud;
                case 184:
                    return StartVideox;
                case 185:
                    return EndVideox;
                case 186:
                    return Withdraw;
                // Any number without a constant, such as -1 or 187, yields null instead of
                // throwing; during decoding, the EnumAdapter turns that null into an
                // EnumConstantNotFoundException.
                default:
                    return null;
            }
        }

        /**
         * Supplies the number the WireEnum contract writes for this constant, for example 186 for
         * Withdraw.
         */
        @Override
        public int getValue() {
            return value;
        }

        /**
         * Connects Wire's generic EnumAdapter to this enum; the base class reads and writes the
         * varint and calls the overridden fromValue for the lookup.
         */
        private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
            ProtoAdapter_Type() {
                super(Type.class);
            }

            /**
             * Delegates to the static switch, so decoding and direct lookups share one mapping.
             */
            protected Type fromValue(int value) {
                return Type.fromValue(value);
            }
        }
    }
}

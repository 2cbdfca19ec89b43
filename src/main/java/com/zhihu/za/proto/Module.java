/*
 * Defines a protobuf message with no declared fields, plus a nested enum of numbered constants,
 * both built on the Wire runtime. The message keeps every byte it reads as unknown fields, so
 * decoding and re-encoding carries those fields through unchanged. Module.ADAPTER decodes by
 * reading each tagged field raw into a Builder, then builds a Module holding only those bytes.
 * Encoding writes the same bytes back, and equality, hashing and redaction all act on them alone.
 * Type.ADAPTER converts between the enum constants and their wire numbers through Type.fromValue.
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
 * With no declared fields, all content of a Module sits in its unknown fields, so two instances
 * hold the same data exactly when their unknown byte strings match.
 */
public final class Module extends Message<Module, Module.Builder> {
  /**
   * Every Module passes this single adapter to the Message superclass, and it is also the entry
   * point for encoding and decoding from outside.
   */
  public static final ProtoAdapter<Module> ADAPTER = new ProtoAdapter_Module();

  private static final long serialVersionUID = 0L;

  /**
   * Gives an empty message: it encodes to zero bytes and equals any other Module whose unknown
   * fields are empty.
   */
  public Module() {
    this(ByteString.EMPTY);
  }

  /**
   * The given bytes become the whole content of the message, and every later encode writes them
   * back as they are.
   */
  public Module(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  /**
   * Copies the unknown bytes into a fresh builder, so newBuilder().build() gives a Module equal to
   * this one; redact relies on this before clearing them.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares only the unknown byte strings, the sole state this class holds, so the check uses
   * message content and not object identity.
   */
  @Override
  public boolean equals(Object other) {
    return other instanceof Module && unknownFields().equals(((Module) other).unknownFields());
  }

  /**
   * Hashes the same unknown bytes that equals compares, which keeps equal Modules on equal hash
   * codes.
   */
  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is still empty here, so replace clamps its end index to 0 and simply inserts the
    // text; the method therefore always returns "Module{}" and never shows the unknown fields.
    builder.replace(0, 2, "Module{");
    builder.append('}');
    return builder.toString();
  }

  /**
   * Each constant carries an explicit wire number, and the numbers run without gaps from 0 to 237
   * in declaration order. Decoding uses those numbers and not the ordinals, so a number must not
   * be reused or moved if old encoded data has to keep decoding.
   */
  public enum Type implements WireEnum {
    Unknown(0),

    AnswerItem(1),

    PostItem(2),

    QuestionItem(3),

    RoundtableItem(4),

    TopicItem(5),

    UserItem(6),

    LogItem(7),

    CollectionItem(8),

    CommentItem(9),

    FeedItem(10),

    HoverCard(11),

    HomeFeedList(12),

    TopStoryFeedList(13),

    SignInForm(14),

    SignUpForm(15),

    SignInDialog(16),

    SignUpDialog(17),

    SNSSignIn(18),

    VoteInfo(19),

    VoteBar(20),

    FeedSource(21),

    RelatedQuestions(22),

    Captcha(23),

    HomeTopics(24),

    PayCard(25),

    MessageItem(26),

    Toast(27),

    SnackBar(28),

    ToolBar(29),

    LiveItem(30),

    ShareCard(31),

    Column(32),

    ColumnItem(33),

    Roundtable(34),

    BottomBar(35),

    CommentEditView(36),

    FloatingActionButton(37),

    MoreAction(38),

    PostEditView(39),

    QuestionEditView(40),

    AnswerEditView(41),

    TitleEditView(42),

    TopicEditView(43),

    DescribeEditView(44),

    MentionUserList(45),

    TopNavBar(46),

    AdItem(47),

    AdMenu(48),

    SearchResultItem(49),

    @Deprecated
    SearchAutocompleteList(50, true),

    ReportDialog(51),

    ReportItem(52),

    @Deprecated
    HarmfulDialog(53, true),

    ActionSheet(54),

    SearchResultList(55),

    RightSideBar(56),

    RecoverPasswordForm(57),

    ResetPasswordForm(58),

    SMSSignUpForm(59),

    SMSSignInForm(60),

    SMSVerificationForm(61),

    UnableSignInForm(62),

    RecordCard(63),

    ImagePicker(64),

    MemberArea(65),

    TopAnswerer(66),

    ValidationReminderItem(67),

    AvatarReminderItem(68),

    HeadlineReminderItem(69),

    SuggestedQuestionsItem(70),

    PromotionItem(71),

    ExternalAdItem(72),

    EBookItem(73),

    ProfileHeader(74),

    PurchaseChannelDialog(75),

    RecentlyViewedDialog(76),

    TopicIndexItem(77),

    TopicIndexList(78),

    CommentCard(79),

    FoldedArea(80),

    CommentList(81),

    AnswerList(82),

    Bubble(83),

    RelatedLives(84),

    TopicList(85),

    SearchBox(86),

    RelatedTopics(87),

    QuestionList(88),

    ChargeCard(89),

    LiveBanner(90),

    ContentList(91),

    UserList(92),

    ColumnList(93),

    HomeEntry(94),

    InstallShortcut(95),

    Banner(96),

    FeedList(97),

    SharePin(98),

    PinItem(99),

    CouponItem(100),

    CouponList(101),

    ConfirmForm(102),

    EventItem(103),

    LiveList(104),

    EBookList(105),

    EBookSpecialItem(106),

    LiveAlbumItem(107),

    InvitationCard(108),

    CollectionList(109),

    SignForm(110),

    EditorRecommendList(111),

    RemixAlbumItem(112),

    RemixItem(113),

    IgnoreCard(114),

    InvitationFrame(115),

    CollectionDialogue(116),

    LiveCourseItem(117),

    VideoItem(118),

    LinkItem(119),

    LinkList(120),

    LinkSource(121),

    SectionItem(122),

    SectionList(123),

    GuideItem(124),

    ShareGuideBar(125),

    LiveVideoItem(126),

    DanmakuItem(127),

    DanmakuList(128),

    LeftTabBar(129),

    ZhiItem(130),

    GifItem(131),

    CommentDialog(132),

    NonLinkAdItem(133),

    ExploreLinkItem(134),

    RankingItem(135),

    SearchSuggestCorrection(136),

    SearchAutoCorrection(137),

    BookReviewItem(138),

    ZhiMessageItem(139),

    NotificationItem(140),

    NotificationList(141),

    NotiBubble(142),

    AnnouncementItem(143),

    VideoUploadCard(144),

    SearchHistoryItem(145),

    SearchHistoryList(146),

    PresetWordItem(147),

    BindMailForm(148),

    BindPhoneForm(149),

    PopoverMarket(150),

    TouchIDDialog(151),

    PasswordPayDialog(152),

    ScreenShotsShareCard(153),

    PaymentConfirmDialog(154),

    NotificationGuideCard(155),

    ShareSuccessDialog(156),

    BindPhoneVerifyForm(157),

    BindPhoneFailForm(158),

    AppleStoreRateDailog(159),

    CollectPopover2AppleStore(160),

    GiveShareCard(161),

    ConfirmBar(162),

    DesktopNotificationCard(163),

    BrandQuestionAdBar(164),

    StickItem(165),

    StickList(166),

    TrackMetaItem(167),

    TrackMetaList(168),

    PinList(169),

    AddItem(170),

    Popover(171),

    TopTabBar(172),

    GiveConfirmForm(173),

    ProgressBar(174),

    ShareBottomBar(175),

    PinNewsItem(176),

    HotSearchWordItem(177),

    HotSearchWordList(178),

    AppleStoreUpdateDailog(179),

    AudioGlobalPlayer(180),

    ImageItem(181),

    Content(182),

    MaskBar(183),

    PromotionPopover(184),

    RemixAlbumList(185),

    EBookCategoryItem(186),

    DeterminerCard(187),

    QuestionDescription(188),

    CouponPopover(189),

    TopicIndexCatalogueButton(190),

    RecentPinList(191),

    SNSSignUpForm(192),

    PositionItem(193),

    PositionList(194),

    PinEditView(195),

    PinEditCardDialog(196),

    PinEditCard(197),

    SearchSuggestionItem(198),

    SearchSuggestionList(199),

    FeedGroupItem(200),

    SearchRecommendList(201),

    SearchSwitchTabBar(202),

    VideoModuleItem(203),

    VideoDraftItem(204),

    MusicItem(205),

    NotificationEntranceItem(206),

    LotteryModule(207),

    AlchemyCourseItem(208),

    AlchemySectionItem(209),

    AlchemyLessonItem(210),

    AlchemyHomeworkItem(211),

    SearchSwitchTabMenu(212),

    SuggestionHashTagItem(213),

    SuggestionHashTagList(214),

    SearchCategoryModule(215),

    LiveUnlimited(216),

    AudioBookItem(217),

    ChapterItem(218),

    ApplyZhiCard(219),

    AppItem(220),

    SlideItem(221),

    InstaBookItem(222),

    InstaBookList(223),

    EntitySearchWordItem(224),

    RecommendPinCard(225),

    NextAnswerModule(226),

    @Deprecated
    InstaBookFutureItem(227, true),

    InstaBookFeatureItem(228),

    MarketCardItem(229),

    SuggestionHistoryItem(230),

    RelatedSearchItem(231),

    ShopSearchItem(232),

    RelatedShopSearchItem(233),

    WantToSearchItem(234),

    LiteratureItem(235),

    BillboardLanternItem(236),

    BillboardWindowItem(237);

    /**
     * Type has its own codec, so any message that holds a Type field can read and write it as a
     * varint number.
     */
    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    /**
     * The number this constant is written as on the wire, returned by getValue and matched by the
     * cases in fromValue.
     */
    private final int value;

    /**
     * Set to Boolean.TRUE only for the three constants built with the two-argument constructor
     * (50, 53 and 227) and null for all others, never FALSE; callers should test it with
     * Boolean.TRUE.equals rather than unboxing it.
     */
    public final Boolean deprecated;

    /**
     * Used by every constant not flagged as deprecated, and leaves the deprecated flag null.
     */
    Type(int value) {
      this(value, null);
    }

    Type(int value, Boolean deprecated) {
      this.value = value;
      this.deprecated = deprecated;
    }

    /**
     * Maps a wire number back to its constant through an explicit switch. For example, 13 returns
     * TopStoryFeedList and 237 returns BillboardWindowItem, while 238, -1 or any other number
     * outside the cases returns null. A new constant therefore also needs a matching case here,
     * otherwise decoding its number produces null.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 0: return Unknown;
        case 1: return AnswerItem;
        case 2: return PostItem;
        case 3: return QuestionItem;
        case 4: return RoundtableItem;
        case 5: return TopicItem;
        case 6: return UserItem;
        case 7: return LogItem;
        case 8: return CollectionItem;
        case 9: return CommentItem;
        case 10: return FeedItem;
        case 11: return HoverCard;
        case 12: return HomeFeedList;
        case 13: return TopStoryFeedList;
        case 14: return SignInForm;
        case 15: return SignUpForm;
        case 16: return SignInDialog;
        case 17: return SignUpDialog;
        case 18: return SNSSignIn;
        case 19: return VoteInfo;
        case 20: return VoteBar;
        case 21: return FeedSource;
        case 22: return RelatedQuestions;
        case 23: return Captcha;
        case 24: return HomeTopics;
        case 25: return PayCard;
        case 26: return MessageItem;
        case 27: return Toast;
        case 28: return SnackBar;
        case 29: return ToolBar;
        case 30: return LiveItem;
        case 31: return ShareCard;
        case 32: return Column;
        case 33: return ColumnItem;
        case 34: return Roundtable;
        case 35: return BottomBar;
        case 36: return CommentEditView;
        case 37: return FloatingActionButton;
        case 38: return MoreAction;
        case 39: return PostEditView;
        case 40: return QuestionEditView;
        case 41: return AnswerEditView;
        case 42: return TitleEditView;
        case 43: return TopicEditView;
        case 44: return DescribeEditView;
        case 45: return MentionUserList;
        case 46: return TopNavBar;
        case 47: return AdItem;
        case 48: return AdMenu;
        case 49: return SearchResultItem;
        case 50: return SearchAutocompleteList;
        case 51: return ReportDialog;
        case 52: return ReportItem;
        case 53: return HarmfulDialog;
        case 54: return ActionSheet;
        case 55: return SearchResultList;
        case 56: return RightSideBar;
        case 57: return RecoverPasswordForm;
        case 58: return ResetPasswordForm;
        case 59: return SMSSignUpForm;
        case 60: return SMSSignInForm;
        case 61: return SMSVerificationForm;
        case 62: return UnableSignInForm;
        case 63: return RecordCard;
        case 64: return ImagePicker;
        case 65: return MemberArea;
        case 66: return TopAnswerer;
        case 67: return ValidationReminderItem;
        case 68: return AvatarReminderItem;
        case 69: return HeadlineReminderItem;
        case 70: return SuggestedQuestionsItem;
        case 71: return PromotionItem;
        case 72: return ExternalAdItem;
        case 73: return EBookItem;
        case 74: return ProfileHeader;
        case 75: return PurchaseChannelDialog;
        case 76: return RecentlyViewedDialog;
        case 77: return TopicIndexItem;
        case 78: return TopicIndexList;
        case 79: return CommentCard;
        case 80: return FoldedArea;
        case 81: return CommentList;
        case 82: return AnswerList;
        case 83: return Bubble;
        case 84: return RelatedLives;
        case 85: return TopicList;
        case 86: return SearchBox;
        case 87: return RelatedTopics;
        case 88: return QuestionList;
        case 89: return ChargeCard;
        case 90: return LiveBanner;
        case 91: return ContentList;
        case 92: return UserList;
        case 93: return ColumnList;
        case 94: return HomeEntry;
        case 95: return InstallShortcut;
        case 96: return Banner;
        case 97: return FeedList;
        case 98: return SharePin;
        case 99: return PinItem;
        case 100: return CouponItem;
        case 101: return CouponList;
        case 102: return ConfirmForm;
        case 103: return EventItem;
        case 104: return LiveList;
        case 105: return EBookList;
        case 106: return EBookSpecialItem;
        case 107: return LiveAlbumItem;
        case 108: return InvitationCard;
        case 109: return CollectionList;
        case 110: return SignForm;
        case 111: return EditorRecommendList;
        case 112: return RemixAlbumItem;
        case 113: return RemixItem;
        case 114: return IgnoreCard;
        case 115: return InvitationFrame;
        case 116: return CollectionDialogue;
        case 117: return LiveCourseItem;
        case 118: return VideoItem;
        case 119: return LinkItem;
        case 120: return LinkList;
        case 121: return LinkSource;
        case 122: return SectionItem;
        case 123: return SectionList;
        case 124: return GuideItem;
        case 125: return ShareGuideBar;
        case 126: return LiveVideoItem;
        case 127: return DanmakuItem;
        case 128: return DanmakuList;
        case 129: return LeftTabBar;
        case 130: return ZhiItem;
        case 131: return GifItem;
        case 132: return CommentDialog;
        case 133: return NonLinkAdItem;
        case 134: return ExploreLinkItem;
        case 135: return RankingItem;
        case 136: return SearchSuggestCorrection;
        case 137: return SearchAutoCorrection;
        case 138: return BookReviewItem;
        case 139: return ZhiMessageItem;
        case 140: return NotificationItem;
        case 141: return NotificationList;
        case 142: return NotiBubble;
        case 143: return AnnouncementItem;
        case 144: return VideoUploadCard;
        case 145: return SearchHistoryItem;
        case 146: return SearchHistoryList;
        case 147: return PresetWordItem;
        case 148: return BindMailForm;
        case 149: return BindPhoneForm;
        case 150: return PopoverMarket;
        case 151: return TouchIDDialog;
        case 152: return PasswordPayDialog;
        case 153: return ScreenShotsShareCard;
        case 154: return PaymentConfirmDialog;
        case 155: return NotificationGuideCard;
        case 156: return ShareSuccessDialog;
        case 157: return BindPhoneVerifyForm;
        case 158: return BindPhoneFailForm;
        case 159: return AppleStoreRateDailog;
        case 160: return CollectPopover2AppleStore;
        case 161: return GiveShareCard;
        case 162: return ConfirmBar;
        case 163: return DesktopNotificationCard;
        case 164: return BrandQuestionAdBar;
        case 165: return StickItem;
        case 166: return StickList;
        case 167: return TrackMetaItem;
        case 168: return TrackMetaList;
        case 169: return PinList;
        case 170: return AddItem;
        case 171: return Popover;
        case 172: return TopTabBar;
        case 173: return GiveConfirmForm;
        case 174: return ProgressBar;
        case 175: return ShareBottomBar;
        case 176: return PinNewsItem;
        case 177: return HotSearchWordItem;
        case 178: return HotSearchWordList;
        case 179: return AppleStoreUpdateDailog;
        case 180: return AudioGlobalPlayer;
        case 181: return ImageItem;
        case 182: return Content;
        case 183: return MaskBar;
        case 184: return PromotionPopover;
        case 185: return RemixAlbumList;
        case 186: return EBookCategoryItem;
        case 187: return DeterminerCard;
        case 188: return QuestionDescription;
        case 189: return CouponPopover;
        case 190: return TopicIndexCatalogueButton;
        case 191: return RecentPinList;
        case 192: return SNSSignUpForm;
        case 193: return PositionItem;
        case 194: return PositionList;
        case 195: return PinEditView;
        case 196: return PinEditCardDialog;
        case 197: return PinEditCard;
        case 198: return SearchSuggestionItem;
        case 199: return SearchSuggestionList;
        case 200: return FeedGroupItem;
        case 201: return SearchRecommendList;
        case 202: return SearchSwitchTabBar;
        case 203: return VideoModuleItem;
        case 204: return VideoDraftItem;
        case 205: return MusicItem;
        case 206: return NotificationEntranceItem;
        case 207: return LotteryModule;
        case 208: return AlchemyCourseItem;
        case 209: return AlchemySectionItem;
        case 210: return AlchemyLessonItem;
        case 211: return AlchemyHomeworkItem;
        case 212: return SearchSwitchTabMenu;
        case 213: return SuggestionHashTagItem;
        case 214: return SuggestionHashTagList;
        case 215: return SearchCategoryModule;
        case 216: return LiveUnlimited;
        case 217: return AudioBookItem;
        case 218: return ChapterItem;
        case 219: return ApplyZhiCard;
        case 220: return AppItem;
        case 221: return SlideItem;
        case 222: return InstaBookItem;
        case 223: return InstaBookList;
        case 224: return EntitySearchWordItem;
        case 225: return RecommendPinCard;
        case 226: return NextAnswerModule;
        case 227: return InstaBookFutureItem;
        case 228: return InstaBookFeatureItem;
        case 229: return MarketCardItem;
        case 230: return SuggestionHistoryItem;
        case 231: return RelatedSearchItem;
        case 232: return ShopSearchItem;
        case 233: return RelatedShopSearchItem;
        case 234: return WantToSearchItem;
        case 235: return LiteratureItem;
        case 236: return BillboardLanternItem;
        case 237: return BillboardWindowItem;
        default: return null;
      }
    }

    /**
     * This is the number written when the constant is encoded, the reverse of fromValue; for
     * example TopicItem yields 5.
     */
    @Override
    public int getValue() {
      return value;
    }

    /**
     * Ties the Wire enum codec to Type: the base class reads the varint, and this subclass only
     * supplies the number-to-constant lookup.
     */
    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class);
      }

      /**
       * Hands the lookup to Type.fromValue, so a null returned there reaches the Wire adapter as
       * an unrecognized number.
       */
      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }

  /**
   * Has no setters of its own; it only gathers unknown fields, either copied by newBuilder or
   * added one by one while decoding.
   */
  public static final class Builder extends Message.Builder<Module, Builder> {
    @Override
    public Module build() {
      // Whatever unknown fields were gathered become the new message's content, and an empty
      // builder yields an empty Module.
      return new Module(super.buildUnknownFields());
    }
  }

  /**
   * Declared length-delimited because a Module embedded in another message is written as a
   * length-prefixed block of bytes.
   */
  private static final class ProtoAdapter_Module extends ProtoAdapter<Module> {
    public ProtoAdapter_Module() {
      super(FieldEncoding.LENGTH_DELIMITED, Module.class);
    }

    /**
     * The size is just the byte length of the stored unknown fields. For example, unknown fields
     * holding field 1 as varint 5 are the two bytes 0x08 0x05, so this returns 2.
     */
    @Override
    public int encodedSize(Module value) {
      return value.unknownFields().size();
    }

    /**
     * Writes the raw bytes with no tag or length of its own; any prefix around an embedded Module
     * is written outside this method, using encodedSize for the length.
     */
    @Override
    public void encode(ProtoWriter writer, Module value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Module decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Limits reading to this message's own bytes; the token has to go back to endMessage, which
      // checks that the whole message was consumed.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes run out, which is the only way the loop ends.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // No field is declared, so every tag is unknown, and the wire type seen on the stream
        // picks the raw adapter used to read its value.
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        // Stores each field under its original tag and wire type so encode can write it back the
        // same way. For example, bytes 0x08 0x05 arrive as tag 1, VARINT, value 5, and they
        // re-encode as 0x08 0x05.
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      // Must follow the loop; it closes the bounds opened by beginMessage so the caller's reader
      // can go on after this message.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Copies the message and then drops its unknown fields; since those are all it holds, the
     * result always equals new Module().
     */
    @Override
    public Module redact(Module value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

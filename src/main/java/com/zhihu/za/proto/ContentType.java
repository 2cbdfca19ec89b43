/*
 * Defines a protobuf message that declares no fields of its own, plus a nested Type enum of
 * content kinds numbered 0 through 102, one of which is marked deprecated. Any bytes decoded into
 * the message are kept as unknown fields and re-emitted unchanged on encode. Those bytes are also
 * what the message compares and hashes as its whole state. The enum ties each constant to its wire
 * number through value, and fromValue together with the enum adapter performs the reverse lookup
 * when a number is read.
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

public final class ContentType extends Message<ContentType, ContentType.Builder> {
  public static final ProtoAdapter<ContentType> ADAPTER = new ProtoAdapter_ContentType();

  private static final long serialVersionUID = 0L;

  public ContentType() {
    // Delegates with an empty byte string, so a freshly made instance carries no unknown data and
    // encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public ContentType(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof ContentType)) return false;
    return unknownFields().equals(((ContentType) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With nothing appended, replace clamps its end to the empty length and only inserts the
    // prefix, so the output is always "ContentType{}".
    return builder.replace(0, 2, "ContentType{").append('}').toString();
  }

  /**
   * Constants are declared in wire-number order. The number in each constructor call, not the
   * ordinal, is what gets written, so reordering the list would not change the encoding but
   * changing a number would.
   */
  public enum Type implements WireEnum {
    Unknown(0),

    User(1),

    Topic(2),

    Question(3),

    Answer(4),

    Column(5),

    Collection(6),

    Post(7),

    Comment(8),

    Roundtable(9),

    Message(10),

    Live(11),

    ZhiMessage(12),

    LiveMessage(13),

    Ad(14),

    EBook(15),

    Log(16),

    Promotion(17),

    EBookSeries(18),

    LiveCategory(19),

    ExternalAd(20),

    TopicIndex(21),

    Pin(22),

    Coupon(23),

    Event(24),

    LiveAlbum(25),

    EBookSpecial(26),

    RemixAlbum(27),

    Remix(28),

    LiveCourse(29),

    Video(30),

    Link(31),

    LiveVideo(32),

    Danmaku(33),

    Zhi(34),

    NonLinkAd(35),

    ExploreLink(36),

    Ranking(37),

    BookReview(38),

    Notification(39),

    Announcement(40),

    PresetWord(41),

    TrackMeta(42),

    Gif(43),

    EBookCategory(44),

    Position(45),

    InternalAd(46),

    LivePackage(47),

    AlchemyCourse(48),

    AlchemySection(49),

    AlchemyLesson(50),

    AlchemyHomework(51),

    AudioBook(52),

    Chapter(53),

    InstaBook(54),

    Story(55),

    /**
     * This is the only constant built with the two-argument constructor, so it is the only one
     * whose deprecated flag is true. fromValue still returns it for 56.
     */
    @Deprecated
    InstaBookFuture(56, true),

    InstaBookFeature(57),

    OneBox(58),

    ProfileSignalment(59),

    ProfileSignalmentReview(60),

    ProfileMedal(61),

    OneBoxMinorHot(62),

    OneBoxMajorHot(63),

    SpecialTopic(64),

    SpecialModule(65),

    Selection(66),

    MatchMajorHot(67),

    MatchList(68),

    TimeBox(69),

    MagiBox(70),

    VideoTopic(71),

    Nlive(72),

    Conversation(73),

    Material(74),

    CommunityCensor(75),

    CommercialActivity(76),

    ActivityUsers(77),

    QuestionAsk(78),

    RemixAlbumFree(79),

    InstaBookFree(80),

    PaidContent(81),

    PaidMagazine(82),

    PaidColumn(83),

    Bundle(84),

    PptLiveFree(85),

    EbookFree(86),

    AlbumVideoFree(87),

    Review(88),

    PaidAnswer(89),

    MagazineFree(90),

    AlbumVideo(91),

    Discussion(92),

    BazaarSpecial(93),

    Notify(94),

    Literature(95),

    Club(96),

    Clubpost(97),

    Videox(98),

    Zvideo(99),

    Drama(100),

    Annotation(101),

    Note(102);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    /**
     * Boxed so that it can be null: the one-argument constructor passes null, meaning no
     * deprecation mark, rather than false.
     */
    public final Boolean deprecated;

    Type(int value) {
      this(value, null);
    }

    Type(int value, Boolean deprecated) {
      this.value = value;
      this.deprecated = deprecated;
    }

    /**
     * Reverse lookup from wire number. For example, 30 gives Video and 102 gives Note, while a
     * negative number or anything above 102 falls to the default and yields null.
     */
    public static Type fromValue(int value) {
      switch(value) {
        case 0: return Unknown;
        case 1: return User;
        case 2: return Topic;
        case 3: return Question;
        case 4: return Answer;
        case 5: return Column;
        case 6: return Collection;
        case 7: return Post;
        case 8: return Comment;
        case 9: return Roundtable;
        case 10: return Message;
        case 11: return Live;
        case 12: return ZhiMessage;
        case 13: return LiveMessage;
        case 14: return Ad;
        case 15: return EBook;
        case 16: return Log;
        case 17: return Promotion;
        case 18: return EBookSeries;
        case 19: return LiveCategory;
        case 20: return ExternalAd;
        case 21: return TopicIndex;
        case 22: return Pin;
        case 23: return Coupon;
        case 24: return Event;
        case 25: return LiveAlbum;
        case 26: return EBookSpecial;
        case 27: return RemixAlbum;
        case 28: return Remix;
        case 29: return LiveCourse;
        case 30: return Video;
        case 31: return Link;
        case 32: return LiveVideo;
        case 33: return Danmaku;
        case 34: return Zhi;
        case 35: return NonLinkAd;
        case 36: return ExploreLink;
        case 37: return Ranking;
        case 38: return BookReview;
        case 39: return Notification;
        case 40: return Announcement;
        case 41: return PresetWord;
        case 42: return TrackMeta;
        case 43: return Gif;
        case 44: return EBookCategory;
        case 45: return Position;
        case 46: return InternalAd;
        case 47: return LivePackage;
        case 48: return AlchemyCourse;
        case 49: return AlchemySection;
        case 50: return AlchemyLesson;
        case 51: return AlchemyHomework;
        case 52: return AudioBook;
        case 53: return Chapter;
        case 54: return InstaBook;
        case 55: return Story;
        case 56: return InstaBookFuture;
        case 57: return InstaBookFeature;
        case 58: return OneBox;
        case 59: return ProfileSignalment;
        case 60: return ProfileSignalmentReview;
        case 61: return ProfileMedal;
        case 62: return OneBoxMinorHot;
        case 63: return OneBoxMajorHot;
        case 64: return SpecialTopic;
        case 65: return SpecialModule;
        case 66: return Selection;
        case 67: return MatchMajorHot;
        case 68: return MatchList;
        case 69: return TimeBox;
        case 70: return MagiBox;
        case 71: return VideoTopic;
        case 72: return Nlive;
        case 73: return Conversation;
        case 74: return Material;
        case 75: return CommunityCensor;
        case 76: return CommercialActivity;
        case 77: return ActivityUsers;
        case 78: return QuestionAsk;
        case 79: return RemixAlbumFree;
        case 80: return InstaBookFree;
        case 81: return PaidContent;
        case 82: return PaidMagazine;
        case 83: return PaidColumn;
        case 84: return Bundle;
        case 85: return PptLiveFree;
        case 86: return EbookFree;
        case 87: return AlbumVideoFree;
        case 88: return Review;
        case 89: return PaidAnswer;
        case 90: return MagazineFree;
        case 91: return AlbumVideo;
        case 92: return Discussion;
        case 93: return BazaarSpecial;
        case 94: return Notify;
        case 95: return Literature;
        case 96: return Club;
        case 97: return Clubpost;
        case 98: return Videox;
        case 99: return Zvideo;
        case 100: return Drama;
        case 101: return Annotation;
        case 102: return Note;
        default: return null;
      }
    }

    /**
     * Returns the wire number passed to the constructor, which the enum adapter writes when a Type
     * is encoded.
     */
    @Override
    public int getValue() {
      return value;
    }

    /**
     * Adapter bound to Type.class that converts between constants and their numbers; decoding
     * relies on the override below.
     */
    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
          super(Type.class);
      }

      /**
       * Forwards to the static lookup, so the adapter and direct callers resolve numbers the same
       * way, including null for numbers the lookup does not know.
       */
      @Override
      protected Type fromValue(int value) {
          return Type.fromValue(value);
      }
    }
  }

  /**
   * Carries only the unknown fields added by decode or newBuilder; build wraps them as the new
   * message.
   */
  public static final class Builder extends Message.Builder<ContentType, Builder> {
    @Override
    public ContentType build() {
      return new ContentType(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ContentType extends ProtoAdapter<ContentType> {
    /**
     * Length-delimited encoding means that, when nested in another message, this one is written as
     * a length prefix followed by its bytes.
     */
    public ProtoAdapter_ContentType() {
      super(FieldEncoding.LENGTH_DELIMITED, ContentType.class);
    }

    @Override
    public int encodedSize(ContentType value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ContentType value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ContentType decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag reports -1 at the end of this message. No tag is recognized, so each
      // one, say tag 3 as a varint, is read with the raw adapter for its encoding and kept with
      // that tag and encoding.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      // Closing with the token from beginMessage returns the reader to the enclosing scope;
      // skipping it would leave the reader unbalanced.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ContentType redact(ContentType value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

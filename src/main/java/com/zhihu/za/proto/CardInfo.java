/*
 * Defines a protobuf message for one feed card, with a nested FeedSource message and two enums,
 * all encoded and decoded through the Wire library's ProtoAdapter classes. Instances come either
 * from a Builder, whose build() hands everything to the full constructor, or from the no-argument
 * constructor plus index helpers that grow lists on demand and create nested objects lazily. Each
 * adapter writes fields by tag number, and encodedSize mirrors encode tag for tag. Decode fills a
 * fresh Builder and keeps unrecognized tags and unrecognized enum numbers as unknown fields, so a
 * decode followed by an encode carries them through. equals and hashCode cover every field plus
 * the unknown-field bytes.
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
import java.util.ArrayList;
import java.util.List;

/**
 * Message types carry their state in public fields rather than private ones, so the equality,
 * hashing, encoding and redaction below read those fields directly.
 */
public final class CardInfo extends Message<CardInfo, CardInfo.Builder> {
  /**
   * The single adapter every constructor passes to the superclass; encoding, decoding and
   * redaction of a CardInfo all go through it.
   */
  public static final ProtoAdapter<CardInfo> ADAPTER = new ProtoAdapter_CardInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor decode apply the DEFAULT_ constants, so a field absent from the
   * input reads as null. Callers that want these values must substitute them themselves.
   */
  public static final Type DEFAULT_CARD_TYPE = Type.Unknown;

  public static final String DEFAULT_FEED_ID = "";

  public static final Boolean DEFAULT_HAS_IMAGE = false;

  public static final Boolean DEFAULT_HAS_VIDEO = false;

  public static final Boolean DEFAULT_IS_PUBLISH_HOME = false;

  public static final Boolean DEFAULT_HAS_TEXT = false;

  /**
   * 卡片类型
   */
  @WireField(
      tag = 1,
      adapter = "com.zhihu.za.proto.CardInfo$Type#ADAPTER"
  )
  public Type card_type;

  /**
   * 卡片内容
   */
  @WireField(
      tag = 2,
      adapter = "com.zhihu.za.proto.ContentInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public List<ContentInfo> content;

  /**
   * 推荐来源
   */
  @WireField(
      tag = 3,
      adapter = "com.zhihu.za.proto.CardInfo$FeedSource#ADAPTER"
  )
  public FeedSource feed_source;

  /**
   * Tag 4. A null feed_id is left out of the encoding, but an empty string is still written,
   * because the adapters skip only null values.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String feed_id;

  /**
   * 是否有图片
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean has_image;

  /**
   * 是否有视频
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean has_video;

  /**
   * 是否首页推荐
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_publish_home;

  /**
   * 是否带有文字片段
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean has_text;

  /**
   * Convenience form for messages with no unknown fields; it delegates with ByteString.EMPTY.
   */
  public CardInfo(Type card_type, List<ContentInfo> content, FeedSource feed_source, String feed_id, Boolean has_image, Boolean has_video, Boolean is_publish_home, Boolean has_text) {
    this(card_type, content, feed_source, feed_id, has_image, has_video, is_publish_home, has_text, ByteString.EMPTY);
  }

  /**
   * Full constructor, used by Builder.build and therefore by decode. Scalars and the nested
   * message are stored as given, but content is copied.
   */
  public CardInfo(Type card_type, List<ContentInfo> content, FeedSource feed_source, String feed_id, Boolean has_image, Boolean has_video, Boolean is_publish_home, Boolean has_text, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.card_type = card_type;
    // Stores an immutable copy, so later changes to the caller's list do not reach this message.
    // This is also why the index helpers below rebuild the list before they add to it.
    this.content = Internal.immutableCopyOf("content", content);
    this.feed_source = feed_source;
    this.feed_id = feed_id;
    this.has_image = has_image;
    this.has_video = has_video;
    this.is_publish_home = is_publish_home;
    this.has_text = has_text;
  }

  /**
   * Leaves every field null except content, which starts empty so an instance made here encodes. The DEFAULT_ constants are not applied here or in
   * the other constructors; an unset field stays null.
   */
  public CardInfo() {
    super(ADAPTER, ByteString.EMPTY);
    this.content = new ArrayList<>();
  }

  /**
   * Returns the ContentInfo at index, growing content with new empty ContentInfo objects first if
   * it is too short. The returned object is the stored one, so edits to it change this message.
   */
  public ContentInfo content(int index) {
    if(content == null)
    {
      // Content can only be null here if someone assigned the public field directly. In that case
      // the method builds index+1 fresh elements; for index 2 that is three new ContentInfo, and
      // the third is returned.
      content = new ArrayList<>(index+1);
      for(int i = 0; i < index+1; i++)
      {
        content.add(i, new ContentInfo());
      }
      return content.get(index);
    }
    // An existing element is returned without copying or changing the list.
    if(content.size() >= index+1)
    {
      return content.get(index);
    }
    if(content.size() < index+1)
    {
      // Copies into a new ArrayList, because a list set by the full constructor is immutable and
      // cannot be appended to. For example, with one element and index 3, the method copies that
      // element, appends three new ones and returns the fourth.
      List<ContentInfo> temp = new ArrayList(index+1);
      for(int i = 0; i < content.size(); i++)
      {
        temp.add(i, content.get(i));
      }
      content = temp;
      while(content.size() < index+1)
      {
        content.add(new ContentInfo());
      }
      return content.get(index);
    }
    return null;
  }

  /**
   * Creates an empty FeedSource on the first call and stores it. After that call feed_source is
   * non-null, so encoding writes an empty tag-3 message even if the caller never fills it.
   */
  public FeedSource feed_source() {
    if(feed_source == null)
    {
      feed_source = new FeedSource();
    }
    return feed_source;
  }

  @Override
  public Builder newBuilder() {
    // Copies the state into a Builder, which can then be changed and rebuilt without touching this
    // instance.
    Builder builder = new Builder();
    builder.card_type = card_type;
    // copyOf gives the builder its own mutable list, so adding to builder.content, or redacting it
    // in place, leaves this message's list unchanged.
    builder.content = Internal.copyOf("content", content);
    builder.feed_source = feed_source;
    builder.feed_id = feed_id;
    builder.has_image = has_image;
    builder.has_video = has_video;
    builder.is_publish_home = is_publish_home;
    builder.has_text = has_text;
    // Carries the unknown fields over, so a message rebuilt from this builder still encodes the
    // unrecognized tags that were decoded.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // An identity check lets a message compare equal to itself without walking its fields.
    if (other == this) return true;
    if (!(other instanceof CardInfo)) return false;
    CardInfo o = (CardInfo) other;
    // Internal.equals treats two nulls as equal. Content is compared with a direct equals call
    // because every constructor sets it to a list.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(card_type, o.card_type)
        && content.equals(o.content)
        && Internal.equals(feed_source, o.feed_source)
        && Internal.equals(feed_id, o.feed_id)
        && Internal.equals(has_image, o.has_image)
        && Internal.equals(has_video, o.has_video)
        && Internal.equals(is_publish_home, o.is_publish_home)
        && Internal.equals(has_text, o.has_text);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, where 0 means not yet computed. A message
    // whose real hash works out to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, counting a
      // null field as 0. With unknown-field hash h and card_type null, the value after this line
      // is h*37.
      result = result * 37 + (card_type != null ? card_type.hashCode() : 0);
      result = result * 37 + content.hashCode();
      result = result * 37 + (feed_source != null ? feed_source.hashCode() : 0);
      result = result * 37 + (feed_id != null ? feed_id.hashCode() : 0);
      result = result * 37 + (has_image != null ? has_image.hashCode() : 0);
      result = result * 37 + (has_video != null ? has_video.hashCode() : 0);
      result = result * 37 + (is_publish_home != null ? is_publish_home.hashCode() : 0);
      result = result * 37 + (has_text != null ? has_text.hashCode() : 0);
      // The cache is never cleared, so a field assigned after the first hashCode call does not
      // change the value this method returns.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (card_type != null) builder.append(", card_type=").append(card_type);
    // An empty content list is omitted from the output, just as null scalars are.
    if (!content.isEmpty()) builder.append(", content=").append(content);
    if (feed_source != null) builder.append(", feed_source=").append(feed_source);
    if (feed_id != null) builder.append(", feed_id=").append(feed_id);
    if (has_image != null) builder.append(", has_image=").append(has_image);
    if (has_video != null) builder.append(", has_video=").append(has_video);
    if (is_publish_home != null) builder.append(", is_publish_home=").append(is_publish_home);
    if (has_text != null) builder.append(", has_text=").append(has_text);
    // Every part starts with ", ". The first two characters are therefore swapped for the prefix:
    // ", feed_id=a" becomes "CardInfo{feed_id=a}". With no fields set the builder is empty,
    // replace clamps to its length, and the result is "CardInfo{}".
    return builder.replace(0, 2, "CardInfo{").append('}').toString();
  }

  /**
   * Each constant carries its protobuf number, which getValue returns for encoding; ADAPTER maps
   * numbers back to constants.
   */
  public enum Type implements WireEnum {
    Unknown(0),

    Content(1),

    PopularTopics(2),

    SuggestedTopics(3),

    ValidationReminder(4),

    AvatarReminder(5),

    HeadlineReminder(6),

    Feed(7),

    SuggestedUsers(8),

    LiveBanner(9),

    SuggestedQuestions(10);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Maps a wire number to its constant with an explicit switch and returns null for any number
     * not listed. During decode, EnumAdapter turns that null into an
     * EnumConstantNotFoundException.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 0: return Unknown;
        case 1: return Content;
        case 2: return PopularTopics;
        case 3: return SuggestedTopics;
        case 4: return ValidationReminder;
        case 5: return AvatarReminder;
        case 6: return HeadlineReminder;
        case 7: return Feed;
        case 8: return SuggestedUsers;
        case 9: return LiveBanner;
        case 10: return SuggestedQuestions;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Bridges Wire's EnumAdapter to the switch above, so decoding and fromValue always agree on
     * which numbers are known.
     */
    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class);
      }

      /**
       * A value such as 11 reaches here, gets null back, and causes the adapter to throw. The
       * CardInfo decode then keeps it as an unknown field.
       */
      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }

  /**
   * Nested message naming who caused a card to appear and how. It follows the same pattern as
   * CardInfo: public fields, three repeated string lists, a Builder, and an adapter that keeps
   * unknown tags.
   */
  public static final class FeedSource extends Message<FeedSource, FeedSource.Builder> {
    public static final ProtoAdapter<FeedSource> ADAPTER = new ProtoAdapter_FeedSource();

    private static final long serialVersionUID = 0L;

    /**
     * As in CardInfo, these defaults are not applied by the constructors or by decode, so an
     * absent field reads as null.
     */
    public static final ContentType.Type DEFAULT_ACTOR_TYPE = ContentType.Type.Unknown;

    public static final ActionType DEFAULT_ACTION_TYPE = ActionType.Unknown;

    public static final Long DEFAULT_ACTION_TIMESTAMP = 0L;

    /**
     * 参与者
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    public List<String> actor_id;

    /**
     * 参与者类型
     */
    @WireField(
        tag = 2,
        adapter = "com.zhihu.za.proto.ContentType$Type#ADAPTER"
    )
    public ContentType.Type actor_type;

    /**
     * Tag 3. If decode meets a number ActionType does not list, the field stays null and the
     * number is kept among the unknown fields.
     */
    @WireField(
        tag = 3,
        adapter = "com.zhihu.za.proto.CardInfo$FeedSource$ActionType#ADAPTER"
    )
    public ActionType action_type;

    /**
     * 操作时间
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public Long action_timestamp;

    /**
     * 参与者token
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    public List<String> actor_token;

    /**
     * 参与者加密id
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    public List<String> actor_member_hash_id;

    /**
     * Convenience form that supplies empty unknown fields.
     */
    public FeedSource(List<String> actor_id, ContentType.Type actor_type, ActionType action_type, Long action_timestamp, List<String> actor_token, List<String> actor_member_hash_id) {
      this(actor_id, actor_type, action_type, action_timestamp, actor_token, actor_member_hash_id, ByteString.EMPTY);
    }

    public FeedSource(List<String> actor_id, ContentType.Type actor_type, ActionType action_type, Long action_timestamp, List<String> actor_token, List<String> actor_member_hash_id, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // All three lists are stored as immutable copies, so the index setters below copy a list
      // before they insert into it.
      this.actor_id = Internal.immutableCopyOf("actor_id", actor_id);
      this.actor_type = actor_type;
      this.action_type = action_type;
      this.action_timestamp = action_timestamp;
      this.actor_token = Internal.immutableCopyOf("actor_token", actor_token);
      this.actor_member_hash_id = Internal.immutableCopyOf("actor_member_hash_id", actor_member_hash_id);
    }

    /**
     * Starts the three lists as mutable, empty ArrayLists so they can be encoded, compared and
     * extended right away; the scalar fields stay null.
     */
    public FeedSource() {
      super(ADAPTER, ByteString.EMPTY);
      this.actor_id = new ArrayList<>();
      this.actor_token = new ArrayList<>();
      this.actor_member_hash_id = new ArrayList<>();
    }

    /**
     * Inserts str at index; it never replaces an entry. Past the end, it pads with empty strings
     * first. With ["a","b"], a call with index 4 gives ["a","b","","","x"]. With index 0 it gives
     * ["x","a","b"], shifting the existing entries right.
     */
    public void actor_id(int index, String str) {
      if(actor_id == null)
      {
        // The null case builds the list from scratch: index empty strings, then str, for a size of
        // index+1.
        actor_id = new ArrayList<>(index+1);
        while (actor_id.size() < index) {
          actor_id.add("");
        }
        actor_id.add(index, str);
        return;
      }
      // If index falls inside the list, str is inserted there and every later entry moves up one
      // place.
      if(actor_id.size() >= index+1)
      {
        // The list is copied first because the constructor may have left it immutable; an insert
        // straight into that copy would fail.
        actor_id = new ArrayList<>(actor_id);
        actor_id.add(index, str);
      }
      // After the previous branch has inserted, the size exceeds index, so this branch runs only
      // when the list started too short to hold index.
      if(actor_id.size() < index+1)
      {
        List<String> temp = new ArrayList(index+1);
        for(int i = 0; i < actor_id.size(); i++)
        {
          temp.add(i, actor_id.get(i));
        }
        actor_id = temp;
        // Pads with empty strings until the size equals index, so the following add places str
        // exactly at index.
        while (actor_id.size() < index) {
          actor_id.add("");
        }
        actor_id.add(index, str);
      }
    }
    /**
     * Applies the same insert-and-pad rules as actor_id to actor_token, including inserting rather
     * than replacing when index is within the list.
     */
    public void actor_token(int index, String str) {
      if(actor_token == null)
      {
        actor_token = new ArrayList<>(index+1);
        while (actor_token.size() < index) {
          actor_token.add("");
        }
        actor_token.add(index, str);
        return;
      }
      if(actor_token.size() >= index+1)
      {
        actor_token = new ArrayList<>(actor_token);
        actor_token.add(index, str);
      }
      if(actor_token.size() < index+1)
      {
        List<String> temp = new ArrayList(index+1);
        for(int i = 0; i < actor_token.size(); i++)
        {
          temp.add(i, actor_token.get(i));
        }
        actor_token = temp;
        while (actor_token.size() < index) {
          actor_token.add("");
        }
        actor_token.add(index, str);
      }
    }
    /**
     * Applies the same insert-and-pad rules as actor_id to actor_member_hash_id.
     */
    public void actor_member_hash_id(int index, String str) {
      if(actor_member_hash_id == null)
      {
        actor_member_hash_id = new ArrayList<>(index+1);
        while (actor_member_hash_id.size() < index) {
          actor_member_hash_id.add("");
        }
        actor_member_hash_id.add(index, str);
        return;
      }
      if(actor_member_hash_id.size() >= index+1)
      {
        actor_member_hash_id = new ArrayList<>(actor_member_hash_id);
        actor_member_hash_id.add(index, str);
      }
      if(actor_member_hash_id.size() < index+1)
      {
        List<String> temp = new ArrayList(index+1);
        for(int i = 0; i < actor_member_hash_id.size(); i++)
        {
          temp.add(i, actor_member_hash_id.get(i));
        }
        actor_member_hash_id = temp;
        while (actor_member_hash_id.size() < index) {
          actor_member_hash_id.add("");
        }
        actor_member_hash_id.add(index, str);
      }
    }
    /**
     * Each list is given to the builder as a mutable copy, so changes made through the builder
     * leave this message's lists as they are.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.actor_id = Internal.copyOf("actor_id", actor_id);
      builder.actor_type = actor_type;
      builder.action_type = action_type;
      builder.action_timestamp = action_timestamp;
      builder.actor_token = Internal.copyOf("actor_token", actor_token);
      builder.actor_member_hash_id = Internal.copyOf("actor_member_hash_id", actor_member_hash_id);
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof FeedSource)) return false;
      FeedSource o = (FeedSource) other;
      // The lists are compared directly, because every constructor leaves them non-null. Scalars
      // go through Internal.equals, which treats two nulls as equal.
      return unknownFields().equals(o.unknownFields())
          && actor_id.equals(o.actor_id)
          && Internal.equals(actor_type, o.actor_type)
          && Internal.equals(action_type, o.action_type)
          && Internal.equals(action_timestamp, o.action_timestamp)
          && actor_token.equals(o.actor_token)
          && actor_member_hash_id.equals(o.actor_member_hash_id);
    }

    @Override
    public int hashCode() {
      // Hashes the same way CardInfo does: cached in the inherited field, chained by multiplying
      // by 37, with null counted as 0.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + actor_id.hashCode();
        result = result * 37 + (actor_type != null ? actor_type.hashCode() : 0);
        result = result * 37 + (action_type != null ? action_type.hashCode() : 0);
        result = result * 37 + (action_timestamp != null ? action_timestamp.hashCode() : 0);
        result = result * 37 + actor_token.hashCode();
        result = result * 37 + actor_member_hash_id.hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (!actor_id.isEmpty()) builder.append(", actor_id=").append(actor_id);
      if (actor_type != null) builder.append(", actor_type=").append(actor_type);
      if (action_type != null) builder.append(", action_type=").append(action_type);
      if (action_timestamp != null) builder.append(", action_timestamp=").append(action_timestamp);
      if (!actor_token.isEmpty()) builder.append(", actor_token=").append(actor_token);
      if (!actor_member_hash_id.isEmpty()) builder.append(", actor_member_hash_id=").append(actor_member_hash_id);
      // Omits empty lists and null fields. The leading ", " is swapped for "FeedSource{", so an
      // instance with nothing set prints "FeedSource{}".
      return builder.replace(0, 2, "FeedSource{").append('}').toString();
    }

    /**
     * Wire numbers for the action behind a feed source. An unlisted number decodes to an unknown
     * field rather than to a constant.
     */
    public enum ActionType implements WireEnum {
      Unknown(0),

      Follow(1),

      Publish(2),

      Upvote(3),

      Answer(4),

      Recommend(5),

      Join(6),

      Collect(7);

      public static final ProtoAdapter<ActionType> ADAPTER = new ProtoAdapter_ActionType();

      private final int value;

      ActionType(int value) {
        this.value = value;
      }

      /**
       * Returns null for any number outside 0 to 7. EnumAdapter then throws, and decode catches
       * the exception and keeps the raw number.
       */
      public static ActionType fromValue(int value) {
        switch (value) {
          case 0: return Unknown;
          case 1: return Follow;
          case 2: return Publish;
          case 3: return Upvote;
          case 4: return Answer;
          case 5: return Recommend;
          case 6: return Join;
          case 7: return Collect;
          default: return null;
        }
      }

      @Override
      public int getValue() {
        return value;
      }

      private static final class ProtoAdapter_ActionType extends EnumAdapter<ActionType> {
        ProtoAdapter_ActionType() {
          super(ActionType.class);
        }

        @Override
        protected ActionType fromValue(int value) {
          return ActionType.fromValue(value);
        }
      }
    }

    /**
     * Mutable holder for FeedSource fields. Decode fills one, and build() passes every field, plus
     * any unknown fields it collected, to the full constructor.
     */
    public static final class Builder extends Message.Builder<FeedSource, Builder> {
      public List<String> actor_id;

      public ContentType.Type actor_type;

      public ActionType action_type;

      public Long action_timestamp;

      public List<String> actor_token;

      public List<String> actor_member_hash_id;

      /**
       * The lists start as mutable and empty, so decode can append each repeated element straight
       * to the field.
       */
      public Builder() {
        actor_id = Internal.newMutableList();
        actor_token = Internal.newMutableList();
        actor_member_hash_id = Internal.newMutableList();
      }

      /**
       * 参与者
       */
      public Builder actor_id(List<String> actor_id) {
        // Rejects a list that holds a null element. The list is then kept by reference until
        // build(), which copies it, so edits the caller makes before build() still count.
        Internal.checkElementsNotNull(actor_id);
        this.actor_id = actor_id;
        return this;
      }

      /**
       * 参与者类型
       */
      public Builder actor_type(ContentType.Type actor_type) {
        this.actor_type = actor_type;
        return this;
      }

      public Builder action_type(ActionType action_type) {
        this.action_type = action_type;
        return this;
      }

      /**
       * 操作时间
       */
      public Builder action_timestamp(Long action_timestamp) {
        this.action_timestamp = action_timestamp;
        return this;
      }

      /**
       * 参与者token
       */
      public Builder actor_token(List<String> actor_token) {
        Internal.checkElementsNotNull(actor_token);
        this.actor_token = actor_token;
        return this;
      }

      /**
       * 参与者加密id
       */
      public Builder actor_member_hash_id(List<String> actor_member_hash_id) {
        Internal.checkElementsNotNull(actor_member_hash_id);
        this.actor_member_hash_id = actor_member_hash_id;
        return this;
      }

      /**
       * Calls the full constructor, which makes immutable copies of the lists. Later changes to
       * this builder therefore do not reach the built message.
       */
      @Override
      public FeedSource build() {
        return new FeedSource(actor_id, actor_type, action_type, action_timestamp, actor_token, actor_member_hash_id, super.buildUnknownFields());
      }
    }

    /**
     * Length-delimited adapter for the nested message. encode and encodedSize must agree exactly,
     * because a parent message writes the size prefix before the body.
     */
    private static final class ProtoAdapter_FeedSource extends ProtoAdapter<FeedSource> {
      public ProtoAdapter_FeedSource() {
        super(FieldEncoding.LENGTH_DELIMITED, FeedSource.class);
      }

      @Override
      public int encodedSize(FeedSource value) {
        // Null scalars and empty lists add 0 bytes. As a worked case, action_timestamp 0 costs 2
        // bytes: key (4<<3)|0 = 32 fits in one varint byte, and value 0 takes one more.
        return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.actor_id)
            + ContentType.Type.ADAPTER.encodedSizeWithTag(2, value.actor_type)
            + ActionType.ADAPTER.encodedSizeWithTag(3, value.action_type)
            + ProtoAdapter.INT64.encodedSizeWithTag(4, value.action_timestamp)
            + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.actor_token)
            + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.actor_member_hash_id)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, FeedSource value) throws IOException {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.actor_id);
        ContentType.Type.ADAPTER.encodeWithTag(writer, 2, value.actor_type);
        ActionType.ADAPTER.encodeWithTag(writer, 3, value.action_type);
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.action_timestamp);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.actor_token);
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.actor_member_hash_id);
        // Unknown fields kept from decode are written back unchanged after the known tags.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public FeedSource decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // beginMessage and endMessage must pair up with the same token. nextTag returns -1 once
        // this message's bytes are used up.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              // Each tag-1 occurrence appends one string, so repeated entries keep the order they
              // had on the wire.
              builder.actor_id.add(ProtoAdapter.STRING.decode(reader));
              break;
            }
            case 2: {
              try {
                builder.actor_type(ContentType.Type.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                // Keeps an unrecognized enum number as a varint unknown field under the same tag.
                // For example, actor_type 99 leaves the field null and re-encodes as tag 2 with
                // value 99.
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 3: {
              try {
                builder.action_type(ActionType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
              break;
            }
            case 4: {
              builder.action_timestamp(ProtoAdapter.INT64.decode(reader));
              break;
            }
            case 5: {
              builder.actor_token.add(ProtoAdapter.STRING.decode(reader));
              break;
            }
            case 6: {
              builder.actor_member_hash_id.add(ProtoAdapter.STRING.decode(reader));
              break;
            }
            default: {
              // An unrecognized tag is read with the raw adapter for its wire type and kept, so it
              // survives a round trip.
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        }
        reader.endMessage(token);
        return builder.build();
      }

      @Override
      public FeedSource redact(FeedSource value) {
        // FeedSource has no redacted fields of its own, so redaction only drops the unknown
        // fields.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Mutable holder for CardInfo fields that decode fills. A scalar tag that appears more than once
   * on the wire keeps its last value, because each setter overwrites the field.
   */
  public static final class Builder extends Message.Builder<CardInfo, Builder> {
    public Type card_type;

    public List<ContentInfo> content;

    public FeedSource feed_source;

    public String feed_id;

    public Boolean has_image;

    public Boolean has_video;

    public Boolean is_publish_home;

    public Boolean has_text;

    /**
     * content starts as a mutable list so that decode can add each tag-2 element to it directly.
     */
    public Builder() {
      content = Internal.newMutableList();
    }

    /**
     * 卡片类型
     */
    public Builder card_type(Type card_type) {
      this.card_type = card_type;
      return this;
    }

    /**
     * 卡片内容
     */
    public Builder content(List<ContentInfo> content) {
      // Rejects a list containing a null element and stores the list itself; the copy happens only
      // in build().
      Internal.checkElementsNotNull(content);
      this.content = content;
      return this;
    }

    /**
     * 推荐来源
     */
    public Builder feed_source(FeedSource feed_source) {
      this.feed_source = feed_source;
      return this;
    }

    public Builder feed_id(String feed_id) {
      this.feed_id = feed_id;
      return this;
    }

    /**
     * 是否有图片
     */
    public Builder has_image(Boolean has_image) {
      this.has_image = has_image;
      return this;
    }

    /**
     * 是否有视频
     */
    public Builder has_video(Boolean has_video) {
      this.has_video = has_video;
      return this;
    }

    /**
     * 是否首页推荐
     */
    public Builder is_publish_home(Boolean is_publish_home) {
      this.is_publish_home = is_publish_home;
      return this;
    }

    /**
     * 是否带有文字片段
     */
    public Builder has_text(Boolean has_text) {
      this.has_text = has_text;
      return this;
    }

    @Override
    public CardInfo build() {
      // Hands every field and the collected unknown fields to the full constructor, which stores
      // an immutable copy of content.
      return new CardInfo(card_type, content, feed_source, feed_id, has_image, has_video, is_publish_home, has_text, super.buildUnknownFields());
    }
  }

  /**
   * Top-level adapter held in ADAPTER. It writes fields in tag order 1 to 8 and then the unknown
   * bytes, and reads them back in any order.
   */
  private static final class ProtoAdapter_CardInfo extends ProtoAdapter<CardInfo> {
    public ProtoAdapter_CardInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, CardInfo.class);
    }

    @Override
    public int encodedSize(CardInfo value) {
      // Must sum the same parts that encode writes. For example, has_image true costs 2 bytes: key
      // (5<<3)|0 = 40 is one byte, and the value is one more. Null fields and an empty content
      // list add nothing.
      return Type.ADAPTER.encodedSizeWithTag(1, value.card_type)
          + ContentInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.content)
          + FeedSource.ADAPTER.encodedSizeWithTag(3, value.feed_source)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.feed_id)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.has_image)
          + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.has_video)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_publish_home)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.has_text)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CardInfo value) throws IOException {
      // A card_type of null writes nothing, so decode leaves it null instead of setting Unknown.
      Type.ADAPTER.encodeWithTag(writer, 1, value.card_type);
      ContentInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.content);
      FeedSource.ADAPTER.encodeWithTag(writer, 3, value.feed_source);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.feed_id);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_image);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.has_video);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_publish_home);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.has_text);
      // Unknown fields go last, as raw bytes exactly as they were collected.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CardInfo decode(ProtoReader reader) throws IOException {
      // Decoding starts from an empty Builder, so any field whose tag never appears is still null
      // when the message is built.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // An unlisted card type number, such as 42, makes the adapter throw. The number is
              // then kept as a varint unknown field under tag 1, and card_type stays null.
              builder.card_type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            // Each tag-2 occurrence decodes one nested ContentInfo and appends it to the list.
            builder.content.add(ContentInfo.ADAPTER.decode(reader));
            break;
          }
          case 3: {
            // A second tag-3 field replaces the earlier FeedSource completely rather than merging
            // into it.
            builder.feed_source(FeedSource.ADAPTER.decode(reader));
            break;
          }
          case 4: {
            builder.feed_id(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 5: {
            builder.has_image(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 6: {
            builder.has_video(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 7: {
            builder.is_publish_home(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 8: {
            builder.has_text(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          default: {
            // An unrecognized tag is read by its wire type and stored, so re-encoding writes it
            // back unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message started with the matching token before the builder produces the result.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CardInfo redact(CardInfo value) {
      Builder builder = value.newBuilder();
      // Works in place on the builder's mutable copy of the list, replacing each ContentInfo with
      // its redacted form.
      Internal.redactElements(builder.content, ContentInfo.ADAPTER);
      // Redacts the nested message only if it is set; a null feed_source stays null.
      if (builder.feed_source != null) builder.feed_source = FeedSource.ADAPTER.redact(builder.feed_source);
      // Drops all unknown fields, so the redacted message encodes only the known tags.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

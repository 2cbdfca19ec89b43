/*
 * Defines a protobuf message with no declared fields, whose nested Type enum lists twenty subtype
 * codes numbered 0 to 19, each carrying its wire number in value. Reading collects every incoming
 * field as opaque unknown data, and writing emits that data byte for byte. The static adapter is
 * the one route through which both happen. The enum's own adapter turns a decoded number into a
 * constant through fromValue.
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

public final class ContentSubType extends Message<ContentSubType, ContentSubType.Builder> {
  public static final ProtoAdapter<ContentSubType> ADAPTER = new ProtoAdapter_ContentSubType();

  private static final long serialVersionUID = 0L;

  /**
   * The no-argument form starts with no retained bytes, so it encodes to zero bytes.
   */
  public ContentSubType() {
    this(ByteString.EMPTY);
  }

  public ContentSubType(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  /**
   * Copies the retained bytes into the builder, so calling build on it returns a message equal to
   * this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof ContentSubType)) return false;
    return unknownFields().equals(((ContentSubType) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "ContentSubType{").append('}').toString();
  }

  public enum Type implements WireEnum {
    Unknown(0),

    News(1),

    Embedded(2),

    SelfHosted(3),

    ZhihuLink(4),

    ExternalLink(5),

    MetaCard(6),

    TVCard(7),

    LiveSetPublic(8),

    CourseSetPublic(9),

    RemixAlbumSetPublic(10),

    LiveReview(11),

    LiveReplyReview(12),

    RemixCommentAlbumTrack(13),

    RemixPublicAlbumTrackComment(14),

    RemixReplyAlbumTrackComment(15),

    LiveReceiveGift(16),

    CouponExpiring(17),

    CouponReceived(18),

    RemixAlbumTrackPublished(19);

    /**
     * Shared adapter used when a Type is encoded or decoded as a field of another message. It
     * writes getValue and reads through fromValue.
     */
    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Each case must stay in step with the constructor arguments above. A number with no case, for
     * example 20, returns null instead of throwing.
     */
    public static Type fromValue(int value) {
      switch(value) {
        case 0: return Unknown;
        case 1: return News;
        case 2: return Embedded;
        case 3: return SelfHosted;
        case 4: return ZhihuLink;
        case 5: return ExternalLink;
        case 6: return MetaCard;
        case 7: return TVCard;
        case 8: return LiveSetPublic;
        case 9: return CourseSetPublic;
        case 10: return RemixAlbumSetPublic;
        case 11: return LiveReview;
        case 12: return LiveReplyReview;
        case 13: return RemixCommentAlbumTrack;
        case 14: return RemixPublicAlbumTrackComment;
        case 15: return RemixReplyAlbumTrackComment;
        case 16: return LiveReceiveGift;
        case 17: return CouponExpiring;
        case 18: return CouponReceived;
        case 19: return RemixAlbumTrackPublished;
        default: return null;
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
          return Type.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<ContentSubType, Builder> {
    @Override
    public ContentSubType build() {
      return new ContentSubType(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ContentSubType extends ProtoAdapter<ContentSubType> {
    public ProtoAdapter_ContentSubType() {
      super(FieldEncoding.LENGTH_DELIMITED, ContentSubType.class);
    }

    /**
     * The size is just the retained byte length, matching what encode writes, because an enclosing
     * message uses it as a length prefix.
     */
    @Override
    public int encodedSize(ContentSubType value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ContentSubType value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ContentSubType decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage after the loop, so the reader
      // returns to the enclosing message's position.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        // Reading the field through the raw adapter for its peeked encoding consumes its bytes,
        // which keeps the loop aligned on the next tag.
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ContentSubType redact(ContentSubType value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Wraps a single optional int32 field as a protobuf message and also defines a Type enum covering
 * the wire numbers 0 through 32. Messages are built by a constructor or by Builder and converted
 * to and from bytes by the nested adapter. Decoding sends tag 1 to the field and keeps any other
 * tag as an unknown field; encoding writes field 1 followed by those saved bytes. equals and
 * hashCode take both the field and the unknown bytes into account. The Type enum has its own
 * adapter, which decodes through fromValue.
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

public final class SubVerticalType extends Message<SubVerticalType, SubVerticalType.Builder> {
  public static final ProtoAdapter<SubVerticalType> ADAPTER = new ProtoAdapter_SubVerticalType();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and the builder leave the field null rather than setting it to this value.
   */
  public static final Integer DEFAULT_USELESS = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer useless;

  public SubVerticalType(Integer useless) {
    this(useless, ByteString.EMPTY);
  }

  /**
   * The unknown bytes passed here are stored as given and written back after field 1 on encode.
   */
  public SubVerticalType(Integer useless, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.useless = useless;
  }

  public SubVerticalType() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.useless = useless;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubVerticalType)) return false;
    SubVerticalType o = (SubVerticalType) other;
    // Unknown bytes take part in equality, so two instances with the same field but different
    // preserved unknown fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(useless, o.useless);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The hash is computed as unknownHash * 37 + field hash. A null field adds 0, and an
      // Integer's hash is its own value, so useless 5 adds 5.
      result = result * 37 + (useless != null ? useless.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (useless != null) builder.append(", useless=").append(useless);
    // With useless 5 this prints "SubVerticalType{useless=5}"; with the field null, the empty
    // builder becomes "SubVerticalType{}".
    return builder.replace(0, 2, "SubVerticalType{").append('}').toString();
  }

  public enum Type implements WireEnum {
    Unknown(0),

    BookHome(1),

    BookRack(2),

    BookDetail(3),

    BookReader(4),

    BookPayedList(5),

    BookList(6),

    BookCategory(7),

    BookHelp(8),

    DbFeed(9),

    DbDetail(10),

    DbRecommend(11),

    DbProfile(12),

    DbHot(13),

    DbEdit(14),

    DbMsgList(15),

    DbMsgAggregation(16),

    DbCommentDetail(17),

    DbPaper(18),

    DbTopic(19),

    DbMsgCommentDetail(20),

    MetaDiscussion(21),

    MetaAllQuestion(22),

    MetaEssence(23),

    MetaInfo(24),

    MetaMedia(25),

    MetaTop(26),

    VideoPlayer(27),

    VideoList(28),

    VideoRecommendation(29),

    MetaIndex(30),

    AudioBook(31),

    TrialReadFinish(32);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // These cases must mirror the constructor numbers. Any negative number or one above 32
      // returns null, and the adapter then raises EnumConstantNotFoundException during decode.
      switch (value) {
        case 0: return Unknown;
        case 1: return BookHome;
        case 2: return BookRack;
        case 3: return BookDetail;
        case 4: return BookReader;
        case 5: return BookPayedList;
        case 6: return BookList;
        case 7: return BookCategory;
        case 8: return BookHelp;
        case 9: return DbFeed;
        case 10: return DbDetail;
        case 11: return DbRecommend;
        case 12: return DbProfile;
        case 13: return DbHot;
        case 14: return DbEdit;
        case 15: return DbMsgList;
        case 16: return DbMsgAggregation;
        case 17: return DbCommentDetail;
        case 18: return DbPaper;
        case 19: return DbTopic;
        case 20: return DbMsgCommentDetail;
        case 21: return MetaDiscussion;
        case 22: return MetaAllQuestion;
        case 23: return MetaEssence;
        case 24: return MetaInfo;
        case 25: return MetaMedia;
        case 26: return MetaTop;
        case 27: return VideoPlayer;
        case 28: return VideoList;
        case 29: return VideoRecommendation;
        case 30: return MetaIndex;
        case 31: return AudioBook;
        case 32: return TrialReadFinish;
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

  public static final class Builder extends Message.Builder<SubVerticalType, Builder> {
    public Integer useless;

    public Builder() {
    }

    /**
     * Accepts null, which clears the field so that it is omitted on encode.
     */
    public Builder useless(Integer useless) {
      this.useless = useless;
      return this;
    }

    @Override
    public SubVerticalType build() {
      return new SubVerticalType(useless, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubVerticalType extends ProtoAdapter<SubVerticalType> {
    public ProtoAdapter_SubVerticalType() {
      super(FieldEncoding.LENGTH_DELIMITED, SubVerticalType.class);
    }

    @Override
    public int encodedSize(SubVerticalType value) {
      // Field 1 uses a one-byte key, so useless 5 costs 2 bytes (key 0x08 plus one varint byte). A
      // negative value costs 11 bytes, because int32 negatives are sign-extended to ten varint
      // bytes. A null field costs 0.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.useless)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubVerticalType value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.useless);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubVerticalType decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag reports -1 at the message's end. A repeated tag 1 overwrites the
      // earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.useless(ProtoAdapter.INT32.decode(reader)); break;
          default: {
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
    public SubVerticalType redact(SubVerticalType value) {
      Builder builder = value.newBuilder();
      // Redaction removes only the unknown fields; useless is carried over unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Declares a message with no fields of its own. Its nested Type enum numbers the kinds of result
 * container, from search result lists and one-box variants to club, collection, history and
 * product lists. The message adapter copies unknown fields through on decode and encode. The enum
 * adapter converts between constants and their wire numbers via fromValue.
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

public final class ContainerType extends Message<ContainerType, ContainerType.Builder> {
  public static final ProtoAdapter<ContainerType> ADAPTER = new ProtoAdapter_ContainerType();

  private static final long serialVersionUID = 0L;

  public ContainerType() {
    this(ByteString.EMPTY);
  }

  public ContainerType(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  public boolean equals(Object other) {
    // Every instance equals every other, regardless of unknown fields, and hashCode returns a
    // fixed 0 to stay consistent with that.
    return other instanceof ContainerType;
  }

  public int hashCode() {
    return 0;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended first, so replace removes no characters and the output is always
    // "ContainerType{}".
    return builder.replace(0, 2, "ContainerType{").append('}').toString();
  }

  /**
   * The thirty constants use consecutive numbers 0 to 29. Each number must be unique, since
   * fromValue maps a number to exactly one constant.
   */
  public enum Type implements WireEnum {
    Unknown(0),

    SearchResultList(1),

    OneBoxMajorHot(2),

    OneBoxMinorHot(3),

    OneBoxHotRelated(4),

    RelatedSearch(5),

    MatchMajorHot(6),

    MatchList(7),

    TimeBox(8),

    MagiBox(9),

    WikiBox(10),

    ConversationBox(11),

    Billboard(12),

    OneBoxMarket(13),

    MarketActionCard(14),

    RelatedShop(15),

    WantToSearch(16),

    OneBoxMajorHotCollapsed(17),

    OneBoxMinorHotCollapsed(18),

    Lottery(19),

    DomainOneBoxMinorHot(20),

    SiteOneBox(21),

    ImageTextFlow(22),

    Club(23),

    Clubpost(24),

    /**
     * 我的->收藏
     */
    MyCollect(25),

    /**
     * 我的->浏览历史
     */
    MyHistory(26),

    AuthorOrHistory(27),

    BookList(28),

    ProductList(29);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Must list every constant. A number without a case, such as 30, returns null, and the enum
     * adapter then raises EnumConstantNotFoundException; a decoding message can catch that and
     * keep the number as an unknown field, as ClubPostAttachedInfo does for its own enum. Adding a
     * constant therefore means adding its case here too.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 0: return Unknown;
        case 1: return SearchResultList;
        case 2: return OneBoxMajorHot;
        case 3: return OneBoxMinorHot;
        case 4: return OneBoxHotRelated;
        case 5: return RelatedSearch;
        case 6: return MatchMajorHot;
        case 7: return MatchList;
        case 8: return TimeBox;
        case 9: return MagiBox;
        case 10: return WikiBox;
        case 11: return ConversationBox;
        case 12: return Billboard;
        case 13: return OneBoxMarket;
        case 14: return MarketActionCard;
        case 15: return RelatedShop;
        case 16: return WantToSearch;
        case 17: return OneBoxMajorHotCollapsed;
        case 18: return OneBoxMinorHotCollapsed;
        case 19: return Lottery;
        case 20: return DomainOneBoxMinorHot;
        case 21: return SiteOneBox;
        case 22: return ImageTextFlow;
        case 23: return Club;
        case 24: return Clubpost;
        case 25: return MyCollect;
        case 26: return MyHistory;
        case 27: return AuthorOrHistory;
        case 28: return BookList;
        case 29: return ProductList;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * EnumAdapter writes getValue as a varint and reads numbers back through the fromValue
     * override below.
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

  private static final class ProtoAdapter_ContainerType extends ProtoAdapter<ContainerType> {
    public ProtoAdapter_ContainerType() {
      super(FieldEncoding.LENGTH_DELIMITED, ContainerType.class);
    }

    @Override
    public int encodedSize(ContainerType value) {
      // With no declared fields, the encoded form is exactly the kept unknown bytes, so an
      // instance built with no arguments encodes to zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ContainerType value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ContainerType decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // No tag is recognised here; each one is read with the raw adapter for its wire encoding
          // and kept.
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
    public ContainerType redact(ContainerType value) {
      Builder builder = value.newBuilder();
      // Clearing unknown fields leaves nothing, so redaction always yields an empty ContainerType.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ContainerType, Builder> {
    public Builder() {
    }

    @Override
    public ContainerType build() {
      return new ContainerType(super.buildUnknownFields());
    }
  }
}

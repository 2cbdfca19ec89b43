/*
 * Holds one optional enum field, tag 1, and converts it to and from the protobuf wire format with
 * Wire. Encoding writes the field and then any retained unknown bytes. Decoding fills a Builder,
 * and an enum number this code does not know is kept as an unknown varint instead of being lost.
 * equals and hashCode cover both the field and the unknown bytes, and the hash is cached in the
 * base Message.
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

/**
 * The share channel of a share event, carried in ExtraInfo.share.
 */
public final class ShareInfo extends Message<ShareInfo, ShareInfo.Builder> {
  public static final ProtoAdapter<ShareInfo> ADAPTER = new ProtoAdapter_ShareInfo();

  /**
   * No constructor here assigns this default. A field that is missing from the input leaves type
   * as null.
   */
  public static final Type DEFAULT_TYPE = Type.Unknown;

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.zhihu.za.proto.ShareInfo$Type#ADAPTER"
  )
  public Type type;

  public ShareInfo() {
    // Leaves type as null.
    super(ADAPTER, ByteString.EMPTY);
  }

  public ShareInfo(Type type) {
    this(type, ByteString.EMPTY);
  }

  public ShareInfo(Type type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ShareInfo)) return false;
    ShareInfo o = (ShareInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type);
  }

  @Override
  public int hashCode() {
    // A value of 0 marks the hash as not yet computed. A hash that really comes out as 0 is
    // computed again on every call.
    int hash = super.hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      // Mixes in type using the factor 37. A null type adds 0.
      hash = hash * 37 + (type != null ? type.hashCode() : 0);
      super.hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each field is written with a leading ", ", and replace(0, 2, ...) puts the name in place of
    // the first one. For example, type QQ gives ShareInfo{type=QQ}, and a null type gives
    // ShareInfo{}.
    if (type != null) builder.append(", type=").append(type);
    return builder.replace(0, 2, "ShareInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ShareInfo, Builder> {
    public Type type;

    public Builder() {
    }

    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    @Override
    public ShareInfo build() {
      return new ShareInfo(type, super.buildUnknownFields());
    }
  }

  public enum Type implements WireEnum {
    Unknown(0),

    WechatSession(1),

    WechatTimeline(2),

    Weibo(3),

    QQ(4),

    CopyLink(5),

    More(6),

    /**
     * The numbers 0 to 7 run without gaps, and each must have a matching case in fromValue.
     */
    Pin(7);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    public static Type fromValue(int value) {
      switch (value) {
        case 0: return Unknown;
        case 1: return WechatSession;
        case 2: return WechatTimeline;
        case 3: return Weibo;
        case 4: return QQ;
        case 5: return CopyLink;
        case 6: return More;
        case 7: return Pin;
        // Any number outside 0 to 7 returns null, which makes the enum adapter throw while
        // decoding.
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

  private static final class ProtoAdapter_ShareInfo extends ProtoAdapter<ShareInfo> {
    public ProtoAdapter_ShareInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, ShareInfo.class);
    }

    @Override
    public int encodedSize(ShareInfo value) {
      return Type.ADAPTER.encodedSizeWithTag(1, value.type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ShareInfo value) throws IOException {
      // The field goes first and the unknown bytes after it. Decoding works by tag, so it accepts
      // any order.
      Type.ADAPTER.encodeWithTag(writer, 1, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ShareInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // Example: tag 1 with value 9 reaches fromValue(9), which returns null, so the
              // adapter throws. The 9 is then stored as an unknown varint under tag 1 while type
              // stays null, and re-encoding still writes it out.
              builder.type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Any other tag is read raw according to its wire encoding and kept.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ShareInfo redact(ShareInfo value) {
      Builder builder = value.newBuilder();
      // Keeps type and drops only the unknown bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Wraps a single optional enum field, type, as a Wire message: ADAPTER encodes and decodes it, a
 * Builder collects the value, and tags or enum numbers it does not recognise are kept as unknown
 * bytes. The nested Type enum maps wire numbers 0 and 1 to its two constants and supplies the
 * adapter used for tag 1.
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

public final class WechatApp extends Message<WechatApp, WechatApp.Builder> {
  public static final ProtoAdapter<WechatApp> ADAPTER = new ProtoAdapter_WechatApp();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied automatically; a message decoded without tag 1 has type null.
   */
  public static final Type DEFAULT_TYPE = Type.Unknown;

  @WireField(
      tag = 1,
      adapter = "com.zhihu.za.proto.WechatApp$Type#ADAPTER"
  )
  public Type type;

  public WechatApp(Type type) {
    this(type, ByteString.EMPTY);
  }

  public WechatApp(Type type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
  }

  public WechatApp() {
    super(ADAPTER, ByteString.EMPTY);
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
    if (!(other instanceof WechatApp)) return false;
    WechatApp o = (WechatApp) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    // With type null the builder is empty and the result is WechatApp{}; with Live set it is
    // WechatApp{type=Live}.
    return builder.replace(0, 2, "WechatApp{").append('}').toString();
  }

  public enum Type implements WireEnum {
    Unknown(0),

    Live(1);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    /**
     * Number written on the wire for this constant; it must stay equal to the matching case in
     * fromValue.
     */
    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Any number other than 0 or 1 yields null, which the EnumAdapter turns into an
      // EnumConstantNotFoundException during decode.
      switch (value) {
        case 0: return Unknown;
        case 1: return Live;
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

  private static final class ProtoAdapter_WechatApp extends ProtoAdapter<WechatApp> {
    public ProtoAdapter_WechatApp() {
      super(FieldEncoding.LENGTH_DELIMITED, WechatApp.class);
    }

    @Override
    public int encodedSize(WechatApp value) {
      return Type.ADAPTER.encodedSizeWithTag(1, value.type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WechatApp value) throws IOException {
      Type.ADAPTER.encodeWithTag(writer, 1, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WechatApp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An undefined Type number such as 5 is stored as a varint unknown field under tag 1
              // and leaves type null, so re-encoding still writes 5.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any other tag is read with the raw adapter for its wire encoding and kept, so it is
            // written back on re-encode.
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
    public WechatApp redact(WechatApp value) {
      // Keeps type and drops only the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<WechatApp, Builder> {
    public Type type;

    public Builder() {
    }

    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    @Override
    public WechatApp build() {
      // Passes the bytes gathered by addUnknownField or addUnknownFields into the new message
      // alongside type.
      return new WechatApp(type, super.buildUnknownFields());
    }
  }
}

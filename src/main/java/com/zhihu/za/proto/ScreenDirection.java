/*
 * Defines a Wire protobuf message with no declared fields, whose only content is the unknown
 * fields it was decoded with. It also holds a nested enum Type that numbers Unknown, Horizontal
 * and Vertical as 0, 1 and 2. Decoding stores every tag as an unknown field and encoding writes
 * those bytes back, so the message passes its data through unchanged. Type.ADAPTER maps wire
 * numbers to constants through fromValue.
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

public final class ScreenDirection extends Message<ScreenDirection, ScreenDirection.Builder> {
  public static final ProtoAdapter<ScreenDirection> ADAPTER = new ProtoAdapter_ScreenDirection();

  private static final long serialVersionUID = 0L;

  public ScreenDirection() {
    this(ByteString.EMPTY);
  }

  public ScreenDirection(ByteString unknownFields) {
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
    // With no declared fields, equality and hashCode rest solely on the unknown-field bytes, so
    // two freshly built instances are equal.
    return other instanceof ScreenDirection && unknownFields().equals(((ScreenDirection) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, and StringBuilder.replace clamps the end index to the length, so this
    // always yields "ScreenDirection{}".
    return builder.replace(0, 2, "ScreenDirection{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ScreenDirection, Builder> {
    public Builder() {
    }

    @Override
    public ScreenDirection build() {
      return new ScreenDirection(super.buildUnknownFields());
    }
  }

  public enum Type implements WireEnum {
    Unknown(0),

    Horizontal(1),

    Vertical(2);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Numbers outside 0 to 2 give null. EnumAdapter then throws EnumConstantNotFoundException,
      // which a message decoder can catch to keep the raw number.
      switch (value) {
        case 0: return Unknown;
        case 1: return Horizontal;
        case 2: return Vertical;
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

  private static final class ProtoAdapter_ScreenDirection extends ProtoAdapter<ScreenDirection> {
    public ProtoAdapter_ScreenDirection() {
      super(FieldEncoding.LENGTH_DELIMITED, ScreenDirection.class);
    }

    @Override
    public int encodedSize(ScreenDirection value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ScreenDirection value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ScreenDirection decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag takes the unknown-field path because the message declares none. The loop ends
      // when nextTag() returns -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          Object value = fieldEncoding.rawProtoAdapter().decode(reader);
          builder.addUnknownField(tag, fieldEncoding, value);
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ScreenDirection redact(ScreenDirection value) {
      // Redaction discards the unknown fields, which are all of this message's content, so the
      // result equals new ScreenDirection().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Defines a protobuf message with no declared fields, plus a nested enum Type whose numbers map to
 * currency constants. Because no tag is recognised, every field read from the wire is kept as an
 * unknown field and written back as the same bytes. The static ADAPTER computes size, encodes,
 * decodes and redacts, while newBuilder and Builder carry the unknown-field bytes between message
 * and builder. Equality and hashing depend only on those bytes.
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

public final class CurrencyType extends Message<CurrencyType, CurrencyType.Builder> {
  /**
   * Shared by all instances; each constructor passes it to the Message superclass along with the
   * unknown-field bytes.
   */
  public static final ProtoAdapter<CurrencyType> ADAPTER = new ProtoAdapter_CurrencyType();

  private static final long serialVersionUID = 0L;

  public CurrencyType() {
    this(ByteString.EMPTY);
  }

  public CurrencyType(ByteString unknownFields) {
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
    if (!(other instanceof CurrencyType)) return false;
    return unknownFields().equals(((CurrencyType) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace(0, 2, ...) is clamped to length zero and only inserts the
    // prefix, giving "CurrencyType{}".
    return builder.replace(0, 2, "CurrencyType{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CurrencyType, Builder> {
    @Override
    public CurrencyType build() {
      return new CurrencyType(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CurrencyType extends ProtoAdapter<CurrencyType> {
    public ProtoAdapter_CurrencyType() {
      super(FieldEncoding.LENGTH_DELIMITED, CurrencyType.class);
    }

    @Override
    public int encodedSize(CurrencyType value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CurrencyType value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CurrencyType decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; each tag found is read with the raw adapter
      // for its wire type and kept under that tag, so encode writes it back unchanged.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      // endMessage takes the token from beginMessage so the reader continues after this
      // length-delimited message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CurrencyType redact(CurrencyType value) {
      Builder builder = value.newBuilder();
      // With no declared fields, clearing the unknown fields leaves an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public enum Type implements WireEnum {
    Unknown(0),

    CNY(1),

    USD(2),

    EUR(3),

    JPY(4),

    BEAN(5);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Maps a wire number back to its constant, for example 3 gives EUR; any number outside 0 to 5
     * gives null instead of throwing.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 0: return Unknown;
        case 1: return CNY;
        case 2: return USD;
        case 3: return EUR;
        case 4: return JPY;
        case 5: return BEAN;
        default: return null;
      }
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
}

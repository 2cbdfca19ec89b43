/*
 * Declares a Wire message with no fields of its own that serves as the holder for the Type enum of
 * payment methods, which PaymentInfo stores at its tag 7. Every tag the adapter reads is kept as
 * an unknown field, so decoding and re-encoding a PayType passes its bytes through unchanged.
 * Equality and hashing compare only those preserved bytes.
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

public final class PayType extends Message<PayType, PayType.Builder> {
  public static final ProtoAdapter<PayType> ADAPTER = new ProtoAdapter_PayType();

  private static final long serialVersionUID = 0L;

  public PayType() {
    this(ByteString.EMPTY);
  }

  public PayType(ByteString unknownFields) {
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
    // With no declared fields, two instances are equal exactly when their preserved unknown bytes
    // match, and hashCode uses the same bytes so it agrees with equals.
    return other instanceof PayType && unknownFields().equals(((PayType) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is always empty, so replace just inserts the prefix and the result is always
    // "PayType{}", whatever unknown fields are held.
    return builder.replace(0, 2, "PayType{").append('}').toString();
  }

  public static enum Type implements WireEnum {
    Unknown(0),

    NoPassword(1),

    Password(2),

    TouchID(3);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    private Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Returning null for any other number, e.g. 7, lets the enum adapter report an unknown
      // constant instead of picking one; PaymentInfo's decoder then keeps the raw number as an
      // unknown field.
      switch (value) {
        case 0: return Unknown;
        case 1: return NoPassword;
        case 2: return Password;
        case 3: return TouchID;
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

  private static final class ProtoAdapter_PayType extends ProtoAdapter<PayType> {
    public ProtoAdapter_PayType() {
      super(FieldEncoding.LENGTH_DELIMITED, PayType.class);
    }

    @Override
    public int encodedSize(PayType value) {
      // The size is the preserved bytes alone, matching encode, which writes nothing else.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PayType value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PayType decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands here because the switch has no declared cases, so the whole body is
          // retained as unknown fields.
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
    public PayType redact(PayType value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      // Redaction discards all content, since the unknown fields are the only data a PayType
      // holds.
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PayType, Builder> {
    public Builder() {
    }

    @Override
    public PayType build() {
      return new PayType(super.buildUnknownFields());
    }
  }
}

/*
 * Declares a protobuf message that has no fields of its own, alongside a nested Type enum mapping
 * the integers 0 to 3 to four constants. The message's whole content is its unknown fields: decode
 * records every tag it reads as one, encode copies those bytes back out, and equals, hashCode and
 * encodedSize depend on them alone. The enum carries its own ADAPTER, an EnumAdapter that turns
 * wire integers into constants by calling fromValue.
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

public final class LiveStreamingType extends Message<LiveStreamingType, LiveStreamingType.Builder> {
  public static final ProtoAdapter<LiveStreamingType> ADAPTER = new ProtoAdapter_LiveStreamingType();

  private static final long serialVersionUID = 0L;

  public LiveStreamingType() {
    this(ByteString.EMPTY);
  }

  public LiveStreamingType(ByteString unknownFields) {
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
    // Returns false for null, since null is never an instance of the class.
    return other instanceof LiveStreamingType && unknownFields().equals(((LiveStreamingType) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Recomputed on every call from the unknown-field bytes, with no cached value.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The buffer stays empty, so replace clamps to nothing and the string is always
    // "LiveStreamingType{}".
    return builder.replace(0, 2, "LiveStreamingType{").append('}').toString();
  }

  /**
   * Each constant stores the integer it is encoded as, which getValue returns.
   */
  public enum Type implements WireEnum {
    Unknown(0),

    Push(1),

    Pull(2),

    VideOnDemand(3);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Integers outside 0 to 3 return null instead of a constant; for example 5 gives null.
      switch (value) {
        case 0: return Unknown;
        case 1: return Push;
        case 2: return Pull;
        case 3: return VideOnDemand;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Resolves integers through Type.fromValue, keeping the mapping in that single switch.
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

  public static final class Builder extends Message.Builder<LiveStreamingType, Builder> {
    public Builder() {
    }

    @Override
    public LiveStreamingType build() {
      return new LiveStreamingType(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LiveStreamingType extends ProtoAdapter<LiveStreamingType> {
    public ProtoAdapter_LiveStreamingType() {
      super(FieldEncoding.LENGTH_DELIMITED, LiveStreamingType.class);
    }

    @Override
    public int encodedSize(LiveStreamingType value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LiveStreamingType value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LiveStreamingType decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag reaches this branch because none is declared, and each is kept with its wire
          // encoding.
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
    public LiveStreamingType redact(LiveStreamingType value) {
      // Dropping the unknown fields leaves an empty message, equal to one built with the
      // no-argument constructor.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

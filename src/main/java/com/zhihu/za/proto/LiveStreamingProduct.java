/*
 * Declares a protobuf message with no fields of its own, plus a nested Type enum whose two
 * constants map to the integers 0 and 1. The message's only content is its unknown fields: decode
 * stores every tag it reads as one, encode writes those bytes back unchanged, and equals, hashCode
 * and encodedSize look at nothing else. Type has its own ADAPTER, an EnumAdapter that maps wire
 * integers to constants through fromValue.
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

public final class LiveStreamingProduct extends Message<LiveStreamingProduct, LiveStreamingProduct.Builder> {
  public static final ProtoAdapter<LiveStreamingProduct> ADAPTER = new ProtoAdapter_LiveStreamingProduct();

  private static final long serialVersionUID = 0L;

  public LiveStreamingProduct() {
    this(ByteString.EMPTY);
  }

  public LiveStreamingProduct(ByteString unknownFields) {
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
    // The instanceof check also makes a null argument return false.
    return other instanceof LiveStreamingProduct && unknownFields().equals(((LiveStreamingProduct) other).unknownFields());
  }

  @Override
  public int hashCode() {
    // Not cached, unlike messages with fields; it is just the hash of the unknown-field bytes.
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The buffer is always empty, so replace clamps its range to nothing and the result is always
    // "LiveStreamingProduct{}".
    return builder.replace(0, 2, "LiveStreamingProduct{").append('}').toString();
  }

  /**
   * Each constant carries the integer it is written as on the wire, returned by getValue.
   */
  public enum Type implements WireEnum {
    Unknown(0),

    Live(1);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Any integer outside 0 and 1, for example 2, gives null rather than a constant, so callers
      // must handle null.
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

    /**
     * Delegates integer-to-constant lookup to Type.fromValue, so the mapping lives in one switch.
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

  public static final class Builder extends Message.Builder<LiveStreamingProduct, Builder> {
    public Builder() {
    }

    @Override
    public LiveStreamingProduct build() {
      return new LiveStreamingProduct(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LiveStreamingProduct extends ProtoAdapter<LiveStreamingProduct> {
    public ProtoAdapter_LiveStreamingProduct() {
      super(FieldEncoding.LENGTH_DELIMITED, LiveStreamingProduct.class);
    }

    @Override
    public int encodedSize(LiveStreamingProduct value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LiveStreamingProduct value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LiveStreamingProduct decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // With no declared tags, every tag falls here and is kept with its wire encoding.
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
    public LiveStreamingProduct redact(LiveStreamingProduct value) {
      // Clearing the unknown fields leaves nothing, so the result equals a message made with the
      // no-argument constructor.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

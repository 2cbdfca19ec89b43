/*
 * A Wire-based protobuf message that declares no fields of its own and carries only unknown-field
 * bytes. Decode stores each tag it meets, encode and encodedSize use those bytes as they are, and
 * equals and hashCode compare nothing else. Its nested Type enum names the integer values 0 to 5,
 * with fromValue as the single mapping used both by callers and by the enum's adapter.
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

public final class BackendService extends Message<BackendService, BackendService.Builder> {
  public static final ProtoAdapter<BackendService> ADAPTER = new ProtoAdapter_BackendService();

  private static final long serialVersionUID = 0L;

  public BackendService() {
    this(ByteString.EMPTY);
  }

  public BackendService(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public BackendService.Builder newBuilder() {
    // The builder starts from this instance's unknown fields, so build() on an unchanged builder
    // produces an equal message.
    BackendService.Builder builder = new BackendService.Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof BackendService)) {
      return false;
    }
    return unknownFields().equals(((BackendService) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With no fields to append, the builder stays empty, and replacing its first two characters
    // only writes the prefix, giving "BackendService{}".
    return builder.replace(0, 2, "BackendService{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BackendService, BackendService.Builder> {
    @Override
    public BackendService build() {
      return new BackendService(super.buildUnknownFields());
    }
  }

  public enum Type implements WireEnum {
    Unknown(0),

    Search(1),

    Ad(2),

    ZA_APP(3),

    Push(4),

    PersonalizedPush(5);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Values 0 to 5 map to constants. Anything else, for example 6, yields null, so callers must
     * handle a null result.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 0: return Unknown;
        case 1: return Search;
        case 2: return Ad;
        case 3: return ZA_APP;
        case 4: return Push;
        case 5: return PersonalizedPush;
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

  private static final class ProtoAdapter_BackendService extends ProtoAdapter<BackendService> {
    public ProtoAdapter_BackendService() {
      super(FieldEncoding.LENGTH_DELIMITED, BackendService.class);
    }

    @Override
    public int encodedSize(BackendService value) {
      // The size equals the raw unknown-field byte count, matching encode, which writes exactly
      // those bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BackendService value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BackendService decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag reports -1. peekFieldEncoding reads the tag's wire type so that
      // the matching raw adapter consumes exactly that field's value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public BackendService redact(BackendService value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown fields leaves an empty message, since nothing else is stored.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

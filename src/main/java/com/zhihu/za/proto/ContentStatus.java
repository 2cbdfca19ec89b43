/*
 * Defines a protobuf message with no declared fields, plus a nested Type enum of three status
 * codes numbered 0 to 2. Every tag read into the message is kept verbatim as unknown fields and
 * written back out unchanged. Decoding, encoding and size calculation all go through the single
 * static adapter. Equality, hashing and redaction depend only on those retained bytes.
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

public final class ContentStatus extends Message<ContentStatus, ContentStatus.Builder> {
  public static final ProtoAdapter<ContentStatus> ADAPTER = new ProtoAdapter_ContentStatus();

  private static final long serialVersionUID = 0L;

  public ContentStatus() {
    this(ByteString.EMPTY);
  }

  public ContentStatus(ByteString unknownFields) {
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
    if (!(other instanceof ContentStatus)) return false;
    return unknownFields().equals(((ContentStatus) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is still empty here, so replace clamps its end index to zero and only inserts
    // the name, giving "ContentStatus{}" for every instance.
    return builder.replace(0, 2, "ContentStatus{").append('}').toString();
  }

  public enum Type implements WireEnum {
    Unknown(0),

    End(1),

    OnTheAir(2);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Maps a wire number back to its constant. Any number outside 0 to 2, such as 5, yields null,
     * so callers must check the result before using it.
     */
    public static Type fromValue(int value) {
      switch(value) {
        case 0: return Unknown;
        case 1: return End;
        case 2: return OnTheAir;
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

  /**
   * Holds only unknown fields, so build wraps whatever was added through addUnknownField or
   * addUnknownFields.
   */
  public static final class Builder extends Message.Builder<ContentStatus, Builder> {
    @Override
    public ContentStatus build() {
      return new ContentStatus(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ContentStatus extends ProtoAdapter<ContentStatus> {
    public ProtoAdapter_ContentStatus() {
      super(FieldEncoding.LENGTH_DELIMITED, ContentStatus.class);
    }

    @Override
    public int encodedSize(ContentStatus value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ContentStatus value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ContentStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. Each field, whatever its tag, is
      // stored with its wire encoding so it can be rewritten exactly.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ContentStatus redact(ContentStatus value) {
      // Clearing the unknown fields leaves nothing, so redaction always returns an empty message.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Wraps a Type enum in a protobuf message with no declared fields, read and written by Wire. Every
 * tag seen while decoding is kept as unknown-field bytes, and encoding copies those bytes out
 * again. Equality, hashing and the string form depend only on those bytes, and newBuilder and
 * build carry them between the message and its builder.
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

/**
 * Has no fields of its own; the nested Type enum is what other messages use.
 */
public final class UploadSource extends Message<UploadSource, UploadSource.Builder> {
  /**
   * The codec used for every read and write of UploadSource.
   */
  public static final ProtoAdapter<UploadSource> ADAPTER = new ProtoAdapter_UploadSource();

  private static final long serialVersionUID = 0L;

  public UploadSource() {
    this(ByteString.EMPTY);
  }

  public UploadSource(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the retained bytes into the builder, so a rebuilt message encodes the same way.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  public boolean equals(Object other) {
    return other instanceof UploadSource && unknownFields().equals(((UploadSource) other).unknownFields());
  }

  public int hashCode() {
    return unknownFields().hashCode();
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace on the empty builder limits its end to 0 and inserts the name, so the output is
    // always UploadSource{}.
    return builder.replace(0, 2, "UploadSource{").append('}').toString();
  }

  public enum Type implements WireEnum {
    /**
     * The only known number is 0.
     */
    Unknown(0);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    public static Type fromValue(int value) {
      switch (value) {
        case 0: return Unknown;
        // Anything but 0, for example 1, returns null. EnumAdapter turns that into an
        // EnumConstantNotFoundException during decode.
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

  private static final class ProtoAdapter_UploadSource extends ProtoAdapter<UploadSource> {
    public ProtoAdapter_UploadSource() {
      super(FieldEncoding.LENGTH_DELIMITED, UploadSource.class);
    }

    @Override
    public int encodedSize(UploadSource value) {
      // No declared fields, so the size equals the byte count of the retained unknown data.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UploadSource value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UploadSource decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends once nextTag gives -1. Every tag goes to default because none is declared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Checks the encoding first, so its raw adapter reads just one field and the value is
            // kept for re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the nested message with the token that beginMessage returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UploadSource redact(UploadSource value) {
      Builder builder = value.newBuilder();
      // With its unknown bytes removed, the result equals new UploadSource().
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UploadSource, Builder> {
    public Builder() {
    }

    @Override
    public UploadSource build() {
      return new UploadSource(super.buildUnknownFields());
    }
  }
}

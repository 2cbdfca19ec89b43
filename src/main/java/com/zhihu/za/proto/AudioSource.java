/*
 * Defines AudioSource.Type, the enum with wire numbers 0 to 2 that AudioInfo uses for its source
 * field, nested in a message class with no declared fields. fromValue maps a number to a constant
 * and the nested EnumAdapter relies on it when decoding, while getValue supplies the number when
 * encoding. The outer message's adapter treats every tag as unknown and copies those bytes
 * through.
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

public final class AudioSource extends Message<AudioSource, AudioSource.Builder> {
  public static final ProtoAdapter<AudioSource> ADAPTER = new ProtoAdapter_AudioSource();

  private static final long serialVersionUID = 0L;

  public AudioSource() {
    this(ByteString.EMPTY);
  }

  public AudioSource(ByteString unknownFields) {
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
    // Two instances compare equal only when they carry the same unknown fields.
    return other instanceof AudioSource && unknownFields().equals(((AudioSource) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended, so the result is always "AudioSource{}".
    return builder.replace(0, 2, "AudioSource{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AudioSource, Builder> {
    public Builder() {
    }

    @Override
    public AudioSource build() {
      return new AudioSource(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AudioSource extends ProtoAdapter<AudioSource> {
    public ProtoAdapter_AudioSource() {
      super(FieldEncoding.LENGTH_DELIMITED, AudioSource.class);
    }

    @Override
    public int encodedSize(AudioSource value) {
      // The size is only the unknown bytes, so a message built with ByteString.EMPTY encodes to
      // zero bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AudioSource value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AudioSource decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag is read with the raw adapter for its wire encoding and kept, so encode writes
          // it back.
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
    public AudioSource redact(AudioSource value) {
      Builder builder = value.newBuilder();
      // The copy keeps nothing, since unknown fields are all this message holds.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public enum Type implements WireEnum {
    Unknown(0),

    LocalFile(1),

    Streaming(2);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Returns null for numbers other than 0, 1 and 2, e.g. 3; EnumAdapter then throws
     * EnumConstantNotFoundException, and AudioInfo's decode stores the number as an unknown field
     * under tag 4.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 0: return Unknown;
        case 1: return LocalFile;
        case 2: return Streaming;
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
}

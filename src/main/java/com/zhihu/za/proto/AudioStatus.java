/*
 * A protobuf message type with no declared fields, built on the Wire runtime.
 * ProtoAdapter_AudioStatus decodes every incoming tag into the unknown-field bytes, and encoding
 * writes those bytes back unchanged, so a round trip keeps the payload. Equality, hashing and
 * newBuilder all work only from those unknown fields. The nested Type enum maps the integer wire
 * values 0 to 7 to named outcome constants through fromValue, which its own EnumAdapter calls when
 * decoding.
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

public final class AudioStatus extends Message<AudioStatus, AudioStatus.Builder> {
  public static final ProtoAdapter<AudioStatus> ADAPTER = new ProtoAdapter_AudioStatus();

  private static final long serialVersionUID = 0L;

  public AudioStatus() {
    this(ByteString.EMPTY);
  }

  public AudioStatus(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public AudioStatus.Builder newBuilder() {
    AudioStatus.Builder builder = new AudioStatus.Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof AudioStatus)) {
      return false;
    }
    return unknownFields().equals(((AudioStatus) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace(0, 2, ...) is clamped to its zero length and only inserts
    // the prefix, yielding "AudioStatus{}" for every instance.
    return builder.replace(0, 2, "AudioStatus{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AudioStatus, AudioStatus.Builder> {
    @Override
    public AudioStatus build() {
      return new AudioStatus(super.buildUnknownFields());
    }
  }

  public enum Type implements WireEnum {
    Unknown(0),

    Success(1),

    DownloadError(2),

    VerifyError(3),

    LoadError(4),

    PlayError(5),

    BlockError(6),

    Fail(7);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Maps a wire integer back to its constant. Any value outside 0 to 7, such as 8 or -1, returns
     * null rather than Unknown.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 0: return Unknown;
        case 1: return Success;
        case 2: return DownloadError;
        case 3: return VerifyError;
        case 4: return LoadError;
        case 5: return PlayError;
        case 6: return BlockError;
        case 7: return Fail;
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

  private static final class ProtoAdapter_AudioStatus extends ProtoAdapter<AudioStatus> {
    public ProtoAdapter_AudioStatus() {
      super(FieldEncoding.LENGTH_DELIMITED, AudioStatus.class);
    }

    @Override
    public int encodedSize(AudioStatus value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AudioStatus value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AudioStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. Since no field is declared, each
      // tag, whatever its number, is kept as an unknown field with its own encoding so that encode
      // can write it back.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public AudioStatus redact(AudioStatus value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves nothing, so every redacted AudioStatus equals new
      // AudioStatus().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

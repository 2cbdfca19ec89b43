/*
 * Defines AudioProduction.Type, the numbered enum that AudioInfo uses for its production_id field,
 * inside a message class that declares no fields of its own. Type maps each wire number 0 to 8 to
 * a constant through fromValue, and its EnumAdapter calls fromValue when decoding, while getValue
 * gives the number back for encoding. The outer message keeps whatever it reads as unknown fields,
 * so its adapter just copies those bytes in and out.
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

public final class AudioProduction extends Message<AudioProduction, AudioProduction.Builder> {
  public static final ProtoAdapter<AudioProduction> ADAPTER = new ProtoAdapter_AudioProduction();

  private static final long serialVersionUID = 0L;

  public AudioProduction() {
    this(ByteString.EMPTY);
  }

  public AudioProduction(ByteString unknownFields) {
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
    return other instanceof AudioProduction && unknownFields().equals(((AudioProduction) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The buffer is empty here, so replace(0, 2, ...) yields "AudioProduction{}" whatever unknown
    // fields are held.
    return builder.replace(0, 2, "AudioProduction{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AudioProduction, Builder> {
    public Builder() {
    }

    @Override
    public AudioProduction build() {
      return new AudioProduction(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AudioProduction extends ProtoAdapter<AudioProduction> {
    public ProtoAdapter_AudioProduction() {
      super(FieldEncoding.LENGTH_DELIMITED, AudioProduction.class);
    }

    @Override
    public int encodedSize(AudioProduction value) {
      // With no declared fields, the encoded size is just the length of the saved unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AudioProduction value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AudioProduction decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands in the default branch and is kept as an unknown field, so encode
          // writes each tag read back out.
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
    public AudioProduction redact(AudioProduction value) {
      Builder builder = value.newBuilder();
      // Redacting removes every unknown field, which for this class leaves an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public enum Type implements WireEnum {
    Unknown(0),

    Live(1),

    Remix(2),

    Mixtape(3),

    LiveAudition(4),

    Instabook(5),

    EbookAudio(6),

    AudioBook(7),

    LiveCollection(8);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    /**
     * Wire number returned by getValue and written by the adapter; each constant's number matches
     * its case in fromValue.
     */
    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number outside 0 to 8, e.g. 9; EnumAdapter turns that null into
     * EnumConstantNotFoundException, which AudioInfo's decode catches.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 0: return Unknown;
        case 1: return Live;
        case 2: return Remix;
        case 3: return Mixtape;
        case 4: return LiveAudition;
        case 5: return Instabook;
        case 6: return EbookAudio;
        case 7: return AudioBook;
        case 8: return LiveCollection;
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

/*
 * Holds eight optional fields, namely two strings, three enum values, a 64-bit load latency and
 * two error strings, as a protobuf message encoded by the Wire library. The static ADAPTER writes
 * the fields in tag order 1 to 8 followed by any saved unknown bytes, and its decode loop fills a
 * Builder that build turns into the message. The three enum fields take their numbers from
 * AudioStatus.Type, AudioSource.Type and AudioProduction.Type, and a number with no matching
 * constant is kept as an unknown field instead of failing the decode. newBuilder and build copy
 * all eight fields plus the unknown fields, so a message can be edited and re-encoded.
 */
package com.zhihu.za.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

public final class AudioInfo extends Message<AudioInfo, AudioInfo.Builder> {
  public static final ProtoAdapter<AudioInfo> ADAPTER = new ProtoAdapter_AudioInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_AUDIO_ID = "";

  public static final String DEFAULT_AUDIO_URL = "";

  /**
   * These enum defaults are each the Unknown constant, which is number 0 for AudioSource.Type and
   * AudioProduction.Type; like the other DEFAULT_ values they are not assigned by any constructor,
   * so unset fields remain null.
   */
  public static final AudioStatus.Type DEFAULT_STATUS = AudioStatus.Type.Unknown;

  public static final AudioSource.Type DEFAULT_SOURCE = AudioSource.Type.Unknown;

  public static final AudioProduction.Type DEFAULT_PRODUCTION_ID = AudioProduction.Type.Unknown;

  public static final Long DEFAULT_LOAD_LATENCY = 0L;

  public static final String DEFAULT_ERROR_MSG = "";

  public static final String DEFAULT_ERROR_CODE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String audio_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String audio_url;

  @WireField(
      tag = 3,
      adapter = "com.zhihu.za.proto.AudioStatus$Type#ADAPTER"
  )
  public AudioStatus.Type status;

  @WireField(
      tag = 4,
      adapter = "com.zhihu.za.proto.AudioSource$Type#ADAPTER"
  )
  public AudioSource.Type source;

  @WireField(
      tag = 5,
      adapter = "com.zhihu.za.proto.AudioProduction$Type#ADAPTER"
  )
  public AudioProduction.Type production_id;

  /**
   * load_latency is a boxed Long, so an unset value is null rather than 0; the INT64 adapter
   * encodes a negative value as a ten-byte varint.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long load_latency;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String error_msg;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String error_code;

  /**
   * Delegates with ByteString.EMPTY, so a message built this way carries no unknown fields; any
   * argument may be null.
   */
  public AudioInfo(String audio_id, String audio_url, AudioStatus.Type status,
      AudioSource.Type source, AudioProduction.Type production_id, Long load_latency,
      String error_msg, String error_code) {
    this(audio_id, audio_url, status, source, production_id, load_latency, error_msg, error_code, ByteString.EMPTY);
  }

  public AudioInfo(String audio_id, String audio_url, AudioStatus.Type status,
      AudioSource.Type source, AudioProduction.Type production_id, Long load_latency,
      String error_msg, String error_code, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.audio_id = audio_id;
    this.audio_url = audio_url;
    this.status = status;
    this.source = source;
    this.production_id = production_id;
    this.load_latency = load_latency;
    this.error_msg = error_msg;
    this.error_code = error_code;
  }

  /**
   * Leaves all eight fields null.
   */
  public AudioInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.audio_id = audio_id;
    builder.audio_url = audio_url;
    builder.status = status;
    builder.source = source;
    builder.production_id = production_id;
    builder.load_latency = load_latency;
    builder.error_msg = error_msg;
    builder.error_code = error_code;
    // Copying the unknown fields keeps tags this class cannot read, including enum numbers
    // rejected during decode, when the builder is built again.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AudioInfo)) return false;
    AudioInfo o = (AudioInfo) other;
    // Unknown fields are compared before the named fields; Internal.equals treats two nulls as
    // equal and a null and a non-null as different.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(audio_id, o.audio_id)
        && Internal.equals(audio_url, o.audio_url)
        && Internal.equals(status, o.status)
        && Internal.equals(source, o.source)
        && Internal.equals(production_id, o.production_id)
        && Internal.equals(load_latency, o.load_latency)
        && Internal.equals(error_msg, o.error_msg)
        && Internal.equals(error_code, o.error_code);
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 37 before adding the next field's hash, with 0 for null, so field
    // order matters; the first nonzero result is cached in the inherited hashCode field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (audio_id != null ? audio_id.hashCode() : 0);
      result = result * 37 + (audio_url != null ? audio_url.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (source != null ? source.hashCode() : 0);
      result = result * 37 + (production_id != null ? production_id.hashCode() : 0);
      result = result * 37 + (load_latency != null ? load_latency.hashCode() : 0);
      result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
      result = result * 37 + (error_code != null ? error_code.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (audio_id != null) builder.append(", audio_id=").append(audio_id);
    if (audio_url != null) builder.append(", audio_url=").append(audio_url);
    if (status != null) builder.append(", status=").append(status);
    if (source != null) builder.append(", source=").append(source);
    if (production_id != null) builder.append(", production_id=").append(production_id);
    if (load_latency != null) builder.append(", load_latency=").append(load_latency);
    if (error_msg != null) builder.append(", error_msg=").append(error_msg);
    if (error_code != null) builder.append(", error_code=").append(error_code);
    // Only non-null fields appear, e.g. audio_id="x" and load_latency=5 with all else null give
    // "AudioInfo{audio_id=x, load_latency=5}"; the replace strips the first ", ".
    return builder.replace(0, 2, "AudioInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AudioInfo, Builder> {
    public String audio_id;

    public String audio_url;

    public AudioStatus.Type status;

    public AudioSource.Type source;

    public AudioProduction.Type production_id;

    public Long load_latency;

    public String error_msg;

    public String error_code;

    public Builder() {
    }

    public Builder audio_id(String audio_id) {
      this.audio_id = audio_id;
      return this;
    }

    public Builder audio_url(String audio_url) {
      this.audio_url = audio_url;
      return this;
    }

    public Builder status(AudioStatus.Type status) {
      this.status = status;
      return this;
    }

    public Builder source(AudioSource.Type source) {
      this.source = source;
      return this;
    }

    public Builder production_id(AudioProduction.Type production_id) {
      this.production_id = production_id;
      return this;
    }

    public Builder load_latency(Long load_latency) {
      this.load_latency = load_latency;
      return this;
    }

    public Builder error_msg(String error_msg) {
      this.error_msg = error_msg;
      return this;
    }

    public Builder error_code(String error_code) {
      this.error_code = error_code;
      return this;
    }

    @Override
    public AudioInfo build() {
      return new AudioInfo(audio_id, audio_url, status, source, production_id, load_latency, error_msg, error_code, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AudioInfo extends ProtoAdapter<AudioInfo> {
    public ProtoAdapter_AudioInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, AudioInfo.class);
    }

    @Override
    public int encodedSize(AudioInfo value) {
      // Must add up to exactly what encode writes; a null field contributes 0 bytes, and the saved
      // unknown bytes are counted at their full length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.audio_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.audio_url)
          + AudioStatus.Type.ADAPTER.encodedSizeWithTag(3, value.status)
          + AudioSource.Type.ADAPTER.encodedSizeWithTag(4, value.source)
          + AudioProduction.Type.ADAPTER.encodedSizeWithTag(5, value.production_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.load_latency)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.error_msg)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.error_code)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AudioInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.audio_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.audio_url);
      AudioStatus.Type.ADAPTER.encodeWithTag(writer, 3, value.status);
      AudioSource.Type.ADAPTER.encodeWithTag(writer, 4, value.source);
      AudioProduction.Type.ADAPTER.encodeWithTag(writer, 5, value.production_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.load_latency);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.error_msg);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.error_code);
      // Unknown fields go after all known tags, so a re-encoded message may place a saved tag in a
      // different position than the input did, while keeping its bytes.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AudioInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes of this message, bounded by the token from beginMessage,
      // are used up; a repeated tag keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.audio_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.audio_url(ProtoAdapter.STRING.decode(reader)); break;
          // Enum tags are decoded inside try blocks: when the number has no constant, the adapter
          // throws EnumConstantNotFoundException and the number is stored as a VARINT unknown
          // field under the same tag, leaving the field as it was. For example, production_id
          // number 9 is not among AudioProduction.Type's 0 to 8, so it is saved as unknown tag 5
          // with value 9 and written back by encode.
          case 3: {
            try {
              builder.status(AudioStatus.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The cast widens the int to long because VARINT unknown fields are held as long
              // values.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: {
            try {
              builder.source(AudioSource.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: {
            try {
              builder.production_id(AudioProduction.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.load_latency(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.error_msg(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.error_code(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read with the raw adapter for its peeked wire encoding and kept as an
          // unknown field instead of being dropped.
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
    public AudioInfo redact(AudioInfo value) {
      Builder builder = value.newBuilder();
      // Redaction only removes unknown fields, including saved enum numbers; all eight named
      // fields are copied as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

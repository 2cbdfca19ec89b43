/*
 * Defines a Wire message that declares no fields of its own, so anything decoded into it is kept
 * only as unknown fields. Its nested Type enum lists playback result codes 0 to 12, from Unknown
 * and Success through warnings to a network-disconnect error. LiveStreamingInfo stores one of
 * these constants under its tag 3, using Type.ADAPTER to write the number as a varint and to map a
 * read number back to a constant.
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

public final class LiveStreamingError extends Message<LiveStreamingError, LiveStreamingError.Builder> {
  public static final ProtoAdapter<LiveStreamingError> ADAPTER = new ProtoAdapter_LiveStreamingError();

  private static final long serialVersionUID = 0L;

  public LiveStreamingError() {
    this(ByteString.EMPTY);
  }

  public LiveStreamingError(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object obj) {
    // With no declared fields, equality depends only on the unknown-field bytes. A null argument
    // fails the instanceof check.
    return obj instanceof LiveStreamingError && unknownFields().equals(((LiveStreamingError) obj).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The buffer is always empty here, so the result is "LiveStreamingError{}" even when unknown
    // fields are present.
    StringBuilder replace = sb.replace(0, 2, "LiveStreamingError{");
    replace.append('}');
    return replace.toString();
  }

  /**
   * * 播放错误码定义 *
   */
  public enum Type implements WireEnum {
    Unknown(0),

    Success(1),

    /**
     * * 视频解码失败 *
     */
    PlayWarningVideoDecodeFail(2),

    /**
     * * 音频解码失败 *
     */
    PlayWarningAudioDecodeFail(3),

    PlayWarningReconnect(4),

    PlayWarningRecvDataLag(5),

    PlayWarningVideoPlayLag(6),

    PlayWarningHWAccelerationFail(7),

    PlayWarningVideoDiscontinuity(8),

    PlayWarningDNSFail(9),

    /**
     * * 服务器连接失败 *
     */
    PlayWarningSeverConnFail(10),

    PlayWarningShakeFail(11),

    PlayErrNetDisconnect(12);

    /**
     * EnumAdapter writes getValue() as a varint and reads through fromValue below.
     */
    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    /**
     * The wire number is taken from this field, not from ordinal(). Reordering the constants would
     * not change what is encoded.
     */
    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Numbers outside 0 to 12 return null. EnumAdapter turns that null into the
      // EnumConstantNotFoundException that LiveStreamingInfo.decode catches.
      switch (value) {
        case 0: return Unknown;
        case 1: return Success;
        case 2: return PlayWarningVideoDecodeFail;
        case 3: return PlayWarningAudioDecodeFail;
        case 4: return PlayWarningReconnect;
        case 5: return PlayWarningRecvDataLag;
        case 6: return PlayWarningVideoPlayLag;
        case 7: return PlayWarningHWAccelerationFail;
        case 8: return PlayWarningVideoDiscontinuity;
        case 9: return PlayWarningDNSFail;
        case 10: return PlayWarningSeverConnFail;
        case 11: return PlayWarningShakeFail;
        case 12: return PlayErrNetDisconnect;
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

  public static final class Builder extends Message.Builder<LiveStreamingError, Builder> {
    @Override
    public LiveStreamingError build() {
      return new LiveStreamingError(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LiveStreamingError extends ProtoAdapter<LiveStreamingError> {
    public ProtoAdapter_LiveStreamingError() {
      super(FieldEncoding.LENGTH_DELIMITED, LiveStreamingError.class);
    }

    @Override
    public int encodedSize(LiveStreamingError value) {
      // Only unknown fields exist, so the encoded size is just their byte length.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LiveStreamingError value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LiveStreamingError decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag is unknown to this message and is stored raw with its wire encoding until the
      // end marker -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder.addUnknownField(tag, fieldEncoding, value);
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public LiveStreamingError redact(LiveStreamingError value) {
      // Clearing the unknown fields leaves nothing, so every redacted value is an empty message.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

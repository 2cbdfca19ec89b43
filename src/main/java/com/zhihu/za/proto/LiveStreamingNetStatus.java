/*
 * Holds six optional 64-bit network and video statistics for a live stream, each a boxed Long
 * under protobuf tags 1 to 6, and converts them to and from the protobuf wire format through the
 * Wire library. The static ADAPTER does the conversion: decode fills a Builder tag by tag and
 * calls build, which hands the values and any unrecognized fields to the full constructor.
 * Unrecognized tags are kept as unknown fields, written back after the known ones by encode, and
 * counted in equals, hashCode and encodedSize, so a decode followed by an encode keeps them.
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

public final class LiveStreamingNetStatus extends Message<LiveStreamingNetStatus, LiveStreamingNetStatus.Builder> {
  /**
   * Passed to the superclass by every constructor, so all instances share this one adapter.
   */
  public static final ProtoAdapter<LiveStreamingNetStatus> ADAPTER = new ProtoAdapter_LiveStreamingNetStatus();

  private static final long serialVersionUID = 0L;

  /**
   * All six declared defaults are zero, but the constructors and builder never apply them: a field
   * that was not set stays null, so readers must check for null.
   */
  public static final Long DEFAULT_VIDEO_FPS = 0L;

  public static final Long DEFAULT_NET_SPEED = 0L;

  public static final Long DEFAULT_NET_JITTER = 0L;

  public static final Long DEFAULT_VIDEO_BITRATE = 0L;

  public static final Long DEFAULT_AUDIO_BITRATE = 0L;

  public static final Long DEFAULT_CACHE_SIZE = 0L;

  /**
   * 视频 FPS
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long video_fps;

  /**
   * 网络速度
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long net_speed;

  /**
   * 网络抖动
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long net_jitter;

  /**
   * 视频码率
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long video_bitrate;

  /**
   * 音频码率
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long audio_bitrate;

  /**
   * 缓存大小
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long cache_size;

  /**
   * For callers with no unrecognized fields to carry; delegates with an empty byte string.
   */
  public LiveStreamingNetStatus(Long video_fps, Long net_speed, Long net_jitter, Long video_bitrate,
      Long audio_bitrate, Long cache_size) {
    this(video_fps, net_speed, net_jitter, video_bitrate, audio_bitrate, cache_size, ByteString.EMPTY);
  }

  /**
   * Full constructor, reached from Builder.build and therefore from decode; it stores the values
   * as given, nulls included.
   */
  public LiveStreamingNetStatus(Long video_fps, Long net_speed, Long net_jitter, Long video_bitrate,
      Long audio_bitrate, Long cache_size, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.video_fps = video_fps;
    this.net_speed = net_speed;
    this.net_jitter = net_jitter;
    this.video_bitrate = video_bitrate;
    this.audio_bitrate = audio_bitrate;
    this.cache_size = cache_size;
  }

  /**
   * Leaves all six fields null and carries no unknown fields.
   */
  public LiveStreamingNetStatus() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown fields, so calling build on the untouched builder yields
    // a message equal to this one.
    Builder builder = new Builder();
    builder.video_fps = video_fps;
    builder.net_speed = net_speed;
    builder.net_jitter = net_jitter;
    builder.video_bitrate = video_bitrate;
    builder.audio_bitrate = audio_bitrate;
    builder.cache_size = cache_size;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LiveStreamingNetStatus)) return false;
    LiveStreamingNetStatus o = (LiveStreamingNetStatus) other;
    // Unknown fields take part in equality, so two messages with the same six values but different
    // unrecognized tags are not equal; each field pair is compared null-safely.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(video_fps, o.video_fps)
        && Internal.equals(net_speed, o.net_speed)
        && Internal.equals(net_jitter, o.net_jitter)
        && Internal.equals(video_bitrate, o.video_bitrate)
        && Internal.equals(audio_bitrate, o.audio_bitrate)
        && Internal.equals(cache_size, o.cache_size);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a hash
    // that truly comes out as 0 is therefore recomputed on each call, and the cache is never reset
    // here if a public field changes later.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, with 0 for null, so the position of
      // a value matters and swapping two values usually changes the result.
      result = result * 37 + (video_fps != null ? video_fps.hashCode() : 0);
      result = result * 37 + (net_speed != null ? net_speed.hashCode() : 0);
      result = result * 37 + (net_jitter != null ? net_jitter.hashCode() : 0);
      result = result * 37 + (video_bitrate != null ? video_bitrate.hashCode() : 0);
      result = result * 37 + (audio_bitrate != null ? audio_bitrate.hashCode() : 0);
      result = result * 37 + (cache_size != null ? cache_size.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part starts with ", " so the final replace can swap the first two characters for the
    // class prefix.
    if (video_fps != null) builder.append(", video_fps=").append(video_fps);
    if (net_speed != null) builder.append(", net_speed=").append(net_speed);
    if (net_jitter != null) builder.append(", net_jitter=").append(net_jitter);
    if (video_bitrate != null) builder.append(", video_bitrate=").append(video_bitrate);
    if (audio_bitrate != null) builder.append(", audio_bitrate=").append(audio_bitrate);
    if (cache_size != null) builder.append(", cache_size=").append(cache_size);
    // With only video_fps set to 30 the buffer is ", video_fps=30", giving
    // "LiveStreamingNetStatus{video_fps=30}"; with nothing set the buffer is empty, replace clamps
    // its end to the length, and the result is "LiveStreamingNetStatus{}".
    return builder.replace(0, 2, "LiveStreamingNetStatus{").append('}').toString();
  }

  /**
   * Mutable staging area for a message; each setter returns this so calls can be chained, and
   * unset fields reach the message as null.
   */
  public static final class Builder extends Message.Builder<LiveStreamingNetStatus, Builder> {
    public Long video_fps;

    public Long net_speed;

    public Long net_jitter;

    public Long video_bitrate;

    public Long audio_bitrate;

    public Long cache_size;

    public Builder() {
    }

    /**
     * 视频 FPS
     */
    public Builder video_fps(Long video_fps) {
      this.video_fps = video_fps;
      return this;
    }

    /**
     * 网络速度
     */
    public Builder net_speed(Long net_speed) {
      this.net_speed = net_speed;
      return this;
    }

    /**
     * 网络抖动
     */
    public Builder net_jitter(Long net_jitter) {
      this.net_jitter = net_jitter;
      return this;
    }

    /**
     * 视频码率
     */
    public Builder video_bitrate(Long video_bitrate) {
      this.video_bitrate = video_bitrate;
      return this;
    }

    /**
     * 音频码率
     */
    public Builder audio_bitrate(Long audio_bitrate) {
      this.audio_bitrate = audio_bitrate;
      return this;
    }

    /**
     * 缓存大小
     */
    public Builder cache_size(Long cache_size) {
      this.cache_size = cache_size;
      return this;
    }

    @Override
    public LiveStreamingNetStatus build() {
      // Passes the collected unknown fields along, which is how decode keeps unrecognized tags.
      return new LiveStreamingNetStatus(video_fps, net_speed, net_jitter, video_bitrate, audio_bitrate, cache_size, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LiveStreamingNetStatus extends ProtoAdapter<LiveStreamingNetStatus> {
    public ProtoAdapter_LiveStreamingNetStatus() {
      // Length-delimited because a message nested inside another is written as a length prefix
      // followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, LiveStreamingNetStatus.class);
    }

    @Override
    public int encodedSize(LiveStreamingNetStatus value) {
      // Must add up to exactly the bytes encode writes, since a length prefix for this message is
      // built from this sum; any field added to encode has to be added here too.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.video_fps)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.net_speed)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.net_jitter)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.video_bitrate)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.audio_bitrate)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.cache_size)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LiveStreamingNetStatus value) throws IOException {
      // Writes fields in tag order and appends the raw unknown-field bytes last.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.video_fps);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.net_speed);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.net_jitter);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.video_bitrate);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.audio_bitrate);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.cache_size);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LiveStreamingNetStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message ends and must be handed back to endMessage after the
      // loop.
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice is set twice, so the later value replaces the earlier one.
          case 1: builder.video_fps(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.net_speed(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.net_jitter(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.video_bitrate(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.audio_bitrate(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.cache_size(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire encoding and kept as an
            // unknown field instead of being dropped.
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
    public LiveStreamingNetStatus redact(LiveStreamingNetStatus value) {
      // Keeps all six values and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

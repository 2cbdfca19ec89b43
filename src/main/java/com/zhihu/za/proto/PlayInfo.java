/*
 * Defines a protocol-buffer message with sixty-three optional fields, tags 1 to 63, holding 64-bit
 * numbers, strings, booleans, enum values and one nested BeautyInfo message, along with the Wire
 * library plumbing that moves it to and from bytes. Callers set values on the mutable Builder and
 * build() copies them into a PlayInfo; the private ProtoAdapter_PlayInfo held in ADAPTER then
 * sizes, encodes, decodes and redacts it. Any field may be null, and a null field is left out of
 * the encoding, the size count and toString, and adds zero to hashCode. The decoder keeps tags it
 * does not know, and enum numbers its enum adapters reject, as unknown fields, and encode writes
 * them back after the known ones, so they survive a decode and re-encode. The field list, tags and
 * adapters must agree across the constructor, newBuilder, equals, hashCode, toString, encodedSize,
 * encode and decode.
 */
package com.zhihu.za.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;

/**
 * Instances hold their values in public, non-final fields, so code can still assign them after
 * build(). Nothing here checks ranges or required fields, and any mix of nulls is a valid message.
 * Message supplies unknownFields() and the cached hashCode field used below.
 */
public final class PlayInfo extends Message<PlayInfo, PlayInfo.Builder> {
  /**
   * The one shared codec for this type. Both constructors hand it to Message, and WireField
   * adapter strings name message codecs in the same Class#ADAPTER form, as the tag 57 annotation
   * does for BeautyInfo.
   */
  public static final ProtoAdapter<PlayInfo> ADAPTER = new ProtoAdapter_PlayInfo();

  /**
   * Fixed at zero so Java serialization uses this number rather than one computed from the shape
   * of the class.
   */
  private static final long serialVersionUID = 0L;

  /**
   * Default values for the 64-bit fields. Neither the constructor nor decode assigns them, so a
   * field that was never set or decoded reads as null, not 0. Callers that want the default must
   * fall back to these constants themselves.
   */
  public static final Long DEFAULT_DURATION = 0L;

  public static final Long DEFAULT_ELAPSED = 0L;

  public static final Long DEFAULT_VIDEO_BITRATE = 0L;

  public static final Long DEFAULT_VIDEO_BYTES = 0L;

  /**
   * String defaults. As with the numeric ones, building and decoding never substitute them: an
   * absent string field stays null and is omitted on encode, while any non-null string is written,
   * even a zero-length one.
   */
  public static final String DEFAULT_VIDEO_RESOLUTION = "";

  /**
   * Enum defaults each point at a constant of the named enum type. The integer behind that
   * constant lives in that type, and the fields below are not preset to it.
   */
  public static final VideoQulity.Type DEFAULT_VIDEO_QUALITY = VideoQulity.Type.Unknown;

  public static final ScreenDirection.Type DEFAULT_SCREEN_DIRECTION = ScreenDirection.Type.Unknown;

  public static final Long DEFAULT_VIDEO_LOAD_TIME = 0L;

  public static final Long DEFAULT_TRANSCODE_TIME = 0L;

  public static final Long DEFAULT_UPLOAD_TIME = 0L;

  public static final String DEFAULT_PLAY_EVENT_IDENTIFIER = "";

  public static final PlayMode.Type DEFAULT_PLAY_MODE = PlayMode.Type.Unknown;

  public static final UploadSource.Type DEFAULT_UPLOAD_SOURCE = UploadSource.Type.Unknown;

  public static final Long DEFAULT_PROGRESS_TIME = 0L;

  /**
   * Boolean defaults are false. An unset Boolean field still stays null, and equals() treats null
   * as different from false.
   */
  public static final Boolean DEFAULT_IS_PLAYING = false;

  public static final VideoBusinessSource.Type DEFAULT_VIDEO_BUSINESS_SOURCE = VideoBusinessSource.Type.Unknown;

  public static final String DEFAULT_PAGE_ID = "";

  public static final String DEFAULT_TEXT_ID = "";

  public static final String DEFAULT_FONT_SIZE = "";

  public static final String DEFAULT_FONT_ID = "";

  public static final String DEFAULT_FONT_COLOR = "";

  public static final String DEFAULT_ALIGN = "";

  public static final Long DEFAULT_PAGE_NUM = 0L;

  public static final Long DEFAULT_PICTURE_NUM = 0L;

  public static final Long DEFAULT_FRAME_DURATION = 0L;

  public static final String DEFAULT_TRANSITION_ID = "";

  /**
   * Default for the CreateType enum nested further down in this class, where Unknown carries wire
   * number 0.
   */
  public static final CreateType DEFAULT_CREATE_TYPE = CreateType.Unknown;

  public static final Long DEFAULT_LOADING_DURATION = 0L;

  public static final VideoDecode.Type DEFAULT_VIDEO_DECODE = VideoDecode.Type.Unknow;

  public static final String DEFAULT_PLAYER_VERSION = "";

  public static final String DEFAULT_VIDEO_MANUFACTURER = "";

  public static final String DEFAULT_VIDEO_FORMAT = "";

  public static final Long DEFAULT_FIRST_BUFFER_TIME = 0L;

  public static final Long DEFAULT_FIRST_BUFFER_DOWN = 0L;

  public static final Long DEFAULT_PLAY_STOP_NUM = 0L;

  public static final Long DEFAULT_PLAY_STOP_TIME = 0L;

  public static final Long DEFAULT_PLAY_STOP_DOWN = 0L;

  public static final Long DEFAULT_SEEK_TIMES_NUM = 0L;

  public static final Long DEFAULT_SEEK_NODATA_NUM = 0L;

  public static final Long DEFAULT_SEEK_NODATA_TIME = 0L;

  public static final Long DEFAULT_SEEK_NODATA_DOWN = 0L;

  public static final ExitWay.Type DEFAULT_EXIT_WAY = ExitWay.Type.Unknow;

  public static final Long DEFAULT_EXIT_TIME = 0L;

  public static final String DEFAULT_PLAY_ERROR_CODE = "";

  public static final String DEFAULT_PLAY_STOP_DATA = "";

  public static final String DEFAULT_SEEK_DATA = "";

  public static final Long DEFAULT_SOUND_RECORDING_TIME = 0L;

  public static final String DEFAULT_MUSIC_TYPE = "";

  public static final String DEFAULT_MUSIC_ID = "";

  public static final String DEFAULT_BEAUTY_STATE = "";

  public static final String DEFAULT_MUSIC_VOLUME = "";

  public static final String DEFAULT_SOUND_RECORDING_VOLUME = "";

  public static final String DEFAULT_PPT_PAGE_DURATION = "";

  public static final String DEFAULT_PPT_ID = "";

  public static final String DEFAULT_CHALLENGE_TOPIC_ID = "";

  public static final String DEFAULT_SOUND_RATE = "";

  public static final Boolean DEFAULT_PLAY_RESULT = false;

  public static final PlayTypeInfo.Type DEFAULT_PLAY_TYPE = PlayTypeInfo.Type.Unknown;

  public static final Boolean DEFAULT_AGENT_STATUS = false;

  public static final String DEFAULT_AGENT_VERSION = "";

  public static final Business.Type DEFAULT_BUEINESS_TYPE = Business.Type.Unknow;

  public static final Long DEFAULT_POSITION = 0L;

  /**
   * Tag 1, written as a signed 64-bit varint. For example, 300 costs three bytes: one for the key
   * (1 << 3 = 8) and two for the value. Under INT64 a negative value always takes ten value bytes.
   * Tags 1 to 15 fit their key in one byte, so these early fields are the cheapest to send.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long duration;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long elapsed;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long video_bitrate;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long video_bytes;

  /**
   * Tag 5 is a length-delimited UTF-8 string: a key byte (5 << 3 | 2 = 42), then a varint length,
   * then the bytes.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String video_resolution;

  /**
   * Tag 6 holds a VideoQulity.Type constant, sent as its integer value in a varint. If decode
   * reads a number that the type's adapter does not recognize, the number goes to the unknown
   * fields and this field stays null.
   */
  @WireField(
      tag = 6,
      adapter = "com.zhihu.za.proto.VideoQulity$Type#ADAPTER"
  )
  public VideoQulity.Type video_quality;

  @WireField(
      tag = 7,
      adapter = "com.zhihu.za.proto.ScreenDirection$Type#ADAPTER"
  )
  public ScreenDirection.Type screen_direction;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long video_load_time;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long transcode_time;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long upload_time;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String play_event_identifier;

  @WireField(
      tag = 12,
      adapter = "com.zhihu.za.proto.PlayMode$Type#ADAPTER"
  )
  public PlayMode.Type play_mode;

  @WireField(
      tag = 13,
      adapter = "com.zhihu.za.proto.UploadSource$Type#ADAPTER"
  )
  public UploadSource.Type upload_source;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long progress_time;

  /**
   * Tag 15 is a Boolean sent as a one-byte varint. An explicit false is still encoded (two bytes
   * counting the key), so null and false survive a round trip as different values.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_playing;

  /**
   * From tag 16 upward every key needs two bytes, because 16 << 3 is 128, one past the largest
   * single-byte varint. The enum fallback on decode is the same as for tag 6.
   */
  @WireField(
      tag = 16,
      adapter = "com.zhihu.za.proto.VideoBusinessSource$Type#ADAPTER"
  )
  public VideoBusinessSource.Type video_business_source;

  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String page_id;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String text_id;

  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String font_size;

  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String font_id;

  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String font_color;

  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String align;

  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long page_num;

  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long picture_num;

  @WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long frame_duration;

  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String transition_id;

  /**
   * Tag 27 uses the CreateType enum nested in this class, whose adapter maps only numbers 0 to 3.
   * Any other number read under this tag becomes an unknown field.
   */
  @WireField(
      tag = 27,
      adapter = "com.zhihu.za.proto.PlayInfo$CreateType#ADAPTER"
  )
  public CreateType create_type;

  @WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long loading_duration;

  @WireField(
      tag = 29,
      adapter = "com.zhihu.za.proto.VideoDecode$Type#ADAPTER"
  )
  public VideoDecode.Type video_decode;

  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String player_version;

  @WireField(
      tag = 31,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String video_manufacturer;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String video_format;

  /**
   * Tags 33 to 41 are nine more INT64 fields. For each of them, a value from 0 to 127 costs one
   * value byte plus its two-byte key.
   */
  @WireField(
      tag = 33,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long first_buffer_time;

  @WireField(
      tag = 34,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long first_buffer_down;

  @WireField(
      tag = 35,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long play_stop_num;

  @WireField(
      tag = 36,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long play_stop_time;

  @WireField(
      tag = 37,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long play_stop_down;

  @WireField(
      tag = 38,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long seek_times_num;

  @WireField(
      tag = 39,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long seek_nodata_num;

  @WireField(
      tag = 40,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long seek_nodata_time;

  @WireField(
      tag = 41,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long seek_nodata_down;

  /**
   * Tag 42 is an enum field with the same decode fallback as the other enum tags: an unrecognized
   * number is kept as unknown and the field stays null.
   */
  @WireField(
      tag = 42,
      adapter = "com.zhihu.za.proto.ExitWay$Type#ADAPTER"
  )
  public ExitWay.Type exit_way;

  @WireField(
      tag = 43,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long exit_time;

  @WireField(
      tag = 44,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String play_error_code;

  @WireField(
      tag = 45,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String play_stop_data;

  @WireField(
      tag = 46,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String seek_data;

  @WireField(
      tag = 47,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long sound_recording_time;

  @WireField(
      tag = 48,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String music_type;

  @WireField(
      tag = 49,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String music_id;

  @WireField(
      tag = 50,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String beauty_state;

  @WireField(
      tag = 51,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String music_volume;

  @WireField(
      tag = 52,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String sound_recording_volume;

  @WireField(
      tag = 53,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String ppt_page_duration;

  @WireField(
      tag = 54,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String ppt_id;

  @WireField(
      tag = 55,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String challenge_topic_id;

  @WireField(
      tag = 56,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String sound_rate;

  /**
   * Tag 57 is the only nested message. BeautyInfo.ADAPTER writes it length-delimited. It is the
   * one field redact() descends into, and the field beauty() fills in lazily.
   */
  @WireField(
      tag = 57,
      adapter = "com.zhihu.za.proto.BeautyInfo#ADAPTER"
  )
  public BeautyInfo beauty;

  /**
   * Tag 58 is a Boolean and shares the BOOL encoding used by tags 15 and 60.
   */
  @WireField(
      tag = 58,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean play_result;

  @WireField(
      tag = 59,
      adapter = "com.zhihu.za.proto.PlayTypeInfo$Type#ADAPTER"
  )
  public PlayTypeInfo.Type play_type;

  @WireField(
      tag = 60,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean agent_status;

  @WireField(
      tag = 61,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String agent_version;

  /**
   * Tag 62. The wire format depends only on the number 62 and on the enum's integer values, so the
   * Java field name could change without affecting stored bytes, but the tag must not.
   */
  @WireField(
      tag = 62,
      adapter = "com.zhihu.za.proto.Business$Type#ADAPTER"
  )
  public Business.Type bueiness_type;

  /**
   * Tag 63 is the highest tag; its key (63 << 3 = 504) takes two bytes. A new field needs a fresh
   * tag number, because reusing one would make existing bytes decode into the wrong field.
   */
  @WireField(
      tag = 63,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long position;

  /**
   * Copies every field reference from the builder, and the builder is not consulted again. Later
   * builder changes therefore do not reach this instance, though both still point at the same
   * BeautyInfo object.
   */
  public PlayInfo(Builder builder, ByteString unknownFields) {
    // Passes the shared adapter and the unknown-field bytes to Message, which keeps them for
    // unknownFields(), for encoding and for equality.
    super(ADAPTER, unknownFields);
    this.duration = builder.duration;
    this.elapsed = builder.elapsed;
    this.video_bitrate = builder.video_bitrate;
    this.video_bytes = builder.video_bytes;
    this.video_resolution = builder.video_resolution;
    this.video_quality = builder.video_quality;
    this.screen_direction = builder.screen_direction;
    this.video_load_time = builder.video_load_time;
    this.transcode_time = builder.transcode_time;
    this.upload_time = builder.upload_time;
    this.play_event_identifier = builder.play_event_identifier;
    this.play_mode = builder.play_mode;
    this.upload_source = builder.upload_source;
    this.progress_time = builder.progress_time;
    this.is_playing = builder.is_playing;
    this.video_business_source = builder.video_business_source;
    this.page_id = builder.page_id;
    this.text_id = builder.text_id;
    this.font_size = builder.font_size;
    this.font_id = builder.font_id;
    this.font_color = builder.font_color;
    this.align = builder.align;
    this.page_num = builder.page_num;
    this.picture_num = builder.picture_num;
    this.frame_duration = builder.frame_duration;
    this.transition_id = builder.transition_id;
    this.create_type = builder.create_type;
    this.loading_duration = builder.loading_duration;
    this.video_decode = builder.video_decode;
    this.player_version = builder.player_version;
    this.video_manufacturer = builder.video_manufacturer;
    this.video_format = builder.video_format;
    this.first_buffer_time = builder.first_buffer_time;
    this.first_buffer_down = builder.first_buffer_down;
    this.play_stop_num = builder.play_stop_num;
    this.play_stop_time = builder.play_stop_time;
    this.play_stop_down = builder.play_stop_down;
    this.seek_times_num = builder.seek_times_num;
    this.seek_nodata_num = builder.seek_nodata_num;
    this.seek_nodata_time = builder.seek_nodata_time;
    this.seek_nodata_down = builder.seek_nodata_down;
    this.exit_way = builder.exit_way;
    this.exit_time = builder.exit_time;
    this.play_error_code = builder.play_error_code;
    this.play_stop_data = builder.play_stop_data;
    this.seek_data = builder.seek_data;
    this.sound_recording_time = builder.sound_recording_time;
    this.music_type = builder.music_type;
    this.music_id = builder.music_id;
    this.beauty_state = builder.beauty_state;
    this.music_volume = builder.music_volume;
    this.sound_recording_volume = builder.sound_recording_volume;
    this.ppt_page_duration = builder.ppt_page_duration;
    this.ppt_id = builder.ppt_id;
    this.challenge_topic_id = builder.challenge_topic_id;
    this.sound_rate = builder.sound_rate;
    this.beauty = builder.beauty;
    this.play_result = builder.play_result;
    this.play_type = builder.play_type;
    this.agent_status = builder.agent_status;
    this.agent_version = builder.agent_version;
    this.bueiness_type = builder.bueiness_type;
    this.position = builder.position;
  }

  /**
   * Creates a message with every field null and no unknown fields. By the size sum below, it
   * encodes to zero bytes.
   */
  public PlayInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * Returns the nested BeautyInfo. On the first call with a null field, it creates an empty one
   * through the no-argument constructor and stores it. From then on the field is non-null, so
   * encode writes tag 57 with its possibly empty content, equals compares it and toString prints
   * it, even if nothing was ever set on it.
   */
  public BeautyInfo beauty() {
    if (beauty == null) beauty = new BeautyInfo();
    return beauty;
  }

  @Override
  public Builder newBuilder() {
    // Starts a Builder preloaded with this message's values and unknown fields, so calling build()
    // on it unchanged yields an equal message. Changing the builder never touches this instance.
    Builder builder = new Builder();
    builder.duration = duration;
    builder.elapsed = elapsed;
    builder.video_bitrate = video_bitrate;
    builder.video_bytes = video_bytes;
    builder.video_resolution = video_resolution;
    builder.video_quality = video_quality;
    builder.screen_direction = screen_direction;
    builder.video_load_time = video_load_time;
    builder.transcode_time = transcode_time;
    builder.upload_time = upload_time;
    builder.play_event_identifier = play_event_identifier;
    builder.play_mode = play_mode;
    builder.upload_source = upload_source;
    builder.progress_time = progress_time;
    builder.is_playing = is_playing;
    builder.video_business_source = video_business_source;
    builder.page_id = page_id;
    builder.text_id = text_id;
    builder.font_size = font_size;
    builder.font_id = font_id;
    builder.font_color = font_color;
    builder.align = align;
    builder.page_num = page_num;
    builder.picture_num = picture_num;
    builder.frame_duration = frame_duration;
    builder.transition_id = transition_id;
    builder.create_type = create_type;
    builder.loading_duration = loading_duration;
    builder.video_decode = video_decode;
    builder.player_version = player_version;
    builder.video_manufacturer = video_manufacturer;
    builder.video_format = video_format;
    builder.first_buffer_time = first_buffer_time;
    builder.first_buffer_down = first_buffer_down;
    builder.play_stop_num = play_stop_num;
    builder.play_stop_time = play_stop_time;
    builder.play_stop_down = play_stop_down;
    builder.seek_times_num = seek_times_num;
    builder.seek_nodata_num = seek_nodata_num;
    builder.seek_nodata_time = seek_nodata_time;
    builder.seek_nodata_down = seek_nodata_down;
    builder.exit_way = exit_way;
    builder.exit_time = exit_time;
    builder.play_error_code = play_error_code;
    builder.play_stop_data = play_stop_data;
    builder.seek_data = seek_data;
    builder.sound_recording_time = sound_recording_time;
    builder.music_type = music_type;
    builder.music_id = music_id;
    builder.beauty_state = beauty_state;
    builder.music_volume = music_volume;
    builder.sound_recording_volume = sound_recording_volume;
    builder.ppt_page_duration = ppt_page_duration;
    builder.ppt_id = ppt_id;
    builder.challenge_topic_id = challenge_topic_id;
    builder.sound_rate = sound_rate;
    // This is a reference copy: the builder and this message share one BeautyInfo object until one
    // side replaces it.
    builder.beauty = beauty;
    builder.play_result = play_result;
    builder.play_type = play_type;
    builder.agent_status = agent_status;
    builder.agent_version = agent_version;
    builder.bueiness_type = bueiness_type;
    builder.position = position;
    // Unknown bytes carry over too, so a message rebuilt from this builder still re-encodes the
    // tags this class could not map.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal when their unknown-field bytes match and each of the 63 fields is
   * pairwise equal, where null matches only null. The instanceof check is enough to exclude other
   * types because PlayInfo is final.
   */
  @Override
  public boolean equals(Object other) {
    // Identity shortcut that skips the 64 comparisons when an object is compared with itself.
    if (other == this) return true;
    if (!(other instanceof PlayInfo)) return false;
    PlayInfo o = (PlayInfo) other;
    // Unknown fields are compared first, as byte strings. Two messages with the same known values
    // are unequal if one retained extra unknown tags, or kept the same unknown tags in a different
    // order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(duration, o.duration)
        && Internal.equals(elapsed, o.elapsed)
        && Internal.equals(video_bitrate, o.video_bitrate)
        && Internal.equals(video_bytes, o.video_bytes)
        && Internal.equals(video_resolution, o.video_resolution)
        && Internal.equals(video_quality, o.video_quality)
        && Internal.equals(screen_direction, o.screen_direction)
        && Internal.equals(video_load_time, o.video_load_time)
        && Internal.equals(transcode_time, o.transcode_time)
        && Internal.equals(upload_time, o.upload_time)
        && Internal.equals(play_event_identifier, o.play_event_identifier)
        && Internal.equals(play_mode, o.play_mode)
        && Internal.equals(upload_source, o.upload_source)
        && Internal.equals(progress_time, o.progress_time)
        && Internal.equals(is_playing, o.is_playing)
        && Internal.equals(video_business_source, o.video_business_source)
        && Internal.equals(page_id, o.page_id)
        && Internal.equals(text_id, o.text_id)
        && Internal.equals(font_size, o.font_size)
        && Internal.equals(font_id, o.font_id)
        && Internal.equals(font_color, o.font_color)
        && Internal.equals(align, o.align)
        && Internal.equals(page_num, o.page_num)
        && Internal.equals(picture_num, o.picture_num)
        && Internal.equals(frame_duration, o.frame_duration)
        && Internal.equals(transition_id, o.transition_id)
        && Internal.equals(create_type, o.create_type)
        && Internal.equals(loading_duration, o.loading_duration)
        && Internal.equals(video_decode, o.video_decode)
        && Internal.equals(player_version, o.player_version)
        && Internal.equals(video_manufacturer, o.video_manufacturer)
        && Internal.equals(video_format, o.video_format)
        && Internal.equals(first_buffer_time, o.first_buffer_time)
        && Internal.equals(first_buffer_down, o.first_buffer_down)
        && Internal.equals(play_stop_num, o.play_stop_num)
        && Internal.equals(play_stop_time, o.play_stop_time)
        && Internal.equals(play_stop_down, o.play_stop_down)
        && Internal.equals(seek_times_num, o.seek_times_num)
        && Internal.equals(seek_nodata_num, o.seek_nodata_num)
        && Internal.equals(seek_nodata_time, o.seek_nodata_time)
        && Internal.equals(seek_nodata_down, o.seek_nodata_down)
        && Internal.equals(exit_way, o.exit_way)
        && Internal.equals(exit_time, o.exit_time)
        && Internal.equals(play_error_code, o.play_error_code)
        && Internal.equals(play_stop_data, o.play_stop_data)
        && Internal.equals(seek_data, o.seek_data)
        && Internal.equals(sound_recording_time, o.sound_recording_time)
        && Internal.equals(music_type, o.music_type)
        && Internal.equals(music_id, o.music_id)
        && Internal.equals(beauty_state, o.beauty_state)
        && Internal.equals(music_volume, o.music_volume)
        && Internal.equals(sound_recording_volume, o.sound_recording_volume)
        && Internal.equals(ppt_page_duration, o.ppt_page_duration)
        && Internal.equals(ppt_id, o.ppt_id)
        && Internal.equals(challenge_topic_id, o.challenge_topic_id)
        && Internal.equals(sound_rate, o.sound_rate)
        && Internal.equals(beauty, o.beauty)
        && Internal.equals(play_result, o.play_result)
        && Internal.equals(play_type, o.play_type)
        && Internal.equals(agent_status, o.agent_status)
        && Internal.equals(agent_version, o.agent_version)
        && Internal.equals(bueiness_type, o.bueiness_type)
        && Internal.equals(position, o.position);
  }

  /**
   * Folds the unknown-field hash and every field into one int with multiplier 37, with each null
   * field adding 0. The result is cached in the hashCode field inherited from Message.
   */
  @Override
  public int hashCode() {
    // Reads the cache; zero means not yet computed.
    int result = hashCode;
    // A hash that really comes out as zero cannot be told apart from an empty cache, so such a
    // message recomputes on every call. The result is still correct.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step computes result * 37 + fieldHash in int arithmetic that wraps on overflow. For
      // example, a running value of 10 and a duration of 5L (Long hash 5) give 10 * 37 + 5 = 375.
      // The order of these lines fixes the final value, so reordering them changes the hashes but
      // not their consistency with equals.
      result = result * 37 + (duration != null ? duration.hashCode() : 0);
      result = result * 37 + (elapsed != null ? elapsed.hashCode() : 0);
      result = result * 37 + (video_bitrate != null ? video_bitrate.hashCode() : 0);
      result = result * 37 + (video_bytes != null ? video_bytes.hashCode() : 0);
      result = result * 37 + (video_resolution != null ? video_resolution.hashCode() : 0);
      result = result * 37 + (video_quality != null ? video_quality.hashCode() : 0);
      result = result * 37 + (screen_direction != null ? screen_direction.hashCode() : 0);
      result = result * 37 + (video_load_time != null ? video_load_time.hashCode() : 0);
      result = result * 37 + (transcode_time != null ? transcode_time.hashCode() : 0);
      result = result * 37 + (upload_time != null ? upload_time.hashCode() : 0);
      result = result * 37 + (play_event_identifier != null ? play_event_identifier.hashCode() : 0);
      result = result * 37 + (play_mode != null ? play_mode.hashCode() : 0);
      result = result * 37 + (upload_source != null ? upload_source.hashCode() : 0);
      result = result * 37 + (progress_time != null ? progress_time.hashCode() : 0);
      result = result * 37 + (is_playing != null ? is_playing.hashCode() : 0);
      result = result * 37 + (video_business_source != null ? video_business_source.hashCode() : 0);
      result = result * 37 + (page_id != null ? page_id.hashCode() : 0);
      result = result * 37 + (text_id != null ? text_id.hashCode() : 0);
      result = result * 37 + (font_size != null ? font_size.hashCode() : 0);
      result = result * 37 + (font_id != null ? font_id.hashCode() : 0);
      result = result * 37 + (font_color != null ? font_color.hashCode() : 0);
      result = result * 37 + (align != null ? align.hashCode() : 0);
      result = result * 37 + (page_num != null ? page_num.hashCode() : 0);
      result = result * 37 + (picture_num != null ? picture_num.hashCode() : 0);
      result = result * 37 + (frame_duration != null ? frame_duration.hashCode() : 0);
      result = result * 37 + (transition_id != null ? transition_id.hashCode() : 0);
      result = result * 37 + (create_type != null ? create_type.hashCode() : 0);
      result = result * 37 + (loading_duration != null ? loading_duration.hashCode() : 0);
      result = result * 37 + (video_decode != null ? video_decode.hashCode() : 0);
      result = result * 37 + (player_version != null ? player_version.hashCode() : 0);
      result = result * 37 + (video_manufacturer != null ? video_manufacturer.hashCode() : 0);
      result = result * 37 + (video_format != null ? video_format.hashCode() : 0);
      result = result * 37 + (first_buffer_time != null ? first_buffer_time.hashCode() : 0);
      result = result * 37 + (first_buffer_down != null ? first_buffer_down.hashCode() : 0);
      result = result * 37 + (play_stop_num != null ? play_stop_num.hashCode() : 0);
      result = result * 37 + (play_stop_time != null ? play_stop_time.hashCode() : 0);
      result = result * 37 + (play_stop_down != null ? play_stop_down.hashCode() : 0);
      result = result * 37 + (seek_times_num != null ? seek_times_num.hashCode() : 0);
      result = result * 37 + (seek_nodata_num != null ? seek_nodata_num.hashCode() : 0);
      result = result * 37 + (seek_nodata_time != null ? seek_nodata_time.hashCode() : 0);
      result = result * 37 + (seek_nodata_down != null ? seek_nodata_down.hashCode() : 0);
      result = result * 37 + (exit_way != null ? exit_way.hashCode() : 0);
      result = result * 37 + (exit_time != null ? exit_time.hashCode() : 0);
      result = result * 37 + (play_error_code != null ? play_error_code.hashCode() : 0);
      result = result * 37 + (play_stop_data != null ? play_stop_data.hashCode() : 0);
      result = result * 37 + (seek_data != null ? seek_data.hashCode() : 0);
      result = result * 37 + (sound_recording_time != null ? sound_recording_time.hashCode() : 0);
      result = result * 37 + (music_type != null ? music_type.hashCode() : 0);
      result = result * 37 + (music_id != null ? music_id.hashCode() : 0);
      result = result * 37 + (beauty_state != null ? beauty_state.hashCode() : 0);
      result = result * 37 + (music_volume != null ? music_volume.hashCode() : 0);
      result = result * 37 + (sound_recording_volume != null ? sound_recording_volume.hashCode() : 0);
      result = result * 37 + (ppt_page_duration != null ? ppt_page_duration.hashCode() : 0);
      result = result * 37 + (ppt_id != null ? ppt_id.hashCode() : 0);
      result = result * 37 + (challenge_topic_id != null ? challenge_topic_id.hashCode() : 0);
      result = result * 37 + (sound_rate != null ? sound_rate.hashCode() : 0);
      result = result * 37 + (beauty != null ? beauty.hashCode() : 0);
      result = result * 37 + (play_result != null ? play_result.hashCode() : 0);
      result = result * 37 + (play_type != null ? play_type.hashCode() : 0);
      result = result * 37 + (agent_status != null ? agent_status.hashCode() : 0);
      result = result * 37 + (agent_version != null ? agent_version.hashCode() : 0);
      result = result * 37 + (bueiness_type != null ? bueiness_type.hashCode() : 0);
      result = result * 37 + (position != null ? position.hashCode() : 0);
      // Stores the result so that later calls skip the whole fold.
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only the non-null fields as name=value pairs in tag order. A message with just duration
   * 5 and is_playing true prints PlayInfo{duration=5, is_playing=true}. Enum fields print their
   * constant names, and beauty prints through its own toString.
   */
  @Override
  public String toString() {
    // Each present field is appended with a leading comma and space, and the final replace turns
    // the first of these into the opening of the result.
    StringBuilder builder = new StringBuilder();
    if (duration != null) builder.append(", duration=").append(duration);
    if (elapsed != null) builder.append(", elapsed=").append(elapsed);
    if (video_bitrate != null) builder.append(", video_bitrate=").append(video_bitrate);
    if (video_bytes != null) builder.append(", video_bytes=").append(video_bytes);
    if (video_resolution != null) builder.append(", video_resolution=").append(video_resolution);
    if (video_quality != null) builder.append(", video_quality=").append(video_quality);
    if (screen_direction != null) builder.append(", screen_direction=").append(screen_direction);
    if (video_load_time != null) builder.append(", video_load_time=").append(video_load_time);
    if (transcode_time != null) builder.append(", transcode_time=").append(transcode_time);
    if (upload_time != null) builder.append(", upload_time=").append(upload_time);
    if (play_event_identifier != null) builder.append(", play_event_identifier=").append(play_event_identifier);
    if (play_mode != null) builder.append(", play_mode=").append(play_mode);
    if (upload_source != null) builder.append(", upload_source=").append(upload_source);
    if (progress_time != null) builder.append(", progress_time=").append(progress_time);
    if (is_playing != null) builder.append(", is_playing=").append(is_playing);
    if (video_business_source != null) builder.append(", video_business_source=").append(video_business_source);
    if (page_id != null) builder.append(", page_id=").append(page_id);
    if (text_id != null) builder.append(", text_id=").append(text_id);
    if (font_size != null) builder.append(", font_size=").append(font_size);
    if (font_id != null) builder.append(", font_id=").append(font_id);
    if (font_color != null) builder.append(", font_color=").append(font_color);
    if (align != null) builder.append(", align=").append(align);
    if (page_num != null) builder.append(", page_num=").append(page_num);
    if (picture_num != null) builder.append(", picture_num=").append(picture_num);
    if (frame_duration != null) builder.append(", frame_duration=").append(frame_duration);
    if (transition_id != null) builder.append(", transition_id=").append(transition_id);
    if (create_type != null) builder.append(", create_type=").append(create_type);
    if (loading_duration != null) builder.append(", loading_duration=").append(loading_duration);
    if (video_decode != null) builder.append(", video_decode=").append(video_decode);
    if (player_version != null) builder.append(", player_version=").append(player_version);
    if (video_manufacturer != null) builder.append(", video_manufacturer=").append(video_manufacturer);
    if (video_format != null) builder.append(", video_format=").append(video_format);
    if (first_buffer_time != null) builder.append(", first_buffer_time=").append(first_buffer_time);
    if (first_buffer_down != null) builder.append(", first_buffer_down=").append(first_buffer_down);
    if (play_stop_num != null) builder.append(", play_stop_num=").append(play_stop_num);
    if (play_stop_time != null) builder.append(", play_stop_time=").append(play_stop_time);
    if (play_stop_down != null) builder.append(", play_stop_down=").append(play_stop_down);
    if (seek_times_num != null) builder.append(", seek_times_num=").append(seek_times_num);
    if (seek_nodata_num != null) builder.append(", seek_nodata_num=").append(seek_nodata_num);
    if (seek_nodata_time != null) builder.append(", seek_nodata_time=").append(seek_nodata_time);
    if (seek_nodata_down != null) builder.append(", seek_nodata_down=").append(seek_nodata_down);
    if (exit_way != null) builder.append(", exit_way=").append(exit_way);
    if (exit_time != null) builder.append(", exit_time=").append(exit_time);
    if (play_error_code != null) builder.append(", play_error_code=").append(play_error_code);
    if (play_stop_data != null) builder.append(", play_stop_data=").append(play_stop_data);
    if (seek_data != null) builder.append(", seek_data=").append(seek_data);
    if (sound_recording_time != null) builder.append(", sound_recording_time=").append(sound_recording_time);
    if (music_type != null) builder.append(", music_type=").append(music_type);
    if (music_id != null) builder.append(", music_id=").append(music_id);
    if (beauty_state != null) builder.append(", beauty_state=").append(beauty_state);
    if (music_volume != null) builder.append(", music_volume=").append(music_volume);
    if (sound_recording_volume != null) builder.append(", sound_recording_volume=").append(sound_recording_volume);
    if (ppt_page_duration != null) builder.append(", ppt_page_duration=").append(ppt_page_duration);
    if (ppt_id != null) builder.append(", ppt_id=").append(ppt_id);
    if (challenge_topic_id != null) builder.append(", challenge_topic_id=").append(challenge_topic_id);
    if (sound_rate != null) builder.append(", sound_rate=").append(sound_rate);
    if (beauty != null) builder.append(", beauty=").append(beauty);
    if (play_result != null) builder.append(", play_result=").append(play_result);
    if (play_type != null) builder.append(", play_type=").append(play_type);
    if (agent_status != null) builder.append(", agent_status=").append(agent_status);
    if (agent_version != null) builder.append(", agent_version=").append(agent_version);
    if (bueiness_type != null) builder.append(", bueiness_type=").append(bueiness_type);
    if (position != null) builder.append(", position=").append(position);
    // replace(0, 2, ...) swaps the first ", " for "PlayInfo{". When every field is null the
    // builder is empty, StringBuilder clamps the end index to the length 0, and the result is
    // PlayInfo{}.
    return builder.replace(0, 2, "PlayInfo{").append('}').toString();
  }

  /**
   * Enum for tag 27. It implements WireEnum, so the shared enum adapter encodes each constant as
   * its getValue() number, not its ordinal.
   */
  public enum CreateType implements WireEnum {
    /**
     * The numbers 0 to 3 are the wire values and must stay fixed, because stored bytes hold the
     * number. The declaration order of the constants does not matter to the encoding.
     */
    Unknown(0),

    Normal(1),

    Mould(2),

    Ppt(3);

    /**
     * Codec used by the create_type field and named by the PlayInfo$CreateType#ADAPTER string on
     * that field's annotation.
     */
    public static final ProtoAdapter<CreateType> ADAPTER = new ProtoAdapter_CreateType();

    private final int value;

    CreateType(int value) {
      this.value = value;
    }

    /**
     * Maps a wire number to its constant. Any number outside 0 to 3 yields null, which the enum
     * adapter turns into an EnumConstantNotFoundException during decode instead of returning null.
     */
    public static CreateType fromValue(int value) {
      switch (value) {
        case 0: return Unknown;
        case 1: return Normal;
        case 2: return Mould;
        case 3: return Ppt;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Wire's EnumAdapter handles the varint read and write itself and needs this subclass only for
     * the number-to-constant lookup.
     */
    private static final class ProtoAdapter_CreateType extends EnumAdapter<CreateType> {
      ProtoAdapter_CreateType() {
        super(CreateType.class);
      }

      @Override
      protected CreateType fromValue(int value) {
        // Delegates to the public lookup so that decoding and direct callers share one mapping.
        return CreateType.fromValue(value);
      }
    }
  }

  /**
   * Mutable collector of field values. Each setter stores the value as given, including null to
   * clear a field, and returns this for chaining, as in new
   * PlayInfo.Builder().duration(300L).is_playing(true).build(). It also gathers unknown fields
   * through the inherited addUnknownField, which decode uses.
   */
  public static final class Builder extends Message.Builder<PlayInfo, Builder> {
    /**
     * The public fields mirror the message fields one to one, so newBuilder and the constructor
     * can read and write them directly. Every field starts null.
     */
    public Long duration;

    public Long elapsed;

    public Long video_bitrate;

    public Long video_bytes;

    public String video_resolution;

    public VideoQulity.Type video_quality;

    public ScreenDirection.Type screen_direction;

    public Long video_load_time;

    public Long transcode_time;

    public Long upload_time;

    public String play_event_identifier;

    public PlayMode.Type play_mode;

    public UploadSource.Type upload_source;

    public Long progress_time;

    public Boolean is_playing;

    public VideoBusinessSource.Type video_business_source;

    public String page_id;

    public String text_id;

    public String font_size;

    public String font_id;

    public String font_color;

    public String align;

    public Long page_num;

    public Long picture_num;

    public Long frame_duration;

    public String transition_id;

    public CreateType create_type;

    public Long loading_duration;

    public VideoDecode.Type video_decode;

    public String player_version;

    public String video_manufacturer;

    public String video_format;

    public Long first_buffer_time;

    public Long first_buffer_down;

    public Long play_stop_num;

    public Long play_stop_time;

    public Long play_stop_down;

    public Long seek_times_num;

    public Long seek_nodata_num;

    public Long seek_nodata_time;

    public Long seek_nodata_down;

    public ExitWay.Type exit_way;

    public Long exit_time;

    public String play_error_code;

    public String play_stop_data;

    public String seek_data;

    public Long sound_recording_time;

    public String music_type;

    public String music_id;

    public String beauty_state;

    public String music_volume;

    public String sound_recording_volume;

    public String ppt_page_duration;

    public String ppt_id;

    public String challenge_topic_id;

    public String sound_rate;

    /**
     * Held by reference: build() passes this same BeautyInfo object to the new message.
     */
    public BeautyInfo beauty;

    public Boolean play_result;

    public PlayTypeInfo.Type play_type;

    public Boolean agent_status;

    public String agent_version;

    public Business.Type bueiness_type;

    public Long position;

    /**
     * Starts with no fields set and no unknown bytes.
     */
    public Builder() {
    }

    /**
     * Setters validate nothing, and a later call replaces an earlier value. That is how decode
     * keeps the last occurrence when a tag repeats.
     */
    public Builder duration(Long duration) {
      this.duration = duration;
      return this;
    }

    public Builder elapsed(Long elapsed) {
      this.elapsed = elapsed;
      return this;
    }

    public Builder video_bitrate(Long video_bitrate) {
      this.video_bitrate = video_bitrate;
      return this;
    }

    public Builder video_bytes(Long video_bytes) {
      this.video_bytes = video_bytes;
      return this;
    }

    public Builder video_resolution(String video_resolution) {
      this.video_resolution = video_resolution;
      return this;
    }

    public Builder video_quality(VideoQulity.Type video_quality) {
      this.video_quality = video_quality;
      return this;
    }

    public Builder screen_direction(ScreenDirection.Type screen_direction) {
      this.screen_direction = screen_direction;
      return this;
    }

    public Builder video_load_time(Long video_load_time) {
      this.video_load_time = video_load_time;
      return this;
    }

    public Builder transcode_time(Long transcode_time) {
      this.transcode_time = transcode_time;
      return this;
    }

    public Builder upload_time(Long upload_time) {
      this.upload_time = upload_time;
      return this;
    }

    public Builder play_event_identifier(String play_event_identifier) {
      this.play_event_identifier = play_event_identifier;
      return this;
    }

    public Builder play_mode(PlayMode.Type play_mode) {
      this.play_mode = play_mode;
      return this;
    }

    public Builder upload_source(UploadSource.Type upload_source) {
      this.upload_source = upload_source;
      return this;
    }

    public Builder progress_time(Long progress_time) {
      this.progress_time = progress_time;
      return this;
    }

    public Builder is_playing(Boolean is_playing) {
      this.is_playing = is_playing;
      return this;
    }

    public Builder video_business_source(VideoBusinessSource.Type video_business_source) {
      this.video_business_source = video_business_source;
      return this;
    }

    public Builder page_id(String page_id) {
      this.page_id = page_id;
      return this;
    }

    public Builder text_id(String text_id) {
      this.text_id = text_id;
      return this;
    }

    public Builder font_size(String font_size) {
      this.font_size = font_size;
      return this;
    }

    public Builder font_id(String font_id) {
      this.font_id = font_id;
      return this;
    }

    public Builder font_color(String font_color) {
      this.font_color = font_color;
      return this;
    }

    public Builder align(String align) {
      this.align = align;
      return this;
    }

    public Builder page_num(Long page_num) {
      this.page_num = page_num;
      return this;
    }

    public Builder picture_num(Long picture_num) {
      this.picture_num = picture_num;
      return this;
    }

    public Builder frame_duration(Long frame_duration) {
      this.frame_duration = frame_duration;
      return this;
    }

    public Builder transition_id(String transition_id) {
      this.transition_id = transition_id;
      return this;
    }

    /**
     * Accepts any CreateType constant, or null to leave tag 27 out.
     */
    public Builder create_type(CreateType create_type) {
      this.create_type = create_type;
      return this;
    }

    public Builder loading_duration(Long loading_duration) {
      this.loading_duration = loading_duration;
      return this;
    }

    public Builder video_decode(VideoDecode.Type video_decode) {
      this.video_decode = video_decode;
      return this;
    }

    public Builder player_version(String player_version) {
      this.player_version = player_version;
      return this;
    }

    public Builder video_manufacturer(String video_manufacturer) {
      this.video_manufacturer = video_manufacturer;
      return this;
    }

    public Builder video_format(String video_format) {
      this.video_format = video_format;
      return this;
    }

    public Builder first_buffer_time(Long first_buffer_time) {
      this.first_buffer_time = first_buffer_time;
      return this;
    }

    public Builder first_buffer_down(Long first_buffer_down) {
      this.first_buffer_down = first_buffer_down;
      return this;
    }

    public Builder play_stop_num(Long play_stop_num) {
      this.play_stop_num = play_stop_num;
      return this;
    }

    public Builder play_stop_time(Long play_stop_time) {
      this.play_stop_time = play_stop_time;
      return this;
    }

    public Builder play_stop_down(Long play_stop_down) {
      this.play_stop_down = play_stop_down;
      return this;
    }

    public Builder seek_times_num(Long seek_times_num) {
      this.seek_times_num = seek_times_num;
      return this;
    }

    public Builder seek_nodata_num(Long seek_nodata_num) {
      this.seek_nodata_num = seek_nodata_num;
      return this;
    }

    public Builder seek_nodata_time(Long seek_nodata_time) {
      this.seek_nodata_time = seek_nodata_time;
      return this;
    }

    public Builder seek_nodata_down(Long seek_nodata_down) {
      this.seek_nodata_down = seek_nodata_down;
      return this;
    }

    public Builder exit_way(ExitWay.Type exit_way) {
      this.exit_way = exit_way;
      return this;
    }

    public Builder exit_time(Long exit_time) {
      this.exit_time = exit_time;
      return this;
    }

    public Builder play_error_code(String play_error_code) {
      this.play_error_code = play_error_code;
      return this;
    }

    public Builder play_stop_data(String play_stop_data) {
      this.play_stop_data = play_stop_data;
      return this;
    }

    public Builder seek_data(String seek_data) {
      this.seek_data = seek_data;
      return this;
    }

    public Builder sound_recording_time(Long sound_recording_time) {
      this.sound_recording_time = sound_recording_time;
      return this;
    }

    public Builder music_type(String music_type) {
      this.music_type = music_type;
      return this;
    }

    public Builder music_id(String music_id) {
      this.music_id = music_id;
      return this;
    }

    public Builder beauty_state(String beauty_state) {
      this.beauty_state = beauty_state;
      return this;
    }

    public Builder music_volume(String music_volume) {
      this.music_volume = music_volume;
      return this;
    }

    public Builder sound_recording_volume(String sound_recording_volume) {
      this.sound_recording_volume = sound_recording_volume;
      return this;
    }

    public Builder ppt_page_duration(String ppt_page_duration) {
      this.ppt_page_duration = ppt_page_duration;
      return this;
    }

    public Builder ppt_id(String ppt_id) {
      this.ppt_id = ppt_id;
      return this;
    }

    public Builder challenge_topic_id(String challenge_topic_id) {
      this.challenge_topic_id = challenge_topic_id;
      return this;
    }

    public Builder sound_rate(String sound_rate) {
      this.sound_rate = sound_rate;
      return this;
    }

    /**
     * When decode meets a repeated tag 57, this setter replaces the whole nested object rather
     * than merging the two.
     */
    public Builder beauty(BeautyInfo beauty) {
      this.beauty = beauty;
      return this;
    }

    public Builder play_result(Boolean play_result) {
      this.play_result = play_result;
      return this;
    }

    public Builder play_type(PlayTypeInfo.Type play_type) {
      this.play_type = play_type;
      return this;
    }

    public Builder agent_status(Boolean agent_status) {
      this.agent_status = agent_status;
      return this;
    }

    public Builder agent_version(String agent_version) {
      this.agent_version = agent_version;
      return this;
    }

    public Builder bueiness_type(Business.Type bueiness_type) {
      this.bueiness_type = bueiness_type;
      return this;
    }

    public Builder position(Long position) {
      this.position = position;
      return this;
    }

    /**
     * Creates a new PlayInfo from the current values. The builder can be changed and built again,
     * and each build gives a separate message.
     */
    @Override
    public PlayInfo build() {
      // buildUnknownFields() turns the entries gathered by addUnknownField into the ByteString the
      // message keeps.
      return new PlayInfo(this, super.buildUnknownFields());
    }
  }

  /**
   * Codec for PlayInfo. encodedSize, encode and decode must agree on the tag and adapter of every
   * field. redact builds a copy whose nested message is redacted and whose unknown fields are
   * dropped.
   */
  private static final class ProtoAdapter_PlayInfo extends ProtoAdapter<PlayInfo> {
    public ProtoAdapter_PlayInfo() {
      // LENGTH_DELIMITED is the wire type used when a PlayInfo is itself a field of another
      // message: a key, a length, then the bytes.
      super(FieldEncoding.LENGTH_DELIMITED, PlayInfo.class);
    }

    @Override
    public int encodedSize(PlayInfo value) {
      // Sums each field's key-plus-value size, with 0 for null fields, plus the raw unknown bytes.
      // It must match what encode writes, because a length prefix computed from it frames the
      // bytes. For example, a message with only duration 300 set measures 3.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.duration)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.elapsed)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.video_bitrate)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.video_bytes)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.video_resolution)
          + VideoQulity.Type.ADAPTER.encodedSizeWithTag(6, value.video_quality)
          + ScreenDirection.Type.ADAPTER.encodedSizeWithTag(7, value.screen_direction)
          + ProtoAdapter.INT64.encodedSizeWithTag(8, value.video_load_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(9, value.transcode_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(10, value.upload_time)
          + ProtoAdapter.STRING.encodedSizeWithTag(11, value.play_event_identifier)
          + PlayMode.Type.ADAPTER.encodedSizeWithTag(12, value.play_mode)
          + UploadSource.Type.ADAPTER.encodedSizeWithTag(13, value.upload_source)
          + ProtoAdapter.INT64.encodedSizeWithTag(14, value.progress_time)
          + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.is_playing)
          + VideoBusinessSource.Type.ADAPTER.encodedSizeWithTag(16, value.video_business_source)
          + ProtoAdapter.STRING.encodedSizeWithTag(17, value.page_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(18, value.text_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(19, value.font_size)
          + ProtoAdapter.STRING.encodedSizeWithTag(20, value.font_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(21, value.font_color)
          + ProtoAdapter.STRING.encodedSizeWithTag(22, value.align)
          + ProtoAdapter.INT64.encodedSizeWithTag(23, value.page_num)
          + ProtoAdapter.INT64.encodedSizeWithTag(24, value.picture_num)
          + ProtoAdapter.INT64.encodedSizeWithTag(25, value.frame_duration)
          + ProtoAdapter.STRING.encodedSizeWithTag(26, value.transition_id)
          + CreateType.ADAPTER.encodedSizeWithTag(27, value.create_type)
          + ProtoAdapter.INT64.encodedSizeWithTag(28, value.loading_duration)
          + VideoDecode.Type.ADAPTER.encodedSizeWithTag(29, value.video_decode)
          + ProtoAdapter.STRING.encodedSizeWithTag(30, value.player_version)
          + ProtoAdapter.STRING.encodedSizeWithTag(31, value.video_manufacturer)
          + ProtoAdapter.STRING.encodedSizeWithTag(32, value.video_format)
          + ProtoAdapter.INT64.encodedSizeWithTag(33, value.first_buffer_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(34, value.first_buffer_down)
          + ProtoAdapter.INT64.encodedSizeWithTag(35, value.play_stop_num)
          + ProtoAdapter.INT64.encodedSizeWithTag(36, value.play_stop_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(37, value.play_stop_down)
          + ProtoAdapter.INT64.encodedSizeWithTag(38, value.seek_times_num)
          + ProtoAdapter.INT64.encodedSizeWithTag(39, value.seek_nodata_num)
          + ProtoAdapter.INT64.encodedSizeWithTag(40, value.seek_nodata_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(41, value.seek_nodata_down)
          + ExitWay.Type.ADAPTER.encodedSizeWithTag(42, value.exit_way)
          + ProtoAdapter.INT64.encodedSizeWithTag(43, value.exit_time)
          + ProtoAdapter.STRING.encodedSizeWithTag(44, value.play_error_code)
          + ProtoAdapter.STRING.encodedSizeWithTag(45, value.play_stop_data)
          + ProtoAdapter.STRING.encodedSizeWithTag(46, value.seek_data)
          + ProtoAdapter.INT64.encodedSizeWithTag(47, value.sound_recording_time)
          + ProtoAdapter.STRING.encodedSizeWithTag(48, value.music_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(49, value.music_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(50, value.beauty_state)
          + ProtoAdapter.STRING.encodedSizeWithTag(51, value.music_volume)
          + ProtoAdapter.STRING.encodedSizeWithTag(52, value.sound_recording_volume)
          + ProtoAdapter.STRING.encodedSizeWithTag(53, value.ppt_page_duration)
          + ProtoAdapter.STRING.encodedSizeWithTag(54, value.ppt_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(55, value.challenge_topic_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(56, value.sound_rate)
          + BeautyInfo.ADAPTER.encodedSizeWithTag(57, value.beauty)
          + ProtoAdapter.BOOL.encodedSizeWithTag(58, value.play_result)
          + PlayTypeInfo.Type.ADAPTER.encodedSizeWithTag(59, value.play_type)
          + ProtoAdapter.BOOL.encodedSizeWithTag(60, value.agent_status)
          + ProtoAdapter.STRING.encodedSizeWithTag(61, value.agent_version)
          + Business.Type.ADAPTER.encodedSizeWithTag(62, value.bueiness_type)
          + ProtoAdapter.INT64.encodedSizeWithTag(63, value.position)
          + value.unknownFields().size();
    }

    /**
     * Writes the known fields in ascending tag order, skipping nulls, then appends the unknown
     * bytes unchanged.
     */
    @Override
    public void encode(ProtoWriter writer, PlayInfo value) throws IOException {
      // encodeWithTag writes the key and then the value, or nothing at all when the value is null.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.duration);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.elapsed);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.video_bitrate);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.video_bytes);
      // Strings go out as UTF-8 with a varint length. For example, "abc" under tag 5 costs five
      // bytes: key 42, length 3, then three bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.video_resolution);
      // Enum adapters write the constant's getValue() number as a varint.
      VideoQulity.Type.ADAPTER.encodeWithTag(writer, 6, value.video_quality);
      ScreenDirection.Type.ADAPTER.encodeWithTag(writer, 7, value.screen_direction);
      ProtoAdapter.INT64.encodeWithTag(writer, 8, value.video_load_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 9, value.transcode_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 10, value.upload_time);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.play_event_identifier);
      PlayMode.Type.ADAPTER.encodeWithTag(writer, 12, value.play_mode);
      UploadSource.Type.ADAPTER.encodeWithTag(writer, 13, value.upload_source);
      ProtoAdapter.INT64.encodeWithTag(writer, 14, value.progress_time);
      ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.is_playing);
      VideoBusinessSource.Type.ADAPTER.encodeWithTag(writer, 16, value.video_business_source);
      ProtoAdapter.STRING.encodeWithTag(writer, 17, value.page_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 18, value.text_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 19, value.font_size);
      ProtoAdapter.STRING.encodeWithTag(writer, 20, value.font_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 21, value.font_color);
      ProtoAdapter.STRING.encodeWithTag(writer, 22, value.align);
      ProtoAdapter.INT64.encodeWithTag(writer, 23, value.page_num);
      ProtoAdapter.INT64.encodeWithTag(writer, 24, value.picture_num);
      ProtoAdapter.INT64.encodeWithTag(writer, 25, value.frame_duration);
      ProtoAdapter.STRING.encodeWithTag(writer, 26, value.transition_id);
      CreateType.ADAPTER.encodeWithTag(writer, 27, value.create_type);
      ProtoAdapter.INT64.encodeWithTag(writer, 28, value.loading_duration);
      VideoDecode.Type.ADAPTER.encodeWithTag(writer, 29, value.video_decode);
      ProtoAdapter.STRING.encodeWithTag(writer, 30, value.player_version);
      ProtoAdapter.STRING.encodeWithTag(writer, 31, value.video_manufacturer);
      ProtoAdapter.STRING.encodeWithTag(writer, 32, value.video_format);
      ProtoAdapter.INT64.encodeWithTag(writer, 33, value.first_buffer_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 34, value.first_buffer_down);
      ProtoAdapter.INT64.encodeWithTag(writer, 35, value.play_stop_num);
      ProtoAdapter.INT64.encodeWithTag(writer, 36, value.play_stop_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 37, value.play_stop_down);
      ProtoAdapter.INT64.encodeWithTag(writer, 38, value.seek_times_num);
      ProtoAdapter.INT64.encodeWithTag(writer, 39, value.seek_nodata_num);
      ProtoAdapter.INT64.encodeWithTag(writer, 40, value.seek_nodata_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 41, value.seek_nodata_down);
      ExitWay.Type.ADAPTER.encodeWithTag(writer, 42, value.exit_way);
      ProtoAdapter.INT64.encodeWithTag(writer, 43, value.exit_time);
      ProtoAdapter.STRING.encodeWithTag(writer, 44, value.play_error_code);
      ProtoAdapter.STRING.encodeWithTag(writer, 45, value.play_stop_data);
      ProtoAdapter.STRING.encodeWithTag(writer, 46, value.seek_data);
      ProtoAdapter.INT64.encodeWithTag(writer, 47, value.sound_recording_time);
      ProtoAdapter.STRING.encodeWithTag(writer, 48, value.music_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 49, value.music_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 50, value.beauty_state);
      ProtoAdapter.STRING.encodeWithTag(writer, 51, value.music_volume);
      ProtoAdapter.STRING.encodeWithTag(writer, 52, value.sound_recording_volume);
      ProtoAdapter.STRING.encodeWithTag(writer, 53, value.ppt_page_duration);
      ProtoAdapter.STRING.encodeWithTag(writer, 54, value.ppt_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 55, value.challenge_topic_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 56, value.sound_rate);
      // A nested message is written as its key, a length prefix taken from BeautyInfo.ADAPTER's
      // size, then its own encoding.
      BeautyInfo.ADAPTER.encodeWithTag(writer, 57, value.beauty);
      ProtoAdapter.BOOL.encodeWithTag(writer, 58, value.play_result);
      PlayTypeInfo.Type.ADAPTER.encodeWithTag(writer, 59, value.play_type);
      ProtoAdapter.BOOL.encodeWithTag(writer, 60, value.agent_status);
      ProtoAdapter.STRING.encodeWithTag(writer, 61, value.agent_version);
      Business.Type.ADAPTER.encodeWithTag(writer, 62, value.bueiness_type);
      ProtoAdapter.INT64.encodeWithTag(writer, 63, value.position);
      // Unknown fields already include their own keys, so they are copied as-is after the known
      // ones. A decoder that knows those tags reads them normally, since tag order carries no
      // meaning.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tag-value pairs until this message's bytes run out. Each known tag goes to the
     * matching builder setter, and everything else goes into unknown fields before the builder
     * builds the message.
     */
    @Override
    public PlayInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that marks this message's scope. The same token must be
      // passed to endMessage after the loop to close that scope.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. Fields may arrive in any order and
      // a tag may repeat, in which case the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.duration(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.elapsed(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.video_bitrate(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.video_bytes(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.video_resolution(ProtoAdapter.STRING.decode(reader)); break;
          // If the number read is not a VideoQulity.Type constant, decode throws
          // EnumConstantNotFoundException. Catching it keeps the raw number as an unknown varint
          // under tag 6, so re-encoding writes it back, while the field itself stays null.
          case 6: {
            try {
              builder.video_quality(VideoQulity.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The cast to long matches the Long values that the raw varint adapter writes for
              // unknown fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: {
            try {
              builder.screen_direction(ScreenDirection.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 8: builder.video_load_time(ProtoAdapter.INT64.decode(reader)); break;
          case 9: builder.transcode_time(ProtoAdapter.INT64.decode(reader)); break;
          case 10: builder.upload_time(ProtoAdapter.INT64.decode(reader)); break;
          case 11: builder.play_event_identifier(ProtoAdapter.STRING.decode(reader)); break;
          case 12: {
            try {
              builder.play_mode(PlayMode.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 13: {
            try {
              builder.upload_source(UploadSource.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 14: builder.progress_time(ProtoAdapter.INT64.decode(reader)); break;
          case 15: builder.is_playing(ProtoAdapter.BOOL.decode(reader)); break;
          case 16: {
            try {
              builder.video_business_source(VideoBusinessSource.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 17: builder.page_id(ProtoAdapter.STRING.decode(reader)); break;
          case 18: builder.text_id(ProtoAdapter.STRING.decode(reader)); break;
          case 19: builder.font_size(ProtoAdapter.STRING.decode(reader)); break;
          case 20: builder.font_id(ProtoAdapter.STRING.decode(reader)); break;
          case 21: builder.font_color(ProtoAdapter.STRING.decode(reader)); break;
          case 22: builder.align(ProtoAdapter.STRING.decode(reader)); break;
          case 23: builder.page_num(ProtoAdapter.INT64.decode(reader)); break;
          case 24: builder.picture_num(ProtoAdapter.INT64.decode(reader)); break;
          case 25: builder.frame_duration(ProtoAdapter.INT64.decode(reader)); break;
          case 26: builder.transition_id(ProtoAdapter.STRING.decode(reader)); break;
          // CreateType uses the same fallback. For example, a tag 27 value of 7 has no constant,
          // so create_type stays null and the pair (27, 7) goes to the unknown fields.
          case 27: {
            try {
              builder.create_type(CreateType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 28: builder.loading_duration(ProtoAdapter.INT64.decode(reader)); break;
          case 29: {
            try {
              builder.video_decode(VideoDecode.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 30: builder.player_version(ProtoAdapter.STRING.decode(reader)); break;
          case 31: builder.video_manufacturer(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.video_format(ProtoAdapter.STRING.decode(reader)); break;
          case 33: builder.first_buffer_time(ProtoAdapter.INT64.decode(reader)); break;
          case 34: builder.first_buffer_down(ProtoAdapter.INT64.decode(reader)); break;
          case 35: builder.play_stop_num(ProtoAdapter.INT64.decode(reader)); break;
          case 36: builder.play_stop_time(ProtoAdapter.INT64.decode(reader)); break;
          case 37: builder.play_stop_down(ProtoAdapter.INT64.decode(reader)); break;
          case 38: builder.seek_times_num(ProtoAdapter.INT64.decode(reader)); break;
          case 39: builder.seek_nodata_num(ProtoAdapter.INT64.decode(reader)); break;
          case 40: builder.seek_nodata_time(ProtoAdapter.INT64.decode(reader)); break;
          case 41: builder.seek_nodata_down(ProtoAdapter.INT64.decode(reader)); break;
          case 42: {
            try {
              builder.exit_way(ExitWay.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 43: builder.exit_time(ProtoAdapter.INT64.decode(reader)); break;
          case 44: builder.play_error_code(ProtoAdapter.STRING.decode(reader)); break;
          case 45: builder.play_stop_data(ProtoAdapter.STRING.decode(reader)); break;
          case 46: builder.seek_data(ProtoAdapter.STRING.decode(reader)); break;
          case 47: builder.sound_recording_time(ProtoAdapter.INT64.decode(reader)); break;
          case 48: builder.music_type(ProtoAdapter.STRING.decode(reader)); break;
          case 49: builder.music_id(ProtoAdapter.STRING.decode(reader)); break;
          case 50: builder.beauty_state(ProtoAdapter.STRING.decode(reader)); break;
          case 51: builder.music_volume(ProtoAdapter.STRING.decode(reader)); break;
          case 52: builder.sound_recording_volume(ProtoAdapter.STRING.decode(reader)); break;
          case 53: builder.ppt_page_duration(ProtoAdapter.STRING.decode(reader)); break;
          case 54: builder.ppt_id(ProtoAdapter.STRING.decode(reader)); break;
          case 55: builder.challenge_topic_id(ProtoAdapter.STRING.decode(reader)); break;
          case 56: builder.sound_rate(ProtoAdapter.STRING.decode(reader)); break;
          // The length-delimited bytes are handed to BeautyInfo's own decoder, which reads exactly
          // that nested span.
          case 57: builder.beauty(BeautyInfo.ADAPTER.decode(reader)); break;
          case 58: builder.play_result(ProtoAdapter.BOOL.decode(reader)); break;
          case 59: {
            try {
              builder.play_type(PlayTypeInfo.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 60: builder.agent_status(ProtoAdapter.BOOL.decode(reader)); break;
          case 61: builder.agent_version(ProtoAdapter.STRING.decode(reader)); break;
          case 62: {
            try {
              builder.bueiness_type(Business.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 63: builder.position(ProtoAdapter.INT64.decode(reader)); break;
          // Any tag not listed above, such as 64, is kept rather than skipped, so the bytes
          // survive a round trip through this class.
          default: {
            // peekFieldEncoding reports the wire type of the tag that nextTag just read, which is
            // all there is to go on for an unmapped tag.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The raw adapter for that wire type reads the value without knowing its meaning: a
            // Long for varints, bytes for length-delimited values, and fixed-width numbers
            // otherwise.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // The value is stored with its tag and wire type so that build() can re-serialize it
            // exactly.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // The message is built only after endMessage has closed the scope.
      return builder.build();
    }

    /**
     * Returns a copy meant to exclude redacted data. No field in this class is marked for
     * redaction, so all scalars, strings and enums are kept, the nested BeautyInfo is replaced by
     * its own redacted copy, and the unknown fields are dropped.
     */
    @Override
    public PlayInfo redact(PlayInfo value) {
      // Works on a builder copy so that the original message is left untouched.
      Builder builder = value.newBuilder();
      // The null check skips tag 57 when it is absent, since there is nothing nested to redact.
      if (builder.beauty != null) builder.beauty = BeautyInfo.ADAPTER.redact(builder.beauty);
      // Clears the retained bytes, including any enum numbers that decode set aside as unknown.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

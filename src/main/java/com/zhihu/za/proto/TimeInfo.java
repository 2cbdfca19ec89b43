/*
 * Holds the timing data for one record as eight optional fields with protobuf tags 1 to 8, using
 * the Wire runtime. The fields are client and server timestamps, a client time zone, two text
 * fields marked deprecated, a first-app-open timestamp and a pair of sync timestamps. The nested
 * adapter computes sizes, encodes in tag order and decodes tag by tag into the Builder. Tags it
 * does not recognise are kept as unknown fields and written back after the known ones. newBuilder
 * and build copy all eight fields plus the unknown bytes, so a message survives a round trip
 * unchanged.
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

public final class TimeInfo extends Message<TimeInfo, TimeInfo.Builder> {
  public static final ProtoAdapter<TimeInfo> ADAPTER = new ProtoAdapter_TimeInfo();

  private static final long serialVersionUID = 0L;

  /**
   * These are zero and empty-string values for the fields. Constructors, decode and build never
   * put them in, so a field that is absent stays null.
   */
  public static final Long DEFAULT_CLIENT_TIMESTAMP = 0L;

  public static final String DEFAULT_CLIENT_TIMEZONE = "";

  public static final Long DEFAULT_SERVER_TIMESTAMP = 0L;

  public static final String DEFAULT_DATE = "";

  public static final String DEFAULT_HOUR = "";

  public static final Long DEFAULT_FIRST_OPENAPP_TIMESTAMP = 0L;

  public static final Long DEFAULT_SERVER_SYNC_TIMESTAMP = 0L;

  public static final Long DEFAULT_CLIENT_SYNC_TIMESTAMP = 0L;

  /**
   * 手机客户端时间戳
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long client_timestamp;

  /**
   * 手机客户端时区
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String client_timezone;

  /**
   * 服务端时间戳
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long server_timestamp;

  /**
   * 返回时间文本 (deprecated)
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @Deprecated
  public String date;

  /**
   * 返回本地时区的当前小时 (deprecated)
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @Deprecated
  public String hour;

  /**
   * 最开始打开这个 app 的时间
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long first_openapp_timestamp;

  /**
   * server sync timestamp
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long server_sync_timestamp;

  /**
   * client sync timestamp
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long client_sync_timestamp;

  /**
   * Convenience form for messages built in code, with no unknown fields to keep.
   */
  public TimeInfo(Long client_timestamp, String client_timezone, Long server_timestamp, String date,
      String hour, Long first_openapp_timestamp, Long server_sync_timestamp,
      Long client_sync_timestamp) {
    this(client_timestamp, client_timezone, server_timestamp, date, hour, first_openapp_timestamp, server_sync_timestamp, client_sync_timestamp, ByteString.EMPTY);
  }

  /**
   * super must run first, to bind the adapter and the unknown bytes. Each field is then stored
   * exactly as passed, null included, and a null field is left out when encoding.
   */
  public TimeInfo(Long client_timestamp, String client_timezone, Long server_timestamp, String date,
      String hour, Long first_openapp_timestamp, Long server_sync_timestamp,
      Long client_sync_timestamp, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_timestamp = client_timestamp;
    this.client_timezone = client_timezone;
    this.server_timestamp = server_timestamp;
    this.date = date;
    this.hour = hour;
    this.first_openapp_timestamp = first_openapp_timestamp;
    this.server_sync_timestamp = server_sync_timestamp;
    this.client_sync_timestamp = client_sync_timestamp;
  }

  /**
   * Leaves all eight fields null and keeps no unknown bytes, so the message encodes to zero bytes.
   */
  public TimeInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    // Each field and the unknown bytes are copied, so calling build on an unchanged builder gives
    // a message equal to this one.
    Builder builder = new Builder();
    builder.client_timestamp = client_timestamp;
    builder.client_timezone = client_timezone;
    builder.server_timestamp = server_timestamp;
    builder.date = date;
    builder.hour = hour;
    builder.first_openapp_timestamp = first_openapp_timestamp;
    builder.server_sync_timestamp = server_sync_timestamp;
    builder.client_sync_timestamp = client_sync_timestamp;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TimeInfo)) return false;
    TimeInfo o = (TimeInfo) other;
    // Internal.equals treats two nulls as equal. An unset field therefore matches only another
    // unset field, not a zero or an empty string.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_timestamp, o.client_timestamp)
        && Internal.equals(client_timezone, o.client_timezone)
        && Internal.equals(server_timestamp, o.server_timestamp)
        && Internal.equals(date, o.date)
        && Internal.equals(hour, o.hour)
        && Internal.equals(first_openapp_timestamp, o.first_openapp_timestamp)
        && Internal.equals(server_sync_timestamp, o.server_sync_timestamp)
        && Internal.equals(client_sync_timestamp, o.client_sync_timestamp);
  }

  @Override
  public int hashCode() {
    // Uses the hashCode field from Message as a cache. A value of 0 means not yet computed, so a
    // hash that really works out to 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      int hash = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the field's hash, with null counting
      // as 0. The result therefore depends on field order as well as field values.
      hash = hash * 37 + (client_timestamp != null ? client_timestamp.hashCode() : 0);
      hash = hash * 37 + (client_timezone != null ? client_timezone.hashCode() : 0);
      hash = hash * 37 + (server_timestamp != null ? server_timestamp.hashCode() : 0);
      hash = hash * 37 + (date != null ? date.hashCode() : 0);
      hash = hash * 37 + (hour != null ? hour.hashCode() : 0);
      hash = hash * 37 + (first_openapp_timestamp != null ? first_openapp_timestamp.hashCode() : 0);
      hash = hash * 37 + (server_sync_timestamp != null ? server_sync_timestamp.hashCode() : 0);
      hash = hash * 37 + (client_sync_timestamp != null ? client_sync_timestamp.hashCode() : 0);
      result = hash;
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields appear, each one written with a leading ", ".
    if (client_timestamp != null) builder.append(", client_timestamp=").append(client_timestamp);
    if (client_timezone != null) builder.append(", client_timezone=").append(client_timezone);
    if (server_timestamp != null) builder.append(", server_timestamp=").append(server_timestamp);
    if (date != null) builder.append(", date=").append(date);
    if (hour != null) builder.append(", hour=").append(hour);
    if (first_openapp_timestamp != null) builder.append(", first_openapp_timestamp=").append(first_openapp_timestamp);
    if (server_sync_timestamp != null) builder.append(", server_sync_timestamp=").append(server_sync_timestamp);
    if (client_sync_timestamp != null) builder.append(", client_sync_timestamp=").append(client_sync_timestamp);
    // Replacing the first two characters turns the leading ", " into the prefix. If only
    // client_timestamp is 5, ", client_timestamp=5" becomes "TimeInfo{client_timestamp=5}". If
    // every field is null, the result is "TimeInfo{}".
    return builder.replace(0, 2, "TimeInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_TimeInfo extends ProtoAdapter<TimeInfo> {
    public ProtoAdapter_TimeInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, TimeInfo.class);
    }

    @Override
    public int encodedSize(TimeInfo value) {
      // Each term is the tag, plus the field's varint or length-prefixed body. encodedSizeWithTag
      // returns 0 for a null field. The unknown bytes are counted as-is, matching what encode
      // writes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.client_timestamp)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.client_timezone)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.server_timestamp)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.date)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.hour)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.first_openapp_timestamp)
          + ProtoAdapter.INT64.encodedSizeWithTag(7, value.server_sync_timestamp)
          + ProtoAdapter.INT64.encodedSizeWithTag(8, value.client_sync_timestamp)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TimeInfo value) throws IOException {
      // Fields are written in tag order and skipped when null. This must stay in step with
      // encodedSize, or length prefixes written by an enclosing message will be wrong.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.client_timestamp);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.client_timezone);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.server_timestamp);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.date);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.hour);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.first_openapp_timestamp);
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.server_sync_timestamp);
      ProtoAdapter.INT64.encodeWithTag(writer, 8, value.client_sync_timestamp);
      // Unknown bytes go last, already carrying their own tags, so fields from other schema
      // versions pass through unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TimeInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage, which closes this message's
      // length-delimited region in the reader.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears more than once, the setter overwrites the value, so the last value
          // read wins.
          case 1: builder.client_timestamp(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.client_timezone(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.server_timestamp(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.date(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.hour(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.first_openapp_timestamp(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.server_sync_timestamp(ProtoAdapter.INT64.decode(reader)); break;
          case 8: builder.client_sync_timestamp(ProtoAdapter.INT64.decode(reader)); break;
          // The field encoding must be peeked before decoding so the raw value can be read and
          // stored under its original tag and encoding.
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

    /**
     * Only the unknown bytes are dropped. All eight declared fields, including the timestamps, are
     * kept.
     */
    @Override
    public TimeInfo redact(TimeInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * The fields are public and may be set directly or through the chained setters. Until build is
   * called, nothing is checked.
   */
  public static final class Builder extends Message.Builder<TimeInfo, Builder> {
    public Long client_timestamp;

    public String client_timezone;

    public Long server_timestamp;

    public String date;

    public String hour;

    public Long first_openapp_timestamp;

    public Long server_sync_timestamp;

    public Long client_sync_timestamp;

    /**
     * 手机客户端时间戳
     */
    public Builder client_timestamp(Long client_timestamp) {
      // Each setter stores its argument as given and returns this for chaining. Passing null
      // clears the field, so it is omitted from the encoded output.
      this.client_timestamp = client_timestamp;
      return this;
    }

    /**
     * 手机客户端时区
     */
    public Builder client_timezone(String client_timezone) {
      this.client_timezone = client_timezone;
      return this;
    }

    /**
     * 服务端时间戳
     */
    public Builder server_timestamp(Long server_timestamp) {
      this.server_timestamp = server_timestamp;
      return this;
    }

    /**
     * 返回时间文本 (deprecated)
     */
    @Deprecated
    public Builder date(String date) {
      // The field is marked deprecated but is still encoded and decoded as tag 4, as hour is under
      // tag 5.
      this.date = date;
      return this;
    }

    /**
     * 返回本地时区的当前小时 (deprecated)
     */
    @Deprecated
    public Builder hour(String hour) {
      this.hour = hour;
      return this;
    }

    /**
     * 最开始打开这个 app 的时间
     */
    public Builder first_openapp_timestamp(Long first_openapp_timestamp) {
      this.first_openapp_timestamp = first_openapp_timestamp;
      return this;
    }

    /**
     * server sync timestamp
     */
    public Builder server_sync_timestamp(Long server_sync_timestamp) {
      this.server_sync_timestamp = server_sync_timestamp;
      return this;
    }

    /**
     * client sync timestamp
     */
    public Builder client_sync_timestamp(Long client_sync_timestamp) {
      this.client_sync_timestamp = client_sync_timestamp;
      return this;
    }

    @Override
    public TimeInfo build() {
      // Copies the current field values into a new message. buildUnknownFields collects any bytes
      // gathered through addUnknownField or addUnknownFields.
      return new TimeInfo(client_timestamp, client_timezone, server_timestamp, date, hour, first_openapp_timestamp, server_sync_timestamp, client_sync_timestamp, super.buildUnknownFields());
    }
  }
}

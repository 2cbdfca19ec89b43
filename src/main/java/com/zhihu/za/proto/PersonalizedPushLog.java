/*
 * Holds one push record as nullable fields, each bound to a fixed protobuf tag: ids, titles,
 * expected and actual times, success counts, a failure reason, a delay, a token and a rating.
 * Messages are made through Builder, or by the adapter's decode, which fills a Builder tag by tag.
 * newBuilder copies every field back into a Builder, so a changed message is a modified copy.
 * encode and encodedSize walk the same fields in tag order and then append the unknown bytes, and
 * the two must agree. Enum fields go through their own adapters, and enum numbers that are not
 * recognised are kept as unknown fields rather than lost.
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

public final class PersonalizedPushLog extends Message<PersonalizedPushLog, PersonalizedPushLog.Builder> {
  /**
   * Adapter handed to every constructor. The adapter strings in the field annotations below name
   * adapters in the same Class#FIELD form.
   */
  public static final ProtoAdapter<PersonalizedPushLog> ADAPTER = new ProtoAdapter_PersonalizedPushLog();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor build substitute these defaults, so an unset field stays null
   * rather than taking its default.
   */
  public static final String DEFAULT_ID = "";

  public static final Long DEFAULT_MEMBER_ID = 0L;

  public static final String DEFAULT_CONTENT_ID = "";

  public static final ContentType.Type DEFAULT_CONTENT_TYPE = ContentType.Type.Unknown;

  public static final String DEFAULT_CONTENT_TITLE = "";

  public static final String DEFAULT_PUSH_TITLE = "";

  public static final Long DEFAULT_EXPECTED_PUSH_TIME = 0L;

  public static final Long DEFAULT_ACTUAL_PUSH_TIME = 0L;

  public static final Integer DEFAULT_SUC_MEMBER_COUNT = 0;

  public static final Integer DEFAULT_SUC_DEVICE_COUNT = 0;

  /**
   * Default failure reason is the constant whose wire number is 0.
   */
  public static final PersonalizedPushFailedReason.Type DEFAULT_FAILED_REASON = PersonalizedPushFailedReason.Type.Unknown;

  public static final Long DEFAULT_PUSH_DELAY_TIME = 0L;

  public static final String DEFAULT_CONTENT_TOKEN = "";

  public static final Float DEFAULT_RATING = 0F;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public String id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 2
  )
  public Long member_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public String content_id;

  /**
   * The adapter is located by this Class$Nested#FIELD string, so renaming the enum or its ADAPTER
   * field requires changing the string too.
   */
  @WireField(
      adapter = "com.zhihu.za.proto.ContentType$Type#ADAPTER",
      tag = 4
  )
  public ContentType.Type content_type;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 5
  )
  public String content_title;

  /**
   * push推送文案
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 6
  )
  public String push_title;

  /**
   * 预期推送时间
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 7
  )
  public Long expected_push_time;

  /**
   * 实际推送时间
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 8
  )
  public Long actual_push_time;

  /**
   * 推送成功人数
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 9
  )
  public Integer suc_member_count;

  /**
   * 触达设备数
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 10
  )
  public Integer suc_device_count;

  /**
   * 失败原因(如不推送的原因)
   */
  @WireField(
      adapter = "com.zhihu.za.proto.PersonalizedPushFailedReason$Type#ADAPTER",
      tag = 11
  )
  public PersonalizedPushFailedReason.Type failed_reason;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 12
  )
  public Long push_delay_time;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 13
  )
  public String content_token;

  /**
   * Encoded as a fixed 32-bit value, so a set rating always costs 5 bytes (one key byte plus 4),
   * whatever its value.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      tag = 14
  )
  public Float rating;

  /**
   * Convenience form that has no unknown fields.
   */
  public PersonalizedPushLog(String id, Long member_id, String content_id,
      ContentType.Type content_type, String content_title, String push_title,
      Long expected_push_time, Long actual_push_time, Integer suc_member_count,
      Integer suc_device_count, PersonalizedPushFailedReason.Type failed_reason,
      Long push_delay_time, String content_token, Float rating) {
    this(id, member_id, content_id, content_type, content_title, push_title, expected_push_time, actual_push_time, suc_member_count, suc_device_count, failed_reason, push_delay_time, content_token, rating, ByteString.EMPTY);
  }

  /**
   * Stores each argument as given, with no null or range checks, and hands the unknown bytes to
   * Message.
   */
  public PersonalizedPushLog(String id, Long member_id, String content_id,
      ContentType.Type content_type, String content_title, String push_title,
      Long expected_push_time, Long actual_push_time, Integer suc_member_count,
      Integer suc_device_count, PersonalizedPushFailedReason.Type failed_reason,
      Long push_delay_time, String content_token, Float rating, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.member_id = member_id;
    this.content_id = content_id;
    this.content_type = content_type;
    this.content_title = content_title;
    this.push_title = push_title;
    this.expected_push_time = expected_push_time;
    this.actual_push_time = actual_push_time;
    this.suc_member_count = suc_member_count;
    this.suc_device_count = suc_device_count;
    this.failed_reason = failed_reason;
    this.push_delay_time = push_delay_time;
    this.content_token = content_token;
    this.rating = rating;
  }

  /**
   * Leaves every field null, so encoding this instance yields no bytes.
   */
  public PersonalizedPushLog() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    // Copies every field plus the unknown bytes, so build on the returned builder gives an equal
    // message. A field left out here would be lost whenever a message is copied.
    Builder builder = new Builder();
    builder.id = id;
    builder.member_id = member_id;
    builder.content_id = content_id;
    builder.content_type = content_type;
    builder.content_title = content_title;
    builder.push_title = push_title;
    builder.expected_push_time = expected_push_time;
    builder.actual_push_time = actual_push_time;
    builder.suc_member_count = suc_member_count;
    builder.suc_device_count = suc_device_count;
    builder.failed_reason = failed_reason;
    builder.push_delay_time = push_delay_time;
    builder.content_token = content_token;
    builder.rating = rating;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PersonalizedPushLog)) return false;
    PersonalizedPushLog o = (PersonalizedPushLog) other;
    // Unknown bytes take part in equality, so messages with the same declared fields but different
    // unread tags are unequal. Internal.equals treats two nulls as equal, and Float.equals makes
    // NaN equal NaN while 0.0 and -0.0 differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(member_id, o.member_id)
        && Internal.equals(content_id, o.content_id)
        && Internal.equals(content_type, o.content_type)
        && Internal.equals(content_title, o.content_title)
        && Internal.equals(push_title, o.push_title)
        && Internal.equals(expected_push_time, o.expected_push_time)
        && Internal.equals(actual_push_time, o.actual_push_time)
        && Internal.equals(suc_member_count, o.suc_member_count)
        && Internal.equals(suc_device_count, o.suc_device_count)
        && Internal.equals(failed_reason, o.failed_reason)
        && Internal.equals(push_delay_time, o.push_delay_time)
        && Internal.equals(content_token, o.content_token)
        && Internal.equals(rating, o.rating);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
    // that truly is 0 is recomputed on each call. Nothing clears the cache when a public field is
    // reassigned, so fields should be set before the first hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0, and
      // int overflow simply wraps. With only id "a" set (hash 97), the result is 97 multiplied by
      // 37 once for each of the 13 later fields. Reordering these lines changes every hash.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (member_id != null ? member_id.hashCode() : 0);
      result = result * 37 + (content_id != null ? content_id.hashCode() : 0);
      result = result * 37 + (content_type != null ? content_type.hashCode() : 0);
      result = result * 37 + (content_title != null ? content_title.hashCode() : 0);
      result = result * 37 + (push_title != null ? push_title.hashCode() : 0);
      result = result * 37 + (expected_push_time != null ? expected_push_time.hashCode() : 0);
      result = result * 37 + (actual_push_time != null ? actual_push_time.hashCode() : 0);
      result = result * 37 + (suc_member_count != null ? suc_member_count.hashCode() : 0);
      result = result * 37 + (suc_device_count != null ? suc_device_count.hashCode() : 0);
      result = result * 37 + (failed_reason != null ? failed_reason.hashCode() : 0);
      result = result * 37 + (push_delay_time != null ? push_delay_time.hashCode() : 0);
      result = result * 37 + (content_token != null ? content_token.hashCode() : 0);
      result = result * 37 + (rating != null ? rating.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each set field is appended with a leading comma and space. Null fields are skipped.
    if (id != null) builder.append(", id=").append(id);
    if (member_id != null) builder.append(", member_id=").append(member_id);
    if (content_id != null) builder.append(", content_id=").append(content_id);
    if (content_type != null) builder.append(", content_type=").append(content_type);
    if (content_title != null) builder.append(", content_title=").append(content_title);
    if (push_title != null) builder.append(", push_title=").append(push_title);
    if (expected_push_time != null) builder.append(", expected_push_time=").append(expected_push_time);
    if (actual_push_time != null) builder.append(", actual_push_time=").append(actual_push_time);
    if (suc_member_count != null) builder.append(", suc_member_count=").append(suc_member_count);
    if (suc_device_count != null) builder.append(", suc_device_count=").append(suc_device_count);
    if (failed_reason != null) builder.append(", failed_reason=").append(failed_reason);
    if (push_delay_time != null) builder.append(", push_delay_time=").append(push_delay_time);
    if (content_token != null) builder.append(", content_token=").append(content_token);
    if (rating != null) builder.append(", rating=").append(rating);
    // Swaps the first leading comma and space for the class prefix, so ", id=a" becomes
    // PersonalizedPushLog{id=a. With every field null the builder is empty, so the prefix is just
    // inserted, giving PersonalizedPushLog{}.
    builder.replace(0, 2, "PersonalizedPushLog{");
    builder.append('}');
    return builder.toString();
  }

  private static final class ProtoAdapter_PersonalizedPushLog extends ProtoAdapter<PersonalizedPushLog> {
    public ProtoAdapter_PersonalizedPushLog() {
      // LENGTH_DELIMITED is the wire type used when this message is nested as a field of another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, PersonalizedPushLog.class);
    }

    @Override
    public int encodedSize(PersonalizedPushLog value) {
      // Must equal the number of bytes encode writes. A null field adds 0, and a set field adds
      // its key plus payload. For example, id "ab" costs 1 key byte + 1 length byte + 2 = 4, and
      // member_id 300 costs 1 + 2 varint bytes = 3.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.member_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.content_id)
          + ContentType.Type.ADAPTER.encodedSizeWithTag(4, value.content_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.content_title)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.push_title)
          + ProtoAdapter.INT64.encodedSizeWithTag(7, value.expected_push_time)
          + ProtoAdapter.INT64.encodedSizeWithTag(8, value.actual_push_time)
          + ProtoAdapter.INT32.encodedSizeWithTag(9, value.suc_member_count)
          + ProtoAdapter.INT32.encodedSizeWithTag(10, value.suc_device_count)
          + PersonalizedPushFailedReason.Type.ADAPTER.encodedSizeWithTag(11, value.failed_reason)
          + ProtoAdapter.INT64.encodedSizeWithTag(12, value.push_delay_time)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.content_token)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(14, value.rating)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PersonalizedPushLog value) throws IOException {
      // Fields are written in tag order whenever they are non-null. A set zero or empty value is
      // still written, because presence decides and the default does not.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.member_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content_id);
      ContentType.Type.ADAPTER.encodeWithTag(writer, 4, value.content_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.content_title);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.push_title);
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.expected_push_time);
      ProtoAdapter.INT64.encodeWithTag(writer, 8, value.actual_push_time);
      // Negative INT32 values are sign-extended to 10 varint bytes, so a negative count costs more
      // than a large positive one.
      ProtoAdapter.INT32.encodeWithTag(writer, 9, value.suc_member_count);
      ProtoAdapter.INT32.encodeWithTag(writer, 10, value.suc_device_count);
      PersonalizedPushFailedReason.Type.ADAPTER.encodeWithTag(writer, 11, value.failed_reason);
      ProtoAdapter.INT64.encodeWithTag(writer, 12, value.push_delay_time);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.content_token);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 14, value.rating);
      // Unknown bytes go after every known field, so a re-encoded message can list its tags in a
      // different order from the input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PersonalizedPushLog decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag repeats, the later value
      // overwrites the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.member_id(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.content_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: {
            try {
              builder.content_type(ContentType.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number outside ContentType.Type is kept as a varint unknown field under
              // tag 4, so it survives re-encoding while content_type stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.content_title(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.push_title(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.expected_push_time(ProtoAdapter.INT64.decode(reader)); break;
          case 8: builder.actual_push_time(ProtoAdapter.INT64.decode(reader)); break;
          case 9: builder.suc_member_count(ProtoAdapter.INT32.decode(reader)); break;
          case 10: builder.suc_device_count(ProtoAdapter.INT32.decode(reader)); break;
          case 11: {
            try {
              builder.failed_reason(PersonalizedPushFailedReason.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unmapped reason such as 9 is stored as unknown tag 11 in the same way, and
              // failed_reason stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 12: builder.push_delay_time(ProtoAdapter.INT64.decode(reader)); break;
          case 13: builder.content_token(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.rating(ProtoAdapter.FLOAT.decode(reader)); break;
          default: {
            // Tags outside this schema are read raw by their wire encoding and kept, so their data
            // round-trips.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // Closes the scope opened by beginMessage, using its token, before building.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PersonalizedPushLog redact(PersonalizedPushLog value) {
      // No field is marked redacted, so redaction keeps every declared field and drops only the
      // unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Fields start null and are public. The setters store values without checks and return this, so
   * calls can be chained.
   */
  public static final class Builder extends Message.Builder<PersonalizedPushLog, Builder> {
    public String id;

    public Long member_id;

    public String content_id;

    public ContentType.Type content_type;

    public String content_title;

    public String push_title;

    public Long expected_push_time;

    public Long actual_push_time;

    public Integer suc_member_count;

    public Integer suc_device_count;

    public PersonalizedPushFailedReason.Type failed_reason;

    public Long push_delay_time;

    public String content_token;

    public Float rating;

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder member_id(Long member_id) {
      this.member_id = member_id;
      return this;
    }

    public Builder content_id(String content_id) {
      this.content_id = content_id;
      return this;
    }

    public Builder content_type(ContentType.Type content_type) {
      this.content_type = content_type;
      return this;
    }

    public Builder content_title(String content_title) {
      this.content_title = content_title;
      return this;
    }

    public Builder push_title(String push_title) {
      this.push_title = push_title;
      return this;
    }

    public Builder expected_push_time(Long expected_push_time) {
      this.expected_push_time = expected_push_time;
      return this;
    }

    public Builder actual_push_time(Long actual_push_time) {
      this.actual_push_time = actual_push_time;
      return this;
    }

    public Builder suc_member_count(Integer suc_member_count) {
      this.suc_member_count = suc_member_count;
      return this;
    }

    public Builder suc_device_count(Integer suc_device_count) {
      this.suc_device_count = suc_device_count;
      return this;
    }

    /**
     * Null is accepted and clears the reason, which is then omitted on encode.
     */
    public Builder failed_reason(PersonalizedPushFailedReason.Type failed_reason) {
      this.failed_reason = failed_reason;
      return this;
    }

    public Builder push_delay_time(Long push_delay_time) {
      this.push_delay_time = push_delay_time;
      return this;
    }

    public Builder content_token(String content_token) {
      this.content_token = content_token;
      return this;
    }

    public Builder rating(Float rating) {
      this.rating = rating;
      return this;
    }

    @Override
    public PersonalizedPushLog build() {
      // Passes every field through as is, nulls included, together with the unknown fields
      // gathered during decode or copied by newBuilder.
      return new PersonalizedPushLog(id, member_id, content_id, content_type, content_title, push_title, expected_push_time, actual_push_time, suc_member_count, suc_device_count, failed_reason, push_delay_time, content_token, rating, super.buildUnknownFields());
    }
  }
}

/*
 * Records one timed app action as a Wire protobuf message: an ActionType enum, a name, and start
 * and end timestamps as int64 values, under tags 1 to 4. The nested adapter sizes, writes and
 * reads these fields in tag order. It saves any unrecognised tag and any enum number with no
 * constant as unknown fields, so a decode-then-encode round trip keeps them. Decoding fills a
 * Builder field by field, and build hands the fields and the collected unknown fields to the
 * five-argument constructor. ActionType maps its constants to and from their wire numbers through
 * its own enum adapter.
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

public final class AppPerformanceActionInfo extends Message<AppPerformanceActionInfo, AppPerformanceActionInfo.Builder> {
  public static final ProtoAdapter<AppPerformanceActionInfo> ADAPTER = new ProtoAdapter_AppPerformanceActionInfo();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors do not read these defaults; a field never passed in stays null, and Wire's
   * adapters skip null fields when sizing and encoding.
   */
  public static final ActionType DEFAULT_ACTION_TYPE = ActionType.Unknown;

  public static final String DEFAULT_ACTION_NAME = "";

  public static final Long DEFAULT_START_TIMESTAMP = 0L;

  public static final Long DEFAULT_END_TIMESTAMP = 0L;

  @WireField(
      tag = 1,
      adapter = "com.zhihu.za.proto.AppPerformanceActionInfo$ActionType#ADAPTER"
  )
  public ActionType action_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String action_name;

  /**
   * A boxed Long, so null means absent. INT64 writes it as a varint, and any negative value takes
   * the full ten bytes.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long start_timestamp;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long end_timestamp;

  public AppPerformanceActionInfo(ActionType action_type, String action_name, Long start_timestamp, Long end_timestamp) {
    this(action_type, action_name, start_timestamp, end_timestamp, ByteString.EMPTY);
  }

  public AppPerformanceActionInfo(ActionType action_type, String action_name, Long start_timestamp, Long end_timestamp, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.action_type = action_type;
    this.action_name = action_name;
    this.start_timestamp = start_timestamp;
    this.end_timestamp = end_timestamp;
  }
  
/**
 * All four fields stay null here, so encoding writes nothing and toString gives
 * "AppPerformanceActionInfo{}".
 */
public AppPerformanceActionInfo () {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Values are copied by reference; enum, String and Long values cannot change, so later edits
    // on the builder only reassign its own fields.
    builder.action_type = action_type;
    builder.action_name = action_name;
    builder.start_timestamp = start_timestamp;
    builder.end_timestamp = end_timestamp;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppPerformanceActionInfo)) return false;
    AppPerformanceActionInfo o = (AppPerformanceActionInfo) other;
    // Internal.equals treats two nulls as equal, so two messages that both lack a field still
    // match on it.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(action_type, o.action_type)
        && Internal.equals(action_name, o.action_name)
        && Internal.equals(start_timestamp, o.start_timestamp)
        && Internal.equals(end_timestamp, o.end_timestamp);
  }

  @Override
  public int hashCode() {
    // Each field folds in as result * 37 plus its hash, with null counting as 0, so the order of
    // fields matters. The total is cached in the inherited hashCode field and recomputed only
    // while it is 0, so changes to the public fields after the first call are not reflected.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (action_type != null ? action_type.hashCode() : 0);
      result = result * 37 + (action_name != null ? action_name.hashCode() : 0);
      result = result * 37 + (start_timestamp != null ? start_timestamp.hashCode() : 0);
      result = result * 37 + (end_timestamp != null ? end_timestamp.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (action_type != null) builder.append(", action_type=").append(action_type);
    if (action_name != null) builder.append(", action_name=").append(action_name);
    if (start_timestamp != null) builder.append(", start_timestamp=").append(start_timestamp);
    if (end_timestamp != null) builder.append(", end_timestamp=").append(end_timestamp);
    // Only non-null fields appear: with just action_name "load", the result is
    // "AppPerformanceActionInfo{action_name=load}".
    return builder.replace(0, 2, "AppPerformanceActionInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_AppPerformanceActionInfo extends ProtoAdapter<AppPerformanceActionInfo> {
    public ProtoAdapter_AppPerformanceActionInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, AppPerformanceActionInfo.class);
    }

    @Override
    public int encodedSize(AppPerformanceActionInfo value) {
      // A null field adds 0 here, which keeps this sum equal to the byte count that encode writes.
      return ActionType.ADAPTER.encodedSizeWithTag(1, value.action_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.action_name)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.start_timestamp)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.end_timestamp)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppPerformanceActionInfo value) throws IOException {
      // The enum is written as the number from getValue, for example 1 for NetworkRequest.
      ActionType.ADAPTER.encodeWithTag(writer, 1, value.action_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.action_name);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.start_timestamp);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.end_timestamp);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppPerformanceActionInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        try {
          switch (tag) {
            // If a tag repeats, each setter call overwrites the earlier one, so the last value
            // read wins.
            case 1: builder.action_type(ActionType.ADAPTER.decode(reader)); break;
            case 2: builder.action_name(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.start_timestamp(ProtoAdapter.INT64.decode(reader)); break;
            case 4: builder.end_timestamp(ProtoAdapter.INT64.decode(reader)); break;
            default: {
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              // Unrecognised tags are read with the raw adapter for their wire encoding and saved,
              // so re-encoding writes them back.
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
            }
          }
        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
          // An action type number with no ActionType constant, for example 5, makes the enum
          // adapter throw after the number has been read. The number is saved as a varint unknown
          // field under the same tag, so it survives re-encoding, and action_type keeps its
          // earlier value.
          builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public AppPerformanceActionInfo redact(AppPerformanceActionInfo value) {
      // No field here is nested or treated as sensitive; redaction only drops the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * 事件类型
   */
  public enum ActionType implements WireEnum {
    /**
     * 未知
     */
    Unknown(0),

    /**
     * 网络请求
     */
    NetworkRequest(1),

    /**
     * 页面渲染
     */
    PageRendering(2);

    /**
     * Referenced by the action_type field annotation and used directly by the message adapter for
     * tag 1.
     */
    public static final ProtoAdapter<ActionType> ADAPTER = new ProtoAdapter_ActionType();

    /**
     * The protobuf wire number of the constant, returned by getValue when encoding.
     */
    private final int value;

    ActionType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ActionType fromValue(int value) {
      // A null return for an unlisted number is what makes the enum adapter throw the exception
      // caught in the message decoder.
      switch (value) {
        case 0: return Unknown;
        case 1: return NetworkRequest;
        case 2: return PageRendering;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ActionType extends EnumAdapter<ActionType> {
      ProtoAdapter_ActionType() {
        super(ActionType.class);
      }

      /**
       * EnumAdapter calls this for each decoded number; a null result means the number has no
       * constant.
       */
      @Override
      protected ActionType fromValue(int value) {
        return ActionType.fromValue(value);
      }
    }
  }

  public static final class Builder extends Message.Builder<AppPerformanceActionInfo, Builder> {
    public ActionType action_type;

    public String action_name;

    public Long start_timestamp;

    public Long end_timestamp;

    public Builder() {
    }

    /**
     * Setters do no checks; passing null clears the field, so it is omitted from encoding.
     */
    public Builder action_type(ActionType action_type) {
      this.action_type = action_type;
      return this;
    }

    public Builder action_name(String action_name) {
      this.action_name = action_name;
      return this;
    }

    public Builder start_timestamp(Long start_timestamp) {
      this.start_timestamp = start_timestamp;
      return this;
    }

    public Builder end_timestamp(Long end_timestamp) {
      this.end_timestamp = end_timestamp;
      return this;
    }

    @Override
    public AppPerformanceActionInfo build() {
      // Any unknown fields added during decoding are passed on here, so they end up in the built
      // message.
      return new AppPerformanceActionInfo(action_type, action_name, start_timestamp, end_timestamp, super.buildUnknownFields());
    }
  }
}

/*
 * Records one JSBridge call between page script and native code: its direction, start and end
 * timestamps, module and action strings, and a HybridContext, with protobuf encoding and decoding.
 * JSType maps the direction to wire integers 0 and 1 and supplies an enum adapter. The message
 * adapter writes tags 1 to 6 in order, and its decoder keeps an unrecognized direction value in
 * the unknown fields instead of failing. Builder collects values for decode and newBuilder, and
 * context() lazily fills the only nested-message field.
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

public final class HybridJSBridgeTimeInfo extends Message<HybridJSBridgeTimeInfo, HybridJSBridgeTimeInfo.Builder> {
  public static final ProtoAdapter<HybridJSBridgeTimeInfo> ADAPTER = new ProtoAdapter_HybridJSBridgeTimeInfo();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are never applied by the constructors or build(), so unset fields remain null;
   * DEFAULT_TYPE corresponds to wire value 0.
   */
  public static final JSType DEFAULT_TYPE = JSType.HybridWebCallNativeTime;

  public static final Long DEFAULT_START_TIMESTAMP = 0L;

  public static final Long DEFAULT_END_TIMESTAMP = 0L;

  public static final String DEFAULT_MODULE = "";

  public static final String DEFAULT_ACTION = "";

  @WireField(
      tag = 1,
      adapter = "com.zhihu.za.proto.HybridContext#ADAPTER"
  )
  public HybridContext context;

  /**
   * Direction of the call; a wire value other than 0 or 1 never lands here, because decode stores
   * it among the unknown fields instead.
   */
  @WireField(
      tag = 2,
      adapter = "com.zhihu.za.proto.HybridJSBridgeTimeInfo$JSType#ADAPTER"
  )
  public JSType type;

  /**
   * Written as a signed varint; a negative value takes ten bytes on the wire.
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

  /**
   * Module and action are free strings written at tags 5 and 6, with no check on their content.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String module;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String action;

  /**
   * Delegates with ByteString.EMPTY, giving a message with no preserved unknown fields.
   */
  public HybridJSBridgeTimeInfo(HybridContext context, JSType type, Long start_timestamp, Long end_timestamp, String module, String action) {
    this(context, type, start_timestamp, end_timestamp, module, action, ByteString.EMPTY);
  }

  /**
   * Stores every argument as given, nulls included, alongside the raw bytes of unrecognized tags.
   */
  public HybridJSBridgeTimeInfo(HybridContext context, JSType type, Long start_timestamp, Long end_timestamp, String module, String action, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.context = context;
    this.type = type;
    this.start_timestamp = start_timestamp;
    this.end_timestamp = end_timestamp;
    this.module = module;
    this.action = action;
  }

  /**
   * Leaves all fields null; context() can then fill the nested context in place.
   */
  public HybridJSBridgeTimeInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * Creates and stores an empty HybridContext when context is null, so encoding afterwards emits
   * tag 1 with an empty body.
   */
  public HybridContext context() {
    if(context == null) {
      context = new HybridContext();
    }
    return context;
  }

  /**
   * Copies references only, so the builder shares the same HybridContext instance, and the unknown
   * fields are carried over.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.context = context;
    builder.type = type;
    builder.start_timestamp = start_timestamp;
    builder.end_timestamp = end_timestamp;
    builder.module = module;
    builder.action = action;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Equal only when the unknown bytes and all six fields match, with two nulls counting as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HybridJSBridgeTimeInfo)) return false;
    HybridJSBridgeTimeInfo o = (HybridJSBridgeTimeInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(context, o.context)
        && Internal.equals(type, o.type)
        && Internal.equals(start_timestamp, o.start_timestamp)
        && Internal.equals(end_timestamp, o.end_timestamp)
        && Internal.equals(module, o.module)
        && Internal.equals(action, o.action);
  }

  /**
   * Caches into the inherited hashCode field, where 0 means not computed; each field adds
   * result*37 plus its hash, or 0 when null.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (context != null ? context.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (start_timestamp != null ? start_timestamp.hashCode() : 0);
      result = result * 37 + (end_timestamp != null ? end_timestamp.hashCode() : 0);
      result = result * 37 + (module != null ? module.hashCode() : 0);
      result = result * 37 + (action != null ? action.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Builds ", name=value" pieces, then replaces the first two characters with the class prefix;
   * with no fields set the output is HybridJSBridgeTimeInfo{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (context != null) builder.append(", context=").append(context);
    if (type != null) builder.append(", type=").append(type);
    if (start_timestamp != null) builder.append(", start_timestamp=").append(start_timestamp);
    if (end_timestamp != null) builder.append(", end_timestamp=").append(end_timestamp);
    if (module != null) builder.append(", module=").append(module);
    if (action != null) builder.append(", action=").append(action);
    return builder.replace(0, 2, "HybridJSBridgeTimeInfo{").append('}').toString();
  }

  /**
   * Call direction; the integer passed to each constant is the value written on the wire.
   */
  public enum JSType implements WireEnum {
    /**
     * H5 调用 naitve
     */
    HybridWebCallNativeTime(0),

    /**
     * naitve调用 H5
     */
    HybridNativeCallWebTime(1);

    public static final ProtoAdapter<JSType> ADAPTER = new ProtoAdapter_JSType();

    /**
     * Wire integer for this constant, returned by getValue and used by the enum adapter when
     * encoding.
     */
    private final int value;

    JSType(int value) {
      this.value = value;
    }

    /**
     * Returns null for any integer other than 0 or 1; for example fromValue(2) yields null rather
     * than throwing.
     */
    public static JSType fromValue(int value) {
      switch (value) {
        case 0: return HybridWebCallNativeTime;
        case 1: return HybridNativeCallWebTime;
        default: return null;
      }
    }

    public int getValue() {
      return value;
    }

    /**
     * EnumAdapter calls fromValue while decoding and throws EnumConstantNotFoundException when it
     * returns null, which decode catches for tag 2.
     */
    private static final class ProtoAdapter_JSType extends EnumAdapter<JSType> {
      ProtoAdapter_JSType() {
        super(JSType.class);
      }

      @Override
      protected JSType fromValue(int value) {
        return JSType.fromValue(value);
      }
    }
  }

  /**
   * Mutable collector filled by decode and newBuilder; setters overwrite without checks and return
   * this.
   */
  public static final class Builder extends Message.Builder<HybridJSBridgeTimeInfo, Builder> {
    public HybridContext context;

    public JSType type;

    public Long start_timestamp;

    public Long end_timestamp;

    public String module;

    public String action;

    public Builder() {
    }

    public Builder context(HybridContext context) {
      this.context = context;
      return this;
    }

    public Builder type(JSType type) {
      this.type = type;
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

    public Builder module(String module) {
      this.module = module;
      return this;
    }

    public Builder action(String action) {
      this.action = action;
      return this;
    }

    /**
     * Hands over the unknown fields collected in the base builder, including unrecognized
     * direction values saved by decode.
     */
    public HybridJSBridgeTimeInfo build() {
      return new HybridJSBridgeTimeInfo(context, type, start_timestamp, end_timestamp, module, action, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_HybridJSBridgeTimeInfo extends ProtoAdapter<HybridJSBridgeTimeInfo> {
    public ProtoAdapter_HybridJSBridgeTimeInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, HybridJSBridgeTimeInfo.class);
    }

    /**
     * Must match encode exactly: null fields add nothing, and the preserved unknown bytes add
     * their raw length.
     */
    @Override
    public int encodedSize(HybridJSBridgeTimeInfo value) {
      return HybridContext.ADAPTER.encodedSizeWithTag(1, value.context)
          + JSType.ADAPTER.encodedSizeWithTag(2, value.type)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.start_timestamp)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.end_timestamp)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.module)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.action)
          + value.unknownFields().size();
    }

    /**
     * Writes tags 1 to 6 in order, skipping nulls, then appends the unknown bytes, so a preserved
     * direction value is emitted after tag 6.
     */
    @Override
    public void encode(ProtoWriter writer, HybridJSBridgeTimeInfo value) throws IOException {
      HybridContext.ADAPTER.encodeWithTag(writer, 1, value.context);
      JSType.ADAPTER.encodeWithTag(writer, 2, value.type);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.start_timestamp);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.end_timestamp);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.module);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.action);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Loops until nextTag returns -1; a repeated tag keeps only its last value because the setters
     * overwrite.
     */
    @Override
    public HybridJSBridgeTimeInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.context(HybridContext.ADAPTER.decode(reader)); break;
          // For example, a varint 5 at tag 2 makes fromValue(5) return null, so the adapter throws
          // and 5 is stored as unknown VARINT tag 2; type stays null, and re-encoding still emits
          // the 5.
          case 2: {
            try {
              builder.type(JSType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.start_timestamp(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.end_timestamp(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.module(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.action(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire type and kept, so encode
          // writes it back unchanged.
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
     * Only context is redacted recursively; type, timestamps, module and action pass through, and
     * all unknown fields, including saved direction values, are dropped.
     */
    @Override
    public HybridJSBridgeTimeInfo redact(HybridJSBridgeTimeInfo value) {
      Builder builder = value.newBuilder();
      if (builder.context != null) builder.context = HybridContext.ADAPTER.redact(builder.context);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

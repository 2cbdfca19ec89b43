/*
 * Carries one UI block report as a Wire protobuf message: a nested AppPerformanceSystemInfo, a
 * stack text and a frame time as int32, under tags 1 to 3. The nested adapter writes these fields
 * and then the saved unknown bytes, and it decodes through a Builder. Redaction clears unknown
 * fields here and passes the nested message to that message's own adapter. The system() accessor
 * creates the nested message on first use and stores it in this instance.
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

public final class AppPerformanceBlockInfo extends Message<AppPerformanceBlockInfo, AppPerformanceBlockInfo.Builder> {
  public static final ProtoAdapter<AppPerformanceBlockInfo> ADAPTER = new ProtoAdapter_AppPerformanceBlockInfo();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors do not read these defaults; an unset field stays null and is left out of
   * encoding.
   */
  public static final String DEFAULT_STACK = "";

  public static final Integer DEFAULT_FRAME_TIME = 0;

  /**
   * 系统信息
   */
  @WireField(
      tag = 1,
      adapter = "com.zhihu.za.proto.AppPerformanceSystemInfo#ADAPTER"
  )
  public AppPerformanceSystemInfo system;

  /**
   * 卡顿堆栈
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String stack;

  /**
   * 帧时间
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer frame_time;

  public AppPerformanceBlockInfo(AppPerformanceSystemInfo system, String stack, Integer frame_time) {
    this(system, stack, frame_time, ByteString.EMPTY);
  }

  /**
   * system is stored as the same object, not a copy, so the caller and this message share it.
   */
  public AppPerformanceBlockInfo(AppPerformanceSystemInfo system, String stack, Integer frame_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.system = system;
    this.stack = stack;
    this.frame_time = frame_time;
  }
  
/**
 * All three fields stay null until they are assigned or system() is called.
 */
public AppPerformanceBlockInfo () {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * After the first call, system is no longer null, so equals, toString and encoding treat it as
   * present. Encoding then writes tag 1 with an empty nested message. A hash already cached by
   * hashCode is not recomputed.
   */
  public AppPerformanceSystemInfo system() {
    if (system == null) {
      system = new AppPerformanceSystemInfo();
    }
    return system;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The nested message is shared with the builder, not copied.
    builder.system = system;
    builder.stack = stack;
    builder.frame_time = frame_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppPerformanceBlockInfo)) return false;
    AppPerformanceBlockInfo o = (AppPerformanceBlockInfo) other;
    // The nested messages are compared by their own equals; two null systems count as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(system, o.system)
        && Internal.equals(stack, o.stack)
        && Internal.equals(frame_time, o.frame_time);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field counts as 0; the sum is cached in the inherited hashCode field while it stays
      // nonzero.
      result = result * 37 + (system != null ? system.hashCode() : 0);
      result = result * 37 + (stack != null ? stack.hashCode() : 0);
      result = result * 37 + (frame_time != null ? frame_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (system != null) builder.append(", system=").append(system);
    if (stack != null) builder.append(", stack=").append(stack);
    if (frame_time != null) builder.append(", frame_time=").append(frame_time);
    return builder.replace(0, 2, "AppPerformanceBlockInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_AppPerformanceBlockInfo extends ProtoAdapter<AppPerformanceBlockInfo> {
    public ProtoAdapter_AppPerformanceBlockInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, AppPerformanceBlockInfo.class);
    }

    @Override
    public int encodedSize(AppPerformanceBlockInfo value) {
      // The nested size includes the tag and the length prefix of system's encoded bytes; null
      // fields add 0.
      return AppPerformanceSystemInfo.ADAPTER.encodedSizeWithTag(1, value.system)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.stack)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.frame_time)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppPerformanceBlockInfo value) throws IOException {
      AppPerformanceSystemInfo.ADAPTER.encodeWithTag(writer, 1, value.system);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.stack);
      // As an int32 varint, a negative frame_time takes ten bytes.
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.frame_time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppPerformanceBlockInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag 1 replaces the earlier nested message instead of merging with it; the
          // same last-value rule holds for tags 2 and 3.
          case 1: builder.system(AppPerformanceSystemInfo.ADAPTER.decode(reader)); break;
          case 2: builder.stack(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.frame_time(ProtoAdapter.INT32.decode(reader)); break;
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
    public AppPerformanceBlockInfo redact(AppPerformanceBlockInfo value) {
      Builder builder = value.newBuilder();
      // The nested message goes through its own adapter's redact, so its own redaction rules apply
      // as well.
      if (builder.system != null) builder.system = AppPerformanceSystemInfo.ADAPTER.redact(builder.system);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<AppPerformanceBlockInfo, Builder> {
    public AppPerformanceSystemInfo system;

    public String stack;

    public Integer frame_time;

    public Builder() {
    }

    /**
     * Setters store values as given, with no checks; null removes the field from encoding.
     */
    public Builder system(AppPerformanceSystemInfo system) {
      this.system = system;
      return this;
    }

    public Builder stack(String stack) {
      this.stack = stack;
      return this;
    }

    public Builder frame_time(Integer frame_time) {
      this.frame_time = frame_time;
      return this;
    }

    @Override
    public AppPerformanceBlockInfo build() {
      // The unknown fields collected while decoding are passed into the built message.
      return new AppPerformanceBlockInfo(system, stack, frame_time, super.buildUnknownFields());
    }
  }
}

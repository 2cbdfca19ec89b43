/*
 * Carries one sample of CPU, memory and electric usage as 32-bit floats, plus a type string, as a
 * Wire protobuf message. Messages come from the constructors or Builder.build. The nested adapter
 * writes present fields in tag order 1 to 4 followed by preserved unknown bytes, and reads them
 * back by feeding each tag into a fresh Builder. A null field means absent and is skipped by
 * encodedSize, encode and toString; unknown tags survive decode and re-encode and are dropped only
 * by redact.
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

/**
 * The public fields stay reassignable after construction, and the hash is cached on first use, so
 * finish setting them before hashCode is first called.
 */
public final class AppPerformanceSystemInfo extends Message<AppPerformanceSystemInfo, AppPerformanceSystemInfo.Builder> {
  public static final ProtoAdapter<AppPerformanceSystemInfo> ADAPTER = new ProtoAdapter_AppPerformanceSystemInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Zero defaults; absent fields stay null after decode or construction instead of taking these
   * values.
   */
  public static final Float DEFAULT_CPU_USAGE = 0.0F;

  public static final Float DEFAULT_MEMORY_USAGE = 0.0F;

  public static final Float DEFAULT_ELECTRIC_USAGE = 0.0F;

  public static final String DEFAULT_PERFORMANCE_TYPE = "";

  /**
   * CPU使用率
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public Float cpu_usage;

  /**
   * 内存使用率
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public Float memory_usage;

  /**
   * 耗电量
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public Float electric_usage;

  /**
   * 性能类型
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String performance_type;

  public AppPerformanceSystemInfo(Float cpu_usage, Float memory_usage, Float electric_usage,
      String performance_type) {
    // Delegates with no unknown fields.
    this(cpu_usage, memory_usage, electric_usage, performance_type, ByteString.EMPTY);
  }

  public AppPerformanceSystemInfo(Float cpu_usage, Float memory_usage, Float electric_usage,
      String performance_type, ByteString unknownFields) {
    // Values are stored as given, null included, with no range check, so NaN or any other float is
    // kept and encoded unchanged.
    super(ADAPTER, unknownFields);
    this.cpu_usage = cpu_usage;
    this.memory_usage = memory_usage;
    this.electric_usage = electric_usage;
    this.performance_type = performance_type;
  }

  /**
   * All fields null; such a message encodes to zero bytes.
   */
  public AppPerformanceSystemInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    // Copies all four fields and the unknown bytes so the builder rebuilds an equal message.
    Builder builder = new Builder();
    builder.cpu_usage = cpu_usage;
    builder.memory_usage = memory_usage;
    builder.electric_usage = electric_usage;
    builder.performance_type = performance_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppPerformanceSystemInfo)) return false;
    AppPerformanceSystemInfo o = (AppPerformanceSystemInfo) other;
    // Internal.equals ends in Float.equals, which compares bit patterns: two NaN values are equal,
    // while 0.0f and -0.0f are not.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(cpu_usage, o.cpu_usage)
        && Internal.equals(memory_usage, o.memory_usage)
        && Internal.equals(electric_usage, o.electric_usage)
        && Internal.equals(performance_type, o.performance_type);
  }

  @Override
  public int hashCode() {
    // 0 in the cached field means not yet computed; each field is folded in with factor 37, null
    // counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (cpu_usage != null ? cpu_usage.hashCode() : 0);
      result = result * 37 + (memory_usage != null ? memory_usage.hashCode() : 0);
      result = result * 37 + (electric_usage != null ? electric_usage.hashCode() : 0);
      result = result * 37 + (performance_type != null ? performance_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (cpu_usage != null) builder.append(", cpu_usage=").append(cpu_usage);
    if (memory_usage != null) builder.append(", memory_usage=").append(memory_usage);
    if (electric_usage != null) builder.append(", electric_usage=").append(electric_usage);
    if (performance_type != null) builder.append(", performance_type=").append(performance_type);
    // Replaces the leading ", " with the class name; only cpu_usage=0.5 set gives
    // AppPerformanceSystemInfo{cpu_usage=0.5}, and no fields give AppPerformanceSystemInfo{}.
    return builder.replace(0, 2, "AppPerformanceSystemInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_AppPerformanceSystemInfo extends ProtoAdapter<AppPerformanceSystemInfo> {
    public ProtoAdapter_AppPerformanceSystemInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, AppPerformanceSystemInfo.class);
    }

    @Override
    public int encodedSize(AppPerformanceSystemInfo value) {
      // Each present float costs 5 bytes, a one-byte key plus a fixed 4-byte value, and the string
      // costs key, length varint and UTF-8 bytes; cpu_usage=0.5 with performance_type "cpu" gives
      // 5 + 1 + 1 + 3 = 10.
      return ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.cpu_usage)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.memory_usage)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.electric_usage)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.performance_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppPerformanceSystemInfo value) throws IOException {
      // Order follows the tags, and the unknown bytes are appended last without change.
      ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.cpu_usage);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.memory_usage);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.electric_usage);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.performance_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppPerformanceSystemInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must reach endMessage once nextTag reports -1, which closes
      // this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          case 1: builder.cpu_usage(ProtoAdapter.FLOAT.decode(reader)); break;
          case 2: builder.memory_usage(ProtoAdapter.FLOAT.decode(reader)); break;
          case 3: builder.electric_usage(ProtoAdapter.FLOAT.decode(reader)); break;
          case 4: builder.performance_type(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are decoded raw by their wire encoding and kept on the builder for
            // the built message.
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
    public AppPerformanceSystemInfo redact(AppPerformanceSystemInfo value) {
      // Nothing here is marked redacted, so the copy keeps all four values and loses only its
      // unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Holds field values until build; setters accept null and return this for chaining.
   */
  public static final class Builder extends Message.Builder<AppPerformanceSystemInfo, Builder> {
    public Float cpu_usage;

    public Float memory_usage;

    public Float electric_usage;

    public String performance_type;

    public Builder() {
    }

    /**
     * CPU使用率
     */
    public Builder cpu_usage(Float cpu_usage) {
      this.cpu_usage = cpu_usage;
      return this;
    }

    /**
     * 内存使用率
     */
    public Builder memory_usage(Float memory_usage) {
      this.memory_usage = memory_usage;
      return this;
    }

    /**
     * 耗电量
     */
    public Builder electric_usage(Float electric_usage) {
      this.electric_usage = electric_usage;
      return this;
    }

    /**
     * 性能类型
     */
    public Builder performance_type(String performance_type) {
      this.performance_type = performance_type;
      return this;
    }

    @Override
    public AppPerformanceSystemInfo build() {
      // The unknown bytes collected by addUnknownField during decode, or copied in by newBuilder,
      // go into the new message.
      return new AppPerformanceSystemInfo(cpu_usage, memory_usage, electric_usage, performance_type, super.buildUnknownFields());
    }
  }
}

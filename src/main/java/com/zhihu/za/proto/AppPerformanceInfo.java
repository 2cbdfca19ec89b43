/*
 * Holds one rendering and traffic measurement as a Wire protobuf message and converts it to and
 * from the wire format: two 32-bit render values, sent and received byte counts, and a type
 * string. Callers either fill a Builder and call build, or use a constructor. The nested adapter
 * in ADAPTER writes present fields in tag order 1 to 5 followed by any unknown bytes, and reads
 * data back by feeding each tag into a fresh Builder. A null field means absent and is skipped by
 * encodedSize, encode and toString; unknown tags kept during decode are written back on re-encode
 * and dropped only by redact.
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
 * 性能信息
 */
public final class AppPerformanceInfo extends Message<AppPerformanceInfo, AppPerformanceInfo.Builder> {
  /**
   * The single adapter instance passed to the superclass by every constructor and used for all
   * encoding and decoding of this type.
   */
  public static final ProtoAdapter<AppPerformanceInfo> ADAPTER = new ProtoAdapter_AppPerformanceInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Zero defaults for the fields; neither the constructors nor decode apply them, so an absent
   * field stays null rather than taking this value.
   */
  public static final Integer DEFAULT_RENDER_START = 0;

  public static final Integer DEFAULT_RENDER_COMPLETE = 0;

  public static final Long DEFAULT_SENT_BYTES = 0L;

  public static final Long DEFAULT_RECEIVED_BYTES = 0L;

  public static final String DEFAULT_PERFORMANCE_TYPE = "";

  /**
   * 渲染开始
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer render_start;

  /**
   * 渲染结束
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer render_complete;

  /**
   * 发送大小(byte)
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long sent_bytes;

  /**
   * 接受大小(byte)
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long received_bytes;

  /**
   * 数据类型
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String performance_type;

  public AppPerformanceInfo(Integer render_start, Integer render_complete, Long sent_bytes,
      Long received_bytes, String performance_type) {
    // Starts with no unknown fields, as for a message built entirely in code.
    this(render_start, render_complete, sent_bytes, received_bytes, performance_type, ByteString.EMPTY);
  }

  public AppPerformanceInfo(Integer render_start, Integer render_complete, Long sent_bytes,
      Long received_bytes, String performance_type, ByteString unknownFields) {
    // Values are stored as given with no null or range checks, so null simply marks the field as
    // absent.
    super(ADAPTER, unknownFields);
    this.render_start = render_start;
    this.render_complete = render_complete;
    this.sent_bytes = sent_bytes;
    this.received_bytes = received_bytes;
    this.performance_type = performance_type;
  }

  /**
   * Leaves every field null and unknownFields empty, so such a message encodes to zero bytes.
   */
  public AppPerformanceInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes, so building from the untouched builder yields a
    // message equal to this one.
    Builder builder = new Builder();
    builder.render_start = render_start;
    builder.render_complete = render_complete;
    builder.sent_bytes = sent_bytes;
    builder.received_bytes = received_bytes;
    builder.performance_type = performance_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppPerformanceInfo)) return false;
    AppPerformanceInfo o = (AppPerformanceInfo) other;
    // Unknown fields take part, so two messages with equal known fields but different preserved
    // unknown tags are not equal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(render_start, o.render_start)
        && Internal.equals(render_complete, o.render_complete)
        && Internal.equals(sent_bytes, o.sent_bytes)
        && Internal.equals(received_bytes, o.received_bytes)
        && Internal.equals(performance_type, o.performance_type);
  }

  @Override
  public int hashCode() {
    // The value is cached in the Message superclass field, with 0 meaning not yet computed, and
    // later changes to the public fields are not reflected in it, so set them before the first
    // call; a hash that happens to be 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in with factor 37, null counting as 0; with unknown-field hash h and
      // only render_start=2 set, the result is (((h*37+2)*37)*37)*37*37.
      result = result * 37 + (render_start != null ? render_start.hashCode() : 0);
      result = result * 37 + (render_complete != null ? render_complete.hashCode() : 0);
      result = result * 37 + (sent_bytes != null ? sent_bytes.hashCode() : 0);
      result = result * 37 + (received_bytes != null ? received_bytes.hashCode() : 0);
      result = result * 37 + (performance_type != null ? performance_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field appends a piece with a leading comma and space; absent fields are
    // skipped.
    if (render_start != null) builder.append(", render_start=").append(render_start);
    if (render_complete != null) builder.append(", render_complete=").append(render_complete);
    if (sent_bytes != null) builder.append(", sent_bytes=").append(sent_bytes);
    if (received_bytes != null) builder.append(", received_bytes=").append(received_bytes);
    if (performance_type != null) builder.append(", performance_type=").append(performance_type);
    // Overwrites the first two characters, ", ", with the class name and brace, so ",
    // render_start=5" becomes AppPerformanceInfo{render_start=5}; if nothing was appended, the
    // replace acts on an empty buffer and gives AppPerformanceInfo{}.
    return builder.replace(0, 2, "AppPerformanceInfo{").append('}').toString();
  }

  /**
   * encodedSize must count exactly the bytes encode writes, because that figure serves as the
   * length of this message when it is length-delimited.
   */
  private static final class ProtoAdapter_AppPerformanceInfo extends ProtoAdapter<AppPerformanceInfo> {
    public ProtoAdapter_AppPerformanceInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, AppPerformanceInfo.class);
    }

    @Override
    public int encodedSize(AppPerformanceInfo value) {
      // Sums the key and value size of each present field; render_start=300 costs 1 key byte plus
      // 2 varint bytes, sent_bytes=1024 also costs 3, and a negative INT32 takes 10 value bytes
      // because it is sign-extended to 64 bits.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.render_start)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.render_complete)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.sent_bytes)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.received_bytes)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.performance_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppPerformanceInfo value) throws IOException {
      // Fields are written in tag order, then the raw unknown bytes unchanged, so a
      // decode-then-encode round trip keeps tags this class does not know.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.render_start);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.render_complete);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.sent_bytes);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.received_bytes);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.performance_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppPerformanceInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage must run before the tag loop, and its token must be passed to endMessage
      // afterwards to finish reading this message's bytes.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a tag seen twice overwrites the earlier
      // value in the builder, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.render_start(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.render_complete(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.sent_bytes(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.received_bytes(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.performance_type(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire encoding and stored on the
            // builder, so it ends up in the built message's unknownFields.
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
    public AppPerformanceInfo redact(AppPerformanceInfo value) {
      // No known field is marked redacted, so only the unknown fields are removed and all five
      // values are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging area for a message; each setter stores its value, null included, and returns
   * this for chaining.
   */
  public static final class Builder extends Message.Builder<AppPerformanceInfo, Builder> {
    public Integer render_start;

    public Integer render_complete;

    public Long sent_bytes;

    public Long received_bytes;

    public String performance_type;

    public Builder() {
    }

    /**
     * 渲染开始
     */
    public Builder render_start(Integer render_start) {
      this.render_start = render_start;
      return this;
    }

    /**
     * 渲染结束
     */
    public Builder render_complete(Integer render_complete) {
      this.render_complete = render_complete;
      return this;
    }

    /**
     * 发送大小(byte)
     */
    public Builder sent_bytes(Long sent_bytes) {
      this.sent_bytes = sent_bytes;
      return this;
    }

    /**
     * 接受大小(byte)
     */
    public Builder received_bytes(Long received_bytes) {
      this.received_bytes = received_bytes;
      return this;
    }

    /**
     * 数据类型
     */
    public Builder performance_type(String performance_type) {
      this.performance_type = performance_type;
      return this;
    }

    @Override
    public AppPerformanceInfo build() {
      // buildUnknownFields supplies the bytes gathered by addUnknownField during decode or by
      // addUnknownFields in newBuilder.
      return new AppPerformanceInfo(render_start, render_complete, sent_bytes, received_bytes, performance_type, super.buildUnknownFields());
    }
  }
}

/*
 * Defines a protobuf message holding a string id under tag 1 and an int32 index under tag 2, with
 * any other tags kept as unknown fields. The static adapter reads tags into a Builder and builds
 * the message. On output it writes the two fields in tag order, followed by the retained bytes.
 * newBuilder and build convert in both directions, and equality, hashing and text output all cover
 * both fields and the retained bytes.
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

public final class CouponInfo extends Message<CouponInfo, CouponInfo.Builder> {
  public static final ProtoAdapter<CouponInfo> ADAPTER = new ProtoAdapter_CouponInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ID = "";

  public static final Integer DEFAULT_INDEX = 0;

  /**
   * Null when absent from the input; the adapter then writes no bytes for it and counts none in
   * the size.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer index;

  public CouponInfo(String id, Integer index) {
    this(id, index, ByteString.EMPTY);
  }

  public CouponInfo(String id, Integer index, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.index = index;
  }

  public CouponInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.index = index;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CouponInfo)) return false;
    CouponInfo o = (CouponInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(index, o.index);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field after the first call, so it reflects id
    // and index as they were then, while a computed hash of 0 is recomputed on every call. Each
    // part is mixed in as result * 37 plus its hash, with a null field adding 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (index != null ? index.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a leading ", ", and replace then swaps the first two characters for
    // the prefix. So id "a" and index 3 give "CouponInfo{id=a, index=3}", and no fields give
    // "CouponInfo{}".
    if (id != null) builder.append(", id=").append(id);
    if (index != null) builder.append(", index=").append(index);
    return builder.replace(0, 2, "CouponInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CouponInfo, Builder> {
    public String id;

    public Integer index;

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    public Builder index(Integer index) {
      this.index = index;
      return this;
    }

    @Override
    public CouponInfo build() {
      return new CouponInfo(id, index, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CouponInfo extends ProtoAdapter<CouponInfo> {
    public ProtoAdapter_CouponInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, CouponInfo.class);
    }

    @Override
    public int encodedSize(CouponInfo value) {
      // Kept in step with encode, because an enclosing message writes this total as the length
      // prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.index)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CouponInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.index);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CouponInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // A tag seen twice overwrites the earlier value in the builder, so the last occurrence
        // wins. Tags other than 1 and 2 are stored as unknown fields together with their encoding.
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.index(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CouponInfo redact(CouponInfo value) {
      // Only the unknown fields are dropped; id and index survive redaction unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Wraps a repeated list of AppPerformanceActionInfo entries under tag 1 as a Wire protobuf
 * message, together with any unknown fields. The main constructor stores an unmodifiable copy of
 * the list, while the no-argument constructor and info(int) leave a mutable one. Builder collects
 * entries, and the adapter decodes each tag-1 record into one appended element. Encoding,
 * equality, hashing and redaction each work through the list element by element.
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
import java.util.ArrayList;
import java.util.List;

/**
 * 页面加载信息
 */
public final class AppPerformancePageLoadInfo extends Message<AppPerformancePageLoadInfo, AppPerformancePageLoadInfo.Builder> {
  public static final ProtoAdapter<AppPerformancePageLoadInfo> ADAPTER = new ProtoAdapter_AppPerformancePageLoadInfo();

  private static final long serialVersionUID = 0L;

  /**
   * 行为信息
   */
  @WireField(
      tag = 1,
      adapter = "com.zhihu.za.proto.AppPerformanceActionInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public List<AppPerformanceActionInfo> info;

  public AppPerformancePageLoadInfo(List<AppPerformanceActionInfo> info) {
    this(info, ByteString.EMPTY);
  }

  /**
   * immutableCopyOf takes a snapshot, so later changes to the caller's or builder's list don't
   * reach this message, and the stored list refuses modification.
   */
  public AppPerformancePageLoadInfo(List<AppPerformanceActionInfo> info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.info = Internal.immutableCopyOf("info", info);
  }

  /**
   * Starts with an empty mutable list, so info(int) and direct adds work on this instance.
   */
  public AppPerformancePageLoadInfo() {
    super(ADAPTER, ByteString.EMPTY);
    this.info = new ArrayList<>();
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // copyOf gives the builder its own mutable list, so adding to it leaves this message
    // unchanged.
    builder.info = Internal.copyOf("info", info);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppPerformancePageLoadInfo)) return false;
    AppPerformancePageLoadInfo o = (AppPerformancePageLoadInfo) other;
    return unknownFields().equals(o.unknownFields())
        && info.equals(o.info);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The list hash depends on every element and their order; it is cached with 0 meaning not
      // computed, and changing info after the first call is not reflected.
      result = result * 37 + info.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list prints as AppPerformancePageLoadInfo{}.
    if (!info.isEmpty()) builder.append(", info=").append(info);
    return builder.replace(0, 2, "AppPerformancePageLoadInfo{").append('}').toString();
  }

  /**
   * Returns the element at pos, creating empty AppPerformanceActionInfo entries as needed, and pos
   * must be non-negative; it may replace info with a new mutable ArrayList, which also lets it
   * grow a list the constructor made unmodifiable.
   */
  public AppPerformanceActionInfo info(int pos) {
    // A null list, possible because the field is public, becomes pos+1 new empty entries.
    if (this.info == null) {
      this.info = new ArrayList<AppPerformanceActionInfo>(pos + 1);
      for (int loop = 0; loop < pos + 1; loop += 1) {
        this.info.add(loop, new AppPerformanceActionInfo());
      }
      return this.info.get(pos);
    }
    // When pos is in range, the existing element is returned and the list is left untouched.
    if (this.info.size() >= pos + 1) return this.info.get(pos);
    if (this.info.size() < pos + 1) {
      // Copies the current entries into a fresh list before growing; with 2 entries and pos 4,
      // entries 0 and 1 are kept, three new ones fill indexes 2 to 4, and index 4 is returned.
      List<AppPerformanceActionInfo> array = new ArrayList<AppPerformanceActionInfo>(pos + 1);
      for (int i = 0; i < this.info.size(); i += 1) {
        array.add(i, this.info.get(i));
      }
      this.info = array;
      // Grow the list up to and including pos.
      while (this.info.size() < pos + 1) {
        this.info.add(new AppPerformanceActionInfo());
      }
      return this.info.get(pos);
    }
    return null;
  }

  private static final class ProtoAdapter_AppPerformancePageLoadInfo extends ProtoAdapter<AppPerformancePageLoadInfo> {
    public ProtoAdapter_AppPerformancePageLoadInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, AppPerformancePageLoadInfo.class);
    }

    @Override
    public int encodedSize(AppPerformancePageLoadInfo value) {
      // Each element is its own tag-1 length-delimited record, so every element adds a key and a
      // length prefix to its encoded size.
      return AppPerformanceActionInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppPerformancePageLoadInfo value) throws IOException {
      AppPerformanceActionInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppPerformancePageLoadInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record is one element, appended in the order read.
          case 1: builder.info.add(AppPerformanceActionInfo.ADAPTER.decode(reader)); break;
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
    public AppPerformancePageLoadInfo redact(AppPerformancePageLoadInfo value) {
      Builder builder = value.newBuilder();
      // Applies AppPerformanceActionInfo's redact to each element of the builder's copy, then
      // drops the unknown fields.
      Internal.redactElements(builder.info, AppPerformanceActionInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Starts with an empty mutable list so decode can append to info directly.
   */
  public static final class Builder extends Message.Builder<AppPerformancePageLoadInfo, Builder> {
    public List<AppPerformanceActionInfo> info;

    public Builder() {
      info = Internal.newMutableList();
    }

    /**
     * 行为信息
     */
    public Builder info(List<AppPerformanceActionInfo> info) {
      // Rejects a list containing null; the list itself is stored rather than copied, so the
      // caller's later changes show up until build copies it.
      Internal.checkElementsNotNull(info);
      this.info = info;
      return this;
    }

    @Override
    public AppPerformancePageLoadInfo build() {
      return new AppPerformancePageLoadInfo(info, super.buildUnknownFields());
    }
  }
}

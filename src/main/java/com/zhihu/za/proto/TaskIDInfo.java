/*
 * Carries one optional string field, ad_task_id, as a protobuf message and moves it to and from
 * the wire through the nested adapter. Builder and newBuilder copy the field and the unknown bytes
 * in each direction. Decoding places tag 1 into the field and keeps every other tag as an unknown
 * field, which encode writes back after field 1.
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

public final class TaskIDInfo extends Message<TaskIDInfo, TaskIDInfo.Builder> {
  public static final ProtoAdapter<TaskIDInfo> ADAPTER = new ProtoAdapter_TaskIDInfo();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and the builder do not apply this value; an unset field stays null.
   */
  public static final String DEFAULT_AD_TASK_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String ad_task_id;

  public TaskIDInfo(String ad_task_id) {
    this(ad_task_id, ByteString.EMPTY);
  }

  public TaskIDInfo(String ad_task_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ad_task_id = ad_task_id;
  }

  public TaskIDInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ad_task_id = ad_task_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TaskIDInfo)) return false;
    TaskIDInfo o = (TaskIDInfo) other;
    // Equality covers the preserved unknown bytes as well as ad_task_id, and Internal.equals
    // treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ad_task_id, o.ad_task_id);
  }

  @Override
  public int hashCode() {
    // Zero marks the cached hash as not yet computed; the value is stored after the first
    // computation.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (ad_task_id != null ? ad_task_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ad_task_id != null) builder.append(", ad_task_id=").append(ad_task_id);
    // For ad_task_id "x" this yields "TaskIDInfo{ad_task_id=x}", and an unset field yields
    // "TaskIDInfo{}".
    return builder.replace(0, 2, "TaskIDInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TaskIDInfo, Builder> {
    public String ad_task_id;

    public Builder() {
    }

    public Builder ad_task_id(String ad_task_id) {
      this.ad_task_id = ad_task_id;
      return this;
    }

    @Override
    public TaskIDInfo build() {
      return new TaskIDInfo(ad_task_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TaskIDInfo extends ProtoAdapter<TaskIDInfo> {
    public ProtoAdapter_TaskIDInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, TaskIDInfo.class);
    }

    @Override
    public int encodedSize(TaskIDInfo value) {
      // A string field is sized as key, length prefix and UTF-8 bytes, so "abc" takes 1 + 1 + 3 =
      // 5 bytes and null takes 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.ad_task_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TaskIDInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ad_task_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TaskIDInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A later tag 1 replaces an earlier one. Other tags are read with the raw adapter for
          // their wire encoding and preserved.
          case 1: builder.ad_task_id(ProtoAdapter.STRING.decode(reader)); break;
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
    public TaskIDInfo redact(TaskIDInfo value) {
      Builder builder = value.newBuilder();
      // ad_task_id survives redaction; only the unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

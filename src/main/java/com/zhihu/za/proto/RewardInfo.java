/*
 * Holds one optional 32-bit count as a Wire protobuf message and converts it to and from the wire
 * format. Instances come from the constructors, from Builder.build(), or from ADAPTER.decode(),
 * which fills a Builder tag by tag and then builds it. newBuilder() copies a message back into a
 * Builder for editing. ADAPTER.encode writes tag 1 and then any unknown fields kept from decoding,
 * so tags this class does not declare survive a decode/encode round trip.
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

public final class RewardInfo extends Message<RewardInfo, RewardInfo.Builder> {
  public static final ProtoAdapter<RewardInfo> ADAPTER = new ProtoAdapter_RewardInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Decoding and build() leave an absent reward_count null rather than setting it to this value,
   * so readers must fall back to it themselves.
   */
  public static final Integer DEFAULT_REWARD_COUNT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer reward_count;

  public RewardInfo(Integer reward_count) {
    this(reward_count, ByteString.EMPTY);
  }

  public RewardInfo(Integer reward_count, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.reward_count = reward_count;
  }

  public RewardInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.reward_count = reward_count;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RewardInfo)) return false;
    RewardInfo o = (RewardInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(reward_count, o.reward_count);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field and computed only while that field is
    // 0, so a computed value of 0 is recomputed on every call. Example: unknown-field hash h and
    // reward_count 5 give h*37+5.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (reward_count != null ? reward_count.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (reward_count != null) builder.append(", reward_count=").append(reward_count);
    // Each present field is appended with a leading ", " that the prefix overwrites, so ",
    // reward_count=5" becomes "RewardInfo{reward_count=5}". With no field set the builder is empty
    // and the result is "RewardInfo{}".
    return builder.replace(0, 2, "RewardInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RewardInfo, Builder> {
    public Integer reward_count;

    public Builder() {
    }

    public Builder reward_count(Integer reward_count) {
      this.reward_count = reward_count;
      return this;
    }

    @Override
    public RewardInfo build() {
      return new RewardInfo(reward_count, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RewardInfo extends ProtoAdapter<RewardInfo> {
    public ProtoAdapter_RewardInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, RewardInfo.class);
    }

    @Override
    public int encodedSize(RewardInfo value) {
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.reward_count)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RewardInfo value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.reward_count);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RewardInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message's bytes, which ends the loop. A repeated
      // tag 1 overwrites the earlier value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.reward_count(ProtoAdapter.INT32.decode(reader)); break;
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
    public RewardInfo redact(RewardInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

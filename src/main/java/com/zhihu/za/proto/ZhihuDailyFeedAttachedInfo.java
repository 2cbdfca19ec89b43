/*
 * A Wire protobuf message that declares no fields and so keeps whatever it decodes as unknown
 * fields. Encoding writes those stored bytes back exactly as read. The Builder moves them between
 * instances through newBuilder and build, and the nested adapter handles reading, writing, sizing
 * and redaction, where redaction drops every stored byte.
 */
package com.zhihu.za.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import okio.ByteString;

import java.io.IOException;

/**
 * Carried in AttachedInfo.zhihu_daily_feed_attached_info. No caller sets a field of it, so it holds
 * only unknown fields, which it keeps and writes back unchanged.
 */
public final class ZhihuDailyFeedAttachedInfo extends Message<ZhihuDailyFeedAttachedInfo, ZhihuDailyFeedAttachedInfo.Builder> {
  public static final ProtoAdapter<ZhihuDailyFeedAttachedInfo> ADAPTER = new ProtoAdapter_ZhihuDailyFeedAttachedInfo();

  private static final long serialVersionUID = 0L;

  public ZhihuDailyFeedAttachedInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public ZhihuDailyFeedAttachedInfo(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Compares the raw unknown-field bytes, so two instances holding the same fields in a
    // different order are not equal; hashCode below hashes the same bytes, which keeps the two
    // consistent.
    return other instanceof ZhihuDailyFeedAttachedInfo && unknownFields().equals(((ZhihuDailyFeedAttachedInfo) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "ZhihuDailyFeedAttachedInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ZhihuDailyFeedAttachedInfo, Builder> {
    public Builder() {
    }

    @Override
    public ZhihuDailyFeedAttachedInfo build() {
      return new ZhihuDailyFeedAttachedInfo(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ZhihuDailyFeedAttachedInfo extends ProtoAdapter<ZhihuDailyFeedAttachedInfo> {
    public ProtoAdapter_ZhihuDailyFeedAttachedInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, ZhihuDailyFeedAttachedInfo.class);
    }

    @Override
    public int encodedSize(ZhihuDailyFeedAttachedInfo value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ZhihuDailyFeedAttachedInfo value) throws IOException {
      // writeBytes writes the stored bytes raw, with no tag or length; the enclosing message adds
      // both around them using encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ZhihuDailyFeedAttachedInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage after the loop; without that
      // pairing the reader's nesting state stays open for the enclosing message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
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
    public ZhihuDailyFeedAttachedInfo redact(ZhihuDailyFeedAttachedInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

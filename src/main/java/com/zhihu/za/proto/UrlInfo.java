/*
 * A Wire protobuf message with no declared fields: decoding stores every field it meets as an
 * unknown field, and encoding writes those stored bytes back out unchanged. The Builder carries
 * the unknown fields between instances through newBuilder and build, while the adapter does the
 * byte work. equals and hashCode look only at those bytes, so two messages are equal only when
 * their stored bytes match exactly, field order included.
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
 * A link, carried in ExtraInfo.link and ViewInfo.extracted_url. No caller sets a field of it, so it
 * holds only unknown fields, which it keeps and writes back unchanged.
 */
public final class UrlInfo extends Message<UrlInfo, UrlInfo.Builder> {
  /**
   * Static fields initialise in order, so this adapter exists before any instance passes it to the
   * Message constructor.
   */
  public static final ProtoAdapter<UrlInfo> ADAPTER = new ProtoAdapter_UrlInfo();

  private static final long serialVersionUID = 0L;

  public UrlInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public UrlInfo(ByteString unknownFields) {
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
    return other instanceof UrlInfo && unknownFields().equals(((UrlInfo) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // On the empty builder, replace clamps its end to length 0 and just inserts the prefix, giving
    // "UrlInfo{}"; unknown fields never appear in the text.
    return builder.replace(0, 2, "UrlInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UrlInfo, Builder> {
    public Builder() {
    }

    @Override
    public UrlInfo build() {
      return new UrlInfo(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UrlInfo extends ProtoAdapter<UrlInfo> {
    public ProtoAdapter_UrlInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, UrlInfo.class);
    }

    @Override
    public int encodedSize(UrlInfo value) {
      // Must equal the byte count that encode writes, because the enclosing message writes this
      // number as the length prefix.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UrlInfo value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UrlInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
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
    public UrlInfo redact(UrlInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Wire message type that declares no fields: decoding keeps every tag it reads as an unknown
 * field, encoding writes those bytes back, and equality, hashing, builders and redaction all work
 * on that byte string alone.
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
 * Carried in ExtraInfo.message. No caller sets a field of it, so it holds only unknown fields,
 * which it keeps and writes back unchanged.
 */
public final class MessageInfo extends Message<MessageInfo, MessageInfo.Builder> {
  /**
   * Adapter used by the base class and by any message that embeds this one.
   */
  public static final ProtoAdapter<MessageInfo> ADAPTER = new ProtoAdapter_MessageInfo();

  private static final long serialVersionUID = 0L;

  public MessageInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public MessageInfo(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder starts with this message's unknown fields, so building it gives an equal
    // message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // With no declared fields, two messages are equal exactly when their unknown bytes are equal.
    return other instanceof MessageInfo && unknownFields().equals(((MessageInfo) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace on an empty builder clamps the end to its length, so the result is just
    // "MessageInfo{}" and unknown fields are not shown.
    return builder.replace(0, 2, "MessageInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MessageInfo, Builder> {
    public Builder() {
    }

    @Override
    public MessageInfo build() {
      return new MessageInfo(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MessageInfo extends ProtoAdapter<MessageInfo> {
    public ProtoAdapter_MessageInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, MessageInfo.class);
    }

    @Override
    public int encodedSize(MessageInfo value) {
      // The size is just the stored bytes, because encode writes them back as they are.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MessageInfo value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MessageInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; every tag falls to the default branch
      // because no fields are declared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The tag's wire encoding picks the raw adapter, so the value is kept without knowing
            // what it means.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the nested read opened by beginMessage, using its token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public MessageInfo redact(MessageInfo value) {
      Builder builder = value.newBuilder();
      // Clearing the only content leaves an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Wire message type with no declared fields: its adapter turns every decoded tag into an unknown
 * field, encodes by writing the stored bytes, and redacts by dropping them. Equality and hashing
 * compare only that byte string, and a builder from newBuilder carries the same bytes over.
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
 * Carried in AttachedInfo.pin_recommend_member_attached_info. No caller sets a field of it, so it
 * holds only unknown fields, which it keeps and writes back unchanged.
 */
public final class PinRecommendMemberAttachedInfo extends Message<PinRecommendMemberAttachedInfo, PinRecommendMemberAttachedInfo.Builder> {
  /**
   * Adapter used by the base class and by any message that embeds this one.
   */
  public static final ProtoAdapter<PinRecommendMemberAttachedInfo> ADAPTER = new ProtoAdapter_PinRecommendMemberAttachedInfo();

  private static final long serialVersionUID = 0L;

  public PinRecommendMemberAttachedInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public PinRecommendMemberAttachedInfo(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the unknown fields, so build gives an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // With no declared fields, two instances are equal exactly when their unknown bytes are equal.
    return other instanceof PinRecommendMemberAttachedInfo && unknownFields().equals(((PinRecommendMemberAttachedInfo) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace clamps to the empty builder's length, giving just the type name and braces with no
    // field content.
    return builder.replace(0, 2, "PinRecommendMemberAttachedInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PinRecommendMemberAttachedInfo, Builder> {
    public Builder() {
    }

    @Override
    public PinRecommendMemberAttachedInfo build() {
      return new PinRecommendMemberAttachedInfo(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PinRecommendMemberAttachedInfo extends ProtoAdapter<PinRecommendMemberAttachedInfo> {
    public ProtoAdapter_PinRecommendMemberAttachedInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, PinRecommendMemberAttachedInfo.class);
    }

    @Override
    public int encodedSize(PinRecommendMemberAttachedInfo value) {
      // The size is the stored byte count, because encode writes those bytes as they are.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PinRecommendMemberAttachedInfo value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PinRecommendMemberAttachedInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; every tag reaches the default branch
      // because none is declared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The wire encoding of the tag chooses the raw adapter, so the value is kept without
            // being interpreted.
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
    public PinRecommendMemberAttachedInfo redact(PinRecommendMemberAttachedInfo value) {
      Builder builder = value.newBuilder();
      // Removing the unknown fields removes all content, so the redacted message is empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

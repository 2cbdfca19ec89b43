/*
 * Defines a Wire protobuf message with two optional fields: an int32 navigation level at tag 1 and
 * a string page ID at tag 2. The static ADAPTER converts between instances and protobuf bytes. Its
 * decode reads tags into a Builder and calls build(), and its encode writes the fields followed by
 * any preserved unknown bytes. newBuilder and Builder.build copy the fields in both directions, so
 * a message can be rebuilt with changes, and unknown tags survive a decode-encode round trip.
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

public final class PageshowTransmission extends Message<PageshowTransmission, PageshowTransmission.Builder> {
  public static final ProtoAdapter<PageshowTransmission> ADAPTER = new ProtoAdapter_PageshowTransmission();

  private static final long serialVersionUID = 0L;

  /**
   * Decode and build() leave absent fields null instead of filling in these constants, so readers
   * must apply the defaults themselves.
   */
  public static final Integer DEFAULT_PAGE_LEVEL = 0;

  public static final String DEFAULT_PAGE_ID = "";

  /**
   * 导航层级
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
  )
  public Integer page_level;

  /**
   * 页面ID
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public String page_id;

  public PageshowTransmission(Integer page_level, String page_id) {
    // Starts with no unknown fields, so encoding writes only the declared fields that are
    // non-null.
    this(page_level, page_id, ByteString.EMPTY);
  }

  public PageshowTransmission(Integer page_level, String page_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.page_level = page_level;
    this.page_id = page_id;
  }

  public PageshowTransmission() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.page_level = page_level;
    builder.page_id = page_id;
    // Carries over the unknown fields so that a rebuilt message still re-encodes tags this class
    // does not declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PageshowTransmission)) return false;
    PageshowTransmission o = (PageshowTransmission) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(page_level, o.page_level)
        && Internal.equals(page_id, o.page_id);
  }

  @Override
  public int hashCode() {
    // Reuses the hash cached in the inherited hashCode field; since 0 means not yet computed, a
    // message whose hash really is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (page_level != null ? page_level.hashCode() : 0);
      result = result * 37 + (page_id != null ? page_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (page_level != null) builder.append(", page_level=").append(page_level);
    if (page_id != null) builder.append(", page_id=").append(page_id);
    // Each present field is prefixed with ", ", and replacing the first two characters swaps that
    // leading separator for the class name, e.g. page_level 3 and page_id "home" give
    // "PageshowTransmission{page_level=3, page_id=home}"; with both null the empty builder yields
    // "PageshowTransmission{}".
    return builder.replace(0, 2, "PageshowTransmission{").append('}').toString();
  }

  private static final class ProtoAdapter_PageshowTransmission extends ProtoAdapter<PageshowTransmission> {
    public ProtoAdapter_PageshowTransmission() {
      super(FieldEncoding.LENGTH_DELIMITED, PageshowTransmission.class);
    }

    @Override
    public int encodedSize(PageshowTransmission value) {
      // Must stay in step with encode: a null field adds nothing, and the preserved unknown bytes
      // are counted at their raw length.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.page_level)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.page_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PageshowTransmission value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.page_level);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_id);
      // Unknown fields are written after the declared ones, in the order they were originally
      // read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PageshowTransmission decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; if tag 1 or 2 appears twice, the
      // later value overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.page_level(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.page_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and kept, so
            // re-encoding reproduces it.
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
    public PageshowTransmission redact(PageshowTransmission value) {
      Builder builder = value.newBuilder();
      // No field here is marked redacted, so redaction only drops the unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PageshowTransmission, Builder> {
    public Integer page_level;

    public String page_id;

    public Builder() {
    }

    /**
     * 导航层级
     */
    public Builder page_level(Integer page_level) {
      this.page_level = page_level;
      return this;
    }

    /**
     * 页面ID
     */
    public Builder page_id(String page_id) {
      this.page_id = page_id;
      return this;
    }

    @Override
    public PageshowTransmission build() {
      return new PageshowTransmission(page_level, page_id, super.buildUnknownFields());
    }
  }
}

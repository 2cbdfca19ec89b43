/*
 * Carries two optional values as a Wire protobuf message: an INT32 at tag 1 and a STRING at tag 2.
 * ProtoAdapter_PageCardshowTransmission writes the known fields in tag order followed by any
 * unknown-field bytes, and reads them back through a Builder that also keeps unrecognised tags, so
 * they survive a decode and re-encode. newBuilder copies the current values into a fresh Builder,
 * and build creates a new message from it. equals and hashCode cover both fields and the unknown
 * bytes.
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

public final class PageCardshowTransmission extends Message<PageCardshowTransmission, PageCardshowTransmission.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<PageCardshowTransmission> ADAPTER = new ProtoAdapter_PageCardshowTransmission();

  /**
   * No code here applies these defaults: a field missing from the input stays null, not 0 or an
   * empty string.
   */
  public static final Integer DEFAULT_SVIP_CHANNEL_LEVEL = 0;

  public static final String DEFAULT_SVIP_CHANNEL_ID = "";

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
  )
  public Integer svip_channel_level;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public String svip_channel_id;

  public PageCardshowTransmission(Integer svip_channel_level, String svip_channel_id) {
    this(svip_channel_level, svip_channel_id, ByteString.EMPTY);
  }

  public PageCardshowTransmission(Integer svip_channel_level, String svip_channel_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.svip_channel_level = svip_channel_level;
    this.svip_channel_id = svip_channel_id;
  }

  /**
   * Leaves both fields null and the unknown fields empty.
   */
  public PageCardshowTransmission() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    PageCardshowTransmission.Builder builder = new PageCardshowTransmission.Builder();
    builder.svip_channel_level = svip_channel_level;
    builder.svip_channel_id = svip_channel_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PageCardshowTransmission)) return false;
    PageCardshowTransmission o = (PageCardshowTransmission) other;
    // Unknown bytes are compared first, then each field with a null-safe check, so equal fields
    // with different unknown fields still compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(svip_channel_level, o.svip_channel_level)
        && Internal.equals(svip_channel_id, o.svip_channel_id);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really is 0 is recomputed on each call. Example: level 2 and id null give (u*37 +
    // 2)*37 + 0, with u the unknown-field hash. The fields are public, and a change made after the
    // first call is not reflected in the cached value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (svip_channel_level != null ? svip_channel_level.hashCode() : 0);
      result = result * 37 + (svip_channel_id != null ? svip_channel_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (svip_channel_level != null) builder.append(", svip_channel_level=").append(svip_channel_level);
    if (svip_channel_id != null) builder.append(", svip_channel_id=").append(svip_channel_id);
    // Each present field adds a leading ", " and replace(0, 2, ...) swaps the first one for the
    // prefix. Example: level 3 alone gives ", svip_channel_level=3", then
    // "PageCardshowTransmission{svip_channel_level=3}"; with no fields the prefix goes into the
    // empty builder.
    return builder.replace(0, 2, "PageCardshowTransmission{").append('}').toString();
  }

  private static final class ProtoAdapter_PageCardshowTransmission extends ProtoAdapter<PageCardshowTransmission> {
    public ProtoAdapter_PageCardshowTransmission() {
      super(FieldEncoding.LENGTH_DELIMITED, PageCardshowTransmission.class);
    }

    @Override
    public int encodedSize(PageCardshowTransmission value) {
      // A null field adds 0 bytes here and is skipped by encode, so the sum matches what encode
      // writes; any field added to one method needs the same change in the other.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.svip_channel_level)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.svip_channel_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PageCardshowTransmission value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.svip_channel_level);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.svip_channel_id);
      // Unknown fields follow the known tags, so a decoded message re-encodes with known fields
      // moved to the front.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PageCardshowTransmission decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag that appears twice overwrites the earlier value through the setter, so the last
          // occurrence wins.
          case 1: builder.svip_channel_level(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.svip_channel_id(ProtoAdapter.STRING.decode(reader)); break;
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
    public PageCardshowTransmission redact(PageCardshowTransmission value) {
      Builder builder = value.newBuilder();
      // Known fields are kept; only the unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PageCardshowTransmission, Builder> {
    public Integer svip_channel_level;

    public String svip_channel_id;

    public Builder() {
    }

    /**
     * Setters return the builder for chaining and accept null, which leaves the field absent on
     * encode.
     */
    public Builder svip_channel_level(Integer svip_channel_level) {
      this.svip_channel_level = svip_channel_level;
      return this;
    }

    public Builder svip_channel_id(String svip_channel_id) {
      this.svip_channel_id = svip_channel_id;
      return this;
    }

    @Override
    public PageCardshowTransmission build() {
      // Builder fields pass through unchanged, including null, while the collected unknown fields
      // are frozen into the message.
      return new PageCardshowTransmission(svip_channel_level, svip_channel_id, super.buildUnknownFields());
    }
  }
}

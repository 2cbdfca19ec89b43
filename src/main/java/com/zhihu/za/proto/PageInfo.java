/*
 * Describes a page as a Wire protobuf message with four optional fields at tags 1 to 4: an INT64
 * elapsed value, the page name and page token strings, and an INT32 viewing ratio.
 * ProtoAdapter_PageInfo writes the present fields in tag order and then any unknown-field bytes;
 * decode fills a Builder tag by tag and keeps unrecognised tags as unknown fields. newBuilder
 * copies every value back into a Builder for edits, and build produces a new PageInfo. equals,
 * hashCode and toString all treat a null field as absent.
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

public final class PageInfo extends Message<PageInfo, PageInfo.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<PageInfo> ADAPTER = new ProtoAdapter_PageInfo();

  /**
   * These defaults are not applied anywhere in this class: a field missing from the input stays
   * null.
   */
  public static final Long DEFAULT_ELAPSED = 0L;

  public static final String DEFAULT_PAGE_NAME = "";

  public static final String DEFAULT_PAGE_TOKEN = "";

  public static final Integer DEFAULT_VIEWING_RATIO = 0;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 1
  )
  public Long elapsed;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public String page_name;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public String page_token;

  /**
   * Protobuf INT32 encoding writes a negative ratio as a ten-byte varint, while small non-negative
   * values take one byte.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 4
  )
  public Integer viewing_ratio;

  public PageInfo(Long elapsed, String page_name, String page_token, Integer viewing_ratio) {
    this(elapsed, page_name, page_token, viewing_ratio, ByteString.EMPTY);
  }

  public PageInfo(Long elapsed, String page_name, String page_token, Integer viewing_ratio, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.elapsed = elapsed;
    this.page_name = page_name;
    this.page_token = page_token;
    this.viewing_ratio = viewing_ratio;
  }

  /**
   * All four fields start null and no unknown fields are held.
   */
  public PageInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    PageInfo.Builder builder = new PageInfo.Builder();
    // Only references are copied; String, Long and Integer are immutable, so editing the builder
    // never changes this message.
    builder.elapsed = elapsed;
    builder.page_name = page_name;
    builder.page_token = page_token;
    builder.viewing_ratio = viewing_ratio;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PageInfo)) return false;
    PageInfo o = (PageInfo) other;
    // Unknown bytes are compared first, then each field with a null-safe check; two pages with
    // equal fields but different unknown fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(elapsed, o.elapsed)
        && Internal.equals(page_name, o.page_name)
        && Internal.equals(page_token, o.page_token)
        && Internal.equals(viewing_ratio, o.viewing_ratio);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field with 0 meaning not computed, so a true hash of 0 is
    // recomputed every call. Example: elapsed 5 with the rest null gives (((u*37 + 5)*37 + 0)*37 +
    // 0)*37 + 0, u being the unknown-field hash. A public field changed after the first call
    // leaves the cached value stale.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (elapsed != null ? elapsed.hashCode() : 0);
      result = result * 37 + (page_name != null ? page_name.hashCode() : 0);
      result = result * 37 + (page_token != null ? page_token.hashCode() : 0);
      result = result * 37 + (viewing_ratio != null ? viewing_ratio.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (elapsed != null) builder.append(", elapsed=").append(elapsed);
    if (page_name != null) builder.append(", page_name=").append(page_name);
    if (page_token != null) builder.append(", page_token=").append(page_token);
    if (viewing_ratio != null) builder.append(", viewing_ratio=").append(viewing_ratio);
    // Every present field adds a leading ", " and replace(0, 2, ...) turns the first into the
    // prefix. Example: elapsed 120 and page_name Home give "PageInfo{elapsed=120,
    // page_name=Home}"; with every field null the result is "PageInfo{}".
    return builder.replace(0, 2, "PageInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_PageInfo extends ProtoAdapter<PageInfo> {
    public ProtoAdapter_PageInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, PageInfo.class);
    }

    @Override
    public int encodedSize(PageInfo value) {
      // Null fields contribute 0 bytes and are skipped by encode, so this total matches the bytes
      // written; adding a field means changing this, encode and decode together.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.elapsed)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.page_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.page_token)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.viewing_ratio)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PageInfo value) throws IOException {
      // Fields are written in tag order, 1 to 4, and the unknown-field bytes always come last.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.elapsed);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.page_token);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.viewing_ratio);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PageInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag yields -1 at the end of the message; a repeated tag overwrites the earlier value,
      // so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.elapsed(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.page_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.page_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.viewing_ratio(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognised tags are kept with their wire encoding, so a later encode writes them
            // out again.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PageInfo redact(PageInfo value) {
      Builder builder = value.newBuilder();
      // All four known fields survive; only unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PageInfo, Builder> {
    public Long elapsed;

    public String page_name;

    public String page_token;

    public Integer viewing_ratio;

    public Builder() {
    }

    /**
     * Each setter returns the builder for chaining, and passing null leaves that field out of the
     * encoding.
     */
    public Builder elapsed(Long elapsed) {
      this.elapsed = elapsed;
      return this;
    }

    public Builder page_name(String page_name) {
      this.page_name = page_name;
      return this;
    }

    public Builder page_token(String page_token) {
      this.page_token = page_token;
      return this;
    }

    public Builder viewing_ratio(Integer viewing_ratio) {
      this.viewing_ratio = viewing_ratio;
      return this;
    }

    @Override
    public PageInfo build() {
      // Builder values pass through as they are, including null, while the unknown fields
      // collected so far are frozen into the message.
      return new PageInfo(elapsed, page_name, page_token, viewing_ratio, super.buildUnknownFields());
    }
  }
}

/*
 * Describes a commodity as a nested ContentInfo plus list price, sale price and quantity, each
 * optional, and converts it to and from protocol buffer bytes through the nested adapter. Encoding
 * writes tags 1 to 4 and then any unknown bytes. Decoding fills a Builder tag by tag and keeps
 * unrecognised tags as unknown fields. Redaction reaches into the nested ContentInfo through its
 * own adapter and drops unknown fields at this level.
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

public final class CommodityInfo extends Message<CommodityInfo, CommodityInfo.Builder> {
  public static final ProtoAdapter<CommodityInfo> ADAPTER = new ProtoAdapter_CommodityInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Build does not substitute these defaults. An unset price or quantity stays null and is omitted
   * from the encoding, unlike an explicit 0, which is written.
   */
  public static final Double DEFAULT_LIST_PRICE = 0.0d;

  public static final Double DEFAULT_SALE_PRICE = 0.0d;

  public static final Integer DEFAULT_QUANTITY = 0;

  @WireField(
      tag = 1,
      adapter = "com.zhihu.za.proto.ContentInfo#ADAPTER"
  )
  public ContentInfo content;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public Double list_price;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public Double sale_price;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer quantity;

  public CommodityInfo(ContentInfo content, Double list_price, Double sale_price, Integer quantity) {
    this(content, list_price, sale_price, quantity, ByteString.EMPTY);
  }

  public CommodityInfo(ContentInfo content, Double list_price, Double sale_price, Integer quantity,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.content = content;
    this.list_price = list_price;
    this.sale_price = sale_price;
    this.quantity = quantity;
  }

  public CommodityInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * Creates an empty ContentInfo on first use and stores it in the field, so the message itself
   * changes. Later calls return the same object, and since content is no longer null, the adapter
   * now writes a tag 1 entry for it.
   */
  public ContentInfo content() {
    if (content == null) {
      content = new ContentInfo();
    }
    return content;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.content = content;
    builder.list_price = list_price;
    builder.sale_price = sale_price;
    builder.quantity = quantity;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Content is compared with ContentInfo's own equals, so two commodities match only when their
   * contents, both prices, the quantity and the unknown bytes are all equal.
   */
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CommodityInfo)) return false;
    CommodityInfo o = (CommodityInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(content, o.content)
        && Internal.equals(list_price, o.list_price)
        && Internal.equals(sale_price, o.sale_price)
        && Internal.equals(quantity, o.quantity);
  }

  /**
   * The result is cached in the inherited hashCode field and recomputed only while it is zero.
   * Assigning a field after the first call, including through content(), leaves the cached value
   * as it was.
   */
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (list_price != null ? list_price.hashCode() : 0);
      result = result * 37 + (sale_price != null ? sale_price.hashCode() : 0);
      result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (content != null) builder.append(", content=").append(content);
    if (list_price != null) builder.append(", list_price=").append(list_price);
    if (sale_price != null) builder.append(", sale_price=").append(sale_price);
    if (quantity != null) builder.append(", quantity=").append(quantity);
    return builder.replace(0, 2, "CommodityInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_CommodityInfo extends ProtoAdapter<CommodityInfo> {
    public ProtoAdapter_CommodityInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, CommodityInfo.class);
    }

    @Override
    public int encodedSize(CommodityInfo value) {
      // Must equal the byte count encode produces. Each double costs a one-byte key plus eight
      // fixed bytes, so list_price under tag 2 takes 9 bytes. Quantity 3 under tag 4 takes a key
      // byte plus a one-byte varint, 2 bytes in all. A negative quantity is sign-extended to a
      // ten-byte varint.
      return ContentInfo.ADAPTER.encodedSizeWithTag(1, value.content)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.list_price)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.sale_price)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.quantity)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CommodityInfo value) throws IOException {
      ContentInfo.ADAPTER.encodeWithTag(writer, 1, value.content);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.list_price);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.sale_price);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.quantity);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CommodityInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.content(ContentInfo.ADAPTER.decode(reader)); break;
          // A repeated tag overwrites the earlier value on the builder, so the last occurrence in
          // the input wins.
          case 2: builder.list_price(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 3: builder.sale_price(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 4: builder.quantity(ProtoAdapter.INT32.decode(reader)); break;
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
    public CommodityInfo redact(CommodityInfo value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted before unknown fields are cleared, so content is rebuilt by
      // ContentInfo's adapter while the prices and quantity are kept unchanged.
      if (builder.content != null) builder.content = ContentInfo.ADAPTER.redact(builder.content);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<CommodityInfo, Builder> {
    public ContentInfo content;

    public Double list_price;

    public Double sale_price;

    public Integer quantity;

    public Builder() {
    }

    public Builder content(ContentInfo content) {
      this.content = content;
      return this;
    }

    public Builder list_price(Double list_price) {
      this.list_price = list_price;
      return this;
    }

    public Builder sale_price(Double sale_price) {
      this.sale_price = sale_price;
      return this;
    }

    public Builder quantity(Integer quantity) {
      this.quantity = quantity;
      return this;
    }

    @Override
    public CommodityInfo build() {
      // Fields pass through unchanged, nulls included, together with the unknown bytes gathered on
      // the builder.
      return new CommodityInfo(content, list_price, sale_price, quantity, super.buildUnknownFields());
    }
  }
}

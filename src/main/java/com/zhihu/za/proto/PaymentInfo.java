/*
 * Defines a Wire protobuf message describing one payment: the transaction kind, amount, currency
 * and payment method enums, two string IDs, and repeated lists of commodity and coupon messages.
 * The ADAPTER decodes tag by tag into a Builder and calls build(), which goes through the full
 * constructor. Encoding writes tags 1 to 8 in order, followed by the preserved unknown bytes. Enum
 * numbers the decoder does not recognise are stored as unknown varint fields instead of failing,
 * so they survive re-encoding. The commodity and coupon lists are expected to be non-null, because
 * equals, hashCode and toString call methods on them directly.
 */
package com.zhihu.za.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PaymentInfo extends Message<PaymentInfo, PaymentInfo.Builder> {
  public static final ProtoAdapter<PaymentInfo> ADAPTER = new ProtoAdapter_PaymentInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Build() and decode leave absent fields null; none of these DEFAULT_ constants is applied by
   * the code in this class.
   */
  public static final Type DEFAULT_TYPE = Type.Unknown;

  public static final Double DEFAULT_MONEY = 0D;

  public static final String DEFAULT_ID = "";

  public static final CurrencyType.Type DEFAULT_CURRENCY_TYPE = CurrencyType.Type.Unknown;

  public static final PayType.Type DEFAULT_PAY_TYPE = PayType.Type.Unknown;

  public static final String DEFAULT_TRANSACTION_ID = "";

  /**
   * 交易类型
   */
  @WireField(
      adapter = "com.zhihu.za.proto.PaymentInfo$Type#ADAPTER",
      tag = 1
  )
  public Type type;

  /**
   * 金额
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      tag = 2
  )
  public Double money;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public String id;

  /**
   * 商品集合
   */
  @WireField(
      tag = 4,
      adapter = "com.zhihu.za.proto.CommodityInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public List<CommodityInfo> commodity;

  /**
   * 货币类型
   */
  @WireField(
      adapter = "com.zhihu.za.proto.CurrencyType$Type#ADAPTER",
      tag = 5
  )
  public CurrencyType.Type currency_type;

  /**
   * 优惠集合
   */
  @WireField(
      tag = 6,
      adapter = "com.zhihu.za.proto.CouponInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public List<CouponInfo> coupon;

  /**
   * 支付方式
   */
  @WireField(
      adapter = "com.zhihu.za.proto.PayType$Type#ADAPTER",
      tag = 7
  )
  public PayType.Type pay_type;

  /**
   * 交易ID
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 8
  )
  public String transaction_id;

  public PaymentInfo(Type type, Double money, String id, List<CommodityInfo> commodity,
      CurrencyType.Type currency_type, List<CouponInfo> coupon, PayType.Type pay_type,
      String transaction_id) {
    this(type, money, id, commodity, currency_type, coupon, pay_type, transaction_id, ByteString.EMPTY);
  }

  public PaymentInfo(Type type, Double money, String id, List<CommodityInfo> commodity,
      CurrencyType.Type currency_type, List<CouponInfo> coupon, PayType.Type pay_type,
      String transaction_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.money = money;
    this.id = id;
    // The lists are stored as returned by Internal.immutableCopyOf, so a built message's lists are
    // not grown in place; the index accessors below replace the list instead of adding to it.
    this.commodity = Internal.immutableCopyOf("commodity", commodity);
    this.currency_type = currency_type;
    this.coupon = Internal.immutableCopyOf("coupon", coupon);
    this.pay_type = pay_type;
    this.transaction_id = transaction_id;
  }

  public PaymentInfo() {
    super(ADAPTER, ByteString.EMPTY);
    // Unlike the other constructors, this one leaves every scalar field null and sets the lists to
    // plain mutable ArrayLists.
    this.commodity = new ArrayList<>();
    this.coupon = new ArrayList<>();
  }

  /**
   * Returns the commodity at {@code index}, growing the list with empty entries as needed.
   */
  public CommodityInfo commodity(int index) {
    List<CommodityInfo> current = this.commodity;
    int position = 0;
    // Count is the size needed for index to exist, e.g. index 2 needs count 3. A negative index
    // throws, either from get or from the ArrayList capacity check.
    int count = index + 1;
    // A null list (the field is public and can be reassigned) is replaced by count fresh empty
    // entries, so index 1 produces a two-element list and returns its second entry.
    if (current == null) {
      this.commodity = new ArrayList<>(count);
      for (; position < count; position++) {
        this.commodity.add(position, new CommodityInfo());
      }
      return this.commodity.get(index);
    }
    // When the list is already long enough, the existing element is returned and the list is left
    // untouched.
    if (current.size() >= count) {
      return this.commodity.get(index);
    }
    // A shorter list is copied into a new ArrayList, because the current one may be the list set
    // by the constructor, and then padded with empty CommodityInfo objects. For example, one
    // element and index 2 give [old, new, new] and return the last. Code still holding the old
    // list reference does not see the padding.
    if (this.commodity.size() < count) {
      List<CommodityInfo> list = new ArrayList<>(count);
      for (; position < this.commodity.size(); position++) {
        list.add(position, this.commodity.get(position));
      }
      this.commodity = list;
      while (this.commodity.size() < count) {
        this.commodity.add(new CommodityInfo());
      }
      return this.commodity.get(index);
    }
    return null;
  }

  /**
   * Returns the coupon at {@code index}, growing the list with empty entries as needed.
   */
  public CouponInfo coupon(int index) {
    List<CouponInfo> current = this.coupon;
    int position = 0;
    // Follows the same growth rules as commodity(int), applied to the coupon list: a null list is
    // filled with fresh entries, a long enough list is returned as is, and a short list is copied
    // and padded with empty CouponInfo objects.
    int count = index + 1;
    if (current == null) {
      this.coupon = new ArrayList<>(count);
      for (; position < count; position++) {
        this.coupon.add(position, new CouponInfo());
      }
      return this.coupon.get(index);
    }
    if (current.size() >= count) {
      return this.coupon.get(index);
    }
    if (this.coupon.size() < count) {
      List<CouponInfo> list = new ArrayList<>(count);
      for (; position < this.coupon.size(); position++) {
        list.add(position, this.coupon.get(position));
      }
      this.coupon = list;
      while (this.coupon.size() < count) {
        this.coupon.add(new CouponInfo());
      }
      return this.coupon.get(index);
    }
    return null;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.money = money;
    builder.id = id;
    builder.commodity = Internal.copyOf("commodity", commodity);
    builder.currency_type = currency_type;
    builder.coupon = Internal.copyOf("coupon", coupon);
    builder.pay_type = pay_type;
    builder.transaction_id = transaction_id;
    // Unknown fields are carried over so a rebuilt message keeps unrecognised tags and
    // out-of-range enum numbers.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PaymentInfo)) return false;
    PaymentInfo o = (PaymentInfo) other;
    // Lists are compared with List.equals, element by element in order, while scalar fields go
    // through Internal.equals, which treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(money, o.money)
        && Internal.equals(id, o.id)
        && commodity.equals(o.commodity)
        && Internal.equals(currency_type, o.currency_type)
        && coupon.equals(o.coupon)
        && Internal.equals(pay_type, o.pay_type)
        && Internal.equals(transaction_id, o.transaction_id);
  }

  @Override
  public int hashCode() {
    // The cached hash folds the fields in declaration order with multiplier 37; list fields are
    // hashed without a null check, and a result of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (money != null ? money.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + commodity.hashCode();
      result = result * 37 + (currency_type != null ? currency_type.hashCode() : 0);
      result = result * 37 + coupon.hashCode();
      result = result * 37 + (pay_type != null ? pay_type.hashCode() : 0);
      result = result * 37 + (transaction_id != null ? transaction_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (money != null) builder.append(", money=").append(money);
    if (id != null) builder.append(", id=").append(id);
    // Empty lists are omitted just like null scalars; the first part's leading ", " is replaced by
    // the class prefix at the end, e.g. only money 9.9 gives "PaymentInfo{money=9.9}".
    if (!commodity.isEmpty()) builder.append(", commodity=").append(commodity);
    if (currency_type != null) builder.append(", currency_type=").append(currency_type);
    if (!coupon.isEmpty()) builder.append(", coupon=").append(coupon);
    if (pay_type != null) builder.append(", pay_type=").append(pay_type);
    if (transaction_id != null) builder.append(", transaction_id=").append(transaction_id);
    return builder.replace(0, 2, "PaymentInfo{").append('}').toString();
  }

  public static enum Type implements WireEnum {
    Unknown(0),

    /**
     * 微信
     */
    Wechat(1),

    /**
     * 支付宝
     */
    Alipay(2),

    IAP(3),

    Balance(4),

    BEAN(5),

    Coin(6);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    private Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Numbers outside 0 to 6 yield null, which the decoder turns into an unknown varint field
      // for tag 1.
      switch (value) {
        case 0: return Unknown;
        case 1: return Wechat;
        case 2: return Alipay;
        case 3: return IAP;
        case 4: return Balance;
        case 5: return BEAN;
        case 6: return Coin;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class);
      }

      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_PaymentInfo extends ProtoAdapter<PaymentInfo> {
    public ProtoAdapter_PaymentInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, PaymentInfo.class);
    }

    @Override
    public int encodedSize(PaymentInfo value) {
      // Must list the same tags and adapters as encode, or the size reported for a nested
      // PaymentInfo would not match the bytes written; repeated fields add one tagged entry per
      // element, and null scalars add nothing.
      return Type.ADAPTER.encodedSizeWithTag(1, value.type)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.money)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.id)
          + CommodityInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.commodity)
          + CurrencyType.Type.ADAPTER.encodedSizeWithTag(5, value.currency_type)
          + CouponInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, value.coupon)
          + PayType.Type.ADAPTER.encodedSizeWithTag(7, value.pay_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.transaction_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PaymentInfo value) throws IOException {
      Type.ADAPTER.encodeWithTag(writer, 1, value.type);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.money);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.id);
      // Each commodity is written as its own tag-4 entry, and coupons likewise at tag 6,
      // preserving list order.
      CommodityInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.commodity);
      CurrencyType.Type.ADAPTER.encodeWithTag(writer, 5, value.currency_type);
      CouponInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.coupon);
      PayType.Type.ADAPTER.encodeWithTag(writer, 7, value.pay_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.transaction_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PaymentInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // An enum number missing from Type makes the adapter throw; the number is kept as a
            // varint unknown field under the same tag, so type stays null but re-encoding writes
            // the number back.
            try {
              builder.type(Type.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.money(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 3: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-4 occurrence appends one decoded CommodityInfo, so the list keeps wire order;
          // this needs the builder's list to be mutable, which the Builder constructor provides.
          case 4: builder.commodity.add(CommodityInfo.ADAPTER.decode(reader)); break;
          case 5: {
            try {
              // Handles unknown currency numbers the same way as tag 1: they are kept under tag 5
              // instead of failing the decode.
              builder.currency_type(CurrencyType.Type.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.coupon.add(CouponInfo.ADAPTER.decode(reader)); break;
          case 7: {
            try {
              // Handles unknown PayType numbers such as 9 the same way: the number is stored under
              // tag 7 and pay_type stays null.
              builder.pay_type(PayType.Type.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 8: builder.transaction_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token passed to endMessage must be the one returned by beginMessage for this message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PaymentInfo redact(PaymentInfo value) {
      Builder builder = value.newBuilder();
      // Each nested commodity and coupon is replaced by its own adapter's redacted form; the
      // scalar fields are not marked redacted here, so they are kept.
      Internal.redactElements(builder.commodity, CommodityInfo.ADAPTER);
      Internal.redactElements(builder.coupon, CouponInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<PaymentInfo, Builder> {
    public Type type;

    public Double money;

    public String id;

    public List<CommodityInfo> commodity;

    public CurrencyType.Type currency_type;

    public List<CouponInfo> coupon;

    public PayType.Type pay_type;

    public String transaction_id;

    public Builder() {
      // Lists start empty and mutable so decode can append to them without calling a setter.
      commodity = Internal.newMutableList();
      coupon = Internal.newMutableList();
    }

    /**
     * 交易类型
     */
    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    /**
     * 金额
     */
    public Builder money(Double money) {
      this.money = money;
      return this;
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * 商品集合
     */
    public Builder commodity(List<CommodityInfo> commodity) {
      // The given list is stored as passed, and build() later runs it through the constructor's
      // Internal.immutableCopyOf.
      Internal.checkElementsNotNull(commodity);
      this.commodity = commodity;
      return this;
    }

    /**
     * 货币类型
     */
    public Builder currency_type(CurrencyType.Type currency_type) {
      this.currency_type = currency_type;
      return this;
    }

    /**
     * 优惠集合
     */
    public Builder coupon(List<CouponInfo> coupon) {
      Internal.checkElementsNotNull(coupon);
      this.coupon = coupon;
      return this;
    }

    /**
     * 支付方式
     */
    public Builder pay_type(PayType.Type pay_type) {
      this.pay_type = pay_type;
      return this;
    }

    /**
     * 交易ID
     */
    public Builder transaction_id(String transaction_id) {
      this.transaction_id = transaction_id;
      return this;
    }

    @Override
    public PaymentInfo build() {
      // Goes through the full constructor, so the lists are wrapped there and the builder's
      // collected unknown fields become the message's unknown fields.
      return new PaymentInfo(type, money, id, commodity, currency_type, coupon, pay_type, transaction_id, super.buildUnknownFields());
    }
  }
}

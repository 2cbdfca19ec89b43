/*
 * Holds an event message with a type enum at tag 1 and three nested messages at tags 2 to 4, and
 * converts it to and from the protocol buffer wire format through the Wire library. Encoding and
 * decoding hand each nested field to that message type's own ADAPTER, so ExpLoadInfo and
 * ExpImpressionInfo data travel inside this message as length-delimited fields. Decoding fills a
 * Builder and then calls build. Unknown tags and unrecognised enum numbers are kept as unknown
 * fields. The lazy getters create an empty nested message on first use and store it in this
 * instance.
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

public final class ExpInfo extends Message<ExpInfo, ExpInfo.Builder> {
  public static final ProtoAdapter<ExpInfo> ADAPTER = new ProtoAdapter_ExpInfo();

  private static final long serialVersionUID = 0L;

  /**
   * No constructor here assigns this constant; an unset type stays null.
   */
  public static final ExpEventType DEFAULT_TYPE = ExpEventType.Unknown;

  @WireField(
      tag = 1,
      adapter = "com.zhihu.za.proto.ExpInfo$ExpEventType#ADAPTER"
  )
  public ExpEventType type;

  @WireField(
      tag = 2,
      adapter = "com.zhihu.za.proto.ExpLoadInfo#ADAPTER"
  )
  public ExpLoadInfo load;

  @WireField(
      tag = 3,
      adapter = "com.zhihu.za.proto.ExpImpressionInfo#ADAPTER"
  )
  public ExpImpressionInfo impression;

  @WireField(
      tag = 4,
      adapter = "com.zhihu.za.proto.ExpDetailInfo#ADAPTER"
  )
  public ExpDetailInfo detail;

  public ExpInfo(ExpEventType type, ExpLoadInfo load, ExpImpressionInfo impression, ExpDetailInfo detail) {
    this(type, load, impression, detail, ByteString.EMPTY);
  }

  public ExpInfo(ExpEventType type, ExpLoadInfo load, ExpImpressionInfo impression, ExpDetailInfo detail, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.load = load;
    this.impression = impression;
    this.detail = detail;
  }

  public ExpInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * Replaces a null load with a new empty ExpLoadInfo and keeps it, so this call changes the
   * message: afterwards load counts as set in equals, hashCode, toString and encoding.
   */
  public ExpLoadInfo load() {
    if (load == null) {
      load = new ExpLoadInfo();
    }
    return load;
  }

  /**
   * Same lazy creation as load(), for the tag 3 field.
   */
  public ExpImpressionInfo impression() {
    if (impression == null) {
      impression = new ExpImpressionInfo();
    }
    return impression;
  }

  /**
   * Same lazy creation as load(), for the tag 4 field.
   */
  public ExpDetailInfo detail() {
    if (detail == null) {
      detail = new ExpDetailInfo();
    }
    return detail;
  }

  /**
   * The nested messages are shared with the builder, not copied.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.load = load;
    builder.impression = impression;
    builder.detail = detail;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ExpInfo)) return false;
    ExpInfo o = (ExpInfo) other;
    // Nested messages are compared with their own equals, so equality goes deep through load,
    // impression and detail.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(load, o.load)
        && Internal.equals(impression, o.impression)
        && Internal.equals(detail, o.detail);
  }

  @Override
  public int hashCode() {
    // Folds the four fields in tag order with the multiply-by-37 scheme, using each nested
    // message's own cached hash, and caches the result in the base class field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (load != null ? load.hashCode() : 0);
      result = result * 37 + (impression != null ? impression.hashCode() : 0);
      result = result * 37 + (detail != null ? detail.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (load != null) builder.append(", load=").append(load);
    if (impression != null) builder.append(", impression=").append(impression);
    if (detail != null) builder.append(", detail=").append(detail);
    // Nested messages print through their own toString; only impression with ctx_uuid "C" gives
    // ExpInfo{impression=ExpImpressionInfo{ctx_uuid=C}}.
    return builder.replace(0, 2, "ExpInfo{").append('}').toString();
  }

  /**
   * Numbers written on the wire for the type field; getValue supplies the number used when
   * encoding.
   */
  public enum ExpEventType
      implements WireEnum {
    Unknown(0),

    ExpLoad(1),

    ExpImpression(2);

    public static final ProtoAdapter<ExpEventType> ADAPTER = new ProtoAdapter_ExpEventType();

    private final int value;

    ExpEventType(int value) {
      this.value = value;
    }

    /**
     * Any number other than 0, 1 or 2 yields null, which the enum adapter turns into the exception
     * that the message adapter's decode catches.
     */
    public static ExpEventType fromValue(int value) {
      switch (value) {
        case 0: return Unknown;
        case 1: return ExpLoad;
        case 2: return ExpImpression;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_ExpEventType extends EnumAdapter<ExpEventType> {
      ProtoAdapter_ExpEventType() {
        super(ExpEventType.class);
      }

      @Override
      protected ExpEventType fromValue(int value) {
        return ExpEventType.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_ExpInfo extends ProtoAdapter<ExpInfo> {
    public ProtoAdapter_ExpInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, ExpInfo.class);
    }

    @Override
    public int encodedSize(ExpInfo value) {
      // Sizes each field with the adapter of its type, so a nested message's share covers its own
      // fields and unknown bytes plus its tag and length prefix.
      return ExpEventType.ADAPTER.encodedSizeWithTag(1, value.type)
          + ExpLoadInfo.ADAPTER.encodedSizeWithTag(2, value.load)
          + ExpImpressionInfo.ADAPTER.encodedSizeWithTag(3, value.impression)
          + ExpDetailInfo.ADAPTER.encodedSizeWithTag(4, value.detail)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ExpInfo value) throws IOException {
      ExpEventType.ADAPTER.encodeWithTag(writer, 1, value.type);
      ExpLoadInfo.ADAPTER.encodeWithTag(writer, 2, value.load);
      ExpImpressionInfo.ADAPTER.encodeWithTag(writer, 3, value.impression);
      ExpDetailInfo.ADAPTER.encodeWithTag(writer, 4, value.detail);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ExpInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // An enum number this code does not know, such as 7, makes the enum adapter throw. The
          // raw number is then kept as a varint unknown field under tag 1, so re-encoding writes 7
          // back. type keeps whatever value it had before.
          case 1: try {
            builder.type(ExpEventType.ADAPTER.decode(reader));
          } catch (ProtoAdapter.EnumConstantNotFoundException e) {
            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
          }
          break;
          // Each nested message is decoded from its own length-delimited bytes; a repeated tag
          // replaces the earlier value rather than merging with it.
          case 2: builder.load(ExpLoadInfo.ADAPTER.decode(reader)); break;
          case 3: builder.impression(ExpImpressionInfo.ADAPTER.decode(reader)); break;
          case 4: builder.detail(ExpDetailInfo.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is read according to its wire encoding and kept as an unknown field.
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
    public ExpInfo redact(ExpInfo value) {
      // Redaction recurses: each present nested message is replaced by its adapter's redacted copy
      // before this message's own unknown fields are cleared, while type is left as is.
      Builder builder = value.newBuilder();
      if (builder.load != null) builder.load = ExpLoadInfo.ADAPTER.redact(builder.load);
      if (builder.impression != null) builder.impression = ExpImpressionInfo.ADAPTER.redact(builder.impression);
      if (builder.detail != null) builder.detail = ExpDetailInfo.ADAPTER.redact(builder.detail);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Fields are public, so decode and newBuilder assign them directly; the setters return the
   * builder for chaining.
   */
  public static final class Builder extends Message.Builder<ExpInfo, Builder> {
    public ExpEventType type;

    public ExpLoadInfo load;

    public ExpImpressionInfo impression;

    public ExpDetailInfo detail;

    public Builder() {
    }

    public Builder type(ExpEventType type) {
      this.type = type;
      return this;
    }

    public Builder load(ExpLoadInfo load) {
      this.load = load;
      return this;
    }

    public Builder impression(ExpImpressionInfo impression) {
      this.impression = impression;
      return this;
    }

    public Builder detail(ExpDetailInfo detail) {
      this.detail = detail;
      return this;
    }

    @Override
    public ExpInfo build() {
      // Passes the collected unknown fields along, including enum numbers that decode could not
      // map.
      return new ExpInfo(type, load, impression, detail, buildUnknownFields());
    }
  }
}

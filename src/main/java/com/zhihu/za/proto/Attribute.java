/*
 * Holds one string key and one string value as a protobuf message and converts it to and from the
 * wire format through the Wire library. The static ADAPTER does the conversion: encode writes key
 * as tag 1 and value as tag 2 and then appends any saved unknown-field bytes, and decode fills a
 * Builder tag by tag before build creates the message. newBuilder and build copy both fields and
 * the unknown fields in each direction, so a decoded message can be changed and re-encoded without
 * losing tags this class cannot read.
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

public final class Attribute extends Message<Attribute, Attribute.Builder> {
  public static final ProtoAdapter<Attribute> ADAPTER = new ProtoAdapter_Attribute();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not assigned by any constructor; a field left unset stays null and
   * adds nothing when encoded.
   */
  public static final String DEFAULT_KEY = "";

  public static final String DEFAULT_VALUE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String key;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String value;

  public Attribute(String key, String value) {
    this(key, value, ByteString.EMPTY);
  }

  public Attribute(String key, String value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.key = key;
    this.value = value;
  }

  /**
   * Leaves key and value null with no unknown fields, so such a message encodes to zero bytes.
   */
  public Attribute() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.key = key;
    builder.value = value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Attribute)) return false;
    Attribute o = (Attribute) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(key, o.key)
        && Internal.equals(value, o.value);
  }

  @Override
  public int hashCode() {
    // The first nonzero result is stored in the inherited hashCode field and reused; a computed
    // result of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (key != null ? key.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (key != null) builder.append(", key=").append(key);
    if (value != null) builder.append(", value=").append(value);
    // replace(0, 2, ...) swaps the leading ", " of the first present field for the prefix, e.g.
    // key="a" and value="b" give "Attribute{key=a, value=b}"; with both null the buffer is empty
    // and the result is "Attribute{}".
    return builder.replace(0, 2, "Attribute{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Attribute, Builder> {
    public String key;

    public String value;

    public Builder() {
    }

    public Builder key(String key) {
      this.key = key;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    @Override
    public Attribute build() {
      return new Attribute(key, value, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Attribute extends ProtoAdapter<Attribute> {
    public ProtoAdapter_Attribute() {
      super(FieldEncoding.LENGTH_DELIMITED, Attribute.class);
    }

    @Override
    public int encodedSize(Attribute value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Attribute value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Attribute decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes are used up; a tag seen twice keeps the later
      // value because the setter overwrites it.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.key(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are read with the raw adapter for their wire encoding and kept, so
          // encode writes them back after tags 1 and 2.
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
    public Attribute redact(Attribute value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; key and value are copied unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Represents an operating-system message with no declared fields, so its entire content is the
 * unknown-field bytes held by the Wire base class. ProtoAdapter_Os stores every decoded tag in a
 * Builder as an unknown field, build turns those bytes into a new Os, and encode writes them back
 * unchanged. newBuilder copies the bytes into a fresh Builder. The nested Type enum maps the
 * numbers 0 to 4 to constants and decodes through its own EnumAdapter.
 */
package com.zhihu.za.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;

import okio.ByteString;

import java.io.IOException;

/**
 * OS信息
 */
public final class Os extends Message<Os, Os.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<Os> ADAPTER = new ProtoAdapter_Os();

  public Os() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public Os(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Os.Builder builder = new Os.Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Os)) return false;
    // Only the unknown-field bytes carry content, so they alone decide equality and the hash.
    return unknownFields().equals(((Os) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended first, so replace(0, 2, ...) clamps its end to the empty length and
    // simply inserts the prefix, always giving "Os{}".
    return builder.replace(0, 2, "Os{").append('}').toString();
  }

  private static final class ProtoAdapter_Os extends ProtoAdapter<Os> {
    public ProtoAdapter_Os() {
      super(FieldEncoding.LENGTH_DELIMITED, Os.class);
    }

    @Override
    public int encodedSize(Os value) {
      // This count must match what encode writes, since Wire uses it as the length prefix when an
      // Os is nested.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Os value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Os decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the end of the message; each tag is read by the raw
      // adapter for its wire encoding and kept with its number.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Os redact(Os value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown fields leaves nothing, so a redacted Os is always empty.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<Os, Builder> {
    @Override
    public Os build() {
      return new Os(super.buildUnknownFields());
    }
  }

  /**
   * 操作系统分类
   */
  public enum Type implements WireEnum {
    /**
     * 未知
     */
    Unknown(0),

    /**
     * Android
     */
    Android(1),

    /**
     * iOS
     */
    iOS(2),

    /**
     * OsX
     */
    OsX(3),

    /**
     * Windows
     */
    Windows(4);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Numbers outside 0 to 4 return null rather than Unknown, so an unrecognised type must be
      // handled by the caller.
      switch (value) {
        case 0: return Unknown;
        case 1: return Android;
        case 2: return iOS;
        case 3: return OsX;
        case 4: return Windows;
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
}

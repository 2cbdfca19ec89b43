/*
 * Represents an organisation message with no declared fields, so all of its content lives in the
 * unknown-field bytes kept by the Wire base class. ProtoAdapter_Org reads each incoming tag into a
 * Builder as an unknown field, and build wraps the collected bytes in a new Org. Encoding writes
 * those bytes back unchanged, and newBuilder copies them into a fresh Builder for editing. The
 * nested Status enum maps the numbers 0 to 5 to constants and decodes through its own EnumAdapter.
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
 * 组织信息
 */
public final class Org extends Message<Org, Org.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<Org> ADAPTER = new ProtoAdapter_Org();

  public Org() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public Org(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Org.Builder builder = new Org.Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Org)) return false;
    // The unknown-field bytes are the whole content, so equality and hashCode both rest on them
    // alone.
    return unknownFields().equals(((Org) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace(0, 2, ...) clamps its end to 0 and only inserts the prefix,
    // giving "Org{}" every time.
    return builder.replace(0, 2, "Org{").append('}').toString();
  }

  private static final class ProtoAdapter_Org extends ProtoAdapter<Org> {
    public ProtoAdapter_Org() {
      super(FieldEncoding.LENGTH_DELIMITED, Org.class);
    }

    @Override
    public int encodedSize(Org value) {
      // Must equal the byte count encode writes, because Wire uses this size as the length prefix
      // when an Org is nested in another message.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Org value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Org decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up; every other tag is decoded by the
      // raw adapter for its wire encoding and kept with that tag.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Org redact(Org value) {
      Builder builder = value.newBuilder();
      // With no known fields, dropping the unknown fields always yields an empty Org.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<Org, Builder> {
    @Override
    public Org build() {
      return new Org(super.buildUnknownFields());
    }
  }

  /**
   * 组织状态
   */
  public enum Status implements WireEnum {
    Unknown(0),
    Normal(1),
    Forbidden(2),
    Reject(3),
    Audit(4),
    Register(5);

    public static final ProtoAdapter<Status> ADAPTER = new ProtoAdapter_Status();

    private final int value;

    Status(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Status fromValue(int value) {
      // Any number other than 0 to 5 returns null, so callers must handle an unrecognised status.
      switch (value) {
        case 0: return Unknown;
        case 1: return Normal;
        case 2: return Forbidden;
        case 3: return Reject;
        case 4: return Audit;
        case 5: return Register;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Status extends EnumAdapter<Status> {
      ProtoAdapter_Status() {
        super(Status.class);
      }

      @Override
      protected Status fromValue(int value) {
        return Status.fromValue(value);
      }
    }
  }
}

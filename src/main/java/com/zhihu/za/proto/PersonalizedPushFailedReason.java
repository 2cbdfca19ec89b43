/*
 * Defines an empty protobuf message, plus a nested Type enum of push failure reasons that
 * PersonalizedPushLog uses for its failed_reason field. The message has no fields of its own. Its
 * adapter reads every incoming field into the unknown-field buffer and writes that buffer back
 * unchanged, so bytes written under a larger schema survive a round trip. Equality and hashing
 * depend only on those unknown bytes. Type.ADAPTER maps wire numbers to constants through
 * Type.fromValue.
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

public final class PersonalizedPushFailedReason extends Message<PersonalizedPushFailedReason, PersonalizedPushFailedReason.Builder> {
  /**
   * Single adapter passed to every constructor through super, so every instance encodes and
   * decodes through it.
   */
  public static final ProtoAdapter<PersonalizedPushFailedReason> ADAPTER = new ProtoAdapter_PersonalizedPushFailedReason();

  private static final long serialVersionUID = 0L;

  public PersonalizedPushFailedReason() {
    // Uses an empty unknown-field buffer, which gives a message that encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public PersonalizedPushFailedReason(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PersonalizedPushFailedReason)) return false;
    return unknownFields().equals(((PersonalizedPushFailedReason) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // On an empty builder, replace clamps its end index to length 0 and just inserts the prefix,
    // so the result is always PersonalizedPushFailedReason{}.
    builder.replace(0, 2, "PersonalizedPushFailedReason{");
    builder.append('}');
    return builder.toString();
  }

  private static final class ProtoAdapter_PersonalizedPushFailedReason extends ProtoAdapter<PersonalizedPushFailedReason> {
    public ProtoAdapter_PersonalizedPushFailedReason() {
      super(FieldEncoding.LENGTH_DELIMITED, PersonalizedPushFailedReason.class);
    }

    @Override
    public int encodedSize(PersonalizedPushFailedReason value) {
      // The size is only the unknown bytes because no declared field exists, so an empty message
      // is 0 bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PersonalizedPushFailedReason value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PersonalizedPushFailedReason decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        // Every tag, whatever its number, is read raw by its wire encoding and kept in the
        // builder, so decoding drops nothing.
        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PersonalizedPushFailedReason redact(PersonalizedPushFailedReason value) {
      Builder builder = value.newBuilder();
      // Redacting strips the unknown fields, and here that leaves an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Each wire number comes from the constructor argument, not from declaration order. Changing a
   * number changes how data that is already encoded is read.
   */
  public enum Type implements WireEnum {
    Unknown(0),

    Dup(1),

    Freq(2),

    NoHashId(3),

    None(4),

    HasRead(5),

    Invalid(6),

    Disturb(7);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // An unmapped number such as 8 yields null, and EnumAdapter turns that null into an
      // EnumConstantNotFoundException during decode.
      switch (value) {
        case 0: return Unknown;
        case 1: return Dup;
        case 2: return Freq;
        case 3: return NoHashId;
        case 4: return None;
        case 5: return HasRead;
        case 6: return Invalid;
        case 7: return Disturb;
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

  public static final class Builder extends Message.Builder<PersonalizedPushFailedReason, Builder> {
    @Override
    public PersonalizedPushFailedReason build() {
      return new PersonalizedPushFailedReason(super.buildUnknownFields());
    }
  }
}

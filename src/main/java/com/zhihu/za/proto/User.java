/*
 * A Wire protobuf message with no declared fields, plus the nested enum Type, which maps the
 * numbers 0 to 3 to constants and has its own adapter. The message keeps every decoded field as an
 * unknown field and writes those bytes back as they are. Its Builder passes them between
 * instances, and equals and hashCode compare only them.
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
 * Has no fields of its own; the nested Type enum is what other messages use.
 */
public final class User extends Message<User, User.Builder> {
  public static final ProtoAdapter<User> ADAPTER = new ProtoAdapter_User();

  private static final long serialVersionUID = 0L;

  public User() {
    this(ByteString.EMPTY);
  }

  public User(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  public boolean equals(Object other) {
    return other instanceof User && unknownFields().equals(((User) other).unknownFields());
  }

  public int hashCode() {
    return unknownFields().hashCode();
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "User{").append('}').toString();
  }

  public enum Type implements WireEnum {
    Unknown(0),

    People(1),

    Org(2),

    Guest(3);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Looks a wire number up by switch; any other number, such as 4 or -1, returns null instead of
     * throwing, so callers must check for null.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 0: return Unknown;
        case 1: return People;
        case 2: return Org;
        case 3: return Guest;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      // The number written on the wire, e.g. 2 for Org; fromValue turns it back into the constant.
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

  private static final class ProtoAdapter_User extends ProtoAdapter<User> {
    public ProtoAdapter_User() {
      super(FieldEncoding.LENGTH_DELIMITED, User.class);
    }

    @Override
    public int encodedSize(User value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, User value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public User decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag reaches the default branch: its encoding is peeked, the value is read with the
      // matching raw adapter and stored as an unknown field, and nextTag returns -1 once the
      // message's bytes run out.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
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
    public User redact(User value) {
      // Dropping the unknown fields leaves nothing, so a redacted User is always an empty message.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<User, Builder> {
    public Builder() {
    }

    @Override
    public User build() {
      return new User(super.buildUnknownFields());
    }
  }
}

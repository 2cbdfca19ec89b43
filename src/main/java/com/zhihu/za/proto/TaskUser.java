/*
 * Defines a protobuf message with no declared fields, built on the Wire runtime, plus a five-value
 * Type enum with its own adapter. Any bytes read for a TaskUser are kept only as unknown fields.
 * Those bytes are written back unchanged on encode. Equality, hashing, building and redaction all
 * act on that byte string alone.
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

public final class TaskUser extends Message<TaskUser, TaskUser.Builder> {
  public static final ProtoAdapter<TaskUser> ADAPTER = new ProtoAdapter_TaskUser();

  private static final long serialVersionUID = 0L;

  public TaskUser() {
    this(ByteString.EMPTY);
  }

  /**
   * Whatever bytes are passed in become the whole content of the message. Passing ByteString.EMPTY
   * gives an empty TaskUser.
   */
  public TaskUser(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * With no declared fields, two messages are equal exactly when their retained unknown bytes are
   * equal.
   */
  @Override
  public boolean equals(Object other) {
    if (!(other instanceof TaskUser)) return false;
    return unknownFields().equals(((TaskUser) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace(0, 2, ...) just inserts the prefix, and the result is
    // always "TaskUser{}".
    return builder.replace(0, 2, "TaskUser{").append('}').toString();
  }

  /**
   * Each constant carries its wire number (0 to 4), and getValue returns it for encoding.
   */
  public enum Type implements WireEnum {
    Unknown(0),

    New(1),

    Old(2),

    /**
     * 有风险
     */
    Risk(3),

    /**
     * 封禁中
     */
    Banned(4);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Maps a wire number back to its constant, for example 3 to Risk. Any number outside 0 to 4
     * returns null.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 0: return Unknown;
        case 1: return New;
        case 2: return Old;
        case 3: return Risk;
        case 4: return Banned;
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

  private static final class ProtoAdapter_TaskUser extends ProtoAdapter<TaskUser> {
    public ProtoAdapter_TaskUser() {
      super(FieldEncoding.LENGTH_DELIMITED, TaskUser.class);
    }

    @Override
    public int encodedSize(TaskUser value) {
      // The encoded size is just the length of the retained unknown bytes, because nothing else is
      // written.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TaskUser value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TaskUser decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls to the default branch, so each field read is stored as an unknown field
      // with its encoding.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        switch (tag) {
          default: builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader)); break;
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Clearing the unknown fields removes all content, so a redacted TaskUser always encodes to
     * zero bytes.
     */
    @Override
    public TaskUser redact(TaskUser value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<TaskUser, Builder> {
    @Override
    public TaskUser build() {
      return new TaskUser(super.buildUnknownFields());
    }
  }
}

/*
 * Declares a message with no fields of its own. Its nested Type enum lists the notification
 * actions, with their wire numbers, that ClubPostAttachedInfo stores under tag 2. The message
 * adapter only carries unknown fields through, so any bytes decoded into it are written back
 * unchanged.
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

public final class ClubPostNotificationAction extends Message<ClubPostNotificationAction, ClubPostNotificationAction.Builder> {
  public static final ProtoAdapter<ClubPostNotificationAction> ADAPTER = new ProtoAdapter_ClubPostNotificationAction();

  private static final long serialVersionUID = 0L;

  public ClubPostNotificationAction() {
    this(ByteString.EMPTY);
  }

  public ClubPostNotificationAction(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Any two instances compare equal, whatever unknown fields they hold, and the constant hash
   * keeps hashCode consistent with that.
   */
  public boolean equals(Object other) {
    return other instanceof ClubPostNotificationAction;
  }

  public int hashCode() {
    return 0;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace removes nothing and the result is always
    // "ClubPostNotificationAction{}".
    return builder.replace(0, 2, "ClubPostNotificationAction{").append('}').toString();
  }

  /**
   * Each constant carries the number used on the wire; that number, not the constant's position,
   * is what gets encoded.
   */
  public enum Type implements WireEnum {
    Unknown(0),

    CommentCreate(1),

    CommentLike(2),

    ClubPostAddReaction(3);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Maps a wire number back to its constant; for example, 3 gives ClubPostAddReaction. Numbers
     * outside 0 to 3 give null, which the enum adapter reports as EnumConstantNotFoundException. A
     * new constant needs a case here as well, or it can never be decoded.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 0: return Unknown;
        case 1: return CommentCreate;
        case 2: return CommentLike;
        case 3: return ClubPostAddReaction;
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

  private static final class ProtoAdapter_ClubPostNotificationAction extends ProtoAdapter<ClubPostNotificationAction> {
    public ProtoAdapter_ClubPostNotificationAction() {
      super(FieldEncoding.LENGTH_DELIMITED, ClubPostNotificationAction.class);
    }

    @Override
    public int encodedSize(ClubPostNotificationAction value) {
      // Only unknown fields exist, so the size is just their byte count, which matches what encode
      // writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClubPostNotificationAction value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClubPostNotificationAction decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag is unknown to this message and is kept with its original encoding.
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
    public ClubPostNotificationAction redact(ClubPostNotificationAction value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ClubPostNotificationAction, Builder> {
    public Builder() {
    }

    @Override
    public ClubPostNotificationAction build() {
      return new ClubPostNotificationAction(super.buildUnknownFields());
    }
  }
}

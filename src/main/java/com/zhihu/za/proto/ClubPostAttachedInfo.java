/*
 * Holds three optional fields for a club post notification, a notification id, an action type and
 * a club id, and converts them to and from protocol buffer bytes through the nested adapter. The
 * adapter writes tags 1 to 3 in order and then the kept unknown bytes. Decoding fills a Builder,
 * so tags it does not recognise survive a round trip. The Builder is also how copies are made:
 * newBuilder copies every field and the unknown bytes, and build assembles a new instance from
 * them.
 */
package com.zhihu.za.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.zhihu.za.proto.ClubPostNotificationAction.Type;

import okio.ByteString;

import java.io.IOException;

public final class ClubPostAttachedInfo extends Message<ClubPostAttachedInfo, ClubPostAttachedInfo.Builder> {
  public static final ProtoAdapter<ClubPostAttachedInfo> ADAPTER = new ProtoAdapter_ClubPostAttachedInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor build fill in these defaults; an unset field stays null and the
   * adapter leaves it out of the output.
   */
  public static final String DEFAULT_NOTI_ID = "";

  public static final Type DEFAULT_NOTIFICATION_ACTION_TYPE = Type.Unknown;

  public static final String DEFAULT_CLUB_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String noti_id;

  @WireField(
      tag = 2,
      adapter = "com.zhihu.za.proto.ClubPostNotificationAction$Type#ADAPTER"
  )
  public Type notification_action_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String club_id;

  public ClubPostAttachedInfo(String noti_id, Type notification_action_type, String club_id) {
    this(noti_id, notification_action_type, club_id, ByteString.EMPTY);
  }

  public ClubPostAttachedInfo(String noti_id, Type notification_action_type, String club_id,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.noti_id = noti_id;
    this.notification_action_type = notification_action_type;
    this.club_id = club_id;
  }

  public ClubPostAttachedInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.noti_id = noti_id;
    builder.notification_action_type = notification_action_type;
    builder.club_id = club_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields take part in equality, so two instances with equal known fields but different
   * kept bytes are not equal.
   */
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClubPostAttachedInfo)) return false;
    ClubPostAttachedInfo o = (ClubPostAttachedInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(noti_id, o.noti_id)
        && Internal.equals(notification_action_type, o.notification_action_type)
        && Internal.equals(club_id, o.club_id);
  }

  /**
   * The result is cached in the inherited hashCode field, and a zero result is recomputed on each
   * call. Because the fields are public and assignable, changing one after the first call leaves
   * the cached value as it was.
   */
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (noti_id != null ? noti_id.hashCode() : 0);
      result = result * 37 + (notification_action_type != null ? notification_action_type.hashCode() : 0);
      result = result * 37 + (club_id != null ? club_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (noti_id != null) builder.append(", noti_id=").append(noti_id);
    if (notification_action_type != null) builder.append(", notification_action_type=").append(notification_action_type);
    if (club_id != null) builder.append(", club_id=").append(club_id);
    // Each present field is appended with a leading ", ", and replace swaps those first two
    // characters for the class prefix. For example, only noti_id "a" gives ", noti_id=a", then
    // "ClubPostAttachedInfo{noti_id=a}". With no fields, replace removes nothing and the result is
    // "ClubPostAttachedInfo{}".
    return builder.replace(0, 2, "ClubPostAttachedInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_ClubPostAttachedInfo extends ProtoAdapter<ClubPostAttachedInfo> {
    public ProtoAdapter_ClubPostAttachedInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, ClubPostAttachedInfo.class);
    }

    @Override
    public int encodedSize(ClubPostAttachedInfo value) {
      // Must add up to exactly the bytes encode writes, because the writer uses it as the length
      // prefix when this message is nested; a null field adds 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.noti_id)
          + Type.ADAPTER.encodedSizeWithTag(2, value.notification_action_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.club_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClubPostAttachedInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.noti_id);
      Type.ADAPTER.encodeWithTag(writer, 2, value.notification_action_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.club_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClubPostAttachedInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage once nextTag returns -1, which
      // marks the end of this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.noti_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.notification_action_type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number with no matching Type constant, such as 7, is kept as an unknown varint
              // under tag 2 instead of being dropped. Re-encoding then writes the same number
              // back, while notification_action_type stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.club_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire encoding, which consumes the
            // value so the loop stays aligned, and is kept as an unknown field.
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
    public ClubPostAttachedInfo redact(ClubPostAttachedInfo value) {
      // No field is marked for redaction, so every known value is kept and only the unknown fields
      // are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ClubPostAttachedInfo, Builder> {
    public String noti_id;

    public Type notification_action_type;

    public String club_id;

    public Builder() {
    }

    public Builder noti_id(String noti_id) {
      this.noti_id = noti_id;
      return this;
    }

    public Builder notification_action_type(Type notification_action_type) {
      this.notification_action_type = notification_action_type;
      return this;
    }

    public Builder club_id(String club_id) {
      this.club_id = club_id;
      return this;
    }

    @Override
    public ClubPostAttachedInfo build() {
      return new ClubPostAttachedInfo(noti_id, notification_action_type, club_id, super.buildUnknownFields());
    }
  }
}

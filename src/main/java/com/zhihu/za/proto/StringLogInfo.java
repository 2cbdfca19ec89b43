/*
 * Holds a log string (field 1) and a kind from the nested Type enum (field 2) as a protobuf
 * message, and converts it to and from the wire through the nested adapter. An instance gets its
 * values from a constructor or from Builder, whose build call gathers the two fields plus any
 * unknown fields; newBuilder copies them back for editing. Decoding reads tags until the message
 * ends and keeps unrecognized tags and unrecognized enum numbers as unknown fields. Encoding
 * writes the known fields before those saved bytes, so they survive a round trip.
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

public final class StringLogInfo extends Message<StringLogInfo, StringLogInfo.Builder> {
  public static final ProtoAdapter<StringLogInfo> ADAPTER = new ProtoAdapter_StringLogInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_APP_VIEW_LOG = "";

  public static final Type DEFAULT_TYPE = Type.Unknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String app_view_log;

  @WireField(
      tag = 2,
      adapter = "com.zhihu.za.proto.StringLogInfo$Type#ADAPTER"
  )
  public Type type;

  public StringLogInfo(String app_view_log, Type type) {
    this(app_view_log, type, ByteString.EMPTY);
  }

  public StringLogInfo(String app_view_log, Type type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.app_view_log = app_view_log;
    this.type = type;
  }

  /**
   * Leaves both fields null and the unknown payload empty; null fields are left out when encoding.
   */
  public StringLogInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    // The builder gets its own variables holding the same field values and unknown bytes, so
    // reassigning them on the builder does not alter this instance.
    Builder builder = new Builder();
    builder.app_view_log = app_view_log;
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StringLogInfo)) return false;
    StringLogInfo o = (StringLogInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(app_view_log, o.app_view_log)
        && Internal.equals(type, o.type);
  }

  @Override
  public int hashCode() {
    // hashCode is the cached field from the message base class, and 0 means not yet computed. A
    // combined hash that happens to be 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (app_view_log != null ? app_view_log.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (app_view_log != null) builder.append(", app_view_log=").append(app_view_log);
    if (type != null) builder.append(", type=").append(type);
    // replace swaps the leading ", " of the first appended field for the class prefix. For
    // example, app_view_log "a" and type AppView give "StringLogInfo{app_view_log=a,
    // type=AppView}", and with both fields null the empty builder yields "StringLogInfo{}".
    return builder.replace(0, 2, "StringLogInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StringLogInfo, Builder> {
    public String app_view_log;

    public Type type;

    public Builder() {
    }

    public Builder app_view_log(String app_view_log) {
      this.app_view_log = app_view_log;
      return this;
    }

    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    @Override
    public StringLogInfo build() {
      return new StringLogInfo(app_view_log, type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StringLogInfo extends ProtoAdapter<StringLogInfo> {
    public ProtoAdapter_StringLogInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, StringLogInfo.class);
    }

    @Override
    public int encodedSize(StringLogInfo value) {
      // This must match what encode writes: each null field contributes 0, and the unknown bytes
      // are counted at their stored length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_view_log)
          + Type.ADAPTER.encodedSizeWithTag(2, value.type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StringLogInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_view_log);
      Type.ADAPTER.encodeWithTag(writer, 2, value.type);
      // Unknown fields are written last and as stored, after the known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StringLogInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.app_view_log(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              // A number with no Type constant, say 7, makes the adapter throw. The catch stores 7
              // as a varint unknown field under tag 2 and leaves type null, so re-encoding still
              // emits it.
              builder.type(Type.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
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
    public StringLogInfo redact(StringLogInfo value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are stripped; both known fields are kept as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public enum Type implements WireEnum {
    Unknown(0),

    AppView(1),

    WebView(2);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Numbers outside 0 through 2 return null, which triggers the EnumConstantNotFoundException
      // handled in decode.
      switch (value) {
        case 0: return Unknown;
        case 1: return AppView;
        case 2: return WebView;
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

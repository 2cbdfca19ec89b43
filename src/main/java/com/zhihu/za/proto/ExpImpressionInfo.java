/*
 * Holds a protocol buffer message of three optional strings, load_uuid, ctx_uuid and exp_id, under
 * tags 1 to 3, and converts it to and from the wire format through the Wire library. The nested
 * adapter decodes bytes into a Builder and calls build to get a message, and it encodes a message
 * field by field. newBuilder goes the other way, so a copy can be edited. Tags the adapter does
 * not know are kept as unknown fields, so a decode followed by an encode does not drop them.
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

public final class ExpImpressionInfo extends Message<ExpImpressionInfo, ExpImpressionInfo.Builder> {
  /**
   * Shared adapter passed to every instance through super and used by messages that nest this one,
   * such as ExpInfo at tag 3.
   */
  public static final ProtoAdapter<ExpImpressionInfo> ADAPTER = new ProtoAdapter_ExpImpressionInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_LOAD_UUID = "";

  public static final String DEFAULT_CTX_UUID = "";

  public static final String DEFAULT_EXP_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String load_uuid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String ctx_uuid;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String exp_id;

  public ExpImpressionInfo(String load_uuid, String ctx_uuid, String exp_id) {
    this(load_uuid, ctx_uuid, exp_id, ByteString.EMPTY);
  }

  public ExpImpressionInfo(String load_uuid, String ctx_uuid, String exp_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.load_uuid = load_uuid;
    this.ctx_uuid = ctx_uuid;
    this.exp_id = exp_id;
  }

  /**
   * Leaves all three strings null; null fields are skipped by toString and compared with
   * null-aware equality.
   */
  public ExpImpressionInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * Copies the three strings and the unknown fields into a fresh Builder, so editing the builder
   * and calling build yields a new message and leaves this one unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.load_uuid = load_uuid;
    builder.ctx_uuid = ctx_uuid;
    builder.exp_id = exp_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ExpImpressionInfo)) return false;
    ExpImpressionInfo o = (ExpImpressionInfo) other;
    // Unknown fields take part in equality, so two messages with the same strings but different
    // preserved unknown tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(load_uuid, o.load_uuid)
        && Internal.equals(ctx_uuid, o.ctx_uuid)
        && Internal.equals(exp_id, o.exp_id);
  }

  @Override
  public int hashCode() {
    // hashCode is the value cached in the Message base class; 0 means not yet computed, so a
    // message whose hash really is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding the next field, with null counting as 0; with
      // unknown-field hash u and only exp_id set to a string of hash h, the result is u*37*37*37 +
      // h.
      result = result * 37 + (load_uuid != null ? load_uuid.hashCode() : 0);
      result = result * 37 + (ctx_uuid != null ? ctx_uuid.hashCode() : 0);
      result = result * 37 + (exp_id != null ? exp_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (load_uuid != null) builder.append(", load_uuid=").append(load_uuid);
    if (ctx_uuid != null) builder.append(", ctx_uuid=").append(ctx_uuid);
    if (exp_id != null) builder.append(", exp_id=").append(exp_id);
    // Every appended part starts with ", ", so replacing the first two characters swaps that
    // separator for the class prefix: only load_uuid "L" gives ExpImpressionInfo{load_uuid=L}.
    // With no field set the builder is empty, replace clamps its end, and the result is
    // ExpImpressionInfo{}.
    return builder.replace(0, 2, "ExpImpressionInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_ExpImpressionInfo extends ProtoAdapter<ExpImpressionInfo> {
    public ProtoAdapter_ExpImpressionInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, ExpImpressionInfo.class);
    }

    @Override
    public int encodedSize(ExpImpressionInfo value) {
      // Must count exactly what encode writes: the three tagged strings plus the raw unknown-field
      // bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.load_uuid)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.ctx_uuid)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.exp_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ExpImpressionInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.load_uuid);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ctx_uuid);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.exp_id);
      // Unknown fields are written last as the raw bytes captured during decode, so unrecognised
      // tags survive a round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ExpImpressionInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is handed back to endMessage once nextTag reports -1, the end
      // of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          case 1: builder.load_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.ctx_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.exp_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read according to its wire encoding and stored as an unknown field
            // rather than rejected.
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
    public ExpImpressionInfo redact(ExpImpressionInfo value) {
      // None of the three strings is marked for redaction, so redacting only drops the unknown
      // fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ExpImpressionInfo, Builder> {
    public String load_uuid;

    public String ctx_uuid;

    public String exp_id;

    public Builder() {
    }

    public Builder load_uuid(String load_uuid) {
      this.load_uuid = load_uuid;
      return this;
    }

    public Builder ctx_uuid(String ctx_uuid) {
      this.ctx_uuid = ctx_uuid;
      return this;
    }

    public Builder exp_id(String exp_id) {
      this.exp_id = exp_id;
      return this;
    }

    @Override
    public ExpImpressionInfo build() {
      // Passes the collected unknown fields along, so values gathered by decode's default branch
      // end up in the message.
      return new ExpImpressionInfo(load_uuid, ctx_uuid, exp_id, buildUnknownFields());
    }
  }
}

/*
 * Holds one experiment record as a Wire protobuf message, with an id and two boolean flags under
 * tags 1 to 3. Messages come from the constructors or the Builder. The nested adapter encodes set
 * fields in tag order and decodes through a Builder, keeping unrecognised tags as unknown fields
 * so re-encoding carries them.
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

/**
 * AB实验信息
 */
public final class AbExperiment extends Message<AbExperiment, AbExperiment.Builder> {
  /**
   * Codec shared with the Message base class; encode, decode and redact below run through it.
   */
  public static final ProtoAdapter<AbExperiment> ADAPTER = new ProtoAdapter_AbExperiment();

  private static final long serialVersionUID = 0L;

  /**
   * Absent tags decode to null fields; no code in this class assigns these DEFAULT_ constants.
   */
  public static final String DEFAULT_ID = "";

  public static final Boolean DEFAULT_INCLUDE_TRIGGER_INFO = false;

  public static final Boolean DEFAULT_IS_TRIGGERED = false;

  /**
   * 实验id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String id;

  /**
   * 是否包含触发信息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean include_trigger_info;

  /**
   * 是否有命中
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_triggered;

  public AbExperiment(String id, Boolean include_trigger_info, Boolean is_triggered) {
    this(id, include_trigger_info, is_triggered, ByteString.EMPTY);
  }

  public AbExperiment(String id, Boolean include_trigger_info, Boolean is_triggered,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.include_trigger_info = include_trigger_info;
    this.is_triggered = is_triggered;
  }

  /**
   * Leaves all three fields null and no unknown fields, so this instance encodes to zero bytes.
   */
  public AbExperiment() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * Copies the three values and the unknown fields, so building without changes gives an equal
   * message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.include_trigger_info = include_trigger_info;
    builder.is_triggered = is_triggered;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AbExperiment)) return false;
    AbExperiment o = (AbExperiment) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(include_trigger_info, o.include_trigger_info)
        && Internal.equals(is_triggered, o.is_triggered);
  }

  /**
   * Cached in the inherited hashCode field, where 0 means not yet computed. With only id set, the
   * fold is ((unknownHash*37 + idHash)*37 + 0)*37 + 0.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (include_trigger_info != null ? include_trigger_info.hashCode() : 0);
      result = result * 37 + (is_triggered != null ? is_triggered.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * With no field set, replace clamps its end to the empty builder, which gives "AbExperiment{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (include_trigger_info != null) builder.append(", include_trigger_info=").append(include_trigger_info);
    if (is_triggered != null) builder.append(", is_triggered=").append(is_triggered);
    return builder.replace(0, 2, "AbExperiment{").append('}').toString();
  }

  /**
   * decode fills it tag by tag, and build() passes the values plus the collected unknown fields to
   * the four-argument constructor.
   */
  public static final class Builder extends Message.Builder<AbExperiment, Builder> {
    public String id;

    public Boolean include_trigger_info;

    public Boolean is_triggered;

    public Builder() {
    }

    /**
     * 实验id
     */
    public Builder id(String id) {
      this.id = id;
      return this;
    }

    /**
     * 是否包含触发信息
     */
    public Builder include_trigger_info(Boolean include_trigger_info) {
      this.include_trigger_info = include_trigger_info;
      return this;
    }

    /**
     * 是否有命中
     */
    public Builder is_triggered(Boolean is_triggered) {
      this.is_triggered = is_triggered;
      return this;
    }

    @Override
    public AbExperiment build() {
      return new AbExperiment(id, include_trigger_info, is_triggered, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AbExperiment extends ProtoAdapter<AbExperiment> {
    public ProtoAdapter_AbExperiment() {
      super(FieldEncoding.LENGTH_DELIMITED, AbExperiment.class);
    }

    @Override
    public int encodedSize(AbExperiment value) {
      // Null fields add 0 here, which matches encode, where they are skipped.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.include_trigger_info)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_triggered)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AbExperiment value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.include_trigger_info);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_triggered);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AbExperiment decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1. A scalar tag seen twice keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.include_trigger_info(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.is_triggered(ProtoAdapter.BOOL.decode(reader)); break;
          // Unknown tags are kept raw, with their wire type, for re-encoding.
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

    /**
     * No field carries a redacted flag, so only the unknown fields are dropped; id and both flags
     * are kept.
     */
    @Override
    public AbExperiment redact(AbExperiment value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

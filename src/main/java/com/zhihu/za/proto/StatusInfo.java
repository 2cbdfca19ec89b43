/*
 * Carries four fields and converts them to and from protobuf using Wire: a nested ViewInfo under
 * tag 1, two enums under tags 2 and 3, and repeated strings under tag 4. Decoding fills a Builder
 * one tag at a time. Each tag 4 entry is appended to the builder's list, and enum numbers this
 * code does not know are kept as unknown varints. build then freezes the list into an immutable
 * copy. Encoding writes tags 1 to 4 in order and then the retained unknown bytes, and redaction
 * goes down into the nested ViewInfo.
 */
package com.zhihu.za.proto;

import java.util.ArrayList;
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
import java.util.List;

/**
 * The outcome of an operation, carried in ExtraInfo.status: the view it belongs to, its result
 * and type, and the error messages of a failure.
 */
public final class StatusInfo extends Message<StatusInfo, StatusInfo.Builder> {
  public static final ProtoAdapter<StatusInfo> ADAPTER = new ProtoAdapter_StatusInfo();

  /**
   * No constructor here applies either default. An enum field missing from the input stays null.
   */
  public static final StatusResult.Type DEFAULT_RESULT = StatusResult.Type.Unknown;

  public static final StatusType DEFAULT_TYPE = StatusType.Unknown;

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.zhihu.za.proto.ViewInfo#ADAPTER"
  )
  public ViewInfo event;

  @WireField(
      tag = 2,
      adapter = "com.zhihu.za.proto.StatusResult$Type#ADAPTER"
  )
  public StatusResult.Type result;

  @WireField(
      tag = 3,
      adapter = "com.zhihu.za.proto.StatusInfo$StatusType#ADAPTER"
  )
  public StatusType type;

  /**
   * Each string is a separate tag 4 entry on the wire, and their order is kept.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public List<String> error_msg;

  public StatusInfo() {
    super(ADAPTER, ByteString.EMPTY);
    // The no-argument form starts with an empty mutable list. The copying constructor below makes
    // an immutable one instead.
    this.error_msg = new ArrayList<>();
  }

  public StatusInfo(ViewInfo event, StatusResult.Type result, StatusType type, List<String> error_msg) {
    this(event, result, type, error_msg, ByteString.EMPTY);
  }

  public StatusInfo(ViewInfo event, StatusResult.Type result, StatusType type, List<String> error_msg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.event = event;
    this.result = result;
    this.type = type;
    // Stores an immutable copy, so later changes to the caller's list or the builder's list never
    // reach this message.
    this.error_msg = Internal.immutableCopyOf("error_msg", error_msg);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.event = event;
    builder.result = result;
    builder.type = type;
    // Hands the builder a fresh mutable copy, so edits made through it leave this message
    // unchanged.
    builder.error_msg = Internal.copyOf("error_msg", error_msg);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StatusInfo)) return false;
    StatusInfo o = (StatusInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(event, o.event)
        && Internal.equals(result, o.result)
        && Internal.equals(type, o.type)
        && Internal.equals(error_msg, o.error_msg);
  }

  @Override
  public int hashCode() {
    int hash = super.hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + (event != null ? event.hashCode() : 0);
      hash = hash * 37 + (result != null ? result.hashCode() : 0);
      hash = hash * 37 + (type != null ? type.hashCode() : 0);
      // An empty list still adds its own hashCode. The value 1 is used only when the field has
      // been set to null directly.
      hash = hash * 37 + (error_msg != null ? error_msg.hashCode() : 1);
      super.hashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (event != null) builder.append(", event=").append(event);
    if (result != null) builder.append(", result=").append(result);
    if (type != null) builder.append(", type=").append(type);
    // An empty list is left out. For example, a message with only type set prints
    // StatusInfo{type=Unknown}.
    if (error_msg != null && !error_msg.isEmpty()) builder.append(", error_msg=").append(error_msg);
    return builder.replace(0, 2, "StatusInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StatusInfo, Builder> {
    public ViewInfo event;
    public StatusResult.Type result;
    public StatusType type;
    public List<String> error_msg;

    public Builder() {
      // Starts with a mutable list, so decode can add tag 4 entries straight away.
      error_msg = Internal.newMutableList();
    }

    public Builder event(ViewInfo event) {
      this.event = event;
      return this;
    }

    public Builder result(StatusResult.Type result) {
      this.result = result;
      return this;
    }

    public Builder type(StatusType type) {
      this.type = type;
      return this;
    }

    public Builder error_msg(List<String> error_msg) {
      // Checks that no element is null before storing the list. The list itself is kept as given
      // until build copies it.
      Internal.checkElementsNotNull(error_msg);
      this.error_msg = error_msg;
      return this;
    }

    @Override
    public StatusInfo build() {
      return new StatusInfo(event, result, type, error_msg, super.buildUnknownFields());
    }
  }

  public enum StatusType implements WireEnum {
    Unknown(0);

    public static final ProtoAdapter<StatusType> ADAPTER = new ProtoAdapter_StatusType();

    private final int value;

    StatusType(int value) {
      this.value = value;
    }

    public static StatusType fromValue(int value) {
      switch (value) {
        case 0: return Unknown;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_StatusType extends EnumAdapter<StatusType> {
      ProtoAdapter_StatusType() {
        super(StatusType.class);
      }

      @Override
      protected StatusType fromValue(int value) {
        return StatusType.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_StatusInfo extends ProtoAdapter<StatusInfo> {
    public ProtoAdapter_StatusInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, StatusInfo.class);
    }

    @Override
    public int encodedSize(StatusInfo value) {
      // Adds up the size of each tag. Each term must match what encode writes, since a length
      // prefix built from this size must equal the bytes that are actually written.
      return ViewInfo.ADAPTER.encodedSizeWithTag(1, value.event)
          + StatusResult.Type.ADAPTER.encodedSizeWithTag(2, value.result)
          + StatusType.ADAPTER.encodedSizeWithTag(3, value.type)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.error_msg)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StatusInfo value) throws IOException {
      ViewInfo.ADAPTER.encodeWithTag(writer, 1, value.event);
      StatusResult.Type.ADAPTER.encodeWithTag(writer, 2, value.result);
      StatusType.ADAPTER.encodeWithTag(writer, 3, value.type);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.error_msg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StatusInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, each value replaces the last, so the last one read is
          // kept.
          case 1: builder.event(ViewInfo.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              // An unknown result number is kept as an unknown varint under tag 2, instead of
              // failing the whole decode.
              builder.result(StatusResult.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            try {
              // StatusType knows only 0, so a value such as 2 ends up here and is stored as an
              // unknown varint under tag 3.
              builder.type(StatusType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Appends instead of replacing, so the strings keep the order they had in the input.
          case 4: builder.error_msg.add(ProtoAdapter.STRING.decode(reader)); break;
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
    public StatusInfo redact(StatusInfo value) {
      Builder builder = value.newBuilder();
      // The nested event is redacted by its own adapter. The enums and the strings stay as they
      // are.
      if (builder.event != null) builder.event = ViewInfo.ADAPTER.redact(builder.event);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

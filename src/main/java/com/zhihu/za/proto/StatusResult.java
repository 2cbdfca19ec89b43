/*
 * Represents a protobuf message with no declared fields, so its only content is whatever unknown
 * fields it picked up when decoded. The nested adapter reads every tag into the builder's
 * unknown-field store and writes those saved bytes back on encode. equals and hashCode depend on
 * those unknown bytes alone. The nested Type enum maps the wire numbers 0 through 8 to constants
 * and has its own adapter, which decodes through fromValue.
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

public final class StatusResult extends Message<StatusResult, StatusResult.Builder> {
  public static final ProtoAdapter<StatusResult> ADAPTER = new ProtoAdapter_StatusResult();

  private static final long serialVersionUID = 0L;

  /**
   * Creates an instance with an empty unknown-field payload, which encodes to zero bytes.
   */
  public StatusResult() {
    this(ByteString.EMPTY);
  }

  public StatusResult(ByteString unknownFields) {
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
    // With no declared fields, two instances are equal exactly when their preserved unknown bytes
    // match, so two freshly built empty ones are equal.
    return other instanceof StatusResult && unknownFields().equals(((StatusResult) other).unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With no fields the builder stays empty, and replace on an empty StringBuilder clamps the end
    // to length 0, so the result is "StatusResult{}".
    return builder.replace(0, 2, "StatusResult{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StatusResult, Builder> {
    @Override
    public StatusResult build() {
      return new StatusResult(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StatusResult extends ProtoAdapter<StatusResult> {
    public ProtoAdapter_StatusResult() {
      super(FieldEncoding.LENGTH_DELIMITED, StatusResult.class);
    }

    @Override
    public int encodedSize(StatusResult value) {
      // The encoded size is just the length of the stored unknown bytes, which matches what encode
      // writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StatusResult value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StatusResult decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds. Because no tag is known here, each
      // one is decoded with the raw adapter for its wire encoding and kept as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
        builder.addUnknownField(tag, fieldEncoding, value);
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public StatusResult redact(StatusResult value) {
      // Redacting drops the unknown fields, which are the message's entire content, so the result
      // encodes to zero bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public enum Type implements WireEnum {
    Unknown(0),

    Success(1),

    Fail(2),

    BadCaptcha(3),

    BackToTop(4),

    Refresh(5),

    Bubble(6),

    OneStepRefresh(7),

    AutoRefresh(8);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Keep these cases in step with the constructor arguments above. An unlisted number returns
      // null, which the enum adapter turns into an EnumConstantNotFoundException during decode.
      switch (value) {
        case 0: return Unknown;
        case 1: return Success;
        case 2: return Fail;
        case 3: return BadCaptcha;
        case 4: return BackToTop;
        case 5: return Refresh;
        case 6: return Bubble;
        case 7: return OneStepRefresh;
        case 8: return AutoRefresh;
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

/*
 * Decoding keeps every tag as an unknown field and encoding writes those bytes back unchanged;
 * equality, hashing and redaction look only at that byte string. The nested Type enum converts
 * between wire numbers and constants through getValue and fromValue, and its own adapter uses that
 * conversion when other messages read or write a Type field.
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
 * Has no fields of its own; the nested Type enum is what other messages use The numbers follow the platform's mobile network type numbers.
 */
public final class MobileNetwork extends Message<MobileNetwork, MobileNetwork.Builder> {
  public static final ProtoAdapter<MobileNetwork> ADAPTER = new ProtoAdapter_MobileNetwork();

  private static final long serialVersionUID = 0L;

  public MobileNetwork() {
    // Delegates to the other constructor with no unknown bytes.
    this(ByteString.EMPTY);
  }

  public MobileNetwork(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the unknown fields, so building the result reproduces an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  public boolean equals(Object other) {
    return other instanceof MobileNetwork && unknownFields().equals(((MobileNetwork) other).unknownFields());
  }

  public int hashCode() {
    return unknownFields().hashCode();
  }

  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace clamps to the empty builder's length, giving "MobileNetwork{}" without the unknown
    // fields.
    return builder.replace(0, 2, "MobileNetwork{").append('}').toString();
  }

  /**
   * Each constant carries the number written on the wire, read back with getValue.
   */
  public enum Type implements WireEnum {
    Unknown(0),

    GPRS(1),

    EDGE(2),

    UMTS(3),

    CDMA(4),

    EVDO_0(5),

    EVDO_A(6),

    CDMA_1xRTT(7),

    HSDPA(8),

    HSUPA(9),

    HSPA(10),

    IDEN(11),

    EVDO_B(12),

    LTE(13),

    EHRPD(14),

    HSPAP(15),

    GSM(16),

    TD_SCDMA(17),

    IWLAN(18);

    /**
     * Adapter for Type fields in other messages; it turns decoded numbers into constants through
     * fromValue.
     */
    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Maps a wire number to its constant; any number outside 0 to 18, such as 19 or -1, gives
     * null.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 0: return Unknown;
        case 1: return GPRS;
        case 2: return EDGE;
        case 3: return UMTS;
        case 4: return CDMA;
        case 5: return EVDO_0;
        case 6: return EVDO_A;
        case 7: return CDMA_1xRTT;
        case 8: return HSDPA;
        case 9: return HSUPA;
        case 10: return HSPA;
        case 11: return IDEN;
        case 12: return EVDO_B;
        case 13: return LTE;
        case 14: return EHRPD;
        case 15: return HSPAP;
        case 16: return GSM;
        case 17: return TD_SCDMA;
        case 18: return IWLAN;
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
        // Delegates to the static fromValue, so decoding and direct calls agree on unlisted
        // numbers.
        return Type.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_MobileNetwork extends ProtoAdapter<MobileNetwork> {
    public ProtoAdapter_MobileNetwork() {
      super(FieldEncoding.LENGTH_DELIMITED, MobileNetwork.class);
    }

    @Override
    public int encodedSize(MobileNetwork value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MobileNetwork value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MobileNetwork decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag gives -1 at the end of the message; all tags take the default branch and are kept
      // as unknown fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The peeked encoding picks a raw adapter, so the value is stored without
            // interpretation.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Ends the nested message opened by beginMessage, using its token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public MobileNetwork redact(MobileNetwork value) {
      Builder builder = value.newBuilder();
      // Clearing the only content yields an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<MobileNetwork, Builder> {
    public Builder() {
    }

    @Override
    public MobileNetwork build() {
      // Builds from the collected unknown fields, the message's only content.
      return new MobileNetwork(super.buildUnknownFields());
    }
  }
}

/*
 * Holds a message of two optional strings at tags 1 and 2 and a repeated string list exp_id at tag
 * 3, and converts it to and from the protocol buffer wire format through the Wire library.
 * Decoding appends each tag 3 value to a mutable builder list. build passes that list to the
 * constructor, which keeps an immutable copy, while newBuilder hands back a mutable copy for
 * editing. The positional exp_id method edits the message directly by replacing its list with a
 * grown mutable copy. Unknown tags are carried through as unknown fields.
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
import java.util.ArrayList;
import java.util.List;

public final class ExpLoadInfo extends Message<ExpLoadInfo, ExpLoadInfo.Builder> {
  public static final ProtoAdapter<ExpLoadInfo> ADAPTER = new ProtoAdapter_ExpLoadInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_DISTRIBUTE_UUID = "";

  public static final String DEFAULT_LOAD_UUID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String distribute_uuid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String load_uuid;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public List<String> exp_id;

  public ExpLoadInfo(String distribute_uuid, String load_uuid, List<String> exp_id) {
    this(distribute_uuid, load_uuid, exp_id, ByteString.EMPTY);
  }

  public ExpLoadInfo(String distribute_uuid, String load_uuid, List<String> exp_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.distribute_uuid = distribute_uuid;
    this.load_uuid = load_uuid;
    // Copied, so later changes to the caller's or builder's list do not reach this message; the
    // stored copy cannot be changed in place.
    this.exp_id = Internal.immutableCopyOf("exp_id", exp_id);
  }

  public ExpLoadInfo() {
    super(ADAPTER, ByteString.EMPTY);
    // The no-argument form starts with an empty mutable list instead, so exp_id is non-null after
    // either constructor, which equals, hashCode and toString rely on.
    this.exp_id = new ArrayList<>();
  }

  // Inserts the value at the given index, creating or growing the list when needed.
  public void exp_id(int index, String value) {
    // Reached only when the public field has been set to null. Skipped slots are padded with empty
    // strings: index 2 with "a" builds ["", "", "a"].
    if (exp_id == null) {
      exp_id = new ArrayList<>(index + 1);
      while (exp_id.size() < index) {
        exp_id.add("");
      }
      exp_id.add(index, value);
      return;
    }
    int size = exp_id.size();
    // A negative index ends in an exception from ArrayList in every branch.
    int requiredSize = index + 1;
    // Index inside the list: the list is first copied, because the constructor's copy may be
    // immutable, and then value is inserted with later items shifting right. ["x","y","z"] with
    // index 1 and "a" gives ["x","a","y","z"]. The grown size makes the next check false.
    if (size >= requiredSize) {
      exp_id = new ArrayList<>(exp_id);
      exp_id.add(index, value);
    }
    // Index at or past the end: the items are copied into a new list, gaps up to index are filled
    // with empty strings, and value goes last. ["x"] with index 3 and "a" gives ["x","","","a"],
    // while an index equal to the size appends with no padding.
    if (exp_id.size() < requiredSize) {
      List<String> list = new ArrayList<>(requiredSize);
      for (int position = 0; position < exp_id.size(); position++) {
        list.add(position, exp_id.get(position));
      }
      exp_id = list;
      while (exp_id.size() < index) {
        exp_id.add("");
      }
      exp_id.add(index, value);
    }
  }

  /**
   * Copies the list, so the builder gets a mutable one whose edits do not reach this message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.distribute_uuid = distribute_uuid;
    builder.load_uuid = load_uuid;
    builder.exp_id = Internal.copyOf("exp_id", exp_id);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ExpLoadInfo)) return false;
    ExpLoadInfo o = (ExpLoadInfo) other;
    // exp_id is compared and hashed without a null check, so these methods need it non-null; list
    // equality compares elements in order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(distribute_uuid, o.distribute_uuid)
        && Internal.equals(load_uuid, o.load_uuid)
        && exp_id.equals(o.exp_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (distribute_uuid != null ? distribute_uuid.hashCode() : 0);
      result = result * 37 + (load_uuid != null ? load_uuid.hashCode() : 0);
      result = result * 37 + exp_id.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (distribute_uuid != null) builder.append(", distribute_uuid=").append(distribute_uuid);
    if (load_uuid != null) builder.append(", load_uuid=").append(load_uuid);
    // An empty list is omitted, as an unset string is.
    if (!exp_id.isEmpty()) builder.append(", exp_id=").append(exp_id);
    return builder.replace(0, 2, "ExpLoadInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_ExpLoadInfo extends ProtoAdapter<ExpLoadInfo> {
    public ProtoAdapter_ExpLoadInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, ExpLoadInfo.class);
    }

    @Override
    public int encodedSize(ExpLoadInfo value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.distribute_uuid)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.load_uuid)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.exp_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ExpLoadInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.distribute_uuid);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.load_uuid);
      // The repeated adapter writes each element as its own tag 3 field, in list order.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.exp_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ExpLoadInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.distribute_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.load_uuid(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag 3 occurrence appends one string, so the list keeps wire order and duplicates.
          case 3: builder.exp_id.add(ProtoAdapter.STRING.decode(reader)); break;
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
    public ExpLoadInfo redact(ExpLoadInfo value) {
      // No field is marked for redaction, so only unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ExpLoadInfo, Builder> {
    public String distribute_uuid;

    public String load_uuid;

    public List<String> exp_id;

    public Builder() {
      // Starts with a mutable list so decode can append to it directly.
      exp_id = Internal.newMutableList();
    }

    public Builder distribute_uuid(String distribute_uuid) {
      this.distribute_uuid = distribute_uuid;
      return this;
    }

    public Builder load_uuid(String load_uuid) {
      this.load_uuid = load_uuid;
      return this;
    }

    public Builder exp_id(List<String> exp_id) {
      // A null element causes an exception here. The list is kept by reference until build copies
      // it, so changes made to it before build show up in the message.
      Internal.checkElementsNotNull(exp_id);
      this.exp_id = exp_id;
      return this;
    }

    @Override
    public ExpLoadInfo build() {
      // The constructor takes an immutable copy of the list, so the builder can still be edited
      // after build without changing the built message.
      return new ExpLoadInfo(distribute_uuid, load_uuid, exp_id, buildUnknownFields());
    }
  }
}

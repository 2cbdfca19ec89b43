/*
 * Stores two repeated string fields, app and pkg_name, as a Wire protobuf message and converts it
 * to and from the wire format. The nested adapter writes every tag 1 element, then every tag 2
 * element, then the saved unknown-field bytes. Decoding fills a Builder, and its build call runs
 * the constructor that keeps immutable copies of both lists. The index-based app and pkg_name
 * methods change the lists of an existing instance instead, swapping in a mutable copy before
 * adding.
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

public final class AppListInfo extends Message<AppListInfo, AppListInfo.Builder> {
  /**
   * One shared adapter is passed to every constructor's super call; sizing, encoding, decoding and
   * redaction of this type all go through it.
   */
  public static final ProtoAdapter<AppListInfo> ADAPTER = new ProtoAdapter_AppListInfo();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public List<String> app;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public List<String> pkg_name;

  public AppListInfo(List<String> app, List<String> pkg_name) {
    this(app, pkg_name, ByteString.EMPTY);
  }

  public AppListInfo(List<String> app, List<String> pkg_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Immutable copies are stored, so later changes to the caller's lists do not reach this
    // message, and the index-based insert methods must copy before adding.
    this.app = Internal.immutableCopyOf("app", app);
    this.pkg_name = Internal.immutableCopyOf("pkg_name", pkg_name);
  }
  
/**
 * This constructor starts app and pkg_name as empty mutable lists, unlike the other two.
 */
public AppListInfo () {
    super(ADAPTER, ByteString.EMPTY);
    this.app = new ArrayList<>();
    this.pkg_name = new ArrayList<>();
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Internal.copyOf gives the builder its own mutable lists, so edits made on the builder leave
    // this message unchanged.
    builder.app = Internal.copyOf("app", app);
    builder.pkg_name = Internal.copyOf("pkg_name", pkg_name);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Inserts {@code item} at index {@code i}, creating or enlarging the list first when needed.
   */
  public void app(int i, String item) {
    // With a null list, i empty strings go in before item, so i = 2 gives ["", "", item]. When the
    // list already has more than i items, it is copied into an ArrayList, because the constructors
    // store an immutable list, and item is inserted at i, shifting later items right: ["a", "b"]
    // with i = 1 becomes ["a", "x", "b"]. A negative i makes the ArrayList calls throw.
    if (app == null) {
      app = new ArrayList<>(i + 1);
      while (app.size() < i) {
        app.add("");
      }
      app.add(i, item);
    }
    else if (app.size() >= i + 1) { app = new ArrayList<>(app); app.add(i, item); }
    // When i equals the current size, the items are copied into a fresh ArrayList and the new item
    // is appended. A larger i first pads the gap with empty strings.
    if (app.size() < i + 1) {
      // Example: ["a", "b"] with i = 4 is copied, padded to ["a", "b", "", ""], and then "x" is
      // added at index 4.
      List<String> list = new ArrayList<>(i + 1);
      for (int index = 0; index < app.size(); index++) {
        list.add(index, app.get(index));
      }
      app = list;
      while (app.size() < i) {
        app.add("");
      }
      app.add(i, item);
    }
  }

  /**
   * Inserts {@code item} at index {@code i}, creating or enlarging the list first when needed.
   */
  public void pkg_name(int i, String item) {
    // Follows the same three cases as app(int, String), here for pkg_name.
    if (pkg_name == null) {
      pkg_name = new ArrayList<>(i + 1);
      while (pkg_name.size() < i) {
        pkg_name.add("");
      }
      pkg_name.add(i, item);
    }
    else if (pkg_name.size() >= i + 1) { pkg_name = new ArrayList<>(pkg_name); pkg_name.add(i, item); }
    // The branches above leave at least i + 1 items, so this block runs only for a non-null list
    // that started shorter than i + 1.
    if (pkg_name.size() < i + 1) {
      List<String> list = new ArrayList<>(i + 1);
      for (int index = 0; index < pkg_name.size(); index++) {
        list.add(index, pkg_name.get(index));
      }
      pkg_name = list;
      while (pkg_name.size() < i) {
        pkg_name.add("");
      }
      pkg_name.add(i, item);
    }
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppListInfo)) return false;
    AppListInfo o = (AppListInfo) other;
    // Unknown-field bytes count too, so two messages with equal lists but different unknown fields
    // are not equal.
    return unknownFields().equals(o.unknownFields())
        && app.equals(o.app)
        && pkg_name.equals(o.pkg_name);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field and recomputed only while it is 0, so
    // list changes made after the first call are not reflected.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + app.hashCode();
      result = result * 37 + pkg_name.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!app.isEmpty()) builder.append(", app=").append(app);
    if (!pkg_name.isEmpty()) builder.append(", pkg_name=").append(pkg_name);
    // replace swaps the leading ", " for the prefix: app ["a"] with an empty pkg_name gives
    // "AppListInfo{app=[a]}", and two empty lists give "AppListInfo{}".
    return builder.replace(0, 2, "AppListInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_AppListInfo extends ProtoAdapter<AppListInfo> {
    public ProtoAdapter_AppListInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, AppListInfo.class);
    }

    @Override
    public int encodedSize(AppListInfo value) {
      // Must match what encode writes: each element costs its tag plus its length-prefixed bytes,
      // and the unknown fields add their raw size.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.app)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.pkg_name)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppListInfo value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.app);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.pkg_name);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppListInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the scope opened by beginMessage. Each tag 1 or 2 appends
      // one element, so element order follows the wire order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.app.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.pkg_name.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // An unrecognised tag is read with the raw adapter for its wire encoding and saved, so
            // re-encoding writes it back.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public AppListInfo redact(AppListInfo value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped; both string lists are kept as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<AppListInfo, Builder> {
    public List<String> app;

    public List<String> pkg_name;

    public Builder() {
      // Mutable lists let decode append elements one by one.
      app = Internal.newMutableList();
      pkg_name = Internal.newMutableList();
    }

    public Builder app(List<String> app) {
      // Rejects a list that holds null elements, then keeps the given list itself; the copy is
      // made by the constructor that build calls.
      Internal.checkElementsNotNull(app);
      this.app = app;
      return this;
    }

    public Builder pkg_name(List<String> pkg_name) {
      Internal.checkElementsNotNull(pkg_name);
      this.pkg_name = pkg_name;
      return this;
    }

    @Override
    public AppListInfo build() {
      return new AppListInfo(app, pkg_name, super.buildUnknownFields());
    }
  }
}

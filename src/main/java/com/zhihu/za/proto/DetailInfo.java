/*
 * Defines a protobuf message that groups several ViewInfo records with a RequestInfo, two strings
 * and two flags. All fields are public and may be null, and null means the field is left out when
 * encoding. The static ADAPTER sizes, writes, reads and redacts messages tag by tag. Builder
 * collects values during decode and produces the message through the full constructor. The lazy
 * accessors fill a null field with a fresh object, which changes what is later encoded and
 * compared. Tags 1 to 10 must stay the same in encodedSize, encode and decode, and any tag not in
 * that range is kept as unknown bytes.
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

public final class DetailInfo extends Message<DetailInfo, DetailInfo.Builder> {
  /**
   * Shared by all instances and passed to the superclass by every constructor; the
   * ProtoAdapter_DetailInfo methods below define the tag layout.
   */
  public static final ProtoAdapter<DetailInfo> ADAPTER = new ProtoAdapter_DetailInfo();

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_IS_ACTIVE = true;

  public static final String DEFAULT_BROWSER_REFERRER = "";

  public static final Boolean DEFAULT_IS_HYBRID = false;

  public static final String DEFAULT_REFERRER_URL = "";

  /**
   * 当前view信息
   */
  @WireField(
      tag = 1,
      adapter = "com.zhihu.za.proto.ViewInfo#ADAPTER"
  )
  public ViewInfo view;

  /**
   * 上一次事件对应的view信息
   */
  @WireField(
      tag = 2,
      adapter = "com.zhihu.za.proto.ViewInfo#ADAPTER"
  )
  public ViewInfo last_event;

  /**
   * 请求信息
   */
  @Deprecated
  @WireField(
      tag = 3,
      adapter = "com.zhihu.za.proto.RequestInfo#ADAPTER"
  )
  public RequestInfo request_info;

  /**
   * 来源事件的view信息
   */
  @WireField(
      tag = 4,
      adapter = "com.zhihu.za.proto.ViewInfo#ADAPTER"
  )
  public ViewInfo referrer_event;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String browser_referrer;

  @WireField(
      tag = 6,
      adapter = "com.zhihu.za.proto.ViewInfo#ADAPTER"
  )
  public ViewInfo intent_event;

  /**
   * 当前app是前台还是后台
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_active;

  /**
   * hybrid 容器的 referrer
   */
  @WireField(
      tag = 8,
      adapter = "com.zhihu.za.proto.ViewInfo#ADAPTER"
  )
  public ViewInfo hybrid_referrer;

  /**
   * 是否为 hybrid view
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_hybrid;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String referrer_url;

  public DetailInfo(ViewInfo view, ViewInfo last_event, RequestInfo request_info,
      ViewInfo referrer_event, String browser_referrer, ViewInfo intent_event, Boolean is_active,
      ViewInfo hybrid_referrer, Boolean is_hybrid, String referrer_url) {
    // Starts with no unknown fields, which suits messages built in code rather than read from the
    // wire.
    this(view, last_event, request_info, referrer_event, browser_referrer, intent_event, is_active, hybrid_referrer, is_hybrid, referrer_url, ByteString.EMPTY);
  }

  public DetailInfo(ViewInfo view, ViewInfo last_event, RequestInfo request_info,
      ViewInfo referrer_event, String browser_referrer, ViewInfo intent_event, Boolean is_active,
      ViewInfo hybrid_referrer, Boolean is_hybrid, String referrer_url,
      ByteString unknownFields) {
    // Only the fields are stored, so each nested message passed in is shared with the caller and
    // not cloned.
    super(ADAPTER, unknownFields);
    this.view = view;
    this.last_event = last_event;
    this.request_info = request_info;
    this.referrer_event = referrer_event;
    this.browser_referrer = browser_referrer;
    this.intent_event = intent_event;
    this.is_active = is_active;
    this.hybrid_referrer = hybrid_referrer;
    this.is_hybrid = is_hybrid;
    this.referrer_url = referrer_url;
  }

  public DetailInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * Writes a new empty ViewInfo into the field when it is null, so after this call encode writes
   * tag 1 and equals and hashCode treat the message as changed. To test whether a value is
   * present, read the field directly.
   */
  public ViewInfo view() {
    if (view == null) {
      view = new ViewInfo();
    }
    return view;
  }

  public ViewInfo last_event() {
    if (last_event == null) {
      last_event = new ViewInfo();
    }
    return last_event;
  }

  /**
   * Same lazy filling as view(); calling it on a message without tag 3 makes tag 3 appear in the
   * next encoding.
   */
  public RequestInfo request_info() {
    if (request_info == null) {
      request_info = new RequestInfo();
    }
    return request_info;
  }

  public ViewInfo referrer_event() {
    if (referrer_event == null) {
      referrer_event = new ViewInfo();
    }
    return referrer_event;
  }

  public ViewInfo intent_event() {
    if (intent_event == null) {
      intent_event = new ViewInfo();
    }
    return intent_event;
  }

  public ViewInfo hybrid_referrer() {
    if (hybrid_referrer == null) {
      hybrid_referrer = new ViewInfo();
    }
    return hybrid_referrer;
  }

  /**
   * Copies each field reference and the unknown bytes, so a message rebuilt from this builder
   * without edits equals the original.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.view = view;
    builder.last_event = last_event;
    builder.request_info = request_info;
    builder.referrer_event = referrer_event;
    builder.browser_referrer = browser_referrer;
    builder.intent_event = intent_event;
    builder.is_active = is_active;
    builder.hybrid_referrer = hybrid_referrer;
    builder.is_hybrid = is_hybrid;
    builder.referrer_url = referrer_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Identity check first, then the unknown bytes, then each field using Internal.equals, which
    // treats two nulls as equal.
    if (other == this) return true;
    if (!(other instanceof DetailInfo)) return false;
    DetailInfo o = (DetailInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(view, o.view)
        && Internal.equals(last_event, o.last_event)
        && Internal.equals(request_info, o.request_info)
        && Internal.equals(referrer_event, o.referrer_event)
        && Internal.equals(browser_referrer, o.browser_referrer)
        && Internal.equals(intent_event, o.intent_event)
        && Internal.equals(is_active, o.is_active)
        && Internal.equals(hybrid_referrer, o.hybrid_referrer)
        && Internal.equals(is_hybrid, o.is_hybrid)
        && Internal.equals(referrer_url, o.referrer_url);
  }

  @Override
  public int hashCode() {
    // The result is stored in the hashCode field inherited from Message, and zero means not yet
    // computed; a result that is exactly zero is therefore recomputed on every call.
    if (hashCode == 0) {
      int result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the field's hash, or 0 for null, so
      // swapping two field values usually changes the result.
      result = result * 37 + (view != null ? view.hashCode() : 0);
      result = result * 37 + (last_event != null ? last_event.hashCode() : 0);
      result = result * 37 + (request_info != null ? request_info.hashCode() : 0);
      result = result * 37 + (referrer_event != null ? referrer_event.hashCode() : 0);
      result = result * 37 + (browser_referrer != null ? browser_referrer.hashCode() : 0);
      result = result * 37 + (intent_event != null ? intent_event.hashCode() : 0);
      result = result * 37 + (is_active != null ? is_active.hashCode() : 0);
      result = result * 37 + (hybrid_referrer != null ? hybrid_referrer.hashCode() : 0);
      result = result * 37 + (is_hybrid != null ? is_hybrid.hashCode() : 0);
      result = result * 37 + (referrer_url != null ? referrer_url.hashCode() : 0);
      hashCode = result;
    }
    return hashCode;
  }

  @Override
  public String toString() {
    // Each non-null field adds ", name=value"; replace(0, 2, ...) then replaces the first ", "
    // with the prefix. With only is_hybrid=false set, the result is "DetailInfo{is_hybrid=false}",
    // and with no fields set it is "DetailInfo{}".
    StringBuilder builder = new StringBuilder();
    if (view != null) builder.append(", view=").append(view);
    if (last_event != null) builder.append(", last_event=").append(last_event);
    if (request_info != null) builder.append(", request_info=").append(request_info);
    if (referrer_event != null) builder.append(", referrer_event=").append(referrer_event);
    if (browser_referrer != null) builder.append(", browser_referrer=").append(browser_referrer);
    if (intent_event != null) builder.append(", intent_event=").append(intent_event);
    if (is_active != null) builder.append(", is_active=").append(is_active);
    if (hybrid_referrer != null) builder.append(", hybrid_referrer=").append(hybrid_referrer);
    if (is_hybrid != null) builder.append(", is_hybrid=").append(is_hybrid);
    if (referrer_url != null) builder.append(", referrer_url=").append(referrer_url);
    return builder.replace(0, 2, "DetailInfo{").append('}').toString();
  }

  /**
   * Mutable holder that decode fills as tags arrive; when a tag repeats, the setter keeps only the
   * last value read.
   */
  public static final class Builder extends Message.Builder<DetailInfo, Builder> {
    public ViewInfo view;

    public ViewInfo last_event;

    public RequestInfo request_info;

    public ViewInfo referrer_event;

    public String browser_referrer;

    public ViewInfo intent_event;

    public Boolean is_active;

    public ViewInfo hybrid_referrer;

    public Boolean is_hybrid;

    public String referrer_url;

    public Builder view(ViewInfo view) {
      this.view = view;
      return this;
    }

    public Builder last_event(ViewInfo last_event) {
      this.last_event = last_event;
      return this;
    }

    /**
     * @deprecated
     * 请求信息
     */
    @Deprecated
    public Builder request_info(RequestInfo request_info) {
      this.request_info = request_info;
      return this;
    }

    public Builder referrer_event(ViewInfo referrer_event) {
      this.referrer_event = referrer_event;
      return this;
    }

    public Builder browser_referrer(String browser_referrer) {
      this.browser_referrer = browser_referrer;
      return this;
    }

    public Builder intent_event(ViewInfo intent_event) {
      this.intent_event = intent_event;
      return this;
    }

    public Builder is_active(Boolean is_active) {
      this.is_active = is_active;
      return this;
    }

    public Builder hybrid_referrer(ViewInfo hybrid_referrer) {
      this.hybrid_referrer = hybrid_referrer;
      return this;
    }

    public Builder is_hybrid(Boolean is_hybrid) {
      this.is_hybrid = is_hybrid;
      return this;
    }

    public Builder referrer_url(String referrer_url) {
      this.referrer_url = referrer_url;
      return this;
    }

    @Override
    public DetailInfo build() {
      // Attaches the unknown fields gathered by addUnknownField during decode, so they are not
      // lost.
      return new DetailInfo(view, last_event, request_info, referrer_event, browser_referrer, intent_event, is_active, hybrid_referrer, is_hybrid, referrer_url, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DetailInfo extends ProtoAdapter<DetailInfo> {
    public ProtoAdapter_DetailInfo() {
      // LENGTH_DELIMITED because a DetailInfo nested in another message is written with a length
      // prefix.
      super(FieldEncoding.LENGTH_DELIMITED, DetailInfo.class);
    }

    @Override
    public int encodedSize(DetailInfo value) {
      // Must equal the number of bytes encode writes, since the writer relies on it for the length
      // prefix. encodedSizeWithTag returns 0 for a null field.
      int size = 0;
      size += ViewInfo.ADAPTER.encodedSizeWithTag(1, value.view);
      size += ViewInfo.ADAPTER.encodedSizeWithTag(2, value.last_event);
      size += RequestInfo.ADAPTER.encodedSizeWithTag(3, value.request_info);
      size += ViewInfo.ADAPTER.encodedSizeWithTag(4, value.referrer_event);
      size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.browser_referrer);
      size += ViewInfo.ADAPTER.encodedSizeWithTag(6, value.intent_event);
      // For a non-null Boolean this is one tag byte plus one value byte, so is_active=false still
      // adds 2 bytes; only null is omitted.
      size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_active);
      size += ViewInfo.ADAPTER.encodedSizeWithTag(8, value.hybrid_referrer);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_hybrid);
      // For referrer_url "ab": one tag byte, one length byte and two data bytes, 4 in all.
      size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.referrer_url);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, DetailInfo value) throws IOException {
      // Fields are written in tag order 1 to 10, and each null field is skipped by encodeWithTag.
      ViewInfo.ADAPTER.encodeWithTag(writer, 1, value.view);
      ViewInfo.ADAPTER.encodeWithTag(writer, 2, value.last_event);
      RequestInfo.ADAPTER.encodeWithTag(writer, 3, value.request_info);
      ViewInfo.ADAPTER.encodeWithTag(writer, 4, value.referrer_event);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.browser_referrer);
      ViewInfo.ADAPTER.encodeWithTag(writer, 6, value.intent_event);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_active);
      ViewInfo.ADAPTER.encodeWithTag(writer, 8, value.hybrid_referrer);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_hybrid);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.referrer_url);
      // Unknown fields follow all known fields, so on a round trip they may come out in a
      // different order than they arrived.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DetailInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes of this message are used up; a field may arrive in any
      // order, and a repeated tag replaces the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.view(ViewInfo.ADAPTER.decode(reader));
            break;
          }
          case 2: {
            builder.last_event(ViewInfo.ADAPTER.decode(reader));
            break;
          }
          case 3: {
            builder.request_info(RequestInfo.ADAPTER.decode(reader));
            break;
          }
          case 4: {
            builder.referrer_event(ViewInfo.ADAPTER.decode(reader));
            break;
          }
          case 5: {
            // A tag whose wire type does not match the adapter here, such as tag 5 sent as a
            // varint, is not checked by this method before it is read.
            builder.browser_referrer(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 6: {
            builder.intent_event(ViewInfo.ADAPTER.decode(reader));
            break;
          }
          case 7: {
            builder.is_active(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 8: {
            builder.hybrid_referrer(ViewInfo.ADAPTER.decode(reader));
            break;
          }
          case 9: {
            builder.is_hybrid(ProtoAdapter.BOOL.decode(reader));
            break;
          }
          case 10: {
            builder.referrer_url(ProtoAdapter.STRING.decode(reader));
            break;
          }
          // Any tag other than 1 to 10 is read with the raw adapter for its wire type and kept, so
          // encode writes it back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      // The token from beginMessage must be handed back so the reader resumes after this message's
      // length.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DetailInfo redact(DetailInfo value) {
      // Starts from a copy so the input message is not changed; the strings and Booleans are
      // carried over as they are.
      Builder builder = value.newBuilder();
      // Each nested message that is present is redacted with its own adapter; a null one stays
      // null and is not filled in.
      if (builder.view != null) builder.view = ViewInfo.ADAPTER.redact(builder.view);
      if (builder.last_event != null) builder.last_event = ViewInfo.ADAPTER.redact(builder.last_event);
      if (builder.request_info != null) builder.request_info = RequestInfo.ADAPTER.redact(builder.request_info);
      if (builder.referrer_event != null) builder.referrer_event = ViewInfo.ADAPTER.redact(builder.referrer_event);
      if (builder.intent_event != null) builder.intent_event = ViewInfo.ADAPTER.redact(builder.intent_event);
      if (builder.hybrid_referrer != null) builder.hybrid_referrer = ViewInfo.ADAPTER.redact(builder.hybrid_referrer);
      // Unknown bytes are dropped because their contents cannot be inspected.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

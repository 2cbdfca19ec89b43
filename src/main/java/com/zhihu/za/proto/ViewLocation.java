/*
 * Holds one view-location message with nine optional fields (a module type, two pairs of integer
 * positions, a module name and several flags) and converts it to and from the protobuf wire format
 * through the Wire library. ADAPTER does all encoding and decoding. Decoding fills a Builder tag
 * by tag, and build() turns the Builder into a message. Tags or enum numbers it does not recognise
 * are carried along as unknown bytes, so a decode followed by a re-encode keeps them. equals,
 * hashCode and toString cover the nine fields plus those unknown bytes.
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

public final class ViewLocation extends Message<ViewLocation, ViewLocation.Builder> {
  /**
   * Single adapter instance handed to every constructor through super; the Wire base class uses it
   * to serialise this message.
   */
  public static final ProtoAdapter<ViewLocation> ADAPTER = new ProtoAdapter_ViewLocation();

  private static final long serialVersionUID = 0L;

  /**
   * No DEFAULT_ constant is applied by the Builder or the constructors, so an unset or absent
   * field stays null and callers that want these values must substitute them.
   */
  public static final Module.Type DEFAULT_MODULE = Module.Type.Unknown;

  public static final Integer DEFAULT_INDEX = 0;

  public static final Boolean DEFAULT_IS_AD = false;

  public static final String DEFAULT_MODULE_NAME = "";

  public static final Boolean DEFAULT_IS_VIDEO_PLAYABLE = false;

  public static final Integer DEFAULT_DEEP_INDEX = 0;

  public static final Integer DEFAULT_DEEP_SIZE = 0;

  public static final Boolean DEFAULT_IS_CAMPAIGN = false;

  public static final Boolean DEFAULT_IS_EXPANDED = false;

  /**
   * Tag numbers in these annotations must match the ones used in encodedSize, encode and decode
   * below; changing one without the others breaks reading of already encoded data.
   */
  @WireField(
      tag = 1,
      adapter = "com.zhihu.za.proto.Module$Type#ADAPTER"
  )
  public Module.Type module;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer index;

  /**
   * 这个视图是否广告
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_ad;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String module_name;

  /**
   * 这个视图是否可播放的视频
   */
  @Deprecated
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_video_playable;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer deep_index;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer deep_size;

  /**
   * 是否在活动里
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_campaign;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_expanded;

  /**
   * Same as the full constructor with ByteString.EMPTY, so the message carries no unknown fields.
   */
  public ViewLocation(Module.Type module, Integer index, Boolean is_ad, String module_name,
      Boolean is_video_playable, Integer deep_index, Integer deep_size, Boolean is_campaign,
      Boolean is_expanded) {
    this(module, index, is_ad, module_name, is_video_playable, deep_index, deep_size, is_campaign, is_expanded, ByteString.EMPTY);
  }

  /**
   * Stores every value as given, null included; nothing is defaulted or checked.
   */
  public ViewLocation(Module.Type module, Integer index, Boolean is_ad, String module_name,
      Boolean is_video_playable, Integer deep_index, Integer deep_size, Boolean is_campaign,
      Boolean is_expanded, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.module = module;
    this.index = index;
    this.is_ad = is_ad;
    this.module_name = module_name;
    this.is_video_playable = is_video_playable;
    this.deep_index = deep_index;
    this.deep_size = deep_size;
    this.is_campaign = is_campaign;
    this.is_expanded = is_expanded;
  }

  /**
   * Leaves every field null and carries no unknown fields.
   */
  public ViewLocation() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public Builder newBuilder() {
    // Copies each field and the unknown bytes into a fresh Builder, so the copy can be changed and
    // rebuilt without altering this instance.
    Builder builder = new Builder();
    builder.module = module;
    builder.index = index;
    builder.is_ad = is_ad;
    builder.module_name = module_name;
    builder.is_video_playable = is_video_playable;
    builder.deep_index = deep_index;
    builder.deep_size = deep_size;
    builder.is_campaign = is_campaign;
    builder.is_expanded = is_expanded;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ViewLocation)) return false;
    ViewLocation o = (ViewLocation) other;
    // Unknown bytes take part in equality, so two messages with identical known fields differ if
    // only one of them decoded extra tags; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(module, o.module)
        && Internal.equals(index, o.index)
        && Internal.equals(is_ad, o.is_ad)
        && Internal.equals(module_name, o.module_name)
        && Internal.equals(is_video_playable, o.is_video_playable)
        && Internal.equals(deep_index, o.deep_index)
        && Internal.equals(deep_size, o.deep_size)
        && Internal.equals(is_campaign, o.is_campaign)
        && Internal.equals(is_expanded, o.is_expanded);
  }

  @Override
  public int hashCode() {
    // hashCode is the cached field from Message, where zero means not yet computed, so the hash is
    // built once and then reused. Each step is result*37 plus the field's hash, or 0 for null. For
    // example, unknown-field hash h with only module set gives h*37 + module.hashCode(), which is
    // then multiplied by 37 eight more times for the null fields.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (module != null ? module.hashCode() : 0);
      result = result * 37 + (index != null ? index.hashCode() : 0);
      result = result * 37 + (is_ad != null ? is_ad.hashCode() : 0);
      result = result * 37 + (module_name != null ? module_name.hashCode() : 0);
      result = result * 37 + (is_video_playable != null ? is_video_playable.hashCode() : 0);
      result = result * 37 + (deep_index != null ? deep_index.hashCode() : 0);
      result = result * 37 + (deep_size != null ? deep_size.hashCode() : 0);
      result = result * 37 + (is_campaign != null ? is_campaign.hashCode() : 0);
      result = result * 37 + (is_expanded != null ? is_expanded.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (module != null) builder.append(", module=").append(module);
    if (index != null) builder.append(", index=").append(index);
    if (is_ad != null) builder.append(", is_ad=").append(is_ad);
    if (module_name != null) builder.append(", module_name=").append(module_name);
    if (is_video_playable != null) builder.append(", is_video_playable=").append(is_video_playable);
    if (deep_index != null) builder.append(", deep_index=").append(deep_index);
    if (deep_size != null) builder.append(", deep_size=").append(deep_size);
    if (is_campaign != null) builder.append(", is_campaign=").append(is_campaign);
    if (is_expanded != null) builder.append(", is_expanded=").append(is_expanded);
    // Each present field is prefixed with ", ", and replacing the first two characters swaps that
    // leading separator for the class name. So index=3 alone prints ViewLocation{index=3}, and
    // with nothing set the empty builder becomes ViewLocation{}.
    return builder.replace(0, 2, "ViewLocation{").append('}').toString();
  }

  private static final class ProtoAdapter_ViewLocation extends ProtoAdapter<ViewLocation> {
    public ProtoAdapter_ViewLocation() {
      super(FieldEncoding.LENGTH_DELIMITED, ViewLocation.class);
    }

    @Override
    public int encodedSize(ViewLocation value) {
      // Sums each field's tagged size, where Wire's encodedSizeWithTag gives 0 for a null value so
      // unset fields cost nothing, then adds the raw unknown bytes unchanged.
      return Module.Type.ADAPTER.encodedSizeWithTag(1, value.module)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.index)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_ad)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.module_name)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_video_playable)
          + ProtoAdapter.INT32.encodedSizeWithTag(6, value.deep_index)
          + ProtoAdapter.INT32.encodedSizeWithTag(7, value.deep_size)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_campaign)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.is_expanded)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ViewLocation value) throws IOException {
      // Writes fields in tag order, skipping nulls, then appends the unknown bytes verbatim; the
      // byte count must equal encodedSize for length-prefixed embedding to work.
      Module.Type.ADAPTER.encodeWithTag(writer, 1, value.module);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.index);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_ad);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.module_name);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_video_playable);
      ProtoAdapter.INT32.encodeWithTag(writer, 6, value.deep_index);
      ProtoAdapter.INT32.encodeWithTag(writer, 7, value.deep_size);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_campaign);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.is_expanded);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ViewLocation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes opened by beginMessage are used up. A tag seen twice
      // overwrites the earlier value, because each setter simply assigns.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.module(Module.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number Module.Type does not define is kept as a varint unknown field under
              // tag 1 instead of failing, so re-encoding writes it back; module stays null unless
              // another tag 1 decodes.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.index(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.is_ad(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.module_name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.is_video_playable(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.deep_index(ProtoAdapter.INT32.decode(reader)); break;
          case 7: builder.deep_size(ProtoAdapter.INT32.decode(reader)); break;
          case 8: builder.is_campaign(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.is_expanded(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire encoding and saved as
            // unknown, so fields this class lacks survive a decode and re-encode.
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
    public ViewLocation redact(ViewLocation value) {
      // Keeps every known field and drops only the unknown bytes, since no field here is marked as
      // redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Each setter assigns and returns this for chaining. build() can be called more than once, and
   * each call creates a new message from the current values.
   */
  public static final class Builder extends Message.Builder<ViewLocation, Builder> {
    public Module.Type module;

    public Integer index;

    public Boolean is_ad;

    public String module_name;

    public Boolean is_video_playable;

    public Integer deep_index;

    public Integer deep_size;

    public Boolean is_campaign;

    public Boolean is_expanded;

    public Builder() {
    }

    public Builder module(Module.Type module) {
      this.module = module;
      return this;
    }

    public Builder index(Integer index) {
      this.index = index;
      return this;
    }

    /**
     * 这个视图是否广告
     */
    public Builder is_ad(Boolean is_ad) {
      this.is_ad = is_ad;
      return this;
    }

    public Builder module_name(String module_name) {
      this.module_name = module_name;
      return this;
    }

    /**
     * 这个视图是否可播放的视频
     */
    @Deprecated
    public Builder is_video_playable(Boolean is_video_playable) {
      this.is_video_playable = is_video_playable;
      return this;
    }

    public Builder deep_index(Integer deep_index) {
      this.deep_index = deep_index;
      return this;
    }

    public Builder deep_size(Integer deep_size) {
      this.deep_size = deep_size;
      return this;
    }

    /**
     * 是否在活动里
     */
    public Builder is_campaign(Boolean is_campaign) {
      this.is_campaign = is_campaign;
      return this;
    }

    public Builder is_expanded(Boolean is_expanded) {
      this.is_expanded = is_expanded;
      return this;
    }

    @Override
    public ViewLocation build() {
      // buildUnknownFields gathers the bytes added through addUnknownField or addUnknownFields,
      // which is how decode and newBuilder pass unknown tags into the built message.
      return new ViewLocation(module, index, is_ad, module_name, is_video_playable, deep_index, deep_size, is_campaign, is_expanded, super.buildUnknownFields());
    }
  }
}

/*
 * Holds one view-event record as a Wire protobuf message: twenty-four tagged fields covering a
 * URL, an action and element, a location path, page identifiers, business lines and nested
 * transmission records. Instances come either from Builder.build(), which turns every repeated
 * field into an immutable copy, or from the no-argument constructor, whose mutable lists the
 * indexed accessors grow and fill in place. ProtoAdapter_ViewInfo converts instances to and from
 * wire bytes by tag number, and keeps unrecognised tags and enum values as unknown fields so they
 * survive a round trip. newBuilder() and redact() both copy through Builder to derive new
 * messages.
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

/**
 * Equality, hashing, printing and encoding all read the public fields directly, so whatever an
 * accessor or a direct assignment has stored there is what gets compared and written.
 */
public final class ViewInfo extends Message<ViewInfo, ViewInfo.Builder> {
  /**
   * Single codec instance; both constructors hand it to Message, so encode() and decode() on any
   * instance go through ProtoAdapter_ViewInfo.
   */
  public static final ProtoAdapter<ViewInfo> ADAPTER = new ProtoAdapter_ViewInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Absent fields are left null rather than set to these defaults, and the encoder skips null
   * fields, so these constants do not change the bytes written.
   */
  public static final String DEFAULT_URL = "";

  public static final String DEFAULT_NORMALIZED_URL = "";

  public static final Action.Type DEFAULT_ACTION = Action.Type.Unknown;

  public static final Element.Type DEFAULT_ELEMENT = Element.Type.Unknown;

  public static final String DEFAULT_NAME = "";

  public static final ElementName.Type DEFAULT_ELEMENT_NAME = ElementName.Type.Unknown;

  public static final Boolean DEFAULT_IS_INTENT = false;

  public static final String DEFAULT_EVENT_NAME = "";

  public static final Integer DEFAULT_ID = 0;

  public static final String DEFAULT_NAME_EN = "";

  public static final String DEFAULT_PAGE_ID = "";

  public static final String DEFAULT_PAGE_NAME_EN = "";

  public static final String DEFAULT_ATTACHED_INFO_BYTES = "";

  public static final Integer DEFAULT_PAGE_LEVEL = 0;

  public static final String DEFAULT_SVIP_CHANNEL_ID = "";

  public static final Integer DEFAULT_SVIP_CHANNEL_LEVEL = 0;

  /**
   * URL
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String url;

  /**
   * Though deprecated, tag 2 is still encoded, decoded, compared and hashed like any other field,
   * so setting it still changes the output.
   */
  @Deprecated
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String normalized_url;

  /**
   * When decode meets a number that Action.Type does not define, it leaves this field null and
   * keeps the raw number as an unknown tag-3 varint instead of failing.
   */
  @WireField(
      tag = 3,
      adapter = "com.zhihu.za.proto.Action$Type#ADAPTER"
  )
  public Action.Type action;

  /**
   * Unknown enum numbers on tag 4 are kept as unknown fields by decode, leaving this field null.
   */
  @WireField(
      tag = 4,
      adapter = "com.zhihu.za.proto.Element$Type#ADAPTER"
  )
  public Element.Type element;

  /**
   * 事件区域
   */
  @WireField(
      tag = 5,
      adapter = "com.zhihu.za.proto.ViewLocation#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public List<ViewLocation> path;

  /**
   * 额外信息
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String name;

  /**
   * Unknown enum numbers on tag 7 are kept as unknown fields by decode, leaving this field null.
   */
  @WireField(
      tag = 7,
      adapter = "com.zhihu.za.proto.ElementName$Type#ADAPTER"
  )
  public ElementName.Type element_name;

  /**
   * 是否有意点击
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public Boolean is_intent;

  /**
   * 额外 URL 信息，如广告的跳转链接
   */
  @WireField(
      tag = 9,
      adapter = "com.zhihu.za.proto.UrlInfo#ADAPTER"
  )
  public UrlInfo extracted_url;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String event_name;

  /**
   * Written as a protobuf int32 varint, so a small positive id takes one byte while any negative
   * id takes ten.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer id;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String name_en;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String page_id;

  /**
   * Deprecated but still live on tag 14: it is written, read and compared like the other string
   * fields.
   */
  @Deprecated
  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String page_name_en;

  /**
   * 业务线
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public List<String> biz;

  /**
   * 页面的业务线
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public List<String> page_biz;

  /**
   * Each element goes out as its own tag-17 record; an empty list writes nothing, and decoding
   * appends one element per record in the order seen.
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public List<String> page_ids;

  /**
   * Same per-element encoding as page_ids, on tag 18.
   */
  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public List<String> page_names_en;

  /**
   * 把 attached_info 二进制打包成 string
   */
  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String attached_info_bytes;

  /**
   * 页面层级
   */
  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer page_level;

  /**
   * 页面 PV 日志
   */
  @WireField(
      tag = 21,
      adapter = "com.zhihu.za.proto.PageshowTransmission#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public List<PageshowTransmission> pageshow_trans;

  /**
   * 付费专区频道 ID
   */
  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String svip_channel_id;

  /**
   * 付费专区页面层级
   */
  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public Integer svip_channel_level;

  /**
   * 付费专区内容 attach
   */
  @WireField(
      tag = 24,
      adapter = "com.zhihu.za.proto.PageCardshowTransmission#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public List<PageCardshowTransmission> pagecardshow_trans;

  /**
   * Each list is replaced by an immutable copy, so a list the caller passed to a Builder setter
   * can change later without touching this message; strings, enums, numbers and the nested
   * extracted_url are shared by reference.
   */
  public ViewInfo(Builder builder, ByteString unknownFields) {
    // unknownFields holds the tags the decoder did not recognise; encode writes them back after
    // the known fields.
    super(ADAPTER, unknownFields);
    this.url = builder.url;
    this.normalized_url = builder.normalized_url;
    this.action = builder.action;
    this.element = builder.element;
    // These copies cannot be modified, which is why the indexed accessors below copy a list into a
    // new ArrayList before adding to it.
    this.path = Internal.immutableCopyOf("path", builder.path);
    this.name = builder.name;
    this.element_name = builder.element_name;
    this.is_intent = builder.is_intent;
    this.extracted_url = builder.extracted_url;
    this.event_name = builder.event_name;
    this.id = builder.id;
    this.name_en = builder.name_en;
    this.page_id = builder.page_id;
    this.page_name_en = builder.page_name_en;
    this.biz = Internal.immutableCopyOf("biz", builder.biz);
    this.page_biz = Internal.immutableCopyOf("page_biz", builder.page_biz);
    this.page_ids = Internal.immutableCopyOf("page_ids", builder.page_ids);
    this.page_names_en = Internal.immutableCopyOf("page_names_en", builder.page_names_en);
    this.attached_info_bytes = builder.attached_info_bytes;
    this.page_level = builder.page_level;
    this.pageshow_trans = Internal.immutableCopyOf("pageshow_trans", builder.pageshow_trans);
    this.svip_channel_id = builder.svip_channel_id;
    this.svip_channel_level = builder.svip_channel_level;
    this.pagecardshow_trans = Internal.immutableCopyOf("pagecardshow_trans", builder.pagecardshow_trans);
  }

  /**
   * Leaves every field null except the lists, which start empty so an instance made here encodes.
   * The lazy accessors below fill the rest in afterwards.
   */
  public ViewInfo() {
    super(ADAPTER, ByteString.EMPTY);
    this.path = new ArrayList<>();
    this.biz = new ArrayList<>();
    this.page_biz = new ArrayList<>();
    this.page_ids = new ArrayList<>();
    this.page_names_en = new ArrayList<>();
    this.pageshow_trans = new ArrayList<>();
    this.pagecardshow_trans = new ArrayList<>();
  }

  /**
   * 事件区域
   */
  public ViewLocation path(int location) {
    // Returns the ViewLocation at location, first growing path with new empty ViewLocation entries
    // up to that index if it is too short; existing entries are never moved or replaced. location
    // must be zero or more: with a null list, location -1 yields an empty list and get(-1) throws.
    if(path == null){
      path = new ArrayList<>(location + 1);
      for(int i = 0 ; i < location + 1 ; i++){
        path.add(i, new ViewLocation());
      }
      // Fresh list: every slot from 0 to location holds a new ViewLocation, so the one returned is
      // empty and ready to fill.
      return path.get(location);
    }
    // Index already in range: the stored element itself is returned, so the caller edits it in
    // place.
    if(path.size()>=location+1){
      return path.get(location);
    }
    // Too short: the entries are copied into a new ArrayList first because the current list may be
    // an unmodifiable copy from the Builder constructor, and then padded. Example: size 2,
    // location 4 keeps entries 0 and 1, adds new ones at 2, 3 and 4, and returns index 4.
    if(path.size()<location+1){
      List<ViewLocation> list = new ArrayList<>(location+1);
      for(int i = 0 ; i < path.size() ; i++){
        list.add(i, path.get(i));
      }
      path = list;
      while (path.size() < location + 1) {
        path.add(new ViewLocation());
      }
      return path.get(location);
    }
    return null;
  }

  /**
   * 额外 URL 信息，如广告的跳转链接
   */
  public UrlInfo extracted_url() {
    // Creates an empty UrlInfo on first call and stores it, so later calls, equals and the encoder
    // all see the same instance the caller fills through the returned reference.
    if(extracted_url == null){
      extracted_url = new UrlInfo();
    }
    return extracted_url;
  }

  /**
   * 业务线
   */
  public void biz(int location, String b) {
    // Places b at location. On a null list, the indices before location are padded with empty
    // strings. Example: null list, location 2, b "x" gives ["", "", "x"].
    if(biz == null){
      biz = new ArrayList<>(location + 1);
      while (biz.size() < location) {
        biz.add("");
      }
      biz.add(location, b);
      return;
    }
    // Index in range: copy, then insert, so b lands at location and the old entry there and every
    // later one shift up by one; nothing is overwritten. Example: ["a","b","c"], location 1, b "x"
    // gives ["a","x","b","c"].
    if(biz.size()>=location+1){
      biz = new ArrayList<>(biz);
      biz.add(location, b);
    }
    // The insert above grows the list by one, so this test is false after it, and only a list that
    // started too short reaches here. Existing entries are kept, the gap is padded with empty
    // strings and b is appended. Example: ["a"], location 3, b "x" gives ["a","","","x"].
    if(biz.size()<location+1){
      List<String> list = new ArrayList<>(location+1);
      for(int i = 0 ; i < location ; i++){
        list.add(i, i < biz.size() ? biz.get(i) : "");
      }
      biz = list;
      biz.add(location, b);
    }
  }

  /**
   * 页面的业务线
   */
  public void page_biz(int location, String b) {
    // Same placement rules as biz(int, String): pad with empty strings when the list is short,
    // insert and shift when the index is in range.
    if(page_biz == null){
      page_biz = new ArrayList<>(location + 1);
      while (page_biz.size() < location) {
        page_biz.add("");
      }
      page_biz.add(location, b);
      return;
    }
    // Copy before inserting, since the stored list may be the unmodifiable one made by the Builder
    // constructor.
    if(page_biz.size()>=location+1){
      page_biz = new ArrayList<>(page_biz);
      page_biz.add(location, b);
    }
    if(page_biz.size()<location+1){
      List<String> list = new ArrayList<>(location+1);
      for(int i = 0 ; i < location ; i++){
        list.add(i, i < page_biz.size() ? page_biz.get(i) : "");
      }
      page_biz = list;
      page_biz.add(location, b);
    }
  }

  /**
   * Same placement rules as biz(int, String), applied to page_ids.
   */
  public void page_ids(int location, String b) {
    if(page_ids == null){
      page_ids = new ArrayList<>(location + 1);
      while (page_ids.size() < location) {
        page_ids.add("");
      }
      page_ids.add(location, b);
      return;
    }
    if(page_ids.size()>=location+1){
      page_ids = new ArrayList<>(page_ids);
      page_ids.add(location, b);
    }
    if(page_ids.size()<location+1){
      List<String> list = new ArrayList<>(location+1);
      for(int i = 0 ; i < location ; i++){
        list.add(i, i < page_ids.size() ? page_ids.get(i) : "");
      }
      page_ids = list;
      page_ids.add(location, b);
    }
  }

  /**
   * Same placement rules as biz(int, String), applied to page_names_en.
   */
  public void page_names_en(int location, String b) {
    if(page_names_en == null){
      page_names_en = new ArrayList<>(location + 1);
      while (page_names_en.size() < location) {
        page_names_en.add("");
      }
      page_names_en.add(location, b);
      return;
    }
    if(page_names_en.size()>=location+1){
      page_names_en = new ArrayList<>(page_names_en);
      page_names_en.add(location, b);
    }
    if(page_names_en.size()<location+1){
      List<String> list = new ArrayList<>(location+1);
      for(int i = 0 ; i < location ; i++){
        list.add(i, i < page_names_en.size() ? page_names_en.get(i) : "");
      }
      page_names_en = list;
      page_names_en.add(location, b);
    }
  }

  /**
   * 页面 PV 日志
   */
  public PageshowTransmission pageshow_trans(int location) {
    // Same growth rules as path(int): pads with new empty PageshowTransmission objects up to
    // location and returns the one there, copying first because a built list is unmodifiable.
    if(pageshow_trans == null){
      pageshow_trans = new ArrayList<>(location + 1);
      for(int i = 0 ; i < location + 1 ; i++){
        pageshow_trans.add(i, new PageshowTransmission());
      }
      return pageshow_trans.get(location);
    }
    if(pageshow_trans.size()>=location+1){
      return pageshow_trans.get(location);
    }
    if(pageshow_trans.size()<location+1){
      List<PageshowTransmission> list = new ArrayList<>(location+1);
      for(int i = 0 ; i < pageshow_trans.size() ; i++){
        list.add(i, pageshow_trans.get(i));
      }
      pageshow_trans = list;
      while (pageshow_trans.size() < location + 1) {
        pageshow_trans.add(new PageshowTransmission());
      }
      return pageshow_trans.get(location);
    }
    return null;
  }

  /**
   * 付费专区内容 attach
   */
  public PageCardshowTransmission pagecardshow_trans(int location) {
    // Same growth rules as path(int), filling gaps with new empty PageCardshowTransmission
    // objects.
    if(pagecardshow_trans == null){
      pagecardshow_trans = new ArrayList<>(location + 1);
      for(int i = 0 ; i < location + 1 ; i++){
        pagecardshow_trans.add(i, new PageCardshowTransmission());
      }
      return pagecardshow_trans.get(location);
    }
    if(pagecardshow_trans.size()>=location+1){
      return pagecardshow_trans.get(location);
    }
    if(pagecardshow_trans.size()<location+1){
      List<PageCardshowTransmission> list = new ArrayList<>(location+1);
      for(int i = 0 ; i < pagecardshow_trans.size() ; i++){
        list.add(i, pagecardshow_trans.get(i));
      }
      pagecardshow_trans = list;
      while (pagecardshow_trans.size() < location + 1) {
        pagecardshow_trans.add(new PageCardshowTransmission());
      }
      return pagecardshow_trans.get(location);
    }
    return null;
  }

  @Override
  public Builder newBuilder() {
    // Internal.copyOf gives the builder mutable copies of each list, so adding to the builder's
    // lists leaves this message unchanged; extracted_url is passed by reference, not copied.
    Builder builder = new Builder();
    builder.url = url;
    builder.normalized_url = normalized_url;
    builder.action = action;
    builder.element = element;
    builder.path = Internal.copyOf("path", path);
    builder.name = name;
    builder.element_name = element_name;
    builder.is_intent = is_intent;
    builder.extracted_url = extracted_url;
    builder.event_name = event_name;
    builder.id = id;
    builder.name_en = name_en;
    builder.page_id = page_id;
    builder.page_name_en = page_name_en;
    builder.biz = Internal.copyOf("biz", biz);
    builder.page_biz = Internal.copyOf("page_biz", page_biz);
    builder.page_ids = Internal.copyOf("page_ids", page_ids);
    builder.page_names_en = Internal.copyOf("page_names_en", page_names_en);
    builder.attached_info_bytes = attached_info_bytes;
    builder.page_level = page_level;
    builder.pageshow_trans = Internal.copyOf("pageshow_trans", pageshow_trans);
    builder.svip_channel_id = svip_channel_id;
    builder.svip_channel_level = svip_channel_level;
    builder.pagecardshow_trans = Internal.copyOf("pagecardshow_trans", pagecardshow_trans);
    // Unknown fields are carried over so that a message rebuilt from this builder still writes
    // them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Lists are compared with List.equals, which checks order and elements, and every other field
    // through Internal.equals, which treats two nulls as equal. Unknown fields count as well, so
    // two messages that differ only in an unrecognised tag are unequal.
    if (other == this) return true;
    if (!(other instanceof ViewInfo)) return false;
    ViewInfo o = (ViewInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(url, o.url)
        && Internal.equals(normalized_url, o.normalized_url)
        && Internal.equals(action, o.action)
        && Internal.equals(element, o.element)
        && path.equals(o.path)
        && Internal.equals(name, o.name)
        && Internal.equals(element_name, o.element_name)
        && Internal.equals(is_intent, o.is_intent)
        && Internal.equals(extracted_url, o.extracted_url)
        && Internal.equals(event_name, o.event_name)
        && Internal.equals(id, o.id)
        && Internal.equals(name_en, o.name_en)
        && Internal.equals(page_id, o.page_id)
        && Internal.equals(page_name_en, o.page_name_en)
        && biz.equals(o.biz)
        && page_biz.equals(o.page_biz)
        && page_ids.equals(o.page_ids)
        && page_names_en.equals(o.page_names_en)
        && Internal.equals(attached_info_bytes, o.attached_info_bytes)
        && Internal.equals(page_level, o.page_level)
        && pageshow_trans.equals(o.pageshow_trans)
        && Internal.equals(svip_channel_id, o.svip_channel_id)
        && Internal.equals(svip_channel_level, o.svip_channel_level)
        && pagecardshow_trans.equals(o.pagecardshow_trans);
  }

  @Override
  public int hashCode() {
    // The result is cached in Message's hashCode field, with 0 meaning not yet computed; a hash
    // that really comes out as 0 is recomputed on each call. Each field folds in as result * 37 +
    // its hash, with 0 for null, in the same order as equals.
    int result = hashCode;
    if(result == 0){
      result = unknownFields().hashCode();
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (normalized_url != null ? normalized_url.hashCode() : 0);
      result = result * 37 + (action != null ? action.hashCode() : 0);
      result = result * 37 + (element != null ? element.hashCode() : 0);
      // List hashes depend on element order, matching List.equals above.
      result = result * 37 + path.hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (element_name != null ? element_name.hashCode() : 0);
      result = result * 37 + (is_intent != null ? is_intent.hashCode() : 0);
      result = result * 37 + (extracted_url != null ? extracted_url.hashCode() : 0);
      result = result * 37 + (event_name != null ? event_name.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name_en != null ? name_en.hashCode() : 0);
      result = result * 37 + (page_id != null ? page_id.hashCode() : 0);
      result = result * 37 + (page_name_en != null ? page_name_en.hashCode() : 0);
      result = result * 37 + biz.hashCode();
      result = result * 37 + page_biz.hashCode();
      result = result * 37 + page_ids.hashCode();
      result = result * 37 + page_names_en.hashCode();
      result = result * 37 + (attached_info_bytes != null ? attached_info_bytes.hashCode() : 0);
      result = result * 37 + (page_level != null ? page_level.hashCode() : 0);
      result = result * 37 + pageshow_trans.hashCode();
      result = result * 37 + (svip_channel_id != null ? svip_channel_id.hashCode() : 0);
      result = result * 37 + (svip_channel_level != null ? svip_channel_level.hashCode() : 0);
      result = result * 37 + pagecardshow_trans.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", and the final replace swaps the first
    // two characters for the type name. Example: with only id 5 set, ", id=5" becomes
    // "ViewInfo{id=5}"; with nothing set, the empty builder becomes "ViewInfo{}".
    StringBuilder builder = new StringBuilder();
    if (url != null) builder.append(", url=").append(url);
    if (normalized_url != null) builder.append(", normalized_url=").append(normalized_url);
    if (action != null) builder.append(", action=").append(action);
    if (element != null) builder.append(", element=").append(element);
    // Lists print only when non-empty, so an empty list looks the same as an unset field.
    if (!path.isEmpty()) builder.append(", path=").append(path);
    if (name != null) builder.append(", name=").append(name);
    if (element_name != null) builder.append(", element_name=").append(element_name);
    if (is_intent != null) builder.append(", is_intent=").append(is_intent);
    if (extracted_url != null) builder.append(", extracted_url=").append(extracted_url);
    if (event_name != null) builder.append(", event_name=").append(event_name);
    if (id != null) builder.append(", id=").append(id);
    if (name_en != null) builder.append(", name_en=").append(name_en);
    if (page_id != null) builder.append(", page_id=").append(page_id);
    if (page_name_en != null) builder.append(", page_name_en=").append(page_name_en);
    if (!biz.isEmpty()) builder.append(", biz=").append(biz);
    if (!page_biz.isEmpty()) builder.append(", page_biz=").append(page_biz);
    if (!page_ids.isEmpty()) builder.append(", page_ids=").append(page_ids);
    if (!page_names_en.isEmpty()) builder.append(", page_names_en=").append(page_names_en);
    if (attached_info_bytes != null) builder.append(", attached_info_bytes=").append(attached_info_bytes);
    if (page_level != null) builder.append(", page_level=").append(page_level);
    if (!pageshow_trans.isEmpty()) builder.append(", pageshow_trans=").append(pageshow_trans);
    if (svip_channel_id != null) builder.append(", svip_channel_id=").append(svip_channel_id);
    if (svip_channel_level != null) builder.append(", svip_channel_level=").append(svip_channel_level);
    if (!pagecardshow_trans.isEmpty()) builder.append(", pagecardshow_trans=").append(pagecardshow_trans);
    return builder.replace(0, 2, "ViewInfo{").append('}').toString();
  }

  /**
   * Mutable staging area for ViewInfo: its fields are public and the list setters keep the
   * caller's list as given, so copying and freezing happen only in build().
   */
  public static final class Builder extends Message.Builder<ViewInfo, Builder> {
    public String url;

    public String normalized_url;

    public Action.Type action;

    public Element.Type element;

    public List<ViewLocation> path;

    public String name;

    public ElementName.Type element_name;

    public Boolean is_intent;

    public UrlInfo extracted_url;

    public String event_name;

    public Integer id;

    public String name_en;

    public String page_id;

    public String page_name_en;

    public List<String> biz;

    public List<String> page_biz;

    public List<String> page_ids;

    public List<String> page_names_en;

    public String attached_info_bytes;

    public Integer page_level;

    public List<PageshowTransmission> pageshow_trans;

    public String svip_channel_id;

    public Integer svip_channel_level;

    public List<PageCardshowTransmission> pagecardshow_trans;

    /**
     * Lists start as mutable empty lists so decode can append repeated elements to them directly
     * with add().
     */
    public Builder() {
      path = Internal.newMutableList();
      biz = Internal.newMutableList();
      page_biz = Internal.newMutableList();
      page_ids = Internal.newMutableList();
      page_names_en = Internal.newMutableList();
      pageshow_trans = Internal.newMutableList();
      pagecardshow_trans = Internal.newMutableList();
    }

    /**
     * URL
     */
    public Builder url(String url) {
      this.url = url;
      return this;
    }

    @Deprecated
    public Builder normalized_url(String normalized_url) {
      this.normalized_url = normalized_url;
      return this;
    }

    public Builder action(Action.Type action) {
      this.action = action;
      return this;
    }

    public Builder element(Element.Type element) {
      this.element = element;
      return this;
    }

    /**
     * 事件区域
     */
    public Builder path(List<ViewLocation> path) {
      // Rejects null elements at once; the list itself is kept by reference until build() copies
      // it, so changes the caller makes before build() are included.
      Internal.checkElementsNotNull(path);
      this.path = path;
      return this;
    }

    /**
     * 额外信息
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder element_name(ElementName.Type element_name) {
      this.element_name = element_name;
      return this;
    }

    /**
     * 是否有意点击
     */
    public Builder is_intent(Boolean is_intent) {
      this.is_intent = is_intent;
      return this;
    }

    /**
     * 额外 URL 信息，如广告的跳转链接
     */
    public Builder extracted_url(UrlInfo extracted_url) {
      this.extracted_url = extracted_url;
      return this;
    }

    public Builder event_name(String event_name) {
      this.event_name = event_name;
      return this;
    }

    public Builder id(Integer id) {
      this.id = id;
      return this;
    }

    public Builder name_en(String name_en) {
      this.name_en = name_en;
      return this;
    }

    public Builder page_id(String page_id) {
      this.page_id = page_id;
      return this;
    }

    @Deprecated
    public Builder page_name_en(String page_name_en) {
      this.page_name_en = page_name_en;
      return this;
    }

    /**
     * 业务线
     */
    public Builder biz(List<String> biz) {
      // Same rule as path(List): null elements are rejected and the list is kept by reference
      // until build().
      Internal.checkElementsNotNull(biz);
      this.biz = biz;
      return this;
    }

    /**
     * 页面的业务线
     */
    public Builder page_biz(List<String> page_biz) {
      Internal.checkElementsNotNull(page_biz);
      this.page_biz = page_biz;
      return this;
    }

    public Builder page_ids(List<String> page_ids) {
      Internal.checkElementsNotNull(page_ids);
      this.page_ids = page_ids;
      return this;
    }

    public Builder page_names_en(List<String> page_names_en) {
      Internal.checkElementsNotNull(page_names_en);
      this.page_names_en = page_names_en;
      return this;
    }

    /**
     * 把 attached_info 二进制打包成 string
     */
    public Builder attached_info_bytes(String attached_info_bytes) {
      this.attached_info_bytes = attached_info_bytes;
      return this;
    }

    /**
     * 页面层级
     */
    public Builder page_level(Integer page_level) {
      this.page_level = page_level;
      return this;
    }

    /**
     * 页面 PV 日志
     */
    public Builder pageshow_trans(List<PageshowTransmission> pageshow_trans) {
      // Elements are checked for null here; the list is copied only when build() runs.
      Internal.checkElementsNotNull(pageshow_trans);
      this.pageshow_trans = pageshow_trans;
      return this;
    }

    /**
     * 付费专区频道 ID
     */
    public Builder svip_channel_id(String svip_channel_id) {
      this.svip_channel_id = svip_channel_id;
      return this;
    }

    /**
     * 付费专区页面层级
     */
    public Builder svip_channel_level(Integer svip_channel_level) {
      this.svip_channel_level = svip_channel_level;
      return this;
    }

    /**
     * 付费专区内容 attach
     */
    public Builder pagecardshow_trans(List<PageCardshowTransmission> pagecardshow_trans) {
      Internal.checkElementsNotNull(pagecardshow_trans);
      this.pagecardshow_trans = pagecardshow_trans;
      return this;
    }

    @Override
    public ViewInfo build() {
      // The ViewInfo constructor makes immutable copies of the lists, so the builder can be
      // changed or reused afterwards without affecting the built message.
      return new ViewInfo(this, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ViewInfo extends ProtoAdapter<ViewInfo> {
    public ProtoAdapter_ViewInfo() {
      // LENGTH_DELIMITED is the wire type used when a ViewInfo is nested inside another message,
      // where it is written with a length prefix.
      super(FieldEncoding.LENGTH_DELIMITED, ViewInfo.class);
    }

    @Override
    public int encodedSize(ViewInfo value) {
      // Sums each field's tagged size; Wire's adapters give 0 for a null field and for an empty
      // repeated list, so absent fields cost nothing. This must stay in step with encode(),
      // because the total becomes the length prefix when the message is nested.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.normalized_url)
          + Action.Type.ADAPTER.encodedSizeWithTag(3, value.action)
          + Element.Type.ADAPTER.encodedSizeWithTag(4, value.element)
          + ViewLocation.ADAPTER.asRepeated().encodedSizeWithTag(5, value.path)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.name)
          + ElementName.Type.ADAPTER.encodedSizeWithTag(7, value.element_name)
          + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_intent)
          + UrlInfo.ADAPTER.encodedSizeWithTag(9, value.extracted_url)
          + ProtoAdapter.STRING.encodedSizeWithTag(10, value.event_name)
          + ProtoAdapter.INT32.encodedSizeWithTag(11, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(12, value.name_en)
          + ProtoAdapter.STRING.encodedSizeWithTag(13, value.page_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(14, value.page_name_en)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15, value.biz)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(16, value.page_biz)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(17, value.page_ids)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(18, value.page_names_en)
          + ProtoAdapter.STRING.encodedSizeWithTag(19, value.attached_info_bytes)
          + ProtoAdapter.INT32.encodedSizeWithTag(20, value.page_level)
          + PageshowTransmission.ADAPTER.asRepeated().encodedSizeWithTag(21, value.pageshow_trans)
          + ProtoAdapter.STRING.encodedSizeWithTag(22, value.svip_channel_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(23, value.svip_channel_level)
          + PageCardshowTransmission.ADAPTER.asRepeated().encodedSizeWithTag(24, value.pagecardshow_trans)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ViewInfo value) throws IOException {
      // Fields are written in tag order, each repeated element as its own tagged record, followed
      // by the unknown fields exactly as they were received.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.normalized_url);
      Action.Type.ADAPTER.encodeWithTag(writer, 3, value.action);
      Element.Type.ADAPTER.encodeWithTag(writer, 4, value.element);
      ViewLocation.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.path);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.name);
      ElementName.Type.ADAPTER.encodeWithTag(writer, 7, value.element_name);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_intent);
      UrlInfo.ADAPTER.encodeWithTag(writer, 9, value.extracted_url);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.event_name);
      ProtoAdapter.INT32.encodeWithTag(writer, 11, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.name_en);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.page_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 14, value.page_name_en);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.biz);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 16, value.page_biz);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 17, value.page_ids);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 18, value.page_names_en);
      ProtoAdapter.STRING.encodeWithTag(writer, 19, value.attached_info_bytes);
      ProtoAdapter.INT32.encodeWithTag(writer, 20, value.page_level);
      PageshowTransmission.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.pageshow_trans);
      ProtoAdapter.STRING.encodeWithTag(writer, 22, value.svip_channel_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 23, value.svip_channel_level);
      PageCardshowTransmission.ADAPTER.asRepeated().encodeWithTag(writer, 24, value.pagecardshow_trans);
      // Unknown bytes are appended unchanged, so tags this class does not define are kept for
      // later readers.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ViewInfo decode(ProtoReader reader) throws IOException {
      // Tags may arrive in any order and may repeat: a repeated single-value tag overwrites the
      // earlier value, while a repeated-field tag appends. The loop ends when nextTag() returns -1
      // at the end of this message's bytes.
      Builder builder = new Builder();
      // The token returned here must be passed unchanged to endMessage once the loop finishes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.normalized_url(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.action(Action.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The raw enum number is stored as an unknown varint under the same tag, so
              // re-encoding puts it back on the wire unchanged.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: {
            try {
              builder.element(Element.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each occurrence appends one decoded element; the list is non-null because the Builder
          // constructor created it.
          case 5: builder.path.add(ViewLocation.ADAPTER.decode(reader)); break;
          case 6: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 7: {
            try {
              builder.element_name(ElementName.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 8: builder.is_intent(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.extracted_url(UrlInfo.ADAPTER.decode(reader)); break;
          case 10: builder.event_name(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.id(ProtoAdapter.INT32.decode(reader)); break;
          case 12: builder.name_en(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.page_id(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.page_name_en(ProtoAdapter.STRING.decode(reader)); break;
          case 15: builder.biz.add(ProtoAdapter.STRING.decode(reader)); break;
          case 16: builder.page_biz.add(ProtoAdapter.STRING.decode(reader)); break;
          case 17: builder.page_ids.add(ProtoAdapter.STRING.decode(reader)); break;
          case 18: builder.page_names_en.add(ProtoAdapter.STRING.decode(reader)); break;
          case 19: builder.attached_info_bytes(ProtoAdapter.STRING.decode(reader)); break;
          case 20: builder.page_level(ProtoAdapter.INT32.decode(reader)); break;
          case 21: builder.pageshow_trans.add(PageshowTransmission.ADAPTER.decode(reader)); break;
          case 22: builder.svip_channel_id(ProtoAdapter.STRING.decode(reader)); break;
          case 23: builder.svip_channel_level(ProtoAdapter.INT32.decode(reader)); break;
          case 24: builder.pagecardshow_trans.add(PageCardshowTransmission.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Any other tag is read with the raw adapter for its wire type and kept with that
            // encoding, so it round-trips byte for byte.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() turns the collected lists into immutable copies.
      return builder.build();
    }

    @Override
    public ViewInfo redact(ViewInfo value) {
      // Starts from a builder copy so the input is left untouched; nested messages are redacted
      // through their own adapters, and the scalar fields here pass through unchanged because none
      // of their annotations marks them as redacted.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.path, ViewLocation.ADAPTER);
      // extracted_url is optional, so it is redacted only when present and a null stays null.
      if (builder.extracted_url != null) builder.extracted_url = UrlInfo.ADAPTER.redact(builder.extracted_url);
      Internal.redactElements(builder.pageshow_trans, PageshowTransmission.ADAPTER);
      Internal.redactElements(builder.pagecardshow_trans, PageCardshowTransmission.ADAPTER);
      // Unknown fields are dropped as well, since nothing is known about what they hold.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

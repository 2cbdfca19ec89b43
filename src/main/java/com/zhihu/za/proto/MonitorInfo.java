/*
 * Defines a Wire protobuf message that carries one log record: a nested request section, a log
 * type enum, and sixteen further optional nested message sections, numbered as tags 1 to 18.
 * Instances come from the Builder, from the no-argument constructor plus lazy getters that create
 * empty sections on demand, or from ProtoAdapter_MonitorInfo.decode, which reads known tags into a
 * Builder and keeps other tags as raw unknown bytes. The same adapter sizes and writes fields in
 * tag order with the unknown bytes last, and redact rebuilds the message with each nested section
 * redacted. equals, hashCode and toString all walk the same eighteen fields plus the unknown
 * fields.
 */
package com.zhihu.za.proto;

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

/**
 * Every field is public and assignable, and the lazy getters also write to them, so equals,
 * encoding and toString read whatever the fields hold at the moment of the call; hashCode is the
 * exception, because it keeps its first nonzero result.
 */
public final class MonitorInfo extends Message<MonitorInfo, MonitorInfo.Builder> {
  /**
   * Passed to the Message superclass by both constructors, so the inherited Message encoding and
   * serialization go through ProtoAdapter_MonitorInfo below.
   */
  public static final ProtoAdapter<MonitorInfo> ADAPTER = new ProtoAdapter_MonitorInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this class applies this constant: a message built or decoded without tag 2 keeps
   * type as null, not Unknown.
   */
  public static final Type DEFAULT_TYPE = Type.Unknown;

  /**
   * 请求信息子结构体
   */
  @WireField(
      tag = 1,
      adapter = "com.zhihu.za.proto.RequestInfo#ADAPTER"
  )
  public RequestInfo request;

  /**
   * 日志类型 Page: 页面日志 Ajax: ajax日志 Event: 手工埋点日志（事件日志）
   */
  @WireField(
      tag = 2,
      adapter = "com.zhihu.za.proto.MonitorInfo$Type#ADAPTER"
  )
  public Type type;

  @WireField(
      tag = 3,
      adapter = "com.zhihu.za.proto.MonitorEventInfo#ADAPTER"
  )
  public MonitorEventInfo event;

  @WireField(
      tag = 4,
      adapter = "com.zhihu.za.proto.WebPerformanceInfo#ADAPTER"
  )
  public WebPerformanceInfo web_performance;

  @WireField(
      tag = 5,
      adapter = "com.zhihu.za.proto.AppPerformanceInfo#ADAPTER"
  )
  public AppPerformanceInfo app_performance;

  /**
   * Although deprecated, this field is still sized, encoded, decoded, compared and redacted under
   * tag 6 like every other section.
   */
  @Deprecated
  @WireField(
      tag = 6,
      adapter = "com.zhihu.za.proto.ServiceInfo#ADAPTER"
  )
  public ServiceInfo app_performance_traffic;

  @WireField(
      tag = 7,
      adapter = "com.zhihu.za.proto.AppPerformancePageLoadInfo#ADAPTER"
  )
  public AppPerformancePageLoadInfo app_performance_load;

  @WireField(
      tag = 8,
      adapter = "com.zhihu.za.proto.AppPerformanceBlockInfo#ADAPTER"
  )
  public AppPerformanceBlockInfo app_performance_block;

  @WireField(
      tag = 9,
      adapter = "com.zhihu.za.proto.AppPerformanceSystemInfo#ADAPTER"
  )
  public AppPerformanceSystemInfo system;

  @WireField(
      tag = 10,
      adapter = "com.zhihu.za.proto.HybridInfo#ADAPTER"
  )
  public HybridInfo hybrid;

  @WireField(
      tag = 11,
      adapter = "com.zhihu.za.proto.ImgResourceErrorInfo#ADAPTER"
  )
  public ImgResourceErrorInfo imgResourceErrorInfo;

  @WireField(
      tag = 12,
      adapter = "com.zhihu.za.proto.AudioInfo#ADAPTER"
  )
  public AudioInfo audio;

  @WireField(
      tag = 13,
      adapter = "com.zhihu.za.proto.LiveStreamingInfo#ADAPTER"
  )
  public LiveStreamingInfo live_streaming;

  @WireField(
      tag = 14,
      adapter = "com.zhihu.za.proto.APMInfo#ADAPTER"
  )
  public APMInfo apm;

  @WireField(
      tag = 15,
      adapter = "com.zhihu.za.proto.MonitorInfoIndexIntegration#ADAPTER"
  )
  public MonitorInfoIndexIntegration miii;

  @WireField(
      tag = 16,
      adapter = "com.zhihu.za.proto.JsonLog#ADAPTER"
  )
  public JsonLog json_log;

  @WireField(
      tag = 17,
      adapter = "com.zhihu.za.proto.ImgUpload#ADAPTER"
  )
  public ImgUpload img_upload;

  @WireField(
      tag = 18,
      adapter = "com.zhihu.za.proto.HttpDnsInfo#ADAPTER"
  )
  public HttpDnsInfo http_dns;

  /**
   * Copies each reference from the builder, so reassigning a Builder field after build leaves this
   * instance unchanged, while the nested objects themselves are shared by both.
   */
  public MonitorInfo(Builder builder, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.request = builder.request;
    this.type = builder.type;
    this.event = builder.event;
    this.web_performance = builder.web_performance;
    this.app_performance = builder.app_performance;
    this.app_performance_traffic = builder.app_performance_traffic;
    this.app_performance_load = builder.app_performance_load;
    this.app_performance_block = builder.app_performance_block;
    this.system = builder.system;
    this.hybrid = builder.hybrid;
    this.imgResourceErrorInfo = builder.imgResourceErrorInfo;
    this.audio = builder.audio;
    this.live_streaming = builder.live_streaming;
    this.apm = builder.apm;
    this.miii = builder.miii;
    this.json_log = builder.json_log;
    this.img_upload = builder.img_upload;
    this.http_dns = builder.http_dns;
  }

  /**
   * Leaves every field null and the unknown fields empty, including type, which is not set to
   * DEFAULT_TYPE; the lazy getters below are meant to fill sections in afterwards.
   */
  public MonitorInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * 请求信息子结构体
   */
  public RequestInfo request() {
    // On first call with a null field this stores a new empty RequestInfo and returns it, and
    // later calls return that same object. The call therefore changes the message: the field
    // becomes non-null, so encode then writes tag 1 with an empty body, toString lists it, and
    // equals no longer matches an otherwise identical message whose request is still null.
    if (request == null) {
      request = new RequestInfo();
      return request;
    } else {
      return request;
    }
  }

  /**
   * The same create-on-null pattern is used by every nested section getter; type has no such
   * getter because an enum has no empty instance, so it must be read from the field and may be
   * null.
   */
  public MonitorEventInfo event() {
    if (event == null) {
      event = new MonitorEventInfo();
      return event;
    } else {
      return event;
    }
  }

  public WebPerformanceInfo web_performance() {
    if (web_performance == null) {
      web_performance = new WebPerformanceInfo();
      return web_performance;
    } else {
      return web_performance;
    }
  }

  public AppPerformanceInfo app_performance() {
    if (app_performance == null) {
      app_performance = new AppPerformanceInfo();
      return app_performance;
    } else {
      return app_performance;
    }
  }

  /**
   * Works for the deprecated tag 6 section as well, storing a new ServiceInfo when the field is
   * null.
   */
  public ServiceInfo app_performance_traffic() {
    if (app_performance_traffic == null) {
      app_performance_traffic = new ServiceInfo();
      return app_performance_traffic;
    } else {
      return app_performance_traffic;
    }
  }

  public AppPerformancePageLoadInfo app_performance_load() {
    if (app_performance_load == null) {
      app_performance_load = new AppPerformancePageLoadInfo();
      return app_performance_load;
    } else {
      return app_performance_load;
    }
  }

  public AppPerformanceBlockInfo app_performance_block() {
    if (app_performance_block == null) {
      app_performance_block = new AppPerformanceBlockInfo();
      return app_performance_block;
    } else {
      return app_performance_block;
    }
  }

  public AppPerformanceSystemInfo system() {
    if (system == null) {
      system = new AppPerformanceSystemInfo();
      return system;
    } else {
      return system;
    }
  }

  public HybridInfo hybrid() {
    if (hybrid == null) {
      hybrid = new HybridInfo();
      return hybrid;
    } else {
      return hybrid;
    }
  }

  public ImgResourceErrorInfo imgResourceErrorInfo() {
    if (imgResourceErrorInfo == null) {
      imgResourceErrorInfo = new ImgResourceErrorInfo();
      return imgResourceErrorInfo;
    } else {
      return imgResourceErrorInfo;
    }
  }

  public AudioInfo audio() {
    if (audio == null) {
      audio = new AudioInfo();
      return audio;
    } else {
      return audio;
    }
  }

  public LiveStreamingInfo live_streaming() {
    if (live_streaming == null) {
      live_streaming = new LiveStreamingInfo();
      return live_streaming;
    } else {
      return live_streaming;
    }
  }

  public APMInfo apm() {
    if (apm == null) {
      apm = new APMInfo();
      return apm;
    } else {
      return apm;
    }
  }

  public MonitorInfoIndexIntegration miii() {
    if (miii == null) {
      miii = new MonitorInfoIndexIntegration();
      return miii;
    } else {
      return miii;
    }
  }

  public JsonLog json_log() {
    if (json_log == null) {
      json_log = new JsonLog();
      return json_log;
    } else {
      return json_log;
    }
  }

  public ImgUpload img_upload() {
    if (img_upload == null) {
      img_upload = new ImgUpload();
      return img_upload;
    } else {
      return img_upload;
    }
  }

  /**
   * Like the getters above it, this one writes to a field, so calling it after hashCode has
   * already been cached leaves the cached value unchanged even though the content now differs.
   */
  public HttpDnsInfo http_dns() {
    if (http_dns == null) {
      http_dns = new HttpDnsInfo();
      return http_dns;
    } else {
      return http_dns;
    }
  }

  @Override
  public Builder newBuilder() {
    // Builds a shallow copy: the builder receives the same nested objects, not copies, so mutating
    // one through the builder also changes this message.
    Builder builder = new Builder();
    builder.request = request;
    builder.type = type;
    builder.event = event;
    builder.web_performance = web_performance;
    builder.app_performance = app_performance;
    builder.app_performance_traffic = app_performance_traffic;
    builder.app_performance_load = app_performance_load;
    builder.app_performance_block = app_performance_block;
    builder.system = system;
    builder.hybrid = hybrid;
    builder.imgResourceErrorInfo = imgResourceErrorInfo;
    builder.audio = audio;
    builder.live_streaming = live_streaming;
    builder.apm = apm;
    builder.miii = miii;
    builder.json_log = json_log;
    builder.img_upload = img_upload;
    builder.http_dns = http_dns;
    // Carries the unknown field bytes over, so newBuilder().build() keeps tags this class did not
    // recognize during decode.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Same-instance shortcut that skips the eighteen field comparisons.
    if (other == this) {
      return true;
    }
    // Also returns false when other is null, since instanceof is false for null.
    if (!(other instanceof MonitorInfo)) {
      return false;
    }
    MonitorInfo o = (MonitorInfo) other;
    // Unknown fields are compared first, then each field through Internal.equals, which treats two
    // nulls as equal and a null against a non-null value as unequal; for example, a message whose
    // event getter has created an empty MonitorEventInfo is not equal to a copy whose event is
    // still null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(request, o.request)
        && Internal.equals(type, o.type)
        && Internal.equals(event, o.event)
        && Internal.equals(web_performance, o.web_performance)
        && Internal.equals(app_performance, o.app_performance)
        && Internal.equals(app_performance_traffic, o.app_performance_traffic)
        && Internal.equals(app_performance_load, o.app_performance_load)
        && Internal.equals(app_performance_block, o.app_performance_block)
        && Internal.equals(system, o.system)
        && Internal.equals(hybrid, o.hybrid)
        && Internal.equals(imgResourceErrorInfo, o.imgResourceErrorInfo)
        && Internal.equals(audio, o.audio)
        && Internal.equals(live_streaming, o.live_streaming)
        && Internal.equals(apm, o.apm)
        && Internal.equals(miii, o.miii)
        && Internal.equals(json_log, o.json_log)
        && Internal.equals(img_upload, o.img_upload)
        && Internal.equals(http_dns, o.http_dns);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message; zero means not computed yet, so a
    // combination whose hash is really zero is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the field's hash, or 0 when the
      // field is null; a null still takes part in the multiply, so the result depends on which
      // position holds which value, not only on the set of values.
      result = result * 37 + (request != null ? request.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (event != null ? event.hashCode() : 0);
      result = result * 37 + (web_performance != null ? web_performance.hashCode() : 0);
      result = result * 37 + (app_performance != null ? app_performance.hashCode() : 0);
      result = result * 37 + (app_performance_traffic != null ? app_performance_traffic.hashCode() : 0);
      result = result * 37 + (app_performance_load != null ? app_performance_load.hashCode() : 0);
      result = result * 37 + (app_performance_block != null ? app_performance_block.hashCode() : 0);
      result = result * 37 + (system != null ? system.hashCode() : 0);
      result = result * 37 + (hybrid != null ? hybrid.hashCode() : 0);
      result = result * 37 + (imgResourceErrorInfo != null ? imgResourceErrorInfo.hashCode() : 0);
      result = result * 37 + (audio != null ? audio.hashCode() : 0);
      result = result * 37 + (live_streaming != null ? live_streaming.hashCode() : 0);
      result = result * 37 + (apm != null ? apm.hashCode() : 0);
      result = result * 37 + (miii != null ? miii.hashCode() : 0);
      result = result * 37 + (json_log != null ? json_log.hashCode() : 0);
      result = result * 37 + (img_upload != null ? img_upload.hashCode() : 0);
      result = result * 37 + (http_dns != null ? http_dns.hashCode() : 0);
      // Stored so later calls return at once; fields changed after this point are not reflected in
      // the cached value.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each non-null field is appended as ", name=value", and null fields are left out entirely.
    StringBuilder builder = new StringBuilder();
    if (request != null) {
      builder.append(", request=");
      builder.append(request);
    }
    if (type != null) {
      builder.append(", type=");
      builder.append(type);
    }
    if (event != null) {
      builder.append(", event=");
      builder.append(event);
    }
    if (web_performance != null) {
      builder.append(", web_performance=");
      builder.append(web_performance);
    }
    if (app_performance != null) {
      builder.append(", app_performance=");
      builder.append(app_performance);
    }
    if (app_performance_traffic != null) {
      builder.append(", app_performance_traffic=");
      builder.append(app_performance_traffic);
    }
    if (app_performance_load != null) {
      builder.append(", app_performance_load=");
      builder.append(app_performance_load);
    }
    if (app_performance_block != null) {
      builder.append(", app_performance_block=");
      builder.append(app_performance_block);
    }
    if (system != null) {
      builder.append(", system=");
      builder.append(system);
    }
    if (hybrid != null) {
      builder.append(", hybrid=");
      builder.append(hybrid);
    }
    if (imgResourceErrorInfo != null) {
      builder.append(", imgResourceErrorInfo=");
      builder.append(imgResourceErrorInfo);
    }
    if (audio != null) {
      builder.append(", audio=");
      builder.append(audio);
    }
    if (live_streaming != null) {
      builder.append(", live_streaming=");
      builder.append(live_streaming);
    }
    if (apm != null) {
      builder.append(", apm=");
      builder.append(apm);
    }
    if (miii != null) {
      builder.append(", miii=");
      builder.append(miii);
    }
    if (json_log != null) {
      builder.append(", json_log=");
      builder.append(json_log);
    }
    if (img_upload != null) {
      builder.append(", img_upload=");
      builder.append(img_upload);
    }
    if (http_dns != null) {
      builder.append(", http_dns=");
      builder.append(http_dns);
    }
    // Replaces the leading ", " of the first entry with the class name; for example, with only
    // type set to Page the buffer ", type=Page" becomes "MonitorInfo{type=Page}". With every field
    // null the buffer is empty, replace clamps its end to the length, and the result is
    // "MonitorInfo{}".
    return builder.replace(0, 2, "MonitorInfo{").append('}').toString();
  }

  /**
   * Mutable holder used by decode, newBuilder and callers; its fields are public too, so redact
   * assigns them directly instead of going through the setters.
   */
  public static final class Builder extends Message.Builder<MonitorInfo, Builder> {
    public RequestInfo request;

    public Type type;

    public MonitorEventInfo event;

    public WebPerformanceInfo web_performance;

    public AppPerformanceInfo app_performance;

    public ServiceInfo app_performance_traffic;

    public AppPerformancePageLoadInfo app_performance_load;

    public AppPerformanceBlockInfo app_performance_block;

    public AppPerformanceSystemInfo system;

    public HybridInfo hybrid;

    public ImgResourceErrorInfo imgResourceErrorInfo;

    public AudioInfo audio;

    public LiveStreamingInfo live_streaming;

    public APMInfo apm;

    public MonitorInfoIndexIntegration miii;

    public JsonLog json_log;

    public ImgUpload img_upload;

    public HttpDnsInfo http_dns;

    /**
     * Starts with every field null and no unknown fields.
     */
    public Builder() {
    }

    /**
     * 请求信息子结构体
     */
    public Builder request(RequestInfo request) {
      // Each setter stores the argument as given, null included, and returns this so that calls
      // can be chained; passing null clears the section.
      this.request = request;
      return this;
    }

    /**
     * 日志类型 Page: 页面日志 Ajax: ajax日志 Event: 手工埋点日志（事件日志）
     */
    public Builder type(Type type) {
      // decode only calls this with a recognized constant; unrecognized numbers on tag 2 never
      // reach it and are kept as unknown fields.
      this.type = type;
      return this;
    }

    public Builder event(MonitorEventInfo event) {
      this.event = event;
      return this;
    }

    public Builder web_performance(WebPerformanceInfo web_performance) {
      this.web_performance = web_performance;
      return this;
    }

    public Builder app_performance(AppPerformanceInfo app_performance) {
      this.app_performance = app_performance;
      return this;
    }

    /**
     * Kept for building messages that still carry tag 6 data.
     */
    @Deprecated
    public Builder app_performance_traffic(ServiceInfo app_performance_traffic) {
      this.app_performance_traffic = app_performance_traffic;
      return this;
    }

    public Builder app_performance_load(AppPerformancePageLoadInfo app_performance_load) {
      this.app_performance_load = app_performance_load;
      return this;
    }

    public Builder app_performance_block(AppPerformanceBlockInfo app_performance_block) {
      this.app_performance_block = app_performance_block;
      return this;
    }

    public Builder system(AppPerformanceSystemInfo system) {
      this.system = system;
      return this;
    }

    public Builder hybrid(HybridInfo hybrid) {
      this.hybrid = hybrid;
      return this;
    }

    public Builder imgResourceErrorInfo(ImgResourceErrorInfo imgResourceErrorInfo) {
      this.imgResourceErrorInfo = imgResourceErrorInfo;
      return this;
    }

    public Builder audio(AudioInfo audio) {
      this.audio = audio;
      return this;
    }

    public Builder live_streaming(LiveStreamingInfo live_streaming) {
      this.live_streaming = live_streaming;
      return this;
    }

    public Builder apm(APMInfo apm) {
      this.apm = apm;
      return this;
    }

    public Builder miii(MonitorInfoIndexIntegration miii) {
      this.miii = miii;
      return this;
    }

    public Builder json_log(JsonLog json_log) {
      this.json_log = json_log;
      return this;
    }

    public Builder img_upload(ImgUpload img_upload) {
      this.img_upload = img_upload;
      return this;
    }

    public Builder http_dns(HttpDnsInfo http_dns) {
      this.http_dns = http_dns;
      return this;
    }

    @Override
    public MonitorInfo build() {
      // Passes the unknown fields gathered by addUnknownField or addUnknownFields into the new
      // message.
      return new MonitorInfo(this, super.buildUnknownFields());
    }
  }

  /**
   * 日志类型 Page: 页面日志 Ajax: ajax日志 Event: 手工埋点日志（事件日志）
   */
  public enum Type implements WireEnum {
    /**
     * The number in parentheses is the value written on the wire for tag 2, and fromValue below
     * maps it back.
     */
    Unknown(0),

    Page(1),

    Ajax(2),

    Event(3);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Returns null for any number outside 0 to 3 instead of throwing; the adapter below depends on
     * that null.
     */
    public static Type fromValue(int value) {
      switch (value) {
        case 0: return Unknown;
        case 1: return Page;
        case 2: return Ajax;
        case 3: return Event;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Decodes and encodes Type as a varint by way of fromValue and getValue.
     */
    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class);
      }

      /**
       * When this returns null, Wire's EnumAdapter throws EnumConstantNotFoundException carrying
       * the raw number, which decode catches for tag 2.
       */
      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_MonitorInfo extends ProtoAdapter<MonitorInfo> {
    public ProtoAdapter_MonitorInfo() {
      // A whole MonitorInfo is written as a length-delimited value when it is embedded in another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, MonitorInfo.class);
    }

    @Override
    public int encodedSize(MonitorInfo value) {
      // Sums the tagged size of each field, where a null field adds 0, plus the raw length of the
      // unknown field bytes; this must match what encode writes, since a length prefix taken from
      // it is written before the body.
      return RequestInfo.ADAPTER.encodedSizeWithTag(1, value.request)
          + Type.ADAPTER.encodedSizeWithTag(2, value.type)
          + MonitorEventInfo.ADAPTER.encodedSizeWithTag(3, value.event)
          + WebPerformanceInfo.ADAPTER.encodedSizeWithTag(4, value.web_performance)
          + AppPerformanceInfo.ADAPTER.encodedSizeWithTag(5, value.app_performance)
          + ServiceInfo.ADAPTER.encodedSizeWithTag(6, value.app_performance_traffic)
          + AppPerformancePageLoadInfo.ADAPTER.encodedSizeWithTag(7, value.app_performance_load)
          + AppPerformanceBlockInfo.ADAPTER.encodedSizeWithTag(8, value.app_performance_block)
          + AppPerformanceSystemInfo.ADAPTER.encodedSizeWithTag(9, value.system)
          + HybridInfo.ADAPTER.encodedSizeWithTag(10, value.hybrid)
          + ImgResourceErrorInfo.ADAPTER.encodedSizeWithTag(11, value.imgResourceErrorInfo)
          + AudioInfo.ADAPTER.encodedSizeWithTag(12, value.audio)
          + LiveStreamingInfo.ADAPTER.encodedSizeWithTag(13, value.live_streaming)
          + APMInfo.ADAPTER.encodedSizeWithTag(14, value.apm)
          + MonitorInfoIndexIntegration.ADAPTER.encodedSizeWithTag(15, value.miii)
          + JsonLog.ADAPTER.encodedSizeWithTag(16, value.json_log)
          + ImgUpload.ADAPTER.encodedSizeWithTag(17, value.img_upload)
          + HttpDnsInfo.ADAPTER.encodedSizeWithTag(18, value.http_dns)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MonitorInfo value) throws IOException {
      // Writes fields in ascending tag order; null fields write nothing, so only the sections that
      // are set appear on the wire.
      RequestInfo.ADAPTER.encodeWithTag(writer, 1, value.request);
      Type.ADAPTER.encodeWithTag(writer, 2, value.type);
      MonitorEventInfo.ADAPTER.encodeWithTag(writer, 3, value.event);
      WebPerformanceInfo.ADAPTER.encodeWithTag(writer, 4, value.web_performance);
      AppPerformanceInfo.ADAPTER.encodeWithTag(writer, 5, value.app_performance);
      ServiceInfo.ADAPTER.encodeWithTag(writer, 6, value.app_performance_traffic);
      AppPerformancePageLoadInfo.ADAPTER.encodeWithTag(writer, 7, value.app_performance_load);
      AppPerformanceBlockInfo.ADAPTER.encodeWithTag(writer, 8, value.app_performance_block);
      AppPerformanceSystemInfo.ADAPTER.encodeWithTag(writer, 9, value.system);
      HybridInfo.ADAPTER.encodeWithTag(writer, 10, value.hybrid);
      ImgResourceErrorInfo.ADAPTER.encodeWithTag(writer, 11, value.imgResourceErrorInfo);
      AudioInfo.ADAPTER.encodeWithTag(writer, 12, value.audio);
      LiveStreamingInfo.ADAPTER.encodeWithTag(writer, 13, value.live_streaming);
      APMInfo.ADAPTER.encodeWithTag(writer, 14, value.apm);
      MonitorInfoIndexIntegration.ADAPTER.encodeWithTag(writer, 15, value.miii);
      JsonLog.ADAPTER.encodeWithTag(writer, 16, value.json_log);
      ImgUpload.ADAPTER.encodeWithTag(writer, 17, value.img_upload);
      HttpDnsInfo.ADAPTER.encodeWithTag(writer, 18, value.http_dns);
      // Unknown fields are written back as raw bytes after the known ones, so tags this class did
      // not recognize survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MonitorInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks the current nesting level for this embedded message and must be handed
      // back to endMessage once the loop ends.
      long token = reader.beginMessage();
      // nextTag returns -1 once the message body has been consumed, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag occurs more than once, each setter call replaces the earlier value, so the
          // last occurrence wins rather than being merged with the earlier one.
          case 1: builder.request(RequestInfo.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              // A recognized number becomes a Type constant; an unrecognized one throws before the
              // setter runs, so type keeps its earlier value or stays null.
              builder.type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Keeps the raw number under tag 2; for example, a stored value of 7 is not a Type,
              // so the message decodes with type null and an unknown varint field 7 on tag 2 that
              // encode writes back unchanged.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.event(MonitorEventInfo.ADAPTER.decode(reader)); break;
          case 4: builder.web_performance(WebPerformanceInfo.ADAPTER.decode(reader)); break;
          case 5: builder.app_performance(AppPerformanceInfo.ADAPTER.decode(reader)); break;
          case 6: builder.app_performance_traffic(ServiceInfo.ADAPTER.decode(reader)); break;
          case 7: builder.app_performance_load(AppPerformancePageLoadInfo.ADAPTER.decode(reader)); break;
          case 8: builder.app_performance_block(AppPerformanceBlockInfo.ADAPTER.decode(reader)); break;
          case 9: builder.system(AppPerformanceSystemInfo.ADAPTER.decode(reader)); break;
          case 10: builder.hybrid(HybridInfo.ADAPTER.decode(reader)); break;
          case 11: builder.imgResourceErrorInfo(ImgResourceErrorInfo.ADAPTER.decode(reader)); break;
          case 12: builder.audio(AudioInfo.ADAPTER.decode(reader)); break;
          case 13: builder.live_streaming(LiveStreamingInfo.ADAPTER.decode(reader)); break;
          case 14: builder.apm(APMInfo.ADAPTER.decode(reader)); break;
          case 15: builder.miii(MonitorInfoIndexIntegration.ADAPTER.decode(reader)); break;
          case 16: builder.json_log(JsonLog.ADAPTER.decode(reader)); break;
          case 17: builder.img_upload(ImgUpload.ADAPTER.decode(reader)); break;
          case 18: builder.http_dns(HttpDnsInfo.ADAPTER.decode(reader)); break;
          default: {
            // Any tag other than 1 to 18 is read with the raw adapter for its wire encoding and
            // kept as an unknown field instead of being dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Checks that the reader ended where this message's length said it would, and restores the
      // outer nesting level.
      reader.endMessage(token);
      // build attaches the collected unknown fields, including any tag 2 values that were not
      // recognized.
      return builder.build();
    }

    @Override
    public MonitorInfo redact(MonitorInfo value) {
      // Starts from a shallow copy; every redacted section below is assigned to the builder, so
      // value's own fields keep their original objects.
      Builder builder = value.newBuilder();
      // Each non-null nested section is replaced by its own adapter's redacted result; type is
      // copied as it is, since an enum section has nothing to redact.
      if (builder.request != null) builder.request = RequestInfo.ADAPTER.redact(builder.request);
      if (builder.event != null) builder.event = MonitorEventInfo.ADAPTER.redact(builder.event);
      if (builder.web_performance != null) builder.web_performance = WebPerformanceInfo.ADAPTER.redact(builder.web_performance);
      if (builder.app_performance != null) builder.app_performance = AppPerformanceInfo.ADAPTER.redact(builder.app_performance);
      if (builder.app_performance_traffic != null) builder.app_performance_traffic = ServiceInfo.ADAPTER.redact(builder.app_performance_traffic);
      if (builder.app_performance_load != null) builder.app_performance_load = AppPerformancePageLoadInfo.ADAPTER.redact(builder.app_performance_load);
      if (builder.app_performance_block != null) builder.app_performance_block = AppPerformanceBlockInfo.ADAPTER.redact(builder.app_performance_block);
      if (builder.system != null) builder.system = AppPerformanceSystemInfo.ADAPTER.redact(builder.system);
      if (builder.hybrid != null) builder.hybrid = HybridInfo.ADAPTER.redact(builder.hybrid);
      if (builder.imgResourceErrorInfo != null) builder.imgResourceErrorInfo = ImgResourceErrorInfo.ADAPTER.redact(builder.imgResourceErrorInfo);
      if (builder.audio != null) builder.audio = AudioInfo.ADAPTER.redact(builder.audio);
      if (builder.live_streaming != null) builder.live_streaming = LiveStreamingInfo.ADAPTER.redact(builder.live_streaming);
      if (builder.apm != null) builder.apm = APMInfo.ADAPTER.redact(builder.apm);
      if (builder.miii != null) builder.miii = MonitorInfoIndexIntegration.ADAPTER.redact(builder.miii);
      if (builder.json_log != null) builder.json_log = JsonLog.ADAPTER.redact(builder.json_log);
      if (builder.img_upload != null) builder.img_upload = ImgUpload.ADAPTER.redact(builder.img_upload);
      if (builder.http_dns != null) builder.http_dns = HttpDnsInfo.ADAPTER.redact(builder.http_dns);
      // Unknown fields are dropped entirely, because their content cannot be checked field by
      // field.
      builder.clearUnknownFields();
      // Returns a new MonitorInfo built from the redacted builder; the input message is left as it
      // was.
      return builder.build();
    }
  }
}

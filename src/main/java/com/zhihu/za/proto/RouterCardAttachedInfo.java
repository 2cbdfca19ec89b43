/*
 * Carries seven optional fields as a Wire protobuf message and converts them to and from the wire
 * format: an enum content type, string identifiers, an int64 timestamp, and string source and
 * level. A Builder collects field values, build() combines them with any unknown fields into a
 * message, and newBuilder() copies a message back into a Builder. The private adapter encodes the
 * known fields in tag order 1 to 7, followed by the retained unknown fields. It decodes by feeding
 * each tag into a Builder and building at the end of the message.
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

public final class RouterCardAttachedInfo extends Message<RouterCardAttachedInfo, RouterCardAttachedInfo.Builder> {
  public static final ProtoAdapter<RouterCardAttachedInfo> ADAPTER = new ProtoAdapter_RouterCardAttachedInfo();

  private static final long serialVersionUID = 0L;

  /**
   * None of the DEFAULT_ values are applied by build() or decode(). A field missing from the input
   * stays null, so consumers substitute these values themselves.
   */
  public static final ContentType.Type DEFAULT_CONTENT_TYPE = ContentType.Type.Unknown;

  public static final String DEFAULT_CONTENT_ID = "";

  public static final Long DEFAULT_PUBLISH_TIMESTAMP = 0L;

  public static final String DEFAULT_CONTENT_INDEX = "";

  public static final String DEFAULT_REQUEST_ID = "";

  public static final String DEFAULT_SOURCE = "";

  public static final String DEFAULT_LEVEL = "";

  @WireField(
      tag = 1,
      adapter = "com.zhihu.za.proto.ContentType$Type#ADAPTER"
  )
  public ContentType.Type content_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String content_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public Long publish_timestamp;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String content_index;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String request_id;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String source;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public String level;

  /**
   * Any argument may be null, which marks that field absent: it is skipped when encoding and
   * omitted from toString().
   */
  public RouterCardAttachedInfo(ContentType.Type content_type, String content_id, Long publish_timestamp, String content_index, String request_id, String source, String level) {
    this(content_type, content_id, publish_timestamp, content_index, request_id, source, level, ByteString.EMPTY);
  }

  public RouterCardAttachedInfo(ContentType.Type content_type, String content_id, Long publish_timestamp, String content_index, String request_id, String source, String level, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.content_type = content_type;
    this.content_id = content_id;
    this.publish_timestamp = publish_timestamp;
    this.content_index = content_index;
    this.request_id = request_id;
    this.source = source;
    this.level = level;
  }

  public RouterCardAttachedInfo() {
    super(ADAPTER, ByteString.EMPTY);
  }

  /**
   * Copies every known field and the unknown fields, so build() on an unmodified Builder yields a
   * message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.content_type = content_type;
    builder.content_id = content_id;
    builder.publish_timestamp = publish_timestamp;
    builder.content_index = content_index;
    builder.request_id = request_id;
    builder.source = source;
    builder.level = level;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RouterCardAttachedInfo)) return false;
    RouterCardAttachedInfo o = (RouterCardAttachedInfo) other;
    // Unknown fields take part in equality, so two messages with identical known fields differ if
    // one was decoded with extra tags.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(content_type, o.content_type)
        && Internal.equals(content_id, o.content_id)
        && Internal.equals(publish_timestamp, o.publish_timestamp)
        && Internal.equals(content_index, o.content_index)
        && Internal.equals(request_id, o.request_id)
        && Internal.equals(source, o.source)
        && Internal.equals(level, o.level);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in the inherited hashCode field, folding in each field in tag order
    // with multiplier 37; a null field adds 0. A result that happens to be 0 is recomputed on
    // every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (content_type != null ? content_type.hashCode() : 0);
      result = result * 37 + (content_id != null ? content_id.hashCode() : 0);
      result = result * 37 + (publish_timestamp != null ? publish_timestamp.hashCode() : 0);
      result = result * 37 + (content_index != null ? content_index.hashCode() : 0);
      result = result * 37 + (request_id != null ? request_id.hashCode() : 0);
      result = result * 37 + (source != null ? source.hashCode() : 0);
      result = result * 37 + (level != null ? level.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (content_type != null) builder.append(", content_type=").append(content_type);
    if (content_id != null) builder.append(", content_id=").append(content_id);
    if (publish_timestamp != null) builder.append(", publish_timestamp=").append(publish_timestamp);
    if (content_index != null) builder.append(", content_index=").append(content_index);
    if (request_id != null) builder.append(", request_id=").append(request_id);
    if (source != null) builder.append(", source=").append(source);
    if (level != null) builder.append(", level=").append(level);
    // Replacing the first two characters turns ", content_id=x" into
    // "RouterCardAttachedInfo{content_id=x"; with no fields set the output is just the name and
    // braces.
    return builder.replace(0, 2, "RouterCardAttachedInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RouterCardAttachedInfo, Builder> {
    public ContentType.Type content_type;

    public String content_id;

    public Long publish_timestamp;

    public String content_index;

    public String request_id;

    public String source;

    public String level;

    public Builder() {
    }

    public Builder content_type(ContentType.Type content_type) {
      this.content_type = content_type;
      return this;
    }

    public Builder content_id(String content_id) {
      this.content_id = content_id;
      return this;
    }

    public Builder publish_timestamp(Long publish_timestamp) {
      this.publish_timestamp = publish_timestamp;
      return this;
    }

    public Builder content_index(String content_index) {
      this.content_index = content_index;
      return this;
    }

    public Builder request_id(String request_id) {
      this.request_id = request_id;
      return this;
    }

    public Builder source(String source) {
      this.source = source;
      return this;
    }

    public Builder level(String level) {
      this.level = level;
      return this;
    }

    /**
     * Unknown fields gathered through addUnknownField during decode, or copied in by newBuilder,
     * are attached here.
     */
    @Override
    public RouterCardAttachedInfo build() {
      return new RouterCardAttachedInfo(content_type, content_id, publish_timestamp, content_index, request_id, source, level, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RouterCardAttachedInfo extends ProtoAdapter<RouterCardAttachedInfo> {
    public ProtoAdapter_RouterCardAttachedInfo() {
      // LENGTH_DELIMITED means that when this message is nested in another, it is written as a
      // length prefix followed by these bytes.
      super(FieldEncoding.LENGTH_DELIMITED, RouterCardAttachedInfo.class);
    }

    @Override
    public int encodedSize(RouterCardAttachedInfo value) {
      // Must add up to exactly the bytes encode() writes. encodedSizeWithTag returns 0 for a null
      // field, matching encodeWithTag writing nothing for it.
      return ContentType.Type.ADAPTER.encodedSizeWithTag(1, value.content_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.content_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.publish_timestamp)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.content_index)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.request_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.source)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.level)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RouterCardAttachedInfo value) throws IOException {
      ContentType.Type.ADAPTER.encodeWithTag(writer, 1, value.content_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.publish_timestamp);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content_index);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.request_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.source);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.level);
      // Unknown fields are appended after all known tags, so a round trip keeps them but may move
      // them relative to the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RouterCardAttachedInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag overwrites the earlier value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // An enum number the ContentType.Type adapter cannot map throws
            // EnumConstantNotFoundException. The raw number is then kept as an unknown varint
            // under tag 1, so content_type stays unchanged and the number is written back out on
            // encode.
            try {
              builder.content_type(ContentType.Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.content_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.publish_timestamp(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.content_index(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.request_id(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.source(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.level(ProtoAdapter.STRING.decode(reader)); break;
          // Any tag other than 1 to 7 is read with the raw adapter for the encoding the reader
          // reports, and stored as an unknown field rather than dropped.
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
    public RouterCardAttachedInfo redact(RouterCardAttachedInfo value) {
      // Redaction here only drops unknown fields. All seven known fields are copied unchanged
      // because none of their annotations marks them redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
